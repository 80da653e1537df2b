package com.PelroTra.DivisionCalculator.Divcalculator.Div_logic.Div_reminders;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;

import com.PelroTra.DivisionCalculator.Divcalculator.Div_MainActivity;
import com.PelroTra.DivisionCalculator.R;

import java.util.Calendar;

import unnamed.p7;
import unnamed.ReminderUtils;
import unnamed.x7;
import unnamed.UserSettings;

/**
 * After boot this only starts the alarm service. On any other broadcast it may show the reminder
 * and then starts the service again, which flips the snooze flag.
 */
public class Div_ReminderReceiver extends BroadcastReceiver {

    /**
     * A fixed id means each new reminder replaces the previous one instead of stacking.
     */
    public static int notificationId = 103;

    public void showReminderNotification(Context context) {

        Resources res = context.getResources();

        //alert the user another way if the notification volume is muted
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Only a notification volume of exactly 0 counts as muted; any nonzero level skips the
        // extra alert.
        boolean silent = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) == 0;

        if (silent == true) {

            ReminderUtils.alert(500, context);
        }


        //////////////////////////////////////////////////////////////////////////////////
        //////////////////////////////////////////////////////////////////////////////////
        //SHOW NOTIFICATION
        //////////////////////////////////////////////////////////////////////////////////
        //////////////////////////////////////////////////////////////////////////////////


        //////////////////////////////////////////////////////////////
        //init some vars
        String reminderBody = context.getString(R.string.reminder_message);

        //make the default options
        int notificationDefault = 1;



        p7.c mBuilder =
                new p7.c(context)
                        .l(R.drawable.ic_school)
                        .h(res.getString(R.string.app_name))
                        .d(true)
                        .e(x7.b(context, R.color.colorAccent))
                        .i(notificationDefault)
                        .f(
                                PendingIntent.getActivity(
                                        context,
                                        0,
                                        new Intent(context, Div_MainActivity.class),
                                        PendingIntent.FLAG_UPDATE_CURRENT))
                        .g(reminderBody);





        // Sets an ID for the notification
        int mNotificationId = notificationId;
        // Gets an instance of the NotificationManager service
        NotificationManager mNotifyMgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Builds the notification and issues it.
        mNotifyMgr.notify(mNotificationId, mBuilder.a());
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        //do nothing while the main activity is in the foreground
        try {
            // If the foreground flag cannot be read, the broadcast is ignored as if the activity
            // were visible.
            if (Div_MainActivity.isInForeground == true) return;
        } catch (Throwable t) {
            return;
        }

        try {
            // A broadcast with no action throws here and is dropped by the catch below, so neither
            // the reminder nor the service restart happens.
            if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
                Intent pushIntent = new Intent(context.getApplicationContext(), Div_AlarmService.class);
                context.getApplicationContext().startService(pushIntent);
                // After boot no reminder is evaluated; the service run sets up the snooze state.
                return;
            }

            //get user settings
            UserSettings userSettings = UserSettings.getInstance(context);


            if (userSettings.remindersEnabled == true) {

                //get the snoozing mode
                boolean isSnoozed = ReminderUtils.isSnoozed(context);

                int hourOfTheDay;

                //check what hour of the day it is
                Calendar c = Calendar.getInstance();
                hourOfTheDay = c.get(Calendar.HOUR_OF_DAY);

                //we're snoozing or it's past 18:00
                if (isSnoozed || hourOfTheDay > 18) {

                    //show a notification
                    showReminderNotification(context);
                }
            }
            //start the background alarm service again
            Intent pushIntent = new Intent(context.getApplicationContext(), Div_AlarmService.class);
            // This runs even when reminders are disabled, which keeps the service cycle going.
            context.getApplicationContext().startService(pushIntent);

        }
        //in case a rare error occurs, just dont crash please
        catch (Throwable t) {
        }
    }

}
