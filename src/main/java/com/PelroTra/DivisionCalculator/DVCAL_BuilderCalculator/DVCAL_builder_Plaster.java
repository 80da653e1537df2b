/*
 * Screen that turns ten numeric fields into plaster estimates, with ad slots around the form. The
 * estimates are an area and its cost, a wet volume split between cement and sand by two ratio
 * parts, a bag count, and that count times the thickness field's value. onCreate wires the views,
 * fills the banner and small native slots at once and posts the large native slot for later. The
 * button listener does all arithmetic on the main thread and writes five result labels. One
 * Handler field carries both the delayed native load and the repeating task that onResume
 * schedules, onPause cancels and onDestroy clears.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.text.DecimalFormat;
import java.util.Random;

@SuppressLint("ResourceType")
public class DVCAL_builder_Plaster extends DVCAL_BaseActivity {
    Button calculateButton;

    /**
     * Recreated on every onResume and rescheduling itself; onPause removes the instance stored
     * here, so the field must hold the most recently posted task.
     */
    Runnable bannerRefreshTask;
    private TextView rsView, rtvView, rccView, rcbView, rcpView;
    private EditText rocInput, rosInput, lengthInput, widthInput, heightInput, thicknessInput, dryInput, kgInput, nosInput, ccpInput;
    /**
     * Bound to the Looper of the thread that constructs the activity, the main thread, so posted
     * ad work runs where views may be touched.
     */
    Handler handler = new Handler();
    /**
     * Delay in milliseconds both before the first refresh after resume and between later
     * refreshes.
     */
    int refreshIntervalMs = 15000;



    @Override
    public void onBackPressed() {
        // Online, the interstitial is shown and finish runs from its callback, so the activity
        // closes only once the ad flow calls back; offline it finishes at once. If anything
        // throws, default back handling runs instead, and the exception text is toasted only when
        // the Showtoast preferences hold id equal to "1".
        try {
            if (AdHelper.isOnline(this)) {
                AdManager.getInstance(DVCAL_builder_Plaster.this).showInterstitial(this, (findViewById(R.id.interstial_container)), () -> {
                    finish();
                }, "", AdManager.interstitialMode);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            super.onBackPressed();
            SharedPreferences toastid = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String toast = toastid.getString("id", "");
            if (toast.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }







    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_builder_activity_plaster);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Only a notice: the dialog does not stop setup, and the ad code below checks connectivity
        // again on its own.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(this).show();
        }
        try {
            if (AdHelper.isOnline(this)) {
                // A random banner id is picked, and an empty entry falls back to index 0, while
                // every alternate array is read at index 0. An empty bannerIds array makes nextInt
                // throw, which the catch below swallows, leaving no banner.
                int randomNumber = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[randomNumber].isEmpty()) {
                    AdManager.getInstance(DVCAL_builder_Plaster.this).showBanner((findViewById(R.id.banner_container_ban1)), AdManager.bannerIds[0], AdManager.firstAltIds[0], AdManager.secondAltIds[0], AdManager.thirdAltIds[0], AdManager.fourthAltIds[0], AdManager.fifthAltIds[0], AdManager.primaryOption, AdManager.fullSizeOption, AdManager.secondaryOption, AdManager.sixthAltIds[0], AdManager.seventhAltIds[0], AdManager.eighthAltIds[0], AdManager.ninthAltIds[0], AdManager.tenthAltIds[0], AdManager.eleventhAltIds[0], AdManager.rotatingAltIds[0]);

                } else {
                    AdManager.getInstance(DVCAL_builder_Plaster.this).showBanner((findViewById(R.id.banner_container_ban1)), AdManager.bannerIds[randomNumber], AdManager.firstAltIds[0], AdManager.secondAltIds[0], AdManager.thirdAltIds[0], AdManager.fourthAltIds[0], AdManager.fifthAltIds[0], AdManager.primaryOption, AdManager.fullSizeOption, AdManager.secondaryOption, AdManager.sixthAltIds[0], AdManager.seventhAltIds[0], AdManager.eighthAltIds[0], AdManager.ninthAltIds[0], AdManager.tenthAltIds[0], AdManager.eleventhAltIds[0], AdManager.rotatingAltIds[0]);

                }
                // Same random pick with fallback to index 0 for the small native; the log prints
                // the chosen index against the rotating small array length.
                int randomNumber1 = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", randomNumber1 + "=" + AdManager.rotatingSmallAltIds.length);
                if (AdManager.nativeIds[randomNumber1].isEmpty()) {
                    AdManager.getInstance(this).showSmallNative("2", (findViewById(R.id.banner_container)), AdManager.nativeIds[0], AdManager.firstSmallAltIds[0], AdManager.primaryOption, AdManager.secondSmallAltIds[0], AdManager.thirdSmallAltIds[0], AdManager.fourthSmallAltIds[0], AdManager.fifthSmallAltIds[0], AdManager.secondaryOption, AdManager.sixthSmallAltIds[0], AdManager.rotatingSmallAltIds[0]);
                } else {
                    AdManager.getInstance(this).showSmallNative("2", (findViewById(R.id.banner_container)), AdManager.nativeIds[randomNumber1], AdManager.firstSmallAltIds[0], AdManager.primaryOption, AdManager.secondSmallAltIds[0], AdManager.thirdSmallAltIds[0], AdManager.fourthSmallAltIds[0], AdManager.fifthSmallAltIds[0], AdManager.secondaryOption, AdManager.sixthSmallAltIds[0], AdManager.rotatingSmallAltIds[0]);
                }


            } else {
                // Offline, both immediate slots get placeholder content from AdHelper instead.
                AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container_ban1));
                AdHelper.showOfflineSmallNative(this, findViewById(R.id.banner_container));
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // The large native loads 4 seconds after creation on the field handler; onPause does not
        // cancel it, onDestroy does.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isOnline(DVCAL_builder_Plaster.this)) {

                        int randomNumber = new Random().nextInt(AdManager.nativeIds.length);
                        // The template is made visible before the load call so the large native
                        // has a visible host; offline it is hidden and the placeholder goes into
                        // large_container.
                        findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                        if (AdManager.nativeIds[randomNumber].isEmpty()) {
                            AdManager.getInstance(DVCAL_builder_Plaster.this).showLargeNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.firstAltIds[0], AdManager.secondAltIds[0], AdManager.thirdAltIds[0], AdManager.fourthAltIds[0], AdManager.fifthAltIds[0], AdManager.primaryOption, AdManager.fullSizeOption, AdManager.secondaryOption, AdManager.sixthAltIds[0], AdManager.seventhAltIds[0], AdManager.eighthAltIds[0], AdManager.ninthAltIds[0], AdManager.tenthAltIds[0], AdManager.eleventhAltIds[0], AdManager.rotatingAltIds[0]);
                        } else {
                            AdManager.getInstance(DVCAL_builder_Plaster.this).showLargeNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeIds[randomNumber], AdManager.firstAltIds[0], AdManager.secondAltIds[0], AdManager.thirdAltIds[0], AdManager.fourthAltIds[0], AdManager.fifthAltIds[0], AdManager.primaryOption, AdManager.fullSizeOption, AdManager.secondaryOption, AdManager.sixthAltIds[0], AdManager.seventhAltIds[0], AdManager.eighthAltIds[0], AdManager.ninthAltIds[0], AdManager.tenthAltIds[0], AdManager.eleventhAltIds[0], AdManager.rotatingAltIds[0]);
                        }

                    } else {
                        findViewById(R.id.my_template).setVisibility(View.GONE);

                        AdHelper.showOfflineLargeNative(DVCAL_builder_Plaster.this, findViewById(R.id.large_container));

                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }, 4000);


        calculateButton = findViewById(R.id.btn);
        rocInput = findViewById(R.id.roc);
        rosInput = findViewById(R.id.ros);
        lengthInput = findViewById(R.id.l);
        widthInput = findViewById(R.id.w);
        heightInput = findViewById(R.id.h);
        thicknessInput = findViewById(R.id.t);
        dryInput = findViewById(R.id.dry);
        kgInput = findViewById(R.id.kg);
        nosInput = findViewById(R.id.nos);
        ccpInput = findViewById(R.id.ccp);
        rtvView = findViewById(R.id.rtv);
        rcbView = findViewById(R.id.rcb);
        rccView = findViewById(R.id.rcc);
        rcpView = findViewById(R.id.rcp);
        rsView = findViewById(R.id.rs);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Hides the keyboard first; when nothing has focus getCurrentFocus returns
                    // null and the resulting exception is swallowed, so the calculation still
                    // proceeds.
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }

                // Only literally empty fields are rejected here; text such as spaces passes this
                // check and fails later in Double.valueOf, which ends in the NumberFormatException
                // toast.
                if (rocInput.getText().toString().equals("") || rosInput.getText().toString().equals("") || lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("") || heightInput.getText().toString().equals("") || thicknessInput.getText().toString().equals("") || dryInput.getText().toString().equals("") || kgInput.getText().toString().equals("") || nosInput.getText().toString().equals("") || ccpInput.getText().toString().equals("")) {
                    Toast.makeText(DVCAL_builder_Plaster.this, "Please enter some details",
                            Toast.LENGTH_SHORT).show();
                } else {
                    String roc = rocInput.getText().toString();
                    String ros = rosInput.getText().toString();
                    String length = lengthInput.getText().toString();
                    String width = widthInput.getText().toString();
                    String height = heightInput.getText().toString();
                    String dry = dryInput.getText().toString();
                    String ton = thicknessInput.getText().toString();
                    String kg = kgInput.getText().toString();
                    String nos = nosInput.getText().toString();
                    String cost_p = ccpInput.getText().toString();

                    try {
                    // All ten values are parsed before any label is written, so a bad entry leaves
                    // every result unchanged from the previous press.
                    double roc1 = Double.valueOf(rocInput.getText().toString());
                    double ros1 = Double.valueOf(rosInput.getText().toString());
                    double length1 = Double.valueOf(lengthInput.getText().toString());
                    double width1 = Double.valueOf(widthInput.getText().toString());
                    double height1 = Double.valueOf(heightInput.getText().toString());
                    double dry1 = Double.valueOf(dryInput.getText().toString());
                    double ton1 = Double.valueOf(thicknessInput.getText().toString());
                    double kg1 = Double.valueOf(kgInput.getText().toString());
                    double nos1 = Double.valueOf(nosInput.getText().toString());
                    double cost_p1 = Double.valueOf(ccpInput.getText().toString());

                    //  PLASTER :
                    double Plastervolume = (length1 * width1 * nos1);
                    // Plastervolume is length times width times the nos count, with no thickness
                    // in it; with length 10, width 10 and nos 1 it is 100, and a ccp of 20 gives
                    // rcc 2000. The pattern has no required integer digit, so 0.8155 prints as
                    // .816, and trailing zeros after the point are dropped.
                    DecimalFormat x = new DecimalFormat("##.###");
                    rtvView.setText(x.format(Plastervolume));
                    double rcc = Plastervolume * cost_p1;
                    rccView.setText(x.format(rcc));
                    // height is entered in millimetres and converted to feet
                    double wetvolume = (length1 * width1 * (height1 / 304.80) * dry1 * nos1);
                    // Worked example for the wet volume above: height 12 gives 12 / 304.80 =
                    // 0.03937, and with length 10, width 10, dry 1.27 and nos 1 the wet volume is
                    // 100 × 0.03937 × 1.27 ≈ 5.0.
                    double sand;
                    double rs;
                    // sand holds the total number of mix parts, so roc1 / sand and ros1 / sand are
                    // the cement and sand shares of the wet volume and add up to all of it. A zero
                    // total makes these divisions give NaN or infinity instead of throwing, and
                    // that value is what gets shown.
                    sand = (roc1 + ros1);
                    // With roc 1 and ros 4 the cement share is 1/5 of 5.0, that is 1.0; times
                    // 40.776259 and divided by a kg of 50 this gives 0.8155 bags, shown as .816. A
                    // kg of 0 yields infinity.
                    double cementBags = (((roc1 / sand) * wetvolume) * 40.776259 / kg1);
                    rcbView.setText(x.format(cementBags));
                    // Multiplies the unrounded bag count, not the rounded label text, by the
                    // thickness field's value; 0.8155 × 400 gives 326.21.
                    double rcps = (cementBags * ton1);
                    rcpView.setText(x.format(rcps));
                    // Sand uses the same wet volume with the ros share: 5.0 × 4/5 = 4, displayed
                    // as 4.
                    double sandvolume = ((wetvolume * (ros1 / sand)));
                    rs = (sandvolume);
                    DecimalFormat s = new DecimalFormat("##.###");

                    rsView.setText(s.format(rs));
                    } catch (NumberFormatException e) {
                        Toast.makeText(DVCAL_builder_Plaster.this, "Please enter valid numbers",
                                Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });
        // The up arrow is enabled only when an action bar exists; its press arrives in
        // onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home press finishes directly, bypassing the interstitial path in onBackPressed, and
        // the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        try {
            // Only the refresh loop is removed here, which keeps it from running while the screen
            // is not in the foreground; onResume posts a fresh one.
            handler.removeCallbacks(bannerRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, both the
        // refresh loop and the delayed large native, so none runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        try {

            // Connectivity is checked once per resume; offline, no loop is scheduled until the
            // next resume, and a running loop never rechecks it.
            if (AdHelper.isOnline(this)) {
                bannerRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Ads reload only when adMode equals "Awesome"; in any other mode,
                        // including null, the task just reschedules itself. Banner and native ids
                        // are read at index 0 here, only the rotating arrays are sampled, and
                        // randomNumber3 serves both the banner and the large native.
                        if (AdManager.adMode != null) {
                            if (AdManager.adMode.equals("Awesome")) {
                                int randomNumber3 = new Random().nextInt(AdManager.rotatingAltIds.length);
                                AdManager.getInstance(DVCAL_builder_Plaster.this).showBanner((findViewById(R.id.banner_container_ban1)), AdManager.bannerIds[0], AdManager.firstAltIds[0], AdManager.secondAltIds[0], AdManager.thirdAltIds[0], AdManager.fourthAltIds[0], AdManager.fifthAltIds[0], AdManager.primaryOption, AdManager.fullSizeOption, AdManager.secondaryOption, AdManager.sixthAltIds[0], AdManager.seventhAltIds[0], AdManager.eighthAltIds[0], AdManager.ninthAltIds[0], AdManager.tenthAltIds[0], AdManager.eleventhAltIds[0], AdManager.rotatingAltIds[randomNumber3]);

                                int randomNumber2 = new Random().nextInt(AdManager.rotatingSmallAltIds.length);
                                AdManager.getInstance(DVCAL_builder_Plaster.this).showSmallNative("2", (findViewById(R.id.banner_container)), AdManager.nativeIds[0], AdManager.firstSmallAltIds[0], AdManager.primaryOption, AdManager.secondSmallAltIds[0], AdManager.thirdSmallAltIds[0], AdManager.fourthSmallAltIds[0], AdManager.fifthSmallAltIds[0], AdManager.secondaryOption, AdManager.sixthSmallAltIds[0], AdManager.rotatingSmallAltIds[randomNumber2]);
                                AdManager.getInstance(DVCAL_builder_Plaster.this).showLargeNative((findViewById(R.id.large_container)), findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.firstAltIds[0], AdManager.secondAltIds[0], AdManager.thirdAltIds[0], AdManager.fourthAltIds[0], AdManager.fifthAltIds[0], AdManager.primaryOption, AdManager.fullSizeOption, AdManager.secondaryOption, AdManager.sixthAltIds[0], AdManager.seventhAltIds[0], AdManager.eighthAltIds[0], AdManager.ninthAltIds[0], AdManager.tenthAltIds[0], AdManager.eleventhAltIds[0], AdManager.rotatingAltIds[randomNumber3]);

                            }
                        }
                        // Rescheduling through the field keeps the chain going until onPause or
                        // onDestroy removes it.
                        handler.postDelayed(bannerRefreshTask, refreshIntervalMs);
                    }
                };
                handler.postDelayed(bannerRefreshTask, refreshIntervalMs);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        super.onResume();
    }
}
