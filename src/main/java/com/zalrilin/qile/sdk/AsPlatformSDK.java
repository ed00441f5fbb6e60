/*
 * Base adapter between the game's script layer and a platform SDK: the game calls these hooks with
 * JSON strings, and the class keeps login identity in static fields and role and purchase data in
 * the shared RoleBean and RolePayBean objects. Events are turned into numbered messages on one
 * Handler, which sends 100 to 109 to uploadGameData and 201 or 202 to gamePaySDK. A purchase goes
 * gameRechargeGoods, then an HTTP order request on a pool thread, then message 201 with a
 * PayOrderBean snapshot, then gamePaySDK, whose listener posts 104 to 106. Login info must be
 * saved before a purchase, or gameRechargeGoods only shows a toast. Most lifecycle and feature
 * hooks are empty here, and uploadGameData only logs and handles logout.
 */
package com.zalrilin.qile.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.zalrilin.qile.activity.GameActivity;
import com.zalrilin.qile.bean.DeviceBean;
import com.zalrilin.qile.bean.GameControlBean;
import com.zalrilin.qile.bean.PackageBean;
import com.zalrilin.qile.bean.PayOrderBean;
import com.zalrilin.qile.bean.RoleBean;
import com.zalrilin.qile.bean.RolePayBean;
import com.zalrilin.qile.bean.SdkControlBean;
import com.zalrilin.qile.bean.SdkTxtBean;
import com.zalrilin.qile.dialog.ShowLoadingDialog;
import com.zalrilin.qile.http.HttpManager;
import com.zalrilin.qile.http.HttpURL;
import com.zalrilin.qile.listener.ExitGameListener;
import com.zalrilin.qile.listener.InitListener;
import com.zalrilin.qile.listener.PaySDKListener;
import com.zalrilin.qile.support.model.InstallApk;
import com.zalrilin.qile.util.GetResource;
import com.zalrilin.qile.util.IsEmpty;
import com.zalrilin.qile.util.LogUtil;
import com.zalrilin.qile.util.MD5;
import com.zalrilin.qile.util.MakeText;
import com.zalrilin.qile.util.NetworkState;
import com.zalrilin.qile.util.ThreadPoolUtil;

