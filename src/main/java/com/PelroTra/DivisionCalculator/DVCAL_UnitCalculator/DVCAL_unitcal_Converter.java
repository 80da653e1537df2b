package com.PelroTra.DivisionCalculator.DVCAL_UnitCalculator;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.R;

import java.text.DecimalFormat;

/**
 * What every unit converter shares: a value, the unit it is in, and that value shown in every unit
 * of the same kind. A unit is given by its size in the kind's base unit (factors), so a value goes
 * to the base unit and back out to each unit; kinds whose scales are not plain multiples (temperature,
 * fuel) override toBase/fromBase. Results use the decimal places the chooser stores ("decimal_key").
 */
public abstract class DVCAL_unitcal_Converter extends DVCAL_unitcal_MyDecimalformat {

    private final int titleRes;
    private final String[] units;
    private final double[] factors;

    private EditText valueInput;
    private Spinner fromUnit;
    private TextView resultText;

    protected DVCAL_unitcal_Converter(int titleRes, String[] units, double[] factors) {
        this.titleRes = titleRes;
        this.units = units;
        this.factors = factors;
    }

    double toBase(int unit, double value) {
        return value * factors[unit];
    }

    double fromBase(int unit, double base) {
        return base / factors[unit];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_unitcal_activity_converter);
        ((TextView) findViewById(R.id.unit_title)).setText(titleRes);
        valueInput = findViewById(R.id.unit_value);
        fromUnit = findViewById(R.id.unit_from);
        resultText = findViewById(R.id.unit_result);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, units);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fromUnit.setAdapter(adapter);
        findViewById(R.id.unit_convert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                convert();
            }
        });
        findViewById(R.id.unit_decimal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DVCAL_unitcal_Converter.this, DVCAL_unitcal_Activity_listview.class));
            }
        });
    }

    void convert() {
        String text = valueInput.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.unit_enter_value, Toast.LENGTH_SHORT).show();
            return;
        }
        double value;
        try {
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            Toast.makeText(this, R.string.unit_invalid_value, Toast.LENGTH_SHORT).show();
            return;
        }
        // Same pattern as DVCAL_unitcal_Mydecimalformat2: thousands grouping and up to N fraction
        // digits, N read from the chooser's "decimal_key" (4 when nothing was chosen yet).
        int decimals = PreferenceManager.getDefaultSharedPreferences(this).getInt("decimal_key", 4);
        StringBuilder pattern = new StringBuilder("###,###,###,##0.");
        for (int i = 0; i < decimals; i++) {
            pattern.append('#');
        }
        DecimalFormat format = new DecimalFormat(pattern.toString());
        double base = toBase(fromUnit.getSelectedItemPosition(), value);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < units.length; i++) {
            if (i > 0) {
                out.append('\n');
            }
            out.append(units[i]).append(" = ").append(format.format(fromBase(i, base)));
        }
        resultText.setText(out);
    }
}
