/*
 * Computes how large a loan a borrower can take on from four inputs and shows the amount with a
 * rupee sign, while also filling the screen with banner, native and template ads. A click on the
 * calculate button goes to onClick, which checks that each field is non-empty;
 * calculateEligibility then parses and range-checks the values and applies the EMI formula. The
 * tenureUnit field, switched by tapping the year or month labels, decides whether the term is read
 * as months or multiplied by 12. One Handler carries both the one-shot ad load posted in onCreate
 * and the repeating refresh posted in onResume, which onPause and onDestroy remove.
 */
package com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.math.BigDecimal;
import java.util.Random;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;
import util.StateAdapter;

/**
 * The activity is its own click listener, so every clickable view is routed through the single
 * onClick method and told apart by view id.
 */
@SuppressLint("WrongConstant")
public class DVCAL_emical_CheckEligibility extends DVCAL_BaseActivity implements View.OnClickListener {

    /**
     * Built with no Looper argument, so it binds to the thread that creates the activity, and
     * every runnable posted here runs on the UI thread where touching views is allowed.
     */
    Handler handler = new Handler();
    /**
     * Holds the refresh runnable most recently created in onResume, so onPause can remove that
     * exact instance; each resume replaces it with a new one.
     */
    Runnable refreshTask;

    private LinearLayout calculateButton;
    private TextView monthsLabel;
    /**
     * Set to this in onCreate before any click can arrive, and used as the context for every Toast
     * and string lookup.
     */
    private DVCAL_emical_CheckEligibility activityContext;
    private ImageView backButton;
    private EditText eligibleField;
    int refreshDelay = 15000; // refresh every 15 seconds
    private EditText interestField;
    private EditText monthlyIncomeField;
    private EditText otherEmiField;
    private TextView yearsLabel;
    private EditText yearsField;
    /**
     * Only "Year" or "Month" is ever stored here; the default of "Year" means a term typed before
     * either label is tapped is multiplied by 12.
     */
    private String tenureUnit = "Year";

