/*
 * The calculator screen. onCreate inflates the layout, puts an ad or fallback view in the banner
 * container, finds the drawing surface, and then creates a CalculatorPresenter that the surface
 * and the key listeners share. Each key press sends one char to that presenter and marks the
 * surface's render thread for redraw. onCreate takes a first-run path or a later path, chosen by a
 * stored "firstTime" flag; only the later path also sizes the buttons. onResume starts a
 * self-rescheduling banner refresh, onPause cancels it, and onStop starts the alarm service and
 * trims stored history.
 */
package com.PelroTra.DivisionCalculator.DVCAL_DivisionCalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.PelroTra.DivisionCalculator.R;
import com.PelroTra.DivisionCalculator.DVCAL_DivisionCalculator.DVCAL_divis_Div_logic.DVCAL_divis_Div_reminders.DVCAL_divis_Div_AlarmService;
import com.PelroTra.DivisionCalculator.DVCAL_DivisionCalculator.DVCAL_divis_Div_views.DVCAL_divis_Div_DrawingSurfaceViewV2;
import com.orm.SugarRecord;

import java.util.Random;

import ads.AdManager;
import helpers.AdHelper;
import app.calc.AppUtils;
import app.calc.CalculatorPresenter;
import history.HistoryEntry;
import dialogs.RateDialog;
import dialogs.SettingsDialog;
import prefs.AppSettings;

public class DVCAL_divis_Div_MainActivity extends DVCAL_divis_Div_ExtendableActivity {
    /**
     * Static, so other classes can read it. It is true between onStart and onStop of the most
     * recent instance.
     */
    public static boolean isVisible = false;
    Button digit1Button;
    Button digit2Button;
    Button digit3Button;
    Button digit4Button;
    Button digit5Button;
    Button digit6Button;
    Button digit7Button;
    Button digit8Button;
    Button digit9Button;
    Button digit0Button;
    Button plusButton;
    Button minusButton;
    Button multiplyButton;
    Button divideButton;
    Button equalsButton;
    Button dotButton;
    ImageButton backspaceButton;
    ImageView settingsImageView;
    ImageView likeImageView;

    ImageButton closeButton;
    /**
     * Assigned only on the first-run path of onCreate. It holds the AppSettings singleton.
     */
    AppSettings adManager;
    Random random = new Random();
    DVCAL_divis_Div_DrawingSurfaceViewV2 drawingSurface;

    /**
     * Must run after setContentView, or every lookup returns null. Long-click is enabled on
     * backspace so that the long-press handler in setListeners can fire.
     */
    private void bindViews () {
        digit1Button = (Button) findViewById(R.id.btn1);
        digit2Button = (Button) findViewById(R.id.btn2);
        digit3Button = (Button) findViewById(R.id.btn3);
        digit4Button = (Button) findViewById(R.id.btn4);
        digit5Button = (Button) findViewById(R.id.btn5);
        digit6Button = (Button) findViewById(R.id.btn6);
        digit7Button = (Button) findViewById(R.id.btn7);
        digit8Button = (Button) findViewById(R.id.btn8);
        digit9Button = (Button) findViewById(R.id.btn9);
        digit0Button = (Button) findViewById(R.id.btn0);

        plusButton   = (Button) findViewById(R.id.btnPlus);
        minusButton  = (Button) findViewById(R.id.btnMinus);
        multiplyButton = (Button) findViewById(R.id.btnMult);
        divideButton = (Button) findViewById(R.id.btnDiv);
        equalsButton = (Button) findViewById(R.id.btn_go);

        dotButton    = (Button) findViewById(R.id.btn_dot);
        backspaceButton = (ImageButton) findViewById(R.id.btnBackspace);
        backspaceButton.setLongClickable(true);

        settingsImageView = (ImageView) findViewById(R.id.btnSettings);
        likeImageView = (ImageView) findViewById(R.id.btnLike);

        closeButton = (ImageButton) findViewById(R.id.btnClose);

    }

