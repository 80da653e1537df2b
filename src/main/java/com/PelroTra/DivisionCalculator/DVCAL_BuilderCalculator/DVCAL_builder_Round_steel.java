/*
 * Computes the weight and cost of round bars of a chosen metal from diameter, length, piece count
 * and unit price, and fills banner, native and large ad slots around the form. onCreate loads the
 * ad slots, with the large one after a 4000 ms delay, builds the four spinners and wires the
 * calculate button. The button handler converts diameter and length to meters by spinner index,
 * multiplies cross-section area by length, density and piece count, and writes coloured HTML
 * results into three TextViews. onResume starts a 15000 ms self-reposting ad refresh stored in
 * refreshTask, onPause removes it, and onDestroy clears every callback on the shared handler. Back
 * and home navigation finish the activity, and back goes through an interstitial when online.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

/**
 * The click handler reads spinner positions as array indexes, so the spinner item order must stay
 * in step with the factor and density arrays it builds.
 */
@SuppressLint("ResourceType")
public class DVCAL_builder_Round_steel extends  DVCAL_BaseActivity{
   /**
    * Read as text and parsed only when the button is clicked; each value is taken in the unit
    * chosen on its spinner.
    */
   private EditText  diaInput,lengthInput,pieceInput,priceInput;

    /**
     * Selections are used only as plain indexes into the conversion, density and price factor
     * arrays, so adding, removing or reordering an item changes which factor is applied.
     */
    private Spinner diaSpinner,lengthSpinner,priceSpinner,steelSpinner;
    /**
     * Each result view is set from HTML built by wrapWithColor and rendered through Html.fromHtml.
     */
    private TextView steelWeightKgView,steelWeightTonView ,steelCostView;
    private Button calculateButton;
    /**
     * Shared by the delayed large ad load and the refresh loop; it binds to the thread that builds
     * the activity, so posted runnables run on the main thread and may touch views.
     */
    Handler handler = new Handler();
    /**
     * Holds the runnable last posted by onResume so onPause can remove that exact one; it stays
     * null until onResume runs while online.
     */
    Runnable refreshTask;
    /**
     * Milliseconds before the first ad refresh and between each later repost.
     */
    int refreshDelay = 15000;
    /**
     * Wraps text in a font tag, e.g. "Kg" with "#252524" gives <font color=#252524>Kg</font>.
     */
    private String wrapWithColor(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    @Override
    public void onBackPressed() {
        // finish() is called when the ad closes, or at once when offline. super.onBackPressed()
        // runs only if showing the interstitial fails.
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                },"", AdManager.interstitialKey);
            } else {
                finish();

            }
        } catch (Exception e) {
            e.getMessage();
            super.onBackPressed();
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_builder_activity_round_steel);
        // Keeps the soft keyboard closed when the screen opens, even if an EditText takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Offline, this dialog is shown and the ad block below takes the fallback branch.
        if (!AdHelper.isNetworkAvailable(this)) {
            new NoInternetDialog(this).show();
        }
        try {
        if (AdHelper.isNetworkAvailable(this)) {
            // Ads set
            int ran = new Random().nextInt(AdManager.bannerIds1.length);
            // A random slot is tried; if its id is empty the first entry's id is used instead,
            // while every other argument always comes from index 0.
            String i1 = AdManager.bannerIds1[ran];
            if (i1.isEmpty()) {
                AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1),
                        AdManager.bannerIds1[0], AdManager.bannerKeys1[0], AdManager.bannerTypes1[0],
                        AdManager.bannerExtras1[0], AdManager.bannerFlags1[0], AdManager.bannerPositions1[0],
                        AdManager.fallbackId, AdManager.fallbackKey, AdManager.fallbackFlag,
                        AdManager.bannerLayouts1[0], AdManager.bannerSizes1[0], AdManager.bannerOptions1[0],
                        AdManager.bannerStyles1[0], AdManager.bannerStates1[0], AdManager.bannerTags1[0], AdManager.bannerFormats1[0]);

            } else {
                 AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1),
                                i1, AdManager.bannerKeys1[0], AdManager.bannerTypes1[0],
                        AdManager.bannerExtras1[0], AdManager.bannerFlags1[0], AdManager.bannerPositions1[0],
                        AdManager.fallbackId, AdManager.fallbackKey, AdManager.fallbackFlag,
                        AdManager.bannerLayouts1[0], AdManager.bannerSizes1[0], AdManager.bannerOptions1[0],
                        AdManager.bannerStyles1[0], AdManager.bannerStates1[0],
                        AdManager.bannerTags1[0], AdManager.bannerFormats1[0]);

            }

                        // Same choice for the native banner: a random native id, replaced by index
                        // 0 when empty. nextInt throws on a zero-length array, and the outer catch
                        // then skips the remaining ad loads.
                        int ran1 = new Random().nextInt(AdManager.nativeIds.length);
                        // Logs the chosen index with the nativeFormats length, although the index
                        // was drawn from nativeIds.
                        Log.e("#admob_kll",ran1+"="+AdManager.nativeFormats.length);
                        if (AdManager.nativeIds[ran1].isEmpty()) {
                            AdManager.getInstance(this).loadNativeBanner("2",(ViewGroup) findViewById(R.id.banner_container),
                                    AdManager.nativeIds[0],  AdManager.nativeKeys[0],AdManager.fallbackId,
                                    AdManager.nativeTypes[0], AdManager.nativeExtras[0], AdManager.nativeFlags[0],
                                    AdManager.nativePositions[0], AdManager.fallbackFlag,AdManager.nativeLayouts[0],
                                    AdManager.nativeFormats[0]);
                        } else {
                            AdManager.getInstance(this).loadNativeBanner("2",(ViewGroup) findViewById(R.id.banner_container),
                                    AdManager.nativeIds[ran1],  AdManager.nativeKeys[0],AdManager.fallbackId,
                                    AdManager.nativeTypes[0], AdManager.nativeExtras[0], AdManager.nativeFlags[0],
                                    AdManager.nativePositions[0], AdManager.fallbackFlag,AdManager.nativeLayouts[0],
                                    AdManager.nativeFormats[0]);
                        }

        } else {
            // Offline path: fallback content fills both the banner and the native container.
            AdHelper.showFallbackBanner(this, (ViewGroup) findViewById(R.id.banner_container_ban1));
            AdHelper.showFallbackNative(this, (ViewGroup) findViewById(R.id.banner_container));

        }
            } catch (Exception e) {
           // Any failure in ad setup is swallowed, so the form below is still built.
           e.getMessage();
        }



        // The large native template is loaded 4000 ms after creation. This runnable is posted on
        // the field handler; onPause does not cancel it, onDestroy does.
        handler.postDelayed(new Runnable()
        { @Override
        public void run() {
            try {


                // Network is checked again when this fires 4000 ms later, so the template may load
                // or fall back regardless of the check made in onCreate.
                if (AdHelper.isNetworkAvailable(DVCAL_builder_Round_steel.this)) {
                    int ran1 = new Random().nextInt(AdManager.nativeIds.length);
                    String i1 = AdManager.nativeIds[ran1];
                    // The template view is shown before the load starts, and is hidden in the
                    // offline branch before the fallback goes into large_container.
                    findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                    if (i1.isEmpty()) {
                        AdManager.getInstance(DVCAL_builder_Round_steel.this).loadNativeTemplate((ViewGroup) findViewById(R.id.large_container),
                                (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[0],
                                AdManager.bannerKeys1[0], AdManager.bannerTypes1[0],
                                AdManager.bannerExtras1[0], AdManager.bannerFlags1[0], AdManager.bannerPositions1[0],
                                AdManager.fallbackId, AdManager.fallbackKey, AdManager.fallbackFlag,
                                AdManager.bannerLayouts1[0], AdManager.bannerSizes1[0], AdManager.bannerOptions1[0],
                                AdManager.bannerStyles1[0], AdManager.bannerStates1[0], AdManager.bannerTags1[0], AdManager.bannerFormats1[0]);
                    } else {
                        AdManager.getInstance(DVCAL_builder_Round_steel.this).loadNativeTemplate((ViewGroup) findViewById(R.id.large_container),
                                (ViewGroup) findViewById(R.id.my_template), i1,
                                AdManager.bannerKeys1[0], AdManager.bannerTypes1[0],
                                AdManager.bannerExtras1[0], AdManager.bannerFlags1[0], AdManager.bannerPositions1[0],
                                AdManager.fallbackId, AdManager.fallbackKey, AdManager.fallbackFlag,
                                AdManager.bannerLayouts1[0], AdManager.bannerSizes1[0], AdManager.bannerOptions1[0],
                                AdManager.bannerStyles1[0], AdManager.bannerStates1[0], AdManager.bannerTags1[0], AdManager.bannerFormats1[0]);
                    }

                } else {
                    findViewById(R.id.my_template).setVisibility(View.GONE);
                    AdHelper.showFallbackLarge(DVCAL_builder_Round_steel.this, (ViewGroup) findViewById(R.id.large_container));

                }
            } catch (Exception e) {
               e.getMessage();
            }
        }
    },4000);
        // Initialize the other views...

        new Dialog(this);
        // Looked up after setContentView; each id must exist in that layout or later calls hit a
        // null reference.
        diaInput = findViewById(R.id.dia);
        lengthInput = findViewById(R.id.length);
        pieceInput = findViewById(R.id.piece);
        priceInput = findViewById(R.id.price);
        steelWeightKgView = findViewById(R.id.steel_weight_kg);
        steelWeightTonView = findViewById(R.id.steel_weight_ton);
        steelCostView = findViewById(R.id.steel_cost);
        calculateButton = findViewById(R.id.btn);

        diaSpinner = findViewById(R.id.spinnerdia);
        // Diameter units; positions 0 to 5 pair with diaConversionFactors, e.g. inch at position 2
        // is divided by 39.37008 to give meters.
        ArrayList<String> spinnerArray = new ArrayList<>();
        spinnerArray.add("mm");
        spinnerArray.add("cm");
        spinnerArray.add("inch");
        spinnerArray.add("foot");
        spinnerArray.add("yard");
        spinnerArray.add("meter");
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.dvcal_builder_spinner_item, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
        diaSpinner.setAdapter(spinnerArrayAdapter);

        lengthSpinner = findViewById(R.id.spinnerlength);
        // Length units in a different order from the diameter list, paired with
        // lengthConversionFactors, so meter is position 0 here but position 5 above.
        ArrayList<String> arrArray = new ArrayList<>();
        arrArray.add("meter");
        arrArray.add("foot");
        arrArray.add("yard");
        arrArray.add("cm");
        arrArray.add("inch");
        arrArray.add("mm");
        ArrayAdapter<String> ArrayAdapter = new ArrayAdapter<>(this, R.layout.dvcal_builder_spinner_item, arrArray);
        ArrayAdapter.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
        lengthSpinner.setAdapter(ArrayAdapter);
        priceSpinner = findViewById(R.id.spinnerprice);
        // Price basis; position 0, 1 or 2 selects 1.0, 2.20462 or 0.001 in the cost formula.
        ArrayList<String> Array = new ArrayList<>();
        Array.add("1 kg");
        Array.add("1 Lb");
        Array.add("1 ton");
        ArrayAdapter<String> ArrArrayAdapter = new ArrayAdapter<>(this, R.layout.dvcal_builder_spinner_item, Array);
        ArrArrayAdapter.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
        priceSpinner.setAdapter(ArrArrayAdapter);

        steelSpinner = findViewById(R.id.spinnersteel);
        // Several labels carry a trailing space, which only affects display. The 19 positions pair
        // one to one with steelDensity.
        ArrayList<String> steelArr = new ArrayList<>();
        steelArr.add("Steel");
        steelArr.add("Aluminum");
        steelArr.add("Lead ");
        steelArr.add("Iron ");
        steelArr.add("Gold ");
        steelArr.add("Brass ");

        steelArr.add("Copper ");
        steelArr.add("Bronze ");

        steelArr.add("Zinc ");
        steelArr.add("Chromium ");
        steelArr.add("Magnesium ");
        steelArr.add("nickel ");
        steelArr.add("Titanium ");
        steelArr.add("Tin ");
        steelArr.add("Teflon ");
        steelArr.add("Silver ");
        steelArr.add("Platinum ");
        steelArr.add("Zirconium ");
        steelArr.add("Molybdenum ");
        // The closed spinner uses its own item layout while the dropdown shares the common one.
        ArrayAdapter<String> spinnersteelAdapter = new ArrayAdapter<>(this, R.layout.dvcal_builder_spinner_steel_item, steelArr);
        spinnersteelAdapter.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
        steelSpinner.setAdapter(spinnersteelAdapter);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // getCurrentFocus returns null when no view has focus; the empty catch turns
                    // that into a no-op so the calculation still runs.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                // Read the input values
                String dia = diaInput.getText().toString();
                String length = lengthInput.getText().toString();
                String piece = pieceInput.getText().toString();
                String price = priceInput.getText().toString();

                // Only empty fields are rejected here. Text that Float.parseFloat cannot read,
                // such as ".", is rejected below when it is parsed.
                if (dia.equals("") || length.equals("") || piece.equals("")|| price.equals("")) {
                    // Returning here leaves any earlier results on screen unchanged.
                    Toast.makeText(DVCAL_builder_Round_steel.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    return;
                }

                 dia = diaInput.getText().toString();
                 length = lengthInput.getText().toString();
                 piece = pieceInput.getText().toString();
                 price = priceInput.getText().toString();

                float diaValue, lengthValue, pieceValue, priceValue;
                try {
                    // All four fields are parsed in one try, so one bad field rejects the whole
                    // calculation with the same toast as an empty one. No range check follows, so
                    // zero or a leading minus sign passes through into the results.
                    diaValue = Float.parseFloat(dia);
                    lengthValue = Float.parseFloat(length);
                    pieceValue = Float.parseFloat(piece);
                    priceValue = Float.parseFloat(price);
                } catch (NumberFormatException e) {
                    Toast.makeText(DVCAL_builder_Round_steel.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Get the selected units from the spinners
                int diaUnitIndex = diaSpinner.getSelectedItemPosition();
                int lengthUnitIndex = lengthSpinner.getSelectedItemPosition();
                int priceUnitIndex = priceSpinner.getSelectedItemPosition();
                int steelIndex = steelSpinner.getSelectedItemPosition();

                // Labels are rebuilt on every click, and each label and unit gets the same colour.
                String TOTALKG = wrapWithColor("Total Weight in Kg : ", "#252524");

                String KG = wrapWithColor(" Kg ", "#252524");
                String TOTALTON = wrapWithColor("Total Weight in ton : ", "#252524");
                String TON = wrapWithColor(" ton ", "#252524");
                String TOTALCOST = wrapWithColor("Total Cost : ", "#252524");
                String AMOUNT = wrapWithColor(" amount ", "#252524");

                // Dividing by these turns a value in the selected unit into meters, e.g. 12 foot /
                // 3.28084 ≈ 3.658 m. Both arrays hold the same six factors, each ordered to match
                // its own spinner.
                float[] lengthConversionFactors = {1.0f, 3.28084f, 1.09361f, 100.0f, 39.37008f, 1000.0f};
                float[] diaConversionFactors = {1000.0f, 100.0f, 39.37008f, 3.28084f, 1.09361f, 1.0f};


                // Indexed like the material list; with a volume in cubic meters, these values give
                // the Kg figure, so they act as kg per cubic meter.
                float[] steelDensity = {7850f, 2730f,11370f,7860f,19360f,8550f,8930f,8880f,7200f,7100f,1700f,8850f,4500f,7260f,2200f,10500f,21450f,6510f,10280f};


                // Weight = (d/factor)² × 3.142 / 4 × (L/factor) × density × pieces. Example: 10
                // mm, 12 meter, Steel, 1 piece gives d 0.01 m, area about 0.00007855 m², volume
                // about 0.0009426 m³ and weight about 7.399 kg. The * 1 terms leave the value
                // unchanged.
                float steelWeightKgValue = ((diaValue / diaConversionFactors[ diaUnitIndex] * 1) * (diaValue / diaConversionFactors[ diaUnitIndex] * 1) * 3.142f / 4) * ( lengthValue / lengthConversionFactors[ lengthUnitIndex]) * 1 * steelDensity[steelIndex]* pieceValue;
                // The ##.### pattern keeps at most three decimals and forces no leading zero, so a
                // value below 1 such as 0.0074 shows as .007.
                steelWeightKgView.setText(Html.fromHtml(TOTALKG +  new DecimalFormat("##.###").format(steelWeightKgValue) +  KG));

                // Same product divided by 1000, so the 7.399 kg example gives about 0.0074 ton.
                float steelWeightTonValue = ((diaValue / diaConversionFactors[ diaUnitIndex] * 1) * (diaValue / diaConversionFactors[ diaUnitIndex] * 1) * 3.142f / 4) * ( lengthValue / lengthConversionFactors[ lengthUnitIndex] * 1) * steelDensity[steelIndex]/1000 * pieceValue;
                steelWeightTonView.setText(Html.fromHtml(TOTALTON +  new DecimalFormat("##.###").format(steelWeightTonValue) +TON));

             // Cost is the kg weight times price times the basis factor: per kg uses 1, per Lb
             // uses 2.20462 (pounds per kg), per ton uses 0.001. The 7.399 kg example at a price
             // of 60 per kg gives about 443.965.
             float steelCostValue=((diaValue / diaConversionFactors[ diaUnitIndex] * 1) * (diaValue / diaConversionFactors[ diaUnitIndex] * 1) * 3.142f / 4) * ( lengthValue / lengthConversionFactors[ lengthUnitIndex]) * 1 * steelDensity[steelIndex]* (priceValue/1) * (new float[]{1.0f, 2.20462f, 0.001f}[ priceUnitIndex])* pieceValue;
             steelCostView.setText(Html.fromHtml(TOTALCOST +  new DecimalFormat("##.###").format(steelCostValue) + AMOUNT));

            }
        });

        // Shows the up arrow, whose press reaches onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }}

        @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes directly, without the interstitial used by onBackPressed; super is still
        // called and its result returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onPause() {
        try {
            // Each refresh run continues only by reposting itself, so removing the stored runnable
            // ends the chain; the next onResume starts a new one.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on the handler, including the
        // refresh chain and the delayed template load, so neither touches views after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        try {
            // The loop starts only if the network is up at resume; going offline later does not
            // stop it, and coming online later does not start it before the next resume.
            if (AdHelper.isNetworkAvailable(this)) {
                handler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Ads reload only while AdManager.status equals "Awesome"; otherwise this
                        // run only reschedules itself.
                        if (AdManager.status != null) {
                            if (AdManager.status.equals("Awesome")) {

                                // The random index picks only the format for the banner and the
                                // large template; ids and the other arguments come from index 0
                                // here, unlike the random id choice in onCreate.
                                int ran = new Random().nextInt(AdManager.bannerFormats1.length);
                                AdManager.getInstance(DVCAL_builder_Round_steel.this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1),
                                        AdManager.bannerIds1[0], AdManager.bannerKeys1[0], AdManager.bannerTypes1[0],
                                        AdManager.bannerExtras1[0], AdManager.bannerFlags1[0], AdManager.bannerPositions1[0],
                                        AdManager.fallbackId, AdManager.fallbackKey, AdManager.fallbackFlag,
                                        AdManager.bannerLayouts1[0], AdManager.bannerSizes1[0], AdManager.bannerOptions1[0],
                                        AdManager.bannerStyles1[0], AdManager.bannerStates1[0], AdManager.bannerTags1[0], AdManager.bannerFormats1[ran]);


                                // Native banner reload with the index 0 id and a format drawn at
                                // random from nativeFormats.
                                int ran1 = new Random().nextInt(AdManager.nativeFormats.length);
                                AdManager.getInstance(DVCAL_builder_Round_steel.this).loadNativeBanner("2",(ViewGroup) findViewById(R.id.banner_container),
                                        AdManager.nativeIds[0],  AdManager.nativeKeys[0],AdManager.fallbackId,
                                        AdManager.nativeTypes[0], AdManager.nativeExtras[0], AdManager.nativeFlags[0],
                                        AdManager.nativePositions[0], AdManager.fallbackFlag,AdManager.nativeLayouts[0],
                                        AdManager.nativeFormats[ran1]);


                                // Reloads into the same containers as the delayed load in
                                // onCreate, reusing the banner format index ran.
                                AdManager.getInstance(DVCAL_builder_Round_steel.this).loadNativeTemplate((ViewGroup) findViewById(R.id.large_container),
                                        (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[0],
                                        AdManager.bannerKeys1[0], AdManager.bannerTypes1[0],
                                        AdManager.bannerExtras1[0], AdManager.bannerFlags1[0], AdManager.bannerPositions1[0],
                                        AdManager.fallbackId, AdManager.fallbackKey, AdManager.fallbackFlag, AdManager.bannerLayouts1[0],
                                        AdManager.bannerSizes1[0], AdManager.bannerOptions1[0], AdManager.bannerStyles1[0],
                                        AdManager.bannerStates1[0], AdManager.bannerTags1[0], AdManager.bannerFormats1[ran]);

                            }}
                        // Reposted after every run whatever the status, which keeps the loop going
                        // every 15000 ms until onPause or onDestroy removes it.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                }, refreshDelay);
            }  } catch (Exception e) {
           e.getMessage();
        }
        super.onResume();
    }

}
