/*
 * Shows an intro screen for the loan comparison tool with ads around it, and opens the comparison
 * screen from one icon. On create it checks connectivity to warn the user. It then either loads a
 * banner, a native banner and an interstitial through the shared AdManager singleton, or fills the
 * same containers with offline placeholders. Both going back and tapping the icon pass through an
 * interstitial when online, and the next step runs in the ad's close callback. While the activity
 * is resumed and online, a handler reruns a refresh task every adRefreshDelay milliseconds, and
 * onPause removes it.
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

import com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity.DVCAL_emical_CompareLoanActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_ei_compareloan extends AppCompatActivity {
    ImageView compareIcon;
    /**
     * Created with the no-argument constructor during activity setup, so it posts to the main
     * thread's looper; onResume starts the refresh chain on it and onPause stops it.
     */
    Handler adHandler = new Handler();
    /**
     * Replaced by a new task on each online onResume, and null until the first online resume.
     */
    Runnable adRefreshTask;
    /**
     * Refresh interval in milliseconds: 15000 means one refresh pass every 15 seconds.
     */
    int adRefreshDelay = 15000;
    @Override
    public void onBackPressed() {
        // Online, the activity finishes only inside the interstitial close callback; offline it
        // finishes at once.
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

            // Errors are swallowed. A toast with the message appears only when the Showtoast
            // preferences store id "1"; the "" default means a missing key shows nothing.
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
        setContentView(R.layout.dvcal_activity_content_ei_compareloan);

        // This check only decides whether to show the dialog; the try block checks again to choose
        // between live ads and offline placeholders.
        if (!AdHelper.isOnline(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        try {
            if(AdHelper.isOnline(this)) {
                // Picks a random banner slot and falls back to slot 0 if that id is empty. For
                // example, with three ids and index1 = 2 empty, bannerIds[0] is loaded. Every
                // other banner argument always comes from slot 0 or the fallback fields.
                int index1 = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[index1].isEmpty()) {
                    AdManager.getInstance(this).showBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerNames[0], AdManager.bannerSizes[0], AdManager.bannerFormats[0], AdManager.bannerStyles[0], AdManager.fallbackId, AdManager.fallbackName, AdManager.fallbackKey, AdManager.bannerExtras[0], AdManager.bannerOptions[0], AdManager.bannerFlags[0], AdManager.bannerLabels[0], AdManager.bannerTimeouts[0], AdManager.bannerRetries[0], AdManager.bannerPool[0]);
                } else {
                    AdManager.getInstance(this).showBanner(findViewById(R.id.banner_container), AdManager.bannerIds[index1], AdManager.bannerKeys[0], AdManager.bannerNames[0], AdManager.bannerSizes[0], AdManager.bannerFormats[0], AdManager.bannerStyles[0], AdManager.fallbackId, AdManager.fallbackName, AdManager.fallbackKey, AdManager.bannerExtras[0], AdManager.bannerOptions[0], AdManager.bannerFlags[0], AdManager.bannerLabels[0], AdManager.bannerTimeouts[0], AdManager.bannerRetries[0], AdManager.bannerPool[0]);
                }
                // Same random pick for the native ad, drawn over nativeIds. The log prints the
                // index against nativePool's length, and only the id varies with the index.
                int index = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll",index+"="+ AdManager.nativePool.length);
                if (AdManager.nativeIds[index].isEmpty()) {
                    AdManager.getInstance(this).showNativeBanner("2",findViewById(R.id.banner_container_nt), AdManager.nativeIds[0],AdManager.nativeKeys[0],AdManager.fallbackId, AdManager.nativeNames[0], AdManager.nativeSizes[0], AdManager.nativeFormats[0], AdManager.nativeStyles[0], AdManager.fallbackKey, AdManager.nativeExtras[0], AdManager.nativePool[0]);
                } else {
                    AdManager.getInstance(this).showNativeBanner("2",findViewById(R.id.banner_container_nt), AdManager.nativeIds[index],AdManager.nativeKeys[0],AdManager.fallbackId, AdManager.nativeNames[0], AdManager.nativeSizes[0], AdManager.nativeFormats[0], AdManager.nativeStyles[0], AdManager.fallbackKey, AdManager.nativeExtras[0], AdManager.nativePool[0]);
                }
                // An interstitial is also requested on entry, separate from the ones shown on back
                // press and icon tap.
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container),"");


            }else {
                // Offline placeholders fill the same two containers that the live ads would use.
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNativeBanner(this, findViewById(R.id.banner_container_nt));
            }
        }catch (Exception e){
            e.getMessage();
        }


        compareIcon = findViewById(R.id.lns_Compare);

        compareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Online, the comparison activity starts from the interstitial close callback;
                    // offline it starts immediately. This activity is not finished, so back
                    // returns here.
                    if(AdHelper.isOnline(DVCAL_Content_ei_compareloan.this))
                    {
                        AdManager.getInstance(DVCAL_Content_ei_compareloan.this).showInterstitialWithListener(DVCAL_Content_ei_compareloan.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Content_ei_compareloan.this, DVCAL_emical_CompareLoanActivity.class));
                            }
                        },"",AdManager.interstitialMode);
                    }else {
                        startActivity(new Intent(DVCAL_Content_ei_compareloan.this, DVCAL_emical_CompareLoanActivity.class));
                    }
                }catch (Exception e){
                    e.getMessage();



                    // Same rule as onBackPressed: the toast appears only when the stored id is
                    // "1".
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
            // The task reschedules itself only when it runs, so removing the pending post ends the
            // whole refresh chain while the screen is paused.
            adHandler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Offline resumes schedule nothing, so no refresh runs until a later resume finds a
            // connection.
            if(AdHelper.isOnline(this)) {
                adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Ads refresh only while AdManager.appStatus equals "Awesome". Otherwise
                        // the pass just reschedules itself, so polling continues every 15 seconds.
                        if (AdManager.appStatus != null && AdManager.appStatus.equals("Awesome")) {
                            // Unlike onCreate, the random index here selects the bannerPool entry,
                            // and the id stays bannerIds[0]; the native refresh below does the
                            // same with nativePool.
                            int index1 = new Random().nextInt(AdManager.bannerPool.length);
                            AdManager.getInstance(DVCAL_Content_ei_compareloan.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerNames[0], AdManager.bannerSizes[0], AdManager.bannerFormats[0], AdManager.bannerStyles[0], AdManager.fallbackId, AdManager.fallbackName, AdManager.fallbackKey, AdManager.bannerExtras[0], AdManager.bannerOptions[0], AdManager.bannerFlags[0], AdManager.bannerLabels[0], AdManager.bannerTimeouts[0], AdManager.bannerRetries[0], AdManager.bannerPool[index1]);

                            int index = new Random().nextInt(AdManager.nativePool.length);

                            AdManager.getInstance(DVCAL_Content_ei_compareloan.this).showNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0], AdManager.fallbackId, AdManager.nativeNames[0], AdManager.nativeSizes[0], AdManager.nativeFormats[0], AdManager.nativeStyles[0], AdManager.fallbackKey, AdManager.nativeExtras[0], AdManager.nativePool[index]);
                        }
                        // reschedule the refresh
                        adHandler.postDelayed(adRefreshTask, adRefreshDelay);
                    }
                };
                // The first pass runs one full delay after resume, not immediately.
                adHandler.postDelayed(adRefreshTask, adRefreshDelay);
            }
        }catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
