/*
 * Android screen that estimates slab reinforcement steel from seven typed values and shows the
 * total slab area, steel weight in kg and tonnes, cost, bar piece counts and piece lengths. It
 * also runs ads around the calculation: banners load in onCreate, a large native ad loads 4
 * seconds later, onResume starts a loop that reloads ads every adDelayMillis, and a back press can
 * show an interstitial before the screen closes. All delayed work goes through the one shared
 * handler; onPause cancels only the refresh loop, and onDestroy drops every pending task.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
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
public class DVCAL_builder_Slab_Steel_Mater extends   DVCAL_BaseActivity {

    /**
     * Inputs read by the submit listener; all seven must be filled before anything is calculated.
     */
    private EditText longBarLength, shortBarLength, barDiameter, longBarSpacing, shortBarSpacing, steelRate, slabCount;
    Button submitButton;
    private TextView areaText, tonText, kgText, costText, longPiecesText, shortPiecesText, longLengthText, shortLengthText;
    /**
     * Shared by the 4-second native-ad task and the refresh loop, so onDestroy can cancel both
     * with one call.
     */
    Handler handler = new Handler();
    /**
     * Gap between ad refreshes in milliseconds, used for the first run and for each re-post.
     */
    int adDelayMillis = 15000;
    /**
     * Rebuilt on every onResume while online; it stays null if the screen has only resumed
     * offline.
     */
    Runnable resumeRunnable;
    @Override
    public void onBackPressed() {
        // Online, the screen closes from the interstitial's close callback rather than here.
        // Offline, it closes at once.
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialType);
            } else {
                finish();

            }
        } catch (Exception e) {
            e.getMessage();
            // After a failure, an error toast appears only when the stored "id" under "Showtoast"
            // equals "1". The default system back handling then runs either way.
            SharedPreferences settings = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String name = settings.getString("id", "");
            if (name.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
            super.onBackPressed();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_builder_activity_slab__steel__mater);
        // Keeps the soft keyboard hidden when the screen opens, even though the inputs are
        // editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The offline dialog is shown separately from the ad block below, so the screen still
        // builds normally without a connection.
        if(!AdHelper.isNetworkAvailable(this)) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }


        try {
            if (AdHelper.isNetworkAvailable(this)) {
                // Picks a random banner id. If that slot is empty it falls back to index 0, while
                // every other argument always comes from index 0.
                int kl = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[kl].isEmpty())
                    AdManager.getInstance(this).showBanner(findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.appKeys[0], AdManager.placementIds[0], AdManager.zoneIds[0], AdManager.slotIds[0], AdManager.sdkKeys[0], AdManager.adMode, AdManager.layoutMode, AdManager.priority, AdManager.mediationIds[0], AdManager.fallbackIds[0], AdManager.unitKeys[0], AdManager.gameIds[0], AdManager.siteIds[0], AdManager.publisherIds[0], AdManager.styleIds[0]);
                else
                    AdManager.getInstance(this).showBanner(findViewById(R.id.banner_container_ban1), AdManager.bannerIds[kl], AdManager.appKeys[0], AdManager.placementIds[0], AdManager.zoneIds[0], AdManager.slotIds[0], AdManager.sdkKeys[0], AdManager.adMode, AdManager.layoutMode, AdManager.priority, AdManager.mediationIds[0], AdManager.fallbackIds[0], AdManager.unitKeys[0], AdManager.gameIds[0], AdManager.siteIds[0], AdManager.publisherIds[0], AdManager.styleIds[0]);

                int kl1 = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", kl1 + "=" + AdManager.nativeStyleIds.length);

                // Uses the same empty-slot fallback as the banner, drawing from nativeIds.
                if (AdManager.nativeIds[kl1].isEmpty())

                    AdManager.getInstance(this).showNativeBanner("2",findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.nativeKeys[0], AdManager.adMode, AdManager.nativePlacementIds[0], AdManager.nativeZoneIds[0], AdManager.nativeSlotIds[0], AdManager.nativeSdkKeys[0], AdManager.priority, AdManager.nativeFallbackIds[0], AdManager.nativeStyleIds[0]);
                else
                    AdManager.getInstance(this).showNativeBanner("2",findViewById(R.id.banner_container), AdManager.nativeIds[kl1], AdManager.nativeKeys[0], AdManager.adMode, AdManager.nativePlacementIds[0], AdManager.nativeZoneIds[0], AdManager.nativeSlotIds[0], AdManager.nativeSdkKeys[0], AdManager.priority, AdManager.nativeFallbackIds[0], AdManager.nativeStyleIds[0]);



            } else {


                // Offline, placeholder content fills the same two containers that the online
                // branch uses.
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container_ban1));
                AdHelper.showOfflineNativeBanner(this, findViewById(R.id.banner_container));


            }
        } catch (Exception e) {
            e.getMessage();
        }

        // This one-shot task is anonymous and not stored in resumeRunnable, so onPause does not
        // remove it. Only removeCallbacksAndMessages in onDestroy cancels it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isNetworkAvailable(  DVCAL_builder_Slab_Steel_Mater.this)) {
                        int k3 = new Random().nextInt(AdManager.nativeIds.length);

                        // The template is made visible before the ad request and hidden in the
                        // offline branch, so only one of the two uses large_container.
                        findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                        if (AdManager.nativeIds[k3].isEmpty())
                            AdManager.getInstance(DVCAL_builder_Slab_Steel_Mater.this).showNativeAd(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.appKeys[0], AdManager.placementIds[0], AdManager.zoneIds[0], AdManager.slotIds[0], AdManager.sdkKeys[0], AdManager.adMode, AdManager.layoutMode, AdManager.priority, AdManager.mediationIds[0], AdManager.fallbackIds[0], AdManager.unitKeys[0], AdManager.gameIds[0], AdManager.siteIds[0], AdManager.publisherIds[0], AdManager.styleIds[0]);
                        else
                            AdManager.getInstance(DVCAL_builder_Slab_Steel_Mater.this).showNativeAd(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeIds[k3], AdManager.appKeys[0], AdManager.placementIds[0], AdManager.zoneIds[0], AdManager.slotIds[0], AdManager.sdkKeys[0], AdManager.adMode, AdManager.layoutMode, AdManager.priority, AdManager.mediationIds[0], AdManager.fallbackIds[0], AdManager.unitKeys[0], AdManager.gameIds[0], AdManager.siteIds[0], AdManager.publisherIds[0], AdManager.styleIds[0]);

                    } else {
                        findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.showOfflineNative(   DVCAL_builder_Slab_Steel_Mater.this, findViewById(R.id.large_container));
                    }

                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }, 4000);

        // The layout ids do not match the field names; these assignments are the only link between
        // them.
        submitButton = findViewById(R.id.btn);

        longBarLength = findViewById(R.id.roc);
        shortBarLength = findViewById(R.id.ros);
        barDiameter = findViewById(R.id.roagg);
        longBarSpacing = findViewById(R.id.l);
        shortBarSpacing = findViewById(R.id.h);
        steelRate = findViewById(R.id.cbp);
        slabCount = findViewById(R.id.nos);

        areaText = findViewById(R.id.rtv);
        tonText = findViewById(R.id.rcb);
        kgText = findViewById(R.id.rcc);
        costText = findViewById(R.id.rcp);
        longPiecesText = findViewById(R.id.rs);
        shortPiecesText = findViewById(R.id.ragg);
        longLengthText = findViewById(R.id.lng);
        shortLengthText = findViewById(R.id.srt);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                try {
                    // getCurrentFocus can return null when no view has focus. The resulting
                    // exception is swallowed, so the calculation still runs.
                    InputMethodManager inputMethodManager = (InputMethodManager)  getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {

                }

                // Only exact empty strings are caught here. Text made of spaces passes this check,
                // fails to parse, and gets the "valid details" toast.
                if (longBarLength.getText().toString().equals("") ||
                        shortBarLength.getText().toString().equals("") ||
                        barDiameter.getText().toString().equals("") ||
                        longBarSpacing.getText().toString().equals("") ||
                        shortBarSpacing.getText().toString().equals("") ||
                        steelRate.getText().toString().equals("") ||
                        slabCount.getText().toString().equals("")) {
                    Toast.makeText(DVCAL_builder_Slab_Steel_Mater.this, "Please enter some details", Toast.LENGTH_SHORT).show();

                } else {
                    String s1 = longBarLength.getText().toString();
                    String s2 = shortBarLength.getText().toString();
                    String s3 = barDiameter.getText().toString();
                    String s4 = longBarSpacing.getText().toString();
                    String s5 = shortBarSpacing.getText().toString();
                    String s6 = steelRate.getText().toString();
                    String s7 = slabCount.getText().toString();

                    double longLength, shortLength, diameter, longSpacing, shortSpacing, rate, quantity;
                    // Any one unparsable field stops the whole calculation, and nothing is written
                    // to the result views.
                    try {
                        longLength = Double.valueOf(s1);
                        shortLength = Double.valueOf(s2);
                        diameter = Double.valueOf(s3);
                        longSpacing = Double.valueOf(s4);
                        shortSpacing = Double.valueOf(s5);
                        rate = Double.valueOf(s6);
                        quantity = Double.valueOf(s7);
                    } catch (NumberFormatException e) {
                        Toast.makeText(DVCAL_builder_Slab_Steel_Mater.this, "Please enter valid details", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Worked example used below: lengths 10 and 8, diameter 10, both spacings 150,
                    // one slab, rate 60. The area is 10 × 8 × 1 = 80.
                    double totalArea = longLength * shortLength * quantity;
                    areaText.setText("Total Slab Area = " + new DecimalFormat("##.###").format(totalArea) + " Sq.Ft.");

                    // Each spacing is divided by 1000 before it is compared with a length, and 1
                    // is added for the bar at the far edge. With the example, longPieces = 8 /
                    // 0.15 + 1 ≈ 54.333 and shortPieces = 10 / 0.15 + 1 ≈ 67.667. Counts are not
                    // rounded, so fractional pieces carry into the weight. A spacing of 0 is not
                    // checked and gives an infinite count in double arithmetic.
                    double longPieces = (shortLength / (longSpacing / 1000.0)) + 1;
                    double shortPieces = (longLength / (shortSpacing / 1000.0)) + 1;
                    // Steel weight from total bar length times diameter squared / 162.2
                    double requiredSteel = ((longPieces * longLength) + (shortPieces * shortLength)) * (diameter * diameter) / 162.2 * quantity;
                    // Example weight: (54.333 × 10 + 67.667 × 8) × 100 / 162.2 × 1 ≈ 668.722 kg,
                    // shown as 0.669 Ton. At rate 60 the cost is about 40123.3. The "##.###"
                    // pattern keeps at most three decimals and drops trailing zeros.
                    kgText.setText("Total Required Steel = " + new DecimalFormat("##.###").format(requiredSteel) + " kg.");
                    tonText.setText("Total Required Steel = " + new DecimalFormat("##.###").format(requiredSteel / 1000.0) + " Ton.");
                    costText.setText("Total Required Steel Cost = " + new DecimalFormat("##.###").format(requiredSteel * rate) + " Amount.");

                    // Per-slab piece counts are multiplied by the slab count only at display time;
                    // the weight above already includes quantity.
                    longPiecesText.setText("Total Required pieces for long bar  = " + new DecimalFormat("##.###").format(longPieces * quantity) + " Pieces.");
                    shortPiecesText.setText("Total Required pieces for Short bar = " + new DecimalFormat("##.###").format(shortPieces * quantity) + " Pieces.");

                    // Each piece length simply repeats the entered slab dimension: long bars span
                    // the long side, and short bars span the short side.
                    longLengthText.setText("Long bar piece length = " + new DecimalFormat("##.###").format(longLength) + " Ft.");
                    shortLengthText.setText("Short bar piece Length = " + new DecimalFormat("##.###").format(shortLength) + " Ft.");
                }
            }
        });


        // Enables the action-bar up arrow only when the theme provides an action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
    }

    @Override
    protected void onPause() {
        try {
            // Stops the refresh loop, which otherwise keeps re-posting itself while the screen is
            // hidden. The pending 4-second native-ad task is left alone.
            handler.removeCallbacks(resumeRunnable);
        } catch (Exception e) {

            e.printStackTrace();
        }

        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message, including the refresh loop and
        // the one-shot native-ad task.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                // Reloads the ads periodically while the screen is visible
                resumeRunnable = new Runnable() {
                    @Override
                    public void run() {

                        // Ads reload only while adStatus is exactly "Awesome". The task still
                        // re-posts itself below, so the loop continues and checks again next time.
                        // Unlike onCreate, the ad ids here always come from index 0, and only the
                        // style ids are random.
                        if (AdManager.adStatus != null && AdManager.adStatus.equals("Awesome")) {
                            int kl = new Random().nextInt(AdManager.styleIds.length);

                            AdManager.getInstance(DVCAL_builder_Slab_Steel_Mater.this).showBanner(findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.appKeys[0], AdManager.placementIds[0], AdManager.zoneIds[0], AdManager.slotIds[0], AdManager.sdkKeys[0], AdManager.adMode, AdManager.layoutMode, AdManager.priority, AdManager.mediationIds[0], AdManager.fallbackIds[0], AdManager.unitKeys[0], AdManager.gameIds[0], AdManager.siteIds[0], AdManager.publisherIds[0], AdManager.styleIds[kl]);
                            int kl1 = new Random().nextInt(AdManager.nativeStyleIds.length);


                            AdManager.getInstance(DVCAL_builder_Slab_Steel_Mater.this).showNativeBanner("2", findViewById(R.id.banner_container),AdManager.nativeIds[0],AdManager.nativeKeys[0],AdManager.adMode,AdManager.nativePlacementIds[0],AdManager.nativeZoneIds[0],AdManager.nativeSlotIds[0],AdManager.nativeSdkKeys[0],AdManager.priority,AdManager.nativeFallbackIds[0],AdManager.nativeStyleIds[kl1]);
                            AdManager.getInstance(DVCAL_builder_Slab_Steel_Mater.this).showNativeAd(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.appKeys[0], AdManager.placementIds[0], AdManager.zoneIds[0], AdManager.slotIds[0], AdManager.sdkKeys[0], AdManager.adMode, AdManager.layoutMode, AdManager.priority, AdManager.mediationIds[0], AdManager.fallbackIds[0], AdManager.unitKeys[0], AdManager.gameIds[0], AdManager.siteIds[0], AdManager.publisherIds[0], AdManager.styleIds[kl]);

                        }
                        // The re-post is what turns a single delayed task into a loop. Network
                        // availability is not checked again inside it.
                        handler.postDelayed(resumeRunnable, adDelayMillis);
                    }
                };
                // The first refresh comes adDelayMillis after resume, not immediately. Because
                // onPause removes the previous runnable, each pause and resume cycle leaves just
                // one loop running.
                handler.postDelayed(resumeRunnable, adDelayMillis);

            }
        } catch (Exception ex) {

            ex.getMessage();

        }
        // super.onResume runs after the loop is scheduled; a failure while scheduling only skips
        // the ads, and resume still completes.
        super.onResume();
    }

}
