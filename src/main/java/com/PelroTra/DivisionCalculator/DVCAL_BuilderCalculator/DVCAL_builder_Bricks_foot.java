/*
 * Runs a brick-wall quantity calculator screen with ads around it. onCreate binds thirteen numeric
 * inputs and six result views, loads a banner and a native banner at once, and posts a larger
 * native ad 4 seconds later. The button handler checks and parses the inputs, then derives wall
 * volume, brick count, mortar and its split into two parts, writing each result to its view.
 * onResume starts a 15-second ad refresh loop on the shared handler; onPause stops that loop and
 * onDestroy clears every pending callback. Going back shows an interstitial first when a network
 * is available.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.text.DecimalFormat;
import java.util.Random;

/**
 * Screen that holds the view references, the ad scheduling state and the lifecycle hooks that
 * start and stop that scheduling.
 */
public class DVCAL_builder_Bricks_foot extends DVCAL_BaseActivity {
    /**
     * Input and output views are looked up once in onCreate; they are null before setContentView
     * runs, so the click handler must only be reached after onCreate.
     */
    private EditText ccpInput;
    private EditText cbpInput;
    private TextView rtvOutput;
    private EditText rocInput;
    private Button calcButton;
    private EditText thicknessInput;
    private EditText lengthInput;
    private EditText heightInput;
    private TextView rccOutput;
    private TextView rcbOutput;
    private TextView rcpOutput;
    private EditText dryInput;
    private EditText kgInput;
    private EditText roaggInput;
    private EditText rosInput;
    private EditText nosInput;
    private TextView rsOutput;
    private TextView raggOutput;
    private EditText msInput;
    private EditText doorInput;

    /**
     * Handler shared by the 4-second native-ad post and the refresh loop, so onDestroy can cancel
     * both with one call.
     */
    Handler handler = new Handler();
    /**
     * Delay in milliseconds between ad refreshes, used for the first post and for each repost.
     */
    int refreshIntervalMs = 15000;
    /**
     * Refresh loop set in onResume and only when online. onPause passes this same reference to
     * removeCallbacks, so it must be the instance that was posted.
     */
    Runnable refreshRunnable;

