/*
 * Shows a menu of unit-converter categories, puts an interstitial ad step in front of each
 * category tap and of back navigation, and fills banner and native ad slots. onCreate loads the
 * banner, the first native slot and the interstitial at once, then queues the second and third
 * native slots on the shared handler for 4 and 8 seconds later, and finally wires the click
 * listeners. onResume starts a refresh runnable on that same handler, stores it in refreshTask,
 * and the runnable re-posts itself each time it runs; onPause removes that runnable and onDestroy
 * clears everything queued on the handler. Each ad step first calls AdHelper.isOnline; when it
 * reports offline, the code shows offline placeholders or navigates with no interstitial.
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

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator.DVCAL_Content_ui_area;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator.DVCAL_Content_ui_coking;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator.DVCAL_Content_ui_digital;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator.DVCAL_Content_ui_distunce;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator.DVCAL_Content_ui_energy;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator.DVCAL_Content_ui_force;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator.DVCAL_Content_ui_fule;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator.DVCAL_Content_ui_power;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator.DVCAL_Content_ui_pressure;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator.DVCAL_Content_ui_speed;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator.DVCAL_Content_ui_temprature;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator.DVCAL_Content_ui_time;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator.DVCAL_Content_ui_volume;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator.DVCAL_Content_ui_weight;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

/**
 * Apart from the handler and the refresh fields, the activity keeps no state of its own. Every ad
 * call fetches AdManager.getInstance at the point of use and reads AdManager's static arrays
 * directly, so every slot depends on those arrays being non-empty.
 */
public class DVCAL_Category_unit extends AppCompatActivity {

    /**
     * This handler drives the periodic refresh loop and the one-off delayed loads in onCreate.
     */
    Handler handler = new Handler();

    /**
     * Assigned in onResume, and only when the device reports online; until then it stays null.
     * onPause passes it to removeCallbacks, and the runnable reads this same field to re-post
     * itself.
     */
    Runnable refreshTask;
    /**
     * The runnable reads this on every re-post, so the interval can change between passes. After a
     * resume at t = 0 s, the first pass runs at 15 s, then at 30 s, 45 s and so on.
     */
    int refreshDelay = 15000; // Ad refresh interval in milliseconds

    /**
     * Back navigation ends in the default back handling either way. Online, it waits for the
     * interstitial's close callback; offline, it runs at once.
     */
    @Override
    public void onBackPressed() {
        // The default back handling runs only after the ad closes, or at once when offline.
        try {
            // Connectivity is checked at press time rather than taken from the check in onCreate,
            // so a device that went offline since launch skips the interstitial.
            if (AdHelper.isOnline(DVCAL_Category_unit.this)) {
                // The container is interstial_container, the same view passed to loadInterstitial
                // in onCreate, and the key is AdManager.interstitialKey.
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        // Inside the anonymous listener a bare super would refer to the listener's
                        // own supertype, so the call is qualified with the activity class to reach
                        // AppCompatActivity's back handling when the ad closes.
                        DVCAL_Category_unit.super.onBackPressed();
                    }
                }, "",AdManager.interstitialKey);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            // A caught exception skips the back handling, so the activity stays open for this
            // press; only the optional toast below follows.
            String ex = e.getMessage();
            // The toast is shown only when the private preferences file "Showtoast" stores "1"
            // under "id"; a missing key returns the default "" and no toast appears.
            SharedPreferences settings = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String id = settings.getString("id", "");
            if (id.equals("1"))
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById below, because the ad containers,
        // templates, back icon and category tiles all come from it.
        setContentView(R.layout.dvcal_activity_category_unit);

