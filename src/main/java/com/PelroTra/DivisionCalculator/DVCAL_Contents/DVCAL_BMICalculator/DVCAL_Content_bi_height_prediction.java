/*
 * Entry screen for the child height prediction tool. It loads a banner and a native ad, or offline
 * placeholders when there is no network, and preloads an interstitial. Tapping
 * lay_HeightPridiction opens DVCAL_bmica_ChildrenBodyHeightPedictionActivity. With a network, both
 * the tap and the back button wait for the interstitial's close callback before acting. onResume
 * posts refreshTask on the shared handler to reload the ads every refreshDelay milliseconds, and
 * onPause removes it, so those two must stay paired.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_child_body_height_prediction.DVCAL_bmica_ChildrenBodyHeightPedictionActivity;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_bi_height_prediction extends DVCAL_BaseActivity {

    /**
     * The no-argument constructor binds this handler to the looper of the creating thread, the
     * main thread for an activity.
     */
    Handler handler = new Handler();
    /**
     * Set in onResume just before posting; onPause removes whatever runnable this field holds.
     */
    Runnable refreshTask;
    /**
     * Interval in milliseconds for the first and every later ad refresh: 15000 means every 15
     * seconds.
     */
    int refreshDelay =  15000;

    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        }, "", AdManager.interstitialTag);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();

            // The catch does not call finish(), so the screen stays open after a failure. The
            // message appears only when the "Showtoast" preferences store "1" under "id".
            SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
            if (sharedPreferences.getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById, since every ad container used below lives in this
        // layout.
        setContentView(R.layout.dvcal_activity_content_bi_height_prediction);
        // Offline, the dialog is shown here and the else branch below fills both ad slots with
        // placeholders.
        if (!AdHelper.isNetworkAvailable(this)) {
            NoInternetDialog cd = new NoInternetDialog(this);
            cd.show();
        }

        // Swallowing exceptions here, such as nextInt on an empty array, lets onCreate go on to
        // attach the click listener.
        try {
            if (AdHelper.isNetworkAvailable(this)) {

                Random random = new Random();
                // The random index chooses only the banner id; keys, types, sizes and the rest
                // stay at index 0. With five ids and randomIndex 4, bannerIds[4] is paired with
                // slot 0 data.
                int randomIndex = random.nextInt(AdManager.bannerIds.length);

                // If the chosen id is empty, every argument, the id included, comes from slot 0.
                if (AdManager.bannerIds[randomIndex].isEmpty()) {
                    int a = 0;
                    AdManager.getInstance(this).showBanner(findViewById(R.id.banner_container),
                            AdManager.bannerIds[a],
                            AdManager.bannerKeys[a],
                            AdManager.bannerTypes[a],
                            AdManager.bannerSizes[a],
                            AdManager.bannerLayouts[a],
                            AdManager.bannerStyles[a],
                            AdManager.adSetting1, AdManager.adSetting2, AdManager.adSetting3, AdManager.bannerTitles[a],
                            AdManager.bannerDescriptions[a],
                            AdManager.bannerHints[a],
                            AdManager.bannerLinks[a],
                            AdManager.bannerImages[a],
                            AdManager.bannerTags[a],
                            AdManager.bannerFallbackIds[a]);
                } else {
                    AdManager.getInstance(this).showBanner(findViewById(R.id.banner_container),
                            AdManager.bannerIds[randomIndex],
                            AdManager.bannerKeys[0],
                            AdManager.bannerTypes[0],
                            AdManager.bannerSizes[0],
                            AdManager.bannerLayouts[0],
                            AdManager.bannerStyles[0],
                            AdManager.adSetting1, AdManager.adSetting2, AdManager.adSetting3, AdManager.bannerTitles[0],
                            AdManager.bannerDescriptions[0],
                            AdManager.bannerHints[0],
                            AdManager.bannerLinks[0], AdManager.bannerImages[0], AdManager.bannerTags[0],
                            AdManager.bannerFallbackIds[0]);
                }
                Random random_nativeIds = new Random();
                // The native ad repeats that choice on nativeIds. The log prints the picked index
                // next to the length of nativeFallbackIds.
                int nativeIds_Index = random_nativeIds.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", nativeIds_Index + "=" + AdManager.nativeFallbackIds.length);
                if(AdManager.nativeIds[nativeIds_Index].isEmpty()) {
                    int a = 0;
                    AdManager.getInstance(this).showNativeBanner("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[a],
                            AdManager.nativeKeys[a],
                            AdManager.adSetting1,
                            AdManager.nativeTypes[a],
                            AdManager.nativeSizes[a],
                            AdManager.nativeLayouts[a],
                            AdManager.nativeStyles[a],
                            AdManager.adSetting3,
                            AdManager.nativeTags[a],
                            AdManager.nativeFallbackIds[a]);
                }else {
                    AdManager.getInstance(this).showNativeBanner("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[nativeIds_Index],
                            AdManager.nativeKeys[0],
                            AdManager.adSetting1,
                            AdManager.nativeTypes[0],
                            AdManager.nativeSizes[0],
                            AdManager.nativeLayouts[0],
                            AdManager.nativeStyles[0],
                            AdManager.adSetting3,
                            AdManager.nativeTags[0], AdManager.nativeFallbackIds[0]);
                }

                // Preloaded into the container that showInterstitial uses again in onBackPressed
                // and the tap handler.
                AdManager.getInstance(this).preloadInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                // No interstitial is preloaded offline; only the placeholder views are shown.
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNativeBanner(this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }


        // Online, the target screen is started from onAdClosed, so it opens after the ad is
        // dismissed; offline it opens right away. This activity is not finished in either case.
        findViewById(R.id.lay_HeightPridiction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_height_prediction.this)) {
                        AdManager.getInstance(DVCAL_Content_bi_height_prediction.this).showInterstitial(DVCAL_Content_bi_height_prediction.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(getApplicationContext(), DVCAL_bmica_ChildrenBodyHeightPedictionActivity.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.interstitialTag);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), DVCAL_bmica_ChildrenBodyHeightPedictionActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.getMessage();

                    // If anything throws, the catch does not start the target screen; the message
                    // only appears as a toast under the "Showtoast" check.
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (sharedPreferences.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Stops the scheduled reload so ads are not refreshed while the activity is paused.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Scheduling depends on connectivity at resume time only; later ticks do not re-check
            // the network.
            if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_height_prediction.this)) {

                handler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // A tick reloads ads only while AdManager.currentState equals "Awesome";
                        // otherwise it just posts itself again.
                        if (AdManager.currentState != null && AdManager.currentState.equals("Awesome")) {

                            Random random = new Random();
                            // Banner slot 0 is reused each time and only the fallback id varies:
                            // with two fallback ids, nextInt yields 0 or 1.
                            int fallbackId_nr = random.nextInt(AdManager.bannerFallbackIds.length);

                            AdManager.getInstance(DVCAL_Content_bi_height_prediction.this).refreshBanner(findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0],
                                    AdManager.bannerKeys[0],
                                    AdManager.bannerTypes[0],
                                    AdManager.bannerSizes[0],
                                    AdManager.bannerLayouts[0],
                                    AdManager.bannerStyles[0],
                                    AdManager.adSetting1, AdManager.adSetting2, AdManager.adSetting3, AdManager.bannerTitles[0],
                                    AdManager.bannerDescriptions[0],
                                    AdManager.bannerHints[0],
                                    AdManager.bannerLinks[0],
                                    AdManager.bannerImages[0],
                                    AdManager.bannerTags[0],
                                    AdManager.bannerFallbackIds[fallbackId_nr]);

                            Random random_nativeIds = new Random();
                            // The native refresh draws its random index from nativeFallbackIds and
                            // passes slot 0 for everything else.
                            int nativeIds_nr = random_nativeIds.nextInt(AdManager.nativeFallbackIds.length);

                            AdManager.getInstance(DVCAL_Content_bi_height_prediction.this).showNativeBanner("2", findViewById(R.id.banner_container_nt),
                                    AdManager.nativeIds[0],
                                    AdManager.nativeKeys[0],
                                    AdManager.adSetting1,
                                    AdManager.nativeTypes[0],
                                    AdManager.nativeSizes[0],
                                    AdManager.nativeLayouts[0],
                                    AdManager.nativeStyles[0],
                                    AdManager.adSetting3,
                                    AdManager.nativeTags[0],
                                    AdManager.nativeFallbackIds[nativeIds_nr]);
                        }
                        // Because refreshTask refers to this runnable, this line keeps a single
                        // loop running every refreshDelay ms until onPause removes it.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                }, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
