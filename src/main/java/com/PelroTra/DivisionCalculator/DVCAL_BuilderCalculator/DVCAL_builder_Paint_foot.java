/*
 * Estimates wall paint from length, height, wall count, a coverage figure and a gallon price, and
 * shows two result sets that differ only in the fixed divisor applied to the area (52.84 or
 * 92.47). Ads are handled alongside. onCreate loads a banner and a native banner at once, and a
 * large native ad after 4 seconds. onResume starts a 15-second refresh loop on the shared handler,
 * which onPause stops, and onDestroy clears every pending callback. When offline, AdHelper
 * placeholders replace the ads and a NoInternetDialog is shown, and leaving via back may first
 * show an interstitial.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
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
public class DVCAL_builder_Paint_foot extends DVCAL_BaseActivity {
    Button calculateButton;
    private EditText lengthInput, heightInput, coverageInput, gallonPriceInput, wallCountInput;
    private TextView areaText, gallonsText, littersText, priceText, otherAreaText, otherGallonsText, otherLittersText, otherPriceText;
    /**
     * Created on the thread that builds the activity, so its callbacks run on that thread's
     * looper. The 4-second one-shot and refreshRunnable both post here, which is why one
     * removeCallbacksAndMessages(null) in onDestroy stops both.
     */
    Handler handler = new Handler();
    /**
     * Rebuilt on every online onResume and kept in a field so onPause can remove the pending post.
     */
    Runnable refreshRunnable;

    /**
     * Milliseconds between refresh runs (15 000).
     */
    int refreshDelay = 15 * 1000;

    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(DVCAL_builder_Paint_foot.this)) {

                AdManager.getInstance(DVCAL_builder_Paint_foot.this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }

                }, "", AdManager.interstitialMode);

            } else {
                super.onBackPressed();
                finish();
            }
        } catch (Exception e) {
            // Any exception still finishes the activity. The message is toasted only when the
            // "Showtoast" preferences hold id "1".
            String da = String.valueOf(e.getMessage());
            android.content.SharedPreferences prefs = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String id = prefs.getString("id", "");
            if (id.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, and the fields are bound before
        // the click listener that reads them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_builder_activity_paint_foot);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The dialog is shown outside the try block below, so an exception while loading ads
        // cannot suppress it.
        if (!AdHelper.isOnline(DVCAL_builder_Paint_foot.this)) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(DVCAL_builder_Paint_foot.this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isOnline(DVCAL_builder_Paint_foot.this)) {

                // Picks a random banner unit; if that entry is empty it falls back to entry 0.
                // Every other id array is read at index 0. For example, with three banner ids and
                // entry 2 empty, a pick of 2 loads bannerUnitIds[0].
                int index = new Random().nextInt(AdManager.bannerUnitIds.length);
                if (AdManager.bannerUnitIds[index].isEmpty()) {
                    AdManager.getInstance(DVCAL_builder_Paint_foot.this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1),
                            AdManager.bannerUnitIds[0], AdManager.fallbackUnitIds[0], AdManager.backupUnitIds[0], AdManager.extraUnitIds[0], AdManager.reserveUnitIds[0]
                            , AdManager.spareUnitIds[0], AdManager.commonSetting, AdManager.bannerSetting, AdManager.extraSetting,
                            AdManager.mediationIds[0], AdManager.placementIds[0], AdManager.partnerIds[0], AdManager.sourceIds[0],
                            AdManager.providerIds[0], AdManager.networkIds[0], AdManager.refreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_builder_Paint_foot.this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1),
                            AdManager.bannerUnitIds[index], AdManager.fallbackUnitIds[0], AdManager.backupUnitIds[0], AdManager.extraUnitIds[0], AdManager.reserveUnitIds[0]
                            , AdManager.spareUnitIds[0], AdManager.commonSetting, AdManager.bannerSetting, AdManager.extraSetting
                            , AdManager.mediationIds[0], AdManager.placementIds[0], AdManager.partnerIds[0], AdManager.sourceIds[0],
                            AdManager.providerIds[0], AdManager.networkIds[0], AdManager.refreshIds[0]);
                }
                // The native banner uses the same random pick with a fallback to entry 0; the "2"
                // argument is passed through to loadNativeBanner as is.
                int random = new Random().nextInt(AdManager.nativeUnitIds.length);
                Log.e("#admob_kll", random+"="+AdManager.nativeRefreshIds.length);
                if (AdManager.nativeUnitIds[random].isEmpty()) {
                    AdManager.getInstance(DVCAL_builder_Paint_foot.this).loadNativeBanner("2",
                            (ViewGroup) findViewById(R.id.banner_container),
                            AdManager.nativeUnitIds[0], AdManager.nativeFallbackIds[0], AdManager.commonSetting, AdManager.nativeBackupIds[0],
                            AdManager.nativeExtraIds[0], AdManager.nativeReserveIds[0], AdManager.nativeSpareIds[0],
                            AdManager.extraSetting, AdManager.nativeMediationIds[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_builder_Paint_foot.this).loadNativeBanner("2",
                            (ViewGroup) findViewById(R.id.banner_container),
                            AdManager.nativeUnitIds[random], AdManager.nativeFallbackIds[0], AdManager.commonSetting,
                            AdManager.nativeBackupIds[0],
                            AdManager.nativeExtraIds[0], AdManager.nativeReserveIds[0], AdManager.nativeSpareIds[0],
                            AdManager.extraSetting, AdManager.nativeMediationIds[0], AdManager.nativeRefreshIds[0]);
                }

            } else {
                AdHelper.showOfflineBanner(DVCAL_builder_Paint_foot.this, (ViewGroup) findViewById(R.id.banner_container_ban1));
                AdHelper.showOfflineNativeBanner(DVCAL_builder_Paint_foot.this, (ViewGroup) findViewById(R.id.banner_container));
            }
        } catch (Exception e) {
            // Ad-loading exceptions are swallowed here so the calculator below is still set up.
            String da = String.valueOf(e.getMessage());
        }

        // This is posted on the field handler; onPause does not cancel it, onDestroy does. It
        // runs once, 4 seconds after creation.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isOnline(DVCAL_builder_Paint_foot.this)) {
                        int index = new Random().nextInt(AdManager.nativeUnitIds.length);


                        // The template is made visible before loading so the native ad has a shown
                        // container. Offline it is hidden instead and the offline native ad goes
                        // into large_container.
                        findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                        if (AdManager.nativeUnitIds[index].isEmpty()) {

                            AdManager.getInstance(DVCAL_builder_Paint_foot.this).loadNativeAd((ViewGroup)
                                            findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template),
                                    AdManager.nativeUnitIds[0], AdManager.fallbackUnitIds[0],
                                    AdManager.backupUnitIds[0], AdManager.extraUnitIds[0], AdManager.reserveUnitIds[0], AdManager.spareUnitIds[0], AdManager.commonSetting, AdManager.bannerSetting, AdManager.extraSetting,
                                    AdManager.mediationIds[0], AdManager.placementIds[0], AdManager.partnerIds[0], AdManager.sourceIds[0],
                                    AdManager.providerIds[0], AdManager.networkIds[0], AdManager.refreshIds[0]);
                        } else {
                            AdManager.getInstance(DVCAL_builder_Paint_foot.this).loadNativeAd((ViewGroup)
                                            findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template),
                                    AdManager.nativeUnitIds[index], AdManager.fallbackUnitIds[0],
                                    AdManager.backupUnitIds[0], AdManager.extraUnitIds[0], AdManager.reserveUnitIds[0], AdManager.spareUnitIds[0], AdManager.commonSetting, AdManager.bannerSetting, AdManager.extraSetting, AdManager.mediationIds[0], AdManager.placementIds[0], AdManager.partnerIds[0], AdManager.sourceIds[0],
                                    AdManager.providerIds[0], AdManager.networkIds[0], AdManager.refreshIds[0]);
                        }
                    } else {
                        findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.showOfflineNativeAd(DVCAL_builder_Paint_foot.this, (ViewGroup) findViewById(R.id.large_container));

                    }
                } catch (Exception e) {
                    String da = String.valueOf(e.getMessage());
                }
            }
        }, 4000);


        calculateButton = (Button) findViewById(R.id.btn);
        lengthInput = (EditText) findViewById(R.id.l);
        heightInput = (EditText) findViewById(R.id.h);
        coverageInput = (EditText) findViewById(R.id.g);
        gallonPriceInput = (EditText) findViewById(R.id.gp);
        wallCountInput = (EditText) findViewById(R.id.nos);

        areaText = (TextView) findViewById(R.id.area);
        gallonsText = (TextView) findViewById(R.id.gallon);
        littersText = (TextView) findViewById(R.id.litter);
        priceText = (TextView) findViewById(R.id.price);

        // The o-prefixed TextViews receive the second estimate.
        otherAreaText = (TextView) findViewById(R.id.oarea);
        otherGallonsText = (TextView) findViewById(R.id.ogallon);
        otherLittersText = (TextView) findViewById(R.id.olitter);
        otherPriceText = (TextView) findViewById(R.id.oprice);


        calculateButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                try {
                    // getCurrentFocus() can return null when no view has focus, which throws here;
                    // the empty catch lets the calculation go on.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    // hide virtual keyboard
                } catch (Exception e) {
                }

                // Only exactly empty text is rejected here. Present but non-numeric text such as
                // "." or "-" passes and is caught as NumberFormatException below, which gives a
                // different toast.
                if (!lengthInput.getText().toString().equals("")
                        && !heightInput.getText().toString().equals("")
                        && !coverageInput.getText().toString().equals("")
                        && !gallonPriceInput.getText().toString().equals("")
                        && !wallCountInput.getText().toString().equals("")) {

                    String tle = lengthInput.getText().toString();
                    String theight = heightInput.getText().toString();
                    String tgallon = coverageInput.getText().toString();
                    String tgallonprice = gallonPriceInput.getText().toString();
                    String tnoofwall = wallCountInput.getText().toString();

                    try {
                    // Double.valueOf ignores leading and trailing whitespace and accepts forms
                    // like "1e2". All five values are parsed before any setText, so one bad field
                    // leaves the earlier results on screen unchanged.
                    double thel = Double.valueOf(tle);
                    double theh = Double.valueOf(theight);
                    double thecoveragepergallon = Double.valueOf(tgallon);
                    double thegallonprice = Double.valueOf(tgallonprice);
                    double thewallcount = Double.valueOf(tnoofwall);

                    // Area is length × height × walls, e.g. 12 × 8 × 4 = 384 sq ft. Zero or
                    // negative inputs are not rejected: zero coverage makes the divisions below
                    // give Infinity, or NaN when the area is also 0, and DecimalFormat prints
                    // these instead of throwing.
                    double TotalPaintArea = thel * theh * thewallcount;
                    // The "##.###" pattern prints at most three decimals, rounds half-even and
                    // keeps every integer digit, so 384 shows as "384" and 7.26722 as "7.267".
                    areaText.setText("Total Paint Area = " + new DecimalFormat("##.###").format(TotalPaintArea) + " Sq.Ft");

                    // first estimate, 52.84 factor
                    double usgalons = (TotalPaintArea / (52.84 * thecoveragepergallon));
                    gallonsText.setText("Total Required paint Gallons = " + new DecimalFormat("##.###").format(usgalons));

                    // Multiplying back by the coverage cancels it, so for finite non-zero coverage
                    // this figure equals area / 52.84 up to rounding: 7.267 for 384 sq ft,
                    // whatever coverage was entered.
                    double litters = (usgalons * thecoveragepergallon);
                    littersText.setText("Total Required Paint litters  = " + new DecimalFormat("##.###").format(litters));

                    // Uses the unrounded gallon value: 3.63361 × 20 ≈ 72.672 at a price of 20 per
                    // gallon.
                    double price = (usgalons * thegallonprice);
                    priceText.setText("Total Paint Price = " + new DecimalFormat("##.###").format(price));

                    // second estimate, 92.47 factor
                    otherAreaText.setText("Total Paint Area = " + new DecimalFormat("##.###").format(TotalPaintArea) + " Sq.Ft");

                    // Same chain with 92.47: 384 / (92.47 × 2) ≈ 2.076 gallons, then 4.153 litres
                    // and 41.527 at 20 per gallon.
                    double othergalons = (TotalPaintArea / (92.47 * thecoveragepergallon));
                    otherGallonsText.setText("Total Required Paint Gallons = " + new DecimalFormat("##.###").format(othergalons));

                    double otherlitters = (othergalons * thecoveragepergallon);
                    otherLittersText.setText("Total Required Paint Litters = " + new DecimalFormat("##.###").format(otherlitters));

                    double otherprice = (othergalons * thegallonprice);
                    otherPriceText.setText("Total Paint Price = " + new DecimalFormat("##.###").format(otherprice));
                    } catch (NumberFormatException e) {
                        // Only the parsing can throw this, so the toast means at least one field
                        // was not a number.
                        Toast.makeText(DVCAL_builder_Paint_foot.this, "Please enter valid numbers", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    // Reached when any of the five fields is empty; previous results stay on
                    // screen.
                    Toast.makeText(DVCAL_builder_Paint_foot.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                }
            }

        });

        // getSupportActionBar() may be null when the activity shows no action bar, hence the check
        // before enabling the up arrow.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes directly and skips the interstitial that onBackPressed shows; the
        // item is still handed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        try {
            // Stops the refresh loop while paused. The next onResume builds and posts a new
            // runnable, so the loop does not run in the background.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();

        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every callback and message on this handler, the refresh loop
        // included, so nothing posted here runs after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        try {
            // The loop starts only if the device is online at resume time. Going offline later
            // does not stop it.
            if (AdHelper.isOnline(DVCAL_builder_Paint_foot.this)) {
                // The runnable reposts itself on every run, even when adStyle is not "Awesome". So
                // it keeps ticking every 15 s and skips loading until the style matches.
                refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        String per = AdManager.adStyle;
                        if (per != null && per.equals("Awesome")) {
                            // One random refreshIds index is shared by the banner and the large
                            // native ad, while the native banner draws its own index from
                            // nativeRefreshIds. Unit ids here are always entry 0, unlike the
                            // random pick in onCreate.
                            int index = new Random().nextInt(AdManager.refreshIds.length);
                            AdManager.getInstance(DVCAL_builder_Paint_foot.this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1),
                                    AdManager.bannerUnitIds[0], AdManager.fallbackUnitIds[0], AdManager.backupUnitIds[0], AdManager.extraUnitIds[0], AdManager.reserveUnitIds[0]
                                    , AdManager.spareUnitIds[0], AdManager.commonSetting, AdManager.bannerSetting, AdManager.extraSetting,
                                    AdManager.mediationIds[0], AdManager.placementIds[0], AdManager.partnerIds[0], AdManager.sourceIds[0],
                                    AdManager.providerIds[0], AdManager.networkIds[0], AdManager.refreshIds[index]);

                            int random = new Random().nextInt(AdManager.nativeRefreshIds.length);
                            AdManager.getInstance(DVCAL_builder_Paint_foot.this).loadNativeBanner("2",
                                    (ViewGroup) findViewById(R.id.banner_container),
                                    AdManager.nativeUnitIds[0], AdManager.nativeFallbackIds[0], AdManager.commonSetting, AdManager.nativeBackupIds[0],
                                    AdManager.nativeExtraIds[0], AdManager.nativeReserveIds[0], AdManager.nativeSpareIds[0],
                                    AdManager.extraSetting, AdManager.nativeMediationIds[0], AdManager.nativeRefreshIds[random]);

                            AdManager.getInstance(DVCAL_builder_Paint_foot.this).loadNativeAd((ViewGroup)
                                            findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template),
                                    AdManager.nativeUnitIds[0], AdManager.fallbackUnitIds[0],
                                    AdManager.backupUnitIds[0], AdManager.extraUnitIds[0], AdManager.reserveUnitIds[0], AdManager.spareUnitIds[0], AdManager.commonSetting, AdManager.bannerSetting, AdManager.extraSetting,
                                    AdManager.mediationIds[0], AdManager.placementIds[0], AdManager.partnerIds[0], AdManager.sourceIds[0],
                                    AdManager.providerIds[0], AdManager.networkIds[0], AdManager.refreshIds[index]);
                        }
                        handler.postDelayed(refreshRunnable, refreshDelay);
                    }
                };
                // The first refresh comes 15 s after resuming, not immediately.
                handler.postDelayed(refreshRunnable, refreshDelay);
            }
        } catch (Exception e) {
            String da = String.valueOf(e.getMessage());
        }
        super.onResume();
    }
}
