/*
 * init builds a WeatherView and shows either its verified or its unverified part. Which part
 * depends on SecurityVerify's check of the package name against the security string. It then
 * starts a weather fetch for the saved city, with the WeatherView as the callback.
 */
package com.raldator.weather.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.raldator.security.SecurityVerify;
import com.raldator.weather.core.utils.ResultData;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

/**
 * A WeatherView for a host screen: the chosen city's weather, 北京 when none is chosen.
 */
public class MyWeatherView extends FrameLayout {
    public WeatherView weatherView;

    public MyWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(BFYBaseActivity activity, String security) {
        setupView(activity, security);
    }

    public void setupView(Activity activity, String security) {
        // Built in code without attributes and added with FrameLayout's default match-parent size.
        weatherView = new WeatherView(activity, null);
        addView(weatherView);
        boolean verified = SecurityVerify.securityPackageName(activity.getPackageName(), security);
        weatherView.verifiedView.setVisibility(verified ? VISIBLE : GONE);
        weatherView.unverifiedView.setVisibility(verified ? GONE : VISIBLE);
        String city = PreferenceUtil.getString("select_city", "北京");
        weatherView.cityView.setText(city);
        // The answer arrives on the UI thread in weatherView.onWeather or onError.
        ResultData.getCityWeather(activity, city, weatherView);
    }
}
