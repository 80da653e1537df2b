/*
 * Finds how many monthly installments repay a loan, given its amount, annual interest rate and
 * installment, and then the total paid and the total interest. onCreateView binds the widgets and
 * registers only the calculate button with onClick. onClick checks that the three inputs are
 * non-empty before calling calculateTenure. That method rejects a second dot in the amount,
 * unparsable numbers, rates over 100 and zero operands. It then solves the annuity formula for the
 * term, rounds it up to whole months and writes the results.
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.PelroTra.DivisionCalculator.R;

import util.StateAdapter;

public class TenureFragment extends Fragment implements View.OnClickListener {

    /**
     * principalInput, interestInput and emiInput are the inputs; yearsInput and monthsOutput both
     * receive the computed count, the first with a " Months" suffix.
     */
    private EditText principalInput, interestInput, emiInput, yearsInput, monthsOutput, totalInterestOutput, totalPaymentOutput;
    private LinearLayout calculateButton;

    @SuppressLint("WrongConstant")
    private void calculateTenure() {
        int dotCount1 = 0;
        // Only the amount text is scanned for a second dot.
        for (char c1 : principalInput.getText().toString().toCharArray()) {

            if (c1 == '.')
                dotCount1++;
        }
        if (dotCount1 > 1)
            Toast.makeText(getContext(), "Amount Contain Only Single '.' !", Toast.LENGTH_SHORT).show();
        else {

            float amount, emi;
            double interest;
            // Any unparsable input ends the calculation here with one toast and no change to the
            // outputs.
            try {
                amount = Float.parseFloat(principalInput.getText().toString());
                emi = Float.parseFloat(emiInput.getText().toString());

                interest = Double.parseDouble(interestInput.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(getContext(), "Enter a valid number !", Toast.LENGTH_SHORT).show();
                return;
            }

            if (interest > 100)
                Toast.makeText(getContext(), "Annual Intrest  Rate should not exceed 100% !", Toast.LENGTH_SHORT).show();
            else {

                float per;
                // The yearly percent over 1200 gives the monthly fraction, so 12 becomes 0.01; it
                // is reparsed from the text as a float.
                per = Float.parseFloat(interestInput.getText().toString()) / 1200;

                // Amount, EMI and rate must each be nonzero, since a zero rate would divide by
                // zero in emoTot.
                if (amount != 0 && emi != 0 && per != 0) {

                    // number of months: n = log(E / (E - P * r)) / log(1 + r), rounded up
                    float emoTot = emi / per;
                    // If the installment does not exceed one month's interest on the amount, the
                    // balance never shrinks and the log argument would be infinite or not
                    // positive, so the calculation stops.
                    if (emi <= amount * per) {
                        Toast.makeText(getContext(), "Emi Amount must be greater than the monthly interest !", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Example: amount 100000, EMI 10000 and 12% give an emoTot of 1000000; the log
                    // of 1000000/900000 is near 0.10536, and dividing by log(1.01), near 0.00995,
                    // gives about 10.59.
                    float value = (float) Math.log(emoTot / (emoTot - amount)) / (float) Math.log(1 + per);
                    // Rounding up counts the last partial installment as a full one, so 10.59
                    // becomes 11 and the total paid is 11 times 10000, or 110000.
                    int intValue = (int) Math.ceil(value);
                    float cost = (float) intValue * emi;
                    try {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                        // no focused view, keyboard stays as it is
                    }
                    yearsInput.setText(Integer.toString(intValue) + " Months");
                    monthsOutput.setText(Integer.toString(intValue));
                    totalPaymentOutput.setText(Float.toString(cost));
                    // The interest is computed from the text just written, read back as a float,
                    // so 110000.0 minus 100000 shows 10000.0.
                    totalInterestOutput.setText(Float.toString(Float.parseFloat(totalPaymentOutput.getText().toString()) - amount));
                } else {
                    if (amount <= 0)
                        Toast.makeText(getContext(), "Loan Amount shouldn't be 0 !", Toast.LENGTH_SHORT).show();
                    else if (emi <= 0)
                        Toast.makeText(getContext(), "Emi Amount shouldn't be 0 !", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(getContext(), "Interest Rate shouldn't be 0 it must be greater than 0 !", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void bindViews(View view) {
        principalInput = (EditText) view.findViewById(R.id.principal);
        interestInput = (EditText) view.findViewById(R.id.interest);
        emiInput = (EditText) view.findViewById(R.id.emi);
        calculateButton = (LinearLayout) view.findViewById(R.id.btn_calculate2);
        yearsInput = (EditText) view.findViewById(R.id.years);
        monthsOutput = (EditText) view.findViewById(R.id.txt_no_payment);
        totalInterestOutput = (EditText) view.findViewById(R.id.txt_total_interest);
        totalPaymentOutput = (EditText) view.findViewById(R.id.txt_total_payment);
    }

    private void afterBind(View view) {
    }

    /**
     * Only the button is registered with this listener, so onClick needs no view id check.
     */
    private void setListeners(View view) {
        calculateButton.setOnClickListener(this);
        StateAdapter.setupInput(principalInput);
        StateAdapter.setupInput(interestInput);
        StateAdapter.setupInput(emiInput);
    }

    private boolean isFilled(EditText editText) {
        return !TextUtils.isEmpty(editText.getText().toString()) && !editText.getText().toString().equalsIgnoreCase("") && editText.getText().toString().length() != 0;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // Every click first needs principal, EMI and rate to be non-empty, checked in that order;
        // text of blanks passes here and fails later at the parse.
        if (!isFilled(principalInput))
            Toast.makeText(getContext(), getContext().getString(R.string.Enter_Principal_Emty), Toast.LENGTH_SHORT).show();
        else if (!isFilled(emiInput))
            Toast.makeText(getContext(), getContext().getString(R.string.Enter_EMI_Emty), Toast.LENGTH_SHORT).show();
        else if (!isFilled(interestInput))
            Toast.makeText(getContext(), getContext().getString(R.string.Enter_Interest_Emty), Toast.LENGTH_SHORT).show();
        else {
            calculateTenure();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding comes before setListeners, which dereferences the bound fields.
        View rootView = inflater.inflate(R.layout.dvcal_emical_fragment_tenure, container, false);
        bindViews(rootView);
        afterBind(rootView);
        setListeners(rootView);
        return rootView;
    }
}
