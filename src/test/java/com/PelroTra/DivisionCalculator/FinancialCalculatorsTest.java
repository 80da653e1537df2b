/*
 * Tests the financial calculators reached from the financial category screen, using Robolectric.
 * The tests check that each content page opens the right calculator, and they check the GST
 * calculator in both modes. They also cover the lumpsum and withdrawal-plan results. The savings
 * calculator gets the most coverage: its maturity and date, saving and reopening an entry from
 * history, the monthly schedule and its spreadsheet export, state after recreation, back-press
 * handling, and the toast each input limit shows. Most tests build their screens through open,
 * type values, click, and then read views, toasts or the intent that was started.
 */
package com.PelroTra.DivisionCalculator;

import static com.PelroTra.DivisionCalculator.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_Financial;
import com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity.DVCAL_emical_CheckEligibility;
import com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity.DVCAL_emical_CompareLoanActivity;
import com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity.DVCAL_emical_CompoundInterestActivity;
import com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity.DVCAL_emical_EmiCalculatorActivity;
import com.PelroTra.DivisionCalculator.DVCAL_FinancialCalculator.DVCAL_financial_Calculations.DVCAL_financial_LumpsumActivity;
import com.PelroTra.DivisionCalculator.DVCAL_FinancialCalculator.DVCAL_financial_Calculations.DVCAL_financial_SWPActivity;
import com.PelroTra.DivisionCalculator.DVCAL_FinancialCalculator.DVCAL_financial_Calculations.DVCAL_financial_SavingActivity;
import com.PelroTra.DivisionCalculator.DVCAL_FinancialCalculator.DVCAL_financial_Calculations.DVCAL_financial_TAXActivity;
import com.PelroTra.DivisionCalculator.DVCAL_PostCalculator.DVCAL_post_FD;
import com.PelroTra.DivisionCalculator.DVCAL_PostCalculator.DVCAL_post_PPFCalculator;
import com.PelroTra.DivisionCalculator.DVCAL_PostCalculator.DVCAL_post_RDCalculation;
import com.PelroTra.DivisionCalculator.DVCAL_SIPCalculator.DVCAL_sipcal_SIP.DVCAL_sipcal_SipCalcActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

import jxl.Workbook;

/**
 * The runner simulates the Android framework on the JVM, so activities, dialogs and toasts can be
 * inspected directly.
 */
@RunWith(RobolectricTestRunner.class)
public class FinancialCalculatorsTest {

    /** The category screen -> a tile -> its content page -> its image -> the calculator. */
    private Activity open(int tile, int image) {
        // reach starts from the financial category screen: the tile picks the content page, and
        // the image on that page picks the calculator.
        return reach(DVCAL_Category_Financial.class, tile, image);
    }

    /** The text of the ACTION_SEND inside the chooser the screen started. */
    private static String sharedText(Activity a) {
        // getNextStartedActivity removes the intent from the queue, so each share click can be
        // read once; with no click it returns null and the next line throws.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void eachContentPageOpensItsCalculator() {
        // Only the type of the reached activity is checked, not its contents.
        assertTrue(open(R.id.lay_tax, R.id.ln_tax) instanceof DVCAL_financial_TAXActivity);
        assertTrue(open(R.id.lay_lumpsum, R.id.lumpsum) instanceof DVCAL_financial_LumpsumActivity);
        assertTrue(open(R.id.lay_withdrawalplan, R.id.ln_withdrawalplan) instanceof DVCAL_financial_SWPActivity);
        assertTrue(open(R.id.lay_investmentplan, R.id.ln_investmentplan) instanceof DVCAL_sipcal_SipCalcActivity);
        assertTrue(open(R.id.lay_elsssfunds, R.id.ln_elss) instanceof DVCAL_financial_SavingActivity);
        assertTrue(open(R.id.lay_fixeddeposit, R.id.ln_fixedeposit) instanceof DVCAL_post_FD);
        assertTrue(open(R.id.lay_publicpf, R.id.ln_ppf) instanceof DVCAL_post_PPFCalculator);
        assertTrue(open(R.id.lay_recurringdeposit, R.id.ln_recurringdeposit) instanceof DVCAL_post_RDCalculation);
        assertTrue(open(R.id.lay_emicalculator, R.id.ln_EMICalculator1) instanceof DVCAL_emical_EmiCalculatorActivity);
        assertTrue(open(R.id.lay_compareloan, R.id.ln_compareloan) instanceof DVCAL_emical_CompareLoanActivity);
        assertTrue(open(R.id.lay_compoundinterest, R.id.ln_compoundintrest) instanceof DVCAL_emical_CompoundInterestActivity);
        assertTrue(open(R.id.lay_loneeligiblity, R.id.ln_loaneligibility) instanceof DVCAL_emical_CheckEligibility);
    }

