/*
 * When Calculate is tapped, reads height and weight, picks the men's or women's Nadler
 * coefficients from the gender spinner and shows litres to two decimals; Back finishes the screen.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_blood_volume;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_CalcActivity;
import com.PelroTra.DivisionCalculator.R;

/**
 * Total blood volume (Nadler), height h in m and weight w in kg, in litres:
 * men 0.3669 h^3 + 0.03219 w + 0.6041, women 0.3561 h^3 + 0.03308 w + 0.1833.
 */
public class DVCAL_bmica_BodyBloodVolumeActivity extends DVCAL_bmica_CalcActivity {

    EditText heightInput, weightInput;
    Spinner genderSpinner;
    TextView resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_blood_volume);
        heightInput = findViewById(R.id.et_height);
        weightInput = findViewById(R.id.et_weight);
        genderSpinner = findViewById(R.id.sp_gender);
        resultView = findViewById(R.id.tv_ans_blood_volume);
        findViewById(R.id.back_btn_blood_volume).setOnClickListener(v -> finish());
        findViewById(R.id.tv_calculate_blood_volume).setOnClickListener(v -> {
            // Plain blank checks suffice here: zero is accepted because nothing divides by these
            // values.
            if (blank(heightInput, R.string.Enter_Height) || blank(weightInput, R.string.Enter_Weight)) {
                return;
            }
            // Height is typed in cm but cubed in metres.
            double h = number(heightInput) / 100.0;
            double w = number(weightInput);
            double litres;
            // Any spinner entry other than the Male string takes the women's formula.
            if (male(genderSpinner)) {
                // Example: 1.75 m and 70 kg give 0.3669 × 5.359 + 2.253 + 0.6041 ≈ 4.82 L.
                litres = 0.3669 * h * h * h + 0.03219 * w + 0.6041;
            } else {
                litres = 0.3561 * h * h * h + 0.03308 * w + 0.1833;
            }
            resultView.setText(String.format(getString(R.string.bmica_blood_volume_result) + " : %.2f L", litres));
        });
    }
}
