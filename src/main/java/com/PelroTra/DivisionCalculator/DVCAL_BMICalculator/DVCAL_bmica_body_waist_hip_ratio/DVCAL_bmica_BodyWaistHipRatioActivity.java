/*
 * When Calculate is tapped, divides waist by hip, maps the ratio to a low, moderate or high risk
 * label with gender-specific cut-offs, and shows the ratio and the label on two lines; Back
 * finishes the screen.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_waist_hip_ratio;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_CalcActivity;
import com.PelroTra.DivisionCalculator.R;

/**
 * Waist-to-hip ratio = waist / hip, both in the same unit. Health risk: men low up to 0.95,
 * moderate up to 1.0, high above; women low up to 0.80, moderate up to 0.85, high above.
 */
public class DVCAL_bmica_BodyWaistHipRatioActivity extends DVCAL_bmica_CalcActivity {

    EditText waistInput, hipInput;
    Spinner genderSpinner;
    TextView resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_waist_hip_ratio);
        waistInput = findViewById(R.id.et_waist);
        hipInput = findViewById(R.id.et_hip);
        genderSpinner = findViewById(R.id.sp_gender);
        resultView = findViewById(R.id.tv_ans_whr);
        findViewById(R.id.back_btn_waist_hip).setOnClickListener(v -> finish());
        findViewById(R.id.tv_calculate_whr).setOnClickListener(v -> {
            // Only hip goes through blankOrZero, since it is the divisor.
            if (blank(waistInput, R.string.bmica_enter_waist) || blankOrZero(hipInput, R.string.bmica_enter_hip)) {
                return;
            }
            double ratio = number(waistInput) / number(hipInput);
            // Any entry that is not the Male string takes the women's thresholds.
            boolean man = male(genderSpinner);
            // The boundaries are inclusive: a man at exactly 0.95 is low, and a woman at exactly
            // 0.85 is moderate.
            double low = man ? 0.95 : 0.80;
            double moderate = man ? 1.0 : 0.85;
            // Example: waist 80 and hip 100 give 0.80, which is low for either gender; at 0.82 a
            // woman is moderate and a man is low.
            String risk = ratio <= low ? getString(R.string.bmica_risk_low)
                    : ratio <= moderate ? getString(R.string.bmica_risk_moderate) : getString(R.string.bmica_risk_high);
            resultView.setText(String.format(getString(R.string.bmica_whr_result) + " : %.2f\n", ratio)
                    + getString(R.string.bmica_health_risk) + " : " + risk);
        });
    }
}
