/*
 * A fixed-rate deposit calculator screen. onCreate shows a no-internet dialog when offline, loads
 * a banner and a small native ad (or AdHelper's offline versions), and wires the calculate and
 * reset buttons. Calculating reads an amount and a term of 1, 2, 3 or 5 years from a spinner,
 * chooses an annual rate from the term, and shows the total compounded monthly. onResume starts a
 * handler loop that reloads ads every refreshDelay, and onPause removes it. When online, back
 * navigation goes through an interstitial.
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

import java.util.Locale;
import java.util.Random;

public class DVCAL_post_POST extends DVCAL_BaseActivity {
    /**
     * The annual rate, set by each calculate click from the chosen term. The click listener writes
     * this outer field directly and the formula reads it.
     */
    float rate;
    EditText amountInput;
    TextView resultText;
    String amountText;
   /**
    * The spinner text at the last click, later parsed as the number of years.
    */
   String selectedYears;
    Spinner yearSpinner;
    /**
     * Terms in years. Only "5" gets the higher rate, and reset selects index 0, the one-year term.
     */
    String[] yearOptions = {"1", "2", "3", "5"};
     /**
      * Created with the activity, so it posts to the constructing thread's looper. It carries only
      * the refresh loop.
      */
     Handler handler = new Handler();
     /**
      * Milliseconds before the first refresh and between every later one.
      */
     int refreshDelay = 15000;
    /**
     * Kept so that onPause removes the same instance onResume posted. It is null until a resume
     * happens while online.
     */
    Runnable refreshRunnable;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        try {
            // When online, back shows an interstitial and the activity finishes from the close
            // listener. super.onBackPressed runs only on the offline path.
            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        DVCAL_post_POST.this.finish();
                    }
                }, "", AdManager.interstitialId);
                return;
            }
            super.onBackPressed();
        } catch (Exception e) {
            e.getMessage();
            // Exceptions appear as a toast only when the Showtoast preference id is "1". This
            // catch never finishes the activity.
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    @SuppressLint({"ResourceType"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dvcal_post_activity_post);
        // The dialog is shown, but the screen still builds. In the same case, the ad block below
        // normally takes its offline branch.
        if (!AdHelper.isNetworkAvailable(this)) {
            new NoInternetDialog(this).show();
        }
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                // A random banner unit is chosen, falling back to index 0 when the pick is empty.
                // The banner goes into banner_container through loadBannerView, and the native ad
                // goes into banner_container_nt.
                int bannerIndex = new Random().nextInt(AdManager.bannerUnitIds.length);
                if (AdManager.bannerUnitIds[bannerIndex].isEmpty()) {
                    AdManager.getInstance(this).loadBannerView((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerUnitIds[0], AdManager.bannerAltIds[0], AdManager.bannerRefIds[0], AdManager.bannerTypeIds[0], AdManager.bannerSizeIds[0], AdManager.bannerExtraIds[0], AdManager.defaultKey, AdManager.defaultAltKey, AdManager.defaultFlag, AdManager.bannerGroupIds[0], AdManager.bannerSlotIds[0], AdManager.bannerLabelIds[0], AdManager.bannerPosIds[0], AdManager.bannerStyleIds[0], AdManager.bannerModeIds[0], AdManager.bannerTagIds[0]);
                } else {
                    AdManager.getInstance(this).loadBannerView((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerUnitIds[bannerIndex], AdManager.bannerAltIds[0], AdManager.bannerRefIds[0], AdManager.bannerTypeIds[0], AdManager.bannerSizeIds[0], AdManager.bannerExtraIds[0], AdManager.defaultKey, AdManager.defaultAltKey, AdManager.defaultFlag, AdManager.bannerGroupIds[0], AdManager.bannerSlotIds[0], AdManager.bannerLabelIds[0], AdManager.bannerPosIds[0], AdManager.bannerStyleIds[0], AdManager.bannerModeIds[0], AdManager.bannerTagIds[0]);
                }
                // The small native ad follows the same pick-and-fall-back rule, and all its other
                // arguments stay at index 0.
                int nativeIndex = new Random().nextInt(AdManager.nativeUnitIds.length);
                Log.e("#admob_kll", nativeIndex + "=" + AdManager.templateUnitIds.length);
                if (AdManager.nativeUnitIds[nativeIndex].isEmpty()) {
                    AdManager.getInstance(this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeUnitIds[0], AdManager.nativeAltIds[0], AdManager.defaultKey, AdManager.nativeRefIds[0], AdManager.nativeTypeIds[0], AdManager.nativeSizeIds[0], AdManager.nativeExtraIds[0], AdManager.defaultFlag, AdManager.nativeTagIds[0], AdManager.templateUnitIds[0]);
                } else {
                    AdManager.getInstance(this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeUnitIds[nativeIndex], AdManager.nativeAltIds[0], AdManager.defaultKey, AdManager.nativeRefIds[0], AdManager.nativeTypeIds[0], AdManager.nativeSizeIds[0], AdManager.nativeExtraIds[0], AdManager.defaultFlag, AdManager.nativeTagIds[0], AdManager.templateUnitIds[0]);
                }
            } else {
                AdHelper.loadOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.loadOfflineNative(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Ad failures are caught and ignored, so the calculator setup below still runs.
            e.getMessage();
        }
        setTitle("POST Calculator");
        this.amountInput = (EditText) findViewById(R.id.amount);
        this.yearSpinner = (Spinner) findViewById(R.id.spinner);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.dvcal_financial_spinner_item, this.yearOptions);
        arrayAdapter.setDropDownViewResource(R.layout.dvcal_financial_spinner_item1);
        // The spinner starts on the first entry, the one-year term.
        this.yearSpinner.setAdapter(arrayAdapter);
        this.resultText = (TextView) findViewById(R.id.rate);
        findViewById(R.id.calculation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DVCAL_post_POST.this.amountText = DVCAL_post_POST.this.amountInput.getText().toString();
                // Every spinner entry is a numeric string, so parsing this value below cannot
                // fail.
                DVCAL_post_POST.this.selectedYears = DVCAL_post_POST.this.yearSpinner.getSelectedItem().toString();
                // An empty amount or one that does not parse as a number is rejected.
                if (DVCAL_post_POST.this.amountText.equals("")) {
                    Toast.makeText(DVCAL_post_POST.this.getApplicationContext(), "Please Enter Valid Amount", Toast.LENGTH_LONG).show();
                    return;
                }
                float amount;
                try {
                    // Float.parseFloat trims whitespace and accepts forms such as 1e3. Zero and
                    // negative amounts pass through, and zero gives 0.00.
                    amount = Float.parseFloat(DVCAL_post_POST.this.amountText);
                } catch (NumberFormatException e) {
                    Toast.makeText(DVCAL_post_POST.this.getApplicationContext(), "Please Enter Valid Amount", Toast.LENGTH_LONG).show();
                    return;
                }
                float years = Float.parseFloat(DVCAL_post_POST.this.selectedYears);
                // The five-year term earns a higher annual rate
                if (DVCAL_post_POST.this.selectedYears.equals("5")) {
                    // Written to the outer rate field, which the formula below reads.
                    rate = 0.078F;
                } else {
                    rate = 0.07F;
                }
                // Compounded monthly over the selected number of years
                DVCAL_post_POST.this.resultText.setText(String.format(Locale.US, "%.2f", Float.valueOf(amount * (float) Math.pow(rate / 12.0F + 1.0F, years * 12.0F))));
            }
        });
        findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the result and amount and returns the term to one year. rate keeps its
                // last value until the next calculation.
                DVCAL_post_POST.this.resultText.setText("");
                DVCAL_post_POST.this.amountInput.setText("");
                DVCAL_post_POST.this.yearSpinner.setSelection(0);
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Stops the refresh loop. refreshRunnable is null if no online resume has happened,
            // and the call sits inside a try either way.
            this.handler.removeCallbacks(this.refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // A new loop is created on each online resume, and onPause removes it before the next
            // resume creates another.
            if (AdHelper.isNetworkAvailable(this)) {
                // Reloads the ads periodically while the screen is visible
                this.handler.postDelayed(this.refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        String flag = AdManager.remoteFlag;
                        // Reloads happen only while AdManager.remoteFlag equals "Awesome". The
                        // native refresh also picks a random template index.
                        if (flag != null && flag.equals("Awesome")) {
                            int bannerIndex = new Random().nextInt(AdManager.bannerTagIds.length);
                            // The refresh always uses unit index 0; only the final argument is
                            // randomised.
                            AdManager.getInstance(DVCAL_post_POST.this).loadBanner((ViewGroup) DVCAL_post_POST.this.findViewById(R.id.banner_container), AdManager.bannerUnitIds[0], AdManager.bannerAltIds[0], AdManager.bannerRefIds[0], AdManager.bannerTypeIds[0], AdManager.bannerSizeIds[0], AdManager.bannerExtraIds[0], AdManager.defaultKey, AdManager.defaultAltKey, AdManager.defaultFlag, AdManager.bannerGroupIds[0], AdManager.bannerSlotIds[0], AdManager.bannerLabelIds[0], AdManager.bannerPosIds[0], AdManager.bannerStyleIds[0], AdManager.bannerModeIds[0], AdManager.bannerTagIds[bannerIndex]);
                            int templateIndex = new Random().nextInt(AdManager.templateUnitIds.length);
                            AdManager.getInstance(DVCAL_post_POST.this).loadNativeBanner("2", (ViewGroup) DVCAL_post_POST.this.findViewById(R.id.banner_container_nt), AdManager.nativeUnitIds[0], AdManager.nativeAltIds[0], AdManager.defaultKey, AdManager.nativeRefIds[0], AdManager.nativeTypeIds[0], AdManager.nativeSizeIds[0], AdManager.nativeExtraIds[0], AdManager.defaultFlag, AdManager.nativeTagIds[0], AdManager.templateUnitIds[templateIndex]);
                        }
                        // Reposts itself whatever the flag, so the loop keeps running every
                        // refreshDelay until onPause removes it.
                        DVCAL_post_POST.this.handler.postDelayed(DVCAL_post_POST.this.refreshRunnable, DVCAL_post_POST.this.refreshDelay);
                    }
                }, this.refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
