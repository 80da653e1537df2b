/*
 * Works a loan amount backwards from a monthly installment, an annual interest rate and a term.
 * onCreateView inflates the layout, caches its widgets in fields and routes clicks to onClick.
 * onClick either switches the tenureUnit state from the two unit labels or runs the calculation.
 * The calculation checks the inputs in a fixed order and stops at the first failure with a toast;
 * otherwise it writes the present value of the payments, the term in months, the total interest
 * and the total paid into the output fields.
 */
package app.calculator.emi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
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

import util.StateAdapter;

public class AmountFragment extends Fragment implements View.OnClickListener {

    /**
     * interestInput, yearsInput and emiInput are read on each calculation; principalInput,
     * tenureOutput, totalInterestOutput and totalPaymentOutput only receive results, so whatever
     * is typed into principalInput is overwritten.
     */
    private EditText interestInput, yearsInput, emiInput, principalInput, tenureOutput, totalInterestOutput, totalPaymentOutput;
    private LinearLayout calculateButton;
    private TextView yearsLabel, monthsLabel;
    /**
     * Only a case-insensitive match on "Month" makes the term field count months; this default and
     * any other value multiply it by 12.
     */
    private String tenureUnit = "Year";

    /**
     * Must run before setListeners, which dereferences calculateButton, both labels and two of the
     * inputs; an id missing from the layout leaves its field null and fails there.
     */
    private void bindViews(View view) {
        principalInput = (EditText) view.findViewById(R.id.principal);
        tenureOutput = (EditText) view.findViewById(R.id.txt_no_payment);
        totalInterestOutput = (EditText) view.findViewById(R.id.txt_total_interest);
        totalPaymentOutput = (EditText) view.findViewById(R.id.txt_total_payment);
        interestInput = (EditText) view.findViewById(R.id.interest);
        yearsInput = (EditText) view.findViewById(R.id.years);
        emiInput = (EditText) view.findViewById(R.id.emi);
        calculateButton = (LinearLayout) view.findViewById(R.id.btn_calculate2);
        LinearLayout radioButtonContainer = (LinearLayout) view.findViewById(R.id.input_layout_tenure);
        yearsLabel = (TextView) view.findViewById(R.id.txt_years);
        monthsLabel = (TextView) view.findViewById(R.id.txt_months);
    }

    private void afterBind(View view) {
    }

    /**
     * The button and both unit labels share this listener, and onClick tells them apart by view
     * id.
     */
    private void setListeners(View view) {
        calculateButton.setOnClickListener(this);
        yearsLabel.setOnClickListener(this);
        monthsLabel.setOnClickListener(this);
        StateAdapter.setupInput(interestInput);
        StateAdapter.setupInput(emiInput);
    }

