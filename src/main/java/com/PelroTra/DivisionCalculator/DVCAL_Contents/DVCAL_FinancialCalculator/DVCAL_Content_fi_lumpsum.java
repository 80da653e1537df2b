/*
 * Screen in front of the lump-sum calculator, built around AdManager calls. When the network is
 * up, onCreate loads a banner, a native ad and an interstitial; when it is down, it shows the
 * no-internet dialog and AdHelper's offline placeholders. Tapping the lumpsum image, or pressing
 * back, asks AdManager to show the interstitial; only its close callback then opens
 * DVCAL_financial_LumpsumActivity or calls finish, while offline both happen at once. onResume and
 * onPause share handler and refreshTask: resume starts an ad refresh that reposts itself every
 * refreshDelay ms, and pause removes it, so refreshes run only while the screen is in the
 * foreground.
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
import com.PelroTra.DivisionCalculator.DVCAL_FinancialCalculator.DVCAL_financial_Calculations.DVCAL_financial_LumpsumActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_fi_lumpsum extends AppCompatActivity {

    /**
     * Set in onCreate only after setContentView, so it is null before that; the click listener
     * attached to it is the only way forward to the calculator.
     */
    ImageView lumpsumView;

    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called, so the activity closes only through finish(): at
        // once when offline, or later from the interstitial's close callback.
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_fi_lumpsum.this)) {
                AdManager.getInstance(DVCAL_Content_fi_lumpsum.this).showInterstitial(DVCAL_Content_fi_lumpsum.this,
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
            // If showing the ad throws, the activity stays open; the error is toasted only when
            // the Showtoast preferences hold "1" under "id", and nothing is shown otherwise.
            e.getMessage();
            SharedPreferences pref = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String perf = pref.getString("id", "");
            if (perf.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Created during construction on the main thread, so runnables posted to it run on the UI
     * thread and may touch views.
     */
    Handler handler = new Handler();
    /**
     * Keeps the exact Runnable that onResume posted, so onPause can remove that same instance; it
     * stays null until the first resume that finds the network up.
     */
    Runnable refreshTask;
    /**
     * Used both as the wait before the first refresh and as the gap between later refreshes.
     */
    int refreshDelay = 15000; // 15 seconds

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_fi_lumpsum);

        // Connectivity is checked twice: here to warn the user, and again below to choose between
        // live ads and offline placeholders.
        if (!AdHelper.isNetworkAvailable(DVCAL_Content_fi_lumpsum.this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Content_fi_lumpsum.this);
            noInternetDialog.show();

        }
        try {

            if (AdHelper.isNetworkAvailable(DVCAL_Content_fi_lumpsum.this)) {

                Random rd = new Random();
                // Picks a random banner slot; with three ids, nextInt returns 0, 1 or 2, and if
                // bannerIds[2] is empty the first branch falls back to bannerIds[0]. Only the id
                // changes between branches; every other argument always comes from index 0. An
                // empty array makes nextInt throw, and the catch below then skips the native and
                // interstitial loads as well.
                int i = rd.nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[i].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_fi_lumpsum.this).loadBanner(findViewById(R.id.banner_container),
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
                    AdManager.getInstance(DVCAL_Content_fi_lumpsum.this).loadBanner(findViewById(R.id.banner_container),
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
                // Same random pick with fallback to index 0 for the native ad; the log line
                // records the chosen index next to the length of nativeRefreshIds.
                int i2 = rd2.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", i2 + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[i2].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_fi_lumpsum.this).loadNative("2", findViewById(R.id.banner_container_nt),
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
                    AdManager.getInstance(DVCAL_Content_fi_lumpsum.this).loadNative("2", findViewById(R.id.banner_container_nt),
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

                // Preloads into interstial_container, the same container that the back and click
                // handlers later pass to showInterstitial.
                AdManager.getInstance(DVCAL_Content_fi_lumpsum.this).loadInterstitial(DVCAL_Content_fi_lumpsum.this, findViewById(R.id.interstial_container), "");
            } else {
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, findViewById(R.id.banner_container_nt));
            }

        } catch (Exception e) {
            e.getMessage();
        }

        // The cast assumes R.id.lumpsum is an ImageView in this layout.
        lumpsumView = (ImageView) findViewById(R.id.lumpsum);
        lumpsumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Online, navigation waits for onAdClosed; AdManager.interstitialFlag is read
                    // when the user taps, not when the screen is created.
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_fi_lumpsum.this)) {
                        AdManager.getInstance(DVCAL_Content_fi_lumpsum.this).showInterstitial(DVCAL_Content_fi_lumpsum.this,
                                findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Content_fi_lumpsum.this, DVCAL_financial_LumpsumActivity.class));
                                    }
                                }, "", AdManager.interstitialFlag);
                    } else {


                        startActivity(new Intent(DVCAL_Content_fi_lumpsum.this, DVCAL_financial_LumpsumActivity.class));
                    }

                } catch (Exception e) {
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
            // Removing refreshTask ends the self-reposting chain; without this the runnable would
            // keep firing after the screen is hidden.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_fi_lumpsum.this)) {
                // Creates, stores and posts the Runnable in one step. Each run reposts the same
                // refreshTask, so after resume it runs at 15, 30, 45 s and so on until onPause.
                // The network is checked only here, so runs after a drop in connectivity still
                // call AdManager.
                handler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // A refresh happens only when adStatus equals "Awesome"; any other value,
                        // or null, makes the run just reschedule itself.
                        if (AdManager.adStatus != null) {
                            if (AdManager.adStatus.equals("Awesome")) {
                                // Here only the refresh id is random; the banner id is always
                                // bannerIds[0], unlike the random pick in onCreate.
                                int i1 = (new Random()).nextInt(AdManager.bannerRefreshIds.length);
                                AdManager.getInstance(DVCAL_Content_fi_lumpsum.this).reloadBanner(findViewById(R.id.banner_container),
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

                                // Reloads the native ad through loadNative with index-0 fields and
                                // a random entry from nativeRefreshIds.
                                int i2 = (new Random()).nextInt(AdManager.nativeRefreshIds.length);
                                AdManager.getInstance(DVCAL_Content_fi_lumpsum.this).loadNative("2", findViewById(R.id.banner_container_nt),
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
                        // Sits outside the status check, so the chain keeps going even while no
                        // refresh is allowed.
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
