/*
 * A fixed-deposit calculator screen that also loads and refreshes ads. onCreate shows a
 * no-internet dialog when offline, loads a banner and a small native ad (or AdHelper's offline
 * versions), schedules a large native ad four seconds later, and wires the calculate and reset
 * buttons. Calculating reads the deposit, rate and duration fields plus the Monthly/Yearly
 * spinner, and writes simple interest and the maturity amount into two text views. A single
 * Handler carries both the delayed load and the refresh loop that onResume starts and onPause
 * removes. When online, back navigation goes through an interstitial.
 */
package com.PelroTra.DivisionCalculator.DVCAL_PostCalculator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdManager;
import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.text.DecimalFormat;
import java.util.Random;

public class DVCAL_post_FD extends DVCAL_BaseActivity {
    /**
     * Holds the refresh task posted in onResume so that onPause can remove that exact instance. It
     * stays null until onResume runs with the network available.
     */
    Runnable refreshRunnable;
    /**
     * Raw input text captured at the last calculate click. Like the other text fields, it is
     * written and read only inside that click listener.
     */
    String depositText;
    EditText depositInput;
    EditText rateInput;
    EditText yearInput;
    TextView interestText;
    String rateText;
    TextView maturityText;
    String yearText;
    Spinner periodSpinner;
    /**
     * The spinner's text at the last click, always one of the entries in periods.
     */
    String selectedPeriod;
    /**
     * Created while the activity is constructed, so it posts to that thread's looper. It carries
     * the four-second large native load and the ad refresh loop.
     */
    Handler handler = new Handler();

