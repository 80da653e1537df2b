/*
 * A calculate click reads the first day of the last period and the cycle length in days. It then
 * shows the ovulation date, the fertile window and the next period in one result view. Each date
 * is derived from the one before it: the next period from the last period, ovulation from the next
 * period, and the window from ovulation.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_female_menstrual_ovulation;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_CalcActivity;
import com.PelroTra.DivisionCalculator.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import dateutils.DateHelper;

/**
 * Ovulation falls 14 days before the next period: next period = first day of the last period +
 * cycle length, ovulation = next period - 14 days, fertile window = ovulation - 5 days to
 * ovulation + 1 day.
 */
public class DVCAL_bmica_FemaleMenstrualOvulationActivity extends DVCAL_bmica_CalcActivity {

    EditText periodDateInput, cycleInput;
    TextView resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_menstrual_ovulation);
        periodDateInput = findViewById(R.id.et_period_date);
        cycleInput = findViewById(R.id.et_cycle_length);
        resultView = findViewById(R.id.tv_ans_ovulation);
        findViewById(R.id.back_btn_ovulation).setOnClickListener(v -> finish());
        findViewById(R.id.tv_calculate_ovulation).setOnClickListener(v -> {
            Date lastPeriod = periodDate(periodDateInput);
            // A null from periodDate means no usable date was read; the click stops before the
            // cycle field is looked at.
            if (lastPeriod == null) {
                return;
            }
            // The cycle is checked by hand rather than with blank. It goes to Integer.parseInt, so
            // it has to be a whole number of days.
            String cycle = cycleInput.getText().toString().trim();
            if (cycle.equals("")) {
                cycleInput.setError(getString(R.string.bmica_enter_cycle));
                return;
            }
            // Locale.US keeps the abbreviated month names in English whatever the device language;
            // the pattern gives a two-digit day, short month and four-digit year.
            SimpleDateFormat out = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            Date nextPeriod = DateHelper.addDays(lastPeriod, Integer.parseInt(cycle));
            // Example with a 28-day cycle: the next period falls on day 28 after the last one,
            // ovulation on day 14, and the fertile window runs from day 9 to day 15.
            Date ovulation = DateHelper.addDays(nextPeriod, -14);
            resultView.setText(getString(R.string.bmica_ovulation_date) + " : " + out.format(ovulation) + "\n"
                    + getString(R.string.bmica_fertile_window) + " : " + out.format(DateHelper.addDays(ovulation, -5))
                    + " - " + out.format(DateHelper.addDays(ovulation, 1)) + "\n"
                    + getString(R.string.bmica_next_period) + " : " + out.format(nextPeriod));
        });
    }
}
