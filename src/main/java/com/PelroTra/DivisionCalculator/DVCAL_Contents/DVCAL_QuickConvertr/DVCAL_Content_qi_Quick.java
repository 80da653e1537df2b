/*
 * Shows an ad-supported screen whose image button leads to DVCAL_quick_MainActivity. At creation,
 * it loads a randomly chosen banner and native ad plus an interstitial when a connection is
 * available, and offline placeholders otherwise. The button and the Back key both show the
 * preloaded interstitial first, and they start the next activity or finish only once it closes.
 * While resumed, a Handler repeatedly refreshes the banner and native ads every refreshIntervalMs,
 * and pausing cancels the pending refresh.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_QuickConvertr;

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

import com.PelroTra.DivisionCalculator.DVCAL_QuickCalculator.DVCAL_quick_MainActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

import static ads.AdManager.*;

public class DVCAL_Content_qi_Quick extends AppCompatActivity {
    /**
     * Bound in onCreate; tapping it starts DVCAL_quick_MainActivity, through the interstitial when
     * online.
     */
    ImageView quickButton;

    /**
     * Constructed with the activity's thread looper, which is the main thread, so refresh work may
     * update views directly.
     */
    Handler refreshHandler = new Handler();

    /**
     * Kept so onPause can remove exactly the runnable onResume last posted.
     */
    Runnable refreshTask;

    /**
     * 15000 ms between refreshes, also used for the initial delay after resume.
     */
    int refreshIntervalMs = 15000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_qi_quick);

        // Offline, only a dialog is shown; the rest of onCreate still runs.
        if (!AdHelper.isOnline(DVCAL_Content_qi_Quick.this)) {

            new NoInternetDialog(DVCAL_Content_qi_Quick.this).show();
        }
        // The catch lets a failure in ad loading, such as nextInt(0) on an empty array, skip the
        // remaining ads while the button is still wired below.
        try {
            if (AdHelper.isOnline(this)) {
                Random rand = new Random();
                // For example, with 4 ids the index is 0 to 3. An empty id at that index falls
                // back to slot 0, while the fallback, mediation and other banner fields stay at
                // index 0.
                int randomBanner = rand.nextInt(bannerAdUnitIds.length);
                if ((bannerAdUnitIds[randomBanner]).isEmpty()) {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), bannerAdUnitIds[0], bannerFallbackUnitIds[0], bannerMediationUnitIds[0], bannerPlacementIds[0], bannerAppIds[0], bannerZoneIds[0], adNetwork, bannerSize, adStyle, bannerLinkUrls[0], bannerImageUrls[0], bannerTitles[0], bannerDescriptions[0], bannerButtonLabels[0], bannerIconUrls[0], bannerTemplates[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), bannerAdUnitIds[randomBanner], bannerFallbackUnitIds[0], bannerMediationUnitIds[0], bannerPlacementIds[0], bannerAppIds[0], bannerZoneIds[0], adNetwork, bannerSize, adStyle, bannerLinkUrls[0], bannerImageUrls[0], bannerTitles[0], bannerDescriptions[0], bannerButtonLabels[0], bannerIconUrls[0], bannerTemplates[0]);
                }

                // Native selection mirrors the banner fallback, and the chosen index and template
                // count are logged.
                int random2 = rand.nextInt(nativeAdUnitIds.length);
                Log.e("#admob_kll", random2 + "=" + nativeTemplates.length);
                if ((nativeAdUnitIds[random2]).isEmpty()) {
                    AdManager.getInstance(this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), nativeAdUnitIds[0], nativeFallbackUnitIds[0], adNetwork, nativeMediationUnitIds[0], nativePlacementIds[0], nativeAppIds[0], nativeZoneIds[0], adStyle, nativeBackgrounds[0] , nativeTemplates[0]);
                } else {
                    AdManager.getInstance(this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), nativeAdUnitIds[random2], nativeFallbackUnitIds[0], adNetwork, nativeMediationUnitIds[0], nativePlacementIds[0], nativeAppIds[0], nativeZoneIds[0], adStyle, nativeBackgrounds[0], nativeTemplates[0]);
                }
                // The interstitial is loaded ahead of time, for the later click or back press.
                AdManager.getInstance(this).loadInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), "");


            } else {
                // Offline placeholders take the places of the banner and native ad.
                AdHelper.showOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }


        quickButton = (ImageView) findViewById(R.id.lay_quicks);
        quickButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{
                    // Online, the start of the next activity is deferred to the interstitial's
                    // close callback; offline, it starts immediately.
                    if(AdHelper.isOnline(DVCAL_Content_qi_Quick.this)){

                        AdManager.getInstance(DVCAL_Content_qi_Quick.this).showInterstitial(DVCAL_Content_qi_Quick.this, (ViewGroup)findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Content_qi_Quick.this, DVCAL_quick_MainActivity.class));

                            }
                        },"",interstitialMode);
                    } else {
                        startActivity(new Intent(DVCAL_Content_qi_Quick.this, DVCAL_quick_MainActivity.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // Any exception shows a toast only when the "Showtoast" preference "id" equals
                    // "1", and no activity is started.
                    SharedPreferences preferences=getSharedPreferences("Showtoast",MODE_PRIVATE);
                    String toastid=preferences.getString("id","");
                    if (toastid.equals("1"))
                    {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Cancels the queued refresh so the loop stops while the screen is paused, and a new
            // loop starts on resume.
            refreshHandler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Being offline at resume means no refresh runs until a later online resume.
            if (AdHelper.isOnline(this)) {
                // Reloads the banner and native ads every refreshIntervalMs while the screen is shown.
                refreshHandler.postDelayed(refreshTask = new Runnable() {
                    public void run() {
                        // Ads change only when adRefreshState is non-null and equals "Awesome"; in
                        // every case the tick reposts itself.
                        if (adRefreshState != null) {
                            if (adRefreshState.equals("Awesome")) {
                                Random rand = new Random();
                                // Here the template index is random while the unit id stays at
                                // slot 0, the reverse of onCreate.
                                int randomBanner = rand.nextInt(bannerTemplates.length);
                                AdManager.getInstance(DVCAL_Content_qi_Quick.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), bannerAdUnitIds[0], bannerFallbackUnitIds[0], bannerMediationUnitIds[0], bannerPlacementIds[0], bannerAppIds[0], bannerZoneIds[0], adNetwork, bannerSize, adStyle, bannerLinkUrls[0], bannerImageUrls[0], bannerTitles[0], bannerDescriptions[0], bannerButtonLabels[0], bannerIconUrls[0], bannerTemplates[randomBanner]);
                                int random2 = rand.nextInt(nativeTemplates.length);
                                AdManager.getInstance(DVCAL_Content_qi_Quick.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), nativeAdUnitIds[0], nativeFallbackUnitIds[0], adNetwork, nativeMediationUnitIds[0], nativePlacementIds[0], nativeAppIds[0], nativeZoneIds[0], adStyle, nativeBackgrounds[0], nativeTemplates[random2]);


                            }
                        }
                        // Self-reposting keeps the refresh running every 15 seconds until onPause
                        // removes it.
                        refreshHandler.postDelayed(refreshTask, refreshIntervalMs);
                    }
                }, refreshIntervalMs);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }


    /**
     * finish() waits for the interstitial to close, or runs directly offline.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(this)) {
                AdManager.getInstance(this).showInterstitial(DVCAL_Content_qi_Quick.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", interstitialMode);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // The toast depends on the same preference, and finish() is skipped when an exception
            // was thrown.
            SharedPreferences preferences=getSharedPreferences("Showtoast",MODE_PRIVATE);
            String toastid=preferences.getString("id","");
            if (toastid.equals("1"))
            {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
