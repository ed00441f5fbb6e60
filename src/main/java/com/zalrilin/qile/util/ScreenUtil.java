/*
 * Keeps one shared instance that measures the screen once, plus helpers that act on the last
 * Activity passed to getInstance. Width and height come from the display of the Activity given on
 * the first call. Later calls only replace the stored Activity, which getStatusBarHeight and both
 * full-screen methods use.
 */
package com.zalrilin.qile.util;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * 获取和设置和屏幕相关的参数
 */
public class ScreenUtil {
    private static final String TAG = "ScreenUtil";
    private int screenWidth;    //手机屏幕分辨率宽度
    private int screenHeight;   //手机屏幕分辨率高度
    private static ScreenUtil screenUtil;
    /**
     * Set by getInstance before the constructor runs, because the constructor reads its display
     * from it.
     */
    private static Activity mContext;

    /**
     * 在构造方法中计算手机的分辨率
     */
    private ScreenUtil() {
        Display display = mContext.getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        LogUtil.i(TAG, "过时屏幕宽度为" + screenWidth + "屏幕高度为" + screenHeight);
        LogUtil.i(TAG, "屏幕状态栏为" + getStatusBarHeight());
    }

    /**
     * 获取ScreenUtil的实例对象
     */
    public static ScreenUtil getInstance(Activity context) {
        mContext = context;
        if (screenUtil == null) {
            // Double-checked locking: the lock is taken only while no instance exists yet.
            synchronized (ScreenUtil.class) {
                if (screenUtil == null) {
                    screenUtil = new ScreenUtil();
                }
            }
        }
        return screenUtil;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    //状态栏
    public int getStatusBarHeight() {
        int result = 0;
        // Reads the platform's own status_bar_height dimension and returns 0 when the platform has
        // no such resource.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 设置手机屏幕全屏化
     */
    public void setScreenFull() {
        // The platform throws if requestWindowFeature is called after the content view is set, so
        // call this before setContentView.
        mContext.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 隐藏全面屏底部全面屏三大金刚键
     */
    public void setScreenFullAll() {
        Window window = mContext.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            Class paramsClass = lp.getClass();
            // Cutout mode and the immersive-sticky flag are read by reflection. On a platform
            // without these fields a NoSuchFieldException is caught and no system UI flags are
            // applied. The cutout mode is written first, so it may already be changed when the
            // later lookup fails.
            Field shortEdgesField = paramsClass.getDeclaredField("LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES");
            Field cutoutModeField = paramsClass.getField("layoutInDisplayCutoutMode");
            int shortEdgesValue = shortEdgesField.getInt(null);
            cutoutModeField.setInt(lp, shortEdgesValue);
            final Field immersiveStickyField = View.class.getDeclaredField("SYSTEM_UI_FLAG_IMMERSIVE_STICKY");
            final int immersiveStickyValue = immersiveStickyField.getInt(null);
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            uiOptions = uiOptions | immersiveStickyValue;
            mContext.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

}
