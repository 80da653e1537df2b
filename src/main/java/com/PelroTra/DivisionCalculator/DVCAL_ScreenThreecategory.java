/*
 * Shows a screen of ten image tiles, each of which opens one calculator-category activity, and
 * wraps that navigation in ad loading and display. onCreate inflates the layout and checks
 * AdHelper.isAdEnabled. If ads are on, it loads a banner, the first large native slot and an
 * interstitial; if not, it hides those containers. It then schedules the second and third native
 * slots on the shared handler and wires the back icon and the tiles. Each tile and the back action
 * call showInterstitial when ads are on and put the navigation in its close callback; with ads off
 * they navigate at once. onResume starts a 15-second refresh loop kept in refreshRunnable, onPause
 * removes that loop, and onDestroy clears every pending post on the handler.
 */
package com.PelroTra.DivisionCalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_Financial;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_age;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_bmi;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_builder;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_discount;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_emi;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_gst;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_scientific;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_sip;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_unit;

import helpers.AdHelper;
import dialogs.NoInternetDialog;
import ads.AdManager;

import java.util.Random;

public class DVCAL_ScreenThreecategory extends AppCompatActivity {

    /**
     * The ten tile fields stay null until onCreate assigns them from the layout. After that they
     * are used only to attach click listeners, so every id looked up for them must exist in
     * dvcal_activity_screen_threecategory.
     */
    ImageView financialLayout;

    ImageView gstLayout;

    ImageView emiLayout;

    ImageView sipLayout;

    ImageView builderLayout;

    ImageView bmiLayout;

    ImageView discountLayout;

    ImageView scientificLayout;

    ImageView ageLayout;

    ImageView unitLayout;
    /**
     * A Handler built with no arguments during field initialisation is bound to the looper of the
     * thread creating the activity, which is the main thread. The two delayed native-slot
     * runnables and the refresh loop all post here, so they run on the UI thread and may touch
     * views. onDestroy depends on this single handler carrying every delayed post.
     */
    Handler handler = new Handler();
    /**
     * Holds the refresh runnable most recently built in onResume, and is null until onResume posts
     * one with ads enabled. onPause removes it by this reference, and the runnable reposts itself
     * through this same field, so both must point at the same object.
     */
    Runnable refreshRunnable;
    /**
     * Used both as the first delay after onResume and as the gap between repeats. A resume at time
     * 0 gives refresh ticks at 15 s, 30 s, 45 s and so on until onPause removes the runnable.
     */
    int refreshIntervalMs = 15000; // 15 seconds

