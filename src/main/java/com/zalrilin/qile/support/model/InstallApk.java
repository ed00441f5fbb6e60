/*
 * Starts installing a downloaded APK. It checks that the file exists, makes it world-readable with
 * chmod, and opens the system installer through an ACTION_VIEW intent with the package-archive
 * MIME type. It then kills the app's own process. On Android N and later the file is handed over
 * as a FileProvider content URI; older versions get a plain file URI.
 */
package com.zalrilin.qile.support.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.zalrilin.qile.bean.PackageBean;
import com.zalrilin.qile.util.LogUtil;

import java.io.File;
import java.io.IOException;

public class InstallApk {
    private static final String TAG = "InstallApk";
    private static Context mContext;

    /**
     * Runs chmod as a separate process and waits for it to end, without checking its exit status;
     * a failure to start it or an interrupted wait is caught.
     */
    public static void chmod(String permission, String path) {
        try {
            String[] command = new String[]{"chmod", permission, path};
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command).waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }

    }

    public static void installApk(Context context, String downloadApkPath) {
        mContext = context;

        File file = new File(downloadApkPath);
        if (!file.exists()) {
            //确定文件存在
            return;
        }

        // 提升权限
        chmod("644", downloadApkPath);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LogUtil.i(TAG, "版本大于 N ，开始使用 fileProvider 进行安装");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus ".qileFileprovider" and must match a provider
            // declared for this app, or getUriForFile throws.
            intent.setDataAndType(FileProvider.getUriForFile(mContext, PackageBean.getInstance(mContext).getPackageName() + ".qileFileprovider", file), "application/vnd.android.package-archive");
        } else {
            LogUtil.i(TAG, "版本不大于 N,正常进行安装");
            intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
        }

        mContext.startActivity(intent);
        // Nothing after this line runs; the installer keeps running as its own activity.
        android.os.Process.killProcess(android.os.Process.myPid());

    }
}
