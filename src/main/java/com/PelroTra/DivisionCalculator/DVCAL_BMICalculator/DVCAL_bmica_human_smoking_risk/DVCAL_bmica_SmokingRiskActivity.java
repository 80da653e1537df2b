/*
 * Cigarettes a day and years smoked are turned into pack-years and a risk band, and both are
 * written to one result view with pack-years to one decimal. The back button finishes the screen.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_human_smoking_risk;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_CalcActivity;
import com.PelroTra.DivisionCalculator.R;

/**
 * Smoking exposure in pack-years = cigarettes a day / 20 x years smoked. Risk: none at 0, low
 * below 10, moderate below 20, high from 20 (the lung-screening threshold).
 */
public class DVCAL_bmica_SmokingRiskActivity extends DVCAL_bmica_CalcActivity {

    EditText cigarettesInput, yearsInput;
    TextView resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_smoking_risk);
        cigarettesInput = findViewById(R.id.et_cigarettes);
        yearsInput = findViewById(R.id.et_years);
        resultView = findViewById(R.id.tv_ans_smoking);
        findViewById(R.id.back_btn_smoking).setOnClickListener(v -> finish());
        findViewById(R.id.tv_calculate_smoking).setOnClickListener(v -> {
            // Each field has its own prompt, and || means only the first blank one is reported for
            // each click.
            if (blank(cigarettesInput, R.string.bmica_enter_cigarettes) || blank(yearsInput, R.string.bmica_enter_years)) {
                return;
            }
            // Example: 15 a day for 20 years is 15 / 20 x 20 = 15 pack-years, which falls in the
            // moderate band.
            double packYears = number(cigarettesInput) / 20.0 * number(yearsInput);
            String risk;
            // An exact zero comes from a zero in either field; any positive product, however
            // small, counts as low.
            if (packYears == 0) {
                risk = getString(R.string.bmica_risk_none);
            } else if (packYears < 10) {
                risk = getString(R.string.bmica_risk_low);
            } else if (packYears < 20) {
                risk = getString(R.string.bmica_risk_moderate);
            } else {
                risk = getString(R.string.bmica_risk_high);
            }
            resultView.setText(String.format(getString(R.string.bmica_pack_years) + " : %.1f\n", packYears)
                    + getString(R.string.bmica_health_risk) + " : " + risk);
        });
    }
}
