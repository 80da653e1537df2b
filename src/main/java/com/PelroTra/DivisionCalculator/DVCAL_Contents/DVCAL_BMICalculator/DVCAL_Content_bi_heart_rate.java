/*
 * Entry screen for the heart-rate tool. It fills a banner slot and a native slot with ads, or with
 * offline placeholders, and preloads an interstitial. Tapping lay_HeartRate opens
 * DVCAL_bmica_BodyHeartRateActivity. When the network is up, both that tap and the back button go
 * through the interstitial and move on only from its close callback. onResume schedules
 * refreshTask on the shared handler to reload the ads every refreshDelay milliseconds, and onPause
 * removes it, so the two calls must stay paired.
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

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_heart_rate.DVCAL_bmica_BodyHeartRateActivity;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_bi_heart_rate extends DVCAL_BaseActivity {

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity, which is the main thread here.
     */
    Handler handler = new Handler();
    /**
     * Holds the refresh runnable built in onResume; onPause cancels through this same reference,
     * so it must be assigned before the runnable is posted.
     */
    Runnable refreshTask;
    /**
     * Milliseconds before the first refresh and between later ones: 15000 gives one reload every
     * 15 seconds.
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
                super.onBackPressed();
                finish();
            }
        } catch (Exception e) {
            e.getMessage();

            // Any failure while showing the ad still ends the screen through finish() below; the
            // message is shown as a long toast only when the "Showtoast" preferences hold "1"
            // under "id".
            SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
            if (sharedPreferences.getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, because the banner, native
        // and interstitial containers all come from it.
        setContentView(R.layout.dvcal_activity_content_bi_heart_rate);
        // Offline users get the NoInternetDialog here, and the else branch further down puts
        // offline placeholders in the same two slots.
        if (!AdHelper.isNetworkAvailable(this)) {
            NoInternetDialog cd = new NoInternetDialog(this);
            cd.show();
        }

        // Any exception from the ad calls, including nextInt on an empty id array, is caught here
        // so the click listener below is still attached.
        try {
            if (AdHelper.isNetworkAvailable(this)) {

                Random random = new Random();
                // Only the id comes from the random slot; every other argument is read from index
                // 0. For example, with three ids and randomIndex 2, bannerIds[2] is sent with
                // bannerKeys[0], bannerTypes[0] and the rest.
                int randomIndex = random.nextInt(AdManager.bannerIds.length);

                // An empty id at the picked index switches every argument, the id included, to
                // slot 0.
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
                            AdManager.bannerLinks[0],
                            AdManager.bannerImages[0],
                            AdManager.bannerTags[0],
                            AdManager.bannerFallbackIds[0]);
                }
                Random random_nativeIds = new Random();
                // The native slot follows the same rule: a random index into nativeIds, index 0
                // for the rest, and all of slot 0 when the picked id is empty. The log line prints
                // the chosen index against the length of nativeFallbackIds.
                int nativeIds_Index = random_nativeIds.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", nativeIds_Index + "=" + AdManager.nativeFallbackIds.length);
                if(AdManager.nativeIds[nativeIds_Index].isEmpty()){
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
                            AdManager.nativeTags[a], AdManager.nativeFallbackIds[a]);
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
                            AdManager.nativeTags[0],AdManager.nativeFallbackIds[0]);
                }

                // Preloads into the same container that showInterstitial uses later in
                // onBackPressed and in the tap handler.
                AdManager.getInstance(this).preloadInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container),"");
            } else {
                // Offline, both slots get the helper's placeholders instead of ads, and no
                // interstitial is preloaded.
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNativeBanner(this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }


        // Online, the target activity starts from onAdClosed, so it opens only after the ad
        // closes; offline it starts at once. This screen is not finished, so it stays underneath.
        findViewById(R.id.lay_HeartRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_heart_rate.this)) {
                        AdManager.getInstance(DVCAL_Content_bi_heart_rate.this).showInterstitial(DVCAL_Content_bi_heart_rate.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(getApplicationContext(), DVCAL_bmica_BodyHeartRateActivity.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.interstitialTag);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), DVCAL_bmica_BodyHeartRateActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.getMessage();

                    // The catch never starts the target activity; the message is only toasted
                    // under the same "Showtoast" check.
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
            // Cancels the pending refresh so no ad reload runs while the screen is not in front.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // The refresh is scheduled only if the device is online at resume time; once running,
            // it reschedules itself without checking the network again.
            if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_heart_rate.this)) {

                handler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Ads reload only while AdManager.currentState equals "Awesome"; otherwise
                        // this tick just reschedules.
                        if (AdManager.currentState != null && AdManager.currentState.equals("Awesome")) {

                            Random random = new Random();
                            // The refresh keeps banner slot 0 and draws only the fallback id at
                            // random: with four fallback ids, nextInt returns 0 to 3.
                            int fallbackId_nr = random.nextInt(AdManager.bannerFallbackIds.length);

                            AdManager.getInstance(DVCAL_Content_bi_heart_rate.this).refreshBanner(findViewById(R.id.banner_container),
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
                            // The native refresh also keeps slot 0 and randomizes only the
                            // fallback id, indexing nativeFallbackIds rather than nativeIds.
                            int nativeIds_nr = random_nativeIds.nextInt(AdManager.nativeFallbackIds.length);

                            AdManager.getInstance(DVCAL_Content_bi_heart_rate.this).showNativeBanner("2", findViewById(R.id.banner_container_nt),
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
                        // The field points at this same runnable, so re-posting it keeps one loop
                        // ticking every refreshDelay ms until onPause removes it.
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
