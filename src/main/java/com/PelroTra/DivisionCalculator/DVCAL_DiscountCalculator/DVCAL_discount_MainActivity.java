/*
 * Reads a price, a discount rate and an optional tax percentage from a form, computes the
 * discounted price, and passes the figures to DVCAL_discount_ResultsActivity as intent extras. Tax
 * is added to the price before the discount is taken. When AdHelper.isOnline reports a connection,
 * both the results screen and back navigation start from the completion callback of an AdManager
 * interstitial; otherwise they run at once. onCreate loads one banner and one native ad chosen by
 * random index. onResume starts a 15-second Handler loop that refreshes them, and onPause stops it
 * by removing refreshRunnable.
 */
package com.PelroTra.DivisionCalculator.DVCAL_DiscountCalculator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;

import java.util.Random;

@SuppressLint("WrongConstant")
public class DVCAL_discount_MainActivity extends DVCAL_BaseActivity {


    /**
     * Form views are assigned at the end of onCreate; the click handlers below rely on onCreate
     * having run.
     */
    public EditText priceInput;
    public EditText discountRateInput;
    public EditText taxInput;
    public CheckBox taxCheckBox;
    /**
     * Replaced by a new instance on each online onResume; onPause removes whichever instance was
     * stored last.
     */
    Runnable refreshRunnable;
    Handler refreshHandler = new Handler();
    /**
     * Delay in milliseconds before the first refresh and between reposts: 15000 ms, or 15 seconds.
     */
    int refreshInterval = 15000;

    /**
     * Click handler for the tax checkbox. GONE also frees the field's layout space. The else-if
     * test is the negation of the first test, so exactly one branch runs on every click.
     */
    public void ontaxclicked(View view) {
        if (taxCheckBox.isChecked()) {
            taxInput.setVisibility(View.VISIBLE);
        } else if (!taxCheckBox.isChecked()) {
            taxInput.setVisibility(View.GONE);
        }
    }

