/*
 * When Calculate is tapped, checks that height and weight are filled and shows the body surface
 * area to two decimals; Back finishes the screen. Checking and parsing come from the shared base
 * activity.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_B_body_surface;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_CalcActivity;
import com.PelroTra.DivisionCalculator.R;

/** Body surface area (Mosteller): BSA in m^2 = sqrt(height in cm x weight in kg / 3600). */
public class DVCAL_bmica_BBobySurfaceAreaActivity extends DVCAL_bmica_CalcActivity {

    EditText heightInput, weightInput;
    TextView resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_body_surface_area);
        heightInput = findViewById(R.id.et_height);
        weightInput = findViewById(R.id.et_weight);
        resultView = findViewById(R.id.tv_ans_bsa);
        findViewById(R.id.back_btn_bsa).setOnClickListener(v -> finish());
        findViewById(R.id.tv_calculate_bsa).setOnClickListener(v -> {
            // The || stops at the first empty field, so only that field gets an error mark.
            if (blank(heightInput, R.string.Enter_Height) || blank(weightInput, R.string.Enter_Weight)) {
                return;
            }
            // Example: 170 cm and 70 kg give sqrt(11900 / 3600) = sqrt(3.306) ≈ 1.82 m².
            double bsa = Math.sqrt(number(heightInput) * number(weightInput) / 3600.0);
            resultView.setText(String.format(getString(R.string.bmica_bsa_result) + " : %.2f m²", bsa));
        });
    }
}
