package drawing;

/**
 * Markup for a highlighted block of cells: the columns from column1 to column2 and the rows from
 * row1 to row2 (either order), filled in the colour named by key. The notebook marks the input
 * row and a repeating part of a division with it.
 */
public class BraceAnnotation {
    public static final char TAG = 'B';

    public static String draw(int column1, int row1, int column2, int row2, String key) {
        return TAG + "|" + column1 + "|" + row1 + "|" + column2 + "|" + row2 + "|" + key;
    }
}
