/*
 * Calculates a charge on an electricity bill amount from two dates and a yearly percentage, and
 * shows ads around that form. onCreate applies the saved language, loads online or offline ad
 * banners, binds the views and fills the rate spinner. The two date icons open pickers that write
 * text into the date fields. Focusing the amount field recomputes the inclusive day count into the
 * shared days field, and the calculate button validates the inputs, reruns that count, then shows
 * amount × days × rate / 36500. onResume starts a self-repeating ad refresh that onPause cancels,
 * and back press shows an interstitial before finishing when online.
 */
package com.PelroTra.DivisionCalculator.DVCAL_ElectricityCalcuator;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;
import ads.AdManager;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * The listeners created in onCreate share state through these fields: days is written by the
 * amount field's focus listener and read by the calculate button, and ratePercent, amount and
 * dpcAmount keep their values from the last successful calculation.
 */
public class DVCAL_electri_DPC_Cal extends DVCAL_BaseActivity {
    TextView amountText, dayCountText, dpcAmountText, percentText;
    Spinner rateSpinner;

    /**
     * Opens a picker preset to today and writes the chosen date into the last-date field as
     * day/month/year without zero padding. The picker's month is zero-based, so a day of 5 with
     * month index 2 becomes "5/3/" followed by the year.
     */
    @SuppressLint("ResourceType")
    private void showLastDatePicker() {
        final Calendar calendar = Calendar.getInstance();

        // These fields only seed the dialog's initial date and are overwritten on every open, so
        // the picker always starts at today rather than at the date already typed.
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        selectedMonth= calendar.get(Calendar.MONTH);
        selectedYear = calendar.get(Calendar.YEAR);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Dialog_MinWidth, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // set day of month , month and year value in the edit text
                lastDateInput.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            }
        }, selectedYear, selectedMonth, selectedDay);
        datePickerDialog.show();
    }
    /**
     * Same as the last-date picker, but writes into the current-date field, which is the later end
     * of the day count.
     */
    @SuppressLint("ResourceType")
    private void showCurrentDatePicker() {
        final Calendar calendar = Calendar.getInstance();

        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        selectedMonth= calendar.get(Calendar.MONTH);
        selectedYear = calendar.get(Calendar.YEAR);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Dialog_MinWidth, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // set day of month , month and year value in the edit text
                currentDateInput.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            }
        }, selectedYear, selectedMonth, selectedDay);
        datePickerDialog.show();
    }
    EditText lastDateInput, currentDateInput, amountInput;
    ImageView lastDateIcon, currentDateIcon;
    TextView daysLabel;
    Button calculateButton;
    LinearLayout resultLayout;
    private int selectedDay;
    private int selectedYear;
    private int selectedMonth;
    /**
     * Stays 0 until a day count is run. It is also reset to 0 when either date text fails to
     * parse.
     */
    long days =0;
    double ratePercent, amount, dpcAmount;
    String lastDateText, currentDateText;
    /**
     * The spinner's positions index straight into this list, and calculate compares the selected
     * label against these exact strings to pick the numeric rate.
     */
    private ArrayList<String> rateOptions = new ArrayList<>();
    /**
     * Reads the "lang" entry from the "Language" preferences, defaulting to "en". onCreate calls
     * this before setContentView so the layout inflates with that locale's strings.
     */
    private void applySavedLanguage() {
        SharedPreferences prefs = getSharedPreferences("Language", MODE_PRIVATE);
        String lang = prefs.getString("lang", "en");
        setLocale(lang);

    }

    /**
     * Sets the process-wide default locale and pushes a fresh Configuration carrying only that
     * locale into the base context's resources, keeping the current display metrics.
     */
    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }
    /**
     * Online, it finishes only from the interstitial's close callback. Offline, it finishes at
     * once. If showing the ad throws, it falls back to the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial(DVCAL_electri_DPC_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialPlacement);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // A toast with the exception message appears only when the "Showtoast" preferences
            // hold "1" under "id". With the "" default, nothing is shown.
            SharedPreferences prefs = getSharedPreferences("Showtoast",
                    MODE_PRIVATE);
            String status = prefs.getString("id", "");
            if (status.equals("1")) {
                Toast.makeText(getApplicationContext(),
                        "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
            super.onBackPressed();
        }

    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applySavedLanguage();
        setContentView(R.layout.dvcal_electri_activity_dpc_cal);
        // The dialog only informs the user. onCreate carries on and loads offline banners below.
        if (!AdHelper.isNetworkAvailable(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();


        }

        try{
            if (AdHelper.isNetworkAvailable(this)) {
                // Picks a random banner id. If that entry is empty, it falls back to index 0.
                // Every other banner and app parameter always uses index 0, so only the id varies.
                int count =  new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[count].isEmpty()) {

                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerSecrets[0], AdManager.bannerTypes[0], AdManager.bannerSlots[0], AdManager.bannerSizes[0], AdManager.appId, AdManager.appSecret, AdManager.appKey, AdManager.interstitialKeys[0], AdManager.interstitialSlots[0], AdManager.interstitialTypes[0], AdManager.rewardKeys[0], AdManager.rewardSlots[0], AdManager.nativeKeys[0],AdManager.rewardIds[0]);

                } else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[count], AdManager.bannerKeys[0], AdManager.bannerSecrets[0], AdManager.bannerTypes[0], AdManager.bannerSlots[0], AdManager.bannerSizes[0], AdManager.appId, AdManager.appSecret, AdManager.appKey, AdManager.interstitialKeys[0], AdManager.interstitialSlots[0], AdManager.interstitialTypes[0], AdManager.rewardKeys[0], AdManager.rewardSlots[0], AdManager.nativeKeys[0],AdManager.rewardIds[0]);
                }
                // Same random pick with fallback to index 0 for the native banner id. The log
                // pairs the chosen index with the length of nativeIds, a different array.
                int count2 =  new Random().nextInt(AdManager.ntBannerIds.length);
                Log.e("#admob_kll", count2+"="+AdManager.nativeIds.length);
                if (AdManager.ntBannerIds[count2].isEmpty()) {

                    AdManager.getInstance(this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.ntBannerIds[0], AdManager.ntBannerKeys[0],AdManager.appId, AdManager.ntBannerSecrets[0], AdManager.ntBannerTypes[0], AdManager.ntBannerSlots[0], AdManager.ntBannerSizes[0], AdManager.appKey, AdManager.ntBannerExtras[0],AdManager.nativeIds[0]);

                } else {
                    AdManager.getInstance(this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.ntBannerIds[count2], AdManager.ntBannerKeys[0],AdManager.appId, AdManager.ntBannerSecrets[0], AdManager.ntBannerTypes[0], AdManager.ntBannerSlots[0], AdManager.ntBannerSizes[0], AdManager.appKey, AdManager.ntBannerExtras[0],AdManager.nativeIds[0]);

                }
            } else {
                // With no network, both ad containers get offline placeholders instead.
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNativeBanner(this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }

        rateSpinner = (Spinner) findViewById(R.id.spin_per);
        lastDateInput = (EditText) findViewById(R.id.last_date);
        currentDateInput = (EditText) findViewById(R.id.current_date);
        amountInput = (EditText) findViewById(R.id.amount);
        lastDateIcon = (ImageView) findViewById(R.id.date1);
        currentDateIcon = (ImageView) findViewById(R.id.date2);
        daysLabel = (TextView) findViewById(R.id.txt_days);
        dpcAmountText = (TextView) findViewById(R.id.dpc_amt);
        calculateButton = (Button) findViewById(R.id.btn_calculate);
        resultLayout = (LinearLayout) findViewById(R.id.lnr_dpc);
        amountText = (TextView) findViewById(R.id.txt_amt);
        dayCountText = (TextView) findViewById(R.id.txt_day);
        percentText = (TextView) findViewById(R.id.txt_per);
        // The result block stays hidden until calculate passes every check and the amount parses.
        resultLayout.setVisibility(View.GONE);
        rateOptions.add("12 %");
        rateOptions.add("15 %");
        rateOptions.add("18 %");
        rateSpinner.setAdapter(new ArrayAdapter(getBaseContext(),android.R.layout.simple_spinner_dropdown_item, rateOptions));
        lastDateIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showLastDatePicker();
            }
        });

        currentDateIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showCurrentDatePicker();
            }
        });

        // days is recomputed when the amount field gains focus and again when calculate is
        // pressed, so dates changed afterwards are counted.
        amountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Runs only when focus arrives, not when it leaves. Calculate also calls it directly
            // to refresh the count.
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastDateText = lastDateInput.getText().toString();
                    currentDateText = currentDateInput.getText().toString();
                    // For parsing, SimpleDateFormat accepts the unpadded day and month the pickers
                    // write, so "5/3/…" parses under "dd/MM/…".
                    SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        // The local names are swapped relative to their content. The difference is
                        // the current date minus the last date.
                        Date dateoflastdate = myFormat.parse(currentDateText);
                        Date dateofcurrentdate = myFormat.parse(lastDateText);
                        long difference = dateoflastdate.getTime() - dateofcurrentdate.getTime();
                        // both the last and the current date count as days
                        days = Math.round(difference / (double) TimeUnit.DAYS.toMillis(1));
                        days++;

                    } catch (ParseException e) {
                        // An empty or malformed date lands here, and the label then shows 0 days.
                        e.printStackTrace();
                        days = 0;
                    }


                    daysLabel.setText(getString(R.string.dpc_days) + String.valueOf(days));
                }
            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Fields are checked in screen order. Only the first empty one gets the error and
                // focus, and nothing is computed.
                if (lastDateInput.getText().toString().equals("")) {
                    lastDateInput.setError(getString(R.string.last_date));
                    lastDateInput.requestFocus();
                } else if (currentDateInput.getText().toString().equals("")) {
                    currentDateInput.setError(getString(R.string.dpc_current_date));

                    currentDateInput.requestFocus();
                } else if (amountInput.getText().toString().equals("")) {
                    amountInput.setError(getString(R.string.dpc_amt));

                    amountInput.requestFocus();
                } else {
                    ((InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    // The result block is shown before the amount parses and hidden again if
                    // parsing fails.
                    resultLayout.setVisibility(View.VISIBLE);
                    // Each option is tested separately. Since the list holds exactly these three
                    // labels, every selection sets ratePercent.
                    if (rateOptions.get(rateSpinner.getSelectedItemPosition()).equals("12 %")) {
                        ratePercent = 12.00;
                    }
                    if (rateOptions.get(rateSpinner.getSelectedItemPosition()).equals("15 %")) {
                        ratePercent = 15.00;
                    }
                    if (rateOptions.get(rateSpinner.getSelectedItemPosition()).equals("18 %")) {
                        ratePercent = 18.00;
                    }


                    // Calls the focus listener by hand with hasFocus true, so days reflects the
                    // date fields as they are now, even when the amount field already had focus
                    // and no focus change would fire.
                    amountInput.getOnFocusChangeListener().onFocusChange(amountInput, true);
                    // Only an empty amount is rejected above. Any other text goes to parseDouble,
                    // and text that is not a number is marked on the amount field.
                    try {
                        amount = Double.parseDouble(amountInput.getText().toString()) ;
                    } catch (NumberFormatException e) {
                        resultLayout.setVisibility(View.GONE);
                        amountInput.setError(getString(R.string.dpc_amt));
                        amountInput.requestFocus();
                        return;
                    }
                    // yearly rate in percent, spread over 365 days
                    dpcAmount = (amount * days * ratePercent) / 36500.0 ;
                    dpcAmountText.setText(getString(R.string.dpc) + new DecimalFormat("0.00").format(dpcAmount));
                    amountText.setText(new DecimalFormat("0.00").format(amount));
                    dayCountText.setText(new DecimalFormat("0").format(days));
                    // The rate is shown without decimals, so 18.0 appears as "18 %".
                    percentText.setText(new DecimalFormat("0").format(ratePercent)+ " %");

                }

            }
        });
        }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * refresh task runs on the main thread, where it can touch views.
     */
    Handler refreshHandler = new Handler();
    Runnable refreshTask;
    /**
     * The delay in milliseconds before the first refresh and between later ones.
     */
    int refreshDelay = 15000;
    @Override
    protected void onPause() {
        try {
            // Drops the pending refresh, so no ad refresh runs while the screen is paused. The
            // chain restarts in onResume.
            refreshHandler.removeCallbacks(refreshTask);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        super.onPause();
    }
    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                // The posted task reposts itself, forming a loop every refreshDelay. Ads are
                // refreshed only while AdManager.currentState equals "Awesome", but the loop
                // continues either way.
                refreshHandler.postDelayed(refreshTask = new Runnable() {
                    public void run() {
                        if (AdManager.currentState != null) {
                            if (AdManager.currentState.equals("Awesome")) {

                                // Only the reward id and the native id are chosen at random here.
                                // All other parameters stay at index 0.
                                int count1 = new Random().nextInt(AdManager.rewardIds.length);

                                AdManager.getInstance(DVCAL_electri_DPC_Cal.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerSecrets[0], AdManager.bannerTypes[0], AdManager.bannerSlots[0], AdManager.bannerSizes[0], AdManager.appId, AdManager.appSecret, AdManager.appKey, AdManager.interstitialKeys[0], AdManager.interstitialSlots[0], AdManager.interstitialTypes[0], AdManager.rewardKeys[0], AdManager.rewardSlots[0], AdManager.nativeKeys[0],AdManager.rewardIds[count1]);

                                int count = new Random().nextInt(AdManager.nativeIds.length);

                                AdManager.getInstance(DVCAL_electri_DPC_Cal.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.ntBannerIds[0], AdManager.ntBannerKeys[0],AdManager.appId, AdManager.ntBannerSecrets[0], AdManager.ntBannerTypes[0], AdManager.ntBannerSlots[0], AdManager.ntBannerSizes[0], AdManager.appKey, AdManager.ntBannerExtras[0],AdManager.nativeIds[count]);



                            }
                        }
                        // Rescheduling the same Runnable keeps refreshTask pointing at the live
                        // task, so onPause can cancel it.
                        refreshHandler.postDelayed(refreshTask, refreshDelay);
                    }
                }, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // The refresh is scheduled before the superclass resume runs. Offline, no loop starts
        // until a later resume finds a network.
        super.onResume();
    }
}
