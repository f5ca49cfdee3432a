package helper.module.weather.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class WeatherUtils {
    public interface LocationCallback { void onLocation(String city); }
    public static int dp2px(float dp) { return (int) dp; }
    public static boolean isFastClick() { return false; }
    public static void adaptTopView(Activity activity, View topView) { }
    public static boolean hasPermissions(Context context, String[] permissions) { return false; }
    public static boolean isLocationEnabled(Context context) { return false; }
    public static void prepareLocation(Context context) { }
    public static void requestLocation(Activity activity, LocationCallback callback) { }
}
