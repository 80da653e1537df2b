/*
 * Shows a screen with one tappable image that opens DVCAL_post_FD, with ad slots around it that
 * AdManager manages. onCreate fills the banner and native containers, or offline placeholders, and
 * preloads an interstitial. A tap or the back key shows that interstitial when online and only
 * acts (start DVCAL_post_FD or finish) from its close callback, or acts at once when offline.
 * While the screen is resumed and was online at resume, a self-reposting Runnable on the handler
 * refreshes both ad slots every refreshDelay ms, and onPause cancels it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_PostCalculator;

import android.content.Intent;
import android.content.SharedPreferences;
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

public class DVCAL_Content_po_Fixdepo extends AppCompatActivity {

    ImageView postImage;

    /**
     * Created on the thread that builds the activity, so adRefreshTask runs on the UI thread,
     * where it may touch the ad views.
     */
    Handler handler = new Handler();
    /**
     * Reassigned on every onResume. onPause must cancel this same instance, or each resume would
     * add one more refresh chain.
     */
    Runnable adRefreshTask;
    /**
     * Serves both as the first delay after resume and as the gap between later refreshes: with
     * 15000 the first refresh comes 15 s after onResume, then one every 15 s.
     */
    int refreshDelay = 15000; // Refresh delay in milliseconds (e.g., 10000 = 10 seconds)

    @Override
    public void onBackPressed() {
        // finish() is called when the ad closes, or at once when offline.
        try {

            if (AdHelper.isOnline(this)) {
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();

                    }
                }, "", AdManager.defaultTag);
            } else {
                finish();
            }

        } catch (Exception e) {
            // On failure the screen stays open. The error text is toasted only when the
            // "Showtoast" preferences hold "1" under "id", so by default nothing is shown.
            e.getMessage();
            SharedPreferences prs45 = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String x357 = prs45.getString("id", "");
            if (x357.equals("1")){
                Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage()
                        , Toast.LENGTH_LONG).show();
            };

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every container lookup returns
        // null.
        setContentView(R.layout.dvcal_activity_content_po_fixdepo);
        // The dialog is only a notice. The offline branch below still fills placeholders, and the
        // tap handler is still wired.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(this).show();
        }

        try {

            if (AdHelper.isOnline(this)) {
                // nextInt yields 0 to length-1. An empty id at that index falls back to index 0:
                // with three ids and index 2 empty, bannerIds[0] is used. Every other banner
                // argument comes from index 0 either way.
                int randomIndexforbanner = new Random().nextInt(AdManager.bannerIds.length);

                if (AdManager.bannerIds[randomIndexforbanner].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerUnits[0], AdManager.bannerSizes[0], AdManager.bannerTitles[0], AdManager.bannerStyles[0], AdManager.bannerTags[0], AdManager.defaultBannerId, AdManager.defaultBannerUnit, AdManager.defaultBannerListener, AdManager.bannerCodes[0], AdManager.bannerLabels[0], AdManager.bannerTypes[0], AdManager.bannerOptions[0], AdManager.bannerLayouts[0], AdManager.bannerTargets[0], AdManager.bannerSlots[0]);
                } else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[randomIndexforbanner], AdManager.bannerUnits[0], AdManager.bannerSizes[0], AdManager.bannerTitles[0], AdManager.bannerStyles[0], AdManager.bannerTags[0], AdManager.defaultBannerId, AdManager.defaultBannerUnit, AdManager.defaultBannerListener, AdManager.bannerCodes[0], AdManager.bannerLabels[0], AdManager.bannerTypes[0], AdManager.bannerOptions[0], AdManager.bannerLayouts[0], AdManager.bannerTargets[0], AdManager.bannerSlots[0]);
                }

                int randomIndexForNative = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", randomIndexForNative + "=" + AdManager.nativeSlots.length);

                // Same fallback as the banner: an empty native id at the random index is replaced
                // by nativeIds[0].
                if (AdManager.nativeIds[randomIndexForNative].isEmpty()) {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeUnits[0], AdManager.defaultBannerId, AdManager.nativeSizes[0], AdManager.nativeTitles[0], AdManager.nativeStyles[0], AdManager.nativeTags[0], AdManager.defaultBannerListener, AdManager.nativeCodes[0], AdManager.nativeSlots[0]);
                } else {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[randomIndexForNative], AdManager.nativeUnits[0], AdManager.defaultBannerId, AdManager.nativeSizes[0], AdManager.nativeTitles[0], AdManager.nativeStyles[0], AdManager.nativeTags[0], AdManager.defaultBannerListener, AdManager.nativeCodes[0], AdManager.nativeSlots[0]);
                }

                // Preloads the interstitial that onBackPressed and the image tap show later.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");
            } else {
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, findViewById(R.id.banner_container_nt));
            }

        } catch (Exception e) {
            // Any ad setup failure is swallowed, so the code below still runs.
            e.getMessage();
        }

        // Looked up outside the try, so the tap handler exists even when ad loading threw.
        postImage=findViewById(R.id.ly_post_Fixedeposit);

        postImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // When online, navigation waits for the interstitial's close callback; when
                    // offline, DVCAL_post_FD starts at once. This activity is not finished, so
                    // back returns here.
                    if (AdHelper.isOnline(DVCAL_Content_po_Fixdepo.this)) {
                        AdManager.getInstance(DVCAL_Content_po_Fixdepo.this).showInterstitial(DVCAL_Content_po_Fixdepo.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Content_po_Fixdepo.this, DVCAL_post_FD.class));

                            }
                        }, "", AdManager.defaultTag);
                    } else {
                        startActivity(new Intent(DVCAL_Content_po_Fixdepo.this, DVCAL_post_FD.class));
                    }

                } catch (Exception e) {
                    // A failure leaves the user on this screen, and the toast follows the same
                    // "Showtoast" preference check as onBackPressed.
                    e.getMessage();
                    SharedPreferences prs45 = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String x357 = prs45.getString("id", "");
                    if (x357.equals("1")){
                        Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage()
                                , Toast.LENGTH_LONG).show();
                    };

                }
            }
        });

    }

    @Override
    protected void onPause() {
        try {
            // Stops the pending refresh so ads are not reloaded while the screen is hidden.
            // onResume schedules a new one.
            handler.removeCallbacks(adRefreshTask);

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        try {

            // Connectivity is checked only at resume. Once started, the loop keeps reposting until
            // onPause, even if the connection drops.
            if (AdHelper.isOnline(this)) {

                handler.postDelayed(adRefreshTask = new Runnable() {
                    @Override
                    public void run() {

                        // Ads refresh only while adStatus equals "Awesome"; otherwise this tick
                        // only reschedules. The banner keeps bannerIds[0] and varies only the
                        // slot, picked from 0 to bannerSlots.length-1. The native reload likewise
                        // keeps nativeIds[0] with a random nativeSlots entry.
                        if (AdManager.adStatus != null && AdManager.adStatus.equals("Awesome")) {
                            int randomIndex = new Random().nextInt(AdManager.bannerSlots.length);
                            AdManager.getInstance(DVCAL_Content_po_Fixdepo.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerUnits[0], AdManager.bannerSizes[0], AdManager.bannerTitles[0], AdManager.bannerStyles[0], AdManager.bannerTags[0], AdManager.defaultBannerId, AdManager.defaultBannerUnit, AdManager.defaultBannerListener, AdManager.bannerCodes[0], AdManager.bannerLabels[0], AdManager.bannerTypes[0], AdManager.bannerOptions[0], AdManager.bannerLayouts[0], AdManager.bannerTargets[0], AdManager.bannerSlots[randomIndex]);
                            int randomIndexforn = new Random().nextInt(AdManager.nativeSlots.length);
                            AdManager.getInstance(DVCAL_Content_po_Fixdepo.this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeUnits[0], AdManager.defaultBannerId, AdManager.nativeSizes[0], AdManager.nativeTitles[0], AdManager.nativeStyles[0], AdManager.nativeTags[0], AdManager.defaultBannerListener, AdManager.nativeCodes[0], AdManager.nativeSlots[randomIndexforn]);
                        }
                        // Reposting itself is what makes the refresh repeat. The field is read
                        // here, so it must still hold this Runnable.
                        handler.postDelayed(adRefreshTask, refreshDelay);
                    }
                }, refreshDelay);
            }

        } catch (Exception e) {
            e.getMessage();
        }

        super.onResume();
    }
}
