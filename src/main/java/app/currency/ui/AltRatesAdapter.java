/*
 * Binds a list of HistoryItem records to RecyclerView rows, each showing a from and a to currency
 * with its name, code and an image. The RecyclerView calls onCreateViewHolder, which inflates the
 * row and captures the parent's Context, and then onBindViewHolder for each visible position,
 * which needs that Context to load images. Images come from a code lookup: ten fixed codes map to
 * bundled drawables, any other non-empty code goes to FlagLoader by its first two letters, and an
 * empty code gets the ic_na drawable. replaceItems swaps in a new list and redraws every row.
 */
package app.currency.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PelroTra.DivisionCalculator.R;

import java.util.List;

import app.currency.model.HistoryItem;
import app.currency.model.HistoryListener;
import app.flags.FlagLoader;

public class AltRatesAdapter extends RecyclerView.Adapter<AltRatesAdapter.AltRatesViewHolder>{

    /**
     * Held by reference as passed in; getItemCount reports its size and onBindViewHolder indexes
     * into it directly.
     */
    private List<HistoryItem> rates;
    /**
     * Null until onCreateViewHolder runs; every drawable in onBindViewHolder is resolved through
     * it.
     */
    Context context;

    /**
     * Stores the list reference without copying it; a null list would fail at the first
     * getItemCount call.
     */
    public AltRatesAdapter(List<HistoryItem> rates, HistoryListener listener, boolean selectable) {
        this.rates = rates;

    }


    /**
     * Sets the four texts, then picks fromImage from the from-code and toImage from the to-code
     * through two parallel if/else chains; every branch sets an image, so a recycled holder never
     * keeps the previous row's picture.
     */
    @Override
    public void onBindViewHolder(AltRatesViewHolder holder, int position) {
        HistoryItem info = rates.get(position);
        holder.fromText.setText(info.getFromName());
        holder.toText.setText(info.getToName());

        // A null from-code would throw NullPointerException at the first equals call below.
        String flagCode = rates.get(position).getFromCode();


        holder.codeFromText.setText(info.getFromCode());
        holder.codeToText.setText(info.getToCode());



        // Matches are exact and case-sensitive and are tested before the generic branch: "EUR"
        // gets R.drawable.eur here instead of reaching FlagLoader with "eu".
        if(flagCode.equals("BIT")){
            holder.fromImage.setImageDrawable(context.getResources().getDrawable(R.drawable.currency_bitcoin));
        }

        else if(flagCode.equals("CLF")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.fromImage.setImageDrawable(context.getResources().getDrawable(R.drawable.clf));
        }

        else if(flagCode.equals("EUR")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.fromImage.setImageDrawable(context.getResources().getDrawable(R.drawable.eur));
        }

        else if(flagCode.equals("XAG")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.fromImage.setImageDrawable(context.getResources().getDrawable(R.drawable.xag));
        }

        else if(flagCode.equals("XDR")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.fromImage.setImageDrawable(context.getResources().getDrawable(R.drawable.xdr));
        }

        else if(flagCode.equals("XOF")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.fromImage.setImageDrawable(context.getResources().getDrawable(R.drawable.xof));
        }

        else if(flagCode.equals("XPD")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.fromImage.setImageDrawable(context.getResources().getDrawable(R.drawable.xpd));
        }

        else if(flagCode.equals("XPF")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.fromImage.setImageDrawable(context.getResources().getDrawable(R.drawable.xpf));
        }

        else if(flagCode.equals("XPT")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.fromImage.setImageDrawable(context.getResources().getDrawable(R.drawable.xpt));
        }

        else if(flagCode.equals("SHP")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.fromImage.setImageDrawable(context.getResources().getDrawable(R.drawable.shp));
        }

        else if(!flagCode.equals("")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            Drawable flag = FlagLoader.load(context, countryCode);
            holder.fromImage.setImageDrawable(flag);
        }

        else{
            // Reached only for an empty code.
            holder.fromImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_na));
        }







        // The same variable is reused for the to-side, and the chain below mirrors the one above
        // so both images follow the same rules.
        flagCode = rates.get(position).getToCode();

        if(flagCode.equals("BIT")){
            holder.toImage.setImageDrawable(context.getResources().getDrawable(R.drawable.currency_bitcoin));
        }

        else if(flagCode.equals("CLF")){
            holder.toImage.setImageDrawable(context.getResources().getDrawable(R.drawable.clf));
        }

        else if(flagCode.equals("EUR")){
            holder.toImage.setImageDrawable(context.getResources().getDrawable(R.drawable.eur));
        }

        else if(flagCode.equals("XAG")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.toImage.setImageDrawable(context.getResources().getDrawable(R.drawable.xag));
        }

        else if(flagCode.equals("XDR")){
            holder.toImage.setImageDrawable(context.getResources().getDrawable(R.drawable.xdr));
        }

        else if(flagCode.equals("XOF")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.toImage.setImageDrawable(context.getResources().getDrawable(R.drawable.xof));
        }

        else if(flagCode.equals("XPD")){
            holder.toImage.setImageDrawable(context.getResources().getDrawable(R.drawable.xpd));
        }

        else if(flagCode.equals("XPF")){
            holder.toImage.setImageDrawable(context.getResources().getDrawable(R.drawable.xpf));
        }

        else if(flagCode.equals("XPT")){
            holder.toImage.setImageDrawable(context.getResources().getDrawable(R.drawable.xpt));
        }

        else if(flagCode.equals("SHP")){
            holder.toImage.setImageDrawable(context.getResources().getDrawable(R.drawable.shp));
        }

        else if(!flagCode.equals("")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            Drawable flag = FlagLoader.load(context, countryCode);
            holder.toImage.setImageDrawable(flag);
        }

        else{
            holder.toImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_na));
        }




    }


    /**
     * attachToRoot is false because RecyclerView adds the row view itself; the parent's Context is
     * saved for later binds and rewritten on each new holder.
     */
    @Override
    public AltRatesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dvcal_currency_rates_item1, parent, false);
        context = parent.getContext();
        return new AltRatesViewHolder(view);
    }

    /**
     * The current list is cleared before the swap, so a caller still holding it sees it emptied.
     * Passing the current list itself keeps its rows.
     */
    public void replaceItems(List<HistoryItem> items) {
        if (this.rates != items) {
            this.rates.clear();
        }
        this.rates = items;
        // Rebinds all visible rows with no per-item change information.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Every entry is shown; there is no cap on the row count.
        return rates.size();
    }



    /**
     * Looks up the six child views once per inflated row so each bind only sets content; an id
     * missing from dvcal_currency_rates_item1 leaves its field null.
     */
    public class AltRatesViewHolder extends RecyclerView.ViewHolder {
        public TextView fromText;
        public TextView toText;
        public ImageView fromImage;
        public ImageView toImage;
        public TextView codeFromText;
        public TextView codeToText;
        public AltRatesViewHolder(View view) {
            super(view);
            fromText = (TextView) view.findViewById(R.id.fromTextview);
            toText = (TextView) view.findViewById(R.id.toTextview);
            fromImage = (ImageView) view.findViewById(R.id.fromImage);
            toImage = (ImageView) view.findViewById(R.id.toImageView);
            codeFromText = (TextView) view.findViewById(R.id.codeFrom);
            codeToText= (TextView) view.findViewById(R.id.codeTo);
        }
    }
}
