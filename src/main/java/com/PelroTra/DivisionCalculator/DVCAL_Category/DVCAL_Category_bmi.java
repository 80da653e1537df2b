/*
 * Shows a menu of body and health calculator tiles and, around it, fills one banner slot and five
 * native ad slots through AdManager, using AdHelper's offline ads instead when AdHelper reports no
 * network. onCreate sets the layout and loads the banner, the first native slot and an
 * interstitial at once. It then queues loads for the other four native slots on the shared handler
 * and wires each tile so that a tap shows the interstitial when online and opens the tile's screen
 * once the ad closes, or opens the screen directly when offline. While the screen is resumed, and
 * was online at resume time, a self-reposting runnable kept in r reloads the banner and all five
 * native slots every delay milliseconds. onPause removes that runnable and onDestroy clears every
 * callback still on the handler.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Category;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_adipose_index;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_basal_metabolic_rate;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_blood_donation;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_blood_pressure;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_blood_volume;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_bmi_cal;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_body_frame;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_body_mass_index;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_body_surface_area;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_calories_burn;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_child_growth;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_cholestrol;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_daily_water_intake;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_find_Alcohol;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_heart_rate;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_height_prediction;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_idea_body_wight;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_menstrual_ovulation;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_pregnency_due_date;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_smoking_risk;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_treadmill;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_waist_hip_ratio;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator.DVCAL_Content_bi_weight_height_ratio;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.Random;

/**
 * All mutable state here is per instance: handler, r and delay. The ad ids and styles are read
 * from AdManager's static arrays at the moment of each call, so a change to those arrays takes
 * effect on the next load or reload tick.
 */
public class DVCAL_Category_bmi extends AppCompatActivity {
    /**
     * Created during construction on the main thread, so it posts to the main looper. It carries
     * the repeating reload runnable r and the four delayed slot loads from onCreate.
     */
    Handler handler = new Handler();
    /**
     * Holds the reload runnable created by the most recent onResume that found a network, and
     * stays null until such a resume happens. onPause passes it to removeCallbacks, which matches
     * by identity, so it must be the very instance that was posted; the assignment inside the
     * postDelayed call in onResume ensures that.
     */
    Runnable r;
    /**
     * Milliseconds between reloads. It is used both for the first post in onResume and for each
     * repost from inside r, so with 15000 the reloads come 15 s, 30 s and 45 s after a resume
     * until onPause. Changing it changes the first wait and the period together.
     */
    int delay = 15000;

