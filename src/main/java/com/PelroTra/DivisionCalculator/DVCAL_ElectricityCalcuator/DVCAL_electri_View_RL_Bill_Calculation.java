/*
 * Computes and shows a residential electricity bill estimate from values passed in the launching
 * intent, with ad containers around it. onCreate applies the saved language, fills the ad
 * containers, parses category, BPL status, load, units, fuel percent, duty label and duration,
 * then runs the block for the matching duration. Inside it, the category and BPL branch sets a
 * load-banded fixed charge and a slab-by-slab energy charge in shared instance fields, and a
 * common tail adds fuel and a percentage duty and writes totals and breakdown lines. onResume
 * starts a repeating ad refresh on uiHandler that onPause stops.
 */
package com.PelroTra.DivisionCalculator.DVCAL_ElectricityCalcuator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdManager;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;
import config.ConfigHelper;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Random;

/**
 * Suppresses Android lint's WrongConstant check for every member of the class, so no constant-type
 * warning is reported for any call below.
 */
@SuppressLint("WrongConstant")
public class DVCAL_electri_View_RL_Bill_Calculation extends DVCAL_BaseActivity {

    /**
     * The button's label switches between the show and hide strings, and it drives the visibility
     * of the five breakdown rows together.
     */
    Button detailsButton;
    /**
     * All three hold raw intent strings. They are matched later by exact equals against an English
     * label or its localized counterpart. A null from the intent throws NullPointerException at
     * the first comparison.
     */
    private String category = "", edRate = "", bplStatus = "";
    /**
     * Working values for one bill. slabWidth, slab2Limit, slab3Limit and slab4Limit serve as slab
     * widths: 50, 50 and 150 units for one month, and 100, 100 and 300 for two or four months. The
     * rate fields are filled from string resources in onCreate. remainingUnits is never assigned
     * in this class, so it stays 0.0. Slab amounts that the chosen branch does not reach also stay
     * 0.0, because onCreate runs once per activity instance.
     */
    private double load = 0.0, fuelPercent = 0.0, units = 0.0, totalBill = 0.0, fixedCharge = 0.0,
            energyCharge = 0.0, fuelCharge = 0.0, slabWidth = 50.0, edBaseAmount = 0.0, edAmount = 0.0,
            firstSlabAmount = 0.0, secondSlabAmount = 0.0, thirdSlabAmount = 0.0, bplRate, ruRate305,
            ruRate350, ruRate415, ruRate520, rgRate265, rgRate310, rgRate375, rgRate490,
            overflowUnits = 0.0, slab2Limit = 100.0, slab3Limit = 150.0, slab4Limit = 300.0, remainingUnits = 0.0;
    /**
     * Containers for the breakdown rows. All five start GONE and are shown or hidden together by
     * the details button.
     */
    LinearLayout fixLayout, energyLayout, edLayout, reactiveLayout, fuelLayout;
    /**
     * Views for the echoed inputs, the per-component amounts and the per-slab lines engText1 to
     * engText5. engText4Month is made visible only in the four-month block.
     */
    TextView categoryView, loadView, unitView, edRateView, engText1,
            engText2, engText3, engText4, engText4Month, engText5, bplView, fixView, energyView, fuelView, edView, totalView,
            reactiveText, fuelText, edText, fixText, billMonthView;
    /**
     * A Handler built with the no-argument constructor binds to the looper of the thread that
     * creates the activity, which is the main thread. The refresh runnable therefore runs there
     * and can touch views.
     */
    Handler uiHandler = new Handler();
    /**
     * Holds the runnable most recently posted by onResume, so onPause can remove that exact
     * instance. Each resume replaces it with a new one.
     */
    Runnable bannerRefreshTask;
    /**
     * Delay in milliseconds before the first refresh and between repeats. 15000 gives one refresh
     * every 15 seconds while the activity stays resumed.
     */
    int refreshIntervalMillis = 15000;

    public DVCAL_electri_View_RL_Bill_Calculation() {
        new ConfigHelper();
    }

    /**
     * Reads the "lang" key from the private "Language" preferences, falling back to "en" when the
     * key is absent, and applies it. onCreate calls this before setContentView, so the inflated
     * layout and every later getString call resolve in that language.
     */
    private void loadLanguagePreference() {
        SharedPreferences sharedPreferences = getSharedPreferences("Language", MODE_PRIVATE);
        String lang = sharedPreferences.getString("lang", "en");
        applyLocale(lang);
    }

