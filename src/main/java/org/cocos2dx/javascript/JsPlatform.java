/*
 * Exposes the game's native platform features as static entry points for the JavaScript layer,
 * each logging its call through LogUtil under one tag. Most entry points forward their arguments
 * straight to the shared GameActivity on the caller's thread and pass any result back unchanged.
 * The anti-addiction, return-to-login and save-login paths go the other way: they move onto the GL
 * thread and run a JavaScript call through Cocos2dxJavascriptJavaBridge.evalString. Every
 * forwarding method depends on the gameActivity field, so the activity must exist before this
 * class is first used.
 */
package org.cocos2dx.javascript;

import com.zalrilin.qile.activity.GameActivity;
import com.zalrilin.qile.util.LogUtil;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * All members are static, so callers never need an instance and all calls share the one activity
 * reference below.
 */
public class JsPlatform {
    /**
     * Every log line in this class uses this tag.
     */
    private static final String TAG = "JsPlatform";
    /**
     * The reference is copied once, when the class is initialized. If GameActivity.gameActivity is
     * still null then, or is later replaced, this field does not follow it, and every forwarding
     * call uses whatever value was copied.
     */
    public static GameActivity gameActivity = GameActivity.gameActivity;

    /**
     * AppsFlyer事件
     *
     * @param name（事件名称）
     * @param params（事件属性）
     */
    public static void gameAFEvent(String name, String params) {
        LogUtil.i(TAG, "执行了 gameAFEvent");
        // The name and params strings are handed over as they are, with no parsing or checking
        // here.
        gameActivity.gameAFEvent(name, params);
    }

    /**
     * 防沉迷信息
     *
     * @param useSdkCheckCard
     * @param birthday
     * @param sdkUid
     */
    public static void gameAntiAddiction(final String useSdkCheckCard, final String birthday, final String sdkUid) {
        // The evalString call must run on the GL thread, so this work is queued there and the
        // method returns before the JavaScript runs.
        gameActivity.runOnGLThread(new Runnable() {
            public void run() {
                LogUtil.i(TAG, "执行了 gameAntiAddiction(final String useSDKCheckIDCard, final String birthday, final String sdkUid)");
                // 转义反斜杠、引号和换行，作为JS字符串字面量传入
                String strUseSdkCheckCard = "\"" + useSdkCheckCard.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r") + "\"";
                // Backslashes are doubled before quotes are escaped. In the other order, the
                // backslash added before each quote would be doubled again. Example: a"b\c becomes
                // "a\"b\\c" as a literal. A null argument throws when the runnable runs on the GL
                // thread, not in the caller.
                String strBirthday = "\"" + birthday.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r") + "\"";
                String strSdkUid = "\"" + sdkUid.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r") + "\"";
                LogUtil.i(TAG, "执行了 gg.sdkMgr.gameAntiAddiction(" + strUseSdkCheckCard + "," + strBirthday + "," + strSdkUid + ");");
                // The three quoted values become the arguments of gg.sdkMgr.gameAntiAddiction, in
                // the order the method receives them.
                Cocos2dxJavascriptJavaBridge.evalString("gg.sdkMgr.gameAntiAddiction(" + strUseSdkCheckCard + "," + strBirthday + "," + strSdkUid + ");");
            }
        });
    }

    /**
     * AppStore评分
     */
    public static void gameAppStoreScore() {
        LogUtil.i(TAG, "执行了 gameAppStoreScore");
        gameActivity.gameAppStoreScore();
    }

    /**
     * Apple绑定
     */
    public static void gameAppleLink() {
        LogUtil.i(TAG, "执行了 gameAppleLink");
        gameActivity.gameAppleLink();
    }

    /**
     * 游戏切换账号接口
     */
    public static void gameChangeAccount() {
        LogUtil.i(TAG, "执行了 gameChangeAccount");
        gameActivity.gameChangeAccount();
    }

    /**
     * 游戏内控制接口
     */
    public static void gameControl(String params) {
        LogUtil.i(TAG, "执行了 gameControl");
        gameActivity.gameControl(params);
    }

    /**
     * 游戏内客服接口
     */
    public static void gameCustomerService() {
        LogUtil.i(TAG, "执行了 gameCustomerService");
        gameActivity.gameCustomerService();
    }

    /**
     * 游戏内客服控制接口
     */
    public static boolean gameCustomerServiceControl() {
        LogUtil.i(TAG, "执行了 gameCustomerServiceControl");
        // The boolean comes straight from the activity, with no default or caching here.
        return gameActivity.gameCustomerServiceControl();
    }

