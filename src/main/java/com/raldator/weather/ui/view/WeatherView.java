package com.raldator.weather.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldator.weather.core.bean.WeatherModel;
import com.raldator.weather.core.utils.ResultData;

import helper.module.weather.util.WeatherUtils;

public class WeatherView extends FrameLayout implements WeatherUtils.LocationCallback, ResultData.WeatherCallback {
    public Context context;
    public View topView, verifiedView, unverifiedView, guideView;
    public boolean locationEnabled;
    public TextView cityView;
    public ImageView iconView;

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        topView = new View(context); verifiedView = new View(context); unverifiedView = new View(context); guideView = new View(context);
        cityView = new TextView(context);
    }
    @Override public void onLocation(String city) { }
    @Override public void onWeather(WeatherModel model) { }
    @Override public void onError(String message) { }
}
