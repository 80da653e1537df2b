/*
 * Shows a screen whose one tappable image opens DVCAL_currency_HomeActivity, with banner, native
 * and interstitial ads placed around it. When online, onCreate fills the banner and native
 * containers using a randomly chosen unit id per slot, preloads an interstitial and attaches the
 * image's click listener. onResume posts a self-repeating Runnable through a shared Handler that
 * reloads both slots every refreshDelayMs; onPause removes it. Back presses and taps show the
 * interstitial first when online and finish or navigate from its close callback, and act directly
 * when offline.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_CurrencyConverter;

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

import com.PelroTra.DivisionCalculator.DVCAL_CurrencyCalculator.DVCAL_currency_HomeActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_cr_Currency extends AppCompatActivity {
    /**
     * Bound to R.id.lay_currencycon in onCreate; tapping it is how this screen reaches the
     * currency home activity.
     */
    ImageView currencyView;
    /**
     * Built while the activity is constructed on the main thread, so posted refreshes run on the
     * main Looper where views may be updated.
     */
    Handler handler = new Handler();
    /**
     * Shared between onResume, which assigns and posts it, the Runnable itself, which reposts it,
     * and onPause, which removes it.
     */
    Runnable refreshTask;
    /**
     * Refresh interval in milliseconds; 15000 gives one reload cycle roughly every 15 seconds
     * while resumed.
     */
    int refreshDelayMs = 15000;


    /**
     * When online, finish() runs inside onAdClosed instead of immediately; when offline the screen
     * closes at once.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_cr_Currency.this)) {
                AdManager.getInstance(this).showInterstitial(
                        this,
                        findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        },
                        "",
                        AdManager.interstitialPlacement
                );
            } else {
                finish();
            }
        } catch (Exception e) {
            String message = e.getMessage();

            // Failures are swallowed; a toast with the exception message appears only if the
            // "Showtoast" preferences store "1" under "id", and a missing key shows nothing.
            SharedPreferences prefs;
            prefs = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String toastFlag = prefs.getString("id", "");
            if (toastFlag.equals("1"))
                Toast.makeText(getApplicationContext(), "Click Catch=" + message, Toast.LENGTH_LONG).show();

        }
    }

    /**
     * setContentView must come before the findViewById calls for the ad containers and the
     * currency image.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_cr_currency);

        // The offline dialog does not stop setup; the else branch below still populates both ad
        // containers.
        if (!AdHelper.isNetworkAvailable(DVCAL_Content_cr_Currency.this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Content_cr_Currency.this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                // Random index into bannerUnitIds: with 2 entries it is 0 or 1; an empty string at
                // that index falls back to entry 0. An empty array makes nextInt throw, caught
                // below.
                int RAnd = new Random().nextInt(AdManager.bannerUnitIds.length);
                if (AdManager.bannerUnitIds[RAnd].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_cr_Currency.this).loadBanner(
                            findViewById(R.id.banner_container),
                            AdManager.bannerUnitIds[0],
                            AdManager.bannerUnitTypes[0],
                            AdManager.bannerUnitSlots[0],
                            AdManager.bannerUnitSizes[0],
                            AdManager.bannerUnitFlags[0],
                            AdManager.bannerUnitExtras[0],
                            AdManager.bannerFallbackId,
                            AdManager.bannerFallbackType,
                            AdManager.nativeFallbackId,
                            AdManager.bannerUnitLabels[0],
                            AdManager.bannerUnitNames[0],
                            AdManager.bannerUnitKeys[0],
                            AdManager.bannerUnitTags[0],
                            AdManager.bannerUnitCodes[0],
                            AdManager.bannerUnitHosts[0],
                            AdManager.bannerAdIds[0]
                    );
                } else {
                    // RAnd affects only the unit id; all other arguments, bannerAdIds included,
                    // use index 0.
                    AdManager.getInstance(DVCAL_Content_cr_Currency.this).loadBanner(
                            findViewById(R.id.banner_container),
                            AdManager.bannerUnitIds[RAnd],
                            AdManager.bannerUnitTypes[0],
                            AdManager.bannerUnitSlots[0],
                            AdManager.bannerUnitSizes[0],
                            AdManager.bannerUnitFlags[0],
                            AdManager.bannerUnitExtras[0],
                            AdManager.bannerFallbackId,
                            AdManager.bannerFallbackType,
                            AdManager.nativeFallbackId,
                            AdManager.bannerUnitLabels[0],
                            AdManager.bannerUnitNames[0],
                            AdManager.bannerUnitKeys[0],
                            AdManager.bannerUnitTags[0],
                            AdManager.bannerUnitCodes[0],
                            AdManager.bannerUnitHosts[0],
                            AdManager.bannerAdIds[0]
                    );
                }

                // Native slot uses the same pick-and-fallback rule over nativeUnitIds; the log
                // line records the index and nativeAdIds length.
                int RAND = new Random().nextInt(AdManager.nativeUnitIds.length);
                Log.e("#admob_kll", RAND + "=" + AdManager.nativeAdIds.length);
                if (AdManager.nativeUnitIds[RAND].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_cr_Currency.this).loadNativeBanner(
                            "2",
                            findViewById(R.id.banner_container_nt),
                            AdManager.nativeUnitIds[0],
                            AdManager.nativeUnitTypes[0],
                            AdManager.bannerFallbackId,
                            AdManager.nativeUnitSlots[0],
                            AdManager.nativeUnitSizes[0],
                            AdManager.nativeUnitFlags[0],
                            AdManager.nativeUnitExtras[0],
                            AdManager.nativeFallbackId,
                            AdManager.nativeUnitLabels[0],
                            AdManager.nativeAdIds[0]
                    );
                } else {
                    AdManager.getInstance(DVCAL_Content_cr_Currency.this).loadNativeBanner(
                            "2",
                            findViewById(R.id.banner_container_nt),
                            AdManager.nativeUnitIds[RAND],
                            AdManager.nativeUnitTypes[0],
                            AdManager.bannerFallbackId,
                            AdManager.nativeUnitSlots[0],
                            AdManager.nativeUnitSizes[0],
                            AdManager.nativeUnitFlags[0],
                            AdManager.nativeUnitExtras[0],
                            AdManager.nativeFallbackId,
                            AdManager.nativeUnitLabels[0],
                            AdManager.nativeAdIds[0]
                    );
                }
                // Preloads the interstitial later shown by onBackPressed and the click listener in
                // the same container.
                AdManager.getInstance(DVCAL_Content_cr_Currency.this).preloadInterstitial(
                        this,
                        findViewById(R.id.interstial_container),
                        ""
                );
            } else {
                // Without a network both slots are filled through AdHelper rather than AdManager.
                AdHelper.showBanner(DVCAL_Content_cr_Currency.this, findViewById(R.id.banner_container));
                AdHelper.showNativeBanner(DVCAL_Content_cr_Currency.this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Setup errors are dropped silently so the click listener below still gets attached.
            String message = e.getMessage();
        }
        currencyView = findViewById(R.id.lay_currencycon);
        currencyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Connectivity is rechecked on each tap, independent of what onCreate saw.
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_cr_Currency.this)) {
                        // Show the Interstitial Ad
                        AdManager.getInstance(DVCAL_Content_cr_Currency.this).showInterstitial(
                                DVCAL_Content_cr_Currency.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // Navigation is deferred to the close callback, so the
                                        // currency home activity starts only from onAdClosed.
                                        startActivity(new Intent(DVCAL_Content_cr_Currency.this, DVCAL_currency_HomeActivity.class));
                                    }
                                },
                                "",
                                AdManager.interstitialPlacement
                        );
                    } else {
                        startActivity(new Intent(DVCAL_Content_cr_Currency.this, DVCAL_currency_HomeActivity.class));
                    }
                } catch (Exception e) {
                    String message = e.getMessage();

                    // Same toast rule as onBackPressed, keyed on "Showtoast" and "id" equal to
                    // "1".
                    SharedPreferences prefs;
                    prefs = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String toastFlag = prefs.getString("id", "");
                    if (toastFlag.equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + message, Toast.LENGTH_LONG).show();

                }
            }
        });

    }

    @Override
    protected void onPause() {
        try {
            // Removes the pending refresh so no reloads run while paused; the next onResume posts
            // a fresh Runnable.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // The refresh loop is scheduled only if a network is available at resume time.
            if (AdHelper.isNetworkAvailable(this)) {
                // Periodically reloads the banner and native ads
                handler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Reloads happen only while AdManager.adState is non-null and equals
                        // "Awesome"; otherwise this tick does nothing but reschedule.
                        String adState = AdManager.adState;
                        if (adState != null && adState.equals("Awesome")) {
                            // Random index into bannerAdIds, e.g. 0, 1 or 2 for three ids; the
                            // other banner arguments stay at index 0.
                            int nextIndex = new Random().nextInt(AdManager.bannerAdIds.length);
                            AdManager.getInstance(DVCAL_Content_cr_Currency.this).refreshBanner(
                                    findViewById(R.id.banner_container),
                                    AdManager.bannerUnitIds[0],
                                    AdManager.bannerUnitTypes[0],
                                    AdManager.bannerUnitSlots[0],
                                    AdManager.bannerUnitSizes[0],
                                    AdManager.bannerUnitFlags[0],
                                    AdManager.bannerUnitExtras[0],
                                    AdManager.bannerFallbackId,
                                    AdManager.bannerFallbackType,
                                    AdManager.nativeFallbackId,
                                    AdManager.bannerUnitLabels[0],
                                    AdManager.bannerUnitNames[0],
                                    AdManager.bannerUnitKeys[0],
                                    AdManager.bannerUnitTags[0],
                                    AdManager.bannerUnitCodes[0],
                                    AdManager.bannerUnitHosts[0],
                                    AdManager.bannerAdIds[nextIndex]
                            );
                            // Native refresh draws a random nativeAdIds entry while keeping
                            // nativeUnitIds at index 0.
                            int nativeAd = new Random().nextInt(AdManager.nativeAdIds.length);
                            AdManager.getInstance(DVCAL_Content_cr_Currency.this).loadNativeBanner(
                                    "2",
                                    findViewById(R.id.banner_container_nt),
                                    AdManager.nativeUnitIds[0],
                                    AdManager.nativeUnitTypes[0],
                                    AdManager.bannerFallbackId,
                                    AdManager.nativeUnitSlots[0],
                                    AdManager.nativeUnitSizes[0],
                                    AdManager.nativeUnitFlags[0],
                                    AdManager.nativeUnitExtras[0],
                                    AdManager.nativeFallbackId,
                                    AdManager.nativeUnitLabels[0],
                                    AdManager.nativeAdIds[nativeAd]
                            );
                        }
                        // Self-repost keeps the cycle going every refreshDelayMs until onPause
                        // removes the callback.
                        handler.postDelayed(refreshTask, refreshDelayMs);
                    }
                }, refreshDelayMs);
            }
        } catch (Exception e) {
            // Scheduling errors are ignored so super.onResume() below always runs.
            e.getMessage();
        }
        super.onResume();
    }
}
