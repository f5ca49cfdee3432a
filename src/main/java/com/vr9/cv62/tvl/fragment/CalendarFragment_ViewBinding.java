/*
 * Connects CalendarFragment to its inflated layout. The constructor looks up the calendar view by
 * id and stores it in the fragment's field. unbind clears that field and the held fragment, so
 * neither side keeps the other reachable.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.perpetual_calendar.ui.PerpetualCalendarView;
import com.vr9.cv62.tvl.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  public CalendarFragment target;

  @UiThread
  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout has no view with this id, or if that
    // view is of another type, rather than leaving the field null.
    target.pcv_calendar = Utils.findRequiredViewAsType(source, R.id.pcv_calendar, "field 'pcv_calendar'", PerpetualCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pcv_calendar = null;
  }
}