    /**
     * Milliseconds before the first refresh and between every later one.
     */
    int refreshDelay = 15000;
    /**
     * Spinner entries. The calculate branches compare against these same strings, ignoring case,
     * so renaming an entry means changing the matching branch too.
     */
    String[] periods = {"Monthly", "Yearly"};

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar up arrow through the same interstitial flow as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        try {
            // When online, back shows an interstitial and returns. The activity finishes only from
            // the close listener, so super.onBackPressed is not called on this path.
            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        DVCAL_post_FD.this.finish();
                    }
                }, "", AdManager.interstitialId);
                return;
            }
            // On the offline path, default back handling runs and is followed by an explicit
            // finish.
            super.onBackPressed();
            finish();
        } catch (Exception e) {
            e.getMessage();
            // An exception is shown as a toast only when the Showtoast preference holds id "1";
            // otherwise it is dropped. This catch does not finish the activity.
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    @SuppressLint({"ResourceType"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dvcal_post_activity_fd);
        // The dialog is shown, but the screen still builds. In the same case, the ad block below
        // normally takes its offline branch.
        if (!AdHelper.isNetworkAvailable(this)) {
            new NoInternetDialog(this).show();
        }
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                // A random banner unit id is chosen, and if that entry is empty the call falls
                // back to index 0. Every other argument always uses index 0.
                int bannerIndex = new Random().nextInt(AdManager.bannerUnitIds.length);
                if (AdManager.bannerUnitIds[bannerIndex].isEmpty()) {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerUnitIds[0], AdManager.bannerAltIds[0], AdManager.bannerRefIds[0], AdManager.bannerTypeIds[0], AdManager.bannerSizeIds[0], AdManager.bannerExtraIds[0], AdManager.defaultKey, AdManager.defaultAltKey, AdManager.defaultFlag, AdManager.bannerGroupIds[0], AdManager.bannerSlotIds[0], AdManager.bannerLabelIds[0], AdManager.bannerPosIds[0], AdManager.bannerStyleIds[0], AdManager.bannerModeIds[0], AdManager.bannerTagIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerUnitIds[bannerIndex], AdManager.bannerAltIds[0], AdManager.bannerRefIds[0], AdManager.bannerTypeIds[0], AdManager.bannerSizeIds[0], AdManager.bannerExtraIds[0], AdManager.defaultKey, AdManager.defaultAltKey, AdManager.defaultFlag, AdManager.bannerGroupIds[0], AdManager.bannerSlotIds[0], AdManager.bannerLabelIds[0], AdManager.bannerPosIds[0], AdManager.bannerStyleIds[0], AdManager.bannerModeIds[0], AdManager.bannerTagIds[0]);
                }

                // The small native ad follows the same pick-and-fall-back rule. It goes into
                // banner_container, while the banner goes into banner_container_ban1.
                int nativeIndex = new Random().nextInt(AdManager.nativeUnitIds.length);
                Log.e("#admob_kll", nativeIndex + "=" + AdManager.templateUnitIds.length);
                if (AdManager.nativeUnitIds[nativeIndex].isEmpty()) {
                    AdManager.getInstance(this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeUnitIds[0], AdManager.nativeAltIds[0], AdManager.defaultKey, AdManager.nativeRefIds[0], AdManager.nativeTypeIds[0], AdManager.nativeSizeIds[0], AdManager.nativeExtraIds[0], AdManager.defaultFlag, AdManager.nativeTagIds[0], AdManager.templateUnitIds[0]);
                } else {
                    AdManager.getInstance(this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeUnitIds[nativeIndex], AdManager.nativeAltIds[0], AdManager.defaultKey, AdManager.nativeRefIds[0], AdManager.nativeTypeIds[0], AdManager.nativeSizeIds[0], AdManager.nativeExtraIds[0], AdManager.defaultFlag, AdManager.nativeTagIds[0], AdManager.templateUnitIds[0]);
                }
            } else {
                AdHelper.loadOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container_ban1));
                AdHelper.loadOfflineNative(this, (ViewGroup) findViewById(R.id.banner_container));
            }
        } catch (Exception e) {
            // Any exception from ad loading is caught and its message ignored, so the title,
            // inputs and buttons below are still set up.
            e.getMessage();
        }
        // The large native ad is loaded a few seconds after the screen opens
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_post_FD.this)) {
                        int nativeIndex = new Random().nextInt(AdManager.nativeUnitIds.length);
                        // The template view is made visible before the online load and is hidden
                        // again on the offline path below.
                        DVCAL_post_FD.this.findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                        if (AdManager.nativeUnitIds[nativeIndex].isEmpty()) {
                            AdManager.getInstance(DVCAL_post_FD.this).loadLargeNative((ViewGroup) DVCAL_post_FD.this.findViewById(R.id.large_container), (ViewGroup) DVCAL_post_FD.this.findViewById(R.id.my_template), AdManager.nativeUnitIds[0], AdManager.bannerAltIds[0], AdManager.bannerRefIds[0], AdManager.bannerTypeIds[0], AdManager.bannerSizeIds[0], AdManager.bannerExtraIds[0], AdManager.defaultKey, AdManager.defaultAltKey, AdManager.defaultFlag, AdManager.bannerGroupIds[0], AdManager.bannerSlotIds[0], AdManager.bannerLabelIds[0], AdManager.bannerPosIds[0], AdManager.bannerStyleIds[0], AdManager.bannerModeIds[0], AdManager.bannerTagIds[0]);
                            return;
                        }
                        AdManager.getInstance(DVCAL_post_FD.this).loadLargeNative((ViewGroup) DVCAL_post_FD.this.findViewById(R.id.large_container), (ViewGroup) DVCAL_post_FD.this.findViewById(R.id.my_template), AdManager.nativeUnitIds[nativeIndex], AdManager.bannerAltIds[0], AdManager.bannerRefIds[0], AdManager.bannerTypeIds[0], AdManager.bannerSizeIds[0], AdManager.bannerExtraIds[0], AdManager.defaultKey, AdManager.defaultAltKey, AdManager.defaultFlag, AdManager.bannerGroupIds[0], AdManager.bannerSlotIds[0], AdManager.bannerLabelIds[0], AdManager.bannerPosIds[0], AdManager.bannerStyleIds[0], AdManager.bannerModeIds[0], AdManager.bannerTagIds[0]);
                        return;
                    }
                    DVCAL_post_FD.this.findViewById(R.id.my_template).setVisibility(View.GONE);
                    AdHelper.loadOfflineLargeNative(DVCAL_post_FD.this, (ViewGroup) DVCAL_post_FD.this.findViewById(R.id.large_container));
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }, 4000);
        setTitle("FD Calculator");
        this.depositInput = (EditText) findViewById(R.id.edittext_deposit_amount);
        this.rateInput = (EditText) findViewById(R.id.edittext_intereste_rate);
        this.yearInput = (EditText) findViewById(R.id.edittext_year);
        this.periodSpinner = (Spinner) findViewById(R.id.spinner1);
        this.maturityText = (TextView) findViewById(R.id.maturity_amount);
        this.interestText = (TextView) findViewById(R.id.interest_amount);
        // The item and dropdown layouts differ. The spinner starts on Monthly, the first entry.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.dvcal_financial_spinner_item, this.periods);
        arrayAdapter.setDropDownViewResource(R.layout.dvcal_financial_spinner_item1);
        this.periodSpinner.setAdapter(arrayAdapter);
        findViewById(R.id.btn_cal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DVCAL_post_FD.this.depositText = DVCAL_post_FD.this.depositInput.getText().toString();
                DVCAL_post_FD.this.rateText = DVCAL_post_FD.this.rateInput.getText().toString();
                DVCAL_post_FD.this.yearText = DVCAL_post_FD.this.yearInput.getText().toString();
                // getSelectedItem has a value here because the adapter always holds two entries.
                DVCAL_post_FD.this.selectedPeriod = DVCAL_post_FD.this.periodSpinner.getSelectedItem().toString();
                // Empty fields are rejected, and so is text that does not parse as a double.
                if (DVCAL_post_FD.this.depositText.equals("") || DVCAL_post_FD.this.rateText.equals("") || DVCAL_post_FD.this.yearText.equals("")) {
                    Toast.makeText(DVCAL_post_FD.this.getApplicationContext(), "Please Fill Above Fields", Toast.LENGTH_LONG).show();
                    return;
                }
                double deposit;
                double rate;
                double years;
                try {
                    // Double.valueOf trims surrounding whitespace and also accepts forms such as
                    // 1e3. Negative values pass through to the formula.
                    deposit = Double.valueOf(DVCAL_post_FD.this.depositText);
                    rate = Double.valueOf(DVCAL_post_FD.this.rateText);
                    years = Double.valueOf(DVCAL_post_FD.this.yearText);
                } catch (NumberFormatException e) {
                    Toast.makeText(DVCAL_post_FD.this.getApplicationContext(), "Please Enter Valid Numbers", Toast.LENGTH_LONG).show();
                    return;
                }
                // The spinner only offers the two strings handled below, so one branch always
                // assigns this value.
                double maturity;
                // Simple interest: the entered duration is in months or in years
                if (DVCAL_post_FD.this.selectedPeriod.equalsIgnoreCase("Monthly")) {
                    // With Monthly, the year field holds months. For example, 10000 at 6 for 12
                    // months gives 10000 × (0.06 × 1 + 1) = 10600, so the interest is 600.
                    maturity = deposit * ((((rate / 100.0d) * (years / 12.0d)) * 1.0d) + 1.0d);
                    // The ##.## pattern keeps at most two decimals, rounds half-even and uses no
                    // grouping or trailing zeros. So 10600 shows as 10600 and 1234.5 as 1234.5.
                    DVCAL_post_FD.this.interestText.setText(new DecimalFormat("##.##").format(maturity - deposit));
                    DVCAL_post_FD.this.maturityText.setText(new DecimalFormat("##.##").format(maturity));
                } else if (DVCAL_post_FD.this.selectedPeriod.equalsIgnoreCase("Yearly")) {
                    // With Yearly, 10000 at 6 for 2 years gives 10000 × (0.06 × 2 + 1) = 11200, so
                    // the interest is 1200.
                    maturity = deposit * ((((rate / 100.0d) * (years / 1.0d)) * 1.0d) + 1.0d);
                    DVCAL_post_FD.this.interestText.setText(new DecimalFormat("##.##").format(maturity - deposit));
                    DVCAL_post_FD.this.maturityText.setText(new DecimalFormat("##.##").format(maturity));
                }
            }
        });
        findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the inputs and both results but leaves the spinner on its current period.
                DVCAL_post_FD.this.depositInput.setText("");
                DVCAL_post_FD.this.rateInput.setText("");
                DVCAL_post_FD.this.yearInput.setText("");
                DVCAL_post_FD.this.interestText.setText("");
                DVCAL_post_FD.this.maturityText.setText("");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removes every pending callback on this handler, including the delayed large native load
        // if it has not run yet, so none of them runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        try {
            // Stops the refresh loop. refreshRunnable is null if onResume found no network, and
            // the call sits inside a try either way.
            this.handler.removeCallbacks(this.refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // A new loop is created on each online resume, and pausing removes it before the next
            // resume creates another.
            if (AdHelper.isNetworkAvailable(this)) {
                // Reloads the ads periodically while the screen is visible
                this.handler.postDelayed(this.refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        String flag = AdManager.remoteFlag;
                        // Ads are reloaded only while AdManager.remoteFlag equals "Awesome".
                        // Otherwise this run does nothing except reschedule itself.
                        if (flag != null && flag.equals("Awesome")) {
                            int bannerIndex = new Random().nextInt(AdManager.bannerTagIds.length);
                            // The refresh uses unit index 0 for all three ads; only the last
                            // argument of each call is picked at random.
                            AdManager.getInstance(DVCAL_post_FD.this).loadBanner((ViewGroup) DVCAL_post_FD.this.findViewById(R.id.banner_container_ban1), AdManager.bannerUnitIds[0], AdManager.bannerAltIds[0], AdManager.bannerRefIds[0], AdManager.bannerTypeIds[0], AdManager.bannerSizeIds[0], AdManager.bannerExtraIds[0], AdManager.defaultKey, AdManager.defaultAltKey, AdManager.defaultFlag, AdManager.bannerGroupIds[0], AdManager.bannerSlotIds[0], AdManager.bannerLabelIds[0], AdManager.bannerPosIds[0], AdManager.bannerStyleIds[0], AdManager.bannerModeIds[0], AdManager.bannerTagIds[bannerIndex]);
                            int templateIndex = new Random().nextInt(AdManager.templateUnitIds.length);
                            AdManager.getInstance(DVCAL_post_FD.this).loadNativeBanner("2", (ViewGroup) DVCAL_post_FD.this.findViewById(R.id.banner_container), AdManager.nativeUnitIds[0], AdManager.nativeAltIds[0], AdManager.defaultKey, AdManager.nativeRefIds[0], AdManager.nativeTypeIds[0], AdManager.nativeSizeIds[0], AdManager.nativeExtraIds[0], AdManager.defaultFlag, AdManager.nativeTagIds[0], AdManager.templateUnitIds[templateIndex]);
                            AdManager.getInstance(DVCAL_post_FD.this).loadLargeNative((ViewGroup) DVCAL_post_FD.this.findViewById(R.id.large_container), (ViewGroup) DVCAL_post_FD.this.findViewById(R.id.my_template), AdManager.nativeUnitIds[0], AdManager.bannerAltIds[0], AdManager.bannerRefIds[0], AdManager.bannerTypeIds[0], AdManager.bannerSizeIds[0], AdManager.bannerExtraIds[0], AdManager.defaultKey, AdManager.defaultAltKey, AdManager.defaultFlag, AdManager.bannerGroupIds[0], AdManager.bannerSlotIds[0], AdManager.bannerLabelIds[0], AdManager.bannerPosIds[0], AdManager.bannerStyleIds[0], AdManager.bannerModeIds[0], AdManager.bannerTagIds[templateIndex]);
                        }
                        // Reposts itself outside the flag check, so the loop keeps running every
                        // refreshDelay until onPause or onDestroy removes it.
                        DVCAL_post_FD.this.handler.postDelayed(DVCAL_post_FD.this.refreshRunnable, DVCAL_post_FD.this.refreshDelay);
                    }
                }, this.refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
