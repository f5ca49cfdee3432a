/*
 * Implements the calendar view's intercept callbacks as no-ops: onCalendarIntercept returns false
 * for every date, the click callback does nothing, and the adapter argument goes unused.
 */
package helper.module.calendar.support;

import com.raldator.perpetual_calendar.ui.CalendarAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

public class InterceptListener implements CalendarView.OnCalendarInterceptListener {

    public InterceptListener(CalendarAdapter calendarAdapter) {
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }
}