    /**
     * Requires bindViews and a non-null notebook first. Each KeyClickListener copies the notebook
     * reference at construction, so replacing notebook later would not reach these listeners. Key
     * codes are '–', '×' and '÷' (typographic, not ASCII) for the operators, 'C' for backspace and
     * '=' for equals.
     */
    private void setListeners () {
        digit1Button.setOnClickListener(new KeyClickListener('1', notebook));
        digit2Button.setOnClickListener(new KeyClickListener('2', notebook));
        digit3Button.setOnClickListener(new KeyClickListener('3', notebook));
        digit4Button.setOnClickListener(new KeyClickListener('4', notebook));
        digit5Button.setOnClickListener(new KeyClickListener('5', notebook));
        digit6Button.setOnClickListener(new KeyClickListener('6', notebook));
        digit7Button.setOnClickListener(new KeyClickListener('7', notebook));
        digit8Button.setOnClickListener(new KeyClickListener('8', notebook));
        digit9Button.setOnClickListener(new KeyClickListener('9', notebook));
        digit0Button.setOnClickListener(new KeyClickListener('0', notebook));

        plusButton.setOnClickListener(new KeyClickListener('+', notebook));
        minusButton.setOnClickListener(new KeyClickListener('–', notebook));
        multiplyButton.setOnClickListener(new KeyClickListener('×', notebook));
        divideButton.setOnClickListener(new KeyClickListener('÷', notebook));
        equalsButton.setOnClickListener(new KeyClickListener('=', notebook));

        dotButton.setOnClickListener(new KeyClickListener('.', notebook));
        backspaceButton.setOnClickListener(new KeyClickListener('C', notebook));
        backspaceButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press sends 'E', which is distinct from the 'C' sent by a short tap.
                // This handler reads the notebook field at press time rather than a captured copy.
                notebook.onCharInput('E');
                drawingSurface.renderThread.setNeedsRedraw(true);
                // Returning true consumes the long press, so the short-tap 'C' listener does not
                // also fire.
                return true;
            }
        });

        settingsImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showSettingsDialog();
            }
        });



        likeImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showRateDialog();
            }
        });



        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AppSettings a = null;
                // Any failure to obtain the settings is swallowed, leaving a null.
                try {
                    a = AppSettings.getInstance(DVCAL_divis_Div_MainActivity.this);
                } catch (Throwable th) {}
                // When no settings object is available or check fails, the activity finishes and
                // restarts with its own intent. finish does not return early, so apply below is
                // still attempted.
                if (a == null ||!a.check(random)) {
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                try {
                    a.apply();
                } catch (Throwable ee) {
                    ee.printStackTrace();
                }


            }
        });
    }

    /**
     * Created either in setupCalculator or in onCreate's first-run branch.
     */
    CalculatorPresenter notebook;

    /**
     * The order matters: the presenter must exist before setListeners captures it, and
     * drawingSurface must already be found by onCreate.
     */
    public void setupCalculator () {
        notebook = new CalculatorPresenter(this);
        drawingSurface.setNotebook(notebook);

        bindViews();
        setListeners();


        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int mWidth = size.x;

        // Five buttons share the row width. For example, on a 1080 px wide screen
        // availableBtnWidth is 216. If max_button_width resolves to 180 px, bSize is 180 and hSize
        // is 90.
        int availableBtnWidth = mWidth / 5;
        Resources res = DVCAL_divis_Div_MainActivity.this.getResources();
        int maxBtnWidth = res.getDimensionPixelSize(R.dimen.max_button_width);
        int bSize = Math.min(availableBtnWidth, maxBtnWidth);
        int hSize = bSize / 2;
        applyButtonSizes(bSize, hSize, digit1Button, digit2Button, digit3Button, digit4Button, digit5Button, digit6Button, digit7Button, digit8Button, digit9Button, digit0Button, plusButton, multiplyButton, minusButton, divideButton, equalsButton, dotButton, backspaceButton, settingsImageView, likeImageView, closeButton);

    }

    /**
     * With historyLimit 1000, trimming starts only above 2000 rows. At 2001 rows it deletes the
     * 1001 rows whose ids fall outside the top 1000 by id, leaving 1000. At exactly 2000 rows
     * nothing is deleted, so the table moves between 1000 and 2000 rows.
     */
    public void cleanupOldTasks() {
        long taskCount = SugarRecord.count(HistoryEntry.class);
        long historyLimit = 1000;
        // keep only the newest entries once the table grows past twice the limit
        if (taskCount > historyLimit * 2)
            SugarRecord.executeQuery(
                " delete from task" +
                " where id not in (" +
                "   select id from task" +
                "   order by id desc" +
                "   limit ?" +
                " )",
                Long.toString(historyLimit)
            );
    }

    /**
     * Called from onStop, so the service is started each time the screen stops.
     */
    public void startAlarmService() {
        Intent intent = new Intent(this.getApplicationContext(), DVCAL_divis_Div_AlarmService.class);
        startService(intent);
    }

    public void showRateDialog () {
        RateDialog rateDialog = new RateDialog(this);
        rateDialog.show();
    }

    public void showSettingsDialog(){
        SettingsDialog settingsDialog = new SettingsDialog(this);
        settingsDialog.show();
    }

    /**
     * Sets a fixed layout width but only a minimum height. The views must already have layout
     * params from inflation, because getLayoutParams is modified in place.
     */
    public void applyButtonSizes (int bSize, int hSize, View... views) {
        for (View v : views) {
            v.setMinimumHeight(hSize);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.width = bSize;
            v.setLayoutParams(lp);
        }
    }

    @Override
    public void onBackPressed () {
        // Finishes directly without calling the superclass back handling.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.keepScreenOn(this);
        AppUtils.lockPortrait(this);

        setContentView(R.layout.dvcal_divis_activity_main1);

        try {

            // r indexes bannerIds at random. If that entry is an empty string, index 0 is used
            // instead. Every other id passed is always index 0. When ads are not allowed, only the
            // fallback is shown.
            if (AdHelper.canShowAds(this)) {

                int r = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[r].isEmpty()) {
                    AdManager.getInstance(this).showBanner((ViewGroup)findViewById(R.id.banner_container),
                            AdManager.bannerIds[0], AdManager.appIds[0], AdManager.interstitialIds[0], AdManager.nativeIds[0], AdManager.rewardedIds[0],
                            AdManager.appOpenIds[0], AdManager.bannerSize, AdManager.nativeSize, AdManager.adPriority, AdManager.fallbackBannerIds[0], AdManager.fallbackAppIds[0],
                            AdManager.fallbackInterstitialIds[0], AdManager.fallbackNativeIds[0], AdManager.fallbackRewardedIds[0], AdManager.fallbackAppOpenIds[0], AdManager.customBannerIds[0]);



                } else {

                    AdManager.getInstance(this).showBanner((ViewGroup)findViewById(R.id.banner_container),
                            AdManager.bannerIds[r], AdManager.appIds[0], AdManager.interstitialIds[0], AdManager.nativeIds[0], AdManager.rewardedIds[0],
                            AdManager.appOpenIds[0], AdManager.bannerSize, AdManager.nativeSize, AdManager.adPriority, AdManager.fallbackBannerIds[0], AdManager.fallbackAppIds[0],
                            AdManager.fallbackInterstitialIds[0], AdManager.fallbackNativeIds[0], AdManager.fallbackRewardedIds[0], AdManager.fallbackAppOpenIds[0], AdManager.customBannerIds[0]);
                }
                // The interstitial is loaded into its own container after the banner request.
                AdManager.getInstance(this).loadInterstitial(this, (ViewGroup)findViewById(R.id.interstial_container), "");


            } else {

                AdHelper.showFallback(this,(ViewGroup)findViewById(R.id.banner_container));

            }
        } catch (Exception e) {

            // Any exception from ad setup is swallowed, so the drawing surface and calculator
            // setup below still run.
            e.getMessage();
        }

        // Must be found before either branch, because both call setNotebook on it.
        drawingSurface = (DVCAL_divis_Div_DrawingSurfaceViewV2) findViewById(R.id.drawingSurfaceView);
        // Access the default Shared Preferences
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The default is false, so the first launch takes this branch. The flag is then stored as
        // true, and later launches take the else branch.
        if (!sp.getBoolean("firstTime", false)) {

            Log.e("#if", "if");
            adManager = null;
            try {
                adManager = AppSettings.getInstance(this);
            } catch (Throwable th) {}
            // The same check-and-restart as the close button. A restart still lets this call
            // finish, so the flag write and presenter setup below still happen.
            if (adManager == null || !adManager.check(random)) {
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }
            try {
                adManager.apply();
            } catch (Throwable ee) {
                ee.printStackTrace();
            }


            // The write completes inside this onCreate, before a restarted instance's onCreate can
            // run on the main thread, so that instance takes the else branch.
            SharedPreferences.Editor editor = sp.edit();
            // set the flag in the SharedPreferences to true
            editor.putBoolean("firstTime", true);
            // use commit() here to immediately write to disk
            editor.commit();

            // The key listeners need the presenter, as in setupCalculator.
            notebook = new CalculatorPresenter(this);
            // Unlike setupCalculator, this path skips applyButtonSizes, so the buttons keep their
            // layout sizes.
            drawingSurface.setNotebook(notebook);
            bindViews();
            setListeners();

        } else {

            Log.e("#else", "else");
            // Builds the presenter and sizes the buttons, then reloads and applies the settings,
            // ignoring any failure.
            setupCalculator();
            try {
                AppSettings.getInstance(this).reload().apply();
            } catch (Throwable th) {}
        }

    }

    @Override
    public void onPause() {
        try {
            // Removes the pending refresher before the activity pauses, which ends the chain
            // started in onResume.
            handler.removeCallbacks(bannerRefresher);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Created during construction on the main thread, so posted runnables touch views on the UI
     * thread.
     */
    Handler handler = new Handler();
    Runnable bannerRefresher;
    /**
     * Delay in milliseconds, so the banner is refreshed every 15 seconds.
     */
    int refreshDelay = 15000;
    @Override
    public void onResume() {
        try {
            if (AdHelper.canShowAds(this)) {
                // Each resume posts a new refresher after one refreshDelay. The field always holds
                // the latest one, so onPause cancels that one.
                handler.postDelayed(bannerRefresher= new Runnable() {
                    @Override
                    public void run() {

                        // A refresh happens only while adStatus equals "Awesome". Only the custom
                        // banner id varies, using the random index p.
                        if (AdManager.adStatus != null && AdManager.adStatus.equals("Awesome")) {

                            int p = new Random().nextInt(AdManager.customBannerIds.length);

                            AdManager.getInstance(DVCAL_divis_Div_MainActivity.this).refreshBanner((ViewGroup)findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0], AdManager.appIds[0], AdManager.interstitialIds[0], AdManager.nativeIds[0], AdManager.rewardedIds[0],
                                    AdManager.appOpenIds[0], AdManager.bannerSize, AdManager.nativeSize, AdManager.adPriority, AdManager.fallbackBannerIds[0], AdManager.fallbackAppIds[0],
                                    AdManager.fallbackInterstitialIds[0], AdManager.fallbackNativeIds[0], AdManager.fallbackRewardedIds[0], AdManager.fallbackAppOpenIds[0], AdManager.customBannerIds[p]);

                        }

                                // Reschedules itself whether or not a refresh happened, so the
                                // loop keeps running until removeCallbacks stops it.
                                handler.postDelayed(bannerRefresher, refreshDelay);

                    }
                }, refreshDelay);
            }
        } catch (Exception e) {

            e.getMessage();
        }

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set after the superclass call. onStop clears it.
        isVisible = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isVisible = false;
        startAlarmService();

        // Trimming errors are swallowed so that stopping the activity never fails.
        try {
            cleanupOldTasks();
        } catch (Throwable t) {
        }
    }

    /**
     * Binds one key char to the presenter it was given. The same class serves digits, operators,
     * dot, equals and backspace.
     */
    public class KeyClickListener implements View.OnClickListener {
        final CalculatorPresenter notebook;
        final char key;

        public KeyClickListener (char key, CalculatorPresenter notebook) {
            this.notebook = notebook;
            this.key = key;
        }

        @Override
        public void onClick (View v) {
           try {
                // The char is fed first and the redraw is flagged afterwards, so the next frame
                // shows the updated state. Any Throwable is logged with its message and goes no
                // further.
                notebook.onCharInput(key);
                drawingSurface.renderThread.setNeedsRedraw(true);
            } catch (Throwable t) { Log.e("#keee", t.getMessage()); }


        }
    }
}
