/*
 * Stand-in for the calendar widget library's day bean (com.haibin.calendarview's Calendar, shrunk
 * to h.g.a.b), which is not served: a date and its festival texts from the app's LunarCalculator.
 */
package h.g.a;

import helper.module.calendar.support.LunarCalculator;

public class b {
    public final int year, month, day;
    /** LunarCalculator gives one festival a day (lunar, else solar, else solar term). */
    public final String festival;

    public b(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        festival = new LunarCalculator().lunarText(year, month, day)[2];
    }

    public int n() { return year; }
    public int f() { return month; }
    public int c() { return day; }
    /** Lunar festival: the day's festival as LunarCalculator picks it. */
    public String d() { return festival; }
    /** Solar festival: already folded into d(). */
    public String l() { return ""; }
    /** Custom festival: none are kept. */
    public String j() { return ""; }
}
