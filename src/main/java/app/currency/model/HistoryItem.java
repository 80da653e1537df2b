package app.currency.model;

/**
 * One stored conversion (a row of tbl_history or tbl_history_cal): the amount converted, the
 * result, and the flag codes of both currencies.
 */
public class HistoryItem {

    private final int id;
    private final String fromName;
    private final String toName;
    private final String fromCode;
    private final String toCode;

    public HistoryItem(int id, String fromName, String toName, String fromCode, String toCode) {
        this.id = id;
        this.fromName = fromName;
        this.toName = toName;
        this.fromCode = fromCode;
        this.toCode = toCode;
    }

    public int getId() {
        return id;
    }

    public String getFromName() {
        return fromName;
    }

    public String getToName() {
        return toName;
    }

    public String getFromCode() {
        return fromCode;
    }

    public String getToCode() {
        return toCode;
    }
}
