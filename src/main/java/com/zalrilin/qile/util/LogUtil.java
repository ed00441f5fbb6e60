/*
 * The SDK layer's log switch: i writes through android.util.Log while logging is on, and debug
 * turns it on or off (GameManager.debug).
 */
package com.zalrilin.qile.util;

import android.util.Log;

public class LogUtil {

    private static boolean isDebug = true;

    public static void debug(boolean debug) {
        isDebug = debug;
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }
}
