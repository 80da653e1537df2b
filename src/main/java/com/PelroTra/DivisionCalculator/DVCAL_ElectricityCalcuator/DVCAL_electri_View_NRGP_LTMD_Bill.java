/*
 * Computes and displays an electricity bill for one of several tariff categories, using the
 * category, load, units and category-specific values passed in the launching Intent. onCreate does
 * everything in a fixed order: it applies the saved language, loads banner and native ads, binds
 * views and parses rates from string resources. It then runs the one if-block whose category
 * matches, which writes fixed, energy, fuel, reactive, duty and total amounts and their breakdown
 * lines into the views. The charge fields are scratch state shared by those blocks and start at
 * 0.00, so any part a block does not set adds zero. onResume and onPause start and stop a
 * repeating ad refresh on uiHandler, and onBackPressed shows an interstitial ad before finishing.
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

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Random;

import ads.AdManager;
import config.ConfigHelper;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

/**
 * All bill work happens once in onCreate, from the Intent extras the activity was started with.
 * Nothing is recalculated afterwards, so a different bill needs a new launch of this activity with
 * new extras.
 */
@SuppressLint("WrongConstant")
public class DVCAL_electri_View_NRGP_LTMD_Bill extends DVCAL_BaseActivity {
    /**
     * Holds the category text exactly as passed in the "cat" extra. Every branch below matches it
     * against both an English code and a Gujarati label. A value in any other form selects no
     * branch, and the views keep their layout defaults.
     */
    private String category = "";
    /**
     * Charge parts in rupees, shared by all category blocks. Sums such as first + second + third +
     * penalty depend on unset parts still holding 0.00. That holds because the category strings
     * are distinct, so at most one category block runs in an onCreate.
     */
    private double edAmount = 0.00, subtotal = 0.00, energyCharge = 0.00, firstSlabCharge = 0.00, secondSlabCharge = 0.00, thirdSlabCharge = 0.00, penaltyCharge = 0.00, fixCharge = 0.00, fuelRate = 0.00, fuelCharge = 0.00, reactiveUnits = 0.00;
    private double load = 0.00, extraLoad = 0.00;
    /**
     * LTMD fixed-charge rates per kW. ltFirstSlabRate covers the first 40 kW, ltSecondSlabRate the
     * next 20 kW (40 to 60), and ltThirdSlabRate everything above 60 kW. ltPenaltyRate applies to
     * each kW by which recorded maximum demand exceeds the contracted load.
     */
    private int ltSecondSlabRate = 130, ltThirdSlabRate = 195, ltPenaltyRate = 265, ltFirstSlabRate = 90;
    /**
     * maxDemand is read from the "md" extra. billingDemand holds the 85 % demand floor computed in
     * the LTMD block; it feeds only display text, while the arithmetic uses the local mdkw.
     */
    private double maxDemand = 0.00, billingDemand = 0.00;
    /**
     * NRGP fixed-charge terms. The first nrBaseLoad kW cost nrFirstRate each and every kW above
     * that costs nrNextRate, per month; the two-month path doubles both.
     */
    private int nrBaseLoad = 10, nrFirstRate = 50, nrNextRate = 85;
    private double reactiveCharge = 0.00, total = 0.00;
    /**
     * These rates and fixed amounts are parsed from string resources in onCreate before any
     * category block runs. They are zero until then, so no calculation may move ahead of that
     * loading step.
     */
    private double nrLowRate, nrHighRate, ltEnergyRate, ltReactiveRate;
    private double agRate, agA3Rate;
    private int agFix;
    private double glpRate, glpSlRate, glpSpRate;
    private int glpFixOneMonth, glpFixTwoMonth, glpSlFixOneMonth, glpSlFixTwoMonth, glpSpFixOneMonth, glpSpFixTwoMonth;
    private int tmpDailyFix;
    private double tmpRate;
    private double wwGpRate, wwMuRate, wwNpRate, wwPrRate;
    private int wwMuFix, wwPrFix;
    /**
     * Energy units consumed, from the "unit" extra. It is kept as a double so fractional readings
     * multiply exactly. The views show it either truncated (unitView) or rounded by DecimalFormat
     * (the breakdown lines).
     */
    private double units = 0;
    /**
     * The visibility of fixLayout also serves as the on/off state of the details toggle.
     */
    LinearLayout fixLayout, energyLayout, fuelLayout, reactiveLayout, btnDetailsLayoutTmp, edViewLayout;
    TextView mdView, categoryView, billMonthView, loadView, unitView, reactiveView, edRateView, edRateView1, md1View, reactive1View, fixChargeView, energyView, reactiveCalView, fuelView, edAmountView, totalView, fixLine1, fixLine2, fixLine3, fixLine4, txtReactiveLine, energyLine, fuelLine, edLine, mdLine;

    /*Handler and Run time*/
    Handler uiHandler = new Handler();
    /**
     * Repeating ad refresh task. It is rebuilt in each onResume and cancelled in onPause, and
     * stays null if the device was offline at the first resume.
     */
    Runnable refreshRunnable;
    /**
     * Pause between ad refreshes in milliseconds: 15000 ms, which is one refresh every 15 seconds.
     */
    int refreshDelayMs = 15000;
    Button detailsButton;

    public DVCAL_electri_View_NRGP_LTMD_Bill() {
        new ConfigHelper();
    }

    /**
     * Reads the saved language code from the "Language" preferences, falling back to "en" when
     * none is stored, and applies it. onCreate calls this before setContentView, so the inflated
     * layout and every later getString use that language.
     */
    private void loadLanguagePreference() {
        SharedPreferences prefs = getSharedPreferences("Language", MODE_PRIVATE);
        String lang = prefs.getString("lang", "en");
        applyLocale(lang);
    }

