/*
 * Formats a date's week of the year as a Chinese label.
 */
package helper.module.calendar.support;

import java.util.Calendar;

public class CalendarUtils {
    /**
     * Week of the year, e.g. 第10周.
     */
    public static String getWeekText(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // Calendar months count from 0, so month 3 becomes index 2, March.
        cal.set(year, month - 1, day);
        return "第" + cal.get(Calendar.WEEK_OF_YEAR) + "周";
    }
}
