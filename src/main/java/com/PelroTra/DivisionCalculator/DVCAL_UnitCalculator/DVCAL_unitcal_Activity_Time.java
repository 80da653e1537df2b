/*
 * Hands the time units and their sizes to the converter base, which converts through seconds into
 * every listed unit.
 */
package com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator;

import com.PelroTra.DivisionCalculator.R;

/**
 * Time converter; factors are each unit's size in seconds.
 */
public class DVCAL_unitcal_Activity_Time extends DVCAL_unitcal_Converter {

    public DVCAL_unitcal_Activity_Time() {
        // A year is fixed at 365 days of 86400 s; 1 week is 604800 s, shown ÷ 3600 as 168 h.
        super(R.string.unit_title_time,
                new String[]{"Millisecond (ms)",
                        "Second (s)",
                        "Minute (min)",
                        "Hour (h)",
                        "Day (d)",
                        "Week (wk)",
                        "Year (365 days)"},
                new double[]{0.001, 1, 60, 3600, 86400, 604800, 31536000});
    }
}
