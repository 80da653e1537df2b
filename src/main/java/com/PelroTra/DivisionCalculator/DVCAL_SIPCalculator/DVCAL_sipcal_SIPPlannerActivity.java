package com.PelroTra.DivisionCalculator.DVCAL_SIPCalculator;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.DVCAL_SIPCalculator.DVCAL_sipcal_SIP.DVCAL_sipcal_SipCalcActivity;
import com.PelroTra.DivisionCalculator.R;

import java.text.DecimalFormat;

/**
 * SIP planner: the amount wanted after a number of years at an expected yearly return gives the
 * monthly SIP that reaches it (the SIP calculator's formula solved for the instalment), the total
 * invested and the gain.
 */
public class DVCAL_sipcal_SIPPlannerActivity extends DVCAL_sipcal_FormActivity {
    EditText et_target, et_rate, et_years;
    Button btn_calculate;
    TextView tv_monthly, tv_invested, tv_gain;
    ImageView im_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_sipcal_activity_sip_planner);

        et_target = findViewById(R.id.et_plan_target);
        et_rate = findViewById(R.id.et_plan_rate);
        et_years = findViewById(R.id.et_plan_years);
        btn_calculate = findViewById(R.id.btn_plan_calculate);
        tv_monthly = findViewById(R.id.tv_plan_monthly);
        tv_invested = findViewById(R.id.tv_plan_invested);
        tv_gain = findViewById(R.id.tv_plan_gain);
        im_back = findViewById(R.id.im_back);

        backOn(im_back);

        btn_calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (blank(et_target, R.string.sip_enter_target) || blank(et_rate, R.string.sip_enter_rate)
                        || blank(et_years, R.string.sip_enter_years)) {
                    return;
                }
                int months = (int) Math.round(number(et_years) * 12);
                if (months == 0) {
                    toast(R.string.sip_enter_years);
                    return;
                }
                double goal = number(et_target);
                // What one rupee a month grows to; the goal divided by it is the instalment.
                double monthly = goal / DVCAL_sipcal_SipCalcActivity.futureValue(1, number(et_rate), months);
                double invested = monthly * months;
                DecimalFormat df = new DecimalFormat("0.00");
                tv_monthly.setText(df.format(monthly));
                tv_invested.setText(df.format(invested));
                tv_gain.setText(df.format(goal - invested));
            }
        });
    }
}
