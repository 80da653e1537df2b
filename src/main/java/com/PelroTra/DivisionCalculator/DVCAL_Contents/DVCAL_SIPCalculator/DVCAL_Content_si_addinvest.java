/*
 * Shows an ad-backed screen whose single image button opens the add-plan activity. onCreate loads
 * ads once: when online it uses a random banner id and a random native id from AdManager's static
 * arrays, and when offline it shows NoInternetDialog and calls AdHelper's banner loaders. onResume
 * posts a repeating Handler task that reloads ads every refreshIntervalMs, and onPause removes it,
 * so reloading runs only while the screen is in the foreground. Back press and the button both go
 * through showInterstitial when online and act only in the AdCloseListener callback. Exceptions in
 * these paths are swallowed, with a toast only when the "Showtoast" preference "id" equals "1".
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_SIPCalculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_SIPCalculator.DVCAL_sipcal_MyPlan.DVCAL_sipcal_AddPlanActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.Random;

public class DVCAL_Content_si_addinvest extends AppCompatActivity {
    /**
     * The add-plan button, looked up in onCreate once the layout is set.
     */
    ImageView optionImage;
    /**
     * Built with no arguments, so it posts to the looper of the thread that constructs the
     * activity.
     */
    Handler refreshHandler=new Handler();
    /**
     * Replaced on every online onResume; onPause cancels whichever task this field holds at that
     * moment.
     */
    Runnable refreshTask;
    /**
     * Used both as the first delay after onResume and as the gap between later reloads: 15000
     * gives a reload 15 s after resume, then one every 15 s.
     */
    int refreshIntervalMs=15000;
    /**
     * When online, finish waits until the interstitial closes; offline it finishes at once.
     */
    @Override
    public void onBackPressed() {

        try {
            if (AdHelper.isConnected(this)) {

                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        },"", AdManager.showFlag);

            }else {
                finish();
            }

        } catch (Exception ex) {
            ex.getMessage();
            // A debug toast shows only when this preference holds "1"; the default "" keeps it
            // silent.
            SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String showdebugString = sharedPreferences.getString("id", "");
            if (showdebugString.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + ex.getMessage(), Toast.LENGTH_LONG).show();
            }
            // Still finishes after a failure, so a throwing ad call does not keep the user on this
            // screen.
            finish();
        }
    }


    /**
     * setContentView must run before every findViewById below, or the ad containers and button
     * would be null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_si_addinvest);


        // The dialog does not stop onCreate, so the offline branch below still loads the AdHelper
        // ads.
        if (!AdHelper.isConnected(this)) {
            NoInternetDialog builder = new NoInternetDialog(this);
            builder.show();
        }

        try {
            if (AdHelper.isConnected(this)) {
                Random r = new Random();

                // nextInt(length) returns 0 to length-1; an empty array throws here, the catch
                // skips the remaining ad loads, and the button is still wired.
                int bannerPos = r.nextInt(AdManager.bannerIds.length);

                // An empty banner id at the picked position falls back to the first one
                if (AdManager.bannerIds[bannerPos].isEmpty()) {
                    AdManager.getInstance(this).loadBannerAd(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0],
                            AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerSizes[0], AdManager.bannerExtras[0],
                            AdManager.nativeFallbackId,AdManager.fallbackKey,AdManager.fallbackFlag,AdManager.bannerRefs[0],
                            AdManager.bannerPositions[0],AdManager.bannerTags[0],AdManager.bannerLabels[0],
                            AdManager.bannerCodes[0],AdManager.bannerLevels[0],
                            AdManager.refreshBannerIds[0]);
                }else {
                    // Only the id differs from the fallback call; every other argument still comes
                    // from index 0.
                    AdManager.getInstance(this).loadBannerAd(findViewById(R.id.banner_container), AdManager.bannerIds[bannerPos],
                            AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerSizes[0],
                            AdManager.bannerExtras[0],AdManager.nativeFallbackId,AdManager.fallbackKey,
                            AdManager.fallbackFlag,AdManager.bannerRefs[0],AdManager.bannerPositions[0],
                            AdManager.bannerTags[0],AdManager.bannerLabels[0],AdManager.bannerCodes[0],
                            AdManager.bannerLevels[0],AdManager.refreshBannerIds[0]);
                }

                // With three native ids, nativePos is 0, 1 or 2; if that entry is empty, the call
                // below uses nativeIds[0] instead.
                int nativePos = r.nextInt(AdManager.nativeIds.length);
                // Logs the chosen native index together with the interstitial array length.
                Log.e("#admob_kll", nativePos+"" + "=" + AdManager.interstitialIds.length);

                if (AdManager.nativeIds[nativePos].isEmpty()) {
                    AdManager.getInstance(this).loadNativeAd("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0],
                            AdManager  .nativeFallbackId,AdManager.nativeTypes[0],AdManager.nativeFlags[0], AdManager.nativeSizes[0], AdManager.nativeExtras[0],AdManager.fallbackFlag, AdManager.nativeRefs[0],  AdManager.interstitialIds[0]);
                }else {
                    AdManager.getInstance(this).loadNativeAd("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[nativePos], AdManager.nativeKeys[0],
                            AdManager  .nativeFallbackId,AdManager.nativeTypes[0],AdManager.nativeFlags[0], AdManager.nativeSizes[0], AdManager.nativeExtras[0],AdManager.fallbackFlag, AdManager.nativeRefs[0],  AdManager.interstitialIds[0]);
                }

                // Preloads the interstitial that the back press and the button later show.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");

            } else {
                AdHelper.loadBanner(this, findViewById(R.id.banner_container));
                AdHelper.loadNativeBanner(this, findViewById(R.id.banner_container_nt));
            }

        } catch (Exception ex) {
            // The message is read and dropped, so a failure here leaves no log.
            ex.getMessage();

        }

        // Outside the ad try block, so the listener is attached even when ad loading threw.
        optionImage =findViewById(R.id.lns_Addinvestment);
        optionImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Connectivity is checked again on each click, not taken from onCreate.
                    if (AdHelper.isConnected(DVCAL_Content_si_addinvest.this)) {

                        AdManager.getInstance(DVCAL_Content_si_addinvest.this).showInterstitial(DVCAL_Content_si_addinvest.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // Starting the screen from the close callback means it
                                        // opens only after the ad is dismissed; this activity
                                        // stays on the back stack.
                                        Intent intent = new Intent(DVCAL_Content_si_addinvest.this, DVCAL_sipcal_AddPlanActivity.class);

                                        startActivity(intent);
                                    }
                                },"", AdManager.showFlag);

                    } else {

                        Intent intent = new Intent(DVCAL_Content_si_addinvest.this, DVCAL_sipcal_AddPlanActivity.class);

                        startActivity(intent);
                    }
                } catch (Exception ex) {
                    // Unlike onBackPressed, the catch here does not navigate, so a failed click
                    // leaves the user on this screen.
                    ex.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    String showdebugString = sharedPreferences.getString("id", "");
                    if (showdebugString.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

    /**
     * Removing the task before super.onPause stops any reload from firing while the screen is
     * paused.
     */
    @Override
    protected void onPause() {
        try {
            refreshHandler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }

    /**
     * A task is posted only if the device is online at resume time; an offline resume schedules no
     * reloads until the next resume.
     */
    @Override
    protected void onResume() {
        try {
            if (AdHelper.isConnected(this)) {
                // Periodically reloads the banner and native ads while the screen is visible
                refreshHandler.postDelayed(refreshTask = new Runnable() {
                    public void run() {
                        // Reads the shared static status on every tick, so AdManager can switch
                        // reloading on or off while the task keeps running.
                        String refreshStatus = AdManager.refreshStatus;

                        if (refreshStatus != null) {
                            if (refreshStatus.equals("Awesome")) {
                                Random r = new Random();

                                // The random refresh id is the only argument that varies; the
                                // banner id and other settings are always index 0.
                                int bannerPos = r.nextInt(AdManager.refreshBannerIds.length);

                                AdManager.getInstance(DVCAL_Content_si_addinvest.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0],
                                        AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerSizes[0], AdManager.bannerExtras[0],
                                        AdManager.nativeFallbackId,AdManager.fallbackKey,AdManager.fallbackFlag,AdManager.bannerRefs[0],
                                        AdManager.bannerPositions[0],AdManager.bannerTags[0],AdManager.bannerLabels[0], AdManager.bannerCodes[0],
                                        AdManager.bannerLevels[0], AdManager.refreshBannerIds[bannerPos]);


                                // The index is drawn over interstitialIds and used only for the
                                // last argument; the native id itself is always nativeIds[0].
                                int nativePos = r.nextInt(AdManager.interstitialIds.length);

                                AdManager.getInstance(DVCAL_Content_si_addinvest.this).loadNativeAd("2", findViewById(R.id.banner_container_nt),AdManager.nativeIds[0],
                                        AdManager.nativeKeys[0], AdManager.nativeFallbackId, AdManager.nativeTypes[0], AdManager.nativeFlags[0], AdManager.nativeSizes[0],
                                        AdManager.nativeExtras[0], AdManager.fallbackFlag, AdManager.nativeRefs[0], AdManager.interstitialIds[nativePos]);


                            }
                        }

                        // Reposts itself whatever the status is, so polling goes on until onPause
                        // removes it.
                        refreshHandler.postDelayed(this, refreshIntervalMs);
                    }
                }, refreshIntervalMs);
            }

        } catch (Exception ex) {
            ex.getMessage();

        }
        super.onResume();
    }
}
