/*
 * Activity that estimates total cholesterol from HDL, LDL and triglyceride inputs, each with a
 * tappable unit label, while also running banner, native and interstitial ads. Tapping a label
 * opens a dropdown PopupWindow backed by the shared two-item unit adapter. The label's index is
 * stored in unitField so the row click knows which label to rewrite. The search button validates
 * the fields in order, then calculateCholesterol stores the total in the cholesterol field for
 * showResult to print. Ads load in onCreate, refresh on a Handler loop started in onResume and
 * stopped in onPause, and an interstitial may run on back.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_cholestrol;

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
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.util.ArrayList;
import java.util.Random;

import static ads.AdManager.*;

@SuppressLint("ResourceType")
public class DVCAL_bmica_BodyCholestrolActivity extends DVCAL_BaseActivity {
    /**
     * Last computed total in mg/dl, written by calculateCholesterol and read by showResult; it
     * stays 0 until a calculation succeeds.
     */
    double cholesterol;
    EditText hdlInput,ldlInput,triglycerideInput;
    TextView resultView,triglycerideUnit,hdlUnit,ldlUnit,searchButton;
    private PopupWindow unitPopup;
    /**
     * Index of the label that opened the popup: 0 HDL, 1 LDL, 2 triglycerides.
     */
    private int unitField;
    ArrayAdapter<String> unitAdapter;
    /**
     * The two unit labels shown in every popup; calculateCholesterol treats any label other than
     * the mg/dl string as the mmol/L unit.
     */
    ArrayList<String> units = new ArrayList<>();
    ListView unitList;
    /**
     * Bound to the looper of the thread that creates the activity; the ad refresh task reposts
     * itself on it.
     */
    Handler handler = new Handler();
    /**
     * onPause removes the refresh task by reference, so this must hold the same object that keeps
     * reposting itself.
     */
    Runnable adRefresher;


    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_bmica_activity_cholestrol);
        if (!AdHelper.isNetworkAvailable(this)) {
            new NoInternetDialog(this).show();
        }
        // Any exception from ad setup is swallowed here so the view wiring below still runs.
        try {
            if (AdHelper.isNetworkAvailable(DVCAL_bmica_BodyCholestrolActivity.this)) {
                // A random banner id is tried; if that entry is empty, index 0 is used instead,
                // while every other banner argument always comes from index 0.
                int n=new Random().nextInt(bannerUnitIds.length);
                if (bannerUnitIds[n] .isEmpty()) {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), bannerUnitIds[0],bannerFallbackIds[0], bannerPlacements[0], bannerFormats[0], bannerSizes[0], bannerLabels[0], adAppId, adRequestTag, adContentTag, bannerIntervals[0], bannerTimeouts[0], bannerRetries[0], bannerPriorities[0], bannerRefreshFlags[0], bannerMediations[0], bannerAlternateIds[0]);
                }else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), bannerUnitIds[n],bannerFallbackIds[0], bannerPlacements[0], bannerFormats[0], bannerSizes[0], bannerLabels[0], adAppId, adRequestTag, adContentTag, bannerIntervals[0], bannerTimeouts[0], bannerRetries[0], bannerPriorities[0], bannerRefreshFlags[0], bannerMediations[0], bannerAlternateIds[0]);
                }
                // Same random pick for the native ad; an empty id at the chosen index falls back
                // to index 0.
                int y=new Random().nextInt(nativeUnitIds.length);
                Log.e("#admob_kll",y+"="+nativeFallbackIds.length);
                if (nativeUnitIds[y] .isEmpty()) {
                    AdManager.getInstance(DVCAL_bmica_BodyCholestrolActivity.this).loadNativeBanner("2",(ViewGroup) findViewById(R.id.banner_container_nt), nativeUnitIds[0], nativePlacements[0], adAppId, nativeFormats[0], nativeSizes[0], nativeLabels[0], nativeIntervals[0], adContentTag, nativeAlternates[0],nativeFallbackIds[0]);
                }else {
                    AdManager.getInstance(DVCAL_bmica_BodyCholestrolActivity.this).loadNativeBanner("2",(ViewGroup) findViewById(R.id.banner_container_nt), nativeUnitIds[y], nativePlacements[0], adAppId, nativeFormats[0], nativeSizes[0], nativeLabels[0], nativeIntervals[0], adContentTag, nativeAlternates[0],nativeFallbackIds[0]);
                }
            }else {
                AdHelper.showBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showNativeBanner(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        }catch (Exception e) {e.getMessage();}
        TextView tv_cholestrol=(TextView)findViewById(R.id.tv_cholestrol);
        hdlUnit=(TextView)findViewById(R.id.tv_hdl);
        ldlUnit=(TextView)findViewById(R.id.tv_ldl);
        triglycerideUnit=(TextView)findViewById(R.id.tv_triglyceride);
        searchButton=(TextView)findViewById(R.id.tv_search_cholestrol);
        hdlInput=(EditText)findViewById(R.id.et_hdl);
        ldlInput=(EditText)findViewById(R.id.et_ldl);
        triglycerideInput=(EditText)findViewById(R.id.et_triglyceride);
        resultView=(TextView)findViewById(R.id.tv_ans_bmr);
        ImageView backBtn= (ImageView) findViewById(R.id.back_btn_cholesterol);
        backBtn.setOnClickListener(view -> finish());
        // Each label's listener captures its field index, which createUnitPopup stores in
        // unitField.
        hdlUnit.setOnClickListener(createUnitClickListener(0));
        ldlUnit.setOnClickListener(createUnitClickListener(1));
        triglycerideUnit.setOnClickListener(createUnitClickListener(2));
        units.clear();
        units.add(getString(R.string.mgdl));
        units.add(getString(R.string.mgol_a));
        // One adapter binds each unit string into the text1 view of the spinner item layout and is
        // reused by every popup created later.
        unitAdapter = new ArrayAdapter<>(DVCAL_bmica_BodyCholestrolActivity.this,R.layout.dvcal_bmica_spinner_item,R.id.text1,units);
        searchButton.setOnClickListener((view -> {
            // Only the first empty field gets an error and the calculation is skipped;
            // whitespace-only text counts as empty.
            if (hdlInput.getText().toString().trim().equals("")) {
                hdlInput.setError("High Density lipoprotein"); }
            else if (ldlInput.getText().toString().trim().equals("")) {
                ldlInput.setError("Low Density lipoprotein");
            }else if (triglycerideInput.getText().toString().trim().equals("")) {
                triglycerideInput.setError(getString(R.string.enter_triglyceride));
            }else {
                try {
                    calculateCholesterol();
                    showResult();
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), "Invalid number", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }
    private View.OnClickListener createUnitClickListener(final int index) {
        return v -> showUnitPopup(index,v);
    }

    private void showResult() {
        // Rounds to a whole number in the default locale, e.g. 212.6 prints as "213".
        resultView.setText(getString(R.string.your_cholestrol)+" : "+String.format("%.0f", cholesterol));
    }

    // Values given in mmol/L are turned into mg/dl (HDL and LDL x 38.67, triglycerides x 88.57);
    // total = HDL + LDL + triglycerides / 5
    public void calculateCholesterol(){
        float hdlMeanValue,ldlMeanValue,triglycerideMeanValue;
        // A unit label that does not exactly match the mg/dl string counts as the second unit, so
        // the value is converted from mmol/L. For example, HDL 1.3 becomes 50.3.
        if (hdlUnit.getText().toString().trim().equals(getString(R.string.mgdl))){
            hdlMeanValue=Float.parseFloat(hdlInput.getText().toString().trim());
        }else {
            float value=Float.parseFloat(hdlInput.getText().toString().trim())*38.67f;
            hdlMeanValue=value;
        }
        if (ldlUnit.getText().toString().trim().equals(getString(R.string.mgdl))){
            ldlMeanValue=Float.parseFloat(ldlInput.getText().toString().trim());
        }else {
            float value=Float.parseFloat(ldlInput.getText().toString().trim())*38.67f;
            ldlMeanValue=value;
        }
        if (triglycerideUnit.getText().toString().trim().equals(getString(R.string.mgdl))){
            triglycerideMeanValue=Float.parseFloat(triglycerideInput.getText().toString().trim());
        }else {
            float value=Float.parseFloat(triglycerideInput.getText().toString().trim())*88.57f;
            triglycerideMeanValue=value;
        }
       // Only triglycerides are divided by 5, by operator precedence; e.g. HDL 50, LDL 130 and
       // triglycerides 150 mg/dl give 50 + 130 + 30 = 210. The sum is computed in float and
       // widened to double.
       double sum=(hdlMeanValue+ldlMeanValue+triglycerideMeanValue/5);
        cholesterol=sum;
        Log.d("cholestrol->",""+cholesterol);
    }

    // Method to dismiss the unit selection popup
    public void dismissUnitPopup(){
        // Null until the first popup is built; each createUnitPopup replaces the reference, so
        // only the latest popup is dismissed.
        if (unitPopup!=null){
            unitPopup.dismiss();
        }
    }

    /**
     * card is the tapped row's index in units and picks the label text. The field is the one whose
     * label opened the popup (unitField): 0 sets HDL, 1 sets LDL and anything else sets
     * triglycerides.
     */
    public void onUnitItemClick(AdapterView adapter, View view, int card, long id){
        if (unitField==0){
            hdlUnit.setText(units.get(card));
        }else if (unitField==1){
            ldlUnit.setText(units.get(card));
        }else {
            triglycerideUnit.setText(units.get(card));
        }
        // Closing after a pick means the next tap builds a fresh popup.
        dismissUnitPopup();
    }

    public void showUnitPopup(int pos, View view){
        // Anchored directly below the tapped label with no offset.
        PopupWindow popup = createUnitPopup(pos);
        popup.showAsDropDown(view, 0, 0);
    }

    public PopupWindow createUnitPopup(int pos){
        // Set before the popup is shown, so onUnitItemClick reads the field that opened it.
        unitField = pos;
        // A new PopupWindow and ListView are built on each tap; only the adapter is reused.
        unitPopup = new PopupWindow(DVCAL_bmica_BodyCholestrolActivity.this);
        unitList=new ListView(DVCAL_bmica_BodyCholestrolActivity.this);
        unitList.setDividerHeight(0);
        unitList.setAdapter(unitAdapter);
        unitList.setOnItemClickListener((ListView.OnItemClickListener) (parent, view, card, id) -> onUnitItemClick(parent, view, card, id));
        unitPopup.setFocusable(true);
        // Every popup takes the HDL label's measured width, whichever label was tapped.
        int width = hdlUnit.getMeasuredWidth();
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        unitPopup.setWidth(width);
        unitPopup.setHeight(height);
        // A white background drawable is set on the popup window.
        unitPopup.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), android.R.color.white));
        unitPopup.setContentView(unitList);
        return unitPopup;
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // The activity finishes after the interstitial closes, or right away when offline. The
        // super call runs only if showing the interstitial fails.
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                // finish runs from the close callback, so the activity stays open while the
                // interstitial is on screen.
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                },"", AdManager.interstitialTag);
            }else {
                finish();
            }
        }catch (Exception e) {
            super.onBackPressed();
            e.getMessage();
            // The debug toast appears only when the "Showtoast" preference stores "1" under "id".
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    protected void onPause() {
        try {
            // Stops the refresh loop while the activity is not in the foreground; a failure here
            // is only logged so super.onPause still runs.
            handler.removeCallbacks(adRefresher);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }



    /**
     * Delay in milliseconds before the first refresh after resume and between later refreshes.
     */
    int refreshIntervalMs=15000;
    @Override
    protected void onResume() {
        try {
            if (AdHelper.isNetworkAvailable(this)) {
                // Scheduled only when online; each resume creates a new task and stores it in
                // adRefresher for onPause to remove.
                handler.postDelayed(adRefresher = new Runnable() {
                    public void run() {
                        // Ads are refreshed only while AdManager's shared state equals "Awesome";
                        // otherwise this tick does nothing but reschedule.
                        if (AdManager.adState!=null && AdManager.adState.equals("Awesome")) {
                            // Only the alternate id is randomized; the other banner arguments come
                            // from index 0.
                            int index = new Random().nextInt(bannerAlternateIds.length);
                            AdManager.getInstance(DVCAL_bmica_BodyCholestrolActivity.this).showBanner((ViewGroup) findViewById(R.id.banner_container),bannerUnitIds[0], bannerFallbackIds[0], bannerPlacements[0], bannerFormats[0], bannerSizes[0], bannerLabels[0], adAppId, adRequestTag, adContentTag, bannerIntervals[0], bannerTimeouts[0], bannerRetries[0], bannerPriorities[0], bannerRefreshFlags[0], bannerMediations[0], bannerAlternateIds[index]);
                            // For the native ad, only the fallback id is picked at random.
                            int x=new Random().nextInt(nativeFallbackIds.length);
                            AdManager.getInstance(DVCAL_bmica_BodyCholestrolActivity.this).loadNativeBanner("2",(ViewGroup) findViewById(R.id.banner_container_nt), nativeUnitIds[0], nativePlacements[0], adAppId, nativeFormats[0], nativeSizes[0], nativeLabels[0], nativeIntervals[0], adContentTag, nativeAlternates[0], nativeFallbackIds[x]);
                        }
                        // Reposting itself keeps the loop running every 15 seconds until onPause
                        // removes it.
                        handler.postDelayed(adRefresher, refreshIntervalMs);
                    }
                }, refreshIntervalMs);
            }
        }catch (Exception e) {e.getMessage();}
        super.onResume();
    }

}
