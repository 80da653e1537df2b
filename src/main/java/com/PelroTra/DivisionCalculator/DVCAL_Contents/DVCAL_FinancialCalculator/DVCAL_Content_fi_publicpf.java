/*
 * Runs its ads in a fixed lifecycle order. On create, it checks connectivity, then fills
 * banner_container and banner_container_nt either through AdManager or with AdHelper's offline
 * views, and preloads an interstitial into interstial_container. Both the ln_ppf click and back
 * hand the same container to showInterstitial and act in the close callback. Between onResume and
 * onPause, a Runnable held in refreshTask reposts itself on handler every refreshDelay ms,
 * refreshing both ads while AdManager.adStatus allows it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_FinancialCalculator;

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
import com.PelroTra.DivisionCalculator.DVCAL_PostCalculator.DVCAL_post_PPFCalculator;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

/**
 * Entry screen for the PPF calculator. It shows banner and native ads and opens
 * DVCAL_post_PPFCalculator from the ln_ppf image. When online, an interstitial is shown first.
 */
public class DVCAL_Content_fi_publicpf extends AppCompatActivity {

    /**
     * Assigned from R.id.ln_ppf in onCreate after the layout is inflated; it stays null until
     * then.
     */
    ImageView ppfView;

    @Override
    public void onBackPressed() {

        // No super.onBackPressed call: leaving depends on finish(), which runs directly when
        // offline or from onAdClosed when online.
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_fi_publicpf.this)) {
                AdManager.getInstance(DVCAL_Content_fi_publicpf.this).showInterstitial(DVCAL_Content_fi_publicpf.this,
                        findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        }, "", AdManager.interstitialFlag);
            } else {
                finish();
            }
        } catch (Exception e) {
            // On failure the activity is not closed; a debug toast appears only if the Showtoast
            // preferences store "1" under "id".
            e.getMessage();
            SharedPreferences pref = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String perf = pref.getString("id", "");
            if (perf.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Built while the activity is being constructed on the main thread, so posted runs execute on
     * the UI thread where view lookups are allowed.
     */
    Handler handler = new Handler();
    /**
     * Shared between onResume, which posts it, and onPause, which removes it; null until an online
     * resume has happened.
     */
    Runnable refreshTask;
    /**
     * Milliseconds before the first refresh and between each later one.
     */
    int refreshDelay = 15000; // 15 seconds

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_fi_publicpf);

        // The offline dialog is independent of the ad loading below, which checks the network
        // again.
        if (!AdHelper.isNetworkAvailable(DVCAL_Content_fi_publicpf.this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Content_fi_publicpf.this);
            noInternetDialog.show();

        }
        try {

            if (AdHelper.isNetworkAvailable(DVCAL_Content_fi_publicpf.this)) {

                Random rd = new Random();
                // Random banner index; for a length of 4, the values are 0 to 3. An empty id at
                // that index falls back to bannerIds[0], and in both branches every field except
                // the id comes from index 0. nextInt throws on an empty array, and the catch then
                // skips the remaining ad loads.
                int i = rd.nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[i].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_fi_publicpf.this).loadBanner(findViewById(R.id.banner_container),
                            AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTags[0], AdManager.bannerTitles[0],
                            AdManager.bannerImages[0], AdManager.bannerLinks[0],
                            AdManager.adAppKey,
                            AdManager.bannerAppKey,
                            AdManager.adPlatformKey,
                            AdManager.bannerNetworkIds[0],
                            AdManager.bannerPlacementIds[0],
                            AdManager.bannerUnitIds[0],
                            AdManager.bannerSlotIds[0],
                            AdManager.bannerZoneIds[0],
                            AdManager.bannerAltIds[0],
                            AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_fi_publicpf.this).loadBanner(findViewById(R.id.banner_container),
                            AdManager.bannerIds[i], AdManager.bannerKeys[0], AdManager.bannerTags[0], AdManager.bannerTitles[0],
                            AdManager.bannerImages[0], AdManager.bannerLinks[0],
                            AdManager.adAppKey,
                            AdManager.bannerAppKey,
                            AdManager.adPlatformKey,
                            AdManager.bannerNetworkIds[0],
                            AdManager.bannerPlacementIds[0],
                            AdManager.bannerUnitIds[0],
                            AdManager.bannerSlotIds[0],
                            AdManager.bannerZoneIds[0],
                            AdManager.bannerAltIds[0],
                            AdManager.bannerRefreshIds[0]);
                }

                Random rd2 = new Random();
                // Native ad follows the same pick-then-fallback rule; the log prints the index
                // with the nativeRefreshIds length.
                int i2 = rd2.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", i2 + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[i2].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_fi_publicpf.this).loadNative("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[0], AdManager.nativeKeys[0],
                            AdManager.adAppKey,
                            AdManager.nativeTags[0],
                            AdManager.nativeTitles[0],
                            AdManager.nativeImages[0],
                            AdManager.nativeLinks[0],
                            AdManager.adPlatformKey,
                            AdManager.nativeUnitIds[0],
                            AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_fi_publicpf.this).loadNative("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[i2], AdManager.nativeKeys[0],
                            AdManager.adAppKey,
                            AdManager.nativeTags[0],
                            AdManager.nativeTitles[0],
                            AdManager.nativeImages[0],
                            AdManager.nativeLinks[0],
                            AdManager.adPlatformKey,
                            AdManager.nativeUnitIds[0],
                            AdManager.nativeRefreshIds[0]);
                }

                // The interstitial preloaded here uses the container that the click and back
                // handlers later ask AdManager to show in.
                AdManager.getInstance(DVCAL_Content_fi_publicpf.this).loadInterstitial(DVCAL_Content_fi_publicpf.this, findViewById(R.id.interstial_container), "");
            } else {
                // Offline, AdHelper fills the same two containers that the live ads would use.
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, findViewById(R.id.banner_container_nt));
            }

        } catch (Exception e) {
            e.getMessage();
        }


        // Cast assumes the ln_ppf view in this layout is an ImageView.
        ppfView = (ImageView) findViewById(R.id.ln_ppf);
        ppfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // When online, DVCAL_post_PPFCalculator starts only from onAdClosed; when
                    // offline, it starts immediately.
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_fi_publicpf.this)) {
                        AdManager.getInstance(DVCAL_Content_fi_publicpf.this).showInterstitial(DVCAL_Content_fi_publicpf.this,
                                findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Content_fi_publicpf.this, DVCAL_post_PPFCalculator.class));
                                    }
                                }, "", AdManager.interstitialFlag);
                    } else {


                        startActivity(new Intent(DVCAL_Content_fi_publicpf.this, DVCAL_post_PPFCalculator.class));
                    }

                } catch (Exception e) {
                    // Errors leave the user on this screen, with the message toasted only under
                    // the Showtoast "1" setting.
                    e.getMessage();
                    SharedPreferences pref = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String perf = pref.getString("id", "");
                    if (perf.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }


    @Override
    protected void onPause() {

        try {
            // Stops the repeating refresh; without it, runs would continue in the background and
            // keep reposting.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_fi_publicpf.this)) {
                // One expression both stores the new Runnable in refreshTask and schedules it, so
                // onPause can later remove it. Connectivity is tested only at resume time, not on
                // each run.
                handler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        if (AdManager.adStatus != null) {
                            // adStatus must be non-null and equal "Awesome" for a refresh;
                            // otherwise the run only reschedules.
                            if (AdManager.adStatus.equals("Awesome")) {
                                // Banner refresh keeps bannerIds[0] and randomizes only the
                                // refresh id from bannerRefreshIds.
                                int i1 = (new Random()).nextInt(AdManager.bannerRefreshIds.length);
                                AdManager.getInstance(DVCAL_Content_fi_publicpf.this).reloadBanner(findViewById(R.id.banner_container),
                                        AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTags[0], AdManager.bannerTitles[0],
                                        AdManager.bannerImages[0], AdManager.bannerLinks[0],
                                        AdManager.adAppKey,
                                        AdManager.bannerAppKey,
                                        AdManager.adPlatformKey,
                                        AdManager.bannerNetworkIds[0],
                                        AdManager.bannerPlacementIds[0],
                                        AdManager.bannerUnitIds[0],
                                        AdManager.bannerSlotIds[0],
                                        AdManager.bannerZoneIds[0],
                                        AdManager.bannerAltIds[0],
                                        AdManager.bannerRefreshIds[i1]);

                                // Native refresh uses index-0 fields and picks the refresh id at
                                // random from nativeRefreshIds.
                                int i2 = (new Random()).nextInt(AdManager.nativeRefreshIds.length);
                                AdManager.getInstance(DVCAL_Content_fi_publicpf.this).loadNative("2", findViewById(R.id.banner_container_nt),
                                        AdManager.nativeIds[0], AdManager.nativeKeys[0],
                                        AdManager.adAppKey,
                                        AdManager.nativeTags[0],
                                        AdManager.nativeTitles[0],
                                        AdManager.nativeImages[0],
                                        AdManager.nativeLinks[0],
                                        AdManager.adPlatformKey,
                                        AdManager.nativeUnitIds[0],
                                        AdManager.nativeRefreshIds[i2]);

                            }

                        }
                        // Reposting happens on every run, whatever adStatus holds, giving runs at
                        // 15, 30, 45 s after resume until paused.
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
