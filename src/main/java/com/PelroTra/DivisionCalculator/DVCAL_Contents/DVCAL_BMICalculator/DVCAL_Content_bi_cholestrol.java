/*
 * Shows a screen with one tappable layout that opens the body cholesterol activity, surrounded by
 * banner, native and interstitial ads. onCreate loads the ads once, or offline placeholders,
 * onResume schedules a self-repeating refresh on the handler, and onPause removes it, so the
 * refresh lives only while the screen is resumed. Back press and layout tap both pass through an
 * interstitial when online and proceed only from its close callback. Failures on those paths are
 * caught and shown as a toast only if a stored preference is set.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_BMICalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_cholestrol.DVCAL_bmica_BodyCholestrolActivity;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_bi_cholestrol extends DVCAL_BaseActivity {
  /**
   * Built with the activity, so posted tasks run on that thread's looper, where the ad views live.
   */
  Handler handler = new Handler();
  /**
   * The instance most recently posted; removeCallbacks in onPause matches on this object, so it
   * must stay the one that re-posts itself.
   */
  Runnable refreshTask;

  /**
   * Milliseconds between refreshes: first after 15 s, then every 15 s until onPause.
   */
  int refreshDelay = 15000;

  @Override
  public void onBackPressed() {
    try{

      // When online the activity finishes from onAdClosed; when offline it finishes immediately.
      if(helpers.AdHelper.isOnline(this)){
        ads.AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
          @Override
          public void onAdClosed() {
            finish();
          }
        },"", AdManager.interstitialMode);
      }else {
        finish();
      }
    }catch (Exception e){
      e.getMessage();
      // With the default "", no toast is shown; only a stored "1" makes the error message visible.
      SharedPreferences sharedPreferences_showtoast = getSharedPreferences("Showtoast", MODE_PRIVATE);
      String string = sharedPreferences_showtoast.getString("id", "");
      if(string.equals("1")) {
        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dvcal_activity_content_bi_cholestrol);
    // Showing the dialog does not return early; setup goes on and the else branch places offline
    // placeholders.
    if (!helpers.AdHelper.isOnline(this)) {
      new NoInternetDialog(this).show();
    }

    try {

      if(helpers.AdHelper.isOnline(this)){
        Random rand = new Random();

        // Fall back to the first id when the randomly picked one is empty
        int idx = rand.nextInt(AdManager.bannerIds.length);
        // Example: if idx is 1 and bannerIds[1] is "", bannerIds[0] is used; all remaining id
        // arrays are read at index 0 regardless.
        if(AdManager.bannerIds[idx].isEmpty()){
          AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.secondBannerIds[0], AdManager.thirdBannerIds[0], AdManager.fourthBannerIds[0], AdManager.fifthBannerIds[0], AdManager.sixthBannerIds[0], AdManager.commonAdSetting, AdManager.bannerAdSetting, AdManager.extraCommonAdSetting, AdManager.seventhBannerIds[0], AdManager.eleventhBannerIds[0], AdManager.eighthBannerIds[0], AdManager.tenthBannerIds[0], AdManager.twelfthBannerIds[0], AdManager.ninthBannerIds[0], AdManager.refreshBannerIds[0]);        }else {
          AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[idx], AdManager.secondBannerIds[0], AdManager.thirdBannerIds[0], AdManager.fourthBannerIds[0], AdManager.fifthBannerIds[0], AdManager.sixthBannerIds[0], AdManager.commonAdSetting, AdManager.bannerAdSetting, AdManager.extraCommonAdSetting, AdManager.seventhBannerIds[0], AdManager.eleventhBannerIds[0], AdManager.eighthBannerIds[0], AdManager.tenthBannerIds[0], AdManager.twelfthBannerIds[0], AdManager.ninthBannerIds[0], AdManager.refreshBannerIds[0]);
        }
        Random rand_nt = new Random();
        // The native ad follows the same rule, falling back to nativeIds[0] when the picked entry
        // is empty; refreshNativeIds is only logged and passed at index 0.
        int idx_nt = rand_nt.nextInt(AdManager.nativeIds.length);

        Log.e("#admob_kll", idx_nt + "=" + AdManager.refreshNativeIds.length);
        if(AdManager.nativeIds[idx_nt].isEmpty()){
          AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.sixthNativeIds[0], AdManager.commonAdSetting, AdManager.secondNativeIds[0], AdManager.thirdNativeIds[0], AdManager.fourthNativeIds[0], AdManager.fifthNativeIds[0], AdManager.extraCommonAdSetting, AdManager.seventhNativeIds[0], AdManager.refreshNativeIds[0]);
        }else {

          AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[idx_nt], AdManager.sixthNativeIds[0], AdManager.commonAdSetting, AdManager.secondNativeIds[0], AdManager.thirdNativeIds[0], AdManager.fourthNativeIds[0], AdManager.fifthNativeIds[0], AdManager.extraCommonAdSetting, AdManager.seventhNativeIds[0], AdManager.refreshNativeIds[0]);
        }

        // Prepared here so the interstitial can be shown later on back press or tap.
        AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container),"");

      }else {
        helpers.AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
        helpers.AdHelper.showOfflineNative(this, findViewById(R.id.banner_container_nt));

      }
    }catch (Exception e){
      // An exception, such as an empty id array making nextInt throw, ends ad setup early, yet the
      // click listener below is still attached.
      e.getMessage();
    }

    findViewById(R.id.lay_Cholestrol).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        try{
          // Online, the cholesterol activity starts only after the interstitial closes; offline,
          // it starts right away.
          if(helpers.AdHelper.isOnline(DVCAL_Content_bi_cholestrol.this)){
            ads.AdManager.getInstance(DVCAL_Content_bi_cholestrol.this).showInterstitial(DVCAL_Content_bi_cholestrol.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
              @Override
              public void onAdClosed() {
                startActivity(new Intent(getApplicationContext(),DVCAL_bmica_BodyCholestrolActivity.class));
              }
            },"", AdManager.interstitialMode);
          }else {
            startActivity(new Intent(getApplicationContext(),DVCAL_bmica_BodyCholestrolActivity.class));
          }

        }catch (Exception e){
          e.getMessage();
          SharedPreferences sharedPreferences_showtoast = getSharedPreferences("Showtoast", MODE_PRIVATE);
          String string = sharedPreferences_showtoast.getString("id", "");
          if(string.equals("1")) {
            Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
          }
        }
      }
    });


  }

  @Override
  protected void onPause() {
    try{
      // Cancels the scheduled refresh for this pause; the next onResume creates and posts a new
      // task.
      handler.removeCallbacks(refreshTask);
    }catch (Exception e){
      e.printStackTrace();
    }
    super.onPause();
  }

  @Override
  protected void onResume() {
    try{
      // Scheduling depends on connectivity at resume; going online later does not start refreshes
      // until another onResume.
      if(helpers.AdHelper.isOnline(this)){
        // Periodically refreshes the banner and native ads while the screen is visible
        handler.postDelayed(refreshTask = new Runnable() {
          public void run() {
            // Refresh happens only when the status is non-null and equals "Awesome"; otherwise
            // this tick does nothing but reschedule.
            if(AdManager.adRefreshStatus != null) {
              if ( AdManager.adRefreshStatus.equals("Awesome")) {

                Random rand_h = new Random();
                int idx_m = rand_h.nextInt(AdManager.refreshBannerIds.length);

                // The first id stays bannerIds[0]; the random choice affects only the
                // refreshBannerIds argument.
                AdManager.getInstance(DVCAL_Content_bi_cholestrol.this).refreshBanner(findViewById(R.id.banner_container),  AdManager.bannerIds[0], AdManager.secondBannerIds[0], AdManager.thirdBannerIds[0], AdManager.fourthBannerIds[0], AdManager.fifthBannerIds[0], AdManager.sixthBannerIds[0], AdManager.commonAdSetting, AdManager.bannerAdSetting, AdManager.extraCommonAdSetting, AdManager.seventhBannerIds[0], AdManager.eleventhBannerIds[0], AdManager.eighthBannerIds[0], AdManager.tenthBannerIds[0], AdManager.twelfthBannerIds[0], AdManager.ninthBannerIds[0], AdManager.refreshBannerIds[idx_m]);

                Random rand_nt = new Random();
                int idx_nt = rand_nt.nextInt(AdManager.refreshNativeIds.length);
                // Reloads the native ad with nativeIds[0] and a randomly chosen refreshNativeIds
                // entry.
                AdManager.getInstance(DVCAL_Content_bi_cholestrol.this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.sixthNativeIds[0], AdManager.commonAdSetting, AdManager.secondNativeIds[0], AdManager.thirdNativeIds[0], AdManager.fourthNativeIds[0], AdManager.fifthNativeIds[0], AdManager.extraCommonAdSetting, AdManager.seventhNativeIds[0], AdManager.refreshNativeIds[idx_nt]);
              }
            }
            // Always re-posts, keeping the 15 s cycle going until onPause removes it.
            handler.postDelayed(refreshTask, refreshDelay);
          }
        }, refreshDelay);

      }
    }catch (Exception e){
      // Only errors raised while scheduling land here; errors inside a later run are not caught by
      // this block.
      e.getMessage();
    }
    super.onResume();
  }

}
