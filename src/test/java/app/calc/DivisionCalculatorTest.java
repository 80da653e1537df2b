/*
 * Robolectric tests that press the division screen's key buttons and check what its drawing
 * surface's notebook records in history. They cover the worked long-division rows, mod mode's
 * quotient and remainder, the precision picked in the dialog, a result carried into the next
 * operation, and backspace over a decimal point. Most tests start from openScreen, which stores a
 * first-start flag and then fires every registered surfaceCreated callback before any key is
 * pressed. Two tests follow the reminder from the boot broadcast to the alarm to the notification,
 * and two check what the screen does on its first start.
 */
package app.calc;

import static com.PelroTra.DivisionCalculator.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.PelroTra.DivisionCalculator.DVCAL_DivisionCalculator.DVCAL_divis_Div_MainActivity;
import com.PelroTra.DivisionCalculator.DVCAL_DivisionCalculator.DVCAL_divis_Div_logic.DVCAL_divis_Div_reminders.DVCAL_divis_Div_AlarmService;
import com.PelroTra.DivisionCalculator.DVCAL_DivisionCalculator.DVCAL_divis_Div_logic.DVCAL_divis_Div_reminders.DVCAL_divis_Div_ReminderReceiver;
import com.PelroTra.DivisionCalculator.DVCAL_DivisionCalculator.DVCAL_divis_Div_views.DVCAL_divis_Div_DrawingSurfaceViewV2;
import com.PelroTra.DivisionCalculator.R;
import com.orm.SugarRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.Arrays;
import java.util.List;

import history.HistoryEntry;

@RunWith(RobolectricTestRunner.class)
public class DivisionCalculatorTest {

    /** The division screen after its first start, with its drawing surface created. */
    private DVCAL_divis_Div_MainActivity openScreen() {
        // With no first-start flag and no division setting stored, the screen finishes and
        // restarts itself on its first start (see the last two tests), so the flag is written
        // before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("firstTime", true).commit();
        return withSurface(Robolectric.buildActivity(DVCAL_divis_Div_MainActivity.class).setup().get());
    }

    private static DVCAL_divis_Div_MainActivity withSurface(DVCAL_divis_Div_MainActivity a) {
        DVCAL_divis_Div_DrawingSurfaceViewV2 surface = a.findViewById(R.id.drawingSurfaceView);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Calls surfaceCreated on each callback the screen registered on the fake holder, as a
        // real surface would when it appears. The screen is returned only after all of them have
        // run.
        for (SurfaceHolder.Callback c : holder.getCallbacks()) {
            c.surfaceCreated(holder);
        }
        return a;
    }

    private static CalculatorPresenter notebook(DVCAL_divis_Div_MainActivity a) {
        return ((DVCAL_divis_Div_DrawingSurfaceViewV2) a.findViewById(R.id.drawingSurfaceView)).getNotebook();
    }

