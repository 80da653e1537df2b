/*
 * Shows the dvcal_activity_content_si_concmeter layout with banner and native ads, and opens
 * DVCAL_builder_Mix_Concrete_Meter when the lay_concratemeter view is tapped. When online,
 * onCreate picks ad unit ids from AdManager's static arrays and preloads an interstitial. The tap
 * and the back press both show that interstitial, and its close callback does the navigation. When
 * offline, AdHelper's offline ads fill the containers and navigation happens at once. onResume
 * starts an ad refresh that reschedules itself on the shared handler, and onPause cancels it, so
 * the refresh runs only while the activity is in the foreground.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator.DVCAL_builder_Mix_Concrete_Meter;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;
import ads.AdManager;

import java.util.Random;

public class DVCAL_Content_si_concmeter extends AppCompatActivity {

/**
 * The tappable view that launches the calculator; it is bound at the end of onCreate, after the ad
 * setup.
 */
ImageView meterImage;


    @Override
    public void onBackPressed() {
        // The back press never reaches super, so the activity closes only through finish():
        // online, once the interstitial is closed; offline, straight away.
        try {
            if (AdHelper.isOnline(DVCAL_Content_si_concmeter.this)) {
                AdManager.getInstance(this).showInterstitial(this,
                        findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {

                            @Override
                            public void onAdClosed() {
                                // Finishing inside the close callback keeps this screen up until
                                // the ad is dismissed.
                                finish();
                            }


                        }, "", AdManager.interstitialType);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // If showing the ad throws, the activity stays open; the error text appears as a toast
            // only when the "Showtoast" preferences hold "1" under key "id", so by default the
            // failure is silent.
            SharedPreferences showToast=getSharedPreferences("Showtoast", MODE_PRIVATE);
            String show=showToast.getString("id", "");
            if (show.equals("1"))
                Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_si_concmeter);
        // The dialog appears over the content but does not stop onCreate; the offline ads and the
        // click listener are still installed below.
        if (!AdHelper.isOnline(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Content_si_concmeter.this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isOnline(DVCAL_Content_si_concmeter.this)) {
                Random random = new Random();

                // nextInt gives an index from 0 to length-1, for example 0, 1 or 2 for three
                // banner ids; an empty array makes it throw, and the catch below swallows that,
                // leaving no ads and no preloaded interstitial.
                int rand_int1 = random.nextInt(AdManager.bannerIds.length);
                // An empty id at the chosen index falls back to bannerIds[0]; every other banner
                // argument always comes from index 0.
                if (!AdManager.bannerIds[rand_int1].isEmpty()) {
                    AdManager.getInstance(this).showBanner( findViewById(R.id.banner_container), AdManager.bannerIds[rand_int1], AdManager.bannerNames[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerKeys[0], AdManager.bannerExtras[0], AdManager.bannerPlacement, AdManager.bannerOptions, AdManager.adSize, AdManager.bannerCodes[0], AdManager.bannerStyles[0], AdManager.bannerLabels[0], AdManager.bannerPriorities[0], AdManager.bannerRefs[0], AdManager.bannerTags[0], AdManager.bannerFallbackIds[0]);

                } else {
                    AdManager.getInstance(this).showBanner( findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerNames[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerKeys[0], AdManager.bannerExtras[0], AdManager.bannerPlacement, AdManager.bannerOptions, AdManager.adSize, AdManager.bannerCodes[0], AdManager.bannerStyles[0], AdManager.bannerLabels[0], AdManager.bannerPriorities[0], AdManager.bannerRefs[0], AdManager.bannerTags[0], AdManager.bannerFallbackIds[0]);

                }
                Random random1 = new Random();
                int rand_int11 = random1.nextInt(AdManager.nativeIds.length);
                // Logs the chosen native index and the native fallback array size at error level.
                Log.e("#admob_kll", rand_int11 + "=" + AdManager.nativeFallbackIds.length);
                if (!AdManager.nativeIds[rand_int11].isEmpty()) {
                    AdManager.getInstance(this  ).showNative( "2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[rand_int11], AdManager.nativeNames[0], AdManager.bannerPlacement, AdManager.nativePlacements[0], AdManager.nativeTypes[0], AdManager.nativeWidths[0],AdManager.nativeAlts[0], AdManager.adSize, AdManager.nativeRefs[0], AdManager.nativeFallbackIds[0]);

                } else {
                    AdManager.getInstance(this  ).showNative( "2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeNames[0],  AdManager.bannerPlacement, AdManager.nativePlacements[0], AdManager.nativeTypes[0], AdManager.nativeWidths[0], AdManager.nativeAlts[0],AdManager.adSize, AdManager.nativeRefs[0], AdManager.nativeFallbackIds[0]);

                }
                // Preloads the interstitial that onBackPressed and the click listener show later.
                AdManager.getInstance(this).loadInterstitial(DVCAL_Content_si_concmeter.this, findViewById(R.id.interstial_container), "");
            } else {
                AdHelper.showOfflineBanner(DVCAL_Content_si_concmeter.this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(DVCAL_Content_si_concmeter.this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();

        }

        meterImage = findViewById(R.id.lay_concratemeter);
        meterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            try {
                // Connectivity is checked again at tap time, so a device that went offline after
                // onCreate goes straight to the calculator with no interstitial.
                if (AdHelper.isOnline(DVCAL_Content_si_concmeter.this)) {
                    AdManager.getInstance(DVCAL_Content_si_concmeter.this).showInterstitial(DVCAL_Content_si_concmeter.this,
                            findViewById(R.id.interstial_container),
                            new AdManager.AdCloseListener() {
                                @Override
                                public void onAdClosed() {

                                    // The calculator starts only after the ad closes, and this
                                    // activity stays on the back stack.
                                    startActivity(new Intent(DVCAL_Content_si_concmeter.this,
                                            DVCAL_builder_Mix_Concrete_Meter.class));
                                }


                            }, "", AdManager.interstitialType);
                } else {

                    startActivity(new Intent(DVCAL_Content_si_concmeter.this,
                            DVCAL_builder_Mix_Concrete_Meter.class));
                }
            } catch (Exception e) {
                e.getMessage();
                // Same toast rule as in onBackPressed.
                SharedPreferences showToast=getSharedPreferences("Showtoast", MODE_PRIVATE);
                String show=showToast.getString("id", "");
                if (show.equals("1"))
                    Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();
            }
            }
        });
    }

    /**
     * Created when the activity is constructed, on the main thread, so refreshTask runs there and
     * can touch the ad views.
     */
    Handler handler = new Handler();
    /**
     * The refresh runnable now scheduled; onPause needs this reference to cancel it, and each
     * onResume replaces it.
     */
    Runnable refreshTask;
    /**
     * Milliseconds between refreshes (15000 ms = 15 s), also used as the delay before the first
     * one.
     */
    int refreshDelay = 15000;

    @Override
    protected void onPause () {

        try {
            // Cancelling stops the self-reposting loop; without this it would keep refreshing ads
            // while the activity is hidden.
            handler.removeCallbacks(refreshTask);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume () {

        // This method is called right before the activity is
        // displayed on the screen

        try {
            if (AdHelper.isOnline(DVCAL_Content_si_concmeter.this)) {
                // Assigning inside the call lets run() repost this same object and lets onPause
                // remove it; nothing is scheduled if offline at resume time.
                handler.postDelayed(refreshTask = new Runnable()
                {

                    public void run()
                    {
                        String adState = AdManager.adState;
                        // Ads refresh only when AdManager.adState equals "Awesome"; otherwise this
                        // tick just reschedules.
                        if(adState != null && adState.equals("Awesome")) {
                            // reload the banner and native ads
                            Random random2 = new Random();
                            // Unlike onCreate, the main banner id stays at index 0 here and only
                            // the fallback id is drawn at random.
                            int rand_int2 = random2.nextInt(AdManager.bannerFallbackIds.length);
                            AdManager.getInstance(DVCAL_Content_si_concmeter.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerNames[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerKeys[0], AdManager.bannerExtras[0], AdManager.bannerPlacement, AdManager.bannerOptions, AdManager.adSize, AdManager.bannerCodes[0], AdManager.bannerStyles[0], AdManager.bannerLabels[0], AdManager.bannerPriorities[0], AdManager.bannerRefs[0], AdManager.bannerTags[0], AdManager.bannerFallbackIds[rand_int2]);
                            Random random3 = new Random();
                            int rand_int3 = random3.nextInt(AdManager.nativeFallbackIds.length);
                            AdManager.getInstance(DVCAL_Content_si_concmeter.this  ).showNative( "2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeNames[0], AdManager.bannerPlacement, AdManager.nativePlacements[0], AdManager.nativeTypes[0], AdManager.nativeWidths[0], AdManager.nativeAlts[0],AdManager.adSize, AdManager.nativeRefs[0], AdManager.nativeFallbackIds[rand_int3]);
                        }
                        // Reposting regardless of the state check keeps a fixed 15-second cadence
                        // until onPause removes the task.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }

                }, refreshDelay);
            }
        }catch (Exception e){
            e.getMessage();
        }
        super.onResume();
    }

}
