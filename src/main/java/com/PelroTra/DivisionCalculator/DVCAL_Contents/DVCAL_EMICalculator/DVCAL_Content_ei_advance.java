/*
 * Shows the entry screen for the advanced EMI calculator. It sets up a banner and a native ad when
 * online, or offline placeholders otherwise, and preloads an interstitial. Tapping the image opens
 * DVCAL_emical_AdvancedEMIActivity, and pressing back closes the screen; when online, both actions
 * run as the completion callback of the interstitial. A self-re-posting Runnable, started in
 * onResume and removed in onPause, reloads both ad slots every refreshDelay milliseconds while the
 * screen is in the foreground and was online at resume.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_EMICalculator;

import android.content.Context;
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

import com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity.DVCAL_emical_AdvancedEMIActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_ei_advance extends AppCompatActivity {
    ImageView advanceEmiImage;
    /**
     * Bound to the looper of the constructing thread, the main thread, so the refresh task can
     * touch views directly.
     */
    Handler handler = new Handler();
    /**
     * The most recently posted refresh Runnable; onPause removes it by this reference, and it is
     * null if onResume never ran online.
     */
    Runnable refreshTask;
    /**
     * Interpreted as milliseconds by postDelayed: 15000 means about 15 seconds between reloads.
     */
    int refreshDelay = 15000;

    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(this)) {
                // The activity closes from inside the callback, after the interstitial flow
                // completes, instead of right away.
                AdManager.getInstance(this).showInterstitial(DVCAL_Content_ei_advance.this, (ViewGroup) findViewById(R.id.interstial_container),
                        () -> {
                            finish();

                        }, "", AdManager.interstitialOption);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // A toast with the exception message appears only when the "Showtoast" preference "id"
            // equals "1"; a missing value defaults to "" and stays silent.
            if (this.getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "").equals("1"))
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_ei_advance);

        if (!(AdHelper.isOnline(this))) {
            // Only a notice: setup goes on and the offline branch below loads the placeholder ads.
            new NoInternetDialog(this).show();
        }
        try {
            if (AdHelper.isOnline(this)) {
                Random rand1 = new Random();
                // Index from 0 to length-1; a zero-length array makes nextInt throw, and the catch
                // below then skips the remaining ad loads.
                int n1 = rand1.nextInt(AdManager.bannerIds.length);
                // Falls back to bannerIds[0] when the randomly chosen entry is "". For example, n1
                // = 1 with bannerIds[1] empty loads bannerIds[0]. The remaining ids always come
                // from index 0.
                if ((AdManager.bannerIds[n1].isEmpty())) {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerBackupIds[0], AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerExtraIds[0], AdManager.bannerReserveIds[0], AdManager.adConfig, AdManager.bannerMode, AdManager.adMode, AdManager.bannerNetworkIds[0], AdManager.bannerProviderIds[0], AdManager.bannerSourceIds[0], AdManager.bannerOptionIds[0], AdManager.bannerSlotIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerCustomIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[n1], AdManager.bannerBackupIds[0], AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerExtraIds[0], AdManager.bannerReserveIds[0], AdManager.adConfig, AdManager.bannerMode, AdManager.adMode, AdManager.bannerNetworkIds[0], AdManager.bannerProviderIds[0], AdManager.bannerSourceIds[0], AdManager.bannerOptionIds[0], AdManager.bannerSlotIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerCustomIds[0]);
                }
                Random rand2 = new Random();
                int n2 = rand2.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", n2 + "=" + AdManager.nativeCustomIds.length);

                // The native slot uses the same rule: an empty nativeIds[n2] is replaced by
                // nativeIds[0].
                if ((AdManager.nativeIds[n2].isEmpty())) {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeBackupIds[0], AdManager.adConfig, AdManager.nativeMediationIds[0], AdManager.nativePartnerIds[0], AdManager.nativeExtraIds[0], AdManager.nativeReserveIds[0], AdManager.adMode, AdManager.nativePlacementIds[0], AdManager.nativeCustomIds[0]);
                } else {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[n2], AdManager.nativeBackupIds[0], AdManager.adConfig, AdManager.nativeMediationIds[0], AdManager.nativePartnerIds[0], AdManager.nativeExtraIds[0], AdManager.nativeReserveIds[0], AdManager.adMode, AdManager.nativePlacementIds[0], AdManager.nativeCustomIds[0]);
                }
                // The interstitial shown later on back or tap uses this same container, so it is
                // loaded here once per creation.
                AdManager.getInstance(this).loadInterstitial(DVCAL_Content_ei_advance.this, (ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                AdHelper.loadOfflineBanner(DVCAL_Content_ei_advance.this, findViewById(R.id.banner_container));
                AdHelper.loadOfflineNative(DVCAL_Content_ei_advance.this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Ad setup errors are swallowed so that the click handler below is still wired up.
            e.getMessage();
        }

        //EMI_initialization
        advanceEmiImage = findViewById(R.id.lns_AdvanceEmi);

        advanceEmiImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Content_ei_advance.this)) {
                        AdManager.getInstance(DVCAL_Content_ei_advance.this).showInterstitial(DVCAL_Content_ei_advance.this, (ViewGroup) findViewById(R.id.interstial_container),
                                () -> {
                                    // This screen is left running beneath the new activity, so
                                    // back from the calculator lands here again.
                                    startActivity(new Intent(DVCAL_Content_ei_advance.this, DVCAL_emical_AdvancedEMIActivity.class));

                                }, "", AdManager.interstitialOption);
                    } else {
                        startActivity(new Intent(DVCAL_Content_ei_advance.this, DVCAL_emical_AdvancedEMIActivity.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    if (DVCAL_Content_ei_advance.this.getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id", "").equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Cancels the scheduled reload so it cannot run while the screen is not visible.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Online status is sampled only here; if offline at resume, no refresh runs until the
            // screen resumes again.
            if (AdHelper.isOnline(this)) {
                // Periodically reload the ads while the screen is visible
                handler.postDelayed(refreshTask = new Runnable() {
                    public void run() {
                        //reload content
                        if (AdManager.adStatus != null) {
                            // Checked against null first so equals cannot throw; any other status
                            // skips this reload but still re-posts the task.
                            if (AdManager.adStatus.equals("Awesome")) {
                                Random rand1 = new Random();
                                // Used only for the custom id argument; all other banner ids stay
                                // fixed at index 0.
                                int n = rand1.nextInt(AdManager.bannerCustomIds.length);
                                AdManager.getInstance(DVCAL_Content_ei_advance.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerBackupIds[0], AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerExtraIds[0], AdManager.bannerReserveIds[0], AdManager.adConfig, AdManager.bannerMode, AdManager.adMode, AdManager.bannerNetworkIds[0], AdManager.bannerProviderIds[0], AdManager.bannerSourceIds[0], AdManager.bannerOptionIds[0], AdManager.bannerSlotIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerCustomIds[n]);
                                Random rand2 = new Random();
                                int n2 = rand2.nextInt(AdManager.nativeCustomIds.length);
                                AdManager.getInstance(DVCAL_Content_ei_advance.this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeBackupIds[0], AdManager.adConfig, AdManager.nativeMediationIds[0], AdManager.nativePartnerIds[0], AdManager.nativeExtraIds[0], AdManager.nativeReserveIds[0], AdManager.adMode, AdManager.nativePlacementIds[0], AdManager.nativeCustomIds[n2]);
                            }
                        }
                        // The task re-schedules itself every refreshDelay until onPause removes
                        // it.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                }, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
