/*
 * Shows a layout whose image opens the DVCAL_builder_Mix_Concrete_Foot screen, surrounded by
 * banner and native ad slots. onCreate fills those slots and preloads an interstitial when online,
 * or shows offline placeholders when not. The image click and the back press both show the
 * interstitial and act only in its close callback. onResume starts a refresh loop on the shared
 * handler and stores it in refreshTask, which onPause then cancels. Ad failures are caught and
 * swallowed, so the screen keeps working without ads.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator.DVCAL_builder_Mix_Concrete_Foot;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_si_concfoot extends AppCompatActivity {

    ImageView imageView;

    /**
     * Created during activity construction on the main thread, so the handler posts refresh work
     * to the UI thread's looper.
     */
    Handler handler = new Handler();

    /**
     * Always the runnable from the latest onResume; onPause passes it to removeCallbacks.
     */
    Runnable refreshTask;
    /**
     * Milliseconds for postDelayed: 15000 means the first refresh fires 15 seconds after resume
     * and each later one 15 seconds after the last.
     */
    int refreshDelay = 15000;

    @Override
    public void onBackPressed() {
        try {

            // Offline, back finishes immediately; online, finish waits until the interstitial
            // reports it closed.
            if (AdHelper.isOnline(DVCAL_Content_si_concfoot.this)) {
                AdManager.getInstance(this).showInterstitial(DVCAL_Content_si_concfoot.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {


                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialMode);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // The toast shows only if the "Showtoast" preference holds "1" under "id"; with no
            // stored value the default "" suppresses it.
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_si_concfoot);
        // The dialog only informs; the try block repeats the connectivity check to pick between
        // live ads and offline placeholders.
        if (!AdHelper.isOnline(DVCAL_Content_si_concfoot.this)) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isOnline(DVCAL_Content_si_concfoot.this)) {
                // The index lies in 0 to length-1, e.g. 3 or 4 for five ids; a zero-length array
                // makes nextInt throw, and the catch skips the remaining ad setup.
                int random = new Random().nextInt(AdManager.bannerIds.length);
                // An empty id at the chosen slot falls back to bannerIds[0]; all the secondary id
                // arrays are always read at index 0.
                if (AdManager.bannerIds[random].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_si_concfoot.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.primarySetting, AdManager.bannerSetting, AdManager.secondarySetting, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_si_concfoot.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[random], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.primarySetting, AdManager.bannerSetting, AdManager.secondarySetting, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRefreshIds[0]);
                }
                int random2 = new Random().nextInt( AdManager.nativeIds.length);
                Log.e("#admob_kll", random2 + "=" + AdManager.nativeRefreshIds.length);
                // Same fallback for native ads: an empty nativeIds entry at random2 is replaced by
                // nativeIds[0].
                if (AdManager.nativeIds[random2].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_si_concfoot.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondIds[0], AdManager.primarySetting, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.secondarySetting, AdManager.nativeSeventhIds[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_si_concfoot.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[random2], AdManager.nativeSecondIds[0], AdManager.primarySetting, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.secondarySetting, AdManager.nativeSeventhIds[0], AdManager.nativeRefreshIds[0]);
                }


                // Loaded up front so an interstitial is ready when the image is tapped or back is
                // pressed.
                AdManager.getInstance(DVCAL_Content_si_concfoot.this).loadInterstitial(DVCAL_Content_si_concfoot.this, (ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                AdHelper.showOfflineBanner(DVCAL_Content_si_concfoot.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(DVCAL_Content_si_concfoot.this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // The exception is dropped, so the image listener below is still attached even when ad
            // loading fails.
            e.getMessage();
        }


        imageView = (ImageView) findViewById(R.id.lay_concratefoot);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Online, the next screen starts only from the ad's close callback; offline,
                    // the else branch starts it straight away.
                    if (AdHelper.isOnline(DVCAL_Content_si_concfoot.this)) {
                        AdManager.getInstance(DVCAL_Content_si_concfoot.this).showInterstitial(DVCAL_Content_si_concfoot.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {


                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Content_si_concfoot.this, DVCAL_builder_Mix_Concrete_Foot.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(DVCAL_Content_si_concfoot.this, DVCAL_builder_Mix_Concrete_Foot.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // Same preference check as in onBackPressed: only "1" under "id" shows the
                    // debug toast.
                    if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }


    @Override
    protected void onPause() {
        try {
            // Stops the pending tick while hidden; because onResume always posts a new runnable,
            // skipping this would start a second loop on every return to the screen.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isOnline(DVCAL_Content_si_concfoot.this)) {
                // Periodically reloads the banner and native ads while the screen is visible
                handler.postDelayed(refreshTask = new Runnable() {
                    public void run() {
                        // Refresh happens only when adMode equals "Awesome"; other modes, or null,
                        // just reschedule.
                        if (AdManager.adMode != null && AdManager.adMode.equals("Awesome")) {
                            // Only the refresh id is drawn at random here; the banner keeps
                            // bannerIds[0], and the native reload below uses nativeIds[0] with a
                            // random nativeRefreshIds entry.
                            int random2 = new Random().nextInt(AdManager.bannerRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_si_concfoot.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.primarySetting, AdManager.bannerSetting, AdManager.secondarySetting, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRefreshIds[random2]);
                            int random3 = new Random().nextInt(AdManager.nativeRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_si_concfoot.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondIds[0], AdManager.primarySetting, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.secondarySetting, AdManager.nativeSeventhIds[0], AdManager.nativeRefreshIds[random3]);
                        }
                        // Rescheduling the same runnable keeps a 15-second cycle going until
                        // onPause removes it.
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
