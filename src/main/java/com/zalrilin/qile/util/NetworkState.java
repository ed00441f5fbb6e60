/*
 * Reads the active network from the system ConnectivityManager; isNetworkConnect treats any
 * connected type, mobile or Wi-Fi alike, as online.
 */
package com.zalrilin.qile.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkState {

    /**
     * @return 当前网络类型：-1 无网络，否则为 ConnectivityManager 的类型（0 移动网络，1 WIFI）
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // An active network that is not yet connected counts as no network, the same as having
        // none.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }

    public static boolean isNetworkConnect(Context context) {
        return getNetWorkState(context) != -1;
    }
}
