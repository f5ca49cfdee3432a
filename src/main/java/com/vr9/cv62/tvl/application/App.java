package com.vr9.cv62.tvl.application;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.raldator.weather.service.WeatherServer;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

public class App extends Application {

    /**
     * 0 is a normal start, 1 a start from a notification. MainActivity reads it and sets it back
     * to 0.
     */
    public static int launchType = 0;

    public static boolean hasNewUpdate = false;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // Points the weather views at the weather service stand-in.
        PreferenceUtil.put("weather_url", WeatherServer.start());
    }
}
