/*
 * Shows values passed in by the launching intent and lets the user copy either a fixed code or a
 * link built from a JSON bank record, while managing ads around that screen. onCreate loads a
 * banner ad, a native ad and an interstitial when the device is online, or shows offline
 * placeholders otherwise, then binds the views and parses the "myjson" extra into bankInfo for the
 * copy button. onBackPressed shows the preloaded interstitial and finishes only after it closes.
 * onResume and onPause share the handler and adRefreshTask fields: resume schedules a
 * self-reposting refresh every adRefreshDelay milliseconds and pause removes it.
 */
package com.application.system.requirements.bank.ACT;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.application.system.requirements.bank.NetworkConn.BaseActivity;
import com.google.gson.Gson;
import com.PelroTra.DivisionCalculator.R;

import java.util.Random;

import ads.AdManager;
import model.BankInfo;
import dialogs.NoInternetDialog;
import app.res.ViewIds;
import network.NetworkUtils;

/**
 * Silences Android lint's WrongConstant check for every member of this class.
 */
@SuppressLint("WrongConstant")
public class CALCULATOR_TextActivity extends BaseActivity {
    /**
     * jsonText shows the raw "myjson" extra exactly as received, before any parsing.
     */
    TextView amountText, jsonText;
    private TextView interestRateText, periodText;
    private String jsonData;
    /**
     * Filled in onCreate from the "myjson" extra; the copy listener dereferences it, so it must be
     * non-null by the time the button is clicked.
     */
    BankInfo bankInfo;

    private Intent intent;
    Button copyButton;
    ImageView backButton;

    /**
     * Built while the activity is constructed on the main thread, so posted tasks run on the main
     * looper and may touch views.
     */
    Handler handler = new Handler();
    /**
     * Replaced by a new Runnable on every online onResume; onPause removes whichever instance is
     * current, by reference.
     */
    Runnable adRefreshTask;
    /**
     * Delay in milliseconds, used both for the first post in onResume and for every re-post inside
     * the task.
     */
    int adRefreshDelay = 15000; // 15 seconds

    /**
     * The public (View) signature fits a layout android:onClick handler. It always copies the same
     * fixed string, whatever bank is shown.
     */
    public void copyUssdCode(View view) {
        // Get the ClipboardManager instance
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Define the text to be copied
        String textToCopy = "*99*723";

        // Create a ClipData instance containing the text
        ClipData clipData = ClipData.newPlainText("label", textToCopy);

        // Set the ClipData as the primary clip
        clipboardManager.setPrimaryClip(clipData);

        // Display a toast message to indicate that the link has been copied
        Toast.makeText(this, "Link Copy", Toast.LENGTH_SHORT).show();
    }

