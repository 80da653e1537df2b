/*
 * Lets the user choose a supplier and a tariff category from two spinners, then opens the
 * bill-calculator screen that matches the chosen category and passes both chosen labels along as
 * intent extras. onCreate applies the saved language before inflating the layout, so the spinner
 * labels come from resources in that locale. It then fills the two ad containers: when online it
 * picks ids from AdManager arrays at random, and when offline it shows AdHelper's offline views.
 * While the activity is resumed and online, a Handler task reloads the banner and native ad every
 * refreshDelay milliseconds, and onPause removes that task. Back navigation can show an
 * interstitial first and finishes the activity once it closes.
 */
package com.PelroTra.DivisionCalculator.DVCAL_ElectricityCalcuator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class DVCAL_electri_Bill_Categories extends DVCAL_BaseActivity {
    Spinner spnrCompnay;
    Spinner spnrCategories;
    TextView enter;
    /**
     * The spinner adapter is built over this same list, so a spinner position is also an index
     * into it; onClick relies on this to read the selected label with categories.get(position).
     */
    private ArrayList<String> categories = new ArrayList<>();
    private ArrayList<String> company = new ArrayList<>();

    /**
     * Assigned in onResume to the runnable that was posted. onPause uses the field to remove that
     * same runnable, and the runnable uses it to repost itself.
     */
    Runnable refreshTask;
    Handler handler = new Handler();
    /**
     * Milliseconds; 15000 means 15 seconds, used both as the first delay after onResume and as the
     * gap between later runs.
     */
    int refreshDelay = 15000;



    /**
     * Reads the "lang" key from the "Language" preferences, falling back to "en", and hands it to
     * applyLanguage. It must run before setContentView and getString so that layout and labels
     * resolve in that locale.
     */
    private void loadLanguage() {
        SharedPreferences sharedPreferences = getSharedPreferences("Language", MODE_PRIVATE);
        String lang = sharedPreferences.getString("lang", "en");
        applyLanguage(lang);
    }

    /**
     * Changes both the JVM default locale and the base context's resource configuration. It then
     * writes the same code back under "lang", so the value stored and the value applied always
     * agree.
     */
    private void applyLanguage(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        SharedPreferences sharedPreferences = getSharedPreferences("Language", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("lang", lang);
        editor.apply();
    }


    /**
     * When online, the activity finishes only from onAdClosed, so it stays open until the
     * interstitial listener fires. When offline, it finishes at once. If an exception is thrown,
     * it does not finish on this press.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isNetworkAvailable(this)){
                AdManager.getInstance(DVCAL_electri_Bill_Categories.this)
                        .showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        DVCAL_electri_Bill_Categories.this.finish();
                                    }
                                },"", AdManager.interstitialPlacement);
            }
            else {
                DVCAL_electri_Bill_Categories.this.finish();
            }
        } catch (Exception e) {
            String error = e.getMessage();
            // The error text is shown only when the "Showtoast" preferences hold "1" under "id";
            // otherwise the exception passes silently.
            SharedPreferences ShowCatchToast = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String ToastState = ShowCatchToast.getString("id", "");
            if (ToastState.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + error, Toast.LENGTH_LONG).show();
            }
        }

    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.dvcal_electri_activity_bill__categories);

        // The dialog does not stop onCreate, which goes on to set up the ads and the spinners
        // below.
        if (!AdHelper.isNetworkAvailable(DVCAL_electri_Bill_Categories.this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_electri_Bill_Categories.this);
            noInternetDialog.show();
        }

        try {
            if (AdHelper.isNetworkAvailable(DVCAL_electri_Bill_Categories.this)) {
                Random randomNumber = new Random();
                // nextInt(n) returns 0 to n-1; for example, with three banner ids randomNum is 0,
                // 1 or 2. An empty array makes nextInt throw, which the catch below absorbs.
                int randomNum = randomNumber.nextInt(AdManager.bannerIds.length);
                // An empty id at the chosen index falls back to index 0. Only the first id
                // argument varies between the two calls; every other array is always read at index
                // 0.
                if (AdManager.bannerIds[randomNum].isEmpty()) {
                    AdManager.getInstance(DVCAL_electri_Bill_Categories.this)
                            .showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0],
                                    AdManager.bannerAltIds[0], AdManager.bannerExtraIds[0], AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerFallbackIds[0],
                                    AdManager.adNetworkKey, AdManager.bannerNetworkKey, AdManager.secondaryNetworkKey,
                                    AdManager.bannerCustomIds[0],AdManager.bannerHouseIds[0],AdManager.bannerLocalIds[0],AdManager.bannerRemoteIds[0],AdManager.bannerBidIds[0],AdManager.bannerReserveIds[0],AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_electri_Bill_Categories.this)
                            .showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[randomNum],
                                    AdManager.bannerAltIds[0], AdManager.bannerExtraIds[0], AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerFallbackIds[0],
                                    AdManager.adNetworkKey, AdManager.bannerNetworkKey, AdManager.secondaryNetworkKey,
                                    AdManager.bannerCustomIds[0],AdManager.bannerHouseIds[0],AdManager.bannerLocalIds[0],AdManager.bannerRemoteIds[0],AdManager.bannerBidIds[0],AdManager.bannerReserveIds[0],AdManager.bannerRefreshIds[0]);
                }

                Random random = new Random();
                // Same choice as for the banner: a random index, with a fallback to index 0 when
                // nativeIds holds an empty string there.
                int nativeNum = random.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", nativeNum  + "=" + AdManager.nativeRefreshIds.length);

                if (AdManager.nativeIds[nativeNum].isEmpty()) {
                    AdManager.getInstance(DVCAL_electri_Bill_Categories.this)
                            .showNative("2",(ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0],
                                    AdManager.nativeAltIds[0],
                                    AdManager.adNetworkKey, AdManager.nativeExtraIds[0], AdManager.nativeMediationIds[0], AdManager.nativePartnerIds[0], AdManager.nativeFallbackIds[0], AdManager.secondaryNetworkKey,
                                    AdManager.nativeCustomIds[0],AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_electri_Bill_Categories.this)
                            .showNative("2",(ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[nativeNum],
                                    AdManager.nativeAltIds[0],
                                    AdManager.adNetworkKey, AdManager.nativeExtraIds[0], AdManager.nativeMediationIds[0], AdManager.nativePartnerIds[0], AdManager.nativeFallbackIds[0], AdManager.secondaryNetworkKey,
                                    AdManager.nativeCustomIds[0],AdManager.nativeRefreshIds[0]);
                }
            } else {
                // Offline, both containers still get content, from AdHelper instead of AdManager.
                AdHelper.showOfflineBanner(DVCAL_electri_Bill_Categories.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(DVCAL_electri_Bill_Categories.this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Any ad failure is swallowed here, so the spinner and button setup that follows still
            // runs.
            String error = e.getMessage();
        }

        spnrCompnay = (Spinner) findViewById(R.id.spin_compnay);
        spnrCategories = (Spinner) findViewById(R.id.spin_categories);
        enter = (TextView) findViewById(R.id.enter);


        // The order of adds sets the spinner order; the label at the selected position becomes the
        // "comp" extra.
        company.add(getString(R.string.pgvcl));
        company.add(getString(R.string.dgvcl));
        company.add(getString(R.string.ugvcl));
        company.add(getString(R.string.mgvcl));
        spnrCompnay.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, company));



        // Fifteen entries. Each one must match one of the literal strings tested in onClick;
        // otherwise selecting it starts nothing.
        categories.add(getString(R.string.rgpr));
        categories.add(getString(R.string.rgpu));
        categories.add(getString(R.string.nrgp));
        categories.add(getString(R.string.ltmd));
        categories.add(getString(R.string.a2));
        categories.add(getString(R.string.a3));
        categories.add(getString(R.string.a5));
        categories.add(getString(R.string.glp));
        categories.add(getString(R.string.glp_sl));
        categories.add(getString(R.string.glp_sp));
        categories.add(getString(R.string.tmp));
        categories.add(getString(R.string.wwgp));
        categories.add(getString(R.string.wwpr));
        categories.add(getString(R.string.wwmu));
        categories.add(getString(R.string.wwnp));
        spnrCategories.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, categories));

        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent has no target class yet. A class is set only when one of the label
                // checks below matches.
                Intent intent = new Intent();
                // Both extras carry the displayed label, not a code or a position, so the
                // receiving screen gets text in whatever locale was active.
                intent.putExtra("cat", categories.get(spnrCategories.getSelectedItemPosition()));
                intent.putExtra("comp", company.get(spnrCompnay.getSelectedItemPosition()));

                // Each check compares the selected label with two literals: a short code, and a
                // longer label whose text is in a different script, so either language setting
                // routes to the same screen. The operator | evaluates both comparisons, which
                // gives the same result as ||. The checks are independent ifs, and since each
                // label matches at most one of them, at most one activity starts. If no check
                // matches, the click does nothing.
                if (categories.get(spnrCategories.getSelectedItemPosition()).equals("RGPR") | categories.get(spnrCategories.getSelectedItemPosition()).equals("RGPU")) {
                    intent.setClass(getApplicationContext(), DVCAL_electri_RGPR_RGPU_Bill_Cal.class);
                    startActivity(intent);
                }
                // The longer residential labels open the same calculator as the short RGPR/RGPU
                // codes above, so the "cat" extra is the only part of the intent that separates
                // the two variants.
                if (categories.get(spnrCategories.getSelectedItemPosition()).equals("RGPR - રહેણાંક ગ્રામ્ય વિસ્તાર") | categories.get(spnrCategories.getSelectedItemPosition()).equals("RGPU - રહેણાંક શહેરી વિસ્તાર")) {
                    intent.setClass(getApplicationContext(), DVCAL_electri_RGPR_RGPU_Bill_Cal.class);
                    startActivity(intent);
                }
                if (categories.get(spnrCategories.getSelectedItemPosition()).equals("NRGP") | categories.get(spnrCategories.getSelectedItemPosition()).equals("NRGP - એન.આર.જી.પી.")) {
                    intent.setClass(getApplicationContext(), DVCAL_electri_NRGP_BIll_Cal.class);
                    startActivity(intent);
                }
                if (categories.get(spnrCategories.getSelectedItemPosition()).equals("LTMD") | categories.get(spnrCategories.getSelectedItemPosition()).equals("LTMD - એલ.ટી.એમ.ડી.")) {
                    intent.setClass(getApplicationContext(), DVCAL_electri_LTMD_Bill_Cal.class);
                    startActivity(intent);
                }
                // A2, A3 and A5 all open the same AG calculator, and only the "cat" extra differs
                // between them; for example, choosing "A3 (AG)" sends cat="A3 (AG)" to
                // DVCAL_electri_AG_Bill_Cal.
                if (categories.get(spnrCategories.getSelectedItemPosition()).equals("A2 (AG)") | categories.get(spnrCategories.getSelectedItemPosition()).equals("A2 - ખેતીવાડી (એજી)")) {
                    intent.setClass(getApplicationContext(), DVCAL_electri_AG_Bill_Cal.class);
                    startActivity(intent);
                }
                if (categories.get(spnrCategories.getSelectedItemPosition()).equals("A3 (AG)") | categories.get(spnrCategories.getSelectedItemPosition()).equals("A3 - ખેતીવાડી (એજી)")) {
                    intent.setClass(getApplicationContext(), DVCAL_electri_AG_Bill_Cal.class);
                    startActivity(intent);
                }
                if (categories.get(spnrCategories.getSelectedItemPosition()).equals("A5 (AG)") | categories.get(spnrCategories.getSelectedItemPosition()).equals("A5 - ખેતીવાડી (એજી)")) {
                    intent.setClass(getApplicationContext(), DVCAL_electri_AG_Bill_Cal.class);
                    startActivity(intent);
                }
                // The three GLP variants (GLP, GLP.SL, GLP.SP) all share
                // DVCAL_electri_GLP_Bill_Calculate, told apart only by "cat".
                if (categories.get(spnrCategories.getSelectedItemPosition()).equals("GLP") | categories.get(spnrCategories.getSelectedItemPosition()).equals("GLP - ટ્રસ્ટ લાઈટીંગ")) {
                    intent.setClass(getApplicationContext(), DVCAL_electri_GLP_Bill_Calculate.class);
                    startActivity(intent);
                }

                if (categories.get(spnrCategories.getSelectedItemPosition()).equals("GLP.SL") | categories.get(spnrCategories.getSelectedItemPosition()).equals("GLP.SL - સ્ટ્રીટ લાઈટિંગ")) {
                    intent.setClass(getApplicationContext(), DVCAL_electri_GLP_Bill_Calculate.class);
                    startActivity(intent);
                }
                if (categories.get(spnrCategories.getSelectedItemPosition()).equals("GLP.SP") | categories.get(spnrCategories.getSelectedItemPosition()).equals("GLP.SP - પ્રાઇવેટ લાઈટિંગ")) {
                    intent.setClass(getApplicationContext(), DVCAL_electri_GLP_Bill_Calculate.class);
                    startActivity(intent);
                }
                // TMP is the only category routed to DVCAL_electri_TMP_Bill_Cal.
                if (categories.get(spnrCategories.getSelectedItemPosition()).equals("TMP") | categories.get(spnrCategories.getSelectedItemPosition()).equals("TMP - ટેમ્પરરી")) {
                    intent.setClass(getApplicationContext(), DVCAL_electri_TMP_Bill_Cal.class);
                    startActivity(intent);
                }
                // The four water-works variants (GP, PR, MU, NP) all open
                // DVCAL_electri_WW_Bill_Cal, with "cat" carrying which one was picked.
                if (categories.get(spnrCategories.getSelectedItemPosition()).equals("WW.GP") | categories.get(spnrCategories.getSelectedItemPosition()).equals("WW.GP - વૉટર વર્કસ ગ્રામ પંચાયત")) {
                    intent.setClass(getApplicationContext(), DVCAL_electri_WW_Bill_Cal.class);
                    startActivity(intent);
                }
                if (categories.get(spnrCategories.getSelectedItemPosition()).equals("WW.PR") | categories.get(spnrCategories.getSelectedItemPosition()).equals("WW.PR - વૉટર વર્કસ પ્રાઇવેટ")) {
                    intent.setClass(getApplicationContext(), DVCAL_electri_WW_Bill_Cal.class);
                    startActivity(intent);
                }
                if (categories.get(spnrCategories.getSelectedItemPosition()).equals("WW.MU") | categories.get(spnrCategories.getSelectedItemPosition()).equals("WW.MU - વૉટર વર્કસ મ્યુન્સીપલ કોર્પોરેશન")) {
                    intent.setClass(getApplicationContext(), DVCAL_electri_WW_Bill_Cal.class);
                    startActivity(intent);
                }
                if (categories.get(spnrCategories.getSelectedItemPosition()).equals("WW.NP") | categories.get(spnrCategories.getSelectedItemPosition()).equals("WW.NP - વૉટર વર્કસ નગરપાલિકા")) {
                    intent.setClass(getApplicationContext(), DVCAL_electri_WW_Bill_Cal.class);
                    startActivity(intent);
                }

            }
        });
    }
    @Override
    protected void onPause() {
        try {
            handler.removeCallbacks(refreshTask);  // Stop refreshing the banner if the activity is paused.
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback is removed before the superclass call, so no refresh runs once the activity
        // is paused.
        super.onPause();
    }


    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_electri_Bill_Categories.this)) {
                // Assigning refreshTask inside the call stores the runnable so that it can repost
                // itself and so that onPause can remove it. Each resume posts a fresh runnable,
                // replacing the field. The network check happens only here, at resume time, not on
                // each run.
                handler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Ads are reloaded only when adStatus equals "Awesome". When it is null or
                        // any other value, this run skips the reload but still reposts itself
                        // below, so the loop keeps checking.
                        if (AdManager.adStatus != null && (AdManager.adStatus.equals( "Awesome"))) {
                            Random bannerRandom = new Random();
                            // On refresh, only the last argument, a random entry of
                            // bannerRefreshIds, varies; every other id is fixed at index 0. For
                            // example, with two refresh ids, n1 is 0 or 1.
                            int n1 = bannerRandom.nextInt(AdManager.bannerRefreshIds.length);
                            AdManager.getInstance(DVCAL_electri_Bill_Categories.this)
                                    .refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerAltIds[0], AdManager.bannerExtraIds[0], AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerFallbackIds[0],
                                            AdManager.adNetworkKey, AdManager.bannerNetworkKey, AdManager.secondaryNetworkKey,
                                            AdManager.bannerCustomIds[0],AdManager.bannerHouseIds[0],AdManager.bannerLocalIds[0],AdManager.bannerRemoteIds[0],AdManager.bannerBidIds[0],AdManager.bannerReserveIds[0],AdManager.bannerRefreshIds[n1]);

                            Random nativeRandom = new Random();
                            // Unlike onCreate, the refresh always uses nativeIds[0] and picks
                            // randomly only among nativeRefreshIds.
                            int n2 = nativeRandom.nextInt(AdManager.nativeRefreshIds.length);
                            AdManager.getInstance(DVCAL_electri_Bill_Categories.this).showNative("2", (ViewGroup) findViewById(R.id.banner_container_nt),
                                    AdManager.nativeIds[0], AdManager.nativeAltIds[0], AdManager.adNetworkKey,
                                    AdManager.nativeExtraIds[0], AdManager.nativeMediationIds[0], AdManager.nativePartnerIds[0],AdManager.nativeFallbackIds[0], AdManager.secondaryNetworkKey, AdManager.nativeCustomIds[0], AdManager.nativeRefreshIds[n2]);
                        }
                        handler.postDelayed(refreshTask, refreshDelay);  // Run this block again after the refresh delay.
                    }
                }, refreshDelay);
            }
        }catch (Exception e){
            // A failure while scheduling leaves no task posted, so no refresh happens until the
            // next resume succeeds.
            String error= e.getMessage();
        }
        super.onResume();
    }

}
