/*
 * Shows a grid of ten image tiles, each opening a separate calculator screen, with ad slots around
 * them. In onCreate, when online, it loads a banner and a native ad using a random id from
 * AdManager's arrays, and preloads an interstitial; when offline, it shows a no-internet dialog
 * and offline placeholders. Two more native slots are filled 4 and 8 seconds later through
 * slideHandler. Each tile click and each back press shows the interstitial when online and waits
 * for onAdClosed before navigating or finishing. onResume starts a 15-second self-reposting
 * runnable that reloads ads in one rotation mode; onPause removes it, and onDestroy clears
 * everything still queued on slideHandler.
 */
package com.PelroTra.DivisionCalculator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_Currency;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_age;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_bmi;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_discount;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_electricity;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_post;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_quick;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_scientific;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_solarbill;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_unit;

import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.Random;

/**
 * The fields below hold per-instance UI and timer state, so each new instance of this screen
 * starts with a fresh handler and no stored rotation runnable.
 */
public class DVCAL_ScreenTwocategory extends AppCompatActivity {

    /**
     * Ten tiles, assigned in onCreate right before their click listeners are attached; each
     * listener reads only its own view and this activity.
     */
    ImageView currencyView, electricityView, solarbillView,
            quickView, postView, bmiView, discountView, scientificView, ageView, unitView;

    /**
     * Stores the rotation runnable most recently posted in onResume, so onPause can remove that
     * exact instance. It stays null until onResume runs while online.
     */
    Runnable slideRunnable;
    /**
     * Created with no Looper argument, so it binds to the thread that builds the activity, which
     * is the main thread. The delayed ad work therefore runs where it may touch views. Every
     * delayed task in this class posts here, which lets onDestroy cancel them all in one call.
     */
    Handler slideHandler = new Handler();
    /**
     * Milliseconds, so 15000 is 15 seconds. It serves as both the first delay and the repeat
     * interval of the rotation runnable started in onResume.
     */
    int slideDelay = 15000;

