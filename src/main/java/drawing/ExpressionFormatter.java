package drawing;

/**
 * Markup for text written into the notebook's grid, one digit or sign per cell starting at the
 * given column and row; a decimal point shares the cell of the digit before it. Markup items are
 * separated by spaces, so spaces in the text are kept as no-break spaces.
 */
public class ExpressionFormatter {
    public static final char TAG = 'T';

    public static String format(int column, int row, String text) {
        return TAG + "|" + column + "|" + row + "|" + text.replace(' ', '\u00A0');
    }
}
