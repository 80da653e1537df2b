/*
 * Binds BankInfo rows (logo and name, with the code view hidden) and turns a tap into an Intent
 * for one of three screens, chosen in openRow by mode and position. onBindViewHolder fills each
 * row and wires its click to openRow. bindCode and openRow are protected, so a subclass can show
 * the code or send taps elsewhere while keeping the same row layout and binding.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PelroTra.DivisionCalculator.R;
import com.application.system.requirements.bank.ACT.CALCULATOR_BalanceDetailsActivity;
import com.application.system.requirements.bank.ACT.CALCULATOR_BalanceEnquiryActivity;
import com.application.system.requirements.bank.ACT.CALCULATOR_USSDCodeActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import model.BankInfo;

/**
 * Rows of the USSD banking screens. Mode 1 is the USSD menu: its last entry opens the list of
 * every bank's USSD code, the others open the bank list with the entry's position as "qq".
 * Mode 0 is that bank list: a row opens the bank's numbers as JSON under "myjson".
 */
public class BankAdapter extends RecyclerView.Adapter<BankAdapter.ViewHolder> {

    protected ArrayList<BankInfo> banks;
    protected Activity activity;
    /**
     * Only the value 1 is tested; any other value gives the bank-list behaviour.
     */
    int mode;
    /**
     * Passed on unchanged as the "qq" extra of a bank-list row; menu rows send their own position
     * under "qq" instead.
     */
    int qq;

    public BankAdapter(ArrayList<BankInfo> banks, Activity activity, int mode, int qq) {
        this.banks = banks;
        this.activity = activity;
        this.mode = mode;
        this.qq = qq;
    }

    protected void openRow(int position) {
        Intent intent;
        // The menu's last row is matched by position, so it has to stay last: with 5 entries,
        // position 4 opens the code list and positions 0 to 3 open the bank list.
        if (mode == 1 && position == banks.size() - 1) {
            intent = new Intent(activity, CALCULATOR_USSDCodeActivity.class);
        } else if (mode == 1) {
            intent = new Intent(activity, CALCULATOR_BalanceEnquiryActivity.class);
            intent.putExtra("qq", position);
        } else {
            intent = new Intent(activity, CALCULATOR_BalanceDetailsActivity.class);
            // The whole BankInfo is serialised with Gson into a single string extra.
            intent.putExtra("myjson", new Gson().toJson(banks.get(position)));
            intent.putExtra("qq", qq);
        }
        activity.startActivity(intent);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.bankbalance_bank_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BankInfo bank = banks.get(position);
        holder.name.setText(bank.getName());
        bindCode(holder.code, bank);
        holder.image.setImageResource(bank.getImageRes());
        // The position is read when the row is tapped, not when it is bound, so a row that has
        // moved since binding opens the entry it now shows.
        holder.itemView.setOnClickListener(v -> openRow(holder.getAdapterPosition()));
    }

    /** These lists show no USSD code (PlainBankAdapter shows it). */
    protected void bindCode(TextView code, BankInfo bank) {
        code.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name, code;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.bank_item_image);
            name = itemView.findViewById(R.id.bank_item_name);
            code = itemView.findViewById(R.id.bank_item_code);
        }
    }
}
