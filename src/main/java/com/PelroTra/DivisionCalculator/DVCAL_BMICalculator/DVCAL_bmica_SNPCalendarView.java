/*
 * A CalendarView that registers itself as its own date-change listener in both constructors and
 * forwards each pick to one CalendarViewListener. That listener can be set, or replaced, at any
 * time.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

import java.util.Locale;

import listeners.CalendarViewListener;

/**
 * The blood-donation date picker: a month calendar that tells its CalendarViewListener the day the
 * user picks, as "yyyy-MM-dd".
 */
public class DVCAL_bmica_SNPCalendarView extends CalendarView implements CalendarView.OnDateChangeListener {

    private CalendarViewListener calendarViewListener;

    public DVCAL_bmica_SNPCalendarView(Context context) {
        super(context);
        setOnDateChangeListener(this);
    }

    public DVCAL_bmica_SNPCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnDateChangeListener(this);
    }

    public void setOnCalendarViewListener(CalendarViewListener listener) {
        this.calendarViewListener = listener;
    }

    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        // Picks made before a listener is set are dropped, not queued.
        if (calendarViewListener == null) {
            return;
        }
        // month is 0-based here, as in java.util.Calendar
        String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
        // The listener hears onCalendarClicked first, with the raw 0-based month, and then
        // onDateSelected. Both get the same string, in which month 0 appears as "01".
        calendarViewListener.onCalendarClicked(year, month, date);
        calendarViewListener.onDateSelected(date);
    }
}
