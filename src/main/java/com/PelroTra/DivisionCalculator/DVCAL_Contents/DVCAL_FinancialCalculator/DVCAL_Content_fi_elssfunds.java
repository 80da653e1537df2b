/*
 * Shows an ELSS funds info page whose link image opens DVCAL_financial_SavingActivity, with ads
 * around it. onCreate loads a randomly chosen banner, a native banner and an interstitial when
 * online, or offline placeholders otherwise. Navigation from the link and the back press both run
 * inside the interstitial's close callback when online and directly when offline. A refresh task
 * posted in onResume reloads both ads every 15 seconds and is removed in onPause.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_FinancialCalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_FinancialCalculator.DVCAL_financial_Calculations.DVCAL_financial_SavingActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

/**
 * Info activity that routes its single link to the savings calculator and keeps its banner slots
 * refreshed while in the foreground.
 */
public class DVCAL_Content_fi_elssfunds extends AppCompatActivity {
    ImageView elssLinkImage;



    /**
     * Bound to the main thread's looper, so the refresh task can update ad views; shared by
     * onResume for posting and onPause for removal.
     */
    Handler handler = new Handler();
    /**
     * Refresh period in milliseconds; 15000 means four refresh cycles per minute.
     */
    int refreshDelay =15000;
    /**
     * Replaced on every onResume; the field lets onPause cancel it and lets run() schedule itself
     * again.
     */
    Runnable adRefreshTask;


