/*
 * Computes a waist-to-height ratio, expressed as a percentage, from feet, inches and waist
 * entries. It sorts the ratio into a gender-specific body status and shows the value, the status
 * and a matching emoji. A tap on the calculate view validates and parses the three fields.
 * calculateRatio then converts them to centimetres, reads the gender label, and sets ratio and
 * bodyStatus. showResult renders those fields, so it must run after calculateRatio. Gender comes
 * from a popup list built on each tap. When online, banner and native ads load at creation,
 * refresh every 15 seconds while resumed, and an interstitial may show before the screen closes on
 * back.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_weight_height_ratio;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import ads.AdManager;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.util.ArrayList;
import java.util.Random;

@SuppressLint({"ResourceType"})
public class DVCAL_bmica_BodyWeightHeightRatioActivity extends DVCAL_BaseActivity {
    // Waist divided by height, times 100; only calculateRatio writes it, and showResult reads it
    // afterwards.
    double ratio;
    // The self-reposting ad refresh runnable: onResume posts it and onPause removes it.
    Runnable refreshTask;
    EditText heightFeetInput, heightInchesInput, waistInput;
    ImageView emojiImage;
    TextView ratioText, healthRiskText, genderView, genderUnitView, searchWhrView;
    // Raw entries parsed on a valid calculate tap, just before calculateRatio runs; the waist
    // value is treated as inches.
    float heightFeet, heightInches, waistInches;
    // Centimetre equivalents filled by convertUnits and divided in calculateRatio.
    float heightCm, waistCm;

    ListView dropdownList;
    ArrayList<String> genderOptions = new ArrayList<>(), heightUnitOptions = new ArrayList<>(), waistUnitOptions = new ArrayList<>();

    // selectedGender stays empty until the first calculation and is then compared with the
    // localized Male string; bodyStatus is reset and reassigned on each calculation.
    String selectedGender = "", feetUnit, lbsUnit, bodyStatus;
    ArrayAdapter<String> genderAdapter;
    private PopupWindow popupWindow;
    // Created during activity construction on the main thread, so posted refresh runnables run on
    // the UI thread.
    Handler handler = new Handler();
    int refreshDelay = 15000; // ad refresh interval in milliseconds


    // Converts with 2.54 cm per inch; height is first totalled in inches as feet times 12 plus
    // inches. Example: 5 ft 7 in gives 67 in, or 170.18 cm, and a 32 in waist gives 81.28 cm.
    private void convertUnits() {
        waistCm = waistInches * 2.54f;
        heightCm = (float) (((heightFeet * 12.0f) + heightInches) * 2.54);
    }


    // Each tap builds a fresh popup and anchors it directly below the tapped view, with no offset.
    private View.OnClickListener createGenderClickListener() {
        return new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                showGenderPopup().showAsDropDown(view, 0, 0);
            }
        };
    }


    // Shows the ratio to two decimals using the default locale's number format, so some locales
    // print a comma. The emoji is chosen with the same half-open bands as the status text.
    private void showResult() {
        ratioText.setText(getString(R.string.your_Waist_Height_Ratio) + " " + String.format("%.2f", ratio));

        healthRiskText.setText(getString(R.string.your_Body) + " " + bodyStatus); // This will show the categorized status

        // Set the appropriate emoji based on the ratio category
            boolean male = selectedGender.equals(getString(R.string.Male));
            // Male cut points are 43, 53 and 58, and female ones 42, 49 and 54. Below the slender
            // band and in the overweight band the face is sad; slender and healthy get a smile;
            // higher bands get unhappy. Example: 47.76 smiles for both genders. A NaN ratio
            // matches no branch and leaves the previous image.
            if (ratio < 35) {
                emojiImage.setImageResource(R.drawable.bmica_imogi_sad);

            } else if (ratio >= 35 && ratio < (male ? 43 : 42)) {
                emojiImage.setImageResource(R.drawable.bmica_imogi_sad);

            } else if (ratio >= (male ? 43 : 42) && ratio < 46) {
                emojiImage.setImageResource(R.drawable.bmica_imoji_smile);

            } else if (ratio >= 46 && ratio < (male ? 53 : 49)) {
                emojiImage.setImageResource(R.drawable.bmica_imoji_smile);

            } else if (ratio >= (male ? 53 : 49) && ratio < (male ? 58 : 54)) {
                emojiImage.setImageResource(R.drawable.bmica_imogi_sad);

            } else if (ratio >= (male ? 58 : 54) && ratio < 63) {
                emojiImage.setImageResource(R.drawable.bmica_imogi_unhappy);

            } else if (ratio >= 63) {
                emojiImage.setImageResource(R.drawable.bmica_imogi_unhappy);

            }



    }


    // Uses half-open male bands [35,43), [43,46), [46,53), [53,58) and [58,63), with open ends
    // below 35 and from 63. A NaN ratio matches none and leaves bodyStatus as the empty string set
    // by calculateRatio.
    private void updateMaleStatus() {
        if (ratio < 35) {
            bodyStatus = getString(R.string.Abnormally_Slim);
        } else if (ratio >= 35 && ratio < 43) {
            bodyStatus = getString(R.string.Extremely_slim);
        } else if (ratio >= 43 && ratio < 46) {
            bodyStatus = getString(R.string.Slender);
        } else if (ratio >= 46 && ratio < 53) {
            bodyStatus = getString(R.string.Healthy);
        } else if (ratio >= 53 && ratio < 58) {
            bodyStatus = getString(R.string.Overweight);
        } else if (ratio >= 58 && ratio < 63) {
            bodyStatus = getString(R.string.Extremely_Overweight);
        } else if (ratio >= 63) {
            bodyStatus = getString(R.string.Highly_Obese);
        }
    }





    // Must run after the input fields are parsed, because it reads heightFeet, heightInches and
    // waistInches through convertUnits.
    public void calculateRatio() {
        String wasitgcet= getString(R.string.inserted_waist);
        String HeightGcet= getString(R.string.inserted_height);
        String heightwhr= getString(R.string.height_unit);
        String weightwhr= getString(R.string.weight_unit);

        // Runs first, because the ratio below divides the centimetre fields it fills.
        convertUnits();

        // Any label text other than the localized Male string, including whatever the layout shows
        // initially, uses the female bands.
        selectedGender = genderView.getText().toString().trim(); // Male or Female

        // Example: 81.28 / 170.18 * 100 ≈ 47.76, Healthy under both gender tables. A zero height
        // gives Infinity, which lands in the top band. Zero height with zero waist gives NaN,
        // which matches no band.
        ratio = (waistCm / heightCm) * 100;

        // Initialize body status
        bodyStatus = ""; // Reset body status before calculation

        // Female bands are [35,42), [42,46), [46,49), [49,54) and [54,58), with Highly obese from
        // 58 on.
        if (selectedGender.equals(getString(R.string.Male))) {
            updateMaleStatus();
        } else {
            // Female Status categorization based on ratio
            if (ratio < 35) {
                bodyStatus = getString(R.string.Abnormally_Slim);
            } else if (ratio >= 35 && ratio < 42) {
                bodyStatus = getString(R.string.Extremely_slim);
            } else if (ratio >= 42 && ratio < 46) {
                bodyStatus = getString(R.string.Slender);
            } else if (ratio >= 46 && ratio < 49) {
                bodyStatus = getString(R.string.Healthy);
            } else if (ratio >= 49 && ratio < 54) {
                bodyStatus = getString(R.string.Overweight);
            } else if (ratio >= 54 && ratio < 58) {
                bodyStatus = getString(R.string.Extremely_Overweight);
            } else if (ratio >= 58) {
                bodyStatus = getString(R.string.Highly_Obese);
            }
        }

        // Construct the output message
        String output =
                getString(R.string.waist_height_ratio) + ": " + String.format("%.2f", ratio) + " \n\n" +
                        getString(R.string.gender) + ": " + selectedGender + " \n\n" +
                        getString(R.string.Body) + ": " + bodyStatus;
    }




    // Copies the field to a local before checking it, and does nothing if no popup has been built
    // yet.
    public void dismissPopup() {
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    // Position i indexes genderOptions in adapter order: 0 is Male and 1 is Female. Writing
    // genderView matters because calculateRatio reads its text.
    public void selectGender(AdapterView adapterView, View view, int i, long j) {

        genderView.setText(genderOptions.get(i));
        genderUnitView.setText(genderOptions.get(i));  // Display selected gender in the dropdown.
        dismissPopup();
    }


    // Each call replaces the popupWindow field, so dismissPopup closes the most recently built
    // popup. Height -2 is WRAP_CONTENT. Width copies the gender label's measured width, so the
    // list lines up under it.
    public PopupWindow showGenderPopup() {
        popupWindow = new PopupWindow(this);
        ListView listView = new ListView(this);
        this.dropdownList = listView;
        listView.setDividerHeight(0);
        this.dropdownList.setAdapter(genderAdapter);
        this.dropdownList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
                selectGender(adapterView, view, i, j);
            }
        });
        // Focusable lets the popup take input such as the back key while it is open.
        popupWindow.setFocusable(true);
        popupWindow.setWidth(this.genderView.getMeasuredWidth());
        popupWindow.setHeight(-2);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), android.R.color.white));
        popupWindow.setContentView(dropdownList);
        return popupWindow;
    }


    //for back pressed
    @Override
    public void onBackPressed() {

     // Online, the activity finishes only in the interstitial close callback. Offline, the default
     // back handling closes it at once.
     try {//show ad here
            String sunlen2 = "";
            if (AdHelper.isOnline(this)) {
                // When online, finish waits for the interstitial's close callback. When offline,
                // the default back handling closes the activity directly.
                AdManager.getInstance(this).showInterstitial(this, findViewById((R.id.interstial_container)), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, sunlen2, AdManager.interstitialKey);
            }else {
                super.onBackPressed();
            }
        }catch (Exception ex){
         ex.getMessage();
            // An exception is shown as a toast only when the Showtoast preferences hold id "1".
            // Otherwise it is swallowed, and the screen stays open.
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.dvcal_bmica_activity_weight_height_ratio);


        //here for Check Internet Connection
        if (!AdHelper.isOnline(this)) {
            NoInternetDialog noInternetDialog;
            noInternetDialog = new NoInternetDialog(DVCAL_bmica_BodyWeightHeightRatioActivity.this);
            noInternetDialog.show();
        }




              // show banner ad here
        try {

            if (AdHelper.isOnline(this)) {
                // Picks a random banner id index and falls back to index 0 when that entry is
                // empty; every other argument always uses index 0. Example: with three ids, a pick
                // of 2 holding an empty id loads id 0.
                int ram = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[ram].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0],
                            AdManager.bannerTitles[0], AdManager.bannerTags[0], AdManager.bannerLayouts[0], AdManager.bannerExtras[0], AdManager.defaultBannerId,
                            AdManager.defaultBannerKey, AdManager.defaultAdKey, AdManager.bannerCodes[0], AdManager.bannerRefs[0], AdManager.bannerNames[0],
                            AdManager.bannerStyles[0], AdManager.bannerColors[0], AdManager.bannerSources[0], AdManager.bannerPlacementIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container), AdManager.bannerIds[ram], AdManager.bannerKeys[0],
                            AdManager.bannerTitles[0], AdManager.bannerTags[0], AdManager.bannerLayouts[0], AdManager.bannerExtras[0], AdManager.defaultBannerId,
                            AdManager.defaultBannerKey, AdManager.defaultAdKey, AdManager.bannerCodes[0], AdManager.bannerRefs[0], AdManager.bannerNames[0],
                            AdManager.bannerStyles[0], AdManager.bannerColors[0], AdManager.bannerSources[0], AdManager.bannerPlacementIds[0]);
                }
                // Native ads follow the same random-pick-with-fallback rule over nativeIds. The
                // log line prints the chosen index beside the native placement count.
                int ram_native = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", ram_native + "=" + AdManager.nativePlacementIds.length);
                if (AdManager.nativeIds[ram_native].isEmpty()) {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0],
                            AdManager.defaultBannerId, AdManager.nativeTitles[0], AdManager.nativeTags[0], AdManager.nativeLayouts[0],
                            AdManager.nativeExtras[0], AdManager.defaultAdKey, AdManager.nativeStyles[0], AdManager.nativePlacementIds[0]);
                } else {
                    AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[ram_native], AdManager.nativeKeys[0],
                            AdManager.defaultBannerId, AdManager.nativeTitles[0], AdManager.nativeTags[0], AdManager.nativeLayouts[0],
                            AdManager.nativeExtras[0], AdManager.defaultAdKey, AdManager.nativeStyles[0], AdManager.nativePlacementIds[0]);
                }
            } else {
                // The offline branch delegates both containers to AdHelper instead of AdManager.
                AdHelper.showBanner(this, findViewById(R.id.banner_container));
                AdHelper.showNativeBanner(this, findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Any ad failure is swallowed here, so the view wiring below still runs.
            e.getMessage();

        }




        //hooks
        heightFeetInput = findViewById(R.id.et_height_feet);
        // The height and waist fields are read only when the calculate view is tapped.
        heightInchesInput = findViewById(R.id.inches_last);
        waistInput = findViewById(R.id.et_weight);
        TextView ratioView = (TextView) findViewById(R.id.tv_waist_height_ratio);
        TextView heightUnitView = (TextView) findViewById(R.id.tv_heightunit);
        searchWhrView = (TextView) findViewById(R.id.tv_search_whr);
        genderUnitView = (TextView) findViewById(R.id.tv_genderunit);
        genderView = (TextView) findViewById(R.id.tv_gender);
        ratioText = (TextView) findViewById(R.id.tv_ans_bmr);
        healthRiskText = (TextView) findViewById(R.id.tv_ans_healthrisk);
        ImageView ivBack = (ImageView) findViewById(R.id.back_btn_height_ratio);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        TextView waisthtratioChart = (TextView) findViewById(R.id.tv_whr_chart);
        emojiImage = (ImageView) findViewById(R.id.iv_imoji);
        feetUnit = getString(R.string.feet);
        lbsUnit = getString(R.string.lbs);

        // Click listener for gender dropdown
        genderView.setOnClickListener(createGenderClickListener());

        // Initialize spinner options
        waistUnitOptions.clear();
        // Waist and height unit lists are filled here; clearing first keeps entries from doubling
        // if onCreate runs again on the same instance.
        waistUnitOptions.add(getString(R.string.cm));
        waistUnitOptions.add(getString(R.string.inch));

        heightUnitOptions.clear();
        heightUnitOptions.add(getString(R.string.cm));
        heightUnitOptions.add(getString(R.string.feet));

        // This order fixes the popup positions that selectGender maps back to strings.
        genderOptions.clear();
        genderOptions.add(getString(R.string.Male));
        genderOptions.add(getString(R.string.Female));

        // The gender adapter must exist before the first gender tap, because showGenderPopup
        // attaches it to each new list.
        genderAdapter = new ArrayAdapter<>( this, R.layout.dvcal_bmica_spinner_item, R.id.text1, genderOptions);
        ArrayAdapter<String> waistAdapter = new ArrayAdapter<>(this, R.layout.dvcal_bmica_spinner_item, R.id.text1, waistUnitOptions);
        ArrayAdapter<String> heightAdapter = new ArrayAdapter<>(this, R.layout.dvcal_bmica_spinner_item, R.id.text1, heightUnitOptions);

        // Calculate button click listener
        searchWhrView.setOnClickListener(new View.OnClickListener() {
            // Checks waist first, then feet, then inches. Only the first failing field gets an
            // error, and nothing is calculated until all three pass.
            public final void onClick(View view) {
                // The waist and the two height fields are each rejected when empty or a lone dot,
                // and each parse reads the untrimmed text.
                if (!waistInput.getText().toString().trim().equals("") && !waistInput.getText().toString().trim().equals(".")) {
                    if (heightFeetInput.getText().toString().trim().equals("") || heightFeetInput.getText().toString().trim().equals(".")) {
                        heightFeetInput.setError("Enter height in feet");
                    } else if (heightInchesInput.getText().toString().trim().equals("") || heightInchesInput.getText().toString().trim().equals(".")) {
                        heightInchesInput.setError("Enter height in inches");
                    } else {
                        heightFeet = Float.parseFloat(heightFeetInput.getText().toString());
                        heightInches = Float.parseFloat(heightInchesInput.getText().toString());
                        waistInches = (float) Float.parseFloat(waistInput.getText().toString());

                        String hghchs = getString(R.string.inserted_waist);

                        String wsthch = getString(R.string.inserted_height);


                        // This order is required: showResult reads the ratio, bodyStatus and
                        // selectedGender that calculateRatio sets.
                        calculateRatio(); // Ensure this is called before any other calculations
                        showResult(); // Show result after calculations are complete
                    }
                } else {
                    waistInput.setError("Enter Waist");
                }
            }
        });


    }


    @Override
    protected void onPause() {
        try {
            // Stops the pending refresh, so no ads reload while the screen is paused.
            handler.removeCallbacks(refreshTask); // Stop refreshing when activity is paused
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();

    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isOnline(DVCAL_bmica_BodyWeightHeightRatioActivity.this)) {
                // Posts only when online at resume time. Each resume creates a new runnable and
                // stores it in refreshTask, which is the one onPause removes.
                handler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Ads reload only when the mode string matches "Awesome", but the runnable
                        // reposts itself regardless, so the 15 second cycle continues until
                        // onPause.
                        if (AdManager.adMode != null && AdManager.adMode.equals("Awesome")) {
                            // The refresh picks a random banner placement index, while ids and the
                            // other arguments stay at index 0.
                            int ram = new Random().nextInt(AdManager.bannerPlacementIds.length);
                            AdManager.getInstance(DVCAL_bmica_BodyWeightHeightRatioActivity.this).loadRefreshBanner(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0],
                                    AdManager.bannerTitles[0], AdManager.bannerTags[0], AdManager.bannerLayouts[0], AdManager.bannerExtras[0], AdManager.defaultBannerId,
                                    AdManager.defaultBannerKey, AdManager.defaultAdKey, AdManager.bannerCodes[0], AdManager.bannerRefs[0], AdManager.bannerNames[0],
                                    AdManager.bannerStyles[0], AdManager.bannerColors[0], AdManager.bannerSources[0], AdManager.bannerPlacementIds[ram]);
                            // Native refresh picks a random placement index the same way, with ids
                            // at index 0.
                            int ram_native = new Random().nextInt(AdManager.nativePlacementIds.length);
                            AdManager.getInstance(DVCAL_bmica_BodyWeightHeightRatioActivity.this).loadNative("2", findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0],
                                    AdManager.defaultBannerId, AdManager.nativeTitles[0], AdManager.nativeTags[0], AdManager.nativeLayouts[0],
                                    AdManager.nativeExtras[0], AdManager.defaultAdKey, AdManager.nativeStyles[0], AdManager.nativePlacementIds[ram_native]);

                        }

                        // Reposting from inside run keeps the chain going, one reload attempt
                        // every refreshDelay milliseconds.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }

                }, refreshDelay);

            }

        } catch (Exception ex) {
            ex.getMessage();
        }


        super.onResume();

    }



}
