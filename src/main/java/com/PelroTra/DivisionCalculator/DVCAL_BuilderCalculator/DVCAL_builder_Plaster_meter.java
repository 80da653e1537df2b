/*
 * Plaster quantity calculator screen: on a button press it reads ten numeric fields, derives a
 * volume figure, cement bags, their cost and a sand amount, and writes them to five text views.
 * Around that, it fills ad containers: banner and small native in onCreate, a large native four
 * seconds later, and an interstitial on back press when online. While resumed and online, a
 * self-reposting task on the shared handler reloads all three ad slots every delayMillis. onPause
 * removes that task and onDestroy clears every pending post on the handler, including the one-shot
 * large native load.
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

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.text.DecimalFormat;
import java.util.Random;

public class DVCAL_builder_Plaster_meter extends DVCAL_BaseActivity {
    /**
     * Input fields bound in onCreate; the click listener reads them all and needs every one to be
     * non-empty before parsing.
     */
    private EditText ratioOfCement, ratioOfSand, length, width, height, pricePerUnitVolume, dryDensity, kilogramsPerBag, numberOfPieces, costPerPiece;
    /**
     * Output views; each shows a number formatted with pattern "##.###", which keeps at most three
     * decimals and prints values below 1 without a leading zero.
     */
    private TextView volumeText, resultCementBagsText, resultCostPieceText,resultCostText,sandOutputText;
    Button calculateButton;
    /**
     * Created with the no-argument constructor while the activity is built, so its posts run on
     * the UI thread that later touches views.
     */
    android.os.Handler handler=new Handler();
    /**
     * Holds the latest refresh task from onResume, so onPause can remove exactly that task and the
     * task can repost itself by this reference.
     */
    Runnable refreshRunnable;
    /**
     * Interval in milliseconds both before the first refresh and between later refreshes.
     */
    int delayMillis = 15000;
    @Override
    public void onBackPressed() {
        // Online, the interstitial is shown and the activity closes only when its close callback
        // calls finish(); the default back behaviour runs only offline.
        try {
            if (AdHelper.isOnline(DVCAL_builder_Plaster_meter.this)) {
                AdManager.getInstance(DVCAL_builder_Plaster_meter.this).showInterstitial(DVCAL_builder_Plaster_meter.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialType);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.getMessage();
            // An exception while showing the ad is surfaced as a toast only when the "Showtoast"
            // preferences hold id "1"; otherwise it is dropped and the screen stays open.
            SharedPreferences _sp = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String _id = _sp.getString("id", "");
            if (_id.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_builder_activity_plaster_meter);
        // Keeps the soft keyboard from opening on its own when the screen appears, since the
        // layout starts with editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The dialog only informs; the ad code below still runs and takes its offline branch.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(this).show();
        }
        try {
            if (AdHelper.isOnline(DVCAL_builder_Plaster_meter.this)) {
                // A random slot is picked from bannerIds; if that entry is empty the call falls
                // back to index 0, so index 0 is the default used whenever a random pick is blank.
                final int ran = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[ran].isEmpty()) {
                    AdManager.getInstance(DVCAL_builder_Plaster_meter.this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.altAdIds[0], AdManager.extraAdIds[0], AdManager.mediationIds[0], AdManager.backupAdIds[0], AdManager.partnerIds[0], AdManager.adMode, AdManager.adOption, AdManager.adSetting, AdManager.appKeys[0], AdManager.placementIds[0], AdManager.unitKeys[0], AdManager.zoneIds[0], AdManager.slotIds[0], AdManager.networkKeys[0], AdManager.refreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_builder_Plaster_meter.this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[ran], AdManager.altAdIds[0], AdManager.extraAdIds[0], AdManager.mediationIds[0], AdManager.backupAdIds[0], AdManager.partnerIds[0], AdManager.adMode, AdManager.adOption, AdManager.adSetting, AdManager.appKeys[0], AdManager.placementIds[0], AdManager.unitKeys[0], AdManager.zoneIds[0], AdManager.slotIds[0], AdManager.networkKeys[0], AdManager.refreshIds[0]);
                }
                // Same random pick with fallback to index 0, applied to nativeIds for the small
                // native slot.
                int ran1 = new Random().nextInt(AdManager.nativeIds.length);

                Log.e("#admob_kll",ran1+"="+AdManager.smallRefreshIds.length);
                if (AdManager.nativeIds[ran1].isEmpty()) {
                    AdManager.getInstance(DVCAL_builder_Plaster_meter.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.smallNativeIds[0], AdManager.adMode, AdManager.smallAltIds[0], AdManager.smallExtraIds[0], AdManager.smallBackupIds[0], AdManager.smallPartnerIds[0], AdManager.adSetting, AdManager.smallPlacementIds[0], AdManager.smallRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_builder_Plaster_meter.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeIds[ran1], AdManager.smallNativeIds[0], AdManager.adMode, AdManager.smallAltIds[0], AdManager.smallExtraIds[0], AdManager.smallBackupIds[0], AdManager.smallPartnerIds[0], AdManager.adSetting, AdManager.smallPlacementIds[0], AdManager.smallRefreshIds[0]);
                }
            } else {
                // Offline, both containers get the helper's offline content instead of network
                // ads, so they are not left empty.
                AdHelper.showOfflineBanner(DVCAL_builder_Plaster_meter.this, (ViewGroup) findViewById(R.id.banner_container_ban1));
                AdHelper.showOfflineNative(DVCAL_builder_Plaster_meter.this, (ViewGroup) findViewById(R.id.banner_container));
            }
        } catch (Exception e) {
            e.getMessage();
        }

        //for loadlargenative
        // This one-shot post is on the field handler; onPause does not cancel it, onDestroy does.
        // It runs 4 s after creation even if the screen has been paused.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isOnline(DVCAL_builder_Plaster_meter.this)) {
                        int ran = new Random().nextInt(AdManager.nativeIds.length);
                        // The template is made visible before loading so the large native has a
                        // visible holder; the offline branch hides it and fills large_container
                        // instead.
                        findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                        if (AdManager.nativeIds[ran].isEmpty()) {
                            AdManager.getInstance(DVCAL_builder_Plaster_meter.this).loadLargeNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.altAdIds[0], AdManager.extraAdIds[0], AdManager.mediationIds[0], AdManager.backupAdIds[0], AdManager.partnerIds[0], AdManager.adMode, AdManager.adOption, AdManager.adSetting, AdManager.appKeys[0], AdManager.placementIds[0], AdManager.unitKeys[0], AdManager.zoneIds[0], AdManager.slotIds[0], AdManager.networkKeys[0], AdManager.refreshIds[0]);
                        } else {
                            AdManager.getInstance(DVCAL_builder_Plaster_meter.this).loadLargeNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[ran], AdManager.altAdIds[0], AdManager.extraAdIds[0], AdManager.mediationIds[0], AdManager.backupAdIds[0], AdManager.partnerIds[0], AdManager.adMode, AdManager.adOption, AdManager.adSetting, AdManager.appKeys[0], AdManager.placementIds[0], AdManager.unitKeys[0], AdManager.zoneIds[0], AdManager.slotIds[0], AdManager.networkKeys[0], AdManager.refreshIds[0]);
                        }
                    } else {
                        findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.showOfflineLargeNative(DVCAL_builder_Plaster_meter.this, (ViewGroup) findViewById(R.id.large_container));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }, 4000);

        // Views are looked up after setContentView; the click listener depends on all fifteen
        // being bound here.
        calculateButton = (Button) findViewById(R.id.btn);
        ratioOfCement = (EditText) findViewById(R.id.roc);
        ratioOfSand = (EditText) findViewById(R.id.ros);
        length = (EditText) findViewById(R.id.l);
        width = (EditText) findViewById(R.id.w);
        height = (EditText) findViewById(R.id.h);
        pricePerUnitVolume = (EditText) findViewById(R.id.t);
        dryDensity = (EditText) findViewById(R.id.dry);
        kilogramsPerBag = (EditText) findViewById(R.id.kg);
        numberOfPieces = (EditText) findViewById(R.id.nos);
        costPerPiece = (EditText) findViewById(R.id.ccp);
        volumeText = (TextView) findViewById(R.id.rtv);
        resultCementBagsText = (TextView) findViewById(R.id.rcb);
        resultCostPieceText = (TextView) findViewById(R.id.rcc);
        resultCostText = (TextView) findViewById(R.id.rcp);
        sandOutputText = (TextView) findViewById(R.id.rs);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                // getCurrentFocus() can return null when no view has focus; the resulting
                // exception is caught and ignored, so the calculation still runs.
                try {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                // A field holding only spaces passes this check but fails parsing below, which is
                // reported by the NumberFormatException toast instead.
                if (ratioOfCement.getText().toString().equals("") || ratioOfSand.getText().toString().equals("") || length.getText().toString().equals("") || width.getText().toString().equals("") || height.getText().toString().equals("") || pricePerUnitVolume.getText().toString().equals("") || dryDensity.getText().toString().equals("") || kilogramsPerBag.getText().toString().equals("") || numberOfPieces.getText().toString().equals("") || costPerPiece.getText().toString().equals("")) {
                    Toast.makeText(DVCAL_builder_Plaster_meter.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                } else {
                    String mix1 = ratioOfCement.getText().toString();
                    String mix2 = ratioOfSand.getText().toString();
                    String l = length.getText().toString();
                    String w = width.getText().toString();
                    String h = height.getText().toString();
                    String derror = dryDensity.getText().toString();
                    String priceunit = pricePerUnitVolume.getText().toString();
                    String kgbg = kilogramsPerBag.getText().toString();
                    String vol = numberOfPieces.getText().toString();
                    String costperpiec = costPerPiece.getText().toString();
                    // Double.valueOf trims surrounding whitespace and throws on text it cannot
                    // parse, which lands in the catch; division by zero does not throw for doubles
                    // and shows up as infinity or NaN in the outputs.
                    try {
                    Double mixdoub1 = Double.valueOf(mix1);
                    Double mixdoub2 = Double.valueOf(mix2);
                    Double l1 = Double.valueOf(l);
                    Double w1 = Double.valueOf(w);
                    Double h1 = Double.valueOf(h);
                    Double derror1 = Double.valueOf(derror);
                    Double priceunit1 = Double.valueOf(priceunit);
                    Double kgbg1 = Double.valueOf(kgbg);
                    Double vol1 = Double.valueOf(vol);
                    Double costperpiec1 = Double.valueOf(costperpiec);
                    // Example input: cement 1, sand 4, length 2, width 3, height 12, density 1.27,
                    // 50 per bag, 1 piece, cost per piece 10, price 400; the product of length and
                    // width is 6.
                    double areaPerplaster = l1 * w1;
                    // The shown volume is length times width times number of pieces, with height
                    // not involved: 6 × 1 = 6, displayed as "6".
                    double totalvolume = (areaPerplaster * vol1);
                    volumeText.setText(new DecimalFormat("##.###").format(totalvolume));

                    // Cost per piece multiplies the value above by costPerPiece: 6 × 10 = 60.
                    resultCostPieceText.setText(new DecimalFormat("##.###").format((totalvolume * costperpiec1)));
                    // Height is divided by 1000 before use, so 12 becomes 0.012.
                    double valuehmeter=(h1/1000);
                    // Product of area, scaled height, dryDensity and pieces: 6 × 0.012 × 1.27 × 1
                    // = 0.09144.
                    double WeightPerCubicMeter=areaPerplaster*valuehmeter*derror1*vol1;
                    // The cement share is cement over the total of both ratio parts, 1/(1+4) =
                    // 0.2, times the value above and the constant 1440: 0.2 × 0.09144 × 1440 ≈
                    // 26.335; zero in both ratios gives NaN.
                    double cementconsusmed=(mixdoub1/(mixdoub1+mixdoub2))*WeightPerCubicMeter*(1440);
                    // Bags equal that amount divided by kilogramsPerBag: 26.33472 / 50 ≈ 0.52669,
                    // displayed as ".527".
                    double cementbagsused=(cementconsusmed/kgbg1);
                    resultCementBagsText.setText(new DecimalFormat("##.###").format(cementbagsused));
                    // Cost is bags times pricePerUnitVolume: 0.52669 × 400 ≈ 210.678.
                    resultCostText.setText(new DecimalFormat("##.###").format(cementbagsused*priceunit1));
                    // Sand takes the sand share of the same product without the 1440 factor:
                    // 0.09144 × 0.8 = 0.073152, displayed as ".073".
                    double sandused=WeightPerCubicMeter*(mixdoub2/(mixdoub1+mixdoub2));
                    sandOutputText.setText(new DecimalFormat("##.###").format(sandused));
                    } catch (NumberFormatException e) {
                        Toast.makeText(DVCAL_builder_Plaster_meter.this, "Please enter valid numbers", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        // The up arrow shown here is handled in onOptionsItemSelected by finishing the activity.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity, but the superclass result is still returned for it.
        if (item.getItemId() == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        try {
            // Only the refresh loop is stopped here, so it does not reload ads while the screen is
            // not in front; onResume starts a fresh loop.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every callback and message on this handler, covering both the
        // refresh loop and the pending large native load.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        try {
            // When offline at resume time no loop is started, so ads stay as they are until the
            // next resume while online.
            if (AdHelper.isOnline(DVCAL_builder_Plaster_meter.this)) {
                handler.postDelayed(refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Reloads happen only when adStatus equals "Awesome"; otherwise the tick
                        // does nothing but reschedule.
                        if (AdManager.adStatus != null) {
                            if (AdManager.adStatus.equals("Awesome")) {
                                // Refresh reloads use index 0 for the ad ids and a random entry
                                // only from refreshIds and smallRefreshIds.
                                int ran2 = new Random().nextInt(AdManager.refreshIds.length);
                                AdManager.getInstance(DVCAL_builder_Plaster_meter.this).loadBanner((ViewGroup) findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.altAdIds[0], AdManager.extraAdIds[0], AdManager.mediationIds[0], AdManager.backupAdIds[0], AdManager.partnerIds[0], AdManager.adMode, AdManager.adOption, AdManager.adSetting, AdManager.appKeys[0], AdManager.placementIds[0], AdManager.unitKeys[0], AdManager.zoneIds[0], AdManager.slotIds[0], AdManager.networkKeys[0], AdManager.refreshIds[ran2]);
                                int ran22 = new Random().nextInt(AdManager.smallRefreshIds.length);
                                AdManager.getInstance(DVCAL_builder_Plaster_meter.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.smallNativeIds[0], AdManager.adMode, AdManager.smallAltIds[0], AdManager.smallExtraIds[0], AdManager.smallBackupIds[0], AdManager.smallPartnerIds[0], AdManager.adSetting, AdManager.smallPlacementIds[0], AdManager.smallRefreshIds[ran22]);
                                AdManager.getInstance(DVCAL_builder_Plaster_meter.this).loadLargeNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.altAdIds[0], AdManager.extraAdIds[0], AdManager.mediationIds[0], AdManager.backupAdIds[0], AdManager.partnerIds[0], AdManager.adMode, AdManager.adOption, AdManager.adSetting, AdManager.appKeys[0], AdManager.placementIds[0], AdManager.unitKeys[0], AdManager.zoneIds[0], AdManager.slotIds[0], AdManager.networkKeys[0], AdManager.refreshIds[ran2]);
                            }
                        }
                        // Reposting through the field keeps the loop going every delayMillis and
                        // lets onPause cancel whichever tick is pending.
                        handler.postDelayed(refreshRunnable, delayMillis);
                    }
                }, delayMillis);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
