/*
 * Shows a content screen with a brick wall foot image that opens the bricks foot calculator,
 * surrounded by banner and native ad slots. When online, onCreate loads a banner, a native ad and
 * an interstitial; when offline, it shows placeholders. Tapping the image or pressing back tries
 * the interstitial first and continues only once it closes. A refresh task started in onResume
 * reposts itself every refreshDelay milliseconds until onPause removes it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator.DVCAL_builder_Bricks_foot;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_si_concbrickfoot extends AppCompatActivity {

    /**
     * Assigned in onCreate after setContentView. Tapping it opens the bricks foot calculator.
     */
    ImageView brickwallFootImage;
    /**
     * Created with no arguments, so it is tied to the looper of the thread building the activity.
     * It carries the periodic ad refresh.
     */
    android.os.Handler refreshHandler = new android.os.Handler();
    /**
     * Replaced by a new Runnable on every onResume. onPause removes whichever instance is stored
     * here.
     */
    Runnable adRefreshTask;
    /**
     * 15000 ms, or 15 seconds. It is both the initial delay and the repeat interval of the refresh
     * loop.
     */
    int refreshDelay = 15000;

    @Override
    public void onBackPressed() {

        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_si_concbrickfoot.this)) {
                AdManager.getInstance(DVCAL_Content_si_concbrickfoot.this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialMode);
            } else {
                finish();
            }
        } catch (Exception e) {
            // On an exception, this catch neither finishes the activity nor falls back to the
            // default back handling. Only the debug toast may appear, and only when the Showtoast
            // "id" equals "1".
            String message = e.getMessage();

            SharedPreferences ss = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String showToastId = ss.getString("id", "");

            if (showToastId.equals("1")) {
                String toastText = "Click Catch=" + e.getMessage();
                Toast toast = Toast.makeText(getApplicationContext(), toastText, Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to run before the findViewById calls below, which resolve the ad containers and the
        // image from this layout.
        setContentView(R.layout.dvcal_activity_content_si_concbrickfoot);

        // Only shows a dialog. The ad block below runs anyway and takes its offline branch.
        if (!AdHelper.isNetworkAvailable(this)) {
            new NoInternetDialog(this).show();
        }

        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_si_concbrickfoot.this)) {
                // Chooses a random index into bannerIds: for length 2 it is 0 or 1. An empty array
                // makes nextInt throw, and the catch skips every ad load.
                int randomIndex_ = new Random().nextInt(AdManager.bannerIds.length);
                // An empty id at the chosen index falls back to bannerIds[0]. All other lists are
                // passed at index 0 in both calls.
                if (AdManager.bannerIds[randomIndex_].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.secondBannerIds[0], AdManager.thirdBannerIds[0], AdManager.fourthBannerIds[0], AdManager.fifthBannerIds[0], AdManager.sixthBannerIds[0], AdManager.primaryAdKey, AdManager.bannerAdKey, AdManager.secondaryAdKey, AdManager.seventhBannerIds[0], AdManager.eleventhBannerIds[0], AdManager.eighthBannerIds[0], AdManager.tenthBannerIds[0], AdManager.twelfthBannerIds[0], AdManager.ninthBannerIds[0], AdManager.refreshBannerIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[randomIndex_], AdManager.secondBannerIds[0], AdManager.thirdBannerIds[0], AdManager.fourthBannerIds[0], AdManager.fifthBannerIds[0], AdManager.sixthBannerIds[0], AdManager.primaryAdKey, AdManager.bannerAdKey, AdManager.secondaryAdKey, AdManager.seventhBannerIds[0], AdManager.eleventhBannerIds[0], AdManager.eighthBannerIds[0], AdManager.tenthBannerIds[0], AdManager.twelfthBannerIds[0], AdManager.ninthBannerIds[0], AdManager.refreshBannerIds[0]);
                }
                // The native slot uses the same random pick with an empty-entry fallback to
                // nativeIds[0].
                int randomIndex = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll",randomIndex+"="+AdManager.refreshNativeIds.length);
                if (AdManager.nativeIds[randomIndex].isEmpty()){
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.sixthNativeIds[0], AdManager.primaryAdKey, AdManager.secondNativeIds[0], AdManager.thirdNativeIds[0], AdManager.fourthNativeIds[0], AdManager.fifthNativeIds[0], AdManager.secondaryAdKey, AdManager.seventhNativeIds[0], AdManager.refreshNativeIds[0]);
                }else {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[randomIndex], AdManager.sixthNativeIds[0], AdManager.primaryAdKey, AdManager.secondNativeIds[0], AdManager.thirdNativeIds[0], AdManager.fourthNativeIds[0], AdManager.fifthNativeIds[0], AdManager.secondaryAdKey, AdManager.seventhNativeIds[0], AdManager.refreshNativeIds[0]);
                }
                // Loads the interstitial into the container that the back key and the image click
                // later hand to showInterstitial.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");
            } else {
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Ad failures are swallowed here, so the click listener below is still installed.
            String message = e.getMessage();
        }

        brickwallFootImage = (ImageView) findViewById(R.id.lay_brickwallfoot);
        brickwallFootImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_si_concbrickfoot.this)) {
                        // The intent for the calculator is built in onAdClosed, so the screen
                        // changes only after the ad closes. When offline, it launches at once.
                        AdManager.getInstance((AppCompatActivity) DVCAL_Content_si_concbrickfoot.this).showInterstitial((AppCompatActivity) DVCAL_Content_si_concbrickfoot.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent in = new Intent(DVCAL_Content_si_concbrickfoot.this, DVCAL_builder_Bricks_foot.class);
                                startActivity(in);
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        Intent in = new Intent(DVCAL_Content_si_concbrickfoot.this, DVCAL_builder_Bricks_foot.class);
                        startActivity(in);
                    }
                } catch (Exception e) {
                    String message = e.getMessage();

                    // The toast shows only if the stored id is "1"; otherwise the exception passes
                    // silently.
                    SharedPreferences ss = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    String showToastId = ss.getString("id", "");

                    if (showToastId.equals("1")) {
                        String toastText = "Click Catch=" + e.getMessage();
                        Toast toast = Toast.makeText(getApplicationContext(), toastText, Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Stops the scheduled tick so ads are not reloaded while paused.
            refreshHandler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // If the network is down when the activity resumes, no refresh loop starts for this
            // visit.
            if (AdHelper.isNetworkAvailable(DVCAL_Content_si_concbrickfoot.this)) {
                // Reloads the banner and native ads periodically and reschedules itself
                refreshHandler.postDelayed(adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Reloads run only when refreshState is non-null and equals "Awesome".
                        // This tick has no try block, so an exception thrown here skips the repost
                        // below.
                        if (AdManager.refreshState != null && AdManager.refreshState.equals("Awesome")) {
                            // The banner's final argument is a random refreshBannerIds entry,
                            // while the other lists stay at index 0. Length 5 yields 0 through 4.
                            int randomIndex2 = new Random().nextInt(AdManager.refreshBannerIds.length);
                            AdManager.getInstance(DVCAL_Content_si_concbrickfoot.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.secondBannerIds[0], AdManager.thirdBannerIds[0], AdManager.fourthBannerIds[0], AdManager.fifthBannerIds[0], AdManager.sixthBannerIds[0], AdManager.primaryAdKey, AdManager.bannerAdKey, AdManager.secondaryAdKey, AdManager.seventhBannerIds[0], AdManager.eleventhBannerIds[0], AdManager.eighthBannerIds[0], AdManager.tenthBannerIds[0], AdManager.twelfthBannerIds[0], AdManager.ninthBannerIds[0], AdManager.refreshBannerIds[randomIndex2]);
                            // The native ad is reloaded with loadNative, using a random
                            // refreshNativeIds entry picked the same way.
                            int randomIndex = new Random().nextInt(AdManager.refreshNativeIds.length);
                            AdManager.getInstance(DVCAL_Content_si_concbrickfoot.this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.sixthNativeIds[0], AdManager.primaryAdKey, AdManager.secondNativeIds[0], AdManager.thirdNativeIds[0], AdManager.fourthNativeIds[0], AdManager.fifthNativeIds[0], AdManager.secondaryAdKey, AdManager.seventhNativeIds[0], AdManager.refreshNativeIds[randomIndex]);
                        }
                        // Schedules the next tick after a normal run, so the loop continues until
                        // onPause calls removeCallbacks.
                        refreshHandler.postDelayed(adRefreshTask, refreshDelay);
                    }
                }, refreshDelay);


            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
        super.onResume();
    }

}
