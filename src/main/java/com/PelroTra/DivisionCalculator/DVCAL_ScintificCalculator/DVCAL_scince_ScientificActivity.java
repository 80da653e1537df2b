/*
 * Runs the scientific calculator screen. onCreate inflates the layout, loads ads or an offline
 * banner, and reads preferences. It then restores a DVCAL_scince_CalculatorSession, builds a
 * CalculatorLogic engine over the session's history and the display, and routes every Button in
 * the two key tables to the shared static keyHandler. onResume re-reads preferences and, when
 * online, starts a self-reposting banner refresh that onPause cancels. onBackPressed shows an
 * interstitial when online and finishes only after it closes. Several views and settings are held
 * in static fields, which the most recently created instance overwrites.
 */
package com.PelroTra.DivisionCalculator.DVCAL_ScintificCalculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdManager;
import ads.AdManager.AdCloseListener;

import com.PelroTra.DivisionCalculator.R;

import network.NetworkUtils;
import dialogs.NoInternetDialog;
import settings.DVCAL_scince_DisplayModeSettings;

import java.util.Random;

public class DVCAL_scince_ScientificActivity extends Activity implements CalculatorLogic.ModeListener,
        View.OnClickListener {
    /**
     * Pixel limits computed in onCreate as 60% of the screen height and 80% of the width; e.g. a
     * 1080×1920 display gives widthLimit 864 and heightLimit 1152 after the int cast truncates.
     */
    static int widthLimit, heightLimit;
    private DVCAL_scince_CalculatorSession session;
    private CalculatorLogic engine;
    private CalcHistory history;

    public static TextView textDrg;
    public static TextView textShift;
    public static TextView textFse;
    public static TextView textNumHyp;
    static Context appContext;
    private String initialText = "";
    DVCAL_scince_CalculatorDisplay display;
    /**
     * Gate for the delete button: only 0 lets it remove characters, and any other value makes
     * clicks on it do nothing.
     */
    int inputLocked = 0;
    Handler handler = new Handler();
    /**
     * Interval in milliseconds between banner refresh runs; 15000 gives one refresh every 15
     * seconds while the screen is resumed.
     */
    int adDelay = 15000;
    DisplayMetrics metrics;
    Button delButton;
    Button raiseButton;
    Button rootButton;
    Button powButton;
    TextView rootTextView;
    TextView byTextView;
    TextView powTextView;
    TextView lnTextView;
    TextView logTextView;

    /**
     * One key handler shared by the whole class; each onCreate rebinds it to the new engine via
     * setLogic before attaching it to the display and buttons.
     */
    static DVCAL_scince_KeyPadController keyHandler = new DVCAL_scince_KeyPadController();
    static InputMethodManager inputMethodManager;

    /**
     * Default digit limit, overwritten by applyPreferences from the max_digits preference.
     */
    public static int maxDigits = 13;
    public static boolean shiftEnabled = true;
    public static Button degButton;

    Runnable adRunnable;

    /**
     * Copies user preferences into window flags and into the static shiftEnabled and maxDigits
     * fields; called from both onCreate and onResume, so changes made while paused take effect on
     * return.
     */
    private void applyPreferences() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        if (prefs.getBoolean("prefScreen", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // prefNoti true keeps the status bar visible by clearing FLAG_FULLSCREEN; false, the
        // default, sets fullscreen.
        if (prefs.getBoolean("prefNoti", false)) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (prefs.getBoolean("key_shift", true)) {
            shiftEnabled = true;
        } else {
            shiftEnabled = false;
        }
        // The preference is stored as a string, so a value that is not a plain integer makes
        // Integer.parseInt throw NumberFormatException, which nothing here catches.
        maxDigits = Integer.parseInt(prefs.getString(
                "max_digits", "13"));
    }

    private void loadPremiumStatus() {
        SharedPreferences prefs = getSharedPreferences("SETTINGS", MODE_PRIVATE);
        prefs.getBoolean("ISPREMIUM", false);
    }

    /**
     * Long-pressing equals opens DVCAL_scince_CustomMenu. onCreate calls this after the table
     * loops, so it replaces any long-click listener keyHandler put on that button. Returning false
     * leaves the long press unconsumed.
     */
    private void setupEqualLongClick() {
        findViewById(R.id.ButtonEqual).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent i = new Intent(appContext, DVCAL_scince_CustomMenu.class);
                startActivity(i);
                return false;
            }
        });
    }

    /**
     * Looks up buttons and labels and gives them HTML-formatted captions, such as italic Y with
     * superscript x and a cube-root sign; it must run after setContentView, since findViewById
     * reads the inflated layout.
     */
    public void initViews() {

        raiseButton = (Button) findViewById(R.id.buttonRaise);
        rootButton = (Button) findViewById(R.id.buttonRoot);
        Button percButton = (Button) findViewById(R.id.buttonPerc);
        powButton = (Button) findViewById(R.id.buttonPow);
        degButton = (Button) findViewById(R.id.buttonDeg);

        raiseButton.setText(Html.fromHtml("<i>Y</i><sup><i>x</i></sup>"));
        rootButton.setText(Html.fromHtml("&radic"));
        powButton.setText(Html.fromHtml("<i>x</i><sup><small>2</small></sup>"));

        DVCAL_scince_CalculatorEditText textInput = (DVCAL_scince_CalculatorEditText) this
                .findViewById(R.id.txtInput);
        DVCAL_scince_CalculatorEditText textOutput = (DVCAL_scince_CalculatorEditText) this
                .findViewById(R.id.txtOutput);

        textDrg = (TextView) findViewById(R.id.textViewDRG);
        textShift = (TextView) findViewById(R.id.textViewShift);
        textFse = (TextView) findViewById(R.id.textViewFSE);
        textNumHyp = (TextView) findViewById(R.id.textViewNumHyp);
        rootTextView = (TextView) findViewById(R.id.txtvRoot);
        byTextView = (TextView) findViewById(R.id.txtvBy);
        powTextView = (TextView) findViewById(R.id.txtvPow);
        lnTextView = (TextView) findViewById(R.id.txtvLnIn);
        logTextView = (TextView) findViewById(R.id.txtvLogIn);

        TextView sinTextView = (TextView) findViewById(R.id.txtvSinin);
        TextView cosTextView = (TextView) findViewById(R.id.txtvCosin);
        TextView tanTextView = (TextView) findViewById(R.id.txtvTanIn);
        delButton = (Button) findViewById(R.id.buttonDel);

        rootTextView.setText(Html.fromHtml("<small>3</small>&radic"));
        byTextView.setText(Html.fromHtml("<small>1</small>/x"));
        powTextView.setText(Html.fromHtml("x<sup><small>3</small></sup>"));
        lnTextView.setText(Html.fromHtml("e<sup><small>x</small></sup>"));
        logTextView.setText(Html.fromHtml("10<sup><small>x</small></sup>"));

    }


    /**
     * Offline, the activity finishes at once; online, finishing waits for the interstitial's close
     * callback. If anything throws, the activity is not finished, and a toast with the message
     * appears only when the Showtoast preference id equals 1.
     */
    @Override
    public void onBackPressed() {
        try {
            if (NetworkUtils.isConnected(this))
            {
                AdManager.getInstance(DVCAL_scince_ScientificActivity.this).showInterstitial(DVCAL_scince_ScientificActivity.this, (ViewGroup) findViewById(R.id.interstial_container), new AdCloseListener() {
                    @Override
                    public void onAdClosed() {

                        finish();

                    }
                },"", AdManager.interstitialPlacement);
            }
            else
            {
                finish();

            }
        } catch (Exception e) {
            e.getMessage();
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }
    /**
     * Order matters here: appContext must be set before the session, engine, input method manager
     * and equals long-click use it, and keyHandler must receive the engine before any button is
     * wired to it.
     */
    @SuppressLint({"NewApi", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.dvcal_scince_activity_scientific);
        // Clears fullscreen right after inflation; applyPreferences below may set it again,
        // depending on prefNoti.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        boolean connection = NetworkUtils.isConnected(this);
        // The offline dialog is shown in addition to the offline banner placed further down.
        if (!connection) {
            new NoInternetDialog(this).show();
        }
        try {
            if (NetworkUtils.isConnected(this)) {
                // Picks a random banner id and falls back to the first one when that slot is
                // empty; e.g. with three ids and a = 2 pointing at an empty entry, bannerIds[0] is
                // loaded. Every other ad id always comes from index 0.
                int a = (int) (new Random().nextInt(AdManager.bannerIds.length));

                if (AdManager.bannerIds[a].isEmpty()) {
                    AdManager.getInstance(DVCAL_scince_ScientificActivity.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.nativeIds[0],
                            AdManager.interstitialIds[0], AdManager.rewardedIds[0], AdManager.appOpenIds[0], AdManager.rectangleIds[0], AdManager.bannerType, AdManager.bannerGravity, AdManager.bannerColor,
                            AdManager.backupBannerIds[0], AdManager.backupNativeIds[0], AdManager.backupInterstitialIds[0], AdManager.backupRewardedIds[0], AdManager.backupAppOpenIds[0], AdManager.backupRectangleIds[0], AdManager.houseBannerIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_scince_ScientificActivity.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[a], AdManager.nativeIds[0],
                            AdManager.interstitialIds[0], AdManager.rewardedIds[0], AdManager.appOpenIds[0], AdManager.rectangleIds[0], AdManager.bannerType, AdManager.bannerGravity, AdManager.bannerColor,
                            AdManager.backupBannerIds[0], AdManager.backupNativeIds[0], AdManager.backupInterstitialIds[0], AdManager.backupRewardedIds[0], AdManager.backupAppOpenIds[0], AdManager.backupRectangleIds[0], AdManager.houseBannerIds[0]);
                }
            } else {
                NetworkUtils.showOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container));
            }
        } catch (Exception e) {
            e.getMessage();
        }
        appContext = this;


        loadPremiumStatus();
        applyPreferences();

        initViews();


        display = (DVCAL_scince_CalculatorDisplay) this.findViewById(R.id.display);
        inputMethodManager = (InputMethodManager) appContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        heightLimit = (int) (metrics.heightPixels * 0.6f);
        widthLimit = (int) (metrics.widthPixels * 0.8f);

        // The session is loaded first because the engine is built over its history and starts in
        // the session's saved mode; precision follows the display's digit limit.
        session = new DVCAL_scince_CalculatorSession(appContext);
        session.load();
        history = session.history;
        engine = new CalculatorLogic(appContext, history, display);
        engine.setMode(session.getMode());
        engine.setPrecision(display.getMaxDigits());

        // The adapter and the engine are given the same history object, so rows reflect what the
        // engine records.
        HistoryAdapter adapter = new HistoryAdapter(appContext, history, engine);

        history.setAdapter(adapter);

        keyHandler.setLogic(engine);

        display.setOnKeyListener(keyHandler);

        // Wires every Button in the first key table to keyHandler for clicks and long clicks.
        // Button is tested first because it is a subclass of TextView; plain TextViews get their
        // click listener cleared. Only direct children of TableRow rows are visited.
        TableLayout tl = (TableLayout) findViewById(R.id.tableLayout1);
        final int rowCount = tl.getChildCount();
        for (int i = 0; i < rowCount; i++) {
            View row = tl.getChildAt(i);
            if (row instanceof TableRow) {
                int colCount = ((TableRow) row).getChildCount();
                for (int j = 0; j < colCount; j++) {
                    View item = ((TableRow) row).getChildAt(j);
                    if (item instanceof Button) {
                        ((Button) item).setOnClickListener(keyHandler);
                        ((Button) item).setOnLongClickListener(keyHandler);
                    } else if (item instanceof TextView) {
                        ((TextView) item).setOnClickListener(null);
                    }
                }
            }
        }

        // The second table's row count is captured here, but its rows are wired only after the
        // display text and mode labels are set.
        tl = (TableLayout) findViewById(R.id.tableLayout2);
        final int rowCount2 = tl.getChildCount();
        display.setText(initialText, null);

        textFse.setText(DVCAL_scince_DisplayModeSettings.getFseMode(appContext));
        textDrg.setText(DVCAL_scince_DisplayModeSettings.getAngleMode(appContext));
        // The degree button shows the opposite of the current mode: when the label reads RAD the
        // button says DEG, and anything else gives RAD.
        if (textDrg.getText().toString().contentEquals("RAD")) {
            degButton.setText("DEG");
        } else {
            degButton.setText("RAD");
        }

        for (int i = 0; i < rowCount2; i++) {
            View row = tl.getChildAt(i);
            if (row instanceof TableRow) {
                int colCount = ((TableRow) row).getChildCount();
                for (int j = 0; j < colCount; j++) {
                    View item = ((TableRow) row).getChildAt(j);
                    if (item instanceof Button) {
                        ((Button) item).setOnClickListener(keyHandler);
                        ((Button) item).setOnLongClickListener(keyHandler);
                    } else if (item instanceof TextView) {
                        ((TextView) item).setOnClickListener(null);
                    }
                }
            }
        }
        setupEqualLongClick();
        // On API 21 and above the translucent flag is cleared and system bar backgrounds are
        // enabled, which setStatusBarColor needs in order to take effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Colored status bar
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar));
        }
        // Delete removes the last character when inputLocked is 0, e.g. 12+3 becomes 12+, and
        // empty text is written back unchanged. If this button was one of the table buttons, this
        // replaces keyHandler's click listener on it.
        delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputLocked == 0) {
                    String text = display.getText().toString();
                    if (text != null && text.length() > 0) {
                        text = text.substring(0, text.length() - 1);
                    }
                    display.setText(text);
                }
            }
        });
    }

    @Override
    public void onModeChanged() {

    }

    @Override
    public void onClick(View v) {

    }

    static void showMessage(String key) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Cancels the refresh loop started in onResume, so no refresh runs while paused.
     */
    @Override
    protected void onPause() {
        try {
            handler.removeCallbacks(adRunnable);

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Preferences are reapplied on every resume; the ad loop below starts only when online.
        applyPreferences();
        try {
            if (NetworkUtils.isConnected(this)) {
                // Each run refreshes the banner with a random house banner id, but only when
                // AdManager.adMode equals Awesome.
                adRunnable = new Runnable() {
                    public void run() {
                        if (AdManager.adMode != null) {
                            if (AdManager.adMode.equals("Awesome")) {
                                int H = (int) (new Random().nextInt(AdManager.houseBannerIds.length));
                                AdManager.getInstance(DVCAL_scince_ScientificActivity.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.nativeIds[0],
                                        AdManager.interstitialIds[0], AdManager.rewardedIds[0], AdManager.appOpenIds[0], AdManager.rectangleIds[0], AdManager.bannerType, AdManager.bannerGravity, AdManager.bannerColor,
                                        AdManager.backupBannerIds[0], AdManager.backupNativeIds[0], AdManager.backupInterstitialIds[0], AdManager.backupRewardedIds[0], AdManager.backupAppOpenIds[0], AdManager.backupRectangleIds[0], AdManager.houseBannerIds[H]);
                            }
                        }
                        // Reposting from inside run keeps the refresh repeating every adDelay ms
                        // until onPause removes the callback.
                        handler.postDelayed(adRunnable, adDelay);

                    }
                };
                handler.postDelayed(adRunnable, adDelay);
            }

        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
