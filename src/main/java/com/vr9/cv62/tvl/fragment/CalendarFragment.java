/*
 * Shows a perpetual calendar view: getLayoutId names the layout, and finishCreateView passes an
 * app id to the calendar view. finishCreateView uses pcv_calendar, so it relies on the binding
 * having filled that field first.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.raldator.perpetual_calendar.ui.PerpetualCalendarView;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class CalendarFragment extends BaseFragment {

    @BindView(R.id.pcv_calendar)
    public PerpetualCalendarView pcv_calendar;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        pcv_calendar.init("YOUR_APP_ID");
    }
}