    @Override
    public void onBackPressed() {

        try {
            // Read at the moment of the press rather than cached from onCreate, so a change in the
            // ad setting after the screen opened is honoured here.
            boolean adEnabled = AdHelper.isAdEnabled(this);
            if (adEnabled) {
                // Passes the interstial_container view from the layout as host, followed by an
                // empty string and the static AdManager.interstitialEnabled as the last two
                // arguments, the same way the tile listeners do.
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        // ad closed or not shown: close this screen
                        finish();
                    }
                },"",AdManager.interstitialEnabled);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // Any exception from the block above lands here and finish is not reached, so the
            // screen stays open. The message is shown as a long toast only when the private
            // preferences file "Showtoast" holds "1" under key "id".
            SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
            // The default "" for a missing key fails the equals check, so with no stored value the
            // toast is skipped.
            if (sharedPreferences.getString("id","").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, because those lookups search the view tree
        // this call inflates.
        setContentView(R.layout.dvcal_activity_screen_threecategory);

        // Runs before and apart from the try block, so the dialog appears whenever isAdEnabled
        // returns false, whatever happens in the ad setup after it.
        if (!AdHelper.isAdEnabled(this)) {
            new NoInternetDialog(this).show();
        }

        try {

            // Read again here instead of reusing the check above, so both reflect the setting as
            // it stands during onCreate.
            boolean adEnabled = AdHelper.isAdEnabled(this);
            if (adEnabled) {

                Random random = new Random();
                // Gives an index from 0 to length minus 1; a length of 3 yields 0, 1 or 2. A
                // zero-length array makes nextInt throw IllegalArgumentException, which the catch
                // below absorbs, skipping the native slot and interstitial load as well.
                int bannerIndex = random.nextInt(AdManager.bannerIds.length);

                // An empty id at the random index falls back to entry 0. With entry 1 empty, index
                // 1 loads with entry 0 while index 2 loads with entry 2. Every argument other than
                // the id comes from index 0 of its array in both branches.
                if (AdManager.bannerIds[bannerIndex].isEmpty()) {
                    AdManager.getInstance(this)
                            .loadBanner(
                                    findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0],
                                    AdManager.bannerTitles[0],
                                    AdManager.bannerTags[0],
                                    AdManager.bannerSlots[0],
                                    AdManager.bannerGroups[0],
                                    AdManager.bannerPlacements[0],
                                    AdManager.testMode,
                                    AdManager.debugMode,
                                    AdManager.logEnabled,
                                    AdManager.nativeTitles[0],
                                    AdManager.nativeSlots[0],
                                    AdManager.nativeTags[0],
                                    AdManager.nativeGroups[0],
                                    AdManager.nativePlacements[0],
                                    AdManager.nativeExtras[0],
                                    AdManager.miscIds[0]
                            );

                } else {

                    AdManager.getInstance(this)
                            .loadBanner(
                                    findViewById(R.id.banner_container),
                                    AdManager.bannerIds[bannerIndex],
                                    AdManager.bannerTitles[0],
                                    AdManager.bannerTags[0],
                                    AdManager.bannerSlots[0],
                                    AdManager.bannerGroups[0],
                                    AdManager.bannerPlacements[0],
                                    AdManager.testMode,
                                    AdManager.debugMode,
                                    AdManager.logEnabled,
                                    AdManager.nativeTitles[0],
                                    AdManager.nativeSlots[0],
                                    AdManager.nativeTags[0],
                                    AdManager.nativeGroups[0],
                                    AdManager.nativePlacements[0],
                                    AdManager.nativeExtras[0],
                                    AdManager.miscIds[0]
                            );

                }

                // Makes the first template visible before loadNative runs; loadNative then
                // receives both large_container and my_template.
                findViewById(R.id.my_template).setVisibility(View.VISIBLE);

                Random rand = new Random();
                // Same draw-and-fall-back scheme as the banner, applied to largeNativeIds. An
                // empty entry at the drawn index uses largeNativeIds[0].
                int indexLargeNative = rand.nextInt(AdManager.largeNativeIds.length);

                if (AdManager.largeNativeIds[indexLargeNative].isEmpty()) {
                    AdManager.getInstance(this).loadNative(findViewById(R.id.large_container), findViewById(R.id.my_template),
                            AdManager.largeNativeIds[0],
                            AdManager.bannerTitles[0],
                            AdManager.bannerTags[0],
                            AdManager.bannerSlots[0],
                            AdManager.bannerGroups[0],
                            AdManager.bannerPlacements[0],
                            AdManager.testMode,
                            AdManager.debugMode,
                            AdManager.logEnabled,
                            AdManager.nativeTitles[0],
                            AdManager.nativeSlots[0],
                            AdManager.nativeTags[0],
                            AdManager.nativeGroups[0],
                            AdManager.nativePlacements[0],
                            AdManager.nativeExtras[0],
                            AdManager.miscIds[0]);
                } else {
                    AdManager.getInstance(this).loadNative(findViewById(R.id.large_container), findViewById(R.id.my_template),
                            AdManager.largeNativeIds[indexLargeNative],
                            AdManager.bannerTitles[0],
                            AdManager.bannerTags[0],
                            AdManager.bannerSlots[0],
                            AdManager.bannerGroups[0],
                            AdManager.bannerPlacements[0],
                            AdManager.testMode,
                            AdManager.debugMode,
                            AdManager.logEnabled,
                            AdManager.nativeTitles[0],
                            AdManager.nativeSlots[0],
                            AdManager.nativeTags[0],
                            AdManager.nativeGroups[0],
                            AdManager.nativePlacements[0],
                            AdManager.nativeExtras[0],
                            AdManager.miscIds[0]);
                }

                // Loads the interstitial once per onCreate into interstial_container. The
                // showInterstitial calls in onBackPressed and in the tile listeners later use this
                // same AdManager instance and container.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container),"");
            } else {
                // With ads off, the first template is set to GONE and both the large native and
                // banner containers go through AdHelper.hideAdView.
                findViewById(R.id.my_template).setVisibility(View.GONE);
                AdHelper.hideAdView(this, findViewById(R.id.large_container));
                AdHelper.hideAdView(this, findViewById(R.id.banner_container));
            }

        } catch (Exception e) {
            // One catch guards the whole ad setup, so a throw in an early step (for example the
            // banner load) also skips the native load and the interstitial load after it.
            e.getMessage();
        }

