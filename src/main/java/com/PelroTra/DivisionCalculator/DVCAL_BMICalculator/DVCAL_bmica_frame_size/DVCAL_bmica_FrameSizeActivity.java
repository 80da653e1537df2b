/*
 * Works out a body frame size (small, medium or large) from a height, a waist measurement and a
 * gender, and also drives ad loading for the screen. onCreate loads a banner and a native ad (or
 * offline placeholders), wires the unit and gender dropdowns, and sets up the calculate button.
 * The button's handler reads the chosen units and numbers into fields, then determineBodyFrame
 * converts them to feet and inches and writes bodyFrame, and updateFrameResult shows it with an
 * image. onResume schedules a repeating ad refresh every refreshDelay milliseconds, and onPause
 * cancels it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_frame_size;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.ArrayList;
import java.util.Random;

@SuppressLint("ResourceType")
public class  DVCAL_bmica_FrameSizeActivity extends DVCAL_BaseActivity {

    /**
     * Dropdown labels: heightUnitText and weightUnitText hold the chosen unit names read at
     * calculation time, and genderText holds the gender label that selects the threshold table.
     */
    TextView searchButton, genderUnitText, genderText, heightUnitText, weightUnitText;
    TextView resultText;

    EditText heightEdit, waistEdit;
    /**
     * Inputs after conversion (height in feet, waist in inches), written by determineBodyFrame and
     * read by the classify methods.
     */
    float heightFeet, waistInches;
    /**
     * Raw numbers parsed from the two edit fields, in whatever unit the dropdowns showed when the
     * button was pressed.
     */
    float heightInput, waistInput;

    /**
     * Result of the last classification; it stays empty until the first calculation, and a branch
     * that assigns nothing keeps the previous value.
     */
    String bodyFrame = "";
    /**
     * These English defaults are replaced by localized strings in onCreate, which keeps them equal
     * to the strings updateFrameResult compares against.
     */
    String smallLabel = "Small", mediumLabel = "Medium", largeLabel = "Large";
    ImageView frameImage;

    String heightUnit, weightUnit;
    ListView genderList, unitList;
    PopupWindow unitPopup, genderPopup;
    ArrayList<String> genderOptions = new ArrayList<String>();
    ArrayList<String> heightUnits = new ArrayList<String>();
    ArrayList<String> weightUnits = new ArrayList<String>();
    ArrayAdapter<String> genderAdapter, heightUnitAdapter, weightUnitAdapter;

    /**
     * The no-argument Handler binds to the looper of the thread building the activity, so the
     * refresh task runs on that thread.
     */
    private android.os.Handler handler = new android.os.Handler();
    /**
     * Holds the refresh task created in onResume; onPause removes callbacks by this reference, so
     * it must point at the task that was last posted.
     */
    private Runnable updateTask;
    /**
     * Delay in milliseconds both before the first refresh and between later ones (15 seconds).
     */
    int refreshDelay = 15000;


    @Override
    public void onBackPressed() {
        // With a network the activity closes only from the interstitial's close callback; without
        // one it closes at once.
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial(
                        this,
                        (ViewGroup) findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        },
                        "",
                        AdManager.interstitialId);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // The catch path shows the exception message as a toast only when the "Showtoast"
            // preferences store "1" under key "id".
            SharedPreferences mPref = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String is_switch_on = mPref.getString("id", "");
            if (is_switch_on.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    protected void onPause() {
        try {
            // Stops the self-reposting refresh task so it doesn't keep firing while the activity
            // is paused.
            handler.removeCallbacks(updateTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                // The task is stored in updateTask and posted in the same expression, so the
                // repost inside run() and the removal in onPause both use this instance; when
                // there is no network at resume nothing is scheduled.
                handler.postDelayed(updateTask = new Runnable() {
                    public void run() {
                        String state = AdManager.adState;
                        // Refreshes ads only while AdManager.adState reads "Awesome"; in any other
                        // state the task still reposts itself and checks again next cycle.
                        if (state != null && state.equals("Awesome")) {
                            // A random layout index is picked on each refresh; nextInt needs the
                            // array to be non-empty or it throws, which the surrounding try in
                            // onResume does not cover because run() executes later.
                            int randomLayoutIndex = new Random().nextInt(AdManager.bannerLayouts.length);
                            AdManager.getInstance(DVCAL_bmica_FrameSizeActivity.this).refreshBanner(
                                    (ViewGroup) findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0],
                                    AdManager.bannerKeys[0],
                                    AdManager.bannerTags[0],
                                    AdManager.bannerFlags[0],
                                    AdManager.bannerSizes[0],
                                    AdManager.bannerStyles[0],
                                    AdManager.fallbackBannerId,
                                    AdManager.fallbackBannerKey,
                                    AdManager.fallbackBannerTag,
                                    AdManager.bannerPlacements[0],
                                    AdManager.bannerPriorities[0],
                                    AdManager.bannerLimits[0],
                                    AdManager.bannerIntervals[0],
                                    AdManager.bannerRefreshes[0],
                                    AdManager.bannerTimeouts[0],
                                    AdManager.bannerLayouts[randomLayoutIndex]
                            );
                            // Picks a random native fallback id each refresh, whereas onCreate
                            // always passes the fallback at index 0.
                            int nativeindex = new Random().nextInt(AdManager.nativeFallbackIds.length);
                            AdManager.getInstance(DVCAL_bmica_FrameSizeActivity.this).loadNativeAd(
                                    "2",
                                    (ViewGroup) findViewById(R.id.banner_container_nt),
                                    AdManager.nativeIds[0],
                                    AdManager.nativeKeys[0],
                                    AdManager.fallbackBannerId,
                                    AdManager.nativeTags[0],
                                    AdManager.nativeFlags[0],
                                    AdManager.nativeSizes[0],
                                    AdManager.nativeStyles[0], AdManager.fallbackBannerTag, AdManager.nativeLimits[0], AdManager.nativeFallbackIds[nativeindex]
                            );
                        }
                        // Reposting at the end makes the task repeat every refreshDelay ms until
                        // onPause removes it.
                        handler.postDelayed(updateTask, refreshDelay);
                    }
                }, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_body_frame_size);

        // The dialog only informs; setup below continues either way and falls back to offline ad
        // views.
        if (!AdHelper.isNetworkAvailable(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }

        try {
            if (AdHelper.isNetworkAvailable(this)) {
                // A random banner id is chosen; if the slot at that index is empty, the id at
                // index 0 is used in its place.
                int randomIndex = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[randomIndex].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(
                            (ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerIds[0],
                            AdManager.bannerKeys[0],
                            AdManager.bannerTags[0],
                            AdManager.bannerFlags[0],
                            AdManager.bannerSizes[0],
                            AdManager.bannerStyles[0],
                            AdManager.fallbackBannerId,
                            AdManager.fallbackBannerKey,
                            AdManager.fallbackBannerTag,
                            AdManager.bannerPlacements[0],
                            AdManager.bannerPriorities[0],
                            AdManager.bannerLimits[0],
                            AdManager.bannerIntervals[0],
                            AdManager.bannerRefreshes[0],
                            AdManager.bannerTimeouts[0],
                            AdManager.bannerLayouts[0]
                    );
                } else {
                    AdManager.getInstance(this).loadBanner(
                            (ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerIds[randomIndex],
                            AdManager.bannerKeys[0],
                            AdManager.bannerTags[0],
                            AdManager.bannerFlags[0],
                            AdManager.bannerSizes[0],
                            AdManager.bannerStyles[0],
                            AdManager.fallbackBannerId,
                            AdManager.fallbackBannerKey,
                            AdManager.fallbackBannerTag,
                            AdManager.bannerPlacements[0],
                            AdManager.bannerPriorities[0],
                            AdManager.bannerLimits[0],
                            AdManager.bannerIntervals[0],
                            AdManager.bannerRefreshes[0],
                            AdManager.bannerTimeouts[0],
                            AdManager.bannerLayouts[0]
                    );
                }
                // The same rule applies to native ids: an empty entry at the random index falls
                // back to index 0. The log line prints the index beside the fallback array length.
                int randomIndex1 = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", randomIndex1 + "=" + AdManager.nativeFallbackIds.length);
                if (AdManager.nativeIds[randomIndex1].isEmpty()) {
                    AdManager.getInstance(this).loadNativeAd(
                            "2",
                            (ViewGroup) findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[0],
                            AdManager.nativeKeys[0],
                            AdManager.fallbackBannerId,
                            AdManager.nativeTags[0],
                            AdManager.nativeFlags[0],
                            AdManager.nativeSizes[0],
                            AdManager.nativeStyles[0], AdManager.fallbackBannerTag, AdManager.nativeLimits[0], AdManager.nativeFallbackIds[0]
                    );
                } else {
                    AdManager.getInstance(this).loadNativeAd(
                            "2",
                            (ViewGroup) findViewById(R.id.banner_container_nt),
                            AdManager.nativeIds[randomIndex1],
                            AdManager.nativeKeys[0],
                            AdManager.fallbackBannerId,
                            AdManager.nativeTags[0],
                            AdManager.nativeFlags[0],
                            AdManager.nativeSizes[0],
                            AdManager.nativeStyles[0], AdManager.fallbackBannerTag, AdManager.nativeLimits[0], AdManager.nativeFallbackIds[0]
                    );
                }
            } else {
                // Without a network both ad containers get offline content instead.
                AdHelper.loadOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.loadOfflineNative(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }


        ImageView backButton = (ImageView) findViewById(R.id.back_btn_frame);

        // The labels are taken from the same string resources updateFrameResult checks, so the
        // image lookup can match bodyFrame.
        smallLabel = getString(R.string.Body_frame_text_small);
        mediumLabel = getString(R.string.Body_frame_text_medium);
        largeLabel = getString(R.string.Body_frame_text_large);
        heightEdit = (EditText) findViewById(R.id.et_height_feet);
        waistEdit = (EditText) findViewById(R.id.et_weight);
        TextView bodyFrameTag = (TextView) findViewById(R.id.tv_body_frame);
        heightUnitText = (TextView) findViewById(R.id.tv_heightunit);
        weightUnitText = (TextView) findViewById(R.id.tv_weightunit);
        searchButton = (TextView) findViewById(R.id.tv_search_bmi);
        genderUnitText = (TextView) findViewById(R.id.tv_genderunit);
        genderText = (TextView) findViewById(R.id.tv_gender);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        resultText = (TextView) findViewById(R.id.tv_ans_bmr);

        frameImage = (ImageView) findViewById(R.id.iv_imoji);

        // Default units; the click handler overwrites both from the dropdown labels before each
        // calculation.
        heightUnit = getString(R.string.feet);
        weightUnit = getString(R.string.lbs);

        // The same listener factory serves both dropdowns; the boolean chooses which list and
        // label the popup uses.
        heightUnitText.setOnClickListener(createUnitClickListener(true));
        weightUnitText.setOnClickListener(createUnitClickListener(false));
        genderText.setOnClickListener(createGenderClickListener());

        heightUnits.clear();
        heightUnits.add(getString(R.string.feet));
        heightUnits.add(getString(R.string.cm));

        weightUnits.clear();
        // The second dropdown lists waist units (cm and inch); determineBodyFrame treats anything
        // other than the inch label as centimetres.
        weightUnits.add(getString(R.string.cm));
        weightUnits.add(getString(R.string.inch));

        genderOptions.clear();
        genderOptions.add(getString(R.string.Male));
        genderOptions.add(getString(R.string.Female));


        genderAdapter = new ArrayAdapter<String>(
                this,
                R.layout.dvcal_bmica_spinner_item,
                R.id.text1,
                genderOptions
        );

        heightUnitAdapter = new ArrayAdapter<String>(
                this,
                R.layout.dvcal_bmica_spinner_item,
                R.id.text1,
                heightUnits
        );

        weightUnitAdapter = new ArrayAdapter<String>(
                this,
                R.layout.dvcal_bmica_spinner_item,
                R.id.text1,
                weightUnits
        );

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blank input and a lone "." are rejected with a field error, so the calculation
                // runs only after both fields pass this check.
                if (heightEdit.getText().toString().trim().equals("") || heightEdit.getText().toString().trim().equals(".")) {
                    heightEdit.setError(getString(R.string.Enter_Height));
                } else {
                    if (waistEdit.getText().toString().trim().equals("") || waistEdit.getText().toString().trim().equals(".")) {
                        waistEdit.setError("Enter waist");
                    } else {
                        // Unit labels are read from the views here, so a dropdown change takes
                        // effect at the next button press.
                        heightUnit = heightUnitText.getText().toString();
                        weightUnit = weightUnitText.getText().toString();
                        waistInput = Float.parseFloat(waistEdit.getText().toString());
                        heightInput = Float.parseFloat(heightEdit.getText().toString());

                        String bodyFrameLabel = getString(R.string.inserted_weight);
                        String heightLabel = getString(R.string.inserted_height);
                        // Order matters: determineBodyFrame must set bodyFrame before
                        // updateFrameResult shows it.
                        determineBodyFrame();
                        updateFrameResult();
                    }
                }
            }
        });
    }

    /**
     * Female branch only: picks one of three waist-threshold tables by height band (below 5.2 ft,
     * 5.2 to 5.5 ft, above 5.5 ft).
     */
    private void chooseFrameThresholds() {
        // heightFeet is compared with 5.2 as a float, so an entered 5.2 ft lands in the middle
        // range. 5.5 is exact in both types, so exactly 5.5 ft stays in the middle range.
        if (heightFeet < 5.2f) {
            // Example: 150 cm converts to 150 × 0.032808 ≈ 4.92 ft, which lands in this short
            // band.
            classifyFrameShortHeight();
        } else if (heightFeet >= 5.2f && heightFeet <= 5.5) {
            // Example: 160 cm converts to about 5.25 ft, which falls in this middle band.
            classifyFrameMidHeight();
        } else if (heightFeet > 5.5) {
            // Example: 170 cm converts to about 5.58 ft, which falls in the tall band.
            classifyFrameTallHeight();
        }
    }

    /**
     * Short band: waist below 5.5 in is small, 5.5 up to but not including 5.75 is medium, 5.75 or
     * more is large; for example 5.6 in gives medium.
     */
    private void classifyFrameShortHeight() {
        if (waistInches < 5.5) {
            bodyFrame = smallLabel;
        } else if (waistInches >= 5.5) {
            if (waistInches < 5.75) {
                bodyFrame = mediumLabel;
            } else if (waistInches >= 5.75) {
                bodyFrame = largeLabel;
            }
        }
    }

    /**
     * Middle band: below 6.0 in is small, 6.0 to under 6.25 is medium, 6.25 or more is large; for
     * example a 15.5 cm waist gives 15.5 / 2.54 ≈ 6.10 in, which is medium.
     */
    private void classifyFrameMidHeight() {
        if (waistInches < 6.0) {
            bodyFrame = smallLabel;
        } else if (waistInches >= 6.0) {
            if (waistInches < 6.25) {
                bodyFrame = mediumLabel;
            } else if (waistInches >= 6.25) {
                bodyFrame = largeLabel;
            }
        }
    }

    /**
     * Tall band: below 6.25 in is small, 6.25 to under 6.5 is medium, 6.5 or more is large.
     */
    private void classifyFrameTallHeight() {
        if (waistInches < 6.25) {
            bodyFrame = smallLabel;
        } else if (waistInches >= 6.25) {
            if (waistInches < 6.5) {
                bodyFrame = mediumLabel;
            } else if (waistInches >= 6.5) {
                bodyFrame = largeLabel;
            }
        }
    }

    private View.OnClickListener createGenderClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a fresh popup, which createGenderPopup also stores in
                // genderPopup so the selection handler can dismiss it.
                createGenderPopup().showAsDropDown(v, 0, 0);
            }
        };
    }

    private View.OnClickListener createUnitClickListener(final boolean isHeight) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnitPopup(isHeight, v);
            }
        };
    }

    /**
     * Shows the localized heading with the result, then picks an image by comparing bodyFrame with
     * the three size strings; an empty bodyFrame leaves the image unchanged.
     */
    private void updateFrameResult() {
        String bodyFrameLabel = getString(R.string.Body_frame_text);
        resultText.setText(bodyFrameLabel + " : " + bodyFrame);

        String frameAnswerLabel = bodyFrame;
        if (frameAnswerLabel.equals(getString(R.string.Body_frame_text_small))) {
            frameImage.setImageResource(R.drawable.bmica_imogi_sad);
        } else if (frameAnswerLabel.equals(getString(R.string.Body_frame_text_medium))) {
            frameImage.setImageResource(R.drawable.bmica_imoji_smile);
        } else if (frameAnswerLabel.equals(getString(R.string.Body_frame_text_large))) {
            frameImage.setImageResource(R.drawable.bmica_imogi_unhappy);
        }
    }


    /**
     * Converts both inputs to feet and inches, then classifies. The female path uses height bands
     * through chooseFrameThresholds; every other gender uses one table, because the two branches
     * below have identical thresholds.
     */
    public void determineBodyFrame() {
        String weightLabel = getString(R.string.inserted_weight);
        String heightLabel = getString(R.string.inserted_height);
        String heightUnitLabel = getString(R.string.height_unit);
        String weightUnitLabel = getString(R.string.weight_unit);

        if (heightUnit.equalsIgnoreCase(getString(R.string.feet))) {
            heightFeet = heightInput;
        } else {
            // Centimetres to feet: 180 cm × 0.032808 ≈ 5.91 ft.
            heightFeet = heightInput * 0.032808f;
        }

        if (weightUnit.equalsIgnoreCase(getString(R.string.inch))) {
            waistInches = waistInput;
        } else {
            // Centimetres to inches: 17 cm / 2.54 ≈ 6.69 in.
            waistInches = waistInput / 2.54f;
        }

        String selectedGender = genderText.getText().toString().trim();

        // The label is compared with the literal "female" ignoring case, so the female tables
        // apply only when the shown label reads that word.
        if (selectedGender.equalsIgnoreCase("female")) {
            chooseFrameThresholds();
        } else if (heightFeet > 5.5) {
            // Non-female table: below 6.5 in is small, 6.5 to under 7.5 is medium, 7.5 or more is
            // large; for example 6.69 in gives medium.
            if (waistInches < 6.5) {
                bodyFrame = smallLabel;
            } else if (waistInches >= 6.5) {
                if (waistInches < 7.5) {
                    bodyFrame = mediumLabel;
                } else if (waistInches >= 7.5) {
                    bodyFrame = largeLabel;
                }
            }
        } else {
            if (waistInches < 6.5) {
                bodyFrame = smallLabel;
            } else if (waistInches >= 6.5) {
                if (waistInches < 7.5) {
                    bodyFrame = mediumLabel;
                } else if (waistInches >= 7.5) {
                    bodyFrame = largeLabel;
                }
            }
        }
        Log.d("body_frame->", "body_frame->" + bodyFrame);
    }

    /**
     * Guards against a null popup, which is the state until the gender dropdown has been opened
     * once.
     */
    public void dismissGenderPopup() {
        if (genderPopup != null) {
            genderPopup.dismiss();
        }
    }

    /**
     * The same label goes to both gender views; genderText is what determineBodyFrame later reads.
     */
    public void onGenderItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedFrameSize = genderOptions.get(position);

        genderText.setText(selectedFrameSize);
        genderUnitText.setText(selectedFrameSize);

        dismissGenderPopup();
    }

    /**
     * The position indexes the list that fed the popup's adapter, so the isHeight flag must match
     * the one used in createUnitPopup.
     */
    public void onUnitItemSelected(boolean isHeight, AdapterView<?> parent, View view, int position, long id) {
        if (isHeight) {
            heightUnitText.setText(heightUnits.get(position));
        } else {
            weightUnitText.setText(weightUnits.get(position));
        }

        // unitPopup here refers to the popup currently showing, because showUnitPopup and
        // createUnitPopup both assign it before it is displayed.
        unitPopup.dismiss();
    }

    public void showUnitPopup(boolean isHeight, View anchorView) {
        unitPopup = createUnitPopup(isHeight);
        unitPopup.showAsDropDown(anchorView, 0, 0);
    }

    /**
     * Builds a focusable dropdown list over genderOptions, as wide as the gender label's last
     * measured width.
     */
    public PopupWindow createGenderPopup() {
        genderPopup = new PopupWindow(this);
        genderList = new ListView(this);
        genderList.setDividerHeight(0);
        genderList.setAdapter(genderAdapter);
        genderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onGenderItemSelected(parent, view, position, id);
            }
        });

        genderPopup.setFocusable(true);
        genderPopup.setWidth(genderText.getMeasuredWidth());
        genderPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        genderPopup.setContentView(genderList);

        return genderPopup;
    }

    /**
     * Builds a dropdown over the height or waist unit list; both cases take their width from
     * heightUnitText's measured width.
     */
    public PopupWindow createUnitPopup(final boolean isHeight) {
        unitPopup = new PopupWindow(this);
        unitList = new ListView(this);
        unitList.setDividerHeight(0);

        if (isHeight) {
            unitList.setAdapter(heightUnitAdapter);
        } else {
            unitList.setAdapter(weightUnitAdapter);
        }

        unitList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onUnitItemSelected(isHeight, parent, view, position, id);
            }
        });

        unitPopup.setFocusable(true);
        // The width comes from the height label even when the popup is anchored to the waist unit
        // label.
        unitPopup.setWidth(heightUnitText.getMeasuredWidth());
        unitPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        unitPopup.setContentView(unitList);

        return unitPopup;
    }
}
