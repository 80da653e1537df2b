/*
 * Computes the weight and cost of a batch of beams from seven typed values and seven unit or
 * material spinners, and fills the rest of the screen with ads. onCreate looks up the views and
 * fills every spinner with a fixed list whose order lines up with the conversion, density and
 * price arrays in the click handler. It also loads the first banner and native ads and posts a
 * large native ad for 4000 ms later. The calculate button converts each length to meters,
 * multiplies a cross-section area by length, density and piece count, and writes kg, ton and cost
 * as HTML text. onResume starts a self-reposting ad refresh on the shared handler, onPause removes
 * it and onDestroy clears every pending post.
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

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

public class DVCAL_builder_Beam_Weight extends DVCAL_BaseActivity {
  private TextView costText;
  private EditText diameterInput;
  private EditText lengthInput;
  private EditText pieceInput;
  /**
   * Position 0, 1 or 2 means price per kg, per pound or per ton; it indexes the multiplier array
   * in the click handler.
   */
  private Spinner priceUnitSpinner;
  private EditText priceInput;
  private TextView steelWeightKgText;
  private TextView steelWeightTonText;
  /**
   * Created during construction with no Looper argument, so it posts to the looper of the thread
   * building the activity; the delayed large-native load, the refresh loop and onDestroy's
   * clearing all go through this one instance.
   */
  Handler handler = new Handler();
  /**
   * Rebuilt on every online onResume; onPause removes whatever instance this field holds at that
   * moment, so it must point at the runnable last posted.
   */
  Runnable refreshRunnable;
  /**
   * Delay in milliseconds between refresh ticks, used both for the first post in onResume and for
   * each repost.
   */
  int refreshDelayMillis = 15000;
  private Button calculateButton;
  private Spinner diameterUnitSpinner;
  private Spinner lengthUnitSpinner;
  /**
   * Its position picks the density entry, so the list order built in onCreate must match
   * DENSITY_OF_STEEL.
   */
  private Spinner materialSpinner;
  private EditText sizeTInput;
  private EditText sizeBInput;
  private EditText sizeSInput;
  private Spinner sizeTUnitSpinner;
  private Spinner sizeBUnitSpinner;
  private Spinner sizeSUnitSpinner;

  /**
   * Shows an interstitial before leaving when online; any exception on that path falls back to the
   * normal back press.
   */
  @Override
  public void onBackPressed() {
    try {
      // When online, finish() waits for the interstitial's onAdClosed callback. When offline, the
      // back press is handled at once.
      if (AdHelper.isOnline(this)) {
        AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container),
            new AdManager.InterstitialCallback() {
              @Override
              public void onAdClosed() {
                finish();
              }
            }, "", AdManager.InterstialId);
      } else {
        super.onBackPressed();
      }
    } catch (Exception e) {
      // The fallback back press runs before the toast check, so leaving never depends on the
      // preference read below.
      super.onBackPressed();
      String show = e.getMessage();
      // The error toast appears only when the Showtoast preferences hold "id" equal to "1";
      // otherwise the method returns after the back press has already run.
      SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
      if (!sharedPreferences.getString("id", "").equals("1")) {
        return;
      }
      Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Sets up ads first, then the inputs, spinners and calculate handler; every view lookup below
   * needs setContentView to have run.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.dvcal_builder_activity_beam_weight);
    // Being offline at creation shows the no-internet dialog, but the rest of setup still runs and
    // offline placeholders are shown below.
    if (!AdHelper.isOnline(this)) {
      new NoInternetDialog(this).show();
    }

    try {
      if (AdHelper.isOnline(this)) {
        // Picks a random banner id; an empty entry at that index falls back to entry 0. Only the
        // id varies, every other banner setting comes from index 0.
        int BannerTypearray = new Random().nextInt(AdManager.BannerId.length);

        if (AdManager.BannerId[BannerTypearray].isEmpty()) {
          AdManager.getInstance(this).loadBanner(
              (ViewGroup) findViewById(R.id.banner_container_ban1),
              AdManager.BannerId[0],
              AdManager.BannerForeground[0],
              AdManager.BannerTap[0],
              AdManager.BannerRequest[0],
              AdManager.BannerRefresh[0],
              AdManager.BannerCollapsibleGravity[0], AdManager.BannerAdChoicesPlacement, AdManager.BannerpauseOnScroll,
              AdManager.BannerPlacement,
              AdManager.BannerReportad[0], AdManager.BannerBackgoundColor[0], AdManager.BannerTextColor[0],
              AdManager.BannerAdvertiserColor[0],
              AdManager.BannerBodyColor[0], AdManager.BannerTypeFace[0], AdManager.BannerNotifyLocation[0]);

        } else {
          AdManager.getInstance(this).loadBanner(
              (ViewGroup) findViewById(R.id.banner_container_ban1),
              AdManager.BannerId[BannerTypearray],
              AdManager.BannerForeground[0],
              AdManager.BannerTap[0],
              AdManager.BannerRequest[0],
              AdManager.BannerRefresh[0],
              AdManager.BannerCollapsibleGravity[0], AdManager.BannerAdChoicesPlacement, AdManager.BannerpauseOnScroll,
              AdManager.BannerPlacement,
              AdManager.BannerReportad[0], AdManager.BannerBackgoundColor[0], AdManager.BannerTextColor[0],
              AdManager.BannerAdvertiserColor[0],
              AdManager.BannerBodyColor[0], AdManager.BannerTypeFace[0], AdManager.BannerNotifyLocation[0]);
        }

        // Same random-with-fallback choice for the native banner, drawn from OnResumeBannerId; the
        // log line records the chosen index and the privacy-link array length.
        int BannerTypearrayRe = new Random().nextInt(AdManager.OnResumeBannerId.length);
        Log.e("#admob_kll",
            BannerTypearrayRe + "=" + AdManager.OnResumePrivacyLink.length);

        if (AdManager.OnResumeBannerId[BannerTypearrayRe].isEmpty()) {
          AdManager.getInstance(this).loadNativeBanner(
              "2",
              (ViewGroup) findViewById(R.id.banner_container),
              AdManager.OnResumeBannerId[0],
              AdManager.OnResumeNativeSizes[0],
              AdManager.BannerAdChoicesPlacement,
              AdManager.OnResumeNativeTap[0],
              AdManager.OnResumeNativeTapbackground[0],
              AdManager.OnResumeNativeHeadline[0],
              AdManager.OnResumeNativeAdvertiserColor[0],
              AdManager.BannerPlacement,
              AdManager.OnResumeNativeTapclose[0],
              AdManager.OnResumePrivacyLink[0]);

        } else {
          AdManager.getInstance(this).loadNativeBanner(
              "2",
              (ViewGroup) findViewById(R.id.banner_container),
              AdManager.OnResumeBannerId[BannerTypearrayRe],
              AdManager.OnResumeNativeSizes[0],
              AdManager.BannerAdChoicesPlacement,
              AdManager.OnResumeNativeTap[0],
              AdManager.OnResumeNativeTapbackground[0],
              AdManager.OnResumeNativeHeadline[0],
              AdManager.OnResumeNativeAdvertiserColor[0],
              AdManager.BannerPlacement,
              AdManager.OnResumeNativeTapclose[0],
              AdManager.OnResumePrivacyLink[0]);
        }
      } else {
        // Offline, both containers get the helper's offline content instead of network ads.
        AdHelper.showOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container_ban1));
        AdHelper.showOfflineNative(this, (ViewGroup) findViewById(R.id.banner_container));
      }
    } catch (Exception show) {
      String show2 = show.getMessage();
    }

    // The large native loads 4000 ms after creation on the field handler. removeCallbacks in
    // onPause removes only the refresh, so this is cancelled in onDestroy.
    handler.postDelayed(
        new Runnable() {
          public void run() {

            try {
              // Connectivity is checked again when the post runs, four seconds later, rather than
              // reusing the state seen at creation.
              if (AdHelper.isOnline(DVCAL_builder_Beam_Weight.this)) {
                int tem = new Random().nextInt(AdManager.OnResumeBannerId.length);

                // The template is made visible before loading so the large native has a shown
                // host; offline it is hidden and only large_container gets offline content.
                findViewById(R.id.my_template)
                    .setVisibility(View.VISIBLE);

                // An empty id at the random index falls back to entry 0, as with the banners.
                if (AdManager.OnResumeBannerId[tem].isEmpty()) {
                  AdManager.getInstance(DVCAL_builder_Beam_Weight.this)
                      .loadLargeNative(
                          (ViewGroup) findViewById(R.id.large_container),
                          (ViewGroup) findViewById(R.id.my_template),
                          AdManager.OnResumeBannerId[0],
                          AdManager.BannerForeground[0],
                          AdManager.BannerTap[0],
                          AdManager.BannerRequest[0],
                          AdManager.BannerRefresh[0],
                          AdManager.BannerCollapsibleGravity[0],
                          AdManager.BannerAdChoicesPlacement,
                          AdManager.BannerpauseOnScroll,
                          AdManager.BannerPlacement,
                          AdManager.BannerReportad[0],
                          AdManager.BannerBackgoundColor[0],
                          AdManager.BannerTextColor[0],
                          AdManager.BannerAdvertiserColor[0],
                          AdManager.BannerBodyColor[0],
                          AdManager.BannerTypeFace[0],
                          AdManager.BannerNotifyLocation[0]);

                } else {
                  AdManager.getInstance(DVCAL_builder_Beam_Weight.this)
                      .loadLargeNative(
                          (ViewGroup) findViewById(R.id.large_container),
                          (ViewGroup) findViewById(R.id.my_template),
                          AdManager.OnResumeBannerId[tem],
                          AdManager.BannerForeground[0],
                          AdManager.BannerTap[0],
                          AdManager.BannerRequest[0],
                          AdManager.BannerRefresh[0],
                          AdManager.BannerCollapsibleGravity[0],
                          AdManager.BannerAdChoicesPlacement,
                          AdManager.BannerpauseOnScroll,
                          AdManager.BannerPlacement,
                          AdManager.BannerReportad[0],
                          AdManager.BannerBackgoundColor[0],
                          AdManager.BannerTextColor[0],
                          AdManager.BannerAdvertiserColor[0],
                          AdManager.BannerBodyColor[0],
                          AdManager.BannerTypeFace[0],
                          AdManager.BannerNotifyLocation[0]);
                }
              } else {
                findViewById(R.id.my_template)
                    .setVisibility(View.GONE);
                AdHelper.showOfflineLargeNative(DVCAL_builder_Beam_Weight.this, (ViewGroup) findViewById(R.id.large_container));
              }
            } catch (Exception show) {
              String show2 = show.getMessage();
            }
          }
        },
        4000);

    // Each input is looked up once and kept in a field for the click handler to read.
    diameterInput = (EditText) findViewById(R.id.dia);
    sizeTInput = (EditText) findViewById(R.id.sizet);

    sizeBInput = (EditText) findViewById(R.id.sizeb);
    sizeSInput = (EditText) findViewById(R.id.sizes);
    lengthInput = (EditText) findViewById(R.id.length);
    pieceInput = (EditText) findViewById(R.id.piece);
    priceInput = (EditText) findViewById(R.id.price);
    steelWeightKgText = (TextView) findViewById(R.id.steel_weight_kg);
    steelWeightTonText = (TextView) findViewById(R.id.steel_weight_ton);
    costText = (TextView) findViewById(R.id.steel_cost);
    calculateButton = (Button) findViewById(R.id.btn);

    diameterUnitSpinner = (Spinner) findViewById(R.id.spinnerdia);
    // The position chosen here indexes cm_CONVERSION_FACTORS, so this order (mm, cm, inch, foot,
    // yard, meter) must match that array entry for entry.
    ArrayList<String> weightUnits = new ArrayList();
    weightUnits.add("mm");
    weightUnits.add("cm");
    weightUnits.add("inch");
    weightUnits.add("foot");
    weightUnits.add("yard");
    weightUnits.add("meter");
    ArrayAdapter<String> lengthUnitAdapter = new ArrayAdapter(
        this,
        R.layout.dvcal_builder_spinner_item,
        weightUnits);
    lengthUnitAdapter.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
    diameterUnitSpinner.setAdapter(lengthUnitAdapter);



    lengthUnitSpinner = (Spinner) findViewById(R.id.spinnerlength);
    // This list runs meter first and mm last, matching length_CONVERSION_FACTORS rather than the
    // other unit lists; reordering either side changes the result.
    ArrayList<String> length = new ArrayList();
    length.add("meter");
    length.add("foot");
    length.add("yard");
    length.add("cm");
    length.add("inch");
    length.add("mm");
    ArrayAdapter<String> lengthAdapter = new ArrayAdapter(
        this,
        R.layout.dvcal_builder_spinner_item,
        length);
    lengthAdapter.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
    lengthUnitSpinner.setAdapter(lengthAdapter);

    priceUnitSpinner = (Spinner) findViewById(R.id.spinnerprice);
    // Order must match the price multipliers {1, 2.20462, 0.001}: per kg, per pound, per ton.
    ArrayList<String> weight = new ArrayList();
    weight.add("1 kg");
    weight.add("1 Lb");
    weight.add("1 ton");
    ArrayAdapter<String> priceAdapter = new ArrayAdapter(
        this,
        R.layout.dvcal_builder_spinner_item,
        weight);
    priceAdapter.setDropDownViewResource(
        R.layout.dvcal_builder_spinner_dropdown_item);
    priceUnitSpinner.setAdapter(priceAdapter);

    materialSpinner = (Spinner) findViewById(R.id.spinnersteel);
    // Only the position is used, so the trailing spaces in some labels affect display alone;
    // positions 0 to 4 map to densities 7850, 2730, 11370, 7860 and 19360.
    ArrayList<String> steeltype = new ArrayList();
    steeltype.add("Steel");
    steeltype.add("Aluminum");
    steeltype.add("Lead ");
    steeltype.add("Iron ");
    steeltype.add("Gold ");

    // This spinner alone uses the steel item layout for its closed view.
    ArrayAdapter<String> steeltypeUnitAdapter = new ArrayAdapter(
        this,
        R.layout.dvcal_builder_spinner_steel_item,
        steeltype);
    steeltypeUnitAdapter.setDropDownViewResource(
        R.layout.dvcal_builder_spinner_dropdown_item);
    materialSpinner.setAdapter(steeltypeUnitAdapter);


    // The three size spinners use the same mm-first order as the diameter spinner and share
    // cm_CONVERSION_FACTORS.
    sizeTUnitSpinner = (Spinner) findViewById(R.id.spinnersizet);
    ArrayList<String> sizetUnits = new ArrayList();
    sizetUnits.add("mm");
    sizetUnits.add("cm");
    sizetUnits.add("inch");
    sizetUnits.add("foot");
    sizetUnits.add("yard");
    sizetUnits.add("meter");
    ArrayAdapter<String> sizetUnitAdapter = new ArrayAdapter(
        this,
        R.layout.dvcal_builder_spinner_item,
        sizetUnits);
    sizetUnitAdapter.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
    sizeTUnitSpinner.setAdapter(sizetUnitAdapter);

    sizeBUnitSpinner = (Spinner) findViewById(R.id.spinnersizeb);
    ArrayList<String> sizeBUnits = new ArrayList();
    sizeBUnits.add("mm");
    sizeBUnits.add("cm");
    sizeBUnits.add("inch");
    sizeBUnits.add("foot");
    sizeBUnits.add("yard");
    sizeBUnits.add("meter");
    ArrayAdapter<String> sizeBUnitAdapter = new ArrayAdapter(
        this,
        R.layout.dvcal_builder_spinner_item,
        sizeBUnits);
    sizeBUnitAdapter.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
    sizeBUnitSpinner.setAdapter(sizeBUnitAdapter);


    sizeSUnitSpinner = (Spinner) findViewById(R.id.spinnersizes);
    ArrayList<String> sizeSUnits = new ArrayList();
    sizeSUnits.add("mm");
    sizeSUnits.add("cm");
    sizeSUnits.add("inch");
    sizeSUnits.add("foot");
    sizeSUnits.add("yard");
    sizeSUnits.add("meter");
    ArrayAdapter<String> sizeSUnitAdapter = new ArrayAdapter(
        this,
        R.layout.dvcal_builder_spinner_item,
        sizeSUnits);
    sizeSUnitAdapter.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
    sizeSUnitSpinner.setAdapter(sizeSUnitAdapter);


    calculateButton.setOnClickListener(new View.OnClickListener() {
      @Override
      @SuppressLint("WrongConstant")
      public void onClick(View v) {
        // Hiding the keyboard can throw, for example when no view has focus and getCurrentFocus
        // returns null; the empty catch lets the calculation go on.
        try {
          InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }

        // All seven fields must be non-empty; text such as "." or "-" passes this check and is
        // caught as NumberFormatException below, which shows the same toast.
        if (!DVCAL_builder_Beam_Weight.this.diameterInput.getText().toString().equals("") && !DVCAL_builder_Beam_Weight.this.lengthInput.getText().toString().equals("") && !DVCAL_builder_Beam_Weight.this.pieceInput.getText().toString().equals("") && !DVCAL_builder_Beam_Weight.this.priceInput.getText().toString().equals("") && !DVCAL_builder_Beam_Weight.this.sizeTInput.getText().toString().equals("") && !DVCAL_builder_Beam_Weight.this.sizeBInput.getText().toString().equals("") && !DVCAL_builder_Beam_Weight.this.sizeSInput.getText().toString().equals("")) {


          String Dadia = DVCAL_builder_Beam_Weight.this.diameterInput.getText().toString();
          String Dasect = DVCAL_builder_Beam_Weight.this.sizeTInput.getText().toString();
          String Dasecb = DVCAL_builder_Beam_Weight.this.sizeBInput.getText().toString();
          String Dasecs = DVCAL_builder_Beam_Weight.this.sizeSInput.getText().toString();
          String Dalength = DVCAL_builder_Beam_Weight.this.lengthInput.getText().toString();
          String Dapiece = DVCAL_builder_Beam_Weight.this.pieceInput.getText().toString();
          String Daprice = DVCAL_builder_Beam_Weight.this.priceInput.getText().toString();

          try {
          float dia = Float.parseFloat(DVCAL_builder_Beam_Weight.this.diameterInput.getText().toString());
          float length = Float.parseFloat(DVCAL_builder_Beam_Weight.this.lengthInput.getText().toString());
          float piece = Float.parseFloat(DVCAL_builder_Beam_Weight.this.pieceInput.getText().toString());
          float price = Float.parseFloat(DVCAL_builder_Beam_Weight.this.priceInput.getText().toString());
          float sizeT = Float.parseFloat(DVCAL_builder_Beam_Weight.this.sizeTInput.getText().toString());
          float sizeB = Float.parseFloat(DVCAL_builder_Beam_Weight.this.sizeBInput.getText().toString());
          float sizeS = Float.parseFloat(DVCAL_builder_Beam_Weight.this.sizeSInput.getText().toString());

          // Spinner positions, not labels, pick the conversion divisor, density and price
          // multiplier.
          int diameterUnit = DVCAL_builder_Beam_Weight.this.diameterUnitSpinner.getSelectedItemPosition();
          int lengthUnit = DVCAL_builder_Beam_Weight.this.lengthUnitSpinner.getSelectedItemPosition();
          int priceUnit = DVCAL_builder_Beam_Weight.this.priceUnitSpinner.getSelectedItemPosition();
          int steelTypeUnit = DVCAL_builder_Beam_Weight.this.materialSpinner.getSelectedItemPosition();
          int sizetUnit = DVCAL_builder_Beam_Weight.this.sizeTUnitSpinner.getSelectedItemPosition();
          int sizeBUnit = DVCAL_builder_Beam_Weight.this.sizeBUnitSpinner.getSelectedItemPosition();
          int sizeSUnit = DVCAL_builder_Beam_Weight.this.sizeSUnitSpinner.getSelectedItemPosition();

          // Each label is wrapped in a font tag and later passed through Html.fromHtml together
          // with the number.
          String kilogram_text = DVCAL_builder_Beam_Weight.this.colorText("Total Weight in Kg : ", "#252524");
          String kg = DVCAL_builder_Beam_Weight.this.colorText(" Kg ", "#252524");

          String ton_text_ = DVCAL_builder_Beam_Weight.this.colorText("Total Weight in ton : ", "#252524");
          String ton_ton = DVCAL_builder_Beam_Weight.this.colorText(" ton ", "#252524");

          String totalcost = DVCAL_builder_Beam_Weight.this.colorText("Total Cost : ", "#252524");
          String totalamount = DVCAL_builder_Beam_Weight.this.colorText(" amount ", "#252524");

          // Divisors converting each spinner unit to meters; densities are in kg per cubic meter
          float[] length_CONVERSION_FACTORS = {1.0F, 3.28084F, 1.09361F, 100.0F, 39.37008F, 1000.0F};
          // Indexed by the mm-first order of the diameter and size spinners: mm 1000, cm 100, inch
          // 39.37008, foot 3.28084, yard 1.09361, meter 1.
          float[] cm_CONVERSION_FACTORS = {1000.0F, 100.0F, 39.37008F, 3.28084F, 1.09361F, 1.0F};
          float[] DENSITY_OF_STEEL = {7850.0F, 2730.0F, 11370.0F, 7860.0F, 19360.0F};

          // Per-piece volume is (dia × sizeT + (2 × sizeB − 2 × sizeT) × sizeS) × length, all in
          // meters, and times density it gives kg per piece. Example in mm with length 2 m, steel:
          // dia 10, sizeT 100, sizeB 200, sizeS 10 gives 0.01×0.1 + (0.4−0.2)×0.01 = 0.003, × 2 =
          // 0.006, × 7850 = 47.1 kg. When sizeB is below sizeT the second term is negative.
          float kg_weight = (dia / cm_CONVERSION_FACTORS[diameterUnit] * 1.0F * (sizeT / cm_CONVERSION_FACTORS[sizetUnit] * 1.0F) + (sizeB / cm_CONVERSION_FACTORS[sizeBUnit] * 1.0F * 2.0F - sizeT / cm_CONVERSION_FACTORS[sizetUnit] * 1.0F * 2.0F) * (sizeS / cm_CONVERSION_FACTORS[sizeSUnit] * 1.0F)) * (length / length_CONVERSION_FACTORS[lengthUnit] * 1.0F) * DENSITY_OF_STEEL[steelTypeUnit];
          // The piece count is applied here, not in kg_weight; with 3 pieces the example shows
          // 141.3 Kg. The ##.### pattern prints at most three decimals and drops trailing zeros.
          DVCAL_builder_Beam_Weight.this.steelWeightKgText.setText(Html.fromHtml(kilogram_text + new DecimalFormat("##.###").format(kg_weight * piece) + kg));

          // Same expression divided by 1000 and multiplied by pieces: 47.1 / 1000 × 3 = 0.1413
          // ton.
          float ton_weight = (dia / cm_CONVERSION_FACTORS[diameterUnit] * 1.0F * (sizeT / cm_CONVERSION_FACTORS[sizetUnit] * 1.0F) + (sizeB / cm_CONVERSION_FACTORS[sizeBUnit] * 1.0F * 2.0F - sizeT / cm_CONVERSION_FACTORS[sizetUnit] * 1.0F * 2.0F) * (sizeS / cm_CONVERSION_FACTORS[sizeSUnit] * 1.0F)) * (length / length_CONVERSION_FACTORS[lengthUnit] * 1.0F) * DENSITY_OF_STEEL[steelTypeUnit] / 1000.0F * piece;
          DVCAL_builder_Beam_Weight.this.steelWeightTonText.setText(Html.fromHtml(ton_text_ + new DecimalFormat("##.###").format(ton_weight) + ton_ton));

          // Cost is kg per piece × price × unit multiplier × pieces, where the multiplier turns kg
          // into the priced unit (2.20462 pounds or 0.001 ton per kg). At 50 per kg the example
          // costs 47.1 × 50 × 3 = 7065; at 50 per ton it is 47.1 × 0.001 × 50 × 3 = 7.065.
          float total = (dia / cm_CONVERSION_FACTORS[diameterUnit] * 1.0F * (sizeT / cm_CONVERSION_FACTORS[sizetUnit] * 1.0F) + (sizeB / cm_CONVERSION_FACTORS[sizeBUnit] * 1.0F * 2.0F - sizeT / cm_CONVERSION_FACTORS[sizetUnit] * 1.0F * 2.0F) * (sizeS / cm_CONVERSION_FACTORS[sizeSUnit] * 1.0F)) * (length / length_CONVERSION_FACTORS[lengthUnit] * 1.0F) * DENSITY_OF_STEEL[steelTypeUnit] * (price / 1.0F) * new float[]{1.0F, 2.20462F, 0.001F}[priceUnit] * piece;
          DVCAL_builder_Beam_Weight.this.costText.setText(Html.fromHtml(totalcost + new DecimalFormat("##.###").format(total) + totalamount));
          } catch (NumberFormatException e) {
            Toast.makeText(DVCAL_builder_Beam_Weight.this, "Please enter some details", Toast.LENGTH_SHORT).show();
          }

        } else {
          // Reached when any of the seven fields is empty; no result view changes.
          Toast.makeText(DVCAL_builder_Beam_Weight.this, "Please enter some details", Toast.LENGTH_SHORT).show();
        }
      }
    });
    // Enables the up arrow, which onOptionsItemSelected handles with finish.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
  }

  /**
   * Up finishes the activity directly, without the interstitial shown in onBackPressed; super
   * still runs and its result is returned.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Builds a font tag for Html.fromHtml; hex is inserted without quotes and text as is, so any
   * markup inside text is parsed too.
   */
  private String colorText(String text, String hex) {
    return "<font color=" + hex + ">" + text + "</font>";
  }

  /**
   * Stops the refresh loop by removing the instance currently in refreshRunnable; a later online
   * onResume builds and posts a new one.
   */
  @Override
  protected void onPause() {
    try {
      handler.removeCallbacks(refreshRunnable);
    } catch (Exception e) {
      e.printStackTrace();
    }

    super.onPause();
  }

  /**
   * Clears every callback and message on the handler, covering both the refresh loop and the
   * delayed large-native load, so neither runs after destruction.
   */
  @Override
  protected void onDestroy() {
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  /**
   * Starts the refresh loop only when online at resume time; offline, nothing is posted and the
   * field keeps its earlier value.
   */
  @Override
  protected void onResume() {

    try {
      if (AdHelper.isOnline(this)) {
        // The runnable reposts itself at its end, so it runs every refreshDelayMillis until
        // onPause or onDestroy removes it.
        refreshRunnable = new Runnable() {
          public void run() {
            // Ads reload only when AdMode equals "Awesome", checked on each tick; in any other
            // mode a tick only reposts. The null check comes first so equals is never called on
            // null.
            if (AdManager.AdMode != null && AdManager.AdMode.equals("Awesome")) {
              // One random index is drawn from BannerNotifyLocation and used as the last argument
              // of both the banner and the large native load.
              int BannerTypearray = new Random()
                  .nextInt(AdManager.BannerNotifyLocation.length);

              // The refresh puts the banner into banner_container_ban1, as in onCreate.
              AdManager.getInstance(DVCAL_builder_Beam_Weight.this).loadBanner(
                  (ViewGroup) findViewById(R.id.banner_container_ban1),
                  AdManager.BannerId[0],
                  AdManager.BannerForeground[0],
                  AdManager.BannerTap[0],
                  AdManager.BannerRequest[0],
                  AdManager.BannerRefresh[0],
                  AdManager.BannerCollapsibleGravity[0], AdManager.BannerAdChoicesPlacement,
                  AdManager.BannerpauseOnScroll, AdManager.BannerPlacement,
                  AdManager.BannerReportad[0], AdManager.BannerBackgoundColor[0], AdManager.BannerTextColor[0],
                  AdManager.BannerAdvertiserColor[0],
                  AdManager.BannerBodyColor[0], AdManager.BannerTypeFace[0], AdManager.BannerNotifyLocation[BannerTypearray]);

              // Only the privacy link is chosen at random here; the native id is always entry 0.
              int BannerTypearrayRe = new Random()
                  .nextInt(AdManager.OnResumePrivacyLink.length);

              AdManager.getInstance(DVCAL_builder_Beam_Weight.this).loadNativeBanner(
                  "2",
                  (ViewGroup) findViewById(R.id.banner_container),
                  AdManager.OnResumeBannerId[0],
                  AdManager.OnResumeNativeSizes[0],
                  AdManager.BannerAdChoicesPlacement,
                  AdManager.OnResumeNativeTap[0],
                  AdManager.OnResumeNativeTapbackground[0],
                  AdManager.OnResumeNativeHeadline[0],
                  AdManager.OnResumeNativeAdvertiserColor[0],
                  AdManager.BannerPlacement,
                  AdManager.OnResumeNativeTapclose[0],
                  AdManager.OnResumePrivacyLink[BannerTypearrayRe]);

              // The large native reloads into the same two containers as the delayed load in
              // onCreate.
              AdManager.getInstance(DVCAL_builder_Beam_Weight.this)
                  .loadLargeNative(
                      (ViewGroup) findViewById(R.id.large_container),
                      (ViewGroup) findViewById(R.id.my_template),
                      AdManager.OnResumeBannerId[0],
                      AdManager.BannerForeground[0],
                      AdManager.BannerTap[0],
                      AdManager.BannerRequest[0],
                      AdManager.BannerRefresh[0],
                      AdManager.BannerCollapsibleGravity[0],
                      AdManager.BannerAdChoicesPlacement,
                      AdManager.BannerpauseOnScroll,
                      AdManager.BannerPlacement,
                      AdManager.BannerReportad[0],
                      AdManager.BannerBackgoundColor[0],
                      AdManager.BannerTextColor[0],
                      AdManager.BannerAdvertiserColor[0],
                      AdManager.BannerBodyColor[0],
                      AdManager.BannerTypeFace[0],
                      AdManager.BannerNotifyLocation[BannerTypearray]);
            }
            // Reposting sits outside the AdMode check, so the loop keeps running whatever the
            // mode.
            handler.postDelayed(refreshRunnable, refreshDelayMillis);
          }
        };
        handler.postDelayed(refreshRunnable, refreshDelayMillis);
      }
    } catch (Exception show2) {
      String show3 = show2.getMessage();

    }
    super.onResume();
  }
}
