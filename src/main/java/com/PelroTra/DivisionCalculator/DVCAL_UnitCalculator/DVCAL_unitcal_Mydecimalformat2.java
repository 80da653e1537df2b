/*
 * Loads its layout, then reads the stored decimal count and builds a DecimalFormat with thousands
 * grouping and that many optional fraction digits.
 */
package com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.PelroTra.DivisionCalculator.R;

import java.text.DecimalFormat;

public class DVCAL_unitcal_Mydecimalformat2 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dvcal_unitcal_activity_mydecimalformat2);


        SharedPreferences prf = PreferenceManager.getDefaultSharedPreferences(this);

        // Reads 4 when no count has been saved under "decimal_key".
        int decimal = prf.getInt("decimal_key", 4);
        DecimalFormat decimalFormat;
        // Each pattern has as many '#' after the point as the count, and '#' drops trailing zeros.
        // With a count of 2, 1234.5678 prints as 1,234.57 and 2.50 prints as 2.5; the commas group
        // every three integer digits.
        if(decimal == 1)
        { decimalFormat = new DecimalFormat("###,###,###,##0.#");}

        if(decimal == 2)
        { decimalFormat = new DecimalFormat("###,###,###,##0.##");}

        if(decimal == 3)
        { decimalFormat = new DecimalFormat("###,###,###,##0.###");}

        if(decimal == 4)
        { decimalFormat = new DecimalFormat("###,###,###,##0.####");}

        if(decimal == 5)
        { decimalFormat = new DecimalFormat("###,###,###,##0.#####");}

        if(decimal == 6)
        { decimalFormat = new DecimalFormat("###,###,###,##0.######");}

        if(decimal == 7)
        { decimalFormat = new DecimalFormat("###,###,###,##0.#######");}

        if(decimal == 8)
        { decimalFormat = new DecimalFormat("###,###,###,##0.########");}

        if(decimal == 9)
        { decimalFormat = new DecimalFormat("###,###,###,##0.#########");}
    }
}
