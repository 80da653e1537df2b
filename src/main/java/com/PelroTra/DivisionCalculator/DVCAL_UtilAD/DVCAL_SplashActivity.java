/*
 * Runs the launch screen. It warns when offline, asks the inherited ad flow to show an app-open
 * ad, and moves to DVCAL_MainActivity either from the ad's onSuccess callback or from a 3-second
 * timer, depending on the inherited navigateAfterLoad flag. On the first run, the timer also
 * copies three URLs from AdManager into the "MY_PREFS" preferences. Each route starts the main
 * activity and finishes this one, so back does not return to the splash screen.
 */
package com.PelroTra.DivisionCalculator.DVCAL_UtilAD;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_MainActivity;
import com.PelroTra.DivisionCalculator.R;
import com.pesonal.adsdk.ADS_SplashActivity;

import ads.AdCallback;
import ads.AdManager;

import dialogs.NoInternetDialog;

import helpers.AdHelper;

public class DVCAL_SplashActivity extends ADS_SplashActivity {

    /**
     * Returns this package's versionCode, or 0 if the package lookup throws NameNotFoundException.
     * The value is passed to showAppOpenAd.
     */
    public int getVersionCode() {
        PackageManager manager = getPackageManager();
        PackageInfo info;
        int versionCode = 0;
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_splash);

        // The offline dialog does not stop the flow; the ad request and the timer still start.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(this).show();
        }
        try {
            // permitAll lifts StrictMode checks for the main thread, so disk or network calls made
            // there are neither flagged nor stopped with NetworkOnMainThreadException.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            showAppOpenAd(DVCAL_SplashActivity.this, getVersionCode(), new AdCallback() {
                @Override
                public void onReload() {
                    Log.e("#onReload", "onReload: ");
                }

                @Override
                public void onRedirect(String url) {
                    Log.e("#my_log", "onRedirect: " + url);
                }

                @Override
                public void onUpdate(String version) {
                    Log.e("#my_log", "onUpdate: " + version);
                }

                @Override
                public void onSuccess() {
                    Log.e("#onSuccess", "onSuccess: ");
                    // navigateAfterLoad decides which path moves on. When it is true, this
                    // callback navigates; when it is false, the timer below does. Each flag value
                    // therefore leaves one path to switch screens.
                    if (navigateAfterLoad) {
                        if (AdHelper.isOnline(DVCAL_SplashActivity.this)) {
                            // splashAdFlag must be non-null here, since equals is called on it.
                            // Each branch starts DVCAL_MainActivity and finishes the splash
                            // screen.
                            if (AdManager.splashAdFlag.equals("1")) {

                                Intent intent = new Intent(DVCAL_SplashActivity.this, DVCAL_MainActivity.class);
                                startActivity(intent);
                                finish();

                            } else {
                                Intent intent = new Intent(DVCAL_SplashActivity.this, DVCAL_MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            startActivity(new Intent(getApplicationContext(), DVCAL_MainActivity.class));
                            finish();

                        }
                    }

                }
            });

            // Runs on the main thread after 3000 ms. splashDelayDone, an inherited field, is set
            // before anything else in this callback.
            new Handler().postDelayed(() -> {
                splashDelayDone = true;
                SharedPreferences wmbPreference = PreferenceManager.getDefaultSharedPreferences(DVCAL_SplashActivity.this);
                // firstTime defaults to false and is set to true below, so false means no earlier
                // launch got this far. The first launch saves the URLs and later launches skip the
                // block. The flag is written even when offline, so the URLs are saved at most on
                // the first launch.
                boolean isFirstRun = wmbPreference.getBoolean("firstTime", false);
                if (!isFirstRun) {
                    if (AdHelper.isOnline(DVCAL_SplashActivity.this)) {

                        // saving  url's
                        if (!AdManager.qurekaUrl.isEmpty()) {
                            SharedPreferences sharedPreferences = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
                            SharedPreferences.Editor myEdit = sharedPreferences.edit();
                            myEdit.putString("qureka_url", AdManager.qurekaUrl);
                            myEdit.apply();
                        }
                        if (!AdManager.predchampUrl.isEmpty()) {
                            SharedPreferences sharedPreferences = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
                            SharedPreferences.Editor myEdit = sharedPreferences.edit();
                            myEdit.putString("predchamp_url", AdManager.predchampUrl);
                            myEdit.apply();
                        }
                        if (!AdManager.mglUrl.isEmpty()) {
                            SharedPreferences sharedPreferences = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
                            SharedPreferences.Editor myEdit = sharedPreferences.edit();
                            myEdit.putString("mgl_url", AdManager.mglUrl);
                            myEdit.apply();
                        }
                    }

                    SharedPreferences.Editor editor = wmbPreference.edit();
                    editor.putBoolean("firstTime", true);
                    // commit writes synchronously, so the flag is on disk before the activity may
                    // finish below.
                    editor.commit();
                }

                if (!navigateAfterLoad) {
                    if (AdHelper.isOnline(DVCAL_SplashActivity.this)) {

                        if (AdManager.splashAdFlag.equals("1")) {

                            Intent intent = new Intent(DVCAL_SplashActivity.this, DVCAL_MainActivity.class);
                            startActivity(intent);
                            finish();

                        } else {
                            Intent intent = new Intent(DVCAL_SplashActivity.this, DVCAL_MainActivity.class);
                            startActivity(intent);
                            finish();
                        }


                    } else {
                        startActivity(new Intent(getApplicationContext(), DVCAL_MainActivity.class));
                        finish();

                    }
                }
            }, 3000);

        } catch (Exception e) {
            // An exception thrown while setting up the ad flow or the timer ends up here. Its
            // message is shown as a toast only when the "Showtoast" preference holds id "1";
            // otherwise nothing is reported.
            e.getMessage();
            SharedPreferences sharedPreferences2 = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String ID_ = sharedPreferences2.getString("id", "");

            if (ID_.equals("1")) {
                Toast.makeText(getApplicationContext(), "SplashActivity Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
