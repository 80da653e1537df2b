/*
 * Presents a screen of eighteen image tiles, each opening its own content activity, and surrounds
 * that navigation with ad placements. onCreate inflates the layout, loads a banner and the top
 * large slot, requests an interstitial, posts four delayed loads for slots one to four, then wires
 * the back icon and the tiles. The tiles and the back action share one rule: with a network
 * connection the interstitial is shown and navigation happens only in its close callback;
 * otherwise navigation is immediate. onResume and onPause start and stop a self-reposting refresh
 * on the shared handler, and onDestroy clears everything still queued on it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Category;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder.DVCAL_Content_si_bmsteeel;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder.DVCAL_Content_si_chbar;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder.DVCAL_Content_si_concbrickfoot;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder.DVCAL_Content_si_concbrmeter;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder.DVCAL_Content_si_concfoot;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder.DVCAL_Content_si_concmeter;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder.DVCAL_Content_si_concroundfoot;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder.DVCAL_Content_si_concroundmeter;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder.DVCAL_Content_si_pifoot;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder.DVCAL_Content_si_pimeter;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder.DVCAL_Content_si_robar;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder.DVCAL_Content_si_ropipe;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder.DVCAL_Content_si_slstfoot;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder.DVCAL_Content_si_slstmeter;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder.DVCAL_Content_si_tifoot;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder.DVCAL_Content_si_timeter;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder.DVCAL_Content_si_ufoot;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder.DVCAL_Content_si_umeter;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;
import ads.AdManager;

import java.util.Random;

/**
 * Lifecycle order matters here: onCreate must run setContentView before any findViewById, and
 * onResume stores the Runnable that onPause later removes. Network state is never cached in a
 * field; it is read again at each decision point, so successive actions on the same screen can
 * take different branches.
 */
public class DVCAL_Category_builder extends AppCompatActivity {

    /**
     * Eighteen tiles, assigned once in onCreate and used only there to attach click listeners.
     * Each maps to exactly one content activity class, and no two tiles share a target.
     */
    ImageView concFootLayout, meterLayout, concRoundFootLayout, concRoundMeterLayout,
            brickFootLayout, brickMeterLayout,tileFootLayout,tileMeterLayout,unitFootLayout,
            unitMeterLayout,slabSteelFootLayout,slabSteelMeterLayout,paintFootLayout,
            paintMeterLayout,roundBarLayout,beamSteelLayout,roundPipeLayout,channelBarLayout;

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the activity, which
     * is the main thread, so every posted Runnable runs on the UI thread and may touch views. One
     * instance is shared by the four delayed slot loads and the refresh loop, which lets onDestroy
     * clear them all with a single call.
     */
    Handler handler = new Handler();
    /**
     * Null until the first onResume that finds a network; each such onResume replaces it with a
     * new Runnable. If onResume runs offline, the field keeps its previous value, and onPause
     * still passes that value to removeCallbacks.
     */
    Runnable refreshRunnable;
    /**
     * Milliseconds between refresh runs (15 s). Each run reposts itself at its end, so runs are
     * spaced 15 s from the end of the previous run, not on a fixed clock. For example, a run at
     * t=15000 schedules the next one at about t=30000 plus the time the run itself took.
     */
    int refreshDelay = 15000;

