package com.PelroTra.DivisionCalculator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import unnamed.ao;
import unnamed.ce;
import unnamed.fo;
import unnamed.ko;
import unnamed.le;
import unnamed.lo;
import unnamed.me;
import unnamed.xo;
import unnamed.zd;

/**
 * Keeps the activity most recently started or resumed so the loaded ad has a host. The constructor
 * registers this object for activity callbacks.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, ce {
    public static String adUnitId;
    public xo.a loadCallback;
    /**
     * This flag is static, so all instances share it. Callback d() sets it and callback a() clears
     * it.
     */
    public static boolean isShowingAd = false;
    public xo appOpenAd = null;
    public Activity currentActivity;
    public final Application application;

    /**
     * Registers this object with me.k().a() before adUnitId is read from the app_open string
     * resource.
     */
    public AppOpenManager(Application myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        me.k().a().a(this);
        adUnitId=application.getString(R.string.app_open);
    }

    public void loadAd() {

        // At most one loaded ad is held. No new load starts while appOpenAd is set.
        if (isAdAvailable()) {
            return;
        }

        // Only b() stores a result. a() ignores the error, so appOpenAd stays null and the else
        // branch of showAdIfAvailable requests a new load.
        loadCallback = new xo.a() {
            @Override
            public void b(xo ad) {
                appOpenAd = ad;
            }

            @Override
            public void a(lo loadAdError) {
            }
        };
        fo request = createAdRequest();
        xo.a(
                application, adUnitId, request,
                1, loadCallback);
    }

    public final fo createAdRequest(){
        return new fo.a().d();
    }

    public boolean isAdAvailable(){
        return appOpenAd != null;
    }


    public void showAdIfAvailable() {

        // Runs only when no ad is showing and one is loaded. Otherwise it requests a load, so the
        // first call usually only loads.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            ko fullScreenContentCallback =
                    new ko() {
                    @Override
                    public void a() {
                        // Must be cleared before loadAd(). Otherwise isAdAvailable() still returns
                        // true and the reload is skipped.
                        appOpenAd = null;
                        isShowingAd = false;
                        loadAd();
                    }

                    @Override
                    public void b(ao adError) {
                    }

                    @Override
                    public void d() {

                        isShowingAd = true;
                    }
                };
            // The callback is attached before c() is called. currentActivity can be null after
            // onActivityDestroyed.
            appOpenAd.b(fullScreenContentCallback);
            appOpenAd.c(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even if a different activity is current.
        currentActivity = null;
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

    /**
     * Reached through AppOpenManager_LifecycleAdapter on ON_START, not through the activity
     * callbacks above.
     */
    @le(zd.b.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");

    }


}
