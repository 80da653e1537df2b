/*
 * Main calculator screen. It binds keypad buttons so that each tap passes one character to
 * notebook.a and then calls drawingSurface.renderThread.a(true), and it loads banner and
 * interstitial ads around that. onCreate sets the layout, then requests a banner only when a
 * network is reachable, then starts an interstitial load. After that it takes one of two setup
 * paths, depending on the "firstTime" preference. The order of calls matters: the notebook must
 * exist before setClickListeners, and bindViews must run before the listeners are set and before
 * the sizes are applied. onStop marks the app as in the background, starts an alarm service and
 * trims stored task rows.
 */
package com.PelroTra.DivisionCalculator.Divcalculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.PelroTra.DivisionCalculator.R;
import com.PelroTra.DivisionCalculator.Divcalculator.Div_logic.Div_reminders.Div_AlarmService;
import com.PelroTra.DivisionCalculator.Divcalculator.Div_views.Div_DrawingSurfaceViewV2;
import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.banners.BannerAdRequest;
import com.appnext.sdk.adapters.admob.ads.AppnextAdMobCustomEventInterstitial;
import com.appnext.sdk.adapters.admob.banners.AppnextAdMobBannerAdapter;
import com.google.android.gms.ads.AdView;

import java.util.Random;

import unnamed.bd5;
import unnamed.fn;
import unnamed.fo;
import unnamed.gn;
import unnamed.ko;
import unnamed.lo;
import unnamed.no;
import unnamed.pm;
import unnamed.rp;
import unnamed.sm;
import unnamed.sp;
import unnamed.tm;
import unnamed.vu;
import unnamed.wu;
import unnamed.xm;
import unnamed.ym;

public class Div_MainActivity extends pm {

    // Calculator notebook.
    public tm notebook;

    // Drawing surface.
    public Div_DrawingSurfaceViewV2 drawingSurface;

    /**
     * Made visible only when a network is available. Otherwise it is hidden along with the banner.
     */
    public RelativeLayout dataLayout;


    // Default random number generator
    public Random random = new Random();

    /**
     * Static, so it is shared by all instances. It is true between onStart and onStop.
     */
    public static boolean isInForeground;

    public ImageButton backspaceButton;
    public Button digitButton0;
    public Button digitButton1;
    public Button digitButton2;
    public Button digitButton3;
    public Button digitButton4;
    public Button digitButton5;
    public Button digitButton6;
    public Button digitButton7;
    public Button digitButton8;
    public Button digitButton9;
    public Button decimalButton;
    public Button divideButton;
    public Button multiplyButton;
    public Button minusButton;
    public Button plusButton;
    public Button equalsButton;
    public ImageView settingsButton;
    public ImageView likeButton;
    public ImageButton closeButton;

    /**
     * Stays null until the load callback's b() delivers an ad, and is reset to null when the load
     * fails. The settings button chooses its path by testing this field.
     */
    public vu interstitialAd;
    public AdView bannerAdView;
    public Bundle extras;

    /**
     * Assigned only on the first-launch path of onCreate. onBackPressed and the else branch of
     * onCreate use their own local variables with the same name.
     */
    public xm interstitialManager;


    /**
     * Runs when bd5.a(ym.class) returns more than 2000. The SQL deletes every task row whose id is
     * not among the 1000 highest ids, so the table keeps at most 1000 rows. For example, rows with
     * ids 1 to 2500 would leave ids 1501 to 2500. onStop calls this inside a catch that ignores
     * any Throwable.
     */
    public void trimTaskHistory() {
        if (bd5.a(ym.class) > 2000) {
            bd5.c("delete from task where id not in ( select id from task order by id desc limit ? )", Long.toString(1000));
        }
    }

