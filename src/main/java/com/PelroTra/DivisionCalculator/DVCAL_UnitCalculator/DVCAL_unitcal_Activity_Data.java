/*
 * Hands the data sizes to the converter base, which converts through bits into every listed size.
 */
package com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator;

import com.PelroTra.DivisionCalculator.R;

/**
 * Data converter; factors are each unit's size in bits (1 KB = 1024 bytes).
 */
public class DVCAL_unitcal_Activity_Data extends DVCAL_unitcal_Converter {

    public DVCAL_unitcal_Activity_Data() {
        // Each step up multiplies by 1024; 1 MB is 8 × 1048576 = 8388608 bits, which ÷ 8192 shows
        // as 1024 KB.
        super(R.string.unit_title_data,
                new String[]{"Bit (b)",
                        "Byte (B)",
                        "Kilobyte (KB)",
                        "Megabyte (MB)",
                        "Gigabyte (GB)",
                        "Terabyte (TB)",
                        "Petabyte (PB)"},
                new double[]{1, 8, 8 * 1024.0, 8 * Math.pow(1024, 2), 8 * Math.pow(1024, 3), 8 * Math.pow(1024, 4), 8 * Math.pow(1024, 5)});
    }
}
