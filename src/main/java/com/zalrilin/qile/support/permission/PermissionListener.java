/*
 * Receives a permission request's outcome as two arrays, the granted permissions and the denied
 * ones.
 */
package com.zalrilin.qile.support.permission;

/**
 * 权限申请结果
 */
public interface PermissionListener {

    void permissionGranted(String[] permissions);

    void permissionDenied(String[] permissions);
}
