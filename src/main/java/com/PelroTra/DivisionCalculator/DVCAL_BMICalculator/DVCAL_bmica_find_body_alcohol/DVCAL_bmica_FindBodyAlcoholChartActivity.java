/*
 * Shows an alcohol-effects chart screen and fills its two ad containers, a banner and a native
 * slot, with ads when the device is online or with offline placeholders when it is not. The
 * handler and refreshTask fields are shared by the lifecycle methods: onResume builds and
 * schedules a self-reposting task that reloads both ads, and onPause cancels it, so reloads happen
 * only while the screen is in the foreground. Pressing back tries an interstitial first and
 * finishes the activity once it closes.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_find_body_alcohol;

import android.annotation.SuppressLint;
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

@SuppressLint("ResourceType")
public class DVCAL_bmica_FindBodyAlcoholChartActivity extends DVCAL_BaseActivity {
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * refreshTask runs on that thread and can touch the ad views.
     */
    Handler handler;
    Runnable refreshTask;
    /**
     * Delay in milliseconds between ad reloads: 15000 gives one reload every 15 seconds.
     */
    int refreshDelay = 15000;

    /**
     * Bound at the end of onCreate; they stay null until then.
     */
    TextView tv_title, tv_alcohol_effects_title, tv_alcohol_effects_level, tv_alcohol_effects;

    public DVCAL_bmica_FindBodyAlcoholChartActivity() {
        handler = new Handler();
    }

    @Override
    public void onBackPressed() {
        // Online, finish() is deferred to the interstitial's close callback so the ad can appear
        // over this screen; offline, the activity finishes at once.
        try {
            if (AdHelper.isOnline(DVCAL_bmica_FindBodyAlcoholChartActivity.this)) {
                AdManager.getInstance(DVCAL_bmica_FindBodyAlcoholChartActivity.this).showInterstitial(DVCAL_bmica_FindBodyAlcoholChartActivity.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialSetting);
            } else {
                finish();
            }
        } catch (Exception e) {
            String exception = e.getMessage();

            // The preference defaults to an empty string, so the diagnostic toast appears only
            // when it has been stored as "1".
            String sh = getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
            if (sh.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
            // Falls back to the default back behaviour so back still leaves the screen when the ad
            // path throws.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_find_alcohol_chart);

        // The dialog only informs the user; the try block below then takes its offline branch.
        if (!AdHelper.isOnline(DVCAL_bmica_FindBodyAlcoholChartActivity.this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_bmica_FindBodyAlcoholChartActivity.this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isOnline(DVCAL_bmica_FindBodyAlcoholChartActivity.this)) {
                Random random_lite = new Random();
                // Picks a random slot in bannerIds, for example 0 to 2 when it holds three ids. An
                // empty array makes nextInt throw, and the catch below then skips all ad setup.
                int int_random_lite = random_lite.nextInt(AdManager.bannerIds.length);
                // An empty id at the chosen slot falls back to slot 0. In both branches only the
                // primary id is randomized; every other argument uses index 0.
                if (AdManager.bannerIds[int_random_lite].isEmpty()) {
                    AdManager.getInstance(DVCAL_bmica_FindBodyAlcoholChartActivity.this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerIdsSecond[0], AdManager.bannerIdsThird[0], AdManager.bannerIdsFourth[0], AdManager.bannerIdsFifth[0], AdManager.bannerIdsSixth[0], AdManager.adOptionPrimary, AdManager.bannerAdOption, AdManager.adOptionSecondary, AdManager.bannerIdsSeventh[0], AdManager.bannerIdsEighth[0], AdManager.bannerIdsNinth[0], AdManager.bannerIdsTenth[0], AdManager.bannerIdsEleventh[0], AdManager.bannerIdsTwelfth[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_bmica_FindBodyAlcoholChartActivity.this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[int_random_lite], AdManager.bannerIdsSecond[0], AdManager.bannerIdsThird[0], AdManager.bannerIdsFourth[0], AdManager.bannerIdsFifth[0], AdManager.bannerIdsSixth[0], AdManager.adOptionPrimary, AdManager.bannerAdOption, AdManager.adOptionSecondary, AdManager.bannerIdsSeventh[0], AdManager.bannerIdsEighth[0], AdManager.bannerIdsNinth[0], AdManager.bannerIdsTenth[0], AdManager.bannerIdsEleventh[0], AdManager.bannerIdsTwelfth[0], AdManager.bannerRefreshIds[0]);
                }

                Random random_native = new Random();
                // The native ad uses the same random choice and fallback rule as the banner.
                int int_random_native = random_native.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", int_random_native + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[int_random_native].isEmpty()) {
                    AdManager.getInstance(DVCAL_bmica_FindBodyAlcoholChartActivity.this).showNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeIdsSecond[0], AdManager.adOptionPrimary, AdManager.nativeIdsThird[0], AdManager.nativeIdsFourth[0], AdManager.nativeIdsFifth[0], AdManager.nativeIdsSixth[0], AdManager.adOptionSecondary, AdManager.nativeIdsSeventh[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_bmica_FindBodyAlcoholChartActivity.this).showNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[int_random_native], AdManager.nativeIdsSecond[0], AdManager.adOptionPrimary, AdManager.nativeIdsThird[0], AdManager.nativeIdsFourth[0], AdManager.nativeIdsFifth[0], AdManager.nativeIdsSixth[0], AdManager.adOptionSecondary, AdManager.nativeIdsSeventh[0], AdManager.nativeRefreshIds[0]);
                }
            } else {
                // Offline placeholders go into the same two containers the online ads would use.
                AdHelper.showOfflineBanner(DVCAL_bmica_FindBodyAlcoholChartActivity.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(DVCAL_bmica_FindBodyAlcoholChartActivity.this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }

        } catch (Exception e) {
            String exception = e.getMessage();
        }

        // Views are bound after the ad try block, so an ad failure never leaves them unbound.
        tv_title = findViewById(R.id.tv_title);
        tv_alcohol_effects_title = findViewById(R.id.tv_alcohol_effects_title);
        tv_alcohol_effects_level = findViewById(R.id.tv_alcohol_effects_level);
        tv_alcohol_effects = findViewById(R.id.tv_alcohol_effects);
    }

    @Override
    protected void onPause() {
        try {
            // Stops the pending reload so ads are not refreshed while the screen is hidden.
            // onResume creates a fresh task each time, so cancelling here keeps only one chain
            // alive.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isOnline(DVCAL_bmica_FindBodyAlcoholChartActivity.this)) {
                // Reloads the banner and native ads periodically while the screen is visible
                refreshTask = new Runnable() {
                    // Reloads ads only when AdManager.adRefreshStatus equals the compared literal;
                    // otherwise this run just reschedules itself.
                    public void run() {
                        String status = AdManager.adRefreshStatus;
                        if (status != null && status.equals("Awesome")) {
                            Random random = new Random();
                            // Only the refresh id is randomized per tick; the banner ids stay at
                            // index 0, unlike the choice made in onCreate.
                            int int_random = random.nextInt(AdManager.bannerRefreshIds.length);
                            AdManager.getInstance(DVCAL_bmica_FindBodyAlcoholChartActivity.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerIdsSecond[0], AdManager.bannerIdsThird[0], AdManager.bannerIdsFourth[0], AdManager.bannerIdsFifth[0], AdManager.bannerIdsSixth[0], AdManager.adOptionPrimary, AdManager.bannerAdOption, AdManager.adOptionSecondary, AdManager.bannerIdsSeventh[0], AdManager.bannerIdsEighth[0], AdManager.bannerIdsNinth[0], AdManager.bannerIdsTenth[0], AdManager.bannerIdsEleventh[0], AdManager.bannerIdsTwelfth[0], AdManager.bannerRefreshIds[int_random]);

                            Random random1 = new Random();
                            int int_random1 = random1.nextInt(AdManager.nativeRefreshIds.length);
                            AdManager.getInstance(DVCAL_bmica_FindBodyAlcoholChartActivity.this).showNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeIdsSecond[0], AdManager.adOptionPrimary,
                                    AdManager.nativeIdsThird[0], AdManager.nativeIdsFourth[0], AdManager.nativeIdsFifth[0], AdManager.nativeIdsSixth[0], AdManager.adOptionSecondary, AdManager.nativeIdsSeventh[0], AdManager.nativeRefreshIds[int_random1]);
                        }
                        // Reposts unconditionally, so the chain continues every refreshDelay until
                        // onPause removes it.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                };
                // The first run is delayed, not immediate, because onCreate already loaded the
                // ads. After a resume the first reload comes at 15 s, then at 30 s, and so on.
                handler.postDelayed(refreshTask, refreshDelay);
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }

        super.onResume();
    }
}
