/*
 * Shows the electricity category screen with four entries, each opening a different calculator
 * activity, and puts leaving and every entry behind an interstitial ad when online. onCreate loads
 * a randomly chosen banner and a large native ad into my_template and preloads an interstitial;
 * offline it hides the template and shows offline banners. onResume starts a Runnable on the
 * shared handler that refreshes the banner and reloads the large native ad every refreshDelay
 * milliseconds while AdManager.activeState is "Awesome", and onPause removes it. The four click
 * listeners share one pattern: online, start the target after the ad closes; offline, start it at
 * once; on failure, toast only when preference "id" is "1".
 */
package com.PelroTra.DivisionCalculator.DVCAL_Category;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_ElectricityCalculator.DVCAL_Content_el_Billcal;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_ElectricityCalculator.DVCAL_Content_el_albill;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_ElectricityCalculator.DVCAL_Content_el_billcharge;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_ElectricityCalculator.DVCAL_Content_el_dpcal;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.Random;

public class DVCAL_Category_electricity extends AppCompatActivity {

    /**
     * Four entry views, bound in onCreate: lay_billcal opens DVCAL_Content_el_Billcal, lay_a1bill
     * opens DVCAL_Content_el_albill, lay_billchare opens DVCAL_Content_el_billcharge and lay_dpcal
     * opens DVCAL_Content_el_dpcal.
     */
    ImageView billCalButton;

    ImageView albillButton;

    ImageView billChargeButton;

    ImageView dpCalButton;
    /**
     * Handler() binds to the looper of the thread that constructs the activity, the main thread,
     * so the refresh Runnable can update views directly.
     */
    Handler handler = new Handler();
    /**
     * The Runnable last posted by onResume; onPause removes this exact instance, so it is assigned
     * before being posted.
     */
    Runnable adRefresher;
    /**
     * Also the initial delay, so the first refresh after resuming arrives 15000 ms later, not
     * immediately.
     */
    int refreshDelay = 15000; // 15 seconds refresh

