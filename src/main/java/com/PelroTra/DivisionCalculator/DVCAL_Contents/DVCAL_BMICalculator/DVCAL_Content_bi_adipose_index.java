/*
 * Shows an info screen with a single tappable entry that opens DVCAL_bmica_AdiposityIndexActivity,
 * and surrounds that screen with ads. When the network is up, onCreate loads a banner, a native ad
 * and an interstitial into containers from the layout; when it is down, it shows a dialog and
 * placeholder views. Leaving by back press or by the entry goes through the interstitial, and
 * navigation runs in its close callback. onResume starts a 15-second loop on the shared handler
 * that refreshes the banner and native ads, and onPause stops it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_adiposity_index.DVCAL_bmica_AdiposityIndexActivity;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_bi_adipose_index extends DVCAL_BaseActivity {

    /**
     * Created while the activity is constructed, so it posts to the main thread's looper; both
     * onResume and onPause use it to schedule and cancel refreshTask.
     */
    Handler handler = new Handler();
    Runnable refreshTask;
    /**
     * In milliseconds, used both for the first post in onResume and for each repost inside the
     * task.
     */
    int refreshIntervalMs = 15000; // Refresh every 15 seconds

    /**
     * Online, finishing waits for the interstitial's close callback; offline, the activity
     * finishes at once.
     */
    @Override
    public void onBackPressed() {
        try {

            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitialAd(this,findViewById(R.id.interstial_container) , new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                },"", AdManager.defaultAdSetting);
            }else{
                finish();
            }
        } catch (Exception e) {
            // A toast with the exception message appears only when the "Showtoast" preferences
            // hold "1" under "id"; this branch does not call finish, so the activity stays open
            // when the ad call throws.
            e.getMessage();
            SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String Toast = sh.getString("id", "");
            if (Toast.equals("1")) {
                android.widget.Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), android.widget.Toast.LENGTH_LONG).show();
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_bi_adipose_index);
        // The dialog does not end onCreate: layout, ad setup and the click listener below still
        // run.
        if (!AdHelper.isNetworkAvailable(DVCAL_Content_bi_adipose_index.this)){
            new NoInternetDialog(DVCAL_Content_bi_adipose_index.this).show();
        }
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_adipose_index.this)) {
                // A random index picks one banner id from bannerUnitIds; if that entry is empty,
                // index 0 is used. For example, with three ids and index 2 empty, bannerUnitIds[0]
                // is passed. Every other id argument always uses index 0. An empty array makes
                // nextInt throw, which the catch below absorbs.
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

                // Native ads use the same rule: a random entry of nativeBannerIds, or entry 0 when
                // the chosen one is empty.
                int selectNative = new Random().nextInt(AdManager.nativeBannerIds.length);
                // Logs the chosen native index and the interstitial id count, e.g. "1=4".
                Log.e("#admob_kll", selectNative + "=" + AdManager.interstitialIds.length);
                if (AdManager.nativeBannerIds[selectNative].isEmpty()) {
                    AdManager adManager1 = AdManager.getInstance(this);
                    adManager1.loadNativeAd("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeBannerIds[0], AdManager.nativeIdsB[0], AdManager.fallbackAdId, AdManager.nativeIdsC[0], AdManager.nativeIdsD[0], AdManager.nativeIdsE[0], AdManager.nativeIdsF[0], AdManager.fallbackAdIdC,
                            AdManager.nativeIdsG[0], AdManager.interstitialIds[0]);
                } else {
                    AdManager adManager1 = AdManager.getInstance(this);
                    adManager1.loadNativeAd("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeBannerIds[selectNative], AdManager.nativeIdsB[0], AdManager.fallbackAdId, AdManager.nativeIdsC[0], AdManager.nativeIdsD[0], AdManager.nativeIdsE[0], AdManager.nativeIdsF[0], AdManager.fallbackAdIdC,
                            AdManager.nativeIdsG[0], AdManager.interstitialIds[0]);
                }

                // Loads the interstitial here so that the back press and the entry click can show
                // it later.
                AdManager adManager2 = AdManager.getInstance(this);
                adManager2.loadInterstitialAd(this,findViewById(R.id.interstial_container), "");
            }else{
                // Offline, both ad containers get placeholders instead of loaded ads.
                AdHelper.showBannerPlaceholder(DVCAL_Content_bi_adipose_index.this,findViewById(R.id.banner_container));
                AdHelper.showNativeBannerPlaceholder(DVCAL_Content_bi_adipose_index.this,findViewById(R.id.banner_container_nt));

            }
        } catch (Exception e) {
            e.getMessage();
        }

        // Opens the adiposity index calculator after the interstitial closes, or directly when
        // offline, with the same toast-on-failure handling as onBackPressed.
        findViewById(R.id.lay_BodyAdipose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_adipose_index.this)) {
                        AdManager adManager = AdManager.getInstance(DVCAL_Content_bi_adipose_index.this);
                        adManager.showInterstitialAd(DVCAL_Content_bi_adipose_index.this,findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_bmica_AdiposityIndexActivity.class));
                            }
                        },"", AdManager.defaultAdSetting);

                    }else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_bmica_AdiposityIndexActivity.class));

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
     * Cancels any pending refresh so that the loop does not run while the screen is paused.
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
            if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_adipose_index.this)){
                // A new Runnable is built on each online resume. onPause removes the one stored
                // here, which keeps only one loop pending at a time.
                refreshTask = new Runnable() {
                    public void run() {
                        // Ads are refreshed only while AdManager.statusFlag equals "Awesome".
                        // Otherwise the tick does nothing but reschedule itself.
                        if (AdManager.statusFlag != null && AdManager.statusFlag.equals("Awesome")) {
                            // Here the random index is taken from bannerIdsM and applied only to
                            // that last argument; all other banner ids use entry 0.
                            int selectBanner = new Random().nextInt(AdManager.bannerIdsM.length);
                            AdManager.getInstance(DVCAL_Content_bi_adipose_index.this).refreshBannerAd(findViewById(R.id.banner_container),
                                    AdManager.bannerUnitIds[0], AdManager.bannerIdsB[0], AdManager.bannerIdsC[0], AdManager.bannerIdsD[0], AdManager.bannerIdsE[0], AdManager.bannerIdsF[0], AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,
                                    AdManager.bannerIdsG[0], AdManager.bannerIdsH[0], AdManager.bannerIdsI[0], AdManager.bannerIdsJ[0], AdManager.bannerIdsK[0], AdManager.bannerIdsL[0], AdManager.bannerIdsM[selectBanner]);

                            // The index comes from interstitialIds and chooses the interstitial id
                            // passed last to loadNativeAd, while the native ids stay at entry 0.
                            int selectNative = new Random().nextInt(AdManager.interstitialIds.length);

                            AdManager adManager2 = AdManager.getInstance(DVCAL_Content_bi_adipose_index.this);
                            adManager2.loadNativeAd("2", findViewById(R.id.banner_container_nt),
                                    AdManager.nativeBannerIds[0], AdManager.nativeIdsB[0], AdManager.fallbackAdId, AdManager.nativeIdsC[0], AdManager.nativeIdsD[0], AdManager.nativeIdsE[0], AdManager.nativeIdsF[0], AdManager.fallbackAdIdC,
                                    AdManager.nativeIdsG[0], AdManager.interstitialIds[selectNative]);

                        }
                        // Reposting happens whether or not the flag matched, so the loop keeps
                        // checking every interval until onPause removes it.
                        handler.postDelayed(refreshTask, refreshIntervalMs);
                    }
                };
                // The first refresh comes one interval after resume, not immediately. Offline
                // resumes schedule nothing.
                handler.postDelayed(refreshTask, refreshIntervalMs);
            }

        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
