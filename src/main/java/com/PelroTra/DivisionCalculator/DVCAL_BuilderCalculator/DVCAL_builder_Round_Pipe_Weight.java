/*
 * Computes the weight and cost of hollow round pipes. On a button press it reads outer diameter,
 * wall thickness, length, piece count and unit price, and converts each length to meters by
 * dividing by a factor chosen by the matching spinner's position. It subtracts the bore's cylinder
 * volume from the outer cylinder volume, multiplies by the chosen material's density, and shows
 * kilograms, tons and cost as colored HTML text. The activity's lifecycle also drives the ads:
 * banners at creation, a large native ad after 4 s, a 15 s refresh loop between onResume and
 * onPause, and removal of every pending handler task in onDestroy.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressLint("ResourceType")

public class DVCAL_builder_Round_Pipe_Weight extends DVCAL_BaseActivity  {
    /**
     * Input fields for outer diameter (dia), wall thickness (size), pipe length, number of pieces
     * and unit price; all five must hold numbers before a result is shown.
     */
    private EditText diaInput, sizeInput, lengthInput, pieceInput, priceInput;
    private TextView steelWeightKg, steelWeightTon, steelCost;
    private Button calculateButton;
    /**
     * Each spinner's selected position is used as a direct index into a conversion or density
     * array built in the click handler, so list order and array order must stay in step.
     */
    private Spinner diaSpinner, lengthSpinner, priceSpinner, steelSpinner, sizeSpinner;
   /**
    * Shared by the delayed native-ad task, the repeating refresh task and onDestroy, which clears
    * every callback posted to it.
    */
   Handler handler = new Handler();
   /**
    * Builds an HTML font tag with the color put in unquoted, for example ("Kg", "#252524") gives
    * <font color=#252524>Kg</font>, which Html.fromHtml then renders as colored text.
    */
   private String wrapInFontColor(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }
   @Override
    public void onBackPressed() {
        // When online, the activity finishes only from the ad's close callback, so the screen
        // stays open until the interstitial is dismissed; offline it finishes at once.
        try {
            if (AdHelper.isOnline(DVCAL_builder_Round_Pipe_Weight.this)) {
                AdManager.getInstance(DVCAL_builder_Round_Pipe_Weight.this).showInterstitial(DVCAL_builder_Round_Pipe_Weight.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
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
            // If showing the interstitial throws, the default back handling runs instead, so the
            // user can still leave the screen.
            super.onBackPressed();
            SharedPreferences sharedPreferences = this.getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String IfShow = sharedPreferences.getString("id", "");
            // The error text is shown only when the "Showtoast" preferences hold "1" under "id";
            // an absent key reads as "", so by default nothing is shown.
            if (IfShow.equals("1")) {

                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_builder_activity_round__pipe_weight);
        // Keeps the keyboard closed when the screen opens, so it appears only once the user taps a
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The no-internet dialog is only informational; the calculator below still works offline.
        if (!AdHelper.isOnline(DVCAL_builder_Round_Pipe_Weight.this)) {
            dialogs.NoInternetDialog noInternetDialog = new dialogs.NoInternetDialog(DVCAL_builder_Round_Pipe_Weight.this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isOnline(DVCAL_builder_Round_Pipe_Weight.this)) {
                // Picks a random banner id; an empty entry at that index falls back to index 0.
                // For example, with three ids and random = 2 holding "", bannerIds[0] is used.
                // Every other argument always takes index 0.
                int random = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[random].isEmpty()) {
                    AdManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.placementIds[0],
                            AdManager.unitIds[0], AdManager.slotIds[0], AdManager.zoneIds[0], AdManager.keyIds[0], AdManager.adConfig, AdManager.displayConfig, AdManager.loadConfig,
                            AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.sourceIds[0], AdManager.tagIds[0], AdManager.channelIds[0], AdManager.codeIds[0], AdManager.rotationIds[0]);
                } else {
                    AdManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[random], AdManager.placementIds[0],
                            AdManager.unitIds[0], AdManager.slotIds[0], AdManager.zoneIds[0], AdManager.keyIds[0], AdManager.adConfig, AdManager.displayConfig, AdManager.loadConfig,
                            AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.sourceIds[0], AdManager.tagIds[0], AdManager.channelIds[0], AdManager.codeIds[0], AdManager.rotationIds[0]);
                }

                // The same random-with-fallback choice is made for the native banner, over
                // nativeIds.
                int random2 = new Random().nextInt(AdManager.nativeIds.length);
                // Logs the chosen native index next to the length of nativeRotationIds, which is a
                // different array from the one the index was drawn from.
                Log.e("#admob_kll", random2 + "=" + AdManager.nativeRotationIds.length);
                if (AdManager.nativeIds[random2].isEmpty()) {
                    AdManager.getInstance(this).showNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.nativeBannerIds[0],
                            AdManager.adConfig, AdManager.nativePlacementIds[0], AdManager.nativeUnitIds[0], AdManager.nativeSlotIds[0], AdManager.nativeZoneIds[0], AdManager.loadConfig, AdManager.nativeMediationIds[0], AdManager.nativeRotationIds[0]);
                } else {
                    AdManager.getInstance(this).showNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeIds[random2], AdManager.nativeBannerIds[0],
                            AdManager.adConfig, AdManager.nativePlacementIds[0], AdManager.nativeUnitIds[0], AdManager.nativeSlotIds[0], AdManager.nativeZoneIds[0], AdManager.loadConfig, AdManager.nativeMediationIds[0], AdManager.nativeRotationIds[0]);
                }
            } else {
                // Offline, the two banner containers are filled by AdHelper's fallback views
                // rather than being left empty.
                AdHelper.showFallbackBanner(this, (ViewGroup) findViewById(R.id.banner_container_ban1));
                AdHelper.showFallbackNativeBanner(this, (ViewGroup) findViewById(R.id.banner_container));

            }
        } catch (Exception e) {
            e.getMessage();
        }
        // Defers the large native ad by 4000 ms, giving the screen time to draw first; onDestroy
        // removes this task if the activity closes sooner.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isOnline(DVCAL_builder_Round_Pipe_Weight.this)) {
                        // Online state is checked again when the task runs, since the connection
                        // may have changed during the 4 s delay.
                        int random = new Random().nextInt(AdManager.nativeIds.length);

                        // The template view is made visible before the ad loads into it; the
                        // offline branch hides it and uses the fallback instead.
                        findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                        if (AdManager.nativeIds[random].isEmpty()) {
                            AdManager.getInstance(DVCAL_builder_Round_Pipe_Weight.this).showNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.placementIds[0],
                                    AdManager.unitIds[0], AdManager.slotIds[0], AdManager.zoneIds[0], AdManager.keyIds[0], AdManager.adConfig, AdManager.displayConfig, AdManager.loadConfig,
                                    AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.sourceIds[0], AdManager.tagIds[0], AdManager.channelIds[0], AdManager.codeIds[0], AdManager.rotationIds[0]);
                        } else {
                            AdManager.getInstance(DVCAL_builder_Round_Pipe_Weight.this).showNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[random], AdManager.placementIds[0],
                                    AdManager.unitIds[0], AdManager.slotIds[0], AdManager.zoneIds[0], AdManager.keyIds[0], AdManager.adConfig, AdManager.displayConfig, AdManager.loadConfig,
                                    AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.sourceIds[0], AdManager.tagIds[0], AdManager.channelIds[0], AdManager.codeIds[0], AdManager.rotationIds[0]);
                        }

                    } else {
                        findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.showFallbackNative(DVCAL_builder_Round_Pipe_Weight.this, (ViewGroup) findViewById(R.id.large_container));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }, 4000);


        // The view ids must exist in the dvcal_builder_activity_round__pipe_weight layout; a
        // missing one would leave the field null and the click handler would then throw.
        diaInput = findViewById(R.id.dia);
        sizeInput = findViewById(R.id.sizet);
        lengthInput = findViewById(R.id.length);
        pieceInput = findViewById(R.id.piece);
        priceInput = findViewById(R.id.price);
        steelWeightKg = findViewById(R.id.steel_weight_kg);
        steelWeightTon = findViewById(R.id.steel_weight_ton);
        steelCost = findViewById(R.id.steel_cost);
        calculateButton = findViewById(R.id.btn);

        // Diameter units, in the order the diaSpinnerValue divisors expect: mm, cm, inch, foot,
        // yard, meter.
        diaSpinner = findViewById(R.id.spinnerdia);
        List<String> diaSpinnerList = new ArrayList<>();
        diaSpinnerList.add("mm");
        diaSpinnerList.add("cm");
        diaSpinnerList.add("inch");
        diaSpinnerList.add("foot");
        diaSpinnerList.add("yard");
        diaSpinnerList.add("meter");
        // Spinner items and dropdown rows use separate layouts; the same pair is reused by every
        // spinner except the material spinner's item layout.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.dvcal_builder_spinner_item, diaSpinnerList);
        dataAdapter.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
        diaSpinner.setAdapter(dataAdapter);

        //lengthSpinner
        lengthSpinner = findViewById(R.id.spinnerlength);
        // Length units come in a different order from the diameter units, starting with meter;
        // lengthSpinnerValue mirrors this order, not the diameter table's.
        List<String> lengthSpinnerList = new ArrayList<String>();
        lengthSpinnerList.add("meter");
        lengthSpinnerList.add("foot");
        lengthSpinnerList.add("yard");
        lengthSpinnerList.add("cm");
        lengthSpinnerList.add("inch");
        lengthSpinnerList.add("mm");


        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, R.layout.dvcal_builder_spinner_item, lengthSpinnerList);
        dataAdapter2.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
        lengthSpinner.setAdapter(dataAdapter2);
        //Price per kg, Lb, ton
        priceSpinner = findViewById(R.id.spinnerprice);
        // Price units; index 0 means the price is per kilogram, 1 per pound, 2 per ton.
        List<String> priceSpinnerList = new ArrayList<String>();
        priceSpinnerList.add("1 kg");
        priceSpinnerList.add("1 Lb");
        priceSpinnerList.add("1 ton");
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this, R.layout.dvcal_builder_spinner_item, priceSpinnerList);
        dataAdapter3.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
        priceSpinner.setAdapter(dataAdapter3);
        //SteelSpinner
        steelSpinner = findViewById(R.id.spinnersteel);
        // Material names include trailing spaces for some entries; only the selected position is
        // used in the math, so the text is display-only.
        List<String> steelSpinnerList = new ArrayList<String>();
        steelSpinnerList.add("Steel");
        steelSpinnerList.add("Aluminum");
        steelSpinnerList.add("Lead ");
        steelSpinnerList.add("Iron ");
        steelSpinnerList.add("Gold ");


        ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(this, R.layout.dvcal_builder_spinner_steel_item, steelSpinnerList);
        dataAdapter4.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
        steelSpinner.setAdapter(dataAdapter4);
        //sizeinput
        sizeSpinner = findViewById(R.id.spinnersizet);
        // Wall-thickness units share the diameter's order and factors.
        List<String> sizeSpinnerList = new ArrayList<String>();
        sizeSpinnerList.add("mm");
        sizeSpinnerList.add("cm");
        sizeSpinnerList.add("inch");
        sizeSpinnerList.add("foot");
        sizeSpinnerList.add("yard");
        sizeSpinnerList.add("meter");
        ArrayAdapter<String> dataAdapter5 = new ArrayAdapter<String>(this, R.layout.dvcal_builder_spinner_item, sizeSpinnerList);
        dataAdapter5.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
        sizeSpinner.setAdapter(dataAdapter5);

        // Everything in the calculation runs inside this listener; nothing is kept between
        // presses, so each press recomputes all three results from the current fields.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentFocus() returns null when no view has focus, and the empty catch lets
                // the calculation continue in that case.
                try {
                    InputMethodManager inputManager = (InputMethodManager) DVCAL_builder_Round_Pipe_Weight.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            0);
                } catch (Exception e) {
                }
                // Empty fields are rejected here. Text that Float.parseFloat cannot read, such as
                // "." or "-", is rejected below with the same message.
                if (diaInput.getText().toString().equals("") || lengthInput.getText().toString().equals("") || pieceInput.getText().toString().equals("") || priceInput.getText().toString().equals("") || sizeInput.getText().toString().equals("")) {
                    Toast.makeText(DVCAL_builder_Round_Pipe_Weight.this, "Please enter some details", Toast.LENGTH_SHORT).show();

                } else {
                    String diaString = diaInput.getText().toString();
                    String Stringsizet = sizeInput.getText().toString();
                    String lengthString = lengthInput.getText().toString();
                    String PieceString = pieceInput.getText().toString();
                    String priceString = priceInput.getText().toString();
                    float diaFloat, lengthFloat, pieceFloat, priceFloat, sizetFloat;
                    // All five values are parsed before any math runs, so a single unreadable
                    // field stops the whole calculation with one toast.
                    try {
                        diaFloat = Float.parseFloat(diaInput.getText().toString());
                        lengthFloat = Float.parseFloat(lengthInput.getText().toString());
                        pieceFloat = Float.parseFloat(pieceInput.getText().toString());
                        priceFloat = Float.parseFloat(priceInput.getText().toString());
                        sizetFloat = Float.parseFloat(sizeInput.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(DVCAL_builder_Round_Pipe_Weight.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                        return;
                    }


                    // Positions are read at press time, so changing a unit after entering a number
                    // changes how that number is converted.
                    int diaId = diaSpinner.getSelectedItemPosition();
                    int lengthId = lengthSpinner.getSelectedItemPosition();
                    int priceId = priceSpinner.getSelectedItemPosition();
                    int steelId = steelSpinner.getSelectedItemPosition();
                    int sizeId = sizeSpinner.getSelectedItemPosition();


                    // Labels and unit suffixes are all wrapped in the same dark color before being
                    // joined with the formatted numbers.
                    String kgMessage = wrapInFontColor("Total Weight in Kg : ", "#252524");
                    String kg = wrapInFontColor(" Kg ", "#252524");

                    String tonMessage = wrapInFontColor("Total Weight in ton : ", "#252524");
                    String ton = wrapInFontColor(" ton ", "#252524");
                    String totelmessage = wrapInFontColor("Total Cost : ", "#252524");
                    String amount = wrapInFontColor(" amount ", "#252524");


                    // Divisors that turn a value in the selected unit into meters, for example 100
                    // mm / 1000 = 0.1 m or 4 inch / 39.37008 ≈ 0.1016 m.
                    float[] diaSpinnerValue = {
                            1000, // mm
                            100, // cm
                            39.37008f, // inch
                            3.28084f, // foot
                            1.09361f, // yard
                            1 // meter
                    }; // meter
                    // Same factors as the diameter table, reordered to match lengthSpinnerList, so
                    // index 0 here is meter with divisor 1.
                    float[] lengthSpinnerValue = {
                            1, // meter
                            3.28084f, // foot
                            1.09361f, // yard
                            100, // cm
                            39.37008f, // inch
                            1000 // mm
                    }; // meter
                    float[] sizeSpinnerValue = {
                            1000, // mm
                            100, // cm
                            39.37008f, // inch
                            3.28084f, // foot
                            1.09361f, // yard
                            1 // meter
                    }; // meter
                    // Multipliers from kilograms to the price unit: a price per pound is
                    // multiplied by kg × 2.20462 (the weight in pounds), and a price per ton by kg
                    // × 0.001 (the weight in tons).
                    float[] priceSpinnerValue = {
                            1, // kg
                            2.20462f, // lb
                            0.001f, // ton
                    };

                    // Densities in kilograms per cubic meter, indexed by the material spinner's
                    // position; multiplying them by a volume in cubic meters gives kilograms.
                    float[] densitySpinnerValue = {
                            7850, // steel
                            2730, // aluminum
                            11370.0f, // lead
                            7860, // iron
                            19360 // gold
                    };
                    // Volume is (π·D²/4 − π·(D−2t)²/4)·L with D, t and L in meters, where D−2t is
                    // the bore diameter; it is then multiplied by density and pieces. For example,
                    // D = 100 mm, t = 5 mm, L = 1 meter, steel, 1 piece: 0.0078540 − 0.0063617 =
                    // 0.0014923 m² × 7850 ≈ 11.714 kg.
                    float steelKgResult = ((((((diaFloat / diaSpinnerValue[diaId]) * 1) * ((diaFloat / diaSpinnerValue[diaId]) * 1) * 3.14159f) / 4.0f) * ((lengthFloat / lengthSpinnerValue[lengthId]) * 1)) - (((((diaFloat / diaSpinnerValue[diaId]) * 1) - (((sizetFloat / sizeSpinnerValue[sizeId]) * 1)) * 2.0f) * (((diaFloat / diaSpinnerValue[diaId]) * 1) - (((sizetFloat / sizeSpinnerValue[sizeId]) * 1)) * 2.0f) * 3.14159f) / 4.0f) * ((lengthFloat / lengthSpinnerValue[lengthId]) * 1)) * (densitySpinnerValue[steelId]) * pieceFloat;
                    // The same weight divided by 1000, so the example above gives about 0.0117
                    // tons.
                    float steelTonResult = ((((((diaFloat / diaSpinnerValue[diaId]) * 1) * ((diaFloat / diaSpinnerValue[diaId]) * 1) * 3.14159f) / 4.0f) * ((lengthFloat / lengthSpinnerValue[lengthId]) * 1)) - (((((diaFloat / diaSpinnerValue[diaId]) * 1) - (((sizetFloat / sizeSpinnerValue[sizeId]) * 1)) * 2.0f) * (((diaFloat / diaSpinnerValue[diaId]) * 1) - (((sizetFloat / sizeSpinnerValue[sizeId]) * 1)) * 2.0f) * 3.14159f) / 4.0f) * ((lengthFloat / lengthSpinnerValue[lengthId]) * 1)) * densitySpinnerValue[steelId] / 1000 * pieceFloat;
                    // cost is based on the weight in kg, converted to the selected price unit
                    float costResult = (((((((diaFloat / diaSpinnerValue[diaId]) * 1) * ((diaFloat / diaSpinnerValue[diaId]) * 1) * 3.14159f) / 4.0f) * ((lengthFloat / lengthSpinnerValue[lengthId]) * 1)) - (((((diaFloat / diaSpinnerValue[diaId]) * 1) - (((sizetFloat / sizeSpinnerValue[sizeId]) * 1)) * 2.0f) * (((diaFloat / diaSpinnerValue[diaId]) * 1) - (((sizetFloat / sizeSpinnerValue[sizeId]) * 1)) * 2.0f) * 3.14159f) / 4.0f) * ((lengthFloat / lengthSpinnerValue[lengthId]) * 1)) * densitySpinnerValue[steelId] * (priceFloat / 1) * (priceSpinnerValue[priceId]) * pieceFloat);

                    // Prints at most three decimals and drops trailing zeros, so 11.7142 shows as
                    // 11.714 and 0.0117142 shows as 0.012.
                    DecimalFormat decimalFormat = new DecimalFormat("##.###");
                    // Html.fromHtml turns the font tags into colored spans; the numbers are
                    // inserted as plain text between the label and suffix tags.
                    steelWeightKg.setText(Html.fromHtml(kgMessage + decimalFormat.format(steelKgResult) + kg));
                    steelWeightTon.setText(Html.fromHtml(tonMessage + decimalFormat.format(steelTonResult) + ton));
                    steelCost.setText(Html.fromHtml(totelmessage + decimalFormat.format(costResult) + amount));
                }
            }
        });

        // Shows the up arrow in the action bar when one is present; pressing it is handled in
        // onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes directly, skipping the interstitial that the back button shows.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Created anew on each online onResume and kept here so onPause can remove exactly that
     * runnable; it stays null until the first online resume.
     */
    Runnable adRefreshTask;
    /**
     * Used both as the first delay after resuming and as the gap between later refreshes.
     */
    int adRefreshDelay = 15000; // Ad refresh interval in milliseconds

    @Override
    protected void onPause() {
        try {
            // Stopping the loop here keeps ads from refreshing while the screen is not in the
            // foreground; onResume starts a fresh loop.
            handler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // The loop starts only if online at resume time; going online later does not start it
            // until the next onResume.
            if (AdHelper.isOnline(DVCAL_builder_Round_Pipe_Weight.this)) {
                handler.postDelayed(adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Ads are reloaded only when AdManager.refreshStatus equals "Awesome"; a
                        // null or different value skips this round but the loop still keeps
                        // running.
                        String status = AdManager.refreshStatus;
                        if (status != null && status.equals("Awesome")) {
                            // One random index into rotationIds is drawn and used for both the
                            // banner and the large native ad, so they share a rotation id; the
                            // native banner draws its own from nativeRotationIds.
                            int random = new Random().nextInt(AdManager.rotationIds.length);

                            AdManager.getInstance(DVCAL_builder_Round_Pipe_Weight.this).showBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.placementIds[0],
                                    AdManager.unitIds[0], AdManager.slotIds[0], AdManager.zoneIds[0], AdManager.keyIds[0], AdManager.adConfig, AdManager.displayConfig, AdManager.loadConfig,
                                    AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.sourceIds[0], AdManager.tagIds[0], AdManager.channelIds[0], AdManager.codeIds[0], AdManager.rotationIds[random]);

                            int random2 = new Random().nextInt(AdManager.nativeRotationIds.length);

                            AdManager.getInstance(DVCAL_builder_Round_Pipe_Weight.this).showNativeBanner("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.nativeBannerIds[0],
                                    AdManager.adConfig, AdManager.nativePlacementIds[0], AdManager.nativeUnitIds[0], AdManager.nativeSlotIds[0], AdManager.nativeZoneIds[0], AdManager.loadConfig, AdManager.nativeMediationIds[0], AdManager.nativeRotationIds[random2]);

                            AdManager.getInstance(DVCAL_builder_Round_Pipe_Weight.this).showNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.placementIds[0],
                                    AdManager.unitIds[0], AdManager.slotIds[0], AdManager.zoneIds[0], AdManager.keyIds[0], AdManager.adConfig, AdManager.displayConfig, AdManager.loadConfig,
                                    AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.sourceIds[0], AdManager.tagIds[0], AdManager.channelIds[0], AdManager.codeIds[0], AdManager.rotationIds[random]);

                        }
                        // The task reposts itself after each run, whether ads were reloaded or
                        // not, which makes it repeat every 15 s until removed.
                        handler.postDelayed(adRefreshTask, adRefreshDelay);
                    }
                }, adRefreshDelay);


            }
        } catch (Exception e) {
            e.getMessage();
        }

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, including the 4
        // s native-ad task and the refresh loop, so none of them runs against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
