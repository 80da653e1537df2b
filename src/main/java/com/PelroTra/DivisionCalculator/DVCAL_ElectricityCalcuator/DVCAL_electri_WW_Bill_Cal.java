/*
 * Builds a bill-input form for several water-works tariff categories, validates the user's load,
 * units and optional fuel charge, and forwards them to a bill-view screen. onCreate applies the
 * saved language, loads banner and native ads when online or offline placeholders otherwise, then
 * adapts the title and the ED row to the incoming "cat" extra. One shared Intent collects every
 * extra and is reused both for the calculate launch and for the help-image launches from the
 * icons. onResume starts a self-rescheduling ad refresh on the main-thread Handler, and onPause
 * removes it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_ElectricityCalcuator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class DVCAL_electri_WW_Bill_Cal extends DVCAL_BaseActivity {
    Spinner durationSpinner, edSpinner;
    ImageView loadIcon, unitIcon, fuelIcon, edIcon, infoIcon;
    LinearLayout edLayout;
    Button calculateButton;
    EditText loadInput, unitInput, fuelInput;
    /**
     * Source of the default fuel rate as a numeric string, read once in onCreate for display and
     * again on each calculate with a hidden fuel field.
     */
    final ConfigHelper fuelRateProvider = new ConfigHelper();
    /**
     * Parsed default fuel rate used only for the on-screen label; being static, it is shared by
     * every instance of this screen and overwritten by each onCreate.
     */
    static double fuelRate;
    /**
     * category and component come from the "cat" and "comp" launch extras and are passed on
     * unchanged; durationValue holds the label picked in the duration spinner at calculate time.
     */
    private String category = "", component = "", durationValue = "";
    /**
     * Labels backing the duration spinner; the spinner position indexes straight into this list,
     * so order here must match the adapter.
     */
    private ArrayList<String> durationOptions = new ArrayList<>();

    TextView infoText, fuelText, fuelHint;


    /**
     * Labels backing the ED spinner; selectedEd is read by position from this list when
     * calculating.
     */
    private ArrayList<String> edOptions = new ArrayList<>();
    private String selectedEd = "";

    private String fuelValue = "";
    /**
     * Single Intent reused for every launch from this screen, so extras put by earlier clicks
     * (such as "img") stay on it for later launches.
     */
    private Intent launchIntent = new Intent();
    private String loadValue = "";
    private String unitValue = "";


    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the activity, and the refresh task runs there.
     */
    Handler handler = new Handler();
    /**
     * Holds the refresh task posted in onResume so onPause can remove that same instance.
     */
    Runnable adRefreshTask;
    /**
     * Delay in milliseconds between ad refresh runs: 15 * 1000 = 15000, i.e. 15 seconds.
     */
    int adRefreshDelay = 15 * 1000;


    /**
     * Reads the "lang" key from the private "Language" preferences, defaulting to "en" when it was
     * never saved, and applies it before any layout is inflated.
     */
    private void loadLanguagePref() {
        SharedPreferences languagePrefs = getSharedPreferences("Language", MODE_PRIVATE);
        String lang = languagePrefs.getString("lang", "en");
        applyLocale(lang);
    }

    /**
     * Sets the JVM default locale and pushes a new Configuration into the base context's
     * resources, so later getString calls and String.format without an explicit locale both follow
     * the chosen language.
     */
    private void applyLocale(String lang) {
        Locale newLocale = new Locale(lang);
        Locale.setDefault(newLocale);
        Configuration config = new Configuration();
        config.locale = newLocale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(this)) {
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialPlacement);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            super.onBackPressed();
            // The debug toast with the exception message appears only when the "Showtoast"
            // preference stores "1" under "id"; otherwise the error is silent.
            SharedPreferences showtoast = getSharedPreferences("Showtoast", MODE_PRIVATE);
            if (showtoast.getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the inflated layout and every getString below resolve
        // in the saved language.
        loadLanguagePref();
        setContentView(R.layout.dvcal_electri_activity_w_w__bill__cal);


        // The offline dialog only informs; setup continues underneath it and the offline ad branch
        // below is taken.
        if (!AdHelper.isOnline(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }


        try {
            if (AdHelper.isOnline(this)) {

                // Picks a random banner slot; if that entry is an empty string the call falls back
                // to slot 0. Every other banner parameter always uses index 0. For example, with
                // three ids and nextInt returning 2 where bannerIds[2] is "", bannerIds[0] is
                // loaded instead.
                Random random = new Random();
                int rand = random.nextInt(AdManager.bannerIds.length);

                if (AdManager.bannerIds[rand].isEmpty()) {
                    AdManager.getInstance(DVCAL_electri_WW_Bill_Cal.this).loadBanner((ViewGroup) this.findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerBackupIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerAppIds[0], AdManager.bannerAppKeys[0], AdManager.bannerZoneIds[0], AdManager.adProvider, AdManager.bannerProvider, AdManager.fallbackProvider, AdManager.bannerSizeIds[0], AdManager.bannerSlotIds[0], AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerPublisherIds[0], AdManager.bannerCampaignIds[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_electri_WW_Bill_Cal.this).loadBanner((ViewGroup) this.findViewById(R.id.banner_container), AdManager.bannerIds[rand], AdManager.bannerBackupIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerAppIds[0], AdManager.bannerAppKeys[0], AdManager.bannerZoneIds[0], AdManager.adProvider, AdManager.bannerProvider, AdManager.fallbackProvider, AdManager.bannerSizeIds[0], AdManager.bannerSlotIds[0], AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerPublisherIds[0], AdManager.bannerCampaignIds[0], AdManager.bannerRefreshIds[0]);
                }


                // Same random-slot choice for the native ad, with the same fallback to index 0
                // when the drawn id is empty; the log line records the drawn index and the size of
                // the native refresh list.
                Random rn = new Random();
                int random2 = rn.nextInt(AdManager.nativeIds.length);


                Log.e("#admob_kll", "" + random2 + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[random2].isEmpty()) {
                    AdManager.getInstance(DVCAL_electri_WW_Bill_Cal.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeBackupIds[0], AdManager.adProvider, AdManager.nativePlacementIds[0], AdManager.nativeAppIds[0], AdManager.nativeAppKeys[0], AdManager.nativeZoneIds[0], AdManager.fallbackProvider, AdManager.nativePublisherIds[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_electri_WW_Bill_Cal.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[random2], AdManager.nativeBackupIds[0], AdManager.adProvider, AdManager.nativePlacementIds[0], AdManager.nativeAppIds[0], AdManager.nativeAppKeys[0], AdManager.nativeZoneIds[0], AdManager.fallbackProvider, AdManager.nativePublisherIds[0], AdManager.nativeRefreshIds[0]);
                }

            } else {
                // Offline placeholders fill the same two containers the live ads would use.
                AdHelper.showOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();

        }

        TextView title = findViewById(R.id.tv_trademill);
        durationSpinner = findViewById(R.id.spin_duration);
        edSpinner = findViewById(R.id.spin_ed);
        edLayout = findViewById(R.id.lnr_ed);
        calculateButton = findViewById(R.id.btn_calculate);

        loadIcon = findViewById(R.id.img_load);
        unitIcon = findViewById(R.id.img_unit);
        fuelIcon = findViewById(R.id.img_fuel);
        edIcon = findViewById(R.id.img_ed);
        infoIcon = findViewById(R.id.img_info);

        infoText = findViewById(R.id.text_info);
        fuelText = findViewById(R.id.text_fuel);
        fuelHint = findViewById(R.id.text_fuel1);

        // The configured rate string is parsed to a double and shown with two decimals, e.g. 2.5
        // becomes 2.50, using the default locale set by applyLocale for the decimal separator.
        fuelRate = Double.parseDouble(fuelRateProvider.getFuelRate());
        fuelText.setText(getString(R.string.current_fuel) + String.format("%.2f", fuelRate) + "\n" + getString(R.string.enter_manualy));

        loadInput = findViewById(R.id.edit_load);
        unitInput = findViewById(R.id.edit_unit);
        fuelInput = findViewById(R.id.edit_fuel);

        // Both extras are kept as received and are forwarded as "cat" and "comp" on calculate;
        // category also drives the layout choices below.
        category = getIntent().getStringExtra("cat");
        component = getIntent().getStringExtra("comp");

        // Seven ED labels at positions 0 to 6; the adapter shows them in this order.
        edOptions.add(getString(R.string.ed0));
        edOptions.add(getString(R.string.ed5));
        edOptions.add(getString(R.string.ed7));
        edOptions.add(getString(R.string.ed10));
        edOptions.add(getString(R.string.ed15));
        edOptions.add(getString(R.string.ed20));
        edOptions.add(getString(R.string.ed25));

        ArrayAdapter adapter = new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, edOptions);
        edSpinner.setAdapter(adapter);
        // Preselects position 4, the fifth label (R.string.ed15). The selection is kept even when
        // the ED row is hidden below, so that label is still sent as "edd".
        edSpinner.setSelection(4);

        // Two duration labels; with no explicit selection the spinner starts at position 0, the
        // dur_2month label.
        durationOptions.add(getString(R.string.dur_2month));
        durationOptions.add(getString(R.string.dur_month));

        ArrayAdapter adapterDuration = new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, durationOptions);
        durationSpinner.setAdapter(adapterDuration);


        // Each category is accepted either as its short code or as a longer localized label, and
        // both forms get the same treatment. The GP, MU and NP categories hide the ED row and
        // spinner, while PR keeps them visible. A category matching none of these leaves the
        // layout title and shows the ED row.
        if (category.equals("WW.GP")) {
            title.setText(getString(R.string.wwgp_bill_cal));
            edLayout.setVisibility(View.GONE);
            edSpinner.setVisibility(View.GONE);
        } else if (category.equals("WW.GP - \u0ab5\u0ac9\u0a9f\u0ab0 \u0ab5\u0ab0\u0acd\u0a95\u0ab8 \u0a97\u0acd\u0ab0\u0abe\u0aae \u0aaa\u0a82\u0a9a\u0abe\u0aaf\u0aa4")) {
            title.setText(getString(R.string.wwgp_bill_cal));
            edLayout.setVisibility(View.GONE);
            edSpinner.setVisibility(View.GONE);
        }

        if (category.equals("WW.PR")) {
            title.setText(getString(R.string.wwpr_bill_cal));
        } else if (category.equals("WW.PR - \u0ab5\u0ac9\u0a9f\u0ab0 \u0ab5\u0ab0\u0acd\u0a95\u0ab8 \u0aaa\u0acd\u0ab0\u0abe\u0a87\u0ab5\u0ac7\u0a9f")) {
            title.setText(getString(R.string.wwpr_bill_cal));
        }

        if (category.equals("WW.MU")) {
            title.setText(getString(R.string.wwmu_bill_cal));
            edLayout.setVisibility(View.GONE);
            edSpinner.setVisibility(View.GONE);
        } else if (category.equals("WW.MU - \u0ab5\u0ac9\u0a9f\u0ab0 \u0ab5\u0ab0\u0acd\u0a95\u0ab8 \u0aae\u0acd\u0aaf\u0ac1\u0aa8\u0acd\u0ab8\u0ac0\u0aaa\u0ab2 \u0a95\u0acb\u0ab0\u0acd\u0aaa\u0acb\u0ab0\u0ac7\u0ab6\u0aa8")) {
            title.setText(getString(R.string.wwmu_bill_cal));
            edLayout.setVisibility(View.GONE);
            edSpinner.setVisibility(View.GONE);
        }

        if (category.equals("WW.NP")) {
            title.setText(getString(R.string.wwnp_bill_cal));
            edLayout.setVisibility(View.GONE);
            edSpinner.setVisibility(View.GONE);
        } else if (category.equals("WW.NP - \u0ab5\u0ac9\u0a9f\u0ab0 \u0ab5\u0ab0\u0acd\u0a95\u0ab8 \u0aa8\u0a97\u0ab0\u0aaa\u0abe\u0ab2\u0abf\u0a95\u0abe")) {
            title.setText(getString(R.string.wwnp_bill_cal));
            edLayout.setVisibility(View.GONE);
            edSpinner.setVisibility(View.GONE);
        }

        // Toggles manual fuel entry. The visibility of fuelHint acts as the toggle state, and
        // fuelInput's visibility then decides which calculate branch is taken. The label always
        // repeats the two-decimal rate and only swaps its trailing prompt.
        fuelText.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (fuelHint.getVisibility() == View.VISIBLE) {
                    fuelText.setText(getString(R.string.current_fuel) + String.format("%.2f", fuelRate) + "\n" + getString(R.string.enter_manualy));
                    fuelHint.setVisibility(View.GONE);
                    fuelIcon.setVisibility(View.GONE);
                    fuelInput.setVisibility(View.GONE);
                } else {
                    fuelText.setText(getString(R.string.current_fuel) + String.format("%.2f", fuelRate) + "\n" + getString(R.string.click_to_hide));
                    fuelHint.setVisibility(View.VISIBLE);
                    fuelIcon.setVisibility(View.VISIBLE);
                    fuelInput.setVisibility(View.VISIBLE);
                }
            }
        });

        // Reads all inputs, validates them in a fixed order, and starts the bill-view screen only
        // when the checks pass.
        calculateButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

                // Values are captured before validation, so the fields hold the latest text even
                // on a failed attempt; spinner positions map directly into the label lists.
                loadValue = loadInput.getText().toString();
                unitValue = unitInput.getText().toString();
                fuelValue = fuelInput.getText().toString();
                selectedEd = edOptions.get(edSpinner.getSelectedItemPosition());
                durationValue = durationOptions.get(durationSpinner.getSelectedItemPosition());


                // Checks run in order load, then units, and only the first empty field gets an
                // error and focus. Whitespace-only text counts as non-empty.
                if (loadInput.getText().toString().equals("")) {
                    loadInput.setError(getString(R.string.toast_load));
                    loadInput.requestFocus();
                } else if (unitInput.getText().toString().equals("")) {
                    unitInput.setError(getString(R.string.toast_unit));
                    unitInput.requestFocus();
                } else {

                    // A manually entered fuel charge must lie between 100 and 300
                    if (fuelInput.getVisibility() == View.VISIBLE) {
                        // With the manual field visible, an empty value or one rejected by
                        // isFuelInRange blocks the launch and marks the fuel field instead.
                        if (fuelInput.getText().toString().equals("") || !ConfigHelper.isFuelInRange(fuelInput.getText().toString())) {
                            fuelInput.setError(getString(R.string.toast_fuel));
                            fuelInput.requestFocus();
                        } else {
                            fuelValue = fuelInput.getText().toString();
                            // Extra keys "load", "unit", "edd", "cat", "fuel", "comp" and "dur"
                            // carry the form to DVCAL_electri_View_NRGP_LTMD_Bill; both branches
                            // set the same keys.
                            launchIntent.putExtra("load", loadValue);
                            launchIntent.putExtra("unit", unitValue);
                            launchIntent.putExtra("edd", selectedEd);
                            launchIntent.putExtra("cat", category);
                            launchIntent.putExtra("fuel", fuelValue);
                            launchIntent.putExtra("comp", component);
                            launchIntent.putExtra("dur", durationValue);
                            launchIntent.setClass(getApplicationContext(), DVCAL_electri_View_NRGP_LTMD_Bill.class);
                            startActivity(launchIntent);
                        }
                    } else {
                        // With the manual field hidden, the configured rate string is sent as it
                        // is, not the two-decimal text shown in the label.
                        fuelValue = fuelRateProvider.getFuelRate();
                        launchIntent.putExtra("load", loadValue);
                        launchIntent.putExtra("unit", unitValue);
                        launchIntent.putExtra("edd", selectedEd);
                        launchIntent.putExtra("cat", category);
                        launchIntent.putExtra("fuel", fuelValue);
                        launchIntent.putExtra("comp", component);
                        launchIntent.putExtra("dur", durationValue);
                        launchIntent.setClass(getApplicationContext(), DVCAL_electri_View_NRGP_LTMD_Bill.class);
                        startActivity(launchIntent);
                    }
                }
            }
        });

        // Tags the shared Intent with "img" = "load" and opens DVCAL_electri_Demo_Bill, after the
        // interstitial closes when online or at once when offline. Because the Intent is shared,
        // any calculate extras set earlier travel along too.
        loadIcon.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

                launchIntent.putExtra("img", "load");
                try {
                    if (AdHelper.isOnline(DVCAL_electri_WW_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_WW_Bill_Cal.this).showInterstitial(DVCAL_electri_WW_Bill_Cal.this, (ViewGroup) DVCAL_electri_WW_Bill_Cal.this.findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                launchIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                startActivity(launchIntent);
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        launchIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(launchIntent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // As in onBackPressed, the exception text is toasted only when the "Showtoast"
                    // preference holds "1".
                    SharedPreferences showtoast = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (showtoast.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        unitIcon.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Same flow as the load icon, with "img" = "unit".
                launchIntent.putExtra("img", "unit");
                try {
                    if (AdHelper.isOnline(DVCAL_electri_WW_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_WW_Bill_Cal.this).showInterstitial(DVCAL_electri_WW_Bill_Cal.this, (ViewGroup) DVCAL_electri_WW_Bill_Cal.this.findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                launchIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                startActivity(launchIntent);
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        launchIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(launchIntent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences showtoast = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (showtoast.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        fuelIcon.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Same flow as the load icon, with "img" = "fuel"; this icon is visible only while
                // manual fuel entry is shown.
                launchIntent.putExtra("img", "fuel");
                try {
                    if (AdHelper.isOnline(DVCAL_electri_WW_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_WW_Bill_Cal.this).showInterstitial(DVCAL_electri_WW_Bill_Cal.this, (ViewGroup) DVCAL_electri_WW_Bill_Cal.this.findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                launchIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                startActivity(launchIntent);
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        launchIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(launchIntent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences showtoast = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (showtoast.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        edIcon.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Same flow as the load icon, with "img" = "ed"; for categories that hide the ED
                // row it is hidden with the row's layout.
                launchIntent.putExtra("img", "ed");
                try {
                    if (AdHelper.isOnline(DVCAL_electri_WW_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_WW_Bill_Cal.this).showInterstitial(DVCAL_electri_WW_Bill_Cal.this, (ViewGroup) DVCAL_electri_WW_Bill_Cal.this.findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                launchIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                startActivity(launchIntent);
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        launchIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(launchIntent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences showtoast = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (showtoast.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        infoIcon.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Same flow as the load icon, with "img" = "info".
                launchIntent.putExtra("img", "info");
                try {
                    if (AdHelper.isOnline(DVCAL_electri_WW_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_WW_Bill_Cal.this).showInterstitial(DVCAL_electri_WW_Bill_Cal.this, (ViewGroup) DVCAL_electri_WW_Bill_Cal.this.findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                launchIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                startActivity(launchIntent);
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        launchIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(launchIntent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences showtoast = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (showtoast.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        infoText.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // The info text opens the same "info" image as the info icon, so the two act as
                // one control.
                launchIntent.putExtra("img", "info");
                try {
                    if (AdHelper.isOnline(DVCAL_electri_WW_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_WW_Bill_Cal.this).showInterstitial(DVCAL_electri_WW_Bill_Cal.this, (ViewGroup) DVCAL_electri_WW_Bill_Cal.this.findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                launchIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                startActivity(launchIntent);
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        launchIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(launchIntent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences showtoast = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (showtoast.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {

        try {

            // The try/catch keeps a failure here from skipping super.onPause, which the platform
            // requires.
            handler.removeCallbacks(adRefreshTask);

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }


    @Override
    protected void onResume() {
        try {
            if (AdHelper.isOnline(this)) {

                // Periodically reloads the banner and native ads while the screen is visible
                handler.postDelayed(adRefreshTask = new Runnable() {
                    public void run() {

                        String status = AdManager.adStatus;
                        // Ads are reloaded only when AdManager.adStatus is exactly "Awesome"; a
                        // null or other status skips the reload but the loop keeps running.
                        if (status != null && status.equals("Awesome")) {
                            Random random2 = new Random();
                            // Only the refresh id is drawn at random for the banner; every other
                            // banner parameter stays at index 0.
                            int rand2 = random2.nextInt(AdManager.bannerRefreshIds.length);

                            AdManager.getInstance(DVCAL_electri_WW_Bill_Cal.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerBackupIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerAppIds[0], AdManager.bannerAppKeys[0], AdManager.bannerZoneIds[0], AdManager.adProvider, AdManager.bannerProvider, AdManager.fallbackProvider, AdManager.bannerSizeIds[0], AdManager.bannerSlotIds[0], AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerPublisherIds[0], AdManager.bannerCampaignIds[0], AdManager.bannerRefreshIds[rand2]);


                            Random rn = new Random();
                            // The native reload also uses index 0 for every parameter except the
                            // randomly drawn refresh id.
                            int random2nd = rn.nextInt(AdManager.nativeRefreshIds.length);
                            AdManager.getInstance(DVCAL_electri_WW_Bill_Cal.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeBackupIds[0], AdManager.adProvider, AdManager.nativePlacementIds[0], AdManager.nativeAppIds[0], AdManager.nativeAppKeys[0], AdManager.nativeZoneIds[0], AdManager.fallbackProvider, AdManager.nativePublisherIds[0], AdManager.nativeRefreshIds[random2nd]);
                        }

                        // Re-posting the same task keeps the loop going every adRefreshDelay
                        // milliseconds, whatever the status check decided.
                        handler.postDelayed(adRefreshTask, adRefreshDelay);
                    }
                }, adRefreshDelay);
            }

        } catch (Exception e) {
            // Scheduling errors are swallowed so super.onResume below still runs.
            e.getMessage();
        }

        super.onResume();
    }
}
