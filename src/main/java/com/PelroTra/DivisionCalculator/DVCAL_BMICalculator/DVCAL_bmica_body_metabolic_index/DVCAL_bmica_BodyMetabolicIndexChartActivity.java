/*
 * An Android screen that shows a BMI chart layout and fills its banner, native and large native ad
 * containers. onCreate loads the first banner and native ads at once and schedules the large
 * native ad 4 seconds later, all through the field handler. onResume starts a 15-second refresh
 * loop that only runs while online, and onPause stops it. onDestroy clears every pending post on
 * that handler. Leaving the screen with Back shows an interstitial first when online, and finishes
 * only once it is closed.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_metabolic_index;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.Random;

/**
 * The chart itself is static layout content, so the class only sets the layout and drives ad
 * loading and the timed reloads.
 */
@SuppressLint("ResourceType")
public class DVCAL_bmica_BodyMetabolicIndexChartActivity extends DVCAL_BaseActivity {
    /**
     * Holds the refresh loop's current runnable, so that onPause can remove the same instance that
     * onResume posted.
     */
    Runnable refreshTask;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * posted runnables run on that thread and can touch views.
     */
    Handler handler = new Handler();
    /**
     * Delay in milliseconds, used both for the first refresh post and for each re-post, so one
     * loop fires every 15 seconds.
     */
    int refreshDelay = 15000;