import org.cocos2dx.javascript.JsPlatform;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AsPlatformSDK implements IPlatformSDK {
    private static final String TAG = "AsPlatformSDK";

    /**
     * True after gameEnterServer runs and until gameUseSDK, gameLoginSDK(), gameReturnLogin or a
     * gameSaveLoginInfo call that sees it true resets it; gameSaveLoginInfo reads it to tell a
     * fresh login from an account switch inside a server.
     */
    public static boolean isEnterServer = false;
    /**
     * Static, so every instance and the pay flow share one login identity; gameRechargeGoods
     * refuses to create an order while this or game_openID is empty.
     */
    public static String sdk_openID = "";
    public static String game_openID = "";
    public static String sdk_token = "";
    public static String sdk_timestamp = "";
    public static String sdk_login_extra = "";

    /**
     * Role data from gameEnterServer and gameLevelUp; its role_id, not rolePayBean.role_id, goes
     * into the pay_extra string of each order.
     */
    public static RoleBean roleBean = RoleBean.getInstance();
    /**
     * Reused for every purchase: gameRechargeGoods overwrites only the keys present in its JSON,
     * so a key left out keeps the value from the previous purchase.
     */
    public static RolePayBean rolePayBean = RolePayBean.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {

    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Any key event, whatever its key code or action, starts the exit flow, and only exitSuccess
     * is acted on, by posting 109.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        exitGame(new ExitGameListener() {
            @Override
            public void exitSuccess() {
                handler.sendEmptyMessage(109);
            }

            @Override
            public void exitFail() {

            }

            @Override
            public void exitCancel() {

            }
        });
        return false;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void init(InitListener initListener) {

    }

    /**
     * Reports that the game should use the SDK, and also clears isEnterServer so the next
     * gameSaveLoginInfo is treated as a fresh login.
     */
    @Override
    public boolean gameUseSDK() {
        isEnterServer = false;
        return true;
    }

    @Override
    public boolean gameShowDeleteAccount() {
        return false;
    }

    @Override
    public boolean gameCustomerServiceControl() {
        return false;
    }

    @Override
    public boolean gameUserCenterShow() {
        return false;
    }

    @Override
    public boolean gameShowGoogleLink() {
        return false;
    }

    @Override
    public boolean gameShowAppleLink() {
        return false;
    }

    @Override
    public void gameLoginSDK() {
        isEnterServer = false;
    }

    @Override
    public void gameLoginSDK(String gameParams) {
    }

    @Override
    public void gameInitSuccess() {

    }

    @Override
    public void gameChangeAccount() {

    }

    @Override
    public void gameCustomerService() {

    }

    @Override
    public void gameUserCenterClick() {

    }

    @Override
    public void gameTransferClick() {

    }

    @Override
    public void gameDeleteAccount() {

    }

    @Override
    public void gameGoogleLink() {

    }

    @Override
    public void gameAppleLink() {

    }

    /**
     * Reads USER_NAME as both the SDK and the game open id.
     */
    @Override
    public void gameLogin(String gameParams) {
        try {
            JSONObject obj = new JSONObject(gameParams);
            // The value is discarded, but getInt throws when TYPE is missing or not an int, so in
            // that case the open ids below are not assigned and keep their earlier values.
            obj.getInt("TYPE");
            sdk_openID = obj.getString("USER_NAME");
            game_openID = sdk_openID;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void gameLevelUp(int roleLV) {
        // Updates the shared role level before posting 103, so the upload handler sees the new
        // level.
        roleBean.role_lv = roleLV;
        handler.sendEmptyMessage(103);
    }

    @Override
    public void gameUserGameData(int nid, String properties) {

    }

    @Override
    public void gameUserGameData(int nid) {

    }

    /**
     * Fills rolePayBean from the game's purchase JSON, checks login, then creates a server order
     * off the main thread; failures are reported through message 202, and success through 201.
     */
    @Override
    public void gameRechargeGoods(String gamePayParams) {
        try {
            LogUtil.i(TAG, "执行了 gameRechargeGoods gamePayParams : " + gamePayParams);
            JSONObject jsonObject = new JSONObject(gamePayParams);
            if (jsonObject.has("CHANNEL_KEY")) {
                rolePayBean.channel_key = jsonObject.getString("CHANNEL_KEY");
            }
            if (jsonObject.has("OPEN_ID")) {
                rolePayBean.open_id = jsonObject.getString("OPEN_ID");
            }
            if (jsonObject.has("ROLE_ID")) {
                rolePayBean.role_id = jsonObject.getString("ROLE_ID");
            }
            if (jsonObject.has("ROLE_NAME")) {
                rolePayBean.role_name = jsonObject.getString("ROLE_NAME");
            }
            if (jsonObject.has("ROLE_LV")) {
                rolePayBean.role_lv = jsonObject.getInt("ROLE_LV");
            }
            if (jsonObject.has("ROLE_VIP_LV")) {
                rolePayBean.role_vip_lv = jsonObject.getInt("ROLE_VIP_LV");
            }
            if (jsonObject.has("SERVER_ID")) {
                rolePayBean.server_id = jsonObject.getInt("SERVER_ID");
            }
            if (jsonObject.has("SERVER_NAME")) {
                rolePayBean.server_name = jsonObject.getString("SERVER_NAME");
            }
            if (jsonObject.has("OWN_GEM")) {
                rolePayBean.own_gem = jsonObject.getInt("OWN_GEM");
            }
            if (jsonObject.has("STORE_PRICE")) {
                rolePayBean.store_price = jsonObject.getString("STORE_PRICE");
            }
            if (jsonObject.has("STORE_UNIT")) {
                rolePayBean.store_unit = jsonObject.getString("STORE_UNIT");
            }
            if (jsonObject.has("STORE_NAME")) {
                rolePayBean.store_name = jsonObject.getString("STORE_NAME");
            }
            if (jsonObject.has("STORE_ID")) {
                rolePayBean.store_id = jsonObject.getString("STORE_ID");
            }
            if (jsonObject.has("STORE_GIFT")) {
                rolePayBean.store_gift = jsonObject.getString("STORE_GIFT");
            }
            if (jsonObject.has("GET_GOODS")) {
                rolePayBean.get_goods = jsonObject.getString("GET_GOODS");
            }
            if (jsonObject.has("EXTRA_GOODS")) {
                rolePayBean.extra_goods = jsonObject.getString("EXTRA_GOODS");
            }
            if (jsonObject.has("ZHE")) {
                // Stored as an int flag, 1 for true and 0 for false, because it is later formatted
                // into the order URL as a string.
                rolePayBean.zhe = jsonObject.getBoolean("ZHE") ? 1 : 0;
            }
            // Returns before the loading dialog is shown, so nothing needs to be stopped on this
            // path.
            if (IsEmpty.isEmpty(sdk_openID) || IsEmpty.isEmpty(game_openID)) {
                MakeText.toast(GameActivity.gameActivity, GetResource.getResourceString(GameActivity.gameActivity, "qile_pay_check_error"));
                return;
            }
            LogUtil.i(TAG, "支付sdk_openID = " + sdk_openID);
            LogUtil.i(TAG, "支付game_openID = " + game_openID);
            // Shown on the calling thread; it stays up until the handler processes 201 or 202,
            // each of which stops it.
            ShowLoadingDialog.showLoadingDialog(GameActivity.gameActivity);
            //创建订单号
            ThreadPoolUtil.threadCachedPool().execute(new Runnable() {
                // Runs on a pool thread, so results are passed back only through handler messages,
                // never by touching the UI here.
                @Override
                public void run() {
                    String gameRemark = "remark";
                    // For example channel "c1", server 3, store "s9", price "6", time T, role "r1"
                    // and open id "u" give "c1_3_s9_6_T_r1_u"; the timestamp makes each attempt's
                    // extra string different.
                    rolePayBean.pay_extra = rolePayBean.channel_key + "_" + rolePayBean.server_id + "_" + rolePayBean.store_id + "_" + rolePayBean.store_price + "_"
                            + System.currentTimeMillis() + "_" + roleBean.role_id + "_" + game_openID;
                    // The signature is the MD5 of store_id, store_gift and pay_extra joined with
                    // no separator, in that order.
                    String mdkey = MD5.getMD5(rolePayBean.store_id + rolePayBean.store_gift + rolePayBean.pay_extra);
                    // Eleven values fill the URL template in this fixed order, with zhe turned
                    // into a string, so the template's placeholders must match this order and
                    // type.
                    String url = String.format(HttpURL.URL_PAY_ORDER, rolePayBean.channel_key, game_openID, rolePayBean.server_id, rolePayBean.role_id,
                            rolePayBean.store_id, rolePayBean.store_price, gameRemark, rolePayBean.pay_extra, rolePayBean.store_gift, mdkey, "" + rolePayBean.zhe);
                    String data = new HttpManager(GameActivity.gameActivity).httpGET(url);
                    LogUtil.i(TAG, "创建cp支付订单结果 : " + data);
                    // An empty or missing response means the order could not be created, which is
                    // reported as 202.
                    if (IsEmpty.isEmpty(data)) {
                        handler.sendEmptyMessage(202);
                        return;
                    }
                    // With servers_type 10 the response is JSON carrying order_id and pay_money;
                    // pay_money is only assigned here, so in the other branch it keeps whatever it
                    // held before.
                    if (SdkTxtBean.getInstance().servers_type == 10) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            rolePayBean.pay_order = jsonObject.getString("order_id");
                            rolePayBean.pay_money = jsonObject.getString("pay_money");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure clears the order id so the emptiness check below
                            // reports 202.
                            rolePayBean.pay_order = null;
                        }
                    } else {
                        // With any other servers_type the whole response body is used as the order
                        // id.
                        rolePayBean.pay_order = data;
                    }
                    if (IsEmpty.isEmpty(rolePayBean.pay_order)) {
                        handler.sendEmptyMessage(202);
                        return;
                    }
                    // A fresh snapshot, so later changes to the shared rolePayBean do not alter
                    // the order passed on to payment.
                    PayOrderBean payOrderBean = getPayOrderBean();
                    payOrderBean.pay_order = rolePayBean.pay_order;
                    Message message = new Message();
                    message.what = 201;
                    message.obj = payOrderBean;
                    handler.sendMessage(message);
                }
            });
        } catch (JSONException e) {
            // Only a malformed input JSON reaches here; it is reported as 202, which also calls
            // stopLoadingDialog even though the dialog was not yet shown.
            e.printStackTrace();
            LogUtil.i(TAG, "支付异常gameRechargeGoods error");
            handler.sendEmptyMessage(202);
        }
    }

    @Override
    public void gameRechargeResultCallback(String gamePayCallbackParams) {

    }

    /**
     * All three keys are required, and a missing one throws at that point: for example, without
     * GAME_VERSION the channel is updated but version and server keep their old values.
     */
    @Override
    public void gameControl(String gameControlParams) {
        try {
            JSONObject jsonObject = new JSONObject(gameControlParams);
            GameControlBean gameControlBean = GameControlBean.getInstance();
            gameControlBean.gameChannel = jsonObject.getString("CHANNEL_KEY");
            gameControlBean.gameVersion = jsonObject.getString("GAME_VERSION");
            gameControlBean.gameServer = jsonObject.getString("SERVER_IP");
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.i(TAG, "获取gameControl error");
        }
    }

    @Override
    public void gameEnterServer(String gameRoleParams) {
        // Set before parsing, so it stays true even if the JSON below fails to parse.
        isEnterServer = true;
        try {
            LogUtil.i(TAG, "执行了 gameEnterServer gameRoleParams : " + gameRoleParams);
            JSONObject jsonObject = new JSONObject(gameRoleParams);
            if (jsonObject.has("CHANNEL_KEY")) {
                roleBean.channel_key = jsonObject.getString("CHANNEL_KEY");
            }
            if (jsonObject.has("OPEN_ID")) {
                roleBean.open_id = jsonObject.getString("OPEN_ID");
            }
            if (jsonObject.has("ROLE_ID")) {
                roleBean.role_id = jsonObject.getString("ROLE_ID");
            }
            if (jsonObject.has("ROLE_NAME")) {
                roleBean.role_name = jsonObject.getString("ROLE_NAME");
            }
            if (jsonObject.has("ROLE_CREATE_TIME")) {
                roleBean.role_create_time = jsonObject.getLong("ROLE_CREATE_TIME");
            }
            if (jsonObject.has("ROLE_NEW")) {
                roleBean.role_new = jsonObject.getBoolean("ROLE_NEW");
            }
            if (jsonObject.has("ROLE_LV")) {
                roleBean.role_lv = jsonObject.getInt("ROLE_LV");
            }
            if (jsonObject.has("ROLE_VIP_LV")) {
                roleBean.role_vip_lv = jsonObject.getInt("ROLE_VIP_LV");
            }
            if (jsonObject.has("SERVER_ID")) {
                roleBean.server_id = jsonObject.getInt("SERVER_ID");
            }
            if (jsonObject.has("SERVER_NAME")) {
                roleBean.server_name = jsonObject.getString("SERVER_NAME");
            }
            if (jsonObject.has("ARMY_GROUP_NAME")) {
                roleBean.army_group_name = jsonObject.getString("ARMY_GROUP_NAME");
            }
            if (jsonObject.has("OWN_GEM")) {
                roleBean.own_gem = jsonObject.getInt("OWN_GEM");
            }
            // Binds analytics to the role id, which may still be the one from a previous call when
            // ROLE_ID is absent.
            TAUploadData.getInstance().login(roleBean.role_id);
            // A new role posts 101 before 102; both go to the same looper and are handled in that
            // order.
            if (roleBean.role_new) {
                handler.sendEmptyMessage(101);
            }
            handler.sendEmptyMessage(102);
            LogUtil.i(TAG, roleBean.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.i(TAG, "进入服务器异常gameEnterServer error");
        }
    }

    /**
     * Stores the SDK login result in the static fields and forwards it to the script layer.
     */
    @Override
    public void gameSaveLoginInfo(String sdkOpenID, String gameOpenID, String sdkToken, String sdkTimestamp, String sdkExtra) {
        // The token is logged only as a mask, or as empty when none is given.
        LogUtil.i(TAG, "登录sdkOpenID = " + sdkOpenID + " ,gameOpenID = " + gameOpenID
                + " ,sdkToken = " + (IsEmpty.isEmpty(sdkToken) ? "" : "***") + " ,sdkTimestamp = " + sdkTimestamp
                + " ,sdkExtra = " + sdkExtra);
        LogUtil.i(TAG, "执行了gameSaveLoginInfo，isEnterServer = " + isEnterServer);
        sdk_openID = sdkOpenID;
        game_openID = gameOpenID;
        sdk_token = sdkToken;
        sdk_timestamp = sdkTimestamp;
        sdk_login_extra = sdkExtra;
        // A login while a role is inside a server is an account switch: the script layer returns
        // to the login screen and 108 logs the role out of analytics before the new identity is
        // used.
        if (isEnterServer) {
            JsPlatform.gameReturnLogin();
            handler.sendEmptyMessage(108);
            isEnterServer = false;
        }
        JsPlatform.gameSaveLoginInfo(sdkOpenID, sdkToken, sdkTimestamp, sdkExtra);
        // Message 100 is posted only for a non-empty open id, so a cleared login sends no login
        // event.
        if (!IsEmpty.isEmpty(sdkOpenID)) {
            handler.sendEmptyMessage(100);
        }
    }

    /**
     * Clears every stored login value and pushes the same empty values to the script layer before
     * returning it to the login screen.
     */
    @Override
    public void gameReturnLogin() {
        LogUtil.i(TAG, "执行了 gameReturnLogin，isEnterServer = " + isEnterServer);
        sdk_openID = "";
        game_openID = "";
        sdk_token = "";
        sdk_timestamp = "";
        sdk_login_extra = "";
        JsPlatform.gameSaveLoginInfo("", "", "", "");
        JsPlatform.gameReturnLogin();
        handler.sendEmptyMessage(108);
        isEnterServer = false;
    }

    /**
     * Relaunches the app's own launch activity in a fresh task and then ends the current process;
     * nothing happens when the package has no launch intent.
     */
    @Override
    public void gameRestartAPP() {
        final Intent i = GameActivity.gameActivity.getApplication().getPackageManager().getLaunchIntentForPackage(GameActivity.gameActivity.getPackageName());
        if (i != null) {
            LogUtil.i(TAG, "执行了游戏重启，请稍后...");
            // Handler() binds to the calling thread's looper, so the restart runs on that thread
            // 500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // NEW_TASK with CLEAR_TASK starts the launch activity in a new task with no
                    // old activities left on it.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    GameActivity.gameActivity.startActivity(i);
                    GameActivity.gameActivity.overridePendingTransition(0, 0);
                    ActivityManager activityManager = (ActivityManager) GameActivity.gameActivity.getSystemService(Context.ACTIVITY_SERVICE);
                    activityManager.killBackgroundProcesses(GameActivity.gameActivity.getPackageName());
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                    GameActivity.gameActivity.finish();
                }
            }, 500);
        }
    }

    @Override
    public void gameAppStoreScore() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void gameAFEvent(String eventName, String eventJson) {

    }

    /**
     * Splash and update events use the first-event call; role creation and role login first bind
     * analytics to the current role id when one is known, so the event is tied to that role.
     */
    @Override
    public void gameTATrackEvent(String eventName, String eventJson) {
        if ("ta_app_splash".equals(eventName)
                || "ta_app_update".equals(eventName)
        ) {
            TAUploadData.getInstance().trackFirstEvent(eventName, eventJson);
        } else if ("create_role".equals(eventName) || "role_login".equals(eventName)) {
            LogUtil.i(TAG, "执行了 数数事件：" + eventName + " ,role_id = " + roleBean.role_id);
            if (!IsEmpty.isEmpty(roleBean.role_id)) {
                TAUploadData.getInstance().login(roleBean.role_id);
            }
            TAUploadData.getInstance().trackEvent(eventName, eventJson);
        } else {
            TAUploadData.getInstance().trackEvent(eventName, eventJson);
        }
    }

    /**
     * When the game's properties contain account_id, its value is replaced with the current
     * sdk_openID whatever the game sent; otherwise the string is passed through unchanged, and
     * invalid JSON sends nothing.
     */
    @Override
    public void gameTASuperProperties(String superProperties) {
        try {
            JSONObject json = new JSONObject(superProperties);
            if (json.has("account_id")) {
                json.put("account_id", sdk_openID);
                TAUploadData.getInstance().setSuperProperties(json.toString());
            } else {
                TAUploadData.getInstance().setSuperProperties(superProperties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same account_id replacement as gameTASuperProperties, with type passed through to the
     * user-properties call.
     */
    @Override
    public void gameTAUserProperties(String userProperties, String type) {
        try {
            JSONObject json = new JSONObject(userProperties);
            if (json.has("account_id")) {
                json.put("account_id", sdk_openID);
                TAUploadData.getInstance().userProperties(json.toString(), type);
            } else {
                TAUploadData.getInstance().userProperties(userProperties, type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void gameInstallAPK(String installAPKPath) {
        InstallApk.installApk(GameActivity.gameActivity, installAPKPath);
    }

    @Override
    public String gameName() {
        return PackageBean.getInstance(GameActivity.gameActivity).getApkName();
    }

    @Override
    public String gamePackageVersionName() {
        return PackageBean.getInstance(GameActivity.gameActivity).getVersionName();
    }

    @Override
    public int gamePackageVersionCode() {
        return PackageBean.getInstance(GameActivity.gameActivity).getVersionCode();
    }

    /**
     * Reads the flags through GameManager.gameActivity, not GameActivity.gameActivity, and returns
     * an empty string if the JSON cannot be built.
     */
    @Override
    public String gameSDKControls() {
        SdkControlBean sdkControlBean = SdkControlBean.getInstance(GameManager.gameActivity);
        LogUtil.i(TAG, "SdkControlBean：" + sdkControlBean.toString());
        String gameDevices = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("USE_PRIVACY", sdkControlBean.USE_PRIVACY);
            jsonObject.put("USE_PRIVACY_CHECK", sdkControlBean.USE_PRIVACY_CHECK);
            jsonObject.put("USE_MINI_GAME", sdkControlBean.USE_MINI_GAME);
            gameDevices = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i(TAG, "执行了gameSDKControls： " + gameDevices);
        return gameDevices;
    }

    /**
     * Builds a new DeviceBean on each call and returns six device and network fields as JSON, or
     * an empty string if building fails.
     */
    @Override
    public String gameDevices() {
        DeviceBean deviceBean = new DeviceBean(GameActivity.gameActivity);
        LogUtil.i(TAG, "设备信息：" + deviceBean.toString());
        String mac = deviceBean.getMac();
        String deviceID = deviceBean.getDevice_id();
        int network = NetworkState.getNetWorkState(GameActivity.gameActivity);
        String phoneBrand = deviceBean.getBrand();
        String phoneModel = deviceBean.getPhone_model();
        String phoneSystemVersion = deviceBean.getDevice_version();
        String gameDevices = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("MAC", mac);
            jsonObject.put("DEVICE_ID", deviceID);
            jsonObject.put("NETWORK", network);
            jsonObject.put("PHONE_BRAND", phoneBrand);
            jsonObject.put("PHONE_MODEL", phoneModel);
            jsonObject.put("PHONE_SYSTEM_VERSION", phoneSystemVersion);
            gameDevices = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i(TAG, "执行了gameDevices ： " + gameDevices);
        return gameDevices;
    }

    /**
     * Empty in this class; dispatchKeyEvent passes a listener whose exitSuccess posts 109, so the
     * exit flow depends on this method calling that listener.
     */
    public void exitGame(ExitGameListener exitGameListener) {

    }

    /**
     * Reached from 201 with an order and from 202 with null; the null case shows the order-error
     * toast, and in this class a real order is only logged.
     */
    public void gamePaySDK(PayOrderBean payOrderBean, PaySDKListener paySDKListener) {
        if (payOrderBean == null) {
            MakeText.toast(GameActivity.gameActivity, GetResource.getResourceString(GameActivity.gameActivity, "qile_pay_order_error"));
            return;
        }
        // A null listener leaves any listener already attached to the order in place.
        if (paySDKListener != null) {
            payOrderBean.paySDKListener = paySDKListener;
        }
        LogUtil.i(TAG, "执行了 paySDK, payOrderBean = " + payOrderBean.toString());
    }

    /**
     * Copies the purchase fields into a new PayOrderBean; role_lv, role_vip_lv and own_gem are not
     * copied.
     */
    public PayOrderBean getPayOrderBean() {
        PayOrderBean payOrderBean = new PayOrderBean();
        payOrderBean.channel_key = rolePayBean.channel_key;
        payOrderBean.open_id = rolePayBean.open_id;
        payOrderBean.role_id = rolePayBean.role_id;
        payOrderBean.role_name = rolePayBean.role_name;
        payOrderBean.server_id = rolePayBean.server_id;
        payOrderBean.server_name = rolePayBean.server_name;
        payOrderBean.store_price = rolePayBean.store_price;
        payOrderBean.store_unit = rolePayBean.store_unit;
        payOrderBean.store_name = rolePayBean.store_name;
        payOrderBean.store_id = rolePayBean.store_id;
        payOrderBean.store_gift = rolePayBean.store_gift;
        payOrderBean.get_goods = rolePayBean.get_goods;
        payOrderBean.extra_goods = rolePayBean.extra_goods;
        payOrderBean.pay_order = rolePayBean.pay_order;
        payOrderBean.pay_extra = rolePayBean.pay_extra;
        payOrderBean.zhe = rolePayBean.zhe;
        payOrderBean.pay_money = rolePayBean.pay_money;
        return payOrderBean;
    }

    // 100-109 report game events; 201 hands a created order to the payment SDK, 202 reports a failed order
    private Handler handler = new Handler(Looper.myLooper()) {
        // Runs on the looper of the thread that built this object, which is also where messages
        // posted from the pay thread and from pay callbacks are handled.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    uploadGameData(100, null);
                    break;
                case 101:
                    uploadGameData(101, null);
                    break;
                case 102:
                    uploadGameData(102, null);
                    break;
                case 103:
                    uploadGameData(103, null);
                    break;
                case 104:
                    uploadGameData(104, msg.obj);
                    break;
                case 105:
                    uploadGameData(105, msg.obj);
                    break;
                case 106:
                    uploadGameData(106, msg.obj);
                    break;
                case 108:
                    uploadGameData(108, null);
                    break;
                case 109:
                    uploadGameData(109, null);
                    break;
                // A created order: stop the loading dialog and hand the snapshot to the payment
                // step.
                case 201:
                    ShowLoadingDialog.stopLoadingDialog();
                    PayOrderBean payOrderBeanGame = (PayOrderBean) msg.obj;
                    // Each callback posts a message holding the same order object instead of
                    // calling uploadGameData directly, so the upload runs on the handler's thread
                    // whichever thread the payment SDK calls back on.
                    gamePaySDK(payOrderBeanGame, new PaySDKListener() {
                        @Override
                        public void paySDKOpen() {
                            Message message = new Message();
                            message.obj = payOrderBeanGame;
                            message.what = 104;
                            handler.sendMessage(message);
                        }

                        @Override
                        public void paySDKSuccess() {
                            Message message = new Message();
                            message.obj = payOrderBeanGame;
                            message.what = 105;
                            handler.sendMessage(message);
                        }

                        @Override
                        public void paySDKFail() {
                            Message message = new Message();
                            message.obj = payOrderBeanGame;
                            message.what = 106;
                            handler.sendMessage(message);
                        }
                    });
                    break;
                // A failed order: stop the dialog and let gamePaySDK show the error through its
                // null-order path.
                case 202:
                    ShowLoadingDialog.stopLoadingDialog();
                    gamePaySDK(null, null);
                    break;
            }
        }
    };

    /**
     * In this class every type is only logged, and 108 also logs the role out of analytics; obj
     * carries the PayOrderBean for 104 to 106 and is null otherwise.
     */
    public void uploadGameData(int dataType, Object obj) {
        LogUtil.i(TAG, "执行了uploadGameData,type = " + dataType);
        if (dataType == 108) {
            //数数角色退出
            TAUploadData.getInstance().logout();
        }
    }
}
