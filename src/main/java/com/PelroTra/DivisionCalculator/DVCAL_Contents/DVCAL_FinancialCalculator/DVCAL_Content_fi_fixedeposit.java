package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_FinancialCalculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_PostCalculator.DVCAL_post_FD;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_fi_fixedeposit extends AppCompatActivity {


    /**
     * Set in onCreate after the ad setup; its listener is the only route from here to
     * DVCAL_post_FD.
     */
    ImageView fixedDepositIcon;

    /**
     * onResume posts to this handler and onPause removes from it, so the refresh loop is stopped
     * through this same instance.
     */
    Handler handler = new Handler();
    /**
     * Replaced with a fresh Runnable on every online resume; onPause can remove it only because
     * run reposts this exact reference.
     */
    Runnable refreshTask;
    /**
     * Time in milliseconds between refresh runs, so a run every 15 seconds while resumed.
     */
    int refreshDelay = 15000;
    /**
     * Offline, this screen calls finish() directly instead of the default back handling used on
     * the EMI screen, so both paths end by finishing this activity.
     */
    @Override
    public void onBackPressed() {
        try{
            if (AdHelper.isOnline(DVCAL_Content_fi_fixedeposit.this)) {
                AdManager.getInstance(DVCAL_Content_fi_fixedeposit.this)
                        .showInterstitial(DVCAL_Content_fi_fixedeposit.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        finish();
                                    }
                                },
                                "", AdManager.interstitialPlacement);
            }else{
                finish();
            }
        }catch (Exception e){
            e.getMessage();
            // The failure message is shown only when the Showtoast preferences store "1" under id;
            // with any other or missing value the exception passes silently.
            if(getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "").equals("1")){
                Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();}
        }
    }
    /**
     * The layout must be set first, because each findViewById below depends on it for the ad
     * containers and the icon.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_fi_fixedeposit);
        // This check is separate from the one inside the try, so offline users get both the dialog
        // and AdHelper's fallback ads.
        if(!AdHelper.isOnline(DVCAL_Content_fi_fixedeposit.this)){
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Content_fi_fixedeposit.this);
            noInternetDialog.show();
        }
        // Catching here keeps any ad setup failure from stopping the icon listener setup that
        // follows. That covers nextInt throwing when an id array is empty.
        try {


            if (AdHelper.isOnline(DVCAL_Content_fi_fixedeposit.this)) {

                Random random = new Random();
                // The index is uniform over the id slots; with two ids it is 0 or 1. Only the id
                // uses this index. Every other argument stays at slot 0.
                int randomIndex = random.nextInt(AdManager.bannerAdIds.length);
                // If the drawn slot is empty, slot 0's id is used instead. So with slot 1 empty
                // and index 1, the banner loads exactly as if index 0 had been drawn.
                if(AdManager.bannerAdIds[randomIndex].isEmpty()){

                    AdManager
                            .getInstance(this)
                            .loadBanner(findViewById(R.id.banner_container),
                                    AdManager.bannerAdIds[0], AdManager.bannerAdKeys[0],
                                    AdManager.bannerAdSecrets[0], AdManager.bannerAdTypes[0],
                                    AdManager.bannerAdUnits[0], AdManager.bannerAdFlags[0],
                                    AdManager.adSlot, AdManager.bannerAdSize, AdManager.adPosition,
                                    AdManager.bannerAdProvider[0], AdManager.bannerAdRefresh[0],
                                    AdManager.bannerAdStyle[0], AdManager.bannerAdTag[0],
                                    AdManager.bannerAdExtra[0], AdManager.bannerAdLabel[0],AdManager.bannerAdCode[0]);
                }else{
                    AdManager
                            .getInstance(this)
                            .loadBanner(findViewById(R.id.banner_container),
                                    AdManager.bannerAdIds[randomIndex], AdManager.bannerAdKeys[0],
                                    AdManager.bannerAdSecrets[0], AdManager.bannerAdTypes[0],
                                    AdManager.bannerAdUnits[0], AdManager.bannerAdFlags[0],
                                    AdManager.adSlot, AdManager.bannerAdSize, AdManager.adPosition,
                                    AdManager.bannerAdProvider[0], AdManager.bannerAdRefresh[0],
                                    AdManager.bannerAdStyle[0], AdManager.bannerAdTag[0],
                                    AdManager.bannerAdExtra[0], AdManager.bannerAdLabel[0],AdManager.bannerAdCode[0]);
                }

                Random random1 = new Random();
                // The native draw ranges over nativeAdIds, but the log shows it beside the size of
                // nativeAdCodes. The code passed below stays at slot 0 in both branches.
                int randomIndex1 = random1.nextInt(AdManager.nativeAdIds.length);
                Log.e("#admob_kll",randomIndex1+"="+AdManager.nativeAdCodes.length);
                if(AdManager.nativeAdIds[randomIndex1].isEmpty()){
                    AdManager.getInstance(this)
                            .loadNativeBanner("2", findViewById(R.id.banner_container_nt),
                                    AdManager.nativeAdIds[0], AdManager.nativeAdKeys[0],
                                    AdManager.adSlot,
                                    AdManager.nativeAdSecrets[0], AdManager.nativeAdTypes[0],
                                    AdManager.nativeAdUnits[0], AdManager.nativeAdFlags[0],
                                    AdManager.adPosition, AdManager.nativeAdLabel[0],AdManager.nativeAdCodes[0]);
                }else{
                    AdManager.getInstance(this)
                            .loadNativeBanner("2", findViewById(R.id.banner_container_nt),
                                    AdManager.nativeAdIds[randomIndex1], AdManager.nativeAdKeys[0],
                                    AdManager.adSlot,
                                    AdManager.nativeAdSecrets[0], AdManager.nativeAdTypes[0],
                                    AdManager.nativeAdUnits[0], AdManager.nativeAdFlags[0],
                                    AdManager.adPosition, AdManager.nativeAdLabel[0],AdManager.nativeAdCodes[0]);
                }
                // The interstitial must be loaded here for the later showInterstitial calls on
                // back and on tap to have something to show.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");
            } else {
                // Offline fallback fills the same two containers through AdHelper instead of
                // AdManager.
                AdHelper.showBanner(DVCAL_Content_fi_fixedeposit.this, findViewById(R.id.banner_container));
                AdHelper.showNativeBanner(DVCAL_Content_fi_fixedeposit.this, findViewById(R.id.banner_container_nt));
            }


        } catch (Exception e) {
            e.getMessage();
        }
        fixedDepositIcon = findViewById(R.id.ln_fixedeposit);
        fixedDepositIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                // Connectivity is checked again on every tap, so the choice between ad-first and
                // direct navigation reflects the current connection.
                if (AdHelper.isOnline(DVCAL_Content_fi_fixedeposit.this)) {
                    AdManager.getInstance(DVCAL_Content_fi_fixedeposit.this)
                            .showInterstitial(DVCAL_Content_fi_fixedeposit.this,
                                    findViewById(R.id.interstial_container),
                                    new AdManager.AdCloseListener() {
                                        @Override
                                        public void onAdClosed() {
                                            // Navigation waits for the interstitial to close. This
                                            // activity is not finished, so back from the fixed
                                            // deposit screen returns here.
                                            Intent openActivity = new Intent(DVCAL_Content_fi_fixedeposit.this, DVCAL_post_FD.class);
                                            startActivity(openActivity);
                                        }
                                    },
                                    "", AdManager.interstitialPlacement);

                } else {
                    Intent openActivity = new Intent(DVCAL_Content_fi_fixedeposit.this, DVCAL_post_FD.class);
                    startActivity(openActivity);
                }
                }catch (Exception e){
                    e.getMessage();
                    if(getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();}
                }
            }
        });
    }
    @Override
    protected void onPause() {
        try {
            // Removing the pending task stops reloads while the screen is in the background. The
            // next onResume builds a new task.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }


        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // When offline at resume, no task is posted, so the containers keep what onCreate put
            // in them.
            if (AdHelper.isOnline(DVCAL_Content_fi_fixedeposit.this)) {
                // Prepare the Runnable
                refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Reloads happen only when adState equals "Awesome". The null check comes
                        // first so equals is never called on null.
                        if (AdManager.adState != null && AdManager.adState.equals("Awesome")) {
                            Random random = new Random();
                            // The refresh draws over bannerAdCode and varies only the code
                            // argument. The id and all other values stay at slot 0.
                            int randomIndex = random.nextInt(AdManager.bannerAdCode.length);

                            AdManager.getInstance(DVCAL_Content_fi_fixedeposit.this)
                                    .refreshBanner(
                                            findViewById(R.id.banner_container),
                                            AdManager.bannerAdIds[0], AdManager.bannerAdKeys[0],
                                            AdManager.bannerAdSecrets[0], AdManager.bannerAdTypes[0],
                                            AdManager.bannerAdUnits[0], AdManager.bannerAdFlags[0],
                                            AdManager.adSlot, AdManager.bannerAdSize, AdManager.adPosition,
                                            AdManager.bannerAdProvider[0], AdManager.bannerAdRefresh[0],
                                            AdManager.bannerAdStyle[0], AdManager.bannerAdTag[0],
                                            AdManager.bannerAdExtra[0], AdManager.bannerAdLabel[0],
                                            AdManager.bannerAdCode[randomIndex]
                                    );
                            Random random1 = new Random();
                            // The native reload draws its code index over nativeAdCodes. All other
                            // native arguments stay at slot 0.
                            int randomIndex1 = random1.nextInt(AdManager.nativeAdCodes.length);

                            AdManager.getInstance(DVCAL_Content_fi_fixedeposit.this)
                                    .loadNativeBanner("2",
                                            findViewById(R.id.banner_container_nt),
                                            AdManager.nativeAdIds[0],
                                            AdManager.nativeAdKeys[0],
                                            AdManager.adSlot,
                                            AdManager.nativeAdSecrets[0],
                                            AdManager.nativeAdTypes[0],
                                            AdManager.nativeAdUnits[0],
                                            AdManager.nativeAdFlags[0],
                                            AdManager.adPosition,
                                            AdManager.nativeAdLabel[0],
                                            AdManager.nativeAdCodes[randomIndex1]);

                        }
                        // The repost sits outside the adState check. So the task keeps checking
                        // every refreshDelay until onPause removes it.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                };

                // Start the handler
                handler.postDelayed(refreshTask, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
