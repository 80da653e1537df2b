/*
 * Presents a content screen whose one image leads to the round steel calculator, surrounded by
 * banner, native and interstitial ads. onCreate fills the banner and native containers, with
 * default views when offline, and preloads an interstitial. The back button and the image click
 * both show that interstitial before finishing or navigating. When online, onResume starts a
 * self-repeating refresh of both ads on the main-thread handler, and onPause removes it, so
 * refreshes run only while the screen is in the foreground.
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

import com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator.DVCAL_builder_Round_steel;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.Random;

public class DVCAL_Content_si_robar extends AppCompatActivity {
    /**
     * refreshRunnable is reassigned on each online resume; the handler and this field together let
     * onPause cancel the pending run.
     */
    Handler handler = new Handler();
    Runnable refreshRunnable;
    /**
     * Milliseconds between refreshes; 15000 gives the first reload 15 seconds after resume and one
     * every 15 seconds after that.
     */
    int refreshDelay = 15000;

    ImageView roundBarView;

    @Override
    public void onBackPressed() {
        try {
            // Back leaves the screen only through finish: after the interstitial closes when
            // online, or at once when offline.
            if (AdHelper.isNetworkAvailable(DVCAL_Content_si_robar.this)) {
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
            // Error toasts are a switch kept in preferences: only a stored "id" of "1" in
            // "Showtoast" shows the exception message; otherwise the failure passes silently.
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
        setContentView(R.layout.dvcal_activity_content_si_robar);

        // Offline, the user sees the dialog, and the ad block below loads default placeholders
        // rather than remote ads.
        if (!AdHelper.isNetworkAvailable(DVCAL_Content_si_robar.this)) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(DVCAL_Content_si_robar.this);
            noInternetDialog.show();
        }

        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_si_robar.this)) {
                // Randomizes only the primary banner id; an empty string at the drawn index sends
                // the call through the first branch, which uses bannerIds[0] instead, while all
                // backup and rotation slots stay at index 0.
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

                // The native slot follows the same rule over nativeIds, falling back to
                // nativeIds[0] when the drawn entry is empty.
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
                // Loaded here so an interstitial is ready for the back button and the round bar
                // click to show.
                AdManager.getInstance(this).loadInterstitial(DVCAL_Content_si_robar.this, (ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                AdHelper.loadDefaultBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.loadDefaultNative(this,(ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // An exception from any ad call or random draw ends the ad setup silently; the click
            // listener below is still set.
            e.getMessage();
        }

        roundBarView = (ImageView) findViewById(R.id.lay_roundbar);
        roundBarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Online, the round steel calculator opens only from the close callback, and
                    // the user returns to this screen after it; offline it opens directly.
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_si_robar.this)) {
                        AdManager.getInstance(DVCAL_Content_si_robar.this).showInterstitial(DVCAL_Content_si_robar.this,
                                (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Content_si_robar.this, DVCAL_builder_Round_steel.class));
                                    }
                                }, "", AdManager.interstitialOption);
                    } else {
                        startActivity(new Intent(DVCAL_Content_si_robar.this, DVCAL_builder_Round_steel.class));
                    }
                } catch (final Exception e) {
                    e.getMessage();
                    SharedPreferences sharedpreferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    String check_status = sharedpreferences.getString("id", "");
                    if (check_status.equals("1")) {
                        Toast.makeText(DVCAL_Content_si_robar.this.getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
    }



    @Override
    protected void onPause() {
        try {
            // Stops the pending refresh so the reload chain is broken while paused; onResume
            // starts a fresh one.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Connectivity is tested once at resume; an offline resume posts nothing, so no
            // refresh happens until a later online resume.
            if (AdHelper.isNetworkAvailable(DVCAL_Content_si_robar.this)) {
                // Periodically reloads the banner and native ads and reschedules itself.
                handler.postDelayed((refreshRunnable = new Runnable() {
                    public void run() {
                        String a_status;
                        a_status = AdManager.adStatus;
                        if (a_status != null) {
                            // Both reloads depend on AdManager.adStatus being exactly "Awesome";
                            // otherwise the run does nothing but reschedule.
                            if (a_status.equals("Awesome")) {
                                // Here the primary ids stay at index 0 and the rotation id is
                                // drawn at random, the reverse of onCreate's choice.
                                int position = new Random().nextInt(AdManager.bannerRotationIds.length);
                                AdManager.getInstance(DVCAL_Content_si_robar.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container),
                                        AdManager.bannerIds[0], AdManager.bannerBackupIds[0],
                                        AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0],
                                        AdManager.adConfig, AdManager.bannerConfig, AdManager.adOption,
                                        AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0],
                                        AdManager.bannerTwelfthIds[0], AdManager.bannerRotationIds[position]);

                                // Separate draw for the native rotation id, independent of the
                                // banner draw above.
                                int position_nt = new Random().nextInt(AdManager.nativeRotationIds.length);
                                AdManager.getInstance(DVCAL_Content_si_robar.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt),
                                        AdManager.nativeIds[0], AdManager.nativeBackupIds[0],
                                        AdManager.adConfig, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0],
                                        AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.adOption,
                                        AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[position_nt]);
                            }
                        }
                        // The run reposts itself, so it repeats every refreshDelay until onPause
                        // removes it.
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
