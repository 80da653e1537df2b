/*
 * Shows a content screen that leads to the body weight-height ratio calculator. With a network it
 * fills the banner and native slots with ads, and without one it shows offline placeholders.
 * onCreate loads a banner, a native ad and an interstitial. The tap listener and onBackPressed
 * then show that interstitial and move on only from its close callback, either starting the
 * calculator or finishing. onResume and onPause share handler and refreshRunnable: onResume
 * schedules a task that repeats every refreshIntervalMs, and onPause removes it so no refresh runs
 * while the screen is hidden.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import ads.AdManager;
import ads.AdManager.AdCloseListener;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_weight_height_ratio.DVCAL_bmica_BodyWeightHeightRatioActivity;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_bi_weight_height_ratio extends DVCAL_BaseActivity {

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity, which is the main thread where the refresh task touches views.
     */
    Handler handler = new Handler();
    /**
     * Assigned anew on each onResume that finds a network; each run reposts this same field, and
     * onPause removes whatever instance it holds.
     */
    Runnable refreshRunnable;
    /**
     * Milliseconds both before the first refresh and between refreshes, so 15000 gives one refresh
     * every 15 seconds while the screen is resumed.
     */
    int refreshIntervalMs = 15000;

    /**
     * super is not called, so the screen closes only through finish(): from the interstitial's
     * close callback when online, or directly when offline.
     */
    @Override
    public void onBackPressed() {


        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_weight_height_ratio.this)) {

                // finish() sits inside onAdClosed, so the screen stays open until AdManager
                // reports the ad closed; the empty string and interstitialPlacement are passed
                // through as they are.
                AdManager.getInstance(DVCAL_Content_bi_weight_height_ratio.this).showInterstitial(DVCAL_Content_bi_weight_height_ratio.this, findViewById(R.id.interstial_container), new AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        DVCAL_Content_bi_weight_height_ratio.this.finish();
                    }
                }, "", AdManager.interstitialPlacement);

            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            SharedPreferences sharedPreferences;
            sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
            // The error toast appears only when the "Showtoast" preferences hold id equal to "1";
            // with no stored id, nothing is shown.
            if (sharedPreferences.getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_bi_weight_height_ratio);
        // The dialog only informs the user; the block below runs its own network check to choose
        // between online ads and offline placeholders.
        if (!AdHelper.isNetworkAvailable(DVCAL_Content_bi_weight_height_ratio.this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Content_bi_weight_height_ratio.this);
            noInternetDialog.show();
        }

        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_weight_height_ratio.this)) {
                // Picks a random index into bannerUnitIds; with 3 ids, nextInt(3) yields 0, 1 or
                // 2. Every other banner argument always uses index 0.
                int bnrRandomNumber = new Random().nextInt(AdManager.bannerUnitIds.length);
                // An empty id at the chosen index falls back to entry 0, so a blank entry never
                // reaches loadBanner unless entry 0 itself is blank.
                if (AdManager.bannerUnitIds[bnrRandomNumber].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_bi_weight_height_ratio.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerUnitIds[0], AdManager.bannerBackupUnitIds[0], AdManager.bannerAltUnitIds[0],
                            AdManager.bannerMediationUnitIds[0], AdManager.bannerPartnerUnitIds[0], AdManager.bannerNetworkUnitIds[0],
                            AdManager.adAppKey, AdManager.bannerAppKey, AdManager.adAccountKey, AdManager.bannerPlacementKeys[0],
                            AdManager.bannerSlotKeys[0], AdManager.bannerFormatKeys[0], AdManager.bannerStyleKeys[0], AdManager.bannerThemeKeys[0], AdManager.bannerTagKeys[0],
                            AdManager.bannerRefreshUnitIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_bi_weight_height_ratio.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerUnitIds[bnrRandomNumber], AdManager.bannerBackupUnitIds[0], AdManager.bannerAltUnitIds[0],
                            AdManager.bannerMediationUnitIds[0], AdManager.bannerPartnerUnitIds[0], AdManager.bannerNetworkUnitIds[0],
                            AdManager.adAppKey, AdManager.bannerAppKey, AdManager.adAccountKey, AdManager.bannerPlacementKeys[0],
                            AdManager.bannerSlotKeys[0], AdManager.bannerFormatKeys[0], AdManager.bannerStyleKeys[0], AdManager.bannerThemeKeys[0], AdManager.bannerTagKeys[0],
                            AdManager.bannerRefreshUnitIds[0]);
                }

                // Same random pick for the native slot; the log records the chosen index beside
                // the length of nativeRefreshUnitIds.
                int NtvRandomNumber = new Random().nextInt(AdManager.nativeUnitIds.length);
                Log.e("#admob_kll", NtvRandomNumber + "=" + AdManager.nativeRefreshUnitIds.length);

                // As with the banner, an empty native id at the random index is replaced by entry
                // 0, and all other native arguments use index 0.
                if (AdManager.nativeUnitIds[NtvRandomNumber].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_bi_weight_height_ratio.this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeUnitIds[0], AdManager.nativeBackupUnitIds[0],
                            AdManager.adAppKey, AdManager.nativeAltUnitIds[0], AdManager.nativeMediationUnitIds[0], AdManager.nativePartnerUnitIds[0], AdManager.nativeNetworkUnitIds[0],
                            AdManager.adAccountKey, AdManager.nativePlacementKeys[0], AdManager.nativeRefreshUnitIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_bi_weight_height_ratio.this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeUnitIds[NtvRandomNumber], AdManager.nativeBackupUnitIds[0],
                            AdManager.adAppKey, AdManager.nativeAltUnitIds[0], AdManager.nativeMediationUnitIds[0], AdManager.nativePartnerUnitIds[0], AdManager.nativeNetworkUnitIds[0],
                            AdManager.adAccountKey, AdManager.nativePlacementKeys[0], AdManager.nativeRefreshUnitIds[0]);
                }
                // Loads into interstial_container, the same container that the tap listener and
                // onBackPressed later pass to showInterstitial.
                AdManager.getInstance(this).loadInterstitial(DVCAL_Content_bi_weight_height_ratio.this, findViewById(R.id.interstial_container), "");
            } else {
                // Offline, both slots get placeholders from AdHelper and no interstitial is
                // loaded.
                AdHelper.showOfflineBanner(DVCAL_Content_bi_weight_height_ratio.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(DVCAL_Content_bi_weight_height_ratio.this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Catching here keeps an ad setup failure from skipping the tap listener registration
            // below.
            e.getMessage();
        }

        // Tapping lay_weightheight opens DVCAL_bmica_BodyWeightHeightRatioActivity, after the
        // interstitial closes when online or at once when offline.
        findViewById(R.id.lay_weightheight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_weight_height_ratio.this)) {
                        AdManager.getInstance(DVCAL_Content_bi_weight_height_ratio.this).showInterstitial(DVCAL_Content_bi_weight_height_ratio.this, findViewById(R.id.interstial_container), new AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // Runs from the close callback, so the calculator opens only after
                                // the ad is dismissed.
                                startActivity(new Intent(getApplicationContext(), DVCAL_bmica_BodyWeightHeightRatioActivity.class));
                            }
                        }, "", AdManager.interstitialPlacement);

                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_bmica_BodyWeightHeightRatioActivity.class));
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
            // Drops pending runs of refreshRunnable, which ends the self-repeating refresh loop
            // until the next onResume.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // When offline, no task is scheduled, so ads stay unrefreshed until a later resume
            // finds a network.
            if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_weight_height_ratio.this)) {
                refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Ads reload only when refreshMode is "Awesome"; in any other mode the run
                        // just reschedules itself, so the loop keeps checking the mode.
                        if (AdManager.refreshMode != null && AdManager.refreshMode.equals("Awesome")) {

                            // Here only the refresh id is random; the banner unit id stays at
                            // index 0, unlike the random pick in onCreate.
                            int z1RandomNumber = new Random().nextInt(AdManager.bannerRefreshUnitIds.length);
                            AdManager.getInstance(DVCAL_Content_bi_weight_height_ratio.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerUnitIds[0], AdManager.bannerBackupUnitIds[0],
                                    AdManager.bannerAltUnitIds[0], AdManager.bannerMediationUnitIds[0], AdManager.bannerPartnerUnitIds[0], AdManager.bannerNetworkUnitIds[0],
                                    AdManager.adAppKey, AdManager.bannerAppKey, AdManager.adAccountKey, AdManager.bannerPlacementKeys[0],
                                    AdManager.bannerSlotKeys[0], AdManager.bannerFormatKeys[0], AdManager.bannerStyleKeys[0], AdManager.bannerThemeKeys[0],
                                    AdManager.bannerTagKeys[0], AdManager.bannerRefreshUnitIds[z1RandomNumber]);

                            // The native slot is reloaded with a random nativeRefreshUnitIds entry
                            // and index 0 for every other argument.
                            int d2RandomNumber = new Random().nextInt(AdManager.nativeRefreshUnitIds.length);
                            AdManager.getInstance(DVCAL_Content_bi_weight_height_ratio.this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeUnitIds[0], AdManager.nativeBackupUnitIds[0],
                                    AdManager.adAppKey, AdManager.nativeAltUnitIds[0], AdManager.nativeMediationUnitIds[0], AdManager.nativePartnerUnitIds[0],
                                    AdManager.nativeNetworkUnitIds[0], AdManager.adAccountKey, AdManager.nativePlacementKeys[0], AdManager.nativeRefreshUnitIds[d2RandomNumber]);

                        }

                        // Reposting at the end of each run keeps the task repeating every
                        // refreshIntervalMs until onPause removes it.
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
