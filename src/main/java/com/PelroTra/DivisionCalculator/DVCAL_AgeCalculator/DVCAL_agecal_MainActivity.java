/*
 * Shows a live countdown to the next yearly occurrence of a stored month and day, with ad banners
 * and interstitials around it. onCreate reads the target, the display style and which units to
 * show from default shared preferences, binds the views for that style, picks the target date and
 * calls updateCountdown once. It then starts a background thread that posts updateCountdown to the
 * UI thread every second until onDestroy interrupts it. The share button captures the background
 * layout to a PNG in the external cache and sends it through a FileProvider URI once storage
 * permission is granted, and the wallpaper button applies the theme background as the system
 * wallpaper. onResume starts a repeating banner reload that onPause cancels.
 */
package com.PelroTra.DivisionCalculator.DVCAL_AgeCalculator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import ads.AdManager;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.LocalDateTime;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import helpers.AdHelper;
import dialogs.NoInternetDialog;
import app.fonts.FontHelper;
import themes.ThemeRepository;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

@SuppressLint("WrongConstant")
public class DVCAL_agecal_MainActivity extends DVCAL_BaseActivity {
    /**
     * Layout choice read from the style preference: 0 shows the table with bare numbers, 1 shows
     * the relative layout with a unit word after each value.
     */
    int style;
    /**
     * Used only for the date line; the target itself is built from the numeric month and day.
     */
    String monthName;
    int minute;
    int hour;
    int day;
    /**
     * The stored year feeds only the initial date and the date line, because the countdown swaps
     * in this year or next year.
     */
    int year;
    int month;
    /**
     * Theme drawable reused for the on-screen background, the wrapper before a share capture, and
     * the wallpaper.
     */
    int backgroundResId;
    /**
     * Unit toggles. Hiding a unit also changes the next smaller shown unit from a remainder to a
     * running total, see updateCountdown.
     */
    boolean showMins;
    boolean showHours;
    boolean showDays;
    boolean showMonths;
    boolean showSecs;
    /**
     * Date the countdown runs to; the tick thread's posted runnables read it on the UI thread.
     */
    LocalDateTime targetDate;
    TextView nameText;
    TextView phraseText;
    TextView dateText;
    TextView monthsText;
    TextView daysText;
    TextView hoursText;
    TextView minutesText;
    TextView secondsText;
    TextView labelMonths;
    TextView labelDays;
    TextView labelHours;
    TextView labelMins;
    TextView labelSeconds;
    ImageView settingsButton;
    ImageView shareButton;
    ImageView backgroundImage;
    ImageView wallpaperButton;
    RelativeLayout wrapperLayout;
    RelativeLayout countdownLayout;
    TableLayout countdownTable;
    RelativeLayout backgroundLayout;
    RelativeLayout styleContainer;
    ProgressDialog progressDialog;
    Context context;
    /**
     * Created while the activity is constructed on the main thread, so the banner reloads it posts
     * run on the main thread.
     */
    Handler handler = new Handler();
    /**
     * Milliseconds between banner reload attempts scheduled in onResume.
     */
    int bannerDelay = 15000;
    Runnable bannerRunnable;
    SharedPreferences preferences;
    /**
     * Milliseconds the tick thread sleeps between refreshes; onCreate sets it to 1000.
     */
    int tickInterval;
    /**
     * Held as fields, but each value is recomputed and used within a single updateCountdown call.
     */
    int hoursRemaining;
    int minutesRemaining;
    int theme;
    /**
     * Started in onCreate and interrupted in onDestroy.
     */
    Thread tickThread;

