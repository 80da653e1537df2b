/*
 * A text view subclass whose three constructors mirror the standard view constructors and each
 * call a shared attribute hook that applies nothing, so it behaves as a plain AppCompatTextView.
 */
package com.PelroTra.DivisionCalculator.DVCAL_utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class DVCAL_TextFont extends AppCompatTextView {


    public DVCAL_TextFont(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    public  DVCAL_TextFont(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public  DVCAL_TextFont(@NonNull Context context) {
        super(context);
        // Views built in code have no XML attribute set, so the hook receives null.
        applyAttributes(null);
    }


    // No custom attributes are applied.
    private void applyAttributes(AttributeSet attrs){
    }

}
