/*
 * Collects the inputs for a solar LTMD bill, checks them, and passes them as string extras to
 * DVCAL_solarbil_View_LTMD_Bill. The inputs are connected load, import and export units, kvarh,
 * MD, pur, an ED choice and an optional fuel value. onCreate applies the saved language, fills the
 * ad containers, binds the views and wires the listeners. Two text watchers keep the import and
 * export difference labels current as the user types. The field resultIntent is shared by the
 * calculate button and eight help images; each image adds an "img" extra and opens
 * DVCAL_solarbil_Demo_Bill. While the screen is resumed and online, a Handler re-runs an ad
 * refresh every 15 seconds until onPause stops it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_SolarBillCalculator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdManager;
import config.ConfigHelper;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

@SuppressLint("ResourceType")
public class DVCAL_solarbil_LTMD_Bill_Cal extends DVCAL_BaseActivity {

    /**
     * Holds the ED choices from edList; its selected position is used directly as an index back
     * into edList when the result is sent.
     */
    Spinner edSpinner;
    Button calculateButton;
    /**
     * impDiffText and expDiffText show the gap between import and export on whichever side is
     * larger, with the other label set to "0". The visibility of fuelHintText is the state the
     * fuel toggle reads.
     */
    TextView impDiffText, expDiffText, fuelText, fuelHintText;
    ImageView loadImage, importUnitImage, exportUnitImage, fuelImage, edImage, kvarhImage, mdImage, purImage;
    EditText loadEdit, impUnitEdit, expUnitEdit, fuelEdit, kvarhEdit, mdEdit, purEdit;
    /**
     * category and component are copied from the launching Intent's "cat" and "comp" extras on
     * each calculate click and passed on unchanged. They are null when those extras are absent,
     * since getStringExtra returns null for missing keys.
     */
    private String category = "";
    private String component = "";
    /**
     * Filled once in onCreate. Its order must match the spinner, because the selected position is
     * read back as an index into this list.
     */
    private ArrayList<String> edList = new ArrayList<String>();
    /**
     * Parsed export reading, rewritten by both text watchers; 0 when the export field is empty.
     */
    double expUnit = 0.00;
    private String expUnitText = "";
    private String fuelValue = "";
    /**
     * Parsed import reading, rewritten by both text watchers; 0 when the import field is empty.
     */
    double impValue = 0.00;
    private String impUnitText = "";
    private String kvarhText = "";
    private String loadText = "";
    private String mdText = "";
    private String purText = "";
    /**
     * Absolute gap between import and export, as last computed by either watcher.
     */
    double difference = 0.00;
    /**
     * One Intent is reused for every launch from this screen. Extras put earlier stay on it for
     * later launches, such as "img" from a help image or the bill fields from an earlier
     * calculate.
     */
    Intent resultIntent = new Intent();

    /**
     * Created while the activity is constructed, so it posts to the main thread's looper. It
     * carries the ad refresh loop started in onResume.
     */
    Handler handler = new Handler();  // Declare the handler
    /**
     * Reassigned on every onResume; onPause removes whichever instance is current, so only one
     * refresh chain runs at a time.
     */
    Runnable refreshRunnable;
    /**
     * Milliseconds before the first refresh and between later ones, i.e. 15 seconds.
     */
    int refreshDelay = 15000;

    /**
     * Reads the "lang" key from the "Language" preferences, falling back to "en", and applies it.
     * It must run before setContentView so that the inflated layout and the getString calls below
     * use the chosen language.
     */
    private void loadLanguage(){
        SharedPreferences prefs=getSharedPreferences("Language", Context.MODE_PRIVATE);
        String language = prefs.getString("lang", "en"); //default is English
        applyLocale(language);
    }

    /**
     * Sets the JVM default locale, then pushes a Configuration carrying that locale into the base
     * context's resources, keeping the current display metrics. Strings resolved after this come
     * from that language.
     */
    private void applyLocale(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config ,getResources().getDisplayMetrics());
    }


    @Override
    public void onBackPressed() {
        try{
            if (AdHelper.isOnline(this)) {
                AdManager.getInstance(DVCAL_solarbil_LTMD_Bill_Cal.this).showInterstitialAd(DVCAL_solarbil_LTMD_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                },"",AdManager.interstitialAdId);
            } else {
                finish();
            }

        }catch (Exception ex){
            ex.getMessage();
            // A toast with the exception message appears only when the "Showtoast" preference "id"
            // equals "1"; otherwise the exception is dropped.
            if(getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id","").equals("1")){ Toast.makeText(getApplicationContext(), "Click Catch="+ex.getMessage(), Toast.LENGTH_LONG).show();}
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadLanguage(); // Load saved language

        setContentView(R.layout.dvcal_solarbil_activity_ltmd__bill__cal);

        // Check connection
        if (!AdHelper.isOnline(this)){
            // Show dialog if no internet
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }

        try {
            if (AdHelper.isOnline(this)) {
                // Picks a random banner id, and falls back to index 0 when that slot is an empty
                // string. Every other banner argument always comes from index 0, so only the ad id
                // varies. An empty id array makes nextInt throw, and the catch below absorbs that
                // along with any other failure in this block.
                int i=new Random().nextInt(AdManager.bannerAdIds.length);
                if (AdManager.bannerAdIds[i].isEmpty()) {
                    AdManager.getInstance(DVCAL_solarbil_LTMD_Bill_Cal.this).loadBannerAd(findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerBackupIds[0], AdManager.bannerAppIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerNetworkIds[0], AdManager.bannerKeys[0], AdManager.adProvider, AdManager.bannerProvider, AdManager.adMode, AdManager.bannerSizes[0], AdManager.bannerStyles[0], AdManager.bannerColors[0], AdManager.bannerTextColors[0], AdManager.bannerButtonColors[0], AdManager.bannerBackgrounds[0],AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_solarbil_LTMD_Bill_Cal.this).loadBannerAd(findViewById(R.id.banner_container), AdManager.bannerAdIds[i], AdManager.bannerBackupIds[0], AdManager.bannerAppIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerNetworkIds[0], AdManager.bannerKeys[0], AdManager.adProvider, AdManager.bannerProvider, AdManager.adMode, AdManager.bannerSizes[0], AdManager.bannerStyles[0], AdManager.bannerColors[0], AdManager.bannerTextColors[0], AdManager.bannerButtonColors[0], AdManager.bannerBackgrounds[0],AdManager.bannerRefreshIds[0]);
                }
                // The same random pick is made for the native ad, again falling back to index 0
                // when the chosen id is empty.
                int j=new Random().nextInt(AdManager.nativeAdIds.length);
                Log.e("#admob_kll",j+"="+AdManager.nativeRefreshIds.length);
                if (AdManager.nativeAdIds[j].isEmpty()){
                    AdManager.getInstance(DVCAL_solarbil_LTMD_Bill_Cal.this).loadNativeAd("2",findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[0], AdManager.nativeBackupIds[0], AdManager.adProvider, AdManager.nativeAppIds[0],AdManager.nativePlacementIds[0], AdManager.nativeNetworkIds[0], AdManager.nativeKeys[0], AdManager.adMode,AdManager.nativeStyles[0],AdManager.nativeRefreshIds[0]);
                }else {
                    AdManager.getInstance(DVCAL_solarbil_LTMD_Bill_Cal.this).loadNativeAd("2", findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[j], AdManager.nativeBackupIds[0], AdManager.adProvider, AdManager.nativeAppIds[0],AdManager.nativePlacementIds[0], AdManager.nativeNetworkIds[0], AdManager.nativeKeys[0], AdManager.adMode,AdManager.nativeStyles[0],AdManager.nativeRefreshIds[0]);
                }

            } else {
                // When offline, AdHelper fills the same two containers, banner_container and
                // banner_container_nt.
                AdHelper.showOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        }catch (Exception e){
            // Ad setup failures are swallowed here, so the calculator views below are still bound.
            e.getMessage();
        }

        // All the listeners below read these fields, so the views must be bound before any
        // listener can fire.
        edSpinner=findViewById(R.id.spin_ed);
        calculateButton=findViewById(R.id.btn_calculate);
        loadImage=findViewById(R.id.img_load);
        importUnitImage=findViewById(R.id.img_import_unit);
        exportUnitImage=findViewById(R.id.img_export_unit);
        fuelImage=findViewById(R.id.img_fuel);
        edImage=findViewById(R.id.img_ed);
        kvarhImage=findViewById(R.id.img_kvarh);
        mdImage=findViewById(R.id.img_md);
        purImage=findViewById(R.id.img_pur);
        impDiffText=findViewById(R.id.imp_diff);
        expDiffText=findViewById(R.id.exp_diff);
        fuelText=findViewById(R.id.text_fuel);
        fuelHintText=findViewById(R.id.text_fuel1);
        // Starts with the "enter manually" prompt; the click handler below swaps the prompt each
        // time.
        fuelText.setText(getString(R.string.current_fuel)+ getString(R.string.fuel)+"\n"+ getString(R.string.enter_manualy));
        loadEdit=findViewById(R.id.edit_load);
        impUnitEdit=findViewById(R.id.edit_imp_unit);
        expUnitEdit=findViewById(R.id.edit_exp_unit);
        fuelEdit=findViewById(R.id.edit_fuel);
        kvarhEdit=findViewById(R.id.edit_kvarh);
        mdEdit=findViewById(R.id.edit_md);
        purEdit=findViewById(R.id.edit_pur);

        // Seven ED options in a fixed order. The spinner starts at position 0 (ed25), and this one
        // list is both the adapter data and the source of the "ed" extra.
        edList.add(getString(R.string.ed25));
        edList.add(getString(R.string.ed20));
        edList.add(getString(R.string.ed15));
        edList.add(getString(R.string.ed10));
        edList.add(getString(R.string.ed7));
        edList.add(getString(R.string.ed5));
        edList.add(getString(R.string.ed0));

        // With a single layout id, ArrayAdapter uses simple_spinner_dropdown_item for both the
        // closed spinner and its open list.
        ArrayAdapter dataAdapter=new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, edList);
        edSpinner.setAdapter(dataAdapter);

        fuelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible hint means the fuel section is expanded. In that case this click hides
                // the hint, the icon and the fuel field and restores the "enter manually" prompt;
                // otherwise it shows them and switches to "click to hide". At calculate time, the
                // fuel field's visibility decides whether the default fuel string or the typed
                // value is sent.
                if(fuelHintText.getVisibility()==View.VISIBLE){
                    fuelText.setText(getString(R.string.current_fuel)+ getString(R.string.fuel)+"\n"+ getString(R.string.enter_manualy));
                    fuelHintText.setVisibility(View.GONE);
                    fuelImage.setVisibility(View.GONE);
                    fuelEdit.setVisibility(View.GONE);
                }else{
                    fuelText.setText(getString(R.string.current_fuel)+ getString(R.string.fuel)+"\n"+ getString(R.string.click_to_hide));
                    fuelHintText.setVisibility(View.VISIBLE);
                    fuelImage.setVisibility(View.VISIBLE);
                    fuelEdit.setVisibility(View.VISIBLE);
                }
            }
        });

        // Recomputes the import/export split whenever the import text changes. It also reads the
        // export field, so the labels reflect both fields whichever one was edited last.
        impUnitEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Empty text counts as 0, so clearing one field shows the other field's full
                    // value as the difference.
                    if (s.length() == 0) {
                        impValue = 0.00;
                    } else {
                        // Text that Double.parseDouble rejects, such as a lone ".", throws into
                        // the empty catch, and both labels keep their previous text.
                        impValue = Double.parseDouble(s.toString());
                    }

                    if (expUnitEdit.length() == 0) {
                        expUnit = 0.00;
                    } else {
                        expUnit = Double.parseDouble(expUnitEdit.getText().toString());
                    }

                    // Exactly one of these three branches applies for ordinary numbers. Example:
                    // import 350 and export 420 give 350 < 420, so difference is 70, imp_diff
                    // shows "0" and exp_diff shows "70".
                    if (impValue == expUnit) {
                        impDiffText.setText("0");
                        expDiffText.setText("0");
                    }
                    if (impValue > expUnit) {
                        difference = impValue - expUnit;
                        // Pattern "0" prints no decimals and rounds half-even: a gap of 50.6 shows
                        // "51", and a gap of 12.5 shows "12".
                        DecimalFormat decform = new DecimalFormat("0");
                        impDiffText.setText(decform.format(difference));
                        expDiffText.setText("0");
                    }
                    if (impValue < expUnit) {
                        difference = expUnit - impValue;
                        impDiffText.setText("0");
                        DecimalFormat decform = new DecimalFormat("0");
                        expDiffText.setText(decform.format(difference));
                    }
                }catch (Exception e){

                }
            }
        });

        // Mirrors the import watcher but is triggered by the export field. The shared fields
        // impValue, expUnit and difference hold whatever the last watcher to fire computed.
        expUnitEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (impUnitEdit.length() == 0) {
                        impValue =0.00;
                    } else {
                        impValue = Double.parseDouble(impUnitEdit.getText().toString());
                    }

                    // Example: import 500 with export cleared gives expUnit 0, so imp_diff shows
                    // "500" and exp_diff shows "0".
                    if (s.length() == 0) {
                        expUnit = 0.00;
                    } else {
                        expUnit = Double.parseDouble(s.toString());
                    }

                    if (impValue == expUnit) {
                        impDiffText.setText("0");
                        expDiffText.setText("0");
                    }
                    if (impValue > expUnit) {
                        difference = impValue - expUnit;
                        DecimalFormat decform = new DecimalFormat("0");
                        impDiffText.setText(decform.format(difference));
                        expDiffText.setText("0");
                    }
                    if (impValue < expUnit) {
                        difference = expUnit - impValue;
                        impDiffText.setText("0");
                        DecimalFormat decform = new DecimalFormat("0");
                        expDiffText.setText(decform.format(difference));
                    }
                }catch (Exception e){

                }
            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cat and comp are re-read from the launching Intent on every click rather than
                // stored once at creation.
                category=getIntent().getStringExtra("cat");
                component=getIntent().getStringExtra("comp");
                // These are raw text snapshots sent as strings. Only the load field is checked as
                // a number before sending.
                loadText=loadEdit.getText().toString();
                impUnitText=impUnitEdit.getText().toString();
                expUnitText=expUnitEdit.getText().toString();
                purText=purEdit.getText().toString();
                kvarhText=kvarhEdit.getText().toString();
                mdText=mdEdit.getText().toString();
                // Checks run top to bottom and stop at the first failure, which gets the error
                // message and focus. Load must be non-empty, pass ConfigHelper.isNumber and be at
                // least 10. Short-circuit order means parseDouble runs only after isNumber accepts
                // the text. Example: "8" fails and "10" passes.
                if(loadEdit.getText().toString().equals("") || !ConfigHelper.isNumber(loadEdit.getText().toString()) || Double.parseDouble(loadEdit.getText().toString())<10) {
                    loadEdit.setError(getString(R.string.toast_load_ltmd));
                    loadEdit.requestFocus();
                }else if(impUnitEdit.getText().toString().equals("")){
                    impUnitEdit.setError(getString(R.string.toast_unit));
                    impUnitEdit.requestFocus();
                }else if(expUnitEdit.getText().toString().equals("")){
                    expUnitEdit.setError(getString(R.string.toast_unit));
                    expUnitEdit.requestFocus();
                }else if(kvarhEdit.getText().toString().equals("")) {
                    kvarhEdit.setError(getString(R.string.toast_kvarh));
                    kvarhEdit.requestFocus();
                }else if(mdEdit.getText().toString().equals("")) {
                    mdEdit.setError(getString(R.string.toast_md));
                    mdEdit.requestFocus();
                }else if(purEdit.getText().toString().equals("")) {
                    purEdit.setError(getString(R.string.toast_pur));
                    purEdit.requestFocus();
                }else{
                    // A hidden fuel field means manual entry was not chosen, so the stock
                    // R.string.fuel text is sent as "fuel".
                    if(fuelEdit.getVisibility()!=View.VISIBLE){
                        fuelValue=getString(R.string.fuel);
                        resultIntent.putExtra("kvarh", kvarhText);
                        resultIntent.putExtra("md", mdText);
                        resultIntent.putExtra("load", loadText);
                        resultIntent.putExtra("imp_unit", impUnitText);
                        resultIntent.putExtra("exp_unit", expUnitText);
                        resultIntent.putExtra("cat", category);
                        resultIntent.putExtra("fuel", fuelValue);
                        resultIntent.putExtra("pur", purText);
                        resultIntent.putExtra("comp", component);
                        // Sends the selected ED label text, not its position, under "ed".
                        resultIntent.putExtra("ed", (edList.get(edSpinner.getSelectedItemPosition())));
                        // An explicit class target; the same resultIntent may still carry an "img"
                        // extra from an earlier help-image click.
                        resultIntent.setClass(getApplicationContext(),DVCAL_solarbil_View_LTMD_Bill.class);
                        startActivity(resultIntent);
                    }else {
                        // For a visible fuel field, empty text or a value that
                        // ConfigHelper.isFuelInRange rejects gets the fuel error, and nothing is
                        // sent.
                        if (fuelEdit.getText().toString().equals("") || !ConfigHelper.isFuelInRange(fuelEdit.getText().toString())) {
                            fuelEdit.setError(getString(R.string.toast_fuel));
                            fuelEdit.requestFocus();
                        } else {
                            // Sends the same ten extras as the hidden-fuel branch, except that
                            // "fuel" holds the typed value.
                            fuelValue = fuelEdit.getText().toString();
                            resultIntent.putExtra("kvarh", kvarhText);
                            resultIntent.putExtra("md", mdText);
                            resultIntent.putExtra("load", loadText);
                            resultIntent.putExtra("imp_unit", impUnitText);
                            resultIntent.putExtra("exp_unit", expUnitText);
                            resultIntent.putExtra("cat", category);
                            resultIntent.putExtra("fuel", fuelValue);
                            resultIntent.putExtra("pur", purText);
                            resultIntent.putExtra("comp", component);
                            resultIntent.putExtra("ed", (edList.get(edSpinner.getSelectedItemPosition())));
                            resultIntent.setClass(getApplicationContext(), DVCAL_solarbil_View_LTMD_Bill.class);
                            startActivity(resultIntent);
                        }
                    }
                }
            }
        });

        // Tags the shared Intent with img=load and opens DVCAL_solarbil_Demo_Bill. When online
        // this happens from the interstitial's close callback; when offline it happens at once.
        // The seven image listeners below follow the same flow with their own tag.
        loadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is put before the ad is requested, so it is already on the Intent when
                // onAdClosed launches it.
                resultIntent.putExtra("img","load");
                try{
                    if (AdHelper.isOnline(DVCAL_solarbil_LTMD_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_solarbil_LTMD_Bill_Cal.this).showInterstitialAd(DVCAL_solarbil_LTMD_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                resultIntent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                                startActivity(resultIntent);
                            }
                        },"",AdManager.interstitialAdId);
                    } else {
                        resultIntent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                        startActivity(resultIntent);
                    }
                }catch (Exception ex){
                    ex.getMessage();
                    // Uses the same "Showtoast" gate as onBackPressed; on failure the demo screen
                    // is not opened.
                    if(getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id","").equals("1")){ Toast.makeText(getApplicationContext(), "Click Catch="+ex.getMessage(), Toast.LENGTH_LONG).show();}
                }
            }
        });

        importUnitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Import-unit help image: same flow as the load image, only the tag differs.
                resultIntent.putExtra("img","imp_unit");
                try{
                    if (AdHelper.isOnline(DVCAL_solarbil_LTMD_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_solarbil_LTMD_Bill_Cal.this).showInterstitialAd(DVCAL_solarbil_LTMD_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                resultIntent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                                startActivity(resultIntent);
                            }
                        },"",AdManager.interstitialAdId);
                    } else {
                        resultIntent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                        startActivity(resultIntent);
                    }
                }catch (Exception ex){
                    ex.getMessage();
                    if(getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id","").equals("1")){ Toast.makeText(getApplicationContext(), "Click Catch="+ex.getMessage(), Toast.LENGTH_LONG).show();}
                }
            }
        });

        exportUnitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Export-unit help image: same flow, tagged exp_unit.
                resultIntent.putExtra("img","exp_unit");
                try{
                    if (AdHelper.isOnline(DVCAL_solarbil_LTMD_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_solarbil_LTMD_Bill_Cal.this).showInterstitialAd(DVCAL_solarbil_LTMD_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                resultIntent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                                startActivity(resultIntent);
                            }
                        },"",AdManager.interstitialAdId);
                    } else {
                        resultIntent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                        startActivity(resultIntent);
                    }
                }catch (Exception ex){
                    ex.getMessage();
                    if(getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id","").equals("1")){ Toast.makeText(getApplicationContext(), "Click Catch="+ex.getMessage(), Toast.LENGTH_LONG).show();}
                }
            }
        });

        fuelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fuel help image: same flow, tagged fuel.
                resultIntent.putExtra("img","fuel");
                try{
                    if (AdHelper.isOnline(DVCAL_solarbil_LTMD_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_solarbil_LTMD_Bill_Cal.this).showInterstitialAd(DVCAL_solarbil_LTMD_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                resultIntent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                                startActivity(resultIntent);
                            }
                        },"",AdManager.interstitialAdId);
                    } else {
                        resultIntent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                        startActivity(resultIntent);
                    }
                }catch (Exception ex){
                    ex.getMessage();
                    if(getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id","").equals("1")){ Toast.makeText(getApplicationContext(), "Click Catch="+ex.getMessage(), Toast.LENGTH_LONG).show();}
                }
            }
        });

        kvarhImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // kvarh help image: same flow, tagged kvarh.
                resultIntent.putExtra("img","kvarh");
                try{
                    if (AdHelper.isOnline(DVCAL_solarbil_LTMD_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_solarbil_LTMD_Bill_Cal.this).showInterstitialAd(DVCAL_solarbil_LTMD_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                resultIntent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                                startActivity(resultIntent);
                            }
                        },"",AdManager.interstitialAdId);
                    } else {
                        resultIntent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                        startActivity(resultIntent);
                    }
                }catch (Exception ex){
                    ex.getMessage();
                    if(getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id","").equals("1")){ Toast.makeText(getApplicationContext(), "Click Catch="+ex.getMessage(), Toast.LENGTH_LONG).show();}
                }
            }
        });

        mdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MD help image: same flow, tagged md.
                resultIntent.putExtra("img","md");
                try{
                    if (AdHelper.isOnline(DVCAL_solarbil_LTMD_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_solarbil_LTMD_Bill_Cal.this).showInterstitialAd(DVCAL_solarbil_LTMD_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                resultIntent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                                startActivity(resultIntent);
                            }
                        },"",AdManager.interstitialAdId);
                    } else {
                        resultIntent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                        startActivity(resultIntent);
                    }
                }catch (Exception ex){
                    ex.getMessage();
                    if(getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id","").equals("1")){ Toast.makeText(getApplicationContext(), "Click Catch="+ex.getMessage(), Toast.LENGTH_LONG).show();}
                }
            }
        });

        edImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ED help image: same flow, tagged ed.
                resultIntent.putExtra("img","ed");
                try{
                    if (AdHelper.isOnline(DVCAL_solarbil_LTMD_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_solarbil_LTMD_Bill_Cal.this).showInterstitialAd(DVCAL_solarbil_LTMD_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                resultIntent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                                startActivity(resultIntent);
                            }
                        },"",AdManager.interstitialAdId);
                    } else {
                        resultIntent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                        startActivity(resultIntent);
                    }
                }catch (Exception ex){
                    ex.getMessage();
                    if(getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id","").equals("1")){ Toast.makeText(getApplicationContext(), "Click Catch="+ex.getMessage(), Toast.LENGTH_LONG).show();}
                }
            }
        });

        purImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pur help image: same flow, tagged pur.
                resultIntent.putExtra("img","pur");
                try{
                    if (AdHelper.isOnline(DVCAL_solarbil_LTMD_Bill_Cal.this)) {
                        AdManager.getInstance(DVCAL_solarbil_LTMD_Bill_Cal.this).showInterstitialAd(DVCAL_solarbil_LTMD_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                resultIntent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                                startActivity(resultIntent);
                            }
                        },"",AdManager.interstitialAdId);
                    } else {
                        resultIntent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                        startActivity(resultIntent);
                    }
                }catch (Exception ex){
                    ex.getMessage();
                    if(getSharedPreferences("Showtoast", Context.MODE_PRIVATE).getString("id","").equals("1")){ Toast.makeText(getApplicationContext(), "Click Catch="+ex.getMessage(), Toast.LENGTH_LONG).show();}
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // Pause refresh when the activity is not visible
        try{
            // Removes the instance last set by onResume, which covers both its first post and its
            // self-reposts.
            handler.removeCallbacks(refreshRunnable);
        }catch(Exception e){
            e.printStackTrace();
        }
        // super.onPause runs even if removing the callback threw, since the exception is only
        // printed.
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resume refresh when the activity becomes visible again
        try{
            // Connectivity is checked only here; if the device is offline at resume, no refresh
            // loop starts until the next resume.
            if (AdHelper.isOnline(this)) {
                // Assigns the runnable and posts it in one step, so its first run happens
                // refreshDelay (15000 ms) later.
                handler.postDelayed(refreshRunnable = new Runnable() {
                    public void run() {
                        String refreshMode = AdManager.adRefreshMode;
                        // Reloads only when AdManager.adRefreshMode is exactly "Awesome". Any
                        // other mode, or null, skips the reload but still reschedules below.
                        if (refreshMode != null && refreshMode.equals("Awesome")) {
                            // Here the random pick chooses only the refresh id, the last argument;
                            // every other banner argument is index 0.
                            int i = new Random().nextInt(AdManager.bannerRefreshIds.length);
                            AdManager.getInstance(DVCAL_solarbil_LTMD_Bill_Cal.this).reloadBannerAd(findViewById(R.id.banner_container), AdManager.bannerAdIds[0], AdManager.bannerBackupIds[0], AdManager.bannerAppIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerNetworkIds[0], AdManager.bannerKeys[0], AdManager.adProvider, AdManager.bannerProvider, AdManager.adMode, AdManager.bannerSizes[0], AdManager.bannerStyles[0], AdManager.bannerColors[0], AdManager.bannerTextColors[0], AdManager.bannerButtonColors[0], AdManager.bannerBackgrounds[0], AdManager.bannerRefreshIds[i]);

                            int j = new Random().nextInt(AdManager.nativeRefreshIds.length);
                            // The native ad is reloaded through loadNativeAd with a random refresh
                            // id j and all other arguments from index 0.
                            AdManager.getInstance(DVCAL_solarbil_LTMD_Bill_Cal.this).loadNativeAd("2", findViewById(R.id.banner_container_nt), AdManager.nativeAdIds[0], AdManager.nativeBackupIds[0], AdManager.adProvider, AdManager.nativeAppIds[0], AdManager.nativePlacementIds[0], AdManager.nativeNetworkIds[0], AdManager.nativeKeys[0], AdManager.adMode, AdManager.nativeStyles[0], AdManager.nativeRefreshIds[j]);
                        }
                        // Reposts itself, so the check repeats every 15 seconds until onPause
                        // removes it.
                        handler.postDelayed(refreshRunnable, refreshDelay);
                    }
                }, refreshDelay);
            }
        }catch (Exception ex){
            // Scheduling failures are dropped, and super.onResume still runs.
            ex.getMessage();
        }
        super.onResume();
    }
}
