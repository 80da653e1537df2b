/*
 * Works out and displays a monthly bill that nets imported units against exported solar units. Its
 * inputs arrive as intent string extras: load, maximum demand, reactive energy, import and export
 * units, fuel rate, duty label and purchase rate. onCreate first applies the saved language and
 * fills the ad containers, using online or offline versions. It then reads the extras and fills
 * the charge fields through one of three exclusive branches: equal units, net import or net
 * export. The charges sit in fields that all branches share, and any charge a branch does not
 * assign stays at its initial zero. onResume starts a self-rescheduling ad refresh that onPause
 * cancels, and going back may first show an interstitial.
 */
package com.PelroTra.DivisionCalculator.DVCAL_SolarBillCalculator;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;
import ads.AdManager;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Random;

public class DVCAL_solarbil_View_LTMD_Bill extends DVCAL_BaseActivity {

    TextView catText,loadText,reactiveText,edText,edAmountText,totalText,mdText,
            solarRefundText,expUnitText,
            expDiffText,
            reactiveCalText,impUnitText,impDiffText,
            fixText,fuelText, energyText, totalAmountText,billMonthText;
    /**
     * Only the export branch sets this value: the fixed plus reactive charge, less the solar
     * refund. It is shown in totalText in place of total.
     */
    double netAmount=0;

    private String category = "";

    /**
     * edAmount is assigned only in the import branch. baseAmount is the sum that the duty
     * percentage is taken from.
     */
    private double edAmount = 0, baseAmount= 0;
    /**
     * Holds the duty label exactly as passed in, e.g. "15 %". The import branch compares it
     * against fixed strings, so spacing and format must match exactly.
     */
    private String edRate = "";
    /**
     * energyCharge and fuelCharge are assigned only in the import branch. In the other two
     * branches they stay 0 and add nothing to the total.
     */
    private double energyCharge = 0;
    private double exportUnit = 0;
    private double fixCharge = 0;
    private double fuelRate = 0;
    private double fuelCharge = 0;
    private double importUnit = 0;
    private double kvarh = 0;
    private double load = 0;

    private double md = 0;
    private double purchase = 0;

    private double reactiveCharge = 0;
    private double solarRefund = 0;
    private double total = 0;
    /**
     * unitDifference is the absolute gap between import and export units, and difference copies it
     * for display.
     */
    private double unitDifference = 0;
    private double difference = 0;
    /**
     * Created in onResume and removed in onPause.
     */
    Runnable bannerRefreshTask;

    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, so posted
     * refresh runs execute there.
     */
    Handler handler= new Handler();
    /**
     * Delay in milliseconds (15 s) before the first refresh run and between later runs.
     */
    int refreshDelay= 15000;


