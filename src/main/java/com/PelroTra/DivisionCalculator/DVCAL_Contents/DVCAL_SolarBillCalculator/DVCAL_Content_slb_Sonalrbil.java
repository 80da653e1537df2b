/*
 * Shows a landing screen for the solar bill section that fills two ad containers, keeps them
 * refreshed while the screen is in front, and puts an interstitial ahead of navigation. onCreate
 * picks banner and native ids, preloads an interstitial and wires the image button. The button and
 * the back key both show that interstitial and continue only from its close callback, either
 * opening the bill categories screen or finishing. onResume starts a self-reposting refresh task
 * kept in adRefreshTask, and onPause cancels it, so refreshing runs only between those two calls.
 * When the network check fails, offline placeholders go in the containers and navigation happens
 * at once without an ad.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_SolarBillCalculator;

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

import com.PelroTra.DivisionCalculator.DVCAL_SolarBillCalculator.DVCAL_solarbil_Bill_Categories;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_slb_Sonalrbil extends AppCompatActivity {

    /**
     * Assigned in onCreate after setContentView, so it is null before that point.
     */
    ImageView solarBillButton;

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it
     * posts to that thread's looper; the refresh task and all its reposts run there.
     */
    Handler handler = new Handler();
    /**
     * Replaced with a fresh Runnable on each onResume, so onPause cancels the chain that is
     * pending; stays null if no resume has found a network.
     */
    Runnable adRefreshTask;
    /**
     * Serves as both the first wait after onResume and the gap between later runs, so the first
     * refresh comes 15 seconds after resuming.
     */
    int adRefreshDelay = 15000; // Adjust the delay time as needed (in milliseconds)

    /**
     * Closing waits until the interstitial reports it has closed, so the activity stays on screen
     * while the ad is up; offline it finishes straight away.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                (AdManager.getInstance(this))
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
            e.getMessage();
            // Any exception from the ad calls lands here; its message is shown as a toast only
            // when the private "Showtoast" preferences hold "1" under "id", otherwise it is
            // dropped and the screen stays open.
            String toast = getSharedPreferences("Showtoast",
                    MODE_PRIVATE).getString("id", "");

            if (toast.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_slb_sonalrbil);

        // This check sits outside the try block and is repeated just below, so the dialog and the
        // offline placeholders follow the same condition unless connectivity changes between the
        // two calls.
        if (!AdHelper.isNetworkAvailable(this)) {
            new NoInternetDialog(this).show();
        }
        try {
            if (AdHelper.isNetworkAvailable(this)) {

                // For an array of length 3, nextInt gives 0, 1 or 2; if bannerIds[2] is empty, the
                // first branch falls back to index 0. An empty array makes nextInt throw, and the
                // catch below then skips every load after it.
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

                // Applies the same random pick with a fallback to index 0 for empty entries, this
                // time to the native ids; the log records the chosen index beside the native
                // refresh array length.
                int randomIndex3 = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", randomIndex3 + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[randomIndex3].isEmpty()) {
                    AdManager.getInstance(this)
                            .loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeAppIds[0], AdManager.adMode, AdManager.nativePlacementIds[0], AdManager.nativeUnitIds[0], AdManager.nativeZoneIds[0], AdManager.nativeSlotIds[0], AdManager.adPriority, AdManager.nativeBackupIds[0], AdManager.nativeRefreshIds[0]);

                } else {
                    AdManager.getInstance(this)
                            .loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[randomIndex3], AdManager.nativeAppIds[0], AdManager.adMode, AdManager.nativePlacementIds[0], AdManager.nativeUnitIds[0], AdManager.nativeZoneIds[0], AdManager.nativeSlotIds[0], AdManager.adPriority, AdManager.nativeBackupIds[0], AdManager.nativeRefreshIds[0]);

                }


                // Preloads the interstitial that onBackPressed and the button later show through
                // the same container.
                AdManager.getInstance(this)
                        .loadInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), "");

            } else {
                // Offline, placeholders fill both containers in place of network ads.
                AdHelper.showOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, (ViewGroup) findViewById(R.id.banner_container_nt));

            }

        } catch (Exception e) {
            e.getMessage();
        }
        // Runs outside the ad try block, so the button is wired even if ad setup threw.
        solarBillButton = (ImageView) findViewById(R.id.lay_Solarbill);
        solarBillButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_slb_Sonalrbil.this)) {

                        // startActivity sits in the close callback, so the categories screen opens
                        // only once the ad is dismissed; unlike back, this activity is not
                        // finished and stays beneath it.
                        AdManager.getInstance(DVCAL_Content_slb_Sonalrbil.this)
                                .showInterstitial(DVCAL_Content_slb_Sonalrbil.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Content_slb_Sonalrbil.this, DVCAL_solarbil_Bill_Categories.class));
                                    }
                                }, "", AdManager.interstitialPlacement);
                    } else {
                        startActivity(new Intent(DVCAL_Content_slb_Sonalrbil.this, DVCAL_solarbil_Bill_Categories.class));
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
            // Removes the pending refresh post, so no ad work is scheduled while the screen is not
            // in front.
            handler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // When offline, no task is posted, so nothing refreshes until a later resume finds a
            // network.
            if (AdHelper.isNetworkAvailable(this)) {

                // The assignment inside the argument stores the Runnable before it first runs,
                // which lets run() repost itself through adRefreshTask.
                handler.postDelayed(adRefreshTask = new Runnable() {
                    @Override
                    public void run() {

                        // Refresh work happens only when refreshMode equals "Awesome"; any other
                        // value, including empty or null, skips it, but the task still reposts and
                        // checks again every 15 seconds.
                        if (AdManager.refreshMode != null && !AdManager.refreshMode.isEmpty()) {
                            if (AdManager.refreshMode.equals("Awesome")) {

                                // Unlike onCreate, the random picks here draw from the refresh id
                                // arrays, and every other argument uses index 0.
                                int randomIndex1 = new Random().nextInt(AdManager.bannerRefreshIds.length);
                                AdManager.getInstance(DVCAL_Content_slb_Sonalrbil.this)
                                        .refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0],
                                                AdManager.bannerAppIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerUnitIds[0], AdManager.bannerZoneIds[0], AdManager.bannerSlotIds[0], AdManager.adMode, AdManager.bannerSize, AdManager.adPriority, AdManager.bannerBackupIds[0], AdManager.bannerFallbackIds[0],
                                                AdManager.bannerMediationIds[0], AdManager.bannerCustomIds[0], AdManager.bannerHouseIds[0], AdManager.bannerExtraIds[0], AdManager.bannerRefreshIds[randomIndex1]);

                                int randomIndex3 = new Random().nextInt(AdManager.nativeRefreshIds.length);


                                AdManager.getInstance(DVCAL_Content_slb_Sonalrbil.this)
                                        .loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeAppIds[0], AdManager.adMode, AdManager.nativePlacementIds[0], AdManager.nativeUnitIds[0], AdManager.nativeZoneIds[0], AdManager.nativeSlotIds[0], AdManager.adPriority, AdManager.nativeBackupIds[0], AdManager.nativeRefreshIds[randomIndex3]);
                            }
                        }

                        // Reposting at the end keeps the cycle going until onPause removes it;
                        // run() executes later on the looper, outside the try in onResume.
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
