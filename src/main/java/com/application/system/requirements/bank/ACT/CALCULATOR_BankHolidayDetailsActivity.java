/*
 * Shows one state's bank holidays in a scrolling list, with ads around it. onCreate parses a state
 * record from the launching intent's "myjson" JSON extra. loadHolidays then appends that state's
 * hard-coded rows to the holidays list. A HolidayAdapter is built over that list and wrapped by an
 * ad-inserting adapter builder before it is attached to the RecyclerView. Network state decides
 * whether native and interstitial ads load or a fallback banner call is made. onResume starts a
 * task that reposts itself to reload the native ad every adRefreshDelay milliseconds, onPause
 * removes it, and onBackPressed tries to show the preloaded interstitial before the screen
 * finishes.
 */
package com.application.system.requirements.bank.ACT;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.system.requirements.bank.NetworkConn.BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.util.ArrayList;
import java.util.Random;

import network.NetworkUtils;
import dialogs.NoInternetDialog;
import app.res.ViewIds;

/**
 * Fields above the methods are filled in onCreate in a fixed order. The ad-refresh fields declared
 * near the end of the class are driven only by onResume and onPause.
 */
public class CALCULATOR_BankHolidayDetailsActivity extends BaseActivity {
    /**
     * Rows shown by the list. It starts empty and loadHolidays only appends and never clears, so a
     * second call would add a second copy of the same state's rows. This same list instance is the
     * one handed to the adapter in onCreate.
     */
    ArrayList<model.BankInfo> holidays = new ArrayList<>();
    /**
     * Looked up in onCreate after setContentView. It is given the ad-wrapping adapter as the last
     * step of onCreate, not the plain HolidayAdapter.
     */
    RecyclerView recyclerView;
    /**
     * Its click handler calls onBackPressed, so tapping it takes the same path as the system back
     * key: try the interstitial, then finish.
     */
    ImageView backButton;
    /**
     * Shows the state name read from the parsed intent JSON, not from the state labels written
     * inside loadHolidays, so the header and the row labels come from two separate sources.
     */
    TextView statNameView;
    /**
     * State record parsed from the intent in onCreate. Its state id picks the switch case in
     * loadHolidays, so it must be assigned before that method runs.
     */
    model.BankInfo stateHoliday;

