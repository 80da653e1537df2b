/*
 * Content page with one clickable image that opens the SIP planner screen, with ads placed around
 * the page. onCreate loads a banner, a native ad and an interstitial when online, or offline
 * placeholders otherwise, and then wires the image. Leaving by back press or by the image click
 * shows the interstitial first when online, and acts only in the ad's close callback. onResume and
 * onPause start and stop a repeating refresh of the banner and native ad through a handler and
 * task they share.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_SIPCalculator;

import android.content.Context;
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

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_SIPCalculator.DVCAL_sipcal_SIPPlannerActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_si_systematic extends AppCompatActivity {

    /**
     * Found by R.id.lns_Systematic in onCreate; clicking it is the only way this screen reaches
     * the planner.
     */
    ImageView systematicImage;

    @Override
    public void onBackPressed() {
        // When online, the screen finishes only after the interstitial closes; when offline, it
        // finishes at once. If anything throws, the screen stays open and the error is toasted
        // only when the "Showtoast" preference "id" is "1".
        try {

            if (AdHelper.isOnline(DVCAL_Content_si_systematic.this)) {
                AdManager.getInstance(DVCAL_Content_si_systematic.this).showInterstitial(DVCAL_Content_si_systematic.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialPlacement);
            } else {
                finish();
            }
        } catch (Exception e) {
            String err = e.getMessage();
            SharedPreferences sp1 = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String id = sp1.getString("id", "");
            if (id.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + err, Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Posts to the looper of the thread that constructed the activity; onPause must use this same
     * handler to remove what onResume posted.
     */
    Handler handler = new Handler();
    /**
     * Delay in milliseconds for the first refresh and for each later one (15 s).
     */
    int adRefreshDelay = 15000;
    /**
     * Reference to the task currently scheduled; it is replaced on every online onResume and read
     * by onPause and by the task itself when reposting.
     */
    Runnable adRefreshTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_si_systematic);
        // Shows a notice when offline without returning; loading continues and the ad block uses
        // its offline branch.
        if (!AdHelper.isOnline(DVCAL_Content_si_systematic.this)) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(DVCAL_Content_si_systematic.this);
            noInternetDialog.show();
        }


        try {

            if (AdHelper.isOnline(DVCAL_Content_si_systematic.this)) {
                // Chooses a random banner id, e.g. index 1 of 2; if that entry is empty, index 0
                // is used instead. All other banner arguments are fixed at index 0.
                int Tclo = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[Tclo].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_si_systematic.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerSizes[0], AdManager.bannerFlags[0], AdManager.bannerPlacements[0], AdManager.appKey, AdManager.bannerLayout, AdManager.adProvider, AdManager.bannerFallbackKeys[0], AdManager.bannerStyles[0], AdManager.bannerLabels[0], AdManager.bannerTargets[0], AdManager.bannerSources[0], AdManager.bannerModes[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_si_systematic.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[Tclo], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerSizes[0], AdManager.bannerFlags[0], AdManager.bannerPlacements[0], AdManager.appKey, AdManager.bannerLayout, AdManager.adProvider, AdManager.bannerFallbackKeys[0], AdManager.bannerStyles[0], AdManager.bannerLabels[0], AdManager.bannerTargets[0], AdManager.bannerSources[0], AdManager.bannerModes[0], AdManager.bannerRefreshIds[0]);
                }

                // Random native id chosen the same way, with the same fallback to index 0 when the
                // chosen entry is empty.
                int appen = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", appen + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[appen].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_si_systematic.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0], AdManager.appKey, AdManager.nativeTypes[0], AdManager.nativeSizes[0], AdManager.nativeFlags[0], AdManager.nativePlacements[0], AdManager.adProvider, AdManager.nativeFallbackKeys[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_si_systematic.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[appen], AdManager.nativeKeys[0], AdManager.appKey, AdManager.nativeTypes[0], AdManager.nativeSizes[0], AdManager.nativeFlags[0], AdManager.nativePlacements[0], AdManager.adProvider, AdManager.nativeFallbackKeys[0], AdManager.nativeRefreshIds[0]);
                }
                // Loaded now so it is ready for the back press and image click later.
                AdManager.getInstance(DVCAL_Content_si_systematic.this).loadInterstitial(DVCAL_Content_si_systematic.this, (ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                // Offline placeholders go into the same containers as the real ads.
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Swallowed so a failing ad load still lets the image listener below be set.
            String err = e.getMessage();

        }

        systematicImage = (ImageView) findViewById(R.id.lns_Systematic);


        systematicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Online, the planner opens from the ad-close callback; offline, it opens
                    // directly; on an exception it is toasted under the same preference check as
                    // the back press.
                    if (AdHelper.isOnline(DVCAL_Content_si_systematic.this)) {
                        AdManager.getInstance(DVCAL_Content_si_systematic.this).showInterstitial(DVCAL_Content_si_systematic.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Content_si_systematic.this, DVCAL_sipcal_SIPPlannerActivity.class));
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        startActivity(new Intent(DVCAL_Content_si_systematic.this, DVCAL_sipcal_SIPPlannerActivity.class));
                    }
                } catch (Exception e) {
                    String err = e.getMessage();
                    SharedPreferences sp1 = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    String id = sp1.getString("id", "");
                    if (id.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + err, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }


    @Override
    protected void onPause() {
        try {
            // Removing the pending task stops the refresh cycle while the screen is not in the
            // foreground.
            handler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isOnline(DVCAL_Content_si_systematic.this)) {
                // Reloads the banner and native ads periodically while the screen is visible
                handler.postDelayed(adRefreshTask = new Runnable() {
                    public void run() {
                        // A null adStatus or any value other than "Awesome" skips the refresh, but
                        // the task still reposts below.
                        if (AdManager.adStatus != null) {
                            if (AdManager.adStatus.equals("Awesome")) {
                                // Only the refresh id is randomised here, e.g. 3 refresh ids give
                                // index 0, 1 or 2; every other argument uses index 0.
                                int Tclo = new Random().nextInt(AdManager.bannerRefreshIds.length);
                                AdManager.getInstance(DVCAL_Content_si_systematic.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerSizes[0], AdManager.bannerFlags[0], AdManager.bannerPlacements[0], AdManager.appKey, AdManager.bannerLayout, AdManager.adProvider, AdManager.bannerFallbackKeys[0], AdManager.bannerStyles[0], AdManager.bannerLabels[0], AdManager.bannerTargets[0], AdManager.bannerSources[0], AdManager.bannerModes[0], AdManager.bannerRefreshIds[Tclo]);

                                int appen = new Random().nextInt(AdManager.nativeRefreshIds.length);
                                AdManager.getInstance(DVCAL_Content_si_systematic.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0], AdManager.appKey, AdManager.nativeTypes[0], AdManager.nativeSizes[0], AdManager.nativeFlags[0], AdManager.nativePlacements[0], AdManager.adProvider, AdManager.nativeFallbackKeys[0], AdManager.nativeRefreshIds[appen]);
                            }
                        }
                        // Reposting through adRefreshTask keeps exactly the instance that onPause
                        // cancels.
                        handler.postDelayed(adRefreshTask, adRefreshDelay);
                    }
                }, adRefreshDelay);
            }
        } catch (Exception e) {
            // Exceptions are ignored so super.onResume below still runs.
            String err = e.getMessage();

        }
        super.onResume();
    }

}
