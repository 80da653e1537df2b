/*
 * Collects load, units, days, a spinner choice and an optional fuel value, checks them and
 * forwards them as string extras to a bill view screen, while also showing banner, native and
 * interstitial ads. onCreate applies the saved language, places the ads, binds the views, fills in
 * the fuel text from ConfigHelper and wires the click handlers. Every handler writes into one
 * shared Intent field, so extras set by one click stay in it for later launches. The help icons
 * open a demo bill screen, behind an interstitial when online. onResume starts a self-rescheduling
 * ad refresh task on a Handler, and onPause cancels it.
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

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import ads.AdManager;
import config.ConfigHelper;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

/**
 * Every navigation from this screen goes through the single intent field below, so its extras
 * build up across clicks and are never cleared between launches.
 */
public class DVCAL_electri_TMP_Bill_Cal extends DVCAL_BaseActivity {
    /**
     * Supplies the default fuel rate string both for the on-screen text and for the calculation
     * when the manual fuel field is hidden.
     */
    final ConfigHelper keyGenerator = new ConfigHelper();
    /**
     * Read from the launching intent's "cat" and "comp" extras and passed through unchanged. They
     * can be null if the caller omitted those extras.
     */
    private String category = "", company = "";
    private ArrayList<String> edOptions = new ArrayList<>();
    /**
     * Holds the spinner's selected index as a double, later sent as a whole number string; see the
     * calculate handler.
     */
    private double edPosition = 0.00;
    private String fuelValue = "", loadValue = "", dayCount = "";
    /**
     * Reused for both the bill screen and the demo screen. For example, after tapping the load
     * icon, the "img" extra set to "load" is still present when Calculate later opens the bill
     * screen.
     */
    private Intent intent = new Intent();
    private String unitValue = "";
    Button calculateButton;
    EditText daysInput;
    /**
     * Reads the "lang" key from the "Language" preferences, defaulting to "en", and applies it. It
     * must run before setContentView and before any getString call so that inflated layouts and
     * loaded strings use the chosen language.
     */
    private void applySavedLanguage() {
        SharedPreferences prefs = getSharedPreferences("Language", MODE_PRIVATE);
        String lang = prefs.getString("lang", "en");
        applyLocale(lang);
    }

