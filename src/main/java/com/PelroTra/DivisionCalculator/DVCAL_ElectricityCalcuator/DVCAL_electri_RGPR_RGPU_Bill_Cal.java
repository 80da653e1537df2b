/*
 * Collects the inputs for a residential electricity bill estimate and passes them as intent extras
 * to the screen that shows the bill. onCreate applies the saved language, loads ads or default
 * placeholders, fills three spinners from string resources, preselects a duty option from the
 * "cat" extra, and wires the click handlers. The calculate handler checks load and units, then
 * takes either a manually entered fuel charge or the configured rate, depending on whether the
 * manual field is visible, and starts the result activity. The help icons and the info text open a
 * demo screen chosen by an "img" extra. onResume starts a repeating ad refresh, and onPause
 * cancels it.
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
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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
import helpers.AdHelper;
import dialogs.NoInternetDialog;
import config.ConfigHelper;

/**
 * Input screen for the bill calculator; the three spinners hold the billing period, the second
 * bpl1 value and the duty option, and their selected positions index straight into the matching
 * lists below.
 */
public class DVCAL_electri_RGPR_RGPU_Bill_Cal extends DVCAL_BaseActivity {Spinner bplSpinner,durationSpinner,edSpinner;

/**
 * Static, so every instance of this screen shares one value; each onCreate overwrites it with the
 * parsed configured rate, and the fuel label shows it to two decimals.
 */
static double currentFuelRate;
TextView calculateButton,fuelText,fuelText1,infoText;
ImageView infoImage,loadImage,unitImage,fuelImage,edImage;
EditText loadEdit,unitEdit,fuelEdit;
/**
 * Backs bplSpinner; its order must match the adapter, because the selected position is used as the
 * index into this list when the extras are built.
 */
private ArrayList<String> bplOptions = new ArrayList();
private String selectedBpl = "";private String category="",company="";
/**
 * Backs durationSpinner in the same position-for-index way; index 0 (dur_2month) is the default
 * selection because nothing else is selected.
 */
private ArrayList<String> durations = new ArrayList();
/**
 * Backs edSpinner; onCreate preselects index 2 or 4 from the category, so adding or reordering
 * entries shifts which duty option those categories get.
 */
private ArrayList<String> edOptions = new ArrayList();
/**
 * Scratch values refilled on each calculate tap; fuelValue holds the R.string.fuel text until a
 * valid path overwrites it just before the extras are written.
 */
private String fuelValue = "",loadValue="",unitValue="";

    /**
     * Reads the "lang" key from the private "Language" preferences, defaulting to "en", and
     * applies it before any layout or string is loaded.
     */
    private void applySavedLanguage() {
        SharedPreferences pref = getSharedPreferences("Language", MODE_PRIVATE);
        String lang = pref.getString("lang", "en"); // default English
        setLocale(lang);
    }

    /**
     * Sets the process default locale and pushes a configuration with that locale into the base
     * context's resources, so later getString calls and inflated layouts use the chosen language.
     */
    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
    }

    /**
     * With a network, the back press is replaced by an interstitial and the screen finishes only
     * from the close callback; without one, normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial(DVCAL_electri_RGPR_RGPU_Bill_Cal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();

                    }
                },"", AdManager.INTERSTITIAL);
            } else {
                // Offline path skips the ad entirely and lets the framework close the screen.
                super.onBackPressed();
            }
        } catch (Exception e) {
            // Failures are swallowed; the message is shown in a toast only when the "Showtoast"
            // preferences store "1" under "id".
            String errorMsg = e.getMessage();

            SharedPreferences preferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            if (preferences.getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + errorMsg, Toast.LENGTH_LONG).show();

            }
        }
    }
    /**
     * Supplies the configured fuel rate as a string; it is parsed once for the label and passed
     * unparsed as the "fuel" extra when manual entry is hidden.
     */
    final ConfigHelper fuelProvider = new ConfigHelper();
    @Override
    @SuppressLint("ResourceType")
