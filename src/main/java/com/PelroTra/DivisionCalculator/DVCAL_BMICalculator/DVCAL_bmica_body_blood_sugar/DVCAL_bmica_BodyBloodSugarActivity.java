/*
 * Converts a blood sugar value between the two units offered in a popup list. The text of unitView
 * is the only record of the chosen unit, and the calculate click reads it to pick the conversion.
 * convertToMg or convertToMmol writes sugarResult, and showResult must run after one of them
 * because it unboxes that field. The mg path also reveals the link to the chart activity, and back
 * presses show an interstitial while online.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_blood_sugar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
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

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.util.ArrayList;

@SuppressLint("ResourceType")
public class DVCAL_bmica_BodyBloodSugarActivity extends DVCAL_BaseActivity {
    TextView calculateButton;
    TextView chartLink;
    /**
     * Parsed input, set only by the calculate click.
     */
    Double enteredSugar;
    /**
     * Converted value; stays null until the first successful calculation.
     */
    Double sugarResult;
    EditText sugarInput;
    TextView resultView;
    TextView unitView;
    ListView unitList;
    ArrayList<String> unitOptions = new ArrayList<String>();
    ArrayAdapter<String> unitAdapter;
    /**
     * Most recent popup; it is replaced on every unit click, so dismissPopup closes only the
     * latest one.
     */
    private PopupWindow unitPopup;

    /**
     * Each click builds a fresh popup anchored under the clicked view with no offset.
     */
    private View.OnClickListener createUnitClickListener() {
        return new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                createUnitPopup().showAsDropDown(v, 0, 0);
            }
        };
    }

    private void showResult() {
        // The label is the opposite of the selected unit: with mmol selected it is the mg label,
        // and with any other text it is the mmol_a label.
        String unit = unitView.getText().toString().trim().equals(getString(R.string.mmol)) ? getString(R.string.mg) : getString(R.string.mmol_a);
        // Negative results, which come only from a negative entered value, are shown as 0 rather
        // than formatted.
        if (sugarResult < 0) {
            resultView.setText(getString(R.string.Blood_Sugar) + " : 0 " + unit);
        } else {
            // %.2f rounds to two decimals in the default locale, so 5.556 prints as 5.56 and the
            // separator may be a comma.
            resultView.setText(String.format(getString(R.string.Blood_Sugar) + " : %.2f", sugarResult) + " " + unit);
        }
    }

    public void convertToMg() {
        // mmol/L to mg/dL: 5.5 times 18 gives 99.0.
        sugarResult = (enteredSugar * 18);
    }

    public void convertToMmol() {
        // mg/dL to mmol/L with a rounded reciprocal of 18: 100 times 0.05556 gives 5.556.
        sugarResult = (enteredSugar * 0.05556);
    }

    public void dismissPopup() {
        PopupWindow popupWindow = this.unitPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void selectUnit(AdapterView<?> adapterView, View view, int i, long j) {
        unitView.setText(unitOptions.get(i));
        dismissPopup();
    }

    /**
     * Each call makes a new PopupWindow and ListView that share the adapter built in onCreate, so
     * that adapter must exist before the first click.
     */
    public PopupWindow createUnitPopup() {
        unitPopup = new PopupWindow(this);
        unitList = new ListView(this);
        unitList.setDividerHeight(0);
        unitList.setAdapter(unitAdapter);
        unitList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                selectUnit(adapterView, view, i, j);
            }
        });
        unitPopup.setFocusable(true);
        // Matches the unit view's width as measured at its last layout; height -2 is WRAP_CONTENT.
        unitPopup.setWidth(unitView.getMeasuredWidth());
        unitPopup.setHeight(-2);
        unitPopup.setContentView(unitList);
        return unitPopup;
    }

    @Override
    public void onBackPressed() {
        try {
            // The online split is the same as on the chart screens, but this catch ends with
            // finish, so back still leaves the screen after an error.
            if (AdHelper.isOnline(DVCAL_bmica_BodyBloodSugarActivity.this))
                AdManager.getInstance(DVCAL_bmica_BodyBloodSugarActivity.this).showInterstitial(DVCAL_bmica_BodyBloodSugarActivity.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialSetting);
            else
                finish();
        } catch (Exception e) {
            e.getMessage();
            if (this.getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(this.getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dvcal_bmica_activity_sugar);
        // onCreate goes on after the dialog, so the calculator stays usable offline.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(this).show();

        }
        TextView tvSugarChart =  findViewById(R.id.tv_sugar);
        unitView = (TextView) findViewById(R.id.tv_sugar_unit);
        sugarInput = (EditText) findViewById(R.id.et_sugar_value);
        calculateButton = (TextView) findViewById(R.id.tv_caluculate_blood_sugar);
        resultView = (TextView) findViewById(R.id.tv_ans_bloodsugar);
        chartLink = (TextView) findViewById(R.id.tv_bloodsugar_chart);
        ImageView ivBack = (ImageView) findViewById(R.id.back_btn_sugar);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        // Attaching this before the adapter exists is harmless, because no click can arrive until
        // onCreate returns.
        unitView.setOnClickListener(createUnitClickListener());
        // selectUnit relies on this order: position 0 is mmol and position 1 is mg.
        unitOptions.clear();
        unitOptions.add(getString(R.string.mmol));
        unitOptions.add(getString(R.string.mg));
        unitAdapter = new ArrayAdapter<String>(this, R.layout.dvcal_bmica_spinner_item, R.id.text1, unitOptions);
        chartLink.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public final void onClick(View view) {
                                             Intent intent = new Intent(DVCAL_bmica_BodyBloodSugarActivity.this, DVCAL_bmica_BodySugarChartActivity.class);
                                             startActivity(intent);
                                         }
                                     }
        );
        calculateButton.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public final void onClick(View view) {
                                                   // Empty input or a lone dot is rejected with a
                                                   // toast; the parse then uses the untrimmed text,
                                                   // which parseDouble accepts because it ignores
                                                   // surrounding whitespace.
                                                   if (sugarInput.getText().toString().trim().equals("") || sugarInput.getText().toString().trim().equals(".")) {
                                                       Toast.makeText(getApplicationContext(), getString(R.string.Enter_Blood_sugar_value), Toast.LENGTH_LONG).show();
                                                       return;
                                                   }
                                                   enteredSugar = Double.parseDouble(sugarInput.getText().toString());
                                                   // An exact match with the mmol string converts to
                                                   // mg; any other unit text, including the layout's
                                                   // starting text, converts to mmol.
                                                   if (unitView.getText().toString().trim().equals(getString(R.string.mmol))) {
                                                       convertToMg();
                                                   } else {
                                                       // The chart link is made visible only here, and
                                                       // nothing in this class hides it again.
                                                       chartLink.setVisibility(View.VISIBLE);
                                                       convertToMmol();
                                                   }
                                                   showResult();
                                               }
                                           }
        );
    }
}
