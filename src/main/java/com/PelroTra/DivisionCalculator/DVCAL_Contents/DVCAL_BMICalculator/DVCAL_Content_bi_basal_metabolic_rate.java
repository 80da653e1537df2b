/*
 * Info screen whose single entry opens DVCAL_bmica_BodyMetabolicRateActivity, wrapped in banner,
 * native and interstitial ads. Setup in onCreate depends on network state: online loads all three
 * ads, offline shows a no-internet dialog and placeholders. Both the back press and the entry
 * click show the interstitial first and act in its close callback. A handler-driven task, started
 * in onResume and removed in onPause, refreshes the banner and native ads every 15 seconds.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_metabolic_rate.DVCAL_bmica_BodyMetabolicRateActivity;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_bi_basal_metabolic_rate extends DVCAL_BaseActivity {

    /**
     * Bound to the main looper at construction, and shared by the scheduling in onResume and the
     * cancelling in onPause.
     */
    Handler handler = new Handler();
    Runnable refreshTask;
    /**
     * Delay in milliseconds before the first refresh and between later refreshes.
     */
    int refreshIntervalMs = 15000; // Refresh every 15 seconds

    /**
     * The activity finishes in every branch: after the ad closes, at once when offline, or in the
     * catch when the ad call throws.
     */
    @Override
    public void onBackPressed() {
        try {

            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitialAd(this, findViewById(R.id.interstial_container),new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                },"", AdManager.defaultAdSetting);

            }else{
                finish();
            }
        } catch (Exception e) {
            // The message toast is shown only if the "Showtoast" preferences store "1" under "id".
            e.getMessage();
            SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String Toast = sh.getString("id", "");
            if (Toast.equals("1")) {
                android.widget.Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), android.widget.Toast.LENGTH_LONG).show();
            }
            // Finishing here makes a failed ad call still leave the screen.
            finish();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_bi_basal_metabolic_rate);
        // Showing the dialog does not return early; the rest of onCreate still runs.
        if (!AdHelper.isNetworkAvailable(DVCAL_Content_bi_basal_metabolic_rate.this)){
            new NoInternetDialog(DVCAL_Content_bi_basal_metabolic_rate.this).show();
        }
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_basal_metabolic_rate.this)) {
                // Chooses a random bannerUnitIds entry and falls back to entry 0 when it is empty.
                // For example, length 2 and index 1 empty gives bannerUnitIds[0]. The remaining
                // ids are fixed at index 0. A zero-length array throws in nextInt and is caught
                // below.
                int selectBanner = new Random().nextInt(AdManager.bannerUnitIds.length);
                if (AdManager.bannerUnitIds[selectBanner].isEmpty()) {
                    AdManager adManager = AdManager.getInstance(this);
                    adManager.loadBannerAd(findViewById(R.id.banner_container),
                            AdManager.bannerUnitIds[0], AdManager.bannerIdsB[0], AdManager.bannerIdsC[0], AdManager.bannerIdsD[0], AdManager.bannerIdsE[0], AdManager.bannerIdsF[0], AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,
                            AdManager.bannerIdsG[0], AdManager.bannerIdsH[0], AdManager.bannerIdsI[0], AdManager.bannerIdsJ[0], AdManager.bannerIdsK[0], AdManager.bannerIdsL[0], AdManager.bannerIdsM[0]);
                } else {
                    AdManager adManager = AdManager.getInstance(this);
                    adManager.loadBannerAd(findViewById(R.id.banner_container),
                            AdManager.bannerUnitIds[selectBanner], AdManager.bannerIdsB[0], AdManager.bannerIdsC[0], AdManager.bannerIdsD[0], AdManager.bannerIdsE[0], AdManager.bannerIdsF[0], AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,
                            AdManager.bannerIdsG[0], AdManager.bannerIdsH[0], AdManager.bannerIdsI[0], AdManager.bannerIdsJ[0], AdManager.bannerIdsK[0], AdManager.bannerIdsL[0], AdManager.bannerIdsM[0]);

                }

                // Same selection for the native ad: a random nativeBannerIds entry, with entry 0
                // as the fallback for an empty one.
                int selectNative = new Random().nextInt(AdManager.nativeBannerIds.length);
                // Logs the chosen index against the interstitial id count.
                Log.e("#admob_kll", selectNative + "=" + AdManager.interstitialIds.length);
                if (AdManager.nativeBannerIds[selectNative].isEmpty()) {
                    AdManager adManager1 = AdManager.getInstance(this);
                    adManager1.loadNativeAd("2",findViewById(R.id.banner_container_nt),
                            AdManager.nativeBannerIds[0], AdManager.nativeIdsB[0], AdManager.fallbackAdId, AdManager.nativeIdsC[0], AdManager.nativeIdsD[0], AdManager.nativeIdsE[0], AdManager.nativeIdsF[0], AdManager.fallbackAdIdC,
                            AdManager.nativeIdsG[0], AdManager.interstitialIds[0]);
                } else {
                    AdManager adManager1 = AdManager.getInstance(this);
                    adManager1.loadNativeAd("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeBannerIds[selectNative], AdManager.nativeIdsB[0], AdManager.fallbackAdId, AdManager.nativeIdsC[0], AdManager.nativeIdsD[0], AdManager.nativeIdsE[0], AdManager.nativeIdsF[0], AdManager.fallbackAdIdC,
                            AdManager.nativeIdsG[0], AdManager.interstitialIds[0]);
                }

                // Preloaded so that the interstitial can be shown later by back or the entry
                // click.
                AdManager adManager2 = AdManager.getInstance(this);
                adManager2.loadInterstitialAd(this,findViewById(R.id.interstial_container), "");
            }else{
                // Without network, placeholders fill both ad containers.
                AdHelper.showBannerPlaceholder(DVCAL_Content_bi_basal_metabolic_rate.this,findViewById(R.id.banner_container));
                AdHelper.showNativeBannerPlaceholder(DVCAL_Content_bi_basal_metabolic_rate.this,findViewById(R.id.banner_container_nt));

            }
        } catch (Exception e) {
            e.getMessage();
        }




        // Online, the calculator starts only from the interstitial's close callback; offline, it
        // starts directly. Failures only show the optional toast.
        findViewById(R.id.lay_BasalMetabolic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_basal_metabolic_rate.this)) {
                        AdManager adManager = AdManager.getInstance(DVCAL_Content_bi_basal_metabolic_rate.this);
                        adManager.showInterstitialAd(DVCAL_Content_bi_basal_metabolic_rate.this,findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_bmica_BodyMetabolicRateActivity.class));
                            }
                        },"", AdManager.defaultAdSetting);

                    }else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_bmica_BodyMetabolicRateActivity.class));

                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String Toast = sh.getString("id", "");
                    if (Toast.equals("1")) {
                        android.widget.Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), android.widget.Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

    }
    /**
     * Removes the pending refresh so that ads are not reloaded while the activity is not in the
     * foreground.
     */
    @Override
    protected void onPause() {
        try {
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }
    @Override
    protected void onResume() {
        try {
            // Each online resume creates a fresh task and replaces the reference that onPause will
            // cancel.
            if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_basal_metabolic_rate.this)){
                refreshTask = new Runnable() {
                    public void run() {
                        // Refresh only runs when statusFlag is non-null and equals "Awesome";
                        // other values skip straight to the reschedule.
                        if (AdManager.statusFlag != null && AdManager.statusFlag.equals("Awesome")) {
                            // The randomised index applies only to the bannerIdsM argument; every
                            // other banner id is taken from entry 0.
                            int selectBanner = new Random().nextInt(AdManager.bannerIdsM.length);
                            AdManager.getInstance(DVCAL_Content_bi_basal_metabolic_rate.this).refreshBannerAd(findViewById(R.id.banner_container),
                                    AdManager.bannerUnitIds[0], AdManager.bannerIdsB[0], AdManager.bannerIdsC[0], AdManager.bannerIdsD[0], AdManager.bannerIdsE[0], AdManager.bannerIdsF[0], AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,
                                    AdManager.bannerIdsG[0], AdManager.bannerIdsH[0], AdManager.bannerIdsI[0], AdManager.bannerIdsJ[0], AdManager.bannerIdsK[0], AdManager.bannerIdsL[0], AdManager.bannerIdsM[selectBanner]);

                            // This random index selects the final interstitial id for
                            // loadNativeAd; the native ids are fixed at entry 0.
                            int selectNative = new Random().nextInt(AdManager.interstitialIds.length);

                            AdManager adManager2 = AdManager.getInstance(DVCAL_Content_bi_basal_metabolic_rate.this);
                            adManager2.loadNativeAd("2", findViewById(R.id.banner_container_nt),
                                    AdManager.nativeBannerIds[0], AdManager.nativeIdsB[0], AdManager.fallbackAdId, AdManager.nativeIdsC[0], AdManager.nativeIdsD[0], AdManager.nativeIdsE[0], AdManager.nativeIdsF[0], AdManager.fallbackAdIdC,
                                    AdManager.nativeIdsG[0], AdManager.interstitialIds[selectNative]);

                        }
                        // The task reposts itself each time, matched flag or not, until onPause
                        // removes it.
                        handler.postDelayed(refreshTask, refreshIntervalMs);
                    }
                };
                // Starts the loop one interval after resume. Nothing is scheduled when offline.
                handler.postDelayed(refreshTask, refreshIntervalMs);
            }

        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
