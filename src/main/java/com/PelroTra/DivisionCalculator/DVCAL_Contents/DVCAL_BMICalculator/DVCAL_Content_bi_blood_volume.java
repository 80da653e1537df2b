/*
 * Shows a content screen with a banner slot, a native ad slot and one tappable entry that opens
 * DVCAL_bmica_BodyBloodVolumeActivity; when the network is up, both that entry and the back button
 * go through an interstitial first. onCreate loads the first banner and native ads with a randomly
 * picked id from AdManager's arrays and preloads the interstitial that the click and back handlers
 * later show. onResume posts a self-repeating task on the shared handler that reloads both ad
 * slots every refreshDelay milliseconds, and onPause removes it. Without network, offline
 * placeholders fill the two ad containers and navigation happens directly.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_blood_volume.DVCAL_bmica_BodyBloodVolumeActivity;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_bi_blood_volume extends DVCAL_BaseActivity {

    /**
     * Created with the no-argument constructor while the activity is built, so it uses that
     * thread's looper and the refresh task runs on the UI thread, where the ad containers can be
     * changed.
     */
    Handler handler = new Handler();
    /**
     * Keeps the task posted in onResume so onPause can remove that same instance; it stays null
     * until the first onResume that finds a network.
     */
    Runnable refreshTask;
    /**
     * Delay in milliseconds before the first refresh and between later ones: 15000 means a reload
     * about every 15 seconds.
     */
    int refreshDelay = 15000;

    /**
     * With network, finish() runs only from the ad's close callback, so the screen stays open
     * until AdManager reports the interstitial closed; without network it finishes at once, and
     * super.onBackPressed() is not called on either path.
     */
    @Override
    public void onBackPressed() {
        try {

            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(DVCAL_Content_bi_blood_volume.this).showInterstitial(DVCAL_Content_bi_blood_volume.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialId);
            }
            else finish();

        } catch (Exception e) {
            String message = e.getMessage();
            // The exception becomes a long toast only when the private "Showtoast" preferences
            // hold "1" under "id"; otherwise nothing is shown.
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_bi_blood_volume);


         // The ad setup below checks the network again on its own, so when offline both this
         // dialog and the offline placeholders appear.
         if(!AdHelper.isNetworkAvailable(DVCAL_Content_bi_blood_volume.this) ) {

                 NoInternetDialog noInternetDialog = new NoInternetDialog(this);
                noInternetDialog.show();

        }

        try {

            if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_blood_volume.this)) {

                // An empty id at the random index falls back to the first id
                int randomInt = new Random().nextInt(AdManager.bannerIds.length);
                // Only the id varies; every other banner setting comes from index 0 of its array.
                // Example: with three ids and randomInt 2, bannerIds[2] is used if non-empty,
                // otherwise bannerIds[0].
                if (AdManager.bannerIds[randomInt].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_bi_blood_volume.this)
                            .loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0],
                                    AdManager.bannerTags[0], AdManager.bannerSizes[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerFallback, AdManager.bannerStyle, AdManager.bannerCount,
                                    AdManager.bannerOrders[0], AdManager.bannerLabels[0], AdManager.bannerLimits[0], AdManager.bannerSlots[0], AdManager.bannerTimes[0], AdManager.bannerStates[0], AdManager.bannerRefreshIds[0]);

                } else {

                    AdManager.getInstance(DVCAL_Content_bi_blood_volume.this)
                            .loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[randomInt], AdManager.bannerKeys[0],
                                    AdManager.bannerTags[0], AdManager.bannerSizes[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerFallback, AdManager.bannerStyle, AdManager.bannerCount,
                                    AdManager.bannerOrders[0], AdManager.bannerLabels[0], AdManager.bannerLimits[0], AdManager.bannerSlots[0], AdManager.bannerTimes[0], AdManager.bannerStates[0], AdManager.bannerRefreshIds[0]);

                }

                // Same random pick for the native slot, with index 0 as the fallback for an empty
                // id; the bound is nativeIds.length, while the log line prints
                // nativeRefreshIds.length.
                int randomIntnt = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", randomIntnt + "=" + AdManager.nativeRefreshIds.length);

                if (AdManager.nativeIds[randomIntnt].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_bi_blood_volume.this)
                            .loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0],
                                    AdManager.bannerFallback, AdManager.nativeTags[0], AdManager.nativeSizes[0], AdManager.nativeTypes[0], AdManager.nativeFlags[0], AdManager.bannerCount, AdManager.nativeOrders[0], AdManager.nativeRefreshIds[0]);

                } else {

                    AdManager.getInstance(DVCAL_Content_bi_blood_volume.this)
                            .loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[randomIntnt], AdManager.nativeKeys[0],
                                    AdManager.bannerFallback, AdManager.nativeTags[0], AdManager.nativeSizes[0], AdManager.nativeTypes[0], AdManager.nativeFlags[0], AdManager.bannerCount, AdManager.nativeOrders[0], AdManager.nativeRefreshIds[0]);

                }

                // Loads the interstitial ahead of the showInterstitial calls made by the entry
                // click and by onBackPressed.
                AdManager.getInstance(DVCAL_Content_bi_blood_volume.this).preloadInterstitial(DVCAL_Content_bi_blood_volume.this, findViewById(R.id.interstial_container), "");

            } else {
                // The offline placeholders go into the same two containers that the online branch
                // fills.
                AdHelper.showOfflineBanner(DVCAL_Content_bi_blood_volume.this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(DVCAL_Content_bi_blood_volume.this, findViewById(R.id.banner_container_nt));

            }

        } catch (Exception e) {
            String message = e.getMessage();
        }


        // Opens the blood volume screen after the interstitial closes when online, or straight
        // away when offline; errors get the same preference-gated toast as in onBackPressed.
        findViewById(R.id.lay_BloodVolume).setOnClickListener(v -> {
            try {
                if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_blood_volume.this)) {
                    AdManager.getInstance(DVCAL_Content_bi_blood_volume.this).showInterstitial(DVCAL_Content_bi_blood_volume.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {

                            startActivity(new Intent(getApplicationContext(), DVCAL_bmica_BodyBloodVolumeActivity.class));

                        }
                    }, "", AdManager.interstitialId);
                } else
                    startActivity(new Intent(getApplicationContext(), DVCAL_bmica_BodyBloodVolumeActivity.class));

            } catch (Exception e) {
                String message = e.getMessage();


                if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                    Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

        });


    }

    @Override
    protected void onPause() {
        try {
            // The task reschedules itself, so removing it here is what stops the refresh cycle
            // while the activity is paused.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_blood_volume.this)) {

                // refreshTask is assigned inside the post call, so onPause removes exactly this
                // instance; each resume builds a new task after the previous pause removed the old
                // one.
                handler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {

                        String lastState = AdManager.lastState;
                        // Reloads happen only when AdManager.lastState equals "Awesome"; a null or
                        // any other value skips both reloads, but the task is still reposted
                        // below.
                        if (lastState != null && lastState.equals("Awesome")) {

                            // Only the refresh id, the last argument, is random here; the banner
                            // id and all other settings stay at index 0, unlike the random banner
                            // id chosen in onCreate.
                            int randomInt = new Random().nextInt(AdManager.bannerRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_bi_blood_volume.this)
                                    .refreshBanner(findViewById(R.id.banner_container),
                                            AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTags[0],
                                            AdManager.bannerSizes[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0],
                                            AdManager.bannerFallback, AdManager.bannerStyle, AdManager.bannerCount,
                                            AdManager.bannerOrders[0], AdManager.bannerLabels[0], AdManager.bannerLimits[0],
                                            AdManager.bannerSlots[0], AdManager.bannerTimes[0], AdManager.bannerStates[0],
                                            AdManager.bannerRefreshIds[randomInt]);

                            // The native reload uses nativeIds[0] with a randomly chosen
                            // nativeRefreshIds entry.
                            int randomIntNt = new Random().nextInt(AdManager.nativeRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_bi_blood_volume.this)
                                    .loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0],
                                            AdManager.bannerFallback, AdManager.nativeTags[0], AdManager.nativeSizes[0], AdManager.nativeTypes[0], AdManager.nativeFlags[0], AdManager.bannerCount, AdManager.nativeOrders[0], AdManager.nativeRefreshIds[randomIntNt]);
                        }
                        // Reposting sits outside the state check, so the cycle continues every
                        // refreshDelay milliseconds even while reloads are skipped, until onPause
                        // removes it.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                }, refreshDelay);
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
        // The first run is still refreshDelay milliseconds away when the superclass resume runs.
        super.onResume();
    }
}
