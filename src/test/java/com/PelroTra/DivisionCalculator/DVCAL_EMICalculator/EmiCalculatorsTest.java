/*
 * Tests the loan and interest calculators reached from the EMI category. Each test enters values,
 * presses calculate and checks the figures shown or the latest toast. A local open taps the
 * category tile, then the content page tile, and calls idle after each new activity before its
 * views are used. The main EMI calculator holds three pages in a ViewPager chosen by tab buttons,
 * and page fetches a page's view from the adapter after tapping its tab. Amounts whose last cent
 * can vary with float arithmetic are parsed back to doubles and compared within a tolerance.
 */
package com.PelroTra.DivisionCalculator.DVCAL_EMICalculator;

import static com.PelroTra.DivisionCalculator.Screens.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_emi;
import com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity.DVCAL_emical_EmiCalculatorActivity;
import com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity.DVCAL_emical_HomePageActivity;
import com.PelroTra.DivisionCalculator.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The EMI area through its own screens: category -> content page -> calculator. */
@RunWith(RobolectricTestRunner.class)
public class EmiCalculatorsTest {

    /** Opens the category, taps its tile, then the content page's tile, and returns the calculator. */
    private static Activity open(int categoryTile, int contentTile) {
        // setup takes the category activity through create, start and resume, so its tiles exist
        // and can be clicked.
        Activity category = Robolectric.buildActivity(DVCAL_Category_emi.class).setup().get();
        category.findViewById(categoryTile).performClick();
        Activity content = start(category);
        content.findViewById(contentTile).performClick();
        return start(content);
    }

