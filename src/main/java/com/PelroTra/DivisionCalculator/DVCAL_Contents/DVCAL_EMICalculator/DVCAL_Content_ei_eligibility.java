/*
 * Shows an intro screen for the eligibility check and surrounds it with ads. When the device is
 * online, onCreate loads a banner, a native ad and an interstitial; when it is offline, it shows
 * placeholders instead. The check-eligibility image opens DVCAL_emical_CheckEligibility, and the
 * back press finishes the screen. When online, both of these actions run only from the close
 * callback handed to AdManager.showInterstitial. While the screen is in the foreground, a Runnable
 * posted on a Handler reloads the banner and native ad every refreshDelay milliseconds; onResume
 * starts that loop and onPause removes it, so the two must stay paired.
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

import com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity.DVCAL_emical_CheckEligibility;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import java.util.Random;

import ads.AdManager;
import dialogs.NoInternetDialog;

public class DVCAL_Content_ei_eligibility extends AppCompatActivity {
    ImageView checkEligibilityButton;

    /**
     * A Handler built with the no-argument constructor binds to the Looper of the thread that
     * creates the activity, so the refresh task runs on the UI thread and may touch views.
     */
    Handler handler= new Handler();
    /**
     * Rebuilt on each online onResume; onPause removes whichever instance was assigned last.
     */
    Runnable refreshTask;
    /**
     * Milliseconds between refresh runs (15 seconds), and also the wait before the first run after
     * a resume.
     */
    int refreshDelay= 15000;

    @Override
    public void onBackPressed() {

        // If the ad call throws, control lands in the catch below and the screen stays open until
        // back is pressed again.
        try {

            // Offline there is no interstitial to wait for, so the screen finishes at once.
            if (AdHelper.isOnline(this)) {
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {

                        // Finishing inside the callback keeps the screen alive until the ad is
                        // dismissed.
                        finish();
                    }
                },"", AdManager.closeAdFlag);
            }else {
                finish();
            }
        } catch (Exception e) {
            String err = e.getMessage();
            // Error toasts act as a debug switch: they appear only when the "Showtoast"
            // preferences hold "id" equal to "1". A missing key reads as "" and keeps them off.
            SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
            if (sh.getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + err, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_ei_eligibility);

        // The dialog does not stop onCreate; the offline placeholders below are still set up.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(this).show();

        }

        try {
            if (AdHelper.isOnline(this)) {
                // Random.nextInt(n) returns a value from 0 to n-1, for example 0, 1 or 2 for three
                // ids. An empty array makes it throw, and the catch below then skips all ad setup.
                int randomBanner = new Random().nextInt(AdManager.bannerAdIds.length);
                // An empty id at the picked slot falls back to slot 0. Only the id varies; every
                // other argument, including the refresh id, comes from slot 0.
                if (AdManager.bannerAdIds[randomBanner].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdKeys[0], AdManager.bannerAdTypes[0], AdManager.bannerAdSources[0], AdManager.bannerAdFlags[0], AdManager.bannerAdLabels[0], AdManager.bannerAdSize, AdManager.bannerAdPlacement, AdManager.bannerAdRefresh, AdManager.bannerAdExtra[0], AdManager.bannerAdExtra2[0], AdManager.bannerAdExtra3[0], AdManager.bannerAdExtra4[0], AdManager.bannerAdExtra5[0],AdManager.bannerAdExtra6[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[randomBanner], AdManager.bannerAdKeys[0], AdManager.bannerAdTypes[0], AdManager.bannerAdSources[0], AdManager.bannerAdFlags[0], AdManager.bannerAdLabels[0], AdManager.bannerAdSize, AdManager.bannerAdPlacement, AdManager.bannerAdRefresh, AdManager.bannerAdExtra[0], AdManager.bannerAdExtra2[0], AdManager.bannerAdExtra3[0], AdManager.bannerAdExtra4[0], AdManager.bannerAdExtra5[0],AdManager.bannerAdExtra6[0], AdManager.bannerRefreshIds[0]);
                }

                // Uses the same pick-and-fallback as the banner, over nativeAdIds. The log line
                // pairs the pick with the length of nativeRefreshIds, which is a different array.
                int randomNative = new Random().nextInt(AdManager.nativeAdIds.length);
                Log.e("#admob_kll", randomNative+"="+AdManager.nativeRefreshIds.length);
                if (AdManager.nativeAdIds[randomNative].isEmpty()) {
                    AdManager.getInstance(this).loadNativeAd("2",findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[0],AdManager.nativeAdKeys[0],  AdManager.bannerAdSize,AdManager.nativeAdTypes[0],AdManager.nativeAdSources[0],AdManager.nativeAdFlags[0],AdManager.nativeAdLabels[0], AdManager.bannerAdRefresh,AdManager.nativeAdExtra[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(this).loadNativeAd("2",findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[randomNative],AdManager.nativeAdKeys[0], AdManager.bannerAdSize , AdManager.nativeAdTypes[0],AdManager.nativeAdSources[0],AdManager.nativeAdFlags[0],AdManager.nativeAdLabels[0], AdManager.bannerAdRefresh,AdManager.nativeAdExtra[0], AdManager.nativeRefreshIds[0]);
                }

                // Loaded up front so the back press and the button have an interstitial to show.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");
            } else {
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, findViewById(R.id.banner_container_nt));

            }
        } catch (Exception e) {
            // Ad setup failures are dropped so that the button below is still wired.
            String err = e.getMessage();
        }

        checkEligibilityButton=(ImageView) findViewById(R.id.lns_CheckEligibility);
        checkEligibilityButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                try {

                    if (AdHelper.isOnline(DVCAL_Content_ei_eligibility.this)) {
                        AdManager.getInstance(DVCAL_Content_ei_eligibility.this).showInterstitial(DVCAL_Content_ei_eligibility.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {

                                // Starts the next screen without finishing this one, so pressing
                                // back returns here.
                                startActivity(new Intent(DVCAL_Content_ei_eligibility.this, DVCAL_emical_CheckEligibility.class));

                            }
                        },"", AdManager.closeAdFlag);
                    }else {
                        startActivity(new Intent(DVCAL_Content_ei_eligibility.this, DVCAL_emical_CheckEligibility.class));
                    }
                }catch (Exception e) {
                    String err=e.getMessage();
                    SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if(sh.getString("id","").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+err, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

    @Override
    protected void onPause() {
        try {
            // Stops the self-reposting loop; without this call the task would keep reloading ads
            // while the screen is not visible.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }
    @Override
    protected void onResume() {
        try {
            // When offline, no task is created and no loop runs until the next resume.
            if (AdHelper.isOnline(DVCAL_Content_ei_eligibility.this)) {

                // Periodically refreshes the banner and native ads while the screen is visible.
                refreshTask = new Runnable() {
                    public void run() {

                        // Read on every run, so a change to AdManager.refreshState takes effect at
                        // the next tick.
                        String currentState = AdManager.refreshState;

                        if (currentState != null && currentState.equals("Awesome")) {
                            // Unlike onCreate, the refresh varies the refresh id taken from
                            // bannerRefreshIds, while the ad id stays at slot 0.
                            int randomBanner = new Random().nextInt(AdManager.bannerRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_ei_eligibility.this).showBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdKeys[0], AdManager.bannerAdTypes[0], AdManager.bannerAdSources[0], AdManager.bannerAdFlags[0], AdManager.bannerAdLabels[0], AdManager.bannerAdSize, AdManager.bannerAdPlacement, AdManager.bannerAdRefresh, AdManager.bannerAdExtra[0], AdManager.bannerAdExtra2[0], AdManager.bannerAdExtra3[0], AdManager.bannerAdExtra4[0], AdManager.bannerAdExtra5[0], AdManager.bannerAdExtra6[0], AdManager.bannerRefreshIds[randomBanner]);


                            // A random index into nativeRefreshIds; on refresh the native ad id is
                            // always slot 0.
                            int randomNative = new Random().nextInt(AdManager.nativeRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_ei_eligibility.this).loadNativeAd("2",findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[0],AdManager.nativeAdKeys[0],  AdManager.bannerAdSize,AdManager.nativeAdTypes[0],AdManager.nativeAdSources[0],AdManager.nativeAdFlags[0],AdManager.nativeAdLabels[0], AdManager.bannerAdRefresh,AdManager.nativeAdExtra[0], AdManager.nativeRefreshIds[randomNative]);
                        }
                        // Reposts whether or not the state matched, so the loop keeps ticking
                        // every 15 seconds and starts reloading as soon as the state becomes
                        // "Awesome".
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                };
                // The first reload comes one full refreshDelay after the resume, not immediately.
                handler.postDelayed(refreshTask, refreshDelay);
            }
        } catch (Exception e) {
            String err = e.getMessage();
        }
        super.onResume();
    }
}
