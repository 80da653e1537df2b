/*
 * Shows a single distance option screen with ads around it. When online, onCreate loads a randomly
 * chosen banner, a native ad and an interstitial; when offline, it shows placeholder views
 * instead. It also makes the option image open the distance converter. Both the option tap and the
 * back button show the interstitial first when online, and continue only from its close callback.
 * onResume starts a self-repeating banner and native refresh every refreshDelay milliseconds, and
 * onPause cancels it through the shared refreshTask field, so those two must stay paired.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator.DVCAL_unitcal_Activity_Distance;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.Random;

public class DVCAL_Content_ui_distunce extends AppCompatActivity {
/**
 * The Handler is created while the activity is constructed on the main thread, so the posted
 * refresh runs on the UI thread where the ad views live.
 */
Handler handler = new Handler();
/**
 * Kept in a field so onPause can pass this exact instance to removeCallbacks; a different Runnable
 * object would not match the pending post.
 */
Runnable refreshTask;
ImageView optionView;
/**
 * Delay in milliseconds (15000 = 15 s), used both for the first post and for every repost.
 */
int refreshDelay = 15000;
@Override
public void onBackPressed() {
    try {
        // When online, finish() is deferred to onAdClosed, so the screen closes only after the
        // interstitial's close callback fires; offline it closes at once.
        if (AdHelper.isOnline(DVCAL_Content_ui_distunce.this)) {
            AdManager.getInstance(DVCAL_Content_ui_distunce.this).showInterstitialWithCallback(DVCAL_Content_ui_distunce.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            }, "", AdManager.closeFlag);
        } else {
            finish();
        }
    } catch (Exception e) {
        // On any exception the activity still finishes. A debug toast appears only when the
        // "Showtoast" preferences store id "1"; a missing key yields "" and no toast.
        e.getMessage();
        finish();
        SharedPreferences Showtoast = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
        String showcatch = Showtoast.getString("id", "");
        if (showcatch.equals("1")) {
            Toast.makeText(getApplicationContext(), "Click Catch=" +e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dvcal_activity_content_ui_distunce);
   // The dialog only informs; the ad block below checks connectivity again on its own.
   if (!AdHelper.isOnline(this))
    {
        NoInternetDialog noInternetDialog;
        noInternetDialog = new NoInternetDialog(this);
        noInternetDialog.show();
    }
    try {
        if (AdHelper.isOnline(DVCAL_Content_ui_distunce.this)) {
            // nextInt returns 0..length-1, so with 3 ids position can be 0, 1 or 2. An empty array
            // makes nextInt throw, which lands in the catch below.
            int position = new Random().nextInt(AdManager.bannerIds.length);
            // An empty id at the random slot falls back to slot 0; every other argument always
            // uses index 0.
            if (AdManager.bannerIds[position].isEmpty()){
                AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0],AdManager.bannerIdsB[0],AdManager.bannerIdsC[0],AdManager.bannerIdsD[0],AdManager.bannerIdsE[0],AdManager.bannerIdsF[0],AdManager.bannerFlag,AdManager.bannerFlagB,AdManager.bannerFlagC,AdManager.bannerIdsG[0],AdManager.bannerIdsH[0],AdManager.bannerIdsI[0],AdManager.bannerIdsJ[0],AdManager.bannerIdsK[0],AdManager.bannerIdsL[0],AdManager.bannerIdsM[0]);
            }else {
                AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[position],AdManager.bannerIdsB[0],AdManager.bannerIdsC[0],AdManager.bannerIdsD[0],AdManager.bannerIdsE[0],AdManager.bannerIdsF[0],AdManager.bannerFlag,AdManager.bannerFlagB,AdManager.bannerFlagC,AdManager.bannerIdsG[0],AdManager.bannerIdsH[0],AdManager.bannerIdsI[0],AdManager.bannerIdsJ[0],AdManager.bannerIdsK[0],AdManager.bannerIdsL[0],AdManager.bannerIdsM[0]);
            }

            int position1 = new Random().nextInt(AdManager.nativeIds.length);
            Log.e("#admob_kll",position1 +"="+ AdManager.nativeIdsH.length);
            if (AdManager.nativeIds[position1].isEmpty()){
                AdManager.getInstance(DVCAL_Content_ui_distunce.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeIdsB[0], AdManager.bannerFlag, AdManager.nativeIdsC[0],AdManager.nativeIdsD[0],AdManager.nativeIdsE[0],AdManager.nativeIdsF[0],AdManager.bannerFlagC,AdManager.nativeIdsG[0],AdManager.nativeIdsH[0]);
            }else {
                AdManager.getInstance(DVCAL_Content_ui_distunce.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[position1], AdManager.nativeIdsB[0], AdManager.bannerFlag, AdManager.nativeIdsC[0],AdManager.nativeIdsD[0],AdManager.nativeIdsE[0],AdManager.nativeIdsF[0],AdManager.bannerFlagC,AdManager.nativeIdsG[0],AdManager.nativeIdsH[0]);
            }
            // Preloads the interstitial that the back and option-tap handlers show later.
            AdManager.getInstance(DVCAL_Content_ui_distunce.this).loadInterstitial(DVCAL_Content_ui_distunce.this, findViewById(R.id.interstial_container), "");
        } else {
            AdHelper.showOfflineBanner(DVCAL_Content_ui_distunce.this, findViewById(R.id.banner_container));
            AdHelper.showOfflineNativeBanner(DVCAL_Content_ui_distunce.this, findViewById(R.id.banner_container_nt));
        }
    }catch (Exception e){
        // The exception is swallowed, so a failed ad setup still lets the option listener below be
        // wired.
        e.getMessage();
    }
    // lay_Distance must exist in this layout, because this call and the listener setup sit outside
    // any try.
    optionView =findViewById(R.id.lay_Distance);
    optionView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                if (AdHelper.isOnline(DVCAL_Content_ui_distunce.this)) {
                    AdManager.getInstance(DVCAL_Content_ui_distunce.this).showInterstitialWithCallback(DVCAL_Content_ui_distunce.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            // The converter opens from inside the close callback, so it starts
                            // only after the ad is dismissed; the offline branch opens it
                            // directly.
                            Intent i1 = new Intent(DVCAL_Content_ui_distunce.this, DVCAL_unitcal_Activity_Distance.class);
                            startActivity(i1);
                        }
                    }, "", AdManager.closeFlag);
                } else {
                    Intent i1 = new Intent(DVCAL_Content_ui_distunce.this, DVCAL_unitcal_Activity_Distance.class);
                    startActivity(i1);
                }
            } catch (Exception e) {
                // Unlike a back press, a failure here opens nothing; it only shows the optional
                // debug toast.
                e.getMessage();
                SharedPreferences Showtoast = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
                String showcatch = Showtoast.getString("id", "");
                if (showcatch.equals("1")) {
                    Toast.makeText(getApplicationContext(), "Click Catch=" +e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    });
}

