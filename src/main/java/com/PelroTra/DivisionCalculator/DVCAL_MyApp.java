/*
 * Tracks whether the app is in the background through the static inBackground flag, which other
 * code can read. The flag is set when onTrimMemory reports the UI hidden, or when the count of
 * started activities drops to zero outside a configuration change, and cleared when any activity
 * resumes. onCreate registers the app for its own activity lifecycle callbacks.
 */
package com.PelroTra.DivisionCalculator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.PelroTra.DivisionCalculator.DVCAL_DivisionCalculator.DVCAL_divis_Div_MyBaseApp;

public class DVCAL_MyApp extends DVCAL_divis_Div_MyBaseApp implements Application.ActivityLifecycleCallbacks {

    public static boolean inBackground = false;
    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped, so zero means no
     * activity is visible.
     */
    private int startedActivityCount = 0;
    private boolean changingConfigurations = false;

    @Override
    public void onCreate() {
        super.onCreate();
        this.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Log.e("#TAG", "app went to background");
            inBackground = true;
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {


        if (inBackground) {
            Log.e("#TAG", "app went to foreground");
            inBackground = false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

        ++startedActivityCount;
    }

    @Override
    public void onActivityStopped(Activity a) {
        // On rotation the stopping activity reports isChangingConfigurations true. Example: a
        // single activity rotating takes the count from 1 to 0 without setting the flag.
        changingConfigurations = a.isChangingConfigurations();
        --startedActivityCount;

        if (startedActivityCount == 0 && !changingConfigurations) {
            Log.e("#0bgg", "bg");
            inBackground = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
