/*
 * Computes a person's age from a birth day, month and year typed into three fields, measured
 * against today's date, and shows the result in a popup dialog, while also placing banner, native
 * and interstitial ads around the screen. onCreate writes today's date into three text views,
 * wires watchers that clamp each birth field and move focus onward, and installs the click
 * handler. That handler parses both dates and works out years, months and days by borrowing a
 * month length, a countdown to the next birthday, and totals from the millisecond gap. Result
 * views are held in static fields that each click rebinds to the new dialog. Ads load once in
 * onCreate, onResume starts a 15 second refresh loop on the handler that onPause cancels, and a
 * back press goes through an interstitial when online.
 */
package com.PelroTra.DivisionCalculator.DVCAL_AgeCalculator;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Random;

public class DVCAL_agecal_CalculateActivity extends DVCAL_BaseActivity {

    /**
     * Last numbers parsed by the year, day and month watchers, kept so each watcher can compare
     * its field with its cap.
     */
    public int enteredYear;
    public int enteredDay;
    public int enteredMonth;
    TextView calculateButton;
    /**
     * Cap the day watcher clamps the birth day to; it is the same for every month, so 31 is
     * accepted whatever month is typed.
     */
    public int maxDay = 31;
    /**
     * Today's day, month and year as zero-padded strings set in onCreate; the year watcher uses
     * currentYear as the highest birth year allowed.
     */
    public String currentDay;
    public String currentMonth;
    public String currentYear;
    /**
     * Raw text of the three birth fields, read on each click and checked for emptiness before
     * parsing.
     */
    public String birthDay;
    public String birthMonth;
    public String birthYear;
    EditText birthMonthInput;
    EditText birthDayInput;
    EditText birthYearInput;
    /**
     * The refresh runnable last posted by onResume; run() reposts this same object and onPause
     * removes it, so both refer to one pending task.
     */
    Runnable adRefreshRunnable;
    /**
     * Views shared through static fields: the three current-date views come from the activity
     * layout, and the result views are rebound to the new popup's views on every click.
     */
    public static TextView nextBirthdayMonthsText;
    public static TextView nextBirthdayDaysText;
    public static TextView currentMonthText;
    public static TextView currentDayText;
    public static TextView currentYearText;
    public static TextView totalHoursText;
    public static TextView ageYearsText;
    public static TextView totalMinutesText;
    public static TextView totalSecondsText;
    public static TextView ageMonthsText;
    public static TextView ageDaysText;
    public static TextView totalDaysText;
    public static TextView totalMonthsText;
    public static TextView totalYearsText;
    public static TextView totalWeeksText;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread, so the ad refreshes run there and may touch views.
     */
    Handler handler = new Handler();
    /**
     * Milliseconds between ad refreshes, 15 seconds, used both for the first post in onResume and
     * for every repost.
     */
    int refreshDelay = 15000;

