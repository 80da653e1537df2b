/*
 * Shows a static blood pressure chart screen with ads around it. onCreate shows a no-internet
 * dialog when offline, then loads a banner and a native ad into two containers, or offline
 * placeholders if there is no connection. onResume starts a self-repeating timer on the shared
 * handler that reloads both ads, and onPause cancels it through the refreshTask field, so those
 * two calls must stay paired. Back presses go through an interstitial while online and finish the
 * activity once it is closed.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_blood_pressure;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.Random;

public class bmica_BodyBloodPressureChartActivity extends DVCAL_BaseActivity {

    /**
     * Created while the activity is constructed on the main thread, so it binds to that thread's
     * looper and the refresh runnable runs on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Holds the runnable last posted by onResume; the runnable reposts itself through this field
     * and onPause removes it through it, so both must see the same instance.
     */
    Runnable refreshTask;
    /**
     * Milliseconds used for the first refresh after resuming and between later ones: 15000 means
     * one reload attempt every 15 seconds while visible.
     */
    int refreshDelay = 15000;

    @Override
    public void onBackPressed() {
        try {
            // While online the activity finishes only from the close callback, after the
            // interstitial is dismissed; offline it finishes at once.
            if (AdHelper.isOnline(bmica_BodyBloodPressureChartActivity.this))
                AdManager.getInstance(bmica_BodyBloodPressureChartActivity.this).showInterstitial(bmica_BodyBloodPressureChartActivity.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialSetting);
            else
                finish();
        } catch (Exception e) {
            // Here the catch leaves the activity open; a debug toast with the message appears only
            // when the Showtoast preferences hold the id "1".
            e.getMessage();
            if (this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(this.getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dvcal_bmica_activity_blood_pressure_chart);
        // onCreate goes on after showing the dialog, so the layout and offline placeholders below
        // are still set up.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(this).show();
        }
        try {
            // Connectivity is checked again to choose between real ads and placeholders; an
            // exception while loading is swallowed so the chart still appears.
            if (AdHelper.isOnline(bmica_BodyBloodPressureChartActivity.this)) {

                Random random = new Random();

                // pick a random banner id, falling back to the first one when the pick is empty
                int bannerIndex = random.nextInt(AdManager.bannerIds.length);
                // Only the primary id is randomized and every other argument uses index 0: with
                // three banner ids nextInt yields 0 to 2, and an empty entry at 2 sends
                // bannerIds[0] instead.
                if (AdManager.bannerIds[bannerIndex].isEmpty())
                    AdManager.getInstance(bmica_BodyBloodPressureChartActivity.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0], AdManager.bannerReserveIds[0], AdManager.bannerExtraIds[0], AdManager.bannerSpareIds[0], AdManager.sharedAdSetting, AdManager.bannerAdSetting, AdManager.sharedAdOption, AdManager.bannerNetworkIds[0], AdManager.bannerNetworkAltIds[0], AdManager.bannerNetworkBackupIds[0], AdManager.bannerNetworkReserveIds[0], AdManager.bannerNetworkExtraIds[0], AdManager.bannerNetworkSpareIds[0], AdManager.bannerRefreshIds[0]);
                else
                    AdManager.getInstance(bmica_BodyBloodPressureChartActivity.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[bannerIndex], AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0], AdManager.bannerReserveIds[0], AdManager.bannerExtraIds[0], AdManager.bannerSpareIds[0], AdManager.sharedAdSetting, AdManager.bannerAdSetting, AdManager.sharedAdOption, AdManager.bannerNetworkIds[0], AdManager.bannerNetworkAltIds[0], AdManager.bannerNetworkBackupIds[0], AdManager.bannerNetworkReserveIds[0], AdManager.bannerNetworkExtraIds[0], AdManager.bannerNetworkSpareIds[0], AdManager.bannerRefreshIds[0]);


                // The native ad follows the same rule with the same Random: a random nativeIds
                // entry, or entry 0 when that one is empty.
                int nativeIndex = random.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", nativeIndex + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[nativeIndex].isEmpty())
                    AdManager.getInstance(bmica_BodyBloodPressureChartActivity.this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeAltIds[0], AdManager.sharedAdSetting, AdManager.nativeBackupIds[0], AdManager.nativeReserveIds[0], AdManager.nativeExtraIds[0], AdManager.nativeSpareIds[0], AdManager.sharedAdOption, AdManager.nativeNetworkIds[0], AdManager.nativeRefreshIds[0]);
                else
                    AdManager.getInstance(bmica_BodyBloodPressureChartActivity.this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[nativeIndex], AdManager.nativeAltIds[0], AdManager.sharedAdSetting, AdManager.nativeBackupIds[0], AdManager.nativeReserveIds[0], AdManager.nativeExtraIds[0], AdManager.nativeSpareIds[0], AdManager.sharedAdOption, AdManager.nativeNetworkIds[0], AdManager.nativeRefreshIds[0]);
            } else {
                AdHelper.showOfflineBanner(bmica_BodyBloodPressureChartActivity.this, ((ViewGroup) findViewById(R.id.banner_container)));
                AdHelper.showOfflineNative(bmica_BodyBloodPressureChartActivity.this, ((ViewGroup) findViewById(R.id.banner_container_nt)));
            }
        } catch (Exception e) {
            e.getMessage();
        }
        TextView tvtitle = findViewById(R.id.tv_title);
        TextView tvbodayfat_classification1 = findViewById(R.id.tv_bodayfat_classification);
        TextView tv_fat_level = findViewById(R.id.tv_fat_level);
        TextView tv_men_fatlevel = findViewById(R.id.tv_men_fatlevel);
        TextView tv_bodayfat_percentage = findViewById(R.id.tv_bodayfat_percentage);
        TextView tv_bodayfat_classification = findViewById(R.id.tv_bodayfat_classification);
        TextView tv_bodayfat_classification_man = findViewById(R.id.tv_bodayfat_classification_man);
    }

    @Override
    protected void onPause() {
        // Each run continues only by reposting itself, so removing the pending callback ends the
        // chain; without this the ads would keep reloading while the screen is hidden.
        try {
            //------Refresh Section---------------
            handler.removeCallbacks(refreshTask);
            //------Refresh Section END---------------
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {

        try {
            //------Refresh Section---------------
            if (AdHelper.isOnline(bmica_BodyBloodPressureChartActivity.this)) {
                // Assigning inside the call stores the new runnable in refreshTask before it is
                // posted, which lets run() repost it and onPause cancel it. The chain starts only
                // if online at resume time; otherwise nothing refreshes until the next resume.
                handler.postDelayed(refreshTask = new Runnable() {
                    // our task will run until the Activity Not Visible
                    @Override
                    public void run() {
                        // Ads reload only when refreshStatus is non-null and equals "Awesome";
                        // otherwise the tick does nothing but still reschedules, so a later status
                        // change is picked up.
                        if (AdManager.refreshStatus != null && AdManager.refreshStatus.equals("Awesome")) {
                            // Unlike onCreate, only the last banner argument is randomized here,
                            // drawn from bannerRefreshIds; all other ids use index 0.
                            int bannerRefreshIndex = new Random().nextInt(AdManager.bannerRefreshIds.length);
                            AdManager.getInstance(bmica_BodyBloodPressureChartActivity.this).loadRefreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0], AdManager.bannerReserveIds[0], AdManager.bannerExtraIds[0], AdManager.bannerSpareIds[0], AdManager.sharedAdSetting, AdManager.bannerAdSetting, AdManager.sharedAdOption, AdManager.bannerNetworkIds[0], AdManager.bannerNetworkAltIds[0], AdManager.bannerNetworkBackupIds[0], AdManager.bannerNetworkReserveIds[0], AdManager.bannerNetworkExtraIds[0], AdManager.bannerNetworkSpareIds[0], AdManager.bannerRefreshIds[bannerRefreshIndex]);

                            // The native reload likewise takes a random nativeRefreshIds entry and
                            // index 0 for the rest.
                            int nativeRefreshIndex = new Random().nextInt(AdManager.nativeRefreshIds.length);
                            AdManager.getInstance(bmica_BodyBloodPressureChartActivity.this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeAltIds[0], AdManager.sharedAdSetting, AdManager.nativeBackupIds[0], AdManager.nativeReserveIds[0], AdManager.nativeExtraIds[0], AdManager.nativeSpareIds[0], AdManager.sharedAdOption, AdManager.nativeNetworkIds[0], AdManager.nativeRefreshIds[nativeRefreshIndex]);
                        }
                        // Rescheduling happens on every tick, whatever the status, so the loop
                        // ends only when onPause removes the callback.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }

                }, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        //------Refresh Section End---------------
        super.onResume();

    }

}
