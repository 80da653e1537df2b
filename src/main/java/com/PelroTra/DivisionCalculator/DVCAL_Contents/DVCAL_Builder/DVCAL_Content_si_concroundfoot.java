/*
 * Displays the dvcal_activity_content_si_concroundfoot layout with banner and native ads, and
 * launches DVCAL_builder_Round_Concrete_foot when the lay_concroundfoot view is tapped. With a
 * connection, onCreate draws ad unit ids at random from AdManager's static arrays and preloads an
 * interstitial that later gates both that tap and the back press; the ad's close callback performs
 * the navigation. Without one, AdHelper supplies offline ads and navigation is immediate. onResume
 * schedules a repeating ad refresh on the handler field and onPause removes it, tying the refresh
 * to the foreground period.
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

import com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator.DVCAL_builder_Round_Concrete_foot;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;
import ads.AdManager;

import java.util.Random;

public class DVCAL_Content_si_concroundfoot extends AppCompatActivity {

/**
 * Tapping this view opens the round footing calculator; it is looked up only after the ad setup in
 * onCreate.
 */
ImageView meterImage;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called; the screen closes only through finish(), after the
        // interstitial when online, directly when offline.
        try {
            if (AdHelper.isOnline(DVCAL_Content_si_concroundfoot.this)) {
                AdManager.getInstance(this).showInterstitial(this,
                        findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {

                            @Override
                            public void onAdClosed() {
                                // finish() runs only once the ad is dismissed, so the user sees
                                // the ad over this screen.
                                finish();
                            }


                        }, "", AdManager.interstitialType);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // On an exception the screen stays open, and a toast with the message shows only if
            // the "Showtoast" preferences store "1" under "id".
            SharedPreferences showToast=getSharedPreferences("Showtoast", MODE_PRIVATE);
            String show=showToast.getString("id", "");
            if (show.equals("1"))
                Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_si_concroundfoot);
        // This dialog does not end onCreate; offline ads and the tap listener are still set up
        // afterwards.
        if (!AdHelper.isOnline(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Content_si_concroundfoot.this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isOnline(DVCAL_Content_si_concroundfoot.this)) {
                Random random = new Random();
                // The index lies in 0..length-1, such as 0..3 for four ids; a zero-length array
                // throws here, and the catch skips the rest of the ad setup, including the
                // interstitial preload.
                int rand_int1 = random.nextInt(AdManager.bannerIds.length);
                // A blank id at the random index falls back to the id at index 0, while every
                // other argument always uses index 0.
                if (!AdManager.bannerIds[rand_int1].isEmpty()) {
                    AdManager.getInstance(this).showBanner( findViewById(R.id.banner_container), AdManager.bannerIds[rand_int1], AdManager.bannerNames[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerKeys[0], AdManager.bannerExtras[0], AdManager.bannerPlacement, AdManager.bannerOptions, AdManager.adSize, AdManager.bannerCodes[0], AdManager.bannerStyles[0], AdManager.bannerLabels[0], AdManager.bannerPriorities[0], AdManager.bannerRefs[0], AdManager.bannerTags[0], AdManager.bannerFallbackIds[0]);
                } else {
                    AdManager.getInstance(this).showBanner( findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerNames[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerKeys[0], AdManager.bannerExtras[0], AdManager.bannerPlacement, AdManager.bannerOptions, AdManager.adSize, AdManager.bannerCodes[0], AdManager.bannerStyles[0], AdManager.bannerLabels[0], AdManager.bannerPriorities[0], AdManager.bannerRefs[0], AdManager.bannerTags[0], AdManager.bannerFallbackIds[0]);
                }
                Random random1 = new Random();
                int rand_int11 = random1.nextInt(AdManager.nativeIds.length);
                // Writes the chosen native index and the native fallback array length to the error
                // log.
                Log.e("#admob_kll", rand_int11 + "=" + AdManager.nativeFallbackIds.length);
                if (!AdManager.nativeIds[rand_int11].isEmpty()) {
                    AdManager.getInstance(this  ).showNative( "2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[rand_int11], AdManager.nativeNames[0], AdManager.bannerPlacement, AdManager.nativePlacements[0], AdManager.nativeTypes[0], AdManager.nativeWidths[0],AdManager.nativeAlts[0], AdManager.adSize, AdManager.nativeRefs[0], AdManager.nativeFallbackIds[0]);
                } else {
                    AdManager.getInstance(this  ).showNative( "2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeNames[0],  AdManager.bannerPlacement, AdManager.nativePlacements[0], AdManager.nativeTypes[0], AdManager.nativeWidths[0], AdManager.nativeAlts[0],AdManager.adSize, AdManager.nativeRefs[0], AdManager.nativeFallbackIds[0]);
                }
                // Loads the interstitial ahead of time for the tap and back-press handlers.
                AdManager.getInstance(this).loadInterstitial(DVCAL_Content_si_concroundfoot.this, findViewById(R.id.interstial_container), "");
            } else {
                // When offline, both ad containers get AdHelper's offline versions.
                AdHelper.showOfflineBanner(DVCAL_Content_si_concroundfoot.this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(DVCAL_Content_si_concroundfoot.this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();

        }

        meterImage = findViewById(R.id.lay_concroundfoot);
        meterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            try {
                // Connectivity is checked again here, so losing the connection after creation
                // skips the ad and opens the calculator directly.
                if (AdHelper.isOnline(DVCAL_Content_si_concroundfoot.this)) {
                    AdManager.getInstance(DVCAL_Content_si_concroundfoot.this).showInterstitial(DVCAL_Content_si_concroundfoot.this,
                            findViewById(R.id.interstial_container),
                            new AdManager.AdCloseListener() {
                                @Override
                                public void onAdClosed() {

                                    // Launch happens in the close callback; this activity remains
                                    // beneath the calculator.
                                    startActivity(new Intent(DVCAL_Content_si_concroundfoot.this,
                                            DVCAL_builder_Round_Concrete_foot.class));
                                }


                            }, "", AdManager.interstitialType);
                } else {

                    startActivity(new Intent(DVCAL_Content_si_concroundfoot.this,
                            DVCAL_builder_Round_Concrete_foot.class));
                }
            } catch (Exception e) {
                e.getMessage();
                // Toast shown only under the same "Showtoast" preference rule as the back press.
                SharedPreferences showToast=getSharedPreferences("Showtoast", MODE_PRIVATE);
                String show=showToast.getString("id", "");
                if (show.equals("1"))
                    Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();
            }
            }
        });
    }
    /**
     * Built during activity construction on the main thread; posted runnables therefore run on the
     * UI thread.
     */
    Handler handler = new Handler();
    /**
     * Kept so onPause can remove the pending refresh; each onResume assigns a new runnable.
     */
    Runnable refreshTask;
    /**
     * Delay in milliseconds, 15000 being 15 seconds, used both for the first run and between runs.
     */
    int refreshDelay = 15000;

    @Override
    protected void onPause () {

        try {
            // Removing the callback ends the repeating refresh while the activity is paused.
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
            if (AdHelper.isOnline(DVCAL_Content_si_concroundfoot.this)) {
                // The assignment happens inside the call so run() reposts this very runnable and
                // onPause can cancel it; if offline at resume time, no refresh is scheduled.
                handler.postDelayed(refreshTask = new Runnable()
                {

                    public void run()
                    {
                        String adState = AdManager.adState;
                        // Only an AdManager.adState of "Awesome" triggers a reload; any other
                        // value, or null, skips straight to rescheduling.
                        if(adState != null && adState.equals("Awesome")) {
                            // reload the banner and native ads
                            Random random2 = new Random();
                            // Here only the fallback id is random and the main banner id is fixed
                            // at index 0, the reverse of onCreate.
                            int rand_int2 = random2.nextInt(AdManager.bannerFallbackIds.length);
                            AdManager.getInstance(DVCAL_Content_si_concroundfoot.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerNames[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerKeys[0], AdManager.bannerExtras[0], AdManager.bannerPlacement, AdManager.bannerOptions, AdManager.adSize, AdManager.bannerCodes[0], AdManager.bannerStyles[0], AdManager.bannerLabels[0], AdManager.bannerPriorities[0], AdManager.bannerRefs[0], AdManager.bannerTags[0], AdManager.bannerFallbackIds[rand_int2]);
                            Random random3 = new Random();
                            int rand_int3 = random3.nextInt(AdManager.nativeFallbackIds.length);
                            AdManager.getInstance(DVCAL_Content_si_concroundfoot.this  ).showNative( "2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeNames[0], AdManager.bannerPlacement, AdManager.nativePlacements[0], AdManager.nativeTypes[0], AdManager.nativeWidths[0], AdManager.nativeAlts[0],AdManager.adSize, AdManager.nativeRefs[0], AdManager.nativeFallbackIds[rand_int3]);
                        }
                        // The task always reposts itself, so it keeps firing every 15 seconds
                        // until onPause removes it.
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