    private static Activity start(Activity from) {
        Activity a = next(from);
        // The new activity is idled before the caller reads or types into its views.
        idle();
        return a;
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static double amount(View root, int id) {
        // Removes the rupee sign and the surrounding spaces, so text such as "₹ 8884.88" parses.
        // Any other extra character makes parseDouble throw NumberFormatException.
        return Double.parseDouble(text(root, id).replace("\u20B9", "").trim());
    }

    /** The view of tab page 0 (EMI), 1 (AMOUNT) or 2 (TENURE), after tapping its tab. */
    private static View page(Activity emi, int tab, int index) {
        // The tab is tapped before the fragment is fetched. requireView throws
        // IllegalStateException if the fragment has no view yet.
        emi.findViewById(tab).performClick();
        idle();
        ViewPager pager = emi.findViewById(R.id.view_viewpager);
        return ((DVCAL_emical_EmiCalculatorActivity.ViewPagerAdapter) pager.getAdapter()).getItem(index).requireView();
    }

    @Test
    public void emiAmountAndTenureTabs() {
        Activity emi = open(R.id.lay_emicate, R.id.lns_EMi);

        // EMI: P 100000, 12 % a year -> r 0.01, 1 year -> n 12; 1.01^12 = 1.126825;
        // EMI = 100000 * 0.01 * 1.126825 / 0.126825 = 8884.88, total 12 * 8884.88 = 106618.55,
        // interest 6618.55; each shown rounded to two decimals.
        View p = page(emi, R.id.btn_1, 0);
        type(p, R.id.principal, "100000");
        type(p, R.id.interest, "12");
        type(p, R.id.years, "1");
        p.findViewById(R.id.btn_calculate2).performClick();
        assertEquals("\u20B9 8884.88", text(p, R.id.emi));
        assertEquals("\u20B9 6618.55", text(p, R.id.txt_total_interest));
        assertEquals("\u20B9 106618.55", text(p, R.id.txt_total_payment));

        // AMOUNT: EMI 1000, 12 %, 12 months (Months unit) -> loan = 1000 / 0.01 * (1 - 1 / 1.126825)
        // = 100000 * 0.112551 = 11255.08; paid 12 * 1000 = 12000; interest 12000 - 11255.08 = 744.92.
        View a = page(emi, R.id.btn_2, 1);
        // Choosing Months makes the tenure field read 12 as months, not years.
        a.findViewById(R.id.txt_months).performClick();
        type(a, R.id.emi, "1000");
        type(a, R.id.interest, "12");
        type(a, R.id.years, "12");
        a.findViewById(R.id.btn_calculate2).performClick();
        assertEquals(11255.08, amount(a, R.id.principal), 0.02); // float arithmetic: 11255.07
        assertEquals("12 Month", text(a, R.id.txt_no_payment));
        assertEquals(744.92, amount(a, R.id.txt_total_interest), 0.02); // float: 744.93
        assertEquals(12000.0, amount(a, R.id.txt_total_payment), 0.001);

        // TENURE: P 100000, EMI 10000, r 0.01 -> n = log(10000 / (10000 - 1000)) / log(1.01)
        // = 0.105361 / 0.009950 = 10.59 -> 11 months; paid 11 * 10000 = 110000, interest 10000.
        View t = page(emi, R.id.btn_3, 2);
        type(t, R.id.principal, "100000");
        type(t, R.id.interest, "12");
        type(t, R.id.emi, "10000");
        t.findViewById(R.id.btn_calculate2).performClick();
        // Tenure is rounded up to whole months, so 10.59 becomes 11, and the totals count 11 full
        // payments.
        assertEquals("11 Months", text(t, R.id.years));
        assertEquals("11", text(t, R.id.txt_no_payment));
        // These totals are printed as plain doubles, with no rupee sign or fixed decimals, unlike
        // the EMI tab.
        assertEquals("110000.0", text(t, R.id.txt_total_payment));
        assertEquals("10000.0", text(t, R.id.txt_total_interest));
    }

    @Test
    public void tenureTabRefusesAnEmiNotAboveTheMonthlyInterestAndALoneDot() {
        Activity emi = open(R.id.lay_emicate, R.id.lns_EMi);
        View t = page(emi, R.id.btn_3, 2);
        View calc = t.findViewById(R.id.btn_calculate2);
        // P 100000 at 12 % owes 1000 interest in the first month, so an EMI of 500 never repays it
        type(t, R.id.principal, "100000");
        type(t, R.id.interest, "12");
        type(t, R.id.emi, "500");
        calc.performClick();
        assertEquals("Emi Amount must be greater than the monthly interest !", ShadowToast.getTextOfLatestToast());
        // The refused input leaves the tenure field empty.
        assertEquals("", text(t, R.id.years));

        // A lone dot fails to parse and gets its own toast.
        type(t, R.id.emi, ".");
        calc.performClick();
        assertEquals("Enter a valid number !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emiTabRejectsEmptyZeroAndOutOfRangeInput() {
        Activity emi = open(R.id.lay_emicate, R.id.lns_EMi);
        View p = page(emi, R.id.btn_1, 0);
        View calc = p.findViewById(R.id.btn_calculate2);

        calc.performClick();
        // The empty-principal message comes from a string resource, so it is compared through
        // getString rather than a literal.
        assertEquals(emi.getString(R.string.Enter_Principal_Emty), ShadowToast.getTextOfLatestToast());

        type(p, R.id.principal, "0");
        type(p, R.id.interest, "12");
        type(p, R.id.years, "1");
        calc.performClick();
        assertEquals("Loan Amount shouldn't be 0 !", ShadowToast.getTextOfLatestToast());

        type(p, R.id.principal, "100000");
        type(p, R.id.interest, "101");
        calc.performClick();
        // 101 % is refused, and the message gives 100 % as the limit.
        assertEquals("Annual Intrest  Rate should not exceed 100% !", ShadowToast.getTextOfLatestToast());

        // 51 years = 612 months > 600
        type(p, R.id.interest, "12");
        type(p, R.id.years, "51");
        calc.performClick();
        assertEquals("Loan Term should not exceed 50 Years", ShadowToast.getTextOfLatestToast());
        // After a refused input, no EMI is shown.
        assertEquals("", text(p, R.id.emi));
    }

    @Test
    public void moreAppsOpensTheHomePageWithItsTab() {
        Activity emi = open(R.id.lay_emicate, R.id.lns_EMi);
        // The more_app button starts the home page activity.
        emi.findViewById(R.id.more_app).performClick();
        Activity home = start(emi);
        assertEquals(DVCAL_emical_HomePageActivity.class, home.getClass());
        TabLayout tabs = home.findViewById(R.id.tabs);
        // The home page built this way has exactly one tab, titled Home.
        assertEquals(1, tabs.getTabCount());
        assertEquals("Home", tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void advancedEmiWithProcessingFee() {
        Activity adv = open(R.id.lay_emicateadvance, R.id.lns_AdvanceEmi);
        // Fields on this screen are looked up from the window's decor view, because type takes a
        // View root.
        View root = adv.getWindow().getDecorView();
        type(root, R.id.et_principal, "100000");
        type(root, R.id.et_interest, "12");
        type(root, R.id.et_years, "1");
        type(root, R.id.et_Processing_Fees, "1000");
        adv.findViewById(R.id.btn_calculate2).performClick();
        // EMI 100000 * 0.01 * 1.126825 / 0.126825 = 8884.88 (float rate: within a cent or two);
        // the schedule's interest: 1000.00 + 921.15 + ... = 12 * 8884.88 - 100000 = 6618.56;
        // the deposits field repeats the amount.
        assertEquals(8884.88, amount(root, R.id.et_Maturity_Amount), 0.02);
        assertEquals(6618.56, amount(root, R.id.et_total_interest), 0.2);
        // Total deposits repeats the principal as a whole number with a leading rupee sign.
        assertEquals("\u20B9 100000", text(root, R.id.et_total_Deposits));

        // A zero fee is refused with a toast even though every other input is valid.
        type(root, R.id.et_Processing_Fees, "0");
        adv.findViewById(R.id.btn_calculate2).performClick();
        assertEquals("Fees shouldn't be 0 !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eligibility() {
        Activity el = open(R.id.lay_emicateeligiblit, R.id.lns_CheckEligibility);
        View root = el.getWindow().getDecorView();
        type(root, R.id.et_Monthly_income, "50000");
        type(root, R.id.et_other_emi, "5000");
        type(root, R.id.et_interest, "12");
        type(root, R.id.et_years, "1");
        el.findViewById(R.id.btn_calculate2).performClick();
        // half the income minus other EMIs: 25000 - 5000 = 20000 a month; EMI per 100000 at
        // 12 % for 12 months is 8884.88, so 20000 / 8884.88 * 100000 = 225101.95 -> 225102.
        assertEquals("225102.00 \u20B9", text(root, R.id.et_eligible));

        // 600 months is the cap: 51 years is refused
        type(root, R.id.et_years, "51");
        el.findViewById(R.id.btn_calculate2).performClick();
        assertEquals("Loan Term should not exceed 50 Years", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void compareTwoLoans() {
        Activity cmp = open(R.id.lay_emicatecompare, R.id.lns_Compare);
        View root = cmp.getWindow().getDecorView();
        type(root, R.id.et_loan_1_principal, "100000");
        type(root, R.id.et_loan_1_interest, "12");
        type(root, R.id.et_loan_1_years, "1");
        type(root, R.id.et_loan_2_principal, "200000");
        type(root, R.id.et_loan_2_interest, "10");
        type(root, R.id.et_loan_2_years, "2");
        // One click computes both loans together.
        cmp.findViewById(R.id.btn_compare_loan).performClick();
        // loan 1: EMI 8884.88 (as above), payable 12 * 8884.88 = 106618.56, interest 6618.56.
        // loan 2: r = 10 / 1200 = 0.0083333, n 24, 1.0083333^24 = 1.220391;
        // EMI = 200000 * 0.0083333 * 1.220391 / 0.220391 = 9228.99, payable 24 * 9228.99
        // = 221495.76, interest 21495.76. (float rate: a cent either way)
        assertEquals(8884.88, amount(root, R.id.et_loan_1_emi), 0.011);
        assertEquals(106618.56, amount(root, R.id.et_loan_1_total_paybal_amount), 0.13);
        assertEquals(6618.56, amount(root, R.id.et_loan_1_total_interest), 0.13);
        assertEquals(9228.99, amount(root, R.id.et_loan_2_emi), 0.011);
        assertEquals(221495.76, amount(root, R.id.et_loan_2_total_paybal_amount), 0.25);
        assertEquals(21495.76, amount(root, R.id.et_loan_2_total_interest), 0.25);

        // a failing second loan keeps the first loan's figures from being shown either
        type(root, R.id.et_loan_2_interest, "120");
        type(root, R.id.et_loan_1_principal, "50000");
        cmp.findViewById(R.id.btn_compare_loan).performClick();
        assertEquals("Second Loan Interest Rate should not exceed 100% !", ShadowToast.getTextOfLatestToast());
        // Recomputing loan 1 for 50000 would have shown 4442.44. The unchanged 8884.88 shows that
        // nothing was written.
        assertEquals(8884.88, amount(root, R.id.et_loan_1_emi), 0.011);
    }

    @Test
    public void compareLoansRefusesALoneDotAndAZeroRateWithDecimals() {
        Activity cmp = open(R.id.lay_emicatecompare, R.id.lns_Compare);
        View root = cmp.getWindow().getDecorView();
        type(root, R.id.et_loan_1_principal, ".");
        type(root, R.id.et_loan_1_interest, "12");
        type(root, R.id.et_loan_1_years, "1");
        type(root, R.id.et_loan_2_principal, "200000");
        type(root, R.id.et_loan_2_interest, "10");
        type(root, R.id.et_loan_2_years, "2");
        cmp.findViewById(R.id.btn_compare_loan).performClick();
        assertEquals("Please enter a valid number !", ShadowToast.getTextOfLatestToast());

        type(root, R.id.et_loan_1_principal, "100000");
        // 0.0 parses to zero, so the zero check works on the value, not on the literal text "0".
        type(root, R.id.et_loan_1_interest, "0.0");
        cmp.findViewById(R.id.btn_compare_loan).performClick();
        assertEquals("First Loan Interest Rate shouldn't be 0 it must be greater than 0 !", ShadowToast.getTextOfLatestToast());
        // The rejected input leaves loan 1's EMI field empty.
        assertEquals("", text(root, R.id.et_loan_1_emi));
    }

    @Test
    public void compoundInterestAddsEachYearsInterestToTheBalance() {
        Activity ci = open(R.id.lay_emicatecompound, R.id.lns_Compoundints);
        View root = ci.getWindow().getDecorView();
        type(root, R.id.et_principal, "10000");
        type(root, R.id.et_interest, "12");
        type(root, R.id.et_years, "2");
        ci.findViewById(R.id.btn_calculate2).performClick();
        // year 1: 12 * (10000 * 12 / 1200 = 100) = 1200 -> 11200;
        // year 2: 12 * (11200 * 12 / 1200 = 112) = 1344 -> 12544; interest 12544 - 10000 = 2544.
        assertEquals("2544.00", text(root, R.id.et_annual_rate));
        assertEquals("12544.00", text(root, R.id.et_total_interest));
        assertEquals("10000.00", text(root, R.id.et_total_payment));

        type(root, R.id.et_years, "51");
        ci.findViewById(R.id.btn_calculate2).performClick();
        // 51 years is refused here too, with this screen's own wording ending in "Years!".
        assertEquals("Loan Term should not exceed 50 Years!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void simpleInterest() {
        Activity si = open(R.id.lay_emicatesimple, R.id.lns_Simple);
        View root = si.getWindow().getDecorView();
        si.findViewById(R.id.btn_calculate2).performClick();
        // The empty-principal toast uses the same string resource as the EMI tab.
        assertEquals(si.getString(R.string.Enter_Principal_Emty), ShadowToast.getTextOfLatestToast());

        type(root, R.id.principal, "10000");
        type(root, R.id.interest, "12");
        type(root, R.id.years, "2");
        si.findViewById(R.id.btn_calculate2).performClick();
        // 10000 * 12 / 1200 = 100.00 a month, 24 months -> 2400.00; total 12400.00
        assertEquals("\u20B9 2400.00", text(root, R.id.annual_rate));
        assertEquals("\u20B9 12400.00", text(root, R.id.txt_total_interest));
        // The last field shows the term after a rupee sign, as "₹ 2 Years".
        assertEquals("\u20B9 2 Years", text(root, R.id.txt_total_payment));

        type(root, R.id.interest, "0");
        si.findViewById(R.id.btn_calculate2).performClick();
        // A zero rate is refused even though principal and years are still valid.
        assertEquals("Interest Rate shouldn't be 0 it must be greater than 0 !", ShadowToast.getTextOfLatestToast());
    }
}
