/*
 * Stand-in for the maker's base SDK preferences (bafenyilib): the current app's SharedPreferences
 * (the file utilcodex's SPUtils uses; SPUtils.getInstance() itself would keep the first app's).
 */
package com.raldator.zh.bafenyilib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class PreferenceUtil {

    static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            sp().edit().putBoolean(key, (Boolean) value).commit();
        } else {
            sp().edit().putString(key, String.valueOf(value)).commit();
        }
    }
}
