package com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator;

import com.PelroTra.DivisionCalculator.R;

/**
 * Temperature converter. The scales have offsets as well as sizes, so values go through degrees
 * Celsius: F = C × 9/5 + 32, K = C + 273.15, R = (C + 273.15) × 9/5.
 */
public class DVCAL_unitcal_Activity_Temperature extends DVCAL_unitcal_Converter {

    public DVCAL_unitcal_Activity_Temperature() {
        super(R.string.unit_title_temperature,
                new String[]{"Celsius (°C)", "Fahrenheit (°F)", "Kelvin (K)", "Rankine (°R)"},
                new double[]{1, 5.0 / 9, 1, 5.0 / 9});
    }

    private static final double[] ZERO_IN_CELSIUS = {0, -32 * 5.0 / 9, -273.15, -273.15};

    @Override
    double toBase(int unit, double value) {
        return super.toBase(unit, value) + ZERO_IN_CELSIUS[unit];
    }

    @Override
    double fromBase(int unit, double base) {
        return super.fromBase(unit, base - ZERO_IN_CELSIUS[unit]);
    }
}
