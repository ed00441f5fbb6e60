/*
 * Connects the game's generic SDK layer (AsPlatformSDK) to YDAccount for login, payment, role
 * reporting and Activity lifecycle forwarding. init reads the channel params into static fields,
 * starts three async fetches of control flags, and reports success at once. gameInitSuccess then
 * runs sdkInit, and its onInitResult callback sets isInit; gameLoginSDK waits for that flag before
 * opening the login UI. onLoginResult fills the inherited account fields, which gamePaySDK and
 * gameTransferClick read later. gameSDKControls serialises whatever flag values have arrived by
 * the time it is called.
 */
package com.zalrilin.qile.sdk;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.zalrilin.qile.activity.GameActivity;
import com.zalrilin.qile.bean.PayOrderBean;
import com.zalrilin.qile.bean.SdkControlBean;
import com.zalrilin.qile.http.HttpManager;
import com.zalrilin.qile.http.HttpURL;
import com.zalrilin.qile.listener.ExitGameListener;
import com.zalrilin.qile.listener.InitListener;
import com.zalrilin.qile.listener.PaySDKListener;
import com.zalrilin.qile.util.IsEmpty;
import com.zalrilin.qile.util.LogUtil;
import com.zalrilin.qile.util.MakeText;
import com.zalrilin.qile.util.ThreadPoolUtil;
import com.bravitor.account.OnResultListener;
import com.bravitor.account.YDAccount;
import com.bravitor.account.YDCallBack;
import com.bravitor.account.YDTool;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformSDK  extends AsPlatformSDK {
    private static final String TAG = "PlatformSDK";
    /**
     * Set only by the onInitResult callback registered in sdkInit; gameLoginSDK polls it to decide
     * whether YDAccount is ready for login.
     */
    private boolean isInit;
    /**
     * Static so that every instance and the anonymous callbacks share the values that init copied
     * from GameManager.gameParam.
     */
    private static String app_id;
    private static String app_openKey;
    private static String app_productNo;
    private static String app_dataeye_Sign;
    private static String app_toutiaoId;
    private PaySDKListener paySDKListener;// 游戏充值回调

    //SDK控制变量
    private int sdk_privacySwitch = 1;//默认1,开启隐私协议  0关闭
    /**
     * These three flags start at their defaults and are later overwritten by the async results
     * that init starts, so readers may see either value.
     */
    private int sdk_privacyCheckInfo = 0;//默认0，关闭登录屏蔽协议页面  1开启
    private volatile int sdk_miniGameCheck = 0;//默认0，关闭小游戏，1开启


    // 小游戏控制参数接口
    private static String controlUrl  = HttpURL.BASE_URL_PYTHON + "/thirdpay/web/bravitor_control";
    /**
     * Registers one YDCallBack that receives every account event; it is called from
     * gameInitSuccess and again by the gameLoginSDK retry while isInit is still false.
     */
    private void sdkInit() {
        YDAccount.getInstance().init(GameManager.gameActivity, app_id, app_openKey, new YDCallBack() {

            // Switching account and logging out both end in gameReturnLogin, so the game treats
            // the two events the same way.
            @Override
            public void onSwitchAccount() {
                LogUtil.i(TAG, "sdk onSwitchAccount");
                // 切换账号，退回游戏登录界面之后，执行接口
                gameReturnLogin();
            }

            @Override
            public void onPayResult(String result) {
                LogUtil.i(TAG, "sdk onPayResult : result = " + result);
            }

            @Override
            public void onLogout() {
                LogUtil.i(TAG, "sdk onLogout");
                // 登出之后，退回游戏登录界面，执行接口
                gameReturnLogin();
            }

            @Override
            public void onLoginResult(String result) {
                LogUtil.i(TAG, "sdk onLoginResult");
                try {

                    // Any missing or mistyped key throws JSONException, which is only printed;
                    // fields assigned before the failing key keep their new values.
                    JSONObject jsonObject = new JSONObject(result);
                    sdk_openID = jsonObject.getString("uid");
                    // The game-side id is the SDK uid with a fixed prefix, e.g. uid "123" becomes
                    // "bravitor_123".
                    game_openID = "bravitor_"+sdk_openID;
                    // The "key" field is stored as sdk_token and the "token" field as
                    // sdk_timestamp; both are passed on as they stand to gameSaveLoginInfo.
                    sdk_token = jsonObject.getString("key");
                    sdk_timestamp = jsonObject.getString("token");

                    // 登录成功，返回游戏登录界面existSDKUser=false，执行接口
                    gameSaveLoginInfo(sdk_openID, game_openID, sdk_token, sdk_timestamp, sdk_login_extra);

                    //实名制判断
                    String birthday  = jsonObject.getString("birthday");
                    // The login info is saved before this point, so if birthday or authState is
                    // missing the login still counts and only the real-name step is skipped.
                    int checkFlag  = jsonObject.getInt("authState");//0—未实名
                    LogUtil.i(TAG, "当前用户 sdk_openID = "+sdk_openID+" ,birthday = "+birthday+" ,是否实名= "+checkFlag);
                    // Only an authState of exactly 0 opens the real-name flow; any other value
                    // goes on without a prompt.
                    if (checkFlag==0){
                        YDAccount.getInstance().goRealName(GameManager.gameActivity);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onInitResult(String result) {
                LogUtil.i(TAG, "sdk onInitResult : result = " + result);
                // The content of result is not checked, so any init callback unblocks gameLoginSDK.
                isInit = true;
            }

            @Override
            public void onAuthenticationInfo(String result){
                LogUtil.i(TAG, "sdk onAuthenticationInfo : result = " + result);
                try {
                    // Parse errors here are only printed and change no state.
                    JSONObject jsonObject = new JSONObject(result);
                    // 只校验字段存在，取值不使用
                    jsonObject.getString("birthday");
                    jsonObject.getString("idCipher");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * 退出游戏
     *
     * @param exitGameListener
     */
    @Override
    public void exitGame(ExitGameListener exitGameListener) {
        super.exitGame(exitGameListener);
        // The base class runs first with the listener; YDAccount.exit is then called with no
        // argument.
        YDAccount.getInstance().exit();
    }


    /**
     * 玩家切换帐号
     */
    @Override
    public void gameChangeAccount() {
        super.gameChangeAccount();
        // Only YDAccount's logout is started here; the return to the login screen happens when its
        // onLogout callback calls gameReturnLogin.
        YDAccount.getInstance().logout(GameManager.gameActivity);
    }


    @Override
    public void gameInitSuccess() {
        super.gameInitSuccess();
        // YDAccount is initialised only after the game reports init success, not in init, so login
        // cannot start before this runs.
        sdkInit();
        // Each optional init runs only when its param is non-empty; app_toutiaoId must parse as an
        // int or parseInt throws.
        if (!IsEmpty.isEmpty(app_dataeye_Sign)) {
            YDAccount.getInstance().initDataEye(GameManager.gameActivity, app_dataeye_Sign);
        }
        if (!IsEmpty.isEmpty(app_toutiaoId)) {
            YDAccount.getInstance().initTouTiaoData(GameManager.gameActivity, Integer.parseInt(app_toutiaoId));
        }
    }

    @Override
    public void gameLoginSDK() {
        super.gameLoginSDK();
        LogUtil.i(TAG, "执行了gameLoginSDK, isInit = " + isInit);
        // When init is still pending, a retry runs 2000 ms later on the calling thread's Looper,
        // and the method returns without logging in.
        if (!isInit) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Re-entering gameLoginSDK either logs in or schedules another retry, so this
                    // repeats every 2 s until isInit is true; sdkInit is run again on each tick
                    // that still finds it false.
                    gameLoginSDK();
                    if (!isInit) {
                        sdkInit();
                    }
                }
            }, 2000);
            return;
        }
        YDAccount.getInstance().login(GameManager.gameActivity);
    }


    //CP 在获得订单信息之后，调用SDK的支付接口，拉起SDK中的支付框。
    @Override
    public void gamePaySDK(final PayOrderBean orderBean, PaySDKListener paySDKListener) {
        super.gamePaySDK(orderBean, paySDKListener);
        // 订单为空时基类已提示，这里不再继续
        if (orderBean == null) {
            return;
        }
        // 打开支付SDK, 打开loading
        paySDKListener.paySDKOpen();
        // The listener is stored in the field for later use; paySDKOpen has already been called,
        // even for orders that return early below.
        this.paySDKListener = paySDKListener;

        // pay_money is a string; only the exact text "0" is rejected as a failed payment, and the
        // SDK is not called for it.
        if ("0".equals(orderBean.pay_money)) {
            LogUtil.i(TAG, "执行了支付失败，请检查pay_money");
            paySDKListener.paySDKFail();
            return;
        }
        // The amount is parsed to an int, so "600" is sent as 600; non-numeric text throws
        // NumberFormatException. The payer is the sdk_openID saved at the last login.
        YDAccount.getInstance().pay(GameActivity.gameActivity, orderBean.pay_order, orderBean.store_name, sdk_openID, app_productNo, Integer.parseInt(orderBean.pay_money), orderBean.pay_extra,"", "");
    }

    //是否启用SDK,可视化SDK控制参数勾选
    @Override
    public boolean gameUseSDK() {
        // A constant true, so the third-party SDK path is always used.
        return true;//启用第三方sdk
    }

    //获取sdk控制参数
    @Override
    public String gameSDKControls() {
        //不启用隐私协议:sdk_privacySwitch=0;
        //SDK默认启用隐私协议:sdk_privacySwitch=1;

        SdkControlBean bean = SdkControlBean.getInstance(GameManager.gameActivity);
        // The shared bean is overwritten with the current field values, which are either defaults
        // or results from init's async callbacks.
        bean.USE_PRIVACY = sdk_privacySwitch;
        bean.USE_PRIVACY_CHECK = sdk_privacyCheckInfo;
        bean.USE_MINI_GAME = sdk_miniGameCheck;

        LogUtil.i(TAG, "SdkControlBean：" + bean.toString());

        // If building the JSON fails, an empty string is returned, e.g.
        // {"USE_PRIVACY":1,"USE_PRIVACY_CHECK":0,"USE_MINI_GAME":0} when nothing has arrived yet.
        String jsonInfo = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("USE_PRIVACY", bean.USE_PRIVACY);
            jsonObject.put("USE_PRIVACY_CHECK", bean.USE_PRIVACY_CHECK);
            jsonObject.put("USE_MINI_GAME", bean.USE_MINI_GAME);

            jsonInfo = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i(TAG, "执行了gameSDKControls： " + jsonInfo);
        return jsonInfo;
    }

    @Override
    public void gameTransferClick() {
        super.gameTransferClick();
        // The click is reported with the sdk_openID from the last onLoginResult; the callback only
        // logs the result.
        YDTool.getInstance().reportClick(GameManager.gameActivity, "YOUR_REPORT_APP_ID", sdk_openID, "HUAWEI_TW_TRANSFER",new OnResultListener() {
            @Override
            public void onResult(int statusCode, String message) {
                Log.e("hz", "statusCode:" +statusCode);
                Log.e("hz", "message:" + message);
                LogUtil.i(TAG, "执行了 reportClick statusCode = " + statusCode  + " ,message = "+message);
            }
        });
    }

    /**
     * 获取SDK参数,进行初始化
     *
     * @param initListener
     */
    @Override
    public void init(InitListener initListener) {
        super.init(initListener);
        // All five params are read before any check, so the optional ones are stored even when a
        // required one is empty.
        app_id = GameManager.getInstance().gameParam("app_id");
        app_openKey = GameManager.getInstance().gameParam("app_openKey");
        app_productNo = GameManager.getInstance().gameParam("app_productNo");
        app_dataeye_Sign = GameManager.getInstance().gameParam("app_dataeye_Sign");
        app_toutiaoId = GameManager.getInstance().gameParam("app_toutiaoId");
        // A missing app_id, app_openKey or app_productNo shows a toast and returns, so
        // initListener.initSuccess is never called.
        if (IsEmpty.isEmpty(app_id)) {
            MakeText.toast(GameManager.gameActivity, "渠道参数app_id为空，请检查");
            return;
        }
        // appOpenKey
        if (IsEmpty.isEmpty(app_openKey)) {
            MakeText.toast(GameManager.gameActivity, "渠道参数app_openKey为空，请检查");
            return;
        }
        // appProductNo
        if (IsEmpty.isEmpty(app_productNo)) {
            MakeText.toast(GameManager.gameActivity, "渠道参数app_productNo为空，请检查");
            return;
        }

        //SDK控制参数，隐私协议1开启，0关闭
        YDTool.getInstance().getPrivacyInfo(app_id, app_openKey, YDAccount.getInstance().getChannelInfo(), new OnResultListener() {
            @Override
            public void onResult(int statusCode, String message) {
                Log.e("getPrivacyInfo", "statusCode:" +statusCode);
                Log.e("getPrivacyInfo", "message:" + message);
                // The raw statusCode becomes the privacy flag, so the flag takes whatever code the
                // callback reports.
                sdk_privacySwitch=statusCode;
            }
        });
        //SDK控制参数，登录屏蔽协议1开启，0关闭
        YDTool.getInstance().getPrivacyCheckInfo(app_id, app_openKey, YDAccount.getInstance().getChannelInfo(), new OnResultListener() {
            @Override
            public void onResult(int statusCode, String message) {
                Log.e("getPrivacyCheckInfo", "statusCode:" +statusCode);
                Log.e("getPrivacyCheckInfo", "message:" + message);
                // Same pattern: statusCode is stored directly as the login-page check flag.
                sdk_privacyCheckInfo=statusCode;
            }
        });

        //SDK控制参数，小游戏显示0关闭,1开启
        ThreadPoolUtil.threadCachedPool().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pooled background thread because httpPost is a blocking network call.
                Map<String, Object> params = new HashMap<>();
                params.put("appID", app_id);
                params.put("openKey", app_openKey);
                params.put("channel", YDAccount.getInstance().getChannelInfo());
                String httpRespond = new HttpManager(GameManager.gameActivity).httpPost(controlUrl, HttpManager.getHttpParams(params), "");

                try {
                    JSONObject jsonObject = new JSONObject(httpRespond);
                    int code = jsonObject.getInt("code");
                    // Only code 0 changes sdk_miniGameCheck; any other code or a parse failure
                    // leaves the default 0.
                    if (code == 0) {
                        sdk_miniGameCheck = jsonObject.getJSONObject("data").getInt("status");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Success is reported before any of the three control results arrive, so they may still be
        // pending when gameSDKControls runs.
        initListener.initSuccess();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each lifecycle hook calls the base class first and then forwards the same event to
        // YDAccount; some pass GameManager.gameActivity instead of the arguments.
        YDAccount.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YDAccount.getInstance().onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YDAccount.getInstance().onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        YDAccount.getInstance().onPause(GameManager.gameActivity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        YDAccount.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        YDAccount.getInstance().onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        YDAccount.getInstance().onResume(GameManager.gameActivity);
    }

    @Override
    public void onStart() {
        super.onStart();
        YDAccount.getInstance().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        YDAccount.getInstance().onStop();
    }




    //==========================================上传角色信息start=========================================
    public void updateUserInfo(String type) {

        // Fills the fields YDAccount expects from roleBean, with fixed placeholder values for the
        // data this game does not track.
        JSONObject extendInfo = new JSONObject();
        try {
            extendInfo.put("type", type);                //判断当前用户数据请求类型
            extendInfo.put("zoneid", roleBean.server_id);             //当前的区服ID
            extendInfo.put("zonename", roleBean.server_name);      //当前的区服名称
            extendInfo.put("roleid",roleBean.role_id);      //当前用户角色ID
            extendInfo.put("rolename", roleBean.role_name);          //角色名称
            extendInfo.put("professionid", "0");       //角色职业ID
            extendInfo.put("profession", "无");           //角色职业名称
            extendInfo.put("gender", "无");               //当前用户的性别
            extendInfo.put("professionroleid", 0);    //职业角色ID
            extendInfo.put("professionrolename", "无");        //职业角色名称
            extendInfo.put("rolelevel", roleBean.role_lv);               //角色等级
            extendInfo.put("power",0);                 //战力
            extendInfo.put("vip", roleBean.role_vip_lv);                    //VIP等级
            extendInfo.put("rolecreatetime",roleBean.role_create_time);      //角色创建时间
            extendInfo.put("balanceid",0);            //差异化ID
            extendInfo.put("balancename","无");             //差异化名称
            extendInfo.put("balancenum",0);             //差异化数值
            extendInfo.put("partyid",0);               //公会ID，如果没有公会，则默认值是0
            extendInfo.put("partyname","无");             //公会名称，如果没有公会，则默认是无
            extendInfo.put("partyroleid",0);          //公会职位ID，如果没有公会，则默认为0
            extendInfo.put("partyrolename","无");           //公会职位，如果没有公会，则默认无


            LogUtil.i(TAG, "执行了用户数据上报jsonInfo："+extendInfo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Submitted even if a put threw partway, in which case only the fields added before the
        // failure are sent.
        YDAccount.getInstance().submitExtraData(extendInfo.toString());
    }

    @Override
    public void uploadGameData(int type, Object data) {
        super.uploadGameData(type, data);
        // The data argument is not read; values come from roleBean. Type codes other than 101,
        // 102, 103 and 109 are ignored after the base call.
        switch (type) {
            //上报角色创建
            case 101:
                updateUserInfo("createRole");
                break;
            //上报进入游戏
            case 102:
                updateUserInfo("enterServer");
                break;
            //上报等级升级
            case 103:
                updateUserInfo("levelUp");
                break;
            //上报退出游戏
            case 109:
                updateUserInfo("exitServer");
                break;
        }
    }

}
