/*
 * Computes material quantities for a concrete mix measured in feet from eleven numeric inputs and
 * shows the results in six TextViews: a total volume and its cost, a cement figure and its cost,
 * and the shares of the other two mix parts. onCreate binds the views and wires the Calculate
 * button, whose click handler checks, parses and computes in one pass. Alongside, the activity
 * fills banner, secondary and large ad containers through AdManager when online or AdHelper when
 * offline. A shared Handler refreshes those ads every 15 seconds between onResume and onPause, and
 * the back press goes through an interstitial before finishing.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import dialogs.NoInternetDialog;

import helpers.AdHelper;

import java.text.DecimalFormat;
import java.util.Random;

@SuppressLint("ResourceType")
public class DVCAL_builder_Mix_Concrete_Foot extends DVCAL_BaseActivity {

    Button Calculate;
    /**
     * The first three inputs are mix parts: each is divided by their sum to get its fraction of
     * the dry volume.
     */
    private EditText roc,ros,roagg;
    /**
     * Dimensions l, w, h and the count nos multiply into the volume; t is the per-unit price
     * applied to the cement result and kg is the divisor applied to it.
     */
    private EditText l,w,h,t,kg,nos;
    /**
     * dry scales the volume before it is split among the mix parts; ccp is the price applied to
     * the total volume.
     */
    private EditText dry,ccp;
    /**
     * Outputs filled only by the click handler: rtv and rcc from the plain volume, rcb and rcp
     * from the cement figure, rs and ragg from the second and third mix parts.
     */
    private TextView rtv,rcb,rcc,rcp,ragg,rs;
    /**
     * Shared by the 4-second one-shot large-ad post in onCreate and the repeating adRefreshTask,
     * so onDestroy's removeCallbacksAndMessages(null) clears both.
     */
    Handler adHandler = new Handler();
    /**
     * Milliseconds between ad refreshes; used both for the first post in onResume and for each
     * self-repost.
     */
    int adRefreshDelay = 15000;
    /**
     * Rebuilt on every online onResume and removed in onPause, so only the latest instance keeps
     * reposting itself.
     */
    Runnable adRefreshTask;
    @Override
    public void onBackPressed() {
    // When online, finish runs only from the interstitial's close callback, so the activity stays
    // open until the ad is dismissed.
    try {
        if (AdHelper.isOnline(DVCAL_builder_Mix_Concrete_Foot.this)) {
            AdManager.getInstance(DVCAL_builder_Mix_Concrete_Foot.this).showInterstitialAd(DVCAL_builder_Mix_Concrete_Foot.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            }, "", AdManager.interstitialId);
        } else {
            finish();
        }
    }catch (Exception e){
        e.getMessage();
        // If the interstitial call throws, the activity is not finished; the error text is shown
        // as a toast only when the "Showtoast" preference stores "1" under "id".
        SharedPreferences showtoastpref = getSharedPreferences("Showtoast", MODE_PRIVATE);
        String shvalue = showtoastpref.getString("id", "");
        if (shvalue.equals("1")){
            Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_builder_activity_mix_concrete__foot);
        // Keeps the keyboard closed when the screen opens, even though EditTexts are present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The dialog does not stop setup: the views and the button are still bound below, so the
        // calculator works offline.
        if (!AdHelper.isOnline(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        try{
            if (AdHelper.isOnline(DVCAL_builder_Mix_Concrete_Foot.this)) {
                Random random = new Random();
                // A random index into bannerIds; if that entry is empty, the call below falls back
                // to entry 0. Every other banner argument always comes from index 0.
                int startbannumber = random.nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[startbannumber].isEmpty()) {
                    AdManager.getInstance(DVCAL_builder_Mix_Concrete_Foot.this).showBannerAd((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.bannerNames[0], AdManager.bannerUrls[0], AdManager.bannerImages[0], AdManager.bannerTexts[0], AdManager.bannerColors[0], AdManager.bannerFlag, AdManager.bannerStyle, AdManager.bannerSize, AdManager.bannerTextColors[0], AdManager.bannerBackgrounds[0], AdManager.bannerLinks[0], AdManager.bannerIcons[0], AdManager.bannerFonts[0], AdManager.bannerPaddings[0], AdManager.bannerThemes[0]);
                } else {
                    AdManager.getInstance(DVCAL_builder_Mix_Concrete_Foot.this).showBannerAd((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[startbannumber], AdManager.bannerNames[0], AdManager.bannerUrls[0], AdManager.bannerImages[0], AdManager.bannerTexts[0], AdManager.bannerColors[0], AdManager.bannerFlag, AdManager.bannerStyle, AdManager.bannerSize, AdManager.bannerTextColors[0], AdManager.bannerBackgrounds[0], AdManager.bannerLinks[0], AdManager.bannerIcons[0], AdManager.bannerFonts[0], AdManager.bannerPaddings[0], AdManager.bannerThemes[0]);
                }


                Random randomnative = new Random();

                // The index is drawn from largeIds' length and used only on largeIds; nativeIds is
                // still read at index 0, and the log line prints the index beside nativeIds'
                // length.
                int startnativnumber = randomnative.nextInt(AdManager.largeIds.length);
                Log.e("#admob_kll", startnativnumber + "=" + AdManager.nativeIds.length);
                if (AdManager.largeIds[startnativnumber].isEmpty()) {
                    AdManager.getInstance(DVCAL_builder_Mix_Concrete_Foot.this).showSecondaryBannerAd("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.largeIds[0], AdManager.largeNames[0], AdManager.bannerFlag, AdManager.largeUrls[0], AdManager.largeImages[0], AdManager.largeTexts[0], AdManager.largeColors[0], AdManager.bannerSize, AdManager.largeStyles[0], AdManager.nativeIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_builder_Mix_Concrete_Foot.this).showSecondaryBannerAd("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.largeIds[startnativnumber], AdManager.largeNames[0], AdManager.bannerFlag, AdManager.largeUrls[0], AdManager.largeImages[0], AdManager.largeTexts[0], AdManager.largeColors[0], AdManager.bannerSize, AdManager.largeStyles[0], AdManager.nativeIds[0]);
                }
            } else {
                // Offline, AdHelper fills both containers itself, taking only the activity and the
                // target view.
                AdHelper.showBannerAd(DVCAL_builder_Mix_Concrete_Foot.this, (ViewGroup) findViewById(R.id.banner_container_ban1));
                AdHelper.showSecondBannerAd(DVCAL_builder_Mix_Concrete_Foot.this, (ViewGroup) findViewById(R.id.banner_container));
            }
        }catch (Exception ex){
            ex.getMessage();
        }

        // One-shot post after 4 seconds, separate from adRefreshTask; onPause does not cancel it,
        // only onDestroy does.
        adHandler.postDelayed(new Runnable() {

            public void run() {
                try{
                    if (AdHelper.isOnline(DVCAL_builder_Mix_Concrete_Foot.this)) {

                        Random randomlarge = new Random();
                        int startnativnumber = randomlarge.nextInt(AdManager.largeIds.length);

                        // The template is made visible before loading online and hidden in the
                        // offline branch, so its state follows connectivity at the moment this
                        // runs.
                        findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                        if (AdManager.largeIds[startnativnumber].isEmpty()) {
                            AdManager.getInstance(DVCAL_builder_Mix_Concrete_Foot.this).showLargeAd((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.largeIds[0], AdManager.bannerNames[0], AdManager.bannerUrls[0], AdManager.bannerImages[0], AdManager.bannerTexts[0], AdManager.bannerColors[0], AdManager.bannerFlag, AdManager.bannerStyle, AdManager.bannerSize, AdManager.bannerTextColors[0], AdManager.bannerBackgrounds[0], AdManager.bannerLinks[0], AdManager.bannerIcons[0], AdManager.bannerFonts[0], AdManager.bannerPaddings[0], AdManager.bannerThemes[0]);
                        } else {
                            AdManager.getInstance(DVCAL_builder_Mix_Concrete_Foot.this).showLargeAd((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.largeIds[startnativnumber], AdManager.bannerNames[0], AdManager.bannerUrls[0], AdManager.bannerImages[0], AdManager.bannerTexts[0], AdManager.bannerColors[0], AdManager.bannerFlag, AdManager.bannerStyle, AdManager.bannerSize, AdManager.bannerTextColors[0], AdManager.bannerBackgrounds[0], AdManager.bannerLinks[0], AdManager.bannerIcons[0], AdManager.bannerFonts[0], AdManager.bannerPaddings[0], AdManager.bannerThemes[0]);
                        }
                    } else {
                        findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.showLargeAd(DVCAL_builder_Mix_Concrete_Foot.this, (ViewGroup) findViewById(R.id.large_container));
                    }
                }catch (Exception ex){
                    ex.getMessage();
                }
            }
        }, 4000);


        Calculate=(Button)findViewById(R.id.btn);
        roc=(EditText)findViewById(R.id.roc);
        ros=(EditText)findViewById(R.id.ros);
        roagg=(EditText)findViewById(R.id.roagg);
        l=(EditText)findViewById(R.id.l);
        w=(EditText)findViewById(R.id.w);
        h=(EditText)findViewById(R.id.h);
        t=(EditText)findViewById(R.id.t);
        dry=(EditText)findViewById(R.id.dry);
        kg=(EditText)findViewById(R.id.kg);
        nos=(EditText)findViewById(R.id.nos);
        ccp=(EditText)findViewById(R.id.ccp);
        rtv=(TextView)findViewById(R.id.rtv);
        rcb=(TextView)findViewById(R.id.rcb);
       rcc=(TextView)findViewById(R.id.rcc);
        rcp=(TextView)findViewById(R.id.rcp);
        rs=(TextView)findViewById(R.id.rs);
        ragg=(TextView)findViewById(R.id.ragg);


        Calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try{
                    // If no view has focus, getCurrentFocus returns null and the exception is
                    // swallowed, so the calculation still runs.
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(DVCAL_builder_Mix_Concrete_Foot.this.getCurrentFocus().getWindowToken(), 0);
                }catch(Exception e){}


                // All eleven fields must be non-empty. Text that is not a number passes this check
                // and is caught later as a NumberFormatException with the same toast.
                if (roc.getText().toString().equals("") || ros.getText().toString().equals("") || roagg.getText().toString().equals("") || l.getText().toString().equals("") || w.getText().toString().equals("") || h.getText().toString().equals("") || t.getText().toString().equals("") ||
                        dry.getText().toString().equals("") || kg.getText().toString().equals("") || nos.getText().toString().equals("") ||
                        ccp.getText().toString().equals("") )

                {
                    Toast.makeText(DVCAL_builder_Mix_Concrete_Foot.this,  "Please enter some details", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                    String Se = roc.getText().toString();
                    String Rvol = ros.getText().toString();
                    String Cst = roagg.getText().toString();
                    String areal = l.getText().toString();
                    String areac = w.getText().toString();
                    String Fw = h.getText().toString();
                    String Fc = dry.getText().toString();
                    String Fcost = t.getText().toString();
                    String Ctvol = kg.getText().toString();
                    String EndSpill = nos.getText().toString();
                    String tSp = ccp.getText().toString();


                    // Double.valueOf also accepts forms such as "1e3" and trims surrounding
                    // spaces; any unparsable field throws before any result is written.
                    double n1 = Double.valueOf(Se);
                    double n2 = Double.valueOf(Rvol);
                    double n3 = Double.valueOf(Cst);
                    double n5 = Double.valueOf(areal);
                    double n6 = Double.valueOf(areac);
                    double n7 = Double.valueOf(Fw);
                    double n8 = Double.valueOf(Fc);
                    double n9 = Double.valueOf(Fcost);
                    double n10 = Double.valueOf(Ctvol);
                    double n15 = Double.valueOf(EndSpill);
                    double n20 = Double.valueOf(tSp);
                    // The pattern keeps up to three decimals with half-even rounding and no
                    // minimum integer digit, so 0.5 shows as ".5".
                    DecimalFormat df = new DecimalFormat("##.###");

                    // Plain volume: l × w × h × nos. Example: l=2, w=3, h=0.5, nos=4 gives 12, so
                    // rtv shows "12" and, with ccp=100, rcc shows "1200".
                    double cqaper = ((n5 * n6 * n7) * n15);
                    rtv.setText(df.format(cqaper));
                    rcc.setText(df.format(cqaper * n20));
                    // Same volume scaled by dry: with dry=1.54 the example gives 3 × 1.54 × 4 =
                    // 18.48, the amount split among the three mix parts.
                    double per = ((n5 * n6 * n7) * n8 * n15);
                    // With these values as doubles, a zero sum here or a zero kg below gives NaN
                    // or infinity instead of an exception, so the catch below does not handle that
                    // case.
                    double total = n1 + n2 + n3;
                    // First part's share: with parts 1, 2, 4 the sum is 7 and sp = 18.48 / 7 =
                    // 2.64.
                    double sp = (n1 / total) * per;
                    // 40.776259 kg of cement per cubic foot (1440 kg/m³)
                    double cement = (sp * 40.776259) / n10;
                    DecimalFormat dc = new DecimalFormat("##.###");
                    rcb.setText(dc.format(cement));

                    // Cement cost multiplies the unrounded cement value by t, so t=400 gives
                    // "861.195" rather than 2.153 × 400.
                    rcp.setText(dc.format(cement * n9));
                    // Same share rule for the other two parts: 2/7 × 18.48 = 5.28 for rs and 4/7 ×
                    // 18.48 = 10.56 for ragg.
                    rs.setText(df.format((n2 / total) * per));
                    ragg.setText(df.format((n3 / total) * per));
                    } catch (NumberFormatException e) {
                        Toast.makeText(DVCAL_builder_Mix_Concrete_Foot.this,  "Please enter some details", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
    }
    @Override
    protected void onPause() {
        try{
            // Stops the 15-second loop while paused; onResume builds and posts a fresh task.
            adHandler.removeCallbacks(adRefreshTask);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        // Clears every pending post on this Handler, including the anonymous 4-second one that
        // onPause leaves in place.
        adHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        try{

            // Offline, no task is built and adRefreshTask keeps its previous value, so no refresh
            // runs until a later online resume.
            if(AdHelper.isOnline(DVCAL_builder_Mix_Concrete_Foot.this) ){
                adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Ads reload only when AdManager.statusText equals "Awesome"; otherwise
                        // the task just reposts itself and checks again after the delay.
                        if(AdManager.statusText != null){
                            if(AdManager.statusText.equals("Awesome")){
                                Random randombanner = new Random();

                                // This index is used only for bannerThemes, in both the banner and
                                // the large ad; every other array is read at index 0.
                                int startbannumber = randombanner.nextInt(AdManager.bannerThemes.length);
                                AdManager.getInstance(DVCAL_builder_Mix_Concrete_Foot.this).showBannerAd((ViewGroup) findViewById(R.id.banner_container_ban1),AdManager.bannerIds[0],AdManager.bannerNames[0],AdManager.bannerUrls[0],AdManager.bannerImages[0],AdManager.bannerTexts[0],AdManager.bannerColors[0],AdManager.bannerFlag,AdManager.bannerStyle,AdManager.bannerSize,AdManager.bannerTextColors[0],AdManager.bannerBackgrounds[0],AdManager.bannerLinks[0],AdManager.bannerIcons[0],AdManager.bannerFonts[0],AdManager.bannerPaddings[0],AdManager.bannerThemes[startbannumber]);

                                Random randomnative = new Random();

                                // Drawn from nativeIds' length and applied only to nativeIds; the
                                // large fields stay at index 0.
                                int startnativnumber = randomnative.nextInt(AdManager.nativeIds.length);
                                AdManager.getInstance(DVCAL_builder_Mix_Concrete_Foot.this).showSecondaryBannerAd("2",(ViewGroup) findViewById(R.id.banner_container),AdManager.largeIds[0],AdManager.largeNames[0],AdManager.bannerFlag,AdManager.largeUrls[0],AdManager.largeImages[0],AdManager.largeTexts[0],AdManager.largeColors[0],AdManager.bannerSize,AdManager.largeStyles[0],AdManager.nativeIds[startnativnumber]);

                                AdManager.getInstance(DVCAL_builder_Mix_Concrete_Foot.this).showLargeAd((ViewGroup) findViewById(R.id.large_container),(ViewGroup)findViewById(R.id.my_template),AdManager.largeIds[0],AdManager.bannerNames[0],AdManager.bannerUrls[0],AdManager.bannerImages[0],AdManager.bannerTexts[0],AdManager.bannerColors[0],AdManager.bannerFlag,AdManager.bannerStyle,AdManager.bannerSize,AdManager.bannerTextColors[0],AdManager.bannerBackgrounds[0],AdManager.bannerLinks[0],AdManager.bannerIcons[0],AdManager.bannerFonts[0],AdManager.bannerPaddings[0],AdManager.bannerThemes[startbannumber]);

                            }
                        }
                        // Reposting from inside run keeps the refresh going every adRefreshDelay
                        // milliseconds until onPause removes it.
                        adHandler.postDelayed(adRefreshTask, adRefreshDelay);
                    }
                };
                adHandler.postDelayed(adRefreshTask, adRefreshDelay);
            }

        }catch (Exception e){
            e.getMessage();
        }
        super.onResume();


    }
}
