/*
 * Exit screen that shows banner and interstitial ads, lists promoted apps from AdManager, and
 * sends the user either back to the main screen or out of the app. onCreate sets up the ads, the
 * app list with its tap handling, and the back and exit buttons. onResume starts a banner refresh
 * loop on handler, and onPause cancels it. Leaving through the back key or the exit button first
 * opens a configured URL when AdManager.qurekaFlag is "1", and then finishes the whole task.
 */
package com.PelroTra.DivisionCalculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.AdItem;
import ads.AdManager;

import helpers.AdHelper;

import adapter.AppListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Extends DVCAL_BaseActivity, so coming back to this screen from the background can also request
 * the app-open ad.
 */
public class DVCAL_Exit_Activity extends DVCAL_BaseActivity {

    ArrayList<String> items = new ArrayList<>();
    ImageView backButton, exitButton;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    AppListAdapter adapter;

    @Override
    public void onBackPressed() {
        // When the flag is "1", the URL saved under qureka_url in MY_PREFS, or the built-in
        // default, is opened before the task closes. Otherwise the task closes at once.
        if (AdManager.qurekaFlag.equals("1")) {
            AdHelper.openUrl(getSharedPreferences("MY_PREFS", MODE_PRIVATE).getString("qureka_url", "https://807.go.qureka.com"), this);
            // finishAffinity closes this activity and every activity below it in the task, so back
            // leaves the app rather than returning to the main screen.
            finishAffinity();
        } else {
            finishAffinity();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on and hides the status bar while the exit screen is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dvcal_activity_exit);


        /*Banner Ad*/
        try {
            // When online, a banner and then an interstitial are requested. When offline,
            // AdHelper.loadBanner fills the same banner container instead.
            boolean value = AdHelper.isOnline(this);
            String value1 = "2";
            if (value){


                Random rand = new Random();
                // Picks a random banner slot; with three banner ids, for example, the index is 0,
                // 1 or 2. If the id in that slot is empty, slot 0 is used instead. Every other id
                // argument comes from slot 0 in both branches.
                int randomIndex = rand.nextInt(AdManager.bannerIds.length);
                Log.e("#admob_kll",  randomIndex   + "=" + AdManager.nativeIds.length);
                if (AdManager.bannerIds[randomIndex].isEmpty()){
                    AdManager.getInstance(this).showBanner(
                            value1, findViewById(R.id.banner_container),
                            AdManager.bannerIds[0],
                            AdManager.bannerSecondaryIds[0],
                            AdManager.bannerProvider,
                            AdManager.bannerTertiaryIds[0],
                            AdManager.bannerQuaternaryIds[0],
                            AdManager.bannerQuinaryIds[0],
                            AdManager.bannerSenaryIds[0],
                            AdManager.bannerKey,
                              AdManager.bannerSeptenaryIds[0],
                            AdManager.nativeIds[0]);
                }
                else {
                    AdManager.getInstance(this).showBanner(
                        value1, findViewById(R.id.banner_container),
                        AdManager.bannerIds[randomIndex],
                        AdManager.bannerSecondaryIds[0],
                        AdManager.bannerProvider,
                        AdManager.bannerTertiaryIds[0],
                        AdManager.bannerQuaternaryIds[0],
                        AdManager.bannerQuinaryIds[0],
                        AdManager.bannerSenaryIds[0],
                        AdManager.bannerKey,
                          AdManager.bannerSeptenaryIds[0],
                        AdManager.nativeIds[0]);
            }
                        // The interstitial is requested after the banner, with an empty string as
                        // its last argument.
                        AdManager.getInstance(this).showInterstitial(
                                this,
                                findViewById(R.id.interstial_container),
                                "");
                }
                else {
                AdHelper.loadBanner(this, (ViewGroup) findViewById(R.id.banner_container));
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
        /*Banner Ad*/
        final List<AdItem> adItems = AdManager.getInstance(this).getApps();
        // Copies each app's name into items in the same order as adItems, so one list position
        // indexes both lists; the item-click handler relies on this to find the package name.
        for (int i = 0; i < adItems.size(); i++) {
            items.add(adItems.get(i).getName());
        }
        backButton = findViewById(R.id.exit_back);
        swipeRefreshLayout = findViewById(R.id.refresh);
        // The refresh gesture reloads nothing from AdManager, so items stays as it was built in
        // onCreate.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Re-applies the adapter after a short delay and stops the spinner
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                recyclerView.setAdapter(adapter);
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, 2000);
                    }
                }
        );
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When online, the main screen starts only after the interstitial is closed,
                    // through AdCloseListener. When offline, it starts at once. This activity is
                    // not finished in either case.
                    boolean b = AdHelper.isOnline(DVCAL_Exit_Activity.this);
                    if (b) {
                        AdManager.getInstance(DVCAL_Exit_Activity.this).showInterstitialThen(DVCAL_Exit_Activity.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent intent = new Intent(DVCAL_Exit_Activity.this, DVCAL_MainActivity.class);
                                        startActivity(intent);
                                    }
                                },
                                "",
                                AdManager.interstitialKey);
                    } else {
                        Intent intent = new Intent(DVCAL_Exit_Activity.this, DVCAL_MainActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    Log.e("#1catchh", String.valueOf(e.getMessage()));
                    // The exception text is shown as a toast only when the Showtoast preferences
                    // hold id "1"; otherwise it is only logged.
                    SharedPreferences values = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String nums = values.getString("id","");
                    if(nums.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }
            }
        });


        exitButton = findViewById(R.id.exit);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follows the same exit path as onBackPressed: it opens the URL only when the flag
                // is "1" and finishes the task either way.
                if (AdManager.qurekaFlag.equals("1")) {
                    AdHelper.openUrl(getSharedPreferences("MY_PREFS", MODE_PRIVATE).getString("qureka_url", "https://807.go.qureka.com"), DVCAL_Exit_Activity.this);
                    finishAffinity();
                } else {
                    finishAffinity();
                }
            }


        });
        recyclerView = findViewById(R.id.recyclerview);
        // A grid with one column, so the app list lays out as a single vertical list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new AppListAdapter(DVCAL_Exit_Activity.this, items);
        recyclerView.setAdapter(adapter); //set the adapter to RecyclerView
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, recyclerView, new RecyclerItemTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // getChildAdapterPosition returns NO_POSITION when the view's adapter position is
                // not known, for example during a layout pass. Such taps are ignored, because
                // indexing adItems with it would fail.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                // Opens the tapped app's Play Store details page in a Custom Tab, built from that
                // item's package name.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + adItems.get(position).getPackageName());
                Log.e("#uri", String.valueOf(uri));
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                // Build a Custom Tabs Intent and Launch the URL
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(DVCAL_Exit_Activity.this, uri);


            }

            @Override
            public void onItemLongClick(View view, int position) {
                //Do Nothing
            }
        }));

    }

    /**
     * Turns raw touches on a RecyclerView into item click and long-press callbacks, using a
     * GestureDetector.
     */
    public static class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private OnItemClickListener listener;

        public interface OnItemClickListener {
            void onItemClick(View view, int position);

            void onItemLongClick(View view, int position);
        }

        public RecyclerItemTouchListener(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
            this.listener = listener;

            // Returning true from onSingleTapUp is what onInterceptTouchEvent treats as a click.
            // Long presses are reported straight from onLongPress, using the child under the press
            // point.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent motionEvent) {
                    View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                    if (child != null && listener != null) {
                        listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
            // Events reach the detector only when a child is under the touch point and a listener
            // is set. onItemClick fires only for an event the detector reports as a single tap up.
            View childView = view.findChildViewUnder(e.getX(), e.getY());
            if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
                listener.onItemClick(childView, view.getChildAdapterPosition(childView));
            }
            // Always returns false, so the RecyclerView keeps handling scrolling and other touches
            // itself.
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {

        }
    }
    /**
     * handler and adRefreshRunnable are shared between onResume and onPause. The interval is 15 *
     * 1000 = 15000 ms.
     */
    Handler handler = new Handler();
    Runnable adRefreshRunnable;
    int refreshIntervalMillis = 15 * 1000;


    @Override
    protected void onPause() {
        try {
            // Stops the refresh loop while the screen is not in the foreground.
            handler.removeCallbacks(adRefreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            boolean value = AdHelper.isOnline(this);
            if (value){


                // A new runnable is built on every resume. It reposts itself every 15000 ms, so
                // the loop stops only when onPause removes it.
                adRefreshRunnable = new Runnable() {
                    @Override
                    public void run() {

                        // Reload ad
                        if (AdManager.awesomeStatus != null && AdManager.awesomeStatus.equals("Awesome")) {

                            // A reload happens only when awesomeStatus is "Awesome", but the loop
                            // keeps running either way. The random index chooses only the native
                            // id; every banner id comes from slot 0.
                            Random rand = new Random();
                            int randomIndex = rand.nextInt(AdManager.nativeIds.length);
                            AdManager.getInstance(DVCAL_Exit_Activity.this).showBanner("2", (ViewGroup) findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0],
                                    AdManager.bannerSecondaryIds[0],
                                    AdManager.bannerProvider,
                                    AdManager.bannerTertiaryIds[0],
                                    AdManager.bannerQuaternaryIds[0],
                                    AdManager.bannerQuinaryIds[0],
                                    AdManager.bannerSenaryIds[0],
                                    AdManager.bannerKey,
                                      AdManager.bannerSeptenaryIds[0],
                                    AdManager.nativeIds[randomIndex]);
                        }

                        // Repeat refresh
                        handler.postDelayed(adRefreshRunnable, refreshIntervalMillis);
                    }
                };
                // Start ad refresh
                handler.postDelayed(adRefreshRunnable, refreshIntervalMillis);
            }
        } catch (Exception e) {
            // A failure while setting up the refresh is ignored, so super.onResume still runs.
            e.getMessage();
        }
        super.onResume();
    }
}
