/*
 * Shows a title-less dialog whose layout holds a RecyclerView, filled by a CurrencyDialogAdapter
 * built from the given list and listener. The heading is only read in onCreate, so setHeading has
 * to be called before the dialog is first shown; a later call does not change a heading that is
 * already on screen.
 */
package currency;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PelroTra.DivisionCalculator.R;

import java.util.List;

import app.currency.model.Currency2;
import app.currency.model.HistoryListener;
import app.currency.ui.CurrencyDialogAdapter;

/**
 * A dialog listing the currencies to pick from. A tapped row reaches the listener as
 * onItemClick(position in the list, true).
 */
public class CurrencyPickerDialog extends Dialog {

    private final List<Currency2> currencies;
    private final HistoryListener listener;
    private CharSequence heading;

    public CurrencyPickerDialog(Activity activity, List<Currency2> currencies, HistoryListener listener) {
        super(activity);
        this.currencies = currencies;
        this.listener = listener;
        // The title feature has to be requested before any content view is set, and doing it here
        // puts it ahead of onCreate's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The line shown above the list; "Select Currency" unless set. */
    public void setHeading(CharSequence heading) {
        this.heading = heading;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_currency_picker_dialog);
        // With no heading set, the title view keeps whatever text the layout gives it.
        if (heading != null) {
            ((TextView) findViewById(R.id.picker_title)).setText(heading);
        }
        // The adapter and layout manager are made anew each time onCreate runs, over the same list
        // and listener held in the fields.
        RecyclerView list = findViewById(R.id.rv_currency_picker);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new CurrencyDialogAdapter(currencies, listener, true));
    }
}
