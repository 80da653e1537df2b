/*
 * Shows a content screen whose image opens DVCAL_post_PPFCalculator, and fills banner and native
 * ad slots around it. onCreate checks connectivity: when online it loads a banner and a native ad,
 * each with a randomly picked primary id, and preloads an interstitial into interstial_container;
 * when offline it shows a NoInternetDialog and offline placeholders. When online, the image click
 * and the back press both show that interstitial and only start the calculator or finish from its
 * close callback; when offline they act at once. onResume starts a self-reposting refreshTask on
 * handler, and onPause removes it, so refreshes run only while the screen is in front.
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

import com.PelroTra.DivisionCalculator.DVCAL_PostCalculator.DVCAL_post_PPFCalculator;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_po_Pubpf extends AppCompatActivity {
    /**
     * Image from the layout whose click listener is this screen's only route to the calculator.
     */
    ImageView postImage;
    /**
     * No-argument Handler binds to the looper of the thread that creates the activity, normally
     * the main thread, so refreshTask may touch views.
     */
    Handler handler = new Handler();
    /**
     * Keeps the runnable posted in onResume so onPause can remove that same instance; it stays
     * null until an online onResume runs.
     */
    Runnable refreshTask;

    /**
     * Milliseconds before the first refresh and between later ones, so 15000 gives one refresh
     * about every 15 seconds while resumed.
     */
    int refreshDelay = 15000;

    /**
     * super.onBackPressed is never called, so the finish calls below are the only way a back press
     * leaves this screen.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(DVCAL_Content_po_Pubpf.this)) {
                // When online, finish waits for the interstitial's close callback, so the screen
                // closes only after the ad is dismissed.
                AdManager.getInstance(DVCAL_Content_po_Pubpf.this).showInterstitial(DVCAL_Content_po_Pubpf.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialConfig);

            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // The exception text is toasted only when the Showtoast preference holds id "1";
            // otherwise the failure passes silently and the screen stays open.
            if (getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_po_pubpf);
        // The dialog only informs the user; onCreate carries on, and the offline branch below
        // fills the ad slots.
        if (!AdHelper.isOnline(DVCAL_Content_po_Pubpf.this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Content_po_Pubpf.this);
            noInternetDialog.show();
        }


        try {
            if (AdHelper.isOnline(this)) {
                Random admobRamdom = new Random();
                // nextInt(n) returns 0..n-1, so with three banner ids the pick is 0, 1 or 2; an
                // empty array makes nextInt throw, and the catch below absorbs it.
                int SelectedPositionadmob = admobRamdom.nextInt(AdManager.bannerIds.length);
                // If the chosen id is empty, index 0 is used instead; every other argument always
                // uses index 0, so only the primary banner id varies.
                if (AdManager.bannerIds[SelectedPositionadmob].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_po_Pubpf.this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerIds[0], AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0], AdManager.bannerFallbackIds[0],
                            AdManager.bannerReserveIds[0], AdManager.bannerSpareIds[0], AdManager.sharedAdConfig, AdManager.bannerConfig, AdManager.sharedAdMode, AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerSecondaryIds[0], AdManager.bannerTertiaryIds[0], AdManager.bannerExtraIds[0], AdManager.bannerOptionalIds[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_po_Pubpf.this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerIds[SelectedPositionadmob], AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0], AdManager.bannerFallbackIds[0],
                            AdManager.bannerReserveIds[0], AdManager.bannerSpareIds[0], AdManager.sharedAdConfig, AdManager.bannerConfig, AdManager.sharedAdMode,AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerSecondaryIds[0], AdManager.bannerTertiaryIds[0],AdManager.bannerExtraIds[0], AdManager.bannerOptionalIds[0], AdManager.bannerRefreshIds[0]);


                }

                Random admobRamdomNative = new Random();
                int SelectedPositionadmobNative = admobRamdomNative.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", SelectedPositionadmobNative + "=" + AdManager.nativeRefreshIds.length);
                // The native slot uses the same rule: an empty random pick falls back to
                // nativeIds[0], and the "2" argument is passed unchanged in both branches.
                if (AdManager.nativeIds[SelectedPositionadmobNative].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_po_Pubpf.this).loadNative("2",
                            (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeAltIds[0], AdManager.sharedAdConfig,
                            AdManager.nativeBackupIds[0], AdManager.nativeFallbackIds[0], AdManager.nativeReserveIds[0],
                            AdManager.nativeSpareIds[0], AdManager.sharedAdMode, AdManager.nativeExtraIds[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_po_Pubpf.this).loadNative("2",
                            (ViewGroup) findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[SelectedPositionadmobNative],
                            AdManager.nativeAltIds[0], AdManager.sharedAdConfig, AdManager.nativeBackupIds[0], AdManager.nativeFallbackIds[0],
                            AdManager.nativeReserveIds[0], AdManager.nativeSpareIds[0], AdManager.sharedAdMode, AdManager.nativeExtraIds[0], AdManager.nativeRefreshIds[0]);
                }


                // interstitial ad

                AdManager.getInstance(DVCAL_Content_po_Pubpf.this).preloadInterstitial(DVCAL_Content_po_Pubpf.this, (ViewGroup) findViewById(R.id.interstial_container), "");



            } else {
                // Offline, both ad containers get placeholders instead of network ads.
                AdHelper.showOfflineBanner(DVCAL_Content_po_Pubpf.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(DVCAL_Content_po_Pubpf.this, (ViewGroup) findViewById(R.id.banner_container_nt));


            }
        } catch (Exception e) {
            // Catching here stops an ad setup failure from aborting onCreate, so postImage below
            // still gets its click listener.
            e.getMessage();

        }

        postImage = findViewById(R.id.ly_post_PublicPF);
        postImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {
                    // Connectivity is checked again at click time rather than reusing the result
                    // from onCreate.
                    if (AdHelper.isOnline(DVCAL_Content_po_Pubpf.this)) {
                        AdManager.getInstance(DVCAL_Content_po_Pubpf.this).showInterstitial(DVCAL_Content_po_Pubpf.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // The calculator is started on top of this activity without
                                // finishing it, so leaving the calculator returns here.
                                startActivity(new Intent(DVCAL_Content_po_Pubpf.this, DVCAL_post_PPFCalculator.class));

                            }
                        }, "", AdManager.interstitialConfig);

                    } else {
                        startActivity(new Intent(DVCAL_Content_po_Pubpf.this, DVCAL_post_PPFCalculator.class));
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
            // refreshTask reposts itself only from inside run, so removing the queued instance
            // here ends the loop until the next onResume.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();

        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {

            // Only online resumes schedule the loop. Each resume assigns a new runnable to
            // refreshTask, and the matching onPause has already removed the previous one, so
            // normally a single loop is queued.
            if (AdHelper.isOnline(this)) {

                // Periodically refresh the banner and native ads while the screen is visible
                handler.postDelayed(refreshTask = new Runnable() {
                    // Each tick refreshes only when refreshStatus equals "Awesome", then reposts
                    // itself regardless, so the loop keeps ticking while refreshing is switched
                    // off.
                    @Override
                    public void run() {

                        if (AdManager.refreshStatus != null && AdManager.refreshStatus.equals("Awesome")) {

                            Random admobRamdom = new Random();
                            // Here the random index comes from bannerRefreshIds and is applied
                            // only to the last argument; bannerIds stays at index 0, unlike in
                            // onCreate.
                            int SelectedPositionadmob = admobRamdom.nextInt(AdManager.bannerRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_po_Pubpf.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0],
                                    AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0],
                                    AdManager.bannerFallbackIds[0], AdManager.bannerReserveIds[0], AdManager.bannerSpareIds[0], AdManager.sharedAdConfig, AdManager.bannerConfig, AdManager.sharedAdMode,
                                    AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerSecondaryIds[0], AdManager.bannerTertiaryIds[0], AdManager.bannerExtraIds[0], AdManager.bannerOptionalIds[0],
                                    AdManager.bannerRefreshIds[SelectedPositionadmob]);

                            Random admobRamdomNative = new Random();
                            // The native slot is reloaded through loadNative with nativeIds[0],
                            // and only the nativeRefreshIds argument is chosen at random.
                            int SelectedPositionadmobNative = admobRamdomNative.nextInt(AdManager.nativeRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_po_Pubpf.this).loadNative("2",
                                    (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeAltIds[0], AdManager.sharedAdConfig,
                                    AdManager.nativeBackupIds[0], AdManager.nativeFallbackIds[0], AdManager.nativeReserveIds[0],
                                    AdManager.nativeSpareIds[0], AdManager.sharedAdMode, AdManager.nativeExtraIds[0], AdManager.nativeRefreshIds[SelectedPositionadmobNative]);
                        }

                        // Reposting the same instance keeps refreshTask equal to what is queued,
                        // so removeCallbacks in onPause matches it.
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
