/*
 * Shows an entry screen for the A1 bill calculator that loads ads, stores the fuel rate and opens
 * the calculator when its card is tapped. onCreate fills the banner and native containers when
 * online, or shows fallback views and a no-internet dialog when offline. It then preloads an
 * interstitial that both the card tap and the back press later show before moving on. It also
 * reads the saved fuel rate into a static field and hands it to ConfigHelper. Between onResume and
 * onPause, a self-rescheduling Runnable refreshes the ads every refreshIntervalMs.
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

import com.PelroTra.DivisionCalculator.DVCAL_ElectricityCalcuator.DVCAL_electri_A1_Bill_Cal;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import config.ConfigHelper;

import java.util.Random;

public class DVCAL_Content_el_albill extends AppCompatActivity {

    ImageView cardImage;
    /**
     * Static, so every instance shares one value, and each onCreate overwrites it with the stored
     * rate.
     */
    public static String fuelRate = "";

    @Override
    public void onBackPressed() {

        try {

            // When offline, no interstitial is attempted and the screen closes at once.
            if (AdHelper.isOnline(DVCAL_Content_el_albill.this)) {

                //show here

                ads.AdManager.getInstance(DVCAL_Content_el_albill.this).showInterstitial(
                        DVCAL_Content_el_albill.this,
                        findViewById(R.id.interstial_container),
                        () -> {

                            // Runs only once the interstitial flow calls back, so the screen
                            // closes after the ad, not before.
                            finish();

                        }, "", interstitialPlacement);
            } else {
                finish();
            }

        } catch (Exception e) {
            e.getMessage();
            // The error toast appears only when the "Showtoast" preference holds "1" under "id";
            // otherwise the exception is silently dropped.
            SharedPreferences sharedPreferencesshowtoast = getSharedPreferences("Showtoast", MODE_PRIVATE);
            if (sharedPreferencesshowtoast.getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_el_albill);

        // The dialog does not stop creation; the offline branch below still fills both containers
        // with fallbacks.
        if (!AdHelper.isOnline(DVCAL_Content_el_albill.this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }

        try {
            if (AdHelper.isOnline(this)) {
                int index;
                // An empty bannerUnitIds array makes nextInt throw IllegalArgumentException, which
                // the catch below absorbs, skipping all ad loading.
                index = new Random().nextInt(ads.AdManager.bannerUnitIds.length);
                // An empty entry at the drawn index falls back to entry 0: with three ids and
                // index 2 empty, bannerUnitIds[0] is used; the other banner arrays always use
                // entry 0.
                if (ads.AdManager.bannerUnitIds[index].isEmpty()) {
                    ads.AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), bannerUnitIds[0], bannerSizes[0], bannerTargets[0], bannerRefs[0], bannerLabels[0], bannerTags[0], sharedTrackingId, sharedSlotId, sharedFormatId, bannerTexts[0], bannerColors[0], bannerLayouts[0], bannerSpacings[0], bannerIcons[0], bannerBorders[0], bannerPositions[0]);
                } else {
                    ads.AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), bannerUnitIds[index], bannerSizes[0], bannerTargets[0], bannerRefs[0], bannerLabels[0], bannerTags[0], sharedTrackingId, sharedSlotId, sharedFormatId, bannerTexts[0], bannerColors[0], bannerLayouts[0], bannerSpacings[0], bannerIcons[0], bannerBorders[0], bannerPositions[0]);
                }
                // native banner
                index = new Random().nextInt(ads.AdManager.nativeUnitIds.length);
                Log.e("#admob_kll", index + "=" + nativeAdIds.length);
                // Same empty-entry fallback as the banner, applied to nativeUnitIds.
                if (ads.AdManager.nativeUnitIds[index].isEmpty()) {
                    ads.AdManager.getInstance(this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), nativeUnitIds[0], nativeSizes[0], sharedTrackingId, nativeKeys[0], nativeTargets[0], nativeFlags[0], nativeTags[0], sharedFormatId, nativeLabels[0], nativeAdIds[0]);
                } else {
                    ads.AdManager.getInstance(this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), nativeUnitIds[index], nativeSizes[0], sharedTrackingId, nativeKeys[0], nativeTargets[0], nativeFlags[0], nativeTags[0], sharedFormatId, nativeLabels[0], nativeAdIds[0]);
                }
                // Preloads the interstitial so the later showInterstitial calls from the back
                // press and the card tap have an ad ready.
                ads.AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");
            } else {
                // Offline path: both containers get fallback content instead of network ads.
                AdHelper.showFallbackBanner(this, findViewById(R.id.banner_container));
                AdHelper.showFallbackNative(this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // The saved rate is read under key "rate", defaulting to the R.string.fuel resource when
        // nothing has been stored yet.
        SharedPreferences fule = getSharedPreferences("Fuel_rate", Context.MODE_PRIVATE);
        fuelRate = fule.getString("rate", getString(R.string.fuel));

        new ConfigHelper().setFuelRate(fuelRate);

        // Tapping this card opens DVCAL_electri_A1_Bill_Cal, after an interstitial when online.
        cardImage = findViewById(R.id.ec_a1_card);
        cardImage.setOnClickListener(v -> {
            try {
                if (AdHelper.isOnline(DVCAL_Content_el_albill.this)) {

                    //show here

                    ads.AdManager.getInstance(this).showInterstitial(
                            this,
                            findViewById(R.id.interstial_container),
                            () -> {

                                //nextIntent

                                startActivity(new Intent(DVCAL_Content_el_albill.this, DVCAL_electri_A1_Bill_Cal.class));

                            }, "", interstitialPlacement);
                } else {
                    // Offline taps navigate directly without any ad step.
                    startActivity(new Intent(DVCAL_Content_el_albill.this, DVCAL_electri_A1_Bill_Cal.class));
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
     * Used both as the first delay after resume and as the gap between later refreshes: 15000 ms
     * is 15 seconds.
     */
    int refreshIntervalMs = 15000;


    @Override
    protected void onPause() {
        try {
            // Cancels the pending refresh so the loop stops while the screen is not in the
            // foreground.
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
                // A fresh Runnable is built on every resume and kept in refreshTask so that
                // onPause can cancel this exact instance.
                refreshHandler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Ads are refreshed only while adStatus equals "Awesome"; the loop keeps
                        // ticking either way.
                        if (adStatus != null && adStatus.equals("Awesome")) {
                            int apos;
                            // Only the banner position is randomized here; the unit id stays at
                            // entry 0.
                            apos = new Random().nextInt(ads.AdManager.bannerPositions.length);
                            ads.AdManager.getInstance(DVCAL_Content_el_albill.this).refreshBanner(findViewById(R.id.banner_container), bannerUnitIds[0], bannerSizes[0], bannerTargets[0], bannerRefs[0], bannerLabels[0], bannerTags[0], sharedTrackingId, sharedSlotId, sharedFormatId, bannerTexts[0], bannerColors[0], bannerLayouts[0], bannerSpacings[0], bannerIcons[0], bannerBorders[0], bannerPositions[apos]);
                            apos = new Random().nextInt(nativeAdIds.length);
                            AdManager.getInstance(DVCAL_Content_el_albill.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), nativeUnitIds[0], nativeSizes[0], sharedTrackingId, nativeKeys[0], nativeTargets[0], nativeFlags[0], nativeTags[0], sharedFormatId, nativeLabels[0], nativeAdIds[apos]);
                        }
                        // Reposting itself keeps the refresh going every 15 seconds until onPause
                        // removes it.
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