    // bind button ID to button obj.
    public final void bindViews() {

        // Must run after setContentView, so that the lookups search activity_main.
        // setClickListeners and setButtonSizes dereference these fields, so both must come after
        // this call.
        digitButton1 = (Button) findViewById(R.id.btn1);
        digitButton2 = (Button) findViewById(R.id.btn2);
        digitButton3 = (Button) findViewById(R.id.btn3);
        digitButton4 = (Button) findViewById(R.id.btn4);
        digitButton5 = (Button) findViewById(R.id.btn5);

        digitButton6 = (Button) findViewById(R.id.btn6);
        digitButton7 = (Button) findViewById(R.id.btn7);
        digitButton8 = (Button) findViewById(R.id.btn8);
        digitButton9 = (Button) findViewById(R.id.btn9);
        digitButton0 = (Button) findViewById(R.id.btn0);

        plusButton = (Button) findViewById(R.id.btnPlus);
        minusButton = (Button) findViewById(R.id.btnMinus);
        multiplyButton = (Button) findViewById(R.id.btnMult);
        divideButton = (Button) findViewById(R.id.btnDiv);
        equalsButton = (Button) findViewById(R.id.btn_go);

        decimalButton = (Button) findViewById(R.id.btn_dot);
        backspaceButton = (ImageButton) findViewById(R.id.btnBackspace);
        // This one button carries two keys: a tap sends 'C' and a long press sends 'E'.
        backspaceButton.setLongClickable(true);
        settingsButton = (ImageView) findViewById(R.id.btnSettings);
        likeButton = (ImageView) findViewById(R.id.btnLike);

        closeButton = (ImageButton) findViewById(R.id.btnClose);
    }

