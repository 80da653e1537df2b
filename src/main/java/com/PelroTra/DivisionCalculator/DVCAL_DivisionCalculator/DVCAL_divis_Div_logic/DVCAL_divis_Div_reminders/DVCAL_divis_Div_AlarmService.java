/*
 * An IntentService that does nothing when reminders are disabled in AppSettings, and otherwise
 * calls AppUtils.scheduleReminder. It passes false when the network is connected or the hour is
 * past 18, and true in every other case. DVCAL_divis_Div_ReminderReceiver starts it after a boot
 * broadcast and after handling each other broadcast, and any Throwable is swallowed.
 */
package com.PelroTra.DivisionCalculator.DVCAL_DivisionCalculator.DVCAL_divis_Div_logic.DVCAL_divis_Div_reminders;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import app.calc.AppUtils;

import prefs.AppSettings;

public class DVCAL_divis_Div_AlarmService extends IntentService {

    public DVCAL_divis_Div_AlarmService() {
        super("AlarmService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {

            Context context = getApplicationContext();

            AppSettings settings = AppSettings.getInstance(context);
            if (!settings.reminderEnabled){
                return;
            }

            boolean networkConnected = AppUtils.isNetworkConnected(context);

            Calendar calendar = Calendar.getInstance();
            // HOUR_OF_DAY runs 0–23, so afterHours is true only from 19:00 through 23:59; at 18:45
            // the hour is 18 and it is false.
            boolean afterHours = calendar.get(Calendar.HOUR_OF_DAY) > 18;

            if (networkConnected || afterHours) {
                AppUtils.scheduleReminder(context, false);
            }else{
                AppUtils.scheduleReminder(context, true);
            }
        }catch(Throwable ignored){}
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent,flags,startId);
        // Replaces IntentService's own return value so the system may recreate the service after
        // killing it.
        return START_STICKY;
    }
}
