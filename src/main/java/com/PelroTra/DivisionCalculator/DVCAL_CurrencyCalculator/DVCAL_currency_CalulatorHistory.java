/*
 * Shows the saved calculation history as a list and leaves the screen through an interstitial ad
 * when a connection is detected. onCreate reads CurrencyDatabase.getCalculationHistory, reverses
 * that list in place, and hands it to an AltRatesAdapter that reports clicks back to this
 * activity. It then binds the adapter to the RecyclerView. onBackPressed decides between showing
 * the ad and finishing at once.
 */
package com.PelroTra.DivisionCalculator.DVCAL_CurrencyCalculator;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.currency.ui.AltRatesAdapter;
import app.database.CurrencyDatabase;

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.currency.model.HistoryItem;
import app.currency.model.HistoryListener;

public class DVCAL_currency_CalulatorHistory extends DVCAL_BaseActivity implements HistoryListener {

    private RecyclerView recyclerView;
    /**
     * Starts empty so the adapter has a list when it is constructed; onCreate then replaces it
     * with the database result.
     */
    private List<HistoryItem> historyItems = new ArrayList<>();
    private AltRatesAdapter adapter;

    /**
     * When a connection is detected, finish is deferred until the interstitial reports it was
     * closed; offline, the activity finishes immediately. If anything throws, the exception
     * message is shown as a toast only when the Showtoast preferences hold id "1"; when the key is
     * absent the empty-string default means no toast.
     */
    public void onBackPressed() {

        try {
            boolean connected = AdHelper.isConnected(this);
            if (connected) {
                AdManager.getInstance(DVCAL_currency_CalulatorHistory.this).showInterstitial(DVCAL_currency_CalulatorHistory.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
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
        setContentView(R.layout.dvcal_currency_activity_calulator_history);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.status_color));
        }


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        recyclerView = findViewById(R.id.rvRates);
        adapter = new AltRatesAdapter(historyItems, this, false);

        historyItems = CurrencyDatabase.getInstance(this).getCalculationHistory();
        Log.e("history_data", historyItems.size() + "");
        if (adapter != null ) {
            // The reversal happens in place on the returned list before it reaches the adapter, so
            // rows A, B, C read from the database are shown as C, B, A.
            Collections.reverse(historyItems);
            adapter.replaceItems(historyItems);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        recyclerView.setAdapter(adapter);
    }

    /**
     * Required by HistoryListener; row clicks reported by the adapter do nothing on this screen.
     */
    @Override
    public void onItemClick(int id, boolean isLongClick) {
    }
}
