package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator;

import android.widget.EditText;
import android.widget.Spinner;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * What the small body calculators written for this app share: checking and reading their number
 * fields, the gender spinner and the date of the last period.
 */
public abstract class DVCAL_bmica_CalcActivity extends DVCAL_BaseActivity {

    /** True, after marking the field with the message, when it holds no number (empty or a lone point). */
    protected boolean blank(EditText field, int message) {
        String text = field.getText().toString().trim();
        if (text.equals("") || text.equals(".")) {
            field.setError(getString(message));
            return true;
        }
        return false;
    }

    /** As blank, but a zero is refused too (for a value the result divides by). */
    protected boolean blankOrZero(EditText field, int message) {
        if (blank(field, message)) {
            return true;
        }
        if (number(field) == 0) {
            field.setError(getString(message));
            return true;
        }
        return false;
    }

    /** The number typed in the field. */
    protected double number(EditText field) {
        return Double.parseDouble(field.getText().toString().trim());
    }

    /** Whether the gender spinner shows Male. */
    protected boolean male(Spinner genderSpinner) {
        return genderSpinner.getSelectedItem().toString().equals(getString(R.string.Male));
    }

    /** The dd-MM-yyyy date typed in the field, or null after marking the field when it is no such date. */
    protected Date periodDate(EditText field) {
        SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        input.setLenient(false);
        try {
            return input.parse(field.getText().toString().trim());
        } catch (ParseException e) {
            field.setError(getString(R.string.bmica_enter_date));
            return null;
        }
    }
}
