package helper.module.calendar.support;

import com.raldator.perpetual_calendar.ui.CalendarAdapter;
import com.haibin.calendarview.CalendarView;

import h.g.a.b;

/**
 * Returns false for every date. The adapter and the click callback are ignored.
 */
public class InterceptListener implements CalendarView.f_2 {

    public InterceptListener(CalendarAdapter calendarAdapter) {
    }

    @Override
    public boolean a(b calendar) {
        return false;
    }

    @Override
    public void a(b calendar, boolean isClick) {
    }
}
