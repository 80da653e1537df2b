/*
 * Form screen for an electricity bill estimate that reads a load, a unit consumption figure and a
 * billing duration, then opens the bill view screen with them as string extras. Tapping the load,
 * unit or info image, or the info text, opens a demo screen after an interstitial ad when online.
 * The saved language is applied before the layout is inflated. Banner and native ads are loaded in
 * onCreate, and onResume starts a self-rescheduling refresh task on the handler that onPause
 * cancels. One shared launchIntent gathers extras across all taps, so values put by one tap are
 * still present when another tap launches a screen.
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

public class DVCAL_electri_AG_Bill_Cal extends DVCAL_BaseActivity {

    {
        // Created only for its constructor's side effects
        new ConfigHelper();
    }
    /**
     * View references bound by findViewById in onCreate; they are null until then.
     */
    Spinner durationSpinner;
    Button calculateButton;
    EditText unitInput, loadInput;
    ImageView loadImage, unitImage, infoImage;
    TextView infoText;

    /**
     * Reused for every navigation from this screen, so extras accumulate: an "img" set by an image
     * tap stays on the intent when calculate later opens the bill view, and "cat"/"comp"/"load"
     * put by calculate ride along on later demo launches.
     */
    private Intent launchIntent = new Intent();
    /**
     * Overwritten in onCreate from the "cat" and "comp" extras; getStringExtra returns null when
     * an extra is absent, so these can become null and are forwarded unchanged.
     */
    private String category = "", component = "";
    /**
     * Spinner labels in position order: index 0 is the two-month label, index 1 the monthly one;
     * the chosen index, not the label, is what gets sent on.
     */
    private ArrayList<String> durationLabels = new ArrayList<>();

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread building
     * the activity, and the refresh task runs on that thread.
     */
    Handler handler = new Handler();
    /**
     * Assigned only in onResume and only when online; it stays null until the first online resume.
     */
    Runnable adRefreshTask;
    /**
     * Delay in milliseconds both before the first refresh and between later refreshes.
     */
    int refreshDelay = 15000; // 15s interval


    /**
     * Reads the "lang" key from the "Language" preferences, defaulting to "en" when nothing has
     * been saved.
     */
    private void applySavedLanguage() {
        SharedPreferences preferences = getSharedPreferences("Language", MODE_PRIVATE);
        String lang = preferences.getString("lang", "en");
        setLocale(lang);
    }

    /**
     * Sets both the JVM default locale and the base context's resource configuration, so getString
     * and layout inflation that come afterwards resolve text in the chosen language.
     */
    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * Online, the interstitial is shown and the activity finishes only from the close callback, so
     * finishing depends on that listener firing; offline, normal back handling runs.
     */
    @Override
    public void onBackPressed() {

        try {
            if (AdHelper.isOnline(this)) {
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "",AdManager.interstitialPlacement);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            String exceptionMsg = e.getMessage();
            SharedPreferences preferencesshowind_Toast = getSharedPreferences("Showtoast", MODE_PRIVATE);
            // The exception text is shown only when the "Showtoast" preferences hold "1" under
            // "id"; otherwise the failure is silent and the screen stays open.
            if (preferencesshowind_Toast.getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + exceptionMsg, Toast.LENGTH_LONG).show();
            }
        }
    }



    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the inflated views pick up the saved locale.
        applySavedLanguage(); // Load saved language
        setContentView(R.layout.dvcal_electri_activity_ag__bill__cal);


        // The dialog is only shown; onCreate carries on and still builds the form offline.
        if (!AdHelper.isOnline(DVCAL_electri_AG_Bill_Cal.this))
        {
            new NoInternetDialog(DVCAL_electri_AG_Bill_Cal.this).show();
        }

        try {
            if (AdHelper.isOnline(this)) {
                int rand;
                // Picks a random slot in bannerAdIds; an empty slot falls back to index 0, e.g.
                // length 3, rand 2 empty loads bannerAdIds[0]. Every other id argument is fixed at
                // index 0. A zero-length array makes nextInt throw, which the catch below absorbs,
                // so no ad loads.
                rand = new Random().nextInt(AdManager.bannerAdIds.length);
                if (AdManager.bannerAdIds[rand].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerFallbackIds[0], AdManager.bannerAltIds[0], AdManager.bannerExtraIds[0], AdManager.bannerSpareIds[0], AdManager.bannerReserveIds[0], AdManager.sharedAdConfig, AdManager.bannerConfig, AdManager.adNetworkConfig, AdManager.bannerKeys[0], AdManager.bannerTokens[0], AdManager.bannerCodes[0], AdManager.bannerSlots[0], AdManager.bannerZones[0], AdManager.bannerPlacements[0], AdManager.bannerRotationIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[rand], AdManager.bannerFallbackIds[0], AdManager.bannerAltIds[0], AdManager.bannerExtraIds[0], AdManager.bannerSpareIds[0], AdManager.bannerReserveIds[0], AdManager.sharedAdConfig, AdManager.bannerConfig, AdManager.adNetworkConfig, AdManager.bannerKeys[0], AdManager.bannerTokens[0], AdManager.bannerCodes[0], AdManager.bannerSlots[0], AdManager.bannerZones[0], AdManager.bannerPlacements[0], AdManager.bannerRotationIds[0]);
                }


                rand = new Random().nextInt(AdManager.nativeAdIds.length);
                // Logs the chosen native index next to the length of nativeRotationIds.
                Log.e("#admob_kll",rand+"="+AdManager.nativeRotationIds.length);
                // Same empty-slot fallback to index 0 as the banner, applied to nativeAdIds.
                if (AdManager.nativeAdIds[rand].isEmpty()) {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[0], AdManager.nativeFallbackIds[0], AdManager.sharedAdConfig, AdManager.nativeAltIds[0], AdManager.nativeExtraIds[0], AdManager.nativeSpareIds[0], AdManager.nativeReserveIds[0], AdManager.adNetworkConfig, AdManager.nativeKeys[0], AdManager.nativeRotationIds[0]);

                } else {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[rand], AdManager.nativeFallbackIds[0], AdManager.sharedAdConfig, AdManager.nativeAltIds[0], AdManager.nativeExtraIds[0], AdManager.nativeSpareIds[0], AdManager.nativeReserveIds[0], AdManager.adNetworkConfig, AdManager.nativeKeys[0], AdManager.nativeRotationIds[0]);
                }
            }
            else {
                // Offline placeholders fill the same two containers the online ads would use.
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this,  findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e)
        {
            // Any ad failure is swallowed here so the view binding and listeners below still get
            // set up.
            e.getMessage();
        }

        durationSpinner = (Spinner) findViewById(R.id.spin_duration);
        calculateButton = (Button) findViewById(R.id.btn_calculate);
        unitInput = (EditText) findViewById(R.id.edit_unit);
        loadInput = (EditText) findViewById(R.id.edit_load);
        loadImage = (ImageView) findViewById(R.id.img_load);
        unitImage = (ImageView) findViewById(R.id.img_unit);
        infoImage = (ImageView) findViewById(R.id.img_info);
        infoText = (TextView) findViewById(R.id.text_info);

        // Taken from the launching intent and copied onto launchIntent when calculate is pressed.
        category = getIntent().getStringExtra("cat");
        component = getIntent().getStringExtra("comp");

        durationLabels.add(getString(R.string.dur_2month));
        durationLabels.add(getString(R.string.dur_month));

        // The spinner starts on position 0, the two-month label, unless the user changes it.
        durationSpinner.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, durationLabels));

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, load first, and each one only tests for empty text; the
                // values are not parsed here, so any non-empty string passes through as text.
                if (loadInput.getText().length() == 0) {
                    loadInput.setError("Enter Valid Load");
                    loadInput.requestFocus();
                } else if (unitInput.getText().toString().equals("")) {
                    unitInput.setError("Enter Valid Unit Consuption");
                    unitInput.requestFocus();
                } else {
                    launchIntent.putExtra("cat", category);
                    launchIntent.putExtra("comp", component);
                    launchIntent.putExtra("load", loadInput.getText().toString());
                    launchIntent.putExtra("unit", unitInput.getText().toString());
                    // Sent as the string "0" (two-month) or "1" (monthly) from the spinner
                    // position.
                    launchIntent.putExtra("dur", String.valueOf(durationSpinner.getSelectedItemPosition()));

                    // No interstitial is shown on this path; the bill view opens at once.
                    launchIntent.setClass(getApplicationContext(), DVCAL_electri_View_NRGP_LTMD_Bill.class);
                    startActivity(launchIntent);
                }


            }
        });

        loadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks which demo to show; the load, unit and info handlers differ only in this
                // value, with both the info image and info text sending "info".
                launchIntent.putExtra("img", "load");
                try {
                    if (AdHelper.isOnline(DVCAL_electri_AG_Bill_Cal.this)) {

                        // The demo opens only from the close callback, so if the ad never closes
                        // nothing is launched; any exception is handled by the catch below and
                        // also leaves the screen where it is.
                        AdManager.getInstance(DVCAL_electri_AG_Bill_Cal.this).showInterstitial(DVCAL_electri_AG_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {

                                launchIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                startActivity(launchIntent);
                            }
                        }, "",AdManager.interstitialPlacement);
                    } else {

                        launchIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(launchIntent);
                    }
                } catch (Exception e) {
                    String exceptionMsg = e.getMessage();
                    SharedPreferences preferencesshowind_Toast = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (preferencesshowind_Toast.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + exceptionMsg, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        unitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the load image, tagged "unit".
                launchIntent.putExtra("img", "unit");
                try {
                    if (AdHelper.isOnline(DVCAL_electri_AG_Bill_Cal.this)) {

                        AdManager.getInstance(DVCAL_electri_AG_Bill_Cal.this).showInterstitial(DVCAL_electri_AG_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {

                                launchIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                startActivity(launchIntent);
                            }
                        }, "",AdManager.interstitialPlacement);
                    } else {

                        launchIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(launchIntent);
                    }
                } catch (Exception e) {
                    String exceptionMsg = e.getMessage();
                    SharedPreferences preferencesshowind_Toast = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (preferencesshowind_Toast.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + exceptionMsg, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        infoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow again, tagged "info".
                launchIntent.putExtra("img", "info");
                try {
                    if (AdHelper.isOnline(DVCAL_electri_AG_Bill_Cal.this)) {

                        AdManager.getInstance(DVCAL_electri_AG_Bill_Cal.this).showInterstitial(DVCAL_electri_AG_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {

                                launchIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                startActivity(launchIntent);
                            }
                        }, "",AdManager.interstitialPlacement);
                    } else {

                        launchIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(launchIntent);
                    }
                } catch (Exception e) {
                    String exceptionMsg = e.getMessage();
                    SharedPreferences preferencesshowind_Toast = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (preferencesshowind_Toast.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + exceptionMsg, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the "info" tag with the info image, so both open the same demo.
                launchIntent.putExtra("img", "info");
                try {
                    if (AdHelper.isOnline(DVCAL_electri_AG_Bill_Cal.this)) {

                        AdManager.getInstance(DVCAL_electri_AG_Bill_Cal.this).showInterstitial(DVCAL_electri_AG_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                launchIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                                startActivity(launchIntent);
                            }
                        }, "",AdManager.interstitialPlacement);
                    } else {
                        launchIntent.setClass(getApplicationContext(), DVCAL_electri_Demo_Bill.class);
                        startActivity(launchIntent);
                    }
                } catch (Exception e) {
                    String exceptionMsg = e.getMessage();
                    SharedPreferences preferencesshowind_Toast = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (preferencesshowind_Toast.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + exceptionMsg, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Removing the pending callback breaks the self-rescheduling chain, so no refresh runs
            // while paused.
            handler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isOnline(DVCAL_electri_AG_Bill_Cal.this)) {

                // Assigned inside the call so the runnable can repost itself by this field; the
                // first run happens refreshDelay ms after resume. Offline, nothing is posted and
                // ads are not refreshed.
                handler.postDelayed(adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        int rand;

                        // Ads are reloaded only when refreshFlag equals "Awesome"; the banner gets
                        // a random entry of bannerRotationIds and all other ids stay at index 0.
                        if (AdManager.refreshFlag != null && AdManager.refreshFlag.equals("Awesome")) {
                            // banner ads
                            rand = new Random().nextInt(AdManager.bannerRotationIds.length);

                            AdManager.getInstance(DVCAL_electri_AG_Bill_Cal.this).reloadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerFallbackIds[0], AdManager.bannerAltIds[0], AdManager.bannerExtraIds[0], AdManager.bannerSpareIds[0], AdManager.bannerReserveIds[0], AdManager.sharedAdConfig, AdManager.bannerConfig, AdManager.adNetworkConfig, AdManager.bannerKeys[0], AdManager.bannerTokens[0], AdManager.bannerCodes[0], AdManager.bannerSlots[0], AdManager.bannerZones[0], AdManager.bannerPlacements[0], AdManager.bannerRotationIds[rand]);

                            // A new random index for the native reload, drawn from
                            // nativeRotationIds; the native ad is loaded again into the same
                            // container.
                            rand = new Random().nextInt(AdManager.nativeRotationIds.length);

                            AdManager.getInstance(DVCAL_electri_AG_Bill_Cal.this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[0], AdManager.nativeFallbackIds[0], AdManager.sharedAdConfig, AdManager.nativeAltIds[0], AdManager.nativeExtraIds[0], AdManager.nativeSpareIds[0], AdManager.nativeReserveIds[0], AdManager.adNetworkConfig, AdManager.nativeKeys[0], AdManager.nativeRotationIds[rand]);

                        }
                        // Reposts itself whether or not a refresh happened, so the timer keeps
                        // ticking every 15 s until onPause removes it.
                        handler.postDelayed(adRefreshTask, refreshDelay); // restart timer
                    }
                }, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // Runs after the refresh task has been scheduled.
        super.onResume();
    }

}
