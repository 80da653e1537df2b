/*
 * Handles the result of loading an app-open ad. On success it sets ADS_SplashActivity's shared
 * appOpenReady flag. When app-open ads are enabled, it also marks the ad shown and displays it,
 * and FallbackAdCallback passes the display outcome on to the stored AdCallback.
 */
package com.PelroTra.DivisionCalculator;

import android.util.Log;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AppOpenManager;

import ads.AdCallback;

class AppOpenCallback implements AppOpenManager.AppOpenListener {
    final AdCallback callback;

    AppOpenCallback(DVCAL_BaseActivity dvcal_baseActivity, AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        Log.e("#0appe1333", callback.toString());
        ADS_SplashActivity.appOpenReady = true;
        if (ADS_SplashActivity.appOpenEnabled) {
            Log.e("#0appop--11", ADS_SplashActivity.appOpenTag + "-11onSuccess");
            ADS_SplashActivity.appOpenShown = true;
            ADS_SplashActivity.appOpenManager.showAd(new FallbackAdCallback(this));
        }
    }

    @Override
    public void onError(String error) {
        // A load error is only logged, and the stored AdCallback is not called.
        Log.e("#0appe13wwww", callback.toString());
    }
}
