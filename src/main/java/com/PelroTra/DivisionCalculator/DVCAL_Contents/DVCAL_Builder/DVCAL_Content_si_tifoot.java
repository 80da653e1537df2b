/*
 * Shows a screen with one image that opens the tile foot calculator, surrounded by ads. When
 * online at creation it loads a banner, a native ad and an interstitial using the static id arrays
 * in AdManager; otherwise it places offline placeholders in the banner and native containers.
 * Tapping the image or pressing back first asks for the interstitial and continues (opening the
 * calculator, or finishing) from its close callback, while offline it continues immediately. A
 * Handler task posted in onResume, if online then, refreshes both ads every refreshDelay
 * milliseconds until onPause removes it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator.DVCAL_builder_Tile_Foot;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.Random;

public class DVCAL_Content_si_tifoot extends AppCompatActivity
{

    ImageView tileFootView;
    /**
     * Created without a Looper, so it uses the looper of the thread constructing the activity,
     * which is the main thread; the task may touch views.
     */
    Handler refreshHandler = new Handler();
    /**
     * Keeps the posted Runnable so onPause removes the exact instance onResume scheduled; null
     * until an online resume.
     */
    Runnable adRefreshTask;
    /**
     * Serves both as the delay before the first refresh and as the interval after it: 15000 ms is
     * 15 s.
     */
    int refreshDelay = 15000; //(1000 milisecond = 1 second)

    /**
     * Back waits for the interstitial to close before finishing when online, and finishes at once
     * when offline.
     */
    @Override
    public void onBackPressed() {

        try {
            if (AdHelper.isOnline(DVCAL_Content_si_tifoot.this)) {
                AdManager.getInstance(DVCAL_Content_si_tifoot.this).showInterstitial(DVCAL_Content_si_tifoot.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {

                        finish();
                    }
                }, "", AdManager.interstitialOption);

            }
            else {
                finish();
            }
        } catch (Exception e)
        {
            e.getMessage();

            // The toast appears only if the "Showtoast" preferences store "1" under "id"; the ""
            // default hides it, and the screen is not closed.
            SharedPreferences s = getSharedPreferences("Showtoast", MODE_PRIVATE);
            if (s.getString("id", "").equals("1"))
            {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

    protected void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );

        setContentView(R.layout.dvcal_activity_content_si_tifoot);

        // Showing the dialog does not end onCreate; the placeholders are still set by the offline
        // branch below.
        if (!AdHelper.isOnline(DVCAL_Content_si_tifoot.this)) {

            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(DVCAL_Content_si_tifoot.this);
            noInternetDialog.show();
        }

        try
        {
            if (AdHelper.isOnline(DVCAL_Content_si_tifoot.this))
            {

                // a randomly picked banner id falls back to the first one when it is empty
                int randomIndex1 = new Random().nextInt(AdManager.bannerIds.length);
                // Just the primary slot is randomised, all others use index 0. Example: four ids,
                // nextInt gives 3, bannerIds[3] is empty, so bannerIds[0] is sent.
                if (AdManager.bannerIds[randomIndex1].isEmpty())
                {
                    AdManager.getInstance(DVCAL_Content_si_tifoot.this).loadBanner(findViewById(R.id.banner_container),
                            AdManager.bannerIds[0], AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0],
                            AdManager.bannerReserveIds[0], AdManager.bannerSpareIds[0], AdManager.bannerExtraIds[0],
                            AdManager.sharedAdKey, AdManager.bannerOption, AdManager.sharedAdOption,
                            AdManager.bannerKeys[0], AdManager.bannerAltKeys[0], AdManager.bannerBackupKeys[0],
                            AdManager.bannerReserveKeys[0], AdManager.bannerSpareKeys[0], AdManager.bannerExtraKeys[0], AdManager.bannerRotationIds[0]);
                } else
                {
                    AdManager.getInstance(DVCAL_Content_si_tifoot.this).loadBanner(findViewById(R.id.banner_container),
                            AdManager.bannerIds[randomIndex1], AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0],
                            AdManager.bannerReserveIds[0], AdManager.bannerSpareIds[0], AdManager.bannerExtraIds[0],
                            AdManager.sharedAdKey, AdManager.bannerOption, AdManager.sharedAdOption,
                            AdManager.bannerKeys[0], AdManager.bannerAltKeys[0], AdManager.bannerBackupKeys[0],
                            AdManager.bannerReserveKeys[0], AdManager.bannerSpareKeys[0], AdManager.bannerExtraKeys[0], AdManager.bannerRotationIds[0]);

                }

                // Drawn over nativeIds and logged next to nativeRotationIds length; the rotation
                // argument below remains index 0.
                int ra12 = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll",ra12+"="+AdManager.nativeRotationIds.length);


                if (AdManager.nativeIds[ra12].isEmpty())
                {
                    AdManager.getInstance(DVCAL_Content_si_tifoot.this).loadNative("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[0], AdManager.nativeAltIds[0], AdManager.sharedAdKey,
                            AdManager.nativeBackupIds[0], AdManager.nativeReserveIds[0], AdManager.nativeSpareIds[0],
                            AdManager.nativeExtraIds[0], AdManager.sharedAdOption, AdManager.nativeKeys[0],AdManager.nativeRotationIds[0]);

                } else {
                    AdManager.getInstance(DVCAL_Content_si_tifoot.this).loadNative("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[ra12], AdManager.nativeAltIds[0], AdManager.sharedAdKey,
                            AdManager.nativeBackupIds[0], AdManager.nativeReserveIds[0], AdManager.nativeSpareIds[0],
                            AdManager.nativeExtraIds[0], AdManager.sharedAdOption, AdManager.nativeKeys[0],AdManager.nativeRotationIds[0]);

                }

                // One load per creation, into the container the click and back handlers later hand
                // to showInterstitial.
                AdManager.getInstance(DVCAL_Content_si_tifoot.this).loadInterstitial(DVCAL_Content_si_tifoot.this, findViewById(R.id.interstial_container),
                        "");

            } else
            {
                // No network ads and no interstitial when offline; both containers get
                // placeholders.
                AdHelper.showOfflineBanner(DVCAL_Content_si_tifoot.this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(DVCAL_Content_si_tifoot.this, findViewById(R.id.banner_container_nt));

            }
        } catch (Exception e) {
            e.getMessage();
        }

        // This id must name an ImageView in the layout; the cast is not inside a try block.
        tileFootView = (ImageView) findViewById ( R.id.lay_tileunitfoot );
        tileFootView.setOnClickListener ( new View.OnClickListener ()
        {
            @Override
            public void onClick ( View view )
            {

                try {
                    if (AdHelper.isOnline(DVCAL_Content_si_tifoot.this))
                    {
                        AdManager.getInstance(DVCAL_Content_si_tifoot.this).showInterstitial(DVCAL_Content_si_tifoot.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {

                                        // Opens the calculator from the close callback, so the
                                        // user returns from the ad straight into it.
                                        startActivity(new Intent(DVCAL_Content_si_tifoot.this, DVCAL_builder_Tile_Foot.class));
                                    }
                                }, "", AdManager.interstitialOption);

                    }
                    else {
                        startActivity(new Intent(DVCAL_Content_si_tifoot.this, DVCAL_builder_Tile_Foot.class));
                    }
                } catch (Exception e)
                {
                    e.getMessage();

                    SharedPreferences s = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (s.getString("id", "").equals("1"))
                    {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }


            }
        });


    }

    @Override
    protected void onPause() {
        try
        {
            // Cancels the pending refresh so no ads reload while paused; the next onResume
            // schedules a new task.
            refreshHandler.removeCallbacks(adRefreshTask);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {

        try
        {
            // Read once per resume; run itself never checks connectivity, and an offline resume
            // schedules nothing.
            if(AdHelper.isOnline(this)) {

                // Because the field is assigned before postDelayed runs, the task can reschedule
                // itself and be cancelled via adRefreshTask.
                refreshHandler.postDelayed(adRefreshTask = new Runnable()
                {
                    public void run() {


                        // Only the "Awesome" mode refreshes; with null or another value each run
                        // simply reschedules.
                        if(AdManager.refreshMode!=null) {
                            if (AdManager.refreshMode.equals("Awesome")) {
                                // The random index picks only the rotation id; the other banner
                                // arguments are always index 0.
                                int x2 = new Random().nextInt(AdManager.bannerRotationIds.length);

                                AdManager.getInstance(DVCAL_Content_si_tifoot.this).refreshBanner(findViewById(R.id.banner_container),
                                        AdManager.bannerIds[0], AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0],
                                        AdManager.bannerReserveIds[0], AdManager.bannerSpareIds[0], AdManager.bannerExtraIds[0],
                                        AdManager.sharedAdKey, AdManager.bannerOption, AdManager.sharedAdOption,
                                        AdManager.bannerKeys[0], AdManager.bannerAltKeys[0], AdManager.bannerBackupKeys[0],
                                        AdManager.bannerReserveKeys[0], AdManager.bannerSpareKeys[0], AdManager.bannerExtraKeys[0], AdManager.bannerRotationIds[x2]);

                                // Here the index spans nativeRotationIds and picks the rotation
                                // slot, whereas onCreate randomised the primary native id.
                                int ra12 = new Random().nextInt(AdManager.nativeRotationIds.length);

                                AdManager.getInstance(DVCAL_Content_si_tifoot.this).loadNative("2", findViewById(R.id.banner_container_nt),
                                        AdManager.nativeIds[0], AdManager.nativeAltIds[0], AdManager.sharedAdKey,
                                        AdManager.nativeBackupIds[0], AdManager.nativeReserveIds[0], AdManager.nativeSpareIds[0],
                                        AdManager.nativeExtraIds[0], AdManager.sharedAdOption, AdManager.nativeKeys[0],AdManager.nativeRotationIds[ra12]);

                            }
                        }

                        // Self-reposting keeps the cycle: resumed at 0 s, runs fall at 15 s, 30 s
                        // and onward until onPause cancels.
                        refreshHandler.postDelayed(adRefreshTask, refreshDelay);

                    }

                }, refreshDelay);

            }

        } catch (Exception e)
        {
            e.getMessage();
        }


        super.onResume();
    }

}
