/*
 * Shows one clickable card that leads to the electricity bill categories screen, putting an
 * interstitial ad in front of that step and of the back action when the device is online. onCreate
 * loads banner, native and interstitial ads, choosing random id slots with a fallback to slot 0,
 * or shows a no-internet dialog and AdHelper content when offline. It then reads a stored fuel
 * rate into the static fuelRate and passes it to ConfigHelper. onResume starts a self-repeating ad
 * refresh task on the handler, and onPause cancels it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_ElectricityCalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;
import com.PelroTra.DivisionCalculator.DVCAL_ElectricityCalcuator.DVCAL_electri_Bill_Categories;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;
import config.ConfigHelper;

import java.util.Random;

public class DVCAL_Content_el_Billcal extends AppCompatActivity {
    /**
     * Bill card from the layout; clicking it is the only way to reach the categories screen.
     */
    ImageView cardImage;
    /**
     * Bound to the looper of the thread that creates the activity, normally the main thread, so
     * queued refreshes can update views.
     */
    Handler handler = new Handler();
    /**
     * A new runnable replaces this on each online resume, and onPause removes the current one.
     */
    Runnable adRefreshTask;
    /**
     * Milliseconds between refresh runs: 15000 gives one run every 15 seconds.
     */
    int refreshDelay = 15000;


    @Override
    public void onBackPressed() {
        // Online, closing happens in the ad close callback. Offline, super.onBackPressed applies
        // the default back handling. An exception leaves the screen open, with a toast only if
        // "Showtoast" stores "1" under "id".
        try {
            // Show interstitial if network is available, else exit directly
            if (AdHelper.isNetworkAvailable(this)) {
                // The screen stays visible until the ad closes, because finish runs only from that
                // callback.
                AdManager.getInstance(this).showInterstitial(
                        this,
                        findViewById(R.id.interstial_container),

                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish(); // close after ad
                            }
                        }
                        , "", AdManager.interstitialTag
                );
            } else {
                super.onBackPressed();
            }

        } catch (Exception e) {
            e.getMessage();
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_el_billcal);
        // Showing the dialog does not end onCreate, so ads, the fuel rate and the card listener
        // are still set up.
        if (!AdHelper.isNetworkAvailable(this)) {
            NoInternetDialog dialog = new NoInternetDialog(this);
            dialog.show();
        }

        try {
            // Offline, both containers are filled through AdHelper, and no interstitial is
            // requested for later clicks.
            if (!AdHelper.isNetworkAvailable(this)) {
                AdHelper.showBanner(this, findViewById(R.id.banner_container));
                AdHelper.showNativeBanner(this, findViewById(R.id.banner_container_nt));
            } else {
                // The index runs from 0 to length-1. If ids are ["a","","c"] and the draw is 1,
                // the entry is empty and the branch loads entry 0, "a". An empty array makes
                // nextInt throw, and the catch absorbs it.
                int bannerId=new Random().nextInt(AdManager.bannerAdIds.length);
                if(AdManager.bannerAdIds[bannerId].isEmpty()) {
                     AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdIdsAlt[0], AdManager.bannerAdIdsTier2[0], AdManager.bannerAdIdsTier3[0], AdManager.bannerAdIdsTier4[0], AdManager.bannerAdIdsTier5[0],AdManager.bannerPlacement,AdManager.bannerSlot,AdManager.bannerTheme,AdManager.bannerKeysA[0], AdManager.bannerKeysB[0], AdManager.bannerKeysC[0], AdManager.bannerKeysD[0], AdManager.bannerKeysE[0], AdManager.bannerKeysF[0], AdManager.bannerRefreshIds[0]);
                }
                else{
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[bannerId], AdManager.bannerAdIdsAlt[0], AdManager.bannerAdIdsTier2[0], AdManager.bannerAdIdsTier3[0], AdManager.bannerAdIdsTier4[0], AdManager.bannerAdIdsTier5[0],AdManager.bannerPlacement,AdManager.bannerSlot,AdManager.bannerTheme, AdManager.bannerKeysA[0], AdManager.bannerKeysB[0], AdManager.bannerKeysC[0], AdManager.bannerKeysD[0], AdManager.bannerKeysE[0], AdManager.bannerKeysF[0],AdManager.bannerRefreshIds[0]);
                }
                // The draw covers nativeAdIds, but the trailing argument always takes
                // nativeRefreshIds[0]. The log pairs the drawn index with the refresh array
                // length.
                int ntId=new Random().nextInt(AdManager.nativeAdIds.length);
                Log.e("#admob_kll", ntId+ "=" + AdManager.nativeRefreshIds.length);
                if(AdManager.nativeAdIds[ntId].isEmpty()) {
                    AdManager.getInstance(this).loadNativeAd("2",findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[0], AdManager.nativeKeysA[0], AdManager.bannerPlacement, AdManager.nativeAdIdsTier2[0], AdManager.nativeAdIdsTier3[0], AdManager.nativeAdIdsTier4[0], AdManager.nativeAdIdsTier5[0], AdManager.bannerTheme, AdManager.nativeKeysB[0], AdManager.nativeRefreshIds[0]);
                }
                else
                {
                    AdManager.getInstance(this).loadNativeAd("2",findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[ntId], AdManager.nativeKeysA[0], AdManager.bannerPlacement, AdManager.nativeAdIdsTier2[0], AdManager.nativeAdIdsTier3[0], AdManager.nativeAdIdsTier4[0], AdManager.nativeAdIdsTier5[0], AdManager.bannerTheme, AdManager.nativeKeysB[0], AdManager.nativeRefreshIds[0]);
                }
                // Preloaded so that the back handler and card click have an interstitial ready.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");
            }
        } catch (Exception e) {
            // Ad setup failures are ignored so that the fuel rate and listener steps below still
            // run.
            e.getMessage();
        }
        // The default comes from the R.string.fuel resource, so the rate is never null when no
        // value has been saved under "rate".
        SharedPreferences sharedPreferences = getSharedPreferences("Fuel_rate", MODE_PRIVATE);
        fuelRate = sharedPreferences.getString("rate", getString(R.string.fuel));
        // The value is stored in the static fuelRate first, so other code can read it from the
        // class after this screen is created.
        ConfigHelper configHelper = new ConfigHelper();
        configHelper.setFuelRate(fuelRate);
        cardImage = findViewById(R.id.ec_bill_card);
        cardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Online, the categories screen opens from the ad close callback; offline, it
                // opens at once. A thrown exception keeps the user here, with the same toast rule
                // as onBackPressed.
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_el_Billcal.this)) {
                        AdManager.getInstance(DVCAL_Content_el_Billcal.this)
                                .showInterstitial(
                                        DVCAL_Content_el_Billcal.this,
                                        findViewById(R.id.interstial_container),
                                        new AdManager.AdCloseListener() {
                                            @Override
                                            public void onAdClosed() {
                                                startActivity(new Intent(DVCAL_Content_el_Billcal.this, DVCAL_electri_Bill_Categories.class));
                                            }
                                        }
                                        , "", AdManager.interstitialTag
                                );
                    } else {
                        startActivity(new Intent(DVCAL_Content_el_Billcal.this, DVCAL_electri_Bill_Categories.class));
                    }

                } catch (Exception e) {
                    e.getMessage();
                    if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
    @Override
    protected void onPause() {
        try {
            // Because the task re-posts itself, removing it here is what halts refreshing while
            // the screen is paused.
            handler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }
    @Override
    protected void onResume() {
        try {
            // A new task is created only when online at resume; otherwise nothing is queued for
            // this resume.
            if (AdHelper.isNetworkAvailable(this)) {
                adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // The state is checked on every run. If it is not "Awesome" the ads are
                        // left alone, but the re-post below still keeps the cycle alive.
                        String adState = AdManager.adState;
                        if(adState!=null && adState.equals("Awesome")) {
                            // The random index selects only the refresh id, drawn from
                            // bannerRefreshIds; all other banner ids are fixed at slot 0.
                            int bannerId=new Random().nextInt(AdManager.bannerRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_el_Billcal.this).refreshBanner(
                                    findViewById(R.id.banner_container),
                                    AdManager.bannerAdIds[0],
                                    AdManager.bannerAdIdsAlt[0],
                                    AdManager.bannerAdIdsTier2[0],
                                    AdManager.bannerAdIdsTier3[0],
                                    AdManager.bannerAdIdsTier4[0],
                                    AdManager.bannerAdIdsTier5[0],
                                    AdManager.bannerPlacement,
                                    AdManager.bannerSlot,
                                    AdManager.bannerTheme,
                                    AdManager.bannerKeysA[0],
                                    AdManager.bannerKeysB[0],
                                    AdManager.bannerKeysC[0],
                                    AdManager.bannerKeysD[0],
                                    AdManager.bannerKeysE[0],
                                    AdManager.bannerKeysF[0],
                                    AdManager.bannerRefreshIds[bannerId]
                            );
                            // The native ad is reloaded through loadNativeAd using nativeAdIds[0]
                            // and a random nativeRefreshIds entry.
                            int ntId=new Random().nextInt(AdManager.nativeRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_el_Billcal.this).loadNativeAd(
                                    "2",findViewById(R.id.banner_container_nt),
                                    AdManager.nativeAdIds[0],
                                    AdManager.nativeKeysA[0],
                                    AdManager.bannerPlacement,
                                    AdManager.nativeAdIdsTier2[0],
                                    AdManager.nativeAdIdsTier3[0],
                                    AdManager.nativeAdIdsTier4[0],
                                    AdManager.nativeAdIdsTier5[0],
                                    AdManager.bannerTheme,
                                    AdManager.nativeKeysB[0],
                                    AdManager.nativeRefreshIds[ntId]
                            );
                        }
                        // This post is unconditional, so the task runs every refreshDelay until
                        // onPause removes it.
                        handler.postDelayed(adRefreshTask, refreshDelay);
                    }

                };
                // The first refresh waits one full delay after resume.
                handler.postDelayed(adRefreshTask, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }


    /**
     * Static, so every instance shares one value, and the most recent onCreate sets it. It stays
     * empty until an instance of this activity has been created.
     */
    public static String fuelRate = "";

}