public void onCreate(final Bundle savedInstanceState) {
// The language is applied after super.onCreate but before setContentView, so the layout and every
// getString below use the saved locale.
super.onCreate(savedInstanceState);
    applySavedLanguage();
setContentView(R.layout.dvcal_electri_activity_rgpr__rgpu__bill__cal);
    // Only warns; the screen still builds and falls back to default ad views further down.
    if (!AdHelper.isNetworkAvailable(this)) {
        new NoInternetDialog(this).show();
    }

    try {
        if (AdHelper.isNetworkAvailable(this)) {
            // Picks a random banner slot; if that entry is an empty string, slot 0 is used
            // instead, e.g. with three entries and rn = 2 empty, index 0 is loaded.
            int rn = new Random().nextInt(AdManager.Banner_Admob_ads.length);
            if (!AdManager.Banner_Admob_ads[rn].isEmpty()) {
               AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.Banner_Admob_ads[rn], AdManager.Banner_Native_Admob_ads[0], AdManager.S_Banner_Admob_ads[0], AdManager.LL_Native_Admob_ads[0], AdManager.Reg_Native_Admob_ads[0], AdManager.Exit_Native_Admob_ads[0], AdManager.Banner_fb_ads, AdManager.Native_fb_ads, AdManager.S_Banner_fb_ads, AdManager.Banner_Reg_fb_ads[0], AdManager.LL_Native_Reg_fb_ads[0], AdManager.Native_Reg_fb_ads[0], AdManager.Exit_Banner_fb_ads[0], AdManager.Exit_Native_fb_ads[0], AdManager.popup_ads[0], AdManager.recommandAds[0]);
            } else {
               AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.Banner_Admob_ads[0], AdManager.Banner_Native_Admob_ads[0], AdManager.S_Banner_Admob_ads[0], AdManager.LL_Native_Admob_ads[0], AdManager.Reg_Native_Admob_ads[0], AdManager.Exit_Native_Admob_ads[0], AdManager.Banner_fb_ads, AdManager.Native_fb_ads, AdManager.S_Banner_fb_ads, AdManager.Banner_Reg_fb_ads[0], AdManager.LL_Native_Reg_fb_ads[0], AdManager.Native_Reg_fb_ads[0], AdManager.Exit_Banner_fb_ads[0], AdManager.Exit_Native_fb_ads[0], AdManager.popup_ads[0], AdManager.recommandAds[0]);

            }

            // Same random pick with fallback for the native slot; every other ad argument is
            // always taken from index 0.
            int rn1 = new Random().nextInt(AdManager.Native_Admob_ads.length);
            Log.e("#admob_kll", rn1 + "="+AdManager.nativeRecommandAds.length);
            if (!AdManager.Native_Admob_ads[rn1].isEmpty()) {
             AdManager.getInstance(this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.Native_Admob_ads[rn1], AdManager.Exit_NT_Admob_ads[0], AdManager.Banner_fb_ads, AdManager.NT_fb_ads[0], AdManager.Reg_Banner_fb_ads[0], AdManager.Reg_LL_Native_fb_ads[0], AdManager.Reg_Native_fb_ads[0], AdManager.S_Banner_fb_ads, AdManager.Exit_NT_fb_ads[0], AdManager.nativeRecommandAds[0]);


            } else {

               AdManager.getInstance(this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.Native_Admob_ads[0], AdManager.Exit_NT_Admob_ads[0], AdManager.Banner_fb_ads, AdManager.NT_fb_ads[0], AdManager.Reg_Banner_fb_ads[0], AdManager.Reg_LL_Native_fb_ads[0], AdManager.Reg_Native_fb_ads[0], AdManager.S_Banner_fb_ads, AdManager.Exit_NT_fb_ads[0], AdManager.nativeRecommandAds[0]);

            }
        } else {
            // Offline, both ad containers get the default views from AdHelper instead of network
            // ads.
            AdHelper.showDefaultBanner(this,(ViewGroup) findViewById(R.id.banner_container));
            AdHelper.showDefaultNative(this, (ViewGroup) findViewById(R.id.banner_container_nt));

        }


    } catch (Exception e) {
        // Any ad setup failure is ignored so the form below is still wired.
        String errorMsg = e.getMessage();


    }

    this.bplSpinner = (Spinner) findViewById(R.id.spin_bpl);
    this.durationSpinner = (Spinner) findViewById(R.id.spin_duration);
    this.edSpinner = (Spinner) findViewById(R.id.spin_ed);
    this.calculateButton = (TextView) findViewById(R.id.btn_calculate);
    this.loadImage = (ImageView) findViewById(R.id.img_load);
    this.unitImage = (ImageView) findViewById(R.id.img_unit);
    this.fuelImage = (ImageView) findViewById(R.id.img_fuel);
    this.edImage = (ImageView) findViewById(R.id.img_ed);
    this.infoImage = (ImageView) findViewById(R.id.img_info);
    this.infoText = (TextView) findViewById(R.id.text_info);
    this.fuelText = (TextView) findViewById(R.id.text_fuel);
    this.fuelText1 = (TextView) findViewById(R.id.text_fuel1);
    // Requires getFuelRate to return a numeric string, since parseDouble throws otherwise and
    // nothing here catches it.
    currentFuelRate = Double.parseDouble(fuelProvider.getFuelRate());
    // The label shows the rate to two decimals followed by the prompt to enter a value by hand;
    // the manual fields start hidden until it is tapped.
    this.fuelText.setText(getString(R.string.current_fuel)+String.format("%.2f",currentFuelRate)+"\n"+getString(R.string.enter_manualy));
    this.loadEdit = (EditText) findViewById(R.id.edit_load);
    this.unitEdit = (EditText) findViewById(R.id.edit_unit);
    this.fuelEdit = (EditText) findViewById(R.id.edit_fuel);
    // bpl_no is added twice, so positions 0 and 1 both send the same text and the default
    // selection is the no option.
    this.bplOptions.add(getString(R.string.bpl_no));
    this.bplOptions.add(getString(R.string.bpl_no));
    this.bplOptions.add(getString(R.string.bpl_yes));
    ArrayAdapter<String> bplAdapter = new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, this.bplOptions);
    this.bplSpinner.setAdapter(bplAdapter);
    this.durations.add(getString(R.string.dur_2month));
    this.durations.add(getString(R.string.dur_month));
    this.durations.add(getString(R.string.dur_4month));
    ArrayAdapter<String> durationAdapter = new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, this.durations);
    this.durationSpinner.setAdapter(durationAdapter);
    this.edOptions.add(getString(R.string.ed0));
    this.edOptions.add(getString(R.string.ed5));
    this.edOptions.add(getString(R.string.ed7));
    this.edOptions.add(getString(R.string.ed10));
    this.edOptions.add(getString(R.string.ed15));
    this.edOptions.add(getString(R.string.ed20));
    ArrayAdapter<String> edAdapter = new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, this.edOptions);
    this.edSpinner.setAdapter(edAdapter);
    // The launching intent must carry a "cat" extra, because equals is called on it directly and a
    // missing extra would throw here.
    Intent myIntent = getIntent();

    this.category = myIntent.getStringExtra("cat");
    // Both the short code and its longer localised label are matched, so the category preselects
    // the same duty entry whatever language the previous screen used.
    if((this.category.equals("RGPR"))||(this.category.equals("RGPR - રહેણાંક ગ્રામ્ય વિસ્તાર"))){this.edSpinner.setSelection(2);}
    // Index 4 selects the ed15 entry, index 2 above selects ed7; any other category keeps index 0
    // (ed0).
    if((this.category.equals("RGPU"))||(this.category.equals("RGPU - રહેણાંક શહેરી વિસ્તાર"))){this.edSpinner.setSelection(4);}

    // Tapping the fuel label toggles the manual-entry group; the visibility of fuelEdit is what
    // the calculate handler later uses to decide which fuel value to send.
    this.fuelText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Visible means the group is open, so this branch hides it and restores the
            // enter-manually prompt.
            if (fuelText1.getVisibility() == View.VISIBLE) {
                fuelText.setText(getString(R.string.current_fuel)+String.format("%.2f",currentFuelRate)+"\n"+ getString(R.string.enter_manualy));
                fuelText1.setVisibility(View.GONE);
                fuelImage.setVisibility(View.GONE);
                fuelEdit.setVisibility(View.GONE);
            } else {
                // Opening the group swaps the prompt for the click-to-hide text while keeping the
                // current rate in front.
                fuelText.setText(getString(R.string.current_fuel)+String.format("%.2f",currentFuelRate)+"\n"+ getString(R.string.click_to_hide));
                fuelText1.setVisibility(View.VISIBLE);
                fuelImage.setVisibility(View.VISIBLE);
                fuelEdit.setVisibility(View.VISIBLE);
            }
        }
    });
    this.calculateButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The intent is built empty and gets its target class only on the paths that start the
            // activity, so an error path launches nothing.
            Intent openActivity = new  Intent();
            loadValue = loadEdit.getText().toString();
            unitValue = unitEdit.getText().toString();
            fuelValue = getString(R.string.fuel);
            // Category and company are read again from the launching intent on each tap rather
            // than reused from the field.
            category = getIntent().getStringExtra("cat");
            company = getIntent().getStringExtra("comp");
            selectedBpl = bplOptions.get(bplSpinner.getSelectedItemPosition());
            // Load and units are only checked for being empty; any non-empty text, numeric or not,
            // is forwarded as a string.
            if (loadEdit.getText().toString().equals("")) {
                loadEdit.setError(getString(R.string.toast_load));
                loadEdit.requestFocus();
            } else if (unitEdit.getText().toString().equals("")) {
                unitEdit.setError(getString(R.string.toast_unit));
                unitEdit.requestFocus();
            }
            else {
                // The manual field counts only while the fuel group is open; text typed there and
                // then hidden is ignored in favour of the configured rate.
                if (fuelEdit.getVisibility()==View.VISIBLE){
                    // a manually entered fuel charge must lie between 100 and 300
                    if ((!fuelEdit.getText().toString().equals(""))&&ConfigHelper.isFuelInRange(fuelEdit.getText().toString())) {
                        // The manually typed text is forwarded as entered, not reformatted.
                        fuelValue = fuelEdit.getText().toString();
                        // Spinner positions are mapped back to their list strings, so the result
                        // screen receives display text such as the chosen duration label, not
                        // indices.
                        openActivity.putExtra("dur", durations.get(durationSpinner.getSelectedItemPosition()));
                        openActivity.putExtra("ed", edOptions.get(edSpinner.getSelectedItemPosition()));
                        openActivity.putExtra("bpl1", selectedBpl);
                        openActivity.putExtra("load", loadValue);
                        openActivity.putExtra("unit", unitValue);
                        openActivity.putExtra("cat", category);
                        openActivity.putExtra("fuel", fuelValue);
                        openActivity.putExtra("comp", company);
                        openActivity.setClass(getApplicationContext(), DVCAL_electri_View_RL_Bill_Calculation.class);
                        startActivity(openActivity);
                        return;
                    } else {fuelEdit.setError(getString(R.string.toast_fuel));
                        fuelEdit.requestFocus();
                        return;}}
                else {
                    // Sends the raw configured string, which may differ in form from the
                    // two-decimal label, e.g. a rate of "2.5" is shown as 2.50 but sent as "2.5".
                    fuelValue =fuelProvider.getFuelRate();
                    openActivity.putExtra("dur", durations.get(durationSpinner.getSelectedItemPosition()));
                    openActivity.putExtra("ed", edOptions.get(edSpinner.getSelectedItemPosition()));
                    openActivity.putExtra("bpl1", selectedBpl);
                    openActivity.putExtra("load", loadValue);
                    openActivity.putExtra("unit", unitValue);
                    openActivity.putExtra("cat", category);
                    openActivity.putExtra("fuel", fuelValue);
                    openActivity.putExtra("comp", company);
                    openActivity.setClass(getApplicationContext(), DVCAL_electri_View_RL_Bill_Calculation.class);
                    startActivity(openActivity);
                    return;}
                }
            }
        });

    // Each help icon follows the same pattern: online, an interstitial is shown and the demo
    // screen opens from its close callback; offline, the demo opens at once; this one sends
    // "load".
    this.loadImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                if (AdHelper.isNetworkAvailable(DVCAL_electri_RGPR_RGPU_Bill_Cal.this)) {
                    AdManager.getInstance(DVCAL_electri_RGPR_RGPU_Bill_Cal.this).showInterstitial(DVCAL_electri_RGPR_RGPU_Bill_Cal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            Intent activeIntent;
                            // Unlike the back press, this screen is not finished, so returning
                            // from the demo comes back to the filled form.
                            activeIntent = new Intent(DVCAL_electri_RGPR_RGPU_Bill_Cal.this, DVCAL_electri_Demo_Bill.class);
                            activeIntent.putExtra("img", "load");

                            startActivity(activeIntent);

                        }
                    },"", AdManager.INTERSTITIAL);
                } else {
                    Intent activeIntent;
                    activeIntent = new Intent(DVCAL_electri_RGPR_RGPU_Bill_Cal.this, DVCAL_electri_Demo_Bill.class);
                    activeIntent.putExtra("img", "load");
                    startActivity(activeIntent);
                }
            } catch (Exception e) {
                // Errors are swallowed, with the debug toast shown only when the "Showtoast" "id"
                // value is "1".
                String errorMsg = e.getMessage();

                SharedPreferences preferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                if (preferences.getString("id", "").equals("1")) {
                    Toast.makeText(getApplicationContext(), "Click Catch=" + errorMsg, Toast.LENGTH_LONG).show();

                }
            }
        }
    });


    // Same ad-then-demo flow, sending "unit" as the image key.
    this.unitImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                if (AdHelper.isNetworkAvailable(DVCAL_electri_RGPR_RGPU_Bill_Cal.this)) {
                    AdManager.getInstance(DVCAL_electri_RGPR_RGPU_Bill_Cal.this).showInterstitial(DVCAL_electri_RGPR_RGPU_Bill_Cal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            Intent activeIntent;
                            activeIntent = new Intent(DVCAL_electri_RGPR_RGPU_Bill_Cal.this, DVCAL_electri_Demo_Bill.class);
                            activeIntent.putExtra("img", "unit");

                            startActivity(activeIntent);

                        }
                    },"", AdManager.INTERSTITIAL);
                } else {
                    Intent activeIntent;
                    activeIntent = new Intent(DVCAL_electri_RGPR_RGPU_Bill_Cal.this, DVCAL_electri_Demo_Bill.class);
                    activeIntent.putExtra("img", "unit");
                    startActivity(activeIntent);
                }
            } catch (Exception e) {
                String errorMsg = e.getMessage();

                SharedPreferences preferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                if (preferences.getString("id", "").equals("1")) {
                    Toast.makeText(getApplicationContext(), "Click Catch=" + errorMsg, Toast.LENGTH_LONG).show();

                }
            }
        }
    });
    // Same ad-then-demo flow for the fuel help icon, sending "fuel".
    this.fuelImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                if (AdHelper.isNetworkAvailable(DVCAL_electri_RGPR_RGPU_Bill_Cal.this)) {
                    AdManager.getInstance(DVCAL_electri_RGPR_RGPU_Bill_Cal.this).showInterstitial(DVCAL_electri_RGPR_RGPU_Bill_Cal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            Intent activeIntent;
                            activeIntent = new Intent(DVCAL_electri_RGPR_RGPU_Bill_Cal.this, DVCAL_electri_Demo_Bill.class);
                            activeIntent.putExtra("img", "fuel");

                            startActivity(activeIntent);

                        }
                    },"", AdManager.INTERSTITIAL);
                } else {
                    Intent activeIntent;
                    activeIntent = new Intent(DVCAL_electri_RGPR_RGPU_Bill_Cal.this, DVCAL_electri_Demo_Bill.class);
                    activeIntent.putExtra("img", "fuel");
                    startActivity(activeIntent);
                }
            } catch (Exception e) {
                String errorMsg = e.getMessage();

                SharedPreferences preferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                if (preferences.getString("id", "").equals("1")) {
                    Toast.makeText(getApplicationContext(), "Click Catch=" + errorMsg, Toast.LENGTH_LONG).show();

                }
            }
        }
    });
    // Same ad-then-demo flow for the duty help icon, sending "ed".
    this.edImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                if (AdHelper.isNetworkAvailable(DVCAL_electri_RGPR_RGPU_Bill_Cal.this)) {
                    AdManager.getInstance(DVCAL_electri_RGPR_RGPU_Bill_Cal.this).showInterstitial(DVCAL_electri_RGPR_RGPU_Bill_Cal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            Intent activeIntent;
                            activeIntent = new Intent(DVCAL_electri_RGPR_RGPU_Bill_Cal.this, DVCAL_electri_Demo_Bill.class);
                            activeIntent.putExtra("img", "ed");

                            startActivity(activeIntent);

                        }
                    },"", AdManager.INTERSTITIAL);
                } else {
                    Intent activeIntent;
                    activeIntent = new Intent(DVCAL_electri_RGPR_RGPU_Bill_Cal.this, DVCAL_electri_Demo_Bill.class);
                    activeIntent.putExtra("img", "ed");
                    startActivity(activeIntent);
                }
            } catch (Exception e) {
                String errorMsg = e.getMessage();

                SharedPreferences preferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                if (preferences.getString("id", "").equals("1")) {
                    Toast.makeText(getApplicationContext(), "Click Catch=" + errorMsg, Toast.LENGTH_LONG).show();

                }
            }
        }
    });
    // Same ad-then-demo flow, sending "info"; the info text below sends the same key, so both open
    // the same demo.
    this.infoImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                if (AdHelper.isNetworkAvailable(DVCAL_electri_RGPR_RGPU_Bill_Cal.this)) {
                    AdManager.getInstance(DVCAL_electri_RGPR_RGPU_Bill_Cal.this).showInterstitial(DVCAL_electri_RGPR_RGPU_Bill_Cal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            Intent activeIntent;
                            activeIntent = new Intent(DVCAL_electri_RGPR_RGPU_Bill_Cal.this, DVCAL_electri_Demo_Bill.class);
                            activeIntent.putExtra("img", "info");

                            startActivity(activeIntent);

                        }
                    },"", AdManager.INTERSTITIAL);
                } else {
                    Intent activeIntent;
                    activeIntent = new Intent(DVCAL_electri_RGPR_RGPU_Bill_Cal.this, DVCAL_electri_Demo_Bill.class);
                    activeIntent.putExtra("img", "info");
                    startActivity(activeIntent);
                }
            } catch (Exception e) {
                String errorMsg = e.getMessage();

                SharedPreferences preferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                if (preferences.getString("id", "").equals("1")) {
                    Toast.makeText(getApplicationContext(), "Click Catch=" + errorMsg, Toast.LENGTH_LONG).show();

                }
            }
        }
    });
    // Mirrors the info icon handler exactly, so the text and the icon behave the same.
    this.infoText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                if (AdHelper.isNetworkAvailable(DVCAL_electri_RGPR_RGPU_Bill_Cal.this)) {
                    AdManager.getInstance(DVCAL_electri_RGPR_RGPU_Bill_Cal.this).showInterstitial(DVCAL_electri_RGPR_RGPU_Bill_Cal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            Intent activeIntent;
                            activeIntent = new Intent(DVCAL_electri_RGPR_RGPU_Bill_Cal.this, DVCAL_electri_Demo_Bill.class);
                            activeIntent.putExtra("img", "info");

                            startActivity(activeIntent);

                        }
                    },"", AdManager.INTERSTITIAL);
                } else {
                    Intent activeIntent;
                    activeIntent = new Intent(DVCAL_electri_RGPR_RGPU_Bill_Cal.this, DVCAL_electri_Demo_Bill.class);
                    activeIntent.putExtra("img", "info");
                    startActivity(activeIntent);
                }
            } catch (Exception e) {
                String errorMsg = e.getMessage();

                SharedPreferences preferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                if (preferences.getString("id", "").equals("1")) {
                    Toast.makeText(getApplicationContext(), "Click Catch=" + errorMsg, Toast.LENGTH_LONG).show();

                }
            }
        }
    });
}

    /**
     * Removes the pending refresh so ads stop reloading while the screen is not in front.
     */
    @Override
    protected void onPause() {
        // stop refreshing ads
        try {
            // Only the runnable stored by the last onResume is removed, which is enough because
            // each run reposts that same object.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }
    /**
     * Created with the activity, so it posts to the thread that built the activity.
     */
    Handler handler = new Handler();
    /**
     * Reassigned on every onResume, so after a pause and resume the field points at the newly
     * posted runnable.
     */
    Runnable refreshRunnable;
    /**
     * Delay in milliseconds between refreshes; 15000 gives one reload about every 15 seconds.
     */
    int refreshDelayMs = 15000;

    @Override
    protected void onResume() {
        try {
            // The refresh is only scheduled when a network is available at resume time; offline
            // the default ads stay until the next resume.
            if (AdHelper.isNetworkAvailable(this)) {
                handler.postDelayed(refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The reload runs only while AdManager.C_Awesome equals "Awesome";
                        // otherwise this tick does nothing but still reposts, so the check is
                        // retried every period.
                        String status = AdManager.C_Awesome;
                        if (status != null && status.equals("Awesome")) {
                            // Only the last banner argument is randomised on each refresh; every
                            // other slot is fixed at index 0.
                            int rn = new Random().nextInt(AdManager.recommandAds.length);
                            AdManager.getInstance(DVCAL_electri_RGPR_RGPU_Bill_Cal.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.Banner_Admob_ads[0],
                                    AdManager.Banner_Native_Admob_ads[0], AdManager.S_Banner_Admob_ads[0], AdManager.LL_Native_Admob_ads[0],
                                    AdManager.Reg_Native_Admob_ads[0], AdManager.Exit_Native_Admob_ads[0],
                                    AdManager.Banner_fb_ads, AdManager.Native_fb_ads, AdManager.S_Banner_fb_ads,
                                    AdManager.Banner_Reg_fb_ads[0], AdManager.LL_Native_Reg_fb_ads[0],
                                    AdManager.Native_Reg_fb_ads[0], AdManager.Exit_Banner_fb_ads[0],
                                    AdManager.Exit_Native_fb_ads[0], AdManager.popup_ads[0],
                                    AdManager.recommandAds[rn]);

                            // The native ad is reloaded with a random entry for its final argument
                            // in the same way.
                            int rn_nt = new Random().nextInt(AdManager.nativeRecommandAds.length);
                            AdManager.getInstance(DVCAL_electri_RGPR_RGPU_Bill_Cal.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt),
                                    AdManager.Native_Admob_ads[0], AdManager.Exit_NT_Admob_ads[0], AdManager.Banner_fb_ads,
                                    AdManager.NT_fb_ads[0], AdManager.Reg_Banner_fb_ads[0], AdManager.Reg_LL_Native_fb_ads[0],
                                    AdManager.Reg_Native_fb_ads[0], AdManager.S_Banner_fb_ads,
                                    AdManager.Exit_NT_fb_ads[0], AdManager.nativeRecommandAds[rn_nt]);
                        }
                        // Reposting sits outside the status check, so the chain keeps running
                        // until onPause removes it.
                        handler.postDelayed(refreshRunnable, refreshDelayMs);

                    }
                }, refreshDelayMs);

            }
        } catch (Exception e) {
            String errorMsg = e.getMessage();


        }
        // Called after the refresh is scheduled; the first tick still waits the full delay, so
        // order here does not change when it fires.
        super.onResume();
    }
}