    /**
     * Builds a Locale from the stored code, makes it the JVM default, and pushes a Configuration
     * carrying it into the base context's resources. Locale.setDefault also changes the default
     * formatting locale, so the DecimalFormat objects created later use that locale's decimal and
     * grouping symbols.
     */
    private void applyLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                // finish() sits inside onAdClosed, so the activity remains on screen until the ad
                // listener fires. It does not close while the interstitial is displayed.
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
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
            SharedPreferences preferencesss = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String Ids = preferencesss.getString("id", "");
            // A missing "id" key yields the default value, which does not equal "1", so in that
            // case no toast is shown.
            if (Ids.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is applied before setContentView. Otherwise the layout would inflate strings
        // from the configuration that was active before.
        loadLanguagePreference();

        setContentView(R.layout.dvcal_electri_activity_view__rl__bill__calculation);
        // The dialog only informs the user and does not stop creation. The offline branch below
        // still fills both ad containers, and the bill is still computed.
        if (!AdHelper.isNetworkAvailable(this)) {
            new NoInternetDialog(this).show();
        }

        try {
            if (AdHelper.isNetworkAvailable(this)) {

                // Picks a random banner id. When that entry is empty, entry 0 is used instead:
                // with three ids and index 2 empty, bannerIds[0] is loaded. Every other banner
                // argument always comes from index 0, so only the primary id varies. An empty
                // bannerIds array makes nextInt throw IllegalArgumentException, which the catch
                // below absorbs, and the native ad is then skipped too.
                int index = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[index].isEmpty()) {
                    // Fallback call: the empty id at the random index is replaced by bannerIds[0].
                    // The remaining arguments are the same as in the other branch.
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerBackupIds[0], AdManager.bannerAppIds[0],
                            AdManager.bannerKeys[0], AdManager.bannerTags[0], AdManager.bannerSizes[0], AdManager.adsEnabled, AdManager.bannerStyle, AdManager.adsMode, AdManager.bannerPlacements[0],
                            AdManager.bannerSlots[0], AdManager.bannerTokens[0], AdManager.bannerCodes[0], AdManager.bannerUnits[0], AdManager.bannerVariants[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[index], AdManager.bannerBackupIds[0], AdManager.bannerAppIds[0],
                            AdManager.bannerKeys[0], AdManager.bannerTags[0], AdManager.bannerSizes[0], AdManager.adsEnabled, AdManager.bannerStyle, AdManager.adsMode, AdManager.bannerPlacements[0],
                            AdManager.bannerSlots[0], AdManager.bannerTokens[0], AdManager.bannerCodes[0], AdManager.bannerUnits[0], AdManager.bannerVariants[0], AdManager.bannerRefreshIds[0]);
                }

                // Same random choice for the native ad, drawn from nativeIds. The log records the
                // chosen index next to the length of nativeRefreshIds.
                int Index = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", Index + "=" + AdManager.nativeRefreshIds.length);
                // An empty native id at the random index falls back to nativeIds[0]. Both branches
                // pass "2" and the index-0 companion values, so the id is the only argument that
                // differs.
                if (AdManager.nativeIds[Index].isEmpty()) {
                    AdManager.getInstance(this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeBackupIds[0],
                            AdManager.adsEnabled, AdManager.nativeAppIds[0], AdManager.nativeKeys[0], AdManager.nativeTags[0], AdManager.nativeSizes[0], AdManager.adsMode, AdManager.nativePlacements[0],
                            AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[Index], AdManager.nativeBackupIds[0],
                            AdManager.adsEnabled, AdManager.nativeAppIds[0], AdManager.nativeKeys[0], AdManager.nativeTags[0], AdManager.nativeSizes[0], AdManager.adsMode, AdManager.nativePlacements[0],
                            AdManager.nativeRefreshIds[0]);
                }


            } else {
                // Offline path: both containers receive AdHelper's offline content instead of
                // network ads, so neither area is left blank.
                AdHelper.showOfflineBanner(DVCAL_electri_View_RL_Bill_Calculation.this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(DVCAL_electri_View_RL_Bill_Calculation.this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // Rates are read as strings and parsed to doubles, outside any try. A resource value that
        // is not a plain decimal number throws NumberFormatException and the activity fails to
        // start. bplRate prices the first slab for BPL customers; the four rg fields and the four
        // ru fields price RGPR and RGPU slabs one to four, in rising slab order.
        bplRate = Double.parseDouble(getString(R.string.bpl_1_50));
        rgRate265 = Double.parseDouble(getString(R.string.rg_2_65));
        rgRate310 = Double.parseDouble(getString(R.string.rg_3_10));
        rgRate375 = Double.parseDouble(getString(R.string.rg_3_75));
        rgRate490 = Double.parseDouble(getString(R.string.rg_4_90));
        ruRate305 = Double.parseDouble(getString(R.string.ru_3_05));
        ruRate350 = Double.parseDouble(getString(R.string.ru_3_50));
        ruRate415 = Double.parseDouble(getString(R.string.ru_4_15));
        ruRate520 = Double.parseDouble(getString(R.string.ru_5_20));

        // The views are bound before the intent values are written into them. findViewById returns
        // null for an id missing from this layout, and the first setText on it would then fail.
        detailsButton = findViewById(R.id.btn_details);
        fixLayout = (LinearLayout) findViewById(R.id.lnr_fix);
        energyLayout = (LinearLayout) findViewById(R.id.lnr_enargy);
        fuelLayout = (LinearLayout) findViewById(R.id.lnr_fuel);
        reactiveLayout = (LinearLayout) findViewById(R.id.lnr_reactive);
        edLayout = (LinearLayout) findViewById(R.id.lnr_ed);
        // Starts collapsed: the button shows the "show" label and all five rows are GONE. This
        // matches the state the click listener tests through fixLayout.
        detailsButton.setText(R.string.show_details);
        fixLayout.setVisibility(View.GONE);
        energyLayout.setVisibility(View.GONE);
        reactiveLayout.setVisibility(View.GONE);
        fuelLayout.setVisibility(View.GONE);
        edLayout.setVisibility(View.GONE);
        fixText = (TextView) findViewById(R.id.txt_fix);
        engText1 = (TextView) findViewById(R.id.txt_eng1);
        engText2 = (TextView) findViewById(R.id.txt_eng2);
        engText3 = (TextView) findViewById(R.id.txt_eng3);
        engText4 = (TextView) findViewById(R.id.txt_eng4);
        engText5 = (TextView) findViewById(R.id.txt_eng5);
        engText4Month = (TextView) findViewById(R.id.txt_eng4month);
        fuelText = (TextView) findViewById(R.id.txt_fuel);
        reactiveText = (TextView) findViewById(R.id.txt_reactive);
        edText = (TextView) findViewById(R.id.txt_ed);

        categoryView = (TextView) findViewById(R.id.view_cat);
        loadView = (TextView) findViewById(R.id.view_load);
        unitView = (TextView) findViewById(R.id.view_unit);
        bplView = (TextView) findViewById(R.id.view_bpl);
        edRateView = (TextView) findViewById(R.id.view_ed_rate);
        billMonthView = (TextView) findViewById(R.id.view_bill_month);
        fixView = (TextView) findViewById(R.id.view_fix);
        energyView = (TextView) findViewById(R.id.view_energy);
        fuelView = (TextView) findViewById(R.id.view_fuel);
        edView = (TextView) findViewById(R.id.view_ed);
        totalView = (TextView) findViewById(R.id.view_total);

        getIntent().getStringExtra("comp");
        category = getIntent().getStringExtra("cat");
        bplStatus = getIntent().getStringExtra("bpl1");
        edRate = getIntent().getStringExtra("ed");
        // Double.parseDouble turns a missing extra (null) into NullPointerException and a
        // non-numeric string into NumberFormatException, and neither is caught. Units may keep a
        // fraction: 120.7 stays 120.7 in the arithmetic, while the unit view shows "120" because
        // of the cast to long.
        load = Double.parseDouble(getIntent().getStringExtra("load"));
        fuelPercent = Double.parseDouble(getIntent().getStringExtra("fuel"));
        units = Double.parseDouble(getIntent().getStringExtra("unit"));
        categoryView.setText(category);
        // String.valueOf on a double always prints a decimal part, so a load of 3 shows as "3.0"
        // followed by the kW label.
        loadView.setText(String.valueOf(load).concat(" " + getString(R.string.view_kw)));
        unitView.setText(String.valueOf((long) units).concat(" " + getString(R.string.unit)));
        edRateView.setText(edRate);
        bplView.setText(bplStatus);
        // Any value other than the exact one- or four-month labels gets the two-month message. The
        // computation blocks below test exact labels on their own, so an unmatched value shows
        // this message while every amount stays 0.00. A null "dur" extra throws
        // NullPointerException at this comparison.
        if (getIntent().getStringExtra("dur").equals("1 Month Bill") || getIntent().getStringExtra("dur").equals("1 મહિનો")) {
            billMonthView.setText(getString(R.string.msg_1month));
        } else if (getIntent().getStringExtra("dur").equals("4 Month Bill") || getIntent().getStringExtra("dur").equals("4 મહિના")) {
            billMonthView.setText(getString(R.string.msg_4month));
        } else {
            billMonthView.setText(getString(R.string.msg_2month));
        }

        // The toggle reads only fixLayout's visibility. Because every click switches all five rows
        // the same way, they always agree, and the button text flips with them.
        detailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fixLayout.getVisibility() == View.GONE) {
                    detailsButton.setText(R.string.hide_details);
                    fixLayout.setVisibility(View.VISIBLE);
                    energyLayout.setVisibility(View.VISIBLE);
                    reactiveLayout.setVisibility(View.VISIBLE);
                    fuelLayout.setVisibility(View.VISIBLE);
                    edLayout.setVisibility(View.VISIBLE);
                } else {
                    detailsButton.setText(R.string.show_details);
                    fixLayout.setVisibility(View.GONE);
                    energyLayout.setVisibility(View.GONE);
                    reactiveLayout.setVisibility(View.GONE);
                    fuelLayout.setVisibility(View.GONE);
                    edLayout.setVisibility(View.GONE);
                }
            }
        });

