/*
 * Converts a typed number across 21 unit pairs shown on rearrangeable keys, and loads banner,
 * native and interstitial ads around the converter. onCreate runs setupLayout, loadState and
 * refreshButtonLabels in that order, because the key labels need both the bound views and the
 * restored key order. Each key press goes through keyPressed, which maps the view id to a key
 * position. It then either converts through convert and the conversion helpers, or, while
 * swapButton has armed swapMode, exchanges two keys' units through completeSwap. The entry text,
 * result lines, error flag and key order live in shared fields, are written to preferences in
 * onPause and are read back in onResume, which also rebuilds the layout and schedules a 15-second
 * ad refresh.
 */
package com.PelroTra.DivisionCalculator.DVCAL_QuickCalculator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;
import ads.AdManager;

import java.text.NumberFormat;
import java.util.Random;

/**
 * All converter state is held in instance fields. setupLayout calls setContentView again on each
 * resume, so every view field is rebound then and has to be refilled from the state fields.
 */
@SuppressLint("WrongConstant")
public class DVCAL_quick_MainActivity extends DVCAL_BaseActivity {

    EditText numberEditText;

    /**
     * Rows 5 to 7 and the 'a' rows are toggled by showConverterLayout and showSwapLayout according
     * to screenSizeTier; after either call, only one of valuePromptLayout and swapPromptLayout is
     * visible.
     */
    LinearLayout resultsLayout, swapPromptLayout, keyRow5Layout, keyRow6Layout, keyRow7Layout, keyRow5aLayout, keyRow6aLayout, keyRow7aLayout, valuePromptLayout;
    TextView swapPromptText, resultText1, resultText2, resultText3;
    String inputNumber, otherUnitLabel, extraResult, currentUnitPair;
    /**
     * These are boxed Doubles: forwardResult and reverseResult start at 0.0, while inputValue
     * stays null until convert first sets it.
     */
    Double inputValue, forwardResult = 0.0, reverseResult = 0.0;
    boolean isSmallScreen, hasError;
    /**
     * screenSizeTier runs from 0 to 3 and grows with the long-to-short side ratio of a landscape
     * display; pendingIndex is the key position chosen first during a swap.
     */
    int screenSizeTier, pendingIndex;
    /**
     * 15 000 ms between ad refreshes; the same delay is used for the first run after onResume and
     * for each re-post.
     */
    int refreshDelayMs = 1000 * 15; // 15 seconds
    // conversion key buttons
    Button unitButton0, unitButton1, unitButton2, unitButton3, unitButton4, unitButton5, unitButton6, unitButton7, unitButton8, unitButton9;
    Button unitButton10, unitButton11, unitButton12, unitButton13, unitButton14, unitButton15, unitButton16, unitButton17, unitButton18, unitButton19, unitButton20;
    String resultLine1, resultLine2, resultLine3;
    /**
     * Labels for the 21 units. The exact strings are also the case labels in convert and are split
     * on the arrow to build the result lines, so a label changed here without its case sends that
     * key to the error branch.
     */
    String[] unitNames = {"mile ↔ km", "gal UK ↔ liter", "°F ↔ °C", "inch ↔ cm", "gal US ↔ liter", "lb ↔ kg",
            "feet ↔ m", "pint UK ↔ liter", "oz ↔ g", "feet² ↔ m²", "pint US ↔ liter", "cal ↔ KJ", "feet ↔ inch", "fl oz UK ↔ liter",
            "stone ↔ kg", "feet ↔ yd", "fl oz US ↔ liter", "mile ↔ yd", "acre ↔ hectare", "psi ↔ bar", "deg ↔ rad"};
    /**
     * Set while a fitText retry is queued, so the three fitText calls made by one
     * updateResultViews pass post at most one delayed retry.
     */
    boolean retryPending = false;
    /**
     * Swap state: 0 means normal converting, 2 means waiting for the first key to move, and 1
     * means a first key is held and the next key press completes the swap.
     */
    int swapMode = 0;
    /**
     * Maps each key position to an index into unitNames. It starts as the identity and
     * completeSwap only exchanges entries, so it stays a permutation of 0 to 20.
     */
    int[] unitOrder = new int[21];
    /**
     * The first key picked during a swap; it is disabled while held so it cannot also be chosen as
     * the second key.
     */
    Button pendingButton;
    /**
     * A Handler made with no arguments binds to the looper of the thread that builds the activity,
     * so runnables posted here run on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Self-reposting ad refresh runnable created in onResume; it is kept in a field so onPause can
     * remove it from handler.
     */
    Runnable bannerRefresher;

    /**
     * Restores the saved entry text, result lines, error flag and key order from the QuickConvert
     * preferences, with defaults of "0" for the number and empty result lines. Any exception is
     * printed and leaves the remaining fields as they were.
     */
    public void loadState(Context context) {

        try {
            // read from pref
            SharedPreferences shp = context.getSharedPreferences("QuickConvert", MODE_PRIVATE);
            inputNumber = shp.getString("Number", "0");
            resultLine1 = shp.getString("Line1", "");
            resultLine2 = shp.getString("Line2", "");
            resultLine3 = shp.getString("Line3", "");
            // Keys Key0 to Key20 default to their own position, so a first launch shows the units
            // in unitNames order; these key names must match the ones saveState writes.
            for (int i = 0; i < 21; i++) {
                unitOrder[i] = shp.getInt("Key" + Integer.toString(i), i);
            }
            hasError = shp.getBoolean("Error", false);
        } catch (Exception e) {
            System.err.println("Error: " + e);
        }
    }

