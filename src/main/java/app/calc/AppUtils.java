/*
 * Static Android helpers: a connectivity check, a screen-size test that drives portrait locking,
 * URL and store-link launching, exact wake-up alarms for the reminder receiver, window flags and
 * vibration. openStoreLinks walks the list from buildStoreUrls through tryOpenUrl and openUrl, and
 * stops at the first launch that does not throw. scheduleReminder computes a time and hands it to
 * scheduleAlarm. Several helpers that touch system services catch every Throwable and fall back to
 * false or do nothing.
 */
package app.calc;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.PelroTra.DivisionCalculator.DVCAL_DivisionCalculator.DVCAL_divis_Div_logic.DVCAL_divis_Div_reminders.DVCAL_divis_Div_ReminderReceiver;

import java.util.ArrayList;
import java.util.Calendar;

public class AppUtils {
    /**
     * Any failure, including a missing service, reports not connected.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                return false;
            }
            return info.isConnected();
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Only screens that isTablet measures under six inches are forced to portrait; larger ones
     * keep whatever orientation they already had.
     */
    public static void lockPortrait(Activity a) {
        if (!isTablet(a))
            a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void openUrl(String url, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Tries each URL in buildStoreUrls order, so the market: link is used when some app handles it
     * and the https link otherwise; if every launch throws, nothing is reported.
     */
    public static void openStoreLinks(String id, Context context) {
        Throwable t = null;
        for (String link : buildStoreUrls(id)) {
            t = tryOpenUrl(link, context);
            if (t == null) {
                break;
            }
        }
    }

    public static Throwable tryOpenUrl(String url, Context context) {
        try {
            openUrl(url, context);
            return null;
        } catch (Throwable t) {
            return t;

        }
    }

    /**
     * The fixed request code and FLAG_UPDATE_CURRENT make repeated calls for the same receiver
     * reuse one PendingIntent, so a new time replaces the pending alarm rather than adding
     * another.
     */
    public static void scheduleAlarm(Context context, Calendar calendar, Class<? extends BroadcastReceiver> receiver) {
        Intent intent = new Intent(context, receiver);
        final AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 391029364, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // From KitKat on, set() may be delivered late, so setExact keeps the chosen time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else {
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }

    }

    /**
     * With hour true the alarm is the top of the next hour, e.g. 14:37 gives 15:00. Otherwise it
     * is 15:00 today, or tomorrow once the hour is 15 or later, e.g. 16:10 gives 15:00 the next
     * day. Seconds and milliseconds keep their current values.
     */
    public static void scheduleReminder(Context context, boolean hour) {
        Calendar calendar = Calendar.getInstance();
        // Read before the fields change, because setting HOUR_OF_DAY to 15 below would hide the
        // current hour.
        boolean past15 = calendar.get(Calendar.HOUR_OF_DAY) >= 15;
        calendar.set(Calendar.MINUTE, 0);
        if (hour) {
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 15);
            if (past15) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        scheduleAlarm(context, calendar, DVCAL_divis_Div_ReminderReceiver.class);
    }

    public static void keepScreenOn(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON|WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD|WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON|WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON|WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON|WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void vibrate(final int duration, Context context) {
        try {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(duration);
        } catch (Throwable e) {

        }
    }

    public static String[] buildStoreUrls(String pck) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add("market://details?id=" + pck);
        urls.add("https://play.google.com/store/apps/details?id=" + pck);
        urls.add("http://play.google.com/store/apps/details?id=" + pck);
        return urls.toArray(new String[0]);
    }

    public static boolean isTablet(Context context) {
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Pixels divided by dots per inch give inches per side; e.g. 1080×1920 at 420 dpi
            // gives about 2.57 and 4.57, a 5.24-inch diagonal, so it is not a tablet.
            double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
            double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
            double screenInches = Math.sqrt(x + y);
            return screenInches >= 6;
        } catch (Throwable t) {
        }
        return false;
    }

}