        // The second native slot loads 4 s after onCreate and the third at 8 s, which staggers the
        // requests. removeCallbacks in onPause removes only the refresh runnable, so it does not
        // cancel them; they are cleared in onDestroy.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runnable has its own try because it runs later from the handler. An
                // exception escaping run on the main looper would otherwise propagate out of the
                // message loop.
                try {

                    // Reads the ad setting when the runnable fires, four seconds after onCreate.
                    // The second slot therefore follows the setting at that moment, not the value
                    // seen earlier in onCreate.
                    boolean adEnabled = AdHelper.isAdEnabled(DVCAL_ScreenThreecategory.this);
                    if (adEnabled) {
                        Random randnative1 = new Random();
                        int indexLargeNative1 = randnative1.nextInt(AdManager.largeNativeIds.length);
                        // Shows template 1 before choosing an id. Both branches then load into
                        // large_container1 with my_template1, and an empty drawn id falls back to
                        // largeNativeIds[0] as in onCreate.
                        findViewById(R.id.my_template1).setVisibility(View.VISIBLE);
                        if (AdManager.largeNativeIds[indexLargeNative1].isEmpty()) {
                            AdManager.getInstance(DVCAL_ScreenThreecategory.this).loadNative(findViewById(R.id.large_container1), findViewById(R.id.my_template1),
                                    AdManager.largeNativeIds[0],
                                    AdManager.bannerTitles[0],
                                    AdManager.bannerTags[0],
                                    AdManager.bannerSlots[0],
                                    AdManager.bannerGroups[0],
                                    AdManager.bannerPlacements[0],
                                    AdManager.testMode,
                                    AdManager.debugMode,
                                    AdManager.logEnabled,
                                    AdManager.nativeTitles[0],
                                    AdManager.nativeSlots[0],
                                    AdManager.nativeTags[0],
                                    AdManager.nativeGroups[0],
                                    AdManager.nativePlacements[0],
                                    AdManager.nativeExtras[0],
                                    AdManager.miscIds[0]);
                        } else {
                            AdManager.getInstance(DVCAL_ScreenThreecategory.this).loadNative(findViewById(R.id.large_container1), findViewById(R.id.my_template1),
                                    AdManager.largeNativeIds[indexLargeNative1],
                                    AdManager.bannerTitles[0],
                                    AdManager.bannerTags[0],
                                    AdManager.bannerSlots[0],
                                    AdManager.bannerGroups[0],
                                    AdManager.bannerPlacements[0],
                                    AdManager.testMode,
                                    AdManager.debugMode,
                                    AdManager.logEnabled,
                                    AdManager.nativeTitles[0],
                                    AdManager.nativeSlots[0],
                                    AdManager.nativeTags[0],
                                    AdManager.nativeGroups[0],
                                    AdManager.nativePlacements[0],
                                    AdManager.nativeExtras[0],
                                    AdManager.miscIds[0]);
                        }
                    } else {
                        // With ads off at fire time, the second slot is hidden through
                        // hideNativeAdView, not the hideAdView used for the first slot in
                        // onCreate.
                        findViewById(R.id.my_template1).setVisibility(View.GONE);
                        AdHelper.hideNativeAdView(DVCAL_ScreenThreecategory.this, findViewById(R.id.large_container1));
                    }

                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }, 4000);

        // Posted straight after the four-second runnable with its own 8000 ms delay. Both delays
        // count from this point in onCreate, so the slots fire at 4 s and 8 s, not at 4 s and 12
        // s.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                try {

                    // Same fire-time check as the second slot, applied to the third slot's
                    // containers large_container2 and my_template2.
                    boolean adEnabled = AdHelper.isAdEnabled(DVCAL_ScreenThreecategory.this);
                    if (adEnabled) {
                        Random randnative2 = new Random();
                        int indexLargeNative2 = randnative2.nextInt(AdManager.largeNativeIds.length);
                        // Shows template 2 before the id choice. An empty drawn entry falls back
                        // to largeNativeIds[0], as with the other slots.
                        findViewById(R.id.my_template2).setVisibility(View.VISIBLE);
                        if (AdManager.largeNativeIds[indexLargeNative2].isEmpty()) {
                            AdManager.getInstance(DVCAL_ScreenThreecategory.this).loadNative(findViewById(R.id.large_container2), findViewById(R.id.my_template2),
                                    AdManager.largeNativeIds[0],
                                    AdManager.bannerTitles[0],
                                    AdManager.bannerTags[0],
                                    AdManager.bannerSlots[0],
                                    AdManager.bannerGroups[0],
                                    AdManager.bannerPlacements[0],
                                    AdManager.testMode,
                                    AdManager.debugMode,
                                    AdManager.logEnabled,
                                    AdManager.nativeTitles[0],
                                    AdManager.nativeSlots[0],
                                    AdManager.nativeTags[0],
                                    AdManager.nativeGroups[0],
                                    AdManager.nativePlacements[0],
                                    AdManager.nativeExtras[0],
                                    AdManager.miscIds[0]);
                        } else {
                            AdManager.getInstance(DVCAL_ScreenThreecategory.this).loadNative(findViewById(R.id.large_container2), findViewById(R.id.my_template2),
                                    AdManager.largeNativeIds[indexLargeNative2],
                                    AdManager.bannerTitles[0],
                                    AdManager.bannerTags[0],
                                    AdManager.bannerSlots[0],
                                    AdManager.bannerGroups[0],
                                    AdManager.bannerPlacements[0],
                                    AdManager.testMode,
                                    AdManager.debugMode,
                                    AdManager.logEnabled,
                                    AdManager.nativeTitles[0],
                                    AdManager.nativeSlots[0],
                                    AdManager.nativeTags[0],
                                    AdManager.nativeGroups[0],
                                    AdManager.nativePlacements[0],
                                    AdManager.nativeExtras[0],
                                    AdManager.miscIds[0]);
                        }
                    } else {
                        // Ads off at fire time: the third template is set to GONE and its
                        // container goes through hideNativeAdView.
                        findViewById(R.id.my_template2).setVisibility(View.GONE);
                        AdHelper.hideNativeAdView(DVCAL_ScreenThreecategory.this, findViewById(R.id.large_container2));
                    }

                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }, 8000);

        // The on-screen back icon calls onBackPressed directly, so it follows the same
        // interstitial-then-finish path as the system back action.
        findViewById(R.id.im_backs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // These lookups sit outside any try. A missing id leaves the field null, and the
        // setOnClickListener call that follows would throw NullPointerException from onCreate.
        financialLayout = findViewById(R.id.lay_finacial);
        gstLayout = findViewById(R.id.lay_gst);
        emiLayout = findViewById(R.id.lay_emi);
        sipLayout = findViewById(R.id.lay_sip);

        builderLayout = findViewById(R.id.lay_builder);
        bmiLayout = findViewById(R.id.lay_bmi);
        discountLayout = findViewById(R.id.lay_discount);
        scientificLayout = findViewById(R.id.lay_scientific);

        ageLayout = findViewById(R.id.lay_age);
        unitLayout = findViewById(R.id.lay_unit);

        // Every tile listener has this shape and differs only in the target class. With ads on,
        // startActivity runs inside onAdClosed, so navigation happens only when AdManager invokes
        // that callback. This activity is never finished here, so leaving the category screen
        // returns to this grid.
        financialLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    boolean adEnabled = false;

                    // Read on every click, so each tap follows the ad setting current at that
                    // moment.
                    adEnabled = AdHelper.isAdEnabled(DVCAL_ScreenThreecategory.this);
                    if (adEnabled) {
                        AdManager.getInstance(DVCAL_ScreenThreecategory.this).showInterstitial(DVCAL_ScreenThreecategory.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_ScreenThreecategory.this, DVCAL_Category_Financial.class));
                            }
                        },"",AdManager.interstitialEnabled);
                    } else {
                        startActivity(new Intent(DVCAL_ScreenThreecategory.this, DVCAL_Category_Financial.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // Same debug-toast gate as in onBackPressed. Without "1" under "id" in
                    // "Showtoast", a failed click does nothing visible and no screen opens.
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (sharedPreferences.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        // Same interstitial-gated navigation as the financial tile, here opening
        // DVCAL_Category_gst either from the close callback or directly.
        gstLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    boolean adEnabled = false;

                    adEnabled = AdHelper.isAdEnabled(DVCAL_ScreenThreecategory.this);
                    if (adEnabled) {
                        AdManager.getInstance(DVCAL_ScreenThreecategory.this).showInterstitial(DVCAL_ScreenThreecategory.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_ScreenThreecategory.this, DVCAL_Category_gst.class));
                            }
                        },"",AdManager.interstitialEnabled);
                    } else {
                        startActivity(new Intent(DVCAL_ScreenThreecategory.this, DVCAL_Category_gst.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (sharedPreferences.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        // Same pattern, opening DVCAL_Category_emi. Only the class in the two Intent constructions
        // differs from the other tiles.
        emiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    boolean adEnabled = false;

                    adEnabled = AdHelper.isAdEnabled(DVCAL_ScreenThreecategory.this);
                    if (adEnabled) {
                        AdManager.getInstance(DVCAL_ScreenThreecategory.this).showInterstitial(DVCAL_ScreenThreecategory.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_ScreenThreecategory.this, DVCAL_Category_emi.class));
                            }
                        },"",AdManager.interstitialEnabled);
                    } else {
                        startActivity(new Intent(DVCAL_ScreenThreecategory.this, DVCAL_Category_emi.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (sharedPreferences.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        // Same pattern, opening DVCAL_Category_sip. The catch shows the toast only under the
        // "Showtoast" preference gate.
        sipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    boolean adEnabled = false;

                    adEnabled = AdHelper.isAdEnabled(DVCAL_ScreenThreecategory.this);
                    if (adEnabled) {
                        AdManager.getInstance(DVCAL_ScreenThreecategory.this).showInterstitial(DVCAL_ScreenThreecategory.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_ScreenThreecategory.this, DVCAL_Category_sip.class));
                            }
                        },"",AdManager.interstitialEnabled);
                    } else {
                        startActivity(new Intent(DVCAL_ScreenThreecategory.this, DVCAL_Category_sip.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (sharedPreferences.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        // Same pattern, opening DVCAL_Category_builder. With ads on, the start waits for AdManager
        // to invoke onAdClosed.
        builderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    boolean adEnabled = false;

                    adEnabled = AdHelper.isAdEnabled(DVCAL_ScreenThreecategory.this);
                    if (adEnabled) {
                        AdManager.getInstance(DVCAL_ScreenThreecategory.this).showInterstitial(DVCAL_ScreenThreecategory.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_ScreenThreecategory.this, DVCAL_Category_builder.class));
                            }
                        },"",AdManager.interstitialEnabled);
                    } else {
                        startActivity(new Intent(DVCAL_ScreenThreecategory.this, DVCAL_Category_builder.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (sharedPreferences.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        // Same pattern, opening DVCAL_Category_bmi. This grid stays on the back stack below it.
        bmiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    boolean adEnabled = false;

                    adEnabled = AdHelper.isAdEnabled(DVCAL_ScreenThreecategory.this);
                    if (adEnabled) {
                        AdManager.getInstance(DVCAL_ScreenThreecategory.this).showInterstitial(DVCAL_ScreenThreecategory.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_ScreenThreecategory.this, DVCAL_Category_bmi.class));
                            }
                        },"",AdManager.interstitialEnabled);
                    } else {
                        startActivity(new Intent(DVCAL_ScreenThreecategory.this, DVCAL_Category_bmi.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (sharedPreferences.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        // Same pattern, opening DVCAL_Category_discount either after the close callback or at once
        // when ads are off.
        discountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    boolean adEnabled = false;

                    adEnabled = AdHelper.isAdEnabled(DVCAL_ScreenThreecategory.this);
                    if (adEnabled) {
                        AdManager.getInstance(DVCAL_ScreenThreecategory.this).showInterstitial(DVCAL_ScreenThreecategory.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_ScreenThreecategory.this, DVCAL_Category_discount.class));
                            }
                        },"",AdManager.interstitialEnabled);
                    } else {
                        startActivity(new Intent(DVCAL_ScreenThreecategory.this, DVCAL_Category_discount.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (sharedPreferences.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        // Same pattern, opening DVCAL_Category_scientific. The ad setting is read fresh on each
        // click.
        scientificLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    boolean adEnabled = false;

                    adEnabled = AdHelper.isAdEnabled(DVCAL_ScreenThreecategory.this);
                    if (adEnabled) {
                        AdManager.getInstance(DVCAL_ScreenThreecategory.this).showInterstitial(DVCAL_ScreenThreecategory.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_ScreenThreecategory.this, DVCAL_Category_scientific.class));
                            }
                        },"",AdManager.interstitialEnabled);
                    } else {
                        startActivity(new Intent(DVCAL_ScreenThreecategory.this, DVCAL_Category_scientific.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (sharedPreferences.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        // Same pattern, opening DVCAL_Category_age, with the same catch and toast gating as the
        // other tiles.
        ageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    boolean adEnabled = false;

                    adEnabled = AdHelper.isAdEnabled(DVCAL_ScreenThreecategory.this);
                    if (adEnabled) {
                        AdManager.getInstance(DVCAL_ScreenThreecategory.this).showInterstitial(DVCAL_ScreenThreecategory.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_ScreenThreecategory.this, DVCAL_Category_age.class));
                            }
                        },"",AdManager.interstitialEnabled);
                    } else {
                        startActivity(new Intent(DVCAL_ScreenThreecategory.this, DVCAL_Category_age.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (sharedPreferences.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        // Last of the ten tiles, opening DVCAL_Category_unit with the same interstitial gating.
        unitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    boolean adEnabled = false;

                    adEnabled = AdHelper.isAdEnabled(DVCAL_ScreenThreecategory.this);
                    if (adEnabled) {
                        AdManager.getInstance(DVCAL_ScreenThreecategory.this).showInterstitial(DVCAL_ScreenThreecategory.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_ScreenThreecategory.this, DVCAL_Category_unit.class));
                            }
                        },"",AdManager.interstitialEnabled);
                    } else {
                        startActivity(new Intent(DVCAL_ScreenThreecategory.this, DVCAL_Category_unit.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (sharedPreferences.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
    }

    // Pause refresh handler
    @Override
    protected void onPause() {
        try {
            // Removes only pending posts of the refresh runnable. The four-second and eight-second
            // native runnables are separate objects, so they stay queued until onDestroy.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called after the refresh is removed, so no refresh tick is left pending on the handler
        // once pause completes.
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every callback and message on this handler, covering the refresh
        // loop and any native-slot runnable that has not fired yet, so none of them runs after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // Resume refresh handler
    @Override
    protected void onResume() {
        try {
            // The loop starts only if ads are on at resume time. Each resume builds a new runnable
            // and overwrites refreshRunnable; with the usual pause-before-resume order, onPause
            // has already removed the previous one, so one loop runs at a time.
            if (AdHelper.isAdEnabled(this)) {
                // Assigning inside the argument makes the field refer to the exact runnable being
                // posted. onPause removal and the self-repost inside run both rely on that.
                handler.postDelayed(refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Checked on every tick; the four loads run only when AdManager.status is
                        // non-null and equals "Awesome". Any other value skips them, but the
                        // repost below still runs, so the loop keeps checking every 15 seconds.
                        String status = AdManager.status;
                        if (status != null && status.equals("Awesome")) {

                            Random randomMisc = new Random();
                            // One misc index is drawn per tick and shared by all four calls; a
                            // miscIds length of 4 gives 0 to 3. This run has no try of its own,
                            // because the try in onResume covers only the posting.
                            int miscIndex = randomMisc.nextInt(AdManager.miscIds.length);
                            // Banner
                             AdManager.getInstance(DVCAL_ScreenThreecategory.this)
                                    .refreshBanner(findViewById(R.id.banner_container),
                                            AdManager.bannerIds[0],
                                            AdManager.bannerTitles[0],
                                            AdManager.bannerTags[0],
                                            AdManager.bannerSlots[0],
                                            AdManager.bannerGroups[0],
                                            AdManager.bannerPlacements[0],
                                            AdManager.testMode,
                                            AdManager.debugMode,
                                            AdManager.logEnabled,
                                            AdManager.nativeTitles[0],
                                            AdManager.nativeSlots[0],
                                            AdManager.nativeTags[0],
                                            AdManager.nativeGroups[0],
                                            AdManager.nativePlacements[0],
                                            AdManager.nativeExtras[0],
                                            AdManager.miscIds[miscIndex]       // Pick one misc id
                                    );

                            // Large Native 1
                             AdManager.getInstance(DVCAL_ScreenThreecategory.this)
                                    .loadNative(findViewById(R.id.large_container), findViewById(R.id.my_template),
                                            AdManager.largeNativeIds[0],
                                            AdManager.bannerTitles[0],
                                            AdManager.bannerTags[0],
                                            AdManager.bannerSlots[0],
                                            AdManager.bannerGroups[0],
                                            AdManager.bannerPlacements[0],
                                            AdManager.testMode,
                                            AdManager.debugMode,
                                            AdManager.logEnabled,
                                            AdManager.nativeTitles[0],
                                            AdManager.nativeSlots[0],
                                            AdManager.nativeTags[0],
                                            AdManager.nativeGroups[0],
                                            AdManager.nativePlacements[0],
                                            AdManager.nativeExtras[0],
                                            AdManager.miscIds[miscIndex]);

                            // Large Native 2
                             AdManager.getInstance(DVCAL_ScreenThreecategory.this)
                                    .loadNative(findViewById(R.id.large_container1), findViewById(R.id.my_template1),
                                            AdManager.largeNativeIds[0],
                                            AdManager.bannerTitles[0],
                                            AdManager.bannerTags[0],
                                            AdManager.bannerSlots[0],
                                            AdManager.bannerGroups[0],
                                            AdManager.bannerPlacements[0],
                                            AdManager.testMode,
                                            AdManager.debugMode,
                                            AdManager.logEnabled,
                                            AdManager.nativeTitles[0],
                                            AdManager.nativeSlots[0],
                                            AdManager.nativeTags[0],
                                            AdManager.nativeGroups[0],
                                            AdManager.nativePlacements[0],
                                            AdManager.nativeExtras[0],
                                            AdManager.miscIds[miscIndex]);

                            // Large Native 3
                             AdManager.getInstance(DVCAL_ScreenThreecategory.this)
                                    .loadNative(findViewById(R.id.large_container2), findViewById(R.id.my_template2),
                                            AdManager.largeNativeIds[0],
                                            AdManager.bannerTitles[0],
                                            AdManager.bannerTags[0],
                                            AdManager.bannerSlots[0],
                                            AdManager.bannerGroups[0],
                                            AdManager.bannerPlacements[0],
                                            AdManager.testMode,
                                            AdManager.debugMode,
                                            AdManager.logEnabled,
                                            AdManager.nativeTitles[0],
                                            AdManager.nativeSlots[0],
                                            AdManager.nativeTags[0],
                                            AdManager.nativeGroups[0],
                                            AdManager.nativePlacements[0],
                                            AdManager.nativeExtras[0],
                                            AdManager.miscIds[miscIndex]);
                        }

                        // Sits outside the status check, so every tick schedules the next one. The
                        // chain ends only through onPause or onDestroy removing the runnable.
                        handler.postDelayed(refreshRunnable, refreshIntervalMs); // repeat again
                    }
                }, refreshIntervalMs);
            }
        } catch (Exception e) {
            // Catches failures raised while deciding and posting, not those raised later inside
            // run.
            e.getMessage();
        }
        // Called after the refresh loop is posted; the first tick still waits the full
        // refreshIntervalMs.
        super.onResume();
    }


}
