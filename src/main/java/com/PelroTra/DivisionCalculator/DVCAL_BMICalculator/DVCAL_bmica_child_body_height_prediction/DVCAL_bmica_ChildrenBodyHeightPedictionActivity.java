/*
 * When calculate is clicked, the two parents' heights are checked and added. That sum becomes a
 * predicted adult height for the gender chosen in the spinner, which is written to the result view
 * with one decimal. The back button only finishes the screen.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_child_body_height_prediction;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_CalcActivity;
import com.PelroTra.DivisionCalculator.R;

/**
 * Adult height from the parents' heights (mid-parental method, in cm): (father + mother + 13) / 2
 * for a boy, (father + mother - 13) / 2 for a girl.
 */
public class DVCAL_bmica_ChildrenBodyHeightPedictionActivity extends DVCAL_bmica_CalcActivity {

    EditText fatherInput, motherInput;
    Spinner genderSpinner;
    TextView resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_height_prediction);
        fatherInput = findViewById(R.id.et_father_height);
        motherInput = findViewById(R.id.et_mother_height);
        genderSpinner = findViewById(R.id.sp_gender);
        resultView = findViewById(R.id.tv_ans_height_prediction);
        findViewById(R.id.back_btn_height_prediction).setOnClickListener(v -> finish());
        findViewById(R.id.tv_calculate_height_prediction).setOnClickListener(v -> {
            // The || stops at the first field blank flags, so while the father's height is missing
            // the mother's field is not checked and nothing is written.
            if (blank(fatherInput, R.string.Enter_Height) || blank(motherInput, R.string.Enter_Height)) {
                return;
            }
            double sum = number(fatherInput) + number(motherInput);
            // Example: father 180 and mother 165 give a sum of 345; a boy gets (345 + 13) / 2 =
            // 179.0, a girl (345 - 13) / 2 = 166.0.
            double height = (male(genderSpinner) ? sum + 13 : sum - 13) / 2.0;
            resultView.setText(String.format(getString(R.string.bmica_height_prediction_result) + " : %.1f cm", height));
        });
    }
}
