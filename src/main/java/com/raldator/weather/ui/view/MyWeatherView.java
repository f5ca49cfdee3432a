package com.raldator.weather.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

public class MyWeatherView extends FrameLayout {
    public MyWeatherView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void init(BFYBaseActivity activity, String security) { setupView(activity, security); }
    public void setupView(Activity activity, String security) { }
}