    private void loadLanguage() {
        SharedPreferences sharedPreferences = getSharedPreferences("Language", MODE_PRIVATE);
        String lang = sharedPreferences.getString("lang", "en");
        setLocale(lang);
    }

    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    @Override
    public void onBackPressed() {
        // With a connection, finish() waits for the interstitial's close callback, so the screen
        // stays until the ad is dismissed. Without a connection the activity finishes at once.
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial( DVCAL_solarbil_View_LTMD_Bill.this,
                        ((ViewGroup) findViewById(R.id.interstial_container)),
                        new AdManager.AdCloseListener() {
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
            // The error text appears only when the "Showtoast" preferences hold "1" under "id".
            // Otherwise the exception ends here with no output.
            SharedPreferences showtoastid = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String getshowtoastid = showtoastid.getString("id","");
            if (getshowtoastid.equals("1"))
            {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, so the layout's strings resolve in the saved language.
        loadLanguage();
        setContentView(R.layout.dvcal_solarbil_activity_view__ltmd__bill);
        NoInternetDialog noInternetDialog;
        // The dialog only informs the user; the bill is still worked out below.
        if (!AdHelper.isNetworkAvailable(this)) {
            noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isNetworkAvailable(this)) {

                Random rand = new Random();

                // Picks a random primary banner id. If that slot holds an empty string, slot 0 is
                // used instead. Every other argument always comes from index 0.
                int rndBanner = rand.nextInt(AdManager.bannerIds.length); // Random index

                if (AdManager.bannerIds[rndBanner].isEmpty()) {
                    AdManager.getInstance(this)
                            .loadBanner(
                                    ((ViewGroup) findViewById(R.id.banner_container)),
                                    AdManager.bannerIds[0],
                                    AdManager.bannerFallbackIds[0],
                                    AdManager.bannerBackupIds[0],
                                    AdManager.bannerReserveIds[0],
                                    AdManager.bannerSpareIds[0],
                                    AdManager.bannerAltIds[0],
                                    AdManager.sharedAdConfig,
                                    AdManager.bannerConfig,
                                    AdManager.sharedAdOption,
                                    AdManager.bannerSizes[0],
                                    AdManager.bannerTypes[0],
                                    AdManager.bannerModes[0],
                                    AdManager.bannerFlags[0],
                                    AdManager.bannerOptions[0],
                                    AdManager.bannerSettings[0],
                                    AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(this)
                            .loadBanner(
                                    ((ViewGroup) findViewById(R.id.banner_container)),
                                    AdManager.bannerIds[rndBanner],
                                    AdManager.bannerFallbackIds[0],
                                    AdManager.bannerBackupIds[0],
                                    AdManager.bannerReserveIds[0],
                                    AdManager.bannerSpareIds[0],
                                    AdManager.bannerAltIds[0],
                                    AdManager.sharedAdConfig,
                                    AdManager.bannerConfig,
                                    AdManager.sharedAdOption,
                                    AdManager.bannerSizes[0],
                                    AdManager.bannerTypes[0],
                                    AdManager.bannerModes[0],
                                    AdManager.bannerFlags[0],
                                    AdManager.bannerOptions[0],
                                    AdManager.bannerSettings[0],
                                    AdManager.bannerRefreshIds[0]);
                }

                Random rand2 = new Random();
                // Same random choice with an empty-slot fallback, applied to the native ad ids.
                int rndNativeMedium_PriIndex = rand2.nextInt(AdManager.nativeIds.length); // Random index

                Log.e("#admob_kll", rndNativeMedium_PriIndex + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[rndNativeMedium_PriIndex].isEmpty()) {
                    AdManager.getInstance(this)
                            .loadNative("2",
                                    ((ViewGroup) findViewById(R.id.banner_container_nt)),
                                    AdManager.nativeIds[0],
                                    AdManager.nativeFallbackIds[0],
                                    AdManager.sharedAdConfig,
                                    AdManager.nativeBackupIds[0],
                                    AdManager.nativeReserveIds[0],
                                    AdManager.nativeSpareIds[0],
                                    AdManager.nativeAltIds[0],
                                    AdManager.sharedAdOption,
                                    AdManager.nativeOptions[0],
                                    AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(this)
                            .loadNative("2",
                                    ((ViewGroup) findViewById(R.id.banner_container_nt)),
                                    AdManager.nativeIds[rndNativeMedium_PriIndex],
                                    AdManager.nativeFallbackIds[0],
                                    AdManager.sharedAdConfig,
                                    AdManager.nativeBackupIds[0],
                                    AdManager.nativeReserveIds[0],
                                    AdManager.nativeSpareIds[0],
                                    AdManager.nativeAltIds[0],
                                    AdManager.sharedAdOption,
                                    AdManager.nativeOptions[0],
                                    AdManager.nativeRefreshIds[0]);
                }

            } else {
                // Offline, AdHelper fills the same two containers instead of AdManager.
                AdHelper.loadOfflineBanner(this,
                        ((ViewGroup) findViewById(R.id.banner_container)));

                AdHelper.loadOfflineNative(this,
                        ((ViewGroup) findViewById(R.id.banner_container_nt)));
            }
        } catch (Exception e) {
            e.getMessage();
        }

        catText = findViewById(R.id.view_cat);
        loadText = findViewById(R.id.view_load);
        reactiveText = findViewById(R.id.view_reactive);
        edText = findViewById(R.id.view_ed_rate);
        TextView unitChargeText = findViewById(R.id.view_ed_rate1);
        impUnitText = findViewById(R.id.view_imp_unit);
        expUnitText = findViewById(R.id.view_exp_unit);
        impDiffText = findViewById(R.id.view_imp_diff);
        expDiffText = findViewById(R.id.view_exp_diff);
        solarRefundText = findViewById(R.id.solar_refund);
        mdText = findViewById(R.id.view_md);
        billMonthText = findViewById(R.id.view_bill_month);
        TextView reactiveText1 = findViewById(R.id.view_reactive1);
        TextView mdText1 = findViewById(R.id.view_md1);
        fixText = findViewById(R.id.view_fix);
        energyText = findViewById(R.id.view_energy);
        reactiveCalText = findViewById(R.id.view_reactive_cal);
        fuelText = findViewById(R.id.view_fuel);
        edAmountText = findViewById(R.id.view_ed);
        totalText = findViewById(R.id.view_total);
        totalAmountText = findViewById(R.id.view_totalamt);

        getIntent().getStringExtra("comp");
        category = getIntent().getStringExtra("cat");
        // Precondition: every numeric extra holds a decimal string, since Double.parseDouble
        // throws for null or non-numeric text.
        load = Double.parseDouble(getIntent().getStringExtra("load"));
        fuelRate = Double.parseDouble(getIntent().getStringExtra("fuel"));
        kvarh = Double.parseDouble(getIntent().getStringExtra("kvarh"));
        md = Double.parseDouble(getIntent().getStringExtra("md"));
        edRate = getIntent().getStringExtra("ed");
        purchase = Double.parseDouble(getIntent().getStringExtra("pur"));

        importUnit = Double.parseDouble(getIntent().getStringExtra("imp_unit"));
        exportUnit = Double.parseDouble(getIntent().getStringExtra("exp_unit"));

        catText.setText(category);
        loadText.setText(String.valueOf(load).concat(" "+getString(R.string.view_kw)));
        // kVARh and unit counts are cast to long for display, which drops any fraction (250.9
        // shows as 250). The calculations below still use the full doubles.
        reactiveText.setText(String.valueOf((long) kvarh).concat(" kVARh"));
        impUnitText.setText(String.valueOf((long) importUnit).concat(" "+getString(R.string.unit)));
        expUnitText.setText(String.valueOf((long) exportUnit).concat(" "+getString(R.string.unit)));
        edText.setText(edRate);
        mdText.setText(String.valueOf(md).concat(" "+getString(R.string.view_kw)));
        billMonthText.setText(getString(R.string.msg_1month));

        TextView purText = findViewById(R.id.text_refund);
        DecimalFormat df2 = new DecimalFormat("0.00");
        // Shows the purchase rate to two decimals, e.g. 3.5 becomes "@3.50", followed by the
        // currency string.
        purText.setText(getString(R.string.solar_refund)+" @"+df2.format(purchase)+getString(R.string.rs));

        // No unit difference
        if(importUnit == exportUnit)
        {
            impDiffText.setText("0");
            expDiffText.setText("0");
        }

        // Import unit more than export unit
        if(importUnit > exportUnit)
        {
            // Net import, e.g. 500 imported and 320 exported gives 180 under import.
            // DecimalFormat("0") rounds the value to a whole number.
            unitDifference = importUnit-exportUnit;
            difference = unitDifference;
            DecimalFormat df = new DecimalFormat("0");
            impDiffText.setText(df.format(difference));
            expDiffText.setText("0");
        }

        // Export unit more than import unit
       if(importUnit < exportUnit)
        {
            // Net export, e.g. 200 imported and 450 exported gives 250 under export.
            unitDifference = exportUnit-importUnit;
            difference = unitDifference;
            DecimalFormat df = new DecimalFormat("0");
            impDiffText.setText("0");
            expDiffText.setText(df.format(difference));

        }

       if(importUnit == exportUnit)
        {
        // Takes 85% of the load and rounds it up to the next half unit. For load 45: 38.25 doubled
        // is 76.5, ceiled to 77, halved to 38.5. This value acts as a floor on billed demand.
        double avgMaxDemand = (Math.ceil(((load*85)/100)*2))/2;

        // 0.10 per kVARh, e.g. 300 kVARh gives 30.00.
        reactiveCharge = 0.10*kvarh;

            // Three demand cases. If md is at or above the load, the load is billed through the
            // tiers plus 265 per unit of excess. If md is below the 85% floor, the floor is
            // billed. Otherwise md itself is billed.
            if(md >= load)
            {
                // Tiers: up to 40 at 90 each. Above 40 up to 60, 130 each on top of 3600 (40 x
                // 90). Above 60, 195 each on top of 6200 (3600 + 20 x 130). The 40.001 and 60.001
                // bounds, paired with the > 40 and > 60 checks, put every value in exactly one
                // tier; e.g. 40.0005 stays in the first.
                if(load < 40.001)
                {
                    fixCharge = ((load*90)+((md - load)*265));
                }
                else if(load > 40 && load <60.001)
                {
                    // Example: load 50 and md 55 gives (10 x 130 + 3600) + 5 x 265 = 6225.
                    fixCharge = (((load-40)*130)+3600)+((md - load)*265);
                }
                else if(load > 60)
                {
                    fixCharge = (((load-60)*195)+6200)+((md - load)*265);
                }
            }
            else if(md < avgMaxDemand)
            {
                // Example: load 45 and md 30 gives a floor of 38.5, which is under 40, so 38.5 x
                // 90 = 3465.
                if(avgMaxDemand < 40.001)
                {
                    fixCharge = (avgMaxDemand*90);
                }
                else if(avgMaxDemand > 40 && avgMaxDemand < 60.001)
                {
                    fixCharge = (((avgMaxDemand-40)*130)+3600);
                }
                else if(avgMaxDemand > 60)
                {
                    fixCharge = (((avgMaxDemand-60)*195)+6200);
                }
            }
            else
            {
                // Example: load 45 and md 42 puts md between 38.5 and 45, so 2 x 130 + 3600 =
                // 3860.
                if(md< 40.001)
                {
                    fixCharge = (md*90);
                }
                else if(md> 40 && md< 60.001)
                {
                    fixCharge = (((md -40)*130)+3600);
                }
                else if(md > 60)
                {
                    fixCharge = (((md -60)*195)+6200);
                }
            }
            // Energy, fuel and duty are still 0 here, since only the import branch assigns them,
            // so the total is the fixed plus reactive charge.
            total = fixCharge+energyCharge+reactiveCharge+fuelCharge+edAmount;


            fixText.setText(new DecimalFormat("0.00").format(fixCharge));
            energyText.setText(new DecimalFormat("0.00").format(energyCharge));
            fuelText.setText(new DecimalFormat("0.00").format(fuelCharge));
            reactiveCalText.setText(new DecimalFormat("0.00").format(reactiveCharge));
            edAmountText.setText(new DecimalFormat("0.00").format(edAmount));
            // Both total views show the same figure in this branch.
            totalAmountText.setText(new DecimalFormat("0.00").format(total));
            totalText.setText(new DecimalFormat("0.00").format(total));
        }

        // Import unit is greater than Export unit
        if(importUnit > exportUnit)
        {
        double avgMaxDemand = (Math.ceil(((load*85)/100)*2))/2;
        // 4.60 per net imported unit, e.g. 180 units give 828.00.
        energyCharge = 4.60*unitDifference;
        reactiveCharge = 0.10*kvarh;
        // Net units times fuelRate divided by 100, e.g. 180 x 50 / 100 = 90.
        fuelCharge = unitDifference*fuelRate/100;

            // Same demand cases and tiers as the equal-units branch.
            if(md >= load)
            {
                if(load < 40.001)
                {
                    fixCharge = ((load*90)+((md - load)*265));
                }
                else if(load > 40 && load <60.001)
                {
                    fixCharge = (((load-40)*130)+3600)+((md - load)*265);
                }
                else if(load > 60)
                {
                    fixCharge = (((load-60)*195)+6200)+((md - load)*265);
                }
            }
            else if(md < avgMaxDemand)
            {
                if(avgMaxDemand < 40.001)
                {
                    fixCharge = (avgMaxDemand*90);
                }
                else if(avgMaxDemand > 40 && avgMaxDemand < 60.001)
                {
                    fixCharge = (((avgMaxDemand-40)*130)+3600);
                }
                else if(avgMaxDemand > 60)
                {
                    fixCharge = (((avgMaxDemand-60)*195)+6200);
                }
            }
            else
            {
                if(md < 40.001)
                {
                    fixCharge = (md*90);
                }
                else if(md > 40 && md< 60.001)
                {
                    fixCharge = (((md -40)*130)+3600);
                }
                else if(md > 60)
                {
                    fixCharge = (((md -60)*195)+6200);
                }
            }
            // The duty base leaves out the reactive charge, e.g. 6225 + 828 + 90 = 7143.
            baseAmount = fixCharge+ energyCharge + fuelCharge;

            if(unitDifference == 0)
            {
                edAmount = 0;
            }
            else
            {
                // edRate must equal one of these labels exactly, and a label that matches none
                // leaves edAmount at 0. Example: "15 %" on 7143 gives 1071.45, and the chosen
                // label is written back to edText.
                if(edRate.equals("25 %"))
                {
                    edAmount = baseAmount * 0.25;
                    edText.setText("25 %");
                }

                if(edRate.equals("20 %"))
                {
                    edAmount = baseAmount * 0.20;
                    edText.setText("20 %");
                }
                if(edRate.equals("15 %"))
                    {
                    edAmount = baseAmount * 0.15;
                    edText.setText("15 %");
                }
                if(edRate.equals("10 %"))
                    {
                    edAmount = baseAmount * 0.10;
                    edText.setText("10 %");
                }
                if(edRate.equals("7.5 %"))
                    {
                    edAmount = baseAmount * 0.075;
                    edText.setText("7.5 %");
                }
                if(edRate.equals("5 %"))
                    {
                    edAmount = baseAmount * 0.05;
                    edText.setText("5 %");
                }
                if(edRate.equals("0 %"))
                    {
                    edAmount = 0;
                    edText.setText("0 %");
                }
            }

            // The reactive charge is added here, on top of the duty base and the duty.
            total = edAmount+fixCharge+energyCharge+reactiveCharge+fuelCharge;

            fixText.setText(new DecimalFormat("0.00").format(fixCharge));
            energyText.setText(new DecimalFormat("0.00").format(energyCharge));
            fuelText.setText(new DecimalFormat("0.00").format(fuelCharge));
            reactiveCalText.setText(new DecimalFormat("0.00").format(reactiveCharge));
            edAmountText.setText(new DecimalFormat("0.00").format(edAmount));
            totalAmountText.setText(new DecimalFormat("0.00").format(total));
            totalText.setText(new DecimalFormat("0.00").format(total));
        }

        //export is greater than import
        if(importUnit < exportUnit)
        {
            // The refund is net exported units times the purchase rate, e.g. 250 x 3.5 = 875.
            solarRefund = unitDifference * purchase;

            double avgMaxDemand = (Math.ceil(((load*85)/100)*2))/2;

            reactiveCharge = 0.10*kvarh;
            // Same demand cases and tiers as the other branches.
            if(md >= load)
            {
                if(load< 40.001)
                {
                    fixCharge = ((load*90)+((md - load)*265));
                }
                else if(load> 40 && load<60.001)
                {
                    fixCharge = (((load-40)*130)+3600)+((md - load)*265);
                }
                else if(load> 60)
                {
                    fixCharge = (((load-60)*195)+6200)+((md - load)*265);
                }
            }
            else if(md < avgMaxDemand)
            {
                if(avgMaxDemand< 40.001)
                {
                    fixCharge = (avgMaxDemand*90);
                }
                else if(avgMaxDemand> 40 && avgMaxDemand< 60.001)
                {
                    fixCharge = (((avgMaxDemand-40)*130)+3600);
                }
                else if(avgMaxDemand> 60)
                {
                    fixCharge = (((avgMaxDemand-60)*195)+6200);
                }
            }
            else
            {
                if(md< 40.001)
                {
                    fixCharge = (md*90);
                }
                else if(md> 40 && md< 60.001)
                {
                    fixCharge = (((md-40)*130)+3600);
                }
                else if(md> 60)
                {
                    fixCharge = (((md-60)*195)+6200);
                }
            }

            // This goes negative when the refund exceeds the fixed and reactive charges.
            netAmount = fixCharge+reactiveCharge-solarRefund;
            solarRefundText.setText(new DecimalFormat("0.00").format(solarRefund));
            // This total leaves out the refund and goes to totalAmountText, while totalText below
            // shows netAmount. With energy, fuel and duty at 0, it equals the fixed plus reactive
            // charge.
            total = fixCharge+energyCharge+reactiveCharge+fuelCharge+edAmount;


            fixText.setText(new DecimalFormat("0.00").format(fixCharge));
            energyText.setText(new DecimalFormat("0.00").format(energyCharge));
            fuelText.setText(new DecimalFormat("0.00").format(fuelCharge));
            reactiveCalText.setText(new DecimalFormat("0.00").format(reactiveCharge));
            edAmountText.setText(new DecimalFormat("0.00").format(edAmount));
            totalAmountText.setText(new DecimalFormat("0.00").format(total));
            totalText.setText(new DecimalFormat("0.00").format(netAmount));
        }
    }

    @Override
    protected void onPause() {
        try {
            // Cancels the pending refresh so it cannot fire while the screen is paused; onResume
            // posts a fresh task.
            handler.removeCallbacks(bannerRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkAvailable(this)) {

                // Starts only if a connection exists at resume time. The first run comes
                // refreshDelay ms later, and each run reschedules itself, so the ads refresh every
                // 15 s until onPause.
                handler.postDelayed(bannerRefreshTask = new Runnable() {
                    public void run() {

                        // A run refreshes only when AdManager.adStatus equals "Awesome". Otherwise
                        // it just reschedules.
                        if (AdManager.adStatus != null) {
                            if (AdManager.adStatus.equals("Awesome")) {
                                Random rand2 = new Random();

                                // Only the last argument uses a random bannerRefreshIds entry; the
                                // other ids stay at index 0.
                                int rndBanner2 = rand2.nextInt(AdManager.bannerRefreshIds.length); // Random index
                                AdManager.getInstance(DVCAL_solarbil_View_LTMD_Bill.this)
                                        .refreshBanner(
                                                ((ViewGroup) findViewById(R.id.banner_container)),
                                                AdManager.bannerIds[0],
                                                AdManager.bannerFallbackIds[0],
                                                AdManager.bannerBackupIds[0],
                                                AdManager.bannerReserveIds[0],
                                                AdManager.bannerSpareIds[0],
                                                AdManager.bannerAltIds[0],
                                                AdManager.sharedAdConfig,
                                                AdManager.bannerConfig,
                                                AdManager.sharedAdOption,
                                                AdManager.bannerSizes[0],
                                                AdManager.bannerTypes[0],
                                                AdManager.bannerModes[0],
                                                AdManager.bannerFlags[0],
                                                AdManager.bannerOptions[0],
                                                AdManager.bannerSettings[0],
                                                AdManager.bannerRefreshIds[rndBanner2]);

                                Random rand3 = new Random();
                                // The native reload likewise picks a random nativeRefreshIds entry
                                // for its last argument only.
                                int rndNativeMedium_PriIndex = rand3.nextInt(AdManager.nativeRefreshIds.length); // Random index
                                AdManager.getInstance(DVCAL_solarbil_View_LTMD_Bill.this)
                                        .loadNative("2",
                                                ((ViewGroup) findViewById(R.id.banner_container_nt)),
                                                AdManager.nativeIds[0],
                                                AdManager.nativeFallbackIds[0],
                                                AdManager.sharedAdConfig,
                                                AdManager.nativeBackupIds[0],
                                                AdManager.nativeReserveIds[0],
                                                AdManager.nativeSpareIds[0],
                                                AdManager.nativeAltIds[0],
                                                AdManager.sharedAdOption,
                                                AdManager.nativeOptions[0],
                                                AdManager.nativeRefreshIds[rndNativeMedium_PriIndex]);
                            }
                        }
                        handler.postDelayed(bannerRefreshTask, refreshDelay);
                    }
                }, refreshDelay);

            }

        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