    /**
     * Does not call super, so the activity closes only through one of the finish() calls below.
     */
    @Override
    public void onBackPressed() {
        try {
            if (NetworkUtils.isNetworkAvailable(this)) {
                // finish() is deferred to the close callback, so the activity stays on screen
                // until the interstitial is dismissed.
                AdManager.getInstance(this).showInterstitial(
                        CALCULATOR_TextActivity.this,
                        findViewById(ViewIds.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        },
                        "",
                        AdManager.interstitialId
                );
            } else {
                // With no network no ad is attempted and the screen closes at once.
                finish();
            }
        } catch (Exception e) {
            String s = e.getMessage();
            // If showing the ad throws, the activity stays open; the error text is toasted only
            // when the "Showtoast" preference "id" equals "1", otherwise the failure is silent.
            SharedPreferences sharedPreference = getSharedPreferences("Showtoast", android.content.Context.MODE_PRIVATE);
            {
                String id = sharedPreference.getString("id", "");
                if (id.equals("1")) {
                    Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, including the ad container
        // lookups.
        setContentView(R.layout.bankbalance_activity_text);

        // The dialog is non-blocking; onCreate goes on to the ad and view setup either way.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NoInternetDialog dialog = new NoInternetDialog(this);
            dialog.show();
        }

        try {
            if (NetworkUtils.isNetworkAvailable(this)) {
                Random bannerRandom = new Random();
                // nextInt(length) yields 0 to length-1; an empty bannerIds array makes it throw,
                // which the catch further down swallows, so view binding still runs.
                int bannerIndex = bannerRandom.nextInt(AdManager.bannerIds.length);
                {
                    // An empty id at the chosen slot falls back to slot 0. For example, with three
                    // ids and index 2 holding "", bannerIds[0] is loaded instead. Every other key
                    // always comes from index 0.
                    if ((AdManager.bannerIds[bannerIndex]).isEmpty()) {
                        AdManager.getInstance(this).loadBanner(
                                findViewById(ViewIds.banner_container),
                                AdManager.bannerIds[0],
                                AdManager.bannerKeyA[0],
                                AdManager.bannerKeyC[0],
                                AdManager.bannerKeyD[0],
                                AdManager.bannerKeyB[0],
                                AdManager.bannerKeyE[0],
                                AdManager.primaryAdId,
                                AdManager.secondaryAdId,
                                AdManager.tertiaryAdId,
                                AdManager.bannerKeyF[0],
                                AdManager.bannerKeyG[0],
                                AdManager.bannerKeyH[0],
                                AdManager.bannerKeyI[0],
                                AdManager.bannerKeyJ[0],
                                AdManager.bannerKeyK[0],
                                AdManager.bannerKeyL[0]
                        );
                    } else {
                        AdManager.getInstance(this).loadBanner(
                                findViewById(ViewIds.banner_container),
                                AdManager.bannerIds[bannerIndex],
                                AdManager.bannerKeyA[0],
                                AdManager.bannerKeyC[0],
                                AdManager.bannerKeyD[0],
                                AdManager.bannerKeyB[0],
                                AdManager.bannerKeyE[0],
                                AdManager.primaryAdId,
                                AdManager.secondaryAdId,
                                AdManager.tertiaryAdId,
                                AdManager.bannerKeyF[0],
                                AdManager.bannerKeyG[0],
                                AdManager.bannerKeyH[0],
                                AdManager.bannerKeyI[0],
                                AdManager.bannerKeyJ[0],
                                AdManager.bannerKeyK[0],
                                AdManager.bannerKeyL[0]
                        );
                    }
                    // Same random pick and empty-slot fallback for the native ad; the fallback id
                    // passed last is always nativeFallbackIds[0].
                    Random nativeRandom = new Random();
                    int nativeIndex = nativeRandom.nextInt(AdManager.nativeIds.length);
                    Log.e("#admob_kll", nativeIndex + "=" + AdManager.nativeFallbackIds.length);
                    if ((AdManager.nativeIds[nativeIndex]).isEmpty()) {
                        AdManager.getInstance(this).loadNative("2",
                                findViewById(ViewIds.banner_container_native),
                                AdManager.nativeIds[0],
                                AdManager.nativeKeyA[0],
                                AdManager.primaryAdId,
                                AdManager.nativeKeyC[0],
                                AdManager.nativeKeyD[0],
                                AdManager.nativeKeyB[0],
                                AdManager.nativeKeyE[0],
                                AdManager.tertiaryAdId,
                                AdManager.nativeKeyF[0], AdManager.nativeFallbackIds[0]
                        );
                    } else {
                        AdManager.getInstance(this).loadNative("2",
                                findViewById(ViewIds.banner_container_native),
                                AdManager.nativeIds[nativeIndex],
                                AdManager.nativeKeyA[0],
                                AdManager.primaryAdId,
                                AdManager.nativeKeyC[0],
                                AdManager.nativeKeyD[0],
                                AdManager.nativeKeyB[0],
                                AdManager.nativeKeyE[0],
                                AdManager.tertiaryAdId,
                                AdManager.nativeKeyF[0],
                                AdManager.nativeFallbackIds[0]
                        );
                    }
                    // Preloads into the same interstitial container that onBackPressed later shows
                    // into.
                    AdManager.getInstance(this).preloadInterstitial(
                            this,
                            findViewById(ViewIds.interstial_container),
                            ""
                    );
                }
            } else {
                // Offline path: both ad containers get placeholder content from NetworkUtils
                // instead.
                NetworkUtils.showBanner(this, findViewById(ViewIds.banner_container));
                NetworkUtils.showNativeBanner(this, findViewById(ViewIds.banner_container_native));
            }
        } catch (Exception e) {
            String s = e.getMessage();
        }
        jsonText = findViewById(ViewIds.text);
        backButton = findViewById(ViewIds.iv_back);
        backButton.setOnClickListener(view -> onBackPressed());
        amountText = (TextView) findViewById(ViewIds.tt_amount);
        interestRateText = (TextView) findViewById(ViewIds.tt_interest_rate);
        periodText = (TextView) findViewById(ViewIds.tt_period);
        TextView tt_emi = (TextView) findViewById(ViewIds.tt_emi);
        TextView tt_interest = (TextView) findViewById(ViewIds.tt_interest);
        TextView tt_payment = (TextView) findViewById(ViewIds.tt_payment);
        // getExtras() must be non-null or this throws outside any catch; a missing "p" key reads
        // as 0.0. Concatenating a double gives its Java text form, for example 1500 becomes
        // "1500.0".
        double amount1 = getIntent().getExtras().getDouble("p");
        String string = amount1 + "";
        Log.println(7, "result", amount1 + "--");
        amountText.setText(string);
        double amount2 = getIntent().getExtras().getDouble("n");
        String s1 = amount2 + "";
        Log.println(7, "result1", amount2 + "--");
        interestRateText.setText(s1);
        String s22 = getIntent().getExtras().getDouble("n") + "";
        Log.println(7, "result1", amount2 + "--");
        periodText.setText(s22);
        // All three reads below take the same "myjson" extra, so the raw text and the parsed
        // bankInfo always match.
        jsonData = getIntent().getStringExtra("myjson");
        intent = getIntent();
        jsonText.setText(intent.getStringExtra("myjson"));
        // Gson maps the JSON fields onto BankInfo; the copy button later relies on its code.
        bankInfo = new Gson().fromJson(getIntent().getStringExtra("myjson"), BankInfo.class);
        copyButton = findViewById(ViewIds.copy);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get the ClipboardManager instance
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                // Define the text to be copied
                String textToCopy = "https://" + bankInfo.getCode().trim() + ".com";


                // Create a ClipData instance containing the text
                ClipData clipData = ClipData.newPlainText("label", textToCopy);

                // Set the ClipData as the primary clip
                clipboardManager.setPrimaryClip(clipData);

                // Display a toast message to indicate that the link has been copied
                Toast.makeText(CALCULATOR_TextActivity.this, "Link Copy", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Removing the task stops the refresh loop, because only the task itself re-posts; the try
     * guards the call.
     */
    @Override
    protected void onPause() {
        try {
            handler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // super.onPause runs after the callbacks are removed.
        super.onPause();
    }

    /**
     * The refresh is scheduled only if the device is online at resume time; if offline then,
     * nothing refreshes until the next resume.
     */
    @Override
    protected void onResume() {
        try {
            if (NetworkUtils.isNetworkAvailable(this)) {
                adRefreshTask = new Runnable() {
                    public void run() {
                        String status = null;
                        if (AdManager.adState != null) {
                            status = AdManager.adState;
                        }
                        // Ads are reloaded only while AdManager.adState equals "Awesome"; for any
                        // other value or null the task just re-posts itself.
                        if (status != null && status.equals("Awesome")) {
                            Random bannerRandom = new Random();
                            // The random index is taken from bannerKeyL's length and used only for
                            // the last argument; bannerIds and the other keys stay at index 0.
                            int bannerIndex = bannerRandom.nextInt(AdManager.bannerKeyL.length);
                            AdManager.getInstance(CALCULATOR_TextActivity.this).loadBanner(findViewById(ViewIds.banner_container),
                                    AdManager.bannerIds[0], AdManager.bannerKeyA[0], AdManager.bannerKeyC[0], AdManager.bannerKeyD[0], AdManager.bannerKeyB[0], AdManager.bannerKeyE[0], AdManager.primaryAdId,
                                    AdManager.secondaryAdId, AdManager.tertiaryAdId, AdManager.bannerKeyF[0], AdManager.bannerKeyG[0], AdManager.bannerKeyH[0], AdManager.bannerKeyI[0], AdManager.bannerKeyJ[0],
                                    AdManager.bannerKeyK[0], AdManager.bannerKeyL[bannerIndex]);
                            Random nativeRandom = new Random();
                            // The random index picks only the fallback id; the main native id is
                            // always nativeIds[0].
                            int nativeIndex = nativeRandom.nextInt(AdManager.nativeIds.length);

                            AdManager.getInstance(CALCULATOR_TextActivity.this).loadNative("2",
                                    findViewById(ViewIds.banner_container_native),
                                    AdManager.nativeIds[0],
                                    AdManager.nativeKeyA[0],
                                    AdManager.primaryAdId,
                                    AdManager.nativeKeyC[0],
                                    AdManager.nativeKeyD[0],
                                    AdManager.nativeKeyB[0],
                                    AdManager.nativeKeyE[0],
                                    AdManager.tertiaryAdId,
                                    AdManager.nativeKeyF[0],
                                    AdManager.nativeFallbackIds[nativeIndex]);
                        }
                        // The re-post happens on every run whatever the status, so the loop lasts
                        // until onPause removes it.
                        handler.postDelayed(adRefreshTask, adRefreshDelay);
                    }
                };
                // The first run comes one delay after resume, not immediately.
                handler.postDelayed(adRefreshTask, adRefreshDelay);
            }
        } catch (Exception e) {
            String s = e.getMessage();
        }
        super.onResume();
    }
}
