/*
 * Covers four SIP screens: the SIP calculator, the goal planner, the systematic transfer plan with
 * its month-by-month schedule, and the saved plan list. Each test opens its screen through open,
 * fills fields with type, presses the screen's button and reads the results with text. Expected
 * values are worked by hand in the comments, and every amount is shown with two decimals. The plan
 * test builds a second plan activity to show that an added plan is still listed after the first
 * instance.
 */
package com.PelroTra.DivisionCalculator;

import static com.PelroTra.DivisionCalculator.Screens.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_sip;
import com.PelroTra.DivisionCalculator.DVCAL_SIPCalculator.DVCAL_sipcal_MyPlan.DVCAL_sipcal_AddPlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric runs these activities and their list adapters on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class SipCalculatorsTest {

    /** Category screen -> tile -> content page -> its image -> the calculator. */
    private Activity open(int tile, int image) {
        // tile picks the content page on the SIP category screen, and image picks the calculator
        // on that page.
        return reach(DVCAL_Category_sip.class, tile, image);
    }

    @Test
    public void sipCalculatorGivesInvestedReturnsAndTotal() {
        Activity a = open(R.id.lay_sipcal, R.id.lns_SIPCal);
        type(a, R.id.et_sip_amount, "1000");
        type(a, R.id.et_sip_rate, "12");
        type(a, R.id.et_sip_years, "1");
        // The extra factor 1.01 in the expected value counts every payment as made at the start of
        // its month, so each one earns one more month of return.
        a.findViewById(R.id.btn_sip_calculate).performClick();
        // i = 12/12/100 = 0.01, n = 12: 1000 * (1.01^12 - 1) / 0.01 * 1.01
        // = 1000 * 12.682503 * 1.01 = 12809.33; invested 12 * 1000 = 12000; returns 809.33
        assertEquals("12000.00", text(a, R.id.tv_sip_invested));
        // Returns are the total minus the amount invested: 12809.33 − 12000 = 809.33.
        assertEquals("809.33", text(a, R.id.tv_sip_returns));
        assertEquals("12809.33", text(a, R.id.tv_sip_total));
    }

    @Test
    public void plannerGivesMonthlySipForTarget() {
        Activity a = open(R.id.lay_systematic, R.id.lns_Systematic);
        type(a, R.id.et_plan_target, "100000");
        type(a, R.id.et_plan_rate, "12");
        type(a, R.id.et_plan_years, "1");
        // The planner inverts the SIP formula: it divides the target by the growth of 1 a month,
        // which is 12.809328.
        a.findViewById(R.id.btn_plan_calculate).performClick();
        // 100000 / (12.682503 * 1.01) = 100000 / 12.809328 = 7806.81; 12 * 7806.81 = 93681.73;
        // gain 100000 - 93681.73 = 6318.27
        assertEquals("7806.81", text(a, R.id.tv_plan_monthly));
        // The invested sum uses the unrounded monthly amount 7806.8108…, since 12 × 7806.81 would
        // give 93681.72 instead.
        assertEquals("93681.73", text(a, R.id.tv_plan_invested));
        assertEquals("6318.27", text(a, R.id.tv_plan_gain));
    }

    @Test
    public void stpGivesValuesAndMonthlySchedule() {
        Activity a = open(R.id.lay_stprocessimn, R.id.lns_Straight);
        // before a calculation the schedule shows its empty state
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_data).getVisibility());
        type(a, R.id.et_stp_lumpsum, "12000");
        type(a, R.id.et_stp_transfer, "1000");
        type(a, R.id.et_stp_source_rate, "6");
        type(a, R.id.et_stp_target_rate, "12");
        type(a, R.id.et_stp_months, "3");
        a.findViewById(R.id.btn_stp_calculate).performClick();
        // idle runs the work the click queued on the main looper, so the list and the visibility
        // changes are in place before they are read.
        idle();
        // source (0.5% a month on what stays): 12000-1000=11000 +55 = 11055; 11055-1000=10055
        // +50.275 = 10105.275; 10105.275-1000=9105.275 +45.526375 = 9150.801375
        // target (1% a month): 1000*1.01 = 1010; 2010*1.01 = 2030.10; 3030.10*1.01 = 3060.401
        assertEquals("3000.00", text(a, R.id.tv_stp_transferred));
        assertEquals("9150.80", text(a, R.id.tv_stp_source_balance));
        assertEquals("3060.40", text(a, R.id.tv_stp_target_value));
        // Total value is the source balance plus the target value: 9150.801375 + 3060.401 =
        // 12211.202, shown as 12211.20.
        assertEquals("12211.20", text(a, R.id.tv_stp_total_value));

        ListView list = a.findViewById(R.id.list);
        // After a calculation, the list is shown in place of the empty state.
        assertEquals(View.VISIBLE, list.getVisibility());
        ListAdapter rows = list.getAdapter();
        // There is one row per month, so 3 months give 3 rows.
        assertEquals(3, rows.getCount());
        View first = rows.getView(0, null, list);
        assertEquals("1", text(first, R.id.tx_month));
        // A row's opening balance is taken before the transfer, and its interest is 0.5% of 11000
        // = 55.
        assertEquals("12000.00", text(first, R.id.tx_balanceB));
        assertEquals("1000.00", text(first, R.id.tx_investment));
        assertEquals("55.00", text(first, R.id.tx_interest));
        assertEquals("11055.00", text(first, R.id.tx_balanceE));
        View last = rows.getView(2, null, list);
        assertEquals("3", text(last, R.id.tx_month));
        // 45.526375 is rounded to two places, giving 45.53.
        assertEquals("45.53", text(last, R.id.tx_interest));
        assertEquals("9150.80", text(last, R.id.tx_balanceE));

        // a row a month: months 1 to 12 are year 1, month 13 opens year 2
        type(a, R.id.et_stp_months, "13");
        // Calculating again rebuilds the schedule, so the list and its adapter are looked up
        // afresh.
        a.findViewById(R.id.btn_stp_calculate).performClick();
        idle();
        list = a.findViewById(R.id.list);
        // Position 11 is month 12, the last month of year 1; position 12 is month 13, the first
        // month of year 2.
        assertEquals("1", text(list.getAdapter().getView(11, null, list), R.id.tx_yr));
        assertEquals("2", text(list.getAdapter().getView(12, null, list), R.id.tx_yr));
    }

    @Test
    public void addedPlanIsListedAndKept() {
        Activity a = open(R.id.lay_addinvestment, R.id.lns_Addinvestment);
        type(a, R.id.et_plan_name, "Retirement");
        type(a, R.id.et_plan_amount, "1000");
        type(a, R.id.et_plan_return, "12");
        type(a, R.id.et_plan_period, "1");
        a.findViewById(R.id.btn_add_plan).performClick();
        // same plan as the SIP calculator's: 1000 a month, 12%, 1 year -> 12809.33
        assertEquals("12809.33", text(a, R.id.tv_plan_maturity));
        // Adding a plan shows its maturity value on the form and also confirms the add with a
        // toast.
        assertEquals("Plan added", ShadowToast.getTextOfLatestToast());

        // This activity is built directly, not through the category screens, to check the list
        // that a new instance loads.
        Activity again = Robolectric.buildActivity(DVCAL_sipcal_AddPlanActivity.class).setup().get();
        ListView plans = again.findViewById(R.id.list_plans);
        assertEquals(1, plans.getAdapter().getCount());
        // Each list item is one string: the amount with two decimals, and the years and rate as
        // typed.
        assertEquals("Retirement: 1000.00 a month for 1 years at 12% = 12809.33", plans.getAdapter().getItem(0));
    }

    @Test
    public void missingOrBadInputIsRefusedWithAToast() {
        Activity sip = open(R.id.lay_sipcal, R.id.lns_SIPCal);
        type(sip, R.id.et_sip_amount, "1000");
        sip.findViewById(R.id.btn_sip_calculate).performClick();
        // With the rate left empty, the toast names that field, and the total keeps its initial
        // 0.00.
        assertEquals("Please enter the expected return rate", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00", text(sip, R.id.tv_sip_total));

        Activity planner = open(R.id.lay_systematic, R.id.lns_Systematic);
        type(planner, R.id.et_plan_target, "100000");
        type(planner, R.id.et_plan_rate, "12");
        // A period of 0 is refused with the same message as an empty period.
        type(planner, R.id.et_plan_years, "0");
        planner.findViewById(R.id.btn_plan_calculate).performClick();
        assertEquals("Please enter the time period", ShadowToast.getTextOfLatestToast());

        Activity plan = open(R.id.lay_addinvestment, R.id.lns_Addinvestment);
        plan.findViewById(R.id.btn_add_plan).performClick();
        // On an empty form, the plan name is the first field checked.
        assertEquals("Please enter the plan name", ShadowToast.getTextOfLatestToast());
    }
}
