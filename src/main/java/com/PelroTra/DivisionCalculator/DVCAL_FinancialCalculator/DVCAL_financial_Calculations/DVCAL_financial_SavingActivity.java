/*
 * Runs a savings calculator screen. It reads an amount, an annual rate and a tenure in months or
 * years, compounds the amount monthly, and shows the invested amount, interest, maturity value and
 * maturity date. The calculate, save, share and statistic actions each repeat the empty-field and
 * range checks before calling computeResult, which fills the shared numeric fields and month names
 * that share and the result fragment then read. Entries live in savingTable of a local SQLite
 * database opened in onCreate and closed in onDestroy, and loadRecord refills the form from one
 * row. Banner, native and interstitial ads load around this, with a repeating refresh on handler
 * between onResume and onPause.
 */
package com.PelroTra.DivisionCalculator.DVCAL_FinancialCalculator.DVCAL_financial_Calculations;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;
import app.schedule.LoanScheduleFragment;
import app.schedule.ResultFragment;
import startup.AdsInitializer;
import util.StateAdapter;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

/**
 * The lint suppression covers the whole class; implementing ResultFragment.BlurListener lets the
 * result card call applyBlur to lift the dim overlay that statistic puts behind it.
 */
@SuppressLint("WrongConstant")
public class DVCAL_financial_SavingActivity extends DVCAL_BaseActivity implements ResultFragment.BlurListener {
    /**
     * Reused as a scratch reference: the calculation methods point it at the checked tenure button
     * to read its unit, and the toggle listener points it at each unit button in turn to recolour
     * it.
     */
    RadioButton selectedRadio;
    RadioGroup tenureToggle;
    Button dateButton;
    FrameLayout blurLayout;
    TextView investmentText,totalInterestText,maturityValueText,finalDateText;
    EditText amountInput,interestInput,tenureInput;
    /**
     * firstMonthName holds the start month as a short name, monthName the maturity month written
     * by computeResult, and entryName the label typed in the save dialog.
     */
    String firstMonthName,monthName,entryName;
    DatePickerDialog.OnDateSetListener dateListener;
    /**
     * Shared results of computeResult. monthlyRate is the annual percent divided by 1200, and
     * tenureMonths is the tenure in months. principal, totalInterest and maturityValue are
     * replaced by one-decimal rounded values when not whole, so share and statistic read the same
     * figures the screen shows.
     */
    double monthlyRate,tenureMonths,principal,totalInterest,maturityValue;
    /**
     * Start date as day, 1-based month (1 is Jan) and year, set from today, the date picker or a
     * loaded record; maturityYear is derived from them in computeResult.
     */
    int startDay, startMonth, startYear,maturityYear;
    SQLiteDatabase database;
    Handler handler = new Handler();
    Runnable refreshRunnable;
    /**
     * Milliseconds between ad refreshes; the refresh runnable posts itself again with this delay
     * each time it runs.
     */
    int refreshDelay = 15000;
    /**
     * Parallel column copies filled by showHistory from savingTable, one entry per row in cursor
     * order, so index i in every list belongs to the same row.
     */
    private ArrayList<Double> principals,tenures,interests;
    private ArrayList<String> dates,names;
    private ArrayList<Integer> ids;
    /**
     * Set by showHistory; true when the query returned no rows, which switches the dialog to its
     * empty message.
     */
    private boolean historyEmpty;
    private ProgressBar progressBar;