    /**
     * Locale.setDefault also changes the locale used by String.format without an explicit locale.
     * The "%.2f" fuel text therefore uses that language's decimal separator, for example a comma
     * for a locale that writes decimals with commas.
     */
    private void applyLocale(String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;

        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * When online, leaving waits for the interstitial to close and then calls finish. When
     * offline, it finishes at once. Any exception falls back to the normal back behaviour.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isConnected(this)) {
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.adType);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            super.onBackPressed();
            // The toast with the exception message appears only when the "Showtoast" preferences
            // hold "1" under "id".
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    EditText edit_load,edit_unit,edit_fuel;
    ImageView loadIcon,unitIcon,fuelIcon,edIcon;
    Spinner edSpinner;
    ImageView infoIcon;
    TextView infoText,fuelText,fuelLabel;
    /**
     * This is static, so the value is shared by every instance of this screen.
     */
    static double fuelRate ;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread here, so the refresh task runs where it may touch views.
     */
    Handler handler=new Handler();
    Runnable refreshTask;
    /**
     * Delay in milliseconds between ad refreshes: 15000 means once every 15 seconds.
     */
    int refreshDelay = 15000;
    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applySavedLanguage();
        setContentView(R.layout.dvcal_electri_activity_tmp__bill__cal);
        // The dialog only informs the user; setup continues, and the offline branch below still
        // asks AdHelper for banners.
        if (!AdHelper.isConnected(this)) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
    // All ad setup sits in one try block, so a failure here, such as nextInt throwing on an empty
    // id array, is swallowed and view binding still proceeds.
    try{
        if (AdHelper.isConnected(this)) {
            Random rand  = new Random();
            // Picks a random banner id index. If the id at that index is empty, index 0 is used
            // instead. For example, with three ids and a draw of 2, an empty bannerIds[2] makes
            // the call use bannerIds[0]. Every other argument is always taken from index 0.
            int rand_int = rand.nextInt(AdManager.bannerIds.length);
            if(AdManager.bannerIds[rand_int].isEmpty()){

                AdManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0],AdManager.bannerTypes[0], AdManager.bannerKeys[0],AdManager.bannerTags[0],AdManager.bannerSlots[0],AdManager.bannerGroups[0] ,AdManager.bannerEnabled,AdManager.bannerRefresh,AdManager.bannerDefault,AdManager.bannerLabels[0],AdManager.bannerOrders[0],AdManager.bannerLimits[0],AdManager.bannerRates[0],AdManager.bannerWeights[0],AdManager.bannerPriorities[0],AdManager.bannerFallbackIds[0]);
            }else{
                AdManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[rand_int],AdManager.bannerTypes[0], AdManager.bannerKeys[0],AdManager.bannerTags[0],AdManager.bannerSlots[0],AdManager.bannerGroups[0] ,AdManager.bannerEnabled,AdManager.bannerRefresh,AdManager.bannerDefault,AdManager.bannerLabels[0],AdManager.bannerOrders[0],AdManager.bannerLimits[0],AdManager.bannerRates[0],AdManager.bannerWeights[0],AdManager.bannerPriorities[0],AdManager.bannerFallbackIds[0]);
            }

            Random rand_native  = new Random();
            int rand_int1 = rand_native.nextInt(AdManager.nativeIds.length);
            // Logs the drawn native index together with the length of nativeFallbackIds, not
            // nativeIds, under the "#admob_kll" tag.
            Log.e("#admob_kll",rand_int1+"="+AdManager.nativeFallbackIds.length);
            // Same fallback rule as the banner: an empty native id at the drawn index falls back
            // to index 0.
            if(AdManager.nativeIds[rand_int1].isEmpty()){

                AdManager.getInstance(this).showNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0],AdManager.nativeTypes[0],AdManager.bannerEnabled,AdManager.nativeKeys[0],AdManager.nativeTags[0],AdManager.nativeSlots[0],AdManager.nativeGroups[0],AdManager.bannerDefault,AdManager.nativeLabels[0],AdManager.nativeFallbackIds[0]);
            }else{
                AdManager.getInstance(this).showNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[rand_int1],AdManager.nativeTypes[0],AdManager.bannerEnabled,AdManager.nativeKeys[0],AdManager.nativeTags[0],AdManager.nativeSlots[0],AdManager.nativeGroups[0],AdManager.bannerDefault,AdManager.nativeLabels[0],AdManager.nativeFallbackIds[0]);
            }

        }else{
            AdHelper.showBanner(this, (ViewGroup) findViewById(R.id.banner_container));
            AdHelper.showNativeBanner(this, (ViewGroup) findViewById(R.id.banner_container_nt));
        }}catch (Exception e){e.getMessage();}
        category = getIntent().getStringExtra("cat");
        company = getIntent().getStringExtra("comp");
        calculateButton = findViewById(R.id.btn_calculate);
        edSpinner = findViewById(R.id.spin_ed);
        loadIcon = findViewById(R.id.img_load);
        unitIcon = findViewById(R.id.img_unit);
        fuelIcon = findViewById(R.id.img_fuel);
        edIcon=findViewById(R.id.img_ed);
        infoIcon = findViewById(R.id.img_info);
        infoText = findViewById(R.id.text_info);
        fuelText = findViewById(R.id.text_fuel);
        fuelLabel = findViewById(R.id.text_fuel1);
        // Double.parseDouble throws NumberFormatException for text that is not a number. This call
        // is outside the ad try block, so such an exception would leave onCreate.
        fuelRate = Double.parseDouble(keyGenerator.getFuelRate());
        // Shows the rate to two decimals, for example 23.456 becomes "23.46", followed by the hint
        // that tapping reveals manual entry.
        fuelText.setText(getString(R.string.current_fuel) + String.format("%.2f",fuelRate) + "\n" + getString(R.string.enter_manualy));
        edit_load = findViewById(R.id.edit_load);
        edit_unit = findViewById(R.id.edit_unit);
        edit_fuel = findViewById(R.id.edit_fuel);
        daysInput = findViewById(R.id.edit_days);
        // The order of these items sets the spinner positions: ed25 is position 0 and ed0 is
        // position 6. That position, not the item text, is what the calculate handler sends.
        edOptions.add(getString(R.string.ed25));
        edOptions.add(getString(R.string.ed20));
        edOptions.add(getString(R.string.ed15));
        edOptions.add(getString(R.string.ed10));
        edOptions.add(getString(R.string.ed7));
        edOptions.add(getString(R.string.ed5));
        edOptions.add(getString(R.string.ed0));
        edSpinner.setAdapter(new ArrayAdapter(this.getBaseContext(), android.R.layout.simple_spinner_dropdown_item, edOptions));
        // Toggles manual fuel entry. The label's visibility is the single test of the current
        // state, and the field, icon and label are shown or hidden together. The calculate handler
        // then relies on the field's visibility to choose between the typed value and the config
        // value.
        fuelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fuelLabel.getVisibility() == View.VISIBLE){
                    fuelText.setText(getString(R.string.current_fuel) + String.format("%.2f",fuelRate) + "\n" + getString(R.string.enter_manualy));
                    fuelLabel.setVisibility(View.GONE);
                    fuelIcon.setVisibility(View.GONE);
                    edit_fuel.setVisibility(View.GONE);
                }else{
                    fuelText.setText(getString(R.string.current_fuel) + String.format("%.2f",fuelRate) + "\n" + getString(R.string.click_to_hide));
                    fuelLabel.setVisibility(View.VISIBLE);
                    fuelIcon.setVisibility(View.VISIBLE);
                    edit_fuel.setVisibility(View.VISIBLE);
                }
            }
        });
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are copied into the fields before validation, so they are updated even
                // when a check below fails and nothing is launched.
                loadValue = edit_load.getText().toString();
                unitValue = edit_unit.getText().toString();
                fuelValue = edit_fuel.getText().toString();
                dayCount = daysInput.getText().toString();
                // The spinner index goes through double and back to long, so it is always sent as
                // an integer string. For example, picking ed15 gives position 2 and the extra
                // "ed_rate" is "2".
                edPosition = (double) edSpinner.getSelectedItemPosition();
                // Checks run in a fixed order, load, units, then days, and only the first empty
                // field gets the error and focus. Emptiness is an exact match on "", so
                // whitespace-only input passes.
                if(edit_load.getText().toString().equals("")){
                    edit_load.setError(getString(R.string.toast_load));
                    edit_load.requestFocus();
                }else if(edit_unit.getText().toString().equals("")){
                    edit_unit.setError(getString(R.string.toast_unit));
                    edit_unit.requestFocus();

                }else if(daysInput.getText().toString().equals("")){
                    daysInput.setError(getString(R.string.toast_noofdays));
                    daysInput.requestFocus();

                }else if(edit_fuel.getVisibility() != View.VISIBLE){
                    fuelValue = keyGenerator.getFuelRate();
                    intent.putExtra("load",loadValue);
                    intent.putExtra("unit",unitValue);
                    intent.putExtra("ed_rate",String.valueOf((long) edPosition));
                    intent.putExtra("no",dayCount);
                    intent.putExtra("cat",category);
                    intent.putExtra("fuel",fuelValue);
                    intent.putExtra("comp",company);
                    intent.setClass(getApplicationContext(),DVCAL_electri_View_NRGP_LTMD_Bill.class);
                    startActivity(intent);
                }else if (edit_fuel.getText().toString().equals("")||!ConfigHelper.isFuelInRange(edit_fuel.getText().toString())){
                    edit_fuel.setError(getString(R.string.toast_fuel));
                    edit_fuel.requestFocus();
                }else {
                    // Same extras as the hidden-field branch, but "fuel" holds the typed text.
                    // Each value travels as a string, so the receiving screen has to parse it.
                    fuelValue = edit_fuel.getText().toString();
                    intent.putExtra("load",loadValue);
                    intent.putExtra("unit",unitValue);
                    intent.putExtra("ed_rate",String.valueOf((long) edPosition));
                    intent.putExtra("no",dayCount);
                    intent.putExtra("cat",category);
                    intent.putExtra("fuel",fuelValue);
                    intent.putExtra("comp",company);
                    intent.setClass(getApplicationContext(),DVCAL_electri_View_NRGP_LTMD_Bill.class);
                    startActivity(intent);
                }
            }
        });
        // Each help icon stores which item to explain under "img" and opens the demo bill screen.
        // Because "img" is written before the online check, the shared intent keeps it even if the
        // launch fails.
        loadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("img","load");
                try {
                    if (AdHelper.isConnected(DVCAL_electri_TMP_Bill_Cal.this)) {
                        // When online, navigation waits for the interstitial's close callback, so
                        // the demo screen opens only after the ad is dismissed.
                        AdManager.getInstance(DVCAL_electri_TMP_Bill_Cal.this).showInterstitial(DVCAL_electri_TMP_Bill_Cal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                intent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.adType);
                    } else {
                        intent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // Failures are not rethrown; the message is toasted only when the "Showtoast"
                    // debug preference holds "1".
                    if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Same flow as the load icon, with "img" set to "unit".
        unitIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("img","unit");
                try {
                    if (AdHelper.isConnected(DVCAL_electri_TMP_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_TMP_Bill_Cal.this).showInterstitial(DVCAL_electri_TMP_Bill_Cal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                intent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.adType);
                    } else {
                        intent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Same flow as the load icon, with "img" set to "fuel". This icon is the one hidden and
        // shown by the fuel text toggle.
        fuelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("img","fuel");
                try {
                    if (AdHelper.isConnected(DVCAL_electri_TMP_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_TMP_Bill_Cal.this).showInterstitial(DVCAL_electri_TMP_Bill_Cal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                intent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.adType);
                    } else {
                        intent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Same flow as the load icon, with "img" set to "ed" for the spinner's help.
        edIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("img","ed");
                try {
                    if (AdHelper.isConnected(DVCAL_electri_TMP_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_TMP_Bill_Cal.this).showInterstitial(DVCAL_electri_TMP_Bill_Cal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                intent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.adType);
                    } else {
                        intent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // The info icon and the info text below both send "info", so either tap opens the same
        // demo view.
        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("img","info");
                try {
                    if (AdHelper.isConnected(DVCAL_electri_TMP_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_TMP_Bill_Cal.this).showInterstitial(DVCAL_electri_TMP_Bill_Cal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                intent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.adType);
                    } else {
                        intent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Duplicates the info icon handler so that tapping the text also works.
        infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("img","info");
                try {
                    if (AdHelper.isConnected(DVCAL_electri_TMP_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_TMP_Bill_Cal.this).showInterstitial(DVCAL_electri_TMP_Bill_Cal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                intent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.adType);
                    } else {
                        intent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
    @Override
    protected void onPause() {
        try {
            handler.removeCallbacks(refreshTask);  // pause timer
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }
    @Override
    protected void onResume() {
        try {
        if (AdHelper.isConnected(this)) {
            refreshTask = new Runnable() {
                @Override
                public void run() {
                    String flag = AdManager.refreshFlag;
                    // Ads refresh only when AdManager.refreshFlag equals this exact literal.
                    // Otherwise the run does nothing but reschedule, so the loop keeps checking
                    // every 15 seconds.
                    if (flag != null && flag.equals("Awesome")) {
                        Random rand = new Random();
                        // Unlike onCreate, the refreshed banner always uses bannerIds[0] and
                        // instead draws a random entry from bannerFallbackIds for the last
                        // argument.
                        int r = rand.nextInt(AdManager.bannerFallbackIds.length);
                        AdManager.getInstance(DVCAL_electri_TMP_Bill_Cal.this).showRefreshBanner(
                                (ViewGroup) findViewById(R.id.banner_container),
                                AdManager.bannerIds[0],
                                AdManager.bannerTypes[0],
                                AdManager.bannerKeys[0],
                                AdManager.bannerTags[0],
                                AdManager.bannerSlots[0],
                                AdManager.bannerGroups[0],
                                AdManager.bannerEnabled,
                                AdManager.bannerRefresh,
                                AdManager.bannerDefault,
                                AdManager.bannerLabels[0],
                                AdManager.bannerOrders[0],
                                AdManager.bannerLimits[0],
                                AdManager.bannerRates[0],
                                AdManager.bannerWeights[0],
                                AdManager.bannerPriorities[0],
                                AdManager.bannerFallbackIds[r]
                        );

                        // Refresh the native banner too
                        int rand_native = new Random().nextInt(AdManager.nativeFallbackIds.length);
                        AdManager.getInstance(DVCAL_electri_TMP_Bill_Cal.this).showNativeBanner(
                                "2",
                                (ViewGroup) findViewById(R.id.banner_container_nt),
                                AdManager.nativeIds[0],
                                AdManager.nativeTypes[0],
                                AdManager.bannerEnabled,
                                AdManager.nativeKeys[0],
                                AdManager.nativeTags[0],
                                AdManager.nativeSlots[0],
                                AdManager.nativeGroups[0],
                                AdManager.bannerDefault,
                                AdManager.nativeLabels[0],
                                AdManager.nativeFallbackIds[rand_native]
                        );
                    }

                    // Posting refreshTask from inside run keeps the loop going. Since the field
                    // names the current task, onPause's removeCallbacks cancels exactly this
                    // pending post.
                    handler.postDelayed(refreshTask, refreshDelay);
                }
            };
            // The whole setup is in a try block, so an exception while creating or posting the
            // task is swallowed and super.onResume still runs.
            handler.postDelayed(refreshTask, refreshDelay);
        }}catch (Exception e){e.getMessage();}

        super.onResume();
    }
}
