/*
 * Shows a full-screen app-open ad when the process comes to the foreground, holding at most one
 * loaded ad at a time. The class registers for activity lifecycle callbacks so it can track which
 * activity is current, and it observes the process lifecycle so that ON_START calls
 * showAdIfAvailable. That method either shows the held ad in currentActivity or logs and requests
 * a load. The show callbacks drop the used ad and request the next one. The static isShowingAd
 * flag blocks a second show while one is on screen.
 */
package com.PelroTra.DivisionCalculator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static and reassigned by every constructor call, so each loadAd uses the value set by the
     * most recently built manager.
     */
    public static String adUnitId;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * This flag is static, so all instances share it. onAdShowedFullScreenContent() sets it and onAdDismissedFullScreenContent() clears
     * it.
     */
    public static boolean isShowingAd = false;
    /**
     * Null means no ad is held. isAdAvailable and the early return in loadAd both test only this
     * field.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Set on every start and resume of any activity, and passed to show() as the activity that
     * displays the ad.
     */
    public Activity currentActivity;
    public final Application application;

    /**
     * Registers this object with the process lifecycle before adUnitId is read from the app_open string
     * resource.
     */
    public AppOpenManager(Application myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adUnitId=application.getString(R.string.app_open);
    }

    public void loadAd() {

        // Only a held ad stops a new request. Loads still in flight are not tracked, so two calls
        // before onAdLoaded each start a load.
        if (isAdAvailable()) {
            return;
        }

        // Only onAdLoaded() stores a result. onAdFailedToLoad() ignores the error, so appOpenAd stays null and the else
        // branch of showAdIfAvailable requests a new load.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };
        AdRequest request = createAdRequest();
        AppOpenAd.load(
                application, adUnitId, request,
                1, loadCallback);
    }

    public final AdRequest createAdRequest(){
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable(){
        return appOpenAd != null;
    }


    public void showAdIfAvailable() {

        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clearing the ad before loadAd matters, because loadAd returns at once
                        // while appOpenAd is non-null and no new ad would ever be requested.
                        appOpenAd = null;
                        isShowingAd = false;
                        loadAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Clearing here also lets loadAd request a replacement. isShowingAd is
                        // left as it is.
                        appOpenAd = null;
                        loadAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                        isShowingAd = true;
                    }
                };
            // The callback is attached before show() is called. currentActivity can be null after
            // onActivityDestroyed.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // This branch covers both an ad already on screen and no ad held. In the first case
            // appOpenAd is still set, so loadAd returns without requesting anything.
            loadAd();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the current one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Runs for the process-level ON_START, through the observer registered in the constructor,
        // not for each activity start.
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");

    }


}
