/*
 * Hands the cooking measures and their sizes to the converter base, which converts through
 * millilitres into every listed measure.
 */
package com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator;

import com.PelroTra.DivisionCalculator.R;

/**
 * Cooking converter; factors are each unit's size in millilitres.
 */
public class DVCAL_unitcal_Activity_Cooking extends DVCAL_unitcal_Converter {

    public DVCAL_unitcal_Activity_Cooking() {
        // Names and factors pair by index; 1 cup is 236.5882365 mL, which ÷ 14.78676478125 shows
        // as 16 tablespoons.
        super(R.string.unit_title_cooking,
                new String[]{"Teaspoon (tsp)",
                        "Tablespoon (tbsp)",
                        "Fluid ounce (fl oz)",
                        "Cup",
                        "Pint (pt)",
                        "Quart (qt)",
                        "Gallon (gal)",
                        "Millilitre (mL)",
                        "Litre (L)"},
                new double[]{4.92892159375, 14.78676478125, 29.5735295625, 236.5882365, 473.176473, 946.352946, 3785.411784, 1, 1000});
    }
}
