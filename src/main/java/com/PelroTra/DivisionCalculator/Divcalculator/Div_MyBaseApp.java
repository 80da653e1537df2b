/*
 * Application class extending yc5. getApp casts an activity's application to it, and
 * onMainActivityCreated does nothing.
 */
package com.PelroTra.DivisionCalculator.Divcalculator;

import android.app.Activity;

import unnamed.yc5;

public class Div_MyBaseApp extends yc5 {
    public static Div_MyBaseApp getApp(Activity activity) {
        return (Div_MyBaseApp) activity.getApplication();
    }

    public void onMainActivityCreated(Div_MainActivity mainActivity) {
    }
}
