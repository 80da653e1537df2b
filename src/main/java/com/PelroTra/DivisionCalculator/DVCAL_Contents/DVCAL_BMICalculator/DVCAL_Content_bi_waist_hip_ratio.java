/*
 * Shows an info screen for the waist-to-hip ratio calculator, loads ads into its banner and native
 * containers, and opens the calculator when lay_Waisthip is tapped. With a network, onCreate loads
 * ads from randomly chosen AdManager ids and preloads an interstitial. Without one, it shows a
 * NoInternetDialog and fallback views. Back and the tap both run their navigation from the
 * interstitial close callback when online. A Handler task started in onResume reloads the ads on a
 * fixed interval and is cancelled in onPause through the runnable field they share.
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

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_waist_hip_ratio.DVCAL_bmica_BodyWaistHipRatioActivity;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.Random;

public class DVCAL_Content_bi_waist_hip_ratio extends DVCAL_BaseActivity {
    @Override
    public void onBackPressed() {
        try {
            // Offline, the interstitial is skipped and finish() is called directly, so back works
            // without a network.
            if (AdHelper.isNetworkAvailable(this)) {

                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        // The screen closes only when AdManager reports the ad closed, not when
                        // showInterstitial returns.
                        finish();
                    }
                }, "", AdManager.interstitialSetting);
            } else {

                finish();
            }
        } catch (Exception e) {
            e.getMessage();

            // Error toasts are only shown when the "Showtoast" preference is enabled
            SharedPreferences prefs = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            // A missing preference yields "", which fails the comparison; the toast needs the
            // stored value "1".
            String restoredText3 = prefs.getString("id", "");
            if (restoredText3.equals("1")) {
                int duration = Toast.LENGTH_LONG;
                Toast toast = Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), duration);
                toast.show();
            }
        }
    }

    /**
     * Holds the task posted in onResume so onPause can remove the same instance; null until an
     * online onResume.
     */
    Runnable runnable;
    /**
     * Created with the constructing thread's looper, normally the main thread, so posted work may
     * update views.
     */
    Handler handler = new Handler();
    /**
     * Milliseconds between refreshes, 15000 = 15 seconds, applied to the first post and to each
     * repost.
     */
    int delay = 15000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_bi_waist_hip_ratio);
        // Only informs the user; setup continues and the second check below picks real or fallback
        // ads.
        if (!AdHelper.isNetworkAvailable(this)) {
            new NoInternetDialog(this).show();
        }

        try {
            if (AdHelper.isNetworkAvailable(this)) {
                // A random entry is picked; an empty one falls back to the first entry
                Random random = new Random();
                // With four ids, nextInt(4) yields 0 to 3; a zero-length array throws, and the
                // surrounding catch swallows it, leaving the containers empty.
                int num = random.nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[num].isEmpty()) {
                    // Only the id argument changes between branches; all other banner arguments,
                    // including the refresh id, use index 0.
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondParams[0], AdManager.bannerThirdParams[0], AdManager.bannerFourthParams[0], AdManager.bannerFifthParams[0], AdManager.bannerSixthParams[0], AdManager.adSetting, AdManager.bannerSetting, AdManager.extraAdSetting, AdManager.bannerSeventhParams[0], AdManager.bannerEighthParams[0], AdManager.bannerNinthParams[0], AdManager.bannerTenthParams[0], AdManager.bannerEleventhParams[0], AdManager.bannerTwelfthParams[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[num], AdManager.bannerSecondParams[0], AdManager.bannerThirdParams[0], AdManager.bannerFourthParams[0], AdManager.bannerFifthParams[0], AdManager.bannerSixthParams[0], AdManager.adSetting, AdManager.bannerSetting, AdManager.extraAdSetting, AdManager.bannerSeventhParams[0], AdManager.bannerEighthParams[0], AdManager.bannerNinthParams[0], AdManager.bannerTenthParams[0], AdManager.bannerEleventhParams[0], AdManager.bannerTwelfthParams[0], AdManager.bannerRefreshIds[0]);
                }

                // Index bounded by nativeIds.length; the other native arrays are read at index 0
                // only.
                int num2 = new Random().nextInt(AdManager.nativeIds.length);

                // Prints the native index and the native refresh id count, e.g. "0=2".
                Log.e("#admob_kll", num2 + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[num2].isEmpty()) {
                    AdManager.getInstance(this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondParams[0], AdManager.adSetting, AdManager.nativeThirdParams[0], AdManager.nativeFourthParams[0], AdManager.nativeFifthParams[0], AdManager.nativeSixthParams[0], AdManager.extraAdSetting, AdManager.nativeSeventhParams[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[num2], AdManager.nativeSecondParams[0], AdManager.adSetting, AdManager.nativeThirdParams[0], AdManager.nativeFourthParams[0], AdManager.nativeFifthParams[0], AdManager.nativeSixthParams[0], AdManager.extraAdSetting, AdManager.nativeSeventhParams[0], AdManager.nativeRefreshIds[0]);
                }
                // Loaded once here so the back and tap handlers have an interstitial to show.
                AdManager.getInstance(this).loadInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                // Without a network, fallback content fills both containers.
                AdHelper.showFallbackBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showFallbackNative(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Failures in ad setup are swallowed so the click listener below still gets attached.
            e.getMessage();
        }

        // A tap opens DVCAL_bmica_BodyWaistHipRatioActivity, behind an interstitial when online
        // and immediately when offline.
        findViewById(R.id.lay_Waisthip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_waist_hip_ratio.this)) {

                        AdManager.getInstance(DVCAL_Content_bi_waist_hip_ratio.this).showInterstitial(DVCAL_Content_bi_waist_hip_ratio.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // Runs after the ad is dismissed; this activity is not finished,
                                // so back from the calculator returns here.
                                startActivity(new Intent(getApplicationContext(), DVCAL_bmica_BodyWaistHipRatioActivity.class));
                            }
                        }, "", AdManager.interstitialSetting);
                    } else {

                        startActivity(new Intent(getApplicationContext(), DVCAL_bmica_BodyWaistHipRatioActivity.class));
                    }
                } catch (Exception e) {
                    e.getMessage();

                    SharedPreferences prefs = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    String restoredText3 = prefs.getString("id", "");
                    // Same preference gate as onBackPressed; the message is shown with the "Click
                    // Catch=" prefix.
                    if (restoredText3.equals("1")) {
                        int duration = Toast.LENGTH_LONG;
                        Toast toast = Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), duration);
                        toast.show();
                    }

                }
            }
        });

    }

    @Override
    protected void onPause() {
        try {
            // Removing the posted task ends the refresh chain while the screen is not in front.
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Without a network, no task is posted and runnable keeps its earlier value.
            if (AdHelper.isNetworkAvailable(this)) {
                // Reloads the banner and native ads every delay milliseconds while the screen is visible
                handler.postDelayed(runnable = new Runnable() {
                    public void run() {
                        // Reloads happen only while refreshStatus is "Awesome"; other values skip
                        // the reload but keep the schedule, so a change takes effect by the next
                        // tick.
                        if (AdManager.refreshStatus != null && AdManager.refreshStatus.equals("Awesome")) {
                            Random random = new Random();
                            // Random refresh id index, e.g. 1 of 3; the banner id and all other
                            // banner arguments stay at index 0.
                            int num = random.nextInt(AdManager.bannerRefreshIds.length);

                            AdManager.getInstance(DVCAL_Content_bi_waist_hip_ratio.this).reloadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondParams[0], AdManager.bannerThirdParams[0], AdManager.bannerFourthParams[0], AdManager.bannerFifthParams[0], AdManager.bannerSixthParams[0], AdManager.adSetting, AdManager.bannerSetting, AdManager.extraAdSetting, AdManager.bannerSeventhParams[0], AdManager.bannerEighthParams[0], AdManager.bannerNinthParams[0], AdManager.bannerTenthParams[0], AdManager.bannerEleventhParams[0], AdManager.bannerTwelfthParams[0], AdManager.bannerRefreshIds[num]);

                            random = new Random();
                            // Drawn from nativeRefreshIds; the native id passed below is fixed at
                            // index 0.
                            int num2 = random.nextInt(AdManager.nativeRefreshIds.length);

                            AdManager.getInstance(DVCAL_Content_bi_waist_hip_ratio.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondParams[0], AdManager.adSetting, AdManager.nativeThirdParams[0], AdManager.nativeFourthParams[0], AdManager.nativeFifthParams[0], AdManager.nativeSixthParams[0], AdManager.extraAdSetting, AdManager.nativeSeventhParams[0], AdManager.nativeRefreshIds[num2]);
                        }
                        // Reschedules the same instance, so refreshes repeat every 15 seconds
                        // until onPause removes them; the first comes one delay after onResume.
                        handler.postDelayed(runnable, delay);
                    }
                }, delay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }

}
