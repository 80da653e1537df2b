/*
 * Builds a menu screen of four image tiles, each opening a different calculator screen, with
 * banner, large and interstitial ads around the navigation. onCreate loads the ads or offline
 * fallbacks and preloads an interstitial. Every tile and both back paths then go through
 * showInterstitial and continue only from its close callback when online, or continue directly
 * when offline. onResume starts a self-rescheduling 15-second ad refresh on refreshHandler, and
 * onPause cancels it through the shared refreshTask field. Caught exceptions become a debug toast
 * only when the "Showtoast" preferences hold id "1".
 */
package com.PelroTra.DivisionCalculator.DVCAL_Category;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_SIPCalculator.DVCAL_Content_si_addinvest;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_SIPCalculator.DVCAL_Content_si_sip;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_SIPCalculator.DVCAL_Content_si_stprocessing;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_SIPCalculator.DVCAL_Content_si_systematic;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Category_sip extends AppCompatActivity {
    /**
     * The four tiles bound in onCreate. Each one's click handler starts a different content
     * activity.
     */
    ImageView sipCalcLayout,systematicLayout, stepUpLayout, addInvestmentLayout;

    /**
     * Both the system back action and the im_backs icon reach this method. It ends the screen with
     * finish() rather than the superclass back handling.
     */
    @Override
    public void onBackPressed() {
        // When online, finish() is called only from the ad's close callback. When offline, it is
        // called directly.
        try{
            if (AdHelper.isOnline(DVCAL_Category_sip.this)){
                // The empty string and interstitialUnit are passed through unchanged. The screen
                // stays open until the listener reports the ad closed.
                AdManager.getInstance(DVCAL_Category_sip.this).showInterstitial(this,findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        },"", AdManager.interstitialUnit);
            }else {
                finish();
            }

        }catch (Exception e){
            e.getMessage();
            // The default "" means the toast appears only when "id" has been stored as "1".
            // Otherwise the failure stays silent and the screen does not close.
            SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
            if (sharedPreferences.getString("id","").equals("1")){
                Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_category_sip);
        // The dialog does not stop onCreate. The offline branch below still fills the ad
        // containers and the tile listeners are still attached.
        if(!AdHelper.isOnline(this)) {
            NoInternetDialog builder = new NoInternetDialog(this);
            builder.show();
        } try{
            // Connectivity is checked again here. If bannerIds or largeIds is empty, nextInt(0)
            // throws, the catch below swallows it, and ad loading stops part way while the rest of
            // onCreate still runs.
            if (AdHelper.isOnline(DVCAL_Category_sip.this)){
                final Random random = new Random();
                int size = AdManager.bannerIds.length;
                int randomIndex = random.nextInt(size);
                // A random slot that holds an empty ID falls back to slot 0. For example, with
                // three IDs and randomIndex 2, an empty bannerIds[2] sends bannerIds[0] instead.
                // Every other argument always uses index 0.
                if(AdManager.bannerIds[randomIndex].isEmpty()) {
                    AdManager.getInstance(DVCAL_Category_sip.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0],
                            AdManager.bannerFallbackIds[0], AdManager.bannerAltIds[0],
                            AdManager.bannerAltIds2[0], AdManager.bannerExtraIds[0],
                            AdManager.bannerExtraIds2[0],
                            AdManager.adUnitKey, AdManager.appKeyTwo,
                            AdManager.appKeyThree, AdManager.bannerShowIds[0],
                            AdManager.bannerHideIds[0], AdManager.bannerCtaIds[0],
                            AdManager.bannerIconIds[0], AdManager.bannerTitleIds[0],
                            AdManager.bannerBodyIds[0], AdManager.bannerNativeIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Category_sip.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[randomIndex],
                            AdManager.bannerFallbackIds[0], AdManager.bannerAltIds[0],
                            AdManager.bannerAltIds2[0], AdManager.bannerExtraIds[0],
                            AdManager.bannerExtraIds2[0],
                            AdManager.adUnitKey, AdManager.appKeyTwo,
                            AdManager.appKeyThree, AdManager.bannerShowIds[0],
                            AdManager.bannerHideIds[0], AdManager.bannerCtaIds[0],
                            AdManager.bannerIconIds[0], AdManager.bannerTitleIds[0],
                            AdManager.bannerBodyIds[0], AdManager.bannerNativeIds[0]);
                }
                // The template is made visible before loadLarge receives both the container and
                // the template. The offline branch hides it instead.
                findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                int size1 = AdManager.largeIds.length;
                // The same Random draws again, so the large ad index is independent of the banner
                // index. The empty-slot fallback to index 0 works the same way.
                int randomIndex1 = random.nextInt(size1);
                if(AdManager.largeIds[randomIndex1].isEmpty()) {
                    AdManager.getInstance(DVCAL_Category_sip.this).loadLarge(findViewById(R.id.large_container),
                            findViewById(R.id.my_template), AdManager.largeIds[0],
                            AdManager.bannerFallbackIds[0], AdManager.bannerAltIds[0],
                            AdManager.bannerAltIds2[0], AdManager.bannerExtraIds[0],
                            AdManager.bannerExtraIds2[0],
                            AdManager.adUnitKey, AdManager.appKeyTwo,
                            AdManager.appKeyThree, AdManager.bannerShowIds[0],
                            AdManager.bannerHideIds[0], AdManager.bannerCtaIds[0],
                            AdManager.bannerIconIds[0], AdManager.bannerTitleIds[0],
                            AdManager.bannerBodyIds[0], AdManager.bannerNativeIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Category_sip.this).loadLarge(findViewById(R.id.large_container),
                            findViewById(R.id.my_template), AdManager.largeIds[randomIndex1],
                            AdManager.bannerFallbackIds[0], AdManager.bannerAltIds[0],
                            AdManager.bannerAltIds2[0], AdManager.bannerExtraIds[0],
                            AdManager.bannerExtraIds2[0],
                            AdManager.adUnitKey, AdManager.appKeyTwo,
                            AdManager.appKeyThree, AdManager.bannerShowIds[0],
                            AdManager.bannerHideIds[0], AdManager.bannerCtaIds[0],
                            AdManager.bannerIconIds[0], AdManager.bannerTitleIds[0],
                            AdManager.bannerBodyIds[0], AdManager.bannerNativeIds[0]);
                }
                // Preloads the interstitial that the tile handlers and onBackPressed later show
                // through the same interstial_container view.
                AdManager.getInstance(DVCAL_Category_sip.this).loadInterstitial(this, findViewById(R.id.interstial_container), "");
            }else {
                // Offline, the large container gets a fallback banner like the banner container,
                // so neither area is left empty.
                findViewById(R.id.my_template).setVisibility(View.GONE);
                AdHelper.loadFallbackBanner(this,findViewById(R.id.large_container));
                AdHelper.loadFallbackBanner(this,findViewById(R.id.banner_container));
            }
        }catch (Exception e){
            e.getMessage();
        }


        // Routes the on-screen back icon through onBackPressed, so it gets the same ad step and
        // finish() call as the system back action.
        findViewById(R.id.im_backs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        sipCalcLayout = findViewById(R.id.lay_sipcal);
        systematicLayout = findViewById(R.id.lay_systematic);
        stepUpLayout = findViewById(R.id.lay_stprocessimn);
        addInvestmentLayout = findViewById(R.id.lay_addinvestment);
        // All four tiles share this pattern and differ only in the target activity. Online,
        // startActivity runs only inside onAdClosed. Offline, it runs at once.
        sipCalcLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    if (AdHelper.isOnline(DVCAL_Category_sip.this)){

                        AdManager.getInstance(DVCAL_Category_sip.this).showInterstitial(DVCAL_Category_sip.this,findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent intent = new Intent(DVCAL_Category_sip.this, DVCAL_Content_si_sip.class);
                                        startActivity(intent);
                                    }
                                },"", AdManager.interstitialUnit);
                    }else {
                        Intent intent = new Intent(DVCAL_Category_sip.this, DVCAL_Content_si_sip.class);
                        startActivity(intent);
                    }
                    
                }catch (Exception e){
                    e.getMessage();
                    // The same preference-gated toast as in onBackPressed. A failed click is
                    // otherwise ignored and the user stays on this screen.
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (sharedPreferences.getString("id","").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Same ad-then-navigate flow, targeting DVCAL_Content_si_systematic.
        systematicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    if (AdHelper.isOnline(DVCAL_Category_sip.this)){
                        AdManager.getInstance(DVCAL_Category_sip.this).showInterstitial(DVCAL_Category_sip.this,findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent intent = new Intent(DVCAL_Category_sip.this, DVCAL_Content_si_systematic.class);
                                        startActivity(intent);
                                    }
                                },"", AdManager.interstitialUnit);
                    }else {
                        Intent intent = new Intent(DVCAL_Category_sip.this, DVCAL_Content_si_systematic.class);
                        startActivity(intent);
                    }
                    
                }catch (Exception e){
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (sharedPreferences.getString("id","").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Same ad-then-navigate flow, targeting DVCAL_Content_si_stprocessing.
        stepUpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    if (AdHelper.isOnline(DVCAL_Category_sip.this)){
                        AdManager.getInstance(DVCAL_Category_sip.this).showInterstitial(DVCAL_Category_sip.this,findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent intent = new Intent(DVCAL_Category_sip.this, DVCAL_Content_si_stprocessing.class);
                                        startActivity(intent);
                                    }
                                },"", AdManager.interstitialUnit);
                    }else {
                        Intent intent = new Intent(DVCAL_Category_sip.this, DVCAL_Content_si_stprocessing.class);
                        startActivity(intent);
                    }
                    
                }catch (Exception e){
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (sharedPreferences.getString("id","").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Same ad-then-navigate flow, targeting DVCAL_Content_si_addinvest.
        addInvestmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    if (AdHelper.isOnline(DVCAL_Category_sip.this)){
                        AdManager.getInstance(DVCAL_Category_sip.this).showInterstitial(DVCAL_Category_sip.this,findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent intent = new Intent(DVCAL_Category_sip.this, DVCAL_Content_si_addinvest.class);
                                        startActivity(intent);
                                    }
                                },"", AdManager.interstitialUnit);
                    }else {
                        Intent intent = new Intent(DVCAL_Category_sip.this, DVCAL_Content_si_addinvest.class);
                        startActivity(intent);
                    }
                    
                }catch (Exception e){
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (sharedPreferences.getString("id","").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
    /**
     * Created when the activity is constructed, on the main thread, so posted runnables run there.
     * onResume stores the current runnable in refreshTask so that onPause can remove the same
     * instance.
     */
    Handler refreshHandler = new Handler();
    Runnable refreshTask;
    /**
     * 15000 ms is 15 seconds. It is both the delay before the first refresh after resuming and the
     * gap between later refreshes.
     */
    int refreshIntervalMs = 15000;

    @Override
    protected void onPause() {
        try {
            // Without this removal, the self-reposting task would keep running while the screen is
            // hidden, and each resume would add another parallel loop.
            refreshHandler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try{
            // Connectivity is checked only when the screen resumes. Once scheduled, the loop keeps
            // running until onPause even if the device goes offline.
            if (AdHelper.isOnline(DVCAL_Category_sip.this)){

                // Reloads the banner and large ads periodically while the screen is visible
                refreshHandler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Ads are reloaded only when adStatus equals "Awesome". Otherwise the tick
                        // does nothing, but the repost below still runs, so the check repeats
                        // every 15 seconds.
                        if (AdManager.adStatus != null && AdManager.adStatus.equals("Awesome")) {
                            Random randomNative = new Random();
                            int sizeNative = AdManager.bannerNativeIds.length;
                            // Only the last native ID argument is randomized. For example, with
                            // four bannerNativeIds it is one of indices 0 to 3, while bannerIds[0]
                            // and largeIds[0] stay fixed, unlike the random picks in onCreate.
                            int randomIndexNative = randomNative.nextInt(sizeNative);

                            AdManager.getInstance(DVCAL_Category_sip.this).refreshBanner(findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0],
                                    AdManager.bannerFallbackIds[0], AdManager.bannerAltIds[0],
                                    AdManager.bannerAltIds2[0], AdManager.bannerExtraIds[0],
                                    AdManager.bannerExtraIds2[0],
                                    AdManager.adUnitKey, AdManager.appKeyTwo,
                                    AdManager.appKeyThree, AdManager.bannerShowIds[0],
                                    AdManager.bannerHideIds[0], AdManager.bannerCtaIds[0],
                                    AdManager.bannerIconIds[0], AdManager.bannerTitleIds[0],
                                    AdManager.bannerBodyIds[0], AdManager.bannerNativeIds[randomIndexNative]);

                            AdManager.getInstance(DVCAL_Category_sip.this).loadLarge(findViewById(R.id.large_container),
                                    findViewById(R.id.my_template), AdManager.largeIds[0],
                                    AdManager.bannerFallbackIds[0], AdManager.bannerAltIds[0],
                                    AdManager.bannerAltIds2[0], AdManager.bannerExtraIds[0],
                                    AdManager.bannerExtraIds2[0],
                                    AdManager.adUnitKey, AdManager.appKeyTwo,
                                    AdManager.appKeyThree, AdManager.bannerShowIds[0],
                                    AdManager.bannerHideIds[0], AdManager.bannerCtaIds[0],
                                    AdManager.bannerIconIds[0], AdManager.bannerTitleIds[0],
                                    AdManager.bannerBodyIds[0], AdManager.bannerNativeIds[randomIndexNative]);
                        }
                        // Reposting the same refreshTask instance keeps the field valid for the
                        // removeCallbacks call in onPause.
                        refreshHandler.postDelayed(refreshTask,refreshIntervalMs);
                    }
                }, refreshIntervalMs);
            }

        }catch (Exception e){
            e.getMessage();
        }
        super.onResume();
    }
}
