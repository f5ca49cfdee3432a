/*
 * Lists CITIES. A tap saves the name under "select_city", sets the "isSelectBack" flag and closes,
 * so the choice reaches the weather screens through preferences rather than through an activity
 * result.
 */
package com.raldator.weather.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

/**
 * Lists a few cities; the picked one is saved for WeatherMainActivity.onResume to load.
 */
public class CityPickerActivity extends Activity {
    public static final String[] CITIES = {"北京", "上海", "广州", "深圳", "杭州", "成都"};

    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CITIES));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes CITIES directly because the adapter shows the array in order.
            PreferenceUtil.put("select_city", CITIES[position]);
            PreferenceUtil.put("isSelectBack", true);
            finish();
        });
        setContentView(listView);
    }
}
