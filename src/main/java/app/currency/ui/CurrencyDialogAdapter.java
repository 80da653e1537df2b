/*
 * Lists Currency2 entries in a RecyclerView for picking: each row shows a code, a name, the flag
 * code and a circular flag image, and tapping the row reports its position to a HistoryListener.
 * onCreateViewHolder inflates the row and stores the parent's Context, which onBindViewHolder then
 * needs to load drawables. The image follows the same lookup as the rates adapters: ten fixed
 * codes use bundled drawables, other non-empty codes go to FlagLoader by their first two letters,
 * and an empty code gets ic_na.
 */
package app.currency.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PelroTra.DivisionCalculator.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.currency.model.Currency2;
import app.currency.model.HistoryListener;
import app.flags.FlagLoader;

public class CurrencyDialogAdapter extends RecyclerView.Adapter<CurrencyDialogAdapter.ItemViewHolder> {

    private List<Currency2> items;
    /**
     * May be null, in which case taps are ignored.
     */
    HistoryListener listener;
    Context context;
    /**
     * Passed back unchanged with each click report.
     */
    boolean selectable;

    /**
     * Keeps the list reference as given, plus the listener and flag used for click reports.
     */
    public CurrencyDialogAdapter(List<Currency2> items, HistoryListener listener, boolean selectable) {
        this.items = items;
        this.listener = listener;
        this.selectable = selectable;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, @SuppressLint("RecyclerView") int position) {

        Currency2 info = items.get(position);
        holder.codeText.setText(info.getCode());
        holder.titleText.setText(info.getName());
        // valueText receives the flag code, the same string that drives the image choice below.
        holder.valueText.setText(info.getFlagCode());

        // This is the flag code, not getCode(); a null value throws NullPointerException at the
        // first equals.
        String flagCode = items.get(position).getFlagCode();


        // Exact, case-sensitive matches are checked before the generic fallback, so "EUR" uses
        // R.drawable.eur rather than a FlagLoader lookup.
        if(flagCode.equals("BIT")){
           String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.flagImage.setImageDrawable(context.getResources().getDrawable(R.drawable.currency_bitcoin));
        }

        else if(flagCode.equals("CLF")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.flagImage.setImageDrawable(context.getResources().getDrawable(R.drawable.clf));
        }

        else if(flagCode.equals("EUR")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.flagImage.setImageDrawable(context.getResources().getDrawable(R.drawable.eur));
        }

        else if(flagCode.equals("XAG")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.flagImage.setImageDrawable(context.getResources().getDrawable(R.drawable.xag));
        }

        else if(flagCode.equals("XDR")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.flagImage.setImageDrawable(context.getResources().getDrawable(R.drawable.xdr));
        }

        else if(flagCode.equals("XOF")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.flagImage.setImageDrawable(context.getResources().getDrawable(R.drawable.xof));
        }

        else if(flagCode.equals("XPD")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.flagImage.setImageDrawable(context.getResources().getDrawable(R.drawable.xpd));
        }

        else if(flagCode.equals("XPF")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.flagImage.setImageDrawable(context.getResources().getDrawable(R.drawable.xpf));
        }

        else if(flagCode.equals("XPT")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.flagImage.setImageDrawable(context.getResources().getDrawable(R.drawable.xpt));
        }

        else if(flagCode.equals("SHP")){
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            holder.flagImage.setImageDrawable(context.getResources().getDrawable(R.drawable.shp));
        }

        else if(!flagCode.equals("")){
            // flag looked up by the first two letters of the code
            String countryCode = flagCode.substring(0, 2).toLowerCase();
            // For "GBP" the key is "gb"; a code shorter than two characters throws
            // StringIndexOutOfBoundsException at the substring above.
            Drawable flag = FlagLoader.load(context, countryCode);
            holder.flagImage.setImageDrawable(flag);
        }

        else{
            // Only an empty flag code reaches this placeholder.
            holder.flagImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_na));
        }







        // The lambda captures the position as it was at bind time; if the list changes without
        // this row being rebound, that older index is reported. Each bind of a recycled holder
        // replaces the previous listener.
        holder.container.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(position, selectable);
        });
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dvcal_currency_dialog_item, parent, false);

        context = parent.getContext();
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // One row per list entry, without a limit.
        return items.size();
    }

    /**
     * Caches the row's views once per inflation; container is the tap target, and flagImage is
     * package-private and read by onBindViewHolder.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView codeText;
        public TextView valueText;
        public RelativeLayout container;

        CircleImageView flagImage;
        public ItemViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.currency_title);
            codeText = (TextView) view.findViewById(R.id.currency_code);
            valueText = (TextView) view.findViewById(R.id.currency);
            container = (RelativeLayout) view.findViewById(R.id.ll_item_view);
            flagImage = (CircleImageView) view.findViewById(R.id.ivFlag);
        }
    }
}
