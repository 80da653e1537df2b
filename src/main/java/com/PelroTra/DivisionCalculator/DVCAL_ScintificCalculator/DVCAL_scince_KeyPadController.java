package com.PelroTra.DivisionCalculator.DVCAL_ScintificCalculator;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.PelroTra.DivisionCalculator.R;

import evaluator.EvaluationException;
import evaluator.ExpressionEvaluator;
import settings.DVCAL_scince_DisplayModeSettings;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * The keypad: each key either types its text into the display (digits, operators, π, e, %, ( ),
 * and the function keys, whose text depends on SHIFT and HYP) or runs a command (=, AC, DEG/RAD,
 * FSE, history ▲ ▼, memory MC MR M+ M−). Also the FIX and SCI result formatters.
 */
public class DVCAL_scince_KeyPadController implements View.OnClickListener, View.OnLongClickListener,
        View.OnKeyListener {

    /** The result format label: "Float", "FIX n" or "SCI n". */
    static String displayModeText = "Float";
    private static final String[] DISPLAY_MODES = {"Float", "FIX", "SCI"};
    private static double memory;

    private CalculatorLogic logic;
    private boolean shift;
    private boolean hyp;

    public void setLogic(CalculatorLogic logic) {
        this.logic = logic;
        Context context = DVCAL_scince_ScientificActivity.appContext;
        displayModeText = DVCAL_scince_DisplayModeSettings.getFseMode(context);
        CalculatorLogic.angleMode = "RAD".equals(DVCAL_scince_DisplayModeSettings.getAngleMode(context)) ? 0 : 1;
        shift = false;
        hyp = false;
    }

    public static void clearMemory() {
        memory = 0;
    }

    static String formatFixed(double value, int digits) {
        return String.format(Locale.UK, "%." + digits + "f", value);
    }

    /** "1234.5" with 3 digits gives "1.235e3": mantissa, then the power of ten as the display writes it. */
    static String formatScientific(double value, int digits) {
        if (Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        String s = String.format(Locale.UK, "%." + digits + "e", value);
        int e = s.indexOf('e');
        return s.substring(0, e) + "e" + Integer.parseInt(s.substring(e + 1).replace("+", ""));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ButtonEqual:
                logic.onEquals();
                return;
            case R.id.buttonClear:
                logic.clearEntry();
                return;
            case R.id.buttonDeg:
                logic.toggleAngleMode();
                return;
            case R.id.buttonShift:
                setShift(!shift);
                return;
            case R.id.buttonHyp:
                setHyp(!hyp);
                return;
            case R.id.buttonFse:
                nextDisplayMode();
                return;
            case R.id.buttonHistUp:
                logic.navigateHistoryUp();
                return;
            case R.id.buttonHistDown:
                logic.navigateHistoryDown();
                return;
            case R.id.buttonMC:
                clearMemory();
                return;
            case R.id.buttonMR:
                type(view, BigDecimal.valueOf(memory).stripTrailingZeros().toPlainString());
                return;
            case R.id.buttonMPlus:
                addToMemory(1);
                return;
            case R.id.buttonMMinus:
                addToMemory(-1);
                return;
            default:
                type(view, keyText((Button) view));
                setShift(false);
                setHyp(false);
        }
    }

    /** A long press on DEL clears the whole display. */
    @Override
    public boolean onLongClick(View view) {
        if (view.getId() == R.id.buttonDel) {
            logic.clearEntry();
            return true;
        }
        return false;
    }

    /** A hardware keyboard's Enter and = evaluate; the up and down arrows step through history. */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_EQUALS
                && keyCode != KeyEvent.KEYCODE_DPAD_UP && keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                logic.navigateHistoryUp();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                logic.navigateHistoryDown();
            } else {
                logic.onEquals();
            }
        }
        return true;
    }

    private String keyText(Button key) {
        switch (key.getId()) {
            case R.id.buttonSin:
                return trig("sin");
            case R.id.buttonCos:
                return trig("cos");
            case R.id.buttonTan:
                return trig("tan");
            case R.id.buttonLn:
                return shift ? "e^(" : "ln(";
            case R.id.buttonLog:
                return shift ? "10^(" : "log(";
            case R.id.buttonRoot:
                return shift ? "∛" : "√";
            case R.id.buttonRaise:
                return shift ? "^(−1)" : "^";
            case R.id.buttonPow:
                return shift ? "^3" : "^2";
            default:
                return key.getText().toString();
        }
    }

    /** sin → sin(, with SHIFT asin(, with HYP sinh(; degree mode is applied at evaluation. */
    private String trig(String name) {
        return (shift ? "a" : "") + name + (hyp ? "h" : "") + "(";
    }

    /** Types text at the display's cursor, through the display's ExpressionEditable. */
    private static void type(View key, String text) {
        EditText line = ((DVCAL_scince_CalculatorDisplay) key.getRootView().findViewById(R.id.display)).getEditText();
        int start = Math.max(0, Math.min(line.getSelectionStart(), line.getSelectionEnd()));
        int end = Math.max(0, Math.max(line.getSelectionStart(), line.getSelectionEnd()));
        line.getText().replace(start, end, text);
    }

    private void setShift(boolean on) {
        shift = on && DVCAL_scince_ScientificActivity.shiftEnabled;
        if (shift) {
            logic.setShiftIndicator();
        } else {
            DVCAL_scince_ScientificActivity.textShift.setText("");
        }
    }

    private void setHyp(boolean on) {
        hyp = on;
        if (hyp) {
            logic.setHypIndicator();
        } else {
            DVCAL_scince_ScientificActivity.textNumHyp.setText("");
        }
    }

    /** FSE steps Float → FIX n → SCI n → Float, n being DEFAULT_DIGITS. */
    private void nextDisplayMode() {
        String mode = displayModeText.split(" ")[0];
        int next = 0;
        for (int i = 0; i < DISPLAY_MODES.length; i++) {
            if (DISPLAY_MODES[i].equalsIgnoreCase(mode)) {
                next = (i + 1) % DISPLAY_MODES.length;
            }
        }
        displayModeText = next == 0 ? DISPLAY_MODES[0] : DISPLAY_MODES[next] + " " + DVCAL_scince_DisplayModeSettings.DEFAULT_DIGITS;
        DVCAL_scince_DisplayModeSettings.saveFseMode(DVCAL_scince_ScientificActivity.appContext, displayModeText);
        DVCAL_scince_ScientificActivity.textFse.setText(displayModeText);
    }

    /** M+ / M− add or subtract the value on the display; a display that does not evaluate leaves memory as it is. */
    private void addToMemory(int sign) {
        try {
            double result = memory + sign * new ExpressionEvaluator().evaluate(logic.convertTrigFunctions(logic.getDisplayText()));
            if (!Double.isInfinite(result) && !Double.isNaN(result)) {
                memory = result;
            }
        } catch (EvaluationException e) {
            // nothing to add
        }
    }
}
