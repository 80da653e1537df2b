/*
 * Hands the volume units and their sizes to the converter base, which converts through litres into
 * every listed unit.
 */
package com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator;

import com.PelroTra.DivisionCalculator.R;

/**
 * Volume converter; factors are each unit's size in litres.
 */
public class DVCAL_unitcal_Activity_Volume extends DVCAL_unitcal_Converter {

    public DVCAL_unitcal_Activity_Volume() {
        // Names and factors pair by index; 1 ft³ is 28.316846592 L, shown ÷ 3.785411784 as about
        // 7.4805 US gallons.
        super(R.string.unit_title_volume,
                new String[]{"Millilitre (mL)",
                        "Litre (L)",
                        "Cubic metre (m³)",
                        "Cubic inch (in³)",
                        "Cubic foot (ft³)",
                        "US gallon (gal)",
                        "Imperial gallon (gal)",
                        "US quart (qt)",
                        "US pint (pt)"},
                new double[]{0.001, 1, 1000, 0.016387064, 28.316846592, 3.785411784, 4.54609, 0.946352946, 0.473176473});
    }
}
