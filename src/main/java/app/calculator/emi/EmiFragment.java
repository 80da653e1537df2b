/*
 * Computes the monthly installment for a loan from its amount, annual interest rate and term,
 * along with the total interest and the total paid. onCreateView inflates the layout, binds the
 * widgets and wires clicks. onClick either switches tenureUnitValue from the unit labels or calls
 * calculateEmi. calculateEmi checks the inputs in a fixed order and stops at the first failure
 * with a toast. Otherwise it applies the annuity formula in double, carries the totals as
 * BigDecimal, passes them through StateAdapter.round and writes them with a currency symbol.
 */
package app.calculator.emi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.PelroTra.DivisionCalculator.R;

import java.math.BigDecimal;

import util.StateAdapter;

public class EmiFragment extends Fragment implements View.OnClickListener {

    /**
     * principalInput, interestInput and yearsInput are read; emiOutput and the two totals only
     * receive results.
     */
    private EditText principalInput, interestInput, yearsInput, emiOutput, totalInterestOutput, totalPaymentOutput;
    private LinearLayout calculateButton;
    private TextView yearsLabel, monthsLabel;
    /**
     * Only a case-insensitive "Month" makes the term count months; this default and any other
     * value count years.
     */
    private String tenureUnitValue = "Year";

    @SuppressLint("WrongConstant")
    private void calculateEmi() {
        // Emptiness is judged by StateAdapter.hasValue, checked in the order principal, rate,
        // term, with one toast for the first empty field.
        if (!StateAdapter.hasValue(principalInput))
            Toast.makeText(getContext(), getContext().getString(R.string.Enter_Principal_Emty), Toast.LENGTH_SHORT).show();
        else if (!StateAdapter.hasValue(interestInput))
            Toast.makeText(getContext(), getContext().getString(R.string.Enter_Interest_Emty), Toast.LENGTH_SHORT).show();
        else if (!StateAdapter.hasValue(yearsInput))
            Toast.makeText(getContext(), getContext().getString(R.string.Enter_Year_Emty), Toast.LENGTH_SHORT).show();
        else {
            // Only the principal text is scanned, so a value such as "10.00.5" gets its own
            // message before any parse.
            int dotCount = 0;
            for (char c : principalInput.getText().toString().toCharArray()) {
                if (c == '.') {
                    dotCount++;
                }
            }
            if (dotCount > 1)
                Toast.makeText(getContext(), "Amount Contain Only Single '.' !", Toast.LENGTH_SHORT).show();
            else {

                BigDecimal emi, finalPayment, finalInterest;

                String principalString = principalInput.getText().toString();
                String interestString = interestInput.getText().toString();

                double principal, interest;
                // A bad principal or rate ends the calculation here, with the outputs untouched.
                try {
                    principal = Double.parseDouble(principalString);
                    interest = Double.parseDouble(interestString);
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), "Enter a valid number !", Toast.LENGTH_SHORT).show();
                    return;
                }
                double years = Double.parseDouble(yearsInput.getText().toString());


                // The annual percentage as typed is capped: 100 passes and 100.01 fails.
                if (interest > 100)
                    Toast.makeText(getContext(), "Annual Intrest  Rate should not exceed 100% !", Toast.LENGTH_SHORT).show();
                else {

                    // The term is parsed as an int at this step, so it must be whole; 2 with the
                    // year unit becomes 24 months.
                    int months;
                    if (tenureUnitValue.equalsIgnoreCase("Month"))
                        months = Integer.parseInt(yearsInput.getText().toString());
                    else
                        months = Integer.parseInt(yearsInput.getText().toString()) * 12;

                    // The 600-month ceiling is applied after unit conversion, so 50 years passes
                    // and 51 years does not.
                    if (months > 600)
                        Toast.makeText(getContext(), "Loan Term should not exceed 50 Years", Toast.LENGTH_SHORT).show();
                    else {

                        double monthlyInterest;
                        // The annual percent divided by 1200 is the monthly rate as a fraction, so
                        // 12 gives 0.01.
                        monthlyInterest = Double.parseDouble(interestInput.getText().toString()) / 1200;

                        // A zero rate would make the formula's denominator zero, so every operand
                        // must be nonzero before computing.
                        if (principal != 0 && months != 0 && monthlyInterest != 0) {

                            // standard annuity formula: P * r * (1 + r)^n / ((1 + r)^n - 1)
                            emi = BigDecimal.valueOf(principal * monthlyInterest * Math.pow(1 + monthlyInterest, months) / (Math.pow(1 + monthlyInterest, months) - 1));
                            // Example: 100000 at 12% over 12 months gives a rate of 0.01 and
                            // (1.01)^12 near 1.126825, so the EMI is near 8884.88; times 12 that
                            // is about 106618.55, leaving interest of about 6618.55.
                            finalPayment = emi.multiply(new BigDecimal(months));
                            // new BigDecimal(double) holds the exact binary value of principal, so
                            // the difference can carry many digits until it is rounded below.
                            finalInterest = finalPayment.subtract(new BigDecimal(principal));

                            BigDecimal intialInterest = BigDecimal.valueOf(principal * monthlyInterest * Math.pow(1 + monthlyInterest, 1) / (Math.pow(1 + monthlyInterest, 1) - 1));
                            try {
                                // A null activity or focused view throws inside this try and is
                                // swallowed, so the results are still shown.
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                            } catch (Exception e) {
                                // no focused view, keyboard stays as it is
                            }

                            // Rounding happens after the totals are formed from the unrounded EMI,
                            // so the shown total can differ slightly from the shown EMI times
                            // months.
                            emi = StateAdapter.round(emi, 2);
                            finalInterest = StateAdapter.round(finalInterest, 2);
                            finalPayment = StateAdapter.round(finalPayment, 2);

                            // Each result is shown as a currency symbol, a space and the text of
                            // the rounded BigDecimal.
                            emiOutput.setText("\u20B9" + " " + emi.toString());
                            totalInterestOutput.setText("\u20B9" + " " + finalInterest.toString());
                            totalPaymentOutput.setText("\u20B9" + " " + finalPayment.toString());

                        } else {
                            // Reached only when an operand is zero; the toast names the first of
                            // principal and term that is not positive, and otherwise the rate.
                            if (principal <= 0)
                                Toast.makeText(getContext(), "Loan Amount shouldn't be 0 !", Toast.LENGTH_SHORT).show();
                            else if (months <= 0)
                                Toast.makeText(getContext(), "Term shouldn't be 0 !", Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(getContext(), "Interest Rate shouldn't be 0 it must be greater than 0 !", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs before setListeners, which uses these fields; an id missing from the layout leaves its
     * field null.
     */
    private void bindViews(View view) {
        principalInput = (EditText) view.findViewById(R.id.principal);
        interestInput = (EditText) view.findViewById(R.id.interest);
        yearsInput = (EditText) view.findViewById(R.id.years);
        emiOutput = (EditText) view.findViewById(R.id.emi);
        totalInterestOutput = (EditText) view.findViewById(R.id.txt_total_interest);
        totalPaymentOutput = (EditText) view.findViewById(R.id.txt_total_payment);
        calculateButton = (LinearLayout) view.findViewById(R.id.btn_calculate2);
        LinearLayout radioButtonContainer = (LinearLayout) view.findViewById(R.id.input_layout_tenure);
        yearsLabel = (TextView) view.findViewById(R.id.txt_years);
        monthsLabel = (TextView) view.findViewById(R.id.txt_months);
    }

    private void afterBind(View view) {
    }

    private void setListeners(View view) {
        calculateButton.setOnClickListener(this);
        yearsLabel.setOnClickListener(this);
        monthsLabel.setOnClickListener(this);
        StateAdapter.setupInput(principalInput);
        StateAdapter.setupInput(interestInput);
    }

    /**
     * The button and both unit labels share this listener and are told apart by view id.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_calculate2) {
            calculateEmi();
        } else if (view.getId() == R.id.txt_months) {
            // Changes only how the next calculation reads the term, plus the label highlight; no
            // result is recalculated.
            tenureUnitValue = "Month";
            yearsLabel.setTextColor(getResources().getColor(R.color.unselected));
            monthsLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (view.getId() == R.id.txt_years) {
            tenureUnitValue = "Year";
            monthsLabel.setTextColor(getResources().getColor(R.color.unselected));
            yearsLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Views are bound before listeners are attached, and the view is returned without being
     * attached to container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dvcal_emical_fragment_emi, container, false);
        bindViews(view);
        afterBind(view);
        setListeners(view);
        return view;
    }

}