    private void calculateEligibility() {
        // Counts the dots in the income text alone, so an input such as "1.2.3" (count 2) gets
        // this specific message instead of the generic parse error.
        int count = 0;
        for (char c : monthlyIncomeField.getText().toString().toCharArray()) {
            if (c == '.') {
                count++;
            }
        }
        if (count > 1) {
            Toast.makeText(this.activityContext, "Amount Contain Only Single '.' !", Toast.LENGTH_SHORT).show();
            return;
        }
        double monthlyIncome;
        double interest;
        double otherEMI;
        try {
            // All three values must parse before any range check runs; a field holding only spaces
            // passes isFilled but fails here and shows the "valid number" message.
            monthlyIncome = Double.parseDouble(this.monthlyIncomeField.getText().toString());
            interest = Double.parseDouble(this.interestField.getText().toString());
            otherEMI = Double.parseDouble(this.otherEmiField.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this.activityContext, "Enter a valid number !", Toast.LENGTH_SHORT).show();
            return;
        }
        // The rate is checked after all three values are parsed, so a malformed interest or EMI
        // value is reported before this point.
        if (interest > 100.0d) {
            Toast.makeText(this.activityContext, "Annual Intrest  Rate should not exceed 100% !", Toast.LENGTH_SHORT).show();
            return;
        }
        int messageFlag = 1;
        int monthDuration;
        try {
            // Example: "Month" with 24 gives 24 months, while "Year" with 3 gives 36; a decimal
            // such as "2.5" fails parseInt and shows the whole-number message.
            monthDuration = this.tenureUnit.equalsIgnoreCase("Month") ? Integer.parseInt(this.yearsField.getText().toString()) : Integer.parseInt(this.yearsField.getText().toString()) * 12;
        } catch (NumberFormatException e) {
            Toast.makeText(this.activityContext, "Term must be a whole number !", Toast.LENGTH_SHORT).show();
            return;
        }
        // 600 months equals 50 years, so "Year" with 51 (612 months) or "Month" with 601 is
        // rejected with the same message.
        if (monthDuration > 600) {
            Toast.makeText(this.activityContext, "Loan Term should not exceed 50 Years", Toast.LENGTH_SHORT).show();
            return;
        }
        // Turns an annual percentage into a monthly fraction: dividing by 100 for percent and by
        // 12 for months, so 12 becomes 0.01.
        double monthlyInterest = interest / 1200.0d;
        // A zero rate would make onePlusRate^n - 1 zero in the formula below, and a zero term is
        // meaningless, so both stop here. The term is tested first, so when both are zero only the
        // term message shows.
        if (monthDuration == 0 || monthlyInterest == 0.0d) {
            if (monthDuration <= 0) {
                // messageFlag 0 selects the term message, 1 the interest message.
                messageFlag = 0;
            }
            if (messageFlag != 0) {
                Toast.makeText(this.activityContext, "Interest Rate shouldn't be 0 it must be greater than 0 !", Toast.LENGTH_SHORT).show();
                return;
            } else {
                Toast.makeText(this.activityContext, "Term shouldn't be 0 !", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The factor (1 + r) is kept in one variable because it is raised to the n-th power twice
        // in the amortisation formula below.
        double onePlusRate = monthlyInterest + 1.0d;
        // Eligible amount = (half of monthly income minus other EMIs) divided by the EMI per
        // 100000 borrowed, times 100000. Example: income 50000, other EMI 5000, 12% for 1
        // year gives r 0.01, n 12, (1.01^12 = 1.126825), EMI per 100000 = 8884.88, and 20000 /
        // 8884.88 * 100000 ≈ 225101.95 before StateAdapter.roundTo. Other EMIs above half the
        // income give a negative result.
        BigDecimal eligibleAmount = StateAdapter.roundTo(StateAdapter.roundTo(BigDecimal.valueOf(((monthlyIncome * 0.5d) - otherEMI) / (100000.0d * monthlyInterest * Math.pow(onePlusRate, (double) monthDuration) / (Math.pow(onePlusRate, (double) monthDuration) - 1.0d)) * 100000.0d), 0), 2);
        // getCurrentFocus() returns null when no view holds focus; the empty catch keeps the
        // resulting exception from stopping the result from being shown.
        try {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        // The amount is written only after every check has passed, so any rejected input leaves
        // the previous result in place.
        this.eligibleField.setText(eligibleAmount + " ₹");
    }

    /**
     * Must run after setContentView and before setListeners, because setListeners calls methods on
     * the fields assigned here and would hit null references otherwise.
     */
    private void bindViews() {
        this.monthlyIncomeField = findViewById(R.id.et_Monthly_income);
        this.otherEmiField = findViewById(R.id.et_other_emi);
        this.interestField = findViewById(R.id.et_interest);
        this.yearsField = findViewById(R.id.et_years);
        this.eligibleField = findViewById(R.id.et_eligible);
        this.calculateButton = findViewById(R.id.btn_calculate2);
        this.yearsLabel = findViewById(R.id.txt_years);
        this.monthsLabel = findViewById(R.id.txt_months);
        this.backButton = findViewById(R.id.backpress_home);
        LinearLayout tenurePicker = findViewById(R.id.input_layout_tenure);
    }

    /**
     * Registers the activity for the four clickable views so onClick can dispatch on their ids;
     * the term field is left out of the setupInputField calls.
     */
    private void setListeners() {
        this.calculateButton.setOnClickListener(this);
        this.yearsLabel.setOnClickListener(this);
        this.monthsLabel.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        StateAdapter.setupInputField(this.monthlyIncomeField);
        StateAdapter.setupInputField(this.otherEmiField);
        StateAdapter.setupInputField(this.interestField);
    }

    /**
     * Returns true only when the field holds at least one character; the three tests agree on
     * every input, and whitespace counts as filled.
     */
    private boolean isFilled(EditText field) {
        return !TextUtils.isEmpty(field.getText().toString()) && !field.getText().toString().equalsIgnoreCase("") && field.getText().toString().length() != 0;
    }

    /**
     * When online, finish() runs from the interstitial's close callback. When offline,
     * super.onBackPressed() and finish() run directly.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(this)) {
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        DVCAL_emical_CheckEligibility.this.finish();
                    }
                }, "", AdManager.interstitialAdId);
                // Returning here keeps super.onBackPressed() from closing the screen before the
                // interstitial's close callback fires.
                return;
            }
            super.onBackPressed();
            finish();
        } catch (Exception e) {
            e.getMessage();
            // The exception text is shown only when the "Showtoast" preferences hold "1" under
            // "id"; otherwise the failure is silently dropped and the screen stays open.
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The on-screen back icon finishes directly, without the interstitial that the system back
        // key shows in onBackPressed.
        if (id == R.id.backpress_home) {
            finish();
        } else if (id != R.id.btn_calculate2) {
            if (id == R.id.txt_months) {
                this.tenureUnit = "Month";
                this.yearsLabel.setTextColor(getResources().getColor(R.color.app_text_color));
                this.monthsLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else if (id == R.id.txt_years) {
                this.tenureUnit = "Year";
                this.monthsLabel.setTextColor(getResources().getColor(R.color.app_text_color));
                this.yearsLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        } else if (!isFilled(this.monthlyIncomeField)) {
            Toast.makeText(this.activityContext, this.activityContext.getString(R.string.Enter_Monthly_income_Emty), Toast.LENGTH_SHORT).show();
        } else if (!isFilled(this.otherEmiField)) {
            Toast.makeText(this.activityContext, this.activityContext.getString(R.string.Enter_Other_EMI_Emty), Toast.LENGTH_SHORT).show();
        } else if (!isFilled(this.interestField)) {
            Toast.makeText(this.activityContext, this.activityContext.getString(R.string.Enter_Interest_Emty), Toast.LENGTH_SHORT).show();
        } else if (isFilled(this.yearsField)) {
            calculateEligibility();
        } else {
            Toast.makeText(this.activityContext, this.activityContext.getString(R.string.Enter_Year_Emty), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_emical_activity_check__eligibility);
        this.activityContext = this;
        // The offline dialog is shown, but setup goes on, so the calculator still works and the
        // offline banners are filled in below.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(this).show();
        }

        try {
            if (AdHelper.isOnline(this)) {
                // Picks a random banner id; if that entry is empty the first entry is used
                // instead, while every other argument always comes from index 0.
                int bannerIndex = new Random().nextInt(AdManager.bannerAdIds.length);
                if (AdManager.bannerAdIds[bannerIndex].isEmpty()) {
                    AdManager.getInstance(this).showBannerAd(findViewById(R.id.banner_container_ban1), AdManager.bannerAdIds[0], AdManager.bannerAdKeys[0], AdManager.bannerAdTypes[0], AdManager.bannerAdTags[0], AdManager.bannerAdFlags[0], AdManager.bannerAdExtras[0], AdManager.sharedAdConfig, AdManager.sharedAdOptions, AdManager.sharedAdParams, AdManager.bannerAdSizes[0], AdManager.bannerAdLayouts[0], AdManager.bannerAdListeners[0], AdManager.bannerAdCallbacks[0], AdManager.bannerAdTimeouts[0], AdManager.bannerAdRefreshes[0], AdManager.templateAdIds[0]);
                } else {
                    AdManager.getInstance(this).showBannerAd(findViewById(R.id.banner_container_ban1), AdManager.bannerAdIds[bannerIndex], AdManager.bannerAdKeys[0], AdManager.bannerAdTypes[0], AdManager.bannerAdTags[0], AdManager.bannerAdFlags[0], AdManager.bannerAdExtras[0], AdManager.sharedAdConfig, AdManager.sharedAdOptions, AdManager.sharedAdParams, AdManager.bannerAdSizes[0], AdManager.bannerAdLayouts[0], AdManager.bannerAdListeners[0], AdManager.bannerAdCallbacks[0], AdManager.bannerAdTimeouts[0], AdManager.bannerAdRefreshes[0], AdManager.templateAdIds[0]);
                }

                int nativeIndex1 = new Random().nextInt(AdManager.nativeAdIds.length);
                Log.e("#admob_kll", nativeIndex1 + "=" + AdManager.nativeAdVariantIds.length);
                if (AdManager.nativeAdIds[nativeIndex1].isEmpty()) {
                    AdManager.getInstance(this).showNativeBannerAd("2", findViewById(R.id.banner_container), AdManager.nativeAdIds[0], AdManager.nativeAdSizes[0], AdManager.sharedAdConfig, AdManager.nativeAdKeys[0], AdManager.nativeAdTypes[0], AdManager.nativeAdTags[0], AdManager.nativeAdAttrs[0], AdManager.sharedAdParams, AdManager.nativeAdFormats[0], AdManager.nativeAdVariantIds[0]);
                } else {
                    AdManager.getInstance(this).showNativeBannerAd("2", findViewById(R.id.banner_container), AdManager.nativeAdIds[nativeIndex1], AdManager.nativeAdSizes[0], AdManager.sharedAdConfig, AdManager.nativeAdKeys[0], AdManager.nativeAdTypes[0], AdManager.nativeAdTags[0], AdManager.nativeAdAttrs[0], AdManager.sharedAdParams, AdManager.nativeAdFormats[0], AdManager.nativeAdVariantIds[0]);
                }
            } else {
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container_ban1));
                AdHelper.showOfflineNativeBanner(this, findViewById(R.id.banner_container));
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // Runs once, 4000 ms after creation, and checks connectivity again at that moment, so the
        // large container gets either an online template ad or the offline substitute.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isOnline(DVCAL_emical_CheckEligibility.this)) {
                        int nativeIndex2 = new Random().nextInt(AdManager.nativeAdIds.length);
                        // The template view is made visible before the ad request and hidden again
                        // in the offline branch, so it only takes space when an online ad may fill
                        // it.
                        findViewById(R.id.my_template).setVisibility(View.VISIBLE); // Show the template view
                        if (AdManager.nativeAdIds[nativeIndex2].isEmpty()) {
                            AdManager.getInstance(DVCAL_emical_CheckEligibility.this)
                                    .showNativeAd(findViewById(R.id.large_container), findViewById(R.id.my_template),
                                            AdManager.nativeAdIds[0], AdManager.bannerAdKeys[0], AdManager.bannerAdTypes[0],
                                            AdManager.bannerAdTags[0], AdManager.bannerAdFlags[0], AdManager.bannerAdExtras[0],
                                            AdManager.sharedAdConfig, AdManager.sharedAdOptions, AdManager.sharedAdParams,
                                            AdManager.bannerAdSizes[0], AdManager.bannerAdLayouts[0], AdManager.bannerAdListeners[0],
                                            AdManager.bannerAdCallbacks[0], AdManager.bannerAdTimeouts[0], AdManager.bannerAdRefreshes[0],
                                            AdManager.templateAdIds[0]);
                        } else {
                            AdManager.getInstance(DVCAL_emical_CheckEligibility.this)
                                    .showNativeAd(findViewById(R.id.large_container), findViewById(R.id.my_template),
                                            AdManager.nativeAdIds[nativeIndex2], AdManager.bannerAdKeys[0], AdManager.bannerAdTypes[0],
                                            AdManager.bannerAdTags[0], AdManager.bannerAdFlags[0], AdManager.bannerAdExtras[0],
                                            AdManager.sharedAdConfig, AdManager.sharedAdOptions, AdManager.sharedAdParams,
                                            AdManager.bannerAdSizes[0], AdManager.bannerAdLayouts[0], AdManager.bannerAdListeners[0],
                                            AdManager.bannerAdCallbacks[0], AdManager.bannerAdTimeouts[0], AdManager.bannerAdRefreshes[0],
                                            AdManager.templateAdIds[0]);
                        }
                    } else {
                        // Hide the template view
                        findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.showOfflineNativeAd(DVCAL_emical_CheckEligibility.this, findViewById(R.id.large_container));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }, 4000);

        // These three calls come after the delayed post, which is safe because the runnable fires
        // 4000 ms later on the same UI thread, long after they have finished.
        bindViews();
        initExtras();
        setListeners();

    }


    @Override
    protected void onPause() {
        try {
            // Removes only the repeating refresh; the one-shot runnable from onCreate is not
            // touched here and is cleared in onDestroy instead.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // Passing null removes every runnable and message still queued on this handler, so no ad
        // callback runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        try {
            // Connectivity is checked once per resume; while offline no refresh is scheduled, and
            // an online refresh loop keeps running even if the connection later drops.
            if (AdHelper.isOnline(this)) {
                // Refresh the ads every refreshDelay milliseconds
                this.handler.postDelayed(this.refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // The three ad slots are reloaded only when AdManager.awesomeState equals
                        // "Awesome"; otherwise the tick does nothing but reschedule itself.
                        if (AdManager.awesomeState != null && AdManager.awesomeState.equals("Awesome")) {
                            // Only the template id is picked at random for the banner refresh;
                            // every other banner argument stays at index 0.
                            int templateIndex = new Random().nextInt(AdManager.templateAdIds.length);
                            AdManager.getInstance(DVCAL_emical_CheckEligibility.this)
                                    .showBannerAd(findViewById(R.id.banner_container_ban1), AdManager.bannerAdIds[0],
                                            AdManager.bannerAdKeys[0], AdManager.bannerAdTypes[0], AdManager.bannerAdTags[0], AdManager.bannerAdFlags[0],
                                            AdManager.bannerAdExtras[0], AdManager.sharedAdConfig, AdManager.sharedAdOptions,
                                            AdManager.sharedAdParams, AdManager.bannerAdSizes[0], AdManager.bannerAdLayouts[0],
                                            AdManager.bannerAdListeners[0], AdManager.bannerAdCallbacks[0], AdManager.bannerAdTimeouts[0],
                                            AdManager.bannerAdRefreshes[0], AdManager.templateAdIds[templateIndex]);

                            // One random index chooses the variant for the native banner and the
                            // template id for the large native ad, so both change together on each
                            // tick.
                            int variantIndex = new Random().nextInt(AdManager.nativeAdVariantIds.length);
                            AdManager.getInstance(DVCAL_emical_CheckEligibility.this)
                                    .showNativeBannerAd("2", findViewById(R.id.banner_container), AdManager.nativeAdIds[0],
                                            AdManager.nativeAdSizes[0], AdManager.sharedAdConfig, AdManager.nativeAdKeys[0],
                                            AdManager.nativeAdTypes[0], AdManager.nativeAdTags[0], AdManager.nativeAdAttrs[0],
                                            AdManager.sharedAdParams, AdManager.nativeAdFormats[0], AdManager.nativeAdVariantIds[variantIndex]);

                            // Additional template ad refresh
                            AdManager.getInstance(DVCAL_emical_CheckEligibility.this)
                                    .showNativeAd(findViewById(R.id.large_container),
                                            findViewById(R.id.my_template),
                                            AdManager.nativeAdIds[0],
                                            AdManager.bannerAdKeys[0],
                                            AdManager.bannerAdTypes[0],
                                            AdManager.bannerAdTags[0],
                                            AdManager.bannerAdFlags[0],
                                            AdManager.bannerAdExtras[0],
                                            AdManager.sharedAdConfig,
                                            AdManager.sharedAdOptions,
                                            AdManager.sharedAdParams,
                                            AdManager.bannerAdSizes[0],
                                            AdManager.bannerAdLayouts[0],
                                            AdManager.bannerAdListeners[0],
                                            AdManager.bannerAdCallbacks[0],
                                            AdManager.bannerAdTimeouts[0],
                                            AdManager.bannerAdRefreshes[0],
                                            AdManager.templateAdIds[variantIndex]);

                        }
                        // Schedule the next refresh after the refreshDelay period
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                }, this.refreshDelay);
            }
        } catch (Exception exp) {
            exp.getMessage();
        }
        super.onResume();
    }

    private void initExtras() {
    }

}
