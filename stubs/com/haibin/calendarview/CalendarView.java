package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

import h.g.a.b;

public class CalendarView extends FrameLayout {
    public interface f_2 { boolean a(b calendar); void a(b calendar, boolean isClick); }
    public interface j_2 { void a(b calendar); void a(b calendar, boolean isClick); }
    public interface l_2 { void a(int year, int month); }
    public interface n_2 { void a(List<b> weekCalendars); }

    public CalendarView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void a(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) { }
    public void b() { }
    public void c() { }
    public void d() { }
    public void update() { }
    public void setOnMonthChangeListener(l_2 l) { }
    public void setOnWeekChangeListener(n_2 l) { }
    public void setOnCalendarInterceptListener(f_2 l) { }
    public void setOnCalendarSelectListener(j_2 l) { }
}
