/*
 * Runs a PPF savings calculator screen that also loads banner, native and interstitial ads.
 * onCreate shows a no-internet dialog when offline, loads one banner and one native ad, and wires
 * a mode spinner plus reset and calculate buttons; the calculate handler reads selectedMode, which
 * the spinner listener writes. onResume starts a task that posts itself again every refreshDelay
 * and reloads both ads with random fallback ids when AdManager.adState is "Awesome". onPause
 * cancels that task, and back or up navigation shows an interstitial before finishing.
 */
package com.PelroTra.DivisionCalculator.DVCAL_PostCalculator;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class DVCAL_post_PPFCalculator extends DVCAL_BaseActivity {

    TextView calculateButton;
    TextView resetButton;
    TextView investmentAmountView;
    TextView totalInterestView;
    TextView maturityValueView;
    String selectedMode;
    EditText interestField;
    EditText monthlyInvestmentField;
    EditText yearsField;
    LinearLayout resultLayout ;
    /**
     * Built with the no-argument constructor while the activity is created, so it runs posted
     * tasks on that thread's looper, where the refresh task can touch views.
     */
    Handler refreshHandler = new Handler();
    /**
     * Replaced with a new instance on each online onResume; onPause removes whichever instance is
     * current.
     */
    Runnable refreshTask;
    /**
     * Delay in milliseconds between ad refreshes, 15 * 1000 = 15 seconds.
     */
    int refreshDelay = 15 * 1000;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isInternetAvailable(this)) {
                // finish runs only from onAdClosed, so the activity stays open until the
                // interstitial listener reports the ad closed.
                AdManager.getInstance(DVCAL_post_PPFCalculator.this).showInterstitial(DVCAL_post_PPFCalculator.this,(ViewGroup) findViewById(R.id.interstial_container)  , new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {

                        finish();


                    }
                },"",AdManager.interstitialAdType);
            } else {


                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // Any failure while showing the ad still closes the screen; the toast with the
            // exception message appears only when the "Showtoast" preferences hold "1" under "id".
            finish();
            SharedPreferences sing_shp = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String sing = sing_shp.getString("id", "");
            if (sing.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_post_activity_ppfcalculator);
        if(!AdHelper.isInternetAvailable(this)){
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_post_PPFCalculator.this);
            noInternetDialog.show();
        }
        try {
            if(AdHelper.isInternetAvailable(this)) {
                Random r = new Random();
                int Low = 0;
                int High = AdManager.bannerAdIds.length;
                // With Low at 0 this picks an index from 0 to length - 1; an empty id array makes
                // nextInt throw, and the catch below then skips the remaining ad loading.
                int Result = r.nextInt(High - Low) + Low;
                // Only the ad id is randomized; an empty id at the chosen index falls back to
                // entry 0, and every other parameter always comes from index 0.
                if(AdManager.bannerAdIds[Result].isEmpty()){
                    AdManager.getInstance(DVCAL_post_PPFCalculator.this).showBanner((ViewGroup) findViewById(R.id.banner_container)  ,AdManager.bannerAdIds[0] ,
                            AdManager.bannerParam1[0], AdManager.bannerParam2[0],AdManager.bannerParam3[0], AdManager.bannerParam4[0],
                            AdManager.bannerParam5[0], AdManager.commonParam1, AdManager.commonParam2, AdManager.commonParam3, AdManager.bannerParam6[0], AdManager.bannerParam7[0],
                            AdManager.bannerParam8[0], AdManager.bannerParam9[0], AdManager.bannerParam10[0], AdManager.bannerParam11[0], AdManager.bannerFallbackIds[0]);

                }else {
                    AdManager.getInstance(DVCAL_post_PPFCalculator.this).showBanner((ViewGroup) findViewById(R.id.banner_container)  ,AdManager.bannerAdIds[Result] ,
                            AdManager.bannerParam1[0], AdManager.bannerParam2[0],AdManager.bannerParam3[0], AdManager.bannerParam4[0],
                            AdManager.bannerParam5[0], AdManager.commonParam1, AdManager.commonParam2, AdManager.commonParam3, AdManager.bannerParam6[0], AdManager.bannerParam7[0],
                            AdManager.bannerParam8[0], AdManager.bannerParam9[0], AdManager.bannerParam10[0], AdManager.bannerParam11[0], AdManager.bannerFallbackIds[0]);
                }
                Random r1 = new Random();
                int Low1 = 0;
                int High1 = AdManager.ntBannerAdIds.length;
                int Result1 = r1.nextInt(High1 - Low1) + Low1;
                Log.e("#admob_kll", Result1 +"="+AdManager.ntFallbackIds.length);
                // Same random pick for the native ad, with the same fallback to entry 0 when the
                // chosen id is empty.
                if(AdManager.ntBannerAdIds[Result1].isEmpty()){
                    AdManager.getInstance(DVCAL_post_PPFCalculator.this).showNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt) ,AdManager.ntBannerAdIds[0] ,
                            AdManager.ntParam1[0], AdManager.commonParam1,AdManager.ntParam2[0], AdManager.ntParam3[0],
                            AdManager.ntParam4[0], AdManager.ntParam5[0], AdManager.commonParam3,AdManager.ntParam6[0], AdManager.ntFallbackIds[0]);

                }else {
                    AdManager.getInstance(DVCAL_post_PPFCalculator.this).showNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt) ,AdManager.ntBannerAdIds[Result1] ,
                            AdManager.ntParam1[0], AdManager.commonParam1,AdManager.ntParam2[0], AdManager.ntParam3[0],
                            AdManager.ntParam4[0], AdManager.ntParam5[0], AdManager.commonParam3,AdManager.ntParam6[0], AdManager.ntFallbackIds[0]);
                }
            }
            else {
                // Offline, loading goes through the AdHelper loaders into the same two containers
                // instead.
                AdHelper.loadBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.loadNativeBanner(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();

        }

        setTitle(getResources().getString(R.string.ppf_calculator));

        monthlyInvestmentField = findViewById(R.id.monthly_investment);
        interestField = findViewById(R.id.interest);
        yearsField = findViewById(R.id.years);
        investmentAmountView = findViewById(R.id.investment_amount);
        totalInterestView = findViewById(R.id.total_interest_value);
        maturityValueView = findViewById(R.id.maturity_value);
        calculateButton = findViewById(R.id.btn_calculate2);
        resultLayout = findViewById(R.id.result_lay);
        // Results stay hidden until a calculation gets past validation.
        resultLayout.setVisibility(View.GONE);


        // Intialization of Spinners
        final Spinner spinner1=(Spinner)findViewById(R.id.spinner);

        List<String> listOfSpinnerItem1 = new ArrayList<String>();
        // The order of these items is the order the reset selects by index, and the texts are
        // matched against the same resources when calculating.
        listOfSpinnerItem1.add(getResources().getString(R.string.fixed_yearly_amount));
        listOfSpinnerItem1.add(getResources().getString(R.string.fixed_monthly_amount));

        ArrayAdapter dataAdapter = new ArrayAdapter(DVCAL_post_PPFCalculator.this,R.layout.dvcal_financial_spinner_item, listOfSpinnerItem1);
        dataAdapter.setDropDownViewResource(R.layout.dvcal_financial_spinner_item1);
        spinner1.setAdapter(dataAdapter);
        spinner1.setSelection(0);

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the displayed text, which the calculate handler compares with the two
                // string resources to choose a formula.
                selectedMode = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        // Resetting Views

        resetButton = findViewById(R.id.btn_reset);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Hides the results, returns to the first mode and clears all three inputs;
                    // the result texts are kept but hidden until the next calculation.
                    resultLayout.setVisibility(View.GONE);
                    spinner1.setSelection(0);
                    monthlyInvestmentField.setText(null);
                    interestField.setText(null);
                    yearsField.setText(null);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Calculating PPF interests

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Hidden first, so a rejected or unparsable input leaves no earlier result on
                    // screen.
                    resultLayout.setVisibility(View.GONE);
                    String monInvestment = monthlyInvestmentField.getText().toString();
                    String interest = interestField.getText().toString();
                    String year = yearsField.getText().toString();

                    // Locals, so each click starts its totals from zero.
                    float maturity = 0;
                    float totalInterest = 0;
                    int months = 0;
                    float monthlyInterest = 0;

                    // Each empty field and the literal text "0" for years show the same toast and
                    // skip the calculation.
                    if (TextUtils.isEmpty(monInvestment)) {
                        Toast.makeText(DVCAL_post_PPFCalculator.this, getResources().getString(R.string.please_fill_all_info), Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(interest)) {
                        Toast.makeText(DVCAL_post_PPFCalculator.this, getResources().getString(R.string.please_fill_all_info), Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(year)) {
                        Toast.makeText(DVCAL_post_PPFCalculator.this, getResources().getString(R.string.please_fill_all_info), Toast.LENGTH_SHORT).show();
                    } else if (year.equals("0")) {
                        Toast.makeText(DVCAL_post_PPFCalculator.this, getResources().getString(R.string.please_fill_all_info), Toast.LENGTH_SHORT).show();
                    } else {
                        // Any of these parses can throw NumberFormatException, which the handler
                        // below turns into the same toast before the results are shown.
                        float amount = Float.parseFloat(monInvestment);
                        float tenure = Float.parseFloat(year);
                        float roi = Float.parseFloat(interest);
                        resultLayout.setVisibility(View.VISIBLE);
                        // The cast applies after the multiply, so fractional years are kept:
                        // 2.5 years gives 30 months and 0.5 years gives 6.
                        months = ((int) (tenure * 12));


                        if (selectedMode.equals(getResources().getString(R.string.fixed_yearly_amount))) {
                            float addedMoneyToBalance = 0;
                            // Starts with one yearly deposit already in the balance; later
                            // deposits come in at each 12th period.
                            float yearlyAmount = amount;
                            float principal = amount;
                            int period = 0;
                            // One pass per month of the term; 1 year gives 12 iterations.
                            for (int i = 0; i < months; i++) {
                                period++;
                                // The full year's interest on the current principal; its twelfth
                                // is what each month earns.
                                float basicPayment = (principal * roi / 100);
                                float interestEarned = (basicPayment / 12);
                                // Monthly interest is counted on the current principal, but the
                                // balance only changes every 12th period, when a year's interest
                                // and the next yearly deposit (none after the last year) are added.
                                // With 1000 at 12% over 1 year: 10 per month for 12 months, so
                                // principal becomes 1000 + 120 = 1120 and the interest is 120.
                                if ((period != 0) && (period % 12 == 0)) {
                                    // With 1000 at 12% over 2.5 years (30 months), period 12 gives
                                    // 1000 + 120 + 1000 = 2120 and period 24 gives 2120 + 254.4 +
                                    // 1000 = 3374.4; there is no period 36.
                                    addedMoneyToBalance = (principal + (basicPayment + (period < months ? yearlyAmount : 0)));
                                    principal = addedMoneyToBalance;
                                }
                                // Kept after the loop, so the part-year step below uses the last
                                // month's rate.
                                monthlyInterest = interestEarned;
                                totalInterest += monthlyInterest;

                            }
                            // The months of a last, part year earn interest that no 12th period
                            // adds, so it is added here.
                            maturity = principal + (months % 12) * monthlyInterest;
                            // For the 2.5-year case, interest is 12 × 10 + 12 × 21.2 + 6 × 33.744
                            // = 576.864 and maturity is 3374.4 + 202.464 = 3576.864, which is the
                            // 3000 invested plus that interest.
                            totalInterestView.setText(String.format(Locale.US, "%.2f", totalInterest) + " \u20B9");
                            maturityValueView.setText(String.format(Locale.US, "%.2f", maturity) + " \u20B9");
                            // Invested is the yearly deposit once for each year begun; 1 year of
                            // 1000 shows 1000 and 2.5 years show 3000.
                            float investedAmount = ((months + 11) / 12) * yearlyAmount;
                            investmentAmountView.setText(String.format(Locale.US, "%.2f", investedAmount) + " \u20B9");

                        }
                        else if (selectedMode.equals(getResources().getString(R.string.fixed_monthly_amount))) {
                            float addedMoneyToBalance = 0;
                            // Starts with the first monthly deposit in the balance; each later
                            // pass but the last adds one more.
                            float principal = amount;
                            int period = 0;
                            float basicPayment = 0;
                            float interestEarned = 0;
                            float monthlyAmount = amount;
                            // The deposit is added every pass, while interest builds up in
                            // interestEarned and is only folded into the principal on every 12th
                            // period and on the last one. After that it is reset to zero, so each
                            // year's interest is added once. The last pass adds no deposit, as the
                            // term ends there.
                            for (int i = 0; i < months; i++) {
                                period++;
                                // Interest for one month on the balance, deposits included, before
                                // this month's deposit is added.
                                basicPayment = (principal * roi / 100) / 12;
                                monthlyInterest = basicPayment + 0;
                                interestEarned += monthlyInterest;

                                // The period == months test makes a part final year also add its
                                // interest. For 18 months, interest is added at periods 12 and 18.
                                if (period % 12 == 0 || period == months) {
                                    // With 100 per month at 12% over 1 year, the balance grows
                                    // 100, 200 … 1200 while monthly interest runs 1, 2 … 12; at
                                    // period 12 the 78 of interest is added and no deposit, so
                                    // maturity is 1278 and interest 78.
                                    addedMoneyToBalance = principal + (period < months ? monthlyAmount : 0) + interestEarned;
                                    interestEarned = 0;
                                    principal = addedMoneyToBalance;

                                } else addedMoneyToBalance = principal + monthlyAmount;
                                principal = addedMoneyToBalance;
                                totalInterest += monthlyInterest;
                            }
                            // No interest is left outside the principal here, since the last
                            // period always adds it.
                            maturity = principal;
                            totalInterestView.setText(String.format(Locale.US, "%.2f", totalInterest) + " \u20B9");
                            maturityValueView.setText(String.format(Locale.US, "%.2f", maturity) + " \u20B9");
                            // 1 year of 100 per month shows 12 * 100 = 1200.
                            float investedAmount = (tenure * monthlyAmount * 12);
                            investmentAmountView.setText(String.format(Locale.US, "%.2f", investedAmount) + " \u20B9");

                        }
                    }
                }
                catch (NumberFormatException e){
                    Toast.makeText(DVCAL_post_PPFCalculator.this, getResources().getString(R.string.please_fill_all_info), Toast.LENGTH_SHORT).show();
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void onPause() {
        try {
            // Removing the queued task stops the chain, because the task only continues by posting
            // itself again.
            refreshHandler.removeCallbacks(refreshTask);
        } catch (Exception e){
            e.printStackTrace();
        }
        super.onPause();
    }
    @Override
    protected void onResume() {
        try {
            // The refresh loop starts only if the device is online at resume time; otherwise no
            // task is posted until a later resume.
            if (AdHelper.isInternetAvailable(DVCAL_post_PPFCalculator.this)) {
                refreshTask = new Runnable() {
                    public void run() {
                        if (AdManager.adState != null) {
                            String s = AdManager.adState;
                            // Reloads ads only in this state; in any other state, or when adState
                            // is null, the run does nothing but schedule the next one.
                            if (s.equals("Awesome")) {
                                Random r = new Random();
                                int Low = 0;
                                int High = AdManager.bannerFallbackIds.length;
                                int Result = r.nextInt(High - Low) + Low;
                                // The primary banner id and parameters come from index 0, and only
                                // the fallback id is drawn at random.
                                AdManager.getInstance(DVCAL_post_PPFCalculator.this).showFallbackBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerAdIds [0],
                                        AdManager.bannerParam1[0], AdManager.bannerParam2[0], AdManager.bannerParam3[0], AdManager.bannerParam4[0], AdManager.bannerParam5[0],
                                        AdManager.commonParam1, AdManager.commonParam2, AdManager.commonParam3, AdManager.bannerParam6[0], AdManager.bannerParam7[0], AdManager.bannerParam8[0], AdManager.bannerParam9[0],
                                        AdManager.bannerParam10[0], AdManager.bannerParam11[0], AdManager.bannerFallbackIds[Result]);

                                Random r1 = new Random();
                                int Low1 = 0;
                                int High1 = AdManager.ntFallbackIds.length;
                                int Result1 = r1.nextInt(High1 - Low1) + Low1;
                                // The native ad is reloaded the same way, with a random fallback
                                // id from ntFallbackIds and everything else from index 0.
                                AdManager.getInstance(DVCAL_post_PPFCalculator.this).showNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.ntBannerAdIds[0],
                                        AdManager.ntParam1[0], AdManager.commonParam1, AdManager.ntParam2[0], AdManager.ntParam3[0], AdManager.ntParam4[0], AdManager.ntParam5[0],
                                        AdManager.commonParam3, AdManager.ntParam6[0], AdManager.ntFallbackIds[Result1]);
                            }
                        }
                        // Posts itself again on every run, whatever the ad state, so refreshes
                        // repeat every 15 seconds until onPause removes the task.
                        refreshHandler.postDelayed(refreshTask, refreshDelay);
                    }
                };

                // The first run comes one full delay after resume, not at once.
                refreshHandler.postDelayed(refreshTask, refreshDelay);
            }}
            catch (Exception e){
                e.getMessage();
            }

        super.onResume();
    }
}
