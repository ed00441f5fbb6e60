/*
 * The SDK control switches that gameSDKControls hands to the game.
 */
package com.zalrilin.qile.bean;

import android.content.Context;

public class SdkControlBean {

    private static SdkControlBean sdkControlBean;

    public int USE_PRIVACY = 1;         //隐私协议 1开启 0关闭
    public int USE_PRIVACY_CHECK = 0;   //登录屏蔽协议页面 1开启 0关闭
    public int USE_MINI_GAME = 0;       //小游戏 1开启 0关闭

    private SdkControlBean() {
    }

    public static synchronized SdkControlBean getInstance(Context context) {
        if (sdkControlBean == null) {
            sdkControlBean = new SdkControlBean();
        }
        return sdkControlBean;
    }

    @Override
    public String toString() {
        return "SdkControlBean : USE_PRIVACY = " + USE_PRIVACY + " ,USE_PRIVACY_CHECK = " + USE_PRIVACY_CHECK
                + " ,USE_MINI_GAME = " + USE_MINI_GAME;
    }
}
