/*
 * The app's main screen. On creation it asks for storage permissions if they are missing and shows
 * update dialogs when AdManager's static flags are 1. When a network is available it fills three
 * containers with native and banner ads whose ids are picked at random from AdManager's arrays,
 * preloads an interstitial and starts a background service five seconds later. Offline, it fills
 * the same containers with AdHelper's offline views. onResume starts a self-reposting refresh task
 * on the shared handler and onPause removes it. The start button shows the interstitial and opens
 * DVCAL_GetNext once the ad closes.
 */
package com.PelroTra.DivisionCalculator;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ads.AdItem;
import ads.AdManager;
import com.PelroTra.DivisionCalculator.DVCAL_UtilAD.DVCAL_Background_Service;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.List;
import java.util.Random;

public class DVCAL_MainActivity extends AppCompatActivity {
    ImageView startButton;
    /**
     * Set by the first back press and cleared by a main-looper callback 2000 ms later; a second
     * press while it is true exits the app.
     */
    private boolean backPressedOnce = false;
    /**
     * Created anew in each onResume and reposted by its own run(); onPause removes it from the
     * same handler, so both must use this field and this handler.
     */
    Runnable bannerRefreshTask;
    /**
     * The no-argument Handler binds to the Looper of the thread building the activity, which is
     * the main thread, so the refresh runs can touch views.
     */
    Handler handler = new Handler();
    /**
     * Used both as the delay before the first refresh run and as the gap between runs.
     */
    int refreshIntervalMillis = 15000; // Refresh interval in milliseconds

