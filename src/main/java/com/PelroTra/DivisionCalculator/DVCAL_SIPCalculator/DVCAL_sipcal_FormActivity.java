package com.PelroTra.DivisionCalculator.DVCAL_SIPCalculator;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * What the SIP, SIP planner, STP and my-plans screens share: the back arrow, and reading their
 * fields with a toast for the first one left empty.
 */
public abstract class DVCAL_sipcal_FormActivity extends AppCompatActivity {

    /** A click on the view goes back. */
    protected void backOn(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /** True, after a toast with the message, when the field is empty. */
    protected boolean blank(EditText field, int message) {
        if (text(field).isEmpty()) {
            toast(message);
            return true;
        }
        return false;
    }

    protected void toast(int message) {
        Toast.makeText(this, getString(message), Toast.LENGTH_SHORT).show();
    }

    /** The field's text without surrounding spaces. */
    protected static String text(EditText field) {
        return field.getText().toString().trim();
    }

    /** The number typed in the field. */
    protected static double number(EditText field) {
        return Double.parseDouble(text(field));
    }
}
