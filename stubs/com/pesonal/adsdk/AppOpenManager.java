// Stand-in for the ad SDK's app-open ad manager. No ad ever loads: isLoaded() is false, and a
// show request reports an error at once so the caller goes on.
package com.pesonal.adsdk;

import android.app.Activity;

public class AppOpenManager {

    public interface AppOpenListener {
        void onSuccess();

        void onError(String error);
    }

    private final String unitId;
    private AppOpenListener listener;

    public AppOpenManager(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public boolean isLoaded() {
        return false;
    }

    /** Loading fails at once: there is no ad network here. */
    public void setAppOpenListener(AppOpenListener listener) {
        this.listener = listener;
        listener.onError("no app-open ad for " + unitId);
    }

    public void showAd(AppOpenListener callback) {
        callback.onError("no app-open ad loaded");
    }
}
