/*
 * Shows the entry screen for the power converter, with banner, native and interstitial ad slots,
 * and opens DVCAL_unitcal_Activity_Power when lay_Power is tapped. onCreate either loads the first
 * ads, or shows a no-internet dialog and offline placeholders. When online, the tap and the back
 * press both go through an interstitial and act only in its close callback. onResume starts a
 * self-reposting refreshTask on handler and onPause removes it, so the refresh loop runs only
 * while the activity is in the foreground. Failures in onCreate's ad setup, the tap and the back
 * press are caught and do not end the screen.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_UnitCalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;
import com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator.DVCAL_unitcal_Activity_Power;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Content_ui_power extends AppCompatActivity {
    /**
     * Found by id lay_Power in onCreate; its click listener is the only route from this screen to
     * DVCAL_unitcal_Activity_Power.
     */
    ImageView layButton;

    /**
     * Replaced by a new Runnable on every online onResume and stays null until the first one;
     * onPause removes whichever instance is pending.
     */
    Runnable refreshTask;
    /**
     * Created while the activity is constructed, so posted tasks run on that thread's looper,
     * which lets refreshTask call findViewById and update views.
     */
    Handler handler = new Handler();

    /**
     * Delay in milliseconds, used for both the first post in onResume and every repost from run();
     * 15000 puts the first refresh 15 seconds after resuming, then one every 15 seconds.
     */
    int refreshDelay = 15000;

    @Override
    public void onBackPressed() {
        // When online, finish() runs only once the interstitial reports it has closed.
        try {
            // super.onBackPressed() is not called on either branch, so the screen closes only
            // through the finish() calls here.
            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();

                    }
                }, "",AdManager.interstitialOption);
            }
            else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // Debug toast switch: the error text appears only when the private Showtoast
            // preferences hold id exactly "1", and a missing key shows nothing.
            SharedPreferences prefs = getSharedPreferences("Showtoast", MODE_PRIVATE);
            if (prefs.getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, since the ad containers and lay_Power come
        // from this layout.
        setContentView(R.layout.dvcal_activity_content_ui_power);
        // The network is checked again for the ad block, so offline the user gets both this dialog
        // and the offline placeholders from the else branch.
        if (!AdHelper.isNetworkAvailable(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                Random banner_random = new Random();
                // nextInt gives 0 to length-1; with three bannerIds a draw of 2 uses bannerIds[2].
                // An empty array makes nextInt throw, and the catch below swallows it, skipping
                // the native and interstitial loads too.
                int banner_position = banner_random.nextInt(AdManager.bannerIds.length);
                // An empty id at the drawn index falls back to bannerIds[0]. Every other id array
                // is read at index 0 in both branches, so only the primary banner id varies.
                if (AdManager.bannerIds[banner_position].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0],
                            AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.sharedAdOption,
                            AdManager.bannerAdOption, AdManager.sharedAdExtraOption, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0],
                            AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRotationIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[banner_position],
                            AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.sharedAdOption,
                            AdManager.bannerAdOption, AdManager.sharedAdExtraOption, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0],
                            AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRotationIds[0]);
                }

                Random nt_Random = new Random();
                int nt_position = nt_Random.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", nt_position + "=" + AdManager.nativeRotationIds.length);

                // Same fallback as the banner: an empty nativeIds entry at the drawn index is
                // replaced by nativeIds[0].
                if (AdManager.nativeIds[nt_position].isEmpty()) {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0],
                            AdManager.nativeSecondIds[0], AdManager.sharedAdOption, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0],
                            AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.sharedAdExtraOption, AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[0]);
                } else {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[nt_position], AdManager.nativeSecondIds[0], AdManager.sharedAdOption,
                            AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0],
                            AdManager.sharedAdExtraOption, AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[0]);
                }
                // Requested once per onCreate into interstial_container, the same view that the
                // tap and back handlers pass to showInterstitial.
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");
            } else {
                // Offline: both ad slots get AdHelper placeholders, and no interstitial is
                // requested.
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }

        layButton = findViewById(R.id.lay_Power);

        layButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Online, the next screen starts from onAdClosed, so it depends on AdManager
                    // calling that listener; offline it starts at once.
                    if (AdHelper.isNetworkAvailable(DVCAL_Content_ui_power.this)) {
                        AdManager.getInstance(DVCAL_Content_ui_power.this).showInterstitial(DVCAL_Content_ui_power.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Content_ui_power.this, DVCAL_unitcal_Activity_Power.class));
                            }
                        }, "",AdManager.interstitialOption);
                    } else {
                        startActivity(new Intent(DVCAL_Content_ui_power.this, DVCAL_unitcal_Activity_Power.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // Same Showtoast id switch as in onBackPressed.
                    SharedPreferences prefs = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (prefs.getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }
    @Override
    protected void onPause() {
        try {
            // Without this, each onResume would add a second self-reposting loop beside the old
            // one, and refreshes would keep firing while the activity is hidden.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }


    @Override
    protected void onResume() {
        try {
            // Offline resumes create and post no task.
            if (AdHelper.isNetworkAvailable(this)) {
                // Reloads the ads and reschedules itself every refreshDelay milliseconds
                refreshTask = new Runnable() {
                    public void run() {
                        // Ads reload only when refreshStatus equals "Awesome". On null or any
                        // other value this tick does nothing, but the repost below still runs, so
                        // a later change is picked up within one refreshDelay.
                        if (AdManager.refreshStatus != null)
                            if (AdManager.refreshStatus.equals("Awesome")) {
                                Random banner_random = new Random();
                                // Refresh varies only the rotation slot: with four
                                // bannerRotationIds a draw of 1 passes bannerRotationIds[1], while
                                // the primary id stays bannerIds[0].
                                int banner_position = banner_random.nextInt(AdManager.bannerRotationIds.length);
                                AdManager.getInstance(DVCAL_Content_ui_power.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0],
                                        AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0],
                                        AdManager.bannerSixthIds[0], AdManager.sharedAdOption, AdManager.bannerAdOption, AdManager.sharedAdExtraOption, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0],
                                        AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRotationIds[banner_position]);
                                Random nt_Random = new Random();
                                // Drawn against nativeRotationIds rather than nativeIds as in
                                // onCreate; the primary native id is fixed at nativeIds[0].
                                int nt_position = nt_Random.nextInt(AdManager.nativeRotationIds.length);
                                AdManager.getInstance(DVCAL_Content_ui_power.this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0],
                                        AdManager.nativeSecondIds[0], AdManager.sharedAdOption, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0],
                                        AdManager.sharedAdExtraOption, AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[nt_position]);
                            }

                        // run() executes later on handler, outside the try in onResume, so an
                        // exception thrown above is not caught there and this repost is not
                        // reached.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                };

                // The first run waits a full refreshDelay, so nothing reloads at the moment of
                // resuming.
                handler.postDelayed(refreshTask, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        super.onResume();
    }
}
