/*
 * Runs a screen that shows ads and opens the volume conversion activity, following the same
 * sequence as the time screen. onCreate loads a banner and a native ad, each with a randomly
 * picked primary ID from AdManager's static arrays, and preloads an interstitial; offline, it
 * shows a no-internet dialog and placeholders. The volume image tap and the back press wait for
 * the interstitial to close when online. A self-reposting Handler task, posted in onResume and
 * removed in onPause, reloads both ads on a fixed delay.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator.DVCAL_unitcal_Activity_Volume;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.Random;

public class DVCAL_Content_ui_volume extends AppCompatActivity {

    /**
     * Closing this screen depends on finish() alone, because the default back handling is never
     * called.
     */
    @Override
    public void onBackPressed() {
        // When online, finish() is called only from the ad close callback.
        try {

            // for interstial
            if (AdHelper.isOnline(DVCAL_Content_ui_volume.this)) {
                // While online, the activity stays open until the interstitial's close callback
                // runs finish().
                AdManager.getInstance(this).showInterstitial(DVCAL_Content_ui_volume.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialMode);

            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // The toast is shown only if the "Showtoast" preferences store "1" under "id";
            // otherwise the exception passes silently and the screen remains.
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Click target wired in onCreate that leads to the volume converter.
     */
    ImageView volumeImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_ui_volume);

        // Showing the dialog does not return early; the rest of onCreate still runs.
        if (!AdHelper.isOnline(DVCAL_Content_ui_volume.this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Content_ui_volume.this);
            noInternetDialog.show();
        }

        try {
            if (AdHelper.isOnline(DVCAL_Content_ui_volume.this)) {

                // start random ads

                int position = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[position].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_ui_volume.this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerIds[0], AdManager.bannerAltIds[0],
                            AdManager.bannerBackupIds[0], AdManager.bannerExtraIds[0], AdManager.bannerNetworkIds[0], AdManager.bannerMediationIds[0], AdManager.adConfig, AdManager.bannerOptions, AdManager.adOptions,
                            AdManager.bannerSourceIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerVendorIds[0], AdManager.bannerProviderIds[0], AdManager.bannerServiceIds[0], AdManager.bannerChannelIds[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_ui_volume.this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerIds[position], AdManager.bannerAltIds[0],
                            AdManager.bannerBackupIds[0], AdManager.bannerExtraIds[0], AdManager.bannerNetworkIds[0], AdManager.bannerMediationIds[0], AdManager.adConfig, AdManager.bannerOptions, AdManager.adOptions,
                            AdManager.bannerSourceIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerVendorIds[0], AdManager.bannerProviderIds[0], AdManager.bannerServiceIds[0], AdManager.bannerChannelIds[0], AdManager.bannerRefreshIds[0]);
                }


                // With a length of 2, position1 is 0 or 1. If nativeIds[1] is empty, the first
                // branch loads nativeIds[0].
                int position1 = new Random().nextInt(AdManager.nativeIds.length);

                // The second number in this log is nativeRefreshIds.length, not the bound used for
                // position1.
                Log.e("#admob_kll", position1 + "=" + AdManager.nativeRefreshIds.length);

                if (AdManager.nativeIds[position1].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_ui_volume.this).loadNativeAd("2", (ViewGroup) findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[0], AdManager.nativeAltIds[0],
                            AdManager.adConfig, AdManager.nativeBackupIds[0], AdManager.nativeExtraIds[0], AdManager.nativeNetworkIds[0], AdManager.nativeMediationIds[0], AdManager.adOptions,
                            AdManager.nativeSourceIds[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_ui_volume.this).loadNativeAd("2", (ViewGroup) findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[position1], AdManager.nativeAltIds[0],
                            AdManager.adConfig, AdManager.nativeBackupIds[0], AdManager.nativeExtraIds[0], AdManager.nativeNetworkIds[0], AdManager.nativeMediationIds[0], AdManager.adOptions,
                            AdManager.nativeSourceIds[0], AdManager.nativeRefreshIds[0]);
                }

                // preload interstitial
                AdManager.getInstance(DVCAL_Content_ui_volume.this).loadInterstitial(DVCAL_Content_ui_volume.this, (ViewGroup) findViewById(R.id.interstial_container), "");

            } else {
                // The offline path gives each container placeholder content, so the ad areas are
                // filled without a network.
                AdHelper.showBannerPlaceholder(DVCAL_Content_ui_volume.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showNativePlaceholder(DVCAL_Content_ui_volume.this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception ex) {
            // A failure anywhere above, including nextInt on an empty array, ends the ad setup
            // silently but lets onCreate continue.
            ex.getMessage();
        }


        // Not guarded by the try, so lay_Volume must be an ImageView in
        // dvcal_activity_content_ui_volume.
        volumeImage = (ImageView) findViewById(R.id.lay_Volume);

        volumeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // for interstial
                try {
                    // Whether to show the ad is decided at click time, independent of the state
                    // seen in onCreate.
                    if (AdHelper.isOnline(DVCAL_Content_ui_volume.this)) {
                        AdManager.getInstance(DVCAL_Content_ui_volume.this).showInterstitial(DVCAL_Content_ui_volume.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // Starting the converter inside onAdClosed means nothing opens
                                // until the interstitial is dismissed.
                                Intent intent = new Intent(DVCAL_Content_ui_volume.this, DVCAL_unitcal_Activity_Volume.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        Intent intent = new Intent(DVCAL_Content_ui_volume.this, DVCAL_unitcal_Activity_Volume.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // Same debug gate as in onBackPressed: without id "1" in "Showtoast", errors
                    // from the click are hidden.
                    if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


    }


    /**
     * Created during field initialization on the activity's thread, so posted runnables run on
     * that thread's looper.
     */
    Handler handler = new Handler();
    /**
     * Milliseconds: 15000 gives a 15-second gap before each refresh.
     */
    int refreshDelay = 15000;
    /**
     * Shared by onResume, which stores and posts it, the runnable itself, which reposts it, and
     * onPause, which removes it.
     */
    Runnable adRefreshTask;

    @Override
    protected void onPause() {
        try {
            // Removes any pending refresh so ads are not reloaded while paused.
            handler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Only an online resume schedules the loop; the ads shown at that point stay until the
            // first tick, 15 seconds later.
            if (AdHelper.isOnline(DVCAL_Content_ui_volume.this)) {

                // periodically reload the banner and native ads
                handler.postDelayed(adRefreshTask = new Runnable() {
                    @Override
                    public void run() {

                        String status = AdManager.adStatus;
                        // The reload is conditional on adStatus being "Awesome"; the null check
                        // keeps an unset status from throwing here.
                        if (status != null && status.equals("Awesome")) {

                            // Here the random index selects a refresh ID, while the banner's
                            // primary ID is fixed at bannerIds[0].
                            int position2 = new Random().nextInt(AdManager.bannerRefreshIds.length);
                            //Fetch Banner Ad
                            AdManager.getInstance(DVCAL_Content_ui_volume.this).refreshBanner((ViewGroup) DVCAL_Content_ui_volume.this.findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0], AdManager.bannerAltIds[0],
                                    AdManager.bannerBackupIds[0], AdManager.bannerExtraIds[0], AdManager.bannerNetworkIds[0], AdManager.bannerMediationIds[0], AdManager.adConfig, AdManager.bannerOptions, AdManager.adOptions,
                                    AdManager.bannerSourceIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerVendorIds[0], AdManager.bannerProviderIds[0], AdManager.bannerServiceIds[0], AdManager.bannerChannelIds[0], AdManager.bannerRefreshIds[position2]);


                            // The native refresh likewise randomizes only nativeRefreshIds and
                            // keeps nativeIds[0] as its primary ID.
                            int position3 = new Random().nextInt(AdManager.nativeRefreshIds.length);

                            AdManager.getInstance(DVCAL_Content_ui_volume.this).loadNativeAd("2", (ViewGroup) DVCAL_Content_ui_volume.this.findViewById(R.id.banner_container_nt),
                                    AdManager.nativeIds[0], AdManager.nativeAltIds[0],
                                    AdManager.adConfig, AdManager.nativeBackupIds[0], AdManager.nativeExtraIds[0], AdManager.nativeNetworkIds[0], AdManager.nativeMediationIds[0], AdManager.adOptions,
                                    AdManager.nativeSourceIds[0], AdManager.nativeRefreshIds[position3]);
                        }

                        // The repost happens whether or not the ads were reloaded, so the loop
                        // runs every 15 seconds until onPause.
                        handler.postDelayed(adRefreshTask, refreshDelay);
                    }
                }, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // The superclass resume runs after the delayed post, which does not fire before this
        // method returns.
        super.onResume();
    }


}
