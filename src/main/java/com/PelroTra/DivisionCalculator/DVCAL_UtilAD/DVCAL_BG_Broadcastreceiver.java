/*
 * Receives a broadcast and starts DVCAL_Background_Service. From Android O on it uses
 * startForegroundService, which obliges the service to call startForeground soon; the service's
 * onCreate does this.
 */
package com.PelroTra.DivisionCalculator.DVCAL_UtilAD;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public class DVCAL_BG_Broadcastreceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("#Autostart", "started");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, DVCAL_Background_Service.class));
        } else {
            context.startService(new Intent(context, DVCAL_Background_Service.class));
        }
    }
}
