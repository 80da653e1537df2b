/*
 * Reads the stored fuel rate into a static field and passes it to a ConfigHelper, then after a
 * short delay opens DVCAL_electri_Home and closes itself.
 */
package com.PelroTra.DivisionCalculator.DVCAL_ElectricityCalcuator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import config.ConfigHelper;

public class DVCAL_electri_MainActivity extends DVCAL_BaseActivity {

    public static String fuelRate = "";

    private void loadFuelRate() {
        SharedPreferences fuelRatePreferences = getSharedPreferences("Fuel_rate", Context.MODE_PRIVATE);
        // Uses the fuel string resource when the preferences hold no "rate".
        fuelRate = fuelRatePreferences.getString("rate", getString(R.string.fuel));

        ConfigHelper configHelper = new ConfigHelper();
        configHelper.setFuelRate(fuelRate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dvcal_electri_activity_main);

        loadFuelRate();

        // Waits 1300 ms before switching; finish removes this screen, so back does not return to
        // it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(DVCAL_electri_MainActivity.this, DVCAL_electri_Home.class));
                finish();
            }
        }, 1300);
    }
}
