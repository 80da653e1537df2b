/*
 * Shows a category screen with one entry, a discount calculator, and puts both leaving the screen
 * and opening that calculator behind an interstitial ad when the device is online. onCreate picks
 * banner and native ad ids at random from AdManager's static arrays and preloads an interstitial.
 * With no network it shows a no-internet dialog and offline placeholders instead. onResume starts
 * a self-reposting Runnable on the shared handler that refreshes both ads every refreshDelay
 * milliseconds, and onPause removes it, so refreshing only runs between those two callbacks.
 * Exceptions in the ad and navigation paths are caught, and their message is shown only as an
 * opt-in toast.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Category;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Discountcalculator.DVCAL_Content_dis_discount;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.Random;

public class DVCAL_Category_discount extends AppCompatActivity {

    ImageView discountButton;
    /**
     * Handler() binds to the looper of the thread that constructs the activity, which is the main
     * thread, so the refresh Runnable can touch views directly.
     */
    Handler handler = new Handler();
    /**
     * Holds the Runnable most recently posted by onResume; onPause removes exactly this instance,
     * so it has to be assigned before it is posted.
     */
    Runnable adRefresher;
    /**
     * Also the first delay after onResume, so the first refresh comes 15000 ms after resuming, not
     * at once.
     */
    int refreshDelay = 15000; // 15 seconds refresh

    /**
     * Online, the exit waits for AdManager's interstitial and finish() runs from its close
     * callback; offline it finishes at once. If anything here throws, the screen stays open and
     * the exception only reaches the optional toast.
     */
    @Override
    public void onBackPressed() {
        try {


            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.showAdFlag);
            } else {
                finish();
            }

        } catch (Exception ignored) {
            // The toast is opt-in: only a stored "id" of "1" in the private "Showtoast"
            // preferences shows it; a missing key defaults to "" and stays silent.
            SharedPreferences pref3 = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String NamePref = pref3.getString("id", "");
            if (ignored.getMessage() != null) {
                ignored.getMessage();
            }
            if (NamePref.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + ignored.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Ads are set up before the click listeners are wired; any exception in the ad block is
     * swallowed, so the listeners below are still attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_category_discount);

        // Only informs the user; execution continues, and the offline branch below fills the ad
        // slots.
        if (!AdHelper.isNetworkAvailable(DVCAL_Category_discount.this)) {
            new NoInternetDialog(DVCAL_Category_discount.this).show();
        }
        try {


            if (AdHelper.isNetworkAvailable(this)) {
                // Example: with three banner ids, nextInt(3) gives 0, 1 or 2, and if bannerIds[2]
                // is empty the load uses bannerIds[0]. Every other key and the fallback id always
                // come from index 0.
                int nextIndex = new Random().nextInt(AdManager.bannerIds.length);
                // Fall back to the first banner id when the randomly picked one is empty
                if (AdManager.bannerIds[nextIndex].isEmpty()) {
                    AdManager.getInstance(DVCAL_Category_discount.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeyA[0], AdManager.bannerKeyB[0], AdManager.bannerKeyC[0], AdManager.bannerKeyD[0], AdManager.bannerKeyE[0], AdManager.bannerFlagA, AdManager.bannerFlagB, AdManager.bannerFlagC, AdManager.bannerKeyF[0], AdManager.bannerKeyG[0], AdManager.bannerKeyH[0], AdManager.bannerKeyI[0], AdManager.bannerKeyJ[0], AdManager.bannerKeyK[0], AdManager.bannerFallbackIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Category_discount.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[nextIndex], AdManager.bannerKeyA[0], AdManager.bannerKeyB[0], AdManager.bannerKeyC[0], AdManager.bannerKeyD[0], AdManager.bannerKeyE[0], AdManager.bannerFlagA, AdManager.bannerFlagB, AdManager.bannerFlagC, AdManager.bannerKeyF[0], AdManager.bannerKeyG[0], AdManager.bannerKeyH[0], AdManager.bannerKeyI[0], AdManager.bannerKeyJ[0], AdManager.bannerKeyK[0], AdManager.bannerFallbackIds[0]);

                }
                // Same pick-and-fallback rule for the native slot, drawn from nativeIds; the other
                // native keys and the fallback id again come from index 0.
                int nextIndexNative = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", nextIndexNative + "=" + AdManager.nativeFallbackIds.length);
                if (AdManager.nativeIds[nextIndexNative].isEmpty()) {
                    AdManager.getInstance(DVCAL_Category_discount.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeyA[0], AdManager.bannerFlagA, AdManager.nativeKeyB[0], AdManager.nativeKeyC[0], AdManager.nativeKeyD[0], AdManager.nativeKeyE[0], AdManager.bannerFlagC, AdManager.nativeKeyF[0], AdManager.nativeFallbackIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Category_discount.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[nextIndexNative], AdManager.nativeKeyA[0], AdManager.bannerFlagA, AdManager.nativeKeyB[0], AdManager.nativeKeyC[0], AdManager.nativeKeyD[0], AdManager.nativeKeyE[0], AdManager.bannerFlagC, AdManager.nativeKeyF[0], AdManager.nativeFallbackIds[0]);

                }


                // Preloads the interstitial that onBackPressed and the discount click later ask
                // AdManager to show.
                AdManager.getInstance(DVCAL_Category_discount.this).loadInterstitial(DVCAL_Category_discount.this, findViewById(R.id.interstial_container), "");


            } else {
                // Offline, both containers get AdHelper's offline content instead of network ads.
                AdHelper.loadOfflineBanner(DVCAL_Category_discount.this, findViewById(R.id.banner_container));
                AdHelper.loadOfflineNative(DVCAL_Category_discount.this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception ignored) {

            if (ignored.getMessage() != null) {
                ignored.getMessage();
            }


        }


        // The back icon goes through onBackPressed, so it gets the same ad-gated exit as the
        // system back key.
        findViewById(R.id.im_backs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        discountButton = findViewById(R.id.lay_dis);

        // Opens DVCAL_Content_dis_discount: when online, only after the interstitial closes; when
        // offline, at once. The clicked view's context builds the Intent.
        discountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {


                    if (AdHelper.isNetworkAvailable(DVCAL_Category_discount.this)) {
                        AdManager.getInstance(DVCAL_Category_discount.this).showInterstitial(DVCAL_Category_discount.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent i = new Intent(view.getContext(), DVCAL_Content_dis_discount.class);
                                startActivity(i);
                            }
                        }, "", AdManager.showAdFlag);
                    } else {
                        Intent i = new Intent(view.getContext(), DVCAL_Content_dis_discount.class);
                        startActivity(i);
                    }
                } catch (Exception ignored) {
                    SharedPreferences pref3 = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String NamePref = pref3.getString("id", "");
                    if (ignored.getMessage() != null) {
                        ignored.getMessage();
                    }
                    if (NamePref.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + ignored.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

    /**
     * Stops the pending refresh so no ad reloads run while the screen is paused; the try block
     * keeps a failure here from skipping super.onPause().
     */
    @Override
    protected void onPause() {
        try {

            handler.removeCallbacks(adRefresher);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {

        try {

            if (AdHelper.isNetworkAvailable(DVCAL_Category_discount.this)) {
                // A new Runnable is created and stored on each resume, and onPause removed the
                // previous one, so only one refresh chain is queued at a time. Nothing is
                // scheduled when offline at resume.
                handler.postDelayed(adRefresher = new Runnable() {
                    @Override
                    public void run() {
                        // Refreshes happen only while AdManager.activeState is non-null and equals
                        // "Awesome"; otherwise this tick only reschedules.
                        if (AdManager.activeState != null) {

                            if (AdManager.activeState.equals("Awesome")) {
                                // The banner always refreshes with bannerIds[0], and only the
                                // fallback id is random. For example, nextInt(4) picks one of four
                                // bannerFallbackIds; the native reload likewise keeps nativeIds[0]
                                // and draws its fallback from nativeFallbackIds.
                                int nextIndex = new Random().nextInt(AdManager.bannerFallbackIds.length);
                                AdManager.getInstance(DVCAL_Category_discount.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeyA[0], AdManager.bannerKeyB[0], AdManager.bannerKeyC[0], AdManager.bannerKeyD[0], AdManager.bannerKeyE[0], AdManager.bannerFlagA, AdManager.bannerFlagB, AdManager.bannerFlagC, AdManager.bannerKeyF[0], AdManager.bannerKeyG[0], AdManager.bannerKeyH[0], AdManager.bannerKeyI[0], AdManager.bannerKeyJ[0], AdManager.bannerKeyK[0], AdManager.bannerFallbackIds[nextIndex]);

                                int nextIndexNative = new Random().nextInt(AdManager.nativeFallbackIds.length);
                                AdManager.getInstance(DVCAL_Category_discount.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeyA[0], AdManager.bannerFlagA, AdManager.nativeKeyB[0], AdManager.nativeKeyC[0], AdManager.nativeKeyD[0], AdManager.nativeKeyE[0], AdManager.bannerFlagC, AdManager.nativeKeyF[0], AdManager.nativeFallbackIds[nextIndexNative]);


                            }

                        }
                        // Reposts itself whatever the state check decided, so the chain only ends
                        // when onPause removes it.
                        handler.postDelayed(adRefresher, refreshDelay);
                    }
                }, refreshDelay);
            }

        } catch (Exception ignored) {

            if (ignored.getMessage() != null) {
                ignored.getMessage();
            }
        }
        super.onResume();

    }
}
