/*
 * Runs a settings screen that stores an event date and time, a name, a phrase, a number colour, a
 * number style, a background theme and which time units to show. onCreate loads every value from
 * the default shared preferences into the views. Most pickers and dialogs write their change
 * straight back through saveInt, saveString and saveBoolean. The unit toggles live only in the
 * show* fields until saveToggles runs on back or on save. The theme chooser swaps in a grid and
 * relaunches this activity so onCreate reloads, while banner and native ad slots load in onCreate
 * and refresh from a self-reposting Handler runnable between onResume and onPause.
 */
package com.PelroTra.DivisionCalculator.DVCAL_AgeCalculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;
import java.util.Vector;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;
import themes.MonthNames;
import themes.ThemeGridAdapter;
import yuku.ambilwarna.AmbilWarnaDialog;

@SuppressLint("WrongConstant")
public class DVCAL_agecal_Settings extends DVCAL_BaseActivity {

    /**
     * Tag for the Log.d lines written by loadPurchasedThemes.
     */
    String logTag = "kulanadebug";
    int themeIndex;
    /**
     * Zero-based month as the date picker reports it, unlike the one-based month field; set only
     * by dateSetListener.
     */
    public int selectedYear, selectedMonth, selectedDay;
    ImageButton timeButton;
    ImageView dateButton, changeImageButton;
    ImageView editButton, editPhraseButton;
    Calendar calendar;
    TimePickerDialog timePickerDialog;
    DatePickerDialog datePickerDialog;
    TextView saveButton, nameText, phraseText, themeNameText, eventDateField, eventTimeField;
    ImageView inviteButton;
    Button pickButton;
    boolean showMonths, showDays, showHours, showMins, showSecs;
    CheckBox monthsCheckBox;
    CheckBox daysCheckBox;
    CheckBox hoursCheckBox;
    CheckBox minsCheckBox;
    CheckBox secsCheckBox;
    SharedPreferences preferences;
    ImageView themeImage;
    Context context;
    String name;
    //default phrase set in cdphrase string in strings.xml
    static String phrase;
    RelativeLayout themeLayout;
    /**
     * Date the picker opens on, with a one-based month, so showDatePicker subtracts one; onCreate
     * loads these from the year, month and day keys and dateSetListener keeps them in step with
     * each pick.
     */
    int year, month, day;
    static String eventDate;
    ServiceConnection serviceConnection;
    SimpleDateFormat dateFormat;
    /**
     * Preference key per theme index, read as a boolean; from index 3 up, index i holds key
     * bg(i+1)purchased, so index 3 is bg4purchased. loadPurchasedThemes starts at 3, while the
     * grid click handler reads any position. Must keep the length and order of themeNames and the
     * image arrays, 15 entries each.
     */
    String[] purchaseKeys = {"0", "0", "0", "bg4purchased", "bg5purchased", "bg6purchased",
            "bg7purchased", "bg8purchased", "bg9purchased", "bg10purchased", "bg11purchased",
            "bg12purchased", "bg13purchased", "bg14purchased", "bg15purchased"};
    /**
     * Boxed theme drawables indexed by the saved theme position for the preview image in onCreate;
     * same order as themeNames.
     */
    Integer[] themeImageIds =
            {
                    R.drawable.agecal_bgimg, R.drawable.agecal_bg21, R.drawable.agecal_bg31, R.drawable.agecal_bg41,
                    R.drawable.agecal_bg5, R.drawable.agecal_bg6, R.drawable.agecal_bg7, R.drawable.agecal_bg8, R.drawable.agecal_bg9,
                    R.drawable.agecal_bg10, R.drawable.agecal_bg110, R.drawable.agecal_bg12, R.drawable.agecal_bg13, R.drawable.agecal_bg14,
                    R.drawable.agecal_bg15

            };
    /**
     * Same drawables as themeImageIds in a primitive array, the form handed to ThemeGridAdapter.
     */
    int[] themeImageIdsPrimitive =
            {
                    R.drawable.agecal_bgimg, R.drawable.agecal_bg21, R.drawable.agecal_bg31, R.drawable.agecal_bg41,
                    R.drawable.agecal_bg5, R.drawable.agecal_bg6, R.drawable.agecal_bg7, R.drawable.agecal_bg8, R.drawable.agecal_bg9,
                    R.drawable.agecal_bg10, R.drawable.agecal_bg110, R.drawable.agecal_bg12, R.drawable.agecal_bg13, R.drawable.agecal_bg14,
                    R.drawable.agecal_bg15

            };
    ScrollView scrollView;
    /**
     * Stores the pick in three forms: the zero-based selected* fields, the one-based
     * year/month/day that seed the next picker, and the shared calendar, which updateEventDate
     * then formats and saves. For a pick in the third month, monthOfYear and selectedMonth are 2
     * and month is 3.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            selectedYear = year;
            selectedMonth = monthOfYear;
            selectedDay = dayOfMonth;
            DVCAL_agecal_Settings.this.year = year;
            month = monthOfYear + 1;
            day = dayOfMonth;
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, selectedMonth);
            calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
            updateEventDate();
        }
    };
    /**
     * Hour (0 to 23) and minute the time picker opens on; loaded from the hour and minute keys in
     * onCreate and replaced after each pick.
     */
    private int timePickerHour;
    private int timePickerMinute;
    /**
     * Writes the picked time into the shared calendar, shows it as 12-hour text, and saves the raw
     * 24-hour hour and minute under the keys onCreate reads, so the next visit reopens the picker
     * at the same time.
     */
    private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.AM_PM, calendar.get(Calendar.AM_PM));
            updateEventTime(hourOfDay, minute);
            saveInt("hour", hourOfDay);
            saveInt("minute", minute);
            timePickerHour = hourOfDay;
            timePickerMinute = minute;
        }
    };

    //Save checked toggle buttons
    public void saveToggles() {
        // The toggles are persisted only here; the checkbox listeners change just the fields, so
        // leaving by a path that skips back and save, such as the theme chooser relaunch, drops
        // toggle changes made in this visit.
        saveBoolean("showMonths", showMonths);
        saveBoolean("showDays", showDays);
        saveBoolean("showHours", showHours);
        saveBoolean("showMins", showMins);
        saveBoolean("showSecs", showSecs);
    }

    /**
     * Indices of themes whose purchase key is true, kept in sync by loadPurchasedThemes and passed
     * to ThemeGridAdapter.
     */
    Vector<Integer> purchasedThemes = new Vector<Integer>();

    /**
     * Each save helper fetches the default preferences, writes one key and commits synchronously,
     * so every call is its own write to storage; the boolean that commit returns is not checked.
     */
    public void saveInt(String key, int value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    // Save a string setting
    public void saveString(String key, String value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor ed = settings.edit();
        ed.putString(key, value);
        ed.commit();
    }

    // Save a boolean setting
    public void saveBoolean(String key, boolean value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor ed = settings.edit();
        ed.putBoolean(key, value);
        ed.commit();
    }

    /**
     * Spinner rows for the number style; position i pairs styleNames[i] with styleImages[i], and
     * the position itself is what is saved under the style key.
     */
    Integer[] styleImages = {R.drawable.agecal_modern, R.drawable.agecal_classic};
    String[] styleNames = {"modern", "classic"};

    /**
     * Sends a plain-text share with the app name as subject and a store link built from this app's
     * package name; the intent is started directly, without a chooser.
     */
    public void shareApp(Activity activity) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " Created by : " + "https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName());
        share.setType("text/plain");
        activity.startActivity(share);
    }

    // Setup the styles of numbers
    private void setupStyleSpinner() {
        // The saved style position is read before the adapter is set so the spinner starts on the
        // stored choice; preferences must already be loaded.
        styleSpinner = (Spinner) findViewById(R.id.spinnerstyle);
        int position = preferences.getInt("style", 0);
        StyleAdapter adapter = new StyleAdapter(this, R.layout.dvcal_agecal_rowstyle, styleNames, styleImages, "style");
        styleSpinner.setAdapter(adapter);
        styleSpinner.setSelection(position);
        styleSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        // Saves the spinner's current position, the same index the callback
                        // receives.
                        saveInt("style", styleSpinner.getSelectedItemPosition());
                        // selectedItemView can be null when no row view exists; the catch lets
                        // that case pass without clearing a background.
                        try {
                            selectedItemView.setBackgroundColor(Color.TRANSPARENT);
                        } catch (NullPointerException e) {

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {

                    }
                });
    }

    /**
     * Shows the current number colour as the pick button's background; called at start-up and
     * after each colour choice.
     */
    public void updatePickButtonColor() {
        pickButton.setBackgroundColor(textColor);
    }

    /**
     * Yellow only until onCreate replaces it with the saved tColor value.
     */
    int textColor = Color.YELLOW;
    /**
     * Display names for the theme grid and label, index-aligned with themeImageIds and
     * purchaseKeys.
     */
    String[] themeNames = {"Cake", "Candles", "Abstract", "Champagne", "New Beginning", "Sunset", "Party", "Zen",
            "Palm Tree", "Buddha", "Sunset Lake", "Waterfall", "Forest", "Lake", "Ocean"};

    /**
     * Size in physical pixels of the default display, read through the application's
     * WindowManager; the width drives the theme grid columns.
     */
    public int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        return height;
    }

    @SuppressLint("WrongConstant")
    public int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        return width;
    }
    Spinner styleSpinner;
    /**
     * Opens the colour dialog seeded with the current colour; only OK changes anything, by storing
     * the colour in the field and under tColor and repainting the pick button.
     */
    public void showColorPicker(boolean alpha) {
         new AmbilWarnaDialog(this, textColor, alpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                textColor = color;
                saveInt("tColor", color);
                updatePickButtonColor();
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        }).show();
    }

    //email the app
    public void sendEmail(String testEmail) {
        // Builds an invite mail: ACTION_SENDTO with a bare mailto: URI limits handlers to email
        // apps, the argument becomes the subject, and the body is HTML turned into a Spanned so
        // the br tags become line breaks.
        String appname = getResources().getString(R.string.app_name);
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        mail.putExtra(Intent.EXTRA_SUBJECT, testEmail);
        String personalMessage = "Hi, <br>" + "I'm using this " + appname + " and thought you might like it, too.<br><br>";
        String downloadMessage = "Download " + appname + " for Android:<br> ";
        // Reads the context field, which onCreate sets, so this must not run before onCreate.
        String googlePlayLink = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()).toString();
        Spanned html = Html.fromHtml(personalMessage + downloadMessage + googlePlayLink);
        mail.putExtra(Intent.EXTRA_TEXT, html);

        // With no app that handles mailto, startActivity throws ActivityNotFoundException; the
        // catch turns that into a short toast.
        try {
            startActivity(mail);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(DVCAL_agecal_Settings.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    //get the user name
   public void showNameDialog() {
        // The dialog's own TextViews act as buttons: c11 dismisses, o11 copies the typed text into
        // name, the label and the name key. An empty input is saved as an empty name.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dvcal_agecal_dialog_name, null);
        dialogBuilder.setView(dialogView);

        final EditText userName = (EditText) dialogView.findViewById(R.id.userInputDialog);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        TextView cancel = ((TextView) dialogView.findViewById(R.id.c11));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView vt = (TextView) dialogView.findViewById(R.id.o11);
        vt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                name = userName.getText().toString();
                nameText.setText(name);
                saveString("name", name);
                dialog.dismiss();
            }
        });
    }
 /**
  * Reuses the name dialog layout with its title changed to Phrase; OK stores the text in the
  * static phrase field, the label and the cdphrase key that onCreate reads back.
  */
 public void showPhraseDialog() {
         AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
         LayoutInflater inflater = this.getLayoutInflater();
         View dialogView = inflater.inflate(R.layout.dvcal_agecal_dialog_name, null);
         dialogBuilder.setView(dialogView);
         final EditText userPhrase = (EditText) dialogView.findViewById(R.id.userInputDialog);
         final AlertDialog dialog = dialogBuilder.create();
         TextView titleText = ((TextView) dialogView.findViewById(R.id.txt));
         titleText.setText("Phrase");
         dialog.show();
         TextView cancel = ((TextView) dialogView.findViewById(R.id.c11));
         cancel.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 dialog.dismiss();
             }
         });
         TextView vt = (TextView) dialogView.findViewById(R.id.o11);
         vt.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 phrase = userPhrase.getText().toString();
                 phraseText.setText(phrase);
                 saveString("cdphrase", phrase);
                 dialog.dismiss();
             }
         });

     }

    // Choose a background theme
    public void showThemeChooser() {
        // Replaces this activity's content with the grid instead of opening a new screen; both
        // back and a tile pick relaunch this activity and finish the current one, so onCreate
        // rebuilds the settings view from preferences.
        setContentView(R.layout.dvcal_agecal_theme);
        ImageView back = (ImageView) findViewById(R.id.b22);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent inAgeCalculator = new Intent(DVCAL_agecal_Settings.this, DVCAL_agecal_Settings.class);
                startActivity(inAgeCalculator);
                finish();
            }
        });

        ThemeGridAdapter theme_adapter = new ThemeGridAdapter(DVCAL_agecal_Settings.this, themeNames, themeImageIdsPrimitive, purchasedThemes);

        GridView grid = (GridView) findViewById(R.id.grid);

        int screenwidth = getScreenWidth();
        int gridwidth = screenwidth;
        //round down to a multiple of 3
        while (gridwidth % 3 != 0) {
            gridwidth--;
        }
        // The pixels lost to rounding become side padding, halved with integer division: width
        // 1082 gives gridwidth 1080, columns of 360 and a margin of 1; width 1081 gives a margin
        // of 0.
        int margin = (screenwidth - gridwidth) / 2;
        grid.setColumnWidth(gridwidth / 3);
        grid.setPadding(margin, 0, margin, 0);
        grid.setHorizontalSpacing(0);
        grid.setVerticalSpacing(0);

        grid.setAdapter(theme_adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                boolean access = preferences.getBoolean(purchaseKeys[position], false);
                    // The tapped index is saved under the theme key before the relaunch, so
                    // onCreate shows the new choice.
                    saveInt("theme", position);
                    Intent inAgeCalculator = new Intent(DVCAL_agecal_Settings.this, DVCAL_agecal_Settings.class);
                    inAgeCalculator.putExtra("position", position);
                    startActivity(inAgeCalculator);
                    finish();
            }
        });
    }

    //style spinner
    public class StyleAdapter extends ArrayAdapter<String> {
        /**
         * images is read only when mode is style; in any other mode a row shows the name alone.
         */
        private final Integer[] images;
        private final int layoutRes;
        private final String[] names;
        private final String mode;

        public StyleAdapter(Context context, int resource, String[] names, Integer[] images, String mode) {
            super(context, resource, names);
            this.names = names;
            this.mode = mode;
            this.images = images;
            layoutRes = resource;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getRowView(position, convertView, parent);
        }

        public View getRowView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused, so the closed
            // spinner and its drop-down list get identical rows.
            View rowView = getLayoutInflater().inflate(layoutRes, parent, false);
            TextView nameTextView = (TextView) rowView.findViewById(R.id.themename);
            nameTextView.setText(names[position]);
            ImageView imageView = (ImageView) rowView.findViewById(R.id.icon);
            if (mode.equals("style")) {
                imageView.setImageResource(images[position]);
            }
            return rowView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getRowView(position, convertView, parent);
        }
    }

    /**
     * Formats the shared calendar as MM/dd/yyyy into the date field and saves its parts, with the
     * month stored one-based: Calendar month 11 is saved as 12 along with its name from
     * MonthNames. eventDate is read back from the field, so the saved text matches what is shown.
     */
    public void updateEventDate() {
        eventDateField.setText(dateFormat.format(calendar.getTime()));
        int month = 1 + calendar.get(Calendar.MONTH);
        String monthName = MonthNames.getMonthName(month);
        saveInt("month", month);
        saveString("monthname", monthName);
        saveInt("year", calendar.get(Calendar.YEAR));
        saveInt("day", calendar.get(Calendar.DAY_OF_MONTH));
        saveString("eventDate", eventDateField.getText().toString());
    }

    /**
     * Converts 24-hour input to 12-hour text and saves it under timeStr: 0:05 becomes 12:05 AM,
     * 12:30 stays 12:30 PM, 13:07 becomes 1:07 PM. Minutes below 10 get a leading zero.
     */
    public void updateEventTime(int hour, int minute) {
        String aMPM = "AM";
        String min;
        if (hour > 12) {
            hour -= 12;
            aMPM = "PM";
        } else if (hour == 12) {
            aMPM = "PM";
        } else if (hour == 0) {
            hour += 12;
        }
        if (minute < 10) {
            min = String.valueOf(0) + minute;
        } else {
            min = String.valueOf(minute);
        }
        String timeStr = hour + ":" + min + " " + aMPM;
        eventTimeField.setText(timeStr);
        saveString("timeStr", timeStr);
    }

    /**
     * Empty hook called from onCreate before the views are filled.
     */
    public void setupExtras() { }

    /**
     * Opens on the stored date, turning the one-based month field back into the zero-based value
     * DatePickerDialog takes; the result arrives in dateSetListener.
     */
    public void showDatePicker(View view){
        datePickerDialog = new DatePickerDialog(view.getContext(), R.style.DialogTheme, dateSetListener, year, month - 1, day);
        datePickerDialog.setCancelable(true);
        datePickerDialog.show();
    }
    /**
     * Opens on the last picked or saved hour and minute with a 12-hour clock face, chosen by the
     * false argument; the result arrives in timeSetListener.
     */
    public void showTimePicker(View view) {
        timePickerDialog = new TimePickerDialog(view.getContext(), R.style.TimeDialogTheme1, timeSetListener, timePickerHour, timePickerMinute, false);
        timePickerDialog.setCancelable(true);
        timePickerDialog.show();
    }
    public void loadPurchasedThemes() {
        //Load the purchased themes
        for (int i = 3; i < purchaseKeys.length; i++) {
            // For each index from 3 up, adds the index when its key is true and it is absent, so
            // repeated calls add no duplicates.
            boolean access = preferences.getBoolean(purchaseKeys[i], false);
            Log.d(logTag, "bgpurchased" + i + ":" + access);
            if (access) {
                if (!purchasedThemes.contains(i)) {
                    purchasedThemes.add(i);
                }
            } else {
                if (purchasedThemes.contains(i)) {
                    purchasedThemes.remove(i);
                }
            }
        }
    }

    //Setup toggle listeners
    private void setupCheckListeners() {
        // The listeners link the unit boxes: days and months switch on together, minutes and
        // seconds are disabled and cleared when days is on without hours, and seconds can't stay
        // on without minutes. Most rules change only the show* fields and enabled states, not
        // whether the partner box is ticked.
        monthsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (monthsCheckBox.isChecked() == true) {
                    showMonths = true;
                    showDays = true;
                    daysCheckBox.setEnabled(true);
                } else if (monthsCheckBox.isChecked() == false) {
                    showMonths = false;
                }
            }
        });
        daysCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Days on forces months on; with hours off, minutes and seconds are disabled and
                // their flags cleared, otherwise they are re-enabled.
                if (daysCheckBox.isChecked() == true) {
                    showDays = true;
                    monthsCheckBox.setEnabled(true);
                    showMonths = true;
                    if (showHours == false) {
                        minsCheckBox.setEnabled(false);
                        secsCheckBox.setEnabled(false);
                        showMins = false;
                        showSecs = false;
                    } else if (showHours == true) {
                        minsCheckBox.setEnabled(true);
                        secsCheckBox.setEnabled(true);
                    }
                } else if (daysCheckBox.isChecked() == false) {
                    // Days off makes minutes and seconds available again, and if months was on it
                    // is turned off and its box disabled.
                    showDays = false;
                    minsCheckBox.setEnabled(true);
                    secsCheckBox.setEnabled(true);
                    if (showMonths == true) {
                        showMonths = false;
                        monthsCheckBox.setEnabled(false);
                    }
                }
            }
        });
        hoursCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (hoursCheckBox.isChecked() == true) {
                    showHours = true;
                    minsCheckBox.setEnabled(true);
                    secsCheckBox.setEnabled(true);
                } else if (hoursCheckBox.isChecked() == false) {
                    showHours = false;
                    // Hours off while days is on leaves a gap between days and minutes, so minutes
                    // and seconds are disabled and cleared; with days off they stay usable.
                    if (showDays == true) {
                        minsCheckBox.setEnabled(false);
                        secsCheckBox.setEnabled(false);
                        showMins = false;
                        showSecs = false;
                    } else if (showDays == false) {
                        minsCheckBox.setEnabled(true);
                        secsCheckBox.setEnabled(true);
                    }
                }
            }
        });
        minsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (minsCheckBox.isChecked() == true) {
                    showMins = true;
                } else if (minsCheckBox.isChecked() == false) {
                    showMins = false;
                    showSecs = false;
                    // Unticking seconds here fires the seconds listener, which then sees minutes
                    // off and keeps seconds off.
                    secsCheckBox.setChecked(false);
                }
            }
        });
        secsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked first, so any change to seconds while minutes is unticked is reversed.
                if (minsCheckBox.isChecked() == false) {
                    showSecs = false;
                    secsCheckBox.setChecked(false);
                } else if (secsCheckBox.isChecked() == true) {
                    showSecs = true;
                } else if (secsCheckBox.isChecked() == false) {
                    showSecs = false;
                }
            }
        });
    }

    /**
     * Interval of the ad refresh loop started in onResume: 15000 ms, every 15 seconds.
     */
    int adDelayMs = 15000;

    @Override
    public void onBackPressed() {
        // Toggles are saved first, so they persist whether the screen then closes through the ad
        // callback, directly, or through super.onBackPressed in the catch.
        saveToggles();
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
        }
        try {
            // When online, finish waits for the ad's close callback; offline, the screen finishes
            // at once.
            if (AdHelper.isOnline(

                    DVCAL_agecal_Settings.this)) {
                AdManager.getInstance(DVCAL_agecal_Settings.this).showInterstitial(DVCAL_agecal_Settings.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialMode);
            } else {
                finish();
            }

        } catch (Exception e) {
            e.getMessage();
            // Any exception from the ad path lands here; a toast with its message appears only
            // when the Showtoast preferences hold id equal to 1, and the default back handling
            // then closes the screen.
            SharedPreferences settings_showFB = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String s_showFB = settings_showFB.getString("id", "");
            if (s_showFB.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);
        // requestWindowFeature has to run before setContentView, or the window rejects the
        // request; the fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dvcal_agecal_settings);

        // Offline users get the no-internet dialog, but setup continues underneath it.
        if (!AdHelper.isOnline((this))) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(DVCAL_agecal_Settings.this);
            noInternetDialog.show();
        }
             try{
                 if (AdHelper.isOnline(DVCAL_agecal_Settings.this)) {

                     Random r = new Random();
                     // Picks a random banner id and falls back to index 0 when that entry is
                     // empty; every other argument uses index 0.
                     int k = r.nextInt(AdManager.bannerIds.length);
                     if (AdManager.bannerIds[k].isEmpty()) {
                         AdManager.getInstance(DVCAL_agecal_Settings.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondParams[0], AdManager.bannerThirdParams[0], AdManager.bannerFourthParams[0], AdManager.bannerFifthParams[0], AdManager.bannerSixthParams[0], AdManager.sharedAdOption, AdManager.bannerAdOption, AdManager.sharedAdExtra, AdManager.bannerTenthParams[0], AdManager.bannerEleventhParams[0], AdManager.bannerTwelfthParams[0], AdManager.bannerThirteenthParams[0], AdManager.bannerFourteenthParams[0], AdManager.bannerFifteenthParams[0], AdManager.bannerRefreshIds[0]);
                     } else {
                         AdManager.getInstance(DVCAL_agecal_Settings.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[k], AdManager.bannerSecondParams[0], AdManager.bannerThirdParams[0], AdManager.bannerFourthParams[0], AdManager.bannerFifthParams[0], AdManager.bannerSixthParams[0], AdManager.sharedAdOption, AdManager.bannerAdOption, AdManager.sharedAdExtra, AdManager.bannerTenthParams[0], AdManager.bannerEleventhParams[0], AdManager.bannerTwelfthParams[0], AdManager.bannerThirteenthParams[0], AdManager.bannerFourteenthParams[0], AdManager.bannerFifteenthParams[0], AdManager.bannerRefreshIds[0]);
                     }

                     Random rr = new Random();
                     // Same random pick with fallback for the native slot; its refresh id is index
                     // 0 here, while the refresh loop in onResume picks a random one.
                     int kk = rr.nextInt(AdManager.nativeIds.length);
                     Log.e("#admob_kll", kk + "=" + AdManager.nativeRefreshIds.length);
                     if (AdManager.nativeIds[kk].isEmpty()) {
                         AdManager.getInstance(DVCAL_agecal_Settings.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondParams[0], AdManager.sharedAdOption, AdManager.nativeFourthParams[0], AdManager.nativeFifthParams[0], AdManager.nativeSixthParams[0], AdManager.nativeSeventhParams[0], AdManager.sharedAdExtra, AdManager.nativeNinthParams[0], AdManager.nativeRefreshIds[0]);
                     } else {
                         AdManager.getInstance(DVCAL_agecal_Settings.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[kk], AdManager.nativeSecondParams[0], AdManager.sharedAdOption, AdManager.nativeFourthParams[0], AdManager.nativeFifthParams[0], AdManager.nativeSixthParams[0], AdManager.nativeSeventhParams[0], AdManager.sharedAdExtra, AdManager.nativeNinthParams[0], AdManager.nativeRefreshIds[0]);
                     }

                 } else {
                     // Offline, both ad containers go to AdHelper's offline handlers instead.
                     AdHelper.handleOfflineBanner(DVCAL_agecal_Settings.this, (ViewGroup) findViewById(R.id.banner_container));
                     AdHelper.handleOfflineNative(DVCAL_agecal_Settings.this, (ViewGroup) findViewById(R.id.banner_container_nt));
                 }
             }
             catch (Exception e){e.getMessage();
             }

        // context and preferences are set only here, after the ad block; the helpers below that
        // read them depend on this running first.
        context = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        int position = getIntent().getIntExtra("position", 99);
        // position on layout
        dateButton = (ImageView) findViewById(R.id.date1);
        timeButton = (ImageButton) findViewById(R.id.time1);
        editButton = (ImageView) findViewById(R.id.edit);
        changeImageButton = (ImageView) findViewById(R.id.changeimg);
        editPhraseButton = (ImageView) findViewById(R.id.editphrase);
        pickButton = (Button) findViewById(R.id.pick);
        saveButton = (TextView) findViewById(R.id.save);
        inviteButton = (ImageView) findViewById(R.id.inviteBtn);
        themeNameText = (TextView) findViewById(R.id.themename);
        nameText = (TextView) findViewById(R.id.name);
        phraseText = (TextView) findViewById(R.id.phrase2);
        scrollView = (ScrollView) findViewById(R.id.scrollsettings);
        eventDateField = (TextView) findViewById(R.id.eventdatefield1);
        eventTimeField = (TextView) findViewById(R.id.eventtimefield1);
        RelativeLayout relbg = (RelativeLayout) findViewById(R.id.relbg);
        themeLayout = (RelativeLayout) findViewById(R.id.reltheme);
        ImageView bgimage = (ImageView) findViewById(R.id.bgimage);
        themeImage = (ImageView) findViewById(R.id.themeimg);
        View img_app_shad = findViewById(R.id.img_app_shad);
        img_app_shad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp(DVCAL_agecal_Settings.this);
            }
        });

        monthsCheckBox = (CheckBox) findViewById(R.id.cbmonths);
        daysCheckBox = (CheckBox) findViewById(R.id.cbdays);
        hoursCheckBox = (CheckBox) findViewById(R.id.cbhours);
        minsCheckBox = (CheckBox) findViewById(R.id.cbmins);
        secsCheckBox = (CheckBox) findViewById(R.id.cbsecs);

        // One Calendar, starting at the current moment, is shared by both picker listeners and
        // updateEventDate; the saved date and time are held separately in the year/month/day and
        // timePicker* fields.
        calendar = Calendar.getInstance();
        // Pattern for the event date text; updateEventDate writes dates in this form.
        dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        //Load settings from Shared Preferences
        showMonths = preferences.getBoolean("showMonths", true);
        // Each unit toggle defaults to on when it has never been saved.
        showDays = preferences.getBoolean("showDays", true);
        showHours = preferences.getBoolean("showHours", true);
        showMins = preferences.getBoolean("showMins", true);
        showSecs = preferences.getBoolean("showSecs", true);


        boolean access4 = preferences.getBoolean("bg4purchased", false);
        boolean access5 = preferences.getBoolean("bg5purchased", false);
        boolean access6 = preferences.getBoolean("bg6purchased", false);
        boolean access7 = preferences.getBoolean("bg7purchased", false);
        boolean access8 = preferences.getBoolean("bg8purchased", false);
        boolean access9 = preferences.getBoolean("bg9purchased", false);
        boolean access10 = preferences.getBoolean("bg10purchased", false);
        boolean access11 = preferences.getBoolean("bg11purchased", false);
        boolean access12 = preferences.getBoolean("bg12purchased", false);
        boolean access13 = preferences.getBoolean("bg13purchased", false);
        boolean access14 = preferences.getBoolean("bg13purchased", false);
        boolean access15 = preferences.getBoolean("bg13purchased", false);
        // The field's yellow is the fallback when no colour is saved; the phrase falls back to the
        // cdphrase string resource.
        textColor = preferences.getInt("tColor", textColor);
        phrase = preferences.getString("cdphrase", getResources().getString(R.string.cdphrase));
        name = preferences.getString("name", "");

        year = preferences.getInt("year", 1970);
        month = preferences.getInt("month", 1);
        day = preferences.getInt("day", 1);
        // Time defaults to 0:00, so a first time pick opens at 12:00 AM.
        timePickerHour = preferences.getInt("hour", 0);
        timePickerMinute = preferences.getInt("minute", 0);
        eventDate = preferences.getString("eventDate", "07/07/2017");
        // The saved theme index directly indexes themeNames and themeImageIds below, so it has to
        // lie within 0 to 14.
        themeIndex = preferences.getInt("theme", 0);

        setupExtras();
        themeNameText.setText("" + themeNames[themeIndex]);
        themeImage.setImageResource(themeImageIds[themeIndex]);

        nameText.setText(name);
        phraseText.setText(phrase);
        eventDateField.setText(eventDate);
        // The boxes are restored before setupCheckListeners attaches the linking rules, so loading
        // saved states does not run those rules.
        monthsCheckBox.setChecked(showMonths);
        hoursCheckBox.setChecked(showHours);
        daysCheckBox.setChecked(showDays);
        minsCheckBox.setChecked(showMins);
        secsCheckBox.setChecked(showSecs);
        double scroll = getScreenHeight() * .25;
        double changeimgbtn = getScreenWidth() * .10;

        // Load purchased backgrounds
        loadPurchasedThemes();


        MonthNames.init();
        MonthNames.setTheme(themeIndex);

        MonthNames.setTheme(themeIndex);


        // Number style spinner
        setupStyleSpinner();

        //Check toggle listeners for time digit display
        setupCheckListeners();

        //Shows the color selected on the 'Pick Button' - all color changes of the numbers on the button
        updatePickButtonColor();

        //Send our app's invite to friends & family on buttonclick
        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The subject is the app name followed by App.
                sendEmail(getResources().getString(R.string.app_name) + " App");
            }
        });

        //Edit name button
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNameDialog();
            }
        });
        //Theme Layout
        themeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showThemeChooser();
            }
        });
        //Change Image Button
        changeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showThemeChooser();

            }
        });
        //Phrase Button for edit
        editPhraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPhraseDialog();
            }
        });

        // Time picker button
        timeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(view);
            }
        });
        //Pick Button to change colors
        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Pass true to also control the transparency of the color
                showColorPicker(false);
            }
        });
        //Date picker button
        dateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(view);
            }
        });
        //SaveButton button
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save writes the toggles, opens DVCAL_agecal_MainActivity and finishes this
                // screen; the other settings were already saved as they changed.
                saveToggles();
                    Intent inageCal = new Intent(view.getContext(), DVCAL_agecal_MainActivity.class);
                    startActivity(inageCal);
                     finish();
            }
        });
        // Scroll Settings View
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the scroll runs after layout, once the ScrollView knows its content
                // height.
                scrollView.fullScroll(ScrollView.FOCUS_UP); //scroll to top
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Main-thread Handler that carries the ad refresh loop.
     */
    Handler handler = new Handler();
    Runnable adRefreshRunnable;

    @Override
    protected void onPause() {
        try {
            // Removes the pending refresh so the loop stops while the screen is paused.
            handler.removeCallbacks(adRefreshRunnable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isOnline(DVCAL_agecal_Settings.this)) {
                // A new runnable is built on each resume; it refreshes both ad slots only while
                // refreshStatus equals Awesome, then reposts itself after adDelayMs whether or not
                // it refreshed.
                adRefreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (AdManager.refreshStatus != null && AdManager.refreshStatus.equals("Awesome")) {
                            Random r2 = new Random();
                            // Unlike onCreate, the refresh picks random entries from
                            // bannerRefreshIds and nativeRefreshIds while the unit ids stay at
                            // index 0.
                            int k2 = r2.nextInt(AdManager.bannerRefreshIds.length);
                            AdManager.getInstance(DVCAL_agecal_Settings.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondParams[0], AdManager.bannerThirdParams[0], AdManager.bannerFourthParams[0], AdManager.bannerFifthParams[0], AdManager.bannerSixthParams[0], AdManager.sharedAdOption, AdManager.bannerAdOption, AdManager.sharedAdExtra, AdManager.bannerTenthParams[0], AdManager.bannerEleventhParams[0], AdManager.bannerTwelfthParams[0], AdManager.bannerThirteenthParams[0], AdManager.bannerFourteenthParams[0], AdManager.bannerFifteenthParams[0], AdManager.bannerRefreshIds[k2]);

                            Random rr = new Random();
                            int kk = rr.nextInt(AdManager.nativeRefreshIds.length);
                            AdManager.getInstance(DVCAL_agecal_Settings.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondParams[0], AdManager.sharedAdOption, AdManager.nativeFourthParams[0], AdManager.nativeFifthParams[0], AdManager.nativeSixthParams[0], AdManager.nativeSeventhParams[0], AdManager.sharedAdExtra, AdManager.nativeNinthParams[0], AdManager.nativeRefreshIds[kk]);

                        }
                        handler.postDelayed(adRefreshRunnable, adDelayMs);
                    }
                };
                // The first run is delayed too, so the first refresh comes adDelayMs after resume.
                handler.postDelayed(adRefreshRunnable, adDelayMs);
            }

        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
