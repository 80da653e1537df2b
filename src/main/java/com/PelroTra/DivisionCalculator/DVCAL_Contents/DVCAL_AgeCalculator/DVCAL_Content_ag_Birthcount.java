/*
 * Presents a tile that opens the DVCAL_agecal_Pre screen, using the same ad setup, interstitial
 * gating and 15000 ms refresh cycle as the age calculator entry screen. A tap first checks read
 * and write external storage permissions. If either is missing, it requests them with code 220 and
 * does nothing else on that tap. onRequestPermissionsResult then opens the next screen for that
 * code without an interstitial. Back handling falls through to the default super.onBackPressed
 * when offline and also when the ad call throws.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_AgeCalculator;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ads.AdManager;
import ads.AdManager.AdCloseListener;

import com.PelroTra.DivisionCalculator.DVCAL_AgeCalculator.DVCAL_agecal_Pre;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.ArrayList;
import java.util.Random;

public class DVCAL_Content_ag_Birthcount extends AppCompatActivity {
    ImageView layBirthCount;
    /**
     * The two permissions that requestStoragePermissions checks on every tile tap.
     */
    String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    Handler handler = new Handler();
    Runnable refreshTask;
    int refreshDelayMillis = 15000;

    /**
     * Returns true only when both permissions are granted. Otherwise it requests just the missing
     * ones and returns false; for example, if read is granted but write is not, the request array
     * holds only WRITE_EXTERNAL_STORAGE.
     */
    private boolean requestStoragePermissions() {
        ArrayList<String> permissionsToRequest = new ArrayList<>();

        for (String permission : storagePermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }

        if (permissionsToRequest.isEmpty()) {
            return true;
        } else {
            // Request code 220 must match the check in onRequestPermissionsResult, which is what
            // opens the next screen after the dialog.
            ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 220);
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_ag_Birthcount.this))
            {
            // finish() runs only from onAdClosed, so the screen stays until the interstitial is
            // dismissed.
            AdManager.getInstance(this).showInterstitial(DVCAL_Content_ag_Birthcount.this, (ViewGroup) findViewById(R.id.interstial_container), new AdCloseListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            }, "",AdManager.interstitialMode);
                    } else {
                // Offline, the default back handling runs instead of an ad.
                super.onBackPressed();
            }
            }
                  catch(Exception e)
        {
            e.getMessage();
            // The default back path still runs when the ad call throws, and it runs before the
            // toast, which shows only when the Showtoast preference id is "1".
            super.onBackPressed();
            if(getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
         }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_ag_birthcount);
        if (!AdHelper.isNetworkAvailable(DVCAL_Content_ag_Birthcount.this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Content_ag_Birthcount.this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_ag_Birthcount.this)) {
                // A random banner id is used unless that entry is empty, in which case index 0 is
                // used; all other arguments stay at index 0.
                int rand = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[rand].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_ag_Birthcount.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0],AdManager.bannerPlacementIds[0],AdManager.bannerUnitNames[0],AdManager.bannerZoneIds[0],AdManager.bannerSlotIds[0],AdManager.adNetworkName,AdManager.bannerSize,AdManager.adStyle,AdManager.bannerMediationIds[0],AdManager.bannerFallbackIds[0],AdManager.bannerNetworkIds[0],AdManager.bannerPriorityIds[0],AdManager.bannerRefreshIds[0],AdManager.bannerBackupIds[0],AdManager.bannerRotationIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_ag_Birthcount.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[rand], AdManager.bannerKeys[0],AdManager.bannerPlacementIds[0],AdManager.bannerUnitNames[0],AdManager.bannerZoneIds[0],AdManager.bannerSlotIds[0],AdManager.adNetworkName,AdManager.bannerSize,AdManager.adStyle,AdManager.bannerMediationIds[0],AdManager.bannerFallbackIds[0],AdManager.bannerNetworkIds[0],AdManager.bannerPriorityIds[0],AdManager.bannerRefreshIds[0],AdManager.bannerBackupIds[0],AdManager.bannerRotationIds[0]);
                }
                // The same random-with-fallback choice for the native ad id, logged against the
                // length of nativeRotationIds.
                int rand1 = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", rand1 + "=" + AdManager.nativeRotationIds.length);
                if (AdManager.nativeIds[rand1].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_ag_Birthcount.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0],AdManager.adNetworkName,AdManager.nativePlacementIds[0],AdManager.nativeUnitNames[0],AdManager.nativeZoneIds[0],AdManager.nativeSlotIds[0],AdManager.adStyle,AdManager.nativeMediationIds[0], AdManager.nativeRotationIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_ag_Birthcount.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[rand1], AdManager.nativeKeys[0],AdManager.adNetworkName,AdManager.nativePlacementIds[0],AdManager.nativeUnitNames[0],AdManager.nativeZoneIds[0],AdManager.nativeSlotIds[0],AdManager.adStyle,AdManager.nativeMediationIds[0], AdManager.nativeRotationIds[0]);
                }
                // Preloads the interstitial into the container that the tap and back handlers show
                // it in.
                AdManager.getInstance(DVCAL_Content_ag_Birthcount.this).loadInterstitial(DVCAL_Content_ag_Birthcount.this, (ViewGroup) findViewById(R.id.interstial_container), "");
            } else {
                // Offline placeholders fill the same containers as the network ads.
                AdHelper.showDefaultBanner(DVCAL_Content_ag_Birthcount.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showDefaultNative(DVCAL_Content_ag_Birthcount.this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Swallowed so that the tile listener below is still set up after an ad failure.
            e.getMessage();
        }

        layBirthCount = findViewById(R.id.laybirthcount);
        layBirthCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a false result, the tap ends here; the screen is opened later by
                // onRequestPermissionsResult instead.
                if (requestStoragePermissions()) {
                    try {
                        if (AdHelper.isNetworkAvailable(DVCAL_Content_ag_Birthcount.this)) {
                            // The next screen starts only after the interstitial closes; this
                            // screen is not finished.
                            AdManager.getInstance(DVCAL_Content_ag_Birthcount.this).showInterstitial(DVCAL_Content_ag_Birthcount.this, (ViewGroup) findViewById(R.id.interstial_container), new AdCloseListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(DVCAL_Content_ag_Birthcount.this, DVCAL_agecal_Pre.class);
                                    startActivity(intent);
                                }
                            }, "",AdManager.interstitialMode);
                        } else {
                            Intent intent = new Intent(DVCAL_Content_ag_Birthcount.this, DVCAL_agecal_Pre.class);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        // The diagnostic toast appears only when the stored id is exactly "1",
                        // because a missing key reads as "".
                        if(getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                            Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
    }
    @Override
    protected void onPause() {
        try {
            // Cancels the pending refresh; the try ensures super.onPause is still reached.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Opens the next screen for any result with this code, whether permissions were granted or
        // denied, since grantResults is not read; no interstitial is shown on this path.
        if (requestCode == 220) {
            Intent intent = new Intent(DVCAL_Content_ag_Birthcount.this, DVCAL_agecal_Pre.class);
            startActivity(intent);
        }
    }
    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Content_ag_Birthcount.this)) {
                // A new refresh task per online resume; the previous one was removed in onPause,
                // so one chain is pending.
                refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Shared static load state from AdManager; a reload happens only when it
                        // equals "Awesome", with null guarded.
                        String data = AdManager.adLoadState;
                        // Update the appeared ads with new ads.
                        if (data != null && data.equals("Awesome")) {
                            // Only the rotation id is random here, drawn from bannerRotationIds;
                            // every other banner argument uses index 0.
                            int rand = new Random().nextInt(AdManager.bannerRotationIds.length);
                            AdManager.getInstance(DVCAL_Content_ag_Birthcount.this).reloadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0],AdManager.bannerPlacementIds[0],AdManager.bannerUnitNames[0],AdManager.bannerZoneIds[0],AdManager.bannerSlotIds[0],AdManager.adNetworkName,AdManager.bannerSize,AdManager.adStyle,AdManager.bannerMediationIds[0],AdManager.bannerFallbackIds[0],AdManager.bannerNetworkIds[0],AdManager.bannerPriorityIds[0],AdManager.bannerRefreshIds[0],AdManager.bannerBackupIds[0],AdManager.bannerRotationIds[rand]);
                            // The native reload likewise randomises only the rotation id, drawn
                            // from nativeRotationIds.
                            int rand1 = new Random().nextInt(AdManager.nativeRotationIds.length);
                            AdManager.getInstance(DVCAL_Content_ag_Birthcount.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0],AdManager.adNetworkName,AdManager.nativePlacementIds[0],AdManager.nativeUnitNames[0],AdManager.nativeZoneIds[0],AdManager.nativeSlotIds[0],AdManager.adStyle,AdManager.nativeMediationIds[0], AdManager.nativeRotationIds[rand1]);
                        }
                        // Re-posts itself on every tick, so polling continues every
                        // refreshDelayMillis until onPause removes it.
                        handler.postDelayed(refreshTask, refreshDelayMillis);
                    }
                };
                // The first refresh is delayed by refreshDelayMillis rather than run at once.
                handler.postDelayed(refreshTask, refreshDelayMillis);
            }
            }catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
