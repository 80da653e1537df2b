/*
 * Shows the entry screen for the pressure converter and opens DVCAL_unitcal_Activity_Presure when
 * lay_Pressure is tapped, with banner, native and interstitial ad slots around it. onCreate loads
 * the first ads when online; offline, it shows a no-internet dialog and fills the slots with
 * offline placeholders. Online, both the tap and the back press show an interstitial first and
 * continue in its close callback. The shared handler carries a refreshTask that onResume creates
 * and posts and onPause cancels, so ads refresh only while the screen is in front. Errors in
 * onCreate's ad setup, the tap and the back press are swallowed by catch blocks.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;
import com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator.DVCAL_unitcal_Activity_Presure;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_ui_pressure extends AppCompatActivity {
    /**
     * Bound to lay_Pressure in onCreate; its listener is the only way this screen opens
     * DVCAL_unitcal_Activity_Presure.
     */
    ImageView layButton;

    /**
     * Built anew on each online onResume and null before the first one; onPause cancels whichever
     * instance is currently posted.
     */
    Runnable refreshTask;
    /**
     * Made during construction, so it posts to that thread's looper, which is what lets
     * refreshTask touch the ad views.
     */
    Handler handler = new Handler();

    /**
     * Milliseconds before the first refresh and between later ones; at 15000, refreshes run 15,
     * 30, 45 seconds after resuming, and so on.
     */
    int refreshDelay = 15000;

    @Override
    public void onBackPressed() {
        // When online, finish() waits for the interstitial's close callback; when offline, it
        // runs at once.
        try {
            // The default back behaviour from super.onBackPressed() is never invoked; only the
            // finish() calls below close the screen.
            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();

                    }
                }, "",AdManager.interstitialOption);
            }
            else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // The error toast is shown only if the private Showtoast preferences store id as
            // exactly "1"; without that key nothing is shown.
            SharedPreferences prefs = getSharedPreferences("Showtoast", MODE_PRIVATE);
            if (prefs.getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the lookups below, which all depend on views in this layout.
        setContentView(R.layout.dvcal_activity_content_ui_pressure);
        // Offline, this dialog and the placeholders from the else branch further down both appear,
        // because connectivity is checked twice.
        if (!AdHelper.isNetworkAvailable(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                Random banner_random = new Random();
                // The index lies in 0 to length-1; with five bannerIds a draw of 4 picks
                // bannerIds[4]. A zero-length array makes nextInt throw, and the catch skips every
                // remaining ad load in this block.
                int banner_position = banner_random.nextInt(AdManager.bannerIds.length);
                // A blank id at the drawn slot falls back to bannerIds[0]; the other id arrays are
                // read at 0 either way, so only the first id argument changes.
                if (AdManager.bannerIds[banner_position].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0],
                            AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.sharedAdOption,
                            AdManager.bannerAdOption, AdManager.sharedAdExtraOption, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0],
                            AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRotationIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[banner_position],
                            AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.sharedAdOption,
                            AdManager.bannerAdOption, AdManager.sharedAdExtraOption, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0],
                            AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRotationIds[0]);
                }

                Random nt_Random = new Random();
                int nt_position = nt_Random.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", nt_position + "=" + AdManager.nativeRotationIds.length);

                // Mirrors the banner rule: a blank nativeIds entry at the drawn index falls back
                // to nativeIds[0].
                if (AdManager.nativeIds[nt_position].isEmpty()) {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0],
                            AdManager.nativeSecondIds[0], AdManager.sharedAdOption, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0],
                            AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.sharedAdExtraOption, AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[0]);
                } else {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[nt_position], AdManager.nativeSecondIds[0], AdManager.sharedAdOption,
                            AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0],
                            AdManager.sharedAdExtraOption, AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[0]);
                }
                // One interstitial request per onCreate, into interstial_container, the container
                // the tap and back handlers later hand to showInterstitial.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");
            } else {
                // Without a network, AdHelper fills both slots with offline content, and the
                // interstitial request is skipped.
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }

        layButton = findViewById(R.id.lay_Pressure);

        layButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // When online, the converter opens inside onAdClosed and so waits on AdManager
                    // calling the listener; when offline, it opens immediately.
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_ui_pressure.this)) {
                        AdManager.getInstance(DVCAL_Content_ui_pressure.this).showInterstitial(DVCAL_Content_ui_pressure.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Content_ui_pressure.this, DVCAL_unitcal_Activity_Presure.class));
                            }
                        }, "",AdManager.interstitialOption);
                    } else {
                        startActivity(new Intent(DVCAL_Content_ui_pressure.this, DVCAL_unitcal_Activity_Presure.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // Same Showtoast id switch as the back handler.
                    SharedPreferences prefs = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (prefs.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

    @Override
    protected void onPause() {
        try {
            // Because onResume builds a fresh refreshTask each time, skipping this removal would
            // leave the old loop reposting itself alongside the new one, even while paused.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }


    @Override
    protected void onResume() {
        try {
            // When offline, nothing is scheduled for this resume.
            if (AdHelper.isNetworkAvailable(this)) {
                // Reloads the ads and reschedules itself every refreshDelay milliseconds
                refreshTask = new Runnable() {
                    public void run() {
                        // Reload happens only when refreshStatus equals "Awesome". Null or other
                        // values skip the reload but still reach the repost, so the loop keeps
                        // polling and picks up a later change within one refreshDelay.
                        if (AdManager.refreshStatus != null)
                            if (AdManager.refreshStatus.equals("Awesome")) {
                                Random banner_random = new Random();
                                // Only the rotation argument is random here: with two
                                // bannerRotationIds a draw of 0 passes bannerRotationIds[0], and
                                // the primary id is always bannerIds[0].
                                int banner_position = banner_random.nextInt(AdManager.bannerRotationIds.length);
                                AdManager.getInstance(DVCAL_Content_ui_pressure.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0],
                                        AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0],
                                        AdManager.bannerSixthIds[0], AdManager.sharedAdOption, AdManager.bannerAdOption, AdManager.sharedAdExtraOption, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0],
                                        AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRotationIds[banner_position]);
                                Random nt_Random = new Random();
                                // The native rotation index comes from nativeRotationIds, unlike
                                // onCreate which draws from nativeIds; the primary native id stays
                                // nativeIds[0].
                                int nt_position = nt_Random.nextInt(AdManager.nativeRotationIds.length);
                                AdManager.getInstance(DVCAL_Content_ui_pressure.this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0],
                                        AdManager.nativeSecondIds[0], AdManager.sharedAdOption, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0],
                                        AdManager.sharedAdExtraOption, AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[nt_position]);
                            }
                        // Runs later on handler, so the try in onResume does not cover it; an
                        // exception above would skip this repost.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                };

                // The first refresh comes a full refreshDelay after resuming, not immediately.
                handler.postDelayed(refreshTask, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        super.onResume();
    }
}
