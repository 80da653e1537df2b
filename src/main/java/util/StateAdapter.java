package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import helpers.AdHelper;

/**
 * The project's shared loan helper, imported by its callers under util, utils, globals, model and
 * models; this is the one class they all point at.
 * <ul>
 * <li>static: the EMI screens' limits (100 % a year, 600 months = 50 years), their zero and
 * rounding constants, input set-up and the "has a value" checks, the screen size and the
 * more-apps/ads flags;</li>
 * <li>an instance made with {@link #StateAdapter()} is one row: a schedule month (principal,
 * interest, balance; LoanScheduleFragment) or one base currency's rates (DVCAL_currency_HomeActivity);</li>
 * <li>an instance made with the list constructor is the ListAdapter of the saved savings entries
 * (DVCAL_financial_SavingActivity's history dialog); a tapped row reopens that screen with the
 * row's position in the "Open" extra, which its onCreate reads.</li>
 * </ul>
 */
public class StateAdapter extends BaseAdapter {

    // ---- EMI limits and constants ----
    public static final BigDecimal ZERO = BigDecimal.ZERO;
    public static final BigDecimal ZERO_AMOUNT = BigDecimal.ZERO;
    public static final BigDecimal zeroValue = BigDecimal.ZERO;

    /** Annual rate cap, in percent. */
    public static final BigDecimal MAX_RATE = new BigDecimal(100);
    public static final BigDecimal MAX_INTEREST_RATE = MAX_RATE;
    public static final BigDecimal maxInterestRate = MAX_RATE;

    /** Term cap in months: 50 years. */
    public static final int MAX_MONTHS = 600;
    public static final int MAX_TERM_MONTHS = MAX_MONTHS;
    public static final int maxTermMonths = MAX_MONTHS;

    public static final RoundingMode DIVIDE_ROUNDING = RoundingMode.HALF_UP;
    public static final RoundingMode DIVIDE_ROUNDING_MODE = DIVIDE_ROUNDING;
    public static final RoundingMode divideRounding = DIVIDE_ROUNDING;
    public static final RoundingMode SCALE_ROUNDING = RoundingMode.HALF_UP;
    public static final RoundingMode SCALE_ROUNDING_MODE = SCALE_ROUNDING;
    public static final RoundingMode scaleRounding = SCALE_ROUNDING;

    /** Display size in pixels, stored by DVCAL_emical_HomePageActivity. */
    public static int screenWidth;
    public static int screenHeight;

    /** Half-up rounding to the given number of decimals. */
    public static BigDecimal round(BigDecimal value, int places) {
        return value.setScale(places, RoundingMode.HALF_UP);
    }

    public static BigDecimal roundTo(BigDecimal value, int places) {
        return round(value, places);
    }

    // ---- input set-up: a number pad that takes a decimal point ----
    public static void setupInput(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public static void setupInputField(EditText editText) {
        setupInput(editText);
    }

    public static void setupDecimalInput(EditText editText) {
        setupInput(editText);
    }

    public static void setupAmountInput(EditText editText) {
        setupInput(editText);
    }

    public static void applyDecimalInput(EditText editText) {
        setupInput(editText);
    }

    // ---- input checks: a value is text that is not blank ----
    public static boolean hasValue(EditText editText) {
        return editText.getText().toString().trim().length() > 0;
    }

    public static boolean hasValidValue(EditText editText) {
        return hasValue(editText);
    }

    public static boolean isValidInput(EditText editText) {
        return hasValue(editText);
    }

    // ---- screen flags ----
    /** Ads (and with them the more-apps button) show only when the ad settings allow them. */
    public static boolean shouldShowAds(Activity activity) {
        return AdHelper.canShowAds(activity);
    }

    public static boolean shouldShowMoreApp(Activity activity) {
        return shouldShowAds(activity);
    }

    public static boolean isActive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    // ---- one row: a schedule month, or one currency's rates ----
    private float principal, interest, balance;
    private ArrayList<String> rates = new ArrayList<>();

    public StateAdapter() {
    }

    public float getPrincipal() {
        return principal;
    }

    public void setPrincipal(float principal) {
        this.principal = principal;
    }

    public float getInterest() {
        return interest;
    }

    public void setInterest(float interest) {
        this.interest = interest;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public ArrayList<String> getRates() {
        return rates;
    }

    public void setRates(ArrayList<String> rates) {
        this.rates = rates;
    }

    // ---- the saved-entries list ----
    private Context context;
    private ArrayList<String> names, dates;
    private ArrayList<Double> principals, tenures, interests;
    private ArrayList<Integer> ids;

    /** The lists run in step (index i is one saved row); interests may be null. */
    public StateAdapter(Context context, ArrayList<String> names, ArrayList<Double> principals,
                        ArrayList<String> dates, ArrayList<Integer> ids, ArrayList<Double> tenures,
                        ArrayList<Double> interests) {
        this.context = context;
        this.names = names;
        this.principals = principals;
        this.dates = dates;
        this.ids = ids;
        this.tenures = tenures;
        this.interests = interests;
    }

    @Override
    public int getCount() {
        return names == null ? 0 : names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ids.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.state_adapter_row, parent, false);
        ((TextView) row.findViewById(R.id.row_name)).setText(names.get(position));
        ((TextView) row.findViewById(R.id.row_amount)).setText(String.valueOf(principals.get(position)));
        ((TextView) row.findViewById(R.id.row_date)).setText(dates.get(position));
        String detail = "Tenure: " + tenures.get(position);
        if (interests != null) {
            detail += "  Interest: " + interests.get(position) + " %";
        }
        ((TextView) row.findViewById(R.id.row_detail)).setText(detail);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the screen that listed the rows loads this one by its position in query order
                Intent intent = new Intent(context, context.getClass());
                intent.putExtra("Open", String.valueOf(position));
                context.startActivity(intent);
            }
        });
        return row;
    }
}
