/*
 * A text view that replaces its typeface with the MYRIADPRO-SEMIBOLD.OTF font loaded from the
 * app's assets whenever it is built with XML attributes. The two attribute-taking constructors
 * pass their attributes to applyCustomFont. The context-only constructor passes null, so a view
 * created purely in code keeps the default typeface.
 */
package com.PelroTra.DivisionCalculator.DVCAL_FinancialCalculator.DVCAL_financial_utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.PelroTra.DivisionCalculator.R;

public class DVCAL_financial_TextFont extends AppCompatTextView {

    public DVCAL_financial_TextFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(attrs);
    }

    public DVCAL_financial_TextFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(attrs);
    }

    public DVCAL_financial_TextFont(Context context) {
        super(context);
        applyCustomFont(null);
    }

    /**
     * The font is applied only when attrs is non-null. A missing asset file makes
     * Typeface.createFromAsset fail while the view is being constructed.
     */
    private void applyCustomFont(AttributeSet attrs) {
        if (attrs != null) {
            // The styled attributes are obtained but not read; the font is always the same asset
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MyTextView);
            String fontName = "MYRIADPRO-SEMIBOLD.OTF";
            Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), fontName);
            setTypeface(customFont);
            // Recycling returns the TypedArray to the framework's pool; it must not be touched
            // after this call.
            typedArray.recycle();
        }
    }

}
