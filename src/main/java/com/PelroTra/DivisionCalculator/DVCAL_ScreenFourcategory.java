/*
 * Shows a grid of ten calculator categories, each of which opens its own screen, and places ads
 * around the grid. onCreate loads a banner and a first large native ad right away. It then
 * schedules a second and a third native slot on the shared handler after 4 and 8 seconds. When
 * AdHelper disallows ads, it shows a no-internet dialog and loads fallback content into the same
 * containers instead. Each category tap and the back action pass the same gate: with ads allowed,
 * an interstitial is shown and navigation waits for its close callback; otherwise navigation is
 * immediate. onResume starts a self-repeating refresh task, which onPause cancels and onDestroy
 * clears along with all other pending handler work.
 */
package com.PelroTra.DivisionCalculator;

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

import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_Currency;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_age;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_bmi;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_discount;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_electricity;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_post;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_quick;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_scientific;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_solarbill;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_unit;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.Random;

/**
 * Every ad call here reads the static arrays and keys held by AdManager, and each call site passes
 * index 0 of the alternate arrays. Only the primary banner id, the large native id and the last
 * key vary between calls.
 */
public class DVCAL_ScreenFourcategory extends AppCompatActivity {

    /**
     * Created during activity construction, so it posts to the main thread's looper. The delayed
     * native loads from onCreate and the repeating refresh task all share it, which lets onDestroy
     * cancel them with one call.
     */
    Handler handler = new Handler();
    /**
     * Interval in milliseconds between refresh passes, used both for the first post in onResume
     * and for each re-post: 15000 ms gives one pass every 15 seconds while the screen is resumed.
     */
    int refreshDelay = 15000;
    /**
     * Holds the refresh task most recently posted by onResume. The task re-posts itself through
     * this field, and onPause removes it by the same reference, so only the latest instance can be
     * cancelled there.
     */
    Runnable adRefreshTask;
    /**
     * Closes the screen with finish() instead of the default back handling. When ads are allowed,
     * finish() runs only after the interstitial reports it was closed, so the user sees the ad
     * before leaving.
     */
    @Override
    public void onBackPressed() {
        try {


            // The ad permission is checked on every back press rather than cached, so a change in
            // connectivity or ad settings since onCreate decides which branch runs.
            if (AdHelper.isAdAllowed(DVCAL_ScreenFourcategory.this)) {
                // The same interstitial container and tag are used for every interstitial on this
                // screen. The empty string argument matches the one passed to preloadInterstitial
                // in onCreate.
                AdManager.getInstance(this).showInterstitial(
                        this,
                        findViewById(R.id.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // Finishing inside the close callback keeps the activity alive
                                // while the interstitial is on screen; if the callback never
                                // fires, the screen stays open.
                                finish();
                            }
                        },
                        "",AdManager.interstitialTag

                );   }else{ finish();}

        } catch (Exception e) {
            // Any exception from the ad path lands here and the screen is not finished, so the
            // back press has no effect beyond the optional toast.
            e.getMessage();
            // The debug toast is controlled by the "Showtoast" preferences file: with key "id"
            // missing the default "" fails the check and nothing shows; only a stored value of "1"
            // displays "Click Catch=" plus the exception message.
            SharedPreferences showToastID= getSharedPreferences("Showtoast", MODE_PRIVATE);
            String ToastID = showToastID.getString("id", "");
            if (ToastID.equals("1")){Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();}

        }
    }


    /**
     * The ten category tiles, bound in onCreate and each given a listener that opens the matching
     * category screen.
     */
    ImageView currencyLayout,electricityLayout,solarbillLayout,quickLayout,postLayout,bmiLayout,discountLayout,scientificLayout,ageLayout,unitLayout;

    /**
     * Sets up ads first, then the back button, then the tile listeners. The layout must be set
     * before any findViewById call, because every ad call looks up its containers by id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_activity_screen_fourcategory);

        // When ads are disallowed, this dialog is shown before anything else loads. The code then
        // continues into the fallback branch below, so the grid still works.
        if (!AdHelper.isAdAllowed(this)) {
            new NoInternetDialog(this).show();
        }

        try {

            // Same gate as the dialog above, evaluated again: this branch loads live ads, the else
            // branch loads fallback content into the same containers.
            if (AdHelper.isAdAllowed(DVCAL_ScreenFourcategory.this)) {

                Random random1 = new Random(); // pick a random ad id

                // Picks an index from 0 to length minus 1. An empty array makes nextInt throw
                // IllegalArgumentException, which the outer catch swallows, so no ads load at all.
                int index1 = random1.nextInt(AdManager.bannerIds.length);


                // An empty entry at the drawn index falls back to index 0. For example, with three
                // ids and index 2 empty, bannerIds[0] is used; with index 1 non-empty,
                // bannerIds[1] is used.
                if (AdManager.bannerIds[index1].isEmpty()){

                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container),AdManager.bannerIds[0],AdManager.bannerIdsAlt[0],AdManager.bannerIdsAlt2[0],AdManager.bannerIdsAlt3[0],AdManager.bannerIdsAlt4[0],AdManager.bannerIdsAlt5[0],AdManager.bannerKeyA,
                            AdManager.bannerKeyB, AdManager.bannerKeyC, AdManager.bannerKeyD[0] , AdManager.bannerKeyE[0], AdManager.bannerKeyF[0], AdManager.bannerKeyG[0], AdManager.bannerKeyH[0], AdManager.bannerKeyI[0], AdManager.bannerKeyJ[0]
                    );
                }else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container),AdManager.bannerIds[index1],AdManager.bannerIdsAlt[0],AdManager.bannerIdsAlt2[0],AdManager.bannerIdsAlt3[0],AdManager.bannerIdsAlt4[0],AdManager.bannerIdsAlt5[0],AdManager.bannerKeyA,
                            AdManager.bannerKeyB, AdManager.bannerKeyC, AdManager.bannerKeyD[0] , AdManager.bannerKeyE[0], AdManager.bannerKeyF[0], AdManager.bannerKeyG[0], AdManager.bannerKeyH[0], AdManager.bannerKeyI[0], AdManager.bannerKeyJ[0]
                    );
                }

                // Made visible before the load so the native ad has a visible template to fill.
                // The else branch hides the same view when ads are disallowed.
                findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                // This looks up a view defined in XML under the id "my_template" (for the ad layout)
                Random random = new Random(); // pick a random ad id

                // Drawn independently of the banner index, so the banner and the first native ad
                // can come from different positions in their arrays.
                int index = random.nextInt(AdManager.largeIds.length);
                // choose the ad
                if (AdManager.largeIds[index].isEmpty()){


                    AdManager.getInstance(this).loadLargeNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.largeIds[0],AdManager.bannerIdsAlt[0],AdManager.bannerIdsAlt2[0],AdManager.bannerIdsAlt3[0],AdManager.bannerIdsAlt4[0],AdManager.bannerIdsAlt5[0],AdManager.bannerKeyA,
                            AdManager.bannerKeyB, AdManager.bannerKeyC, AdManager.bannerKeyD[0] , AdManager.bannerKeyE[0], AdManager.bannerKeyF[0], AdManager.bannerKeyG[0], AdManager.bannerKeyH[0], AdManager.bannerKeyI[0], AdManager.bannerKeyJ[0]
                    );
                }else {
                    // configure the ad template
                    AdManager.getInstance(this).loadLargeNative(findViewById(R.id.large_container), findViewById(R.id.my_template), AdManager.largeIds[index],AdManager.bannerIdsAlt[0],AdManager.bannerIdsAlt2[0],AdManager.bannerIdsAlt3[0],AdManager.bannerIdsAlt4[0],AdManager.bannerIdsAlt5[0],AdManager.bannerKeyA,
                            AdManager.bannerKeyB, AdManager.bannerKeyC, AdManager.bannerKeyD[0] , AdManager.bannerKeyE[0], AdManager.bannerKeyF[0], AdManager.bannerKeyG[0], AdManager.bannerKeyH[0], AdManager.bannerKeyI[0], AdManager.bannerKeyJ[0]
                    );
                }
                //preload interstitial
                AdManager.getInstance(this).preloadInterstitial(this, findViewById(R.id.interstial_container),"");


            }else{
                // Hiding the template leaves only the fallback content that the next call puts
                // into large_container.
                findViewById(R.id.my_template).setVisibility(View.GONE);
                //Load fallback
                AdHelper.loadFallbackBanner(
                        this,
                        findViewById(R.id.large_container)
                );
                // Both containers get the banner-style fallback here. The delayed slots below use
                // loadFallbackLarge for their containers instead.
                AdHelper.loadFallbackBanner(
                        this,
                        findViewById(R.id.banner_container)
                );
            }

        }catch (Exception e){e.getMessage();}


        // Second native slot, loaded 4000 ms after onCreate to stagger ad requests. It is not tied
        // to the refresh task, so onPause does not cancel it; only onDestroy does.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                try {

                    if (AdHelper.isAdAllowed(DVCAL_ScreenFourcategory.this)) {

                        Random random = new Random(); // pick a random ad id

                        int index = random.nextInt(AdManager.largeIds.length);
                        // Unlike the first slot, the template is shown after drawing the index.
                        // The permission check still runs at fire time, so a lost connection
                        // during the 4 seconds selects the fallback branch.
                        findViewById(R.id.my_template1).setVisibility(View.VISIBLE);
                        // choose the ad
                        if (AdManager.largeIds[index].isEmpty()){


                            AdManager.getInstance(DVCAL_ScreenFourcategory.this).loadLargeNative(findViewById(R.id.large_container1), findViewById(R.id.my_template1), AdManager.largeIds[0],AdManager.bannerIdsAlt[0],AdManager.bannerIdsAlt2[0],AdManager.bannerIdsAlt3[0],AdManager.bannerIdsAlt4[0],AdManager.bannerIdsAlt5[0],AdManager.bannerKeyA,
                                    AdManager.bannerKeyB, AdManager.bannerKeyC, AdManager.bannerKeyD[0] , AdManager.bannerKeyE[0], AdManager.bannerKeyF[0], AdManager.bannerKeyG[0], AdManager.bannerKeyH[0], AdManager.bannerKeyI[0], AdManager.bannerKeyJ[0]
                            );
                        }else {
                            // configure the ad template
                            AdManager.getInstance(DVCAL_ScreenFourcategory.this).loadLargeNative(findViewById(R.id.large_container1), findViewById(R.id.my_template1), AdManager.largeIds[index],AdManager.bannerIdsAlt[0],AdManager.bannerIdsAlt2[0],AdManager.bannerIdsAlt3[0],AdManager.bannerIdsAlt4[0],AdManager.bannerIdsAlt5[0],AdManager.bannerKeyA,
                                    AdManager.bannerKeyB, AdManager.bannerKeyC, AdManager.bannerKeyD[0] , AdManager.bannerKeyE[0], AdManager.bannerKeyF[0], AdManager.bannerKeyG[0], AdManager.bannerKeyH[0], AdManager.bannerKeyI[0], AdManager.bannerKeyJ[0]
                            );
                        }
                    }else{
                        // Fallback path for the second slot: template hidden, large fallback
                        // loaded into large_container1. An exception in either path is swallowed
                        // by the catch below.
                        findViewById(R.id.my_template1).setVisibility(View.GONE);
                        //Load fallback
                        AdHelper.loadFallbackLarge(
                                DVCAL_ScreenFourcategory.this,
                                findViewById(R.id.large_container1)
                        );
                    }

                }catch (Exception e){e.getMessage();}
            }

        }, 4000);


        // Third native slot, loaded 8000 ms after onCreate, 4 seconds after the second, with the
        // same empty-id fallback to index 0 and the same swallowed exceptions.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                try {

                    if (AdHelper.isAdAllowed(DVCAL_ScreenFourcategory.this)) {

                        Random random = new Random(); // pick a random ad id

                        int index = random.nextInt(AdManager.largeIds.length);
                        findViewById(R.id.my_template2).setVisibility(View.VISIBLE);
                        // choose the ad
                        if (AdManager.largeIds[index].isEmpty()){


                            AdManager.getInstance(DVCAL_ScreenFourcategory.this).loadLargeNative(findViewById(R.id.large_container2), findViewById(R.id.my_template2), AdManager.largeIds[0],AdManager.bannerIdsAlt[0],AdManager.bannerIdsAlt2[0],AdManager.bannerIdsAlt3[0],AdManager.bannerIdsAlt4[0],AdManager.bannerIdsAlt5[0],AdManager.bannerKeyA,
                                    AdManager.bannerKeyB, AdManager.bannerKeyC, AdManager.bannerKeyD[0] , AdManager.bannerKeyE[0], AdManager.bannerKeyF[0], AdManager.bannerKeyG[0], AdManager.bannerKeyH[0], AdManager.bannerKeyI[0], AdManager.bannerKeyJ[0]
                            );
                        }else {
                            // configure the ad template
                            AdManager.getInstance(DVCAL_ScreenFourcategory.this).loadLargeNative(findViewById(R.id.large_container2), findViewById(R.id.my_template2), AdManager.largeIds[index],AdManager.bannerIdsAlt[0],AdManager.bannerIdsAlt2[0],AdManager.bannerIdsAlt3[0],AdManager.bannerIdsAlt4[0],AdManager.bannerIdsAlt5[0],AdManager.bannerKeyA,
                                    AdManager.bannerKeyB, AdManager.bannerKeyC, AdManager.bannerKeyD[0] , AdManager.bannerKeyE[0], AdManager.bannerKeyF[0], AdManager.bannerKeyG[0], AdManager.bannerKeyH[0], AdManager.bannerKeyI[0], AdManager.bannerKeyJ[0]
                            );
                        }

                    }else{

                        // Fallback for the third slot mirrors the second: template2 hidden and
                        // large fallback loaded into large_container2.
                        findViewById(R.id.my_template2).setVisibility(View.GONE);

                        //Load fallback

                        AdHelper.loadFallbackLarge(
                                DVCAL_ScreenFourcategory.this,
                                findViewById(R.id.large_container2)
                        );
                    }

                }catch (Exception e){e.getMessage();}
            }

        }, 8000);

        // The on-screen back icon goes through onBackPressed, so it gets the same
        // interstitial-then-finish behaviour as the system back action.
        findViewById(R.id.im_backs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Each lookup relies on the layout containing these ids. A missing id returns null, and
        // the later setOnClickListener call would then throw outside any try block.
        currencyLayout= findViewById(R.id.lay_currency);
        electricityLayout =findViewById(R.id.lay_electricity);
        solarbillLayout =findViewById(R.id.lay_solarbill);
        quickLayout =findViewById(R.id.lay_quick);
        postLayout =findViewById(R.id.lay_post);
        bmiLayout =findViewById(R.id.lay_bmi);
        discountLayout =findViewById(R.id.lay_discount);
        scientificLayout =findViewById(R.id.lay_scientific);
        ageLayout=findViewById(R.id.lay_age);
        unitLayout =findViewById(R.id.lay_unit);


        // All ten tile listeners share one shape: check ads, show the interstitial, start the
        // target screen in the close callback, or start it directly when ads are disallowed. Only
        // the target class differs.
        currencyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    // Checked per tap, so the same tile can show an interstitial on one tap and
                    // navigate directly on the next if permission changes.
                    if (AdHelper.isAdAllowed(DVCAL_ScreenFourcategory.this)) {
                        AdManager.getInstance(DVCAL_ScreenFourcategory.this).showInterstitial(
                                DVCAL_ScreenFourcategory.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // This screen is not finished when the category screen
                                        // opens, so returning from that screen lands back on this
                                        // grid.
                                        startActivity(new Intent(DVCAL_ScreenFourcategory.this, DVCAL_Category_Currency.class));
                                    }
                                },
                                "",AdManager.interstitialTag

                        );   }else{ startActivity(new Intent(DVCAL_ScreenFourcategory.this, DVCAL_Category_Currency.class));}

                } catch (Exception e) {
                    // On failure the navigation is skipped entirely; with the "Showtoast" id set
                    // to "1" the exception message is shown, otherwise the tap does nothing.
                    e.getMessage();
                    SharedPreferences showToastID= getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String ToastID = showToastID.getString("id", "");
                    if (ToastID.equals("1")){Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();}
                }


            }
        });
        // Opens the electricity category screen, behind an interstitial when ads are allowed.
        electricityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    if (AdHelper.isAdAllowed(DVCAL_ScreenFourcategory.this)) {
                        AdManager.getInstance(DVCAL_ScreenFourcategory.this).showInterstitial(
                                DVCAL_ScreenFourcategory.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_ScreenFourcategory.this, DVCAL_Category_electricity.class));
                                    }
                                },
                                "",AdManager.interstitialTag

                        );   }else{  startActivity(new Intent(DVCAL_ScreenFourcategory.this, DVCAL_Category_electricity.class));}

                } catch (Exception e) {
                    // Same swallow-and-optional-toast handling as the currency tile.
                    e.getMessage();
                    SharedPreferences showToastID= getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String ToastID = showToastID.getString("id", "");
                    if (ToastID.equals("1")){Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();}
                }
            }
        });

        // Opens the solar bill category screen through the same ad gate.
        solarbillLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    if (AdHelper.isAdAllowed(DVCAL_ScreenFourcategory.this)) {
                        AdManager.getInstance(DVCAL_ScreenFourcategory.this).showInterstitial(
                                DVCAL_ScreenFourcategory.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_ScreenFourcategory.this, DVCAL_Category_solarbill.class));
                                    }
                                },
                                "",AdManager.interstitialTag

                        );   }else{ startActivity(new Intent(DVCAL_ScreenFourcategory.this, DVCAL_Category_solarbill.class)); }

                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences showToastID= getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String ToastID = showToastID.getString("id", "");
                    if (ToastID.equals("1")){Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();}
                }
            }
        });

        // Opens the quick category screen through the same ad gate.
        quickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    if (AdHelper.isAdAllowed(DVCAL_ScreenFourcategory.this)) {
                        AdManager.getInstance(DVCAL_ScreenFourcategory.this).showInterstitial(
                                DVCAL_ScreenFourcategory.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_ScreenFourcategory.this, DVCAL_Category_quick.class));
                                    }
                                },
                                "",AdManager.interstitialTag

                        );   }else{ startActivity(new Intent(DVCAL_ScreenFourcategory.this, DVCAL_Category_quick.class));}

                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences showToastID= getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String ToastID = showToastID.getString("id", "");
                    if (ToastID.equals("1")){Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();}

                }
            }
        });

        // Opens the post category screen through the same ad gate.
        postLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    if (AdHelper.isAdAllowed(DVCAL_ScreenFourcategory.this)) {
                        AdManager.getInstance(DVCAL_ScreenFourcategory.this).showInterstitial(
                                DVCAL_ScreenFourcategory.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_ScreenFourcategory.this, DVCAL_Category_post.class));
                                    }
                                },
                                "",AdManager.interstitialTag

                        );   }else{ startActivity(new Intent(DVCAL_ScreenFourcategory.this, DVCAL_Category_post.class));}

                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences showToastID= getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String ToastID = showToastID.getString("id", "");
                    if (ToastID.equals("1")){Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();}
                }
            }
        });

        // Opens the BMI category screen through the same ad gate.
        bmiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    if (AdHelper.isAdAllowed(DVCAL_ScreenFourcategory.this)) {
                        AdManager.getInstance(DVCAL_ScreenFourcategory.this).showInterstitial(
                                DVCAL_ScreenFourcategory.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_ScreenFourcategory.this, DVCAL_Category_bmi.class));
                                    }
                                },
                                "",AdManager.interstitialTag

                        );   }else{ startActivity(new Intent(DVCAL_ScreenFourcategory.this, DVCAL_Category_bmi.class)); }

                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences showToastID= getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String ToastID = showToastID.getString("id", "");
                    if (ToastID.equals("1")){Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();}
                }
            }
        });

        // Opens the discount category screen through the same ad gate.
        discountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    if (AdHelper.isAdAllowed(DVCAL_ScreenFourcategory.this)) {
                        AdManager.getInstance(DVCAL_ScreenFourcategory.this).showInterstitial(
                                DVCAL_ScreenFourcategory.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_ScreenFourcategory.this, DVCAL_Category_discount.class));
                                    }
                                },
                                "",AdManager.interstitialTag

                        );   }else{  startActivity(new Intent(DVCAL_ScreenFourcategory.this, DVCAL_Category_discount.class));}

                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences showToastID= getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String ToastID = showToastID.getString("id", "");
                    if (ToastID.equals("1")){Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();}

                }
            }
        });

        // Opens the scientific category screen through the same ad gate.
        scientificLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    if (AdHelper.isAdAllowed(DVCAL_ScreenFourcategory.this)) {
                        AdManager.getInstance(DVCAL_ScreenFourcategory.this).showInterstitial(
                                DVCAL_ScreenFourcategory.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_ScreenFourcategory.this, DVCAL_Category_scientific.class));
                                    }
                                },
                                "",AdManager.interstitialTag

                        );   }else{ startActivity(new Intent(DVCAL_ScreenFourcategory.this, DVCAL_Category_scientific.class));}

                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences showToastID= getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String ToastID = showToastID.getString("id", "");
                    if (ToastID.equals("1")){Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();}
                }
            }
        });

        // Opens the age category screen through the same ad gate.
        ageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    if (AdHelper.isAdAllowed(DVCAL_ScreenFourcategory.this)) {
                        AdManager.getInstance(DVCAL_ScreenFourcategory.this).showInterstitial(
                                DVCAL_ScreenFourcategory.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_ScreenFourcategory.this, DVCAL_Category_age.class));
                                    }
                                },
                                "",AdManager.interstitialTag

                        );   }else{ startActivity(new Intent(DVCAL_ScreenFourcategory.this, DVCAL_Category_age.class));}

                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences showToastID= getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String ToastID = showToastID.getString("id", "");
                    if (ToastID.equals("1")){Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();}

                }
            }
        });

        // Opens the unit category screen, the last of the ten tiles, through the same ad gate.
        unitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    if (AdHelper.isAdAllowed(DVCAL_ScreenFourcategory.this)) {
                        AdManager.getInstance(DVCAL_ScreenFourcategory.this).showInterstitial(
                                DVCAL_ScreenFourcategory.this,
                                findViewById(R.id.interstial_container),
                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(DVCAL_ScreenFourcategory.this, DVCAL_Category_unit.class));
                                    }
                                },
                                "",AdManager.interstitialTag

                        );   }else{ startActivity(new Intent(DVCAL_ScreenFourcategory.this, DVCAL_Category_unit.class)); }

                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences showToastID= getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String ToastID = showToastID.getString("id", "");
                    if (ToastID.equals("1")){Toast.makeText(getApplicationContext(),"Click Catch="+e.getMessage(),Toast.LENGTH_LONG).show();}

                }
            }
        });

    }
    /**
     * Stops the periodic refresh while the screen is not in front. The one-shot native loads
     * posted in onCreate stay queued and can still fire while paused.
     */
    @Override
    protected void onPause() {
        // removeCallbacks with the current field value drops that task's pending post. A null
        // field, when ads were disallowed at resume, simply matches nothing.
        try {  handler.removeCallbacks(adRefreshTask); } catch (Exception ex) { ex.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Final cleanup for the shared handler.
     */
    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the 4
        // s and 8 s native loads and any refresh task, so none runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Starts the refresh cycle on each resume. Because onPause removes the previous task, normally
     * only one instance is queued at a time.
     */
    @Override
    protected void onResume() {
        try {
            // The permission is checked once per resume; the task itself does not re-check it, so
            // refreshes continue until pause even if permission changes.
            if (AdHelper.isAdAllowed(DVCAL_ScreenFourcategory.this)) {
                // The first pass runs refreshDelay (15 s) after resume, not immediately. The
                // assignment inside the call stores the runnable so it can re-post itself and
                // onPause can find it.
                handler.postDelayed(adRefreshTask = new Runnable() {
                    @Override
                    public void run() {

                        // Refresh work only happens when AdManager's static flag is non-null and
                        // equals this fixed string. Otherwise the pass does nothing but schedule
                        // the next one.
                        if (AdManager.refreshFlag != null && AdManager.refreshFlag.equals("Awesome") ) {

                            Random random =   new Random();
                            // One index is drawn over bannerKeyJ and shared by all four calls
                            // below. For example, with five keys an index of 3 sends bannerKeyJ[3]
                            // to the banner and to all three native slots.
                            int index = random.nextInt(AdManager.bannerKeyJ.length);
                            // Unlike onCreate, the refresh always uses bannerIds[0] and ignores
                            // the random primary id; only the last key varies between passes.
                            AdManager.getInstance(DVCAL_ScreenFourcategory.this).refreshBanner(
                                    findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0], AdManager.bannerIdsAlt[0], AdManager.bannerIdsAlt2[0], AdManager.bannerIdsAlt3[0], AdManager.bannerIdsAlt4[0], AdManager.bannerIdsAlt5[0],
                                    AdManager.bannerKeyA,
                                    AdManager.bannerKeyB,
                                    AdManager.bannerKeyC,
                                    AdManager.bannerKeyD[0],
                                    AdManager.bannerKeyE[0],
                                    AdManager.bannerKeyF[0],
                                    AdManager.bannerKeyG[0],
                                    AdManager.bannerKeyH[0],
                                    AdManager.bannerKeyI[0],
                                    AdManager.bannerKeyJ[index]

                            );

                            // Reloads the first native slot with largeIds[0]. No exception
                            // handling wraps the task, so a throw here would end the cycle and the
                            // task would not re-post.
                            AdManager.getInstance(DVCAL_ScreenFourcategory.this).loadLargeNative(
                                    findViewById(R.id.large_container),
                                    findViewById(R.id.my_template),
                                    AdManager.largeIds[0],

                                    AdManager.bannerIdsAlt[0],
                                    AdManager.bannerIdsAlt2[0],
                                    AdManager.bannerIdsAlt3[0],
                                    AdManager.bannerIdsAlt4[0],
                                    AdManager.bannerIdsAlt5[0],

                                    AdManager.bannerKeyA,
                                    AdManager.bannerKeyB,
                                    AdManager.bannerKeyC,
                                    AdManager.bannerKeyD[0],
                                    AdManager.bannerKeyE[0],
                                    AdManager.bannerKeyF[0],
                                    AdManager.bannerKeyG[0],
                                    AdManager.bannerKeyH[0],
                                    AdManager.bannerKeyI[0],
                                    AdManager.bannerKeyJ[index]
                            );

                            // Reloads the second native slot, including on a pass that runs before
                            // its 4-second initial load, since the first refresh comes at 15 s and
                            // can follow a quick pause and resume.
                            AdManager.getInstance(DVCAL_ScreenFourcategory.this).loadLargeNative(
                                    findViewById(R.id.large_container1),
                                    findViewById(R.id.my_template1),
                                    AdManager.largeIds[0],

                                    AdManager.bannerIdsAlt[0],
                                    AdManager.bannerIdsAlt2[0],
                                    AdManager.bannerIdsAlt3[0],
                                    AdManager.bannerIdsAlt4[0],
                                    AdManager.bannerIdsAlt5[0],

                                    AdManager.bannerKeyA,
                                    AdManager.bannerKeyB,
                                    AdManager.bannerKeyC,
                                    AdManager.bannerKeyD[0],
                                    AdManager.bannerKeyE[0],
                                    AdManager.bannerKeyF[0],
                                    AdManager.bannerKeyG[0],
                                    AdManager.bannerKeyH[0],
                                    AdManager.bannerKeyI[0],
                                    AdManager.bannerKeyJ[index]
                            );


                            // Reloads the third native slot with the same fixed id and shared key
                            // index as the other two.
                            AdManager.getInstance(DVCAL_ScreenFourcategory.this).loadLargeNative(
                                    findViewById(R.id.large_container2),
                                    findViewById(R.id.my_template2),
                                    AdManager.largeIds[0],

                                    AdManager.bannerIdsAlt[0],
                                    AdManager.bannerIdsAlt2[0],
                                    AdManager.bannerIdsAlt3[0],
                                    AdManager.bannerIdsAlt4[0],
                                    AdManager.bannerIdsAlt5[0],

                                    AdManager.bannerKeyA,
                                    AdManager.bannerKeyB,
                                    AdManager.bannerKeyC,
                                    AdManager.bannerKeyD[0],
                                    AdManager.bannerKeyE[0],
                                    AdManager.bannerKeyF[0],
                                    AdManager.bannerKeyG[0],
                                    AdManager.bannerKeyH[0],
                                    AdManager.bannerKeyI[0],
                                    AdManager.bannerKeyJ[index]
                            );

                        }
                        // Re-posts unconditionally after each pass, whether or not the flag
                        // matched, so the cycle continues every 15 seconds until onPause or
                        // onDestroy removes it.
                        handler.postDelayed(adRefreshTask, refreshDelay);
                    }
                }, refreshDelay);


            }

        }catch (Exception e){e.getMessage();}
        // super.onResume() is called after the task is posted; the post only queues work on the
        // handler, so running before the superclass resume does not run ad code early.
        super.onResume();
    }
}
