package app.currency.model;

/**
 * One currency as the converter lists it: its code, its name and the code its flag is looked up
 * by. Rows of tbl_favt also carry their row id.
 */
public class Currency2 {

    private int id;
    private final String code;
    private final String name;
    private final String flag;

    /** A currency read from currency_data.json: code, description and flag code. */
    public Currency2(String code, String name, String flag) {
        this.code = code;
        this.name = name;
        this.flag = flag;
    }

    /** A favourite read back from tbl_favt. */
    public Currency2(int id, String code, String name, String flag) {
        this(code, name, flag);
        this.id = id;
    }

    /** A column of the top-rates table: the code and its flag code. */
    public Currency2(String code, String flag) {
        this(code, code, flag);
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public String getDescription() {
        return name;
    }

    public String getFlag() {
        return flag;
    }

    public String getFlagCode() {
        return flag;
    }
}
