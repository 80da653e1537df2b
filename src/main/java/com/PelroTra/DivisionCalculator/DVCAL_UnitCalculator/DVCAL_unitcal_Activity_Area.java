/*
 * Hands the area units and their sizes to the converter base, which turns the entered value into
 * square metres and back out into each unit.
 */
package com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator;

import com.PelroTra.DivisionCalculator.R;

/**
 * Area converter; factors are each unit's size in square metres.
 */
public class DVCAL_unitcal_Activity_Area extends DVCAL_unitcal_Converter {

    public DVCAL_unitcal_Activity_Area() {
        // Names and factors pair by index; 1 acre becomes 4046.8564224 m², shown ÷ 10000 as about
        // 0.4047 ha.
        super(R.string.unit_title_area,
                new String[]{"Square millimetre (mm²)",
                        "Square centimetre (cm²)",
                        "Square metre (m²)",
                        "Hectare (ha)",
                        "Square kilometre (km²)",
                        "Square inch (in²)",
                        "Square foot (ft²)",
                        "Square yard (yd²)",
                        "Acre (ac)",
                        "Square mile (mi²)"},
                new double[]{0.000001, 0.0001, 1, 10000, 1000000, 0.00064516, 0.09290304, 0.83612736, 4046.8564224, 2589988.110336});
    }
}
