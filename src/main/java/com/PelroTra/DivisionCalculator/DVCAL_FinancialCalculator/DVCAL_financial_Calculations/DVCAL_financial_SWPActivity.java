/*
 * calculate hides the keyboard and checks four fields, showing a toast on bad input. It then steps
 * month by month through the balance and fills the invested, withdrawn and final-value views to
 * two decimals. onCreate has to run first to look up those views. back passes the click to
 * onBackPressed.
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
 * Systematic withdrawal plan: an amount invested now earns the expected yearly return, compounded
 * monthly, and a fixed sum is withdrawn at the end of every month. It shows the total invested,
 * the total withdrawn and the value left at the end. Once the money runs out, only what is left is
 * withdrawn and the plan stops.
 */
public class DVCAL_financial_SWPActivity extends DVCAL_BaseActivity {
    EditText investmentInput, withdrawalInput, rateInput, yearsInput;
    TextView investedView, withdrawnView, finalValueView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_financial_activity_swp);
        investmentInput = findViewById(R.id.swp_investment);
        withdrawalInput = findViewById(R.id.swp_withdrawal);
        rateInput = findViewById(R.id.swp_rate);
        yearsInput = findViewById(R.id.swp_years);
        investedView = findViewById(R.id.swp_invested);
        withdrawnView = findViewById(R.id.swp_withdrawn);
        finalValueView = findViewById(R.id.swp_final_value);
    }

    public void calculate(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        if (investmentInput.getText().toString().isEmpty() || withdrawalInput.getText().toString().isEmpty()
                || rateInput.getText().toString().isEmpty() || yearsInput.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Enter Inputs", Toast.LENGTH_SHORT).show();
            return;
        }
        double investment, withdrawal, rate;
        int months;
        try {
            investment = Double.parseDouble(investmentInput.getText().toString());
            withdrawal = Double.parseDouble(withdrawalInput.getText().toString());
            rate = Double.parseDouble(rateInput.getText().toString());
            // Years become whole months by rounding: 2.5 years is 30 months. A value of 0.04 years
            // rounds to 0, so the loop never runs and the final value equals the investment.
            months = (int) Math.round(Double.parseDouble(yearsInput.getText().toString()) * 12);
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), "Enter Inputs", Toast.LENGTH_SHORT).show();
            return;
        }
        if (rate > 50) {
            Toast.makeText(this, "Interest rate should be less than 50%", Toast.LENGTH_SHORT).show();
            return;
        }
        // A yearly percentage becomes a monthly fraction, so 12 becomes 0.01.
        double monthlyRate = rate / 1200;
        double balance = investment;
        double withdrawn = 0;
        // The loop ends early once the balance reaches zero; a zero or negative investment skips
        // it entirely.
        for (int month = 1; month <= months && balance > 0; month++) {
            // Interest is added before the withdrawal, so each month's return is earned on the
            // full opening balance.
            balance = balance * (1 + monthlyRate);
            // Example: 10000 at 0% with 6000 withdrawn a month takes 6000, then the remaining
            // 4000. That leaves 0, ends the loop and gives 10000 withdrawn.
            double taken = Math.min(withdrawal, balance);
            balance -= taken;
            withdrawn += taken;
        }
        // The invested figure is the single starting amount; withdrawals are not taken off it.
        DecimalFormat df = new DecimalFormat("0.00");
        investedView.setText(df.format(investment));
        withdrawnView.setText(df.format(withdrawn));
        finalValueView.setText(df.format(balance));
    }

    public void back(View view) {
        onBackPressed();
    }
}
