/*
 * Turns a blocking HTTP request into UI callbacks. Each getCityWeather call starts its own thread,
 * and exactly one of onWeather or onError is posted back through the activity, so view code in
 * them runs on the UI thread.
 */
package com.raldator.weather.core.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.raldator.weather.core.bean.WeatherModel;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class ResultData {

    public interface WeatherCallback {
        void onWeather(WeatherModel model);

        void onError(String message);
    }

    /**
     * Fetches the city's weather in the background from the address saved under "weather_url" and
     * answers on the UI thread. A failure toasts and reaches the callback.
     */
    public static void getCityWeather(Activity activity, String city, WeatherCallback callback) {
        String address = PreferenceUtil.getString("weather_url", "http://127.0.0.1:8080/");
        new Thread(() -> {
            try {
                // The city is percent-encoded as UTF-8 so that Chinese names survive in the query.
                HttpURLConnection connection = (HttpURLConnection) new URL(address + "weather?city=" + URLEncoder.encode(city, "UTF-8")).openConnection();
                // Any status other than 200 takes the same failure path as a network error.
                if (connection.getResponseCode() != 200) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                // Gson leaves fields missing from the JSON at their defaults, 0 or null.
                WeatherModel model = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"), WeatherModel.class);
                activity.runOnUiThread(() -> callback.onWeather(model));
            } catch (Exception e) {
                activity.runOnUiThread(() -> {
                    ToastUtils.showShort("获取天气失败！");
                    callback.onError("获取天气失败！");
                });
            }
        }).start();
    }
}
