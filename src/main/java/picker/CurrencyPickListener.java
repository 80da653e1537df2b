package picker;

/** Told the currency picked in a CurrencyPickerDialog, with its symbol and flag image. */
public interface CurrencyPickListener {
    void onCurrencyPicked(String name, String code, String symbol, int flagDrawableResID);
}
