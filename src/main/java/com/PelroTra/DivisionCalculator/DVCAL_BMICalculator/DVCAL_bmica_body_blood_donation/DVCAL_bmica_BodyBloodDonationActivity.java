/*
 * Shows a calendar screen that turns a picked date into a last-donation date and a next-donation
 * date 90 days later, and fills the top and bottom of the screen with ads. onCreate loads ads,
 * wires the views and computes dates for today; calendar selections recompute the two date fields,
 * but the text views change only when the search view is tapped. The lastDonationDate and
 * nextDonationDate fields are shared: calculateEligibleDate writes them and the two show methods
 * read them. onResume starts a self-repeating ad refresh on the handler and onPause cancels it, so
 * the two must stay paired.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_blood_donation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_SNPCalendarView;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;
import listeners.CalendarViewListener;
import dateutils.DateHelper;

public class DVCAL_bmica_BodyBloodDonationActivity extends DVCAL_BaseActivity {

    DVCAL_bmica_SNPCalendarView calendarView;
    TextView prevDateView;
    TextView nextDateView;
    TextView dateView;
    TextView searchDateView;
    /**
     * Both hold "dd MMM yyyy" text written only by calculateEligibleDate; they stay null until a
     * date parses, and a failed parse leaves the earlier values in place.
     */
    String lastDonationDate, nextDonationDate;
    String expectedDeliveryDate;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * refresh runnable runs on that thread and may touch views.
     */
    Handler handler = new Handler();
    Runnable refreshRunnable;
    /**
     * Milliseconds, used both for the first post in onResume and for every re-post inside the
     * runnable.
     */
    int refreshDelay = 15000; // 15 seconds

    /**
     * The pattern here must match the one calculateEligibleDate parses, since its output is fed
     * straight into that method in onCreate.
     */
    private String getTodayDate() {
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat  = new SimpleDateFormat(pattern, Locale.getDefault());
        Date calobj = new Date();

        return simpleDateFormat.format(calobj);
    }

    private void showDonationDates() {
        // The label comes from string resources and the date from the field as it stands, so this
        // shows whatever the last successful calculateEligibleDate produced.
        prevDateView.setText(getString(R.string.Date_of_last_donation) + " : " + lastDonationDate);
        nextDateView.setText(getString(R.string.Date_of_Next_donation) + " : " + nextDonationDate);
    }

    private void showPregnancyDates() {
        // Reuses lastDonationDate as the period date, so this line shows the same date as the
        // donation text.
        prevDateView.setText(getString(R.string.Date_of_the_first_day_of_your_last_period_is) + " : " + lastDonationDate);
        nextDateView.setText(getString(R.string.Estimated_Expected_Date_of_Delivery) + " : \n" + expectedDeliveryDate);
    }

    /**
     * Parses a "yyyy-MM-dd" string, takes the date 90 days on through DateHelper.addDays, and
     * stores both dates reformatted as "dd MMM yyyy"; it only updates the fields and never the
     * views.
     */
    public void calculateEligibleDate(String dateStr) {
        try {
            SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = myFormat.parse(dateStr);
            Date eligibledate = DateHelper.addDays(date, 90);
            // These formatters use the default locale, so the month abbreviation follows the
            // device language.
            SimpleDateFormat myFormat1 = new SimpleDateFormat("dd MMM yyyy");
            SimpleDateFormat myFormat2 = new SimpleDateFormat("dd MMM yyyy");
            nextDonationDate = myFormat1.format(eligibledate);
            lastDonationDate = myFormat2.format(date);

            Log.d("eligieble_date", "eligieble_date->" + nextDonationDate);
            Log.d("prev_date", "prev_date->" + lastDonationDate);
        } catch (Exception e) {
            // Any parse failure lands here, so callers never see an exception and the fields keep
            // their previous values.
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {

        try {
            if (AdHelper.isOnline(DVCAL_bmica_BodyBloodDonationActivity.this)) {
                AdManager.getInstance(DVCAL_bmica_BodyBloodDonationActivity.this).showInterstitial(DVCAL_bmica_BodyBloodDonationActivity.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        // Called from the ad listener, so the screen closes only after the
                        // interstitial is dismissed.
                        finish();
                    }
                }, "", AdManager.interstitialAdId);

            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // A failure while showing the ad is swallowed; the message is shown as a toast only
            // when the "Showtoast" preferences hold "1" under "id", and in that path the activity
            // stays open.
            SharedPreferences prf = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String showtoast = prf.getString("id", "");
            if (showtoast.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_blood__donation);
        // The no-connection dialog is only informational; setup goes on below in either case.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(DVCAL_bmica_BodyBloodDonationActivity.this).show();
        }
        try {
            if (AdHelper.isOnline(this)) {
                {

                    // Banner Adss..
                    final Random bannerNumber = new Random();
                    // Picks a random banner unit index; if that entry is an empty string the load
                    // falls back to unit 0, and every other argument always uses index 0.
                    final int bannerNo = bannerNumber.nextInt(AdManager.bannerAdUnitIds.length);
                    if (AdManager.bannerAdUnitIds[bannerNo].isEmpty()) {
                        AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerAdUnitIds[0], AdManager.bannerAdSlotIds[0], AdManager.bannerAdFormats[0], AdManager.bannerAdPlacements[0], AdManager.bannerAdTags[0], AdManager.bannerAdExtras[0], AdManager.adSettings, AdManager.adOptions, AdManager.adFlags,
                                AdManager.bannerStyles[0], AdManager.bannerColors[0], AdManager.bannerSizes[0], AdManager.bannerTimeouts[0], AdManager.bannerLabels[0], AdManager.bannerFallbacks[0], AdManager.bannerRotationIds[0]);
                    } else {
                        AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerAdUnitIds[bannerNo], AdManager.bannerAdSlotIds[0], AdManager.bannerAdFormats[0], AdManager.bannerAdPlacements[0], AdManager.bannerAdTags[0], AdManager.bannerAdExtras[0], AdManager.adSettings, AdManager.adOptions, AdManager.adFlags,
                                AdManager.bannerStyles[0], AdManager.bannerColors[0], AdManager.bannerSizes[0], AdManager.bannerTimeouts[0], AdManager.bannerLabels[0], AdManager.bannerFallbacks[0], AdManager.bannerRotationIds[0]);
                    }

                    // Native Adss...
                    final Random nativeNumber = new Random();
                    // Same random pick with fallback to index 0 as for the banner, but over the
                    // native unit ids.
                    final int nativeNoo = nativeNumber.nextInt(AdManager.nativeAdUnitIds.length);
                    Log.e("#admob_kll", (nativeNoo) + "=" + AdManager.nativeAdRotationIds.length);
                    if (AdManager.nativeAdUnitIds[nativeNoo].isEmpty()) {
                        AdManager.getInstance(this).loadNativeAd("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeAdUnitIds[0], AdManager.nativeAdSlotIds[0], AdManager.adSettings, AdManager.nativeAdFormats[0], AdManager.nativeAdPlacements[0], AdManager.nativeAdTags[0], AdManager.nativeAdExtras[0], AdManager.adFlags, AdManager.nativeAdOptions[0], AdManager.nativeAdRotationIds[0]);
                    } else {
                        AdManager.getInstance(this).loadNativeAd("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeAdUnitIds[nativeNoo], AdManager.nativeAdSlotIds[0], AdManager.adSettings, AdManager.nativeAdFormats[0], AdManager.nativeAdPlacements[0], AdManager.nativeAdTags[0], AdManager.nativeAdExtras[0], AdManager.adFlags, AdManager.nativeAdOptions[0], AdManager.nativeAdRotationIds[0]);
                    }
                }
            } else {
                // Offline, AdHelper's own banner and native views are put into the same two
                // containers.
                AdHelper.showBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showNativeBanner(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Any exception from ad setup, such as nextInt on an empty id array, is dropped here
            // so the view wiring below still runs.
            e.getMessage();
        }

        calendarView = findViewById(R.id.mFCalendarView);
        searchDateView = findViewById(R.id.tv_search_date);
        dateView = findViewById(R.id.tv_date);
        TextView bloodDonationText = findViewById(R.id.tv_blood_donation);
        ImageView bloodDonationBackBtn = findViewById(R.id.back_btn_donation);
        prevDateView = findViewById(R.id.tv_prev_date);
        nextDateView = findViewById(R.id.tv_next_date);
        bloodDonationBackBtn.setOnClickListener(view -> finish());

        // Focus is moved to the date view so it, and not another view, has focus when the screen
        // opens.
        dateView.setFocusable(true);
        dateView.setFocusableInTouchMode(true);
        dateView.requestFocus();
        // Seeds both date fields with today so the first tap on search has values to show.
        calculateEligibleDate(getTodayDate());
        searchDateView.setOnClickListener(view -> {
            // Both show methods write prevDateView and nextDateView; showDonationDates runs last,
            // so its donation labels are what stays on screen.
            Math.random();
            showPregnancyDates();
            showDonationDates();
        });

        calendarView.setOnCalendarViewListener(new CalendarViewListener() {
            @Override
            public void onCalendarClicked(int year, int month, String date) {
                Log.d("TESTNG", "Called");
            }

            @Override
            public void onDateSelected(String inputDate) {
                try {
                    Log.d("date", "date->" + inputDate);
                    // Only recomputes the fields; the new dates appear after the next tap on the
                    // search view.
                    calculateEligibleDate(inputDate);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Removes the pending refresh so no ad reload runs while the activity is paused.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // The refresh loop is set up only if online at resume time; each resume builds a new
            // runnable, and onPause removes the current one.
            if (AdHelper.isOnline(DVCAL_bmica_BodyBloodDonationActivity.this)) {
                refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        String adState = AdManager.adState;
                        // Ads are reloaded only while AdManager.adState equals "Awesome"; in any
                        // other state this run does nothing but reschedule.
                        if (adState != null && adState.equals("Awesome")) {
                            final Random bannerNumber = new Random();
                            // Only the rotation id is randomised here, over bannerRotationIds; the
                            // unit id and all other arguments stay at index 0.
                            final int bannerNo = bannerNumber.nextInt(AdManager.bannerRotationIds.length);
                            AdManager.getInstance(DVCAL_bmica_BodyBloodDonationActivity.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerAdUnitIds[0], AdManager.bannerAdSlotIds[0], AdManager.bannerAdFormats[0], AdManager.bannerAdPlacements[0], AdManager.bannerAdTags[0], AdManager.bannerAdExtras[0],
                                    AdManager.adSettings, AdManager.adOptions, AdManager.adFlags, AdManager.bannerStyles[0], AdManager.bannerColors[0], AdManager.bannerSizes[0], AdManager.bannerTimeouts[0], AdManager.bannerLabels[0], AdManager.bannerFallbacks[0], AdManager.bannerRotationIds[bannerNo]);

                            final Random nativeNumber = new Random();
                            final int nativeNoo = nativeNumber.nextInt(AdManager.nativeAdRotationIds.length);
                            AdManager.getInstance(DVCAL_bmica_BodyBloodDonationActivity.this).loadNativeAd("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeAdUnitIds[0], AdManager.nativeAdSlotIds[0], AdManager.adSettings, AdManager.nativeAdFormats[0], AdManager.nativeAdPlacements[0], AdManager.nativeAdTags[0], AdManager.nativeAdExtras[0], AdManager.adFlags, AdManager.nativeAdOptions[0], AdManager.nativeAdRotationIds[nativeNoo]);
                        }
                        // Re-posting itself keeps the loop going every refreshDelay ms until
                        // onPause removes it, whether or not ads were refreshed.
                        handler.postDelayed(refreshRunnable, refreshDelay);
                    }
                };
                // The first refresh happens one delay after resume, not at once.
                handler.postDelayed(refreshRunnable, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();

        }
        super.onResume();
    }

}
