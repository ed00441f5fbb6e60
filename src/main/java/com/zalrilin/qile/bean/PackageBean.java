/*
 * Holds the game's own package name, version and display name as a process-wide singleton. The
 * getters read the current context and cache each result in a public field. getInstance replaces
 * the static context on every call, even when the instance already exists. toString prints only
 * the fields, so a value appears there only after its getter has run.
 */
package com.zalrilin.qile.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zalrilin.qile.util.GetResource;
import com.zalrilin.qile.util.LogUtil;

import java.io.Serializable;

/**
 * 得到游戏自身包信息的类
 */

public class PackageBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final String TAG = "PackageBean";
    public String apkName;//应用名称

    public String packageName;//应用包名

    public String versionName;//应用版本名称

    public int versionCode;//应用版本号

    private static Context mContext;

    private static PackageBean packageBean;

    private PackageBean() {

    }

    /**
     * Double-checked creation under a class lock. The context is assigned outside the lock, and
     * the last caller's context wins.
     */
    public static PackageBean getInstance(Context context) {
        mContext = context;
        if (packageBean == null) {
            synchronized (PackageBean.class) {
                if (packageBean == null) {
                    packageBean = new PackageBean();
                }
            }
        }

        return packageBean;
    }

    public PackageInfo getPackageInfo() {

        PackageInfo info = null;

        try {

            // Returns null when the lookup throws NameNotFoundException, so callers must check for
            // null.
            info = mContext.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return info;

    }

    public String getApkName() {

        apkName = GetResource.getResourceString(mContext, "game_name");
        LogUtil.i(TAG, "执行了 apkName = "+ apkName);
        return apkName;

    }

    public String getPackageName() {

        return packageName = mContext.getPackageName();

    }

    public String getVersionName() {

        PackageInfo info = this.getPackageInfo();
        // When info is null, the previous value is kept, which is null if the lookup has never
        // succeeded.
        if (info != null) {
            versionName = info.versionName;
        }
        return versionName;

    }

    public int getVersionCode() {

        PackageInfo info = this.getPackageInfo();
        // When info is null, the previous value is kept, which is 0 if the lookup has never
        // succeeded.
        if (info != null) {
            versionCode = info.versionCode;
        }
        return versionCode;

    }


    /**
     * No getters are called here, so unfetched fields print as null or 0.
     */
    public String toString() {

        return "PackageBean : apkName = " + apkName + " ,packageName = " + packageName + " ,versionName = " + versionName
                + " ,versionCode = " + versionCode;

    }
}
