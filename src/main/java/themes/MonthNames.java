package themes;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * Month names for the countdown's date line, by month number 1 to 12, and the theme the settings
 * screen has chosen.
 */
public class MonthNames {

    private static String[] names;
    private static int theme;

    public static void init() {
        names = new DateFormatSymbols(Locale.ENGLISH).getMonths();
    }

    /** month is 1 for January to 12 for December. */
    public static String getMonthName(int month) {
        if (names == null) {
            init();
        }
        return names[month - 1];
    }

    public static String forMonth(int month) {
        return getMonthName(month);
    }

    public static void setTheme(int themeIndex) {
        theme = themeIndex;
    }

    public static int getTheme() {
        return theme;
    }
}
