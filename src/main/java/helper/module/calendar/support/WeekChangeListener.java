package helper.module.calendar.support;

import com.raldator.perpetual_calendar.ui.CalendarAdapter;
import com.haibin.calendarview.CalendarView;

import h.g.a.b;

import java.util.List;

/**
 * Does nothing: the adapter is ignored and the week list is dropped.
 */
public class WeekChangeListener implements CalendarView.n_2 {

    public WeekChangeListener(CalendarAdapter calendarAdapter) {
    }


    @Override
    public void a(List<b> weekCalendars) {
    }
}