    /**
     * 删除账号
     */
    public static void gameDeleteAccount() {
        LogUtil.i(TAG, "执行了 gameDeleteAccount");
        gameActivity.gameDeleteAccount();
    }

    /**
     * 设备标识
     */
    public static String gameDevices() {
        LogUtil.i(TAG, "执行了 gameDevices");
        // The device identifier string is whatever the activity returns.
        return gameActivity.gameDevices();
    }

    /**
     * 选服上报
     */
    public static void gameEnterServer(String params) {
        LogUtil.i(TAG, "执行了 gameEnterServer");
        gameActivity.gameEnterServer(params);
    }

    /**
     * Google绑定
     */
    public static void gameGoogleLink() {
        LogUtil.i(TAG, "执行了 gameGoogleLink");
        gameActivity.gameGoogleLink();
    }

    /**
     * 游戏初始化成功通知
     */
    public static void gameInitSuccess() {
        LogUtil.i(TAG, "执行了 gameInitSuccess");
        gameActivity.gameInitSuccess();
    }

    /**
     * 安装新安装包
     */
    public static void gameInstallAPK(String filePath) {
        LogUtil.i(TAG, "执行了 gameInstallAPK");
        gameActivity.gameInstallAPK(filePath);
    }

    /**
     * 角色升级通知
     */
    public static void gameLevelUp(final int level) {
        LogUtil.i(TAG, "执行了 gameLevelUp");
        // The int level is passed on without range checks.
        gameActivity.gameLevelUp(level);

    }

    /**
     * 游戏内登录接口
     */
    public static void gameLogin(String params) {
        LogUtil.i(TAG, "执行了 gameLogin");
        gameActivity.gameLogin(params);
    }

    /**
     * 显示登录
     */
    public static void gameLoginSDK() {
        LogUtil.i(TAG, "执行了 gameLoginSDK");
        gameActivity.gameLoginSDK();
    }

    /**
     * This overload also logs gameParams and calls the activity's one-argument gameLoginSDK. The
     * no-argument version above calls the no-argument one.
     */
    public static void gameLoginSDK(String gameParams) {
        LogUtil.i(TAG, "执行了 gameLoginSDK, gameParams = " + gameParams);
        gameActivity.gameLoginSDK(gameParams);
    }

    public static String gameName() {
        LogUtil.i(TAG, "执行了 gameName");
        // The name string is whatever the activity returns.
        return gameActivity.gameName();
    }

    /**
     * 获取app的版本号
     */
    public static int gamePackageVersionCode() {
        LogUtil.i(TAG, "执行了 gamePackageVersionCode");
        // The value is the activity's version code, returned as is.
        return gameActivity.gamePackageVersionCode();
    }

    /**
     * 取app更新⽤的版本名称;
     */
    public static String gamePackageVersionName() {
        LogUtil.i(TAG, "执行了 gamePackageVersionName");
        return gameActivity.gamePackageVersionName();
    }

    /**
     * 充值
     */
    public static void gameRechargeGoods(String gameParams) {
        LogUtil.i(TAG, "执行了 gameRechargeGoods");
        gameActivity.gameRechargeGoods(gameParams);
    }

    /**
     * 充值结果回调
     */
    public static void gameRechargeResultCallback(String gamePayCallbackParams) {
        LogUtil.i(TAG, "执行了 gameRechargeResultCallback");
        gameActivity.gameRechargeResultCallback(gamePayCallbackParams);
    }

    /**
     * 重启App
     */
    public static void gameRestartAPP() {
        LogUtil.i(TAG, "执行了 gameRestartAPP");
        gameActivity.gameRestartAPP();
    }

    /**
     * 返回登录
     */
    public static void gameReturnLogin() {
        // Queued on the GL thread like the other evalString paths. Nothing is passed from Java, so
        // no escaping is needed.
        gameActivity.runOnGLThread(new Runnable() {
            public void run() {
                LogUtil.i(TAG, "执行了 gameReturnLogin");
                // Calls SDKManager.java_call_js.GameReturnLogin with no arguments.
                Cocos2dxJavascriptJavaBridge.evalString("SDKManager.java_call_js.GameReturnLogin();");
            }
        });


    }

    /**
     * SDK控制全量接口
     */
    public static String gameSDKControls() {
        LogUtil.i(TAG, "执行了 gameSDKControls");
        // The string is returned unchanged, so any parsing is left to the JavaScript caller.
        return gameActivity.gameSDKControls();
    }

