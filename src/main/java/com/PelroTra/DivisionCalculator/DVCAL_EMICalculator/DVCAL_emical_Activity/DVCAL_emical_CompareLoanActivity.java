/*
 * Compares two loans: when the compare button is clicked and all six inputs are filled, it
 * computes the monthly instalment, total payable and total interest for the first loan, then the
 * second, and writes all six results only if both pass validation. onClick calls startCalculation,
 * which calls calculateFirstLoan, which hands its results to calculateSecondLoanAndShow, so one
 * catch covers parse errors from both loans. Ads load through AdManager when the network is up, or
 * fallback views otherwise, and one Handler carries a delayed large-native load and a repeating
 * refresh task that onResume starts, onPause cancels and onDestroy clears.
 */
package com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import ads.AdManager;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.math.BigDecimal;
import java.util.Random;

import util.StateAdapter;

/**
 * The class acts as its own View.OnClickListener, so the compare, back and more-app buttons all
 * share the one onClick dispatcher.
 */
@SuppressLint("WrongConstant")
public class DVCAL_emical_CompareLoanActivity extends DVCAL_BaseActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate and used as the Context for toasts and intents; it is null until
     * onCreate assigns it, so nothing that reads it may run earlier.
     */
    private DVCAL_emical_CompareLoanActivity activity;

    private LinearLayout compareLoanButton;
    private ImageView backButton, moreAppButton;

    /**
     * Input fields; the years fields are read with Integer.parseInt, so unlike the principal and
     * interest fields they accept no decimal point.
     */
    private EditText loan1Principal, loan2Principal, loan1Interest, loan2Interest, loan1Years, loan2Years;
    /**
     * Output views, written only by calculateSecondLoanAndShow and only when both loans validate;
     * after a failed compare they keep the previous results.
     */
    private TextView loan1Emi, loan2Emi, loan1TotalInterest, loan2TotalInterest, loan1TotalPayable, loan2TotalPayable;
    /**
     * Created at field initialisation, so it is bound to the looper of the thread that builds the
     * activity; both the delayed large-native load and adRefreshTask are posted on it.
     */
    Handler handler = new Handler();

    /**
     * Rebuilt on each onResume that sees a network; it reposts itself through this field, so
     * cancelling the current instance in onPause stops the loop.
     */
    Runnable adRefreshTask;
    /**
     * Used both as the delay before the first refresh run and as the gap between later runs.
     */
    int refreshIntervalMillis = 15000; // 15 sec

    /**
     * Entry point for a compare click after the empty-field checks. Only NumberFormatException is
     * caught, which covers text that BigDecimal, Float.parseFloat or Integer.parseInt rejects in
     * either loan, such as a lone '.' or a decimal term; the user sees one generic toast and no
     * result views change.
     */
    private void startCalculation() {
        try {
            calculateFirstLoan();
        } catch (NumberFormatException e) {
            Toast.makeText(activity, "Please enter a valid number !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up every view by id; the fields assigned here are used by setupListeners and both
     * calculations, so onCreate calls it before setupListeners.
     */
    private void bindViews() {
        compareLoanButton = findViewById(R.id.btn_compare_loan);
        backButton = findViewById(R.id.backpress_home);
        loan1Principal = findViewById(R.id.et_loan_1_principal);
        loan2Principal = findViewById(R.id.et_loan_2_principal);
        loan1Interest = findViewById(R.id.et_loan_1_interest);
        loan2Interest = findViewById(R.id.et_loan_2_interest);
        loan1Years = findViewById(R.id.et_loan_1_years);
        loan2Years = findViewById(R.id.et_loan_2_years);
        loan1Emi = findViewById(R.id.et_loan_1_emi);
        loan2Emi = findViewById(R.id.et_loan_2_emi);
        loan1TotalInterest = findViewById(R.id.et_loan_1_total_interest);
        loan2TotalInterest = findViewById(R.id.et_loan_2_total_interest);
        loan1TotalPayable = findViewById(R.id.et_loan_1_total_paybal_amount);
        loan2TotalPayable = findViewById(R.id.et_loan_2_total_paybal_amount);
        moreAppButton = findViewById(R.id.more_app);

        // The more-app button is only ever made visible here; when shouldShowMoreApp is false its
        // visibility stays as the layout defines it, yet setupListeners still attaches the click
        // listener.
        if (StateAdapter.shouldShowMoreApp(activity)) {
            moreAppButton.setVisibility(View.VISIBLE);
        }
    }

    private void setupListeners() {
        compareLoanButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // Decimal input handling is applied to the principal and interest fields only; the years
        // fields are left to the layout's own input settings.
        StateAdapter.applyDecimalInput(loan1Principal);
        StateAdapter.applyDecimalInput(loan2Principal);
        StateAdapter.applyDecimalInput(loan1Interest);
        StateAdapter.applyDecimalInput(loan2Interest);
        moreAppButton.setOnClickListener(this);
    }

    /**
     * Validates the first loan and computes its instalment, total payable and total interest, then
     * passes them on to calculateSecondLoanAndShow; any failed check shows a toast and returns, so
     * the second loan is not examined at all.
     */
    private void calculateFirstLoan() {
        // Counts '.' characters in the principal text only; the interest and years texts get no
        // such count and rely on the parse calls, whose NumberFormatException startCalculation
        // reports.
        final char[] arr = loan1Principal.getText().toString().toCharArray();
        int k = 0;
        for (char i : arr) {
            if (i == '.') {
                k++;
            }
        }
        // More than one dot, e.g. "1.2.3", gets its own message here instead of falling through to
        // a BigDecimal parse failure.
        if (k <= 1) {

            // BigDecimal keeps the exact decimal text for the zero and range checks, while the
            // float monthlyInterest is what the instalment formula actually uses.
            final BigDecimal principal = new BigDecimal(loan1Principal.getText().toString());
            final BigDecimal interest = new BigDecimal(loan1Interest.getText().toString());
            // yearly percentage to monthly rate
            final float monthlyInterest = Float.parseFloat(loan1Interest.getText().toString()) / 1200;
            // The entered term is multiplied by 12 below to give the number of monthly
            // instalments, so a term of 5 gives 60 payments.
            final int months = Integer.parseInt(loan1Years.getText().toString());

            // BigDecimal.equals also compares scale, so the principal test matches only a zero
            // written with the same scale as ZERO_AMOUNT; the interest and inner tests use
            // compareTo, which ignores scale.
            if (principal.equals(StateAdapter.ZERO_AMOUNT) || interest.compareTo(BigDecimal.ZERO) == 0 || months == 0) {
                // Inside the guard the checks run in a fixed order and only the first zero field
                // found is reported.
                if (principal.compareTo(BigDecimal.ZERO) == 0) {
                    Toast.makeText(activity, "First Loan Amount shouldn't be 0 !", Toast.LENGTH_SHORT).show();
                } else if (interest.compareTo(BigDecimal.ZERO) == 0) {
                    Toast.makeText(activity, "First Loan Interest Rate shouldn't be 0 it must be greater than 0 !", Toast.LENGTH_SHORT).show();
                } else if (months == 0) {
                    Toast.makeText(activity, "First Loan Term shouldn't be 0 !", Toast.LENGTH_SHORT).show();
                }
            } else {

                // The upper bound is StateAdapter.MAX_INTEREST_RATE and is inclusive: a rate equal
                // to it is accepted.
                if (interest.compareTo(StateAdapter.MAX_INTEREST_RATE) <= 0) {

                    // Amortising instalment P*r*(1+r)^n / ((1+r)^n - 1), with r the monthly rate
                    // and n the term times 12, divided to 2 decimals with DIVIDE_ROUNDING_MODE.
                    // Example: P=100000 at 12% over 1 gives r=0.01, n=12, (1.01)^12 ≈ 1.126825, so
                    // emi ≈ 1126.825 / 0.126825 ≈ 8884.88; float arithmetic can move the last
                    // digit.
                    BigDecimal emi = (((principal.multiply(new BigDecimal(monthlyInterest))).multiply(new BigDecimal((float) Math.pow((1 + monthlyInterest), months * 12))).divide(new BigDecimal((float) (Math.pow((1 + monthlyInterest), months * 12) - 1)), 2, StateAdapter.DIVIDE_ROUNDING_MODE)).setScale(2, StateAdapter.SCALE_ROUNDING_MODE));

                    // Total payable is the rounded instalment times the payment count, so the
                    // example above gives 8884.88 * 12 = 106618.56, and total interest is that
                    // minus the principal, 6618.56.
                    BigDecimal totalPayableAmount = emi.multiply(new BigDecimal(months * 12));
                    BigDecimal totalInterest = totalPayableAmount.subtract(principal);

                    // The first loan's figures are only carried forward here, not shown; the
                    // second method displays them together with its own.
                    calculateSecondLoanAndShow(emi, totalPayableAmount, totalInterest);
                } else {
                    Toast.makeText(activity, "First Loan Interest Rate should not exceed 100% !", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(activity, "Amount Contain Only Single '.' !", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Repeats the first loan's checks and formula on the second loan's fields and, if they pass,
     * hides the keyboard and writes both loans' figures; the first loan's values arrive as
     * parameters and are shown unchanged.
     */
    private void calculateSecondLoanAndShow(BigDecimal firstLoanEmi, BigDecimal firstLoanTotalPayableAmount, BigDecimal firstLoanTotalInterest) {
        final char[] arr =  loan2Principal.getText().toString().toCharArray();
        int k = 0;
        for (char i : arr){
            if (i == '.'){
                k++;
            }
        }
        if (k<=1) {

            final BigDecimal principal = new BigDecimal(loan2Principal.getText().toString());
            final BigDecimal interest = new BigDecimal(loan2Interest.getText().toString());
            // yearly percentage to monthly rate
            final float monthlyInterest = Float.parseFloat(loan2Interest.getText().toString()) / 1200;
            final int months = Integer.parseInt(loan2Years.getText().toString());

            // Same zero guard as for the first loan, with the same scale rule for the principal
            // test.
            if (principal.equals(StateAdapter.ZERO_AMOUNT) || interest.compareTo(BigDecimal.ZERO) == 0 || months == 0) {
                if (principal.compareTo(BigDecimal.ZERO) == 0) {
                    Toast.makeText(activity, "Second Loan Amount shouldn't be 0 !", Toast.LENGTH_SHORT).show();
                } else if (interest.compareTo(BigDecimal.ZERO) == 0) {
                    Toast.makeText(activity, "Second Loan Interest Rate shouldn't be 0 it must be greater than 0 !", Toast.LENGTH_SHORT).show();
                } else if (months == 0) {
                    Toast.makeText(activity, "Second Loan Term shouldn't be 0 !", Toast.LENGTH_SHORT).show();
                }
            } else {

                if (interest.compareTo(StateAdapter.MAX_INTEREST_RATE) <= 0) {

                    // Same formula and rounding as for the first loan, so two loans with equal
                    // inputs show equal figures.
                    BigDecimal emi = (((principal.multiply(new BigDecimal(monthlyInterest))).multiply(new BigDecimal((float) Math.pow((1 + monthlyInterest), months * 12))).divide(new BigDecimal((float) (Math.pow((1 + monthlyInterest), months * 12) - 1)), 2, StateAdapter.DIVIDE_ROUNDING_MODE)).setScale(2, StateAdapter.SCALE_ROUNDING_MODE));

                    BigDecimal totalPayableAmount = emi.multiply(new BigDecimal(months * 12));
                    BigDecimal totalInterest = totalPayableAmount.subtract(principal);


                    // The keyboard is hidden only once both loans have validated, right before the
                    // results are written; a failure to hide it does not block the display.
                    try {
                        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception ex) {
                        // no focused view to hide the keyboard from
                    }

                    // String.valueOf on a BigDecimal uses its toString, so the instalment shows
                    // with its two decimals, e.g. 8884.88.
                    loan1Emi.setText(String.valueOf(firstLoanEmi));
                    loan2Emi.setText(String.valueOf(emi));
                    loan1TotalInterest.setText(String.valueOf(firstLoanTotalInterest));
                    loan2TotalInterest.setText(String.valueOf(totalInterest));
                    loan1TotalPayable.setText(String.valueOf(firstLoanTotalPayableAmount));
                    loan2TotalPayable.setText(String.valueOf(totalPayableAmount));

                } else {
                    Toast.makeText(activity, "Second Loan Interest Rate should not exceed 100% !", Toast.LENGTH_SHORT).show();
                }
            }
        }else {
            Toast.makeText(activity, "Amount Contain Only Single '.' !", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns false for empty text; the three tests agree on that case, while whitespace-only text
     * counts as filled and is left for the parse calls to reject.
     */
    private boolean isFieldFilled(EditText editText) {
        if (TextUtils.isEmpty(editText.getText().toString()) || editText.getText().toString().equalsIgnoreCase("") || editText.getText().toString().length() == 0) {
            return false;
        }
        return true;
    }

    /**
     * With a network, back goes through an interstitial and the activity finishes only when the
     * ad's close callback fires; offline it finishes at once.
     */
    @Override
    public void onBackPressed() {

        try {
            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial(
                        this,
                        findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        }, "", AdManager.interstitialKey);
            } else {
                finish();
            }
        } catch (Exception e) {
            // Any exception from the network check or the ad call falls back to the default back
            // handling, so back still closes the screen.
            super.onBackPressed();
            String log = e.getMessage();
            // The exception message is shown only when the private "Showtoast" preferences hold
            // "1" under "id"; otherwise the failure stays silent.
            SharedPreferences showToastPref = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String showCatchToast = showToastPref.getString("id", "");
            if (showCatchToast.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + log, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Routes clicks by view id: the back icon finishes without the interstitial that onBackPressed
     * shows, the compare button validates and calculates, and any other registered view, here the
     * more-app button, opens the home page.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backpress_home) {
            finish();
        }else if (v.getId() == R.id.btn_compare_loan) {
            // Fields are checked in a fixed order and only the first empty one is reported. Both
            // calculations parse these texts, so an empty field is reported here and never reaches
            // startCalculation.
            if (!isFieldFilled(loan1Principal)) {
                Toast.makeText(activity, activity.getString(R.string.Loan_1_Enter_Principal_Emty), Toast.LENGTH_SHORT).show();
            } else if (!isFieldFilled(loan2Principal)) {
                Toast.makeText(activity, activity.getString(R.string.Loan_2_Enter_Principal_Emty), Toast.LENGTH_SHORT).show();
            } else if (!isFieldFilled(loan1Interest)) {
                Toast.makeText(activity, activity.getString(R.string.Loan_1_Enter_Interest_Emty), Toast.LENGTH_SHORT).show();
            } else if (!isFieldFilled(loan2Interest)) {
                Toast.makeText(activity, activity.getString(R.string.Loan_2_Enter_Interest_Emty), Toast.LENGTH_SHORT).show();
            } else if (!isFieldFilled(loan1Years)) {
                Toast.makeText(activity, activity.getString(R.string.Loan_1_Enter_Year_Emty), Toast.LENGTH_SHORT).show();
            } else if (!isFieldFilled(loan2Years)) {
                Toast.makeText(activity, activity.getString(R.string.Loan_2_Enter_Year_Emty), Toast.LENGTH_SHORT).show();
            } else {
                startCalculation();
            }
        }else {
            Intent intent = new Intent(activity, DVCAL_emical_HomePageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Sets the layout, shows a no-internet dialog when offline, loads ads, schedules the large
     * native ad, then binds views and listeners; errors inside the ad try block are caught so they
     * do not stop bindViews and setupListeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dvcal_emical_activity_compare_loan);

        // Assigned before any toast or intent can use it; the click listeners that read it are
        // attached later in this method.
        activity = this;

        // ================= NO INTERNET DIALOG =================
        if (!AdHelper.isNetworkAvailable(this)) {
            NoInternetDialog noInternetDialog =
                    new NoInternetDialog(this);
            noInternetDialog.show();
        }

        // ================= ADS =================
        try {
            // The network is checked again here, separately from the dialog check above, and the
            // branch taken follows this second result.
            if (AdHelper.isNetworkAvailable(this)) {

                // Small Banner
                int bannerIndex = new Random().nextInt(AdManager.bannerUnitIds.length);
                // A random banner unit is picked; if its id is empty the first entry is used
                // instead, so index 0 is the default. Every other argument uses index 0 in both
                // branches.
                if (AdManager.bannerUnitIds[bannerIndex].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(
                            findViewById(R.id.banner_container_ban1),
                            AdManager.bannerUnitIds[0],
                            AdManager.bannerSlotIds1[0],
                            AdManager.bannerSlotIds2[0],
                            AdManager.bannerSlotIds3[0],
                            AdManager.bannerSlotIds4[0],
                            AdManager.bannerSlotIds5[0],
                            AdManager.bannerFallbackKey,
                            AdManager.bannerFallbackKey2,
                            AdManager.bannerThemeKey,
                            AdManager.bannerExtraIds1[0],
                            AdManager.bannerExtraIds2[0],
                            AdManager.bannerExtraIds3[0],
                            AdManager.bannerExtraIds4[0],
                            AdManager.bannerExtraIds5[0],
                            AdManager.bannerExtraIds6[0],
                            AdManager.bannerExtraIds7[0]
                    );
                } else {
                    AdManager.getInstance(this).loadBanner(
                            findViewById(R.id.banner_container_ban1),
                            AdManager.bannerUnitIds[bannerIndex],
                            AdManager.bannerSlotIds1[0],
                            AdManager.bannerSlotIds2[0],
                            AdManager.bannerSlotIds3[0],
                            AdManager.bannerSlotIds4[0],
                            AdManager.bannerSlotIds5[0],
                            AdManager.bannerFallbackKey,
                            AdManager.bannerFallbackKey2,
                            AdManager.bannerThemeKey,
                            AdManager.bannerExtraIds1[0],
                            AdManager.bannerExtraIds2[0],
                            AdManager.bannerExtraIds3[0],
                            AdManager.bannerExtraIds4[0],
                            AdManager.bannerExtraIds5[0],
                            AdManager.bannerExtraIds6[0],
                            AdManager.bannerExtraIds7[0]
                    );
                }

                // Native Banner
                int nativeIndex = new Random().nextInt(AdManager.nativeUnitIds.length);
                // Logs the chosen native index and the nativeUnitIds2 length under the #admob_kll
                // tag at error level.
                Log.e("#admob_kll",nativeIndex+"="+AdManager.nativeUnitIds2.length);
                // Same empty-id fallback to index 0 as the banner above, here for the native
                // banner container.
                if (AdManager.nativeUnitIds[nativeIndex].isEmpty()) {
                    AdManager.getInstance(this).loadBannerWithType("2",
                            findViewById(R.id.banner_container),
                            AdManager.nativeUnitIds[0],
                            AdManager.nativeSlotIds1[0],
                            AdManager.bannerFallbackKey,
                            AdManager.nativeSlotIds2[0],
                            AdManager.nativeSlotIds3[0],
                            AdManager.nativeSlotIds4[0],
                            AdManager.nativeSlotIds5[0],
                            AdManager.bannerThemeKey,
                            AdManager.nativeSlotIds6[0],
                            AdManager.nativeUnitIds2[0]
                    );
                } else {
                    AdManager.getInstance(this).loadBannerWithType("2",
                            findViewById(R.id.banner_container),
                            AdManager.nativeUnitIds[nativeIndex],
                            AdManager.nativeSlotIds1[0],
                            AdManager.bannerFallbackKey,
                            AdManager.nativeSlotIds2[0],
                            AdManager.nativeSlotIds3[0],
                            AdManager.nativeSlotIds4[0],
                            AdManager.nativeSlotIds5[0],
                            AdManager.bannerThemeKey,
                            AdManager.nativeSlotIds6[0],
                            AdManager.nativeUnitIds2[0]
                    );
                }

            } else {
                // Offline, both small ad containers get the helper's fallback views instead.
                AdHelper.showFallbackBanner(this, findViewById(R.id.banner_container_ban1));
                AdHelper.showFallbackBannerSecondary(this, findViewById(R.id.banner_container));
            }
        } catch (Exception e) {
            // Errors are swallowed and the activity continues with whatever ads did load.
            e.getMessage();
        }

        // Large Native
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 4000 ms after onCreate on the shared handler, re-checking the network at
                // that moment; onDestroy's removeCallbacksAndMessages drops it if the activity is
                // gone first, while onPause does not cancel it.
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_emical_CompareLoanActivity.this)) {
                        int nativeIndex = new Random().nextInt(AdManager.nativeUnitIds.length);
                        // The template view is shown before the load call, and hidden in the
                        // offline branch, where a fallback fills large_container instead.
                        findViewById(R.id.my_template).setVisibility(View.VISIBLE);

                        // Same random pick with fallback to index 0 as the other ad loads.
                        if (AdManager.nativeUnitIds[nativeIndex].isEmpty()) {
                            AdManager.getInstance(DVCAL_emical_CompareLoanActivity.this).loadNativeAd(
                                    findViewById(R.id.large_container),
                                    findViewById(R.id.my_template),
                                    AdManager.nativeUnitIds[0],
                                    AdManager.bannerSlotIds1[0],
                                    AdManager.bannerSlotIds2[0],
                                    AdManager.bannerSlotIds3[0],
                                    AdManager.bannerSlotIds4[0],
                                    AdManager.bannerSlotIds5[0],
                                    AdManager.bannerFallbackKey,
                                    AdManager.bannerFallbackKey2,
                                    AdManager.bannerThemeKey,
                                    AdManager.bannerExtraIds1[0],
                                    AdManager.bannerExtraIds2[0],
                                    AdManager.bannerExtraIds3[0],
                                    AdManager.bannerExtraIds4[0],
                                    AdManager.bannerExtraIds5[0],
                                    AdManager.bannerExtraIds6[0],
                                    AdManager.bannerExtraIds7[0]
                            );
                        } else {
                            AdManager.getInstance(DVCAL_emical_CompareLoanActivity.this).loadNativeAd(
                                    findViewById(R.id.large_container),
                                    findViewById(R.id.my_template),
                                    AdManager.nativeUnitIds[nativeIndex],
                                    AdManager.bannerSlotIds1[0],
                                    AdManager.bannerSlotIds2[0],
                                    AdManager.bannerSlotIds3[0],
                                    AdManager.bannerSlotIds4[0],
                                    AdManager.bannerSlotIds5[0],
                                    AdManager.bannerFallbackKey,
                                    AdManager.bannerFallbackKey2,
                                    AdManager.bannerThemeKey,
                                    AdManager.bannerExtraIds1[0],
                                    AdManager.bannerExtraIds2[0],
                                    AdManager.bannerExtraIds3[0],
                                    AdManager.bannerExtraIds4[0],
                                    AdManager.bannerExtraIds5[0],
                                    AdManager.bannerExtraIds6[0],
                                    AdManager.bannerExtraIds7[0]
                            );
                        }
                    } else {
                        findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.showFallbackNative(
                                DVCAL_emical_CompareLoanActivity.this,
                                findViewById(R.id.large_container)
                        );
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }, 4000);

        // bindViews must come before setupListeners, which attaches listeners to the views it
        // looked up.
        bindViews();
        setupListeners();
    }

    /**
     * Cancels only the refresh loop; the one-shot large-native task posted in onCreate stays
     * queued.
     */
    @Override
    protected void onPause() {
        try {
            handler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Passing null removes every pending callback and message on this handler, including the
     * delayed large-native task and the refresh loop.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Starts a fresh refresh loop only if the network is up at resume time; the first run comes
     * refreshIntervalMillis (15 s) later, not at once, and super.onResume is called last, after
     * the try.
     */
    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                adRefreshTask = new Runnable() {
                    @Override
                    public void run() {

                        // Banner refresh
                        if (AdManager.adStatus != null && AdManager.adStatus.equals("Awesome")) {
                            // Reloads happen only while AdManager.adStatus equals "Awesome";
                            // otherwise a run loads nothing but still reposts itself, so the loop
                            // keeps polling every 15 s until onPause or onDestroy. On refresh the
                            // banner unit stays at index 0 and the random index picks only the
                            // last extra id.
                            int bannerIndex = new Random().nextInt(AdManager.bannerExtraIds7.length);
                            AdManager.getInstance(DVCAL_emical_CompareLoanActivity.this).loadBanner(
                                    findViewById(R.id.banner_container_ban1),
                                    AdManager.bannerUnitIds[0],
                                    AdManager.bannerSlotIds1[0],
                                    AdManager.bannerSlotIds2[0],
                                    AdManager.bannerSlotIds3[0],
                                    AdManager.bannerSlotIds4[0],
                                    AdManager.bannerSlotIds5[0],
                                    AdManager.bannerFallbackKey,
                                    AdManager.bannerFallbackKey2,
                                    AdManager.bannerThemeKey,
                                    AdManager.bannerExtraIds1[0],
                                    AdManager.bannerExtraIds2[0],
                                    AdManager.bannerExtraIds3[0],
                                    AdManager.bannerExtraIds4[0],
                                    AdManager.bannerExtraIds5[0],
                                    AdManager.bannerExtraIds6[0],
                                    AdManager.bannerExtraIds7[bannerIndex]
                            );

                            // The native refresh picks a random entry of nativeUnitIds2 and reuses
                            // that same index for bannerExtraIds7 in the large native load below.
                            int nativeIndex = new Random().nextInt(AdManager.nativeUnitIds2.length);
                            AdManager.getInstance(DVCAL_emical_CompareLoanActivity.this).loadBannerWithType("2",
                                    findViewById(R.id.banner_container),
                                    AdManager.nativeUnitIds[0],
                                    AdManager.nativeSlotIds1[0],
                                    AdManager.bannerFallbackKey,
                                    AdManager.nativeSlotIds2[0],
                                    AdManager.nativeSlotIds3[0],
                                    AdManager.nativeSlotIds4[0],
                                    AdManager.nativeSlotIds5[0],
                                    AdManager.bannerThemeKey,
                                    AdManager.nativeSlotIds6[0],
                                    AdManager.nativeUnitIds2[nativeIndex]
                            );
                            AdManager.getInstance(DVCAL_emical_CompareLoanActivity.this).loadNativeAd(
                                    findViewById(R.id.large_container),
                                    findViewById(R.id.my_template),
                                    AdManager.nativeUnitIds[0],
                                    AdManager.bannerSlotIds1[0],
                                    AdManager.bannerSlotIds2[0],
                                    AdManager.bannerSlotIds3[0],
                                    AdManager.bannerSlotIds4[0],
                                    AdManager.bannerSlotIds5[0],
                                    AdManager.bannerFallbackKey,
                                    AdManager.bannerFallbackKey2,
                                    AdManager.bannerThemeKey,
                                    AdManager.bannerExtraIds1[0],
                                    AdManager.bannerExtraIds2[0],
                                    AdManager.bannerExtraIds3[0],
                                    AdManager.bannerExtraIds4[0],
                                    AdManager.bannerExtraIds5[0],
                                    AdManager.bannerExtraIds6[0],
                                    AdManager.bannerExtraIds7[nativeIndex]
                            );
                        }
                        // Repeat again
                        handler.postDelayed(adRefreshTask, refreshIntervalMillis);
                    }
                };

                // First call
                handler.postDelayed(adRefreshTask, refreshIntervalMillis);
            }
        } catch (Exception e) {
            // An error while building or posting the task is swallowed, and resume continues,
            // possibly with no refresh loop scheduled.
            e.getMessage();
        }
        super.onResume();
    }
}
