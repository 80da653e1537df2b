/*
 * Robolectric tests open each post-office calculator from its category tile and content page, type
 * inputs, pick spinner entries, press calculate and compare the result fields with worked figures.
 * The cases cover the fixed deposit in months and in years, the post deposit's term rates, and the
 * PPF's fixed-yearly and fixed-monthly modes over whole and part years. They also cover the
 * recurring deposit summed per instalment and the RD formula with its compounding spinner. Each
 * calculator ends with a blank or zero field and the toast it raises. Typing, selecting and
 * reading go through the shared Screens helpers.
 */
package com.PelroTra.DivisionCalculator;

import static com.PelroTra.DivisionCalculator.Screens.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_post;
import com.PelroTra.DivisionCalculator.DVCAL_PostCalculator.DVCAL_post_FD;
import com.PelroTra.DivisionCalculator.DVCAL_PostCalculator.DVCAL_post_POST;
import com.PelroTra.DivisionCalculator.DVCAL_PostCalculator.DVCAL_post_PPFCalculator;
import com.PelroTra.DivisionCalculator.DVCAL_PostCalculator.DVCAL_post_RDCALC;
import com.PelroTra.DivisionCalculator.DVCAL_PostCalculator.DVCAL_post_RDCalculation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PostOfficeCalculatorsTest {

    /** Category screen tile -> content page button -> the calculator, which must be {@code cls}. */
    private static <T extends Activity> T open(int tile, int contentButton, Class<T> cls) {
        // reach opens the category screen, clicks the tile, then clicks the content page's button
        // and returns the resulting screen.
        T calc = reach(DVCAL_Category_post.class, tile, contentButton);
        // The match must be exact. A wrong tile or button id fails here rather than in a later
        // findViewById.
        assertEquals(cls, calc.getClass());
        // Pending main-looper work is run before the test starts typing.
        idle();
        return calc;
    }

    @Test
    public void fixedDepositInMonthsAndInYears() {
        DVCAL_post_FD a = open(R.id.lay_fixeddepo, R.id.ly_post_Fixedeposit, DVCAL_post_FD.class);
        type(a, R.id.edittext_deposit_amount, "10000");
        type(a, R.id.edittext_intereste_rate, "6");
        // The term is 18 with the spinner left at its first entry, which the calculation treats as
        // months.
        type(a, R.id.edittext_year, "18");
        a.findViewById(R.id.btn_cal).performClick();
        // Monthly: 10000 * (1 + 0.06 * 18/12) = 10900, interest 900
        assertEquals("900", text(a, R.id.interest_amount));
        assertEquals("10900", text(a, R.id.maturity_amount));

        // Entry 1 switches the term to years, and the earlier amount and rate stay typed.
        select(a, R.id.spinner1, 1);
        type(a, R.id.edittext_year, "2");
        a.findViewById(R.id.btn_cal).performClick();
        // Yearly: 10000 * (1 + 0.06 * 2) = 11200, interest 1200
        assertEquals("1200", text(a, R.id.interest_amount));
        assertEquals("11200", text(a, R.id.maturity_amount));

        // Emptying only the year field is enough to raise the fill-in toast.
        type(a, R.id.edittext_year, "");
        a.findViewById(R.id.btn_cal).performClick();
        assertEquals("Please Fill Above Fields", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postDepositUsesTheFiveYearRate() {
        DVCAL_post_POST a = open(R.id.lay_postcal, R.id.ly_post_PostCalculator, DVCAL_post_POST.class);
        type(a, R.id.amount, "10000");
        // Entry 3 is the 5-year term at 7.8%. Entry 0 below is 1 year at 7%.
        select(a, R.id.spinner, 3);
        a.findViewById(R.id.calculation).performClick();
        // 5 years at 7.8%, monthly: 10000 * (1 + 0.078/12)^60 = 14751.19
        assertEquals("14751.19", text(a, R.id.rate));

        select(a, R.id.spinner, 0);
        a.findViewById(R.id.calculation).performClick();
        // 1 year at 7%, monthly: 10000 * (1 + 0.07/12)^12 = 10722.91
        assertEquals("10722.91", text(a, R.id.rate));

        // A blank amount gives a different toast from the other calculators.
        type(a, R.id.amount, "");
        a.findViewById(R.id.calculation).performClick();
        assertEquals("Please Enter Valid Amount", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ppfYearlyAndMonthlyAmounts() {
        DVCAL_post_PPFCalculator a = open(R.id.lay_pubpf, R.id.ly_post_PublicPF, DVCAL_post_PPFCalculator.class);
        type(a, R.id.monthly_investment, "1000");
        type(a, R.id.interest, "10");
        type(a, R.id.years, "2");
        a.findViewById(R.id.btn_calculate2).performClick();
        // fixed yearly 1000 at 10%: interest 100/12 a month on 1000 for months 1-12 and on
        // 1000 + 100 + 1000 = 2100 for 13-24: 100 + 210 = 310; maturity 2100 + 210 = 2310;
        // invested 2 * 1000
        assertEquals(View.VISIBLE, a.findViewById(R.id.result_lay).getVisibility());
        // Values are shown with two decimals followed by " ₹".
        assertEquals("310.00 ₹", text(a, R.id.total_interest_value));
        assertEquals("2310.00 ₹", text(a, R.id.maturity_value));
        assertEquals("2000.00 ₹", text(a, R.id.investment_amount));

        // Entry 1 switches from fixed yearly to fixed monthly, and all three inputs are retyped.
        select(a, R.id.spinner, 1);
        type(a, R.id.monthly_investment, "100");
        type(a, R.id.interest, "12");
        type(a, R.id.years, "1");
        a.findViewById(R.id.btn_calculate2).performClick();
        // fixed monthly 100 at 12%: 1% a month on 100, 200, ... 1200 = 78, added at month 12:
        // 1200 + 78 = 1278; invested 1 * 100 * 12 = 1200
        assertEquals("78.00 ₹", text(a, R.id.total_interest_value));
        assertEquals("1278.00 ₹", text(a, R.id.maturity_value));
        assertEquals("1200.00 ₹", text(a, R.id.investment_amount));

        // Zero years counts as missing input. It raises the toast and hides the result block shown
        // by the previous run.
        type(a, R.id.years, "0");
        a.findViewById(R.id.btn_calculate2).performClick();
        // The toast is compared with the string resource, so a changed wording does not break the
        // test.
        assertEquals(a.getString(R.string.please_fill_all_info), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.result_lay).getVisibility());
    }

    @Test
    public void ppfPartYearCountsItsMonths() {
        DVCAL_post_PPFCalculator a = open(R.id.lay_pubpf, R.id.ly_post_PublicPF, DVCAL_post_PPFCalculator.class);
        type(a, R.id.monthly_investment, "1000");
        type(a, R.id.interest, "10");
        // A part year is allowed: 1.5 years is 18 months.
        type(a, R.id.years, "1.5");
        a.findViewById(R.id.btn_calculate2).performClick();
        // fixed yearly 1000 at 10% for 18 months: 100 in year 1 -> 1000 + 100 + 1000 = 2100;
        // 210/12 a month for months 13-18 = 105; maturity 2205; two deposits, 2000
        assertEquals("205.00 ₹", text(a, R.id.total_interest_value));
        assertEquals("2205.00 ₹", text(a, R.id.maturity_value));
        assertEquals("2000.00 ₹", text(a, R.id.investment_amount));

        select(a, R.id.spinner, 1);
        type(a, R.id.monthly_investment, "100");
        type(a, R.id.interest, "12");
        // The years field keeps 1.5 from above, while the amount and rate are retyped.
        a.findViewById(R.id.btn_calculate2).performClick();
        // fixed monthly 100 at 12% for 18 months: 78 in year 1 -> 1200 + 100 + 78 = 1378;
        // 1% on 1378, 1478, ... 1878 = 97.68 added at month 18: 1800 + 175.68 = 1975.68
        assertEquals("175.68 ₹", text(a, R.id.total_interest_value));
        assertEquals("1975.68 ₹", text(a, R.id.maturity_value));
        // 100 a month for 18 months = 1800.
        assertEquals("1800.00 ₹", text(a, R.id.investment_amount));
    }

    @Test
    public void recurringDepositSumsEachInstalment() {
        DVCAL_post_RDCALC a = open(R.id.lay_recurring, R.id.ly_post_RcDposit, DVCAL_post_RDCALC.class);
        type(a, R.id.monthly_investment, "1000");
        type(a, R.id.interest, "8");
        type(a, R.id.years, "1");
        // Entry 1 is quarterly compounding. Entry 0 below is monthly.
        select(a, R.id.spinner, 1);
        a.findViewById(R.id.btn_calculate2).performClick();
        // quarterly: sum for m = 1..12 months left of 1000 * 1.02^(4 * m/12) = 12529.32
        assertEquals("12529.32 ₹", text(a, R.id.annual_compound_interest));

        select(a, R.id.spinner, 0);
        a.findViewById(R.id.btn_calculate2).performClick();
        // monthly: sum for m = 1..12 of 1000 * (1 + 0.08/12)^m = 12532.92 (a little more than quarterly)
        assertEquals("12532.92 ₹", text(a, R.id.annual_compound_interest));

        // A blank interest rate raises the string-resource toast.
        type(a, R.id.interest, "");
        a.findViewById(R.id.btn_calculate2).performClick();
        assertEquals(a.getString(R.string.please_fill_all_info), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rdFormulaWithItsCompoundingSpinner() {
        DVCAL_post_RDCalculation a = open(R.id.lay_rd, R.id.ly_post_RD, DVCAL_post_RDCalculation.class);
        type(a, R.id.et_amount, "1000");
        type(a, R.id.interest, "8");
        // a term of 1 year and 0 months
        type(a, R.id.years, "1");
        // The month field must hold "0" for a whole year. A blank month is rejected below.
        type(a, R.id.month, "0");
        select(a, R.id.spinner, 1);
        // Both spinner results equal the recurring-deposit sums above, less the 12000 paid in, to
        // within a paisa.
        a.findViewById(R.id.calculation).performClick();
        // quarterly, r = 1.02: (1.02^4 - 1) / (1 - 1.02^(-1/3)) * 1000 - 1000 * 12 = 529.33
        assertEquals("529.33", text(a, R.id.result));

        select(a, R.id.spinner, 0);
        a.findViewById(R.id.calculation).performClick();
        // monthly, r = 1 + 0.08/12: (r^12 - 1) / (1 - 1/r) * 1000 - 1000 * 12 = 532.93
        assertEquals("532.93", text(a, R.id.result));

        // The empty month field alone triggers the fill-in toast, even though the year is still
        // set.
        type(a, R.id.month, "");
        a.findViewById(R.id.calculation).performClick();
        assertEquals("Please Fill Above Fields", ShadowToast.getTextOfLatestToast());
    }
}
