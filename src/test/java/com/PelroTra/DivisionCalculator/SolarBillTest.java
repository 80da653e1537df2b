/*
 * Tests the solar bill flow for five tariff categories. The form helper selects a category by its
 * spinner position and opens that category's form. fill enters the load, the import and export
 * units and the purchase rate, and calculate opens the bill screen, whose fields are checked
 * against hand-worked sums. The validation tests click calculate directly, then check the field's
 * error text and that no bill activity was started.
 */
package com.PelroTra.DivisionCalculator;

import static com.PelroTra.DivisionCalculator.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_solarbill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SolarBillTest {

    /** Category screen -> content page -> bill categories -> the form of the chosen category. */
    private static Activity form(int categoryPosition) {
        // reach stops at the bill-categories screen, where the category still has to be chosen.
        Activity categories = reach(DVCAL_Category_solarbill.class, R.id.lay_solar, R.id.lay_Solarbill);
        ((Spinner) categories.findViewById(R.id.spin_categories)).setSelection(categoryPosition);
        // enter opens the form for whichever category is selected, so the selection has to be set
        // before the click.
        categories.findViewById(R.id.enter).performClick();
        return next(categories);
    }

    /**
     * Returns the field's error text, or null when the field has no error.
     */
    private static String error(Activity a, int id) {
        CharSequence e = ((EditText) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    /** Fills load, import, export and purchase rate. */
    private static void fill(Activity f, String load, String imp, String exp, String pur) {
        type(f, R.id.edit_load, load);
        type(f, R.id.edit_imp_unit, imp);
        type(f, R.id.edit_exp_unit, exp);
        type(f, R.id.edit_pur, pur);
    }

    private static Activity calculate(Activity form) {
        // next asserts that an activity was started, so this helper is only for input that will be
        // accepted.
        form.findViewById(R.id.btn_calculate).performClick();
        return next(form);
    }

    @Test
    public void rgprNetImportIsBilled() {
        Activity f = form(0); // RGPR; BPL "No", 2 months, ED preset 7.5 %
        fill(f, "3", "350", "120", "2.25");
        // The differences update as the fields change: import 350 − 120 = 230, and export is 0
        // because import is the larger.
        assertEquals("230", text(f, R.id.imp_diff)); // live: 350 - 120
        assertEquals("0", text(f, R.id.exp_diff));
        Activity bill = calculate(f);
        // fixed 50; energy on 230 units 265 + 310 + 30 x 3.75 = 687.50; fuel 190 x 230 / 100 = 437
        // duty 7.5 % of 1174.50 = 88.09; total 1262.59
        assertEquals("230", text(bill, R.id.view_imp_diff));
        assertEquals("687.50", text(bill, R.id.view_energy));
        assertEquals("437.00", text(bill, R.id.view_fuel));
        assertEquals("88.09", text(bill, R.id.view_ed));
        // Total = fixed + energy + fuel + duty = 50 + 687.50 + 437 + 88.09 = 1262.59.
        assertEquals("1262.59", text(bill, R.id.view_total));
    }

    @Test
    public void rgpuNetExportIsRefunded() {
        Activity f = form(1); // RGPU
        fill(f, "1", "100", "250", "2.25");
        assertEquals("0", text(f, R.id.imp_diff));
        // Here export is the larger, so the import difference is 0 and the export difference is
        // 250 − 100 = 150.
        assertEquals("150", text(f, R.id.exp_diff));
        Activity bill = calculate(f);
        // refund 150 x 2.25 = 337.50; fixed (up to 2 kW, 2 months) 30; payable 30 - 337.50
        assertEquals("337.50", text(bill, R.id.solar_refund));
        assertEquals("30.00", text(bill, R.id.view_totalamt));
        // A net export gives a negative total, shown with an ASCII "-" and two decimals.
        assertEquals("-307.50", text(bill, R.id.view_total));
    }

    @Test
    public void nrgpOneMonthNetImport() {
        Activity f = form(2); // NRGP; 1 month, ED 25 %
        fill(f, "6", "500", "200", "3");
        Activity bill = calculate(f);
        // net 300: fixed 6 x 50 = 300; energy 300 x 4.35 = 1305; fuel 190 x 300 / 100 = 570
        // duty 25 % of 2175 = 543.75; total 2718.75
        assertEquals("300.00", text(bill, R.id.view_fix));
        assertEquals("1305.00", text(bill, R.id.view_energy));
        // 300 + 1305 + 570 = 2175, and adding 543.75 of duty gives 2718.75.
        assertEquals("2718.75", text(bill, R.id.view_total));
    }

    @Test
    public void ltmdNetImportOnRecordedDemand() {
        Activity f = form(3); // LTMD; ED 25 %
        fill(f, "50", "1200", "200", "3");
        // Only the LTMD form is given reactive units (kvarh) and recorded maximum demand (md).
        type(f, R.id.edit_kvarh, "200");
        type(f, R.id.edit_md, "45");
        Activity bill = calculate(f);
        // net 1000; demand 45 between 42.5 (85 % of 50) and 50: fixed 3600 + 5 x 130 = 4250
        // energy 1000 x 4.60 = 4600; fuel 1900; reactive 200 x 0.10 = 20
        // duty 25 % of 4250 + 4600 + 1900 = 2687.50; total 13457.50
        assertEquals("4250.00", text(bill, R.id.view_fix));
        // The 20 reactive charge is left out of the duty base, so duty is 25% of 10750.
        assertEquals("2687.50", text(bill, R.id.view_ed));
        // 4250 + 4600 + 1900 + 20 + 2687.50 = 13457.50.
        assertEquals("13457.50", text(bill, R.id.view_total));
    }

    @Test
    public void glpTwoMonthNetImport() {
        Activity f = form(4); // GLP; 2 months, ED preset 15 %
        fill(f, "2", "300", "100", "3");
        Activity bill = calculate(f);
        // net 200: fixed 140; energy 200 x 3.90 = 780; fuel 380; duty 15 % of 1300 = 195; total 1495
        assertEquals("780.00", text(bill, R.id.view_energy));
        // 140 + 780 + 380 + 195 = 1495.
        assertEquals("1495.00", text(bill, R.id.view_total));
    }

    @Test
    public void emptyFieldsAreFlaggedInOrder() {
        Activity f = form(0);
        f.findViewById(R.id.btn_calculate).performClick();
        // With every field empty, load is the field checked first.
        assertEquals("Enter Valid Load", error(f, R.id.edit_load));
        fill(f, "3", "350", "120", "");
        f.findViewById(R.id.btn_calculate).performClick();
        // Once load and the units pass, the empty purchase rate is the next field flagged.
        assertEquals("Enter Purchase Rate", error(f, R.id.edit_pur));
        // Refused input starts no bill screen.
        assertNull(shadowOf(f).getNextStartedActivity());
        type(f, R.id.edit_pur, "2.25");
        // The fuel field is typed into only after its label is clicked; 90 is below the allowed
        // range of 100 to 300.
        f.findViewById(R.id.text_fuel).performClick();
        type(f, R.id.edit_fuel, "90");
        f.findViewById(R.id.btn_calculate).performClick();
        assertEquals("Enter a fuel charge from 100 to 300", error(f, R.id.edit_fuel));
        assertNull(shadowOf(f).getNextStartedActivity());
    }

    @Test
    public void aLonePointIsFlaggedNotACrash() {
        Activity ltmd = form(3);
        // A lone "." as the load gets the LTMD load message as a field error, not an exception
        // from parsing.
        fill(ltmd, ".", "1200", "200", "3");
        ltmd.findViewById(R.id.btn_calculate).performClick();
        assertEquals(ltmd.getString(R.string.toast_load_ltmd), error(ltmd, R.id.edit_load));
        // RL, NRGP, LTMD and GLP refuse a fuel charge of "." like one out of range
        int[] positions = {0, 2, 3, 4};
        String[] loads = {"3", "6", "50", "2"};
        for (int i = 0; i < positions.length; i++) {
            Activity f = form(positions[i]);
            fill(f, loads[i], "350", "120", "3");
            // LTMD also needs kvarh and md filled, so that the fuel charge is the only field that
            // fails.
            if (positions[i] == 3) {
                type(f, R.id.edit_kvarh, "200");
                type(f, R.id.edit_md, "45");
            }
            f.findViewById(R.id.text_fuel).performClick();
            type(f, R.id.edit_fuel, ".");
            f.findViewById(R.id.btn_calculate).performClick();
            assertEquals("Enter a fuel charge from 100 to 300", error(f, R.id.edit_fuel));
            assertNull(shadowOf(f).getNextStartedActivity());
        }
    }

    @Test
    public void helpIconShowsSampleBill() {
        Activity f = form(0);
        f.findViewById(R.id.img_pur).performClick();
        // The purchase-rate help icon opens a sample-bill screen with this caption.
        assertEquals("Your solar purchase rate is printed here on the bill", text(next(f), R.id.demo_text));
    }
}
