/*
 * Shows a screen that offers one entry into the cooking unit converter, wrapped in banner, native
 * and interstitial ads. onCreate loads the ads when online, or shows offline placeholders and a
 * no-internet dialog when not. Tapping the cooking tile or pressing back first shows an
 * interstitial and only opens the converter or finishes once that ad reports closed; offline, both
 * act at once. While the screen is resumed and online, a self-rescheduling task on the shared
 * handler refreshes the banner and native ads, and onPause cancels it.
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

import com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator.DVCAL_unitcal_Activity_Cooking;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_ui_coking extends AppCompatActivity {
        ImageView cookingLayout;
    /**
     * Delay in milliseconds between ad refresh ticks, so 15000 means one refresh attempt every 15
     * seconds while resumed.
     */
    int refreshDelay = 15000;
    /**
     * Rebuilt on every online onResume; onPause removes it from the handler so no refresh keeps
     * running behind a paused screen.
     */
    Runnable refreshTask;
    /**
     * Created with the no-argument constructor while the activity is built, so posted tasks run on
     * that thread's looper, which is where the ad views can be touched.
     */
    Handler handler = new Handler();


    /**
     * Defers finish() until the interstitial closes, so the screen stays visible behind the ad;
     * offline, it finishes immediately.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(DVCAL_Content_ui_coking.this)) {
                AdManager.getInstance(DVCAL_Content_ui_coking.this).showInterstitial(DVCAL_Content_ui_coking.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        DVCAL_Content_ui_coking.this.finish();
                    }
                }, "",AdManager.interstitialType);


            } else {
                finish();
            }

        } catch (Exception e) {
            e.getMessage();
            // The toast with the exception text appears only when the "Showtoast" preferences hold
            // "1" under "id"; with the default "" the failure stays silent.
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1"))
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_ui_coking);

        // Only the dialog is shown here; the offline placeholders are set up further down, after a
        // second online check.
        if (!AdHelper.isOnline(this)){
           new NoInternetDialog(this).show();
        }

        try {
            if (AdHelper.isOnline(this)) {

                // Picks one of the configured banner ids at random, for example 0 to 2 for three
                // ids; an empty array makes nextInt throw, and the catch below then skips all ad
                // loading.
                int bannerIndex = new Random().nextInt(AdManager.bannerIds.length);
                // An empty slot falls back to id 0, so with ids {"a", ""} drawing index 1 still
                // loads "a"; every other banner argument is always taken from slot 0.
                if (AdManager.bannerIds[bannerIndex].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_ui_coking.this).loadBanner(findViewById(R.id.banner_container),
                            AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0], AdManager.bannerRefs[0], AdManager.bannerExtras[0],
                            AdManager.defaultBannerTag,AdManager.defaultBannerSize,AdManager.fallbackTag,
                            AdManager.bannerFallbackIds[0], AdManager.bannerFallbackKeys[0], AdManager.bannerFallbackSizes[0], AdManager.bannerFallbackLabels[0], AdManager.bannerFallbackRefs[0], AdManager.bannerFallbackExtras[0], AdManager.bannerFallbackTags[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_ui_coking.this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerIds[bannerIndex], AdManager.bannerKeys[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0], AdManager.bannerRefs[0], AdManager.bannerExtras[0],
                            AdManager.defaultBannerTag,AdManager.defaultBannerSize,AdManager.fallbackTag,
                            AdManager.bannerFallbackIds[0], AdManager.bannerFallbackKeys[0], AdManager.bannerFallbackSizes[0], AdManager.bannerFallbackLabels[0], AdManager.bannerFallbackRefs[0], AdManager.bannerFallbackExtras[0], AdManager.bannerFallbackTags[0]);
                }


                int nativeIndex = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", nativeIndex + "=" + AdManager.nativeFallbackIds.length);


                // Same random pick with empty-slot fallback as the banner, applied to the native
                // ids.
                if (AdManager.nativeIds[nativeIndex].isEmpty()) {

                    AdManager.getInstance(DVCAL_Content_ui_coking.this).loadNative("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[0], AdManager.nativeKeys[0],AdManager.defaultBannerTag, AdManager.nativeSizes[0], AdManager.nativeLabels[0], AdManager.nativeRefs[0],
                            AdManager.nativeExtras[0], AdManager.fallbackTag,AdManager.nativeFallbackTags[0], AdManager.nativeFallbackIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_ui_coking.this).loadNative("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[nativeIndex],
                            AdManager.nativeKeys[0],AdManager.defaultBannerTag, AdManager.nativeSizes[0], AdManager.nativeLabels[0], AdManager.nativeRefs[0],
                            AdManager.nativeExtras[0], AdManager.fallbackTag,AdManager.nativeFallbackTags[0], AdManager.nativeFallbackIds[0]);
                }


                // Preloaded here so the later showInterstitial calls from the tile tap or back
                // press have an ad ready.
                AdManager.getInstance(DVCAL_Content_ui_coking.this).loadInterstitial(DVCAL_Content_ui_coking.this, findViewById(R.id.interstial_container), "");

            } else {
                // Offline, fixed placeholders fill both ad containers instead of live ads.
                AdHelper.showOfflineBanner(DVCAL_Content_ui_coking.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this,findViewById(R.id.banner_container_nt));

            }

        } catch (Exception e) {
            e.getMessage();
        }

        // The listener is attached after the ad try block, so a failure while loading ads does not
        // stop the tile from working.
        cookingLayout = findViewById(R.id.lay_Cooking);
        cookingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isOnline(DVCAL_Content_ui_coking.this)) {
                        AdManager.getInstance(DVCAL_Content_ui_coking.this).showInterstitial(DVCAL_Content_ui_coking.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // The converter starts only from the close callback, so the user
                                // sees it after dismissing the ad.
                                startActivity(new Intent(DVCAL_Content_ui_coking.this, DVCAL_unitcal_Activity_Cooking.class));
                            }
                        }, "",AdManager.interstitialType);
                    } else {
                        startActivity(new Intent(DVCAL_Content_ui_coking.this, DVCAL_unitcal_Activity_Cooking.class));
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
            // Cancels any pending refresh tick, which stops the self-rescheduling loop started in
            // onResume.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Offline on resume, no task is built or posted, so no refresh runs until a later
            // onResume finds the device online.
            if (AdHelper.isOnline(DVCAL_Content_ui_coking.this)) {
                // start the cycle, start rotate
                refreshTask = new Runnable() {
                    @Override
                    public void run() {


                        // Ads are refreshed only while statusTag equals "Awesome"; otherwise this
                        // tick does nothing but the loop keeps rescheduling and checks again
                        // later.
                        if (AdManager.statusTag != null && AdManager.statusTag.equals("Awesome")) {
                            // Each tick draws a new random banner fallback tag and native fallback
                            // id, while the primary ids stay fixed at slot 0.
                            AdManager.getInstance(DVCAL_Content_ui_coking.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0], AdManager.bannerRefs[0], AdManager.bannerExtras[0],
                                    AdManager.defaultBannerTag,AdManager.defaultBannerSize,AdManager.fallbackTag,
                                    AdManager.bannerFallbackIds[0], AdManager.bannerFallbackKeys[0], AdManager.bannerFallbackSizes[0], AdManager.bannerFallbackLabels[0], AdManager.bannerFallbackRefs[0], AdManager.bannerFallbackExtras[0], AdManager.bannerFallbackTags[new Random().nextInt(AdManager.bannerFallbackTags.length)]);


                            AdManager.getInstance(DVCAL_Content_ui_coking.this).loadNative("2", findViewById(R.id.banner_container_nt),
                                    AdManager.nativeIds[0], AdManager.nativeKeys[0],AdManager.defaultBannerTag, AdManager.nativeSizes[0], AdManager.nativeLabels[0], AdManager.nativeRefs[0],
                                    AdManager.nativeExtras[0], AdManager.fallbackTag,AdManager.nativeFallbackTags[0], AdManager.nativeFallbackIds[new Random().nextInt(AdManager.nativeFallbackIds.length)]);
                        }
                        // Reposting itself keeps the cycle going every refreshDelay ms until
                        // onPause removes it.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                };
                // The first tick runs after one full delay, not immediately, since onCreate has
                // already loaded the ads.
                handler.postDelayed(refreshTask, refreshDelay);


            }

        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
