/*
 * Filters the activity's holiday list as the search text changes and opens the details screen for
 * a chosen result. Each change builds a new BankListAdapter from the matching entries and installs
 * it on the activity's RecyclerView, with a SearchItemClickListener that calls back into
 * openDetails here. openDetails follows the activity's method but uses AdCloseCallback to start
 * the details screen after the interstitial.
 */
package com.application.system.requirements.bank.ACT;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import ads.AdManager;
import app.res.ViewIds;
import model.BankInfo;
import network.NetworkUtils;

class SearchTextWatcher implements TextWatcher {

    final CALCULATOR_BankHolidayActivity activity;

    SearchTextWatcher(CALCULATOR_BankHolidayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field rather than s. Matching is a case-insensitive substring test, so "pra"
        // matches the three Pradesh entries and an empty query matches all 22.
        String query = activity.searchField.getText().toString();
        ArrayList<BankInfo> filtered = new ArrayList<>();
        for (BankInfo bank : activity.holidays) {
            // File.getName keeps only the part after the last path separator; none of these names
            // contains a slash, so it is the whole name.
            if (new File(bank.getName()).getName().toLowerCase().contains(query.toLowerCase())) {
                filtered.add(bank);
            }
        }

        BankListAdapter adapter = new BankListAdapter(filtered, activity, 1);
        // A fresh layout manager and adapter are set on every keystroke, replacing the ad-wrapping
        // adapter from onCreate.
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
        activity.recyclerView.setAdapter(adapter);
        adapter.setListener(new SearchItemClickListener(this));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
    
    public void openDetails(BankInfo bank) {
        Intent intent = new Intent(activity, CALCULATOR_BankHolidayDetailsActivity.class);
        Gson gson = new Gson();
        intent.putExtra("myjson", gson.toJson(bank));
        try {
            if (NetworkUtils.isConnected(activity)) {

                // AdCloseCallback holds the intent and starts it only when the ad is closed; when
                // offline, or on an exception, the intent starts directly.
                AdManager.getInstance(activity).showInterstitial(activity, activity.findViewById(ViewIds.interstial_container), new AdCloseCallback(this, intent), "", AdManager.interstitialMode);

            } else {
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.getMessage();
            try {
                activity.startActivity(intent);
            } catch (Exception ex) {
                Toast.makeText(activity.getApplicationContext(), "Unable to open details", Toast.LENGTH_SHORT).show();
            }

            SharedPreferences sh = activity.getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String s1 = sh.getString("id", "");

            if (s1.equals("1")) {
                Toast.makeText(activity.getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();

            }
        }
    }
    
}
