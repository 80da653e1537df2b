/*
 * Estimates concrete materials for a number of round (cylindrical) footings and shows banner,
 * native and template ads around the form. onCreate wires the views and loads the first ads,
 * schedules a template ad after 4 seconds, and attaches a click listener that parses ten inputs
 * and writes six results. onResume starts a self-reposting ad refresh task on the shared handler,
 * onPause removes it, and onDestroy clears every pending callback on that handler. onBackPressed
 * shows an interstitial first when the network is up and finishes the activity only once that ad
 * closes.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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

@SuppressLint("ResourceType")
public class DVCAL_builder_Round_Concrete_foot extends DVCAL_BaseActivity {

    private TextView aggregateResultView;

    private EditText aggregateRatioInput;

    private EditText cementBagPriceInput;
    private TextView cementBagsView;

    private EditText bagWeightInput;
    private TextView cementCostResultView;
    private TextView cementCostView;
    /**
     * Bound in onCreate; its click listener is where every calculation happens.
     */
    Button calculateButton;

    private EditText cementPriceInput;

    /**
     * Holds the refresh task most recently created in onResume, so onPause can remove it and the
     * task can repost itself through this field.
     */
    Runnable adRefreshTask;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * activity; both the 4-second template load and the periodic refresh run through it.
     */
    Handler handler = new Handler();
    /**
     * Delay in milliseconds before the first refresh after onResume and between later refreshes.
     */
    int refreshDelayMillis = 15000;

    private EditText dryDensityInput;

    private EditText heightInput;

    private EditText diameterInput;

    private EditText pieceCountInput;
    private TextView sandResultView;

    private EditText cementRatioInput;

    private EditText sandRatioInput;

    private TextView totalVolumeView;

    @Override
    public void onBackPressed() {
        // Exceptions from the ad or network calls are caught below; a toast with the message
        // appears only when the "Showtoast" preference has id "1".
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                // The activity is finished from the ad's close callback, so the screen stays up
                // while the interstitial shows.
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        DVCAL_builder_Round_Concrete_foot.this.finish();
                    }
                }, "", AdManager.defaultInterstitialId);

                // Returning here stops the finish() below from closing the activity before the ad
                // is dismissed.
                return;
            }
            finish();
        } catch (Exception e) {
            e.getMessage();
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dvcal_builder_activity_round_concrete_foot);
        new Dialog(this);
        // Keeps the soft keyboard hidden when the screen opens, even though the form is made of
        // EditText fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        // The no-internet dialog is only shown; setup continues and the calculator still works
        // offline.
        if (!AdHelper.isNetworkAvailable(this)) {

            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();

        }
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                // A banner id is picked at random; if that slot is empty the call falls back to
                // slot 0, while every other banner argument always comes from slot 0.
                int bannerIndex = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[bannerIndex].isEmpty()) {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.bannerLabels[0], AdManager.bannerProviders[0], AdManager.bannerCodes[0], AdManager.bannerKeys[0], AdManager.bannerTags[0], AdManager.adConfig, AdManager.adLabel, AdManager.adFlag, AdManager.bannerExtras[0], AdManager.bannerOptions[0], AdManager.bannerTimeouts[0], AdManager.bannerStyles[0], AdManager.bannerWidths[0], AdManager.bannerHeights[0], AdManager.bannerPlacements[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[bannerIndex], AdManager.bannerLabels[0], AdManager.bannerProviders[0], AdManager.bannerCodes[0], AdManager.bannerKeys[0], AdManager.bannerTags[0], AdManager.adConfig, AdManager.adLabel, AdManager.adFlag, AdManager.bannerExtras[0], AdManager.bannerOptions[0], AdManager.bannerTimeouts[0], AdManager.bannerStyles[0], AdManager.bannerWidths[0], AdManager.bannerHeights[0], AdManager.bannerPlacements[0]);
                }
                int nativeIndex = new Random().nextInt(AdManager.nativeIds.length);
                // Logs the random native index beside the length of nativeAdIds, which is a
                // different array from the nativeIds used for the pick.
                Log.e("#admob_kll", nativeIndex + "=" + AdManager.nativeAdIds.length);
                // Same fallback rule as the banner: an empty random native id is replaced by
                // nativeIds[0].
                if (AdManager.nativeIds[nativeIndex].isEmpty()) {
                    AdManager.getInstance(this).loadBannerAd("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.nativeLabels[0], AdManager.adConfig, AdManager.nativeProviders[0], AdManager.nativeCodes[0], AdManager.nativeKeys[0], AdManager.nativeTags[0], AdManager.adFlag, AdManager.nativeTimeouts[0], AdManager.nativeAdIds[0]);
                } else {
                    AdManager.getInstance(this).loadBannerAd("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeIds[nativeIndex], AdManager.nativeLabels[0], AdManager.adConfig, AdManager.nativeProviders[0], AdManager.nativeCodes[0], AdManager.nativeKeys[0], AdManager.nativeTags[0], AdManager.adFlag, AdManager.nativeTimeouts[0], AdManager.nativeAdIds[0]);
                }
            } else {
                // Offline, placeholders fill both ad containers instead.
                AdHelper.showBannerPlaceholder(this, (ViewGroup) findViewById(R.id.banner_container_ban1));
                AdHelper.showNativePlaceholder(this, (ViewGroup) findViewById(R.id.banner_container));
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // Load the large template ad a few seconds after the screen opens
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 4000 ms after onCreate on the handler; onDestroy's
                // removeCallbacksAndMessages(null) cancels it if the activity closes first.
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_builder_Round_Concrete_foot.this)) {
                        int nativeIndex = new Random().nextInt(AdManager.nativeIds.length);
                        // The template view is made visible before loading and hidden in the
                        // offline branch, where a placeholder goes into the large container
                        // instead.
                        DVCAL_builder_Round_Concrete_foot.this.findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                        if (AdManager.nativeIds[nativeIndex].isEmpty()) {
                            AdManager.getInstance(DVCAL_builder_Round_Concrete_foot.this).loadTemplateAd((ViewGroup) DVCAL_builder_Round_Concrete_foot.this.findViewById(R.id.large_container), (ViewGroup) DVCAL_builder_Round_Concrete_foot.this.findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.bannerLabels[0], AdManager.bannerProviders[0], AdManager.bannerCodes[0], AdManager.bannerKeys[0], AdManager.bannerTags[0], AdManager.adConfig, AdManager.adLabel, AdManager.adFlag, AdManager.bannerExtras[0], AdManager.bannerOptions[0], AdManager.bannerTimeouts[0], AdManager.bannerStyles[0], AdManager.bannerWidths[0], AdManager.bannerHeights[0], AdManager.bannerPlacements[0]);
                        } else {
                            AdManager.getInstance(DVCAL_builder_Round_Concrete_foot.this).loadTemplateAd((ViewGroup) DVCAL_builder_Round_Concrete_foot.this.findViewById(R.id.large_container), (ViewGroup) DVCAL_builder_Round_Concrete_foot.this.findViewById(R.id.my_template), AdManager.nativeIds[nativeIndex], AdManager.bannerLabels[0], AdManager.bannerProviders[0], AdManager.bannerCodes[0], AdManager.bannerKeys[0], AdManager.bannerTags[0], AdManager.adConfig, AdManager.adLabel, AdManager.adFlag, AdManager.bannerExtras[0], AdManager.bannerOptions[0], AdManager.bannerTimeouts[0], AdManager.bannerStyles[0], AdManager.bannerWidths[0], AdManager.bannerHeights[0], AdManager.bannerPlacements[0]);
                        }
                    } else {
                        DVCAL_builder_Round_Concrete_foot.this.findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.showTemplatePlaceholder(DVCAL_builder_Round_Concrete_foot.this, (ViewGroup) DVCAL_builder_Round_Concrete_foot.this.findViewById(R.id.large_container));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }, 4000);


        // The view lookups below must run after setContentView, or findViewById returns null and
        // the listener would fail.
        this.calculateButton = (Button) findViewById(R.id.btn);
        this.cementRatioInput = (EditText) findViewById(R.id.roc);
        this.sandRatioInput = (EditText) findViewById(R.id.ros);
        this.aggregateRatioInput = (EditText) findViewById(R.id.roagg);

        this.diameterInput = (EditText) findViewById(R.id.l);
        this.heightInput = (EditText) findViewById(R.id.h);

        this.cementBagPriceInput = (EditText) findViewById(R.id.cbp);
        this.dryDensityInput = (EditText) findViewById(R.id.dry);
        this.bagWeightInput = (EditText) findViewById(R.id.kg);

        this.pieceCountInput = (EditText) findViewById(R.id.nos);
        this.cementPriceInput = (EditText) findViewById(R.id.ccp);

        this.totalVolumeView = (TextView) findViewById(R.id.rtv);
        this.cementBagsView = (TextView) findViewById(R.id.rcb);
        this.cementCostResultView = (TextView) findViewById(R.id.rcc);
        this.cementCostView = (TextView) findViewById(R.id.rcp);
        this.sandResultView = (TextView) findViewById(R.id.rs);
        this.aggregateResultView = (TextView) findViewById(R.id.ragg);

        this.calculateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    ((InputMethodManager) DVCAL_builder_Round_Concrete_foot.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(DVCAL_builder_Round_Concrete_foot.this.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                // The first group checks the mix ratios and the two dimensions; the nested check
                // covers prices, dry density, bag weight and piece count. Either failing gives the
                // same "Please enter some details" toast.
                if (!(DVCAL_builder_Round_Concrete_foot.this.cementRatioInput.getText().toString().equals("") || DVCAL_builder_Round_Concrete_foot.this.sandRatioInput.getText().toString().equals("") || DVCAL_builder_Round_Concrete_foot.this.aggregateRatioInput.getText().toString().equals("") || DVCAL_builder_Round_Concrete_foot.this.diameterInput.getText().toString().equals("") || DVCAL_builder_Round_Concrete_foot.this.heightInput.getText().toString().equals(""))) {
                    if (!(DVCAL_builder_Round_Concrete_foot.this.cementBagPriceInput.getText().toString().equals("") || DVCAL_builder_Round_Concrete_foot.this.dryDensityInput.getText().toString().equals("") || DVCAL_builder_Round_Concrete_foot.this.bagWeightInput.getText().toString().equals("") || DVCAL_builder_Round_Concrete_foot.this.pieceCountInput.getText().toString().equals("") || DVCAL_builder_Round_Concrete_foot.this.cementPriceInput.getText().toString().equals(""))) {
                        DVCAL_builder_Round_Concrete_foot.this.cementRatioInput.getText().toString();
                        DVCAL_builder_Round_Concrete_foot.this.sandRatioInput.getText().toString();
                        DVCAL_builder_Round_Concrete_foot.this.aggregateRatioInput.getText().toString();
                        DVCAL_builder_Round_Concrete_foot.this.diameterInput.getText().toString();
                        DVCAL_builder_Round_Concrete_foot.this.heightInput.getText().toString();
                        DVCAL_builder_Round_Concrete_foot.this.dryDensityInput.getText().toString();
                        DVCAL_builder_Round_Concrete_foot.this.cementBagPriceInput.getText().toString();
                        DVCAL_builder_Round_Concrete_foot.this.bagWeightInput.getText().toString();
                        DVCAL_builder_Round_Concrete_foot.this.pieceCountInput.getText().toString();
                        DVCAL_builder_Round_Concrete_foot.this.cementPriceInput.getText().toString();
                        // Only empty text is rejected above. Text that Double.valueOf cannot
                        // parse, such as a lone ".", throws NumberFormatException, which the
                        // catch below turns into a toast.
                        try {
                        // Each field is parsed with Double.valueOf, so decimals are accepted and
                        // surrounding whitespace is trimmed by the parser.
                        double cementRatio = Double.valueOf(DVCAL_builder_Round_Concrete_foot.this.cementRatioInput.getText().toString()).doubleValue();
                        double sandRatio = Double.valueOf(DVCAL_builder_Round_Concrete_foot.this.sandRatioInput.getText().toString()).doubleValue();
                        double aggregateRatio = Double.valueOf(DVCAL_builder_Round_Concrete_foot.this.aggregateRatioInput.getText().toString()).doubleValue();
                        double diameter = Double.valueOf(DVCAL_builder_Round_Concrete_foot.this.diameterInput.getText().toString()).doubleValue();
                        double height = Double.valueOf(DVCAL_builder_Round_Concrete_foot.this.heightInput.getText().toString()).doubleValue();
                        double dryDensity = Double.valueOf(DVCAL_builder_Round_Concrete_foot.this.dryDensityInput.getText().toString()).doubleValue();
                        double cementBagPrice = Double.valueOf(DVCAL_builder_Round_Concrete_foot.this.cementBagPriceInput.getText().toString()).doubleValue();
                        double bagWeight = Double.valueOf(DVCAL_builder_Round_Concrete_foot.this.bagWeightInput.getText().toString()).doubleValue();
                        double pieceCount = Double.valueOf(DVCAL_builder_Round_Concrete_foot.this.pieceCountInput.getText().toString()).doubleValue();
                        double cementPrice = Double.valueOf(DVCAL_builder_Round_Concrete_foot.this.cementPriceInput.getText().toString()).doubleValue();

                        // Volume of one round footing (cylinder)
                        double footingVolume = diameter * diameter * 3.14159 / 4.0 * height;
                        // The volume is pi/4 times diameter squared times height, per footing,
                        // multiplied by the piece count. Example: diameter 1, height 1, 2 pieces
                        // gives 0.7853975 per footing and 1.570795 total, shown as "1.571".
                        double totalVolume = footingVolume * pieceCount;
                        // The "##.###" pattern keeps at most three decimals with DecimalFormat's
                        // default half-even rounding and has no required integer digit, so values
                        // under 1 print without a leading zero, e.g. 0.282 shows as ".282".
                        DVCAL_builder_Round_Concrete_foot.this.totalVolumeView.setText(new DecimalFormat("##.###").format(totalVolume));
                        // This cost is the total wet volume times the per-unit price from
                        // cementPriceInput, independent of the bag calculation below.
                        DVCAL_builder_Round_Concrete_foot.this.cementCostResultView.setText(new DecimalFormat("##.###").format(totalVolume * cementPrice));
                        // Dry volume scales the wet volume by the entered dry density factor; with
                        // the example above and a factor of 1.54, it is 0.7853975 × 1.54 × 2 =
                        // 2.4190243.
                        double dryVolume = footingVolume * dryDensity * pieceCount;
                        // Each material's share is its ratio over this sum; if all three ratios
                        // are 0 the sum is 0 and the shares become NaN, which DecimalFormat prints
                        // as its NaN symbol rather than throwing.
                        double ratioSum = cementRatio + sandRatio + aggregateRatio;
                        // The cement share of the dry volume is multiplied by the fixed 40.776259
                        // and divided by bag weight to give a bag count. Example with ratios 1:2:4
                        // (sum 7), dry volume 2.4190243 and bag weight 50: 1/7 × 2.4190243 ×
                        // 40.776259 / 50 ≈ 0.282 bags. A bag weight of 0 yields infinity.
                        double cementBags = cementRatio / ratioSum * dryVolume * 40.776259 / bagWeight;
                        DVCAL_builder_Round_Concrete_foot.this.cementBagsView.setText(new DecimalFormat("##.###").format(cementBags));
                        // Cement cost comes from the unrounded bag count, not the displayed
                        // three-decimal text.
                        DVCAL_builder_Round_Concrete_foot.this.cementCostView.setText(new DecimalFormat("##.###").format(cementBags * cementBagPrice));
                        // Sand is reported as a dry volume share, not converted to weight; with
                        // the 1:2:4 example it is 2/7 × 2.4190243 ≈ 0.691.
                        DVCAL_builder_Round_Concrete_foot.this.sandResultView.setText(new DecimalFormat("##.###").format(sandRatio / ratioSum * dryVolume));
                        // Aggregate works the same way; the example gives 4/7 × 2.4190243 ≈ 1.382.
                        DVCAL_builder_Round_Concrete_foot.this.aggregateResultView.setText(new DecimalFormat("##.###").format(dryVolume * (aggregateRatio / ratioSum)));
                        // Returning after a successful calculation keeps control from reaching the
                        // "Please enter some details" toasts below.
                        return;
                        } catch (NumberFormatException e) {
                            // Any one field failing to parse cancels the whole calculation, so
                            // results already on screen from an earlier click remain unchanged.
                            Toast.makeText(DVCAL_builder_Round_Concrete_foot.this, "Please enter valid numbers", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    Toast.makeText(DVCAL_builder_Round_Concrete_foot.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(DVCAL_builder_Round_Concrete_foot.this, "Please enter some details", Toast.LENGTH_SHORT).show();
            }

        });

    }

    @Override
    protected void onPause() {
        try {
            // Only the task held in adRefreshTask is removed; the delayed template load posted in
            // onCreate stays queued until it runs or onDestroy clears it.
            this.handler.removeCallbacks(this.adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every callback and message on this handler, including the 4-second
        // template load and any pending refresh.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        try {
            // Offline at resume time, no refresh task is created and none runs until a later
            // resume finds the network available.
            if (AdHelper.isNetworkAvailable(this)) {
                Runnable refreshTask = new Runnable() {

                    @Override
                    public void run() {
                        // Ads reload only when AdManager's shared verificationStatus equals the
                        // exact string "Awesome"; a null or other value skips the loads, but the
                        // task still reposts itself.
                        String status = AdManager.verificationStatus;
                        if (status != null && status.equals("Awesome")) {
                            // One random placement index is shared by the banner and the template
                            // load in this cycle, while ids and other settings come from slot 0.
                            int placementIndex = new Random().nextInt(AdManager.bannerPlacements.length);
                            AdManager.getInstance(DVCAL_builder_Round_Concrete_foot.this).loadBanner((ViewGroup) DVCAL_builder_Round_Concrete_foot.this.findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.bannerLabels[0], AdManager.bannerProviders[0], AdManager.bannerCodes[0], AdManager.bannerKeys[0], AdManager.bannerTags[0], AdManager.adConfig, AdManager.adLabel, AdManager.adFlag, AdManager.bannerExtras[0], AdManager.bannerOptions[0], AdManager.bannerTimeouts[0], AdManager.bannerStyles[0], AdManager.bannerWidths[0], AdManager.bannerHeights[0], AdManager.bannerPlacements[placementIndex]);
                            // Unlike onCreate, the random pick here is over nativeAdIds, and the
                            // native id passed is always nativeIds[0].
                            int nativeAdIndex = new Random().nextInt(AdManager.nativeAdIds.length);
                            AdManager.getInstance(DVCAL_builder_Round_Concrete_foot.this).loadBannerAd("2", (ViewGroup) DVCAL_builder_Round_Concrete_foot.this.findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.nativeLabels[0], AdManager.adConfig, AdManager.nativeProviders[0], AdManager.nativeCodes[0], AdManager.nativeKeys[0], AdManager.nativeTags[0], AdManager.adFlag, AdManager.nativeTimeouts[0], AdManager.nativeAdIds[nativeAdIndex]);
                            AdManager.getInstance(DVCAL_builder_Round_Concrete_foot.this).loadTemplateAd((ViewGroup) DVCAL_builder_Round_Concrete_foot.this.findViewById(R.id.large_container), (ViewGroup) DVCAL_builder_Round_Concrete_foot.this.findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.bannerLabels[0], AdManager.bannerProviders[0], AdManager.bannerCodes[0], AdManager.bannerKeys[0], AdManager.bannerTags[0], AdManager.adConfig, AdManager.adLabel, AdManager.adFlag, AdManager.bannerExtras[0], AdManager.bannerOptions[0], AdManager.bannerTimeouts[0], AdManager.bannerStyles[0], AdManager.bannerWidths[0], AdManager.bannerHeights[0], AdManager.bannerPlacements[placementIndex]);
                        }
                        // Schedule the next refresh
                        DVCAL_builder_Round_Concrete_foot.this.handler.postDelayed(DVCAL_builder_Round_Concrete_foot.this.adRefreshTask, DVCAL_builder_Round_Concrete_foot.this.refreshDelayMillis);
                    }
                };
                // Storing the task before posting it matters because run() reposts through this
                // field, and onPause removes whatever it holds; each resume replaces it with a
                // fresh task.
                this.adRefreshTask = refreshTask;
                // The first refresh fires refreshDelayMillis (15000 ms) after resume, then every
                // 15000 ms until onPause or onDestroy removes it.
                this.handler.postDelayed(refreshTask, this.refreshDelayMillis);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
