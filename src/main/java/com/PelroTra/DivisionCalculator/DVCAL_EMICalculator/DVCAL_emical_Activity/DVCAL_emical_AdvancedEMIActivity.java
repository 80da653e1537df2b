/*
 * Runs a loan instalment screen: the user enters a principal, an annual interest rate, a
 * processing fee and a tenure in years or months, and pressing calculate checks the text and
 * computes the monthly instalment along with a month-by-month amortisation schedule. Clicks from
 * the calculate button, the two tenure labels and the back arrow all arrive at onClick. It either
 * switches the shared tenureUnit field or lets calculateEmi run once every input is filled.
 * Results go back into three read-out fields as strings prefixed with the rupee sign. Alongside
 * the calculator, onCreate, onResume and onBackPressed load banner, native and interstitial ads
 * through AdManager, and one Handler carries both a single 4-second native load and a repeating
 * refresh that onPause and onDestroy cancel.
 */
package com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity;

import android.annotation.SuppressLint;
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
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.math.BigDecimal;
import java.util.Random;

import util.StateAdapter;

/**
 * Acts as its own click listener: every view registered in setClickListeners sends its clicks to
 * onClick.
 */
@SuppressLint("WrongConstant")
public class DVCAL_emical_AdvancedEMIActivity extends DVCAL_BaseActivity implements View.OnClickListener {

    private EditText principalField;
    private EditText interestField;
    private EditText yearsField;
    private EditText maturityAmountField;
    private EditText totalInterestField;
    private EditText totalDepositsField;
    private EditText processingFeesField;
    private LinearLayout calculateButton;
    private ImageView backButton;
    private TextView yearsText;
    private TextView monthsText;
    /**
     * Tenure unit for yearsField. "Year" makes calculateEmi multiply the entered count by 12, and
     * any other value (the months label sets "Month") uses the count as months; the comparison
     * ignores case.
     */
    private String tenureUnit = "Year";
    /**
     * Set to this in onCreate and used as the Toast context; it is null until onCreate runs.
     */
    private DVCAL_emical_AdvancedEMIActivity activity;
    private Boolean enabled = true;
    /**
     * Created along with the activity, so it posts to the thread that builds the activity. It is
     * shared by the 4-second native load from onCreate and the refresh loop from onResume.
     */
    Handler handler = new Handler();
    /**
     * Holds the latest refresh loop posted in onResume so that onPause can remove that exact
     * instance; each resume replaces it with a new one.
     */
    Runnable refreshRunnable;
    /**
     * Milliseconds between ad refreshes, used both for the first post in onResume and for every
     * repost.
     */
    int refreshDelay = 15000;