    /**
     * When online, finishing is deferred to the ad-close callback, so the activity stays open
     * while the interstitial is shown; offline it finishes at once.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isConnected(this)) {
                AdManager.getInstance(DVCAL_bmica_BodyMetabolicIndexChartActivity.this).showInterstitial(DVCAL_bmica_BodyMetabolicIndexChartActivity.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        DVCAL_bmica_BodyMetabolicIndexChartActivity.this.finish();
                    }
                }, "", AdManager.interstitialId);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // The error toast appears only when the "Showtoast" preferences hold "1" under "id"; a
            // missing key yields "" and shows nothing.
            SharedPreferences preferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String id = preferences.getString("id", "");
            if (id.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_bmi_chart);

        // The dialog only informs the user, so onCreate keeps going and takes the offline branch
        // below.
        if (!AdHelper.isConnected(DVCAL_bmica_BodyMetabolicIndexChartActivity.this)) {
            new NoInternetDialog(DVCAL_bmica_BodyMetabolicIndexChartActivity.this).show();
        }


        try {
            if (AdHelper.isConnected(DVCAL_bmica_BodyMetabolicIndexChartActivity.this)) {
                // nextInt gives 0 to length-1; for example, with 3 ids it picks 0, 1 or 2. A
                // zero-length array makes nextInt throw, and the catch below absorbs that.
                int bannerPosition = new Random().nextInt(AdManager.bannerIds.length);

                // An empty id at the random slot falls back to slot 0's id. Every other argument
                // always comes from slot 0, so only the id varies.
                if (AdManager.bannerIds[bannerPosition].isEmpty()) {
                    AdManager.getInstance(DVCAL_bmica_BodyMetabolicIndexChartActivity.this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.bannerNames[0], AdManager.bannerSlots[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerExtras[0], AdManager.adConfig, AdManager.adConfigAlt, AdManager.adDefault, AdManager.bannerOptions[0], AdManager.bannerOptionsAlt[0], AdManager.bannerLabels[0], AdManager.bannerTags[0], AdManager.bannerTimes[0], AdManager.bannerCounts[0], AdManager.bannerPositions[0]);
                } else {
                    AdManager.getInstance(DVCAL_bmica_BodyMetabolicIndexChartActivity.this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[bannerPosition], AdManager.bannerNames[0], AdManager.bannerSlots[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerExtras[0], AdManager.adConfig, AdManager.adConfigAlt, AdManager.adDefault, AdManager.bannerOptions[0], AdManager.bannerOptionsAlt[0], AdManager.bannerLabels[0], AdManager.bannerTags[0], AdManager.bannerTimes[0], AdManager.bannerCounts[0], AdManager.bannerPositions[0]);
                }

                // The native ad follows the same random pick with a slot-0 fallback, into the
                // separate banner_container view.
                int nativePosition = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", nativePosition + "=" + AdManager.nativeRefs.length);
                if (AdManager.nativeIds[nativePosition].isEmpty()) {
                    AdManager.getInstance(DVCAL_bmica_BodyMetabolicIndexChartActivity.this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.nativeNames[0], AdManager.adConfig, AdManager.nativeSlots[0], AdManager.nativeTypes[0], AdManager.nativeFlags[0], AdManager.nativeExtras[0], AdManager.adDefault, AdManager.nativeTags[0], AdManager.nativeRefs[0]);
                } else {
                    AdManager.getInstance(DVCAL_bmica_BodyMetabolicIndexChartActivity.this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeIds[nativePosition], AdManager.nativeNames[0], AdManager.adConfig, AdManager.nativeSlots[0], AdManager.nativeTypes[0], AdManager.nativeFlags[0], AdManager.nativeExtras[0], AdManager.adDefault, AdManager.nativeTags[0], AdManager.nativeRefs[0]);
                }

            } else {
                // With no connection these AdHelper calls fill the same two containers the online
                // branch uses.
                AdHelper.loadBannerAd(DVCAL_bmica_BodyMetabolicIndexChartActivity.this, (ViewGroup) findViewById(R.id.banner_container_ban1));
                AdHelper.loadNativeAd(DVCAL_bmica_BodyMetabolicIndexChartActivity.this, (ViewGroup) findViewById(R.id.banner_container));
            }


        } catch (Exception e) {
            e.getMessage();
        }

        // The 4-second post below goes through the field handler, so onDestroy cancels it.

        Runnable runnableCode = new Runnable() {
            // Runs once on the main thread after the delay and checks connectivity again, because
            // the state may have changed since onCreate.
            @Override
            public void run()
            {
                try {
                    if (AdHelper.isConnected(DVCAL_bmica_BodyMetabolicIndexChartActivity.this)) {

                        int nativePosition = new Random().nextInt(AdManager.nativeIds.length);
                        // The template is made visible before the load, so AdManager receives a
                        // shown container to fill.
                        findViewById(R.id.my_template).setVisibility(View.VISIBLE);

                        if (AdManager.nativeIds[nativePosition].isEmpty()) {
                            AdManager.getInstance(DVCAL_bmica_BodyMetabolicIndexChartActivity.this).loadLargeNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.bannerNames[0], AdManager.bannerSlots[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerExtras[0], AdManager.adConfig, AdManager.adConfigAlt, AdManager.adDefault, AdManager.bannerOptions[0], AdManager.bannerOptionsAlt[0], AdManager.bannerLabels[0], AdManager.bannerTags[0], AdManager.bannerTimes[0], AdManager.bannerCounts[0], AdManager.bannerPositions[0]);
                        } else {
                            AdManager.getInstance(DVCAL_bmica_BodyMetabolicIndexChartActivity.this).loadLargeNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[nativePosition], AdManager.bannerNames[0], AdManager.bannerSlots[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerExtras[0], AdManager.adConfig, AdManager.adConfigAlt, AdManager.adDefault, AdManager.bannerOptions[0], AdManager.bannerOptionsAlt[0], AdManager.bannerLabels[0], AdManager.bannerTags[0], AdManager.bannerTimes[0], AdManager.bannerCounts[0], AdManager.bannerPositions[0]);
                        }

                    } else {
                        // Offline, the template is hidden and AdHelper fills large_container on
                        // its own.
                        findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.loadLargeAd(DVCAL_bmica_BodyMetabolicIndexChartActivity.this, (ViewGroup) findViewById(R.id.large_container));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        };

        // Schedule the code to be executed after 4000ms (4 seconds)
        handler.postDelayed(runnableCode, 4000);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_age_17 = (TextView) findViewById(R.id.tv_age_17);
        TextView tv_age_17recomonded = (TextView) findViewById(R.id.tv_age_17recomonded);
        TextView tv_age_17recomonded_val = (TextView) findViewById(R.id.tv_age_17recomonded_val);

        TextView tv_age_17overweight = (TextView) findViewById(R.id.tv_age_17overweight);
        TextView tv_age_17overweight_val = (TextView) findViewById(R.id.tv_age_17overweight_val);

        TextView tv_age_17obese = (TextView) findViewById(R.id.tv_age_17obese);
        TextView tv_age_17obese_val = (TextView) findViewById(R.id.tv_age_17obese_val);

        TextView tv_age_17ext_obese = (TextView) findViewById(R.id.tv_age_17ext_obese);
        TextView tv_age_17ext_obese_val = (TextView) findViewById(R.id.tv_age_17ext_obese_val);


        TextView tv_agegroup35 = (TextView) findViewById(R.id.tv_agegroup35);
        TextView tv_agegroup35_recommended = (TextView) findViewById(R.id.tv_agegroup35_recommended);
        TextView tv_agegroup35_recommended_val = (TextView) findViewById(R.id.tv_agegroup35_recommended_val);

        TextView tv_agegroup35_overweight = (TextView) findViewById(R.id.tv_agegroup35_overweight);
        TextView tv_agegroup35_overweight_val = (TextView) findViewById(R.id.tv_agegroup35_overweight_val);

        TextView tv_agegroup35_obese = (TextView) findViewById(R.id.tv_agegroup35_obese);
        TextView tv_agegroup35_obese_val = (TextView) findViewById(R.id.tv_agegroup35_obese_val);


        TextView tv_agegroup35_ext_obese = (TextView) findViewById(R.id.tv_agegroup35_ext_obese);
        TextView tv_agegroup35_ext_obese_val = (TextView) findViewById(R.id.tv_agegroup35_ext_obese_val);


        TextView tv_agegroup45 = (TextView) findViewById(R.id.tv_agegroup45);
        TextView tv_agegroup45_recommended = (TextView) findViewById(R.id.tv_agegroup45_recommended);
        TextView tv_agegroup45_recommended_val = (TextView) findViewById(R.id.tv_agegroup45_recommended_val);

        TextView tv_agegroup45_overweight = (TextView) findViewById(R.id.tv_agegroup45_overweight);
        TextView tv_agegroup45_overweight_val = (TextView) findViewById(R.id.tv_agegroup45_overweight_val);

        TextView tv_agegroup45_obese = (TextView) findViewById(R.id.tv_agegroup45_obese);
        TextView tv_agegroup45_obese_val = (TextView) findViewById(R.id.tv_agegroup45_obese_val);

        TextView tv_agegroup45_ext_obese = (TextView) findViewById(R.id.tv_agegroup45_ext_obese);
        TextView tv_agegroup45_ext_obese_val = (TextView) findViewById(R.id.tv_agegroup45_ext_obese_val);

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, including the
        // delayed large-ad post and any queued refresh, before the activity is torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        try {
            // Removing refreshTask stops the 15-second loop while the screen is not in the
            // foreground. onResume builds a fresh task, so at most one loop chain is queued at a
            // time.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {


        try {
            if (AdHelper.isConnected(DVCAL_bmica_BodyMetabolicIndexChartActivity.this)) {
                // Start the task
                refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // The reloads happen only when AdManager.statusText equals "Awesome"; the
                        // null check avoids calling equals on null. Either way the task re-posts
                        // itself, so the loop keeps ticking until onPause or onDestroy removes it.
                        String status = AdManager.statusText;
                        if (status != null && status.equals("Awesome")) {
                            // Here the random index picks only the last argument (the
                            // bannerPositions entry), while the ad id and all other arguments stay
                            // fixed at slot 0.
                            int bannerPosition = new Random().nextInt(AdManager.bannerPositions.length);

                            AdManager.getInstance(DVCAL_bmica_BodyMetabolicIndexChartActivity.this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.bannerNames[0], AdManager.bannerSlots[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerExtras[0], AdManager.adConfig, AdManager.adConfigAlt, AdManager.adDefault, AdManager.bannerOptions[0], AdManager.bannerOptionsAlt[0], AdManager.bannerLabels[0], AdManager.bannerTags[0], AdManager.bannerTimes[0], AdManager.bannerCounts[0], AdManager.bannerPositions[bannerPosition]);


                            // The index is drawn from nativeRefs' length and then reused both for
                            // the native banner's last argument and for the large native's
                            // bannerPositions argument.
                            int nativePosition = new Random().nextInt(AdManager.nativeRefs.length);
                            AdManager.getInstance(DVCAL_bmica_BodyMetabolicIndexChartActivity.this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.nativeNames[0], AdManager.adConfig, AdManager.nativeSlots[0], AdManager.nativeTypes[0], AdManager.nativeFlags[0], AdManager.nativeExtras[0], AdManager.adDefault, AdManager.nativeTags[0], AdManager.nativeRefs[nativePosition]);

                            AdManager.getInstance(DVCAL_bmica_BodyMetabolicIndexChartActivity.this).loadLargeNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.bannerNames[0], AdManager.bannerSlots[0], AdManager.bannerTypes[0], AdManager.bannerFlags[0], AdManager.bannerExtras[0], AdManager.adConfig, AdManager.adConfigAlt, AdManager.adDefault, AdManager.bannerOptions[0], AdManager.bannerOptionsAlt[0], AdManager.bannerLabels[0], AdManager.bannerTags[0], AdManager.bannerTimes[0], AdManager.bannerCounts[0], AdManager.bannerPositions[nativePosition]);
                        }

                        // Re-run this task after the delay
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                };

                // Start the first task
                handler.postDelayed(refreshTask, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // super.onResume runs after the loop is scheduled. The first tick is delayed by
        // refreshDelay, so no ad reload runs before this call returns.
        super.onResume();
    }
}
