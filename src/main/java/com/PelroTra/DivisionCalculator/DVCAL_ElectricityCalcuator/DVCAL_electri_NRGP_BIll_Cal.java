/*
 * Collects a load, a unit count, an optional manual fuel value and two spinner choices, checks
 * them, and sends them as string extras to DVCAL_electri_View_NRGP_LTMD_Bill, together with the
 * "cat" and "comp" extras this screen itself received. onCreate applies the saved language before
 * inflating the layout, then fills the banner and native ad slots: with randomly picked ids when
 * online, or with AdHelper's offline placeholders otherwise. Tapping a help image or the info text
 * opens DVCAL_electri_Demo_Bill with an "img" key, after an interstitial when the network is up.
 * onResume starts a self-repeating 15-second ad refresh on the shared handler, and onPause removes
 * it, so refreshing stops while the screen is paused.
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

public class DVCAL_electri_NRGP_BIll_Cal extends DVCAL_BaseActivity {

    ImageView edImage, fuelImage, infoImage;
    ImageView loadImage, unitImage;
    Button calculateButton;
    Spinner durationSpinner, edSpinner;
    TextView infoText, fuelText, fuelNoteText;
    EditText loadEdit, unitEdit, fuelEdit;
    /**
     * Its getFuelRate string feeds both the displayed rate (parsed into fuelRate) and, unparsed,
     * the "fuel" extra when the manual fuel field is hidden.
     */
    final ConfigHelper fuelGenerator = new ConfigHelper();
    /**
     * Static, so the value is shared by every instance of this activity; onCreate sets it and the
     * fuel text click handler reads it.
     */
    static double fuelRate;
    private String category = "", company = "";
    private ArrayList<String> durationOptions = new ArrayList<String>();
    /**
     * Spinner position held as a double; it is cast to long before sending, so position 1 goes out
     * as "1", not "1.0".
     */
    private double durationIndex = 0;
    private ArrayList<String> edOptions = new ArrayList<String>();
    /**
     * Position in edOptions, from 0 for ed25 to 6 for ed0, sent on as the "ed_rate" extra.
     */
    private double edIndex = 0;
    private String fuel = "", load = "", unit = "";
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * posted refresh runnables run on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Holds the runnable posted in onResume so onPause can remove exactly that instance.
     */
    Runnable refreshRunnable;
    /**
     * 15 000 ms, used both as the first delay and as the gap between later refreshes.
     */
    int refreshDelay = 15 * 1000;


    //======================================= Language ========================================
    private void applySavedLanguage() {
        // Falls back to "en" when no language has been saved under "lang".
        SharedPreferences soundPref = getSharedPreferences(
                "Language", MODE_PRIVATE);
        String lang = soundPref.getString("lang", "en");
        setLocale(lang);
    }

    /**
     * Sets the JVM default locale and pushes a configuration with that locale into the base
     * context's resources, so later getString calls and default-locale formatting follow the saved
     * language.
     */
    private void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        // Starts from a fresh Configuration, so the locale is the only field this code sets before
        // updateConfiguration.
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
    }

    //======================================= Back Button Handle ========================================
    @Override
    public void onBackPressed() {
        try {
            // When online, going back is deferred to the interstitial's onAdClosed callback
            // instead of happening right away.
            if (AdHelper.isNetworkAvailable(DVCAL_electri_NRGP_BIll_Cal.this)) {
                AdManager.getInstance(DVCAL_electri_NRGP_BIll_Cal.this).showInterstitial(DVCAL_electri_NRGP_BIll_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        // The qualified super call is needed because this code runs inside an
                        // anonymous listener, where a plain super would refer to the listener.
                        DVCAL_electri_NRGP_BIll_Cal.super.onBackPressed();
                    }
                },"", AdManager.interstitialId);
            } else {
                DVCAL_electri_NRGP_BIll_Cal.super.onBackPressed();
            }
        } catch (Exception e) {
            String msgg = e.getMessage();

            // The exception text is shown as a toast only when the "Showtoast" preference "id"
            // equals "1"; otherwise the failure is silent and the screen stays.
            String ch = getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");

            if (ch.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView so the inflated layout and every getString below use the
        // saved language.
        applySavedLanguage();
        setContentView(R.layout.dvcal_electri_activity_nrgp__bill__cal);

        // The dialog does not stop creation; the offline ad branch and the form setup below still
        // run.
        if (!AdHelper.isNetworkAvailable(this)) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }


        // Any exception during ad setup is caught here, so the view lookups and listeners below
        // are always reached.
        try {


            if (AdHelper.isNetworkAvailable(DVCAL_electri_NRGP_BIll_Cal.this)) {
                Random r = new Random();
                // nextInt(length) gives 0 to length-1; with three ids, b1 is 0, 1 or 2. An empty
                // array makes nextInt throw, which the catch below absorbs.
                int b1 = r.nextInt(AdManager.bannerIds.length);

                // An empty randomly picked id falls back to the first one
                if (AdManager.bannerIds[b1].isEmpty()) {
                    AdManager.getInstance(DVCAL_electri_NRGP_BIll_Cal.this).showBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerFallbackIds[0], AdManager.bannerMediationIds[0], AdManager.bannerBidIds[0], AdManager.bannerNetworkIds[0], AdManager.bannerPartnerIds[0], AdManager.adAppId, AdManager.bannerAppId, AdManager.adPublisherId, AdManager.bannerSlotIds[0],AdManager.bannerPlacementIds[0], AdManager.bannerUnitIds[0], AdManager.bannerZoneIds[0],AdManager.bannerTagIds[0],AdManager.bannerKeyIds[0],AdManager.bannerRefreshIds[0]);
                } else {
                    // Only the main banner id is randomised; every other id argument uses index 0.
                    AdManager.getInstance(DVCAL_electri_NRGP_BIll_Cal.this).showBanner(findViewById(R.id.banner_container), AdManager.bannerIds[b1], AdManager.bannerFallbackIds[0], AdManager.bannerMediationIds[0], AdManager.bannerBidIds[0], AdManager.bannerNetworkIds[0], AdManager.bannerPartnerIds[0], AdManager.adAppId, AdManager.bannerAppId, AdManager.adPublisherId, AdManager.bannerSlotIds[0],AdManager.bannerPlacementIds[0], AdManager.bannerUnitIds[0], AdManager.bannerZoneIds[0],AdManager.bannerTagIds[0],AdManager.bannerKeyIds[0],AdManager.bannerRefreshIds[0]);
                }


                // Same pick-and-fallback pattern as the banner: a random native id, with index 0
                // used if the picked entry is empty.
                int b2 = r.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", b2 + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[b2].isEmpty()) {
                    AdManager.getInstance(DVCAL_electri_NRGP_BIll_Cal.this).showNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeFallbackIds[0], AdManager.adAppId, AdManager.nativeMediationIds[0], AdManager.nativeBidIds[0], AdManager.nativeNetworkIds[0], AdManager.nativePartnerIds[0], AdManager.adPublisherId, AdManager.nativePlacementIds[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_electri_NRGP_BIll_Cal.this).showNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[b2], AdManager.nativeFallbackIds[0], AdManager.adAppId, AdManager.nativeMediationIds[0], AdManager.nativeBidIds[0], AdManager.nativeNetworkIds[0], AdManager.nativePartnerIds[0], AdManager.adPublisherId, AdManager.nativePlacementIds[0], AdManager.nativeRefreshIds[0]);
                }
            } else {
                // Offline placeholders go into the same two containers that the online ads would
                // use.
                AdHelper.showOfflineBanner(DVCAL_electri_NRGP_BIll_Cal.this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNativeBanner(DVCAL_electri_NRGP_BIll_Cal.this, findViewById(R.id.banner_container_nt));
            }


        } catch (Exception e) {
            String msgg = e.getMessage();
        }

        durationSpinner = findViewById(R.id.spin_duration);
        edSpinner = findViewById(R.id.spin_ed);
        calculateButton = findViewById(R.id.btn_calculate);

        loadImage = findViewById(R.id.img_load);
        unitImage = findViewById(R.id.img_unit);
        fuelImage = findViewById(R.id.img_fuel);
        edImage = findViewById(R.id.img_ed);
        infoImage = findViewById(R.id.img_info);

        infoText = findViewById(R.id.text_info);
        fuelText = findViewById(R.id.text_fuel);
        fuelNoteText = findViewById(R.id.text_fuel1);
        // Parsed once per creation. Formatting with "%.2f" uses the default locale set above, so
        // 1.5 shows as "1.50" or "1,50" depending on the saved language.
        fuelRate = Double.parseDouble(fuelGenerator.getFuelRate());
        fuelText.setText(getString(R.string.current_fuel) + String.format("%.2f", fuelRate) + "\n" + getString(R.string.enter_manualy));

        loadEdit = findViewById(R.id.edit_load);
        unitEdit = findViewById(R.id.edit_unit);
        fuelEdit = findViewById(R.id.edit_fuel);

        // Position 0 is one month and position 1 is two months; this position is what goes out as
        // "dur".
        durationOptions.add(getString(R.string.dur_month));
        durationOptions.add(getString(R.string.dur_2month));
        durationSpinner.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, durationOptions));

        // Insertion order fixes the index mapping sent as "ed_rate": ed25 is 0, ed20 is 1, down to
        // ed0 at 6.
        edOptions.add(getString(R.string.ed25));
        edOptions.add(getString(R.string.ed20));
        edOptions.add(getString(R.string.ed15));
        edOptions.add(getString(R.string.ed10));
        edOptions.add(getString(R.string.ed7));
        edOptions.add(getString(R.string.ed5));
        edOptions.add(getString(R.string.ed0));
        edSpinner.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, edOptions));

        // Toggles the manual fuel input. The note text's visibility acts as the toggle state, and
        // the fuel field's visibility later decides in the calculate handler which fuel value is
        // sent.
        fuelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visible means the input is currently shown, so this click hides the note, image
                // and field and restores the "enter manually" prompt.
                if (fuelNoteText.getVisibility() == View.VISIBLE) {
                    fuelText.setText(getString(R.string.current_fuel) + String.format("%.2f", fuelRate) + "\n" + getString(R.string.enter_manualy));
                    fuelNoteText.setVisibility(View.GONE);
                    fuelImage.setVisibility(View.GONE);
                    fuelEdit.setVisibility(View.GONE);
                } else {
                    fuelText.setText(getString(R.string.current_fuel) + String.format("%.2f", fuelRate) + "\n" + getString(R.string.click_to_hide));
                    fuelNoteText.setVisibility(View.VISIBLE);
                    fuelImage.setVisibility(View.VISIBLE);
                    fuelEdit.setVisibility(View.VISIBLE);
                }
            }
        });


        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Category and company are re-read from the launching intent on each click; an
                // absent extra yields null, which is passed on unchanged.
                Intent intent = new Intent();
                category = getIntent().getStringExtra("cat");
                company = getIntent().getStringExtra("comp");
                load = loadEdit.getText().toString();
                unit = unitEdit.getText().toString();
                fuel = fuelEdit.getText().toString();
                durationIndex = durationSpinner.getSelectedItemPosition();
                edIndex = edSpinner.getSelectedItemPosition();
                // Load must be non-empty, pass ConfigHelper.isNumber and be at most 40.0. The ||
                // short-circuit means parseDouble runs only after isNumber has passed; for
                // example, "40" is accepted and "45" is rejected.
                if (loadEdit.getText().toString().equals("") || !ConfigHelper.isNumber(load) || Double.parseDouble(load) > 40.0) {
                    loadEdit.setError(getString(R.string.toast_load));
                    loadEdit.requestFocus();
                } else if (unitEdit.getText().toString().equals("")) {
                    unitEdit.setError(getString(R.string.toast_unit));
                    unitEdit.requestFocus();
                } else {
                    // A hidden fuel field means the default fuel rate is used
                    if (fuelEdit.getVisibility() != View.VISIBLE) {
                        // Sends the raw getFuelRate string, not the two-decimal text shown on
                        // screen.
                        fuel = fuelGenerator.getFuelRate();
                        // The long cast turns position 1.0 into "1"; the receiving screen gets
                        // indices as strings.
                        intent.putExtra("dur", String.valueOf((long) durationIndex));
                        intent.putExtra("ed_rate", String.valueOf((long) edIndex));

                        intent.putExtra("load", load);
                        intent.putExtra("unit", unit);
                        intent.putExtra("cat", category);
                        intent.putExtra("fuel", fuel);
                        intent.putExtra("comp", company);
                        intent.setClass(getApplicationContext(), DVCAL_electri_View_NRGP_LTMD_Bill.class);
                        startActivity(intent);
                    } else {
                        // A visible field must be non-empty and pass ConfigHelper.isFuelInRange;
                        // otherwise the error is set on the field and nothing is launched.
                        if (fuelEdit.getText().toString().equals("") || !ConfigHelper.isFuelInRange(fuelEdit.getText().toString())) {
                            fuelEdit.setError(getString(R.string.toast_fuel));
                            fuelEdit.requestFocus();
                        } else {
                            // A manually entered value overrides the default rate for this
                            // calculation only; fuelRate itself is left unchanged.
                            fuel = fuelEdit.getText().toString();
                            intent.putExtra("dur", String.valueOf((long) durationIndex));
                            intent.putExtra("ed_rate", String.valueOf((long) edIndex));

                            intent.putExtra("load", load);
                            intent.putExtra("unit", unit);
                            intent.putExtra("cat", category);
                            intent.putExtra("fuel", fuel);
                            intent.putExtra("comp", company);
                            intent.setClass(getApplicationContext(), DVCAL_electri_View_NRGP_LTMD_Bill.class);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        // Each help image opens the demo screen with an "img" key naming its field: load, unit,
        // fuel or ed. infoImage and infoText both send "info".
        loadImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_electri_NRGP_BIll_Cal.this)) {
                        // When online, the demo screen opens only from onAdClosed, after the
                        // interstitial finishes.
                        AdManager.getInstance(DVCAL_electri_NRGP_BIll_Cal.this).showInterstitial(DVCAL_electri_NRGP_BIll_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(DVCAL_electri_NRGP_BIll_Cal.this, DVCAL_electri_Demo_Bill.class);
                                intent.putExtra("img", "load");
                                startActivity(intent);
                            }

                        }, "", AdManager.interstitialId);
                    } else {
                        Intent intent = new Intent(DVCAL_electri_NRGP_BIll_Cal.this, DVCAL_electri_Demo_Bill.class);
                        intent.putExtra("img", "load");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    String msgg = e.getMessage();

                    // Same toast-on-flag handling as onBackPressed: the error text is surfaced
                    // only when the "Showtoast" id is "1".
                    String ch = getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");

                    if (ch.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Opens the demo screen with "unit", through the same interstitial-then-launch path as the
        // load image.
        unitImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_electri_NRGP_BIll_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_NRGP_BIll_Cal.this).showInterstitial(DVCAL_electri_NRGP_BIll_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(DVCAL_electri_NRGP_BIll_Cal.this, DVCAL_electri_Demo_Bill.class);
                                intent.putExtra("img", "unit");
                                startActivity(intent);
                            }

                        },  "", AdManager.interstitialId);
                    } else {
                        Intent intent = new Intent(DVCAL_electri_NRGP_BIll_Cal.this, DVCAL_electri_Demo_Bill.class);
                        intent.putExtra("img", "unit");
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    String msgg = e.getMessage();
                    String ch = getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
                    if (ch.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Opens the demo screen with "fuel", through the same interstitial-then-launch path.
        fuelImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_electri_NRGP_BIll_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_NRGP_BIll_Cal.this).showInterstitial(DVCAL_electri_NRGP_BIll_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(DVCAL_electri_NRGP_BIll_Cal.this, DVCAL_electri_Demo_Bill.class);
                                intent.putExtra("img", "fuel");
                                startActivity(intent);
                            }

                        },  "", AdManager.interstitialId);

                    } else {
                        Intent intent = new Intent(DVCAL_electri_NRGP_BIll_Cal.this, DVCAL_electri_Demo_Bill.class);
                        intent.putExtra("img", "fuel");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    String msgg = e.getMessage();
                    String ch = getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
                    if (ch.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

        });

        // Opens the demo screen with "ed", the key for the ed spinner's help.
        edImage.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_electri_NRGP_BIll_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_NRGP_BIll_Cal.this).showInterstitial(DVCAL_electri_NRGP_BIll_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(DVCAL_electri_NRGP_BIll_Cal.this, DVCAL_electri_Demo_Bill.class);
                                intent.putExtra("img", "ed");
                                startActivity(intent);

                            }
                        }, "", AdManager.interstitialId);
                    } else {
                        Intent intent = new Intent(DVCAL_electri_NRGP_BIll_Cal.this, DVCAL_electri_Demo_Bill.class);
                        intent.putExtra("img", "ed");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    String msgg = e.getMessage();
                    String ch = getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
                    if (ch.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // The info image and the info text below share the "info" key, so both open the same demo
        // content.
        infoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_electri_NRGP_BIll_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_NRGP_BIll_Cal.this).showInterstitial(DVCAL_electri_NRGP_BIll_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(DVCAL_electri_NRGP_BIll_Cal.this, DVCAL_electri_Demo_Bill.class);
                                intent.putExtra("img", "info");
                                startActivity(intent);
                            }
                        }, "", AdManager.interstitialId);
                    } else {
                        Intent intent = new Intent(DVCAL_electri_NRGP_BIll_Cal.this, DVCAL_electri_Demo_Bill.class);
                        intent.putExtra("img", "info");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    String msgg = e.getMessage();
                    String ch = getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
                    if (ch.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


        // A second entry point to the "info" demo, through the text instead of the image.
        infoText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_electri_NRGP_BIll_Cal.this)) {
                        AdManager.getInstance(DVCAL_electri_NRGP_BIll_Cal.this).showInterstitial(DVCAL_electri_NRGP_BIll_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(DVCAL_electri_NRGP_BIll_Cal.this, DVCAL_electri_Demo_Bill.class);
                                intent.putExtra("img", "info");
                                startActivity(intent);
                            }
                        }, "", AdManager.interstitialId);
                    } else {
                        Intent intent = new Intent(DVCAL_electri_NRGP_BIll_Cal.this, DVCAL_electri_Demo_Bill.class);
                        intent.putExtra("img", "info");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    String msgg = e.getMessage();
                    String ch = getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
                    if (ch.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Removing the pending post ends the loop, because the runnable only keeps running by
            // re-posting itself.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Refreshing is scheduled only if the network is up at resume time. Each resume
            // creates a new runnable and overwrites the field, and onPause removes that newest
            // instance.
            if (AdHelper.isNetworkAvailable(DVCAL_electri_NRGP_BIll_Cal.this)) {

                // Periodically reload the ads while the screen is visible
                handler.postDelayed(
                        (refreshRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // Ads are reloaded only when refreshStatus equals "Awesome";
                                // otherwise this tick does nothing but still reschedules itself
                                // below.
                                if (AdManager.refreshStatus != null && AdManager.refreshStatus.equals("Awesome")) {

                                    Random r1 = new Random();
                                    // Only the last refresh-id argument is randomised; every other
                                    // banner id uses index 0.
                                    int b = r1.nextInt(AdManager.bannerRefreshIds.length);

                                    AdManager.getInstance(DVCAL_electri_NRGP_BIll_Cal.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerFallbackIds[0], AdManager.bannerMediationIds[0], AdManager.bannerBidIds[0], AdManager.bannerNetworkIds[0], AdManager.bannerPartnerIds[0], AdManager.adAppId, AdManager.bannerAppId, AdManager.adPublisherId, AdManager.bannerSlotIds[0],AdManager.bannerPlacementIds[0], AdManager.bannerUnitIds[0], AdManager.bannerZoneIds[0],AdManager.bannerTagIds[0],AdManager.bannerKeyIds[0], AdManager.bannerRefreshIds[b]);

                                    Random r = new Random();
                                    int b2 = r.nextInt(AdManager.nativeRefreshIds.length);


                                    // The native slot is refreshed by calling showNativeBanner
                                    // again, with a random nativeRefreshIds entry as the last
                                    // argument.
                                    AdManager.getInstance(DVCAL_electri_NRGP_BIll_Cal.this).showNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeFallbackIds[0], AdManager.adAppId, AdManager.nativeMediationIds[0], AdManager.nativeBidIds[0], AdManager.nativeNetworkIds[0], AdManager.nativePartnerIds[0], AdManager.adPublisherId, AdManager.nativePlacementIds[0], AdManager.nativeRefreshIds[b2]);


                                }
                                // Re-posting at the end keeps a 15-second cycle running until
                                // onPause removes the runnable.
                                handler.postDelayed(refreshRunnable, refreshDelay);
                            }
                        }), refreshDelay);
            }
        } catch (Exception e) {
            // Scheduling errors are swallowed so that super.onResume below is always reached.
            String msgg = e.getMessage();
        }


        super.onResume();
    }
}
