package com.PelroTra.DivisionCalculator.DVCAL_ScintificCalculator;

import android.content.Context;

/**
 * What a calculator screen takes over from the one before it: the history (kept while the app
 * runs) and the display mode, 0 (normal entry) for a new screen.
 */
public class DVCAL_scince_CalculatorSession {

    CalcHistory history;
    private int mode;

    public DVCAL_scince_CalculatorSession(Context context) {
    }

    public void load() {
        history = CalcHistory.shared();
        mode = 0;
    }

    public int getMode() {
        return mode;
    }
}