    // set tapping events.
    public final void setClickListeners() {



        // Each listener copies the notebook reference when it is built, so notebook must already
        // be assigned. Replacing notebook later would not reach these listeners.
        digitButton1.setOnClickListener(new KeyClickListener('1', notebook));
        digitButton2.setOnClickListener(new KeyClickListener('2', notebook));
        digitButton3.setOnClickListener(new KeyClickListener('3', notebook));
        digitButton4.setOnClickListener(new KeyClickListener('4', notebook));
        digitButton5.setOnClickListener(new KeyClickListener('5', notebook));
        digitButton6.setOnClickListener(new KeyClickListener('6', notebook));
        digitButton7.setOnClickListener(new KeyClickListener('7', notebook));
        digitButton8.setOnClickListener(new KeyClickListener('8', notebook));
        digitButton9.setOnClickListener(new KeyClickListener('9', notebook));
        digitButton0.setOnClickListener(new KeyClickListener('0', notebook));
        plusButton.setOnClickListener(new KeyClickListener('+', notebook));
        // Minus sends an en dash rather than an ASCII hyphen, and multiply and divide send '×' and
        // '÷'. notebook.a receives these exact characters.
        minusButton.setOnClickListener(new KeyClickListener('–', notebook));
        multiplyButton.setOnClickListener(new KeyClickListener('×', notebook));
        divideButton.setOnClickListener(new KeyClickListener('÷', notebook));
        equalsButton.setOnClickListener(new KeyClickListener('=', notebook));
        decimalButton.setOnClickListener(new KeyClickListener('.', notebook));

        backspaceButton.setOnClickListener(new KeyClickListener('C', notebook));


        backspaceButton.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the 'C' click listener does not also
                // fire.
                notebook.a('E');
                drawingSurface.renderThread.a(true);

                return true;
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Copied to a local before the null check. When an ad is held, the code calls d()
                // and then registers a ko whose a() opens the result dialog. Without an ad, the
                // dialog opens at once.
                vu interstitialAdVar = interstitialAd;
                if (interstitialAdVar != null) {
                    interstitialAdVar.d(Div_MainActivity.this);
                    interstitialAd.b(new ko() {

                        @Override
                        public void a() {
                            super.a();
                            showResultDialog();
                        }

                    });
                } else {
                    showResultDialog();

                }
            }
        });
        likeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showInfoDialog();
            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Finishes this activity and starts it again with the same intent, so onCreate
                // rebuilds the screen with a fresh notebook.
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }
        });

    }



    /**
     * Called on every onStop, so the service is started each time the screen leaves view.
     */
    public void startAlarmService() {
        Intent intent = new Intent(getApplicationContext(), Div_AlarmService.class);
        startService(intent);
    }

    public void showInfoDialog() {
        fn dialog = new fn(this);
        dialog.show();
    }
    public void showResultDialog() {

        gn resultDialing=new gn(this);
        resultDialing.show();
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network. A network that is still
     * connecting also counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    public final void loadInterstitialAd(Bundle savedInstanceState) {


        // The config is serialized into a Bundle under "AppnextConfiguration" and attached to the
        // request for the custom-event interstitial adapter class.
        InterstitialConfig config=new InterstitialConfig();
        config.setButtonColor("#6AB344");
        config.setPostback("Your_Postback_Params");
        config.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure,Music,Productivity");
        config.setSkipText("Skip");
        config.setMute(false);
        config.setAutoPlay(true);
        config.setCreativeType("managed");
        config.setOrientation("not_set");


        Bundle bundle = new Bundle();
        bundle.putSerializable("AppnextConfiguration", config);

        fo.a adRequestBuilder = new fo.a();
        adRequestBuilder.a(AppnextAdMobCustomEventInterstitial.class, bundle);
        fo adRequest = adRequestBuilder.d();


        // The load is asynchronous. Until b() stores the ad, interstitialAd stays at its previous
        // value. On failure, a() logs loadAdError.c() and sets the field to null.
        vu.a(Div_MainActivity.this, Div_MainActivity.this.getString(R.string.interstitial_full_screen), adRequest, new wu() {
            @Override
            public void a(lo loadAdError) {

                Log.i("TAG", loadAdError.c());
                interstitialAd = null;

            }

            @Override
            public void b(vu ad) {
                interstitialAd = ad;
                Log.i("TAG", "onAdLoaded");
            }
        });

    }


    /**
     * Width is fixed through the layout params. Height is only a minimum, so a button with taller
     * content can still grow.
     */
    public void setButtonSizes(int width, int height, View... buttons) {

        for (View btn : buttons) {
            btn.setMinimumHeight(height);
            ViewGroup.LayoutParams params = btn.getLayoutParams();
            params.width = width;
            btn.setLayoutParams(params);
        }

    }


    @Override
    public void onBackPressed() {
        xm interstitialManager=null;

        try {
            // Any Throwable from xm.o is ignored, which leaves the manager null and falls through
            // to the default back behaviour.
            interstitialManager = xm.o(Div_MainActivity.this);

        } catch (Throwable e) {
        }
        if (interstitialManager != null) {

            // When m(random) is true, the method calls j() and shows the info dialog, then returns
            // without calling super, so the back press does not close the activity.
            if (interstitialManager.m(random)) {

                try {
                    interstitialManager.j();
                    showInfoDialog();
                } catch (Throwable e) {
                    e.printStackTrace();
                }



                    return;

            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate. getApp casts the application object, so the manifest's
        // application class must be Div_MyBaseApp.
        Div_MyBaseApp.getApp(this).onMainActivityCreated(this);
        super.onCreate(savedInstanceState);

        sm.h(this);
        sm.b(this);

        setContentView(R.layout.activity_main);

        no.a(this, new sp() {
            @Override
            public void a(final rp initializationStatus) {


            }
        });

        // This bundle carries the banner request under "AppNextBannerAdRequestKey" and is passed
        // with the banner adapter class.
        extras = new Bundle();

        dataLayout=findViewById(R.id.linerdata);
        bannerAdView = (AdView) findViewById(R.id.adView);
        // With no network, no banner request is made, and both the banner and dataLayout are
        // hidden.
        if (isNetworkAvailable()) {

            dataLayout.setVisibility(View.VISIBLE);
            BannerAdRequest bannerAdRequest = new BannerAdRequest();
            bannerAdRequest.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
            bannerAdRequest.setPostback("Postback string");
            extras.putSerializable("AppNextBannerAdRequestKey", bannerAdRequest);
            fo.a adRequestBuilder = new fo.a();
            adRequestBuilder.a(AppnextAdMobBannerAdapter.class, extras);
            fo request = adRequestBuilder.d();
            bannerAdView.b(request);
        } else {
            dataLayout.setVisibility(View.GONE);
            bannerAdView.setVisibility(View.GONE);
        }

        // The interstitial load starts whatever the network state is.
        loadInterstitialAd(savedInstanceState);

        // Find the drawing surface view.
        drawingSurface = (Div_DrawingSurfaceViewV2) findViewById(R.id.drawingSurfaceView);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);

        // "firstTime" defaults to false, so the first launch takes this branch. The commit below
        // then writes true, and later launches take the else branch.
        if (!settings.getBoolean("firstTime", false)) {
            Log.e("#if","if");
            this.interstitialManager = null;
            try {
                this.interstitialManager = xm.o(Div_MainActivity.this);

            } catch (Throwable e) {
            }
            xm interstitialManager = this.interstitialManager;
            // If no manager is available or m(random) is false, the activity restarts itself.
            // Execution still continues after finish(), so this instance still writes the flag and
            // binds its views.
            if (interstitialManager == null || !interstitialManager.m(random)) {
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }
            try {
                // this.interstitialManager can still be null here, and the catch then absorbs the
                // resulting NullPointerException.
                this.interstitialManager.j();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("firstTime", true);
            editor.commit();
            // This path binds views and listeners without calling setupCalculator, so button sizes
            // stay unset here.
            notebook = new tm(this);
            drawingSurface.setNotebook(notebook);
            bindViews();
            setClickListeners();
        } else {
            Log.e("#else","else");

            // Set up the notebook, the buttons and their sizes.
            setupCalculator();

            // Any failure from xm.o, n() or j() is ignored, so the calculator set up just above
            // stays usable.
            try {
                xm     interstitialManager = xm.o(Div_MainActivity.this);

                interstitialManager.n();
                interstitialManager.j();
            } catch (Throwable th) {
            }

        }

    }


    //Class KeyClickListener

    public class KeyClickListener implements View.OnClickListener {

        public final tm notebook;
        public final char key;


        public KeyClickListener(char key, tm notebook) {
            // Logs each key once, when its listener is built during setClickListeners.
            Log.e("#kb",String.valueOf(key));
            this.notebook = notebook;
            this.key = key;
        }

        @Override
        public void onClick(View view) {
            // Any Throwable from the notebook or the render thread is logged and swallowed, so a
            // failing key press does not crash the screen.
            try {
                notebook.a(this.key);
                drawingSurface.renderThread.a(true);
            }
            catch (Throwable e){
                Log.e("#keee",e.getMessage());

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isInForeground=true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isInForeground=false;
        // The service is started before the trim, so a failing trim cannot prevent it.
        startAlarmService();

        try {

            trimTaskHistory();
        } catch (Throwable th) {
        }
    }

    public void setupCalculator(){
        notebook = new tm(this);
        drawingSurface.setNotebook(notebook);

        bindViews();
        setClickListeners();

        // Get basic device dimension
        Display display = getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);

        // Calculate Button Size Based on basic device sizing

        int max_btn=(getResources().getDimensionPixelSize(R.dimen.max_button_width));


        // Button width is one fifth of the screen width, capped at the max_button_width dimension,
        // and height is half the width. For example, with a 1080 px screen width and a 180 px cap,
        // min(216, 180) gives 180 wide and 90 high. Integer division drops any remainder.
        int btnWidth = Math.min((size.x / 5), max_btn);
        int btnHeight = btnWidth / 2;


        // The settings, like and close views are sized like keys too, so they share the keypad's
        // width.
        setButtonSizes(btnWidth, btnHeight, digitButton1, digitButton2, digitButton3, digitButton4, digitButton5,
                digitButton6, digitButton7, digitButton8, digitButton9, digitButton0
                ,plusButton, multiplyButton, minusButton, divideButton, equalsButton, decimalButton, backspaceButton
                ,settingsButton,likeButton, closeButton);
    }


}
