/*
 * Splits an entered amount into its tax and net parts at a given GST rate, in one of two modes
 * chosen from a spinner: the amount is taken as tax-inclusive and the tax is extracted, or it is
 * taken as tax-exclusive and the tax is added. Input flows from the two EditText fields through
 * calculateTax into the rupees, taxRate, gstAmount, netAmount and totalAmount fields. Those fields
 * are shown in three TextViews and reused by share to build a plain-text message. calculateTax
 * runs from the calculate(View) click handler, from each spinner selection and before sharing, so
 * onCreate must bind the views first. Alongside, ad slots load at creation, again after a 4-second
 * delay, and every 15 seconds while resumed, through one Handler that onPause and onDestroy clear.
 */
package com.PelroTra.DivisionCalculator.DVCAL_FinancialCalculator.DVCAL_financial_Calculations;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.view.inputmethod.InputMethodManager;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ads.AdManager;
import startup.AdsInitializer;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

@SuppressLint("WrongConstant")
public class DVCAL_financial_TAXActivity extends DVCAL_BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Offers the two mode labels; because the activity registers itself as listener, every
     * selection arrives in onItemSelected.
     */
    Spinner modeSpinner;
    private ProgressBar progressBar;
    /**
     * Compared by exact text in calculateTax, so it must match the first spinner label character
     * for character or every mode falls into the add-tax branch. The default equals spinner
     * position 0, so the inclusive mode applies before any selection.
     */
    String taxMode = "GST is Added";
    List<String> spinnerItems = new ArrayList<>();
    /**
     * Last computed values; when calculateTax returns early they keep the previous result (0
     * before the first calculation), and share reads them as they are.
     */
    double rupees;
    double taxRate;
    double gstAmount;
    double netAmount;
    double totalAmount;
    TextView gstAmountView, netAmountView, totalAmountView;
    EditText mrpInput, taxRateInput;

    /**
     * Created on the main thread and shared by the delayed large-native load and the refresh loop,
     * so one call in onDestroy drops both.
     */
    Handler handler = new Handler();
    /**
     * Milliseconds between ad refresh passes.
     */
    int refreshDelay = 15000;
    /**
     * Rebuilt on every onResume; it reposts itself, so it keeps running until removed.
     */
    Runnable refreshRunnable;

    public void calculateTax() {

        // Any empty field ends the method with no fields or views changed and no message.
        if (!String.valueOf(mrpInput.getText()).isEmpty() && !String.valueOf(mrpInput.getText()).isEmpty() && !String.valueOf(taxRateInput.getText()).isEmpty()) {
            double input_amount;
            try {
                // Text that is not a number ends the method silently, leaving earlier results on
                // screen.
                input_amount = Double.parseDouble(mrpInput.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            // Amounts below 500, negatives included, produce no output and no message.
            if (input_amount < 500) {
                // Amounts below 500 are ignored
            } else {
                double rate;
                try {
                    rate = Double.parseDouble(taxRateInput.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // Exactly 50 passes and 50.01 shows the toast. Negative rates pass. A rate parsed
                // as NaN also reaches the toast, because NaN <= 50 is false.
                if (!(rate <= 50)) {
                    Toast.makeText(this, "Interest rate should be less than 50%", Toast.LENGTH_SHORT).show();
                } else {
                    // Get the input values from the EditText fields
                    rupees = Double.parseDouble(String.valueOf(mrpInput.getText()));
                    // Both strings were already parsed successfully above, so these calls cannot
                    // throw here.
                    taxRate = Double.parseDouble(String.valueOf(taxRateInput.getText()));

                    // Calculate the tax amount and net amount based on the tax mode
                    if (taxMode.contentEquals("GST is Added")) {
                        // If GST is included in the MRP, subtract it to get the net amount
                        totalAmount = rupees;
                        // Extracts the tax share of an inclusive amount. Example: 1180 at 18%
                        // gives 18*1180/118 = 180, so net is 1000 and total stays 1180.
                        gstAmount = (taxRate * rupees) / (100 + taxRate);
                        netAmount = rupees - gstAmount;
                    } else {
                        // If GST is excluded from the MRP, add it to get the total amount
                        gstAmount = (taxRate * rupees) / 100;
                        // Adds tax on top. Example: 1000 at 18% gives 180, so net stays 1000 and
                        // total is 1180.
                        netAmount = rupees;
                        totalAmount = rupees + gstAmount;
                    }

                    // Whole values print without a decimal part, e.g. 180.0 shows as "180". The
                    // int cast saturates at Integer.MAX_VALUE, so values above that never compare
                    // equal and take the rounding branch instead.
                    if (gstAmount == (int) gstAmount) {
                        gstAmountView.setText(String.valueOf((int) gstAmount));

                    } else {
                        // Rounds half up to two places and overwrites the field, so share reports
                        // the rounded figure. Example: inclusive 1000 at 5% gives 47.619…, which
                        // becomes 47.62. A trailing zero is dropped in the text, e.g. 47.5 shows
                        // as "47.5".
                        gstAmount = new BigDecimal(gstAmount).setScale(2, RoundingMode.HALF_UP).doubleValue();
                        gstAmountView.setText(String.valueOf(gstAmount));

                    }
                    // Same whole-or-rounded rule as the tax amount; in the inclusive example net
                    // becomes 952.38.
                    if (netAmount == (int) netAmount) {
                        netAmountView.setText(String.valueOf((int) netAmount));

                    } else {
                        netAmount = new BigDecimal(netAmount).setScale(2, RoundingMode.HALF_UP).doubleValue();
                        netAmountView.setText(String.valueOf(netAmount));

                    }
                    // Same rule for the total; in the exclusive mode a fractional total is rounded
                    // here, after being summed from the unrounded tax.
                    if (totalAmount == (int) totalAmount) {
                        totalAmountView.setText(String.valueOf((int) totalAmount));

                    } else {
                        totalAmount = new BigDecimal(totalAmount).setScale(2, RoundingMode.HALF_UP).doubleValue();
                        totalAmountView.setText(String.valueOf(totalAmount));

                    }
                }

            }
        }
    }

    public void calculate(View view) {
        // Hides the soft keyboard before computing so the results are not covered.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Runs synchronously, so the results are already set before the progress bar appears.
        calculateTax();
        progressBar.setVisibility(View.VISIBLE);
        // Uses a fresh Handler rather than the shared one, so onDestroy's clearing does not cancel
        // this 1.5-second hide.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);

                }
            }
        }, 1500);
    }

    @Override
    public void onBackPressed() {
        try {
            // With ads enabled, back shows an interstitial and finishes only once its close
            // listener fires; otherwise the default back behavior runs.
            if (AdHelper.isAdEnabled(this)) {

                AdManager.getInstance(DVCAL_financial_TAXActivity.this).showInterstitial(DVCAL_financial_TAXActivity.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialType);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.getMessage();
            // On failure the activity stays open; the exception text is toasted only when the
            // "Showtoast" preferences store "1" under "id".
            SharedPreferences preferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String id = preferences.getString("id", "");

            String onback = "";
            if (id.equals("1")) {
                onback = "Click Catch=" + e.getMessage();
                Toast.makeText(getApplicationContext(), onback, Toast.LENGTH_LONG).show();
            }


        }

    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_financial_activity_tax);
        // The same check that gates ad loading also decides whether NoInternetDialog is shown.
        if (!AdHelper.isAdEnabled(this)) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }

        try {
            if (AdHelper.isAdEnabled(this)) {

                // Picks a random banner id and falls back to index 0 when that entry is empty;
                // every other argument always comes from index 0. An empty array makes nextInt
                // throw, and the catch below then skips all loads in this block.
                int max2 = AdManager.bannerIds.length;
                Random randNum2 = new Random();
                int image_id2 = randNum2.nextInt(max2);
                if (AdManager.bannerIds[image_id2].isEmpty()) {
                    AdManager.getInstance(DVCAL_financial_TAXActivity.this).loadBanner(findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerTitles[0], AdManager.bannerUrls[0], AdManager.bannerTags[0], AdManager.sharedKey, AdManager.sharedTag, AdManager.sharedFlag, AdManager.bannerSizes[0], AdManager.bannerStyles[0], AdManager.bannerLabels[0], AdManager.bannerFormats[0], AdManager.bannerIconIds[0], AdManager.bannerWidths[0], AdManager.nativeIds[0]);

                } else {
                    AdManager.getInstance(DVCAL_financial_TAXActivity.this).loadBanner(findViewById(R.id.banner_container_ban1), AdManager.bannerIds[image_id2], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerTitles[0], AdManager.bannerUrls[0], AdManager.bannerTags[0], AdManager.sharedKey, AdManager.sharedTag, AdManager.sharedFlag, AdManager.bannerSizes[0], AdManager.bannerStyles[0], AdManager.bannerLabels[0], AdManager.bannerFormats[0], AdManager.bannerIconIds[0], AdManager.bannerWidths[0], AdManager.nativeIds[0]);

                }

                // Same random pick with fallback to index 0 for the native slot.
                int max = AdManager.nativeAdIds.length;
                Random randNum = new Random();
                int image_id = randNum.nextInt(max);


                // Logs the chosen index next to the length of nativeExtras.
                Log.e("#admob_kll", image_id + "=" + AdManager.nativeExtras.length);
                if (AdManager.nativeAdIds[image_id].isEmpty()) {

                    AdManager.getInstance(DVCAL_financial_TAXActivity.this).loadBanner2("2", findViewById(R.id.banner_container), AdManager.nativeAdIds[0], AdManager.nativeKeys[0], AdManager.sharedKey, AdManager.nativeTypes[0], AdManager.nativeTitles[0], AdManager.nativeUrls[0], AdManager.nativeTags[0], AdManager.sharedFlag, AdManager.nativeLabels[0], AdManager.nativeExtras[0]);
                } else {
                    AdManager.getInstance(DVCAL_financial_TAXActivity.this).loadBanner2("2", findViewById(R.id.banner_container), AdManager.nativeAdIds[image_id], AdManager.nativeKeys[0], AdManager.sharedKey, AdManager.nativeTypes[0], AdManager.nativeTitles[0], AdManager.nativeUrls[0], AdManager.nativeTags[0], AdManager.sharedFlag, AdManager.nativeLabels[0], AdManager.nativeExtras[0]);
                }
            } else {
                // When ads are disabled, AdHelper fills both containers instead.
                AdHelper.showBanner(this, findViewById(R.id.banner_container_ban1));
                AdHelper.showNativeBanner(this, findViewById(R.id.banner_container));
            }

        } catch (Exception e) {
            e.getMessage();


        }
        // Loads the large native slot 4 seconds after creation. Because it sits on the shared
        // handler, onDestroy cancels it if the activity ends first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isAdEnabled(DVCAL_financial_TAXActivity.this)) {

                        int image_id1 = new Random().nextInt(AdManager.nativeAdIds.length);
                        // The template is made visible before loading into it, and hidden in the
                        // other branch.
                        findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                        if (AdManager.nativeAdIds[image_id1].isEmpty()) {

                            AdManager.getInstance(DVCAL_financial_TAXActivity.this).loadLargeNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeAdIds[0], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerTitles[0], AdManager.bannerUrls[0], AdManager.bannerTags[0], AdManager.sharedKey, AdManager.sharedTag, AdManager.sharedFlag, AdManager.bannerSizes[0], AdManager.bannerStyles[0], AdManager.bannerLabels[0], AdManager.bannerFormats[0], AdManager.bannerIconIds[0], AdManager.bannerWidths[0], AdManager.nativeIds[0]);
                        } else {

                            AdManager.getInstance(DVCAL_financial_TAXActivity.this).loadLargeNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeAdIds[image_id1], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerTitles[0], AdManager.bannerUrls[0], AdManager.bannerTags[0], AdManager.sharedKey, AdManager.sharedTag, AdManager.sharedFlag, AdManager.bannerSizes[0], AdManager.bannerStyles[0], AdManager.bannerLabels[0], AdManager.bannerFormats[0], AdManager.bannerIconIds[0], AdManager.bannerWidths[0], AdManager.nativeIds[0]);
                        }

                    } else {
                        findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.showLargeNative(DVCAL_financial_TAXActivity.this, findViewById(R.id.large_container));
                    }
                } catch (Exception e) {
                    e.getMessage();


                }

            }
        }, 4000);
        new AdsInitializer(getApplicationContext());
        progressBar = findViewById(R.id.progress_load);
        Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.financial_taxdetails);

