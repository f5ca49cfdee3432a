/*
 * Stand-in for the maker's base SDK remote config (bafenyilib): the remote values are read from
 * the plain settings file "bfy_config" (keys updateVersion, adServer and any other parameter),
 * which the start and the tests fill; the app's version code comes from its package.
 */
package com.raldator.zh.bafenyilib.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

public class BFYConfig {

    public static String getUpdateVersion() {
        return getOtherParamsForKey("updateVersion", "0");
    }

    public static String getAppVersionCode() {
        try {
            return String.valueOf(Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    public static String getAdServer() {
        return getOtherParamsForKey("adServer", "");
    }

    public static String getOtherParamsForKey(String key, String defValue) {
        return Utils.getApp().getSharedPreferences("bfy_config", Context.MODE_PRIVATE).getString(key, defValue);
    }
}
