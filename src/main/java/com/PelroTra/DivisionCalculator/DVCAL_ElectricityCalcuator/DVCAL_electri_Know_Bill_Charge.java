/*
 * Shows a read-only table of electricity tariff rates and a fuel charge, with ad slots around it
 * and a spinner that switches every rate label between one-month and two-month values. onCreate
 * first applies the saved language and inflates the layout. It then loads the banner and native
 * ads, or placeholders when offline, and binds the labels. Next it fills the four fuel labels from
 * the static fuelRate and wires the spinner to showMonthlyRates or showBimonthlyRates. onResume
 * starts a self-repeating ad refresh task on the handler and onPause removes it, so the two must
 * stay paired.
 */
package com.PelroTra.DivisionCalculator.DVCAL_ElectricityCalcuator;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import config.ConfigHelper;
import dialogs.NoInternetDialog;
import helpers.AdHelper;


public class DVCAL_electri_Know_Bill_Charge extends DVCAL_BaseActivity {
    /**
     * Static, so every instance shares it; the constructor overwrites it from ConfigHelper each
     * time an instance is created, and onCreate reads it.
     */
    static double fuelRate;
    Spinner durationSpinner;
    /**
     * Labels of the first rate column; only showMonthlyRates and showBimonthlyRates set their
     * text, and each writes both columns and the two nrgp labels together.
     */
    TextView bplRateLabel;
    TextView rgpr1Label;
    TextView rgpr2Label;
    TextView rgpr3Label;
    TextView rgpr4Label;
    TextView first30Label;
    TextView first50Label;
    TextView next50Label;
    TextView next150Label;
    TextView nextAllLabel;
    /**
     * Second column; both rate methods write the same string resources into these Pu labels as
     * into their first-column counterparts.
     */
    TextView bplRatePuLabel;
    TextView rgpu1Label;
    TextView rgpu2Label;
    TextView rgpu3Label;
    TextView rgpu4Label;
    TextView first30PuLabel;
    TextView first50PuLabel;
    TextView next50PuLabel;
    TextView next150PuLabel;
    TextView nextAllPuLabel;
    TextView nrgp10kwLabel;
    TextView nrgp40kwLabel;
    /**
     * Created in the constructor with no looper argument, so it posts to the looper of the thread
     * that built the activity.
     */
    Handler handler;
    /**
     * Reassigned on each onResume while online; onPause removes whichever instance was last
     * assigned.
     */
    Runnable refreshTask;
    /**
     * Delay in milliseconds before the first refresh after onResume and between later refreshes
     * (15000 = 15 s).
     */
    int refreshDelay;
    /**
     * Spinner entries; index 0 is the one-month label and index 1 the two-month label, matching
     * the positions tested in onItemSelected.
     */
    private ArrayList<String> durations;
    TextView fuelRgpuLabel;
    TextView fuelNrgpLabel;
    TextView fuelLtmdLabel;


    public DVCAL_electri_Know_Bill_Charge() {
        // Double.parseDouble throws if the config string is null or not a number, which would stop
        // the activity from being instantiated.
        fuelRate = Double.parseDouble(new ConfigHelper().getFuelRate());
        new ArrayList<String>();
        this.durations = new ArrayList<String>();
        this.handler = new Handler();
        this.refreshDelay = 15000;
    }

