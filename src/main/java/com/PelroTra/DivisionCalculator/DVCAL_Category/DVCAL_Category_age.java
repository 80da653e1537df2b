/*
 * Presents an age category screen with two tiles: one opens the age calculator and the other opens
 * the birth-count screen. Ad handling surrounds each navigation step. With a network connection,
 * onCreate loads a banner, a native banner and an interstitial through the AdManager singleton.
 * Without one, it shows NoInternetDialog and puts placeholders in both ad containers. Back
 * navigation and each tile call showInterstitial first and do their work inside its onAdClosed
 * callback. Between onResume and onPause, a self-reposting Runnable on refreshHandler reloads both
 * ads every refreshDelay milliseconds.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_AgeCalculator.DVCAL_Content_ag_Agecal;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_AgeCalculator.DVCAL_Content_ag_Birthcount;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Category_age extends AppCompatActivity {

    /**
     * Both tiles are looked up by id after setContentView in onCreate, so they are null before
     * that call.
     */
    ImageView ageButton;
    ImageView birthcountButton;
    /**
     * Bound to the main thread's Looper because it is built during activity construction; this
     * lets the refresh task touch views directly.
     */
    Handler refreshHandler = new Handler();
    /**
     * Assigned only in onResume when online; onPause passes whatever instance is current to
     * removeCallbacks.
     */
    Runnable adRefreshTask;
    /**
     * Milliseconds between ticks; 15000 means roughly four reloads per minute in the foreground.
     */
    int refreshDelay = 15000;

    /**
     * Shared by the system back key and the im_backs icon. Online, the activity closes from the
     * interstitial's close callback; offline, it closes immediately.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Category_age.this)) {
                AdManager.getInstance(this).showInterstitial(DVCAL_Category_age.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialOption);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // The error toast is shown only when the private Showtoast preferences hold "1" for
            // id; the empty default never matches.
            if (getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_category_age);



        // A warning only; the try block below runs its own network check to decide which ad path
        // to take.
        if (!AdHelper.isNetworkAvailable(DVCAL_Category_age.this)) {
            NoInternetDialog main = new NoInternetDialog(this);
            main.show();
        }

        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Category_age.this)) {
                // nextInt requires a positive bound; an empty bannerIds throws here, and the catch
                // below then skips every remaining load in the block.
                int rn = new Random().nextInt(AdManager.bannerIds.length);

                // An empty id at the random slot falls back to slot 0; for example, with two ids
                // where bannerIds[1] is empty, drawing 1 loads bannerIds[0]. All other arguments
                // always use index 0.
                if (AdManager.bannerIds[rn].isEmpty()) {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerPlacements[0], AdManager.bannerSlots[0], AdManager.bannerZones[0], AdManager.bannerUnits[0], AdManager.primaryAdOption, AdManager.bannerAdOption, AdManager.secondaryAdOption, AdManager.bannerSources[0], AdManager.bannerTags[0], AdManager.bannerGroups[0], AdManager.bannerLabels[0], AdManager.bannerChannels[0], AdManager.bannerFormats[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[rn], AdManager.bannerKeys[0], AdManager.bannerPlacements[0], AdManager.bannerSlots[0], AdManager.bannerZones[0], AdManager.bannerUnits[0], AdManager.primaryAdOption, AdManager.bannerAdOption, AdManager.secondaryAdOption, AdManager.bannerSources[0], AdManager.bannerTags[0], AdManager.bannerGroups[0], AdManager.bannerLabels[0], AdManager.bannerChannels[0], AdManager.bannerFormats[0], AdManager.bannerRefreshIds[0]);
                }

                //nativeBanner

                int rn2 = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", rn2 + "=" + AdManager.nativeRefreshIds.length);

                // Mirrors the banner fallback: an empty nativeIds[rn2] is swapped for
                // nativeIds[0].
                if (AdManager.nativeIds[rn2].isEmpty()) {
                    AdManager.getInstance(this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0], AdManager.primaryAdOption, AdManager.nativePlacements[0], AdManager.nativeSlots[0], AdManager.nativeZones[0], AdManager.nativeUnits[0], AdManager.secondaryAdOption, AdManager.nativeSources[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[rn2], AdManager.nativeKeys[0], AdManager.primaryAdOption, AdManager.nativePlacements[0], AdManager.nativeSlots[0], AdManager.nativeZones[0], AdManager.nativeUnits[0], AdManager.secondaryAdOption, AdManager.nativeSources[0], AdManager.nativeRefreshIds[0]);
                }

                // Loads the interstitial that the back handler and both tile handlers display
                // through interstial_container.
                AdManager.getInstance(DVCAL_Category_age.this).loadInterstitial(DVCAL_Category_age.this, (ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                // With no network, both containers receive placeholders instead of ad requests.
                AdHelper.fillBannerPlaceholder(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.fillNativePlaceholder(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }


        // Sends the on-screen back icon through onBackPressed so it gets the same
        // interstitial-then-finish sequence.
        findViewById(R.id.im_backs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        //lay_age
        ageButton = findViewById(R.id.lay_age);
        birthcountButton = findViewById(R.id.lay_birthcount);


        // Opens DVCAL_Content_ag_Agecal from the ad's close callback when online, or directly
        // offline. Unlike back navigation, this activity stays on the back stack.
        ageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_age.this)) {
                        AdManager.getInstance(DVCAL_Category_age.this).showInterstitial(DVCAL_Category_age.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_age.this, DVCAL_Content_ag_Agecal.class));
                            }
                        }, "", AdManager.interstitialOption);
                    } else {
                        startActivity(new Intent(DVCAL_Category_age.this, DVCAL_Content_ag_Agecal.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // Failures are swallowed, so a tap that throws simply does nothing; tapping
                    // again retries the whole sequence.
                    if (getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


        //lay_birthcount
        birthcountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Identical flow to the age tile; only the target activity,
                    // DVCAL_Content_ag_Birthcount, differs.
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_age.this)) {
                        AdManager.getInstance(DVCAL_Category_age.this).showInterstitial(DVCAL_Category_age.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_age.this, DVCAL_Content_ag_Birthcount.class));
                            }
                        }, "", AdManager.interstitialOption);
                    } else {
                        startActivity(new Intent(DVCAL_Category_age.this, DVCAL_Content_ag_Birthcount.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    if (getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

    @Override
    protected void onPause() {
        try {
            // Removes the pending tick so ads are not reloaded while the screen is not resumed;
            // the next onResume posts a new task.
            refreshHandler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // The network is tested once per resume. If it is lost afterwards, ticks keep firing
            // until onPause removes them.
            if (AdHelper.isNetworkAvailable(DVCAL_Category_age.this)) {
                adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Ads reload only when adMode is non-null and equal to "Awesome"; any
                        // other value makes the tick a no-op apart from rescheduling.
                        if (AdManager.adMode != null) {
                            if (AdManager.adMode.equals("Awesome")) {
                                // For the refresh, randomness moves to bannerRefreshIds while
                                // bannerIds stays at index 0, the opposite of onCreate's choice.
                                int rn = new Random().nextInt(AdManager.bannerRefreshIds.length);
                                AdManager.getInstance(DVCAL_Category_age.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerPlacements[0], AdManager.bannerSlots[0], AdManager.bannerZones[0], AdManager.bannerUnits[0], AdManager.primaryAdOption, AdManager.bannerAdOption, AdManager.secondaryAdOption, AdManager.bannerSources[0], AdManager.bannerTags[0], AdManager.bannerGroups[0], AdManager.bannerLabels[0], AdManager.bannerChannels[0], AdManager.bannerFormats[0], AdManager.bannerRefreshIds[rn]);

                                // The native ad is reloaded with loadNativeBanner. The random
                                // index applies to nativeRefreshIds, and the native id stays at
                                // nativeIds[0].
                                int rn2 = new Random().nextInt(AdManager.nativeRefreshIds.length);
                                AdManager.getInstance(DVCAL_Category_age.this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0], AdManager.primaryAdOption, AdManager.nativePlacements[0], AdManager.nativeSlots[0], AdManager.nativeZones[0], AdManager.nativeUnits[0], AdManager.secondaryAdOption, AdManager.nativeSources[0], AdManager.nativeRefreshIds[rn2]);
                            }
                        }


                        // Reposting within run is the only thing that keeps the cycle going;
                        // removing it leaves one reload per resume.
                        refreshHandler.postDelayed(adRefreshTask, refreshDelay); // Schedule the next refresh after refreshDelay
                    }
                };
                // Delaying the first tick by a full period avoids reloading straight after
                // onCreate's initial loads on first launch.
                refreshHandler.postDelayed(adRefreshTask, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }


}
