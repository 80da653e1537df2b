/*
 * Hands the power units and their sizes to the converter base, which converts through watts into
 * every listed unit.
 */
package com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator;

import com.PelroTra.DivisionCalculator.R;

/**
 * Power converter; factors are each unit's size in watts.
 */
public class DVCAL_unitcal_Activity_Power extends DVCAL_unitcal_Converter {

    public DVCAL_unitcal_Activity_Power() {
        // Names and factors pair by index; 1 hp is 745.69987158227022 W, which ÷ 735.49875 shows
        // as about 1.0139 PS.
        super(R.string.unit_title_power,
                new String[]{"Watt (W)",
                        "Kilowatt (kW)",
                        "Megawatt (MW)",
                        "Horsepower (hp)",
                        "Metric horsepower (PS)",
                        "BTU per hour (BTU/h)",
                        "Foot-pound per second (ft·lbf/s)"},
                new double[]{1, 1000, 1000000, 745.69987158227022, 735.49875, 0.29307107017, 1.3558179483314004});
    }
}
