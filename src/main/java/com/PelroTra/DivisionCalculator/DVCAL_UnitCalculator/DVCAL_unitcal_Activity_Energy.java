/*
 * Hands the energy units and their sizes to the converter base, which converts through joules into
 * every listed unit.
 */
package com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator;

import com.PelroTra.DivisionCalculator.R;

/**
 * Energy converter; factors are each unit's size in joules.
 */
public class DVCAL_unitcal_Activity_Energy extends DVCAL_unitcal_Converter {

    public DVCAL_unitcal_Activity_Energy() {
        // Names and factors pair by index; 1 kWh is 3600000 J, shown ÷ 4184 as about 860.42 kcal,
        // and 1 Wh ÷ 1000 is 3.6 kJ.
        super(R.string.unit_title_energy,
                new String[]{"Joule (J)",
                        "Kilojoule (kJ)",
                        "Calorie (cal)",
                        "Kilocalorie (kcal)",
                        "Watt hour (Wh)",
                        "Kilowatt hour (kWh)",
                        "British thermal unit (BTU)",
                        "Foot-pound (ft·lbf)",
                        "Electronvolt (eV)"},
                new double[]{1, 1000, 4.184, 4184, 3600, 3600000, 1055.05585262, 1.3558179483314004, 1.602176634e-19});
    }
}
