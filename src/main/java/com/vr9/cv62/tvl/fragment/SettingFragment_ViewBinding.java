/*
 * Stores the settings view from the inflated layout into SettingFragment and releases it when
 * unbind is called.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.settings.ui.SettingsView;
import com.vr9.cv62.tvl.R;

/**
 * Binds SettingFragment's view; unbind may run only once per binding.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment target;

  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    // Fails at bind time, naming settingView, if the layout lacks that id or holds another view
    // type there.
    target.settingView = Utils.findRequiredViewAsType(source, R.id.settingView, "field 'settingView'", SettingsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's reference to the view.
    target.settingView = null;
  }
}
