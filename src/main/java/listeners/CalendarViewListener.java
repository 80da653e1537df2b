package listeners;

/**
 * Told by DVCAL_bmica_SNPCalendarView when the user picks a day: the raw year and 0-based month,
 * and the picked date as "yyyy-MM-dd".
 */
public interface CalendarViewListener {

    void onCalendarClicked(int year, int month, String date);

    void onDateSelected(String inputDate);
}
