/*
 * Shows a content screen whose single image opens the paint meter calculator, with banner, native
 * and interstitial ads around it. onCreate loads a banner and a native ad into their containers,
 * or default views when offline, and preloads an interstitial. The back button and the image tap
 * each show that interstitial first, and only finish or navigate once it is closed. While the
 * screen is resumed, and if the network was available at resume time, a Handler re-runs an ad
 * refresh every refreshDelay milliseconds, and onPause cancels it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder;

import android.content.Context;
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

import com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator.DVCAL_builder_Paint_Meter;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.Random;

public class DVCAL_Content_si_pimeter extends AppCompatActivity {
    /**
     * Main-thread handler that owns the repeating refresh; refreshRunnable holds the task last
     * posted by onResume so onPause can remove exactly that one.
     */
    Handler handler = new Handler();
    Runnable refreshRunnable;
    /**
     * Delay in milliseconds, used both for the first refresh after resume and between later ones:
     * 15000 means a refresh roughly every 15 seconds.
     */
    int refreshDelay = 15000;

    ImageView paintMeterView;

    @Override
    public void onBackPressed() {
        // Online, finishing is deferred to the interstitial's close callback, so the screen stays
        // open until the ad is dismissed; offline it finishes at once.
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_si_pimeter.this)) {
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) this.findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialOption);
            } else {
                finish();
            }
        } catch (final Exception e) {
            e.getMessage();
            // A failure is shown as a toast only when the "Showtoast" preferences hold "1" under
            // "id"; with the default empty string nothing is displayed and the back press ends
            // without finishing.
            SharedPreferences sharedpreferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String check_status = sharedpreferences.getString("id", "");
            if (check_status.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_si_pimeter);

        // The dialog only informs the user; the rest of onCreate still runs, and the try below
        // falls back to default ad views for the same offline case.
        if (!AdHelper.isNetworkAvailable(DVCAL_Content_si_pimeter.this)) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(DVCAL_Content_si_pimeter.this);
            noInternetDialog.show();
        }

        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_si_pimeter.this)) {

                // Picks a random primary banner id; for example with three ids nextInt(3) returns
                // 0, 1 or 2. An empty entry at the drawn index falls back to index 0, while every
                // other slot always uses its first entry.
                int adposition = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[adposition].isEmpty()) {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerBackupIds[0],
                            AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0],
                            AdManager.adConfig, AdManager.bannerConfig, AdManager.adOption,
                            AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0],
                            AdManager.bannerTwelfthIds[0], AdManager.bannerRotationIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[adposition], AdManager.bannerBackupIds[0],
                            AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0],
                            AdManager.adConfig, AdManager.bannerConfig, AdManager.adOption,
                            AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0],
                            AdManager.bannerTwelfthIds[0], AdManager.bannerRotationIds[0]);
                }


                // Same random pick for the native slot, drawn over nativeIds; only the primary id
                // varies here, and the rotation id stays at index 0 until the periodic refresh.
                int position = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", position + "=" + AdManager.nativeRotationIds.length);

                if (AdManager.nativeIds[position].isEmpty()) {
                    AdManager.getInstance(this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[0], AdManager.nativeBackupIds[0],
                            AdManager.adConfig, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0],
                            AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.adOption,
                            AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[0]);
                } else {
                    AdManager.getInstance(this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[position], AdManager.nativeBackupIds[0],
                            AdManager.adConfig, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0],
                            AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.adOption,
                            AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[0]);
                }

                // Preloads the interstitial into the container that onBackPressed and the image
                // click later pass to showInterstitial.
                AdManager.getInstance(this).loadInterstitial(DVCAL_Content_si_pimeter.this, (ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                AdHelper.loadDefaultBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.loadDefaultNative(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Any exception, including nextInt's IllegalArgumentException on an empty id array, is
            // swallowed, so the screen still opens and the click handler below is still attached.
            e.getMessage();
        }

        paintMeterView = (ImageView) findViewById(R.id.lay_paintmeter);
        paintMeterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Navigation mirrors the back button: online, the paint meter screen starts
                    // from the interstitial's close callback, offline it starts immediately; this
                    // screen stays on the back stack either way.
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_si_pimeter.this)) {
                        AdManager.getInstance(DVCAL_Content_si_pimeter.this).showInterstitial(DVCAL_Content_si_pimeter.this,
                                (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Content_si_pimeter.this, DVCAL_builder_Paint_Meter.class));
                                    }
                                }, "", AdManager.interstitialOption);
                    } else {
                        startActivity(new Intent(DVCAL_Content_si_pimeter.this, DVCAL_builder_Paint_Meter.class));
                    }
                } catch (final Exception e) {
                    e.getMessage();
                    SharedPreferences sharedpreferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    String check_status = sharedpreferences.getString("id", "");
                    if (check_status.equals("1")) {
                        Toast.makeText(DVCAL_Content_si_pimeter.this.getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
    }



    @Override
    protected void onPause() {
        try {
            // Removes the refresh posted by the last onResume so no ad reload runs while paused; a
            // new one is created on the next online resume.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Network is checked only here, at resume; once posted, the task keeps rescheduling
            // itself until onPause even if the connection drops later.
            if (AdHelper.isNetworkAvailable(DVCAL_Content_si_pimeter.this)) {
                // Periodically reloads the banner and native ads and reschedules itself.
                handler.postDelayed((refreshRunnable = new Runnable() {
                    public void run() {
                        String a_status;
                        a_status = AdManager.adStatus;
                        // Reloads happen only when the shared AdManager.adStatus equals "Awesome";
                        // a null or any other value skips both reloads but still reschedules
                        // below.
                        if (a_status != null) {
                            if (a_status.equals("Awesome")) {
                                // Unlike onCreate, the refresh keeps the first primary ids and
                                // randomizes the rotation id instead, e.g. with four rotation ids
                                // a random index 0 to 3 picks bannerRotationIds[index].
                                int position = new Random().nextInt(AdManager.bannerRotationIds.length);
                                AdManager.getInstance(DVCAL_Content_si_pimeter.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container),
                                        AdManager.bannerIds[0], AdManager.bannerBackupIds[0],
                                        AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0],
                                        AdManager.adConfig, AdManager.bannerConfig, AdManager.adOption,
                                        AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0],
                                        AdManager.bannerTwelfthIds[0], AdManager.bannerRotationIds[position]);

                                // The native ad is reloaded the same way, with a random index over
                                // nativeRotationIds and all other ids at index 0.
                                int position_nt = new Random().nextInt(AdManager.nativeRotationIds.length);
                                AdManager.getInstance(DVCAL_Content_si_pimeter.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt),
                                        AdManager.nativeIds[0], AdManager.nativeBackupIds[0],
                                        AdManager.adConfig, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0],
                                        AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.adOption,
                                        AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[position_nt]);
                            }
                        }
                        // Reposting the same field keeps the chain going and lets onPause cancel
                        // whichever run is pending.
                        handler.postDelayed(refreshRunnable, refreshDelay);
                    }
                }), refreshDelay);
            }
        } catch (final Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
