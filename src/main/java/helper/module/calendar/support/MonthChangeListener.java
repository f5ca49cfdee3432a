/*
 * Shows the calendar view's current month in a text view, e.g. year 2022 and month 3 give 2022年3月;
 * the adapter argument is not kept.
 */
package helper.module.calendar.support;

import android.widget.TextView;

import com.raldator.perpetual_calendar.ui.CalendarAdapter;
import com.haibin.calendarview.CalendarView;

public class MonthChangeListener implements CalendarView.OnMonthChangeListener {

    public final TextView tvMonth;

    public MonthChangeListener(CalendarAdapter calendarAdapter, TextView tvMonth) {
        this.tvMonth = tvMonth;
    }


    @Override
    public void onMonthChange(int year, int month) {
        tvMonth.setText(year + "年" + month + "月");
    }
}
