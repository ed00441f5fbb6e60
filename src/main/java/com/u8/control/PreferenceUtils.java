/*
 * The channel glue's settings, in one SharedPreferences file; initPreferenceUtils must run first.
 */
package com.u8.control;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    /**
     * Null until initPreferenceUtils has run, and every getter and setter dereferences it.
     */
    private static SharedPreferences preferences;

    public static void initPreferenceUtils(Context context) {
        // The application context is used so the static field never holds an Activity. The file is
        // u8_preference, private to this app.
        preferences = context.getApplicationContext().getSharedPreferences("u8_preference", Context.MODE_PRIVATE);
    }

    public static boolean getPrefBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void setPrefBoolean(String key, boolean value) {
        // commit writes synchronously and returns only once the value is stored.
        preferences.edit().putBoolean(key, value).commit();
    }

    public static int getPrefInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }
}