    /**
     * Parses the four inputs, refuses bad values with a toast, computes the instalment with the
     * annuity formula, then walks the schedule to total the interest. Callers must make sure all
     * four fields are non-empty, which onClick does before calling.
     */
    private void calculateEmi() {
        char[] ch = principalField.getText().toString().toCharArray();
        int x=0;

        // Counts decimal points in the principal so that text such as "1.2.3" is refused before it
        // reaches new BigDecimal, which would throw NumberFormatException on it.
        for(char c:ch){
            if(c =='.') {
                x++;
            }
        }
        if(x>1) {
            Toast.makeText(activity, "Amount Contain Only Single '.' !", Toast.LENGTH_SHORT).show();
        }else {
            // p becomes the running balance in the schedule below, so p1 keeps the untouched
            // principal for the deposits read-out.
            BigDecimal p = new BigDecimal(principalField.getText().toString());
            BigDecimal p1 = new BigDecimal(principalField.getText().toString());
            BigDecimal r = new BigDecimal(interestField.getText().toString());
            // monthly rate: annual percent / (12 * 100)
            float interest = Float.parseFloat(interestField.getText().toString()) / 1200.0F;
            // Example: entering 2 with unit "Year" gives 24 months, while with "Month" it stays 2.
            int totalMonths = Integer.parseInt(yearsField.getText().toString());
            if(tenureUnit.equalsIgnoreCase("Year"))
                totalMonths *= 12;
            BigDecimal processingFees = new BigDecimal(processingFeesField.getText().toString());
            // The same 12 × 100 divisor as the float rate, applied to the BigDecimal annual
            // percentage r when the schedule recomputes each month's interest.
            BigDecimal monthlyDivisor = new BigDecimal(1200);

            // Uses compareTo rather than equals, so "0", "0.0" and "0.00" all count as zero
            // whatever their scale. When several values are zero, only the first in the order
            // principal, rate, fee, term gets a toast.
            if (p.compareTo(BigDecimal.ZERO) == 0 || processingFees.compareTo(BigDecimal.ZERO) == 0 || r.compareTo(BigDecimal.ZERO) == 0 || totalMonths == 0) {

                if (p.compareTo(BigDecimal.ZERO) == 0) {
                    Toast.makeText(activity, "Loan Amount shouldn't be 0 !", Toast.LENGTH_SHORT).show();
                } else if (r.compareTo(BigDecimal.ZERO) == 0) {
                    Toast.makeText(activity, "Interest Rate shouldn't be 0 it must be greater than 0 !", Toast.LENGTH_SHORT).show();
                } else if (processingFees.compareTo(BigDecimal.ZERO) == 0) {
                    Toast.makeText(activity, "Fees shouldn't be 0 !", Toast.LENGTH_SHORT).show();
                } else if (totalMonths == 0) {
                    Toast.makeText(activity, "Term shouldn't be 0 !", Toast.LENGTH_SHORT).show();
                }
            } else if (r.compareTo(StateAdapter.MAX_RATE) > 0) {
                Toast.makeText(activity, "Annual Intrest  Rate should not exceed 100% !", Toast.LENGTH_SHORT).show();
            } else if (totalMonths > StateAdapter.MAX_MONTHS) {
                Toast.makeText(activity, "Loan Term should not exceed 50 Years!", Toast.LENGTH_SHORT).show();
            } else {
                // Instalment = P·i·(1+i)^n / ((1+i)^n − 1), with i the monthly rate. Example: P =
                // 100000 at 12% for 1 year gives i = 0.01 and n = 12, so (1.01)^12 ≈ 1.126825 and
                // the instalment ≈ 100000 × 0.01 × 1.126825 / 0.126825 ≈ 8884.88.
                double base = 1.0F + interest;
                double months = totalMonths;
                // Both powers are narrowed to float before they are wrapped in BigDecimal, so they
                // carry only float precision into the division.
                double powMonth = (float) Math.pow(base, months);
                double powMonthMinusOne = (float) (Math.pow(base, months) - 1.0);

                // The instalment kept to 5 decimal places; this is the value shown in the maturity
                // amount field.
                BigDecimal finalAmount2 = (p.multiply(new BigDecimal(interest))).multiply(new BigDecimal(powMonth)).divide(new BigDecimal(powMonthMinusOne), 5, StateAdapter.DIVIDE_ROUNDING);
                BigDecimal finalAmountPaid = new BigDecimal(0);

                BigDecimal totalInterestPaying = new BigDecimal(0);
                BigDecimal interest2 = new BigDecimal(0);
                BigDecimal principalPayment = new BigDecimal(0);

                BigDecimal maturityAmount = new BigDecimal(0);
                BigDecimal processingFees2 = new BigDecimal(0);

                // The same formula rounded to 2 places. The loop below overwrites emi with each
                // month's principal portion, so it means the full instalment only until month 1.
                BigDecimal emi = (p.multiply(new BigDecimal(interest))).multiply(new BigDecimal(powMonth)).divide(new BigDecimal(powMonthMinusOne),2,StateAdapter.DIVIDE_ROUNDING).setScale(2,StateAdapter.SCALE_ROUNDING);
                Log.e("--=-=-=>?>", "calculation: "+emi);
                // amortisation schedule: split each instalment into interest and principal
                for (int i=1;i<=totalMonths; i++) {

                    // Month 1 turns emi from the full instalment into its principal part. In the
                    // example, interest = 100000 × 12 / 1200 = 1000.00, so emi becomes 8884.88 −
                    // 1000.00 = 7884.88 and the balance p falls to 92115.12.
                    if (i == 1) {
                        interest2 = p.multiply(r).divide(monthlyDivisor,2,StateAdapter.DIVIDE_ROUNDING).setScale(2,StateAdapter.SCALE_ROUNDING);
                        totalInterestPaying = totalInterestPaying.add(interest2).setScale(2,StateAdapter.SCALE_ROUNDING);
                        emi = emi.subtract(interest2).setScale(2,StateAdapter.SCALE_ROUNDING);
                        p = p.subtract(emi).setScale(2,StateAdapter.SCALE_ROUNDING);
                        // maturityAmount adds up the principal parts, and processingFees2 adds up
                        // each month's interest, which is the figure shown as total interest.
                        maturityAmount = maturityAmount.add(emi).setScale(2,StateAdapter.SCALE_ROUNDING);
                        processingFees2 = processingFees2.add(interest2).setScale(2,StateAdapter.SCALE_ROUNDING);
                    } else {

                        // Later months charge interest on the reduced balance, and the principal
                        // part grows by exactly the drop in interest, so principal plus interest
                        // stays equal to the month-1 instalment. Month 2 in the example: 92115.12
                        // × 12 / 1200 ≈ 921.15, so emi = 7884.88 + (1000.00 − 921.15) = 7963.73.
                        BigDecimal interest3 = p.multiply(r).divide(monthlyDivisor,2,StateAdapter.DIVIDE_ROUNDING).setScale(2,StateAdapter.SCALE_ROUNDING);
                        totalInterestPaying = totalInterestPaying.add(interest3).setScale(2,StateAdapter.SCALE_ROUNDING);

                        emi = emi.add(interest2.subtract(interest3).setScale(2,StateAdapter.SCALE_ROUNDING)).setScale(2,StateAdapter.SCALE_ROUNDING);
                        p = p.subtract(emi).setScale(2,StateAdapter.SCALE_ROUNDING);
                        maturityAmount = maturityAmount.add(emi).setScale(2,StateAdapter.SCALE_ROUNDING);
                        processingFees2 = processingFees2.add(interest3).setScale(2,StateAdapter.SCALE_ROUNDING);
                        // Carries this month's interest forward so the next pass can work out how
                        // far it fell.
                        interest2 = interest3;
                    }
                }

                // Hides the keyboard so the results can be seen. getCurrentFocus() can be null
                // when no view has focus, and the empty catch lets the results still be written in
                // that case.
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }

                // The maturity field gets the 5-place instalment, the total interest field gets
                // the summed monthly interest, and the deposits field gets the original principal
                // p1.
                maturityAmountField.setText(String.valueOf("\u20B9 " + finalAmount2));
                totalInterestField.setText(String.valueOf("\u20B9 " + processingFees2));
                totalDepositsField.setText(String.valueOf("\u20B9 " + p1));
            }
        }
    }

    private void placeholder(){
    }

    /**
     * Looks up views in the layout set in onCreate. It must run after setContentView and before
     * setClickListeners, which uses these fields.
     */
    private void bindViews() {
        principalField = findViewById(R.id.et_principal);
        interestField = findViewById(R.id.et_interest);
        yearsField = findViewById(R.id.et_years);
        processingFeesField = findViewById(R.id.et_Processing_Fees);
        maturityAmountField = findViewById(R.id.et_Maturity_Amount);
        totalInterestField = findViewById(R.id.et_total_interest);
        totalDepositsField = findViewById(R.id.et_total_Deposits);
        calculateButton = findViewById(R.id.btn_calculate2);
        LinearLayout inputTenure = findViewById(R.id.input_layout_tenure);
        yearsText = findViewById(R.id.txt_years);
        monthsText = findViewById(R.id.txt_months);
        backButton = findViewById(R.id.backpress_home);
    }

    private void setClickListeners() {
        calculateButton.setOnClickListener(this);
        yearsText.setOnClickListener(this);
        monthsText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // StateAdapter.setupInput is applied to the three decimal-valued fields; the years field
        // is not passed to it.
        StateAdapter.setupInput(principalField);
        StateAdapter.setupInput(interestField);
        StateAdapter.setupInput(processingFeesField);
    }

    /**
     * True when the field holds at least one character; the three tests agree with one another,
     * and text of only spaces counts as filled.
     */
    private boolean isNotEmpty(EditText editText) {
        return !TextUtils.isEmpty(editText.getText().toString()) && !editText.getText().toString().equalsIgnoreCase("") && editText.getText().toString().length() != 0;
    }

    @Override
    public void onClick(View v) {
        // Any id other than the calculate button means navigation or the unit toggle. Calculate
        // runs only when all four inputs are filled; otherwise one toast names the first empty
        // field, in the order principal, interest, years, fee.
        int id = v.getId();
        if (id != R.id.btn_calculate2) {
            if (id == R.id.backpress_home) {
                finish();
            } else if (id == R.id.txt_months) {
                // Choosing a unit only stores it and recolours the two labels; results already
                // shown stay as they are until calculate is pressed again.
                tenureUnit = "Month";
                yearsText.setTextColor(getResources().getColor(R.color.app_text_color));
                monthsText.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else if (id == R.id.txt_years) {
                tenureUnit = "Year";
                monthsText.setTextColor(getResources().getColor(R.color.app_text_color));
                yearsText.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        } else if (isNotEmpty(principalField) && isNotEmpty(interestField) && isNotEmpty(processingFeesField) && isNotEmpty(yearsField)) {
            calculateEmi();
        } else if (!isNotEmpty(principalField)) {
            Toast.makeText( DVCAL_emical_AdvancedEMIActivity.this.activity, DVCAL_emical_AdvancedEMIActivity.this.activity.getString(R.string.Enter_Principal_Emty), Toast.LENGTH_SHORT).show();
        } else if (!isNotEmpty(interestField)) {
            Toast.makeText( DVCAL_emical_AdvancedEMIActivity.this.activity, DVCAL_emical_AdvancedEMIActivity.this.activity.getString(R.string.Enter_Interest_Emty), Toast.LENGTH_SHORT).show();
        } else if (!isNotEmpty(yearsField)) {
            Toast.makeText( DVCAL_emical_AdvancedEMIActivity.this.activity, DVCAL_emical_AdvancedEMIActivity.this.activity.getString(R.string.Enter_Year_Emty), Toast.LENGTH_SHORT).show();
        } else if (!isNotEmpty(processingFeesField)) {
            Toast.makeText( DVCAL_emical_AdvancedEMIActivity.this.activity, DVCAL_emical_AdvancedEMIActivity.this.activity.getString(R.string.Enter_Processing_fees_Emty), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // When online, the activity finishes only from the interstitial close callback, so the
            // screen stays until the ad flow calls onAdClosed. When offline, it finishes at once.
            if (AdHelper.isOnline(DVCAL_emical_AdvancedEMIActivity.this)){
                AdManager.getInstance(DVCAL_emical_AdvancedEMIActivity.this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {

                        finish();
                    }
                }, "", AdManager.interstitialOption);
            }else {
                finish();
            }
        } catch (Exception e) {
            // Any exception still finishes the activity; the error text is shown only when the
            // "Showtoast" preferences hold "1" under the key "id".
            e.getMessage();
            finish();
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_emical_activity_advanced_emi);
        // Assigned before any view is bound or clicked, so every toast raised from onClick and
        // calculateEmi has a context.
        this.activity = this;

        if (!AdHelper.isOnline(DVCAL_emical_AdvancedEMIActivity.this)){
            new NoInternetDialog(DVCAL_emical_AdvancedEMIActivity.this).show();
        }

        try {
            if (AdHelper.isOnline(DVCAL_emical_AdvancedEMIActivity.this)){
                // Picks a random banner id and falls back to index 0 when the chosen entry is
                // empty, while every other id array is read at index 0.
                int rnd = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[rnd].isEmpty()){
                    AdManager.getInstance(DVCAL_emical_AdvancedEMIActivity.this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1),AdManager.bannerIds[0],
                            AdManager.secondIds[0],
                            AdManager.thirdIds[0],
                            AdManager.fourthIds[0],
                            AdManager.fifthIds[0],
                            AdManager.sixthIds[0], AdManager.loadOption,
                            AdManager.layoutOption, AdManager.extraOption,  AdManager.seventhIds[0],
                            AdManager.eighthIds[0],
                            AdManager.ninthIds[0],
                            AdManager.tenthIds[0],
                            AdManager.eleventhIds[0],
                            AdManager.twelfthIds[0],
                            AdManager.rotationIds[0]);

                }else {
                    AdManager.getInstance(DVCAL_emical_AdvancedEMIActivity.this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1),
                            AdManager.bannerIds[rnd],
                            AdManager.secondIds[0],
                            AdManager.thirdIds[0],
                            AdManager.fourthIds[0],
                            AdManager.fifthIds[0],
                            AdManager.sixthIds[0],
                            AdManager.loadOption,
                            AdManager.layoutOption,
                            AdManager.extraOption,
                            AdManager.seventhIds[0],
                            AdManager.eighthIds[0],
                            AdManager.ninthIds[0],
                            AdManager.tenthIds[0],
                            AdManager.eleventhIds[0],
                            AdManager.twelfthIds[0],
                            AdManager.rotationIds[0]);
                }

                //banner
                int rnd0 = new Random().nextInt(AdManager.nativeIds.length);
                // The native banner uses the same random pick, with the same fallback to index 0
                // for an empty entry.
                Log.e("#admob_kll", rnd0 +"="+AdManager.nativeRotationIds.length);
                if (AdManager.nativeIds[rnd0].isEmpty()){
                    AdManager.getInstance(DVCAL_emical_AdvancedEMIActivity.this).loadNativeBanner("2",(ViewGroup) findViewById(R.id.banner_container),
                            AdManager.nativeIds[0],
                            AdManager.nativeSecondIds[0],
                            AdManager.loadOption,
                            AdManager.nativeThirdIds[0],
                            AdManager.nativeFourthIds[0],
                            AdManager.nativeFifthIds[0],
                            AdManager.nativeSixthIds[0],
                            AdManager.extraOption,
                            AdManager.nativeSeventhIds[0],
                            AdManager.nativeRotationIds[0]);

                }else {
                    AdManager.getInstance(DVCAL_emical_AdvancedEMIActivity.this).loadNativeBanner("2",(ViewGroup) findViewById(R.id.banner_container),
                            AdManager.nativeIds[rnd0],
                            AdManager.nativeSecondIds[0],
                            AdManager.loadOption,
                            AdManager.nativeThirdIds[0],
                            AdManager.nativeFourthIds[0],
                            AdManager.nativeFifthIds[0],
                            AdManager.nativeSixthIds[0],
                            AdManager.extraOption,
                            AdManager.nativeSeventhIds[0],
                            AdManager.nativeRotationIds[0]);
                }
            }else{
                // When offline, local ads from AdHelper fill both containers in place of network
                // ads.
                AdHelper.loadLocalBanner(DVCAL_emical_AdvancedEMIActivity.this, (ViewGroup) findViewById(R.id.banner_container_ban1));
                AdHelper.loadLocalNativeBanner(DVCAL_emical_AdvancedEMIActivity.this, (ViewGroup) findViewById(R.id.banner_container));
            }

        }catch (Exception e){e.getMessage();}


        // After 4 seconds, loads a large native ad. Online, my_template is made visible and
        // filled; offline, it is hidden and large_container is filled locally. Exceptions are
        // caught so a failed load does not end the activity.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isOnline(DVCAL_emical_AdvancedEMIActivity.this)){
                        int rnd2 = new Random().nextInt(AdManager.nativeIds.length);
                        findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                        if (AdManager.nativeIds[rnd2].isEmpty()){
                            AdManager.getInstance(DVCAL_emical_AdvancedEMIActivity.this).loadNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template),
                                    AdManager.nativeIds[0],
                                    AdManager.secondIds[0],
                                    AdManager.thirdIds[0],
                                    AdManager.fourthIds[0],
                                    AdManager.fifthIds[0],
                                    AdManager.sixthIds[0], AdManager.loadOption,
                                    AdManager.layoutOption,  AdManager.extraOption, AdManager.seventhIds[0],
                                    AdManager.eighthIds[0],
                                    AdManager.ninthIds[0],
                                    AdManager.tenthIds[0],
                                    AdManager.eleventhIds[0],
                                    AdManager.twelfthIds[0],
                                    AdManager.rotationIds[0]);
                        }else {
                            AdManager.getInstance(DVCAL_emical_AdvancedEMIActivity.this).loadNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template),
                                    AdManager.nativeIds[rnd2],
                                    AdManager.secondIds[0],
                                    AdManager.thirdIds[0],
                                    AdManager.fourthIds[0],
                                    AdManager.fifthIds[0],
                                    AdManager.sixthIds[0], AdManager.loadOption,
                                    AdManager.layoutOption,  AdManager.extraOption, AdManager.seventhIds[0],
                                    AdManager.eighthIds[0],
                                    AdManager.ninthIds[0],
                                    AdManager.tenthIds[0],
                                    AdManager.eleventhIds[0],
                                    AdManager.twelfthIds[0],
                                    AdManager.rotationIds[0]);
                        }
                    }else {
                        findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.loadLocalNative(DVCAL_emical_AdvancedEMIActivity.this, (ViewGroup) findViewById(R.id.large_container));
                    }
                }catch (Exception e){e.getMessage();}
            }
        }, 4000);

        // These run after the ad setup, which is fine because the ad code calls findViewById
        // directly and does not need the bound fields.
        bindViews();
        placeholder();
        setClickListeners();
    }

    @Override
    protected void onPause() {
        try {
            // Stops the refresh loop so that no ad reloads fire while the activity is paused;
            // onResume starts a fresh loop.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears everything queued on this handler, including the 4-second native load if it has
        // not fired yet, so no runnable touches the views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        if (StateAdapter.isActive(activity))
            enabled.booleanValue();
        try {
            // The loop is scheduled only if the device is online at resume time, and it first
            // fires after refreshDelay.
            if (AdHelper.isOnline(DVCAL_emical_AdvancedEMIActivity.this)){
                handler.postDelayed(refreshRunnable = new Runnable() {
                    public void run() {
                        // Reloads ads only when AdManager.adStatus equals "Awesome", but reposts
                        // itself either way, so the loop keeps running every refreshDelay until
                        // onPause removes it.
                        if (AdManager.adStatus!=null && AdManager.adStatus.equals("Awesome")) {

                            // Each refresh picks a random entry only for the final rotation
                            // argument and reads index 0 for every other id.
                            int rnd = new Random().nextInt(AdManager.rotationIds.length);
                            AdManager.getInstance(DVCAL_emical_AdvancedEMIActivity.this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1),
                                    AdManager.bannerIds[0],
                                    AdManager.secondIds[0],
                                    AdManager.thirdIds[0],
                                    AdManager.fourthIds[0],
                                    AdManager.fifthIds[0],
                                    AdManager.sixthIds[0],
                                    AdManager.loadOption,
                                    AdManager.layoutOption,
                                    AdManager.extraOption,
                                    AdManager.seventhIds[0],
                                    AdManager.eighthIds[0],
                                    AdManager.ninthIds[0],
                                    AdManager.tenthIds[0],
                                    AdManager.eleventhIds[0],
                                    AdManager.twelfthIds[0],
                                    AdManager.rotationIds[rnd]);

                            int rnd0 = new Random().nextInt(AdManager.nativeRotationIds.length);
                            AdManager.getInstance(DVCAL_emical_AdvancedEMIActivity.this).loadNativeBanner("2",(ViewGroup) findViewById(R.id.banner_container),
                                    AdManager.nativeIds[0],
                                    AdManager.nativeSecondIds[0],
                                    AdManager.loadOption,
                                    AdManager.nativeThirdIds[0],
                                    AdManager.nativeFourthIds[0],
                                    AdManager.nativeFifthIds[0],
                                    AdManager.nativeSixthIds[0],
                                    AdManager.extraOption,
                                    AdManager.nativeSeventhIds[0],
                                    AdManager.nativeRotationIds[rnd0]);


                            AdManager.getInstance(DVCAL_emical_AdvancedEMIActivity.this).loadNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template),
                                    AdManager.nativeIds[0],
                                    AdManager.secondIds[0],
                                    AdManager.thirdIds[0],
                                    AdManager.fourthIds[0],
                                    AdManager.fifthIds[0],
                                    AdManager.sixthIds[0], AdManager.loadOption,
                                    AdManager.layoutOption,  AdManager.extraOption, AdManager.seventhIds[0],
                                    AdManager.eighthIds[0],
                                    AdManager.ninthIds[0],
                                    AdManager.tenthIds[0],
                                    AdManager.eleventhIds[0],
                                    AdManager.twelfthIds[0],
                                    AdManager.rotationIds[rnd0]);


                        }
                        // Reposting the instance stored in the field keeps it removable by the
                        // removeCallbacks call in onPause.
                        handler.postDelayed(refreshRunnable, refreshDelay);
                    }
                }, refreshDelay);
            }
        }catch (Exception e){e.getMessage();}
        super.onResume();
    }
}
