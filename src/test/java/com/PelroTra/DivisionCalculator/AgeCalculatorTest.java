/*
 * Robolectric tests of the screens reached from the age category: the age calculator's result
 * dialog, the birthday countdown's set-up and countdown screens with the wallpaper action, and the
 * theme chosen in the countdown settings. open grants storage permissions, then walks from the
 * category screen through a tile and a content page to the screen under test. Expected values that
 * depend on today are worked out with Joda-Time from the clock when the test runs. The age tests
 * that need fixed numbers instead write the screen's today labels through age.
 */
package com.PelroTra.DivisionCalculator;

import static com.PelroTra.DivisionCalculator.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.PelroTra.DivisionCalculator.DVCAL_AgeCalculator.DVCAL_agecal_MainActivity;
import com.PelroTra.DivisionCalculator.DVCAL_AgeCalculator.DVCAL_agecal_Pre;
import com.PelroTra.DivisionCalculator.DVCAL_AgeCalculator.DVCAL_agecal_Settings;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_age;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AgeCalculatorTest {

    /** Category screen -> tile -> content page -> its open button -> the next screen. */
    private Activity open(int tile, int image) {
        // the countdown's page asks for storage first; here it is granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        return reach(DVCAL_Category_age.class, tile, image);
    }

    private static String text(Dialog d, int id) {
        // Dialog values are trimmed before comparing, so spacing around a label's number does not
        // fail the checks.
        return ((TextView) d.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void ageOnTheBirthdayIsWholeYearsAndTwelveMonthsToTheNext() {
        Activity a = open(R.id.lay_age, R.id.lay_agecalculator);
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added for the month field, which takes 1 for
        // January. The year field gets the year 30 years back.
        int year = today.get(Calendar.YEAR) - 30;
        ((EditText) a.findViewById(R.id.t4)).setText(String.valueOf(today.get(Calendar.MONTH) + 1));
        ((EditText) a.findViewById(R.id.t5)).setText(String.valueOf(today.get(Calendar.DAY_OF_MONTH)));
        ((EditText) a.findViewById(R.id.t6)).setText(String.valueOf(year));
        a.findViewById(R.id.cal).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Born on today's date 30 years ago: 30 years, 0 months, 0 days; the next birthday is
        // 12 whole months away; 30 years = 360 months.
        assertEquals("30", text(d, R.id.textView3));
        assertEquals("0", text(d, R.id.textView4));
        assertEquals("0", text(d, R.id.textView5));
        assertEquals("12", text(d, R.id.textView10));
        assertEquals("0", text(d, R.id.textView11));
        assertEquals("30", text(d, R.id.textView8));
        assertEquals("360", text(d, R.id.textView7));
        // 30 years hold 7 or 8 leap days, depending on the year: the exact count of days lived
        int days = Days.daysBetween(LocalDate.now().minusYears(30), LocalDate.now()).getDays();
        assertEquals(String.valueOf(days), text(d, R.id.textView6));
        // Weeks are whole weeks by integer division, and hours are days × 24. For 10958 days (30 ×
        // 365 + 8 leap days) that is 1565 weeks and 262992 hours.
        assertEquals(String.valueOf(days / 7), text(d, R.id.textView9));
        assertEquals(String.valueOf(days * 24), text(d, R.id.textView28));
    }

    /** Sets the screen's today labels, which the calculation reads, then the birth date. */
    private static Dialog age(Activity a, String today, int month, int day, int year) {
        // today is given as month/day/year: the first part goes to t1, the second to t2 and the
        // third to t3.
        String[] t = today.split("/");
        ((TextView) a.findViewById(R.id.t1)).setText(t[0]);
        ((TextView) a.findViewById(R.id.t2)).setText(t[1]);
        ((TextView) a.findViewById(R.id.t3)).setText(t[2]);
        ((EditText) a.findViewById(R.id.t4)).setText(String.valueOf(month));
        ((EditText) a.findViewById(R.id.t5)).setText(String.valueOf(day));
        ((EditText) a.findViewById(R.id.t6)).setText(String.valueOf(year));
        a.findViewById(R.id.cal).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ageBorrowsThePreviousMonthsDaysAndCountsOnlyCompletedYears() {
        Activity a = open(R.id.lay_age, R.id.lay_agecalculator);
        // Today 10 March 2023, born 25 May 2000: 25 Feb to 10 Mar is 13 days (February has 28),
        // the next birthday is 2 months 15 days away, and the 23rd year is not yet complete.
        Dialog d = age(a, "03/10/2023", 5, 25, 2000);
        assertEquals("22", text(d, R.id.textView3));
        assertEquals("9", text(d, R.id.textView4));
        assertEquals("13", text(d, R.id.textView5));
        assertEquals("2", text(d, R.id.textView10));
        assertEquals("15", text(d, R.id.textView11));
        assertEquals("22", text(d, R.id.textView8));
        // Total months are whole years × 12 plus the months over: 22 × 12 + 9 = 273. The years
        // field shows the completed 22 again.
        assertEquals("273", text(d, R.id.textView7));
        assertEquals("8324", text(d, R.id.textView6));
        // Born 31 January, today 1 March 2023: 1 month (to 28 Feb) and 1 day, never negative; the
        // next birthday is 10 months 30 days away.
        d = age(a, "03/01/2023", 1, 31, 2023);
        assertEquals("0", text(d, R.id.textView3));
        assertEquals("1", text(d, R.id.textView4));
        assertEquals("1", text(d, R.id.textView5));
        assertEquals("10", text(d, R.id.textView10));
        assertEquals("30", text(d, R.id.textView11));
        assertEquals("0", text(d, R.id.textView8));
        assertEquals("1", text(d, R.id.textView7));
        // Days lived here are February's 28 plus 1, so 29. The total month count is 1, because 0
        // years and 1 month make 1 month.
        assertEquals("29", text(d, R.id.textView6));
    }

    @Test
    public void ageNeedsEveryField() {
        Activity a = open(R.id.lay_age, R.id.lay_agecalculator);
        ((EditText) a.findViewById(R.id.t4)).setText("5");
        a.findViewById(R.id.cal).performClick();
        // Only the month field is filled, so pressing calculate shows the required-fields toast.
        assertEquals("All Fields Required", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countdownSetupSavesAndOpensTheCountdown() {
        Activity pre = open(R.id.lay_birthcount, R.id.laybirthcount);
        // The birthday-countdown tile leads to the set-up screen, DVCAL_agecal_Pre, not straight
        // to the countdown.
        assertTrue(pre instanceof DVCAL_agecal_Pre);
        ((EditText) pre.findViewById(R.id.destInput)).setText("Asha");
        pre.findViewById(R.id.savePRE).performClick();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(pre);
        assertEquals("Asha", prefs.getString("name", ""));
        // the default birthday the set-up screen starts from is 1 January 2000
        assertEquals(1, prefs.getInt("month", 0));
        assertEquals(1, prefs.getInt("day", 0));
        // Saving starts the countdown screen, and the countdown is built below from that same
        // intent, as the app would open it.
        Intent next = shadowOf(pre).getNextStartedActivity();
        assertEquals(DVCAL_agecal_MainActivity.class.getName(), next.getComponent().getClassName());

        Activity countdown = Robolectric.buildActivity(DVCAL_agecal_MainActivity.class, next).setup().get();
        // The call names Screens because this class's own text(Dialog, int) hides every statically
        // imported method called text.
        assertEquals("Asha", Screens.text(countdown, R.id.name));
        // Months are shown, so the days shown are the whole days left after whole months, up to
        // the next 1 January at midnight.
        LocalDateTime today = LocalDateTime.now();
        LocalDateTime target = new LocalDateTime(today.getYear() + 1, 1, 1, 0, 0);
        int months = org.joda.time.Months.monthsBetween(today, target).getMonths();
        // Days are counted from now moved forward by the whole months. A span of 2 months plus 16
        // days and 14 hours therefore shows 2 and 16.
        int days = Days.daysBetween(today.plusMonths(months), target).getDays();
        assertEquals(String.valueOf(months), ((TextView) countdown.findViewById(R.id.tvmonths)).getText().toString());
        assertEquals(String.valueOf(days), ((TextView) countdown.findViewById(R.id.tvdays)).getText().toString());
        // the wallpaper action, confirmed, sets the countdown's background as the wallpaper
        countdown.findViewById(R.id.wbutton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        // A wallpaper id above 0 shows that WallpaperManager recorded a system wallpaper, not just
        // that the toast appeared.
        assertTrue(WallpaperManager.getInstance(countdown).getWallpaperId(WallpaperManager.FLAG_SYSTEM) > 0);
    }

    @Test
    public void countdownForA29FebruaryBirthdayRunsTo28FebruaryInACommonYear() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("name", "Asha").putInt("year", 2000).putInt("month", 2).putInt("day", 29).commit();
        Activity countdown = Robolectric.buildActivity(DVCAL_agecal_MainActivity.class).setup().get();
        // The next 29 February, or 28 February in a common year, at midnight; on that day itself
        // the countdown shows its phrase instead.
        LocalDate today = LocalDate.now();
        // Joda-Time's withYear moves 29 February to 28 February when the target year is not a leap
        // year, so in a common year the expected target is the 28th.
        LocalDate next = new LocalDate(2000, 2, 29).withYear(today.getYear());
        if (next.isBefore(today)) {
            // A birthday already past this year moves to next year, again falling back to 28
            // February if that year is common.
            next = new LocalDate(2000, 2, 29).withYear(today.getYear() + 1);
        }
        LocalDateTime target = next.toLocalDateTime(org.joda.time.LocalTime.MIDNIGHT);
        LocalDateTime now = LocalDateTime.now();
        // On the birthday itself the numbers are not compared, only the phrase view's visibility.
        if (next.isEqual(today)) {
            assertEquals(android.view.View.VISIBLE, countdown.findViewById(R.id.phrase).getVisibility());
            return;
        }
        int months = org.joda.time.Months.monthsBetween(now, target).getMonths();
        int days = Days.daysBetween(now.plusMonths(months), target).getDays();
        assertEquals(String.valueOf(months), ((TextView) countdown.findViewById(R.id.tvmonths)).getText().toString());
        assertEquals(String.valueOf(days), ((TextView) countdown.findViewById(R.id.tvdays)).getText().toString());
    }

    @Test
    public void countdownSetupNeedsAName() {
        Activity pre = open(R.id.lay_birthcount, R.id.laybirthcount);
        pre.findViewById(R.id.savePRE).performClick();
        assertEquals("Please enter your name.", ShadowToast.getTextOfLatestToast());
        // A missing name stops the save, so no screen is started after the toast.
        assertEquals(null, shadowOf(pre).getNextStartedActivity());
    }

    @Test
    public void themeChosenInSettingsIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("update4317", true).commit();
        DVCAL_agecal_Settings s = Robolectric.buildActivity(DVCAL_agecal_Settings.class).setup().get();
        s.showThemeChooser();
        GridView grid = s.findViewById(R.id.grid);
        // Clicks grid position 4 with id 4, the same number as the position, and the settings
        // store it as the theme preference.
        grid.performItemClick(null, 4, 4);
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(app).getInt("theme", 0));
        // Choosing a theme restarts the settings screen, and the screen built from that intent
        // shows the stored theme's name.
        Intent again = shadowOf(s).getNextStartedActivity();
        DVCAL_agecal_Settings reopened = Robolectric.buildActivity(DVCAL_agecal_Settings.class, again).setup().get();
        // theme 4 of the grid is "New Beginning"
        assertEquals("New Beginning", ((TextView) reopened.findViewById(R.id.themename)).getText().toString());
    }
}
