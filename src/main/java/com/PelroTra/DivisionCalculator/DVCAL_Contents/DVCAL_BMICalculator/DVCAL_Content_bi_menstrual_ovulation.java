/*
 * Shows a screen whose one tappable area opens the female menstrual ovulation calculator,
 * surrounded by banner, native and interstitial ads. On creation it checks the network, loads ads
 * with randomly picked unit ids when online, or shows offline placeholders, and preloads an
 * interstitial. Pressing back or tapping the area shows that interstitial first when online and
 * acts immediately otherwise. The refresh task and its handler are the only state shared between
 * lifecycle callbacks: onResume schedules a refresh every adRefreshDelay milliseconds and onPause
 * removes it, so refreshing stops while the screen is not visible.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_female_menstrual_ovulation.DVCAL_bmica_FemaleMenstrualOvulationActivity;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.Random;

public  class DVCAL_Content_bi_menstrual_ovulation extends DVCAL_BaseActivity {
    /**
     * No Looper is passed, so posts go to the looper of the creating thread, the main thread for
     * an activity; ad refreshes thus run where views may be changed.
     */
    Handler refreshHandler = new Handler();
    /**
     * Holds the task most recently built by onResume; onPause cancels through this field, so a
     * task posted elsewhere would not be cancelled.
     */
    Runnable adRefreshTask;
    /**
     * Governs both the initial delay and each repost, so one value sets the full refresh rhythm.
     */
    int adRefreshDelay = 15000; // 15 seconds in milliseconds
    /**
     * finish runs inside the close callback when online, so the screen stays until the ad is
     * dismissed; offline it runs directly; on an exception it is not called.
     */
    @Override
    public void onBackPressed() {

            try {
                if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_menstrual_ovulation.this)) {
                    AdManager.getInstance(DVCAL_Content_bi_menstrual_ovulation.this).showInterstitial(DVCAL_Content_bi_menstrual_ovulation.this,
                            (ViewGroup) findViewById(R.id.interstial_container),
                            new AdManager.OnAdClosedListener() {
                                @Override
                                public void onAdClosed() {
                                    finish();
                                }
                            }, "", AdManager.interstitialId);
                } else {
                    finish();
                }
            } catch (Exception e) {
                e.getMessage();
                // A debug toast with the exception message shows only if the "Showtoast"
                // preferences store "1" under "id"; the default "" never matches.
                SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                String id = sharedPreferences.getString("id", "");
                if (id.equals("1")) {
                    Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_bi_menstrual_ovulation);
        // Showing the dialog does not stop setup; the try block below still runs and takes its
        // offline branch.
        if (!AdHelper.isNetworkAvailable(DVCAL_Content_bi_menstrual_ovulation.this)) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_menstrual_ovulation.this)) {
                Random random = new Random();
                // randomIndex lies in [0, bannerIds.length); for two ids it is 0 or 1. A
                // zero-length array makes nextInt throw, and the catch then skips the rest of the
                // ad setup.
                int randomIndex = random.nextInt(AdManager.bannerIds.length);
                // If the drawn entry is "", slot 0 is used instead: with index 1 empty,
                // bannerIds[0] is loaded. All other arguments always use slot 0.
                if (AdManager.bannerIds[randomIndex].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_bi_menstrual_ovulation.this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerIds[0], AdManager.bannerParams1[0], AdManager.bannerParams2[0], AdManager.bannerParams3[0], AdManager.bannerParams4[0],
                            AdManager.bannerParams5[0], AdManager.flagA, AdManager.flagB, AdManager.flagC, AdManager.bannerParams6[0], AdManager.bannerParams7[0],
                            AdManager.bannerParams8[0], AdManager.bannerParams9[0], AdManager.bannerParams10[0], AdManager.bannerParams11[0], AdManager.bannerIdsB[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_bi_menstrual_ovulation.this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerIds[randomIndex], AdManager.bannerParams1[0], AdManager.bannerParams2[0], AdManager.bannerParams3[0], AdManager.bannerParams4[0],
                            AdManager.bannerParams5[0], AdManager.flagA, AdManager.flagB, AdManager.flagC, AdManager.bannerParams6[0], AdManager.bannerParams7[0],
                            AdManager.bannerParams8[0], AdManager.bannerParams9[0], AdManager.bannerParams10[0], AdManager.bannerParams11[0], AdManager.bannerIdsB[0]);
                }
                Random random1 = new Random();
                int randomIndex1 = random1.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", randomIndex1 + "=" + AdManager.nativeIdsB.length);
                // Native ads follow the same draw and empty fallback over nativeIds, always paired
                // with nativeIdsB[0] at this point.
                if (AdManager.nativeIds[randomIndex1].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_bi_menstrual_ovulation.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[0], AdManager.nativeParams1[0], AdManager.flagA, AdManager.nativeParams2[0], AdManager.nativeParams3[0],
                            AdManager.nativeParams4[0], AdManager.nativeParams5[0], AdManager.flagC, AdManager.nativeParams6[0], AdManager.nativeIdsB[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_bi_menstrual_ovulation.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[randomIndex1], AdManager.nativeParams1[0], AdManager.flagA, AdManager.nativeParams2[0], AdManager.nativeParams3[0],
                            AdManager.nativeParams4[0], AdManager.nativeParams5[0], AdManager.flagC, AdManager.nativeParams6[0], AdManager.nativeIdsB[0]);
                }

                // The interstitial loaded here is the one later requested by onBackPressed and the
                // tap handler.
                AdManager.getInstance(DVCAL_Content_bi_menstrual_ovulation.this).loadInterstitial(DVCAL_Content_bi_menstrual_ovulation.this,(ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                AdHelper.showBannerFallback(DVCAL_Content_bi_menstrual_ovulation.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showNativeFallback(DVCAL_Content_bi_menstrual_ovulation.this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // Navigation follows the back-press pattern: online, the calculator opens from onAdClosed;
        // offline it opens at once.
        findViewById(R.id.lay_MenstrualOvula).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_menstrual_ovulation.this)) {
                        AdManager.getInstance(DVCAL_Content_bi_menstrual_ovulation.this).showInterstitial(DVCAL_Content_bi_menstrual_ovulation.this,
                                (ViewGroup) findViewById(R.id.interstial_container),
                                new AdManager.OnAdClosedListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(getApplicationContext(), DVCAL_bmica_FemaleMenstrualOvulationActivity.class));
                                    }
                                }, "", AdManager.interstitialId);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_bmica_FemaleMenstrualOvulationActivity.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    String id = sharedPreferences.getString("id", "");
                    if (id.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
    @Override
    protected void onPause() {
        try {
            // Removes the pending run so ads stop refreshing while paused; resuming posts a newly
            // built task.
            refreshHandler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_menstrual_ovulation.this)) {
                // The network is checked once, before this task is built; its later runs never
                // check it again.
                adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        String state = AdManager.adState;
                        // A refresh happens only when AdManager.adState is exactly "Awesome";
                        // otherwise this run does nothing except reschedule.
                        if (state != null && state.equals("Awesome")) {

                            Random random = new Random();
                            int randomIndex2 = random.nextInt(AdManager.bannerIdsB.length);
                            // Only the final bannerIdsB argument is randomized on refresh; the
                            // primary id and parameters stay at slot 0.
                            AdManager.getInstance(DVCAL_Content_bi_menstrual_ovulation.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0], AdManager.bannerParams1[0], AdManager.bannerParams2[0], AdManager.bannerParams3[0], AdManager.bannerParams4[0],
                                    AdManager.bannerParams5[0], AdManager.flagA, AdManager.flagB, AdManager.flagC, AdManager.bannerParams6[0], AdManager.bannerParams7[0],
                                    AdManager.bannerParams8[0], AdManager.bannerParams9[0], AdManager.bannerParams10[0], AdManager.bannerParams11[0], AdManager.bannerIdsB[randomIndex2]);
                            Random random1 = new Random();
                            int randomIndex1 = random1.nextInt(AdManager.nativeIdsB.length);
                            // Mirrors the banner refresh: nativeIds[0] is fixed while the
                            // nativeIdsB entry is drawn at random.
                            AdManager.getInstance(DVCAL_Content_bi_menstrual_ovulation.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt),AdManager.nativeIds[0],
                                    AdManager.nativeParams1[0], AdManager.flagA, AdManager.nativeParams2[0], AdManager.nativeParams3[0],
                                    AdManager.nativeParams4[0], AdManager.nativeParams5[0], AdManager.flagC, AdManager.nativeParams6[0], AdManager.nativeIdsB[randomIndex1]);
                        }
                        // Each run schedules the next, giving a steady loop that ends only when
                        // onPause removes the callback.
                        refreshHandler.postDelayed(adRefreshTask, adRefreshDelay);
                    }
                };
                // Starts the loop after one full delay rather than running at once.
                refreshHandler.postDelayed(adRefreshTask, adRefreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();

    }
}
