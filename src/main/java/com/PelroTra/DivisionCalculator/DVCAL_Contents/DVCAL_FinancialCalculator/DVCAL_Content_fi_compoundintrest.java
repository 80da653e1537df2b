/*
 * Shows a compound-interest info page with ad slots and a link image that opens
 * DVCAL_emical_CompoundInterestActivity. onCreate picks ad unit ids at random and loads a banner,
 * a native banner and an interstitial when online, or offline placeholders when not. The link
 * click and the back press both go through the interstitial when online, acting only in its close
 * callback. onResume starts a self-reposting task on the shared handler that refreshes both ads
 * every refreshDelay milliseconds, and onPause removes it, so the refresh runs only while the
 * screen is in the foreground.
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

import com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity.DVCAL_emical_CompoundInterestActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

/**
 * Info screen for compound interest. Its link image opens
 * DVCAL_emical_CompoundInterestActivity, with an interstitial shown first when online.
 */
public class DVCAL_Content_fi_compoundintrest extends AppCompatActivity {
    ImageView compoundLinkImage;



    /**
     * Created while the activity is built on the main thread, so posted refresh tasks run there
     * and may touch views; onResume schedules on it and onPause cancels through it.
     */
    Handler handler = new Handler();
    /**
     * Milliseconds between ad refreshes: 15000 gives one refresh cycle every 15 seconds while the
     * screen is resumed.
     */
    int refreshDelay =15000;
    /**
     * Rebuilt in each onResume and kept in a field so onPause can remove that same instance and
     * run() can repost itself.
     */
    Runnable adRefreshTask;


