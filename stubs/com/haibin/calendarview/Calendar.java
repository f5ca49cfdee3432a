/*
 * Stand-in for the calendar widget library's day bean (com.haibin.calendarview.Calendar), which is
 * not served: a date and its festival texts from the app's LunarCalculator.
 */
package com.haibin.calendarview;

import helper.module.calendar.support.LunarCalculator;

public class Calendar {
    public final int year, month, day;
    /** LunarCalculator gives one festival a day (lunar, else solar, else solar term). */
    public final String festival;

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        festival = new LunarCalculator().lunarText(year, month, day)[2];
    }

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }
    /** Lunar festival: the day's festival as LunarCalculator picks it. */
    public String getTraditionFestival() { return festival; }
    /** Solar festival: already folded into getTraditionFestival(). */
    public String getGregorianFestival() { return ""; }
    /** The app's own mark on a day: none are kept. */
    public String getScheme() { return ""; }
}