    @Test
    public void taxTakenOutOfAnInclusivePriceThenAddedOnTop() {
        Activity a = open(R.id.lay_tax, R.id.ln_tax);
        type(a, R.id.amount, "1180");
        type(a, R.id.rateoftax, "18");
        a.findViewById(R.id.tax_calculate).performClick();
        // "GST is Added" (the first mode): GST = 18 * 1180 / 118 = 180, net 1180 - 180 = 1000
        assertEquals("180", text(a, R.id.gstamount));
        assertEquals("1000", text(a, R.id.netamount));
        assertEquals("1180", text(a, R.id.totalamount));

        // switching the mode recalculates: GST = 1180 * 18 / 100 = 212.4, total 1392.4
        ((Spinner) a.findViewById(R.id.spinner)).setSelection(1);
        // The new spinner selection triggers a recalculation without another click; the values are
        // read after idle().
        idle();
        assertEquals("212.4", text(a, R.id.gstamount));
        assertEquals("1180", text(a, R.id.netamount));
        assertEquals("1392.4", text(a, R.id.totalamount));
        a.findViewById(R.id.tax_share).performClick();
        // The shared text formats the net amount as a double ("1180.0"), although the screen shows
        // "1180".
        assertTrue(sharedText(a).contains("Net Amount: 1180.0\nGST Amount: 212.4\nTotal Amount: 1392.4"));


        type(a, R.id.rateoftax, "60");
        a.findViewById(R.id.tax_calculate).performClick();
        assertEquals("Interest rate should be less than 50%", ShadowToast.getTextOfLatestToast());
        // The rejected rate shows a toast and leaves the previous result on screen.
        assertEquals("1392.4", text(a, R.id.totalamount));
    }

    @Test
    public void lumpsumAndWithdrawalPlan() {
        Activity lump = open(R.id.lay_lumpsum, R.id.lumpsum);
        lump.findViewById(R.id.lumpsum_calculate).performClick();
        // An empty form only shows a toast.
        assertEquals("Enter Inputs", ShadowToast.getTextOfLatestToast());
        type(lump, R.id.lumpsum_amount, "10000");
        type(lump, R.id.lumpsum_rate, "10");
        type(lump, R.id.lumpsum_years, "2");
        lump.findViewById(R.id.lumpsum_calculate).performClick();
        // 10000 * 1.1^2 = 12100; returns 2100
        assertEquals("10000.00", text(lump, R.id.lumpsum_invested));
        assertEquals("2100.00", text(lump, R.id.lumpsum_returns));
        assertEquals("12100.00", text(lump, R.id.lumpsum_total));

        Activity swp = open(R.id.lay_withdrawalplan, R.id.ln_withdrawalplan);
        type(swp, R.id.swp_investment, "100000");
        type(swp, R.id.swp_withdrawal, "5000");
        type(swp, R.id.swp_rate, "12");
        type(swp, R.id.swp_years, "1");
        // The yearly 12 % is applied as 1 % per month, and 5000 is withdrawn at the end of each of
        // the 12 months.
        swp.findViewById(R.id.swp_calculate).performClick();
        // 1% a month, 5000 out at each month's end: 100000 * 1.01^12 - 5000 * (1.01^12 - 1) / 0.01
        // = 112682.50 - 63412.52 = 49269.99; withdrawn 12 * 5000 = 60000
        assertEquals("60000.00", text(swp, R.id.swp_withdrawn));
        assertEquals("49269.99", text(swp, R.id.swp_final_value));
    }

