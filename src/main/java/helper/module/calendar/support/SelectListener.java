/*
 * Handles date selection in the calendar view. Each selection first passes the date's lunar,
 * Gregorian and custom festival texts to the adapter's shared FESTIVAL_SOURCE and then compares a
 * year.month.day key with the choose_day preference. Only a new date is stored, and then the view
 * is refreshed, the month label is rewritten and the adapter is told to update.
 */
package helper.module.calendar.support;

import android.util.Log;
import android.widget.TextView;

import com.raldator.perpetual_calendar.ui.CalendarAdapter;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

public class SelectListener implements CalendarView.OnCalendarSelectListener {

    public final CalendarAdapter calendarAdapter;
    public final CalendarView calendarView;
    public final TextView tvMonth;

    public SelectListener(CalendarAdapter calendarAdapter, CalendarView calendarView, TextView tvMonth) {
        this.calendarAdapter = calendarAdapter;
        this.calendarView = calendarView;
        this.tvMonth = tvMonth;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The key has no zero padding, e.g. 2022.3.5, the same form LunarCalculator's holidayDates
        // uses.
        String ymd = calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay();
        CalendarAdapter.FESTIVAL_SOURCE.setLunarFestival(calendar.getTraditionFestival());
        CalendarAdapter.FESTIVAL_SOURCE.setSolarFestival(calendar.getGregorianFestival());
        CalendarAdapter.FESTIVAL_SOURCE.setCustomFestival(calendar.getScheme());
        Log.e("23`13`21", "onCalendarSelect: " + ymd);
        // Returns early when this date is the stored one, so reselecting it skips the refresh
        // below.
        if (PreferenceUtil.getString("choose_day", "").equals(ymd)) {
            return;
        }
        // Stored before the refresh calls below run.
        PreferenceUtil.put("choose_day", ymd);
        calendarView.update();
        tvMonth.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        calendarAdapter.updateData();
    }


}