    /**
     * Requests only from API 22 upward and only when at least one of the two permissions is
     * missing.
     */
    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT > 21 && !hasStoragePermissions()) {
            // Storage permissions is not given

            requestStoragePermissions();
        }
    }

    /**
     * Returns true only when both write and read are granted; one denial makes it false, and then
     * both are requested again.
     */
    private boolean hasStoragePermissions() {
        int writePermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int readPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        return writePermissionCheck == PackageManager.PERMISSION_GRANTED
                && readPermissionCheck == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Request code 1 must match the case handled in onRequestPermissionsResult.
     */
    private void requestStoragePermissions() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                1);
    }


    /*.......................application  Update open browser .......................*/


    public void showUpdateDialog(final String url) {
        // Non-cancelable dialog whose update button opens url in a Custom Tab; a null url
        // dismisses it with a toast, and a missing handler activity (ActivityNotFoundException)
        // only dismisses it.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        final View dialogView = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(dialogView);
        ImageView updateButton = (ImageView) dialogView.findViewById(R.id.update);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (url != null) {
                        Uri webpage = Uri.parse(url);
                        CustomTabsIntent intent = new CustomTabsIntent.Builder().build();
                        intent.launchUrl(DVCAL_MainActivity.this, webpage);
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), "try later..", Toast.LENGTH_SHORT).show();
                    }
                } catch (ActivityNotFoundException ex) {
                    dialog.dismiss();
                }
            }
        });
        // The window size is set after show(), making the dialog full width with wrapped height,
        // and the transparent background lets the inflated layout's own shape show.
        if (Build.VERSION.SDK_INT >= 21) {
            dialog.create();
        }
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Same dialog as showUpdateDialog, but url opens through a plain ACTION_VIEW Intent in
     * whichever app handles it rather than a Custom Tab.
     */
    public void showIntentUpdateDialog(final String url) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        final View dialogView = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(dialogView);
        ImageView updateButton = (ImageView) dialogView.findViewById(R.id.update);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (url != null) {
                        Uri webpage = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(intent);
                    } else {
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), "try again..", Toast.LENGTH_SHORT).show();
                    }
                    // Reached after startActivity and after the null branch, so the dialog is
                    // dismissed on every path.
                    dialog.dismiss();
                } catch (ActivityNotFoundException ex) {
                    dialog.dismiss();
                }
            }
        });
        if (Build.VERSION.SDK_INT >= 21) {
            dialog.create();
        }
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onBackPressed() {
        // The exit ad list is read before the network check, but it is used only when online.
        final List<AdItem> adItems = AdManager.getInstance(this).getExitAppList();
        if (AdHelper.isNetworkAvailable(this)) {
            Log.e("#exit_more_data111", "" + adItems);
            // With a non-empty list, the loop logs the first item and breaks on its first pass, so
            // exactly one exit activity is launched and this one finishes.
            if (adItems.size() != 0) {
                Log.e("#exit_more_data22", "" + adItems);
                for (int j = 0; j < adItems.size(); j++) {
                    Log.e("#exit_more_data", "onCreate: " + adItems.get(j).getAppName() + "    " + adItems.get(j).getAppIcon() + "    " + adItems.get(j).getAppLink() + "    " + adItems.get(j).getAppPackage());


                    Intent intmain = new Intent(DVCAL_MainActivity.this, DVCAL_Exit_Activity.class);
                    startActivity(intmain);
                    finish();
                    break;
                }

            } else {
                Log.e("#elseee", "" + adItems);
                // Second press within the 2-second window: super.onBackPressed runs, then
                // finishAffinity closes this task's stack of activities.
                if (backPressedOnce) {
                    super.onBackPressed();
                    finishAffinity();
                    return;
                }

                this.backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // Resets the flag after 2000 ms. Example: presses at 0 s and 1.5 s exit; presses
                // at 0 s and 2.5 s only show the toast twice.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        } else {
            // Offline, the exit ad list is ignored and only the double-press rule applies.
            if (backPressedOnce) {
                super.onBackPressed();
                finishAffinity();
                return;
            }
            this.backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }


}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_main);

        // An exception anywhere in this block skips the rest of the ad setup, but the start button
        // below is still wired, because it lies outside the try.
        try {
            // permitAll lifts StrictMode thread penalties, so disk or network calls made on the
            // main thread by the ad code are not flagged.
            if (Build.VERSION.SDK_INT > 9) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().
                        permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }

            checkStoragePermission();

            // The two flags are checked independently, so if both are 1, two dialogs are stacked.
            if (AdManager.customTabUpdateFlag == 1) {
                showUpdateDialog(AdManager.customTabUpdateUrl);
            }
            if (AdManager.intentUpdateFlag == 1) {
                showIntentUpdateDialog(AdManager.intentUpdateUrl);
            }
            if (AdHelper.isNetworkAvailable(this)) {
                // The index lies in [0, length); if the picked id is empty, index 0 is used
                // instead. Example: ids {"a","","c"} with ranIndex 1 loads "a". An empty array
                // makes nextInt throw IllegalArgumentException, which the catch below handles.
                int ranIndex = new Random().nextInt(AdManager.nativeAdIds.length);
                Log.e("#admob_kll", ranIndex + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeAdIds[ranIndex].isEmpty()) {
                    // Tag "2" goes with banner_container and tag "3" with banner_container_1;
                    // every id array except the main one is read at index 0.
                    AdManager.getInstance(this).loadNativeAd("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeAdIds[0], AdManager.nativeSecondIds[0], AdManager.adMode, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.adSetting, AdManager.nativeSeventhIds[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(this).loadNativeAd("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeAdIds[ranIndex], AdManager.nativeSecondIds[0], AdManager.adMode, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.adSetting, AdManager.nativeSeventhIds[0], AdManager.nativeRefreshIds[0]);
                }
                // Banner ids follow the same rule: a random entry, falling back to index 0 when
                // that entry is empty.
                int ran1Index = new Random().nextInt(AdManager.bannerAdIds.length);
                if (AdManager.bannerAdIds[ran1Index].isEmpty()) {
                    AdManager.getInstance(this).loadBannerAd((ViewGroup) findViewById(R.id.banner_container_banner), AdManager.bannerAdIds[0], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.adMode, AdManager.bannerSetting, AdManager.adSetting, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(this).loadBannerAd((ViewGroup) findViewById(R.id.banner_container_banner), AdManager.bannerAdIds[ran1Index], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.adMode, AdManager.bannerSetting, AdManager.adSetting, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRefreshIds[0]);
                }

                int rannumIndex = new Random().nextInt(AdManager.nativeAdIds.length);
                Log.e("#admob_kll", rannumIndex + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeAdIds[rannumIndex].isEmpty()) {
                    AdManager.getInstance(this).loadNativeAd("3", (ViewGroup) findViewById(R.id.banner_container_1), AdManager.nativeAdIds[0], AdManager.nativeSecondIds[0], AdManager.adMode, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.adSetting, AdManager.nativeSeventhIds[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(this).loadNativeAd("3", (ViewGroup) findViewById(R.id.banner_container_1), AdManager.nativeAdIds[rannumIndex], AdManager.nativeSecondIds[0], AdManager.adMode, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.adSetting, AdManager.nativeSeventhIds[0], AdManager.nativeRefreshIds[0]);
                }
                // Preloads into the same interstitial_container that the start button's
                // showInterstitial uses.
                AdManager.getInstance(this).preloadInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), "");
                // Starts DVCAL_Background_Service 5 seconds after onCreate; both SDK branches make
                // the same startService call.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("#service_call", "call");
                        if (Build.VERSION.SDK_INT >= 26) {
                            startService(new Intent(getApplicationContext(), DVCAL_Background_Service.class));
                        } else {
                            startService(new Intent(getApplicationContext(), DVCAL_Background_Service.class));
                        }

                    }
                }, 5000);

            } else {
                // Offline placeholders go into the same three containers the online ads would use.
                AdHelper.showOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container_banner));
                AdHelper.showOfflineNative(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineSecondNative(this, (ViewGroup) findViewById(R.id.banner_container_1));

            }
        } catch (Exception e) {
            // The message is logged. A toast appears only when the "Showtoast" preferences hold
            // "id" equal to "1"; a missing key reads as "" and gives no toast.
            e.getMessage();
            Log.e("#1cattt", String.valueOf(e.getMessage()));
            SharedPreferences PrefDetails = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String checkSp = PrefDetails.getString("id", "");
            if (checkSp.equals("1")) {
                Toast.makeText(getApplicationContext(), "Ad Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        // Navigation to DVCAL_GetNext needs a network both when clicked and when the interstitial
        // closes; otherwise a toast is shown.
        startButton = findViewById(R.id.get_stRTED);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    if (AdHelper.isNetworkAvailable(DVCAL_MainActivity.this)) {
                        // Navigation happens only in onAdClosed, so the next screen opens after
                        // the ad is dismissed, and connectivity is checked again at that moment.
                        AdManager.getInstance(DVCAL_MainActivity.this).showInterstitial(DVCAL_MainActivity.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                if (AdHelper.isNetworkAvailable(DVCAL_MainActivity.this)) {
                                    startActivity(new Intent(DVCAL_MainActivity.this, DVCAL_GetNext.class));
                                } else {
                                    Toast.makeText(DVCAL_MainActivity.this, "No Internet Connection.....", Toast.LENGTH_SHORT).show();

                                }
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        // Reached when the first check found no network; the check is repeated,
                        // and navigation happens without an ad only if it now succeeds.
                        if (AdHelper.isNetworkAvailable(DVCAL_MainActivity.this)) {
                            startActivity(new Intent(DVCAL_MainActivity.this,DVCAL_GetNext.class));
                        } else {
                            Toast.makeText(DVCAL_MainActivity.this, "No Internet Connection.....", Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences PrefDetails = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String checkSp = PrefDetails.getString("id", "");
                    if (checkSp.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


        // The offline dialog is shown after all setup, on top of the offline placeholders.
        if (!AdHelper.isNetworkAvailable(this)) {
            new NoInternetDialog(this).show();
        }
    }

    @Override
    protected void onPause() {
        try {
            // Stops the pending refresh so ads are not reloaded while paused; the next onResume
            // creates and posts a fresh task.
            handler.removeCallbacks(bannerRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, sent by requestStoragePermissions, is handled; other codes fall
        // through.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    int readResult = grantResults[1];
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                // Posted only when online. The first run comes after 15 s, and each run reposts
                // itself, giving runs at 15, 30, 45 s and so on until onPause removes it.
                handler.postDelayed(bannerRefreshTask = new Runnable() {
                    public void run() {
                        if (AdManager.adRefreshMode != null) {
                            // Reloads happen only when adRefreshMode equals "Awesome"; null or any
                            // other value skips the reloads, but the task still reschedules.
                            if (AdManager.adRefreshMode.equals("Awesome")) {
                                // Unlike onCreate, the refresh id is picked at random while the
                                // main ad ids stay fixed at index 0; an empty refresh array would
                                // make nextInt throw.
                                int ranIndex1 = new Random().nextInt(AdManager.bannerRefreshIds.length);
                                AdManager.getInstance(DVCAL_MainActivity.this).loadBannerAd((ViewGroup) findViewById(R.id.banner_container_banner), AdManager.bannerAdIds[0], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.adMode, AdManager.bannerSetting, AdManager.adSetting, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRefreshIds[ranIndex1]);
                                int ranIndex2 = new Random().nextInt(AdManager.nativeRefreshIds.length);
                                AdManager.getInstance(DVCAL_MainActivity.this).loadNativeAd("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeAdIds[0], AdManager.nativeSecondIds[0], AdManager.adMode, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.adSetting, AdManager.nativeSeventhIds[0], AdManager.nativeRefreshIds[ranIndex2]);
                                int rannumIndex = new Random().nextInt(AdManager.nativeRefreshIds.length);
                                AdManager.getInstance(DVCAL_MainActivity.this).loadNativeAd("3", (ViewGroup) findViewById(R.id.banner_container_1), AdManager.nativeAdIds[0], AdManager.nativeSecondIds[0], AdManager.adMode, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.adSetting, AdManager.nativeSeventhIds[0], AdManager.nativeRefreshIds[rannumIndex]);
                            }
                        }
                        // Reposting through the field reuses this same runnable, so the single
                        // removeCallbacks in onPause cancels the chain.
                        handler.postDelayed(bannerRefreshTask, refreshIntervalMillis);
                    }
                }, refreshIntervalMillis);
            }

        } catch (Exception e) {
            e.getMessage();
        }
        // super.onResume runs after the refresh is scheduled; an exception while scheduling is
        // swallowed, and super is still called.
        super.onResume();
    }
}
