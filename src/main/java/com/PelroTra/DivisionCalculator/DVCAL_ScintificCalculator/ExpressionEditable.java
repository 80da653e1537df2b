package com.PelroTra.DivisionCalculator.DVCAL_ScintificCalculator;

import android.text.Editable;
import android.text.SpannableStringBuilder;

/**
 * Editable that routes every edit through filterInsert, so typed or pasted text is normalised
 * before it reaches the expression.
 */
class ExpressionEditable extends SpannableStringBuilder {
    public static class ExpressionEditableFactory extends Editable.Factory {
        private CalculatorLogic engine;

        public ExpressionEditableFactory(CalculatorLogic engine) {
            super();

            this.engine = engine;
        }

        public Editable newEditable(CharSequence source) {
            return new ExpressionEditable(source, engine);
        }
    }

    private static final char UNICODE_OPERATORS[] = {0x2212, 0xD7, 0xF7};
    private static final char ASCII_OPERATORS[] = {'-', '*', '/'};

    private boolean replacing = false;
    private CalculatorLogic engine;

    private ExpressionEditable(CharSequence source, CalculatorLogic engine) {
        super(source);
        this.engine = engine;
    }

    @Override
    public SpannableStringBuilder replace(int st, int en, CharSequence source, int start, int end) {
        // The super.replace calls inside filterInsert come back through this override. The flag
        // passes them straight through, and finally clears it even if filtering throws.
        if (replacing) {
            return super.replace(st, en, source, start, end);
        } else {
            replacing = true;
            try {
                String text = source.subSequence(start, end).toString();
                return filterInsert(st, en, text);
            } finally {
                replacing = false;
            }
        }
    }

    // Perform all modifications of the input. To indicate that no change should take place
    // we return super.replace(...) with an empty string.
    private SpannableStringBuilder filterInsert(int st, int en, String text) {
        // We perform a number of preprocessing steps on text as input:
        // - If the input does not continue the current expression, reset the
        //   logic and replace the whole text.
        if (!engine.needsEvaluation(text)) {
            // Input that does not continue the expression resets the engine and replaces the whole
            // text.
            engine.resetState();
            st = 0;
            en = length();
        }
        //
        // - Substitute Unicode operators for ASCII -, * and /.
        for (int i = ASCII_OPERATORS.length - 1; i >= 0; --i) {
            // For example, "3*4" becomes "3×4".
            text = text.replace(ASCII_OPERATORS[i], UNICODE_OPERATORS[i]);
        }
        if (text.length() == 1) {
            char insert = text.charAt(0);

            // Don't insert a second decimal point into the same number.
            if (insert == '.') {
                int i;
                // Walks back over the digits of the current number. If a '.' comes before them,
                // the number already has one, so "12.5" followed by '.' is dropped.
                for (i = st - 1; i >= 0 && Character.isDigit(charAt(i)); --i) ;
                if (i >= 0 && charAt(i) == '.') {
                    return super.replace(st, en, "");
                }
            }

            // - Don't insert adjacent minus signs, don't insert adjacent non-minus
            //   operators.  Check for zero operators at beginning, except for minus.
            char prev = 0;
            if (st > 0) prev = charAt(st - 1);
            if (insert == UNICODE_OPERATORS[0] && prev == UNICODE_OPERATORS[0]) {
                return super.replace(st, en, "");
            } // no adjacent minus signs.
            if (CalculatorLogic.isOperator(insert)) {
                // A new operator replaces the one before it, e.g. "5+" then "×" gives "5×". A
                // minus after '+' replaces the '+', but after × or ÷ it is kept, so "5×−" is
                // allowed.
                while (CalculatorLogic.isOperator(prev) &&
                        (insert != UNICODE_OPERATORS[0] || prev == '+')) {
                    --st;   // Replace the preceding operator.
                    if (st > 0) prev = charAt(st - 1);
                    else prev = 0;
                }
            }
            // A leading operator other than minus is dropped.
            if (st == 0 && CalculatorLogic.isOperator(insert)
                    && insert != UNICODE_OPERATORS[0]) {
                return super.replace(st, en, "");
            }
        }
        return super.replace(st, en, text);
    }
}
