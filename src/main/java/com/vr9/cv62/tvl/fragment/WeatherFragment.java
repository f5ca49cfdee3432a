/*
 * Shows the weather view and initialises it in finishCreateView with the host activity and an app
 * id, once the binding has filled myWeatherView.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.raldator.weather.ui.view.MyWeatherView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class WeatherFragment extends BaseFragment {

    @BindView(R.id.myWeatherView)
    public MyWeatherView myWeatherView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // Throws ClassCastException if the fragment's host activity is not a BFYBaseActivity.
        myWeatherView.init((BFYBaseActivity) requireActivity(), "YOUR_APP_ID");
    }

}
