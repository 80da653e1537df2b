/*
 * Application class that extends SugarApp without adding members, giving the SugarRecord history
 * queries used elsewhere their setup.
 */
package com.PelroTra.DivisionCalculator.DVCAL_DivisionCalculator;

import com.orm.SugarApp;

public class DVCAL_divis_Div_MyBaseApp extends SugarApp {
}
