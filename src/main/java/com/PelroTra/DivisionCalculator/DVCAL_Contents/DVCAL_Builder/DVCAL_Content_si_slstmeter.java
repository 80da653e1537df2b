/*
 * Shows a screen whose single image opens the slab steel calculator, with ads around it. onCreate
 * either loads a banner, a native ad and an interstitial from id arrays held statically in
 * AdManager, or fills the same two containers with offline placeholders. A tap on the image and
 * the back button both try the interstitial first and carry on (start the calculator, or finish)
 * from its close callback; offline they carry on at once. Between onResume and onPause, if online
 * at resume, a Handler task repeats every refreshDelay milliseconds to refresh the banner and
 * native ad.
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

import com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator.DVCAL_builder_Slab_Steel_Mater;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.Random;

public class DVCAL_Content_si_slstmeter extends AppCompatActivity
{

    ImageView slabSteelView;
    /**
     * Built with no Looper argument, so it posts to the looper of the thread that constructs the
     * activity, the main thread; the refresh task therefore runs on the UI thread.
     */
    Handler refreshHandler = new Handler();
    /**
     * Holds the Runnable posted in onResume so onPause can remove that same instance; null until
     * the first online resume.
     */
    Runnable adRefreshTask;
    /**
     * Used as the first delay after resume and as the gap between later runs, so the first refresh
     * comes 15 s after resume.
     */
    int refreshDelay = 15000; //(1000 milisecond = 1 second)

    /**
     * When online, the activity closes only in the ad's close callback; offline it finishes
     * directly.
     */
    @Override
    public void onBackPressed() {

        try {
            if (AdHelper.isOnline(DVCAL_Content_si_slstmeter.this)) {
                AdManager.getInstance(DVCAL_Content_si_slstmeter.this).showInterstitial(DVCAL_Content_si_slstmeter.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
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

            // A failure is shown only when the "Showtoast" preferences hold "1" under "id"; with
            // the key absent the default "" fails the check, and the activity stays open either
            // way.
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

        setContentView(R.layout.dvcal_activity_content_si_slstmeter);

        // The dialog does not stop onCreate; the offline branch below still fills the ad
        // containers with placeholders.
        if (!AdHelper.isOnline(DVCAL_Content_si_slstmeter.this)) {

            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(DVCAL_Content_si_slstmeter.this);
            noInternetDialog.show();
        }

        try
        {
            if (AdHelper.isOnline(DVCAL_Content_si_slstmeter.this))
            {

                // a randomly picked banner id falls back to the first one when it is empty
                int randomIndex1 = new Random().nextInt(AdManager.bannerIds.length);
                // Only the primary id varies; every other slot uses index 0. With three banner ids
                // and nextInt returning 2, an empty bannerIds[2] sends bannerIds[0] instead.
                if (AdManager.bannerIds[randomIndex1].isEmpty())
                {
                    AdManager.getInstance(DVCAL_Content_si_slstmeter.this).loadBanner(findViewById(R.id.banner_container),
                            AdManager.bannerIds[0], AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0],
                            AdManager.bannerReserveIds[0], AdManager.bannerSpareIds[0], AdManager.bannerExtraIds[0],
                            AdManager.sharedAdKey, AdManager.bannerOption, AdManager.sharedAdOption,
                            AdManager.bannerKeys[0], AdManager.bannerAltKeys[0], AdManager.bannerBackupKeys[0],
                            AdManager.bannerReserveKeys[0], AdManager.bannerSpareKeys[0], AdManager.bannerExtraKeys[0], AdManager.bannerRotationIds[0]);
                } else
                {
                    AdManager.getInstance(DVCAL_Content_si_slstmeter.this).loadBanner(findViewById(R.id.banner_container),
                            AdManager.bannerIds[randomIndex1], AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0],
                            AdManager.bannerReserveIds[0], AdManager.bannerSpareIds[0], AdManager.bannerExtraIds[0],
                            AdManager.sharedAdKey, AdManager.bannerOption, AdManager.sharedAdOption,
                            AdManager.bannerKeys[0], AdManager.bannerAltKeys[0], AdManager.bannerBackupKeys[0],
                            AdManager.bannerReserveKeys[0], AdManager.bannerSpareKeys[0], AdManager.bannerExtraKeys[0], AdManager.bannerRotationIds[0]);

                }

                // The index is drawn over nativeIds and logged beside nativeRotationIds length;
                // the rotation slot below stays at index 0.
                int ra12 = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll",ra12+"="+AdManager.nativeRotationIds.length);


                if (AdManager.nativeIds[ra12].isEmpty())
                {
                    AdManager.getInstance(DVCAL_Content_si_slstmeter.this).loadNative("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[0], AdManager.nativeAltIds[0], AdManager.sharedAdKey,
                            AdManager.nativeBackupIds[0], AdManager.nativeReserveIds[0], AdManager.nativeSpareIds[0],
                            AdManager.nativeExtraIds[0], AdManager.sharedAdOption, AdManager.nativeKeys[0],AdManager.nativeRotationIds[0]);

                } else {
                    AdManager.getInstance(DVCAL_Content_si_slstmeter.this).loadNative("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[ra12], AdManager.nativeAltIds[0], AdManager.sharedAdKey,
                            AdManager.nativeBackupIds[0], AdManager.nativeReserveIds[0], AdManager.nativeSpareIds[0],
                            AdManager.nativeExtraIds[0], AdManager.sharedAdOption, AdManager.nativeKeys[0],AdManager.nativeRotationIds[0]);

                }

                // Loaded once here into the same container that the click and back handlers later
                // pass to showInterstitial.
                AdManager.getInstance(DVCAL_Content_si_slstmeter.this).loadInterstitial(DVCAL_Content_si_slstmeter.this, findViewById(R.id.interstial_container),
                        "");

            } else
            {
                // Offline, both containers get placeholders instead of network ads, and no
                // interstitial is loaded.
                AdHelper.showOfflineBanner(DVCAL_Content_si_slstmeter.this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(DVCAL_Content_si_slstmeter.this, findViewById(R.id.banner_container_nt));

            }
        } catch (Exception e) {
            e.getMessage();
        }

        // The layout must give this id an ImageView; the cast sits outside any try block.
        slabSteelView = (ImageView) findViewById ( R.id.lay_slabsteelmeter );
        slabSteelView.setOnClickListener ( new View.OnClickListener ()
        {
            @Override
            public void onClick ( View view )
            {

                try {
                    if (AdHelper.isOnline(DVCAL_Content_si_slstmeter.this))
                    {
                        AdManager.getInstance(DVCAL_Content_si_slstmeter.this).showInterstitial(DVCAL_Content_si_slstmeter.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {

                                        // The calculator starts only after the ad is closed, so
                                        // the ad comes before the next screen.
                                        startActivity(new Intent(DVCAL_Content_si_slstmeter.this, DVCAL_builder_Slab_Steel_Mater.class));
                                    }
                                }, "", AdManager.interstitialOption);

                    }
                    else {
                        startActivity(new Intent(DVCAL_Content_si_slstmeter.this, DVCAL_builder_Slab_Steel_Mater.class));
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
            // Removing the pending task stops the refresh loop while the screen is not visible;
            // onResume posts a fresh one.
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
            // Checked once per resume; if offline then, no loop runs until the next resume, and
            // run never rechecks.
            if(AdHelper.isOnline(this)) {

                // The assignment happens before posting, so run can repost itself through
                // adRefreshTask and onPause can remove it through the same field.
                refreshHandler.postDelayed(adRefreshTask = new Runnable()
                {
                    public void run() {


                        // Refreshing happens only when refreshMode equals "Awesome"; null or any
                        // other value just reschedules.
                        if(AdManager.refreshMode!=null) {
                            if (AdManager.refreshMode.equals("Awesome")) {
                                // Only the rotation slot varies between refreshes; every other
                                // banner argument is fixed at index 0.
                                int x2 = new Random().nextInt(AdManager.bannerRotationIds.length);

                                AdManager.getInstance(DVCAL_Content_si_slstmeter.this).refreshBanner(findViewById(R.id.banner_container),
                                        AdManager.bannerIds[0], AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0],
                                        AdManager.bannerReserveIds[0], AdManager.bannerSpareIds[0], AdManager.bannerExtraIds[0],
                                        AdManager.sharedAdKey, AdManager.bannerOption, AdManager.sharedAdOption,
                                        AdManager.bannerKeys[0], AdManager.bannerAltKeys[0], AdManager.bannerBackupKeys[0],
                                        AdManager.bannerReserveKeys[0], AdManager.bannerSpareKeys[0], AdManager.bannerExtraKeys[0], AdManager.bannerRotationIds[x2]);

                                // Unlike onCreate, this index is drawn over nativeRotationIds and
                                // fills the rotation slot, while nativeIds[0] stays the primary
                                // id.
                                int ra12 = new Random().nextInt(AdManager.nativeRotationIds.length);

                                AdManager.getInstance(DVCAL_Content_si_slstmeter.this).loadNative("2", findViewById(R.id.banner_container_nt),
                                        AdManager.nativeIds[0], AdManager.nativeAltIds[0], AdManager.sharedAdKey,
                                        AdManager.nativeBackupIds[0], AdManager.nativeReserveIds[0], AdManager.nativeSpareIds[0],
                                        AdManager.nativeExtraIds[0], AdManager.sharedAdOption, AdManager.nativeKeys[0],AdManager.nativeRotationIds[ra12]);

                            }
                        }

                        // Reposting from inside run keeps the loop going: resume at 0 s gives runs
                        // at 15 s, 30 s, 45 s until onPause removes it.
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
