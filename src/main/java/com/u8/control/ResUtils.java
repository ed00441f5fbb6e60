package com.u8.control;

import android.content.Context;

/**
 * Looks up resources by name in the package that setPkgName gave, which must run first.
 */
public class ResUtils {

    private static Context mContext;
    private static String mPkgName;

    public static void setPkgName(Context context, String pkgName) {
        mContext = context;
        mPkgName = pkgName;
    }

    public static int getStyle(String name) {
        return mContext.getResources().getIdentifier(name, "style", mPkgName);
    }

    public static int getLayout(String name) {
        return mContext.getResources().getIdentifier(name, "layout", mPkgName);
    }

    public static int getId(String name) {
        return mContext.getResources().getIdentifier(name, "id", mPkgName);
    }
}
