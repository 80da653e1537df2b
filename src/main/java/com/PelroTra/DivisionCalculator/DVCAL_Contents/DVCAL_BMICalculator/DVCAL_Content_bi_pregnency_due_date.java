/*
 * Shows a content screen whose one tappable area opens the pregnancy due date calculator, with
 * banner, native and interstitial ad slots around it. onCreate loads a banner and a native ad when
 * online, each using an id picked at random from its id list, and preloads an interstitial;
 * offline, it shows a no-internet dialog and placeholder views instead. Tapping the area or
 * pressing back shows the interstitial when online and moves on from its close callback; offline,
 * it moves on at once. onResume posts a repeating 15-second reload task on the handler, and
 * onPause removes it, so the two calls must stay paired.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_female_pregnancy_due_date.DVCAL_bmica_FemalePregnancyDueDateActivity;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import ads.AdManager;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_bi_pregnency_due_date extends DVCAL_BaseActivity {
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread, so the refresh task can touch views safely from run().
     */
    Handler handler = new Handler();
    /**
     * Delay in milliseconds, used both before the first refresh after a resume and between later
     * runs: 15000 means 15 seconds.
     */
    int refreshDelayMs = 15000;
    /**
     * Holds the refresh Runnable that was posted most recently, so run() can re-post itself and
     * onPause can cancel it. Each onResume replaces it.
     */
    Runnable refreshTask;

    /**
     * Does not call super. The activity closes only through finish(), which runs from the
     * interstitial close callback when online or directly when offline.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(this)) {
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        },
                        "",
                        AdManager.interstitialMode
                );
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // The toast appears only when the "Showtoast" preferences hold "id" equal to "1". A
            // missing key falls back to "", so by default nothing is shown.
            SharedPreferences preferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
            if (preferences.getString("id", "").equals("1"))
            {
                Toast.makeText(getApplicationContext(),
                        "Click Catch=" + e.getMessage(),
                        Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * The layout must be set before any findViewById call below, because every ad container and
     * the tap area come from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_bi_pregnency_due_date);

        // The dialog does not stop setup. The try block below checks connectivity again and takes
        // its offline branch.
        if (!AdHelper.isOnline(this)) {
            final NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }

        try {

            if (AdHelper.isOnline(DVCAL_Content_bi_pregnency_due_date.this)) {
                Random randomNormalBanner = new Random();
                // nextInt(length) returns 0 to length-1, so with three ids it picks 0, 1 or 2. An
                // empty array makes nextInt throw, and the catch below then skips the rest of the
                // ad setup.
                int nextInt = randomNormalBanner.nextInt(AdManager.bannerIds.length);
                // Fall back to the first id when the randomly picked one is empty
                if (AdManager.bannerIds[nextInt].isEmpty() ) {
                    // Only the first id argument differs between the two branches. Every other id
                    // list is read at index 0 in both.
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0],
                            AdManager.bannerSecondIds[0],
                            AdManager.bannerThirdIds[0],
                            AdManager.bannerFourthIds[0],
                            AdManager.bannerFifthIds[0],
                            AdManager.bannerSixthIds[0],
                            AdManager.sharedAdConfig,
                            AdManager.bannerAdConfig,
                            AdManager.sharedAdOption,
                            AdManager.bannerSeventhIds[0],
                            AdManager.bannerEighthIds[0],
                            AdManager.bannerNinthIds[0],
                            AdManager.bannerTenthIds[0],
                            AdManager.bannerEleventhIds[0],
                            AdManager.bannerTwelfthIds[0],
                            AdManager.bannerRefreshIds[0]
                    );



                } else {

                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[nextInt],
                            AdManager.bannerSecondIds[0],
                            AdManager.bannerThirdIds[0],
                            AdManager.bannerFourthIds[0],
                            AdManager.bannerFifthIds[0],
                            AdManager.bannerSixthIds[0],
                            AdManager.sharedAdConfig,
                            AdManager.bannerAdConfig,
                            AdManager.sharedAdOption,
                            AdManager.bannerSeventhIds[0],
                            AdManager.bannerEighthIds[0],
                            AdManager.bannerNinthIds[0],
                            AdManager.bannerTenthIds[0],
                            AdManager.bannerEleventhIds[0],
                            AdManager.bannerTwelfthIds[0],
                            AdManager.bannerRefreshIds[0]
                    );


                }

                Random randomNativeNormal = new Random();
                // The native id is picked the same way, from nativeIds. The log line prints the
                // pick next to the length of nativeRefreshIds, not of nativeIds.
                int nextInt2 = randomNativeNormal.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll",nextInt2 + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[nextInt2].isEmpty() ) {
                    // "2" is passed to loadNative as it stands, and the native ad goes into its
                    // own container, separate from the banner.
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt),  AdManager.nativeIds[0],
                            AdManager.nativeSecondIds[0],
                            AdManager.sharedAdConfig,
                            AdManager.nativeThirdIds[0],
                            AdManager.nativeFourthIds[0],
                            AdManager.nativeFifthIds[0],
                            AdManager.nativeSixthIds[0],
                            AdManager.sharedAdOption,
                            AdManager.nativeSeventhIds[0],
                            AdManager.nativeRefreshIds[0]
                    );

                } else {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[nextInt2],
                            AdManager.nativeSecondIds[0],
                            AdManager.sharedAdConfig,
                            AdManager.nativeThirdIds[0],
                            AdManager.nativeFourthIds[0],
                            AdManager.nativeFifthIds[0],
                            AdManager.nativeSixthIds[0],
                            AdManager.sharedAdOption,
                            AdManager.nativeSeventhIds[0],
                            AdManager.nativeRefreshIds[0]
                    );

                }

                // Loads the interstitial into the container that the back and tap handlers later
                // pass to showInterstitial.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");

            } else {
                // The offline placeholders fill the same two containers the online branch would
                // use.
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, findViewById(R.id.banner_container_nt));
            }

        } catch (Exception e) {
            e.getMessage();
        }
        // This listener is registered after the try/catch, so the tap still works even if the ad
        // setup above threw.
        findViewById(R.id.lay_Pragnancydue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isOnline(DVCAL_Content_bi_pregnency_due_date.this)) {
                        AdManager.getInstance(DVCAL_Content_bi_pregnency_due_date.this).showInterstitial(DVCAL_Content_bi_pregnency_due_date.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // The next screen starts from the close callback without
                                        // calling finish(), so this screen stays on the back stack
                                        // beneath it.
                                        Intent intent = new Intent(getApplicationContext(),
                                                DVCAL_bmica_FemalePregnancyDueDateActivity.class);
                                        startActivity(intent);
                                    }
                                },
                                "",
                                AdManager.interstitialMode
                        );
                    } else {
                        // Offline, there is no interstitial step and the calculator opens
                        // immediately.
                        Intent intent = new Intent(getApplicationContext(),
                                DVCAL_bmica_FemalePregnancyDueDateActivity.class);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences preferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    // The message is gated on the same preference check as in onBackPressed.
                    if (preferences.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(),
                                "Click Catch=" + e.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


    }


    /**
     * Cancels any pending refresh before super.onPause, so ads are not reloaded while the screen
     * is in the background.
     */
    @Override
    protected void onPause() {
        try {
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Connectivity is checked once per resume. If the device is offline at that moment, no refresh
     * loop starts until the next onResume.
     */
    @Override
    protected void onResume() {
        try {

            if (AdHelper.isOnline(DVCAL_Content_bi_pregnency_due_date.this)) {
                // Periodically reloads the ads while the refresh mode is "Awesome"
                handler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {

                        // The null check comes before equals. When the mode is anything else, the
                        // reloads are skipped, but the task still re-posts below, so the loop
                        // keeps ticking.
                        if (AdManager.refreshMode != null && AdManager.refreshMode.equals("Awesome")) {
                            Random randomNormalBanner = new Random();

                            // Here only the refresh-id slot is random, taken from
                            // bannerRefreshIds. The primary banner id is always index 0, not the
                            // pick made in onCreate.
                            int nextInt1 = randomNormalBanner.nextInt(AdManager.bannerRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_bi_pregnency_due_date.this ).refreshBanner(findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0],
                                    AdManager.bannerSecondIds[0],
                                    AdManager.bannerThirdIds[0],
                                    AdManager.bannerFourthIds[0],
                                    AdManager.bannerFifthIds[0],
                                    AdManager.bannerSixthIds[0],
                                    AdManager.sharedAdConfig,
                                    AdManager.bannerAdConfig,
                                    AdManager.sharedAdOption,
                                    AdManager.bannerSeventhIds[0],
                                    AdManager.bannerEighthIds[0],
                                    AdManager.bannerNinthIds[0],
                                    AdManager.bannerTenthIds[0],
                                    AdManager.bannerEleventhIds[0],
                                    AdManager.bannerTwelfthIds[0],
                                    AdManager.bannerRefreshIds[nextInt1]
                            );

                            Random randomNativeNormal = new Random();
                            // The index comes from the length of nativeRefreshIds, and it is used
                            // only for that array's slot.
                            int nextInt2 = randomNativeNormal.nextInt(AdManager.nativeRefreshIds.length);
                            AdManager.getInstance(DVCAL_Content_bi_pregnency_due_date.this).loadNative("2", findViewById(R.id.banner_container_nt),
                                    AdManager.nativeIds[0],
                                    AdManager.nativeSecondIds[0],
                                    AdManager.sharedAdConfig,
                                    AdManager.nativeThirdIds[0],
                                    AdManager.nativeFourthIds[0],
                                    AdManager.nativeFifthIds[0],
                                    AdManager.nativeSixthIds[0],
                                    AdManager.sharedAdOption,
                                    AdManager.nativeSeventhIds[0],
                                    AdManager.nativeRefreshIds[nextInt2]
                            );

                        }
                        // Re-posting at the end makes the task repeat: after a resume at 0 s, it
                        // runs at 15, 30, 45 s and so on, until onPause removes it.
                        handler.postDelayed(refreshTask, refreshDelayMs);
                    }
                }, refreshDelayMs);

            }

        } catch (Exception e) {
            e.getMessage();
        }
        // super.onResume runs after the task is scheduled; the first run still waits the full
        // delay.
        super.onResume();
    }

}
