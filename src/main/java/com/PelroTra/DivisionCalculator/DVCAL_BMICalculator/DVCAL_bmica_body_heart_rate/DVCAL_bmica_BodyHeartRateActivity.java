/*
 * Takes an age and a resting heart rate, derives a maximum heart rate and reserve-based target
 * rates, and displays the maximum. While creating the screen it loads banner and native ads when
 * online or offline placeholders otherwise. The chart button and the back key show an interstitial
 * first and navigate or finish only once it closes. onResume starts a self-reposting ad refresh
 * every refreshInterval ms, and onPause cancels it. A search click must parse both inputs and run
 * calculateHeartRates before showHeartRateResult, which reads the maxHeartRate that the
 * calculation sets.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_heart_rate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdManager;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

@SuppressLint("ResourceType")
public class DVCAL_bmica_BodyHeartRateActivity extends DVCAL_BaseActivity {

    EditText ageInput;
    EditText heartRateInput;
    TextView resultText;
    TextView searchButton;
    TextView chartButton;

    /**
     * Parsed from the two inputs on each successful search click and read by calculateHeartRates;
     * they keep their previous values when parsing fails.
     */
    int age;
    int restingHeartRate;

    /**
     * Outputs of calculateHeartRates, overwritten on every successful search.
     */
    int heartRateReserve;
    double targetRate70;
    int maxHeartRate;
    double halfMaxHeartRate;
    double averageTargetRate;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity.
     */
    Handler handler = new Handler();
    /**
     * Assigned in onResume when the refresh is scheduled and removed from the handler in onPause.
     */
    Runnable refreshTask;
    /**
     * Delay in milliseconds, both before the first refresh and between later ones (15 seconds).
     */
    int refreshInterval = 15000;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dvcal_bmica_activity_heart_rate);

        // The dialog only informs the user; the rest of the screen is still built while offline.
        if (!AdHelper.isNetworkAvailable(this)) {
            new NoInternetDialog(this).show();
        }

        // Ad loading is wrapped so that any exception is swallowed and the view setup below still
        // runs.
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                Random random = new Random();
                // A random banner unit index is picked; if that entry is empty, index 0 is used
                // instead. For example, with three units, iq = 2 and an empty third entry, the
                // first unit is loaded.
                int iq = random.nextInt(AdManager.bannerAdUnits.length);
                if (AdManager.bannerAdUnits[iq].isEmpty()) {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerAdUnits[0], AdManager.secondBannerUnits[0], AdManager.thirdBannerUnits[0], AdManager.fourthBannerUnits[0], AdManager.fifthBannerUnits[0],
                            AdManager.sixthBannerUnits[0], AdManager.primaryAdConfig, AdManager.bannerAdConfig, AdManager.secondaryAdConfig, AdManager.seventhBannerUnits[0], AdManager.eighthBannerUnits[0],
                            AdManager.ninthBannerUnits[0], AdManager.tenthBannerUnits[0], AdManager.eleventhBannerUnits[0], AdManager.twelfthBannerUnits[0], AdManager.interstitialAdUnits[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerAdUnits[iq], AdManager.secondBannerUnits[0], AdManager.thirdBannerUnits[0], AdManager.fourthBannerUnits[0], AdManager.fifthBannerUnits[0],
                            AdManager.sixthBannerUnits[0], AdManager.primaryAdConfig, AdManager.bannerAdConfig, AdManager.secondaryAdConfig, AdManager.seventhBannerUnits[0], AdManager.eighthBannerUnits[0],
                            AdManager.ninthBannerUnits[0], AdManager.tenthBannerUnits[0], AdManager.eleventhBannerUnits[0], AdManager.twelfthBannerUnits[0], AdManager.interstitialAdUnits[0]);
                }

                // The same random pick-with-fallback is used for the native unit; the log prints
                // the chosen index next to the length of nativeAdSlots.
                int n_iq = random.nextInt(AdManager.nativeAdUnits.length);
                Log.e("#admob_kll", n_iq + "=" + AdManager.nativeAdSlots.length);
                if (AdManager.nativeAdUnits[n_iq].isEmpty()) {
                    AdManager.getInstance(this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt),
                            AdManager.nativeAdUnits[0], AdManager.secondNativeUnits[0], AdManager.primaryAdConfig, AdManager.thirdNativeUnits[0],
                            AdManager.fourthNativeUnits[0], AdManager.fifthNativeUnits[0], AdManager.sixthNativeUnits[0], AdManager.secondaryAdConfig, AdManager.seventhNativeUnits[0],
                            AdManager.nativeAdSlots[0]);
                } else {
                    AdManager.getInstance(this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt),
                            AdManager.nativeAdUnits[n_iq], AdManager.secondNativeUnits[0], AdManager.primaryAdConfig, AdManager.thirdNativeUnits[0],
                            AdManager.fourthNativeUnits[0], AdManager.fifthNativeUnits[0], AdManager.sixthNativeUnits[0], AdManager.secondaryAdConfig, AdManager.seventhNativeUnits[0],
                            AdManager.nativeAdSlots[0]);
                }

            } else {
                // When offline, placeholder views fill both ad containers.
                AdHelper.showOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }

        TextView heartRateLabel = (TextView) findViewById(R.id.tv_heartrate);
        searchButton = (TextView) findViewById(R.id.tv_search_heart_rate);
        ageInput = (EditText) findViewById(R.id.et_age);

        ((ImageView) findViewById(R.id.back_btn_heart_rate)).setOnClickListener(v-> finish());

        heartRateInput = (EditText) findViewById(R.id.et_heart_rate);
        resultText = (TextView) findViewById(R.id.tv_ans_heartrate);
        chartButton = (TextView) findViewById(R.id.tv_heartrate_chart);

        // When online, the chart screen opens only from the interstitial's close callback; when
        // offline, it opens at once.
        chartButton.setOnClickListener(v -> {

            try {
                if (AdHelper.isNetworkAvailable(this)) {
                    AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container),
                            new AdManager.AdCloseListener() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(DVCAL_bmica_BodyHeartRateActivity.this, DVCAL_bmica_BodyHeartRateChartActivity.class));
                                }
                            }, "", AdManager.interstitialConfig);
                } else {
                    startActivity(new Intent(DVCAL_bmica_BodyHeartRateActivity.this, DVCAL_bmica_BodyHeartRateChartActivity.class));
                }
            } catch (Exception e) {
                e.getMessage();
                // The error toast is shown only when the "Showtoast" preferences store "1" under
                // "id"; the default "" suppresses it.
                SharedPreferences prefs = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                String stateDl = prefs.getString("id", "");
                if (stateDl.equals("1")) {
                    Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        searchButton.setOnClickListener(view -> {

            // Blank or whitespace-only fields are rejected here, and non-numeric text is caught by
            // the parse steps below.
            if (ageInput.getText().toString().trim().equals("")) {
                ageInput.setError(getString(R.string.Enter_Age));
            } else if (heartRateInput.getText().toString().trim().equals("")) {
                heartRateInput.setError(getString(R.string.Enter_Heart_Rate));
            } else {
                // The chart button becomes visible before parsing, so it stays visible even if a
                // parse below fails.
                chartButton.setVisibility(View.VISIBLE);
                try {
                    // Text such as "abc" or a number outside the int range throws here; the field
                    // gets an error and the click returns without recalculating.
                    age = Integer.parseInt(ageInput.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ageInput.setError(getString(R.string.Enter_Age));
                    return;
                }
                try {
                    restingHeartRate = Integer.parseInt(heartRateInput.getText().toString().trim());
                } catch (NumberFormatException e) {
                    heartRateInput.setError(getString(R.string.Enter_Heart_Rate));
                    return;
                }
                // The calculation must come first because the result text reads maxHeartRate from
                // it.
                calculateHeartRates();
                showHeartRateResult();
            }
        });
    }

    private void showHeartRateResult() {
        // Only maxHeartRate is displayed, appended to the heart_rate string with a " bpm" suffix.
        resultText.setText(getString(R.string.heart_rate) + maxHeartRate + " bpm");
    }

    // Target rates from 50% to 95% of the heart rate reserve, added to the resting rate, then averaged
    public void calculateHeartRates() {
        // Worked example: age 40 gives 180; with a resting rate of 60 the reserve is 120.
        this.maxHeartRate = 220 - age;
        Log.d("HRmax", "HRmax" + maxHeartRate);

        // If the resting rate exceeds the maximum, the reserve is negative and every target rate
        // falls below the resting rate.
        this.heartRateReserve = maxHeartRate - restingHeartRate;
        Log.d("max_resting_rate", "max_resting_rate" + heartRateReserve);

        // For the example, the 50% rate is 120 × 0.50 + 60 = 120 and the 95% rate is 120 × 0.95 +
        // 60 = 174.
        double target_rate_50 = (heartRateReserve * 0.50) + restingHeartRate;
        double target_rate_55 = (heartRateReserve * 0.55) + restingHeartRate;
        double target_rate_60 = (heartRateReserve * 0.60) + restingHeartRate;
        double target_rate_65 = (heartRateReserve * 0.65) + restingHeartRate;
        this.targetRate70 = (heartRateReserve * 0.70) + restingHeartRate;

        double target_rate_75 = (heartRateReserve * 0.75) + restingHeartRate;
        double target_rate_80 = (heartRateReserve * 0.80) + restingHeartRate;
        double target_rate_85 = (heartRateReserve * 0.85) + restingHeartRate;
        double target_rate_90 = (heartRateReserve * 0.90) + restingHeartRate;
        double target_rate_95 = (heartRateReserve * 0.95) + restingHeartRate;


        // The ten fractions sum to 7.25, so the average equals reserve × 0.725 + resting; for the
        // example this is 87 + 60 = 147.
        this.averageTargetRate = (target_rate_50 + target_rate_55 + target_rate_60 + target_rate_65
                + targetRate70 + target_rate_75 + target_rate_80 + target_rate_85
                + target_rate_90 + target_rate_95) / 10;
        // Recomputed from age and equal to half of maxHeartRate; for age 40 it is 90.
        this.halfMaxHeartRate = (220 - age) * 0.50;
    }

    @Override
    public void onBackPressed() {

        // Back navigation shows an interstitial when online and finishes only once it closes. The
        // superclass handler is not called here, so finishing happens solely through these finish
        // calls.
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        }, "", AdManager.interstitialConfig);
            } else {
                finish();
            }
        } catch (Exception e) {
            // If showing the ad throws, this block does not finish the activity; it may only show
            // the toast.
            e.getMessage();
            SharedPreferences prefs = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String stateDl = prefs.getString("id", "");
            if (stateDl.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }


    @Override
    protected void onPause() {

        try {
            // Cancels the pending refresh so ad reloads do not fire while the screen is paused.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // The refresh is scheduled only if the device is online at resume time, and its first
            // run comes one interval later.
            if (AdHelper.isNetworkAvailable(this)) {
                // Reloads the banner and native ads every refreshInterval ms
                handler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Ads are reloaded only when the shared ad state equals "Awesome";
                        // otherwise this run does nothing but reschedule itself.
                        String id0 = AdManager.adState;
                        if (id0 != null && id0.equals("Awesome")) {

                            // The banner refresh passes a randomly chosen interstitial unit as its
                            // last argument, while every other unit uses index 0.
                            int iq_q = new Random().nextInt(AdManager.interstitialAdUnits.length);
                            AdManager.getInstance(DVCAL_bmica_BodyHeartRateActivity.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container),
                                    AdManager.bannerAdUnits[0], AdManager.secondBannerUnits[0], AdManager.thirdBannerUnits[0], AdManager.fourthBannerUnits[0], AdManager.fifthBannerUnits[0],
                                    AdManager.sixthBannerUnits[0], AdManager.primaryAdConfig, AdManager.bannerAdConfig, AdManager.secondaryAdConfig, AdManager.seventhBannerUnits[0], AdManager.eighthBannerUnits[0],
                                    AdManager.ninthBannerUnits[0], AdManager.tenthBannerUnits[0], AdManager.eleventhBannerUnits[0], AdManager.twelfthBannerUnits[0], AdManager.interstitialAdUnits[iq_q]);

                            // The native reload picks a random entry from nativeAdSlots, unlike
                            // onCreate, which always passes slot 0.
                            int n_iq = new Random().nextInt(AdManager.nativeAdSlots.length);
                            AdManager.getInstance(DVCAL_bmica_BodyHeartRateActivity.this).loadNative("2",
                                    (ViewGroup) findViewById(R.id.banner_container_nt),
                                    AdManager.nativeAdUnits[0], AdManager.secondNativeUnits[0], AdManager.primaryAdConfig, AdManager.thirdNativeUnits[0],
                                    AdManager.fourthNativeUnits[0], AdManager.fifthNativeUnits[0], AdManager.sixthNativeUnits[0], AdManager.secondaryAdConfig, AdManager.seventhNativeUnits[0],
                                    AdManager.nativeAdSlots[n_iq]);
                        }
                        // The runnable reposts itself unconditionally, so it keeps running every
                        // interval until onPause removes it.
                        handler.postDelayed(refreshTask, refreshInterval);
                    }
                }, refreshInterval);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