    private void showMonthlyRates() {
        // Writes the one-month rates; it must run only after onCreate has bound the labels, or the
        // first setText would throw NullPointerException.
        this.bplRateLabel.setText(this.getString(R.string.rs_5));
        this.rgpr1Label.setText(this.getString(R.string.rs_15));
        this.rgpr2Label.setText(this.getString(R.string.rs_25));
        this.rgpr3Label.setText(this.getString(R.string.rs_45));
        this.rgpr4Label.setText(this.getString(R.string.rs_70));
        this.first30Label.setText(this.getString(R.string.first_30_unit));
        this.first50Label.setText(this.getString(R.string.first_50_unit));
        this.next50Label.setText(this.getString(R.string.next_50_unit));
        this.next150Label.setText(this.getString(R.string.next_150_unit));
        this.nextAllLabel.setText(this.getString(R.string.above_250_unit));
        this.bplRatePuLabel.setText(this.getString(R.string.rs_5));
        this.rgpu1Label.setText(this.getString(R.string.rs_15));
        this.rgpu2Label.setText(this.getString(R.string.rs_25));
        this.rgpu3Label.setText(this.getString(R.string.rs_45));
        this.rgpu4Label.setText(this.getString(R.string.rs_70));
        this.first30PuLabel.setText(this.getString(R.string.first_30_unit));
        this.first50PuLabel.setText(this.getString(R.string.first_50_unit));
        this.next50PuLabel.setText(this.getString(R.string.next_50_unit));
        this.next150PuLabel.setText(this.getString(R.string.next_150_unit));
        this.nextAllPuLabel.setText(this.getString(R.string.above_250_unit));
        this.nrgp10kwLabel.setText(this.getString(R.string.rs_50));
        this.nrgp40kwLabel.setText(this.getString(R.string.rs_85));
    }

    private void showBimonthlyRates() {
        // Two-month counterpart of showMonthlyRates; it writes the same set of labels, so
        // switching back and forth leaves no stale text from the other period.
        this.bplRateLabel.setText(this.getString(R.string.rs_10));
        this.rgpr1Label.setText(this.getString(R.string.rs_30));
        this.rgpr2Label.setText(this.getString(R.string.rrs_50));
        this.rgpr3Label.setText(this.getString(R.string.rrs_90));
        this.rgpr4Label.setText(this.getString(R.string.rs_140));
        this.first30Label.setText(this.getString(R.string.first_100_unit));
        this.first50Label.setText(this.getString(R.string.first_100_unit));
        this.next50Label.setText(this.getString(R.string.next_100_unit));
        this.next150Label.setText(this.getString(R.string.next_300_unit));
        this.nextAllLabel.setText(this.getString(R.string.above_500_unit));
        this.bplRatePuLabel.setText(this.getString(R.string.rs_10));
        this.rgpu1Label.setText(this.getString(R.string.rs_30));
        this.rgpu2Label.setText(this.getString(R.string.rrs_50));
        this.rgpu3Label.setText(this.getString(R.string.rrs_90));
        this.rgpu4Label.setText(this.getString(R.string.rs_140));
        this.first30PuLabel.setText(this.getString(R.string.first_100_unit));
        this.first50PuLabel.setText(this.getString(R.string.first_100_unit));
        this.next50PuLabel.setText(this.getString(R.string.next_100_unit));
        this.next150PuLabel.setText(this.getString(R.string.next_300_unit));
        this.nextAllPuLabel.setText(this.getString(R.string.above_500_unit));
        this.nrgp10kwLabel.setText(this.getString(R.string.rs_100));
        this.nrgp40kwLabel.setText(this.getString(R.string.rs_170));
    }

    private void applySavedLanguage() {
        // Reads key "lang" from the "Language" preferences, falling back to "en" when nothing is
        // stored.
        this.setLocale(this.getSharedPreferences("Language", MODE_PRIVATE).getString("lang", "en"));
    }

    private void setLocale(final String language) {
        // Changes the process-wide default locale and the base context's resource configuration.
        // Later getString calls and layout inflation then resolve strings in this language, and
        // String.format without an explicit locale formats with it too.
        final Locale locale = new Locale(language);
        Locale.setDefault(locale);
        final Configuration configuration = new Configuration();
        configuration.locale = locale;
        this.getBaseContext().getResources().updateConfiguration(configuration, this.getResources().getDisplayMetrics());
    }

