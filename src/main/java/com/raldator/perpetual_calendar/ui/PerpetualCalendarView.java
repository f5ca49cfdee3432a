package com.raldator.perpetual_calendar.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class PerpetualCalendarView extends RecyclerView {

    public PerpetualCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(String appId) {
    }
}
