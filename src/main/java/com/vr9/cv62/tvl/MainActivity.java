/*
 * Hosts the app's five tabbed fragments, reacts to how the app was launched, and runs a repeating
 * notification loop. initView shows the home fragment and takes launchType from the intent.
 * Depending on it, the screen shows a full-screen ad or opens a stored notification URL, then
 * subscribes to events that start or stop the loop. The fragment list, currentIndex and
 * fragmentManager are shared by showInitialFragment and switchFragment, which hide the current tab
 * and show or add the chosen one. initAnylayerShow asks for notification permission once and may
 * show an update badge, which onResume respects when it sets the privacy marker.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.CalendarFragment;
import com.vr9.cv62.tvl.fragment.HeartRateFragment;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.fragment.WeatherFragment;

import app.lib.core.common.util.ToastUtil;
import app.lib.core.common.util.PermissionPopup;
import app.lib.core.common.util.StatUtil;
import app.lib.core.common.util.NotifyUtil;
import app.lib.core.common.util.event.MessageEvent;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {

    @BindView(R.id.rbt_main_home)
    public RadioButton rbt_main_home;

    @BindView(R.id.rbt_main_heart_rate)
    public RadioButton rbt_main_heart_rate;

    @BindView(R.id.rbt_main_setting)
    public RadioButton rbt_main_setting;

    @BindView(R.id.rbt_main_calendar)
    public RadioButton rbt_main_calendar;

    @BindView(R.id.rbt_main_weather)
    public RadioButton rbt_main_weather;
    @BindView(R.id.tv_tap_bottom_1)
    public TextView tv_tap_bottom_1;
    @BindView(R.id.tv_tap_bottom_2)
    public TextView tv_tap_bottom_2;
    @BindView(R.id.tv_tap_bottom_3)
    public TextView tv_tap_bottom_3;
    @BindView(R.id.tv_tap_bottom_4)
    public TextView tv_tap_bottom_4;
    @BindView(R.id.tv_tap_bottom_5)
    public TextView tv_tap_bottom_5;


    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;

    @BindView(R.id.viewTag)
    public View viewTag;
    public long lastBackPressTime; //双击返回退出
    /**
     * The five fragments are created once per activity and reused. Their order in
     * createFragmentList fixes the tab indexes 0 to 4 used by onViewClicked.
     */
    public final HomeFragment homeFragment = new HomeFragment();
    public final HeartRateFragment heartRateFragment = new HeartRateFragment();
    public final SettingFragment settingFragment = new SettingFragment();
    public final CalendarFragment calendarFragment = new CalendarFragment();
    public final WeatherFragment weatherFragment = new WeatherFragment();
    public FragmentManager fragmentManager;
    /**
     * Index of the fragment now shown. switchFragment reads it to know which fragment to hide.
     */
    public int currentIndex = 0;
    public ArrayList<Fragment> fragments;

    // 是否已经触发过通知权限申请
    public boolean notifyPromptShown = false;
    public Handler handler = new Handler();
    /**
     * Each run sends a notification and re-posts itself 40 seconds later. Once started, it repeats
     * until removeCallbacks is called from an event or onDestroy.
     */
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("hhc", "发送通知");
            NotifyUtil.sendNotification(MainActivity.this);
            handler.postDelayed(notifyRunnable, 40 * 1000);

        }
    };

    public final void initEventBus() {
        createEventBus(new OnEventBusListener() {

            @Override
            public void onMessageEvent(MessageEvent eventMsg) {
                // Event type 2 stops the loop. Type 3 restarts it with a first run after 10
                // seconds, but only when ToastUtil.isVip() is false. Removing first keeps repeated
                // type 3 events from stacking runs.
                if (eventMsg.getType() == 2) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                    }
                } else if (eventMsg.getType() == 3) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                        if (!ToastUtil.isVip()) {
                            handler.postDelayed(notifyRunnable, 10 * 1000);
                        }
                    }
                }
            }
        });
    }

    public ArrayList<Fragment> createFragmentList() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(homeFragment);
        fragmentList.add(heartRateFragment);
        fragmentList.add(settingFragment);
        fragmentList.add(calendarFragment);
        fragmentList.add(weatherFragment);

        return fragmentList;
    }

    /**
     * Only the first fragment is placed here, with replace. The others are added lazily by
     * switchFragment the first time their tab is chosen. updateTabs marks home, which matches
     * because currentIndex starts at 0.
     */
    public final void showInitialFragment() {
        fragments = createFragmentList();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.tb, fragments.get(currentIndex));
        fragmentTransaction.commit();
        updateTabs(true, false, false, false, false);
    }


    public final void handleLaunchMode() {
        // Values other than 0 and 1 do nothing here.
        int launchMode = App.launchType;
        if (launchMode == 0) {
            // 正常启动进入
            Log.e("hhc", "用户正常启动进入");
            showFullScreenAd();
        } else if (launchMode == 1) {
            // 用户点击推送通知进入
            Log.e("hhc", "用户点击通知进入");
            String url = PreferenceUtil.getString("notifyUrl", "");
            openUrl(url);
        }
        // App.launchType lives on the App class and outlives this activity, so it is reset after
        // use. A later start without the extra then falls back to 0 and takes the normal path.
        App.launchType = 0;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();

        // 延迟展示通知权限申请弹窗
        new Handler().postDelayed(this::checkNotificationPermission,300);

        // Both config values are parsed as ints, so a non-numeric value throws
        // NumberFormatException. For example, update version 12 against app code 10 shows the
        // badge, while 10 against 10 clears hasNewUpdate.
        if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode())) {
            showNewUpdate();
        } else {
            App.hasNewUpdate = false;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        showInitialFragment();
        // A tap on NotifyUtil's notification starts this screen with launchType 1.
        App.launchType = getIntent().getIntExtra("launchType", App.launchType);
        // launchType must be set from the intent before handleLaunchMode reads it.
        handleLaunchMode();
        initEventBus();
    }

    // 检查并申请通知权限
    public final void checkNotificationPermission() {
        // The flag limits the check to once per activity instance, even if initAnylayerShow runs
        // again.
        if (notifyPromptShown) return;
        notifyPromptShown = true;

        // 检查用户是否已关闭通知弹窗开关
        if (!PreferenceUtil.getBoolean("allowNotify", true)) {
            return;
        }

        // 申请通知权限
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // Storing false before showing the popup means later checks stop at the allowNotify
            // test above.
            PreferenceUtil.put("allowNotify", false);
            PermissionPopup.showNotifyPermission(this);
        }
    }

    public final void showFullScreenAd() {
        // Skipped entirely when ToastUtil.isVip() is true. Otherwise a start event is logged and
        // the ad is requested with the ad server and adJson settings from the config. The close
        // and error callbacks are empty, so only a rewarded show logs a second event.
        if (!ToastUtil.isVip()) {
            StatUtil.onEvent("006-1.30600.0-new2");
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {

                @Override
                public void OnClose() {
                }

                @Override
                public void error(boolean isLoadSuccess, String error, int code) {
                }

                @Override
                public void onRewardSuccessShow() {
                    StatUtil.onEvent("007-1.30600.0-new3");
                }
            });
        }
    }

    public final void showNewUpdate() {
        App.hasNewUpdate = true;
        // viewTag is hidden and the update icon shown in its place. onResume leaves viewTag alone
        // while hasNewUpdate is true.
        viewTag.setVisibility(View.INVISIBLE);
        iv_new_update.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending runs stops the notification loop from firing after the activity is
        // gone.
        if (handler != null) {
            handler.removeCallbacks(notifyRunnable);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // lastBackPressTime starts at 0, so the first press always shows the toast and records
            // the time. A second press 1.5 s later gives a gap of 1500 ms, not over 2000, so the
            // event is sent and the activity finishes. Returning true consumes the back key in
            // both cases.
            if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
                Toast toast = Toast.makeText(this, getResources().getString(R.string.press_exit_again), Toast.LENGTH_SHORT);
                toast.show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                app.lib.core.common.track.AppEvent.send(this, "finish");
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!App.hasNewUpdate) {
            // viewTag is hidden when the stored PrivacyPolicy value equals the one in config, and
            // shown otherwise.
            viewTag.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", "")) ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick({R.id.rl_main_home, R.id.rl_main_heart_rate, R.id.rl_main_setting, R.id.rl_main_calendar, R.id.rl_main_weather})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_main_home:
                // Each case maps a tab row to its fragment index 0 to 4 and checks only that tab's
                // button.
                switchFragment(0);
                updateTabs(true, false, false, false, false);
                currentIndex = 0;
                break;
            case R.id.rl_main_heart_rate:
                switchFragment(1);
                updateTabs(false, true, false, false, false);
                currentIndex = 1;
                break;
            case R.id.rl_main_setting:
                switchFragment(2);
                updateTabs(false, false, true, false, false);
                currentIndex = 2;
                break;
            case R.id.rl_main_calendar:
                switchFragment(3);
                updateTabs(false, false, false, true, false);
                currentIndex = 3;
                break;
            case R.id.rl_main_weather:
                switchFragment(4);
                updateTabs(false, false, false, false, true);
                currentIndex = 4;
                break;
        }
    }

    /**
     * Sets each radio button's checked state and shows its label only when checked. INVISIBLE
     * rather than GONE lets hidden labels keep their space.
     */
    public final void updateTabs(boolean homeChecked, boolean heartRateChecked, boolean settingChecked, boolean calendarChecked, boolean weatherChecked) {
        rbt_main_home.setChecked(homeChecked);
        rbt_main_heart_rate.setChecked(heartRateChecked);
        rbt_main_setting.setChecked(settingChecked);
        rbt_main_calendar.setChecked(calendarChecked);
        rbt_main_weather.setChecked(weatherChecked);
        tv_tap_bottom_1.setVisibility(homeChecked ? View.VISIBLE : View.INVISIBLE);
        tv_tap_bottom_2.setVisibility(heartRateChecked ? View.VISIBLE : View.INVISIBLE);
        tv_tap_bottom_3.setVisibility(settingChecked ? View.VISIBLE : View.INVISIBLE);
        tv_tap_bottom_4.setVisibility(calendarChecked ? View.VISIBLE : View.INVISIBLE);
        tv_tap_bottom_5.setVisibility(weatherChecked ? View.VISIBLE : View.INVISIBLE);
    }

    public final void switchFragment(int targetIndex) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment targetFragment = fragments.get(targetIndex);
        // A fragment already added is shown again with its state kept, and a new one is added into
        // the tb container. The current fragment is hidden in both cases. commitAllowingStateLoss
        // lets the switch go ahead even after state has been saved, at the cost that the change
        // may be lost on restore.
        if (targetFragment.isAdded()) {
            transaction.hide(fragments.get(currentIndex)).show(targetFragment);
        } else {
            transaction.hide(fragments.get(currentIndex)).add(R.id.tb, targetFragment);
        }
        transaction.commitAllowingStateLoss();
        currentIndex = targetIndex;
    }

    // 保存链接并打开
    public final void openUrl(String url) {
        // Nothing happens when the activity is finishing or the url is empty. Otherwise the url is
        // saved under myUrl and UrlActivity is started with no extras, so the url travels only
        // through the saved preference.
        if (isFinishing()) return;
        if (!url.equals("")) {
            PreferenceUtil.put("myUrl", url);
            Intent intent = new Intent(this, UrlActivity.class);
            startActivity(intent);
        }
    }
}