@Override
protected void onResume() {
    try {
        // The refresh is scheduled only if the device is online at resume time; an offline resume
        // posts nothing.
        if (AdHelper.isOnline(DVCAL_Content_ui_distunce.this)) {
            // Periodically reloads the banner and native ads while the screen is shown
            handler.postDelayed(refreshTask = new Runnable() {
                @Override
                public void run() {
                    // Ads reload only while adState is non-null and equals "Awesome"; otherwise
                    // the tick just reschedules itself.
                    if (AdManager.adState != null && AdManager.adState.equals("Awesome")) {
                        // Only the last bannerIdsM slot is randomized here; every other banner id
                        // stays at index 0.
                        int position = new Random().nextInt(AdManager.bannerIdsM.length);
                        AdManager.getInstance(DVCAL_Content_ui_distunce.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerIdsB[0],AdManager.bannerIdsC[0],AdManager.bannerIdsD[0],AdManager.bannerIdsE[0],AdManager.bannerIdsF[0],AdManager.bannerFlag,AdManager.bannerFlagB,AdManager.bannerFlagC,AdManager.bannerIdsG[0],AdManager.bannerIdsH[0],AdManager.bannerIdsI[0],AdManager.bannerIdsJ[0],AdManager.bannerIdsK[0],AdManager.bannerIdsL[0],AdManager.bannerIdsM[position]);

                        // Likewise only the nativeIdsH slot is random, picked from that array's
                        // own length.
                        int position1 = new Random().nextInt(AdManager.nativeIdsH.length);
                        AdManager.getInstance(DVCAL_Content_ui_distunce.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeIdsB[0], AdManager.bannerFlag, AdManager.nativeIdsC[0],AdManager.nativeIdsD[0],AdManager.nativeIdsE[0],AdManager.nativeIdsF[0],AdManager.bannerFlagC,AdManager.nativeIdsG[0],AdManager.nativeIdsH[position1]);

                    }
                    // Reposting keeps the cycle running every 15 s until onPause removes it.
                    handler.postDelayed(refreshTask, refreshDelay);
                }
            }, refreshDelay);
        }
    }catch (Exception e) {
        e.getMessage();
    }
    super.onResume();
}

@Override
protected void onPause() {
    try {
        // Stops the pending refresh so no ad reloads run while the screen is out of the
        // foreground.
        handler.removeCallbacks(refreshTask);
    } catch (Exception e) {
        e.printStackTrace();
    }
    super.onPause();
}
}
