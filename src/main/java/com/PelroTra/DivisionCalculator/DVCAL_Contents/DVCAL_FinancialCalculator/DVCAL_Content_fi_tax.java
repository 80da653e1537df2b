/*
 * Shows the tax entry screen of the financial calculator and places ads around its navigation.
 * onCreate sets the layout, then either requests a random banner, a native banner and an
 * interstitial, or, when offline, shows a no-internet dialog and passes both containers to
 * AdHelper. The tax button and the back press both route through the interstitial when online, and
 * the tax activity start or finish() runs from its close callback. A 15-second refresh task is
 * started in onResume and removed in onPause, sharing the handler and the stored Runnable between
 * them.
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

import com.PelroTra.DivisionCalculator.DVCAL_FinancialCalculator.DVCAL_financial_Calculations.DVCAL_financial_TAXActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_fi_tax extends AppCompatActivity {

    /**
     * Image whose tap opens the tax calculation activity; it is assigned after the ad setup in
     * onCreate.
     */
    ImageView taxButton;

    /**
     * Created on the main thread with the activity, so posted refreshes run on the UI thread.
     */
    Handler refreshHandler = new Handler();
    /**
     * Overwritten by each online onResume; onPause removes the latest instance.
     */
    Runnable refreshTask;
    /**
     * Delay in milliseconds for both the initial post and each repost of the refresh.
     */
    int refreshDelay = 15000;

    /**
     * Unlike a default back press, both branches call finish(): offline at once, online only after
     * the interstitial closes.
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
                finish();
            }
        } catch (Exception ex) {
            // The exception text is discarded unless the Showtoast preference stores "1" under id,
            // in which case it appears in a long toast.
            ex.getMessage();
            String x = getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
            if (x.equals("1"))
                Toast.makeText(getApplicationContext(), "Click Catch=" + ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the container lookups, which rely on this layout's views.
        setContentView(R.layout.dvcal_activity_content_fi_tax);
        if (!AdHelper.isNetworkAvailable(this)) {
            new NoInternetDialog(this).show();
        }

        try {

            if (AdHelper.isNetworkAvailable(this)) {
                Random rn = new Random();
                // Random slot in bannerIds; only the id comes from this slot, and every other
                // argument is fixed at index 0.
                int height = rn.nextInt(AdManager.bannerIds.length);


                // An empty id at the drawn slot falls back to slot 0; for example, drawing 1 with
                // an empty bannerIds[1] loads bannerIds[0].
                if (AdManager.bannerIds[height].isEmpty()) {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0], AdManager.bannerAltIds[0], AdManager.bannerEnabled, AdManager.bannerLimit, AdManager.bannerMode, AdManager.bannerTags[0], AdManager.bannerStyles[0], AdManager.bannerAnchors[0], AdManager.bannerPositions[0], AdManager.bannerDelays[0], AdManager.bannerRefs[0], AdManager.bannerRotation[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[height], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0], AdManager.bannerAltIds[0], AdManager.bannerEnabled, AdManager.bannerLimit, AdManager.bannerMode, AdManager.bannerTags[0], AdManager.bannerStyles[0], AdManager.bannerAnchors[0], AdManager.bannerPositions[0], AdManager.bannerDelays[0], AdManager.bannerRefs[0], AdManager.bannerRotation[0]);
                }

                // Native slot drawn over nativeIds with the same empty-id fallback; the log shows
                // it against nativeRotation's length.
                int heightNT = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", "" + heightNT + "=" + AdManager.nativeRotation.length);
                if (AdManager.nativeIds[heightNT].isEmpty()) {
                    AdManager.getInstance(this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0], AdManager.bannerEnabled, AdManager.nativeTypes[0], AdManager.nativeSizes[0], AdManager.nativeLabels[0], AdManager.nativeAltIds[0], AdManager.bannerMode, AdManager.nativeRefs[0], AdManager.nativeRotation[0]);
                } else {
                    AdManager.getInstance(this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[heightNT], AdManager.nativeKeys[0], AdManager.bannerEnabled, AdManager.nativeTypes[0], AdManager.nativeSizes[0], AdManager.nativeLabels[0], AdManager.nativeAltIds[0], AdManager.bannerMode, AdManager.nativeRefs[0], AdManager.nativeRotation[0]);
                }


                // Loads the interstitial ahead of time for the button and the back press.
                AdManager.getInstance(this).loadInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                // Offline path: nothing is requested from AdManager, and AdHelper receives both
                // containers.
                AdHelper.fillBannerContainer(DVCAL_Content_fi_tax.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.fillNativeContainer(DVCAL_Content_fi_tax.this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }

        } catch (Exception ex) {
            // Ad-setup failures are dropped so the tax button is still bound below.
            ex.getMessage();
        }


        taxButton = findViewById(R.id.ln_tax);
        taxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // The tax activity starts inside onAdClosed when online and directly when
                    // offline.
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_fi_tax.this)) {
                        AdManager.getInstance(DVCAL_Content_fi_tax.this).showInterstitial(DVCAL_Content_fi_tax.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Content_fi_tax.this, DVCAL_financial_TAXActivity.class));
                            }
                        }, "", AdManager.interstitialId);
                    } else {
                        startActivity(new Intent(DVCAL_Content_fi_tax.this, DVCAL_financial_TAXActivity.class));
                    }
                }
                catch (Exception ex){
                    ex.getMessage();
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
            // Stops the self-reposting refresh while the screen is not visible.
            refreshHandler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {

        try {
            // Scheduled only if online at resume; later runs never check the network again.
            if (AdHelper.isNetworkAvailable(this)) {
                // Periodically reloads the banner and native ads while the screen is visible
                refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Only the value "Awesome" in AdManager's shared state triggers reloads;
                        // anything else, including null, just waits for the next run.
                        String adState = AdManager.adState;
                        if (adState != null) {
                            if (adState.equals("Awesome")) {
                                // The drawn index chooses only the bannerRotation entry; the id
                                // and the other arguments stay at slot 0.
                                int heightBanner = new Random().nextInt(AdManager.bannerRotation.length);
                                AdManager.getInstance(DVCAL_Content_fi_tax.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerSizes[0], AdManager.bannerLabels[0], AdManager.bannerAltIds[0], AdManager.bannerEnabled, AdManager.bannerLimit, AdManager.bannerMode, AdManager.bannerTags[0], AdManager.bannerStyles[0], AdManager.bannerAnchors[0], AdManager.bannerPositions[0], AdManager.bannerDelays[0], AdManager.bannerRefs[0], AdManager.bannerRotation[heightBanner]);

                                // Independent draw over nativeRotation, used only for that
                                // argument.
                                int heightNT = new Random().nextInt(AdManager.nativeRotation.length);
                                AdManager.getInstance(DVCAL_Content_fi_tax.this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0], AdManager.bannerEnabled, AdManager.nativeTypes[0], AdManager.nativeSizes[0], AdManager.nativeLabels[0], AdManager.nativeAltIds[0], AdManager.bannerMode, AdManager.nativeRefs[0], AdManager.nativeRotation[heightNT]);
                            }
                        }
                        // Each run schedules the next, giving one refresh every refreshDelay until
                        // removeCallbacks in onPause.
                        refreshHandler.postDelayed(refreshTask, refreshDelay);
                    }
                };

                // The first refresh fires 15 seconds after resume rather than immediately.
                refreshHandler.postDelayed(refreshTask, refreshDelay);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        super.onResume();
    }
}