    /**
     * All three tests reject only the empty string, so text made of blanks counts as filled and is
     * left for the number parse to reject.
     */
    private boolean isFilled(EditText editText) {
        return !TextUtils.isEmpty(editText.getText().toString()) && !editText.getText().toString().equalsIgnoreCase("") && editText.getText().toString().length() != 0;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // The checks run in this order: EMI, rate, term, extra dots, parse, rate cap, term cap,
        // zeros; the first failure shows one toast and leaves the outputs untouched.
        if (view.getId() == R.id.btn_calculate2) {
            if (!isFilled(emiInput))
                Toast.makeText(getContext(), getContext().getString(R.string.Enter_EMI_Emty), Toast.LENGTH_SHORT).show();
            else if (!isFilled(interestInput))
                Toast.makeText(getContext(), getContext().getString(R.string.Enter_Interest_Emty), Toast.LENGTH_SHORT).show();
            else if (!isFilled(yearsInput))
                Toast.makeText(getContext(), getContext().getString(R.string.Enter_Year_Emty), Toast.LENGTH_SHORT).show();
            else {
                // Only the EMI text is scanned, so a value such as "1.000.5" gets this message
                // instead of the generic parse error below.
                int dotCount = 0;
                for (char c : emiInput.getText().toString().toCharArray()) {
                    if (c == '.') {
                        dotCount++;
                    }
                }
                if (dotCount > 1)
                    Toast.makeText(getContext(), "Amount Contain Only Single '.' !", Toast.LENGTH_SHORT).show();
                else {

                    String interestString = interestInput.getText().toString();

                    double interest, years;
                    float emiAmount;
                    // A parse failure returns at once, so no output field is written.
                    try {
                        interest = Double.parseDouble(interestString);
                        years = Double.parseDouble(yearsInput.getText().toString());
                        emiAmount = Float.parseFloat(emiInput.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(getContext(), "Enter a valid number !", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The cap applies to the annual percentage as typed, so 100 passes and 100.5
                    // fails.
                    if (interest > 100)
                        Toast.makeText(getContext(), "Annual Intrest  Rate should not exceed 100% !", Toast.LENGTH_SHORT).show();
                    else {

                        // The term is parsed again as an int, so at this step it must be a whole
                        // number; with the default unit, 3 becomes 36 months.
                        int months;
                        if (tenureUnit.equalsIgnoreCase("Month"))
                            months = Integer.parseInt(yearsInput.getText().toString());
                        else
                            months = Integer.parseInt(yearsInput.getText().toString()) * 12;

                        // The cap is checked after unit conversion: with the year unit, 51 gives
                        // 612 months and is rejected, while 50 gives 600 and passes.
                        if (months > 600)
                            Toast.makeText(getContext(), "Loan Term should not exceed 50 Years", Toast.LENGTH_SHORT).show();
                        else {

                            // Dividing the annual percent by 1200 turns it into a monthly
                            // fraction, so 12 becomes 0.01; the rate is reparsed from the text as
                            // a float instead of reusing interest.
                            float monthlyInterest;
                            monthlyInterest = Float.parseFloat(interestInput.getText().toString()) / 1200;

                            // A zero rate would divide by zero in the formula below, and a zero
                            // EMI or term leaves nothing to discount, so all three must be
                            // nonzero.
                            if (emiAmount != 0 && months != 0 && monthlyInterest != 0) {
                                // present value of the monthly payments, i.e. the loan amount
                                double term = (emiAmount / monthlyInterest) * (1.0 - 1.0 / Math.pow((1.0F + monthlyInterest), months));
                                // The total paid is EMI times months, and the interest is what
                                // remains after the loan amount. For example, EMI 1000 at 12% over
                                // 12 months gives a rate of 0.01, an amount near 11255.08, a
                                // payment of 12000 and interest near 744.92.
                                float payment = emiAmount * months;
                                float interest_ = payment - (float) term;
                                try {
                                    // A null from getActivity or getCurrentFocus throws inside
                                    // this try; the catch lets the click go on, so the results are
                                    // still written.
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception e) {
                                    // no focused view, keyboard stays as it is
                                }
                                // Results are written as Float and String conversion prints them,
                                // with no rounding or currency formatting.
                                principalInput.setText(Float.toString((float) term));
                                tenureOutput.setText(String.valueOf(months) + " Month");
                                totalInterestOutput.setText(String.valueOf(interest_));
                                totalPaymentOutput.setText(String.valueOf(payment));
                            } else {
                                // Reached only when an operand is zero; the toast names the first
                                // of EMI and term that is not positive, and otherwise the rate.
                                if (emiAmount <= 0)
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
        } else if (view.getId() == R.id.txt_months) {
            // Changes how the next calculation reads the term field and highlights this label; the
            // typed value and the shown results stay as they are.
            tenureUnit = "Month";
            yearsLabel.setTextColor(getResources().getColor(R.color.unselected));
            monthsLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (view.getId() == R.id.txt_years) {
            tenureUnit = "Year";
            monthsLabel.setTextColor(getResources().getColor(R.color.unselected));
            yearsLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binding must come before setListeners; the view is inflated with attachToRoot false, so the
     * fragment system adds it to container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dvcal_emical_fragment_amount, container, false);
        bindViews(rootView);
        afterBind(rootView);
        setListeners(rootView);
        return rootView;
    }
}
