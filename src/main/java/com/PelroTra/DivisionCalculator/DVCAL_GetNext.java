/*
 * Shows an intro screen with two image buttons. One button opens DVCAL_GetfourCategory and the
 * other opens CALCULATOR_MainActivity. AdHelper.isAdsEnabled is checked again on every action and
 * chooses between the AdManager path and the AdHelper fallback. On the AdManager path, navigation
 * and back are passed to showInterstitial as a callback instead of running directly. onCreate
 * loads three ad slots and an interstitial, onResume starts a handler loop that reloads the three
 * slots every 15 seconds, and onPause cancels that loop. Exceptions from ad and navigation calls
 * are caught, and click or back failures can appear as a debug toast.
 */
package com.PelroTra.DivisionCalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.application.system.requirements.bank.ACT.CALCULATOR_MainActivity;

import ads.AdManager;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_GetNext extends AppCompatActivity {
    /**
     * The no-argument constructor binds to the Looper of the thread that builds the activity, the
     * main thread, so the refresh runnable runs where views can be updated.
     */
    Handler handler = new Handler();
    /**
     * Rebuilt on every onResume while ads are enabled; it re-posts itself to keep the refresh loop
     * going, and onPause removes its pending posts.
     */
    Runnable bannerRefreshRunnable;
    /**
     * Milliseconds used both for the first post in onResume and for each re-post; 15000 gives a
     * first reload 15 s after resume and then one every 15 s.
     */
    int refreshIntervalMillis = 15000;

    /**
     * With ads enabled, back does not close the screen at once: finish is handed to
     * showInterstitial as the callback, so closing waits on AdManager running it.
     * super.onBackPressed is never called, so finish is the only way out here.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isAdsEnabled(this)) {
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container),() -> finish(), "",AdManager.interstitialType);
            } else {
                finish();
            }
        }catch (Exception e){
            // The message is read and discarded; the exception surfaces only through the optional
            // toast below.
            e.getMessage();
            SharedPreferences pref = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String string = pref.getString("id", "");
            // The preference defaults to an empty string when the key is missing, so the toast
            // appears only when the stored value is exactly "1".
            if (string.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" +e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Bound after the ad try block in onCreate, so the buttons get their listeners even when ad
     * setup throws.
     */
    ImageView getStartView,bankBalanceView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_get_next);
        // Shown whenever ads are disabled, alongside the AdHelper fallback banners below; both
        // depend on the same isAdsEnabled result.
        if (!AdHelper.isAdsEnabled(this)) new NoInternetDialog(this).show();
        try {
            if (AdHelper.isAdsEnabled(this)) {
                // Random banner unit index; nextInt throws if bannerUnitIds is empty, and the
                // catch below then skips the rest of the ad setup.
                int g = new Random().nextInt(AdManager.bannerUnitIds.length);
                // An empty entry at the drawn index falls back to entry 0. For example, with three
                // unit ids, g = 2 and an empty bannerUnitIds[2], the call uses bannerUnitIds[0].
                // Every other argument uses index 0 in both branches, so only the unit id varies.
                if (AdManager.bannerUnitIds[g].isEmpty()){
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container_banner),
                            AdManager.bannerUnitIds[0],AdManager.bannerKeys[0],AdManager.bannerTitles[0],AdManager.bannerUrls[0],AdManager.bannerTypes[0],AdManager.bannerFlags[0],AdManager.bannerFallback,
                            AdManager.bannerExtra,AdManager.bannerTag,AdManager.bannerSlots[0],AdManager.bannerSizes[0],AdManager.bannerStyles[0],AdManager.bannerColors[0],
                            AdManager.bannerPositions[0],AdManager.bannerLayouts[0],AdManager.bannerVariants[0]);}
                else{
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container_banner),
                            AdManager.bannerUnitIds[g],AdManager.bannerKeys[0],AdManager.bannerTitles[0],AdManager.bannerUrls[0],AdManager.bannerTypes[0],AdManager.bannerFlags[0],AdManager.bannerFallback,
                            AdManager.bannerExtra,AdManager.bannerTag,AdManager.bannerSlots[0],AdManager.bannerSizes[0],AdManager.bannerStyles[0],AdManager.bannerColors[0],
                            AdManager.bannerPositions[0],AdManager.bannerLayouts[0],AdManager.bannerVariants[0]);
                }
                // Same draw-and-fallback for the native slot tagged "2", taken from nativeUnitIds;
                // the logged count is the length of nativeVariants.
                int h = new Random().nextInt(AdManager.nativeUnitIds.length);
                Log.e("#admob_kll", h + "=" + AdManager.nativeVariants.length);
                if (AdManager.nativeUnitIds[h].isEmpty()){
                    AdManager.getInstance(this).loadBannerWithId("2",findViewById(R.id.banner_container),
                            AdManager.nativeUnitIds[0],AdManager.nativeKeys[0],AdManager.bannerFallback,AdManager.nativeTitles[0],
                            AdManager.nativeUrls[0],AdManager.nativeTypes[0],AdManager.nativeFlags[0],AdManager.bannerTag,AdManager.nativeSlots[0],AdManager.nativeVariants[0]);}
                else{
                    AdManager.getInstance(this).loadBannerWithId("2",findViewById(R.id.banner_container),
                            AdManager.nativeUnitIds[h],AdManager.nativeKeys[0],AdManager.bannerFallback,AdManager.nativeTitles[0],
                            AdManager.nativeUrls[0],AdManager.nativeTypes[0],AdManager.nativeFlags[0],AdManager.bannerTag,AdManager.nativeSlots[0],AdManager.nativeVariants[0]);
                }
                // A separate draw for slot "3", so the two native containers may receive the same
                // or different unit ids.
                int b = new Random().nextInt(AdManager.nativeUnitIds.length);
                Log.e("#admob_kll", b + "=" + AdManager.nativeVariants.length);
                if (AdManager.nativeUnitIds[b].isEmpty()){
                    AdManager.getInstance(this).loadBannerWithId("3", findViewById(R.id.banner_container_1),
                            AdManager.nativeUnitIds[0],AdManager.nativeKeys[0],AdManager.bannerFallback,AdManager.nativeTitles[0],
                            AdManager.nativeUrls[0],AdManager.nativeTypes[0],AdManager.nativeFlags[0],AdManager.bannerTag,AdManager.nativeSlots[0],AdManager.nativeVariants[0]);}
                else{
                    AdManager.getInstance(this).loadBannerWithId("3", findViewById(R.id.banner_container_1),
                            AdManager.nativeUnitIds[b],AdManager.nativeKeys[0],AdManager.bannerFallback,AdManager.nativeTitles[0],
                            AdManager.nativeUrls[0],AdManager.nativeTypes[0],AdManager.nativeFlags[0],AdManager.bannerTag,AdManager.nativeSlots[0],AdManager.nativeVariants[0]);
                }
                // Loads the interstitial that back and both button clicks later pass to
                // showInterstitial.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");
            } else {
                // Fallback path fills the same three containers through AdHelper when ads are
                // disabled.
                AdHelper.loadBanner1(this, findViewById(R.id.banner_container_banner));
                AdHelper.loadBanner2(this, findViewById(R.id.banner_container));
                AdHelper.loadBanner3(this, findViewById(R.id.banner_container_1));
            }
        }catch (Exception e){
            // Failures in ad setup are swallowed without logging, and execution continues to the
            // button wiring.
            e.getMessage();
        }
        getStartView = findViewById(R.id.get_stRTED);
        bankBalanceView = findViewById(R.id.bankbalance);
        // Opens the category screen. With ads enabled, startActivity is the interstitial callback,
        // so the new screen opens only when AdManager invokes it. This activity is not finished,
        // so back returns here.
        getStartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                if (AdHelper.isAdsEnabled(DVCAL_GetNext.this)) {
                    AdManager.getInstance(DVCAL_GetNext.this).showInterstitial(DVCAL_GetNext.this, findViewById(R.id.interstial_container), () -> {startActivity(new Intent(DVCAL_GetNext.this,DVCAL_GetfourCategory.class));
                    }, "", AdManager.interstitialType);
                } else {
                    startActivity(new Intent(DVCAL_GetNext.this,DVCAL_GetfourCategory.class));
                }
           }catch (Exception e){
                    e.getMessage();
                    SharedPreferences pref = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String string = pref.getString("id", "");
                    if (string.equals("1")) {
                  Toast.makeText(getApplicationContext(), "Click Catch=" +e.getMessage(), Toast.LENGTH_LONG).show();
              }
          }
            }
        });
        // Same pattern as the start button, but the target is CALCULATOR_MainActivity.
        bankBalanceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isAdsEnabled(DVCAL_GetNext.this)) {
                        AdManager.getInstance(DVCAL_GetNext.this).showInterstitial(DVCAL_GetNext.this, findViewById(R.id.interstial_container), () -> {startActivity(new Intent(DVCAL_GetNext.this,CALCULATOR_MainActivity.class));
                        }, "", AdManager.interstitialType);
                    } else {
                        startActivity(new Intent(DVCAL_GetNext.this,CALCULATOR_MainActivity.class));
                    }
                }catch (Exception e){
                    e.getMessage();
                    SharedPreferences pref = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String string = pref.getString("id", "");
                    if (string.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" +e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }


    /**
     * Cancels pending posts of the current refresh runnable before the superclass pause, so ads
     * are not reloaded while the screen is not in the foreground.
     */
    @Override protected void onPause() {
        try {
            handler.removeCallbacks(bannerRefreshRunnable);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override protected void onResume() {
        try {
            if (AdHelper.isAdsEnabled(this)) {
                // A fresh runnable on each resume. It reloads the three slots only when
                // AdManager.adState is "Awesome", but it re-posts itself in either case, so the
                // loop keeps checking every interval.
                bannerRefreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        String state = AdManager.adState;
                        if (state != null && state.equals("Awesome")) {
                            // Unlike onCreate, the refresh keeps unit id index 0 and randomizes
                            // only the variant argument; with four banner variants, for example, h
                            // ranges from 0 to 3.
                            int h = new Random().nextInt(AdManager.bannerVariants.length);
                            AdManager.getInstance(DVCAL_GetNext.this).loadBanner(findViewById(R.id.banner_container_banner),
                                    AdManager.bannerUnitIds[0], AdManager.bannerKeys[0], AdManager.bannerTitles[0],
                                    AdManager.bannerUrls[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0],
                                    AdManager.bannerFallback, AdManager.bannerExtra, AdManager.bannerTag,
                                    AdManager.bannerSlots[0], AdManager.bannerSizes[0], AdManager.bannerStyles[0],
                                    AdManager.bannerColors[0], AdManager.bannerPositions[0], AdManager.bannerLayouts[0],
                                    AdManager.bannerVariants[h]
                            );
                            // Independent variant draw for native slot "2".
                            int j = new Random().nextInt(AdManager.nativeVariants.length);
                            AdManager.getInstance(DVCAL_GetNext.this).loadBannerWithId(
                                    "2",
                                    findViewById(R.id.banner_container),
                                    AdManager.nativeUnitIds[0],
                                    AdManager.nativeKeys[0],
                                    AdManager.bannerFallback,
                                    AdManager.nativeTitles[0],
                                    AdManager.nativeUrls[0],
                                    AdManager.nativeTypes[0],
                                    AdManager.nativeFlags[0],
                                    AdManager.bannerTag,
                                    AdManager.nativeSlots[0],
                                    AdManager.nativeVariants[j]
                            );
                            // Another independent draw for slot "3", so the two native slots can
                            // get different variants on the same run.
                            int k = new Random().nextInt(AdManager.nativeVariants.length);
                            AdManager.getInstance(DVCAL_GetNext.this).loadBannerWithId(
                                    "3",
                                    findViewById(R.id.banner_container_1),
                                    AdManager.nativeUnitIds[0],
                                    AdManager.nativeKeys[0],
                                    AdManager.bannerFallback,
                                    AdManager.nativeTitles[0],
                                    AdManager.nativeUrls[0],
                                    AdManager.nativeTypes[0],
                                    AdManager.nativeFlags[0],
                                    AdManager.bannerTag,
                                    AdManager.nativeSlots[0],
                                    AdManager.nativeVariants[k]
                            );
                        }
                        // This re-post keeps the loop alive, and only onPause's removeCallbacks
                        // stops it.
                        handler.postDelayed(bannerRefreshRunnable, refreshIntervalMillis);
                    }};
                // The first run waits one full interval, so the slots loaded in onCreate are not
                // replaced right after the first resume.
                handler.postDelayed(bannerRefreshRunnable, refreshIntervalMillis);
            }
           }catch (Exception e){
                    // Errors while building or posting the loop are dropped, and super.onResume
                    // still runs.
                    e.getMessage();
           }
        super.onResume();
    }

}
