/*
 * Wall paint estimator: on each button press it reads length, height, a coverage value, a price
 * per gallon and a count from five text fields, then fills two groups of four result labels with
 * area, gallons, liters and price, one group dividing by 52.84 and the other by 92.47. Around the
 * calculator it drives ads through AdManager and AdHelper: onCreate loads banner and native ads
 * when online, or offline placeholders otherwise, and places a large ad four seconds later. While
 * the screen is resumed and online, a runnable on refreshHandler reposts itself every
 * refreshIntervalMs and reloads the ads whenever AdManager.statusText is "Awesome". onPause
 * removes that runnable and onDestroy clears every pending post. Back navigation first tries an
 * interstitial and finishes the activity once it closes.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.text.DecimalFormat;
import java.util.Random;

@SuppressLint("ResourceType")
public class DVCAL_builder_Paint_Meter extends DVCAL_BaseActivity {

    private Button calculateButton;
    private EditText lengthInput;
    private EditText heightInput;
    private EditText coverageInput;
    private EditText gallonPriceInput;
    private EditText countInput;
    private TextView areaText;
    private TextView gallonsText;
    private TextView littersText;
    private TextView priceText;
    private TextView otherAreaText;
    private TextView otherGallonsText;
    private TextView otherLittersText;
    private TextView otherPriceText;
    /**
     * Built with no looper argument, so it posts to the looper of the thread that creates the
     * activity, the main thread; it carries both the one-shot large-ad load from onCreate and the
     * repeating refresh.
     */
    Handler refreshHandler = new Handler();
    /**
     * Null until the first onResume that finds a network; each such onResume replaces it with a
     * new runnable, and onPause removes whichever one the field holds at that moment.
     */
    Runnable adRefreshRunnable;
    /**
     * Delay in milliseconds both before the first refresh after onResume and between later
     * refreshes.
     */
    int refreshIntervalMs = 15000;

    @Override
    public void onBackPressed() {
        // Offline the screen closes at once; online, finish waits for the interstitial's close
        // listener.
        try {
            if (AdHelper.isNetworkConnected(this)) {
                AdManager.getInstance(DVCAL_builder_Paint_Meter.this)
                        .showInterstitial(DVCAL_builder_Paint_Meter.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        }, "", AdManager.interstitialId);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // Any exception from the ad path falls back to the default back behaviour; the toast
            // below appears only when the Showtoast preferences hold "1" under "id", and the ""
            // default keeps it silent when that key was never written.
            super.onBackPressed();
            SharedPreferences sharedPreferences1 = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String value = sharedPreferences1.getString("id", "");
            if (value.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dvcal_builder_activity_paint__meter);

        // Keeps the keyboard from opening on its own when the screen appears, even if an input
        // field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The dialog does not stop setup; the code below repeats the same check and picks offline
        // placeholders.
        if (!AdHelper.isNetworkConnected(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_builder_Paint_Meter.this);
            noInternetDialog.show();
        }

// All ad calls share this one try, so an exception, such as nextInt throwing
// IllegalArgumentException on an empty id array, skips the rest of the ad setup but not the
// calculator wiring below.
try {
    if (AdHelper.isNetworkConnected(this)) {
        Random random1 = new Random();
        int randomIndex1 = random1.nextInt(AdManager.bannerIds.length);

        // An empty id at the drawn index falls back to entry 0; with three banner ids and index 2
        // pointing at an empty one, bannerIds[0] is used instead. Every other argument always
        // comes from index 0.
        if (AdManager.bannerIds[randomIndex1].isEmpty()) {
            AdManager.getInstance(DVCAL_builder_Paint_Meter.this).showBanner(this.findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.bannerTypes[0], AdManager.bannerKeys[0], AdManager.bannerSlots[0], AdManager.bannerFlags[0], AdManager.bannerTags[0], AdManager.bannerSizes, AdManager.bannerOptions, AdManager.bannerStyle, AdManager.bannerSlotIds[0], AdManager.bannerTitles[0], AdManager.bannerUrls[0], AdManager.bannerLabels[0], AdManager.bannerColors[0], AdManager.bannerHints[0], AdManager.bannerExtras[0]);
        } else {
            AdManager.getInstance(DVCAL_builder_Paint_Meter.this).showBanner(this.findViewById(R.id.banner_container_ban1), AdManager.bannerIds[randomIndex1],
                    AdManager.bannerTypes[0], AdManager.bannerKeys[0], AdManager.bannerSlots[0], AdManager.bannerFlags[0], AdManager.bannerTags[0], AdManager.bannerSizes,
                    AdManager.bannerOptions, AdManager.bannerStyle, AdManager.bannerSlotIds[0], AdManager.bannerTitles[0], AdManager.bannerUrls[0],
                    AdManager.bannerLabels[0], AdManager.bannerColors[0], AdManager.bannerHints[0], AdManager.bannerExtras[0]);
        }

        Random random = new Random();
        int randomIndex = random.nextInt(AdManager.nativeIds.length);
        Log.e("#admob_kll", randomIndex + "=" + AdManager.nativeAdIds.length);
        // Same fallback as the banner: an empty native id at the drawn index is replaced by
        // nativeIds[0], while nativeAdIds[0] is always passed last.
        if (AdManager.nativeIds[randomIndex].isEmpty()) {
            AdManager.getInstance(DVCAL_builder_Paint_Meter.this).showNative("2", this.findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.nativeTypes[0], AdManager.bannerSizes, AdManager.nativeKeys[0], AdManager.nativeSlots[0], AdManager.nativeFlags[0], AdManager.nativeTags[0], AdManager.bannerStyle, AdManager.nativeStyles[0], AdManager.nativeAdIds[0]);
        } else {
            AdManager.getInstance(DVCAL_builder_Paint_Meter.this).showNative("2", this.findViewById(R.id.banner_container), AdManager.nativeIds[randomIndex], AdManager.nativeTypes[0], AdManager.bannerSizes, AdManager.nativeKeys[0], AdManager.nativeSlots[0], AdManager.nativeFlags[0], AdManager.nativeTags[0], AdManager.bannerStyle, AdManager.nativeStyles[0], AdManager.nativeAdIds[0]);
        }


    } else {
        // Without a network both containers get local placeholders from AdHelper instead of remote
        // ads.
        AdHelper.showOfflineBanner(this, this.findViewById(R.id.banner_container_ban1));
        AdHelper.showOfflineNative(this, this.findViewById(R.id.banner_container));

    }
}catch (Exception e){
    e.getMessage();
}
        // This runs 4 seconds after creation on the field handler; onPause does not cancel it,
        // onDestroy does. The network is checked again when it fires.
        refreshHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    if(AdHelper.isNetworkConnected(DVCAL_builder_Paint_Meter.this)){
                    Random random = new Random();
                    int randomIndex = random.nextInt(AdManager.nativeIds.length);

                        // The template view is made visible before the large ad is requested into
                        // it; the offline branch hides it and fills only the container with a
                        // placeholder.
                        DVCAL_builder_Paint_Meter.this.findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                    if (AdManager.nativeIds[randomIndex].isEmpty()) {
                        AdManager.getInstance(DVCAL_builder_Paint_Meter.this).showLarge(findViewById(R.id.large_container),findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.bannerTypes[0], AdManager.bannerKeys[0], AdManager.bannerSlots[0], AdManager.bannerFlags[0], AdManager.bannerTags[0], AdManager.bannerSizes, AdManager.bannerOptions, AdManager.bannerStyle, AdManager.bannerSlotIds[0], AdManager.bannerTitles[0], AdManager.bannerUrls[0], AdManager.bannerLabels[0], AdManager.bannerColors[0], AdManager.bannerHints[0], AdManager.bannerExtras[0]);
                    } else {
                        AdManager.getInstance(DVCAL_builder_Paint_Meter.this).showLarge(
                                findViewById(R.id.large_container),findViewById(R.id.my_template),
                                AdManager.nativeIds[randomIndex],
                                AdManager.bannerTypes[0], AdManager.bannerKeys[0], AdManager.bannerSlots[0],
                                AdManager.bannerFlags[0], AdManager.bannerTags[0], AdManager.bannerSizes,
                                AdManager.bannerOptions, AdManager.bannerStyle, AdManager.bannerSlotIds[0],
                                AdManager.bannerTitles[0], AdManager.bannerUrls[0], AdManager.bannerLabels[0],
                                AdManager.bannerColors[0], AdManager.bannerHints[0], AdManager.bannerExtras[0]);
                    }
                    }
                    else {
                        DVCAL_builder_Paint_Meter.this.findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.showOfflineLargeNative(DVCAL_builder_Paint_Meter.this, findViewById(R.id.large_container));
                    }
                }catch (Exception e){
                    e.getMessage();

                }

            }
        }, 4000L);

        // Find the views
        calculateButton = findViewById(R.id.btn);
        // The inputs are read only inside the click listener, so their text is taken fresh on
        // every press; the eight result labels are only ever written.
        lengthInput = findViewById(R.id.l);
        heightInput = findViewById(R.id.h);
        coverageInput = findViewById(R.id.g);
        gallonPriceInput = findViewById(R.id.gp);
        countInput = findViewById(R.id.nos);
        areaText = findViewById(R.id.area);
        gallonsText = findViewById(R.id.gallon);
        littersText = findViewById(R.id.litter);
        priceText = findViewById(R.id.price);
        otherAreaText = findViewById(R.id.oarea);
        otherGallonsText = findViewById(R.id.ogallon);
        otherLittersText = findViewById(R.id.olitter);
        otherPriceText = findViewById(R.id.oprice);

        // Set the click listener for the calculate button
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Hide the keyboard when the user clicks the button
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // getCurrentFocus returns null when no view has focus; the
                    // NullPointerException that follows is swallowed here so the calculation still
                    // runs.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                // Only fully empty fields are caught here; blanks or text such as "." pass this
                // check and are rejected by the parse below.
                if (lengthInput.getText().toString().equals("") || heightInput.getText().toString().equals("") || coverageInput.getText().toString().equals("") || gallonPriceInput.getText().toString().equals("") || countInput.getText().toString().equals("")) {
                    Toast.makeText(DVCAL_builder_Paint_Meter.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                } else {
                    // Get the values from the input fields
                    String length1 = lengthInput.getText().toString();
                    String height1 = heightInput.getText().toString();
                    String coverage1 = coverageInput.getText().toString();
                    String gallonPrice1 = gallonPriceInput.getText().toString();
                    String count1 = countInput.getText().toString();

                    double length, height, coverage, gallonPrice, count;
                    try {
                        // Double.valueOf trims surrounding whitespace and accepts forms like
                        // "1e3"; zero and negative values are not rejected and flow straight into
                        // the formulas.
                        length = Double.valueOf(lengthInput.getText().toString());
                        height = Double.valueOf(heightInput.getText().toString());
                        coverage = Double.valueOf(coverageInput.getText().toString());
                        gallonPrice = Double.valueOf(gallonPriceInput.getText().toString());
                        count = Double.valueOf(countInput.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(DVCAL_builder_Paint_Meter.this, "Please enter valid numbers", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Calculate the total square meters and paint required
                    double totalSquareMeters = length * height * count;
                    // "##.###" prints at most three decimals, drops trailing zeros and adds no
                    // grouping separators, rounding half-even by default; 30.0 prints as "30" and
                    // 6.11123 as "6.111".
                    areaText.setText("Total Paint Area = " + new DecimalFormat("##.###").format(totalSquareMeters) + " Sq.M");


                    // Worked example: length 5, height 3 and count 2 give 30 sq m, which times
                    // 10.76391 (square metres to square feet) is 322.917; with coverage 1 the
                    // first gallon figure is 322.917 / 52.84 ≈ 6.111, and a gallon price of 10
                    // gives 61.112.
                    double totalSquareFeet = totalSquareMeters * 10.76391;
                    // A coverage of 0 makes the divisor zero, so the double result is infinite, or
                    // NaN when the area is also 0, and DecimalFormat prints its infinity or NaN
                    // symbol instead of throwing.
                    double totalResinUswGallons = totalSquareFeet / (52.84 * coverage);


                    gallonsText.setText("Total Required paint Gallons = " + new DecimalFormat("##.###").format(totalResinUswGallons));

                    // The liter figure is the gallon figure times the coverage input, so with
                    // coverage 1 both lines show the same number.
                    double totalResinUsLiters = totalResinUswGallons * coverage;
                    littersText.setText("Total Required Paint litters  = " + new DecimalFormat("##.###").format(totalResinUsLiters));

                    // Price is gallons times price per gallon; the liter figure does not enter it.
                    double totalPrice = totalResinUswGallons * gallonPrice;
                    priceText.setText("Total Paint Price = " + new DecimalFormat("##.###").format(totalPrice));


                    // Display the results
                    otherAreaText.setText("Total Paint Area = " + new DecimalFormat("##.###").format(totalSquareMeters) + " Sq.M");

                    // The second group reuses the same area but divides by 92.47 instead of 52.84;
                    // in the example above 322.917 / 92.47 ≈ 3.492 gallons, and a gallon price of
                    // 10 gives 34.921.
                    double totalUswGallons = totalSquareFeet / (92.47 * coverage);
                    otherGallonsText.setText("Total Required Paint Gallons = " + new DecimalFormat("##.###").format(totalUswGallons));

                    double totalLiters = totalUswGallons * coverage;
                    otherLittersText.setText("Total Required Paint Litters = " + new DecimalFormat("##.###").format(totalLiters));

                    // Reusing totalPrice here is harmless because the first group's price was
                    // already written to priceText.
                    totalPrice = totalUswGallons * gallonPrice;
                    otherPriceText.setText("Total Paint Price = " + new DecimalFormat("##.###").format(totalPrice));
                }
            }
        });
        // The action bar can be absent depending on the theme, so the up arrow is enabled only
        // when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After finish the item still goes to the superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        try {
            // Removes only the runnable the field holds now; before any online onResume the field
            // is null, and the try guards the call.
            refreshHandler.removeCallbacks(adRefreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable and message on this handler, both the
        // refresh loop and the delayed large-ad load, so none runs after the views are gone.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkConnected(this)) {
                // A fresh runnable is built on each online resume; the network is checked only
                // here, not on each tick.
                adRefreshRunnable = new Runnable() {
                    public void run() {
                        // Any other status, null included, skips the reload but still reschedules,
                        // so the loop keeps polling until onPause.
                        String delays = AdManager.statusText;
                        if (delays != null) {
                            if (delays.equals("Awesome")) {
                                Random random1 = new Random();
                                // This index picks only the banner's last argument; every other
                                // banner argument stays fixed at entry 0.
                                int randomIndex1 = random1.nextInt(AdManager.bannerExtras.length);
                                AdManager.getInstance(DVCAL_builder_Paint_Meter.this).showBanner(DVCAL_builder_Paint_Meter.this.findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.bannerTypes[0], AdManager.bannerKeys[0], AdManager.bannerSlots[0], AdManager.bannerFlags[0], AdManager.bannerTags[0], AdManager.bannerSizes, AdManager.bannerOptions, AdManager.bannerStyle, AdManager.bannerSlotIds[0], AdManager.bannerTitles[0], AdManager.bannerUrls[0], AdManager.bannerLabels[0], AdManager.bannerColors[0], AdManager.bannerHints[0], AdManager.bannerExtras[randomIndex1]);

                                Random random = new Random();
                                // This index is drawn from the length of nativeAdIds; the large ad
                                // below keeps the banner's bannerExtras index.
                                int randomIndex = random.nextInt(AdManager.nativeAdIds.length);
                                AdManager.getInstance(DVCAL_builder_Paint_Meter.this).showNative("2", DVCAL_builder_Paint_Meter.this.findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.nativeTypes[0], AdManager.bannerSizes, AdManager.nativeKeys[0], AdManager.nativeSlots[0], AdManager.nativeFlags[0], AdManager.nativeTags[0], AdManager.bannerStyle, AdManager.nativeStyles[0], AdManager.nativeAdIds[randomIndex]);

                                AdManager.getInstance(DVCAL_builder_Paint_Meter.this).showLarge(findViewById(R.id.large_container), findViewById(R.id.my_template),
                                        AdManager.nativeIds[0],
                                        AdManager.bannerTypes[0], AdManager.bannerKeys[0], AdManager.bannerSlots[0],
                                        AdManager.bannerFlags[0], AdManager.bannerTags[0], AdManager.bannerSizes,
                                        AdManager.bannerOptions, AdManager.bannerStyle, AdManager.bannerSlotIds[0],
                                        AdManager.bannerTitles[0], AdManager.bannerUrls[0], AdManager.bannerLabels[0],
                                        AdManager.bannerColors[0], AdManager.bannerHints[0], AdManager.bannerExtras[randomIndex1]);
                            }
                        }
                        // Reposting reads the field when it runs, so it schedules whatever
                        // runnable the field holds, which is this one until the next online
                        // onResume replaces it.
                        refreshHandler.postDelayed(adRefreshRunnable, refreshIntervalMs);
                    }

                }
                ;
                // The first tick runs refreshIntervalMs, 15 seconds, after resume; while the
                // screen stays in front the ads can reload every 15 seconds.
                refreshHandler.postDelayed(adRefreshRunnable, refreshIntervalMs);
            }
        } catch (Exception e) {
            e.getMessage();

        }

        super.onResume();
    }
}
