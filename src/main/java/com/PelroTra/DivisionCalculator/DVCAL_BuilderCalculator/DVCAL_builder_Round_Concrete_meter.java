/*
 * Calculates concrete quantities and costs for a set of identical cylinders from typed dimensions,
 * mix ratio, dry factor, bag weight and prices, and shows them in six result views when the button
 * is pressed. onCreate binds the layout, finds the input and result views and wires the click
 * handler, which reads, parses and computes afresh on each press, so no result is kept between
 * presses. Alongside, the activity shows ads through AdManager and AdHelper: a banner and a native
 * banner at creation, a large native ad 4 seconds later, and a 15-second refresh loop started in
 * onResume and cancelled in onPause. Both delayed tasks go through one Handler, which onDestroy
 * empties.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.text.DecimalFormat;
import java.util.Random;

@SuppressLint("ResourceType")
public class DVCAL_builder_Round_Concrete_meter extends DVCAL_BaseActivity {
    /**
     * Current ad-refresh task; replaced on every resume while online and removed from the handler
     * in onPause. Stays null until the first resume that finds the device online.
     */
    Runnable refreshRunnable;
    /**
     * Delay in milliseconds between refresh runs, used both for the first post in onResume and for
     * each re-post from inside the runnable.
     */
    int refreshIntervalMillis = 15000;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity, the main thread; the delayed native load and the refresh loop both run
     * there and can touch views.
     */
    Handler handler = new Handler();
    Button calculateButton;
    private EditText cementRatioInput;
    private EditText cementBagPriceInput;
    private EditText concretePriceInput;
    private EditText diameterInput;
    private EditText heightInput;
    /**
     * Multiplier from wet to dry volume; it scales every material quantity but not the displayed
     * volume or the concrete cost.
     */
    private EditText dryFactorInput;
    private EditText cylinderCountInput;
    private EditText aggregateRatioInput;
    private EditText sandRatioInput;
    /**
     * Kilograms per cement bag; the divisor that turns cement mass into a bag count.
     */
    private EditText kgInput;
    private TextView cementBagsResult;
    private TextView volumeResult;
    private TextView concreteCostResult;
    /**
     * Receives the cement cost, bag count times bag price, as set in the click handler.
     */
    private TextView totalVolumeResult;
    private TextView sandResult;
    private TextView aggregateResult;

    /**
     * When online, shows an interstitial and returns without calling super, so the activity closes
     * only from the ad-close callback. Offline, default back handling runs and finish is also
     * called.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(this)) {
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        DVCAL_builder_Round_Concrete_meter.this.finish();
                    }
                }, "", AdManager.interstitialMode);
                return;
            }
            super.onBackPressed();
            finish();
        } catch (Exception e) {
            e.getMessage();
            // Exception text reaches the user only when the Showtoast preferences hold id equal to
            // "1"; otherwise the failure is silent and the activity stays open.
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dvcal_builder_activity_round_meter);
        Dialog dialog = new Dialog(this);
        // Keeps the soft keyboard hidden when the window first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Offline, a dialog is shown and the screen keeps loading; the try block below then shows
        // offline views in the ad containers.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(this).show();
        }

        try {
            if (AdHelper.isOnline(this)) {
                // Picks a random banner id; if that entry is empty the code falls back to entry 0,
                // while every other argument always uses index 0. Example: with three ids and
                // entry 2 blank, a draw of 2 loads bannerIds[0].
                int nextInt = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[nextInt].isEmpty()) {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.appIds[0], AdManager.appKeys[0], AdManager.placementIds[0], AdManager.zoneIds[0], AdManager.unitIds[0], AdManager.testMode, AdManager.networkName, AdManager.priority, AdManager.backupIds[0], AdManager.backupAppIds[0], AdManager.backupAppKeys[0], AdManager.backupPlacementIds[0], AdManager.backupZoneIds[0], AdManager.backupUnitIds[0], AdManager.rotationIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[nextInt], AdManager.appIds[0], AdManager.appKeys[0], AdManager.placementIds[0], AdManager.zoneIds[0], AdManager.unitIds[0], AdManager.testMode, AdManager.networkName, AdManager.priority, AdManager.backupIds[0], AdManager.backupAppIds[0], AdManager.backupAppKeys[0], AdManager.backupPlacementIds[0], AdManager.backupZoneIds[0], AdManager.backupUnitIds[0], AdManager.rotationIds[0]);
                }
                // Same random pick and empty-entry fallback for the native banner. An empty
                // nativeIds array makes nextInt throw, and the catch below then skips the rest of
                // the ad setup.
                int nextInt2 = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", nextInt2 + "=" + AdManager.nativeRotationIds.length);
                if (AdManager.nativeIds[nextInt2].isEmpty()) {
                    AdManager.getInstance(this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.nativeAppIds[0], AdManager.testMode, AdManager.nativeAppKeys[0], AdManager.nativePlacementIds[0], AdManager.nativeZoneIds[0], AdManager.nativeUnitIds[0], AdManager.priority, AdManager.nativeBackupIds[0], AdManager.nativeRotationIds[0]);
                } else {
                    AdManager.getInstance(this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeIds[nextInt2], AdManager.nativeAppIds[0], AdManager.testMode, AdManager.nativeAppKeys[0], AdManager.nativePlacementIds[0], AdManager.nativeZoneIds[0], AdManager.nativeUnitIds[0], AdManager.priority, AdManager.nativeBackupIds[0], AdManager.nativeRotationIds[0]);
                }
            } else {
                // Offline, both containers get AdHelper's offline views instead of network ads.
                AdHelper.showOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container_ban1));
                AdHelper.showOfflineNativeBanner(this, (ViewGroup) findViewById(R.id.banner_container));
            }

        } catch (Exception e) {
            e.getMessage();
        }

        // Loads the large native ad 4000 ms after creation. This runnable is anonymous and not
        // stored in refreshRunnable, so onPause does not cancel it; only
        // removeCallbacksAndMessages in onDestroy does.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Connectivity is checked again when the task runs rather than reused from
                    // onCreate: my_template is made visible for a network ad and hidden when
                    // offline.
                    if (AdHelper.isOnline(DVCAL_builder_Round_Concrete_meter.this)) {
                        int nextInt = new Random().nextInt(AdManager.nativeIds.length);
                        DVCAL_builder_Round_Concrete_meter.this.findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                        if (AdManager.nativeIds[nextInt].isEmpty()) {
                            AdManager.getInstance(DVCAL_builder_Round_Concrete_meter.this).loadNativeAd((ViewGroup) DVCAL_builder_Round_Concrete_meter.this.findViewById(R.id.large_container), (ViewGroup) DVCAL_builder_Round_Concrete_meter.this.findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.appIds[0], AdManager.appKeys[0], AdManager.placementIds[0], AdManager.zoneIds[0], AdManager.unitIds[0], AdManager.testMode, AdManager.networkName, AdManager.priority, AdManager.backupIds[0], AdManager.backupAppIds[0], AdManager.backupAppKeys[0], AdManager.backupPlacementIds[0], AdManager.backupZoneIds[0], AdManager.backupUnitIds[0], AdManager.rotationIds[0]);
                        } else {
                            AdManager.getInstance(DVCAL_builder_Round_Concrete_meter.this).loadNativeAd((ViewGroup) DVCAL_builder_Round_Concrete_meter.this.findViewById(R.id.large_container), (ViewGroup) DVCAL_builder_Round_Concrete_meter.this.findViewById(R.id.my_template), AdManager.nativeIds[nextInt], AdManager.appIds[0], AdManager.appKeys[0], AdManager.placementIds[0], AdManager.zoneIds[0], AdManager.unitIds[0], AdManager.testMode, AdManager.networkName, AdManager.priority, AdManager.backupIds[0], AdManager.backupAppIds[0], AdManager.backupAppKeys[0], AdManager.backupPlacementIds[0], AdManager.backupZoneIds[0], AdManager.backupUnitIds[0], AdManager.rotationIds[0]);
                        }
                    } else {
                        DVCAL_builder_Round_Concrete_meter.this.findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.showOfflineNative(DVCAL_builder_Round_Concrete_meter.this, (ViewGroup) DVCAL_builder_Round_Concrete_meter.this.findViewById(R.id.large_container));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

            }
        }, 4000);
        // The click listener reads these fields, so all views are bound before the listener is
        // attached at the end of this block.
        this.calculateButton = (Button) findViewById(R.id.btn);
        this.cementRatioInput = (EditText) findViewById(R.id.roc);
        this.sandRatioInput = (EditText) findViewById(R.id.ros);
        this.aggregateRatioInput = (EditText) findViewById(R.id.roagg);
        this.diameterInput = (EditText) findViewById(R.id.l);
        this.heightInput = (EditText) findViewById(R.id.h);
        this.cementBagPriceInput = (EditText) findViewById(R.id.cbp);
        this.dryFactorInput = (EditText) findViewById(R.id.dry);
        this.kgInput = (EditText) findViewById(R.id.kg);
        this.cylinderCountInput = (EditText) findViewById(R.id.nos);
        this.concretePriceInput = (EditText) findViewById(R.id.ccp);
        this.volumeResult = (TextView) findViewById(R.id.rtv);
        this.cementBagsResult = (TextView) findViewById(R.id.rcb);
        this.concreteCostResult = (TextView) findViewById(R.id.rcc);
        this.totalVolumeResult = (TextView) findViewById(R.id.rcp);
        this.sandResult = (TextView) findViewById(R.id.rs);
        this.aggregateResult = (TextView) findViewById(R.id.ragg);
        this.calculateButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Hides the keyboard before showing results. If nothing has focus, getCurrentFocus
                // returns null and the exception is swallowed, so the calculation still runs.
                try {
                    ((InputMethodManager) DVCAL_builder_Round_Concrete_meter.this.getSystemService("input_method")).hideSoftInputFromWindow(DVCAL_builder_Round_Concrete_meter.this.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                // All ten fields must be non-empty strings; otherwise the else branch shows a
                // toast and no result view changes. Whitespace-only text passes this check but
                // fails parsing below.
                if (!DVCAL_builder_Round_Concrete_meter.this.cementRatioInput.getText().toString().equals("") && !DVCAL_builder_Round_Concrete_meter.this.sandRatioInput.getText().toString().equals("") && !DVCAL_builder_Round_Concrete_meter.this.aggregateRatioInput.getText().toString().equals("") && !DVCAL_builder_Round_Concrete_meter.this.diameterInput.getText().toString().equals("") && !DVCAL_builder_Round_Concrete_meter.this.heightInput.getText().toString().equals("") && !DVCAL_builder_Round_Concrete_meter.this.cementBagPriceInput.getText().toString().equals("") && !DVCAL_builder_Round_Concrete_meter.this.dryFactorInput.getText().toString().equals("") && !DVCAL_builder_Round_Concrete_meter.this.kgInput.getText().toString().equals("") && !DVCAL_builder_Round_Concrete_meter.this.cylinderCountInput.getText().toString().equals("") && !DVCAL_builder_Round_Concrete_meter.this.concretePriceInput.getText().toString().equals("")) {
                    String cementRatioText = DVCAL_builder_Round_Concrete_meter.this.cementRatioInput.getText().toString();
                    String sandRatioText = DVCAL_builder_Round_Concrete_meter.this.sandRatioInput.getText().toString();
                    String aggregateRatioText = DVCAL_builder_Round_Concrete_meter.this.aggregateRatioInput.getText().toString();
                    String diameterText = DVCAL_builder_Round_Concrete_meter.this.diameterInput.getText().toString();
                    String heightText = DVCAL_builder_Round_Concrete_meter.this.heightInput.getText().toString();
                    String dryFactorText = DVCAL_builder_Round_Concrete_meter.this.dryFactorInput.getText().toString();
                    String cementBagPriceText = DVCAL_builder_Round_Concrete_meter.this.cementBagPriceInput.getText().toString();
                    String kgText = DVCAL_builder_Round_Concrete_meter.this.kgInput.getText().toString();
                    String cylinderCountText = DVCAL_builder_Round_Concrete_meter.this.cylinderCountInput.getText().toString();
                    String concretePriceText = DVCAL_builder_Round_Concrete_meter.this.concretePriceInput.getText().toString();
                    // All ten values are parsed before any view is written, so text Double.valueOf
                    // rejects, such as "." or "-", leaves every result unchanged and shows the
                    // same toast as empty input.
                    try {
                    double cementRatio = Double.valueOf(cementRatioText).doubleValue();
                    double sandRatio = Double.valueOf(sandRatioText).doubleValue();
                    double aggregateRatio = Double.valueOf(aggregateRatioText).doubleValue();
                    double diameter = Double.valueOf(diameterText).doubleValue();
                    double height = Double.valueOf(heightText).doubleValue();
                    double dryFactor = Double.valueOf(dryFactorText).doubleValue();
                    double cementBagPrice = Double.valueOf(cementBagPriceText).doubleValue();
                    double kgPerBag = Double.valueOf(kgText).doubleValue();
                    double cylinderCount = Double.valueOf(cylinderCountText).doubleValue();
                    double concretePrice = Double.valueOf(concretePriceText).doubleValue();
                    // volume of one cylinder: pi * d^2 / 4 * h
                    double cylinderVolume = diameter * diameter * 3.14159 / 4.0 * height;
                    // Example: diameter 0.3, height 3 and two cylinders give 0.3 × 0.3 × 3.14159 /
                    // 4 × 3 ≈ 0.21206 per cylinder and a wet volume of about 0.42411.
                    double wetVolume = cylinderVolume * cylinderCount;
                    // The ##.### pattern rounds to at most three decimal places and drops trailing
                    // zeros. Concrete cost uses the unrounded wet volume, e.g. 0.42411 × 5000 ≈
                    // 2120.573.
                    DVCAL_builder_Round_Concrete_meter.this.volumeResult.setText(new DecimalFormat("##.###").format(wetVolume));
                    DVCAL_builder_Round_Concrete_meter.this.concreteCostResult.setText(new DecimalFormat("##.###").format(wetVolume * concretePrice));
                    // Scales the single-cylinder volume by the dry factor and the count; with
                    // factor 1.54 the example gives 0.21206 × 1.54 × 2 ≈ 0.65314.
                    double dryVolume = cylinderVolume * dryFactor * cylinderCount;
                    // If all three parts are zero, the shares below divide zero by zero, which
                    // with doubles gives NaN rather than an exception, and that value is formatted
                    // and shown.
                    double ratioSum = cementRatio + sandRatio + aggregateRatio;
                    // Cement share of dry volume times 1440, divided by kg per bag, gives the bag
                    // count. For 1:2:4 with 50 kg bags: 1/7 × 0.65314 × 1440 / 50 ≈ 2.687 bags. A
                    // bag weight of 0 gives infinity.
                    double cementBags = cementRatio / ratioSum * dryVolume * 1440.0 / kgPerBag;
                    DVCAL_builder_Round_Concrete_meter.this.cementBagsResult.setText(new DecimalFormat("##.###").format(cementBags));
                    // Cement cost uses the unrounded bag count: 2.68719 × 400 ≈ 1074.876.
                    DVCAL_builder_Round_Concrete_meter.this.totalVolumeResult.setText(new DecimalFormat("##.###").format(cementBags * cementBagPrice));
                    // Sand and aggregate are shown as volumes, their ratio shares of dry volume:
                    // 2/7 and 4/7 of 0.65314 give about 0.187 and 0.373.
                    DVCAL_builder_Round_Concrete_meter.this.sandResult.setText(new DecimalFormat("##.###").format(sandRatio / ratioSum * dryVolume));
                    DVCAL_builder_Round_Concrete_meter.this.aggregateResult.setText(new DecimalFormat("##.###").format(dryVolume * (aggregateRatio / ratioSum)));
                    } catch (NumberFormatException e) {
                        Toast.makeText(DVCAL_builder_Round_Concrete_meter.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DVCAL_builder_Round_Concrete_meter.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Stops the refresh loop while the screen is not in the foreground; the next onResume posts a
     * fresh runnable.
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
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, including the
        // 4-second native load and any queued refresh run, so none fires after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Each resume while online builds a new refreshRunnable and posts it 15000 ms out; offline, no
     * loop starts until a later resume finds the device online.
     */
    @Override
    protected void onResume() {

        try {
            if (AdHelper.isOnline(this)) {
                refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // adSetting is read on every run, so a change takes effect at the next
                        // tick; null or any value other than "Awesome" skips loading for that
                        // tick.
                        String adSetting = AdManager.adSetting;
                        if (adSetting != null && adSetting.equals("Awesome")) {
                            // Only the rotation entry is randomized here; the banner id and every
                            // other banner argument stay at index 0.
                            int rand2 = new Random().nextInt(AdManager.rotationIds.length);
                            AdManager.getInstance(DVCAL_builder_Round_Concrete_meter.this).loadBanner((ViewGroup) DVCAL_builder_Round_Concrete_meter.this.findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.appIds[0], AdManager.appKeys[0], AdManager.placementIds[0], AdManager.zoneIds[0], AdManager.unitIds[0], AdManager.testMode, AdManager.networkName, AdManager.priority, AdManager.backupIds[0], AdManager.backupAppIds[0], AdManager.backupAppKeys[0], AdManager.backupPlacementIds[0], AdManager.backupZoneIds[0], AdManager.backupUnitIds[0], AdManager.rotationIds[rand2]);
                            // rand3 is drawn over the native rotation ids for the native banner;
                            // the large native keeps rand2.
                            int rand3 = new Random().nextInt(AdManager.nativeRotationIds.length);
                            AdManager.getInstance(DVCAL_builder_Round_Concrete_meter.this).loadNativeBanner("2", (ViewGroup) DVCAL_builder_Round_Concrete_meter.this.findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.nativeAppIds[0], AdManager.testMode, AdManager.nativeAppKeys[0], AdManager.nativePlacementIds[0], AdManager.nativeZoneIds[0], AdManager.nativeUnitIds[0], AdManager.priority, AdManager.nativeBackupIds[0], AdManager.nativeRotationIds[rand3]);


                            AdManager.getInstance(DVCAL_builder_Round_Concrete_meter.this).loadNativeAd((ViewGroup) DVCAL_builder_Round_Concrete_meter.this.findViewById(R.id.large_container), (ViewGroup) DVCAL_builder_Round_Concrete_meter.this.findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.appIds[0], AdManager.appKeys[0], AdManager.placementIds[0], AdManager.zoneIds[0], AdManager.unitIds[0], AdManager.testMode, AdManager.networkName, AdManager.priority, AdManager.backupIds[0], AdManager.backupAppIds[0], AdManager.backupAppKeys[0], AdManager.backupPlacementIds[0], AdManager.backupZoneIds[0], AdManager.backupUnitIds[0], AdManager.rotationIds[rand2]);


                        }
                        // Re-posting at the end makes the loop periodic, including ticks that
                        // loaded nothing; it stops only when onPause or onDestroy removes it.
                        handler.postDelayed(refreshRunnable, refreshIntervalMillis);
                    }
                };
                handler.postDelayed(refreshRunnable, refreshIntervalMillis);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();

    }


}