    @SuppressLint("SetTextI18n")
    public void computeResult() {
        // Reads the inputs straight from the fields, so every caller checks that none is empty
        // first; the tenure is read again below once its unit is known.
        principal=Double.parseDouble(amountInput.getText().toString());
        tenureMonths=Double.parseDouble(tenureInput.getText().toString());
        selectedRadio=findViewById(tenureToggle.getCheckedRadioButtonId());
        // The checked button's label decides the unit: with the year label the figure is
        // multiplied by 12, so 2 becomes 24 months; any other label keeps the figure as months.
        if(selectedRadio.getText().toString().equals("year")){
            tenureMonths=Double.parseDouble(tenureInput.getText().toString())*12;
        }
        else {

            tenureMonths=Double.parseDouble(tenureInput.getText().toString());
        }

        monthlyRate=Double.parseDouble(interestInput.getText().toString());
        // Converts the annual percent to a monthly fraction: 12 percent divided by 1200 gives 0.01
        // per month.
        monthlyRate/=1200;
        // Monthly compounding over the whole tenure: 1000 at 0.01 for 12 months gives 1000 times
        // 1.01 to the 12th, about 1126.83, so totalInterest is about 126.83.
        maturityValue=principal*Math.pow((1+monthlyRate),tenureMonths);
        totalInterest=maturityValue-principal;
        // A value equal to its int cast is whole and is shown without decimals. Otherwise it is
        // rounded half-up to one decimal, so 126.825… becomes 126.8, and the field keeps that
        // rounded value.
        int a=(int)totalInterest;
        if(a==totalInterest) {
            totalInterestText.setText(String.valueOf(a));
        }
        else {
            totalInterest = new BigDecimal(totalInterest).setScale(1, RoundingMode.HALF_UP).doubleValue();
            totalInterestText.setText(totalInterest+ " ₹" );
        }
        // The same whole-or-round rule for the principal, shown with the rupee sign in both
        // branches.
        a=(int)principal;
        if(a==principal) {
            investmentText.setText(a+" ₹" );
        }
        else {
            principal = new BigDecimal(principal).setScale(1, RoundingMode.HALF_UP).doubleValue();
            investmentText.setText(principal+ " ₹" );
        }
        // The same whole-or-round rule again for the maturity value.
        a=(int)maturityValue;
        if(a==maturityValue) {
            maturityValueText.setText(String.valueOf(a));
        }
        else {
            maturityValue = new BigDecimal(maturityValue).setScale(1, RoundingMode.HALF_UP).doubleValue();
            maturityValueText.setText(maturityValue+ " ₹" );
        }
        // Month arithmetic on a 1-based month. date is the start month plus the tenure, with
        // fractional months dropped by the int cast. (date-1)/12 counts the year rollovers, and
        // the switch value is the month left, 1 to 12. Starting in Nov (11) with 14 months gives
        // 25: two years are added and 25 minus 24 is 1, which is Jan.
        int date=(int)(startMonth+tenureMonths);
        maturityYear=startYear+(date-1)/12;
        switch (date-((date-1)/12)*12) {
            case 1:
                monthName="Jan";
                break;
            case 2:
                monthName="Feb";
                break;
            case 3:
                monthName="Mar";
                break;
            case 4:
                monthName="April";
                break;
            case 5:
                monthName="May";
                break;
            case 6:
                monthName="Jun";
                break;
            case 7:
                monthName="July";
                break;
            case 8:
                monthName="Aug";
                break;
            case 9:
                monthName="Sep";
                break;
            case 10:
                monthName="Oct";
                break;
            case 11:
                monthName="Nov";
                break;
            case 12:
                monthName="Dec";
                break;
        }
        // The maturity date keeps the start day; only the month and year move forward.
        finalDateText.setText(startDay + " " + monthName + " " + maturityYear);
    }
    /**
     * Opens a full-height dialog that lists every saved row through StateAdapter, or an empty
     * message when there are none; its close button only dismisses it.
     */
    public void showHistory() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dvcal_financial_history);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        dialog.show();
        ListView stateListView=dialog.findViewById(R.id.historyList);
        TextView emptyView=dialog.findViewById(R.id.no_history);
        // Reads every column of every row. Columns are then located by name, so their order in the
        // CREATE TABLE statement does not matter here.
        Cursor c = database.rawQuery("SELECT * FROM savingTable", null);

        // The lists are rebuilt only when rows exist; with no rows the earlier lists stay as they
        // were and only historyEmpty changes.
        if (c != null && c.getCount() > 0) {
            historyEmpty = false;
            principals = new ArrayList<>();
            ids = new ArrayList<>();
            names=new ArrayList<>();
            interests=new ArrayList<>();
            tenures=new ArrayList<>();
            dates=new ArrayList<>();
            int pourIndex = c.getColumnIndex("id");
            int nameIndex=c.getColumnIndex("name");
            int nameAmount=c.getColumnIndex("principalAmount");
            int interestAmount=c.getColumnIndex("interest");
            int tenureAmount=c.getColumnIndex("tenure");
            int dateAmount=c.getColumnIndex("date");

            // Copies each row into the parallel lists before the cursor is closed, because the
            // adapter is given the lists and not the cursor.
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                names.add(c.getString(nameIndex));
                ids.add(c.getInt(pourIndex));
                principals.add(c.getDouble(nameAmount));
                interests.add(c.getDouble(interestAmount));
                tenures.add(c.getDouble(tenureAmount));
                dates.add(c.getString(dateAmount));
            }
            // The adapter receives names, principals, dates, ids and tenures in that order, with
            // null as its last argument.
            StateAdapter adapter = new StateAdapter(DVCAL_financial_SavingActivity.this, names,principals,dates,ids,tenures,null);
            stateListView.setAdapter(adapter);
        } else {
            historyEmpty = true;

        }
        // The cursor is closed only after every row has been copied out.
        if (c != null) {
            c.close();
        }
        // Exactly one of the list and the empty message is left visible.
        if (historyEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            stateListView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            stateListView.setVisibility(View.VISIBLE);
        }
        ImageButton imgCancel=dialog.findViewById(R.id.canceling);
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Refills the form from one saved row and recomputes. id is a zero-based position in the
     * query's row order, not the value of the id column, so it must be below the row count or
     * ArrayList.get throws IndexOutOfBoundsException.
     */
    public void loadRecord(int id) {
        // A fresh set of local lists is used here, so the fields that showHistory fills are not
        // touched.
        Cursor c = database.rawQuery("SELECT * FROM savingTable", null);
        ArrayList<Double> principals = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<Double> interests = new ArrayList<>();
        ArrayList<Double> tenures = new ArrayList<>();
        ArrayList<String> dates = new ArrayList<>();

        int pourIndex = c.getColumnIndex("id");
        int nameAmount=c.getColumnIndex("principalAmount");
        int nameIndex=c.getColumnIndex("name");
        int interest=c.getColumnIndex("interest");
        int tenure=c.getColumnIndex("tenure");
        int dateSave=c.getColumnIndex("date");

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            names.add(c.getString(nameIndex));
            ids.add(c.getInt(pourIndex));
            principals.add(c.getDouble(nameAmount));
            interests.add(c.getDouble(interest));
            tenures.add(c.getDouble(tenure));
            dates.add(c.getString(dateSave));
        }
        c.close();
        // Tenure is stored in years (see save), so the tenure field receives years.
        amountInput.setText(String.valueOf(principals.get(id)));
        tenureInput.setText(String.valueOf(tenures.get(id)));
        interestInput.setText(String.valueOf(interests.get(id)));
        // The button shows the stored text as it is, without the First EMI prefix that onCreate
        // and the date picker add.
        dateButton.setText(String.valueOf(dates.get(id)));
        // The stored date is split on single spaces: parts[0] is the day, parts[1] a month name
        // such as Mar, and parts[2] the year.
        String[] parts=dates.get(id).split(" ");
        startDay = Integer.parseInt(parts[0]);
        firstMonthName = parts[1];
        // Maps the name back to a 1-based month using the spellings the month switches write,
        // including April and July in full; a name outside this set leaves startMonth as it was.
        switch (firstMonthName) {
            case "Jan":
                startMonth = 1;
                break;
            case "Feb":
                startMonth = 2;
                break;
            case "Mar":
                startMonth = 3;
                break;
            case "April":
                startMonth = 4;
                break;
            case "May":
                startMonth = 5;
                break;
            case "Jun":
                startMonth = 6;
                break;
            case "July":
                startMonth = 7;
                break;
            case "Aug":
                startMonth = 8;
                break;
            case "Sep":
                startMonth = 9;
                break;
            case "Oct":
                startMonth = 10;
                break;
            case "Nov":
                startMonth = 11;
                break;
            case "Dec":
                startMonth = 12;
                break;
        }
        startYear=Integer.parseInt(parts[2]);
        // This sets tenureMonths to years times 12, and computeResult then sets it again from the
        // tenure field and the checked unit button.
        tenureMonths=Double.valueOf(tenureInput.getText().toString())*12;
        computeResult();
    }


    /**
     * BlurListener callback. It sets the overlay to a colour whose alpha byte is 00 in #AARRGGBB
     * form, so the overlay is fully transparent and the dim set in statistic is gone.
     */
    @Override
    public void applyBlur() {
        blurLayout.setBackgroundColor(Color.parseColor("#0000ffff"));
    }
    /**
     * Checks the inputs in a fixed order and runs computeResult only when every check passes. Each
     * failure shows a single toast and leaves the previous results on screen.
     */
    public void calculate(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        // The spinner shows for a fixed 1500 ms however long the calculation takes; the posted
        // runnable hides it only if it is still visible.
        progressBar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (progressBar.getVisibility()==View.VISIBLE){
                    progressBar.setVisibility(View.GONE);

                }
            }

        },1500);
        // All three fields must be non-empty before any of them is parsed.
        if(!amountInput.getText().toString().isEmpty()&&!interestInput.getText().toString().isEmpty()&&!tenureInput.getText().toString().isEmpty()){
            // Amounts below 500 are rejected, so 500 itself is accepted.
            if (Double.parseDouble(amountInput.getText().toString())<500.0){
                Toast.makeText(DVCAL_financial_SavingActivity.this, "Enter the amount above 500", Toast.LENGTH_SHORT).show();
            }
            else if (Double.parseDouble(interestInput.getText().toString()) <= 0.00 || Double.parseDouble(interestInput.getText().toString()) <=0.0){
                Toast.makeText(DVCAL_financial_SavingActivity.this, "Enter the amount above 0 or 0.0", Toast.LENGTH_SHORT).show();
            }
            else if (Double.parseDouble(tenureInput.getText().toString())<=0){
                Toast.makeText(DVCAL_financial_SavingActivity.this, "Enter the amount above 0", Toast.LENGTH_SHORT).show();
            }
            else {
                // Converts the tenure to months with the selected unit, so the 360-month limit
                // covers both units: 30 years is 360 and passes, while 31 years is 372 and fails.
                tenureMonths=Double.parseDouble(tenureInput.getText().toString());
                selectedRadio=findViewById(tenureToggle.getCheckedRadioButtonId());
                if(selectedRadio.getText().toString().equals("year")){
                    tenureMonths=Double.parseDouble(tenureInput.getText().toString())*12;
                }
                else {

                    tenureMonths=Double.parseDouble(tenureInput.getText().toString());
                }
                // Rates above 50 percent fail. When both limits are exceeded, only the tenure
                // message is shown, because that branch is tested first.
                if ((tenureMonths<=360)&&(Double.parseDouble(interestInput.getText().toString())<=50)){
                    computeResult();
                }
                else if (tenureMonths>360){
                    Toast.makeText(DVCAL_financial_SavingActivity.this, "tenure should be less than 30 years", Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(DVCAL_financial_SavingActivity.this, "interestText rate should be less than 50%", Toast.LENGTH_SHORT).show();
                }}
        }else {
            Toast.makeText(getApplicationContext(),"Enter Inputs",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes a View so it can serve as a click handler; it only opens the history dialog.
     */
    public void history(View view) {
        showHistory();
    }

    /**
     * With fragments on the back stack, back pops the top one. Only with an empty stack does it
     * leave the screen: when online it shows an interstitial first and finishes once that closes,
     * otherwise it finishes at once.
     */
    @Override
    public void onBackPressed() {
        LoanScheduleFragment myFragment = (LoanScheduleFragment) getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT");

        // The dim is cleared before leaving, so it does not stay visible during the interstitial,
        // and when the result card closes; back from the schedule keeps it behind the card.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            blurLayout.setBackgroundColor(Color.parseColor("#0000ffff"));
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        // When the ad call throws, finish is not reached and the screen stays open.
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_financial_SavingActivity.this)) {
                AdManager.getInstance(DVCAL_financial_SavingActivity.this).showInterstitial(DVCAL_financial_SavingActivity.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialMode);
            } else {
                finish();
            }


        } catch (Exception e) {
            // The exception message appears as a toast only when the Showtoast preferences hold
            // "1" under the key id; otherwise the exception is dropped silently.
            String msg = e.getMessage();
            SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String opentext = sharedPreferences.getString("id", "");
            if (opentext.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + msg, Toast.LENGTH_LONG).show();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_financial_activity_saving_new);
        // Offline at start, a no-internet dialog appears, yet setup continues and offline ad
        // placeholders are used below.
        if (!AdHelper.isNetworkAvailable(DVCAL_financial_SavingActivity.this)) {
            NoInternetDialog internetdialog = new NoInternetDialog(DVCAL_financial_SavingActivity.this);
            internetdialog.show();
        }
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_financial_SavingActivity.this)) {
                // Picks a random banner ID and falls back to the first one when the chosen entry
                // is empty; every other ad parameter uses index 0.
                int r = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[r].isEmpty()) {
                    AdManager.getInstance(DVCAL_financial_SavingActivity.this).showBanner(findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.primaryUnitIds[0], AdManager.primaryPlacementIds[0], AdManager.primaryZoneIds[0], AdManager.primarySlotIds[0], AdManager.primaryKeyIds[0], AdManager.adConfig, AdManager.layoutOption, AdManager.adStyle, AdManager.mediationIds[0], AdManager.mediationPlacementIds[0], AdManager.mediationZoneIds[0], AdManager.mediationSlotIds[0], AdManager.mediationKeyIds[0], AdManager.mediationUnitIds[0], AdManager.rotatingIds[0]);

                } else {
                    AdManager.getInstance(DVCAL_financial_SavingActivity.this).showBanner(findViewById(R.id.banner_container_ban1), AdManager.bannerIds[r], AdManager.primaryUnitIds[0], AdManager.primaryPlacementIds[0], AdManager.primaryZoneIds[0], AdManager.primarySlotIds[0], AdManager.primaryKeyIds[0], AdManager.adConfig, AdManager.layoutOption, AdManager.adStyle, AdManager.mediationIds[0], AdManager.mediationPlacementIds[0], AdManager.mediationZoneIds[0], AdManager.mediationSlotIds[0], AdManager.mediationKeyIds[0], AdManager.mediationUnitIds[0], AdManager.rotatingIds[0]);

                }
                // The same random pick, with a fallback to index 0, for the small native banner.
                int r1 = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", r1 + "=" + AdManager.nativeBannerRotatingIds.length);
                if (AdManager.nativeIds[r1].isEmpty()) {
                    AdManager.getInstance(DVCAL_financial_SavingActivity.this).showNativeBanner("2", findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.nativeBannerUnitIds[0], AdManager.adConfig, AdManager.nativeBannerPlacementIds[0], AdManager.nativeBannerZoneIds[0], AdManager.nativeBannerSlotIds[0], AdManager.nativeBannerKeyIds[0], AdManager.adStyle, AdManager.nativeBannerMediationIds[0], AdManager.nativeBannerRotatingIds[0]);

                } else {
                    AdManager.getInstance(DVCAL_financial_SavingActivity.this).showNativeBanner("2", findViewById(R.id.banner_container), AdManager.nativeIds[r1], AdManager.nativeBannerUnitIds[0], AdManager.adConfig, AdManager.nativeBannerPlacementIds[0], AdManager.nativeBannerZoneIds[0], AdManager.nativeBannerSlotIds[0], AdManager.nativeBannerKeyIds[0], AdManager.adStyle, AdManager.nativeBannerMediationIds[0], AdManager.nativeBannerRotatingIds[0]);

                }

            } else {
                // Offline, locally drawn placeholders fill both banner containers instead.
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container_ban1));
                AdHelper.showOfflineNativeBanner(this, findViewById(R.id.banner_container));
            }
        } catch (Exception e) {
            String msg = e.getMessage();
        }

        // The large native ad loads 4000 ms after creation on the shared handler, which onDestroy
        // clears, so the load cannot run after the screen is destroyed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_financial_SavingActivity.this)) {
                        int g = new Random().nextInt(AdManager.nativeIds.length);

                        findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                        if (AdManager.nativeIds[g].isEmpty()) {
                            AdManager.getInstance(DVCAL_financial_SavingActivity.this).showNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.primaryUnitIds[0], AdManager.primaryPlacementIds[0], AdManager.primaryZoneIds[0], AdManager.primarySlotIds[0], AdManager.primaryKeyIds[0], AdManager.adConfig, AdManager.layoutOption, AdManager.adStyle, AdManager.mediationIds[0], AdManager.mediationPlacementIds[0], AdManager.mediationZoneIds[0], AdManager.mediationSlotIds[0], AdManager.mediationKeyIds[0], AdManager.mediationUnitIds[0], AdManager.rotatingIds[0]);
                        } else {
                            AdManager.getInstance(DVCAL_financial_SavingActivity.this).showNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeIds[g], AdManager.primaryUnitIds[0], AdManager.primaryPlacementIds[0], AdManager.primaryZoneIds[0], AdManager.primarySlotIds[0], AdManager.primaryKeyIds[0], AdManager.adConfig, AdManager.layoutOption, AdManager.adStyle, AdManager.mediationIds[0], AdManager.mediationPlacementIds[0], AdManager.mediationZoneIds[0], AdManager.mediationSlotIds[0], AdManager.mediationKeyIds[0], AdManager.mediationUnitIds[0], AdManager.rotatingIds[0]);

                        }
                    } else {
                        findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.showOfflineNative(DVCAL_financial_SavingActivity.this, findViewById(R.id.large_container));
                    }
                } catch (Exception e) {
                    String msg = e.getMessage();
                }
            }
        }, 4000);
        new AdsInitializer(getApplicationContext());
        // Opens or creates the database named EMI. The table keeps the name, amount, annual rate,
        // tenure in years, date text and an INTEGER PRIMARY KEY id that SQLite fills in when an
        // insert leaves it out.
        database=openOrCreateDatabase("EMI",MODE_PRIVATE,null);
        database.execSQL("CREATE TABLE IF NOT EXISTS savingTable(name TEXT,principalAmount DOUBLE,interest DOUBLE,tenure DOUBLE,date TEXT,id INTEGER PRIMARY KEY)");
        progressBar=findViewById(R.id.progress_load);
        amountInput=findViewById(R.id.InvestmentAmount);
        interestInput=findViewById(R.id.interestamoount);
        tenureInput=findViewById(R.id.tenure);
        dateButton=findViewById(R.id.date);
        investmentText=findViewById(R.id.investment);
        totalInterestText=findViewById(R.id.totalinterest);
        maturityValueText=findViewById(R.id.MaturityValue);
        finalDateText=findViewById(R.id.finaldate);
        blurLayout=findViewById(R.id.blur);
        tenureToggle=findViewById(R.id.togle);
        Bitmap bitmap=BitmapFactory.decodeResource(this.getResources(), R.drawable.financial_savingdetails);
        bitmap = Bitmap.createScaledBitmap(bitmap,1200, 2010, false);
        // Calendar.MONTH is zero-based, so 1 is added to get the 1-based startMonth used
        // everywhere else.
        Calendar calendarDate=Calendar.getInstance();
        startYear = calendarDate.get(Calendar.YEAR);
        startMonth = calendarDate.get(Calendar.MONTH)+1;
        startDay = calendarDate.get(Calendar.DATE);
        // Builds the short month name used in the button label and in saved dates.
        switch(startMonth) {
            case 1:
                firstMonthName="Jan";
                break;
            case 2:
                firstMonthName="Feb";
                break;
            case 3:
                firstMonthName="Mar";
                break;
            case 4:
                firstMonthName="April";
                break;
            case 5:
                firstMonthName="May";
                break;
            case 6:
                firstMonthName="Jun";
                break;
            case 7:
                firstMonthName="July";
                break;
            case 8:
                firstMonthName="Aug";
                break;
            case 9:
                firstMonthName="Sep";
                break;
            case 10:
                firstMonthName="Oct";
                break;
            case 11:
                firstMonthName="Nov";
                break;
            case 12:
                firstMonthName="Dec";
                break;

        }
        dateButton.setText("First EMI: "+startDay + " " + firstMonthName + " " + startYear);

        // The picker also reports a zero-based month, which is converted to 1-based before it is
        // stored. Nothing is recomputed here; only the start fields and the button label change.
        dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                startDay=dayOfMonth;
                month+=1;
                startMonth=month;
                startYear=year;
                switch(startMonth) {
                    case 1:

                        firstMonthName="Jan";
                        break;
                    case 2:

                        firstMonthName="Feb";
                        break;
                    case 3:

                        firstMonthName="Mar";
                        break;
                    case 4:
                        firstMonthName="April";
                        break;
                    case 5:
                        firstMonthName="May";
                        break;
                    case 6:
                        firstMonthName="Jun";
                        break;
                    case 7:
                        firstMonthName="July";
                        break;
                    case 8:
                        firstMonthName="Aug";
                        break;
                    case 9:
                        firstMonthName="Sep";
                        break;
                    case 10:
                        firstMonthName="Oct";
                        break;
                    case 11:
                        firstMonthName="Nov";
                        break;
                    case 12:
                        firstMonthName="Dec";
                        break;

                }
                dateButton.setText("First EMI: "+startDay + " " + firstMonthName + " " + startYear);
            }
        };
        // An Open extra, when present, must be a decimal integer; it is read as a list position of
        // a saved row and loaded.
        String resulted = getIntent().getStringExtra("Open");
        if (resulted != null) {
            loadRecord(Integer.parseInt(resulted));
        }
        dateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the picker at the current start date, turning the month back into the
                // zero-based form the dialog expects.
                DatePickerDialog dialog = new DatePickerDialog(DVCAL_financial_SavingActivity.this,android.R.style.Theme_Holo_Dialog_MinWidth,dateListener,startYear,startMonth-1,startDay);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });
        // Gives the checked unit colorPrimary and the other one dark_grey; the unit itself is read
        // later from the checked button's text.
        tenureToggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,int checkedId) {
                if (checkedId==R.id.month){
                    selectedRadio=findViewById(R.id.year);
                    selectedRadio.setTextColor(getResources().getColor(R.color.dark_grey));
                    selectedRadio=findViewById(R.id.month);
                    selectedRadio.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                else if(checkedId==R.id.year){
                    selectedRadio=findViewById(R.id.year);
                    selectedRadio.setTextColor(getResources().getColor(R.color.colorPrimary));
                    selectedRadio=findViewById(R.id.month);
                    selectedRadio.setTextColor(getResources().getColor(R.color.dark_grey));
                }
            }
        });

    }



    @Override
    protected void onPause() {
        // Stops the refresh loop built in onResume so it does not run while the screen is paused.
        try {
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {

        // Network is checked only once per resume; when offline no refresh loop is built.
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_financial_SavingActivity.this)) {
                // The runnable posts itself again after refreshDelay on every run, so it keeps
                // going until onPause removes it. Each run reloads all three ads only when
                // AdManager.refreshStatus equals "Awesome".
                refreshRunnable = new Runnable() {
                    @Override
                    public void run() {

                        if (AdManager.refreshStatus != null) {
                            if (AdManager.refreshStatus.equals("Awesome")) {

                                // l picks a random rotating ID for the banner.
                                int l = new Random().nextInt(AdManager.rotatingIds.length);

                                AdManager.getInstance(DVCAL_financial_SavingActivity.this).showBanner(findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.primaryUnitIds[0], AdManager.primaryPlacementIds[0], AdManager.primaryZoneIds[0], AdManager.primarySlotIds[0], AdManager.primaryKeyIds[0], AdManager.adConfig, AdManager.layoutOption, AdManager.adStyle, AdManager.mediationIds[0], AdManager.mediationPlacementIds[0], AdManager.mediationZoneIds[0], AdManager.mediationSlotIds[0], AdManager.mediationKeyIds[0], AdManager.mediationUnitIds[0], AdManager.rotatingIds[l]);
                                // lr is drawn over nativeBannerRotatingIds and is passed to both
                                // the native banner call and the large native call.
                                int lr = new Random().nextInt(AdManager.nativeBannerRotatingIds.length);

                                AdManager.getInstance(DVCAL_financial_SavingActivity.this).showNativeBanner("2", findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.nativeBannerUnitIds[0], AdManager.adConfig, AdManager.nativeBannerPlacementIds[0], AdManager.nativeBannerZoneIds[0], AdManager.nativeBannerSlotIds[0], AdManager.nativeBannerKeyIds[0], AdManager.adStyle, AdManager.nativeBannerMediationIds[0], AdManager.nativeBannerRotatingIds[lr]);
                                AdManager.getInstance(DVCAL_financial_SavingActivity.this).showNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.primaryUnitIds[0], AdManager.primaryPlacementIds[0], AdManager.primaryZoneIds[0], AdManager.primarySlotIds[0], AdManager.primaryKeyIds[0], AdManager.adConfig, AdManager.layoutOption, AdManager.adStyle, AdManager.mediationIds[0], AdManager.mediationPlacementIds[0], AdManager.mediationZoneIds[0], AdManager.mediationSlotIds[0], AdManager.mediationKeyIds[0], AdManager.mediationUnitIds[0], AdManager.rotatingIds[lr]);

                            }
                        }
                        handler.postDelayed(refreshRunnable, refreshDelay);
                    }
                };
                handler.postDelayed(refreshRunnable, refreshDelay);

            }
        } catch (Exception e) {
            String msg = e.getMessage();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears every pending callback and message on handler, both the delayed native load and
        // the refresh loop, then closes the database opened in onCreate.
        handler.removeCallbacksAndMessages(null);
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }
    /**
     * Applies the empty-field, 360-month and 50 percent checks and shows the results. It then asks
     * for a name and inserts a row only when the dialog's save image is tapped.
     */
    public void save(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        if(!amountInput.getText().toString().isEmpty()&&!interestInput.getText().toString().isEmpty()&&!tenureInput.getText().toString().isEmpty()){
            tenureMonths=Double.parseDouble(tenureInput.getText().toString());
            selectedRadio=findViewById(tenureToggle.getCheckedRadioButtonId());
            if(selectedRadio.getText().toString().equals("year")){
                tenureMonths=Double.parseDouble(tenureInput.getText().toString())*12;
            }
            else {

                tenureMonths=Double.parseDouble(tenureInput.getText().toString());
            }
            if ((tenureMonths<=360)&&(Double.parseDouble(interestInput.getText().toString())<=50)){
                computeResult();


                // The saved values come from the fields, not from the rounded results, so the
                // stored amount and rate are exactly what was typed.
                double principalSave=Double.parseDouble(amountInput.getText().toString());
                double idSave=Double.parseDouble(interestInput.getText().toString());
                // The date is stored as the day, the month name and the year, joined by spaces,
                // the form loadRecord reads back.
                String date=startDay + " " + firstMonthName + " " + startYear;
                // Tenure is stored in years: a year entry is kept as typed and a month entry is
                // divided by 12, so 18 months is stored as 1.5.
                double tenureMonthSave;
                if(selectedRadio.getText().toString().equals("year")){
                    tenureMonthSave=Double.parseDouble(tenureInput.getText().toString());
                }
                else{

                    tenureMonthSave=Double.parseDouble(tenureInput.getText().toString())/12;
                }
                Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.dvcal_financial_file_name);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
                dialog.show();
                EditText naming=dialog.findViewById(R.id.naming);
                ImageView saveImg=dialog.findViewById(R.id.save);
                ImageView imgCancel=dialog.findViewById(R.id.canceling);
                imgCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // The row values were captured in locals before the dialog opened, so edits to the
                // form before tapping save do not change what is inserted.
                saveImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        entryName=naming.getText().toString();
                        // A blank name is stored as EMPTY.
                        if (entryName.isEmpty()){
                            entryName="EMPTY";
                        }
                        // Values are bound as arguments instead of being joined into the SQL text.
                        database.execSQL("INSERT INTO savingTable(name,principalAmount,interest,tenure,date) VALUES (?,?,?,?,?)", new Object[]{entryName, principalSave, idSave, tenureMonthSave, date});
                        dialog.dismiss();
                    }
                });

            }
            else if (tenureMonths>360){
                Toast.makeText(DVCAL_financial_SavingActivity.this, "tenure should be less than 30 years", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(DVCAL_financial_SavingActivity.this, "Interest rate should be less than 50%", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(getApplicationContext(),"Enter Inputs",Toast.LENGTH_SHORT).show();
        }
    }

    public void share(View view) {

        // Applies the empty-field, 360-month and 50 percent checks, recomputes, then sends a
        // plain-text summary through the system chooser.
        if(!amountInput.getText().toString().isEmpty()&&!interestInput.getText().toString().isEmpty()&&!tenureInput.getText().toString().isEmpty()){
            tenureMonths=Double.parseDouble(tenureInput.getText().toString());
            selectedRadio=findViewById(tenureToggle.getCheckedRadioButtonId());
            if(selectedRadio.getText().toString().equals("year")){
                tenureMonths=Double.parseDouble(tenureInput.getText().toString())*12;
            }
            else {

                tenureMonths=Double.parseDouble(tenureInput.getText().toString());
            }
            if ((tenureMonths<=360)&&(Double.parseDouble(interestInput.getText().toString())<=50)){
                computeResult();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "EMI- A Calculator app");
                String shareBody;
                // The body uses the fields computeResult just set. Amounts therefore appear
                // rounded to one decimal when not whole, the tenure is given in months whatever
                // unit was selected, and the maturity date repeats the start day.
                shareBody ="Saving Details-\n\n" + "investmentEdt Amount : " + principal+
                        "\n" + "tenure : " + tenureMonths + "months" +
                        "\n" + "First Saving: " + startDay + " " + firstMonthName + " " + startYear +
                        "\n\nTotal investmentEdt Amount: " + principal+
                        "\nTotal interestText: " + totalInterest +
                        "\nMaturity Value: " + maturityValue +
                        "\nMaturity Date: " + startDay+ " " + monthName+ " " + maturityYear+
                        "\n\nCalculate by EMI"+"\n"+"https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share Using"));
            }
            else if (tenureMonths>360){
                Toast.makeText(DVCAL_financial_SavingActivity.this, "tenure should be less than 30 years", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(DVCAL_financial_SavingActivity.this, "interestText rate should be less than 50%", Toast.LENGTH_SHORT).show();
            }}
        else {
            Toast.makeText(getApplicationContext(),"Enter Inputs",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * After the same checks as share, dims the screen with a translucent black overlay and slides
     * a ResultFragment into R.id.frame on the back stack; back with one entry, or applyBlur, makes
     * the overlay transparent again.
     */
    public void statistic(View v){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        if(!amountInput.getText().toString().isEmpty()&&!interestInput.getText().toString().isEmpty()&&!tenureInput.getText().toString().isEmpty()){
            tenureMonths=Double.parseDouble(tenureInput.getText().toString());
            selectedRadio=findViewById(tenureToggle.getCheckedRadioButtonId());
            if(selectedRadio.getText().toString().equals("year")){
                tenureMonths=Double.parseDouble(tenureInput.getText().toString())*12;
            }
            else {

                tenureMonths=Double.parseDouble(tenureInput.getText().toString());
            }
            if ((tenureMonths<=360)&&(Double.parseDouble(interestInput.getText().toString())<=50)){
                computeResult();
                blurLayout.setBackgroundColor(Color.parseColor("#59000000"));
                // The fragment receives 0.0 first, then the tenure in months, the monthly rate
                // fraction, the rounded principal, maturity value and interest, the 1-based start
                // date and the label Saving.
                ResultFragment fragment = new ResultFragment(0.0,tenureMonths,monthlyRate,principal,maturityValue,totalInterest,startDay,startMonth,startYear,"Saving");
                FragmentTransaction fragmentManage= getSupportFragmentManager().beginTransaction();
                fragmentManage.addToBackStack(null);
                fragmentManage.setCustomAnimations(R.anim.segmentup, R.anim.segmentdown);
                fragmentManage.add(R.id.frame,fragment,"Fragment").commit();

            }
            else if (tenureMonths>360){
                Toast.makeText(DVCAL_financial_SavingActivity.this, "tenure should be less than 30 years", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(DVCAL_financial_SavingActivity.this, "interestText rate should be less than 50%", Toast.LENGTH_SHORT).show();
            }}
        else {
            Toast.makeText(getApplicationContext(),"Enter Inputs",Toast.LENGTH_SHORT).show();
        }
    }



}
