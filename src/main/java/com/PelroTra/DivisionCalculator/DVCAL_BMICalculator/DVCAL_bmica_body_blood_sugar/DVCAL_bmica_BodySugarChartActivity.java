/*
 * Displays the static blood sugar chart layout and shows the no-internet dialog first when
 * offline. While online, back presses go through an interstitial and finish when it closes;
 * offline they finish at once. If the ad call throws, a debug toast appears when the Showtoast
 * preference id is "1", and the default back handling runs.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_blood_sugar;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

public class DVCAL_bmica_BodySugarChartActivity extends DVCAL_BaseActivity {
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(DVCAL_bmica_BodySugarChartActivity.this))
                AdManager.getInstance(DVCAL_bmica_BodySugarChartActivity.this).showInterstitial(DVCAL_bmica_BodySugarChartActivity.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialSetting);
            else
                finish();
        } catch (Exception e) {
            e.getMessage();
            if (this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(this.getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
            // Default back handling here is what closes the screen when the ad call throws.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dvcal_bmica_activity_sugar_chart);
        // The chart layout is set before this check, so it is shown whether or not the dialog
        // appears.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(this).show();

        }
        TextView tvBMICategory = findViewById(R.id.tv_title);
        TextView tvsugarunit = findViewById(R.id.tv_bodyfat);
        TextView tv_fat_level = findViewById(R.id.tv_fat_level);
        TextView tv_men_fatlevel = findViewById(R.id.tv_men_fatlevel);
        TextView tv_women_fatlevel = findViewById(R.id.tv_women_fatlevel);
        TextView tv_bodayfat_percentage = findViewById(R.id.tv_bodayfat_percentage);
        TextView tv_vlow_fat = findViewById(R.id.tv_vlow_fat);
        TextView tv_low_fat = findViewById(R.id.tv_low_fat);
        TextView tv_avg_fat = findViewById(R.id.tv_avg_fat);
        TextView tv_bodayfat_classification = findViewById(R.id.tv_bodayfat_classification);
        TextView tv_bodayfat_classification_man = findViewById(R.id.tv_bodayfat_classification_man);
        TextView tv_bodayfat_classification_woman = findViewById(R.id.tv_bodayfat_classification_woman);
        TextView tv_essential_fat = findViewById(R.id.tv_essential_fat);
        TextView tv_athletes = findViewById(R.id.tv_athletes);
        TextView tv_fitness = findViewById(R.id.tv_fitness);
    }
}
