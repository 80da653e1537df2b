/*
 * Shows a content screen with a banner slot, a native ad slot and one tappable entry that opens
 * DVCAL_bmica_BodyMetabolicIndexActivity; when online, the entry and the back button first show an
 * interstitial. onCreate fills both ad slots with ids picked at random from AdManager's arrays and
 * preloads the interstitial that the handlers show later. A task posted in onResume reloads both
 * slots every refreshDelay milliseconds and reposts itself until onPause removes it. When offline,
 * a dialog appears, offline placeholders replace the ads, and navigation skips the interstitial.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_metabolic_index.DVCAL_bmica_BodyMetabolicIndexActivity;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_bi_bmi_cal extends DVCAL_BaseActivity {

    /**
     * The no-argument constructor binds to the looper of the thread that builds the activity, so
     * the posted refresh runs on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Shared between onResume, which posts it, and onPause, which removes it; it is null until a
     * resume with network has run.
     */
    Runnable refreshTask;
    /**
     * Milliseconds to wait before each reload: 15000 gives a refresh about every 15 seconds.
     */
    int refreshDelay = 15000;

    /**
     * When online, the activity finishes only once AdManager calls onAdClosed; when offline, it
     * finishes at once, and super.onBackPressed() is not called on either path.
     */
    @Override
    public void onBackPressed() {

        try {

            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(DVCAL_Content_bi_bmi_cal.this).showInterstitial(DVCAL_Content_bi_bmi_cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialId);
            }
            else finish();

        } catch (Exception e) {
            String message = e.getMessage();
            // A long toast with the message appears only if the private "Showtoast" preferences
            // store "1" under "id".
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_bi_bmi_cal);


         // This offline check is separate from the one guarding the ad setup, so the dialog and
         // the offline placeholders show together.
         if(!AdHelper.isNetworkAvailable(DVCAL_Content_bi_bmi_cal.this) ) {

                NoInternetDialog noInternetDialog = new NoInternetDialog(this);
                noInternetDialog.show();

        }

        try {

            if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_bmi_cal.this)) {

                // An empty id at the random index falls back to the first id
                int randomInt = new Random().nextInt(AdManager.bannerIds.length);
                // The settings other than the id always come from index 0. Example: with four ids
                // and randomInt 1, an empty bannerIds[1] sends bannerIds[0] instead.
                if (AdManager.bannerIds[randomInt].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_bi_bmi_cal.this)
                            .loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0],
                                    AdManager.bannerTags[0], AdManager.bannerSizes[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerFallback, AdManager.bannerStyle, AdManager.bannerCount,
                                    AdManager.bannerOrders[0], AdManager.bannerLabels[0], AdManager.bannerLimits[0], AdManager.bannerSlots[0], AdManager.bannerTimes[0], AdManager.bannerStates[0], AdManager.bannerRefreshIds[0]);

                } else {

                    AdManager.getInstance(DVCAL_Content_bi_bmi_cal.this)
                            .loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[randomInt], AdManager.bannerKeys[0],
                                    AdManager.bannerTags[0], AdManager.bannerSizes[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerFallback, AdManager.bannerStyle, AdManager.bannerCount,
                                    AdManager.bannerOrders[0], AdManager.bannerLabels[0], AdManager.bannerLimits[0], AdManager.bannerSlots[0], AdManager.bannerTimes[0], AdManager.bannerStates[0], AdManager.bannerRefreshIds[0]);

                }

                // The native id is chosen the same way, bounded by nativeIds.length, and an empty
                // entry falls back to index 0; the log prints nativeRefreshIds.length, not the
                // bound used.
                int randomIntnt = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", randomIntnt + "=" + AdManager.nativeRefreshIds.length);

                if (AdManager.nativeIds[randomIntnt].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_bi_bmi_cal.this)
                            .loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0],
                                    AdManager.bannerFallback, AdManager.nativeTags[0], AdManager.nativeSizes[0], AdManager.nativeTypes[0], AdManager.nativeFlags[0], AdManager.bannerCount, AdManager.nativeOrders[0], AdManager.nativeRefreshIds[0]);

                } else {

                    AdManager.getInstance(DVCAL_Content_bi_bmi_cal.this)
                            .loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[randomIntnt], AdManager.nativeKeys[0],
                                    AdManager.bannerFallback, AdManager.nativeTags[0], AdManager.nativeSizes[0], AdManager.nativeTypes[0], AdManager.nativeFlags[0], AdManager.bannerCount, AdManager.nativeOrders[0], AdManager.nativeRefreshIds[0]);

                }

                // Preloads the interstitial that the entry click and onBackPressed later show.
                AdManager.getInstance(DVCAL_Content_bi_bmi_cal.this).preloadInterstitial(DVCAL_Content_bi_bmi_cal.this, findViewById(R.id.interstial_container), "");

            } else {
                // Without network, placeholders fill the same containers that the loaded ads would
                // use.
                AdHelper.showOfflineBanner(DVCAL_Content_bi_bmi_cal.this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(DVCAL_Content_bi_bmi_cal.this, findViewById(R.id.banner_container_nt));

            }

        } catch (Exception e) {
            String message = e.getMessage();
        }


        // Opens the metabolic index screen from the ad's close callback when online, or directly
        // when offline; failures use the same preference-gated toast.
        findViewById(R.id.lay_BMIc).setOnClickListener(v -> {
            try {
                if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_bmi_cal.this)) {
                    AdManager.getInstance(DVCAL_Content_bi_bmi_cal.this).showInterstitial(DVCAL_Content_bi_bmi_cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(getApplicationContext(),DVCAL_bmica_BodyMetabolicIndexActivity.class));

                        }
                    }, "", AdManager.interstitialId);
                } else
                startActivity(new Intent(getApplicationContext(),DVCAL_bmica_BodyMetabolicIndexActivity.class));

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
            // Because the task keeps reposting itself, this removal is the only step in the file
            // that ends the refresh loop.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
        
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_bi_bmi_cal.this)) {

                // Posting and assigning in one step lets onPause cancel this exact instance; a new
                // task replaces the old one on every resume.
                handler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {

                        String lastState = AdManager.lastState;
                        // Skips both reloads unless AdManager.lastState is exactly "Awesome"; a
                        // null value is checked first so equals is never called on it.
                        if (lastState != null && lastState.equals("Awesome")) {

                            // Only the final refresh-id argument is random; the banner id and
                            // other settings stay at index 0.
                            int randomInt = new Random().nextInt(AdManager.bannerRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_bi_bmi_cal.this)
                                    .refreshBanner(findViewById(R.id.banner_container),
                                            AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTags[0],
                                            AdManager.bannerSizes[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0],
                                            AdManager.bannerFallback, AdManager.bannerStyle, AdManager.bannerCount,
                                            AdManager.bannerOrders[0], AdManager.bannerLabels[0], AdManager.bannerLimits[0],
                                            AdManager.bannerSlots[0], AdManager.bannerTimes[0], AdManager.bannerStates[0],
                                            AdManager.bannerRefreshIds[randomInt]);

                            // The native slot reloads with nativeIds[0] and a random
                            // nativeRefreshIds entry.
                            int randomIntNt = new Random().nextInt(AdManager.nativeRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_bi_bmi_cal.this)
                                    .loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0],
                                            AdManager.bannerFallback, AdManager.nativeTags[0], AdManager.nativeSizes[0], AdManager.nativeTypes[0], AdManager.nativeFlags[0], AdManager.bannerCount, AdManager.nativeOrders[0], AdManager.nativeRefreshIds[randomIntNt]);
                        }
                        // Reposting runs whether or not the reloads ran, keeping the 15-second
                        // cycle going until onPause.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                }, refreshDelay);
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
        // When the superclass resume runs, the first refresh is still a full refreshDelay away.
        super.onResume();
    }
}
