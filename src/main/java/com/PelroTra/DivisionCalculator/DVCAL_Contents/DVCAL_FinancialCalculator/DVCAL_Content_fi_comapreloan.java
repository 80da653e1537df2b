/*
 * Loads the banner and native slots once in onCreate. For each slot it picks a random primary id
 * and uses index 0 when the picked entry is empty, and it preloads the interstitial that the card
 * click and back later show. Navigation waits on that interstitial: the loan comparison screen
 * opens, or the activity finishes, only from onAdClosed. onResume schedules a task on the shared
 * handler that refreshes both slots every adRefreshDelay milliseconds and reposts itself, and
 * onPause removes it, so the cycle lives only between those two calls. Offline, a dialog is shown
 * and AdHelper's offline views fill the slots.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_FinancialCalculator;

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

import com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity.DVCAL_emical_CompareLoanActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

/**
 * Screen that leads to DVCAL_emical_CompareLoanActivity and keeps a banner and a native ad slot
 * filled. When online, exits go through an interstitial.
 */
public class DVCAL_Content_fi_comapreloan extends AppCompatActivity {
    /**
     * Comparison card found in onCreate; its click listener is the only way forward from this
     * screen.
     */
    ImageView cardImage;
    /**
     * Refresh task currently scheduled; each online onResume replaces it, and onPause removes only
     * the one held here.
     */
    Runnable adRefreshTask;
    /**
     * Handler bound to the looper of the thread that constructs the activity, so the refresh
     * task's view lookups run on that thread.
     */
    Handler handler = new Handler();
    /**
     * Milliseconds between refresh runs and before the first one: 15000, or 15 seconds.
     */
    int adRefreshDelay = 15000;

