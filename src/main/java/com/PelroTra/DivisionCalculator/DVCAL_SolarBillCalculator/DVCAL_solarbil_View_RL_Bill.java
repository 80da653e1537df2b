/*
 * Shows a residential solar net-metering electricity bill built from values passed in the
 * launching Intent, and keeps banner and native ads loaded around it. onCreate applies the stored
 * language before inflating the layout, loads ads, reads the extras, compares imported with
 * exported units, and then takes one of three paths. When the units are equal only the fixed
 * charge is billed. A net import adds slab energy, fuel and duty charges, and a net export credits
 * the surplus at the purchase rate against the fixed charge. Each charge lives in a field that
 * starts at 0.0 and is written only by the path that applies, so the other components print as
 * 0.00. onResume and onPause start and stop a 15-second ad refresh loop on the shared Handler, and
 * onBackPressed may show an interstitial before finishing.
 */
package com.PelroTra.DivisionCalculator.DVCAL_SolarBillCalculator;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Random;

/**
 * All bill arithmetic runs once, inside onCreate, on the fields below; no later callback
 * recomputes or changes the displayed amounts.
 */
public class DVCAL_solarbil_View_RL_Bill extends DVCAL_BaseActivity {
    /**
     * Used only on the net-export path, where it is the fixed charge minus the solar refund. It
     * goes negative when the refund is larger, e.g. 50 - 225 = -175, and is then printed as
     * -175.00.
     */
    double netCharge = 0.0;
    /**
     * Parsed from the "imp_unit" and "exp_unit" extras. Their comparison alone decides which
     * billing path runs.
     */
    private double expUnits, impUnits;
    /**
     * loadKw selects the fixed-charge tier, fuelRate is divided by 100 and then applied per net
     * unit, and purchaseRate is paid per net exported unit.
     */
    private double loadKw, fuelRate, purchaseRate;
    /**
     * Compared literally against both the English code and the Gujarati label, so any other text
     * matches no category and leaves the fixed and energy charges at 0.0.
     */
    private String category;
    /**
     * Treated as BPL only when it equals "Yes" or "હા"; every other value, including "No", takes
     * the non-BPL tariff.
     */
    private String bplFlag;
    /**
     * Must match one of the exact strings "0 %", "5 %", "7.5 %", "10 %", "15 %" or "20 %" to set a
     * duty amount. Any other value leaves edAmount at its default of 0.0.
     */
    private String edRate;
    /**
     * These keep their default 0.0 unless the chosen path writes them, and the shared display code
     * relies on that. For example, on the export path energyCharge, fuelCharge and edAmount are
     * never set, so they show 0.00.
     */
    private double solarRefundAmount, edAmount, energyCharge, fuelCharge, fixedCharge, totalBill;
    /**
     * netUnits is always equal to unitDiff, the absolute gap between import and export, and both
     * stay 0.0 when the readings are equal. subtotal is the base on which duty is charged.
     */
    private double netUnits, unitDiff, subtotal;
    TextView totalAmountText, categoryText, solarRefundText, loadText, impUnitText, expUnitText,
            edRateText, bplText, impDiffText, expDiffText, fixText, energyText, fuelText, edText, totalText, billMonthText;

    /**
     * Holds the most recently scheduled refresh task, so that onPause can cancel exactly the one
     * that onResume posted.
     */
    Runnable refreshRunnable;
    /**
     * Created during activity construction, so it posts to the main thread's looper; the refresh
     * task therefore touches views on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Delay in milliseconds (15000 = 15 s), used both for the first refresh after onResume and for
     * every repeat.
     */
    int refreshDelay = 15000;

    /**
     * Reads the "lang" key from the "Language" preferences and falls back to "en" when nothing has
     * been stored.
     */
    private void applyStoredLanguage() {
        SharedPreferences prefs = getSharedPreferences("Language", MODE_PRIVATE);
        String languageCode = prefs.getString("lang", "en");
        setLocale(languageCode);
    }

