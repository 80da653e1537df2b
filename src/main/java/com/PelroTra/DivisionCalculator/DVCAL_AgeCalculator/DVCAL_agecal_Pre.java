/*
 * Runs a first-run setup screen that collects a name and a birth date, stores them in the default
 * shared preferences, and then opens DVCAL_agecal_MainActivity. onCreate resets the preferences
 * once behind a flag key and skips straight to the main activity when a name is already stored.
 * Otherwise it loads banner and native ads into two containers (or offline placeholders) and wires
 * the date row and the calendar button to a DatePickerDialog. That dialog's listener writes into
 * the shared birthDate Calendar and into the year, month and day fields. The save button validates
 * the input, writes it through the save helpers and leaves through an interstitial when online,
 * while onResume starts a repeating ad-refresh Runnable on handler that onPause removes.
 */
package com.PelroTra.DivisionCalculator.DVCAL_AgeCalculator;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;
import themes.MonthNames;
import ads.AdManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class DVCAL_agecal_Pre extends DVCAL_BaseActivity {

    /**
     * Rebuilt on each showDatePicker call, so it always opens on the current year, month and day
     * fields.
     */
    DatePickerDialog datePicker;
    SimpleDateFormat dateFormat;
    /**
     * Holds the chosen birth date. onCreate sets it to 2000-01-01, dateSetListener updates it, and
     * the save handler reads it. Only its date fields are ever set, so its time of day stays the
     * moment it was created.
     */
    Calendar birthDate;
    /**
     * Captured once in onCreate and never refreshed, so validation compares against the moment the
     * screen was built.
     */
    Calendar today;
    /**
     * Together with month and day, mirrors the last chosen date and seeds the next picker. month
     * is 0-based like Calendar.MONTH, so January is 0.
     */
    public int year;
    public int month;
    public int day;
    Context context;
    LinearLayout dateLayout;
    EditText nameInput;
    public TextView dateText;
    private ImageButton calendarButton;

    /**
     * The picker delivers a 0-based month, and it is stored unchanged because Calendar.MONTH uses
     * the same base. Picking March 5 gives month 2.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    DVCAL_agecal_Pre.this.year = year;
                    DVCAL_agecal_Pre.this.month = month;
                    DVCAL_agecal_Pre.this.day = day;
                    birthDate.set(Calendar.YEAR, DVCAL_agecal_Pre.this.year);
                    birthDate.set(Calendar.MONTH, DVCAL_agecal_Pre.this.month);
                    birthDate.set(Calendar.DAY_OF_MONTH, DVCAL_agecal_Pre.this.day);
                    // Called after the Calendar is updated, because updateDateText formats
                    // birthDate rather than the fields.
                    DVCAL_agecal_Pre.this.updateDateText();
                }
            };

    /**
     * commit() writes synchronously, so the flag is stored before onCreate continues.
     */
    private void saveBoolean(String prefName, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(prefName, value);
        editor.commit();
    }
    
    
    /**
     * Same pattern as saveBoolean: each call opens its own editor and commits one key, so the save
     * handler performs a separate write per value.
     */
    public void saveInt(String prefName, int value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(prefName, value);
        editor.commit();
    }
    
    public void saveString(String prefName, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(prefName, value);
        editor.commit();
    }

    /**
     * Formats birthDate with dateFormat, so 2000-01-01 shows as "01/01/2000". onCreate builds
     * dateFormat before the first call.
     */
    public void updateDateText() {
        dateText.setText(dateFormat.format(birthDate.getTime()));
    }
    
    @Override
    public void onBackPressed() {
        // The activity is finished only after the interstitial closes, or directly when offline.
        // finish() is still called in both branches.
        try {
            if (AdHelper.isOnline(this)) {
                // Get ViewGroup for ad container
                ViewGroup adContainer = findViewById(R.id.interstial_container);
                // Defers finish() to onAdClosed so the activity stays alive while the ad is up.
                // The container is looked up by id on each back press.
                AdManager.getInstance(DVCAL_agecal_Pre.this).showInterstitial(DVCAL_agecal_Pre.this, adContainer, new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "",AdManager.interstitialId);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();

            // Any exception falls back to the default back behaviour. The message is shown as a
            // toast only when the "Showtoast" preferences hold "1" under "id".
            SharedPreferences showToastPref = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String showToast = showToastPref.getString("id", "");

            if (showToast.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
            super.onBackPressed();
        }

    }

    /**
     * Assigned in onResume and removed in onPause, and it stays null until the first online
     * onResume.
     */
    Runnable bannerRefresher;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so refreshes run on the UI thread.
     */
    Handler handler = new Handler();
    // banner refresh interval in milliseconds
    int refreshDelay = 15000;
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);


        // requestWindowFeature must come before setContentView, or Android throws at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        
        setContentView(R.layout.dvcal_agecal_pre);

        this.context = DVCAL_agecal_Pre.this;

        // One-time reset: when the "update4317" flag is absent or false, every default preference
        // is cleared and the flag is then saved, so later launches skip this. Clearing also
        // removes any stored name, which keeps the user on this screen.
        boolean update4315 = sharedPreferences.getBoolean("update4317", false);
        if (!update4315) {
            // The clear is committed before saveBoolean, so the new flag is not wiped along with
            // everything else.
            sharedPreferences.edit().clear().commit();
            saveBoolean("update4317", true);
        }

        // a stored name means the setup was already done
        String name = sharedPreferences.getString("name", "");
        // finish() does not return, so onCreate returns here explicitly.
        if (!name.isEmpty()) {
            startActivity(new Intent(context, DVCAL_agecal_MainActivity.class));
            finish();
            return;
        }

        // The dialog is only informational, and setup of the form continues either way.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(this).show();
        }
        
        
        try {
            if (AdHelper.isOnline(this)) {
           // Picks a random slot in bannerFirstIds and falls back to slot 0 when that entry is
           // empty, while every other id array always uses slot 0. With three entries where slot 2
           // is "", a draw of 2 loads bannerFirstIds[0].
           Random r = new Random();
            int index = r.nextInt(AdManager.bannerFirstIds.length);
            if (AdManager.bannerFirstIds[index].isEmpty()) {
                AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container),
                        AdManager.bannerFirstIds[0], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0],
                        AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0],
                        AdManager.commonAdSetting, AdManager.bannerAdSetting, AdManager.commonAdOption,
                        AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0],
                        AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0],
                        AdManager.bannerLastIds[0]);
            } else {
                AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container),
                        AdManager.bannerFirstIds[index], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0],
                        AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0],
                        AdManager.commonAdSetting, AdManager.bannerAdSetting, AdManager.commonAdOption,
                        AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0],
                        AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0],
                        AdManager.bannerLastIds[0]);
            }
            // Native ad
            int indexadmob = r.nextInt(AdManager.nativeFirstIds.length);
            // Logs the drawn native index next to the nativeLastIds length at error level.
            Log.e("#admob_kll", indexadmob + "=" + AdManager.nativeLastIds.length);

            // Uses the same empty-entry fallback to slot 0 as the banner, applied to
            // nativeFirstIds.
            if (AdManager.nativeFirstIds[indexadmob].isEmpty()) {
                // Get ViewGroup for ad container
                ViewGroup adContainer = findViewById(R.id.banner_container_nt);
                
                AdManager.getInstance(this).loadNativeAd(
                    "2",
                    adContainer,
                    AdManager.nativeFirstIds[0],
                    AdManager.nativeSecondIds[0],
                    AdManager.commonAdSetting,
                    AdManager.nativeThirdIds[0],
                    AdManager.nativeFourthIds[0],
                    AdManager.nativeFifthIds[0],
                    AdManager.nativeSixthIds[0],
                    AdManager.commonAdOption,
                    AdManager.nativeSeventhIds[0],
                    AdManager.nativeLastIds[0]
                );
            } else {
                // Get ViewGroup for ad container
                ViewGroup adContainer = findViewById(R.id.banner_container_nt);
                
                AdManager.getInstance(this).loadNativeAd(
                    "2",
                    adContainer,
                    AdManager.nativeFirstIds[indexadmob],
                    AdManager.nativeSecondIds[0],
                    AdManager.commonAdSetting,
                    AdManager.nativeThirdIds[0],
                    AdManager.nativeFourthIds[0],
                    AdManager.nativeFifthIds[0],
                    AdManager.nativeSixthIds[0],
                    AdManager.commonAdOption,
                    AdManager.nativeSeventhIds[0],
                    AdManager.nativeLastIds[0]
                );
            }
       }else {
                // No connection: hand the containers to the offline helpers
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, findViewById(R.id.banner_container_nt));
            }
          

        } catch (Exception e) {
            // Ad failures are swallowed, so the form setup below still runs.
            e.getMessage();
        }

        // Uses the default locale, and the text it produces is later saved verbatim under
        // "eventDate".
        dateFormat = new SimpleDateFormat("MM/dd/yyyy");
       

        birthDate = Calendar.getInstance();
        today = Calendar.getInstance();
        this.calendarButton = (ImageButton) findViewById(R.id.cal1);
        this.nameInput = (EditText) findViewById(R.id.destInput);
        this.dateLayout = (LinearLayout) findViewById(R.id.relDateInput);

        // Month 0 is January. The fields are copied from the Calendar so the first picker opens on
        // this default.
        birthDate.set(2000, 0, 1);
        // birthDate.YEAR reaches the static Calendar constant through the instance, the same as
        // Calendar.YEAR.
        year = birthDate.get(birthDate.YEAR);
        month = birthDate.get(birthDate.MONTH);
        day = birthDate.get(birthDate.DAY_OF_MONTH);

        dateText = (TextView) findViewById(R.id.dateInput);

        // The row and the calendar button both open the same picker.
        this.dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(view);
            }
        });

        this.calendarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(view);
            }
        });
        // Shows the default date before any pick.
        updateDateText();

        TextView saveTimerID = (TextView) findViewById(R.id.savePRE);
        saveTimerID.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {

                // The name is not trimmed, so a name made only of spaces passes the check.
                String name = nameInput.getText().toString();
                int _name = 1;
                
                // the birthday must lie before today
                int _date;
                // Today's own date must be rejected explicitly: birthDate was created a moment
                // before today, so with the same date it still tests as before today. A future
                // date fails the before() test instead.
                if ((today.get(Calendar.YEAR) != birthDate.get(Calendar.YEAR) ||
                        today.get(Calendar.MONTH) != birthDate.get(Calendar.MONTH) ||
                        today.get(Calendar.DAY_OF_MONTH) != birthDate.get(Calendar.DAY_OF_MONTH))
                        && birthDate.before(today)) {
                    _date = 1;
                } else {
                    _date = 0;
                }

                if (!name.isEmpty()) {
                    _name = 1;
                } else {
                    _name = 0;
                }

                // These checks are not exclusive. With both values missing, three toasts are
                // queued: the combined one, the date one and the name one.
                if (_date == 0 && _name == 0) {
                    Toast.makeText(DVCAL_agecal_Pre.this, "Please enter your name and your actual birthday.", Toast.LENGTH_LONG).show();
                }
                
                if (_date == 0) {
                    Toast.makeText(DVCAL_agecal_Pre.this, "You are not born yet :) Please enter a past date.", Toast.LENGTH_LONG).show();
                }

                if (_name == 0) {
                    Toast.makeText(DVCAL_agecal_Pre.this, "Please enter your name.", Toast.LENGTH_LONG).show();
                }

                // Nothing is saved unless both flags are 1.
                if (_date != 0 && _name != 0) {
                    // Values are stored only once both checks have passed.
                    saveString("name", name);

                    // Converts the 0-based Calendar month to 1–12, so March (2) is saved as 3 and
                    // passed to MonthNames.forMonth.
                    int eventDate = birthDate.get(Calendar.MONTH)+1;

                    String month = MonthNames.forMonth(eventDate);

                    saveString("eventDate", dateText.getText().toString());

                    // hour and minute come from the time of day birthDate had when onCreate
                    // created it, since only its date fields were ever set.
                    saveInt("hour", birthDate.get(Calendar.HOUR_OF_DAY));

                    saveInt("month", eventDate);

                    saveString("monthname", month);

                    saveInt("year", birthDate.get(Calendar.YEAR));

                    saveInt("day", birthDate.get(Calendar.DAY_OF_MONTH));

                    saveInt("minute", birthDate.get(Calendar.MINUTE));
                    try {
                        // Online, navigation waits for onAdClosed. The view captured by onClick
                        // supplies the Context for the Intent.
                        if (AdHelper.isOnline(DVCAL_agecal_Pre.this)) {
                            // Get ViewGroup for ad container
                            ViewGroup adContainer = findViewById(R.id.interstial_container);
                            
                            // Show interstitial
                            AdManager.getInstance(DVCAL_agecal_Pre.this).showInterstitial(DVCAL_agecal_Pre.this, adContainer, new AdManager.AdCloseListener() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(view.getContext(), DVCAL_agecal_MainActivity.class));
                                    finish();
                                }
                            }, "",AdManager.interstitialId);
                        } else {
                            // Start activity directly
                            startActivity(new Intent(view.getContext(), DVCAL_agecal_MainActivity.class));
                            finish();
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        
                        // Uses the same conditional toast as the back handler. No navigation
                        // happens here, so the user stays on the form.
                        SharedPreferences showToastPref = getSharedPreferences("Showtoast", MODE_PRIVATE);
                        String showToast = showToastPref.getString("id", "");
                        
                        if (showToast.equals("1")) {
                            Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
    }
    
    @Override
    protected void onPause() {
        try {
            // Removing the pending callback ends the repeating refresh loop started in onResume.
            handler.removeCallbacks(bannerRefresher);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    // Periodically refreshes the banner and native ads while online
    @Override
    protected void onResume() {
        try {
            if (AdHelper.isOnline(this)) {
                // The Runnable is stored in bannerRefresher inline and first runs after
                // refreshDelay (15000 ms). Each run reposts itself, so it repeats every 15 s until
                // onPause removes it. Every online onResume creates a new Runnable and overwrites
                // the field.
                handler.postDelayed(bannerRefresher = new Runnable() {
                    @Override
                    public void run() {
                        String statusFlag = AdManager.statusFlag;
                        // Refreshes only when AdManager.statusFlag equals "Awesome". Otherwise the
                        // run just reschedules itself.
                        if (statusFlag != null && statusFlag.equals("Awesome")) {
                            // Get ViewGroup for ad container
                            ViewGroup bannerContainer = findViewById(R.id.banner_container);
                            
                            Random r = new Random();
                            // Here the random slot is taken from bannerLastIds, and every other
                            // banner array uses slot 0.
                            int bannerIndex = r.nextInt(AdManager.bannerLastIds.length);
                            AdManager.getInstance(DVCAL_agecal_Pre.this).refreshBanner(bannerContainer,
                                    AdManager.bannerFirstIds[0], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0],
                                    AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0],
                                    AdManager.commonAdSetting, AdManager.bannerAdSetting, AdManager.commonAdOption,
                                    AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0],
                                    AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0],
                                    AdManager.bannerLastIds[bannerIndex]);
                            
                            // The native refresh likewise randomizes only nativeLastIds.
                            int nativeIndex = r.nextInt(AdManager.nativeLastIds.length);
                            ViewGroup nativeContainer = findViewById(R.id.banner_container_nt);
                            
                            AdManager.getInstance(DVCAL_agecal_Pre.this).loadNativeAd(
                                "2",
                                nativeContainer,
                                AdManager.nativeFirstIds[0],
                                AdManager.nativeSecondIds[0],
                                AdManager.commonAdSetting,
                                AdManager.nativeThirdIds[0],
                                AdManager.nativeFourthIds[0],
                                AdManager.nativeFifthIds[0],
                                AdManager.nativeSixthIds[0],
                                AdManager.commonAdOption,
                                AdManager.nativeSeventhIds[0],
                                AdManager.nativeLastIds[nativeIndex]
                            );
                        }

                        // Reposts whether or not a refresh happened, keeping the 15 s cadence.
                        handler.postDelayed(bannerRefresher, refreshDelay);
                    }
                }, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }

    public void showDatePicker(View view) {

        // A new dialog is built on each call, seeded from the year, month and day fields, so
        // reopening shows the last chosen date.
        datePicker = new DatePickerDialog(view.getContext(),
                dateSetListener,
                year, month, day);
        datePicker.setCancelable(true);
        datePicker.show();
    }
}
