/*
 * Looks up resources of this package by name at run time instead of through R constants. Each
 * lookup calls Resources.getIdentifier with a fixed resource type and the context's package name,
 * logs a message when nothing matches, and returns the id unchanged.
 */
package com.zalrilin.qile.util;

import android.content.Context;

public class GetResource {
    private static final String TAG = "GetResource";

    public static int getResourceAnimID(Context context, String res_name) {
        // getIdentifier returns 0 for an unknown name, so callers of every id method must check
        // for 0 before using the result.
        int id = context.getResources().getIdentifier(res_name, "anim", context.getPackageName());
        if (id <= 0) {
            LogUtil.i(TAG, "getResourceAnimID找不到资源id : 资源名 = " + res_name);
        }
        return id;
    }

    public static int getResourceDrawableID(Context context, String res_name) {
        int id = context.getResources().getIdentifier(res_name, "drawable", context.getPackageName());
        if (id <= 0) {
            LogUtil.i(TAG, "getResourceDrawableID找不到资源id : 资源名 = " + res_name);
        }
        return id;
    }

    public static int getResourceID(Context context, String res_name) {
        int id = context.getResources().getIdentifier(res_name, "id", context.getPackageName());
        if (id <= 0) {
            LogUtil.i(TAG, "getResourceID找不到资源id : 资源名 = " + res_name);
        }
        return id;
    }

    public static int getResourceLayoutID(Context context, String res_name) {
        int id = context.getResources().getIdentifier(res_name, "layout", context.getPackageName());
        if (id <= 0) {
            LogUtil.i(TAG, "getResourceLayoutID找不到资源id : 资源名 = " + res_name);
        }
        return id;
    }

    /**
     * Unlike the id methods, this one resolves the text itself and returns an empty string rather
     * than 0 for an unknown name, so callers can't tell a missing string from an empty one.
     */
    public static String getResourceString(Context context, String res_name) {
        String result = "";
        int id = context.getResources().getIdentifier(res_name, "string", context.getPackageName());
        if (id > 0) {
            result = context.getResources().getString(id);
        } else {
            LogUtil.i(TAG, "getResourceString找不到资源id : 资源名 = " + res_name);
        }
        return result;
    }

    public static int getResourceStringID(Context context, String res_name) {
        int id = context.getResources().getIdentifier(res_name, "string", context.getPackageName());
        if (id <= 0) {
            LogUtil.i(TAG, "getResourceStringID找不到资源id : 资源名 = " + res_name);
        }
        return id;
    }

    public static int getResourceStyleID(Context context, String res_name) {
        int id = context.getResources().getIdentifier(res_name, "style", context.getPackageName());
        if (id <= 0) {
            LogUtil.i(TAG, "getResourceStyleID找不到资源id : 资源名 = " + res_name);
        }
        return id;
    }

}
