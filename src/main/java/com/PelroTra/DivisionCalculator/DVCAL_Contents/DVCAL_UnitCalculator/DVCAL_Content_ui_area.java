/*
 * Shows the landing screen for the area unit calculator, with a banner and a native ad that
 * refresh while it is visible and an interstitial in front of navigation. onCreate loads the ads
 * using randomly chosen ids, preloads the interstitial and wires the image button. The button
 * opens the area calculator and back finishes the activity, each only after the interstitial's
 * close callback fires when a network is available. onResume starts a refresh task that reposts
 * itself every 15 seconds, and onPause removes it. Offline, placeholder ads fill the containers
 * and both actions happen at once.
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

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator.DVCAL_unitcal_Activity_Area;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_ui_area extends AppCompatActivity {

    /**
     * Set in onCreate once the layout is inflated, and null before that.
     */
    ImageView areaButton;

    /**
     * The no-argument constructor binds to the looper of the thread that constructs the activity,
     * and every refresh run executes on it.
     */
    Handler handler = new Handler();
    /**
     * Holds whichever Runnable onResume last posted, so onPause can remove it; stays null until a
     * resume happens with a network.
     */
    Runnable adRefreshTask;
    /**
     * Serves as both the delay before the first refresh and the interval between runs.
     */
    int adRefreshDelay = 15000; // Adjust the delay time as needed (in milliseconds)

    /**
     * finish is deferred to the ad's close callback, so back does nothing visible until the
     * interstitial is dismissed; offline it finishes at once.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this)
                        .showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        }, "", AdManager.interstitialPlacement);
            } else {
                finish();
            }
        } catch (Exception e) {
            // When the stored "id" in "Showtoast" preferences is "1", the exception text appears
            // in a long toast; with any other value or no entry, the failure is silent and the
            // activity stays.
            e.getMessage();
            String toast =
                    getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
            if (toast.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_ui_area);

        // Tested outside the try, and again inside it, so the dialog and offline placeholders
        // normally appear together.
        if (!AdHelper.isNetworkAvailable(this)) {
            new NoInternetDialog(this).show();
        }
        try {
            if (AdHelper.isNetworkAvailable(this)) {

                // A random index into bannerIds; with 4 entries it yields 0 to 3, and an empty
                // string at that slot swaps in entry 0. If the array is empty, nextInt throws and
                // the remaining ad setup is skipped.
                int randomIndex1 = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[randomIndex1].isEmpty()) {
                    AdManager.getInstance(this)
                            .loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerAppIds[0],
                                    AdManager.bannerPlacementIds[0], AdManager.bannerUnitIds[0], AdManager.bannerZoneIds[0], AdManager.bannerSlotIds[0], AdManager.adMode, AdManager.bannerSize, AdManager.adPriority, AdManager.bannerBackupIds[0], AdManager.bannerFallbackIds[0], AdManager.bannerMediationIds[0], AdManager.bannerCustomIds[0],
                                    AdManager.bannerHouseIds[0], AdManager.bannerExtraIds[0], AdManager.bannerRefreshIds[0]);

                } else {
                    AdManager.getInstance(this)
                            .loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[randomIndex1], AdManager.bannerAppIds[0],
                                    AdManager.bannerPlacementIds[0], AdManager.bannerUnitIds[0], AdManager.bannerZoneIds[0], AdManager.bannerSlotIds[0], AdManager.adMode, AdManager.bannerSize, AdManager.adPriority, AdManager.bannerBackupIds[0], AdManager.bannerFallbackIds[0], AdManager.bannerMediationIds[0], AdManager.bannerCustomIds[0],
                                    AdManager.bannerHouseIds[0], AdManager.bannerExtraIds[0], AdManager.bannerRefreshIds[0]);

                }

                // The native pick repeats the banner rule: a random slot, and entry 0 when that
                // slot is empty.
                int randomIndex3 = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", randomIndex3 + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[randomIndex3].isEmpty()) {
                    AdManager.getInstance(this)
                            .loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeAppIds[0], AdManager.adMode, AdManager.nativePlacementIds[0], AdManager.nativeUnitIds[0], AdManager.nativeZoneIds[0], AdManager.nativeSlotIds[0], AdManager.adPriority, AdManager.nativeBackupIds[0], AdManager.nativeRefreshIds[0]);

                } else {
                    AdManager.getInstance(this)
                            .loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[randomIndex3], AdManager.nativeAppIds[0], AdManager.adMode, AdManager.nativePlacementIds[0], AdManager.nativeUnitIds[0], AdManager.nativeZoneIds[0], AdManager.nativeSlotIds[0], AdManager.adPriority, AdManager.nativeBackupIds[0], AdManager.nativeRefreshIds[0]);

                }

                // Loaded now so the back key and the button can show it later in the same
                // container.
                AdManager.getInstance(this)
                        .loadInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), "");

            } else {
                // Offline placeholders take the place of network ads in both containers.
                AdHelper.showOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, (ViewGroup) findViewById(R.id.banner_container_nt));

            }

        } catch (Exception e) {
            e.getMessage();
        }
        // Wired after the ad try block, so ad failures cannot leave the button without a listener.
        areaButton = (ImageView) findViewById(R.id.lay_Area);
        areaButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_ui_area.this)) {

                        // The area screen opens from onAdClosed, so navigation waits for the ad;
                        // this activity stays in the back stack.
                        AdManager.getInstance(DVCAL_Content_ui_area.this)
                                .showInterstitial(DVCAL_Content_ui_area.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Content_ui_area.this, DVCAL_unitcal_Activity_Area.class));
                                    }
                                }, "", AdManager.interstitialPlacement);
                    } else {
                        startActivity(new Intent(DVCAL_Content_ui_area.this, DVCAL_unitcal_Activity_Area.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    String toast =
                            getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
                    if (toast.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Cancels the pending refresh so ads stop reloading while the activity is paused.
            handler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Without a network no task is scheduled; the next resume checks again.
            if (AdHelper.isNetworkAvailable(this)) {

                // The field is assigned within the call, so the Runnable already refers to itself
                // through adRefreshTask when it first runs.
                handler.postDelayed(adRefreshTask = new Runnable() {
                    @Override
                    public void run() {

                        // Ads are reloaded only when refreshMode is "Awesome"; otherwise this run
                        // does nothing but schedule the next one.
                        if (AdManager.refreshMode != null && !AdManager.refreshMode.isEmpty()) {
                            if (AdManager.refreshMode.equals("Awesome")) {

                                // Only the refresh id is random here; every other id stays at
                                // index 0.
                                int randomIndex1 = new Random().nextInt(AdManager.bannerRefreshIds.length);
                                AdManager.getInstance(DVCAL_Content_ui_area.this)
                                        .refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0],
                                                AdManager.bannerAppIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerUnitIds[0], AdManager.bannerZoneIds[0], AdManager.bannerSlotIds[0], AdManager.adMode, AdManager.bannerSize, AdManager.adPriority, AdManager.bannerBackupIds[0], AdManager.bannerFallbackIds[0],
                                                AdManager.bannerMediationIds[0], AdManager.bannerCustomIds[0], AdManager.bannerHouseIds[0], AdManager.bannerExtraIds[0], AdManager.bannerRefreshIds[randomIndex1]);

                                int randomIndex3 = new Random().nextInt(AdManager.nativeRefreshIds.length);


                                AdManager.getInstance(DVCAL_Content_ui_area.this)
                                        .loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeAppIds[0], AdManager.adMode, AdManager.nativePlacementIds[0], AdManager.nativeUnitIds[0], AdManager.nativeZoneIds[0], AdManager.nativeSlotIds[0], AdManager.adPriority, AdManager.nativeBackupIds[0], AdManager.nativeRefreshIds[randomIndex3]);
                            }
                        }

                        // Schedules the next run 15 seconds later, repeating until onPause removes
                        // adRefreshTask.
                        handler.postDelayed(adRefreshTask, adRefreshDelay);
                    }
                }, adRefreshDelay);

            }


        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }


}
