/*
 * Receives the result of showing the app-open ad and passes it to the AdCallback held by the
 * AppOpenCallback that created it.
 */
package com.PelroTra.DivisionCalculator;

import android.util.Log;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AppOpenManager;

class FallbackAdCallback implements AppOpenManager.AppOpenListener {
    final AppOpenCallback appOpenCallback;

    FallbackAdCallback(AppOpenCallback appOpenCallback) {
        this.appOpenCallback = appOpenCallback;
    }

    @Override
    public void onSuccess() {
        Log.e("#0appop", ADS_SplashActivity.appOpenEnabled + "-onSuccess");
        appOpenCallback.callback.onSuccess();
    }

    @Override
    public void onError(String error) {
        Log.e("#0appe111ror", error);
        // A display error is also reported as onSuccess, so the caller carries on as if the ad had
        // been shown.
        appOpenCallback.callback.onSuccess();
    }

}
