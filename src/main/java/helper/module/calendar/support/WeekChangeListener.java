/*
 * Listens for week changes in the calendar view and does nothing with them; the adapter passed to
 * the constructor is not stored.
 */
package helper.module.calendar.support;

import com.raldator.perpetual_calendar.ui.CalendarAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.List;

public class WeekChangeListener implements CalendarView.OnWeekChangeListener {

    public WeekChangeListener(CalendarAdapter calendarAdapter) {
    }


    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
    }
}
