/*
 * Nothing is wired until init runs. init inflates the settings layout into this view and fills the
 * header from the arguments and AppUtils. The keep-alive switch posts to the default EventBus,
 * which reaches subscribers such as BaseActivity. The contact item opens the activity class held
 * by the given SettingDefaults.
 */
package com.raldator.settings.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;

import org.greenrobot.eventbus.EventBus;

import app.lib.core.common.util.event.MessageEvent;
import base.app.module.main.SettingDefaults;

/**
 * Settings tab: app header, keep-alive switch (MessageEvent 3 on, 2 off), privacy and contact items.
 */
public class SettingsView extends FrameLayout {
    public SettingsView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void init(String appId, int iconRes, int colorRes, String keepAliveText, SettingDefaults defaults) {
        // Inflating with this view as root attaches the layout, so the findViewById calls below
        // search it; a second init call would add a second copy.
        inflate(getContext(), R.layout.view_settings, this);
        findViewById(R.id.ll_setting_top).setBackgroundResource(colorRes);
        ((ImageView) findViewById(R.id.iv_setting_icon)).setImageResource(iconRes);
        ((TextView) findViewById(R.id.tv_setting_name)).setText(AppUtils.getAppName());
        ((TextView) findViewById(R.id.tv_setting_version)).setText("V" + AppUtils.getAppVersionName());
        Switch keepAlive = findViewById(R.id.sw_keep_alive);
        keepAlive.setText(keepAliveText);
        // Fires on every change of the checked state, including setChecked calls made in code, not
        // only on taps.
        keepAlive.setOnCheckedChangeListener((v, on) -> EventBus.getDefault().post(new MessageEvent(on ? 3 : 2)));
        // Marks the current remote privacy policy as seen, which clears MainActivity's viewTag.
        findViewById(R.id.tv_setting_privacy).setOnClickListener(v -> PreferenceUtil.put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", "")));
        // contactActivity is read at click time, so a change made after init still changes which
        // screen opens.
        findViewById(R.id.tv_setting_contact).setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), defaults.contactActivity)));
    }
}
