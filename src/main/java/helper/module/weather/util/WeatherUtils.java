/*
 * Collects the weather screen's helpers: click debouncing on a shared static timestamp, status-bar
 * padding, permission and location checks, and a position-to-city lookup. requestLocation picks a
 * cached fix or waits for one, then locate resolves the city on a new thread with the shared
 * geocoder and posts the city, or a failure toast, to the UI thread.
 */
package helper.module.weather.util;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.core.location.LocationManagerCompat;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class WeatherUtils {

    public interface LocationCallback {
        void onLocation(String city);
    }

    /**
     * Starts at -1000 so the first check sees a gap of at least 1000 ms and never counts as fast.
     */
    public static long lastClickTime = -1000;

    /** Turns a location fix into a city name; made by prepareLocation. */
    public static Geocoder geocoder;

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    /**
     * True when the last click was less than 500 ms ago.
     */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = now - lastClickTime < 500;
        // Updated on every call, fast or not: clicks at 1000, 1400 and 1800 ms make the last two
        // fast, since each gap is 400 ms.
        lastClickTime = now;
        return fast;
    }

    /**
     * Lets the content run under a transparent status bar and gives the top view the bar's height.
     */
    public static void adaptTopView(Activity activity, View topView) {
        BarUtils.transparentStatusBar(activity);
        topView.getLayoutParams().height = BarUtils.getStatusBarHeight();
        // Setting the params back makes the view request a new layout; changing the height field
        // alone would not.
        topView.setLayoutParams(topView.getLayoutParams());
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        return PermissionUtils.isGranted(permissions);
    }

    public static boolean isLocationEnabled(Context context) {
        return LocationManagerCompat.isLocationEnabled((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }

    public static void prepareLocation(Context context) {
        geocoder = new Geocoder(context.getApplicationContext(), Locale.CHINA);
    }

    /**
     * Takes the last known fix of an enabled provider, or waits for one, and hands its city to the
     * callback on the UI thread.
     */
    public static void requestLocation(Activity activity, LocationCallback callback) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager.getProviders(true);
        for (String provider : providers) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                locate(activity, location, callback);
                return;
            }
        }
        // With no enabled provider nothing is requested and the callback is never called.
        if (!providers.isEmpty()) {
            manager.requestSingleUpdate(providers.get(0), location -> locate(activity, location, callback), Looper.getMainLooper());
        }
    }

    public static void locate(Activity activity, Location location, LocationCallback callback) {
        if (geocoder == null) {
            prepareLocation(activity);
        }
        // Captured so the thread keeps this instance even if prepareLocation replaces the static
        // field later.
        Geocoder coder = geocoder;
        new Thread(() -> {
            try {
                List<Address> addresses = coder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // Asks for one address; an empty or null list ends the lookup with no callback and
                // no toast.
                if (addresses != null && !addresses.isEmpty()) {
                    activity.runOnUiThread(() -> callback.onLocation(addresses.get(0).getLocality()));
                }
            } catch (IOException e) {
                activity.runOnUiThread(() -> ToastUtils.showShort("定位失败！"));
            }
        }).start();
    }
}
