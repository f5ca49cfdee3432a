/*
 * Inflates its layout and keeps references to the parts, which MyWeatherView also reaches through
 * the public fields. It serves as both the location and the weather callback. onLocation shows the
 * city and starts a fetch with this view as receiver, and onWeather or onError then update the
 * text and the chart. The context must be an Activity, because the guide's permission request and
 * the fetch both cast it.
 */
package com.raldator.weather.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.raldator.weather.core.bean.WeatherModel;
import com.raldator.weather.core.utils.ResultData;
import com.raldator.weather.ui.CityPickerActivity;
import com.raldator.weather.ui.CustomLineChart;
import com.raldator.weather.ui.R;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import helper.module.weather.util.WeatherUtils;

/**
 * The city, its current weather and the 24-hour chart. Tapping the city opens the city picker; the
 * guide asks for the location permission and is not shown again once left.
 */
public class WeatherView extends FrameLayout implements WeatherUtils.LocationCallback, ResultData.WeatherCallback {
    /**
     * Kept for the click handlers and onLocation, which cast it to Activity.
     */
    public Context context;
    public View topView, verifiedView, unverifiedView, guideView;
    public boolean locationEnabled;
    public TextView cityView, nowView;
    public ImageView iconView;
    public CustomLineChart chart;

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.view_weather, this);
        topView = findViewById(R.id.weather_top);
        verifiedView = findViewById(R.id.weather_verified);
        unverifiedView = findViewById(R.id.weather_unverified);
        guideView = findViewById(R.id.weather_guide);
        cityView = findViewById(R.id.weather_city);
        nowView = findViewById(R.id.weather_now);
        iconView = findViewById(R.id.weather_icon);
        chart = findViewById(R.id.weather_chart);
        // The picked city comes back through preferences, not through this view.
        cityView.setOnClickListener(v -> context.startActivity(new Intent(context, CityPickerActivity.class)));
        guideView.setOnClickListener(v -> {
            // Request code 1; the grant result goes to the activity's onRequestPermissionsResult,
            // not to this view.
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1);
            guideView.setVisibility(GONE);
            // The guide is hidden at once, and false is stored under "is_first_into" for later
            // starts to read.
            PreferenceUtil.put("is_first_into", false);
        });
    }

    @Override
    public void onLocation(String city) {
        cityView.setText(city);
        ResultData.getCityWeather((Activity) context, city, this);
    }

    @Override
    public void onWeather(WeatherModel model) {
        // Condition text, a space, then the temperature: text "Sunny" and 25 give "Sunny 25℃".
        nowView.setText(model.now.text + " " + model.now.temp + "℃");
        // The list and the line chart share the same hourly list; the notify call makes the list
        // rebind.
        chart.hourAdapter.items = model.hourly;
        chart.hourAdapter.notifyDataSetChanged();
        // setHours redraws the chart, and fewer than 24 entries leave it blank.
        chart.chartView.setHours(model.hourly);
    }

    @Override
    public void onError(String message) {
        // The message replaces the current-weather line, and the chart keeps its previous hours.
        nowView.setText(message);
    }
}
