/*
 * Starts PermissionActivity for a permission request and keeps the request's listener, under the
 * request's key, where PermissionActivity reports to it; fetchListener takes it back when that
 * activity ends. Also the grant checks and the way to this app's settings page.
 */
package com.zalrilin.qile.support.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import java.io.Serializable;

public class PermissionsControl {

    /** 当前申请的回调 */
    public static PermissionListener permissionListener;
    /**
     * Pairs with permissionListener: only the request whose key matches can claim the listener.
     */
    private static String listenerKey;

    /** 拒绝后的提示框文字 */
    public static class TipInfo implements Serializable {
        /**
         * Fixed because TipInfo travels as a Serializable intent extra under tip.
         */
        private static final long serialVersionUID = 1L;
        public String title;
        public String content;
        public String cancel;
        public String ensure;

        public TipInfo(String title, String content, String cancel, String ensure) {
            this.title = title;
            this.content = content;
            this.cancel = cancel;
            this.ensure = ensure;
        }
    }

    public static void requestPermission(Context context, PermissionListener listener, String[] permission, boolean showTip, TipInfo tipInfo) {
        // nanoTime gives each request a new key. A newer request overwrites both key and listener,
        // so an older PermissionActivity's fetchListener then gets null.
        listenerKey = String.valueOf(System.nanoTime());
        permissionListener = listener;
        Intent intent = new Intent(context, PermissionActivity.class);
        // NEW_TASK lets the activity start from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("permission", permission);
        intent.putExtra("key", listenerKey);
        intent.putExtra("showTip", showTip);
        intent.putExtra("tip", tipInfo);
        context.startActivity(intent);
    }

    /** 请求结果全部允许 */
    public static boolean isGranted(int[] grantResults) {
        // A null or empty result counts as not granted, so a request that returned nothing never
        // reports success.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        // One denied entry is enough: {GRANTED, DENIED} returns false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 已拥有全部权限 */
    public static boolean hasPermission(Context context, String[] permissions) {
        // An empty array returns true, since no permission is missing, unlike isGranted, which
        // returns false for empty.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 打开本应用的设置页面 */
    public static void gotoSetting(Activity activity) {
        // Started from the given activity, so no NEW_TASK flag is needed here.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /** 取回并清除 key 对应的回调 */
    public static PermissionListener fetchListener(String key) {
        // A null or stale key returns null and leaves the current listener in place.
        if (key == null || !key.equals(listenerKey)) {
            return null;
        }
        PermissionListener listener = permissionListener;
        // Clearing both makes the listener one-shot: a second fetch with the same key returns
        // null.
        permissionListener = null;
        listenerKey = null;
        return listener;
    }
}
