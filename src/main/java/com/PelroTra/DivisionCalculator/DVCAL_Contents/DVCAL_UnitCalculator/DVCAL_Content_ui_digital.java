/*
 * Shows a screen whose single tile opens the digital storage unit converter, framed by banner,
 * native and interstitial ads. When online, onCreate loads a banner and a native ad from randomly
 * chosen ids and preloads an interstitial; offline it shows a no-internet dialog and placeholder
 * ads. The tile tap and the back press both wait for the interstitial to close before starting the
 * converter or finishing, and skip the ad when offline. onResume starts a repeating refresh task
 * on the handler, which onPause cancels.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator.DVCAL_unitcal_Activity_Data;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_ui_digital extends AppCompatActivity {
    ImageView digitalStorageLayout;
    /**
     * Milliseconds between refresh ticks: 15000 gives a refresh attempt every 15 seconds while the
     * screen is in the foreground.
     */
    int refreshDelay = 15000;
    /**
     * Replaced by a new task each time onResume runs online; the same reference is what onPause
     * removes.
     */
    Runnable refreshTask;
    /**
     * Bound to the looper of the thread that builds the activity, so refresh ticks run there and
     * can update the ad containers.
     */
    Handler handler = new Handler();


    /**
     * Finishing happens in the close callback, so the ad covers the screen first and the activity
     * ends only after dismissal.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(DVCAL_Content_ui_digital.this)) {

                AdManager.getInstance(DVCAL_Content_ui_digital.this).showInterstitial(DVCAL_Content_ui_digital.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialType);

            } else {
                finish();
            }

        } catch (Exception e) {
            e.getMessage();
            // The exception text is shown only when the "Showtoast" preferences store "1" under
            // "id"; the default "" keeps it hidden.
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1"))
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_ui_digital);

        // The dialog is only a notice; the offline placeholder ads are handled in the else branch
        // below.
        if (!AdHelper.isOnline(this)){
            new NoInternetDialog(this).show();
        }


        try {
            if (AdHelper.isOnline(DVCAL_Content_ui_digital.this)) {

                // For instance, four configured ids give an index from 0 to 3; a zero-length array
                // makes nextInt throw and the catch skips every ad load below.
                int bannerIndex = new Random().nextInt(AdManager.bannerIds.length);
                // A blank entry at the drawn index falls back to id 0; all remaining banner and
                // fallback arguments always come from index 0.
                if (AdManager.bannerIds[bannerIndex].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_ui_digital.this).loadBanner(findViewById(R.id.banner_container),
                            AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0], AdManager.bannerRefs[0], AdManager.bannerExtras[0],
                            AdManager.defaultBannerTag,AdManager.defaultBannerSize,AdManager.fallbackTag,
                            AdManager.bannerFallbackIds[0], AdManager.bannerFallbackKeys[0], AdManager.bannerFallbackSizes[0], AdManager.bannerFallbackLabels[0], AdManager.bannerFallbackRefs[0], AdManager.bannerFallbackExtras[0], AdManager.bannerFallbackTags[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_ui_digital.this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerIds[bannerIndex], AdManager.bannerKeys[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0], AdManager.bannerRefs[0], AdManager.bannerExtras[0],
                            AdManager.defaultBannerTag,AdManager.defaultBannerSize,AdManager.fallbackTag,
                            AdManager.bannerFallbackIds[0], AdManager.bannerFallbackKeys[0], AdManager.bannerFallbackSizes[0], AdManager.bannerFallbackLabels[0], AdManager.bannerFallbackRefs[0], AdManager.bannerFallbackExtras[0], AdManager.bannerFallbackTags[0]);
                }



                int nativeIndex = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", nativeIndex + "=" + AdManager.nativeFallbackIds.length);


                // Mirrors the banner choice: a blank native id at the drawn index is replaced with
                // id 0.
                if (AdManager.nativeIds[nativeIndex].isEmpty()) {

                    AdManager.getInstance(DVCAL_Content_ui_digital.this).loadNative("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[0], AdManager.nativeKeys[0],AdManager.defaultBannerTag, AdManager.nativeSizes[0], AdManager.nativeLabels[0], AdManager.nativeRefs[0],
                            AdManager.nativeExtras[0], AdManager.fallbackTag,AdManager.nativeFallbackTags[0], AdManager.nativeFallbackIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_ui_digital.this).loadNative("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[nativeIndex],
                            AdManager.nativeKeys[0],AdManager.defaultBannerTag, AdManager.nativeSizes[0], AdManager.nativeLabels[0], AdManager.nativeRefs[0],
                            AdManager.nativeExtras[0], AdManager.fallbackTag,AdManager.nativeFallbackTags[0], AdManager.nativeFallbackIds[0]);
                }


                // Loading the interstitial now lets the tile tap or the back press show it without
                // waiting.
                AdManager.getInstance(DVCAL_Content_ui_digital.this).loadInterstitial(DVCAL_Content_ui_digital.this, findViewById(R.id.interstial_container), "");

            } else {
                // Offline, placeholder content replaces both the banner and the native ad.
                AdHelper.showOfflineBanner(DVCAL_Content_ui_digital.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this,findViewById(R.id.banner_container_nt));
            }

        } catch (Exception e) {
            e.getMessage();
        }

        // Set up outside the ad try block, so the tile still responds even if ad loading threw.
        digitalStorageLayout = findViewById(R.id.lay_DigitalStorage);
        digitalStorageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isOnline(DVCAL_Content_ui_digital.this)) {
                        AdManager.getInstance(DVCAL_Content_ui_digital.this).showInterstitial(DVCAL_Content_ui_digital.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // Runs only once the interstitial has closed, so the converter
                                // appears after the ad rather than under it.
                                startActivity(new Intent(DVCAL_Content_ui_digital.this, DVCAL_unitcal_Activity_Data.class));
                            }
                        }, "", AdManager.interstitialType);
                    } else {
                        startActivity(new Intent(DVCAL_Content_ui_digital.this, DVCAL_unitcal_Activity_Data.class));
                    }

                } catch (Exception e) {
                    e.getMessage();
                    if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }



    @Override
    protected void onPause() {
        try {
            // Removing the pending tick breaks the loop, since each tick is what reposts the next.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // The loop starts only if the device is online at resume time; going offline later
            // does not stop it, and ticks keep coming until onPause.
            if (AdHelper.isOnline(DVCAL_Content_ui_digital.this)) {
                // start the cycle, start rotate
                refreshTask = new Runnable() {
                    @Override
                    public void run() {


                        // A tick reloads ads only when statusTag is non-null and equals "Awesome";
                        // any other value just waits for the next tick.
                        if (AdManager.statusTag != null && AdManager.statusTag.equals("Awesome")) {
                            // The banner fallback tag and the native fallback id are drawn at
                            // random on every tick, so successive refreshes can use different
                            // fallbacks.
                            AdManager.getInstance(DVCAL_Content_ui_digital.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0], AdManager.bannerRefs[0], AdManager.bannerExtras[0],
                                    AdManager.defaultBannerTag,AdManager.defaultBannerSize,AdManager.fallbackTag,
                                    AdManager.bannerFallbackIds[0], AdManager.bannerFallbackKeys[0], AdManager.bannerFallbackSizes[0], AdManager.bannerFallbackLabels[0], AdManager.bannerFallbackRefs[0], AdManager.bannerFallbackExtras[0], AdManager.bannerFallbackTags[new Random().nextInt(AdManager.bannerFallbackTags.length)]);


                            AdManager.getInstance(DVCAL_Content_ui_digital.this).loadNative("2", findViewById(R.id.banner_container_nt),
                                    AdManager.nativeIds[0], AdManager.nativeKeys[0],AdManager.defaultBannerTag, AdManager.nativeSizes[0], AdManager.nativeLabels[0], AdManager.nativeRefs[0],
                                    AdManager.nativeExtras[0], AdManager.fallbackTag,AdManager.nativeFallbackTags[0], AdManager.nativeFallbackIds[new Random().nextInt(AdManager.nativeFallbackIds.length)]);
                        }
                        // Scheduling the next run from inside run() makes the task repeat at a
                        // fixed refreshDelay gap.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                };
                // Starts the cycle one delay from now, leaving the ads loaded in onCreate in place
                // for the first 15 seconds.
                handler.postDelayed(refreshTask, refreshDelay);


            }

        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
