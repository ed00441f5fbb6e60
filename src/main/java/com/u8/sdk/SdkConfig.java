/*
 * This build's channel settings: the activity the privacy launcher opens, the agreement and privacy
 * pages (empty: the built-in pages), and the channel id.
 */
package com.u8.sdk;

public class SdkConfig {

    /** 同意隐私协议后打开的游戏Activity */
    public static final String ACTION_PRIVACY_ACTIVITY = "com.zalrilin.qile.activity.GameActivity";

    /** 用户协议地址，空则使用默认页面 */
    public static final String ACTION_AGREEMENT_URL = "";

    /** 隐私协议地址，空则使用默认页面 */
    public static final String ACTION_YINSI_URL = "";

    /** 渠道号 */
    public static final String CHANNEL = "bravitor";
}
