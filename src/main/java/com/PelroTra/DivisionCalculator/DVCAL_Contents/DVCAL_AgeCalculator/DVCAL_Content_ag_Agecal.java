/*
 * Shows a screen with one tappable tile that opens the age calculation screen, surrounded by
 * banner, native and interstitial ads. onCreate shows a no-internet dialog when offline. It then
 * either loads network ads using the static id arrays on AdManager, or fills the same containers
 * with placeholders from AdHelper. When online, both the tile tap and the back press first show an
 * interstitial and only act (start the next screen or finish) from its close callback. onResume
 * schedules a refresh task that repeats every 15000 ms, and onPause removes it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_AgeCalculator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;
import ads.AdManager.AdCloseListener;

import com.PelroTra.DivisionCalculator.DVCAL_AgeCalculator.DVCAL_agecal_CalculateActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_ag_Agecal extends AppCompatActivity {
    ImageView layAgeCalculator;
    /**
     * Created with no Looper argument while the activity is constructed, so it binds to the main
     * thread and refreshTask runs on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Replaced on each online onResume; onPause removes whatever instance this field holds, so it
     * must be the one last posted.
     */
    Runnable refreshTask;
    /**
     * Milliseconds used both for the first post in onResume and for every re-post inside the task.
     */
    int refreshDelayMillis = 15000;

    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_ag_Agecal.this)) {
                // finish() is deferred to onAdClosed, so the screen stays open until the
                // interstitial in interstial_container is dismissed.
                AdManager.getInstance(this).showInterstitial(DVCAL_Content_ag_Agecal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "",AdManager.interstitialMode);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // A missing key reads as "", so the diagnostic toast appears only when the stored id
            // is exactly "1"; otherwise the failure is silent and the screen does not close.
            if(getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_ag_agecal);
        // Only warns; the ad block below checks the network again on its own to choose real or
        // placeholder ads.
        if (!AdHelper.isNetworkAvailable(DVCAL_Content_ag_Agecal.this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Content_ag_Agecal.this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_ag_Agecal.this)) {
                // Picks a random banner id, falling back to index 0 when the picked entry is
                // empty; for example, with three ids and rand = 2 where bannerIds[2] is empty,
                // bannerIds[0] is loaded. Every other argument always uses index 0.
                int rand = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[rand].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_ag_Agecal.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0],AdManager.bannerPlacementIds[0],AdManager.bannerUnitNames[0],AdManager.bannerZoneIds[0],AdManager.bannerSlotIds[0],AdManager.adNetworkName,AdManager.bannerSize,AdManager.adStyle,AdManager.bannerMediationIds[0],AdManager.bannerFallbackIds[0],AdManager.bannerNetworkIds[0],AdManager.bannerPriorityIds[0],AdManager.bannerRefreshIds[0],AdManager.bannerBackupIds[0],AdManager.bannerRotationIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_ag_Agecal.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[rand], AdManager.bannerKeys[0],AdManager.bannerPlacementIds[0],AdManager.bannerUnitNames[0],AdManager.bannerZoneIds[0],AdManager.bannerSlotIds[0],AdManager.adNetworkName,AdManager.bannerSize,AdManager.adStyle,AdManager.bannerMediationIds[0],AdManager.bannerFallbackIds[0],AdManager.bannerNetworkIds[0],AdManager.bannerPriorityIds[0],AdManager.bannerRefreshIds[0],AdManager.bannerBackupIds[0],AdManager.bannerRotationIds[0]);
                }
                // The same random-with-fallback choice for the native ad id; the log prints the
                // chosen index against the length of nativeRotationIds.
                int rand1 = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", rand1 + "=" + AdManager.nativeRotationIds.length);
                if (AdManager.nativeIds[rand1].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_ag_Agecal.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0],AdManager.adNetworkName,AdManager.nativePlacementIds[0],AdManager.nativeUnitNames[0],AdManager.nativeZoneIds[0],AdManager.nativeSlotIds[0],AdManager.adStyle,AdManager.nativeMediationIds[0], AdManager.nativeRotationIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_ag_Agecal.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[rand1], AdManager.nativeKeys[0],AdManager.adNetworkName,AdManager.nativePlacementIds[0],AdManager.nativeUnitNames[0],AdManager.nativeZoneIds[0],AdManager.nativeSlotIds[0],AdManager.adStyle,AdManager.nativeMediationIds[0], AdManager.nativeRotationIds[0]);
                }
                // Preloads an interstitial into the same container that the tap and back handlers
                // later pass to showInterstitial.
                AdManager.getInstance(DVCAL_Content_ag_Agecal.this).loadInterstitial(DVCAL_Content_ag_Agecal.this, (ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                // Offline path: placeholders go into the same two containers that the network ads
                // would use.
                AdHelper.showDefaultBanner(DVCAL_Content_ag_Agecal.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showDefaultNative(DVCAL_Content_ag_Agecal.this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Ad setup failures are swallowed here, so the tile listener below is still attached.
            e.getMessage();
        }

        layAgeCalculator = findViewById(R.id.lay_agecalculator);
        layAgeCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_ag_Agecal.this)) {
                        // The next screen starts only after the ad closes; this screen is not
                        // finished, so back returns to it.
                        AdManager.getInstance(DVCAL_Content_ag_Agecal.this).showInterstitial(DVCAL_Content_ag_Agecal.this, (ViewGroup) findViewById(R.id.interstial_container), new AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(DVCAL_Content_ag_Agecal.this, DVCAL_agecal_CalculateActivity.class);
                                startActivity(intent);
                            }
                        }, "",AdManager.interstitialMode);
                    } else {
                        Intent intent = new Intent(DVCAL_Content_ag_Agecal.this, DVCAL_agecal_CalculateActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    if(getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Stops the pending refresh so no reload runs while paused; the try ensures
            // super.onPause is still reached.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_ag_Agecal.this)) {
                // A fresh task is built on each online resume; because onPause removed the
                // previous one, only one chain is pending.
                refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Read on every tick from AdManager's shared static state; the null check
                        // guards the equals call, and reloads happen only for "Awesome".
                        String data = AdManager.adLoadState;
                        // Update the appeared ads with new ads.
                        if (data != null && data.equals("Awesome")) {
                            // The banner reload keeps index 0 for every id except the rotation id,
                            // which is drawn at random from bannerRotationIds.
                            int rand = new Random().nextInt(AdManager.bannerRotationIds.length);
                            AdManager.getInstance(DVCAL_Content_ag_Agecal.this).reloadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0],AdManager.bannerPlacementIds[0],AdManager.bannerUnitNames[0],AdManager.bannerZoneIds[0],AdManager.bannerSlotIds[0],AdManager.adNetworkName,AdManager.bannerSize,AdManager.adStyle,AdManager.bannerMediationIds[0],AdManager.bannerFallbackIds[0],AdManager.bannerNetworkIds[0],AdManager.bannerPriorityIds[0],AdManager.bannerRefreshIds[0],AdManager.bannerBackupIds[0],AdManager.bannerRotationIds[rand]);
                            int rand1 = new Random().nextInt(AdManager.nativeRotationIds.length);
                            AdManager.getInstance(DVCAL_Content_ag_Agecal.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0],AdManager.adNetworkName,AdManager.nativePlacementIds[0],AdManager.nativeUnitNames[0],AdManager.nativeZoneIds[0],AdManager.nativeSlotIds[0],AdManager.adStyle,AdManager.nativeMediationIds[0], AdManager.nativeRotationIds[rand1]);
                        }
                        // Re-posts itself whether or not a reload happened, so the check repeats
                        // every refreshDelayMillis until onPause removes it.
                        handler.postDelayed(refreshTask, refreshDelayMillis);
                    }
                };
                // The first refresh fires 15000 ms after resume, not immediately.
                handler.postDelayed(refreshTask, refreshDelayMillis);
            }
        }catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
