package model;

/**
 * One row of the bank screens. Each constructor fills what its list shows: a state (name and id),
 * a menu entry (name and icon), a holiday, a bank's USSD code, or a bank's enquiry numbers. The
 * screens pass it between them as JSON (with Gson).
 */
public class BankInfo {

    private String name;
    /** A state's id, a bank's USSD code or a bank's initial letter. */
    private String code;
    private String firstNumber;
    private String secondNumber;
    private String thirdNumber;
    private String shortName;
    private String ifscPrefix;
    private String holiday;
    private String month;
    private String day;
    private String weekday;
    private int imageRes;

    /** A state of the holiday list, or an entry of the IFSC pickers: a name and its code. */
    public BankInfo(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /** A menu entry with its icon. */
    public BankInfo(String name, int imageRes) {
        this.name = name;
        this.imageRes = imageRes;
    }

    /** A bank holiday of a state. */
    public BankInfo(String stateName, String holiday, String month, String day, String weekday) {
        this.name = stateName;
        this.holiday = holiday;
        this.month = month;
        this.day = day;
        this.weekday = weekday;
    }

    /** A bank's USSD code, short name and IFSC prefix. */
    public BankInfo(String name, String code, String shortName, String ifscPrefix, int imageRes) {
        this.name = name;
        this.code = code;
        this.shortName = shortName;
        this.ifscPrefix = ifscPrefix;
        this.imageRes = imageRes;
    }

    /** A bank's balance-enquiry, mini-statement and customer-care numbers ("NA" when none). */
    public BankInfo(String name, String letter, String firstNumber, String secondNumber, String thirdNumber, int imageRes) {
        this.name = name;
        this.code = letter;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.imageRes = imageRes;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getStateName() {
        return name;
    }

    public String getStateId() {
        return code;
    }

    public String getFirstNumber() {
        return firstNumber;
    }

    public String getSecondNumber() {
        return secondNumber;
    }

    public String getThirdNumber() {
        return thirdNumber;
    }

    public String getHoliday() {
        return holiday;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getWeekday() {
        return weekday;
    }

    public int getImageRes() {
        return imageRes;
    }
}