    private static void keys(DVCAL_divis_Div_MainActivity a, int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
        }
    }

    /**
     * Drawn items are space-separated tokens such as "T|2|1|125", so tests look them up as whole
     * strings.
     */
    private static List<String> items(HistoryEntry e) {
        return Arrays.asList(e.formatted.split(" "));
    }

    @Test
    public void longDivisionIsWorkedStepByStepAndSaved() {
        DVCAL_divis_Div_MainActivity a = openScreen();
        keys(a, R.id.btn1, R.id.btn2, R.id.btn5, R.id.btnDiv, R.id.btn5, R.id.btn_go);
        HistoryEntry e = notebook(a).history.get(0);
        // 125 ÷ 5 in the English layout: divisor 5 left of 125, quotient 25 above; 12 - 10 = 2,
        // bring down 5: 25 - 25 = 0.
        List<String> rows = items(e);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList(
                "T|1|1|5", "T|2|1|125", "T|3|0|25", "T|2|1|12", "T|2|2|10", "T|3|3|25", "T|3|4|25", "T|4|5|0")));
        assertEquals(6, e.rows);
        // The go key also wrote exactly one HistoryEntry to the SugarRecord table. The second
        // screen opened below finds it there and shows the same formatted text at index 0.
        assertEquals(1, SugarRecord.count(HistoryEntry.class));
        // a new screen lists the saved entry from the database
        HistoryEntry listed = notebook(openScreen()).history.get(0);
        assertEquals(e.formatted, listed.formatted);
    }

    @Test
    public void modModeGivesWholeQuotientAndRemainder() {
        DVCAL_divis_Div_MainActivity a = openScreen();
        keys(a, R.id.btn7, R.id.btnDiv, R.id.btn2, R.id.btn_go);
        // 7 ÷ 2 has decimals, so the precision dialog asks first
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((RadioButton) d.findViewById(R.id.radioMod)).setChecked(true);
        d.findViewById(R.id.btnOK).performClick();
        idle();
        // 7 = 3 × 2 + 1
        List<String> rows = items(notebook(a).history.get(0));
        assertTrue(rows.toString(), rows.contains("T|2|0|3"));
        assertTrue(rows.toString(), rows.contains("T|3|0|r1"));
    }

    @Test
    public void precisionChosenInTheDialogSetsTheDecimals() {
        DVCAL_divis_Div_MainActivity a = openScreen();
        keys(a, R.id.btn2, R.id.btn2, R.id.btnDiv, R.id.btn7, R.id.btn_go);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        Spinner spinner = d.findViewById(R.id.precisionSpinner);
        // choices start at 1 digit: position 1 is 2 digits
        spinner.setSelection(1);
        // A Spinner reports its selection through a posted callback, so idle() runs before OK is
        // pressed. Otherwise the dialog may still hold its first precision.
        idle();
        d.findViewById(R.id.btnOK).performClick();
        idle();
        // 22 ÷ 7 = 3.142857..., cut (floor) to 2 decimals: 3.14
        String quotient = null;
        for (String item : items(notebook(a).history.get(0))) {
            // Only a token ending in exactly "|3.14" counts, so a longer 3.142... quotient would
            // not match. If several tokens match, the last one is kept.
            if (item.startsWith("T|") && item.endsWith("|3.14")) quotient = item;
        }
        assertNotNull(items(notebook(a).history.get(0)).toString(), quotient);
    }

    @Test
    public void aWholeQuotientCarriesIntoTheNextOperation() {
        DVCAL_divis_Div_MainActivity a = openScreen();
        // 8 ÷ 2 = 4 goes on as the first operand of + 3
        keys(a, R.id.btn8, R.id.btnDiv, R.id.btn2, R.id.btnPlus, R.id.btn3, R.id.btn_go);
        assertEquals("7", notebook(a).history.get(0).result);
    }

    @Test
    public void backspaceAfterThePointKeepsTheTypedZero() {
        DVCAL_divis_Div_MainActivity a = openScreen();
        // "10." less its point is 10 again, so 10 + 5 = 15
        keys(a, R.id.btn1, R.id.btn0, R.id.btn_dot, R.id.btnBackspace, R.id.btnPlus, R.id.btn5, R.id.btn_go);
        assertEquals("15", notebook(a).history.get(0).result);
    }

    @Test
    public void bootSchedulesTheReminderWhichOpensTheDivisionScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // isVisible is a static field of the screen, so a value left by another test would carry
        // over. It is cleared before the receiver runs.
        DVCAL_divis_Div_MainActivity.isVisible = false;
        DVCAL_divis_Div_ReminderReceiver receiver = new DVCAL_divis_Div_ReminderReceiver();
        receiver.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Robolectric records a started service instead of running it, so the boot broadcast is
        // checked by the intent it queued for AlarmService.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DVCAL_divis_Div_AlarmService.class.getName(), service.getComponent().getClassName());

        DVCAL_divis_Div_AlarmService s = Robolectric.buildIntentService(DVCAL_divis_Div_AlarmService.class, service).get();
        // onHandleIntent is called directly with that same intent, because nothing runs the queued
        // service. Afterwards the AlarmManager shadow must hold a scheduled alarm.
        s.onHandleIntent(service);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);

        // the alarm fires (its intent has no action): online, so the reminder is shown
        receiver.onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(DVCAL_divis_Div_ReminderReceiver.NOTIFICATION_ID);
        // The notification posted under the receiver's NOTIFICATION_ID must open the division
        // screen when tapped.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(DVCAL_divis_Div_MainActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void firstStartStoresTheSettingsAndRestartsOnce() {
        DVCAL_divis_Div_MainActivity a = Robolectric.buildActivity(DVCAL_divis_Div_MainActivity.class).setup().get();
        // With nothing stored, the screen finishes at once and starts its own intent again. A
        // second build from that intent stays open and has a notebook.
        assertTrue(a.isFinishing());
        Intent again = shadowOf(a).getNextStartedActivity();
        DVCAL_divis_Div_MainActivity b = Robolectric.buildActivity(DVCAL_divis_Div_MainActivity.class, again).setup().get();
        assertFalse(b.isFinishing());
        assertNotNull(notebook(b));
    }

    @Test
    public void firstStartWithSettingsAlreadyStoredStaysAndCalculates() {
        RuntimeEnvironment.getApplication().getSharedPreferences("division_settings", Context.MODE_PRIVATE)
                .edit().putFloat("scale", 1f).commit();
        // withSurface is called directly because openScreen would also write the first-start flag.
        // Here a stored scale alone keeps the screen open, and 8 ÷ 2 still gives 4.
        DVCAL_divis_Div_MainActivity a = withSurface(Robolectric.buildActivity(DVCAL_divis_Div_MainActivity.class).setup().get());
        assertFalse(a.isFinishing());
        keys(a, R.id.btn8, R.id.btnDiv, R.id.btn2, R.id.btn_go);
        assertEquals("4", notebook(a).history.get(0).result);
    }
}
