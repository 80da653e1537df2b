/*
 * Computes interest that compounds once a year on monthly accrued interest, from a principal, an
 * annual percentage rate and a term in years or months, and shows the interest, final balance and
 * principal in three output fields. The screen also fills its containers with banner and native
 * ads. onCreate binds the views and wires the clicks, and onClick validates the input and calls
 * calculateInterest. The Year and Month labels change the shared tenureUnit, which
 * calculateInterest reads. A single Handler runs a native-ad load 4 seconds after creation and,
 * while the screen is resumed and online, a refresh task that reposts itself; onPause removes that
 * task and onDestroy clears everything pending.
 */
package com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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

@SuppressLint("WrongConstant")
public class DVCAL_emical_CompoundInterestActivity extends DVCAL_BaseActivity implements View.OnClickListener {


   /**
    * Holds this activity once onCreate runs; every toast in the class uses it as its context.
    */
   private  DVCAL_emical_CompoundInterestActivity activity;
    private EditText principalField;
    private EditText interestField;
    private EditText yearsField;
    private EditText annualRateField;
    private EditText totalInterestField;
    private EditText totalPaymentField;
    private LinearLayout calculateButton;
    private TextView txtYears;
    private TextView txtMonths;
    private ImageView backButton;
    /**
     * Set to "Year" or "Month" by the tenure labels; "Year" makes calculateInterest multiply the
     * term by 12.
     */
    private String tenureUnit = "Year";

    /**
     * The latest refresh task posted in onResume, kept so onPause can cancel it.
     */
    Runnable adRefreshTask;
    /**
     * Created with the looper of the thread that builds the activity; it runs both the delayed
     * native-ad load and the refresh task.
     */
    Handler handler = new Handler();
    /**
     * Milliseconds between ad refreshes, and also the first delay after a resume.
     */
    int adRefreshDelay = 15000;

