/*
 * Lets the user pick a supplier and a tariff category from two spinners and opens the matching
 * solar bill calculator screen, passing both choices as intent extras. onCreate applies the stored
 * language before inflating the layout. It then shows banner and native ads when a connection
 * exists, or offline placeholders when it does not, and fills the spinners from string resources.
 * onResume starts a self-reposting timer that refreshes both ad slots while online, and onPause
 * cancels it, so the two must stay paired. Pressing back may show an interstitial first, and the
 * screen finishes only once that ad closes.
 */
package com.PelroTra.DivisionCalculator.DVCAL_SolarBillCalculator;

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

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class DVCAL_solarbil_Bill_Categories extends DVCAL_BaseActivity {
    /**
     * Backs the category spinner. The spinner's selected position indexes straight into this list,
     * so its order must match the adapter built in onCreate.
     */
    private ArrayList<String> categories = new ArrayList();
    TextView enterButton;
    /**
     * Backs the company spinner in the same way: the selected position is used as an index here,
     * so the list and adapter order must agree.
     */
    private ArrayList<String> companies = new ArrayList();
    Spinner companySpinner;
    Spinner categorySpinner;
    /**
     * Created when the activity object is constructed, so it posts to that thread's looper, and
     * refreshTask runs there.
     */
    Handler handler = new Handler();
    Runnable refreshTask;
    /**
     * Delay in milliseconds between ad refreshes; 15000 gives one refresh roughly every 15 seconds
     * while the screen is resumed.
     */
    int refreshDelayMs = 15000;

    /**
     * Reads the "lang" key from the "Language" preferences, falling back to "en" when nothing is
     * stored, and applies it to this screen.
     */
    private void applySavedLanguage() {
        String savedLanguage = getSharedPreferences("Language", MODE_PRIVATE).getString("lang", "en");
        this.setLocale(savedLanguage);
    }
    private void setLocale(String lang) {
        // Locale.setDefault changes the default for the whole process, so later locale-sensitive
        // formatting elsewhere also follows this language. updateConfiguration then makes resource
        // lookups on this context return strings for it.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    @Override
    public void onBackPressed() {
        // finish() runs either after the interstitial closes or at once when offline.
        try {
            // Without a connection the interstitial is skipped and the screen closes at once.
            // Otherwise closing waits on the ad's close callback.
            if (AdHelper.isConnected(DVCAL_solarbil_Bill_Categories.this)) {
                AdManager.getInstance(DVCAL_solarbil_Bill_Categories.this).showInterstitial(DVCAL_solarbil_Bill_Categories.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interId);
            } else {
                finish();
            }

        }catch (Exception ex){
            ex.getMessage();
            // The failure message is shown as a toast only when the "id" key of the "Showtoast"
            // preferences equals "1". In every other case the exception is swallowed and the
            // screen stays open.
            SharedPreferences myPrefs = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String ad_id = myPrefs.getString("id", "");
            if (ad_id.equals("1")){
                Toast.makeText(getApplicationContext(),"Click Catch="+ex.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the inflated layout and the getString calls below
        // resolve in the saved language.
        applySavedLanguage();
        this.setContentView(R.layout.dvcal_solarbil_activity_bill__categories);
        // The offline dialog is shown in addition to the offline ads further down, and the rest of
        // the setup still continues.
        if(!AdHelper.isConnected(DVCAL_solarbil_Bill_Categories.this)){
            new NoInternetDialog(DVCAL_solarbil_Bill_Categories.this).show();
        }

        try {

            if (AdHelper.isConnected(DVCAL_solarbil_Bill_Categories.this)) {

            // --- BANNER SECTION ---
            int randomBannerIndex = new Random().nextInt(AdManager.bannerIds.length);
            // A random slot from bannerIds is tried, and if that entry is empty the first entry is
            // used instead. For example, with three ids and index 2 empty, index 0 is shown. All
            // other id arrays always use their first entry.
            if (AdManager.bannerIds[randomBannerIndex].isEmpty()) {
                AdManager.getInstance(DVCAL_solarbil_Bill_Categories.this).showBanner(
                        (ViewGroup) findViewById(R.id.banner_container),
                        AdManager.bannerIds[0],
                        AdManager.bannerIds2[0],
                        AdManager.bannerIds3[0],
                        AdManager.bannerIds4[0],
                        AdManager.bannerIds5[0],
                        AdManager.bannerIds6[0],
                        AdManager.adTag1,
                        AdManager.adTag2,
                        AdManager.adTag3,
                        AdManager.bannerIds7[0],
                        AdManager.bannerIds8[0],
                        AdManager.bannerIds9[0],
                        AdManager.bannerIds10[0],
                        AdManager.bannerIds11[0],
                        AdManager.bannerIds12[0],
                        AdManager.bannerIds13[0]);
            } else {
                AdManager.getInstance(DVCAL_solarbil_Bill_Categories.this).showBanner(
                        (ViewGroup) findViewById(R.id.banner_container),
                        AdManager.bannerIds[randomBannerIndex],
                        AdManager.bannerIds2[0],
                        AdManager.bannerIds3[0],
                        AdManager.bannerIds4[0],
                        AdManager.bannerIds5[0],
                        AdManager.bannerIds6[0],
                        AdManager.adTag1,
                        AdManager.adTag2,
                        AdManager.adTag3,
                        AdManager.bannerIds7[0],
                        AdManager.bannerIds8[0],
                        AdManager.bannerIds9[0],
                        AdManager.bannerIds10[0],
                        AdManager.bannerIds11[0],
                        AdManager.bannerIds12[0],
                        AdManager.bannerIds13[0]);
            }

            // --- NATIVE BANNER SECTION ---
            int randomNativeIndex = new Random().nextInt(AdManager.nativeIds.length);
            Log.e("#admob_kll", randomNativeIndex + "=" + AdManager.nativeIds8.length);
            // Same choice for the native slot: a random index into nativeIds, falling back to
            // index 0 when the picked id is empty.
            if (AdManager.nativeIds[randomNativeIndex].isEmpty()) {
                AdManager.getInstance(DVCAL_solarbil_Bill_Categories.this).showNativeBanner(
                        "2",
                        (ViewGroup) findViewById(R.id.banner_container_nt),
                        AdManager.nativeIds[0],
                        AdManager.nativeIds2[0],
                        AdManager.adTag1,
                        AdManager.nativeIds3[0],
                        AdManager.nativeIds4[0],
                        AdManager.nativeIds5[0],
                        AdManager.nativeIds6[0],
                        AdManager.adTag3,
                        AdManager.nativeIds7[0],
                        AdManager.nativeIds8[0]);
            } else {
                AdManager.getInstance(DVCAL_solarbil_Bill_Categories.this).showNativeBanner(
                        "2",
                        (ViewGroup) findViewById(R.id.banner_container_nt),
                        AdManager.nativeIds[randomNativeIndex],
                        AdManager.nativeIds2[0],
                        AdManager.adTag1,
                        AdManager.nativeIds3[0],
                        AdManager.nativeIds4[0],
                        AdManager.nativeIds5[0],
                        AdManager.nativeIds6[0],
                        AdManager.adTag3,
                        AdManager.nativeIds7[0],
                        AdManager.nativeIds8[0]);
            }
            } else {
                // With no connection, offline placeholders fill both the banner container and the
                // native container.
                AdHelper.showOfflineBanner(DVCAL_solarbil_Bill_Categories.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(DVCAL_solarbil_Bill_Categories.this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        }catch (Exception ex){
            ex.getMessage();
        }

        this.companySpinner = (Spinner) this.findViewById(R.id.spin_compnay);
        this.categorySpinner = (Spinner) this.findViewById(R.id.spin_categories);
        this.enterButton = (TextView) this.findViewById(R.id.enter);
        // Spinner entries come from string resources, so their displayed text depends on the
        // locale applied above. The click handler compares exactly these texts.
        this.companies.add(getString(R.string.pgvcl));
        this.companies.add(getString(R.string.dgvcl));
        this.companies.add(getString(R.string.ugvcl));
        this.companies.add(getString(R.string.mgvcl));
        this.companySpinner.setAdapter(new ArrayAdapter(this.getBaseContext(), android.R.layout.simple_spinner_dropdown_item, this.companies));
        this.categories.add(getString(R.string.rgpr));
        this.categories.add(getString(R.string.rgpu));
        this.categories.add(getString(R.string.nrgp));
        this.categories.add(getString(R.string.ltmd));
        this.categories.add(getString(R.string.glp));
        this.categorySpinner.setAdapter(new ArrayAdapter(this.getBaseContext(), android.R.layout.simple_spinner_dropdown_item, this.categories));
        // The handler compares the selected category text against fixed strings, both the bare
        // code and a longer labelled form. RGPR and RGPU share one calculator, while NRGP, LTMD
        // and GLP each have their own. If the resource text matches none of these strings, no
        // screen opens. Both extras are put before any comparison, so whichever screen opens
        // receives "cat" and "comp".
        this.enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("cat", DVCAL_solarbil_Bill_Categories.this.categories.get(DVCAL_solarbil_Bill_Categories.this.categorySpinner.getSelectedItemPosition()));
                intent.putExtra("comp", DVCAL_solarbil_Bill_Categories.this.companies.get(DVCAL_solarbil_Bill_Categories.this.companySpinner.getSelectedItemPosition()));
                if (DVCAL_solarbil_Bill_Categories.this.categories.get(DVCAL_solarbil_Bill_Categories.this.categorySpinner.getSelectedItemPosition()).equals("RGPR") ||
                        DVCAL_solarbil_Bill_Categories.this.categories.get(DVCAL_solarbil_Bill_Categories.this.categorySpinner.getSelectedItemPosition()).equals("RGPU")) {
                    intent.setClass(DVCAL_solarbil_Bill_Categories.this.getApplicationContext(), com.PelroTra.DivisionCalculator.DVCAL_SolarBillCalculator.DVCAL_solarbil_RL_Bill_Cal.class);
                    DVCAL_solarbil_Bill_Categories.this.startActivity(intent);
                }
                if (DVCAL_solarbil_Bill_Categories.this.categories.get(DVCAL_solarbil_Bill_Categories.this.categorySpinner.getSelectedItemPosition()).equals("RGPR - રહેણાંક ગ્રામ્ય વિસ્તાર") ||
                        DVCAL_solarbil_Bill_Categories.this.categories.get(DVCAL_solarbil_Bill_Categories.this.categorySpinner.getSelectedItemPosition()).equals("RGPU - રહેણાંક શહેરી વિસ્તાર")) {
                    intent.setClass(DVCAL_solarbil_Bill_Categories.this.getApplicationContext(), com.PelroTra.DivisionCalculator.DVCAL_SolarBillCalculator.DVCAL_solarbil_RL_Bill_Cal.class);
                    DVCAL_solarbil_Bill_Categories.this.startActivity(intent);
                }


                if (DVCAL_solarbil_Bill_Categories.this.categories.get(DVCAL_solarbil_Bill_Categories.this.categorySpinner.getSelectedItemPosition()).equals("NRGP") ||
                        DVCAL_solarbil_Bill_Categories.this.categories.get(DVCAL_solarbil_Bill_Categories.this.categorySpinner.getSelectedItemPosition()).equals("NRGP - એન.આર.જી.પી.")) {
                    intent.setClass(DVCAL_solarbil_Bill_Categories.this.getApplicationContext(), com.PelroTra.DivisionCalculator.DVCAL_SolarBillCalculator.DVCAL_solarbil_NRGP_Bill_Cal.class);
                    DVCAL_solarbil_Bill_Categories.this.startActivity(intent);
                }

                if (DVCAL_solarbil_Bill_Categories.this.categories.get(DVCAL_solarbil_Bill_Categories.this.categorySpinner.getSelectedItemPosition()).equals("LTMD") ||
                        DVCAL_solarbil_Bill_Categories.this.categories.get(DVCAL_solarbil_Bill_Categories.this.categorySpinner.getSelectedItemPosition()).equals("LTMD - એલ.ટી.એમ.ડી.")) {
                    intent.setClass(DVCAL_solarbil_Bill_Categories.this.getApplicationContext(), com.PelroTra.DivisionCalculator.DVCAL_SolarBillCalculator.DVCAL_solarbil_LTMD_Bill_Cal.class);
                    DVCAL_solarbil_Bill_Categories.this.startActivity(intent);
                }

                if (DVCAL_solarbil_Bill_Categories.this.categories.get(DVCAL_solarbil_Bill_Categories.this.categorySpinner.getSelectedItemPosition()).equals("GLP") ||
                        DVCAL_solarbil_Bill_Categories.this.categories.get(DVCAL_solarbil_Bill_Categories.this.categorySpinner.getSelectedItemPosition()).equals("GLP - ટ્રસ્ટ લાઈટીંગ")) {
                    intent.setClass(DVCAL_solarbil_Bill_Categories.this.getApplicationContext(), com.PelroTra.DivisionCalculator.DVCAL_SolarBillCalculator.DVCAL_solarbil_GLP_Bill_Cal.class);
                    DVCAL_solarbil_Bill_Categories.this.startActivity(intent);
                }
            }

        });
    }
    @Override
    protected void onPause() {
        try {
            // Cancels the pending refresh so the ad timer does not keep posting while the screen
            // is hidden.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) { e.printStackTrace(); }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {

            if (AdHelper.isConnected(DVCAL_solarbil_Bill_Categories.this)) {
                // A new runnable is built on each resume. It refreshes only when
                // AdManager.adStatus equals "Awesome", but it reposts itself every time, so the
                // check repeats every refreshDelayMs until onPause removes it.
                refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        if (AdManager.adStatus != null && AdManager.adStatus.equals("Awesome")) {
                            // Per refresh, only the last banner id and, below, the last native id
                            // are picked at random; every other array uses its first entry.
                            int ran = new Random().nextInt(AdManager.bannerIds13.length);
                            AdManager.getInstance(DVCAL_solarbil_Bill_Categories.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0],
                                    AdManager.bannerIds2[0],
                                    AdManager.bannerIds3[0],
                                    AdManager.bannerIds4[0],
                                    AdManager.bannerIds5[0],
                                    AdManager.bannerIds6[0],
                                    AdManager.adTag1,
                                    AdManager.adTag2,
                                    AdManager.adTag3,
                                    AdManager.bannerIds7[0],
                                    AdManager.bannerIds8[0],
                                    AdManager.bannerIds9[0],
                                    AdManager.bannerIds10[0],
                                    AdManager.bannerIds11[0],
                                    AdManager.bannerIds12[0],
                                    AdManager.bannerIds13[ran]);

                            int nativeIdsRef = new Random().nextInt(AdManager.nativeIds8.length);
                            AdManager.getInstance(DVCAL_solarbil_Bill_Categories.this).showNativeBanner(
                                    "2",
                                    (ViewGroup) findViewById(R.id.banner_container_nt),
                                    AdManager.nativeIds[0],
                                    AdManager.nativeIds2[0],
                                    AdManager.adTag1,
                                    AdManager.nativeIds3[0],
                                    AdManager.nativeIds4[0],
                                    AdManager.nativeIds5[0],
                                    AdManager.nativeIds6[0],
                                    AdManager.adTag3,
                                    AdManager.nativeIds7[0],
                                    AdManager.nativeIds8[nativeIdsRef]);
                        }

                        handler.postDelayed(refreshTask, refreshDelayMs);
                    }
                };
                // The first refresh happens one full delay after resuming, not immediately.
                handler.postDelayed(refreshTask, refreshDelayMs);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }

}
