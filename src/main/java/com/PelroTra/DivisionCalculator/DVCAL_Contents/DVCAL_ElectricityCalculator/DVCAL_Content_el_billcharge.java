/*
 * Shows an entry screen for the bill-charge calculator that loads ads, stores the fuel rate and
 * opens that calculator when its card is tapped. When online, onCreate loads a banner, a native
 * banner and an interstitial; when offline, it shows fallback views and a no-internet dialog. The
 * card tap and the back press both show the preloaded interstitial before continuing when online.
 * The saved fuel rate goes into a static field and ConfigHelper. A Runnable posted in onResume
 * reschedules itself to refresh the ads until onPause cancels it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_ElectricityCalculator;

import static ads.AdManager.*;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_ElectricityCalcuator.DVCAL_electri_Know_Bill_Charge;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import config.ConfigHelper;

import java.util.Random;

public class DVCAL_Content_el_billcharge extends AppCompatActivity {
    ImageView cardImage;
    /**
     * Shared by all instances because it is static; each onCreate replaces it with the value read
     * from preferences.
     */
    public static String fuelRate = "";

    @Override
    public void onBackPressed() {

        try {

            // Offline back presses skip the interstitial and close immediately.
            if (AdHelper.isOnline(DVCAL_Content_el_billcharge.this)) {

                //show here

                ads.AdManager.getInstance(DVCAL_Content_el_billcharge.this).showInterstitial(
                        DVCAL_Content_el_billcharge.this,
                        findViewById(R.id.interstial_container),
                        () -> {

                            // Called from the interstitial callback, so closing waits until the ad
                            // flow ends.
                            finish();

                        }, "", interstitialPlacement);
            } else {
                finish();
            }

        } catch (Exception e) {
            e.getMessage();
            // The caught message is shown only when the "Showtoast" preference's "id" equals "1";
            // otherwise nothing is reported.
            SharedPreferences sharedPreferencesshowtoast = getSharedPreferences("Showtoast", MODE_PRIVATE);
            if (sharedPreferencesshowtoast.getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dvcal_activity_content_el_billcharge);


        // Creation continues after the dialog; the ad block below falls back to placeholder views
        // in this case.
        if (!AdHelper.isOnline(DVCAL_Content_el_billcharge.this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }


        try {
            if (AdHelper.isOnline(this)) {
                int index;
                // A zero-length bannerUnitIds makes nextInt throw, and the surrounding catch then
                // skips all ad setup.
                index = new Random().nextInt(ads.AdManager.bannerUnitIds.length);
                // A blank id at the random index falls back to bannerUnitIds[0]; for example,
                // index 1 blank gives entry 0, while index 1 filled uses entry 1.
                if (ads.AdManager.bannerUnitIds[index].isEmpty()) {
                    ads.AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), bannerUnitIds[0], bannerSizes[0], bannerTargets[0], bannerRefs[0], bannerLabels[0], bannerTags[0], sharedTrackingId, sharedSlotId, sharedFormatId, bannerTexts[0], bannerColors[0], bannerLayouts[0], bannerSpacings[0], bannerIcons[0], bannerBorders[0], bannerPositions[0]);
                } else {
                    ads.AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), bannerUnitIds[index], bannerSizes[0], bannerTargets[0], bannerRefs[0], bannerLabels[0], bannerTags[0], sharedTrackingId, sharedSlotId, sharedFormatId, bannerTexts[0], bannerColors[0], bannerLayouts[0], bannerSpacings[0], bannerIcons[0], bannerBorders[0], bannerPositions[0]);
                }
                // native banner
                index = new Random().nextInt(ads.AdManager.nativeUnitIds.length);
                Log.e("#admob_kll", index + "=" + nativeAdIds.length);
                // Native ads use the same fallback to entry 0 when the drawn nativeUnitIds entry
                // is empty.
                if (ads.AdManager.nativeUnitIds[index].isEmpty()) {
                    ads.AdManager.getInstance(this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), nativeUnitIds[0], nativeSizes[0], sharedTrackingId, nativeKeys[0], nativeTargets[0], nativeFlags[0], nativeTags[0], sharedFormatId, nativeLabels[0], nativeAdIds[0]);
                } else {
                    ads.AdManager.getInstance(this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), nativeUnitIds[index], nativeSizes[0], sharedTrackingId, nativeKeys[0], nativeTargets[0], nativeFlags[0], nativeTags[0], sharedFormatId, nativeLabels[0], nativeAdIds[0]);
                }
                // The interstitial loaded here is the one later shown on the card tap and the back
                // press.
                ads.AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");
            } else {
                // Without a connection, both containers get fallback content.
                AdHelper.showFallbackBanner(this, findViewById(R.id.banner_container));
                AdHelper.showFallbackNative(this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // The rate comes from key "rate", or from the R.string.fuel resource when none is saved.
        SharedPreferences fule = getSharedPreferences("Fuel_rate", Context.MODE_PRIVATE);
        fuelRate = fule.getString("rate", getString(R.string.fuel));

        new ConfigHelper().setFuelRate(fuelRate);
        // This card leads to DVCAL_electri_Know_Bill_Charge.
        cardImage = findViewById(R.id.ec_charges);

        cardImage.setOnClickListener(v -> {
            try {
                if (AdHelper.isOnline(DVCAL_Content_el_billcharge.this)) {

                    //show here

                    ads.AdManager.getInstance(this).showInterstitial(
                            this,
                            findViewById(R.id.interstial_container),
                            () -> {

                                //nextIntent

                                startActivity(new Intent(DVCAL_Content_el_billcharge.this, DVCAL_electri_Know_Bill_Charge.class));

                            }, "", interstitialPlacement);
                } else {
                    // The offline tap goes straight to the calculator with no ad.
                    startActivity(new Intent(DVCAL_Content_el_billcharge.this, DVCAL_electri_Know_Bill_Charge.class));
                }

            } catch (Exception e) {
                e.getMessage();
                SharedPreferences sharedPreferencesshowtoast = getSharedPreferences("Showtoast", MODE_PRIVATE);
                if (sharedPreferencesshowtoast.getString("id", "").equals("1")) {
                    Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        });


    }

    //ad refresh

    Handler refreshHandler = new Handler();
    Runnable refreshTask;
    /**
     * 15000 ms, or 15 seconds, serves both as the first delay after resume and as the repeat
     * interval.
     */
    int refreshIntervalMs = 15000;


    @Override
    protected void onPause() {
        try {
            // Removing the task stops the refresh loop while the screen is paused.
            refreshHandler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isOnline(this)) {
                // refreshTask is reassigned on each resume so that onPause always targets the
                // latest posted Runnable.
                refreshHandler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Refreshing happens only when adStatus is "Awesome"; the reschedule below
                        // runs regardless.
                        if (adStatus != null && adStatus.equals("Awesome")) {
                            int apos;
                            // The banner position is chosen at random, while the unit id stays at
                            // entry 0.
                            apos = new Random().nextInt(ads.AdManager.bannerPositions.length);
                            AdManager.getInstance(DVCAL_Content_el_billcharge.this).refreshBanner(findViewById(R.id.banner_container), bannerUnitIds[0], bannerSizes[0], bannerTargets[0], bannerRefs[0], bannerLabels[0], bannerTags[0], sharedTrackingId, sharedSlotId, sharedFormatId, bannerTexts[0], bannerColors[0], bannerLayouts[0], bannerSpacings[0], bannerIcons[0], bannerBorders[0], bannerPositions[apos]);
                            // The native ad id is drawn from nativeAdIds at random; the other
                            // native fields stay at entry 0.
                            apos = new Random().nextInt(nativeAdIds.length);
                            AdManager.getInstance(DVCAL_Content_el_billcharge.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), nativeUnitIds[0], nativeSizes[0], sharedTrackingId, nativeKeys[0], nativeTargets[0], nativeFlags[0], nativeTags[0], sharedFormatId, nativeLabels[0], nativeAdIds[apos]);

                        }
                        // Self-reposting keeps the 15-second cycle alive until onPause removes it.
                        refreshHandler.postDelayed(refreshTask, refreshIntervalMs);

                    }
                }, refreshIntervalMs);

            }

        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
