/*
 * Classifies a systolic and a diastolic blood pressure reading into named bands and shows the
 * result, with ads around the form. The calculate button validates both inputs, parses them into
 * the systolic and diastolic fields, runs the two classifiers, which write the category fields,
 * and then showResults reads those fields, so that order must hold. A chart button, revealed after
 * a successful calculation, opens bmica_BodyBloodPressureChartActivity, behind an interstitial
 * when online. onResume starts a repeating ad refresh on the handler and onPause cancels it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_blood_pressure;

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

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

@SuppressLint("ResourceType")
public class bmica_BodyBloodPressureActivity extends DVCAL_BaseActivity {

    EditText systolicInput, diastolicInput;
    TextView systolicResultView, diastolicResultView, chartButton;

    /**
     * Band labels from string resources; set only by the classifiers and read only by showResults.
     */
    String systolicCategory, diastolicCategory;

    /**
     * Raw readings parsed by the calculate button; they hold the last valid input between taps.
     */
    float systolic, diastolic;
    Handler handler = new Handler();
    Runnable refreshRunnable;
    int refreshDelay = 15000; // 15 seconds

    TextView calculateButton;

    /**
     * Both fields must be set before showResults, which reads the two categories together.
     */
    private void classifyReadings() {
        classifySystolic();
        classifyDiastolic();
    }

    /**
     * Bands: below 80, 80–89, 90–99, 100–110, above 110. Values such as 89.5 or 99.5 fall into
     * the next higher band. For example, 85 gives Prehypertension.
     */
    private void classifyDiastolic() {
        // A NaN reading, which Float.parseFloat accepts, matches no branch, so diastolicCategory
        // keeps its previous value, null before the first calculation.
        if (diastolic < 80) {
            diastolicCategory = getString(R.string.Normal_Blood_Pressure);

        } else if (diastolic >= 80 && diastolic < 90) {
            // High Blood Pressure (Prehypertension).
            diastolicCategory = getString(R.string.Prehypertension);
        } else if (diastolic >= 90 && diastolic < 100) {
            diastolicCategory = getString(R.string.High_Blood_Pressure_Stage_1);

        } else if (diastolic >= 100 && diastolic <= 110) {
            diastolicCategory = getString(R.string.High_Blood_Pressure_Stage_2);
        } else if (diastolic > 110) {
            diastolicCategory = getString(R.string.Hypertensive_Crisis_Emergency_care_needed);

        }
    }

    /**
     * Bands: below 120, 120–139, 140–159, 160–180, above 180. A fractional value between bands,
     * such as 139.5 or 159.5, falls into the next higher band. Zero and negative values land in
     * Normal.
     */
    private void classifySystolic() {

        // As with the diastolic check, a NaN reading leaves systolicCategory unchanged; for
        // example 150 gives Stage 1 and 180 still gives Stage 2 because the upper bound is
        // inclusive.
        if (systolic < 120) {
            systolicCategory = getString(R.string.Normal_Blood_Pressure);

        } else if (systolic >= 120 && systolic < 140) {
            // High Blood Pressure (Prehypertension).
            systolicCategory = getString(R.string.Prehypertension);
        } else if (systolic >= 140 && systolic < 160) {
            // High Blood Pressure (Hypertension)
            systolicCategory = getString(R.string.High_Blood_Pressure_Stage_1);

        } else if (systolic >= 160 && systolic <= 180) {
            // Hypertension stage 2
            systolicCategory = getString(R.string.High_Blood_Pressure_Stage_2);
        } else if (systolic > 180) {
            systolicCategory = getString(R.string.Hypertensive_Crisis_Emergency_care_needed);
        }
    }

    private void showResults() {
        // Each view shows its label, a line break, then the category, so a category that was never
        // set appears as "null".
        systolicResultView.setText(getString(R.string.upper_result) + "\n" + systolicCategory);
        diastolicResultView.setText(getString(R.string.lower_result) + "\n" + diastolicCategory);
    }

    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(bmica_BodyBloodPressureActivity.this)) {
                AdManager.getInstance(bmica_BodyBloodPressureActivity.this).showInterstitial(bmica_BodyBloodPressureActivity.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialAdId);

            } else {
                super.onBackPressed();
                finish();
            }
        } catch (Exception e) {
            // Ad errors are swallowed; a toast with the message appears only if the "Showtoast"
            // preferences hold "1" under "id", and the activity then stays open.
            e.getMessage();
            SharedPreferences prf = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String showtoast = prf.getString("id", "");
            if (showtoast.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_blood_pressure);
        // The dialog only informs the user; ad and view setup still run below.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(bmica_BodyBloodPressureActivity.this).show();
        }
        try {
            if (AdHelper.isOnline(this)) {
                {
                    // Banner Adss..
                    final Random bannerNumber = new Random();
                    // A random banner unit is chosen; an empty id falls back to unit 0, and every
                    // other argument always uses index 0.
                    final int bannerNo = bannerNumber.nextInt(AdManager.bannerAdUnitIds.length);
                    if (AdManager.bannerAdUnitIds[bannerNo].isEmpty()) {
                        AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerAdUnitIds[0], AdManager.bannerAdSlotIds[0], AdManager.bannerAdFormats[0], AdManager.bannerAdPlacements[0], AdManager.bannerAdTags[0], AdManager.bannerAdExtras[0], AdManager.adSettings, AdManager.adOptions, AdManager.adFlags,
                                AdManager.bannerStyles[0], AdManager.bannerColors[0], AdManager.bannerSizes[0], AdManager.bannerTimeouts[0], AdManager.bannerLabels[0], AdManager.bannerFallbacks[0], AdManager.bannerRotationIds[0]);
                    } else {
                        AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerAdUnitIds[bannerNo], AdManager.bannerAdSlotIds[0], AdManager.bannerAdFormats[0], AdManager.bannerAdPlacements[0], AdManager.bannerAdTags[0], AdManager.bannerAdExtras[0], AdManager.adSettings, AdManager.adOptions, AdManager.adFlags,
                                AdManager.bannerStyles[0], AdManager.bannerColors[0], AdManager.bannerSizes[0], AdManager.bannerTimeouts[0], AdManager.bannerLabels[0], AdManager.bannerFallbacks[0], AdManager.bannerRotationIds[0]);
                    }
                    // Native Adss...
                    final Random nativeNumber = new Random();
                    // The native ad uses the same random pick with fallback to index 0 over
                    // nativeAdUnitIds.
                    final int nativeNoo = nativeNumber.nextInt(AdManager.nativeAdUnitIds.length);
                    Log.e("#admob_kll", (nativeNoo) + "=" + AdManager.nativeAdRotationIds.length);
                    if (AdManager.nativeAdUnitIds[nativeNoo].isEmpty()) {
                        AdManager.getInstance(this).loadNativeAd("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeAdUnitIds[0], AdManager.nativeAdSlotIds[0], AdManager.adSettings, AdManager.nativeAdFormats[0], AdManager.nativeAdPlacements[0], AdManager.nativeAdTags[0], AdManager.nativeAdExtras[0], AdManager.adFlags, AdManager.nativeAdOptions[0], AdManager.nativeAdRotationIds[0]);
                    } else {
                        AdManager.getInstance(this).loadNativeAd("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeAdUnitIds[nativeNoo], AdManager.nativeAdSlotIds[0], AdManager.adSettings, AdManager.nativeAdFormats[0], AdManager.nativeAdPlacements[0], AdManager.nativeAdTags[0], AdManager.nativeAdExtras[0], AdManager.adFlags, AdManager.nativeAdOptions[0], AdManager.nativeAdRotationIds[0]);
                    }
                }
            } else {
                // Offline, AdHelper fills the same containers with its own banner and native
                // views.
                AdHelper.showBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showNativeBanner(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Exceptions from ad setup, such as nextInt on an empty array, are dropped so the form
            // below is still wired.
            e.getMessage();
        }
        systolicInput = findViewById(R.id.et_systolic_pressure);
        diastolicInput = findViewById(R.id.et_diastolic_pressure);
        systolicResultView = findViewById(R.id.tv_systolic_ans);
        diastolicResultView = findViewById(R.id.tv_diastolic_ans);
        chartButton = findViewById(R.id.tv_bloodpressure_chart);
        ImageView backBtn = findViewById(R.id.btn_back_bp);
        backBtn.setOnClickListener(view -> finish());

        calculateButton = findViewById(R.id.tv_calculate_bloodpressure);

        // When online, the chart opens from the interstitial's close callback, so it starts only
        // after the ad is dismissed.
        chartButton.setOnClickListener(view -> {
            try {
                if (AdHelper.isOnline(this)) {
                    AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(bmica_BodyBloodPressureActivity.this, bmica_BodyBloodPressureChartActivity.class));
                        }
                    }, "", AdManager.interstitialAdId);
                } else {
                    startActivity(new Intent(bmica_BodyBloodPressureActivity.this, bmica_BodyBloodPressureChartActivity.class));
                }
            } catch (Exception e) {
                e.getMessage();
                // On failure the chart does not open; the message is toasted only when the
                // "Showtoast" id is "1".
                SharedPreferences prf = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                String showtoast = prf.getString("id", "");
                if (showtoast.equals("1")) {
                    Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        calculateButton.setOnClickListener(view -> {
            // Only empty text and a lone "." are rejected; the systolic field is checked first, so
            // at most one error is shown per tap.
            if (systolicInput.getText().toString().trim().equals("") || systolicInput.getText().toString().trim().equals(".")) {
                systolicInput.setError("Enter Valid Values");
            } else if (diastolicInput.getText().toString().trim().equals("") || diastolicInput.getText().toString().trim().equals(".")) {
                diastolicInput.setError("Enter Valid Values");
            } else {
                // The chart button becomes visible only after both inputs pass the checks.
                chartButton.setVisibility(View.VISIBLE);
                // Input that passed the checks goes straight to Float.parseFloat, so "120" becomes
                // 120.0f and "85.5" becomes 85.5f.
                systolic = Float.parseFloat(systolicInput.getText().toString().trim());
                diastolic = Float.parseFloat(diastolicInput.getText().toString().trim());
                Math.random();
                // Classification must run before showResults because showResults only reads the
                // category fields.
                classifyReadings();
                showResults();
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Cancels the pending ad refresh so nothing reloads while the screen is paused.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // The refresh loop starts only if online at resume; each resume builds a fresh
            // runnable that onPause later removes.
            if (AdHelper.isOnline(bmica_BodyBloodPressureActivity.this)) {
                refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        String adState = AdManager.adState;
                        // Reloads happen only while AdManager.adState equals "Awesome"; otherwise
                        // the run only reschedules.
                        if (adState != null && adState.equals("Awesome")) {
                            final Random bannerNumber = new Random();
                            // Only the rotation id is random; the banner unit id and other
                            // arguments stay at index 0.
                            final int bannerNo = bannerNumber.nextInt(AdManager.bannerRotationIds.length);
                            AdManager.getInstance(bmica_BodyBloodPressureActivity.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerAdUnitIds[0], AdManager.bannerAdSlotIds[0], AdManager.bannerAdFormats[0], AdManager.bannerAdPlacements[0], AdManager.bannerAdTags[0], AdManager.bannerAdExtras[0],
                                    AdManager.adSettings, AdManager.adOptions, AdManager.adFlags, AdManager.bannerStyles[0], AdManager.bannerColors[0], AdManager.bannerSizes[0], AdManager.bannerTimeouts[0], AdManager.bannerLabels[0], AdManager.bannerFallbacks[0], AdManager.bannerRotationIds[bannerNo]);

                            final Random nativeNumber = new Random();
                            final int nativeNoo = nativeNumber.nextInt(AdManager.nativeAdRotationIds.length);
                            AdManager.getInstance(bmica_BodyBloodPressureActivity.this).loadNativeAd("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeAdUnitIds[0], AdManager.nativeAdSlotIds[0], AdManager.adSettings, AdManager.nativeAdFormats[0], AdManager.nativeAdPlacements[0], AdManager.nativeAdTags[0], AdManager.nativeAdExtras[0], AdManager.adFlags, AdManager.nativeAdOptions[0], AdManager.nativeAdRotationIds[nativeNoo]);
                        }
                        // Re-posting keeps the refresh running every 15000 ms until onPause,
                        // whatever the ad state.
                        handler.postDelayed(refreshRunnable, refreshDelay);
                    }
                };
                // The first refresh runs one full delay after resume.
                handler.postDelayed(refreshRunnable, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
