package com.raldator.settings.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import base.app.module.main.SettingDefaults;

public class SettingsView extends FrameLayout {
    public SettingsView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void init(String appId, int iconRes, int colorRes, String keepAliveText, SettingDefaults defaults) { }
}
