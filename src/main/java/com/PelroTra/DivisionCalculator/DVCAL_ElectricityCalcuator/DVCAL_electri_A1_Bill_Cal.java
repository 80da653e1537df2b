/*
 * Calculates bill amounts from a load figure the user enters: on Calculate, loads below 7.51 show
 * one yearly and two-month pair, and higher loads show an old pair and a new pair side by side.
 * onCreate applies the saved language, fills the banner and native ad containers (fallback views
 * when offline), binds the views and wires the listeners. Clearing the input hides every result
 * view, and the image and info views open the demo screen with an "img" extra. onResume starts a
 * self-repeating ad refresh task on the shared handler and refreshTask fields, and onPause removes
 * it. Back press shows an interstitial before finishing when online.
 */
package com.PelroTra.DivisionCalculator.DVCAL_ElectricityCalcuator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Random;

@SuppressLint("WrongConstant")
public class DVCAL_electri_A1_Bill_Cal extends DVCAL_BaseActivity {
    /**
     * The old* views are filled by every successful calculation; the new* views and newInfo are
     * filled and shown only when the load is 7.51 or more.
     */
    TextView textInfo,oldTwoMonthText,oldTwoMonthBill,oldYearlyText,oldYearlyBill,newInfo, oldInfo,
            newTwoMonthText,newTwoMonthBill,newYearlyText,newYearlyBill;
    EditText loadInput;
    Button calculateButton;
    ImageView loadImage,infoImage;
    /**
     * Results are kept as fields and overwritten on each click. The new amounts change only in the
     * high-load branch, so after a low-load calculation they keep earlier values, but those views
     * are hidden then.
     */
    private double oldYearlyAmount =0.0, newYearlyAmount=0.0;
    /**
     * One Intent is shared by all three launch listeners. Each listener puts the "img" extra again
     * before starting the activity, which replaces the previous value under the same key.
     */
    private Intent demoIntent = new Intent();
    private String loadText="";
    private double oldTwoMonthAmount=0.0, newTwoMonthAmount=0.0;

    /**
     * Created with the activity, so it posts to the thread that constructed it. onResume and
     * onPause use it together with refreshTask.
     */
    Handler handler=new Handler();
    Runnable refreshTask;
    /**
     * In milliseconds (15 seconds). Used both as the first delay and as the repeat interval of the
     * refresh task.
     */
    int refreshDelay=15000;

    /**
     * Reads "lang" from the "Language" preferences and defaults to "en". onCreate calls this
     * before setContentView, so the layout and its strings are inflated in the chosen language.
     */
    private void applySavedLanguage() {
        SharedPreferences prefs = getSharedPreferences("Language", Context.MODE_PRIVATE);
        String savedLang = prefs.getString("lang", "en"); // default English
        setLocale(savedLang);
    }

    /**
     * Sets the JVM default locale and applies a new Configuration carrying that locale, with the
     * current display metrics, to the base context's resources. Later getString calls then resolve
     * in that language.
     */
    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;

