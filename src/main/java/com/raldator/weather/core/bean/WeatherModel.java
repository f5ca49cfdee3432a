package com.raldator.weather.core.bean;

import java.util.List;

/**
 * A city's weather as the weather service answers it: the current weather and the hourly
 * forecasts, the first of them the hour before now.
 */
public class WeatherModel {
    public NowBean now;
    /**
     * The chart draws only when at least 24 entries are present.
     */
    public List<HourlyForecastBean> hourly;

    public static class NowBean {
        public int temp;
        public String text;
    }

    public static class HourlyForecastBean {
        public int hour;
        public int temp;
        public String text;

        public int getHour() {
            return hour;
        }
    }
}
