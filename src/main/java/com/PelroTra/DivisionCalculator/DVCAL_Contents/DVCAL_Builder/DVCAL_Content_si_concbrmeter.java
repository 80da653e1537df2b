/*
 * Shows a layout whose image opens the DVCAL_builder_Bricks_Meter screen, with banner and native
 * ad slots around it. onCreate loads the banner, native and interstitial ads when online, or
 * offline placeholders otherwise. Both the image click and the back press later show that
 * interstitial and navigate or finish only from its close callback. onResume and onPause share
 * handler and refreshTask: resume starts a self-rescheduling refresh loop and pause cancels it.
 * Each ad call sits inside a try block, so failures there are swallowed instead of closing the
 * screen.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator.DVCAL_builder_Bricks_Meter;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_si_concbrmeter extends AppCompatActivity {

    ImageView imageView;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so refresh callbacks run where views may be changed.
     */
    Handler handler = new Handler();

    /**
     * Holds the runnable most recently posted in onResume so that onPause can cancel that exact
     * instance.
     */
    Runnable refreshTask;
    /**
     * postDelayed reads this in milliseconds, so 15000 gives one refresh tick every 15 seconds.
     */
    int refreshDelay = 15000;

    @Override
    public void onBackPressed() {
        try {
            // When online, finishing waits for the interstitial's close callback; offline, the
            // activity finishes at once.
            if (AdHelper.isOnline(DVCAL_Content_si_concbrmeter.this)) {
                AdManager.getInstance(this).showInterstitial(DVCAL_Content_si_concbrmeter.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialMode);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // The debug toast appears only when the "Showtoast" preference stores "1" under "id";
            // a missing key reads as "" and shows nothing.
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_si_concbrmeter);
        // This dialog is independent of the ad block below, which checks connectivity again and
        // chooses the offline placeholders on its own.
        if (!AdHelper.isOnline(DVCAL_Content_si_concbrmeter.this)) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isOnline(DVCAL_Content_si_concbrmeter.this)) {
                // nextInt(length) returns 0 to length-1, for example 0, 1 or 2 for three ids; an
                // empty array throws here, and the catch then skips all ad loading.
                int random = new Random().nextInt(AdManager.bannerIds.length);
                // An empty id at the random index falls back to index 0. Only the first banner id
                // is randomized; every other id slot always takes index 0.
                if (AdManager.bannerIds[random].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_si_concbrmeter.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.primarySetting, AdManager.bannerSetting, AdManager.secondarySetting, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_si_concbrmeter.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[random], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.primarySetting, AdManager.bannerSetting, AdManager.secondarySetting, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRefreshIds[0]);
                }
                int random2 = new Random().nextInt(AdManager.nativeIds.length);
                // Logs the chosen native index next to the length of the native refresh list, at
                // error level.
                Log.e("#admob_kll", random2 + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[random2].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_si_concbrmeter.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondIds[0], AdManager.primarySetting, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.secondarySetting, AdManager.nativeSeventhIds[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_si_concbrmeter.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[random2], AdManager.nativeSecondIds[0], AdManager.primarySetting, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.secondarySetting, AdManager.nativeSeventhIds[0], AdManager.nativeRefreshIds[0]);
                }


                // The interstitial is preloaded here so the click and back handlers have one ready
                // to show.
                AdManager.getInstance(DVCAL_Content_si_concbrmeter.this).loadInterstitial(DVCAL_Content_si_concbrmeter.this, (ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                AdHelper.showOfflineBanner(DVCAL_Content_si_concbrmeter.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(DVCAL_Content_si_concbrmeter.this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // The message is read and dropped, so a failure above leaves the ad containers as they
            // were and setup carries on with the image listener.
            e.getMessage();
        }

        imageView = (ImageView) findViewById(R.id.lay_brickwallmeter);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isOnline(DVCAL_Content_si_concbrmeter.this)) {
                        AdManager.getInstance(DVCAL_Content_si_concbrmeter.this).showInterstitial(DVCAL_Content_si_concbrmeter.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // The calculator opens only after the ad closes; offline, the else
                                // branch opens it directly.
                                startActivity(new Intent(DVCAL_Content_si_concbrmeter.this, DVCAL_builder_Bricks_Meter.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(DVCAL_Content_si_concbrmeter.this, DVCAL_builder_Bricks_Meter.class));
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
            // Each onResume posts a fresh runnable, so without this cancel the loops would pile up
            // across pause and resume and keep running while the screen is hidden.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isOnline(DVCAL_Content_si_concbrmeter.this)) {
                // Periodically reloads the banner and native ads while the screen is visible
                handler.postDelayed(refreshTask = new Runnable() {
                    public void run() {
                        // Ads are refreshed only when adMode is exactly "Awesome"; the reschedule
                        // below runs either way, so the loop keeps ticking at the same pace.
                        if (AdManager.adMode != null && AdManager.adMode.equals("Awesome")) {
                            // The banner refresh keeps bannerIds[0] and varies only the refresh id
                            // drawn from bannerRefreshIds; the native reload below likewise varies
                            // only its refresh id.
                            int random2 = new Random().nextInt(AdManager.bannerRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_si_concbrmeter.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.primarySetting, AdManager.bannerSetting, AdManager.secondarySetting, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRefreshIds[random2]);
                            int random3 = new Random().nextInt(AdManager.nativeRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_si_concbrmeter.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondIds[0], AdManager.primarySetting, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.secondarySetting, AdManager.nativeSeventhIds[0], AdManager.nativeRefreshIds[random3]);
                        }
                        // Reposting itself through the field keeps the loop alive until onPause
                        // removes it.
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