    @Override
    public void onBackPressed() {
        try {
            // When online, back is routed through the interstitial and the screen closes only when
            // the ad's close callback calls finish(). When offline, the default back behaviour
            // runs.
            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(DVCAL_builder_Bricks_foot.this).showInterstitial(DVCAL_builder_Bricks_foot.this, DVCAL_builder_Bricks_foot.this.findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialPlacement);
            } else {
                super.onBackPressed();
            }

        } catch (Exception ex) {
            ex.getMessage();
            // Failures are only shown to the user when the "Showtoast" preferences hold id "1";
            // otherwise the exception is dropped silently.
            SharedPreferences prefs8 = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String Notification_sound1 = prefs8.getString("id", "");
            if (Notification_sound1.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + ex.getMessage(), Toast.LENGTH_LONG).show();
            }


        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_builder_activity_bricks_foot);

        final Dialog loadingDialog = new Dialog(this);


        // Keeps the keyboard hidden when the screen opens, even though it holds many text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The offline dialog is only informational; the code below still runs and falls back to
        // offline banners.
        if (!AdHelper.isNetworkAvailable(DVCAL_builder_Bricks_foot.this)) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(DVCAL_builder_Bricks_foot.this);
            noInternetDialog.show();

        }
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_builder_Bricks_foot.this)) {

                // Picks a random banner id. An empty entry falls back to index 0, while every
                // other argument always uses index 0. An empty bannerIds array makes nextInt
                // throw, which the catch below absorbs.
                int aSize_ba = AdManager.bannerIds.length;
                Random ran1 = new Random();
                int Ad1_ = ran1.nextInt(aSize_ba);

                if (AdManager.bannerIds[Ad1_].isEmpty()) {


                    AdManager.getInstance(DVCAL_builder_Bricks_foot.this).loadBanner(findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.secondaryIds[0], AdManager.backupIds[0], AdManager.reserveIds[0], AdManager.fallbackIds[0], AdManager.extraIds[0],
                            AdManager.adNetworkMode, AdManager.layoutStyle, AdManager.themeColor, AdManager.customAdIds[0], AdManager.customAdLinks[0], AdManager.customAdTitles[0], AdManager.customAdImages[0], AdManager.customAdIcons[0], AdManager.customAdTexts[0], AdManager.customAdUrls[0]);
                } else {
                    AdManager.getInstance(DVCAL_builder_Bricks_foot.this).loadBanner(findViewById(R.id.banner_container_ban1), AdManager.bannerIds[Ad1_], AdManager.secondaryIds[0], AdManager.backupIds[0], AdManager.reserveIds[0], AdManager.fallbackIds[0], AdManager.extraIds[0],
                            AdManager.adNetworkMode, AdManager.layoutStyle, AdManager.themeColor, AdManager.customAdIds[0], AdManager.customAdLinks[0], AdManager.customAdTitles[0], AdManager.customAdImages[0], AdManager.customAdIcons[0], AdManager.customAdTexts[0], AdManager.customAdUrls[0]);
                }


                // The native banner uses the same random pick with fallback to index 0.
                int aSize_bb = AdManager.nativeIds.length;
                Random ran2 = new Random();
                int Ad2_ = ran2.nextInt(aSize_bb);
                Log.e("#admob_kll", Ad2_ + "=" + AdManager.nativeCustomAdUrls.length);
                if (AdManager.nativeIds[Ad2_].isEmpty()) {


                    AdManager.getInstance(DVCAL_builder_Bricks_foot.this).loadNativeBanner("2", findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.nativeSecondaryIds[0], AdManager.adNetworkMode, AdManager.nativeBackupIds[0],
                            AdManager.nativeReserveIds[0], AdManager.nativeFallbackIds[0], AdManager.nativeExtraIds[0], AdManager.themeColor, AdManager.nativeCustomAdImages[0], AdManager.nativeCustomAdUrls[0]);
                } else {
                    AdManager.getInstance(DVCAL_builder_Bricks_foot.this).loadNativeBanner("2", findViewById(R.id.banner_container), AdManager.nativeIds[Ad2_], AdManager.nativeSecondaryIds[0], AdManager.adNetworkMode, AdManager.nativeBackupIds[0],
                            AdManager.nativeReserveIds[0], AdManager.nativeFallbackIds[0], AdManager.nativeExtraIds[0], AdManager.themeColor, AdManager.nativeCustomAdImages[0], AdManager.nativeCustomAdUrls[0]);
                }
            } else {
                AdHelper.showOfflineBanner(DVCAL_builder_Bricks_foot.this, findViewById(R.id.banner_container_ban1));
                AdHelper.showOfflineNativeBanner(DVCAL_builder_Bricks_foot.this, findViewById(R.id.banner_container));
            }
        } catch (Exception ex) {
            ex.getMessage();

        }


        // Loads the large native ad 4000 ms after onCreate. The network is checked again when it
        // runs, so a connection lost in between shows the offline native ad and hides the template
        // view.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_builder_Bricks_foot.this)) {

                        int aSize_ch = AdManager.nativeIds.length;
                        Random ran = new Random();
                        int Ad_ = ran.nextInt(aSize_ch);


                        // The template is made visible before the load so the ad has a shown view
                        // to fill.
                        DVCAL_builder_Bricks_foot.this.findViewById(R.id.my_template).setVisibility(View.VISIBLE);

                        if (AdManager.nativeIds[Ad_].isEmpty()) {


                            AdManager.getInstance(DVCAL_builder_Bricks_foot.this).loadNativeAd(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.secondaryIds[0], AdManager.backupIds[0], AdManager.reserveIds[0], AdManager.fallbackIds[0], AdManager.extraIds[0],
                                    AdManager.adNetworkMode, AdManager.layoutStyle, AdManager.themeColor, AdManager.customAdIds[0], AdManager.customAdLinks[0], AdManager.customAdTitles[0], AdManager.customAdImages[0], AdManager.customAdIcons[0], AdManager.customAdTexts[0], AdManager.customAdUrls[0]);
                        } else {
                            AdManager.getInstance(DVCAL_builder_Bricks_foot.this).loadNativeAd(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeIds[Ad_], AdManager.secondaryIds[0], AdManager.backupIds[0], AdManager.reserveIds[0], AdManager.fallbackIds[0], AdManager.extraIds[0],
                                    AdManager.adNetworkMode, AdManager.layoutStyle, AdManager.themeColor, AdManager.customAdIds[0], AdManager.customAdLinks[0], AdManager.customAdTitles[0], AdManager.customAdImages[0], AdManager.customAdIcons[0], AdManager.customAdTexts[0], AdManager.customAdUrls[0]);
                        }

                    } else {
                        DVCAL_builder_Bricks_foot.this.findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.showOfflineNativeAd(DVCAL_builder_Bricks_foot.this, findViewById(R.id.large_container));

                    }
                } catch (Exception ex_ch) {
                    ex_ch.getMessage();

                }

            }
        }, 4000);


        // Binds the views by id; the order does not matter, but each id must exist in this layout.
        calcButton = (Button) findViewById(R.id.btn);
        rocInput = (EditText) findViewById(R.id.roc);
        rosInput = (EditText) findViewById(R.id.ros);
        roaggInput = (EditText) findViewById(R.id.roagg);
        lengthInput = (EditText) findViewById(R.id.l);
        thicknessInput = (EditText) findViewById(R.id.t);
        heightInput = (EditText) findViewById(R.id.h);
        cbpInput = (EditText) findViewById(R.id.cbp);
        dryInput = (EditText) findViewById(R.id.dry);
        kgInput = (EditText) findViewById(R.id.kg);
        nosInput = (EditText) findViewById(R.id.nos);
        ccpInput = (EditText) findViewById(R.id.ccp);
        rtvOutput = (TextView) findViewById(R.id.rtv);
        rcbOutput = (TextView) findViewById(R.id.rcb);
        rccOutput = (TextView) findViewById(R.id.rcc);
        rcpOutput = (TextView) findViewById(R.id.rcp);
        rsOutput = (TextView) findViewById(R.id.rs);
        raggOutput = (TextView) findViewById(R.id.ragg);
        msInput = (EditText) findViewById(R.id.ms);
        doorInput = (EditText) findViewById(R.id.door);

        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                try {
                    // getCurrentFocus() is null when no view has focus. The exception this causes
                    // is swallowed so the calculation still runs.
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.RESULT_UNCHANGED_SHOWN);
                } catch (Exception ex) {

                }
                // All thirteen fields must hold some text, door included. A single empty field
                // stops the calculation with a toast and leaves the earlier results as they were.
                if (rocInput.getText().toString().equals("") || rosInput.getText().toString().equals("") || roaggInput.getText().toString().equals("") || lengthInput.getText().toString().equals("") || thicknessInput.getText().toString().equals("") || heightInput.getText().toString().equals("") || cbpInput.getText().toString().equals("") || dryInput.getText().toString().equals("") || kgInput.getText().toString().equals("") || nosInput.getText().toString().equals("") || ccpInput.getText().toString().equals("") || msInput.getText().toString().equals("") || doorInput.getText().toString().equals("")) {
                    Toast.makeText(DVCAL_builder_Bricks_foot.this,
                            "Please enter some details", Toast.LENGTH_SHORT).show();
                    return;
                }

                String rocVal = rocInput.getText().toString();
                String rosVal = rosInput.getText().toString();
                String roaggVal = roaggInput.getText().toString();
                String lengthVal = lengthInput.getText().toString();
                String thicknessVal = thicknessInput.getText().toString();
                String heightVal = heightInput.getText().toString();
                String dryVal = dryInput.getText().toString();
                String cbpVal = cbpInput.getText().toString();
                String kgVal = kgInput.getText().toString();
                String nosVal = nosInput.getText().toString();
                String ccpVal = ccpInput.getText().toString();
                String msVal = msInput.getText().toString();
                String doorVal = doorInput.getText().toString();
                // Non-empty text that is not a number, such as ".", makes Double.valueOf throw
                // NumberFormatException. The catch shows the same toast as the empty check.
                try {
                double roc = Double.valueOf(rocInput.getText().toString());
                double ros = Double.valueOf(rosInput.getText().toString());
                double roagg = Double.valueOf(roaggInput.getText().toString());
                double length = Double.valueOf(lengthInput.getText().toString());
                double thickness = Double.valueOf(thicknessInput.getText().toString());
                double height = Double.valueOf(heightInput.getText().toString());
                double dry = Double.valueOf(dryInput.getText().toString());
                double cbp = Double.valueOf(cbpInput.getText().toString());
                double kg = Double.valueOf(kgInput.getText().toString());
                double nos = Double.valueOf(nosInput.getText().toString());
                double ccp = Double.valueOf(ccpInput.getText().toString());
                double ms = Double.valueOf(msInput.getText().toString());

                // Net volume: roc × ros × (roagg / 12), minus door × (roagg / 12). Example: roc =
                // 10, ros = 10, roagg = 9, door = 20 gives 100 × 0.75 − 20 × 0.75 = 75 − 15 = 60.
                // A door value larger than roc × ros makes the result negative, and nothing clamps
                // it.
                double rc = ((roc * ros * (roagg / 12)) - (Double.valueOf(doorInput.getText().toString()) * (roagg / 12)));
                // Multiplies the volume by nos. With nos = 1 this stays 60.
                double rtv = rc * nos;
                // "##.###" prints the whole integer part and at most three decimals, dropping
                // trailing zeros. For example, 2.935890648 prints as 2.936 and 912.0 prints as
                // 912.
                DecimalFormat df = new DecimalFormat("##.###");
                rtvOutput.setText(df.format(rtv));
                // length × thickness × height is divided by 1728, then rc is divided by that
                // result and scaled by 95/100. Example: 9 × 4 × 3 = 108, and 108 / 1728 = 0.0625.
                // Then 60 / 0.0625 = 960, and 960 × 0.95 = 912. A zero dimension gives Infinity
                // instead of an exception.
                double rsv = rc / ((length * thickness * height) / 1728) / 100 * 95;
                double rcc = rsv * nos;
                // The count is multiplied by dry only for display. With dry = 1.2, 912 is shown as
                // 1094.4, while rcc itself keeps 912 for the ragg output below.
                rccOutput.setText(df.format(rcc * dry));
                // Mortar volume is taken as 30% of rtv. For 60 this is 18.
                double rmc = rtv * 30 / 100;
                // Takes the ccp share of rmc, scales it by the fixed factor 40.776259 and divides
                // by kg. Example: ccp = 1, ms = 4, kg = 50 gives 18 × 1/5 × 40.776259 / 50 ≈
                // 2.936. When ccp + ms = 0 or kg = 0, the double result is NaN or Infinity and is
                // formatted rather than thrown.
                double rs = rmc * ccp / (ccp + ms) * 40.776259 / kg;
                rcbOutput.setText(df.format(rs));
                // Multiplies the rs count by cbp; with cbp = 10 the example shows 29.359.
                rcpOutput.setText(df.format(rs * cbp));
                // The ms share of rmc, from the same ratio as above: 18 × 4/5 = 14.4.
                double rss = rmc * ms / (ccp + ms);
                rsOutput.setText(df.format(rss));
                // Takes rcc without the dry multiplier, so this view shows 912 in the example
                // while rccOutput shows 1094.4.
                double ragg = rcc;

                raggOutput.setText(df.format(ragg));
                } catch (NumberFormatException nfe) {
                    Toast.makeText(DVCAL_builder_Bricks_foot.this,
                            "Please enter some details", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void onPause() {
        try {
            // Stops only the refresh loop. The 4-second native-ad post from onCreate can still run
            // while paused; only onDestroy clears it.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, including the
        // delayed native ad and any queued refresh.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        try {
            // The loop is armed only if a network is available at resume time. The loop itself
            // does not check the network again before reloading.
            if (AdHelper.isNetworkAvailable(DVCAL_builder_Bricks_foot.this)) {
                refreshRunnable = new Runnable() {
                    @Override
                    public void run() {

                        // Reload the ads with random custom-ad entries, then reschedule
                        String refreshMode = AdManager.refreshMode;
                        if (refreshMode != null) {
                            // Only the "Awesome" refresh mode reloads ads; any other non-null or
                            // null mode just keeps rescheduling without loading.
                            if (refreshMode.equals("Awesome")) {

                                // One random index into customAdUrls is shared by the banner and
                                // the large native ad, while the native banner draws its own index
                                // from nativeCustomAdUrls. An empty array throws here on the
                                // handler thread, and nothing inside the runnable catches it.
                                int aSize = AdManager.customAdUrls.length;
                                Random ran = new Random();
                                int Ad = ran.nextInt(aSize);

                                AdManager.getInstance(DVCAL_builder_Bricks_foot.this).loadBanner(findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.secondaryIds[0], AdManager.backupIds[0], AdManager.reserveIds[0], AdManager.fallbackIds[0], AdManager.extraIds[0],
                                        AdManager.adNetworkMode, AdManager.layoutStyle, AdManager.themeColor, AdManager.customAdIds[0], AdManager.customAdLinks[0], AdManager.customAdTitles[0], AdManager.customAdImages[0], AdManager.customAdIcons[0], AdManager.customAdTexts[0], AdManager.customAdUrls[Ad]);

                                int aSize1 = AdManager.nativeCustomAdUrls.length;
                                Random ran1 = new Random();
                                int Ad1 = ran1.nextInt(aSize1);
                                AdManager.getInstance(DVCAL_builder_Bricks_foot.this).loadNativeBanner("2", findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.nativeSecondaryIds[0], AdManager.adNetworkMode, AdManager.nativeBackupIds[0],
                                        AdManager.nativeReserveIds[0], AdManager.nativeFallbackIds[0], AdManager.nativeExtraIds[0], AdManager.themeColor, AdManager.nativeCustomAdImages[0], AdManager.nativeCustomAdUrls[Ad1]);


                                AdManager.getInstance(DVCAL_builder_Bricks_foot.this).loadNativeAd(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.secondaryIds[0], AdManager.backupIds[0], AdManager.reserveIds[0], AdManager.fallbackIds[0], AdManager.extraIds[0],
                                        AdManager.adNetworkMode, AdManager.layoutStyle, AdManager.themeColor, AdManager.customAdIds[0], AdManager.customAdLinks[0], AdManager.customAdTitles[0], AdManager.customAdImages[0], AdManager.customAdIcons[0], AdManager.customAdTexts[0], AdManager.customAdUrls[Ad]);

                            }

                        }

                        // The loop reposts itself, so it keeps going every 15 seconds until
                        // onPause or onDestroy removes it.
                        handler.postDelayed(refreshRunnable, refreshIntervalMs);
                    }
                };
                // Assigned before this first post so that a later onPause can remove it. Each
                // resume creates a new runnable after the previous one was removed in onPause.
                handler.postDelayed(refreshRunnable, refreshIntervalMs);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        super.onResume();
    }
}
