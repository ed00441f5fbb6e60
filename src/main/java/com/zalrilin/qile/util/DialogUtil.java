/*
 * Helpers for dialogs: blocking dismissal, inflating a layout found by name, and sizing a dialog
 * window as a fraction of the screen size that ScreenUtil measures.
 */
package com.zalrilin.qile.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtil {

    public static void dialogNoCancel(final Dialog dialog) {
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public static View getView(Context context, String resource) {
        int id = GetResource.getResourceLayoutID(context, resource);
        // A missing layout gives id 0 from GetResource, which inflate rejects with a
        // Resources.NotFoundException.
        return View.inflate(context, id, null);
    }

    public static void setWindowDialog(Activity context, Dialog dialog, double widthScale, double heightScale) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();// 获取对话框当前的参数值
        window.setGravity(Gravity.CENTER);
        //强制横屏
        p.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        // Scales are fractions of the screen. For example, a 1920-pixel width with widthScale 0.8
        // gives 1536, and the cast drops any fractional part.
        p.width = (int) (ScreenUtil.getInstance(context).getScreenWidth() * widthScale);
        p.height = (int) (ScreenUtil.getInstance(context).getScreenHeight() * heightScale);
        window.setAttributes(p);
    }

}
