/*
 * Shows an ad-backed screen whose image button opens the SIP calculator activity. onCreate loads
 * ads once, using a random non-empty banner and native id from AdManager when online, or
 * AdHelper's loaders after NoInternetDialog when offline. onResume starts a self-reposting Handler
 * task that reloads ads every refreshIntervalMs, and onPause cancels it. When online, back press
 * and the button wait for the interstitial to close before finishing or opening the calculator.
 * Exceptions are swallowed, with a toast only when the "Showtoast" preference "id" is "1".
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_SIPCalculator;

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

import com.PelroTra.DivisionCalculator.DVCAL_SIPCalculator.DVCAL_sipcal_SIP.DVCAL_sipcal_SipCalcActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.Random;

public class DVCAL_Content_si_sip extends AppCompatActivity {
    /**
     * The SIP calculator button, bound in onCreate.
     */
    ImageView optionImage;
    /**
     * No-argument constructor, so tasks run on the looper of the thread that creates the activity.
     */
    Handler refreshHandler=new Handler();
    /**
     * Holds the most recently posted refresh task; onPause passes this reference to
     * removeCallbacks.
     */
    Runnable refreshTask;
    /**
     * First delay and repeat delay in milliseconds: 15000 schedules reloads at 15 s, 30 s, 45 s
     * after resume, and so on.
     */
    int refreshIntervalMs=15000;
    /**
     * Online, finish is deferred to the interstitial's close callback; offline it finishes
     * immediately.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isConnected(this)) {

                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        },"", AdManager.showFlag);

            }else {
                finish();
            }

        } catch (Exception ex) {
            // This catch only shows an optional debug toast and does not call finish, so after a
            // failure the screen stays open.
            ex.getMessage();
            // The toast appears only when the stored "id" is "1"; a missing key reads as "" and
            // shows nothing.
            SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String showdebugString = sharedPreferences.getString("id", "");
            if (showdebugString.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Layout is set first so that every later findViewById resolves against it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_si_sip);


        // The dialog is informational only; execution continues into the offline ad branch.
        if (!AdHelper.isConnected(this)) {
            NoInternetDialog builder = new NoInternetDialog(this);
            builder.show();
        }

        try {
            if (AdHelper.isConnected(this)) {
                Random r = new Random();

                // A result in 0 to length-1; an empty bannerIds array makes nextInt throw, which
                // the catch absorbs, skipping the native and interstitial loads too.
                int bannerPos = r.nextInt(AdManager.bannerIds.length);

                // An empty banner id at the picked position falls back to the first one
                if (AdManager.bannerIds[bannerPos].isEmpty()) {
                    AdManager.getInstance(this).loadBannerAd(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0],
                            AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerSizes[0], AdManager.bannerExtras[0],AdManager.nativeFallbackId,AdManager.fallbackKey,AdManager.fallbackFlag,AdManager.bannerRefs[0],
                            AdManager.bannerPositions[0],AdManager.bannerTags[0],AdManager.bannerLabels[0],AdManager.bannerCodes[0],AdManager.bannerLevels[0],
                            AdManager.refreshBannerIds[0]);
                }else {
                    // Same call as the fallback except for the chosen banner id.
                    AdManager.getInstance(this).loadBannerAd(findViewById(R.id.banner_container), AdManager.bannerIds[bannerPos], AdManager.bannerKeys[0],
                            AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerSizes[0], AdManager.bannerExtras[0],AdManager.nativeFallbackId,AdManager.fallbackKey,AdManager.fallbackFlag,AdManager.bannerRefs[0],
                            AdManager.bannerPositions[0],AdManager.bannerTags[0],AdManager.bannerLabels[0],AdManager.bannerCodes[0],AdManager.bannerLevels[0],
                            AdManager.refreshBannerIds[0]);

                }

                // Picks a native slot; an empty id at that slot falls back to slot 0 below.
                int nativePos = r.nextInt(AdManager.nativeIds.length);
                // Logs the chosen native index and the interstitial array length.
                Log.e("#admob_kll", nativePos+"" + "=" + AdManager.interstitialIds.length);

                if (AdManager.nativeIds[nativePos].isEmpty()) {
                    AdManager.getInstance(this).loadNativeAd("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0],
                            AdManager  .nativeFallbackId,AdManager.nativeTypes[0],AdManager.nativeFlags[0], AdManager.nativeSizes[0], AdManager.nativeExtras[0],AdManager.fallbackFlag, AdManager.nativeRefs[0],  AdManager.interstitialIds[0]);
                }else {
                    AdManager.getInstance(this).loadNativeAd("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[nativePos], AdManager.nativeKeys[0],
                            AdManager  .nativeFallbackId,AdManager.nativeTypes[0],AdManager.nativeFlags[0], AdManager.nativeSizes[0], AdManager.nativeExtras[0],AdManager.fallbackFlag, AdManager.nativeRefs[0],  AdManager.interstitialIds[0]);

                }

                // Preloads the interstitial shown later on back press or button click.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");

            } else {
                AdHelper.loadBanner(this, findViewById(R.id.banner_container));
                AdHelper.loadNativeBanner(this, findViewById(R.id.banner_container_nt));
            }

        } catch (Exception ex) {
            // Failure is dropped without logging, so ads may be partly loaded.
            ex.getMessage();

        }

        // Set up after the ad try block, so a failed ad load does not disable the button.
        optionImage =findViewById(R.id.lns_SIPCal);
        optionImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Connectivity is checked at click time.
                    if (AdHelper.isConnected(DVCAL_Content_si_sip.this)) {

                        AdManager.getInstance(DVCAL_Content_si_sip.this).showInterstitial(DVCAL_Content_si_sip.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // Opened from the close callback, after the ad is gone;
                                        // this screen is not finished and stays behind the
                                        // calculator.
                                        Intent intent = new Intent(DVCAL_Content_si_sip.this, DVCAL_sipcal_SipCalcActivity.class);

                                        startActivity(intent);
                                    }
                                },"", AdManager.showFlag);

                    } else {

                        Intent intent = new Intent(DVCAL_Content_si_sip.this, DVCAL_sipcal_SipCalcActivity.class);

                        startActivity(intent);
                    }
                } catch (Exception ex) {
                    // On failure nothing is launched; only the debug toast may appear.
                    ex.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    String showdebugString = sharedPreferences.getString("id", "");
                    if (showdebugString.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

    /**
     * Cancels the pending reload before super.onPause so no ad refresh runs in the background.
     */
    @Override
    protected void onPause() {
        try {
            refreshHandler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }

    /**
     * Schedules reloads only if online at resume; going offline later does not stop the loop,
     * which is left to onPause.
     */
    @Override
    protected void onResume() {
        try {
            if (AdHelper.isConnected(this)) {
                // Periodically reloads the banner and native ads while the screen is visible
                refreshHandler.postDelayed(refreshTask = new Runnable() {
                    public void run() {
                        // Read fresh on each tick; reloading happens only when the value equals
                        // "Awesome", and a null value skips it.
                        String refreshStatus = AdManager.refreshStatus;

                        if (refreshStatus != null) {
                            if (refreshStatus.equals("Awesome")) {
                                Random r = new Random();

                                // Random index used only for the refresh id argument below.
                                int bannerPos = r.nextInt(AdManager.refreshBannerIds.length);

                                AdManager.getInstance(DVCAL_Content_si_sip.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0],
                                        AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerSizes[0], AdManager.bannerExtras[0],AdManager.nativeFallbackId,AdManager.fallbackKey,AdManager.fallbackFlag,AdManager.bannerRefs[0],
                                        AdManager.bannerPositions[0],AdManager.bannerTags[0],AdManager.bannerLabels[0], AdManager.bannerCodes[0],AdManager.bannerLevels[0], AdManager.refreshBannerIds[bannerPos]);


                                // Drawn from the interstitial array length and used only for the
                                // final argument; the native id stays nativeIds[0].
                                int nativePos = r.nextInt(AdManager.interstitialIds.length);

                                AdManager.getInstance(DVCAL_Content_si_sip.this).loadNativeAd("2", findViewById(R.id.banner_container_nt),AdManager.nativeIds[0],
                                        AdManager.nativeKeys[0], AdManager.nativeFallbackId, AdManager.nativeTypes[0], AdManager.nativeFlags[0], AdManager.nativeSizes[0],
                                        AdManager.nativeExtras[0], AdManager.fallbackFlag, AdManager.nativeRefs[0], AdManager.interstitialIds[nativePos]);


                            }
                        }

                        // Reschedules unconditionally, so the loop keeps ticking even while the
                        // status blocks reloading.
                        refreshHandler.postDelayed(this, refreshIntervalMs);
                    }
                }, refreshIntervalMs);
            }

        } catch (Exception ex) {
            ex.getMessage();

        }
        super.onResume();
    }
}