    /**
     * Shared by the system back key and the im_backs icon. With a network, an interstitial is
     * shown and the screen closes from its close callback. If an exception occurs, the press ends
     * without closing anything.
     */
    @Override
    public void onBackPressed() {
        // The superclass handling runs only on the offline path, after connectivity is checked.
        try {
            // Connectivity is sampled at the moment of the press, so the same screen can take
            // either branch on successive presses.
            if (AdHelper.isNetworkAvailable(this)) {
                // A close listener is passed instead of finishing right away, so the activity
                // stays visible until AdManager invokes onAdClosed. The empty string and
                // interstitialAdId are passed exactly as in every tile handler.
                AdManager.getInstance(this).showInterstitial(this, findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // finish() closes this activity directly from the ad callback,
                                // bypassing the superclass back handling that the offline branch
                                // uses.
                                finish();
                            }
                        }, "", AdManager.interstitialAdId);
            } else {
                super.onBackPressed();
            }
        }catch (Exception e){
            // If anything in the try throws, neither finish() nor super.onBackPressed() has run,
            // so this press leaves the activity open. The exception is surfaced only through the
            // gated toast below.
            e.getMessage();
            // The toast appears only when the private preferences file "Showtoast" holds "1" under
            // key "id". An absent key returns the default, which is not "1", so the toast stays
            // hidden. Every tile handler repeats the same gate.
            if (getSharedPreferences("Showtoast",MODE_PRIVATE).getString("id", "").equals("1")) {
                // The text is "Click Catch=" followed by the exception message. Java string
                // concatenation turns a null message into the word null.
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }


    }


    /**
     * Steps run in this order: layout, offline dialog, top ad slots and interstitial request,
     * delayed slot posts, then view lookups and listeners. The listeners are attached last and
     * outside the ad try, so the tiles work even when every ad call fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super .onCreate(savedInstanceState)  ;

        // The layout must be set before any findViewById below. Every id used in this class must
        // exist in this layout, including the ad containers and the five my_template views, or the
        // lookups return null.
        setContentView(R.layout.dvcal_activity_category_builder);

        // The dialog does not stop onCreate. Setup continues, and the ad block below makes its own
        // independent network check, which can disagree with this one if connectivity changes in
        // between.
        if (!AdHelper.isNetworkAvailable(this)) {
            // Create and show the dialog if no internet is available
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        try {
            // Everything from here to the catch is guarded, so an ad failure cannot prevent the
            // delayed posts and the tile and back wiring that follow the try.
            if (AdHelper.isNetworkAvailable(this)) {

                // Picks a random index in [0, length) of bannerAdIds. A zero-length array would
                // make nextInt throw IllegalArgumentException; the catch below would absorb it,
                // and the rest of the ad block would be skipped.
                int bannerId = new Random().nextInt(AdManager.bannerAdIds.length);
                // An empty string at the chosen index falls back to index 0. For example, with
                // three ids where index 2 is empty, a pick of 2 sends bannerAdIds[0] and a pick of
                // 1 sends bannerAdIds[1]. Index 0 is used as it stands.
                if (AdManager.bannerAdIds[bannerId].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[0],AdManager.bannerAdIdsB[0],AdManager.bannerAdIdsC[0],AdManager.bannerAdIdsD[0],AdManager.bannerAdIdsE[0],AdManager.bannerAdIdsF[0], AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,AdManager.nativeAdIds[0],AdManager.nativeAdIdsB[0],AdManager.nativeAdIdsC[0],AdManager.nativeAdIdsD[0],AdManager.nativeAdIdsE[0],AdManager.nativeAdIdsF[0], AdManager.templateLayouts[0]);

                }else {
                    // The random pick replaces only the first id argument. The bannerAdIdsB to
                    // bannerAdIdsF entries, the three fallback ids, the native ids and the
                    // template are the same index-0 values in both branches.
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[bannerId],AdManager.bannerAdIdsB[0],AdManager.bannerAdIdsC[0],AdManager.bannerAdIdsD[0],AdManager.bannerAdIdsE[0],AdManager.bannerAdIdsF[0], AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,AdManager.nativeAdIds[0],AdManager.nativeAdIdsB[0],AdManager.nativeAdIdsC[0],AdManager.nativeAdIdsD[0],AdManager.nativeAdIdsE[0],AdManager.nativeAdIdsF[0], AdManager.templateLayouts[0]);

        }

                // The native template is made visible before the load request so the slot shows
                // while it fills. The offline branch hides it instead.
                findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                // Uses the same random pick and empty-string fallback as the banner, applied to
                // largeAdIds for the top large slot. A separate Random instance is created for
                // each pick.
                int adId = new Random().nextInt(AdManager.largeAdIds.length);

                if (AdManager.largeAdIds[adId].isEmpty()){

                    AdManager.getInstance(this).loadLarge(findViewById(R.id.large_container),findViewById(R.id.my_template), AdManager.largeAdIds[0],AdManager.bannerAdIdsB[0],AdManager.bannerAdIdsC[0],AdManager.bannerAdIdsD[0],AdManager.bannerAdIdsE[0],AdManager.bannerAdIdsF[0], AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,AdManager.nativeAdIds[0],AdManager.nativeAdIdsB[0],AdManager.nativeAdIdsC[0],AdManager.nativeAdIdsD[0],AdManager.nativeAdIdsE[0],AdManager.nativeAdIdsF[0], AdManager.templateLayouts[0]);

                }else {
                    AdManager.getInstance(this).loadLarge(findViewById(R.id.large_container),findViewById(R.id.my_template), AdManager.largeAdIds[adId],AdManager.bannerAdIdsB[0],AdManager.bannerAdIdsC[0],AdManager.bannerAdIdsD[0],AdManager.bannerAdIdsE[0],AdManager.bannerAdIdsF[0], AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,AdManager.nativeAdIds[0],AdManager.nativeAdIdsB[0],AdManager.nativeAdIdsC[0],AdManager.nativeAdIdsD[0],AdManager.nativeAdIdsE[0],AdManager.nativeAdIdsF[0], AdManager.templateLayouts[0]);

                }
                // Requested here in onCreate, before any showInterstitial call from the back
                // button or the tiles. It passes the same interstitial container view that those
                // calls pass.
                AdManager.getInstance(this).loadInterstitial(this,findViewById(R.id.interstial_container),"");



            }else {
                // Offline, the native template is hidden and both containers are handed to
                // AdHelper.showBannerAd instead of AdManager. This branch uses no ad ids.
                findViewById(R.id.my_template).setVisibility(View.GONE);
                AdHelper.showBannerAd(this, findViewById(R.id.large_container));
                AdHelper.showBannerAd(this, findViewById(R.id.banner_container));

            }

        }catch (Exception e){
            // Any exception ends only the ad block; the delayed posts and listener wiring after
            // the try still run. Unlike the click handlers, this catch shows no toast.
            e.getMessage();
        }




        // Four one-shot tasks fill large slots 1 to 4 at 4000, 8000, 12000 and 16000 ms after
        // creation, spreading the requests 4 s apart. Each is posted on the handler field; onPause
        // does not remove them, so they still run if the activity is paused, but onDestroy drops
        // any that have not run yet.
        handler.postDelayed(new Runnable() {
            // Slot 1, at 4000 ms. Inside the anonymous Runnable, this refers to the Runnable, so
            // the activity is reached as DVCAL_Category_builder.this wherever a context is needed.
            @Override
            public void run() {

                try {
                    // Network state is read when the Runnable fires, not when it was posted. A
                    // connection lost during the 4 s wait therefore leads to the offline branch.
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)) {
                        int adId1 = new Random().nextInt(AdManager.largeAdIds.length);
                        // Unlike the top slot in onCreate, the template is made visible after the
                        // random pick, though still before the load request.
                        findViewById(R.id.my_template1).setVisibility(View.VISIBLE);

                        // An empty entry at the picked index falls back to largeAdIds[0], as in
                        // onCreate. Slot 1 gets its own independent pick, so different slots can
                        // end up with different or identical ids.
                        if (AdManager.largeAdIds[adId1].isEmpty()){
                            AdManager.getInstance(DVCAL_Category_builder.this).loadLarge(
                                    findViewById(R.id.large_container1),findViewById(R.id.my_template1), AdManager.largeAdIds[0],AdManager.bannerAdIdsB[0],AdManager.bannerAdIdsC[0],AdManager.bannerAdIdsD[0],AdManager.bannerAdIdsE[0],AdManager.bannerAdIdsF[0], AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,AdManager.nativeAdIds[0],AdManager.nativeAdIdsB[0],AdManager.nativeAdIdsC[0],AdManager.nativeAdIdsD[0],AdManager.nativeAdIdsE[0],AdManager.nativeAdIdsF[0], AdManager.templateLayouts[0]);



                        }else {

                            AdManager.getInstance(DVCAL_Category_builder.this).loadLarge(
                                    findViewById(R.id.large_container1), findViewById(R.id.my_template1),AdManager.largeAdIds[adId1],AdManager.bannerAdIdsB[0],AdManager.bannerAdIdsC[0],AdManager.bannerAdIdsD[0],AdManager.bannerAdIdsE[0],AdManager.bannerAdIdsF[0],AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,AdManager.nativeAdIds[0],AdManager.nativeAdIdsB[0],AdManager.nativeAdIdsC[0],AdManager.nativeAdIdsD[0],AdManager.nativeAdIdsE[0],AdManager.nativeAdIdsF[0], AdManager.templateLayouts[0]);


                        }
                    }else {
                        // Offline, slot 1 uses AdHelper.showLargeAd, whereas the offline branch in
                        // onCreate passes large_container to showBannerAd.
                        findViewById(R.id.my_template1).setVisibility(View.GONE);
                        AdHelper.showLargeAd(DVCAL_Category_builder.this, findViewById(R.id.large_container1));

                    }
                }catch (Exception e){
                    // Errors are absorbed per slot. A failure here does not affect slots 2 to 4,
                    // because each is a separate post.
                    e.getMessage();

                }
            }

        }, 4000);
        // Slot 2, at 8000 ms. It repeats the slot 1 steps against large_container2 and
        // my_template2, with its own network check and random pick.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)) {
                        int adId2 = new Random().nextInt(AdManager.largeAdIds.length);

                        findViewById(R.id.my_template2).setVisibility(View.VISIBLE);
                        if (AdManager.largeAdIds[adId2].isEmpty()){
                            AdManager.getInstance(DVCAL_Category_builder.this).loadLarge(
                                    findViewById(R.id.large_container2), findViewById(R.id.my_template2), AdManager.largeAdIds[0],AdManager.bannerAdIdsB[0],AdManager.bannerAdIdsC[0],AdManager.bannerAdIdsD[0],AdManager.bannerAdIdsE[0],AdManager.bannerAdIdsF[0], AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,AdManager.nativeAdIds[0],AdManager.nativeAdIdsB[0],AdManager.nativeAdIdsC[0],AdManager.nativeAdIdsD[0],AdManager.nativeAdIdsE[0],AdManager.nativeAdIdsF[0], AdManager.templateLayouts[0]);


                        }else {
                            AdManager.getInstance(DVCAL_Category_builder.this).loadLarge(
                                    findViewById(R.id.large_container2), findViewById(R.id.my_template2), AdManager.largeAdIds[adId2],AdManager.bannerAdIdsB[0],AdManager.bannerAdIdsC[0],AdManager.bannerAdIdsD[0],AdManager.bannerAdIdsE[0],AdManager.bannerAdIdsF[0], AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,AdManager.nativeAdIds[0],AdManager.nativeAdIdsB[0],AdManager.nativeAdIdsC[0],AdManager.nativeAdIdsD[0],AdManager.nativeAdIdsE[0],AdManager.nativeAdIdsF[0], AdManager.templateLayouts[0]);



                        }
                    }else {
                        findViewById(R.id.my_template2).setVisibility(View.GONE);
                        AdHelper.showLargeAd(DVCAL_Category_builder.this, findViewById(R.id.large_container2));

                    }
                }catch (Exception e){
                    e.getMessage();

                }
            }
        }, 8000);

        // Slot 3, at 12000 ms, against large_container3 and my_template3. The logic is identical,
        // so a change to the load arguments must be repeated in every loadLarge call in this
        // class.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)) {
                        int adId3 = new Random().nextInt(AdManager.largeAdIds.length);

                        findViewById(R.id.my_template3).setVisibility(View.VISIBLE);
                        if (AdManager.largeAdIds[adId3].isEmpty()){
                            AdManager.getInstance(DVCAL_Category_builder.this).loadLarge(
                                    findViewById(R.id.large_container3), findViewById(R.id.my_template3), AdManager.largeAdIds[0],AdManager.bannerAdIdsB[0],AdManager.bannerAdIdsC[0],AdManager.bannerAdIdsD[0],AdManager.bannerAdIdsE[0],AdManager.bannerAdIdsF[0], AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,AdManager.nativeAdIds[0],AdManager.nativeAdIdsB[0],AdManager.nativeAdIdsC[0],AdManager.nativeAdIdsD[0],AdManager.nativeAdIdsE[0],AdManager.nativeAdIdsF[0], AdManager.templateLayouts[0]);

                        }else {
                            AdManager.getInstance(DVCAL_Category_builder.this).loadLarge(
                                    findViewById(R.id.large_container3), findViewById(R.id.my_template3),AdManager.largeAdIds[adId3],AdManager.bannerAdIdsB[0],AdManager.bannerAdIdsC[0],AdManager.bannerAdIdsD[0],AdManager.bannerAdIdsE[0],AdManager.bannerAdIdsF[0], AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,AdManager.nativeAdIds[0],AdManager.nativeAdIdsB[0],AdManager.nativeAdIdsC[0],AdManager.nativeAdIdsD[0],AdManager.nativeAdIdsE[0],AdManager.nativeAdIdsF[0], AdManager.templateLayouts[0]);


                        }
                    }else {
                        findViewById(R.id.my_template3).setVisibility(View.GONE);
                        AdHelper.showLargeAd(DVCAL_Category_builder.this, findViewById(R.id.large_container3));

                    }
                }catch (Exception e){
                    e.getMessage();

                }
            }
        }, 12000);
        // Slot 4, at 16000 ms, the last delayed load. Together with the earlier three it covers
        // large_container1 to large_container4, while large_container itself is requested directly
        // in onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)) {
                        int adId4 = new Random().nextInt(AdManager.largeAdIds.length);

                        findViewById(R.id.my_template4).setVisibility(View.VISIBLE);
                        if (AdManager.largeAdIds[adId4].isEmpty()){
                            AdManager.getInstance(DVCAL_Category_builder.this).loadLarge(
                                    findViewById(R.id.large_container4), findViewById(R.id.my_template4), AdManager.largeAdIds[0],AdManager.bannerAdIdsB[0],AdManager.bannerAdIdsC[0],AdManager.bannerAdIdsD[0],AdManager.bannerAdIdsE[0],AdManager.bannerAdIdsF[0], AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,AdManager.nativeAdIds[0],AdManager.nativeAdIdsB[0],AdManager.nativeAdIdsC[0],AdManager.nativeAdIdsD[0],AdManager.nativeAdIdsE[0],AdManager.nativeAdIdsF[0], AdManager.templateLayouts[0]);


                        }else {
                            AdManager.getInstance(DVCAL_Category_builder.this).loadLarge(
                                    findViewById(R.id.large_container4), findViewById(R.id.my_template4),AdManager.largeAdIds[adId4],AdManager.bannerAdIdsB[0],AdManager.bannerAdIdsC[0],AdManager.bannerAdIdsD[0],AdManager.bannerAdIdsE[0],AdManager.bannerAdIdsF[0], AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,AdManager.nativeAdIds[0],AdManager.nativeAdIdsB[0],AdManager.nativeAdIdsC[0],AdManager.nativeAdIdsD[0],AdManager.nativeAdIdsE[0],AdManager.nativeAdIdsF[0], AdManager.templateLayouts[0]);


                        }
                    }else {
                        findViewById(R.id.my_template4).setVisibility(View.GONE);
                        AdHelper.showLargeAd(DVCAL_Category_builder.this, findViewById(R.id.large_container4));

                    }
                }catch (Exception e){
                    e.getMessage();

                }
            }
        }, 16000);




        // The on-screen back icon calls onBackPressed directly, so it follows the same
        // interstitial-then-finish path as the system back key.
        findViewById(R.id.im_backs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Initialize Views
        concFootLayout = (ImageView) findViewById(R.id.lay_concfoot);
        // These lookups, including the one just above, must each find an ImageView. A missing id
        // yields null, and the later setOnClickListener throws outside any try. A view of another
        // type makes the cast throw ClassCastException.
        meterLayout = (ImageView) findViewById(R.id.lay_meter);
        concRoundFootLayout = (ImageView) findViewById(R.id.lay_concroundfoot);
        concRoundMeterLayout = (ImageView) findViewById(R.id.lay_concroundmeter);
        brickFootLayout = (ImageView) findViewById(R.id.lay_bricksfoot);
        brickMeterLayout = (ImageView) findViewById(R.id.lay_bricksmeter);
        tileFootLayout = (ImageView) findViewById(R.id.lay_tilesfoot);
        tileMeterLayout = (ImageView) findViewById(R.id.lay_tilesmeter);
        unitFootLayout = (ImageView) findViewById(R.id.lay_unitfoot);
        unitMeterLayout = (ImageView) findViewById(R.id.lay_unitmeter);
        slabSteelFootLayout = (ImageView) findViewById(R.id.lay_slabsteelfoot);
        slabSteelMeterLayout = (ImageView) findViewById(R.id.lay_slabsteelmeter);
        paintFootLayout = (ImageView) findViewById(R.id.lay_paintsfoot);
        paintMeterLayout = (ImageView) findViewById(R.id.lay_paintsmeter);
        roundBarLayout = (ImageView) findViewById(R.id.lay_roundbar);
        beamSteelLayout = (ImageView) findViewById(R.id.lay_beamsteel);
        roundPipeLayout = (ImageView) findViewById(R.id.lay_roundpipe);
        channelBarLayout = (ImageView) findViewById(R.id.lay_channelbar);

        // Set Click Listeners and open corresponding activities
        concFootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All eighteen tiles follow this pattern. With a network, the target activity is
                // started only inside onAdClosed, so nothing opens until AdManager reports the
                // interstitial closed; offline, it opens at once. A tile tap never finishes this
                // activity, so returning from the content screen lands back here.
                try {
                    // Connectivity is tested on each tap, so the same tile can show an ad on one
                    // tap and open directly on the next.
                    if(AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)){
                        AdManager.getInstance(DVCAL_Category_builder.this).showInterstitial(DVCAL_Category_builder.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // The Intent names the target class explicitly and carries
                                        // no extras, so the content activity receives nothing from
                                        // this screen.
                                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_concfoot.class));

                                    }
                                }, "", AdManager.interstitialAdId);


                    }else {
                        // The offline path skips AdManager entirely, so the tap does not wait on
                        // any ad call.
                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_concfoot.class));

                    }

                }catch (Exception e){
                    // A throw from showInterstitial or startActivity lands here. The target does
                    // not open on this tap, and the toast appears only under the Showtoast gate.
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",MODE_PRIVATE).getString("id", "").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }
        });

        // Each of the remaining seventeen listeners repeats this structure with its own target
        // class. A change to the ad flow or the error toast must be applied to every one of them,
        // and the online and offline Intents within each must name the same class.
        meterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)){
                        AdManager.getInstance(DVCAL_Category_builder.this).showInterstitial(DVCAL_Category_builder.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_concmeter.class));

                                    }
                                }, "", AdManager.interstitialAdId);


                    }else {
                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_concmeter.class));

                    }

                }catch (Exception e){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",MODE_PRIVATE).getString("id", "").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }
        });

        concRoundFootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)){
                        AdManager.getInstance(DVCAL_Category_builder.this).showInterstitial(DVCAL_Category_builder.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_concroundfoot.class));

                                    }
                                }, "", AdManager.interstitialAdId);


                    }else {
                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_concroundfoot.class));

                    }

                }catch (Exception e){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",MODE_PRIVATE).getString("id", "").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }
        });

        concRoundMeterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)){
                        AdManager.getInstance(DVCAL_Category_builder.this).showInterstitial(DVCAL_Category_builder.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_concroundmeter.class));

                                    }
                                }, "", AdManager.interstitialAdId);


                    }else {
                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_concroundmeter.class));

                    }

                }catch (Exception e){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",MODE_PRIVATE).getString("id", "").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }
        });

        brickFootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)){
                        AdManager.getInstance(DVCAL_Category_builder.this).showInterstitial(DVCAL_Category_builder.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_concbrickfoot.class));

                                    }
                                }, "", AdManager.interstitialAdId);


                    }else {
                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_concbrickfoot.class));

                    }

                }catch (Exception e){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",MODE_PRIVATE).getString("id", "").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }
        });

        brickMeterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)){
                        AdManager.getInstance(DVCAL_Category_builder.this).showInterstitial(DVCAL_Category_builder.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_concbrmeter.class));

                                    }
                                }, "", AdManager.interstitialAdId);


                    }else {
                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_concbrmeter.class));

                    }

                }catch (Exception e){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",MODE_PRIVATE).getString("id", "").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }
        });

        tileFootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)){
                        AdManager.getInstance(DVCAL_Category_builder.this).showInterstitial(DVCAL_Category_builder.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_tifoot.class));

                                    }
                                }, "", AdManager.interstitialAdId);


                    }else {
                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_tifoot.class));

                    }

                }catch (Exception e){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",MODE_PRIVATE).getString("id", "").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }
        });

        tileMeterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)){
                        AdManager.getInstance(DVCAL_Category_builder.this).showInterstitial(DVCAL_Category_builder.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_timeter.class));

                                    }
                                }, "", AdManager.interstitialAdId);


                    }else {
                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_timeter.class));

                    }

                }catch (Exception e){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",MODE_PRIVATE).getString("id", "").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }
        });

        unitFootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)){
                        AdManager.getInstance(DVCAL_Category_builder.this).showInterstitial(DVCAL_Category_builder.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_ufoot.class));

                                    }
                                }, "", AdManager.interstitialAdId);


                    }else {
                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_ufoot.class));

                    }

                }catch (Exception e){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",MODE_PRIVATE).getString("id", "").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }
        });

        unitMeterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)){
                        AdManager.getInstance(DVCAL_Category_builder.this).showInterstitial(DVCAL_Category_builder.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_umeter.class));

                                    }
                                }, "", AdManager.interstitialAdId);


                    }else {
                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_umeter.class));

                    }

                }catch (Exception e){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",MODE_PRIVATE).getString("id", "").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }
        });

        slabSteelFootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)){
                        AdManager.getInstance(DVCAL_Category_builder.this).showInterstitial(DVCAL_Category_builder.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_slstfoot.class));

                                    }
                                }, "", AdManager.interstitialAdId);


                    }else {
                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_slstfoot.class));

                    }

                }catch (Exception e){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",MODE_PRIVATE).getString("id", "").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }
        });

        slabSteelMeterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)){
                        AdManager.getInstance(DVCAL_Category_builder.this).showInterstitial(DVCAL_Category_builder.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_slstmeter.class));

                                    }
                                }, "", AdManager.interstitialAdId);


                    }else {
                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_slstmeter.class));

                    }

                }catch (Exception e){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",MODE_PRIVATE).getString("id", "").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }
        });

        paintFootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)){
                        AdManager.getInstance(DVCAL_Category_builder.this).showInterstitial(DVCAL_Category_builder.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_pifoot.class));

                                    }
                                }, "", AdManager.interstitialAdId);


                    }else {
                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_pifoot.class));

                    }

                }catch (Exception e){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",MODE_PRIVATE).getString("id", "").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }
        });

        paintMeterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)){
                        AdManager.getInstance(DVCAL_Category_builder.this).showInterstitial(DVCAL_Category_builder.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_pimeter.class));

                                    }
                                }, "", AdManager.interstitialAdId);


                    }else {
                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_pimeter.class));

                    }

                }catch (Exception e){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",MODE_PRIVATE).getString("id", "").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }
        });

        roundBarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)){
                        AdManager.getInstance(DVCAL_Category_builder.this).showInterstitial(DVCAL_Category_builder.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_robar.class));

                                    }
                                }, "", AdManager.interstitialAdId);


                    }else {
                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_robar.class));

                    }

                }catch (Exception e){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",MODE_PRIVATE).getString("id", "").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }
        });

        beamSteelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)){
                        AdManager.getInstance(DVCAL_Category_builder.this).showInterstitial(DVCAL_Category_builder.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_bmsteeel.class));

                                    }
                                }, "", AdManager.interstitialAdId);


                    }else {
                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_bmsteeel.class));

                    }

                }catch (Exception e){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",MODE_PRIVATE).getString("id", "").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }
        });

        roundPipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)){
                        AdManager.getInstance(DVCAL_Category_builder.this).showInterstitial(DVCAL_Category_builder.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_ropipe.class));

                                    }
                                }, "", AdManager.interstitialAdId);


                    }else {
                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_ropipe.class));

                    }

                }catch (Exception e){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",MODE_PRIVATE).getString("id", "").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }
        });

        // This is the last tile. No listener keeps state between taps, so each tap runs the full
        // check, show and open sequence from the start.
        channelBarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(AdHelper.isNetworkAvailable(DVCAL_Category_builder.this)){
                        AdManager.getInstance(DVCAL_Category_builder.this).showInterstitial(DVCAL_Category_builder.this, findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_chbar.class));

                                    }
                                }, "", AdManager.interstitialAdId);


                    }else {
                        startActivity(new Intent(DVCAL_Category_builder.this, DVCAL_Content_si_chbar.class));

                    }

                }catch (Exception e){
                    e.getMessage();
                    if (getSharedPreferences("Showtoast",MODE_PRIVATE).getString("id", "").equals("1")){
                        Toast.makeText(getApplicationContext(), "Click Catch="+e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }
        });



    }


    /**
     * Runs each time the screen leaves the foreground, including when a tile opens a content
     * activity, so the refresh loop pauses while the user is on that screen.
     */
    @Override
    protected void onPause() {
        try {
            // Removal uses the shared handler and the Runnable stored by the last onResume. It
            // does not cancel the four one-shot loads from onCreate, because only the refresh
            // Runnable is removed here.
            handler.removeCallbacks(refreshRunnable);  // Stop refreshing when activity is not visible
        }catch (Exception e){
            // A failure here is only printed. super.onPause() below still runs, which Android
            // requires of every onPause override.
            e.printStackTrace();
        }

        super.onPause();  // Call the superclass implementation
    }


    /**
     * Runs on first display after onCreate and again on each return from a content screen,
     * re-reading connectivity each time. Android always calls onPause before the next onResume, so
     * the previous loop has already been removed and at most one refresh loop is queued at a time.
     */
    @Override
    protected void onResume() {
        try {
            // If the device is offline at resume, no loop runs for this whole foreground period,
            // even if the connection returns later. The next resume checks again.
            if (AdHelper.isNetworkAvailable(this)) {
                // The repost inside run() reads the refreshRunnable field at that moment. That
                // field holds this same Runnable until the next onResume replaces it.
                refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The null check comes first so a flag that was never set does not throw.
                        // When the flag does not equal "Awesome", nothing is refreshed, but the
                        // repost below still happens, so the loop keeps ticking every 15 s.
                        if (AdManager.flag != null && AdManager.flag.equals("Awesome")) {
                            // This index selects only a template layout. It is shared by the
                            // banner refresh and all five large loads in this run, so they all use
                            // the same template. For example, with two layouts, one run may pass
                            // templateLayouts[1] to all six calls.
                            int bannerId = new Random().nextInt(AdManager.templateLayouts.length);
                            // Unlike onCreate, the refresh always passes bannerAdIds[0] and calls
                            // refreshBanner rather than loadBanner. None of the ad ids in this run
                            // are picked at random.
                            AdManager.getInstance(DVCAL_Category_builder.this).refreshBanner(findViewById(R.id.banner_container), AdManager.bannerAdIds[0],AdManager.bannerAdIdsB[0],AdManager.bannerAdIdsC[0],AdManager.bannerAdIdsD[0],AdManager.bannerAdIdsE[0],AdManager.bannerAdIdsF[0],  AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,AdManager.nativeAdIds[0],AdManager.nativeAdIdsB[0],AdManager.nativeAdIdsC[0],AdManager.nativeAdIdsD[0],AdManager.nativeAdIdsE[0],AdManager.nativeAdIdsF[0], AdManager.templateLayouts[bannerId]);
                            // All five large slots, from large_container through large_container4,
                            // are requested again in each run with largeAdIds[0], in container
                            // order. This code does not change the visibility of the templates.
                            AdManager.getInstance(DVCAL_Category_builder.this).loadLarge(findViewById(R.id.large_container),findViewById(R.id.my_template), AdManager.largeAdIds[0],AdManager.bannerAdIdsB[0],AdManager.bannerAdIdsC[0],AdManager.bannerAdIdsD[0],AdManager.bannerAdIdsE[0],AdManager.bannerAdIdsF[0], AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,AdManager.nativeAdIds[0],AdManager.nativeAdIdsB[0],AdManager.nativeAdIdsC[0],AdManager.nativeAdIdsD[0],AdManager.nativeAdIdsE[0],AdManager.nativeAdIdsF[0], AdManager.templateLayouts[bannerId]);
                            AdManager.getInstance(DVCAL_Category_builder.this).loadLarge(findViewById(R.id.large_container1),findViewById(R.id.my_template1), AdManager.largeAdIds[0],AdManager.bannerAdIdsB[0],AdManager.bannerAdIdsC[0],AdManager.bannerAdIdsD[0],AdManager.bannerAdIdsE[0],AdManager.bannerAdIdsF[0], AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,AdManager.nativeAdIds[0],AdManager.nativeAdIdsB[0],AdManager.nativeAdIdsC[0],AdManager.nativeAdIdsD[0],AdManager.nativeAdIdsE[0],AdManager.nativeAdIdsF[0], AdManager.templateLayouts[bannerId]);
                            AdManager.getInstance(DVCAL_Category_builder.this).loadLarge(findViewById(R.id.large_container2),findViewById(R.id.my_template2), AdManager.largeAdIds[0],AdManager.bannerAdIdsB[0],AdManager.bannerAdIdsC[0],AdManager.bannerAdIdsD[0],AdManager.bannerAdIdsE[0],AdManager.bannerAdIdsF[0], AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,AdManager.nativeAdIds[0],AdManager.nativeAdIdsB[0],AdManager.nativeAdIdsC[0],AdManager.nativeAdIdsD[0],AdManager.nativeAdIdsE[0],AdManager.nativeAdIdsF[0], AdManager.templateLayouts[bannerId]);
                            AdManager.getInstance(DVCAL_Category_builder.this).loadLarge(findViewById(R.id.large_container3),findViewById(R.id.my_template3), AdManager.largeAdIds[0],AdManager.bannerAdIdsB[0],AdManager.bannerAdIdsC[0],AdManager.bannerAdIdsD[0],AdManager.bannerAdIdsE[0],AdManager.bannerAdIdsF[0], AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,AdManager.nativeAdIds[0],AdManager.nativeAdIdsB[0],AdManager.nativeAdIdsC[0],AdManager.nativeAdIdsD[0],AdManager.nativeAdIdsE[0],AdManager.nativeAdIdsF[0], AdManager.templateLayouts[bannerId]);
                            AdManager.getInstance(DVCAL_Category_builder.this).loadLarge(findViewById(R.id.large_container4),findViewById(R.id.my_template4), AdManager.largeAdIds[0],AdManager.bannerAdIdsB[0],AdManager.bannerAdIdsC[0],AdManager.bannerAdIdsD[0],AdManager.bannerAdIdsE[0],AdManager.bannerAdIdsF[0], AdManager.fallbackAdId, AdManager.fallbackAdIdB, AdManager.fallbackAdIdC,AdManager.nativeAdIds[0],AdManager.nativeAdIdsB[0],AdManager.nativeAdIdsC[0],AdManager.nativeAdIdsD[0],AdManager.nativeAdIdsE[0],AdManager.nativeAdIdsF[0], AdManager.templateLayouts[bannerId]);

                        }
                        // Repeat the ad refresh
                        handler.postDelayed(refreshRunnable, refreshDelay);
                    }
                };
                // Start refreshing when activity is in the foreground
                handler.postDelayed(refreshRunnable, refreshDelay);
            }
        }catch (Exception e){
            // A failure while building or posting the Runnable is absorbed, and super.onResume()
            // below still runs. The first refresh is 15 s away either way, so calling super after
            // scheduling does not affect when it fires.
            e.getMessage();
        }

        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // Passing null removes every pending Runnable and message on this handler: the refresh
        // loop and any of the four slot loads that have not yet fired. Without this, they could
        // still run after destruction and call findViewById on a finished activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
