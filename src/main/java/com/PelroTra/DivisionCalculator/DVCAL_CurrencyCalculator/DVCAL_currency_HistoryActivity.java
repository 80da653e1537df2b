/*
 * Shows saved rate history from CurrencyDatabase.getHistory in a RecyclerView and surrounds it
 * with ads whose setup depends on connectivity. onCreate warns when offline and loads a banner and
 * an interstitial, or an offline banner. It then binds a RatesAdapter, wrapped in a native-ad
 * adapter when online and the ad network is Admob. While the screen is resumed, a
 * self-rescheduling task refreshes the banner every refreshInterval milliseconds. onPause removes
 * that task, so the loop runs only in the foreground. Back navigation goes through the
 * interstitial when online.
 */
package com.PelroTra.DivisionCalculator.DVCAL_CurrencyCalculator;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nativeads.AdapterBuilder;

import app.currency.ui.RatesAdapter;
import app.database.CurrencyDatabase;

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.currency.model.HistoryItem;
import app.currency.model.HistoryListener;

public class DVCAL_currency_HistoryActivity extends DVCAL_BaseActivity implements HistoryListener {

    private RecyclerView recyclerView;
    private List<HistoryItem> historyItems = new ArrayList<>();
    private RatesAdapter adapter;
    Handler handler = new Handler();
    /**
     * Delay between banner refreshes in milliseconds: 15000 ms is 15 seconds.
     */
    int refreshInterval = 15000;
    /**
     * Rebuilt on every onResume; onPause must remove it, or the old and new tasks would both keep
     * reposting themselves.
     */
    Runnable refreshTask;

    /**
     * Finishes after the interstitial closes when online and at once when offline; an exception's
     * message is toasted only if the Showtoast preferences hold id "1".
     */
    public void onBackPressed() {

        try {
            boolean connected = AdHelper.isConnected(this);
            if (connected) {
                AdManager.getInstance(DVCAL_currency_HistoryActivity.this).showInterstitial(DVCAL_currency_HistoryActivity.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialMode);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            SharedPreferences prefs = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String id = prefs.getString("id", "");
            if (id.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_currency_activity_history);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.status_color));
        }
        // Offline users see the no-internet dialog, and the ad block below then falls back to the
        // offline banner.
        if (!AdHelper.isConnected(this)) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }

        try {
            if (AdHelper.isConnected(this)) {
                // Picks a random first-network banner id and uses index 0 instead when that entry
                // is empty. With three ids and entry 2 empty, a draw of 2 loads entry 0. Every
                // other network's argument uses index 0.
                int bannerIndex = new Random().nextInt(AdManager.firstBannerIds.length);
                if (AdManager.firstBannerIds[bannerIndex].isEmpty()) {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.firstBannerIds[0], AdManager.secondBannerIds[0], AdManager.thirdBannerIds[0], AdManager.fourthBannerIds[0], AdManager.fifthBannerIds[0], AdManager.sixthBannerIds[0], AdManager.firstBannerOption, AdManager.secondBannerOption, AdManager.thirdBannerOption, AdManager.seventhBannerIds[0], AdManager.eighthBannerIds[0], AdManager.ninthBannerIds[0], AdManager.tenthBannerIds[0], AdManager.eleventhBannerIds[0], AdManager.twelfthBannerIds[0], AdManager.awesomeBannerIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.firstBannerIds[bannerIndex], AdManager.secondBannerIds[0], AdManager.thirdBannerIds[0], AdManager.fourthBannerIds[0], AdManager.fifthBannerIds[0], AdManager.sixthBannerIds[0], AdManager.firstBannerOption, AdManager.secondBannerOption, AdManager.thirdBannerOption, AdManager.seventhBannerIds[0], AdManager.eighthBannerIds[0], AdManager.ninthBannerIds[0], AdManager.tenthBannerIds[0], AdManager.eleventhBannerIds[0], AdManager.twelfthBannerIds[0], AdManager.awesomeBannerIds[0]);
                }

                // Preloads the interstitial that onBackPressed shows later.
                AdManager.getInstance(this).loadInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), "");

            } else {
                AdHelper.showOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container));
            }
        } catch (Exception e) {
            e.getMessage();

        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSharedPreferences("pref_ads", MODE_PRIVATE);
        recyclerView = findViewById(R.id.rvRates);

        historyItems = CurrencyDatabase.getInstance(this).getHistory();
        if (adapter != null) {
            Collections.reverse(historyItems);
            adapter.replaceItems(historyItems);
        }
        // The adapter reports row clicks to this activity, where they are ignored.
        adapter = new RatesAdapter(historyItems, this, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        try {
            if (AdHelper.isConnected(this)) {
                // Only the Admob network gets native ads. The rates adapter is wrapped by an
                // AdapterBuilder using a random native id, falling back to index 0 when that id is
                // empty, with an ad interval of 3 and the "small" layout name.
                if (AdManager.adNetwork.equals("Admob")) {
                    int nativeIndex = new Random().nextInt(AdManager.nativeAdIds.length);
                    if (AdManager.nativeAdIds[nativeIndex].isEmpty()) {
                        AdapterBuilder adAdapter = AdapterBuilder.AdBuilder.create(AdManager.nativeAdIds[0], adapter, "small")
                                .setAdInterval(3).build();

                        recyclerView.setAdapter(adAdapter);
                    } else {
                        AdapterBuilder adAdapter = AdapterBuilder.AdBuilder.create(AdManager.nativeAdIds[nativeIndex], adapter, "small")
                                .setAdInterval(3).build();
                        recyclerView.setAdapter(adAdapter);
                    }
                } else {
                    recyclerView.setAdapter(adapter);
                }
            } else {
                // Offline, the plain adapter is bound with no native-ad wrapper.
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    protected void onPause() {
        try {
            // Stops the refresh loop so no banner refresh is posted while the screen is paused.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // The loop starts only when a connection is detected at resume time; offline, no task
            // is scheduled.
            if (AdHelper.isConnected(this)) {
                refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Each run refreshes the banner only when the network is "Awesome",
                        // choosing a random awesome banner id. It reposts itself whatever the
                        // network, so the check repeats every 15 seconds.
                        if (AdManager.adNetwork != null) {
                            if (AdManager.adNetwork.equals("Awesome")) {
                                int bannerIndex = new Random().nextInt(AdManager.awesomeBannerIds.length);
                                AdManager.getInstance(DVCAL_currency_HistoryActivity.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.firstBannerIds[0], AdManager.secondBannerIds[0], AdManager.thirdBannerIds[0], AdManager.fourthBannerIds[0], AdManager.fifthBannerIds[0], AdManager.sixthBannerIds[0], AdManager.firstBannerOption, AdManager.secondBannerOption, AdManager.thirdBannerOption, AdManager.seventhBannerIds[0], AdManager.eighthBannerIds[0], AdManager.ninthBannerIds[0], AdManager.tenthBannerIds[0], AdManager.eleventhBannerIds[0], AdManager.twelfthBannerIds[0], AdManager.awesomeBannerIds[bannerIndex]);
                            }
                        }
                        handler.postDelayed(refreshTask, refreshInterval);
                    }
                };
                // The first run comes one full interval after resuming, not immediately.
                handler.postDelayed(refreshTask, refreshInterval);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }

    /**
     * Row clicks from RatesAdapter are ignored on this screen.
     */
    @Override
    public void onItemClick(int id, boolean isLongClick) {
    }
}
