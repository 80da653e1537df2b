/*
 * Shows a content screen whose image tap opens the beam weight calculator, with ads around it.
 * When online, onCreate loads a banner, a native ad and an interstitial, and when offline it shows
 * AdHelper placeholders. The image tap and the back press both show the interstitial first and
 * continue only in its close callback, either starting DVCAL_builder_Beam_Weight or finishing.
 * onResume posts a refresh task through handler that reposts itself every refreshIntervalMs, and
 * onPause removes it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;
import ads.AdManager.AdCloseListener;

import com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator.DVCAL_builder_Beam_Weight;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_si_bmsteeel extends AppCompatActivity {

    /**
     * Looked up in onCreate; it is the tap target that opens the beam weight calculator.
     */
    ImageView beamSteelView;
    /**
     * Created on the activity's construction thread, the main thread, so refresh runs touch the ad
     * containers there.
     */
    Handler handler = new Handler();
    /**
     * Replaced on every online onResume; onPause removes the instance held at that moment.
     */
    Runnable refreshRunnable;
    /**
     * One refresh every 15000 ms, that is every 15 seconds, counting from the resume.
     */
    int refreshIntervalMs = 15000;

    /**
     * Leaving goes through finish() only, never super, so an online back press waits for the
     * interstitial to close.
     */
    @Override
    public void onBackPressed() {

        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_si_bmsteeel.this)) {

                // The close callback is the only path to finish() when online, so the activity
                // closes right after the ad is dismissed.
                AdManager.getInstance(DVCAL_Content_si_bmsteeel.this).showInterstitial(DVCAL_Content_si_bmsteeel.this, findViewById(R.id.interstial_container), new AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        DVCAL_Content_si_bmsteeel.this.finish();
                    }
                }, "", AdManager.interstitialPlacement);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            SharedPreferences sharedPreferences;
            sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
            // The caught exception message is toasted only when the "Showtoast" preferences store
            // id "1"; otherwise the failure stays silent.
            if (sharedPreferences.getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_si_bmsteeel);

        // This dialog is independent of ad loading; the try block checks the network again to pick
        // online or offline content.
        if (!AdHelper.isNetworkAvailable(DVCAL_Content_si_bmsteeel.this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Content_si_bmsteeel.this);
            noInternetDialog.show();
        }

        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_si_bmsteeel.this)) {
                // A random index is drawn for the banner id alone; with 4 ids it is one of 0 to 3,
                // while the remaining banner arguments always take index 0.
                int bnrRandomNumber = new Random().nextInt(AdManager.bannerUnitIds.length);
                // If the drawn id is empty, entry 0 is used instead, so blank entries in
                // bannerUnitIds are skipped.
                if (AdManager.bannerUnitIds[bnrRandomNumber].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_si_bmsteeel.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerUnitIds[0], AdManager.bannerBackupUnitIds[0], AdManager.bannerAltUnitIds[0],
                            AdManager.bannerMediationUnitIds[0], AdManager.bannerPartnerUnitIds[0], AdManager.bannerNetworkUnitIds[0],
                            AdManager.adAppKey, AdManager.bannerAppKey, AdManager.adAccountKey, AdManager.bannerPlacementKeys[0],
                            AdManager.bannerSlotKeys[0], AdManager.bannerFormatKeys[0], AdManager.bannerStyleKeys[0], AdManager.bannerThemeKeys[0], AdManager.bannerTagKeys[0],
                            AdManager.bannerRefreshUnitIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_si_bmsteeel.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerUnitIds[bnrRandomNumber], AdManager.bannerBackupUnitIds[0], AdManager.bannerAltUnitIds[0],
                            AdManager.bannerMediationUnitIds[0], AdManager.bannerPartnerUnitIds[0], AdManager.bannerNetworkUnitIds[0],
                            AdManager.adAppKey, AdManager.bannerAppKey, AdManager.adAccountKey, AdManager.bannerPlacementKeys[0],
                            AdManager.bannerSlotKeys[0], AdManager.bannerFormatKeys[0], AdManager.bannerStyleKeys[0], AdManager.bannerThemeKeys[0], AdManager.bannerTagKeys[0],
                            AdManager.bannerRefreshUnitIds[0]);
                }

                // The native slot uses its own random index, logged together with the length of
                // nativeRefreshUnitIds.
                int NtvRandomNumber = new Random().nextInt(AdManager.nativeUnitIds.length);
                Log.e("#admob_kll", NtvRandomNumber + "=" + AdManager.nativeRefreshUnitIds.length);

                // An empty native id at that index falls back to entry 0, as for the banner.
                if (AdManager.nativeUnitIds[NtvRandomNumber].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_si_bmsteeel.this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeUnitIds[0], AdManager.nativeBackupUnitIds[0],
                            AdManager.adAppKey, AdManager.nativeAltUnitIds[0], AdManager.nativeMediationUnitIds[0], AdManager.nativePartnerUnitIds[0], AdManager.nativeNetworkUnitIds[0],
                            AdManager.adAccountKey, AdManager.nativePlacementKeys[0], AdManager.nativeRefreshUnitIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_si_bmsteeel.this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeUnitIds[NtvRandomNumber], AdManager.nativeBackupUnitIds[0],
                            AdManager.adAppKey, AdManager.nativeAltUnitIds[0], AdManager.nativeMediationUnitIds[0], AdManager.nativePartnerUnitIds[0], AdManager.nativeNetworkUnitIds[0],
                            AdManager.adAccountKey, AdManager.nativePlacementKeys[0], AdManager.nativeRefreshUnitIds[0]);
                }

                // The interstitial goes into interstial_container, the container passed again when
                // it is shown on tap or back press.
                AdManager.getInstance(this).loadInterstitial(DVCAL_Content_si_bmsteeel.this, findViewById(R.id.interstial_container), "");
            } else {
                // Without a network, placeholders fill both ad containers and no interstitial is
                // loaded.
                AdHelper.showOfflineBanner(DVCAL_Content_si_bmsteeel.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(DVCAL_Content_si_bmsteeel.this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Catching ad setup errors here lets the image listener below still be attached.
            e.getMessage();
        }

        // The cast requires lay_beamsteel to be an ImageView; this lookup sits outside the try
        // block, so a ClassCastException here would end onCreate.
        beamSteelView = (ImageView) findViewById(R.id.lay_beamsteel);
        beamSteelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_si_bmsteeel.this)) {
                        AdManager.getInstance(DVCAL_Content_si_bmsteeel.this).showInterstitial(DVCAL_Content_si_bmsteeel.this, findViewById(R.id.interstial_container), new AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // Started only from onAdClosed, so the calculator appears after
                                // the ad is dismissed.
                                startActivity(new Intent(DVCAL_Content_si_bmsteeel.this, DVCAL_builder_Beam_Weight.class));
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        // Offline, the calculator opens at once with no ad.
                        startActivity(new Intent(DVCAL_Content_si_bmsteeel.this, DVCAL_builder_Beam_Weight.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences;
                    sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (sharedPreferences.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

    }

    @Override
    protected void onPause() {
        try {
            // Removing the callbacks stops the repeating refresh so no ads load while the screen
            // is paused.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Without a network, nothing is scheduled until a later resume finds one.
            if (AdHelper.isNetworkAvailable(DVCAL_Content_si_bmsteeel.this)) {
                refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Only the "Awesome" mode reloads ads; other modes skip straight to
                        // rescheduling, so a mode change is picked up on the next run.
                        if (AdManager.refreshMode != null && AdManager.refreshMode.equals("Awesome")) {

                            // The random draw selects only the banner refresh id; the banner unit
                            // id stays fixed at entry 0.
                            int z1RandomNumber = new Random().nextInt(AdManager.bannerRefreshUnitIds.length);
                            AdManager.getInstance(DVCAL_Content_si_bmsteeel.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerUnitIds[0], AdManager.bannerBackupUnitIds[0],
                                    AdManager.bannerAltUnitIds[0], AdManager.bannerMediationUnitIds[0], AdManager.bannerPartnerUnitIds[0], AdManager.bannerNetworkUnitIds[0],
                                    AdManager.adAppKey, AdManager.bannerAppKey, AdManager.adAccountKey, AdManager.bannerPlacementKeys[0],
                                    AdManager.bannerSlotKeys[0], AdManager.bannerFormatKeys[0], AdManager.bannerStyleKeys[0], AdManager.bannerThemeKeys[0],
                                    AdManager.bannerTagKeys[0], AdManager.bannerRefreshUnitIds[z1RandomNumber]);

                            // Picks a random native refresh id; every other native argument uses
                            // entry 0.
                            int d2RandomNumber = new Random().nextInt(AdManager.nativeRefreshUnitIds.length);
                            AdManager.getInstance(DVCAL_Content_si_bmsteeel.this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeUnitIds[0], AdManager.nativeBackupUnitIds[0],
                                    AdManager.adAppKey, AdManager.nativeAltUnitIds[0], AdManager.nativeMediationUnitIds[0], AdManager.nativePartnerUnitIds[0],
                                    AdManager.nativeNetworkUnitIds[0], AdManager.adAccountKey, AdManager.nativePlacementKeys[0], AdManager.nativeRefreshUnitIds[d2RandomNumber]);

                        }

                        // Each run schedules the next one, so the loop continues every
                        // refreshIntervalMs until onPause cancels it.
                        handler.postDelayed(refreshRunnable, refreshIntervalMs);
                    }
                };

//start first time delay
                handler.postDelayed(refreshRunnable, refreshIntervalMs);
            }

        } catch (Exception e) {
            e.getMessage();
        }

        super.onResume();
    }


}
