/*
 * Shows a searchable list of regions whose bank holidays open in a details screen, with banner,
 * native and interstitial ads around it. onCreate loads the ads or offline placeholders, wires the
 * toolbar and search controls, fills the fixed holiday list and shows it through an ad-wrapping
 * adapter. Choosing a row turns the BankInfo into JSON and opens the details activity, after an
 * interstitial when online. Typing in the search field is handled by SearchTextWatcher, which
 * reads this activity's package-visible fields and swaps in a filtered adapter. onResume starts a
 * banner and native refresh loop that onPause stops.
 */
package com.application.system.requirements.bank.ACT;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.system.requirements.bank.NetworkConn.BaseActivity;
import com.google.gson.Gson;
import com.PelroTra.DivisionCalculator.R;

import java.util.ArrayList;
import java.util.Random;

import nativeads.AdapterBuilder;
import ads.AdManager;
import dialogs.NoInternetDialog;
import app.res.ViewIds;
import model.BankInfo;
import network.NetworkUtils;

@SuppressLint("WrongConstant")

public class CALCULATOR_BankHolidayActivity extends BaseActivity {

    /**
     * Toolbar title; it is hidden while the search field is shown and made visible again whenever
     * the search closes.
     */
    TextView titleView;
    RecyclerView recyclerView;
    ImageView backButton;
    /**
     * SearchTextWatcher reads this field and filters on each change, so setting its text to ""
     * also rebuilds the list.
     */
    EditText searchField;
    ImageView searchIcon;
    /**
     * True while the search field replaces the title; back press, onRestart and the clear tap each
     * reset it to false together with the three view visibilities.
     */
    boolean isSearching = false;
    /**
     * Filled once by loadHolidays in onCreate; SearchTextWatcher filters over it, so the full and
     * filtered lists share the same BankInfo objects.
     */
    ArrayList<BankInfo> holidays = new ArrayList<>();
    /**
     * Set by onResume to a runnable that re-posts itself, and removed in onPause; it is null until
     * the first onResume.
     */
    Runnable adRefreshTask;
    /**
     * The no-argument constructor binds to the looper of the thread creating the activity, the
     * main thread, so refresh ticks run where view and ad calls can be made.
     */
    Handler handler = new Handler();
    /**
     * Delay in milliseconds: 15000 reloads the banner and native ads every 15 seconds while the
     * activity is resumed.
     */
    int adRefreshDelay = 15000;

    /**
     * Adds 22 fixed region entries, each with a numeric string id that travels to the details
     * screen inside the JSON; calling it a second time would add every entry again.
     */
    private void loadHolidays() {
        holidays.add(new BankInfo("Andaman & Nicobar", "1"));
        holidays.add(new BankInfo("Bihar", "2"));
        holidays.add(new BankInfo("Dadra & Nagar Haveli", "3"));
        holidays.add(new BankInfo("Gujrat", "4"));
        holidays.add(new BankInfo("Andhar Pradesh", "5"));
        holidays.add(new BankInfo("Chandigarh", "6"));
        holidays.add(new BankInfo("Puducherry", "7"));
        holidays.add(new BankInfo("West Bengal", "8"));
        holidays.add(new BankInfo("Tripura", "9"));
        holidays.add(new BankInfo("Himachal Pradesh", "10"));
        holidays.add(new BankInfo("Rajasthan", "12"));
        holidays.add(new BankInfo("Assam", "13"));
        holidays.add(new BankInfo("New Delhi", "14"));
        holidays.add(new BankInfo("Punjab", "15"));
        holidays.add(new BankInfo("Jharkhand", "16"));
        holidays.add(new BankInfo("Uttar Pradesh", "17"));
        holidays.add(new BankInfo("Karnataka", "18"));
        holidays.add(new BankInfo("Nagaland", "19"));
        holidays.add(new BankInfo("Goa", "20"));
        holidays.add(new BankInfo("Uttarakhand", "21"));
        holidays.add(new BankInfo("Daman & Diu", "22"));
        holidays.add(new BankInfo("Maharashtra", "23"));


    }


