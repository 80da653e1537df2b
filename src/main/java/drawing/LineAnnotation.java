package drawing;

/**
 * Markup for a straight line in the notebook's grid, from the bottom-left corner of cell
 * (column1, row1) to the bottom-left corner of cell (column2, row2), in the colour named by key.
 */
public class LineAnnotation {
    public static final char TAG = 'L';

    public static String draw(int column1, int row1, int column2, int row2, String key) {
        return TAG + "|" + column1 + "|" + row1 + "|" + column2 + "|" + row2 + "|" + key;
    }
}
