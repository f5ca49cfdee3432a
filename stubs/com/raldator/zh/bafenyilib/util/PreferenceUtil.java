/*
 * Stand-in for the maker's base SDK preferences (bafenyilib): the app's SharedPreferences.
 */
package com.raldator.zh.bafenyilib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Stores values in "bfy_preferences"; put saves Booleans as booleans, other values as strings.
 */
public class PreferenceUtil {

    private static SharedPreferences preferences() {
        return Utils.getApp().getSharedPreferences("bfy_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            preferences().edit().putBoolean(key, (Boolean) value).commit();
        } else {
            preferences().edit().putString(key, String.valueOf(value)).commit();
        }
    }
}
