package com.PelroTra.DivisionCalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_electricity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElectricityBillTest {

    /** Category screen -> tile -> content page -> its image -> the next screen. */
    private static Activity open(int tile, int image) {
        Activity category = Robolectric.buildActivity(DVCAL_Category_electricity.class).setup().get();
        category.findViewById(tile).performClick();
        Activity content = next(category);
        content.findViewById(image).performClick();
        return next(content);
    }

    /** Starts the activity that {@code from} asked for last. */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Bill calculator: picks the category by position, goes on to its form. */
    private static Activity form(int categoryPosition) {
        Activity categories = open(R.id.lay_billcal, R.id.ec_bill_card);
        ((Spinner) categories.findViewById(R.id.spin_categories)).setSelection(categoryPosition);
        categories.findViewById(R.id.enter).performClick();
        return next(categories);
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static void pick(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Activity calculate(Activity form) {
        form.findViewById(R.id.btn_calculate).performClick();
        return next(form);
    }

    @Test
    public void rgprTwoMonthBill() {
        Activity f = form(0); // RGPR; BPL "No", 2 months, ED preset to 7.5 %
        type(f, R.id.edit_load, "3");
        type(f, R.id.edit_unit, "250");
        Activity bill = calculate(f);
        // fixed (2..4 kW, 2 months) 50; energy 100 x 2.65 + 100 x 3.10 + 50 x 3.75 = 762.50
        // fuel 190 paise x 250 / 100 = 475; duty 7.5 % of 1287.50 = 96.5625; total 1384.0625
        assertEquals("50.00", text(bill, R.id.view_fix));
        assertEquals("762.50", text(bill, R.id.view_energy));
        assertEquals("475.00", text(bill, R.id.view_fuel));
        assertEquals("96.56", text(bill, R.id.view_ed));
        assertEquals("1384.06", text(bill, R.id.view_total));
    }
}
