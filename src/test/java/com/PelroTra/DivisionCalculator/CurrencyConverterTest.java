/*
 * Robolectric tests of the currency converter screens, run against a local `ExchangeRateServer`
 * whose URL is written into the preferences `ExchangeApi` reads. Before each test, the setup runs
 * AsyncTask work on the calling thread and clears the database singleton and a set of static
 * flags, so no state leaks between tests. Most tests enter through `openConverter`, which walks
 * category, content page and home screen, then move on to the calculator, history, favourites or
 * stats screens. Assertions read result text, RecyclerView row counts and rows, toasts and
 * dialogs, and chart data, sometimes with the server stopped or the network cleared.
 */
package com.PelroTra.DivisionCalculator;

import static com.PelroTra.DivisionCalculator.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_Currency;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_CurrencyConverter.DVCAL_Content_cr_Currency;
import com.PelroTra.DivisionCalculator.DVCAL_CurrencyCalculator.DVCAL_currency_CalulatorHistory;
import com.PelroTra.DivisionCalculator.DVCAL_CurrencyCalculator.DVCAL_currency_FavoritesActivity;
import com.PelroTra.DivisionCalculator.DVCAL_CurrencyCalculator.DVCAL_currency_HistoryActivity;
import com.PelroTra.DivisionCalculator.DVCAL_CurrencyCalculator.DVCAL_currency_HomeActivity;
import com.PelroTra.DivisionCalculator.DVCAL_CurrencyCalculator.DVCAL_currency_Stats;
import com.PelroTra.DivisionCalculator.DVCAL_CurrencyCalculator.DVCAL_currency_New_Module.DVCAL_currency_Currency_Calculator;
import com.PelroTra.DivisionCalculator.DVCAL_CurrencyCalculator.DVCAL_currency_common.DVCAL_currency_SplashActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import app.currency.ExchangeApi;
import app.database.CurrencyDatabase;
import host.exchangerate.ExchangeRateServer;

