/*
 * Builds a heart rate chart screen of twenty numeric cells and surrounds it with ads. onCreate
 * fills the cells from double fields, loads a small native ad and a banner at once, and posts a
 * large native ad load for 4000 ms later. onResume starts a self-reposting task that can reload
 * all three ad slots every 15 s, and onPause and onDestroy cancel pending work on the shared
 * handler. Back presses go through an interstitial when a network is available. Each initial ad
 * slot draws a random index into an AdManager id array and falls back to index 0 when that entry
 * is empty.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_heart_rate;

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

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.Random;

import ads.AdManager;

/**
 * Turns off lint's ResourceType checks for the whole class, so the R.id and R.layout arguments
 * below are not checked by that rule.
 */
@SuppressLint("ResourceType")
public class DVCAL_bmica_BodyHeartRateChartActivity extends DVCAL_BaseActivity {


    /**
     * Created when the activity is constructed, so it is bound to that thread's looper; both the
     * 4000 ms large ad load and refreshTask run there and can touch views directly.
     */
    Handler handler = new Handler();
    /**
     * Holds the current refresh Runnable so onPause can remove it; onResume assigns a new one each
     * time it posts, and the Runnable reposts this same field.
     */
    Runnable refreshTask;
    /**
     * Milliseconds, used both as the first delay after onResume and as the repeat interval, so
     * reloads happen at 15 s, 30 s, 45 s and so on while resumed.
     */
    int refreshDelay = 15000;
    /**
     * Chart cells for the ten heart rate values, looked up in onCreate and paired by number with
     * heartRate1..heartRate10.
     */
    TextView heartRateView1, heartRateView2, heartRateView3, heartRateView4, heartRateView5,heartRateView6,
            heartRateView7, heartRateView8, heartRateView9, heartRateView10;
    /**
     * Chart cells for the ten target rate values, paired by number with targetRate1..targetRate10.
     */
    TextView targetRateView1, targetRateView2, targetRateView3, targetRateView4, targetRateView5,targetRateView6,
            targetRateView7, targetRateView8, targetRateView9, targetRateView10;
    /**
     * Source values for the cells; they are doubles but shown as whole numbers, see the casts in
     * onCreate.
     */
    double heartRate1, heartRate2, heartRate3, heartRate4, heartRate5,heartRate6,heartRate7, heartRate8, heartRate9, heartRate10;
    double targetRate1, targetRate2, targetRate3, targetRate4, targetRate5,targetRate6,targetRate7, targetRate8, targetRate9,
            targetRate10;

