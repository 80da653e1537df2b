/*
 * Takes an age in months and a gender, interpolates the median height and weight from the tables
 * below, and on Calculate passes the formatted text and the typed age to the result screen; Back
 * finishes. Nothing is shown on this screen itself.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_child_body_growth;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_CalcActivity;
import com.PelroTra.DivisionCalculator.R;

/**
 * Child growth: the WHO median height and weight for the child's age in months (0 to 60) and
 * gender, read between the table's ages in a straight line. The result screen shows them.
 */
public class DVCAL_bmica_ChildBodyGrowthActivity extends DVCAL_bmica_CalcActivity {

    /**
     * The ages all four tables are indexed by, in ascending order. Every table must keep this
     * length and order.
     */
    static final double[] MONTHS = {0, 3, 6, 9, 12, 18, 24, 36, 48, 60};
    static final double[] BOY_HEIGHT = {49.9, 61.4, 67.6, 72.0, 75.7, 82.3, 87.1, 96.1, 103.3, 110.0};
    static final double[] BOY_WEIGHT = {3.3, 6.4, 7.9, 8.9, 9.6, 10.9, 12.2, 14.3, 16.3, 18.3};
    static final double[] GIRL_HEIGHT = {49.1, 59.8, 65.7, 70.1, 74.0, 80.7, 85.7, 95.1, 102.7, 109.4};
    static final double[] GIRL_WEIGHT = {3.2, 5.8, 7.3, 8.2, 8.9, 10.2, 11.5, 13.9, 16.1, 18.2};

    EditText ageInput;
    Spinner genderSpinner;

    static double atAge(double[] values, double months) {
        // Finds the first table age at or above months. It starts at 1 so that i - 1 is always a
        // valid lower index, and it stops at the last index, so ages past 60 extend along the 48
        // to 60 segment.
        int i = 1;
        while (i < MONTHS.length - 1 && months > MONTHS[i]) {
            i++;
        }
        // Example: 30 months stops at i = 7 (36 months); part = (30 - 24) / 12 = 0.5, so a boy's
        // height is 87.1 + 0.5 × 9.0 = 91.6 cm.
        double part = (months - MONTHS[i - 1]) / (MONTHS[i] - MONTHS[i - 1]);
        return values[i - 1] + part * (values[i] - values[i - 1]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_child_growth);
        ageInput = findViewById(R.id.et_age);
        genderSpinner = findViewById(R.id.sp_gender);
        findViewById(R.id.back_btn_child_growth).setOnClickListener(v -> finish());
        findViewById(R.id.tv_calculate_child_growth).setOnClickListener(v -> {
            String age = ageInput.getText().toString().trim();
            // Empty input and ages above 60, where the tables end, are refused with an error mark.
            if (age.equals("") || Integer.parseInt(age) > 60) {
                ageInput.setError(getString(R.string.bmica_enter_child_age));
                return;
            }
            int months = Integer.parseInt(age);
            boolean boy = male(genderSpinner);
            double height = atAge(boy ? BOY_HEIGHT : GIRL_HEIGHT, months);
            double weight = atAge(boy ? BOY_WEIGHT : GIRL_WEIGHT, months);
            String result = String.format(getString(R.string.bmica_growth_height) + " : %.1f cm\n"
                    + getString(R.string.bmica_growth_weight) + " : %.1f kg", height, weight);
            Intent intent = new Intent(this, DVCAL_bmica_ChildBodyGrowthResultActivity.class);
            // The age goes on as the typed string, not as the parsed number.
            intent.putExtra("age", age);
            intent.putExtra("result", result);
            startActivity(intent);
        });
    }
}
