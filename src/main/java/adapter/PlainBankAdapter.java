package adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.application.system.requirements.bank.ACT.CALCULATOR_TextActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import model.BankInfo;

/**
 * Rows of the USSD code list: the bank's logo, name and USSD code. A row opens the code screen
 * with the bank as JSON under "myjson". The rows are BankAdapter's, with the code shown.
 */
public class PlainBankAdapter extends BankAdapter {

    public PlainBankAdapter(ArrayList<BankInfo> banks, Activity activity, int mode) {
        super(banks, activity, mode, 0);
    }

    @Override
    protected void bindCode(TextView code, BankInfo bank) {
        code.setText(bank.getCode());
    }

    @Override
    protected void openRow(int position) {
        Intent intent = new Intent(activity, CALCULATOR_TextActivity.class);
        intent.putExtra("myjson", new Gson().toJson(banks.get(position)));
        activity.startActivity(intent);
    }
}
