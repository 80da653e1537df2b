/*
 * Shows a menu screen of six image views, each opening a different DVCAL_Content_ei_* activity,
 * with ad calls wrapped around that navigation. onCreate inflates the layout, fills a banner slot
 * and a first native slot at once, and fills a second native slot 4 seconds later through the
 * shared handler. It also wires the back control and the six taps. When online, each tap and the
 * back press go through showInterstitial and only navigate or finish from its close listener; when
 * offline they act directly, and offline placeholders fill the ad containers. onResume starts a
 * self-repeating refresh task on the same handler, which onPause and onDestroy cancel.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Category;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_EMICalculator.DVCAL_Content_ei_advance;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_EMICalculator.DVCAL_Content_ei_compareloan;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_EMICalculator.DVCAL_Content_ei_compound;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_EMICalculator.DVCAL_Content_ei_eligibility;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_EMICalculator.DVCAL_Content_ei_emi;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_EMICalculator.DVCAL_Content_ei_simpleeint;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Category_emi extends AppCompatActivity {
    /**
     * Menu entries bound in onCreate after setContentView. Each gets a click listener that starts
     * one content activity.
     */
    ImageView emiCategory,emiCompareCategory,simpleEmiCategory,compoundEmiCategory,advanceEmiCategory,eligibilityCategory;
    /**
     * Created during construction on the main thread, so both the delayed native load and the
     * refresh loop run on the UI thread and may touch views directly. onDestroy clears everything
     * posted to it.
     */
    Handler handler = new Handler();
    /**
     * Delay in milliseconds between refresh ticks. It is used both for the first tick after
     * onResume and for each re-post inside the task.
     */
    int refreshDelay = 15000;
    /**
     * Rebuilt on every online onResume, and removed from the handler in onPause. It stays null
     * until the first online resume.
     */
    Runnable adRefreshTask;

    @Override
    public void onBackPressed() {
        // The finish below runs either after the interstitial closes or at once when offline.
        try {
            if(AdHelper.isOnline(this)){
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialOption);
            } else {
                finish();
            }
        } catch (Exception e) {
            // If anything in the try throws, finish is never reached, so the screen stays open.
            // The only feedback is the optional toast below.
            e.getMessage();
            // A toast with the exception text appears only when the "Showtoast" preferences hold
            // "1" under "id". The "" default means no toast when the key was never written.
            SharedPreferences prefs = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String restoredText = prefs.getString("id", "");
            if(restoredText.equals("1")){
                Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dvcal_activity_category_emi);

        // The dialog is shown on top of the screen but does not stop setup. Offline placeholders
        // are still filled in below, and the listeners are still wired.
        if(!AdHelper.isOnline(this)){
            new NoInternetDialog(DVCAL_Category_emi.this).show();
        }
        try {
            if(AdHelper.isOnline(DVCAL_Category_emi.this)){
                Random r2 = new Random();
                // nextInt returns 0 to length-1, so any entry can be picked. An empty array makes
                // nextInt throw, and the surrounding catch then skips every online ad step that
                // follows.
                int i3 = r2.nextInt(AdManager.bannerAdUnits.length);
                // Falls back to entry 0 when the chosen entry is an empty string. For example,
                // with three entries, a pick of 2 and bannerAdUnits[2] equal to "", entry 0 is
                // passed instead.
                if (AdManager.bannerAdUnits[i3].isEmpty()) {
                    // All other unit arrays always contribute entry 0. Only the first argument
                    // varies between the two branches.
                    AdManager.getInstance(DVCAL_Category_emi.this).showBanner(findViewById(R.id.banner_container), AdManager.bannerAdUnits[0],

                            AdManager.secondAdUnits[0], AdManager.thirdAdUnits[0],

                            AdManager.fourthAdUnits[0], AdManager.fifthAdUnits[0],

                            AdManager.sixthAdUnits[0], AdManager.firstAdOption, AdManager.secondAdOption,

                            AdManager.thirdAdOption, AdManager.seventhAdUnits[0], AdManager.eighthAdUnits[0],

                            AdManager.ninthAdUnits[0]
                            , AdManager.tenthAdUnits[0], AdManager.eleventhAdUnits[0], AdManager.twelfthAdUnits[0],
                            AdManager.rotatingAdUnits[0]);
                } else {

                    AdManager.getInstance(DVCAL_Category_emi.this).showBanner(findViewById(R.id.banner_container), AdManager.bannerAdUnits[i3],

                            AdManager.secondAdUnits[0], AdManager.thirdAdUnits[0],

                            AdManager.fourthAdUnits[0], AdManager.fifthAdUnits[0],

                            AdManager.sixthAdUnits[0], AdManager.firstAdOption, AdManager.secondAdOption,

                            AdManager.thirdAdOption, AdManager.seventhAdUnits[0], AdManager.eighthAdUnits[0],

                            AdManager.ninthAdUnits[0]
                            , AdManager.tenthAdUnits[0], AdManager.eleventhAdUnits[0], AdManager.twelfthAdUnits[0],
                            AdManager.rotatingAdUnits[0]);
                }

                // The template is made visible before the native call, and the offline branch
                // hides it. Its visibility therefore tracks the connectivity seen here.
                findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                Random r = new Random();
                // A separate random pick from the banner one, so the banner and the native slot
                // can land on different indexes. The same empty-entry fallback to index 0 applies.
                int i = r.nextInt(AdManager.nativeAdUnits.length);
                if (AdManager.nativeAdUnits[i].isEmpty()) {
                    AdManager.getInstance(DVCAL_Category_emi.this).showNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeAdUnits[0],

                            AdManager.secondAdUnits[0], AdManager.thirdAdUnits[0],

                            AdManager.fourthAdUnits[0], AdManager.fifthAdUnits[0],

                            AdManager.sixthAdUnits[0], AdManager.firstAdOption, AdManager.secondAdOption,

                            AdManager.thirdAdOption, AdManager.seventhAdUnits[0], AdManager.eighthAdUnits[0],

                            AdManager.ninthAdUnits[0]
                            , AdManager.tenthAdUnits[0], AdManager.eleventhAdUnits[0], AdManager.twelfthAdUnits[0],
                            AdManager.rotatingAdUnits[0]);
                } else {

                    AdManager.getInstance(DVCAL_Category_emi.this).showNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeAdUnits[i],

                            AdManager.secondAdUnits[0], AdManager.thirdAdUnits[0],

                            AdManager.fourthAdUnits[0], AdManager.fifthAdUnits[0],

                            AdManager.sixthAdUnits[0], AdManager.firstAdOption, AdManager.secondAdOption,

                            AdManager.thirdAdOption, AdManager.seventhAdUnits[0], AdManager.eighthAdUnits[0],

                            AdManager.ninthAdUnits[0]
                            , AdManager.tenthAdUnits[0], AdManager.eleventhAdUnits[0], AdManager.twelfthAdUnits[0],
                            AdManager.rotatingAdUnits[0]);
                }


                // Called once here, ahead of any showInterstitial call made later by the taps or
                // the back press. It uses the same interstial_container view and the same empty
                // string argument.
                AdManager.getInstance(DVCAL_Category_emi.this).loadInterstitial(DVCAL_Category_emi.this, findViewById(R.id.interstial_container), "");

            } else {
                // The offline path hides the template and fills large_container and
                // banner_container through AdHelper instead. No interstitial is prepared, matching
                // the taps' offline branch, which skips showInterstitial.
                findViewById(R.id.my_template).setVisibility(View.GONE);
                AdHelper.showOfflineNative(DVCAL_Category_emi.this,findViewById(R.id.large_container));
                AdHelper.showOfflineBanner(DVCAL_Category_emi.this,findViewById(R.id.banner_container));
            }
        }catch (Exception e){
           e.getMessage();
        }

        // The second native ad is loaded a little after the first one
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Connectivity is checked again when the task runs, so the second slot follows
                    // the state at 4 seconds rather than the state at creation.
                    if(AdHelper.isOnline(DVCAL_Category_emi.this)){
                        Random r = new Random();
                        // Own random pick for the second slot, so both native slots can get
                        // different units. An empty entry again falls back to index 0.
                        int i = r.nextInt(AdManager.nativeAdUnits.length);
                        findViewById(R.id.my_template1).setVisibility(View.VISIBLE);
                        if (AdManager.nativeAdUnits[i].isEmpty()) {
                            AdManager.getInstance(DVCAL_Category_emi.this).showNative(findViewById(R.id.large_container1), findViewById(R.id.my_template1), AdManager.nativeAdUnits[0],

                                    AdManager.secondAdUnits[0], AdManager.thirdAdUnits[0],

                                    AdManager.fourthAdUnits[0], AdManager.fifthAdUnits[0],

                                    AdManager.sixthAdUnits[0], AdManager.firstAdOption, AdManager.secondAdOption,

                                    AdManager.thirdAdOption, AdManager.seventhAdUnits[0], AdManager.eighthAdUnits[0],

                                    AdManager.ninthAdUnits[0]
                                    , AdManager.tenthAdUnits[0], AdManager.eleventhAdUnits[0], AdManager.twelfthAdUnits[0],
                                    AdManager.rotatingAdUnits[0]);
                        } else {

                            AdManager.getInstance(DVCAL_Category_emi.this).showNative(findViewById(R.id.large_container1), findViewById(R.id.my_template1), AdManager.nativeAdUnits[i],

                                    AdManager.secondAdUnits[0], AdManager.thirdAdUnits[0],

                                    AdManager.fourthAdUnits[0], AdManager.fifthAdUnits[0],

                                    AdManager.sixthAdUnits[0], AdManager.firstAdOption, AdManager.secondAdOption,

                                    AdManager.thirdAdOption, AdManager.seventhAdUnits[0], AdManager.eighthAdUnits[0],

                                    AdManager.ninthAdUnits[0]
                                    , AdManager.tenthAdUnits[0], AdManager.eleventhAdUnits[0], AdManager.twelfthAdUnits[0],
                                    AdManager.rotatingAdUnits[0]);
                        }
                    } else {
                        // Mirrors the first slot's offline handling, but for my_template1 and
                        // large_container1 only. The banner was already handled in onCreate.
                        findViewById(R.id.my_template1).setVisibility(View.GONE);
                        AdHelper.showOfflineNative(DVCAL_Category_emi.this,findViewById(R.id.large_container1));
                    }

                } catch (Exception e) {
                    e.getMessage();
                }


            }
        }, 4000);


        // Routes the on-screen back control through onBackPressed, so it gets the same
        // interstitial-then-finish behaviour as the system back press.
        findViewById(R.id.im_backs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // These lookups need setContentView to have run. A null result would throw at
        // setOnClickListener, which is outside any try block.
        emiCategory =findViewById(R.id.lay_emicate);
        emiCompareCategory =findViewById(R.id.lay_emicatecompare);
        simpleEmiCategory =findViewById(R.id.lay_emicatesimple);
        compoundEmiCategory =findViewById(R.id.lay_emicatecompound);
        advanceEmiCategory =findViewById(R.id.lay_emicateadvance);
        eligibilityCategory =findViewById(R.id.lay_emicateeligiblit);

        // Each of the six listeners follows one pattern. Online, it asks for an interstitial and
        // starts the target activity only inside onAdClosed, so navigation waits on that callback.
        // Offline, it starts the activity at once.
        emiCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (AdHelper.isOnline(DVCAL_Category_emi.this)) {

                        AdManager.getInstance(DVCAL_Category_emi.this).showInterstitial(DVCAL_Category_emi.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // The Intent is built from the activity, not the anonymous
                                // listener, so it is explicit and always targets
                                // DVCAL_Content_ei_emi.
                                startActivity(new Intent(DVCAL_Category_emi.this, DVCAL_Content_ei_emi.class));
                            }
                        }, "", AdManager.interstitialOption);
                    } else {
                        startActivity(new Intent(DVCAL_Category_emi.this, DVCAL_Content_ei_emi.class));
                    }
                } catch (Exception e) {
                    // A thrown exception means no navigation for this tap. The user sees nothing
                    // unless the "Showtoast" preference is "1".
                    e.getMessage();
                    SharedPreferences prefs = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String restoredText = prefs.getString("id", "");
                    if (restoredText.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Same pattern, targeting DVCAL_Content_ei_compareloan. Only the class literal differs
        // from the first listener.
        emiCompareCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (AdHelper.isOnline(DVCAL_Category_emi.this)) {

                        AdManager.getInstance(DVCAL_Category_emi.this).showInterstitial(DVCAL_Category_emi.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_emi.this, DVCAL_Content_ei_compareloan.class));
                            }
                        }, "", AdManager.interstitialOption);
                    } else {
                        startActivity(new Intent(DVCAL_Category_emi.this, DVCAL_Content_ei_compareloan.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences prefs = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String restoredText = prefs.getString("id", "");
                    if (restoredText.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Same pattern, targeting DVCAL_Content_ei_simpleeint.
        simpleEmiCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (AdHelper.isOnline(DVCAL_Category_emi.this)) {

                        AdManager.getInstance(DVCAL_Category_emi.this).showInterstitial(DVCAL_Category_emi.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_emi.this, DVCAL_Content_ei_simpleeint.class));
                            }
                        }, "", AdManager.interstitialOption);
                    } else {
                        startActivity(new Intent(DVCAL_Category_emi.this, DVCAL_Content_ei_simpleeint.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences prefs = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String restoredText = prefs.getString("id", "");
                    if (restoredText.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Same pattern, targeting DVCAL_Content_ei_compound.
        compoundEmiCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (AdHelper.isOnline(DVCAL_Category_emi.this)) {

                        AdManager.getInstance(DVCAL_Category_emi.this).showInterstitial(DVCAL_Category_emi.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_emi.this, DVCAL_Content_ei_compound.class));
                            }
                        }, "", AdManager.interstitialOption);
                    } else {
                        startActivity(new Intent(DVCAL_Category_emi.this, DVCAL_Content_ei_compound.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences prefs = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String restoredText = prefs.getString("id", "");
                    if (restoredText.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Same pattern, targeting DVCAL_Content_ei_advance.
        advanceEmiCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (AdHelper.isOnline(DVCAL_Category_emi.this)) {

                        AdManager.getInstance(DVCAL_Category_emi.this).showInterstitial(DVCAL_Category_emi.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_emi.this, DVCAL_Content_ei_advance.class));
                            }
                        }, "", AdManager.interstitialOption);
                    } else {
                        startActivity(new Intent(DVCAL_Category_emi.this, DVCAL_Content_ei_advance.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences prefs = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String restoredText = prefs.getString("id", "");
                    if (restoredText.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Same pattern, targeting DVCAL_Content_ei_eligibility. This is the last of the six
        // entries.
        eligibilityCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (AdHelper.isOnline(DVCAL_Category_emi.this)) {

                        AdManager.getInstance(DVCAL_Category_emi.this).showInterstitial(DVCAL_Category_emi.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_emi.this, DVCAL_Content_ei_eligibility.class));
                            }
                        }, "", AdManager.interstitialOption);
                    } else {
                        startActivity(new Intent(DVCAL_Category_emi.this, DVCAL_Content_ei_eligibility.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences prefs = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String restoredText = prefs.getString("id", "");
                    if (restoredText.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try{
            // Stops the refresh loop while the screen is not in the foreground, so no reloads run
            // in the background. The 4-second native task stays queued here; only onDestroy clears
            // it.
            handler.removeCallbacks(adRefreshTask);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler. That covers
        // both the refresh task and a still-pending delayed native load.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        try {
            // The loop is only scheduled if online at resume time. Losing connection later does
            // not stop it, and regaining it does not start one until the next resume.
            if(AdHelper.isOnline(DVCAL_Category_emi.this)) {
                // Reloads the ads periodically while the screen is visible
                adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // The null check comes first, so a missing mode never reaches equals.
                        // Reloads happen only when the mode is exactly "Awesome", case included.
                        String mode = AdManager.adMode;
                        if (mode != null && mode.equals("Awesome")) {
                            Random r2 = new Random();
                            // One random pick shared by all three calls in a tick. For example,
                            // with four rotating units, i4 might be 2, and rotatingAdUnits[2] goes
                            // to the banner and both native slots alike.
                            int i4 = r2.nextInt(AdManager.rotatingAdUnits.length);
                            // Unlike onCreate, the refresh always passes entry 0 of bannerAdUnits.
                            // Only the last, rotating argument changes between ticks.
                            AdManager.getInstance(DVCAL_Category_emi.this).reloadBanner(findViewById(R.id.banner_container), AdManager.bannerAdUnits[0],

                                    AdManager.secondAdUnits[0], AdManager.thirdAdUnits[0],

                                    AdManager.fourthAdUnits[0], AdManager.fifthAdUnits[0],

                                    AdManager.sixthAdUnits[0], AdManager.firstAdOption, AdManager.secondAdOption,

                                    AdManager.thirdAdOption, AdManager.seventhAdUnits[0], AdManager.eighthAdUnits[0],

                                    AdManager.ninthAdUnits[0]
                                    , AdManager.tenthAdUnits[0], AdManager.eleventhAdUnits[0], AdManager.twelfthAdUnits[0],
                                    AdManager.rotatingAdUnits[i4]);

                            // Refreshes the first native slot with nativeAdUnits[0]. It passes the
                            // same rotating unit as the banner reload.
                            AdManager.getInstance(DVCAL_Category_emi.this).showNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeAdUnits[0],

                                    AdManager.secondAdUnits[0], AdManager.thirdAdUnits[0],

                                    AdManager.fourthAdUnits[0], AdManager.fifthAdUnits[0],

                                    AdManager.sixthAdUnits[0], AdManager.firstAdOption, AdManager.secondAdOption,

                                    AdManager.thirdAdOption, AdManager.seventhAdUnits[0], AdManager.eighthAdUnits[0],

                                    AdManager.ninthAdUnits[0]
                                    , AdManager.tenthAdUnits[0], AdManager.eleventhAdUnits[0], AdManager.twelfthAdUnits[0],
                                    AdManager.rotatingAdUnits[i4]);
                            // Refreshes the second native slot in the same tick. It does not check
                            // whether the 4-second load has already run.
                            AdManager.getInstance(DVCAL_Category_emi.this).showNative(findViewById(R.id.large_container1), findViewById(R.id.my_template1), AdManager.nativeAdUnits[0],

                                    AdManager.secondAdUnits[0], AdManager.thirdAdUnits[0],

                                    AdManager.fourthAdUnits[0], AdManager.fifthAdUnits[0],

                                    AdManager.sixthAdUnits[0], AdManager.firstAdOption, AdManager.secondAdOption,

                                    AdManager.thirdAdOption, AdManager.seventhAdUnits[0], AdManager.eighthAdUnits[0],

                                    AdManager.ninthAdUnits[0]
                                    , AdManager.tenthAdUnits[0], AdManager.eleventhAdUnits[0], AdManager.twelfthAdUnits[0],
                                    AdManager.rotatingAdUnits[i4]);

                        }
                        // Re-posting sits outside the mode check, so the chain keeps ticking every
                        // 15000 ms even when no reload happens. It ends only when onPause or
                        // onDestroy removes it.
                        handler.postDelayed(adRefreshTask, refreshDelay);
                    }
                };

                // The first tick comes one full delay after resume, not at once. This leaves the
                // initial ads from onCreate in place for at least 15 seconds.
                handler.postDelayed(adRefreshTask, refreshDelay);
            }
        }
        catch (Exception e){
            // Any failure while building or posting the task is absorbed, and no refresh loop runs
            // for this resume.
            e.getMessage();
        }
        // The framework's onResume is still called after the try block, whether or not scheduling
        // succeeded.
        super.onResume();
    }

}
