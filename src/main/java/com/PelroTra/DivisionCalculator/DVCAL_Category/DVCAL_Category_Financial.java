/*
 * Runs the financial category screen: twelve image tiles, each opening one calculator activity,
 * with a banner, three native ad slots and an interstitial around them. onCreate sets the layout,
 * loads the banner and the first native slot at once, and preloads an interstitial. It then posts
 * the second and third native loads 4 and 8 seconds later on the shared handler. Every tile click
 * and the back action follow one pattern: with a network, the interstitial is shown and the
 * navigation or finish runs from its close callback; offline, it runs directly. onResume starts a
 * self-rescheduling ad refresh every 15 seconds, onPause cancels it, and onDestroy clears
 * everything still queued on the handler.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Category;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_FinancialCalculator.DVCAL_Content_fi_comapreloan;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_FinancialCalculator.DVCAL_Content_fi_compoundintrest;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_FinancialCalculator.DVCAL_Content_fi_elssfunds;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_FinancialCalculator.DVCAL_Content_fi_emi;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_FinancialCalculator.DVCAL_Content_fi_fixedeposit;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_FinancialCalculator.DVCAL_Content_fi_investmentplan;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_FinancialCalculator.DVCAL_Content_fi_loneeligbilty;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_FinancialCalculator.DVCAL_Content_fi_lumpsum;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_FinancialCalculator.DVCAL_Content_fi_publicpf;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_FinancialCalculator.DVCAL_Content_fi_recurriongdeposit;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_FinancialCalculator.DVCAL_Content_fi_tax;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_FinancialCalculator.DVCAL_Content_fi_withdrawalplan;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

/**
 * Keeps no calculator logic of its own; its state is the tile views, the handler and the current
 * refresh runnable. The handler posts to the main thread and the click listeners run there, so
 * these fields are read and written from that one thread.
 */
public class DVCAL_Category_Financial extends AppCompatActivity {
    /**
     * Twelve tiles looked up in onCreate after setContentView, each bound to exactly one
     * calculator activity; findViewById before the layout is set would return null and the
     * setOnClickListener calls would throw.
     */
    ImageView emiLayout,loanEligibilityLayout,taxLayout,compareLoanLayout,fixedDepositLayout,recurringDepositLayout,publicPfLayout,compoundInterestLayout,elssFundsLayout,investmentPlanLayout,withdrawalPlanLayout ,lumpSumLayout;
    /**
     * Null until onResume runs with a network connection; it then holds the instance most recently
     * posted, which is the one onPause removes and the one the loop re-posts to itself.
     */
    Runnable refreshRunnable;
    /**
     * Built with no Looper argument while the activity is constructed, so it posts to the main
     * thread's queue. It runs the refresh loop and the two staggered native loads in onCreate.
     */
    Handler handler = new Handler();
    /**
     * In milliseconds, and used both as the first delay after onResume and as the gap between
     * later runs, so 15000 means the first refresh fires 15 s after resume, then at 30 s, 45 s and
     * so on.
     */
    int refreshDelay = 15000;

