/*
 * Shows a screen whose single image (R.id.lay_Fuel) opens DVCAL_unitcal_Activity_Fuel, and fills
 * banner, native and interstitial containers through AdManager when online or AdHelper otherwise.
 * onCreate places the first ads and sets the click listener. onResume queues a runnable that
 * refreshes the banner and native ad every 15 seconds and re-queues itself, and onPause removes it
 * from the main-thread handler. Both exits, the image tap and Back, go through an interstitial
 * when connected and proceed only once it is closed.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator.DVCAL_unitcal_Activity_Fuel;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_ui_fule extends AppCompatActivity {

    ImageView layoutIcon;

    /**
     * Bound to the main thread's looper because the field is initialised during activity
     * construction, so the refresh task can update views.
     */
    Handler handler = new Handler();
    /**
     * Reference to the currently queued refresh runnable, shared by onResume, run() and onPause;
     * null until onResume first runs.
     */
    java.lang.Runnable adRefreshTask;
    /**
     * 15000 ms, i.e. 15 seconds, used both for the first delay and each repeat.
     */
    int refreshDelay = 15000;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_ui_fule);

        // A dialog warns offline users; the later branch re-checks connectivity rather than
        // reusing this result.
        if (!AdHelper.isConnected(DVCAL_Content_ui_fule.this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }

        // Swallowing exceptions here, for example from nextInt on a zero-length array, lets the
        // listener setup below still run.
        try {
            if (AdHelper.isConnected(DVCAL_Content_ui_fule.this))
            {
                Random rand = new Random();
                // With bannerIds of length 4, index is 0 to 3; if that id is empty the call uses
                // bannerIds[0], and all remaining arguments are slot 0 regardless.
                int index = rand.nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[index].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_ui_fule.this).showBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerAdKeys[0], AdManager.bannerAltIds[0], AdManager.bannerAltKeys[0], AdManager.bannerPriorities[0], AdManager.bannerWeights[0], AdManager.adFlags, AdManager.adFlags2, AdManager.adOptions, AdManager.bannerParams1[0], AdManager.bannerParams2[0], AdManager.bannerParams3[0], AdManager.bannerParams4[0], AdManager.bannerParams5[0], AdManager.bannerParams6[0], AdManager.bannerParams7[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_ui_fule.this).showBanner(findViewById(R.id.banner_container), AdManager.bannerIds[index], AdManager.bannerAdKeys[0], AdManager.bannerAltIds[0], AdManager.bannerAltKeys[0], AdManager.bannerPriorities[0], AdManager.bannerWeights[0], AdManager.adFlags, AdManager.adFlags2, AdManager.adOptions, AdManager.bannerParams1[0], AdManager.bannerParams2[0], AdManager.bannerParams3[0], AdManager.bannerParams4[0], AdManager.bannerParams5[0], AdManager.bannerParams6[0], AdManager.bannerParams7[0]);
                }

                Random rand1 = new Random();
                // Same selection over nativeIds, falling back to slot 0 on an empty id; adIds[0]
                // is passed in both branches.
                int index1 = rand1.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", index1 + "=" + ads.AdManager.adIds.length);
                if (AdManager.nativeIds[index1].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_ui_fule.this).showNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0], AdManager.adFlags, AdManager.nativeAltIds[0], AdManager.nativeAltKeys[0], AdManager.nativePriorities[0], AdManager.nativeWeights[0], AdManager.adOptions, AdManager.nativeParams[0], AdManager.adIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_ui_fule.this).showNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[index1], AdManager.nativeKeys[0], AdManager.adFlags, AdManager.nativeAltIds[0], AdManager.nativeAltKeys[0], AdManager.nativePriorities[0], AdManager.nativeWeights[0], AdManager.adOptions, AdManager.nativeParams[0], AdManager.adIds[0]);
                }

                // Requests an interstitial on arrival, separate from the ones shown before
                // leaving.
                AdManager.getInstance(DVCAL_Content_ui_fule.this).showInterstitial(DVCAL_Content_ui_fule.this, findViewById(R.id.interstial_container), "");
            }
            else
            {
                // Without a connection, AdHelper loads into the banner and native containers
                // instead.
                AdHelper.loadBanner(this, findViewById(R.id.banner_container));
                AdHelper.loadNativeBanner(DVCAL_Content_ui_fule.this, findViewById(R.id.banner_container_nt));
            }

        }
        catch (Exception e){
            e.getMessage();
        }

        // Cast requires lay_Fuel to be an ImageView in dvcal_activity_content_ui_fule.
        layoutIcon = (ImageView) findViewById(R.id.lay_Fuel);
        layoutIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                try
                {
                    // Connected: the fuel screen is launched from onAdClosed, after the
                    // interstitial is dismissed; not connected: it is launched directly.
                    if (AdHelper.isConnected(DVCAL_Content_ui_fule.this))
                    {
                        AdManager.getInstance(DVCAL_Content_ui_fule.this).showInterstitialWithListener(DVCAL_Content_ui_fule.this, findViewById(R.id.interstial_container), new ads.AdManager.AdCloseListener()
                        {
                            @Override
                            public void onAdClosed() {
                                Intent intent=new Intent(DVCAL_Content_ui_fule.this, DVCAL_unitcal_Activity_Fuel.class);
                                startActivity(intent);
                            }

                        }, "", AdManager.interstitialFlag);
                    }
                    else
                    {
                        Intent intent=new Intent(DVCAL_Content_ui_fule.this, DVCAL_unitcal_Activity_Fuel.class);
                        startActivity(intent);
                    }
                }
                catch (Exception e){
                    e.getMessage();
                    // The message reaches the user only if the Showtoast preference file has "1"
                    // stored under id; otherwise the failure is dropped.
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String get_status= sharedPreferences.getString("id", "");

                    if (get_status.equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


    }


    @Override
    protected void onPause()
    {
        try {
            // Dequeuing the runnable halts refreshes while paused and ensures the runnable posted
            // by the next onResume runs alone.
            handler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();

    }


    @Override
    protected void onResume() {
        try
        {
            // No refresh loop starts if offline when resuming; only a later onResume can start
            // one.
            if (AdHelper.isConnected(this))
            {
                // The runnable is stored as it is posted, then re-posts itself via adRefreshTask
                // every refreshDelay, even on ticks where no ad is refreshed.
                handler.postDelayed(adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Refresh your ad
                        if (ads.AdManager.lastState != null &&
                                ads.AdManager.lastState.equals("Awesome"))
                        {
                            {
                                // Runs only when AdManager.lastState is "Awesome": bannerParams7
                                // and adIds get random slots, every other value stays at slot 0.
                                Random rand = new Random();
                                int index = rand.nextInt(ads.AdManager.bannerParams7.length);
                                ads.AdManager.getInstance(DVCAL_Content_ui_fule.this).refreshBanner(findViewById(R.id.banner_container), ads.AdManager.bannerIds[0], ads.AdManager.bannerAdKeys[0], ads.AdManager.bannerAltIds[0], ads.AdManager.bannerAltKeys[0], ads.AdManager.bannerPriorities[0], ads.AdManager.bannerWeights[0], ads.AdManager.adFlags, ads.AdManager.adFlags2, ads.AdManager.adOptions, ads.AdManager.bannerParams1[0], ads.AdManager.bannerParams2[0], ads.AdManager.bannerParams3[0], ads.AdManager.bannerParams4[0], ads.AdManager.bannerParams5[0], ads.AdManager.bannerParams6[0], ads.AdManager.bannerParams7[index]);
                                Random rand1 = new Random();
                                int index1 = rand1.nextInt(ads.AdManager.adIds.length);
                                ads.AdManager.getInstance(DVCAL_Content_ui_fule.this).showNativeBanner("2", findViewById(R.id.banner_container_nt), ads.AdManager.nativeIds[0], ads.AdManager.nativeKeys[0], ads.AdManager.adFlags, ads.AdManager.nativeAltIds[0], ads.AdManager.nativeAltKeys[0], ads.AdManager.nativePriorities[0], ads.AdManager.nativeWeights[0], ads.AdManager.adOptions, ads.AdManager.nativeParams[0], ads.AdManager.adIds[index1]);
                            }
                        }


                        // Repeat this runnable code block
                        handler.postDelayed(adRefreshTask, refreshDelay);
                    }
                }, refreshDelay);
            }
        } catch (Exception e) {
            // Only the posting is covered; the runnable's later run() is outside this try.
            e.getMessage();
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        try {
            // finish() is called from onAdClosed when online, or right away when offline; the
            // default Back behaviour is not called.
            if (AdHelper.isConnected(DVCAL_Content_ui_fule.this))
            {
                AdManager.getInstance(DVCAL_Content_ui_fule.this).showInterstitialWithListener(DVCAL_Content_ui_fule.this, findViewById(R.id.interstial_container), new ads.AdManager.AdCloseListener()
                {
                    @Override
                    public void onAdClosed()
                    {
                        finish();
                    }
                }, "", AdManager.interstitialFlag);
            } else {
                finish();
            }
        }
        catch (Exception e){
            e.getMessage();
            // Error toast gated on the Showtoast preference's id value being "1".
            SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String get_status= sharedPreferences.getString("id", "");

            if (get_status.equals("1")){
                Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


}
