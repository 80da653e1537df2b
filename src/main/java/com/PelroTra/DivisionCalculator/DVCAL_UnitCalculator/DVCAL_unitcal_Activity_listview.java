/*
 * Shows a one-row list whose only item opens a dialog of decimal-place radio buttons. Pressing
 * Done turns the checked button's id into a count from 1 to 10 and stores it under "decimal_key"
 * in the default shared preferences. It then shows a custom toast. DVCAL_unitcal_Mydecimalformat2
 * reads the count back under the same key, so the key string must match in both places.
 */
package com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

@SuppressLint("ResourceType")
public class DVCAL_unitcal_Activity_listview extends DVCAL_BaseActivity {

    /**
     * Maps a RadioButton id to the number of decimal places it stands for; for example,
     * R.id.radioButton_decimal3 stores 3. An id outside the ten buttons falls to the default
     * branch and stores 6. Exactly one putInt runs per call, so the key holds a single int once
     * apply has written it.
     */
    private void saveDecimalPreference(int decimal) {
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = defaultPreferences.edit();

        switch (decimal) {
            case R.id.radioButton_decimal1:
                editor.putInt("decimal_key", 1);
                break;
            case R.id.radioButton_decimal2:
                editor.putInt("decimal_key", 2);
                break;
            case R.id.radioButton_decimal3:
                editor.putInt("decimal_key", 3);
                break;
            case R.id.radioButton_decimal4:
                editor.putInt("decimal_key", 4);
                break;
            case R.id.radioButton_decimal5:
                editor.putInt("decimal_key", 5);
                break;
            case R.id.radioButton_decimal6:
                editor.putInt("decimal_key", 6);
                break;
            case R.id.radioButton_decimal7:
                editor.putInt("decimal_key", 7);
                break;
            case R.id.radioButton_decimal8:
                editor.putInt("decimal_key", 8);
                break;
            case R.id.radioButton_decimal9:
                editor.putInt("decimal_key", 9);
                break;
            case R.id.radioButton_decimal10:
                editor.putInt("decimal_key", 10);
                break;
            default:
                editor.putInt("decimal_key", 6);
                break;
        }

        // Apply the changes to save them
        editor.apply();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain R.id.listview, because setAdapter is called on the looked-up
        // view without a null check.
        setContentView(R.layout.dvcal_unitcal_activity_activity_listview);

        RadioButton radioButton1=findViewById(R.id.radioButton_decimal1);
        RadioButton radioButton2=findViewById(R.id.radioButton_decimal2);
        RadioButton radioButton3=findViewById(R.id.radioButton_decimal3);
        RadioButton radioButton4=findViewById(R.id.radioButton_decimal4);
        RadioButton radioButton5=findViewById(R.id.radioButton_decimal5);
        RadioButton radioButton6=findViewById(R.id.radioButton_decimal6);
        RadioButton radioButton7=findViewById(R.id.radioButton_decimal7);
        RadioButton radioButton8=findViewById(R.id.radioButton_decimal8);
        RadioButton radioButton9=findViewById(R.id.radioButton_decimal9);
        RadioButton radioButton10=findViewById(R.id.radioButton_decimal10);

        ListView listView = findViewById(R.id.listview);
        // The single row sits at position 0, which is the only position the click listener acts
        // on.
        String[] items= {"number of decimal format"};

        // simple_list_item_1 together with android.R.id.text1 tells the adapter which TextView in
        // each row receives the string.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, items);
        listView.setAdapter(adapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

                if(position==0)
                {

                    // dialog with the decimal choices and a "Done" button
                    AlertDialog.Builder builder = new  AlertDialog.Builder (DVCAL_unitcal_Activity_listview.this);
                    // The dialog view is inflated fresh on each click, with no parent, so each
                    // opening starts from the layout's initial checked state.
                    final View[] v = {getLayoutInflater().inflate(R.layout.dvcal_unitcal_dialog_radiobutton, null)};
                    final RadioGroup radioGroup=v[0].findViewById(R.id.radioGroup_decimalformat);
                    builder.setView(v[0]);
                    builder.setTitle("Number of decimal format");
                    builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            int selectedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                            // getCheckedRadioButtonId returns -1 when nothing is checked. In that
                            // case the preference keeps its old value, but the dialog still closes
                            // and the toast still shows.
                            if (selectedRadioButtonId != -1) {
                                saveDecimalPreference(selectedRadioButtonId);
                            }


                            dialog.dismiss();

                            LayoutInflater inflater = getLayoutInflater();
                            // The toast's content comes from the dvcal_unitcal_toast layout
                            // instead of a text string, and it is shown for LENGTH_SHORT.
                            View layout = inflater.inflate(R.layout.dvcal_unitcal_toast,
                                    (ViewGroup) findViewById(R.id.toastid));

                            Toast toast = new Toast(getBaseContext());
                            toast.setView(layout);
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    });


                    // show() builds and displays the dialog. The Done listener above runs only
                    // when that button is pressed.
                    builder.show();

                }

            }
        });


    }
}