    /**
     * Routes the back action through the interstitial instead of calling super.onBackPressed, so
     * leaving depends entirely on the finish calls inside. The on-screen back arrow wired in
     * onCreate reaches this method too.
     */
    @Override
    public void onBackPressed() {
        // finish() is called on both the online and offline paths below.

        try {
            // Connectivity is checked at the moment of the press, not cached from onCreate, so a
            // connection lost after creation sends the user straight to finish with no ad.
            if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                // The interstitial is shown in interstial_container, the same container
                // loadInterstitial used in onCreate. The empty string and
                // AdManager.interstitialMode are passed exactly as in every tile listener.
                AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        // Finishing from the close callback, rather than right after
                        // showInterstitial, keeps this activity open while the ad is on screen; if
                        // AdManager never calls the listener, the screen is not finished.
                        finish();
                    }
                }, "", AdManager.interstitialMode);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // When anything in the try throws, finish is skipped and the screen stays open. The
            // toast is opt-in: it appears only when the private preferences file Showtoast stores
            // "1" under key id; a missing key yields the default "", which does not match.
            SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String setting = sp.getString("id", "");
            // The comparison is exact and case-sensitive, so values such as " 1" or "01" keep the
            // toast off.
            if (setting.equals("1")) {
                // getMessage may return null; string concatenation then shows "Click Catch=null"
                // rather than failing.
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds the screen in four phases that run in this order: layout and offline notice,
     * immediate ad loads, four delayed native loads, then one click listener per view.
     * setContentView must come first, because every findViewById below searches this layout and
     * would return null before it, making the casts and setVisibility calls fail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_category_bmi);

        // Only informs the user. The method goes on either way, and the ad block below takes its
        // offline branch.
        if (!AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
            new NoInternetDialog(DVCAL_Category_bmi.this).show();
        }

        try {
            // The network is queried again rather than reusing the answer above, so if
            // connectivity changes between the two calls, the dialog and the ad branch can
            // disagree.
            if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {

                /*ads config for banner*/
                int rn = new Random().nextInt(AdManager.bannerIds.length);
                // rn is a uniform index into bannerIds. nextInt throws IllegalArgumentException
                // for an empty array; the catch below absorbs it and every later load in this
                // block is skipped, the interstitial included. An empty id at rn falls back to
                // bannerIds[0]. For example, with three ids and rn = 2, an empty bannerIds[2]
                // loads bannerIds[0], while a non-empty one loads bannerIds[2].
                if (AdManager.bannerIds[rn].isEmpty()) {
                    // Apart from the container and the banner id, every argument comes from index
                    // 0 of its AdManager array or from a single AdManager field, so only the
                    // banner id differs between the two branches.
                    AdManager.getInstance(DVCAL_Category_bmi.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0],
                            AdManager.appIds[0], AdManager.publisherIds[0], AdManager.placementIds[0],
                            AdManager.unitKeys[0], AdManager.backupIds[0], AdManager.adPriority, AdManager.adNetwork,
                            AdManager.adSource, AdManager.titleStyles[0], AdManager.bodyStyles[0],
                            AdManager.buttonStyles[0], AdManager.textStyles[0], AdManager.backgroundStyles[0],
                            AdManager.borderStyles[0], AdManager.layoutStyles[0]);
                } else {
                    // Same call as the fallback branch, but with the randomly chosen
                    // bannerIds[rn].
                    AdManager.getInstance(DVCAL_Category_bmi.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[rn],
                            AdManager.appIds[0], AdManager.publisherIds[0], AdManager.placementIds[0],
                            AdManager.unitKeys[0], AdManager.backupIds[0], AdManager.adPriority, AdManager.adNetwork,
                            AdManager.adSource, AdManager.titleStyles[0], AdManager.bodyStyles[0],
                            AdManager.buttonStyles[0], AdManager.textStyles[0], AdManager.backgroundStyles[0],
                            AdManager.borderStyles[0], AdManager.layoutStyles[0]);
                }
                /*ads config for large native*/
                findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                // my_template was made visible just above, before the load starts; the offline
                // branch hides it instead. lr picks a native id the same way rn picked a banner
                // id, using a fresh Random.
                int lr = new Random().nextInt(AdManager.nativeIds.length);
                // An empty native id at lr falls back to nativeIds[0]. For example, with two
                // native ids, lr = 1 and an empty nativeIds[1], nativeIds[0] is loaded.
                if (AdManager.nativeIds[lr].isEmpty()) {
                    // loadNative takes two views, large_container for the slot and my_template.
                    // After the id, its fifteen remaining arguments are the same as those passed
                    // to loadBanner.
                    AdManager.getInstance(DVCAL_Category_bmi.this).loadNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[0],
                            AdManager.appIds[0], AdManager.publisherIds[0], AdManager.placementIds[0],
                            AdManager.unitKeys[0], AdManager.backupIds[0], AdManager.adPriority, AdManager.adNetwork,
                            AdManager.adSource, AdManager.titleStyles[0], AdManager.bodyStyles[0],
                            AdManager.buttonStyles[0], AdManager.textStyles[0], AdManager.backgroundStyles[0],
                            AdManager.borderStyles[0], AdManager.layoutStyles[0]);
                } else {
                    // Non-empty case: the randomly chosen nativeIds[lr] is loaded into the first
                    // native slot.
                    AdManager.getInstance(DVCAL_Category_bmi.this).loadNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[lr],
                            AdManager.appIds[0], AdManager.publisherIds[0], AdManager.placementIds[0],
                            AdManager.unitKeys[0], AdManager.backupIds[0], AdManager.adPriority, AdManager.adNetwork,
                            AdManager.adSource, AdManager.titleStyles[0], AdManager.bodyStyles[0],
                            AdManager.buttonStyles[0], AdManager.textStyles[0], AdManager.backgroundStyles[0],
                            AdManager.borderStyles[0], AdManager.layoutStyles[0]);
                }

            /*inter*/
                AdManager.getInstance(DVCAL_Category_bmi.this).loadInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                // Offline: the template is hidden, AdHelper fills both the large and the banner
                // containers with its offline ad, and no interstitial is loaded. This matches the
                // click handlers, which open screens directly when offline.
                findViewById(R.id.my_template).setVisibility(View.GONE);
                AdHelper.loadOfflineAd(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.large_container));
                AdHelper.loadOfflineAd(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.banner_container));

            }

        } catch (Exception e) {
            // Any exception from the ad block ends here and is dropped, so a failed ad setup never
            // stops the delayed posts and click listeners below from being registered.
            e.getMessage();
        }


        // Slot 1 is filled 4 s after creation, and the later slots follow at 8, 12 and 16 s. These
        // posts go on handler and are removed in onDestroy. They still fire if the screen has
        // only been paused by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each delayed runnable repeats the network check when it fires, so a slot can
                // take the online or offline path regardless of what onCreate saw. Its own try
                // keeps a failure in one slot from touching the others, which are separate posts.
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        int lr = new Random().nextInt(AdManager.nativeIds.length);
                        // Slot 1 uses large_container1 and my_template1. If those ids are missing
                        // from dvcal_activity_category_bmi, findViewById returns null, the
                        // resulting exception is swallowed below, and the slot stays empty.
                        findViewById(R.id.my_template1).setVisibility(View.VISIBLE);
                        // Same empty-id fallback as the first native slot: an empty nativeIds[lr]
                        // is replaced by nativeIds[0].
                        if (AdManager.nativeIds[lr].isEmpty()) {
                            AdManager.getInstance(DVCAL_Category_bmi.this).loadNative((ViewGroup) findViewById(R.id.large_container1), (ViewGroup) findViewById(R.id.my_template1), AdManager.nativeIds[0],
                                    AdManager.appIds[0], AdManager.publisherIds[0], AdManager.placementIds[0],
                                    AdManager.unitKeys[0], AdManager.backupIds[0], AdManager.adPriority, AdManager.adNetwork,
                                    AdManager.adSource, AdManager.titleStyles[0], AdManager.bodyStyles[0],
                                    AdManager.buttonStyles[0], AdManager.textStyles[0], AdManager.backgroundStyles[0],
                                    AdManager.borderStyles[0], AdManager.layoutStyles[0]);
                        } else {
                            AdManager.getInstance(DVCAL_Category_bmi.this).loadNative((ViewGroup) findViewById(R.id.large_container1), (ViewGroup) findViewById(R.id.my_template1), AdManager.nativeIds[lr],
                                    AdManager.appIds[0], AdManager.publisherIds[0], AdManager.placementIds[0],
                                    AdManager.unitKeys[0], AdManager.backupIds[0], AdManager.adPriority, AdManager.adNetwork,
                                    AdManager.adSource, AdManager.titleStyles[0], AdManager.bodyStyles[0],
                                    AdManager.buttonStyles[0], AdManager.textStyles[0], AdManager.backgroundStyles[0],
                                    AdManager.borderStyles[0], AdManager.layoutStyles[0]);
                        }

                    } else {
                        // Offline, the delayed slots use AdHelper.loadOfflineNative rather than
                        // the loadOfflineAd used for the immediate slots.
                        findViewById(R.id.my_template1).setVisibility(View.GONE);
                        AdHelper.loadOfflineNative(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.large_container1));
                    }
                } catch (Exception e) {
                    // Dropped. Slots 2 to 4 stay queued and run regardless.
                    e.getMessage();
                }

            }
        }, 4000);


        // Slot 2 fires 8 s after creation. It has the same shape as slot 1 but targets
        // large_container2 and my_template2.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The anonymous runnable holds the activity through DVCAL_Category_bmi.this
                    // until it runs or onDestroy removes it from handler.
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        int lr = new Random().nextInt(AdManager.nativeIds.length);
                        findViewById(R.id.my_template2).setVisibility(View.VISIBLE);
                        // A fresh lr is drawn per slot, so the five native slots can show
                        // different ids on the same run.
                        if (AdManager.nativeIds[lr].isEmpty()) {
                            AdManager.getInstance(DVCAL_Category_bmi.this).loadNative((ViewGroup) findViewById(R.id.large_container2), (ViewGroup) findViewById(R.id.my_template2), AdManager.nativeIds[0],
                                    AdManager.appIds[0], AdManager.publisherIds[0], AdManager.placementIds[0],
                                    AdManager.unitKeys[0], AdManager.backupIds[0], AdManager.adPriority, AdManager.adNetwork,
                                    AdManager.adSource, AdManager.titleStyles[0], AdManager.bodyStyles[0],
                                    AdManager.buttonStyles[0], AdManager.textStyles[0], AdManager.backgroundStyles[0],
                                    AdManager.borderStyles[0], AdManager.layoutStyles[0]);
                        } else {
                            AdManager.getInstance(DVCAL_Category_bmi.this).loadNative((ViewGroup) findViewById(R.id.large_container2), (ViewGroup) findViewById(R.id.my_template2), AdManager.nativeIds[lr],
                                    AdManager.appIds[0], AdManager.publisherIds[0], AdManager.placementIds[0],
                                    AdManager.unitKeys[0], AdManager.backupIds[0], AdManager.adPriority, AdManager.adNetwork,
                                    AdManager.adSource, AdManager.titleStyles[0], AdManager.bodyStyles[0],
                                    AdManager.buttonStyles[0], AdManager.textStyles[0], AdManager.backgroundStyles[0],
                                    AdManager.borderStyles[0], AdManager.layoutStyles[0]);
                        }

                    } else {
                        // Hidden offline, so large_container2 shows only the offline native from
                        // AdHelper.
                        findViewById(R.id.my_template2).setVisibility(View.GONE);
                        AdHelper.loadOfflineNative(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.large_container2));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

            }
        }, 8000);

        // Slot 3 fires 12 s after creation and targets large_container3 and my_template3.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        // The draw again spans the whole nativeIds array. An empty array makes
                        // nextInt throw, and the catch leaves this slot unfilled.
                        int lr = new Random().nextInt(AdManager.nativeIds.length);
                        findViewById(R.id.my_template3).setVisibility(View.VISIBLE);
                        if (AdManager.nativeIds[lr].isEmpty()) {
                            AdManager.getInstance(DVCAL_Category_bmi.this).loadNative((ViewGroup) findViewById(R.id.large_container3), (ViewGroup) findViewById(R.id.my_template3), AdManager.nativeIds[0],
                                    AdManager.appIds[0], AdManager.publisherIds[0], AdManager.placementIds[0],
                                    AdManager.unitKeys[0], AdManager.backupIds[0], AdManager.adPriority, AdManager.adNetwork,
                                    AdManager.adSource, AdManager.titleStyles[0], AdManager.bodyStyles[0],
                                    AdManager.buttonStyles[0], AdManager.textStyles[0], AdManager.backgroundStyles[0],
                                    AdManager.borderStyles[0], AdManager.layoutStyles[0]);
                        } else {
                            AdManager.getInstance(DVCAL_Category_bmi.this).loadNative((ViewGroup) findViewById(R.id.large_container3), (ViewGroup) findViewById(R.id.my_template3), AdManager.nativeIds[lr],
                                    AdManager.appIds[0], AdManager.publisherIds[0], AdManager.placementIds[0],
                                    AdManager.unitKeys[0], AdManager.backupIds[0], AdManager.adPriority, AdManager.adNetwork,
                                    AdManager.adSource, AdManager.titleStyles[0], AdManager.bodyStyles[0],
                                    AdManager.buttonStyles[0], AdManager.textStyles[0], AdManager.backgroundStyles[0],
                                    AdManager.borderStyles[0], AdManager.layoutStyles[0]);
                        }

                    } else {
                        // Offline case for slot 3: the template is hidden and the offline native
                        // goes into large_container3.
                        findViewById(R.id.my_template3).setVisibility(View.GONE);
                        AdHelper.loadOfflineNative(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.large_container3));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

            }
        }, 12000);


        // Slot 4 fires 16 s after creation and is the last one-shot post. After it, all later
        // native loads come from the onResume loop.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        int lr = new Random().nextInt(AdManager.nativeIds.length);
                        // my_template4 is shown before loading, just as in the other online
                        // branches.
                        findViewById(R.id.my_template4).setVisibility(View.VISIBLE);
                        if (AdManager.nativeIds[lr].isEmpty()) {
                            AdManager.getInstance(DVCAL_Category_bmi.this).loadNative((ViewGroup) findViewById(R.id.large_container4), (ViewGroup) findViewById(R.id.my_template4), AdManager.nativeIds[0],
                                    AdManager.appIds[0], AdManager.publisherIds[0], AdManager.placementIds[0],
                                    AdManager.unitKeys[0], AdManager.backupIds[0], AdManager.adPriority, AdManager.adNetwork,
                                    AdManager.adSource, AdManager.titleStyles[0], AdManager.bodyStyles[0],
                                    AdManager.buttonStyles[0], AdManager.textStyles[0], AdManager.backgroundStyles[0],
                                    AdManager.borderStyles[0], AdManager.layoutStyles[0]);
                        } else {
                            AdManager.getInstance(DVCAL_Category_bmi.this).loadNative((ViewGroup) findViewById(R.id.large_container4), (ViewGroup) findViewById(R.id.my_template4), AdManager.nativeIds[lr],
                                    AdManager.appIds[0], AdManager.publisherIds[0], AdManager.placementIds[0],
                                    AdManager.unitKeys[0], AdManager.backupIds[0], AdManager.adPriority, AdManager.adNetwork,
                                    AdManager.adSource, AdManager.titleStyles[0], AdManager.bodyStyles[0],
                                    AdManager.buttonStyles[0], AdManager.textStyles[0], AdManager.backgroundStyles[0],
                                    AdManager.borderStyles[0], AdManager.layoutStyles[0]);
                        }

                    } else {
                        // Offline case for slot 4, mirroring slots 1 to 3.
                        findViewById(R.id.my_template4).setVisibility(View.GONE);
                        AdHelper.loadOfflineNative(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.large_container4));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

            }
        }, 16000);


        // The back arrow calls onBackPressed, so it gets the same interstitial-then-finish
        // behaviour as the system back action.
        findViewById(R.id.im_backs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Each tile listener below follows one pattern. Online, it shows the interstitial
        // preloaded in onCreate and starts the tile's activity only in onAdClosed; offline, it
        // starts the activity at once. The catch never starts the activity, so an exception before
        // startActivity leaves the user on this screen with at most the opt-in toast.
        findViewById(R.id.lay_bmi_cal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Connectivity is read on each tap, so the same tile can show an ad on one tap
                    // and open directly on the next.
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // The Intent names an explicit class from the application context
                                // and carries no extras, so the opened calculator receives no data
                                // from this menu.
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_bmi_cal.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        // The offline path skips the ad entirely and opens the calculator
                        // immediately.
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_bmi_cal.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // The preferences are read again on each failure, so turning the Showtoast
                    // flag on or off takes effect on the next caught exception without restarting.
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // These setOnClickListener calls sit outside any try, so each lay_ id must exist in the
        // layout, or onCreate throws here. This tile opens DVCAL_Content_bi_body_mass_index,
        // separate from the lay_bmi_cal tile above, which opens DVCAL_Content_bi_bmi_cal.
        findViewById(R.id.lay_body_mass_index).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // Starting the calculator does not finish this activity, so back
                                // from it returns here. Meanwhile onPause removes r, and the
                                // return triggers onResume, which starts a new reload loop.
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_body_mass_index.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_body_mass_index.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Opens DVCAL_Content_bi_blood_pressure through the same interstitial gate.
        findViewById(R.id.lay_blood_pressure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        // Every tile shows its ad in the same interstial_container; no tile has an
                        // ad of its own.
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_blood_pressure.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_blood_pressure.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Opens DVCAL_Content_bi_blood_volume. On the online path, whether the screen ever opens
        // depends on AdManager calling onAdClosed.
        findViewById(R.id.lay_blood_volume).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_blood_volume.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_blood_volume.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


        // No tile depends on another. Adding a tile takes an import, a lay_ view in the layout and
        // one more listener of this shape.
        findViewById(R.id.lay_basal_metabolic_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_basal_metabolic_rate.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_basal_metabolic_rate.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Opens DVCAL_Content_bi_body_surface_area; offline taps bypass the interstitial.
        findViewById(R.id.lay_body_surface_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_body_surface_area.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_body_surface_area.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Opens DVCAL_Content_bi_calories_burn through the shared interstitial.
        findViewById(R.id.lay_calories_burn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_calories_burn.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_calories_burn.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // The view id lay_body_adipose_index opens DVCAL_Content_bi_adipose_index; the two names
        // differ, so renaming one does not imply the other.
        findViewById(R.id.lay_body_adipose_index).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_adipose_index.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_adipose_index.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Opens DVCAL_Content_bi_body_frame.
        findViewById(R.id.lay_body_frame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_body_frame.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_body_frame.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Opens DVCAL_Content_bi_child_growth.
        findViewById(R.id.lay_child_growth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_child_growth.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_child_growth.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Opens DVCAL_Content_bi_height_prediction.
        findViewById(R.id.lay_height_prediction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_height_prediction.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_height_prediction.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // The id and the class both use the spelling cholestrol, so both must keep it for the
        // lookup and the import to resolve.
        findViewById(R.id.lay_cholestrol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_cholestrol.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_cholestrol.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Opens DVCAL_Content_bi_daily_water_intake.
        findViewById(R.id.lay_daily_water_intake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_daily_water_intake.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_daily_water_intake.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // The id lay_find_Alcohol and the class DVCAL_Content_bi_find_Alcohol keep the capital A,
        // and resource ids are case-sensitive.
        findViewById(R.id.lay_find_Alcohol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_find_Alcohol.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_find_Alcohol.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Opens DVCAL_Content_bi_heart_rate.
        findViewById(R.id.lay_heart_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_heart_rate.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_heart_rate.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


        // The id lay_idea_body_wight maps to DVCAL_Content_bi_idea_body_wight; both spellings must
        // match their definitions.
        findViewById(R.id.lay_idea_body_wight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_idea_body_wight.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_idea_body_wight.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


        // Opens DVCAL_Content_bi_menstrual_ovulation.
        findViewById(R.id.lay_menstrual_ovulation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_menstrual_ovulation.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_menstrual_ovulation.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Opens DVCAL_Content_bi_blood_donation.
        findViewById(R.id.lay_blood_donation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_blood_donation.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_blood_donation.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Opens DVCAL_Content_bi_pregnency_due_date, spelled as in the id.
        findViewById(R.id.lay_pregnency_due_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_pregnency_due_date.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_pregnency_due_date.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Opens DVCAL_Content_bi_smoking_risk.
        findViewById(R.id.lay_smoking_risk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_smoking_risk.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_smoking_risk.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Opens DVCAL_Content_bi_treadmill.
        findViewById(R.id.lay_treadmill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_treadmill.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_treadmill.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


        // Opens DVCAL_Content_bi_waist_hip_ratio.
        findViewById(R.id.lay_waist_hip_ratio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_waist_hip_ratio.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_waist_hip_ratio.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


        // This is the last listener. onCreate returns after it, with any of the four slot posts
        // that have not fired still pending on handler.
        findViewById(R.id.lay_weight_height_ratio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                        AdManager.getInstance(DVCAL_Category_bmi.this).showInterstitial(DVCAL_Category_bmi.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_weight_height_ratio.class));
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_Content_bi_weight_height_ratio.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String setting = sp.getString("id", "");
                    if (setting.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

    /**
     * Stops the reload loop when the screen leaves the foreground, for example when a tile opens
     * its calculator. The next onResume posts a new runnable, so the full delay is waited again
     * after each return.
     */
    @Override
    protected void onPause() {
        try {
            // Only the loop runnable from onResume is removed here. The four one-shot loads from
            // onCreate stay queued until onDestroy.
            handler.removeCallbacks(r);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // super.onPause runs after the removal, so once this method returns, no tick of r is
        // queued on handler.
        super.onPause();
    }

    /**
     * removeCallbacksAndMessages with a null token clears everything on handler: the reload loop
     * and any slot load that has not fired yet. None of them then calls findViewById on a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Starts the reload loop only if a network is present at resume time; offline, nothing is
     * posted. The network is not re-checked on each tick, so the loop keeps running after
     * connectivity drops, until the next onPause.
     */
    @Override
    protected void onResume() {
        try {
            // Each resume assigns a new runnable to r before posting it. The lifecycle always
            // calls onPause between two onResume calls, so the previous loop has already been
            // removed when r is replaced.
            if (AdHelper.isNetworkAvailable(DVCAL_Category_bmi.this)) {
                // Periodically reloads the banner and native ads while the screen is visible
                handler.postDelayed(r = new Runnable() {
                    @Override
                    public void run() {
                        // adStatus is tested for null first, so equals is never called on a null
                        // reference. When adStatus is null or differs from the literal "Awesome",
                        // this tick reloads nothing but still reposts below.
                        if (AdManager.adStatus != null) {
                            if (AdManager.adStatus.equals("Awesome")) {
                                // a1 is one random layout index shared by the banner and all five
                                // native reloads in this tick; for example, with four layout
                                // styles, a1 = 3 makes every slot use layoutStyles[3]. Every other
                                // array argument uses index 0, including bannerIds[0] and
                                // nativeIds[0], unlike the random ids picked in onCreate.
                                int a1 = new Random().nextInt(AdManager.layoutStyles.length);
                                // The banner is refreshed with reloadBanner, while the native
                                // slots are refreshed by calling loadNative again on the same
                                // containers.
                                AdManager.getInstance(DVCAL_Category_bmi.this).reloadBanner((ViewGroup) findViewById(R.id.banner_container),
                                        AdManager.bannerIds[0], AdManager.appIds[0], AdManager.publisherIds[0], AdManager.placementIds[0],
                                        AdManager.unitKeys[0], AdManager.backupIds[0], AdManager.adPriority, AdManager.adNetwork,
                                        AdManager.adSource, AdManager.titleStyles[0], AdManager.bodyStyles[0],
                                        AdManager.buttonStyles[0], AdManager.textStyles[0], AdManager.backgroundStyles[0],
                                        AdManager.borderStyles[0], AdManager.layoutStyles[a1]);
                                // Reloads the first native slot, then slots 1 to 4 in order. No
                                // template visibility is changed here, so a template hidden by an
                                // offline branch in onCreate stays hidden.
                                AdManager.getInstance(DVCAL_Category_bmi.this).loadNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[0],
                                        AdManager.appIds[0], AdManager.publisherIds[0], AdManager.placementIds[0],
                                        AdManager.unitKeys[0], AdManager.backupIds[0], AdManager.adPriority, AdManager.adNetwork,
                                        AdManager.adSource, AdManager.titleStyles[0], AdManager.bodyStyles[0],
                                        AdManager.buttonStyles[0], AdManager.textStyles[0], AdManager.backgroundStyles[0],
                                        AdManager.borderStyles[0], AdManager.layoutStyles[a1]);
                                // Slot 1 is reloaded even if its delayed first load at 4 s has not
                                // fired yet; the first tick comes at 15 s, after all four one-shot
                                // posts.
                                AdManager.getInstance(DVCAL_Category_bmi.this).loadNative((ViewGroup) findViewById(R.id.large_container1), (ViewGroup) findViewById(R.id.my_template1), AdManager.nativeIds[0],
                                        AdManager.appIds[0], AdManager.publisherIds[0], AdManager.placementIds[0],
                                        AdManager.unitKeys[0], AdManager.backupIds[0], AdManager.adPriority, AdManager.adNetwork,
                                        AdManager.adSource, AdManager.titleStyles[0], AdManager.bodyStyles[0],
                                        AdManager.buttonStyles[0], AdManager.textStyles[0], AdManager.backgroundStyles[0],
                                        AdManager.borderStyles[0], AdManager.layoutStyles[a1]);
                                AdManager.getInstance(DVCAL_Category_bmi.this).loadNative((ViewGroup) findViewById(R.id.large_container2), (ViewGroup) findViewById(R.id.my_template2), AdManager.nativeIds[0],
                                        AdManager.appIds[0], AdManager.publisherIds[0], AdManager.placementIds[0],
                                        AdManager.unitKeys[0], AdManager.backupIds[0], AdManager.adPriority, AdManager.adNetwork,
                                        AdManager.adSource, AdManager.titleStyles[0], AdManager.bodyStyles[0],
                                        AdManager.buttonStyles[0], AdManager.textStyles[0], AdManager.backgroundStyles[0],
                                        AdManager.borderStyles[0], AdManager.layoutStyles[a1]);
                                AdManager.getInstance(DVCAL_Category_bmi.this).loadNative((ViewGroup) findViewById(R.id.large_container3), (ViewGroup) findViewById(R.id.my_template3), AdManager.nativeIds[0],
                                        AdManager.appIds[0], AdManager.publisherIds[0], AdManager.placementIds[0],
                                        AdManager.unitKeys[0], AdManager.backupIds[0], AdManager.adPriority, AdManager.adNetwork,
                                        AdManager.adSource, AdManager.titleStyles[0], AdManager.bodyStyles[0],
                                        AdManager.buttonStyles[0], AdManager.textStyles[0], AdManager.backgroundStyles[0],
                                        AdManager.borderStyles[0], AdManager.layoutStyles[a1]);
                                AdManager.getInstance(DVCAL_Category_bmi.this).loadNative((ViewGroup) findViewById(R.id.large_container4), (ViewGroup) findViewById(R.id.my_template4), AdManager.nativeIds[0],
                                        AdManager.appIds[0], AdManager.publisherIds[0], AdManager.placementIds[0],
                                        AdManager.unitKeys[0], AdManager.backupIds[0], AdManager.adPriority, AdManager.adNetwork,
                                        AdManager.adSource, AdManager.titleStyles[0], AdManager.bodyStyles[0],
                                        AdManager.buttonStyles[0], AdManager.textStyles[0], AdManager.backgroundStyles[0],
                                        AdManager.borderStyles[0], AdManager.layoutStyles[a1]);

                            }
                        }
                        // Reposting r from inside itself forms the loop. It reposts whether or not
                        // anything was reloaded and stops only when onPause or onDestroy removes r
                        // from handler.
                        handler.postDelayed(r, delay);
                    }
                }, delay);
            }

        } catch (Exception e) {
            // This catch covers only the network check and the first post. The body of r runs
            // later on the main looper, outside this try.
            e.getMessage();
        }
        // super.onResume is called after the post. The first tick is delay milliseconds away on
        // the same looper, so it cannot run before this method returns.
        super.onResume();
    }
}