    @Override
    public void onBackPressed() {
        // Online, the activity finishes only when the ad manager invokes onAdClosed.
        try {
            if (AdHelper.isOnline(DVCAL_Content_fi_comapreloan.this)) {
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialFlag);
            } else {
                // Offline, back goes through the default super handling rather than a direct
                // finish.
                super.onBackPressed();
            }
        } catch (Exception e) {
            // Exceptions are swallowed; the message appears as a toast only when the "Showtoast"
            // preferences store "1" under "id", and the empty default never matches.
            e.getMessage();
            SharedPreferences s = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String message = s.getString("id", "");
            if (message.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();

            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_fi_comapreloan);

        // This check only raises the dialog; ad loading below makes its own online check.
        if (!AdHelper.isOnline(DVCAL_Content_fi_comapreloan.this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Content_fi_comapreloan.this);
            noInternetDialog.show();
        }

        try {
            if (AdHelper.isOnline(DVCAL_Content_fi_comapreloan.this)) {

                // With four banner ids nextInt(4) returns 0 to 3; an empty array throws here, and
                // the catch then skips the native and interstitial loads too.
                int bannerIndex = new Random().nextInt(AdManager.bannerIds.length);
                String selectedBannerId = AdManager.bannerIds[bannerIndex];

                // For ids {"x", ""} an index of 1 picks the empty entry, so "x" at index 0 is
                // loaded instead; every other argument is the same in both branches.
                if (selectedBannerId.isEmpty()) {
                    AdManager.getInstance(this).loadBanner(
                            ((ViewGroup) findViewById(R.id.banner_container)),
                            AdManager.bannerIds[0],
                            AdManager.bannerFallbackIds[0],
                            AdManager.bannerParamA[0],
                            AdManager.bannerParamB[0],
                            AdManager.bannerParamC[0],
                            AdManager.bannerParamD[0],
                            AdManager.bannerParamE,
                            AdManager.bannerParamF,
                            AdManager.bannerParamG,
                            AdManager.bannerParamH[0],
                            AdManager.bannerParamI[0],
                            AdManager.bannerParamJ[0],
                            AdManager.bannerParamK[0],
                            AdManager.bannerParamL[0],
                            AdManager.bannerParamM[0],
                            AdManager.bannerRefreshIds[0]
                    );
                } else {
                    AdManager.getInstance(this).loadBanner(
                            ((ViewGroup) findViewById(R.id.banner_container)),
                            AdManager.bannerIds[bannerIndex],
                            AdManager.bannerFallbackIds[0],
                            AdManager.bannerParamA[0],
                            AdManager.bannerParamB[0],
                            AdManager.bannerParamC[0],
                            AdManager.bannerParamD[0],
                            AdManager.bannerParamE,
                            AdManager.bannerParamF,
                            AdManager.bannerParamG,
                            AdManager.bannerParamH[0],
                            AdManager.bannerParamI[0],
                            AdManager.bannerParamJ[0],
                            AdManager.bannerParamK[0],
                            AdManager.bannerParamL[0],
                            AdManager.bannerParamM[0],
                            AdManager.bannerRefreshIds[0]
                    );
                }


                // Native slot uses the same rule: random index, with index 0 when the chosen id is
                // empty; the log pairs the index with the fallback array's length.
                int xx = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", xx + "=" + AdManager.nativeFallbackIds.length);
                String wwe = AdManager.nativeIds[xx];
                if (wwe.isEmpty()) {
                    AdManager.getInstance(this).loadNativeBanner("2",
                            ((ViewGroup) findViewById(R.id.banner_container_nt)),
                            AdManager.nativeIds[0],
                            AdManager.nativeParamA[0],
                            AdManager.bannerParamE,
                            AdManager.nativeParamB[0],
                            AdManager.nativeParamC[0],
                            AdManager.nativeParamD[0],
                            AdManager.nativeParamE[0],
                            AdManager.bannerParamG,
                            AdManager.nativeParamF[0],
                            AdManager.nativeFallbackIds[0]
                    );
                } else {
                    AdManager.getInstance(this).loadNativeBanner("2",
                            ((ViewGroup) findViewById(R.id.banner_container_nt)),
                            AdManager.nativeIds[xx],
                            AdManager.nativeParamA[0],
                            AdManager.bannerParamE,
                            AdManager.nativeParamB[0],
                            AdManager.nativeParamC[0],
                            AdManager.nativeParamD[0],
                            AdManager.nativeParamE[0],
                            AdManager.bannerParamG,
                            AdManager.nativeParamF[0],
                            AdManager.nativeFallbackIds[0]
                    );
                }


                // Preloads the interstitial that the card click and back try to show later.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");

            } else {
                // Offline placeholders fill the same banner and native containers.
                AdHelper.showOfflineBanner(DVCAL_Content_fi_comapreloan.this, ((ViewGroup) findViewById(R.id.banner_container)));
                AdHelper.showOfflineNative(DVCAL_Content_fi_comapreloan.this, ((ViewGroup) findViewById(R.id.banner_container_nt)));
            }
        } catch (Exception e) {
            // Ad failures are dropped silently, so the card listener below is still attached.
            e.getMessage();
        }




        cardImage = findViewById(R.id.ln_compareloan);
        // Online, the comparison screen starts only inside the interstitial's close callback;
        // offline it starts at once. This activity is not finished, so back returns to it.
        cardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (AdHelper.isOnline(DVCAL_Content_fi_comapreloan.this)) {
                        AdManager.getInstance(DVCAL_Content_fi_comapreloan.this).showInterstitial(DVCAL_Content_fi_comapreloan.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Content_fi_comapreloan.this, DVCAL_emical_CompareLoanActivity.class));
                            }
                        }, "", AdManager.interstitialFlag);
                    } else {

                        startActivity(new Intent(DVCAL_Content_fi_comapreloan.this, DVCAL_emical_CompareLoanActivity.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences s = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                    String message = s.getString("id", "");
                    if (message.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Without this removal the self-reposting task would keep refreshing the slots every
            // 15 seconds while the activity is paused.
            handler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // When offline at resume time no task is scheduled, and nothing retries until the next
            // resume.
            if (AdHelper.isOnline(DVCAL_Content_fi_comapreloan.this)) {
                adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Slots are refreshed only while AdManager.adStatus equals "Awesome"; on
                        // other values the run only reschedules itself.
                        if (AdManager.adStatus != null && AdManager.adStatus.equals("Awesome")) {
                            // bannerRefreshIds must be non-empty; only this last argument varies
                            // between refreshes, while the main banner id stays at index 0.
                            int ckvx = new Random().nextInt(AdManager.bannerRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_fi_comapreloan.this).refreshBanner(
                                    ((ViewGroup) findViewById(R.id.banner_container)),
                                    AdManager.bannerIds[0],
                                    AdManager.bannerFallbackIds[0],
                                    AdManager.bannerParamA[0],
                                    AdManager.bannerParamB[0],
                                    AdManager.bannerParamC[0],
                                    AdManager.bannerParamD[0],
                                    AdManager.bannerParamE,
                                    AdManager.bannerParamF,
                                    AdManager.bannerParamG,
                                    AdManager.bannerParamH[0],
                                    AdManager.bannerParamI[0],
                                    AdManager.bannerParamJ[0],
                                    AdManager.bannerParamK[0],
                                    AdManager.bannerParamL[0],
                                    AdManager.bannerParamM[0],
                                    AdManager.bannerRefreshIds[ckvx]
                            );
                            // The random index selects among the native fallback ids while the
                            // native id stays at index 0; nativeFallbackIds must be non-empty.
                            int nnx = new Random().nextInt(AdManager.nativeFallbackIds.length);
                            AdManager.getInstance(DVCAL_Content_fi_comapreloan.this).loadNativeBanner("2",
                                    ((ViewGroup) findViewById(R.id.banner_container_nt)),
                                    AdManager.nativeIds[0],
                                    AdManager.nativeParamA[0],
                                    AdManager.bannerParamE,
                                    AdManager.nativeParamB[0],
                                    AdManager.nativeParamC[0],
                                    AdManager.nativeParamD[0],
                                    AdManager.nativeParamE[0],
                                    AdManager.bannerParamG,
                                    AdManager.nativeParamF[0],
                                    AdManager.nativeFallbackIds[nnx]
                            );
                        }
                        // Reposting inside run makes the task repeat every adRefreshDelay
                        // milliseconds until onPause removes it.
                        handler.postDelayed(adRefreshTask, adRefreshDelay);
                    }
                };
                // The first refresh also waits the full delay, leaving the ads loaded in onCreate
                // in place for 15 seconds.
                handler.postDelayed(adRefreshTask, adRefreshDelay);
            }

        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
