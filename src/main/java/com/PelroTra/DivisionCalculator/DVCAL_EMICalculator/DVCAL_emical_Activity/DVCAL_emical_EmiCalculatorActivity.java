/*
 * Shows three calculator pages (EMI, amount, tenure) in a swipeable pager, with a row of three tab
 * views above it whose highlight follows the page whether the user swipes or taps. onCreate first
 * deals with the banner: with no network it shows a dialog and an offline banner, otherwise it
 * loads a banner whose ID is picked at random. It then finds the views, builds the pager and
 * attaches click listeners, in that order, because the later steps use the views found first.
 * onResume starts a banner refresh that re-posts itself on the shared handler, and onPause cancels
 * it. Back presses go through an interstitial ad when online.
 */
package com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ads.AdManager;
import dialogs.NoInternetDialog;
import app.calculator.emi.AmountFragment;
import app.calculator.emi.EmiFragment;
import app.calculator.emi.TenureFragment;
import util.StateAdapter;
import helpers.AdHelper;

@SuppressLint("WrongConstant")
public class DVCAL_emical_EmiCalculatorActivity extends DVCAL_BaseActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Self reference, used as the Context for the ad check in initViews and as the source of the
     * Intent in onClick.
     */
    private DVCAL_emical_EmiCalculatorActivity activity;
    private ViewPager viewPager;

    LinearLayout emiTab, amountTab, tenureTab;
    TextView emiLabel, amountLabel, tenureLabel;
    ImageView backButton, moreAppsButton;
    /**
     * Created while the activity is built, so it is tied to that thread's looper and the refresh
     * runnable runs there.
     */
    Handler handler = new Handler();
    /**
     * Used both as the delay before the first refresh and as the gap between later ones: 15000 ms
     * is 15 s.
     */
    int bannerIntervalMs = 15000; // every 15 seconds
    /**
     * Holds the current refresh task so it can re-post itself and so onPause can remove exactly
     * that task; it stays null until onResume runs while online.
     */
    Runnable bannerRefresher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_emical_activity_emi_calculator);

        activity = this;

        // The dialog only informs the user; creation carries on, and the offline banner below is
        // shown as well.
        if (!AdHelper.isNetworkAvailable(this)) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(DVCAL_emical_EmiCalculatorActivity.this);
            noInternetDialog.show();
        }

        try {
            if (!AdHelper.isNetworkAvailable(this)) {
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
            } else {
                Random random2 = new Random();
                // nextInt(length) returns 0 to length-1, so a three-entry array gives index 0, 1
                // or 2. A zero-length array makes nextInt throw, and the catch below absorbs that.
                int index2 = random2.nextInt(AdManager.bannerIds.length);
                // An empty entry at the random index falls back to entry 0 for the banner ID.
                // Every other argument uses entry 0 in both branches.
                if (AdManager.bannerIds[index2].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(
                            findViewById(R.id.banner_container),
                            AdManager.bannerIds[0], AdManager.nativeBannerIds[0],
                            AdManager.adaptiveBannerIds[0], AdManager.rectangleBannerIds[0], AdManager.smallNativeIds[0], AdManager.mediumNativeIds[0],
                            AdManager.bannerType, AdManager.bannerSize, AdManager.bannerPosition, AdManager.backupBannerIds[0],
                            AdManager.backupNativeIds[0], AdManager.houseBannerIds[0], AdManager.houseNativeIds[0], AdManager.alternateBannerIds[0], AdManager.alternateNativeIds[0], AdManager.refreshBannerIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner(
                            findViewById(R.id.banner_container),
                            AdManager.bannerIds[index2], AdManager.nativeBannerIds[0],
                            AdManager.adaptiveBannerIds[0], AdManager.rectangleBannerIds[0], AdManager.smallNativeIds[0], AdManager.mediumNativeIds[0],
                            AdManager.bannerType, AdManager.bannerSize, AdManager.bannerPosition, AdManager.backupBannerIds[0],
                            AdManager.backupNativeIds[0], AdManager.houseBannerIds[0], AdManager.houseNativeIds[0], AdManager.alternateBannerIds[0], AdManager.alternateNativeIds[0], AdManager.refreshBannerIds[0]);
                }
            }
        } catch (Exception e) {
            // Any failure while loading the ad is dropped here, so the view setup below still
            // runs.
            e.getMessage();
        }

        // initViews must run first: setupPager and setClickListeners use the fields it fills.
        initViews();
        setupPager();
        setClickListeners();

    }

    private void initViews() {
        viewPager = findViewById(R.id.view_viewpager);

        emiTab = findViewById(R.id.btn_1);
        amountTab = findViewById(R.id.btn_2);
        tenureTab = findViewById(R.id.btn_3);

        emiLabel = findViewById(R.id.txt_1);
        amountLabel = findViewById(R.id.txt_2);
        tenureLabel = findViewById(R.id.txt_3);

        backButton = findViewById(R.id.backpress_home);
        moreAppsButton = findViewById(R.id.more_app);

        // The more-apps button is made visible only when this check passes; otherwise it keeps the
        // visibility set in the layout.
        if (StateAdapter.shouldShowAds(activity)) {
            Log.e("initView: ", "GlobalData.isNeedToAdShow(activity)");
            moreAppsButton.setVisibility(View.VISIBLE);
        }
    }

    private void setupPager() {
        setupPagerAdapter(viewPager);
    }

    private void setClickListeners() {
        emiTab.setOnClickListener(this);
        amountTab.setOnClickListener(this);
        tenureTab.setOnClickListener(this);
        backButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);
    }

    /**
     * Pages are added as EMI, AMOUNT, TENURE, so positions 0, 1 and 2 match the tab indexes used
     * in onPageSelected and onClick.
     */
    private void setupPagerAdapter(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new EmiFragment(), "EMI");
        adapter.addFragment(new AmountFragment(), "AMOUNT");
        adapter.addFragment(new TenureFragment(), "TENURE");
        viewPager.setAdapter(adapter);
        // Registering the activity here is what makes a swipe call onPageSelected and restyle the
        // tabs.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    /**
     * The selected tab gets layout_bg_btns and white text, and the other two get layout_bg_square1
     * and the primary colour. Any position outside 0 to 2 leaves the tabs as they are.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            emiTab.setBackgroundResource(R.drawable.layout_bg_btns);
            amountTab.setBackgroundResource(R.drawable.layout_bg_square1);
            tenureTab.setBackgroundResource(R.drawable.layout_bg_square1);
            emiLabel.setTextColor(getResources().getColor(R.color.white));
            amountLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            tenureLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (position == 1) {
            amountTab.setBackgroundResource(R.drawable.layout_bg_btns);
            emiTab.setBackgroundResource(R.drawable.layout_bg_square1);
            tenureTab.setBackgroundResource(R.drawable.layout_bg_square1);
            amountLabel.setTextColor(getResources().getColor(R.color.white));
            emiLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            tenureLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (position == 2) {
            tenureTab.setBackgroundResource(R.drawable.layout_bg_btns);
            amountTab.setBackgroundResource(R.drawable.layout_bg_square1);
            emiTab.setBackgroundResource(R.drawable.layout_bg_square1);
            tenureLabel.setTextColor(getResources().getColor(R.color.white));
            amountLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            emiLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * When online, finishing waits for onAdClosed; when offline, the screen finishes at once.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial(
                        DVCAL_emical_EmiCalculatorActivity.this,
                        findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        }, "", AdManager.interstitialMode);

            } else {
                finish();
            }
        } catch (Exception e) {
            // The screen finishes even if showing the ad threw. A toast with the message appears
            // only when the "Showtoast" preferences hold "1" under "id".
            String errorMsg = e.getMessage();
            finish();
            SharedPreferences preferences = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String isToast = preferences.getString("id", "");
            if (isToast.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * A tab tap first applies the emical_ic_red1 and emical_ic_white1 backgrounds and then calls
     * setCurrentItem. If the page actually changes, ViewPager calls onPageSelected, which restyles
     * the tabs with the layout drawables. Tapping the tab of the page already shown keeps the tap
     * drawables, because no new selection is reported.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_1) {
            emiTab.setBackgroundResource(R.drawable.emical_ic_red1);
            amountTab.setBackgroundResource(R.drawable.emical_ic_white1);
            tenureTab.setBackgroundResource(R.drawable.emical_ic_white1);
            emiLabel.setTextColor(getResources().getColor(R.color.white));
            amountLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            tenureLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            viewPager.setCurrentItem(0);
        } else if (id == R.id.btn_2) {
            amountTab.setBackgroundResource(R.drawable.emical_ic_red1);
            emiTab.setBackgroundResource(R.drawable.emical_ic_white1);
            tenureTab.setBackgroundResource(R.drawable.emical_ic_white1);
            amountLabel.setTextColor(getResources().getColor(R.color.white));
            emiLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            tenureLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            viewPager.setCurrentItem(1);
        } else if (id == R.id.btn_3) {
            tenureTab.setBackgroundResource(R.drawable.emical_ic_red1);
            amountTab.setBackgroundResource(R.drawable.emical_ic_white1);
            emiTab.setBackgroundResource(R.drawable.emical_ic_white1);
            tenureLabel.setTextColor(getResources().getColor(R.color.white));
            amountLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            emiLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            viewPager.setCurrentItem(2);
        } else if (id == R.id.backpress_home) {
            finish();
        } else if (id == R.id.more_app) {
            // SINGLE_TOP together with CLEAR_TOP reuses an existing home page in the task and
            // closes the activities above it, instead of stacking a new copy.
            Intent secondActivity = new Intent(activity, DVCAL_emical_HomePageActivity.class);
            secondActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            secondActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(secondActivity);
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so getItem
     * and getPageTitle always refer to the same entry at a given position.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> fragmentTitles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Equals the number of addFragment calls; with three pages added, the valid positions
            // are 0 to 2.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            fragmentTitles.add(title);
        }
    }

    @Override
    protected void onResume() {

        try {
            if (AdHelper.isNetworkAvailable(this)) {
                // Assigning inside the call stores the runnable so it can post itself again and so
                // onPause can remove it. Nothing is scheduled if the device is offline at resume
                // time.
                handler.postDelayed(bannerRefresher = new Runnable() {
                    @Override
                    public void run() {



                            // The banner is refreshed only when the mode is exactly "Awesome"; in
                            // any other case the tick just schedules the next one.
                            if (AdManager.bannerRefreshMode != null && AdManager.bannerRefreshMode.equals("Awesome")) {

                                Random random2 = new Random();
                                // Only the last argument, the refresh ID, is chosen at random; all
                                // other IDs use entry 0.
                                int index2 = random2.nextInt(AdManager.refreshBannerIds.length);

                                AdManager.getInstance(DVCAL_emical_EmiCalculatorActivity.this).refreshBanner(
                                        findViewById(R.id.banner_container),
                                        AdManager.bannerIds[0], AdManager.nativeBannerIds[0],
                                        AdManager.adaptiveBannerIds[0], AdManager.rectangleBannerIds[0], AdManager.smallNativeIds[0], AdManager.mediumNativeIds[0],
                                        AdManager.bannerType, AdManager.bannerSize, AdManager.bannerPosition, AdManager.backupBannerIds[0],
                                        AdManager.backupNativeIds[0], AdManager.houseBannerIds[0], AdManager.houseNativeIds[0], AdManager.alternateBannerIds[0], AdManager.alternateNativeIds[0], AdManager.refreshBannerIds[index2]);

                            }

                        // Re-posting at the end of each run makes the task repeat every 15 s until
                        // onPause removes it.
                        handler.postDelayed(bannerRefresher, bannerIntervalMs);

                    }
                }, bannerIntervalMs);
            }
        } catch (Exception e) {
            String msg = e.getMessage();
        }
        // The superclass call comes after the refresh is scheduled.
        super.onResume();
    }

    @Override
    protected void onPause() {

        try {
            // Stops the pending tick so a paused screen does not refresh its banner; the next
            // onResume posts a fresh runnable.
            handler.removeCallbacks(bannerRefresher);
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onPause();
    }
}