// Set the desired dimensions
        int desiredWidth = 1200;
        int desiredHeight = 2010;

// Create a scaled bitmap with the desired dimensions
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, desiredWidth, desiredHeight, false);


        // The item order sets the positions: 0 is the inclusive mode. The spinner reports its
        // initial selection only after layout, once onCreate has returned, so the input views
        // bound below are set by then.
        modeSpinner = findViewById(R.id.spinner);
        spinnerItems.add("GST is Added");
        spinnerItems.add("GST is Removed");


        // One layout for the closed spinner and another for its dropdown rows.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, R.layout.dvcal_financial_spinner_item, spinnerItems);
        spinnerAdapter.setDropDownViewResource(R.layout.dvcal_financial_spinner_item1);
        modeSpinner.setAdapter(spinnerAdapter);
        modeSpinner.setOnItemSelectedListener(this);

        // Find the views
        mrpInput = findViewById(R.id.amount);

        taxRateInput = findViewById(R.id.rateoftax);
        netAmountView = findViewById(R.id.netamount);
        gstAmountView = findViewById(R.id.gstamount);
        totalAmountView = findViewById(R.id.totalamount);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stores the chosen label and recomputes, so the results switch mode at once using the
        // inputs already entered.
        taxMode = parent.getItemAtPosition(position).toString();

            calculateTax();

    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }

    @Override
    protected void onPause() {
        try {
            // Stops only the refresh loop; the one-shot 4-second load stays pending until
            // onDestroy.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed load and the refresh loop.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        try {
            // The refresh loop starts only when ads are enabled at resume time.
            if (AdHelper.isAdEnabled(this)) {
                refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Repeat the refresh process after a delay
                        if (AdManager.adState != null && AdManager.adState.equals("Awesome")) {

                            // Only the last argument is randomized; all other banner arguments
                            // come from index 0.
                            int image_id1 = new Random().nextInt(AdManager.nativeIds.length);
                            AdManager.getInstance(DVCAL_financial_TAXActivity.this).loadBanner(findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerTitles[0], AdManager.bannerUrls[0], AdManager.bannerTags[0], AdManager.sharedKey, AdManager.sharedTag, AdManager.sharedFlag, AdManager.bannerSizes[0], AdManager.bannerStyles[0], AdManager.bannerLabels[0], AdManager.bannerFormats[0], AdManager.bannerIconIds[0], AdManager.bannerWidths[0], AdManager.nativeIds[image_id1]);


                            // An index drawn within nativeExtras is also used to read nativeIds,
                            // which requires nativeIds to have at least as many entries.
                            int image_id2 = new Random().nextInt(AdManager.nativeExtras.length);
                            AdManager.getInstance(DVCAL_financial_TAXActivity.this).loadBanner2("2", findViewById(R.id.banner_container), AdManager.nativeAdIds[0], AdManager.nativeKeys[0], AdManager.sharedKey, AdManager.nativeTypes[0], AdManager.nativeTitles[0], AdManager.nativeUrls[0], AdManager.nativeTags[0], AdManager.sharedFlag, AdManager.nativeLabels[0], AdManager.nativeExtras[image_id2]);
                            AdManager.getInstance(DVCAL_financial_TAXActivity.this).loadLargeNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeAdIds[0], AdManager.bannerKeys[0], AdManager.bannerTypes[0], AdManager.bannerTitles[0], AdManager.bannerUrls[0], AdManager.bannerTags[0], AdManager.sharedKey, AdManager.sharedTag, AdManager.sharedFlag, AdManager.bannerSizes[0], AdManager.bannerStyles[0], AdManager.bannerLabels[0], AdManager.bannerFormats[0], AdManager.bannerIconIds[0], AdManager.bannerWidths[0], AdManager.nativeIds[image_id2]);

                        }
                        handler.postDelayed(refreshRunnable, refreshDelay);
                    }
                };


                // First refresh comes one full delay after resuming, not immediately.
                handler.postDelayed(refreshRunnable, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();


        }

        super.onResume();
    }


    public void share(View view) {


        // Does nothing unless both fields have text.
        if (!String.valueOf(mrpInput.getText()).isEmpty() && !String.valueOf(mrpInput.getText()).isEmpty() && !String.valueOf(taxRateInput.getText()).isEmpty()) {
            // Recomputes so the message matches the inputs. If it returns early (amount under 500,
            // rate over 50, unparsable text), the message carries the previous or zero values.
            calculateTax();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "EMI- A Calculator app");
            // Plain string concatenation prints doubles in full form, e.g. 1000.0, unlike the
            // on-screen whole-number format. The text ends with a store link built from the
            // package name.
            String shareBody = "TAXActivity Details-\n \nAmount: " + rupees + "\nRate of GST: " + taxRate + "\n\nNet Amount: " + netAmount + "\nGST Amount: " + gstAmount + "\nTotal Amount: " + totalAmount + "\n\nCalculate by EMI\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, "Share Using"));
        }


    }
}
