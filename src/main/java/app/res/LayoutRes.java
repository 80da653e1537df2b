package app.res;

import com.PelroTra.DivisionCalculator.R;

/**
 * Layout ids of the bank screens, one per layout file of the same name.
 */
public final class LayoutRes {
    public static final int bankbalance_activity_balance_ditails = R.layout.bankbalance_activity_balance_ditails;
    public static final int bankbalance_activity_balance_enquiry = R.layout.bankbalance_activity_balance_enquiry;
    public static final int bankbalance_activity_bank_holiday = R.layout.bankbalance_activity_bank_holiday;
    public static final int bankbalance_activity_bank_holiday_details = R.layout.bankbalance_activity_bank_holiday_details;
    public static final int bankbalance_activity_i_f_s_c = R.layout.bankbalance_activity_i_f_s_c;
    public static final int bankbalance_activity_i_f_s_c2 = R.layout.bankbalance_activity_i_f_s_c2;
    public static final int bankbalance_activity_main = R.layout.bankbalance_activity_main;
    public static final int bankbalance_activity_text = R.layout.bankbalance_activity_text;
    public static final int bankbalance_activity_u_s_s_d_banking = R.layout.bankbalance_activity_u_s_s_d_banking;
    public static final int bankbalance_activity_u_s_s_d_code = R.layout.bankbalance_activity_u_s_s_d_code;
    public static final int bankbalance_bank_list_layout = R.layout.bankbalance_bank_list_layout;

    private LayoutRes() {
    }
}
