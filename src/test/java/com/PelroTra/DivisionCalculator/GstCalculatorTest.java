/*
 * Robolectric tests drive the GST calculator from its category screen, through the content page,
 * and then only through on-screen buttons: the keypad, the rate keys, remove, copy and share. The
 * tests compare the displayed text with worked figures. These are the rupee-formatted net, GST,
 * total and split-tax values. The figures shown on screen are rounded to two places, while the
 * clipboard copy carries four. The navigation helpers next and text, and the other shared helpers,
 * come from Screens by static import.
 */
package com.PelroTra.DivisionCalculator;

import static com.PelroTra.DivisionCalculator.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_gst;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_GSTCalculator.DVCAL_Content_gs_gst;
import com.PelroTra.DivisionCalculator.DVCAL_GSTCalculator.DVCAL_GST_SimpleCalcActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The Robolectric runner lets these activities, their views, toasts, the clipboard and started
 * intents run on the JVM without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class GstCalculatorTest {

    /** Category screen -> content page -> GST calculator, each through its own button. */
    private static DVCAL_GST_SimpleCalcActivity openCalculator() {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked.
        DVCAL_Category_gst category = Robolectric.buildActivity(DVCAL_Category_gst.class).setup().get();
        category.findViewById(R.id.lay_gst).performClick();
        // The expected class is passed in, so the result comes back as that activity type, ready
        // for the next click.
        DVCAL_Content_gs_gst content = next(category, DVCAL_Content_gs_gst.class);
        content.findViewById(R.id.lay_gsts).performClick();
        return next(content, DVCAL_GST_SimpleCalcActivity.class);
    }

    /**
     * Clicks go one after another in the given order, because the keypad builds its input from the
     * sequence of presses.
     */
    private static void press(Activity a, int... ids) {
        for (int id : ids) a.findViewById(id).performClick();
    }

    @Test
    public void addsAndRemovesGstOnOneAmountAndRate() {
        DVCAL_GST_SimpleCalcActivity a = openCalculator();
        // each rate button fills its square cell: as tall as the cell is wide
        View rate = a.findViewById(R.id.gst_rate_3), cell = (View) rate.getParent();
        // Without this check, an unlaid-out cell with width 0 would let the two equality checks
        // below pass trivially.
        assertTrue(cell.getWidth() > 0);
        assertEquals(cell.getWidth(), rate.getMeasuredWidth());
        assertEquals(cell.getWidth(), rate.getMeasuredHeight());
        // The keys 1, 0 and 00 build the amount "1000". The rate key 18 then fills the rate field
        // directly, with no Next press.
        press(a, R.id.gst_clicked_1, R.id.gst_clicked_0, R.id.gst_clicked_00, R.id.gst_rate_18);
        assertEquals("1000", text(a, R.id.initial_amount_et));
        assertEquals("18", text(a, R.id.gst_rate_et));

        // add: GST = 1000 * 18 / 100 = 180, total 1180; CGST = SGST = 180 / 2 = 90 at 9% each
        assertEquals("₹1,000", text(a, R.id.net_amount_tv));
        assertEquals("₹180", text(a, R.id.gst_amount_tv));
        assertEquals("₹1,180", text(a, R.id.total_amount_tv));
        assertEquals("9%", text(a, R.id.cgst_rate_tv));
        assertEquals("₹90", text(a, R.id.cgst_amount_tv));
        assertEquals("₹90", text(a, R.id.sgst_amount_tv));
        assertEquals("18%", text(a, R.id.igst_rate_tv));
        assertEquals("₹180", text(a, R.id.igst_amount_tv));

        // remove: net = 1000 * 100 / 118 = 847.4576, GST = 1000 - 847.4576 = 152.5424, halves 76.2712
        press(a, R.id.remove_gst_tv);
        // The screen rounds to two places, so 847.4576 shows as 847.46 and 152.5424 shows as
        // 152.54.
        assertEquals("₹847.46", text(a, R.id.net_amount_tv));
        assertEquals("₹152.54", text(a, R.id.gst_amount_tv));
        assertEquals("₹1,000", text(a, R.id.total_amount_tv));
        assertEquals("₹76.27", text(a, R.id.cgst_amount_tv));
        assertEquals("₹152.54", text(a, R.id.igst_amount_tv));

        // copy puts the same figures on the clipboard, to four places
        press(a, R.id.gst_copy);
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
        String copied = ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
        // contains is used rather than equals, so the clipboard text may carry other lines around
        // these three. The copied text is passed as the failure message.
        assertTrue(copied, copied.contains("Net Amount = ₹847.4576\nGST Amount = ₹152.5424\nTotal Amount = ₹1,000"));

        // share sends that text through a chooser
        press(a, R.id.gst_share);
        // The share click starts a chooser, and the actual send intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(copied, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void keypadRulesForZeroDotDeleteNextAndClear() {
        DVCAL_GST_SimpleCalcActivity a = openCalculator();
        // "0" then "7" gives "7"; a second dot is ignored; Del drops the last character
        press(a, R.id.gst_clicked_0, R.id.gst_clicked_7, R.id.gst_clicked_dot, R.id.gst_clicked_dot,
                R.id.gst_clicked_5, R.id.gst_clicked_del, R.id.gst_clicked_5);
        // Trace: "0" and then "7" gives "7". The first dot makes "7." and the second is dropped.
        // "5" gives "7.5", Del gives "7.", and "5" gives "7.5" again.
        assertEquals("7.5", text(a, R.id.initial_amount_et));
        // Next moves the keypad to the rate field: 7.5 at 12% -> GST 0.9, total 8.4
        press(a, R.id.gst_clicked_next, R.id.gst_clicked_1, R.id.gst_clicked_2);
        assertEquals("12", text(a, R.id.gst_rate_et));
        // 7.5 * 12 / 100 = 0.9. Whole-number results show without decimals, and this one shows
        // with a single place.
        assertEquals("₹0.9", text(a, R.id.gst_amount_tv));
        assertEquals("₹8.4", text(a, R.id.total_amount_tv));
        // AC empties both fields and every result reads 0
        press(a, R.id.gst_clicked_ac);
        // The field is read straight from the EditText because the expected value is an empty
        // input, not a formatted result.
        assertEquals("", ((EditText) a.findViewById(R.id.initial_amount_et)).getText().toString());
        assertEquals("₹0", text(a, R.id.total_amount_tv));
        assertEquals("0%", text(a, R.id.igst_rate_tv));
    }
}
