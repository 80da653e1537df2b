/*
 * Computes the weight and cost of a channel-shaped bar from seven numeric fields and seven
 * spinners, and surrounds the form with banner, native and interstitial ads run through AdManager.
 * onCreate loads the first ads, schedules a one-off native ad load 4 seconds later, fills the
 * spinners and wires the button. The click handler converts each of the five length inputs to
 * meters, forms a cross-section volume times length, multiplies by a material density, prices the
 * result per kg, Lb or ton and scales by the piece count. onResume starts a 15-second ad refresh
 * loop on the shared handler, onPause removes it, and onDestroy removes the pending native load.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator;

import android.annotation.SuppressLint;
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

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Views are bound once in onCreate and read only by the button handler; the two runnables are kept
 * in fields so that the lifecycle methods can remove them from the handler.
 */
public class DVCAL_builder_Channel_Bar_Weight extends DVCAL_BaseActivity {
    /**
     * Parsed and converted to meters with the unit from spinner, then multiplied by sizet as the
     * first term of the volume formula.
     */
    private EditText dia;
    /**
     * sizet, sizeb and sizes each have their own unit spinner (spinner5, spinner6, spinner7) and
     * length uses spinner2, while piece and price are read as plain numbers with no unit
     * conversion.
     */
    private EditText sizet,sizeb
            ,sizes
            ,length,piece,price;
    /**
     * result shows the total cost, result1 the weight in kg and result2 the weight in tons,
     * matching the view ids they are bound to rather than their number order.
     */
    private TextView result,result1,result2;
    private Button btn;
    /**
     * spinner picks the unit for dia, spinner2 the unit for length, spinner3 the price basis,
     * spinner4 the material, and spinner5 to spinner7 the units for sizet, sizeb and sizes.
     */
    private Spinner spinner,spinner2,spinner3,spinner4,spinner5,spinner6,spinner7;
/**
 * Created when the activity is constructed, so it runs its posts on the main thread; both the
 * one-off native load and the refresh loop are posted here, which is why onPause and onDestroy
 * remove them by reference.
 */
Handler handler=new Handler();
    /**
     * Milliseconds between refresh cycles; it is read on every repost, so a new value takes effect
     * from the next cycle.
     */
    int refreshDelay=15000;
    /**
     * A new instance replaces this field on each onResume made while online; it stays null if the
     * network was never available at resume.
     */
    Runnable adRefreshRunnable;
    Runnable nativeLoadRunnable;

    /**
     * Wraps text in a font tag with the color unquoted, e.g. ("Total Cost : ", "#252524") gives
     * <font color=#252524>Total Cost : </font>, which Html.fromHtml later renders.
     */
    private String getHtmlColorString(String str, String color) {
        return "<font color=" + color + ">" + str + "</font>";
    }