        // The dialog is only shown here and does not stop the rest of onCreate. The try block
        // below calls isOnline again, and if connectivity changes in between, the two results can
        // differ.
        if(!AdHelper.isOnline(this)){
            NoInternetDialog noInternetDialog=new NoInternetDialog(this);
            noInternetDialog.show();
        }
        try {

            if (AdHelper.isOnline(DVCAL_Category_unit.this)) {

                // nextInt(length) returns 0 to length-1; with three banner ids it picks 0, 1 or 2.
                // If the picked id is empty, entry 0 is used instead. Only the id varies, and
                // every other banner argument is always taken from index 0.
                int randomIndex = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[randomIndex].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerTitles[0], AdManager.bannerBodies[0], AdManager.bannerIcons[0], AdManager.bannerButtons[0], AdManager.bannerColors[0], AdManager.fallbackIds, AdManager.fallbackTitles, AdManager.fallbackBodies, AdManager.fallbackIcons[0], AdManager.fallbackButtons[0], AdManager.fallbackColors[0], AdManager.extraA[0], AdManager.extraB[0], AdManager.extraC[0], AdManager.extraD[0]);
                } else {
                    AdManager.getInstance(DVCAL_Category_unit.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[randomIndex], AdManager.bannerTitles[0], AdManager.bannerBodies[0], AdManager.bannerIcons[0], AdManager.bannerButtons[0], AdManager.bannerColors[0], AdManager.fallbackIds, AdManager.fallbackTitles, AdManager.fallbackBodies, AdManager.fallbackIcons[0], AdManager.fallbackButtons[0], AdManager.fallbackColors[0], AdManager.extraA[0], AdManager.extraB[0], AdManager.extraC[0], AdManager.extraD[0]);
                }
                // The first native template is made visible before loadNative is called; the
                // offline branch hides it instead.
                findViewById(R.id.my_template).setVisibility(View.VISIBLE);