/**
 * The four constants are indexes into the currency list, passed to spinners and used by `select`
 * and `pickOnce`.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyConverterTest {

    // positions in currency_data.json
    static final int EUR = 46, GBP = 49, INR = 65, USD = 150;

    private ExchangeRateServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and `baseUrl()` then reports the address
        // actually bound.
        server = new ExchangeRateServer(0);
        Context app = RuntimeEnvironment.getApplication();
        // `commit()` writes synchronously, so the URL is in place before any activity below reads
        // it.
        app.getSharedPreferences(ExchangeApi.PREFS, Context.MODE_PRIVATE).edit()
                .putString(ExchangeApi.KEY_BASE_URL, server.baseUrl()).commit();
        // AsyncTask background work now runs synchronously on the calling thread, so a
        // conversion's request has finished when the triggering call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The private static `instance` field is set to null by reflection, so the next access
        // creates a new database rather than one holding an earlier test's rows.
        Field db = CurrencyDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        // Static fields outlive a single test in the same JVM, so each flag is put back to false
        // before any screen is built.
        DVCAL_currency_HomeActivity.fromInitialized = false;
        DVCAL_currency_HomeActivity.toInitialized = false;
        DVCAL_currency_Currency_Calculator.ratesLoaded = false;
        DVCAL_currency_Currency_Calculator.conversionDone = false;
        DVCAL_currency_FavoritesActivity.callbackHandled = false;
        DVCAL_currency_Stats.currencyPicked = false;
    }

    @After
    public void stopServer() {
        // Stopping frees the port the next test's server would otherwise compete for.
        server.stop();
    }

    /**
     * Follows the taps a user makes, with each `next` taking the activity the previous click
     * started. The final `idle` lets the home screen's start-up work finish before the caller
     * asserts.
     */
    static DVCAL_currency_HomeActivity openConverter() {
        DVCAL_Category_Currency category = Robolectric.buildActivity(DVCAL_Category_Currency.class).setup().get();
        category.findViewById(R.id.lay_curency).performClick();
        DVCAL_Content_cr_Currency content = next(category, DVCAL_Content_cr_Currency.class);
        content.findViewById(R.id.lay_currencycon).performClick();
        DVCAL_currency_HomeActivity home = next(content, DVCAL_currency_HomeActivity.class);
        idle();
        return home;
    }

    /** The first row a RecyclerView shows: its "to" text and both codes. */
    private static String firstRow(Activity a, int list) {
        // On the home and calculator screens row 0 is the newest saved conversion. The history
        // screen lists oldest first, so tests read its last row there.
        return row(a, list, 0);
    }

    /**
     * The list is scrolled to the row first and the looper advanced 50 ms, since
     * `findViewByPosition` returns null for a row that is not laid out. The result looks like "92€
     * USD>EUR".
     */
    private static String row(Activity a, int list, int index) {
        RecyclerView rv = a.findViewById(list);
        rv.scrollToPosition(index);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View row = rv.getLayoutManager().findViewByPosition(index);
        return ((TextView) row.findViewById(R.id.toTextview)).getText() + " "
                + ((TextView) row.findViewById(R.id.codeFrom)).getText() + ">"
                + ((TextView) row.findViewById(R.id.codeTo)).getText();
    }

    /** One pick handed to the spinner's listener, as a tap gives (select() fires it twice here). */
    private static void pickOnce(Activity a, int spinner, int position) {
        // Calling the listener directly skips Spinner's own check, which ignores picking the
        // position already shown. The null view and zero id assume the listener reads only the
        // position.
        Spinner s = a.findViewById(spinner);
        s.getOnItemSelectedListener().onItemSelected(s, null, position, 0);
    }

    /** Picking the shown currency again, in either spinner, saves one history row. */
    private static void eachPickSavesOneRow(Activity a) {
        // Runs for the source and then the target spinner, each re-picking its current position,
        // so two rows are added in all.
        for (int spinner : new int[]{R.id.from_spinner, R.id.to_spinner}) {
            int saved = rows(a, R.id.rvRates);
            pickOnce(a, spinner, ((Spinner) a.findViewById(spinner)).getSelectedItemPosition());
            assertEquals(saved + 1, rows(a, R.id.rvRates));
        }
    }

    private static int rows(Activity a, int list) {
        // Counts the adapter's items, not the rows on screen, so off-screen history rows still
        // count.
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void convertsAnAmountAndKeepsItInHistory() {
        DVCAL_currency_HomeActivity home = openConverter();
        EditText amount = home.findViewById(R.id.from_amount);
        // the currencies shown at the start, US dollars into dirhams: 100 * 3.6725
        amount.setText("100");
        // The Done action on the keyboard is what triggers this conversion; setting the text is
        // followed by it here.
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertTrue(text(home, R.id.to_amount).startsWith("367.25"));
        amount.setText("100");
        // The text is reset before the spinners change, and each `select` converts the typed 100
        // at once without an editor action.
        select(home, R.id.from_spinner, USD);
        select(home, R.id.to_spinner, EUR);
        // 100 USD at 0.92 EUR a dollar = 92 EUR
        assertEquals("92 \u20ac", text(home, R.id.to_amount));
        // A history row joins the result and its symbol with no space, then both codes.
        assertEquals("92\u20ac USD>EUR", firstRow(home, R.id.rvRates));
        // Only the source changes, and the target EUR is kept.
        select(home, R.id.from_spinner, GBP);
        // 100 GBP = 100 * 0.92 / 0.79 = 116.4557 EUR
        assertEquals("116.46 \u20ac", text(home, R.id.to_amount));
        eachPickSavesOneRow(home);

        // A new amount with Done converts using the spinners' current GBP→EUR pair and saves it as
        // the newest row.
        amount.setText("50");
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        // 50 * 0.92 / 0.79 = 58.2278
        assertEquals("58.23 \u20ac", text(home, R.id.to_amount));
        assertEquals("58.23\u20ac GBP>EUR", firstRow(home, R.id.rvRates));

        // Opens the home screen's history, which must show the same rows as the home list.
        home.findViewById(R.id.linHistory).performClick();
        DVCAL_currency_HistoryActivity history = next(home, DVCAL_currency_HistoryActivity.class);
        idle();
        // the history screen lists the same rows, oldest first
        assertEquals(rows(home, R.id.rvRates), rows(history, R.id.rvRates));
        // With oldest first, the latest GBP>EUR conversion is the last index, count − 1.
        assertEquals("58.23\u20ac GBP>EUR", row(history, R.id.rvRates, rows(history, R.id.rvRates) - 1));
    }

    @Test
    public void calculatorConvertsAsYouTypeAndKeepsItsOwnHistory() {
        DVCAL_currency_HomeActivity home = openConverter();
        // The calculator screen keeps its own spinners, amount field and history list, separate
        // from the home screen's.
        home.findViewById(R.id.linCal).performClick();
        DVCAL_currency_Currency_Calculator calc = next(home, DVCAL_currency_Currency_Calculator.class);
        idle();
        EditText amount = calc.findViewById(R.id.input_amount);
        amount.setText("10");
        select(calc, R.id.from_spinner, USD);
        select(calc, R.id.to_spinner, INR);
        // 10 USD at 83.5 INR a dollar = 835 INR
        assertEquals("835 \u20b9", text(calc, R.id.currency_result));
        assertEquals("835\u20b9 USD>INR", firstRow(calc, R.id.rvRates));
        // Here `setText` alone updates the result, with no editor action, so the calculator
        // converts on each text change.
        amount.setText("25");
        idle();
        // 25 * 83.5 = 2087.5
        assertEquals("2087.5 \u20b9", text(calc, R.id.currency_result));

        calc.findViewById(R.id.history_layout).performClick();
        DVCAL_currency_CalulatorHistory history = next(calc, DVCAL_currency_CalulatorHistory.class);
        idle();
        // The first row of the calculator's history is the USD>INR conversion saved when the
        // target was picked.
        assertEquals("835\u20b9 USD>INR", firstRow(history, R.id.rvRates));
        assertEquals(rows(calc, R.id.rvRates), rows(history, R.id.rvRates));

        eachPickSavesOneRow(calc);
    }

    @Test
    public void calculatorFlagsAMissingAmount() {
        DVCAL_currency_HomeActivity home = openConverter();
        home.findViewById(R.id.linCal).performClick();
        DVCAL_currency_Currency_Calculator calc = next(home, DVCAL_currency_Currency_Calculator.class);
        idle();
        EditText amount = calc.findViewById(R.id.input_amount);
        amount.setText("5");
        // the preselected source, US dollars, into the first target, dirhams: 5 * 3.6725
        assertTrue(text(calc, R.id.currency_result).startsWith("18.36"));
        // Each bad amount sets a different error on the field itself: empty, and then a trailing
        // dot.
        amount.setText("");
        assertEquals("Enter some Amount", amount.getError().toString());
        amount.setText("0.");
        assertEquals("Enter Amount after dot", amount.getError().toString());
        // picking a currency with no amount asks for one
        amount.setText("");
        // A pick with an empty amount sets a third message rather than converting.
        select(calc, R.id.from_spinner, GBP);
        assertEquals("Input Amount", amount.getError().toString());
        // the new source is kept for the amount typed next: 3.6725 / 0.79
        amount.setText("1");
        // 3.6725 / 0.79 = 4.6487, shown starting with 4.65, so the GBP pick made while the field
        // was empty is kept.
        assertTrue(text(calc, R.id.currency_result).startsWith("4.65"));
    }

    @Test
    public void offlineConversionSaysSo() {
        DVCAL_currency_HomeActivity home = openConverter();
        home.findViewById(R.id.linCal).performClick();
        DVCAL_currency_Currency_Calculator calc = next(home, DVCAL_currency_Currency_Calculator.class);
        idle();
        // The network is cleared after the screen has opened, so only the conversion that follows
        // sees it offline.
        ConnectivityManager cm = (ConnectivityManager) calc.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ((EditText) calc.findViewById(R.id.input_amount)).setText("10");
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());

        // a currency picked offline shows and saves no conversion
        for (Activity screen : new Activity[]{home, calc}) {
            int saved = rows(screen, R.id.rvRates);
            pickOnce(screen, R.id.from_spinner, GBP);
            pickOnce(screen, R.id.to_spinner, GBP);
            assertEquals(saved, rows(screen, R.id.rvRates));
        }
    }

    /** Taps the picker row showing the currency at the given position of currency_data.json. */
    private static void pickInDialog(int position) {
        // `getChildAt` is a child index among laid-out rows, which matches the data position only
        // while the list is at its top. Positions passed here stay small for that reason.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_currency_picker);
        list.getChildAt(position).performClick();
        idle();
    }

    @Test
    public void favouritesAddRefuseATwinAndDelete() throws Exception {
        DVCAL_currency_HomeActivity home = openConverter();
        home.findViewById(R.id.linFav).performClick();
        DVCAL_currency_FavoritesActivity fav = next(home, DVCAL_currency_FavoritesActivity.class);
        idle();
        // `btnAdd` opens the picker dialog read by `pickInDialog`.
        fav.findViewById(R.id.btnAdd).performClick();
        idle();
        pickInDialog(0);
        assertEquals(1, rows(fav, R.id.rv_favorites));
        View row = ((RecyclerView) fav.findViewById(R.id.rv_favorites)).getChildAt(0);
        assertEquals("AED", ((TextView) row.findViewById(R.id.currency_code)).getText().toString());
        // 1 USD = 3.6725 AED, fetched off the main thread and set on it
        TextView value = row.findViewById(R.id.currency);
        // The favourite's rate is set from another thread, so the loop really sleeps and idles the
        // looper. It waits up to 100 × 50 ms = 5 s and stops as soon as text appears.
        for (int i = 0; i < 100 && value.getText().length() == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("3.6725", value.getText().toString());
        // No toast yet: a first add of a currency is accepted silently.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        fav.findViewById(R.id.btnAdd).performClick();
        idle();
        // Picking AED again must be refused with a toast, leaving one row.
        pickInDialog(0);
        assertEquals("Already Exist", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(fav, R.id.rv_favorites));

        // The delete icon is on the row captured before the failed add, which is still the only
        // row.
        row.findViewById(R.id.rlDel).performClick();
        idle();
        assertEquals(0, rows(fav, R.id.rv_favorites));
    }

    @Test
    public void favouritesFillTheTopRatesTable() {
        // This first home screen is used only to reach favourites and add AED then ALL.
        DVCAL_currency_HomeActivity first = openConverter();
        first.findViewById(R.id.linFav).performClick();
        DVCAL_currency_FavoritesActivity fav = next(first, DVCAL_currency_FavoritesActivity.class);
        idle();
        fav.findViewById(R.id.btnAdd).performClick();
        idle();
        pickInDialog(0); // AED
        fav.findViewById(R.id.btnAdd).performClick();
        idle();
        pickInDialog(2); // ALL

        // A new home screen is opened after the favourites were added, and its table shows both.
        DVCAL_currency_HomeActivity home = openConverter();
        home.findViewById(R.id.exchange_rate).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.exchange_rate_layout).getVisibility());
        TableLayout table = home.findViewById(R.id.table);
        // newest favourite first: columns and rows are ALL, AED
        TableRow head = (TableRow) table.getChildAt(0);
        // Header cells are ViewGroups whose second child holds the code, and column 1 is the
        // newest favourite.
        assertEquals("ALL", ((TextView) ((ViewGroup) head.getChildAt(1)).getChildAt(1)).getText().toString());
        // Row 0 is the header, row 1 is ALL and row 2 is AED, whose column 2 compares AED with
        // itself, giving 1.0.
        TableRow aedRow = (TableRow) table.getChildAt(2);
        // 1 AED in ALL = 93.1 / 3.6725 = 25.3506 (four places)
        assertEquals("25.3506", ((TextView) aedRow.getChildAt(1)).getText().toString());
        assertEquals("1.0", ((TextView) aedRow.getChildAt(2)).getText().toString());
    }

    /**
     * A chart with no data counts as zero points, which the backward-range test relies on.
     */
    private static int points(LineChart chart) {
        LineData data = chart.getData();
        return data == null ? 0 : data.getDataSetByIndex(0).getEntryCount();
    }

    @Test
    public void statsChartTheRateOverTheChosenRange() {
        DVCAL_currency_HomeActivity home = openConverter();
        home.findViewById(R.id.linStats).performClick();
        DVCAL_currency_Stats stats = next(home, DVCAL_currency_Stats.class);
        idle();
        // 1 USD = 0.92 EUR; the first chart covers the last seven days and today: 8 days
        assertEquals("0.92", text(stats, R.id.toTextview));
        LineChart chart = stats.findViewById(R.id.line);
        assertEquals(8, points(chart));

        // The month button redraws the same chart object.
        stats.findViewById(R.id.month).performClick();
        // The expected count uses the same calendar step back one month, plus one for today. A
        // 30-day span gives 31 points.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MONTH, -1);
        long days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - start.getTimeInMillis());
        assertEquals(days + 1, points(chart));
        // The first x label is the start date in yyyy-MM-dd form, and the first rate is the
        // server's 0.92.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(start.getTime()), chart.getData().getXVals().get(0));
        assertEquals(0.92f, chart.getData().getDataSetByIndex(0).getYVals().get(0).getVal(), 1e-6);
    }

    @Test
    public void statsPicksATargetAndRefusesABackwardRange() {
        DVCAL_currency_HomeActivity home = openConverter();
        home.findViewById(R.id.linStats).performClick();
        DVCAL_currency_Stats stats = next(home, DVCAL_currency_Stats.class);
        idle();
        // The target picker replaces EUR with AED at position 0.
        stats.findViewById(R.id.toImageView).performClick();
        idle();
        pickInDialog(0);
        // 1 USD = 3.6725 AED, shown with the currency's symbol
        assertTrue(text(stats, R.id.toTextview), text(stats, R.id.toTextview).startsWith("3.6725"));
        // Scaling by 10⁴ and rounding compares the float to four places: 3.6725 × 10⁴ = 36725, so
        // the difference is 0.
        assertEquals(0, Math.round(((LineChart) stats.findViewById(R.id.line)).getData()
                .getDataSetByIndex(0).getYVals().get(0).getVal() * 1e4) - 36725);

        // a start date after today: the chart is left empty and the API's message is shown
        stats.findViewById(R.id.from_layout_second).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 3);
        // Calendar months are zero-based, as `updateDate` takes them, so the values pass straight
        // through.
        picker.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        // Confirming the date triggers the request, whose refusal appears as an alert.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("The start date must not be after the end date",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, points(stats.findViewById(R.id.line)));
    }

    @Test
    public void statsKeepsItsRateWhenARequestFailsAndStopsRefreshingOnceClosed() throws Exception {
        DVCAL_currency_HomeActivity home = openConverter();
        home.findViewById(R.id.linStats).performClick();
        // The activity is built from the intent the home screen started, keeping the controller so
        // the test can drive pause, stop and destroy later.
        ActivityController<DVCAL_currency_Stats> screen = Robolectric.buildActivity(DVCAL_currency_Stats.class,
                shadowOf(home).getNextStartedActivity()).setup();
        DVCAL_currency_Stats stats = screen.get();
        idle();
        // With the server stopped, every request from here on fails.
        server.stop();
        // the base pick, then the target's first and later picks
        for (int view : new int[]{R.id.fromImage, R.id.toImageView, R.id.toImageView}) {
            stats.findViewById(view).performClick();
            idle();
            pickInDialog(0);
            // After each failed pick the displayed rate stays at the 0.92 first loaded.
            assertEquals("0.92", text(stats, R.id.toTextview));
        }

        screen.pause().stop().destroy();
        // The private `timer` field is read by reflection.
        Field timer = DVCAL_currency_Stats.class.getDeclaredField("timer");
        timer.setAccessible(true);
        try {
            ((Timer) timer.get(stats)).schedule(new TimerTask() {
                public void run() {
                }
            }, 1);
            fail("the rate refresh still runs after the screen closed");
        } catch (IllegalStateException cancelled) {
        }
    }

    @Test
    public void splashLeadsToTheConverter() {
        DVCAL_currency_SplashActivity splash = Robolectric.buildActivity(DVCAL_currency_SplashActivity.class).setup().get();
        // Advancing the main looper 3 seconds lets the splash screen's delayed start fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(DVCAL_currency_HomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
