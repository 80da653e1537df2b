/*
 * Presents an entry screen for the weight converter surrounded by ads. On creation it warns when
 * offline, loads a banner, a native banner and an interstitial, and wires one image button that
 * opens DVCAL_unitcal_Activity_Weight. The button and the back key follow the same pattern: when
 * online, an interstitial is shown and the navigation runs from its close callback; offline, the
 * navigation happens at once. While the screen is resumed and online, a self-reposting task on a
 * main-thread Handler refreshes both ad slots every 15 seconds, and onPause removes it. Ad choices
 * come from static arrays and the status field on AdManager.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator.DVCAL_unitcal_Activity_Weight;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;
import ads.AdManager;

import java.util.Random;

public class DVCAL_Content_ui_weight extends AppCompatActivity {
    ImageView weightButton;

    /**
     * When online, the back key is routed through the interstitial, so finish() runs only from
     * onAdClosed. Offline, it finishes at once. If anything throws, finish() is not reached and
     * the screen stays open. A toast with the exception message appears only when the "Showtoast"
     * preferences hold "1" under "id".
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.hasInternet(DVCAL_Content_ui_weight.this)) {
                AdManager.getInstance(DVCAL_Content_ui_weight.this).showInterstitial(DVCAL_Content_ui_weight.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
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
     * Holds the runnable last posted by onResume, so onPause can remove that same instance. It
     * stays null until the first resume made while online.
     */
    Runnable refreshTask;
        /**
         * The no-argument constructor binds this Handler to the Looper of the thread that builds
         * the activity, the main thread, so the refresh task may call findViewById and update
         * views directly.
         */
        Handler refreshHandler = new Handler();
    /**
     * 15 * 1000 = 15000 ms, used both as the delay before the first refresh after resuming and
     * between later repeats.
     */
    int refreshDelay = 15 * 1000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_ui_weight);

        //Check internet
        if (!AdHelper.hasInternet(DVCAL_Content_ui_weight.this)) {
            // The dialog is only a notice: onCreate continues past it to set up offline ad views
            // and the button.
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Content_ui_weight.this);
            noInternetDialog.show();
        }

        //Banner and native ads
        try {
            // Online, ad ids are drawn from AdManager's arrays; offline, both containers get
            // AdHelper's offline views instead. Any exception here, such as nextInt on an empty id
            // array, is swallowed, and the button setup below still runs.
            if (AdHelper.hasInternet(this)) {
                int af = new Random().nextInt(AdManager.bannerAdIds.length);
                // Only the banner id uses the random index af; every other argument comes from
                // index 0. If the drawn id is empty, the id falls back to index 0 too. Example:
                // with three ids and af = 2 non-empty, the call passes bannerAdIds[2] together
                // with bannerAdKeys[0], bannerAdConfigs[0] and bannerAdFallbacks[0].
                if (AdManager.bannerAdIds[af].isEmpty()) {
                    int random = 0;
                    AdManager.getInstance(DVCAL_Content_ui_weight.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[random], AdManager.bannerAdKeys[random], AdManager.bannerAdTags[random], AdManager.bannerAdSlots[random], AdManager.bannerAdNames[random], AdManager.bannerAdExtras[random], AdManager.interstitialAdIds, AdManager.interstitialAdKeys, AdManager.interstitialAdTag, AdManager.bannerAdConfigs[random], AdManager.bannerAdConfigs2[random], AdManager.bannerAdConfigs3[random], AdManager.bannerAdConfigs4[random], AdManager.bannerAdConfigs5[random], AdManager.bannerAdConfigs6[random], AdManager.bannerAdFallbacks[random]);
                } else {
                    AdManager.getInstance(DVCAL_Content_ui_weight.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[af], AdManager.bannerAdKeys[0], AdManager.bannerAdTags[0], AdManager.bannerAdSlots[0], AdManager.bannerAdNames[0], AdManager.bannerAdExtras[0], AdManager.interstitialAdIds, AdManager.interstitialAdKeys, AdManager.interstitialAdTag, AdManager.bannerAdConfigs[0], AdManager.bannerAdConfigs2[0], AdManager.bannerAdConfigs3[0], AdManager.bannerAdConfigs4[0], AdManager.bannerAdConfigs5[0], AdManager.bannerAdConfigs6[0], AdManager.bannerAdFallbacks[0]);
                }
                // The native slot follows the same rule: the id comes from the random index rd
                // when that id is non-empty, otherwise from index 0, while the key, configs and
                // fallback stay at index 0.
                int rd = new Random().nextInt(AdManager.nativeAdIds.length);
                Log.e("#admob_kll",rd+"="+AdManager.nativeAdFallbacks.length);
                if (AdManager.nativeAdIds[rd].isEmpty()) {
                    int af1 = 0;
                    AdManager.getInstance(DVCAL_Content_ui_weight.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[af1], AdManager.nativeAdKeys[0], AdManager.interstitialAdIds, AdManager.nativeAdConfigs[0], AdManager.nativeAdConfigs2[0], AdManager.nativeAdConfigs3[0], AdManager.nativeAdConfigs4[0], AdManager.interstitialAdTag, AdManager.nativeAdConfigs5[0], AdManager.nativeAdFallbacks[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_ui_weight.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[rd], AdManager.nativeAdKeys[0], AdManager.interstitialAdIds, AdManager.nativeAdConfigs[0], AdManager.nativeAdConfigs2[0], AdManager.nativeAdConfigs3[0], AdManager.nativeAdConfigs4[0], AdManager.interstitialAdTag, AdManager.nativeAdConfigs5[0], AdManager.nativeAdFallbacks[0]);
                }
                // Preloads the interstitial that the button and the back key later ask AdManager
                // to show.
                AdManager.getInstance(DVCAL_Content_ui_weight.this).loadInterstitial(DVCAL_Content_ui_weight.this, findViewById(R.id.interstial_container), "");
            } else {
                AdHelper.showBanner(DVCAL_Content_ui_weight.this, findViewById(R.id.banner_container));
                AdHelper.showNativeBanner(this, findViewById(R.id.banner_container_nt));
            }
        }catch (Exception e){
            e.getMessage();
        }
        weightButton = findViewById(R.id.lay_Weight);
        weightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Connectivity is checked again at click time, because it may differ from
                    // onCreate. On the online path the converter starts only inside onAdClosed, so
                    // opening it depends on AdManager invoking that listener.
                    if (AdHelper.hasInternet(DVCAL_Content_ui_weight.this)){
                        AdManager.getInstance(DVCAL_Content_ui_weight.this).showInterstitial(DVCAL_Content_ui_weight.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Content_ui_weight.this, DVCAL_unitcal_Activity_Weight.class));
                            }
                        }, "", AdManager.interstitialAdKey);
                    }else {
                        startActivity(new Intent(DVCAL_Content_ui_weight.this, DVCAL_unitcal_Activity_Weight.class));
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
            // Because the task reposts itself on each run, removing the stored instance here is
            // what stops the 15-second loop while the screen is not visible.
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
                // A new Runnable is created on each online resume and stored in refreshTask before
                // posting, so the next onPause removes exactly this one. When offline at resume,
                // no loop is started.
                refreshHandler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        String statusText = AdManager.statusText;
                        if(statusText!= null) {
                            // Ads refresh only when AdManager.statusText equals "Awesome". A null
                            // or other value skips this tick without stopping the loop.
                            if (statusText.equals("Awesome")) {
                                // For refreshes the banner id is fixed at index 0 and only the
                                // fallback is random over bannerAdFallbacks. The native refresh
                                // below likewise keeps id 0 and picks a random nativeAdFallbacks
                                // entry.
                                int af = new Random().nextInt(AdManager.bannerAdFallbacks.length);
                                AdManager.getInstance(DVCAL_Content_ui_weight.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdKeys[0], AdManager.bannerAdTags[0], AdManager.bannerAdSlots[0], AdManager.bannerAdNames[0], AdManager.bannerAdExtras[0], AdManager.interstitialAdIds, AdManager.interstitialAdKeys, AdManager.interstitialAdTag, AdManager.bannerAdConfigs[0], AdManager.bannerAdConfigs2[0], AdManager.bannerAdConfigs3[0], AdManager.bannerAdConfigs4[0], AdManager.bannerAdConfigs5[0], AdManager.bannerAdConfigs6[0], AdManager.bannerAdFallbacks[af]);
                                int rd = new Random().nextInt(AdManager.nativeAdFallbacks.length);
                                AdManager.getInstance(DVCAL_Content_ui_weight.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[0], AdManager.nativeAdKeys[0], AdManager.interstitialAdIds, AdManager.nativeAdConfigs[0], AdManager.nativeAdConfigs2[0], AdManager.nativeAdConfigs3[0], AdManager.nativeAdConfigs4[0], AdManager.interstitialAdTag, AdManager.nativeAdConfigs5[0], AdManager.nativeAdFallbacks[rd]);
                            }
                        }
                        // Reposting at the end of every run, whatever the status, keeps polling
                        // every refreshDelay until onPause removes the callback.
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
