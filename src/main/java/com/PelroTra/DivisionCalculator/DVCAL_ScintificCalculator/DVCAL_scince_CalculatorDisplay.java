package com.PelroTra.DivisionCalculator.DVCAL_ScintificCalculator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ViewSwitcher;

/**
 * The calculator display: two edit lines in a switcher. New text goes into the hidden line, which
 * then slides in (UP for results and clears, DOWN when stepping forward in history) or, with NONE,
 * replaces the shown text in place. Both lines edit through ExpressionEditable.
 */
public class DVCAL_scince_CalculatorDisplay extends ViewSwitcher {

    public enum MoveDirection { UP, DOWN, NONE }

    private static final int ANIM_MS = 200;

    public DVCAL_scince_CalculatorDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogic(CalculatorLogic logic) {
        for (int i = 0; i < getChildCount(); i++) {
            ((EditText) getChildAt(i)).setEditableFactory(new ExpressionEditable.ExpressionEditableFactory(logic));
        }
    }

    /** Key events reach the focused line, so the listener goes on both lines. */
    @Override
    public void setOnKeyListener(OnKeyListener listener) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnKeyListener(listener);
        }
    }

    public EditText getEditText() {
        return (EditText) getCurrentView();
    }

    public CharSequence getText() {
        return getEditText().getText();
    }

    public int getSelectionStart() {
        return getEditText().getSelectionStart();
    }

    public int getMaxDigits() {
        return DVCAL_scince_ScientificActivity.maxDigits;
    }

    public void setText(String text) {
        setText(text, MoveDirection.NONE);
    }

    public void showText(String text) {
        setText(text, MoveDirection.NONE);
    }

    public void setText(String text, MoveDirection direction) {
        if (direction == null || direction == MoveDirection.NONE) {
            put(getEditText(), text);
            return;
        }
        float from = direction == MoveDirection.UP ? 1 : -1;
        setInAnimation(slide(from, 0));
        setOutAnimation(slide(0, -from));
        put((EditText) getChildAt(1 - getDisplayedChild()), text);
        showNext();
    }

    private static void put(EditText line, String text) {
        line.setText(text);
        line.setSelection(line.length());
    }

    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(ANIM_MS);
        return a;
    }
}
