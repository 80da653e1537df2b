/*
 * Collects a connected load, a unit count, a duty option, a billing period and an optional fuel
 * rate for one tariff category. It then opens DVCAL_electri_View_NRGP_LTMD_Bill with these values
 * as string extras. onCreate loads the saved language, binds the views, fills both spinners,
 * presets the duty choice from the "cat" extra and wires every click handler. The calculate
 * handler checks the fields in a fixed order before launching, and the icon and info handlers open
 * DVCAL_electri_Demo_Bill with an "img" extra, after an interstitial when online. Ads load once in
 * onCreate; a runnable that onResume posts and onPause removes then refreshes them every
 * bannerDelay milliseconds.
 */
package com.PelroTra.DivisionCalculator.DVCAL_ElectricityCalcuator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import ads.AdManager;
import config.ConfigHelper;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

/**
 * Screen for the GLP family of categories; the caller must pass "cat" and "comp" extras, which it
 * reads in onCreate and forwards unchanged.
 */
public class DVCAL_electri_GLP_Bill_Calculate extends DVCAL_BaseActivity {

    Spinner                     spinDuration, spinEd;
    /**
     * Source of the default fuel rate string; getFuelRate is read once for the label and again
     * whenever a calculation runs with the fuel field hidden.
     */
    final ConfigHelper calcHelper = new ConfigHelper();
    ImageView                   imgLoad, imgUnit,imgInfo, imgFuel, imgEd;
    EditText                    editLoad, editUnit, editFuel;
    Button btnCalculate;

    /**
     * category and company come from the launching Intent; duration is only filled when Calculate
     * is pressed.
     */
    private String              category="", company="", duration="";
    /**
     * Backing lists for the two spinners; a spinner's selected position indexes straight into its
     * list, so list order and adapter order must stay the same.
     */
    private ArrayList<String>   durations = new ArrayList<>(), edOptions = new ArrayList<>();
    private String              selectedEd = "", fuelValue = "";
    TextView                    textFuel, textFuelExtra, textInfo;
    /**
     * One Intent is shared by every handler on this screen, so extras put on it by one click, such
     * as "img", remain on it when a later click launches another screen.
     */
    private Intent              intent = new Intent();
    /**
     * Static, so every instance of this screen shares it; each onCreate overwrites it, and it is
     * only used to build the fuel label text.
     */
    static double               fuelRate;
    private String              loadValue = "", unitValue = "";

