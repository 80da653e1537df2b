/*
 * A screen for a GST calculator driven by an on-screen keypad instead of the system keyboard.
 * Keypad handlers edit whichever field keyboardEditState selects, the amount or the rate, and then
 * call updateResults. updateResults parses both fields and, depending on gstModeType, either adds
 * GST to the amount or extracts it from a GST-inclusive amount, then fills the net, GST, total and
 * IGST/CGST/SGST views. buildShareText repeats the same computation at four decimals for the copy
 * and share buttons. Banner ads are loaded in onCreate, refreshed by a handler loop started in
 * onResume and stopped in onPause, and back navigation can go through an interstitial ad.
 */
package com.PelroTra.DivisionCalculator.DVCAL_GSTCalculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.text.DecimalFormat;
import java.util.Random;

@SuppressLint("WrongConstant")
public class DVCAL_GST_SimpleCalcActivity extends DVCAL_BaseActivity {

    /**
     * Result views filled by updateResults; removeGstButton and addGstButton are the two mode
     * toggles that change_to_remove_gst and change_to_add_gst restyle.
     */
    TextView netAmountView, gstAmountView, totalAmountView, cgstRateView, cgstAmountView, sgstRateView, sgstAmountView, igstRateView, igstAmountView, removeGstButton, addGstButton;
    EditText gstRateEdit, initialAmountEdit;
    Activity hostActivity;
    View keyboardView;
    /**
     * 0 adds GST to the entered amount; 1 treats the entered amount as GST-inclusive and removes
     * GST from it.
     */
    int gstModeType = 0;
    /**
     * Selects the field the keypad writes to: 0 is the amount field, 1 is the rate field.
     * updateResults also uses it to decide which field gets focus.
     */
    int keyboardEditState = 0;
    //Banner Ad code below------------------------------------------------------------------
    Runnable refreshRunnable;
    Handler refreshHandler = new Handler();
    /**
     * Delay between banner refresh attempts, and also the initial delay after onResume.
     */
    int BANNER_REFRESH_TIME_DELAY = 15000; // in millis  (15000ms = 15s)

