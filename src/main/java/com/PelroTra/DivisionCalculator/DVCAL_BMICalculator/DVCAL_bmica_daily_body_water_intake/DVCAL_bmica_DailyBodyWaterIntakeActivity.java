/*
 * Computes a daily water intake in millilitres from a weight typed in pounds or kilograms and
 * shows it, while also loading, rotating and refreshing banner and native ads. A tap on the
 * calculate button parses the input into weightValue, and calculateWaterIntake turns it into
 * kilograms when the unit label reads pounds, divides by 0.024 and hands the result to
 * updateResultText. The unit label opens a popup list built from weightUnits, and the chosen entry
 * is written back into that label, which is the only place the unit is kept. Ads load once in
 * onCreate; onResume starts a self-reposting refresh task and onPause removes it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_daily_body_water_intake;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import ads.AdManager.AdCloseListener;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.util.ArrayList;
import java.util.Random;

@SuppressLint("ResourceType")
public class DVCAL_bmica_DailyBodyWaterIntakeActivity extends DVCAL_BaseActivity {
    TextView calculateButton;
    EditText weightInput;
    TextView waterIntakeResult;
    private PopupWindow popupWindow;
    TextView weightUnitText;
    ListView unitList;
    ArrayAdapter<String> weightUnitAdapter;

    /**
     * Holds the parsed input, which calculateWaterIntake replaces with kilograms when the unit is
     * pounds; each button tap parses the field again first.
     */
    double weightValue;
    double waterIntakeMl;

    Handler handler;
    /**
     * Assigned in onResume and removed in onPause, so it refers to the task posted by the most
     * recent onResume.
     */
    Runnable adRefreshTask;
    /**
     * Delay in milliseconds before the first refresh and between later refreshes.
     */
    int refreshDelay = 15000;

    /**
     * Filled in onCreate with pounds at index 0 and kilograms at index 1; popup positions index
     * into this list.
     */
    ArrayList<String> weightUnits = new ArrayList<>();

    public DVCAL_bmica_DailyBodyWaterIntakeActivity() {
        // The no-argument Handler binds to the looper of the thread that constructs the activity,
        // so posted refresh tasks run on that thread.
        handler = new Handler();
    }

    private View.OnClickListener createWeightClickListener() {
        return new View.OnClickListener() {
            public final void onClick(View view) {
                // Each tap builds a new popup anchored directly below the tapped label.
                createPopupWindow().showAsDropDown(view, 0, 0);
            }
        };
    }

    private void updateResultText() {
        // The %.0f pattern rounds to whole millilitres, so 2500.0 is shown as 2500 followed by ml.
        String formattedValue = String.format(getString(R.string.Daily_Water_Intake) + "  : %.0f", this.waterIntakeMl);
        this.waterIntakeResult.setText(formattedValue + "ml");
    }

    /**
     * The null check covers the case where no popup has been created yet, because popupWindow is
     * only set on the first tap of the unit label.
     */
    public void dismissPopup() {
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void calculateWaterIntake() {
        // Convert pounds to kilograms before applying the formula
        if (weightUnitText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lbs))) {
            weightValue = weightValue / 2.204622;
        }
        // Example: 132.28 lbs becomes about 60 kg, and 60 / 0.024 gives 2500 ml.
        waterIntakeMl = weightValue / 0.024;
        updateResultText();
    }

    public void onWeightUnitSelected(AdapterView adapterView, View view, int position, long id) {
        // Because the label text is what calculateWaterIntake reads, picking an entry changes the
        // next result without storing the unit anywhere else.
        weightUnitText.setText(weightUnits.get(position));
        dismissPopup();
    }

    public PopupWindow createPopupWindow() {
        this.popupWindow = new PopupWindow(this);
        this.unitList = new ListView(this);
        this.unitList.setDividerHeight(0);
        this.unitList.setAdapter(this.weightUnitAdapter);
        this.unitList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView adapterView, View view, int position, long j) {
                onWeightUnitSelected(adapterView, view, position, j);
            }
        });
        this.popupWindow.setFocusable(true);
        // The popup takes the width of the unit label so the list lines up with it.
        this.popupWindow.setWidth(weightUnitText.getMeasuredWidth());
        // -2 is the platform value for wrap content, so the height fits the two entries.
        this.popupWindow.setHeight(-2);
        this.popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), android.R.color.white));
        this.popupWindow.setContentView(this.unitList);
        return this.popupWindow;
    }

    @Override
    public void onBackPressed() {
        try {
            // When online, finishing waits for the interstitial close callback; when offline the
            // screen closes at once.
            if (AdHelper.isOnline(this)) {
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialOption);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // An exception here is shown as a toast only when the Showtoast preferences hold "1"
            // under id, and in either case the activity stays open.
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dvcal_bmica_activity_daily_water_intake);
        // The dialog does not stop setup; the rest of onCreate still runs.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(this).show();
        }
        try {
            if (AdHelper.isOnline(this)) {
                Random rand = new Random();
                // Picks a random banner id, and an empty entry falls back to index 0; every other
                // id list is always read at index 0.
                int getrand = rand.nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[getrand].isEmpty()) {
                    AdManager.getInstance(DVCAL_bmica_DailyBodyWaterIntakeActivity.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.sharedAdOption, AdManager.bannerAdOption, AdManager.secondSharedAdOption, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRotationIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_bmica_DailyBodyWaterIntakeActivity.this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[getrand], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.sharedAdOption, AdManager.bannerAdOption, AdManager.secondSharedAdOption, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRotationIds[0]);
                }
                Random randm = new Random();
                int getrandm = randm.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", getrandm + "=" + AdManager.nativeRotationIds.length);
                // Same random choice for the native ad, falling back to index 0 when the picked id
                // is empty.
                if (AdManager.nativeIds[getrandm].isEmpty()) {
                    AdManager.getInstance(DVCAL_bmica_DailyBodyWaterIntakeActivity.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondIds[0], AdManager.sharedAdOption, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.secondSharedAdOption, AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_bmica_DailyBodyWaterIntakeActivity.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[getrandm], AdManager.nativeSecondIds[0], AdManager.sharedAdOption, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.secondSharedAdOption, AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[0]);
                }
            } else {
                // Offline, AdHelper fills both ad containers instead of loading network ads.
                AdHelper.fillBannerContainer(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.fillNativeContainer(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Swallowing ad errors lets the calculator views below still be found and wired.
            e.getMessage();
        }
        weightInput = (EditText) findViewById(R.id.et_weight);
        weightUnitText = (TextView) findViewById(R.id.tv_weight);
        ((ImageView) findViewById(R.id.back_btn_water)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        calculateButton = (TextView) findViewById(R.id.tv_calculate_waterintake);
        TextView resultLabel = (TextView) findViewById(R.id.tv_water_intake);
        waterIntakeResult = (TextView) findViewById(R.id.tv_waterintake_result);
        weightUnitText.setOnClickListener(createWeightClickListener());
        // Clearing first keeps the list at exactly two entries, pounds then kilograms, if onCreate
        // runs again on the same instance.
        weightUnits.clear();
        weightUnits.add(getString(R.string.lbs));
        weightUnits.add(getString(R.string.kg));
        // One adapter is shared by every popup created later.
        weightUnitAdapter = new ArrayAdapter<>(this, R.layout.dvcal_bmica_spinner_item, R.id.text1, weightUnits);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Empty input and a lone "." are rejected with a toast instead of being passed to
                // parseDouble.
                if (!weightInput.getText().toString().trim().equals("") && !weightInput.getText().toString().trim().equals(".")) {
                    weightValue = Double.parseDouble(weightInput.getText().toString().trim());
                    calculateWaterIntake();
                    return;
                }
                Toast.makeText(getApplicationContext(), getString(R.string.Enter_Weight), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Removing the callback stops the refresh loop while the screen is not in the
            // foreground.
            handler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isOnline(this)) {
                // Periodically reloads the banner and native ads while the screen is visible
                handler.postDelayed(adRefreshTask = new Runnable() {

                    public void run() {
                        // The status is checked on every tick, so refreshes begin or stop as
                        // AdManager.adStatus changes to or from "Awesome" without restarting the
                        // loop.
                        if (AdManager.adStatus != null && AdManager.adStatus.equals("Awesome")) {
                            Random randomNT = new Random();
                            // Only the rotation id is random here; every other banner id comes
                            // from index 0.
                            int getrandomNT = randomNT.nextInt(AdManager.bannerRotationIds.length);
                            AdManager.getInstance(DVCAL_bmica_DailyBodyWaterIntakeActivity.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerSecondIds[0], AdManager.bannerThirdIds[0], AdManager.bannerFourthIds[0], AdManager.bannerFifthIds[0], AdManager.bannerSixthIds[0], AdManager.sharedAdOption, AdManager.bannerAdOption, AdManager.secondSharedAdOption, AdManager.bannerSeventhIds[0], AdManager.bannerEighthIds[0], AdManager.bannerNinthIds[0], AdManager.bannerTenthIds[0], AdManager.bannerEleventhIds[0], AdManager.bannerTwelfthIds[0], AdManager.bannerRotationIds[getrandomNT]);

                            Random randomNT1 = new Random();
                            // As with the banner, only the native rotation id is picked at random.
                            int getrandomNT1 = randomNT1.nextInt(AdManager.nativeRotationIds.length);
                            AdManager.getInstance(DVCAL_bmica_DailyBodyWaterIntakeActivity.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeSecondIds[0], AdManager.sharedAdOption, AdManager.nativeThirdIds[0], AdManager.nativeFourthIds[0], AdManager.nativeFifthIds[0], AdManager.nativeSixthIds[0], AdManager.secondSharedAdOption, AdManager.nativeSeventhIds[0], AdManager.nativeRotationIds[getrandomNT1]);
                        }
                        // The task reposts itself whether or not it refreshed anything, so it
                        // keeps running every refreshDelay milliseconds until onPause removes it.
                        handler.postDelayed(adRefreshTask, refreshDelay);
                    }
                }, refreshDelay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // The refresh task is already scheduled when the superclass resume runs.
        super.onResume();
    }
}
