/*
 * Shows a category screen with one tile that opens the currency converter, with ad handling around
 * each navigation step. When the network is up, onCreate loads a banner, a native banner and an
 * interstitial through the AdManager singleton. When it is down, onCreate shows a NoInternetDialog
 * and fills both ad containers with placeholders. Back navigation and the tile click both call
 * showInterstitial online and act inside its close callback, or act at once offline. onResume
 * starts a Runnable on refreshHandler that reloads both ads every refreshDelay milliseconds and
 * reposts itself; onPause removes it.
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
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_CurrencyConverter.DVCAL_Content_cr_Currency;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Category_Currency extends AppCompatActivity {

    ImageView currencyButton;
    /**
     * Created without a Looper argument, so it binds to the thread that builds the activity, the
     * main thread; posted refresh tasks therefore run where the ad views can be touched.
     */
    Handler refreshHandler = new Handler();
    /**
     * Rebuilt on each onResume that finds the network up; stays null if every resume so far was
     * offline.
     */
    Runnable adRefreshTask;
    /**
     * Period in milliseconds: 15000 gives one ad reload about every 15 seconds while the screen is
     * resumed.
     */
    int refreshDelay = 15000;

    /**
     * Handles both the system back key and the im_backs icon; online, finish runs from the
     * interstitial's onAdClosed callback rather than directly, offline it runs at once.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Category_Currency.this)) {
                AdManager.getInstance(this).showInterstitial(DVCAL_Category_Currency.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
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
            // The toast appears only when the Showtoast preferences store "1" under id; a missing
            // key reads as the empty default, so nothing is shown.
            if (getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_category_currency);


        // This check only warns the user; the try block below repeats the network check to choose
        // between real ads and placeholders.
        if (!AdHelper.isNetworkAvailable(DVCAL_Category_Currency.this)) {
            NoInternetDialog main = new NoInternetDialog(this);
            main.show();
        }


        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Category_Currency.this)) {
                // A zero-length bannerIds makes nextInt throw; the catch below absorbs it, so the
                // native banner and interstitial loads after it are skipped as well.
                int rn = new Random().nextInt(AdManager.bannerIds.length);

                // An empty id at the drawn index falls back to index 0; for example, with three
                // ids where bannerIds[2] is empty, a draw of 2 loads bannerIds[0]. Every other
                // argument is fixed at index 0, so only the id varies.
                if (AdManager.bannerIds[rn].isEmpty()) {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerPlacements[0], AdManager.bannerSlots[0], AdManager.bannerZones[0], AdManager.bannerUnits[0], AdManager.primaryAdOption, AdManager.bannerAdOption, AdManager.secondaryAdOption, AdManager.bannerSources[0], AdManager.bannerTags[0], AdManager.bannerGroups[0], AdManager.bannerLabels[0], AdManager.bannerChannels[0], AdManager.bannerFormats[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[rn], AdManager.bannerKeys[0], AdManager.bannerPlacements[0], AdManager.bannerSlots[0], AdManager.bannerZones[0], AdManager.bannerUnits[0], AdManager.primaryAdOption, AdManager.bannerAdOption, AdManager.secondaryAdOption, AdManager.bannerSources[0], AdManager.bannerTags[0], AdManager.bannerGroups[0], AdManager.bannerLabels[0], AdManager.bannerChannels[0], AdManager.bannerFormats[0], AdManager.bannerRefreshIds[0]);
                }

                //nativeBanner


                int rn2 = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", rn2 + "=" + AdManager.nativeRefreshIds.length);

                // Same fallback as the banner: an empty native id at rn2 is replaced by
                // nativeIds[0].
                if (AdManager.nativeIds[rn2].isEmpty()) {
                    AdManager.getInstance(this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0], AdManager.primaryAdOption, AdManager.nativePlacements[0], AdManager.nativeSlots[0], AdManager.nativeZones[0], AdManager.nativeUnits[0], AdManager.secondaryAdOption, AdManager.nativeSources[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[rn2], AdManager.nativeKeys[0], AdManager.primaryAdOption, AdManager.nativePlacements[0], AdManager.nativeSlots[0], AdManager.nativeZones[0], AdManager.nativeUnits[0], AdManager.secondaryAdOption, AdManager.nativeSources[0], AdManager.nativeRefreshIds[0]);
                }

                // Loads the interstitial that onBackPressed and the tile handler later pass to
                // showInterstitial through the same container.
                AdManager.getInstance(this).loadInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                // Offline, both ad containers get placeholder content in place of ads.
                AdHelper.fillBannerPlaceholder(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.fillNativePlaceholder(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }


        // Routed through onBackPressed so the on-screen icon shares the interstitial-then-finish
        // flow.
        findViewById(R.id.im_backs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        //lay_curency
        currencyButton = findViewById(R.id.lay_curency);

        // Same flow as back navigation, but the callback starts DVCAL_Content_cr_Currency and
        // leaves this activity on the back stack.
        currencyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_Currency.this)) {
                        AdManager.getInstance(DVCAL_Category_Currency.this).showInterstitial(DVCAL_Category_Currency.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_Currency.this, DVCAL_Content_cr_Currency.class));
                            }
                        }, "", AdManager.interstitialOption);
                    } else {
                        startActivity(new Intent(DVCAL_Category_Currency.this, DVCAL_Content_cr_Currency.class));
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
            // Stops pending reloads while the screen is hidden; onResume builds and posts a fresh
            // task on return.
            refreshHandler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // The network is checked only at resume time; if it drops later, the task keeps
            // reposting until onPause.
            if (AdHelper.isNetworkAvailable(DVCAL_Category_Currency.this)) {
                adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // A reload happens only when adMode is non-null and equals "Awesome";
                        // otherwise a tick just reschedules, so adMode is rechecked every period.
                        if (AdManager.adMode != null) {
                            if (AdManager.adMode.equals("Awesome")) {
                                // The random index selects the refresh id here while the banner id
                                // stays at index 0, the reverse of onCreate.
                                int rn = new Random().nextInt(AdManager.bannerRefreshIds.length);
                                AdManager.getInstance(DVCAL_Category_Currency.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerPlacements[0], AdManager.bannerSlots[0], AdManager.bannerZones[0], AdManager.bannerUnits[0], AdManager.primaryAdOption, AdManager.bannerAdOption, AdManager.secondaryAdOption, AdManager.bannerSources[0], AdManager.bannerTags[0], AdManager.bannerGroups[0], AdManager.bannerLabels[0], AdManager.bannerChannels[0], AdManager.bannerFormats[0], AdManager.bannerRefreshIds[rn]);


                                int rn2 = new Random().nextInt(AdManager.nativeRefreshIds.length);
                                AdManager.getInstance(DVCAL_Category_Currency.this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0], AdManager.primaryAdOption, AdManager.nativePlacements[0], AdManager.nativeSlots[0], AdManager.nativeZones[0], AdManager.nativeUnits[0], AdManager.secondaryAdOption, AdManager.nativeSources[0], AdManager.nativeRefreshIds[rn2]);
                            }
                        }


                        // Reposting from inside run is what keeps the loop alive; without it the
                        // reload would happen once per resume.
                        refreshHandler.postDelayed(adRefreshTask, refreshDelay);
                        // Schedule the next refresh after refreshDelay
                    }
                };
                // The first tick fires one full refreshDelay after resume, so no reload follows
                // immediately after the onCreate loads.
                refreshHandler.postDelayed(adRefreshTask, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }


}
