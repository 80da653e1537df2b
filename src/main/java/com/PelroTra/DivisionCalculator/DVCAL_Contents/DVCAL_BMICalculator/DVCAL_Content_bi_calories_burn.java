/*
 * Entry screen for the calories-burn calculator that fills a banner slot and a native slot with
 * ads and preloads an interstitial. Both the back action and a tap on the entry card pass through
 * that interstitial. onCreate draws ad unit ids at random from AdManager's static arrays, uses
 * index 0 when the drawn entry is empty, and shows a dialog and offline placeholders when there is
 * no connection. onResume schedules a self-reposting task on refreshHandler that reloads both
 * slots every refreshDelay milliseconds, and onPause removes it, so reloading stops while the
 * screen is not in front.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import ads.AdManager;
import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_Body_calories_burn.DVCAL_bmica_BodyCaloriesBurnActivity;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_bi_calories_burn extends DVCAL_BaseActivity {
    /**
     * Uses the no-argument constructor and so posts to the looper of the thread that creates the
     * activity; it carries only the refresh task.
     */
    Handler refreshHandler = new Handler();
    /**
     * The running refresh runnable, kept in a field so that it can reschedule itself and so that
     * onPause can remove that exact instance; each connected onResume overwrites it.
     */
    Runnable refreshTask;
    /**
     * Milliseconds before the first reload after resume and between later reloads, giving one
     * reload every 15 seconds.
     */
    int refreshDelay = 15000;

    /**
     * Online, finish() waits for the interstitial's close callback, so the user returns only after
     * dismissing the ad; offline, the screen finishes immediately.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isConnected(this)) {
                AdManager.getInstance(this).showInterstitial(DVCAL_Content_bi_calories_burn.this,
                        findViewById(R.id.interstial_container),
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
            // The error toast is opt-in: it appears only when the "Showtoast" preferences store
            // "1" under "id", and an unset key defaults to "" and stays silent.
            if (getSharedPreferences("Showtoast", MODE_PRIVATE)
                    .getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(),
                        "Click Catch=" + e.getMessage(),
                        Toast.LENGTH_LONG).show();
            }


        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_bi_calories_burn);
        // The dialog is shown without returning, so the code below still installs the offline
        // placeholders and the click listener.
        if (!AdHelper.isConnected(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();

        }
        // An exception in this block, for example nextInt throwing on a zero-length id array, ends
        // the ad setup but still lets the click listener below be registered.
        try {
            if (AdHelper.isConnected(this)) {
                //=================Banner==============//
                Random random = new Random();
                // The draw ranges from 0 to length-1; if bannerIds has four entries and 3 is drawn
                // but bannerIds[3] is empty, bannerIds[0] is loaded instead.
                int index2 = random.nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[index2].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container),
                            AdManager.bannerIds[0], AdManager.bannerBackupIds[0],
                            AdManager.bannerMediationIds[0], AdManager.bannerPlacementIds[0],
                            AdManager.bannerZoneIds[0], AdManager.bannerSlotIds[0],
                            AdManager.appKey, AdManager.bannerStyle,
                            AdManager.adOrder, AdManager.bannerKeys[0],
                            AdManager.bannerTags[0], AdManager.bannerSources[0],
                            AdManager.bannerTokens[0], AdManager.bannerLabels[0],
                            AdManager.bannerSizes[0], AdManager.bannerFallbackIds[0]);
                } else {
                    // The draw changes only the primary banner id; all the other arguments, the
                    // fallback id included, use index 0.
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container),
                            AdManager.bannerIds[index2], AdManager.bannerBackupIds[0],
                            AdManager.bannerMediationIds[0], AdManager.bannerPlacementIds[0],
                            AdManager.bannerZoneIds[0], AdManager.bannerSlotIds[0],
                            AdManager.appKey, AdManager.bannerStyle,
                            AdManager.adOrder, AdManager.bannerKeys[0],
                            AdManager.bannerTags[0], AdManager.bannerSources[0],
                            AdManager.bannerTokens[0], AdManager.bannerLabels[0],
                            AdManager.bannerSizes[0], AdManager.bannerFallbackIds[0]);
                }
                //====================native==================//

                Random random2 = new Random();
                // Native ids follow the banner's rule: a random nativeIds entry, or nativeIds[0]
                // when that entry is empty.
                int index3 = random2.nextInt(AdManager.nativeIds.length);

                Log.e("#admob_kll", index3 + "=" + AdManager.nativeFallbackIds.length);
                if (AdManager.nativeIds[index3].isEmpty()) {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[0], AdManager.nativeBackupIds[0],
                            AdManager.appKey, AdManager.nativePlacementIds[0],
                            AdManager.nativeZoneIds[0], AdManager.nativeSlotIds[0], AdManager.nativeKeys[0],
                            AdManager.adOrder, AdManager.nativeTags[0], AdManager.nativeFallbackIds[0]);
                } else {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[index3], AdManager.nativeBackupIds[0],
                            AdManager.appKey, AdManager.nativePlacementIds[0],
                            AdManager.nativeZoneIds[0], AdManager.nativeSlotIds[0], AdManager.nativeKeys[0],
                            AdManager.adOrder, AdManager.nativeTags[0], AdManager.nativeFallbackIds[0]);
                }
                //====================Interstitial==================//
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");


            } else {
                // Offline, AdHelper puts placeholder content in both slots and no interstitial is
                // preloaded.
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, findViewById(R.id.banner_container_nt));
            }


        } catch (Exception e) {
            e.getMessage();
        }
        // A tap opens DVCAL_bmica_BodyCaloriesBurnActivity; online, the start happens in
        // onAdClosed after the interstitial closes, and offline it happens at once.
        findViewById(R.id.lay_CaloriesBurn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isConnected(DVCAL_Content_bi_calories_burn.this)) {
                        AdManager.getInstance(DVCAL_Content_bi_calories_burn.this)
                                .showInterstitial(DVCAL_Content_bi_calories_burn.this,
                                        findViewById(R.id.interstial_container),
                                        new AdManager.AdCloseListener() {
                                            @Override
                                            public void onAdClosed() {
                                                startActivity(new Intent(getApplicationContext(),
                                                        DVCAL_bmica_BodyCaloriesBurnActivity.class));
                                            }
                                        }, "", AdManager.interstitialTag);
                    } else {
                        startActivity(new Intent(getApplicationContext(),
                                DVCAL_bmica_BodyCaloriesBurnActivity.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // The toast follows the same rule as in onBackPressed and appears only when
                    // the stored "id" is "1".
                    if (getSharedPreferences("Showtoast", MODE_PRIVATE)
                            .getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(),
                                "Click Catch=" + e.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }


                }

            }


        });
    }

    @Override
    protected void onPause() {
        try {
            // The refresh chain lives only through its own repost, so removing the pending
            // runnable here stops all reloads until the next onResume.
            refreshHandler.removeCallbacks(refreshTask);

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // The connection is tested once at resume; after that, the task reposts every interval
            // until paused, even if the device goes offline.
            if (AdHelper.isConnected(this)) {
                refreshHandler.postDelayed(refreshTask = new Runnable() {
                    public void run() {
                        // Ads reload only when AdManager.adStatus is exactly "Awesome"; any other
                        // value or null makes the tick a plain reschedule.
                        if (AdManager.adStatus != null && AdManager.adStatus.equals("Awesome")) {
                            Random random3 = new Random();
                            // Here the random draw picks the fallback id: with three
                            // bannerFallbackIds, a draw of 2 passes bannerFallbackIds[2], while
                            // the primary and other ids stay at index 0.
                            int index4 = random3.nextInt(AdManager.bannerFallbackIds.length);
                            AdManager.getInstance(DVCAL_Content_bi_calories_burn.this).refreshBanner(findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0], AdManager.bannerBackupIds[0],
                                    AdManager.bannerMediationIds[0], AdManager.bannerPlacementIds[0],
                                    AdManager.bannerZoneIds[0], AdManager.bannerSlotIds[0],
                                    AdManager.appKey, AdManager.bannerStyle,
                                    AdManager.adOrder, AdManager.bannerKeys[0],
                                    AdManager.bannerTags[0], AdManager.bannerSources[0],
                                    AdManager.bannerTokens[0], AdManager.bannerLabels[0],
                                    AdManager.bannerSizes[0], AdManager.bannerFallbackIds[index4]);

                            Random random4 = new Random();
                            // The native reload also randomizes only its fallback id and keeps
                            // nativeIds[0] as the primary id.
                            int index5 = random4.nextInt(AdManager.nativeFallbackIds.length);
                            AdManager.getInstance(DVCAL_Content_bi_calories_burn.this).loadNative("2", findViewById(R.id.banner_container_nt),
                                    AdManager.nativeIds[0], AdManager.nativeBackupIds[0],
                                    AdManager.appKey, AdManager.nativePlacementIds[0],
                                    AdManager.nativeZoneIds[0], AdManager.nativeSlotIds[0], AdManager.nativeKeys[0],
                                    AdManager.adOrder, AdManager.nativeTags[0], AdManager.nativeFallbackIds[index5]);


                        }
                        // The runnable posts itself again through the field regardless of the
                        // status check, which keeps one chain that onPause can cancel.
                        refreshHandler.postDelayed(refreshTask, refreshDelay);
                    }
                }, refreshDelay); //delay is in milliseconds
            }
        } catch (Exception e) {
            e.getMessage();
        }


        super.onResume();
    }


}
