/*
 * Stand-in for the maker's base SDK preferences (bafenyilib): the app's SharedPreferences,
 * through utilcodex's SPUtils.
 */
package com.raldator.zh.bafenyilib.util;

import com.blankj.utilcode.util.SPUtils;

public class PreferenceUtil {

    public static String getString(String key, String defValue) {
        return SPUtils.getInstance().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return SPUtils.getInstance().getBoolean(key, defValue);
    }

    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            SPUtils.getInstance().put(key, (Boolean) value, true);
        } else {
            SPUtils.getInstance().put(key, String.valueOf(value), true);
        }
    }
}