                // Same pick rule as the banner, but over nativeIds: an empty pick falls back to
                // nativeIds[0], which is then used as is, without a further emptiness check.
                int nativerandomIndex = new Random().nextInt(AdManager.nativeIds.length);
                if (AdManager.nativeIds[nativerandomIndex].isEmpty()) {
                    AdManager.getInstance(this).loadNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.bannerTitles[0], AdManager.bannerBodies[0], AdManager.bannerIcons[0], AdManager.bannerButtons[0], AdManager.bannerColors[0], AdManager.fallbackIds, AdManager.fallbackTitles, AdManager.fallbackBodies, AdManager.fallbackIcons[0], AdManager.fallbackButtons[0], AdManager.fallbackColors[0], AdManager.extraA[0], AdManager.extraB[0], AdManager.extraC[0], AdManager.extraD[0]);
                } else {
                    AdManager.getInstance(this).loadNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeIds[nativerandomIndex], AdManager.bannerTitles[0], AdManager.bannerBodies[0], AdManager.bannerIcons[0], AdManager.bannerButtons[0], AdManager.bannerColors[0], AdManager.fallbackIds, AdManager.fallbackTitles, AdManager.fallbackBodies, AdManager.fallbackIcons[0], AdManager.fallbackButtons[0], AdManager.fallbackColors[0], AdManager.extraA[0], AdManager.extraB[0], AdManager.extraC[0], AdManager.extraD[0]);
                }
                // The interstitial is loaded once, here in onCreate, before any tile tap or back
                // press can reach showInterstitial.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");
            } else {
                // Offline, the first native template is hidden and showOfflineAd fills both the
                // large and the banner container; the two delayed slots use showOfflineLargeAd
                // instead.
                findViewById(R.id.my_template).setVisibility(View.GONE);
                AdHelper.showOfflineAd(DVCAL_Category_unit.this, findViewById(R.id.large_container));
                AdHelper.showOfflineAd(DVCAL_Category_unit.this, findViewById(R.id.banner_container));
            }
        } catch (Exception e) {
            // Any exception during ad setup is swallowed here, so execution continues to the
            // delayed loads and the click listeners below.
            String ex = e.getMessage();
        }
        // The second native slot loads 4 seconds after onCreate. The runnable goes to the handler
        // field; onPause does not cancel it, but onDestroy does. It checks
        // connectivity again when it fires, and the result can differ from the check in onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // This runs on the handler's thread 4000 ms after posting. findViewById
                    // resolves at fire time against the layout set in onCreate.
                    if (AdHelper.isOnline(DVCAL_Category_unit.this)) {
                        // A fresh Random draws this index independently of the first slot, so two
                        // slots can end up with the same native id.
                        int nativerandomIndex = new Random().nextInt(AdManager.nativeIds.length);

                        findViewById(R.id.my_template1).setVisibility(View.VISIBLE);
                        if (AdManager.nativeIds[nativerandomIndex].isEmpty()) {
                            AdManager.getInstance(DVCAL_Category_unit.this).loadNative(findViewById(R.id.large_container1), findViewById(R.id.my_template1), AdManager.nativeIds[0], AdManager.bannerTitles[0], AdManager.bannerBodies[0], AdManager.bannerIcons[0], AdManager.bannerButtons[0], AdManager.bannerColors[0], AdManager.fallbackIds, AdManager.fallbackTitles, AdManager.fallbackBodies, AdManager.fallbackIcons[0], AdManager.fallbackButtons[0], AdManager.fallbackColors[0], AdManager.extraA[0], AdManager.extraB[0], AdManager.extraC[0], AdManager.extraD[0]);
                        } else {
                            AdManager.getInstance(DVCAL_Category_unit.this).loadNative(findViewById(R.id.large_container1), findViewById(R.id.my_template1), AdManager.nativeIds[nativerandomIndex], AdManager.bannerTitles[0], AdManager.bannerBodies[0], AdManager.bannerIcons[0], AdManager.bannerButtons[0], AdManager.bannerColors[0], AdManager.fallbackIds, AdManager.fallbackTitles, AdManager.fallbackBodies, AdManager.fallbackIcons[0], AdManager.fallbackButtons[0], AdManager.fallbackColors[0], AdManager.extraA[0], AdManager.extraB[0], AdManager.extraC[0], AdManager.extraD[0]);
                        }
                    } else {
                        // Offline at fire time, the template is hidden and the large offline
                        // placeholder goes into large_container1.
                        findViewById(R.id.my_template1).setVisibility(View.GONE);
                        AdHelper.showOfflineLargeAd(DVCAL_Category_unit.this, findViewById(R.id.large_container1));
                    }
                } catch (Exception e) {
                    // The exception is swallowed inside the runnable, so a failure here does not
                    // stop the 8 second load or the listeners already wired.
                    String ex = e.getMessage();
                }
            }
        }, 4000);

        // The third native slot follows the same pattern 8 seconds after onCreate. Pausing does
        // not remove it; onDestroy does.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isOnline(DVCAL_Category_unit.this)) {
                        // Same rule as the 4 second load, applied to large_container2 and
                        // my_template2. Its index is drawn anew, so it does not depend on either
                        // earlier pick.
                        int nativerandomIndex = new Random().nextInt(AdManager.nativeIds.length);

                        findViewById(R.id.my_template2).setVisibility(View.VISIBLE);
                        if (AdManager.nativeIds[nativerandomIndex].isEmpty()) {
                            AdManager.getInstance(DVCAL_Category_unit.this).loadNative(findViewById(R.id.large_container2), findViewById(R.id.my_template2), AdManager.nativeIds[0], AdManager.bannerTitles[0], AdManager.bannerBodies[0], AdManager.bannerIcons[0], AdManager.bannerButtons[0], AdManager.bannerColors[0], AdManager.fallbackIds, AdManager.fallbackTitles, AdManager.fallbackBodies, AdManager.fallbackIcons[0], AdManager.fallbackButtons[0], AdManager.fallbackColors[0], AdManager.extraA[0], AdManager.extraB[0], AdManager.extraC[0], AdManager.extraD[0]);
                        } else {
                            AdManager.getInstance(DVCAL_Category_unit.this).loadNative(findViewById(R.id.large_container2), findViewById(R.id.my_template2), AdManager.nativeIds[nativerandomIndex], AdManager.bannerTitles[0], AdManager.bannerBodies[0], AdManager.bannerIcons[0], AdManager.bannerButtons[0], AdManager.bannerColors[0], AdManager.fallbackIds, AdManager.fallbackTitles, AdManager.fallbackBodies, AdManager.fallbackIcons[0], AdManager.fallbackButtons[0], AdManager.fallbackColors[0], AdManager.extraA[0], AdManager.extraB[0], AdManager.extraC[0], AdManager.extraD[0]);
                        }
                    } else {
                        // Offline at fire time, this slot gets the large offline placeholder and
                        // its template is hidden, as the second slot does.
                        findViewById(R.id.my_template2).setVisibility(View.GONE);
                        AdHelper.showOfflineLargeAd(DVCAL_Category_unit.this, findViewById(R.id.large_container2));
                    }
                } catch (Exception e) {
                    String ex = e.getMessage();
                }
            }
        }, 8000);

        // The on-screen back icon calls onBackPressed, so it takes the same interstitial-or-direct
        // path as the system back key.
        findViewById(R.id.im_backs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Each of the fourteen category tiles uses one pattern. Online, the interstitial is shown
        // and the converter activity starts only from onAdClosed; offline, it starts at once. This
        // tile opens DVCAL_Content_ui_distunce.
        findViewById(R.id.lay_distunce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Connectivity is checked on each tap, so the same tile can go through the
                    // interstitial on one tap and open directly on the next.
                    if (AdHelper.isOnline(DVCAL_Category_unit.this)) {
                        AdManager.getInstance(DVCAL_Category_unit.this).showInterstitial(DVCAL_Category_unit.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // On the online path this callback is the only place startActivity
                                // is reached; the activity opens when the listener's onAdClosed
                                // runs.
                                startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_distunce.class));
                            }
                        }, "",AdManager.interstitialKey);
                    } else {
                        startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_distunce.class));
                    }
                } catch (Exception e) {
                    // On any exception no activity is started. The optional toast follows the same
                    // "Showtoast" preference rule as onBackPressed.
                    String ex = e.getMessage();
                    SharedPreferences settings = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String id = settings.getString("id", "");
                    if (id.equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Area tile: same online and offline branches, opening DVCAL_Content_ui_area.
        findViewById(R.id.lay_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Category_unit.this)) {
                        AdManager.getInstance(DVCAL_Category_unit.this).showInterstitial(DVCAL_Category_unit.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_area.class));
                            }
                        }, "",AdManager.interstitialKey);

                    } else {
                        startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_area.class));
                    }
                } catch (Exception e) {
                    String ex = e.getMessage();
                    SharedPreferences settings = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String id = settings.getString("id", "");
                    if (id.equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Volume tile: same pattern, opening DVCAL_Content_ui_volume.
        findViewById(R.id.lay_volume).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Category_unit.this)) {
                        AdManager.getInstance(DVCAL_Category_unit.this).showInterstitial(DVCAL_Category_unit.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_volume.class));
                            }
                        }, "",AdManager.interstitialKey);

                    } else {
                        startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_volume.class));
                    }
                } catch (Exception e) {
                    String ex = e.getMessage();
                    SharedPreferences settings = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String id = settings.getString("id", "");
                    if (id.equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Weight tile: same pattern, opening DVCAL_Content_ui_weight.
        findViewById(R.id.lay_weight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Category_unit.this)) {

                        AdManager.getInstance(DVCAL_Category_unit.this).showInterstitial(DVCAL_Category_unit.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_weight.class));
                            }
                        }, "",AdManager.interstitialKey);


                    } else {
                        startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_weight.class));
                    }
                } catch (Exception e) {
                    String ex = e.getMessage();
                    SharedPreferences settings = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String id = settings.getString("id", "");
                    if (id.equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Time tile: same pattern, opening DVCAL_Content_ui_time.
        findViewById(R.id.lay_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Category_unit.this)) {

                        AdManager.getInstance(DVCAL_Category_unit.this).showInterstitial(DVCAL_Category_unit.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_time.class));
                            }
                        }, "",AdManager.interstitialKey);


                    } else {

                        startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_time.class));
                    }
                } catch (Exception e) {
                    String ex = e.getMessage();
                    SharedPreferences settings = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String id = settings.getString("id", "");
                    if (id.equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Temperature tile (lay_temprature): same pattern, opening DVCAL_Content_ui_temprature.
        findViewById(R.id.lay_temprature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Category_unit.this)) {

                        AdManager.getInstance(DVCAL_Category_unit.this).showInterstitial(DVCAL_Category_unit.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_temprature.class));
                            }
                        }, "",AdManager.interstitialKey);


                    } else {
                        startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_temprature.class));
                    }
                } catch (Exception e) {
                    String ex = e.getMessage();
                    SharedPreferences settings = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String id = settings.getString("id", "");
                    if (id.equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Energy tile: same pattern, opening DVCAL_Content_ui_energy.
        findViewById(R.id.lay_energy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Category_unit.this)) {

                        AdManager.getInstance(DVCAL_Category_unit.this).showInterstitial(DVCAL_Category_unit.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_energy.class));
                            }
                        }, "",AdManager.interstitialKey);

                    } else {

                        startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_energy.class));
                    }
                } catch (Exception e) {
                    String ex = e.getMessage();
                    SharedPreferences settings = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String id = settings.getString("id", "");
                    if (id.equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Speed tile: same pattern, opening DVCAL_Content_ui_speed.
        findViewById(R.id.lay_speed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Category_unit.this)) {

                        AdManager.getInstance(DVCAL_Category_unit.this).showInterstitial(DVCAL_Category_unit.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_speed.class));
                            }
                        }, "",AdManager.interstitialKey);


                    } else {
                        startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_speed.class));
                    }
                } catch (Exception e) {
                    String ex = e.getMessage();
                    SharedPreferences settings = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String id = settings.getString("id", "");
                    if (id.equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Power tile: same pattern, opening DVCAL_Content_ui_power.
        findViewById(R.id.lay_power).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Category_unit.this)) {

                        AdManager.getInstance(DVCAL_Category_unit.this).showInterstitial(DVCAL_Category_unit.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_power.class));
                            }
                        }, "",AdManager.interstitialKey);

                    } else {

                        startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_power.class));
                    }
                } catch (Exception e) {
                    String ex = e.getMessage();
                    SharedPreferences settings = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String id = settings.getString("id", "");
                    if (id.equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Force tile: same pattern, opening DVCAL_Content_ui_force.
        findViewById(R.id.lay_force).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Category_unit.this)) {

                        AdManager.getInstance(DVCAL_Category_unit.this).showInterstitial(DVCAL_Category_unit.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_force.class));
                            }
                        }, "",AdManager.interstitialKey);



                    } else {
                        startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_force.class));
                    }
                } catch (Exception e) {
                    String ex = e.getMessage();
                    SharedPreferences settings = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String id = settings.getString("id", "");
                    if (id.equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Pressure tile: same pattern, opening DVCAL_Content_ui_pressure.
        findViewById(R.id.lay_pressure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Category_unit.this)) {

                        AdManager.getInstance(DVCAL_Category_unit.this).showInterstitial(DVCAL_Category_unit.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_pressure.class));
                            }
                        }, "",AdManager.interstitialKey);

                    } else {
                        startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_pressure.class));
                    }
                } catch (Exception e) {
                    String ex = e.getMessage();
                    SharedPreferences settings = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String id = settings.getString("id", "");
                    if (id.equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        // The lay_cooking tile opens DVCAL_Content_ui_coking through the same online and offline
        // branches.
        findViewById(R.id.lay_cooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Category_unit.this)) {

                        AdManager.getInstance(DVCAL_Category_unit.this).showInterstitial(DVCAL_Category_unit.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_coking.class));
                            }
                        }, "",AdManager.interstitialKey);


                    } else {
                        startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_coking.class));
                    }
                } catch (Exception e) {
                    String ex = e.getMessage();
                    SharedPreferences settings = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String id = settings.getString("id", "");
                    if (id.equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        // The lay_fule tile opens DVCAL_Content_ui_fule through the same pattern.
        findViewById(R.id.lay_fule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Category_unit.this)) {

                        AdManager.getInstance(DVCAL_Category_unit.this).showInterstitial(DVCAL_Category_unit.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_fule.class));
                            }
                        }, "",AdManager.interstitialKey);

                    } else {
                        startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_fule.class));
                    }
                } catch (Exception e) {
                    String ex = e.getMessage();
                    SharedPreferences settings = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String id = settings.getString("id", "");
                    if (id.equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        // The digitalstor tile opens DVCAL_Content_ui_digital and is the last listener wired in
        // onCreate.
        findViewById(R.id.digitalstor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Category_unit.this)) {

                        AdManager.getInstance(DVCAL_Category_unit.this).showInterstitial(DVCAL_Category_unit.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_digital.class));
                            }
                        }, "",AdManager.interstitialKey);

                    } else {
                        startActivity(new Intent(DVCAL_Category_unit.this, DVCAL_Content_ui_digital.class));
                    }
                } catch (Exception e) {
                    String ex = e.getMessage();
                    SharedPreferences settings = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String id = settings.getString("id", "");
                    if (id.equals("1"))
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message on this handler: the 4 and 8
        // second loads if they have not run yet, and the refresh runnable. None of them can fire
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * Only the refresh loop is stopped here. The 4 and 8 second loads posted in onCreate are
     * removed in onDestroy.
     */
    @Override
    protected void onPause() {
        try {
            // Stop the ad refresh when the activity is paused
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            // A failure here is only printed, and super.onPause still runs after the try.
            e.printStackTrace();
        }
        super.onPause();
    }
    @Override
    protected void onResume() {
        try {
            // When resume finds the device offline, no refresh loop is posted; one starts only on
            // a later resume that reports online.
            if (AdHelper.isOnline(DVCAL_Category_unit.this)) {
                // Start the ad refresh task when the activity is resumed
                handler.postDelayed(refreshTask = new Runnable() {
                    // refreshTask is assigned inside the postDelayed call, so by the time run
                    // executes, the field holds this runnable and can re-post it.
                    @Override
                    public void run() {
                        // Reload the banner and native ads, then schedule the next refresh
                        if (AdManager.adMode != null && AdManager.adMode.equals("Awesome")) {
                            // This pass runs only when AdManager.adMode equals "Awesome"; a null
                            // or different mode skips the reload but still reschedules. The index
                            // is drawn over extraD only and is shared by all four calls; with four
                            // extraD entries, nextInt(4) gives 0 to 3.
                            int randomIndex = new Random().nextInt(AdManager.extraD.length);
                            // The ids here are always bannerIds[0] and nativeIds[0], not the
                            // random picks used in onCreate. The banner goes through
                            // refreshBanner, while the three native slots are reloaded with
                            // loadNative into the same containers and templates as in onCreate.
                            AdManager.getInstance(DVCAL_Category_unit.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerTitles[0], AdManager.bannerBodies[0], AdManager.bannerIcons[0], AdManager.bannerButtons[0], AdManager.bannerColors[0], AdManager.fallbackIds, AdManager.fallbackTitles, AdManager.fallbackBodies, AdManager.fallbackIcons[0], AdManager.fallbackButtons[0], AdManager.fallbackColors[0], AdManager.extraA[0], AdManager.extraB[0], AdManager.extraC[0], AdManager.extraD[randomIndex]);
                            AdManager.getInstance(DVCAL_Category_unit.this).loadNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.bannerTitles[0], AdManager.bannerBodies[0], AdManager.bannerIcons[0], AdManager.bannerButtons[0], AdManager.bannerColors[0], AdManager.fallbackIds, AdManager.fallbackTitles, AdManager.fallbackBodies, AdManager.fallbackIcons[0], AdManager.fallbackButtons[0], AdManager.fallbackColors[0], AdManager.extraA[0], AdManager.extraB[0], AdManager.extraC[0], AdManager.extraD[randomIndex]);
                            AdManager.getInstance(DVCAL_Category_unit.this).loadNative(findViewById(R.id.large_container1), findViewById(R.id.my_template1), AdManager.nativeIds[0], AdManager.bannerTitles[0], AdManager.bannerBodies[0], AdManager.bannerIcons[0], AdManager.bannerButtons[0], AdManager.bannerColors[0], AdManager.fallbackIds, AdManager.fallbackTitles, AdManager.fallbackBodies, AdManager.fallbackIcons[0], AdManager.fallbackButtons[0], AdManager.fallbackColors[0], AdManager.extraA[0], AdManager.extraB[0], AdManager.extraC[0], AdManager.extraD[randomIndex]);
                            AdManager.getInstance(DVCAL_Category_unit.this).loadNative(findViewById(R.id.large_container2), findViewById(R.id.my_template2), AdManager.nativeIds[0], AdManager.bannerTitles[0], AdManager.bannerBodies[0], AdManager.bannerIcons[0], AdManager.bannerButtons[0], AdManager.bannerColors[0], AdManager.fallbackIds, AdManager.fallbackTitles, AdManager.fallbackBodies, AdManager.fallbackIcons[0], AdManager.fallbackButtons[0], AdManager.fallbackColors[0], AdManager.extraA[0], AdManager.extraB[0], AdManager.extraC[0], AdManager.extraD[randomIndex]);
                        }
                        // Rescheduling happens whatever the ad mode and without checking
                        // connectivity again, so the loop keeps running every refreshDelay
                        // milliseconds until onPause or onDestroy removes it.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                }, refreshDelay);
            }
        } catch (Exception e) {
            // If isOnline or the post throws, the exception is swallowed and no refresh runs for
            // this resume, but super.onResume below still runs.
            String ex = e.getMessage();
        }
        super.onResume();
    }
}
