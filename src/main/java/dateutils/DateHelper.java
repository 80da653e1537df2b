package dateutils;

import java.util.Calendar;
import java.util.Date;

/** Calendar arithmetic on java.util.Date. */
public class DateHelper {

    /** The date that lies the given number of calendar days after (or before, if negative) date. */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
