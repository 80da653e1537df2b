/*
 * Binds a list of BankInfo entries to rows of one layout and passes a tapped row's entry to an
 * OnBankSelectedListener. The mode fixed at construction picks the row form: 0 shows the name and
 * the code, any other value shows the name with the next icon and hides the code. The listener
 * comes from setListener or, in the second constructor, from a wrapper that turns the tapped entry
 * back into its list position. Both click paths call it directly, so it must be in place before a
 * row is tapped.
 */
package com.application.system.requirements.bank.ACT;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.PelroTra.DivisionCalculator.R;

import adapter.RecyclerItemClickListener;
import app.res.ViewIds;
import model.BankInfo;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankViewHolder> {



    ArrayList<BankInfo> banks;
    Activity activity;
    int mode;
    OnBankSelectedListener listener;

    public interface OnBankSelectedListener {
        void onBankSelected(BankInfo bank);
    }


    public BankListAdapter(ArrayList<BankInfo> ussdCodeList, Activity activity, int mode){

        this.banks = ussdCodeList;
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * The IFSC pickers' form: plain names, each shown with the next icon, and a tap reported by
     * position.
     */
    public BankListAdapter(Activity activity, ArrayList<String> names, String code, RecyclerItemClickListener clickListener) {
        // Starts from an empty list in mode 1, so every row gets the name-and-icon form.
        this(new ArrayList<>(), activity, 1);
        // Every entry gets the one code passed in; only the names differ.
        for (String name : names) banks.add(new BankInfo(name, code));
        // indexOf gives the position of the first entry equal to the tapped one, and the wrapped
        // listener always receives a null view.
        listener = bank -> clickListener.onItemClick(null, banks.indexOf(bank));
    }

    public void onItemClicked(BankInfo bank, View view) {

        listener.onBankSelected(bank);

    }

    public void onItemSelected(BankInfo bank, View view) {

        listener.onBankSelected(bank);

    }

    @Override
    public void onBindViewHolder(@NonNull BankViewHolder holder, @SuppressLint("RecyclerView") int position) {

        if (mode == 0) {
            holder.nameText.setText(banks.get(position).getName());
            holder.codeText.setText(banks.get(position).getCode());

            // The click reads the list at the position captured when the row was bound, not at the
            // holder's current position.
            holder.itemView.setOnClickListener(view -> onItemClicked(banks.get(position), view));
        } else {
            holder.nameText.setText(banks.get(position).getName());
            holder.nextIcon.setVisibility(View.VISIBLE);
            holder.codeText.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(view -> onItemSelected(banks.get(position), view));
        }
    }

    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Inflating against the parent without attaching lets the RecyclerView add the row itself
        // while the parent's layout params still apply.
        View view = LayoutInflater.from(activity).inflate(R.layout.bankbalance_bank_list_layout, parent, false);

        return new BankViewHolder(view);
    }

    public void setListener(OnBankSelectedListener selectedListener) {
        listener = selectedListener;
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    public class BankViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, codeText;
        ImageView nextIcon;

        public BankViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(ViewIds.tv_loanGuide);
            codeText = itemView.findViewById(ViewIds.tv2);
            nextIcon = itemView.findViewById(ViewIds.next);
        }
    }
}
