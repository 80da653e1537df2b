/*
 * Shows a content screen with a channel bar image that opens the channel bar weight calculator,
 * and fills banner and native ad slots around it. When the network is up, onCreate loads a banner,
 * a native ad and an interstitial; otherwise it shows offline placeholders. The image click and
 * the back key both try the interstitial first and go on only from its close callback. onResume
 * starts a self-repeating refresh task on refreshHandler and onPause removes it, so ads refresh
 * only while the screen is in front.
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

import com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator.DVCAL_builder_Channel_Bar_Weight;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_si_chbar extends AppCompatActivity {

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity. onResume schedules on it and onPause clears it.
     */
    android.os.Handler refreshHandler = new android.os.Handler();
    /**
     * Holds the Runnable built by the latest onResume. Each resume replaces it, the task reposts
     * itself through this field, and onPause removes this exact instance.
     */
    Runnable adRefreshTask;
    /**
     * Delay in milliseconds: 15000 is 15 seconds. It is used for the first refresh after onResume
     * and again for each repeat.
     */
    int refreshDelay = 15000;

    ImageView channelBarImage;

    /**
     * When online, back first shows the interstitial and finishes the activity only when
     * onAdClosed fires. When offline, it finishes at once.
     */
    @Override
    public void onBackPressed() {

        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_si_chbar.this)) {
                AdManager.getInstance(DVCAL_Content_si_chbar.this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialMode);
            } else {
                finish();
            }
        } catch (Exception e) {
            // On any exception the default back handling still runs. A debug toast follows only if
            // the Showtoast preference "id" equals "1"; with the default "" nothing is shown.
            super.onBackPressed();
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

        // This must come before every findViewById below, because the ad containers and the image
        // are looked up in this layout.
        setContentView(R.layout.dvcal_activity_content_si_chbar);

        // The dialog only informs the user. Setup continues, and the same offline case gets
        // placeholders further down.
        if (!AdHelper.isNetworkAvailable(this)) {
            new NoInternetDialog(this).show();
        }

        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_si_chbar.this)) {
                // Picks a random banner index: with bannerIds of length 3, nextInt(3) gives 0, 1
                // or 2. A length of 0 makes nextInt throw, and the catch below then skips all ad
                // loading.
                int randomIndex_ = new Random().nextInt(AdManager.bannerIds.length);
                // If the chosen entry is empty, the call falls back to bannerIds[0]. Every other
                // id list always passes its first entry.
                if (AdManager.bannerIds[randomIndex_].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.secondBannerIds[0], AdManager.thirdBannerIds[0], AdManager.fourthBannerIds[0], AdManager.fifthBannerIds[0], AdManager.sixthBannerIds[0], AdManager.primaryAdKey, AdManager.bannerAdKey, AdManager.secondaryAdKey, AdManager.seventhBannerIds[0], AdManager.eleventhBannerIds[0], AdManager.eighthBannerIds[0], AdManager.tenthBannerIds[0], AdManager.twelfthBannerIds[0], AdManager.ninthBannerIds[0], AdManager.refreshBannerIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[randomIndex_], AdManager.secondBannerIds[0], AdManager.thirdBannerIds[0], AdManager.fourthBannerIds[0], AdManager.fifthBannerIds[0], AdManager.sixthBannerIds[0], AdManager.primaryAdKey, AdManager.bannerAdKey, AdManager.secondaryAdKey, AdManager.seventhBannerIds[0], AdManager.eleventhBannerIds[0], AdManager.eighthBannerIds[0], AdManager.tenthBannerIds[0], AdManager.twelfthBannerIds[0], AdManager.ninthBannerIds[0], AdManager.refreshBannerIds[0]);
                }
                // Native ids follow the same pick-and-fallback rule as the banner. The log records
                // the chosen index next to the length of the refresh native list.
                int randomIndex = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll",randomIndex+"="+AdManager.refreshNativeIds.length);
                if (AdManager.nativeIds[randomIndex].isEmpty()){
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.sixthNativeIds[0], AdManager.primaryAdKey, AdManager.secondNativeIds[0], AdManager.thirdNativeIds[0], AdManager.fourthNativeIds[0], AdManager.fifthNativeIds[0], AdManager.secondaryAdKey, AdManager.seventhNativeIds[0], AdManager.refreshNativeIds[0]);
                }else {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[randomIndex], AdManager.sixthNativeIds[0], AdManager.primaryAdKey, AdManager.secondNativeIds[0], AdManager.thirdNativeIds[0], AdManager.fourthNativeIds[0], AdManager.fifthNativeIds[0], AdManager.secondaryAdKey, AdManager.seventhNativeIds[0], AdManager.refreshNativeIds[0]);
                }
                // Requests the interstitial into the same container that onBackPressed and the
                // image click later pass to showInterstitial.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");
            } else {
                // When offline, AdHelper fills the same two containers with placeholders instead
                // of ads.
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // A failure in any ad call above is swallowed, so the image listener below is still
            // attached.
            String message = e.getMessage();
        }
        channelBarImage = (ImageView) findViewById(R.id.lay_channelbar);
        channelBarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_si_chbar.this)) {
                        // The calculator is started from onAdClosed, so navigation waits until the
                        // ad is dismissed. When offline, the else branch starts it immediately.
                        AdManager.getInstance((AppCompatActivity) DVCAL_Content_si_chbar.this).showInterstitial((AppCompatActivity) DVCAL_Content_si_chbar.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent in = new Intent(DVCAL_Content_si_chbar.this, DVCAL_builder_Channel_Bar_Weight.class);
                                startActivity(in);
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        Intent in = new Intent(DVCAL_Content_si_chbar.this, DVCAL_builder_Channel_Bar_Weight.class);
                        startActivity(in);
                    }
                } catch (Exception e) {
                    String message = e.getMessage();

                    // Uses the same debug toast rule as onBackPressed: the toast appears only when
                    // the stored id is "1".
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
            // Cancels the pending tick so no reload runs while the activity is paused.
            refreshHandler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // The loop is scheduled only if the network is up at resume time. An offline resume
            // schedules nothing until the next onResume.
            if (AdHelper.isNetworkAvailable(DVCAL_Content_si_chbar.this)) {
                // Reloads the banner and native ads periodically and reschedules itself
                refreshHandler.postDelayed(adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        try {
                        // A tick reloads ads only while AdManager.refreshState is non-null and
                        // equals "Awesome". Otherwise it just reschedules.
                        if (AdManager.refreshState != null && AdManager.refreshState.equals("Awesome")) {
                            // Only the last banner argument is random, taken from
                            // refreshBannerIds; every other list still passes index 0. A list of
                            // length 4 gives an index from 0 to 3.
                            int randomIndex2 = new Random().nextInt(AdManager.refreshBannerIds.length);
                            AdManager.getInstance(DVCAL_Content_si_chbar.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.secondBannerIds[0], AdManager.thirdBannerIds[0], AdManager.fourthBannerIds[0], AdManager.fifthBannerIds[0], AdManager.sixthBannerIds[0], AdManager.primaryAdKey, AdManager.bannerAdKey, AdManager.secondaryAdKey, AdManager.seventhBannerIds[0], AdManager.eleventhBannerIds[0], AdManager.eighthBannerIds[0], AdManager.tenthBannerIds[0], AdManager.twelfthBannerIds[0], AdManager.ninthBannerIds[0], AdManager.refreshBannerIds[randomIndex2]);
                            // The native slot is reloaded with loadNative, using a random
                            // refreshNativeIds entry chosen the same way.
                            int randomIndex = new Random().nextInt(AdManager.refreshNativeIds.length);
                            AdManager.getInstance(DVCAL_Content_si_chbar.this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.sixthNativeIds[0], AdManager.primaryAdKey, AdManager.secondNativeIds[0], AdManager.thirdNativeIds[0], AdManager.fourthNativeIds[0], AdManager.fifthNativeIds[0], AdManager.secondaryAdKey, AdManager.seventhNativeIds[0], AdManager.refreshNativeIds[randomIndex]);
                        }
                        } catch (Exception e) {
                            String message = e.getMessage();
                        }
                        // This sits after the try, so a failed reload still schedules the next
                        // tick 15 seconds later. The loop ends only through removeCallbacks in
                        // onPause.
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
