/*
 * Shows the recurring-deposit entry screen of the financial calculator and places ads around its
 * navigation. When the network is up, onCreate inflates the layout and loads a banner, a native
 * banner and an interstitial. When it is down, onCreate shows a no-internet dialog and hands both
 * containers to AdHelper instead. Tapping the image or pressing back goes through the interstitial
 * when online, and the next screen opens, or this one closes, from the ad's close callback.
 * onResume starts a banner and native refresh that reposts itself every 15 seconds, and onPause
 * cancels it, so the two must stay paired.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_FinancialCalculator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_PostCalculator.DVCAL_post_RDCalculation;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_fi_recurriongdeposit extends AppCompatActivity {

    /**
     * Image that opens the recurring-deposit calculation screen; it is bound in onCreate after the
     * ad setup.
     */
    ImageView recurringDepositButton;

    /**
     * Built with the no-argument constructor while the activity is created, so it posts to the
     * main thread's looper and the refresh task's view lookups run on the UI thread.
     */
    Handler refreshHandler = new Handler();
    /**
     * A new Runnable is stored here on each online onResume, and onPause removes whichever one was
     * stored last.
     */
    Runnable refreshTask;
    /**
     * Milliseconds between refreshes, used for the first post and for every repost.
     */
    int refreshDelay = 15000;

    /**
     * Online, back leaves only when the interstitial's close callback calls finish(); offline it
     * falls through to the default back behaviour at once.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialId);
            } else {
                super.onBackPressed();
            }
        } catch (Exception ex) {
            // The message is read but not kept; the exception is shown as a toast only when the
            // Showtoast preference holds "1" under id, and is otherwise dropped.
            ex.getMessage();
            String x = getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
            if (x.equals("1"))
                Toast.makeText(getApplicationContext(), "Click Catch=" + ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById below, or the container lookups find
        // nothing.
        setContentView(R.layout.dvcal_activity_content_fi_recurriongdeposit);
        // The network is queried again below rather than reusing this result, so the dialog and
        // the ad branch come from separate checks.
        if (!AdHelper.isNetworkAvailable(this)) {
            new NoInternetDialog(this).show();
        }

        try {

            if (AdHelper.isNetworkAvailable(this)) {
                Random rn = new Random();
                // Random index from 0 to length minus 1; with three ids it is 0, 1 or 2. Only the
                // id varies, and every other banner argument comes from slot 0.
                int height = rn.nextInt(AdManager.bannerIds.length);


                // An empty id at the drawn slot falls back to slot 0, so if slot 2 is empty the
                // banner loads with bannerIds[0].
                if (AdManager.bannerIds[height].isEmpty()) {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0], AdManager.bannerAltIds[0], AdManager.bannerEnabled, AdManager.bannerLimit, AdManager.bannerMode, AdManager.bannerTags[0], AdManager.bannerStyles[0], AdManager.bannerAnchors[0], AdManager.bannerPositions[0], AdManager.bannerDelays[0], AdManager.bannerRefs[0], AdManager.bannerRotation[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[height], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0], AdManager.bannerAltIds[0], AdManager.bannerEnabled, AdManager.bannerLimit, AdManager.bannerMode, AdManager.bannerTags[0], AdManager.bannerStyles[0], AdManager.bannerAnchors[0], AdManager.bannerPositions[0], AdManager.bannerDelays[0], AdManager.bannerRefs[0], AdManager.bannerRotation[0]);
                }

                // Same draw for the native ad over nativeIds; the log prints the index beside the
                // length of nativeRotation, the array the refresh task draws over.
                int heightNT = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", "" + heightNT + "=" + AdManager.nativeRotation.length);
                if (AdManager.nativeIds[heightNT].isEmpty()) {
                    AdManager.getInstance(this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0], AdManager.bannerEnabled, AdManager.nativeTypes[0], AdManager.nativeSizes[0], AdManager.nativeLabels[0], AdManager.nativeAltIds[0], AdManager.bannerMode, AdManager.nativeRefs[0], AdManager.nativeRotation[0]);
                } else {
                    AdManager.getInstance(this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[heightNT], AdManager.nativeKeys[0], AdManager.bannerEnabled, AdManager.nativeTypes[0], AdManager.nativeSizes[0], AdManager.nativeLabels[0], AdManager.nativeAltIds[0], AdManager.bannerMode, AdManager.nativeRefs[0], AdManager.nativeRotation[0]);
                }


                // Preloads the interstitial that the back press and the button tap show later.
                AdManager.getInstance(this).loadInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                // Offline, no ads are requested and both containers go to AdHelper.
                AdHelper.fillBannerContainer(DVCAL_Content_fi_recurriongdeposit.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.fillNativeContainer(DVCAL_Content_fi_recurriongdeposit.this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }

        } catch (Exception ex) {
            // Errors from the ad setup are discarded, so the button below is still wired even when
            // loading throws.
            ex.getMessage();
        }

        recurringDepositButton = findViewById(R.id.ln_recurringdeposit);
        recurringDepositButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Online, the calculation screen starts only from onAdClosed, so the
                    // interstitial comes between the tap and the next screen; offline it starts
                    // directly.
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_fi_recurriongdeposit.this)) {
                        AdManager.getInstance(DVCAL_Content_fi_recurriongdeposit.this).showInterstitial(DVCAL_Content_fi_recurriongdeposit.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Content_fi_recurriongdeposit.this, DVCAL_post_RDCalculation.class));
                            }
                        }, "", AdManager.interstitialId);
                    } else {
                        startActivity(new Intent(DVCAL_Content_fi_recurriongdeposit.this, DVCAL_post_RDCalculation.class));
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                    // Same preference-gated toast as in onBackPressed.
                    String x = getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
                    if (x.equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + ex.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    @Override
    protected void onPause() {
        try {
            // Cancels the pending refresh so ads are not reloaded while the screen is hidden;
            // without this the task keeps reposting itself.
            refreshHandler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {

        try {
            // The network is checked only at resume time, and later runs of the task do not check
            // it again.
            if (AdHelper.isNetworkAvailable(this)) {
                // Periodically reloads the banner and native ads while the screen is visible
                refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Reads AdManager's shared static state on every run; null or any value
                        // other than "Awesome" skips the reload, but the task still reposts.
                        String adState = AdManager.adState;
                        if (adState != null) {
                            if (adState.equals("Awesome")) {
                                // Here the draw is over bannerRotation and varies only the
                                // rotation argument, while the id stays bannerIds[0].
                                int heightBanner = new Random().nextInt(AdManager.bannerRotation.length);
                                AdManager.getInstance(DVCAL_Content_fi_recurriongdeposit.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0], AdManager.bannerAltIds[0], AdManager.bannerEnabled, AdManager.bannerLimit, AdManager.bannerMode, AdManager.bannerTags[0], AdManager.bannerStyles[0], AdManager.bannerAnchors[0], AdManager.bannerPositions[0], AdManager.bannerDelays[0], AdManager.bannerRefs[0], AdManager.bannerRotation[heightBanner]);

                                // The native index is drawn over nativeRotation and used only for
                                // that array, with nativeIds[0] fixed.
                                int heightNT = new Random().nextInt(AdManager.nativeRotation.length);
                                AdManager.getInstance(DVCAL_Content_fi_recurriongdeposit.this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0], AdManager.bannerEnabled, AdManager.nativeTypes[0], AdManager.nativeSizes[0], AdManager.nativeLabels[0], AdManager.nativeAltIds[0], AdManager.bannerMode, AdManager.nativeRefs[0], AdManager.nativeRotation[heightNT]);
                            }
                        }
                        // Reposting from inside run makes the task repeat at 15 s, 30 s, 45 s and
                        // so on after resume, until onPause removes it.
                        refreshHandler.postDelayed(refreshTask, refreshDelay);
                    }
                };

                // The first run is delayed rather than immediate, so the ads loaded in onCreate
                // stay for the first 15 seconds.
                refreshHandler.postDelayed(refreshTask, refreshDelay);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        super.onResume();
    }
}
