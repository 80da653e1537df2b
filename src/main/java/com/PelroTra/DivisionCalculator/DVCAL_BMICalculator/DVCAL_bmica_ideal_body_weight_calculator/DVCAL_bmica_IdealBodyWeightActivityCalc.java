/*
 * A calculate click turns a height in centimetres into the Devine ideal weight for the chosen
 * gender and shows it with one decimal.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_ideal_body_weight_calculator;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_CalcActivity;
import com.PelroTra.DivisionCalculator.R;

/**
 * Ideal body weight (Devine), in kg: 50 for men or 45.5 for women, plus 2.3 for every inch of
 * height over 5 feet.
 */
public class DVCAL_bmica_IdealBodyWeightActivityCalc extends DVCAL_bmica_CalcActivity {

    EditText heightInput;
    Spinner genderSpinner;
    TextView resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_ideal_body_weight);
        heightInput = findViewById(R.id.et_height);
        genderSpinner = findViewById(R.id.sp_gender);
        resultView = findViewById(R.id.tv_ans_ideal_weight);
        findViewById(R.id.back_btn_ideal_weight).setOnClickListener(v -> finish());
        findViewById(R.id.tv_calculate_ideal_weight).setOnClickListener(v -> {
            if (blank(heightInput, R.string.Enter_Height)) {
                return;
            }
            // The input is read as centimetres, at 2.54 cm an inch, with 60 inches being 5 feet.
            // Heights under 152.4 cm make this negative, so the result drops below the base
            // weight.
            double inchesOver5Feet = number(heightInput) / 2.54 - 60.0;
            // Example: a man of 175 cm is 68.90 inches, 8.90 over, so 50 + 2.3 x 8.90 = 70.5 kg.
            double weight = (male(genderSpinner) ? 50.0 : 45.5) + 2.3 * inchesOver5Feet;
            resultView.setText(String.format(getString(R.string.bmica_ideal_weight_result) + " : %.1f kg", weight));
        });
    }
}
