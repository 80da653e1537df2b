/*
 * Runs a slab reinforcement steel estimator screen with ads around it. The user enters two slab
 * sides in feet, a bar diameter in millimetres, two bar spacings in inches, a unit cost and a slab
 * count; pressing the button checks that none is empty, then computes slab area, bar counts, steel
 * weight in kg and tons, and cost. All ad work goes through AdManager and AdHelper: banners load
 * in onCreate, a large native ad loads after a 4-second delay, and a runnable started in onResume
 * reloads ads every 15 seconds. The shared Handler carries both delayed tasks; onPause and
 * onDestroy remove them from it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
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
public class DVCAL_builder_Slab_Steel_Foot extends DVCAL_BaseActivity {

/**
 * Created with no Looper argument while the activity is being built, so it posts to the main
 * thread; every delayed ad task in this screen runs through it.
 */
Handler handler = new Handler();
    /**
     * Period in milliseconds between ad refreshes, used both for the first post in onResume and
     * for each re-post from inside the runnable.
     */
    int refreshDelay = 15000;
    Button calculateButton;
    /**
     * Input fields, read only when the button is pressed; the field names match the formula roles,
     * while the view ids are short codes from the layout.
     */
    private EditText longBarLength, shortBarLength, barDiameter, longSpacing, shortSpacing, unitCost, slabCount;
    /**
     * Output labels; each is overwritten on every successful calculation and left unchanged when
     * input is empty or not a number.
     */
    private TextView totalAreaText, steelTonsText, steelKgText, steelCostText,
            longPiecesText, shortPiecesText, longLengthText, shortLengthText;

    /**
     * Back goes through an interstitial when online, and the activity only finishes once that ad
     * reports it closed.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(DVCAL_builder_Slab_Steel_Foot.this)) {

                AdManager.getInstance(DVCAL_builder_Slab_Steel_Foot.this).showInterstitial(DVCAL_builder_Slab_Steel_Foot.this,
                        (ViewGroup) findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        }, "", AdManager.interstitialType
                );

            } else {
                // With no connection there is no ad to wait for, so the screen closes at once.
                finish();
            }

        } catch (Exception e) {
            String s = e.getMessage();
            // If showing the ad throws, back falls through to the default behaviour so the user is
            // never stuck on the screen.
            super.onBackPressed();

            // The exception text is shown only when the "Showtoast" preference stores "1" under
            // "id", which makes it a switchable debug message.
            SharedPreferences sharedPrefs = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            if (sharedPrefs.getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_builder_activity_slab__steel__foot);
        // Keeps the keyboard closed on entry even though the form starts with input fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The no-connection dialog is only informational; the code below still runs and shows
        // offline placeholders.
        if (!AdHelper.isOnline(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }

            try
            {
                if (AdHelper.isOnline(this)) {
                    Random random = new Random();
                    // Picks a random banner id; if that slot is empty the call below falls back to
                    // slot 0, otherwise the chosen id is used while every other id stays at slot
                    // 0.
                    int ix = random.nextInt(AdManager.bannerIds.length);
                    if (AdManager.bannerIds[ix].isEmpty()) {
                        AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1),
                                AdManager.bannerIds[0], AdManager.backupIds[0], AdManager.alternateIds[0], AdManager.reserveIds[0], AdManager.extraIds[0], AdManager.spareIds[0], AdManager.adOption, AdManager.bannerOption, AdManager.loadOption,

                                AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.networkIds[0], AdManager.providerIds[0], AdManager.sourceIds[0], AdManager.placementIds[0], AdManager.refreshIds[0]
                        );
                    }else
                    {
                        AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1),
                                AdManager.bannerIds[ix], AdManager.backupIds[0], AdManager.alternateIds[0], AdManager.reserveIds[0], AdManager.extraIds[0], AdManager.spareIds[0], AdManager.adOption, AdManager.bannerOption, AdManager.loadOption,

                                AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.networkIds[0], AdManager.providerIds[0], AdManager.sourceIds[0], AdManager.placementIds[0], AdManager.refreshIds[0]
                        );


                    }

                    // Same random pick with fallback to slot 0, this time for the smaller native
                    // banner in banner_container.
                    Random x = new Random();
                    int bx = x.nextInt(AdManager.nativeIds.length);
                    Log.e("#admob_kll", bx + "=" + AdManager.nativeRefreshIds.length);
                    if (AdManager.nativeIds[bx].isEmpty()) {
                        AdManager.getInstance(DVCAL_builder_Slab_Steel_Foot.this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container),
                                AdManager.nativeIds[0], AdManager.nativeBackupIds[0], AdManager.adOption, AdManager.nativeAlternateIds[0], AdManager.nativeReserveIds[0], AdManager.nativeExtraIds[0], AdManager.nativeSpareIds[0], AdManager.loadOption,

                                AdManager.nativePlacementIds[0], AdManager.nativeRefreshIds[0]);
                    }else
                    {
                        AdManager.getInstance(DVCAL_builder_Slab_Steel_Foot.this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container),
                                AdManager.nativeIds[bx], AdManager.nativeBackupIds[0], AdManager.adOption, AdManager.nativeAlternateIds[0], AdManager.nativeReserveIds[0], AdManager.nativeExtraIds[0], AdManager.nativeSpareIds[0], AdManager.loadOption,
                                AdManager.nativePlacementIds[0], AdManager.nativeRefreshIds[0]);
                    }
                }
                else {
                    // Offline, both banner slots get local placeholders from AdHelper instead of
                    // network ads.
                    AdHelper.showOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container_ban1));
                    AdHelper.showOfflineNativeBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                }
            }
            catch (Exception e)
            {
                // Any failure while loading ads is swallowed so the calculator still opens.
                String s = e.getMessage();
            }

        // Load the large native ad a few seconds after the screen opens
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isOnline(DVCAL_builder_Slab_Steel_Foot.this)) {
                        Random random = new Random();
                        int ix = random.nextInt(AdManager.nativeIds.length);
                        // The template is made visible before loading so the ad has a shown
                        // container; offline it is hidden and a placeholder fills large_container
                        // instead.
                        findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                        if (AdManager.nativeIds[ix].isEmpty()) {
                            AdManager.getInstance(DVCAL_builder_Slab_Steel_Foot.this).loadNativeAd(
                                    (ViewGroup) findViewById(R.id.large_container),
                                    (ViewGroup) findViewById(R.id.my_template),
                                    AdManager.nativeIds[0], AdManager.backupIds[0], AdManager.alternateIds[0], AdManager.reserveIds[0], AdManager.extraIds[0], AdManager.spareIds[0], AdManager.adOption, AdManager.bannerOption, AdManager.loadOption,

                                    AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.networkIds[0], AdManager.providerIds[0], AdManager.sourceIds[0], AdManager.placementIds[0], AdManager.refreshIds[0]
                            );
                        } else {
                            AdManager.getInstance(DVCAL_builder_Slab_Steel_Foot.this).loadNativeAd(
                                    (ViewGroup) findViewById(R.id.large_container),
                                    (ViewGroup) findViewById(R.id.my_template),
                                    AdManager.nativeIds[ix], AdManager.backupIds[0], AdManager.alternateIds[0], AdManager.reserveIds[0], AdManager.extraIds[0], AdManager.spareIds[0], AdManager.adOption, AdManager.bannerOption, AdManager.loadOption,

                                    AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.networkIds[0], AdManager.providerIds[0], AdManager.sourceIds[0], AdManager.placementIds[0], AdManager.refreshIds[0]
                            );
                        }
                    } else {
                        findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.showOfflineNative(DVCAL_builder_Slab_Steel_Foot.this, (ViewGroup) findViewById(R.id.large_container));
                    }
                } catch (Exception e) {
                    String s = e.getMessage();
                }
            }
        }, 4000);

        calculateButton = findViewById(R.id.btn);
        longBarLength = findViewById(R.id.roc);
        shortBarLength = findViewById(R.id.ros);
        barDiameter = findViewById(R.id.roagg);
        longSpacing = findViewById(R.id.l);
        shortSpacing = findViewById(R.id.h);
        unitCost = findViewById(R.id.cbp);
        slabCount = findViewById(R.id.nos);

        totalAreaText = findViewById(R.id.rtv);
        steelTonsText = findViewById(R.id.rcb);
        steelKgText = findViewById(R.id.rcc);
        steelCostText = findViewById(R.id.rcp);
        longPiecesText = findViewById(R.id.rs);
        shortPiecesText = findViewById(R.id.ragg);
        longLengthText = findViewById(R.id.lng);
        shortLengthText = findViewById(R.id.srt);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // getCurrentFocus can return null when no view has focus; the resulting
                    // exception is caught and ignored so the calculation still proceeds.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }

                // Only exact empty text is rejected; text such as "." or "-" passes this check and
                // is handled by the NumberFormatException catch below.
                if (longBarLength.getText().toString().equals("") || shortBarLength.getText().toString().equals("")
                        || barDiameter.getText().toString().equals("") || longSpacing.getText().toString().equals("")
                        || shortSpacing.getText().toString().equals("") || unitCost.getText().toString().equals("")
                        || slabCount.getText().toString().equals("")) {
                    Toast.makeText(DVCAL_builder_Slab_Steel_Foot.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                } else {
                    String lBarLen = longBarLength.getText().toString();
                    String sBarLen = shortBarLength.getText().toString();
                    String dia = barDiameter.getText().toString();
                    String lSpacing = longSpacing.getText().toString();
                    String sSpacing = shortSpacing.getText().toString();
                    String costPerUnit = unitCost.getText().toString();
                    String noSlabs = slabCount.getText().toString();

                    try {
                    double longLength = Double.valueOf(lBarLen); // ft
                    double shortLength = Double.valueOf(sBarLen); // ft
                    double diameter = Double.valueOf(dia); // mm
                    double longTie = Double.valueOf(lSpacing); // inch
                    double shortTie = Double.valueOf(sSpacing); // inch
                    double costUnit = Double.valueOf(costPerUnit);
                    double slabQty = Double.valueOf(noSlabs);

                    // Area is side times side times slab count, e.g. 10 ft by 8 ft with 2 slabs
                    // gives 160 Sq.Ft.
                    double totalSlabArea = longLength * shortLength * slabQty;
                    totalAreaText.setText("Total Slab Area = " + new DecimalFormat("##.###").format(totalSlabArea) + " Sq.Ft.");

                    // Spacing is converted from inches to feet by dividing by 12, bars are counted
                    // across the other side, and one bar is added for the far edge; e.g. an 8 ft
                    // short side at 6 in spacing gives 8 / 0.5 + 1 = 17 long bars. The count is
                    // not rounded, so 5 in spacing on 8 ft gives 20.2, and a spacing of 0 gives
                    // Infinity in double arithmetic instead of throwing.
                    double longBarQty = (shortLength / (longTie / 12)) + 1;
                    double shortBarQty = (longLength / (shortTie / 12)) + 1;

                    // Total bar length in feet is divided by 3.28083 to get metres, multiplied by
                    // diameter squared, divided by 162.2 and scaled by slab count; the result is
                    // shown as kg. Example: 10 ft by 8 ft, 6 in spacing both ways, 10 mm, 1 slab
                    // gives 17 and 21 bars, 17*10 + 21*8 = 338 ft, 338 / 3.28083 ≈ 103.023, times
                    // 100 and divided by 162.2 ≈ 63.516 kg.
                    double totalSteel = ((longBarQty * longLength) + (shortBarQty * shortLength)) / 3.28083 * (diameter * diameter) / 162.2 * slabQty;
                    steelKgText.setText("Total Required Steel = " + new DecimalFormat("##.###").format(totalSteel) + " kg.");
                    // The "##.###" pattern keeps at most three decimals with half-even rounding
                    // and no minimum integer digit, so 0.063516 tons prints as ".064".
                    steelTonsText.setText("Total Required Steel = " + new DecimalFormat("##.###").format(totalSteel / 1000) + " Ton.");
                    // Cost multiplies the kg figure by the entered unit cost, so the unit cost is
                    // applied per kilogram.
                    steelCostText.setText("Total Required Steel Cost = " + new DecimalFormat("##.###").format(totalSteel * costUnit) + " Amount.");

                    // Piece counts per slab are scaled by slab count here, e.g. 17 long bars for 2
                    // slabs prints 34.
                    longPiecesText.setText("Total Required pieces for long bar  = " + new DecimalFormat("##.###").format(longBarQty * slabQty) + " Pieces.");
                    shortPiecesText.setText("Total Required pieces for Short bar = " + new DecimalFormat("##.###").format(shortBarQty * slabQty) + " Pieces.");

                    // These two labels echo the entered side lengths, since each long bar spans
                    // the long side and each short bar the short side.
                    longLengthText.setText("Long bar piece length = " + new DecimalFormat("##.###").format(longLength) + " Ft.");
                    shortLengthText.setText("Short bar piece Length = " + new DecimalFormat("##.###").format(shortLength) + " Ft.");
                    } catch (NumberFormatException e) {
                        // Any field that Double.valueOf cannot parse aborts the whole calculation,
                        // so labels keep their earlier values.
                        Toast.makeText(DVCAL_builder_Slab_Steel_Foot.this, "Please enter valid numbers", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case has no break, but it is the only case, so after finish() control simply
        // reaches the super call.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Stays null until onResume runs while online; it is replaced with a new runnable each time
     * onResume does so.
     */
    Runnable refreshRunnable;

    @Override
    protected void onPause() {
        try {
            // Removes only the refresh runnable; the delayed large-ad task posted in onCreate is
            // not affected here.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Passing null clears every pending callback and message on this handler, including the
        // 4-second native ad task and any queued refresh.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isOnline(this)) {
                // Each run reloads ads only when AdManager.adStatus equals "Awesome", yet re-posts
                // itself in either case, so refreshing continues every 15 seconds until onPause
                // removes it.
                refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (AdManager.adStatus != null) {
                            if (AdManager.adStatus.equals("Awesome")) {

                                Random r = new Random();
                                // One random refresh index is drawn and shared by the banner
                                // reload here and the large native reload below, while every other
                                // id uses slot 0.
                                int isadfound = r.nextInt(AdManager.refreshIds.length);

                                    AdManager.getInstance(DVCAL_builder_Slab_Steel_Foot.this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1),
                                            AdManager.bannerIds[0], AdManager.backupIds[0], AdManager.alternateIds[0], AdManager.reserveIds[0], AdManager.extraIds[0], AdManager.spareIds[0], AdManager.adOption, AdManager.bannerOption, AdManager.loadOption,

                                            AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.networkIds[0], AdManager.providerIds[0], AdManager.sourceIds[0], AdManager.placementIds[0], AdManager.refreshIds[isadfound]
                                    );


                                Random x = new Random();
                                // The native banner draws its own random index over
                                // nativeRefreshIds, which may have a different length from
                                // refreshIds.
                                int bx = x.nextInt(AdManager.nativeRefreshIds.length);
                                AdManager.getInstance(DVCAL_builder_Slab_Steel_Foot.this).loadNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container),
                                        AdManager.nativeIds[0], AdManager.nativeBackupIds[0], AdManager.adOption, AdManager.nativeAlternateIds[0], AdManager.nativeReserveIds[0], AdManager.nativeExtraIds[0], AdManager.nativeSpareIds[0], AdManager.loadOption,

                                        AdManager.nativePlacementIds[0], AdManager.nativeRefreshIds[bx]);





                                AdManager.getInstance(DVCAL_builder_Slab_Steel_Foot.this).loadNativeAd(
                                        (ViewGroup) findViewById(R.id.large_container),
                                        (ViewGroup) findViewById(R.id.my_template) ,
                                        AdManager.nativeIds[0], AdManager.backupIds[0], AdManager.alternateIds[0], AdManager.reserveIds[0], AdManager.extraIds[0], AdManager.spareIds[0], AdManager.adOption, AdManager.bannerOption, AdManager.loadOption,

                                        AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.networkIds[0], AdManager.providerIds[0], AdManager.sourceIds[0], AdManager.placementIds[0], AdManager.refreshIds[isadfound]
                                );

                            }
                        }

                        // Re-posting from inside run() keeps a single chain going; removeCallbacks
                        // in onPause breaks it because the same instance is queued.
                        handler.postDelayed(this, refreshDelay);
                    }
                };
                // The first refresh waits a full refreshDelay after resuming, so the ads loaded in
                // onCreate are not replaced at once.
                handler.postDelayed(refreshRunnable, refreshDelay);
            }
        } catch (Exception e) {
            // Ad setup errors here are swallowed so resuming the screen never fails because of
            // ads.
            String s = e.getMessage();
        }
        super.onResume();
    }


}
