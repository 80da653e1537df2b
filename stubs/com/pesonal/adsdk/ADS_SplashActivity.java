// Stand-in for the ad SDK's splash base activity. The real one fetches the ad settings and shows
// an app-open ad; here there is no ad, so showAppOpenAd reports success at once and leaves
// navigateAfterLoad off, which hands navigation to the caller's own splash timer.
package com.pesonal.adsdk;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdCallback;

public class ADS_SplashActivity extends AppCompatActivity {

    public static AppOpenManager appOpenManager;
    public static String appOpenUnitId = "";
    public static String appOpenTag = "";
    public static boolean appOpenEnabled = false;
    public static boolean appOpenReady = false;
    public static boolean appOpenShown = false;

    /** True when the ad callback, not the splash timer, opens the next screen. */
    public boolean navigateAfterLoad = false;
    public boolean splashDelayDone = false;

    public void showAppOpenAd(Activity activity, int versionCode, AdCallback callback) {
        callback.onSuccess();
    }
}
