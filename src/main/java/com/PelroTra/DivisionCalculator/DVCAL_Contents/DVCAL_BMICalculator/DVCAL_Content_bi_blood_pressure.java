/*
 * Shows a blood-pressure content screen carrying banner, native and interstitial ads, and starts
 * bmica_BodyBloodPressureActivity when lay_BloodPressure is tapped. When AdHelper reports a
 * connection, onCreate fills the ad containers through the AdManager singleton and preloads an
 * interstitial into interstial_container; otherwise it shows offline placeholders. The back press
 * and the tap both pass that container to showInterstitial and act only once the ad closes. A
 * refreshTask posted on refreshHandler in onResume reschedules itself until onPause removes it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_blood_pressure.bmica_BodyBloodPressureActivity;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.Random;

public class DVCAL_Content_bi_blood_pressure extends DVCAL_BaseActivity {
    /**
     * Bound to the main-thread looper because the activity is constructed there, which lets
     * refreshTask update the ad views directly.
     */
    Handler refreshHandler = new Handler();
    /**
     * Null until an onResume finds a network; each such resume replaces it with a new Runnable,
     * and onPause cancels whichever one it holds.
     */
    Runnable refreshTask;
    /**
     * Gap in milliseconds for the first post and each repost, so 15000 means one refresh every 15
     * seconds.
     */
    int refreshIntervalMs=15000;

    @Override
    public void onBackPressed() {
        // Online, finish() is deferred to onAdClosed so the interstitial flow completes first;
        // offline, the screen closes immediately.
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_blood_pressure.this)) {
                AdManager.getInstance(DVCAL_Content_bi_blood_pressure.this).showInterstitial(DVCAL_Content_bi_blood_pressure.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialMode);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // Failures are otherwise silent; a toast with the message appears only if the
            // "Showtoast" preference "id" equals "1", and the screen is not closed in this path.
            String xz = getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "");
            if (xz.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any view lookup so the banner, native and interstitial containers and
        // lay_BloodPressure resolve to real views.
        setContentView(R.layout.dvcal_activity_content_bi_blood_pressure);
        // Showing the dialog does not stop onCreate; the offline branch below still places
        // placeholder content.
        if (!AdHelper.isNetworkAvailable(DVCAL_Content_bi_blood_pressure.this)) {
            new NoInternetDialog(DVCAL_Content_bi_blood_pressure.this).show();
        }
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_blood_pressure.this)) {
                // Pick a random configured id; fall back to the first one when the picked id is empty
                Random r = new Random();
                // For example, if bannerIds has two entries, num is 0 or 1; an empty bannerIds[1]
                // sends bannerIds[0] instead. A zero-length array makes nextInt throw, and the
                // catch then skips the native and interstitial loads as well.
                int num = r.nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[num].isEmpty()) {
                    // Apart from the chosen banner id, all arguments are fixed at index 0 or come
                    // from single fields.
                    AdManager.getInstance(DVCAL_Content_bi_blood_pressure.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.secondBannerIds[0], AdManager.facebookBannerIds[0], AdManager.interstitialIds[0], AdManager.facebookInterstitialIds[0], AdManager.nativeBannerIds[0], AdManager.facebookNativeId, AdManager.nativeBigId, AdManager.nativeMediumId, AdManager.awesomeInterstitialIds[0], AdManager.awesomeNativeBannerIds[0], AdManager.nativeAdViewLayouts[0], AdManager.facebookMediaViewLayouts[0], AdManager.facebookNativeLayouts[0], AdManager.awesomeMediaViewLayouts[0], AdManager.awesomeNativeLayouts[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_bi_blood_pressure.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[num], AdManager.secondBannerIds[0], AdManager.facebookBannerIds[0], AdManager.interstitialIds[0], AdManager.facebookInterstitialIds[0], AdManager.nativeBannerIds[0], AdManager.facebookNativeId, AdManager.nativeBigId, AdManager.nativeMediumId, AdManager.awesomeInterstitialIds[0], AdManager.awesomeNativeBannerIds[0], AdManager.nativeAdViewLayouts[0], AdManager.facebookMediaViewLayouts[0], AdManager.facebookNativeLayouts[0], AdManager.awesomeMediaViewLayouts[0], AdManager.awesomeNativeLayouts[0]);
                }
                Random ff = new Random();
                // The native index is drawn over nativeIds, with the same fallback to index 0 when
                // the chosen entry is empty.
                int numff = ff.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll",numff+"="+AdManager.awesomeNativeIds.length);
                if (AdManager.nativeIds[numff].isEmpty()) {

                    AdManager.getInstance(DVCAL_Content_bi_blood_pressure.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.facebookNativeBannerIds[0], AdManager.facebookNativeId, AdManager.nativeFallbackIds[0], AdManager.nativeAltIds[0], AdManager.nativeExtraIds[0], AdManager.nativeMediaViewLayouts[0], AdManager.nativeMediumId, AdManager.nativeAdLayouts[0], AdManager.awesomeNativeIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_bi_blood_pressure.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[numff], AdManager.facebookNativeBannerIds[0], AdManager.facebookNativeId, AdManager.nativeFallbackIds[0], AdManager.nativeAltIds[0], AdManager.nativeExtraIds[0], AdManager.nativeMediaViewLayouts[0], AdManager.nativeMediumId, AdManager.nativeAdLayouts[0], AdManager.awesomeNativeIds[0]);
                }
                // Prepares the interstitial in the container that onBackPressed and the click
                // listener later pass to showInterstitial.
                AdManager.getInstance(DVCAL_Content_bi_blood_pressure.this).loadInterstitial(DVCAL_Content_bi_blood_pressure.this, (ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                AdHelper.showOfflineBanner(DVCAL_Content_bi_blood_pressure.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(DVCAL_Content_bi_blood_pressure.this,(ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
        // Set after the try block, so a thrown ad error still leaves the tap handler in place.
        findViewById(R.id.lay_BloodPressure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_blood_pressure.this)) {
                        // Online, the new activity starts only from the close callback; this
                        // screen remains underneath because nothing here calls finish().
                        AdManager.getInstance(DVCAL_Content_bi_blood_pressure.this).showInterstitial(DVCAL_Content_bi_blood_pressure.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent=new Intent(getApplicationContext(), bmica_BodyBloodPressureActivity.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        Intent intent=new Intent(getApplicationContext(), bmica_BodyBloodPressureActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    String xz = getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "");
                    if (xz.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Because the task reposts itself, removing its pending post here is the only thing
            // that stops the refresh cycle while paused.
            refreshHandler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }
    @Override
    protected void onResume() {

        try {
            // Offline resumes create and post nothing, so any refresh cycle must begin from a
            // later resume with a connection.
            if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_blood_pressure.this)) {
                // Periodically reload the ads while the "Awesome" network is active
                refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // The null guard prevents equals from throwing in the handler callback,
                        // where no try surrounds the call.
                        if (AdManager.adNetwork != null) {
                            if (AdManager.adNetwork.equals("Awesome")) {

                                Random r = new Random();
                                // Each run draws a fresh layout index and awesomeNativeIds index;
                                // for example, with three layouts num is 0, 1 or 2, and no
                                // empty-value check applies here.
                                int num = r.nextInt(AdManager.awesomeNativeLayouts.length);
                                AdManager.getInstance(DVCAL_Content_bi_blood_pressure.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.secondBannerIds[0], AdManager.facebookBannerIds[0], AdManager.interstitialIds[0], AdManager.facebookInterstitialIds[0], AdManager.nativeBannerIds[0], AdManager.facebookNativeId, AdManager.nativeBigId, AdManager.nativeMediumId, AdManager.awesomeInterstitialIds[0], AdManager.awesomeNativeBannerIds[0], AdManager.nativeAdViewLayouts[0], AdManager.facebookMediaViewLayouts[0], AdManager.facebookNativeLayouts[0], AdManager.awesomeMediaViewLayouts[0], AdManager.awesomeNativeLayouts[num]);

                                Random ff = new Random();
                                int numff = ff.nextInt(AdManager.awesomeNativeIds.length);
                                AdManager.getInstance(DVCAL_Content_bi_blood_pressure.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.facebookNativeBannerIds[0], AdManager.facebookNativeId, AdManager.nativeFallbackIds[0], AdManager.nativeAltIds[0], AdManager.nativeExtraIds[0], AdManager.nativeMediaViewLayouts[0], AdManager.nativeMediumId, AdManager.nativeAdLayouts[0], AdManager.awesomeNativeIds[numff]);

                            }
                         }

                        // Runs whatever adNetwork holds, so a later change to "Awesome" is noticed
                        // on the next tick without another resume.
                        refreshHandler.postDelayed(refreshTask, refreshIntervalMs);
                    }
                };
                // The first refresh waits one full interval after the resume.
                refreshHandler.postDelayed(refreshTask, refreshIntervalMs);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
