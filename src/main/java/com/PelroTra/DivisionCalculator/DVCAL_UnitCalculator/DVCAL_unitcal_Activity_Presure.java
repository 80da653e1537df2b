/*
 * Hands the pressure units and their sizes to the converter base, which converts through pascals
 * into every listed unit.
 */
package com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator;

import com.PelroTra.DivisionCalculator.R;

/**
 * Pressure converter; factors are each unit's size in pascals.
 */
public class DVCAL_unitcal_Activity_Presure extends DVCAL_unitcal_Converter {

    public DVCAL_unitcal_Activity_Presure() {
        // Torr's factor is one atmosphere split into 760, about 133.3224 Pa; 1 atm ÷
        // 6894.757293168361 shows as about 14.6959 psi.
        super(R.string.unit_title_presure,
                new String[]{"Pascal (Pa)",
                        "Kilopascal (kPa)",
                        "Bar",
                        "Atmosphere (atm)",
                        "Pound per square inch (psi)",
                        "Millimetre of mercury (mmHg)",
                        "Torr"},
                new double[]{1, 1000, 100000, 101325, 6894.757293168361, 133.322387415, 101325.0 / 760});
    }
}
