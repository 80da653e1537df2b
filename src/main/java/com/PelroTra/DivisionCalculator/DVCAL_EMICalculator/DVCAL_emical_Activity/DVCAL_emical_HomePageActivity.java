/*
 * Shows a home screen with a single "Home" tab, where selecting a tab moves the ViewPager and
 * paging moves the tab back. Before the tab is built, the display size is written into the static
 * StateAdapter fields and the static tabTitles list is recreated. The back button closes the
 * screen. The more-apps button opens a share chooser with text that names the app and a store link
 * built from the package name. On Lollipop and later the status bar is tinted dark green.
 */
package com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import util.StateAdapter;

public class DVCAL_emical_HomePageActivity extends DVCAL_BaseActivity implements View.OnClickListener {

    /**
     * Static, and replaced with a new list on every setupTabs call; it holds the tab titles in tab
     * order.
     */
    public static ArrayList<String> tabTitles;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageButton moreAppsButton, backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_emical_activity_homepage);

        Window window = getWindow();
        // Drawing the system bar backgrounds and clearing the translucent status flag are both
        // needed for the setStatusBarColor call below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // initialize views
        initViews();
        // Must follow initViews, which finds the two buttons these listeners are attached to.
        setButtonListeners();

        // setup tabs
        setupTabs();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.dark_green));
        }

    }

    private void initViews() {
        tabLayout = findViewById(R.id.tabs);
        backButton = (ImageButton) findViewById(R.id.ibtn_back);
        moreAppsButton = (ImageButton) findViewById(R.id.ibtn_moreapps);
    }

    private void setupTabs() {
        setupScreenSize();
        // A new list plus removeAllTabs keeps titles and tabs from being duplicated when the
        // activity is created again.
        tabTitles = new ArrayList<>();
        tabLayout.removeAllTabs();
        // The tag 0 matches this tab's position.
        tabLayout.addTab(tabLayout.newTab().setText("Home").setTag(0));
        tabTitles.add("Home");
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setSmoothScrollingEnabled(true);
        viewPager = findViewById(R.id.viewpager);
        // Together with the tab listener below, this links the pager and the tabs in both
        // directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * getSize fills the Point with the window size in pixels; for example, (1080, 2200) gives
     * screenWidth 1080 and screenHeight 2200.
     */
    private void setupScreenSize() {
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        StateAdapter.screenWidth = width;
        StateAdapter.screenHeight = height;
    }

    private void setButtonListeners() {
        backButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Compares the view against the stored button references rather than by ID.
        if (v == backButton) {
            finish();
        } else if (v == moreAppsButton) {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // The app name is lowercased, so a name like "My App" becomes "my app". Three line
                // breaks, the store link and two more line breaks are then added.
                String sAux = "Download this amazing " + getString(R.string.app_name).toLowerCase() + " app from play store";
                sAux = sAux + "\n\n\n";
                sAux = sAux + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                // Any exception from building or launching the chooser is swallowed, leaving the
                // screen as it was.
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
