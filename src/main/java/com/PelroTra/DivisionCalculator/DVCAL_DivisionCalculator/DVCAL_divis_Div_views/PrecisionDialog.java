/*
 * A dialog for choosing a division mode, MOD or DIV, and for DIV a precision from a spinner.
 * Builder collects the options and build creates the dialog. onCreate inflates the layout, finds
 * the views, then wires the spinner and the mode toggle, which both need those views. The MOD
 * choice goes into AppSettings.modMode each time it changes and is saved on dismiss. Callers read
 * the result through getMode and getPrecision; the precision itself is not stored in settings.
 */
package com.PelroTra.DivisionCalculator.DVCAL_DivisionCalculator.DVCAL_divis_Div_views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.PelroTra.DivisionCalculator.R;

import prefs.AppSettings;

public class PrecisionDialog extends Dialog{

    public final Activity activity;

    boolean hidePrecision;
    int minPrecision;
    int maxPrecision;
    int precision;
    DivisionMode  mode;

    Spinner precisionSpinner;
    Button okButton;
    RadioButton modRadio;
    RelativeLayout precisionLayout;

    AppSettings settings;

    public enum DivisionMode{
        MOD, DIV
    }

    PrecisionDialog(Activity activity, boolean hidePrecision, int minPrecision, int maxPrecision, int precision, DivisionMode mode){

        super(activity);

        // If AppSettings cannot be obtained, settings stays null and each later use checks for it,
        // so the mode is then neither restored nor saved.
        try{
            settings =AppSettings.getInstance(activity);
        }catch(Throwable ignored){}

        this.activity = activity;
        this.hidePrecision = hidePrecision;
        this.minPrecision = minPrecision;
        this.maxPrecision = maxPrecision;
        this.mode = mode;
        this.precision  = precision;
    }

    /**
     * Defaults are precision 4 in the range 2–10, mode DIV and a visible precision row. No setter
     * exists for mode, so every built dialog starts in DIV until the saved modMode is applied.
     * Values are passed on unchecked.
     */
    public static class Builder{
        Activity activity;
        boolean hidePrecision;
        int minPrecision = 2;
        int maxPrecision = 10;
        int precision = 4;
        PrecisionDialog.DivisionMode  mode = PrecisionDialog.DivisionMode.DIV;

        public Builder (Activity activity){

            this.activity = activity;
        }

        public Builder setMaxPrecision(int max){

            this.maxPrecision = max;
            return this;
        }

        public Builder setMinPrecision(int min){

            this.minPrecision = min;
            return this;
        }

        public Builder setPrecision(int precision){
            this.precision = precision;
            return this;
        }

        public Builder setHidePrecision(boolean hidePrecision){
            this.hidePrecision = hidePrecision;
            return this;
        }

        public PrecisionDialog build(){

            return new PrecisionDialog(activity, hidePrecision, minPrecision, maxPrecision, precision, mode);
        }
    }

    private void setupModeToggle(){

        modRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                mode = isChecked ? DivisionMode.MOD : DivisionMode.DIV;
                // Switching back to DIV shows the precision layout unless hidePrecision was
                // set.
                precisionLayout.setVisibility(isChecked || hidePrecision ? View.GONE : View.VISIBLE);
                if (settings != null) settings.modMode = isChecked;
            }
        });
        // Runs after the listener is attached, so a restored value that changes the check state
        // also updates mode and the visibility of the precision row.
        if (settings != null) modRadio.setChecked(settings.modMode);
    }

    private void setupPrecisionSpinner(){

        if (hidePrecision){
            precisionLayout.setVisibility(View.GONE);
        }

        // Entries are min through max plus a trailing 100. With min 2 and max 10, count is 9 and
        // the list is 2 to 10 and then 100, ten items in all.
        int count = maxPrecision - minPrecision + 1 ;
        final Integer[] values = new Integer[count + 1];
        for (int i=0; i < count; i++){
            values[i] = minPrecision + i;
        }
        values[count] = 100;

        ArrayAdapter<Integer> adapter = new ArrayAdapter<>(activity,
                R.layout.dvcal_divis_spinner_layout, values);

        precisionSpinner.setAdapter(adapter);
        // The index is precision minus min, so precision 4 with min 2 selects index 2, the value
        // 4. It lands on the matching entry only when precision lies in min through max.
        precisionSpinner.setSelection(precision - minPrecision);
        precisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the chosen value from the same array, so picking the last entry sets
                // precision to 100.
                precision = values[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public DivisionMode getMode() {
        return mode;
    }

    public int getPrecision() {
        return precision;
    }

    /**
     * Runs for the OK button and also when the dialog is cancelled, for example by a touch
     * outside, because Dialog.cancel ends in dismiss. A failed save is ignored so the dialog still
     * closes.
     */
    @Override
    public void dismiss() {

        try{
            if (settings != null){
                settings.save();
            }
        }catch(Throwable ignored){}

        super.dismiss();
    }

    public void findViews(){

        precisionLayout = (RelativeLayout) findViewById(R.id.rlPrecision);
        RadioGroup divModeRadio = (RadioGroup) findViewById(R.id.radioGroup);
        modRadio = (RadioButton) findViewById(R.id.radioMod);
        RadioButton divRadio = (RadioButton) findViewById(R.id.radioDiv);
        precisionSpinner = (Spinner) findViewById(R.id.precisionSpinner);
        okButton = (Button) findViewById(R.id.btnOK);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(true);
        // We have to call this before setting the content view, so make sure this stays here
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dvcal_divis_div_dialogue);

        // cache pointers to the views
        findViews();
        // The spinner setup must come before the mode toggle: restoring MOD in setupModeToggle
        // hides the precision row, and the spinner setup only ever hides it too, never shows it.
        setupPrecisionSpinner();
        setupModeToggle();

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
