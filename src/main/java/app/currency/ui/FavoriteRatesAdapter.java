/*
 * Shows favourite Currency2 entries, at most 15, each with a conversion from a fixed base currency
 * to the row's currency. onBindViewHolder fills the texts and relaxes the main thread's StrictMode
 * policy. When online, it starts a background thread that requests ExchangeApi.base(context) +
 * "/convert" with from and to codes, reads the JSON "result" string and posts it back to the row's
 * value text. A tag on that text ties each response to the currency it was requested for, so a
 * recycled row drops late answers. Offline it shows a toast instead, and the delete area reports
 * taps to a HistoryListener.
 */
package app.currency.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.PelroTra.DivisionCalculator.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import app.currency.model.Currency2;
import app.currency.model.HistoryListener;
import app.flags.FlagLoader;
import network.NetworkUtils;
import com.google.gson.JsonParser;

import app.currency.ExchangeApi;

public class FavoriteRatesAdapter extends RecyclerView.Adapter<FavoriteRatesAdapter.FavoriteViewHolder>{

    private List<Currency2> items;
    HistoryListener listener;
    /**
     * Set in onCreateViewHolder; binding uses it for the network check, the request address,
     * toasts and drawables, so it must not be read before a holder exists.
     */
    Context context;
    boolean selectable;

    /**
     * The from code of every conversion request, fixed at construction; rows vary only the to
     * code.
     */
    String baseCode;
    public FavoriteRatesAdapter(List<Currency2> items, HistoryListener listener, boolean selectable, String baseCode) {
        this.items = items;
        this.listener = listener;
        this.selectable = selectable;
        this.baseCode = baseCode;
    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Currency2 info = items.get(position);

        // permits disk and network access on the main thread
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // The policy applies to the calling thread, the main thread here, and stays in force
            // after this bind returns; it is set again on every bind.
            StrictMode.setThreadPolicy(policy);
        }


        holder.codeText.setText(info.getCode());
        holder.titleText.setText(info.getName());

        // The row's own code is the conversion target and also the tag value checked when the
        // response arrives.
        String toCode = info.getCode();

        // Offline, every bound row shows a toast, and valueText is left empty.
        holder.valueText.setText("");
        // Tagging before the request starts matters: if this holder is rebound to "JPY" while a
        // "EUR" request is still running, the tag becomes "JPY" and the late "EUR" result is
        // dropped at the check below.
        holder.valueText.setTag(toCode);
        // Connectivity is tested once per bind; a row bound offline stays empty until it is bound
        // again.
        if(NetworkUtils.isOnline(context)){
            // With baseCode "USD" and toCode "EUR" this builds base + "/convert?&from=USD&to=EUR";
            // the codes go in without URL encoding.
            final String address = ExchangeApi.base(context) + "/convert?&from=" + baseCode + "&to=" + toCode;
            // A new thread starts on every bind, so scrolling a row out and back sends another
            // request.
            new Thread(() -> {
            String text = "";
            HttpURLConnection conn = null;
            try {
                URL url = new URL(address);
                conn = (HttpURLConnection) url.openConnection();

                conn.connect();

                // getContent is cast to InputStream; the try-with-resources closes the reader, and
                // with it the stream, once parsing ends.
                InputStream stream = (InputStream) conn.getContent();
                try (InputStreamReader in = new InputStreamReader(stream)) {
                    // The reader over the response body is parsed as JSON, and the text shown is its
                    // "result" value.
                    text = new JsonParser().parse(in).getAsJsonObject().get("result").getAsString();
                }




            } catch (MalformedURLException e) {
                // On either caught exception text stays "", so the row is set to an empty string;
                // runtime failures such as a missing "result" key are not caught by these clauses.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on success and failure alike, releasing the connection.
                if (conn != null) conn.disconnect();
            }
            // Copied into a final local because the posted lambda may capture only effectively
            // final values, and text is reassigned above.
            final String result = text;
            // post runs the update on the UI thread, the only thread allowed to change the view.
            holder.valueText.post(() -> {
                // Compares against the tag current when the post runs, not the one at request
                // time.
                if (toCode.equals(holder.valueText.getTag())) holder.valueText.setText(result);
            });
            }).start();
        }
        else {
            // One toast per bound row, so binding several rows offline queues several toasts.
            Toast toast = Toast.makeText(context, "No Internet Connection..", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        String flagCode = items.get(position).getFlagCode();


        // Same order as elsewhere: codes with their own drawables first, then the generic lookup.
        if(flagCode.equals("BIT")){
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
            // For "CAD" the key is "ca".
            Drawable flag = FlagLoader.load(context, countryCode);
            holder.flagImage.setImageDrawable(flag);
        }

        else{
            // Empty flag code only.
            holder.flagImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_na));
        }





        // Passes the bound position and selectable to the listener; the adapter does not remove
        // the item itself.
        holder.deleteView.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(position, selectable);
        });
    }


    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dvcal_currency_favt_item, parent, false);
        context = parent.getContext();
        return new FavoriteViewHolder(view);
    }

    /**
     * Clears the old list first with no identity check: passing the list already held empties it,
     * and the adapter then shows no rows.
     */
    public void replaceItems(List<Currency2> items) {
        this.items.clear();
        this.items = items;
        notifyDataSetChanged();
    }

    // shows at most 15 favourites
    @Override
    public int getItemCount() {
        // With 20 favourites this returns 15 and only positions 0 to 14 are ever bound; with 3 it
        // returns 3.
        return Math.min(items.size(), 15);
    }



    /**
     * Caches the row's views once per inflation; deleteView is the tap target wired in
     * onBindViewHolder.
     */
    public class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView codeText;
        public TextView valueText;
        public RelativeLayout deleteView;

        CircleImageView flagImage;
        public FavoriteViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.currency_title);
            codeText = (TextView) view.findViewById(R.id.currency_code);
            valueText = (TextView) view.findViewById(R.id.currency);
            deleteView = (RelativeLayout) view.findViewById(R.id.rlDel);

            flagImage = (CircleImageView) view.findViewById(R.id.ivFlag);
        }
    }
}
