/*
 * Reads a drink volume in millilitres, an alcohol percentage, the time since drinking and a body
 * weight, and turns them into an estimated blood alcohol level shown to two decimals. The
 * calculate handler checks the four inputs in order. It then calls updateGenderFactor,
 * readBodyWeight and readTimePassed, which store results in fields that the formula and
 * showBacResult read afterwards. Three drop-down popups, built anew on each tap from shared option
 * lists and adapters, let the user pick time unit, weight unit and gender; their selections write
 * back into the text views those reader methods inspect. Around this, the screen loads banner and
 * native ads on creation, refreshes them on a timer between onResume and onPause, and may show an
 * interstitial before leaving or opening the chart screen.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_find_body_alcohol;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Most state lives in package-private fields so the anonymous listeners below can reach it through
 * the outer-class reference; the computed values are overwritten on every calculation rather than
 * accumulated.
 */
@SuppressLint("ResourceType")
public class DVCAL_bmica_FindBodyAlcohal extends DVCAL_BaseActivity {
    TextView calculateButton;
    TextView resultText;
    EditText drinkVolumeInput;
    /**
     * Drink volume, first parsed as millilitres and then scaled in place to fluid ounces by
     * 0.033814; for example, 330 ml becomes about 11.16 oz.
     */
    double volumeOz;
    /**
     * Pure alcohol in ounces: volumeOz times the percentage over 100, so 11.16 oz at 5% gives
     * about 0.558 oz.
     */
    double alcoholAmountOz;
    /**
     * Last computed level, kept unrounded; it goes negative when the elapsed-time term outweighs
     * the intake term, which showBacResult then displays as 0.
     */
    double calculatedBloodLevel;
    TextView chartButton;
    TextView weightUnitText;
    TextView timeUnitText;
    TextView genderUnitText;
    TextView genderText;
    EditText alcoholLevelInput;
    EditText timePassedInput;
    EditText weightInput;
    /**
     * Divisor set by updateGenderFactor: 0.73 when the gender text matches the Male string,
     * otherwise 0.66, including when the text matches neither option.
     */
    double genderFactor;
    /**
     * Trimmed text of the time-unit view, kept from the last readTimePassed call.
     */
    String timeUnit;
    /**
     * Elapsed time converted to hours by readTimePassed; the formula multiplies it by 0.015 and
     * subtracts it.
     */
    double timePassedHours;
    /**
     * Body weight in pounds; kilograms are multiplied by 2.204622, so 70 kg becomes about 154.32
     * lbs.
     */
    double bodyWeightLbs;
    ListView timeListView;
    ListView weightListView;
    ListView genderListView;
    /**
     * Each popup field holds only the most recently created window, because the create methods
     * replace it on every tap; the dismiss methods close that one.
     */
    private PopupWindow timePopup;
    private PopupWindow weightPopup;
    private PopupWindow genderPopup;
    /**
     * The option lists are filled in onCreate, and their order defines the positions the selection
     * callbacks look up, so reordering them changes what a tapped row writes.
     */
    ArrayList<String> timeUnitOptions = new ArrayList<>();
    ArrayAdapter<String> timeAdapter;
    ArrayList<String> weightUnitOptions = new ArrayList<>();
    ArrayAdapter<String> weightAdapter;
    ArrayList<String> genderOptions = new ArrayList<>();
    ArrayAdapter<String> genderAdapter;
    /**
     * Built with no arguments, so it posts to the looper of the thread constructing the activity,
     * the main thread here, which lets the refresh runnable touch views.
     */
    Handler handler = new Handler();
    Runnable bannerRefresher;
    /**
     * Delay in milliseconds before the first ad refresh and between later ones.
     */
    int refreshIntervalMs = 15000;