        if (category.equals("RGPR")) {
        } else if (category.equals("RGPR - રહેણાંક ગ્રામ્ય વિસ્તાર")) {
        } else {
        }

        if (category.equals("RGPU")) {
        } else if (category.equals("RGPU - રહેણાંક શહેરી વિસ્તાર")) {
        } else {
        }

        // One-month block: slabs of 50, 50 and 150 units, with everything above 250 at the top
        // rate. Values are set only when the category matches an RGPR or RGPU label. For any other
        // category fixedCharge and energyCharge stay 0.0, and the tail reports just the fuel
        // charge and its duty.
        if (getIntent().getStringExtra("dur").equals("1 Month Bill") || getIntent().getStringExtra("dur").equals("1 મહિનો")) {
            // RGPR branch, chosen by exact match on either the short code or the long localized
            // label; a trailing space or different case fails both tests.
            if (category.equals("RGPR") || category.equals("RGPR - રહેણાંક ગ્રામ્ય વિસ્તાર")) {
                // The non-BPL path is taken unless bplStatus equals "Yes" or its localized
                // counterpart. Any other value, such as "No" or an empty string, lands here.
                if (!bplStatus.equals("Yes") && !bplStatus.equals("હા")) {
                    // Fixed charge by load band. The bounds overlap slightly and each later if
                    // overwrites the earlier one. Load 2.0 gives 15. Load 2.005 passes the first
                    // two tests and ends at 25. Load 6.005 passes the third and fourth and ends at
                    // 70. Zero or negative loads give 15.
                    if (load < 2.01) {
                        fixedCharge = 15.0;
                    }
                    if (load > 2.0 && load < 4.01) {
                        fixedCharge = 25.0;
                    }
                    if (load > 4.0 && load < 6.01) {
                        fixedCharge = 45.0;
                    }
                    if (load > 6.0) {
                        fixedCharge = 70.0;
                    }
                    // Whole bill in the first slab. Energy is units times the literal 2.65, so 40
                    // units give 106.00. The other three lines print remainingUnits (0) next to
                    // slab amounts that are still 0.0.
                    if (units < 50.01) {
                        energyCharge = units * 2.65;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(units) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate265) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(energyCharge));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // Second slab. For 80 units, overflowUnits is 30, firstSlabAmount is
                    // 50*rgRate265, and energy is 30*rgRate310 plus that amount. Units strictly
                    // between 50.0 and 50.01 also passed the previous test, and this branch
                    // overwrites its energy and text.
                    if (units > 50.0 && units < 100.01) {
                        overflowUnits = units - 50.0;
                        firstSlabAmount = slabWidth * rgRate265;
                        energyCharge = overflowUnits * rgRate310 + firstSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slabWidth) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate265) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        // The second slab's amount is computed inline as overflowUnits times the
                        // rate, because no field holds it in this branch.
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * rgRate310));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // Third slab. For 180 units, 80 overflow units go at rgRate375 on top of two
                    // full 50-unit slabs at rgRate265 and rgRate310. Units between 100.0 and
                    // 100.01 run the previous branch first, and this one replaces the energy
                    // charge and all four lines.
                    if (units > 100.0 && units < 250.01) {
                        overflowUnits = units - 100.0;
                        firstSlabAmount = rgRate265 * slabWidth;
                        secondSlabAmount = slabWidth * rgRate310;
                        energyCharge = overflowUnits * rgRate375 + firstSlabAmount + secondSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slabWidth) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate265) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slabWidth) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * rgRate375));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // Top slab. Above 250 units the three lower slabs are full (50+50+150) and
                    // only the excess uses rgRate490. For 300 units, overflowUnits is 50 and
                    // thirdSlabAmount is 150*rgRate375. Units between 250.0 and 250.01 also pass
                    // the previous branch, whose values this one replaces.
                    if (units > 250.0) {
                        overflowUnits = units - 250.0;
                        firstSlabAmount = rgRate265 * slabWidth;
                        secondSlabAmount = slabWidth * rgRate310;
                        thirdSlabAmount = slab3Limit * rgRate375;
                        energyCharge = overflowUnits * rgRate490 + firstSlabAmount + secondSlabAmount + thirdSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slabWidth) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate265) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slabWidth) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab3Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * rgRate490));
                    }
                } else {
                    // BPL customers pay a flat fixed charge of 5 whatever the load. Only the first
                    // 50 units use bplRate, and later slabs reuse the RGPR non-BPL rates.
                    fixedCharge = 5.0;
                    // Cut-offs here end in .001 instead of .01, so only units between 50.0 and
                    // 50.001 run both this branch and the next. 30 units give 30*bplRate.
                    if (units < 50.001) {
                        energyCharge = units * bplRate;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(units) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(energyCharge));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // For 70 units, energy is 20*rgRate310 plus 50*bplRate. The first breakdown
                    // line shows 50 units at bplRate.
                    if (units > 50.0 && units < 100.001) {
                        overflowUnits = units - 50.0;
                        firstSlabAmount = slabWidth * bplRate;
                        energyCharge = overflowUnits * rgRate310 + firstSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slabWidth) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * rgRate310));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // For 150 units, overflowUnits is 50: 50*rgRate375 + 50*bplRate +
                    // 50*rgRate310. The fourth line still prints 0 units and thirdSlabAmount,
                    // which is 0.0.
                    if (units > 100.0 && units < 250.001) {
                        overflowUnits = units - 100.0;
                        firstSlabAmount = bplRate * slabWidth;
                        secondSlabAmount = slabWidth * rgRate310;
                        energyCharge = overflowUnits * rgRate375 + firstSlabAmount + secondSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slabWidth) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slabWidth) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * rgRate375));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // For 400 units, overflowUnits is 150: 150*rgRate490 + 50*bplRate +
                    // 50*rgRate310 + 150*rgRate375.
                    if (units > 250.0) {
                        overflowUnits = units - 250.0;
                        firstSlabAmount = bplRate * slabWidth;
                        secondSlabAmount = slabWidth * rgRate310;
                        thirdSlabAmount = slab3Limit * rgRate375;
                        energyCharge = overflowUnits * rgRate490 + firstSlabAmount + secondSlabAmount + thirdSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slabWidth) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slabWidth) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab3Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * rgRate490));
                    }
                }
            }
                    // RGPU one-month branch, with the same load bands and slab widths as RGPR but
                    // ruRate305 through ruRate520 in place of the rg rates. The two category label
                    // pairs do not overlap, so at most one of the two branches sets the charges.
                    if (category.equals("RGPU") || category.equals("RGPU - રહેણાંક શહેરી વિસ્તાર")) {
                        if (!bplStatus.equals("Yes") && !bplStatus.equals("હા")) {
                            // Bands 15, 25, 45 and 70, with the same overlaps as RGPR: the later
                            // matching test decides, so 4.005 ends at 45.
                            if (load < 2.01) {
                                fixedCharge = 15.0;
                            }
                            if (load > 2.0 && load < 4.01) {
                                fixedCharge = 25.0;
                            }
                            if (load > 4.0 && load < 6.01) {
                                fixedCharge = 45.0;
                            }
                            if (load > 6.0) {
                                fixedCharge = 70.0;
                            }
                            // First slab at ruRate305. 30 units give 30*ruRate305; the remaining
                            // lines show zero units and zero amounts.
                            if (units < 50.01) {
                                energyCharge = units * ruRate305;
                                engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(units) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate305) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(energyCharge));
                                engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                                engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                                engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                            }
                            // For 90 units, overflowUnits is 40: 40*ruRate350 + 50*ruRate305.
                            // engText2 multiplies inline because no field stores this slab's
                            // amount.
                            if (units > 50.0 && units < 100.01) {
                                overflowUnits = units - 50.0;
                                firstSlabAmount = slabWidth * ruRate305;
                                energyCharge = overflowUnits * ruRate350 + firstSlabAmount;
                                engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slabWidth) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate305) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                                engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * ruRate350));
                                engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                                engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                            }
                            // For 200 units, overflowUnits is 100: 100*ruRate415 + 50*ruRate305 +
                            // 50*ruRate350. The last line prints 0 units with thirdSlabAmount
                            // still at 0.0.
                            if (units > 100.0 && units < 250.01) {
                                overflowUnits = units - 100.0;
                                firstSlabAmount = ruRate305 * slabWidth;
                                secondSlabAmount = slabWidth * ruRate350;
                                energyCharge = overflowUnits * ruRate415 + firstSlabAmount + secondSlabAmount;
                                engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slabWidth) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate305) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                                engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slabWidth) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                                engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * ruRate415));
                                engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                            }
                            // For 260 units, 10 overflow units go at ruRate520, plus full 50, 50
                            // and 150-unit slabs at the lower three RGPU rates.
                            if (units > 250.0) {
                                overflowUnits = units - 250.0;
                                firstSlabAmount = ruRate305 * slabWidth;
                                secondSlabAmount = slabWidth * ruRate350;
                                thirdSlabAmount = slab3Limit * ruRate415;
                                energyCharge = overflowUnits * ruRate520 + firstSlabAmount + secondSlabAmount + thirdSlabAmount;
                                engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slabWidth) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate305) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                                engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slabWidth) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                                engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab3Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                                engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * ruRate520));
                            }
                        } else {
                        // RGPU BPL branch: flat 5 fixed charge and the same bplRate first slab as
                        // RGPR. From the second slab on it uses the RGPU rates.
                        fixedCharge = 5.0;
                        if (units < 50.001) {
                            energyCharge = units * bplRate;
                            engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(units) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(energyCharge));
                            engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                            engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                            engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                        }
                        // For 60 units, energy is 10*ruRate350 + 50*bplRate. Units between 50.0
                        // and 50.001 also run the branch above, and this one overwrites it.
                        if (units > 50.0 && units < 100.001) {
                            overflowUnits = units - 50.0;
                            firstSlabAmount = slabWidth * bplRate;
                            energyCharge = overflowUnits * ruRate350 + firstSlabAmount;
                            engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slabWidth) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                            engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * ruRate350));
                            engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                            engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                        }
                        // For 120 units, overflowUnits is 20: 20*ruRate415 + 50*bplRate +
                        // 50*ruRate350.
                        if (units > 100.0 && units < 250.001) {
                            overflowUnits = units - 100.0;
                            firstSlabAmount = bplRate * slabWidth;
                            secondSlabAmount = slabWidth * ruRate350;
                            energyCharge = overflowUnits * ruRate415 + firstSlabAmount + secondSlabAmount;
                            engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slabWidth) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                            engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slabWidth) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                            engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * ruRate415));
                            engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                        }
                        // For 300 units, overflowUnits is 50: 50*ruRate520 + 50*bplRate +
                        // 50*ruRate350 + 150*ruRate415.
                        if (units > 250.0) {
                            overflowUnits = units - 250.0;
                            firstSlabAmount = bplRate * slabWidth;
                            secondSlabAmount = slabWidth * ruRate350;
                            thirdSlabAmount = slab3Limit * ruRate415;
                            energyCharge = overflowUnits * ruRate520 + firstSlabAmount + secondSlabAmount + thirdSlabAmount;
                            engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slabWidth) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                            engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slabWidth) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                            engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab3Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                            engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * ruRate520));
                        }
                        }
                    }
                    // Fuel is fuelPercent times units over 100, for every category, including
                    // unmatched ones. fuelPercent 150 with 200 units gives 300.00, and fuelText
                    // shows this as 200 X 1.50.
                    fuelCharge = (fuelPercent * units) / 100;
                    // Zero units skip the duty. edAmount becomes 0.0 and edBaseAmount keeps its
                    // initial 0.0, so the duty line reads 0.00 X rate = 0.00, while fixedCharge
                    // still counts in the total. Both comparisons test the same double value.
                    if ((units == 0.0) || (units == 0)) {
                        edAmount = 0.0;
                    } else {
                        // The duty base is fixed + energy + fuel. edRate must equal one of six
                        // exact labels: "7.5 %" on a base of 500 gives 37.50. Any other text, such
                        // as "5%" without the space, leaves edAmount at its initial 0.0.
                        edBaseAmount = fixedCharge + energyCharge + fuelCharge;
                        if ((edRate.equals("0 %"))) {
                            edAmount = 0.0;
                        }
                        if ((edRate.equals("5 %"))) {
                            edAmount = edBaseAmount * 0.05;
                        }
                        if ((edRate.equals("7.5 %"))) {
                            edAmount = edBaseAmount * 0.075;
                        }
                        if ((edRate.equals("10 %"))) {
                            edAmount = edBaseAmount * 0.10;
                        }
                        if ((edRate.equals("15 %"))) {
                            edAmount = edBaseAmount * 0.15;
                        }
                        if ((edRate.equals("20 %"))) {
                            edAmount = edBaseAmount * 0.20;
                        }
                    }
                    // The total is the sum of the four components. Each amount is then shown with
                    // pattern "0.00", which rounds half-even, so the displayed parts may not add
                    // up exactly to the displayed total.
                    totalBill = fixedCharge + energyCharge + fuelCharge + edAmount;
                    fixView.setText(new DecimalFormat("0.00").format(fixedCharge));
                    energyView.setText(new DecimalFormat("0.00").format(energyCharge));
                    fuelView.setText(new DecimalFormat("0.00").format(fuelCharge));
                    edView.setText(new DecimalFormat("0.00").format(edAmount));
                    totalView.setText(new DecimalFormat("0.00").format(totalBill));
                    // The energy summary prints units with no decimals before the energy total.
                    // The fixed line concatenates load directly, so 3 shows as 3.0.
                    engText5.setText("- " + new DecimalFormat("0").format(units) + getString(R.string.total_eng) + (new DecimalFormat("0.00").format(energyCharge)));
                    fixText.setText("- " + load + getString(R.string.total_fix) + (new DecimalFormat("0.00").format(fixedCharge)));
                    fuelText.setText("- " + new DecimalFormat("0").format(units) + " X " + (new DecimalFormat("0.00").format(fuelPercent / 100)) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(fuelCharge)));
                    // The reactive row only repeats the category with a fixed suffix. No reactive
                    // amount is computed or added to totalBill.
                    reactiveText.setText("- " + category + (getString(R.string.total_reactive)));
                    // The duty line shows the base, the raw edRate label and the result after the
                    // total_1_5 prefix, for example 500.00 X 7.5 % = 37.50.
                    edText.setText((getString(R.string.total_1_5)) + (new DecimalFormat("0.00").format(edBaseAmount)) + " X " + edRate + " = " + (new DecimalFormat("0.00").format(edAmount)));
        }

        // Two-month block. Slab widths double to 100, 100 and 300 units, with the top rate above
        // 500. Fixed charges double to 30/50/90/140, and the BPL flat charge to 10. Only the exact
        // two-month labels enter, so the fallback two-month message shown earlier can appear with
        // nothing computed.
        if (getIntent().getStringExtra("dur").equals("2 Month Bill") || getIntent().getStringExtra("dur").equals("2 મહિના")) {
            if (category.equals("RGPR") || category.equals("RGPR - રહેણાંક ગ્રામ્ય વિસ્તાર")) {
                if (!bplStatus.equals("Yes") && !bplStatus.equals("હા")) {
                    // Same overlapping bands as the one-month block, with doubled amounts: 2.005
                    // kW ends at 50 and 6.005 kW at 140.
                    if (load < 2.01) {
                        fixedCharge = 30.0;
                    }
                    if (load > 2.0 && load < 4.01) {
                        fixedCharge = 50.0;
                    }
                    if (load > 4.0 && load < 6.01) {
                        fixedCharge = 90.0;
                    }
                    if (load > 6.0) {
                        fixedCharge = 140.0;
                    }
                    // For 90 units, energy is 90*rgRate265. Exactly 100 units also stays here,
                    // because the next branch needs more than 100.
                    if (units < 100.01) {
                        energyCharge = units * rgRate265;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(units) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate265) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(energyCharge));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // For 150 units, overflowUnits is 50: 50*rgRate310 + 100*rgRate265. The first
                    // line shows slab2Limit, which is 100, as the first slab's size.
                    if (units > 100.0 && units < 200.01) {
                        overflowUnits = units - 100.0;
                        firstSlabAmount = slab2Limit * rgRate265;
                        energyCharge = overflowUnits * rgRate310 + firstSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate265) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * rgRate310));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // For 350 units, overflowUnits is 150: 150*rgRate375 + 100*rgRate265 +
                    // 100*rgRate310.
                    if (units > 200.0 && units < 500.01) {
                        overflowUnits = units - 200.0;
                        firstSlabAmount = rgRate265 * slab2Limit;
                        secondSlabAmount = slab2Limit * rgRate310;
                        energyCharge = overflowUnits * rgRate375 + firstSlabAmount + secondSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate265) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * rgRate375));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // For 600 units, overflowUnits is 100: 100*rgRate490 + 100*rgRate265 +
                    // 100*rgRate310 + 300*rgRate375, where slab4Limit supplies the 300.
                    if (units > 500.0) {
                        overflowUnits = units - 500.0;
                        firstSlabAmount = rgRate265 * slab2Limit;
                        secondSlabAmount = slab2Limit * rgRate310;
                        thirdSlabAmount = slab4Limit * rgRate375;
                        energyCharge = overflowUnits * rgRate490 + firstSlabAmount + secondSlabAmount + thirdSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate265) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab4Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * rgRate490));
                    }
                } else {
                // BPL two-month: flat 10 fixed charge, with the first 100 units at bplRate and the
                // RGPR rates after that.
                fixedCharge = 10.0;
                if (units < 100.001) {
                    energyCharge = units * bplRate;
                    engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(units) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(energyCharge));
                    engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                    engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                    engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                }
                // For 120 units, energy is 20*rgRate310 + 100*bplRate.
                if (units > 100.0 && units < 200.001) {
                    overflowUnits = units - 100.0;
                    firstSlabAmount = slab2Limit * bplRate;
                    energyCharge = overflowUnits * rgRate310 + firstSlabAmount;
                    engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                    engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * rgRate310));
                    engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                    engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                }
                // For 250 units, overflowUnits is 50: 50*rgRate375 + 100*bplRate + 100*rgRate310.
                if (units > 200.0 && units < 500.001) {
                    overflowUnits = units - 200.0;
                    firstSlabAmount = bplRate * slab2Limit;
                    secondSlabAmount = slab2Limit * rgRate310;
                    energyCharge = overflowUnits * rgRate375 + firstSlabAmount + secondSlabAmount;
                    engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                    engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                    engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * rgRate375));
                    engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                }
                // For 520 units, 20 overflow units go at rgRate490 on top of 100 at bplRate, 100
                // at rgRate310 and 300 at rgRate375.
                if (units > 500.0) {
                    overflowUnits = units - 500.0;
                    firstSlabAmount = bplRate * slab2Limit;
                    secondSlabAmount = slab2Limit * rgRate310;
                    thirdSlabAmount = slab4Limit * rgRate375;
                    energyCharge = overflowUnits * rgRate490 + firstSlabAmount + secondSlabAmount + thirdSlabAmount;
                    engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                    engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                    engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab4Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * rgRate490));
                }
                }
            }
            // RGPU two-month branch, with the same bands and slab widths as RGPR two-month but the
            // ru rates.
            if (category.equals("RGPU") || category.equals("RGPU - રહેણાંક શહેરી વિસ્તાર")) {
                if (!bplStatus.equals("Yes") && !bplStatus.equals("હા")) {
                    if (load < 2.01) {
                        fixedCharge = 30.0;
                    }
                    if (load > 2.0 && load < 4.01) {
                        fixedCharge = 50.0;
                    }
                    if (load > 4.0 && load < 6.01) {
                        fixedCharge = 90.0;
                    }
                    if (load > 6.0) {
                        fixedCharge = 140.0;
                    }
                    // Exactly 100 units run only this branch (100 is below 100.01 and not above
                    // 100): energy is 100*ruRate305.
                    if (units < 100.01) {
                        energyCharge = units * ruRate305;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(units) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate305) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(energyCharge));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // For 200 units, energy is 100*ruRate350 + 100*ruRate305. 200 is below 200.01
                    // and not above 200, so the next branch is skipped.
                    if (units > 100.0 && units < 200.01) {
                        overflowUnits = units - 100.0;
                        firstSlabAmount = slab2Limit * ruRate305;
                        energyCharge = overflowUnits * ruRate350 + firstSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate305) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * ruRate350));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // For 500 units, overflowUnits is 300 at ruRate415. Exactly 500 stays here
                    // because the top branch needs more than 500.
                    if (units > 200.0 && units < 500.01) {
                        overflowUnits = units - 200.0;
                        firstSlabAmount = ruRate305 * slab2Limit;
                        secondSlabAmount = slab2Limit * ruRate350;
                        energyCharge = overflowUnits * ruRate415 + firstSlabAmount + secondSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate305) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * ruRate415));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // For 550 units, 50 overflow units go at ruRate520 on top of 100, 100 and 300
                    // units at ruRate305, ruRate350 and ruRate415.
                    if (units > 500.0) {
                        overflowUnits = units - 500.0;
                        firstSlabAmount = ruRate305 * slab2Limit;
                        secondSlabAmount = slab2Limit * ruRate350;
                        thirdSlabAmount = slab4Limit * ruRate415;
                        energyCharge = overflowUnits * ruRate520 + firstSlabAmount + secondSlabAmount + thirdSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate305) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab4Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * ruRate520));
                    }
                } else {
                // RGPU BPL two-month: flat 10, with the first 100 units at bplRate and the RGPU
                // rates after that.
                fixedCharge = 10.0;
                if (units < 100.001) {
                    energyCharge = units * bplRate;
                    engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(units) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(energyCharge));
                    engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                    engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                    engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                }
                // For 180 units, energy is 80*ruRate350 + 100*bplRate.
                if (units > 100.0 && units < 200.001) {
                    overflowUnits = units - 100.0;
                    firstSlabAmount = slab2Limit * bplRate;
                    energyCharge = overflowUnits * ruRate350 + firstSlabAmount;
                    engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                    engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * ruRate350));
                    engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                    engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                }
                // For 400 units, overflowUnits is 200: 200*ruRate415 + 100*bplRate +
                // 100*ruRate350.
                if (units > 200.0 && units < 500.001) {
                    overflowUnits = units - 200.0;
                    firstSlabAmount = bplRate * slab2Limit;
                    secondSlabAmount = slab2Limit * ruRate350;
                    energyCharge = overflowUnits * ruRate415 + firstSlabAmount + secondSlabAmount;
                    engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                    engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                    engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * ruRate415));
                    engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                }
                // For 700 units, overflowUnits is 200 at ruRate520, plus 100 at bplRate, 100 at
                // ruRate350 and 300 at ruRate415.
                if (units > 500.0) {
                    overflowUnits = units - 500.0;
                    firstSlabAmount = bplRate * slab2Limit;
                    secondSlabAmount = slab2Limit * ruRate350;
                    thirdSlabAmount = slab4Limit * ruRate415;
                    energyCharge = overflowUnits * ruRate520 + firstSlabAmount + secondSlabAmount + thirdSlabAmount;
                    engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                    engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                    engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab4Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * ruRate520));
                }
                }
            }
            // Same tail as the one-month block. With fixed 50, energy 800, fuel 300 and "10 %",
            // the base is 1150, the duty 115 and the total 1265.
            fuelCharge = (fuelPercent * units) / 100;
            if ((units == 0.0) || (units == 0)) {
                edAmount = 0.0;
            } else {
                edBaseAmount = fixedCharge + energyCharge + fuelCharge;
                if ((edRate.equals("0 %"))) {
                    edAmount = 0.0;
                }
                if ((edRate.equals("5 %"))) {
                    edAmount = edBaseAmount * 0.05;
                }
                if ((edRate.equals("7.5 %"))) {
                    edAmount = edBaseAmount * 0.075;
                }
                if ((edRate.equals("10 %"))) {
                    edAmount = edBaseAmount * 0.10;
                }
                if ((edRate.equals("15 %"))) {
                    edAmount = edBaseAmount * 0.15;
                }
                if ((edRate.equals("20 %"))) {
                    edAmount = edBaseAmount * 0.20;
                }
            }
            totalBill = fixedCharge + energyCharge + fuelCharge + edAmount;
            fixView.setText(new DecimalFormat("0.00").format(fixedCharge));
            energyView.setText(new DecimalFormat("0.00").format(energyCharge));
            fuelView.setText(new DecimalFormat("0.00").format(fuelCharge));
            edView.setText(new DecimalFormat("0.00").format(edAmount));
            totalView.setText(new DecimalFormat("0.00").format(totalBill));
            engText5.setText("- " + new DecimalFormat("0").format(units) + getString(R.string.total_eng) + (new DecimalFormat("0.00").format(energyCharge)));
            fixText.setText("- " + load + getString(R.string.total_fix) + (new DecimalFormat("0.00").format(fixedCharge)));
            fuelText.setText("- " + new DecimalFormat("0").format(units) + " X " + (new DecimalFormat("0.00").format(fuelPercent / 100)) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(fuelCharge)));
            reactiveText.setText("- " + category + (getString(R.string.total_reactive)));
            edText.setText((getString(R.string.total_1_5)) + (new DecimalFormat("0.00").format(edBaseAmount)) + " X " + edRate + " = " + (new DecimalFormat("0.00").format(edAmount)));
        }

        // Four-month block. Units are halved and run through the two-month slabs with four-month
        // fixed charges (60/100/180/280, BPL 20). Energy and fuel are doubled afterwards, while
        // the fixed charge counts once.
        if (getIntent().getStringExtra("dur").equals("4 Month Bill") || getIntent().getStringExtra("dur").equals("4 મહિના")) {
            // The halving line is visible only for this duration. In the other blocks it keeps its
            // layout default.
            engText4Month.setVisibility(View.VISIBLE);
            // Overwrites units, so every later use in this block, including the fuel charge,
            // refers to the half. 701 units become 350.5, which is why some lines here format
            // overflowUnits with two decimals.
            units = units / 2;
            if (category.equals("RGPR") || category.equals("RGPR - રહેણાંક ગ્રામ્ય વિસ્તાર")) {
                if (!bplStatus.equals("Yes") && !bplStatus.equals("હા")) {
                    // Same overlapping bands as before, at four-month amounts: 2.005 kW ends at
                    // 100 and 6.005 kW at 280.
                    if (load < 2.01) {
                        fixedCharge = 60.0;
                    }
                    if (load > 2.0 && load < 4.01) {
                        fixedCharge = 100.0;
                    }
                    if (load > 4.0 && load < 6.01) {
                        fixedCharge = 180.0;
                    }
                    if (load > 6.0) {
                        fixedCharge = 280.0;
                    }
                    // 160 total units give a half of 80 and energy 80*rgRate265, which is doubled
                    // later. With 161 units the half is 80.5, and the "0" pattern shows 80 because
                    // of half-even rounding.
                    if (units < 100.01) {
                        energyCharge = units * rgRate265;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(units) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate265) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(energyCharge));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // 300 total units give a half of 150: 50*rgRate310 + 100*rgRate265, doubled
                    // afterwards.
                    if (units > 100.0 && units < 200.01) {
                        overflowUnits = units - 100.0;
                        firstSlabAmount = slab2Limit * rgRate265;
                        energyCharge = overflowUnits * rgRate310 + firstSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate265) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0.00").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * rgRate310));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // 701 total units give a half of 350.5. The overflow of 150.5 is shown as
                    // 150.50 and priced at rgRate375 on top of two full 100-unit slabs.
                    if (units > 200.0 && units < 500.01) {
                        overflowUnits = units - 200.0;
                        firstSlabAmount = rgRate265 * slab2Limit;
                        secondSlabAmount = slab2Limit * rgRate310;
                        energyCharge = overflowUnits * rgRate375 + firstSlabAmount + secondSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate265) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0.00").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * rgRate375));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // 1200 total units give a half of 600: 100 units at rgRate490 plus 100, 100
                    // and 300 at the lower rates, with the sum doubled in the tail.
                    if (units > 500.0) {
                        overflowUnits = units - 500.0;
                        firstSlabAmount = rgRate265 * slab2Limit;
                        secondSlabAmount = slab2Limit * rgRate310;
                        thirdSlabAmount = slab4Limit * rgRate375;
                        energyCharge = overflowUnits * rgRate490 + firstSlabAmount + secondSlabAmount + thirdSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate265) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab4Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0.00").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * rgRate490));
                    }
                } else {
                // BPL four-month: flat 20, with the first 100 half-units at bplRate.
                fixedCharge = 20.0;
                if (units < 100.001) {
                    energyCharge = units * bplRate;
                    engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(units) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(energyCharge));
                    engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                    engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                    engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                }
                // 300 total units give a half of 150: 50*rgRate310 + 100*bplRate.
                if (units > 100.0 && units < 200.001) {
                    overflowUnits = units - 100.0;
                    firstSlabAmount = slab2Limit * bplRate;
                    energyCharge = overflowUnits * rgRate310 + firstSlabAmount;
                    engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                    engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0.00").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * rgRate310));
                    engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                    engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                }
                // 600 total units give a half of 300: 100*rgRate375 + 100*bplRate + 100*rgRate310.
                if (units > 200.0 && units < 500.001) {
                    overflowUnits = units - 200.0;
                    firstSlabAmount = bplRate * slab2Limit;
                    secondSlabAmount = slab2Limit * rgRate310;
                    energyCharge = overflowUnits * rgRate375 + firstSlabAmount + secondSlabAmount;
                    engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                    engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                    engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0.00").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * rgRate375));
                    engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                }
                // 1100 total units give a half of 550: 50*rgRate490 + 100*bplRate + 100*rgRate310
                // + 300*rgRate375.
                if (units > 500.0) {
                    overflowUnits = units - 500.0;
                    firstSlabAmount = bplRate * slab2Limit;
                    secondSlabAmount = slab2Limit * rgRate310;
                    thirdSlabAmount = slab4Limit * rgRate375;
                    energyCharge = overflowUnits * rgRate490 + firstSlabAmount + secondSlabAmount + thirdSlabAmount;
                    engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                    engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate310) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                    engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab4Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate375) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0.00").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(rgRate490) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * rgRate490));
                }
                }
            }
            // RGPU four-month branch: the same halving and bands as RGPR four-month, with the ru
            // rates.
            if (category.equals("RGPU") || category.equals("RGPU - રહેણાંક શહેરી વિસ્તાર")) {
                if (!bplStatus.equals("Yes") && !bplStatus.equals("હા")) {
                    if (load < 2.01) {
                        fixedCharge = 60.0;
                    }
                    if (load > 2.0 && load < 4.01) {
                        fixedCharge = 100.0;
                    }
                    if (load > 4.0 && load < 6.01) {
                        fixedCharge = 180.0;
                    }
                    if (load > 6.0) {
                        fixedCharge = 280.0;
                    }
                    // 180 total units give a half of 90: 90*ruRate305, doubled later.
                    if (units < 100.01) {
                        energyCharge = units * ruRate305;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(units) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate305) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(energyCharge));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // 360 total units give a half of 180: 80*ruRate350 + 100*ruRate305.
                    if (units > 100.0 && units < 200.01) {
                        overflowUnits = units - 100.0;
                        firstSlabAmount = slab2Limit * ruRate305;
                        energyCharge = overflowUnits * ruRate350 + firstSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate305) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0.00").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * ruRate350));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // 900 total units give a half of 450: 250*ruRate415 + 100*ruRate305 +
                    // 100*ruRate350.
                    if (units > 200.0 && units < 500.01) {
                        overflowUnits = units - 200.0;
                        firstSlabAmount = ruRate305 * slab2Limit;
                        secondSlabAmount = slab2Limit * ruRate350;
                        energyCharge = overflowUnits * ruRate415 + firstSlabAmount + secondSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate305) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0.00").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * ruRate415));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // 1040 total units give a half of 520: 20*ruRate520 on top of the three full
                    // lower slabs.
                    if (units > 500.0) {
                        overflowUnits = units - 500.0;
                        firstSlabAmount = ruRate305 * slab2Limit;
                        secondSlabAmount = slab2Limit * ruRate350;
                        thirdSlabAmount = slab4Limit * ruRate415;
                        energyCharge = overflowUnits * ruRate520 + firstSlabAmount + secondSlabAmount + thirdSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate305) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab4Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0.00").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * ruRate520));
                    }
                } else {
                    // RGPU BPL four-month: flat 20, with the first 100 half-units at bplRate and
                    // RGPU rates after that.
                    fixedCharge = 20.0;
                    if (units < 100.001) {
                        energyCharge = units * bplRate;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(units) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(energyCharge));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // 250 total units give a half of 125: 25*ruRate350 + 100*bplRate.
                    if (units > 100.0 && units < 200.001) {
                        overflowUnits = units - 100.0;
                        firstSlabAmount = slab2Limit * bplRate;
                        energyCharge = overflowUnits * ruRate350 + firstSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0.00").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * ruRate350));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // 700 total units give a half of 350: 150*ruRate415 + 100*bplRate +
                    // 100*ruRate350.
                    if (units > 200.0 && units < 500.001) {
                        overflowUnits = units - 200.0;
                        firstSlabAmount = bplRate * slab2Limit;
                        secondSlabAmount = slab2Limit * ruRate350;
                        energyCharge = overflowUnits * ruRate415 + firstSlabAmount + secondSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0.00").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * ruRate415));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(remainingUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                    }
                    // 1400 total units give a half of 700: 200*ruRate520 + 100*bplRate +
                    // 100*ruRate350 + 300*ruRate415.
                    if (units > 500.0) {
                        overflowUnits = units - 500.0;
                        firstSlabAmount = bplRate * slab2Limit;
                        secondSlabAmount = slab2Limit * ruRate350;
                        thirdSlabAmount = slab4Limit * ruRate415;
                        energyCharge = overflowUnits * ruRate520 + firstSlabAmount + secondSlabAmount + thirdSlabAmount;
                        engText1.setText(getString(R.string.rl_irst) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(bplRate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(firstSlabAmount));
                        engText2.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab2Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate350) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(secondSlabAmount));
                        engText3.setText(getString(R.string.rl_next) + new DecimalFormat("0").format(slab4Limit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate415) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(thirdSlabAmount));
                        engText4.setText(getString(R.string.rl_next) + new DecimalFormat("0.00").format(overflowUnits) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ruRate520) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(overflowUnits * ruRate520));
                    }
                }
            }
            // Fuel is computed on the halved units and doubled wherever it is used. With
            // fuelPercent 150 and 400 total units, fuelCharge is 300 and 600 is shown and totaled.
            fuelCharge = (fuelPercent * units) / 100;
            // Halving keeps zero at zero, so a four-month bill with no units still has no duty.
            if ((units == 0.0) || (units == 0)) {
                edAmount = 0.0;
            } else {
                // The base doubles energy and fuel but not the fixed charge. Fixed 100,
                // half-energy 500 and half-fuel 300 give 100 + 1000 + 600 = 1700, and "5 %" then
                // gives 85.
                edBaseAmount = fixedCharge + (energyCharge * 2) + (fuelCharge * 2);
                if ((edRate.equals("0 %"))) {
                    edAmount = 0.0;
                }
                if ((edRate.equals("5 %"))) {
                    edAmount = edBaseAmount * 0.05;
                }
                if ((edRate.equals("7.5 %"))) {
                    edAmount = edBaseAmount * 0.075;
                }
                if ((edRate.equals("10 %"))) {
                    edAmount = edBaseAmount * 0.10;
                }
                if ((edRate.equals("15 %"))) {
                    edAmount = edBaseAmount * 0.15;
                }
                if ((edRate.equals("20 %"))) {
                    edAmount = edBaseAmount * 0.20;
                }
            }
            // The total follows the same doubling as the duty base. In the example above, 1700 +
            // 85 = 1785.
            totalBill = fixedCharge + (energyCharge * 2) + (fuelCharge * 2) + edAmount;
            fixView.setText(new DecimalFormat("0.00").format(fixedCharge));
            energyView.setText(new DecimalFormat("0.00").format((energyCharge * 2)));
            fuelView.setText(new DecimalFormat("0.00").format((fuelCharge * 2)));
            edView.setText(new DecimalFormat("0.00").format(edAmount));
            totalView.setText(new DecimalFormat("0.00").format(totalBill));
            // Shows the original units over two: 401 units print "401 / 2 = 200.50", with the
            // doubled value formatted without decimals and the half with two.
            engText4Month.setText("- " + getString(R.string.eng_4month) + new DecimalFormat("0").format(units * 2) + " / 2 = " + (new DecimalFormat("0.00").format(units)) + " " + getString(R.string.unit));
            // The energy line prints the half units, the half-energy charge and its doubled
            // result, which is the amount shown in energyView.
            engText5.setText("- (" + (new DecimalFormat("0.00").format(units)) + getString(R.string.total_eng1) + (new DecimalFormat("0.00").format(energyCharge)) + ") * 2 = " + (new DecimalFormat("0.00").format((energyCharge * 2))));
            fixText.setText("- " + load + getString(R.string.total_fix) + (new DecimalFormat("0.00").format(fixedCharge)));
            // The fuel line shows the full units (units times 2) and the doubled fuel amount, so
            // it matches fuelView.
            fuelText.setText("- " + new DecimalFormat("0").format(units * 2) + " X " + (new DecimalFormat("0.00").format(fuelPercent / 100)) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format((fuelCharge * 2))));
            reactiveText.setText("- " + category + (getString(R.string.total_reactive)));
            edText.setText((getString(R.string.total_1_5)) + (new DecimalFormat("0.00").format(edBaseAmount)) + " X " + edRate + " = " + (new DecimalFormat("0.00").format(edAmount)));
        }
    }

    @Override
    protected void onPause() {
        try {
            uiHandler.removeCallbacks(bannerRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {

            if (AdHelper.isNetworkAvailable(DVCAL_electri_View_RL_Bill_Calculation.this)) {

                // The assignment inside the call stores the new runnable in bannerRefreshTask
                // before it is posted. Both the self-repost and onPause's removal refer to that
                // same object.
                uiHandler.postDelayed(bannerRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        if ((AdManager.adNetwork != null) && (AdManager.adNetwork.equals("Awesome"))) {
                            // Only the refresh id is random. The banner id and every other
                            // argument always come from index 0.
                            int index = new Random().nextInt(AdManager.bannerRefreshIds.length);
                            AdManager.getInstance(DVCAL_electri_View_RL_Bill_Calculation.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerBackupIds[0], AdManager.bannerAppIds[0],
                                    AdManager.bannerKeys[0], AdManager.bannerTags[0], AdManager.bannerSizes[0], AdManager.adsEnabled, AdManager.bannerStyle, AdManager.adsMode, AdManager.bannerPlacements[0],
                                    AdManager.bannerSlots[0], AdManager.bannerTokens[0], AdManager.bannerCodes[0], AdManager.bannerUnits[0], AdManager.bannerVariants[0], AdManager.bannerRefreshIds[index]);

                            // The native ad is reloaded with nativeIds[0] and a randomly chosen
                            // nativeRefreshIds entry. An empty array would make nextInt throw
                            // inside run(), which no try covers.
                            int Index = new Random().nextInt(AdManager.nativeRefreshIds.length);
                            AdManager.getInstance(DVCAL_electri_View_RL_Bill_Calculation.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeBackupIds[0], AdManager.adsEnabled, AdManager.nativeAppIds[0],
                                    AdManager.nativeKeys[0], AdManager.nativeTags[0], AdManager.nativeSizes[0], AdManager.adsMode, AdManager.nativePlacements[0], AdManager.nativeRefreshIds[Index]);

                        }

                        // The repost sits outside the if, so the loop keeps running even when no
                        // refresh happens.
                        uiHandler.postDelayed(bannerRefreshTask, refreshIntervalMillis);
                    }
                }, refreshIntervalMillis);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // super.onResume runs after the try, so it is reached even if scheduling throws.
        super.onResume();
    }


}
