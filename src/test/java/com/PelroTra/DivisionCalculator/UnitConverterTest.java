/*
 * Checks each unit converter category with one worked conversion. open reaches a converter from
 * the unit category screen. convert types a value, picks the from-unit by its spinner position,
 * presses Convert and returns the result text. assertShows requires each expected "unit = value"
 * line to appear somewhere in that text. Results use thousand separators, four decimal places by
 * default and no trailing zeros. Other tests change the decimal places through the chooser
 * activity's dialog and check the toasts for empty and unparsable values.
 */
package com.PelroTra.DivisionCalculator;

import static com.PelroTra.DivisionCalculator.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric runs the converter, its chooser activity and the dialog on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitConverterTest {

    /** Category screen → tile → content page → its button → the converter. */
    private static Activity open(int tile, int pageButton) throws Exception {
        return reach(DVCAL_Category_unit.class, tile, pageButton);
    }

    /** Types the value, picks the from-unit, presses Convert and returns the shown result. */
    private static String convert(Activity converter, String value, int fromUnit) {
        type(converter, R.id.unit_value, value);
        ((Spinner) converter.findViewById(R.id.unit_from)).setSelection(fromUnit);
        converter.findViewById(R.id.unit_convert).performClick();
        return text(converter, R.id.unit_result);
    }

    private static void assertShows(String result, String... lines) {
        for (String line : lines) {
            // This is a substring match, so line order and any extra lines do not matter, and a
            // failure prints the whole result.
            assertTrue(line + " in\n" + result, result.contains(line));
        }
    }

    @Test
    public void distance() throws Exception {
        // 1 mi = 1609.344 m = 1.609344 km (4 places by default) = 5280 ft
        String r = convert(open(R.id.lay_distunce, R.id.lay_Distance), "1", 7);
        // 1.609344 is cut to four places as 1.6093, while the whole number 5280 is shown as
        // "5,280" with no decimals.
        assertShows(r, "Metre (m) = 1,609.344", "Kilometre (km) = 1.6093", "Foot (ft) = 5,280");
    }

    @Test
    public void area() throws Exception {
        // 1 acre = 4046.8564224 m² = 0.40468564224 ha
        String r = convert(open(R.id.lay_area, R.id.lay_Area), "1", 8);
        // 0.40468564224 rounds to 0.4047 at four places.
        assertShows(r, "Square metre (m²) = 4,046.8564", "Hectare (ha) = 0.4047");
    }

    @Test
    public void volume() throws Exception {
        // 1 US gal = 3.785411784 L = 3785.411784 mL
        String r = convert(open(R.id.lay_volume, R.id.lay_Volume), "1", 5);
        assertShows(r, "Litre (L) = 3.7854", "Millilitre (mL) = 3,785.4118");
    }

    @Test
    public void weight() throws Exception {
        // 1 lb = 453.59237 g; 0.45359237 / 0.028349523125 = 16 oz
        String r = convert(open(R.id.lay_weight, R.id.lay_Weight), "1", 5);
        // An exact 16 ounces is shown as "16", with no decimal part.
        assertShows(r, "Gram (g) = 453.5924", "Ounce (oz) = 16");
    }

    @Test
    public void time() throws Exception {
        // 1.5 h = 90 min = 5400 s
        String r = convert(open(R.id.lay_time, R.id.lay_Time), "1.5", 3);
        assertShows(r, "Minute (min) = 90", "Second (s) = 5,400");
    }

    @Test
    public void temperatureWithOffsets() throws Exception {
        // 212 °F: (212 − 32) × 5/9 = 100 °C; 100 + 273.15 = 373.15 K; 373.15 × 9/5 = 671.67 °R
        Activity c = open(R.id.lay_temprature, R.id.lay_Temperature);
        // Temperature scales need an offset as well as a factor, so Celsius and Kelvin are not
        // simple multiples of Fahrenheit.
        assertShows(convert(c, "212", 1), "Celsius (°C) = 100", "Kelvin (K) = 373.15", "Rankine (°R) = 671.67");
        // 0 K = −273.15 °C; −273.15 × 9/5 + 32 = −459.67 °F
        assertShows(convert(c, "0", 2), "Celsius (°C) = -273.15", "Fahrenheit (°F) = -459.67");
    }

    @Test
    public void energy() throws Exception {
        // 1 kWh = 3,600,000 J = 3600 kJ
        String r = convert(open(R.id.lay_energy, R.id.lay_Energy), "1", 5);
        assertShows(r, "Joule (J) = 3,600,000", "Kilojoule (kJ) = 3,600");
    }

    @Test
    public void speed() throws Exception {
        // 36 km/h = 36 / 3.6 = 10 m/s; 10 / 0.44704 = 22.36936 mph
        String r = convert(open(R.id.lay_speed, R.id.lay_Speed), "36", 1);
        // 22.36936 rounds to 22.3694.
        assertShows(r, "Metre per second (m/s) = 10", "Mile per hour (mph) = 22.3694");
    }

    @Test
    public void power() throws Exception {
        // 1 hp = 745.69987 W = 0.74570 kW
        String r = convert(open(R.id.lay_power, R.id.lay_Power), "1", 3);
        // 745.69987 rounds to 745.6999, and 0.74570 loses its trailing zero to become 0.7457.
        assertShows(r, "Watt (W) = 745.6999", "Kilowatt (kW) = 0.7457");
    }

    @Test
    public void force() throws Exception {
        // 10 kgf = 10 × 9.80665 = 98.0665 N; 98.0665 / 4.44822 = 22.04623 lbf
        String r = convert(open(R.id.lay_force, R.id.lay_Forces), "10", 3);
        assertShows(r, "Newton (N) = 98.0665", "Pound-force (lbf) = 22.0462");
    }

    @Test
    public void pressure() throws Exception {
        // 1 atm = 101325 Pa = 101.325 kPa = 760 Torr
        String r = convert(open(R.id.lay_pressure, R.id.lay_Pressure), "1", 3);
        assertShows(r, "Kilopascal (kPa) = 101.325", "Torr = 760");
    }

    @Test
    public void cooking() throws Exception {
        // 1 cup = 236.5882365 mL = 16 tbsp (14.78676478125 mL each) = 48 tsp
        String r = convert(open(R.id.lay_cooking, R.id.lay_Cooking), "1", 3);
        assertShows(r, "Tablespoon (tbsp) = 16", "Teaspoon (tsp) = 48", "Millilitre (mL) = 236.5882");
    }

    @Test
    public void fuelRunsInverseForLitresPer100Km() throws Exception {
        // 10 L/100 km = 100 / 10 = 10 km/L; 10 × 3.785411784 / 1.609344 = 23.52146 mpg (US)
        String r = convert(open(R.id.lay_fule, R.id.lay_Fuel), "10", 1);
        // L/100 km is the inverse of km/L, so 10 becomes 100 / 10 = 10; both values being 10 is a
        // coincidence of this input.
        assertShows(r, "Kilometre per litre (km/L) = 10", "Mile per US gallon (mpg US) = 23.5215");
    }

    @Test
    public void digitalStorage() throws Exception {
        // 1 GB = 1024 MB = 1024 × 1024 KB = 1,048,576 KB
        String r = convert(open(R.id.digitalstor, R.id.lay_DigitalStorage), "1", 4);
        // Storage units step by 1024, not 1000.
        assertShows(r, "Megabyte (MB) = 1,024", "Kilobyte (KB) = 1,048,576");
    }

    @Test
    public void decimalPlacesChosenInTheChooserChangeTheShownDigits() throws Exception {
        Activity converter = open(R.id.lay_distunce, R.id.lay_Distance);
        // The decimal-places button opens a separate chooser activity, which next picks up.
        converter.findViewById(R.id.unit_decimal).performClick();
        Activity chooser = next(converter);
        ListView list = chooser.findViewById(R.id.listview);
        // The first list item opens a dialog of radio buttons for the number of decimal places.
        list.performItemClick(null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.radioGroup_decimalformat)).check(R.id.radioButton_decimal2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work queued by the dialog's OK run before the converter is used again.
        idle();
        // 1 mi = 1.609344 km, now to 2 places
        assertShows(convert(converter, "1", 7), "Kilometre (km) = 1.61");
    }

    @Test
    public void emptyOrBadValueShowsAToastAndNoResult() throws Exception {
        Activity c = open(R.id.lay_weight, R.id.lay_Weight);
        // An empty value leaves the result blank and shows a toast asking for a value.
        assertEquals("", convert(c, "", 0));
        assertEquals("Please enter a value", ShadowToast.getTextOfLatestToast());
        // A lone "-" cannot be parsed as a number, so it gets the "valid number" toast instead.
        assertEquals("", convert(c, "-", 0));
        assertEquals("Please enter a valid number", ShadowToast.getTextOfLatestToast());
    }
}
