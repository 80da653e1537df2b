/*
 * Builds the category menu screen of the calculator app: each of ten icons opens its own category
 * activity, and ads fill a banner slot and three native slots. onCreate loads the banner, the
 * first native slot and an interstitial at once, then fills the second and third native slots
 * after 4000 and 8000 ms through the shared handler. Icon taps and back presses show the
 * interstitial when online and move on only from its close callback; offline they navigate
 * directly. onResume starts a self-rescheduling 15-second refresh loop that onPause cancels, and
 * onDestroy clears every pending callback on the handler.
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

public class DVCAL_Screenonecategory extends AppCompatActivity {
    /**
     * Created while the activity is constructed, so it posts to the main thread. Only the refresh
     * loop and the two delayed native slots use it; onPause removes only the refresh runnable, and
     * onDestroy clears everything.
     */
    Handler handler = new Handler();
    /**
     * Assigned only in onResume and only when online at that moment, so it stays null until the
     * first online resume; onPause removes whichever instance is current.
     */
    Runnable refreshRunnable;
    /**
     * Used both for the first refresh tick after onResume and for each self-repost inside the
     * loop, so ticks are 15000 ms apart while the screen stays resumed.
     */
    int refreshDelay = 15000; // Refresh after 15 seconds
    @Override
    public void onBackPressed() {

        try {
            if (AdHelper.isOnline(this)) {
                // The finish() call sits inside onAdClosed, so the screen stays open until
                // AdManager invokes that listener; a listener that is never called leaves the user
                // on this screen.
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialPlacement);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // Reads key "id" from the private "Showtoast" preference file with an empty default,
            // so a device without that preference never sees the toast and the exception passes
            // silently.
            String strData1 = getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
            if (strData1.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * The ten menu icons, bound in onCreate from ids such as lay_finacial and lay_gst; each gets a
     * click listener that follows the same interstitial-then-navigate pattern with a different
     * target activity.
     */
    ImageView financialIcon,gstIcon,emiIcon,sipIcon,builderIcon,bmiIcon,discountIcon,scientificIcon,ageIcon,unitIcon ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_screenonecategory);
        // This connectivity check only shows the dialog; it does not stop setup, and the try block
        // below repeats the check to choose between live and offline ads.
        if (!AdHelper.isOnline(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        try {

            // If any bannerUnitIds or nativeUnitIds array were empty, Random.nextInt(0) would
            // throw IllegalArgumentException; the catch below absorbs it and skips the rest of
            // this block, including the interstitial preload.
            if (AdHelper.isOnline(this)) {
                Random random = new Random();
                // Picks a random banner unit id; for example, with three ids nextInt(3) yields 0,
                // 1 or 2, and the empty check below sends an empty choice back to index 0.
                int random_index = random.nextInt(AdManager.bannerUnitIds.length);

                // An empty unit id at the random index falls back to bannerUnitIds[0]; all the
                // other network ids, configs and the refresh key come from index 0 in both
                // branches.
                if (AdManager.bannerUnitIds[random_index].isEmpty()) {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerUnitIds[0], AdManager.firstNetworkIds[0], AdManager.secondNetworkIds[0], AdManager.thirdNetworkIds[0],
                            AdManager.fourthNetworkIds[0], AdManager.fifthNetworkIds[0], AdManager.firstNetworkConfig, AdManager.secondNetworkConfig,
                            AdManager.thirdNetworkConfig, AdManager.sixthNetworkIds[0], AdManager.seventhNetworkIds[0], AdManager.eighthNetworkIds[0],
                            AdManager.ninthNetworkIds[0], AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0], AdManager.refreshKeys[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerUnitIds[random_index], AdManager.firstNetworkIds[0], AdManager.secondNetworkIds[0],
                            AdManager.thirdNetworkIds[0], AdManager.fourthNetworkIds[0], AdManager.fifthNetworkIds[0], AdManager.firstNetworkConfig,
                            AdManager.secondNetworkConfig, AdManager.thirdNetworkConfig, AdManager.sixthNetworkIds[0], AdManager.seventhNetworkIds[0],
                            AdManager.eighthNetworkIds[0], AdManager.ninthNetworkIds[0], AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0],
                            AdManager.refreshKeys[0]);
                }
                // The first native template is made visible before the load is requested, so the
                // slot shows in the layout while the ad loads; the offline branch hides it
                // instead.
                findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                Random random_native = new Random();
                // Uses a separate random draw from the banner, so the banner and the first native
                // slot can land on different indexes of their arrays.
                int random_index_native = random_native.nextInt(AdManager.nativeUnitIds.length);

                // Same fallback rule as the banner: an empty nativeUnitIds entry at the drawn
                // index is replaced by nativeUnitIds[0].
                if (AdManager.nativeUnitIds[random_index_native].isEmpty()) {
                    AdManager.getInstance(this).loadNative((ViewGroup) findViewById(R.id.large_container),
                            (ViewGroup) findViewById(R.id.my_template), AdManager.nativeUnitIds[0],
                            AdManager.firstNetworkIds[0], AdManager.secondNetworkIds[0], AdManager.thirdNetworkIds[0], AdManager.fourthNetworkIds[0],
                            AdManager.fifthNetworkIds[0], AdManager.firstNetworkConfig, AdManager.secondNetworkConfig, AdManager.thirdNetworkConfig,
                            AdManager.sixthNetworkIds[0], AdManager.seventhNetworkIds[0], AdManager.eighthNetworkIds[0], AdManager.ninthNetworkIds[0],
                            AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0], AdManager.refreshKeys[0]);
                } else {
                    AdManager.getInstance(this).loadNative((ViewGroup) findViewById(R.id.large_container),
                            (ViewGroup) findViewById(R.id.my_template), AdManager.nativeUnitIds[random_index_native],
                            AdManager.firstNetworkIds[0], AdManager.secondNetworkIds[0], AdManager.thirdNetworkIds[0], AdManager.fourthNetworkIds[0],
                            AdManager.fifthNetworkIds[0], AdManager.firstNetworkConfig, AdManager.secondNetworkConfig, AdManager.thirdNetworkConfig,
                            AdManager.sixthNetworkIds[0], AdManager.seventhNetworkIds[0], AdManager.eighthNetworkIds[0], AdManager.ninthNetworkIds[0],
                            AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0], AdManager.refreshKeys[0]);
                }

                // Only the interstitial load happens here; the icon handlers and onBackPressed
                // later call showInterstitial with the same interstial_container view.
                AdManager.getInstance(this).loadInterstitial(this, ((ViewGroup) findViewById(R.id.interstial_container)), "");

            } else {
                // Offline path: hides the native template and puts offline ads into both
                // large_container and banner_container, so neither slot is left empty.
                findViewById(R.id.my_template).setVisibility(View.GONE);
                AdHelper.showOfflineAd(this, ((ViewGroup) findViewById(R.id.large_container)));
                AdHelper.showOfflineAd(this, ((ViewGroup) findViewById(R.id.banner_container)));
            }

        } catch (Exception e) {
            e.getMessage();
        }

        // Delayed by 4000 ms so the second native slot loads after the first; the runnable checks
        // connectivity again when it runs, so a change during those four seconds picks the
        // matching branch.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isOnline(DVCAL_Screenonecategory.this)) {
                        Random random = new Random();
                        int random_index = random.nextInt(AdManager.nativeUnitIds.length);
                        // my_template1 is shown before the unit id is chosen, and the offline
                        // branch below hides it and uses showOfflineNativeAd rather than
                        // showOfflineAd.
                        findViewById(R.id.my_template1).setVisibility(View.VISIBLE);

                        // Fallback to nativeUnitIds[0] when the randomly drawn entry for this slot
                        // is empty, independent of the draw made for the first slot.
                        if (AdManager.nativeUnitIds[random_index].isEmpty()) {
                            AdManager.getInstance(DVCAL_Screenonecategory.this).loadNative((ViewGroup) findViewById(R.id.large_container1),
                                    (ViewGroup) findViewById(R.id.my_template1), AdManager.nativeUnitIds[0],
                                    AdManager.firstNetworkIds[0], AdManager.secondNetworkIds[0], AdManager.thirdNetworkIds[0], AdManager.fourthNetworkIds[0],
                                    AdManager.fifthNetworkIds[0], AdManager.firstNetworkConfig, AdManager.secondNetworkConfig, AdManager.thirdNetworkConfig,
                                    AdManager.sixthNetworkIds[0], AdManager.seventhNetworkIds[0], AdManager.eighthNetworkIds[0], AdManager.ninthNetworkIds[0],
                                    AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0], AdManager.refreshKeys[0]);
                        } else {
                            AdManager.getInstance(DVCAL_Screenonecategory.this).loadNative((ViewGroup) findViewById(R.id.large_container1),
                                    (ViewGroup) findViewById(R.id.my_template1), AdManager.nativeUnitIds[random_index],
                                    AdManager.firstNetworkIds[0], AdManager.secondNetworkIds[0], AdManager.thirdNetworkIds[0], AdManager.fourthNetworkIds[0],
                                    AdManager.fifthNetworkIds[0], AdManager.firstNetworkConfig, AdManager.secondNetworkConfig, AdManager.thirdNetworkConfig,
                                    AdManager.sixthNetworkIds[0], AdManager.seventhNetworkIds[0], AdManager.eighthNetworkIds[0], AdManager.ninthNetworkIds[0],
                                    AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0], AdManager.refreshKeys[0]);
                        }

                    } else {
                        findViewById(R.id.my_template1).setVisibility(View.GONE);
                        AdHelper.showOfflineNativeAd(DVCAL_Screenonecategory.this, ((ViewGroup) findViewById(R.id.large_container1)));
                    }
                } catch (Exception e) {
                    // Any failure in this delayed slot, including an empty nativeUnitIds array, is
                    // caught here and leaves the slot as the layout defined it.
                    e.getMessage();
                }
            }
        }, 4000);

        // Third native slot, posted at 8000 ms, four seconds after the second; both delayed
        // runnables survive onPause and are only removed by onDestroy.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isOnline(DVCAL_Screenonecategory.this)) {
                        Random random = new Random();
                        // A fresh Random per run, so this slot's index is drawn independently of
                        // the first two native slots.
                        int random_index = random.nextInt(AdManager.nativeUnitIds.length);
                        findViewById(R.id.my_template2).setVisibility(View.VISIBLE);

                        // As in the other slots, an empty id at the drawn index falls back to
                        // index 0, with every other argument always taken from index 0.
                        if (AdManager.nativeUnitIds[random_index].isEmpty()) {
                            AdManager.getInstance(DVCAL_Screenonecategory.this).loadNative((ViewGroup) findViewById(R.id.large_container2),
                                    (ViewGroup) findViewById(R.id.my_template2), AdManager.nativeUnitIds[0],
                                    AdManager.firstNetworkIds[0], AdManager.secondNetworkIds[0], AdManager.thirdNetworkIds[0], AdManager.fourthNetworkIds[0],
                                    AdManager.fifthNetworkIds[0], AdManager.firstNetworkConfig, AdManager.secondNetworkConfig, AdManager.thirdNetworkConfig,
                                    AdManager.sixthNetworkIds[0], AdManager.seventhNetworkIds[0], AdManager.eighthNetworkIds[0], AdManager.ninthNetworkIds[0],
                                    AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0], AdManager.refreshKeys[0]);
                        } else {
                            AdManager.getInstance(DVCAL_Screenonecategory.this).loadNative((ViewGroup) findViewById(R.id.large_container2),
                                    (ViewGroup) findViewById(R.id.my_template2), AdManager.nativeUnitIds[random_index],
                                    AdManager.firstNetworkIds[0], AdManager.secondNetworkIds[0], AdManager.thirdNetworkIds[0], AdManager.fourthNetworkIds[0],
                                    AdManager.fifthNetworkIds[0], AdManager.firstNetworkConfig, AdManager.secondNetworkConfig, AdManager.thirdNetworkConfig,
                                    AdManager.sixthNetworkIds[0], AdManager.seventhNetworkIds[0], AdManager.eighthNetworkIds[0], AdManager.ninthNetworkIds[0],
                                    AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0], AdManager.refreshKeys[0]);
                        }

                    } else {
                        // Offline at the 8-second mark: hides my_template2 and fills
                        // large_container2 with the offline native ad.
                        findViewById(R.id.my_template2).setVisibility(View.GONE);
                        AdHelper.showOfflineNativeAd(DVCAL_Screenonecategory.this, ((ViewGroup) findViewById(R.id.large_container2)));
                    }

                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }, 8000);

        // The in-layout back button calls onBackPressed directly, so it goes through the same
        // interstitial-then-finish flow as the system back key.
        findViewById(R.id.im_backs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Views are looked up after setContentView in this same onCreate, which is required for
        // findViewById to return them.
        financialIcon = findViewById(R.id.lay_finacial);
        gstIcon = findViewById(R.id.lay_gst);
        emiIcon = findViewById(R.id.lay_emi);
        sipIcon = findViewById(R.id.lay_sip);
        builderIcon = findViewById(R.id.lay_builder);
        bmiIcon = findViewById(R.id.lay_bmi);
        discountIcon = findViewById(R.id.lay_discount);
        scientificIcon = findViewById(R.id.lay_scientific);
        ageIcon = findViewById(R.id.lay_age);
        unitIcon = findViewById(R.id.lay_unit);

        // Financial icon: online it shows the interstitial and starts DVCAL_Category_Financial
        // only when the ad closes; offline it starts the activity immediately.
        financialIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isOnline(DVCAL_Screenonecategory.this)) {
                        // startActivity runs inside onAdClosed, so navigation depends on AdManager
                        // calling the listener; this screen stays on the back stack because
                        // finish() is not called.
                        AdManager.getInstance(DVCAL_Screenonecategory.this).showInterstitial(DVCAL_Screenonecategory.this, ((ViewGroup) findViewById(R.id.interstial_container)), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Screenonecategory.this, DVCAL_Category_Financial.class));
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        startActivity(new Intent(DVCAL_Screenonecategory.this, DVCAL_Category_Financial.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // Exceptions from the ad or navigation code are swallowed; a debug toast with
                    // the message appears only when the "Showtoast" preference key "id" holds "1".
                    String strData1 = DVCAL_Screenonecategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
                    if (strData1.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // GST icon follows the same flow, with DVCAL_Category_gst as the target in both the
        // ad-closed and the offline branch.
        gstIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isOnline(DVCAL_Screenonecategory.this)) {
                        // Each tap triggers a showInterstitial call while online, so every
                        // navigation from this menu goes through the interstitial callback.
                        AdManager.getInstance(DVCAL_Screenonecategory.this).showInterstitial(DVCAL_Screenonecategory.this, ((ViewGroup) findViewById(R.id.interstial_container)), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Screenonecategory.this, DVCAL_Category_gst.class));
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        startActivity(new Intent(DVCAL_Screenonecategory.this, DVCAL_Category_gst.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    String strData1 = DVCAL_Screenonecategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
                    if (strData1.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // EMI icon: target DVCAL_Category_emi, reached either after the interstitial closes or
        // directly when offline.
        emiIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isOnline(DVCAL_Screenonecategory.this)) {
                        AdManager.getInstance(DVCAL_Screenonecategory.this).showInterstitial(DVCAL_Screenonecategory.this, ((ViewGroup) findViewById(R.id.interstial_container)), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Screenonecategory.this, DVCAL_Category_emi.class));
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        startActivity(new Intent(DVCAL_Screenonecategory.this, DVCAL_Category_emi.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // Same debug gate as the other handlers: missing preference yields the empty
                    // default and no toast.
                    String strData1 = DVCAL_Screenonecategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
                    if (strData1.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // SIP icon opens DVCAL_Category_sip through the same online and offline branches.
        sipIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isOnline(DVCAL_Screenonecategory.this)) {
                        AdManager.getInstance(DVCAL_Screenonecategory.this).showInterstitial(DVCAL_Screenonecategory.this, ((ViewGroup) findViewById(R.id.interstial_container)), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Screenonecategory.this, DVCAL_Category_sip.class));
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        startActivity(new Intent(DVCAL_Screenonecategory.this, DVCAL_Category_sip.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    String strData1 = DVCAL_Screenonecategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
                    if (strData1.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Builder icon opens DVCAL_Category_builder; the interstitial container id
        // interstial_container is shared by every handler and by onBackPressed.
        builderIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isOnline(DVCAL_Screenonecategory.this)) {
                        AdManager.getInstance(DVCAL_Screenonecategory.this).showInterstitial(DVCAL_Screenonecategory.this, ((ViewGroup) findViewById(R.id.interstial_container)), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Screenonecategory.this, DVCAL_Category_builder.class));
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        startActivity(new Intent(DVCAL_Screenonecategory.this, DVCAL_Category_builder.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    String strData1 = DVCAL_Screenonecategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
                    if (strData1.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // BMI icon opens DVCAL_Category_bmi, waiting for onAdClosed when connectivity is present.
        bmiIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isOnline(DVCAL_Screenonecategory.this)) {
                        AdManager.getInstance(DVCAL_Screenonecategory.this).showInterstitial(DVCAL_Screenonecategory.this, ((ViewGroup) findViewById(R.id.interstial_container)), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Screenonecategory.this, DVCAL_Category_bmi.class));
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        startActivity(new Intent(DVCAL_Screenonecategory.this, DVCAL_Category_bmi.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    String strData1 = DVCAL_Screenonecategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
                    if (strData1.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Discount icon opens DVCAL_Category_discount with the same interstitial gate.
        discountIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isOnline(DVCAL_Screenonecategory.this)) {
                        AdManager.getInstance(DVCAL_Screenonecategory.this).showInterstitial(DVCAL_Screenonecategory.this, ((ViewGroup) findViewById(R.id.interstial_container)), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Screenonecategory.this, DVCAL_Category_discount.class));
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        startActivity(new Intent(DVCAL_Screenonecategory.this, DVCAL_Category_discount.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    String strData1 = DVCAL_Screenonecategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
                    if (strData1.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Scientific icon opens DVCAL_Category_scientific; connectivity is checked at tap time,
        // not cached from onCreate.
        scientificIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isOnline(DVCAL_Screenonecategory.this)) {
                        AdManager.getInstance(DVCAL_Screenonecategory.this).showInterstitial(DVCAL_Screenonecategory.this, ((ViewGroup) findViewById(R.id.interstial_container)), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Screenonecategory.this, DVCAL_Category_scientific.class));
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        startActivity(new Intent(DVCAL_Screenonecategory.this, DVCAL_Category_scientific.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    String strData1 = DVCAL_Screenonecategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
                    if (strData1.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Age icon opens DVCAL_Category_age through the same online and offline branches.
        ageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isOnline(DVCAL_Screenonecategory.this)) {
                        AdManager.getInstance(DVCAL_Screenonecategory.this).showInterstitial(DVCAL_Screenonecategory.this, ((ViewGroup) findViewById(R.id.interstial_container)), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Screenonecategory.this, DVCAL_Category_age.class));
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        startActivity(new Intent(DVCAL_Screenonecategory.this, DVCAL_Category_age.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    String strData1 = DVCAL_Screenonecategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
                    if (strData1.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        // Unit icon opens DVCAL_Category_unit, the last of the ten category targets.
        unitIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isOnline(DVCAL_Screenonecategory.this)) {
                        AdManager.getInstance(DVCAL_Screenonecategory.this).showInterstitial(DVCAL_Screenonecategory.this, ((ViewGroup) findViewById(R.id.interstial_container)), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Screenonecategory.this, DVCAL_Category_unit.class));
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        startActivity(new Intent(DVCAL_Screenonecategory.this, DVCAL_Category_unit.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // The preference lookup runs only on the exception path, so normal taps never
                    // read the "Showtoast" file.
                    String strData1 = DVCAL_Screenonecategory.this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "");
                    if (strData1.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

    @Override
    protected void onPause() {
        try {
            // Removing the current runnable also breaks the self-repost chain, because the next
            // tick is only ever posted from inside the runnable itself.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A null token makes Handler remove every pending callback and message, covering the
        // refresh loop and both delayed native slots so none runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Each resume builds a new refresh runnable; since onPause removed the previous one,
        // normally only one chain is pending at a time.
        try {
            // When offline at resume, no loop is started at all, and it starts only on a later
            // resume made while online.
            if (AdHelper.isOnline(this)) {

                refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        String refreshState = AdManager.refreshState;
                        // The null check comes first so a null AdManager.refreshState skips the
                        // reloads instead of throwing; when the state is anything other than
                        // "Awesome" the tick loads nothing but still reposts, so a later change is
                        // picked up on the next tick.
                        if (refreshState != null && refreshState.equals("Awesome")) {
                            Random random = new Random();
                            // One random index into refreshKeys is shared by the banner refresh
                            // and all three native reloads; for example, with four keys, a draw of
                            // 2 sends refreshKeys[2] to every call in this tick.
                            int random_index_native = random.nextInt(AdManager.refreshKeys.length);
                            // Unlike onCreate, the refresh always uses bannerUnitIds[0]; only the
                            // refresh key varies between ticks.
                            AdManager.getInstance(DVCAL_Screenonecategory.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container),
                                    AdManager.bannerUnitIds[0], AdManager.firstNetworkIds[0], AdManager.secondNetworkIds[0], AdManager.thirdNetworkIds[0],
                                    AdManager.fourthNetworkIds[0], AdManager.fifthNetworkIds[0], AdManager.firstNetworkConfig, AdManager.secondNetworkConfig,
                                    AdManager.thirdNetworkConfig, AdManager.sixthNetworkIds[0], AdManager.seventhNetworkIds[0], AdManager.eighthNetworkIds[0],
                                    AdManager.ninthNetworkIds[0], AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0], AdManager.refreshKeys[random_index_native]);


                            // Reloads the first native slot into large_container with
                            // nativeUnitIds[0], without touching my_template visibility set in
                            // onCreate.
                            AdManager.getInstance(DVCAL_Screenonecategory.this).loadNative((ViewGroup) findViewById(R.id.large_container),
                                    (ViewGroup) findViewById(R.id.my_template), AdManager.nativeUnitIds[0],
                                    AdManager.firstNetworkIds[0], AdManager.secondNetworkIds[0], AdManager.thirdNetworkIds[0], AdManager.fourthNetworkIds[0],
                                    AdManager.fifthNetworkIds[0], AdManager.firstNetworkConfig, AdManager.secondNetworkConfig, AdManager.thirdNetworkConfig,
                                    AdManager.sixthNetworkIds[0], AdManager.seventhNetworkIds[0], AdManager.eighthNetworkIds[0], AdManager.ninthNetworkIds[0],
                                    AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0], AdManager.refreshKeys[random_index_native]);

                            // Second native slot reload; it may run before the 4000 ms slot
                            // runnable only if the screen resumes and waits less than that, which
                            // the 15000 ms delay rules out on the first tick.
                            AdManager.getInstance(DVCAL_Screenonecategory.this).loadNative((ViewGroup) findViewById(R.id.large_container1),
                                    (ViewGroup) findViewById(R.id.my_template1), AdManager.nativeUnitIds[0],
                                    AdManager.firstNetworkIds[0], AdManager.secondNetworkIds[0], AdManager.thirdNetworkIds[0], AdManager.fourthNetworkIds[0],
                                    AdManager.fifthNetworkIds[0], AdManager.firstNetworkConfig, AdManager.secondNetworkConfig, AdManager.thirdNetworkConfig,
                                    AdManager.sixthNetworkIds[0], AdManager.seventhNetworkIds[0], AdManager.eighthNetworkIds[0], AdManager.ninthNetworkIds[0],
                                    AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0], AdManager.refreshKeys[random_index_native]);

                            // Third native slot reload with the same fixed unit id and shared
                            // refresh key; its template visibility stays as the 8000 ms runnable
                            // left it.
                            AdManager.getInstance(DVCAL_Screenonecategory.this).loadNative((ViewGroup) findViewById(R.id.large_container2),
                                    (ViewGroup) findViewById(R.id.my_template2), AdManager.nativeUnitIds[0],
                                    AdManager.firstNetworkIds[0], AdManager.secondNetworkIds[0], AdManager.thirdNetworkIds[0], AdManager.fourthNetworkIds[0],
                                    AdManager.fifthNetworkIds[0], AdManager.firstNetworkConfig, AdManager.secondNetworkConfig, AdManager.thirdNetworkConfig,
                                    AdManager.sixthNetworkIds[0], AdManager.seventhNetworkIds[0], AdManager.eighthNetworkIds[0], AdManager.ninthNetworkIds[0],
                                    AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0], AdManager.refreshKeys[random_index_native]);
                        }
                        // Run the task again after a delay
                        handler.postDelayed(refreshRunnable, refreshDelay);
                    }
                };
                // Schedules the first tick 15000 ms after resume; each tick then reposts itself
                // with the same delay until onPause or onDestroy removes it.
                handler.postDelayed(refreshRunnable, refreshDelay);
            }
        } catch (Exception e) {
            // Failures while building or scheduling the loop are swallowed, leaving the screen
            // without refreshes until the next resume.
            e.getMessage();
        }
        super.onResume();
    }
}
