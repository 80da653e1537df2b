/*
 * Shows a screen whose single image opens DVCAL_builder_Paint_foot, and shows an interstitial ad
 * before that navigation and before the default back handling when the device is online. onCreate
 * sets the layout, shows a dialog when offline, then loads a banner, a native banner and an
 * interstitial into containers from that layout, or offline placeholders instead. onResume starts
 * a Runnable that reposts itself every 15 seconds and refreshes both banners while
 * AdManager.currentStatus is "Awesome". onPause cancels it, so refreshing is limited to the time
 * the screen is in the foreground.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder;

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

import com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator.DVCAL_builder_Paint_foot;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_si_pifoot extends AppCompatActivity {

    /**
     * Assigned in onCreate from lay_paintfoot; clicking it is the only way forward from this
     * screen.
     */
    ImageView paintfootView;

    //Checking Ads Refreshed
    Handler handler = new Handler();
    /**
     * Keeps the latest Runnable posted by onResume so that onPause removes exactly that instance.
     */
    Runnable refreshTask;
    /**
     * Delay in milliseconds for the first run after onResume and for each repost after that.
     */
    int refreshDelay = 15000; // 15 seconds

    @Override
    public void onBackPressed() {
        try {
            // When online, the default back handling runs from the ad's close callback. When
            // offline, it runs directly.
            if (AdHelper.isOnline(DVCAL_Content_si_pifoot.this)) {
                AdManager.getInstance(DVCAL_Content_si_pifoot.this).showInterstitial(
                    DVCAL_Content_si_pifoot.this,
                    findViewById(R.id.interstial_container),
                    new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            // The qualified super is required because inside the anonymous
                            // listener a plain super would refer to the listener's own superclass,
                            // not the activity's.
                            DVCAL_Content_si_pifoot.super.onBackPressed();
                        }
                    },
                    "",
                    AdManager.interstitialId);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.getMessage();
            // A long toast with the exception text appears only if the "Showtoast" preference
            // holds "1" under "id"; the default for a missing key never matches.
            SharedPreferences sharedPref4 = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            if (sharedPref4.getString("id", "").equals("1"))
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede every findViewById below; the layout provides banner_container,
        // banner_container_nt, interstial_container and lay_paintfoot.
        setContentView(R.layout.dvcal_activity_content_si_pifoot);
        //Check If No Internet
        if (!AdHelper.isOnline(DVCAL_Content_si_pifoot.this)) {
            // The dialog is independent of the ad branch below, which checks connectivity a second
            // time.
            new NoInternetDialog(DVCAL_Content_si_pifoot.this).show();
        }
        //Ads
        try {
            // nextInt throws IllegalArgumentException when an id array is empty; the catch absorbs
            // it, the remaining ad loading is skipped, and the click listener is still set
            // afterwards.
            if (AdHelper.isOnline(DVCAL_Content_si_pifoot.this)) {
                //banner
                int randomBanner = new Random().nextInt(AdManager.bannerIds.length);
                // The random index picks the banner id, but an empty entry falls back to
                // bannerIds[0]; for example, index 1 holding an empty id loads entry 0. Every
                // other argument is fixed at index 0.
                if (AdManager.bannerIds[randomBanner].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_si_pifoot.this).loadBanner(
                        findViewById(R.id.banner_container),
                        AdManager.bannerIds[0],
                        AdManager.bannerFallbackIds[0],
                        AdManager.bannerKeys1[0],
                        AdManager.bannerKeys2[0],
                        AdManager.bannerKeys3[0],
                        AdManager.bannerKeys4[0],
                        AdManager.bannerPlacement,
                        AdManager.bannerSize,
                        AdManager.bannerFormat,
                        AdManager.bannerExtra1[0],
                        AdManager.bannerExtra2[0],
                        AdManager.bannerExtra3[0],
                        AdManager.bannerExtra4[0],
                        AdManager.bannerExtra5[0],
                        AdManager.bannerExtra6[0],
                        AdManager.bannerIdsRefresh[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_si_pifoot.this).loadBanner(
                        findViewById(R.id.banner_container),
                        AdManager.bannerIds[randomBanner],
                        AdManager.bannerFallbackIds[0],
                        AdManager.bannerKeys1[0],
                        AdManager.bannerKeys2[0],
                        AdManager.bannerKeys3[0],
                        AdManager.bannerKeys4[0],
                        AdManager.bannerPlacement,
                        AdManager.bannerSize,
                        AdManager.bannerFormat,
                        AdManager.bannerExtra1[0],
                        AdManager.bannerExtra2[0],
                        AdManager.bannerExtra3[0],
                        AdManager.bannerExtra4[0],
                        AdManager.bannerExtra5[0],
                        AdManager.bannerExtra6[0],
                        AdManager.bannerIdsRefresh[0]);
                }
                //nativeBanner
                int randomNativeBanner = new Random().nextInt(AdManager.nativeIds.length);
                // Records the chosen native index and the nativeIdsRefresh length at error level
                // under a fixed tag.
                Log.e("#admob_kll", randomNativeBanner + "=" + AdManager.nativeIdsRefresh.length);
                // An empty randomly chosen native id is swapped for nativeIds[0]; the keys and
                // refresh entry always come from index 0.
                if (AdManager.nativeIds[randomNativeBanner].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_si_pifoot.this)
                        .loadNativeBanner("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[0],
                            AdManager.nativeFallbackId[0],
                            AdManager.bannerPlacement,
                            AdManager.nativeKeys1[0],
                            AdManager.nativeKeys2[0],
                            AdManager.nativeKeys3[0],
                            AdManager.nativeKeys4[0],
                            AdManager.bannerFormat,
                            AdManager.nativeKeys5[0],
                            AdManager.nativeIdsRefresh[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_si_pifoot.this)
                        .loadNativeBanner("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[randomNativeBanner],
                            AdManager.nativeFallbackId[0],
                            AdManager.bannerPlacement,
                            AdManager.nativeKeys1[0],
                            AdManager.nativeKeys2[0],
                            AdManager.nativeKeys3[0],
                            AdManager.nativeKeys4[0],
                            AdManager.bannerFormat,
                            AdManager.nativeKeys5[0],
                            AdManager.nativeIdsRefresh[0]);
                }
                //Interestial
                AdManager.getInstance(DVCAL_Content_si_pifoot.this).loadInterstitial(
                    DVCAL_Content_si_pifoot.this,
                    findViewById(R.id.interstial_container),
                    "");
            } else {
                // Offline placeholders go into both banner containers, and no interstitial is
                // loaded on this path.
                AdHelper.showOfflineBanner(DVCAL_Content_si_pifoot.this,
                    findViewById(R.id.banner_container));
                AdHelper.showOfflineNativeBanner(DVCAL_Content_si_pifoot.this,
                    findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }
        //Views
        paintfootView = (ImageView) findViewById(R.id.lay_paintfoot);
        //Actions
        paintfootView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                try {
                    // Connectivity is rechecked per click. The calculator activity is pushed on
                    // top of this one without finishing it, either after the ad closes or at once
                    // when offline.
                    if (AdHelper.isOnline(DVCAL_Content_si_pifoot.this)) {
                        AdManager.getInstance(DVCAL_Content_si_pifoot.this).showInterstitial(
                            DVCAL_Content_si_pifoot.this,
                            findViewById(R.id.interstial_container),
                            new AdManager.AdCloseListener() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(DVCAL_Content_si_pifoot.this, DVCAL_builder_Paint_foot.class));
                                }
                            },
                            "",
                            AdManager.interstitialId);
                    } else {
                        startActivity(new Intent(DVCAL_Content_si_pifoot.this, DVCAL_builder_Paint_foot.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPref4 = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    if (sharedPref4.getString("id", "").equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try{
            // Removes the pending refresh run so nothing refreshes while the screen is paused; the
            // next onResume starts a new chain.
            handler.removeCallbacks(refreshTask);
        }catch (Exception e){e.printStackTrace();}
        super.onPause();
    }

    @Override
    protected void onResume() {
        //refreshCheck
        try {
            // Each resume builds and posts a new Runnable. With the removal in onPause, at most
            // one refresh chain is pending. When offline at resume, nothing is scheduled until a
            // later resume.
            if (AdHelper.isOnline(DVCAL_Content_si_pifoot.this)) {
                handler.postDelayed(refreshTask = new Runnable() {
                    public void run() {
                        // The refresh work depends on the shared status being "Awesome", but the
                        // repost below runs regardless, so the check repeats every 15 s.
                        if (AdManager.currentStatus != null && AdManager.currentStatus.equals("Awesome")) {
                            // The random choice selects an entry of bannerIdsRefresh for the last
                            // argument; the banner id passed stays bannerIds[0].
                            int randomBId = new Random().nextInt(AdManager.bannerIdsRefresh.length);
                            AdManager.getInstance(DVCAL_Content_si_pifoot.this).refreshBanner(
                                findViewById(R.id.banner_container),
                                AdManager.bannerIds[0],
                                AdManager.bannerFallbackIds[0],
                                AdManager.bannerKeys1[0],
                                AdManager.bannerKeys2[0],
                                AdManager.bannerKeys3[0],
                                AdManager.bannerKeys4[0],
                                AdManager.bannerPlacement,
                                AdManager.bannerSize,
                                AdManager.bannerFormat,
                                AdManager.bannerExtra1[0],
                                AdManager.bannerExtra2[0],
                                AdManager.bannerExtra3[0],
                                AdManager.bannerExtra4[0],
                                AdManager.bannerExtra5[0],
                                AdManager.bannerExtra6[0],
                                AdManager.bannerIdsRefresh[randomBId]);
                            //nativeBanner
                            int randomNative = new Random().nextInt(AdManager.nativeIdsRefresh.length);
                            AdManager.getInstance(DVCAL_Content_si_pifoot.this)
                                .loadNativeBanner("2", findViewById(R.id.banner_container_nt),
                                    AdManager.nativeIds[0],
                                    AdManager.nativeFallbackId[0],
                                    AdManager.bannerPlacement,
                                    AdManager.nativeKeys1[0],
                                    AdManager.nativeKeys2[0],
                                    AdManager.nativeKeys3[0],
                                    AdManager.nativeKeys4[0],
                                    AdManager.bannerFormat,
                                    AdManager.nativeKeys5[0],
                                    AdManager.nativeIdsRefresh[randomNative]);
                        }
                        // refreshTask refers to this Runnable here, so posting it again continues
                        // the cycle at the same interval.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                }, refreshDelay);
            }
        }catch (Exception e){e.getMessage(); }
        super.onResume();
    }

}
