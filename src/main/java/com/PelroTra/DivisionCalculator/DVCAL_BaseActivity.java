/*
 * Activity base that requests an app-open ad on the first onStart after DVCAL_MyApp.inBackground
 * is set. It puts a new AppOpenManager into ADS_SplashActivity's static slot and attaches an
 * AppOpenCallback as its listener.
 */
package com.PelroTra.DivisionCalculator;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AppOpenManager;

import ads.AdCallback;

public class DVCAL_BaseActivity extends AppCompatActivity {

    private void showAppOpenAd(final Activity activity, final AdCallback callback) {
        // Each call replaces the shared manager, so the activity that started most recently owns
        // it.
        ADS_SplashActivity.appOpenManager = new AppOpenManager(activity, ADS_SplashActivity.appOpenUnitId);

        Log.e("#0app_man", "" + ADS_SplashActivity.appOpenManager.isLoaded());

        ADS_SplashActivity.appOpenManager.setAppOpenListener(new AppOpenCallback(this, callback));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (DVCAL_MyApp.inBackground) {
            Log.e("#TAG", "only onee");
            // The flag is cleared before the request, so other activities starting afterwards do
            // not request another app-open ad until the flag is set again.
            DVCAL_MyApp.inBackground = false;

            showAppOpenAd(DVCAL_BaseActivity.this, new AdCallback() {
                @Override
                public void onAdFailed(String errorString) {
                }

                @Override
                public void onSuccess() {
                }

                @Override
                public void onAdError(String errorString) {
                }

                @Override
                public void onAdClosed() {
                }
            });


        }
    }
}
