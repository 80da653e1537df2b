/*
 * Presents a screen whose single image opens DVCAL_post_POST, with banner, native and interstitial
 * ads handled through AdManager. onCreate loads the banner and native slots, or offline
 * placeholders, and preloads the interstitial. Both the image tap and the back key show that
 * interstitial when online and act from its close callback (start DVCAL_post_POST or finish), or
 * act directly when offline. A Runnable kept in adRefreshTask reposts itself on the handler every
 * refreshDelay ms to refresh the ad slots; onResume starts it only when online, and onPause
 * removes it.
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

import com.PelroTra.DivisionCalculator.DVCAL_PostCalculator.DVCAL_post_POST;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_po_Postcal extends AppCompatActivity {

    ImageView postImage;

    /**
     * Bound to the creating thread's looper, which keeps the refresh Runnable on the UI thread
     * alongside the ad views it updates.
     */
    Handler handler = new Handler();
    /**
     * Holds whichever Runnable the latest onResume created. onPause cancels through this field, so
     * a stale reference would leave an older chain running.
     */
    Runnable adRefreshTask;
    /**
     * The same value sets the first delay and every later gap: 15000 means a first refresh 15 s
     * after resume, then one each 15 s.
     */
    int refreshDelay = 15000; // Refresh delay in milliseconds (e.g., 10000 = 10 seconds)


    @Override
    public void onBackPressed() {
        // finish() follows when the interstitial closes, or straight away when offline.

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
            // If showing the ad throws, finish is skipped and the user stays here. A toast with
            // the message appears only when "Showtoast" stores "1" under "id".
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
        // Must come before the findViewById calls below; without it every container and the image
        // resolve to null.
        setContentView(R.layout.dvcal_activity_content_po_postcal);
        // Only informs the user. The offline branch below still shows placeholders, and the image
        // keeps working.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(this).show();
        }

        try {

            if (AdHelper.isOnline(this)) {
                // Picks an index from 0 to bannerIds.length-1 and falls back to index 0 if that id
                // is empty. With two ids and index 1 empty, bannerIds[0] loads. All other banner
                // fields always use index 0.
                int randomIndexforbanner = new Random().nextInt(AdManager.bannerIds.length);

                if (AdManager.bannerIds[randomIndexforbanner].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerUnits[0], AdManager.bannerSizes[0], AdManager.bannerTitles[0], AdManager.bannerStyles[0], AdManager.bannerTags[0], AdManager.defaultBannerId, AdManager.defaultBannerUnit, AdManager.defaultBannerListener, AdManager.bannerCodes[0], AdManager.bannerLabels[0], AdManager.bannerTypes[0], AdManager.bannerOptions[0], AdManager.bannerLayouts[0], AdManager.bannerTargets[0], AdManager.bannerSlots[0]);
                } else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[randomIndexforbanner], AdManager.bannerUnits[0], AdManager.bannerSizes[0], AdManager.bannerTitles[0], AdManager.bannerStyles[0], AdManager.bannerTags[0], AdManager.defaultBannerId, AdManager.defaultBannerUnit, AdManager.defaultBannerListener, AdManager.bannerCodes[0], AdManager.bannerLabels[0], AdManager.bannerTypes[0], AdManager.bannerOptions[0], AdManager.bannerLayouts[0], AdManager.bannerTargets[0], AdManager.bannerSlots[0]);
                }

                int randomIndexForNative = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", randomIndexForNative + "=" + AdManager.nativeSlots.length);

                // Mirrors the banner rule: an empty nativeIds entry at the random index is swapped
                // for nativeIds[0].
                if (AdManager.nativeIds[randomIndexForNative].isEmpty()) {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeUnits[0], AdManager.defaultBannerId, AdManager.nativeSizes[0], AdManager.nativeTitles[0], AdManager.nativeStyles[0], AdManager.nativeTags[0], AdManager.defaultBannerListener, AdManager.nativeCodes[0], AdManager.nativeSlots[0]);
                } else {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[randomIndexForNative], AdManager.nativeUnits[0], AdManager.defaultBannerId, AdManager.nativeSizes[0], AdManager.nativeTitles[0], AdManager.nativeStyles[0], AdManager.nativeTags[0], AdManager.defaultBannerListener, AdManager.nativeCodes[0], AdManager.nativeSlots[0]);
                }

                // Preloaded here so the tap and back handlers have an interstitial ready to show.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");
            } else {
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, findViewById(R.id.banner_container_nt));
            }

        } catch (Exception e) {
            // Errors from ad setup are dropped, so the image lookup and click wiring below still
            // run.
            e.getMessage();
        }


        // Kept outside the try block, so a failing ad call cannot leave the image without its
        // listener.
        postImage=findViewById(R.id.ly_post_PostCalculator);

        postImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // When online, DVCAL_post_POST starts only from the interstitial's close
                    // callback; when offline, it starts immediately. This screen is left on the
                    // back stack either way.
                    if (AdHelper.isOnline(DVCAL_Content_po_Postcal.this)) {
                        AdManager.getInstance(DVCAL_Content_po_Postcal.this).showInterstitial(DVCAL_Content_po_Postcal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Content_po_Postcal.this, DVCAL_post_POST.class));

                            }
                        }, "", AdManager.defaultTag);
                    } else {
                        startActivity(new Intent(DVCAL_Content_po_Postcal.this, DVCAL_post_POST.class));
                    }

                } catch (Exception e) {
                    // On failure nothing opens, and the message is toasted only under the same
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
            // Cancels the pending refresh so ads stop reloading while the screen is not in front.
            // onResume posts a fresh Runnable.
            handler.removeCallbacks(adRefreshTask);

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        try {

            // Online state is read once per resume. After that, the loop keeps reposting until
            // onPause, whatever the connection does.
            if (AdHelper.isOnline(this)) {

                handler.postDelayed(adRefreshTask = new Runnable() {
                    @Override
                    public void run() {

                        // Refreshes happen only when adStatus equals "Awesome"; any other value,
                        // or null, skips straight to rescheduling. The banner stays on
                        // bannerIds[0] with a random bannerSlots entry, and the native reload
                        // stays on nativeIds[0] with a random nativeSlots entry.
                        if (AdManager.adStatus != null && AdManager.adStatus.equals("Awesome")) {
                            int randomIndex = new Random().nextInt(AdManager.bannerSlots.length);
                            AdManager.getInstance(DVCAL_Content_po_Postcal.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerUnits[0], AdManager.bannerSizes[0], AdManager.bannerTitles[0], AdManager.bannerStyles[0], AdManager.bannerTags[0], AdManager.defaultBannerId, AdManager.defaultBannerUnit, AdManager.defaultBannerListener, AdManager.bannerCodes[0], AdManager.bannerLabels[0], AdManager.bannerTypes[0], AdManager.bannerOptions[0], AdManager.bannerLayouts[0], AdManager.bannerTargets[0], AdManager.bannerSlots[randomIndex]);
                            int randomIndexforn = new Random().nextInt(AdManager.nativeSlots.length);
                            AdManager.getInstance(DVCAL_Content_po_Postcal.this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeUnits[0], AdManager.defaultBannerId, AdManager.nativeSizes[0], AdManager.nativeTitles[0], AdManager.nativeStyles[0], AdManager.nativeTags[0], AdManager.defaultBannerListener, AdManager.nativeCodes[0], AdManager.nativeSlots[randomIndexforn]);
                        }
                        // Reposts through the field, which is what keeps the refresh going, so the
                        // field must still reference this Runnable.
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