    /**
     * Online, the activity finishes only from inside onAdClosed, so it closes only when AdManager
     * reports the interstitial closed. Offline, it finishes at once. If anything in the try
     * throws, finish is skipped and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        try {
            // Connectivity is checked at the moment of the press, not cached from onCreate, so the
            // branch follows the current network state.
            if (AdHelper.isConnected(DVCAL_ScreenTwocategory.this)) {
                // The cast is needed because showInterstitial takes a ViewGroup, so
                // interstial_container in the layout must be a ViewGroup. The interstitial was
                // preloaded into this container in onCreate.
                AdManager.getInstance(DVCAL_ScreenTwocategory.this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        }, "",
                        AdManager.interstitialMode);
            } else {
                // Without a connection no ad is attempted and the screen closes directly.
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // The error toast appears only when the "Showtoast" preferences store "1" under "id".
            // When the key is missing, the default fails this check, so normal users see nothing.
            if ((DVCAL_ScreenTwocategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "")).equals("1"))
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fills the ad slots, schedules the two delayed native slots, and wires the back icon and the
     * ten tiles. The ad setup sits in its own try, so a failure there still leaves the tiles
     * working.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout. findViewById returns null for a
        // missing id, and the later calls on that result would throw.
        setContentView(R.layout.dvcal_activity_screen_twocategory);


        // The dialog only informs the user. The ad block below checks connectivity again on its
        // own and takes the offline branch separately.
        if (!AdHelper.isConnected(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        // Any exception in this block is caught right after it, so setup continues with the
        // delayed slots and tile listeners. An early throw, though, skips the remaining ad loads,
        // including the interstitial preload.
        try {
            if (AdHelper.isConnected(this)) {
                // nextInt(length) yields 0 to length-1; for a length of 3, pos is 0, 1 or 2. An
                // empty bannerIds array would make nextInt throw, which the catch below absorbs.
                int pos = new Random().nextInt(AdManager.bannerIds.length);
                // If the randomly picked banner id is empty, slot 0 is used instead. Only the
                // banner id varies with pos; every other argument is always taken from slot 0.
                if (AdManager.bannerIds[pos].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0],
                            AdManager.appIds[0],
                            AdManager.unitIds[0],
                            AdManager.placementIds[0],
                            AdManager.zoneIds[0],
                            AdManager.slotIds[0],
                            AdManager.networkOrder, AdManager.backupNetwork,
                            AdManager.loadMode,
                            AdManager.templateIds[0],
                            AdManager.styleIds[0],
                            AdManager.sizeIds[0],
                            AdManager.keywordIds[0],
                            AdManager.tagIds[0],
                            AdManager.regionIds[0],
                            AdManager.rotationIds[0]);
                } else {
                    // A non-empty id at pos is used as-is. For example, pos 2 loads bannerIds[2]
                    // together with appIds[0] and the other slot-0 values.
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[pos],
                            AdManager.appIds[0],
                            AdManager.unitIds[0],
                            AdManager.placementIds[0],
                            AdManager.zoneIds[0],
                            AdManager.slotIds[0],
                            AdManager.networkOrder, AdManager.backupNetwork,
                            AdManager.loadMode,
                            AdManager.templateIds[0],
                            AdManager.styleIds[0],
                            AdManager.sizeIds[0],
                            AdManager.keywordIds[0],
                            AdManager.tagIds[0],
                            AdManager.regionIds[0],
                            AdManager.rotationIds[0]);
                }

                // The native template is made visible before the load starts, so the ad is drawn
                // in a shown view. The offline branch hides it instead.
                findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                // A second, independent random draw, so the native slot and the banner can land on
                // different indices.
                int pos2 = new Random().nextInt(AdManager.nativeIds.length);
                // Same fallback as the banner: an empty nativeIds entry at pos2 falls back to
                // nativeIds[0].
                if (AdManager.nativeIds[pos2].isEmpty()) {
                    AdManager.getInstance(this).loadNative(findViewById(R.id.large_container),
                            findViewById(R.id.my_template),
                            AdManager.nativeIds[0],
                            AdManager.appIds[0],
                            AdManager.unitIds[0],
                            AdManager.placementIds[0],
                            AdManager.zoneIds[0],
                            AdManager.slotIds[0],
                            AdManager.networkOrder,
                            AdManager.backupNetwork,
                            AdManager.loadMode,
                            AdManager.templateIds[0],
                            AdManager.styleIds[0],
                            AdManager.sizeIds[0],
                            AdManager.keywordIds[0],
                            AdManager.tagIds[0],
                            AdManager.regionIds[0],
                            AdManager.rotationIds[0]);
                } else {
                    // Loads the randomly chosen native id into large_container, rendered through
                    // my_template.
                    AdManager.getInstance(this).loadNative(findViewById(R.id.large_container),
                            findViewById(R.id.my_template),
                            AdManager.nativeIds[pos2],
                            AdManager.appIds[0],
                            AdManager.unitIds[0],
                            AdManager.placementIds[0],
                            AdManager.zoneIds[0],
                            AdManager.slotIds[0],
                            AdManager.networkOrder,
                            AdManager.backupNetwork,
                            AdManager.loadMode,
                            AdManager.templateIds[0],
                            AdManager.styleIds[0],
                            AdManager.sizeIds[0],
                            AdManager.keywordIds[0],
                            AdManager.tagIds[0],
                            AdManager.regionIds[0],
                            AdManager.rotationIds[0]);
                }

                // Preload interstitial ad
                AdManager.getInstance(this).preloadInterstitial(this, findViewById(R.id.interstial_container), "");
            } else {
                // Offline, the template is hidden so that only the offline content appears in
                // large_container.
                findViewById(R.id.my_template).setVisibility(View.GONE);
                // The offline filler is placed in both the large and the banner containers, using
                // loadOfflineAd; the delayed slots use loadOfflineNative instead.
                AdHelper.loadOfflineAd(this, findViewById(R.id.large_container));
                AdHelper.loadOfflineAd(this, findViewById(R.id.banner_container));
            }
        } catch
        (Exception ignored) {
            ignored.getMessage();
        }


        // The first extra native slot (large_container1 / my_template1) is filled 4000 ms after
        // onCreate. This runnable is not stored in slideRunnable, so onPause does not remove it;
        // only onDestroy's removeCallbacksAndMessages cancels it while it is still pending.
        slideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Connectivity is read again when the runnable fires, so the slot follows the
                    // network state 4 seconds later, not the state at creation.
                    if (AdHelper.isConnected(DVCAL_ScreenTwocategory.this)) {
                        // Drawn fresh on each run, independent of the indices chosen in onCreate,
                        // so this slot can show a different native id from the first one.
                        int pos2 = new Random().nextInt(AdManager.nativeIds.length);

                        // Shown before loading, just like my_template in onCreate; the offline
                        // branch below hides it.
                        findViewById(R.id.my_template1).setVisibility(View.VISIBLE);
                        // Applies the same empty-entry fallback to nativeIds[0] as the first
                        // native slot.
                        if (AdManager.nativeIds[pos2].isEmpty()) {
                            AdManager.getInstance(DVCAL_ScreenTwocategory.this).loadNative(findViewById(R.id.large_container1),
                                    findViewById(R.id.my_template1),
                                    AdManager.nativeIds[0],
                                    AdManager.appIds[0],
                                    AdManager.unitIds[0],
                                    AdManager.placementIds[0],
                                    AdManager.zoneIds[0],
                                    AdManager.slotIds[0],
                                    AdManager.networkOrder,
                                    AdManager.backupNetwork,
                                    AdManager.loadMode,
                                    AdManager.templateIds[0],
                                    AdManager.styleIds[0],
                                    AdManager.sizeIds[0],
                                    AdManager.keywordIds[0],
                                    AdManager.tagIds[0],
                                    AdManager.regionIds[0],
                                    AdManager.rotationIds[0]);
                        } else {
                            AdManager.getInstance(DVCAL_ScreenTwocategory.this).loadNative(findViewById(R.id.large_container1),
                                    findViewById(R.id.my_template1),
                                    AdManager.nativeIds[pos2],
                                    AdManager.appIds[0],
                                    AdManager.unitIds[0],
                                    AdManager.placementIds[0],
                                    AdManager.zoneIds[0],
                                    AdManager.slotIds[0],
                                    AdManager.networkOrder,
                                    AdManager.backupNetwork,
                                    AdManager.loadMode,
                                    AdManager.templateIds[0],
                                    AdManager.styleIds[0],
                                    AdManager.sizeIds[0],
                                    AdManager.keywordIds[0],
                                    AdManager.tagIds[0],
                                    AdManager.regionIds[0],
                                    AdManager.rotationIds[0]);
                        }
                    } else {
                        // Offline at fire time: the template is hidden and the offline native
                        // filler goes into large_container1.
                        findViewById(R.id.my_template1).setVisibility(View.GONE);
                        AdHelper.loadOfflineNative(DVCAL_ScreenTwocategory.this, findViewById(R.id.large_container1));
                    }
                } catch
                (Exception ignored) {
                    // Exceptions are caught inside run, because the handler invokes this later on
                    // the main thread, outside any try in onCreate.
                    ignored.getMessage();
                }
            }
        }, 4000);

        // The second extra slot (large_container2 / my_template2) is filled at 8000 ms. Both
        // delays are counted from when they were posted in onCreate, so the slots fill about 4
        // seconds apart.
        slideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Same run-time connectivity check as the 4-second slot, so each slot picks
                    // its own branch independently.
                    if (AdHelper.isConnected(DVCAL_ScreenTwocategory.this)) {
                        // Its own random native index, independent of the 4-second slot and the
                        // onCreate slot.
                        int pos2 = new Random().nextInt(AdManager.nativeIds.length);

                        findViewById(R.id.my_template2).setVisibility(View.VISIBLE);
                        // An empty entry at pos2 falls back to nativeIds[0], as in the other
                        // slots.
                        if (AdManager.nativeIds[pos2].isEmpty()) {
                            AdManager.getInstance(DVCAL_ScreenTwocategory.this).loadNative(findViewById(R.id.large_container2),
                                    findViewById(R.id.my_template2),
                                    AdManager.nativeIds[0],
                                    AdManager.appIds[0],
                                    AdManager.unitIds[0],
                                    AdManager.placementIds[0],
                                    AdManager.zoneIds[0],
                                    AdManager.slotIds[0],
                                    AdManager.networkOrder,
                                    AdManager.backupNetwork,
                                    AdManager.loadMode,
                                    AdManager.templateIds[0],
                                    AdManager.styleIds[0],
                                    AdManager.sizeIds[0],
                                    AdManager.keywordIds[0],
                                    AdManager.tagIds[0],
                                    AdManager.regionIds[0],
                                    AdManager.rotationIds[0]);
                        } else {
                            AdManager.getInstance(DVCAL_ScreenTwocategory.this).loadNative(findViewById(R.id.large_container2),
                                    findViewById(R.id.my_template2),
                                    AdManager.nativeIds[pos2],
                                    AdManager.appIds[0],
                                    AdManager.unitIds[0],
                                    AdManager.placementIds[0],
                                    AdManager.zoneIds[0],
                                    AdManager.slotIds[0],
                                    AdManager.networkOrder,
                                    AdManager.backupNetwork,
                                    AdManager.loadMode,
                                    AdManager.templateIds[0],
                                    AdManager.styleIds[0],
                                    AdManager.sizeIds[0],
                                    AdManager.keywordIds[0],
                                    AdManager.tagIds[0],
                                    AdManager.regionIds[0],
                                    AdManager.rotationIds[0]);
                        }
                    } else {
                        // Offline: the template is hidden and large_container2 gets the offline
                        // native filler.
                        findViewById(R.id.my_template2).setVisibility(View.GONE);
                        AdHelper.loadOfflineNative(DVCAL_ScreenTwocategory.this, findViewById(R.id.large_container2));
                    }
                } catch
                (Exception ignored) {
                    ignored.getMessage();
                }
            }
        }, 8000);

        // The back icon calls onBackPressed directly, so it follows the same
        // interstitial-then-finish path as the system back action.
        findViewById(R.id.im_backs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Calling the override keeps one code path for both back triggers; changing
                // onBackPressed changes this button too.
                onBackPressed();
            }
        });


        // These lookups must come before the setOnClickListener calls below, which dereference the
        // fields.
        currencyView = findViewById(R.id.lay_currency);
        electricityView = findViewById(R.id.lay_electricity);
        solarbillView = findViewById(R.id.lay_solarbill);

        // Ids are matched to fields by name; a mismatch here would send a tile to the wrong
        // screen.
        quickView = findViewById(R.id.lay_quick);
        postView = findViewById(R.id.lay_post);
        bmiView = findViewById(R.id.lay_bmi);
        discountView = findViewById(R.id.lay_discount);

        // The last three tiles; like the others, each field receives exactly one listener below.
        scientificView = findViewById(R.id.lay_scientific);
        ageView = findViewById(R.id.lay_age);
        unitView = findViewById(R.id.lay_unit);

        // Each tile listener below has the same shape: online, it shows the interstitial and
        // starts its screen in onAdClosed; offline, it starts the screen at once. Only the target
        // class differs.
        currencyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Connectivity is checked per click, so a tile tapped after the network drops
                    // navigates without an ad.
                    if (AdHelper.isConnected(DVCAL_ScreenTwocategory.this)) {
                        // Navigation is deferred to the close callback, so the currency screen
                        // opens only when AdManager calls onAdClosed.
                        AdManager.getInstance(DVCAL_ScreenTwocategory.this).showInterstitial(DVCAL_ScreenTwocategory.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // startActivity runs from inside the listener using the
                                        // activity as context, so this screen stays on the back
                                        // stack beneath the new one.
                                        startActivity(new Intent(DVCAL_ScreenTwocategory.this, DVCAL_Category_Currency.class));
                                    }
                                }, "", AdManager.interstitialMode
                                );
                    } else {
                        // Offline path: the same Intent, started immediately.
                        startActivity(new Intent(DVCAL_ScreenTwocategory.this, DVCAL_Category_Currency.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // If showing the ad or starting the activity throws, no navigation happens.
                    // The toast appears only when the debug preference is set to "1".
                    if ((DVCAL_ScreenTwocategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "")).equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Opens the electricity screen; this is the same interstitial-gated flow as the currency
        // tile.
        electricityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A fresh connectivity check on each tap picks the ad path or the direct path.
                    if (AdHelper.isConnected(DVCAL_ScreenTwocategory.this)) {
                        AdManager.getInstance(DVCAL_ScreenTwocategory.this).showInterstitial(DVCAL_ScreenTwocategory.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // Runs only when the interstitial reports closed.
                                        startActivity(new Intent(DVCAL_ScreenTwocategory.this, DVCAL_Category_electricity.class));
                                    }
                                }, "", AdManager.interstitialMode
                                );
                    } else {
                        startActivity(new Intent(DVCAL_ScreenTwocategory.this, DVCAL_Category_electricity.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // A failure leaves the user on this screen, with a toast only under the debug
                    // preference.
                    if ((DVCAL_ScreenTwocategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "")).equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Opens the solar-bill screen through the same ad gate.
        solarbillView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Online taps go through the shared AdManager singleton, so all tiles use the
                    // same interstitial instance that was preloaded in onCreate.
                    if (AdHelper.isConnected(DVCAL_ScreenTwocategory.this)) {
                        AdManager.getInstance(DVCAL_ScreenTwocategory.this).showInterstitial(DVCAL_ScreenTwocategory.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // The Intent is built inside the callback, so nothing is
                                        // created before the ad closes.
                                        startActivity(new Intent(DVCAL_ScreenTwocategory.this, DVCAL_Category_solarbill.class));
                                    }
                                }, "", AdManager.interstitialMode
                                );
                    } else {
                        // Offline: direct navigation without an ad.
                        startActivity(new Intent(DVCAL_ScreenTwocategory.this, DVCAL_Category_solarbill.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    if ((DVCAL_ScreenTwocategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "")).equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Opens the quick screen; same flow as the tiles above.
        quickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The branch depends on connectivity at tap time.
                    if (AdHelper.isConnected(DVCAL_ScreenTwocategory.this)) {
                        AdManager.getInstance(DVCAL_ScreenTwocategory.this).showInterstitial(DVCAL_ScreenTwocategory.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // Navigation after the ad closes.
                                        startActivity(new Intent(DVCAL_ScreenTwocategory.this, DVCAL_Category_quick.class));
                                    }
                                }, "", AdManager.interstitialMode
                                );
                    } else {
                        startActivity(new Intent(DVCAL_ScreenTwocategory.this, DVCAL_Category_quick.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // On an exception nothing opens; the toast depends on the "Showtoast"
                    // preference.
                    if ((DVCAL_ScreenTwocategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "")).equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Opens the post screen through the interstitial gate.
        postView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same per-tap connectivity check as the other tiles.
                    if (AdHelper.isConnected(DVCAL_ScreenTwocategory.this)) {
                        AdManager.getInstance(DVCAL_ScreenTwocategory.this).showInterstitial(DVCAL_ScreenTwocategory.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // Starts the target only from the close callback.
                                        startActivity(new Intent(DVCAL_ScreenTwocategory.this, DVCAL_Category_post.class));
                                    }
                                }, "", AdManager.interstitialMode
                                );
                    } else {
                        // Immediate start when offline.
                        startActivity(new Intent(DVCAL_ScreenTwocategory.this, DVCAL_Category_post.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    if ((DVCAL_ScreenTwocategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "")).equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Opens the BMI screen; same gated flow.
        bmiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Online taps show the interstitial first.
                    if (AdHelper.isConnected(DVCAL_ScreenTwocategory.this)) {
                        AdManager.getInstance(DVCAL_ScreenTwocategory.this).showInterstitial(DVCAL_ScreenTwocategory.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // Navigation waits for the close callback.
                                        startActivity(new Intent(DVCAL_ScreenTwocategory.this, DVCAL_Category_bmi.class));
                                    }
                                }, "", AdManager.interstitialMode
                                );
                    } else {
                        startActivity(new Intent(DVCAL_ScreenTwocategory.this, DVCAL_Category_bmi.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // A caught failure skips navigation; the toast is shown only when the
                    // preference id equals "1".
                    if ((DVCAL_ScreenTwocategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "")).equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Opens the discount screen through the same ad gate.
        discountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Connectivity decides between the deferred and immediate start.
                    if (AdHelper.isConnected(DVCAL_ScreenTwocategory.this)) {
                        AdManager.getInstance(DVCAL_ScreenTwocategory.this).showInterstitial(DVCAL_ScreenTwocategory.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // The target starts after the ad closes.
                                        startActivity(new Intent(DVCAL_ScreenTwocategory.this, DVCAL_Category_discount.class));
                                    }
                                }, "", AdManager.interstitialMode
                                );
                    } else {
                        // Offline: opens the screen directly.
                        startActivity(new Intent(DVCAL_ScreenTwocategory.this, DVCAL_Category_discount.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    if ((DVCAL_ScreenTwocategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "")).equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Opens the scientific screen; same pattern as the other tiles.
        scientificView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The branch follows connectivity at the time of the tap.
                    if (AdHelper.isConnected(DVCAL_ScreenTwocategory.this)) {
                        AdManager.getInstance(DVCAL_ScreenTwocategory.this).showInterstitial(DVCAL_ScreenTwocategory.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // The deferred start inside onAdClosed.
                                        startActivity(new Intent(DVCAL_ScreenTwocategory.this, DVCAL_Category_scientific.class));
                                    }
                                }, "", AdManager.interstitialMode
                                );
                    } else {
                        startActivity(new Intent(DVCAL_ScreenTwocategory.this, DVCAL_Category_scientific.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // An exception here leaves this screen showing, with the optional debug toast.
                    if ((DVCAL_ScreenTwocategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "")).equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Opens the age screen through the interstitial gate.
        ageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Online, the ad is shown first.
                    if (AdHelper.isConnected(DVCAL_ScreenTwocategory.this)) {
                        AdManager.getInstance(DVCAL_ScreenTwocategory.this).showInterstitial(DVCAL_ScreenTwocategory.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // Opens the target once the ad reports closed.
                                        startActivity(new Intent(DVCAL_ScreenTwocategory.this, DVCAL_Category_age.class));
                                    }
                                }, "", AdManager.interstitialMode
                                );
                    } else {
                        // Offline, it opens at once.
                        startActivity(new Intent(DVCAL_ScreenTwocategory.this, DVCAL_Category_age.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    if ((DVCAL_ScreenTwocategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "")).equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Opens the unit screen, the last of the ten tiles, with the same flow.
        unitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The same connectivity check as every other tile.
                    if (AdHelper.isConnected(DVCAL_ScreenTwocategory.this)) {
                        AdManager.getInstance(DVCAL_ScreenTwocategory.this).showInterstitial(DVCAL_ScreenTwocategory.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // Starts only after the interstitial closes.
                                        startActivity(new Intent(DVCAL_ScreenTwocategory.this, DVCAL_Category_unit.class));
                                    }
                                }, "", AdManager.interstitialMode
                                );
                    } else {
                        startActivity(new Intent(DVCAL_ScreenTwocategory.this, DVCAL_Category_unit.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // A failure means no navigation; the toast is gated by the debug preference.
                    if ((DVCAL_ScreenTwocategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "")).equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Stops the ad rotation while the screen is not in the foreground, so no reload ticks run
     * while paused.
     */
    @Override
    protected void onPause() {
        try {
            // Removes only the runnable stored by onResume. The one-shot 4 s and 8 s slot
            // runnables are separate instances and stay queued.
            slideHandler.removeCallbacks(slideRunnable);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        // Super is called after the handler cleanup, so the rotation is cancelled before the
        // activity finishes pausing.
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Passing null as the token removes every pending callback and message on this handler,
        // including the 4 s and 8 s runnables and the rotation chain.
        slideHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Each resume posts a new rotation runnable and overwrites slideRunnable. Since onPause
     * removes the previous one, one chain runs per foreground period.
     */
    @Override
    protected void onResume() {

        try {
            // If offline at resume time, no rotation starts for this foreground period, even if
            // the connection returns later; it starts again on the next resume.
            if (AdHelper.isConnected(DVCAL_ScreenTwocategory.this)) {
                //start slide
                slideHandler.postDelayed(slideRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // AdManager's rotation mode is read on every tick, so a change takes
                        // effect at the next 15-second run without reposting.
                        String mode = AdManager.rotationMode;
                        // The null check comes first to avoid calling equals on a null mode. Ads
                        // are reloaded only for the "Awesome" mode; in any other mode the tick
                        // does nothing except reschedule itself.
                        if (mode != null && mode.equals("Awesome")) {
                            // One random index per tick, shared by all four reloads, so the banner
                            // and the three native slots use the same rotationIds entry. For a
                            // length of 4, count is 0 to 3.
                            int count = new Random().nextInt(AdManager.rotationIds.length);
                            // Unlike onCreate, the banner id here is always bannerIds[0]; only the
                            // rotation id varies, through count.
                            AdManager.getInstance(DVCAL_ScreenTwocategory.this).reloadBanner(findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0],
                                    AdManager.appIds[0],
                                    AdManager.unitIds[0],
                                    AdManager.placementIds[0],
                                    AdManager.zoneIds[0],
                                    AdManager.slotIds[0],
                                    AdManager.networkOrder, AdManager.backupNetwork,
                                    AdManager.loadMode,
                                    AdManager.templateIds[0],
                                    AdManager.styleIds[0],
                                    AdManager.sizeIds[0],
                                    AdManager.keywordIds[0],
                                    AdManager.tagIds[0],
                                    AdManager.regionIds[0],
                                    AdManager.rotationIds[count]);

                            // Reloads the first native slot with nativeIds[0] and the tick's
                            // rotation id, replacing the random native id chosen in onCreate.
                            AdManager.getInstance(DVCAL_ScreenTwocategory.this).loadNative(findViewById(R.id.large_container),
                                    findViewById(R.id.my_template),
                                    AdManager.nativeIds[0],
                                    AdManager.appIds[0],
                                    AdManager.unitIds[0],
                                    AdManager.placementIds[0],
                                    AdManager.zoneIds[0],
                                    AdManager.slotIds[0],
                                    AdManager.networkOrder,
                                    AdManager.backupNetwork,
                                    AdManager.loadMode,
                                    AdManager.templateIds[0],
                                    AdManager.styleIds[0],
                                    AdManager.sizeIds[0],
                                    AdManager.keywordIds[0],
                                    AdManager.tagIds[0],
                                    AdManager.regionIds[0],
                                    AdManager.rotationIds[count]);

                            // Reloads the 4-second slot the same way; if this tick runs before
                            // that slot first loads, this call loads it first.
                            AdManager.getInstance(DVCAL_ScreenTwocategory.this).loadNative(findViewById(R.id.large_container1),
                                    findViewById(R.id.my_template1),
                                    AdManager.nativeIds[0],
                                    AdManager.appIds[0],
                                    AdManager.unitIds[0],
                                    AdManager.placementIds[0],
                                    AdManager.zoneIds[0],
                                    AdManager.slotIds[0],
                                    AdManager.networkOrder,
                                    AdManager.backupNetwork,
                                    AdManager.loadMode,
                                    AdManager.templateIds[0],
                                    AdManager.styleIds[0],
                                    AdManager.sizeIds[0],
                                    AdManager.keywordIds[0],
                                    AdManager.tagIds[0],
                                    AdManager.regionIds[0],
                                    AdManager.rotationIds[count]);

                            // Reloads the 8-second slot with the same slot-0 ids and the shared
                            // rotation entry.
                            AdManager.getInstance(DVCAL_ScreenTwocategory.this).loadNative(findViewById(R.id.large_container2),
                                    findViewById(R.id.my_template2),
                                    AdManager.nativeIds[0],
                                    AdManager.appIds[0],
                                    AdManager.unitIds[0],
                                    AdManager.placementIds[0],
                                    AdManager.zoneIds[0],
                                    AdManager.slotIds[0],
                                    AdManager.networkOrder,
                                    AdManager.backupNetwork,
                                    AdManager.loadMode,
                                    AdManager.templateIds[0],
                                    AdManager.styleIds[0],
                                    AdManager.sizeIds[0],
                                    AdManager.keywordIds[0],
                                    AdManager.tagIds[0],
                                    AdManager.regionIds[0],
                                    AdManager.rotationIds[count]);
                        }


                        // The repost sits outside the mode check, so the chain continues every
                        // slideDelay (15 s) until onPause or onDestroy removes it. slideRunnable
                        // still refers to this same instance, so removal keeps working.
                        slideHandler.postDelayed(slideRunnable, slideDelay);
                    }
                }, slideDelay);
                //end slide
            }
        } catch (Exception e) {
            // This try covers only the connectivity check and the posting call; code inside run
            // executes later on the handler, outside it.
            e.getMessage();
        }
        // Super is called after the rotation is scheduled; the first tick runs 15 seconds later.
        super.onResume();
    }

}
