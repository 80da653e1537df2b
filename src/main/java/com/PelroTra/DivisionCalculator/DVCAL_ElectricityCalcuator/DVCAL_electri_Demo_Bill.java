/*
 * Shows a sample bill image with a matching caption, picked by the "img" string extra of the
 * launching intent, and fills a banner and a native ad container around it. onCreate applies the
 * saved language before inflating the layout. It then loads ads through AdManager when AdHelper
 * allows ads, or AdHelper fallbacks when it does not, and only after that sets the image and
 * caption. onResume posts a self-repeating refresh task on the shared handler and onPause removes
 * it, so refreshes only run while the screen is in front. Back presses go through an interstitial
 * when ads are allowed.
 */
package com.PelroTra.DivisionCalculator.DVCAL_ElectricityCalcuator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;
import com.github.chrisbanes.photoview.PhotoView;

import ads.AdManager;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.Locale;
import java.util.Random;

public class DVCAL_electri_Demo_Bill extends DVCAL_BaseActivity {
    PhotoView billImage;
    TextView demoText;
    /**
     * Created with no Looper argument, so it is bound to the thread that builds the activity, the
     * main thread, and posted refresh tasks can touch views directly.
     */
    Handler handler = new Handler();
    /**
     * Rebuilt on every onResume; onPause removes whichever instance is current, so paused screens
     * do not keep reloading ads.
     */
    Runnable adRefreshTask;
    /**
     * Milliseconds between refresh runs: 15000 means one run every 15 seconds, counted from the
     * end of the previous run because the task reposts itself.
     */
    int adRefreshDelay = 15000;

    /**
     * Reads the code under "lang" in the "Language" preferences, using "en" when none was saved,
     * and applies it without writing it back.
     */
    private void applySavedLanguage() {
        SharedPreferences prefs = getSharedPreferences("Language", MODE_PRIVATE);
        String lang = prefs.getString("lang", "en");
        applyLocale(lang);
    }

    /**
     * Sets both the JVM default locale and the base context's resource configuration, so later
     * getString calls and layout inflation resolve localized resources; the new Configuration
     * carries only the locale.
     */
    private void applyLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;