    @Override
    public void onBackPressed() {
        try {
            // When online, the activity closes only from the interstitial's close callback;
            // offline it finishes at once.
            if (AdHelper.isConnected(this)) {
                ads.AdManager.getInstance(this).showInterstitial(this,
                        (ViewGroup) this.findViewById(R.id.interstial_container), new ads.AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                },
                        "",
                        ads.AdManager.interstitialId);
            } else {
                DVCAL_electri_Know_Bill_Charge.this.finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // Any exception from the ad path falls back to the default back behaviour, so the user
            // can still leave the screen.
            super.onBackPressed();
            // A toast with the exception message appears only when the "Showtoast" preference
            // holds id "1"; when the key is absent the default "" keeps it hidden.
            if (this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(this.getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    @SuppressLint({"ResourceType"})
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Runs before setContentView so the layout is inflated with the saved language's strings.
        this.applySavedLanguage();
        this.setContentView(R.layout.dvcal_electri_activity_know__bill__charge);
        // The offline dialog is shown in addition to the placeholder ads further down, not instead
        // of them.
        if (!AdHelper.isConnected(this)) {
            new NoInternetDialog(this).show();
        }
        try {
            if (AdHelper.isConnected(this)) {
                // Picks a random banner id; when the chosen entry is empty the load falls back to
                // entry 0. Every other argument comes from index 0 in both branches.
                final int index = new Random().nextInt(ads.AdManager.bannerIds.length);
                if (ads.AdManager.bannerIds[index].isEmpty()) {
                    ads.AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            ads.AdManager.bannerIds[0], ads.AdManager.altBannerIds[0],
                            ads.AdManager.mediationBannerIds[0], ads.AdManager.partnerBannerIds[0], ads.AdManager.houseBannerIds[0],
                            ads.AdManager.reserveBannerIds[0], ads.AdManager.primaryNetwork, ads.AdManager.bannerNetwork,
                            ads.AdManager.fallbackNetwork, ads.AdManager.bannerLayoutIds[0], ads.AdManager.bannerStyleIds[0],
                            ads.AdManager.bannerPlacementIds[0], ads.AdManager.bannerKeywords[0],
                            ads.AdManager.bannerTags[0], ads.AdManager.bannerFormats[0], ads.AdManager.refreshBannerIds[0]);
                }
                else {
                    ads.AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            ads.AdManager.bannerIds[index], ads.AdManager.altBannerIds[0],
                            ads.AdManager.mediationBannerIds[0], ads.AdManager.partnerBannerIds[0], ads.AdManager.houseBannerIds[0],
                            ads.AdManager.reserveBannerIds[0], ads.AdManager.primaryNetwork, ads.AdManager.bannerNetwork,
                            ads.AdManager.fallbackNetwork, ads.AdManager.bannerLayoutIds[0], ads.AdManager.bannerStyleIds[0],
                            ads.AdManager.bannerPlacementIds[0], ads.AdManager.bannerKeywords[0],
                            ads.AdManager.bannerTags[0], ads.AdManager.bannerFormats[0], ads.AdManager.refreshBannerIds[0]);
                }
                // Same random pick with fallback to entry 0, here for the native ad slot.
                final int nativeIndex = new Random().nextInt(ads.AdManager.nativeIds.length);
                Log.e("#admob_kll", nativeIndex + "=" + ads.AdManager.refreshNativeIds.length);
                if (ads.AdManager.nativeIds[nativeIndex].isEmpty()) {
                    ads.AdManager.getInstance(this).loadNative("2", (ViewGroup) this.findViewById(R.id.banner_container_nt), ads.AdManager.nativeIds[0],
                            ads.AdManager.reserveNativeIds[0],
                            ads.AdManager.primaryNetwork, ads.AdManager.altNativeIds[0],
                            ads.AdManager.mediationNativeIds[0], ads.AdManager.partnerNativeIds[0],
                            ads.AdManager.houseNativeIds[0], ads.AdManager.fallbackNetwork,
                            ads.AdManager.nativeLayoutIds[0], ads.AdManager.refreshNativeIds[0]);
                }
                else {
                    ads.AdManager.getInstance(this).loadNative("2", (ViewGroup) this.findViewById(R.id.banner_container_nt), ads.AdManager.nativeIds[nativeIndex],
                            ads.AdManager.reserveNativeIds[0],
                            ads.AdManager.primaryNetwork, ads.AdManager.altNativeIds[0],
                            ads.AdManager.mediationNativeIds[0], ads.AdManager.partnerNativeIds[0],
                            ads.AdManager.houseNativeIds[0], ads.AdManager.fallbackNetwork,
                            ads.AdManager.nativeLayoutIds[0], ads.AdManager.refreshNativeIds[0]);
                }
            }
            else {
                // Offline, both ad containers get placeholders instead of loaded ads.
                AdHelper.showBannerPlaceholder(this, (ViewGroup) this.findViewById(R.id.banner_container));
                AdHelper.showNativePlaceholder(this, (ViewGroup) this.findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Exceptions from ad loading are swallowed, so the rate table below is still bound and
            // shown.
            e.getMessage();
        }
        // This fuel label is kept only as a local, since nothing in the class reads it after
        // onCreate.
        final TextView fuelRgprLabel = (TextView) this.findViewById(R.id.fuel_rgpr);
        this.fuelRgpuLabel = (TextView) this.findViewById(R.id.fuel_rgpu);
        this.fuelNrgpLabel = (TextView) this.findViewById(R.id.fuel_nrgp);
        this.fuelLtmdLabel = (TextView) this.findViewById(R.id.fuel_ltmd);
        this.bplRateLabel = (TextView) this.findViewById(R.id.bpl_rate);
        this.rgpr1Label = (TextView) this.findViewById(R.id.rgpr1);
        this.rgpr2Label = (TextView) this.findViewById(R.id.rgpr2);
        this.rgpr3Label = (TextView) this.findViewById(R.id.rgpr3);
        this.rgpr4Label = (TextView) this.findViewById(R.id.rgpr4);
        this.first30Label = (TextView) this.findViewById(R.id.b_first_50);
        this.first50Label = (TextView) this.findViewById(R.id.first_50);
        this.next50Label = (TextView) this.findViewById(R.id.next_50);
        this.next150Label = (TextView) this.findViewById(R.id.next_150);
        this.nextAllLabel = (TextView) this.findViewById(R.id.next_all);
        this.bplRatePuLabel = (TextView) this.findViewById(R.id.bpl_rate_pu);
        this.rgpu1Label = (TextView) this.findViewById(R.id.rgpu1);
        this.rgpu2Label = (TextView) this.findViewById(R.id.rgpu2);
        this.rgpu3Label = (TextView) this.findViewById(R.id.rgpu3);
        this.rgpu4Label = (TextView) this.findViewById(R.id.rgpu4);
        this.first30PuLabel = (TextView) this.findViewById(R.id.b_first_50_pu);
        this.first50PuLabel = (TextView) this.findViewById(R.id.first_50_pu);
        this.next50PuLabel = (TextView) this.findViewById(R.id.next_50_pu);
        this.next150PuLabel = (TextView) this.findViewById(R.id.next_150_pu);
        this.nextAllPuLabel = (TextView) this.findViewById(R.id.next_all_pu);
        this.nrgp10kwLabel = (TextView) this.findViewById(R.id.nrgp_10kw);
        this.nrgp40kwLabel = (TextView) this.findViewById(R.id.nrgp_40kw);
        this.durationSpinner = (Spinner) this.findViewById(R.id.spin_duration);
        // All four fuel labels show the same static rate with two decimals. For example, 1.5
        // shows as "1.50" in an English locale.
        fuelRgprLabel.setText(String.format("%.2f", DVCAL_electri_Know_Bill_Charge.fuelRate));
        this.fuelRgpuLabel.setText(String.format("%.2f", DVCAL_electri_Know_Bill_Charge.fuelRate));
        this.fuelNrgpLabel.setText(String.format("%.2f", DVCAL_electri_Know_Bill_Charge.fuelRate));
        this.fuelLtmdLabel.setText(String.format("%.2f", DVCAL_electri_Know_Bill_Charge.fuelRate));
        // The order of these adds fixes the spinner positions: 0 is one month, 1 is two months.
        this.durations.add(this.getString(R.string.dur_month));
        this.durations.add(this.getString(R.string.dur_2month));
        this.durationSpinner.setAdapter(new ArrayAdapter(this.getBaseContext(), android.R.layout.simple_spinner_dropdown_item, this.durations));
        this.durationSpinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                // Any position other than 0 shows the two-month rates; with two entries that is
                // only position 1.
                if (position == 0) {
                    DVCAL_electri_Know_Bill_Charge.this.showMonthlyRates();
                } else {
                    DVCAL_electri_Know_Bill_Charge.this.showBimonthlyRates();
                }
            }

            // Left empty, so the labels keep whichever period was last shown.
            public void onNothingSelected(final AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Stops the refresh loop while the activity is paused; the try keeps a failure here
            // from skipping super.onPause.
            this.handler.removeCallbacks(this.refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Connectivity is checked only here; if the device is offline at resume, no refresh
            // task is posted until the next onResume.
            if (AdHelper.isConnected(this)) {
                // The new runnable is stored in refreshTask as it is posted, so both onPause and
                // the runnable's own repost refer to this same instance.
                this.handler.postDelayed(this.refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Ads are refreshed only when refreshMode equals "Awesome"; in any other
                        // case the task still reschedules itself, which keeps the loop running
                        // without reloading ads.
                        if (ads.AdManager.refreshMode != null && ads.AdManager.refreshMode.equals("Awesome")) {
                            // Only the last argument varies per refresh: a random entry of
                            // refreshBannerIds, while every other id comes from index 0.
                            final int index = new Random().nextInt(ads.AdManager.refreshBannerIds.length);
                            ads.AdManager.getInstance(DVCAL_electri_Know_Bill_Charge.this).refreshBanner((ViewGroup) DVCAL_electri_Know_Bill_Charge.this.findViewById(R.id.banner_container),
                                    ads.AdManager.bannerIds[0], ads.AdManager.altBannerIds[0],
                                    ads.AdManager.mediationBannerIds[0], ads.AdManager.partnerBannerIds[0], ads.AdManager.houseBannerIds[0],
                                    ads.AdManager.reserveBannerIds[0], ads.AdManager.primaryNetwork, ads.AdManager.bannerNetwork,
                                    ads.AdManager.fallbackNetwork, ads.AdManager.bannerLayoutIds[0], ads.AdManager.bannerStyleIds[0],
                                    ads.AdManager.bannerPlacementIds[0], ads.AdManager.bannerKeywords[0],
                                    ads.AdManager.bannerTags[0], ads.AdManager.bannerFormats[0], ads.AdManager.refreshBannerIds[index]);
                            // As for the banner, only the final native argument is picked at
                            // random, here from refreshNativeIds.
                            final int nativeIndex = new Random().nextInt(ads.AdManager.refreshNativeIds.length);
                            ads.AdManager.getInstance(DVCAL_electri_Know_Bill_Charge.this).loadNative("2", (ViewGroup) DVCAL_electri_Know_Bill_Charge.this.findViewById(R.id.banner_container_nt),
                                    ads.AdManager.nativeIds[0], ads.AdManager.reserveNativeIds[0],
                                    ads.AdManager.primaryNetwork, ads.AdManager.altNativeIds[0],
                                    ads.AdManager.mediationNativeIds[0], ads.AdManager.partnerNativeIds[0],
                                    ads.AdManager.houseNativeIds[0], ads.AdManager.fallbackNetwork,
                                    ads.AdManager.nativeLayoutIds[0], ads.AdManager.refreshNativeIds[nativeIndex]);
                        }
                        // Reposts itself after refreshDelay, so with 15000 ms it runs 15 s, 30 s,
                        // 45 s and so on after resume until onPause removes it.
                        DVCAL_electri_Know_Bill_Charge.this.handler.postDelayed(DVCAL_electri_Know_Bill_Charge.this.refreshTask, DVCAL_electri_Know_Bill_Charge.this.refreshDelay);
                    }
                }, this.refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
