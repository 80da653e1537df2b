/*
 * Runs a mix-quantity calculator screen: one button reads eleven numeric fields, multiplies the
 * three dimension fields by a count field for a total volume, and splits a derived weight across
 * three ratio fields into six displayed results. It also fills three ad containers. While online
 * it loads a banner and a native banner in onCreate, plus a medium native after a delay. Offline
 * it shows offline placeholders instead. onResume starts a self-reposting Handler loop that
 * reloads ads, and onPause and onDestroy remove those posts. A back press shows an interstitial
 * when online and finishes the activity only after it closes.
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

@SuppressLint({"ResourceType"})
public class DVCAL_builder_Mix_Concrete_Meter extends DVCAL_BaseActivity {

    // Read once per click as the dry-density multiplier that turns the total volume into the
    // weight split by the ratio fields.
    private EditText dryDensity;

    // Online, finishing is handed to the interstitial's close callback, so the activity stays open
    // until the ad is dismissed; offline it finishes at once.
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_builder_Mix_Concrete_Meter.this)) {
                AdManager.getInstance(DVCAL_builder_Mix_Concrete_Meter.this).showInterstitial(DVCAL_builder_Mix_Concrete_Meter.this,
                    findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        DVCAL_builder_Mix_Concrete_Meter.this.finish();
                    }
                }, "", AdManager.interstitialPlacement);
            } else {
                finish();
            }

        } catch (Exception e) {
            // Any exception from the ad path is shown as a toast only when the "Showtoast"
            // preference holds "1" under "id"; otherwise it is dropped and the activity does not
            // finish.
            String ex=e.getMessage();
            SharedPreferences prefs = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String restoredText = prefs.getString("id", "");
            if(restoredText.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch="+ex, Toast.LENGTH_LONG).show();
            }
        }
    }

    // The first group are inputs that are all required before calculating; the second group are
    // the six output views written by the click handler.
    private EditText roc, ros, roagg, l, w, h,t,kg,nos,ccp;
    private TextView rtv, rcb, rcc, rcp , rs , ragg;
    Button Calculate;
    // Interval in milliseconds for the ad refresh loop scheduled in onResume, so ads reload every
    // 15 seconds while the screen is resumed.
    int refreshInterval = 15000;
    // Created with the no-argument constructor during construction, so it posts to the main
    // thread's looper and the posted Runnables may touch views.
    Handler refreshHandler = new Handler();
    // Assigned anew on every online onResume; onPause removes whichever instance is current.
    Runnable refreshRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_builder_activity_mix_concrete__meter);
        Dialog dialog = new Dialog(DVCAL_builder_Mix_Concrete_Meter.this);
        // Keeps the soft keyboard closed when the screen opens, even though the layout has
        // focusable EditTexts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The offline dialog is shown alongside the offline placeholders below; the network is
        // checked again for the ad branch.
        if (!AdHelper.isNetworkAvailable(DVCAL_builder_Mix_Concrete_Meter.this)) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(DVCAL_builder_Mix_Concrete_Meter.this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_builder_Mix_Concrete_Meter.this)) {
                // Picks a random slot, for example 0, 1 or 2 when there are three banner ids; an
                // empty id at that slot falls back to slot 0.
                int count = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[count].isEmpty()) {
                    AdManager.getInstance(DVCAL_builder_Mix_Concrete_Meter.this).loadBanner
                        (findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.fallbackIds[0], AdManager.backupIds[0],
                        AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.houseAdIds[0], AdManager.adSettings, AdManager.bannerStyle, AdManager.adOptions,
                        AdManager.customLayoutIds[0], AdManager.customStyleIds[0], AdManager.customColorIds[0], AdManager.customTitleIds[0], AdManager.customUrlIds[0],
                        AdManager.customImageIds[0], AdManager.bannerRotationIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_builder_Mix_Concrete_Meter.this).loadBanner
                        (findViewById(R.id.banner_container_ban1), AdManager.bannerIds[count], AdManager.fallbackIds[0], AdManager.backupIds[0],
                        AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.houseAdIds[0], AdManager.adSettings, AdManager.bannerStyle, AdManager.adOptions,
                        AdManager.customLayoutIds[0], AdManager.customStyleIds[0], AdManager.customColorIds[0], AdManager.customTitleIds[0], AdManager.customUrlIds[0],
                        AdManager.customImageIds[0], AdManager.bannerRotationIds[0]);
                }
                // The native banner picks its own independent random slot with the same empty-id
                // fallback to slot 0.
                int count1 = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll",""+count1+"="+AdManager.nativeRotationIds.length);

                if (AdManager.nativeIds[count1].isEmpty()) {
                    AdManager.getInstance(DVCAL_builder_Mix_Concrete_Meter.this).loadNativeBanner("2", findViewById(R.id.banner_container),
                        AdManager.nativeIds[0], AdManager.nativeFallbackIds[0], AdManager.adSettings, AdManager.nativeBackupIds[0], AdManager.nativeMediationIds[0], AdManager.nativePartnerIds[0], AdManager.nativeHouseAdIds[0],
                        AdManager.adOptions, AdManager.nativeCustomIds[0], AdManager.nativeRotationIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_builder_Mix_Concrete_Meter.this).loadNativeBanner("2", findViewById(R.id.banner_container),
                            AdManager.nativeIds[count1], AdManager.nativeFallbackIds[0], AdManager.adSettings, AdManager.nativeBackupIds[0], AdManager.nativeMediationIds[0], AdManager.nativePartnerIds[0], AdManager.nativeHouseAdIds[0],
                            AdManager.adOptions, AdManager.nativeCustomIds[0], AdManager.nativeRotationIds[0]);

                }
            } else {
                // Offline, both containers get offline content so the layout does not leave blank
                // areas.
                AdHelper.showOfflineBanner(DVCAL_builder_Mix_Concrete_Meter.this, findViewById(R.id.banner_container_ban1));
                AdHelper.showOfflineNativeBanner(DVCAL_builder_Mix_Concrete_Meter.this, findViewById(R.id.banner_container));
            }

        } catch (Exception e) {
            // Any ad-loading exception is swallowed so the calculator still gets wired up below.
            String ex=e.getMessage();
        }
        /*Medium Native*/
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted once, 4000 ms after onCreate, not repeated here; the network is checked
                // again at that moment rather than reusing the earlier result.
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_builder_Mix_Concrete_Meter.this)) {
                        int count1 = new Random().nextInt(AdManager.nativeIds.length);
                        // The template is made visible before loading into it, and is hidden in
                        // the offline branch where a plain offline native goes into
                        // large_container.
                        findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                        if (AdManager.nativeIds[count1].isEmpty()) {
                            AdManager.getInstance(DVCAL_builder_Mix_Concrete_Meter.this).loadMediumNative(findViewById(R.id.large_container),
                                    findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.fallbackIds[0],
                                    AdManager.backupIds[0], AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.houseAdIds[0], AdManager.adSettings,
                                    AdManager.bannerStyle, AdManager.adOptions, AdManager.customLayoutIds[0], AdManager.customStyleIds[0], AdManager.customColorIds[0],
                                    AdManager.customTitleIds[0], AdManager.customUrlIds[0], AdManager.customImageIds[0], AdManager.bannerRotationIds[0]);
                        } else {
                            AdManager.getInstance(DVCAL_builder_Mix_Concrete_Meter.this).loadMediumNative(findViewById(R.id.large_container),
                                    findViewById(R.id.my_template), AdManager.nativeIds[count1], AdManager.fallbackIds[0],
                                    AdManager.backupIds[0], AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.houseAdIds[0],
                                    AdManager.adSettings, AdManager.bannerStyle, AdManager.adOptions,
                                    AdManager.customLayoutIds[0], AdManager.customStyleIds[0], AdManager.customColorIds[0], AdManager.customTitleIds[0],
                                    AdManager.customUrlIds[0], AdManager.customImageIds[0], AdManager.bannerRotationIds[0]);
                        }
                    } else {
                        findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.showOfflineNative(DVCAL_builder_Mix_Concrete_Meter.this, findViewById(R.id.large_container));
                    }
                } catch (Exception e) {
                    String ex=e.getMessage();
                }
            }
        }, 4000);
        /*Medium Native*/
        Dialog dbalog = new Dialog(DVCAL_builder_Mix_Concrete_Meter.this);
        // Views are looked up once and kept in fields so the click listener can read them on every
        // click.
        Calculate = findViewById(R.id.btn); // btn
        roc = findViewById(R.id.roc);
        ros = findViewById(R.id.ros);
        roagg = findViewById(R.id.roagg);
        l = findViewById(R.id.l);
        w = findViewById(R.id.w);
        h = findViewById(R.id.h);
        t = findViewById(R.id.t);
        dryDensity = findViewById(R.id.dry);
        kg = findViewById(R.id.kg);
        nos = findViewById(R.id.nos);
        ccp = findViewById(R.id.ccp);

        rtv = findViewById(R.id.rtv);
        rcb = findViewById(R.id.rcb);
        rcc = findViewById(R.id.rcc);
        rcp = findViewById(R.id.rcp);
        rs = findViewById(R.id.rs);
        ragg = findViewById(R.id.ragg);


        // Each click recomputes everything from the current field text; nothing is carried over
        // between clicks.
        Calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus() can be null when no view has focus, and the resulting
                    // exception is caught and ignored so the calculation still runs.
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
                }catch (Exception e){
                }
                // Only completely empty fields are rejected here; text that is present but not a
                // number, such as "." or "-", reaches the parsing below and fails there.
                if (roc.getText().toString().equals("") || ros.getText().toString().equals("") || roagg.getText().toString().equals("")
                        || l.getText().toString().equals("") || w.getText().toString().equals("") || h.getText().toString().equals("")
                        || t.getText().toString().equals("") || dryDensity.getText().toString().equals("") || kg.getText().toString().equals("")
                        || nos.getText().toString().equals("") || ccp.getText().toString().equals("")) {
                    Toast.makeText(DVCAL_builder_Mix_Concrete_Meter.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                } else {
                    String RoC = roc.getText().toString();
                    String RoS = ros.getText().toString();
                    String RoAGG = roagg.getText().toString();
                    String L = l.getText().toString();
                    String W = w.getText().toString();
                    String H = h.getText().toString();
                    String DryDensity = dryDensity.getText().toString();
                    String T = t.getText().toString();
                    String KG = kg.getText().toString();
                    String NOS = nos.getText().toString();
                    String CCP = ccp.getText().toString();

                    try {
                    // Any unparseable field throws NumberFormatException, caught below, so no
                    // output view is changed for that click.
                    double RoC1 = Double.valueOf(RoC);
                    double RoS1 = Double.valueOf(RoS);
                    double RoAGG1 = Double.valueOf(RoAGG);
                    double L1 = Double.valueOf(L);
                    double W1 = Double.valueOf(W);
                    double H1 = Double.valueOf(H);
                    double DryDensity1 = Double.valueOf(DryDensity);
                    double T1 = Double.valueOf(T);
                    double KG1 = Double.valueOf(KG);
                    double NOS1 = Double.valueOf(NOS);
                    double CCP1 = Double.valueOf(CCP);

                    // Volume of one unit from the three dimensions; e.g. l=2, w=1, h=0.5 gives
                    // 1.0.
                    double MixCurrent = L1 * W1 * H1;
                    // Scaled by the count field; with nos=3 the example total volume is 3.0.
                    double TotalVolume = MixCurrent * NOS1;

                    //Total volume of concrete / mix
                    DecimalFormat df = new DecimalFormat("##.###");
                    // "##.###" shows at most three fraction digits and drops trailing zeros, so
                    // 3.0 prints as "3" and 1.320 as "1.32".
                    rtv.setText(df.format(TotalVolume));

                    //Cement content
                    rcc.setText(df.format(TotalVolume * CCP1));

                    //Number of cement bags
                    double W2 = MixCurrent * DryDensity1 * NOS1;
                    // With ratios 1, 2 and 4 the sum is 7; these are doubles, so a zero sum yields
                    // NaN or Infinity rather than an exception.
                    double RoTotal = RoC1 + RoS1 + RoAGG1;
                    // Share for the roc ratio: 1 / 7 * 4.62 = 0.66 in the example.
                    double totalConcrete = RoC1 / RoTotal * W2;
                    // 60 * 24 is 1440, so with kg=50 the example gives 0.66 * 1440 / 50 = 19.008;
                    // kg=0 gives Infinity, not an error.
                    double CementCurrent = (totalConcrete * (60 * 24) / KG1);
                    rcb.setText(df.format(CementCurrent));

                    //Cement bags multiplied by the value entered in t
                    rcp.setText(df.format(CementCurrent * T1));

                    //Quantity of Sand
                    rs.setText(df.format(RoS1 / RoTotal * W2));

                    //Quantity of Coarse aggregate
                    ragg.setText(df.format(W2 * (RoAGG1 / RoTotal)));
                    } catch (NumberFormatException e) {
                        Toast.makeText(DVCAL_builder_Mix_Concrete_Meter.this, "Please enter valid numbers", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    // Stops the repeating refresh while the screen is not in the foreground; the one-shot 4000 ms
    // post from onCreate is a different Runnable and is not removed here.
    @Override
    protected void onPause() {
        //Stop refreshing ads
        try {
            refreshHandler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        // Passing null removes every pending post on this handler, including the delayed
        // medium-native load and the refresh loop, so none can run after destruction.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // A new Runnable is created on each online resume and first fires after refreshInterval, then
    // reposts itself; offline resumes start no loop.
    @Override
    protected void onResume() {
        //Refresh ads here
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_builder_Mix_Concrete_Meter.this)) {
                // Initialize the Runnable
                refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The null check comes first so a missing mode does not throw; when the
                        // mode is anything other than "Awesome" nothing reloads, but the Runnable
                        // still reposts itself.
                        if (AdManager.refreshMode!=null && AdManager.refreshMode.equals("Awesome")) {
                            // This one random slot is used for the rotation id of both the banner
                            // and the medium native, while the remaining ids always come from slot
                            // 0.
                            int count = new Random().nextInt(AdManager.bannerRotationIds.length);
                            AdManager.getInstance(DVCAL_builder_Mix_Concrete_Meter.this).loadBanner
                                (findViewById(R.id.banner_container_ban1), AdManager.bannerIds[0], AdManager.fallbackIds[0], AdManager.backupIds[0],
                                AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.houseAdIds[0], AdManager.adSettings, AdManager.bannerStyle, AdManager.adOptions,
                                AdManager.customLayoutIds[0], AdManager.customStyleIds[0], AdManager.customColorIds[0], AdManager.customTitleIds[0], AdManager.customUrlIds[0],
                                AdManager.customImageIds[0], AdManager.bannerRotationIds[count]);

                            // The native banner draws its own rotation slot, independent of count.
                            int count1 = new Random().nextInt(AdManager.nativeRotationIds.length);
                            AdManager.getInstance(DVCAL_builder_Mix_Concrete_Meter.this).loadNativeBanner("2",
                                findViewById(R.id.banner_container), AdManager.nativeIds[0], AdManager.nativeFallbackIds[0], AdManager.adSettings,
                                AdManager.nativeBackupIds[0], AdManager.nativeMediationIds[0], AdManager.nativePartnerIds[0], AdManager.nativeHouseAdIds[0], AdManager.adOptions,
                                AdManager.nativeCustomIds[0], AdManager.nativeRotationIds[count1]);

                            AdManager.getInstance(DVCAL_builder_Mix_Concrete_Meter.this).loadMediumNative(findViewById(R.id.large_container),
                                findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.fallbackIds[0],
                                AdManager.backupIds[0], AdManager.mediationIds[0], AdManager.partnerIds[0], AdManager.houseAdIds[0],
                                AdManager.adSettings, AdManager.bannerStyle, AdManager.adOptions,
                                AdManager.customLayoutIds[0], AdManager.customStyleIds[0], AdManager.customColorIds[0], AdManager.customTitleIds[0],
                                AdManager.customUrlIds[0], AdManager.customImageIds[0],AdManager.bannerRotationIds[count]);

                        }
                        // Re-run on interval
                        refreshHandler.postDelayed(refreshRunnable, refreshInterval);
                    }
                };
                // Start initially
                refreshHandler.postDelayed(refreshRunnable, refreshInterval);
            }
        } catch (Exception e) {
            // A failure while setting up the loop is swallowed so super.onResume() below is still
            // called.
            String ex=e.getMessage();

        }
        super.onResume();
    }
}
