/*
 * Computes the interest earned on a recurring deposit, not the maturity value. Its inputs are a
 * monthly amount, an annual rate, a term given as years plus months, and a compounding period from
 * a four-entry spinner. Each click of the calculation view reads all four fields and the spinner's
 * current item, parses them as doubles, and applies a closed-form geometric sum whose monthly
 * growth factor depends on the period. The result is written to resultView. The ad loading, the
 * interstitial on back and the 15-second refresh chain across onResume and onPause work as in
 * DVCAL_post_RDCALC.
 */
package com.PelroTra.DivisionCalculator.DVCAL_PostCalculator;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.text.DecimalFormat;
import java.util.Random;

public class DVCAL_post_RDCalculation extends DVCAL_BaseActivity {
    EditText amountField, interestField, yearsField,monthField;
    TextView resultView;
    /**
     * Read from the spinner at each click rather than through a listener, so it holds one of the
     * periods labels when the branches compare it.
     */
    public String selectedPeriod;
    Spinner periodSpinner;
    String amountText,interestText,yearsText,monthText;

    /**
     * Spinner entries in order. The branches below compare these labels case-insensitively, so the
     * spelling "Querterly" must match in both places.
     */
    String[] periods={"Monthly","Querterly","Half Yearly","Yearly"};


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    @Override
    public void onBackPressed() {

        // Same back flow as DVCAL_post_RDCALC. It finishes after the interstitial closes when
        // online and at once when offline. If showing the ad throws, the activity stays open and
        // the error is toasted only when the Showtoast preference id is "1".
        try {
            if (AdHelper.isNetworkConnected(this)) {
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialId);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            SharedPreferences adshow = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String timedata = adshow.getString("id", "");
            if (timedata.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * refreshTask keeps the Runnable last posted in onResume so onPause can remove it.
     * refreshDelay is 15000 ms, used both before the first run and between runs.
     */
    Handler handler = new Handler();
    Runnable refreshTask;
    int refreshDelay = 15000;

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_post_activity_rd);



        // This is only a notice. Setup continues, and the ad block below takes its offline branch.
        if (AdHelper.isNetworkConnected(this) == false) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }

        try {
            if (AdHelper.isNetworkConnected(DVCAL_post_RDCalculation.this)){

                // Draws a random banner id and falls back to entry 0 when the drawn entry is
                // empty. An empty array makes nextInt throw, and the catch then skips the
                // remaining ad setup.
                Random r = new Random();
                int rnd = r.nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[rnd].isEmpty()){
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerAppIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerZoneIds[0], AdManager.bannerKeys[0], AdManager.bannerTokens[0], AdManager.appId, AdManager.bannerConfig, AdManager.sharedConfig, AdManager.bannerSlotIds[0], AdManager.bannerTags[0], AdManager.bannerUnitNames[0], AdManager.bannerSources[0], AdManager.bannerChannels[0], AdManager.bannerCategories[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[rnd], AdManager.bannerAppIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerZoneIds[0], AdManager.bannerKeys[0], AdManager.bannerTokens[0], AdManager.appId, AdManager.bannerConfig, AdManager.sharedConfig, AdManager.bannerSlotIds[0], AdManager.bannerTags[0], AdManager.bannerUnitNames[0], AdManager.bannerSources[0], AdManager.bannerChannels[0], AdManager.bannerCategories[0], AdManager.bannerRefreshIds[0]);
                }


                // Same pick with fallback for the native container, with the first argument fixed
                // at "2".
                Random r3 = new Random();
                int rnd3 = r3.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", rnd3 + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[rnd3].isEmpty()){
                    AdManager.getInstance(this).loadNativeAd("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeAppIds[0], AdManager.appId, AdManager.nativePlacementIds[0], AdManager.nativeZoneIds[0], AdManager.nativeKeys[0], AdManager.nativeTokens[0], AdManager.sharedConfig, AdManager.nativeSlotIds[0], AdManager.nativeRefreshIds[0]);
                }else {
                    AdManager.getInstance(this).loadNativeAd("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[rnd3], AdManager.nativeAppIds[0], AdManager.appId, AdManager.nativePlacementIds[0], AdManager.nativeZoneIds[0], AdManager.nativeKeys[0], AdManager.nativeTokens[0], AdManager.sharedConfig, AdManager.nativeSlotIds[0], AdManager.nativeRefreshIds[0]);
                }

            } else {
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }

        setTitle("RD Calculator");
        amountField =findViewById(R.id.et_amount);
        interestField =findViewById(R.id.interest);
        yearsField =findViewById(R.id.years);
        monthField =findViewById(R.id.month);
        resultView =findViewById(R.id.result);
        periodSpinner=findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.dvcal_financial_spinner_item, periods);
        adapter.setDropDownViewResource(R.layout.dvcal_financial_spinner_item1);
        periodSpinner.setAdapter(adapter);
        findViewById(R.id.calculation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are read fresh on each click. These String fields only carry the text
                // into the checks below.
                amountText =amountField.getText().toString();
                interestText =interestField.getText().toString();
                yearsText =yearsField.getText().toString();
                monthText =monthField.getText().toString();
                selectedPeriod=periodSpinner.getSelectedItem().toString();

                // All four fields are required before any parsing, and text that does not parse
                // is rejected.
                if (!amountText.equals("") && !interestText.equals("")&&
                        !yearsText.equals("")&& !monthText.equals("")) {
                    // Allows at most two fraction digits, drops trailing zeros and uses no
                    // grouping. 766.5 shows as "766.5" and 12345.678 as "12345.68".
                    DecimalFormat df=new DecimalFormat("##.##");
                    double p, interestRate, years, months;
                    try {
                        p = Double.parseDouble(amountText);
                        interestRate=Double.parseDouble(interestText);
                        years = Double.parseDouble(yearsText);
                        // Whole term in months: years 1.5 with month 3 gives 18 + 3 = 21. A total
                        // of zero months makes the quotient 0 and the shown result 0.
                        months=Double.parseDouble(monthText) + (years*12);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), "Please Enter Valid Numbers", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Each branch uses r as the growth per compounding period and n as the periods
                    // a year (1, 2, 4 or 12). The monthly factor is then g = r^(n/12). The
                    // quotient (g^months - 1) / (1 - 1/g) times p is the matured value when the
                    // first deposit grows for months months and the last for one month.
                    if (selectedPeriod.equalsIgnoreCase("Yearly")){
                        // The term in months (years * 12 plus the months field) drives growth, and
                        // p * months takes out the deposits, leaving the interest earned. Example
                        // for Yearly with p = 1000, 12%, 12 months: r = 1.12, and 1 - 1.12^(-1/12) ≈ 0.0094. Then 0.12 /
                        // 0.0094 * 1000 ≈ 12766.5, and 12766.5 - 12000 ≈ 766.5.
                        double r = (interestRate/100) + 1;
                        double result=(((Math.pow(r,(months/12)*1)-1)/
                                (1-Math.pow(r,-(1/12d))))*p)-(p*months);
                        resultView.setText(df.format(result));
                    }else if(selectedPeriod.equalsIgnoreCase("Half Yearly")){
                        // Half Yearly: g = r^(1/6), the sixth root of the half-year factor.
                        double r = (interestRate/2/100) + 1;
                        double result=(((Math.pow(r,(months/12)*2)-1)/
                                (1-Math.pow(r,-(1/6d))))*p)-(p*months);
                        resultView.setText(df.format(result));
                    }else if (selectedPeriod.equalsIgnoreCase("Querterly")){
                        // Quarterly: g = r^(1/3). In every branch a 0% rate makes r equal 1 and
                        // the quotient 0/0, so result is NaN.
                        double r = (interestRate/4/100) + 1;
                        double result=(((Math.pow(r,(months/12)*4)-1)/
                                (1-Math.pow(r,-(1/3d))))*p)-(p*months);
                        resultView.setText(df.format(result));
                    }else if (selectedPeriod.equalsIgnoreCase("Monthly")){
                        // Monthly: g = r. With p = 1000, 12% and 12 months, r = 1.01 and the sum
                        // is about 12809.33. The shown interest is 809.33, the total
                        // DVCAL_post_RDCALC displays for the same inputs less the 12000 deposited.
                        double r = (interestRate/12/100) + 1;
                        double result=(((Math.pow(r,(months/12)*12)-1)/
                                (1-Math.pow(r,-(1/1d))))*p)-(p*months);
                        resultView.setText(df.format(result));
                    }

                } else {
                    // Any empty field shows this toast and leaves resultView unchanged.
                    Toast.makeText(getApplicationContext(), "Please Fill Above Fields", Toast.LENGTH_LONG).show();
                }
            }
        });

        findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the inputs and the result but leaves the spinner on its current period.
                amountField.setText("");
                interestField.setText("");
                yearsField.setText("");
                monthField.setText("");
                resultView.setText("");
            }
        });

    }

    @Override
    protected void onPause() {
        try {
            // Removes the pending refresh run so no ad reload happens while paused. onResume posts
            // a fresh one.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // An offline resume posts nothing, so no refresh runs until a later resume finds a
            // connection.
            if (AdHelper.isNetworkConnected(this)) {
                // Periodically reloads the banner and native ads while the screen is shown
                handler.postDelayed(refreshTask = new Runnable() {
                    public void run() {

                        // Only the "Awesome" network type reloads ads. Any other or null type only
                        // reschedules.
                        String adType = AdManager.adNetworkType;
                        if (adType != null && adType.equals("Awesome")) {

                            Random r = new Random();
                            // Picks a random refresh id for the banner and, below, for the native
                            // ad, with every other id at index 0 and no empty-id fallback.
                            int rnd = r.nextInt(AdManager.bannerRefreshIds.length);
                            AdManager.getInstance(DVCAL_post_RDCalculation.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerAppIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerZoneIds[0], AdManager.bannerKeys[0], AdManager.bannerTokens[0], AdManager.appId, AdManager.bannerConfig, AdManager.sharedConfig, AdManager.bannerSlotIds[0], AdManager.bannerTags[0], AdManager.bannerUnitNames[0], AdManager.bannerSources[0], AdManager.bannerChannels[0], AdManager.bannerCategories[0], AdManager.bannerRefreshIds[rnd]);

                            Random r3 = new Random();
                            int rnd3 = r3.nextInt(AdManager.nativeRefreshIds.length);

                            AdManager.getInstance(DVCAL_post_RDCalculation.this).loadNativeAd("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeAppIds[0], AdManager.appId, AdManager.nativePlacementIds[0], AdManager.nativeZoneIds[0], AdManager.nativeKeys[0], AdManager.nativeTokens[0], AdManager.sharedConfig, AdManager.nativeSlotIds[0], AdManager.nativeRefreshIds[rnd3]);

                        }

                        // Reposts through the field, which points at this same Runnable until the
                        // next onResume replaces it.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                }, refreshDelay);
            }

        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }


}
