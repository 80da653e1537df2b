/*
 * Runs an Android screen that turns seven typed values into a floor tile estimate: total area,
 * tile count with a 10% allowance, and cost per square foot and per square metre. It also fills
 * banner, anchored-banner and native ad slots through AdManager, or offline placeholders from
 * AdHelper when there is no connection. One Handler carries the native ad load, posted 4 seconds
 * after onCreate, and a 15-second refresh loop. onResume starts that loop, onPause stops it, and
 * onDestroy clears everything still queued. A back press can show an interstitial first and
 * finishes the activity only once it is closed.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.text.DecimalFormat;
import java.util.Random;

@SuppressLint("ResourceType")
public class DVCAL_builder_Tile_Foot extends DVCAL_BaseActivity {
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so the posted runnables may touch views.
     */
    Handler handler = new Handler();
    /**
     * Stays null until the first connected onResume assigns it, and is replaced by a new runnable
     * on each later connected resume; onPause cancels whichever instance is current.
     */
    Runnable refreshRunnable;
    /**
     * 15000 ms is both the first wait after onResume and the interval between refresh passes.
     */
    int refreshDelay = 15000;
    @Override
    public void onBackPressed() {
        try {
            // When connected, finish happens only inside onAdClosed, so the screen stays open
            // until the interstitial reports it is closed; offline, it closes at once.
            if (AdHelper.isConnected(DVCAL_builder_Tile_Foot.this)) {
                AdManager.getInstance(DVCAL_builder_Tile_Foot.this).showInterstitial(DVCAL_builder_Tile_Foot.this, findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialMode);
            }
            else{
                finish();
            }
        }catch (Exception e){
            e.getMessage();
            // The error toast appears only when the "Showtoast" preferences hold "1" under "id";
            // either way super.onBackPressed still closes the screen.
            SharedPreferences toastID = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            if (toastID.getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
            super.onBackPressed();
        }
    }

    private EditText lengthInput;
    private EditText widthInput;
    private EditText nosInput;
    private EditText rsInput;
    private EditText tlengthInput;
    private EditText twidthInput;
    private EditText rsmInput;


    private TextView areaView;
    private TextView numberView;
    private TextView costView;
    private TextView costmView;
    public Button btnCalculate;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dvcal_builder_activity_tile__foot);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if (!AdHelper.isConnected(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }

        try {
            // Anchored Banner
            if (AdHelper.isConnected(this)) {
                // Picks a random anchored-banner id and falls back to index 0 when that entry is
                // empty. With three ids, nextInt(3) gives 0, 1 or 2. An empty array makes nextInt
                // throw, which the catch below absorbs, leaving both slots unfilled.
                int baslenbn1 = new Random().nextInt(AdManager.anchoredBannerIds.length);

                if ((AdManager.anchoredBannerIds[baslenbn1]).isEmpty()) {
                    AdManager.getInstance(DVCAL_builder_Tile_Foot.this).showAnchoredBanner(findViewById(R.id.banner_container_ban1), AdManager.anchoredBannerIds[0], AdManager.fallbackIds[0], AdManager.backupIds[0], AdManager.alternateIds[0], AdManager.reserveIds[0], AdManager.extraIds[0], AdManager.adMode, AdManager.layoutMode, AdManager.adProvider, AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.networkIds[0], AdManager.placementIds[0], AdManager.zoneIds[0], AdManager.slotIds[0], AdManager.rotationIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_builder_Tile_Foot.this).showAnchoredBanner(findViewById(R.id.banner_container_ban1), AdManager.anchoredBannerIds[baslenbn1], AdManager.fallbackIds[0], AdManager.backupIds[0], AdManager.alternateIds[0], AdManager.reserveIds[0], AdManager.extraIds[0], AdManager.adMode, AdManager.layoutMode, AdManager.adProvider, AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.networkIds[0], AdManager.placementIds[0], AdManager.zoneIds[0], AdManager.slotIds[0], AdManager.rotationIds[0]);
                }

                // The banner id is drawn from adUnitIds in the same empty-entry-falls-back-to-0
                // way, while the log line pairs that index with the length of a different array,
                // bannerRotationIds.
                int baslenbn = new Random().nextInt(AdManager.adUnitIds.length);
                Log.e("#admob_kll", baslenbn + "=" + AdManager.bannerRotationIds.length);
                if (AdManager.adUnitIds[baslenbn].isEmpty()) {
                    AdManager.getInstance(DVCAL_builder_Tile_Foot.this).showBanner("2", findViewById(R.id.banner_container), AdManager.adUnitIds[0], AdManager.bannerFallbackIds[0], AdManager.adMode, AdManager.bannerBackupIds[0], AdManager.bannerAlternateIds[0], AdManager.bannerReserveIds[0], AdManager.bannerExtraIds[0], AdManager.adProvider, AdManager.bannerPartnerIds[0], AdManager.bannerRotationIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_builder_Tile_Foot.this).showBanner("2", findViewById(R.id.banner_container), AdManager.adUnitIds[baslenbn], AdManager.bannerFallbackIds[0], AdManager.adMode, AdManager.bannerBackupIds[0], AdManager.bannerAlternateIds[0], AdManager.bannerReserveIds[0], AdManager.bannerExtraIds[0], AdManager.adProvider, AdManager.bannerPartnerIds[0], AdManager.bannerRotationIds[0]);
                }

            } else {
                // Offline, both banner containers get AdHelper placeholders instead of network
                // requests.
                AdHelper.showAnchoredBannerOffline(DVCAL_builder_Tile_Foot.this, findViewById(R.id.banner_container_ban1));
                AdHelper.showBannerOffline(DVCAL_builder_Tile_Foot.this, findViewById(R.id.banner_container));
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // Native template, loaded after a short delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Connectivity is checked again when this runs, 4000 ms after onCreate. The
                // template view is made visible before the load when online, and hidden in favour
                // of an offline native placeholder otherwise.
                try {
                    if (AdHelper.isConnected(DVCAL_builder_Tile_Foot.this)) {
                        int bsln = new Random().nextInt(AdManager.adUnitIds.length);
                        findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                        if ((AdManager.adUnitIds[bsln]).isEmpty()) {
                            AdManager.getInstance(DVCAL_builder_Tile_Foot.this).showNativeAd(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.adUnitIds[0], AdManager.fallbackIds[0], AdManager.backupIds[0], AdManager.alternateIds[0], AdManager.reserveIds[0], AdManager.extraIds[0], AdManager.adMode, AdManager.layoutMode, AdManager.adProvider, AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.networkIds[0], AdManager.placementIds[0], AdManager.zoneIds[0], AdManager.slotIds[0], AdManager.rotationIds[0]);
                        } else {
                            AdManager.getInstance(DVCAL_builder_Tile_Foot.this).showNativeAd(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.adUnitIds[bsln], AdManager.fallbackIds[0], AdManager.backupIds[0], AdManager.alternateIds[0], AdManager.reserveIds[0], AdManager.extraIds[0], AdManager.adMode, AdManager.layoutMode, AdManager.adProvider, AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.networkIds[0], AdManager.placementIds[0], AdManager.zoneIds[0], AdManager.slotIds[0], AdManager.rotationIds[0]);
                        }
                    }
                    else {
                        findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.showNativeOffline(DVCAL_builder_Tile_Foot.this, findViewById(R.id.large_container));
                    }
                }catch (Exception e){
                    e.getMessage();
                }
            }
        }, 4000);


        btnCalculate = (Button) findViewById(R.id.btn);

        lengthInput = (EditText)findViewById(R.id.length);
        widthInput = (EditText)findViewById(R.id.width);
        nosInput = (EditText)findViewById(R.id.nos);
        rsInput = (EditText)findViewById(R.id.rs);
        tlengthInput = (EditText)findViewById(R.id.tlength);
        twidthInput = (EditText)findViewById(R.id.twidth);
        rsmInput = (EditText)findViewById(R.id.rsm);

        areaView = (TextView)findViewById(R.id.area);
        numberView = (TextView)findViewById(R.id.number);
        costView = (TextView)findViewById(R.id.cost);
        costmView = (TextView)findViewById(R.id.costm);

        btnCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // getCurrentFocus returns null when no view has focus; the resulting exception
                    // is swallowed, so a failed keyboard hide never blocks the calculation.
                    InputMethodManager imm = (InputMethodManager) getSystemService(DVCAL_builder_Tile_Foot.this.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(DVCAL_builder_Tile_Foot.this.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {

                }

                // Ensure the user has entered all values
                if (lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("") || nosInput.getText().toString().equals("") | rsInput.getText().toString().equals("") || tlengthInput.getText().toString().equals("") || twidthInput.getText().toString().equals("") || rsmInput.getText().toString().equals("")) {
                    // Only completely empty fields reach this toast. Whitespace or text such as
                    // "." passes this check and is rejected by parsing instead.
                    Toast.makeText(DVCAL_builder_Tile_Foot.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                } else {
                    String lengthValue = lengthInput.getText().toString();
                    String widthValue = widthInput.getText().toString();
                    String nosValue = nosInput.getText().toString();
                    String rsValue = rsInput.getText().toString();
                    String tlengthValue = tlengthInput.getText().toString();
                    String twidthValue = twidthInput.getText().toString();
                    String rsmValue = rsmInput.getText().toString();

                    try {
                    // Every field is parsed before any result is written, so a
                    // NumberFormatException on any one leaves all four outputs showing their
                    // previous values. Zero tile sides give no exception: double division yields
                    // Infinity or NaN.
                    double dlengthValue = Double.valueOf(lengthInput.getText().toString());
                    double dwidthValue = Double.valueOf(widthInput.getText().toString());
                    double dnosValue = Double.valueOf(nosInput.getText().toString());
                    double drsValue = Double.valueOf(rsInput.getText().toString());
                    double dtlengthValue = Double.valueOf(tlengthInput.getText().toString());
                    double dtwidthValue = Double.valueOf(twidthInput.getText().toString());
                    double drsmValue = Double.valueOf(rsmInput.getText().toString());

                    // Single room area is length times width, and the displayed area multiplies
                    // that by the nos count; for example 10 by 12 gives 120, and a nos of 2 shows
                    // 240.
                    double dAreaValue = (dlengthValue*dwidthValue);
                    double dAreaValueNOS = (dAreaValue*dnosValue);
                    // "##.###" prints at most three decimals and drops trailing zeros, so 240.0
                    // shows as "240" and 12.26316 as "12.263".
                    DecimalFormat sdf = new DecimalFormat("##.###");
                    String sAreaValueNOS = sdf.format(dAreaValueNOS);
                    areaView.setText(sAreaValueNOS);

                    // Tile count with 10% extra for wastage
                    double dNumberValue = ((((dAreaValue/(dtlengthValue*dtwidthValue))/100)*110)*dnosValue);
                    // Dividing area by one tile's face gives tiles per room, and /100*110 adds the
                    // 10%. For example, a 120 area with 2 by 2 tiles gives 30, then 33, then 66
                    // for a nos of 2. The room and tile sizes must share a unit for this to be a
                    // count.
                    DecimalFormat df = new DecimalFormat("##.###");
                    String sNumberValue = df.format(dNumberValue);
                    numberView.setText(sNumberValue);

                    // The foot cost also carries the 10% allowance: 120 becomes 132, times nos 2
                    // gives 264, and at a rate of 50 that is 13200.
                    double dCostValueFoot = (((dAreaValue/100)*110)*dnosValue)*drsValue;
                    DecimalFormat fdf = new DecimalFormat("##.###");
                    String sCostValueFoot = fdf.format(dCostValueFoot);
                    costView.setText(sCostValueFoot);

                    // Square feet converted to square metres
                    double dCostValueMeter = ((((dAreaValue/100)*110)/10.76391042)*dnosValue)*drsmValue;
                    // The metre cost divides the allowed area by 10.76391042 square feet per
                    // square metre before applying nos and the rsm rate. For example, 132 becomes
                    // about 12.263, then 24.526 for a nos of 2, and about 12263.2 at a rate of
                    // 500.
                    DecimalFormat fmf = new DecimalFormat("##.###");
                    String sCostValueMeter = fmf.format(dCostValueMeter);
                    costmView.setText(sCostValueMeter);
                    } catch (NumberFormatException e) {
                        // Reached when any field fails Double.valueOf; none of the result views is
                        // touched in that case.
                        Toast.makeText(DVCAL_builder_Tile_Foot.this, "Please enter valid numbers", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });


    }



    @Override
    protected void onPause() {
        try {
            // Only the refresh runnable is cancelled here, so a native load still pending from
            // onCreate can run while paused.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message on this handler, including the
        // delayed native load, so none of them run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        try {
            // Periodic ad refresh
            if (AdHelper.isConnected(DVCAL_builder_Tile_Foot.this)) {
                // Connectivity is checked only at resume time. Once posted, the runnable keeps
                // reposting itself every refreshDelay until onPause removes it, even if the
                // connection drops later.
                handler.postDelayed(refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        String getBannAwock = AdManager.refreshFlag;
                        // Ads are reloaded only when AdManager.refreshFlag equals "Awesome";
                        // otherwise each tick does nothing but schedule the next one.
                        if (getBannAwock != null && getBannAwock.equals("Awesome")) {
                            // Anchored Banner
                            int bd2 = new Random().nextInt(AdManager.rotationIds.length);
                            // bd2 is drawn once from rotationIds and used for both the anchored
                            // banner and the native ad. All other ids here use index 0, without
                            // the empty-entry check done in onCreate.
                            AdManager.getInstance(DVCAL_builder_Tile_Foot.this).showAnchoredBanner(findViewById(R.id.banner_container_ban1), AdManager.anchoredBannerIds[0], AdManager.fallbackIds[0], AdManager.backupIds[0], AdManager.alternateIds[0], AdManager.reserveIds[0], AdManager.extraIds[0], AdManager.adMode, AdManager.layoutMode, AdManager.adProvider, AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.networkIds[0], AdManager.placementIds[0], AdManager.zoneIds[0], AdManager.slotIds[0], AdManager.rotationIds[bd2]);
                            // Banner
                            int bd1 = new Random().nextInt(AdManager.bannerRotationIds.length);
                            // The banner's rotation id is drawn separately from bannerRotationIds,
                            // while its unit id is always adUnitIds[0].
                            AdManager.getInstance(DVCAL_builder_Tile_Foot.this).showBanner("2", findViewById(R.id.banner_container), AdManager.adUnitIds[0], AdManager.bannerFallbackIds[0], AdManager.adMode, AdManager.bannerBackupIds[0], AdManager.bannerAlternateIds[0], AdManager.bannerReserveIds[0], AdManager.bannerExtraIds[0], AdManager.adProvider, AdManager.bannerPartnerIds[0], AdManager.bannerRotationIds[bd1]);
                            //Native Ad
                            AdManager.getInstance(DVCAL_builder_Tile_Foot.this).showNativeAd(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.adUnitIds[0], AdManager.fallbackIds[0], AdManager.backupIds[0], AdManager.alternateIds[0], AdManager.reserveIds[0], AdManager.extraIds[0], AdManager.adMode, AdManager.layoutMode, AdManager.adProvider, AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.networkIds[0], AdManager.placementIds[0], AdManager.zoneIds[0], AdManager.slotIds[0], AdManager.rotationIds[bd2]);
                        }

                        // The repost sits outside the flag check, so the loop keeps its 15-second
                        // rhythm whether or not ads were reloaded.
                        handler.postDelayed(refreshRunnable, refreshDelay);
                    }
                }, refreshDelay);
            }

        } catch (Exception e) {
            e.getMessage();
        }

        // The refresh loop is scheduled before super.onResume, but nothing runs until refreshDelay
        // has elapsed, so the order has no visible effect.
        super.onResume();
    }
}
