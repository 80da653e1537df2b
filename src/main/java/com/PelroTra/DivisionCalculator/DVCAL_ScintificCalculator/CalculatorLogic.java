package com.PelroTra.DivisionCalculator.DVCAL_ScintificCalculator;

import evaluator.EvaluationException;
import evaluator.ExpressionEvaluator;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.PelroTra.DivisionCalculator.R;

import settings.DVCAL_scince_DisplayModeSettings;

import java.util.Locale;

/**
 * Turns evaluator results into display text and drives the display and history on clear, equals
 * and history navigation.
 */
public class CalculatorLogic {

    /**
     * Loaded once from resources. Shown in place of a result on failure, and stored as lastResult
     * then.
     */
    private final String errorText;


    // evaluation engine
    private ExpressionEvaluator evaluator = new ExpressionEvaluator();


    // 1 = degrees, 0 = radians
    static int angleMode = 1;
    private Context context;
    private CalcHistory history;
    private DVCAL_scince_CalculatorDisplay display;
    /**
     * Used as the field width in formatNumber and as the maximum result length in Float mode. It
     * stays 0 until setPrecision is called.
     */
    private int precision = 0;
    /**
     * While true, needsEvaluation returns false. Only resetState and the plain restore path in
     * restoreResult clear it.
     */
    private boolean hasError = false;
    /**
     * 0 is normal entry. In mode 1, onEquals restores from history instead of evaluating, and
     * clearEntry animates upward.
     */
    private int displayMode = 0;
    private ModeListener listener;
    /**
     * Holds the last text put on the display by evaluation, or "" when there is none. It is
     * compared with the display to choose the "?" history marker and to skip re-evaluation.
     */
    String lastResult = "";
    /**
     * isOperator matches any single character of this set, so the order and repetition of
     * characters do not matter.
     */
    private static final String OPERATORS = "+\u2212\u00d7-\u00f7/*\u00d7\u00f7";
    String angleUnit = "DEG";


