package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import ads.AdManager;
import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_metabolic_index.DVCAL_bmica_BodyMetabolicIndexActivity;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

/**
 * Content screen for body mass index. Tapping lay_bodymass opens
 * DVCAL_bmica_BodyMetabolicIndexActivity, with an interstitial first when online. While resumed
 * and online, the banner and native banner reload every refreshIntervalMs.
 */
public class DVCAL_Content_bi_body_mass_index extends DVCAL_BaseActivity {
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity. Both the refresh runnable and onPause use this one handler.
     */
    Handler handler = new Handler();
    Runnable refreshRunnable;
    /**
     * Used as both the first delay in onResume and the re-post delay in run(). The first refresh
     * therefore comes 15000 ms after resume, then every 15000 ms.
     */
    int refreshIntervalMs = 15000; // 15 seconds

    /**
     * Online: finish() runs only from onClosed, after the interstitial is dismissed. Offline:
     * finish() is called at once.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(DVCAL_Content_bi_body_mass_index.this)) {
                AdManager.getInstance(DVCAL_Content_bi_body_mass_index.this).showInterstitial(
                        DVCAL_Content_bi_body_mass_index.this,
                        findViewById(R.id.interstial_container),    // viewgroup container
                        new AdManager.AdCloseListener() {             // interface callback
                            @Override
                            public void onAdClosed() {
                                finish(); // Logic after ad
                            }
                        }
                        ,""
                        ,AdManager.DEFAULT_INTERSTITIAL_ID
                );
            } else {
                finish();
            }

        } catch (Exception e) {
            String bug = e.getMessage();

            // A missing "id" key yields "", so the equals check below never sees null.
            SharedPreferences shared1 = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String showtoast = (shared1.getString("id", ""));

            // The error toast appears only when the "Showtoast" preference "id" is exactly "1".
            // Otherwise the exception is silently dropped.
            if (showtoast.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Order of work: inflate the layout, show the offline dialog if needed, then set up ads, then
     * attach the click listener. The click listener comes after the try block, so it is still
     * registered when ad setup throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_bi_body_mass_index);

        // This offline check is separate from the one inside the try block. The dialog shows
        // regardless of whether the ad calls below succeed.
        if (!AdHelper.isOnline(DVCAL_Content_bi_body_mass_index.this)) {
            new NoInternetDialog(DVCAL_Content_bi_body_mass_index.this).show();
        }
        try {

            //------------------------------------- Banner setup
            if (AdHelper.isOnline(DVCAL_Content_bi_body_mass_index.this)) {
                // nextInt(n) returns 0..n-1. For example, with 3 ids, random is 0, 1 or 2. An
                // empty bannerUnitIds makes nextInt(0) throw IllegalArgumentException, which the
                // catch below swallows, skipping all ad setup.
                int random = new Random().nextInt(AdManager.bannerUnitIds.length);
                // If the randomly picked primary id is "", the load uses index 0 instead. Only the
                // primary id is randomized; every other tier always uses index 0.
                if (AdManager.bannerUnitIds[random].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_bi_body_mass_index.this).loadBanner(
                            findViewById(R.id.banner_container), // parent viewGroup
                            AdManager.bannerUnitIds[0], // primary  banner id
                            AdManager.bannerSecondaryIds[0], // secondary  banner id
                            AdManager.bannerTertiaryIds[0], // Tertiary   banner id
                            AdManager.bannerQuaternaryIds[0], // Quaternary   banner id
                            AdManager.bannerQuinaryIds[0], // Quinary   banner id
                            AdManager.bannerSenaryIds[0], // Senary  banner id
                            AdManager.fallbackIds, // 1st fallback banner id
                            AdManager.fallbackSecondIds, // 2nd fallback banner id
                            AdManager.fallbackThirdIds, // 3rd fallback banner id
                            AdManager.bannerSeptenaryIds[0],// Septenary banner id
                            AdManager.bannerOctonaryIds[0],// Octonary banner id
                            AdManager.bannerNonaryIds[0],// Nonary banner id
                            AdManager.bannerDenaryIds[0],// Denary banner id
                            AdManager.bannerUndenaryIds[0],// Undenary banner id
                            AdManager.bannerDuodenaryIds[0],// Duodenary banner id
                            AdManager.bannerTredenaryIds[0]
                    ); // Tredenary banner id
                } else {
                    AdManager.getInstance(DVCAL_Content_bi_body_mass_index.this).loadBanner(
                            findViewById(R.id.banner_container), // parent viewGroup
                            AdManager.bannerUnitIds[random], // primary  banner id
                            AdManager.bannerSecondaryIds[0], // secondary  banner id
                            AdManager.bannerTertiaryIds[0], // Tertiary   banner id
                            AdManager.bannerQuaternaryIds[0], // Quaternary   banner id
                            AdManager.bannerQuinaryIds[0], // Quinary   banner id
                            AdManager.bannerSenaryIds[0], // Senary  banner id
                            AdManager.fallbackIds, // 1st fallback banner id
                            AdManager.fallbackSecondIds, // 2nd fallback banner id
                            AdManager.fallbackThirdIds, // 3rd fallback banner id
                            AdManager.bannerSeptenaryIds[0], // Septenary banner id
                            AdManager.bannerOctonaryIds[0], // Octonary banner id
                            AdManager.bannerNonaryIds[0], // Nonary banner id
                            AdManager.bannerDenaryIds[0], //Denary banner id
                            AdManager.bannerUndenaryIds[0], //Undenary banner id
                            AdManager.bannerDuodenaryIds[0], //  Duodenary banner id
                            AdManager.bannerTredenaryIds[0]);  // Tredenary banner id
                }


                //------------------------------------- Native Banner setup


                int random2 = new Random().nextInt(AdManager.nativeUnitIds.length);
                // Logs the picked native index alongside the nativeFallbackIds length, not the
                // nativeUnitIds length it was drawn from.
                Log.e("#admob_kll", random2 + "=" + AdManager.nativeFallbackIds.length);
                // Same rule as the banner: an empty picked native id falls back to
                // nativeUnitIds[0].
                if (AdManager.nativeUnitIds[random2].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_bi_body_mass_index.this).loadNativeBanner(
                            "2"
                            , findViewById(R.id.banner_container_nt)
                            , AdManager.nativeUnitIds[0] // primary native banner id
                            , AdManager.nativeSecondaryIds[0] // secondary native banner id
                            , AdManager.fallbackIds // 1st fallback native banner id
                            , AdManager.nativeTertiaryIds[0] // Tertiary native banner id
                            , AdManager.nativeQuaternaryIds[0]  // Quaternary native banner id
                            , AdManager.nativeQuinaryIds[0] // Quinary native banner id
                            , AdManager.nativeSenaryIds[0] // Senary native banner id
                            , AdManager.fallbackThirdIds // 3rd fallback native banner id
                            , AdManager.nativeSeptenaryIds[0] // septenary native banner id
                            , AdManager.nativeFallbackIds[0] // last - nth  fallback native banner id
                    );
                } else {
                    AdManager.getInstance(DVCAL_Content_bi_body_mass_index.this).loadNativeBanner(
                            "2"
                            , findViewById(R.id.banner_container_nt)
                            , AdManager.nativeUnitIds[random2] // primary native banner id
                            , AdManager.nativeSecondaryIds[0] // secondary native banner id
                            , AdManager.fallbackIds // 1st fallback native banner id
                            , AdManager.nativeTertiaryIds[0] // Tertiary native banner id
                            , AdManager.nativeQuaternaryIds[0]  // Quaternary native banner id
                            , AdManager.nativeQuinaryIds[0] // Quinary native banner id
                            , AdManager.nativeSenaryIds[0] // Senary native banner id
                            , AdManager.fallbackThirdIds // 3rd fallback native banner id
                            , AdManager.nativeSeptenaryIds[0] // septenary native banner id
                            , AdManager.nativeFallbackIds[0] // last - nth  fallback native banner id
                    );
                }

                //------------------------------------- Interstitial  setup
                AdManager.getInstance(DVCAL_Content_bi_body_mass_index.this).preloadInterstitial(
                        DVCAL_Content_bi_body_mass_index.this,
                        findViewById(R.id.interstial_container),
                        ""
                );


            } else {

                // Offline, both containers get offline placeholders, and no interstitial is
                // prepared.
                AdHelper.showOfflineBanner(DVCAL_Content_bi_body_mass_index.this
                        , findViewById(R.id.banner_container)
                );

                AdHelper.showOfflineNativeBanner(DVCAL_Content_bi_body_mass_index.this
                        , findViewById(R.id.banner_container_nt)
                );
            }

        } catch (Exception e) {
            String bug = e.getMessage();

        }

        findViewById(R.id.lay_bodymass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Online: the next screen starts only from onClosed, after the interstitial.
                    // Offline: it starts directly. Any exception leaves the user on this screen.
                    if (AdHelper.isOnline(DVCAL_Content_bi_body_mass_index.this)) {
                        AdManager.getInstance(DVCAL_Content_bi_body_mass_index.this).showInterstitial(
                                DVCAL_Content_bi_body_mass_index.this,
                                findViewById(R.id.interstial_container),    // viewgroup container
                                new AdManager.AdCloseListener() {             // interface callback
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(getApplicationContext(), DVCAL_bmica_BodyMetabolicIndexActivity.class));// Logic comes after Ad
                                    }
                                }
                                ,""
                                ,AdManager.DEFAULT_INTERSTITIAL_ID
                        );
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_bmica_BodyMetabolicIndexActivity.class));
                    }

                } catch (Exception e) {
                    String bug = e.getMessage();

                    SharedPreferences shared1 = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String showtoast = (shared1.getString("id", ""));

                    if (showtoast.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

    }

    /**
     * Removes the pending refresh so banners stop reloading while the activity is not in front.
     * onPause always runs before the next onResume replaces refreshRunnable, so at most one
     * refresh loop is pending.
     */
    @Override
    protected void onPause() {
        try {
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // The loop starts only if online at resume time. If offline here, no refresh runs
            // until a later resume finds the device online.
            if (AdHelper.isOnline(DVCAL_Content_bi_body_mass_index.this)) {
                // A new runnable is created on every resume, and the field always holds the one
                // posted last. onPause relies on that to cancel it.
                refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The null check comes first because equals is called on adStatus. Refresh
                        // happens only when it is exactly "Awesome".
                        if (AdManager.adStatus != null && AdManager.adStatus.equals("Awesome")) {
                            // Here only the tredenary id is picked at random; all other tiers use
                            // index 0.
                            int random = new Random().nextInt(AdManager.bannerTredenaryIds.length);
                            AdManager.getInstance(DVCAL_Content_bi_body_mass_index.this).refreshBanner(
                                    findViewById(R.id.banner_container),
                                    AdManager.bannerUnitIds[0],
                                    AdManager.bannerSecondaryIds[0],
                                    AdManager.bannerTertiaryIds[0],
                                    AdManager.bannerQuaternaryIds[0],
                                    AdManager.bannerQuinaryIds[0],
                                    AdManager.bannerSenaryIds[0],
                                    AdManager.fallbackIds,
                                    AdManager.fallbackSecondIds,
                                    AdManager.fallbackThirdIds,
                                    AdManager.bannerSeptenaryIds[0], // Septenary banner id
                                    AdManager.bannerOctonaryIds[0], // Octonary banner id
                                    AdManager.bannerNonaryIds[0], // Nonary banner id
                                    AdManager.bannerDenaryIds[0], //Denary banner id
                                    AdManager.bannerUndenaryIds[0], //Undenary banner id
                                    AdManager.bannerDuodenaryIds[0], //  Duodenary banner id
                                    AdManager.bannerTredenaryIds[random]);  // Tredenary banner id
                            // The refresh uses loadNativeBanner, not a refresh call. The last
                            // fallback is random while every other native tier uses index 0.
                            int random2 = new Random().nextInt(AdManager.nativeFallbackIds.length);
                            AdManager.getInstance(DVCAL_Content_bi_body_mass_index.this).loadNativeBanner(
                                    "2",
                                    findViewById(R.id.banner_container_nt),
                                    AdManager.nativeUnitIds[0], // primary  native banner id
                                    AdManager.nativeSecondaryIds[0], // secondary  native banner id
                                    AdManager.fallbackIds, // 1st fallback banner id
                                    AdManager.nativeTertiaryIds[0], // Tertiary   banner id
                                    AdManager.nativeQuaternaryIds[0],
                                    AdManager.nativeQuinaryIds[0], // Quinary   banner id
                                    AdManager.nativeSenaryIds[0], //senary banner id
                                    AdManager.fallbackThirdIds, // 3rd fallback banner id
                                    AdManager.nativeSeptenaryIds[0], // septenary banner id
                                    AdManager.nativeFallbackIds[random2] // last fallback banner id
                            );


                        }
                        // Re-posted even when adStatus blocks the refresh, so the loop keeps
                        // running until onPause removes it.
                        handler.postDelayed(refreshRunnable, refreshIntervalMs);
                    }
                };

                // Starts the loop with a first delay of refreshIntervalMs rather than running at
                // once, since onCreate has just loaded both ads.
                handler.postDelayed(refreshRunnable, refreshIntervalMs);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }

}