    /**
     * Shows one of the two countdown views and points the five value fields at that view's
     * TextViews, so applyTextColor and updateCountdown must run after it. Only style 0 applies the
     * custom font, to both the values and their labels; style 1 keeps the fonts set in the layout.
     */
    private void bindCountdownViews() {
        if (style == 0) {
            countdownLayout.setVisibility(View.GONE);
            countdownTable.setVisibility(View.VISIBLE);
            monthsText = (TextView)findViewById(R.id.tvmonths);
            daysText = (TextView)findViewById(R.id.tvdays);
            hoursText = (TextView)findViewById(R.id.tvhours);
            minutesText = (TextView)findViewById(R.id.tvmins);
            secondsText = (TextView)findViewById(R.id.tvsecs);
            monthsText.setTypeface(FontHelper.getTypeface(this));
            daysText.setTypeface(FontHelper.getTypeface(this));
            hoursText.setTypeface(FontHelper.getTypeface(this));
            minutesText.setTypeface(FontHelper.getTypeface(this));
            secondsText.setTypeface(FontHelper.getTypeface(this));
            labelMonths.setTypeface(FontHelper.getTypeface(this));
            labelDays.setTypeface(FontHelper.getTypeface(this));
            labelHours.setTypeface(FontHelper.getTypeface(this));
            labelMins.setTypeface(FontHelper.getTypeface(this));
            labelSeconds.setTypeface(FontHelper.getTypeface(this));
        } else if (style == 1) {
            countdownLayout.setVisibility(View.VISIBLE);
            countdownTable.setVisibility(View.GONE);
            monthsText = (TextView)findViewById(R.id.months);
            daysText = (TextView)findViewById(R.id.days);
            hoursText = (TextView)findViewById(R.id.hours);
            minutesText = (TextView)findViewById(R.id.minutes);
            secondsText = (TextView)findViewById(R.id.seconds);
        }
    }

    /**
     * Turns on the view's drawing cache and builds a bitmap from it; shareImage uses it to capture
     * the background layout.
     */
    private Bitmap captureView(View v) {
        v.setDrawingCacheEnabled(true);
        return Bitmap.createBitmap(v.getDrawingCache());
    }

