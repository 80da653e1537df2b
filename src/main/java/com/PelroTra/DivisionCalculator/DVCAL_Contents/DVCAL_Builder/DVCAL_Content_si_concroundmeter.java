/*
 * Shows a screen whose single image opens DVCAL_builder_Round_Concrete_meter, and shows an
 * interstitial ad before that navigation and before leaving by back press when the device is
 * online. onCreate sets the layout, warns when offline, then loads a banner, a native banner and
 * an interstitial into containers from that layout, or offline placeholders instead. onResume
 * posts a Runnable that reposts itself every 15 seconds and refreshes both banners while
 * AdManager.currentStatus is "Awesome". onPause removes it, so refreshing runs only while the
 * screen is in the foreground.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator.DVCAL_builder_Round_Concrete_meter;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_si_concroundmeter extends AppCompatActivity {

    /**
     * Assigned in onCreate from lay_concroundmeter; its click listener is the only forward
     * navigation on this screen.
     */
    ImageView concroundmeterView;

    //Checking Ads Refreshed
    Handler handler = new Handler();
    /**
     * Holds the Runnable most recently posted in onResume, so onPause can remove that same
     * instance from handler.
     */
    Runnable refreshTask;
    /**
     * Milliseconds before the first run after onResume and between each repost, so refreshes fall
     * at about 15 s, 30 s, 45 s after resuming.
     */
    int refreshDelay = 15000; // 15 seconds

    @Override
    public void onBackPressed() {
        // This override never calls super.onBackPressed, so the screen closes only through one of
        // the finish() calls below.
        try {
            if (AdHelper.isOnline(DVCAL_Content_si_concroundmeter.this)) {
                // When online, finishing waits for onAdClosed; the screen stays open until the
                // listener fires.
                AdManager.getInstance(DVCAL_Content_si_concroundmeter.this).showInterstitial(
                        DVCAL_Content_si_concroundmeter.this,
                        findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        },
                        "",
                        AdManager.interstitialId);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // The exception text appears as a long toast only when the "Showtoast" preference
            // stores "1" under "id"; a missing key returns the default, which never equals "1".
            SharedPreferences sharedPref4 = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            if (sharedPref4.getString("id", "").equals("1"))
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below; it supplies banner_container,
        // banner_container_nt, interstial_container and lay_concroundmeter.
        setContentView(R.layout.dvcal_activity_content_si_concroundmeter);
        //Check If No Internet
        if (!AdHelper.isOnline(DVCAL_Content_si_concroundmeter.this)) {
            new NoInternetDialog(DVCAL_Content_si_concroundmeter.this).show();
        }
        //Ads
        try {
            // Random.nextInt(n) returns 0 to n-1 and throws IllegalArgumentException when n is 0;
            // the catch below absorbs that, ad setup stops, and the image listener further down is
            // still set.
            if (AdHelper.isOnline(DVCAL_Content_si_concroundmeter.this)) {
                //banner
                int randomBanner = new Random().nextInt(AdManager.bannerIds.length);
                // An empty randomly picked id falls back to entry 0: with three bannerIds and
                // index 2 empty, bannerIds[0] is loaded instead. All other arguments always take
                // index 0.
                if (AdManager.bannerIds[randomBanner].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_si_concroundmeter.this).loadBanner(
                            findViewById(R.id.banner_container),
                            AdManager.bannerIds[0],
                            AdManager.bannerFallbackIds[0],
                            AdManager.bannerKeys1[0],
                            AdManager.bannerKeys2[0],
                            AdManager.bannerKeys3[0],
                            AdManager.bannerKeys4[0],
                            AdManager.bannerPlacement,
                            AdManager.bannerSize,
                            AdManager.bannerFormat,
                            AdManager.bannerExtra1[0],
                            AdManager.bannerExtra2[0],
                            AdManager.bannerExtra3[0],
                            AdManager.bannerExtra4[0],
                            AdManager.bannerExtra5[0],
                            AdManager.bannerExtra6[0],
                            AdManager.bannerIdsRefresh[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_si_concroundmeter.this).loadBanner(
                            findViewById(R.id.banner_container),
                            AdManager.bannerIds[randomBanner],
                            AdManager.bannerFallbackIds[0],
                            AdManager.bannerKeys1[0],
                            AdManager.bannerKeys2[0],
                            AdManager.bannerKeys3[0],
                            AdManager.bannerKeys4[0],
                            AdManager.bannerPlacement,
                            AdManager.bannerSize,
                            AdManager.bannerFormat,
                            AdManager.bannerExtra1[0],
                            AdManager.bannerExtra2[0],
                            AdManager.bannerExtra3[0],
                            AdManager.bannerExtra4[0],
                            AdManager.bannerExtra5[0],
                            AdManager.bannerExtra6[0],
                            AdManager.bannerIdsRefresh[0]);
                }
                //nativeBanner
                int randomNativeBanner = new Random().nextInt(AdManager.nativeIds.length);
                // Logs the chosen native index next to the nativeIdsRefresh length, at error level
                // under a fixed tag.
                Log.e("#admob_kll", randomNativeBanner + "=" + AdManager.nativeIdsRefresh.length);
                // Same fallback as the banner: an empty randomly chosen native id is replaced by
                // nativeIds[0], and every other array argument uses index 0.
                if (AdManager.nativeIds[randomNativeBanner].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_si_concroundmeter.this)
                            .loadNativeBanner("2", findViewById(R.id.banner_container_nt),
                                    AdManager.nativeIds[0],
                                    AdManager.nativeFallbackId[0],
                                    AdManager.bannerPlacement,
                                    AdManager.nativeKeys1[0],
                                    AdManager.nativeKeys2[0],
                                    AdManager.nativeKeys3[0],
                                    AdManager.nativeKeys4[0],
                                    AdManager.bannerFormat,
                                    AdManager.nativeKeys5[0],
                                    AdManager.nativeIdsRefresh[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_si_concroundmeter.this)
                            .loadNativeBanner("2", findViewById(R.id.banner_container_nt),
                                    AdManager.nativeIds[randomNativeBanner],
                                    AdManager.nativeFallbackId[0],
                                    AdManager.bannerPlacement,
                                    AdManager.nativeKeys1[0],
                                    AdManager.nativeKeys2[0],
                                    AdManager.nativeKeys3[0],
                                    AdManager.nativeKeys4[0],
                                    AdManager.bannerFormat,
                                    AdManager.nativeKeys5[0],
                                    AdManager.nativeIdsRefresh[0]);
                }
                //Interestial
                AdManager.getInstance(DVCAL_Content_si_concroundmeter.this).loadInterstitial(
                        DVCAL_Content_si_concroundmeter.this,
                        findViewById(R.id.interstial_container),
                        "");
            } else {
                // Offline, placeholder content fills both banner containers and no interstitial is
                // loaded.
                AdHelper.showOfflineBanner(DVCAL_Content_si_concroundmeter.this,
                        findViewById(R.id.banner_container));
                AdHelper.showOfflineNativeBanner(DVCAL_Content_si_concroundmeter.this,
                        findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }
        //Views
        concroundmeterView = (ImageView) findViewById(R.id.lay_concroundmeter);
        //Actions
        concroundmeterView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                try {
                    // Connectivity is checked again at click time, so a screen opened offline can
                    // still show an ad once the device is online. The target activity is started
                    // on top of this one, and this screen stays on the back stack.
                    if (AdHelper.isOnline(DVCAL_Content_si_concroundmeter.this)) {
                        AdManager.getInstance(DVCAL_Content_si_concroundmeter.this).showInterstitial(
                                DVCAL_Content_si_concroundmeter.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Content_si_concroundmeter.this, DVCAL_builder_Round_Concrete_meter.class));
                                    }
                                },
                                "",
                                AdManager.interstitialId);
                    } else {
                        startActivity(new Intent(DVCAL_Content_si_concroundmeter.this, DVCAL_builder_Round_Concrete_meter.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPref4 = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    if (sharedPref4.getString("id", "").equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try{
            // Stops further scheduled refresh runs while the screen is not in the foreground;
            // onResume schedules a fresh chain.
            handler.removeCallbacks(refreshTask);
        }catch (Exception e){e.printStackTrace();}
        super.onPause();
    }

    @Override
    protected void onResume() {
        //refreshCheck
        try {
            // A new Runnable is created and posted on each resume. Together with the removal in
            // onPause, this keeps at most one refresh chain pending. Offline at resume means no
            // refresh is scheduled until the next resume.
            if (AdHelper.isOnline(DVCAL_Content_si_concroundmeter.this)) {
                handler.postDelayed(refreshTask = new Runnable() {
                    public void run() {
                        // The refresh calls run only when the shared status equals "Awesome", but
                        // the repost at the end runs either way, so the chain keeps checking every
                        // 15 s.
                        if (AdManager.currentStatus != null && AdManager.currentStatus.equals("Awesome")) {
                            // The refresh picks its random entry from bannerIdsRefresh and passes
                            // it as the final argument, while the banner id itself stays
                            // bannerIds[0].
                            int randomBId = new Random().nextInt(AdManager.bannerIdsRefresh.length);
                            AdManager.getInstance(DVCAL_Content_si_concroundmeter.this).refreshBanner(
                                    findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0],
                                    AdManager.bannerFallbackIds[0],
                                    AdManager.bannerKeys1[0],
                                    AdManager.bannerKeys2[0],
                                    AdManager.bannerKeys3[0],
                                    AdManager.bannerKeys4[0],
                                    AdManager.bannerPlacement,
                                    AdManager.bannerSize,
                                    AdManager.bannerFormat,
                                    AdManager.bannerExtra1[0],
                                    AdManager.bannerExtra2[0],
                                    AdManager.bannerExtra3[0],
                                    AdManager.bannerExtra4[0],
                                    AdManager.bannerExtra5[0],
                                    AdManager.bannerExtra6[0],
                                    AdManager.bannerIdsRefresh[randomBId]);
                            //nativeBanner
                            int randomNative = new Random().nextInt(AdManager.nativeIdsRefresh.length);
                            AdManager.getInstance(DVCAL_Content_si_concroundmeter.this)
                                    .loadNativeBanner("2", findViewById(R.id.banner_container_nt),
                                            AdManager.nativeIds[0],
                                            AdManager.nativeFallbackId[0],
                                            AdManager.bannerPlacement,
                                            AdManager.nativeKeys1[0],
                                            AdManager.nativeKeys2[0],
                                            AdManager.nativeKeys3[0],
                                            AdManager.nativeKeys4[0],
                                            AdManager.bannerFormat,
                                            AdManager.nativeKeys5[0],
                                            AdManager.nativeIdsRefresh[randomNative]);
                        }
                        // Reposts the Runnable stored in refreshTask, which is this one, to
                        // continue the 15-second cycle.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                }, refreshDelay);
            }
        }catch (Exception e){e.getMessage(); }
        super.onResume();
    }

}
