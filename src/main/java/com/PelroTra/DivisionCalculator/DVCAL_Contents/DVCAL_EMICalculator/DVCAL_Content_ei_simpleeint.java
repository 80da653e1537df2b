/*
 * Shows one clickable card that opens the simple interest calculator screen, putting an
 * interstitial ad in front of that step and of the back action when the device is online. onCreate
 * fills a banner container and a native container, picking random ad id slots with a fallback to
 * slot 0, and preloads an interstitial. When offline it shows a no-internet dialog and fills the
 * containers through AdHelper instead. onResume schedules a self-repeating refresh task on the
 * handler, and onPause cancels it, so ads refresh only while the screen is in the foreground.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_EMICalculator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;
import com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity.DVCAL_emical_SimpleInterestActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_ei_simpleeint extends AppCompatActivity {
    /**
     * Card from the layout; its click listener is the only way forward to the calculator screen.
     */
    ImageView cardImage;
    /**
     * The no-argument constructor binds to the looper of the thread that creates the activity,
     * normally the main thread, so the refresh task can touch views.
     */
    Handler handler = new Handler();
    /**
     * A new runnable replaces this on each online resume, and onPause removes whichever instance
     * is current.
     */
    Runnable adRefreshTask;
    /**
     * Delay in milliseconds between refresh runs, so 15000 gives one run every 15 seconds.
     */
    int refreshDelay = 15000;
    @Override
    public void onBackPressed() {
        // If an ad call throws, the activity stays open. A toast with the message appears only
        // when the "Showtoast" preferences hold "1" under "id", and the empty-string default keeps
        // it hidden otherwise.
        try {
            // Show interstitial if network is available, else exit directly
            if (AdHelper.isNetworkAvailable(this)) {
                // finish runs only from the close callback, so the screen stays until the ad is
                // dismissed.
                AdManager.getInstance(this).showInterstitial(
                        this,
                        findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish(); // close after ad
                            }
                        },
                        "",
                        AdManager.interstitialTag
                );
            } else {
                finish();
            }

        } catch (Exception e) {
            e.getMessage();
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_ei_simpleeint);
        // The dialog does not stop onCreate, so the layout, ads and card listener below are still
        // set up.
        if (!AdHelper.isNetworkAvailable(this)) {
            NoInternetDialog dialog = new NoInternetDialog(this);
            dialog.show();
        }

        try {
            // The offline path fills both containers through AdHelper and never requests the
            // interstitial.
            if (!AdHelper.isNetworkAvailable(this)) {
                AdHelper.showBanner(this, findViewById(R.id.banner_container));
                AdHelper.showNativeBanner(this, findViewById(R.id.banner_container_nt));
            } else {
                // nextInt(length) returns 0 to length-1. With three ids a draw of 2 picks the
                // third entry, and if that entry is empty the branch below loads entry 0 instead.
                // An empty array makes nextInt throw, and the catch below absorbs it.
                int bannerId=new Random().nextInt(AdManager.bannerAdIds.length);
                if(AdManager.bannerAdIds[bannerId].isEmpty()) {
                     AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdIdsAlt[0], AdManager.bannerAdIdsTier2[0], AdManager.bannerAdIdsTier3[0], AdManager.bannerAdIdsTier4[0], AdManager.bannerAdIdsTier5[0],AdManager.bannerPlacement,AdManager.bannerSlot,AdManager.bannerTheme,AdManager.bannerKeysA[0], AdManager.bannerKeysB[0], AdManager.bannerKeysC[0], AdManager.bannerKeysD[0], AdManager.bannerKeysE[0], AdManager.bannerKeysF[0], AdManager.bannerRefreshIds[0]);
                }
                else{
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[bannerId], AdManager.bannerAdIdsAlt[0], AdManager.bannerAdIdsTier2[0], AdManager.bannerAdIdsTier3[0], AdManager.bannerAdIdsTier4[0], AdManager.bannerAdIdsTier5[0],AdManager.bannerPlacement,AdManager.bannerSlot,AdManager.bannerTheme, AdManager.bannerKeysA[0], AdManager.bannerKeysB[0], AdManager.bannerKeysC[0], AdManager.bannerKeysD[0], AdManager.bannerKeysE[0], AdManager.bannerKeysF[0],AdManager.bannerRefreshIds[0]);
                }
                // Uses the same draw-and-fallback as the banner, but the last argument always
                // takes nativeRefreshIds[0]. The log records the drawn index beside the length of
                // the refresh array.
                int ntId=new Random().nextInt(AdManager.nativeAdIds.length);
                Log.e("#admob_kll", ntId+ "=" + AdManager.nativeRefreshIds.length);
                if(AdManager.nativeAdIds[ntId].isEmpty()) {
                    AdManager.getInstance(this).loadNativeAd("2",findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[0], AdManager.nativeKeysA[0], AdManager.bannerPlacement, AdManager.nativeAdIdsTier2[0], AdManager.nativeAdIdsTier3[0], AdManager.nativeAdIdsTier4[0], AdManager.nativeAdIdsTier5[0], AdManager.bannerTheme, AdManager.nativeKeysB[0], AdManager.nativeRefreshIds[0]);
                }
                else
                {
                    AdManager.getInstance(this).loadNativeAd("2",findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[ntId], AdManager.nativeKeysA[0], AdManager.bannerPlacement, AdManager.nativeAdIdsTier2[0], AdManager.nativeAdIdsTier3[0], AdManager.nativeAdIdsTier4[0], AdManager.nativeAdIdsTier5[0], AdManager.bannerTheme, AdManager.nativeKeysB[0], AdManager.nativeRefreshIds[0]);
                }
                // Preloaded here so that a later back press or card click has an interstitial to
                // show.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");
            }
        } catch (Exception e) {
            // Errors from ad setup are dropped so that the card listener below is still attached.
            e.getMessage();
        }
        cardImage = findViewById(R.id.lns_Simple);
        cardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Online, the calculator starts from the ad close callback; offline, it starts at
                // once. Errors follow the same toast rule as onBackPressed.
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_ei_simpleeint.this)) {
                        AdManager.getInstance(DVCAL_Content_ei_simpleeint.this)
                                .showInterstitial(
                                        DVCAL_Content_ei_simpleeint.this,
                                        findViewById(R.id.interstial_container),
                                        new AdManager.AdCloseListener() {
                                            @Override
                                            public void onAdClosed() {
                                                startActivity(new Intent(DVCAL_Content_ei_simpleeint.this, DVCAL_emical_SimpleInterestActivity.class));
                                            }
                                        },
                                        "",
                                        AdManager.interstitialTag
                                );
                    } else {
                        startActivity(new Intent(DVCAL_Content_ei_simpleeint.this, DVCAL_emical_SimpleInterestActivity.class));
                    }

                } catch (Exception e) {
                    e.getMessage();
                    if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
    @Override
    protected void onPause() {
        try {
            // The task re-posts itself, so removing the pending run here is what stops the cycle
            // while paused.
            handler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }
    @Override
    protected void onResume() {
        try {
            // A fresh task is built on each online resume. Offline at resume, nothing is
            // scheduled.
            if (AdHelper.isNetworkAvailable(this)) {
                adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // adState is read on every run. While it differs from "Awesome" no ad is
                        // touched, but the task still re-posts and checks again after the delay.
                        String adState = AdManager.adState;
                        if(adState!=null && adState.equals("Awesome")) {
                            // Here the random index covers bannerRefreshIds and chooses only the
                            // last argument, and every other id stays at slot 0. In onCreate, by
                            // contrast, the draw picks the banner id itself.
                            int bannerId=new Random().nextInt(AdManager.bannerRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_ei_simpleeint.this).refreshBanner(
                                    findViewById(R.id.banner_container),
                                    AdManager.bannerAdIds[0],
                                    AdManager.bannerAdIdsAlt[0],
                                    AdManager.bannerAdIdsTier2[0],
                                    AdManager.bannerAdIdsTier3[0],
                                    AdManager.bannerAdIdsTier4[0],
                                    AdManager.bannerAdIdsTier5[0],
                                    AdManager.bannerPlacement,
                                    AdManager.bannerSlot,
                                    AdManager.bannerTheme,
                                    AdManager.bannerKeysA[0],
                                    AdManager.bannerKeysB[0],
                                    AdManager.bannerKeysC[0],
                                    AdManager.bannerKeysD[0],
                                    AdManager.bannerKeysE[0],
                                    AdManager.bannerKeysF[0],
                                    AdManager.bannerRefreshIds[bannerId]
                            );
                            // The native ad is reloaded through loadNativeAd with nativeAdIds[0]
                            // and a randomly drawn nativeRefreshIds entry.
                            int ntId=new Random().nextInt(AdManager.nativeRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_ei_simpleeint.this).loadNativeAd(
                                    "2",findViewById(R.id.banner_container_nt),
                                    AdManager.nativeAdIds[0],
                                    AdManager.nativeKeysA[0],
                                    AdManager.bannerPlacement,
                                    AdManager.nativeAdIdsTier2[0],
                                    AdManager.nativeAdIdsTier3[0],
                                    AdManager.nativeAdIdsTier4[0],
                                    AdManager.nativeAdIdsTier5[0],
                                    AdManager.bannerTheme,
                                    AdManager.nativeKeysB[0],
                                    AdManager.nativeRefreshIds[ntId]
                            );
                        }
                        // This post sits outside the state check, so the cycle repeats every
                        // refreshDelay until onPause removes it.
                        handler.postDelayed(adRefreshTask, refreshDelay);
                    }

                };
                // The first run comes one full delay after resume, not immediately.
                handler.postDelayed(adRefreshTask, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }



}