    // Fills the list with the holidays of the state whose id was passed in
    private void loadHolidays() {
        // A switch on a String compares values with equals, and Java throws NullPointerException
        // when the switched value is null, so the parsed record must carry a state id. Matching is
        // on the whole string: "10" selects case "10" and never case "1", while values such as
        // "01" or "24" reach the default branch.
        String stateId = stateHoliday.getStateId();
        // Each case appends its rows in calendar order as written and then returns, so no case
        // falls through into the next. Each row gets five literal strings, in order: state label,
        // holiday title, month text, two-digit day and weekday name. Nothing is computed from a
        // calendar, so the list shows exactly these strings in insertion order.
        switch (stateId) {
            // Id "1" builds 45 rows labelled "Andaman & Nicobar". January to May use three-letter
            // month texts such as "Jan" and "Apr", and June onward uses the fuller texts shared by
            // the other blocks. Rows per month: Jan 5, Feb 2, Mar 2, Apr 6, May 5, June 2, July 2,
            // Aug 3, Sep 2, Oct 9, Nov 4, Dec 3, which sums to 45.
            case "1":
                // The first row of this block is dated "02" in "Jan". Every other block starts
                // January on "09" or "23", so this block's first list position differs from
                // theirs.
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Secound Saturday", "Jan", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Birthday of Swami Vivekananda", "Jan", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Birthday of Netaji Subhas Chandra Bose", "Jan", "23", "Saturday"));
                // This row and the one before it are both dated 23 January. ArrayList.add never
                // merges or drops duplicates, so both reach the adapter as two separate positions.
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Fourth Saturday", "Jan", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Republic Day/Gaan-Ngai", "Jan", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Secound Saturday", "Feb", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Fourth Saturday", "Feb", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Secound Saturday", "Mar", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Fourth Saturday", "Mar", "27", "Saturday"));
                // April is the busiest month of this block before October: the rows dated 01, 02,
                // 10, 14, 15 and 24 give six April entries.
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Bank Closing of Accounts", "Apr", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Good Friday", "Apr", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Secound Saturday", "Apr", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Dr. Babasaheb Ambedkar", "Apr", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Himachal Day/Bohag Bihu/Sarhul", "Apr", "15", "Thursday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Fourth Saturday", "Apr", "24", "Saturday"));
                // May holds three Saturday rows here: this one on 01 May plus the second and
                // fourth Saturday rows on 08 and 22 May. Each is its own entry even though the
                // weekday is the same.
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Fourth Saturday", "May", "22", "Saturday"));
                // The 26 May row appears only in this block. It is why this block's May has five
                // rows where the other blocks have four.
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Buddha Pournima", "May", "26", "Wednesday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Fourth Saturday", "June", "26", "Saturday"));
                // The month text switches to full names here, and "July " is written with a
                // trailing space. Strings are stored exactly as given, so any code that groups or
                // matches rows by month text has to compare against "July " or trim first.
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Second Saturday", "October", "09", "Saturday"));
                // October 12 to 15 are four consecutive dates, Tuesday to Friday, stored as four
                // separate rows rather than one range. Together with the 02, 06, 09, 20 and 23
                // October rows, this gives October nine entries, the most of any month.
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Fourth Saturday", "October", "23", "Saturday"));
                // November has four rows in every block: 04, 13, 19 and 27. Only the first and
                // third carry non-Saturday weekdays.
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Second Saturday", "December ", "11", "Saturday"));
                // Christmas and the fourth-Saturday row that follows share 25 December. Every
                // block ends with this same pair, so each state's list ends on two positions with
                // one date.
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Christmas", "December ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Andaman & Nicobar", "Fourth Saturday", "December ", "25", "Saturday"));
                // At this point the list holds 45 rows for id "1". Returning skips the remaining
                // cases, and the method has nothing after the switch.
                return;
            // Id "2" builds 45 rows labelled "Bihar". From this block on, all blocks use one
            // shared holiday set with full month names, including the 22 March, 29 and 30 March
            // and 21 April rows. Rows per month: January 3, February 2, March 5, April 6, May 4,
            // June 2, July 2, August 3, September 2, October 9, November 4, December 3, summing to
            // 45.
            case "2":
                // "January ", "September " and "December " carry a trailing space in this and
                // every later block, and "July " does too. Since every block uses the same texts,
                // the months stay consistent with each other across states, though not with plain
                // names.
                this.holidays.add(new model.BankInfo("Bihar", "Second Saturday", "January ", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Bihar", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("Bihar", "Fourth Saturday", "March", "27", "Saturday"));
                // The 29 and 30 March rows are consecutive days kept as two entries. Each row
                // stands for exactly one date.
                this.holidays.add(new model.BankInfo("Bihar", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("Bihar", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("Bihar", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Bihar", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Bihar", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                // The 21 April row sits between the 14 and 24 April rows, keeping April in date
                // order. Insertion order is display order, so a new row must be placed at its
                // calendar position to keep the list sorted.
                this.holidays.add(new model.BankInfo("Bihar", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Bihar", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Bihar", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Bihar", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Bihar", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Fourth Saturday", "September ", "25", "Saturday"));
                // The 02 October row opens the nine October entries that every block shares. In
                // this block they run 02, 06, 09, 12, 13, 14, 15, 20 and 23.
                this.holidays.add(new model.BankInfo("Bihar", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Bihar", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Bihar", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Bihar", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Bihar", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Bihar", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Bihar", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Bihar", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Bihar", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Second Saturday", "December ", "11", "Saturday"));
                // The two 25 December rows close this block as well, giving 45 entries, the last
                // two with the same date.
                this.holidays.add(new model.BankInfo("Bihar", "Christmas", "December ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Bihar", "Fourth Saturday", "December ", "25", "Saturday"));
                // Leaves with 45 Bihar rows. The default branch is never reached from a matched
                // case because each case ends in its own return.
                return;
            // Id "3" builds 45 rows labelled "Dadra & Nagar Haveli". Titles, months, days and
            // weekdays match the Bihar block row for row, and only the first argument differs.
            case "3":
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Second Saturday", "January ", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Second Saturday", "March", "13", "Saturday"));
                // The title "Bihar Divas" appears here under a different state label. Titles are
                // literals, not derived from the state, so every block holds its own copy of each
                // title, and changing a title means editing each block.
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Christmas", "December ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Dadra & Nagar Haveli", "Fourth Saturday", "December ", "25", "Saturday"));
                // Returns with 45 rows for id "3", the same count as ids "1" and "2".
                return;
            // Id "4" builds 45 rows labelled "Gujrat", spelled exactly as written. Because the
            // label is repeated as a literal in every row, renaming it means changing all 45 rows
            // of this block.
            case "4":
                this.holidays.add(new model.BankInfo("Gujrat", "Second Saturday", "January ", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Gujrat", "Christmas", "December ", "25", "Saturday"));
                // Last of the 45 rows for id "4"; the block ends, like the others, on the two 25
                // December entries.
                this.holidays.add(new model.BankInfo("Gujrat", "Fourth Saturday", "December ", "25", "Saturday"));
                return;
            // Id "5" builds 45 rows under the label "Andhar Pradesh". Ids 2 to 6 each include a
            // "Second Saturday" row on 09 January, which is why they have 45 rows where ids 7 to
            // 23 have 44.
            case "5":
                // This 09 January row is the one that ids 7 and above leave out. Its presence
                // makes the January count 3 here against 2 there.
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Second Saturday", "January ", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Christmas", "December ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Andhar Pradesh", "Fourth Saturday", "December ", "25", "Saturday"));
                // Returns with 45 rows for id "5".
                return;
            // Id "6" builds 45 rows labelled "Chandigarh". It is the last block that begins with
            // the 09 January row. Every later block begins at 23 January.
            case "6":
                this.holidays.add(new model.BankInfo("Chandigarh", "Second Saturday", "January ", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Christmas", "December ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Chandigarh", "Fourth Saturday", "December ", "25", "Saturday"));
                // Returns with 45 rows for id "6". For ids 1 to 6 the adapter therefore always
                // receives 45 holiday rows.
                return;
            // Id "7" builds 44 rows labelled "Puducherry". It has the Bihar block's rows minus the
            // 09 January "Second Saturday", so its first row is the 23 January "Fourth Saturday"
            // and its list is one position shorter than those of ids 1 to 6.
            case "7":
                // First row of the 44-row pattern. Counts per month are January 2, February 2,
                // March 5, April 6, May 4, June 2, July 2, August 3, September 2, October 9,
                // November 4, December 3, summing to 44.
                this.holidays.add(new model.BankInfo("Puducherry", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Puducherry", "Christmas", "December ", "25", "Saturday"));
                // The 25 December pair ends this block too, so 44 rows, the last two on one date.
                this.holidays.add(new model.BankInfo("Puducherry", "Fourth Saturday", "December ", "25", "Saturday"));
                // Returns with 44 rows for id "7".
                return;
            // Id "8" builds 44 rows labelled "West Bengal". From here through id "23", every block
            // repeats the 44-row pattern of id "7" unchanged, and only the state label varies.
            case "8":
                this.holidays.add(new model.BankInfo("West Bengal", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("West Bengal", "Christmas", "December ", "25", "Saturday"));
                // Last row for id "8". The block closes on the same 25 December pair as every
                // block.
                this.holidays.add(new model.BankInfo("West Bengal", "Fourth Saturday", "December ", "25", "Saturday"));
                return;
            // Id "9" builds 44 rows labelled "Tripura", following the 44-row pattern: two January
            // rows on 23 and 26, through to the 25 December pair.
            case "9":
                this.holidays.add(new model.BankInfo("Tripura", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Tripura", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("Tripura", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("Tripura", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("Tripura", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Tripura", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Tripura", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("Tripura", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Tripura", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Tripura", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Tripura", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Tripura", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Tripura", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Tripura", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Tripura", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Tripura", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Tripura", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Tripura", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Tripura", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Tripura", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Christmas", "December ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Tripura", "Fourth Saturday", "December ", "25", "Saturday"));
                // Returns with 44 rows for id "9".
                return;
            // Id "10" builds 44 rows labelled "Himachal Pradesh". It is matched as the whole
            // string "10", so an id of "1" never reaches it and "10" never reaches case "1".
            case "10":
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Christmas", "December ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Himachal Pradesh", "Fourth Saturday", "December ", "25", "Saturday"));
                // Returns with 44 rows for id "10".
                return;
            // Id "11" builds 44 rows labelled "Rajasthan" in the shared 44-row pattern.
            case "11":
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Christmas", "December ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "December ", "25", "Saturday"));
                // Returns with 44 rows for id "11".
                return;
            // Id "12" passes the same state label, "Rajasthan", and the same 44 rows as id "11".
            // Both ids therefore yield lists with equal content, row for row.
            case "12":
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Christmas", "December ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Rajasthan", "Fourth Saturday", "December ", "25", "Saturday"));
                // Returns with 44 rows for id "12", matching id "11" in count and content.
                return;
            // Id "13" builds 44 rows labelled "Assam" in the shared 44-row pattern.
            case "13":
                this.holidays.add(new model.BankInfo("Assam", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Assam", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("Assam", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("Assam", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("Assam", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Assam", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Assam", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("Assam", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Assam", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Assam", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Assam", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Assam", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Assam", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Assam", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Assam", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Assam", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Assam", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Assam", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Assam", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Assam", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Christmas", "December ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Assam", "Fourth Saturday", "December ", "25", "Saturday"));
                // Returns with 44 rows for id "13".
                return;
            // Id "14" builds 44 rows labelled "New Delhi". For example, loading this id gives the
            // adapter 44 rows starting with the 23 January "Fourth Saturday" and ending with the
            // 25 December pair.
            case "14":
                this.holidays.add(new model.BankInfo("New Delhi", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Christmas", "December ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("New Delhi", "Fourth Saturday", "December ", "25", "Saturday"));
                // Returns with 44 rows for id "14".
                return;
            // Id "15" builds 44 rows labelled "Punjab" in the shared 44-row pattern.
            case "15":
                this.holidays.add(new model.BankInfo("Punjab", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Punjab", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("Punjab", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("Punjab", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("Punjab", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Punjab", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Punjab", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("Punjab", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Punjab", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Punjab", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Punjab", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Punjab", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Punjab", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Punjab", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Punjab", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Punjab", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Punjab", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Punjab", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Punjab", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Punjab", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Christmas", "December ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Punjab", "Fourth Saturday", "December ", "25", "Saturday"));
                // Returns with 44 rows for id "15".
                return;
            // Id "16" builds 44 rows labelled "Jharkhand" in the shared 44-row pattern.
            case "16":
                this.holidays.add(new model.BankInfo("Jharkhand", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Christmas", "December ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Jharkhand", "Fourth Saturday", "December ", "25", "Saturday"));
                // Returns with 44 rows for id "16".
                return;
            // Id "17" builds 44 rows labelled "Uttar Pradesh" in the shared 44-row pattern.
            case "17":
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Christmas", "December ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttar Pradesh", "Fourth Saturday", "December ", "25", "Saturday"));
                // Returns with 44 rows for id "17".
                return;
            // Id "18" builds 44 rows labelled "Karnataka" in the shared 44-row pattern.
            case "18":
                this.holidays.add(new model.BankInfo("Karnataka", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Christmas", "December ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Karnataka", "Fourth Saturday", "December ", "25", "Saturday"));
                // Returns with 44 rows for id "18".
                return;
            // Id "19" builds 44 rows labelled "Nagaland" in the shared 44-row pattern.
            case "19":
                this.holidays.add(new model.BankInfo("Nagaland", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Christmas", "December ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Nagaland", "Fourth Saturday", "December ", "25", "Saturday"));
                // Returns with 44 rows for id "19".
                return;
            // Id "20" builds 44 rows labelled "Goa" in the shared 44-row pattern.
            case "20":
                this.holidays.add(new model.BankInfo("Goa", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Goa", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("Goa", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("Goa", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("Goa", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Goa", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Goa", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("Goa", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Goa", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Goa", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Goa", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Goa", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Goa", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Goa", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Goa", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Goa", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Goa", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Goa", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Goa", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Goa", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Christmas", "December ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Goa", "Fourth Saturday", "December ", "25", "Saturday"));
                // Returns with 44 rows for id "20".
                return;
            // Id "21" builds 44 rows labelled "Uttarakhand" in the shared 44-row pattern.
            case "21":
                this.holidays.add(new model.BankInfo("Uttarakhand", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Christmas", "December ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Uttarakhand", "Fourth Saturday", "December ", "25", "Saturday"));
                // Returns with 44 rows for id "21".
                return;
            // Id "22" builds 44 rows labelled "Daman & Diu" in the shared 44-row pattern.
            case "22":
                this.holidays.add(new model.BankInfo("Daman & Diu", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Fourth Saturday", "April", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Christmas", "December ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Daman & Diu", "Fourth Saturday", "December ", "25", "Saturday"));
                // Returns with 44 rows for id "22".
                return;
            // Id "23" builds 44 rows labelled "Maharashtra" and is the highest id handled. Any
            // larger id, such as "24", falls through to the default branch below.
            case "23":
                this.holidays.add(new model.BankInfo("Maharashtra", "Fourth Saturday", "January ", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Republic Day/Gaan-Ngai", "January ", "26", "Tuesday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Second Saturday", "February", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Fourth Saturday", "February", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Second Saturday", "March", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Bihar Divas", "March", "22", "Monday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Fourth Saturday", "March", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Holi (Second Day) - Dhuleti/Yaosang 2nd Day", "March", "29", "Monday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Holi", "March", "30", "Tuesday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Banks Closing of Accounts", "April", "01", "Thursday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Good Friday", "April", "02", "Friday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Second Saturday", "April", "10", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Dr. Babasaheb Ambedkar Jayanti/Tamil New Years Day/", "April", "14", "Wednesday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Shree Ram Navmi (Chaite Dashain)/Garia Puja", "April", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Fourth Saturday", "April", "24", "Saturday"));
                // The 01 May row keeps its title even under this label. Titles are the same
                // literals in every block whatever the state label is.
                this.holidays.add(new model.BankInfo("Maharashtra", "Maharashtra Din/May Day (Labour Day)", "May", "01", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Second Saturday", "May", "08", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Bhagvan Shree Parshuram Jayanti/Ramjan-Eid (Eid-UI-Fitra)", "May", "14", "Friday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Fourth Saturday", "May", "22", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Second Saturday", "June", "12", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Fourth Saturday", "June", "26", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Bakri Id (Id-Ul-Zuha) (Eid-UI-Adha)", "July ", "21", "Wednesday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Fourth Saturday", "July ", "24", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Second Saturday", "August", "14", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Muharram (Ashoora)", "August", "19", "Thursday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Fourth Saturday", "August", "28", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Second Saturday", "September ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Fourth Saturday", "September ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Mahatma Gandhi Jayanti", "October", "02", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Mahalaya", "October", "06", "Wednesday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Second Saturday", "October", "09", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Durga Puja (Maha Saptami)", "October", "12", "Tuesday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Durga Puja (Maha Ashtami)", "October", "13", "Wednesday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Durga Puja/Dussehra (Maha Navami)/Ayutha Pooja", "October", "14", "Thursday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Durga Puja/Dasara/Dusshera (Vijaya Dashmi)", "October", "15", "Friday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Maharishi Valmiki?s Birthday/Lakshmi Puja", "October", "20", "Wednesday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Fourth Saturday", "October", "23", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Diwali Amavasaya (Laxmi Pujan)/Deepavali/Kali Puja", "November", "04", "Thursday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Second Saturday", "November", "13", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Guru Nanak Jayanti/Karthika Purnima", "November", "19", "Friday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Fourth Saturday", "November", "27", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Second Saturday", "December ", "11", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Christmas", "December ", "25", "Saturday"));
                this.holidays.add(new model.BankInfo("Maharashtra", "Fourth Saturday", "December ", "25", "Saturday"));
                // Returns with 44 rows for id "23". Across all cases the list holds 45 rows for
                // ids 1 to 6 and 44 for ids 7 to 23.
                return;
            // Any id not matched above leaves the list as it was, which on a freshly created
            // activity means empty. The adapter then receives zero holiday rows, and no error is
            // raised.
            default:
                return;
        }
    }
    /**
     * Back handling runs the default super call first, then tries to show an interstitial.
     * finish() is reached either from the ad's close callback when online or right away when
     * offline.
     */
    @Override
    public void onBackPressed() {
        // Runs before any ad logic, so the default back handling has already been requested by the
        // time the interstitial code runs.
        super.onBackPressed();
        // Exceptions from the network check or the ad manager land in the catch below instead of
        // propagating out of the back action.
        try {
            //SHOW ADS OPEN
            if (NetworkUtils.isNetworkAvailable(this)) {
                // When online, the shared ad manager is asked to show its interstitial in the
                // interstitial container view. The anonymous listener calls finish() once the ad
                // is closed. The empty string and the interstitialEnabled flag are passed through
                // unchanged to the ad manager.
                ads.AdManager.getInstance(this).showInterstitial(this, findViewById(ViewIds.interstial_container), new ads.AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        // On the online path this is the only call to finish(), so the screen
                        // closes after the interstitial is dismissed, not when it opens.
                        finish();
                    }
                }, "", ads.AdManager.interstitialEnabled);
            } else {
                // Offline there is no ad to wait for, so the screen is finished immediately.
                finish();
            }

            // END SHOW ADS OPEN

        }catch (Exception e){
            e.getMessage();
            // A toast is shown only when the private preferences file "Showtoast" holds "1" under
            // "id". getString returns the given default when the key is absent, so id is non-null
            // here and the equals call below cannot throw.
            SharedPreferences sharedPreferences=getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String id=sharedPreferences.getString("id","");
            if (id.equals("1")) {
                // Example: an exception with message "boom" shows "Click Catch=boom" as a long
                // toast when id is "1". With any other stored value, or none, the failure produces
                // no visible output.
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }



    /**
     * Builds the screen in order: layout, ad setup, view lookups, toolbar and back wiring, intent
     * parsing, row loading, then adapter assembly. Later steps depend on earlier ones; for example
     * loadHolidays reads stateHoliday, which must already be parsed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass setup runs before the layout is set and any views are looked up.
        super.onCreate(savedInstanceState);
        // Must run before every findViewById below. Without the inflated layout those lookups
        // would find no views.
        setContentView(R.layout.bankbalance_activity_bank_holiday_details);
        // The dialog only informs. onCreate does not return after showing it, so the list is still
        // built from the rows in loadHolidays, which need no network.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        //ADS
        try {
            // The network is checked again inside the try, so ad loading makes its own decision
            // independent of the dialog check above.
            if (NetworkUtils.isNetworkAvailable(this)) {
                // A new Random per call. Only one index is drawn from it.
                Random r = new Random();
                // nextInt(n) yields 0 to n-1 and throws IllegalArgumentException for n = 0, which
                // the surrounding catch would absorb. With five native ad ids, adIndex is one of 0
                // to 4.
                int adIndex = r.nextInt(ads.AdManager.nativeAdIds.length);
                // Logs under the tag "#admob_kll" as "index=length", pairing the native index with
                // the adIds array length, for example "3=5".
                Log.e("#admob_kll", adIndex + "=" + ads.AdManager.adIds.length);
                // If the entry at the chosen index is empty, entry 0 is used instead; otherwise
                // that entry is used. Example: with nativeAdIds {"a", "", "c"}, adIndex 1 loads
                // with "a" and adIndex 2 loads with "c".
                if (ads.AdManager.nativeAdIds[adIndex].isEmpty()) {
                    // All other arguments are fixed at index 0 of their arrays or are single
                    // fields, so only the third argument differs between this call and the one in
                    // the other branch.
                    ads.AdManager.getInstance(this).loadNativeAd("2", findViewById(ViewIds.banner_container_native), ads.AdManager.nativeAdIds[0], ads.AdManager.placementKeys[0], ads.AdManager.placementKey, ads.AdManager.adSizes[0], ads.AdManager.adTypes[0], ads.AdManager.adFormats[0], ads.AdManager.adLabels[0], ads.AdManager.fallbackAdId, ads.AdManager.adNames[0], ads.AdManager.adIds[0]);
                } else {
                    // Same call as the fallback branch except that the randomly chosen native id
                    // is passed.
                    ads.AdManager.getInstance(this).loadNativeAd("2", findViewById(ViewIds.banner_container_native), ads.AdManager.nativeAdIds[adIndex], ads.AdManager.placementKeys[0], ads.AdManager.placementKey, ads.AdManager.adSizes[0], ads.AdManager.adTypes[0], ads.AdManager.adFormats[0], ads.AdManager.adLabels[0], ads.AdManager.fallbackAdId, ads.AdManager.adNames[0], ads.AdManager.adIds[0]);
                }
                // Preloads the interstitial that onBackPressed later tries to show. When offline
                // this is skipped, and the back path's own network check sends it straight to
                // finish().
                ads.AdManager.getInstance(this).loadInterstitial(this, findViewById(ViewIds.interstial_container), "");

            } else {
                // The offline branch hands the native container to NetworkUtils.showBannerAd
                // instead, and no interstitial is preloaded on this path.
                NetworkUtils.showBannerAd(this, findViewById(ViewIds.banner_container_native));
            }
        } catch (Exception e) {
            // Ad setup failures stop here, so the rest of onCreate, which builds the list, still
            // runs.
            e.getMessage();
        }
        //ADS END

        this.recyclerView = findViewById(ViewIds.nraery);
        // View lookups use ids from ViewIds, so the layout set above must contain views with these
        // ids for the fields to be non-null.
        this.statNameView = findViewById(ViewIds.stat_name);
        // The back image must exist in the layout because its click listener is set without a null
        // check on the next lines.
        this.backButton=findViewById(ViewIds.iv_back);
        ((TextView) findViewById(ViewIds.toolbar_text)).setText("Bank Holiday Details");
        // Routing the click through onBackPressed gives the back arrow and the system back key one
        // exit path, including the interstitial attempt.
        backButton.setOnClickListener(view -> {
            onBackPressed();
        });
        // Gson maps the "myjson" string extra into a BankInfo, and only its state id and state
        // name are read afterwards. The next line dereferences the result, so the launching code
        // must supply this extra as JSON for a BankInfo.
        this.stateHoliday = new com.google.gson.Gson().fromJson(getIntent().getStringExtra("myjson"), model.BankInfo.class);
        // The header text comes from the parsed record, while the row labels come from the
        // literals in loadHolidays.
        this.statNameView.setText(stateHoliday.getStateName());
        // Must come after the parse, since loadHolidays switches on stateHoliday's id. It must
        // also come before adapter creation so the adapter is built over the filled list, for
        // example 44 rows for id "14".
        loadHolidays();
        // The adapter is built over the holidays list with this activity as its context.
        adapter.HolidayAdapter holidayAdapter =new adapter.HolidayAdapter(holidays, this);
        // A linear layout manager, created with the application context, is set before the adapter
        // is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        Random rs = new Random();
        // This call sits outside any try and nextInt(0) throws, so bannerAdIds must be non-empty
        // here. The drawn index is later used on nativeAdIds too, so nativeAdIds needs at least as
        // many entries as bannerAdIds.
        int adIndexs = rs.nextInt(ads.AdManager.bannerAdIds.length);
        // The test looks at the banner array, but the id is taken from the native array. If
        // bannerAdIds[i] is empty, nativeAdIds[0] is used, otherwise nativeAdIds[i]; for example,
        // i = 2 with a non-empty banner entry uses nativeAdIds[2]. The builder wraps
        // holidayAdapter and also gets "small".
        nativeads.AdapterBuilder adapterBuilder= nativeads.AdapterBuilder.AdBuilder.create(ads.AdManager.bannerAdIds[adIndexs].isEmpty() ? ads.AdManager.nativeAdIds[0] : ads.AdManager.nativeAdIds[adIndexs],holidayAdapter,"small")
                .setSpanCount(3)
                .build();
        // The RecyclerView gets the builder's result, so holidayAdapter is reached only through
        // that wrapper.
        recyclerView.setAdapter(adapterBuilder);
    }
    /**
     * Created during field initialisation, so it is bound to the looper of the thread that
     * constructs the activity, normally the main thread. The refresh task therefore runs there and
     * may touch views.
     */
    Handler handler = new Handler();
    /**
     * Delay in milliseconds between native ad reloads: 15000 ms is 15 s, so a screen kept open for
     * one minute makes about four reload attempts.
     */
    int adRefreshDelay = 15000;
    /**
     * Holds the task created by the latest onResume. It stays null until a resume while online
     * creates one, and onPause removes exactly this instance.
     */
    Runnable adRefreshTask;
    /**
     * Stops the refresh loop so no reload is posted while the screen is out of the foreground.
     */
    @Override
    protected void onPause() {
        try {
            // removeCallbacks drops every pending post of this Runnable. That breaks the
            // self-reposting chain, which would otherwise keep going while paused.
            handler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            // A failure while removing the task is printed and does not stop the pause from
            // completing.
            e.printStackTrace();
        }
        // The superclass pause runs after the refresh task is removed.
        super.onPause();
    }
    /**
     * Starts a fresh refresh loop each time the screen returns. Because onPause removes the task,
     * each pause and resume pair leaves at most one chain pending.
     */
    @Override
    protected void onResume() {
        // Errors while setting up the loop are caught so the superclass resume below still runs.
        try {
            // The loop is set up only when online at resume time. Going offline later does not
            // stop it, and coming online later does not start it until the next resume.
            if (NetworkUtils.isNetworkAvailable(this)) {
                // Reloads the native ad at a fixed interval while the screen is shown
                adRefreshTask = new Runnable() {
                    // Each tick may reload the ad and then always posts itself again.
                    @Override
                    public void run() {
                        // appStatus is a static field of the ad manager read fresh on every tick,
                        // so a change to it takes effect on the next run.
                        String appStatus = ads.AdManager.appStatus;
                        // The null check comes first so equals is never called on null. Only the
                        // exact value "Awesome" leads to a reload.
                        if (appStatus != null) {
                            if (appStatus.equals("Awesome")) {
                                Random r = new Random();
                                // This random index is applied only to adIds, so adIds must be at
                                // least as long as nativeAdIds. The native id in this reload is
                                // always entry 0.
                                int adIndex = r.nextInt(ads.AdManager.nativeAdIds.length);
                                // Refers to the outer activity explicitly because "this" inside
                                // the Runnable is the Runnable itself.
                                ads.AdManager.getInstance(CALCULATOR_BankHolidayDetailsActivity.this).loadNativeAd("2", findViewById(ViewIds.banner_container_native), ads.AdManager.nativeAdIds[0], ads.AdManager.placementKeys[0], ads.AdManager.placementKey, ads.AdManager.adSizes[0], ads.AdManager.adTypes[0], ads.AdManager.adFormats[0], ads.AdManager.adLabels[0], ads.AdManager.fallbackAdId, ads.AdManager.adNames[0], ads.AdManager.adIds[adIndex]);
                            }
                        }
                        // Reposting happens whether or not a reload ran. The loop keeps ticking
                        // every 15 s while appStatus is null or another value, and reloads on the
                        // first tick after it becomes "Awesome".
                        handler.postDelayed(adRefreshTask, adRefreshDelay);
                    }
                };
                // The first tick is delayed, not immediate: the first reload attempt comes 15000
                // ms after resume and then every 15000 ms, while the ad shown at start comes from
                // onCreate.
                handler.postDelayed(adRefreshTask, adRefreshDelay);
            }
        } catch (Exception e) {
            // A failure during setup leaves adRefreshTask as it was, and the superclass resume
            // below still runs.
            e.getMessage();
        }
        // The superclass resume runs after the refresh loop is scheduled.
        super.onResume();
    }
}