    /**
     * When online, the activity closes only from the interstitial's close callback, so it stays
     * open while the ad is on screen; offline it finishes at once.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_agecal_CalculateActivity.this)) {
                AdManager.getInstance(DVCAL_agecal_CalculateActivity.this)
                        .showInterstitial(
                                DVCAL_agecal_CalculateActivity.this,
                                (ViewGroup) findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        finish();
                                    }
                                },
                                "",
                                AdManager.interstitialType);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // A toast with the exception message appears only when the "Showtoast" preferences
            // hold "1" under "id"; otherwise the failure is silent.
            final SharedPreferences sharedid = getSharedPreferences("Showtoast", MODE_PRIVATE);
            final String showtoast = sharedid.getString("id", "");
            if (showtoast.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
            // Default back handling still runs after a failure, so an error in the ad code does
            // not keep the user on this screen.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE; window features must be requested before
        // setContentView, which is why this call comes first.
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dvcal_agecal_activity_calculator2);

        // Offline users are told at once; the ad block below checks the connection again on its
        // own.
        if (!AdHelper.isNetworkAvailable(DVCAL_agecal_CalculateActivity.this)) {
            new NoInternetDialog(DVCAL_agecal_CalculateActivity.this).show();
        }

        try {
            if (!AdHelper.isNetworkAvailable(DVCAL_agecal_CalculateActivity.this)) {  //----------> Banner ad
                // Offline, the two containers are handed to AdHelper's banner and native helpers
                // instead of the AdManager loaders used when online.
                AdHelper.showBanner(DVCAL_agecal_CalculateActivity.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showNativeBanner(DVCAL_agecal_CalculateActivity.this, (ViewGroup) findViewById(R.id.banner_container_nt));
            } else {
                // for banner ad
                Random random = new Random();
                // A random banner id is picked, and if that entry is empty the first id is used
                // instead, while every other id argument comes from index 0. An empty bannerIds
                // array makes nextInt throw IllegalArgumentException, which the catch below
                // absorbs.
                int index11 = random.nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[index11].isEmpty()) {
                    AdManager.getInstance(DVCAL_agecal_CalculateActivity.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0], AdManager.bannerExtraIds[0], AdManager.bannerReserveIds[0], AdManager.bannerSpareIds[0], AdManager.appId, AdManager.bannerAppKey, AdManager.appKey, AdManager.bannerPlacementIds[0], AdManager.bannerSlotIds[0], AdManager.bannerUnitIds[0], AdManager.bannerZoneIds[0], AdManager.bannerTagIds[0], AdManager.bannerKeyIds[0], AdManager.bannerRotationIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_agecal_CalculateActivity.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[index11], AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0], AdManager.bannerExtraIds[0], AdManager.bannerReserveIds[0], AdManager.bannerSpareIds[0], AdManager.appId, AdManager.bannerAppKey, AdManager.appKey, AdManager.bannerPlacementIds[0], AdManager.bannerSlotIds[0], AdManager.bannerUnitIds[0], AdManager.bannerZoneIds[0], AdManager.bannerTagIds[0], AdManager.bannerKeyIds[0], AdManager.bannerRotationIds[0]);
                }
                Random random1 = new Random();
                // Same random pick and empty-entry fallback for the native ad; "2" is passed
                // through to loadNativeAd unchanged.
                int index12 = random1.nextInt(AdManager.nativeIds.length);
                // Logs the chosen native index beside the length of the native rotation array.
                Log.e("#admob_kll", index12 + "=" + AdManager.nativeRotationIds.length);
                if (AdManager.nativeIds[index12].isEmpty()) {

                    AdManager.getInstance(DVCAL_agecal_CalculateActivity.this).loadNativeAd("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeAltIds[0], AdManager.appId, AdManager.nativeBackupIds[0], AdManager.nativeExtraIds[0], AdManager.nativeReserveIds[0], AdManager.nativeSpareIds[0], AdManager.appKey, AdManager.nativePlacementIds[0], AdManager.nativeRotationIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_agecal_CalculateActivity.this).loadNativeAd("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[index12], AdManager.nativeAltIds[0], AdManager.appId, AdManager.nativeBackupIds[0], AdManager.nativeExtraIds[0], AdManager.nativeReserveIds[0], AdManager.nativeSpareIds[0], AdManager.appKey, AdManager.nativePlacementIds[0], AdManager.nativeRotationIds[0]);
                }
            }
        } catch (Exception e) {
            // Ad failures are swallowed so the date views and the click handler below are still
            // wired up.
            e.getMessage();
        }

        DVCAL_agecal_CalculateActivity.currentMonthText = (TextView) findViewById(R.id.t1);
        DVCAL_agecal_CalculateActivity.currentDayText = (TextView) findViewById(R.id.t2);
        DVCAL_agecal_CalculateActivity.currentYearText = (TextView) findViewById(R.id.t3);
        this.birthMonthInput = (EditText) findViewById(R.id.t4);
        this.birthDayInput = (EditText) findViewById(R.id.t5);
        this.birthYearInput = (EditText) findViewById(R.id.t6);
        this.calculateButton = (TextView) findViewById(R.id.cal);
        // Today is captured once here; the strings formatted from it, not a fresh clock read, are
        // what the calculation later parses.
        Date c = Calendar.getInstance().getTime();

        // "dd" and "MM" give zero-padded values, so 5 March shows as "05" and "03";
        // Integer.parseInt later reads them back as 5 and 3.
        this.currentDay = new SimpleDateFormat("dd").format(c);
        this.currentMonth = new SimpleDateFormat("MM").format(c);
        this.currentYear = new SimpleDateFormat("yyyy").format(c);
        DVCAL_agecal_CalculateActivity.currentMonthText.setText(this.currentMonth);
        DVCAL_agecal_CalculateActivity.currentDayText.setText(this.currentDay);
        DVCAL_agecal_CalculateActivity.currentYearText.setText(this.currentYear);
        // Each watcher clamps its own field and moves focus along day, month, year, then the
        // calculate button.
        this.birthDayInput.addTextChangedListener(new DayWatcher());
        this.birthMonthInput.addTextChangedListener(new MonthWatcher());
        this.birthYearInput.addTextChangedListener(new YearWatcher());
        this.calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"WrongConstant"})
            public void onClick(View view) {
                // The typed birth values are read first; an empty field stops the calculation with
                // a toast before any parsing.
                DVCAL_agecal_CalculateActivity.this.birthDay = DVCAL_agecal_CalculateActivity.this.birthDayInput.getText().toString();
                DVCAL_agecal_CalculateActivity.this.birthMonth = DVCAL_agecal_CalculateActivity.this.birthMonthInput.getText().toString();
                DVCAL_agecal_CalculateActivity.this.birthYear = DVCAL_agecal_CalculateActivity.this.birthYearInput.getText().toString();
                if (DVCAL_agecal_CalculateActivity.this.birthDay.equals("") || DVCAL_agecal_CalculateActivity.this.birthMonth.equals("") || DVCAL_agecal_CalculateActivity.this.birthYear.equals("")) {

                    Toast.makeText(DVCAL_agecal_CalculateActivity.this, "All Fields Required", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A fresh popup is built on every click, and the static result fields are pointed
                // at its views so the setText calls below reach this dialog.
                final Dialog dialog = new Dialog(DVCAL_agecal_CalculateActivity.this, R.style.DialogCustomTheme);
                dialog.setContentView(R.layout.dvcal_agecal_popup);
                DVCAL_agecal_CalculateActivity.ageYearsText = (TextView) dialog.findViewById(R.id.textView3);
                DVCAL_agecal_CalculateActivity.ageMonthsText = (TextView) dialog.findViewById(R.id.textView4);
                DVCAL_agecal_CalculateActivity.ageDaysText = (TextView) dialog.findViewById(R.id.textView5);
                DVCAL_agecal_CalculateActivity.totalDaysText = (TextView) dialog.findViewById(R.id.textView6);
                DVCAL_agecal_CalculateActivity.totalMonthsText = (TextView) dialog.findViewById(R.id.textView7);
                DVCAL_agecal_CalculateActivity.totalYearsText = (TextView) dialog.findViewById(R.id.textView8);
                DVCAL_agecal_CalculateActivity.totalWeeksText = (TextView) dialog.findViewById(R.id.textView9);
                DVCAL_agecal_CalculateActivity.nextBirthdayMonthsText = (TextView) dialog.findViewById(R.id.textView10);
                DVCAL_agecal_CalculateActivity.nextBirthdayDaysText = (TextView) dialog.findViewById(R.id.textView11);
                DVCAL_agecal_CalculateActivity.totalHoursText = (TextView) dialog.findViewById(R.id.textView28);
                DVCAL_agecal_CalculateActivity.totalMinutesText = (TextView) dialog.findViewById(R.id.textView30);
                DVCAL_agecal_CalculateActivity.totalSecondsText = (TextView) dialog.findViewById(R.id.textView32);
                DVCAL_agecal_CalculateActivity.currentMonthText.getText().toString();
                DVCAL_agecal_CalculateActivity.currentDayText.getText().toString();
                DVCAL_agecal_CalculateActivity.currentYearText.getText().toString();
                DVCAL_agecal_CalculateActivity.this.birthMonthInput.getText().toString();
                DVCAL_agecal_CalculateActivity.this.birthDayInput.getText().toString();
                DVCAL_agecal_CalculateActivity.this.birthYearInput.getText().toString();
                // Today's date is parsed back from the views filled in onCreate, so a screen left
                // open past midnight keeps using the date it was created with.
                int y2 = Integer.parseInt(DVCAL_agecal_CalculateActivity.currentYearText.getText().toString());
                int m2 = Integer.parseInt(DVCAL_agecal_CalculateActivity.currentMonthText.getText().toString());
                int d2 = Integer.parseInt(DVCAL_agecal_CalculateActivity.currentDayText.getText().toString());
                int y1 = Integer.parseInt(DVCAL_agecal_CalculateActivity.this.birthYearInput.getText().toString());
                int m1 = Integer.parseInt(DVCAL_agecal_CalculateActivity.this.birthMonthInput.getText().toString());
                int d1 = Integer.parseInt(DVCAL_agecal_CalculateActivity.this.birthDayInput.getText().toString());
                // The age as whole years, months and leftover days, filled by one of the branches
                // below.
                int difMonth;
                int difDay;
                // The Date(int, int, int) constructor counts years from 1900, takes zero-based
                // months and yields local midnight. It is lenient, so 31 April becomes 1 May, and
                // the totals below follow that rolled date.
                Date dateOfBirth = new Date(y1 - 1900, m1 - 1, d1);
                Date today = new Date(y2 - 1900, m2 - 1, d2);
                // Field 5 is DAY_OF_MONTH, so this is the length of the month before today's
                // (GregorianCalendar months are zero-based, so m2 - 2; January rolls back to the
                // previous December). It is the borrow used when the birth day is later than
                // today's day, as in 10 + (28 - 25) = 13. A birth day past that month's end borrows
                // nothing, so born 31 Jan with today 1 Mar gives 1 month and 1 day, not -2 days.
                int monthnum = Math.max(new GregorianCalendar(y2, m2 - 2, 1).getActualMaximum(5), d1);
                int difyear;
                // This branch covers a birth month still ahead this year, or the same month with
                // the birth day still ahead. Example: today 10 Mar, born 25 May 2000, gives
                // y2-y1-1 years, 12-5+3-1 = 9 months and 10+(28-25) = 13 days, using February's 28
                // days in a common year.
                if (m2 <= m1 && d2 < d1) {
                    difyear = y2 - y1 - 1;
                    difMonth = 12 - m1 + m2 - 1;
                    difDay = d2 + (monthnum - d1);
                    if (difMonth == 12) {
                        difyear++;
                        difMonth = 0;
                    }
                } else if (m2 > m1 || d2 < d1) {

                    // The birth day is not yet reached this month, so one month is given back and
                    // the previous month's length borrowed: today 5 April with born 20 February
                    // gives 4-2-1 = 1 month and 5 + (31-20) = 16 days, using March's 31.
                    if (m2 > m1 && d2 < d1) {
                        difyear = y2 - y1;
                        difMonth = m2 - m1 - 1;
                        difDay = d2 + (monthnum - d1);
                    } else if (m2 > m1 && d2 >= d1) {
                        difyear = y2 - y1;
                        difMonth = m2 - m1;
                        difDay = d2 - d1;
                    } else {
                        difDay = 0;
                        difyear = 0;
                        difMonth = 0;
                    }
                } else {
                    // Either the birth month is later this year with its day already passed, or
                    // today is in the birth month on or after the birth day. Today 20 March 2024
                    // with born 10 May 2000 gives 23 years, 12-5+3 = 10 months and 10 days.
                    difyear = y2 - y1 - 1;
                    difMonth = 12 - m1 + m2;
                    difDay = d2 - d1;
                    // In the birth month itself the sum comes to 12 and is turned into a full
                    // year: born 10 March 2000 with today 20 March 2024 gives 24 years, 0 months,
                    // 10 days.
                    if (difMonth == 12) {
                        difyear++;
                        difMonth = 0;
                    }
                }
                // Each value is written with a leading space for display.
                DVCAL_agecal_CalculateActivity.ageYearsText.setText(" " + difyear);
                DVCAL_agecal_CalculateActivity.ageMonthsText.setText(" " + difMonth);
                DVCAL_agecal_CalculateActivity.ageDaysText.setText(" " + difDay);

                // Months still to go in the current year of age; with difMonth 2 this is 10.
                int monthLeft = 12 - difMonth;
                if (monthLeft > 0) {
                    // One of those months is counted as partly gone; its remaining days are worked
                    // out below and added separately.
                    int monthLeftMonths = monthLeft - 1;
                    int monthLeftDays = 0;
                    // When the birth day is later than today's day, the borrowed month length is
                    // used, so the days come to d1 - d2. Otherwise GregorianCalendar months are
                    // zero-based while m2 is 1-based, so this is the length of the month after
                    // today's. For example, m2 = 3 gives April, 30 days.
                    int daysInMonth = d2 < d1 ? monthnum : new GregorianCalendar(y2, m2, 1).getActualMaximum(5);
                    int monthLeftDays2 = daysInMonth - difDay;
                    // A zero difDay leaves a full month, so it is counted back as a month with 0
                    // days. Today 10 March, born 10 January gives 10 months and 0 days; today 20
                    // March, born 10 January gives 9 months and 30 - 10 = 20 days, using April's
                    // 30.
                    if (monthLeftDays2 == daysInMonth) {
                        monthLeftMonths++;
                    } else {
                        monthLeftDays = monthLeftDays2;
                    }
                    DVCAL_agecal_CalculateActivity.nextBirthdayMonthsText.setText(" " + monthLeftMonths);
                    DVCAL_agecal_CalculateActivity.nextBirthdayDaysText.setText(" " + monthLeftDays);

                    // There are 86,400,000 ms in a day. Both dates are local midnights, so rounding
                    // to the nearest day absorbs a daylight-saving hour.
                    int timeDifferenceInDays = (int) Math.round((today.getTime() - dateOfBirth.getTime()) / 86400000.0);
                    // Whole weeks, truncated by integer division: 100 days gives 14.
                    int timeDifferenceInWeek = timeDifferenceInDays / 7;
                    // Both calendars use the default time zone, matching the local midnights built
                    // above, so their YEAR and MONTH fields read back the dates as constructed.
                    GregorianCalendar cal1 = new GregorianCalendar();
                    cal1.setTime(dateOfBirth);
                    GregorianCalendar cal2 = new GregorianCalendar();
                    cal2.setTime(today);
                    // Field 1 is YEAR and field 2 is MONTH. A year or month not yet completed by
                    // the day of month is taken off, so born 31 Dec with today 1 Jan of the next
                    // year counts 0 years and 0 months.
                    int timeDifferenceInYear = cal2.get(1) - cal1.get(1) - (m2 < m1 || (m2 == m1 && d2 < d1) ? 1 : 0);
                    // Total whole months; the zero-based MONTH fields cancel in the difference.
                    // Born 25 January 2000 with today 10 March 2024 gives 24*12 + 2 - 0 - 1 = 289.
                    int timeDifferenceInMonth = ((cal2.get(1) - cal1.get(1)) * 12) + cal2.get(2) - cal1.get(2) - (d2 < d1 ? 1 : 0);
                    // Hours and minutes stay int, so minutes fit for up to 1,491,308 days, about
                    // 4,083 years; seconds are computed as long through the 60L factor.
                    int timeDifferenceInHour = timeDifferenceInDays * 24;
                    int timeDifferenceInMinute = timeDifferenceInHour * 60;
                    long timeDifferenceInSecond = timeDifferenceInMinute * 60L;
                    DVCAL_agecal_CalculateActivity.totalDaysText.setText(" " + timeDifferenceInDays);
                    DVCAL_agecal_CalculateActivity.totalMonthsText.setText(" " + timeDifferenceInMonth);
                    DVCAL_agecal_CalculateActivity.totalYearsText.setText(" " + timeDifferenceInYear);
                    DVCAL_agecal_CalculateActivity.totalWeeksText.setText(" " + timeDifferenceInWeek);
                    DVCAL_agecal_CalculateActivity.totalHoursText.setText(" " + timeDifferenceInHour);
                    DVCAL_agecal_CalculateActivity.totalMinutesText.setText(" " + timeDifferenceInMinute);
                    DVCAL_agecal_CalculateActivity.totalSecondsText.setText(" " + timeDifferenceInSecond);
                }
                // The popup is shown whether or not the next-birthday block above ran.
                dialog.show();

            }
        });
    }

    /**
     * Each method opens a date picker dialog fragment tagged "DatePicker"; the single View
     * parameter is the shape Android requires for a method named in a layout onClick attribute.
     */
    public void selectDate(View view) {
        new SelectDateFragment().show(getFragmentManager(), "DatePicker");
    }

