/*
 * Shows a fixed menu of five USSD banking entries in a RecyclerView and manages ads around that
 * list. onCreate loads a native ad and preloads an interstitial when online, or shows an offline
 * placeholder, then fills bankItems, wraps BankAdapter in an AdapterBuilder that mixes native ads
 * into the list, and sets it on the RecyclerView. onBackPressed shows the interstitial and
 * finishes after it closes. onResume starts a self-reposting native refresh on the shared handler
 * every adRefreshDelay milliseconds, and onPause removes it.
 */
package com.application.system.requirements.bank.ACT;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.system.requirements.bank.NetworkConn.BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.util.ArrayList;
import java.util.Random;

import adapter.BankAdapter;
import ads.AdManager;
import model.BankInfo;
import nativeads.AdapterBuilder;
import app.res.DrawableIds;
import dialogs.NoInternetDialog;
import app.res.ViewIds;
import network.NetworkUtils;

public class CALCULATOR_USSDBankingActivity extends BaseActivity {

    RecyclerView recyclerView;
    /**
     * Only appended to, by populateMenuItems; each extra call would add the five entries again.
     */
    ArrayList<BankInfo> bankItems = new ArrayList<>();
    ImageView backButton;

    Handler handler = new Handler();
    Runnable adRefreshTask;
    /**
     * Delay in milliseconds for both the first post and each re-post of the refresh task.
     */
    int adRefreshDelay = 15000; // 15 seconds

    /**
     * The order of these adds is the order the adapter receives them in.
     */
    private void populateMenuItems() {
        bankItems.add(new BankInfo("Check Bank Balance", DrawableIds.ic_check_bank_balance));
        bankItems.add(new BankInfo("Send Money", DrawableIds.ic_send_money));
        bankItems.add(new BankInfo("Request Money", DrawableIds.ic_request_money));
        bankItems.add(new BankInfo("Pending Request", DrawableIds.ic_pending_request));
        bankItems.add(new BankInfo("All Bank USSD Code", DrawableIds.ic_all_bank_ussd_code));
    }

    /**
     * Same flow as the other screen: finish only after the ad closes, or at once when offline,
     * with no super call.
     */
    @Override
    public void onBackPressed() {
        try {
            if (NetworkUtils.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial(
                        CALCULATOR_USSDBankingActivity.this,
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
                finish();
            }
        } catch (Exception e) {
            String s = e.getMessage();
            // A failure here leaves the screen open; the message is toasted only if the
            // "Showtoast" preference "id" equals "1".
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
        setContentView(R.layout.bankbalance_activity_u_s_s_d_banking);

        // Non-blocking; setup below continues while the dialog is showing.
        if (!NetworkUtils.isNetworkAvailable(this)){
            NoInternetDialog dialog = new NoInternetDialog(this);
            dialog.show();
        }

        try {
            if (NetworkUtils.isNetworkAvailable(this)) {
                Random nativeRandom = new Random();
                // Random slot from 0 to length-1; an empty nativeIds array throws here and the
                // catch below swallows it.
                int nativeIndex = nativeRandom.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", nativeIndex + "=" + AdManager.nativeFallbackIds.length);
                // An empty id at the chosen slot falls back to nativeIds[0]; the final fallback id
                // is always index 0.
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
                // Preloads the interstitial that onBackPressed later shows into the same
                // container.
                AdManager.getInstance(this).preloadInterstitial(
                        this,
                        findViewById(ViewIds.interstial_container),
                        ""
                );
            } else {
                NetworkUtils.showNativeBanner(this,findViewById(ViewIds.banner_container_native));
            }
        } catch (Exception e) {
            // Ad failures are dropped so the list below still gets built.
            String s = e.getMessage();
        }

        recyclerView = findViewById(ViewIds.bankListRecyclerView);
        backButton = findViewById(ViewIds.iv_back);
        TextView toolbar_text = findViewById(ViewIds.toolbar_text);

        toolbar_text.setText("USSD Banking");

        backButton.setOnClickListener(view -> onBackPressed());

        // Must run before the adapter is built so the adapter sees all five entries.
        populateMenuItems();
        BankAdapter bankAdapter = new BankAdapter(bankItems, this, 1, 0);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        Random adRandom = new Random();
        // The index is drawn from bannerIds' length but then indexes nativeIds, so nativeIds must
        // be at least as long as bannerIds or this throws outside any catch. When
        // bannerIds[adIndex] is empty, nativeIds[0] is used instead.
        int adIndex = adRandom.nextInt(AdManager.bannerIds.length);
        AdapterBuilder adapterBuilder = AdapterBuilder.AdBuilder
                .create((AdManager.bannerIds[adIndex]).isEmpty() ? AdManager.nativeIds[0] : AdManager.nativeIds[adIndex], bankAdapter, "small")
                .setColumnCount(3).build();
        // The RecyclerView gets the ad-wrapping adapter, not bankAdapter directly.
        recyclerView.setAdapter(adapterBuilder);
    }

    @Override
    protected void onPause() {
        try {
            // Stops the refresh loop, since only the task re-posts itself; the try guards the
            // call.
            handler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Scheduled only when online at resume time; otherwise no refresh runs until the next
            // resume.
            if (NetworkUtils.isNetworkAvailable(this)) {
                adRefreshTask = new Runnable() {
                    public void run() {
                        String status = null;
                        if (AdManager.adState != null) {
                            status = AdManager.adState;
                        }
                        // Reloads only while AdManager.adState equals "Awesome"; the random index
                        // selects just the fallback id, and the main id stays nativeIds[0].
                        if (status != null && status.equals("Awesome")) {
                            Random nativeRandom = new Random();
                            int nativeIndex = nativeRandom.nextInt(AdManager.nativeIds.length);
                            AdManager.getInstance(CALCULATOR_USSDBankingActivity.this).loadNative("2",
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
                        // Re-posts unconditionally, so the loop runs until onPause removes it.
                        handler.postDelayed(adRefreshTask, adRefreshDelay);
                    }
                };
                handler.postDelayed(adRefreshTask, adRefreshDelay);
            }
        } catch (Exception e) {
            String s = e.getMessage();
        }
        super.onResume();
    }
}
