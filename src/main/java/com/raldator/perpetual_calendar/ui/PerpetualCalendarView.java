/*
 * A vertical RecyclerView that shows nothing until init runs, because the layout manager and the
 * CalendarAdapter are set only there.
 */
package com.raldator.perpetual_calendar.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The calendar tab: a list of CalendarAdapter's three rows.
 */
public class PerpetualCalendarView extends RecyclerView {

    public PerpetualCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(String appId) {
        // LinearLayoutManager is vertical by default.
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(new CalendarAdapter(getContext()));
    }
}
