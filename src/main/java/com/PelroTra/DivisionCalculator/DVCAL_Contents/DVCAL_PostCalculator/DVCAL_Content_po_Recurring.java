/*
 * Shows an ad-supported screen whose single image button opens the DVCAL_post_RDCALC activity.
 * onCreate warns when offline, then either loads a banner, a native ad and an interstitial, or
 * fills the same containers with offline placeholders. The preloaded interstitial is shown when
 * the button is tapped or Back is pressed, and navigation or finish() runs only from its close
 * callback. While the screen is resumed, a Handler loop reloads the banner and native ads every
 * refreshIntervalMs, and onPause cancels that loop.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_PostCalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_PostCalculator.DVCAL_post_RDCALC;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

import static ads.AdManager.*;

public class DVCAL_Content_po_Recurring extends AppCompatActivity {

    /**
     * Bound in onCreate; a tap opens DVCAL_post_RDCALC, after the interstitial closes when online.
     */
    ImageView depositButton;

    /**
     * Built on the thread that constructs the activity, so the refresh runnable runs on the main
     * thread and can touch the ad containers.
     */
    Handler refreshHandler = new Handler();

    /**
     * Holds the current refresh runnable so onPause can cancel it; onResume assigns a new one.
     */
    Runnable refreshTask;

    /**
     * 15000 ms, so 15 seconds, used both as the first delay and as each repost delay.
     */
    int refreshIntervalMs = 15000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_po_recurring);

        // The dialog only warns: onCreate goes on, and the button still works offline.
        if (!AdHelper.isOnline(DVCAL_Content_po_Recurring.this)) {

            new NoInternetDialog(DVCAL_Content_po_Recurring.this).show();
        }

        // An exception anywhere in ad setup skips the rest of it but not the button wiring below;
        // for example, nextInt on an empty id array throws IllegalArgumentException.
        try {
            if (AdHelper.isOnline(this)) {
                Random rand = new Random();
                // With 3 ids, nextInt(3) gives 0 to 2. If that id is empty, slot 0 is used
                // instead, and all the other banner arrays always use index 0.
                int randomBanner = rand.nextInt(bannerAdUnitIds.length);
                if ((bannerAdUnitIds[randomBanner]).isEmpty()) {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), bannerAdUnitIds[0], bannerFallbackUnitIds[0], bannerMediationUnitIds[0], bannerPlacementIds[0], bannerAppIds[0], bannerZoneIds[0], adNetwork, bannerSize, adStyle, bannerLinkUrls[0], bannerImageUrls[0], bannerTitles[0], bannerDescriptions[0], bannerButtonLabels[0], bannerIconUrls[0], bannerTemplates[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), bannerAdUnitIds[randomBanner], bannerFallbackUnitIds[0], bannerMediationUnitIds[0], bannerPlacementIds[0], bannerAppIds[0], bannerZoneIds[0], adNetwork, bannerSize, adStyle, bannerLinkUrls[0], bannerImageUrls[0], bannerTitles[0], bannerDescriptions[0], bannerButtonLabels[0], bannerIconUrls[0], bannerTemplates[0]);
                }

                // Native ads follow the same rule, and the log line records the chosen index and
                // the template count.
                int random2 = rand.nextInt(nativeAdUnitIds.length);
                Log.e("#admob_kll", random2 + "=" + nativeTemplates.length);
                if ((nativeAdUnitIds[random2]).isEmpty()) {
                    AdManager.getInstance(this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), nativeAdUnitIds[0], nativeFallbackUnitIds[0], adNetwork, nativeMediationUnitIds[0], nativePlacementIds[0], nativeAppIds[0], nativeZoneIds[0], adStyle, nativeBackgrounds[0] , nativeTemplates[0]);
                } else {
                    AdManager.getInstance(this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), nativeAdUnitIds[random2], nativeFallbackUnitIds[0], adNetwork, nativeMediationUnitIds[0], nativePlacementIds[0], nativeAppIds[0], nativeZoneIds[0], adStyle, nativeBackgrounds[0], nativeTemplates[0]);
                }

                // The interstitial is preloaded here so the click and back handlers have one to
                // show.
                AdManager.getInstance(this).loadInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                // When offline, placeholders fill the same two containers.
                AdHelper.showOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }


        depositButton = (ImageView) findViewById(R.id.ly_post_RcDposit);

        depositButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                try {
                    // Online, navigation waits for onAdClosed; offline, the next screen opens at
                    // once.
                    if (AdHelper.isOnline(DVCAL_Content_po_Recurring.this)) {

                        AdManager.getInstance(DVCAL_Content_po_Recurring.this).showInterstitial(DVCAL_Content_po_Recurring.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Content_po_Recurring.this, DVCAL_post_RDCALC.class));

                            }
                        }, "", interstitialMode);
                    } else {
                        startActivity(new Intent(DVCAL_Content_po_Recurring.this, DVCAL_post_RDCALC.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // On failure, a toast with the message appears only when the "Showtoast"
                    // preference "id" is "1", and the tap does not navigate.
                    SharedPreferences preferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String toastid = preferences.getString("id", "");
                    if (toastid.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Removing the pending post stops the self-reposting loop, so ads are not reloaded
            // while the screen is paused.
            refreshHandler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // If offline at resume, no refresh is scheduled until a later resume finds a
            // connection.
            if (AdHelper.isOnline(this)) {
                // Reloads the banner and native ads every refreshIntervalMs while the screen is shown.
                refreshHandler.postDelayed(refreshTask = new Runnable() {
                    public void run() {
                        // A tick reloads ads only when adRefreshState is non-null and equals
                        // "Awesome"; otherwise it does nothing but still reposts below.
                        if (adRefreshState != null) {
                            if (adRefreshState.equals("Awesome")) {
                                Random rand = new Random();
                                // Unlike onCreate, the refresh keeps unit id slot 0 and picks the
                                // template at random.
                                int randomBanner = rand.nextInt(bannerTemplates.length);
                                AdManager.getInstance(DVCAL_Content_po_Recurring.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), bannerAdUnitIds[0], bannerFallbackUnitIds[0], bannerMediationUnitIds[0], bannerPlacementIds[0], bannerAppIds[0], bannerZoneIds[0], adNetwork, bannerSize, adStyle, bannerLinkUrls[0], bannerImageUrls[0], bannerTitles[0], bannerDescriptions[0], bannerButtonLabels[0], bannerIconUrls[0], bannerTemplates[randomBanner]);
                                int random2 = rand.nextInt(nativeTemplates.length);
                                AdManager.getInstance(DVCAL_Content_po_Recurring.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), nativeAdUnitIds[0], nativeFallbackUnitIds[0], adNetwork, nativeMediationUnitIds[0], nativePlacementIds[0], nativeAppIds[0], nativeZoneIds[0], adStyle, nativeBackgrounds[0], nativeTemplates[random2]);


                            }
                        }

                        // Reposting itself makes the loop repeat every 15 seconds until onPause
                        // removes it.
                        refreshHandler.postDelayed(refreshTask, refreshIntervalMs);
                    }
                }, refreshIntervalMs);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }

    /**
     * finish() follows the interstitial's close, or runs at once when offline.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(this)) {
                AdManager.getInstance(this).showInterstitial(DVCAL_Content_po_Recurring.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", interstitialMode);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // As in the click handler, the toast is gated by the preference, and the back press
            // does not finish when an exception occurred.
            SharedPreferences preferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String toastid = preferences.getString("id", "");
            if (toastid.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