    /**
     * Second half of the swap flow started by swapButton: in mode 2 it records and disables the
     * pressed key, and in mode 1 it exchanges the units of the held key and the pressed key.
     */
    public void completeSwap(Button thisButton, int thisIndex) {
        int tempIndex;
        if (swapMode == 2) {
            // copy
            swapMode = 1;
            pendingButton = thisButton;
            pendingIndex = thisIndex;
            pendingButton.setEnabled(false);
            swapPromptText.setText(getString(R.string.copy2Prompt));
        } else {
            // paste
            swapMode = 0;
            // The pressed key's unit is saved before its slot is overwritten. Example: held
            // position 3 shows unit 3 (inch ↔ cm) and pressed position 5 shows unit 5 (lb ↔ kg);
            // afterwards unitOrder[5] is 3, unitOrder[3] is 5, and the two labels follow.
            tempIndex = unitOrder[thisIndex];
            thisButton.setText(unitNames[unitOrder[pendingIndex]]);
            unitOrder[thisIndex] = unitOrder[pendingIndex];
            unitOrder[pendingIndex] = tempIndex;
            pendingButton.setText(unitNames[tempIndex]);
            // The new order only reaches preferences at the next saveState, which runs from
            // onPause.
            pendingButton.setEnabled(true);

            showConverterLayout();
        }
    }

    /**
     * Returns the screen to converting, with results visible, the value prompt shown and the swap
     * prompt hidden, undoing what showSwapLayout turned on.
     */
    public void showConverterLayout() {
        //show results
        resultsLayout.setVisibility(View.VISIBLE);

        // hide key rows the screen tier has no room for
        if (screenSizeTier < 1) {
            // Tier 0 hides rows 5, 6 and 7, tier 1 hides 6 and 7, tier 2 hides only 7, and tier 3
            // keeps all three.
            keyRow5Layout.setVisibility(View.GONE);
        }
        if (screenSizeTier < 2) {
            keyRow6Layout.setVisibility(View.GONE);
        }
        if (screenSizeTier < 3) {
            keyRow7Layout.setVisibility(View.GONE);
        }
        // hide split rows
        keyRow5aLayout.setVisibility(View.GONE);
        // The split 'a' rows are shown only by showSwapLayout, so the converter view always hides
        // them.
        keyRow6aLayout.setVisibility(View.GONE);
        keyRow7aLayout.setVisibility(View.GONE);
        // enable value prompt
        valuePromptLayout.setVisibility(View.VISIBLE);
        swapPromptLayout.setVisibility(View.GONE);
    }

    // save program variables so we can restore later and not lose our work
    public void saveState(Context context) {
        // Writes the same QuickConvert preferences under the same keys that loadState reads.
        // commit writes synchronously, and any exception is printed and dropped.
        try {
            // put units entered into pref
            SharedPreferences shp = context.getSharedPreferences("QuickConvert", MODE_PRIVATE);
            SharedPreferences.Editor editor = shp.edit();
            editor.putString("Number", inputNumber);
            editor.putString("Line1", resultLine1);
            editor.putString("Line2", resultLine2);
            editor.putString("Line3", resultLine3);
            editor.putBoolean("Error", hasError);
            // One integer per key position, Key0 to Key20, so the whole unitOrder permutation
            // survives a restart.
            for (int i = 0; i < 21; i++) {
                editor.putInt("Key" + Integer.toString(i), unitOrder[i]);
            }
            // and commit them
            editor.commit();
        } catch (Exception e) {
            System.err.println("Error: " + e);
        }
    }

    /**
     * Chooses the screen tier and layout from the display size, inflates the layout, starts ad
     * loading and binds every view field. It runs from both onCreate and onResume, so each call
     * re-inflates the layout and requests the ads again.
     */
    public void setupLayout() {
        // get res. dimensions
        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics metrics0 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics0);
        float px = 0, py = 0;

