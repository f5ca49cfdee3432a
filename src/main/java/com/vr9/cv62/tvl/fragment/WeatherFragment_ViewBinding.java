/*
 * Hands WeatherFragment its weather view found in the inflated layout and clears that field when
 * unbind runs.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.weather.ui.view.MyWeatherView;
import com.vr9.cv62.tvl.R;

/**
 * Binds WeatherFragment's view; unbind may run only once per binding.
 */
public class WeatherFragment_ViewBinding implements Unbinder {
  public WeatherFragment target;

  @UiThread
  public WeatherFragment_ViewBinding(WeatherFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, with the quoted field name in the
    // message.
    target.myWeatherView = Utils.findRequiredViewAsType(source, R.id.myWeatherView, "field 'myWeatherView'", MyWeatherView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the field is null, so the fragment cannot use myWeatherView until it is bound
    // again.
    target.myWeatherView = null;
  }
}
