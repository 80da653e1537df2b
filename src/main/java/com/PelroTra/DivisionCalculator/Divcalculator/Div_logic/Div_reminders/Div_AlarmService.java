package com.PelroTra.DivisionCalculator.Divcalculator.Div_logic.Div_reminders;

import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import unnamed.ReminderUtils;
import unnamed.UserSettings;

/**
 * Flips the snooze flag each time it runs; the receiver reads that flag to decide whether to show
 * the reminder.
 */
public class Div_AlarmService extends IntentService {
    public Div_AlarmService() {
        super("AlarmService");
    }


    @Override
    public void onHandleIntent(Intent intent) {
        try {
            Context context = getApplicationContext();

            //get user settings
            UserSettings userSettings = UserSettings.getInstance(context);


            if (userSettings.remindersEnabled == true) {

                //get the snoozing mode
                boolean isSnoozed = ReminderUtils.isSnoozed(context);

                int hourOfTheDay;

                //check what hour of the day it is
                Calendar c = Calendar.getInstance();
                hourOfTheDay = c.get(Calendar.HOUR_OF_DAY);

                //up to 18:00 and not snoozing yet: get snoozed
                if (hourOfTheDay <= 18 && isSnoozed != true) {
                    ReminderUtils.setSnoozed(context, true);
                }
                //otherwise reset snoozing mode
                else {
                    ReminderUtils.setSnoozed(context, false);
                }
            }

        }
        //in case a rare error occurs, just dont crash please
        catch (Throwable t) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // START_STICKY asks the system to restart the service after it is killed.
        return Service.START_STICKY;
    }
}
