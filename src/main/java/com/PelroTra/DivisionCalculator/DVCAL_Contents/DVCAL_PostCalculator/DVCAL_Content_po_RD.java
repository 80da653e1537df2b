/*
 * Shows a content screen whose image opens DVCAL_post_RDCalculation, with banner, native and
 * interstitial ads around it. When online, onCreate loads a banner and a native ad, each from a
 * randomly chosen primary id, and preloads an interstitial into interstial_container; when offline
 * it opens a NoInternetDialog and puts placeholders in both slots. Tapping the image or pressing
 * back shows the interstitial when online and acts only after it closes; offline it navigates or
 * finishes directly. A refreshTask posted on handler in onResume reloads both ad slots every
 * refreshDelay milliseconds until onPause removes it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_PostCalculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_PostCalculator.DVCAL_post_RDCalculation;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_po_RD extends AppCompatActivity {
    /**
     * Image whose click is this screen's only way forward to DVCAL_post_RDCalculation.
     */
    ImageView postImage;

    /**
     * Created with no looper argument, so it uses the creating thread's looper, normally the main
     * one, and refreshTask can safely update ad views.
     */
    Handler handler = new Handler();
    /**
     * Shared between onResume, which assigns and posts it, and onPause, which removes it; it is
     * null before the first online resume.
     */
    Runnable refreshTask;

    /**
     * Delay in milliseconds for the first refresh and for every repeat: 15000 means roughly four
     * refreshes a minute.
     */
    int refreshDelay = 15000;
    /**
     * The super implementation is not called, so this screen closes only through the finish calls
     * below.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(DVCAL_Content_po_RD.this)) {
                // The back press is held until the interstitial's close callback fires, so the ad
                // is dismissed before the activity finishes.
                AdManager.getInstance(DVCAL_Content_po_RD.this).showInterstitial(DVCAL_Content_po_RD.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialConfig);

            }
            else {
                finish();

            }
        } catch (Exception e) {
            e.getMessage();
            // A caught failure is toasted only when the Showtoast preference stores id "1";
            // otherwise nothing is shown and the activity stays open.
            if (getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_po_rd);



        // The dialog is informational only; setup continues, and the offline branch below still
        // fills both ad slots.
        if (!AdHelper.isOnline(DVCAL_Content_po_RD.this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Content_po_RD.this);
            noInternetDialog.show();
        }


        try {
            if (AdHelper.isOnline(DVCAL_Content_po_RD.this)) {
                Random admobRamdom = new Random();
                // The random index lies in 0..length-1, e.g. nextInt(2) gives 0 or 1; an empty
                // bannerIds array makes nextInt throw, and that is caught below.
                int SelectedPositionadmob = admobRamdom.nextInt(AdManager.bannerIds.length);
                // An empty id at the random index falls back to bannerIds[0], and all other id
                // arrays are read at index 0 in both branches.
                if (AdManager.bannerIds[SelectedPositionadmob].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_po_RD.this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerIds[0], AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0], AdManager.bannerFallbackIds[0],
                            AdManager.bannerReserveIds[0], AdManager.bannerSpareIds[0], AdManager.sharedAdConfig, AdManager.bannerConfig, AdManager.sharedAdMode, AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerSecondaryIds[0], AdManager.bannerTertiaryIds[0], AdManager.bannerExtraIds[0], AdManager.bannerOptionalIds[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_po_RD.this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerIds[SelectedPositionadmob], AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0], AdManager.bannerFallbackIds[0],
                            AdManager.bannerReserveIds[0], AdManager.bannerSpareIds[0], AdManager.sharedAdConfig, AdManager.bannerConfig, AdManager.sharedAdMode, AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerSecondaryIds[0], AdManager.bannerTertiaryIds[0], AdManager.bannerExtraIds[0], AdManager.bannerOptionalIds[0], AdManager.bannerRefreshIds[0]);


                }

                Random admobRamdomNative = new Random();
                int SelectedPositionadmobNative = admobRamdomNative.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", SelectedPositionadmobNative + "=" + AdManager.nativeRefreshIds.length);
                // The native slot uses the same fallback: an empty random pick means nativeIds[0],
                // while nativeRefreshIds[0] is passed either way.
                if (AdManager.nativeIds[SelectedPositionadmobNative].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_po_RD.this).loadNative("2",
                            (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeAltIds[0], AdManager.sharedAdConfig,
                            AdManager.nativeBackupIds[0], AdManager.nativeFallbackIds[0], AdManager.nativeReserveIds[0],
                            AdManager.nativeSpareIds[0], AdManager.sharedAdMode, AdManager.nativeExtraIds[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_po_RD.this).loadNative("2",
                            (ViewGroup) findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[SelectedPositionadmobNative],
                            AdManager.nativeAltIds[0],  AdManager.sharedAdConfig, AdManager.nativeBackupIds[0], AdManager.nativeFallbackIds[0],
                            AdManager.nativeReserveIds[0], AdManager.nativeSpareIds[0], AdManager.sharedAdMode,
                            AdManager.nativeExtraIds[0], AdManager.nativeRefreshIds[0]);
                }


                // interstitial ad
               AdManager.getInstance(DVCAL_Content_po_RD.this).preloadInterstitial(DVCAL_Content_po_RD.this, (ViewGroup) findViewById(R.id.interstial_container), "");



            } else {
                // With no connection, placeholders go into the same two containers that the online
                // branch fills.
                AdHelper.showOfflineBanner(DVCAL_Content_po_RD.this, (ViewGroup)findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(DVCAL_Content_po_RD.this, (ViewGroup)findViewById(R.id.banner_container_nt));

                
            }
        } catch (Exception e) {
            // Swallowing the exception keeps onCreate running, so the click listener on postImage
            // is still attached after an ad failure.
            e.getMessage();

        }

        postImage = findViewById(R.id.ly_post_RD);
        postImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Connectivity is read afresh on each tap, so a connection lost or gained
                    // since onCreate changes which branch runs.
                    if (AdHelper.isOnline(DVCAL_Content_po_RD.this)) {
                        AdManager.getInstance(DVCAL_Content_po_RD.this).showInterstitial(DVCAL_Content_po_RD.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // This activity is left on the back stack, so backing out of the
                                // calculator lands here again.
                                startActivity(new Intent(DVCAL_Content_po_RD.this, DVCAL_post_RDCalculation.class));

                            }
                        }, "", AdManager.interstitialConfig);

                    } else {
                        startActivity(new Intent(DVCAL_Content_po_RD.this, DVCAL_post_RDCalculation.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    if (getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }


    @Override
    protected void onPause() {
        try {
            // Because refreshTask only reposts itself from run, dropping the queued instance stops
            // all refreshes while the activity is paused.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {

            // The loop is scheduled only if online at resume time. Each resume replaces
            // refreshTask with a fresh runnable, and the prior onPause has already removed the old
            // one, so normally one loop is queued.
            if (AdHelper.isOnline(this)) {
                // Periodically refresh the banner and native ads while the screen is visible
                handler.postDelayed(refreshTask = new Runnable() {
                    // The ads are refreshed only when refreshStatus is non-null and equals
                    // "Awesome", but the task reposts itself every time, so the loop keeps running
                    // while refresh is disabled.
                    @Override
                    public void run() {

                        if (AdManager.refreshStatus != null && AdManager.refreshStatus.equals("Awesome")) {

                            Random admobRamdom = new Random();
                            // Unlike onCreate, the random pick indexes bannerRefreshIds and feeds
                            // only the final argument, while bannerIds stays at index 0.
                            int SelectedPositionadmob = admobRamdom.nextInt(AdManager.bannerRefreshIds.length);
                                AdManager.getInstance(DVCAL_Content_po_RD.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container),
                                        AdManager.bannerIds[0],
                                        AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0],
                                        AdManager.bannerFallbackIds[0], AdManager.bannerReserveIds[0], AdManager.bannerSpareIds[0], AdManager.sharedAdConfig, AdManager.bannerConfig, AdManager.sharedAdMode,
                                        AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerSecondaryIds[0], AdManager.bannerTertiaryIds[0], AdManager.bannerExtraIds[0], AdManager.bannerOptionalIds[0],
                                        AdManager.bannerRefreshIds[SelectedPositionadmob]);

                            Random admobRamdomNative = new Random();
                            // Native refresh goes through loadNative with nativeIds[0]; only the
                            // nativeRefreshIds entry is chosen at random.
                            int SelectedPositionadmobNative = admobRamdomNative.nextInt(AdManager.nativeRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_po_RD.this).loadNative("2",
                                    (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeAltIds[0], AdManager.sharedAdConfig,
                                    AdManager.nativeBackupIds[0], AdManager.nativeFallbackIds[0], AdManager.nativeReserveIds[0],
                                    AdManager.nativeSpareIds[0], AdManager.sharedAdMode, AdManager.nativeExtraIds[0], AdManager.nativeRefreshIds[SelectedPositionadmobNative]);
                        }

                        // The task reposts itself as the same object, keeping refreshTask equal to
                        // the queued runnable so onPause's removeCallbacks finds it.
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
