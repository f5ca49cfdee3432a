/*
 * Shows the settings view and sets it up in finishCreateView with an app id, the round launcher
 * icon, a colour resource, a text and the shared SettingDefaults instance.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.raldator.settings.ui.SettingsView;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import base.app.module.main.SettingDefaults;

@SuppressLint("NonConstantResourceId")
public class SettingFragment extends BaseFragment {

    @BindView(R.id.settingView)
    public SettingsView settingView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {

        // The view receives resource ids here rather than a loaded drawable or colour value.
        settingView.init("YOUR_APP_ID", R.mipmap.ic_launcher_round, R.color.color_FFECD2_100, "保活文案", SettingDefaults.INSTANCE);
    }
}
