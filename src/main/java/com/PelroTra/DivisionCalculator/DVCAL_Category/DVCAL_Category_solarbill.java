/*
 * Builds a menu screen with one image tile that opens the solar bill calculator, surrounded by a
 * banner, a native banner and an interstitial. onCreate loads those ads, or offline fallbacks, and
 * preloads the interstitial. The tile click and both back paths then show the interstitial and
 * continue only from its close callback when online, or continue directly when offline. onResume
 * starts a 15-second refresh loop on refreshHandler through the shared refreshTask field, and
 * onPause removes it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Category;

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
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_SolarBillCalculator.DVCAL_Content_slb_Sonalrbil;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Category_solarbill extends AppCompatActivity {

    /**
     * The single tile. Its click handler opens DVCAL_Content_slb_Sonalrbil.
     */
    ImageView solarLayout;
    /**
     * Unlike finish(), the superclass back handling runs here, after the ad closes or immediately
     * when offline. The im_backs icon reaches the same method.
     */
    @Override

    public void onBackPressed() {
        // When online, super.onBackPressed() waits for the interstitial's
        // close callback. When offline, it is called directly.
        try{
            if (AdHelper.isOnline(DVCAL_Category_solarbill.this)){
                AdManager.getInstance(DVCAL_Category_solarbill.this).showInterstitial(this,findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                DVCAL_Category_solarbill.super.onBackPressed();
                            }
                        },"", AdManager.interstitialUnit);
            }else {
                DVCAL_Category_solarbill.super.onBackPressed();
            }

        }catch (Exception e){
            e.getMessage();
            // The toast appears only when the "Showtoast" preferences hold id "1". Any other
            // value, or the default "", keeps the failure silent.
            SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
            if (sharedPreferences.getString("id","").equals("1")){
                Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_category_solarbill);
    // The dialog is informational only. onCreate goes on to load offline fallbacks and attach the
    // listeners.
    if(!AdHelper.isOnline(this)) {
        NoInternetDialog builder = new NoInternetDialog(this);
        builder.show();
    }
        try{
            // An empty bannerIds or largeIds makes nextInt(0) throw. The catch below swallows it,
            // and the remaining ad loads are skipped while the tile setup still runs.
            if (AdHelper.isOnline(DVCAL_Category_solarbill.this)){
                final Random random = new Random();
                int size = AdManager.bannerIds.length;
                int randomIndex = random.nextInt(size);
                if(AdManager.bannerIds[randomIndex].isEmpty()) {
                    AdManager.getInstance(DVCAL_Category_solarbill.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0],
                            AdManager.bannerFallbackIds[0], AdManager.bannerAltIds[0],
                            AdManager.bannerAltIds2[0], AdManager.bannerExtraIds[0],
                            AdManager.bannerExtraIds2[0],
                            AdManager.adUnitKey, AdManager.appKeyTwo,
                            AdManager.appKeyThree, AdManager.bannerShowIds[0],
                            AdManager.bannerHideIds[0], AdManager.bannerCtaIds[0],
                            AdManager.bannerIconIds[0], AdManager.bannerTitleIds[0],
                            AdManager.bannerBodyIds[0], AdManager.bannerNativeIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Category_solarbill.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[randomIndex],
                            AdManager.bannerFallbackIds[0], AdManager.bannerAltIds[0],
                            AdManager.bannerAltIds2[0], AdManager.bannerExtraIds[0],
                            AdManager.bannerExtraIds2[0],
                            AdManager.adUnitKey, AdManager.appKeyTwo,
                            AdManager.appKeyThree, AdManager.bannerShowIds[0],
                            AdManager.bannerHideIds[0], AdManager.bannerCtaIds[0],
                            AdManager.bannerIconIds[0], AdManager.bannerTitleIds[0],
                            AdManager.bannerBodyIds[0], AdManager.bannerNativeIds[0]);
                }
                int size1 = AdManager.largeIds.length;
                int randomIndex1 = random.nextInt(size1);
                // Logs the chosen large-ad index next to the nativeIds count at error level.
                Log.e("#admob_kll", randomIndex1+"="+AdManager.nativeIds.length);
                // An empty randomly chosen largeIds entry falls back to largeIds[0]. Both branches
                // send the ad to banner_container_nt, pass the literal "2", and always use
                // nativeIds[0].
                if(AdManager.largeIds[randomIndex1].isEmpty()) {
                    AdManager.getInstance(DVCAL_Category_solarbill.this).loadNativeBanner("2",findViewById(R.id.banner_container_nt),
                            AdManager.largeIds[0],AdManager.nativeFallbackIds[0],
                            AdManager.adUnitKey,AdManager.nativeAltIds[0],AdManager.nativeExtraIds[0],
                            AdManager.nativeShowIds[0],AdManager.nativeHideIds[0],AdManager.appKeyThree,
                            AdManager.nativeTitleIds[0],AdManager.nativeIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Category_solarbill.this).loadNativeBanner("2",findViewById(R.id.banner_container_nt),
                            AdManager.largeIds[randomIndex1],AdManager.nativeFallbackIds[0],
                            AdManager.adUnitKey,AdManager.nativeAltIds[0],AdManager.nativeExtraIds[0],
                            AdManager.nativeShowIds[0],AdManager.nativeHideIds[0],AdManager.appKeyThree,
                            AdManager.nativeTitleIds[0],AdManager.nativeIds[0]);
                }
                // Preloads the interstitial that the tile handler and onBackPressed show through
                // interstial_container.
                AdManager.getInstance(DVCAL_Category_solarbill.this).loadInterstitial(this, findViewById(R.id.interstial_container), "");
            }else {
                AdHelper.loadFallbackBanner(this,findViewById(R.id.banner_container));
                // Offline, the native banner area gets its own fallback loader instead of the
                // banner fallback used for banner_container.
                AdHelper.loadFallbackNativeBanner(this,findViewById(R.id.banner_container_nt));
            }
        }catch (Exception e){
            e.getMessage();
        }
        findViewById(R.id.im_backs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        solarLayout = findViewById(R.id.lay_solar);

        // Online, startActivity runs only in onAdClosed, so navigation waits for the interstitial
        // to close. Offline, it runs directly.
        solarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    if (AdHelper.isOnline(DVCAL_Category_solarbill.this)){
                        AdManager.getInstance(DVCAL_Category_solarbill.this).showInterstitial(DVCAL_Category_solarbill.this,findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent intent = new Intent(DVCAL_Category_solarbill.this, DVCAL_Content_slb_Sonalrbil.class);
                                        startActivity(intent);
                                    }
                                },"", AdManager.interstitialUnit);
                    }else {
                        Intent intent = new Intent(DVCAL_Category_solarbill.this, DVCAL_Content_slb_Sonalrbil.class);
                        startActivity(intent);
                    }
                   
                }catch (Exception e){
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (sharedPreferences.getString("id","").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Shared between onResume, which stores the current runnable, and onPause, which removes it.
     * Posted work runs on the main thread, where the activity is constructed.
     */
    Handler refreshHandler = new Handler();
    Runnable refreshTask;
    int refreshIntervalMs = 15000;

    @Override
    protected void onPause() {
        try {
            // Cancels the pending refresh so ads stop reloading while the screen is hidden.
            // Without it, the next resume would start a second loop alongside the first.
            refreshHandler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try{
            // Scheduling depends on connectivity at resume time only. The loop is not re-checked
            // on each tick.
            if (AdHelper.isOnline(DVCAL_Category_solarbill.this)){

                // Reloads the banner and native ads periodically while the screen is visible
                refreshHandler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Reloading happens only while adStatus equals "Awesome". The repost at
                        // the end runs either way, so the loop keeps polling.
                        if (AdManager.adStatus != null && AdManager.adStatus.equals("Awesome")) {
                            Random randomNative = new Random();
                            int sizeNative = AdManager.bannerNativeIds.length;
                            int randomIndexNative = randomNative.nextInt(sizeNative);
                            AdManager.getInstance(DVCAL_Category_solarbill.this).refreshBanner(findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0],
                                    AdManager.bannerFallbackIds[0], AdManager.bannerAltIds[0],
                                    AdManager.bannerAltIds2[0], AdManager.bannerExtraIds[0],
                                    AdManager.bannerExtraIds2[0],
                                    AdManager.adUnitKey, AdManager.appKeyTwo,
                                    AdManager.appKeyThree, AdManager.bannerShowIds[0],
                                    AdManager.bannerHideIds[0], AdManager.bannerCtaIds[0],
                                    AdManager.bannerIconIds[0], AdManager.bannerTitleIds[0],
                                    AdManager.bannerBodyIds[0], AdManager.bannerNativeIds[randomIndexNative]);

                            // A second draw from the same Random picks the native ID. For example,
                            // with three nativeIds it is index 0, 1 or 2, while largeIds[0] is
                            // always used.
                            int sizeNative1 = AdManager.nativeIds.length;
                            int randomIndexNative1 = randomNative.nextInt(sizeNative1);
                            AdManager.getInstance(DVCAL_Category_solarbill.this).loadNativeBanner("2",findViewById(R.id.banner_container_nt),
                                    AdManager.largeIds[0],AdManager.nativeFallbackIds[0],
                                    AdManager.adUnitKey,AdManager.nativeAltIds[0],
                                    AdManager.nativeExtraIds[0],
                                    AdManager.nativeShowIds[0],AdManager.nativeHideIds[0],
                                    AdManager.appKeyThree,
                                    AdManager.nativeTitleIds[0],AdManager.nativeIds[randomIndexNative1]);
                        }
                        // Re-posting the same instance keeps refreshTask pointing at the runnable
                        // that onPause must remove.
                        refreshHandler.postDelayed(refreshTask,refreshIntervalMs);
                    }
                }, refreshIntervalMs);
            }

        }catch (Exception e){
            e.getMessage();
        }
        super.onResume();
    }
}
