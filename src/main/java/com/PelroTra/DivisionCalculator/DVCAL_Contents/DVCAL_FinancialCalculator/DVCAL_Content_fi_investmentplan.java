/*
 * Shows a single loan-planning image screen that leads into the SIP calculator, with ads placed
 * around it. onCreate warns when offline, then either loads a banner, a native ad and an
 * interstitial through AdManager or fills the same containers with AdHelper's offline views. When
 * online, both tapping the image and pressing back go through an interstitial, and the next step
 * runs from its close callback. onResume and onPause share the handler and refreshTask fields to
 * start and stop an ad refresh that repeats every refreshDelay milliseconds.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_FinancialCalculator;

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

import com.PelroTra.DivisionCalculator.DVCAL_SIPCalculator.DVCAL_sipcal_SIP.DVCAL_sipcal_SipCalcActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_fi_investmentplan extends AppCompatActivity {

     /**
      * Tap target set up in onCreate; tapping it opens the SIP calculator screen.
      */
     ImageView investmentPlanView;
    /**
     * Built when the activity is constructed, so it is bound to that thread's looper and refresh
     * runs are posted back to the same thread that owns the ad views.
     */
    Handler handler = new Handler();
    /**
     * Milliseconds used for both the first delay and each repeat, so the first refresh comes 15 s
     * after resume.
     */
    int refreshDelay=15000;
    /**
     * Holds the task posted by the latest onResume so that onPause removes that same instance; it
     * stays null if every resume so far happened offline.
     */
    Runnable refreshTask;
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(this)) {

                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialMode);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            // Any exception is swallowed; its message appears as a toast only when the Showtoast
            // preferences hold id "1", so by default nothing is shown.
            String c = e.getMessage();

            SharedPreferences preferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);

            //get the values from the SharedPreferences.
            String id = preferences.getString("id", "");
            if (id.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + c, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_fi_investmentplan);
        // The offline dialog comes before ad setup; connectivity is checked again below rather
        // than reusing this result.
        if (!AdHelper.isOnline(this)) {
            NoInternetDialog alert = new NoInternetDialog(this);
            alert.show();
        }
        try {
            if (AdHelper.isOnline(this)) {
                //region Ad Calculations
                int rndbn = new Random().nextInt(AdManager.bannerIds.length);
                // Picks a random slot in bannerIds and falls back to slot 0 when that entry is
                // empty; with three ids and slot 2 empty, a roll of 2 loads bannerIds[0]. Every
                // other banner list is read only at index 0. An empty bannerIds makes nextInt
                // throw, which the outer catch absorbs, so the rest of the ad setup is skipped.
                if (AdManager.bannerIds[rndbn].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_fi_investmentplan.this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerIds[0],AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0],AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.commonAdOption,AdManager.bannerOption,AdManager.commonAdExtra,AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0],AdManager.bannerRotationIds[0]);

                } else {
                    AdManager.getInstance(DVCAL_Content_fi_investmentplan.this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerIds[rndbn],AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0],AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.commonAdOption,AdManager.bannerOption,AdManager.commonAdExtra,AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0],AdManager.bannerRotationIds[0]);
                }

                // Native ads use the same random pick with a fallback to slot 0, this time over
                // nativeIds.
                int rndnt = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", rndnt + "=" + AdManager.nativeRotationIds.length);
                if (AdManager.nativeIds[rndnt].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_fi_investmentplan.this).loadNativeAd("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondIds[0], AdManager.commonAdOption, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.commonAdExtra, AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_fi_investmentplan.this).loadNativeAd("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[rndnt], AdManager.nativeSecondIds[0], AdManager.commonAdOption, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.commonAdExtra, AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[0]);
                }

                // Requested during creation, before either the back press or the image tap can
                // call showInterstitial.
                AdManager.getInstance(DVCAL_Content_fi_investmentplan.this).loadInterstitial(DVCAL_Content_fi_investmentplan.this, (ViewGroup) findViewById(R.id.interstial_container), "");
                //endregion Ad Calculations
            } else {
                // Offline, AdHelper fills the same two containers that the online branch loads ads
                // into.
                AdHelper.showOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Failures during ad setup are ignored, so the image and its click listener below are
            // still wired up.
            String c = e.getMessage();
        }

        investmentPlanView = (ImageView) findViewById(R.id.ln_investmentplan);

        investmentPlanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Content_fi_investmentplan.this)) {
                        // Navigation starts from the close callback, so the calculator opens only
                        // once the interstitial closes; this activity is not finished and stays
                        // underneath.
                        AdManager.getInstance(DVCAL_Content_fi_investmentplan.this).showInterstitial(DVCAL_Content_fi_investmentplan.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(DVCAL_Content_fi_investmentplan.this, DVCAL_sipcal_SipCalcActivity.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        // Offline, the calculator opens at once with no ad.
                        Intent intent = new Intent(DVCAL_Content_fi_investmentplan.this, DVCAL_sipcal_SipCalcActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    String c = e.getMessage();

                    SharedPreferences preferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);

                    //get the values from the SharedPreferences.
                    String id = preferences.getString("id", "");
                    if (id.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + c, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

    @Override
    protected void onPause() {
        try {
            // Each run reposts itself, so removing the queued post ends the chain and nothing
            // refreshes while paused.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
       try
        {
            // The chain starts only if the device is online at resume; later runs do not check
            // connectivity again.
            if (AdHelper.isOnline(this)) {
                // Periodically refreshes the banner and native ads while the screen is visible
                handler.postDelayed(refreshTask=new Runnable() {
                    @Override
                    public void run()
                    {
                        String state = AdManager.refreshState;
                        // Refresh runs only while AdManager.refreshState is exactly "Awesome"; the
                        // null check comes first so equals is never called on null.
                        if (state!=null&&state.equals("Awesome")) {
                            // Unlike onCreate, this randomises the rotation banner id and keeps
                            // the primary banner id at slot 0.
                            int aan = new Random().nextInt(AdManager.bannerRotationIds.length);
                            AdManager.getInstance(DVCAL_Content_fi_investmentplan.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.commonAdOption, AdManager.bannerOption, AdManager.commonAdExtra, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRotationIds[aan]);

                            // The native reload picks a random nativeRotationIds entry and reads
                            // slot 0 of every other native list.
                            int rndnt = new Random().nextInt(AdManager.nativeRotationIds.length);
                            AdManager.getInstance(DVCAL_Content_fi_investmentplan.this).loadNativeAd("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondIds[0], AdManager.commonAdOption, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.commonAdExtra, AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[rndnt]);
                        }
                        // Reposts whether or not the state allowed a refresh, so the loop keeps
                        // ticking every 15 s until onPause removes it.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                }, refreshDelay);
            }
        } catch (Exception e) {
            // An exception here only skips starting the refresh; super.onResume still runs
            // afterwards.
            String c = e.getMessage();
        }
        super.onResume();
    }
}
