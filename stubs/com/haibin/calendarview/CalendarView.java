/*
 * Stand-in for the calendar widget library (com.haibin.calendarview), which is not
 * served: a plain month grid, weeks from Sunday, a day a cell with its festival, paging months
 * within the range setRange sets and reporting month changes and picked days.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The library's CalendarView is a FrameLayout; this stub is a GridLayout whose cells update()
 * rebuilds.
 */
public class CalendarView extends GridLayout {
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);
        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
    public interface OnMonthChangeListener { void onMonthChange(int year, int month); }
    public interface OnWeekChangeListener { void onWeekChange(List<Calendar> weekCalendars); }

    /** Range as yyyymmdd; shown month as year * 12 + month - 1; selected day as yyyymmdd. */
    public int min = 19000101, max = 20991231, shown, selected;
    public OnMonthChangeListener monthListener;
    public OnCalendarSelectListener selectListener;
    public OnCalendarInterceptListener interceptListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        scrollToCurrent();
    }

    /** Sets the range of days that can be shown and picked. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = minYear * 10000 + minMonth * 100 + minDay;
        max = maxYear * 10000 + maxMonth * 100 + maxDay;
    }

    /** Back to today: its month shown, the day picked. */
    public void scrollToCurrent() {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        Calendar today = new Calendar(cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH) + 1,
                cal.get(java.util.Calendar.DAY_OF_MONTH));
        showMonth(today.year * 12 + today.month - 1);
        pick(today, false);
    }

    /** Next month. */
    public void scrollToNext() { showMonth(shown + 1); }

    /** Previous month. */
    public void scrollToPre() { showMonth(shown - 1); }

    public void showMonth(int month) {
        // A month shows only if one of its days lies in the range.
        int key = (month / 12 * 100 + month % 12 + 1) * 100;
        if (key + 31 < min || key + 1 > max || month == shown) {
            return;
        }
        shown = month;
        update();
        if (monthListener != null) {
            monthListener.onMonthChange(month / 12, month % 12 + 1);
        }
    }

    public void pick(Calendar day, boolean isClick) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, isClick);
            return;
        }
        selected = day.year * 10000 + day.month * 100 + day.day;
        update();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }

    /** Redraws the grid: weekday heads, blanks before the 1st, then a cell a day. */
    public void update() {
        removeAllViews();
        for (char head : "日一二三四五六".toCharArray()) {
            addCell(String.valueOf(head));
        }
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(shown / 12, shown % 12, 1);
        for (int i = 1; i < cal.get(java.util.Calendar.DAY_OF_WEEK); i++) {
            addCell("");
        }
        for (int d = 1; d <= cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); d++) {
            Calendar day = new Calendar(shown / 12, shown % 12 + 1, d);
            int key = day.year * 10000 + day.month * 100 + d;
            TextView cell = addCell(d + (day.festival.isEmpty() ? "" : "\n" + day.festival));
            if (key >= min && key <= max) {
                cell.setOnClickListener(v -> pick(day, true));
            } else {
                cell.setTextColor(Color.LTGRAY);
            }
            if (key == selected) {
                cell.setBackgroundColor(Color.parseColor("#FFD54F"));
            }
        }
    }

    public TextView addCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
        params.width = 0;
        addView(cell, params);
        return cell;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener l) { monthListener = l; }
    /** A month grid never pages by week. */
    public void setOnWeekChangeListener(OnWeekChangeListener l) { }
    public void setOnCalendarInterceptListener(OnCalendarInterceptListener l) { interceptListener = l; }
    public void setOnCalendarSelectListener(OnCalendarSelectListener l) { selectListener = l; }
}
