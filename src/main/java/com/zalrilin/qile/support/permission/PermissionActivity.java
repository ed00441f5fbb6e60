/*
 * Asks for the runtime permissions passed in the "permission" extra, reports the outcome to
 * PermissionsControl.permissionListener, then finishes. onCreate reads the extras and tip texts.
 * onResume either reports an immediate grant or asks the system. onRequestPermissionsResult
 * reports a grant or, when showTip is set, shows a dialog that offers the settings screen. The
 * isRequireCheck flag makes onResume alternate between checking and skipping, so a resume after
 * the system prompt sends no second request, while a resume after settings checks again.
 */
package com.zalrilin.qile.support.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.zalrilin.qile.util.GetResource;
import com.zalrilin.qile.util.LogUtil;

import java.io.Serializable;

public class PermissionActivity extends Activity {
    private static final String TAG = "PermissionActivity";
    private static final int PERMISSION_REQUEST_CODE = 0x40;
    /**
     * True when the next onResume should check or request; onResume clears it after sending a
     * request and sets it again on the following resume.
     */
    private boolean isRequireCheck;
    private String[] permission;
    private boolean showTip;
    /**
     * Used only to call PermissionsControl.fetchListener when the activity is destroyed.
     */
    private String key;
    private PermissionsControl.TipInfo tipInfo;
    private String defaultTitle;
    private String defaultContent;
    private String defaultCancel;
    private String defaultEnsure;

    private void permissionsDenied() {
        LogUtil.i(TAG, "执行了permissionListener = " + PermissionsControl.permissionListener);
        if (PermissionsControl.permissionListener != null) {
            PermissionsControl.permissionListener.permissionDenied(permission);
        }
        finish();
    }

    private void permissionsGranted() {
        if (PermissionsControl.permissionListener != null) {
            PermissionsControl.permissionListener.permissionGranted(permission);
        }
        finish();
    }

    private void requestPermissions(String[] permission) {
        ActivityCompat.requestPermissions(this, permission, PERMISSION_REQUEST_CODE);
    }

    /**
     * Requests external storage write and phone state with the tip dialog enabled; the listener
     * only logs. A missing "_set" string comes back empty, and the dialog then uses the matching
     * default text.
     */
    public static void setPermissionActivity(Context context) {
        String title = GetResource.getResourceString(context, "permission_activity_title_set");
        String content = GetResource.getResourceString(context, "permission_activity_content_set");
        String cancel = GetResource.getResourceString(context, "permission_activity_cancle_set");
        String ensure = GetResource.getResourceString(context, "permission_activity_ensure_set");
        // 设置权限获取提示
        PermissionsControl.TipInfo tipInfo = new PermissionsControl.TipInfo(title, content, cancel, ensure);

        PermissionsControl.requestPermission(context,new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                LogUtil.i(TAG, "permissions用户允许访问存储和电话权限");
            }

            @Override
            public void permissionDenied(String[] permissions) {
                LogUtil.i(TAG, "permissions用户拒绝访问存储和电话权限");
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE},true,tipInfo);
    }

    /**
     * 创建提示框，引导用户手动打开权限
     */
    private void showMissingPermissionDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(TextUtils.isEmpty(tipInfo.title) ? defaultTitle : tipInfo.title);
            builder.setMessage(TextUtils.isEmpty(tipInfo.content) ? defaultContent : tipInfo.content);

            // 拒绝: 通知权限被拒绝并关闭页面
            builder.setNegativeButton(TextUtils.isEmpty(tipInfo.cancel) ? defaultCancel : tipInfo.cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            permissionsDenied();
                        }
                    });
             builder.setPositiveButton(TextUtils.isEmpty(tipInfo.ensure) ? defaultEnsure : tipInfo.ensure,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                                PermissionsControl.gotoSetting(PermissionActivity.this);
                        }
                    });

        // The dialog can't be dismissed, so the user must pick a button. The positive button opens
        // settings without finishing, and the next onResume checks again.
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no "permission" extra there is nothing to request, so the activity closes without
        // calling the listener.
        if (getIntent() == null || !getIntent().hasExtra("permission")) {
            finish();
            return;
        }
        isRequireCheck = true;
        permission = getIntent().getStringArrayExtra("permission");
        key = getIntent().getStringExtra("key");
        showTip = getIntent().getBooleanExtra("showTip",true);
        // The "tip" extra must be a PermissionsControl.TipInfo or the cast below throws. The
        // defaults are loaded before it so that a missing tip can be built from them.
        Serializable tip = getIntent().getSerializableExtra("tip");
        defaultTitle = GetResource.getResourceString(this, "permission_activity_title_default");
        defaultContent = GetResource.getResourceString(this, "permission_activity_content_default");
        defaultCancel = GetResource.getResourceString(this, "permission_activity_cancle_default");
        defaultEnsure = GetResource.getResourceString(this, "permission_activity_ensure_default");
        if (tip == null) {
            // 没有设置权限获取提示
            tipInfo = new PermissionsControl.TipInfo(defaultTitle, defaultContent, defaultCancel,defaultEnsure);
        } else {
            tipInfo = (PermissionsControl.TipInfo) tip;
        }
    }

    @Override
    protected void onDestroy() {
            PermissionsControl.fetchListener(key);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A grant needs our request code, results that PermissionsControl.isGranted accepts, and
        // hasPermission confirming them; every other case is handled as a refusal.
        if (requestCode == PERMISSION_REQUEST_CODE && PermissionsControl.isGranted(grantResults)
                && PermissionsControl.hasPermission(this,permissions)) {
            LogUtil.i(TAG, "执行了permissionsGranted");
            permissionsGranted();
        } else {
            if (showTip) {
                showMissingPermissionDialog();
            } else {
                permissionsDenied();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: on the first resume with permissions missing, the request is sent and the flag
        // cleared. The resume after the system prompt only sets the flag again. A resume after
        // returning from settings then reports a grant if the permissions are now held.
        if (isRequireCheck) {
            if (PermissionsControl.hasPermission(this, permission)) {
                permissionsGranted();
            } else {
                requestPermissions(permission);
                isRequireCheck = false;
            }
        } else {
            isRequireCheck = true;
        }
    }

}
