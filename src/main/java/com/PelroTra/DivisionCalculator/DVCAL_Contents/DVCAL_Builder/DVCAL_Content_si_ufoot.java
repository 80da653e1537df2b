/*
 * Shows one content screen with ads around it. onCreate inflates the layout, shows a dialog when
 * offline, and loads a banner and a native ad. Online, these load through the AdManager singleton
 * with a randomly drawn id, and an interstitial is preloaded. Offline, AdHelper loads them. The
 * image tap and the back button both wait for that interstitial to close when online before
 * opening DVCAL_builder_Plaster or finishing. Between onResume and onPause a Handler task reloads
 * both slots on a fixed delay and reposts itself.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator.DVCAL_builder_Plaster;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

/**
 * Only the tappable image is held as a view; ad parameters come from AdManager's static arrays,
 * mostly at index 0.
 */
public class DVCAL_Content_si_ufoot extends AppCompatActivity {
    ImageView unitButtonImage;




    /**
     * Back never finishes while the ad is pending. finish() is called from onAdClosed online, or
     * immediately offline.
     */
    @Override
    public void onBackPressed() {
        try{


            // Checks connectivity anew on each back press.
            if (AdHelper.isNetworkAvailable(DVCAL_Content_si_ufoot.this)) {
                AdManager.getInstance(this).showInterstitial(DVCAL_Content_si_ufoot.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                },"",AdManager.interstitialPlacement);

            } else {
                finish();

            }

        }        catch (Exception e) {
            // An exception from the ad call leaves the screen open. Its message is shown only as a
            // debug toast.
            String sti = e.getMessage();
            SharedPreferences prefs = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String userName = prefs.getString("id", "");
            // True only when the "Showtoast" preferences store id "1"; the default "" means no
            // toast.
            if (userName.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + sti, Toast.LENGTH_LONG).show();


            }
        }



    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before any view lookup, because the containers and the image below come from
        // this layout.
        setContentView(R.layout.dvcal_activity_content_si_ufoot);


        // Informational only; the ad setup still runs and chooses its offline branch.
        if (!AdHelper.isNetworkAvailable(DVCAL_Content_si_ufoot.this)) {
            NoInternetDialog no = new NoInternetDialog(DVCAL_Content_si_ufoot.this);
            no.show();
        }


        try{


            if (AdHelper.isNetworkAvailable(DVCAL_Content_si_ufoot.this)) {


                // An index from 0 to length-1. If bannerIds has length 0, nextInt throws and the
                // catch skips all ad loading.
                int randomIndexb = new Random().nextInt(AdManager.bannerIds.length);

                // Falls back to slot 0 when the drawn id is empty, e.g. {"x","","z"} with index 1
                // loads "x"; every other argument is slot 0 either way.
                if(AdManager.bannerIds[randomIndexb].isEmpty()){
                    AdManager.getInstance(this)
                            .loadBannerAds(findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0], AdManager.bannerNames[0],
                                    AdManager.bannerKeys[0], AdManager.bannerTags[0], AdManager.bannerSizes[0],
                                    AdManager.bannerOrders[0], AdManager.adConfigA, AdManager.adConfigB, AdManager.adConfigC,
                                    AdManager.bannerCodes[0], AdManager.bannerExtras[0], AdManager.bannerFlags2[0],
                                    AdManager.bannerTimes[0], AdManager.bannerStyles[0], AdManager.bannerColors[0], AdManager.refreshBannerIds[0]);

                }else{
                    AdManager.getInstance(this)
                            .loadBannerAds(findViewById(R.id.banner_container),
                                    AdManager.bannerIds[randomIndexb], AdManager.bannerNames[0],
                                    AdManager.bannerKeys[0], AdManager.bannerTags[0], AdManager.bannerSizes[0],
                                    AdManager.bannerOrders[0], AdManager.adConfigA, AdManager.adConfigB, AdManager.adConfigC,
                                    AdManager.bannerCodes[0], AdManager.bannerExtras[0], AdManager.bannerFlags2[0],
                                    AdManager.bannerTimes[0], AdManager.bannerStyles[0], AdManager.bannerColors[0], AdManager.refreshBannerIds[0]);
                }


                // Native ads use the same draw: only the id can differ from slot 0.
                int randomIndexn = new Random().nextInt(AdManager.nativeIds.length);
                // Prints the drawn native index and the refresh-id array length at error level.
                Log.e("#admob_kll",randomIndexn+"="+AdManager.nativeRefreshIds.length);
                if(AdManager.nativeIds[randomIndexn].isEmpty()){
                    AdManager.getInstance(this)
                            .loadNativeAds("2", findViewById(R.id.banner_container_nt),
                                    AdManager.nativeIds[0], AdManager.nativeNames[0], AdManager.adConfigA,
                                    AdManager.nativeKeys[0], AdManager.nativeTags[0], AdManager.nativeSizes[0],
                                    AdManager.nativeOrders[0], AdManager.adConfigC, AdManager.nativeStyles[0], AdManager.nativeRefreshIds[0]);
                }else{
                    AdManager.getInstance(this)
                            .loadNativeAds("2", findViewById(R.id.banner_container_nt),
                                    AdManager.nativeIds[randomIndexn], AdManager.nativeNames[0], AdManager.adConfigA,
                                    AdManager.nativeKeys[0], AdManager.nativeTags[0], AdManager.nativeSizes[0],
                                    AdManager.nativeOrders[0], AdManager.adConfigC, AdManager.nativeStyles[0], AdManager.nativeRefreshIds[0]);



                }



                // Preloads the interstitial shown later by the tap and by back.
                AdManager.getInstance(DVCAL_Content_si_ufoot.this).loadInterstitial(DVCAL_Content_si_ufoot.this,findViewById(R.id.interstial_container),"");

            } else {

                // Offline, both containers are filled by AdHelper and no interstitial is
                // preloaded.
                AdHelper.loadBanner(DVCAL_Content_si_ufoot.this, findViewById(R.id.banner_container));
                AdHelper.loadNativeBanner(DVCAL_Content_si_ufoot.this,findViewById(R.id.banner_container_nt));



            }
        }        catch (Exception e) {
            // Failures are discarded silently so that the click listener below is still set.
            String sti = e.getMessage();

        }






        // lay_unitfoot must exist in this layout, since the next call is not inside a try.
        unitButtonImage = findViewById(R.id.lay_unitfoot);

        unitButtonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{

                    // Online, DVCAL_builder_Plaster starts only after the interstitial closes;
                    // offline it starts at once. This screen stays on the back stack.
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_si_ufoot.this)) {
                        AdManager.getInstance(DVCAL_Content_si_ufoot.this).showInterstitial(
                                DVCAL_Content_si_ufoot.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent intent = new Intent(DVCAL_Content_si_ufoot.this, DVCAL_builder_Plaster.class);
                                        startActivity(intent);
                                    }
                                },"",AdManager.interstitialPlacement);

                    } else {
                        Intent intent = new Intent(DVCAL_Content_si_ufoot.this, DVCAL_builder_Plaster.class);
                        startActivity(intent);


                    }



                }        catch (Exception e) {
                    // The same flag-gated debug toast as in onBackPressed; nothing else happens on
                    // failure.
                    String st = e.getMessage();
                    SharedPreferences prefs = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    String userName = prefs.getString("id", "");
                    if (userName.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + st, Toast.LENGTH_LONG).show();


                    }
                }

            }
        });



    }

    /**
     * Reload interval in milliseconds, read each time the task reposts itself.
     */
    int refreshDelayMs =15000; // 15 seconds
    /**
     * Created during activity construction, so it runs the task on the main thread's looper.
     */
    Handler refreshHandler = new Handler();
    /**
     * A new instance is assigned on each online resume; onPause removes the current one.
     */
    Runnable refreshTask;

    @Override
    protected void onPause() {
        try {
            // Cancels the pending reload so the loop does not continue while paused.
            refreshHandler.removeCallbacks(refreshTask);

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // No loop is scheduled if the network is down at resume time.
            if (AdHelper.isNetworkAvailable(DVCAL_Content_si_ufoot.this)) {
                // Each run reloads both slots only when adStatus equals "Awesome", then
                // reschedules itself.
                refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Null is checked first, because a null status would throw inside the
                        // Handler callback, outside this try.
                        if (AdManager.adStatus!=null) {
                            if (AdManager.adStatus.equals("Awesome")) {
                                // Banner refresh draws only its refresh id; every other argument
                                // stays at slot 0.
                                int randomIndexbb = new Random().nextInt(AdManager.refreshBannerIds.length);
                                AdManager.getInstance(DVCAL_Content_si_ufoot.this)
                                        .refreshBannerAds(findViewById(R.id.banner_container), AdManager.bannerIds[0],
                                                AdManager.bannerNames[0], AdManager.bannerKeys[0], AdManager.bannerTags[0],
                                                AdManager.bannerSizes[0], AdManager.bannerOrders[0], AdManager.adConfigA,
                                                AdManager.adConfigB, AdManager.adConfigC, AdManager.bannerCodes[0],
                                                AdManager.bannerExtras[0], AdManager.bannerFlags2[0], AdManager.bannerTimes[0], AdManager.bannerStyles[0],
                                                AdManager.bannerColors[0], AdManager.refreshBannerIds[randomIndexbb]);
                                // The native slot is refreshed through loadNativeAds with a
                                // randomly drawn refresh id.
                                int randomindexnnt = new Random().nextInt(AdManager.nativeRefreshIds.length);
                                AdManager.getInstance(DVCAL_Content_si_ufoot.this)
                                        .loadNativeAds("2", findViewById(R.id.banner_container_nt),
                                                AdManager.nativeIds[0], AdManager.nativeNames[0], AdManager.adConfigA,
                                                AdManager.nativeKeys[0], AdManager.nativeTags[0], AdManager.nativeSizes[0],
                                                AdManager.nativeOrders[0], AdManager.adConfigC, AdManager.nativeStyles[0], AdManager.nativeRefreshIds[randomindexnnt]);

                            }
                        }
                        // Reposts whether or not the status matched, so the loop keeps polling
                        // every 15000 ms until onPause removes it.
                        refreshHandler.postDelayed(refreshTask, refreshDelayMs);
                    }
                };

                // The first reload waits a full interval after resume; the onCreate load fills the
                // slots meanwhile.
                refreshHandler.postDelayed(refreshTask, refreshDelayMs);
            }


        } catch (Exception e) {

            String tag = e.getMessage();

        }

        // Called last, after scheduling, and also if the setup above threw.
        super.onResume();
    }



}
