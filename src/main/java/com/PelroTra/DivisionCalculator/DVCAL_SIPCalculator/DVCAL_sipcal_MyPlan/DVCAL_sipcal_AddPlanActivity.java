/*
 * Plans are kept as one JSON array string under the key "plans" in the private "sip_plans"
 * preferences. The add button checks the four fields. addPlan then shows the new plan's maturity,
 * appends the plan to the stored array and writes it back. loadPlans rebuilds the on-screen rows
 * from storage, so the list shows what was saved rather than what was typed. Maturity is never
 * stored: each row recomputes it with the SIP calculator's futureValue.
 */
package com.PelroTra.DivisionCalculator.DVCAL_SIPCalculator.DVCAL_sipcal_MyPlan;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.DVCAL_SIPCalculator.DVCAL_sipcal_SIP.DVCAL_sipcal_SipCalcActivity;
import com.PelroTra.DivisionCalculator.DVCAL_SIPCalculator.DVCAL_sipcal_FormActivity;
import com.PelroTra.DivisionCalculator.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * My plans: an investment plan (a name, a monthly SIP, the expected yearly return and the years)
 * is added to a list kept in the "sip_plans" preferences, each shown with the value it reaches.
 */
public class DVCAL_sipcal_AddPlanActivity extends DVCAL_sipcal_FormActivity {
    EditText et_name, et_amount, et_rate, et_years;
    Button btn_add;
    TextView tv_maturity;
    ListView list_plans;
    ImageView im_back;
    /**
     * The adapter holds this same list object, so loadPlans clears and refills it in place instead
     * of replacing it.
     */
    ArrayList<String> planRows = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_sipcal_activity_add_plan);

        et_name = findViewById(R.id.et_plan_name);
        et_amount = findViewById(R.id.et_plan_amount);
        et_rate = findViewById(R.id.et_plan_return);
        et_years = findViewById(R.id.et_plan_period);
        btn_add = findViewById(R.id.btn_add_plan);
        tv_maturity = findViewById(R.id.tv_plan_maturity);
        list_plans = findViewById(R.id.list_plans);
        im_back = findViewById(R.id.im_back);

        // The adapter has to be set before loadPlans runs, because loadPlans calls
        // notifyDataSetChanged on it.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, planRows);
        list_plans.setAdapter(adapter);
        loadPlans();

        backOn(im_back);

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Short-circuiting means only the first empty field gets its toast. The name is
                // stored trimmed, and nothing stops two plans with the same name.
                if (!blank(et_name, R.string.sip_enter_plan_name) && !blank(et_amount, R.string.sip_enter_amount)
                        && !blank(et_rate, R.string.sip_enter_rate) && !blank(et_years, R.string.sip_enter_years)) {
                    addPlan(text(et_name), number(et_amount), number(et_rate), number(et_years));
                }
            }
        });
    }

    private void addPlan(String name, double amount, double rate, double years) {
        // Years are rounded to whole months. Example: 1000 a month at 12% for 1 year gives i =
        // 0.01 and n = 12, so 1000 x 12.6825 x 1.01 = 12809.33.
        double maturity = DVCAL_sipcal_SipCalcActivity.futureValue(amount, rate, (int) Math.round(years * 12));
        tv_maturity.setText(new DecimalFormat("0.00").format(maturity));
        SharedPreferences prefs = getSharedPreferences("sip_plans", MODE_PRIVATE);
        try {
            // The default "[]" makes the first save start from an empty array. The whole array is
            // read, extended and written back on every add.
            JSONArray plans = new JSONArray(prefs.getString("plans", "[]"));
            JSONObject plan = new JSONObject();
            plan.put("name", name);
            plan.put("amount", amount);
            plan.put("rate", rate);
            plan.put("years", years);
            plans.put(plan);
            prefs.edit().putString("plans", plans.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The toast and the reload run even when the JSON step failed. In that case nothing new
        // was saved and the list is unchanged.
        toast(R.string.sip_plan_added);
        loadPlans();
    }

    private void loadPlans() {
        planRows.clear();
        // The pattern 0.## drops trailing zeros, so 2.50 years shows as 2.5 and 10.00 as 10; money
        // keeps two decimals.
        DecimalFormat df = new DecimalFormat("0.##");
        DecimalFormat money = new DecimalFormat("0.00");
        try {
            JSONArray plans = new JSONArray(getSharedPreferences("sip_plans", MODE_PRIVATE).getString("plans", "[]"));
            for (int i = 0; i < plans.length(); i++) {
                JSONObject plan = plans.getJSONObject(i);
                double amount = plan.getDouble("amount");
                double rate = plan.getDouble("rate");
                double years = plan.getDouble("years");
                double maturity = DVCAL_sipcal_SipCalcActivity.futureValue(amount, rate, (int) Math.round(years * 12));
                planRows.add(getString(R.string.sip_plan_row, plan.getString("name"), money.format(amount),
                        df.format(years), df.format(rate), money.format(maturity)));
            }
        } catch (JSONException e) {
            // This is reached when a stored entry can't be read. The loop stops there, but the
            // rows built before it stay and the adapter is still notified.
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }
}
