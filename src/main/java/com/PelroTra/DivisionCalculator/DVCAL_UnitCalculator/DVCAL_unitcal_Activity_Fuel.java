package com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator;

import com.PelroTra.DivisionCalculator.R;

/**
 * Fuel economy converter; factors are each unit's size in kilometres per litre. Litres per 100 km
 * runs the other way (more fuel, fewer km per litre), so it converts as 100 / value.
 */
public class DVCAL_unitcal_Activity_Fuel extends DVCAL_unitcal_Converter {

    private static final int LITRES_PER_100_KM = 1;

    public DVCAL_unitcal_Activity_Fuel() {
        super(R.string.unit_title_fuel,
                new String[]{"Kilometre per litre (km/L)",
                        "Litre per 100 km (L/100 km)",
                        "Mile per US gallon (mpg US)",
                        "Mile per imperial gallon (mpg UK)",
                        "Mile per litre (mi/L)"},
                new double[]{1, 1, 1.609344 / 3.785411784, 1.609344 / 4.54609, 1.609344});
    }

    @Override
    double toBase(int unit, double value) {
        return unit == LITRES_PER_100_KM ? 100 / value : super.toBase(unit, value);
    }

    @Override
    double fromBase(int unit, double base) {
        return unit == LITRES_PER_100_KM ? 100 / base : super.fromBase(unit, base);
    }
}
