/*
 * Tracks whether the app is in the foreground by counting started activities through lifecycle
 * callbacks registered in onCreate. The static inBackground flag is set when the count drops to
 * zero outside a configuration change, or when a memory trim reports the UI hidden. It is cleared
 * on the next activity resume, and any code can read it.
 */
package com.application.system.requirements.bank;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class MyApp extends Application implements  Application.ActivityLifecycleCallbacks {

    private int startedActivityCount = 0;
    private boolean changingConfigurations = false;

    public static boolean inBackground;


    @Override
    public void onActivityResumed(Activity activity) {
        if (inBackground) {
            Log.e("#TAG", "app went to foreground");
            inBackground = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        changingConfigurations = activity.isChangingConfigurations();
        startedActivityCount--;
        // Example: on rotation the only activity stops with isChangingConfigurations true, so the
        // count touching zero leaves the flag unchanged.
        if (startedActivityCount == 0 && !changingConfigurations) {
            Log.e("#0bgg","bg");
            inBackground=true;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Log.e("#TAG", "app went to background");
            inBackground = true;
        }
    }
}
