package app.currency.model;

/** Told when a row of a currency list is tapped: its position, and the list's selectable flag. */
public interface HistoryListener {
    void onItemClick(int id, boolean isLongClick);
}