    /**
     * Leaves the screen, showing an interstitial first when a network is reported; finish runs
     * from the close callback so the screen stays until the ad is dismissed. If that path throws,
     * the message is toasted only when the Showtoast preference's id entry equals "1", and the
     * default back handling runs instead.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial(this,
                        (ViewGroup) findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        }, "", AdManager.interstitialKey);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            SharedPreferences preferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
            if (preferences.getString("id", "").equals("1")) {
                String msg = "Click Catch=" + e.getMessage();
                Toast.makeText(this.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
            super.onBackPressed();
        }

    }

    // Reloads the banner and native ads periodically while the screen is visible
    private Runnable getRunnable() {
        return new Runnable() {
            public void run() {

                // Until AdManager.lastStatus equals exactly "Awesome", no ad is requested; the
                // runnable just reschedules itself, so polling continues at every interval.
                String apiStatus = AdManager.lastStatus;
                if (apiStatus == null || !apiStatus.equals("Awesome")) {
                    handler.postDelayed(this, refreshIntervalMs);
                    return;
                }
                // Only the banner text varies between refreshes: a random index picks one entry,
                // and every other argument uses index 0.
                int randomInt = new Random().nextInt(AdManager.bannerTexts.length);
                AdManager.getInstance(DVCAL_bmica_FindBodyAlcohal.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container),
                        AdManager.bannerIds[0],
                        AdManager.bannerFallbackIds[0],
                        AdManager.bannerTypes[0],
                        AdManager.bannerSizes[0],
                        AdManager.bannerPlacements[0],
                        AdManager.bannerFormats[0],
                        AdManager.bannerKey,
                        AdManager.bannerAltKey,
                        AdManager.bannerRefreshKey,
                        AdManager.bannerTitles[0],
                        AdManager.bannerLabels[0],
                        AdManager.bannerFlags[0],
                        AdManager.bannerStyles[0],
                        AdManager.bannerPositions[0],
                        AdManager.bannerCodes[0],
                        AdManager.bannerTexts[randomInt]);
                // The native fallback id is drawn at random from its array, while the native id
                // and remaining settings stay at index 0.
                int randomInt1 = new Random().nextInt(AdManager.nativeFallbackIds.length);
                AdManager.getInstance(DVCAL_bmica_FindBodyAlcohal.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt),
                        AdManager.nativeIds[0],
                        AdManager.nativeTypes[0],
                        AdManager.bannerKey,
                        AdManager.nativeSizes[0],
                        AdManager.nativeStyles[0],
                        AdManager.nativeFlags[0],
                        AdManager.nativePlacements[0],
                        AdManager.bannerRefreshKey,
                        AdManager.nativeOptions[0],
                        AdManager.nativeFallbackIds[randomInt1]);
                // Rescheduling itself keeps the cycle going until onPause removes it from the
                // handler.
                handler.postDelayed(this, refreshIntervalMs);
            }
        };
    }


    /**
     * Starts the ad refresh cycle only when a network is reported at resume time; a new runnable
     * is made on each resume, and its first run comes one interval later, not immediately.
     */
    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                bannerRefresher = getRunnable();
                handler.postDelayed(bannerRefresher, refreshIntervalMs);
            }

        } catch (Exception e) {
            e.getMessage();
        }

        super.onResume();
    }

    /**
     * Stops the refresh cycle by removing the runnable last stored in bannerRefresher, so pending
     * refreshes don't run while the screen is hidden.
     */
    @Override
    protected void onPause() {
        try {
            handler.removeCallbacks(bannerRefresher);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }

    /**
     * Sets the layout, loads the first ads, binds the views, fills the three option lists and
     * wires every click handler; no input is read here, only when calculate is tapped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_find_alcohal);
        // When offline, a NoInternetDialog is shown and the ad block below takes its offline
        // branch.
        if (!AdHelper.isNetworkAvailable(this)) {
            new NoInternetDialog(this).show();

        }
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                // A random banner id is drawn; if that entry is an empty string the first id is
                // used instead, and all other banner settings come from index 0 either way.
                int randomInt = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[randomInt].isEmpty()) {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerIds[0],
                            AdManager.bannerFallbackIds[0],
                            AdManager.bannerTypes[0],
                            AdManager.bannerSizes[0],
                            AdManager.bannerPlacements[0],
                            AdManager.bannerFormats[0],
                            AdManager.bannerKey,
                            AdManager.bannerAltKey,
                            AdManager.bannerRefreshKey,
                            AdManager.bannerTitles[0],
                            AdManager.bannerLabels[0],
                            AdManager.bannerFlags[0],
                            AdManager.bannerStyles[0],
                            AdManager.bannerPositions[0],
                            AdManager.bannerCodes[0],
                            AdManager.bannerTexts[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerIds[randomInt],
                            AdManager.bannerFallbackIds[0],
                            AdManager.bannerTypes[0],
                            AdManager.bannerSizes[0],
                            AdManager.bannerPlacements[0],
                            AdManager.bannerFormats[0],
                            AdManager.bannerKey,
                            AdManager.bannerAltKey,
                            AdManager.bannerRefreshKey,
                            AdManager.bannerTitles[0],
                            AdManager.bannerLabels[0],
                            AdManager.bannerFlags[0],
                            AdManager.bannerStyles[0],
                            AdManager.bannerPositions[0],
                            AdManager.bannerCodes[0],
                            AdManager.bannerTexts[0]);
                }
                // Same choice for the native ad: a random native id, replaced by the first one
                // when the drawn entry is empty.
                int randomInt1 = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", randomInt1 + "=" + AdManager.nativeFallbackIds.length);
                if (AdManager.nativeIds[randomInt1].isEmpty()) {
                    AdManager.getInstance(this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[0],
                            AdManager.nativeTypes[0],
                            AdManager.bannerKey,
                            AdManager.nativeSizes[0],
                            AdManager.nativeStyles[0],
                            AdManager.nativeFlags[0],
                            AdManager.nativePlacements[0],
                            AdManager.bannerRefreshKey,
                            AdManager.nativeOptions[0],
                            AdManager.nativeFallbackIds[0]);
                } else {
                    AdManager.getInstance(this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[randomInt1],
                            AdManager.nativeTypes[0],
                            AdManager.bannerKey,
                            AdManager.nativeSizes[0],
                            AdManager.nativeStyles[0],
                            AdManager.nativeFlags[0],
                            AdManager.nativePlacements[0],
                            AdManager.bannerRefreshKey,
                            AdManager.nativeOptions[0],
                            AdManager.nativeFallbackIds[0]);
                }
            } else {
                // Without a network, AdHelper fills both ad containers instead of AdManager.
                AdHelper.showBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showNativeBanner(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }


        } catch (Exception e) {
            e.getMessage();
        }
        // Listeners wired below reach these views through the fields assigned here, so binding
        // must come before any handler can fire.
        this.drinkVolumeInput = (EditText) this.findViewById(R.id.et_drinkvolume);
        this.alcoholLevelInput = (EditText) this.findViewById(R.id.et_alcohol_level);
        this.timePassedInput = (EditText) this.findViewById(R.id.et_timepassed);
        this.weightInput = (EditText) this.findViewById(R.id.et_weight);
        this.calculateButton = (TextView) this.findViewById(R.id.tv_search_bloodalcohol_content);
        this.timeUnitText = (TextView) this.findViewById(R.id.tv_timeunit);
        this.weightUnitText = (TextView) this.findViewById(R.id.tv_weightunit);
        ((ImageView) this.findViewById(R.id.back_btn_alcohol)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                finish();
            }
        });
        this.genderText = (TextView) this.findViewById(R.id.tv_gender);
        this.genderUnitText = (TextView) this.findViewById(R.id.tv_genderunit);
        TextView alcoholLevelText = (TextView) this.findViewById(R.id.tv_alcohol);
        this.resultText = (TextView) this.findViewById(R.id.tv_alcohol_result);
        this.chartButton = (TextView) this.findViewById(R.id.tv_alcohol_result_chart);
        // Each list is cleared and then filled with the localized labels that the unit and gender
        // views are later compared against; the adapters wrap these same lists, so the popups show
        // exactly these rows.
        this.timeUnitOptions.clear();
        this.timeUnitOptions.add(this.getString(R.string.hour));
        this.timeUnitOptions.add(this.getString(R.string.Minute));
        this.timeUnitOptions.add(this.getString(R.string.Day));
        // All three adapters inflate dvcal_bmica_spinner_item and put each label into its text1
        // view.
        this.timeAdapter = new ArrayAdapter<>(this, R.layout.dvcal_bmica_spinner_item, R.id.text1, this.timeUnitOptions);
        this.weightUnitOptions.clear();
        this.weightUnitOptions.add(this.getString(R.string.lbs));
        this.weightUnitOptions.add(this.getString(R.string.kg));
        this.weightAdapter = new ArrayAdapter<>(this, R.layout.dvcal_bmica_spinner_item, R.id.text1, this.weightUnitOptions);
        this.genderOptions.clear();
        this.genderOptions.add(this.getString(R.string.Male));
        this.genderOptions.add(this.getString(R.string.Female));
        this.genderAdapter = new ArrayAdapter<>(this, R.layout.dvcal_bmica_spinner_item, R.id.text1, this.genderOptions);
        // Tapping a unit or gender view opens that view's drop-down anchored beneath it.
        this.weightUnitText.setOnClickListener(this.createWeightClickListener());
        this.timeUnitText.setOnClickListener(this.createTimeClickListener());
        this.genderUnitText.setOnClickListener(this.createGenderClickListener());
        // Opens the chart screen, behind an interstitial when online; startActivity runs from the
        // close callback so the chart appears only after the ad is dismissed, and errors follow
        // the same Showtoast rule as back navigation.
        this.chartButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_bmica_FindBodyAlcohal.this)) {
                        AdManager.getInstance(DVCAL_bmica_FindBodyAlcohal.this).showInterstitial(DVCAL_bmica_FindBodyAlcohal.this,
                                (ViewGroup) findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_bmica_FindBodyAlcohal.this,
                                                DVCAL_bmica_FindBodyAlcoholChartActivity.class));
                                    }
                                }, "", AdManager.interstitialKey);
                    } else {
                        startActivity(new Intent(DVCAL_bmica_FindBodyAlcohal.this,
                                DVCAL_bmica_FindBodyAlcoholChartActivity.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences preferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    if (preferences.getString("id", "").equals("1")) {
                        String msg = "Click Catch=" + e.getMessage();
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        // Checks the inputs in order (volume, alcohol level, time, weight); the first one that is
        // empty or only "." gets its own toast and stops the calculation.
        this.calculateButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                if (!DVCAL_bmica_FindBodyAlcohal.this.drinkVolumeInput.getText().toString().trim().equals("") && !DVCAL_bmica_FindBodyAlcohal.this.drinkVolumeInput.getText().toString().trim().equals(".")) {
                    if (!DVCAL_bmica_FindBodyAlcohal.this.alcoholLevelInput.getText().toString().trim().equals("") && !DVCAL_bmica_FindBodyAlcohal.this.alcoholLevelInput.getText().toString().trim().equals(".")) {
                        if (!DVCAL_bmica_FindBodyAlcohal.this.timePassedInput.getText().toString().trim().equals("") && !DVCAL_bmica_FindBodyAlcohal.this.timePassedInput.getText().toString().trim().equals(".")) {
                            if (!DVCAL_bmica_FindBodyAlcohal.this.weightInput.getText().toString().trim().equals("") && !DVCAL_bmica_FindBodyAlcohal.this.weightInput.getText().toString().trim().equals(".")) {
                                // The chart button is revealed only once all four inputs are
                                // present.
                                DVCAL_bmica_FindBodyAlcohal.this.chartButton.setVisibility(View.VISIBLE);
                                DVCAL_bmica_FindBodyAlcohal.this.volumeOz = Double.parseDouble(DVCAL_bmica_FindBodyAlcohal.this.drinkVolumeInput.getText().toString().trim());
                                DVCAL_bmica_FindBodyAlcohal.this.volumeOz *= 0.033814;
                                double alcoholPercent = Double.parseDouble(DVCAL_bmica_FindBodyAlcohal.this.alcoholLevelInput.getText().toString().trim());
                                DVCAL_bmica_FindBodyAlcohal.this.alcoholAmountOz = DVCAL_bmica_FindBodyAlcohal.this.volumeOz * alcoholPercent / 100.0;
                                // These three helpers must run before the formula, which reads the
                                // genderFactor, bodyWeightLbs and timePassedHours fields they set.
                                DVCAL_bmica_FindBodyAlcohal.this.updateGenderFactor();
                                DVCAL_bmica_FindBodyAlcohal.this.readBodyWeight();
                                DVCAL_bmica_FindBodyAlcohal.this.readTimePassed();
                                // Evaluated as alcoholOz * 5.14 / (weightLbs * genderFactor) -
                                // hours * 0.015. For example, 1000 ml at 5% is 1.6907 oz; with 80
                                // kg (176.37 lbs), male (0.73) and 1 hour this gives 0.06750 -
                                // 0.015 = 0.0525, shown as 0.05.
                                DVCAL_bmica_FindBodyAlcohal.this.calculatedBloodLevel = DVCAL_bmica_FindBodyAlcohal.this.alcoholAmountOz * 5.14 / (DVCAL_bmica_FindBodyAlcohal.this.bodyWeightLbs * DVCAL_bmica_FindBodyAlcohal.this.genderFactor) - DVCAL_bmica_FindBodyAlcohal.this.timePassedHours * 0.015;
                                // Rounding happens only in the displayed text; the field keeps the
                                // full value.
                                DVCAL_bmica_FindBodyAlcohal.this.showBacResult();
                            } else {
                                Toast.makeText(DVCAL_bmica_FindBodyAlcohal.this.getApplicationContext(), DVCAL_bmica_FindBodyAlcohal.this.getString(R.string.Enter_weight), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(DVCAL_bmica_FindBodyAlcohal.this.getApplicationContext(), DVCAL_bmica_FindBodyAlcohal.this.getString(R.string.Enter_time_passed_sence_drinking), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(DVCAL_bmica_FindBodyAlcohal.this.getApplicationContext(), DVCAL_bmica_FindBodyAlcohal.this.getString(R.string.Enter_Alcohol_level), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DVCAL_bmica_FindBodyAlcohal.this.getApplicationContext(), DVCAL_bmica_FindBodyAlcohal.this.getString(R.string.Enter_Drink_volume), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Shows the level after the BAC_level label: a negative value becomes the text 0, anything
     * else is formatted to two decimals, so 0.0525 shows as 0.05. String.format uses the default
     * locale, so the decimal separator follows the device setting.
     */
    private void showBacResult() {
        if (this.calculatedBloodLevel < 0.0) {
            this.resultText.setText(this.getString(R.string.BAC_level) + " : 0");
        } else {
            this.resultText.setText(String.format(this.getString(R.string.BAC_level) + " : %.2f", this.calculatedBloodLevel));
        }

    }

    /**
     * Each tap builds a new popup rather than reusing one, so its width is re-measured from the
     * anchor every time it opens.
     */
    private OnClickListener createGenderClickListener() {
        return new OnClickListener() {
            public final void onClick(View v) {
                PopupWindow popup = createGenderPopup();
                popup.showAsDropDown(v, 0, 0);

            }
        };
    }

    /**
     * Builds and shows a new time-unit popup under the tapped view on every click.
     */
    private OnClickListener createTimeClickListener() {
        return new OnClickListener() {
            public final void onClick(View v) {
                PopupWindow popup = createTimePopup();
                popup.showAsDropDown(v, 0, 0);
            }
        };
    }

    /**
     * Builds and shows a new weight-unit popup under the tapped view on every click.
     */
    private OnClickListener createWeightClickListener() {
        return new OnClickListener() {
            public final void onClick(View v) {
                PopupWindow popup = createWeightPopup();
                popup.showAsDropDown(v, 0, 0);
            }
        };
    }


    /**
     * Closes the latest gender popup; the null check covers the case where none has been created
     * yet.
     */
    public void dismissGenderPopup() {
        if (this.genderPopup != null) {
            this.genderPopup.dismiss();
        }

    }


    /**
     * Closes the latest time-unit popup, if one has been created.
     */
    public void dismissTimePopup() {
        if (this.timePopup != null) {
            this.timePopup.dismiss();
        }

    }


    /**
     * Closes the latest weight-unit popup, if one has been created.
     */
    public void dismissWeightPopup() {
        if (this.weightPopup != null) {
            this.weightPopup.dismiss();
        }
    }


    /**
     * Compares the trimmed gender text case-insensitively with the Male string; any other text
     * gives 0.66.
     */
    public void updateGenderFactor() {
        if (this.genderText.getText().toString().trim().equalsIgnoreCase(this.getString(R.string.Male))) {
            this.genderFactor = 0.73;
        } else {
            this.genderFactor = 0.66;
        }

    }

    /**
     * Converts the typed time to hours using the unit shown in the time-unit view; minutes are
     * divided by 60, so 90 minutes becomes 1.5, and text matching neither branch is kept as typed.
     */
    public void readTimePassed() {
        // A lone "." parses nothing, leaving timePassedHours at its previous value.
        if (!this.timePassedInput.getText().toString().equals(".")) {
            this.timePassedHours = Double.parseDouble(this.timePassedInput.getText().toString().trim());
            this.timeUnit = this.timeUnitText.getText().toString().trim();
            if (this.timeUnit.equalsIgnoreCase(this.getString(R.string.Minute))) {
                this.timePassedHours /= 60.0;
            } else if (this.timeUnit.equalsIgnoreCase(this.getString(R.string.day))) {
                this.timePassedHours *= 24.0;
            }
        }

    }

    /**
     * Parses the weight and converts it to pounds when the unit view matches the kg string; pounds
     * pass through unchanged.
     */
    public void readBodyWeight() {
        if (!this.weightInput.getText().toString().trim().equals(".")) {
            this.bodyWeightLbs = Double.parseDouble(this.weightInput.getText().toString().trim());
            if (this.weightUnitText.getText().toString().trim().equalsIgnoreCase(this.getString(R.string.kg))) {
                this.bodyWeightLbs *= 2.204622;
            }
        } else {
            this.bodyWeightLbs = 1.0;
        }

    }

    /**
     * Writes the chosen gender into genderText, which updateGenderFactor reads, and into the
     * genderUnitText anchor, then closes the popup.
     */
    public void onGenderSelected(AdapterView parent, View view, int position, long id) {
        this.genderText.setText(this.genderOptions.get(position));
        this.genderUnitText.setText(this.genderOptions.get(position));
        this.dismissGenderPopup();
    }

    /**
     * The position indexes timeUnitOptions directly, which matches because the adapter was built
     * from the same list.
     */
    public void onTimeUnitSelected(AdapterView parent, View view, int position, long id) {
        this.timeUnitText.setText(this.timeUnitOptions.get(position));
        this.dismissTimePopup();
    }

    /**
     * The position indexes weightUnitOptions directly, matching the adapter built from that list.
     */
    public void onWeightUnitSelected(AdapterView parent, View view, int position, long id) {
        this.weightUnitText.setText(this.weightUnitOptions.get(position));
        this.dismissWeightPopup();
    }

    /**
     * Builds a new popup whose list uses the shared gender adapter; the width follows the anchor's
     * measured width and the height is -2, WRAP_CONTENT, so it sizes to its rows.
     */
    public PopupWindow createGenderPopup() {
        this.genderPopup = new PopupWindow(this);
        this.genderListView = new ListView(this);
        this.genderListView.setDividerHeight(0);
        this.genderListView.setAdapter(this.genderAdapter);
        this.genderListView.setOnItemClickListener(new OnItemClickListener() {
            public final void onItemClick(AdapterView parent, View view, int position, long id) {
                DVCAL_bmica_FindBodyAlcohal.this.onGenderSelected(parent, view, position, id);
            }
        });
        // Focusable lets the popup take focus, so a tap outside closes it instead of reaching the
        // page.
        this.genderPopup.setFocusable(true);
        this.genderPopup.setWidth(this.genderUnitText.getMeasuredWidth());
        this.genderPopup.setHeight(-2);
        // The white background drawable is drawn behind the list, which has no dividers.
        this.genderPopup.setBackgroundDrawable(ContextCompat.getDrawable(this.getApplicationContext(), android.R.color.white));
        this.genderPopup.setContentView(this.genderListView);
        return this.genderPopup;
    }

    /**
     * Same construction as the gender popup, using the time adapter and the time-unit view's
     * width.
     */
    public PopupWindow createTimePopup() {
        this.timePopup = new PopupWindow(this);
        this.timeListView = new ListView(this);
        this.timeListView.setDividerHeight(0);
        this.timeListView.setAdapter(this.timeAdapter);
        this.timeListView.setOnItemClickListener(new OnItemClickListener() {
            public final void onItemClick(AdapterView parent, View view, int position, long id) {
                DVCAL_bmica_FindBodyAlcohal.this.onTimeUnitSelected(parent, view, position, id);
            }
        });
        this.timePopup.setFocusable(true);
        this.timePopup.setWidth(this.timeUnitText.getMeasuredWidth());
        this.timePopup.setHeight(-2);
        this.timePopup.setBackgroundDrawable(ContextCompat.getDrawable(this.getApplicationContext(), android.R.color.white));
        this.timePopup.setContentView(this.timeListView);
        return this.timePopup;
    }

    /**
     * Same construction as the gender popup, using the weight adapter and the weight-unit view's
     * width.
     */
    public PopupWindow createWeightPopup() {
        this.weightPopup = new PopupWindow(this);
        this.weightListView = new ListView(this);
        this.weightListView.setDividerHeight(0);
        this.weightListView.setAdapter(this.weightAdapter);
        this.weightListView.setOnItemClickListener(new OnItemClickListener() {
            public final void onItemClick(AdapterView parent, View view, int position, long id) {
                DVCAL_bmica_FindBodyAlcohal.this.onWeightUnitSelected(parent, view, position, id);
            }
        });
        this.weightPopup.setFocusable(true);
        this.weightPopup.setWidth(this.weightUnitText.getMeasuredWidth());
        this.weightPopup.setHeight(-2);
        this.weightPopup.setBackgroundDrawable(ContextCompat.getDrawable(this.getApplicationContext(), android.R.color.white));
        this.weightPopup.setContentView(this.weightListView);
        return this.weightPopup;
    }
}
