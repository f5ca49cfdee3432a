package com.raldator.weather.core.bean;

public class WeatherModel {
    public static class HourlyForecastBean {
        public int hour;
        public int getHour() { return hour; }
    }
}