    /**
     * Online, the exit waits for the interstitial's close callback; offline it runs the default
     * back handling at once. If anything throws, the screen stays open and only the optional toast
     * reports it.
     */
    @Override
    public void onBackPressed() {
        try {


            if (AdHelper.isNetworkAvailable(DVCAL_Category_electricity.this)) {
                AdManager.getInstance(DVCAL_Category_electricity.this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        // Written as DVCAL_Category_electricity.super.onBackPressed() because a
                        // plain onBackPressed() inside the listener would re-enter this override
                        // and ask for another ad instead of leaving.
                        DVCAL_Category_electricity.super.onBackPressed();
                    }
                }, "", AdManager.showAdFlag);
            } else {
                super.onBackPressed();
            }

        } catch (Exception e) {
            // Opt-in debug toast: only a stored "id" of "1" in the private "Showtoast" preferences
            // shows the exception message; a missing key defaults to "" and shows nothing.
            SharedPreferences pref3 = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String NamePref = pref3.getString("id", "");
            if (e.getMessage() != null) {
                e.getMessage();
            }
            if (NamePref.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Ad setup runs before the listeners are wired, and its exceptions are swallowed, so a failing
     * ad call never stops the entries from being clickable.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_category_electricity);
        // Only informs the user; the code goes on, and the offline branch below fills the ad
        // slots.
        if (!AdHelper.isNetworkAvailable(DVCAL_Category_electricity.this)) {
            new NoInternetDialog(DVCAL_Category_electricity.this).show();
        }

        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Category_electricity.this)) {


                // Example: with three banner ids, nextInt(3) may return 2; if bannerIds[2] is
                // empty the load uses bannerIds[0]. All other keys and the fallback id always use
                // index 0.
                int nextIndex = new Random().nextInt(AdManager.bannerIds.length);

                // Fall back to the first banner id when the randomly picked one is empty
                if (AdManager.bannerIds[nextIndex].isEmpty()) {
                    AdManager.getInstance(DVCAL_Category_electricity.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeyA[0], AdManager.bannerKeyB[0], AdManager.bannerKeyC[0], AdManager.bannerKeyD[0], AdManager.bannerKeyE[0], AdManager.bannerFlagA, AdManager.bannerFlagB, AdManager.bannerFlagC, AdManager.bannerKeyF[0], AdManager.bannerKeyG[0], AdManager.bannerKeyH[0], AdManager.bannerKeyI[0], AdManager.bannerKeyJ[0], AdManager.bannerKeyK[0], AdManager.bannerFallbackIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Category_electricity.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[nextIndex], AdManager.bannerKeyA[0], AdManager.bannerKeyB[0], AdManager.bannerKeyC[0], AdManager.bannerKeyD[0], AdManager.bannerKeyE[0], AdManager.bannerFlagA, AdManager.bannerFlagB, AdManager.bannerFlagC, AdManager.bannerKeyF[0], AdManager.bannerKeyG[0], AdManager.bannerKeyH[0], AdManager.bannerKeyI[0], AdManager.bannerKeyJ[0], AdManager.bannerKeyK[0], AdManager.bannerFallbackIds[0]);
                }
                // Online the template is set VISIBLE before the large native load; offline it is
                // set to GONE instead.
                findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                // The large native ad takes the chosen native id, with an empty pick falling back
                // to nativeIds[0]. It reuses the banner keys, flags and bannerFallbackIds[0]
                // rather than any native-specific keys.
                int nextIndexNative = new Random().nextInt(AdManager.nativeIds.length);

                if (AdManager.nativeIds[nextIndexNative].isEmpty()) {
                    AdManager.getInstance(DVCAL_Category_electricity.this).loadLargeNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.bannerKeyA[0], AdManager.bannerKeyB[0], AdManager.bannerKeyC[0], AdManager.bannerKeyD[0], AdManager.bannerKeyE[0], AdManager.bannerFlagA, AdManager.bannerFlagB, AdManager.bannerFlagC, AdManager.bannerKeyF[0], AdManager.bannerKeyG[0], AdManager.bannerKeyH[0], AdManager.bannerKeyI[0], AdManager.bannerKeyJ[0], AdManager.bannerKeyK[0], AdManager.bannerFallbackIds[0]);

                } else {
                    AdManager.getInstance(DVCAL_Category_electricity.this).loadLargeNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeIds[nextIndexNative], AdManager.bannerKeyA[0], AdManager.bannerKeyB[0], AdManager.bannerKeyC[0], AdManager.bannerKeyD[0], AdManager.bannerKeyE[0], AdManager.bannerFlagA, AdManager.bannerFlagB, AdManager.bannerFlagC, AdManager.bannerKeyF[0], AdManager.bannerKeyG[0], AdManager.bannerKeyH[0], AdManager.bannerKeyI[0], AdManager.bannerKeyJ[0], AdManager.bannerKeyK[0], AdManager.bannerFallbackIds[0]);
                }
                // Preloads the interstitial that onBackPressed and all four entry clicks later ask
                // AdManager to show.
                AdManager.getInstance(DVCAL_Category_electricity.this).loadInterstitial(DVCAL_Category_electricity.this, findViewById(R.id.interstial_container), "");

            } else {
                // Offline there is no native content: the template leaves the layout, and both
                // large_container and banner_container receive AdHelper's offline banner.
                findViewById(R.id.my_template).setVisibility(View.GONE);
                AdHelper.loadOfflineBanner(DVCAL_Category_electricity.this, findViewById(R.id.large_container));
                AdHelper.loadOfflineBanner(DVCAL_Category_electricity.this, findViewById(R.id.banner_container));
            }
        } catch (Exception ignored) {

            if (ignored.getMessage() != null) {
                ignored.getMessage();
            }


        }

        // The back icon routes through onBackPressed, so it gets the same ad-gated exit as the
        // system back key.
        findViewById(R.id.im_backs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // findViewById casts each result to ImageView here, outside any try, so each of these ids
        // must be an ImageView in the layout or onCreate fails with a ClassCastException.
        billCalButton = findViewById(R.id.lay_billcal);
        albillButton = findViewById(R.id.lay_a1bill);
        billChargeButton = findViewById(R.id.lay_billchare);
        dpCalButton = findViewById(R.id.lay_dpcal);

        // Opens the bill calculator; the clicked view's context builds the Intent both inside the
        // ad's close callback and in the offline branch.
        billCalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {


                    if (AdHelper.isNetworkAvailable(DVCAL_Category_electricity.this)) {
                        AdManager.getInstance(DVCAL_Category_electricity.this).showInterstitial(DVCAL_Category_electricity.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent i = new Intent(view.getContext(), DVCAL_Content_el_Billcal.class);
                                startActivity(i);
                            }
                        }, "", AdManager.showAdFlag);
                    } else {
                        Intent i = new Intent(view.getContext(), DVCAL_Content_el_Billcal.class);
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

        // Same ad-gated pattern, opening DVCAL_Content_el_albill.
        albillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {


                    if (AdHelper.isNetworkAvailable(DVCAL_Category_electricity.this)) {
                        AdManager.getInstance(DVCAL_Category_electricity.this).showInterstitial(DVCAL_Category_electricity.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent i = new Intent(view.getContext(), DVCAL_Content_el_albill.class);
                                startActivity(i);
                            }
                        }, "", AdManager.showAdFlag);
                    } else {
                        Intent i = new Intent(view.getContext(), DVCAL_Content_el_albill.class);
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


        // Same ad-gated pattern, opening DVCAL_Content_el_billcharge.
        billChargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {


                    if (AdHelper.isNetworkAvailable(DVCAL_Category_electricity.this)) {
                        AdManager.getInstance(DVCAL_Category_electricity.this).showInterstitial(DVCAL_Category_electricity.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent i = new Intent(view.getContext(), DVCAL_Content_el_billcharge.class);
                                startActivity(i);
                            }
                        }, "", AdManager.showAdFlag);
                    } else {
                        Intent i = new Intent(view.getContext(), DVCAL_Content_el_billcharge.class);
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

        // Same ad-gated pattern, opening DVCAL_Content_el_dpcal.
        dpCalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {


                    if (AdHelper.isNetworkAvailable(DVCAL_Category_electricity.this)) {
                        AdManager.getInstance(DVCAL_Category_electricity.this).showInterstitial(DVCAL_Category_electricity.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent i = new Intent(view.getContext(), DVCAL_Content_el_dpcal.class);
                                startActivity(i);
                            }
                        }, "", AdManager.showAdFlag);
                    } else {
                        Intent i = new Intent(view.getContext(), DVCAL_Content_el_dpcal.class);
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
     * Cancels the queued refresh so no ad reloads run while paused; the try keeps a failure here
     * from skipping super.onPause().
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

            if (AdHelper.isNetworkAvailable(DVCAL_Category_electricity.this)) {

                // Each resume creates and stores a fresh Runnable; because onPause removed the
                // previous one, a single refresh chain is queued. If offline at resume, nothing is
                // scheduled until the next resume.
                handler.postDelayed((adRefresher = new Runnable() {
                    @Override
                    public void run() {
                        // The null check comes first so equals is never called on a null state; a
                        // failed check makes this tick a no-op apart from rescheduling.
                        if (AdManager.activeState != null) {
                            if (AdManager.activeState.equals("Awesome")) {

                                // One random index drives both reloads. With five fallback ids,
                                // nextInt(5) = 3 sends bannerFallbackIds[3] to the banner refresh
                                // and to the large native load. The banner itself always uses
                                // bannerIds[0].
                                int nextIndex = new Random().nextInt(AdManager.bannerFallbackIds.length);
                                AdManager.getInstance(DVCAL_Category_electricity.this)
                                        .refreshBanner(
                                                findViewById(R.id.banner_container),
                                                AdManager.bannerIds[0],
                                                AdManager.bannerKeyA[0],
                                                AdManager.bannerKeyB[0],
                                                AdManager.bannerKeyC[0],
                                                AdManager.bannerKeyD[0],
                                                AdManager.bannerKeyE[0],
                                                AdManager.bannerFlagA,
                                                AdManager.bannerFlagB,
                                                AdManager.bannerFlagC,
                                                AdManager.bannerKeyF[0],
                                                AdManager.bannerKeyG[0],
                                                AdManager.bannerKeyH[0],
                                                AdManager.bannerKeyI[0],
                                                AdManager.bannerKeyJ[0],
                                                AdManager.bannerKeyK[0],
                                                AdManager.bannerFallbackIds[nextIndex]

                                        );

                                // Reloads the large native ad with nativeIds[0] on every tick,
                                // never a random native id, and with the same banner keys and
                                // flags as in onCreate.
                                AdManager.getInstance(DVCAL_Category_electricity.this).loadLargeNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.bannerKeyA[0], AdManager.bannerKeyB[0], AdManager.bannerKeyC[0], AdManager.bannerKeyD[0], AdManager.bannerKeyE[0], AdManager.bannerFlagA, AdManager.bannerFlagB, AdManager.bannerFlagC, AdManager.bannerKeyF[0], AdManager.bannerKeyG[0], AdManager.bannerKeyH[0], AdManager.bannerKeyI[0], AdManager.bannerKeyJ[0], AdManager.bannerKeyK[0], AdManager.bannerFallbackIds[nextIndex]);


                            }
                        }

                        // Reposts unconditionally, so the chain keeps running every refreshDelay
                        // until onPause removes it.
                        handler.postDelayed(adRefresher, refreshDelay);
                    }
                }), refreshDelay);
            }
        } catch (Exception ignored) {

            if (ignored.getMessage() != null) {
                ignored.getMessage();
            }
        }
        super.onResume();
    }
}
