/*
 * Checks the weather view in its three hosts, the main activity's tab, WeatherActivity and
 * WeatherMainActivity: default city, hourly chart and labels, fetch errors, located city with
 * location on or off, the first-entry guide and the city picker. Tests wait for a fresh 24-hour
 * list through loaded and read hour labels through label; launchMain starts WeatherMainActivity
 * from the intent the app itself sends.
 */
package com.raldator.weather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.raldator.weather.core.bean.WeatherModel;
import com.raldator.weather.ui.view.MyWeatherView;
import com.raldator.weather.ui.view.WeatherView;
import com.raldator.weather.service.WeatherServer;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.MainActivityTest;

import helper.module.weather.util.WeatherUtils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * Fine then coarse location; the guide test expects fine as the first permission the screen
     * requests.
     */
    static final String[] LOCATION = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    final Application app = RuntimeEnvironment.getApplication();
    final LocationManager locationManager = app.getSystemService(LocationManager.class);

    /** Waits (bounded) until the chart holds 24 hourly items other than old; returns them. */
    static List<WeatherModel.HourlyForecastBean> loaded(WeatherView view, Object old) throws InterruptedException {
        // Compares by identity, so passing the previous list waits for a new one even if its
        // content is equal; passing null accepts the first non-empty list.
        MainActivityTest.await(() -> view.chart.hourAdapter.items != old && view.chart.hourAdapter.getItemCount() != 0);
        assertEquals(24, view.chart.hourAdapter.getItemCount());
        return view.chart.hourAdapter.items;
    }

    static String label(CustomLineChart chart, int position) {
        // Creates and binds a holder directly, so a label can be read at any position without
        // layout or scrolling.
        CustomLineChart.HourAdapter.HourViewHolder holder = chart.hourAdapter.createViewHolder(chart.listView, 0);
        chart.hourAdapter.bindViewHolder(holder, position);
        return holder.dateView.getText().toString();
    }

    ActivityController<WeatherMainActivity> launchMain() {
        return launchMain(MainActivityTest.start());
    }

    ActivityController<WeatherMainActivity> launchMain(MainActivity main) {
        // launch only records the start intent under Robolectric; building from that intent runs
        // create, start and resume through setup.
        WeatherMainActivity.launch(main, "key");
        return Robolectric.buildActivity(WeatherMainActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    @Test
    public void weatherTabShowsBeijing() throws Exception {
        MainActivity activity = MainActivityTest.start();
        activity.findViewById(R.id.rl_main_weather).performClick();
        ShadowLooper.idleMainLooper();
        WeatherView view = activity.weatherFragment.myWeatherView.weatherView;
        assertEquals(View.VISIBLE, view.unverifiedView.getVisibility());
        assertEquals(View.GONE, view.verifiedView.getVisibility());
        assertEquals("北京", view.cityView.getText().toString());
        List<WeatherModel.HourlyForecastBean> hours = loaded(view, null);
        // Position 1 is the current hour: nowView shows its text and temperature and its label
        // reads 现在, while positions 0 and 2 show their hour.
        assertEquals(hours.get(1).text + " " + hours.get(1).temp + "℃", view.nowView.getText().toString());
        assertEquals(hours.get(0).getHour() + "时", label(view.chart, 0));
        assertEquals("现在", label(view.chart, 1));
        assertEquals(hours.get(2).getHour() + "时", label(view.chart, 2));
    }

    @Test
    public void weatherScreenShowsViewAndBackFinishes() throws Exception {
        MainActivity main = MainActivityTest.start();
        WeatherActivity.startActivity(main, "key");
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WeatherView view = ((MyWeatherView) activity.findViewById(R.id.myWeatherView)).weatherView;
        assertEquals(View.VISIBLE, view.unverifiedView.getVisibility());
        loaded(view, null);
        activity.findViewById(R.id.iv_weather_style_4_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedFetchToastsAndShowsError() throws Exception {
        MainActivity main = MainActivityTest.start();
        // Stored after start's own value so this broken base is the one the screen launched next
        // uses.
        PreferenceUtil.put("weather_url", WeatherServer.start() + "missing/");
        WeatherView view = launchMain(main).get().weatherView;
        MainActivityTest.await(() -> view.nowView.getText().length() != 0);
        assertEquals("获取天气失败！", view.nowView.getText().toString());
        assertEquals("获取天气失败！", MainActivityTest.toast());
    }

    @Test
    public void locatedCityWeatherWithPermissionAndLocationOn() throws Exception {
        shadowOf(app).grantPermissions(LOCATION);
        WeatherView view = launchMain().get().weatherView;
        Address address = new Address(Locale.CHINA);
        address.setLocality("上海市");
        // Depends on the launched screen having already built WeatherUtils.geocoder; the shadow
        // then answers any lookup with this single address.
        shadowOf(WeatherUtils.geocoder).setFromLocation(Collections.singletonList(address));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.2);
        location.setLongitude(121.5);
        // Delivers the fix to listeners registered on the location manager; the geocoder shadow
        // then turns it into 上海市.
        shadowOf(locationManager).simulateLocation(location);
        loaded(view, null);
        assertEquals("上海市", view.cityView.getText().toString());
    }

    @Test
    public void storedCityAndToastWithLocationOff() throws Exception {
        shadowOf(app).grantPermissions(LOCATION);
        // With location off the screen toasts and keeps the stored city, 北京, yet still loads its
        // forecast.
        shadowOf(locationManager).setLocationEnabled(false);
        WeatherView view = launchMain().get().weatherView;
        assertEquals("未开启定位服务！", MainActivityTest.toast());
        assertEquals("北京", view.cityView.getText().toString());
        loaded(view, null);
    }

    @Test
    public void guideOnFirstEntryAndCityPickedInPicker() throws Exception {
        ActivityController<WeatherMainActivity> controller = launchMain();
        WeatherMainActivity activity = controller.get();
        WeatherView view = activity.weatherView;
        assertEquals(View.VISIBLE, view.guideView.getVisibility());
        // Tapping the guide hides it and stores is_first_into as false, so later entries skip it.
        view.guideView.performClick();
        assertEquals(View.GONE, view.guideView.getVisibility());
        assertFalse(PreferenceUtil.getBoolean("is_first_into", true));
        assertEquals(LOCATION[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        List<WeatherModel.HourlyForecastBean> beijing = loaded(view, null);
        view.cityView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, intent).setup().get();
        // Clicks list position 2, asserted below to be 广州.
        picker.listView.performItemClick(null, 2, 2);
        assertTrue(picker.isFinishing());
        // The choice shows only after a pause and resume of the screen.
        controller.pause().resume();
        assertEquals("广州", view.cityView.getText().toString());
        loaded(view, beijing);
        // isSelectBack is expected to be false again once the pick is applied.
        assertFalse(PreferenceUtil.getBoolean("isSelectBack", true));
    }
}
