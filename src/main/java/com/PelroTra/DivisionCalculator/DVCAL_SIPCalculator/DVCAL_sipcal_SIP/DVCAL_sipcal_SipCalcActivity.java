package com.PelroTra.DivisionCalculator.DVCAL_SIPCalculator.DVCAL_sipcal_SIP;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.DVCAL_SIPCalculator.DVCAL_sipcal_FormActivity;
import com.PelroTra.DivisionCalculator.R;

import java.text.DecimalFormat;

/**
 * SIP calculator: a monthly investment, the expected yearly return and the period in years give
 * the amount invested, the estimated returns and the total value. Each instalment is invested at
 * the start of its month, so the value is P * ((1 + i)^n - 1) / i * (1 + i) with i the monthly
 * rate and n the number of months.
 */
public class DVCAL_sipcal_SipCalcActivity extends DVCAL_sipcal_FormActivity {
    EditText et_amount, et_rate, et_years;
    Button btn_calculate;
    TextView tv_invested, tv_returns, tv_total;
    ImageView im_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_sipcal_activity_sip_calc);

        et_amount = findViewById(R.id.et_sip_amount);
        et_rate = findViewById(R.id.et_sip_rate);
        et_years = findViewById(R.id.et_sip_years);
        btn_calculate = findViewById(R.id.btn_sip_calculate);
        tv_invested = findViewById(R.id.tv_sip_invested);
        tv_returns = findViewById(R.id.tv_sip_returns);
        tv_total = findViewById(R.id.tv_sip_total);
        im_back = findViewById(R.id.im_back);

        backOn(im_back);

        btn_calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!blank(et_amount, R.string.sip_enter_amount) && !blank(et_rate, R.string.sip_enter_rate)
                        && !blank(et_years, R.string.sip_enter_years)) {
                    calculate(number(et_amount), number(et_rate), number(et_years));
                }
            }
        });
    }

    private void calculate(double monthly, double yearlyRate, double years) {
        int months = (int) Math.round(years * 12);
        double invested = monthly * months;
        double total = futureValue(monthly, yearlyRate, months);
        DecimalFormat df = new DecimalFormat("0.00");
        tv_invested.setText(df.format(invested));
        tv_returns.setText(df.format(total - invested));
        tv_total.setText(df.format(total));
    }

    /** Value after the given months of a monthly instalment invested at each month's start. */
    public static double futureValue(double monthly, double yearlyRate, int months) {
        double i = yearlyRate / 12 / 100;
        if (i == 0) {
            return monthly * months;
        }
        return monthly * ((Math.pow(1 + i, months) - 1) / i) * (1 + i);
    }
}
