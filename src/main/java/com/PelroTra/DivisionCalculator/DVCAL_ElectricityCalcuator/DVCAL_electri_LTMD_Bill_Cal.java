/*
 * Collects the inputs for a bill calculation: load, units, kvarh, MD, an optional manual fuel rate
 * and a spinner choice. It checks them in a fixed order and starts
 * DVCAL_electri_View_NRGP_LTMD_Bill with every value as a string extra. Around that, onCreate
 * loads a banner and a native ad, onResume and onPause start and stop a 15 second ad refresh loop,
 * and the back button and the help icons show an interstitial before leaving. The help icons open
 * DVCAL_electri_Demo_Bill with an "img" extra naming the field. A single Intent field carries the
 * extras for every launch, so extras put by one click are still on it at the next.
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

public class DVCAL_electri_LTMD_Bill_Cal extends DVCAL_BaseActivity {

    /**
     * Gives the default fuel rate as a string. onCreate parses it for display, and the calculate
     * handler sends it unchanged when the manual fuel field is hidden.
     */
    final ConfigHelper fuelHelper = new ConfigHelper();
    Button calculateButton;
    Spinner edSpinner;
    ImageView imgLoad, imgUnit, imgFuel, imgEd, imgKvarh, imgMd, imgInfo;
    EditText loadEdit, unitEdit, fuelEdit, kvarhEdit, mdEdit;
    TextView infoText, fuelText, fuelNote;
    /**
     * Reused by every launch from this screen and never cleared, so extras pile up. An "img" extra
     * put by a help icon is still present when calculate later starts the bill screen, and the
     * calculation extras from an earlier calculate are still present when the demo screen opens.
     */
    Intent outIntent = new Intent();
    private String category = "", company = "";
    /**
     * Holds the spinner labels in a fixed order. Only the selected position leaves this screen, so
     * the order of the adds in onCreate decides what each sent number means.
     */
    private ArrayList<String> edOptions = new ArrayList<>();
    /**
     * Set by the calculate handler just before they are copied into outIntent. They keep the text
     * of the last attempt, including attempts that failed validation.
     */
    private String fuelValue = "", kvarhValue = "", loadValue = "", mdValue = "",
            unitValue = "";
    /**
     * Static, so it is shared by every instance of this activity. It is reassigned from fuelHelper
     * each time onCreate runs and is used only to build the fuel label text.
     */
    static double currentFuel;
    Handler handler = new Handler();
    Runnable adRefreshTask;
    /**
     * Time in milliseconds, used both for the first refresh after onResume and for each repeat.
     * With 15000 the ads reload at 15 s, 30 s, 45 s and so on while the screen is in front.
     */
    int refreshDelay = 15000;

    /**
     * Reads the "lang" key from the "Language" preferences and falls back to "en" when nothing is
     * stored, so a first launch runs in English.
     */
    private void applyStoredLanguage() {
        SharedPreferences prefs = getSharedPreferences("Language", MODE_PRIVATE);
        String saved = prefs.getString("lang", "en");
        setLocale(saved);
    }

    /**
     * Sets both the JVM default locale and the resource configuration. The first makes
     * String.format use that locale's separators; the second makes getString and the inflated
     * layout use that language's resources.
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
     * Leaves the screen through an interstitial when online. finish is called only from
     * onAdClosed, so the activity stays open until the ad manager reports the ad closed. When
     * offline it finishes at once.
     */
    @Override
    public void onBackPressed() {
        try {


            if(AdHelper.isOnline(DVCAL_electri_LTMD_Bill_Cal.this)) {
                AdManager.getInstance(this).showInterstitial(this,
                        findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();

                            }
                        }, "", AdManager.interstitialFlag);
            }else {
                finish();
            }
        } catch (Exception e) {
            // When showInterstitial throws, finish is never reached, so the back press leaves the
            // user on this screen.
            e.getMessage();
            SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String message = sh.getString("id", "");

            // The exception text is shown only when the "Showtoast" preferences hold "1" under
            // "id". Otherwise the failure makes no visible sign.
            if (message.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        // The language is applied after super.onCreate but before setContentView, so the views
        // inflate with strings from the stored locale. Moving setContentView earlier would show
        // the system language until the next recreation.
        super.onCreate(savedInstanceState);
        applyStoredLanguage();
        setContentView(R.layout.dvcal_electri_activity_ltmd__bill__cal);

        //check internate Connection
        if(!AdHelper.isOnline(this))
        {
            // The dialog only informs the user. onCreate continues, and the offline branch below
            // loads the fallback ads.
            new NoInternetDialog(this).show();

        }

        // Any exception in ad setup is caught here so that the form below is still wired up.
        // Without this block a failed ad call would leave the screen with no working buttons.
        try {


            if(AdHelper.isOnline(DVCAL_electri_LTMD_Bill_Cal.this)) {
                //banner Adv
                int index = new Random().nextInt(AdManager.bannerIds.length);
                // The index is picked uniformly from bannerIds, so bannerIds must be non-empty or
                // nextInt throws. That is caught by the try above.
                String selectedId = AdManager.bannerIds[index];
                // An empty id at the random index makes the call fall back to slot 0 for every
                // argument. Otherwise only the id comes from the random slot. For example, with
                // three ids where slot 2 is empty and index 2 is drawn, slot 0 is used throughout.
                if (selectedId.isEmpty()) {
                    index = 0;

                    // Every per-banner array is read at index 0 here, so each of them needs at
                    // least one entry.
                    AdManager.getInstance(this)
                            .loadBanner(findViewById(R.id.banner_container),
                                    AdManager.bannerIds[index],
                                    AdManager.bannerKeys[index],
                                    AdManager.bannerTypes[index],
                                    AdManager.bannerFlags[index],
                                    AdManager.bannerExtras[index],
                                    AdManager.bannerMisc[index],
                                    AdManager.sharedKeyA,
                                    AdManager.sharedKeyB,
                                    AdManager.sharedKeyC,
                                    AdManager.bannerSizes[index],
                                    AdManager.bannerOrders[index],
                                    AdManager.bannerLabels[index],
                                    AdManager.bannerPlacements[index],
                                    AdManager.bannerStyles[index],
                                    AdManager.bannerTimers[index],
                                    AdManager.bannerPool[index]);
                } else {
                    // Only the id uses the random index; keys, types, sizes and the rest all come
                    // from slot 0. The three shared keys are the same in both branches.
                    AdManager.getInstance(this)
                            .loadBanner(findViewById(R.id.banner_container),
                                    AdManager.bannerIds[index],
                                    AdManager.bannerKeys[0],
                                    AdManager.bannerTypes[0],
                                    AdManager.bannerFlags[0],
                                    AdManager.bannerExtras[0],
                                    AdManager.bannerMisc[0],
                                    AdManager.sharedKeyA,
                                    AdManager.sharedKeyB,
                                    AdManager.sharedKeyC,
                                    AdManager.bannerSizes[0],
                                    AdManager.bannerOrders[0],
                                    AdManager.bannerLabels[0],
                                    AdManager.bannerPlacements[0],
                                    AdManager.bannerStyles[0],
                                    AdManager.bannerTimers[0],
                                    AdManager.bannerPool[0]);
                }



                //Native Adv

                int indexNative = new Random().nextInt(AdManager.nativeIds.length);
                String selectedNativeId = AdManager.nativeIds[indexNative];

                // Logs the drawn native index and the size of nativePool at error level under the
                // "#admob_kll" tag. For example, index 1 with a pool of 3 logs "1=3".
                Log.e("#admob_kll", "" + indexNative + "=" + AdManager.nativePool.length);
                // The same rule as for the banner: an empty native id at the random slot resets
                // the index to 0, and otherwise only the id comes from that slot. The "2" passed
                // first is the same in both calls.
                if (selectedNativeId.isEmpty()) {
                    indexNative = 0;


                    AdManager.getInstance(this)
                            .loadNative("2", findViewById(R.id.banner_container_nt),
                                    AdManager.nativeIds[indexNative],
                                    AdManager.nativeKeys[indexNative],
                                    AdManager.sharedKeyA,
                                    AdManager.nativeTypes[indexNative],
                                    AdManager.nativeFlags[indexNative],
                                    AdManager.nativeExtras[indexNative],
                                    AdManager.nativeMisc[indexNative],
                                    AdManager.sharedKeyC,
                                    AdManager.nativeSizes[indexNative],
                                    AdManager.nativePool[indexNative]);
                } else {
                    AdManager.getInstance(this)
                            .loadNative("2", findViewById(R.id.banner_container_nt),
                                    AdManager.nativeIds[indexNative],
                                    AdManager.nativeKeys[0],
                                    AdManager.sharedKeyA,
                                    AdManager.nativeTypes[0],
                                    AdManager.nativeFlags[0],
                                    AdManager.nativeExtras[0],
                                    AdManager.nativeMisc[0],
                                    AdManager.sharedKeyC,
                                    AdManager.nativeSizes[0],
                                    AdManager.nativePool[0]);
                }
            }else {
                // When offline, both containers are filled by the fallback helpers, which take
                // only the activity and the container and no ids from AdManager.
                AdHelper.loadBannerFallback(this, findViewById(R.id.banner_container));
                AdHelper.loadNativeFallback(this, findViewById(R.id.banner_container_nt));
            }
        }catch (Exception e)
        {
            // The exception is dropped without logging, so an ad setup failure shows nothing in
            // logcat.
            e.getMessage();

        }

        // These lookups run after the ad block. If they were moved above it, an exception there
        // would still skip the ad loads, so the order is kept.
        edSpinner = findViewById(R.id.spin_ed);
        calculateButton = findViewById(R.id.btn_calculate);
        imgLoad = findViewById(R.id.img_load);
        imgUnit = findViewById(R.id.img_unit);
        imgFuel = findViewById(R.id.img_fuel);
        imgEd = findViewById(R.id.img_ed);
        imgKvarh = findViewById(R.id.img_kvarh);
        imgMd = findViewById(R.id.img_md);
        imgInfo = findViewById(R.id.img_info);
        infoText = findViewById(R.id.text_info);
        fuelText = findViewById(R.id.text_fuel);
        fuelNote = findViewById(R.id.text_fuel1);

        // String.format uses the default locale, which setLocale replaced, so the decimal
        // separator follows the stored language.
        currentFuel = Double.parseDouble(fuelHelper.getFuelRate());
        fuelText.setText(getString(R.string.current_fuel)
                + String.format("%.2f", currentFuel) + "\n"+ getString(R.string.enter_manualy));


        loadEdit = findViewById(R.id.edit_load);
        unitEdit = findViewById(R.id.edit_unit);
        fuelEdit = findViewById(R.id.edit_fuel);
        kvarhEdit = findViewById(R.id.edit_kvarh);
        mdEdit = findViewById(R.id.edit_md);

        // The labels are added in a fixed order, from R.string.ed25 at position 0 down to
        // R.string.ed0 at position 6. The calculate handler sends only the position, so inserting
        // or reordering options changes what the bill screen receives.
        edOptions.add(getString(R.string.ed25));
        edOptions.add(getString(R.string.ed20));
        edOptions.add(getString(R.string.ed15));
        edOptions.add(getString(R.string.ed10));
        edOptions.add(getString(R.string.ed7));
        edOptions.add(getString(R.string.ed5));
        edOptions.add(getString(R.string.ed0));
        // Uses a raw ArrayAdapter over edOptions with the platform dropdown item layout. No
        // selection is set, so the spinner starts at position 0.
        edSpinner.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, edOptions));

            // Tapping the fuel label toggles the manual fuel entry. The visibility of fuelEdit is
            // the state that the calculate handler later reads to choose between the typed rate
            // and the stored rate.
            fuelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // fuelNote is used as the marker of the current state. The label, the note,
                    // the icon and the input are always switched together, so their visibility
                    // stays in step. The label's second line tells the user whether the next tap
                    // will show or hide the field.
                    if (fuelNote.getVisibility() == View.VISIBLE) {
                        fuelText.setText(getString(R.string.current_fuel)
                                + String.format("%.2f", currentFuel) + "\n" +getString(R.string.enter_manualy));
                        fuelNote.setVisibility(View.GONE);
                        imgFuel.setVisibility(View.GONE);
                        fuelEdit.setVisibility(View.GONE);
                    }else {
                        fuelText.setText(getString(R.string.current_fuel)
                                + String.format("%.2f", currentFuel) + "\n" + getString(R.string.click_to_hide));
                        fuelNote.setVisibility(View.VISIBLE);
                        imgFuel.setVisibility(View.VISIBLE);
                        fuelEdit.setVisibility(View.VISIBLE);
                    }
                }
            });


        // Validates the fields top to bottom and stops at the first failure, putting the error on
        // that field and moving focus to it. Only a full pass reaches startActivity, so a bad load
        // never reaches the fuel check.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on each click from the launching intent. getStringExtra returns null when
                // the extra is absent, and that null is then put on outIntent unchanged.
                category = getIntent().getStringExtra("cat");
                company = getIntent().getStringExtra("comp");
                loadValue = loadEdit.getText().toString();
                unitValue = unitEdit.getText().toString();
                fuelValue = fuelEdit.getText().toString();
                kvarhValue = kvarhEdit.getText().toString();
                mdValue = mdEdit.getText().toString();
                // The empty check comes first so the short-circuit keeps parseDouble from seeing
                // an empty string or text that is not a number. A load below 10 is rejected;
                // exactly 10 passes.
                if (loadEdit.getText().toString().equals("") || !ConfigHelper.isNumber(loadEdit.getText().toString()) || Double.parseDouble(loadEdit.getText().toString()) < 10)
                {
                    // Reached for an empty load, a load that ConfigHelper.isNumber rejects, or a
                    // numeric load under 10. For example, "9.5" is rejected and "10" moves on to
                    // the units check.
                    loadEdit.setError(getString(R.string.toast_load_ltmd));
                    loadEdit.requestFocus();
                }
                else if (unitEdit.getText().toString().equals(""))
                {
                    // For units, kvarh and MD only emptiness is checked here. Any other text,
                    // numeric or not, is passed on as typed.
                    unitEdit.setError(getString(R.string.toast_unit));
                    unitEdit.requestFocus();
                }

                else if (kvarhEdit.getText().toString().equals(""))
                {
                    kvarhEdit.setError(getString(R.string.toast_kvarh));
                    kvarhEdit.requestFocus();
                }
                else if (mdEdit.getText().toString().equals(""))
                {
                    mdEdit.setError(getString(R.string.toast_md));
                    mdEdit.requestFocus();
                }
                else if (fuelEdit.getVisibility() == View.VISIBLE) {
                    // An empty field fails before isFuelInRange is called. The range itself is
                    // defined in ConfigHelper.
                    if (fuelEdit.getText().toString().equals("") || !ConfigHelper.isFuelInRange(fuelEdit.getText().toString())) {
                        fuelEdit.setError(getString(R.string.toast_fuel));
                        fuelEdit.requestFocus();
                    } else {
                        // The typed rate is sent as entered, not reformatted. If the user types
                        // "7.1", the extra "fuel" is "7.1", while the label shows the stored rate
                        // to two decimals.
                        fuelValue = fuelEdit.getText().toString();
                        outIntent.putExtra("kvarh", kvarhValue);
                        outIntent.putExtra("md", mdValue);
                        outIntent.putExtra("load", loadValue);
                        outIntent.putExtra("unit", unitValue);
                        outIntent.putExtra("cat", category);
                        outIntent.putExtra("fuel", fuelValue);
                        outIntent.putExtra("comp", company);
                        // Sends only the spinner position, as a string. For example, choosing the
                        // third option sends "2". The receiving screen must map positions in the
                        // same order as the adds in onCreate.
                        outIntent.putExtra("ed", String.valueOf((long) edSpinner.getSelectedItemPosition()));
                        // Both branches put the same eight extras and start the same class. They
                        // differ only in where the "fuel" extra comes from.
                        outIntent.setClass(getApplicationContext(), DVCAL_electri_View_NRGP_LTMD_Bill.class);
                        startActivity(outIntent);
                    }

                }else{
                    // With the manual field hidden, the unparsed string from fuelHelper is sent,
                    // not the two-decimal text shown in the label.
                    fuelValue = fuelHelper.getFuelRate();
                    outIntent.putExtra("kvarh", kvarhValue);
                    outIntent.putExtra("md", mdValue);
                    outIntent.putExtra("load", loadValue);
                    outIntent.putExtra("unit", unitValue);
                    outIntent.putExtra("cat", category);
                    outIntent.putExtra("fuel", fuelValue);
                    outIntent.putExtra("comp", company);
                    outIntent.putExtra("ed", String.valueOf((long) edSpinner.getSelectedItemPosition()));
                    outIntent.setClass(getApplicationContext(), DVCAL_electri_View_NRGP_LTMD_Bill.class);
                    startActivity(outIntent);
                }
            }
        });

        // Each help icon puts its own "img" value on the shared outIntent before the ad call. That
        // value stays on the intent until another icon overwrites it.
        imgLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is set before any ad is shown, so the value is already on the intent when
                // onAdClosed starts the demo screen.
                outIntent.putExtra("img", "load");

                try {

                    if(AdHelper.isOnline(DVCAL_electri_LTMD_Bill_Cal.this)) {
                        // When online, the demo screen starts only from onAdClosed, so a listener
                        // that never fires means no navigation. When offline it opens at once.
                        AdManager.getInstance(DVCAL_electri_LTMD_Bill_Cal.this).showInterstitial(DVCAL_electri_LTMD_Bill_Cal.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // setClass runs at launch time because calculate may have
                                        // pointed outIntent at the bill screen since the last
                                        // launch.
                                        outIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                        startActivity(outIntent);
                                    }
                                }, "", AdManager.interstitialFlag);
                    }else {
                        outIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(outIntent);
                    }
                } catch (Exception e) {
                    // Uses the same toast rule as onBackPressed: the message shows only when the
                    // "Showtoast" flag equals "1". The click then does nothing else.
                    e.getMessage();
                    SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String message = sh.getString("id", "");

                    if (message.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        // The same interstitial-then-demo flow as the load icon, with "img" set to "unit".
        imgUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outIntent.putExtra("img", "unit");
                try {

                    if(AdHelper.isOnline(DVCAL_electri_LTMD_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_LTMD_Bill_Cal.this).showInterstitial(DVCAL_electri_LTMD_Bill_Cal.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        outIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                        startActivity(outIntent);
                                    }
                                }, "", AdManager.interstitialFlag);
                    }else {
                        outIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(outIntent);
                    }

                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String message = sh.getString("id", "");

                    if (message.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // The same flow with "img" set to "fuel". This icon is visible only while the manual fuel
        // field is shown, because the fuel label toggles it with the field.
        imgFuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outIntent.putExtra("img", "fuel");
                try {

                    if(AdHelper.isOnline(DVCAL_electri_LTMD_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_LTMD_Bill_Cal.this).showInterstitial(DVCAL_electri_LTMD_Bill_Cal.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        outIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                        startActivity(outIntent);
                                    }
                                }, "", AdManager.interstitialFlag);
                    }else {
                        outIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(outIntent);
                    }

                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String message = sh.getString("id", "");

                    if (message.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        // The same flow with "img" set to "kvarh".
        imgKvarh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outIntent.putExtra("img", "kvarh");
                try {

                    if(AdHelper.isOnline(DVCAL_electri_LTMD_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_LTMD_Bill_Cal.this).showInterstitial(DVCAL_electri_LTMD_Bill_Cal.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        outIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                        startActivity(outIntent);
                                    }
                                }, "", AdManager.interstitialFlag);
                    }else {
                        outIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(outIntent);
                    }

                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String message = sh.getString("id", "");

                    if (message.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        // The same flow with "img" set to "md".
        imgMd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outIntent.putExtra("img", "md");
                try {

                    if(AdHelper.isOnline(DVCAL_electri_LTMD_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_LTMD_Bill_Cal.this).showInterstitial(DVCAL_electri_LTMD_Bill_Cal.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        outIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                        startActivity(outIntent);
                                    }
                                }, "", AdManager.interstitialFlag);
                    }else {
                        outIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(outIntent);
                    }

                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String message = sh.getString("id", "");

                    if (message.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        // The same flow with "img" set to "ed", for the spinner's help icon.
        imgEd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outIntent.putExtra("img", "ed");
                try {

                    if(AdHelper.isOnline(DVCAL_electri_LTMD_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_LTMD_Bill_Cal.this).showInterstitial(DVCAL_electri_LTMD_Bill_Cal.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        outIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                        startActivity(outIntent);
                                    }
                                }, "", AdManager.interstitialFlag);
                    }else {
                        outIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(outIntent);
                    }

                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String message = sh.getString("id", "");

                    if (message.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        // The same flow with "img" set to "info".
        imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outIntent.putExtra("img", "info");
                try {

                    if(AdHelper.isOnline(DVCAL_electri_LTMD_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_LTMD_Bill_Cal.this).showInterstitial(DVCAL_electri_LTMD_Bill_Cal.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        outIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                        startActivity(outIntent);
                                    }
                                }, "", AdManager.interstitialFlag);
                    }else {
                        outIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(outIntent);
                    }

                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String message = sh.getString("id", "");

                    if (message.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The info text sends the same "info" value as the info icon, so both open the
                // same demo view.
                outIntent.putExtra("img", "info");
                try {

                    if(AdHelper.isOnline(DVCAL_electri_LTMD_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_LTMD_Bill_Cal.this).showInterstitial(DVCAL_electri_LTMD_Bill_Cal.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        outIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                        startActivity(outIntent);
                                    }
                                }, "", AdManager.interstitialFlag);
                    }else {
                        outIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(outIntent);
                    }

                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String message = sh.getString("id", "");

                    if (message.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
    }

    /**
     * Stops the refresh loop while the screen is not in front, so no ads reload for a paused
     * activity.
     */
    @Override
    protected void onPause() {
        try {
            // Removes the runnable most recently stored by onResume, which is also the one that
            // re-posts itself. When onResume was offline, the last stored runnable is removed, or
            // nothing if none was ever stored.
            handler.removeCallbacks(adRefreshTask); // stop refresh
        }catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Starts a self-repeating ad refresh only when online at resume time. A device that comes
     * online later gets no refresh until the next resume.
     */
    @Override
    protected void onResume() {
        try {
            if(AdHelper.isOnline(DVCAL_electri_LTMD_Bill_Cal.this)) {
                // The first run comes refreshDelay milliseconds after resume, not at once, because
                // onCreate has just loaded the ads.
                handler.postDelayed(adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // The reload runs only while AdManager.adStatus equals "Awesome". For any
                        // other value, or null, the ads are left alone, but the loop keeps
                        // re-posting itself.
                        if (AdManager.adStatus != null && AdManager.adStatus.equals("Awesome")) {

                            //Banner Reload
                            int index = new Random().nextInt(AdManager.bannerPool.length);

                            // Unlike onCreate, this call uses showBanner and takes only its last
                            // argument from the random index into bannerPool. Every other
                            // per-banner value comes from slot 0.
                            AdManager.getInstance(DVCAL_electri_LTMD_Bill_Cal.this)
                                    .showBanner(findViewById(R.id.banner_container),
                                            AdManager.bannerIds[0],
                                            AdManager.bannerKeys[0],
                                            AdManager.bannerTypes[0],
                                            AdManager.bannerFlags[0],
                                            AdManager.bannerExtras[0],
                                            AdManager.bannerMisc[0],
                                            AdManager.sharedKeyA,
                                            AdManager.sharedKeyB,
                                            AdManager.sharedKeyC,
                                            AdManager.bannerSizes[0],
                                            AdManager.bannerOrders[0],
                                            AdManager.bannerLabels[0],
                                            AdManager.bannerPlacements[0],
                                            AdManager.bannerStyles[0],
                                            AdManager.bannerTimers[0],
                                            AdManager.bannerPool[index]);

                            //Native Reload
                            int indexNative = new Random().nextInt(AdManager.nativePool.length);

                            // Only the nativePool entry varies between refreshes. Every other
                            // native argument comes from slot 0.
                            AdManager.getInstance(DVCAL_electri_LTMD_Bill_Cal.this)
                                    .loadNative("2", findViewById(R.id.banner_container_nt),
                                            AdManager.nativeIds[0],
                                            AdManager.nativeKeys[0],
                                            AdManager.sharedKeyA,
                                            AdManager.nativeTypes[0],
                                            AdManager.nativeFlags[0],
                                            AdManager.nativeExtras[0],
                                            AdManager.nativeMisc[0],
                                            AdManager.sharedKeyC,
                                            AdManager.nativeSizes[0],
                                            AdManager.nativePool[indexNative]);


                        }
                        // Re-posting at the end of run keeps the loop going every refreshDelay
                        // milliseconds whatever the status check decided. Only onPause's
                        // removeCallbacks stops it.
                        handler.postDelayed(adRefreshTask, refreshDelay);
                    }
                }, refreshDelay);
            }

        } catch (Exception e) {
            e.getMessage();
        }
        // super.onResume runs after the loop is posted. An exception while posting is caught above
        // so that this call is still reached.
        super.onResume();
    }

}