    /**
     * Sets the JVM default locale, then pushes a Configuration carrying it into the base context's
     * resources while keeping the current display metrics. Only resources loaded after this call
     * see the new language; views that are already inflated do not change.
     */
    private void applyLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * Back presses go through an interstitial ad when the device is online. finish runs from the
     * ad's close callback, so the activity stays open until the ad is dismissed. When offline it
     * finishes at once with no ad.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(this)) {
                AdManager.getInstance(DVCAL_electri_View_NRGP_LTMD_Bill.this).showInterstitial(DVCAL_electri_View_NRGP_LTMD_Bill.this, findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        }, "", AdManager.interstitialTag);
            } else {
                finish();
            }
        } catch (Exception ex) {
            // If showing the ad throws, this handler does not finish the activity. A debug toast
            // with the exception message appears only when the "Showtoast" preference "id" equals
            // "1"; an absent value reads as "", so nothing is shown.
            ex.getMessage();
            SharedPreferences prefs = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String count = prefs.getString("id", "");
            if (count.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Builds the whole screen in a fixed order: language, layout, ads, view lookups, Intent
     * parsing, rate loading, period label, title, details toggle, then the matching category's
     * calculation. Later steps read views and fields set by earlier ones, so changing the order
     * leaves views null or rates at zero.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguagePreference();
        setContentView(R.layout.dvcal_electri_activity_view__nrgp__ltmd__bill);
        // The offline dialog only informs the user. Setup continues below, and offline
        // placeholders fill the ad containers.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(this).show();
        }
        // Ad loading sits in its own try block, so any exception there is swallowed and the bill
        // is still computed. For example, an empty id array makes nextInt throw.
        try {
            if (AdHelper.isOnline(this)) {
                Random r_banner_t_admob = new Random();
                // Picks a random banner id slot. If that slot holds an empty string, slot 0 is
                // used instead, so slot 0 is the fallback and must hold a usable id. Every other
                // banner argument always comes from slot 0.
                int R_banner_t_admob = r_banner_t_admob.nextInt((AdManager.bannerIds).length);
                if (AdManager.bannerIds[R_banner_t_admob].isEmpty()) {
                    AdManager.getInstance(DVCAL_electri_View_NRGP_LTMD_Bill.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0],
                            AdManager.bannerIdsSecond[0], AdManager.bannerIdsThird[0], AdManager.bannerIdsFourth[0], AdManager.bannerIdsFifth[0],
                            AdManager.bannerIdsSixth[0], AdManager.adConfigPrimary, AdManager.adConfigBanner, AdManager.adConfigShared,
                            AdManager.bannerOptionsFirst[0], AdManager.bannerOptionsSecond[0], AdManager.bannerOptionsThird[0], AdManager.bannerOptionsFourth[0], AdManager.bannerOptionsFifth[0], AdManager.bannerOptionsSixth[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_electri_View_NRGP_LTMD_Bill.this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[R_banner_t_admob],
                            AdManager.bannerIdsSecond[0], AdManager.bannerIdsThird[0], AdManager.bannerIdsFourth[0], AdManager.bannerIdsFifth[0],
                            AdManager.bannerIdsSixth[0], AdManager.adConfigPrimary, AdManager.adConfigBanner, AdManager.adConfigShared,
                            AdManager.bannerOptionsFirst[0], AdManager.bannerOptionsSecond[0], AdManager.bannerOptionsThird[0], AdManager.bannerOptionsFourth[0], AdManager.bannerOptionsFifth[0], AdManager.bannerOptionsSixth[0], AdManager.bannerRefreshIds[0]);
                }

                Random r_banner_t_admob_nt = new Random();
                // Makes the same random pick for the native ad: an empty id at the random index
                // falls back to index 0. The "2" first argument goes unchanged to
                // AdManager.loadNative.
                int R_banner_t_admob_nt = r_banner_t_admob_nt.nextInt((AdManager.nativeIds).length);
                Log.e("#admob_kll",R_banner_t_admob_nt+"="+AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[R_banner_t_admob_nt].isEmpty()) {
                    AdManager.getInstance(DVCAL_electri_View_NRGP_LTMD_Bill.this).loadNative("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[0], AdManager.nativeIdsSecond[0], AdManager.adConfigPrimary,
                            AdManager.nativeIdsThird[0], AdManager.nativeIdsFourth[0], AdManager.nativeIdsFifth[0], AdManager.nativeIdsSixth[0], AdManager.adConfigShared, AdManager.nativeOptions[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_electri_View_NRGP_LTMD_Bill.this).loadNative("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[R_banner_t_admob_nt], AdManager.nativeIdsSecond[0], AdManager.adConfigPrimary,
                            AdManager.nativeIdsThird[0], AdManager.nativeIdsFourth[0], AdManager.nativeIdsFifth[0], AdManager.nativeIdsSixth[0], AdManager.adConfigShared, AdManager.nativeOptions[0], AdManager.nativeRefreshIds[0]);
                }


            } else {
                // When offline, static placeholder views fill the same two containers that the
                // online banner and native ads would use.
                AdHelper.showOfflineBanner(DVCAL_electri_View_NRGP_LTMD_Bill.this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(DVCAL_electri_View_NRGP_LTMD_Bill.this, findViewById(R.id.banner_container_nt));

            }


        } catch (Exception e) {
            e.getMessage();
        }
        // Title view. A category block's title test below replaces its text; with an unknown
        // category it keeps the layout's text.
        TextView tvTrademill = findViewById(R.id.tv_trademill);
        detailsButton = findViewById(R.id.btn_details);
        fixLayout = findViewById(R.id.lnr_fix);
        energyLayout = findViewById(R.id.lnr_eng);
        fuelLayout = findViewById(R.id.lnr_fuel);
        reactiveLayout = findViewById(R.id.lnr_reactive);
        btnDetailsLayoutTmp = findViewById(R.id.lnr_ed);
        edViewLayout = findViewById(R.id.lnr_viewed);
        detailsButton.setText(R.string.show_details);
        // All detail sections start hidden. The details button later shows five of them;
        // edViewLayout is not part of that toggle.
        fixLayout.setVisibility(View.GONE);
        energyLayout.setVisibility(View.GONE);
        fuelLayout.setVisibility(View.GONE);
        reactiveLayout.setVisibility(View.GONE);
        btnDetailsLayoutTmp.setVisibility(View.GONE);
        edViewLayout.setVisibility(View.GONE);

        // fixLine1 to fixLine4 hold up to four fixed-charge breakdown lines. Only LTMD fills all
        // four; the other categories hide the ones they do not use.
        fixLine1 = findViewById(R.id.txt_fix1);
        fixLine2 = findViewById(R.id.txt_fix2);

        fixLine3 = findViewById(R.id.txt_fix3);
        fixLine4 = findViewById(R.id.txt_fix4);

        energyLine = findViewById(R.id.txt_eng);
        fuelLine = findViewById(R.id.txt_fuel);
        txtReactiveLine = findViewById(R.id.txt_reactive);
        edLine = findViewById(R.id.txt_ed);
        mdLine = findViewById(R.id.txt_md);

        categoryView = findViewById(R.id.view_cat);
        loadView = findViewById(R.id.view_load);
        unitView = findViewById(R.id.view_unit);
        reactiveView = findViewById(R.id.view_reactive);

        edRateView = findViewById(R.id.view_ed_rate);
        edRateView1 = findViewById(R.id.view_ed_rate1);
        mdView = findViewById(R.id.view_md);
        billMonthView = findViewById(R.id.view_bill_month);
        reactive1View = findViewById(R.id.view_reactive1);
        md1View = findViewById(R.id.view_md1);


        fixChargeView = findViewById(R.id.view_fix);
        energyView = findViewById(R.id.view_energy);
        reactiveCalView = findViewById(R.id.view_reactive_cal);
        fuelView = findViewById(R.id.view_fuel);
        edAmountView = findViewById(R.id.view_ed);
        totalView = findViewById(R.id.view_total);

        getIntent().getStringExtra("comp");
        // Every category needs the "cat", "load" and "unit" extras. load and units go through
        // Double.parseDouble, which throws on a null or non-numeric string. Nothing in onCreate
        // catches that, so the caller must always send numeric text.
        String getcat = getIntent().getStringExtra("cat");
        String getload = getIntent().getStringExtra("load");
        String getunit = getIntent().getStringExtra("unit");

        category = getcat;

        load = Double.parseDouble(getload);
        units = Double.parseDouble(getunit);

        categoryView.setText(category);


        // Load is shown with String.valueOf, so 5 appears as "5.0". Units are cast to long, which
        // truncates, so 12.7 units show as "12".
        loadView.setText((String.valueOf(load).concat(" " + getString(R.string.view_kw))));
        unitView.setText(String.valueOf((long) units).concat(" " + getString(R.string.unit)));
        // "-" is the placeholder for the duty rate and the reactive reading. It stays visible
        // whenever a category never sets them, for example when units are zero and the duty step
        // is skipped.
        edRateView.setText("-");

        reactiveView.setText("-");
        // Tariff rates are read from string resources, not written as literals, so they can change
        // without touching this code. parseDouble and parseInt throw if a resource is not a plain
        // number.
        nrLowRate = Double.parseDouble(getString(R.string.nr_4_35));
        nrHighRate = Double.parseDouble(getString(R.string.nr_4_65));
        ltEnergyRate = Double.parseDouble(getString(R.string.lt_4_60));
        ltReactiveRate = Double.parseDouble(getString(R.string.lt_0_10));


        agRate = Double.parseDouble(getString(R.string.ag_0_60));
        agA3Rate = Double.parseDouble(getString(R.string.ag_0_80));
        agFix = Integer.parseInt(getString(R.string.ag_20));

        glpRate = Double.parseDouble(getString(R.string.glp_3_90));
        glpFixOneMonth = Integer.parseInt(getString(R.string.glp_70));
        glpFixTwoMonth = Integer.parseInt(getString(R.string.glp_140));

        glpSlRate = Double.parseDouble(getString(R.string.glpsl_3_90));
        glpSlFixOneMonth = Integer.parseInt(getString(R.string.glpsl_70));
        glpSlFixTwoMonth = Integer.parseInt(getString(R.string.glpsl_140));

        glpSpRate = Double.parseDouble(getString(R.string.glpsp_3_90));
        glpSpFixOneMonth = Integer.parseInt(getString(R.string.glpsp_70));
        glpSpFixTwoMonth = Integer.parseInt(getString(R.string.glpsp_140));

        tmpRate = Double.parseDouble(getString(R.string.tmp_4_65));
        tmpDailyFix = Integer.parseInt(getString(R.string.tmp_15));


        // The water-works rates and fixed amounts are also parsed from resources; WW.GP and WW.NP
        // later use only their energy rates.
        wwGpRate = Double.parseDouble(getString(R.string.wwgp_rate));

        wwPrRate = Double.parseDouble(getString(R.string.wwpr_rate));
        wwPrFix = Integer.parseInt(getString(R.string.wwpr_fix));

        wwMuRate = Double.parseDouble(getString(R.string.wwmu_rate));
        wwMuFix = Integer.parseInt(getString(R.string.wwmu_fix));

        wwNpRate = Double.parseDouble(getString(R.string.wwnp_rate));

        // Chooses the billing-period label. LTMD and TMP always show one month. Any other category
        // reads "dur" and shows two months unless it equals the one-month text in English or
        // Gujarati, so "dur" must be present. Several category blocks below overwrite this label
        // with their own choice.
        if (category.equals("LTMD") || category.equals("LTMD - એલ.ટી.એમ.ડી.")) {
            billMonthView.setText(getString(R.string.msg_1month));
        } else if (category.equals("TMP") || category.equals("TMP - ટેમ્પરરી")) {
            billMonthView.setText(getString(R.string.msg_1month));
        } else {
            if (getIntent().getStringExtra("dur").equals("1 Month Bill") || getIntent().getStringExtra("dur").equals("1 મહિનો")) {
                billMonthView.setText(getString(R.string.msg_1month));
            } else {
                billMonthView.setText(getString(R.string.msg_2month));
            }
        }


        // Sets the screen title for the matched category; each test accepts the English code or
        // the Gujarati label. Since the strings are all distinct, at most one title is applied.
        if (category.equals("NRGP") || category.equals("NRGP - એન.આર.જી.પી.")) {
            tvTrademill.setText(getString(R.string.tital_nrgp));
        }

        if (category.equals("LTMD") || category.equals("LTMD - એલ.ટી.એમ.ડી.")) {
            tvTrademill.setText(getString(R.string.tital_ltmd));
        }

        if (category.equals("GLP") || category.equals("GLP - ટ્રસ્ટ લાઈટીંગ")) {
            tvTrademill.setText(getString(R.string.tital_glp));
        }

        if (category.equals("GLP.SL") || category.equals("GLP.SL - સ્ટ્રીટ લાઈટિંગ")) {
            tvTrademill.setText(getString(R.string.tital_glp_sl));
        }

        if (category.equals("GLP.SP") || category.equals("GLP.SP - પ્રાઇવેટ લાઈટિંગ")) {
            tvTrademill.setText(getString(R.string.tital_glp_sp));
        }

        if (category.equals("TMP") || category.equals("TMP - ટેમ્પરરી")) {
            tvTrademill.setText(getString(R.string.tital_tmp));
        }

        if (category.equals("A2 (AG)") || category.equals("A2 - ખેતીવાડી (એજી)")) {
            tvTrademill.setText(getString(R.string.tital_a2));
        }

        if (category.equals("A3 (AG)") || category.equals("A3 - ખેતીવાડી (એજી)")) {
            tvTrademill.setText(getString(R.string.tital_a3));
        }

        if (category.equals("A5 (AG)") || category.equals("A5 - ખેતીવાડી (એજી)")) {
            tvTrademill.setText(getString(R.string.tital_a5));
        }

        if (category.equals("WW.GP") || category.equals("WW.GP - વૉટર વર્કસ ગ્રામ પંચાયત")) {
            tvTrademill.setText(getString(R.string.tital_wwgp));
        }

        if (category.equals("WW.PR") || category.equals("WW.PR - વૉટર વર્કસ પ્રાઇવેટ")) {
            tvTrademill.setText(getString(R.string.tital_wwpr));
        }

        if (category.equals("WW.MU") || category.equals("WW.MU - વૉટર વર્કસ મ્યુન્સીપલ કોર્પોરેશન")) {
            tvTrademill.setText(getString(R.string.tital_wwmu));
        }

        if (category.equals("WW.NP") || category.equals("WW.NP - વૉટર વર્કસ નગરપાલિકા")) {
            tvTrademill.setText(getString(R.string.tital_wwnp));
        }


        // Toggles the breakdown. When fixLayout is hidden, all five sections become visible and
        // the button text changes to hide; otherwise all five are hidden again. Only fixLayout is
        // checked, so the five sections must always change together or the toggle gets out of
        // step.
        detailsButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View arg0) {
                if (fixLayout.getVisibility() == View.GONE) {

                    detailsButton.setText(R.string.hide_details);
                    fixLayout.setVisibility(View.VISIBLE);
                    energyLayout.setVisibility(View.VISIBLE);
                    reactiveLayout.setVisibility(View.VISIBLE);
                    fuelLayout.setVisibility(View.VISIBLE);
                    btnDetailsLayoutTmp.setVisibility(View.VISIBLE);

                } else {
                    detailsButton.setText(R.string.show_details);
                    fixLayout.setVisibility(View.GONE);
                    energyLayout.setVisibility(View.GONE);
                    reactiveLayout.setVisibility(View.GONE);
                    fuelLayout.setVisibility(View.GONE);
                    btnDetailsLayoutTmp.setVisibility(View.GONE);
                }

            }
        });


        // NRGP bill: a fixed charge by load slab, energy at one of two rates, fuel per unit, then
        // electricity duty on their sum. No reactive or maximum-demand rows apply, so those views
        // and fixLine3/fixLine4 are hidden.
        if (category.equals("NRGP") || category.equals("NRGP - એન.આર.જી.પી.")) {
            reactive1View.setVisibility(View.GONE);
            reactiveView.setVisibility(View.GONE);

            mdView.setVisibility(View.GONE);
            md1View.setVisibility(View.GONE);

            fixLine3.setVisibility(View.GONE);
            fixLine4.setVisibility(View.GONE);


            // "fuel" is the fuel charge in paise per unit, and dividing by 100 below turns it into
            // rupees. For example, 250 × 100 units / 100 = 250.00.
            fuelRate = Double.parseDouble(getIntent().getStringExtra("fuel"));

            // A "dur" value of "1" selects the two-month bill, where every fixed-charge slab is
            // doubled. Any other value selects the one-month bill in the else branch.
            if (getIntent().getStringExtra("dur").equals("1")) {

                // A load up to 10 kW uses a single slab and the lower energy rate nrLowRate. For
                // example, 8 kW over two months gives 8 × 50 × 2 = 800 fixed.
                if (load < 10.001) {
                    fixCharge = load * nrFirstRate * 2;
                    energyCharge = nrLowRate * units;
                    fuelCharge = fuelRate * units / 100;

                    subtotal = fixCharge + energyCharge + fuelCharge;

                    // With zero units no duty is charged and the rate view keeps "-". Otherwise
                    // "ed_rate" is an index: 0 → 25 %, 1 → 20 %, 2 → 15 %, 3 → 10 %, 4 → 7.5 %, 5
                    // → 5 %, 6 → 0 %. An index outside 0 to 6 matches nothing, leaving edAmount at
                    // 0.00. Example: a subtotal of 2000 with index 1 gives 400.
                    if (units == 0) {
                        edAmount = 0;
                    } else {
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 0) {
                            edAmount = subtotal * (25.00 / 100.00);
                            edRateView.setText("25 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 1) {
                            edAmount = subtotal * (20.00 / 100.00);
                            edRateView.setText("20 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 2) {
                            edAmount = subtotal * (15.00 / 100.00);
                            edRateView.setText("15 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 3) {
                            edAmount = subtotal * (10.00 / 100.00);
                            edRateView.setText("10 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 4) {
                            edAmount = subtotal * (7.5 / 100.00);
                            edRateView.setText("7.5 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 5) {
                            edAmount = subtotal * (5.00 / 100.00);
                            edRateView.setText("5 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 6) {
                            edAmount = (0);
                            edRateView.setText("0 %");
                        }
                    }

                    // total repeats the addition instead of reusing subtotal. Both hold the same
                    // three charges, so total equals subtotal plus duty.
                    total = fixCharge + energyCharge + fuelCharge + edAmount;
                    // The breakdown text joins raw doubles, so amounts here look like "800.0",
                    // while the summary views show two decimals.
                    fixLine1.setText(getString(R.string.rl_irst) + "( " + load + " KW X " + nrFirstRate + getString(R.string.tmp_rs) +" ) X 2 = " + fixCharge);
                    fixLine2.setVisibility(View.GONE);

                    // Units are formatted with pattern "0", which rounds to a whole number, and
                    // money with "0.00"; both use DecimalFormat's default half-even rounding.
                    energyLine.setText("- " + (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format(nrLowRate)) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(energyCharge)));
                }

                // Above 10 kW, the first 10 kW are charged at nrFirstRate and the rest at
                // nrNextRate, with the higher energy rate nrHighRate. Example for 12 kW over two
                // months: base 10 × 50 = 500, first slab 1000, extra 2 × 85 × 2 = 340, and
                // fixCharge (170 + 500) × 2 = 1340.
                if (load > 10) {
                    extraLoad = load - 10;
                    int baseFixCharge = nrBaseLoad * nrFirstRate;
                    firstSlabCharge = baseFixCharge * 2;
                    secondSlabCharge = extraLoad * nrNextRate * 2;
                    // fixCharge is computed directly rather than by adding the two slab fields,
                    // but the result equals firstSlabCharge + secondSlabCharge.
                    fixCharge = (extraLoad * nrNextRate + baseFixCharge) * 2;


                    energyCharge = nrHighRate * units;
                    fuelCharge = fuelRate * units / 100;
                    subtotal = fixCharge + energyCharge + fuelCharge;

                    if (units == 0) {
                        edAmount = 0;
                    } else {
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 0) {
                            edAmount = subtotal * (25.00 / 100.00);
                            edRateView.setText("25 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 1) {
                            edAmount = subtotal * (20.00 / 100.00);
                            edRateView.setText("20 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 2) {
                            edAmount = subtotal * (15.00 / 100.00);
                            edRateView.setText("15 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 3) {
                            edAmount = subtotal * (10.00 / 100.00);
                            edRateView.setText("10 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 4) {
                            edAmount = subtotal * (7.5 / 100.00);
                            edRateView.setText("7.5 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 5) {
                            edAmount = subtotal * (5.00 / 100.00);
                            edRateView.setText("5 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 6) {
                            edAmount = (0);
                            edRateView.setText("0 %");
                        }
                    }

                    total = fixCharge + energyCharge + fuelCharge + edAmount;
                    fixLine1.setText(getString(R.string.rl_irst) + "( " + nrBaseLoad + " KW X " + nrFirstRate + getString(R.string.tmp_rs) + " ) X 2 = " + firstSlabCharge);
                    fixLine2.setText(getString(R.string.rl_next) + "( " + extraLoad + " KW X " + nrNextRate + getString(R.string.tmp_rs) + " ) X 2 = " + secondSlabCharge);

                    energyLine.setText("- " + (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format(nrHighRate)) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(energyCharge)));
                }

                // Forces the two-month label, replacing whatever the earlier period block chose
                // for NRGP.
                billMonthView.setText(getString(R.string.msg_2month));
                fixChargeView.setText((new DecimalFormat("0.00").format(fixCharge)));
                energyView.setText((new DecimalFormat("0.00").format(energyCharge)));
                fuelView.setText((new DecimalFormat("0.00").format(fuelCharge)));
                edAmountView.setText((new DecimalFormat("0.00").format(edAmount)));
                totalView.setText((new DecimalFormat("0.00").format(total)));
                // The per-unit fuel rate is displayed in rupees (fuelRate / 100), so 250 shows as
                // 2.50.
                fuelLine.setText("- " + (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format((fuelRate/100))) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(fuelCharge)));
                txtReactiveLine.setText("- " + category + getString(R.string.total_reactive));
                // edLine reads the percentage back from edRateView, so it must run after the duty
                // step. With zero units it shows "X -".
                edLine.setText(getString(R.string.total_1_5) + (new DecimalFormat("0.00").format(subtotal)) + " X " + edRateView.getText() + " = " + (new DecimalFormat("0.00").format(edAmount)));
            } else {


                // One-month NRGP uses the same slabs without doubling. For example, 8 kW gives 400
                // fixed, and 12 kW gives 500 + 2 × 85 = 670.
                if (load < 10.001) {
                    fixCharge = load * nrFirstRate;
                    energyCharge = nrLowRate * units;
                    fuelCharge = fuelRate * units / 100;

                    subtotal = fixCharge + energyCharge + fuelCharge;

                    if (units == 0) {
                        edAmount = 0;
                    } else {
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 0) {
                            edAmount = subtotal * (25.00 / 100.00);
                            edRateView.setText("25 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 1) {
                            edAmount = subtotal * (20.00 / 100.00);
                            edRateView.setText("20 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 2) {
                            edAmount = subtotal * (15.00 / 100.00);
                            edRateView.setText("15 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 3) {
                            edAmount = subtotal * (10.00 / 100.00);
                            edRateView.setText("10 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 4) {
                            edAmount = subtotal * (7.50 / 100.00);
                            edRateView.setText("7.5 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 5) {
                            edAmount = subtotal * (5.00 / 100.00);
                            edRateView.setText("5 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 6) {
                            edAmount = 0;
                            edRateView.setText("0 %");
                        }
                    }

                    total = fixCharge + energyCharge + fuelCharge + edAmount;
                    fixLine1.setText(getString(R.string.rl_irst) + load + " KW X " + nrFirstRate + getString(R.string.nr_rs) + fixCharge);
                    fixLine2.setVisibility(View.GONE);

                    energyLine.setText("- " + (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format(nrLowRate)) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(energyCharge)));
                }

                if (load > 10) {
                    extraLoad = load - 10;
                    firstSlabCharge = nrFirstRate * nrBaseLoad;
                    secondSlabCharge = extraLoad * nrNextRate;
                    fixCharge = secondSlabCharge + firstSlabCharge;

                    energyCharge = nrHighRate * units;
                    fuelCharge = fuelRate * units / 100;
                    subtotal = fixCharge + energyCharge + fuelCharge;

                    if (units == 0) {
                        edAmount = 0;
                    } else {
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 0) {
                            edAmount = subtotal * (25.00 / 100.00);
                            edRateView.setText("25 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 1) {
                            edAmount = subtotal * (20.00 / 100.00);
                            edRateView.setText("20 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 2) {
                            edAmount = subtotal * (15.00 / 100.00);
                            edRateView.setText("15 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 3) {
                            edAmount = subtotal * (10.00 / 100.00);
                            edRateView.setText("10 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 4) {
                            edAmount = subtotal * (7.5 / 100.00);
                            edRateView.setText("7.5 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 5) {
                            edAmount = subtotal * (5.00 / 100.00);
                            edRateView.setText("5 %");
                        }
                        if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 6) {
                            edAmount = (0);
                            edRateView.setText("0 %");
                        }
                    }

                    total = fixCharge + energyCharge + fuelCharge + edAmount;
                    fixLine1.setText(getString(R.string.rl_irst) + nrBaseLoad + " KW X " + nrFirstRate + getString(R.string.nr_rs) + firstSlabCharge);
                    fixLine2.setText(getString(R.string.rl_next) + extraLoad + " KW X " + nrNextRate + getString(R.string.nr_rs) + secondSlabCharge);

                    energyLine.setText("- " + (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format(nrHighRate)) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(energyCharge)));
                }

                // Forces the one-month label for this path.
                billMonthView.setText(getString(R.string.msg_1month));
                fixChargeView.setText((new DecimalFormat("0.00").format(fixCharge)));
                energyView.setText((new DecimalFormat("0.00").format(energyCharge)));
                fuelView.setText((new DecimalFormat("0.00").format(fuelCharge)));
                edAmountView.setText((new DecimalFormat("0.00").format(edAmount)));
                totalView.setText((new DecimalFormat("0.00").format(total)));
                fuelLine.setText("- " + (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format((fuelRate/100))) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(fuelCharge)));
                txtReactiveLine.setText("- " + category + getString(R.string.total_reactive));
                edLine.setText(getString(R.string.total_1_5) + (new DecimalFormat("0.00").format(subtotal)) + " X " + edRateView.getText() + " = " + (new DecimalFormat("0.00").format(edAmount)));
            }
        }

        // LTMD bill: a fixed charge from three kW slabs, applied to a demand figure chosen from
        // the contracted load, the recorded maximum demand and a floor at 85 % of load. Energy,
        // reactive energy, fuel and duty are added to it. It needs the "fuel", "kvarh", "md" and
        // "ed" extras.
        if (category.equals("LTMD") || category.equals("LTMD - એલ.ટી.એમ.ડી.")) {
            fuelRate = Double.parseDouble(getIntent().getStringExtra("fuel"));

            reactiveUnits = Double.parseDouble(getIntent().getStringExtra("kvarh"));

            maxDemand = Double.parseDouble(getIntent().getStringExtra("md"));


            // Reactive units are shown truncated to whole kVARh by the long cast.
            reactiveView.setText((String.valueOf((long) reactiveUnits).concat(" kVARh")));
            mdView.setText((String.valueOf(maxDemand).concat(" " + getString(R.string.view_kw))));
            // mdLine is made visible only for LTMD; in the other categories it keeps the
            // visibility set in the layout.
            mdLine.setVisibility(View.VISIBLE);

            // Billing demand: 85 % of the load, rounded up to the next half kW
            double maxload = load * 85 / 100;
            // Doubling, rounding up and halving snaps the value up to the next 0.5 kW. Load 45
            // gives 38.25, then ceil(76.5) = 77, so 38.5 kW. Load 50 gives exactly 42.5.
            double mdkw = (Math.ceil(maxload * 2)) / 2;


            billingDemand = mdkw;

            // Energy, reactive and fuel charges do not depend on demand, so they are computed
            // once, before the slab branches.
            energyCharge = ltEnergyRate * units;
            reactiveCharge = reactiveUnits * ltReactiveRate;
            fuelCharge = units * fuelRate / 100;


            // Three cases choose the demand to bill. If maximum demand is at or above load, the
            // load is billed plus a penalty on the excess. If it is below the 85 % floor, the
            // floor is billed. Otherwise the recorded demand is billed. In each case the billed kW
            // is split into 0–40, 40–60 and above-60 slabs.
            if (maxDemand >= load) {
                // The upper bounds are 40.001 and 60.001, so exactly 40 or 60 stays in the lower
                // slab. Example: load 50 with maxDemand 55 falls in the middle slab: 40 × 90 =
                // 3600, 10 × 130 = 1300, penalty 5 × 265 = 1325, and fixCharge 6225.
                if (load < 40.001) {
                    firstSlabCharge = ltFirstSlabRate * load;
                    penaltyCharge = (maxDemand - load) * ltPenaltyRate;
                    // secondSlabCharge and thirdSlabCharge are still 0.00 here, so this sum is the
                    // first slab plus the penalty.
                    fixCharge = firstSlabCharge + secondSlabCharge + thirdSlabCharge + penaltyCharge;
                    fixLine1.setText(getString(R.string.rl_irst) + load + " KW X " + ltFirstSlabRate + getString(R.string.nr_rs) + firstSlabCharge);
                    fixLine2.setText(getString(R.string.rl_next) + 0 + " KW X " + ltSecondSlabRate + getString(R.string.nr_rs) + secondSlabCharge);
                    fixLine3.setText(getString(R.string.rl_next) + 0 + " KW X " + ltThirdSlabRate + getString(R.string.nr_rs) + thirdSlabCharge);
                    fixLine4.setText(getString(R.string.penalty) + (maxDemand - load) + " KW X " + ltPenaltyRate + getString(R.string.nr_rs) + penaltyCharge);
                } else if (load > 40 && load < 60.001) {
                    firstSlabCharge = ltFirstSlabRate * 40;
                    secondSlabCharge = ltSecondSlabRate * (load - 40);
                    penaltyCharge = (maxDemand - load) * ltPenaltyRate;
                    fixCharge = firstSlabCharge + secondSlabCharge + thirdSlabCharge + penaltyCharge;
                    fixLine1.setText(getString(R.string.rl_irst) + "40" + " KW X " + ltFirstSlabRate + getString(R.string.nr_rs) + firstSlabCharge);
                    fixLine2.setText(getString(R.string.rl_next) + (load - 40) + " KW X " + ltSecondSlabRate + getString(R.string.nr_rs) + secondSlabCharge);
                    fixLine3.setText(getString(R.string.rl_next) + "0" + " KW X " + ltThirdSlabRate + getString(R.string.nr_rs) + thirdSlabCharge);
                    fixLine4.setText(getString(R.string.penalty) + (maxDemand - load) + " KW X " + ltPenaltyRate + getString(R.string.nr_rs) + penaltyCharge);
                } else if (load > 60) {
                    firstSlabCharge = ltFirstSlabRate * 40;
                    secondSlabCharge = ltSecondSlabRate * 20;
                    thirdSlabCharge = ltThirdSlabRate * (load - 60);
                    penaltyCharge = (maxDemand - load) * ltPenaltyRate;
                    fixCharge = firstSlabCharge + secondSlabCharge + thirdSlabCharge + penaltyCharge;
                    fixLine1.setText(getString(R.string.rl_irst) + "40" + " KW X " + ltFirstSlabRate + getString(R.string.nr_rs) + firstSlabCharge);
                    fixLine2.setText(getString(R.string.rl_next) + "20" + " KW X " + ltSecondSlabRate + getString(R.string.nr_rs) + secondSlabCharge);
                    fixLine3.setText(getString(R.string.rl_next) + (load - 60) + " KW X " + ltThirdSlabRate + getString(R.string.nr_rs) + thirdSlabCharge);
                    fixLine4.setText(getString(R.string.penalty) + (maxDemand - load) + " KW X " + ltPenaltyRate + getString(R.string.nr_rs) + penaltyCharge);
                    mdLine.setText(getString(R.string.fix_md_msg) + maxDemand + " MD");
                }
                // In the penalty case the MD line reports the recorded maximum demand.
                mdLine.setText(getString(R.string.fix_md_msg) + maxDemand + " MD");
            } else if (maxDemand < mdkw) {


                // Floor case example: load 50 gives a floor of 42.5 kW. A recorded 30 kW is below
                // it, so 42.5 kW is billed: 40 × 90 = 3600 plus 2.5 × 130 = 325, giving fixCharge
                // 3925. penaltyCharge stays 0.00.
                if (mdkw < 40.001) {
                    firstSlabCharge = mdkw * ltFirstSlabRate;
                    fixCharge = firstSlabCharge + secondSlabCharge + thirdSlabCharge + penaltyCharge;
                    fixLine1.setText(getString(R.string.rl_irst) + billingDemand + " KW X " + ltFirstSlabRate + getString(R.string.nr_rs) + firstSlabCharge);
                    fixLine2.setText(getString(R.string.rl_next) + 0 + " KW X " + ltSecondSlabRate + getString(R.string.nr_rs) + secondSlabCharge);
                    fixLine3.setText(getString(R.string.rl_next) + 0 + " KW X " + ltThirdSlabRate + getString(R.string.nr_rs) + thirdSlabCharge);
                    fixLine4.setText(getString(R.string.penalty) + 0 + " KW X " + ltPenaltyRate + getString(R.string.nr_rs) + penaltyCharge);
                } else if (mdkw > 40 && mdkw < 60.001) {
                    firstSlabCharge = ltFirstSlabRate * 40;
                    secondSlabCharge = (mdkw - 40) * ltSecondSlabRate;
                    fixCharge = firstSlabCharge + secondSlabCharge + thirdSlabCharge + penaltyCharge;
                    fixLine1.setText(getString(R.string.rl_irst) + "40" + " KW X " + ltFirstSlabRate + getString(R.string.nr_rs) + firstSlabCharge);
                    fixLine2.setText(getString(R.string.rl_next) + (billingDemand - 40) + " KW X " + ltSecondSlabRate + getString(R.string.nr_rs) + secondSlabCharge);
                    fixLine3.setText(getString(R.string.rl_next) + 0 + " KW X " + ltThirdSlabRate + getString(R.string.nr_rs) + thirdSlabCharge);
                    fixLine4.setText(getString(R.string.penalty) + 0 + " KW X " + ltPenaltyRate + getString(R.string.nr_rs) + penaltyCharge);
                } else if (mdkw > 60) {
                    firstSlabCharge = ltFirstSlabRate * 40;
                    secondSlabCharge = ltSecondSlabRate * 20;
                    thirdSlabCharge = (mdkw - 60) * ltThirdSlabRate;
                    fixCharge = firstSlabCharge + secondSlabCharge + thirdSlabCharge + penaltyCharge;
                    fixLine1.setText(getString(R.string.rl_irst) + "40" + " KW X " + ltFirstSlabRate + getString(R.string.nr_rs) + firstSlabCharge);
                    fixLine2.setText(getString(R.string.rl_next) + "20" + " KW X " + ltSecondSlabRate + getString(R.string.nr_rs) + secondSlabCharge);
                    fixLine3.setText(getString(R.string.rl_next) + (billingDemand - 60) + " KW X " + ltThirdSlabRate + getString(R.string.nr_rs) + thirdSlabCharge);
                    fixLine4.setText(getString(R.string.penalty) + 0 + " KW X " + ltPenaltyRate + getString(R.string.nr_rs) + penaltyCharge);
                }
                // Here the MD line reports the floor, because that is the demand actually billed.
                mdLine.setText(getString(R.string.fix_md_msg) + billingDemand + " MD");
            } else {


                // The remaining case is floor ≤ maxDemand < load, where the recorded demand itself
                // is billed. For example, load 50 and maxDemand 45 give 3600 + 5 × 130 = 4250,
                // with no penalty.
                if (maxDemand < 40.001) {
                    firstSlabCharge = maxDemand * ltFirstSlabRate;
                    fixCharge = firstSlabCharge + secondSlabCharge + thirdSlabCharge + penaltyCharge;
                    fixLine1.setText(getString(R.string.rl_irst) + maxDemand + " KW X " + ltFirstSlabRate + getString(R.string.nr_rs) + firstSlabCharge);
                    fixLine2.setText(getString(R.string.rl_next) + 0 + " KW X " + ltSecondSlabRate + getString(R.string.nr_rs) + secondSlabCharge);
                    fixLine3.setText(getString(R.string.rl_next) + 0 + " KW X " + ltThirdSlabRate + getString(R.string.nr_rs) + thirdSlabCharge);
                    fixLine4.setText(getString(R.string.penalty) + 0 + " KW X " + ltPenaltyRate + getString(R.string.nr_rs) + penaltyCharge);
                } else if (maxDemand > 40 && maxDemand < 60.001) {
                    firstSlabCharge = ltFirstSlabRate * 40;
                    secondSlabCharge = (maxDemand - 40) * ltSecondSlabRate;
                    fixCharge = firstSlabCharge + secondSlabCharge + thirdSlabCharge + penaltyCharge;
                    fixLine1.setText(getString(R.string.rl_irst) + "40" + " KW X " + ltFirstSlabRate + getString(R.string.nr_rs) + firstSlabCharge);
                    fixLine2.setText(getString(R.string.rl_next) + (maxDemand - 40) + " KW X " + ltSecondSlabRate + getString(R.string.nr_rs) + secondSlabCharge);
                    fixLine3.setText(getString(R.string.rl_next) + 0 + " KW X " + ltThirdSlabRate + getString(R.string.nr_rs) + thirdSlabCharge);
                    fixLine4.setText(getString(R.string.penalty) + 0 + " KW X " + ltPenaltyRate + getString(R.string.nr_rs) + penaltyCharge);
                } else if (maxDemand > 60) {
                    firstSlabCharge = ltFirstSlabRate * 40;
                    secondSlabCharge = ltSecondSlabRate * 20;
                    thirdSlabCharge = (maxDemand - 60) * ltThirdSlabRate;
                    fixCharge = firstSlabCharge + secondSlabCharge + thirdSlabCharge + penaltyCharge;
                    fixLine1.setText(getString(R.string.rl_irst) + "40" + " KW X " + ltFirstSlabRate + getString(R.string.nr_rs) + firstSlabCharge);
                    fixLine2.setText(getString(R.string.rl_next) + "20" + " KW X " + ltSecondSlabRate + getString(R.string.nr_rs) + secondSlabCharge);
                    fixLine3.setText(getString(R.string.rl_next) + (maxDemand - 60) + " KW X " + ltThirdSlabRate + getString(R.string.nr_rs) + thirdSlabCharge);
                    fixLine4.setText(getString(R.string.penalty) + 0 + " KW X " + ltPenaltyRate + getString(R.string.nr_rs) + penaltyCharge);
                }
                mdLine.setText(getString(R.string.fix_md_msg) + maxDemand + " MD");
            }

            // The reactive charge is part of the duty base here; the other categories have no
            // reactive charge at all.
            subtotal=fixCharge+energyCharge+fuelCharge+reactiveCharge;

            // LTMD reads the duty selector from "ed" as the strings "0" to "6", with the same
            // mapping as NRGP (0 → 25 % down to 6 → 0 %). It compares text, so a value such as
            // "1.0" matches none of them and leaves edAmount at 0.00. Zero units skip duty.
            if (units == 0) {
                edAmount = 0;
            } else {
                if ((getIntent().getStringExtra("ed")).equals("0")) {
                    edAmount = subtotal * (25.00 / 100.00);
                    edRateView.setText("25 %");
                }
                if ((getIntent().getStringExtra("ed")).equals("1")) {
                    edAmount = subtotal * (20.00 / 100.00);
                    edRateView.setText("20 %");
                }
                if ((getIntent().getStringExtra("ed")).equals("2")) {
                    edAmount = subtotal * (15.00 / 100.00);
                    edRateView.setText("15 %");
                }
                if ((getIntent().getStringExtra("ed")).equals("3")) {
                    edAmount = subtotal * (10.00 / 100.00);
                    edRateView.setText("10 %");
                }
                if ((getIntent().getStringExtra("ed")).equals("4")) {
                    edAmount = subtotal * (7.50 / 100.00);
                    edRateView.setText("7.5 %");
                }
                if ((getIntent().getStringExtra("ed")).equals("5")) {
                    edAmount = subtotal * (5.00 / 100.00);
                    edRateView.setText("5 %");
                }
                if ((getIntent().getStringExtra("ed")).equals("6")) {
                    edAmount = 0;
                    edRateView.setText("0 %");
                }
            }


            // total is the duty plus the same four charges that make up subtotal, added in a
            // different order.
            total = edAmount +fixCharge+energyCharge+reactiveCharge+fuelCharge;


            fixChargeView.setText((new DecimalFormat("0.00").format(fixCharge)));
            energyView.setText((new DecimalFormat("0.00").format(energyCharge)));
            fuelView.setText((new DecimalFormat("0.00").format(fuelCharge)));
            reactiveCalView.setText((new DecimalFormat("0.00").format(reactiveCharge)));
            edAmountView.setText((new DecimalFormat("0.00").format(edAmount)));
            totalView.setText((new DecimalFormat("0.00").format(total)));



            energyLine.setText("- " + (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format(ltEnergyRate)) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(energyCharge)));
            fuelLine.setText("- " + (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format((fuelRate/100))) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(fuelCharge)));
            // The reactive line rounds kVARh with DecimalFormat, while the reactive summary view
            // truncates with a long cast. So 12.6 reads 13 here and 12 in the summary.
            txtReactiveLine.setText("- " + (new DecimalFormat("0").format(reactiveUnits)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format(ltReactiveRate)) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(reactiveCharge)));
            edLine.setText(getString(R.string.total_1_5) + (new DecimalFormat("0.00").format(subtotal)) + " X " + edRateView.getText() + " = " + (new DecimalFormat("0.00").format(edAmount)));

        }


        // A2 agricultural bill: a fixed charge per HP of load plus energy, with no fuel, reactive
        // or duty parts. The duty-rate views are hidden, and those lines show fixed messages
        // instead of amounts.
        if (category.equals("A2 (AG)") || category.equals("A2 - ખેતીવાડી (એજી)")) {
            reactive1View.setVisibility(View.GONE);
            reactiveView.setVisibility(View.GONE);

            mdView.setVisibility(View.GONE);
            md1View.setVisibility(View.GONE);

            edRateView.setVisibility(View.GONE);
            edRateView1.setVisibility(View.GONE);



            fixLine2.setVisibility(View.GONE);
            fixLine3.setVisibility(View.GONE);
            fixLine4.setVisibility(View.GONE);

            // A "dur" value of "0" means a two-month bill with a doubled fixed charge; anything
            // else means one month. If agFix were 30, for example, 5 HP over two months would give
            // 5 × 30 × 2 = 300.
            if (getIntent().getStringExtra("dur").equals("0")) {

                fixCharge = load * agFix*2;
                billMonthView.setText(getString(R.string.msg_2month));
                // The line prints the ag_20 resource text, not the agFix field. agFix is parsed
                // from that same resource, so the two agree.
                fixLine1.setText( "- ( " + load + " HP X " + getString(R.string.ag_20) + getString(R.string.ag_rsper) + ") X 2 = " + fixCharge);
            } else {
                fixCharge = load * agFix;
                billMonthView.setText(getString(R.string.msg_1month));

                fixLine1.setText("- " + load + " HP X " + getString(R.string.ag_20) + getString(R.string.ag_rsper) + " = " + fixCharge);

            }


            energyCharge = units*agRate;
            // The total is only fixed plus energy. fuelCharge and edAmount are neither computed
            // nor added for this category.
            total = fixCharge+energyCharge;
            fixChargeView.setText((new DecimalFormat("0.00").format(fixCharge)));
            energyView.setText((new DecimalFormat("0.00").format(energyCharge)));
            totalView.setText((new DecimalFormat("0.00").format(total)));

            energyLine.setText("- "+ (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format(agRate)) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(energyCharge)));
            fuelLine.setText("- "+category+ getString(R.string.nofuel));
            txtReactiveLine.setText("- "+category+ getString(R.string.total_reactive));
            edLine.setText("- "+category+ getString(R.string.noed));
        }

        // A3 agricultural bill, laid out like A2 but with energy priced at agA3Rate.
        if (category.equals("A3 (AG)") || category.equals("A3 - ખેતીવાડી (એજી)")) {
            reactive1View.setVisibility(View.GONE);
            reactiveView.setVisibility(View.GONE);

            mdView.setVisibility(View.GONE);
            md1View.setVisibility(View.GONE);

            edRateView.setVisibility(View.GONE);
            edRateView1.setVisibility(View.GONE);



            fixLine2.setVisibility(View.GONE);
            fixLine3.setVisibility(View.GONE);
            fixLine4.setVisibility(View.GONE);

            if (getIntent().getStringExtra("dur").equals("0")) {

                fixCharge = load * agFix*2;
                billMonthView.setText(getString(R.string.msg_2month));
                fixLine1.setText( "- ( " + load + " HP X " + getString(R.string.ag_20) + getString(R.string.ag_rsper) + ") X 2 = " + fixCharge);
            } else {

                // The one-month A3 fixed charge multiplies load by the literal 20.00, while the
                // label prints the ag_20 resource text. Editing that resource changes the text but
                // not this amount; the two-month path uses agFix.
                fixCharge = load * 20.00;
                billMonthView.setText(getString(R.string.msg_1month));

                fixLine1.setText("- " + load + " HP X " + getString(R.string.ag_20) + getString(R.string.ag_rsper) + " = " + fixCharge);

            }


            energyCharge = units*agA3Rate;
            total = fixCharge+energyCharge;
            fixChargeView.setText((new DecimalFormat("0.00").format(fixCharge)));
            energyView.setText((new DecimalFormat("0.00").format(energyCharge)));
            totalView.setText((new DecimalFormat("0.00").format(total)));

            energyLine.setText("- "+ (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format(agA3Rate)) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(energyCharge)));
            fuelLine.setText("- "+category+ getString(R.string.nofuel));
            txtReactiveLine.setText("- "+category+ getString(R.string.total_reactive));
            edLine.setText("- "+category+ getString(R.string.noed));
        }

        // A5 agricultural bill: energy only. fixCharge stays 0.00, and fixChargeView keeps its
        // layout text because it is never set here.
        if (category.equals("A5 (AG)") || category.equals("A5 - ખેતીવાડી (એજી)")) {
            reactive1View.setVisibility(View.GONE);
            reactiveView.setVisibility(View.GONE);

            mdView.setVisibility(View.GONE);
            md1View.setVisibility(View.GONE);

            edRateView.setVisibility(View.GONE);
            edRateView1.setVisibility(View.GONE);

            fixLine2.setVisibility(View.GONE);
            fixLine3.setVisibility(View.GONE);
            fixLine4.setVisibility(View.GONE);

            energyCharge = units*agRate;
            energyView.setText((new DecimalFormat("0.00").format(energyCharge)));
            // The total view is filled straight from energyCharge; the total field is not updated
            // for this category.
            totalView.setText((new DecimalFormat("0.00").format(energyCharge)));

            fixLine1.setText("- "+category+ getString(R.string.nofix));
            energyLine.setText("- "+ (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format(agRate)) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(energyCharge)));
            fuelLine.setText("- "+category+ getString(R.string.nofuel));
            txtReactiveLine.setText("- "+category+ getString(R.string.total_reactive));
            edLine.setText("- "+category+ getString(R.string.noed));
        }


        // GLP bill: a flat fixed charge chosen by billing period, whatever the load, plus energy,
        // fuel and duty. The "fuel", "dur" and "edd" extras must be present.
        if (category.equals("GLP") || category.equals("GLP - ટ્રસ્ટ લાઈટીંગ")) {
            reactive1View.setVisibility(View.GONE);
            reactiveView.setVisibility(View.GONE);

            mdView.setVisibility(View.GONE);
            md1View.setVisibility(View.GONE);

            fixLine2.setVisibility(View.GONE);
            fixLine3.setVisibility(View.GONE);
            fixLine4.setVisibility(View.GONE);

            fuelRate = Double.parseDouble(getIntent().getStringExtra("fuel"));

            // The two-month amount applies when "dur" matches the English or Gujarati two-month
            // text; any other value gets the one-month amount. Load is printed in the line but
            // does not enter fixCharge.
            if (getIntent().getStringExtra("dur").equals("2 Month Bill") || getIntent().getStringExtra("dur").equals("2 મહિના")) {
                fixCharge = glpFixTwoMonth;
                billMonthView.setText(getString(R.string.msg_2month));
                fixLine1.setText("- " + load + getString(R.string.total_fix) + (new DecimalFormat("0.00").format(fixCharge)));
            } else {
                fixCharge = glpFixOneMonth;
                billMonthView.setText(getString(R.string.msg_1month));
                fixLine1.setText("- " + load + getString(R.string.total_fix) + (new DecimalFormat("0.00").format(fixCharge)));
            }

            energyCharge = glpRate*units;
            fuelCharge = fuelRate * units/ 100;
             subtotal = fixCharge + energyCharge +fuelCharge;
            // Duty is read from "edd" as a label such as "7.5 %", compared exactly, spaces
            // included. An unmatched label leaves edAmount at 0.00 and the rate view at "-". For
            // example, a subtotal of 1000 with "10 %" gives 100.
            if (units == 0) {
                edAmount = 0;
            } else {
                if ((getIntent().getStringExtra("edd")).equals("0 %")) {
                    edAmount = 0;
                    edRateView.setText("0 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("5 %")) {
                    edAmount = subtotal * (5.00 / 100.00);
                    edRateView.setText("5 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("7.5 %")) {
                    edAmount = subtotal * (7.5 / 100.00);
                    edRateView.setText("7.5 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("10 %")) {
                    edAmount = subtotal * (10.00 / 100.00);
                    edRateView.setText("10 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("15 %")) {
                    edAmount = subtotal * (15.00 / 100.00);
                    edRateView.setText("15 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("20 %")) {
                    edAmount = subtotal * (20.00 / 100.00);
                    edRateView.setText("20 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("25 %")) {
                    edAmount = subtotal * (25.00 / 100.00);
                    edRateView.setText("25 %");
                }
            }
            total = fixCharge + energyCharge + fuelCharge +edAmount;

            fixChargeView.setText((new DecimalFormat("0.00").format(fixCharge)));
            energyView.setText((new DecimalFormat("0.00").format(energyCharge)));
            fuelView.setText((new DecimalFormat("0.00").format(fuelCharge)));
            edAmountView.setText((new DecimalFormat("0.00").format(edAmount)));

            totalView.setText((new DecimalFormat("0.00").format(total)));


            energyLine.setText("- "+ (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format(glpRate)) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(energyCharge)));
            // The fuel line shows the per-unit rate in rupees, the same as the other categories.
            fuelLine.setText("- " + (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format((fuelRate/100))) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(fuelCharge)));
            txtReactiveLine.setText("- "+category+ getString(R.string.total_reactive));
            edLine.setText(getString(R.string.total_1_5) + (new DecimalFormat("0.00").format(subtotal)) + " X " + edRateView.getText() + " = " + (new DecimalFormat("0.00").format(edAmount)));
        }

        // GLP.SL follows exactly the same steps as GLP, using its own energy rate and its own flat
        // one- and two-month amounts.
        if (category.equals("GLP.SL") || category.equals("GLP.SL - સ્ટ્રીટ લાઈટિંગ")) {
            reactive1View.setVisibility(View.GONE);
            reactiveView.setVisibility(View.GONE);

            mdView.setVisibility(View.GONE);
            md1View.setVisibility(View.GONE);

            fixLine2.setVisibility(View.GONE);
            fixLine3.setVisibility(View.GONE);
            fixLine4.setVisibility(View.GONE);

            fuelRate = Double.parseDouble(getIntent().getStringExtra("fuel"));

            if (getIntent().getStringExtra("dur").equals("2 Month Bill") || getIntent().getStringExtra("dur").equals("2 મહિના")) {
                fixCharge = glpSlFixTwoMonth;
                billMonthView.setText(getString(R.string.msg_2month));
                fixLine1.setText("- " + load + getString(R.string.total_fix) + (new DecimalFormat("0.00").format(fixCharge)));
            } else {
                fixCharge = glpSlFixOneMonth;
                billMonthView.setText(getString(R.string.msg_1month));
                fixLine1.setText("- " + load + getString(R.string.total_fix) + (new DecimalFormat("0.00").format(fixCharge)));
            }

            energyCharge = glpSlRate*units;
            fuelCharge = fuelRate * units/ 100;
            subtotal = fixCharge + energyCharge +fuelCharge;
            if (units == 0) {
                edAmount = 0;
            } else {
                if ((getIntent().getStringExtra("edd")).equals("0 %")) {
                    edAmount = 0;
                    edRateView.setText("0 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("5 %")) {
                    edAmount = subtotal * (5.00 / 100.00);
                    edRateView.setText("5 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("7.5 %")) {
                    edAmount = subtotal * (7.5 / 100.00);
                    edRateView.setText("7.5 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("10 %")) {
                    edAmount = subtotal * (10.00 / 100.00);
                    edRateView.setText("10 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("15 %")) {
                    edAmount = subtotal * (15.00 / 100.00);
                    edRateView.setText("15 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("20 %")) {
                    edAmount = subtotal * (20.00 / 100.00);
                    edRateView.setText("20 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("25 %")) {
                    edAmount = subtotal * (25.00 / 100.00);
                    edRateView.setText("25 %");
                }
            }

            total = fixCharge + energyCharge + fuelCharge +edAmount;

            fixChargeView.setText((new DecimalFormat("0.00").format(fixCharge)));
            energyView.setText((new DecimalFormat("0.00").format(energyCharge)));
            fuelView.setText((new DecimalFormat("0.00").format(fuelCharge)));
            edAmountView.setText((new DecimalFormat("0.00").format(edAmount)));
            totalView.setText((new DecimalFormat("0.00").format(total)));


            energyLine.setText("- "+ (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format(glpSlRate)) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(energyCharge)));
            fuelLine.setText("- " + (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format((fuelRate/100))) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(fuelCharge)));
            txtReactiveLine.setText("- "+category+ getString(R.string.total_reactive));
            edLine.setText(getString(R.string.total_1_5) + (new DecimalFormat("0.00").format(subtotal)) + " X " + edRateView.getText() + " = " + (new DecimalFormat("0.00").format(edAmount)));
        }

        // GLP.SP also follows the GLP steps, with its own rate and flat fixed amounts, and takes
        // duty from the same "edd" labels.
        if (category.equals("GLP.SP") || category.equals("GLP.SP - પ્રાઇવેટ લાઈટિંગ")) {
            reactive1View.setVisibility(View.GONE);
            reactiveView.setVisibility(View.GONE);

            mdView.setVisibility(View.GONE);
            md1View.setVisibility(View.GONE);

            fixLine2.setVisibility(View.GONE);
            fixLine3.setVisibility(View.GONE);
            fixLine4.setVisibility(View.GONE);

            fuelRate = Double.parseDouble(getIntent().getStringExtra("fuel"));

            if (getIntent().getStringExtra("dur").equals("2 Month Bill") || getIntent().getStringExtra("dur").equals("2 મહિના")) {
                fixCharge = glpSpFixTwoMonth;
                billMonthView.setText(getString(R.string.msg_2month));
                fixLine1.setText("- " + load + getString(R.string.total_fix) + (new DecimalFormat("0.00").format(fixCharge)));
            } else {
                fixCharge = glpSpFixOneMonth;
                billMonthView.setText(getString(R.string.msg_1month));
                fixLine1.setText("- " + load + getString(R.string.total_fix) + (new DecimalFormat("0.00").format(fixCharge)));
            }

            energyCharge = glpSpRate*units;
            fuelCharge = fuelRate *units/ 100;
             subtotal = fixCharge + energyCharge + fuelCharge;
            if (units == 0) {
                edAmount = 0;
            } else {
                if ((getIntent().getStringExtra("edd")).equals("0 %")) {
                    edAmount = 0;
                    edRateView.setText("0 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("5 %")) {
                    edAmount = subtotal * (5.00 / 100.00);
                    edRateView.setText("5 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("7.5 %")) {
                    edAmount = subtotal * (7.5 / 100.00);
                    edRateView.setText("7.5 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("10 %")) {
                    edAmount = subtotal * (10.00 / 100.00);
                    edRateView.setText("10 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("15 %")) {
                    edAmount = subtotal * (15.00 / 100.00);
                    edRateView.setText("15 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("20 %")) {
                    edAmount = subtotal * (20.00 / 100.00);
                    edRateView.setText("20 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("25 %")) {
                    edAmount = subtotal * (25.00 / 100.00);
                    edRateView.setText("25 %");
                }
            }

            total = fixCharge + energyCharge + fuelCharge +edAmount;
            fixChargeView.setText((new DecimalFormat("0.00").format(fixCharge)));
            energyView.setText((new DecimalFormat("0.00").format(energyCharge)));
            fuelView.setText((new DecimalFormat("0.00").format(fuelCharge)));
            edAmountView.setText((new DecimalFormat("0.00").format(edAmount)));

            totalView.setText((new DecimalFormat("0.00").format(total)));

            energyLine.setText("- "+ (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format(glpSpRate)) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(energyCharge)));
            fuelLine.setText("- " + (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format((fuelRate/100))) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(fuelCharge)));
            txtReactiveLine.setText("- "+category+ getString(R.string.total_reactive));
            edLine.setText(getString(R.string.total_1_5) + (new DecimalFormat("0.00").format(subtotal)) + " X " + edRateView.getText() + " = " + (new DecimalFormat("0.00").format(edAmount)));
        }

        // TMP bill: a fixed charge per day of connection and per kW, plus energy, fuel and duty
        // using the same "ed_rate" index as NRGP. The reactive row stays visible and is reused to
        // show the number of days.
        if (category.equals("TMP") || category.equals("TMP - ટેમ્પરરી")) {
            mdView.setVisibility(View.GONE);
            md1View.setVisibility(View.GONE);

            fixLine2.setVisibility(View.GONE);
            fixLine3.setVisibility(View.GONE);
            fixLine4.setVisibility(View.GONE);


            // Number of days of the temporary connection
            double no=Double.parseDouble(getIntent().getStringExtra("no"));

            fuelRate = Double.parseDouble(getIntent().getStringExtra("fuel"));

            // The "no" extra must be numeric. For example, 10 days at a daily rate of 12 on 3 kW
            // gives 10 × 12 × 3 = 360.
            fixCharge =  no*tmpDailyFix*load;
            energyCharge = tmpRate*units;
            fuelCharge = fuelRate* units/ 100;
            subtotal = fixCharge + energyCharge + fuelCharge;
             if (units == 0) {
                edAmount = 0;
            } else {
                if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 0) {
                    edAmount = subtotal *(25.00/100.00);
                    edRateView.setText("25 %");
                }
                if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 1) {
                    edAmount = subtotal * (20.00/100.00);
                    edRateView.setText("20 %");
                }
                if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 2) {
                    edAmount = subtotal * (15.00/100.00);
                    edRateView.setText("15 %");
                }
                if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 3) {
                    edAmount = subtotal * (10.00/100.00);
                    edRateView.setText("10 %");
                }
                if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 4) {
                    edAmount = subtotal * (7.50/100.00);
                    edRateView.setText("7.5 %");
                }
                if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 5) {
                    edAmount = subtotal * (5.00/100.00);
                    edRateView.setText("5 %");
                }
                if ((Double.parseDouble(getIntent().getStringExtra("ed_rate"))) == 6) {
                    edAmount = 0;
                    edRateView.setText("0 %");
                }
            }

            // Here total reuses subtotal, so it equals fixed + energy + fuel + duty.
            total =  subtotal + edAmount;
            fixChargeView.setText((new DecimalFormat("0.00").format(fixCharge)));
            energyView.setText((new DecimalFormat("0.00").format(energyCharge)));
            fuelView.setText((new DecimalFormat("0.00").format(fuelCharge)));
            edAmountView.setText((new DecimalFormat("0.00").format(edAmount)));

            totalView.setText((new DecimalFormat("0.00").format(total)));

            // Relabels the reactive row as a days row and shows the raw "no" text, so 10 appears
            // exactly as entered rather than as 10.0.
            reactive1View.setText(getString(R.string.numberofdays));
            reactiveView.setText(getIntent().getStringExtra("no"));

            // Prints the tmp_15 resource text as the daily rate. tmpDailyFix is parsed from that
            // same resource, so the text matches the amount used.
            fixLine1.setText("- (" + " "+ (new DecimalFormat("0").format(no))+ getString(R.string.days)+getString(R.string.tmp_15)+ getString(R.string.tmp_rs)+ " ) X " + load+getString(R.string.tmp_load)+ (new DecimalFormat("0.00").format(fixCharge)));

            energyLine.setText("- "+ (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format(tmpRate)) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(energyCharge)));
            fuelLine.setText("- " + (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format((fuelRate/100))) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(fuelCharge)));
            txtReactiveLine.setText("- "+category+ getString(R.string.total_reactive));
            edLine.setText(getString(R.string.total_1_5) + (new DecimalFormat("0.00").format(subtotal)) + " X " + edRateView.getText() + " = " + (new DecimalFormat("0.00").format(edAmount)));
        }


        // WW.GP bill: energy and fuel only. fixCharge and edAmount are never assigned in this
        // block, so they add their initial 0.00. The duty layout is hidden.
        if (category.equals("WW.GP") || category.equals("WW.GP - વૉટર વર્કસ ગ્રામ પંચાયત")) {
            reactive1View.setVisibility(View.GONE);
            reactiveView.setVisibility(View.GONE);

            mdView.setVisibility(View.GONE);
            md1View.setVisibility(View.GONE);

            edViewLayout.setVisibility(View.GONE);

            fixLine2.setVisibility(View.GONE);
            fixLine3.setVisibility(View.GONE);
            fixLine4.setVisibility(View.GONE);

            fuelRate = Double.parseDouble(getIntent().getStringExtra("fuel"));


            energyCharge = wwGpRate*units;
            fuelCharge = units*fuelRate / 100;

             total =  fixCharge + energyCharge + fuelCharge + edAmount;
            fixChargeView.setText((new DecimalFormat("0.00").format(fixCharge)));
            energyView.setText((new DecimalFormat("0.00").format(energyCharge)));
            fuelView.setText((new DecimalFormat("0.00").format(fuelCharge)));
            // The duty view shows a literal zero, formatted as "0.00", rather than reading
            // edAmount.
            edAmountView.setText((new DecimalFormat("0.00").format(0L)));
            totalView.setText((new DecimalFormat("0.00").format(total)));


            fixLine1.setText("- "+category+ getString(R.string.nofix));
            energyLine.setText("- "+ (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format(wwGpRate)) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(energyCharge)));
            fuelLine.setText("- " + (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format((fuelRate/100))) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(fuelCharge)));
            txtReactiveLine.setText("- "+category+ getString(R.string.total_reactive));
            edLine.setText("- "+category+ getString(R.string.noed));
        }

        // WW.PR bill: a per-kW fixed charge, doubled for two months, plus energy, fuel and the
        // "edd" label-based duty used by the GLP categories.
        if (category.equals("WW.PR") || category.equals("WW.PR - વૉટર વર્કસ પ્રાઇવેટ")) {
            reactive1View.setVisibility(View.GONE);
            reactiveView.setVisibility(View.GONE);

            mdView.setVisibility(View.GONE);
            md1View.setVisibility(View.GONE);

            fixLine2.setVisibility(View.GONE);
            fixLine3.setVisibility(View.GONE);
            fixLine4.setVisibility(View.GONE);
            fuelRate = Double.parseDouble(getIntent().getStringExtra("fuel"));

            if (getIntent().getStringExtra("dur").equals("2 Month Bill") || getIntent().getStringExtra("dur").equals("2 મહિના")) {
                // If wwPrFix were 25, for example, 4 kW over two months would give 4 × 25 × 2 =
                // 200.
                fixCharge = load * wwPrFix*2;
                billMonthView.setText(getString(R.string.msg_2month));
                fixLine1.setText("- (" + " " + load + " KW X " + wwPrFix + getString(R.string.tmp_rs) + " ) X 2 = " + fixCharge);
            } else {
                fixCharge = load * wwPrFix;
                billMonthView.setText(getString(R.string.msg_1month));
                fixLine1.setText("- " + load + " KW X " + wwPrFix + getString(R.string.tmp_rs) + " = " + fixCharge);
            }

            energyCharge = wwPrRate*units;
            fuelCharge = fuelRate *units/ 100;
            subtotal = fixCharge + energyCharge +fuelCharge;

            if (units == 0) {
                edAmount = 0;
            } else {
                if ((getIntent().getStringExtra("edd")).equals("0 %")) {
                    edAmount = 0;
                    edRateView.setText("0 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("5 %")) {
                    edAmount = subtotal * (5.00 / 100.00);
                    edRateView.setText("5 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("7.5 %")) {
                    edAmount = subtotal * (7.5 / 100.00);
                    edRateView.setText("7.5 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("10 %")) {
                    edAmount = subtotal * (10.00 / 100.00);
                    edRateView.setText("10 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("15 %")) {
                    edAmount = subtotal * (15.00 / 100.00);
                    edRateView.setText("15 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("20 %")) {
                    edAmount = subtotal * (20.00 / 100.00);
                    edRateView.setText("20 %");
                }
                if ((getIntent().getStringExtra("edd")).equals("25 %")) {
                    edAmount = subtotal * (25.00 / 100.00);
                    edRateView.setText("25 %");
                }
            }

             total =  fixCharge + energyCharge + fuelCharge + edAmount;
            fixChargeView.setText((new DecimalFormat("0.00").format(fixCharge)));
            energyView.setText((new DecimalFormat("0.00").format(energyCharge)));
            fuelView.setText((new DecimalFormat("0.00").format(fuelCharge)));
            edAmountView.setText((new DecimalFormat("0.00").format(edAmount)));
            totalView.setText((new DecimalFormat("0.00").format(total)));

             energyLine.setText("- "+ (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format(wwPrRate)) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(energyCharge)));
             fuelLine.setText("- " + (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format((fuelRate/100))) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(fuelCharge)));
             txtReactiveLine.setText("- "+category+ getString(R.string.total_reactive));
             edLine.setText(getString(R.string.total_1_5) + (new DecimalFormat("0.00").format(subtotal)) + " X " + edRateView.getText() + " = " + (new DecimalFormat("0.00").format(edAmount)));
        }

        // WW.MU bill: a per-kW fixed charge as in WW.PR, but with no duty. edAmount is never set
        // here, so it stays 0.00, and the duty layout is hidden.
        if (category.equals("WW.MU") || category.equals("WW.MU - વૉટર વર્કસ મ્યુન્સીપલ કોર્પોરેશન")) {
            reactive1View.setVisibility(View.GONE);
            reactiveView.setVisibility(View.GONE);

            mdView.setVisibility(View.GONE);
            md1View.setVisibility(View.GONE);

            edViewLayout.setVisibility(View.GONE);

            fixLine2.setVisibility(View.GONE);
            fixLine3.setVisibility(View.GONE);
            fixLine4.setVisibility(View.GONE);
            fuelRate = Double.parseDouble(getIntent().getStringExtra("fuel"));


            if (getIntent().getStringExtra("dur").equals("2 Month Bill") || getIntent().getStringExtra("dur").equals("2 મહિના")) {
                fixCharge = load * wwMuFix*2;
                billMonthView.setText(getString(R.string.msg_2month));
                fixLine1.setText("- (" + " " + load + " KW X " + wwMuFix + getString(R.string.tmp_rs) + " ) X 2 = " + fixCharge);
            } else {
                fixCharge = load * wwMuFix;
                billMonthView.setText(getString(R.string.msg_1month));
                fixLine1.setText("- " + load + " KW X " + wwMuFix + getString(R.string.tmp_rs) + " = " + fixCharge);
            }


            // No subtotal is computed here because there is no duty step; the total adds the parts
            // directly.
            energyCharge = wwMuRate*units;
            fuelCharge = units *fuelRate/ 100;
            total =  fixCharge + energyCharge + fuelCharge + edAmount;
            fixChargeView.setText((new DecimalFormat("0.00").format(fixCharge)));
            energyView.setText((new DecimalFormat("0.00").format(energyCharge)));
            fuelView.setText((new DecimalFormat("0.00").format(fuelCharge)));
            edAmountView.setText((new DecimalFormat("0.00").format(0L)));
            totalView.setText((new DecimalFormat("0.00").format(total)));

            energyLine.setText("- "+ (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format(wwMuRate)) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(energyCharge)));
            fuelLine.setText("- " + (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format((fuelRate/100))) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(fuelCharge)));
            txtReactiveLine.setText("- "+category+ getString(R.string.total_reactive));
            edLine.setText("- "+category+ getString(R.string.noed));
        }

        // WW.NP bill: like WW.GP, energy and fuel only, with the fixed charge and duty left at
        // their initial 0.00.
        if (category.equals("WW.NP") || category.equals("WW.NP - વૉટર વર્કસ નગરપાલિકા")) {
            reactive1View.setVisibility(View.GONE);
            reactiveView.setVisibility(View.GONE);

            mdView.setVisibility(View.GONE);
            md1View.setVisibility(View.GONE);

            edViewLayout.setVisibility(View.GONE);

            fixLine2.setVisibility(View.GONE);
            fixLine3.setVisibility(View.GONE);
            fixLine4.setVisibility(View.GONE);

            fuelRate = Double.parseDouble(getIntent().getStringExtra("fuel"));


            energyCharge = wwNpRate*units;
            fuelCharge = units*fuelRate / 100;

            total = fixCharge + energyCharge + fuelCharge + edAmount;
            fixChargeView.setText((new DecimalFormat("0.00").format(fixCharge)));
            energyView.setText((new DecimalFormat("0.00").format(energyCharge)));
            fuelView.setText((new DecimalFormat("0.00").format(fuelCharge)));
            edAmountView.setText((new DecimalFormat("0.00").format(0L)));
            totalView.setText((new DecimalFormat("0.00").format(total)));
            fixLine1.setText("- "+category+ getString(R.string.nofix));
            energyLine.setText("- "+ (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format(wwNpRate)) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(energyCharge)));
            fuelLine.setText("- " + (new DecimalFormat("0").format(units)) + getString(R.string.rl_unit) + (new DecimalFormat("0.00").format((fuelRate/100))) + getString(R.string.rl_rsper) + (new DecimalFormat("0.00").format(fuelCharge)));
            txtReactiveLine.setText("- "+category+ getString(R.string.total_reactive));
            edLine.setText("- "+category+ getString(R.string.noed));
        }



    }

    /**
     * Stops the ad refresh loop while the screen is not in front. The handler call sits in a try
     * block, and super.onPause runs afterwards either way.
     */
    @Override
    protected void onPause() {
        try {
            uiHandler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * When online, creates a fresh refresh task and schedules its first run after refreshDelayMs.
     * When offline at resume, no loop starts.
     */
    @Override
    protected void onResume() {
        try {
            if (AdHelper.isOnline(this)) {
                refreshRunnable = new Runnable() {
                    public void run() {
                        // Ads are reloaded only while AdManager.adStatus equals "Awesome". The
                        // null check comes first, so a status that was never set simply skips the
                        // reload.
                        if (AdManager.adStatus != null && AdManager.adStatus.equals("Awesome")) {
                            Random r_banner_t_admob = new Random();
                            // Picks a random refresh id from bannerRefreshIds, and from
                            // nativeRefreshIds below; every other argument comes from slot 0.
                            // Unlike in onCreate, there is no fallback for an empty entry.
                            int R_banner_t_admob = r_banner_t_admob.nextInt((AdManager.bannerRefreshIds).length);

                            AdManager.getInstance(DVCAL_electri_View_NRGP_LTMD_Bill.this).reloadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0],
                                    AdManager.bannerIdsSecond[0], AdManager.bannerIdsThird[0], AdManager.bannerIdsFourth[0], AdManager.bannerIdsFifth[0],
                                    AdManager.bannerIdsSixth[0], AdManager.adConfigPrimary, AdManager.adConfigBanner, AdManager.adConfigShared,
                                    AdManager.bannerOptionsFirst[0], AdManager.bannerOptionsSecond[0], AdManager.bannerOptionsThird[0], AdManager.bannerOptionsFourth[0], AdManager.bannerOptionsFifth[0], AdManager.bannerOptionsSixth[0], AdManager.bannerRefreshIds[R_banner_t_admob]);

                            Random r_banner_t_admob_nt = new Random();
                            int R_banner_t_admob_nt = r_banner_t_admob_nt.nextInt((AdManager.nativeRefreshIds).length);
                            AdManager.getInstance(DVCAL_electri_View_NRGP_LTMD_Bill.this).loadNative("2", findViewById(R.id.banner_container_nt),
                                    AdManager.nativeIds[0], AdManager.nativeIdsSecond[0], AdManager.adConfigPrimary,
                                    AdManager.nativeIdsThird[0], AdManager.nativeIdsFourth[0], AdManager.nativeIdsFifth[0], AdManager.nativeIdsSixth[0], AdManager.adConfigShared, AdManager.nativeOptions[0], AdManager.nativeRefreshIds[R_banner_t_admob_nt]);
                        }
                        // The task reschedules itself whatever the ad status. This keeps one
                        // pending callback at a time, so a single removeCallbacks in onPause stops
                        // the loop.
                        uiHandler.postDelayed(refreshRunnable, refreshDelayMs);
                    }
                };
                uiHandler.postDelayed(refreshRunnable, refreshDelayMs);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // super.onResume runs after the handler setup. Any exception in that setup is swallowed,
        // so the activity still resumes.
        super.onResume();
    }
}
