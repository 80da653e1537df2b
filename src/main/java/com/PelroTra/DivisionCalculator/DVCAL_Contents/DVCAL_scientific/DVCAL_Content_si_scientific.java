/*
 * Serves as an ad-wrapped entry screen for the scientific calculator, with one image button that
 * opens DVCAL_scince_ScientificActivity. onCreate shows an offline notice when there is no
 * connection, fills the banner and native containers from AdManager's static id arrays (or from
 * AdHelper's offline views), and preloads an interstitial. Both the button and the back key show
 * that interstitial when online and act only after it closes; offline they act at once. onResume
 * starts a task on a main-thread Handler that re-polls AdManager.statusText every 15 seconds to
 * refresh the ads, and onPause cancels it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_scientific;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_ScintificCalculator.DVCAL_scince_ScientificActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;
import ads.AdManager;

import java.util.Random;

public class DVCAL_Content_si_scientific extends AppCompatActivity {
    ImageView scientificButton;

    /**
     * With a connection, leaving waits for the interstitial: finish() is called only inside
     * onAdClosed. Without one, it finishes immediately. An exception skips finish(), keeping the
     * activity open. It shows the message as a toast only if the "Showtoast" preferences store "1"
     * for "id".
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.hasInternet(DVCAL_Content_si_scientific.this)) {
                AdManager.getInstance(DVCAL_Content_si_scientific.this).showInterstitial(DVCAL_Content_si_scientific.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialAdKey);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            if (getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The reference kept from the latest onResume post. onPause needs this exact instance to
     * cancel the repeating refresh. It is null until a resume happens while online.
     */
    Runnable refreshTask;
    /**
     * Built while the activity is constructed, so the no-argument constructor ties it to the main
     * Looper, and the posted task runs on the UI thread where view lookups are allowed.
     */
    Handler refreshHandler = new Handler();
    /**
     * 15000 ms (15 * 1000), the gap before the first refresh and between each following one.
     */
    int refreshDelay = 15 * 1000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_si_scientific);
        //Check internet
        if (!AdHelper.hasInternet(DVCAL_Content_si_scientific.this)) {
            // Showing the dialog does not stop setup; the ad containers and the button are still
            // prepared afterwards.
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Content_si_scientific.this);
            noInternetDialog.show();
        }

        //Banner and native ads
        try {
            // The online branch loads ads chosen from AdManager's arrays; the offline branch lets
            // AdHelper fill both containers. Exceptions, including nextInt throwing on a
            // zero-length array, are swallowed here, so the button listener below is still
            // attached.
            if (AdHelper.hasInternet(this)) {
                int af = new Random().nextInt(AdManager.bannerAdIds.length);
                // A random index af selects just the banner id; keys, tags, configs and fallback
                // are read at index 0. An empty id at af makes the id come from index 0 as well.
                // Example: with ids of length 4 and af = 1 holding a non-empty value, the request
                // uses bannerAdIds[1] with all other arrays at 0.
                if (AdManager.bannerAdIds[af].isEmpty()) {
                    int random = 0;
                    AdManager.getInstance(DVCAL_Content_si_scientific.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[random], AdManager.bannerAdKeys[random], AdManager.bannerAdTags[random], AdManager.bannerAdSlots[random], AdManager.bannerAdNames[random], AdManager.bannerAdExtras[random], AdManager.interstitialAdIds, AdManager.interstitialAdKeys, AdManager.interstitialAdTag, AdManager.bannerAdConfigs[random], AdManager.bannerAdConfigs2[random], AdManager.bannerAdConfigs3[random], AdManager.bannerAdConfigs4[random], AdManager.bannerAdConfigs5[random], AdManager.bannerAdConfigs6[random], AdManager.bannerAdFallbacks[random]);
                } else {
                    AdManager.getInstance(DVCAL_Content_si_scientific.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[af], AdManager.bannerAdKeys[0], AdManager.bannerAdTags[0], AdManager.bannerAdSlots[0], AdManager.bannerAdNames[0], AdManager.bannerAdExtras[0], AdManager.interstitialAdIds, AdManager.interstitialAdKeys, AdManager.interstitialAdTag, AdManager.bannerAdConfigs[0], AdManager.bannerAdConfigs2[0], AdManager.bannerAdConfigs3[0], AdManager.bannerAdConfigs4[0], AdManager.bannerAdConfigs5[0], AdManager.bannerAdConfigs6[0], AdManager.bannerAdFallbacks[0]);
                }
                // The native id is chosen the same way: the random index rd when its id is
                // non-empty, else 0, with the key, configs and fallback taken at 0.
                int rd = new Random().nextInt(AdManager.nativeAdIds.length);
                Log.e("#admob_kll",rd+"="+AdManager.nativeAdFallbacks.length);
                if (AdManager.nativeAdIds[rd].isEmpty()) {
                    int af1 = 0;
                    AdManager.getInstance(DVCAL_Content_si_scientific.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[af1], AdManager.nativeAdKeys[0], AdManager.interstitialAdIds, AdManager.nativeAdConfigs[0], AdManager.nativeAdConfigs2[0], AdManager.nativeAdConfigs3[0], AdManager.nativeAdConfigs4[0], AdManager.interstitialAdTag, AdManager.nativeAdConfigs5[0], AdManager.nativeAdFallbacks[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_si_scientific.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[rd], AdManager.nativeAdKeys[0], AdManager.interstitialAdIds, AdManager.nativeAdConfigs[0], AdManager.nativeAdConfigs2[0], AdManager.nativeAdConfigs3[0], AdManager.nativeAdConfigs4[0], AdManager.interstitialAdTag, AdManager.nativeAdConfigs5[0], AdManager.nativeAdFallbacks[0]);
                }
                // Loads the interstitial ahead of time so the button and the back key have one
                // ready to show.
                AdManager.getInstance(DVCAL_Content_si_scientific.this).loadInterstitial(DVCAL_Content_si_scientific.this, findViewById(R.id.interstial_container), "");
            } else {
                AdHelper.showBanner(DVCAL_Content_si_scientific.this, findViewById(R.id.banner_container));
                AdHelper.showNativeBanner(this, findViewById(R.id.banner_container_nt));
            }
        }catch (Exception e){
            e.getMessage();
        }
        scientificButton = findViewById(R.id.lay_scintific);
        scientificButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The connection is rechecked on each click rather than reused from onCreate.
                    // When online, the scientific screen opens only from onAdClosed, so navigation
                    // relies on AdManager calling back.
                    if (AdHelper.hasInternet(DVCAL_Content_si_scientific.this)){
                        AdManager.getInstance(DVCAL_Content_si_scientific.this).showInterstitial(DVCAL_Content_si_scientific.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Content_si_scientific.this, DVCAL_scince_ScientificActivity.class));
                            }
                        }, "", AdManager.interstitialAdKey);
                    }else {
                        startActivity(new Intent(DVCAL_Content_si_scientific.this, DVCAL_scince_ScientificActivity.class));
                    }
                }catch (Exception e){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try{
            // The runnable reposts itself, so cancelling the stored instance here is what halts
            // the refresh loop while the activity is paused.
            refreshHandler.removeCallbacks(refreshTask);
        }catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.hasInternet(this)) {
                // Each online resume creates and stores a fresh Runnable before the first delayed
                // post, keeping refreshTask in step with what onPause must remove. An offline
                // resume posts nothing.
                refreshHandler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        String statusText = AdManager.statusText;
                        if(statusText!= null) {
                            // The refresh runs only when AdManager.statusText is exactly
                            // "Awesome"; otherwise this pass does nothing but reschedule.
                            if (statusText.equals("Awesome")) {
                                // The banner refresh keeps the id at index 0 and randomises only
                                // the fallback over bannerAdFallbacks' length. The native call
                                // that follows does the same, with a random nativeAdFallbacks
                                // index.
                                int af = new Random().nextInt(AdManager.bannerAdFallbacks.length);
                                AdManager.getInstance(DVCAL_Content_si_scientific.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdKeys[0], AdManager.bannerAdTags[0], AdManager.bannerAdSlots[0], AdManager.bannerAdNames[0], AdManager.bannerAdExtras[0], AdManager.interstitialAdIds, AdManager.interstitialAdKeys, AdManager.interstitialAdTag, AdManager.bannerAdConfigs[0], AdManager.bannerAdConfigs2[0], AdManager.bannerAdConfigs3[0], AdManager.bannerAdConfigs4[0], AdManager.bannerAdConfigs5[0], AdManager.bannerAdConfigs6[0], AdManager.bannerAdFallbacks[af]);
                                int rd = new Random().nextInt(AdManager.nativeAdFallbacks.length);
                                AdManager.getInstance(DVCAL_Content_si_scientific.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[0], AdManager.nativeAdKeys[0], AdManager.interstitialAdIds, AdManager.nativeAdConfigs[0], AdManager.nativeAdConfigs2[0], AdManager.nativeAdConfigs3[0], AdManager.nativeAdConfigs4[0], AdManager.interstitialAdTag, AdManager.nativeAdConfigs5[0], AdManager.nativeAdFallbacks[rd]);
                            }
                        }
                        // Rescheduling happens on every pass regardless of status, so polling
                        // continues every refreshDelay until onPause cancels it.
                        refreshHandler.postDelayed(refreshTask, refreshDelay);
                    }
                }, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
