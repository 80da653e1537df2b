/*
 * Shows an info screen for the treadmill calculator, fills its banner and native containers with
 * ads, and opens the calculator when lay_Treadmill is tapped. When a network is available,
 * onCreate picks random entries from the AdManager id arrays. Without one, it shows a
 * NoInternetDialog and fallback views. Both leaving the screen and opening the calculator run from
 * the interstitial's close callback when online, so navigation waits for the ad. onResume starts a
 * repeating Handler task that reloads the ads, and onPause removes it through the shared runnable
 * field.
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

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_treadmill_calculator.DVCAL_bmica_TrademailCalculatorActivity;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.Random;

public class DVCAL_Content_bi_treadmill extends DVCAL_BaseActivity {

    @Override
    public void onBackPressed() {
        try {
            // The interstitial is only tried with a network; offline, finish() runs at once so
            // back still leaves the screen.
            if (AdHelper.isNetworkAvailable(this)) {

                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        // Closing waits for this callback from AdManager instead of happening
                        // right after showInterstitial returns.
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
            // The default "" keeps the check false when the preference was never written, so only
            // the exact value "1" enables the toast.
            String restoredText3 = prefs.getString("id", "");
            if (restoredText3.equals("1")) {
                int duration = Toast.LENGTH_LONG;
                Toast toast = Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), duration);
                toast.show();
            }

        }
    }

    /**
     * The refresh task built in onResume and removed in onPause; it stays null until an onResume
     * finds a network.
     */
    Runnable runnable;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, normally
     * the main thread, so the refresh task can touch views.
     */
    Handler handler = new Handler();
    /**
     * Interval in milliseconds (15 seconds), used both for the first post and for every repeat.
     */
    int delay = 15000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_bi_treadmill);
        // The dialog is only a notice: onCreate goes on, and the network check below decides
        // between real and fallback ads.
        if (!AdHelper.isNetworkAvailable(this)) {
            new NoInternetDialog(this).show();
        }

        try {
            if (AdHelper.isNetworkAvailable(this)) {
                // A random entry is picked; an empty one falls back to the first entry
                Random random = new Random();
                // nextInt(length) returns 0..length-1, for example 0, 1 or 2 with three ids; an
                // empty array makes Random throw, and the catch below absorbs it.
                int num = random.nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[num].isEmpty()) {
                    // The two branches differ only in the id; every other argument, including the
                    // refresh id, comes from index 0 of its array.
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondParams[0], AdManager.bannerThirdParams[0], AdManager.bannerFourthParams[0], AdManager.bannerFifthParams[0], AdManager.bannerSixthParams[0], AdManager.adSetting, AdManager.bannerSetting, AdManager.extraAdSetting, AdManager.bannerSeventhParams[0], AdManager.bannerEighthParams[0], AdManager.bannerNinthParams[0], AdManager.bannerTenthParams[0], AdManager.bannerEleventhParams[0], AdManager.bannerTwelfthParams[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[num], AdManager.bannerSecondParams[0], AdManager.bannerThirdParams[0], AdManager.bannerFourthParams[0], AdManager.bannerFifthParams[0], AdManager.bannerSixthParams[0], AdManager.adSetting, AdManager.bannerSetting, AdManager.extraAdSetting, AdManager.bannerSeventhParams[0], AdManager.bannerEighthParams[0], AdManager.bannerNinthParams[0], AdManager.bannerTenthParams[0], AdManager.bannerEleventhParams[0], AdManager.bannerTwelfthParams[0], AdManager.bannerRefreshIds[0]);
                }

                // The range comes from nativeIds alone, and the other native arrays are read only
                // at index 0.
                int num2 = new Random().nextInt(AdManager.nativeIds.length);

                // Logs the chosen native index against the count of native refresh ids, e.g.
                // "1=3".
                Log.e("#admob_kll", num2 + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[num2].isEmpty()) {
                    AdManager.getInstance(this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondParams[0], AdManager.adSetting, AdManager.nativeThirdParams[0], AdManager.nativeFourthParams[0], AdManager.nativeFifthParams[0], AdManager.nativeSixthParams[0], AdManager.extraAdSetting, AdManager.nativeSeventhParams[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[num2], AdManager.nativeSecondParams[0], AdManager.adSetting, AdManager.nativeThirdParams[0], AdManager.nativeFourthParams[0], AdManager.nativeFifthParams[0], AdManager.nativeSixthParams[0], AdManager.extraAdSetting, AdManager.nativeSeventhParams[0], AdManager.nativeRefreshIds[0]);
                }
                // Called once per onCreate, before any showInterstitial from the back or tap
                // handlers.
                AdManager.getInstance(this).loadInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                // Offline, the same two containers get fallback content in place of network ads.
                AdHelper.showFallbackBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showFallbackNative(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Any exception in ad setup is swallowed so the click listener below is still
            // attached.
            e.getMessage();
        }

        // A tap opens DVCAL_bmica_TrademailCalculatorActivity, after an interstitial when online
        // or straight away when offline.
        findViewById(R.id.lay_Treadmill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_treadmill.this)) {

                        AdManager.getInstance(DVCAL_Content_bi_treadmill.this).showInterstitial(DVCAL_Content_bi_treadmill.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // Started from the close callback, so the calculator appears only
                                // after the ad is dismissed; this activity is not finished and
                                // stays on the back stack.
                                startActivity(new Intent(getApplicationContext(), DVCAL_bmica_TrademailCalculatorActivity.class));
                            }
                        }, "", AdManager.interstitialSetting);
                    } else {

                        startActivity(new Intent(getApplicationContext(), DVCAL_bmica_TrademailCalculatorActivity.class));

                    }
                } catch (Exception e) {
                    e.getMessage();

                    SharedPreferences prefs = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    String restoredText3 = prefs.getString("id", "");
                    // Same opt-in check as in onBackPressed; the toast prefixes the exception
                    // message with "Click Catch=".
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
            // Cancels the pending refresh so ads are not reloaded while the screen is hidden.
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Each visible period posts one new task and keeps it in runnable so onPause can
            // remove that same reference.
            if (AdHelper.isNetworkAvailable(this)) {
                // Reloads the banner and native ads every delay milliseconds while the screen is visible
                handler.postDelayed(runnable = new Runnable() {
                    public void run() {
                        // Ads reload only while refreshStatus equals "Awesome"; otherwise the tick
                        // just reschedules, so a later status change is picked up within one
                        // delay.
                        if (AdManager.refreshStatus != null && AdManager.refreshStatus.equals("Awesome")) {
                            Random random = new Random();
                            // Only the refresh id is random here, e.g. index 2 of 4; the banner id
                            // and all other arguments stay at index 0, with no empty-id check.
                            int num = random.nextInt(AdManager.bannerRefreshIds.length);

                            AdManager.getInstance(DVCAL_Content_bi_treadmill.this).reloadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondParams[0], AdManager.bannerThirdParams[0], AdManager.bannerFourthParams[0], AdManager.bannerFifthParams[0], AdManager.bannerSixthParams[0], AdManager.adSetting, AdManager.bannerSetting, AdManager.extraAdSetting, AdManager.bannerSeventhParams[0], AdManager.bannerEighthParams[0], AdManager.bannerNinthParams[0], AdManager.bannerTenthParams[0], AdManager.bannerEleventhParams[0], AdManager.bannerTwelfthParams[0], AdManager.bannerRefreshIds[num]);

                            random = new Random();
                            int num2 = random.nextInt(AdManager.nativeRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_bi_treadmill.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondParams[0], AdManager.adSetting, AdManager.nativeThirdParams[0], AdManager.nativeFourthParams[0], AdManager.nativeFifthParams[0], AdManager.nativeSixthParams[0], AdManager.extraAdSetting, AdManager.nativeSeventhParams[0], AdManager.nativeRefreshIds[num2]);
                        }

                        // Reposting itself keeps the refresh running every delay milliseconds
                        // until onPause removes it; the first run comes one delay after onResume.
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
