/*
 * Shows an intro screen in front of the EMI calculator, with the same ad flow as the eligibility
 * screen. When online, onCreate loads a banner, a native ad and an interstitial; when offline, it
 * shows placeholder views. Tapping the EMI image or pressing back goes through
 * AdManager.showInterstitial, and the navigation or finish happens only in its close callback.
 * When offline, that navigation or finish happens immediately. A Handler loop started in onResume
 * and removed in onPause reloads both ads every 15 seconds while AdManager.refreshState reads
 * "Awesome".
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_EMICalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity.DVCAL_emical_EmiCalculatorActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import java.util.Random;

import ads.AdManager;
import dialogs.NoInternetDialog;

public class DVCAL_Content_ei_emi extends AppCompatActivity {

    ImageView emiButton;

    /**
     * Tied to the creating thread's Looper, which is the UI thread for an activity, so the posted
     * task may update the ad containers.
     */
    Handler handler= new Handler();
    Runnable refreshTask;
    /**
     * Delay in milliseconds, used both for the first post and for every repost.
     */
    int refreshDelay= 15000;

    @Override
    public void onBackPressed() {


        // An exception from the ad path is caught below, and the activity then stays open.
        try {
            if (AdHelper.isOnline(this)) {
                // finish is deferred to the close callback, so the ad can be shown over this
                // screen.
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                },"", AdManager.closeAdFlag);
            }else {
                finish();
            }
        } catch (Exception e) {
            String err = e.getMessage();
            // The toast is shown only when "Showtoast" has "id" set to "1"; the "" default means
            // it stays hidden.
            SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
            if(sh.getString("id","").equals("1")){
                Toast.makeText(getApplicationContext(), "Click Catch="+err, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_ei_emi);

        // A warning only; setup continues and the offline placeholders below fill the ad slots.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(this).show();

        }

        try {
            if (AdHelper.isOnline(DVCAL_Content_ei_emi.this)) {
                // Picks 0 to length-1; with two ids, for instance, slot 1 is used unless its id is
                // empty, in which case slot 0 is used.
                int randomBanner = new Random().nextInt(AdManager.bannerAdIds.length);
                if (AdManager.bannerAdIds[randomBanner].isEmpty()) {
                    // Apart from the id, all arguments and the refresh id always come from index
                    // 0.
                    AdManager.getInstance(DVCAL_Content_ei_emi.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdKeys[0], AdManager.bannerAdTypes[0], AdManager.bannerAdSources[0], AdManager.bannerAdFlags[0], AdManager.bannerAdLabels[0], AdManager.bannerAdSize, AdManager.bannerAdPlacement, AdManager.bannerAdRefresh, AdManager.bannerAdExtra[0], AdManager.bannerAdExtra2[0], AdManager.bannerAdExtra3[0], AdManager.bannerAdExtra4[0], AdManager.bannerAdExtra5[0], AdManager.bannerAdExtra6[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_ei_emi.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[randomBanner], AdManager.bannerAdKeys[0], AdManager.bannerAdTypes[0], AdManager.bannerAdSources[0], AdManager.bannerAdFlags[0], AdManager.bannerAdLabels[0], AdManager.bannerAdSize, AdManager.bannerAdPlacement, AdManager.bannerAdRefresh, AdManager.bannerAdExtra[0], AdManager.bannerAdExtra2[0], AdManager.bannerAdExtra3[0], AdManager.bannerAdExtra4[0], AdManager.bannerAdExtra5[0], AdManager.bannerAdExtra6[0], AdManager.bannerRefreshIds[0]);
                }

                int randomNative = new Random().nextInt(AdManager.nativeAdIds.length);
                // Logs the native pick next to the nativeRefreshIds length, which is not the array
                // that was indexed.
                Log.e("#admob_kll", randomNative+"="+AdManager.nativeRefreshIds.length);
                if (AdManager.nativeAdIds[randomNative].isEmpty()) {
                    AdManager.getInstance(this).loadNativeAd("2",findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[0],AdManager.nativeAdKeys[0],  AdManager.bannerAdSize,AdManager.nativeAdTypes[0],AdManager.nativeAdSources[0],AdManager.nativeAdFlags[0],AdManager.nativeAdLabels[0], AdManager.bannerAdRefresh,AdManager.nativeAdExtra[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(this).loadNativeAd("2",findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[randomNative],AdManager.nativeAdKeys[0], AdManager.bannerAdSize , AdManager.nativeAdTypes[0],AdManager.nativeAdSources[0],AdManager.nativeAdFlags[0],AdManager.nativeAdLabels[0], AdManager.bannerAdRefresh,AdManager.nativeAdExtra[0], AdManager.nativeRefreshIds[0]);
                }

                // Loaded early so that the interstitial shown on click or back has something to
                // display.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");
            } else {
                AdHelper.showOfflineBanner(DVCAL_Content_ei_emi.this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, findViewById(R.id.banner_container_nt));

            }
        } catch (Exception e) {
            // Swallowed, so a failed ad setup never blocks the button wiring below.
            String err = e.getMessage();
        }

        emiButton=(ImageView) findViewById(R.id.lns_EMi);
        emiButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                try {
                    if (AdHelper.isOnline(DVCAL_Content_ei_emi.this)) {
                        AdManager.getInstance(DVCAL_Content_ei_emi.this).showInterstitial(DVCAL_Content_ei_emi.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // Runs only once the interstitial reports it has closed; this
                                // screen stays in the back stack.
                                startActivity(new Intent(DVCAL_Content_ei_emi.this, DVCAL_emical_EmiCalculatorActivity.class));
                            }
                        },"", AdManager.closeAdFlag);
                    }else {
                        startActivity(new Intent(DVCAL_Content_ei_emi.this, DVCAL_emical_EmiCalculatorActivity.class));
                    }
                }catch (Exception e) {
                    String err=e.getMessage();
                    SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if(sh.getString("id","").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+err, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

    @Override
    protected void onPause() {
        try {
            // Removing the callback ends the loop, because each run only continues by reposting
            // itself.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }
    @Override
    protected void onResume() {
        try {
            // No loop is set up for this resume when offline; onPause then removes a task that was
            // never posted.
            if (AdHelper.isOnline(DVCAL_Content_ei_emi.this)) {

                // Periodically refreshes the banner and native ads while the screen is visible.
                refreshTask = new Runnable() {
                    public void run() {

                        String currentState = AdManager.refreshState;

                        // The null check keeps equals from throwing when AdManager.refreshState is
                        // unset.
                        if (currentState != null && currentState.equals("Awesome")) {
                            int randomBanner = new Random().nextInt(AdManager.bannerRefreshIds.length);
                            // showBanner is used here rather than loadBanner, with a random entry
                            // of bannerRefreshIds as the refresh id.
                            AdManager.getInstance(DVCAL_Content_ei_emi.this).showBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerAdKeys[0], AdManager.bannerAdTypes[0], AdManager.bannerAdSources[0], AdManager.bannerAdFlags[0], AdManager.bannerAdLabels[0], AdManager.bannerAdSize, AdManager.bannerAdPlacement, AdManager.bannerAdRefresh, AdManager.bannerAdExtra[0], AdManager.bannerAdExtra2[0], AdManager.bannerAdExtra3[0], AdManager.bannerAdExtra4[0], AdManager.bannerAdExtra5[0], AdManager.bannerAdExtra6[0], AdManager.bannerRefreshIds[randomBanner]);


                            int randomNative = new Random().nextInt(AdManager.nativeRefreshIds.length);
                            // The refresh keeps native ad id slot 0 and varies only the refresh
                            // id.
                            AdManager.getInstance(DVCAL_Content_ei_emi.this).loadNativeAd("2",findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[0],AdManager.nativeAdKeys[0],  AdManager.bannerAdSize,AdManager.nativeAdTypes[0],AdManager.nativeAdSources[0],AdManager.nativeAdFlags[0],AdManager.nativeAdLabels[0], AdManager.bannerAdRefresh,AdManager.nativeAdExtra[0], AdManager.nativeRefreshIds[randomNative]);
                        }
                        // Reposted unconditionally, so there is one run every 15 seconds for as
                        // long as the activity stays resumed.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                };
                // A new Runnable is posted on each online resume; the removal in onPause keeps two
                // loops from overlapping.
                handler.postDelayed(refreshTask, refreshDelay);
            }
        } catch (Exception e) {
            String err = e.getMessage();
        }
        super.onResume();
    }


}
