/*
 * Collects the inputs for a bill calculation and passes them as string extras to
 * DVCAL_solarbil_View_NRGP_Bill, which does the computing. onCreate applies the saved language
 * before inflating the layout, loads banner and native ads (or offline placeholders), fills two
 * spinners and wires every listener. Two text watchers share impUnitValue, expUnitValue and
 * diffValue to show a live import-versus-export difference in two labels. The calculate button
 * checks the fields in a fixed order and takes the fuel value either from a default string or from
 * a manual entry limited to 100–300. Image buttons open a demo screen, behind an interstitial when
 * online, while onResume and onPause start and stop a repeating ad refresh.
 */
package com.PelroTra.DivisionCalculator.DVCAL_SolarBillCalculator;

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
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import config.ConfigHelper;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class DVCAL_solarbil_NRGP_Bill_Cal extends DVCAL_BaseActivity {
    /**
     * Both are read from the launching intent's "cat" and "comp" extras on every calculate click
     * and forwarded unchanged to the result screen.
     */
    private String category = "", company = "";
    // Spinner
    Spinner durationSpinner,edSpinner;
    /**
     * Holds the two duration labels shown by durationSpinner; only the selected position is used,
     * not the label text.
     */
    private ArrayList<String> durationItems = new ArrayList<>();
    /**
     * Stores the duration spinner's position (0 for the first entry, 1 for the second), kept as a
     * double and cast to long when sent as the "dur" extra.
     */
    private double durationValue = 0;
    /**
     * The selected entry's display string itself, not its index, is sent as "ed_rate", so these
     * strings are what the result screen receives.
     */
    private ArrayList<String> edRates = new ArrayList<>();
    Button calculateButton;
    /**
     * Written by both text watchers, so it always holds the value parsed at the most recent edit
     * of either unit field.
     */
    double expUnitValue = 0.0;
    /**
     * expUnit carries the raw export text to the "exp_unit" extra; fuel is set at click time to
     * either the default R.string.fuel text or the manual entry.
     */
    private String expUnit = "", fuel = "";
    // EditText
    EditText fuelEdit,loadEdit,impUnitEdit,expUnitEdit,purEdit;
    /**
     * fuelHintText's visibility is the toggle state for manual fuel entry; the click handler on
     * fuelText flips it together with fuelImage and fuelEdit.
     */
    TextView impDiffText,expDiffText,fuelText,fuelHintText;
    // ImageView
    ImageView loadImage,importUnitImage,exportUnitImage,fuelImage,edImage,purImage;
    // double
    double impUnitValue = 0.0,diffValue = 0.0;
    // String
    private String impUnitText = "",loadText = "",purText = "";
    // Ads Initialization
    Handler handler = new Handler();
    /**
     * Assigned inside onResume each time it runs; onPause removes whichever instance is currently
     * posted on handler.
     */
    Runnable adRefreshRunnable;
    /**
     * Delay in milliseconds both before the first refresh after resume and between later
     * refreshes.
     */
    int refreshIntervalMs = 15000; // 15 seconds

    /**
     * Reads the "lang" key from the private "Language" preferences, falling back to "en" when
     * nothing has been saved.
     */
    private void applySavedLanguage() {
        SharedPreferences prefs = getSharedPreferences("Language", MODE_PRIVATE);
        String lang = prefs.getString("lang", "en"); // default = English
        setLocale(lang);
    }

    /**
     * Sets the JVM default locale and pushes a new Configuration into the base context's
     * resources, so later getString and layout inflation resolve in that language.
     */
    private void setLocale(String langCode) {
        Locale locale = new Locale(langCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
    }

    /**
     * With a network, leaving the screen waits for the interstitial to close and finishes in its
     * close callback; without one it finishes at once.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_solarbil_NRGP_Bill_Cal.this)) {
                AdManager.getInstance(DVCAL_solarbil_NRGP_Bill_Cal.this).showInterstitial(DVCAL_solarbil_NRGP_Bill_Cal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialMode);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // The exception text is shown as a toast only when the private "Showtoast" preferences
            // store "1" under "id"; otherwise the failure passes silently and the activity stays
            // open.
            SharedPreferences getprefs1 = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String logdis = getprefs1.getString("id", "");
            if (logdis.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle
                                 savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so that the inflated layout and the getString calls below
        // use the saved language.
        applySavedLanguage();
        setContentView(R.layout.dvcal_solarbil_activity_nrgp__bill__cal);
        // Check Internet Connection
        if (!AdHelper.isNetworkAvailable(DVCAL_solarbil_NRGP_Bill_Cal.this)) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(DVCAL_solarbil_NRGP_Bill_Cal.this);
            noInternetDialog.show();
        }
        // Banner & Native Ad Start
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_solarbil_NRGP_Bill_Cal.this)) {
                // A random index picks one banner id; if that entry is empty the call falls back
                // to index 0, and every other slot always uses index 0.
                Random r = new Random();
                int i1 = r.nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[i1].isEmpty()) {
                    AdManager.getInstance(DVCAL_solarbil_NRGP_Bill_Cal.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerIdsSlot2[0], AdManager.bannerIdsSlot3[0], AdManager.bannerIdsSlot4[0], AdManager.bannerIdsSlot5[0],AdManager.bannerIdsSlot6[0], AdManager.primaryAdSetting, AdManager.bannerAdSetting, AdManager.secondaryAdSetting, AdManager.bannerIdsSlot7[0], AdManager.bannerIdsSlot8[0], AdManager.bannerIdsSlot9[0], AdManager.bannerIdsSlot10[0], AdManager.bannerIdsSlot11[0], AdManager.bannerIdsSlot12[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_solarbil_NRGP_Bill_Cal.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[i1], AdManager.bannerIdsSlot2[0], AdManager.bannerIdsSlot3[0], AdManager.bannerIdsSlot4[0], AdManager.bannerIdsSlot5[0],AdManager.bannerIdsSlot6[0], AdManager.primaryAdSetting, AdManager.bannerAdSetting, AdManager.secondaryAdSetting, AdManager.bannerIdsSlot7[0], AdManager.bannerIdsSlot8[0], AdManager.bannerIdsSlot9[0], AdManager.bannerIdsSlot10[0], AdManager.bannerIdsSlot11[0], AdManager.bannerIdsSlot12[0], AdManager.bannerRefreshIds[0]);
                }
                // The native ad follows the same rule as the banner: a random nativeIds entry,
                // replaced by entry 0 when empty.
                int i2 = r.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", i2 + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[i2].isEmpty()) {
                    AdManager.getInstance(DVCAL_solarbil_NRGP_Bill_Cal.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeIdsSlot2[0], AdManager.primaryAdSetting, AdManager.nativeIdsSlot3[0], AdManager.nativeIdsSlot4[0], AdManager.nativeIdsSlot5[0], AdManager.nativeIdsSlot6[0], AdManager.secondaryAdSetting, AdManager.nativeIdsSlot7[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_solarbil_NRGP_Bill_Cal.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[i2], AdManager.nativeIdsSlot2[0], AdManager.primaryAdSetting, AdManager.nativeIdsSlot3[0], AdManager.nativeIdsSlot4[0], AdManager.nativeIdsSlot5[0], AdManager.nativeIdsSlot6[0], AdManager.secondaryAdSetting, AdManager.nativeIdsSlot7[0], AdManager.nativeRefreshIds[0]);
                }

            } else {
                // Offline placeholders fill the same two containers the online ads would use.
                AdHelper.showOfflineBanner(DVCAL_solarbil_NRGP_Bill_Cal.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(DVCAL_solarbil_NRGP_Bill_Cal.this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // Banner & Native Ad End

        // Spinner
        durationSpinner = findViewById(R.id.spin_duration);
        edSpinner = findViewById(R.id.spin_ed);
        // Button
        calculateButton = findViewById(R.id.btn_calculate);
        // ImageView
        loadImage = findViewById(R.id.img_load);
        importUnitImage = findViewById(R.id.img_import_unit);
        exportUnitImage = findViewById(R.id.img_export_unit);
        fuelImage = findViewById(R.id.img_fuel);
        edImage = findViewById(R.id.img_ed);
        purImage = findViewById(R.id.img_pur);
        // TextView
        impDiffText = findViewById(R.id.imp_diff);
        expDiffText = findViewById(R.id.exp_diff);
        fuelText = findViewById(R.id.text_fuel);
        fuelHintText = findViewById(R.id.text_fuel1);
        // Starts in the collapsed state: the label shows the default fuel text plus the "enter
        // manually" prompt, matching the hidden fuel widgets.
        fuelText.setText(getString(R.string.current_fuel) +getString(R.string.fuel) +"\n"+getString(R.string.enter_manualy));
        // EditText
        loadEdit = findViewById(R.id.edit_load);
        impUnitEdit = findViewById(R.id.edit_imp_unit);
        expUnitEdit = findViewById(R.id.edit_exp_unit);
        fuelEdit = findViewById(R.id.edit_fuel);
        purEdit = findViewById(R.id.edit_pur);

        // Duration Spinner Items
        durationItems.add(getString(R.string.dur_month));
        durationItems.add(getString(R.string.dur_2month));
        durationSpinner.setAdapter(new ArrayAdapter(getBaseContext(),
                android.R.layout.simple_spinner_dropdown_item, durationItems));

        // ED Spinner Items
        edRates.add(getString(R.string.ed25));
        edRates.add(getString(R.string.ed20));
        edRates.add(getString(R.string.ed15));
        edRates.add(getString(R.string.ed10));
        edRates.add(getString(R.string.ed7));
        edRates.add(getString(R.string.ed5));
        edRates.add(getString(R.string.ed0));
        edSpinner.setAdapter(
                new ArrayAdapter(getBaseContext(),
                        android.R.layout.simple_spinner_dropdown_item, edRates));

        // Toggles manual fuel entry. The label's second line switches between the "enter manually"
        // and "click to hide" prompts to match the current state.
        fuelText.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // When the hint is visible, the section collapses; fuelEdit becoming GONE makes
                // the calculate button fall back to the default fuel string.
                if (fuelHintText.getVisibility() == View.VISIBLE){
                    fuelText.setText(getString(R.string.current_fuel) +getString(R.string.fuel)+"\n"+getString(R.string.enter_manualy));
                    fuelHintText.setVisibility(View.GONE);
                    fuelImage.setVisibility(View.GONE);
                    fuelEdit.setVisibility(View.GONE);
                } else {
                    // Expanding reveals fuelEdit, which then must hold a valid number in range
                    // before calculation can proceed.
                    fuelText.setText(getString(R.string.current_fuel) +getString(R.string.fuel)+"\n"+getString(R.string.click_to_hide));
                    fuelHintText.setVisibility(View.VISIBLE);
                    fuelImage.setVisibility(View.VISIBLE);
                    fuelEdit.setVisibility(View.VISIBLE);
                }
            }
        });

        // Call Calculation
        impUnitEdit.addTextChangedListener(new TextWatcher() {
            // Recomputes the difference from both fields on every edit of the import field,
            // treating an empty field as 0. Example: import 450, export 300 gives "150" in
            // impDiffText and "0" in expDiffText.
            public void afterTextChanged(
                    Editable editable) {
                try {
                    if (editable.length() == 0) {
                        impUnitValue = 0;
                    } else {
                        // Text that cannot be parsed, such as a lone ".", throws
                        // NumberFormatException; the empty catch below then leaves both labels
                        // showing their previous values.
                        impUnitValue = Double.parseDouble(editable.toString());
                    }
                    if (expUnitEdit.length() == 0) {
                        expUnitValue = 0;
                    } else {
                        expUnitValue = Double.parseDouble(expUnitEdit.getText().toString());
                    }
                    // The three comparisons are exclusive, so exactly one branch writes both
                    // labels; the smaller side's label is always "0".
                    if (impUnitValue == expUnitValue) {
                        impDiffText.setText("0");
                        expDiffText.setText("0");
                    }
                    if (impUnitValue > expUnitValue) {
                        diffValue = impUnitValue - expUnitValue;
                        // Pattern "0" prints no decimals and rounds half-even, so a difference of
                        // 12.5 shows as "12" and 13.5 as "14".
                        DecimalFormat format = new DecimalFormat("0");
                        impDiffText.setText(format.format(diffValue));
                        expDiffText.setText("0");
                    }
                    if (impUnitValue < expUnitValue) {
                        // The difference is kept positive by subtracting in the other order; which
                        // label shows it tells the direction. Example: import 100, export 250
                        // gives expDiffText "150".
                        diffValue = expUnitValue - impUnitValue;
                        impDiffText.setText("0");
                        DecimalFormat format = new DecimalFormat("0");
                        expDiffText.setText(format.format(diffValue));
                    }
                } catch (Exception e) {
                }

            }

            // Unused; only afterTextChanged reacts to edits.
            public void beforeTextChanged(
                    CharSequence s,
                    int start,
                    int count,
                    int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Mirror of the import watcher, triggered by edits to the export field, so the labels
        // update whichever field changes.
        expUnitEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(
                    Editable editable) {
                try {
                    // The import side is re-read from its EditText here, because the shared
                    // impUnitValue may be stale if the last parse failed.
                    if (impUnitEdit.length() == 0) {
                        impUnitValue = 0;
                    } else {
                        impUnitValue = Double.parseDouble(impUnitEdit.getText().toString());
                    }
                    if (editable.length() == 0) {
                        expUnitValue = 0;
                    } else {
                        expUnitValue = Double.parseDouble(editable.toString());
                    }
                    // Same comparison as the import watcher, with the same integer rounding of the
                    // shown difference.
                    if (impUnitValue == expUnitValue) {
                        impDiffText.setText("0");
                        expDiffText.setText("0");
                    }
                    if (impUnitValue > expUnitValue) {
                        diffValue = impUnitValue - expUnitValue;
                        DecimalFormat format = new DecimalFormat("0");
                        impDiffText.setText(format.format(diffValue));
                        expDiffText.setText("0");
                    }
                    if (impUnitValue < expUnitValue) {
                        diffValue = expUnitValue - impUnitValue;
                        impDiffText.setText("0");
                        DecimalFormat format = new DecimalFormat("0");
                        expDiffText.setText(format.format(diffValue));
                    }
                } catch (Exception e) {
                }

            }

            public void beforeTextChanged(
                    CharSequence s,
                    int start,
                    int count,
                    int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // View Calculation Button click
        calculateButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A fresh intent is built on every click, so extras from an earlier
                        // attempt never carry over.
                        Intent intent = new Intent();
                        category = getIntent().getStringExtra("cat");
                        company = getIntent().getStringExtra("comp");
                        // EditText
                        loadText = loadEdit.getText().toString();
                        impUnitText = impUnitEdit.getText().toString();
                        expUnit = expUnitEdit.getText().toString();
                        purText = purEdit.getText().toString();
                        // Spinner
                        durationValue = durationSpinner.getSelectedItemPosition();
                        // Load
                        if (loadEdit.getText().toString().equals("")) {
                            loadEdit.setError(getString(R.string.toast_load));
                            loadEdit.requestFocus();
                        }
                        // Import Unit
                        else if (impUnitEdit.getText().toString().equals("")) {
                            impUnitEdit.setError(getString(R.string.toast_unit));
                            impUnitEdit.requestFocus();
                        }
                        // Export Unit
                        else if (expUnitEdit.getText().toString().equals("")) {
                            expUnitEdit.setError(getString(R.string.toast_unit));
                            expUnitEdit.requestFocus();
                        }
                        // Purchase
                        else if (purEdit.getText().toString().equals("")) {
                            purEdit.setError(getString(R.string.toast_pur));
                            purEdit.requestFocus();
                        } else if (fuelEdit.getVisibility() != View.VISIBLE) {
                            fuel = getString(R.string.fuel);
                                // Create an Intent to pass values between activities
                                intent.putExtra("dur", String.valueOf((long) durationValue));
                                // The selected entry's text, not its index, becomes "ed_rate".
                                intent.putExtra("ed_rate", edRates.get(edSpinner.getSelectedItemPosition()));
                                intent.putExtra("load", loadText);
                                intent.putExtra("imp_unit", impUnitText);
                                intent.putExtra("exp_unit", expUnit);
                                intent.putExtra("cat", category);
                                intent.putExtra("fuel", fuel);
                                intent.putExtra("pur", purText);
                            intent.putExtra("comp", company);
                                // Start the activity using the created intent
                            intent.setClass(getApplicationContext(), DVCAL_solarbil_View_NRGP_Bill.class);
                                startActivity(intent);
                            } else {
                                // Fuel
                            if (fuelEdit.getText().toString().equals("") || !ConfigHelper.isNumber(fuelEdit.getText().toString())) {
                                fuelEdit.setError(getString(R.string.toast_fuel));
                                fuelEdit.requestFocus();
                            } else if (Double.parseDouble(fuelEdit.getText().toString()) > 300) {
                                fuelEdit.setError(getString(R.string.toast_fuel));
                                fuelEdit.requestFocus();
                            } else if (Double.parseDouble(fuelEdit.getText().toString()) < 100) {
                                fuelEdit.setError(getString(R.string.toast_fuel));
                                fuelEdit.requestFocus();
                            } else {
                                // The original text, not the parsed double, is forwarded, so
                                // "150.0" reaches the result screen as typed.
                                fuel = fuelEdit.getText().toString();
                                    // Create an Intent to pass values between activities
                                    intent.putExtra("dur", String.valueOf((long) durationValue));
                                    intent.putExtra("ed_rate", edRates.get(edSpinner.getSelectedItemPosition()));
                                    intent.putExtra("load", loadText);
                                    intent.putExtra("imp_unit", impUnitText);
                                    intent.putExtra("exp_unit", expUnit);
                                    intent.putExtra("cat", category);
                                    intent.putExtra("fuel", fuel);
                                intent.putExtra("pur", purText);
                                intent.putExtra("comp", company);
                                // Start the activity using the created intent
                                intent.setClass(getApplicationContext(), DVCAL_solarbil_View_NRGP_Bill.class);
                                startActivity(intent);
                            }
                        }
                    }
                });

        // Load Demo Bill Button click
        loadImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (AdHelper.isNetworkAvailable(DVCAL_solarbil_NRGP_Bill_Cal.this)) {
                                AdManager.getInstance(DVCAL_solarbil_NRGP_Bill_Cal.this).showInterstitial(DVCAL_solarbil_NRGP_Bill_Cal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent i1 = new Intent(DVCAL_solarbil_NRGP_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
                                        i1.putExtra("img", "load");
                                        startActivity(i1);
                                    }
                                }, "", AdManager.interstitialMode);
                            } else {
                                Intent i1 = new Intent(DVCAL_solarbil_NRGP_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
                                i1.putExtra("img", "load");
                                startActivity(i1);
                            }

                        } catch (Exception e) {
                            e.getMessage();
                            // Errors surface as a toast only when the "Showtoast" preference id is
                            // "1".
                            SharedPreferences getprefs1 = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                            String logdis = getprefs1.getString("id", "");
                            if (logdis.equals("1")) {
                                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });

        // Import Bill Button click
        importUnitImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (AdHelper.isNetworkAvailable(DVCAL_solarbil_NRGP_Bill_Cal.this)) {
                                AdManager.getInstance(DVCAL_solarbil_NRGP_Bill_Cal.this).showInterstitial(DVCAL_solarbil_NRGP_Bill_Cal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent i1 = new Intent(DVCAL_solarbil_NRGP_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
                                        i1.putExtra("img", "imp_unit");
                                        startActivity(i1);
                                    }
                                }, "", AdManager.interstitialMode);
                            } else {
                                Intent i1 = new Intent(DVCAL_solarbil_NRGP_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
                                i1.putExtra("img", "imp_unit");
                                startActivity(i1);
                            }

                        } catch (Exception e) {
                            e.getMessage();
                            SharedPreferences getprefs1 = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                            String logdis = getprefs1.getString("id", "");
                            if (logdis.equals("1")) {
                                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });

        // Export Bill Button click
        exportUnitImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (AdHelper.isNetworkAvailable(DVCAL_solarbil_NRGP_Bill_Cal.this)) {
                                AdManager.getInstance(DVCAL_solarbil_NRGP_Bill_Cal.this).showInterstitial(DVCAL_solarbil_NRGP_Bill_Cal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent i1 = new Intent(DVCAL_solarbil_NRGP_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
                                        i1.putExtra("img", "exp_unit");
                                        startActivity(i1);
                                    }
                                }, "", AdManager.interstitialMode);
                            } else {
                                Intent i1 = new Intent(DVCAL_solarbil_NRGP_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
                                i1.putExtra("img", "exp_unit");
                                startActivity(i1);
                            }

                        } catch (Exception e) {
                            e.getMessage();
                            SharedPreferences getprefs1 = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                            String logdis = getprefs1.getString("id", "");
                            if (logdis.equals("1")) {
                                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });

        // Fuel Button click
        fuelImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (AdHelper.isNetworkAvailable(DVCAL_solarbil_NRGP_Bill_Cal.this)) {
                                AdManager.getInstance(DVCAL_solarbil_NRGP_Bill_Cal.this).showInterstitial(DVCAL_solarbil_NRGP_Bill_Cal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent i1 = new Intent(DVCAL_solarbil_NRGP_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
                                        i1.putExtra("img", "fuel");
                                        startActivity(i1);
                                    }
                                }, "", AdManager.interstitialMode);
                            } else {
                                Intent i1 = new Intent(DVCAL_solarbil_NRGP_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
                                i1.putExtra("img", "fuel");
                                startActivity(i1);
                            }

                        } catch (Exception e) {
                            e.getMessage();
                            SharedPreferences getprefs1 = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                            String logdis = getprefs1.getString("id", "");
                            if (logdis.equals("1")) {
                                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });

        // ED Button click
        edImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (AdHelper.isNetworkAvailable(DVCAL_solarbil_NRGP_Bill_Cal.this)) {
                                AdManager.getInstance(DVCAL_solarbil_NRGP_Bill_Cal.this).showInterstitial(DVCAL_solarbil_NRGP_Bill_Cal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent i1 = new Intent(DVCAL_solarbil_NRGP_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
                                        i1.putExtra("img", "ed");
                                        startActivity(i1);
                                    }
                                }, "", AdManager.interstitialMode);
                            } else {
                                Intent i1 = new Intent(DVCAL_solarbil_NRGP_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
                                i1.putExtra("img", "ed");
                                startActivity(i1);
                            }

                        } catch (Exception e) {
                            e.getMessage();
                            SharedPreferences getprefs1 = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                            String logdis = getprefs1.getString("id", "");
                            if (logdis.equals("1")) {
                                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });

        // Purchase Button click
        purImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (AdHelper.isNetworkAvailable(DVCAL_solarbil_NRGP_Bill_Cal.this)) {
                                AdManager.getInstance(DVCAL_solarbil_NRGP_Bill_Cal.this).showInterstitial(DVCAL_solarbil_NRGP_Bill_Cal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent i1 = new Intent(DVCAL_solarbil_NRGP_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
                                        i1.putExtra("img", "pur");
                                        startActivity(i1);
                                    }
                                }, "", AdManager.interstitialMode);
                            } else {
                                Intent i1 = new Intent(DVCAL_solarbil_NRGP_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
                                i1.putExtra("img", "pur");
                                startActivity(i1);
                            }

                        } catch (Exception e) {
                            e.getMessage();
                            SharedPreferences getprefs1 = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                            String logdis = getprefs1.getString("id", "");
                            if (logdis.equals("1")) {
                                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });

    }

    @Override
    protected void onPause() {
        try {
            // Stops the pending refresh so no ad reloads run while the screen is not in the
            // foreground; any exception is only printed.
            handler.removeCallbacks(adRefreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Each resume posts a new self-rescheduling runnable; because onPause removed the previous
        // one, a single refresh chain runs at a time.
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_solarbil_NRGP_Bill_Cal.this)) {
                handler.postDelayed(adRefreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Ads are refreshed only when AdManager.adStatus equals "Awesome"; in any
                        // other state the runnable still reschedules itself and checks again next
                        // interval.
                        if (AdManager.adStatus != null) {
                            if (AdManager.adStatus.equals("Awesome")) {
                                Random r1 = new Random();
                                // On refresh, only the refresh id is chosen at random from
                                // bannerRefreshIds; every other banner slot uses index 0.
                                int i2 = r1.nextInt(AdManager.bannerRefreshIds.length);
                                AdManager.getInstance(DVCAL_solarbil_NRGP_Bill_Cal.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerIdsSlot2[0], AdManager.bannerIdsSlot3[0], AdManager.bannerIdsSlot4[0], AdManager.bannerIdsSlot5[0], AdManager.bannerIdsSlot6[0], AdManager.primaryAdSetting, AdManager.bannerAdSetting, AdManager.secondaryAdSetting, AdManager.bannerIdsSlot7[0], AdManager.bannerIdsSlot8[0], AdManager.bannerIdsSlot9[0], AdManager.bannerIdsSlot10[0], AdManager.bannerIdsSlot11[0], AdManager.bannerIdsSlot12[0], AdManager.bannerRefreshIds[i2]);

                                Random r2 = new Random();
                                // The native refresh picks a random nativeRefreshIds entry and
                                // uses index 0 for all other native slots.
                                int i3 = r2.nextInt(AdManager.nativeRefreshIds.length);
                                AdManager.getInstance(DVCAL_solarbil_NRGP_Bill_Cal.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeIdsSlot2[0], AdManager.primaryAdSetting, AdManager.nativeIdsSlot3[0], AdManager.nativeIdsSlot4[0], AdManager.nativeIdsSlot5[0], AdManager.nativeIdsSlot6[0], AdManager.secondaryAdSetting, AdManager.nativeIdsSlot7[0], AdManager.nativeRefreshIds[i3]);

                            }
                        }
                        // Re-posting here keeps the cycle going every refreshIntervalMs until
                        // onPause removes it.
                        handler.postDelayed(adRefreshRunnable, refreshIntervalMs);
                    }
                }, refreshIntervalMs);
            }

        } catch (Exception e) {
            e.getMessage();
        }
        // Called last, after the refresh is scheduled; the first run still waits the full
        // interval.
        super.onResume();
    }
}
