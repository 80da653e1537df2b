/*
 * Runs a treadmill calculator screen: the user picks a gender from a drop-down popup, types a time
 * in minutes and taps calculate to see a score computed by a gender-specific formula. onCreate
 * loads banner and native ads, or offline placeholders when there is no network, and then wires
 * the views. createPopupWindow, onGenderSelected and dismissPopup share the popupWindow field.
 * calculate reads the gender and minutes fields that the calculate click handler fills just before
 * calling it. onResume starts a repeating ad refresh on the shared handler, and onPause cancels it
 * through the refreshRunnable field.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_treadmill_calculator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;
import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Random;

public class DVCAL_bmica_TrademailCalculatorActivity extends DVCAL_BaseActivity {
    ArrayAdapter<String> genderAdapter;
    ArrayList<String> genderOptions = new ArrayList<>();
    ListView genderList;
    EditText minuteInput;
    TextView calculateView;
    TextView genderView;
    TextView genderUnitView;
    String gender;
    TextView resultView;
    /**
     * Filled by the calculate click handler and read by calculate; result holds the last computed
     * score for showResult.
     */
    Double minutes,result;

    /**
     * Holds the most recently created popup, so dismissPopup closes the one currently shown.
     */
    private PopupWindow popupWindow;
    Handler handler = new Handler();
    /**
     * Assigned in onResume so the runnable can re-post itself and onPause can remove it.
     */
    Runnable refreshRunnable;
    int refreshDelay = 15000; // in milliseconds Time


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_trademail);

        // The dialog is only shown here; the same check is repeated below to choose between
        // offline placeholders and real ads.
        if(!AdHelper.isNetworkAvailable(DVCAL_bmica_TrademailCalculatorActivity.this)){
            NoInternetDialog noInternetDialog=new NoInternetDialog(DVCAL_bmica_TrademailCalculatorActivity.this);
            noInternetDialog.show();
        }
        try{
            if(!AdHelper.isNetworkAvailable(DVCAL_bmica_TrademailCalculatorActivity.this)){
                AdHelper.handleOfflineBanner(DVCAL_bmica_TrademailCalculatorActivity.this,findViewById(R.id.banner_container));
                AdHelper.handleOfflineNative(DVCAL_bmica_TrademailCalculatorActivity.this,findViewById(R.id.banner_container_nt));}
            else {
                // nextInt throws if the id array is empty; the catch below absorbs that together
                // with any ad-loading failure.
                int rnd_bnr = new Random().nextInt(AdManager.bannerIds.length);
                // If the randomly chosen banner id is empty, the first id is used instead. Every
                // other slot always uses index 0.
                if (AdManager.bannerIds[rnd_bnr].isEmpty()) {
                    AdManager.getInstance(DVCAL_bmica_TrademailCalculatorActivity.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.commonAdSetting, AdManager.bannerAdSetting, AdManager.secondaryAdSetting, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRotationIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_bmica_TrademailCalculatorActivity.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[rnd_bnr], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.commonAdSetting, AdManager.bannerAdSetting, AdManager.secondaryAdSetting, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRotationIds[0]);
                }

                int rnd = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", rnd + "=" + AdManager.nativeRotationIds.length);
                // Same fallback as the banner: an empty native id at the random index is replaced
                // by index 0.
                if (AdManager.nativeIds[rnd].isEmpty()) {
                    AdManager.getInstance(DVCAL_bmica_TrademailCalculatorActivity.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondIds[0], AdManager.commonAdSetting, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.secondaryAdSetting, AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_bmica_TrademailCalculatorActivity.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[rnd], AdManager.nativeSecondIds[0], AdManager.commonAdSetting, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.secondaryAdSetting, AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[0]);
                }
            }
            }
        catch (Exception ex)
        {
            ex.getMessage();
        }
        new AnalyticsTracker(this);
        genderUnitView = findViewById(R.id.tv_genderunit);
        genderView = findViewById(R.id.tv_gender);
        calculateView = findViewById(R.id.tv_calculate_trademill);
        minuteInput = findViewById(R.id.et_minute);
        TextView  trademill = findViewById(R.id.tv_trademill);
        resultView = findViewById(R.id.tv_trademill_result);



        ImageView backBtn = findViewById(R.id.back_btn_trade);
               backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });


        genderView.setOnClickListener(createGenderClickListener());
        // Cleared first so the list holds exactly the two options, in this order, which
        // onGenderSelected indexes by position.
        genderOptions.clear();
        genderOptions.add(getString(R.string.Male));
        genderOptions.add(getString(R.string.Female));
        this.genderAdapter = new ArrayAdapter(this, R.layout.dvcal_bmica_spinner_item, R.id.text1, this.genderOptions);
        calculateView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                // A blank field gets a toast and no calculation. Non-numeric text is caught below
                // with the same toast, so calculate never runs with an unparsed minutes value.
                if (minuteInput.getText().toString().trim().equals("")){
                    Toast.makeText(getApplicationContext(),getString(R.string.Enter_time),Toast.LENGTH_SHORT).show();
                }
                else {
                    // The gender is read from the view's displayed text, which onGenderSelected
                    // sets.
                    gender = genderView.getText().toString().trim();
                    try {
                        minutes = Double.parseDouble(minuteInput.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(),getString(R.string.Enter_time),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    calculate();
                }
            }
        });
    }

    /**
     * When online, the screen closes only after the interstitial reports it was closed. When
     * offline, it closes at once.
     */
    public void onBackPressed() {
        try
        {
            if(AdHelper.isNetworkAvailable(DVCAL_bmica_TrademailCalculatorActivity.this)) {
                AdManager.getInstance(DVCAL_bmica_TrademailCalculatorActivity.this).showInterstitial(DVCAL_bmica_TrademailCalculatorActivity.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialSetting);
            }
            else {
                finish();
            }
            }

        catch (Exception ex)
        {ex.getMessage();
            // If showing the ad throws, default back handling still runs. The exception text is
            // toasted only when the stored preference value equals "1".
            super.onBackPressed();
            SharedPreferences toast = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            if(toast.getString("id","").equals("1")) {
            Toast.makeText(getApplicationContext(), "Click Catch=" + ex.getMessage(), Toast.LENGTH_LONG).show();}
        }

    }
    private View.OnClickListener createGenderClickListener() {
        return new View.OnClickListener() {
            public final void onClick(View view) {
                // Each click builds a new popup and list and anchors it directly under the tapped
                // view.
                createPopupWindow().showAsDropDown(view, 0, 0);
            }
        };
    }

    private void showResult() {
        // Appends the score with two decimals to the localized label, so 34.11 shows as the label
        // followed by "34.11".
        resultView.setText(String.format(getString(R.string.Bruce_trade_mill)+"%.2f", this.result));
    }


    public void dismissPopup() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }

    public void calculate() {
        // Only text equal to the Male string, ignoring case, uses the cubic formula. Any other
        // text takes the linear one. Example for 10 minutes, male: 14.8 − 13.79 + 45.1 − 12 =
        // 34.11.
        if (this.gender.equalsIgnoreCase(getString(R.string.Male))) {
            double mins = this.minutes;
            this.result = Double.valueOf((14.8d - mins * 1.379d) + (0.451d * mins)*mins - (0.012d * mins)*mins * mins);
        } else {
            // Linear formula; for 10 minutes: 10 × 4.38 − 3.9 = 39.9.
            this.result = Double.valueOf((this.minutes * 4.38d) - 3.9d);
        }
        Log.d("trademill", "trademill" + this.result);
        showResult();
    }

    /**
     * position indexes genderOptions, which backs the adapter, so the chosen label goes into both
     * the gender view and the unit view before the popup closes.
     */
    public void onGenderSelected(AdapterView parent, View view, int position, long id) {
        this.genderView.setText(this.genderOptions.get(position));
        this.genderUnitView.setText(this.genderOptions.get(position));
        dismissPopup();
    }

    @SuppressLint("ResourceType")
    public PopupWindow createPopupWindow() {

        this.popupWindow = new PopupWindow(this);

        // A fresh ListView is attached to the shared adapter each time; the item listener routes
        // selection back to onGenderSelected.
        this.genderList = new ListView(this);
        this.genderList.setDividerHeight(0);
        this.genderList.setAdapter(this.genderAdapter);
        this.genderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView parent, View view, int position, long id) {
                onGenderSelected(parent, view, position, id);
            }
        });

        // Focusable lets the popup take touches and be dismissed by outside taps or back.
        this.popupWindow.setFocusable(true);
        // Matches the anchor's width. This relies on genderView already having been laid out,
        // which holds once it has been tapped.
        this.popupWindow.setWidth(this.genderView.getMeasuredWidth());
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height fits the two rows.
        this.popupWindow.setHeight(-2);
        this.popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), android.R.color.white));
        this.popupWindow.setContentView(this.genderList);
        return this.popupWindow;
    }
    @Override
    protected void onPause() {
        try {
            // Stops the self-rescheduling refresh loop so it does not run while the screen is
            // paused.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try{
        if(AdHelper.isNetworkAvailable(DVCAL_bmica_TrademailCalculatorActivity.this)){
        // The runnable is stored in the field in the same expression that posts it, so it can
        // re-post itself by that reference every refreshDelay ms (15 s).
        handler.postDelayed(refreshRunnable = new Runnable() {
            public void run() {
                // Ads are refreshed only when the remote status string matches this value. The
                // loop keeps re-posting either way.
                if (AdManager.refreshStatus != null && AdManager.refreshStatus.equals("Awesome")) {
                    // Only the rotation id is picked at random here; every other slot uses index
                    // 0.
                    int rnd_nt = new Random().nextInt(AdManager.bannerRotationIds.length);
                    AdManager.getInstance(DVCAL_bmica_TrademailCalculatorActivity.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.commonAdSetting, AdManager.bannerAdSetting, AdManager.secondaryAdSetting, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRotationIds[rnd_nt]);

                    int rnd = new Random().nextInt(AdManager.nativeRotationIds.length);
                    AdManager.getInstance(DVCAL_bmica_TrademailCalculatorActivity.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondIds[0], AdManager.commonAdSetting, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.secondaryAdSetting, AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[rnd]);
                }
                handler.postDelayed(refreshRunnable, refreshDelay);
            }
        }, refreshDelay);}
    }
catch (Exception ex)
{ex.getMessage();}
        super.onResume();
    }
}