    /**
     * Replaces the resource configuration with one that carries only this locale. It also sets the
     * JVM default locale, so the DecimalFormat instances below use that locale's decimal symbols.
     */
    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * Leaving the screen goes through an interstitial when online, and finish() then waits for the
     * ad's close callback.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(this)) {
                // finish() runs inside onAdClosed, so the screen stays visible until the ad is
                // dismissed.
                AdManager.getInstance(this).showInterstitial(
                        this,
                        findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        }, "", AdManager.interstitialKey
                );
            } else {
                // With no connection there is no ad, and the activity closes immediately.
                finish();
            }
        } catch (Exception ex) {
            String msg = ex.getMessage();
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + msg, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Runs the whole bill calculation: the ads are set up first, the extras are parsed next, and
     * each amount is rendered as soon as its path has finished.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so that the inflated layout and the getString calls
        // resolve in the stored language.
        applyStoredLanguage();
        setContentView(R.layout.dvcal_solarbil_activity_view__rl__bill);
        boolean isOnline = AdHelper.isOnline(this);
        // The dialog only informs the user; onCreate carries on and still renders the bill
        // offline.
        if (!isOnline) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }

        try {
            if (AdHelper.isOnline(this)) {
                // Picks a random banner id. Every other banner argument always comes from index 0,
                // so only the id itself varies between launches.
                int randomBanner = new Random().nextInt(AdManager.bannerIds.length);
                // An empty id at the random index falls back to the id at index 0 instead of
                // loading with a blank id.
                if (AdManager.bannerIds[randomBanner].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(
                            findViewById(R.id.banner_container),
                            AdManager.bannerIds[0], AdManager.bannerTags[0], AdManager.bannerFormats[0], AdManager.bannerSizes[0], AdManager.bannerFallbacks[0], AdManager.bannerPlacements[0],
                            AdManager.sharedKey, AdManager.sharedTag, AdManager.sharedFlag, AdManager.bannerLayouts[0], AdManager.bannerRefresh[0], AdManager.bannerTimeouts[0],
                            AdManager.bannerStyles[0], AdManager.bannerColors[0], AdManager.bannerOrders[0], AdManager.bannerPool[0]
                    );
                } else {
                    AdManager.getInstance(this).loadBanner(
                            findViewById(R.id.banner_container),
                            AdManager.bannerIds[randomBanner], AdManager.bannerTags[0], AdManager.bannerFormats[0], AdManager.bannerSizes[0], AdManager.bannerFallbacks[0], AdManager.bannerPlacements[0],
                            AdManager.sharedKey, AdManager.sharedTag, AdManager.sharedFlag, AdManager.bannerLayouts[0], AdManager.bannerRefresh[0], AdManager.bannerTimeouts[0],
                            AdManager.bannerStyles[0], AdManager.bannerColors[0], AdManager.bannerOrders[0], AdManager.bannerPool[0]
                    );
                }
                // Same random pick for the native ad, with the same fallback to index 0 when the
                // chosen id is empty. The log line prints the chosen index next to the native
                // pool's length.
                int randomNative = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", randomNative + "=" + AdManager.nativePool.length);
                if (AdManager.nativeIds[randomNative].isEmpty()) {
                    AdManager.getInstance(this).loadNativeBanner("2",
                            findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[0], AdManager.nativeTags[0], AdManager.sharedKey, AdManager.nativeFormats[0], AdManager.nativeSizes[0], AdManager.nativeFallbacks[0],
                            AdManager.nativePlacements[0], AdManager.sharedFlag, AdManager.nativeLayouts[0], AdManager.nativePool[0]
                    );
                } else {
                    AdManager.getInstance(this).loadNativeBanner("2",
                            findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[randomNative], AdManager.nativeTags[0], AdManager.sharedKey, AdManager.nativeFormats[0], AdManager.nativeSizes[0], AdManager.nativeFallbacks[0],
                            AdManager.nativePlacements[0], AdManager.sharedFlag, AdManager.nativeLayouts[0], AdManager.nativePool[0]
                    );
                }
            } else {
                // Offline, ad loading is handed to AdHelper's own banner and native loaders for
                // the same two containers.
                AdHelper.loadBannerAd(this, findViewById(R.id.banner_container));
                AdHelper.loadNativeBannerAd(this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Any ad failure is discarded here, so the bill below still renders.
            e.getMessage();
        }

        categoryText = findViewById(R.id.view_cat);
        loadText = findViewById(R.id.view_load);
        impUnitText = findViewById(R.id.view_imp_unit);
        expUnitText = findViewById(R.id.view_exp_unit);
        impDiffText = findViewById(R.id.view_imp_diff);
        expDiffText = findViewById(R.id.view_exp_diff);
        solarRefundText = findViewById(R.id.solar_refund);
        bplText = findViewById(R.id.view_bpl);
        edRateText = findViewById(R.id.view_ed_rate);
        billMonthText = findViewById(R.id.view_bill_month);
        fixText = findViewById(R.id.view_fix);
        energyText = findViewById(R.id.view_energy);
        fuelText = findViewById(R.id.view_fuel);
        edText = findViewById(R.id.view_ed);
        totalText = findViewById(R.id.view_total);
        totalAmountText = findViewById(R.id.view_totalamt);

        getIntent().getStringExtra("comp");
        category = getIntent().getStringExtra("cat");
        bplFlag = getIntent().getStringExtra("bpl1");
        edRate = getIntent().getStringExtra("ed");
        // The "load", "fuel", "pur", "imp_unit" and "exp_unit" extras are required.
        // Double.parseDouble throws on null or non-numeric text, and nothing in onCreate catches
        // it.
        loadKw = Double.parseDouble(getIntent().getStringExtra("load"));
        fuelRate = Double.parseDouble(getIntent().getStringExtra("fuel"));
        purchaseRate = Double.parseDouble(getIntent().getStringExtra("pur"));
        impUnits = Double.parseDouble(getIntent().getStringExtra("imp_unit"));
        expUnits = Double.parseDouble(getIntent().getStringExtra("exp_unit"));

        categoryText.setText(category);
        loadText.setText(String.valueOf(loadKw).concat(" " + getString(R.string.view_kw)));
        // The (long) cast truncates fractional readings for display only, so 123.7 shows as 123;
        // the calculation keeps the full double.
        impUnitText.setText(String.valueOf((long) impUnits).concat(" " + getString(R.string.unit)));
        expUnitText.setText(String.valueOf((long) expUnits).concat(" " + getString(R.string.unit)));
        edRateText.setText(edRate);
        bplText.setText(bplFlag);
        ((TextView) findViewById(R.id.text_refund)).setText(getString(R.string.solar_refund) + " @" + new DecimalFormat("0.00").format(purchaseRate) + getString(R.string.rs));

        // Equal readings show 0 in both difference fields, and unitDiff and netUnits keep their
        // default 0.0.
        if (impUnits == expUnits) {
            impDiffText.setText("0");
            expDiffText.setText("0");
        }
        // Example: 420 imported and 170 exported gives unitDiff = netUnits = 250, shown as an
        // import difference of 250 with the export difference at 0.
        if (impUnits > expUnits) {
            unitDiff = impUnits - expUnits;
            netUnits = unitDiff;
            impDiffText.setText(new DecimalFormat("0").format(unitDiff));
            expDiffText.setText("0");
        }
        // Example: 150 imported and 250 exported gives 100 net exported units, which are credited
        // later at purchaseRate.
        if (impUnits < expUnits) {
            unitDiff = expUnits - impUnits;
            netUnits = unitDiff;
            impDiffText.setText("0");
            expDiffText.setText(new DecimalFormat("0").format(unitDiff));
        }
        // Two-month billing unless a one-month duration was chosen
        if (!getIntent().getStringExtra("dur").equals("1 Month Bill")
                && !getIntent().getStringExtra("dur").equals("1 મહિનો")) {
            billMonthText.setText(getString(R.string.msg_2month));
        } else {
            billMonthText.setText(getString(R.string.msg_1month));
        }

        if (category.equals("RGPR") || category.equals("RGPR - રહેણાંક ગ્રામ્ય વિસ્તાર")) {
        }
        if (category.equals("RGPU") || category.equals("RGPU - રહેણાંક શહેરી વિસ્તાર")) {
        }

        // Balanced readings: no energy, fuel or duty charge is computed, so the total equals the
        // fixed charge alone.
        if (impUnits == expUnits) {
            if (!getIntent().getStringExtra("dur").equals("1 Month Bill")
                    && !getIntent().getStringExtra("dur").equals("1 મહિનો")) {
                if (category.equals("RGPR") || category.equals("RGPR - રહેણાંક ગ્રામ્ય વિસ્તાર")) {
                    if (!bplFlag.equals("Yes") && !bplFlag.equals("હા")) {
                        // The tiers are checked in sequence, and any later match overwrites an
                        // earlier one. Examples: 1.5 kW gives 30, 3 kW gives 50, 5 kW gives 90 and
                        // 7 kW gives 140. Exactly 2.0 kW stays at 30 because the next test needs
                        // more than 2.0.
                        if (loadKw < 2.01) fixedCharge = 30;
                        if (loadKw > 2.0 && loadKw < 4.01) fixedCharge = 50;
                        if (loadKw > 4.0 && loadKw < 6.01) fixedCharge = 90;
                        if (loadKw > 6.0) fixedCharge = 140;
                    } else {
                        // BPL consumers pay a flat 10 for two months, whatever their load.
                        fixedCharge = 10;
                    }
                }
                if (category.equals("RGPU") || category.equals("RGPU - રહેણાંક શહેરી વિસ્તાર")) {
                    if (!bplFlag.equals("Yes") && !bplFlag.equals("હા")) {
                        if (loadKw < 2.01) fixedCharge = 30;
                        if (loadKw > 2.0 && loadKw < 4.01) fixedCharge = 50;
                        if (loadKw > 4.0 && loadKw < 6.01) fixedCharge = 90;
                        if (loadKw > 6.0) fixedCharge = 140;
                    } else {
                        fixedCharge = 10;
                    }
                }
                // Example: a two-month RGPU bill at 3 kW, non-BPL, gives 50 + 0 + 0 + 0 = 50.00 in
                // both total fields.
                totalBill = fixedCharge + energyCharge + fuelCharge + edAmount;
                fixText.setText(new DecimalFormat("0.00").format(fixedCharge));
                energyText.setText(new DecimalFormat("0.00").format(energyCharge));
                fuelText.setText(new DecimalFormat("0.00").format(fuelCharge));
                edText.setText(new DecimalFormat("0.00").format(edAmount));
                totalAmountText.setText(new DecimalFormat("0.00").format(totalBill));
                totalText.setText(new DecimalFormat("0.00").format(totalBill));
            } else {
                // One-month fixed charges are half of the two-month ones: 15, 25, 45 and 70, or 5
                // for BPL.
                if (category.equals("RGPR") || category.equals("RGPR - રહેણાંક ગ્રામ્ય વિસ્તાર")) {
                    if (!bplFlag.equals("Yes") && !bplFlag.equals("હા")) {
                        if (loadKw < 2.01) fixedCharge = 15;
                        if (loadKw > 2.0 && loadKw < 4.01) fixedCharge = 25;
                        if (loadKw > 4.0 && loadKw < 6.01) fixedCharge = 45;
                        if (loadKw > 6.0) fixedCharge = 70;
                    } else {
                        fixedCharge = 5;
                    }
                }
                if (category.equals("RGPU")) {
                }
                // For BPL the fixed charge is set to 5 whatever the category, and the early return
                // ends onCreate. This skips nothing that matters, because every block after this
                // point needs unequal readings.
                if (bplFlag.equals("Yes") || bplFlag.equals("હા")) {
                    fixedCharge = 5;
                    totalBill = fixedCharge + energyCharge + fuelCharge + edAmount;
                    fixText.setText(new DecimalFormat("0.00").format(fixedCharge));
                    energyText.setText(new DecimalFormat("0.00").format(energyCharge));
                    fuelText.setText(new DecimalFormat("0.00").format(fuelCharge));
                    edText.setText(new DecimalFormat("0.00").format(edAmount));
                    totalAmountText.setText(new DecimalFormat("0.00").format(totalBill));
                    totalText.setText(new DecimalFormat("0.00").format(totalBill));
                    return;
                }
                // Fixed charge by connected load for a one-month bill
                if (loadKw < 2.01) fixedCharge = 15;
                if (loadKw > 2.0 && loadKw < 4.01) fixedCharge = 25;
                if (loadKw > 4.0 && loadKw < 6.01) fixedCharge = 45;
                if (loadKw > 6.0) fixedCharge = 70;
                // Non-BPL one-month bills reach this point for any category, so RGPU gets the same
                // 15/25/45/70 tiers that RGPR already received above. For example, 3 kW gives
                // 25.00.
                totalBill = fixedCharge + energyCharge + fuelCharge + edAmount;
                fixText.setText(new DecimalFormat("0.00").format(fixedCharge));
                energyText.setText(new DecimalFormat("0.00").format(energyCharge));
                fuelText.setText(new DecimalFormat("0.00").format(fuelCharge));
                edText.setText(new DecimalFormat("0.00").format(edAmount));
                totalAmountText.setText(new DecimalFormat("0.00").format(totalBill));
                totalText.setText(new DecimalFormat("0.00").format(totalBill));
            }
        }
                    // Net-import path: the imported surplus is billed through energy slabs, then
                    // fuel and duty are added on top of the fixed charge.
                    if (impUnits > expUnits) {
                        if (!getIntent().getStringExtra("dur").equals("1 Month Bill")
                                && !getIntent().getStringExtra("dur").equals("1 મહિનો")) {
                            if (category.equals("RGPR") || category.equals("RGPR - રહેણાંક ગ્રામ્ય વિસ્તાર")) {
                                if (!bplFlag.equals("Yes") && !bplFlag.equals("હા")) {
                                    if (loadKw < 2.01) fixedCharge = 30;
                                    if (loadKw > 2.0 && loadKw < 4.01) fixedCharge = 50;
                                    if (loadKw > 4.0 && loadKw < 6.01) fixedCharge = 90;
                                    if (loadKw > 6.0) fixedCharge = 140;
                                    // Two-month RGPR slabs: 2.65 for the first 100 units, 3.1 for
                                    // the next 100, 3.75 up to 500, and 4.9 above that. The
                                    // constants 265, 310 and 1125 are the filled lower slabs.
                                    // Example: 250 units gives 265 + 310 + 3.75 × 50 = 762.5.
                                    if (netUnits < 100.01) energyCharge = 2.65 * netUnits;
                                    if (netUnits > 100 && netUnits < 200.01) energyCharge = 265 + (3.1 * (netUnits - 100));
                                    if (netUnits > 200 && netUnits < 500.01)
                                        energyCharge = 265 + 310 + (3.75 * (netUnits - 200));
                                    if (netUnits > 500) energyCharge = 265 + 310 + 1125 + (4.9 * (netUnits - 500));
                                } else {
                                    fixedCharge = 10;
                                    // The BPL schedule adds a 1.5 slab for the first 60 units (90)
                                    // and a 2.65 slab for units 60 to 100 (106), then continues at
                                    // the regular rates. Example: 80 units gives 90 + 2.65 × 20 =
                                    // 143.
                                    if (netUnits < 60.001) energyCharge = 1.5 * netUnits;
                                    if (netUnits > 60 && netUnits < 100.001) energyCharge = 90 + (2.65 * (netUnits - 60));
                                    if (netUnits > 100 && netUnits < 200.001)
                                        energyCharge = 90 + 106 + (3.1 * (netUnits - 100));
                                    if (netUnits > 200 && netUnits < 500.001)
                                        energyCharge = 90 + 106 + 310 + (3.75 * (netUnits - 200));
                                    if (netUnits > 500)
                                        energyCharge = 90 + 106 + 310 + 1125 + (4.9 * (netUnits - 500));
                                }
                            }
                            if (category.equals("RGPU") || category.equals("RGPU - રહેણાંક શહેરી વિસ્તાર")) {
                                if (!bplFlag.equals("Yes") && !bplFlag.equals("હા")) {
                                    if (loadKw < 2.01) fixedCharge = 30;
                                    if (loadKw > 2.0 && loadKw < 4.01) fixedCharge = 50;
                                    if (loadKw > 4.0 && loadKw < 6.01) fixedCharge = 90;
                                    if (loadKw > 6.0) fixedCharge = 140;
                                    // Two-month RGPU slabs use 3.05, 3.5, 4.15 and 5.2, with 305,
                                    // 350 and 1245 as the filled lower slabs. Example: 250 units
                                    // gives 305 + 350 + 4.15 × 50 = 862.5.
                                    if (netUnits < 100.01) energyCharge = 3.05 * netUnits;
                                    if (netUnits > 100 && netUnits < 200.01) energyCharge = 305 + (3.5 * (netUnits - 100));
                                    if (netUnits > 200 && netUnits < 500.01)
                                        energyCharge = 305 + 350 + (4.15 * (netUnits - 200));
                                    if (netUnits > 500) energyCharge = 305 + 350 + 1245 + (5.2 * (netUnits - 500));
                                } else {
                                    fixedCharge = 10;
                                    // RGPU BPL uses the same first slab of 1.5 up to 60 units,
                                    // then the urban rates, with 122 = 3.05 × 40 for units 60 to
                                    // 100.
                                    if (netUnits < 60.001) energyCharge = 1.5 * netUnits;
                                    if (netUnits > 60 && netUnits < 100.001) energyCharge = 90 + (3.05 * (netUnits - 60));
                                    if (netUnits > 100 && netUnits < 200.001)
                                        energyCharge = 90 + 122 + (3.5 * (netUnits - 100));
                                    if (netUnits > 200 && netUnits < 500.001)
                                        energyCharge = 90 + 122 + 350 + (4.15 * (netUnits - 200));
                                    if (netUnits > 500)
                                        energyCharge = 90 + 122 + 350 + 1245 + (5.2 * (netUnits - 500));
                                }
                            }
                            // Fuel is fuelRate per 100 units. Example: a rate of 290 with 250
                            // units gives 290 × 250 / 100 = 725.
                            fuelCharge = fuelRate * netUnits / 100;
                            // With zero net units no duty is charged, and subtotal is left
                            // untouched.
                            if (netUnits == 0.0) {
                                edAmount = 0.0;
                            } else {
                                subtotal = fixedCharge + energyCharge + fuelCharge;
                                // Duty is a percentage of fixed + energy + fuel, chosen by exact
                                // string match. Example: a subtotal of 1637.5 at "10 %" gives
                                // 163.75.
                                if (edRate.equals("0 %")) edAmount = 0.0;
                                if (edRate.equals("5 %")) edAmount = subtotal * 0.05;
                                if (edRate.equals("7.5 %")) edAmount = subtotal * 0.075;
                                if (edRate.equals("10 %")) edAmount = subtotal * 0.1;
                                if (edRate.equals("15 %")) edAmount = subtotal * 0.15;
                                if (edRate.equals("20 %")) edAmount = subtotal * 0.2;
                            }
                            // Example: a two-month RGPU bill at 3 kW, non-BPL, with 250 units,
                            // fuel rate 290 and "10 %" duty gives 50 + 862.5 + 725 + 163.75 =
                            // 1801.25.
                            totalBill = fixedCharge + energyCharge + fuelCharge + edAmount;
                            fixText.setText(new DecimalFormat("0.00").format(fixedCharge));
                            energyText.setText(new DecimalFormat("0.00").format(energyCharge));
                            fuelText.setText(new DecimalFormat("0.00").format(fuelCharge));
                            edText.setText(new DecimalFormat("0.00").format(edAmount));
                            totalAmountText.setText(new DecimalFormat("0.00").format(totalBill));
                            totalText.setText(new DecimalFormat("0.00").format(totalBill));
                        } else {
                            // One-month slabs use the same rates with halved boundaries (50, 100
                            // and 250 units). 132.5, 155 and 562.5 are the filled lower slabs.
                            if (category.equals("RGPR") || category.equals("RGPR - રહેણાંક ગ્રામ્ય વિસ્તાર")) {
                                if (!bplFlag.equals("Yes") && !bplFlag.equals("હા")) {
                                    if (loadKw < 2.01) fixedCharge = 15;
                                    if (loadKw > 2.0 && loadKw < 4.01) fixedCharge = 25;
                                    if (loadKw > 4.0 && loadKw < 6.01) fixedCharge = 45;
                                    if (loadKw > 6.0) fixedCharge = 70;
                                    // Example: 120 units gives 132.5 + 155 + 3.75 × 20 = 362.5.
                                    if (netUnits < 50.01) energyCharge = 2.65 * netUnits;
                                    if (netUnits > 50 && netUnits < 100.01) energyCharge = 132.5 + (3.1 * (netUnits - 50));
                                    if (netUnits > 100 && netUnits < 250.01)
                                        energyCharge = 132.5 + 155 + (3.75 * (netUnits - 100));
                                    if (netUnits > 250) {
                                        energyCharge = 132.5 + 155 + 562.5 + (4.9 * (netUnits - 250));
                                    }
                                } else {
                                    fixedCharge = 5;
                                    // One-month BPL halves the first two boundaries to 30 and 50
                                    // units. The first slab fills at 45, and 53 = 2.65 × 20 is the
                                    // second.
                                    if (netUnits < 30.001) energyCharge = 1.5 * netUnits;
                                    if (netUnits > 30 && netUnits < 50.001) energyCharge = 45 + (2.65 * (netUnits - 30));
                                    if (netUnits > 50 && netUnits < 100.001) energyCharge = 45 + 53 + (3.1 * (netUnits - 50));
                                    if (netUnits > 100 && netUnits < 250.001)
                                        energyCharge = 45 + 53 + 155 + (3.75 * (netUnits - 100));
                                    if (netUnits > 250)
                                        energyCharge = 45 + 53 + 155 + 562.5 + (4.9 * (netUnits - 250));
                                }
                            }
                            if (category.equals("RGPU") || category.equals("RGPU - રહેણાંક શહેરી વિસ્તાર")) {
                                if (!bplFlag.equals("Yes") && !bplFlag.equals("હા")) {
                                    if (loadKw < 2.01) fixedCharge = 15;
                                    if (loadKw > 2.0 && loadKw < 4.01) fixedCharge = 25;
                                    if (loadKw > 4.0 && loadKw < 6.01) fixedCharge = 45;
                                    if (loadKw > 6.0) fixedCharge = 70;
                                    // One-month RGPU slabs fill at 152.5, 175 and 622.5. Example:
                                    // 80 units gives 152.5 + 3.5 × 30 = 257.5.
                                    if (netUnits < 50.01) energyCharge = 3.05 * netUnits;
                                    if (netUnits > 50 && netUnits < 100.01) energyCharge = 152.5 + (3.5 * (netUnits - 50));
                                    if (netUnits > 100 && netUnits < 250.01)
                                        energyCharge = 152.5 + 175 + (4.15 * (netUnits - 100));
                                    if (netUnits > 250) energyCharge = 152.5 + 175 + 622.5 + (5.2 * (netUnits - 250));
                                } else {
                                    fixedCharge = 5;
                                    if (netUnits < 30.001) energyCharge = 1.5 * netUnits;
                                    // 61 = 3.05 × 20 is the filled second slab for one-month RGPU
                                    // BPL.
                                    if (netUnits > 30 && netUnits < 50.001) energyCharge = 45 + (3.05 * (netUnits - 30));
                                    if (netUnits > 50 && netUnits < 100.001) energyCharge = 45 + 61 + (3.5 * (netUnits - 50));
                                    if (netUnits > 100 && netUnits < 250.001)
                                        energyCharge = 45 + 61 + 175 + (4.15 * (netUnits - 100));
                                    if (netUnits > 250)
                                        energyCharge = 45 + 61 + 175 + 622.5 + (5.2 * (netUnits - 250));
                                }
                            }
                            // Fuel and duty are worked out exactly as on the two-month import
                            // path, using the one-month fixed and energy charges.
                            fuelCharge = fuelRate * netUnits / 100;
                            if (netUnits == 0.0) {
                                edAmount = 0.0;
                            } else {
                                subtotal = fixedCharge + energyCharge + fuelCharge;
                                if (edRate.equals("0 %")) edAmount = 0.0;
                                if (edRate.equals("5 %")) edAmount = subtotal * 0.05;
                                if (edRate.equals("7.5 %")) edAmount = subtotal * 0.075;
                                if (edRate.equals("10 %")) edAmount = subtotal * 0.1;
                                if (edRate.equals("15 %")) edAmount = subtotal * 0.15;
                                if (edRate.equals("20 %")) edAmount = subtotal * 0.2;
                            }
                            totalBill = fixedCharge + energyCharge + fuelCharge + edAmount;
                            fixText.setText(new DecimalFormat("0.00").format(fixedCharge));
                            energyText.setText(new DecimalFormat("0.00").format(energyCharge));
                            fuelText.setText(new DecimalFormat("0.00").format(fuelCharge));
                            edText.setText(new DecimalFormat("0.00").format(edAmount));
                            totalAmountText.setText(new DecimalFormat("0.00").format(totalBill));
                            totalText.setText(new DecimalFormat("0.00").format(totalBill));
                        }
                    }
                    // Net-export path: the surplus is credited rather than billed, so only the
                    // fixed charge and the refund are computed.
                    if (impUnits < expUnits) {
                        // Example: 100 net exported units at a purchase rate of 2.25 gives a
                        // refund of 225.
                        solarRefundAmount = netUnits * purchaseRate;
                        if (!getIntent().getStringExtra("dur").equals("1 Month Bill")
                                && !getIntent().getStringExtra("dur").equals("1 મહિનો")) {
                            if (category.equals("RGPR") || category.equals("RGPR - રહેણાંક ગ્રામ્ય વિસ્તાર")) {
                                if (!bplFlag.equals("Yes") && !bplFlag.equals("હા")) {
                                    if (loadKw < 2.01) fixedCharge = 30;
                                    if (loadKw > 2.0 && loadKw < 4.01) fixedCharge = 50;
                                    if (loadKw > 4.0 && loadKw < 6.01) fixedCharge = 90;
                                    if (loadKw > 6.0) fixedCharge = 140;
                                } else {
                                    fixedCharge = 10;
                                }
                            }
                            if (category.equals("RGPU") || category.equals("RGPU - રહેણાંક શહેરી વિસ્તાર")) {
                                if (!bplFlag.equals("Yes") && !bplFlag.equals("હા")) {
                                    if (loadKw < 2.01) fixedCharge = 30;
                                    if (loadKw > 2.0 && loadKw < 4.01) fixedCharge = 50;
                                    if (loadKw > 4.0 && loadKw < 6.01) fixedCharge = 90;
                                    if (loadKw > 6.0) fixedCharge = 140;
                                } else {
                                    fixedCharge = 10;
                                }
                            }
                            // Example: a fixed charge of 50 minus a refund of 225 gives -175.
                            netCharge = fixedCharge - solarRefundAmount;
                            // energyCharge, fuelCharge and edAmount are still 0.0 on this path, so
                            // totalBill equals the fixed charge.
                            totalBill = fixedCharge + energyCharge + fuelCharge + edAmount;
                            solarRefundText.setText(new DecimalFormat("0.00").format(solarRefundAmount));
                            fixText.setText(new DecimalFormat("0.00").format(fixedCharge));
                            energyText.setText(new DecimalFormat("0.00").format(energyCharge));
                            fuelText.setText(new DecimalFormat("0.00").format(fuelCharge));
                            edText.setText(new DecimalFormat("0.00").format(edAmount));
                            totalAmountText.setText(new DecimalFormat("0.00").format(totalBill));
                            // The summary total shows the net charge, while view_totalamt above
                            // keeps the gross fixed-charge total, so the two fields differ on this
                            // path.
                            totalText.setText(new DecimalFormat("0.00").format(netCharge));
                        } else {
                            // One-month export uses the halved fixed charges; the refund is still
                            // the full net units times purchaseRate.
                            if (category.equals("RGPR") || category.equals("RGPR - રહેણાંક ગ્રામ્ય વિસ્તાર")) {
                                if (!bplFlag.equals("Yes") && !bplFlag.equals("હા")) {
                                    if (loadKw < 2.01) fixedCharge = 15;
                                    if (loadKw > 2.0 && loadKw < 4.01) fixedCharge = 25;
                                    if (loadKw > 4.0 && loadKw < 6.01) fixedCharge = 45;
                                    if (loadKw > 6.0) fixedCharge = 70;
                                } else {
                                    fixedCharge = 5;
                                }
                            }
                            if (category.equals("RGPU") || category.equals("RGPU - રહેણાંક શહેરી વિસ્તાર")) {
                                if (!bplFlag.equals("Yes") && !bplFlag.equals("હા")) {
                                    if (loadKw < 2.01) fixedCharge = 15;
                                    if (loadKw > 2.0 && loadKw < 4.01) fixedCharge = 25;
                                    if (loadKw > 4.0 && loadKw < 6.01) fixedCharge = 45;
                                    if (loadKw > 6.0) fixedCharge = 70;
                                } else {
                                    fixedCharge = 5;
                                }
                            }
                            // Example: 3 kW, non-BPL, 100 exported units at 2.25 gives 25 - 225 =
                            // -200.00 as the displayed total.
                            netCharge = fixedCharge - solarRefundAmount;
                            totalBill = fixedCharge + energyCharge + fuelCharge + edAmount;
                            solarRefundText.setText(new DecimalFormat("0.00").format(solarRefundAmount));
                            fixText.setText(new DecimalFormat("0.00").format(fixedCharge));
                            energyText.setText(new DecimalFormat("0.00").format(energyCharge));
                            fuelText.setText(new DecimalFormat("0.00").format(fuelCharge));
                            edText.setText(new DecimalFormat("0.00").format(edAmount));
                            totalAmountText.setText(new DecimalFormat("0.00").format(totalBill));
                            totalText.setText(new DecimalFormat("0.00").format(netCharge));
                        }
                    }
    }

    /**
     * Cancels the pending refresh so that no ad reloads run while the screen is paused. This must
     * pair with onResume, which posts a new task each time.
     */
    @Override
    protected void onPause() {
        try { handler.removeCallbacks(refreshRunnable); } catch (Exception e) { e.printStackTrace(); }
        super.onPause();
    }

    /**
     * Starts the refresh loop only when online. Offline, no task is posted, and refreshRunnable
     * keeps whatever it held before.
     */
    @Override
    protected void onResume() {
        try {
            if (AdHelper.isOnline(this)) {
                // The new task is stored in refreshRunnable inside the call, so both onPause and
                // the task's own re-post use this same instance.
                handler.postDelayed(refreshRunnable = new Runnable() {
                    public void run() {
                        // The null check comes before equals. Ads reload only when lastResult is
                        // exactly "Awesome", otherwise this tick just waits for the next one.
                        if (AdManager.lastResult != null && AdManager.lastResult.equals("Awesome")) {
                            // Only the last pool argument is randomised on refresh; the banner id
                            // and every other argument are always taken from index 0.
                            int randomRefresh = new Random().nextInt(AdManager.bannerPool.length);
                            AdManager.getInstance(DVCAL_solarbil_View_RL_Bill.this).loadBannerRefresh(
                                    DVCAL_solarbil_View_RL_Bill.this.findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0], AdManager.bannerTags[0], AdManager.bannerFormats[0], AdManager.bannerSizes[0], AdManager.bannerFallbacks[0], AdManager.bannerPlacements[0],
                                    AdManager.sharedKey, AdManager.sharedTag, AdManager.sharedFlag, AdManager.bannerLayouts[0], AdManager.bannerRefresh[0], AdManager.bannerTimeouts[0],
                                    AdManager.bannerStyles[0], AdManager.bannerColors[0], AdManager.bannerOrders[0], AdManager.bannerPool[randomRefresh]
                            );
                            int randomNativeRefresh = new Random().nextInt(AdManager.nativePool.length);
                            AdManager.getInstance(DVCAL_solarbil_View_RL_Bill.this).loadNativeBanner(
                                    "2", DVCAL_solarbil_View_RL_Bill.this.findViewById(R.id.banner_container_nt),
                                    AdManager.nativeIds[0], AdManager.nativeTags[0], AdManager.sharedKey, AdManager.nativeFormats[0], AdManager.nativeSizes[0], AdManager.nativeFallbacks[0],
                                    AdManager.nativePlacements[0], AdManager.sharedFlag, AdManager.nativeLayouts[0], AdManager.nativePool[randomNativeRefresh]
                            );
                        }
                        // Re-posts itself whether or not ads reloaded, so the loop repeats every
                        // refreshDelay until onPause removes it.
                        handler.postDelayed(refreshRunnable, refreshDelay);
                    }
                }, refreshDelay);
            }
        } catch (Exception e) { e.getMessage(); }
        super.onResume();
    }
}
