/*
 * Shows an intro screen for the compound interest tool with ads around it, and opens that
 * calculator from a single icon. Creation warns the user when offline. It then loads a banner, a
 * native banner and an entry interstitial from the AdManager singleton, or offline placeholders
 * when there is no connection. When online, back navigation and the icon tap both wait for an
 * interstitial to close before finishing or starting the next activity. A self-rescheduling
 * handler task refreshes the ads every adRefreshDelay milliseconds between onResume and onPause.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_EMICalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity.DVCAL_emical_CompoundInterestActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_ei_compound extends AppCompatActivity {
    ImageView compoundIcon;

    /**
     * Created with the no-argument constructor while the activity is built, so it runs tasks on
     * the main thread; only onResume posts to it and only onPause clears it.
     */
    Handler adHandler = new Handler();
    /**
     * Assigned afresh on every online onResume; it stays null if the activity has never resumed
     * while online.
     */
    Runnable adRefreshTask;
    /**
     * Milliseconds between refresh passes, so 15000 gives one pass every 15 seconds.
     */
    int adRefreshDelay = 15000;

    @Override
    public void onBackPressed() {
        // Offline, the activity finishes immediately; online, finish waits for the interstitial
        // close callback.
        try {
            if(AdHelper.isOnline(this)) {
                AdManager.getInstance(this).showInterstitialWithListener(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                },"",AdManager.interstitialMode);
            }else {
                finish();
            }
        }catch (Exception e){
            e.getMessage();

            // Errors are hidden unless the Showtoast preferences hold id "1". The default "" keeps
            // the toast off when the key is absent.
            SharedPreferences shared=getSharedPreferences("Showtoast", MODE_PRIVATE);
            String id=(shared.getString("id", ""));
            if (id.equals("1")){
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_ei_compound);

        // This check only controls the warning dialog; the try block below checks again to pick
        // live ads or placeholders.
        if (!AdHelper.isOnline(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        try {
            if(AdHelper.isOnline(this)) {
                // A random slot is used only if its id is non-empty; otherwise slot 0 is used. For
                // example, with four ids and index1 = 1 empty, bannerIds[0] is loaded. All other
                // banner arguments are fixed at slot 0 or the fallback fields.
                int index1 = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[index1].isEmpty()) {
                    AdManager.getInstance(this).showBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerNames[0], AdManager.bannerSizes[0], AdManager.bannerFormats[0], AdManager.bannerStyles[0], AdManager.fallbackId, AdManager.fallbackName, AdManager.fallbackKey, AdManager.bannerExtras[0], AdManager.bannerOptions[0], AdManager.bannerFlags[0], AdManager.bannerLabels[0], AdManager.bannerTimeouts[0], AdManager.bannerRetries[0], AdManager.bannerPool[0]);
                } else {
                    AdManager.getInstance(this).showBanner(findViewById(R.id.banner_container), AdManager.bannerIds[index1], AdManager.bannerKeys[0], AdManager.bannerNames[0], AdManager.bannerSizes[0], AdManager.bannerFormats[0], AdManager.bannerStyles[0], AdManager.fallbackId, AdManager.fallbackName, AdManager.fallbackKey, AdManager.bannerExtras[0], AdManager.bannerOptions[0], AdManager.bannerFlags[0], AdManager.bannerLabels[0], AdManager.bannerTimeouts[0], AdManager.bannerRetries[0], AdManager.bannerPool[0]);
                }
                // The native ad id is chosen the same way from nativeIds, while the log compares
                // the index with nativePool's length.
                int index = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll",index+"="+ AdManager.nativePool.length);
                if (AdManager.nativeIds[index].isEmpty()) {
                    AdManager.getInstance(this).showNativeBanner("2",findViewById(R.id.banner_container_nt), AdManager.nativeIds[0],AdManager.nativeKeys[0],AdManager.fallbackId, AdManager.nativeNames[0], AdManager.nativeSizes[0], AdManager.nativeFormats[0], AdManager.nativeStyles[0], AdManager.fallbackKey, AdManager.nativeExtras[0], AdManager.nativePool[0]);
                } else {
                    AdManager.getInstance(this).showNativeBanner("2",findViewById(R.id.banner_container_nt), AdManager.nativeIds[index],AdManager.nativeKeys[0],AdManager.fallbackId, AdManager.nativeNames[0], AdManager.nativeSizes[0], AdManager.nativeFormats[0], AdManager.nativeStyles[0], AdManager.fallbackKey, AdManager.nativeExtras[0], AdManager.nativePool[0]);
                }
                // Entry interstitial, requested independently of the back and icon interstitials.
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container),"");


            }else {
                // Offline placeholders go into the same banner and native containers.
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNativeBanner(this, findViewById(R.id.banner_container_nt));
            }
        }catch (Exception e){
            e.getMessage();
        }



        compoundIcon = findViewById(R.id.lns_Compoundints);

        compoundIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The calculator starts from the ad close callback when online, and directly
                    // when offline. This activity is kept on the stack either way.
                    if(AdHelper.isOnline(DVCAL_Content_ei_compound.this))
                    {
                        AdManager.getInstance(DVCAL_Content_ei_compound.this).showInterstitialWithListener(DVCAL_Content_ei_compound.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Content_ei_compound.this, DVCAL_emical_CompoundInterestActivity.class));
                            }
                        },"",AdManager.interstitialMode);
                    }else {
                        startActivity(new Intent(DVCAL_Content_ei_compound.this, DVCAL_emical_CompoundInterestActivity.class));
                    }
                }catch (Exception e){
                    e.getMessage();



                    // As in onBackPressed, the toast appears only when the stored id equals "1".
                    SharedPreferences shared=getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String id=(shared.getString("id", ""));
                    if (id.equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
    @Override
    protected void onPause() {
        try {
            // Because the task reposts itself only when it runs, removing its pending post stops
            // refreshing while the screen is paused.
            adHandler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // When offline at resume time, nothing is scheduled until a later resume sees a
            // connection.
            if(AdHelper.isOnline(this)) {
                adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Ads refresh only while AdManager.appStatus is "Awesome". Otherwise the
                        // pass only reschedules, so polling keeps running every 15 seconds.
                        if (AdManager.appStatus != null && AdManager.appStatus.equals("Awesome")) {
                            // Here the random index picks the bannerPool entry while the id stays
                            // bannerIds[0], the reverse of onCreate; the native refresh below does
                            // the same with nativePool.
                            int index1 = new Random().nextInt(AdManager.bannerPool.length);
                            AdManager.getInstance(DVCAL_Content_ei_compound.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerNames[0], AdManager.bannerSizes[0], AdManager.bannerFormats[0], AdManager.bannerStyles[0], AdManager.fallbackId, AdManager.fallbackName, AdManager.fallbackKey, AdManager.bannerExtras[0], AdManager.bannerOptions[0], AdManager.bannerFlags[0], AdManager.bannerLabels[0], AdManager.bannerTimeouts[0], AdManager.bannerRetries[0], AdManager.bannerPool[index1]);

                            int index = new Random().nextInt(AdManager.nativePool.length);

                            AdManager.getInstance(DVCAL_Content_ei_compound.this).showNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0], AdManager.fallbackId, AdManager.nativeNames[0], AdManager.nativeSizes[0], AdManager.nativeFormats[0], AdManager.nativeStyles[0], AdManager.fallbackKey, AdManager.nativeExtras[0], AdManager.nativePool[index]);
                        }
                        // reschedule the refresh
                        adHandler.postDelayed(adRefreshTask, adRefreshDelay);
                    }
                };
                // The first refresh runs one full delay after resume, not at once.
                adHandler.postDelayed(adRefreshTask, adRefreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
