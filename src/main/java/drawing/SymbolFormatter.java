package drawing;

/**
 * Markup for one sign (an operator, a parenthesis, the input prompt) centred in the cell at the
 * given column and row; fractions place it between cells.
 */
public class SymbolFormatter {
    public static final char TAG = 'S';

    public static String format(float column, float row, char symbol, String key) {
        return TAG + "|" + column + "|" + row + "|" + symbol + "|" + key;
    }
}
