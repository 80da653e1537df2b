/*
 * calculate reads three fields and answers empty, unparseable or over-50 rate input with a toast.
 * Otherwise it fills the invested, returns and total views, each to two decimals. onCreate only
 * looks up the views that calculate later writes to, so it has to run first. back hands the click
 * to onBackPressed.
 */
package com.PelroTra.DivisionCalculator.DVCAL_FinancialCalculator.DVCAL_financial_Calculations;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.text.DecimalFormat;

/**
 * Lumpsum calculator: one amount invested now at an expected yearly return, compounded once a
 * year, gives after the given years the amount invested, the estimated returns and the total
 * value: total = amount * (1 + rate / 100)^years.
 */
public class DVCAL_financial_LumpsumActivity extends DVCAL_BaseActivity {
    EditText amountInput, rateInput, yearsInput;
    TextView investedView, returnsView, totalView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_financial_activity_lumpsum);
        amountInput = findViewById(R.id.lumpsum_amount);
        rateInput = findViewById(R.id.lumpsum_rate);
        yearsInput = findViewById(R.id.lumpsum_years);
        investedView = findViewById(R.id.lumpsum_invested);
        returnsView = findViewById(R.id.lumpsum_returns);
        totalView = findViewById(R.id.lumpsum_total);
    }

    public void calculate(View view) {
        // The keyboard is hidden before any check, so it is out of the way even when a toast
        // follows.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Text is tested as typed, without trimming. A field holding only spaces passes this test,
        // but Double.parseDouble below then throws and the same toast appears.
        if (amountInput.getText().toString().isEmpty() || rateInput.getText().toString().isEmpty() || yearsInput.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Enter Inputs", Toast.LENGTH_SHORT).show();
            return;
        }
        double amount, rate, years;
        try {
            amount = Double.parseDouble(amountInput.getText().toString());
            rate = Double.parseDouble(rateInput.getText().toString());
            years = Double.parseDouble(yearsInput.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), "Enter Inputs", Toast.LENGTH_SHORT).show();
            return;
        }
        // Rates above 50 stop here before any view is written, so the earlier results stay on
        // screen.
        if (rate > 50) {
            Toast.makeText(this, "Interest rate should be less than 50%", Toast.LENGTH_SHORT).show();
            return;
        }
        // Years may be fractional. Example: 10000 at 10% for 3 years is 10000 x 1.1^3 = 13310.00,
        // so the returns are 3310.00.
        double total = amount * Math.pow(1 + rate / 100, years);
        DecimalFormat df = new DecimalFormat("0.00");
        investedView.setText(df.format(amount));
        returnsView.setText(df.format(total - amount));
        totalView.setText(df.format(total));
    }

    public void back(View view) {
        onBackPressed();
    }
}
