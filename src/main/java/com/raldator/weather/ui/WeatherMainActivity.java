/*
 * Sets up the main weather screen and chooses where its weather comes from. A saved "select_city"
 * value wins. Without one, granted location permission plus an enabled location service leads to a
 * location request; otherwise the stored or default city is queried. The "security" intent extra
 * is checked against the package name to show either the verified or the unverified view. onResume
 * reloads the city after the selection screen sets "isSelectBack", and requests location again
 * while permission is held and no city is saved.
 */
package com.raldator.weather.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.raldator.security.SecurityVerify;
import com.raldator.weather.core.utils.ResultData;
import com.raldator.weather.ui.view.WeatherView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;

import helper.module.weather.util.WeatherUtils;

public class WeatherMainActivity extends BFYBaseActivity {
    public WeatherView weatherView;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_weather_main;
    }

    @Override
    public void onPrepareCreate() {

    }

    public static void launch(Context context, String security) {
        Intent intent = new Intent(context, WeatherMainActivity.class);
        intent.putExtra("security", security);
        context.startActivity(intent);
    }

    @Override
    public void initBaseView(Bundle saveInstanceState) {
        setSwipeBackEnable(false);
        WeatherView view = findViewById(R.id.weather);
        weatherView = view;
        String security = getIntent().getStringExtra("security");
        WeatherUtils.adaptTopView((Activity) view.context, view.topView);
        // 根据包名校验结果切换显示的视图
        view.verifiedView.setVisibility(!SecurityVerify.securityPackageName(view.context.getPackageName(), security) ? View.GONE : View.VISIBLE);
        view.unverifiedView.setVisibility(!SecurityVerify.securityPackageName(view.context.getPackageName(), security) ? View.VISIBLE : View.GONE);
        // No saved city, so the weather source depends on permission and on the location service.
        if (PreferenceUtil.getString("select_city", "").equals("")) {
            if (WeatherUtils.hasPermissions(view.context,
                    new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
                if (WeatherUtils.isLocationEnabled(view.context)) {
                    view.locationEnabled = true;
                    WeatherUtils.prepareLocation(view.context);
                    WeatherUtils.requestLocation((Activity) view.context, view);
                } else {
                    // Location service is off, so fall back to a city name, with 北京 as the default
                    // passed when none is stored.
                    view.locationEnabled = false;
                    view.cityView.setText(PreferenceUtil.getString("select_city", "北京"));
                    ResultData.getCityWeather((Activity) view.context,
                            PreferenceUtil.getString("select_city", "北京"), view);
                    ToastUtils.showShort("未开启定位服务！");
                }
            } else {
                // No permission: locationEnabled still records whether the service is on, and the
                // weather comes from the stored or default city.
                view.locationEnabled = WeatherUtils.isLocationEnabled(view.context);
                // On the first entry the guide view is shown instead of preparing location.
                if (PreferenceUtil.getBoolean("is_first_into", true)) {
                    view.guideView.setVisibility(View.VISIBLE);
                } else {
                    WeatherUtils.prepareLocation(view.context);
                }
                view.cityView.setText(PreferenceUtil.getString("select_city", "北京"));
                ResultData.getCityWeather((Activity) view.context, PreferenceUtil.getString("select_city", "北京"),
                        view);
            }
        } else {
            // A saved city is queried directly. Location is at most prepared in this branch, never
            // requested.
            if (PreferenceUtil.getBoolean("is_first_into", true)) {
                view.guideView.setVisibility(View.VISIBLE);
                view.locationEnabled = WeatherUtils.isLocationEnabled(view.context);
            } else if (WeatherUtils.isLocationEnabled(view.context)) {
                view.locationEnabled = true;
                WeatherUtils.prepareLocation(view.context);
            } else {
                view.locationEnabled = false;
            }
            view.cityView.setText(PreferenceUtil.getString("select_city", "北京"));
            ResultData.getCityWeather((Activity) view.context, PreferenceUtil.getString("select_city", "北京"), view);
        }
        ImageView iconView = weatherView.iconView;
        // The icon may be absent, so it is shown only when found.
        if (iconView != null) {
            iconView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void onResume() {
        super.onResume();
        WeatherView view = this.weatherView;
        if (view != null) {
            // 从城市选择页返回时刷新所选城市的天气
            if (PreferenceUtil.getBoolean("isSelectBack", false)) {
                PreferenceUtil.put("isSelectBack", false);
                if (!PreferenceUtil.getString("select_city", "").equals("")) {
                    ResultData.getCityWeather((Activity) view.context, PreferenceUtil.getString("select_city", ""), view);
                    view.cityView.setText(PreferenceUtil.getString("select_city", ""));
                }
            }
            // While permission is granted and no city is saved, every resume requests location
            // again.
            if (WeatherUtils.hasPermissions(view.context,
                    new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
                    && PreferenceUtil.getString("select_city", "").equals("")) {
                WeatherUtils.requestLocation((Activity) view.context, view);
            }
        }
    }
}
