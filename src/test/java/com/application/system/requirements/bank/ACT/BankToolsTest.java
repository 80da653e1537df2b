/*
 * Drives the bank tools under Robolectric the way a user would: it opens screens by clicking,
 * types into search fields, taps list rows, and then reads back texts, clipboard contents, toasts
 * and started intents. The static helpers lay out a RecyclerView so that its rows have bound
 * holders, and then fetch a row's view by adapter position. pick() plays the start-for-result
 * round trip between the IFSC screen and its picker. Each test builds its own activities, so no
 * test relies on another's state. The IFSC tests pick bank, state, district and branch in that
 * order, because the district list follows the picked state.
 */
package com.application.system.requirements.bank.ACT;

import static com.PelroTra.DivisionCalculator.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.PelroTra.DivisionCalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The bank tools, driven from their home screen as a user would. */
@RunWith(RobolectricTestRunner.class)
public class BankToolsTest {

    /**
     * Measures and lays out the list by hand so that the RecyclerView creates and binds holders
     * for its current adapter contents. The tests call this again after typing a search, so the
     * rows they read reflect the filtered data.
     */
    static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Both specs are EXACTLY: 1080 wide and 20000 tall. The large height puts every row the
        // tests reach inside the viewport. A row outside it would have no holder, and row() would
        // then fail.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /**
     * Lays the list out through list() first, then returns the item view bound at that adapter
     * position. A position with no bound holder gives null from findViewHolderForAdapterPosition,
     * so this line throws a NullPointerException.
     */
    static View row(Activity a, int id, int position) {
        return list(a, id).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views can be
     * clicked straight away.
     */
    static CALCULATOR_MainActivity home() {
        return Robolectric.buildActivity(CALCULATOR_MainActivity.class).setup().get();
    }

    @Test
    public void holidaySearchFiltersStatesAndAStateOpensItsHolidays() {
        CALCULATOR_MainActivity home = home();
        home.findViewById(R.id.bank_holiday).performClick();
        CALCULATOR_BankHolidayActivity states = next(home, CALCULATOR_BankHolidayActivity.class);
        // The full list holds 22 states before any search.
        assertEquals(22, list(states, R.id.nraery).getAdapter().getItemCount());

        // The search button reveals et_search, and typing into it filters the list. The back press
        // at the end hides the field again.
        states.findViewById(R.id.search).performClick();
        ((EditText) states.findViewById(R.id.et_search)).setText("PRADESH");
        // Andhar Pradesh, Himachal Pradesh and Uttar Pradesh, in list order
        RecyclerView rv = list(states, R.id.nraery);
        // "PRADESH" in capitals still matches three mixed-case names, so the filter ignores case.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Himachal Pradesh", text(row(states, R.id.nraery, 1), R.id.tv_loanGuide));

        // The details screen has to name the state of the filtered row that was tapped.
        row(states, R.id.nraery, 0).performClick();
        CALCULATOR_BankHolidayDetailsActivity details = next(states, CALCULATOR_BankHolidayDetailsActivity.class);
        assertEquals("Andhar Pradesh", text(details, R.id.stat_name));
        // state id "5": 45 holidays, the first on Saturday 09 January
        assertEquals(45, list(details, R.id.nraery).getAdapter().getItemCount());
        View first = row(details, R.id.nraery, 0);
        assertEquals("Second Saturday", text(first, R.id.holiday_name));
        assertEquals("09 January", text(first, R.id.holiday_date));
        assertEquals("Saturday", text(first, R.id.holiday_weekday));

        // back closes the search first and brings the full list back
        states.onBackPressed();
        assertEquals(View.GONE, states.findViewById(R.id.et_search).getVisibility());
        assertEquals(22, list(states, R.id.nraery).getAdapter().getItemCount());
    }

    @Test
    public void holidaySearchWithNoMatchListsNothing() {
        // Built without an intent, which shows that the state list needs nothing passed from the
        // home screen.
        CALCULATOR_BankHolidayActivity states = Robolectric.buildActivity(CALCULATOR_BankHolidayActivity.class).setup().get();
        states.findViewById(R.id.search).performClick();
        ((EditText) states.findViewById(R.id.et_search)).setText("Atlantis");
        // A term that matches nothing leaves an empty adapter rather than falling back to the full
        // list.
        assertEquals(0, list(states, R.id.nraery).getAdapter().getItemCount());
    }

    /** Opens the picker from the field, picks the named entry and hands the result back. */
    static void pick(CALCULATOR_IFSCActivity ifsc, int field, String type, String name) {
        // The click must start the picker for a result; the next line takes that request from the
        // shadow's queue.
        ifsc.findViewById(field).performClick();
        ShadowActivity.IntentForResult request = shadowOf(ifsc).getNextStartedActivityForResult();
        // The TYPE extra tells the picker which kind of list to show.
        assertEquals(type, request.intent.getStringExtra("TYPE"));
        // The picker is built from the very intent the IFSC screen sent, so it sees the same
        // extras a real launch would deliver.
        CALCULATOR_IFSCActivity2 picker = Robolectric.buildActivity(CALCULATOR_IFSCActivity2.class, request.intent).setup().get();
        RecyclerView rv = list(picker, R.id.recyclerViewList);
        // -1 means not found. If a name appears twice, the loop keeps the last match.
        int at = -1;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (text(row(picker, R.id.recyclerViewList, i), R.id.tv_loanGuide).equals(name)) at = i;
        }
        // Fails with the missing name in the message instead of a holder lookup error later.
        assertTrue(name + " is listed", at >= 0);
        row(picker, R.id.recyclerViewList, at).performClick();
        // Tapping a row has to finish the picker with its result set.
        assertTrue(picker.isFinishing());
        // receiveResult matches the original request intent to its request code and delivers the
        // picker's result code and intent to the IFSC screen, standing in for the system's result
        // routing.
        shadowOf(ifsc).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void ifscPicksBankStateDistrictBranchAndShowsTheCodes() {
        CALCULATOR_MainActivity home = home();
        home.findViewById(R.id.ifsc_code).performClick();
        CALCULATOR_IFSCActivity ifsc = next(home, CALCULATOR_IFSCActivity.class);
        // The details block stays hidden until a branch has been resolved.
        assertEquals(View.GONE, ifsc.findViewById(R.id.rlContent).getVisibility());

        pick(ifsc, R.id.txvSelectBank, "BANK", "HDFC Bank");
        pick(ifsc, R.id.txvSelectState, "STATE", "Karnataka");
        pick(ifsc, R.id.txvSelectDistrict, "DISTRICT", "Bengaluru");
        pick(ifsc, R.id.txvSelectBranch, "BRANCH", "Jayanagar");

        assertEquals(View.VISIBLE, ifsc.findViewById(R.id.rlContent).getVisibility());
        assertEquals("HDFC0000261", text(ifsc, R.id.tvIFSC));
        assertEquals("560240010", text(ifsc, R.id.tvMICR));
        // branch code: the last six characters of HDFC0000261
        assertEquals("000261", text(ifsc, R.id.tvBranchCode));
        assertEquals("11th Main Road, Jayanagar, Bengaluru 560041", text(ifsc, R.id.tvAddress));

        // This copies only the IFSC code and shows the "Copied" toast; copy-all then replaces the
        // clip.
        ifsc.findViewById(R.id.btnCopyIFSC).performClick();
        ClipboardManager clip = (ClipboardManager) ifsc.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HDFC0000261", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        ifsc.findViewById(R.id.btnCopyAll).performClick();
        // Only the IFSC and MICR lines, separated by a blank line, are checked; the rest of the
        // copied text is not.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("IFSC Code: HDFC0000261\n\nMICR Code: 560240010"));
    }

    @Test
    public void ifscDistrictsFollowThePickedStateAndAnUnknownBranchHidesTheDetails() {
        // Built directly, without going through the home screen.
        CALCULATOR_IFSCActivity ifsc = Robolectric.buildActivity(CALCULATOR_IFSCActivity.class).setup().get();
        pick(ifsc, R.id.txvSelectBank, "BANK", "Canara Bank");
        pick(ifsc, R.id.txvSelectState, "STATE", "Delhi");
        // Delhi's only district; Karnataka's Bengaluru is not offered
        pick(ifsc, R.id.txvSelectDistrict, "DISTRICT", "New Delhi");
        pick(ifsc, R.id.txvSelectBranch, "BRANCH", "Connaught Place");
        assertEquals("CNRB0000155", text(ifsc, R.id.tvIFSC));

        // a branch the bank's file does not hold: the details and copy buttons go away
        Intent data = new Intent().putExtra("SELECTED_ITEM", "Nowhere");
        // The click registers a start-for-result so that the shadow holds a request intent the
        // reply can be matched to.
        ifsc.findViewById(R.id.txvSelectBranch).performClick();
        // A hand-built reply with result code 100 and a SELECTED_ITEM extra naming a branch that
        // is not in the bank's data.
        shadowOf(ifsc).receiveResult(shadowOf(ifsc).getNextStartedActivityForResult().intent, 100, data);
        assertEquals(View.GONE, ifsc.findViewById(R.id.rlContent).getVisibility());
        // The copy buttons hide together with the details, so nothing stale can be copied.
        assertEquals(View.GONE, ifsc.findViewById(R.id.layoutBtn).getVisibility());
    }

    @Test
    public void ussdMenuRowsOpenTheirScreensAndABanksNumbersDial() {
        CALCULATOR_MainActivity home = home();
        home.findViewById(R.id.ussd_banking).performClick();
        CALCULATOR_USSDBankingActivity menu = next(home, CALCULATOR_USSDBankingActivity.class);
        // Five menu rows.
        assertEquals(5, list(menu, R.id.bankListRecyclerView).getAdapter().getItemCount());
        // Each of the first four rows opens the balance-enquiry screen and passes its own position
        // as the int extra "qq". The -1 default would only show up if the extra were missing.
        for (int i = 0; i < 4; i++) {
            row(menu, R.id.bankListRecyclerView, i).performClick();
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(CALCULATOR_BalanceEnquiryActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i, intent.getIntExtra("qq", -1));
        }
        // The fifth row opens the USSD code screen instead.
        row(menu, R.id.bankListRecyclerView, 4).performClick();
        next(menu, CALCULATOR_USSDCodeActivity.class);

        row(menu, R.id.bankListRecyclerView, 0).performClick();
        CALCULATOR_BalanceEnquiryActivity banks = next(menu, CALCULATOR_BalanceEnquiryActivity.class);
        assertEquals("Axis Bank", text(row(banks, R.id.bankListRecyclerView, 0), R.id.bank_item_name));
        row(banks, R.id.bankListRecyclerView, 0).performClick();
        CALCULATOR_BalanceDetailsActivity axis = next(banks, CALCULATOR_BalanceDetailsActivity.class);
        assertEquals("Axis Bank", text(axis, R.id.bank_name));
        // The first number is dialled with ACTION_DIAL and a tel: URI, which opens the dialler
        // without placing the call.
        axis.findViewById(R.id.coll1).performClick();
        Intent dial = shadowOf(axis).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:18004195959", dial.getDataString());
    }

    @Test
    public void aBankWithoutANumberSaysNumberNotFound() {
        CALCULATOR_BalanceEnquiryActivity banks = Robolectric.buildActivity(CALCULATOR_BalanceEnquiryActivity.class).setup().get();
        banks.findViewById(R.id.search).performClick();
        ((EditText) banks.findViewById(R.id.et_search)).setText("varachha");
        assertEquals(1, list(banks, R.id.bankListRecyclerView).getAdapter().getItemCount());
        row(banks, R.id.bankListRecyclerView, 0).performClick();
        CALCULATOR_BalanceDetailsActivity details = next(banks, CALCULATOR_BalanceDetailsActivity.class);
        // A bank with no number shows "NA" in the number field.
        assertEquals("NA", text(details, R.id.n2));
        // Tapping call on "NA" gives a toast rather than an intent.
        details.findViewById(R.id.coll2).performClick();
        assertEquals("Number Not Found!", ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.share1).performClick();
        // The started-intent queue must be empty here, so neither the call tap on the missing
        // number nor the share tap launched anything.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void aUssdCodeRowOpensTheBanksCode() {
        CALCULATOR_USSDCodeActivity codes = Robolectric.buildActivity(CALCULATOR_USSDCodeActivity.class).setup().get();
        // Row 4 is Axis Bank, shown with its USSD code.
        View axis = row(codes, R.id.nraery, 4);
        assertEquals("Axis Bank", text(axis, R.id.bank_item_name));
        assertEquals("*99*45#", text(axis, R.id.bank_item_code));
        axis.performClick();
        CALCULATOR_TextActivity code = next(codes, CALCULATOR_TextActivity.class);
        // The code screen receives the entry as JSON text that carries a "code" field.
        assertTrue(text(code, R.id.text).contains("\"code\":\"*99*45#\""));
        code.findViewById(R.id.copy).performClick();
        ClipboardManager clip = (ClipboardManager) code.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button wraps the code in an https link rather than copying it bare.
        assertEquals("https://*99*45#.com", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // the layout's second button calls copyUssdCode, which always copies the UPI code
        code.findViewById(R.id.copy_ussd).performClick();
        assertEquals("*99*723", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast after the second copy reads "Link Copy".
        assertEquals("Link Copy", ShadowToast.getTextOfLatestToast());
    }
}