    /**
     * Opens the ELSS tile's calculator and fills its three inputs without calculating, so each
     * test chooses which button to press.
     */
    private Activity savingWith(String amount, String rate, String years) {
        Activity a = open(R.id.lay_elsssfunds, R.id.ln_elss);
        type(a, R.id.InvestmentAmount, amount);
        type(a, R.id.interestamoount, rate);
        type(a, R.id.tenure, years);
        return a;
    }

    @Test
    public void savingMaturityIsSavedAndReopenedFromHistory() {
        Activity a = savingWith("10000", "12", "1");
        a.findViewById(R.id.saving_calculate).performClick();
        // 12 % / 1200 = 0.01 a month for 12 months: 10000 * 1.01^12 = 11268.25 -> 11268.3
        assertEquals("10000 ₹", text(a, R.id.investment));
        assertEquals("1268.3 ₹", text(a, R.id.totalinterest));
        assertEquals("11268.3 ₹", text(a, R.id.MaturityValue));
        // one year on from today
        Calendar today = Calendar.getInstance();
        String maturity = text(a, R.id.finaldate);
        // Only the day of the month at the start and next year's number at the end are checked;
        // the month text between them is left open.
        assertTrue(maturity, maturity.startsWith(today.get(Calendar.DATE) + " ")
                && maturity.endsWith(" " + (today.get(Calendar.YEAR) + 1)));

        a.findViewById(R.id.saving_save).performClick();
        // Saving asks for a name in a dialog; the entry is stored under that name when its save
        // button is clicked.
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.naming)).setText("Pension");
        name.findViewById(R.id.save).performClick();

        a.findViewById(R.id.saving_history).performClick();
        Dialog history = ShadowDialog.getLatestDialog();
        ListView list = history.findViewById(R.id.historyList);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Pension", ((TextView) row.findViewById(R.id.row_name)).getText().toString());
        // Clicking a history row starts the saving activity again, with an intent that carries the
        // stored values.
        row.performClick();

        Intent reopen = shadowOf(a).getNextStartedActivity();
        // The returned intent is used to build a fresh activity, which shows that the saved input
        // and result come back from the intent alone. The amount comes back as a double
        // ("10000.0").
        Activity again = Robolectric.buildActivity(DVCAL_financial_SavingActivity.class, reopen).setup().get();
        assertEquals("10000.0", text(again, R.id.InvestmentAmount));
        assertEquals("11268.3 ₹", text(again, R.id.MaturityValue));
        assertEquals(maturity, text(again, R.id.finaldate));
        again.findViewById(R.id.saving_share).performClick();
        assertTrue(sharedText(again).contains("Maturity Value: 11268.3"));
    }

    @Test
    public void savingScheduleRowsAndSpreadsheet() throws Exception {
        Activity a = savingWith("10000", "12", "1");
        a.findViewById(R.id.saving_statistic).performClick();
        idle();
        a.findViewById(R.id.result_schedule).performClick();
        // The schedule rounds each month's interest to one decimal before adding it. As a result,
        // month 12 ends at 11268.4 while the maturity figure computed directly is 11268.3.
        idle();
        // no EMI: each month's interest (1 % of the balance, one decimal) is added to the balance
        // month 1: 100 -> 10100; month 5: 1 % of 10406.0 = 104.06 -> 104.1 -> 10510.1;
        // month 12: 111.6 -> 11268.4
        LinearLayout months = a.findViewById(R.id.months);
        LinearLayout interest = a.findViewById(R.id.Interest);
        LinearLayout balance = a.findViewById(R.id.Balance);
        // There is one child view per month for the 1-year tenure.
        assertEquals(12, months.getChildCount());
        assertEquals("100", ((TextView) interest.getChildAt(0)).getText().toString());
        assertEquals("10100", ((TextView) balance.getChildAt(0)).getText().toString());
        assertEquals("10510.1", ((TextView) balance.getChildAt(4)).getText().toString());
        assertEquals("111.6", ((TextView) interest.getChildAt(11)).getText().toString());
        assertEquals("11268.4", ((TextView) balance.getChildAt(11)).getText().toString());

        // the sheet is written off the main thread; the mail intent follows on the main thread
        a.findViewById(R.id.Share).performClick();
        Intent chooser = null;
        // The loop polls up to 100 times at 50 ms each, about 5 seconds. It drains the main looper
        // each time so the posted mail intent can appear. If it never does, chooser stays null and
        // reading it later throws.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(50);
            idle();
            chooser = shadowOf(a).getNextStartedActivity();
        }
        // Exactly one file named EmiSheet*.xls is expected in the external cache directory.
        File[] sheets = a.getExternalCacheDir().listFiles((d, n) -> n.startsWith("EmiSheet") && n.endsWith(".xls"));
        assertEquals(1, sheets.length);
        Workbook book = Workbook.getWorkbook(sheets[0]);
        // jxl's getCell takes (column, row) counted from zero. The header row is row 10, so months
        // 1 to 12 fill rows 11 to 22, and row 22 holds the final balance without decimals.
        assertEquals("Month", book.getSheet(0).getCell(1, 10).getContents());
        assertEquals("11268", book.getSheet(0).getCell(5, 22).getContents());
        // Closing the workbook releases the file it read.
        book.close();

        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The sheet is attached as a content URI under the app's provider authority rather than as
        // a plain file path.
        assertEquals("com.PelroTra.DivisionCalculator.provider", stream.getAuthority());
    }

    @Test
    public void savingResultCardAndScheduleOutliveRecreation() {
        // The controller is kept so the activity can be recreated. This test builds the saving
        // screen directly, without going through the category screens.
        ActivityController<DVCAL_financial_SavingActivity> c = Robolectric.buildActivity(DVCAL_financial_SavingActivity.class).setup();
        type(c.get(), R.id.InvestmentAmount, "10000");
        type(c.get(), R.id.interestamoount, "12");
        type(c.get(), R.id.tenure, "1");
        c.get().findViewById(R.id.saving_statistic).performClick();
        idle();
        c.get().findViewById(R.id.result_schedule).performClick();
        idle();
        // recreate replaces the activity instance, so every read below goes through c.get() again.
        c.recreate();
        idle();
        // The result card shows the maturity without the ₹ suffix that the main result text uses.
        assertEquals("11268.3", text(c.get(), R.id.result_maturity));
        LinearLayout balance = c.get().findViewById(R.id.Balance);
        assertEquals("11268.4", ((TextView) balance.getChildAt(11)).getText().toString());
    }

    @Test
    public void backFirstClosesTheSavingResultCard() {
        Activity a = savingWith("10000", "12", "1");
        a.findViewById(R.id.saving_statistic).performClick();
        idle();
        // The first back press only removes the result fragment tagged "Fragment"; the activity
        // finishes on the second press.
        a.onBackPressed();
        idle();
        assertFalse(a.isFinishing());
        assertNull(((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("Fragment"));
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void savingRefusesMissingOrOutOfRangeInput() {
        Activity a = savingWith("", "12", "1");
        a.findViewById(R.id.saving_calculate).performClick();
        assertEquals("Enter Inputs", ShadowToast.getTextOfLatestToast());
        type(a, R.id.InvestmentAmount, "400");
        a.findViewById(R.id.saving_calculate).performClick();
        // Amounts of 500 or less are refused; this is checked before the tenure and rate.
        assertEquals("Enter the amount above 500", ShadowToast.getTextOfLatestToast());
        type(a, R.id.InvestmentAmount, "1000");
        type(a, R.id.tenure, "31");
        a.findViewById(R.id.saving_calculate).performClick();
        assertEquals("tenure should be less than 30 years", ShadowToast.getTextOfLatestToast());
        type(a, R.id.tenure, "1");
        type(a, R.id.interestamoount, "0");
        a.findViewById(R.id.saving_calculate).performClick();
        assertEquals("Enter the amount above 0 or 0.0", ShadowToast.getTextOfLatestToast());
        type(a, R.id.interestamoount, "60");
        // The save button runs the same rate check as calculate, showing the same toast for 60 %.
        a.findViewById(R.id.saving_save).performClick();
        assertEquals("Interest rate should be less than 50%", ShadowToast.getTextOfLatestToast());
    }
}
