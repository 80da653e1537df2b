/*
 * A calculate click reads the last period's first day and shows it again next to the due date 280
 * days (40 weeks) later. When periodDate gives null, nothing is written.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_female_pregnancy_due_date;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_CalcActivity;
import com.PelroTra.DivisionCalculator.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import dateutils.DateHelper;

/** Due date (Naegele's rule): the first day of the last period + 280 days. */
public class DVCAL_bmica_FemalePregnancyDueDateActivity extends DVCAL_bmica_CalcActivity {

    EditText periodDateInput;
    TextView resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_pregnancy_due_date);
        periodDateInput = findViewById(R.id.et_period_date);
        resultView = findViewById(R.id.tv_ans_due_date);
        findViewById(R.id.back_btn_due_date).setOnClickListener(v -> finish());
        findViewById(R.id.tv_calculate_due_date).setOnClickListener(v -> {
            Date lastPeriod = periodDate(periodDateInput);
            if (lastPeriod == null) {
                return;
            }
            // Locale.US fixes the month abbreviations in English regardless of the device
            // language.
            SimpleDateFormat out = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            // Both lines go into the same view, separated by a newline. The due date is computed
            // inline here and not kept in any field.
            resultView.setText(getString(R.string.Date_of_the_first_day_of_your_last_period_is) + " : " + out.format(lastPeriod)
                    + "\n" + getString(R.string.Estimated_Expected_Date_of_Delivery) + " : " + out.format(DateHelper.addDays(lastPeriod, 280)));
        });
    }
}
