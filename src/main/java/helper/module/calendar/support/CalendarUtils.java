package helper.module.calendar.support;

public class CalendarUtils {
    public static String getWeekText(int year, int month, int day) {
        return "";
    }
}
