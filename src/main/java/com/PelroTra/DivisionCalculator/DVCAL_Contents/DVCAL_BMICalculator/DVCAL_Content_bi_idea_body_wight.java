/*
 * Shows a screen whose one tappable area opens the ideal body weight calculator, with banner,
 * native and interstitial ads placed around that navigation. onCreate checks connectivity, then
 * either loads ads with randomly drawn unit ids or shows offline fallbacks, and preloads an
 * interstitial. The back button and the tap later show that interstitial. Leaving the screen and
 * opening the calculator both wait for the interstitial to close when online, and happen at once
 * when offline. onResume and onPause share refreshHandler and adRefreshTask: resume starts a
 * repeating refresh and pause cancels it, so ads refresh only while the screen is in the
 * foreground.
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

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_ideal_body_weight_calculator.DVCAL_bmica_IdealBodyWeightActivityCalc;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.Random;

public  class DVCAL_Content_bi_idea_body_wight extends DVCAL_BaseActivity {
    /**
     * Built with no Looper argument, so it posts to the looper of the thread that creates the
     * activity, which is the main thread; the refresh task therefore runs on the UI thread and can
     * touch views.
     */
    Handler refreshHandler = new Handler();
    /**
     * Replaced by a new Runnable on each online onResume; onPause removes whichever instance is
     * held here, so both methods must keep going through this one field.
     */
    Runnable adRefreshTask;
    /**
     * Used for the first post in onResume and for every repost inside the task, so changing it
     * alters the whole refresh cadence.
     */
    int adRefreshDelay = 15000; // 15 seconds in milliseconds
    /**
     * Online, the activity finishes only from the interstitial's close callback; offline it
     * finishes at once; if anything throws, the screen stays open.
     */
    @Override
    public void onBackPressed() {
            try {
                if (AdHelper.isNetworkAvailable(this)) {
                    AdManager.getInstance(DVCAL_Content_bi_idea_body_wight.this).showInterstitial(DVCAL_Content_bi_idea_body_wight.this,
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
                // An error toast appears only when the "Showtoast" preferences hold "1" under
                // "id"; a missing key reads as "" and stays silent.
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
        setContentView(R.layout.dvcal_activity_content_bi_idea_body_wight);
        // The dialog only informs; setup still continues below, where the offline branch fills the
        // ad containers with fallbacks.
        if (!AdHelper.isNetworkAvailable(DVCAL_Content_bi_idea_body_wight.this)) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_idea_body_wight.this)) {
                Random random = new Random();
                // nextInt returns a value in [0, length), so with three banner ids randomIndex is
                // 0, 1 or 2; an empty array makes nextInt throw, and the catch below then skips
                // all remaining ad setup.
                int randomIndex = random.nextInt(AdManager.bannerIds.length);
                // An empty id at the drawn slot falls back to slot 0: drawing index 2 whose entry
                // is "" loads bannerIds[0] instead. Every other argument always comes from slot 0.
                if (AdManager.bannerIds[randomIndex].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_bi_idea_body_wight.this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerIds[0], AdManager.bannerParams1[0], AdManager.bannerParams2[0], AdManager.bannerParams3[0], AdManager.bannerParams4[0],
                            AdManager.bannerParams5[0], AdManager.flagA, AdManager.flagB, AdManager.flagC, AdManager.bannerParams6[0], AdManager.bannerParams7[0],
                            AdManager.bannerParams8[0], AdManager.bannerParams9[0], AdManager.bannerParams10[0], AdManager.bannerParams11[0], AdManager.bannerIdsB[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_bi_idea_body_wight.this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerIds[randomIndex], AdManager.bannerParams1[0], AdManager.bannerParams2[0], AdManager.bannerParams3[0], AdManager.bannerParams4[0],
                            AdManager.bannerParams5[0], AdManager.flagA, AdManager.flagB, AdManager.flagC, AdManager.bannerParams6[0], AdManager.bannerParams7[0],
                            AdManager.bannerParams8[0], AdManager.bannerParams9[0], AdManager.bannerParams10[0], AdManager.bannerParams11[0], AdManager.bannerIdsB[0]);
                }
                Random random1 = new Random();
                int randomIndex1 = random1.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", randomIndex1 + "=" + AdManager.nativeIdsB.length);
                // Same draw-and-fallback as the banner, over nativeIds; here the last argument is
                // always nativeIdsB[0], while the refresh task randomizes it.
                if (AdManager.nativeIds[randomIndex1].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_bi_idea_body_wight.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[0], AdManager.nativeParams1[0], AdManager.flagA, AdManager.nativeParams2[0], AdManager.nativeParams3[0],
                            AdManager.nativeParams4[0], AdManager.nativeParams5[0], AdManager.flagC, AdManager.nativeParams6[0], AdManager.nativeIdsB[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_bi_idea_body_wight.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[randomIndex1], AdManager.nativeParams1[0], AdManager.flagA, AdManager.nativeParams2[0], AdManager.nativeParams3[0],
                            AdManager.nativeParams4[0], AdManager.nativeParams5[0], AdManager.flagC, AdManager.nativeParams6[0], AdManager.nativeIdsB[0]);
                }

                // Preloads the interstitial that onBackPressed and the calculator tap later
                // request through showInterstitial.
                AdManager.getInstance(DVCAL_Content_bi_idea_body_wight.this).loadInterstitial(DVCAL_Content_bi_idea_body_wight.this,(ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                AdHelper.showBannerFallback(DVCAL_Content_bi_idea_body_wight.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showNativeFallback(DVCAL_Content_bi_idea_body_wight.this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // Mirrors onBackPressed: online, the calculator starts from the close callback; offline it
        // starts at once.
        findViewById(R.id.lay_Idealbodywight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_idea_body_wight.this)) {
                        AdManager.getInstance(DVCAL_Content_bi_idea_body_wight.this).showInterstitial(DVCAL_Content_bi_idea_body_wight.this,
                                (ViewGroup) findViewById(R.id.interstial_container),
                                new AdManager.OnAdClosedListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(getApplicationContext(), DVCAL_bmica_IdealBodyWeightActivityCalc.class));
                                    }
                                }, "", AdManager.interstitialId);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_bmica_IdealBodyWeightActivityCalc.class));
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
            // Cancels the pending refresh so no ad reloads while the screen is hidden; the next
            // onResume builds and posts a fresh task.
            refreshHandler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_idea_body_wight.this)) {
                // Connectivity is checked only here, when the loop starts; later runs repost
                // without checking the network again.
                adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        String state = AdManager.adState;
                        // Ads reload only while AdManager.adState equals "Awesome"; with null or
                        // any other state the run skips the reload but still reschedules.
                        if (state != null && state.equals("Awesome")) {
                            Random random = new Random();
                            int randomIndex2 = random.nextInt(AdManager.bannerIdsB.length);

                            // The refresh keeps bannerIds[0] and the slot-0 parameters and draws
                            // only the bannerIdsB entry at random.
                            AdManager.getInstance(DVCAL_Content_bi_idea_body_wight.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0], AdManager.bannerParams1[0], AdManager.bannerParams2[0], AdManager.bannerParams3[0], AdManager.bannerParams4[0],
                                    AdManager.bannerParams5[0], AdManager.flagA, AdManager.flagB, AdManager.flagC, AdManager.bannerParams6[0], AdManager.bannerParams7[0],
                                    AdManager.bannerParams8[0], AdManager.bannerParams9[0], AdManager.bannerParams10[0], AdManager.bannerParams11[0], AdManager.bannerIdsB[randomIndex2]);
                            Random random1 = new Random();
                            int randomIndex1 = random1.nextInt(AdManager.nativeIdsB.length);
                            AdManager.getInstance(DVCAL_Content_bi_idea_body_wight.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt),AdManager.nativeIds[0],
                                    AdManager.nativeParams1[0], AdManager.flagA, AdManager.nativeParams2[0], AdManager.nativeParams3[0],
                                    AdManager.nativeParams4[0], AdManager.nativeParams5[0], AdManager.flagC, AdManager.nativeParams6[0], AdManager.nativeIdsB[randomIndex1]);
                        }
                        // Reposting at the end of every run keeps the loop going every
                        // adRefreshDelay ms until onPause removes the task.
                        refreshHandler.postDelayed(adRefreshTask, adRefreshDelay);
                    }
                };
                // The first run comes adRefreshDelay after resume, not immediately.
                refreshHandler.postDelayed(adRefreshTask, adRefreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();

    }
}
