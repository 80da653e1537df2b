/*
 * Displays the discount figures sent by DVCAL_discount_MainActivity as double extras and lets the
 * user share them as plain text. onCreate loads ads the same way as the form screen, then reads
 * the extras and fills the views, hiding the tax row when the tax percentage is 0. shareDetails
 * reads the same extras again from the activity's intent to build its message. Back navigation
 * waits for an interstitial when online. onResume and onPause start and stop a 15-second ad
 * refresh loop through refreshHandler and refreshRunnable.
 */
package com.PelroTra.DivisionCalculator.DVCAL_DiscountCalculator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;

import java.util.Random;

public class DVCAL_discount_ResultsActivity  extends DVCAL_BaseActivity {
    /**
     * These result views are assigned in onCreate, after the ad block.
     */
    TextView totalView;
    TextView taxView;
    /**
     * The label for the tax row, hidden together with taxView when the tax percentage is 0.
     */
    TextView taxLabelView;

    TextView discountView;
    TextView afterDiscountView;
    /**
     * Holds the runnable last posted by onResume, so that onPause can remove it from
     * refreshHandler.
     */
    Runnable refreshRunnable;

    /**
     * Finishes from the interstitial callback when online, and directly when offline. super is not
     * called. If the ad call throws, the screen stays open and a toast appears only when the
     * "Showtoast" preferences hold id "1".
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

    Handler refreshHandler = new Handler();
    /**
     * Refresh delay in milliseconds, 15000 ms, used for both the first post and every repost.
     */
    int refreshInterval = 15000;
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_discount_activity_results);


        if (!AdHelper.isOnline(this)) {
            new dialogs.NoInternetDialog(this).show();
        }

        try{
            if (AdHelper.isOnline(this)) {
                Random random = new Random();
                // The banner ID comes from a random index, falling back to index 0 when that slot
                // is empty; all other arguments come from index 0. An empty ID array makes nextInt
                // throw, and the catch then skips the rest of the ad block.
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
                // The native ID is chosen the same way. The fallback ID argument is always
                // nativeAdFallbackIds[0].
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
                AdHelper.loadOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.loadOfflineNative(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        }
        catch (Exception e) {
            e.getMessage();
        }

        totalView = (TextView) findViewById(R.id.total);
        // textView3 serves as the tax label and is hidden together with taxView.
        taxLabelView = (TextView) findViewById(R.id.textView3);
        taxView = (TextView) findViewById(R.id.tax);
        discountView = (TextView) findViewById(R.id.discount);
        afterDiscountView = (TextView) findViewById(R.id.afterDiscount);
        Intent intent = getIntent();
        // Each extra defaults to 0.0 when absent, so opening this screen without extras shows
        // zeros and hides the tax row. "discount" holds the rate, "Discount" the amount and "Rate"
        // the tax amount, matching the sender.
        double discountRate = intent.getDoubleExtra("discount", 0.00);
        Double price = intent.getDoubleExtra("Price", 0.00);
        double tax = intent.getDoubleExtra("Tax", 0.00);
        double taxAmount = intent.getDoubleExtra("Rate", 0.00);
        double discountAmount = intent.getDoubleExtra("Discount", 0.00);
        double result = intent.getDoubleExtra("Result", 0.00);
        // This is an exact comparison with 0.0. The sender puts 0 when the tax box is unchecked,
        // so an unchecked box or an entered 0 hides the row. Its text is still set below.
        if (tax == 0.00) {
            taxView.setVisibility(View.GONE);
            taxLabelView.setVisibility(View.GONE);

        }
        // The price is shown unrounded, so 200 becomes "200.0". The amounts below go through
        // Math.round, so a result of 164.5 shows as "165".
        totalView.setText(String.valueOf(price));
        // With tax 10 and taxAmount 20, this shows "( + 10.0%) 20".
        taxView.setText("( + " + tax + "%) " +  Math.round(taxAmount));
        // With rate 25 and discountAmount 55, this shows "( -25.0%) 55".
        discountView.setText("( -" + discountRate + "%) " +  Math.round(discountAmount));
        afterDiscountView.setText(String.valueOf( Math.round(result)));
    }

    /**
     * Click handler that builds the text from the intent extras, not from the views. It opens a
     * system chooser with no title for a text/plain ACTION_SEND.
     */
    public void shareDetails(View view) {
        Intent intent = getIntent();

        double price = intent.getDoubleExtra("Price", 0.00);
        double taxAmount = intent.getDoubleExtra("Rate", 0.00);
        double discountAmount = intent.getDoubleExtra("Discount", 0.00);
        double result = intent.getDoubleExtra("Result", 0.00);
        double tax = intent.getDoubleExtra("Tax", 0.00);
        double discountRate = intent.getDoubleExtra("discount", 0.00);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // For price 200, tax 10, amounts 20 and 55 and result 165, the lines read "Total Amount :
        // 200.0", "Tax Amount : (+) (10.0%)20", "Discount Price : (-) (25.0%)55" and "You Have to
        // pay : 165". The tax line is included even when tax is 0, unlike on screen.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Total Amount : " + price + "\n" + "Tax Amount : (+) (" + tax + "%)" + Math.round(taxAmount) + "\n" +
                "Discount Price : (-) (" + discountRate + "%)" + Math.round(discountAmount) + "\n" + "You Have to pay : " + Math.round(result)
                + "\n\n"+"This Discount generate by Discount Calculator App \nDownload Now : " + " ");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, null));
    }

    @Override
    protected void onPause() {
        try {
            // Stops the refresh loop while paused. The try absorbs any exception from
            // removeCallbacks.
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
                // Runs only if online at resume time. Each resume stores a new self-reposting
                // runnable, which first fires after 15 s and then every 15 s until onPause removes
                // it.
                refreshHandler.postDelayed(refreshRunnable = new Runnable() {
                    public void run() {

                        String status = AdManager.adStatus;
                        // Ads refresh only when AdManager.adStatus equals "Awesome"; otherwise the
                        // tick just reschedules itself.
                        if (status != null && status.equals("Awesome")) {
                            Random random = new Random();
                            // The random index affects only the banner weight argument. The banner
                            // ID and the other arguments are fixed at index 0.
                            int index = random.nextInt(AdManager.bannerAdWeights.length);
                            AdManager.getInstance(DVCAL_discount_ResultsActivity.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container),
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
                            // The random index picks the native fallback ID, while the native ID
                            // stays at index 0.
                            int index1 = random1.nextInt(AdManager.nativeAdFallbackIds.length);

                            AdManager.getInstance(DVCAL_discount_ResultsActivity.this).loadNative("2",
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
                        // Reposting after the status check keeps the loop running whether or not a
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
