/*
 * Shows a landing screen for the temperature converter whose navigation is wrapped in ad display.
 * onCreate warns with a dialog when offline, then loads banner, native and interstitial ads into
 * their containers or shows offline placeholders instead, and makes the temperature image open the
 * temperature converter screen. With a connection, the image click and the back key both show an
 * interstitial and continue only from its close callback. Between onResume and onPause, a task
 * posted on refreshHandler reloads both banner containers every 15 seconds, provided the shared ad
 * status equals a fixed string.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator.DVCAL_unitcal_Activity_Temperature;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.Random;

public class DVCAL_Content_ui_temprature extends AppCompatActivity {
    ImageView temperatureLayout;
    /**
     * Created during construction on the main thread, so posted runnables run on the UI thread and
     * may update the ad containers.
     */
    Handler refreshHandler = new Handler();
    /**
     * Keeps the runnable posted by the most recent online onResume so onPause removes that same
     * instance; it stays null if the screen never resumed online.
     */
    Runnable refreshTask;
    /**
     * Milliseconds between refreshes: 15000 is 15 seconds, applied to the first delay and to each
     * repost.
     */
    int refreshDelay = 15000;

    @Override
    public void onBackPressed() {
        try {
            // With a connection, finish waits for the interstitial's close callback; without one,
            // the normal back handling runs right away.
            if (AdHelper.isOnline(DVCAL_Content_ui_temprature.this)) {
                AdManager.getInstance(DVCAL_Content_ui_temprature.this).showInterstitial(DVCAL_Content_ui_temprature.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();

                    }
                }, "", AdManager.interstitialTag);

            } else {
                super.onBackPressed();
            }

        } catch (Exception e) {
            e.getMessage();
            // A toast with the exception message appears only when "Showtoast" stores "1" under
            // "id"; with the default empty string nothing is shown.
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_ui_temprature);


        // The empty branch means a dialog appears only when offline; the ad block checks
        // connectivity separately.
        if (AdHelper.isOnline(this)) {
        } else {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Content_ui_temprature.this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isOnline(DVCAL_Content_ui_temprature.this)) {
                // Chooses a random banner id. For a length of 4 the index is 0 to 3, and an empty
                // entry at that index sends the call back to entry 0. The remaining arrays always
                // use index 0. A zero-length array makes nextInt throw into the catch below.
                int indexBanner = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[indexBanner].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_ui_temprature.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0],AdManager.bannerFifthIds[0],AdManager.bannerSixthIds[0],AdManager.bannerTitle,AdManager.bannerSubtitle,AdManager.bannerBody,AdManager.bannerSeventhIds[0],AdManager.bannerEighthIds[0],AdManager.bannerNinthIds[0],AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerLastIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_ui_temprature.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[indexBanner], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0],AdManager.bannerFifthIds[0],AdManager.bannerSixthIds[0],AdManager.bannerTitle,AdManager.bannerSubtitle,AdManager.bannerBody,AdManager.bannerSeventhIds[0],AdManager.bannerEighthIds[0],AdManager.bannerNinthIds[0],AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerLastIds[0]);
                }
                int indexNative = new Random().nextInt(AdManager.nativeIds.length);
                // Logs the native index picked alongside the size of nativeLastIds, such as "2=4".
                Log.e("#admob_kll",indexNative+"="+AdManager.nativeLastIds.length);
                if (AdManager.nativeIds[indexNative].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_ui_temprature.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondIds[0], AdManager.bannerTitle, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.bannerBody, AdManager.nativeSeventhIds[0], AdManager.nativeLastIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_ui_temprature.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[indexNative], AdManager.nativeSecondIds[0], AdManager.bannerTitle, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.bannerBody, AdManager.nativeSeventhIds[0], AdManager.nativeLastIds[0]);
                }
                // Loads the interstitial once per creation, ahead of the showInterstitial calls in
                // the back and click handlers.
                AdManager.getInstance(DVCAL_Content_ui_temprature.this).loadInterstitial(DVCAL_Content_ui_temprature.this, findViewById(R.id.interstial_container), "");
            } else {
                // Without a connection both containers show offline placeholder content rather
                // than staying blank.
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNativeBanner(this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }


        temperatureLayout = findViewById(R.id.lay_Temperature);
        temperatureLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (AdHelper.isOnline(DVCAL_Content_ui_temprature.this)) {
                        // The converter opens from onAdClosed when online, so the click waits for
                        // the ad; offline it opens directly.
                        AdManager.getInstance(DVCAL_Content_ui_temprature.this).showInterstitial(DVCAL_Content_ui_temprature.this,findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Content_ui_temprature.this, DVCAL_unitcal_Activity_Temperature.class));
                            }
                        }, "", AdManager.interstitialTag);
                    } else {
                        startActivity(new Intent(DVCAL_Content_ui_temprature.this, DVCAL_unitcal_Activity_Temperature.class));

                    }

                } catch (Exception e) {
                    e.getMessage();
                    if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Cancelling the pending post on pause ends the repeating refresh until the next
            // online resume.
            refreshHandler.removeCallbacks(refreshTask);

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isOnline(DVCAL_Content_ui_temprature.this)) {
                // refreshTask is assigned inline so the same object can be reposted from run and
                // removed in onPause. Each online resume builds a new runnable for the first run
                // 15 seconds later.
                refreshHandler.postDelayed(refreshTask = new Runnable() {
                    public void run() {
                        String status = AdManager.adStatus;
                        if (status != null && status.equals("Awesome")) {
                            // Only the last banner argument changes per refresh, a random index
                            // into bannerLastIds (0 to 2 for three entries); all other arrays are
                            // read at 0.
                            int indexNativeBanner = new Random().nextInt(AdManager.bannerLastIds.length);
                            AdManager.getInstance(DVCAL_Content_ui_temprature.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0],AdManager.bannerFifthIds[0],AdManager.bannerSixthIds[0],AdManager.bannerTitle,AdManager.bannerSubtitle,AdManager.bannerBody,AdManager.bannerSeventhIds[0],AdManager.bannerEighthIds[0],AdManager.bannerNinthIds[0],AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerLastIds[indexNativeBanner]);

                            int indexNative = new Random().nextInt(AdManager.nativeLastIds.length);
                            AdManager.getInstance(DVCAL_Content_ui_temprature.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondIds[0], AdManager.bannerTitle, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.bannerBody, AdManager.nativeSeventhIds[0], AdManager.nativeLastIds[indexNative]);

                        }
                        // Reposting happens after the status check, not inside it, so the
                        // 15-second cycle continues even when no reload was done on this tick.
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