    @Override
    public void onBackPressed() {
        try {

            // When ads are enabled, finishing is deferred to the interstitial's close callback, so
            // the activity stays open until the ad is dismissed.
            if (AdHelper.isAdEnabled(this)) {
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        // Ad closed, finish the activity
                        finish();
                    }
                }, "", AdManager.interstitialTag);
            } else {
                // Ads disabled, finish directly
                finish();
            }
        } catch (Exception e) {
            String msg = e.getMessage();

            // The failure message is shown only when the "Showtoast" preferences hold "id" equal
            // to "1"; otherwise the exception is dropped and the activity does not finish.
            SharedPreferences showtoast = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String getshowtoastid = showtoast.getString("id", "");
            if (getshowtoastid.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + msg, Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dvcal_gst_activity_simple_calc);

        // The dialog is shown whenever AdHelper.isAdEnabled returns false, before any ad loading
        // is attempted.
        if (!AdHelper.isAdEnabled(this)) {
            new NoInternetDialog(this).show();
        }


        //Ads Code Start----------------
        try {
            // Load ad as usual
            if (AdHelper.isAdEnabled(this)) {

                Random random = new Random();
                // A banner unit is picked at random; if the chosen entry is an empty string, the
                // branch below falls back to index 0. All other ad arguments always use index 0.
                int randomIndex = random.nextInt(AdManager.bannerUnitIds.length);
                if (!AdManager.bannerUnitIds[randomIndex].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(
                            findViewById(R.id.banner_container),
                            AdManager.bannerUnitIds[randomIndex],
                            AdManager.bannerSizes[0],
                            AdManager.bannerPositions[0],
                            AdManager.bannerRefreshes[0],
                            AdManager.bannerFlags[0],
                            AdManager.bannerExtras[0],
                            AdManager.nativeId,
                            AdManager.nativeFlag,
                            AdManager.nativeExtra,
                            AdManager.interstitialIds[0],
                            AdManager.interstitialFlags[0],
                            AdManager.interstitialExtras[0],
                            AdManager.rewardIds[0],
                            AdManager.rewardFlags[0],
                            AdManager.rewardExtras[0],
                            AdManager.nativeAdIds[0]
                    );
                } else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container),
                            AdManager.bannerUnitIds[0],
                            AdManager.bannerSizes[0],
                            AdManager.bannerPositions[0],
                            AdManager.bannerRefreshes[0],
                            AdManager.bannerFlags[0],
                            AdManager.bannerExtras[0],
                            AdManager.nativeId,
                            AdManager.nativeFlag,
                            AdManager.nativeExtra,
                            AdManager.interstitialIds[0],
                            AdManager.interstitialFlags[0],
                            AdManager.interstitialExtras[0],
                            AdManager.rewardIds[0],
                            AdManager.rewardFlags[0],
                            AdManager.rewardExtras[0],
                            AdManager.nativeAdIds[0]
                    );
                }
                AdManager.getInstance(this).loadInterstitial(this, findViewById(R.id.interstial_container), "");

            } else {
                // With ads disabled, AdHelper loads the banner through its own path instead of
                // AdManager.
                AdHelper.loadBannerAd(this, findViewById(R.id.banner_container));
            }

        } catch (Exception e) {
            String msg = e.getMessage();
        }



        // Kept so that the animation and Toast helpers can use the activity as their context.
        hostActivity = this;

        // Binding

        initialAmountEdit = (EditText) findViewById(R.id.initial_amount_et);
        gstRateEdit = (EditText) findViewById(R.id.gst_rate_et);
        netAmountView = (TextView) findViewById(R.id.net_amount_tv);
        gstAmountView = (TextView) findViewById(R.id.gst_amount_tv);
        totalAmountView = (TextView) findViewById(R.id.total_amount_tv);
        igstRateView = (TextView) findViewById(R.id.igst_rate_tv);
        igstAmountView = (TextView) findViewById(R.id.igst_amount_tv);
        cgstRateView = (TextView) findViewById(R.id.cgst_rate_tv);
        cgstAmountView = (TextView) findViewById(R.id.cgst_amount_tv);
        sgstRateView = (TextView) findViewById(R.id.sgst_rate_tv);
        sgstAmountView = (TextView) findViewById(R.id.sgst_amount_tv);
        removeGstButton = (TextView) findViewById(R.id.remove_gst_tv);
        addGstButton = (TextView) findViewById(R.id.add_gst_tv);
        keyboardView = (findViewById(R.id.keyboard_views));


        //EditText Touch Events
        initialAmountEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                keyboardEditState = 0;

                if (keyboardView.getVisibility() == View.GONE) {
                    showKeyboard();
                }
                v.onTouchEvent(event);
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm == null)
                    return true;
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
        });

        // Same flow as the amount listener, except that keypad input is routed to the rate field.
        gstRateEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                keyboardEditState = 1;

                if (keyboardView.getVisibility() == View.GONE) {
                    showKeyboard();
                }
                v.onTouchEvent(event);
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm == null)
                    return true;
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
        });


    }

    /**
     * When the field holds exactly "0", the key replaces it instead of appending, so leading zeros
     * cannot build up: "0" followed by "7" gives "7", and "0" followed by "." gives "0.". A "0"
     * key on "0" does nothing and skips the recalculation.
     */
    public void appendToInitialAmount(String key) {
        String currentInput = initialAmountEdit.getText().toString();
        if (!currentInput.equals("0")) {
            initialAmountEdit.setText(currentInput + key);
            updateResults();
        } else if (!key.equals("0")) {
            if (key.equals(".")) {
                key = "0.";
            }
            initialAmountEdit.setText(key);
            updateResults();
        }
    }

    /**
     * Same leading-zero rule as appendToInitialAmount, applied to the rate field.
     */
    public void appendToGstRate(String key) {
        String currentInput = gstRateEdit.getText().toString();
        if (!currentInput.equals("0")) {
            gstRateEdit.setText(currentInput + key);
            updateResults();
        } else if (!key.equals("0")) {
            if (key.equals(".")) {
                key = "0.";
            }
            gstRateEdit.setText(key);
            updateResults();
        }
    }

    /**
     * Recomputes and redisplays every result from the two fields' current text. It is called after
     * every keypad edit, preset rate and mode change. It also moves focus to the field selected by
     * keyboardEditState and puts both cursors at the end.
     */
    public void updateResults() {
        if (keyboardEditState == 0) {
            gstRateEdit.clearFocus();
            initialAmountEdit.requestFocus();
        } else {
            initialAmountEdit.clearFocus();
            gstRateEdit.requestFocus();
        }

        initialAmountEdit.setSelection(initialAmountEdit.getText().length());
        gstRateEdit.setSelection(gstRateEdit.getText().length());


        String initialAmountString = initialAmountEdit.getText().toString();
        // Appending "0" makes text that ends in a dot parse cleanly: "12." becomes "12.0" and a
        // lone "." becomes ".0" (0.0). When digits already follow the dot, such as "12.5", the
        // result "12.50" has the same value.
        if (initialAmountString.contains(".")) {
            initialAmountString = initialAmountString + "0";
        }
        if (initialAmountString.isEmpty()) {
            initialAmountString = "0";
        }

        String gstRateString = gstRateEdit.getText().toString();
        if (gstRateString.contains(".")) {
            gstRateString = gstRateString + "0";
        }
        if (gstRateString.isEmpty()) {
            gstRateString = "0";
        }


        double initialAmountValue = (initialAmountString.isEmpty() ? 0 : Double.parseDouble(initialAmountString));
        double gstRateValue = (gstRateString.isEmpty() ? 0 : Double.parseDouble(gstRateString));
        double netAmountValue;

        double gstAmountValue;
        double totalAmountValue;
        double igstRateValue = gstRateValue;
        // CGST and SGST are each half of the entered rate, and IGST equals the full rate. For
        // example, 18% shows as 9%, 9% and 18%.
        double cgstRateValue = gstRateValue / 2.0;
        double sgstRateValue = gstRateValue / 2.0;

        // Custom decimal format
        DecimalFormat df = new DecimalFormat("#,###,###.##");

        // Add mode, amount 1000 at 18%: GST = 1000*18/100 = 180 and total = 1180, split as CGST 90
        // and SGST 90.
        if (gstModeType == 0) {
            // Calculate total amount by adding GST
            gstAmountValue = (initialAmountValue * gstRateValue) / 100.0;
            netAmountValue = initialAmountValue;
            totalAmountValue = netAmountValue + gstAmountValue;

        } else {
            // Calculate net amount by removing GST
            totalAmountValue = (100.0 * initialAmountValue) / (100.0 + gstRateValue);
            gstAmountValue = initialAmountValue - totalAmountValue;
            netAmountValue = totalAmountValue;
        }
        double igstAmountValue = gstAmountValue;
        double cgstAmountValue = igstAmountValue / 2.0;
        double sgstAmountValue = igstAmountValue / 2.0;

        cgstRateView.setText(df.format(cgstRateValue) + "%");
        sgstRateView.setText(df.format(sgstRateValue) + "%");
        igstRateView.setText(df.format(igstRateValue) + "%");

        cgstAmountView.setText("₹" + df.format(cgstAmountValue));
        sgstAmountView.setText("₹" + df.format(sgstAmountValue));
        igstAmountView.setText("₹" + df.format(igstAmountValue));

        if (gstModeType == 0) {
            netAmountView.setText("₹" + df.format(netAmountValue));
            totalAmountView.setText("₹" + df.format(totalAmountValue));
            gstAmountView.setText("₹" + df.format(gstAmountValue));
        } else {
            // In remove mode the computed pre-tax value goes to the net view and the entered
            // amount goes to the total view, so the labels keep their meaning in both modes.
            netAmountView.setText("₹" + df.format(totalAmountValue));
            totalAmountView.setText("₹" + df.format(initialAmountValue));

            gstAmountView.setText("₹" + df.format(gstAmountValue));

        }

    }


    /**
     * Rebuilds the results with the same parsing and formulas as updateResults, but formats at up
     * to four decimals and returns them as plain text lines for the clipboard and share intent.
     * Unlike updateResults, it does not change focus or touch the result views.
     */
    public String buildShareText() {
        // Ensure the cursor is at the end
        initialAmountEdit.setSelection(initialAmountEdit.getText().length());
        gstRateEdit.setSelection(gstRateEdit.getText().length());

        // Get and prepare initial amount
        String initialAmountString = initialAmountEdit.getText().toString();
        if (initialAmountString.contains(".")) {
            initialAmountString += "0";
        }
        if (initialAmountString.isEmpty()) {
            initialAmountString = "0";
        }

        // Get and prepare GST rate
        String gstRateString = gstRateEdit.getText().toString();
        if (gstRateString.contains(".")) {
            gstRateString += "0";
        }
        if (gstRateString.isEmpty()) {
            gstRateString = "0";
        }

        // Convert to double values
        double initialAmountValue = initialAmountString.isEmpty() ? 0 : Double.parseDouble(initialAmountString);
        double gstRateValue = gstRateString.isEmpty() ? 0 : Double.parseDouble(gstRateString);

        double netAmountValue, totalAmountValue;

        double gstAmountValue, igstAmountValue, cgstAmountValue, sgstAmountValue;

        // Use 4 decimal places
        DecimalFormat df = new DecimalFormat("#,###,###.####");

        if (gstModeType == 0) {
            // Add GST Mode
            gstAmountValue = (initialAmountValue * gstRateValue) / 100.0;
            netAmountValue = initialAmountValue;
            totalAmountValue = netAmountValue + gstAmountValue;
        } else {
            // Remove GST Mode
            totalAmountValue = (100.0 * initialAmountValue) / (100.0 + gstRateValue);
            gstAmountValue = initialAmountValue - totalAmountValue;
            netAmountValue = totalAmountValue;
        }

        igstAmountValue = gstAmountValue;
        cgstAmountValue = gstAmountValue / 2.0;
        sgstAmountValue = gstAmountValue / 2.0;

        // Prepare message
        String shareText = "";
        shareText += "Amount = ₹" + df.format(initialAmountValue) + "\n";
        shareText += "GST Rate = " + df.format(gstRateValue) + "%\n\n";

        if (gstModeType == 0) {
            // In add mode initialAmountValue equals netAmountValue, so the entered amount is
            // printed as the net.
            shareText += "Net Amount = ₹" + df.format(initialAmountValue) + "\n";
            shareText += "GST Amount = ₹" + df.format(gstAmountValue) + "\n";
            shareText += "Total Amount = ₹" + df.format(totalAmountValue) + "\n\n";
        } else {
            shareText += "Net Amount = ₹" + df.format(totalAmountValue) + "\n";
            shareText += "GST Amount = ₹" + df.format(gstAmountValue) + "\n";
            shareText += "Total Amount = ₹" + df.format(initialAmountValue) + "\n\n";
        }

        shareText += "IGST Amount = ₹" + df.format(igstAmountValue) + "\n";
        shareText += "CGST Amount = ₹" + df.format(cgstAmountValue) + "\n";
        shareText += "SGST Amount = ₹" + df.format(sgstAmountValue) + "\n";

        return shareText;
    }


    /**
     * The slide-down animation is started before the view is set to GONE so that the animation
     * still plays.
     */
    public void hideKeyboard() {
        Animation slideDown = AnimationUtils.loadAnimation(hostActivity, R.anim.slide_down);
        keyboardView.startAnimation(slideDown);
        keyboardView.setVisibility(View.GONE);

        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(300);
    }

    /**
     * The slide-up animation plays while the keypad becomes visible. The touch listeners call this
     * only when the keypad is GONE.
     */
    public void showKeyboard() {
        Animation slideUp = AnimationUtils.loadAnimation(hostActivity, R.anim.slide_up);
        keyboardView.startAnimation(slideUp);
        keyboardView.setVisibility(View.VISIBLE);

        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(300);
    }


    // BUTTONS

    public void copy(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("GST Calculation", buildShareText());
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(hostActivity, "Copied!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens a chooser so the user can pick any app that accepts a plain-text ACTION_SEND, with the
     * same text that copy puts on the clipboard.
     */
    public void share(View view) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        String shareText = buildShareText();
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "GST Calculation");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);

        startActivity(Intent.createChooser(sendIntent, "Share GST Calculation via"));
    }


    /**
     * Switches to add mode, marks the add button as selected with the blue style, greys out the
     * other button, and recomputes at once so the results match the new mode.
     */
    public void change_to_add_gst(View view) {
        gstModeType = 0;
        addGstButton.setBackground(getResources().getDrawable(R.drawable.button_shape_blue_2dp_border));
        addGstButton.setTextColor(getResources().getColor(R.color.white));
        removeGstButton.setBackground(getResources().getDrawable(R.drawable.button_shape_bbb_2dp_border));
        removeGstButton.setTextColor(getResources().getColor(R.color.black));
        updateResults();
    }

    public void change_to_remove_gst(View view) {
        gstModeType = 1;
        removeGstButton.setBackground(getResources().getDrawable(R.drawable.button_shape_blue_2dp_border));
        removeGstButton.setTextColor(getResources().getColor(R.color.white));
        addGstButton.setBackground(getResources().getDrawable(R.drawable.button_shape_bbb_2dp_border));
        addGstButton.setTextColor(getResources().getColor(R.color.black));
        updateResults();
    }


    /**
     * Each preset rate replaces the rate text outright and sets keyboardEditState to 1. The keypad
     * keeps editing the rate field afterwards, and updateResults focuses it.
     */
    public void gst3(View view) {
        keyboardEditState = 1;
        gstRateEdit.setText("3");
        updateResults();
    }

    public void gst5(View view) {
        keyboardEditState = 1;
        gstRateEdit.setText("5");
        updateResults();
    }

    public void gst12(View view) {
        keyboardEditState = 1;
        gstRateEdit.setText("12");
        updateResults();
    }

    public void gst18(View view) {
        keyboardEditState = 1;
        gstRateEdit.setText("18");
        updateResults();
    }

    public void gst28(View view) {
        keyboardEditState = 1;
        gstRateEdit.setText("28");
        updateResults();
    }

    /**
     * Clears both fields. updateResults then treats both as "0" and shows zero results.
     * keyboardEditState is left as it was, so updateResults may move focus back to the rate field.
     */
    public void clicked_ac(View view) {
        initialAmountEdit.setText("");
        gstRateEdit.setText("");
        gstRateEdit.clearFocus();
        initialAmountEdit.requestFocus();
        updateResults();
    }

    /**
     * With the amount field active, this key moves input to the rate field; with the rate field
     * active, it closes the keypad.
     */
    public void clicked_next(View view) {
        if (keyboardEditState == 0) {
            initialAmountEdit.clearFocus();
            gstRateEdit.requestFocus();
            keyboardEditState = 1;
        } else {
            hideKeyboard();
        }
    }

    /**
     * Adds a dot only if the text has none, so a second dot is ignored. Text of exactly "0"
     * becomes "0.".
     */
    public void clicked_dot(View view) {
        if (keyboardEditState == 0) {
            String currentInput = initialAmountEdit.getText().toString();
            if (!currentInput.equals("0")) {
                if (!currentInput.contains(".")) {
                    currentInput += ".";
                }
                initialAmountEdit.setText(currentInput);
                updateResults();
            } else {
                initialAmountEdit.setText("0.");
                updateResults();
            }
        } else {
            String currentInput = gstRateEdit.getText().toString();
            if (!currentInput.equals("0")) {
                if (!currentInput.contains(".")) {
                    currentInput += ".";
                }
                gstRateEdit.setText(currentInput);
                updateResults();
            } else {
                gstRateEdit.setText("0.");
                updateResults();
            }
        }
    }

    /**
     * Drops the last character; an empty field stays empty, and updateResults then reads it as 0.
     */
    public void clicked_del(View view) {
        if (keyboardEditState == 0) {
            String currentInput = initialAmountEdit.getText().toString();
            if (currentInput != null && currentInput.length() > 0) {
                currentInput = currentInput.substring(0, currentInput.length() - 1);
            }
            initialAmountEdit.setText(currentInput);
            updateResults();
        } else {
            String currentInput = gstRateEdit.getText().toString();
            if (currentInput != null && currentInput.length() > 0) {
                currentInput = currentInput.substring(0, currentInput.length() - 1);
            }
            gstRateEdit.setText(currentInput);
            updateResults();
        }
    }

    /**
     * Appends "00" unless the field is exactly "0", which stops zeros from being stacked after a
     * lone zero.
     */
    public void clicked_00(View view) {
        if (keyboardEditState == 0) {
            String currentInput = initialAmountEdit.getText().toString();
            if (!currentInput.equals("0")) {
                initialAmountEdit.setText(currentInput + "00");
                updateResults();
            }
        } else {
            String currentInput = gstRateEdit.getText().toString();
            if (!currentInput.equals("0")) {
                gstRateEdit.setText(currentInput + "00");
                updateResults();
            }
        }
    }

    public void clicked_1(View view) {
        if (keyboardEditState == 0)
            appendToInitialAmount("1");
        else
            appendToGstRate("1");


    }

    public void clicked_2(View view) {
        if (keyboardEditState == 0)
            appendToInitialAmount("2");
        else
            appendToGstRate("2");

    }

    public void clicked_3(View view) {
        if (keyboardEditState == 0)
            appendToInitialAmount("3");
        else
            appendToGstRate("3");

    }

    public void clicked_4(View view) {
        if (keyboardEditState == 0)
            appendToInitialAmount("4");
        else
            appendToGstRate("4");
    }

    public void clicked_5(View view) {
        if (keyboardEditState == 0)
            appendToInitialAmount("5");
        else
            appendToGstRate("5");

    }

    public void clicked_6(View view) {
        if (keyboardEditState == 0)
            appendToInitialAmount("6");
        else
            appendToGstRate("6");

    }

    public void clicked_7(View view) {
        if (keyboardEditState == 0)
            appendToInitialAmount("7");
        else
            appendToGstRate("7");

    }

    public void clicked_8(View view) {
        if (keyboardEditState == 0)
            appendToInitialAmount("8");
        else
            appendToGstRate("8");

    }

    public void clicked_9(View view) {
        if (keyboardEditState == 0)
            appendToInitialAmount("9");
        else
            appendToGstRate("9");

    }

    /**
     * Like the digit keys, but a zero is never appended to a lone "0".
     */
    public void clicked_0(View view) {
        if (keyboardEditState == 0) {

            String currentInput = initialAmountEdit.getText().toString();
            if (!currentInput.equals("0")) {
                initialAmountEdit.setText(currentInput + "0");
                updateResults();
            }
        } else {
            String currentInput = gstRateEdit.getText().toString();
            if (!currentInput.equals("0")) {
                gstRateEdit.setText(currentInput + "0");
                updateResults();
            }
        }
    }

    //Banner Ad code below------------------------------------------------------------------

    @Override
    protected void onResume() {
        try {
            // for banner ad refresh
            if (AdHelper.isAdEnabled(this)) {
                // The runnable re-posts itself every BANNER_REFRESH_TIME_DELAY ms, whether or not
                // a banner was shown, which creates a repeating loop. The field keeps the latest
                // instance so onPause can remove it. Each onResume creates and posts a new
                // instance.
                refreshHandler.postDelayed(refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        String currentStatus = AdManager.adStatus;
                        // A banner is refreshed only while AdManager.adStatus equals "Awesome".
                        // The random index is taken over nativeAdIds and used only for the last
                        // argument.
                        if (currentStatus != null && currentStatus.equals("Awesome")) {
                            Random random = new Random();
                            int randomIndex = random.nextInt(AdManager.nativeAdIds.length);
                            AdManager.getInstance(DVCAL_GST_SimpleCalcActivity.this).showBanner(
                                    findViewById(R.id.banner_container),
                                    AdManager.bannerUnitIds[0],
                                    AdManager.bannerSizes[0],
                                    AdManager.bannerPositions[0],
                                    AdManager.bannerRefreshes[0],
                                    AdManager.bannerFlags[0],
                                    AdManager.bannerExtras[0],
                                    AdManager.nativeId,
                                    AdManager.nativeFlag,
                                    AdManager.nativeExtra,
                                    AdManager.interstitialIds[0],
                                    AdManager.interstitialFlags[0],
                                    AdManager.interstitialExtras[0],
                                    AdManager.rewardIds[0],
                                    AdManager.rewardFlags[0],
                                    AdManager.rewardExtras[0],
                                    AdManager.nativeAdIds[randomIndex]
                            );

                        }
                        refreshHandler.postDelayed(refreshRunnable, BANNER_REFRESH_TIME_DELAY);
                    }
                }, BANNER_REFRESH_TIME_DELAY);
            }
        } catch (Exception e) {
            String msg = e.getMessage();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        try {
            // Removing the stored runnable stops the refresh loop while the activity is not in the
            // foreground. Without this step, the loop would keep re-posting itself and calling
            // showBanner on a paused screen.
            refreshHandler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }
}
