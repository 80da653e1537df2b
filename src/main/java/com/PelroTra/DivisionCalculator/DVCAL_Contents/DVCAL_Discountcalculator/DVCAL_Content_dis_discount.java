/*
 * Shows the entry screen for the discount calculator. When the device is online, it fills a banner
 * slot and a native ad slot and preloads an interstitial; when offline, it loads offline
 * placeholders instead. Tapping the image, or pressing back, goes through the interstitial first
 * when online, and the navigation runs in the interstitial's completion callback. While the screen
 * is resumed and online, a Runnable re-posts itself on the Handler and reloads both ads every
 * refreshDelay milliseconds. onPause removes that Runnable, so the reload cycle runs only between
 * resume and pause.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Discountcalculator;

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

import com.PelroTra.DivisionCalculator.DVCAL_DiscountCalculator.DVCAL_discount_MainActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_dis_discount extends AppCompatActivity {
    ImageView discountImage;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity, which is the main thread; the ad reloads in the refresh task therefore
     * run on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Holds the latest Runnable posted by onResume so onPause can remove that exact instance; it
     * stays null until onResume runs while online.
     */
    Runnable refreshTask;
    /**
     * Delay in milliseconds for postDelayed, so 15000 gives one reload roughly every 15 seconds.
     */
    int refreshDelay = 15000;

    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(this)) {
                // finish() is passed as the callback, so the screen closes only when the
                // interstitial flow calls back rather than immediately.
                AdManager.getInstance(this).showInterstitial(DVCAL_Content_dis_discount.this, (ViewGroup) findViewById(R.id.interstial_container),
                        () -> {
                            finish();

                        }, "", AdManager.interstitialOption);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // An exception shows a toast only when the "Showtoast" preferences hold "1" under
            // "id"; if the key is absent, the default "" fails the check and nothing is shown.
            if (this.getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "").equals("1"))
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_dis_discount);

        // The dialog does not stop setup; execution continues into the offline branch below.
        if (!(AdHelper.isOnline(this))) {
            new NoInternetDialog(this).show();
        }
        try {
            if (AdHelper.isOnline(this)) {
                Random rand1 = new Random();
                // nextInt returns an index from 0 to length-1; an empty array makes nextInt throw,
                // which the catch below absorbs, skipping the rest of the ad setup.
                int n1 = rand1.nextInt(AdManager.bannerIds.length);
                // An empty id at the random index falls back to index 0. For example, with three
                // ids and n1 = 2 where bannerIds[2] is "", bannerIds[0] is used instead. Every
                // other id argument is taken from index 0 either way.
                if ((AdManager.bannerIds[n1].isEmpty())) {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerBackupIds[0], AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerExtraIds[0], AdManager.bannerReserveIds[0], AdManager.adConfig, AdManager.bannerMode, AdManager.adMode, AdManager.bannerNetworkIds[0], AdManager.bannerProviderIds[0], AdManager.bannerSourceIds[0], AdManager.bannerOptionIds[0], AdManager.bannerSlotIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerCustomIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[n1], AdManager.bannerBackupIds[0], AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerExtraIds[0], AdManager.bannerReserveIds[0], AdManager.adConfig, AdManager.bannerMode, AdManager.adMode, AdManager.bannerNetworkIds[0], AdManager.bannerProviderIds[0], AdManager.bannerSourceIds[0], AdManager.bannerOptionIds[0], AdManager.bannerSlotIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerCustomIds[0]);
                }
                Random rand2 = new Random();
                int n2 = rand2.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", n2 + "=" + AdManager.nativeCustomIds.length);

                // Same empty-id fallback as the banner, with the index drawn separately over
                // nativeIds.
                if ((AdManager.nativeIds[n2].isEmpty())) {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeBackupIds[0], AdManager.adConfig, AdManager.nativeMediationIds[0], AdManager.nativePartnerIds[0], AdManager.nativeExtraIds[0], AdManager.nativeReserveIds[0], AdManager.adMode, AdManager.nativePlacementIds[0], AdManager.nativeCustomIds[0]);
                } else {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[n2], AdManager.nativeBackupIds[0], AdManager.adConfig, AdManager.nativeMediationIds[0], AdManager.nativePartnerIds[0], AdManager.nativeExtraIds[0], AdManager.nativeReserveIds[0], AdManager.adMode, AdManager.nativePlacementIds[0], AdManager.nativeCustomIds[0]);
                }
                // Loaded once here into the same container that showInterstitial later uses for
                // both the back press and the image tap.
                AdManager.getInstance(this).loadInterstitial(DVCAL_Content_dis_discount.this, (ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                AdHelper.loadOfflineBanner(DVCAL_Content_dis_discount.this, findViewById(R.id.banner_container));
                AdHelper.loadOfflineNative(DVCAL_Content_dis_discount.this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // A failure anywhere in ad setup is swallowed, so the click listener below is still
            // attached.
            e.getMessage();
        }

        //DisCalculator__initialization
        discountImage = findViewById(R.id.lin_discount);

        discountImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Content_dis_discount.this)) {
                        AdManager.getInstance(DVCAL_Content_dis_discount.this).showInterstitial(DVCAL_Content_dis_discount.this, (ViewGroup) findViewById(R.id.interstial_container),
                                () -> {
                                    // Launched from the interstitial callback; this screen is not
                                    // finished, so backing out of the calculator returns here.
                                    startActivity(new Intent(DVCAL_Content_dis_discount.this, DVCAL_discount_MainActivity.class));

                                }, "", AdManager.interstitialOption);
                    } else {
                        startActivity(new Intent(DVCAL_Content_dis_discount.this, DVCAL_discount_MainActivity.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    if (DVCAL_Content_dis_discount.this.getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "").equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Stops the pending refresh so reloads do not continue while paused; onResume posts a
            // fresh task on return.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Connectivity is checked only at resume time; when offline, no task is posted and ads
            // stay unrefreshed until the next resume.
            if (AdHelper.isOnline(this)) {
                // Periodically reload the ads while the screen is visible
                handler.postDelayed(refreshTask = new Runnable() {
                    public void run() {
                        //reload content
                        if (AdManager.adStatus != null) {
                            // The null check comes first to avoid a NullPointerException on
                            // equals; any other status skips the reload, but the task still
                            // re-posts itself below.
                            if (AdManager.adStatus.equals("Awesome")) {
                                Random rand1 = new Random();

                                // This random index chooses only the last, custom id argument; the
                                // banner id and the other ids stay at index 0.
                                int n = rand1.nextInt(AdManager.bannerCustomIds.length);

                                AdManager.getInstance(DVCAL_Content_dis_discount.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerBackupIds[0], AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerExtraIds[0], AdManager.bannerReserveIds[0], AdManager.adConfig, AdManager.bannerMode, AdManager.adMode, AdManager.bannerNetworkIds[0], AdManager.bannerProviderIds[0], AdManager.bannerSourceIds[0], AdManager.bannerOptionIds[0], AdManager.bannerSlotIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerCustomIds[n]);

                                Random rand2 = new Random();
                                int n2 = rand2.nextInt(AdManager.nativeCustomIds.length);
                                AdManager.getInstance(DVCAL_Content_dis_discount.this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeBackupIds[0], AdManager.adConfig, AdManager.nativeMediationIds[0], AdManager.nativePartnerIds[0], AdManager.nativeExtraIds[0], AdManager.nativeReserveIds[0], AdManager.adMode, AdManager.nativePlacementIds[0], AdManager.nativeCustomIds[n2]);
                            }
                        }
                        // Re-posting itself makes the task repeat every refreshDelay until onPause
                        // removes refreshTask.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                }, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
