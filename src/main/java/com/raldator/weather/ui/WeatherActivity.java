/*
 * Hosts MyWeatherView. The static launcher puts a "security" string in the intent, initBaseView
 * passes it with this activity to the view, and the back icon finishes the screen.
 */
package com.raldator.weather.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raldator.weather.ui.view.MyWeatherView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import helper.module.weather.util.WeatherUtils;

public class WeatherActivity extends BFYBaseActivity {


    public static void startActivity(Context mContext, String security) {
        Intent intent = new Intent(mContext, WeatherActivity.class);
        intent.putExtra("security", security);
        mContext.startActivity(intent);
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_weather;
    }

    @Override
    public void onPrepareCreate() {

    }

    private void handleBack(View v) {
        // Returns early when WeatherUtils.isFastClick reports a rapid repeat tap.
        if (WeatherUtils.isFastClick()) return;
        finish();

    }

    @Override
    public void initBaseView(Bundle saveInstanceState) {
        MyWeatherView myWeatherView = findViewById(R.id.myWeatherView);
        // The extra is null if the activity was started without it, and it is passed on unchanged.
        myWeatherView.setupView(this, getIntent().getStringExtra("security"));
        findViewById(R.id.iv_weather_style_4_back).setOnClickListener(this::handleBack);
    }

    @Override
    public void initAnylayerShow() {

    }
}
