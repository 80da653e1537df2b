/*
 * Turns a list of Currency2 into spinner rows built from a layout chosen by the caller, which has
 * to contain spinner_code, spinner_name and spinner_flag views. The closed spinner and its
 * drop-down share one row builder, so both show the flag, code and name.
 */
package app.currency.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.R;

import java.util.List;

import app.currency.model.Currency2;
import app.flags.FlagLoader;

/**
 * The currency spinners' rows: flag, code and name of each currency, in the row layout the
 * screen passes.
 */
public class CurrencySpinnerAdapter extends ArrayAdapter<Currency2> {

    private final int layout;
    private final LayoutInflater inflater;

    public CurrencySpinnerAdapter(Context context, Activity activity, int layout, List<Currency2> currencies) {
        // The same layout id goes to ArrayAdapter and to getView, which does its own inflating.
        super(context, layout, currencies);
        this.layout = layout;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only its three views are overwritten.
        View row = convertView != null ? convertView : inflater.inflate(layout, parent, false);
        Currency2 currency = getItem(position);
        ((TextView) row.findViewById(R.id.spinner_code)).setText(currency.getCode());
        ((TextView) row.findViewById(R.id.spinner_name)).setText(currency.getName());
        ((ImageView) row.findViewById(R.id.spinner_flag)).setImageDrawable(FlagLoader.load(getContext(), currency.getFlagCode()));
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Reusing getView gives the drop-down entries the same look as the selected row.
        return getView(position, convertView, parent);
    }
}
