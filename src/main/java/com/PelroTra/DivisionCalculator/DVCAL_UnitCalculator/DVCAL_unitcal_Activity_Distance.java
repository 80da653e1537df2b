/*
 * Hands the distance units and their sizes to the converter base, which converts through metres
 * into every listed unit.
 */
package com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator;

import com.PelroTra.DivisionCalculator.R;

/**
 * Distance converter; factors are each unit's size in metres.
 */
public class DVCAL_unitcal_Activity_Distance extends DVCAL_unitcal_Converter {

    public DVCAL_unitcal_Activity_Distance() {
        // Names and factors pair by index; 1 mile is 1609.344 m, which ÷ 0.3048 shows as 5280 ft.
        super(R.string.unit_title_distance,
                new String[]{"Millimetre (mm)",
                        "Centimetre (cm)",
                        "Metre (m)",
                        "Kilometre (km)",
                        "Inch (in)",
                        "Foot (ft)",
                        "Yard (yd)",
                        "Mile (mi)",
                        "Nautical mile (nmi)"},
                new double[]{0.001, 0.01, 1, 1000, 0.0254, 0.3048, 0.9144, 1609.344, 1852});
    }
}