        getBaseContext().getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
    }


    @Override
    public void onBackPressed() {
        // With ads allowed, the screen stays open until the interstitial's close callback calls
        // finish; without them it finishes at once.
        try {
            if (AdHelper.isAdsAllowed(this)) {
                AdManager.getInstance(DVCAL_electri_Demo_Bill.this).showInterstitial(DVCAL_electri_Demo_Bill.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialKey);
            } else {
                super.onBackPressed();
                finish();
            }

        } catch (Exception ignored) {
            ignored.getMessage();
            // Any failure in the ad path still closes the screen.
            finish();
            // The exception message is shown as a toast only when the "Showtoast" preferences hold
            // "1" under "id"; otherwise the failure passes silently.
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
        // Must run before setContentView so the inflated layout and its strings use the saved
        // locale.
        applySavedLanguage();
        setContentView(R.layout.dvcal_electri_activity_demo__bill);

        // The dialog is only shown; onCreate continues and still sets up the fallback ads and the
        // bill image.
        if (!AdHelper.isAdsAllowed(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_electri_Demo_Bill.this);
            noInternetDialog.show();
        }

        try {
            if (AdHelper.isAdsAllowed(this)) {
                Random bannerRandom = new Random();
                // nextInt(length) returns an index from 0 to length - 1; an empty bannerIds array
                // makes it throw, and the catch below then skips all ad setup.
                int randomBannerPosition = bannerRandom.nextInt(AdManager.bannerIds.length);
                // An empty id at the random index falls back to bannerIds[0]; for example, with
                // three ids and index 2 empty, slot 0 is loaded. Only the id varies, and every
                // other argument is always taken from index 0.
                if (AdManager.bannerIds[randomBannerPosition].isEmpty()) {

                    AdManager.getInstance(DVCAL_electri_Demo_Bill.this).loadBanner(findViewById(R.id.banner_container),
                            AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTypes[0],
                            AdManager.bannerPlacements[0], AdManager.bannerFormats[0], AdManager.bannerLabels[0], AdManager.adEnabledFlag, AdManager.bannerOption, AdManager.bannerMode,
                            AdManager.bannerExtraA[0], AdManager.bannerExtraB[0], AdManager.bannerExtraC[0],
                            AdManager.bannerExtraD[0], AdManager.bannerExtraE[0], AdManager.bannerExtraF[0], AdManager.bannerRefreshIds[0]);

                } else {

                    AdManager.getInstance(DVCAL_electri_Demo_Bill.this).loadBanner(findViewById(R.id.banner_container),
                            AdManager.bannerIds[randomBannerPosition], AdManager.bannerKeys[0], AdManager.bannerTypes[0],
                            AdManager.bannerPlacements[0], AdManager.bannerFormats[0], AdManager.bannerLabels[0], AdManager.adEnabledFlag, AdManager.bannerOption, AdManager.bannerMode,
                            AdManager.bannerExtraA[0], AdManager.bannerExtraB[0], AdManager.bannerExtraC[0],
                            AdManager.bannerExtraD[0], AdManager.bannerExtraE[0], AdManager.bannerExtraF[0], AdManager.bannerRefreshIds[0]);

                }

                Random nativeRandom = new Random();
                // Same random choice for the native ad; the log line records the chosen index
                // beside the length of nativeRefreshIds.
                int randomNativePosition = nativeRandom.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", randomNativePosition + "=" + AdManager.nativeRefreshIds.length);

                // As with the banner, an empty id at the random index falls back to nativeIds[0],
                // and all other arguments come from index 0.
                if (AdManager.nativeIds[randomNativePosition].isEmpty()) {
                    AdManager.getInstance(DVCAL_electri_Demo_Bill.this).loadNativeBanner(
                            "2",
                            findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[0],
                            AdManager.nativeKeys[0],
                            AdManager.adEnabledFlag,
                            AdManager.nativeTypes[0],
                            AdManager.nativePlacements[0],
                            AdManager.nativeFormats[0],
                            AdManager.nativeLabels[0],
                            AdManager.bannerMode,
                            AdManager.nativeExtra[0],
                            AdManager.nativeRefreshIds[0]
                    );
                } else {
                    AdManager.getInstance(DVCAL_electri_Demo_Bill.this).loadNativeBanner(
                            "2",
                            findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[randomNativePosition],
                            AdManager.nativeKeys[0],
                            AdManager.adEnabledFlag,
                            AdManager.nativeTypes[0],
                            AdManager.nativePlacements[0],
                            AdManager.nativeFormats[0],
                            AdManager.nativeLabels[0],
                            AdManager.bannerMode,
                            AdManager.nativeExtra[0],
                            AdManager.nativeRefreshIds[0]
                    );

                }


            } else {
            // When ads are not allowed, AdHelper fills the same two containers instead.
            AdHelper.loadFallbackBanner(DVCAL_electri_Demo_Bill.this, findViewById(R.id.banner_container));
            AdHelper.loadFallbackNative(DVCAL_electri_Demo_Bill.this, findViewById(R.id.banner_container_nt));
            }

        } catch (Exception ignored) {
            // Exceptions from ad setup are swallowed so the bill image below is still set.
            ignored.getMessage();
        }

        billImage= findViewById(R.id.demo_bill);
       demoText= findViewById(R.id.demo_text);

        // Each recognised "img" value sets its own drawable and caption. The checks are
        // independent ifs, so a value matching none leaves the layout's defaults. "a1" reuses the
        // load caption with a different image.
        if (getIntent().getStringExtra("img").equals("load")){
            billImage.setImageResource(R.drawable.electri_load);
            demoText.setText(R.string.your_load);
        }
        if (getIntent().getStringExtra("img").equals("a1")){
            billImage.setImageResource(R.drawable.electri_a11);
            demoText.setText(R.string.your_load);
        }
        if (getIntent().getStringExtra("img").equals("unit")){
            billImage.setImageResource(R.drawable.electri_unit);
            demoText.setText(R.string.your_unit);
        }
        if (getIntent().getStringExtra("img").equals("fuel")){
            billImage.setImageResource(R.drawable.electri_fuel);
            demoText.setText(R.string.your_fuel);
        }
        if (getIntent().getStringExtra("img").equals("ed")){
            billImage.setImageResource(R.drawable.electri_ede);
            demoText.setText(R.string.your_ed);
        }
        if (getIntent().getStringExtra("img").equals("kvarh")){
            billImage.setImageResource(R.drawable.electri_kvarh);
            demoText.setText(R.string.your_kvarh);
        }
        if (getIntent().getStringExtra("img").equals("md")){
            billImage.setImageResource(R.drawable.electri_md1);
            demoText.setText(R.string.your_md);
        }
        if (getIntent().getStringExtra("img").equals("terrif")){
            billImage.setImageResource(R.drawable.electri_terrif);
            demoText.setText(R.string.your_cat);
        }
        if (getIntent().getStringExtra("img").equals("info")){
            billImage.setImageResource(R.drawable.electri_info);
            // The "info" image is shown with an empty caption.
            demoText.setText("");
        }

    }

    @Override
    protected void onPause() {
        try {
            // Cancels the pending refresh so no ad reload is posted while the activity is paused.
            handler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isAdsAllowed(this)) {
                // Ads are reloaded only when AdManager.statusTag equals "Awesome", but the task
                // reposts itself either way. The check therefore repeats every adRefreshDelay
                // milliseconds until onPause removes it.
                adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        String status = AdManager.statusTag;
                        if (status != null && status.equals("Awesome")) {

                            Random rand = new Random();
                            // On refresh, only the last argument, the refresh id, changes by
                            // random index; all other banner arguments stay fixed at index 0.
                            int bannerPos = rand.nextInt(AdManager.bannerRefreshIds.length);

//******************************    Refresh Only Single Banner Ad   *******************************

                            AdManager.getInstance(DVCAL_electri_Demo_Bill.this).refreshBanner(findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0],
                                    AdManager.bannerKeys[0],
                                    AdManager.bannerTypes[0],
                                    AdManager.bannerPlacements[0],
                                    AdManager.bannerFormats[0],
                                    AdManager.bannerLabels[0],
                                    AdManager.adEnabledFlag, AdManager.bannerOption, AdManager.bannerMode,
                                    AdManager.bannerExtraA[0],
                                    AdManager.bannerExtraB[0],
                                    AdManager.bannerExtraC[0],
                                    AdManager.bannerExtraD[0],
                                    AdManager.bannerExtraE[0],
                                    AdManager.bannerExtraF[0],
                                    AdManager.bannerRefreshIds[bannerPos]);


                            Random rand1 = new Random();
                            // The native refresh likewise varies only its refresh id and always
                            // passes nativeIds[0].
                            int anNaPos = rand1.nextInt(AdManager.nativeRefreshIds.length);

//******************************    Refresh Only Single Native Banner Ad   *******************************

                            AdManager.getInstance(DVCAL_electri_Demo_Bill.this).loadNativeBanner(
                                    "2",
                                    findViewById(R.id.banner_container_nt),
                                    AdManager.nativeIds[0] ,
                                    AdManager.nativeKeys[0],
                                    AdManager.adEnabledFlag,
                                    AdManager.nativeTypes[0],
                                    AdManager.nativePlacements[0],
                                    AdManager.nativeFormats[0],
                                    AdManager.nativeLabels[0],
                                    AdManager.bannerMode,
                                    AdManager.nativeExtra[0],
                                    AdManager.nativeRefreshIds[anNaPos]);
                        }
                        handler.postDelayed(adRefreshTask, adRefreshDelay);
                    }
                };
                // The first run comes a full delay after resuming, not immediately.
                handler.postDelayed(adRefreshTask, adRefreshDelay);
            }

        } catch (Exception ignored) {
            ignored.getMessage();
        }
        super.onResume();
    }
}
