/*
 * Computes tiling figures for a rectangular floor (total area, tile count and two costs) and fills
 * the surrounding screen with ads. onCreate wires seven numeric inputs to a button whose listener
 * parses them all and writes the results into four text views. It also places a banner and a small
 * native ad right away, and posts a large native ad 4000 ms later on the shared handler h.
 * onResume posts a self-reposting runnable, kept in r, that reloads all three ad slots every delay
 * milliseconds while the ad status allows it; onPause removes r and onDestroy clears everything on
 * h. Back navigation passes through an interstitial when the device is online.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdManager;

import helpers.AdHelper;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import dialogs.NoInternetDialog;

import java.text.DecimalFormat;
import java.util.Random;

@SuppressLint("ResourceType")
public class DVCAL_builder_Tile_Meter extends DVCAL_BaseActivity {

    public Button calcButton;
    private TextView areaText;
    /**
     * Receives the cost computed from rsInput, which is scaled by a fixed factor, unlike
     * costMText.
     */
    private TextView costText;
    private TextView costMText;

    private TextView numberText;
    private EditText lengthInput;
    private EditText widthInput;
    /**
     * The value typed here multiplies every one of the four outputs.
     */
    private EditText nosInput;
    private EditText rsInput;
    private EditText tlengthInput;
    private EditText twidthInput;
    private EditText rsmInput;
    /**
     * Created with the activity, so posted runnables run on that thread's looper. Both the delayed
     * large-native load and the repeating refresh go through it, which lets onDestroy cancel them
     * together.
     */
    Handler h = new Handler();
    /**
     * Holds the most recent refresh runnable posted by onResume. onPause removes only this one,
     * which is why it is assigned inside the postDelayed call that posts it.
     */
    Runnable r;
    /**
     * Refresh interval of 15000 ms, used for the first post and for every repost.
     */
    int delay = 15000;//1 seconds =1000

    /**
     * Online, the activity closes only from the interstitial's onAdClosed callback, so the screen
     * stays until the ad is dismissed. Offline, it closes immediately.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(DVCAL_builder_Tile_Meter.this)) {
                AdManager.getInstance(DVCAL_builder_Tile_Meter.this).showInterstitial(DVCAL_builder_Tile_Meter.this, findViewById(R.id.interstial_container), new AdManager.InterstialAdLoadCallBack() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialTag);
            } else {
                super.onBackPressed();
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // A failure is swallowed unless the private "Showtoast" preferences store "1" under
            // "id"; only then is the message shown as a long toast.
            SharedPreferences gg = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String id = gg.getString("id", "");
            if (id.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, or every lookup returns null.
        setContentView(R.layout.dvcal_builder_activity_tile__meter);

        // Keeps the keyboard from opening when the window gains focus, even though the form starts
        // with editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The dialog only informs the user; setup continues and the offline placeholders are shown
        // below.
        if (!AdHelper.isOnline(DVCAL_builder_Tile_Meter.this)) {
            new NoInternetDialog(DVCAL_builder_Tile_Meter.this).show();
        }


        try {

            if (AdHelper.isOnline(DVCAL_builder_Tile_Meter.this)) {
                int admobbanner = 0;

                Random r = new Random();
                // A random index chooses the banner id, but every other banner argument always
                // comes from index 0. If the chosen id is empty, the id at index 0 is used
                // instead. Example: with three ids where index 2 is empty, a roll of 2 falls back
                // to bannerIds[0].
                int admobbanner2 = r.nextInt(AdManager.bannerIds.length);

                if (AdManager.bannerIds[admobbanner2].isEmpty()) {
                    AdManager.getInstance(DVCAL_builder_Tile_Meter.this).showBanner(findViewById(R.id.banner_container_ban1), AdManager.bannerIds[admobbanner], AdManager.adAppIds[admobbanner], AdManager.adPlacementIds[admobbanner], AdManager.adUnitIds[admobbanner], AdManager.adSlotIds[admobbanner], AdManager.adKeys[admobbanner], AdManager.adTestMode, AdManager.adNetwork, AdManager.adPriority, AdManager.customAdNames[admobbanner], AdManager.customAdLinks[admobbanner], AdManager.customAdIcons[admobbanner], AdManager.customAdBanners[admobbanner], AdManager.customAdTexts[admobbanner], AdManager.customAdButtons[admobbanner], AdManager.customAdImages[admobbanner]);
                } else {
                    AdManager.getInstance(DVCAL_builder_Tile_Meter.this).showBanner(findViewById(R.id.banner_container_ban1), AdManager.bannerIds[admobbanner2], AdManager.adAppIds[admobbanner], AdManager.adPlacementIds[admobbanner], AdManager.adUnitIds[admobbanner], AdManager.adSlotIds[admobbanner], AdManager.adKeys[admobbanner], AdManager.adTestMode, AdManager.adNetwork, AdManager.adPriority, AdManager.customAdNames[admobbanner], AdManager.customAdLinks[admobbanner], AdManager.customAdIcons[admobbanner], AdManager.customAdBanners[admobbanner], AdManager.customAdTexts[admobbanner], AdManager.customAdButtons[admobbanner], AdManager.customAdImages[admobbanner]);
                }


                int admob = 0;

                Random r2 = new Random();
                int admob2 = r2.nextInt(AdManager.nativeIds.length);
                // Debug log of the chosen native index next to the number of small-native custom
                // images.
                Log.e("#admob_kll", admob2 + "=" + AdManager.smallNativeCustomImages.length);

                // Same fallback as the banner: an empty randomly chosen native id is replaced by
                // nativeIds[0], and all other arguments use index 0.
                if (AdManager.nativeIds[admob2].isEmpty()) {
                    AdManager.getInstance(DVCAL_builder_Tile_Meter.this).showSmallNative("2", findViewById(R.id.banner_container), AdManager.nativeIds[admob], AdManager.smallNativeIds[admob], AdManager.adTestMode, AdManager.smallNativeAppIds[admob], AdManager.smallNativePlacementIds[admob], AdManager.smallNativeUnitIds[admob], AdManager.smallNativeSlotIds[admob], AdManager.adPriority, AdManager.smallNativeCustomNames[admob], AdManager.smallNativeCustomImages[admob]);

                } else {
                    AdManager.getInstance(DVCAL_builder_Tile_Meter.this).showSmallNative("2", findViewById(R.id.banner_container), AdManager.nativeIds[admob2], AdManager.smallNativeIds[admob], AdManager.adTestMode, AdManager.smallNativeAppIds[admob], AdManager.smallNativePlacementIds[admob], AdManager.smallNativeUnitIds[admob], AdManager.smallNativeSlotIds[admob], AdManager.adPriority, AdManager.smallNativeCustomNames[admob], AdManager.smallNativeCustomImages[admob]);

                }


            } else {
                // Offline, both containers get placeholder content instead of network ads.
                AdHelper.showOfflineBanner(DVCAL_builder_Tile_Meter.this, findViewById(R.id.banner_container_ban1));
                AdHelper.showOfflineSmallNative(DVCAL_builder_Tile_Meter.this, findViewById(R.id.banner_container));
            }
        } catch (Exception ex) {
            // Any failure during ad setup is ignored, which leaves the containers as they are, and
            // the calculator setup below still runs.
            ex.getMessage();
        }


        // The large native loads 4000 ms after creation and rechecks connectivity at that moment.
        // It is posted on h; onPause does not cancel it, onDestroy does.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isOnline(DVCAL_builder_Tile_Meter.this)) {


                        Random r2 = new Random();
                        // A fresh random native index is drawn here, independent of the one used
                        // for the small native in onCreate.
                        int admob2 = r2.nextInt(AdManager.nativeIds.length);

                        // The template is made visible before showNative fills it; the offline
                        // branch hides it and uses large_container alone.
                        findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                        if (AdManager.nativeIds[admob2].isEmpty()) {

                            // An empty chosen id falls back to nativeIds[0]; every other argument
                            // is always taken from index 0.
                            AdManager
                                    .getInstance(DVCAL_builder_Tile_Meter.this)
                                    .showNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.adAppIds[0],
                                            AdManager.adPlacementIds[0],
                                            AdManager.adUnitIds[0],
                                            AdManager.adSlotIds[0],
                                            AdManager.adKeys[0],
                                            AdManager.adTestMode,
                                            AdManager.adNetwork,
                                            AdManager.adPriority,
                                            AdManager.customAdNames[0],
                                            AdManager.customAdLinks[0],
                                            AdManager.customAdIcons[0],
                                            AdManager.customAdBanners[0],
                                            AdManager.customAdTexts[0],
                                            AdManager.customAdButtons[0],
                                            AdManager.customAdImages[0]
                                    );

                        } else {
                            AdManager
                                    .getInstance(DVCAL_builder_Tile_Meter.this)
                                    .showNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeIds[admob2], AdManager.adAppIds[0],
                                            AdManager.adPlacementIds[0],
                                            AdManager.adUnitIds[0],
                                            AdManager.adSlotIds[0],
                                            AdManager.adKeys[0],
                                            AdManager.adTestMode,
                                            AdManager.adNetwork,
                                            AdManager.adPriority,
                                            AdManager.customAdNames[0],
                                            AdManager.customAdLinks[0],
                                            AdManager.customAdIcons[0],
                                            AdManager.customAdBanners[0],
                                            AdManager.customAdTexts[0],
                                            AdManager.customAdButtons[0],
                                            AdManager.customAdImages[0]
                                    );
                        }
                    } else {
                        findViewById(R.id.my_template).setVisibility(View.GONE);

                        AdHelper.showOfflineNative(
                                DVCAL_builder_Tile_Meter.this,
                                findViewById(R.id.large_container));

                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }, 4000);


        Dialog dialog = new Dialog(this);
        // The views are looked up after setContentView, and the listener below reads them through
        // these fields on each click.
        calcButton = findViewById(R.id.btn);
        lengthInput = findViewById(R.id.length);
        widthInput = findViewById(R.id.width);
        nosInput = findViewById(R.id.nos);
        rsInput = findViewById(R.id.rs);
        tlengthInput = findViewById(R.id.tlength);
        twidthInput = findViewById(R.id.twidth);
        rsmInput = findViewById(R.id.rsm);
        areaText = findViewById(R.id.area);
        numberText = findViewById(R.id.number);
        costText = findViewById(R.id.cost);
        costMText = findViewById(R.id.costm);
        this.calcButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    // getCurrentFocus can return null when nothing has focus; the resulting
                    // exception is caught and ignored so the calculation still runs.
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                // Only fully empty fields are rejected here. Text such as a lone space passes this
                // check and fails parsing below instead.
                if (DVCAL_builder_Tile_Meter.this.lengthInput.getText().toString().equals("") || DVCAL_builder_Tile_Meter.this.widthInput.getText().toString().equals("") || DVCAL_builder_Tile_Meter.this.nosInput.getText().toString().equals("") || DVCAL_builder_Tile_Meter.this.rsInput.getText().toString().equals("") || DVCAL_builder_Tile_Meter.this.tlengthInput.getText().toString().equals("") || DVCAL_builder_Tile_Meter.this.twidthInput.getText().toString().equals("") || DVCAL_builder_Tile_Meter.this.rsmInput.getText().toString().equals("")) {
                    Toast.makeText(DVCAL_builder_Tile_Meter.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    return;
                }

                String val1 = DVCAL_builder_Tile_Meter.this.lengthInput.getText().toString();
                String val2 = DVCAL_builder_Tile_Meter.this.widthInput.getText().toString();
                String val3 = DVCAL_builder_Tile_Meter.this.nosInput.getText().toString();
                String val4 = DVCAL_builder_Tile_Meter.this.rsInput.getText().toString();
                String val5 = DVCAL_builder_Tile_Meter.this.tlengthInput.getText().toString();
                String val6 = DVCAL_builder_Tile_Meter.this.twidthInput.getText().toString();
                String val7 = DVCAL_builder_Tile_Meter.this.rsmInput.getText().toString();

                try {
                // All seven values are parsed before any view is updated, so one bad field
                // triggers the toast and leaves every previous result unchanged. Double.valueOf
                // trims surrounding whitespace and also accepts forms like "1e2".
                double piccolo = Double.valueOf(val1).doubleValue();
                double cevvocco = Double.valueOf(val2).doubleValue();
                double litravvocco = Double.valueOf(val3).doubleValue();
                double rupie = Double.valueOf(val4).doubleValue();
                double piccolo2 = Double.valueOf(val5).doubleValue();
                double cevvocco2 = Double.valueOf(val6).doubleValue();
                double rupie2 = Double.valueOf(val7).doubleValue();
                // Floor area from the two room dimensions. Example: length 4 and width 3 give area
                // 12.
                double area = piccolo * cevvocco;
                DecimalFormat df2 = new DecimalFormat("##.###");
                // Total area is the single area times nosInput. Continuing the example with nos 2:
                // 12 × 2 shows "24". The pattern prints at most three decimals, rounding the rest.
                DVCAL_builder_Tile_Meter.this.areaText.setText(df2.format(area * litravvocco));
                // Tile size is converted with /10000; 10% extra is added for wastage
                DVCAL_builder_Tile_Meter.this.numberText.setText(new DecimalFormat("##.###").format(area / (piccolo2 * cevvocco2 / 10000.0d) / 100.0d * 110.0d * litravvocco));
                // Area with the same 10% allowance as the tile count: 12 becomes 13.2.
                double areaWithWastage = area / 100.0d * 110.0d;
                // Cost from rsmInput on the enlarged area. Example with rsm 5: 13.2 × 2 × 5 shows
                // "132".
                DVCAL_builder_Tile_Meter.this.costMText.setText(new DecimalFormat("##.###").format(areaWithWastage * litravvocco * rupie2));
                // Cost from rsInput on the enlarged area times the fixed factor 10.76391042.
                // Example with rs 1: 13.2 × 10.76391042 × 2 ≈ 284.16724, shown as "284.167".
                DVCAL_builder_Tile_Meter.this.costText.setText(new DecimalFormat("##.###").format(areaWithWastage * 10.76391042d * litravvocco * rupie));
                } catch (NumberFormatException e) {
                    // Raised by any of the seven parses; reported with a short toast.
                    Toast.makeText(DVCAL_builder_Tile_Meter.this, "Please enter valid numbers", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Stops the repeating ad refresh while the screen is not visible; onResume posts a new
            // one.
            h.removeCallbacks(r);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on h, both the delayed
        // large-native load and the refresh loop, so neither runs after the activity is gone.
        h.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        try {
            // Connectivity is checked once per resume; when offline, no refresh loop is started
            // until the next resume.
            if (AdHelper.isOnline(DVCAL_builder_Tile_Meter.this)) {
                h.postDelayed(r = new Runnable() {
                    public void run() {
                        // The null check guards the equals call, since adStatus is read from
                        // AdManager and may not be set yet.
                        if (AdManager.adStatus != null) {

                            // Only when the status equals "Awesome" are the three slots reloaded;
                            // otherwise the tick just reposts itself.
                            if (AdManager.adStatus.equals("Awesome")) {

                                Random r3 = new Random();
                                // Blue picks a random custom image for both the banner and the
                                // large native; Blue1 separately picks one for the small native.
                                // All other arguments use index 0.
                                int Blue = r3.nextInt(AdManager.customAdImages.length);
                                AdManager.getInstance(DVCAL_builder_Tile_Meter.this).showBanner(findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.adAppIds[0], AdManager.adPlacementIds[0], AdManager.adUnitIds[0], AdManager.adSlotIds[0], AdManager.adKeys[0], AdManager.adTestMode, AdManager.adNetwork, AdManager.adPriority, AdManager.customAdNames[0], AdManager.customAdLinks[0], AdManager.customAdIcons[0], AdManager.customAdBanners[0], AdManager.customAdTexts[0], AdManager.customAdButtons[0], AdManager.customAdImages[Blue]);
                                int Blue1 = r3.nextInt(AdManager.smallNativeCustomImages.length);

                                AdManager.getInstance(DVCAL_builder_Tile_Meter.this).showSmallNative("2", findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.smallNativeIds[0], AdManager.adTestMode, AdManager.smallNativeAppIds[0], AdManager.smallNativePlacementIds[0], AdManager.smallNativeUnitIds[0], AdManager.smallNativeSlotIds[0], AdManager.adPriority, AdManager.smallNativeCustomNames[0], AdManager.smallNativeCustomImages[Blue1]);

                                AdManager
                                        .getInstance(DVCAL_builder_Tile_Meter.this)
                                        .showNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.adAppIds[0],
                                                AdManager.adPlacementIds[0],
                                                AdManager.adUnitIds[0],
                                                AdManager.adSlotIds[0],
                                                AdManager.adKeys[0],
                                                AdManager.adTestMode,
                                                AdManager.adNetwork,
                                                AdManager.adPriority,
                                                AdManager.customAdNames[0],
                                                AdManager.customAdLinks[0],
                                                AdManager.customAdIcons[0],
                                                AdManager.customAdBanners[0],
                                                AdManager.customAdTexts[0],
                                                AdManager.customAdButtons[0],
                                                AdManager.customAdImages[Blue]
                                        );
                            }
                        }
                        // Reposts unconditionally, so the loop continues every 15000 ms until
                        // onPause or onDestroy removes it.
                        h.postDelayed(r, delay);
                    }
                }, delay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // The refresh is posted before the superclass resume, with its first tick a full delay
        // later.
        super.onResume();
    }


}
