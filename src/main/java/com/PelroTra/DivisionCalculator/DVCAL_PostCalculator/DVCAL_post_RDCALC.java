/*
 * Runs a recurring-deposit screen that adds up each monthly deposit's compounded value at maturity
 * and shows the total, deposits included, to two decimals. onCreate fills the ad containers, wires
 * the input fields and a four-entry period spinner, and sets up the buttons. The spinner's
 * listener stores the chosen label in selectedPeriod, and the calculate button reads that label on
 * every click. A Handler chain started in onResume and cancelled in onPause reloads the ads every
 * refreshDelay milliseconds. Because onPause runs before the next onResume, only one chain is
 * alive at a time. Leaving the screen goes through onBackPressed, which may show an interstitial
 * before finishing.
 */
package com.PelroTra.DivisionCalculator.DVCAL_PostCalculator;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class DVCAL_post_RDCALC extends DVCAL_BaseActivity {
    EditText monthlyInvestmentField, interestField, yearsField;
    TextView resultText, calculateButton, resetButton;
    /**
     * Set by the period branch for each deposit and read straight after it. It is a double,
     * narrowed to float only when it multiplies the deposit.
     */
    double compoundFactor;
    /**
     * Holds the label text last reported by onItemSelected, not an index. It is null until the
     * first report and is compared verbatim in the calculate loop.
     */
    String selectedPeriod;
    LinearLayout resultLayout;

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar up arrow through the same interstitial-then-finish path as the back
        // key.
        onBackPressed();
        return true;
    }


    @Override
    public void onBackPressed() {

        // When online, the activity finishes only once the interstitial reports it closed. When
        // offline, it finishes at once.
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
            // On failure the activity is not finished. The error text is shown only when the
            // Showtoast preferences hold "1" under id; an absent key reads as an empty string, so
            // nothing shows.
            SharedPreferences adshow = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String timedata = adshow.getString("id", "");
            if (timedata.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * refreshTask keeps the Runnable last posted in onResume so onPause can remove it.
     * refreshDelay is the 15000 ms gap both before the first run and between runs.
     */
    Handler handler = new Handler();
    Runnable refreshTask;
    int refreshDelay = 15000;

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_post_activity_rd_calc);


        // The dialog is only a notice. Setup below still runs, and the ad block takes its offline
        // branch.
        if (AdHelper.isNetworkConnected(this) == false) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }

        try {
            if (AdHelper.isNetworkConnected(DVCAL_post_RDCALC.this)){

                // Draws a random banner id and falls back to entry 0 when the drawn entry is
                // empty; every other argument stays at index 0. An empty bannerIds array makes
                // nextInt throw, the catch below swallows it, and the rest of the ad block is
                // skipped.
                Random r = new Random();
                int rnd = r.nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[rnd].isEmpty()){
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerAppIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerZoneIds[0], AdManager.bannerKeys[0], AdManager.bannerTokens[0], AdManager.appId, AdManager.bannerConfig, AdManager.sharedConfig, AdManager.bannerSlotIds[0], AdManager.bannerTags[0], AdManager.bannerUnitNames[0], AdManager.bannerSources[0], AdManager.bannerChannels[0], AdManager.bannerCategories[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[rnd], AdManager.bannerAppIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerZoneIds[0], AdManager.bannerKeys[0], AdManager.bannerTokens[0], AdManager.appId, AdManager.bannerConfig, AdManager.sharedConfig, AdManager.bannerSlotIds[0], AdManager.bannerTags[0], AdManager.bannerUnitNames[0], AdManager.bannerSources[0], AdManager.bannerChannels[0], AdManager.bannerCategories[0], AdManager.bannerRefreshIds[0]);
                }


                // Same random pick with empty-id fallback for the native ad, loaded into the
                // second container with the first argument fixed at "2".
                Random r3 = new Random();
                int rnd3 = r3.nextInt(AdManager.nativeIds.length);
                // Logs the drawn native index beside the length of nativeRefreshIds. It does not
                // change which ad loads.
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
        monthlyInvestmentField = (EditText) findViewById(R.id.monthly_investment);
        interestField = (EditText) findViewById(R.id.interest);
        yearsField = (EditText) findViewById(R.id.years);
        resultText = (TextView) findViewById(R.id.annual_compound_interest);
        calculateButton = (TextView) findViewById(R.id.btn_calculate2);
        resultLayout=(LinearLayout)findViewById(R.id.result_lay);
        // The result panel starts hidden and is shown only after all inputs pass the checks and
        // parse.
        resultLayout.setVisibility(View.GONE);
        final Spinner spinner = (Spinner) findViewById(R.id.spinner);
        // List order sets the spinner positions, and position 0 (Monthly) is what both onCreate
        // and reset select.
        List<String> list = new ArrayList<String>();
        list.add("Monthly");
        list.add("Querterly");
        list.add("Half Yearly");
        list.add("Yearly");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.dvcal_financial_spinner_item, list);
        adapter.setDropDownViewResource(R.layout.dvcal_financial_spinner_item1);
        spinner.setAdapter(adapter);

        spinner.setSelection(0);


        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeping the text rather than the position makes the calculation depend on the
                // exact strings in list.
                selectedPeriod = adapterView.getItemAtPosition(i).toString();

            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        resetButton=(TextView)findViewById(R.id.btn_reset);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // Reset hides the panel but leaves resultText and compoundFactor untouched.
                    // The next successful calculation overwrites the text.
                    resultLayout.setVisibility(View.GONE);
                    spinner.setSelection(0);
                    monthlyInvestmentField.setText(null);
                    interestField.setText(null);
                    yearsField.setText(null);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
        calculateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try{
                    // Hidden first so that a rejected or failing input leaves no earlier result on
                    // screen.
                    resultLayout.setVisibility(View.GONE);
                    String investment = monthlyInvestmentField.getText().toString();
                    String interestRate = interestField.getText().toString();
                    String years = yearsField.getText().toString();

                    // Each empty field, and a years entry of exactly "0", shows the same toast and
                    // stops. Entries such as "0.0" or "00" pass, give months 0, run no loop
                    // iterations and display 0.00.
                    if (TextUtils.isEmpty(investment)) {
                        Toast.makeText(DVCAL_post_RDCALC.this,getResources().getString(R.string.please_fill_all_info), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(interestRate)) {
                        Toast.makeText(DVCAL_post_RDCALC.this,getResources().getString(R.string.please_fill_all_info), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(years)) {
                        Toast.makeText(DVCAL_post_RDCALC.this,getResources().getString(R.string.please_fill_all_info), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(years.equals("0")){
                        Toast.makeText(DVCAL_post_RDCALC.this,getResources().getString(R.string.please_fill_all_info), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Text that is not a number, such as "abc", throws NumberFormatException,
                    // which is caught below with the same toast. y is the monthly deposit.
                    float y = Float.parseFloat(investment);
                    float interest = Float.parseFloat(interestRate);
                    float period = Float.parseFloat(years);
                    // The panel is shown before the loop runs, and its text is replaced only after
                    // the loop ends.
                    resultLayout.setVisibility(View.VISIBLE);
                    // The cast applies after the multiply, so fractional years are kept: 2.5
                    // years gives 30 months and 0.5 years gives 6.
                    int months = (int) (period * 12);
                    // Running total of deposit values at maturity. Example, Monthly, 1000 at 12%
                    // for 1 year: factors run from 1.01^12 ≈ 1.1268 for the first deposit down to
                    // 1.01 for the last. They sum to about 12809.33.
                    float finalResult = 0;
                    // Each monthly deposit grows for the remaining months until maturity
                    for (int i = 0; i < months; i++) {
                        // Deposit i matures after (months - i) months, so the exponent is the
                        // periods a year (12, 4, 2 or 1) times the remaining years. Quarterly with
                        // 1 year: the first deposit (i = 0) gets exponent 4 and the last (i = 11)
                        // gets 4 * 1/12 ≈ 0.33. At 8% quarterly
                        // the first factor is 1.02^4 ≈ 1.0824. These labels must match the spinner
                        // entries exactly, including "Querterly". Any other value falls to the
                        // last branch, which keeps compoundFactor from the previous iteration or
                        // click.
                        if (selectedPeriod.equals("Querterly")) {
                            compoundFactor = Math.pow(1 + (interest / 100 / 4), 4 * ((months - i) / 12.0f));
                        } else if (selectedPeriod.equals("Monthly")) {
                            compoundFactor = Math.pow(1 + (interest / 100 / 12), 12 * ((months - i) / 12.0f));
                        } else if (selectedPeriod.equals("Half Yearly")) {
                            compoundFactor = Math.pow(1 + (interest / 100 / 2), 2 * ((months - i) / 12.0f));
                        } else if (selectedPeriod.equals("Yearly")) {
                            compoundFactor = Math.pow(1 + (interest / 100 / 1), 1 * ((months - i) / 12.0f));
                        } else {
                            Log.e("final_ans:!:", "" + finalResult);
                        }
                        // The float cast of compoundFactor means each term and the running sum are
                        // kept in float.
                        finalResult += y * (float) compoundFactor;
                        Log.e("final_ans:!:", "" + finalResult);
                    }

                    // Locale.US keeps a dot as the decimal separator whatever the device locale.
                    // The rupee sign follows after a space.
                    resultText.setText(String.format(Locale.US, "%.2f", finalResult)+" \u20B9");
                }catch(NumberFormatException e){
                    Toast.makeText(DVCAL_post_RDCALC.this,getResources().getString(R.string.please_fill_all_info), Toast.LENGTH_SHORT).show();
                }catch(Exception e){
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
            // Removes the pending refresh run so no ad reload happens while paused. The chain
            // starts again in the next onResume.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // An offline resume posts nothing, so ads stay as they are until a later resume finds
            // a connection.
            if (AdHelper.isNetworkConnected(this)) {
                // Periodically reloads the banner and native ads while the screen is shown
                handler.postDelayed(refreshTask = new Runnable() {
                    public void run() {

                        // Only the "Awesome" network type reloads. Any other or null type just
                        // reschedules.
                        String adType = AdManager.adNetworkType;
                        if (adType != null && adType.equals("Awesome")) {

                            Random r = new Random();
                            // The refresh picks a random bannerRefreshIds entry while every other
                            // id stays at index 0. No empty-id fallback applies here.
                            int rnd = r.nextInt(AdManager.bannerRefreshIds.length);
                            AdManager.getInstance(DVCAL_post_RDCALC.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerAppIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerZoneIds[0], AdManager.bannerKeys[0], AdManager.bannerTokens[0], AdManager.appId, AdManager.bannerConfig, AdManager.sharedConfig, AdManager.bannerSlotIds[0], AdManager.bannerTags[0], AdManager.bannerUnitNames[0], AdManager.bannerSources[0], AdManager.bannerChannels[0], AdManager.bannerCategories[0], AdManager.bannerRefreshIds[rnd]);

                            Random r3 = new Random();
                            // The native reload likewise pairs a random nativeRefreshIds entry
                            // with nativeIds[0].
                            int rnd3 = r3.nextInt(AdManager.nativeRefreshIds.length);

                            AdManager.getInstance(DVCAL_post_RDCALC.this).loadNativeAd("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeAppIds[0], AdManager.appId, AdManager.nativePlacementIds[0], AdManager.nativeZoneIds[0], AdManager.nativeKeys[0], AdManager.nativeTokens[0], AdManager.sharedConfig, AdManager.nativeSlotIds[0], AdManager.nativeRefreshIds[rnd3]);

                        }

                        // Reposts through the field, which refers to this same Runnable until the
                        // next onResume assigns a new one.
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
