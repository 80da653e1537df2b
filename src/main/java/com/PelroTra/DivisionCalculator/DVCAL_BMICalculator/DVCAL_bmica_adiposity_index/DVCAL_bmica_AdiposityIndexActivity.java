/*
 * When Calculate is tapped, reads hip circumference and height and shows the adiposity index as a
 * percentage to two decimals; Back finishes the screen.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_adiposity_index;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_CalcActivity;
import com.PelroTra.DivisionCalculator.R;

/**
 * Body adiposity index (Bergman): BAI = hip circumference in cm / (height in m)^1.5 - 18, read as
 * a body fat percentage.
 */
public class DVCAL_bmica_AdiposityIndexActivity extends DVCAL_bmica_CalcActivity {

    EditText hipInput, heightInput;
    TextView resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_adiposity_index);
        hipInput = findViewById(R.id.et_hip);
        heightInput = findViewById(R.id.et_height);
        resultView = findViewById(R.id.tv_ans_adiposity);
        findViewById(R.id.back_btn_adiposity).setOnClickListener(v -> finish());
        findViewById(R.id.tv_calculate_adiposity).setOnClickListener(v -> {
            // Height goes through blankOrZero because it ends up as the divisor. A zero hip passes
            // and simply yields a negative index.
            if (blank(hipInput, R.string.bmica_enter_hip) || blankOrZero(heightInput, R.string.Enter_Height)) {
                return;
            }
            double heightM = number(heightInput) / 100.0;
            // Example: hip 100 cm and height 170 cm give 1.7^1.5 ≈ 2.217, then 100 / 2.217 ≈
            // 45.12, minus 18 ≈ 27.12 %.
            double bai = number(hipInput) / Math.pow(heightM, 1.5) - 18.0;
            resultView.setText(String.format(getString(R.string.bmica_adiposity_result) + " : %.2f %%", bai));
        });
    }
}
