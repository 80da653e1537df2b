/*
 * Hands the weight units and their sizes to the converter base, which converts through kilograms
 * into every listed unit.
 */
package com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator;

import com.PelroTra.DivisionCalculator.R;

/**
 * Weight converter; factors are each unit's size in kilograms.
 */
public class DVCAL_unitcal_Activity_Weight extends DVCAL_unitcal_Converter {

    public DVCAL_unitcal_Activity_Weight() {
        // Names and factors pair by index; 1 stone is 6.35029318 kg, which ÷ 0.45359237 shows as
        // 14 lb.
        super(R.string.unit_title_weight,
                new String[]{"Milligram (mg)",
                        "Gram (g)",
                        "Kilogram (kg)",
                        "Tonne (t)",
                        "Ounce (oz)",
                        "Pound (lb)",
                        "Stone (st)"},
                new double[]{0.000001, 0.001, 1, 1000, 0.028349523125, 0.45359237, 6.35029318});
    }
}
