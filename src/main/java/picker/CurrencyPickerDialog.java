package picker;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.PelroTra.DivisionCalculator.R;

import java.util.Currency;
import java.util.List;

import app.currency.model.Currency2;
import utils.ConnectivityChecker;

/**
 * The stats screen's currency picker: a DialogFragment around the shared currency list dialog
 * (currency.CurrencyPickerDialog). The picked row reaches the listener with the currency's
 * symbol (its code when Java knows none) and flag image (a bundled one where the code has it,
 * else the "no flag" image).
 */
public class CurrencyPickerDialog extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private CurrencyPickListener listener;

    public static CurrencyPickerDialog newInstance(String title) {
        CurrencyPickerDialog picker = new CurrencyPickerDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        picker.setArguments(args);
        return picker;
    }

    public void setListener(CurrencyPickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<Currency2> currencies = ConnectivityChecker.currencies;
        currency.CurrencyPickerDialog dialog = new currency.CurrencyPickerDialog(requireActivity(), currencies,
                (position, selectable) -> {
                    Currency2 picked = currencies.get(position);
                    if (listener != null) {
                        listener.onCurrencyPicked(picked.getName(), picked.getCode(),
                                symbolOf(picked.getCode()), flagOf(picked.getFlagCode()));
                    }
                });
        dialog.setHeading(requireArguments().getString(ARG_TITLE));
        return dialog;
    }

    private static String symbolOf(String code) {
        try {
            return Currency.getInstance(code).getSymbol();
        } catch (IllegalArgumentException e) {
            return code;
        }
    }

    private int flagOf(String flagCode) {
        int id = flagCode == null ? 0
                : getResources().getIdentifier(flagCode.toLowerCase(), "drawable", requireContext().getPackageName());
        return id != 0 ? id : R.drawable.ic_na;
    }
}
