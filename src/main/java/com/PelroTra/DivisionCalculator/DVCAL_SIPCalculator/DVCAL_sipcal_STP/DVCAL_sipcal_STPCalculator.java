package com.PelroTra.DivisionCalculator.DVCAL_SIPCalculator.DVCAL_sipcal_STP;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.DVCAL_SIPCalculator.DVCAL_sipcal_FormActivity;
import com.PelroTra.DivisionCalculator.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import model.SipEntry;
import sip.ui.SipTransferorFragment;

/**
 * Systematic transfer plan: a lump sum sits in a source fund and a fixed amount moves from it to a
 * target fund at the start of every month. The source earns its rate on what is left after the
 * transfer; the target earns its own rate on everything transferred so far. The month-by-month
 * schedule of the source fund is kept in {@link #stpEntries} and shown by SipTransferorFragment
 * below the results.
 */
public class DVCAL_sipcal_STPCalculator extends DVCAL_sipcal_FormActivity {
    /** The last calculated schedule, one entry a month; SipTransferorFragment reads it. */
    public static ArrayList<SipEntry> stpEntries = new ArrayList<>();

    EditText et_lumpsum, et_transfer, et_source_rate, et_target_rate, et_months;
    Button btn_calculate;
    TextView tv_transferred, tv_source_balance, tv_target_value, tv_total_value;
    ImageView im_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_sipcal_activity_stp);

        et_lumpsum = findViewById(R.id.et_stp_lumpsum);
        et_transfer = findViewById(R.id.et_stp_transfer);
        et_source_rate = findViewById(R.id.et_stp_source_rate);
        et_target_rate = findViewById(R.id.et_stp_target_rate);
        et_months = findViewById(R.id.et_stp_months);
        btn_calculate = findViewById(R.id.btn_stp_calculate);
        tv_transferred = findViewById(R.id.tv_stp_transferred);
        tv_source_balance = findViewById(R.id.tv_stp_source_balance);
        tv_target_value = findViewById(R.id.tv_stp_target_value);
        tv_total_value = findViewById(R.id.tv_stp_total_value);
        im_back = findViewById(R.id.im_back);

        // A schedule from an earlier visit is not shown: the list starts empty on every screen.
        stpEntries.clear();
        showSchedule();

        backOn(im_back);

        btn_calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (blank(et_lumpsum, R.string.stp_enter_lumpsum) || blank(et_transfer, R.string.stp_enter_transfer)
                        || blank(et_source_rate, R.string.stp_enter_source_rate)
                        || blank(et_target_rate, R.string.stp_enter_target_rate) || blank(et_months, R.string.stp_enter_months)) {
                    return;
                }
                calculate(number(et_lumpsum), number(et_transfer), number(et_source_rate), number(et_target_rate),
                        Integer.parseInt(text(et_months)));
            }
        });
    }

    private void calculate(double lumpsum, double transfer, double sourceRate, double targetRate, int months) {
        DecimalFormat df = new DecimalFormat("0.00");
        double sourceMonthly = sourceRate / 12 / 100;
        double targetMonthly = targetRate / 12 / 100;
        double balance = lumpsum;
        double target = 0;
        double transferred = 0;
        stpEntries.clear();
        for (int month = 1; month <= months; month++) {
            double begin = balance;
            // The last transfers may find less than the fixed amount left; only that much moves.
            double moved = Math.min(transfer, begin);
            double interest = (begin - moved) * sourceMonthly;
            balance = begin - moved + interest;
            target = (target + moved) * (1 + targetMonthly);
            transferred += moved;
            stpEntries.add(new SipEntry(String.valueOf(month), df.format(begin), df.format(moved), df.format(interest), df.format(balance)));
        }
        tv_transferred.setText(df.format(transferred));
        tv_source_balance.setText(df.format(balance));
        tv_target_value.setText(df.format(target));
        tv_total_value.setText(df.format(balance + target));
        showSchedule();
    }

    private void showSchedule() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.stp_schedule_container, new SipTransferorFragment())
                .commitNow();
    }
}