    @Override
    public void onBackPressed() {
        // The interstitial or finish() handles back; the superclass handling runs only if that fails.
        try {
            // Online, closing waits on the interstitial; offline, the activity finishes at once.
            if (AdHelper.isNetworkAvailable(DVCAL_builder_Channel_Bar_Weight.this)) {
                // finish() is called from onAdClosed, so the activity closes when AdManager
                // reports the ad closed, not when this call returns.
                AdManager.getInstance(DVCAL_builder_Channel_Bar_Weight.this).showInterstitial(DVCAL_builder_Channel_Bar_Weight.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialOption);
            }else {
                finish();
            }

        }catch (Exception e){
            e.getMessage();
            // Falls back to the default back behavior when anything in the try throws.
            super.onBackPressed();

            // The exception text is shown only when the private preference file Showtoast holds
            // "1" under key id; with the default empty string nothing is shown.
            SharedPreferences showtoast=getSharedPreferences("Showtoast",MODE_PRIVATE);
            String checkshow=showtoast.getString("id","");
            if (checkshow.equals("1")){
                Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();

            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_builder_activity_channel_bar_weight);
        // Keeps the keyboard hidden on start so the form and results are not covered.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
// The dialog does not stop setup; the offline branch below still places offline placeholders in
// the ad containers.
if (!AdHelper.isNetworkAvailable(this)) {
new dialogs.NoInternetDialog(DVCAL_builder_Channel_Bar_Weight.this).show();
}

        try {
            if (AdHelper.isNetworkAvailable(DVCAL_builder_Channel_Bar_Weight.this)) {
                Random random = new Random();
                // nextInt throws on an empty array, which lands in the catch below and skips the
                // rest of the ad setup in this block.
                int randomnunber = random.nextInt(AdManager.bannerIds.length);

                // An empty id at the chosen index falls back to index 0; every other id argument
                // is always index 0. With three banner ids and index 2 empty, bannerIds[0] is
                // loaded.
                if (AdManager.bannerIds[randomnunber].isEmpty()) {
                    AdManager.getInstance(DVCAL_builder_Channel_Bar_Weight.this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.backupIds[0],
                            AdManager.reserveIds[0], AdManager.extraIds[0], AdManager.spareIds[0], AdManager.fallbackIds[0], AdManager.globalSetting, AdManager.displaySetting, AdManager.commonSetting,
                            AdManager.secondaryIds[0], AdManager.auxiliaryIds[0], AdManager.alternateIds[0], AdManager.standbyIds[0], AdManager.optionalIds[0], AdManager.additionalIds[0],AdManager.refreshIds[0]);

                } else {
                    AdManager.getInstance(DVCAL_builder_Channel_Bar_Weight.this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[randomnunber], AdManager.backupIds[0],
                            AdManager.reserveIds[0], AdManager.extraIds[0], AdManager.spareIds[0], AdManager.fallbackIds[0], AdManager.globalSetting, AdManager.displaySetting, AdManager.commonSetting,
                            AdManager.secondaryIds[0], AdManager.auxiliaryIds[0], AdManager.alternateIds[0], AdManager.standbyIds[0], AdManager.optionalIds[0], AdManager.additionalIds[0],AdManager.refreshIds[0]);
                }

                Random random2=new Random();
                int randomnunber2=random2.nextInt(AdManager.nativeIds.length);
                // Logs the chosen native index together with the size of nativeRefreshIds.
                Log.e("#admob_kll",randomnunber2+"="+AdManager.nativeRefreshIds.length);

                // Same empty-id fallback to index 0 as for the banner above.
                if (AdManager.nativeIds[randomnunber2].isEmpty()) {
                    AdManager.getInstance(DVCAL_builder_Channel_Bar_Weight.this).loadNativeBanner("2",(ViewGroup) findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.nativeBackupIds[0], AdManager.globalSetting, AdManager.nativeReserveIds[0],
                            AdManager.nativeExtraIds[0], AdManager.nativeSpareIds[0], AdManager.nativeFallbackIds[0], AdManager.commonSetting, AdManager.nativeSecondaryIds[0],AdManager.nativeRefreshIds[0]);
                }else {
                    AdManager.getInstance(DVCAL_builder_Channel_Bar_Weight.this).loadNativeBanner("2",(ViewGroup) findViewById(R.id.banner_container), AdManager.nativeIds[randomnunber2], AdManager.nativeBackupIds[0], AdManager.globalSetting, AdManager.nativeReserveIds[0],
                            AdManager.nativeExtraIds[0], AdManager.nativeSpareIds[0], AdManager.nativeFallbackIds[0], AdManager.commonSetting, AdManager.nativeSecondaryIds[0],AdManager.nativeRefreshIds[0]);

                }

            } else {
                // Offline, both banner containers get offline placeholders instead of network ads.
                AdHelper.showOfflineBanner(DVCAL_builder_Channel_Bar_Weight.this, (ViewGroup) findViewById(R.id.banner_container_ban1));

                AdHelper.showOfflineNativeBanner(this, (ViewGroup) findViewById(R.id.banner_container));

            }

        } catch (Exception e) {
            // Ad failures are swallowed so the calculator still works without ads.
            e.getMessage();
        }
        // This is posted on the field handler; onPause removes only adRefreshRunnable, so it is
        // cancelled only in onDestroy. It runs once, 4000 ms after onCreate, even if the activity
        // has been paused by then, and it checks the network again at that moment.
        handler.postDelayed(nativeLoadRunnable = new Runnable() {
            public void run() {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_builder_Channel_Bar_Weight.this)) {
                        Random random2=new Random();
                        int randomnunber2=random2.nextInt(AdManager.nativeIds.length);

                        // The template is shown before loading when online and hidden in the
                        // offline branch, where only the large container gets the offline native.
                        findViewById(R.id.my_template).setVisibility(View.VISIBLE);

                        if (AdManager.nativeIds[randomnunber2].isEmpty()) {
                            AdManager.getInstance(DVCAL_builder_Channel_Bar_Weight.this).loadNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template)
                                    , AdManager.nativeIds[0], AdManager.backupIds[0], AdManager.reserveIds[0], AdManager.extraIds[0], AdManager.spareIds[0], AdManager.fallbackIds[0],
                                    AdManager.globalSetting, AdManager.displaySetting, AdManager.commonSetting, AdManager.secondaryIds[0], AdManager.auxiliaryIds[0], AdManager.alternateIds[0],
                                    AdManager.standbyIds[0], AdManager.optionalIds[0], AdManager.additionalIds[0], AdManager.refreshIds[0]);

                        } else {
                            AdManager.getInstance(DVCAL_builder_Channel_Bar_Weight.this).loadNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template)
                                    , AdManager.nativeIds[randomnunber2], AdManager.backupIds[0], AdManager.reserveIds[0], AdManager.extraIds[0], AdManager.spareIds[0], AdManager.fallbackIds[0],
                                    AdManager.globalSetting, AdManager.displaySetting, AdManager.commonSetting, AdManager.secondaryIds[0], AdManager.auxiliaryIds[0], AdManager.alternateIds[0],
                                    AdManager.standbyIds[0], AdManager.optionalIds[0], AdManager.additionalIds[0], AdManager.refreshIds[0]);


                        }


                    } else {

                        findViewById(R.id.my_template).setVisibility(View.GONE);

                        AdHelper.showOfflineNative(DVCAL_builder_Channel_Bar_Weight.this, (ViewGroup) findViewById(R.id.large_container));
                    }
                } catch (Exception e) {
                    e.getMessage();

                }
            }
        }, 4000);


        // Each id must exist in the layout; a missing view leaves a null field that fails later
        // when it is used, e.g. at setOnClickListener.
        dia = (EditText) findViewById(R.id.dia);
        sizeb = (EditText) findViewById(R.id.sizeb);
        sizet = (EditText) findViewById(R.id.sizet);
        sizes = (EditText) findViewById(R.id.sizes);
        length = (EditText) findViewById(R.id.length);

        piece = (EditText) findViewById(R.id.piece);
        price = (EditText) findViewById(R.id.price);
        btn = (Button) findViewById(R.id.btn);

        result = (TextView) findViewById(R.id.steel_cost);
        result1 = (TextView) findViewById(R.id.steel_weight_kg);
        result2 = (TextView) findViewById(R.id.steel_weight_ton);

        spinner = (Spinner) findViewById(R.id.spinnerdia);

        // The handler tests positions, not text: 0 mm, 1 cm, 2 inch, 3 foot, 4 yard, 5 meter.
        // Reordering this list means changing the matching if chain.
        List<String> list = new ArrayList<String>();
        list.add("mm");
        list.add("cm");
        list.add("inch");
        list.add("foot");
        list.add("yard");
        list.add("meter");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                R.layout.dvcal_builder_spinner_item, list);
        dataAdapter.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);

        spinner2 = (Spinner) findViewById(R.id.spinnerlength);

        // This list starts with meter, unlike the size lists; the length chain in the handler
        // follows this order (0 meter through 5 mm).
        List<String> list2 = new ArrayList<String>();
        list2.add("meter");
        list2.add("foot");
        list2.add("yard");
        list2.add("cm");
        list2.add("inch");
        list2.add("mm");

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
                R.layout.dvcal_builder_spinner_item, list2);
        dataAdapter2.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
        spinner2.setAdapter(dataAdapter2);

        spinner3 = (Spinner) findViewById(R.id.spinnerprice);

        // Positions give the price basis: 0 per kg, 1 per Lb, 2 per ton.
        List<String> list3 = new ArrayList<String>();
        list3.add("1 kg");
        list3.add("1 Lb");
        list3.add("1 ton");

        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this,
                R.layout.dvcal_builder_spinner_item, list3);
        dataAdapter3.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
        spinner3.setAdapter(dataAdapter3);

        spinner4 = (Spinner) findViewById(R.id.spinnersteel);

        // Positions 0 to 4 select the densities in the handler in this order; the trailing spaces
        // in some labels only affect display.
        List<String> list4 = new ArrayList<String>();
        list4.add("Steel");
        list4.add("Aluminum");
        list4.add("Lead ");
        list4.add("Iron ");
        list4.add("Gold ");

        ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(this,
                R.layout.dvcal_builder_spinner_steel_item, list4);
        dataAdapter4.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
        spinner4.setAdapter(dataAdapter4);

        spinner5 = (Spinner) findViewById(R.id.spinnersizet);

        // Same order as the dia list, so the same index mapping applies to sizet, sizeb and sizes.
        List<String> list5 = new ArrayList<String>();
        list5.add("mm");
        list5.add("cm");
        list5.add("inch");
        list5.add("foot");
        list5.add("yard");
        list5.add("meter");

        ArrayAdapter<String> dataAdapter5 = new ArrayAdapter<String>(this,
                R.layout.dvcal_builder_spinner_item, list5);
        dataAdapter5.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
        spinner5.setAdapter(dataAdapter5);

        spinner6 = (Spinner) findViewById(R.id.spinnersizeb);

        List<String> list6 = new ArrayList<String>();
        list6.add("mm");
        list6.add("cm");
        list6.add("inch");
        list6.add("foot");
        list6.add("yard");
        list6.add("meter");

        ArrayAdapter<String> dataAdapter6 = new ArrayAdapter<String>(this,
                R.layout.dvcal_builder_spinner_item, list6);
        dataAdapter6.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
        spinner6.setAdapter(dataAdapter6);

        spinner7 = (Spinner) findViewById(R.id.spinnersizes);

        List<String> list7 = new ArrayList<String>();
        list7.add("mm");
        list7.add("cm");
        list7.add("inch");
        list7.add("foot");
        list7.add("yard");
        list7.add("meter");

        ArrayAdapter<String> dataAdapter7 = new ArrayAdapter<String>(this,
                R.layout.dvcal_builder_spinner_item, list7);
        dataAdapter7.setDropDownViewResource(R.layout.dvcal_builder_spinner_dropdown_item);
        spinner7.setAdapter(dataAdapter7);

        btn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                try {
                    // getCurrentFocus() can be null when no view has focus; the resulting
                    // exception is ignored and the calculation still runs.
                    InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception ignored) {
                }
                // Only empty text is rejected. Text such as "." or "-" passes this check, and
                // Float.parseFloat below throws NumberFormatException, which is caught there and
                // shows the same toast.
                if (dia.getText().toString().equals("") || length.getText().toString().equals("")
                        || piece.getText().toString().equals("") || price.getText().toString().equals("")
                        || sizet.getText().toString().equals("") || sizes.getText().toString().equals("")
                        || sizeb.getText().toString().equals("") ) {
                    // Shown when any of the seven fields is empty; earlier results stay on screen.
                    Toast.makeText(DVCAL_builder_Channel_Bar_Weight.this, "Please enter some details", Toast.LENGTH_SHORT).show();

                } else {
                    String dia2 = dia.getText().toString();

                    String sizet2 = sizet.getText().toString();
                    String sizeb2 = sizeb.getText().toString();
                    String sizes2 = sizes.getText().toString();

                    String len2 = length.getText().toString();
                    String pie2 = piece.getText().toString();
                    String price2 = price.getText().toString();
                    float diaf, lengthf, piecef, priceff, sizetf, sizeff, sizepp;
                    try {
                        // The first value that fails to parse ends the click after the toast,
                        // leaving earlier results displayed.
                        diaf = Float.parseFloat(dia2);
                        lengthf = Float.parseFloat(len2);
                        piecef = Float.parseFloat(pie2);
                        priceff = Float.parseFloat(price2);

                        sizetf = Float.parseFloat(sizet2);
                        // The sizeb text goes into sizeff and the sizes text into sizepp; the
                        // volume formula below uses these variables.
                        sizeff = Float.parseFloat(sizeb2);
                        sizepp = Float.parseFloat(sizes2);
                    } catch (NumberFormatException e) {
                        Toast.makeText(DVCAL_builder_Channel_Bar_Weight.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Selected positions: k is the dia unit, j the length unit, h the price basis,
                    // l the material.
                    int k = spinner.getSelectedItemPosition();
                    int j = spinner2.getSelectedItemPosition();
                    int h = spinner3.getSelectedItemPosition();
                    int l = spinner4.getSelectedItemPosition();
                    int sizetUnit = spinner5.getSelectedItemPosition();
                    int sizebUnit = spinner6.getSelectedItemPosition();
                    int sizesUnit = spinner7.getSelectedItemPosition();


                    // Holds the dia value in meters after the conversion below; it stays 0 if k
                    // falls outside 0 to 5.
                    float dia_cm = 0.0f;
                    float leng_meter = 0.0f;
                    float vol_meter = 0.0f;


                    float wight_kg = 0.0f;
                    float wight_ton = 0.0f;
                    float price_kg = 0.0f;

                    float cost = 0.0f;
                    String result_wight_kg;
                    String result_wight_ton;

                    String result_cost = "";

                    // Labels are wrapped in font tags and later joined around the formatted
                    // numbers before rendering.
                    String kg = getHtmlColorString("Total Weight in Kg : ", "#252524");
                    String kg2 = getHtmlColorString(" Kg ", "#252524");
                    String t = getHtmlColorString("Total Weight in ton : ", "#252524");
                    String t2 = getHtmlColorString(" ton ", "#252524");
                    String cost_ = getHtmlColorString("Total Cost : ", "#252524");
                    String mad = getHtmlColorString(" amount ", "#252524");
                    //========================diameter convert=========================

                    float d_mm = 1000.0f;
                    float d_cm = 100.0f;
                    float d_inch = 39.37008f;
                    float d_foot = 3.28084f;
                    float d_yard = 1.09361f;
                    float d_meter = 1.0f;

                    // Each factor is how many of that unit make one meter, so dividing converts to
                    // meters: 250 mm / 1000 = 0.25 m, 10 inch / 39.37008 ≈ 0.254 m. The trailing *
                    // 1.0f changes nothing.
                    if (k == 0) {
                        dia_cm = (float) ((diaf / d_mm) * (1.0f));
                    } else if (k == 1) {
                        dia_cm = (float) ((diaf / d_cm) * (1.0f));
                    } else if (k == 2) {
                        dia_cm = (float) ((diaf / d_inch) * (1.0f));
                    } else if (k == 3) {
                        dia_cm = (float) ((diaf / d_foot) * (1.0f));
                    } else if (k == 4) {
                        dia_cm = (float) ((diaf / d_yard) * (1.0f));
                    } else if (k == 5) {
                        dia_cm = (float) ((diaf / d_meter) * (1.0f));
                    }

                    //========================length convert==========================


                    float a_meter = 1.0f;
                    float a_foot = 3.28084f;
                    float a_yard = 1.09361f;
                    float a_cm = 100.0f;
                    float a_inch = 39.37008f;
                    float a_mm = 1000.0f;

                    // Same per-meter factors, but the index order follows list2: 6 with j = 1
                    // (foot) gives 6 / 3.28084 ≈ 1.829 m.
                    if (j == 0) {
                        leng_meter = (float) ((lengthf / a_meter) * (1.0f));
                    } else if (j == 1) {
                        leng_meter = (float) ((lengthf / a_foot) * (1.0f));
                    } else if (j == 2) {
                        leng_meter = (float) ((lengthf / a_yard) * (1.0f));
                    } else if (j == 3) {
                        leng_meter = (float) ((lengthf / a_cm) * (1.0f));
                    } else if (j == 4) {
                        leng_meter = (float) ((lengthf / a_inch) * (1.0f));
                    } else if (j == 5) {
                        leng_meter = (float) ((lengthf / a_mm) * (1.0f));
                    }

                    //========================sizes convert to meter==========================
                    float sizet_meter = 1.0f;
                    float sizet_cm = 100.0f;
                    float sizet_foot = 3.28084f;
                    float sizet_yard = 1.09361f;
                    float sizet_inch = 39.37008f;

                    float sizet_mm = 1000.0f;

                    // sizetf is overwritten in place, from the entered unit to meters, before the
                    // volume formula reads it.
                    if (sizetUnit == 0) {
                        sizetf = ((sizetf / sizet_mm) * (1.0f));
                    } else if (sizetUnit == 1) {
                        sizetf = ((sizetf / sizet_cm) * (1.0f));
                    } else if (sizetUnit == 2) {
                        sizetf = ((sizetf / sizet_inch) * (1.0f));
                    } else if (sizetUnit == 3) {
                        sizetf = ((sizetf / sizet_foot) * (1.0f));
                    } else if (sizetUnit == 4) {
                        sizetf = ((sizetf / sizet_yard) * (1.0f));
                    } else if (sizetUnit == 5) {
                        sizetf = ((sizetf / sizet_meter) * (1.0f));
                    }

                    float sizes_meter = 1.0f;
                    float sizes_cm = 100.0f;
                    float sizes_foot = 3.28084f;
                    float sizes_yard = 1.09361f;
                    float sizes_inch = 39.37008f;

                    float sizes_mm = 1000.0f;

                    // sizepp holds the sizes value and is converted to meters in place with the
                    // spinner7 position.
                    if (sizesUnit == 0) {
                        sizepp = (float) ((sizepp / sizes_mm) * (1.0f));
                    } else if (sizesUnit == 1) {
                        sizepp = (float) ((sizepp / sizes_cm) * (1.0f));
                    } else if (sizesUnit == 2) {
                        sizepp = (float) ((sizepp / sizes_inch) * (1.0f));
                    } else if (sizesUnit == 3) {
                        sizepp = (float) ((sizepp / sizes_foot) * (1.0f));
                    } else if (sizesUnit == 4) {
                        sizepp = (float) ((sizepp / sizes_yard) * (1.0f));
                    } else if (sizesUnit == 5) {
                        sizepp = (float) ((sizepp / sizes_meter) * (1.0f));
                    }

                    float sizeb_meter = 1.0f;
                    float sizeb_cm = 100.0f;
                    float sizeb_foot = 3.28084f;
                    float sizeb_yard = 1.09361f;
                    float sizeb_inch = 39.37008f;

                    float sizeb_mm = 1000.0f;

                    // sizeff holds the sizeb value and is converted to meters in place with the
                    // spinner6 position.
                    if (sizebUnit == 0) {
                        sizeff = (float) ((sizeff / sizeb_mm) * (1.0f));
                    } else if (sizebUnit == 1) {
                        sizeff = (float) ((sizeff / sizeb_cm) * (1.0f));
                    } else if (sizebUnit == 2) {
                        sizeff = (float) ((sizeff / sizeb_inch) * (1.0f));
                    } else if (sizebUnit == 3) {
                        sizeff = (float) ((sizeff / sizeb_foot) * (1.0f));
                    } else if (sizebUnit == 4) {
                        sizeff = (float) ((sizeff / sizeb_yard) * (1.0f));
                    } else if (sizebUnit == 5) {
                        sizeff = (float) ((sizeff / sizeb_meter) * (1.0f));
                    }


                    //========================Density kg/m^3==========================
                    float den = 1.0f;
                    float den_steel = 7850.0f;
                    float den_aluminum = 2730.0f;
                    float den_lead = 11370.0f;
                    float den_iron = 7860.0f;
                    float den_gold = 19360.0f;

                    // Densities are in kg per cubic meter, so meters cubed times density gives kg;
                    // den keeps 1.0 only if l is outside 0 to 4.
                    if (l == 0) {
                        den = den_steel;
                    } else if (l == 1) {
                        den = den_aluminum;
                    } else if (l == 2) {
                        den = den_lead;
                    } else if (l == 3) {
                        den = den_iron;
                    } else if (l == 4) {
                        den = den_gold;
                    }

                    //========================calculate vol meter^3==========================
                    // web (dia x sizet) plus two flanges ((sizeb - sizet) x sizes), times length
                    vol_meter = (float) ((dia_cm * sizetf + (sizeff * 2.0f - sizetf * 2.0f) * sizepp) * leng_meter);


                    //========================calculate wight in kg meter^3*kg/m^3==========================
                    wight_kg = (float) ((vol_meter * 1.0f) * den);

                    //========================calculate wight in ton==========================
                    wight_ton = (float) (wight_kg / 1000.0f);

                    //========================calculate price =(wight in kg)* price ==========================
                    float price_kg2 = 1.0f;
                    // Pounds per kilogram, used to turn a per-Lb price into a cost: kg times
                    // 2.20462 gives the pound count.
                    float price_lb2 = 2.20462f;
                    float price_ton2 = 0.001f;

                    // Worked trace: dia 100 mm, sizet 5 mm, sizeb 50 mm, sizes 8 mm, length 6 m
                    // give (0.1 × 0.005 + (0.1 − 0.01) × 0.008) × 6 = 0.00732 m³; steel at 7850
                    // gives about 57.46 kg and 0.0575 ton for one piece. At 60 per kg (h = 0) the
                    // price for one piece is about 3447.7; per Lb it is kg × 60 × 2.20462, per ton
                    // kg × 60 × 0.001. Dividing by price_kg2 divides by 1.
                    if (h == 0) {
                        price_kg = (float) (wight_kg * (priceff / price_kg2) * price_kg2);
                    } else if (h == 1) {
                        price_kg = (float) (wight_kg * (priceff / price_kg2) * price_lb2);
                    } else if (h == 2) {
                        price_kg = (float) (wight_kg * (priceff / price_kg2) * price_ton2);
                    }
                    //========================calculate cost = price * piece  ==========================
                    cost = (float) (price_kg * piecef);

                        // Weight is scaled by pieces only after cost was computed from the
                        // single-piece price; scaling earlier would count pieces twice in the
                        // cost. With 2 pieces: cost ≈ 6895.4, weight ≈ 114.92 kg.
                        wight_kg = (float) ((float) (wight_kg * piecef));

                    // Up to three fraction digits with HALF_EVEN rounding and the default locale's
                    // symbols; the pattern needs no integer digit, so a value below 1 prints
                    // without a leading zero.
                    DecimalFormat df = new DecimalFormat("##.###");
                    result_wight_kg = String.valueOf(df.format(wight_kg));

                    // Html.fromHtml renders the font tags around the label and unit.
                    result1.setText(Html.fromHtml(kg + result_wight_kg + kg2));

                        // Tons per piece times pieces: 0.057462 × 2 = 0.114924, shown as .115 by
                        // the format below.
                        wight_ton = (float) ((float) (wight_ton * piecef));

                    DecimalFormat df2 = new DecimalFormat("##.###");
                    result_wight_ton = String.valueOf(df2.format(wight_ton));

                    result2.setText(Html.fromHtml(t + result_wight_ton + t2));

                    DecimalFormat df3 = new DecimalFormat("##.###");
                    result_cost = String.valueOf(df3.format(cost));

                    result.setText(Html.fromHtml(cost_ + result_cost + mad));


                }
            }
        });

        // Shows the up arrow; pressing it reaches onOptionsItemSelected with android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow finishes without the interstitial that the back button uses; the superclass
        // result is still returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        try {
            // Stops the refresh loop started in onResume; the one-off native load posted in
            // onCreate is left in the queue.
            handler.removeCallbacks(adRefreshRunnable);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels the native load if the activity is destroyed before its 4000 ms delay ends.
        handler.removeCallbacks(nativeLoadRunnable);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        try {
            // The loop is started only if online at resume; otherwise no refresh happens until a
            // later resume finds the network.
            if (AdHelper.isNetworkAvailable(DVCAL_builder_Channel_Bar_Weight.this)) {
                adRefreshRunnable=new Runnable() {

                    @Override
                    public void run() {
                        String adsSwitch = AdManager.adsMode;

                        if (adsSwitch != null) {

                            // Ads reload only when adsMode is exactly "Awesome"; in any other
                            // case, or when it is null, the cycle just reschedules itself.
                            if (adsSwitch.equals("Awesome")) {

                                Random random = new Random();
                                // One index into refreshIds is used for both the banner and the
                                // large native load; every other id is index 0, with no empty-id
                                // fallback here.
                                int randomnunber2 = random.nextInt(AdManager.refreshIds.length);

                                AdManager.getInstance(DVCAL_builder_Channel_Bar_Weight.this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.backupIds[0],
                                        AdManager.reserveIds[0], AdManager.extraIds[0], AdManager.spareIds[0], AdManager.fallbackIds[0], AdManager.globalSetting, AdManager.displaySetting, AdManager.commonSetting,
                                        AdManager.secondaryIds[0], AdManager.auxiliaryIds[0], AdManager.alternateIds[0], AdManager.standbyIds[0], AdManager.optionalIds[0], AdManager.additionalIds[0], AdManager.refreshIds[randomnunber2]);


                                Random random2 = new Random();
                                // A separate random index into nativeRefreshIds drives the native
                                // banner refresh.
                                int randomnunber3 = random2.nextInt(AdManager.nativeRefreshIds.length);


                                AdManager.getInstance(DVCAL_builder_Channel_Bar_Weight.this).loadNativeBanner("2",(ViewGroup) findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.nativeBackupIds[0], AdManager.globalSetting, AdManager.nativeReserveIds[0],
                                        AdManager.nativeExtraIds[0], AdManager.nativeSpareIds[0], AdManager.nativeFallbackIds[0], AdManager.commonSetting, AdManager.nativeSecondaryIds[0], AdManager.nativeRefreshIds[randomnunber3]);

                                AdManager.getInstance(DVCAL_builder_Channel_Bar_Weight.this).loadNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template)
                                        , AdManager.nativeIds[0], AdManager.backupIds[0], AdManager.reserveIds[0], AdManager.extraIds[0], AdManager.spareIds[0], AdManager.fallbackIds[0],
                                        AdManager.globalSetting, AdManager.displaySetting, AdManager.commonSetting, AdManager.secondaryIds[0], AdManager.auxiliaryIds[0], AdManager.alternateIds[0],
                                        AdManager.standbyIds[0], AdManager.optionalIds[0], AdManager.additionalIds[0], AdManager.refreshIds[randomnunber2]);

                            }
                        }

                        // Reposting from inside run keeps a cycle every refreshDelay ms until
                        // onPause removes this runnable.
                        handler.postDelayed(adRefreshRunnable,refreshDelay);
                    }
                };
                // The first refresh runs refreshDelay ms after resume, not immediately.
                handler.postDelayed(adRefreshRunnable,refreshDelay);
            }

        }catch (Exception e){
            e.getMessage();
        }

        // Called after scheduling, so the loop is already queued when the superclass resume runs.
        super.onResume();
    }

}
