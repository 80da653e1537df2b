package y4;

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
import com.application.system.requirements.bank.ACT.CALCULATOR_TextActivity;

import java.util.ArrayList;

import json.JsonConverter;
import model.BankInfo;

/**
 * Rows of the USSD code list: the bank's logo, name and USSD code. A row opens the code screen
 * with the bank as JSON under "myjson".
 */
public class PlainBankAdapter extends RecyclerView.Adapter<PlainBankAdapter.ViewHolder> {

    ArrayList<BankInfo> banks;
    Activity activity;
    int mode;

    public PlainBankAdapter(ArrayList<BankInfo> banks, Activity activity, int mode) {
        this.banks = banks;
        this.activity = activity;
        this.mode = mode;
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
        holder.code.setText(bank.getCode());
        holder.image.setImageResource(bank.getImageRes());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CALCULATOR_TextActivity.class);
            intent.putExtra("myjson", new JsonConverter().toJson(banks.get(holder.getAdapterPosition())));
            activity.startActivity(intent);
        });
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
