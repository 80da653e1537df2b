/*
 * Shows the post-office category screen with five option tiles, each opening its own calculator
 * screen, with an interstitial ad shown first when online. onCreate loads a banner, a large native
 * ad inside my_template and an interstitial through the AdManager singleton, or hides those views
 * when offline. It then binds the back icon and the tiles. onResume posts a task to refreshHandler
 * that reloads the banner and the large native every refreshDelayMs while AdManager.refreshMode is
 * "Awesome", and onPause removes that task. All ad ids come from static arrays shared on
 * AdManager.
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

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_PostCalculator.DVCAL_Content_po_Fixdepo;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_PostCalculator.DVCAL_Content_po_Postcal;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_PostCalculator.DVCAL_Content_po_Pubpf;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_PostCalculator.DVCAL_Content_po_RD;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_PostCalculator.DVCAL_Content_po_Recurring;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.Random;

public class DVCAL_Category_post extends AppCompatActivity {

    /**
     * Five tiles looked up by id in onCreate; their click handlers start the Recurring, Postcal,
     * Fixdepo, Pubpf and RD content activities respectively.
     */
    ImageView recurringOption, postCalOption, fixedDepoOption, pubPfOption, rdOption;

    /**
     * Posts the refresh Runnable held in adRefreshTask. Keeping the reference in a field lets
     * onPause remove exactly the instance that run() keeps reposting.
     */
    Handler refreshHandler = new Handler();
    Runnable adRefreshTask;
    /**
     * Milliseconds before the first refresh after resume and between later refreshes: 15000 means
     * about four refresh attempts a minute.
     */
    int refreshDelayMs = 15000;

    /**
     * Online, finish() runs only inside the interstitial's close callback, so the activity stays
     * open until that callback fires; offline, it finishes directly. A caught exception is shown
     * as a toast with its message only when the Showtoast preferences store id "1"; otherwise
     * nothing is shown and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        try {

            if (AdHelper.isOnline(DVCAL_Category_post.this)) {

                AdManager.getInstance(DVCAL_Category_post.this).showInterstitial(DVCAL_Category_post.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                },"",AdManager.interstitialSetting);
            } else {
                finish();
            }

        } catch (Exception e) {
            e.getMessage();
            SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String id =sh.getString("id","");
            if(id.equals("1")){
                Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();}
        }

    }


    /**
     * The no-internet dialog is informational only: the activity still builds its layout,
     * listeners and hidden ad views, and the tiles still navigate without an interstitial.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_category_post);

        if (!AdHelper.isOnline(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_Category_post.this);
            noInternetDialog.show();
        }

        // Ad loading is wrapped separately, so any exception in it, including nextInt on an empty
        // id array, is swallowed before the listener setup below runs.
        try {

            if (AdHelper.isOnline(DVCAL_Category_post.this)) {

                Random r_ban = new Random();
                // A random primary banner id is chosen, and bannerIds[0] is used when that entry
                // is empty. For example, with two ids and rn = 1, an empty bannerIds[1] sends
                // bannerIds[0] instead.
                int rn = r_ban.nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[rn].isEmpty()) {

                    AdManager.getInstance(DVCAL_Category_post.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.secondNetworkIds[0], AdManager.thirdNetworkIds[0], AdManager.fourthNetworkIds[0],
                            AdManager.fifthNetworkIds[0], AdManager.sixthNetworkIds[0], AdManager.sharedAdOption, AdManager.bannerAdOption, AdManager.fallbackAdOption, AdManager.seventhNetworkIds[0], AdManager.eighthNetworkIds[0],
                            AdManager.ninthNetworkIds[0], AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0], AdManager.twelfthNetworkIds[0], AdManager.bannerRotationIds[0]);
                } else {

                    AdManager.getInstance(DVCAL_Category_post.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[rn], AdManager.secondNetworkIds[0], AdManager.thirdNetworkIds[0],
                            AdManager.fourthNetworkIds[0], AdManager.fifthNetworkIds[0], AdManager.sixthNetworkIds[0], AdManager.sharedAdOption, AdManager.bannerAdOption, AdManager.fallbackAdOption,
                            AdManager.seventhNetworkIds[0], AdManager.eighthNetworkIds[0], AdManager.ninthNetworkIds[0], AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0], AdManager.twelfthNetworkIds[0], AdManager.bannerRotationIds[0]);

                }


                /*########## native ##########*/
                findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                // The large native id is picked the same way from nativeIds, falling back to
                // nativeIds[0] when the drawn entry is empty. The remaining arguments are the
                // banner network ids, the banner options and bannerRotationIds[0], not
                // native-specific arrays.
                Random rn_l = new Random();
                int rn_large = rn_l.nextInt(AdManager.nativeIds.length);
                if (AdManager.nativeIds[rn_large].isEmpty()) {


                    AdManager.getInstance(DVCAL_Category_post.this).loadLargeNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.secondNetworkIds[0], AdManager.thirdNetworkIds[0], AdManager.fourthNetworkIds[0], AdManager.fifthNetworkIds[0],
                            AdManager.sixthNetworkIds[0], AdManager.sharedAdOption, AdManager.bannerAdOption, AdManager.fallbackAdOption, AdManager.seventhNetworkIds[0], AdManager.eighthNetworkIds[0], AdManager.ninthNetworkIds[0], AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0], AdManager.twelfthNetworkIds[0], AdManager.bannerRotationIds[0]);
                } else {


                    AdManager.getInstance(DVCAL_Category_post.this).loadLargeNative((ViewGroup) findViewById(R.id.large_container), (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[rn_large], AdManager.secondNetworkIds[0], AdManager.thirdNetworkIds[0], AdManager.fourthNetworkIds[0], AdManager.fifthNetworkIds[0],
                            AdManager.sixthNetworkIds[0], AdManager.sharedAdOption, AdManager.bannerAdOption, AdManager.fallbackAdOption, AdManager.seventhNetworkIds[0], AdManager.eighthNetworkIds[0], AdManager.ninthNetworkIds[0], AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0], AdManager.twelfthNetworkIds[0], AdManager.bannerRotationIds[0]);
                }

                /*########## interstitial ##########*/
                AdManager.getInstance(DVCAL_Category_post.this).loadInterstitial(DVCAL_Category_post.this, (ViewGroup) findViewById(R.id.interstial_container),"");

            } else {
                //ads gone
                findViewById(R.id.my_template).setVisibility(View.GONE);

                // Offline, the template is set to GONE and both the large native container and the
                // banner container are passed to AdHelper for hiding; no interstitial is loaded in
                // this branch.
                AdHelper.hideContainer(DVCAL_Category_post.this, (ViewGroup) findViewById(R.id.large_container));

                AdHelper.hideContainer(DVCAL_Category_post.this, (ViewGroup) findViewById(R.id.banner_container));

            }

        } catch (Exception e) {

            e.getMessage();

        }

        // The back icon reuses onBackPressed, so the on-screen and system back paths share the
        // interstitial and the error handling.
        findViewById(R.id.im_backs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The layout must contain all five ids: a missing one yields null, and the
        // setOnClickListener call below then throws, because this code is outside any try block.
        recurringOption = findViewById(R.id.lay_recurring);
        postCalOption = findViewById(R.id.lay_postcal);
        fixedDepoOption = findViewById(R.id.lay_fixeddepo);
        pubPfOption = findViewById(R.id.lay_pubpf);
        rdOption = findViewById(R.id.lay_rd);

        // Every tile handler follows one pattern: online, the target activity starts from the
        // interstitial close callback; offline, it starts at once. Exceptions are reported only
        // through the toast gated by the Showtoast preferences. Changing the target for one tile
        // means editing both startActivity calls in its handler.
        recurringOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Category_post.this)) {

                        AdManager.getInstance(DVCAL_Category_post.this).showInterstitial(DVCAL_Category_post.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_post.this, DVCAL_Content_po_Recurring.class));
                            }
                        },"",AdManager.interstitialSetting);
                    } else {
                        startActivity(new Intent(DVCAL_Category_post.this, DVCAL_Content_po_Recurring.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String id =sh.getString("id","");
                    if(id.equals("1")){
                        Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();}
                }
            }
        });

        postCalOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Category_post.this)) {

                        AdManager.getInstance(DVCAL_Category_post.this).showInterstitial(DVCAL_Category_post.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_post.this, DVCAL_Content_po_Postcal.class));
                            }
                        },"",AdManager.interstitialSetting);
                    } else {
                        startActivity(new Intent(DVCAL_Category_post.this, DVCAL_Content_po_Postcal.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String id =sh.getString("id","");
                    if(id.equals("1")){
                        Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();}
                }
            }
        });

        // The online check is repeated at click time, so a device that was offline in onCreate and
        // loaded no interstitial still goes through showInterstitial here if it has come online
        // since.
        fixedDepoOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                if (AdHelper.isOnline(DVCAL_Category_post.this)) {

                    AdManager.getInstance(DVCAL_Category_post.this).showInterstitial(DVCAL_Category_post.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(DVCAL_Category_post.this, DVCAL_Content_po_Fixdepo.class));
                        }
                    },"",AdManager.interstitialSetting);
                }else
                {
                    startActivity(new Intent(DVCAL_Category_post.this, DVCAL_Content_po_Fixdepo.class));
                }
            }catch (Exception e)
            {
                e.getMessage();
                SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                String id =sh.getString("id","");
                if(id.equals("1")){
                    Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();}
            }

            }
        });

        pubPfOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Category_post.this)) {

                        AdManager.getInstance(DVCAL_Category_post.this).showInterstitial(DVCAL_Category_post.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_post.this, DVCAL_Content_po_Pubpf.class));
                            }
                        },"",AdManager.interstitialSetting);
                    } else {
                        startActivity(new Intent(DVCAL_Category_post.this, DVCAL_Content_po_Pubpf.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String id =sh.getString("id","");
                    if(id.equals("1")){
                        Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();}
                }
            }
        });

        rdOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_Category_post.this)) {

                        AdManager.getInstance(DVCAL_Category_post.this).showInterstitial(DVCAL_Category_post.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(DVCAL_Category_post.this, DVCAL_Content_po_RD.class));
                            }
                        },"",AdManager.interstitialSetting);
                    } else {
                        startActivity(new Intent(DVCAL_Category_post.this, DVCAL_Content_po_RD.class));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String id =sh.getString("id","");
                    if(id.equals("1")){
                        Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();}
                }
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Cancelling here ends the refresh chain while the screen is paused. Because onResume
            // starts a new chain, skipping this removal would leave one more chain running after
            // each pause and resume.
            refreshHandler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * A new Runnable is created and stored on every resume while online. Its first run happens
     * refreshDelayMs later, not immediately.
     */
    @Override
    protected void onResume() {
        try {

            if (AdHelper.isOnline(DVCAL_Category_post.this)) {

                /* Start Ad Refresher Runnable for every ad refresh after every 15 sec */
                refreshHandler.postDelayed(adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Nothing is reloaded unless refreshMode is non-null and exactly
                        // "Awesome"; the null check comes first, so equals is never called on
                        // null.
                        if (AdManager.refreshMode != null && AdManager.refreshMode.equals("Awesome")) {

                            /* Banner refresh */
                            Random r_ban = new Random();
                            // One random index rn is drawn from bannerRotationIds.length and used
                            // for both the banner refresh and the large native reload below, so
                            // both receive the same rotation entry. bannerRotationIds must be
                            // non-empty, because nextInt throws for a zero bound.
                            int rn = r_ban.nextInt(AdManager.bannerRotationIds.length);

                            AdManager.getInstance(DVCAL_Category_post.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0], AdManager.secondNetworkIds[0], AdManager.thirdNetworkIds[0],
                                    AdManager.fourthNetworkIds[0], AdManager.fifthNetworkIds[0], AdManager.sixthNetworkIds[0], AdManager.sharedAdOption, AdManager.bannerAdOption, AdManager.fallbackAdOption,
                                    AdManager.seventhNetworkIds[0], AdManager.eighthNetworkIds[0], AdManager.ninthNetworkIds[0], AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0], AdManager.twelfthNetworkIds[0], AdManager.bannerRotationIds[rn]);

                            /*########## native ##########*/

                            AdManager.getInstance(DVCAL_Category_post.this).loadLargeNative((ViewGroup) findViewById(R.id.large_container),
                                    (ViewGroup) findViewById(R.id.my_template), AdManager.nativeIds[0], AdManager.secondNetworkIds[0], AdManager.thirdNetworkIds[0], AdManager.fourthNetworkIds[0], AdManager.fifthNetworkIds[0],
                                    AdManager.sixthNetworkIds[0], AdManager.sharedAdOption, AdManager.bannerAdOption, AdManager.fallbackAdOption, AdManager.seventhNetworkIds[0], AdManager.eighthNetworkIds[0], AdManager.ninthNetworkIds[0], AdManager.tenthNetworkIds[0], AdManager.eleventhNetworkIds[0], AdManager.twelfthNetworkIds[0], AdManager.bannerRotationIds[rn]);
                        }

                        // Reposting at the end keeps the cycle going whatever the mode, so a
                        // switch to "Awesome" takes effect on the next tick.
                        refreshHandler.postDelayed(adRefreshTask, refreshDelayMs);
                    }
                }, refreshDelayMs);

            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }
}