    /**
     * The tax field must hold text only while the tax box is checked; otherwise tax is zero. It
     * is checked before price and discount rate.
     */
    public void calculateDiscount(View view) {
        // matches("") is true only for empty text. Text made only of spaces passes this check,
        // then fails parsing below and shows the toast.
        if (taxCheckBox.isChecked() && taxInput.getText().toString().matches("")){
            taxInput.setError("Tax Cannot Empty");
        }else{
            // Price is checked before the discount rate, so each click marks only the first empty
            // field.
            if (!TextUtils.isEmpty(priceInput.getText().toString())) {
                if (!TextUtils.isEmpty(discountRateInput.getText().toString())) {
                    double price, discountRate, tax;
                    // All three parses share one try, so any malformed field, such as "12.5.1",
                    // shows a single toast and returns before any calculation.
                    try {
                        price = Double.parseDouble(priceInput.getText().toString());
                        discountRate = Double.parseDouble(discountRateInput.getText().toString());
                        // With the box unchecked the tax text is never parsed, so leftover text in
                        // the hidden field has no effect.
                        tax = taxCheckBox.isChecked() ? Double.parseDouble(taxInput.getText().toString()) : 0;
                    } catch (NumberFormatException e) {
                        Toast.makeText(this, "Enter A Valid Number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Worked example: price 200, tax 10 and rate 25 give taxAmount 20,
                    // priceAfterTax 220, discountAmount 55 and result 165. Rates are not bounded,
                    // so a rate above 100 gives a negative result.
                    final double taxAmount = (tax / 100) * price;
                    double priceAfterTax = price + taxAmount;
                    final double discountAmount = (discountRate / 100) * priceAfterTax;
                    final Double result = priceAfterTax - discountAmount;
                    try {
                        // Both branches put the same six extras. Online, the results screen opens
                        // only when the interstitial's callback runs.
                        if(AdHelper.isOnline(this)) {
                            AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), () -> {
                                Intent iv = new Intent(this, DVCAL_discount_ResultsActivity.class);
                                // Keys are case-sensitive. "discount" holds the rate, "Discount"
                                // holds the amount, and "Rate" holds the tax amount; the results
                                // screen reads them under these exact names.
                                iv.putExtra("discount", discountRate);
                                iv.putExtra("Tax", tax);
                                iv.putExtra("Price", price);
                                iv.putExtra("Rate", taxAmount);
                                iv.putExtra("Discount", discountAmount);
                                iv.putExtra("Result", result);
                                startActivity(iv);
                            }, "", AdManager.interstitialPlacement);
                        }else {
                            Intent iv = new Intent(this, DVCAL_discount_ResultsActivity.class);
                            iv.putExtra("discount", discountRate);
                            iv.putExtra("Tax", tax);
                            iv.putExtra("Price", price);
                            iv.putExtra("Rate", taxAmount);
                            iv.putExtra("Discount", discountAmount);
                            iv.putExtra("Result", result);
                            startActivity(iv);
                        }
                    }catch (Exception e) {
                        e.getMessage();
                        SharedPreferences pref = getSharedPreferences("Showtoast", MODE_PRIVATE);
                        String id = pref.getString("id", "");

                        if(id.equals("1"))
                            Toast.makeText(getApplicationContext(), "Click" + " Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    discountRateInput.setError("Discount Cannot Be Empty");
                }
            } else {
                priceInput.setError("Price Cannot Be Empty");
            }
        }
    }

    /**
     * super is not called, so the activity closes only through finish() here, after the
     * interstitial callback when online. If the ad call throws, the screen stays open and only the
     * optional toast appears.
     */
    @Override
    public void onBackPressed()
    {
        try{
            if(AdHelper.isOnline(this)) {
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), () -> finish(), "", AdManager.interstitialPlacement);
            }else{
                finish();
            }
        }
        catch (Exception e)
        {
            e.getMessage();
            SharedPreferences pref = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String id = pref.getString("id", "");

            if(id.equals("1"))
                Toast.makeText(getApplicationContext(), "Click" + " Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();

        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_discount_activity_main);

        // The no-internet dialog is independent of the ad block below, which takes its offline
        // branch in the same case.
        if (!AdHelper.isOnline(this)) {
            new dialogs.NoInternetDialog(this).show();
        }

        try{
            if (AdHelper.isOnline(this)) {
                Random random = new Random();
                // A random index picks the banner ID, and an empty slot at that index falls back
                // to index 0. Every other banner argument always comes from index 0. An empty
                // bannerAdIds array makes nextInt throw IllegalArgumentException; the catch
                // absorbs it and the native ad is skipped too.
                int index = random.nextInt(AdManager.bannerAdIds.length);
                if(AdManager.bannerAdIds[index].isEmpty())
                {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerAdIds[0],
                            AdManager.bannerAdUnits[0],
                            AdManager.bannerAdTypes[0],
                            AdManager.bannerAdLabels[0],
                            AdManager.bannerAdPlacements[0],
                            AdManager.bannerAdSlots[0],
                            AdManager.adSourceKey,
                            AdManager.adEnabledFlag,
                            AdManager.adFallbackKey,
                            AdManager.bannerAdSizes[0],
                            AdManager.bannerAdFormats[0],
                            AdManager.bannerAdTimeouts[0],
                            AdManager.bannerAdRetries[0],
                            AdManager.bannerAdCaches[0],
                            AdManager.bannerAdPriorities[0],
                            AdManager.bannerAdWeights[0]);
                }
                else
                {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerAdIds[index],
                            AdManager.bannerAdUnits[0],
                            AdManager.bannerAdTypes[0],
                            AdManager.bannerAdLabels[0],
                            AdManager.bannerAdPlacements[0],
                            AdManager.bannerAdSlots[0],
                            AdManager.adSourceKey,
                            AdManager.adEnabledFlag,
                            AdManager.adFallbackKey,
                            AdManager.bannerAdSizes[0],
                            AdManager.bannerAdFormats[0],
                            AdManager.bannerAdTimeouts[0],
                            AdManager.bannerAdRetries[0],
                            AdManager.bannerAdCaches[0],
                            AdManager.bannerAdPriorities[0],
                            AdManager.bannerAdWeights[0]);
                }



                Random random1 = new Random();
                // The native ad is picked the same way from nativeAdIds, while its fallback ID is
                // always nativeAdFallbackIds[0] here. The log records the chosen index against the
                // length of the fallback array.
                int index1 = random1.nextInt(AdManager.nativeAdIds.length);
                Log.e("#admob_kll", index1 + "=" + AdManager.nativeAdFallbackIds.length);
                if(AdManager.nativeAdIds[index1].isEmpty())
                {
                    AdManager.getInstance(this).loadNative("2",
                                (ViewGroup) findViewById(R.id.banner_container_nt),
                                AdManager.nativeAdIds[0],
                                AdManager.nativeAdUnits[0],
                                AdManager.adSourceKey,
                                AdManager.nativeAdTypes[0],
                                AdManager.nativeAdLabels[0],
                                AdManager.nativeAdPlacements[0],
                                AdManager.nativeAdSlots[0],
                                AdManager.adFallbackKey,
                                AdManager.nativeAdSizes[0],
                            AdManager.nativeAdFallbackIds[0]);
                }
                else
                {
                    AdManager.getInstance(this).loadNative("2",
                            (ViewGroup) findViewById(R.id.banner_container_nt),
                            AdManager.nativeAdIds[index1],
                            AdManager.nativeAdUnits[0],
                            AdManager.adSourceKey,
                            AdManager.nativeAdTypes[0],
                            AdManager.nativeAdLabels[0],
                            AdManager.nativeAdPlacements[0],
                            AdManager.nativeAdSlots[0],
                            AdManager.adFallbackKey,
                            AdManager.nativeAdSizes[0],
                            AdManager.nativeAdFallbackIds[0]);
                }
            } else {
                // Offline, both containers are filled by AdHelper's offline loaders instead.
                AdHelper.loadOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.loadOfflineNative(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        }
        catch (Exception e) {
            e.getMessage();
        }

        // The view lookups come after the ad block, which cannot prevent them because its
        // exceptions are caught.
        priceInput = (EditText) findViewById(R.id.orginalPrice);
        discountRateInput = (EditText) findViewById(R.id.discountRate);
        taxInput = (EditText) findViewById(R.id.tax);
        taxCheckBox = (CheckBox) findViewById(R.id.cbTax);

        // The tax field starts hidden, and only ontaxclicked shows it when the box is checked.
        taxInput.setVisibility(View.GONE);
    }
    /**
     * Stops the refresh loop while paused. The try absorbs any exception from removeCallbacks.
     */
    @Override
    protected void onPause() {
        try {
            refreshHandler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isOnline(this)) {
                // Runs only if online at resume time. The runnable first fires after
                // refreshInterval and reposts itself each time, so it repeats every 15 s until
                // onPause removes it.
                refreshHandler.postDelayed(refreshRunnable = new Runnable() {
                    public void run() {

                        String status = AdManager.adStatus;
                        // The refresh runs only when AdManager.adStatus equals "Awesome";
                        // otherwise the tick only reschedules itself.
                        if (status != null && status.equals("Awesome")) {
                            Random random = new Random();
                            // Unlike onCreate, the random index here selects only the banner
                            // weight. The ID and all other arguments stay at index 0.
                            int index = random.nextInt(AdManager.bannerAdWeights.length);
                            AdManager.getInstance(DVCAL_discount_MainActivity.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container),
                                    AdManager.bannerAdIds[0],
                                    AdManager.bannerAdUnits[0],
                                    AdManager.bannerAdTypes[0],
                                    AdManager.bannerAdLabels[0],
                                    AdManager.bannerAdPlacements[0],
                                    AdManager.bannerAdSlots[0],
                                    AdManager.adSourceKey,
                                    AdManager.adEnabledFlag,
                                    AdManager.adFallbackKey,
                                    AdManager.bannerAdSizes[0],
                                    AdManager.bannerAdFormats[0],
                                    AdManager.bannerAdTimeouts[0],
                                    AdManager.bannerAdRetries[0],
                                    AdManager.bannerAdCaches[0],
                                    AdManager.bannerAdPriorities[0],
                                    AdManager.bannerAdWeights[index]);

                            Random random1 = new Random();
                            // Here the random index picks the native fallback ID, while the native
                            // ID itself stays at index 0.
                            int index1 = random1.nextInt(AdManager.nativeAdFallbackIds.length);

                            AdManager.getInstance(DVCAL_discount_MainActivity.this).loadNative("2",
                                (ViewGroup) findViewById(R.id.banner_container_nt),
                                AdManager.nativeAdIds[0],
                                AdManager.nativeAdUnits[0],
                                AdManager.adSourceKey,
                                AdManager.nativeAdTypes[0],
                                AdManager.nativeAdLabels[0],
                                AdManager.nativeAdPlacements[0],
                                AdManager.nativeAdSlots[0],
                                AdManager.adFallbackKey,
                                AdManager.nativeAdSizes[0],
                                AdManager.nativeAdFallbackIds[index1]);
                        }
                        // Reposting after the status check keeps the loop alive whether or not a
                        // refresh happened.
                        refreshHandler.postDelayed(refreshRunnable, refreshInterval);
                    }
                }, refreshInterval);
            }
        }
        catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
