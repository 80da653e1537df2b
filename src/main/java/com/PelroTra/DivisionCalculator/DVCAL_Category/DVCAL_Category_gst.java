/*
 * Shows a one-option category screen that opens the GST content screen, putting an interstitial ad
 * in front of navigation and of the back action when the device is online. onCreate loads a
 * banner, a native ad and an interstitial through the AdManager singleton, or hides the ad
 * containers when offline. It then wires the back icon and the option tile. onResume starts a
 * refresh task on refreshHandler that reposts itself, and onPause removes it, so the two must stay
 * paired. Every load and refresh call reads its ids from static arrays shared on AdManager.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Category;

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

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_GSTCalculator.DVCAL_Content_gs_gst;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Category_gst extends AppCompatActivity {

    /**
     * Tile bound to R.id.lay_gst in onCreate; clicking it opens DVCAL_Content_gs_gst.
     */
    ImageView gstOption;

    /**
     * Handler created while the activity is constructed on the main thread, so the refresh task
     * posted to it runs there. The Runnable is kept in adRefreshTask so that onPause cancels the
     * same instance that run() reschedules.
     */
    Handler refreshHandler = new Handler();
    Runnable adRefreshTask;
    /**
     * Delay in milliseconds before the first refresh after onResume and between later refreshes:
     * 15000 gives one refresh attempt every 15 seconds.
     */
    int refreshDelayMs = 15000;

    /**
     * When online, finish() runs only inside the interstitial's close callback, so leaving depends
     * on that callback firing; offline, the activity finishes at once. Any exception is swallowed,
     * and its message is shown as a toast only when the Showtoast preferences hold id "1".
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(DVCAL_Category_gst.this)) {

                AdManager.getInstance(DVCAL_Category_gst.this).showInterstitial(DVCAL_Category_gst.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                },"",AdManager.interstitialSetting);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String id =sh.getString("id","");
            if(id.equals("1")){
                Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();}
        }
    }


    /**
     * The offline dialog and the ad branch each call AdHelper.isOnline separately, so showing the
     * dialog and choosing between loading and hiding ads rest on two independent checks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_category_gst);

        if (!AdHelper.isOnline(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Category_gst.this);
            noInternetDialog.show();
        }

        // Ad setup has its own try, so an exception while loading ads is swallowed and the back
        // and option listeners below are still attached.
        try {

            if (AdHelper.isOnline(DVCAL_Category_gst.this)) {

                Random r_ban = new Random();
                // Picks a random primary banner id, and an empty entry at that index falls back to
                // index 0. For example, with three ids and rn = 2, an empty bannerIds[2] loads
                // bannerIds[0] instead. nextInt needs a non-empty array; otherwise it throws and
                // the catch below skips all remaining ad loading.
                int rn = r_ban.nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[rn].isEmpty()) {
                    AdManager.getInstance(DVCAL_Category_gst.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.secondNetworkIds[0], AdManager.thirdNetworkIds[0],
                            AdManager.fourthNetworkIds[0], AdManager.fifthNetworkIds[0], AdManager.sixthNetworkIds[0], AdManager.sharedAdOption, AdManager.bannerAdOption, AdManager.fallbackAdOption,
                            AdManager.seventhNetworkIds[0], AdManager.eighthNetworkIds[0], AdManager.ninthNetworkIds[0], AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0], AdManager.twelfthNetworkIds[0], AdManager.bannerRotationIds[0]);

                } else {
                    AdManager.getInstance(DVCAL_Category_gst.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[rn], AdManager.secondNetworkIds[0], AdManager.thirdNetworkIds[0],
                            AdManager.fourthNetworkIds[0], AdManager.fifthNetworkIds[0], AdManager.sixthNetworkIds[0], AdManager.sharedAdOption, AdManager.bannerAdOption, AdManager.fallbackAdOption,
                            AdManager.seventhNetworkIds[0], AdManager.eighthNetworkIds[0], AdManager.ninthNetworkIds[0], AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0], AdManager.twelfthNetworkIds[0], AdManager.bannerRotationIds[0]);

                }

                /*########## native ##########*/

                Random r_native = new Random();
                // Same random pick for the native id, falling back to nativeIds[0] when the chosen
                // entry is empty. The log line reports the picked index against nativeRotationIds'
                // length, not nativeIds' length.
                int rn_native = r_native.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", rn_native + "=" + AdManager.nativeRotationIds.length);
                if (AdManager.nativeIds[rn_native].isEmpty()) {

                    AdManager.getInstance(DVCAL_Category_gst.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0],
                            AdManager.nativeSecondIds[0], AdManager.sharedAdOption, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.fallbackAdOption,
                            AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[0]);

                } else {

                    AdManager.getInstance(DVCAL_Category_gst.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[rn_native], AdManager.nativeSecondIds[0], AdManager.sharedAdOption, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0],
                            AdManager.nativeSixthIds[0], AdManager.fallbackAdOption, AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[0]);
                }

                /*########## interstitial ##########*/
                AdManager.getInstance(DVCAL_Category_gst.this).loadInterstitial(DVCAL_Category_gst.this, (ViewGroup) findViewById(R.id.interstial_container),"");

            } else {
                //ads gone
                AdHelper.hideContainer(DVCAL_Category_gst.this, (ViewGroup) findViewById(R.id.banner_container));

                // Offline, both the banner and the native container are passed to AdHelper for
                // hiding, and no interstitial is loaded.
                AdHelper.hideNativeContainer(DVCAL_Category_gst.this, (ViewGroup) findViewById(R.id.banner_container_nt));

            }

        } catch (Exception e) {

            e.getMessage();

        }

        // The back icon routes through onBackPressed, so it gets the same interstitial-then-finish
        // behaviour as the system back action.
        findViewById(R.id.im_backs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        gstOption = findViewById(R.id.lay_gst);

        // Online, the GST screen starts only from the interstitial's close callback; offline, it
        // starts immediately. A failure is handled the same way as in onBackPressed.
        gstOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Category_gst.this)) {

                        AdManager.getInstance(DVCAL_Category_gst.this).showInterstitial(DVCAL_Category_gst.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_gst.this, DVCAL_Content_gs_gst.class));
                            }
                        },"",AdManager.interstitialSetting);

                    } else {
                        startActivity(new Intent(DVCAL_Category_gst.this, DVCAL_Content_gs_gst.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String id =sh.getString("id","");
                    if(id.equals("1")){
                        Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();}
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Removing the pending task stops refreshes while the activity is not in the
            // foreground; without it, each onResume would add another refresh chain.
            refreshHandler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * The task is assigned to adRefreshTask inside the postDelayed call, before it can run, so
     * run() reposts the same object and onPause cancels it. Offline, nothing is posted, and no
     * refresh happens until a later resume while online.
     */
    @Override
    protected void onResume() {
        try {

            if (AdHelper.isOnline(DVCAL_Category_gst.this)) {

                /* Start Ad Refresher Runnable for every ad refresh after every 15 sec */
                refreshHandler.postDelayed(adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Ads are reloaded only when the shared refreshMode equals "Awesome". In
                        // any other mode, including null, the task just reschedules itself and
                        // keeps ticking.
                        if (AdManager.refreshMode != null && AdManager.refreshMode.equals("Awesome")) {

                            /* Banner refresh */
                            Random r_ban = new Random();
                            // Only the last argument rotates here: a random bannerRotationIds
                            // entry is used, while every other id stays at index 0. The native
                            // reload below does the same with nativeRotationIds.
                            int rn = r_ban.nextInt(AdManager.bannerRotationIds.length);
                            AdManager.getInstance(DVCAL_Category_gst.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0], AdManager.secondNetworkIds[0], AdManager.thirdNetworkIds[0],
                                    AdManager.fourthNetworkIds[0], AdManager.fifthNetworkIds[0], AdManager.sixthNetworkIds[0], AdManager.sharedAdOption, AdManager.bannerAdOption, AdManager.fallbackAdOption,
                                    AdManager.seventhNetworkIds[0], AdManager.eighthNetworkIds[0], AdManager.ninthNetworkIds[0], AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0], AdManager.twelfthNetworkIds[0], AdManager.bannerRotationIds[rn]);

                            /*########## native ##########*/

                            Random r_native = new Random();
                            int rn_native = r_native.nextInt(AdManager.nativeRotationIds.length);
                            AdManager.getInstance(DVCAL_Category_gst.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt),
                                    AdManager.nativeIds[0], AdManager.nativeSecondIds[0], AdManager.sharedAdOption, AdManager.nativeThirdIds[0],
                                    AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.fallbackAdOption, AdManager.nativeSeventhIds[0],AdManager.nativeRotationIds[rn_native]);
                        }

                        // Rescheduling happens after the mode check, so the chain continues every
                        // refreshDelayMs until onPause removes it.
                        refreshHandler.postDelayed(adRefreshTask, refreshDelayMs);
                    }
                }, refreshDelayMs);

            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
