/*
 * Robolectric tests walk the app's menus by clicking buttons. They follow start, next and the
 * four-category screen into four menu screens, whose tiles must together open exactly the fifteen
 * category activities. Most checks read the intent a click started rather than launching it, so
 * the clicked screen stays in front for further clicks. The remaining tests cover the bank-tools
 * button, the two-press back exit, the offline start toast, and the background service that the
 * main activity starts.
 */
package com.PelroTra.DivisionCalculator;

import static com.PelroTra.DivisionCalculator.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_Currency;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_Financial;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_age;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_bmi;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_builder;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_discount;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_electricity;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_emi;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_gst;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_post;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_quick;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_scientific;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_sip;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_solarbill;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_unit;
import com.PelroTra.DivisionCalculator.DVCAL_UtilAD.DVCAL_Background_Service;
import com.application.system.requirements.bank.ACT.CALCULATOR_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * The clicked screen's started-activity intent is taken and only its target class name is
     * returned, so nothing is launched. If the click starts nothing, getNextStartedActivity
     * returns null and getComponent throws a NullPointerException.
     */
    private static String clickAndGetTarget(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startLeadsThroughTheMenusToEveryCategory() {
        Activity main = Robolectric.buildActivity(DVCAL_MainActivity.class).setup().get();
        main.findViewById(R.id.get_stRTED).performClick();
        // Here next is called without an expected class, so the type checks that follow make the
        // assertion.
        Activity getNext = next(main);
        assertTrue(getNext instanceof DVCAL_GetNext);
        // The second screen uses the same button id as the first.
        getNext.findViewById(R.id.get_stRTED).performClick();
        Activity four = next(getNext);
        assertTrue(four instanceof DVCAL_GetfourCategory);

        // These are parallel arrays: buttons[m] must open menus[m].
        int[] buttons = {R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4};
        Class<?>[] menus = {DVCAL_Screenonecategory.class, DVCAL_ScreenTwocategory.class,
                DVCAL_ScreenThreecategory.class, DVCAL_ScreenFourcategory.class};
        // This list covers every tile id across all menus, and each menu holds only some of them.
        int[] tiles = {R.id.lay_finacial, R.id.lay_gst, R.id.lay_emi, R.id.lay_sip, R.id.lay_builder, R.id.lay_bmi,
                R.id.lay_discount, R.id.lay_scientific, R.id.lay_age, R.id.lay_unit, R.id.lay_currency,
                R.id.lay_electricity, R.id.lay_post, R.id.lay_quick, R.id.lay_solarbill};
        Set<String> reached = new HashSet<>();
        for (int m = 0; m < 4; m++) {
            four.findViewById(buttons[m]).performClick();
            Activity menu = next(four);
            assertEquals(menus[m], menu.getClass());
            for (int tile : tiles) {
                // findViewById returns null for tiles that are not on this menu, and those tiles
                // are skipped.
                if (menu.findViewById(tile) != null) {
                    // The click only queues an intent, so the menu stays current and the loop can
                    // go on to its next tile.
                    reached.add(clickAndGetTarget(menu, tile));
                }
            }
        }
        Class<?>[] categories = {DVCAL_Category_Financial.class, DVCAL_Category_gst.class, DVCAL_Category_emi.class,
                DVCAL_Category_sip.class, DVCAL_Category_builder.class, DVCAL_Category_bmi.class,
                DVCAL_Category_discount.class, DVCAL_Category_scientific.class, DVCAL_Category_age.class,
                DVCAL_Category_unit.class, DVCAL_Category_Currency.class, DVCAL_Category_electricity.class,
                DVCAL_Category_post.class, DVCAL_Category_quick.class, DVCAL_Category_solarbill.class};
        Set<String> expected = new HashSet<>();
        for (Class<?> c : categories) expected.add(c.getName());
        // Set equality requires that every category is reached and that no other target appears. A
        // category opened from two menus counts once.
        assertEquals(expected, reached);
    }

    @Test
    public void bankButtonOpensTheBankTools() {
        Activity getNext = Robolectric.buildActivity(DVCAL_GetNext.class).setup().get();
        // The bank button on the next screen leads to an activity in a different package.
        assertEquals(CALCULATOR_MainActivity.class.getName(), clickAndGetTarget(getNext, R.id.bankbalance));
    }

    @Test
    public void backNeedsASecondPressToExit() {
        Activity main = Robolectric.buildActivity(DVCAL_MainActivity.class).setup().get();
        // The first back press only shows the toast and leaves the activity running. The second
        // press finishes it.
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void offlineStartStaysWithAToast() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the device counts as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Both storage permissions are granted before the activity is built, so the start click
        // runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity main = Robolectric.buildActivity(DVCAL_MainActivity.class).setup().get();
        main.findViewById(R.id.get_stRTED).performClick();
        assertEquals("No Internet Connection.....", ShadowToast.getTextOfLatestToast());
        // Offline, the start click shows only the toast and opens no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void mainStartsTheServiceWhichPostsItsNotification() {
        Activity main = Robolectric.buildActivity(DVCAL_MainActivity.class).setup().get();
        // The main looper advances five seconds, so work posted with a delay up to that long runs
        // before the started service is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(DVCAL_Background_Service.class.getName(), service.getComponent().getClassName());
        // The service is built from the very intent the activity started, and only created. The
        // checks below therefore see what its onCreate did.
        DVCAL_Background_Service created = Robolectric.buildService(DVCAL_Background_Service.class, service).create().get();
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // the notification goes out on its own channel (and is taken down again at once)
        assertTrue(nm.getNotificationChannel("10001") != null);
        // it also ran in the foreground for a moment, as a start from the boot receiver needs
        assertTrue(shadowOf(created).isForegroundStopped());
    }
}
