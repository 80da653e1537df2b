/*
 * Drives the discount calculator through Robolectric, starting at the discount category screen and
 * passing through a content page to the input screen. The tests fill in price, discount rate and
 * an optional tax rate, press calculate, and check the texts on the results screen and the shared
 * message. They also check which field gets an error when an input is empty.
 */
package com.PelroTra.DivisionCalculator;

import static com.PelroTra.DivisionCalculator.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_discount;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Discountcalculator.DVCAL_Content_dis_discount;
import com.PelroTra.DivisionCalculator.DVCAL_DiscountCalculator.DVCAL_discount_MainActivity;
import com.PelroTra.DivisionCalculator.DVCAL_DiscountCalculator.DVCAL_discount_ResultsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscountCalculatorTest {

    /** Category screen -> content page -> discount input screen. */
    private static DVCAL_discount_MainActivity openCalculator() {
        // setup() runs the category activity through create, start and resume, so its views exist
        // and can be clicked.
        DVCAL_Category_discount category = Robolectric.buildActivity(DVCAL_Category_discount.class).setup().get();
        category.findViewById(R.id.lay_dis).performClick();
        // The click only queues an intent; next builds the activity of the expected class from the
        // one the previous screen started.
        DVCAL_Content_dis_discount content = next(category, DVCAL_Content_dis_discount.class);
        content.findViewById(R.id.lin_discount).performClick();
        return next(content, DVCAL_discount_MainActivity.class);
    }

    private static EditText field(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void discountWithTaxShowsTheResultScreen() {
        DVCAL_discount_MainActivity a = openCalculator();
        // The tax field starts hidden and only appears once the tax checkbox is clicked, so the
        // tax is typed after the click.
        assertEquals(View.GONE, a.findViewById(R.id.tax).getVisibility());
        field(a, R.id.orginalPrice).setText("100");
        field(a, R.id.discountRate).setText("20");
        a.findViewById(R.id.cbTax).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tax).getVisibility());
        field(a, R.id.tax).setText("10");
        a.findViewById(R.id.dis_calculate).performClick();

        // tax 10% of 100 = 10 -> 110; discount 20% of 110 = 22 -> pay 110 - 22 = 88
        DVCAL_discount_ResultsActivity r = next(a, DVCAL_discount_ResultsActivity.class);
        // The original price is shown as a double ("100.0"), while the tax, discount and payable
        // amounts drop the decimals, and the rates keep one decimal.
        assertEquals("100.0", text(r, R.id.total));
        assertEquals("( + 10.0%) 10", text(r, R.id.tax));
        assertEquals("( -20.0%) 22", text(r, R.id.discount));
        assertEquals("88", text(r, R.id.afterDiscount));

        r.findViewById(R.id.dis_share).performClick();
        // Sharing starts a chooser; the ACTION_SEND intent with the message text sits inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(r).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("You Have to pay : 88"));
    }

    @Test
    public void withoutTaxTheTaxRowIsHidden() {
        DVCAL_discount_MainActivity a = openCalculator();
        // the tax box stays unchecked; its field holds 0: 20% of 250 = 50 -> pay 200
        field(a, R.id.orginalPrice).setText("250");
        field(a, R.id.discountRate).setText("20");
        a.findViewById(R.id.dis_calculate).performClick();
        DVCAL_discount_ResultsActivity r = next(a, DVCAL_discount_ResultsActivity.class);
        assertEquals(View.GONE, r.findViewById(R.id.tax).getVisibility());
        // With the box unchecked, textView3 is hidden along with the tax value.
        assertEquals(View.GONE, r.findViewById(R.id.textView3).getVisibility());
        assertEquals("( -20.0%) 50", text(r, R.id.discount));
        assertEquals("200", text(r, R.id.afterDiscount));
    }

    @Test
    public void emptyFieldsAreFlaggedAndNothingOpens() {
        DVCAL_discount_MainActivity a = openCalculator();
        View calculate = a.findViewById(R.id.dis_calculate);

        calculate.performClick();
        // The checks run in order (price, then discount, then tax), so each later field is only
        // flagged once the earlier ones are filled.
        assertEquals("Price Cannot Be Empty", field(a, R.id.orginalPrice).getError().toString());

        field(a, R.id.orginalPrice).setText("100");
        calculate.performClick();
        assertEquals("Discount Cannot Be Empty", field(a, R.id.discountRate).getError().toString());

        field(a, R.id.discountRate).setText("5");
        a.findViewById(R.id.cbTax).performClick();
        // The tax field holds 0 by default, so it has to be cleared to reach the empty-tax error.
        field(a, R.id.tax).setText("");
        calculate.performClick();
        assertEquals("Tax Cannot Empty", field(a, R.id.tax).getError().toString());
        // None of the three rejected clicks started an activity, so the queue of started intents
        // is empty.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