    public void takeDate(View view) {
        new TakeDateFragment().show(getFragmentManager(), "DatePicker");
    }

    /**
     * Clamps the birth day to maxDay after each edit and moves focus to the month field once two
     * digits are typed.
     */
    public class DayWatcher implements TextWatcher {
        public DayWatcher() {
        }

        @SuppressLint({"WrongConstant"})
        public void afterTextChanged(Editable s) {
            // Setting text inside afterTextChanged calls this watcher again; the second pass reads
            // 31, which is not above the cap, so the re-entry stops after one extra call.
            if (!DVCAL_agecal_CalculateActivity.this.birthDayInput.getText().toString().equals("")) {
                DVCAL_agecal_CalculateActivity.this.enteredDay = Integer.parseInt(DVCAL_agecal_CalculateActivity.this.birthDayInput.getText().toString());
                if (DVCAL_agecal_CalculateActivity.this.enteredDay > DVCAL_agecal_CalculateActivity.this.maxDay) {
                    DVCAL_agecal_CalculateActivity.this.birthDayInput.setText(String.valueOf(DVCAL_agecal_CalculateActivity.this.maxDay));
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @SuppressLint({"WrongConstant"})
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Two characters means the day is complete; focus also moves on when the clamp has
            // just rewritten the field to "31".
            if (DVCAL_agecal_CalculateActivity.this.birthDayInput.getText().toString().length() == 2) {
                DVCAL_agecal_CalculateActivity.this.birthMonthInput.requestFocus();
            }
        }
    }

    public class MonthWatcher implements TextWatcher {
        public MonthWatcher() {
        }

        @SuppressLint({"WrongConstant"})
        public void afterTextChanged(Editable s) {
            // Same clamp for the month with a fixed cap of 12: "13" becomes "12", and the
            // re-entered call stops because 12 is not above the cap.
            if (!DVCAL_agecal_CalculateActivity.this.birthMonthInput.getText().toString().equals("")) {
                DVCAL_agecal_CalculateActivity.this.enteredMonth = Integer.parseInt(DVCAL_agecal_CalculateActivity.this.birthMonthInput.getText().toString());
                if (DVCAL_agecal_CalculateActivity.this.enteredMonth > 12) {
                    DVCAL_agecal_CalculateActivity.this.birthMonthInput.setText("12");
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @SuppressLint({"WrongConstant"})
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A two-digit month hands focus to the year field.
            if (DVCAL_agecal_CalculateActivity.this.birthMonthInput.getText().toString().length() == 2) {
                DVCAL_agecal_CalculateActivity.this.birthYearInput.requestFocus();
            }
        }
    }

    public class YearWatcher implements TextWatcher {
        public YearWatcher() {
        }

        public void afterTextChanged(Editable s) {
            // A year later than currentYear is rewritten to it, so the birth year cannot exceed
            // this year; the re-entered call then finds the two equal and stops.
            if (!DVCAL_agecal_CalculateActivity.this.birthYearInput.getText().toString().equals("")) {
                DVCAL_agecal_CalculateActivity.this.enteredYear = Integer.parseInt(DVCAL_agecal_CalculateActivity.this.birthYearInput.getText().toString());
                if (DVCAL_agecal_CalculateActivity.this.enteredYear > Integer.parseInt(DVCAL_agecal_CalculateActivity.this.currentYear)) {
                    DVCAL_agecal_CalculateActivity.this.birthYearInput.setText(DVCAL_agecal_CalculateActivity.this.currentYear);
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @SuppressLint({"WrongConstant"})
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A four-digit year hands focus to the calculate button.
            if (DVCAL_agecal_CalculateActivity.this.birthYearInput.getText().toString().length() == 4) {
                DVCAL_agecal_CalculateActivity.this.calculateButton.requestFocus();
            }
        }
    }

    /**
     * Declared static, so the fragment keeps no reference to the activity and reaches it only
     * through getActivity().
     */
    @SuppressLint({"ValidFragment"})
    public static class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar calendar = Calendar.getInstance();
            // The picker opens at today's date: Calendar fields 1, 2 and 5 are YEAR, MONTH and
            // DAY_OF_MONTH, and this fragment receives the chosen date.
            return new DatePickerDialog(getActivity(), this, calendar.get(1), calendar.get(2), calendar.get(5));
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months are zero-based, so one is added before the date is handed on.
            setSelectedDate(year, month + 1, day);
        }

        private void setSelectedDate(int year, int month, int day) {
        }
    }

    /**
     * Works like SelectDateFragment: the picker opens at today and the chosen month is made
     * 1-based before being handed on.
     */
    @SuppressLint({"ValidFragment"})
    public static class TakeDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar calendar = Calendar.getInstance();
            return new DatePickerDialog(getActivity(), this, calendar.get(1), calendar.get(2), calendar.get(5));
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            setSelectedDate(year, month + 1, day);
        }

        private void setSelectedDate(int year, int month, int day) {
        }
    }

    @Override
    protected void onPause() {
        // Removes the pending refresh so ads are not reloaded while the screen is hidden; the next
        // onResume posts a new runnable.
        try {
            handler.removeCallbacks(adRefreshRunnable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {

        try {
            // The loop starts only if the device is online at resume time; after that each tick
            // checks AdManager.adStatus but not the connection.
            if (AdHelper.isNetworkAvailable(DVCAL_agecal_CalculateActivity.this)) {
                // Reloads the banner and native ads periodically while the screen is visible
                handler.postDelayed(adRefreshRunnable = new Runnable() {
                    @Override
                    public void run() {

                        // Ads are reloaded only when AdManager.adStatus equals "Awesome";
                        // otherwise the tick does nothing but repost itself.
                        String status = AdManager.adStatus;
                        if (status != null && status.equals("Awesome")) {

                            Random random = new Random();
                            // The random index picks only the banner rotation id; every other
                            // banner id argument stays at index 0.
                            int index11 = random.nextInt(AdManager.bannerRotationIds.length);
                            AdManager.getInstance(DVCAL_agecal_CalculateActivity.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0], AdManager.bannerExtraIds[0], AdManager.bannerReserveIds[0], AdManager.bannerSpareIds[0], AdManager.appId, AdManager.bannerAppKey, AdManager.appKey, AdManager.bannerPlacementIds[0], AdManager.bannerSlotIds[0], AdManager.bannerUnitIds[0], AdManager.bannerZoneIds[0], AdManager.bannerTagIds[0], AdManager.bannerKeyIds[0], AdManager.bannerRotationIds[index11]);

                            Random random1 = new Random();
                            // Likewise for the native ad, only the rotation id is chosen at
                            // random.
                            int index12 = random1.nextInt(AdManager.nativeRotationIds.length);
                            AdManager.getInstance(DVCAL_agecal_CalculateActivity.this).loadNativeAd("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeAltIds[0], AdManager.appId, AdManager.nativeBackupIds[0], AdManager.nativeExtraIds[0], AdManager.nativeReserveIds[0], AdManager.nativeSpareIds[0], AdManager.appKey, AdManager.nativePlacementIds[0], AdManager.nativeRotationIds[index12]);
                        }
                        // Reposting from inside run keeps the loop going every refreshDelay
                        // milliseconds until onPause removes this same runnable.
                        handler.postDelayed(adRefreshRunnable, refreshDelay);

                    }
                }, refreshDelay);
            }
        } catch (Exception e) {
            // Failures while starting the loop are swallowed so the activity still resumes.
            e.getMessage();
        }


        super.onResume();
    }
}