    /**
     * Asks for both storage permissions under request code 78, the code onRequestPermissionsResult
     * checks before sharing.
     */
    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 78);
    }

    /**
     * Colours the name in every style, and the five value fields only when style is not 0, so in
     * the table style the values keep their layout colour. The default is used when no colour has
     * been saved.
     */
    private void applyTextColor() {
        int tColor = preferences.getInt("tColor", 0xFFFFFF00);
        Log.d("------------", "textcolor = " + tColor);
        nameText.setTextColor(tColor);
        if (style != 0) {
            monthsText.setTextColor(tColor);
            daysText.setTextColor(tColor);
            hoursText.setTextColor(tColor);
            minutesText.setTextColor(tColor);
            secondsText.setTextColor(tColor);
        }
    }

    /**
     * Sets the system wallpaper directly from a drawable resource, then suggests the screen's
     * pixel width and height as the wallpaper size. An IOException becomes a toast rather than a
     * crash.
     */
    @SuppressLint("MissingPermission")
    public void setWallpaper(int drawableId) {
        try {
            WallpaperManager manager = WallpaperManager.getInstance(this);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            manager.setResource(drawableId);
            manager.suggestDesiredDimensions(width, height);
            Toast.makeText(getApplicationContext(), "Wallpaper set", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Log.e("ERROR", "failed to set wallpaper");
            Toast.makeText(getApplicationContext(), "Failed to set wallpaper", Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint("WrongConstant")
    public void shareImage() {
        // The wrapper layout gets the theme background before the capture.
        wrapperLayout.setBackgroundResource(backgroundResId);
        Bitmap bitmap = captureView(backgroundLayout);
        // Fixed file name under the external cache location, so each share overwrites the previous
        // image.
        File file = new File(context.getExternalCacheDir() + "MyCountdown.png");
        try (FileOutputStream outputStream = new FileOutputStream(String.valueOf(file))) {
            // compress reports failure by returning false, so that case becomes an IOException and
            // takes the same toast-and-return path as a write error. PNG is lossless, so the
            // quality value has no effect.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                throw new IOException("Image could not be written");
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Failed to share image", Toast.LENGTH_LONG).show();
            return;
        }
        // The authority is the package name plus .provider. The read-grant flag set below lets the
        // app the user picks open the content URI.
        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", uri);
        // Adds a line of text with the app name and a store link built from this package's name.
        intent.putExtra("android.intent.extra.TEXT", "Download " + getResources().getString(R.string.app_name) + " " + Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share with"));
    }

    /**
     * Fills every shown unit with the time from now until date, or switches to the finished state
     * once now is no longer before date. A unit shows its total for the whole span when the next
     * larger unit is hidden, and the period remainder when that unit is shown. Months always show
     * a total and seconds always show a remainder.
     */
    public void updateCountdown(LocalDateTime date) {
        LocalDateTime today = LocalDateTime.now();
        if (today.compareTo(date) == -1) {
            styleContainer.setVisibility(View.VISIBLE);
            phraseText.setVisibility(View.GONE);
            // The period splits the span into years, months, days, hours, minutes and seconds; the
            // smaller units read their remainders from it.
            Period timeRemaining = new Period(today, date, PeriodType.yearMonthDayTime());
            if (showMonths) {
                monthsText.setVisibility(View.VISIBLE);
                labelMonths.setVisibility(View.VISIBLE);
                // Counts whole months for the entire span, so 14 months show as 14. The period's
                // years are never displayed.
                Months diff = Months.monthsBetween(today, date);
                int m = diff.getMonths();
                // Style 1 appends the unit word, in the singular only for exactly 1. Style 0 shows
                // the bare number beside its separate label.
                String monthsValue = style == 1 ? String.valueOf(m + " months") : String.valueOf(m);
                if (style == 1 && m == 1) {
                    monthsValue = m + " month";
                }
                monthsText.setText(monthsValue);
            } else {
                monthsText.setVisibility(View.GONE);
                labelMonths.setVisibility(View.GONE);
            }
            if (showDays) {
                daysText.setVisibility(View.VISIBLE);
                labelDays.setVisibility(View.VISIBLE);
                // From Jan 10 00:00 to Mar 15 06:30 in a non-leap year, months show 2 and days
                // show the remainder, 5. With months hidden, days show the full 64.
                int days = !showMonths ? Days.daysBetween(today, date).getDays() : timeRemaining.getDays();
                String daysValue = style == 1 ? String.valueOf(days + " days") : String.valueOf(days);
                if (style == 1 && days == 1) {
                    daysValue = days + " day";
                }
                daysText.setText(daysValue);
            } else {
                daysText.setVisibility(View.GONE);
                labelDays.setVisibility(View.GONE);
            }
            if (showHours) {
                hoursText.setVisibility(View.VISIBLE);
                labelHours.setVisibility(View.VISIBLE);
                if (!showDays) {
                    // With days hidden, hours cover the whole span, so 2 days 3 hours shows 51.
                    // Only showDays is checked, so hiding days while months are shown still gives
                    // total hours.
                    hoursRemaining = Hours.hoursBetween(today, date).getHours();
                } else {
                    hoursRemaining = timeRemaining.getHours();
                }
                if (style == 1) {
                    hoursText.setText(hoursRemaining + " hours");
                    if (hoursRemaining == 1) {
                        hoursText.setText(hoursRemaining + " hour");
                    }
                } else {
                    hoursText.setText(String.valueOf(hoursRemaining));
                }
            } else {
                hoursText.setVisibility(View.GONE);
                labelHours.setVisibility(View.GONE);
            }
            if (showMins) {
                minutesText.setVisibility(View.VISIBLE);
                labelMins.setVisibility(View.VISIBLE);
                if (!showHours) {
                    // With hours hidden, minutes cover the whole span, so 1 hour 10 minutes shows
                    // 70.
                    minutesRemaining = Minutes.minutesBetween(today, date).getMinutes();
                } else {
                    minutesRemaining = timeRemaining.getMinutes();
                }
                if (style == 1) {
                    minutesText.setText(minutesRemaining + " minutes");
                    if (minutesRemaining == 1) {
                        minutesText.setText(minutesRemaining + " minute");
                    }
                } else {
                    minutesText.setText(String.valueOf(minutesRemaining));
                }
            } else {
                minutesText.setVisibility(View.GONE);
                labelMins.setVisibility(View.GONE);
            }
            if (showSecs) {
                secondsText.setVisibility(View.VISIBLE);
                labelSeconds.setVisibility(View.VISIBLE);
                // Seconds always read the period remainder, 0 to 59, whatever else is hidden. Each
                // branch returns so the finished-state code at the end runs only when date is not
                // ahead.
                if (style == 1) {
                    secondsText.setText(timeRemaining.getSeconds() + " seconds");
                    if (timeRemaining.getSeconds() == 1) {
                        secondsText.setText(timeRemaining.getSeconds() + " second");
                        return;
                    }
                    return;
                }
                secondsText.setText(String.valueOf(timeRemaining.getSeconds()));
                return;
            }
            secondsText.setVisibility(View.GONE);
            labelSeconds.setVisibility(View.GONE);
            return;
        }
        // Reached when now equals or is after date. The counters are hidden but keep their space,
        // the phrase takes their place, and the share button's container and the name are removed.
        styleContainer.setVisibility(View.INVISIBLE);
        phraseText.setVisibility(View.VISIBLE);
        ((View) shareButton.getParent()).setVisibility(View.GONE);
        nameText.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // When online, finishing waits for the interstitial to close. Offline, it finishes
        // directly.
        try {
            if (AdHelper.isOnline(this)) {
                AdManager adManager = AdManager.getInstance(this);
                ViewGroup interstial_container = (ViewGroup) findViewById(R.id.interstial_container);
                // An empty placement name is passed through to the interstitial call.
                String placement = "";
                adManager.showInterstitial(this, interstial_container, new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, placement, AdManager.interstitialPlacement);
                return;
            }
            finish();
        } catch (Exception e) {
            String message = "Click Catch=" + e.getMessage();
            e.getMessage();
            // The error toast appears only when the Showtoast preference holds id 1. In either
            // case the default back handling then runs.
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        // The full-screen flag hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dvcal_agecal_main);
        // When offline, the no-internet dialog is shown but the rest of the screen still loads.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(this).show();
        }
        try {
            if (AdHelper.isOnline(this)) {
                // Picks a random banner unit id and falls back to index 0 when that slot is empty.
                // Every other unit id always comes from index 0.
                int rand = new Random().nextInt(AdManager.bannerUnitIds.length);
                if (AdManager.bannerUnitIds[rand].isEmpty()) {
                    AdManager adManager = AdManager.getInstance(this);
                    ViewGroup banner_container = (ViewGroup) findViewById(R.id.banner_container);
                    String bannerId = AdManager.bannerUnitIds[0];
                    String nativeId = AdManager.nativeUnitIds[0];
                    String interstitialId = AdManager.interstitialUnitIds[0];
                    String rewardedId = AdManager.rewardedUnitIds[0];
                    String appOpenId = AdManager.appOpenUnitIds[0];
                    String mediumRectId = AdManager.mediumRectUnitIds[0];
                    String appId = AdManager.appId;
                    String appKey = AdManager.appKey;
                    String publisherId = AdManager.publisherId;
                    adManager.loadBanner(banner_container, bannerId, nativeId, interstitialId, rewardedId, appOpenId, mediumRectId, appId, appKey, publisherId, AdManager.backupBannerIds[0], AdManager.backupNativeIds[0], AdManager.backupInterstitialIds[0], AdManager.backupRewardedIds[0], AdManager.backupAppOpenIds[0], AdManager.backupMediumRectIds[0], AdManager.customBannerIds[0]);
                } else {
                    AdManager adManager = AdManager.getInstance(this);
                    ViewGroup banner_container = (ViewGroup) findViewById(R.id.banner_container);
                    String bannerId = AdManager.bannerUnitIds[rand];
                    String nativeId = AdManager.nativeUnitIds[0];
                    String interstitialId = AdManager.interstitialUnitIds[0];
                    String rewardedId = AdManager.rewardedUnitIds[0];
                    String appOpenId = AdManager.appOpenUnitIds[0];
                    String mediumRectId = AdManager.mediumRectUnitIds[0];
                    String appId = AdManager.appId;
                    String appKey = AdManager.appKey;
                    String publisherId = AdManager.publisherId;
                    adManager.loadBanner(banner_container, bannerId, nativeId, interstitialId, rewardedId, appOpenId, mediumRectId, appId, appKey, publisherId, AdManager.backupBannerIds[0], AdManager.backupNativeIds[0], AdManager.backupInterstitialIds[0], AdManager.backupRewardedIds[0], AdManager.backupAppOpenIds[0], AdManager.backupMediumRectIds[0], AdManager.customBannerIds[0]);
                }
            } else {
                // When offline, a local banner fills the same container.
                AdHelper.showOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container));
            }
        } catch (Exception e) {
            // Any failure in ad setup is swallowed so that the countdown still loads.
            e.getMessage();
        }
        context = this;
        // Keys that are absent fall back to style 0, every unit shown, and January 1 at 00:00 of
        // the year 2021.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        tickInterval = 1000;
        style = preferences.getInt("style", 0);
        showMonths = preferences.getBoolean("showMonths", true);
        showDays = preferences.getBoolean("showDays", true);
        showHours = preferences.getBoolean("showHours", true);
        showMins = preferences.getBoolean("showMins", true);
        showSecs = preferences.getBoolean("showSecs", true);
        year = preferences.getInt("year", 2021);
        month = preferences.getInt("month", 1);
        day = preferences.getInt("day", 1);
        hour = preferences.getInt("hour", 0);
        minute = preferences.getInt("minute", 0);
        monthName = preferences.getString("monthname", "");
        theme = preferences.getInt("theme", 0);
        wrapperLayout = (RelativeLayout)findViewById(R.id.wrapper);
        countdownLayout = (RelativeLayout)findViewById(R.id.relcountdown);
        countdownTable = (TableLayout)findViewById(R.id.tablecountdown);
        backgroundImage = (ImageView)findViewById(R.id.bgimage);
        backgroundLayout = (RelativeLayout)findViewById(R.id.relbg);
        styleContainer = (RelativeLayout)findViewById(R.id.relstylecontainer);
        settingsButton = (ImageView)findViewById(R.id.settingsbutton);
        shareButton = (ImageView)findViewById(R.id.sharebutton);
        wallpaperButton = (ImageView)findViewById(R.id.wbutton);
        nameText = (TextView)findViewById(R.id.name);
        nameText.setText(preferences.getString("name", ""));
        phraseText = (TextView)findViewById(R.id.phrase);
        dateText = (TextView)findViewById(R.id.date);
        labelMonths = (TextView)findViewById(R.id.labelmonths);
        labelDays = (TextView)findViewById(R.id.labeldays);
        labelHours = (TextView)findViewById(R.id.labelhours);
        labelMins = (TextView)findViewById(R.id.labelmins);
        labelSeconds = (TextView)findViewById(R.id.labelseconds);
        preferences.getBoolean("purchased2020", false);
        // The date line shows the stored year, which can differ from the year actually counted
        // down to.
        dateText.setText(monthName + " " + day + ", " + year);
        // Must come before applyTextColor and updateCountdown, which use the value fields it
        // assigns.
        bindCountdownViews();
        // Loads the theme repository before the background for the stored theme index is looked
        // up.
        ThemeRepository.load();
        backgroundResId = ThemeRepository.getBackground(theme);
        backgroundImage.setImageResource(backgroundResId);
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        applyTextColor();
        // Joda rejects a day that does not exist in the stored year, so the stored fields must
        // form a real date.
        LocalDateTime calendarDate = new LocalDateTime(year, month, day, hour, minute);
        targetDate = calendarDate;
        LocalDateTime today = LocalDateTime.now();
        int thisYear = today.getYear();
        // Count down to next year's date unless this year's date is still ahead
        targetDate = calendarDate.withYear(thisYear + 1).withTime(0, 0, 0, 0);
        // This year's copy of the stored month and day is used while it is today or still ahead.
        // Otherwise next year's copy is kept. A February 29 falls back to February 28 in a
        // non-leap year. Hour and minute are always reset to 0, so the stored time of day never
        // affects the target.
        LocalDateTime thisYearDate = calendarDate.withYear(thisYear).withTime(0, 0, 0, 0);
        // The comparison is against midnight today, not the current time. On the day itself the
        // target is therefore today's midnight, which is already past, so the finished phrase
        // shows instead of a year-long count. For example, a stored March 15 at 10:00 on March 15
        // gives this year's March 15 00:00, while on March 16 it gives next year's March 15.
        if (!thisYearDate.isBefore(today.withMillisOfDay(0))) {
            targetDate = thisYearDate;
        }
        // The first refresh runs at once so values appear before the first tick.
        updateCountdown(targetDate);
        // Refreshes the countdown once per tick until interrupted
        tickThread = new Thread() {
            @Override
            public void run() {
                while (!isInterrupted()) {
                    try {
                        // An interrupt from onDestroy arrives here as an InterruptedException, and
                        // returning ends the thread.
                        Thread.sleep(tickInterval);
                        // Views may only be changed on the UI thread, so each refresh is posted
                        // there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Reads the targetDate field each time the refresh runs.
                                updateCountdown(targetDate);
                            }
                        });
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        tickThread.start();
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(context, R.style.MyDialogTheme);
                // A check result of 0 means granted. Both permissions must be granted to share at
                // once; otherwise a request is made, and sharing continues in
                // onRequestPermissionsResult if the first result is a grant.
                if (ContextCompat.checkSelfPermission(DVCAL_agecal_MainActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(DVCAL_agecal_MainActivity.this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    shareImage();
                } else {
                    requestStoragePermission();
                }
            }
        });
        wallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"ResourceType"})
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(DVCAL_agecal_MainActivity.this);
                dialogBuilder.setTitle("Set Wallpaper");
                dialogBuilder.setMessage("Do you want to set the background image as your wallpaper?");
                dialogBuilder.setCancelable(true);
                dialogBuilder.setPositiveButton(17039379, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the same theme background shown on screen.
                        setWallpaper(backgroundResId);
                    }
                });
                dialogBuilder.setNegativeButton(17039369, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
            }
        });
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                try {
                    // Online, the settings screen opens only after the interstitial closes;
                    // offline, it opens at once. Either way this activity finishes, so a later
                    // launch runs onCreate again and rereads every preference.
                    if (AdHelper.isOnline(DVCAL_agecal_MainActivity.this)) {
                        AdManager adManager = AdManager.getInstance(DVCAL_agecal_MainActivity.this);
                        ViewGroup interstial_container = (ViewGroup) DVCAL_agecal_MainActivity.this.findViewById(R.id.interstial_container);
                        String placement = "";
                        adManager.showInterstitial(DVCAL_agecal_MainActivity.this, interstial_container, new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(view.getContext(), DVCAL_agecal_Settings.class));
                                DVCAL_agecal_MainActivity.this.finish();
                            }
                        }, placement, AdManager.interstitialPlacement);
                    } else {
                        startActivity(new Intent(view.getContext(), DVCAL_agecal_Settings.class));
                        finish();
                    }
                } catch (Exception e) {
                    String message = "Click Catch=" + e.getMessage();
                    e.getMessage();
                    // The same debug-toast rule as the back handler applies. Nothing else happens,
                    // so a failed click does nothing visible.
                    if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.dvcal_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupting makes the tick thread's sleep throw, and its run returns, so no further
        // refreshes are scheduled.
        if (tickThread != null) {
            tickThread.interrupt();
        }
        // Dismisses and clears any progress dialog still open.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onPause() {
        try {
            // Stops the repeating banner reload while the activity is paused; onResume schedules a
            // new one.
            handler.removeCallbacks(bannerRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request from requestStoragePermission is handled here.
        if (requestCode != 78) {
            return;
        }
        // Only the first result, the write permission, is checked before sharing.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            shareImage();
        } else {
            Toast.makeText(this, "You can't use this feature without granting permission!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        // Any progress dialog left from before is dismissed and cleared.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        try {
            if (AdHelper.isOnline(this)) {
                // Reloads the banner with a random custom banner id, but only while AdManager's
                // status string equals Awesome. It reposts itself every time, so the loop runs
                // until onPause removes it.
                bannerRunnable = new Runnable() {
                    @Override
                    public void run() {
                        String status = AdManager.adStatus;
                        if (status != null && status.equals("Awesome")) {
                            int customIndex = new Random().nextInt(AdManager.customBannerIds.length);
                            AdManager adManager = AdManager.getInstance(DVCAL_agecal_MainActivity.this);
                            ViewGroup banner_container = (ViewGroup) findViewById(R.id.banner_container);
                            String bannerId = AdManager.bannerUnitIds[0];
                            String nativeId = AdManager.nativeUnitIds[0];
                            String interstitialId = AdManager.interstitialUnitIds[0];
                            String rewardedId = AdManager.rewardedUnitIds[0];
                            String appOpenId = AdManager.appOpenUnitIds[0];
                            String mediumRectId = AdManager.mediumRectUnitIds[0];
                            String appId = AdManager.appId;
                            String appKey = AdManager.appKey;
                            String publisherId = AdManager.publisherId;
                            adManager.reloadBanner(banner_container, bannerId, nativeId, interstitialId, rewardedId, appOpenId, mediumRectId, appId, appKey, publisherId, AdManager.backupBannerIds[0], AdManager.backupNativeIds[0], AdManager.backupInterstitialIds[0], AdManager.backupRewardedIds[0], AdManager.backupAppOpenIds[0], AdManager.backupMediumRectIds[0], AdManager.customBannerIds[customIndex]);
                        }
                        handler.postDelayed(bannerRunnable, bannerDelay);
                    }
                };
                // The first reload happens after one full delay, not immediately.
                handler.postDelayed(bannerRunnable, bannerDelay);
            }
        } catch (Exception e) {
            // Scheduling failures are swallowed so resuming always completes.
            e.getMessage();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses and clears any progress dialog when the activity stops.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
