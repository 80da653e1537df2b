/*
 * Shows one card that opens DVCAL_electri_DPC_Cal, with a banner slot and a native ad slot that
 * AdManager's static id arrays fill when the device is online and AdHelper's offline views fill
 * when it is not. onCreate loads both slots and preloads an interstitial. Leaving by the card or
 * by back then shows that interstitial, and its close callback does the navigation. onResume
 * starts a task on the shared handler that refreshes both slots every adRefreshDelay milliseconds
 * and reposts itself, and onPause removes it. onCreate also reads the saved fuel rate into the
 * static fuelRate field and passes it to a ConfigHelper.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_ElectricityCalculator;

import android.content.Context;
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

import com.PelroTra.DivisionCalculator.DVCAL_ElectricityCalcuator.DVCAL_electri_DPC_Cal;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;
import config.ConfigHelper;

import java.util.Random;

public class DVCAL_Content_el_dpcal extends AppCompatActivity {
    /**
     * Card view found in onCreate; its click listener is the only path in this class to the
     * calculator screen.
     */
    ImageView cardImage;
    /**
     * Current refresh task, replaced by each onResume that runs while online and removed in
     * onPause; it stays null until an online resume has happened.
     */
    Runnable adRefreshTask;
    /**
     * Handler bound to the looper of the thread that constructs the activity; the refresh task is
     * posted here, so its findViewById calls run on that thread.
     */
    Handler handler = new Handler();
    /**
     * Delay in milliseconds between refresh runs: 15000 gives one refresh every 15 seconds, and
     * the first run after onResume also waits this long.
     */
    int adRefreshDelay = 15000;

    //fuelRate
    public static String fuelRate = "";

    @Override
    public void onBackPressed() {
        // Online, finish is called only from onAdClosed, so the activity stays open until the ad
        // manager invokes the listener; offline it finishes at once.
        try {
            if (AdHelper.isOnline(DVCAL_Content_el_dpcal.this)) {
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialFlag);
            } else {
                finish();
            }
        } catch (Exception e) {
            // Any exception from the ad call is swallowed; its message is shown as a toast only
            // when the "Showtoast" preferences hold "1" under "id", and a missing entry reads as
            // the empty default, which never matches.
            e.getMessage();
            SharedPreferences s = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String message = s.getString("id", "");
            if (message.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_el_dpcal);

        // This check only shows the dialog; the block below makes its own online check to choose
        // between real and offline ad views.
        if (!AdHelper.isOnline(DVCAL_Content_el_dpcal.this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Content_el_dpcal.this);
            noInternetDialog.show();
        }

        try {
            if (AdHelper.isOnline(DVCAL_Content_el_dpcal.this)) {

                // nextInt(length) yields 0 to length-1, so with three banner ids the index is 0, 1
                // or 2; an empty array makes nextInt throw, and the catch below then skips the
                // native and interstitial loads as well.
                int bannerIndex = new Random().nextInt(AdManager.bannerIds.length);
                String selectedBannerId = AdManager.bannerIds[bannerIndex];

                // An empty id at the chosen index falls back to index 0, so for ids {"a", "", "c"}
                // an index of 1 loads "a"; the two branches differ only in that id argument.
                if (selectedBannerId.isEmpty()) {
                    AdManager.getInstance(this).loadBanner(
                            ((ViewGroup) findViewById(R.id.banner_container)),
                            AdManager.bannerIds[0],
                            AdManager.bannerFallbackIds[0],
                            AdManager.bannerParamA[0],
                            AdManager.bannerParamB[0],
                            AdManager.bannerParamC[0],
                            AdManager.bannerParamD[0],
                            AdManager.bannerParamE,
                            AdManager.bannerParamF,
                            AdManager.bannerParamG,
                            AdManager.bannerParamH[0],
                            AdManager.bannerParamI[0],
                            AdManager.bannerParamJ[0],
                            AdManager.bannerParamK[0],
                            AdManager.bannerParamL[0],
                            AdManager.bannerParamM[0],
                            AdManager.bannerRefreshIds[0]
                    );
                } else {
                    AdManager.getInstance(this).loadBanner(
                            ((ViewGroup) findViewById(R.id.banner_container)),
                            AdManager.bannerIds[bannerIndex],
                            AdManager.bannerFallbackIds[0],
                            AdManager.bannerParamA[0],
                            AdManager.bannerParamB[0],
                            AdManager.bannerParamC[0],
                            AdManager.bannerParamD[0],
                            AdManager.bannerParamE,
                            AdManager.bannerParamF,
                            AdManager.bannerParamG,
                            AdManager.bannerParamH[0],
                            AdManager.bannerParamI[0],
                            AdManager.bannerParamJ[0],
                            AdManager.bannerParamK[0],
                            AdManager.bannerParamL[0],
                            AdManager.bannerParamM[0],
                            AdManager.bannerRefreshIds[0]
                    );
                }


                // Same random choice for the native slot, with index 0 used when the chosen id is
                // empty; the log line records the chosen index against the fallback array's
                // length, for example "1=2".
                int xx = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", xx + "=" + AdManager.nativeFallbackIds.length);
                String wwe = AdManager.nativeIds[xx];
                if (wwe.isEmpty()) {
                    AdManager.getInstance(this).loadNativeBanner("2",
                            ((ViewGroup) findViewById(R.id.banner_container_nt)),
                            AdManager.nativeIds[0],
                            AdManager.nativeParamA[0],
                            AdManager.bannerParamE,
                            AdManager.nativeParamB[0],
                            AdManager.nativeParamC[0],
                            AdManager.nativeParamD[0],
                            AdManager.nativeParamE[0],
                            AdManager.bannerParamG,
                            AdManager.nativeParamF[0],
                            AdManager.nativeFallbackIds[0]
                    );
                } else {
                    AdManager.getInstance(this).loadNativeBanner("2",
                            ((ViewGroup) findViewById(R.id.banner_container_nt)),
                            AdManager.nativeIds[xx],
                            AdManager.nativeParamA[0],
                            AdManager.bannerParamE,
                            AdManager.nativeParamB[0],
                            AdManager.nativeParamC[0],
                            AdManager.nativeParamD[0],
                            AdManager.nativeParamE[0],
                            AdManager.bannerParamG,
                            AdManager.nativeParamF[0],
                            AdManager.nativeFallbackIds[0]
                    );
                }


                // Preloads the interstitial that back and the card click later try to show.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");

            } else {
                // Offline placeholders go into the same two containers the online path fills.
                AdHelper.showOfflineBanner(DVCAL_Content_el_dpcal.this, ((ViewGroup) findViewById(R.id.banner_container)));
                AdHelper.showOfflineNative(DVCAL_Content_el_dpcal.this, ((ViewGroup) findViewById(R.id.banner_container_nt)));
            }
        } catch (Exception e) {
            // Failures while loading ads are dropped without a message, so the fuel rate and the
            // card listener below are still set up.
            e.getMessage();
        }

        //get rate value
        SharedPreferences sharedPreferences1 = getSharedPreferences("Fuel_rate", Context.MODE_PRIVATE);
        fuelRate = sharedPreferences1.getString("rate", getString(R.string.fuel));
        // A new ConfigHelper is created here and handed the rate just read; the activity keeps no
        // reference to it afterwards.
        final ConfigHelper fB_remote_config = new ConfigHelper();
        fB_remote_config.setFuelRate(DVCAL_Content_el_dpcal.fuelRate);


        cardImage = findViewById(R.id.ec_dpc_card);
        // Online, the calculator opens only from the interstitial's close callback; offline it
        // opens at once. Either way this activity is not finished and stays beneath the new
        // screen.
        cardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (AdHelper.isOnline(DVCAL_Content_el_dpcal.this)) {
                        AdManager.getInstance(DVCAL_Content_el_dpcal.this).showInterstitial(DVCAL_Content_el_dpcal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Content_el_dpcal.this, DVCAL_electri_DPC_Cal.class));
                            }
                        }, "", AdManager.interstitialFlag);
                    } else {
                        startActivity(new Intent(DVCAL_Content_el_dpcal.this, DVCAL_electri_DPC_Cal.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences s = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    String message = s.getString("id", "");
                    if (message.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Removes the pending run; because the task reposts itself, it would otherwise keep
            // refreshing every 15 seconds while the screen is hidden.
            handler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Nothing is scheduled when offline at resume time, so refreshing starts only after a
            // later resume that happens while online.
            if (AdHelper.isOnline(DVCAL_Content_el_dpcal.this)) {
                adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Slots refresh only while AdManager.adStatus equals "Awesome"; otherwise
                        // the run just reschedules itself, so refreshing begins on a later tick
                        // once the status matches.
                        if (AdManager.adStatus != null && AdManager.adStatus.equals("Awesome")) {
                            // The refresh keeps bannerIds[0] as the main id and randomises only
                            // the last argument, picked from bannerRefreshIds, which must be
                            // non-empty.
                            int ckvx = new Random().nextInt(AdManager.bannerRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_el_dpcal.this).refreshBanner(
                                    ((ViewGroup) findViewById(R.id.banner_container)),
                                    AdManager.bannerIds[0],
                                    AdManager.bannerFallbackIds[0],
                                    AdManager.bannerParamA[0],
                                    AdManager.bannerParamB[0],
                                    AdManager.bannerParamC[0],
                                    AdManager.bannerParamD[0],
                                    AdManager.bannerParamE,
                                    AdManager.bannerParamF,
                                    AdManager.bannerParamG,
                                    AdManager.bannerParamH[0],
                                    AdManager.bannerParamI[0],
                                    AdManager.bannerParamJ[0],
                                    AdManager.bannerParamK[0],
                                    AdManager.bannerParamL[0],
                                    AdManager.bannerParamM[0],
                                    AdManager.bannerRefreshIds[ckvx]
                            );
                            // Here the random index picks the native fallback id while the native
                            // id stays at index 0; nativeFallbackIds must be non-empty.
                            int nnx = new Random().nextInt(AdManager.nativeFallbackIds.length);
                            AdManager.getInstance(DVCAL_Content_el_dpcal.this).loadNativeBanner("2",
                                    ((ViewGroup) findViewById(R.id.banner_container_nt)),
                                    AdManager.nativeIds[0],
                                    AdManager.nativeParamA[0],
                                    AdManager.bannerParamE,
                                    AdManager.nativeParamB[0],
                                    AdManager.nativeParamC[0],
                                    AdManager.nativeParamD[0],
                                    AdManager.nativeParamE[0],
                                    AdManager.bannerParamG,
                                    AdManager.nativeParamF[0],
                                    AdManager.nativeFallbackIds[nnx]
                            );
                        }
                        // Reposting from inside run keeps the cycle going every adRefreshDelay
                        // milliseconds whether or not the status check passed.
                        handler.postDelayed(adRefreshTask, adRefreshDelay);
                    }
                };
                // The first run is delayed too, so the slots loaded in onCreate are not replaced
                // the moment the screen resumes.
                handler.postDelayed(adRefreshTask, adRefreshDelay);
            }

        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }

}
