/*
 * This app's package facts and the query strings that the SDK backend's requests carry.
 */
package com.u8.control;

import android.content.Context;
import android.content.pm.PackageManager;
import android.webkit.WebSettings;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class PackageUtils {

    /** 设备OAID，由OAID SDK取得后填入，未取得时为空 */
    public static String oaid = "";

    /**
     * Asks WebView for this device's default user agent string.
     */
    public static String getUa(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    /**
     * Falls back to 0 when the package manager cannot find this package's info.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** key=value&key=value，按key排序，value经URL编码 */
    public static String mapToString(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        // A TreeMap copy sorts the keys, so {b=2, a="x y"} gives a=x+y&b=2 whatever the order of
        // the map passed in. A null value is sent as the text null.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                sb.append(entry.getKey()).append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Every Java platform supports UTF-8, so this branch is not expected to run.
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
