/*
 * Each getter reads afresh: the Android ID through the context's content resolver, and the OS
 * release, brand and model from static Build fields, so only getAndroidId needs a context.
 */
package com.u8.control;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * The device fields that YDTool reports.
 */
public class DeviceUtils {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
