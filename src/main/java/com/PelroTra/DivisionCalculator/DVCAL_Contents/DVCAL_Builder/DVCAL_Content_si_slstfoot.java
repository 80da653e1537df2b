/*
 * Screen that shows a slab steel picture and, on a tap, opens the slab steel foot calculator,
 * running the same ad cycle as the round pipe screen. onCreate either loads banner, native and
 * interstitial ads with randomly chosen ids or, without a connection, shows a dialog and uses the
 * AdHelper fallbacks. Leaving the screen, by back press or by the picture tap, goes through the
 * interstitial, and the real action happens in its close callback. A runnable started in onResume
 * reloads both ad slots every refreshDelay milliseconds and keeps reposting itself until onPause
 * removes it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator.DVCAL_builder_Slab_Steel_Foot;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import ads.AdManager;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_si_slstfoot extends AppCompatActivity {

    ImageView slabSteelFootImage;
    /**
     * Bound to the main thread's looper because the activity is constructed there, so the refresh
     * runnable may update views directly.
     */
    Handler handler = new Handler();
    /**
     * Set anew on each online resume; onPause removes whichever instance the field holds at that
     * moment.
     */
    Runnable adRefreshTask;
    /**
     * Refresh period in milliseconds, 15 seconds between ad reloads, also used as the delay before
     * the first one.
     */
    int refreshDelay = 15000;


    @Override
    public void onBackPressed() {
        // Online, finish is deferred to the ad's close callback; offline the screen closes right
        // away. An exception anywhere here keeps the screen open.
        try {
            if (AdHelper.hasInternet(DVCAL_Content_si_slstfoot.this)) {
                AdManager adManager = AdManager.getInstance(DVCAL_Content_si_slstfoot.this);
                adManager.showInterstitial(DVCAL_Content_si_slstfoot.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialKey);
            } else {
                finish();
            }
        } catch (Exception ex) {
            ex.getMessage();
            // The debug toast is gated on the "Showtoast" preference "id" being exactly "1"; the
            // default empty string keeps it hidden.
            SharedPreferences prefs = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String showData = prefs.getString("id", "");
            if (showData.equals("1")) {
                Toast.makeText(this.getApplicationContext(), "Click Catch=" + ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_si_slstfoot);

        // Showing the dialog does not stop onCreate; the offline branch below still runs.
        if (!AdHelper.hasInternet(DVCAL_Content_si_slstfoot.this)) {
            NoInternetDialog noInternet = new NoInternetDialog(DVCAL_Content_si_slstfoot.this);
            noInternet.show();
        }
        try {

            if (AdHelper.hasInternet(DVCAL_Content_si_slstfoot.this)) {
                // A random main banner id is used unless its slot is empty, in which case index 0
                // is used; all other arrays are read at index 0. With five ids, a pick of 4 whose
                // entry is empty gives bannerIds[0]. If the array is empty, nextInt throws and the
                // catch ends all ad loading in this block.
                Random randIds = new Random();
                int currentIdsRandom = randIds.nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[currentIdsRandom].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_si_slstfoot.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondaryIds[0],
                            AdManager.bannerTertiaryIds[0], AdManager.bannerQuaternaryIds[0], AdManager.bannerQuinaryIds[0], AdManager.bannerSenaryIds[0],
                            AdManager.placementKey, AdManager.placementKeyB, AdManager.placementKeyC,
                            AdManager.bannerSeptenaryIds[0], AdManager.bannerOctonaryIds[0], AdManager.bannerNonaryIds[0],
                            AdManager.bannerDenaryIds[0], AdManager.bannerUndenaryIds[0], AdManager.bannerDuodenaryIds[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_si_slstfoot.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[currentIdsRandom], AdManager.bannerSecondaryIds[0],
                            AdManager.bannerTertiaryIds[0], AdManager.bannerQuaternaryIds[0], AdManager.bannerQuinaryIds[0], AdManager.bannerSenaryIds[0],
                            AdManager.placementKey, AdManager.placementKeyB, AdManager.placementKeyC,
                            AdManager.bannerSeptenaryIds[0], AdManager.bannerOctonaryIds[0], AdManager.bannerNonaryIds[0],
                            AdManager.bannerDenaryIds[0], AdManager.bannerUndenaryIds[0], AdManager.bannerDuodenaryIds[0], AdManager.bannerRefreshIds[0]);
                }

                // The native ad follows the same rule: a random id, or index 0 when that slot is
                // empty.
                Random nativeRandIds = new Random();
                int currentNativeIdsRandom = nativeRandIds.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", currentNativeIdsRandom + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[currentNativeIdsRandom].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_si_slstfoot.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[0], AdManager.nativeSecondaryIds[0], AdManager.placementKey,
                            AdManager.nativeTertiaryIds[0], AdManager.nativeQuaternaryIds[0], AdManager.nativeQuinaryIds[0],
                            AdManager.nativeSenaryIds[0], AdManager.placementKeyC, AdManager.nativeSeptenaryIds[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_si_slstfoot.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[currentNativeIdsRandom], AdManager.nativeSecondaryIds[0], AdManager.placementKey,
                            AdManager.nativeTertiaryIds[0], AdManager.nativeQuaternaryIds[0], AdManager.nativeQuinaryIds[0],
                            AdManager.nativeSenaryIds[0], AdManager.placementKeyC, AdManager.nativeSeptenaryIds[0], AdManager.nativeRefreshIds[0]);
                }

                // Loaded now so that the back press and the picture tap have an interstitial to
                // show.
                AdManager.getInstance(DVCAL_Content_si_slstfoot.this).loadInterstitial(DVCAL_Content_si_slstfoot.this, findViewById(R.id.interstial_container), "");
            } else {
                // Without a connection, AdHelper's loaders fill both containers.
                AdHelper.loadBanner(DVCAL_Content_si_slstfoot.this, findViewById(R.id.banner_container));
                AdHelper.loadNativeBanner(DVCAL_Content_si_slstfoot.this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        // Tapping this picture leads to the slab steel foot calculator.
        slabSteelFootImage = (ImageView) findViewById(R.id.lay_slabsteelfoot);
        slabSteelFootImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Same pattern as the back press: online, the calculator opens once the ad
                    // closes; offline, it opens at once. On failure the user stays here and the
                    // gated toast may appear.
                    if (AdHelper.hasInternet(DVCAL_Content_si_slstfoot.this)) {
                        AdManager adManager = AdManager.getInstance(DVCAL_Content_si_slstfoot.this);
                        adManager.showInterstitial(DVCAL_Content_si_slstfoot.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Content_si_slstfoot.this, DVCAL_builder_Slab_Steel_Foot.class));
                            }
                        }, "", AdManager.interstitialKey);
                    } else {
                        startActivity(new Intent(DVCAL_Content_si_slstfoot.this, DVCAL_builder_Slab_Steel_Foot.class));
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                    SharedPreferences prefs = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    String showData = prefs.getString("id", "");
                    if (showData.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Cancels the pending refresh so ads are not reloaded in the background; balances the
            // post made in onResume.
            handler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // The connection is tested once per resume, so going online later does not start
            // refreshing until the screen resumes again.
            if (AdHelper.hasInternet(DVCAL_Content_si_slstfoot.this)) {
                adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // A refresh happens only when the shared ad status string equals
                        // "Awesome"; a null or different status skips it, yet the task keeps
                        // rescheduling.
                        String adWebData = AdManager.adStatus;
                        if (adWebData != null) {
                            if (adWebData.equals("Awesome")) {
                                Random randomId = new Random();
                                // Only the refresh id is randomised for the banner; every other id
                                // stays at index 0. With two refresh ids, for example, index 0 or
                                // 1 is used.
                                int refreshNum = randomId.nextInt(AdManager.bannerRefreshIds.length);
                                int finalBannerRefresh1 = refreshNum;
                                AdManager.getInstance(DVCAL_Content_si_slstfoot.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0],
                                        AdManager.bannerSecondaryIds[0], AdManager.bannerTertiaryIds[0], AdManager.bannerQuaternaryIds[0],
                                        AdManager.bannerQuinaryIds[0], AdManager.bannerSenaryIds[0], AdManager.placementKey, AdManager.placementKeyB,
                                        AdManager.placementKeyC, AdManager.bannerSeptenaryIds[0], AdManager.bannerOctonaryIds[0], AdManager.bannerNonaryIds[0]
                                        , AdManager.bannerDenaryIds[0], AdManager.bannerUndenaryIds[0], AdManager.bannerDuodenaryIds[0], AdManager.bannerRefreshIds[finalBannerRefresh1]);


                                // The native slot is reloaded with a randomly chosen refresh id
                                // and index 0 for all other ids.
                                Random nativeReId = new Random();
                                int nativeRefreshNum = nativeReId.nextInt(AdManager.nativeRefreshIds.length);
                                int finalNativeBanner = nativeRefreshNum;
                                AdManager.getInstance(DVCAL_Content_si_slstfoot.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt),
                                        AdManager.nativeIds[0], AdManager.nativeSecondaryIds[0], AdManager.placementKey,
                                        AdManager.nativeTertiaryIds[0], AdManager.nativeQuaternaryIds[0], AdManager.nativeQuinaryIds[0],
                                        AdManager.nativeSenaryIds[0], AdManager.placementKeyC, AdManager.nativeSeptenaryIds[0], AdManager.nativeRefreshIds[finalNativeBanner]);
                            }
                        }
                        // Reposting keeps the loop alive at a fixed period until onPause removes
                        // the callback.
                        handler.postDelayed(adRefreshTask, refreshDelay);
                    }
                };
                // The first refresh happens one full refreshDelay after resuming.
                handler.postDelayed(adRefreshTask, refreshDelay);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        super.onResume();
    }

}
