/*
 * Entry screen of the electricity section: applies and re-saves the stored language, loads the
 * fuel rate, and opens one of four calculator screens from its cards. The rate is read from the
 * "Fuel_rate" preferences, falling back to the localized R.string.fuel text. It is kept in the
 * public static fuelRate field and passed to ConfigHelper. Other code reading fuelRate sees the
 * stored value only after this screen's onCreate has run. Back presses show an interstitial when
 * ads are allowed.
 */
package com.PelroTra.DivisionCalculator.DVCAL_ElectricityCalcuator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;

import helpers.AdHelper;

import config.ConfigHelper;

import java.util.Locale;

public class DVCAL_electri_Home extends DVCAL_BaseActivity {
    LinearLayout billCard, a1Card, chargesCard, dpcCard;
    /**
     * Static, so it outlives this activity instance; it stays empty until onCreate runs.
     */
    public static String fuelRate = "";

    private void applySavedLanguage() {
        SharedPreferences prefs = getSharedPreferences("Language", MODE_PRIVATE);
        String lang = prefs.getString("lang", "en");
        applyAndSaveLocale(lang);
    }

    /**
     * Applies the locale like the demo bill screen, then writes the code back under "lang". On a
     * first launch this stores the "en" default; apply() saves asynchronously.
     */
    private void applyAndSaveLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
        SharedPreferences prefs = getSharedPreferences("Language", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("lang", lang);
        editor.apply();
    }

    @Override
    public void onBackPressed() {
        // Unlike the demo bill screen, a failure here does not finish the activity. The screen
        // stays open, and the message is toasted only when the "Showtoast" flag under "id" is "1".
        try {
            if (AdHelper.isAdsAllowed(this)) {
                AdManager.getInstance(DVCAL_electri_Home.this).showInterstitial(DVCAL_electri_Home.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialKey);
            } else {
                finish();
            }

        } catch (Exception ignored) {
            ignored.getMessage();
            String toastStatus = getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "");
            if (toastStatus.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + ignored.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout inflates in the saved language.
        applySavedLanguage();
        setContentView(R.layout.dvcal_electri_activity_home);

        billCard=findViewById(R.id.bill_card);
        a1Card=findViewById(R.id.a1_card);
        chargesCard=findViewById(R.id.charges_card);
        dpcCard=findViewById(R.id.dpc_card);

        // The locale is applied first, so the R.string.fuel default comes from the chosen
        // language's resources.
        fuelRate = getSharedPreferences("Fuel_rate", MODE_PRIVATE).getString("rate", getString(R.string.fuel));
        new ConfigHelper().setFuelRate(fuelRate);

        // Each card opens its screen with a plain intent carrying no extras, leaving this screen
        // on the back stack.
        billCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               startActivity(new Intent(DVCAL_electri_Home.this, DVCAL_electri_Bill_Categories.class));
            }
        });

        a1Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DVCAL_electri_Home.this, DVCAL_electri_A1_Bill_Cal.class));
            }
        });

        chargesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DVCAL_electri_Home.this, DVCAL_electri_Know_Bill_Charge.class));
            }
        });

        dpcCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DVCAL_electri_Home.this, DVCAL_electri_DPC_Cal.class));
            }
        });

    }
}