        getBaseContext().getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onBackPressed() {
        // When online, finish() runs only from the interstitial close callback, so the screen
        // stays until the ad is dismissed. When offline it finishes at once.
        try {
            if (AdHelper.isNetworkAvailable(this)){
                AdManager.getInstance(this).showInterstitial(DVCAL_electri_A1_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                },"", AdManager.interstitialMode);
            }else {
                finish();
            }
        }catch (Exception e){
            e.getMessage();
            // Any failure falls back to the normal back behaviour. The error text is toasted only
            // when the "Showtoast" preferences hold "1" under "id".
            super.onBackPressed();
            if (getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "").equals("1") ){
                Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applySavedLanguage();
        setContentView(R.layout.dvcal_electri_activity_a1__bill__cal);

        // The offline dialog does not stop setup: the ad block below takes its fallback branch and
        // the views are still bound.
        if (!AdHelper.isNetworkAvailable(DVCAL_electri_A1_Bill_Cal.this)) {
            new NoInternetDialog(DVCAL_electri_A1_Bill_Cal.this).show();
        }

        try {
            if (AdHelper.isNetworkAvailable(DVCAL_electri_A1_Bill_Cal.this)){
                // A random index picks the banner id, and an empty id at that index falls back to
                // bannerIds[0]. For example, with three ids and index 2 holding "", index 0 is
                // used. Every other argument is always taken from index 0.
                int  bannerIndex=new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[bannerIndex].isEmpty()){
                    AdManager.getInstance(DVCAL_electri_A1_Bill_Cal.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTags[0],AdManager.bannerUnits[0],AdManager.bannerPlacements[0],AdManager.bannerFormats[0],AdManager.fallbackId,AdManager.fallbackKey,AdManager.fallbackTag,AdManager.bannerCodes[0],AdManager.bannerStyles[0],AdManager.bannerLevels[0],AdManager.bannerOrders[0],AdManager.bannerPriorities[0],AdManager.bannerRegions[0],AdManager.bannerSlots[0]);
                }else{
                    AdManager.getInstance(DVCAL_electri_A1_Bill_Cal.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[bannerIndex], AdManager.bannerKeys[0], AdManager.bannerTags[0],AdManager.bannerUnits[0],AdManager.bannerPlacements[0],AdManager.bannerFormats[0],AdManager.fallbackId,AdManager.fallbackKey,AdManager.fallbackTag,AdManager.bannerCodes[0],AdManager.bannerStyles[0],AdManager.bannerLevels[0],AdManager.bannerOrders[0],AdManager.bannerPriorities[0],AdManager.bannerRegions[0],AdManager.bannerSlots[0]);

                }
                // Same random pick for the native ad: an empty nativeIds entry falls back to index
                // 0, and the "2" first argument is passed unchanged.
                int  nativeIndex=new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", nativeIndex+"="+AdManager.nativeSlots.length);
                if (AdManager.nativeIds[nativeIndex].isEmpty()){
                    AdManager.getInstance(DVCAL_electri_A1_Bill_Cal.this).loadNativeBanner("2",findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0], AdManager.fallbackId, AdManager.nativeTags[0],AdManager.nativeUnits[0],AdManager.nativePlacements[0],AdManager.nativeFormats[0], AdManager.fallbackTag,AdManager.nativeCodes[0],AdManager.nativeSlots[0]);
                }else{
                    AdManager.getInstance(DVCAL_electri_A1_Bill_Cal.this).loadNativeBanner("2",findViewById(R.id.banner_container_nt), AdManager.nativeIds[nativeIndex], AdManager.nativeKeys[0], AdManager.fallbackId, AdManager.nativeTags[0],AdManager.nativeUnits[0],AdManager.nativePlacements[0],AdManager.nativeFormats[0], AdManager.fallbackTag,AdManager.nativeCodes[0],AdManager.nativeSlots[0]);
                }
            }else{
                // Without a network, both containers get fallback content instead of loaded ads.
                AdHelper.showFallbackBanner(DVCAL_electri_A1_Bill_Cal.this, findViewById(R.id.banner_container));
                AdHelper.showFallbackNative(DVCAL_electri_A1_Bill_Cal.this, findViewById(R.id.banner_container_nt));
            }
        }catch (Exception e){
            // Any exception during ad setup is swallowed here, so the view binding and listener
            // setup below still run.
            e.getMessage();
        }

        //Two Month Bill Text
        oldTwoMonthText=(TextView)findViewById(R.id.view_two_month_txt);
        //Two Month Bill Amount
        oldTwoMonthBill=(TextView)findViewById(R.id.view_two_month_bill);
        //Yearly Bill Text
        oldYearlyText=(TextView)findViewById(R.id.view_yeayly_txt);
        //Yearly Bill Amount
        oldYearlyBill=(TextView)findViewById(R.id.view_yeayly_bill);
        //Two Month Bill Text
        newTwoMonthText=(TextView)findViewById(R.id.new_two_month_txt);
        //Two Month Bill Amount
        newTwoMonthBill=(TextView)findViewById(R.id.new_two_month_bill);
        //Yearly Bill Text
        newYearlyText=(TextView)findViewById(R.id.new_yeayly_txt);
        //Yearly Bill Amount
        newYearlyBill=(TextView)findViewById(R.id.new_yeayly_bill);
        //Text Anywhere Load,
        TextView loadLabel=(TextView)findViewById(R.id.text_load);
        //Input Edittext
        loadInput=(EditText)findViewById(R.id.edit_load);
        //New Info
        newInfo=(TextView)findViewById(R.id.new_info);
        //Old Info
        oldInfo=(TextView)findViewById(R.id.old_info);

        //Default False
        newInfo.setVisibility(View.GONE);
        // Both info labels start hidden. The result text and amount views are not hidden here, so
        // their first visibility comes from the layout.
        oldInfo.setVisibility(View.GONE);
        //Load Anywhere image
        loadImage=(ImageView)findViewById(R.id.img_load);
        //Info image
        infoImage=(ImageView)findViewById(R.id.img_info);
        //Info text
        textInfo=(TextView)findViewById(R.id.text_info);
        //Bill Calculate
        calculateButton=(Button)findViewById(R.id.btn_calculate);
        //When EdiTtext Change
        loadInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            // Acts only when the field becomes empty, hiding all ten result views. Editing to a
            // new number leaves the old results on screen until Calculate is pressed again.
            @Override
            public void afterTextChanged(Editable s) {
                //default False
                if(s.length()==0){
                    oldTwoMonthText.setVisibility(View.GONE);
                    oldTwoMonthBill.setVisibility(View.GONE);
                    oldYearlyText.setVisibility(View.GONE);
                    oldYearlyBill.setVisibility(View.GONE);
                    newTwoMonthText.setVisibility(View.GONE);
                    newTwoMonthBill.setVisibility(View.GONE);
                    newYearlyText.setVisibility(View.GONE);
                    newYearlyBill.setVisibility(View.GONE);
                    newInfo.setVisibility(View.GONE);
                    oldInfo.setVisibility(View.GONE);
                }

            }
        });
        //Calculate Bill
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager imm = (InputMethodManager) DVCAL_electri_A1_Bill_Cal.this.getSystemService(INPUT_METHOD_SERVICE);
                    // getCurrentFocus() can return null when nothing has focus. The resulting
                    // exception is caught, so hiding the keyboard never blocks the calculation.
                    imm.hideSoftInputFromWindow(DVCAL_electri_A1_Bill_Cal.this.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                //Validate Input Edittext
                if(loadInput.getText().length()==0){
                    //Set Error Message
                    loadInput.setError(getString(R.string.toast_load));
                    // On empty input the error is shown on the field, focus moves there, and
                    // nothing is computed.
                    loadInput.requestFocus();
                }else{
                    //get Load Text
                    loadText=loadInput.getText().toString();
                    try {
                        // Only checks that the text parses as a double. Text such as "." or "abc"
                        // gets the same error and returns before any view changes.
                        Double.parseDouble(loadText);
                    } catch (NumberFormatException nfe) {
                        loadInput.setError(getString(R.string.toast_load));
                        loadInput.requestFocus();
                        return;
                    }
                    //Two Month & Yearly Data Show
                    if(Double.parseDouble(loadText)<7.51){
                        // This branch handles loads strictly below 7.51, so 7.5 lands here and
                        // 7.51 goes to the else branch. The new views are hidden and oldInfo gets
                        // the single-rate label.
                        oldInfo.setVisibility(View.VISIBLE);
                        oldTwoMonthText.setVisibility(View.VISIBLE);
                        oldTwoMonthBill.setVisibility(View.VISIBLE);
                        oldYearlyText.setVisibility(View.VISIBLE);
                        oldYearlyBill.setVisibility(View.VISIBLE);
                        newTwoMonthText.setVisibility(View.GONE);
                        newYearlyText.setVisibility(View.GONE);
                        newTwoMonthBill.setVisibility(View.GONE);
                        newYearlyBill.setVisibility(View.GONE);
                        newInfo.setVisibility(View.GONE);
                        oldInfo.setText(R.string.bill_cal);
                        //Yearly Bill Calculation
                        oldYearlyAmount=665*(Double.parseDouble(loadText));
                        //Two Month Bill Calculation
                        oldTwoMonthAmount=oldYearlyAmount/6;
                        // The two-month amount is yearly / 6. For a load of 5, yearly = 665 × 5 =
                        // 3325 and two-month = 554.1666…, displayed as "3325.00" and "554.17".
                        oldTwoMonthText.setText(getString(R.string.a1_two_month_bill));
                        oldYearlyText.setText(getString(R.string.a1_yearly_month_bill));
                        // "0.00" always prints two decimals and at least one integer digit. A load
                        // of 0.5 gives yearly 332.5 → "332.50" and two-month 55.4166… → "55.42".
                        oldTwoMonthBill.setText(new DecimalFormat("0.00").format(oldTwoMonthAmount));
                        oldYearlyBill.setText(new DecimalFormat("0.00").format(oldYearlyAmount));
                    }else{
                        //New Rull haid than 7.5. Two Month o Yearly calculation
                        oldInfo.setVisibility(View.VISIBLE);
                        // Loads of 7.51 or more show both pairs: the old pair at 807.5 per unit
                        // and the new pair at 665 per unit. For a load of 10: old yearly 8075.00
                        // and two-month 1345.83; new yearly 6650.00 and two-month 1108.33.
                        newInfo.setVisibility(View.VISIBLE);
                        oldInfo.setVisibility(View.VISIBLE);
                        oldTwoMonthText.setVisibility(View.VISIBLE);
                        oldTwoMonthBill.setVisibility(View.VISIBLE);
                        oldYearlyText.setVisibility(View.VISIBLE);
                        oldYearlyBill.setVisibility(View.VISIBLE);
                        // Both labels are switched to the old/new wording here, replacing the
                        // single-rate label the low branch sets on oldInfo.
                        oldInfo.setText(R.string.old_bill_calculation);
                        newInfo.setText(R.string.new_bill_calculation);
                        oldYearlyAmount=807.5*(Double.parseDouble(loadText));
                        oldTwoMonthAmount=oldYearlyAmount/6;
                        oldTwoMonthText.setText(getString(R.string.a1_two_month_bill));
                        oldYearlyText.setText(getString(R.string.a1_yearly_month_bill));
                        oldTwoMonthBill.setText(new DecimalFormat("0.00").format(oldTwoMonthAmount));
                        oldYearlyBill.setText(new DecimalFormat("0.00").format(oldYearlyAmount));
                        // The new views are made visible only in this branch; the low branch hides
                        // them again.
                        newTwoMonthText.setVisibility(View.VISIBLE);
                        newYearlyText.setVisibility(View.VISIBLE);
                        newTwoMonthBill.setVisibility(View.VISIBLE);
                        newYearlyBill.setVisibility(View.VISIBLE);
                        // Parsed from the same loadText as the old pair, so both pairs describe
                        // the same load and differ only by rate.
                        newYearlyAmount=665*(Double.parseDouble(loadText));
                        newTwoMonthAmount=newYearlyAmount/6;
                        newTwoMonthText.setText(R.string.a1_new_two_text);
                        newYearlyText.setText(R.string.a1_new_year_text);
                        newTwoMonthBill.setText(new DecimalFormat("0.00").format(newTwoMonthAmount));
                        newYearlyBill.setText(new DecimalFormat("0.00").format(newYearlyAmount));

                    }

                }
            }
        });
        //Load Anywhere ImageView Click Listener
        loadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends "a1" under "img" to the demo screen.
                demoIntent.putExtra("img", "a1");
                demoIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                startActivity(demoIntent);
            }
        });
        infoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info image and the info text start the same demo screen with "info" under
                // "img".
                demoIntent.putExtra("img", "info");
                demoIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                startActivity(demoIntent);
            }
        });
        textInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                demoIntent.putExtra("img", "info");
                demoIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                startActivity(demoIntent);
            }
        });

    }

    @Override
    protected void onPause() {
        try {
            // Removes the pending refresh so the loop stops while the screen is not in the
            // foreground. onResume schedules a new one.
            handler.removeCallbacks(refreshTask);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_electri_A1_Bill_Cal.this)){
                // The Runnable is assigned to refreshTask inside the call, so run() can re-post
                // itself through the field and onPause can remove the current one. It is scheduled
                // only if online at resume time, first after refreshDelay and then every
                // refreshDelay.
                handler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // The ad refresh runs only when adState equals "Awesome". The null check
                        // comes first so a null state skips the refresh without throwing.
                        if (AdManager.adState != null) {
                            if (AdManager.adState.equals("Awesome")) {
                                // Here the random index picks the banner slot, while the id and
                                // the other arguments stay at index 0. The native refresh below
                                // does the same with nativeSlots.
                                int  bannerIndex=new Random().nextInt(AdManager.bannerSlots.length);
                                AdManager.getInstance(DVCAL_electri_A1_Bill_Cal.this).showBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTags[0],AdManager.bannerUnits[0],AdManager.bannerPlacements[0],AdManager.bannerFormats[0],AdManager.fallbackId,AdManager.fallbackKey,AdManager.fallbackTag,AdManager.bannerCodes[0],AdManager.bannerStyles[0],AdManager.bannerLevels[0],AdManager.bannerOrders[0],AdManager.bannerPriorities[0],AdManager.bannerRegions[0],AdManager.bannerSlots[bannerIndex]);
                                int  nativeIndex=new Random().nextInt(AdManager.nativeSlots.length);
                                AdManager.getInstance(DVCAL_electri_A1_Bill_Cal.this).loadNativeBanner("2",findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0], AdManager.fallbackId, AdManager.nativeTags[0],AdManager.nativeUnits[0],AdManager.nativePlacements[0],AdManager.nativeFormats[0], AdManager.fallbackTag,AdManager.nativeCodes[0],AdManager.nativeSlots[nativeIndex]);
                            }
                        }
                        // Re-posted whatever adState holds, so the loop keeps ticking every 15 s
                        // until onPause removes it.
                        handler.postDelayed(refreshTask,refreshDelay);
                    }
                }, refreshDelay);
            }
        }catch (Exception e){
            e.getMessage();
        }

        // Called after the scheduling, so a failure in the block above, which the catch swallows,
        // never skips the framework's resume.
        super.onResume();
    }
}