    /**
     * Back handling never calls super.onBackPressed; the activity closes only through the explicit
     * finish calls below, so a failure in the ad call leaves the screen open.
     */
    @Override
    public void onBackPressed() {
        try {
            // With a network, finish is deferred into onAdClosed, so the activity stays until
            // AdManager invokes that listener; the offline branch finishes at once with no ad
            // attempt.
            if (AdHelper.isNetworkAvailable(DVCAL_Category_Financial.this)) {
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialType);
            }
            else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // Any exception from the ad path lands here instead of crashing. The message is shown
            // as a toast only when the "id" string stored in the "Showtoast" preferences is
            // exactly "1"; any other value, or no stored value, shows nothing.
            SharedPreferences sharedPreferences = this.getSharedPreferences("Showtoast", MODE_PRIVATE);
            String showToastId = sharedPreferences.getString("id", "");
            if (showToastId.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout must be set before the network dialog and ad calls, since all of them look up
        // containers by id in this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_content_financial);
        // The dialog only informs the user; setup continues either way, and the next check repeats
        // the network query rather than reusing this result.
        if (!AdHelper.isNetworkAvailable(DVCAL_Category_Financial.this)){
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Category_Financial.this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Category_Financial.this)) {
                // Picks a banner id at random, and an empty entry falls back to index 0. For
                // example, with three banner ids and nextInt(3) returning 2, bannerIds[2] is used
                // unless it is empty, in which case bannerIds[0] is passed. The other id arrays
                // are always read at index 0. An empty bannerIds array would make nextInt throw
                // IllegalArgumentException, which the outer catch absorbs, skipping the remaining
                // ad setup in this block.
                Random random = new Random();
                int bannerId = random.nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[bannerId].isEmpty()){
                    AdManager.getInstance(DVCAL_Category_Financial.this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0],
                            AdManager.mediationIds[0], AdManager.backupIds[0], AdManager.secondaryIds[0], AdManager.tertiaryIds[0], AdManager.reserveIds[0],
                            AdManager.adNetwork, AdManager.adMode, AdManager.adFlag, AdManager.extraIds[0], AdManager.altIds[0], AdManager.spareIds[0], AdManager.auxIds[0], AdManager.supplementIds[0], AdManager.additionalIds[0], AdManager.rotationIds[0]);}
                else {
                    AdManager.getInstance(DVCAL_Category_Financial.this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[bannerId],
                            AdManager.mediationIds[0], AdManager.backupIds[0], AdManager.secondaryIds[0], AdManager.tertiaryIds[0], AdManager.reserveIds[0],
                            AdManager.adNetwork, AdManager.adMode, AdManager.adFlag, AdManager.extraIds[0], AdManager.altIds[0], AdManager.spareIds[0], AdManager.auxIds[0], AdManager.supplementIds[0], AdManager.additionalIds[0], AdManager.rotationIds[0]);
                }
                // The template is made visible before showNative is called so the slot already
                // occupies space when the native content is placed into it.
                findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                Random random1 = new Random();
                // Same random pick with fallback to index 0 as the banner, but over nativeIds; the
                // draw is independent of the banner's, so the two can land on different indices.
                int nativeLargeId = random1.nextInt(AdManager.nativeIds.length);
                if (AdManager.nativeIds[nativeLargeId].isEmpty()){
                    AdManager.getInstance(DVCAL_Category_Financial.this).showNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.mediationIds[0],
                            AdManager.backupIds[0], AdManager.secondaryIds[0], AdManager.tertiaryIds[0], AdManager.reserveIds[0],
                            AdManager.adNetwork, AdManager.adMode, AdManager.adFlag, AdManager.extraIds[0], AdManager.altIds[0], AdManager.spareIds[0], AdManager.auxIds[0], AdManager.supplementIds[0], AdManager.additionalIds[0], AdManager.rotationIds[0]);
                }
                else {
                    AdManager.getInstance(DVCAL_Category_Financial.this).showNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[nativeLargeId], AdManager.mediationIds[0],
                            AdManager.backupIds[0], AdManager.secondaryIds[0], AdManager.tertiaryIds[0], AdManager.reserveIds[0],
                            AdManager.adNetwork, AdManager.adMode, AdManager.adFlag, AdManager.extraIds[0], AdManager.altIds[0], AdManager.spareIds[0], AdManager.auxIds[0], AdManager.supplementIds[0], AdManager.additionalIds[0], AdManager.rotationIds[0]);
                }
                // Preloads the interstitial that the tile clicks and back action later try to show
                // through showInterstitial with the same container.
                AdManager.getInstance(DVCAL_Category_Financial.this).loadInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container),"");
            } else {
                // Offline at creation, the first native template is hidden and both the first
                // native container and the banner container are passed to
                // AdHelper.hideAdContainer; the delayed slots handle their own offline case later.
                findViewById(R.id.my_template).setVisibility(View.GONE);
                AdHelper.hideAdContainer(this, (ViewGroup) findViewById(R.id.large_container));
                AdHelper.hideAdContainer(this, (ViewGroup) findViewById(R.id.banner_container));
            }
        } catch (Exception e) {
            // Swallows any failure in the ad setup so the tile listeners below are still attached;
            // the delayed posts that follow run regardless of what happened here.
            e.getMessage();
        }
        // delay 1
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Connectivity is checked again when this runs, 4000 ms after onCreate, so a
                    // connection that dropped or returned in the meantime decides this slot's
                    // outcome. The random index with fallback to nativeIds[0] works as for the
                    // first slot but targets the second container and template.
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_Financial.this)) {
                        Random randomnative1 = new Random();
                        int nativeLargelId1 = randomnative1.nextInt(AdManager.nativeIds.length);
                        findViewById(R.id.my_template1).setVisibility(View.VISIBLE);
                        if (AdManager.nativeIds[nativeLargelId1].isEmpty()){
                            AdManager.getInstance(DVCAL_Category_Financial.this).showNative((ViewGroup) findViewById(R.id.large_container1), (ViewGroup) findViewById(R.id.my_template1), AdManager.nativeIds[0], AdManager.mediationIds[0],
                                    AdManager.backupIds[0], AdManager.secondaryIds[0], AdManager.tertiaryIds[0], AdManager.reserveIds[0],
                                    AdManager.adNetwork, AdManager.adMode, AdManager.adFlag, AdManager.extraIds[0], AdManager.altIds[0], AdManager.spareIds[0], AdManager.auxIds[0], AdManager.supplementIds[0], AdManager.additionalIds[0], AdManager.rotationIds[0]);
                        }
                        else {
                            AdManager.getInstance(DVCAL_Category_Financial.this).showNative((ViewGroup) findViewById(R.id.large_container1), (ViewGroup) findViewById(R.id.my_template1), AdManager.nativeIds[nativeLargelId1], AdManager.mediationIds[0],
                                    AdManager.backupIds[0], AdManager.secondaryIds[0], AdManager.tertiaryIds[0], AdManager.reserveIds[0],
                                    AdManager.adNetwork, AdManager.adMode, AdManager.adFlag, AdManager.extraIds[0], AdManager.altIds[0], AdManager.spareIds[0], AdManager.auxIds[0], AdManager.supplementIds[0], AdManager.additionalIds[0], AdManager.rotationIds[0]);
                        }
                    } else {
                        // Offline at run time, this slot's template is hidden and its container
                        // goes through AdHelper.clearAdContainer, not the hideAdContainer call
                        // used for the first slot in onCreate.
                        findViewById(R.id.my_template1).setVisibility(View.GONE);
                        AdHelper.clearAdContainer(DVCAL_Category_Financial.this, (ViewGroup) findViewById(R.id.large_container1));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }, 4000L);
        // delay 2
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Posted with 8000 ms, so the three native loads start at roughly 0, 4 and 8
                    // seconds after onCreate. The delays are all measured from onCreate, not
                    // chained, so this one does not wait for the 4-second load to finish. Both
                    // runnables stay queued across onPause and are only removed by onDestroy.
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_Financial.this)) {
                        Random randomnative2 = new Random();
                        int nativeLargeId2 = randomnative2.nextInt(AdManager.nativeIds.length);
                        findViewById(R.id.my_template2).setVisibility(View.VISIBLE);
                        if (AdManager.nativeIds[nativeLargeId2].isEmpty()){
                            AdManager.getInstance(DVCAL_Category_Financial.this).showNative((ViewGroup) findViewById(R.id.large_container2), (ViewGroup) findViewById(R.id.my_template2), AdManager.nativeIds[0], AdManager.mediationIds[0],
                                    AdManager.backupIds[0], AdManager.secondaryIds[0], AdManager.tertiaryIds[0], AdManager.reserveIds[0],
                                    AdManager.adNetwork, AdManager.adMode, AdManager.adFlag, AdManager.extraIds[0], AdManager.altIds[0], AdManager.spareIds[0], AdManager.auxIds[0], AdManager.supplementIds[0], AdManager.additionalIds[0], AdManager.rotationIds[0]);
                        }
                        else {
                            AdManager.getInstance(DVCAL_Category_Financial.this).showNative((ViewGroup) findViewById(R.id.large_container2), (ViewGroup) findViewById(R.id.my_template2), AdManager.nativeIds[nativeLargeId2], AdManager.mediationIds[0],
                                    AdManager.backupIds[0], AdManager.secondaryIds[0], AdManager.tertiaryIds[0], AdManager.reserveIds[0],
                                    AdManager.adNetwork, AdManager.adMode, AdManager.adFlag, AdManager.extraIds[0], AdManager.altIds[0], AdManager.spareIds[0], AdManager.auxIds[0], AdManager.supplementIds[0], AdManager.additionalIds[0], AdManager.rotationIds[0]);
                        }
                    } else {
                        // Same offline handling as the 4-second slot, applied to the third
                        // template and container.
                        findViewById(R.id.my_template2).setVisibility(View.GONE);
                        AdHelper.clearAdContainer(DVCAL_Category_Financial.this, (ViewGroup) findViewById(R.id.large_container2));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }, 8000L);

        // Back button click
        findViewById(R.id.im_backs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the on-screen back icon through onBackPressed, so it gets the same
                // interstitial-then-finish path and the same catch handling as the system back
                // action.
                onBackPressed();
            }
        });

        // Each lookup must match an ImageView in dvcal_activity_content_financial; a missing id
        // leaves the field null and the matching setOnClickListener call throws, ending onCreate.
        emiLayout = findViewById(R.id.lay_emicalculator);
        loanEligibilityLayout = findViewById(R.id.lay_loneeligiblity);
        taxLayout = findViewById(R.id.lay_tax);
        compareLoanLayout = findViewById(R.id.lay_compareloan);
        fixedDepositLayout = findViewById(R.id.lay_fixeddeposit);
        recurringDepositLayout = findViewById(R.id.lay_recurringdeposit);
        publicPfLayout = findViewById(R.id.lay_publicpf);
        compoundInterestLayout = findViewById(R.id.lay_compoundinterest);
        elssFundsLayout = findViewById(R.id.lay_elsssfunds);
        investmentPlanLayout = findViewById(R.id.lay_investmentplan);
        withdrawalPlanLayout = findViewById(R.id.lay_withdrawalplan);
        lumpSumLayout = findViewById(R.id.lay_lumpsum);


        // Each of the twelve listeners repeats one pattern with a different target activity. With
        // a network, startActivity is called only from onAdClosed, so navigation waits for
        // AdManager to report the ad closed. Offline, the activity starts at once. This screen is
        // not finished in either branch, so back from the calculator returns here.
        emiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_Financial.this)) {
                        // The listener object captures the target class, so each tile's close
                        // callback starts only its own calculator even if several clicks happen
                        // before an ad closes.
                        AdManager.getInstance(DVCAL_Category_Financial.this).showInterstitial(DVCAL_Category_Financial.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_Financial.this, DVCAL_Content_fi_emi.class));
                            }
                        }, "", AdManager.interstitialType);
                    }
                    else {
                        startActivity(new Intent(DVCAL_Category_Financial.this,DVCAL_Content_fi_emi.class));
                    }
                } catch (Exception e) {
                    // Same failure handling as onBackPressed: no navigation happens, and the
                    // message is toasted only when the "Showtoast" preferences hold "1" under
                    // "id".
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String showToastId = sharedPreferences.getString("id", "");
                    if (showToastId.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Opens DVCAL_Content_fi_loneeligbilty after the interstitial closes, or directly when
        // offline, following the same pattern as the first tile.
        loanEligibilityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_Financial.this)) {
                        // Navigation sits inside onAdClosed here as well, so the interstitial must
                        // report closing before the next screen opens.
                        AdManager.getInstance(DVCAL_Category_Financial.this).showInterstitial(DVCAL_Category_Financial.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_Financial.this, DVCAL_Content_fi_loneeligbilty.class));
                            }
                        }, "", AdManager.interstitialType);
                    }
                    else {
                        startActivity(new Intent(DVCAL_Category_Financial.this,DVCAL_Content_fi_loneeligbilty.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String showToastId = sharedPreferences.getString("id", "");
                    if (showToastId.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Same pattern for the tax tile, targeting DVCAL_Content_fi_tax in both the online and
        // offline branches.
        taxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_Financial.this)) {
                        AdManager.getInstance(DVCAL_Category_Financial.this).showInterstitial(DVCAL_Category_Financial.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_Financial.this, DVCAL_Content_fi_tax.class));
                            }
                        }, "", AdManager.interstitialType);
                    }
                    else {
                        startActivity(new Intent(DVCAL_Category_Financial.this,DVCAL_Content_fi_tax.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String showToastId = sharedPreferences.getString("id", "");
                    if (showToastId.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Same pattern, targeting DVCAL_Content_fi_comapreloan; the class name is used exactly as
        // declared in its import.
        compareLoanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_Financial.this)) {
                        AdManager.getInstance(DVCAL_Category_Financial.this).showInterstitial(DVCAL_Category_Financial.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_Financial.this, DVCAL_Content_fi_comapreloan.class));
                            }
                        }, "", AdManager.interstitialType);
                    }
                    else {
                        startActivity(new Intent(DVCAL_Category_Financial.this,DVCAL_Content_fi_comapreloan.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String showToastId = sharedPreferences.getString("id", "");
                    if (showToastId.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Same pattern, targeting DVCAL_Content_fi_fixedeposit; the online and offline branches
        // must name the same class or the two paths would open different screens.
        fixedDepositLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_Financial.this)) {
                        AdManager.getInstance(DVCAL_Category_Financial.this).showInterstitial(DVCAL_Category_Financial.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_Financial.this, DVCAL_Content_fi_fixedeposit.class));
                            }
                        }, "", AdManager.interstitialType);
                    }
                    else {
                        startActivity(new Intent(DVCAL_Category_Financial.this,DVCAL_Content_fi_fixedeposit.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String showToastId = sharedPreferences.getString("id", "");
                    if (showToastId.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Same pattern for the recurring deposit tile, targeting
        // DVCAL_Content_fi_recurriongdeposit.
        recurringDepositLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_Financial.this)) {
                        AdManager.getInstance(DVCAL_Category_Financial.this).showInterstitial(DVCAL_Category_Financial.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_Financial.this, DVCAL_Content_fi_recurriongdeposit.class));
                            }
                        }, "", AdManager.interstitialType);
                    }
                    else {
                        startActivity(new Intent(DVCAL_Category_Financial.this,DVCAL_Content_fi_recurriongdeposit.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String showToastId = sharedPreferences.getString("id", "");
                    if (showToastId.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Same pattern for the public provident fund tile, targeting DVCAL_Content_fi_publicpf.
        publicPfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_Financial.this)) {
                        AdManager.getInstance(DVCAL_Category_Financial.this).showInterstitial(DVCAL_Category_Financial.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_Financial.this, DVCAL_Content_fi_publicpf.class));
                            }
                        }, "", AdManager.interstitialType);
                    }
                    else {
                        startActivity(new Intent(DVCAL_Category_Financial.this,DVCAL_Content_fi_publicpf.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String showToastId = sharedPreferences.getString("id", "");
                    if (showToastId.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Same pattern, targeting DVCAL_Content_fi_compoundintrest in both branches.
        compoundInterestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_Financial.this)) {
                        AdManager.getInstance(DVCAL_Category_Financial.this).showInterstitial(DVCAL_Category_Financial.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_Financial.this, DVCAL_Content_fi_compoundintrest.class));
                            }
                        }, "", AdManager.interstitialType);
                    }
                    else {
                        startActivity(new Intent(DVCAL_Category_Financial.this,DVCAL_Content_fi_compoundintrest.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String showToastId = sharedPreferences.getString("id", "");
                    if (showToastId.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Same pattern, targeting DVCAL_Content_fi_elssfunds; the view id looked up for this tile
        // is lay_elsssfunds.
        elssFundsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_Financial.this)) {
                        AdManager.getInstance(DVCAL_Category_Financial.this).showInterstitial(DVCAL_Category_Financial.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_Financial.this, DVCAL_Content_fi_elssfunds.class));
                            }
                        }, "", AdManager.interstitialType);
                    }
                    else {
                        startActivity(new Intent(DVCAL_Category_Financial.this,DVCAL_Content_fi_elssfunds.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String showToastId = sharedPreferences.getString("id", "");
                    if (showToastId.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Same pattern, targeting DVCAL_Content_fi_investmentplan.
        investmentPlanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_Financial.this)) {
                        AdManager.getInstance(DVCAL_Category_Financial.this).showInterstitial(DVCAL_Category_Financial.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_Financial.this, DVCAL_Content_fi_investmentplan.class));
                            }
                        }, "", AdManager.interstitialType);
                    }
                    else {
                        startActivity(new Intent(DVCAL_Category_Financial.this,DVCAL_Content_fi_investmentplan.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String showToastId = sharedPreferences.getString("id", "");
                    if (showToastId.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Same pattern, targeting DVCAL_Content_fi_withdrawalplan.
        withdrawalPlanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_Financial.this)) {
                        AdManager.getInstance(DVCAL_Category_Financial.this).showInterstitial(DVCAL_Category_Financial.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_Financial.this, DVCAL_Content_fi_withdrawalplan.class));
                            }
                        }, "", AdManager.interstitialType);
                    }
                    else {
                        startActivity(new Intent(DVCAL_Category_Financial.this,DVCAL_Content_fi_withdrawalplan.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String showToastId = sharedPreferences.getString("id", "");
                    if (showToastId.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Last of the twelve tiles, targeting DVCAL_Content_fi_lumpsum; a new tile needs its own
        // field, lookup and listener, since nothing loops over the views.
        lumpSumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdHelper.isNetworkAvailable(DVCAL_Category_Financial.this)) {
                        AdManager.getInstance(DVCAL_Category_Financial.this).showInterstitial(DVCAL_Category_Financial.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_Financial.this, DVCAL_Content_fi_lumpsum.class));
                            }
                        }, "", AdManager.interstitialType);
                    }
                    else {
                        startActivity(new Intent(DVCAL_Category_Financial.this,DVCAL_Content_fi_lumpsum.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sharedPreferences = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String showToastId = sharedPreferences.getString("id", "");
                    if (showToastId.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
    @Override
    protected void onPause() {
        try {
            // Removes only the stored refresh runnable, which stops the 15-second loop while the
            // screen is not in front. The 4- and 8-second native loads posted in onCreate are not
            // touched here and can still run after pausing.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler: the refresh
        // loop and any native load still waiting from onCreate. None of them then runs after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_Category_Financial.this)) {
                // Assigning refreshRunnable inside the postDelayed call stores the same instance
                // that is posted. That lets the runnable re-post itself and lets onPause cancel
                // it. Each resume with a network posts one fresh instance and overwrites the
                // field; offline at resume, nothing is scheduled until a later resume.
                handler.postDelayed(refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Periodically reload banner and native ads, then reschedule
                        if (AdManager.adStatus!=null && AdManager.adStatus.equals("Awesome")){
                            Random random = new Random();
                            // One random index into rotationIds is shared by all four calls in
                            // this tick. For example, with two rotation ids, every call gets
                            // rotationIds[0] or all get rotationIds[1]. Unlike onCreate, the
                            // banner and native ids are fixed at index 0 and there is no
                            // empty-entry fallback.
                            int nativeId = random.nextInt(AdManager.rotationIds.length);
                            AdManager.getInstance(DVCAL_Category_Financial.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0], AdManager.mediationIds[0], AdManager.backupIds[0], AdManager.secondaryIds[0], AdManager.tertiaryIds[0], AdManager.reserveIds[0],
                                    AdManager.adNetwork, AdManager.adMode, AdManager.adFlag, AdManager.extraIds[0], AdManager.altIds[0], AdManager.spareIds[0], AdManager.auxIds[0], AdManager.supplementIds[0], AdManager.additionalIds[0], AdManager.rotationIds[nativeId]);
                            // Reloads all three native slots at once on every tick, including the
                            // two that onCreate staggered, so after the first refresh the slots
                            // update together.
                            AdManager.getInstance(DVCAL_Category_Financial.this).showNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.mediationIds[0],
                                    AdManager.backupIds[0], AdManager.secondaryIds[0], AdManager.tertiaryIds[0], AdManager.reserveIds[0],
                                    AdManager.adNetwork, AdManager.adMode, AdManager.adFlag, AdManager.extraIds[0], AdManager.altIds[0], AdManager.spareIds[0], AdManager.auxIds[0], AdManager.supplementIds[0], AdManager.additionalIds[0], AdManager.rotationIds[nativeId]);
                            AdManager.getInstance(DVCAL_Category_Financial.this).showNative((ViewGroup) findViewById(R.id.large_container1), (ViewGroup) findViewById(R.id.my_template1), AdManager.nativeIds[0], AdManager.mediationIds[0],
                                    AdManager.backupIds[0], AdManager.secondaryIds[0], AdManager.tertiaryIds[0], AdManager.reserveIds[0],
                                    AdManager.adNetwork, AdManager.adMode, AdManager.adFlag, AdManager.extraIds[0], AdManager.altIds[0], AdManager.spareIds[0], AdManager.auxIds[0], AdManager.supplementIds[0], AdManager.additionalIds[0], AdManager.rotationIds[nativeId]);
                            AdManager.getInstance(DVCAL_Category_Financial.this).showNative((ViewGroup) findViewById(R.id.large_container2), (ViewGroup) findViewById(R.id.my_template2), AdManager.nativeIds[0], AdManager.mediationIds[0],
                                    AdManager.backupIds[0], AdManager.secondaryIds[0], AdManager.tertiaryIds[0], AdManager.reserveIds[0],
                                    AdManager.adNetwork, AdManager.adMode, AdManager.adFlag, AdManager.extraIds[0], AdManager.altIds[0], AdManager.spareIds[0], AdManager.auxIds[0], AdManager.supplementIds[0], AdManager.additionalIds[0], AdManager.rotationIds[nativeId]);
                        }
                        // Re-posting the same instance keeps the loop going every refreshDelay
                        // milliseconds until onPause removes it or onDestroy clears the handler.
                        handler.postDelayed(refreshRunnable, refreshDelay);
                    }
                }, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // super.onResume runs after the loop is scheduled; the first tick still waits the full
        // delay, so the order has no effect on when it fires.
        super.onResume();
    }

}
