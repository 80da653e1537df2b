/*
 * Shows a single loan-eligibility image screen that opens the eligibility checker, with ads around
 * it. Setup in onCreate loads a banner, a native ad and an interstitial through AdManager, or
 * AdHelper's offline views when there is no connection, after warning the user with a dialog. When
 * online, the back press and the image tap both wait on an interstitial's close callback before
 * acting. The handler and refreshTask fields link onResume, which starts a self-reposting refresh
 * every refreshDelay milliseconds, with onPause, which cancels it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_FinancialCalculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity.DVCAL_emical_CheckEligibility;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_fi_loneeligbilty extends AppCompatActivity {

     /**
      * Tap target found in onCreate; tapping it opens the eligibility checker.
      */
     ImageView loanEligibilityView;
    /**
     * Created along with the activity, so it posts refresh runs to the looper of the thread that
     * built the activity and owns the ad views.
     */
    Handler handler = new Handler();
    /**
     * Delay in milliseconds for the first refresh and for each repeat, so ads change every 15 s.
     */
    int refreshDelay=15000;
    /**
     * The latest posted task, kept so that onPause can remove exactly that instance; it is null
     * until a resume happens while online.
     */
    Runnable refreshTask;
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(this)) {

                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialMode);
            } else {
                finish();
            }
        } catch (Exception e) {
            // Exceptions are swallowed, and the message is shown as a toast only when the
            // Showtoast preferences store id "1".
            String c = e.getMessage();

            SharedPreferences preferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);

            //get the values from the SharedPreferences.
            String id = preferences.getString("id", "");
            if (id.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + c, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_fi_loneeligbilty);
        // The warning dialog is shown first; the online branch below runs its own connectivity
        // check.
        if (!AdHelper.isOnline(this)) {
            NoInternetDialog alert = new NoInternetDialog(this);
            alert.show();
        }
        try {
            if (AdHelper.isOnline(this)) {
                //region Ad Calculations
                int rndbn = new Random().nextInt(AdManager.bannerIds.length);
                // A random slot in bannerIds is tried first and an empty entry falls back to slot
                // 0; for example, with four ids where slot 3 is empty, a roll of 3 loads
                // bannerIds[0]. The remaining banner lists are always read at index 0.
                if (AdManager.bannerIds[rndbn].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_fi_loneeligbilty.this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerIds[0],AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0],AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.commonAdOption,AdManager.bannerOption,AdManager.commonAdExtra,AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0],AdManager.bannerRotationIds[0]);

                } else {
                    AdManager.getInstance(DVCAL_Content_fi_loneeligbilty.this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerIds[rndbn],AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0],AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.commonAdOption,AdManager.bannerOption,AdManager.commonAdExtra,AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0],AdManager.bannerRotationIds[0]);
                }

                // Same random pick with a fallback to slot 0, over nativeIds; if that array is
                // empty, nextInt throws and the outer catch skips the rest of the ad setup.
                int rndnt = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", rndnt + "=" + AdManager.nativeRotationIds.length);
                if (AdManager.nativeIds[rndnt].isEmpty()) {
                    AdManager.getInstance(DVCAL_Content_fi_loneeligbilty.this).loadNativeAd("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondIds[0], AdManager.commonAdOption, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.commonAdExtra, AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_Content_fi_loneeligbilty.this).loadNativeAd("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[rndnt], AdManager.nativeSecondIds[0], AdManager.commonAdOption, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.commonAdExtra, AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[0]);
                }

                // Requested here so an interstitial load has been asked for before back or the
                // image tap calls showInterstitial.
                AdManager.getInstance(DVCAL_Content_fi_loneeligbilty.this).loadInterstitial(DVCAL_Content_fi_loneeligbilty.this, (ViewGroup) findViewById(R.id.interstial_container), "");
                //endregion Ad Calculations
            } else {
                // Without a connection, AdHelper fills the banner and native containers instead.
                AdHelper.showOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Ad setup failures are ignored so the click listener below is still attached.
            String c = e.getMessage();
        }

        loanEligibilityView = (ImageView) findViewById(R.id.ln_loaneligibility);

        loanEligibilityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Content_fi_loneeligbilty.this)) {
                        // The eligibility screen opens from the close callback, after the ad is
                        // dismissed; this activity stays on the back stack.
                        AdManager.getInstance(DVCAL_Content_fi_loneeligbilty.this).showInterstitial(DVCAL_Content_fi_loneeligbilty.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(DVCAL_Content_fi_loneeligbilty.this, DVCAL_emical_CheckEligibility.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        // Offline, the checker opens right away with no interstitial.
                        Intent intent = new Intent(DVCAL_Content_fi_loneeligbilty.this, DVCAL_emical_CheckEligibility.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    String c = e.getMessage();

                    SharedPreferences preferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);

                    //get the values from the SharedPreferences.
                    String id = preferences.getString("id", "");
                    if (id.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + c, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Removing the queued post stops the chain, because each run only continues by
            // reposting itself.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
       try
        {
            // The refresh loop starts only if the device is online when the screen resumes.
            if (AdHelper.isOnline(this)) {
                // Periodically refreshes the banner and native ads while the screen is visible
                handler.postDelayed(refreshTask=new Runnable() {
                    @Override
                    public void run()
                    {
                        String state = AdManager.refreshState;
                        // Refresh requires AdManager.refreshState to equal "Awesome"; checking for
                        // null first avoids a NullPointerException.
                        if (state!=null&&state.equals("Awesome")) {
                            // Here the rotation banner id is randomised, while the primary banner
                            // id stays at slot 0, the opposite of onCreate.
                            int aan = new Random().nextInt(AdManager.bannerRotationIds.length);
                            AdManager.getInstance(DVCAL_Content_fi_loneeligbilty.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.commonAdOption, AdManager.bannerOption, AdManager.commonAdExtra, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRotationIds[aan]);

                            // The random index comes from nativeRotationIds' length, and the other
                            // native lists are read at slot 0.
                            int rndnt = new Random().nextInt(AdManager.nativeRotationIds.length);
                            AdManager.getInstance(DVCAL_Content_fi_loneeligbilty.this).loadNativeAd("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondIds[0], AdManager.commonAdOption, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.commonAdExtra, AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[rndnt]);
                        }
                        // Reposts on every run, even when the state blocked the refresh, so the
                        // check repeats every 15 s until paused.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                }, refreshDelay);
            }
        } catch (Exception e) {
            // An exception only skips starting the loop; super.onResume is still called.
            String c = e.getMessage();
        }
        super.onResume();
    }
}
