/*
 * Collects a solar bill's inputs (load, imported and exported units, a purchase value, one of
 * seven ed rates, one of two durations and an optional fuel value), checks them, and passes them
 * as string extras to DVCAL_solarbil_View_NRGP_Bill. Category and company arrive as the "cat" and
 * "comp" extras and are forwarded unchanged. As the user types, two text watchers keep the import
 * and export difference readouts current. Each help image opens DVCAL_solarbil_Demo_Bill with an
 * "img" extra naming its field, after an interstitial when online. Banner and native ads load in
 * onCreate, and onResume starts a 15-second refresh loop that onPause stops.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import config.ConfigHelper;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class DVCAL_solarbil_GLP_Bill_Cal extends DVCAL_BaseActivity {


    /**
     * Spinner labels in display order; a spinner's selected position is used as the index into its
     * list when calculate is tapped.
     */
    private ArrayList<String> edOptions = new ArrayList<>();
    private ArrayList<String> durationOptions = new ArrayList<>();
    Spinner edSpinner;
    Spinner durationSpinner;
    /**
     * Set only when calculate is tapped, from the ed spinner's current label.
     */
    private String edRate;
    /**
     * Replaced in onCreate by the "cat" extra, so it becomes null if the launching intent lacks
     * that extra, and null is then forwarded.
     */
    private String category = "";
    private String company = "";
    private String duration = "";
    TextView fuelLabel;
    TextView fuelHintText;
    /**
     * Last parsed export reading, written by both text watchers together with impValue.
     */
    double expValue = 0d;
    private String expUnit = "";
    private String fuelValue = "";
    /**
     * One Intent serves every navigation in this screen, so extras put by an earlier click, such
     * as "img", are still present when a later click starts an activity.
     */
    private Intent intent = new Intent();
    ImageView exportUnitImage;
    ImageView edImage;
    ImageView importUnitImage;
    ImageView fuelImage;
    ImageView purImage;
    ImageView loadImage;
    Button calculateButton;
    double impValue = 0d;
    private String impUnit = "";
    private String loadValue = "";
    private String purValue = "";
    /**
     * Absolute difference between impValue and expValue, recomputed on every keystroke in either
     * unit field.
     */
    double diffValue = 0d;
    EditText loadEdit;
    EditText impUnitEdit;
    EditText expUnitEdit;
    EditText purEdit;
    EditText fuelEdit;
    Runnable refreshRunnable;
    /**
     * Created during field initialisation on the thread that constructs the activity, so the
     * refresh runnable is posted back to that thread's looper.
     */
    Handler handler = new Handler();
    /**
     * Delay in milliseconds both before the first banner refresh and between later refreshes.
     */
    int refreshDelayMs = 15000;
    TextView expDiffText;
    TextView impDiffText;

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so that the inflated layout and the getString calls below
        // resolve in the stored language.
        applyStoredLanguage();

        setContentView(R.layout.dvcal_solarbil_activity_glp__bill__cal);
        // The dialog only informs the user; onCreate carries on and sets up every input either
        // way.
        if (!AdHelper.isConnected(DVCAL_solarbil_GLP_Bill_Cal.this)){
            new NoInternetDialog(DVCAL_solarbil_GLP_Bill_Cal.this).show();
        }
            /// start ads
        try {
            if (AdHelper.isConnected(DVCAL_solarbil_GLP_Bill_Cal.this)) {
                Random random = new Random();
                // A random index picks the banner unit id; if that entry is an empty string, index
                // 0 is used instead. For example, with three ids and a pick of 2 whose entry is
                // empty, bannerUnitIds[0] is shown. Every other argument always comes from index
                // 0. An empty array makes nextInt throw, and the catch below then skips the native
                // ad as well.
                int bannerIds = random.nextInt(AdManager.bannerUnitIds.length);
                if (AdManager.bannerUnitIds[bannerIds].isEmpty()) {
                    // Show Banner
                    AdManager.getInstance(DVCAL_solarbil_GLP_Bill_Cal.this).showBanner(findViewById(R.id.banner_container), AdManager.bannerUnitIds[0],
                            AdManager.bannerAltUnitIds[0],AdManager.bannerNetworkIds[0],AdManager.bannerRefreshIds[0],AdManager.APP_BANNER_FORMAT[0],
                            AdManager.APP_BANNER_SIZE[0],AdManager.bannerAppKey,AdManager.bannerAppSecret,AdManager.AdPlacement,
                            AdManager.bannerPrimaryIds[0],AdManager.bannerSecondaryIds[0],AdManager.bannerTertiaryIds[0],
                            AdManager.bannerQuaternaryIds[0], AdManager.bannerQuinaryIds[0],AdManager.bannerSenaryIds[0],
                            AdManager.bannerRandomIds[0]);
                } else {
                    // Show Banner
                    AdManager.getInstance(DVCAL_solarbil_GLP_Bill_Cal.this).showBanner(findViewById(R.id.banner_container), AdManager.bannerUnitIds[bannerIds],
                            AdManager.bannerAltUnitIds[0],AdManager.bannerNetworkIds[0],AdManager.bannerRefreshIds[0],AdManager.APP_BANNER_FORMAT[0],
                            AdManager.APP_BANNER_SIZE[0],AdManager.bannerAppKey,AdManager.bannerAppSecret,AdManager.AdPlacement,
                            AdManager.bannerPrimaryIds[0],AdManager.bannerSecondaryIds[0],AdManager.bannerTertiaryIds[0],
                            AdManager.bannerQuaternaryIds[0], AdManager.bannerQuinaryIds[0],AdManager.bannerSenaryIds[0],
                            AdManager.bannerRandomIds[0]);
                }
                Random randomID = new Random();
                int NativeIds = randomID.nextInt(AdManager.nativeUnitIds.length);
                // Logs the chosen native index next to the length of the fallback id array.
                Log.e("#admob_kll",NativeIds+"="+AdManager.nativeFallbackIds.length);

                // Show Native ads
                if (AdManager.nativeUnitIds[NativeIds].isEmpty()) {
                    // Same fallback rule as the banner: an empty randomly chosen native unit id
                    // falls back to index 0, and the remaining arguments always use index 0.
                    AdManager.getInstance(DVCAL_solarbil_GLP_Bill_Cal.this).showNativeBanner("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeUnitIds[0],AdManager.nativeAltIds[0],AdManager.bannerAppKey,AdManager.nativeNetworkIds[0],
                            AdManager.nativeRefreshIds[0],AdManager.APP_NATIVE_FORMAT[0],AdManager.APP_Native_SIZE[0],AdManager.AdPlacement,AdManager.nativePrimaryIds[0],
                            AdManager.nativeFallbackIds[0]);

                } else {
                    // Show Native ads
                    AdManager.getInstance(DVCAL_solarbil_GLP_Bill_Cal.this).showNativeBanner("2", findViewById(R.id.banner_container_nt),
                            AdManager.nativeUnitIds[NativeIds],AdManager.nativeAltIds[0],AdManager.bannerAppKey,AdManager.nativeNetworkIds[0],
                            AdManager.nativeRefreshIds[0],AdManager.APP_NATIVE_FORMAT[0],AdManager.APP_Native_SIZE[0],AdManager.AdPlacement,AdManager.nativePrimaryIds[0],
                            AdManager.nativeFallbackIds[0]);
                }
            } else {
                // Offline path: the ad containers are handed to AdHelper's loaders instead of
                // AdManager.
                AdHelper.loadBanner(DVCAL_solarbil_GLP_Bill_Cal.this, findViewById(R.id.banner_container));
                AdHelper.loadNativeBanner(DVCAL_solarbil_GLP_Bill_Cal.this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e ){
            // The exception is discarded, so an ad failure never stops the input setup that
            // follows this block.
            e.getMessage();
        }


        // These lookups depend on setContentView having run, otherwise findViewById returns null.
        edSpinner = findViewById(R.id.spin_ed);
        durationSpinner = findViewById(R.id.spin_duration);
        calculateButton = findViewById(R.id.btn_calculate);
        loadImage = findViewById(R.id.img_load);
        importUnitImage = findViewById(R.id.img_import_unit);
        exportUnitImage = findViewById(R.id.img_export_unit);
        fuelImage = findViewById(R.id.img_fuel);
        edImage = findViewById(R.id.img_ed);
        purImage = findViewById(R.id.img_pur);
        impDiffText = findViewById(R.id.imp_diff);
        expDiffText = findViewById(R.id.exp_diff);

        fuelLabel = findViewById(R.id.text_fuel);
        fuelHintText = findViewById(R.id.text_fuel1);
        // This text goes with the hidden fuel state; the label's click listener swaps it with the
        // click_to_hide text when the fuel inputs are shown.
        fuelLabel.setText(getString(R.string.current_fuel) + getString(R.string.fuel) + "\n" + getString(R.string.enter_manualy));
        loadEdit = findViewById(R.id.edit_load);
        impUnitEdit = findViewById(R.id.edit_imp_unit);
        expUnitEdit = findViewById(R.id.edit_exp_unit);
        fuelEdit = findViewById(R.id.edit_fuel);
        purEdit = findViewById(R.id.edit_pur);
        category = getIntent().getStringExtra("cat");
        company = getIntent().getStringExtra("comp");


        // Seven labels in ascending order of their resource names; the same list is read back by
        // index in the calculate handler.
        edOptions.add(getString(R.string.ed0));
        edOptions.add(getString(R.string.ed5));
        edOptions.add(getString(R.string.ed7));
        edOptions.add(getString(R.string.ed10));
        edOptions.add(getString(R.string.ed15));
        edOptions.add(getString(R.string.ed20));
        edOptions.add(getString(R.string.ed25));
        ArrayAdapter edDataAdapter = new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, edOptions);
        edSpinner.setAdapter(edDataAdapter);
        // Position 4 is the fifth entry, the ed15 label, which is preselected.
        edSpinner.setSelection(4);

        // Two choices; with no setSelection call, position 0 (the dur_2month label) starts
        // selected.
        durationOptions.add(getString(R.string.dur_2month));
        durationOptions.add(getString(R.string.dur_month));
        ArrayAdapter durDataAdapter = new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, durationOptions);
        durationSpinner.setAdapter(durDataAdapter);
        // Shows or hides the fuel hint, image and edit box as a group. The edit box's visibility
        // later decides whether calculate validates the typed fuel or sends the default fuel
        // string.
        fuelLabel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (fuelHintText.getVisibility() == View.VISIBLE) {
                    fuelLabel.setText(getString(R.string.current_fuel) + getString(R.string.fuel) + "\n" + getString(R.string.enter_manualy));
                    fuelHintText.setVisibility(View.GONE);
                    fuelImage.setVisibility(View.GONE);
                    fuelEdit.setVisibility(View.GONE);
                } else {
                    fuelLabel.setText(getString(R.string.current_fuel) + getString(R.string.fuel) + "\n" + getString(R.string.click_to_hide));
                    fuelHintText.setVisibility(View.VISIBLE);
                    fuelImage.setVisibility(View.VISIBLE);
                    fuelEdit.setVisibility(View.VISIBLE);
                }
            }
        });


        // Recomputes the difference readouts from both unit fields, not only the one being edited,
        // so the result is the same whichever field changed.
        impUnitEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {
                try {

                    // An empty field counts as 0, so clearing one field shows the other field's
                    // full value as the difference.
                    if (editable.length() == 0) {
                        impValue = 0d;
                    } else {
                        // Input such as a lone "." or "-" makes parseDouble throw. The catch then
                        // leaves both readouts showing their previous text, and impValue keeps its
                        // old value.
                        impValue = Double.parseDouble(editable.toString());
                    }

                    if (expUnitEdit.length() == 0) {
                        expValue = 0d;
                    } else {
                        expValue = Double.parseDouble(expUnitEdit.getText().toString());
                    }

                    // The three comparisons are mutually exclusive for ordinary numbers: equal
                    // values show 0 on both sides, otherwise only the larger side shows a nonzero
                    // difference.
                    if (impValue == expValue) {
                        impDiffText.setText("0");
                        expDiffText.setText("0");
                    }

                    if (impValue > expValue) {
                        diffValue = impValue - expValue;
                        // DecimalFormat("0") rounds to a whole number with half-even rounding. For
                        // import 120.6 and export 100 the difference 20.6 shows as "21", and a
                        // difference of exactly 20.5 shows as "20".
                        impDiffText.setText(new DecimalFormat("0").format(diffValue));
                        expDiffText.setText("0");
                    }
                    if (impValue < expValue) {
                        diffValue = expValue - impValue;
                        impDiffText.setText("0");
                        expDiffText.setText(new DecimalFormat("0").format(diffValue));
                    }
                } catch (Exception unused) {
                }
            }
        });
        // Mirror of the import watcher. Here the edited text is the export value and the import
        // value is read from its field, with the same empty, parse-failure and rounding behaviour.
        expUnitEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {
                try {

                    if (impUnitEdit.length() == 0) {
                        impValue = 0d;
                    } else {
                        impValue = Double.parseDouble(impUnitEdit.getText().toString());
                    }

                    if (editable.length() == 0) {
                        expValue = 0d;
                    } else {
                        expValue = Double.parseDouble(editable.toString());
                    }
                    if (impValue == expValue) {
                        impDiffText.setText("0");
                        expDiffText.setText("0");
                    }
                    if (impValue > expValue) {
                        diffValue = impValue - expValue;
                        impDiffText.setText(new DecimalFormat("0").format(diffValue));
                        expDiffText.setText("0");
                    }
                    if (impValue < expValue) {
                        diffValue = expValue - impValue;
                        impDiffText.setText("0");
                        expDiffText.setText(new DecimalFormat("0").format(diffValue));
                    }
                } catch (Exception unused) {
                }
            }
        });
        // Checks the inputs in a fixed order and launches the bill view when they pass.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Raw strings are forwarded as they are; nothing here checks that they are
                // numbers.
                loadValue = loadEdit.getText().toString();
                impUnit = impUnitEdit.getText().toString();
                expUnit = expUnitEdit.getText().toString();
                purValue = purEdit.getText().toString();
                edRate = edOptions.get(edSpinner.getSelectedItemPosition());
                duration = durationOptions.get(durationSpinner.getSelectedItemPosition());
                // Only the first empty field, in the order load, import, export, purchase, gets an
                // error and focus. Later fields are not examined until that one is filled.
                if (loadEdit.getText().toString().equals("")) {
                    loadEdit.setError(getString(R.string.toast_load));
                    loadEdit.requestFocus();
                } else if (impUnitEdit.getText().toString().equals("")) {
                    impUnitEdit.setError(getString(R.string.toast_unit));
                    impUnitEdit.requestFocus();
                } else if (expUnitEdit.getText().toString().equals("")) {
                    expUnitEdit.setError(getString(R.string.toast_unit));
                    expUnitEdit.requestFocus();
                } else if (purEdit.getText().toString().equals("")) {
                    purEdit.setError(getString(R.string.toast_pur));
                    purEdit.requestFocus();
                } else if (fuelEdit.getVisibility() != View.VISIBLE) {
                    fuelValue = getString(R.string.fuel);
                    intent.putExtra("load", loadValue);
                    intent.putExtra("imp_unit", impUnit);
                    intent.putExtra("exp_unit", expUnit);
                    // Reads the same label as edRate, looked up again from the spinner.
                    intent.putExtra("ed_rate", edOptions.get(edSpinner.getSelectedItemPosition()));
                    intent.putExtra("cat", category);
                    intent.putExtra("fuel", fuelValue);
                    intent.putExtra("comp", company);
                    intent.putExtra("pur", purValue);
                    intent.putExtra("dur", duration);
                    intent.setClass(getApplicationContext(), DVCAL_solarbil_View_NRGP_Bill.class);
                    startActivity(intent);
                } else if (fuelEdit.getText().toString().equals("") || !ConfigHelper.isFuelInRange(fuelEdit.getText().toString())) {
                    fuelEdit.setError(getString(R.string.toast_fuel));
                    fuelEdit.requestFocus();
                } else {
                    // Only this branch forwards the fuel value the user typed.
                    fuelValue = fuelEdit.getText().toString();
                    intent.putExtra("load", loadValue);
                    intent.putExtra("imp_unit", impUnit);
                    intent.putExtra("exp_unit", expUnit);
                    intent.putExtra("ed_rate", edOptions.get(edSpinner.getSelectedItemPosition()));
                    intent.putExtra("cat", category);
                    intent.putExtra("fuel", fuelValue);
                    intent.putExtra("comp", company);
                    intent.putExtra("pur", purValue);
                    intent.putExtra("dur", duration);
                    intent.setClass(getApplicationContext(), DVCAL_solarbil_View_NRGP_Bill.class);
                    startActivity(intent);
                }
            }
        });
        // Each help image follows one pattern: tag the intent with the field name, then open the
        // demo bill, after an interstitial when online and directly when offline.
        loadImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The extra is set before the ad call so that it is already on the shared intent
                // when onAdClosed starts the activity.
                intent.putExtra("img", "load");
                try {
                if (AdHelper.isConnected(DVCAL_solarbil_GLP_Bill_Cal.this)){
                    // While online, the demo screen is started only from onAdClosed, so it opens
                    // once AdManager reports the ad as closed.
                    AdManager.getInstance(DVCAL_solarbil_GLP_Bill_Cal.this).showInterstitial(DVCAL_solarbil_GLP_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            intent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                            startActivity(intent);
                        }
                    },  "", AdManager.interstitialPlacement);
                } else {
                    intent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                    startActivity(intent);
                }
                } catch (Exception e ){
                    e.getMessage();
                    // The exception text is shown only when the "Showtoast" preferences hold "1"
                    // under "id"; in either case the demo screen is not opened on this path.
                    if (getSharedPreferences("Showtoast",Context.MODE_PRIVATE).getString("id","").equals("1"))
                        Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same flow as the load image, tagging the intent with "imp_unit".
        importUnitImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                intent.putExtra("img", "imp_unit");
                try {
                    if (AdHelper.isConnected(DVCAL_solarbil_GLP_Bill_Cal.this)){
                        AdManager.getInstance(DVCAL_solarbil_GLP_Bill_Cal.this).showInterstitial(DVCAL_solarbil_GLP_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                intent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        intent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                        startActivity(intent);
                    }
                } catch (Exception e ){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",Context.MODE_PRIVATE).getString("id","").equals("1"))
                        Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same flow as the load image, tagging the intent with "exp_unit".
        exportUnitImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                intent.putExtra("img", "exp_unit");
                try {
                    if (AdHelper.isConnected(DVCAL_solarbil_GLP_Bill_Cal.this)){
                        AdManager.getInstance(DVCAL_solarbil_GLP_Bill_Cal.this).showInterstitial(DVCAL_solarbil_GLP_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                intent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        intent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                        startActivity(intent);
                    }
                } catch (Exception e ){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",Context.MODE_PRIVATE).getString("id","").equals("1"))
                        Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same flow as the load image, tagging the intent with "fuel"; the image can be tapped
        // only while the fuel inputs are visible.
        fuelImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                intent.putExtra("img", "fuel");

                try {
                    if (AdHelper.isConnected(DVCAL_solarbil_GLP_Bill_Cal.this)){
                        AdManager.getInstance(DVCAL_solarbil_GLP_Bill_Cal.this).showInterstitial(DVCAL_solarbil_GLP_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                intent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                                startActivity(intent);
                            }
                        },  "", AdManager.interstitialPlacement);
                    } else {
                        intent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                        startActivity(intent);
                    }
                } catch (Exception e ){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",Context.MODE_PRIVATE).getString("id","").equals("1"))
                        Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same flow as the load image, tagging the intent with "ed".
        edImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                intent.putExtra("img", "ed");

                try {
                    if (AdHelper.isConnected(DVCAL_solarbil_GLP_Bill_Cal.this)){
                        AdManager.getInstance(DVCAL_solarbil_GLP_Bill_Cal.this).showInterstitial(DVCAL_solarbil_GLP_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                intent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                                startActivity(intent);
                            }
                        }, "", AdManager.interstitialPlacement);
                    } else {
                        intent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                        startActivity(intent);
                    }
                } catch (Exception e ){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",Context.MODE_PRIVATE).getString("id","").equals("1"))
                        Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();
                }
            }
        });

        // Same flow as the load image, tagging the intent with "pur".
        purImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                intent.putExtra("img", "pur");

                try {
                    if (AdHelper.isConnected(DVCAL_solarbil_GLP_Bill_Cal.this)){
                        AdManager.getInstance(DVCAL_solarbil_GLP_Bill_Cal.this).showInterstitial(DVCAL_solarbil_GLP_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                intent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                                startActivity(intent);
                            }
                        },  "", AdManager.interstitialPlacement);
                    } else {
                        intent.setClass(getApplicationContext(), DVCAL_solarbil_Demo_Bill.class);
                        startActivity(intent);
                    }
                } catch (Exception e ){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",Context.MODE_PRIVATE).getString("id","").equals("1"))
                        Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // On close, offline, and when showing the ad fails, finish() is called.
        try {
            // Back never calls super.onBackPressed; leaving the screen depends on one of the
            // finish calls below.
            if (AdHelper.isConnected(DVCAL_solarbil_GLP_Bill_Cal.this)) {
                AdManager.getInstance(DVCAL_solarbil_GLP_Bill_Cal.this).showInterstitial(DVCAL_solarbil_GLP_Bill_Cal.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialPlacement);
            } else {
                finish();
            }
        } catch (Exception e ){
            e.getMessage();
            // The toast uses the same "Showtoast"/"id" preference gate as the image handlers.
            if (getSharedPreferences("Showtoast",Context.MODE_PRIVATE).getString("id","").equals("1"))
                Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Reads the language code saved under "lang" in the "Language" preferences, defaulting to "en"
     * when nothing is stored.
     */
    private void applyStoredLanguage() {
        SharedPreferences sharedPreferences = getSharedPreferences("Language", Context.MODE_PRIVATE);
        String lang = sharedPreferences.getString("lang", "en");
        setAppLanguage(lang);
    }
    private void setAppLanguage(String languageCode) {
        // 1. Set the locale
        Locale locale = new Locale(languageCode);
        // Locale.setDefault changes the JVM-wide default, so later default-locale formatting
        // anywhere in the process also uses this language.
        Locale.setDefault(locale);

        // 2. Set the configuration

        Configuration config = new Configuration();
        // Only the locale is set on a fresh Configuration before it is applied to the base
        // context's resources.
        config.locale = locale;

        // 3. Update the configuration
        getBaseContext().getResources().updateConfiguration(
                config, getResources().getDisplayMetrics());
    }

    @Override
    protected void onPause() {
        try {
            // Removing the pending runnable stops the refresh loop while the screen is not in
            // front. The try/catch keeps onPause going if this throws, so super.onPause is still
            // reached.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // The loop is started only if the device is online at resume time. Connectivity is not
            // checked again on later runs.
            if (AdHelper.isConnected(DVCAL_solarbil_GLP_Bill_Cal.this)) {
                // Each resume creates a fresh runnable and stores it in the field that onPause
                // removes and that run reposts.
                refreshRunnable = new Runnable() {

                    @Override
                    public void run() {
                        String adStatus = AdManager.adStatus;
                        // Ads refresh only when AdManager.adStatus equals "Awesome"; any other
                        // value, or null, just schedules the next check.
                        if (adStatus!=null && adStatus.equals("Awesome")) {
                            Random random = new Random();
                            // Here the random pick selects the last banner argument from
                            // bannerRandomIds, while the unit id stays at index 0.
                            int bannerIds = random.nextInt(AdManager.bannerRandomIds.length);
                            // Refresh Ads
                            AdManager.getInstance(DVCAL_solarbil_GLP_Bill_Cal.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerUnitIds[0],
                                    AdManager.bannerAltUnitIds[0],AdManager.bannerNetworkIds[0],AdManager.bannerRefreshIds[0],AdManager.APP_BANNER_FORMAT[0],
                                    AdManager.APP_BANNER_SIZE[0],AdManager.bannerAppKey,AdManager.bannerAppSecret,AdManager.AdPlacement,
                                    AdManager.bannerPrimaryIds[0],AdManager.bannerSecondaryIds[0],AdManager.bannerTertiaryIds[0],
                                    AdManager.bannerQuaternaryIds[0], AdManager.bannerQuinaryIds[0],AdManager.bannerSenaryIds[0],
                                    AdManager.bannerRandomIds[bannerIds]);
                            // Refresh Native Ads
                            Random randomID = new Random();
                            // Here the random pick selects the native fallback id, while the unit
                            // id stays at index 0.
                            int NativeIds = randomID.nextInt(AdManager.nativeFallbackIds.length);
                            AdManager.getInstance(DVCAL_solarbil_GLP_Bill_Cal.this).showNativeBanner("2", findViewById(R.id.banner_container_nt),
                                    AdManager.nativeUnitIds[0],AdManager.nativeAltIds[0],AdManager.bannerAppKey,AdManager.nativeNetworkIds[0],
                                    AdManager.nativeRefreshIds[0],AdManager.APP_NATIVE_FORMAT[0],AdManager.APP_Native_SIZE[0],AdManager.AdPlacement,AdManager.nativePrimaryIds[0],
                                    AdManager.nativeFallbackIds[NativeIds]);
                        }
                        // Reposting itself keeps the loop running every refreshDelayMs until
                        // onPause removes it, even on runs where no ads were refreshed.
                        handler.postDelayed(refreshRunnable, refreshDelayMs);
                    }
                };
                // Start the initial refresh routine
                handler.postDelayed(refreshRunnable, refreshDelayMs);
            }
        } catch (Exception e ){
            // Errors while setting up the loop are discarded, and super.onResume still runs after
            // this block.
            e.getMessage();
        }
        super.onResume();
    }

}
