/*
 * Handles broadcasts only while DVCAL_divis_Div_MainActivity.isVisible is false. A BOOT_COMPLETED
 * broadcast just starts DVCAL_divis_Div_AlarmService. Any other broadcast first posts a reminder
 * notification, but only when reminders are enabled and either the network is connected or the
 * hour is after 18. It then starts the alarm service, whose scheduleReminder call sets up the next
 * run. Every Throwable is swallowed.
 */
package com.PelroTra.DivisionCalculator.DVCAL_DivisionCalculator.DVCAL_divis_Div_logic.DVCAL_divis_Div_reminders;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.PelroTra.DivisionCalculator.DVCAL_DivisionCalculator.DVCAL_divis_Div_MainActivity;
import com.PelroTra.DivisionCalculator.R;

import java.util.Calendar;

import app.calc.AppUtils;

import prefs.AppSettings;

@SuppressLint("WrongConstant")
public class DVCAL_divis_Div_ReminderReceiver extends BroadcastReceiver {

    /**
     * One fixed id is used for every reminder, so a new reminder replaces an earlier one still in
     * the shade rather than adding a second.
     */
    public static int NOTIFICATION_ID = 103;

    public void showReminder(Context context){

        Resources resources = context.getResources();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A notification-stream volume of 0 counts as silent and adds a 500 vibration through
        // AppUtils; the notification is posted in both cases.
        boolean isSilent = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) == 0;

        if (isSilent) {
            AppUtils.vibrate(500, context);
        }

        // Tapping opens DVCAL_divis_Div_MainActivity and autoCancel removes the notification.
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent for every
        // reminder. Priority 1 is the high priority level.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.divis_ic_school)
                        .setContentTitle(resources.getString(R.string.app_name))
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                        .setPriority(1)
                        .setContentIntent(PendingIntent.getActivity(
                                context,
                                0,
                                new Intent(context, DVCAL_divis_Div_MainActivity.class),
                                PendingIntent.FLAG_UPDATE_CURRENT));

        mBuilder.setContentText(context.getString(R.string.reminder_message));

        NotificationManager notifyMgr =
                (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        notifyMgr.notify(NOTIFICATION_ID, mBuilder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // While the activity is visible the whole broadcast is ignored, boot included, and the
            // alarm service is not started.
            if (!DVCAL_divis_Div_MainActivity.isVisible) {
                // handle reboot
                if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
                    Intent pushIntent = new Intent(context.getApplicationContext(), DVCAL_divis_Div_AlarmService.class);
                    context.getApplicationContext().startService(pushIntent);
                    return; //don't do anything else
                }

                AppSettings settings = AppSettings.getInstance(context);
                if (settings.reminderEnabled) {
                    // handle regular update
                    boolean networkConnected = AppUtils.isNetworkConnected(context);

                    Calendar calendar = Calendar.getInstance();
                    boolean afterHours = calendar.get(Calendar.HOUR_OF_DAY) > 18;

                    if (networkConnected || afterHours) {
                        showReminder(context);
                    }
                }

                // Reached whether or not a reminder was shown, even with reminders disabled; the
                // service then returns early on its own check of reminderEnabled.
                Intent pushIntent = new Intent(context.getApplicationContext(), DVCAL_divis_Div_AlarmService.class);
                context.getApplicationContext().startService(pushIntent);
            }
        }catch(Throwable ignored){}
    }
}