    /**
     * 保存登录信息
     */
    public static void gameSaveLoginInfo(final String openId, final String token, final String timestamp, final String extra) {
        gameActivity.runOnGLThread(new Runnable() {
            public void run() {
                LogUtil.i(TAG, "执行了 gameSaveLoginInfo(final String sdkOpenID, final String sdkToken, final String sdkTimestamp, final String sdkExtra)");
                // 转义反斜杠、引号和换行，作为JS字符串字面量传入
                String strOpenId = "\"" + openId.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r") + "\"";
                // Same escaping as the other fields: backslashes first, then quotes and line
                // breaks, then the value is wrapped in double quotes.
                String strToken = "\"" + token.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r") + "\"";
                String strTimestamp = "\"" + timestamp.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r") + "\"";
                String strExtra = "\"" + extra.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r") + "\"";
                // 日志中不输出token
                LogUtil.i(TAG, "执行了 SDKManager.java_call_js.GameSaveLoginInfo(" + strOpenId + ",\"***\"," + strTimestamp + "," + strExtra + ");");
                // Only the log line above swaps the token for ***. The script built here still
                // carries the full escaped token, with arguments in the order openId, token,
                // timestamp, extra.
                Cocos2dxJavascriptJavaBridge.evalString("SDKManager.java_call_js.GameSaveLoginInfo(" + strOpenId + "," + strToken + "," + strTimestamp + "," + strExtra + ");");
            }
        });
    }

    /**
     * Apple绑定按钮接口
     */
    public static boolean gameShowAppleLink() {
        LogUtil.i(TAG, "执行了 gameShowAppleLink");
        // Like the other gameShow methods, this returns the activity's answer directly.
        return gameActivity.gameShowAppleLink();
    }

    /**
     * 删除账号按钮接口
     */
    public static boolean gameShowDeleteAccount() {
        LogUtil.i(TAG, "执行了 gameShowDeleteAccount");
        return gameActivity.gameShowDeleteAccount();
    }

    /**
     * Google绑定按钮接口
     */
    public static boolean gameShowGoogleLink() {
        LogUtil.i(TAG, "执行了 gameShowGoogleLink");
        return gameActivity.gameShowGoogleLink();
    }

    /**
     * TA静态属性
     */
    public static void gameTASuperProperties(String eventProperties) {
        LogUtil.i(TAG, "执行了 gameTASuperProperties");
        // The properties string is forwarded as is.
        gameActivity.gameTASuperProperties(eventProperties);
    }

    /**
     * TA事件上报
     */
    public static void gameTATrackEvent(String eventName, String eventProperties) {
        LogUtil.i(TAG, "执行了 gameTATrackEvent");
        gameActivity.gameTATrackEvent(eventName, eventProperties);
    }

    /**
     * TA用户属性
     */
    public static void gameTAUserProperties(String userProperties, String isSet) {
        LogUtil.i(TAG, "执行了 gameTAUserProperties");
        // isSet stays a String here and is passed through without being turned into a boolean.
        gameActivity.gameTAUserProperties(userProperties, isSet);
    }

    /**
     * 转移点击接口
     */
    public static void gameTransferClick() {
        LogUtil.i(TAG, "执行了 gameTransferClick");
        gameActivity.gameTransferClick();
    }

    public static boolean gameUseSDK() {
        LogUtil.i(TAG, "执行了 gameUseSDK");
        // Returns the activity's flag, with no fallback if the activity gives nothing useful.
        return gameActivity.gameUseSDK();
    }

    public static void gameUserCenterClick() {
        LogUtil.i(TAG, "执行了 gameUserCenterClick");
        gameActivity.gameUserCenterClick();
    }

    public static boolean gameUserCenterShow() {
        LogUtil.i(TAG, "执行了 gameUserCenterShow");
        return gameActivity.gameUserCenterShow();
    }

    /**
     * One-argument overload that passes only the id to the activity's matching method.
     */
    public static void gameUserGameData(final int nid) {
        LogUtil.i(TAG, "执行了 gameUserGameData");
        gameActivity.gameUserGameData(nid);
    }

    /**
     * Two-argument overload: the properties string goes with the id to the activity's two-argument
     * version. Both overloads write the same log text, so the log cannot tell them apart.
     */
    public static void gameUserGameData(final int nid, final String properties) {
        LogUtil.i(TAG, "执行了 gameUserGameData");
        gameActivity.gameUserGameData(nid, properties);
    }


}
