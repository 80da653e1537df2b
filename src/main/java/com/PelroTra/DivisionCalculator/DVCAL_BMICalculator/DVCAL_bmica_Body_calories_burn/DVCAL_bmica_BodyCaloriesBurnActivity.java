/*
 * Computes calories burned from weight, minutes and the activity picked in a spinner, and shows a
 * whole number of kcal when Calculate is tapped; Back finishes the screen. The spinner's selected
 * position indexes MET directly.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_Body_calories_burn;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_CalcActivity;
import com.PelroTra.DivisionCalculator.R;

/**
 * Calories burned = MET of the activity x weight in kg x hours. The MET values follow the order of
 * the bmica_activities array.
 */
public class DVCAL_bmica_BodyCaloriesBurnActivity extends DVCAL_bmica_CalcActivity {

    /** Walking, running, cycling, swimming, yoga, dancing. */
    static final double[] MET = {3.5, 9.8, 7.5, 6.0, 2.5, 5.0};

    EditText weightInput, minutesInput;
    Spinner activitySpinner;
    TextView resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_calories_burn);
        weightInput = findViewById(R.id.et_weight);
        minutesInput = findViewById(R.id.et_minute);
        activitySpinner = findViewById(R.id.sp_activity);
        resultView = findViewById(R.id.tv_ans_calories);
        findViewById(R.id.back_btn_calories).setOnClickListener(v -> finish());
        findViewById(R.id.tv_calculate_calories).setOnClickListener(v -> {
            if (blank(weightInput, R.string.Enter_Weight) || blank(minutesInput, R.string.Enter_time)) {
                return;
            }
            // Minutes are divided by 60 to give hours. Example: running (9.8) for 30 minutes at 70
            // kg gives 9.8 × 70 × 30 / 60 = 343 kcal. The spinner must not list more entries than
            // MET holds, or the index runs past the array.
            double kcal = MET[activitySpinner.getSelectedItemPosition()] * number(weightInput) * number(minutesInput) / 60.0;
            resultView.setText(String.format(getString(R.string.bmica_calories_result) + " : %.0f kcal", kcal));
        });
    }
}
