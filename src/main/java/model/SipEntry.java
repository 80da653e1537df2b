package model;

/**
 * One month of a systematic transfer plan's schedule, already formatted for display: the month
 * number, the source fund's balance at the beginning, the amount transferred (invested in the
 * target fund), the interest earned and the balance at the end.
 */
public class SipEntry {
    private final String month;
    private final String balanceBegin;
    private final String investment;
    private final String interest;
    private final String balanceEnd;

    public SipEntry(String month, String balanceBegin, String investment, String interest, String balanceEnd) {
        this.month = month;
        this.balanceBegin = balanceBegin;
        this.investment = investment;
        this.interest = interest;
        this.balanceEnd = balanceEnd;
    }

    public String getMonth() {
        return month;
    }

    public String getBalanceBegin() {
        return balanceBegin;
    }

    public String getInvestment() {
        return investment;
    }

    public String getInterest() {
        return interest;
    }

    public String getBalanceEnd() {
        return balanceEnd;
    }
}
