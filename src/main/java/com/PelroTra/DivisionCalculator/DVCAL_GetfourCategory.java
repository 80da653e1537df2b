/*
 * Shows a four-option menu whose clickable layouts open DVCAL_Screenonecategory,
 * DVCAL_ScreenTwocategory, DVCAL_ScreenThreecategory and DVCAL_ScreenFourcategory. Each click and
 * the back press check AdHelper.isAdsEnabled first. When it is true, the navigation or finish is
 * handed to AdManager.showInterstitial as a callback; otherwise it runs directly. onCreate fills a
 * top banner and one native slot tagged "2", or two AdHelper fallback banners. onResume starts a
 * handler loop that reloads those two slots every 15 seconds while AdManager.adState is "Awesome",
 * and onPause stops it.
 */
package com.PelroTra.DivisionCalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_GetfourCategory extends AppCompatActivity {
    /**
     * Created during activity construction with no arguments, so it posts to the main thread's
     * Looper and the refresh runs on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Holds the refresh loop for the current resume; onResume builds a new one and onPause removes
     * its pending posts.
     */
    Runnable bannerRefreshRunnable;
    /**
     * Delay between refresh runs in milliseconds: 15000 means the first reload comes 15 s after
     * resume and the next ones every 15 s until pause.
     */
    int refreshIntervalMillis = 15000;

    /**
     * Back goes through the interstitial when ads are enabled, with finish as the callback.
     * super.onBackPressed is not called, so the activity closes only through finish.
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
            // The exception text is read and dropped; the only visible trace is the gated toast.
            e.getMessage();
            SharedPreferences pref = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String string = pref.getString("id", "");
            // A missing "id" key reads as an empty string, so the failure toast shows only when
            // the "Showtoast" preference holds exactly "1".
            if (string.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" +e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Assigned after the ad try block, so listeners attach even if ad setup throws. The layout
     * must contain btn_1 to btn_4, since setOnClickListener runs outside any catch.
     */
    LinearLayout category1Layout,category2Layout,category3Layout,category4Layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_getfour_category);
        // Runs when ads are disabled, matching the fallback banners loaded in the else branch
        // below.
        if (!AdHelper.isAdsEnabled(this)) new NoInternetDialog(this).show();
        try {
            if (AdHelper.isAdsEnabled(this)) {
                // Random index into bannerUnitIds; an empty array makes nextInt throw, and the
                // catch then skips both ad slots.
                int g = new Random().nextInt(AdManager.bannerUnitIds.length);
                // An empty unit id at the drawn index falls back to index 0. For example, with two
                // ids, g = 1 and an empty bannerUnitIds[1], the call loads bannerUnitIds[0]. All
                // other arguments are index 0 either way.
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
                // Only one native slot, tagged "2", is filled on this screen, using the same
                // draw-and-fallback over nativeUnitIds.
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
            } else {
                // Fallback fills just the banner and the first native container, matching the two
                // slots used on the ads path.
                AdHelper.loadBanner1(this, findViewById(R.id.banner_container_banner));
                AdHelper.loadBanner2(this, findViewById(R.id.banner_container));
            }
        }catch (Exception e){
            // The exception is read and discarded; nothing is logged or shown, and setup moves on
            // to the menu listeners.
            e.getMessage();
        }

        category1Layout = findViewById(R.id.btn_1);
        category2Layout = findViewById(R.id.btn_2);
        category3Layout = findViewById(R.id.btn_3);
        category4Layout = findViewById(R.id.btn_4);
        // All four listeners share one pattern. With ads enabled, startActivity is the
        // interstitial's callback; otherwise it runs at once. The menu stays on the back stack.
        category1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                if (AdHelper.isAdsEnabled(DVCAL_GetfourCategory.this)) {
                    AdManager.getInstance(DVCAL_GetfourCategory.this).showInterstitial(DVCAL_GetfourCategory.this, findViewById(R.id.interstial_container), () -> {startActivity(new Intent(DVCAL_GetfourCategory.this,DVCAL_Screenonecategory.class));
                    }, "", AdManager.interstitialType);
                } else {
                    startActivity(new Intent(DVCAL_GetfourCategory.this,DVCAL_Screenonecategory.class));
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
        // Second option; opens DVCAL_ScreenTwocategory through the same interstitial-or-direct
        // choice.
        category2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                if (AdHelper.isAdsEnabled(DVCAL_GetfourCategory.this)) {
                    AdManager.getInstance(DVCAL_GetfourCategory.this).showInterstitial(DVCAL_GetfourCategory.this, findViewById(R.id.interstial_container), () -> {startActivity(new Intent(DVCAL_GetfourCategory.this,DVCAL_ScreenTwocategory.class));
                    }, "", AdManager.interstitialType);
                } else {
                    startActivity(new Intent(DVCAL_GetfourCategory.this,DVCAL_ScreenTwocategory.class));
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
        // Third option; opens DVCAL_ScreenThreecategory through the same interstitial-or-direct
        // choice.
        category3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                if (AdHelper.isAdsEnabled(DVCAL_GetfourCategory.this)) {
                    AdManager.getInstance(DVCAL_GetfourCategory.this).showInterstitial(DVCAL_GetfourCategory.this, findViewById(R.id.interstial_container), () -> {startActivity(new Intent(DVCAL_GetfourCategory.this,DVCAL_ScreenThreecategory.class));
                    }, "", AdManager.interstitialType);
                } else {
                    startActivity(new Intent(DVCAL_GetfourCategory.this,DVCAL_ScreenThreecategory.class));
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
        // Fourth option; opens DVCAL_ScreenFourcategory through the same interstitial-or-direct
        // choice.
        category4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                if (AdHelper.isAdsEnabled(DVCAL_GetfourCategory.this)) {
                    AdManager.getInstance(DVCAL_GetfourCategory.this).showInterstitial(DVCAL_GetfourCategory.this, findViewById(R.id.interstial_container), () -> {startActivity(new Intent(DVCAL_GetfourCategory.this,DVCAL_ScreenFourcategory.class));
                    }, "", AdManager.interstitialType);
                } else {
                    startActivity(new Intent(DVCAL_GetfourCategory.this,DVCAL_ScreenFourcategory.class));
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
     * Removes pending posts of the current refresh runnable before the superclass pause, ending
     * the self-reposting loop while the screen is hidden.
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
                // A new runnable per resume. When adState is not "Awesome" the reloads are
                // skipped, but the re-post at the end still runs, so the state is checked again
                // each interval.
                bannerRefreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        String state = AdManager.adState;
                        if (state != null && state.equals("Awesome")) {
                            // The refresh keeps unit id index 0 and randomizes only the variant,
                            // unlike the unit id draw in onCreate; three banner variants, for
                            // example, give h in 0 to 2.
                            int h = new Random().nextInt(AdManager.bannerVariants.length);
                            AdManager.getInstance(DVCAL_GetfourCategory.this).loadBanner(findViewById(R.id.banner_container_banner),
                                    AdManager.bannerUnitIds[0], AdManager.bannerKeys[0], AdManager.bannerTitles[0],
                                    AdManager.bannerUrls[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0],
                                    AdManager.bannerFallback, AdManager.bannerExtra, AdManager.bannerTag,
                                    AdManager.bannerSlots[0], AdManager.bannerSizes[0], AdManager.bannerStyles[0],
                                    AdManager.bannerColors[0], AdManager.bannerPositions[0], AdManager.bannerLayouts[0],
                                    AdManager.bannerVariants[h]
                            );
                            // Native slot "2" gets its own variant draw from nativeVariants,
                            // independent of the banner draw above.
                            int j = new Random().nextInt(AdManager.nativeVariants.length);
                            AdManager.getInstance(DVCAL_GetfourCategory.this).loadBannerWithId(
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
                        }
                        // The self re-post keeps the loop running until onPause removes it.
                        handler.postDelayed(bannerRefreshRunnable, refreshIntervalMillis);
                    }};
                // The first post waits one full interval, so the slots loaded in onCreate are not
                // reloaded during the first 15 s after resume.
                handler.postDelayed(bannerRefreshRunnable, refreshIntervalMillis);
            }
        }catch (Exception e){
            // Errors while building or posting the loop are dropped, and super.onResume still runs
            // below.
            e.getMessage();
        }
        super.onResume();
    }
}
