package com.PelroTra.DivisionCalculator.DVCAL_ScintificCalculator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * One line of the calculator display. It takes a cursor and edits from the keypad, so it never
 * brings up the soft keyboard.
 */
public class DVCAL_scince_CalculatorEditText extends EditText {

    public DVCAL_scince_CalculatorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShowSoftInputOnFocus(false);
    }
}