    @Override
    public void onBackPressed() {
        // Any exception from the ad path is caught so a back press can never crash the screen; the
        // user then stays on it.
        try {

            if (AdHelper.isNetworkAvailable(DVCAL_bmica_BodyHeartRateChartActivity.this)) {
                // With a network, leaving is handed to the interstitial: the activity only
                // finishes once the ad reports it closed, instead of calling super.onBackPressed.
                AdManager.getInstance(DVCAL_bmica_BodyHeartRateChartActivity.this).showInterstitial(DVCAL_bmica_BodyHeartRateChartActivity.this, (ViewGroup) findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        }, "", AdManager.interstitialMode);
            } else {

                // Offline, no interstitial is tried and the default back behaviour runs straight
                // away.
                super.onBackPressed();
            }

        } catch (Exception e) {
            String s = e.getMessage();
            // Error toasts are shown only when the "Showtoast" preferences hold "id" equal to "1";
            // the default "" means a missing key shows nothing.
            SharedPreferences preferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String id = preferences.getString("id", "");
            if (id.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + s, Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_heart_rate_chart);

        // The dialog does not stop setup; onCreate goes on and, offline, fills the ad slots with
        // offline placeholders below.
        if (!AdHelper.isNetworkAvailable(this)) {
            final NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }


        // Banner 1
        try {

            if (AdHelper.isNetworkAvailable(this)) {
                // nextInt throws if smallNativeIds is empty; that exception lands in the catch
                // below and skips both initial ads.
                int randomPosition = new Random().nextInt(AdManager.smallNativeIds.length);

                // An empty id at the drawn index falls back to index 0, e.g. length 3, draw 2,
                // entry "" gives smallNativeIds[0]; every other id argument is always index 0.
                if (AdManager.smallNativeIds[randomPosition].isEmpty()) {
                    AdManager.getInstance(this).loadSmallNative((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.smallNativeIds[0], AdManager.nativeSecondIds[0],
                            AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.sharedAdConfig, AdManager.nativeAdConfig, AdManager.sharedAdOption,
                            AdManager.nativeTenthIds[0], AdManager.nativeEleventhIds[0], AdManager.nativeTwelfthIds[0], AdManager.nativeThirteenthIds[0],  AdManager.nativeFourteenthIds[0], AdManager.nativeFifteenthIds[0], AdManager.nativeRotatingIds[0]);
                } else {
                    AdManager.getInstance(this).loadSmallNative((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.smallNativeIds[randomPosition], AdManager.nativeSecondIds[0],
                            AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.sharedAdConfig, AdManager.nativeAdConfig, AdManager.sharedAdOption,
                            AdManager.nativeTenthIds[0], AdManager.nativeEleventhIds[0], AdManager.nativeTwelfthIds[0], AdManager.nativeThirteenthIds[0],  AdManager.nativeFourteenthIds[0], AdManager.nativeFifteenthIds[0], AdManager.nativeRotatingIds[0]);
                }

                // Banner 2
                int randomPosition1 = new Random().nextInt(AdManager.mainAdIds.length);
                // Logs the drawn banner index next to bannerRotatingIds.length, which is a
                // different array from the one the index was drawn from.
                Log.e("#admob_kll", "" + randomPosition1 + "=" + AdManager.bannerRotatingIds.length);
                // Same empty-entry fallback as the small native ad, applied to mainAdIds for the
                // banner in banner_container.
                if (AdManager.mainAdIds[randomPosition1].isEmpty()) {
                    AdManager.getInstance(this).loadBanner("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.mainAdIds[0],
                            AdManager.bannerSecondIds[0], AdManager.sharedAdConfig, AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.bannerSeventhIds[0], AdManager.sharedAdOption
                            , AdManager.bannerNinthIds[0], AdManager.bannerRotatingIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.mainAdIds[randomPosition1],
                            AdManager.bannerSecondIds[0], AdManager.sharedAdConfig, AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.bannerSeventhIds[0],
                            AdManager.sharedAdOption,  AdManager.bannerNinthIds[0], AdManager.bannerRotatingIds[0]);
                }

            } else {
                // Offline, both top slots get offline placeholder ads instead of network loads.
                AdHelper.showOfflineSmallAd(this, (ViewGroup) findViewById(R.id.banner_container_ban1));
                AdHelper.showOfflineBanner(DVCAL_bmica_BodyHeartRateChartActivity.this, (ViewGroup) findViewById(R.id.banner_container));
            }

        } catch (Exception e) {
            // The message is read and dropped, so a failure in either banner load silently leaves
            // its slot as laid out.
            String s = e.getMessage();
        }

        // Not tracked by refreshTask, so onPause does not cancel it; onDestroy does. It fires
        // 4000 ms after onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    // Network state is checked again when the task fires, not reused from
                    // onCreate, so connectivity lost in the 4000 ms gap takes the offline branch.
                    if (AdHelper.isNetworkAvailable(DVCAL_bmica_BodyHeartRateChartActivity.this)) {
                        int randomPosition = new Random().nextInt(AdManager.mainAdIds.length);
                        // The template is made visible before loading so the large native ad has a
                        // shown container to fill.
                        findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                        // Same random draw with fallback to mainAdIds[0] when the drawn entry is
                        // empty.
                        if (AdManager.mainAdIds[randomPosition].isEmpty()) {
                            AdManager.getInstance(DVCAL_bmica_BodyHeartRateChartActivity.this).loadLargeNative((ViewGroup) findViewById(R.id.large_container),
                                    (ViewGroup) findViewById(R.id.my_template),  AdManager.mainAdIds[0],
                                    AdManager.nativeSecondIds[0], AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0],
                                    AdManager.sharedAdConfig, AdManager.nativeAdConfig, AdManager.sharedAdOption, AdManager.nativeTenthIds[0], AdManager.nativeEleventhIds[0], AdManager.nativeTwelfthIds[0],
                                    AdManager.nativeThirteenthIds[0], AdManager.nativeFourteenthIds[0], AdManager.nativeFifteenthIds[0], AdManager.nativeRotatingIds[0]);

                        } else {
                            AdManager.getInstance(DVCAL_bmica_BodyHeartRateChartActivity.this).loadLargeNative((ViewGroup) findViewById(R.id.large_container),
                                    (ViewGroup) findViewById(R.id.my_template),  AdManager.mainAdIds[randomPosition],
                                    AdManager.nativeSecondIds[0], AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.sharedAdConfig,
                                    AdManager.nativeAdConfig, AdManager.sharedAdOption, AdManager.nativeTenthIds[0], AdManager.nativeEleventhIds[0], AdManager.nativeTwelfthIds[0], AdManager.nativeThirteenthIds[0],
                                    AdManager.nativeFourteenthIds[0], AdManager.nativeFifteenthIds[0], AdManager.nativeRotatingIds[0]);
                        }
                    } else {
                        // Offline, the template is hidden and the offline large ad goes into
                        // large_container instead.
                        findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.showOfflineLargeAd(DVCAL_bmica_BodyHeartRateChartActivity.this, (ViewGroup) findViewById(R.id.large_container));
                    }
                } catch (Exception e) {
                    String s = e.getMessage();
                }
            }
        }, 4000);

        TextView textView = findViewById(R.id.tv_title),textView_intensity = findViewById(R.id.tv_intensity1),
                textView_SelectedIntensity = findViewById(R.id.tv_heart_rate);
        heartRateView1 = findViewById(R.id.tv_hr1);
        heartRateView2 = findViewById(R.id.tv_hr2);
        heartRateView3 = findViewById(R.id.tv_hr3);
        heartRateView4 = findViewById(R.id.tv_hr4);
        heartRateView5 = findViewById(R.id.tv_hr5);
        heartRateView6 = findViewById(R.id.tv_hr6);
        heartRateView7 = findViewById(R.id.tv_hr7);
        heartRateView8 = findViewById(R.id.tv_hr8);
        heartRateView9 = findViewById(R.id.tv_hr9);
        heartRateView10 = findViewById(R.id.tv_hr10);


        TextView textView_intensity50 = findViewById(R.id.tv_50),
                textView_intensity55 = findViewById(R.id.tv_55),
                textView_intensity60 = findViewById(R.id.tv_60),
                textView_intensity65 = findViewById(R.id.tv_65),
                textView_intensity70 = findViewById(R.id.tv_70),
                textView_intensity75 = findViewById(R.id.tv_75),
                textView_intensity80 = findViewById(R.id.tv_80),
                textView_intensity85 = findViewById(R.id.tv_85),
                textView_intensity90 = findViewById(R.id.tv_90),
                textView_intensity95 = findViewById(R.id.tv_95);
        TextView textView_HeartRateCalculation = findViewById(R.id.tv_heartrate_cal),
                textView_TargetHeartRate = findViewById(R.id.tv_targethr),
                textView_TargetIntensity = findViewById(R.id.tv_intensity),
                textView_TargetHRCalculation = findViewById(R.id.tv_hr);
        targetRateView1 = findViewById(R.id.tv_targethr1);
        targetRateView2 = findViewById(R.id.tv_targethr2);
        targetRateView3 = findViewById(R.id.tv_targethr3);
        targetRateView4 = findViewById(R.id.tv_targethr4);
        targetRateView5 = findViewById(R.id.tv_targethr5);
        targetRateView6 = findViewById(R.id.tv_targethr6);
        targetRateView7 = findViewById(R.id.tv_targethr7);
        targetRateView8 = findViewById(R.id.tv_targethr8);
        targetRateView9 = findViewById(R.id.tv_targethr9);
        targetRateView10 = findViewById(R.id.tv_targethr10);

        TextView textView_intensity50Result = findViewById(R.id.tv_hr50),
                textView_intensity55Result = findViewById(R.id.tv_hr55),
                textView_intensity60Result = findViewById(R.id.tv_hr60),
                textView_intensity65Result = findViewById(R.id.tv_hr65),
                textView_intensity70Result = findViewById(R.id.tv_hr70),
                textView_intensity75Result = findViewById(R.id.tv_hr75),
                textView_intensity80Result = findViewById(R.id.tv_hr80),
                textView_intensity85Result = findViewById(R.id.tv_hr85),
                textView_intensity90Result = findViewById(R.id.tv_hr90),
                textView_intensity95Result = findViewById(R.id.tv_hr95);

        // The (int) cast truncates toward zero rather than rounding, e.g. 142.9 is shown as "142".
        heartRateView1.setText(String.valueOf((int) heartRate1));
        heartRateView2.setText(String.valueOf((int) heartRate2));
        heartRateView3.setText(String.valueOf((int) heartRate3));
        heartRateView4.setText(String.valueOf((int) heartRate4));
        heartRateView5.setText(String.valueOf((int) heartRate5));
        heartRateView6.setText(String.valueOf((int) heartRate6));
        heartRateView7.setText(String.valueOf((int) heartRate7));
        heartRateView8.setText(String.valueOf((int) heartRate8));
        heartRateView9.setText(String.valueOf((int) heartRate9));
        heartRateView10.setText(String.valueOf((int) heartRate10));
        // Target cells use the same truncation, e.g. 119.99 is shown as "119".
        targetRateView1.setText(String.valueOf((int) targetRate1));
        targetRateView2.setText(String.valueOf((int) targetRate2));
        targetRateView3.setText(String.valueOf((int) targetRate3));
        targetRateView4.setText(String.valueOf((int) targetRate4));
        targetRateView5.setText(String.valueOf((int) targetRate5));
        targetRateView6.setText(String.valueOf((int) targetRate6));
        targetRateView7.setText(String.valueOf((int) targetRate7));
        targetRateView8.setText(String.valueOf((int) targetRate8));
        targetRateView9.setText(String.valueOf((int) targetRate9));
        targetRateView10.setText(String.valueOf((int) targetRate10));


    }
    @Override
    protected void onPause() {

        try {
            // Removes only the Runnable in refreshTask, stopping the 15 s reload chain while
            // paused; the 4000 ms large ad task is not touched.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // super.onPause runs after the removal and even when removal throws, since the catch only
        // prints the trace.
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, including a
        // not-yet-fired large ad load and refreshTask, so no ad load runs after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        try {
            // The network is checked once per resume; offline, no refresh chain starts until the
            // next onResume.
            if (AdHelper.isNetworkAvailable(DVCAL_bmica_BodyHeartRateChartActivity.this)) {
                // A new Runnable replaces refreshTask on each resume; because onPause removes the
                // previous one first, only one chain runs at a time.
                handler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Ad slots reload only when adRefreshMode is exactly "Awesome"; the null
                        // check comes first so a null mode skips the reload instead of throwing.
                        if (AdManager.adRefreshMode != null && AdManager.adRefreshMode.equals("Awesome")) {
                            // Banner 1
                            int randomPosition = new Random().nextInt(AdManager.nativeRotatingIds.length);

                            // Unlike onCreate, the small native ad always uses smallNativeIds[0]
                            // and varies only the last id, drawn at random from nativeRotatingIds.
                            AdManager.getInstance(DVCAL_bmica_BodyHeartRateChartActivity.this).loadSmallNative((ViewGroup) findViewById(R.id.banner_container_ban1),
                                    AdManager.smallNativeIds[0], AdManager.nativeSecondIds[0],
                                    AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.sharedAdConfig, AdManager.nativeAdConfig, AdManager.sharedAdOption,
                                    AdManager.nativeTenthIds[0], AdManager.nativeEleventhIds[0], AdManager.nativeTwelfthIds[0], AdManager.nativeThirteenthIds[0],
                                    AdManager.nativeFourteenthIds[0], AdManager.nativeFifteenthIds[0], AdManager.nativeRotatingIds[randomPosition]);

                            // Banner 2
                            int randomPosition1 = new Random().nextInt(AdManager.bannerRotatingIds.length);
                            // The banner likewise always uses mainAdIds[0] and randomises only the
                            // rotating id; the large native ad below reuses this same banner index
                            // for nativeRotatingIds.
                            AdManager.getInstance(DVCAL_bmica_BodyHeartRateChartActivity.this).loadBanner("2", (ViewGroup) findViewById(R.id.banner_container),
                                    AdManager.mainAdIds[0], AdManager.bannerSecondIds[0], AdManager.sharedAdConfig, AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0],
                                    AdManager.bannerSeventhIds[0], AdManager.sharedAdOption, AdManager.bannerNinthIds[0], AdManager.bannerRotatingIds[randomPosition1]);
                            //Large Banner
                            AdManager.getInstance(DVCAL_bmica_BodyHeartRateChartActivity.this).loadLargeNative((ViewGroup) findViewById(R.id.large_container),
                                    (ViewGroup) findViewById(R.id.my_template),AdManager.mainAdIds[0], AdManager.nativeSecondIds[0],
                                    AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.sharedAdConfig,
                                    AdManager.nativeAdConfig, AdManager.sharedAdOption, AdManager.nativeTenthIds[0], AdManager.nativeEleventhIds[0], AdManager.nativeTwelfthIds[0], AdManager.nativeThirteenthIds[0],
                                    AdManager.nativeFourteenthIds[0], AdManager.nativeFifteenthIds[0], AdManager.nativeRotatingIds[randomPosition1]);
                        }
                        // Reposts regardless of the mode check, so the task keeps polling every
                        // refreshDelay ms and starts reloading as soon as the mode becomes
                        // "Awesome".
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
