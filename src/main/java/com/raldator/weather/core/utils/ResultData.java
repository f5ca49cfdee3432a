package com.raldator.weather.core.utils;

import android.app.Activity;

import com.raldator.weather.core.bean.WeatherModel;

public class ResultData {
    public interface WeatherCallback {
        void onWeather(WeatherModel model);
        void onError(String message);
    }
    public static void getCityWeather(Activity activity, String city, WeatherCallback callback) { }
}
