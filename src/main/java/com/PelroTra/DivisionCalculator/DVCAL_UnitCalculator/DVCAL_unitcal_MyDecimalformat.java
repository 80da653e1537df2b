/*
 * Declares an empty activity that adds nothing to AppCompatActivity.
 */
package com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator;

import androidx.appcompat.app.AppCompatActivity;

public class DVCAL_unitcal_MyDecimalformat extends AppCompatActivity {


}