        // getRealMetrics includes the system bars and exists from API 17; older devices fall back
        // to the display metrics read just above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getRealMetrics(metrics);
            px = metrics.widthPixels;
            py = metrics.heightPixels;
        } else {
            px = metrics0.widthPixels;
            py = metrics0.heightPixels;
        }

        // In portrait the width is the short side, so the ratio is 1 and the tier is 0; only
        // landscape shapes reach the higher tiers.
        float min = Math.min(px, py);
        // Determine screen tier from width relative to the shorter side
        float aspectRatio = px / min;

        // The checks run in sequence and later ones overwrite earlier ones: tier 0 up to 1.6, tier
        // 1 above 1.6 up to 1.7, tier 2 above 1.7 and below 2, and tier 3 from 2. Example: 2340 by
        // 1080 in landscape gives 2.17 and tier 3; 1920 by 1200 gives exactly 1.6 and tier 0.
        if (aspectRatio <= 1.6) {
            screenSizeTier = 0;
        }
        if (aspectRatio > 1.6) {
            screenSizeTier = 1;
        }
        if (aspectRatio > 1.7) {
            screenSizeTier = 2;
        }
        if (aspectRatio >= 2) {
            screenSizeTier = 3;
        }

        // The short side in physical pixels picks the layout: 700 px or more loads the large
        // layout, so a 1080-pixel short side gets the large one.
        if (min < 700) {
            isSmallScreen = true;
        } else {
            isSmallScreen = false;
        }

        // render proper layout based on screen size / shape
        if (isSmallScreen) {
            setContentView(R.layout.dvcal_quick_activity_main);
        } else {
            setContentView(R.layout.dvcal_quick_activity_main_large);
        }

        // When offline, a NoInternetDialog is shown; the method keeps going, and the ad block
        // below takes its offline branch.
        if (!AdHelper.isConnected(this)){
            final NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }

        // When online, a random banner id is drawn, and an empty entry at that index falls back to
        // index 0; every other id list is read at index 0. When offline, AdHelper fills the same
        // two containers instead. Any exception here is dropped, so the view binding below still
        // runs.
        try {
            if (AdHelper.isConnected(this)) {

                Random rand = new Random();
                int randomNum = rand.nextInt((AdManager.bannerIds.length));

                if (AdManager.bannerIds[randomNum].isEmpty()) {

                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.
                                    banner_container),
                            AdManager.bannerIds[0], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0],
                            AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0],
                            AdManager.sharedAdSetting, AdManager.bannerAdSetting,
                            AdManager.sharedAdMode,
                            AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerThirteenthIds[0], AdManager.bannerFourteenthIds[0], AdManager.bannerFifteenthIds[0], AdManager.rotatingBannerIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.
                                    banner_container),
                            AdManager.bannerIds[randomNum], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0],
                            AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0],
                            AdManager.sharedAdSetting, AdManager.bannerAdSetting,
                            AdManager.sharedAdMode,
                            AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerThirteenthIds[0], AdManager.bannerFourteenthIds[0], AdManager.bannerFifteenthIds[0], AdManager.rotatingBannerIds[0]);
                }


                int randomNumkk = rand.nextInt((AdManager.nativeIds.length));

                Log.e("#admob_kll", randomNumkk + "=" + AdManager.rotatingNativeIds.length);

                // Same fallback as for the banner: an empty nativeIds entry at the drawn index is
                // replaced by entry 0.
                if (AdManager.nativeIds[randomNumkk].isEmpty()) {

                    AdManager.getInstance(this).loadNative("2",
                            (ViewGroup) findViewById(R.id.
                                    banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondIds[0], AdManager.sharedAdSetting, AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.nativeSeventhIds[0], AdManager.sharedAdMode, AdManager.nativeNinthIds[0], AdManager.rotatingNativeIds[0]);

                } else {

                    AdManager.getInstance(this).loadNative("2",
                            (ViewGroup) findViewById(R.id.
                                    banner_container_nt), AdManager.nativeIds[randomNumkk], AdManager.nativeSecondIds[0], AdManager.sharedAdSetting, AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.nativeSeventhIds[0], AdManager.sharedAdMode, AdManager.nativeNinthIds[0], AdManager.rotatingNativeIds[0]);

                }

            } else {
                AdHelper.loadBanner(this, (ViewGroup) findViewById(R.id.
                        banner_container));
                AdHelper.loadNativeBanner(this, (ViewGroup) findViewById(R.id.
                        banner_container_nt));

            }
        } catch (Exception e) {
            e.getMessage();
        }


        LinearLayout backgroundLayout = (LinearLayout) this.findViewById(R.id.background);
        TextView promptText = (TextView) this.findViewById(R.id.prompt);
        resultText1 = (TextView) this.findViewById(R.id.textViewResult);
        resultText2 = (TextView) this.findViewById(R.id.textViewResult2);
        resultText3 = (TextView) this.findViewById(R.id.textViewResult3);
        resultsLayout = (LinearLayout) this.findViewById(R.id.textViewResults);
        swapPromptText = (TextView) this.findViewById(R.id.tvSwap);


        // base conversion keys
        unitButton0 = (Button) this.findViewById(R.id.k0);
        unitButton1 = (Button) this.findViewById(R.id.k1);
        unitButton2 = (Button) this.findViewById(R.id.k2);
        unitButton3 = (Button) this.findViewById(R.id.k3);
        unitButton4 = (Button) this.findViewById(R.id.k4);
        unitButton5 = (Button) this.findViewById(R.id.k5);
        unitButton6 = (Button) this.findViewById(R.id.k6);
        unitButton7 = (Button) this.findViewById(R.id.k7);
        unitButton8 = (Button) this.findViewById(R.id.k8);
        unitButton9 = (Button) this.findViewById(R.id.k9);

        unitButton10 = (Button) this.findViewById(R.id.k10);
        unitButton11 = (Button) this.findViewById(R.id.k11);
        unitButton12 = (Button) this.findViewById(R.id.k12);
        unitButton13 = (Button) this.findViewById(R.id.k13);
        unitButton14 = (Button) this.findViewById(R.id.k14);
        unitButton15 = (Button) this.findViewById(R.id.k15);
        unitButton16 = (Button) this.findViewById(R.id.k16);
        unitButton17 = (Button) this.findViewById(R.id.k17);
        unitButton18 = (Button) this.findViewById(R.id.k18);
        unitButton19 = (Button) this.findViewById(R.id.k19);

        unitButton20 = (Button) this.findViewById(R.id.k20);

        keyRow5Layout = (LinearLayout) this.findViewById(R.id.keyRow5);
        keyRow6Layout = (LinearLayout) this.findViewById(R.id.keyRow6);
        keyRow7Layout = (LinearLayout) this.findViewById(R.id.keyRow7);
        keyRow5aLayout = (LinearLayout) this.findViewById(R.id.keyRow5a);
        keyRow6aLayout = (LinearLayout) this.findViewById(R.id.keyRow6a);
        keyRow7aLayout = (LinearLayout) this.findViewById(R.id.keyRow7a);
        // A freshly inflated layout starts with the split rows hidden; refreshButtonLabels later
        // calls showConverterLayout to set the remaining rows.
        keyRow5aLayout.setVisibility(View.GONE);
        keyRow6aLayout.setVisibility(View.GONE);
        keyRow7aLayout.setVisibility(View.GONE);
        valuePromptLayout = (LinearLayout) this.findViewById(R.id.valuePrompt);
        swapPromptLayout = (LinearLayout) this.findViewById(R.id.swapPrompt);

        // number entered by user
        numberEditText = (EditText) this.findViewById(R.id.editTextNum);
    }

    /**
     * Throws NumberFormatException for text that is not a number, which convert catches.
     * Double.parseDouble also accepts exponent forms, so 1e3 gives 1000.
     */
    public double parseNumber(String inputNumber) {
        double value;
        // take number entered and return double
        value = Double.parseDouble(inputNumber);
        return value;
    }

    /**
     * Prepares the keypad for choosing keys to swap. It shows all of rows 5 to 7 plus at most one
     * split row, and on tiers 0 and 1 it hides the results to make room.
     */
    public void showSwapLayout() {
        // hide results if we need extra space on the screen
        if (screenSizeTier < 2) {
            resultsLayout.setVisibility(View.GONE);
        }

        // switch to showing swap prompt
        valuePromptLayout.setVisibility(View.GONE);
        keyRow5Layout.setVisibility(View.VISIBLE);
        keyRow6Layout.setVisibility(View.VISIBLE);
        keyRow7Layout.setVisibility(View.VISIBLE);

        // hide extra rows
        keyRow5aLayout.setVisibility(View.GONE);
        keyRow6aLayout.setVisibility(View.GONE);
        keyRow7aLayout.setVisibility(View.GONE);

        // Exactly one split row is shown for tiers 0, 1 and 2 (5a, 6a or 7a respectively); tier 3
        // shows none.
        if (screenSizeTier == 0) {
            keyRow5aLayout.setVisibility(View.VISIBLE);
        }
        if (screenSizeTier == 1) {
            keyRow6aLayout.setVisibility(View.VISIBLE);
        }
        if (screenSizeTier == 2) {
            keyRow7aLayout.setVisibility(View.VISIBLE);
        }

        // finally, show the prompt
        swapPromptLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Redraws the three result lines from the stored strings; fitText's delayed retry calls this
     * method again once the views have a width.
     */
    public void updateResultViews() {
        hideKeyboard();

        // set initial text size and autofit text in the result views
        fitText(resultText1, resultLine1, 20);
        fitText(resultText2, resultLine2, 20);
        fitText(resultText3, resultLine3, 20);
    }

    /**
     * Takes and returns a boxed Double, like kjToCal, and convert passes its Double inputValue
     * straight in; 1 cal gives 4.1868 kJ.
     */
    public Double calToKj(Double calories) {
        return calories * 4.1868;
    }

    /**
     * Restores what setupLayout's fresh inflation reset: the entry text, all 21 key labels from
     * unitOrder, the converter layout and the result lines.
     */
    public void refreshButtonLabels() {
        // reset button text for layout overrides
        numberEditText.setText(inputNumber);
        // Each key shows the unit at its position in unitOrder, so after positions 3 and 5 are
        // swapped, unitButton3 shows lb ↔ kg.
        unitButton0.setText(unitNames[unitOrder[0]]);
        unitButton1.setText(unitNames[unitOrder[1]]);
        unitButton2.setText(unitNames[unitOrder[2]]);
        unitButton3.setText(unitNames[unitOrder[3]]);
        unitButton4.setText(unitNames[unitOrder[4]]);
        unitButton5.setText(unitNames[unitOrder[5]]);
        unitButton6.setText(unitNames[unitOrder[6]]);
        unitButton7.setText(unitNames[unitOrder[7]]);
        unitButton8.setText(unitNames[unitOrder[8]]);
        unitButton9.setText(unitNames[unitOrder[9]]);
        unitButton10.setText(unitNames[unitOrder[10]]);
        unitButton11.setText(unitNames[unitOrder[11]]);
        unitButton12.setText(unitNames[unitOrder[12]]);
        unitButton13.setText(unitNames[unitOrder[13]]);
        unitButton14.setText(unitNames[unitOrder[14]]);
        unitButton15.setText(unitNames[unitOrder[15]]);
        unitButton16.setText(unitNames[unitOrder[16]]);
        unitButton17.setText(unitNames[unitOrder[17]]);
        unitButton18.setText(unitNames[unitOrder[18]]);
        unitButton19.setText(unitNames[unitOrder[19]]);
        unitButton20.setText(unitNames[unitOrder[20]]);

        showConverterLayout();
        updateResultViews();
    }

    /**
     * Converts the entered value for the unit at key position index and stores the three display
     * lines in resultLine1 to resultLine3.
     */
    public void convert(Button thisButton, int index) {
        // The key position is mapped through unitOrder, so a moved key converts its current unit,
        // not the one it had at launch.
        currentUnitPair = unitNames[unitOrder[index]];

        hasError = false;
        // handle bad conversions (no number)
        inputNumber = numberEditText.getText().toString();
        // Text that is not a number makes parseNumber throw NumberFormatException, shown as an error.
        if (!inputNumber.equals("")) {
            // On a parse failure only resultText1 shows the error and the method returns, so
            // resultLine1 to resultLine3 keep the previous conversion, and saveState stores those
            // lines.
            try {
                inputValue = parseNumber(inputNumber);
            } catch (NumberFormatException e) {
                hasError = true;
                resultText1.setText(getString(R.string.error));
                return;
            }
        } else {
            // An empty entry converts the value 1. inputNumber itself stays the empty string, so
            // saveState writes that, and refreshButtonLabels puts it back.
            inputValue = 1.0;
            // override user-entered blank with "1"
            numberEditText.setText("1");
        }

        // convert according to the pressed unit pair
        extraResult = "";
        // Each case is matched against the exact unitNames strings. forwardResult converts the
        // left unit to the right one and reverseResult goes the other way. The six volume pairs
        // with UK and US forms also fill extraResult.
        switch (currentUnitPair) {
            case "mile ↔ km":
                forwardResult = mileToKm(inputValue);
                reverseResult = kmToMile(inputValue);
                break;
            case "gal UK ↔ liter":
                // UK gallons to liters
                forwardResult = galUkToLiter(inputValue);
                reverseResult = literToGalUk(inputValue); // liters to UK gallon

                otherUnitLabel = getString(R.string.gallonUS);
                // The third line converts the liter result onward. Example: 2 gal UK gives 9.09218
                // L forward, and 9.09218 times 0.2641721769 is about 2.402 US gallons.
                extraResult = formatNumber(literToGalUs(forwardResult)) + " " + otherUnitLabel;

                break;
            case "°F ↔ °C":
                forwardResult = fahrenheitToCelsius(inputValue);
                reverseResult = celsiusToFahrenheit(inputValue);
                break;
            case "inch ↔ cm":
                forwardResult = inchToCm(inputValue);
                reverseResult = cmToInch(inputValue);
                break;
            case "gal US ↔ liter":
                // US gallons to liters
                forwardResult = galUsToLiter(inputValue);
                reverseResult = literToGalUs(inputValue); // liters to US gallons

                otherUnitLabel = getString(R.string.gallonUK);
                extraResult = formatNumber(literToGalUk(forwardResult)) + " " + otherUnitLabel;

                break;
            case "lb ↔ kg":
                forwardResult = lbToKg(inputValue);
                reverseResult = kgToLb(inputValue);
                break;
            case "feet ↔ m":
                forwardResult = feetToMeter(inputValue);
                reverseResult = meterToFeet(inputValue);
                break;
            case "pint UK ↔ liter":
                forwardResult = pintUkToLiter(inputValue); // UK pt to L
                reverseResult = literToPintUk(inputValue); // L to UK pt

                otherUnitLabel = getString(R.string.pintUS);
                extraResult = formatNumber(literToPintUs(forwardResult)) + " " + otherUnitLabel;

                break;
            case "feet² ↔ m²":
                forwardResult = sqFeetToSqMeter(inputValue);
                reverseResult = sqMeterToSqFeet(inputValue);
                break;
            case "pint US ↔ liter":
                forwardResult = pintUsToLiter(inputValue); // US pt to L
                reverseResult = literToPintUs(inputValue); // L to US pt

                otherUnitLabel = getString(R.string.pintUK);
                extraResult = formatNumber(literToPintUk(forwardResult)) + " " + otherUnitLabel;

                break;
            case "oz ↔ g":
                forwardResult = ozToG(inputValue);
                reverseResult = gToOz(inputValue);
                break;
            case "cal ↔ KJ":
                forwardResult = calToKj(inputValue);
                reverseResult = kjToCal(inputValue);
                break;
            case "feet ↔ inch":
                forwardResult = feetToInch(inputValue);
                reverseResult = inchToFeet(inputValue);
                break;
            case "fl oz UK ↔ liter":
                forwardResult = flOzUkToLiter(inputValue);
                reverseResult = literToFlOzUk(inputValue);

                otherUnitLabel = getString(R.string.flOzUS);
                // Unlike the gallon and pint cases, the fluid ounce extra result converts the
                // entered value straight from UK to US ounces, without going through liters.
                double usFlOzFromUK = flOzUkToUs(inputValue);
                extraResult = formatNumber(usFlOzFromUK) + " " + otherUnitLabel;

                break;
            case "stone ↔ kg":
                forwardResult = stoneToKg(inputValue);
                reverseResult = kgToStone(inputValue);
                break;
            case "feet ↔ yd":
                forwardResult = feetToYard(inputValue);
                reverseResult = yardToFeet(inputValue);
                break;
            case "fl oz US ↔ liter":
                // oz to l
                forwardResult = flOzUsToLiter(inputValue);
                reverseResult = literToFlOzUs(inputValue);

                otherUnitLabel = getString(R.string.flOzUK);
                double ukFlOzFromUS = flOzUsToUk(inputValue);
                extraResult = formatNumber(ukFlOzFromUS) + " " + otherUnitLabel;

                break;
            case "mile ↔ yd":
                forwardResult = mileToYard(inputValue);
                reverseResult = yardToMile(inputValue);
                break;
            case "acre ↔ hectare":
                forwardResult = acreToHectare(inputValue);
                reverseResult = hectareToAcre(inputValue);
                break;
            case "psi ↔ bar":
                forwardResult = psiToBar(inputValue);
                reverseResult = barToPsi(inputValue);
                break;
            case "deg ↔ rad":
                forwardResult = degToRad(inputValue);
                reverseResult = radToDeg(inputValue);
                break;
            // Reached for any label with no matching case, such as one changed in unitNames only.
            default:
                // unknown units
                hasError = true;
                break;


        }

        // show error if unable to process data
        if (hasError) {
            resultText1.setText(getString(R.string.error));
        } else {
            // compute best string value for key
            String[] thisKeyUnits = currentUnitPair.split("↔");
            resultLine1 = formatNumber(inputValue) + " " + thisKeyUnits[0] + "→ " + formatNumber(forwardResult) + thisKeyUnits[1];
            resultLine2 = formatNumber(inputValue) + thisKeyUnits[1] + " → " + formatNumber(reverseResult) + " " + thisKeyUnits[0];
            // Only the volume pairs set extraResult, so for every other unit the third line is
            // emptied rather than keeping an older value.
            if (!extraResult.equals("")) {
                resultLine3 = formatNumber(inputValue) + " " + thisKeyUnits[0] + " → " + extraResult;
            } else {
                resultLine3 = "";
            }
            // Drawing the stored lines also replaces any error text left in resultText1 by an
            // earlier failed conversion.
            updateResultViews();
        }


    }

    /**
     * Empties the entry field; a conversion right after this falls back to the value 1 in convert.
     */
    public void clearEntry(View view) {
        // clear user-entered number
        numberEditText.setText("");
    }

    public void hideKeyboard() {
        // hide keypad
        View view = this.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Sizes one result view so its text fits the view's width. It starts at textSize sp, grows
     * once to textSize + 10 when the text has room, then shrinks 1 sp at a time and never applies
     * a size below 12 sp.
     */
    public void fitText(TextView textElement, String textValue, float textSize) {
        float maxTextSize = textSize + 10;
        textElement.setTextSize(textSize); // reset textSize and set text value to get current element width
        textElement.setText(textValue);

        // getMeasuredWidth reports the last measure pass, so before the first layout it is 0 and
        // the text cannot be sized yet.
        float widthPx = textElement.getMeasuredWidth();
        float paintText;
        if (widthPx == 0) {
            // view width is zero until the view has been laid out
            textElement.setTextSize(textSize);
            // retry once after 200 ms
            if (!retryPending) {
                // The retry reruns updateResultViews, which refits all three lines. retryPending
                // stays true until the runnable runs, so further zero-width calls in the meantime
                // post nothing.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        retryPending = false;
                        updateResultViews();
                    }
                }, 200);
                retryPending = true;
            }
        } else {
            // bump up font size if the text fits with room to spare
            paintText = textElement.getPaint().measureText(textValue + ".");
            // The appended "." measures a little wider than the text alone, leaving a margin. When
            // even that fits, the size jumps to textSize + 10 and the loop below brings it back
            // down as far as needed.
            if (widthPx > paintText) {
                textElement.setTextSize(maxTextSize);
                widthPx = textElement.getMeasuredWidth();
                textSize = maxTextSize;
                paintText = textElement.getPaint().measureText(textValue + ".");
            }
            // shrink text until it fits
            while (widthPx <= paintText) {
                // Example: text that is too wide at 20 sp steps through 19, 18 and so on. If it is
                // still too wide at 12, the next step reaches 11, which is not applied, so the
                // view keeps 12 sp and the text may still overflow.
                textSize -= 1;
                if (textSize >= 12) {
                    textElement.setTextSize(textSize);
                } else {
                    break; // don't shrink text if below 12
                }
                paintText = textElement.getPaint().measureText(textValue + ".");
            }
        }
    }

    //On Screen Touch Keys

    public void keyPressed(View view) {
        // read the button pressed
        Button b = (Button) this.findViewById(view.getId());
        // index is the key position 0 to 20 taken from the view id; the unit itself is looked up
        // later through unitOrder.
        int index;

        // index of button clicked
        switch (view.getId()) {
            case R.id.k0:
                index = 0;
                break;
            case R.id.k1:
                index = 1;
                break;
            case R.id.k2:
                index = 2;
                break;
            case R.id.k3:
                index = 3;
                break;
            case R.id.k4:
                index = 4;
                break;
            case R.id.k5:
                index = 5;
                break;
            case R.id.k6:
                index = 6;
                break;
            case R.id.k7:
                index = 7;
                break;
            case R.id.k8:
                index = 8;
                break;
            case R.id.k9:
                index = 9;
                break;
            case R.id.k10:
                index = 10;
                break;
            case R.id.k11:
                index = 11;
                break;
            case R.id.k12:
                index = 12;
                break;
            case R.id.k13:
                index = 13;
                break;
            case R.id.k14:
                index = 14;
                break;
            case R.id.k15:
                index = 15;
                break;
            case R.id.k16:
                index = 16;
                break;
            case R.id.k17:
                index = 17;
                break;
            case R.id.k18:
                index = 18;
                break;
            case R.id.k19:
                index = 19;
                break;
            case R.id.k20:
                index = 20;
                break;
            default:
                index = -1;
                break;
        }
        // Any nonzero swapMode, 1 or 2, sends the press into the swap flow instead of converting.
        if (swapMode > 0) {
            // copy key content
            completeSwap(b, index);
        } else {
            // do conversion
            convert(b, index);
        }

    }

    /**
     * Whole values are cast to long so they print without decimals, so 1760.0 becomes "1,760" in
     * an English locale. Other values use the default formatter, which keeps up to three decimals,
     * so 8.0467 becomes "8.047".
     */
    public String formatNumber(double number) {
        String formattedNumber;
        if (number % 1 == 0) {
            // whole number
            formattedNumber = NumberFormat.getInstance().format((long) number);
        } else {
            // decimal value
            formattedNumber = NumberFormat.getInstance().format(number);
        }

        return formattedNumber;
    }

    // Metric Conversions
    public double kmToMile (double kilometer)
    {
        //Returns distance in Miles
        return kilometer*0.621371;
    }
    /**
     * Each helper is a single multiplication or division by a fixed factor, used by convert in
     * both directions; 5 miles gives 8.0467 km.
     */
    public double mileToKm (double mile)
    {
        // Returns distance in KM
        return mile*1.60934;
    }
    public double feetToMeter (double feet)
    {
        //Returns distance in Meter
        return feet*0.3048;
    }
    public double meterToFeet (double meter)
    {
        //Returns distance in Feet
        return meter*3.28084;
    }
    public double cmToInch (double cm)
    {
        //Returns distance in Inch
        return cm*0.393701;
    }
    public double inchToCm (double inch)
    {
        //Returns distance in CM
        return inch*2.54;
    }
    public double sqFeetToSqMeter (double sqFeet)
    {
        //Returns area in square meters
        return sqFeet*0.092903;
    }
    public double sqMeterToSqFeet (double sqMeter)
    {
        //Returns area in square feet
        return sqMeter*10.7639;}
    /**
     * Example: 100 °C gives 900/5 + 32 = 212 °F. fahrenheitToCelsius below maps 212 back to 100,
     * and both map -40 to -40.
     */
    public double celsiusToFahrenheit (double celsius)
    {
        //Return temperature in Fahrenheit
        return (celsius*9)/5+32;
    }
    public double feetToInch (double feet)
    {
        //Returns length in Inch
        return feet*12;
    }
    public double inchToFeet (double inch)
    {
        //Returns length in Feet
        return inch/12;
    }
    public double feetToYard (double feet)
    {
        //Returns length in Yards
        return feet/3;
    }
    /**
     * Dividing by 0.33333334 is close to multiplying by 3: 3 yards give about 8.9999997 feet,
     * which formatNumber shows as 9.
     */
    public double yardToFeet (double yards)
    {
        //Returns length in Feet
        return yards/0.33333334;
    }
    /**
     * Dividing by 0.0005681818 gives about 1760.00006 yards per mile, which formatNumber shows as
     * 1,760.
     */
    public double mileToYard (double mile)
    {
        //Returns length in Yards
        return mile/0.0005681818;
    }
    public double yardToMile (double yards)
    {
        //Returns length in Mile
        return yards/1760;
    }
    public double fahrenheitToCelsius (double fahrenheit)
    {
        //Returns Temperature in Celsius
        return (fahrenheit-32)*5/9;
    }
    /**
     * The liter factors pair with the reverse factors below, for example 4.54609 L per UK gallon
     * against 0.2199692483 UK gallons per liter.
     */
    public double galUkToLiter (double gallon)
    {
        //Returns volume in liters
        return gallon*4.54609;
    }
    public double galUsToLiter (double gallon)
    {
        //Returns volume in liters
        return gallon*3.78541;
    }
    public double literToGalUk (double liter)
    {
        //Returns volume in gallons
        return liter*0.2199692483;
    }
    public double literToGalUs (double liter)
    {
        //Returns volume in gallons
        return liter*0.2641721769;
    }
    public double pintUkToLiter (double pint)
    {
        //Returns volume in liters
        return pint*0.56826125;
    }
    public double pintUsToLiter (double pint)
    {
        //Returns volume in liters
        return pint*0.47317625;
    }
    public double literToPintUk (double liter)
    {
        //Returns volume in pints
        return liter*1.7597539864;
    }
    public double literToPintUs (double liter)
    {
        //Returns volume in pints
        return liter*2.1133774149;
    }
    public double flOzUkToLiter (double floz)
    {
        //Returns volume in liters
        return floz*0.028413063;
    }
    public double flOzUsToLiter (double floz)
    {
        //Returns volume in liters
        return floz*0.02957353;
    }
    /**
     * Applied directly to the entered ounces by the fluid ounce cases in convert: 10 UK fl oz give
     * about 9.6076 US fl oz.
     */
    public double flOzUkToUs (double floz)
    {
        //Returns volume in US fluid ounces
        return floz*0.96075994;
    }
    public double flOzUsToUk (double floz)
    {
        //Returns volume in UK fluid ounces
        return floz*1.0408428;
    }
    public double literToFlOzUk (double liter)
    {
        //Returns volume in fluid ounces
        return liter*35.19508;
    }
    public double literToFlOzUs (double liter)
    {
        //Returns volume in fluid ounces
        return liter*33.814022;
    }
    public double lbToKg (double lb)
    {
        //Returns weight in kg
        return lb*0.453592;
    }
    public double kgToLb (double kg)
    {
        //Returns weight in pounds
        return kg*2.20462;
    }
    public double ozToG (double oz)
    {
        //Returns weight in grams
        return oz*28.3495;
    }
    public double gToOz (double g)
    {
        //Returns weight in ounces
        return g*0.0352739907;
    }
    /**
     * Boxed like calToKj; 4.1868 kJ gives about 1.0 cal.
     */
    public Double kjToCal (Double kj)
    {
        // Returns energy in calories
        return kj*0.2388458966;
    }
    public double stoneToKg (double stone)
    {
        // Returns weight in kilograms
        return stone*6.350293;
    }
    public double kgToStone (double kg)
    {
        // Returns weight in stone
        return kg*0.15747304;
    }
    public double acreToHectare (double acre)
    {
        // Returns area in hectares
        return acre*0.40468565;
    }
    public double hectareToAcre (double hectare)
    {
        // Returns area in acres
        return hectare*2.4710538;
    }
    public double psiToBar (double psi)
    {
        // Returns pressure in bar
        return psi*0.06894757;
    }
    public double barToPsi (double bar)
    {
        // Returns pressure in psi
        return bar*14.503775;
    }
    /**
     * 180 degrees give about 3.1416 radians; radToDeg uses the matching factor 57.295776.
     */
    public double degToRad (double deg)
    {
        // Returns angle in radians
        return deg*0.017453292;
    }
    public double radToDeg (double rad)
    {
        // Returns angle in degrees
        return rad*57.295776;
    }

    // Respond to back button
    @Override
    public void onBackPressed() {

        // When online, finishing waits for the interstitial's close callback; when offline, the
        // activity finishes at once. Any exception also finishes the activity.
        try {
            if (AdHelper.isConnected(this)) {
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup)
                        findViewById(R.id.
                                interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        DVCAL_quick_MainActivity.this.finish();
                    }
                }, "", AdManager.interstitialId);

            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            finish();


            // The exception message is toasted only when the Showtoast preferences hold the string
            // "1" under id; otherwise it is dropped after finishing.
            SharedPreferences sharedpreferences5 = this.getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            if (sharedpreferences5.getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }


    /**
     * onResume repeats setupLayout, loadState and refreshButtonLabels after this, so on first
     * launch the layout is inflated and the ads are requested twice.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // render proper layout based on screen size / shape
        setupLayout();
        // restore last saved conversion
        loadState(this);
        // render latest buttons
        refreshButtonLabels();
    }


    @Override
    protected void onPause() {
        // Saving here lets a conversion or key swap made in this session survive the rebuild that
        // onResume performs.
        saveState(this);
        // Pause banner refresher
        try {
            handler.removeCallbacks(bannerRefresher);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The fresh views show no swap prompt, so swapMode is reset to 0 and any swap in progress
        // is dropped.
        setupLayout();
        swapMode = 0;
        // render latest buttons
        loadState(this);
        refreshButtonLabels();
        // reset banner refresher
        try {
            if (AdHelper.isConnected(this)) {

                // The first refresh runs 15 s after resuming, and each run re-posts itself with
                // the same delay until onPause removes it. The refresh work itself happens only
                // while AdManager.adStatus equals the fixed string checked below.
                handler.postDelayed(bannerRefresher = new Runnable() {
                    @Override
                    public void run() {
                        if (AdManager.adStatus != null && AdManager.adStatus.equals("Awesome")) {
                            Random rand = new Random();
                            // Unlike setupLayout, the refresh draws its random index from
                            // rotatingBannerIds and passes that entry as the last argument,
                            // keeping every other id list at index 0.
                            int randomNum = rand.nextInt((AdManager.rotatingBannerIds.length));

                            AdManager.getInstance(DVCAL_quick_MainActivity.this).refreshBanner(
                                    (ViewGroup) findViewById(R.id.
                                            banner_container),
                                    AdManager.bannerIds[0], AdManager.bannerSecondIds[0],
                                    AdManager.bannerThirdIds[0],
                                    AdManager.bannerFourthIds[0],
                                    AdManager.bannerFifthIds[0],
                                    AdManager.bannerSixthIds[0],
                                    AdManager.sharedAdSetting, AdManager.bannerAdSetting,
                                    AdManager.sharedAdMode,
                                    AdManager.bannerTenthIds[0],
                                    AdManager.bannerEleventhIds[0],
                                    AdManager.bannerTwelfthIds[0],
                                    AdManager.bannerThirteenthIds[0],
                                    AdManager.bannerFourteenthIds[0],
                                    AdManager.bannerFifteenthIds[0],
                                    AdManager.rotatingBannerIds[randomNum]);


                            // Random index into rotatingNativeIds for the native reload, with the
                            // remaining native ids again taken at index 0.
                            int randomNumkk = rand.nextInt((AdManager.rotatingNativeIds.length));

                            AdManager.getInstance(DVCAL_quick_MainActivity.this).loadNative("2",
                                    (ViewGroup) findViewById(R.id.
                                            banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondIds[0], AdManager.sharedAdSetting, AdManager.nativeFourthIds[0],
                                    AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.nativeSeventhIds[0], AdManager.sharedAdMode, AdManager.nativeNinthIds[0], AdManager.rotatingNativeIds[randomNumkk]);
                        }
                        // Posted outside the status check, so the chain keeps running while the
                        // status does not match and tries again on the next tick.
                        handler.postDelayed(bannerRefresher, refreshDelayMs);
                    }
                }, refreshDelayMs);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }

    /**
     * Toggles the swap flow: from 0 it arms mode 2 and shows the swap layout; from 1 or 2 it
     * cancels, re-enabling a held key, and returns to the converter.
     */
    public void swapButton(View view) {
        // swap key positions
        if (swapMode == 0) {
            // first mode: copy
            swapMode = 2;
            // hide results and conversion keypad
            showSwapLayout();
            swapPromptText.setText(getString(R.string.copy1Prompt));
        } else {
            // second mode: paste
            // re-enable pending if there was already a button clicked in copy mode
            if (swapMode == 1) {
                // Only mode 1 has a key that completeSwap disabled; in mode 2 no key has been
                // picked yet.
                pendingButton.setEnabled(true);
            }
            // clear to start over
            swapMode = 0;
            // show conversion keypad and current results/units
            showConverterLayout();
        }
    }

}
