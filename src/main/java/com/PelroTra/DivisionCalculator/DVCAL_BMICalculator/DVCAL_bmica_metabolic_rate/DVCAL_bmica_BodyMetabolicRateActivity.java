/*
 * A calculate click checks age, weight and height in that order. It then computes the Mifflin-St
 * Jeor basal rate for the chosen gender and shows it rounded to whole kcal a day.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_metabolic_rate;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_CalcActivity;
import com.PelroTra.DivisionCalculator.R;

/**
 * Basal metabolic rate (Mifflin-St Jeor): 10 x weight in kg + 6.25 x height in cm - 5 x age,
 * plus 5 for men and minus 161 for women, in kcal a day.
 */
public class DVCAL_bmica_BodyMetabolicRateActivity extends DVCAL_bmica_CalcActivity {

    EditText ageInput, weightInput, heightInput;
    Spinner genderSpinner;
    TextView resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_metabolic_rate);
        ageInput = findViewById(R.id.et_age);
        weightInput = findViewById(R.id.et_weight);
        heightInput = findViewById(R.id.et_height);
        genderSpinner = findViewById(R.id.sp_gender);
        resultView = findViewById(R.id.tv_ans_bmr);
        findViewById(R.id.back_btn_bmr).setOnClickListener(v -> finish());
        findViewById(R.id.tv_calculate_bmr).setOnClickListener(v -> {
            // Age is checked by hand because Integer.parseInt parses it, so only whole years work.
            // The else-if means weight and height are only looked at once an age is present.
            String age = ageInput.getText().toString().trim();
            if (age.equals("")) {
                ageInput.setError(getString(R.string.Enter_Age));
            } else if (!blank(weightInput, R.string.Enter_Weight) && !blank(heightInput, R.string.Enter_Height)) {
                // Example: a man of 30, 70 kg and 175 cm gives 700 + 1093.75 - 150 = 1643.75, plus
                // 5 is 1648.75, shown as 1649; a woman gets 1482.75, shown as 1483.
                double bmr = 10 * number(weightInput) + 6.25 * number(heightInput) - 5 * Integer.parseInt(age);
                bmr += male(genderSpinner) ? 5 : -161;
                resultView.setText(String.format(getString(R.string.bmica_bmr_result) + " : %.0f kcal/day", bmr));
            }
        });
    }
}