    /**
     * finish is called from the ad-close callback when online, or right away when offline.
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
            // Errors appear as a long toast only when the Showtoast preference stores id "1"; with
            // the key unset the default does not match and the failure stays silent.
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
        setContentView(R.layout.dvcal_activity_content_fi_compoundintrest);

        // The offline dialog is shown before the ad block, and the same online check is repeated
        // below to choose between network and offline ads.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(this).show();
        }
        try {
            if (AdHelper.isOnline(this)) {
                Random r = new Random();
                // Picks a random banner id slot; with three ids, nextInt(3) gives 0, 1 or 2. An
                // empty id at that slot falls back to slot 0, and every other argument comes from
                // slot 0. If the array were empty, nextInt would throw and the catch below would
                // skip the rest of the ad loading.
                int bi = r.nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[bi].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0], AdManager.bannerExtras[0], AdManager.bannerFlag, AdManager.bannerCount, AdManager.bannerMode,AdManager.bannerRefs[0],AdManager.bannerTags[0],AdManager.bannerPriorities[0],AdManager.bannerOrders[0],AdManager.bannerLimits[0],AdManager.bannerStyles[0],AdManager.refreshBannerIds[0]);
                }
                else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[bi], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0], AdManager.bannerExtras[0], AdManager.bannerFlag, AdManager.bannerCount, AdManager.bannerMode,AdManager.bannerRefs[0],AdManager.bannerTags[0],AdManager.bannerPriorities[0],AdManager.bannerOrders[0],AdManager.bannerLimits[0],AdManager.bannerStyles[0],AdManager.refreshBannerIds[0]);
                }

                Random r1 = new Random();
                // Same random pick for the native banner id, with the same fallback to slot 0 when
                // the chosen entry is empty.
                int nbi = r1.nextInt(AdManager.nativeBannerIds.length);
                Log.e("#admob_kll", nbi + "=" + AdManager.nativeIds.length);
                if (AdManager.nativeBannerIds[nbi].isEmpty()) {
                    AdManager.getInstance(this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeBannerIds[0], AdManager.nativeKeys[0], AdManager.bannerFlag, AdManager.nativeTypes[0], AdManager.nativeSizes[0], AdManager.nativeLabels[0], AdManager.nativeExtras[0], AdManager.bannerMode,AdManager.nativeOrders[0],AdManager.nativeIds[0]);
                }
                else {
                    AdManager.getInstance(this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeBannerIds[nbi], AdManager.nativeKeys[0], AdManager.bannerFlag, AdManager.nativeTypes[0], AdManager.nativeSizes[0], AdManager.nativeLabels[0], AdManager.nativeExtras[0], AdManager.bannerMode,AdManager.nativeOrders[0],AdManager.nativeIds[0]);
                }
                // Preloads the interstitial that the link click and the back press later show
                // through showInterstitial.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container),"");
            } else {
                // Offline, both containers get placeholder content from AdHelper instead of
                // network ads.
                AdHelper.loadOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.loadOfflineNativeBanner(this, findViewById(R.id.banner_container_nt));
            }
        }catch (Exception e){
            e.getMessage();
        }

        // Set up after the ad block, so an ad failure, being caught, does not stop the click
        // listener from being attached.
        compoundLinkImage=findViewById(R.id.ln_compoundintrest);

        compoundLinkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Online, the calculator screen starts only in onAdClosed, so navigation waits
                    // for the interstitial to be dismissed; offline it starts at once.
                    if (AdHelper.isOnline(DVCAL_Content_fi_compoundintrest.this)) {
                        AdManager.getInstance(DVCAL_Content_fi_compoundintrest.this).showInterstitial(DVCAL_Content_fi_compoundintrest.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent i= new Intent(DVCAL_Content_fi_compoundintrest.this, DVCAL_emical_CompoundInterestActivity.class);
                                startActivity(i);
                            }
                        }, "",AdManager.interstitialTag);
                    }
                    else {
                        Intent i= new Intent(DVCAL_Content_fi_compoundintrest.this, DVCAL_emical_CompoundInterestActivity.class);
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
            // Removing the pending task ends the refresh chain, because each run only reposts
            // itself; without this the ads would keep reloading every 15 seconds while the screen
            // is hidden.
            handler.removeCallbacks(adRefreshTask);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onPause();
    }
    @Override
    protected void onResume() {
        try {
            // Scheduled only if online at resume time; a screen resumed offline gets no refresh
            // until its next resume.
            if (AdHelper.isOnline(this)) {
                // Periodically reloads the banner and native ads
                adRefreshTask = new Runnable() {
                    @Override
                    public void run() {

                        // Ads reload only while AdManager's shared status is "Awesome"; otherwise
                        // this tick loads nothing but still reposts below.
                        String adrStatus = AdManager.awesomeStatus;
                        if( adrStatus!=null){
                            if (adrStatus.equals("Awesome")) {
                                Random r2 = new Random();
                                // Only the last argument, a random refresh id, changes between
                                // refreshes; the other banner arguments stay at slot 0.
                                int abi = r2.nextInt(AdManager.refreshBannerIds.length);
                                AdManager.getInstance(DVCAL_Content_fi_compoundintrest.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0], AdManager.bannerExtras[0], AdManager.bannerFlag, AdManager.bannerCount, AdManager.bannerMode, AdManager.bannerRefs[0], AdManager.bannerTags[0], AdManager.bannerPriorities[0], AdManager.bannerOrders[0], AdManager.bannerLimits[0], AdManager.bannerStyles[0], AdManager.refreshBannerIds[abi]);


                                Random r = new Random();
                                // Index drawn from the nativeIds length and used only for the last
                                // argument; the native banner id itself stays at slot 0.
                                int nbi = r.nextInt(AdManager.nativeIds.length);
                                AdManager.getInstance(DVCAL_Content_fi_compoundintrest.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeBannerIds[0], AdManager.nativeKeys[0], AdManager.bannerFlag, AdManager.nativeTypes[0], AdManager.nativeSizes[0], AdManager.nativeLabels[0], AdManager.nativeExtras[0], AdManager.bannerMode, AdManager.nativeOrders[0], AdManager.nativeIds[nbi]);
                            }

                        }
                        // Reposting at the end of run keeps the cycle going every refreshDelay ms
                        // whatever the status check gave, until onPause removes it.
                        handler.postDelayed(adRefreshTask, refreshDelay);
                    }
                };
                // The first refresh comes refreshDelay ms after resume rather than at once, since
                // onCreate has already loaded the ads.
                handler.postDelayed(adRefreshTask, refreshDelay);
            }
        }catch (Exception e){
            e.getMessage();
        }
        super.onResume();

    }


}