    /**
     * Reads the three inputs and rejects, with a toast, zero values, a rate above
     * StateAdapter.MAX_INTEREST_RATE and a term above StateAdapter.MAX_TERM_MONTHS. It then walks
     * the term month by month. Each month accrues balance times rate divided by 1200, at two
     * decimals, on a balance that grows only at months 12, 24, 36 and so on, when the year's
     * accrued interest is added to it.
     */
    private void calculateInterest() {
        // Only the principal text is checked for a second decimal point; more than one dot skips
        // all the work and shows the toast at the end.
        char[] chars = principalField.getText().toString().toCharArray();
        int count = 0;
        for (char c : chars) {
            if (c == '.') {
                count++;
            }
        }
        if (count <= 1) {
            BigDecimal loanAmount = new BigDecimal(principalField.getText().toString());
            BigDecimal annualInterestRate = new BigDecimal(interestField.getText().toString());
            // The term must be a whole number; in Year mode it becomes months, so 2 years turns
            // into 24.
            int termMonths = Integer.parseInt(yearsField.getText().toString());

            if (tenureUnit.equalsIgnoreCase("Year")) {
                termMonths *= 12;
            }

            // The outer test uses equals against StateAdapter.ZERO_AMOUNT, which also compares
            // scale, while the inner messages compare with zero through compareTo; when neither
            // inner check matches, the term message is shown.
            if (loanAmount.equals(StateAdapter.ZERO_AMOUNT) || annualInterestRate.equals(StateAdapter.ZERO_AMOUNT) || termMonths == 0) {
                if (loanAmount.compareTo(BigDecimal.ZERO) == 0) {
                    Toast.makeText(activity, "Loan Amount shouldn't be 0 !", Toast.LENGTH_SHORT).show();
                } else if (annualInterestRate.compareTo(BigDecimal.ZERO) == 0) {
                    Toast.makeText(activity, "Interest Rate shouldn't be 0 it must be greater than 0 !", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Term shouldn't be 0 !", Toast.LENGTH_SHORT).show();
                }
            } else if (annualInterestRate.compareTo(StateAdapter.MAX_INTEREST_RATE) > 0) {
                Toast.makeText(activity, "Annual Intrest  Rate should not exceed 100% !", Toast.LENGTH_SHORT).show();
            } else {
                if (termMonths > StateAdapter.MAX_TERM_MONTHS){
                    Toast.makeText(activity, "Loan Term should not exceed 50 Years!", Toast.LENGTH_SHORT).show();
                }else {
                    new BigDecimal(0);
                    BigDecimal interestOfMonth = new BigDecimal(0);
                    BigDecimal principalBalance = new BigDecimal(0);
                    BigDecimal chargedInterest = new BigDecimal(0);
                    // Dividing by 1200 turns a percent annual rate into a monthly fraction: 12% on
                    // 10000 gives 10000 × 12 / 1200 = 100.00 a month.
                    BigDecimal monthlyRate = new BigDecimal(1200);
                    BigDecimal interestOfMonthToShow = new BigDecimal(0);
                    new BigDecimal(0);
                    BigDecimal totalInterest = null;
                    BigDecimal runningBalanceToShow = loanAmount;
                    BigDecimal runningBalance = null;
                    // monthCounterToAdd marks the compounding months 12, 24, 36;
                    // monthCounterToAddToShow starts at 13 and steps by 13.
                    int monthCounterToAdd = 12;
                    int monthCounterToAddToShow = 13;
                    int month = 1;
                    // chargedInterest carries the running sum of all monthly interest into each
                    // month, while interestOfMonth holds only what has accrued since the last
                    // compounding month.
                    while (month <= termMonths) {
                        if (month == monthCounterToAdd) {
                            // yearly compounding: the year's interest is added to the balance
                            BigDecimal interest = runningBalanceToShow.multiply(annualInterestRate).divide(monthlyRate, 2, StateAdapter.DIVIDE_ROUNDING).setScale(2, StateAdapter.SCALE_ROUNDING);
                            // The balance grows by the earlier accruals of the year plus this
                            // month's, e.g. 10000 + 1100.00 + 100.00 = 11200.00, and
                            // interestOfMonth is then cleared for the next year.
                            runningBalanceToShow = runningBalanceToShow.add(interestOfMonth.add(interest).setScale(2, StateAdapter.SCALE_ROUNDING)).setScale(2, StateAdapter.SCALE_ROUNDING);
                            totalInterest = chargedInterest.add(interest);
                            monthCounterToAdd += 12;
                            interestOfMonth = new BigDecimal(0);
                        } else if (month != 1) {
                            if (month == monthCounterToAddToShow) {
                                // Runs only when the term ends in this month and is not a whole
                                // number of years; the final balance is then the principal plus
                                // all interest so far plus this month's.
                                if (termMonths != 0 && termMonths % 12 != 0 && termMonths == month) {
                                    BigDecimal interest = runningBalanceToShow.multiply(annualInterestRate).divide(monthlyRate, 2, StateAdapter.DIVIDE_ROUNDING).setScale(2, StateAdapter.SCALE_ROUNDING);
                                    interestOfMonth = interestOfMonth.add(interest).setScale(2, StateAdapter.SCALE_ROUNDING);
                                    runningBalance = loanAmount.add(chargedInterest.add(interest));
                                } else {
                                    BigDecimal interest = runningBalanceToShow.multiply(annualInterestRate).divide(monthlyRate, 2, StateAdapter.DIVIDE_ROUNDING).setScale(2, StateAdapter.SCALE_ROUNDING);
                                    interestOfMonth = interestOfMonth.add(interest).setScale(2, StateAdapter.SCALE_ROUNDING);
                                    totalInterest = chargedInterest.add(interest);
                                    monthCounterToAddToShow += 13;
                                }
                            } else if (termMonths != 0 && termMonths % 12 != 0 && termMonths == month) {
                                BigDecimal interest = runningBalanceToShow.multiply(annualInterestRate).divide(monthlyRate, 2, StateAdapter.DIVIDE_ROUNDING).setScale(2, StateAdapter.SCALE_ROUNDING);
                                interestOfMonth = interestOfMonth.add(interest).setScale(2, StateAdapter.SCALE_ROUNDING);
                                runningBalance = loanAmount.add(chargedInterest.add(interest));
                            } else {
                                BigDecimal interest = runningBalanceToShow.multiply(annualInterestRate).divide(monthlyRate, 2, StateAdapter.DIVIDE_ROUNDING).setScale(2, StateAdapter.SCALE_ROUNDING);
                                interestOfMonth = interestOfMonth.add(interest).setScale(2, StateAdapter.SCALE_ROUNDING);
                                totalInterest = chargedInterest.add(interest);
                            }
                            // runningBalance stays null until a partial final month sets it, so
                            // interestOfMonthToShow holds a real balance only after the last month
                            // of such a term.
                            interestOfMonthToShow = runningBalance;
                        }  else {
                            // Month 1 lands here. For a one-month term the result is the principal
                            // plus one month's interest, and the extra increment ends the loop
                            // after this pass.
                            if (termMonths != 0 && termMonths % 12 != 0 && termMonths == month) {
                                BigDecimal interest = runningBalanceToShow.multiply(annualInterestRate).divide(monthlyRate, 2, StateAdapter.DIVIDE_ROUNDING).setScale(2, StateAdapter.SCALE_ROUNDING);
                                interestOfMonth = interestOfMonth.add(interest).setScale(2, StateAdapter.SCALE_ROUNDING);
                                interestOfMonthToShow = loanAmount.add(chargedInterest.add(interest));
                                Log.e("-=-=-=-=-", "calculation: Months-=-=--=>>");
                                month++;
                            } else {
                                BigDecimal interest = runningBalanceToShow.multiply(annualInterestRate).divide(monthlyRate, 2, StateAdapter.DIVIDE_ROUNDING).setScale(2, StateAdapter.SCALE_ROUNDING);
                                interestOfMonth = interestOfMonth.add(interest).setScale(2, StateAdapter.SCALE_ROUNDING);
                                totalInterest = chargedInterest.add(interest);
                            }
                        }
                        ++month;
                        // principalBalance follows the compounded balance, which is the final
                        // balance when the term is a whole number of years.
                        principalBalance = runningBalanceToShow;
                        chargedInterest = totalInterest;
                    }
                    // The interest is the final balance minus the principal, e.g. 11200.00 - 10000
                    // = 1200.00 for 10000 at 12% over one year. For other terms the final balance
                    // is the amount set in the partial-year branches.
                    BigDecimal finalBalance = termMonths % 12 == 0 ? principalBalance : interestOfMonthToShow;
                    // In Month mode, 6 months at 12% on 10000 takes the partial-year branch: 10000
                    // + 500.00 + 100.00 = 10600.00, so the interest is 600.00.
                    BigDecimal calculatedInterest = finalBalance.subtract(loanAmount);
                    BigDecimal loanAmountValue = new BigDecimal(String.valueOf(loanAmount));
                    BigDecimal emi = new BigDecimal(String.valueOf(calculatedInterest));
                    BigDecimal roundOffPrincipalBalance = new BigDecimal(String.valueOf(finalBalance));
                    // Each value is rounded with StateAdapter.round to 0 places and then to 2
                    // places before display.
                    BigDecimal loanAmountRoundOff = StateAdapter.round(loanAmountValue, 0);
                    BigDecimal emiRoundOff = StateAdapter.round(emi, 0);
                    BigDecimal roundOffPrincipalBalanceRoundOff = StateAdapter.round(roundOffPrincipalBalance, 0);
                    BigDecimal loanAmountRoundOffToTwoDigits = StateAdapter.round(loanAmountRoundOff, 2);
                    BigDecimal emiRoundOffToTwoDigits = StateAdapter.round(emiRoundOff, 2);
                    BigDecimal roundOffPrincipalBalanceRoundOffToTwoDigits = StateAdapter.round(roundOffPrincipalBalanceRoundOff, 2);
                    // Hiding the keyboard fails when no view has focus; any exception here is
                    // ignored so the results are still shown.
                    try {
                        ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception ignored) {

                    }
                    // annualRateField receives the interest, totalInterestField the final balance
                    // and totalPaymentField the principal.
                    annualRateField.setText(String.valueOf(emiRoundOffToTwoDigits));
                    totalInterestField.setText(String.valueOf(roundOffPrincipalBalanceRoundOffToTwoDigits));
                    totalPaymentField.setText(String.valueOf(loanAmountRoundOffToTwoDigits));
                }
            }
        }else {
            Toast.makeText(activity, "Amount Contain Only Single '.' !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Must run before setClickListeners, which uses these fields; the ids come from the layout set
     * in onCreate.
     */
    private void bindViews() {
        principalField = findViewById(R.id.et_principal);
        interestField = findViewById(R.id.et_interest);
        yearsField = findViewById(R.id.et_years);
        annualRateField = findViewById(R.id.et_annual_rate);
        totalInterestField = findViewById(R.id.et_total_interest);
        totalPaymentField = findViewById(R.id.et_total_payment);
        calculateButton = findViewById(R.id.btn_calculate2);
        LinearLayout input_layout_tenure = findViewById(R.id.input_layout_tenure);
        txtYears =  findViewById(R.id.txt_years);
        txtMonths =  findViewById(R.id.txt_months);
        backButton =  findViewById(R.id.backpress_home);
    }

    private void initExtras() {

    }

    /**
     * Routes the calculate button, both tenure labels and the back icon to onClick, and lets
     * StateAdapter set up decimal entry on the principal and rate fields; the term field is not
     * set up here.
     */
    private void setClickListeners() {
        calculateButton.setOnClickListener(this);
        txtYears.setOnClickListener(this);
        txtMonths.setOnClickListener(this);
        backButton.setOnClickListener(this);
        StateAdapter.setupDecimalInput(principalField);
        StateAdapter.setupDecimalInput(interestField);

    }

    /**
     * True when the field holds at least one character; all three tests check the same emptiness.
     */
    public static boolean isInputFilled(EditText edtxt) {
        return !(TextUtils.isEmpty(edtxt.getText().toString())|| edtxt.getText().toString().equalsIgnoreCase("") || edtxt.getText().toString().length()==0);
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before the activity finishes. finish() runs when the ad
        // closes, and the default back handling runs right away when there is no network.
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialMode);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.getMessage();
            SharedPreferences spgetid;
            spgetid = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String Id = spgetid.getString("id","");
            // The exception text is shown only when the Showtoast preferences hold id "1";
            // otherwise the failure passes silently.
            if (Id.equals("1")){
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_calculate2:
                // The calculation runs only when StateAdapter accepts all three fields. Otherwise
                // the first empty field, in principal, rate, term order, gets a toast, and input
                // that is filled but rejected gets none.
                if(StateAdapter.isValidInput(principalField) && StateAdapter.isValidInput(interestField) && StateAdapter.isValidInput(yearsField)){
                    calculateInterest();
                }else {
                    if(!isInputFilled(principalField)){
                        Toast.makeText(activity, getString(R.string.Enter_Principal_Emty), Toast.LENGTH_SHORT).show();
                    }else  if(!isInputFilled(interestField)){
                        Toast.makeText(activity, getString(R.string.Enter_Interest_Emty), Toast.LENGTH_SHORT).show();
                    }else  if(!isInputFilled(yearsField)){
                        Toast.makeText(activity, getString(R.string.Enter_Year_Emty), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.txt_months: {
                // Only changes the unit that calculateInterest reads on the next calculation and
                // highlights the chosen label; the term text is left as it is.
                tenureUnit = "Month";
                txtYears.setTextColor(getResources().getColor(R.color.app_text_color));
                txtMonths.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            }

            case R.id.txt_years: {
                tenureUnit = "Year";
                txtMonths.setTextColor(getResources().getColor(R.color.app_text_color));
                txtYears.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            }

            case R.id.backpress_home: {
                // Closes the screen directly, without the interstitial used by onBackPressed.
                finish();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dvcal_emical_activity_compound_interest);
       // Must be set before any toast appears, since the toasts use it as their context.
       activity=this;
        // The offline dialog is shown in addition to the fallback banners set further down.
        if (!AdHelper.isNetworkAvailable(this)) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        try {
            if(AdHelper.isNetworkAvailable(this)){

                // A random slot is chosen from bannerIds, and an empty entry there falls back to
                // slot 0; every other id always uses slot 0.
                int p = new Random().nextInt(AdManager.bannerIds.length);

                if (AdManager.bannerIds[p].isEmpty()) {
                    AdManager.getInstance(this).loadPrimaryBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.backupIds[0], AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.exchangeIds[0], AdManager.networkIds[0], AdManager.appKey, AdManager.publisherKey, AdManager.accountKey, AdManager.placementIds[0], AdManager.slotIds[0], AdManager.zoneIds[0], AdManager.inventoryIds[0], AdManager.sourceIds[0], AdManager.channelIds[0] ,AdManager.rotatingIds[0]);
                }else{

                    AdManager.getInstance(this).loadPrimaryBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[p], AdManager.backupIds[0], AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.exchangeIds[0], AdManager.networkIds[0], AdManager.appKey, AdManager.publisherKey, AdManager.accountKey, AdManager.placementIds[0], AdManager.slotIds[0], AdManager.zoneIds[0], AdManager.inventoryIds[0], AdManager.sourceIds[0], AdManager.channelIds[0] ,AdManager.rotatingIds[0]);
                }

                int r = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll",    r +"="+AdManager.secondaryRotatingIds.length);
                if (AdManager.nativeIds[r].isEmpty()) {
                    AdManager.getInstance(this).loadSecondaryBanner("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.secondaryBannerIds[0], AdManager.appKey, AdManager.secondaryBackupIds[0], AdManager.secondaryMediationIds[0], AdManager.secondaryPartnerIds[0], AdManager.secondaryExchangeIds[0], AdManager.accountKey, AdManager.secondaryNetworkIds[0] ,AdManager.secondaryRotatingIds[0]);
                }else{
                    AdManager.getInstance(this).loadSecondaryBanner("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeIds[r], AdManager.secondaryBannerIds[0], AdManager.appKey, AdManager.secondaryBackupIds[0], AdManager.secondaryMediationIds[0], AdManager.secondaryPartnerIds[0], AdManager.secondaryExchangeIds[0], AdManager.accountKey, AdManager.secondaryNetworkIds[0] ,AdManager.secondaryRotatingIds[0]);



                }

            }else{
                // When offline, both banner containers get fallback views instead.
                AdHelper.showFallbackBanner(this, (ViewGroup) findViewById(R.id.banner_container_ban1));
                AdHelper.showFallbackSmallBanner(this, (ViewGroup) findViewById(R.id.banner_container));
            }

        } catch (Exception e) {
            // Any ad failure is swallowed so the calculator still starts.
            e.getMessage();

        }


        // The native ad loads 4000 ms after creation through the activity's handler; onDestroy
        // removes it if the screen closes first.
        handler.postDelayed(new Runnable() {
            public void run() {
                // Actions to do after 4 seconds

                try {
                    if(AdHelper.isNetworkAvailable(DVCAL_emical_CompoundInterestActivity.this)){
                        int np = new Random().nextInt(AdManager.nativeIds.length);

                        // The template is made visible before the load when online, and hidden
                        // when the fallback native view is used.
                        findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                        if (AdManager.nativeIds[np].isEmpty()) {
                            AdManager.getInstance(DVCAL_emical_CompoundInterestActivity.this).loadNativeAd( (ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.backupIds[0], AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.exchangeIds[0], AdManager.networkIds[0], AdManager.appKey, AdManager.publisherKey, AdManager.accountKey, AdManager.placementIds[0], AdManager.slotIds[0], AdManager.zoneIds[0], AdManager.inventoryIds[0], AdManager.sourceIds[0], AdManager.channelIds[0],AdManager.rotatingIds[0]);
                        }else{
                            AdManager.getInstance(DVCAL_emical_CompoundInterestActivity.this).loadNativeAd( (ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[np], AdManager.backupIds[0], AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.exchangeIds[0], AdManager.networkIds[0], AdManager.appKey, AdManager.publisherKey, AdManager.accountKey, AdManager.placementIds[0], AdManager.slotIds[0], AdManager.zoneIds[0], AdManager.inventoryIds[0], AdManager.sourceIds[0], AdManager.channelIds[0],AdManager.rotatingIds[0]);
                        }

                    }else {

                        findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.showFallbackNative(DVCAL_emical_CompoundInterestActivity.this, (ViewGroup) findViewById(R.id.large_container));
                    }

                }  catch (Exception e) {
                    e.getMessage();
                }
            }
        }, 4000);

        // Views are bound after the ad setup; setClickListeners depends on bindViews having filled
        // the fields.
        bindViews();
        initExtras();
        setClickListeners();
    }

    @Override
    protected void onPause() {
        try {
            // Stops the refresh chain started in onResume so ads do not reload while the screen is
            // paused.
            handler.removeCallbacks(adRefreshTask);
        }  catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears every pending runnable, including the delayed native-ad load and the refresh
        // task.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        try {
            if(AdHelper.isNetworkAvailable(this)){

                // A new refresh runnable is created on each resume and stored so onPause can
                // remove it; nothing is posted when offline.
                handler.postDelayed(adRefreshTask = new Runnable() {
                    public void run() {

                        // Ads reload only when refreshMode is "Awesome", each with a randomly
                        // chosen rotating id.
                        if (AdManager.refreshMode!=null){
                            if (AdManager.refreshMode.equals("Awesome")) {

                                int rnd4 = new Random().nextInt(AdManager.rotatingIds.length);
                                AdManager.getInstance(DVCAL_emical_CompoundInterestActivity.this).loadPrimaryBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.backupIds[0], AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.exchangeIds[0], AdManager.networkIds[0], AdManager.appKey, AdManager.publisherKey, AdManager.accountKey, AdManager.placementIds[0], AdManager.slotIds[0], AdManager.zoneIds[0], AdManager.inventoryIds[0], AdManager.sourceIds[0], AdManager.channelIds[0],AdManager.rotatingIds[rnd4]);


                                int rnd1 = new Random().nextInt(AdManager.secondaryRotatingIds.length);
                                    AdManager.getInstance(DVCAL_emical_CompoundInterestActivity.this).loadSecondaryBanner("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.secondaryBannerIds[0], AdManager.appKey, AdManager.secondaryBackupIds[0], AdManager.secondaryMediationIds[0], AdManager.secondaryPartnerIds[0], AdManager.secondaryExchangeIds[0], AdManager.accountKey, AdManager.secondaryNetworkIds[0] ,AdManager.secondaryRotatingIds[rnd1]);

                                AdManager.getInstance(DVCAL_emical_CompoundInterestActivity.this).loadNativeAd( (ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.backupIds[0], AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.exchangeIds[0], AdManager.networkIds[0], AdManager.appKey, AdManager.publisherKey, AdManager.accountKey, AdManager.placementIds[0], AdManager.slotIds[0], AdManager.zoneIds[0], AdManager.inventoryIds[0], AdManager.sourceIds[0], AdManager.channelIds[0],AdManager.rotatingIds[rnd1]);

                            }
                        }
                        // The task reposts itself every adRefreshDelay ms whatever the
                        // refreshMode, until onPause or onDestroy removes it.
                        handler.postDelayed(adRefreshTask, adRefreshDelay);
                    }
                }, adRefreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();        }
        super.onResume();
    }

}
