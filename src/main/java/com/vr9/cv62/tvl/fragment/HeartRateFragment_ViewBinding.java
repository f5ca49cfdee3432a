/*
 * Connects HeartRateFragment to its inflated layout. The constructor finds the heart rate view by
 * id and stores it in the fragment's field. unbind clears that field and the held fragment, and
 * only one unbind call is allowed.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.heartrate.ui.HeartRateView;
import com.vr9.cv62.tvl.R;

public class HeartRateFragment_ViewBinding implements Unbinder {
  public HeartRateFragment target;

  @UiThread
  public HeartRateFragment_ViewBinding(HeartRateFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent or the view is not a HeartRateView.
    target.heartrateView = Utils.findRequiredViewAsType(source, R.id.heartrateView, "field 'heartrateView'", HeartRateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartRateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a repeated call fails at the check above.
    this.target = null;

    target.heartrateView = null;
  }
}
