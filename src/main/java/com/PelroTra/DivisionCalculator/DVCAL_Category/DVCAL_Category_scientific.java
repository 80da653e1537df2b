/*
 * Shows a category screen whose single button opens DVCAL_Content_si_scientific, putting an
 * interstitial ad before that navigation and before leaving the screen whenever a connection is
 * found. onCreate loads a banner and a native ad into fixed containers, or offline placeholders
 * without a connection, and requests an interstitial for later use. While the activity is resumed,
 * a Handler loop reloads both ads every 15 seconds as long as AdManager.refreshFlag equals
 * "Awesome", and onPause removes the loop. Both the button and back navigation wait for the ad's
 * close callback when online and proceed directly when offline.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Category;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_scientific.DVCAL_Content_si_scientific;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Category_scientific extends AppCompatActivity {

    /**
     * Holds the lay_scient view found in onCreate, whose click listener starts the scientific
     * content screen.
     */
    ImageView categoryButton;
    /**
     * Built during construction on the main thread, so the delayed refresh runs where view lookups
     * are allowed.
     */
    Handler handler = new Handler();
    /**
     * Replaced on every online resume. onPause cancels the instance currently stored here.
     */
    Runnable refreshTask;
    /**
     * Delay in milliseconds before the first refresh and between refreshes: 15000 ms, or 15
     * seconds.
     */
    int refreshIntervalMs = 15000;

    @Override
    public void onBackPressed() {

        try {
            if (AdHelper.isOnline(this)) {
                // The close callback is the only place finish() is called on the online path, so
                // the screen remains until the ad closes.
                AdManager.getInstance(this).showInterstitial(this,
                        findViewById(R.id.interstial_container),
                        (AdManager.AdCloseListener) () -> finish(),
                        "",
                        AdManager.interstitialSetting);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // The message is toasted only if the "Showtoast" preference id equals "1". Otherwise
            // the exception passes silently and the activity stays open.
            SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String id = sharedPreferences.getString("id", "");
            if (id.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_category_scientific);

        // Showing the dialog does not return early: setup continues with offline content and
        // listeners.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(this).show();
        }

        try {
            if (AdHelper.isOnline(this)) {
                // Random index in [0, length-1], e.g. 0 to 3 for four banner ids. An empty array
                // makes nextInt throw, which the catch below handles.
                int max = new Random().nextInt(AdManager.bannerIds.length);
                // Empty ids are skipped by falling back to bannerIds[0]. The remaining banner
                // parameters always use index 0.
                if (AdManager.bannerIds[max].isEmpty()) {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondValues[0], AdManager.bannerThirdValues[0], AdManager.bannerFourthValues[0], AdManager.bannerFifthValues[0], AdManager.bannerSixthValues[0], AdManager.commonValue, AdManager.bannerMiddleValue, AdManager.commonTrailingValue, AdManager.bannerSeventhValues[0], AdManager.bannerEighthValues[0], AdManager.bannerNinthValues[0], AdManager.bannerTenthValues[0], AdManager.bannerEleventhValues[0], AdManager.bannerTwelfthValues[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[max], AdManager.bannerSecondValues[0], AdManager.bannerThirdValues[0], AdManager.bannerFourthValues[0], AdManager.bannerFifthValues[0], AdManager.bannerSixthValues[0], AdManager.commonValue, AdManager.bannerMiddleValue, AdManager.commonTrailingValue, AdManager.bannerSeventhValues[0], AdManager.bannerEighthValues[0], AdManager.bannerNinthValues[0], AdManager.bannerTenthValues[0], AdManager.bannerEleventhValues[0], AdManager.bannerTwelfthValues[0], AdManager.bannerRefreshIds[0]);
                }

                // The native id uses the same random pick with a fallback to index 0. The log
                // records the pick alongside the nativeRefreshIds length.
                int maxx = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", maxx + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[maxx].isEmpty()) {
                    AdManager.getInstance(this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondValues[0], AdManager.commonValue, AdManager.nativeThirdValues[0], AdManager.nativeFourthValues[0], AdManager.nativeFifthValues[0], AdManager.nativeSixthValues[0], AdManager.commonTrailingValue, AdManager.nativeSeventhValues[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[maxx], AdManager.nativeSecondValues[0], AdManager.commonValue, AdManager.nativeThirdValues[0], AdManager.nativeFourthValues[0], AdManager.nativeFifthValues[0], AdManager.nativeSixthValues[0], AdManager.commonTrailingValue, AdManager.nativeSeventhValues[0], AdManager.nativeRefreshIds[0]);
                }

                // Loaded once here, before any showInterstitial call from the back handler or the
                // button.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");

            } else {
                // Offline, AdHelper fills the banner and native containers with placeholder views.
                AdHelper.showOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Any ad setup exception is dropped here so that the listener registration below still
            // runs.
            e.getMessage();
        }


        // Routes the back icon through onBackPressed for identical ad handling.
        findViewById(R.id.im_backs).setOnClickListener(view -> {
            onBackPressed();
        });

        categoryButton = findViewById(R.id.lay_scient);


        // On the online path the content screen opens only from onAdClosed. Offline, it opens at
        // once.
        categoryButton.setOnClickListener(view -> {
            try {
                if (AdHelper.isOnline(DVCAL_Category_scientific.this)) {
                    // Show the ad, passing a callback to execute after the ad is closed
                    AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container),
                            new AdManager.AdCloseListener() {
                                @Override
                                public void onAdClosed() {
                                    // This code runs AFTER the ad is closed
                                    startActivity(new Intent(DVCAL_Category_scientific.this, DVCAL_Content_si_scientific.class));
                                }
                            }, "", AdManager.interstitialSetting);
                } else {
                    // No internet, proceed directly
                    startActivity(new Intent(DVCAL_Category_scientific.this, DVCAL_Content_si_scientific.class));
                }

            } catch (Exception e) {
                e.getMessage();
                // This uses the same preference-gated toast as onBackPressed.
                SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                String id = sharedPreferences.getString("id", "");
                if (id.equals("1")) {
                    Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    protected void onPause() {
        try {
            // Cancelling the pending refresh here keeps ads from reloading while the activity is
            // paused.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isOnline(this)) {
                // A fresh runnable per resume, which reschedules itself until removed.
                refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Reloads happen only when refreshFlag is non-null and equals "Awesome".
                        // The banner id stays bannerIds[0], with a random refresh id from
                        // bannerRefreshIds.
                        if (AdManager.refreshFlag != null && AdManager.refreshFlag.equals("Awesome")) {
                            int max = new Random().nextInt(AdManager.bannerRefreshIds.length);
                            AdManager.getInstance(DVCAL_Category_scientific.this).reloadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondValues[0], AdManager.bannerThirdValues[0], AdManager.bannerFourthValues[0], AdManager.bannerFifthValues[0], AdManager.bannerSixthValues[0], AdManager.commonValue, AdManager.bannerMiddleValue, AdManager.commonTrailingValue, AdManager.bannerSeventhValues[0], AdManager.bannerEighthValues[0], AdManager.bannerNinthValues[0], AdManager.bannerTenthValues[0], AdManager.bannerEleventhValues[0], AdManager.bannerTwelfthValues[0], AdManager.bannerRefreshIds[max]);
                            // The native reload keeps nativeIds[0] and picks only the refresh id
                            // at random.
                            int maxx = new Random().nextInt(AdManager.nativeRefreshIds.length);
                            AdManager.getInstance(DVCAL_Category_scientific.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondValues[0], AdManager.commonValue, AdManager.nativeThirdValues[0], AdManager.nativeFourthValues[0], AdManager.nativeFifthValues[0], AdManager.nativeSixthValues[0], AdManager.commonTrailingValue, AdManager.nativeSeventhValues[0], AdManager.nativeRefreshIds[maxx]);
                        }
                        // Rescheduling happens regardless of the flag, so the loop keeps polling
                        // it every interval.
                        handler.postDelayed(refreshTask, refreshIntervalMs);
                    }
                };
                // The first tick is delayed by the full interval after resume.
                handler.postDelayed(refreshTask, refreshIntervalMs);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
