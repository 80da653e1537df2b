/*
 * Home screen with three tiles that open the bank-holiday, IFSC-code and USSD-banking screens,
 * with ads placed around them. onCreate warns when the device is offline; online, it shows a
 * banner and a native ad and preloads an interstitial, and offline it shows placeholders in the
 * same containers. When online, each tile click and the back press show the interstitial first and
 * continue only from its close callback. onResume and onPause share handler and bannerRunnable:
 * resume schedules a repeating refresh and pause removes it. Errors in ad calls are caught, and a
 * toast with the error appears only when the Showtoast preference stores id "1".
 */
package com.application.system.requirements.bank.ACT;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.application.system.requirements.bank.NetworkConn.BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.util.Random;

import ads.AdManager;
import network.NetworkUtils;
import dialogs.NoInternetDialog;
import app.res.ViewIds;

@SuppressLint("WrongConstant")

public class CALCULATOR_MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the Intent for the holiday and IFSC branches, including the ones built inside the
     * ad-close callbacks.
     */
    private Intent intent;
    ImageView bankHolidayView, ussdBankingView, ifscCodeView;
    /**
     * Created with the activity, so it posts the refresh runnable to the looper of the thread that
     * builds the activity.
     */
    Handler handler = new Handler();
    /**
     * Assigned in onResume when online; onPause removes whatever runnable it last holds.
     */
    Runnable bannerRunnable;
    /**
     * Delay between refreshes, 15 * 1000 = 15000 ms, used for both the first post and every
     * repost.
     */
    int adIntervalMs = 15 * 1000;

    /**
     * Checks only the active network, and a network that is still connecting counts as connected.
     * onClick uses this check, while the other network checks go through NetworkUtils.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            // Online, finish waits for the interstitial's close callback; offline, finish runs at
            // once.
            if (NetworkUtils.isNetworkAvailable(this) == true) {
                AdManager adManager = AdManager.getInstance(this);
                adManager.showInterstitial(this, (ViewGroup) findViewById(ViewIds.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialMode);
            } else {
                finish();
            }
        } catch (Exception e) {
            // The error toast is gated on the Showtoast preference file, key id, equal to "1". A
            // missing key reads as empty, so no toast appears.
            SharedPreferences tooo = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String selectedText1 = tooo.getString("id", "");
            if (selectedText1.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // All three tiles follow the same pattern. Online, the target activity starts only from
        // onAdClosed, so if the ad manager never calls it, the tap opens nothing. Offline, the
        // activity starts at once.
        if (v.getId() == ViewIds.bank_holiday) {
            try {
                if (isNetworkConnected()) {
                    AdManager adManager = AdManager.getInstance(this);
                    adManager.showInterstitial(this, (ViewGroup) findViewById(ViewIds.interstial_container), new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            intent = new Intent(CALCULATOR_MainActivity.this, CALCULATOR_BankHolidayActivity.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.interstitialMode);
                } else {
                    intent = new Intent(CALCULATOR_MainActivity.this, CALCULATOR_BankHolidayActivity.class);
                    startActivity(intent);
                }
            } catch (Exception e) {
                // All three tiles log errors under the same tag, and the toast repeats the
                // preference check used on back press.
                Log.e("#1catchh", String.valueOf(e.getMessage()));
                SharedPreferences tooo = getSharedPreferences("Showtoast", MODE_PRIVATE);
                String selectedText1 = tooo.getString("id", "");
                if (selectedText1.equals("1")) {
                    Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } else if (v.getId() == ViewIds.ifsc_code) {
            try {
                if (isNetworkConnected()) {
                    AdManager adManager = AdManager.getInstance(this);
                    adManager.showInterstitial(this, (ViewGroup) findViewById(ViewIds.interstial_container), new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            intent = new Intent(CALCULATOR_MainActivity.this, CALCULATOR_IFSCActivity.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.interstitialMode);
                } else {
                    intent = new Intent(CALCULATOR_MainActivity.this, CALCULATOR_IFSCActivity.class);
                    startActivity(intent);
                }
            } catch (Exception e) {
                Log.e("#1catchh", String.valueOf(e.getMessage()));
                SharedPreferences tooo = getSharedPreferences("Showtoast", MODE_PRIVATE);
                String selectedText1 = tooo.getString("id", "");
                if (selectedText1.equals("1")) {
                    Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } else if (v.getId() == ViewIds.ussd_banking) {
            try {
                if (isNetworkConnected()) {
                    AdManager adManager = AdManager.getInstance(this);
                    adManager.showInterstitial(this, (ViewGroup) findViewById(ViewIds.interstial_container), new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(CALCULATOR_MainActivity.this, CALCULATOR_USSDBankingActivity.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.interstitialMode);
                } else {
                    Intent intent = new Intent(CALCULATOR_MainActivity.this, CALCULATOR_USSDBankingActivity.class);
                    startActivity(intent);
                }
            } catch (Exception e) {
                Log.e("#1catchh", String.valueOf(e.getMessage()));
                SharedPreferences tooo = getSharedPreferences("Showtoast", MODE_PRIVATE);
                String selectedText1 = tooo.getString("id", "");
                if (selectedText1.equals("1")) {
                    Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bankbalance_activity_main);
        // The full-screen flag hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Offline shows a dialog. The ad block below checks the network again and, when offline,
        // falls back to placeholders.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        try {
            if (NetworkUtils.isNetworkAvailable(this)) {
                // Picks a random slot in the banner-id array, and an empty slot falls back to slot
                // 0; with length 3 and a pick of 2 whose entry is empty, entry 0 is used. The ids
                // for every other network always use slot 0.
                int randomno = new Random().nextInt(AdManager.admobBannerIds.length);
                if (AdManager.admobBannerIds[randomno].isEmpty()) {
                    AdManager.getInstance(this).showBanner(
                            (ViewGroup) findViewById(ViewIds.banner_container),
                            AdManager.admobBannerIds[0],
                            AdManager.facebookBannerIds[0],
                            AdManager.applovinBannerIds[0],
                            AdManager.inmobiBannerIds[0],
                            AdManager.unityBannerIds[0],
                            AdManager.ironSourceBannerIds[0],
                            AdManager.googleNativeId,
                            AdManager.googleInterstitialId,
                            AdManager.googleRewardId,
                            AdManager.admobAppIds[0],
                            AdManager.facebookAppIds[0],
                            AdManager.startAppAppIds[0],
                            AdManager.wortiseAppIds[0],
                            AdManager.araAppIds[0],
                            AdManager.ironSourceAppIds[0],
                            AdManager.awesomeBannerIds[0]
                    );
                } else {
                    AdManager.getInstance(this).showBanner(
                            (ViewGroup) findViewById(ViewIds.banner_container),
                            AdManager.admobBannerIds[randomno],
                            AdManager.facebookBannerIds[0],
                            AdManager.applovinBannerIds[0],
                            AdManager.inmobiBannerIds[0],
                            AdManager.unityBannerIds[0],
                            AdManager.ironSourceBannerIds[0],
                            AdManager.googleNativeId,
                            AdManager.googleInterstitialId,
                            AdManager.googleRewardId,
                            AdManager.admobAppIds[0],
                            AdManager.facebookAppIds[0],
                            AdManager.startAppAppIds[0],
                            AdManager.wortiseAppIds[0],
                            AdManager.araAppIds[0],
                            AdManager.ironSourceAppIds[0],
                            AdManager.awesomeBannerIds[0]
                    );
                }
                // The native ad uses the same empty-slot fallback, with its index drawn over the
                // native-id array.
                int randomn = new Random().nextInt(AdManager.admobNativeIds.length);
                Log.e("#admob_kll", randomn + "=" + AdManager.awesomeNativeIds.length);
                if (AdManager.admobNativeIds[randomn].isEmpty()) {
                    AdManager.getInstance(this).showNative(
                            "2",
                            (ViewGroup) findViewById(ViewIds.banner_container_native),
                            AdManager.admobNativeIds[0],
                            AdManager.facebookNativeIds[0],
                            AdManager.googleNativeId,
                            AdManager.applovinNativeIds[0],
                            AdManager.inmobiNativeIds[0],
                            AdManager.unityNativeIds[0],
                            AdManager.ironSourceNativeIds[0],
                            AdManager.googleRewardId,
                            AdManager.wortiseNativeIds[0],
                            AdManager.awesomeNativeIds[0]
                    );
                } else {
                    AdManager.getInstance(this).showNative(
                            "2",
                            (ViewGroup) findViewById(ViewIds.banner_container_native),
                            AdManager.admobNativeIds[randomn],
                            AdManager.facebookNativeIds[0],
                            AdManager.googleNativeId,
                            AdManager.applovinNativeIds[0],
                            AdManager.inmobiNativeIds[0],
                            AdManager.unityNativeIds[0],
                            AdManager.ironSourceNativeIds[0],
                            AdManager.googleRewardId,
                            AdManager.wortiseNativeIds[0],
                            AdManager.awesomeNativeIds[0]

                    );
                }
                // Preloads the interstitial that onClick and onBackPressed show later.
                AdManager.getInstance(this).loadInterstitial(CALCULATOR_MainActivity.this,
                        (ViewGroup) findViewById(ViewIds.interstial_container),
                        "");

            } else {
                NetworkUtils.showOfflineBanner(this,(ViewGroup)findViewById(ViewIds.banner_container));
                NetworkUtils.showOfflineNative(this,(ViewGroup)findViewById(ViewIds.banner_container_native));
            }
        } catch (Exception e) {
            // Any ad error is dropped here, so the tile listeners below are still wired.
            e.getMessage();
        }
        bankHolidayView=findViewById(ViewIds.bank_holiday);
        ussdBankingView=findViewById(ViewIds.ussd_banking);
        ifscCodeView=findViewById(ViewIds.ifsc_code);
        // The activity is the click listener for all three tiles, and onClick tells them apart by
        // view id.
        bankHolidayView.setOnClickListener(this);
        ussdBankingView.setOnClickListener(this);
        ifscCodeView.setOnClickListener(this);

    }
    @Override
    protected void onPause() {
        // Stop the banner refresh while paused

        try {
            // Once the runnable is removed, the next onResume posts a new one, so refreshes
            // restart adIntervalMs after each resume.
            handler.removeCallbacks(bannerRunnable);

        } catch (Exception e) {

            e.printStackTrace();

        }

        super.onPause();

    }
    @Override
    protected void onResume() {

        try {

            // The refresh is scheduled only if the device is online at resume; if it is offline
            // then, no refresh runs until a later resume.
            if (NetworkUtils.isNetworkAvailable(this) == true) {

                // Refresh rate for the banner ads

                handler.postDelayed(bannerRunnable = new Runnable() {

                    public void run() {

                        // A tick acts only when the active banner network is non-null and equals
                        // the name checked here; otherwise it only reschedules itself.
                        if (AdManager.activeBannerNetwork != null && AdManager.activeBannerNetwork.equals("Awesome")) {
                            // Only the last id changes between refreshes: it comes from a random
                            // slot of awesomeBannerIds, and every other id uses slot 0.
                            int randomno = new Random().nextInt(AdManager.awesomeBannerIds.length);
                            AdManager.getInstance(CALCULATOR_MainActivity.this).showBanner(
                                    (ViewGroup) findViewById(ViewIds.banner_container),
                                    AdManager.admobBannerIds[0],
                                    AdManager.facebookBannerIds[0],
                                    AdManager.applovinBannerIds[0],
                                    AdManager.inmobiBannerIds[0],
                                    AdManager.unityBannerIds[0],
                                    AdManager.ironSourceBannerIds[0],
                                    AdManager.googleNativeId,
                                    AdManager.googleInterstitialId,
                                    AdManager.googleRewardId,
                                    AdManager.admobAppIds[0],
                                    AdManager.facebookAppIds[0],
                                    AdManager.startAppAppIds[0],
                                    AdManager.wortiseAppIds[0],
                                    AdManager.araAppIds[0],
                                    AdManager.ironSourceAppIds[0],
                                    AdManager.awesomeBannerIds[randomno]
                            );
                            // The native ad is refreshed in the same tick as the banner, again
                            // with only its last id drawn at random.
                            int randomn = new Random().nextInt(AdManager.admobNativeIds.length);
                            AdManager.getInstance(CALCULATOR_MainActivity.this).showNative(
                                    "2",
                                    (ViewGroup) findViewById(ViewIds.banner_container_native),
                                    AdManager.admobNativeIds[0],
                                    AdManager.facebookNativeIds[0],
                                    AdManager.googleNativeId,
                                    AdManager.applovinNativeIds[0],
                                    AdManager.inmobiNativeIds[0],
                                    AdManager.unityNativeIds[0],
                                    AdManager.ironSourceNativeIds[0],
                                    AdManager.googleRewardId,
                                    AdManager.wortiseNativeIds[0],
                                    AdManager.awesomeNativeIds[randomn]
                            );
                        }

                        // The runnable reposts itself, so the refresh repeats every adIntervalMs
                        // until onPause removes it.
                        handler.postDelayed(bannerRunnable, adIntervalMs);

                    }

                }, adIntervalMs);

            }

        } catch (Exception e) {

        }

        // super.onResume runs after scheduling, and since errors in the try are ignored, the
        // activity still resumes.
        super.onResume();

    }

}
