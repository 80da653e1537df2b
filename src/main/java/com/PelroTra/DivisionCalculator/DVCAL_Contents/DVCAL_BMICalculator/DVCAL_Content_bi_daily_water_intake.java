/*
 * Shows a screen that links to the daily body water intake calculator and fills it with ads:
 * onCreate loads a banner, a native ad and an interstitial when a connection is present, or
 * fallback views in the same containers when it is not. The preloaded interstitial is shown later
 * by onBackPressed and by the click handler, and the next step (finishing or opening
 * DVCAL_bmica_DailyBodyWaterIntakeActivity) runs only from the ad's close callback. While the
 * screen is resumed, a runnable on the shared handler re-posts itself every refreshDelay
 * milliseconds to refresh both ads. onPause removes that runnable through the refreshRunnable
 * field, so onResume and onPause must stay paired.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_daily_body_water_intake.DVCAL_bmica_DailyBodyWaterIntakeActivity;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_bi_daily_water_intake extends DVCAL_BaseActivity {

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity,
     * which on Android is the main thread, so posted runnables may touch views.
     */
    Handler handler = new Handler();
    /**
     * Assigned in onResume and read in onPause to cancel the loop; it stays null until the first
     * onResume that finds a connection.
     */
    Runnable refreshRunnable;
    /**
     * In milliseconds, so 15000 means 15 seconds, used both for the first run after onResume and
     * for every later re-post.
     */
    int refreshDelay = 15000;

    @Override
    public void onBackPressed() {
        try {
            // When connected, closing is deferred: finish() runs only from onAdClosed, after the
            // interstitial loaded in onCreate has been dismissed.
            if (AdHelper.isConnected(DVCAL_Content_bi_daily_water_intake.this)) {
                AdManager.getInstance(DVCAL_Content_bi_daily_water_intake.this).showInterstitial(DVCAL_Content_bi_daily_water_intake.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        DVCAL_Content_bi_daily_water_intake.this.finish();
                    }
                }, "",AdManager.adFlag);
            } else {
                // Offline, the default back handling runs at once with no ad.
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.getMessage();
            // Errors are reported only when the "Showtoast" preferences hold "1" under "id". The
            // default "" means nothing is shown when the key is unset.
            SharedPreferences ss = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String s = ss.getString("id", "");
            if (s.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_bi_daily_water_intake);
        // The dialog does not stop onCreate. The ad block below checks the connection again and
        // takes the fallback branch.
        if (!AdHelper.isConnected(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isConnected(DVCAL_Content_bi_daily_water_intake.this)) {
                // nextInt returns an index in [0, length), so three banner ids give 0, 1 or 2. An
                // empty array makes nextInt throw, and the catch below then skips all remaining ad
                // loading.
                int randomBanner = new Random().nextInt(AdManager.bannerIds.length);
                // An empty id at the chosen index falls back to index 0. Every other argument,
                // including refreshBannerIds, always comes from index 0, so only the id varies.
                if (AdManager.bannerIds[randomBanner].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_bi_daily_water_intake.this)
                            .loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerFlags[0],
                                    AdManager.bannerTags[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0],
                                    AdManager.bannerConfig, AdManager.bannerConfig2, AdManager.bannerConfig3,AdManager.bannerExtraA[0], AdManager.bannerExtraB[0],AdManager.bannerExtraC[0],
                                    AdManager.bannerExtraD[0], AdManager.bannerExtraE[0], AdManager.bannerExtraF[0], AdManager.refreshBannerIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_bi_daily_water_intake.this)
                            .loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[randomBanner], AdManager.bannerKeys[0], AdManager.bannerFlags[0],
                                    AdManager.bannerTags[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0],
                                       AdManager.bannerConfig, AdManager.bannerConfig2,AdManager.bannerConfig3, AdManager. bannerExtraA[0], AdManager.bannerExtraB[0],AdManager.bannerExtraC[0],
                                    AdManager.bannerExtraD[0], AdManager.bannerExtraE[0], AdManager.bannerExtraF[0], AdManager.refreshBannerIds[0]);
                }
                int randomNative = new Random().nextInt(AdManager.nativeIds.length);
                // Logs the chosen native index beside the size of nativeRefreshIds, not nativeIds.
                Log.e("#admob_kll", randomNative + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[randomNative].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_bi_daily_water_intake.this)
                            .loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0],
                                    AdManager.nativeKeys[0],
                                    AdManager.bannerConfig,
                                    AdManager.nativeFlags[0], AdManager.nativeTags[0],AdManager. nativeExtras[0],
                                    AdManager.nativeSizes[0], AdManager.bannerConfig3, AdManager.nativeLabels[0],AdManager. nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_bi_daily_water_intake.this)
                            .loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[randomNative],
                                    AdManager.nativeKeys[0],
                                    AdManager.bannerConfig,
                                    AdManager.nativeFlags[0], AdManager.nativeTags[0],AdManager. nativeExtras[0],
                                    AdManager.nativeSizes[0], AdManager.bannerConfig3, AdManager.nativeLabels[0],AdManager. nativeRefreshIds[0]);
                }
                // Preloads the interstitial that onBackPressed and the click handler show later.
                AdManager.getInstance(DVCAL_Content_bi_daily_water_intake.this).loadInterstitial(DVCAL_Content_bi_daily_water_intake.this, findViewById(R.id.interstial_container),"");
            } else {
                // Offline, the same two containers receive fallback content instead of network
                // ads.
                AdHelper.showFallbackBanner(DVCAL_Content_bi_daily_water_intake.this, findViewById(R.id.banner_container));
                AdHelper.showFallbackNative(DVCAL_Content_bi_daily_water_intake.this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // The try ends here, so an ad failure is swallowed and the click listener below is
            // still attached.
            e.getMessage();
        }
        // Tapping the content row opens the calculator, after an interstitial when connected.
        findViewById(R.id.lay_Dailywater).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isConnected(DVCAL_Content_bi_daily_water_intake.this)) {
                        AdManager.getInstance(DVCAL_Content_bi_daily_water_intake.this).showInterstitial(DVCAL_Content_bi_daily_water_intake.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(getApplicationContext(), DVCAL_bmica_DailyBodyWaterIntakeActivity.class);
                                // This activity is not finished, so back from the calculator
                                // returns here.
                                startActivity(intent);
                            }
                        }, "",AdManager.adFlag);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), DVCAL_bmica_DailyBodyWaterIntakeActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // Same preference-gated error toast as in onBackPressed.
                    SharedPreferences ss = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String s = ss.getString("id", "");
                    if (s.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }
    @Override
    protected void onPause() {

        // removeCallbacks drops any pending post of the current runnable, which ends the
        // self-rescheduling loop until the next onResume.
        try {
            // Stop the periodic ad refresh while paused
            handler.removeCallbacks(refreshRunnable);

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }
    @Override
    protected void onResume() {

        try {
            // Schedule the periodic ad refresh
            if (AdHelper.isConnected(DVCAL_Content_bi_daily_water_intake.this)) {
                // The runnable is stored in the field inside the call, so onPause cancels exactly
                // this instance. Each resume creates a new one, and the previous one has already
                // been removed by onPause.
                handler.postDelayed(refreshRunnable = new Runnable() {
                    @Override
                    public void run() {

                        // The null check runs first so equals is never called on null. When the
                        // status does not match, nothing refreshes, but the loop still re-posts
                        // below.
                        if (AdManager.awesomeStatus != null && AdManager.awesomeStatus.equals("Awesome")) {


                            // The refresh reuses index 0 of every banner array and picks only the
                            // refresh id at random; with two refresh ids, either index 0 or 1.
                            int randomBannerRefresh = new Random().nextInt(AdManager.refreshBannerIds.length);
                            AdManager.getInstance(DVCAL_Content_bi_daily_water_intake.this)
                                    .refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerFlags[0],
                                            AdManager.bannerTags[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0],
                                            AdManager.bannerConfig, AdManager.bannerConfig2,AdManager. bannerConfig3, AdManager.bannerExtraA[0], AdManager.bannerExtraB[0],AdManager.bannerExtraC[0],
                                            AdManager.bannerExtraD[0], AdManager.bannerExtraE[0],AdManager. bannerExtraF[0], AdManager.refreshBannerIds[randomBannerRefresh]);

                            // The native ad is reloaded with a random nativeRefreshIds entry and
                            // index 0 for everything else.
                            int randomNativeRefresh = new Random().nextInt(AdManager.nativeRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_bi_daily_water_intake.this)
                                    .loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0],
                                            AdManager.nativeKeys[0],
                                            AdManager.bannerConfig,
                                            AdManager.nativeFlags[0], AdManager.nativeTags[0],AdManager. nativeExtras[0],
                                            AdManager.nativeSizes[0], AdManager.bannerConfig3, AdManager.nativeLabels[0],AdManager. nativeRefreshIds[randomNativeRefresh]);
                        }

                        // Re-posting from inside run() repeats the refresh every 15 seconds. If
                        // the connection was missing at resume, no loop starts until a later
                        // onResume.
                        handler.postDelayed(refreshRunnable, refreshDelay);
                    }
                }, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
