/*
 * Computes body mass index from the entered age, height and weight, then shows the value, a weight
 * category and a recommended range; it also loads ads and refreshes them on a timer. The search
 * label's click handler checks the input fields and parses them into shared numeric fields. It
 * then calls updateBmi, displayBmi and updateWeightStatus in that order, because each later step
 * reads what the earlier one stored in bmi and status. The unit labels open drop-down popups built
 * from two fixed option lists, and the label text at calculation time decides feet-plus-inches
 * versus centimetres and kilograms versus pounds. onResume starts a self-reposting ad refresh task
 * and onPause removes it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_metabolic_index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import analytics.AnalyticsTracker;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.ArrayList;
import java.util.Random;

@SuppressLint({"ResourceType"})
public class DVCAL_bmica_BodyMetabolicIndexActivity extends DVCAL_BaseActivity {
    // Whole years parsed from ageField. It selects which BMI band table updateWeightStatus
    // applies: under 17, 17 through 34, or 35 and over.
    int age;
    // Result of the last calculateBmi call. displayBmi and the band methods read it, so it must be
    // set by updateBmi before either runs.
    double bmi;
    TextView bmiResultView;
    TextView chartView;
    EditText feetField;
    EditText inchesField;
    ArrayAdapter<String> heightAdapter;
    ArrayList<String> heightOptions = new ArrayList<>();
    ListView heightListView;
    private PopupWindow heightPopup;
    String heightUnit;
    TextView heightUnitView;
    // Height converted to centimetres by updateBmi, or by onHeightOptionSelected when a unit is
    // picked; it is the only height calculateBmi receives.
    double heightCm;
    // Inches part of a feet-plus-inches height. It is 0 when the inches field is empty, and it is
    // ignored in centimetre mode.
    double heightInches;
    // Number typed in feetField: feet in feet mode, centimetres otherwise.
    double heightValue;
    // Runs adRefresher on the main thread; onPause removes the pending post so refreshing stops
    // while the screen is hidden.
    Handler handler = new Handler();
    Runnable adRefresher;
    // Milliseconds between ad refreshes, so the task runs every 15 seconds while resumed.
    int refreshDelay = 15000;

    // Bound to R.id.et_weight; its text becomes weightValue, and an empty value is reported with
    // the Enter_Weight message.
    EditText ageInput;
    ArrayAdapter<String> weightAdapter;
    ArrayList<String> weightOptions = new ArrayList<>();
    ListView weightListView;
    private PopupWindow weightPopup;
    TextView weightUnitView;
    String weightUnit;
    // weightValue in kilograms, derived in updateBmi from the chosen unit.
    double weightKg;
    double weightValue;
    EditText ageField;
    TextView searchView;
    // Category text set by the band methods and copied into statusView after updateWeightStatus
    // returns.
    String status;
    TextView statusView;
    TextView recommendedView;

    // Band table for age 35 and over: ok covers 19 up to and including 27, overweight is above 27
    // to 30, obese above 30 to 40, and extremely obese above 40. It tests age itself, so for a
    // younger age it leaves status and the recommended text unchanged.
    private void applyAdultWeightStatus() {
        if (this.age >= 35) {
            if (this.bmi > 27.0d && this.bmi <= 30.0d) {
                this.status = getString(R.string.Overweight);
                this.recommendedView.setText(getString(R.string.Recommended_BMI_Value) + getString(R.string.string_19_26));
            } else if (this.bmi > 30.0d && this.bmi <= 40.0d) {
                this.status = getString(R.string.Obese);
                this.recommendedView.setText(getString(R.string.Recommended_BMI_Value) + getString(R.string.string_19_26));
            } else if (this.bmi > 40.0d) {
                this.status = getString(R.string.Extremely_Obese);
                this.recommendedView.setText(getString(R.string.Recommended_BMI_Value) + getString(R.string.string_19_26));
            } else if (this.bmi < 19.0d) {
                this.status = getString(R.string.Under_Weight);
                this.recommendedView.setText(getString(R.string.Recommended_BMI_Value) + " : 19-26");
            } else {
                this.status = getString(R.string.ok);
                this.recommendedView.setText(getString(R.string.Recommended_BMI_Value) + " : 19-26");
            }
        }
    }

    // Overweight result used by the 17 to 34 age band, where overweight means above 25 up to 30.
    private void applyOverweightRange18To24() {
        this.status = getString(R.string.Overweight);
        this.recommendedView.setText(getString(R.string.Recommended_BMI_Value) + getString(R.string.string_18_24));
    }

    // Obese result used by the 17 to 34 age band, where obese means above 30 up to 40.
    private void applyObeseRange18To24() {
        this.status = getString(R.string.Obese);
        this.recommendedView.setText(getString(R.string.Recommended_BMI_Value) + ": 18-24");
    }

    // Band table for ages under 17: ok covers 15 to 21 inclusive, overweight is above 21 to 26,
    // obese above 26 to 34, extremely obese above 34, and under weight below 15.
    private void applyChildWeightStatus() {
        if (this.bmi > 21.0d && this.bmi <= 26.0d) {
            this.status = getString(R.string.Overweight);
            this.recommendedView.setText(getString(R.string.Recommended_BMI_Value) + getString(R.string.string_15_10));
        } else if (this.bmi > 26.0d && this.bmi <= 34.0d) {
            this.status = getString(R.string.Obese);
            this.recommendedView.setText(getString(R.string.Recommended_BMI_Value) + getString(R.string.string_15_10));
        } else if (this.bmi > 34.0d) {
            this.status = getString(R.string.Extremely_Obese);
            this.recommendedView.setText(getString(R.string.Recommended_BMI_Value) + getString(R.string.string_15_10));
        } else if (this.bmi < 15.0d) {
            this.status = getString(R.string.Under_Weight);
            this.recommendedView.setText(getString(R.string.Recommended_BMI_Value) + " : 15-20");
        } else {
            this.status = getString(R.string.ok);
            this.recommendedView.setText(getString(R.string.Recommended_BMI_Value) + " : 15-20");
        }
    }


    // Builds a new popup on every click and stores it, so dismissHeightPopup closes the one most
    // recently shown.
    private View.OnClickListener createHeightClickListener() {
        return v -> createHeightPopup().showAsDropDown(v, 0, 0);
    }

    private View.OnClickListener createWeightClickListener() {
        return v -> createWeightPopup().showAsDropDown(v, 0, 0);
    }

    // Chooses the table by age; the three age tests together cover every int, so exactly one table
    // runs. In the 17 to 34 band, ok covers 18 to 25 inclusive, and 25.0 exactly is ok because
    // overweight needs more than 25.
    private void updateWeightStatus() {
        if (this.age < 17) {
            applyChildWeightStatus();
        } else if (this.age >= 17 && this.age < 35) {
            if (this.bmi > 25.0d && this.bmi <= 30.0d) {
                applyOverweightRange18To24();
            } else if (this.bmi > 30.0d && this.bmi <= 40.0d) {
                applyObeseRange18To24();
            } else if (this.bmi > 40.0d) {
                this.status = getString(R.string.Extremely_Obese);
                this.recommendedView.setText(getString(R.string.Recommended_BMI_Value) + getString(R.string.string_18_24));
            } else if (this.bmi < 18.0d) {
                this.status = getString(R.string.Under_Weight);
                this.recommendedView.setText(getString(R.string.Recommended_BMI_Value) + getString(R.string.string_18_24));
            } else {
                this.status = getString(R.string.ok);
                this.recommendedView.setText(getString(R.string.Recommended_BMI_Value) + getString(R.string.string_18_24));
            }
        } else {
            applyAdultWeightStatus();
        }
    }

    private void displayBmi() {
        // Rounds to two decimals for display only; the stored bmi keeps full precision, so a BMI
        // of 22.0963 shows as 22.10.
        this.bmiResultView.setText(String.valueOf(getString(R.string.Your_BMI_is) + " : " + String.format("%.02f", Double.valueOf(this.bmi))));
    }


    // BMI = weight in kg / (height in m)^2
    private double calculateBmi(double weightKgValue, double heightCmValue) {
        // Takes centimetres and converts to metres before squaring, so 177.8 cm becomes 1.778 m
        // and 1.778 × 1.778 ≈ 3.1613.
        double heightM = heightCmValue / 100.0d;
        return weightKgValue / (heightM * heightM);
    }

    // Converts the parsed inputs to centimetres and kilograms and stores bmi, using heightUnit and
    // weightUnit, which the search handler copies from the labels just before calling. Example: 5
    // ft 10 in and 154 lbs give (10 + 12 × 5) × 2.54 = 177.8 cm and 154 / 2.20462 ≈ 69.85 kg, so
    // 69.85 / 3.1613 ≈ 22.10. It also re-applies the inches field visibility and hint for the
    // current unit.
    public void updateBmi() {
        Log.d("inserted_weight", "inserted_weight" + this.weightValue);
        Log.d("inserted_height", "inserted_height" + this.heightValue);
        Log.d("height_unit", "height_unit" + this.heightUnit);
        Log.d("weight_unit", "weight_unit" + this.weightUnit);
        // Compares against the feet resource ignoring case; any other label text is treated as
        // centimetres.
        if (this.heightUnit.equalsIgnoreCase(getString(R.string.feet))) {
            this.inchesField.setVisibility(View.VISIBLE);
            this.feetField.setHint("feet");
            this.heightCm = ((this.heightInches) + 12.0d * this.heightValue) * 2.54d;
            Log.e("Testtag", "height in feet = " + this.heightCm);
        } else {
            this.inchesField.setVisibility(View.GONE);
            this.feetField.setHint("Height in CM");
            this.heightCm = this.heightValue;
            Log.e("Testtag", "height in cm = " + this.heightCm);
        }
        // Any weight label that is not the kg resource is treated as pounds.
        if (this.weightUnit.equalsIgnoreCase(getString(R.string.kg))) {
            this.weightKg = this.weightValue;
        } else {
            // Divides by 2.20462 pounds per kilogram, so 220.462 lbs gives 100 kg.
            this.weightKg = this.weightValue / 2.20462d;
        }
        this.bmi = calculateBmi(this.weightKg, this.heightCm);
        Log.d("bmi value", "" + this.bmi);
    }

    // Null check covers a call before any height popup has been created.
    public void dismissHeightPopup() {
        PopupWindow popupWindow = this.heightPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void dismissWeightPopup() {
        PopupWindow popupWindow = this.weightPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    // Switches the form between feet-plus-inches and centimetre entry as soon as a unit is picked,
    // so the search handler's inches check sees the right visibility. The heightCm set here uses
    // the last parsed values and is recomputed by updateBmi on the next search.
    public void onHeightOptionSelected(AdapterView<?> parent, View v, int position, long id) {
        this.heightUnitView.setText(this.heightOptions.get(position));
        if (this.heightUnitView.getText().toString().trim().equalsIgnoreCase(getString(R.string.feet))) {
            this.inchesField.setVisibility(View.VISIBLE);
            this.feetField.setHint("feet");
            this.heightCm = ((this.heightInches) + 12.0d * this.heightValue) * 2.54d;
            Log.e("Testtag", "height in feet = " + this.heightCm);
        } else {
            this.inchesField.setVisibility(View.GONE);
            this.feetField.setHint("Height in CM");
            this.heightCm = this.heightValue;
            Log.e("Testtag", "height in cm = " + this.heightCm);
        }
        dismissHeightPopup();
    }

    public void onWeightOptionSelected(AdapterView<?> parent, View v, int position, long id) {
        Log.d("position", "position->" + position);
        Log.d("arraylist_weigth", "arraylist_weigth->" + this.weightOptions.get(position));
        // position indexes weightOptions (0 is kg, 1 is lbs). The new unit takes effect only at
        // the next search, when the label text is read.
        this.weightUnitView.setText(this.weightOptions.get(position));
        dismissWeightPopup();
    }

    // Wraps a new ListView over the shared heightAdapter; selecting a row both switches the unit
    // mode and dismisses this popup.
    public PopupWindow createHeightPopup() {
        this.heightPopup = new PopupWindow(this);
        this.heightListView = new ListView(this);
        this.heightListView.setDividerHeight(0);
        this.heightListView.setAdapter(this.heightAdapter);
        this.heightListView.setOnItemClickListener((parent, v, position, id) -> {
            onHeightOptionSelected(parent, v, position, id);
        });
        this.heightPopup.setFocusable(true);
        // Width follows the unit label's measured width so the drop-down lines up under it.
        this.heightPopup.setWidth(this.heightUnitView.getMeasuredWidth());
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup is as tall as its rows.
        this.heightPopup.setHeight(-2);
        // PopupWindow.setElevation exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            this.heightPopup.setElevation(5.1f);
        }
        this.heightPopup.setContentView(this.heightListView);
        return this.heightPopup;
    }

    // Same construction as the height popup, over weightAdapter, without the elevation step.
    public PopupWindow createWeightPopup() {
        this.weightPopup = new PopupWindow(this);
        this.weightListView = new ListView(this);
        this.weightListView.setDividerHeight(0);
        this.weightListView.setAdapter(this.weightAdapter);
        this.weightListView.setOnItemClickListener((parent, v, position, id) -> {
            onWeightOptionSelected(parent, v, position, id);
        });
        this.weightPopup.setFocusable(true);
        this.weightPopup.setWidth(this.weightUnitView.getMeasuredWidth());
        this.weightPopup.setHeight(-2);
        this.weightPopup.setContentView(this.weightListView);
        return this.weightPopup;
    }

    @Override
    public void onBackPressed() {

        // With a network, finish runs as the interstitial's completion callback; without one, the
        // screen closes at once.
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), () -> finish(), "", AdManager.defaultPlacement);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // The error toast appears only when the "Showtoast" preferences hold id "1".
            if (getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
            // Falls back to default back handling so the screen can still close after an ad error.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_bmi);
        new AnalyticsTracker(DVCAL_bmica_BodyMetabolicIndexActivity.this);
        // The dialog only informs; setup below continues and offline banners are loaded instead.
        if (!AdHelper.isNetworkAvailable(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                // Picks a random banner id; an empty entry falls back to index 0. An empty array
                // makes nextInt throw, which the catch below absorbs, leaving no ad loaded.
                int rand_banner = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[rand_banner].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerNames[0], AdManager.bannerTypes[0], AdManager.bannerPlacements[0], AdManager.bannerKeys[0], AdManager.bannerTags[0], AdManager.fallbackId, AdManager.fallbackName, AdManager.fallbackKey, AdManager.bannerRequests[0], AdManager.bannerOptions[0], AdManager.bannerFormats[0], AdManager.bannerSizes[0], AdManager.bannerRegions[0], AdManager.bannerLevels[0], AdManager.bannerAdUnits[0]);
                } else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[rand_banner], AdManager.bannerNames[0], AdManager.bannerTypes[0], AdManager.bannerPlacements[0], AdManager.bannerKeys[0], AdManager.bannerTags[0], AdManager.fallbackId, AdManager.fallbackName, AdManager.fallbackKey, AdManager.bannerRequests[0], AdManager.bannerOptions[0], AdManager.bannerFormats[0], AdManager.bannerSizes[0], AdManager.bannerRegions[0], AdManager.bannerLevels[0], AdManager.bannerAdUnits[0]);
                }
                int rand_large_native = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", "" + rand_large_native + "=" + AdManager.nativeAdUnits.length);
                if (AdManager.nativeIds[rand_large_native].isEmpty()) {
                    AdManager.getInstance(this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeNames[0], AdManager.fallbackId, AdManager.nativeTypes[0], AdManager.nativeKeys[0], AdManager.nativeTags[0], AdManager.nativeOptions[0], AdManager.fallbackKey, AdManager.nativeFormats[0], AdManager.nativeAdUnits[0]);
                } else {
                    AdManager.getInstance(this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[rand_large_native], AdManager.nativeNames[0], AdManager.fallbackId, AdManager.nativeTypes[0], AdManager.nativeKeys[0], AdManager.nativeTags[0], AdManager.nativeOptions[0], AdManager.fallbackKey, AdManager.nativeFormats[0], AdManager.nativeAdUnits[0]);
                }
            } else {
                // Without a network, both ad containers get the helper's offline banners.
                AdHelper.loadOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.loadOfflineNativeBanner(this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }


        this.feetField = findViewById(R.id.et_height_feet);
        this.inchesField = findViewById(R.id.et_height_inch);
        ageInput = findViewById(R.id.et_weight);

        this.ageField = findViewById(R.id.et_age);
        findViewById(R.id.back_btn_bmi).setOnClickListener(v -> {
            finish();
        });
        this.heightUnitView = findViewById(R.id.tv_heightunit);
        this.weightUnitView = findViewById(R.id.tv_weightunit);

        this.searchView = findViewById(R.id.tv_search_bmi);
        this.bmiResultView = findViewById(R.id.tv_ans_bmi);
        this.statusView = findViewById(R.id.tv_current_state);
        this.recommendedView = findViewById(R.id.tv_recomended);
        this.chartView = findViewById(R.id.tv_bmichart);
        LinearLayout secondHalf = findViewById(R.id.linearlayout);
        // Default units until the search handler copies the label texts into these fields.
        this.heightUnit = getString(R.string.feet);
        this.weightUnit = getString(R.string.lbs);

        this.heightUnitView.setOnClickListener(createHeightClickListener());
        this.weightUnitView.setOnClickListener(createWeightClickListener());
        // Clearing first keeps exactly two entries if onCreate runs again; list order sets the
        // popup row positions.
        this.heightOptions.clear();
        this.heightOptions.add(getString(R.string.feet));
        this.heightOptions.add(getString(R.string.cm));
        this.weightOptions.clear();
        this.weightOptions.add(getString(R.string.kg));
        this.weightOptions.add(getString(R.string.lbs));
        // Both adapters wrap the option lists directly, and popup rows are read back by position
        // from the same lists.
        this.heightAdapter = new ArrayAdapter<>(this, R.layout.dvcal_bmica_spinner_item, R.id.text1, this.heightOptions);
        this.weightAdapter = new ArrayAdapter<>(this, R.layout.dvcal_bmica_spinner_item, R.id.text1, this.weightOptions);
        // Checks fields top to bottom and flags only the first problem, so one tap shows at most
        // one error.
        this.searchView.setOnClickListener(v -> {
            if (this.ageField.getText().toString().trim().equals("")) {
                this.ageField.setError(getString(R.string.Enter_Age));
            } else if (this.feetField.getText().toString().trim().equals("") || this.feetField.getText().toString().trim().equals(".")) {
                this.feetField.setError("Enter height in feet");
            } else if (this.inchesField.getVisibility() == View.VISIBLE && (this.inchesField.getText().toString().trim().equals("") || this.inchesField.getText().toString().trim().equals("."))) {
                this.inchesField.setError("Enter Height in inches");
            } else if (this.ageInput.getText().toString().trim().equals("") || this.ageInput.getText().toString().trim().equals(".")) {
                this.ageInput.setError(getString(R.string.Enter_Weight));
            } else {
                this.chartView.setVisibility(View.VISIBLE);
                this.heightUnit = this.heightUnitView.getText().toString();
                this.weightUnit = this.weightUnitView.getText().toString();
                // Parsed as float and widened, so values carry float precision, for example 70.1
                // becomes about 70.09999847.
                this.weightValue = (double) Float.parseFloat(this.ageInput.getText().toString());
                this.heightValue = (double) Float.parseFloat(this.feetField.getText().toString());
                // The inches field is hidden in centimetre mode and may be left empty
                String inchesText = this.inchesField.getText().toString().trim();
                // Empty text maps to 0, so 6 ft with no inches gives 72 × 2.54 = 182.88 cm.
                this.heightInches = inchesText.isEmpty() ? 0.0d : (double) Float.parseFloat(inchesText);
                this.age = Integer.parseInt(this.ageField.getText().toString());
                getString(R.string.inserted_weight);
                getString(R.string.inserted_weight);
                Math.random();
                // Order matters: displayBmi and updateWeightStatus read the bmi that updateBmi
                // stores, and statusView shows the status set just before it.
                updateBmi();
                displayBmi();
                updateWeightStatus();
                this.statusView.setText(this.status);
            }
        });
        // Opens the chart screen, after an interstitial when online, or directly when offline.
        this.chartView.setOnClickListener(v -> {
            try {
                if (AdHelper.isNetworkAvailable(this)) {
                    AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), () -> startActivity(new Intent(DVCAL_bmica_BodyMetabolicIndexActivity.this, DVCAL_bmica_BodyMetabolicIndexChartActivity.class)), "", AdManager.defaultPlacement);
                } else {
                    startActivity(new Intent(DVCAL_bmica_BodyMetabolicIndexActivity.this, DVCAL_bmica_BodyMetabolicIndexChartActivity.class));
                }
            } catch (Exception e) {
                e.getMessage();
                if (getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "").equals("1")) {
                    Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Stops the pending refresh so no ad reload fires while paused.
            handler.removeCallbacks(adRefresher);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                // Reloads the ads periodically while the screen is in the foreground
                adRefresher = () -> {
                    // Ads reload only when AdManager.ratingStatus equals "Awesome"; the null check
                    // comes first so equals is not called on null.
                    if (AdManager.ratingStatus != null && AdManager.ratingStatus.equals("Awesome")) {
                        int rand_banner = new Random().nextInt(AdManager.bannerAdUnits.length);
                        AdManager.getInstance(this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerNames[0], AdManager.bannerTypes[0], AdManager.bannerPlacements[0], AdManager.bannerKeys[0], AdManager.bannerTags[0], AdManager.fallbackId, AdManager.fallbackName, AdManager.fallbackKey, AdManager.bannerRequests[0], AdManager.bannerOptions[0], AdManager.bannerFormats[0], AdManager.bannerSizes[0], AdManager.bannerRegions[0], AdManager.bannerLevels[0], AdManager.bannerAdUnits[rand_banner]);
                        int rand_large_native = new Random().nextInt(AdManager.nativeAdUnits.length);
                        AdManager.getInstance(this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeNames[0], AdManager.fallbackId, AdManager.nativeTypes[0], AdManager.nativeKeys[0], AdManager.nativeTags[0], AdManager.nativeOptions[0], AdManager.fallbackKey, AdManager.nativeFormats[0], AdManager.nativeAdUnits[rand_large_native]);
                    }
                    // Reposts itself, so refreshing repeats every refreshDelay milliseconds until
                    // onPause removes it.
                    handler.postDelayed(adRefresher, refreshDelay);
                };
                // The first run is delayed too, so no refresh happens in the first 15 seconds
                // after resuming.
                handler.postDelayed(adRefresher, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
