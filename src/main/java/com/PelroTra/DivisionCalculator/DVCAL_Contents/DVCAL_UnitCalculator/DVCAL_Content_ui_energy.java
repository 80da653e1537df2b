/*
 * Shows a single energy option screen built the same way as its sibling screens. When online,
 * onCreate loads a randomly picked banner, a native ad and an interstitial; when offline, it shows
 * placeholder views, and it makes the option image open the energy converter. When online, back
 * presses and option taps wait for the interstitial's close callback before finishing or
 * navigating. onResume posts a repeating refresh of the banner and native ads every refreshDelay
 * milliseconds, and onPause removes it via the shared refreshTask field.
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

import com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator.DVCAL_unitcal_Activity_Energy;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.Random;

public class DVCAL_Content_ui_energy extends AppCompatActivity {
/**
 * The Handler is bound to the thread that builds the activity, which is the main thread, so
 * refresh runs can touch views.
 */
Handler handler = new Handler();
/**
 * Must hold the same Runnable that was posted, because removeCallbacks in onPause matches by
 * instance.
 */
Runnable refreshTask;
ImageView optionView;
/**
 * 15000 ms, applied to the first post and to each self-repost.
 */
int refreshDelay = 15000;
@Override
public void onBackPressed() {
    try {
        // The online branch closes the screen only in onAdClosed, after the interstitial is
        // dismissed; offline it closes immediately.
        if (AdHelper.isOnline(DVCAL_Content_ui_energy.this)) {
            AdManager.getInstance(DVCAL_Content_ui_energy.this).showInterstitialWithCallback(DVCAL_Content_ui_energy.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            }, "", AdManager.closeFlag);
        } else {
            finish();
        }
    } catch (Exception e) {
        // If anything throws, the activity is not finished here; only the debug toast is shown,
        // and only when the "Showtoast" preferences hold id "1".
        e.getMessage();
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
    setContentView(R.layout.dvcal_activity_content_ui_energy);
   // The dialog does not stop setup; the ad code below repeats the online check itself.
   if (!AdHelper.isOnline(this))
    {
        NoInternetDialog noInternetDialog;
        noInternetDialog = new NoInternetDialog(this);
        noInternetDialog.show();
    }
    try {
        if (AdHelper.isOnline(DVCAL_Content_ui_energy.this)) {
            // position lies in 0..length-1. For example, length 4 gives 0 to 3, and a zero length
            // throws into the catch below.
            int position = new Random().nextInt(AdManager.bannerIds.length);
            // If the randomly picked id is empty, slot 0 is used instead; all remaining ids always
            // come from index 0.
            if (AdManager.bannerIds[position].isEmpty()){
                AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0],AdManager.bannerIdsB[0],AdManager.bannerIdsC[0],AdManager.bannerIdsD[0],AdManager.bannerIdsE[0],AdManager.bannerIdsF[0],AdManager.bannerFlag,AdManager.bannerFlagB,AdManager.bannerFlagC,AdManager.bannerIdsG[0],AdManager.bannerIdsH[0],AdManager.bannerIdsI[0],AdManager.bannerIdsJ[0],AdManager.bannerIdsK[0],AdManager.bannerIdsL[0],AdManager.bannerIdsM[0]);
            }else {
                AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[position],AdManager.bannerIdsB[0],AdManager.bannerIdsC[0],AdManager.bannerIdsD[0],AdManager.bannerIdsE[0],AdManager.bannerIdsF[0],AdManager.bannerFlag,AdManager.bannerFlagB,AdManager.bannerFlagC,AdManager.bannerIdsG[0],AdManager.bannerIdsH[0],AdManager.bannerIdsI[0],AdManager.bannerIdsJ[0],AdManager.bannerIdsK[0],AdManager.bannerIdsL[0],AdManager.bannerIdsM[0]);
            }

            int position1 = new Random().nextInt(AdManager.nativeIds.length);
            // Logs the chosen native index next to the nativeIdsH length, at error level.
            Log.e("#admob_kll",position1 +"="+ AdManager.nativeIdsH.length);
            if (AdManager.nativeIds[position1].isEmpty()){
                AdManager.getInstance(DVCAL_Content_ui_energy.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeIdsB[0], AdManager.bannerFlag, AdManager.nativeIdsC[0],AdManager.nativeIdsD[0],AdManager.nativeIdsE[0],AdManager.nativeIdsF[0],AdManager.bannerFlagC,AdManager.nativeIdsG[0],AdManager.nativeIdsH[0]);
            }else {
                AdManager.getInstance(DVCAL_Content_ui_energy.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[position1], AdManager.nativeIdsB[0], AdManager.bannerFlag, AdManager.nativeIdsC[0],AdManager.nativeIdsD[0],AdManager.nativeIdsE[0],AdManager.nativeIdsF[0],AdManager.bannerFlagC,AdManager.nativeIdsG[0],AdManager.nativeIdsH[0]);
            }
            // Loads the interstitial ahead of time for the back and tap handlers.
            AdManager.getInstance(DVCAL_Content_ui_energy.this).loadInterstitial(DVCAL_Content_ui_energy.this, findViewById(R.id.interstial_container), "");
        } else {
            AdHelper.showOfflineBanner(DVCAL_Content_ui_energy.this, findViewById(R.id.banner_container));
            AdHelper.showOfflineNativeBanner(DVCAL_Content_ui_energy.this, findViewById(R.id.banner_container_nt));
        }
    }catch (Exception e){
        // Ad failures are swallowed, so the option listener below is still attached.
        e.getMessage();
    }
    // lay_Energy must be present in this layout, because this lookup runs outside the try.
    optionView =findViewById(R.id.lay_Energy);
    optionView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                if (AdHelper.isOnline(DVCAL_Content_ui_energy.this)) {
                    AdManager.getInstance(DVCAL_Content_ui_energy.this).showInterstitialWithCallback(DVCAL_Content_ui_energy.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            // The converter starts only after the ad closes; offline, it starts
                            // right away.
                            Intent i1 = new Intent(DVCAL_Content_ui_energy.this, DVCAL_unitcal_Activity_Energy.class);
                            startActivity(i1);
                        }
                    }, "", AdManager.closeFlag);
                } else {
                    Intent i1 = new Intent(DVCAL_Content_ui_energy.this, DVCAL_unitcal_Activity_Energy.class);
                    startActivity(i1);
                }
            } catch (Exception e) {
                // A failure here does not navigate; it only shows the debug toast when that
                // preference is set.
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
        // Online at resume time is the only case that schedules the refresh loop.
        if (AdHelper.isOnline(DVCAL_Content_ui_energy.this)) {
            // Periodically reloads the banner and native ads while the screen is shown
            handler.postDelayed(refreshTask = new Runnable() {
                @Override
                public void run() {
                    // The reload is skipped unless adState is non-null and equals "Awesome", but
                    // the task still reposts itself.
                    if (AdManager.adState != null && AdManager.adState.equals("Awesome")) {
                        // Only the final bannerIdsM argument varies between runs; the rest stay
                        // fixed at index 0.
                        int position = new Random().nextInt(AdManager.bannerIdsM.length);
                        AdManager.getInstance(DVCAL_Content_ui_energy.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerIdsB[0],AdManager.bannerIdsC[0],AdManager.bannerIdsD[0],AdManager.bannerIdsE[0],AdManager.bannerIdsF[0],AdManager.bannerFlag,AdManager.bannerFlagB,AdManager.bannerFlagC,AdManager.bannerIdsG[0],AdManager.bannerIdsH[0],AdManager.bannerIdsI[0],AdManager.bannerIdsJ[0],AdManager.bannerIdsK[0],AdManager.bannerIdsL[0],AdManager.bannerIdsM[position]);

                        // The native refresh randomizes only its nativeIdsH argument, using that
                        // array's length.
                        int position1 = new Random().nextInt(AdManager.nativeIdsH.length);
                        AdManager.getInstance(DVCAL_Content_ui_energy.this).loadNativeBanner("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeIdsB[0], AdManager.bannerFlag, AdManager.nativeIdsC[0],AdManager.nativeIdsD[0],AdManager.nativeIdsE[0],AdManager.nativeIdsF[0],AdManager.bannerFlagC,AdManager.nativeIdsG[0],AdManager.nativeIdsH[position1]);

                    }
                    // The self-repost makes the task run every refreshDelay until it is cancelled.
                    handler.postDelayed(refreshTask, refreshDelay);
                }
            }, refreshDelay);
        }
    }catch (Exception e) {
        e.getMessage();
    }
    // super.onResume runs after scheduling, even when an exception was swallowed above.
    super.onResume();
}

@Override
protected void onPause() {
    try {
        // Cancels the pending refresh so ads stop reloading while the activity is paused.
        handler.removeCallbacks(refreshTask);
    } catch (Exception e) {
        e.printStackTrace();
    }
    super.onPause();
}
}
