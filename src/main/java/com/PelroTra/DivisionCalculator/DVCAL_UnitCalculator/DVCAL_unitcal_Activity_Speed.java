/*
 * Hands the speed units and their sizes to the converter base, which converts through metres per
 * second.
 */
package com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator;

import com.PelroTra.DivisionCalculator.R;

/**
 * Speed converter; factors are each unit's size in metres per second.
 */
public class DVCAL_unitcal_Activity_Speed extends DVCAL_unitcal_Converter {

    public DVCAL_unitcal_Activity_Speed() {
        // 1 / 3.6 turns km/h into m/s: 36 km/h is 10 m/s, shown ÷ 0.44704 as about 22.3694 mph.
        super(R.string.unit_title_speed,
                new String[]{"Metre per second (m/s)",
                        "Kilometre per hour (km/h)",
                        "Mile per hour (mph)",
                        "Knot (kn)",
                        "Foot per second (ft/s)"},
                new double[]{1, 1 / 3.6, 0.44704, 1852.0 / 3600, 0.3048});
    }
}