    /**
     * Created during field initialisation on the activity's thread, so bannerRunnable runs on the
     * main looper and can touch views.
     */
    Handler handler = new Handler();
    Runnable bannerRunnable;
    /**
     * Delay in milliseconds between ad refreshes, 15000 ms being 15 seconds; used both for the
     * first post and for every repost.
     */
    int bannerDelay =15000;
    /**
     * Reads the "lang" key from the private "Language" preferences and falls back to "en" when
     * nothing has been saved.
     */
    private void loadSavedLanguage() {
        SharedPreferences sharedPref = getSharedPreferences("Language", Context.MODE_PRIVATE);
        String language = sharedPref.getString("lang", "en");
        applyLocale(language);
    }
    /**
     * Sets both the JVM default locale and the base context's resource configuration, so getString
     * and String.format both follow the chosen language afterwards.
     */
    private void applyLocale(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }
    /**
     * When online, finishing waits until the interstitial closes; when offline the screen finishes
     * at once.
     */
    @Override
    public void onBackPressed() {
        try{
                if (AdHelper.isConnected(this)){
                    AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            finish();
                        }
                    }, "", AdManager.interstitialPlacement);
            }else {
                finish();
            }}catch (Exception ex){
            ex.getMessage();
            super.onBackPressed();
            SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String strValue= sharedPreferences. getString("id", "");
            if (strValue.equals("1")){
                Toast.makeText(getApplicationContext(), "Click Catch="+ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }


    }
    /**
     * Order matters: loadSavedLanguage runs before setContentView so the layout inflates with the
     * saved locale's strings.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadSavedLanguage();
        setContentView(R.layout.dvcal_electri_activity_glp__bill__calculate);
        // The offline dialog is only informational; setup continues and the fallback ad views are
        // used further down.
        if (!AdHelper.isConnected(this)){
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        // Any exception from ad loading is swallowed here so that view binding below still runs.
        try {
            if (AdHelper.isConnected(this)){
                // Picks a random banner id index; if that entry is empty the call uses index 0
                // instead, and every other id array is always read at index 0.
                int currentBanner = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[currentBanner].isEmpty()){
                    AdManager.getInstance(this). loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0],  AdManager.bannerBackupIds[0],  AdManager.bannerMediationIds[0],  AdManager.bannerPartnerIds[0],  AdManager.bannerFallbackIds[0],  AdManager.bannerHouseIds[0], AdManager.adAppKey, AdManager.bannerPlacement,   AdManager.adPlacement,  AdManager.bannerFormatIds[0],  AdManager.bannerSecondaryIds[0],  AdManager.bannerReserveIds[0],   AdManager.bannerAuxIds[0],  AdManager.bannerExtraIds[0],  AdManager.bannerCustomIds[0],  AdManager.bannerRefreshIds[0]);
                }else {
                    AdManager.getInstance(this). loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[currentBanner],  AdManager.bannerBackupIds[0],  AdManager.bannerMediationIds[0],  AdManager.bannerPartnerIds[0],  AdManager.bannerFallbackIds[0],  AdManager.bannerHouseIds[0], AdManager.adAppKey, AdManager.bannerPlacement,   AdManager.adPlacement,  AdManager.bannerFormatIds[0],  AdManager.bannerSecondaryIds[0],  AdManager.bannerReserveIds[0],   AdManager.bannerAuxIds[0],  AdManager.bannerExtraIds[0],  AdManager.bannerCustomIds[0],  AdManager.bannerRefreshIds[0]);

                }
                // Same random choice for the native ad, with the same index-0 fallback when the
                // chosen native id is empty.
                int currentNative= new Random(). nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", currentNative+"="+AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[currentNative]. isEmpty()){
                    AdManager.getInstance(this). loadNative("2",findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeBackupIds[0], AdManager.adAppKey,AdManager.nativeMediationIds[0],  AdManager.nativePartnerIds[0], AdManager.nativeFallbackIds[0],  AdManager.nativeHouseIds[0],    AdManager.adPlacement, AdManager.nativeFormatIds[0],AdManager.nativeRefreshIds[0]);
                }else {
                    AdManager.getInstance(this). loadNative("2",findViewById(R.id.banner_container_nt), AdManager.nativeIds[currentNative], AdManager.nativeBackupIds[0], AdManager.adAppKey,AdManager.nativeMediationIds[0],  AdManager.nativePartnerIds[0], AdManager.nativeFallbackIds[0],  AdManager.nativeHouseIds[0],    AdManager.adPlacement,AdManager.nativeFormatIds[0], AdManager.nativeRefreshIds[0]);

                }

            }
            else {
                // Offline path: both ad containers get local fallback content instead of network
                // ads.
                AdHelper.showBannerFallback(this, findViewById(R.id.banner_container));
                AdHelper.showNativeFallback(this, findViewById(R.id.banner_container_nt));
            }

        }
        catch (Exception ex){
            ex.getMessage();
        }
        spinDuration = (findViewById(R.id.spin_duration));
        spinEd = (findViewById(R.id.spin_ed));

        btnCalculate = (findViewById(R.id.btn_calculate));

        imgLoad = (findViewById(R.id.img_load));
        imgUnit = (findViewById(R.id.img_unit));
        imgFuel = (findViewById(R.id.img_fuel));
        imgEd = (findViewById(R.id.img_ed));
        imgInfo = (findViewById(R.id.img_info));
        textInfo = (findViewById(R.id.text_info));

        textFuel = (findViewById(R.id.text_fuel));
        textFuelExtra = (findViewById(R.id.text_fuel1));

        // getFuelRate must return a numeric string, because this parse is outside the try block
        // above and nothing here catches a failure.
        fuelRate = Double.parseDouble(calcHelper.getFuelRate());
        // Shows the rate with two decimals, for example 1.5 becomes "1.50"; String.format uses the
        // default locale set by applyLocale.
        textFuel.setText(getString(R.string.current_fuel)+String.format("%.2f", fuelRate)+"\n"+getString(R.string.enter_manualy));

        editLoad = (findViewById(R.id.edit_load));
        editUnit = (findViewById(R.id.edit_unit));
        editFuel = (findViewById(R.id.edit_fuel));

        // These extras are read without a null check, and category is compared with equals below.
        category = getIntent().getStringExtra("cat");
        company = getIntent().getStringExtra("comp");

        // Seven duty options in fixed order: index 0 is ed0, 2 is ed7 and 4 is ed15; the preset
        // selections below depend on these positions.
        edOptions.add(getString(R.string.ed0));
        edOptions.add(getString(R.string.ed5));
        edOptions.add(getString(R.string.ed7));
        edOptions.add(getString(R.string.ed10));
        edOptions.add(getString(R.string.ed15));
        edOptions.add(getString(R.string.ed20));
        edOptions.add(getString(R.string.ed25));

        // When no category below matches, the spinner keeps its default first entry, ed0.
        spinEd.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item,edOptions));

        // Each category is matched either by its plain code or by a second accepted label held as
        // an escaped string; "GLP" preselects index 4, the ed15 entry.
        if (category.equals("GLP") || category.equals("GLP - \u0a9f\u0acd\u0ab0\u0ab8\u0acd\u0a9f \u0ab2\u0abe\u0a88\u0a9f\u0ac0\u0a82\u0a97")){
            spinEd.setSelection(4);
        }

        // "GLP.SL" preselects index 0, the ed0 entry.
        if (category.equals("GLP.SL") || category.equals("GLP.SL - \u0ab8\u0acd\u0a9f\u0acd\u0ab0\u0ac0\u0a9f \u0ab2\u0abe\u0a88\u0a9f\u0abf\u0a82\u0a97")){
            spinEd.setSelection(0);
        }

        // "GLP.SP" preselects index 2, the ed7 entry.
        if (category.equals("GLP.SP") || category.equals("GLP.SP - \u0aaa\u0acd\u0ab0\u0abe\u0a87\u0ab5\u0ac7\u0a9f \u0ab2\u0abe\u0a88\u0a9f\u0abf\u0a82\u0a97")){
            spinEd.setSelection(2);
        }

        // Index 0 is the two-month period, so two months is selected unless the user changes it.
        durations.add(getString(R.string.dur_2month));
        durations.add(getString(R.string.dur_month));

        spinDuration.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item,durations));

        // Toggles manual fuel entry: when the extra text is visible it hides the text, the icon
        // and the input and shows the enter_manualy hint; otherwise it shows all three and the
        // click_to_hide hint. Whether editFuel is visible decides which fuel value Calculate uses.
        textFuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textFuelExtra.getVisibility() == View.VISIBLE){
                    textFuel.setText(getString(R.string.current_fuel)+""+String.format("%.2f", fuelRate)+"\n"+getString(R.string.enter_manualy));
                    textFuelExtra.setVisibility(View.GONE);
                    imgFuel.setVisibility(View.GONE);
                    editFuel.setVisibility(View.GONE);
                }else {
                    textFuel.setText(getString(R.string.current_fuel)+""+String.format("%.2f", fuelRate)+"\n"+getString(R.string.click_to_hide));
                    textFuelExtra.setVisibility(View.VISIBLE);
                    imgFuel.setVisibility(View.VISIBLE);
                    editFuel.setVisibility(View.VISIBLE);
                }
            }
        });

        // Checks run in order: load, then units, then fuel; only the first failing field gets an
        // error and focus, and only a passing set starts the bill screen.
        btnCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All values are captured before validation, so they hold the current text even
                // when a check fails.
                loadValue = editLoad.getText().toString();
                unitValue = editUnit.getText().toString();
                fuelValue = editFuel.getText().toString();
                // Both spinners always have a selection from their adapters, so these lookups stay
                // within the lists.
                selectedEd = edOptions.get(spinEd.getSelectedItemPosition());
                duration = durations.get(spinDuration.getSelectedItemPosition());
                // Only an empty string fails; text made only of spaces passes this check.
                if (editLoad.getText().toString().equals("")){
                    editLoad.setError(getString(R.string.toast_load));
                    editLoad.requestFocus();
                }else if (editUnit.getText().toString().equals("")){
                    editUnit.setError(getString(R.string.toast_unit));
                    editUnit.requestFocus();
                } else if (editFuel.getVisibility()!=View.VISIBLE){
                    // Sends the raw config string, not the two-decimal text shown in the label.
                    fuelValue = calcHelper.getFuelRate();
                    intent.putExtra("load", loadValue);
                    intent.putExtra("unit", unitValue);
                    intent.putExtra("edd", selectedEd);
                    intent.putExtra("cat", category);
                    intent.putExtra("fuel", fuelValue);
                    intent.putExtra("comp", company);
                    intent.putExtra("dur", duration);

                    // The same seven keys are sent in both successful branches; only the source of
                    // "fuel" differs.
                    intent.setClass(getApplicationContext(),  DVCAL_electri_View_NRGP_LTMD_Bill.class);
                    startActivity(intent);
                } else if (!editFuel.getText().toString().equals("")&&ConfigHelper.isFuelInRange(editFuel.getText().toString())){
                    fuelValue = editFuel.getText().toString();
                    intent.putExtra("load", loadValue);
                    intent.putExtra("unit", unitValue);
                    intent.putExtra("edd", selectedEd);
                    intent.putExtra("cat", category);
                    intent.putExtra("fuel", fuelValue);
                    intent.putExtra("comp", company);
                    intent.putExtra("dur", duration);

                    intent.setClass(getApplicationContext(),  DVCAL_electri_View_NRGP_LTMD_Bill.class);
                    startActivity(intent);
                } else {
                    editFuel.setError(getString(R.string.toast_fuel));
                    editFuel.requestFocus();
                }
            }
        });

        // Help for the load field. The "img" value is put on the shared Intent before the ad call,
        // so it stays there even if no screen is started.
        imgLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DVCAL_electri_Demo_Bill receives "img" plus every extra already on the shared
                // Intent from earlier clicks.
                intent.putExtra("img", "load");
                try{
                    if (AdHelper.isConnected(DVCAL_electri_GLP_Bill_Calculate.this)){
                        // When online, the next screen starts only inside onAdClosed, after the
                        // interstitial is dismissed.
                        AdManager.getInstance(DVCAL_electri_GLP_Bill_Calculate.this).showInterstitial(DVCAL_electri_GLP_Bill_Calculate.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                intent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.interstitialPlacement);
                    }else {
                        intent.setClass(getApplicationContext(),  DVCAL_electri_Demo_Bill.class);
                        startActivity(intent);
                    }}catch (Exception ex){
                    ex.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    String strValue= sharedPreferences. getString("id", "");
                    if (strValue.equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        // Same flow as the load icon, with "img" set to "unit".
        imgUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("img", "unit");
                try{
                    if (AdHelper.isConnected(DVCAL_electri_GLP_Bill_Calculate.this)){
                        AdManager.getInstance(DVCAL_electri_GLP_Bill_Calculate.this).showInterstitial(DVCAL_electri_GLP_Bill_Calculate.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                intent.setClass(getApplicationContext(),  DVCAL_electri_Demo_Bill.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.interstitialPlacement);
                    }else {
                        intent.setClass(getApplicationContext(),  DVCAL_electri_Demo_Bill.class);
                        startActivity(intent);
                    }}catch (Exception ex){
                    ex.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    String strValue= sharedPreferences. getString("id", "");
                    if (strValue.equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        // Same flow, with "img" set to "fuel"; the icon is only visible while manual fuel entry is
        // open.
        imgFuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("img", "fuel");
                try{
                    if (AdHelper.isConnected(DVCAL_electri_GLP_Bill_Calculate.this)) {
                        AdManager.getInstance(DVCAL_electri_GLP_Bill_Calculate.this).showInterstitial(DVCAL_electri_GLP_Bill_Calculate.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                intent.setClass(getApplicationContext(),  DVCAL_electri_Demo_Bill.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.interstitialPlacement);

                    }else {
                        intent.setClass(getApplicationContext(),  DVCAL_electri_Demo_Bill.class);
                        startActivity(intent);
                    }}catch (Exception ex){
                    ex.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    String strValue= sharedPreferences. getString("id", "");
                    if (strValue.equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        // Same flow, with "img" set to "ed" for the duty option.
        imgEd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("img", "ed");
                try{
                    if (AdHelper.isConnected(DVCAL_electri_GLP_Bill_Calculate.this)){
                        AdManager.getInstance(DVCAL_electri_GLP_Bill_Calculate.this). showInterstitial(DVCAL_electri_GLP_Bill_Calculate.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                intent.setClass(getApplicationContext(),  DVCAL_electri_Demo_Bill.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.interstitialPlacement);
                    }else {
                        intent.setClass(getApplicationContext(),  DVCAL_electri_Demo_Bill.class);
                        startActivity(intent);
                    }}catch (Exception ex){
                    ex.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    String strValue= sharedPreferences. getString("id", "");
                    if (strValue.equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        // Same flow, with "img" set to "info".
        imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("img", "info");
                try{
                    if (AdHelper.isConnected(DVCAL_electri_GLP_Bill_Calculate.this)){
                        AdManager.getInstance(DVCAL_electri_GLP_Bill_Calculate.this). showInterstitial(DVCAL_electri_GLP_Bill_Calculate.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                intent.setClass(getApplicationContext(),  DVCAL_electri_Demo_Bill.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.interstitialPlacement);
                    }else {
                        intent.setClass(getApplicationContext(),  DVCAL_electri_Demo_Bill.class);
                        startActivity(intent);
                    }}catch (Exception ex){
                    ex.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    String strValue= sharedPreferences. getString("id", "");
                    if (strValue.equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        // The info text does exactly what the info icon does, sending the same "info" value.
        textInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("img", "info");
                try{
                    if (AdHelper.isConnected(DVCAL_electri_GLP_Bill_Calculate.this)){
                        AdManager.getInstance(DVCAL_electri_GLP_Bill_Calculate.this). showInterstitial(DVCAL_electri_GLP_Bill_Calculate.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                intent.setClass(getApplicationContext(),  DVCAL_electri_Demo_Bill.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.interstitialPlacement);
                    }else {
                        intent.setClass(getApplicationContext(),  DVCAL_electri_Demo_Bill.class);
                        startActivity(intent);
                    }}catch (Exception ex){
                    ex.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    String strValue= sharedPreferences. getString("id", "");
                    if (strValue.equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
    }
    /**
     * Removing the pending runnable stops the refresh loop, because the loop only continues by
     * reposting itself.
     */
    @Override
    protected void onPause() {
        try {
            // Stop ad refresh handler when activity is not visible
            handler.removeCallbacks(bannerRunnable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onPause();
    }


    /**
     * Each onResume while online posts a new runnable, which becomes the one onPause removes; the
     * first refresh runs bannerDelay ms after resuming.
     */
    @Override
    protected void onResume() {
        try {
            if (AdHelper.isConnected(this)) {
                handler.postDelayed(bannerRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // A refresh only happens while AdManager.adStatus equals "Awesome", but
                        // the runnable reposts itself either way, so the timer keeps running and
                        // checks again every 15 seconds.
                        if (AdManager.adStatus != null && AdManager.adStatus.equals("Awesome")) {
                            // Select new ad unit
                            int currentBanner = new Random(). nextInt(AdManager.bannerRefreshIds.length);
                            // Unlike onCreate, the random index here only picks from
                            // bannerRefreshIds, and every other id is read at index 0.
                            AdManager.getInstance(DVCAL_electri_GLP_Bill_Calculate.this). refreshBanner(findViewById(R.id.banner_container),  AdManager.bannerIds[0],  AdManager.bannerBackupIds[0],  AdManager.bannerMediationIds[0],  AdManager.bannerPartnerIds[0],  AdManager.bannerFallbackIds[0],  AdManager.bannerHouseIds[0], AdManager.adAppKey,  AdManager.bannerPlacement,    AdManager.adPlacement,  AdManager.bannerFormatIds[0],  AdManager.bannerSecondaryIds[0],  AdManager.bannerReserveIds[0], AdManager.bannerAuxIds[0],   AdManager.bannerExtraIds[0],  AdManager.bannerCustomIds[0],  AdManager.bannerRefreshIds[currentBanner]);

                            int currentNative = new Random(). nextInt(AdManager.nativeRefreshIds.length);
                            // The native ad reloads with nativeIds[0] and a random
                            // nativeRefreshIds entry; the repost that follows keeps the cycle
                            // going until onPause removes it.
                            AdManager.getInstance(DVCAL_electri_GLP_Bill_Calculate.this). loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeBackupIds[0],AdManager.adAppKey,  AdManager.nativeMediationIds[0], AdManager.nativePartnerIds[0],  AdManager.nativeFallbackIds[0], AdManager.nativeHouseIds[0],    AdManager.adPlacement, AdManager.nativeFormatIds[0], AdManager.nativeRefreshIds[currentNative]);}

                        // Post next ad refresh
                        handler.postDelayed(bannerRunnable,bannerDelay);
                    }
                }, bannerDelay);
            }} catch (Exception e) {
            // A failure while scheduling is ignored, so the screen still resumes but without ad
            // refreshes.
            e.getMessage();
        }
        // super.onResume runs after scheduling and also runs when the try block fails.
        super.onResume();
    }
}
