/*
 * Hands the force units and their sizes to the converter base, which converts through newtons into
 * every listed unit.
 */
package com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator;

import com.PelroTra.DivisionCalculator.R;

/**
 * Force converter; factors are each unit's size in newtons.
 */
public class DVCAL_unitcal_Activity_Force extends DVCAL_unitcal_Converter {

    public DVCAL_unitcal_Activity_Force() {
        // 1 kgf is 9.80665 N, which ÷ 4.4482216152605 shows as about 2.2046 lbf.
        super(R.string.unit_title_force,
                new String[]{"Newton (N)",
                        "Kilonewton (kN)",
                        "Dyne (dyn)",
                        "Kilogram-force (kgf)",
                        "Pound-force (lbf)",
                        "Poundal (pdl)"},
                new double[]{1, 1000, 0.00001, 9.80665, 4.4482216152605, 0.138254954376});
    }
}