    CalculatorLogic(Context context, CalcHistory history, DVCAL_scince_CalculatorDisplay display) {
        this.context = context;
        this.listener = (ModeListener) context;
        this.errorText = context.getResources().getString(R.string.error);
        this.history = history;
        this.display = display;
        display.setLogic(this);
        new HistoryAdapter(this.context, this.history, this);
        this.display.getEditText().setInputType(InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
    }

    /**
     * Only the counts of '(' and ')' are compared. Text with no '(' is accepted at once.
     */
    public static Boolean isBalanced(String expression) {
        if (!expression.contains("(")) {
            return true;
        }

        char[] ch = expression.toCharArray();
        int open = 0, close = 0;
        for (int i = 0; i < ch.length; i++) {
            if (ch[i] == '(') {
                open++;
            } else if (ch[i] == ')') {
                close++;
            }
        }

        if (open == close) {
            return true;
        }

        return false;
    }

    /**
     * Resets the history entry to "" before the display is blanked. resetState then pushes the
     * now-empty display to history.
     */
    private void clearDisplay(boolean setUp) {
        history.update("");
        display.setText("", setUp ? DVCAL_scince_CalculatorDisplay.MoveDirection.UP : DVCAL_scince_CalculatorDisplay.MoveDirection.NONE);
        resetState();
    }

    /**
     * clear the display and reset the state
     */
    public void clearEntry() {
        // Only mode 1 animates the clear upward. Every other mode clears in place.
        clearDisplay((displayMode == 1 ? 1 : 0) > 0);
    }


    private String currentInput() {
        return display.getText().toString();
    }

    public String getDisplayText() {
        return display.getText().toString();
    }

    /**
     * restore the result of the current 'display replacing' operation
     */
    private void restoreResult(boolean setUp) {
        final String histItem = history.getText();
        // "?" is the marker written by pushDisplayToHistory when the display still showed the last
        // result. The following entry is re-evaluated instead of restoring the marker text.
        if ("?".equals(histItem)) {
            // force the eval
            history.moveToNext();
            evaluateAndShow(history.getText(), DVCAL_scince_CalculatorDisplay.MoveDirection.NONE);

        } else {
            // restore result to display
            lastResult = "";
            display.setText(histItem, setUp ? DVCAL_scince_CalculatorDisplay.MoveDirection.UP : DVCAL_scince_CalculatorDisplay.MoveDirection.NONE);
            hasError = false;
        }

    }

    static boolean isOperator(char ch) {
        return OPERATORS.indexOf(ch) != -1;
    }

    static boolean isOperatorText(String text) {
        return text.length() == 1 && isOperator(text.charAt(0));
    }


    /**
     * Push the current display contents to the history list
     */
    public void pushDisplayToHistory() {

        String displayText = currentInput();
        // Empty text and error text skip the marker check and are entered as-is.
        if (!TextUtils.isEmpty(displayText) && !TextUtils.equals(displayText, errorText)) {

            if (displayText.equals(lastResult)) {
                // replace the last result text by an indicator
                history.enter("?");
                return;
            }

        }
        history.enter(currentInput());
    }

    /**
     * Show the given text in the display and switch back to the normal mode
     *
     * @param value the text to show
     */
    public void setDisplayValue(String value) {
        display.getEditText().setInputType(InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
        display.showText(value);
        setMode(0);
    }

    /**
     * Called when the user navigates back through the calculation history
     */
    public void navigateHistoryUp() {
        String text = currentInput();
        // The current text is saved before moving unless it is just the last result, so a shown
        // result is not duplicated in history.
        if (!text.equals(lastResult)) {
            history.enter(text);
        }
        if (history.moveToPrevious()) {
            display.setText(history.getText(), DVCAL_scince_CalculatorDisplay.MoveDirection.UP);
        }
    }

    /**
     * Called when the user navigates forward through the calculation history
     */
    public void navigateHistoryDown() {
        String text = currentInput();
        if (!text.equals(lastResult)) {
            history.enter(text);
        }
        if (history.moveToNext()) {
            display.setText(history.getText(), DVCAL_scince_CalculatorDisplay.MoveDirection.DOWN);
        }
    }

    /**
     * Set the mode
     *
     * @param mode the new mode
     */
    public void setMode(int mode) {
        if (displayMode != mode) {
            displayMode = mode;
            listener.onModeChanged();
        }
    }

    /**
     * Test if the cursor is at the specified edge
     *
     * @param atStart true if we need to be at the start/left
     * @return true if it is at the edge
     */
    public boolean isCursorAtEdge(boolean atStart) {
        EditText entry = display.getEditText();
        //  hide keyboard
        InputMethodManager imm = DVCAL_scince_ScientificActivity.inputMethodManager;
        imm.hideSoftInputFromWindow(entry.getWindowToken(), 0);
        int start = entry.getSelectionStart();
        if (atStart) {
            return start == 0;
        }
        // ">=" treats any selection at or beyond the text length as the end.
        return start >= entry.length();
    }


    // Output formatting

    /**
     * Separate method to handle number label generation
     *
     * @param result         the result to format
     * @param numSigFigs the number of significant figures
     * @return the number String
     */
    private String formatNumber(double result, int numSigFigs) {

        // C-style format string: %a.b g
        // a is total size, b is the number of significant figures

        String sigFigString = "%" + precision + '.' + numSigFigs + "g";

        String format;
        String exponentPart = null;

        // Locale.UK keeps '.' as the decimal separator whatever the device locale is.
        format = String.format(Locale.UK, sigFigString, result);
        if (format.equals("NaN")) {
            hasError = true;
            return errorText;
        }

        // extract the exponent portion
        int eIndex = format.indexOf('e');
        if (eIndex != -1) {
            String mantissa = format.substring(0, eIndex);
            String exponentSub = format.substring(eIndex + 1);
            // Java writes exponents with a sign and at least two digits. "e+10" becomes 10 and
            // "e-05" becomes -5, so the output reads "1e10" or "1e-5".
            int num = Integer.parseInt(exponentSub.startsWith("+") ? exponentSub.substring(1) : exponentSub);
            exponentPart = String.valueOf(num);
            format = mantissa;
        }

        // strip trailing end '0's and '.'
        int zeroIndex = format.indexOf('.');
        if (zeroIndex == -1) {
            zeroIndex = format.indexOf(',');
        }
        if (zeroIndex != -1) {
            while (format.length() > 0 && format.endsWith("0")) {
                format = format.substring(0, format.length() - 1);
            }
            // When only the separator is left after stripping, it is dropped too: "2.000" becomes
            // "2." and then "2".
            if (format.length() == zeroIndex + 1) {
                format = format.substring(0, format.length() - 1);
            }
        }
        // put the exponent back on if it used to exist
        if (exponentPart != null) {
            format += 'e' + exponentPart;
        }
        return format;

    }

    /**
     * Convert the trig functions to our customised version to manage Degree mode, if necessary
     *
     * @param expression The expression
     * @return optionally updated expression
     */
    public String convertTrigFunctions(String expression) {
        // Trig functions using angle mode
        String newExpression = expression;
        // Only degree mode rewrites the calls. Every occurrence of each name is replaced.
        if (angleMode == 1) {
            if (newExpression.contains("sin(")) {
                newExpression = newExpression.replace("sin(", "sind(");
            }
            if (newExpression.contains("cos(")) {
                newExpression = newExpression.replace("cos(", "cosd(");
            }
            if (newExpression.contains("tan(")) {
                newExpression = newExpression.replace("tan(", "tand(");
            }
        }
        return newExpression;
    }

    /**
     * Never evaluate an operator or if its the same result we had previously
     *
     * @param text the current text
     * @return true if we want to evaluate
     */
    public boolean needsEvaluation(String text) {
        // Never evaluate an operator or if its the same result we had previously
        String cur = currentInput();
        // Re-evaluation is allowed when the display changed, when the key is a single operator, or
        // when the cursor is not at the end.
        return !hasError && (!lastResult.equals(cur) || isOperatorText(text) || display.getSelectionStart() != cur.length());
    }

    /**
     * Evaluate the expression and format the result for the current display mode
     *
     * @param expression the string to evaluate
     * @return the formatted result
     * @throws EvaluationException - if the expression cannot be evaluated.
     */
    public String formatResult(String expression) throws EvaluationException {
        String text = expression.trim();
        if (text.equals("")) {
            return "";
        }
        double result = evaluator.evaluate(expression);

        String resultStr = "";
        // Mode is read from the label text. "Float" must match exactly, ignoring case, while FIX
        // and SCI only need to be contained in it, case-sensitive. With no match the result is "".
        if (DVCAL_scince_ScientificActivity.textFse.getText().toString().equalsIgnoreCase("Float")) {
            // Tries sig figs from precision down to 7 and stops at the first result no longer than
            // precision. If precision is 6 or less, the loop never runs and the result is "".
            for (int i = precision; i > 6; i--) {
                resultStr = formatNumber(result, i);
                if (resultStr.length() <= precision) {
                    break;
                }
            }
        } else if (DVCAL_scince_ScientificActivity.textFse.getText().toString().contains("FIX")){
            int scale = DVCAL_scince_DisplayModeSettings.parseDigits(DVCAL_scince_KeyPadController.displayModeText);
            resultStr = DVCAL_scince_KeyPadController.formatFixed(result,scale);
        }

        else if (DVCAL_scince_ScientificActivity.textFse.getText().toString().contains("SCI")){
            int scientificFigure = DVCAL_scince_DisplayModeSettings.parseDigits(DVCAL_scince_KeyPadController.displayModeText);
            resultStr = DVCAL_scince_KeyPadController.formatScientific(result,scientificFigure);
        }

        // Applied after formatting, so exponent signs are also shown as the minus glyph.
        return resultStr.replace('-', '−').replace("Infinity", "∞");
    }

    /**
     * convert the string to a mathematical expression and evaluate the result. Sets the display and lastResult
     * @param expression the expression to calculate
     * @param move_up_type what animation to use
     */
    public void evaluateAndShow(String expression,DVCAL_scince_CalculatorDisplay.MoveDirection move_up_type) {
        // Unbalanced input shows the error without calling the evaluator.
        if(isBalanced(expression)) {
            try {
                // format the result
                String result = convertTrigFunctions(expression);
                result = formatResult(result);
                // When the result equals the typed text, for example "5" giving "5", nothing is
                // updated and lastResult keeps its old value.
                if (!expression.equals(result) && !expression.equalsIgnoreCase("")) {
                    history.update(result);
                    lastResult = result;
                    display.setText(result, move_up_type);
                }


            } catch (EvaluationException e) {
                hasError = true;
                lastResult = errorText;
                display.setText(lastResult, move_up_type);
            }
        }else{
            hasError = true;
            lastResult = errorText;
            display.setText(lastResult, move_up_type);

        }
    }


    // Interface command events

    /**
     * Evaluate the current input, or restore the result when in mode 1
     */
    public void onEquals() {
        boolean isPseudoMode = displayMode == 1;

        if (isPseudoMode) {
            // restore the result
            restoreResult(false);
        } else {
            evaluateAndShow(currentInput(), DVCAL_scince_CalculatorDisplay.MoveDirection.UP);
        }
    }

    /**
     * Show the HYP indicator
     */
    public void setHypIndicator () {
        DVCAL_scince_ScientificActivity.textNumHyp.setText("HYP");
    }

    /**
     * Show the SHIFT indicator
     */
    public void setShiftIndicator () {
        DVCAL_scince_ScientificActivity.textShift.setText("SHIFT");
    }

    /**
     * Shows an entry from the history in the display
     */
    public void restoreFromHistory () {
        setDisplayValue(history.getBase());
    }


    /**
     * Reset the result state and push the display to the history
     */
    public void resetState() {
        // lastResult is cleared before the push, so the current display is entered as text rather
        // than as the "?" marker.
        lastResult = "";
        hasError = false;

        pushDisplayToHistory();
        setMode(0);
    }

    /**
     * Set the precision for formatting.
     *
     * @param pres the precision
     */
    public void setPrecision(int pres) {
        precision = pres;
    }

    /**
     * Change the angle mode between DEG and RAD
     */
    public void toggleAngleMode() {
      // If the label shows DEG, switch to RAD. Any other label switches to DEG. The button shows
      // the mode the next press selects.
      if (angleUnit.equalsIgnoreCase(DVCAL_scince_ScientificActivity.textDrg.getText().toString())){
        DVCAL_scince_ScientificActivity.textDrg.setText("RAD");
        DVCAL_scince_ScientificActivity.degButton.setText("DEG");
          DVCAL_scince_DisplayModeSettings.saveAngleMode(DVCAL_scince_ScientificActivity.appContext, "RAD");
        angleMode = 0;
      } else {
        DVCAL_scince_ScientificActivity.textDrg.setText("DEG");
        DVCAL_scince_ScientificActivity.degButton.setText("RAD");
          DVCAL_scince_DisplayModeSettings.saveAngleMode(DVCAL_scince_ScientificActivity.appContext, "DEG");
        angleMode = 1;
      }
    }


    public interface ModeListener {
        void onModeChanged();
    }

    public void onCleared() {
    }


}