    /**
     * Serializes the chosen row with Gson into the "myjson" extra, the same key the search path
     * uses. When online, the details screen starts only from the interstitial's close callback;
     * when offline it starts at once.
     */
    public void openDetails(BankInfo bank) {
        Intent intent = new Intent(this, CALCULATOR_BankHolidayDetailsActivity.class);
        Gson gson = new Gson();
        intent.putExtra("myjson", gson.toJson(bank));
        try {
            if (NetworkUtils.isConnected(CALCULATOR_BankHolidayActivity.this)) {

                AdManager.getInstance(this).showInterstitial(CALCULATOR_BankHolidayActivity.this, findViewById(ViewIds.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {

                        startActivity(intent);

                    }
                }, "", AdManager.interstitialMode);

            } else {
                startActivity(intent);
            }
        } catch (Exception e) {
            // If the ad call throws, the details screen is still opened directly, and only a
            // second failure falls back to a short toast.
            e.getMessage();
            try {
                startActivity(intent);
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(), "Unable to open details", Toast.LENGTH_SHORT).show();
            }

            // The error text reaches the user only when the "Showtoast" preference "id" is "1".
            SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String s1 = sh.getString("id", "");

            if (s1.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();

            }
        }
    }


    @Override
    public void onBackPressed() {
        // While searching, the first back press only closes the search; setting the text to ""
        // triggers SearchTextWatcher, whose empty query matches every name, so the full list
        // returns as a plain adapter.
        if (isSearching) {
            searchField.setText("");
            titleView.setVisibility(View.VISIBLE);
            searchField.setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);
            isSearching = false;
        } else {
            // Leaving goes through an interstitial when online and finishes only once it is
            // closed; if this block throws, the activity stays open and the optional toast is the
            // only result.
            try {
                if (NetworkUtils.isConnected(CALCULATOR_BankHolidayActivity.this)) {

                    AdManager.getInstance(this).showInterstitial(CALCULATOR_BankHolidayActivity.this, findViewById(ViewIds.interstial_container), new AdManager.AdCloseListener() {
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


                SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                String s1 = sh.getString("id", "");

                if (s1.equals("1")) {
                    Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();


                }
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bankbalance_activity_bank_holiday);


        // The dialog only warns; setup continues either way, and the offline branch below fills
        // the ad containers with placeholders.
        if (!NetworkUtils.isConnected(CALCULATOR_BankHolidayActivity.this)) {
            NoInternetDialog dialog = new NoInternetDialog(CALCULATOR_BankHolidayActivity.this);
            dialog.show();
        }
        // Any exception from ad loading is caught and logged here, so the view setup after this
        // block still runs.
        try {
            if (NetworkUtils.isConnected(CALCULATOR_BankHolidayActivity.this)) {

                // Picks a random banner id. For example, with three ids nextInt returns 0, 1 or 2,
                // and if the chosen id is empty the call below uses index 0 instead; every other
                // ad argument comes from index 0.
                int randomIndex2 = new Random().nextInt(AdManager.bannerIds.length);

                if (AdManager.bannerIds[randomIndex2].isEmpty()) {
                    AdManager.getInstance(CALCULATOR_BankHolidayActivity.this).loadBanner(findViewById(ViewIds.banner_container_banner), AdManager.bannerIds[0], AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0], AdManager.bannerReserveIds[0], AdManager.bannerExtraIds[0], AdManager.bannerSpareIds[0], AdManager.primaryAdSetting, AdManager.bannerAdSetting, AdManager.secondaryAdSetting, AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerNetworkIds[0], AdManager.bannerProviderIds[0], AdManager.bannerSourceIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(CALCULATOR_BankHolidayActivity.this).loadBanner(findViewById(ViewIds.banner_container_banner), AdManager.bannerIds[randomIndex2], AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0], AdManager.bannerReserveIds[0], AdManager.bannerExtraIds[0], AdManager.bannerSpareIds[0], AdManager.primaryAdSetting, AdManager.bannerAdSetting, AdManager.secondaryAdSetting, AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerNetworkIds[0], AdManager.bannerProviderIds[0], AdManager.bannerSourceIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerRefreshIds[0]);

                }


                // Same random choice with fallback to index 0, this time for the native ad shown
                // in banner_container_1.
                int randomIndex3 = new Random().nextInt(AdManager.nativeIds.length);

                Log.e("#admob_kll", (randomIndex3 + "=" + AdManager.nativeRefreshIds.length));

                if (AdManager.nativeIds[randomIndex3].isEmpty()) {
                    AdManager.getInstance(CALCULATOR_BankHolidayActivity.this).loadNative("3", findViewById(ViewIds.banner_container_1), AdManager.nativeIds[0], AdManager.nativeAltIds[0], AdManager.primaryAdSetting, AdManager.nativeBackupIds[0], AdManager.nativeReserveIds[0], AdManager.nativeExtraIds[0], AdManager.nativeSpareIds[0], AdManager.secondaryAdSetting, AdManager.nativeMediationIds[0], AdManager.nativeRefreshIds[0]);
                } else {


                    AdManager.getInstance(CALCULATOR_BankHolidayActivity.this).loadNative("3", findViewById(ViewIds.banner_container_1), AdManager.nativeIds[randomIndex3], AdManager.nativeAltIds[0], AdManager.primaryAdSetting, AdManager.nativeBackupIds[0], AdManager.nativeReserveIds[0], AdManager.nativeExtraIds[0], AdManager.nativeSpareIds[0], AdManager.secondaryAdSetting, AdManager.nativeMediationIds[0], AdManager.nativeRefreshIds[0]);


                }


                // Preloads an interstitial so that openDetails and onBackPressed have one ready to
                // show.
                AdManager.getInstance(CALCULATOR_BankHolidayActivity.this).preloadInterstitial(this, findViewById(ViewIds.interstial_container), "");

            } else {
                NetworkUtils.showOfflineBanner(CALCULATOR_BankHolidayActivity.this, findViewById(ViewIds.banner_container_banner));
                NetworkUtils.showOfflineNative(CALCULATOR_BankHolidayActivity.this, findViewById(ViewIds.banner_container_1));

            }

        } catch (Exception e) {

            e.getMessage();
            Log.e("#1cattt", e.getMessage());

            SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String s1 = sh.getString("id", "");

            if (s1.equals("1")) {
                Toast.makeText(getApplicationContext(), "Ad Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();

            }
        }

        // Views are looked up after the ad block, so they are bound even when ad loading fails.
        recyclerView = findViewById(ViewIds.nraery);
        searchIcon = findViewById(ViewIds.search);
        searchField = findViewById(ViewIds.et_search);
        backButton = findViewById(ViewIds.iv_back);
        titleView = findViewById(ViewIds.toolbar_text);
        titleView.setText("Bank Holiday");
        backButton.setOnClickListener(v -> onBackPressed());
        searchIcon.setVisibility(View.VISIBLE);

        // Opening the search hides the title and the icon and sets isSearching, which changes what
        // back press and onRestart do.
        searchIcon.setOnClickListener(v -> {
            searchIcon.setVisibility(View.GONE);
            searchField.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            isSearching = true;
        });
        // A tap on the right-hand drawable of the search field closes the search
        searchField.setOnTouchListener((v, event) -> {
            if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; a release at or past
                // the field's right edge minus that drawable's width counts as a tap on it.
                if (event.getRawX() >= (searchField.getRight() - searchField.getCompoundDrawables()[2].getBounds().width())) {
                    searchField.setText("");
                    titleView.setVisibility(View.VISIBLE);
                    searchField.setVisibility(View.GONE);
                    searchIcon.setVisibility(View.VISIBLE);
                    isSearching = false;
                    return true;
                }
            }
            // Returning false for any other touch lets the EditText handle it normally, for
            // example to place the cursor.
            return false;
        });

        // The watcher fires only on text changes, and those happen after the list below is set up.
        searchField.addTextChangedListener(new SearchTextWatcher(CALCULATOR_BankHolidayActivity.this));

        loadHolidays();
        // The click listener is set on this inner adapter, so rows shown through the wrapper still
        // report the original BankInfo.
        BankListAdapter adapter = new BankListAdapter(holidays, this, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The index is drawn from bannerIds, and the wrapper is built with the native id at that
        // index, or at index 0 when the banner id there is empty.
        int randomIndex1 = new Random().nextInt(AdManager.bannerIds.length);
        AdapterBuilder wrappedAdapter;
        if (AdManager.bannerIds[randomIndex1].isEmpty()) {
            wrappedAdapter = AdapterBuilder.AdBuilder.create(AdManager.nativeIds[0], adapter, "small").setInterval(3).build();

        } else {
            wrappedAdapter = AdapterBuilder.AdBuilder.create(AdManager.nativeIds[randomIndex1], adapter, "small").setInterval(3).build();
        }

        // The RecyclerView shows this wrapper until the first change to the search text replaces
        // it with a plain filtered adapter.
        recyclerView.setAdapter(wrappedAdapter);
        adapter.setListener(this::openDetails);



    }


    @Override
    protected void onPause() {
        try {

            // Stops the self-reposting refresh loop, so no ads are reloaded while the activity is
            // not in the foreground.
            handler.removeCallbacks(adRefreshTask);

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // On return, for example from the details screen, any open search is reset; clearing the
        // text rebuilds the full list through the watcher.
        if (isSearching) {
            searchField.setText("");
            titleView.setVisibility(View.VISIBLE);
            searchField.setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);
            isSearching = false;
        }
    }

    @Override
    protected void onResume() {
        try {

            // The loop starts only if the device is connected at resume time. Each resume replaces
            // the field with a new runnable, and onPause has already removed the previous one.
            if (NetworkUtils.isConnected(CALCULATOR_BankHolidayActivity.this)) {
                adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        String Admobbanner = AdManager.bannerRefreshMode;

                        if (Admobbanner != null) {
                            // Reloads happen only when bannerRefreshMode equals "Awesome";
                            // otherwise each tick just schedules the next one.
                            if (Admobbanner.equals("Awesome")) {


                                // Here the random pick is over the refresh id lists, while the
                                // main banner and native ids stay at index 0.
                                int randomIndex2 = new Random().nextInt(AdManager.bannerRefreshIds.length);
                                AdManager.getInstance(CALCULATOR_BankHolidayActivity.this).loadBanner(findViewById(ViewIds.banner_container_banner), AdManager.bannerIds[0], AdManager.bannerAltIds[0], AdManager.bannerBackupIds[0], AdManager.bannerReserveIds[0], AdManager.bannerExtraIds[0], AdManager.bannerSpareIds[0], AdManager.primaryAdSetting, AdManager.bannerAdSetting, AdManager.secondaryAdSetting, AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerNetworkIds[0], AdManager.bannerProviderIds[0], AdManager.bannerSourceIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerRefreshIds[randomIndex2]);


                                int randomIndex3 = new Random().nextInt(AdManager.nativeRefreshIds.length);
                                AdManager.getInstance(CALCULATOR_BankHolidayActivity.this).loadNative("3", findViewById(ViewIds.banner_container_1), AdManager.nativeIds[0], AdManager.nativeAltIds[0], AdManager.primaryAdSetting, AdManager.nativeBackupIds[0], AdManager.nativeReserveIds[0], AdManager.nativeExtraIds[0], AdManager.nativeSpareIds[0], AdManager.secondaryAdSetting, AdManager.nativeMediationIds[0], AdManager.nativeRefreshIds[randomIndex3]);


                            }
                        }


                        // Re-posting keeps the refresh repeating every adRefreshDelay milliseconds
                        // until onPause removes it.
                        handler.postDelayed(adRefreshTask, adRefreshDelay);
                    }

                };

                // The first tick runs after one full delay rather than at once, since onCreate has
                // already loaded the ads.
                handler.postDelayed(adRefreshTask, adRefreshDelay);

            }


        } catch (Exception i) {
            i.getMessage();
        }
        super.onResume();
    }

}