    /**
     * finish follows on ad close when online, or immediately when offline.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(this)) {
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "",AdManager.interstitialTag);
            }
            else {
                finish();
            }
        }catch (Exception e){
            e.getMessage();
            // A toast with the error text is shown only when the Showtoast preference has id equal
            // to "1"; any other stored value, or none, keeps it silent.
            SharedPreferences sp=getSharedPreferences("Showtoast",MODE_PRIVATE);
            String value=sp.getString("id","");
            if (value.equals("1")){
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_fi_elssfunds);

        // Shown once at creation when offline; the later ad block checks connectivity again on its
        // own.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(this).show();
        }
        try {
            if (AdHelper.isOnline(this)) {
                Random r = new Random();
                // Random slot among the banner ids, e.g. nextInt(4) gives 0 to 3; an empty entry
                // there falls back to slot 0. An empty array makes nextInt throw, and the catch
                // below then skips every later ad load.
                int bi = r.nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[bi].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0], AdManager.bannerExtras[0], AdManager.bannerFlag, AdManager.bannerCount, AdManager.bannerMode,AdManager.bannerRefs[0],AdManager.bannerTags[0],AdManager.bannerPriorities[0],AdManager.bannerOrders[0],AdManager.bannerLimits[0],AdManager.bannerStyles[0],AdManager.refreshBannerIds[0]);
                }
                else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[bi], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0], AdManager.bannerExtras[0], AdManager.bannerFlag, AdManager.bannerCount, AdManager.bannerMode,AdManager.bannerRefs[0],AdManager.bannerTags[0],AdManager.bannerPriorities[0],AdManager.bannerOrders[0],AdManager.bannerLimits[0],AdManager.bannerStyles[0],AdManager.refreshBannerIds[0]);
                }

                Random r1 = new Random();
                // The native banner id is chosen the same way, with slot 0 as the fallback for an
                // empty entry.
                int nbi = r1.nextInt(AdManager.nativeBannerIds.length);
                Log.e("#admob_kll", nbi + "=" + AdManager.nativeIds.length);
                if (AdManager.nativeBannerIds[nbi].isEmpty()) {
                    AdManager.getInstance(this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeBannerIds[0], AdManager.nativeKeys[0], AdManager.bannerFlag, AdManager.nativeTypes[0], AdManager.nativeSizes[0], AdManager.nativeLabels[0], AdManager.nativeExtras[0], AdManager.bannerMode,AdManager.nativeOrders[0],AdManager.nativeIds[0]);
                }
                else {
                    AdManager.getInstance(this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeBannerIds[nbi], AdManager.nativeKeys[0], AdManager.bannerFlag, AdManager.nativeTypes[0], AdManager.nativeSizes[0], AdManager.nativeLabels[0], AdManager.nativeExtras[0], AdManager.bannerMode,AdManager.nativeOrders[0],AdManager.nativeIds[0]);
                }
                // Loaded here so it is ready when the link click or back press asks for it.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container),"");
            } else {
                // Without a connection, AdHelper fills both ad containers with offline content.
                AdHelper.loadOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.loadOfflineNativeBanner(this, findViewById(R.id.banner_container_nt));
            }
        }catch (Exception e){
            e.getMessage();
        }

        // Reached even when ad loading fails, since that failure is caught above.
        elssLinkImage=findViewById(R.id.ln_elss);

        elssLinkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Online, the savings screen starts only once the interstitial is closed;
                    // offline it starts immediately.
                    if (AdHelper.isOnline(DVCAL_Content_fi_elssfunds.this)) {
                        AdManager.getInstance(DVCAL_Content_fi_elssfunds.this).showInterstitial(DVCAL_Content_fi_elssfunds.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent i= new Intent(DVCAL_Content_fi_elssfunds.this, DVCAL_financial_SavingActivity.class);
                                startActivity(i);
                            }
                        }, "",AdManager.interstitialTag);
                    }
                    else {
                        Intent i= new Intent(DVCAL_Content_fi_elssfunds.this, DVCAL_financial_SavingActivity.class);
                        startActivity(i);
                    }
                }catch (Exception e){
                    e.getMessage();
                    SharedPreferences sp=getSharedPreferences("Showtoast",MODE_PRIVATE);
                    String value=sp.getString("id","");
                    if (value.equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });



    }

    @Override
    protected void onPause() {
        try{
            // Cancels the scheduled refresh; since the task only keeps going by reposting itself,
            // this stops the whole chain until the next resume.
            handler.removeCallbacks(adRefreshTask);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onPause();
    }
    @Override
    protected void onResume() {
        try {
            // No refresh is scheduled when the screen resumes offline.
            if (AdHelper.isOnline(this)) {
                // Periodically reloads the banner and native ads
                adRefreshTask = new Runnable() {
                    @Override
                    public void run() {

                        // Refresh runs only when AdManager's shared status equals "Awesome"; a
                        // null or different status skips loading for this tick.
                        String adrStatus = AdManager.awesomeStatus;
                        if( adrStatus!=null){
                            if (adrStatus.equals("Awesome")) {
                                Random r2 = new Random();
                                // Random index into refreshBannerIds, passed as the last argument;
                                // all other banner arguments stay at slot 0.
                                int abi = r2.nextInt(AdManager.refreshBannerIds.length);
                                AdManager.getInstance(DVCAL_Content_fi_elssfunds.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0], AdManager.bannerExtras[0], AdManager.bannerFlag, AdManager.bannerCount, AdManager.bannerMode, AdManager.bannerRefs[0], AdManager.bannerTags[0], AdManager.bannerPriorities[0], AdManager.bannerOrders[0], AdManager.bannerLimits[0], AdManager.bannerStyles[0], AdManager.refreshBannerIds[abi]);


                                Random r = new Random();
                                // The random index affects only the last argument taken from
                                // nativeIds; the native banner id stays at slot 0.
                                int nbi = r.nextInt(AdManager.nativeIds.length);
                                AdManager.getInstance(DVCAL_Content_fi_elssfunds.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeBannerIds[0], AdManager.nativeKeys[0], AdManager.bannerFlag, AdManager.nativeTypes[0], AdManager.nativeSizes[0], AdManager.nativeLabels[0], AdManager.nativeExtras[0], AdManager.bannerMode, AdManager.nativeOrders[0], AdManager.nativeIds[nbi]);
                            }

                        }
                        // Always reposts, so the loop ticks every refreshDelay ms until onPause
                        // removes it.
                        handler.postDelayed(adRefreshTask, refreshDelay);
                    }
                };
                // First tick after refreshDelay ms, leaving the ads loaded in onCreate in place
                // until then.
                handler.postDelayed(adRefreshTask, refreshDelay);
            }
        }catch (Exception e){
            e.getMessage();
        }
        super.onResume();

    }


}
