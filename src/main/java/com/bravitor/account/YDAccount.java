/*
 * Facade the game calls for account, payment and lifecycle events, passing most work on to the
 * BraviTorSDK singleton. init must come first: it stores the activity, app id, open key and
 * callback in static fields, then starts BraviTorSDK with the activity and callback. exit depends
 * on that stored activity. Many lifecycle hooks and the analytics init methods only log or do
 * nothing. Exiting goes through MiCommplatform's exit dialog, and a flag keeps a second dialog
 * from opening while one is pending.
 */
package com.bravitor.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.u8.sdk.SdkConfig;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;

public class YDAccount {
	
    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static YDAccount instance;
    
    /**
     * This and the three statics below are written only by init and read without needing the
     * instance.
     */
    public static YDCallBack mYDCallBack;

    public static Activity ydActivity;

    public static String ydAppId;

    public static String ydOpenKey;

    private YDAccount(){

    }

    public static YDAccount getInstance(){
        if (instance == null){
            instance = new YDAccount();
        }
        return instance;
    }

    public void onNewIntent(Intent intent) {

    }

    public void onRestart() {

    }

    public void onStart(){

    }

    public void onStop(){

    }

    public void onResume(Activity activity){
    	
    }

    public void onPause(Activity activity) {
    	
    }

    public void onDestroy(){
        BraviTorSDK.getInstance().onDestroy();
    }

    /**
     * Does nothing until init has stored an activity, because the exit dialog is shown on it.
     */
    public void exit(){
        if (ydActivity != null) {
            exitXiaomi();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    	
    }
    public boolean bindGameUserId(String str){
    	return false;
    }

    /**
     * Both overloads return the build-time channel; here the context is ignored and the value is
     * only logged.
     */
    public String getChannelInfo(Context context) {
    	Log.e("hz","getChannelInfo :" + SdkConfig.CHANNEL);
        return SdkConfig.CHANNEL;
    }

    public String getChannelInfo() {
    	return SdkConfig.CHANNEL;
    }

    public void submitExtraData(String userinfo) {
    	Log.e("hz", "userInfo:" + userinfo);
    	BraviTorSDK.getInstance().onEventCreateRole(userinfo);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    	Log.e("hz", "grantResults = " + grantResults);
    	Log.e("hz", "requestCode = " + requestCode);
    	Log.e("hz", "permissions = " + permissions);
    }

    public void init(Activity activity, String appId, String openKey, YDCallBack ydCallBack){
    	mYDCallBack = ydCallBack;
    	ydActivity = activity;
        ydAppId = appId;
        ydOpenKey = openKey;
        // Runs after the statics are assigned, so their values are already set when BraviTorSDK
        // starts.
        BraviTorSDK.getInstance().initSDK(ydActivity,mYDCallBack);
    }
    
    public void initDataEye(final Activity activity, String dataEyeId){
        Log.e("hz", "dataEyeId = "+dataEyeId);
    }
    
    public void initReYun(Activity activity, String reYunId) {
        Log.e("hz", "reYunAppKey: "+reYunId);
    }
    
    public void initTouTiaoData(final Activity activity, int touTiaoId){
        Log.e("hz", "touTiaoId = "+touTiaoId);
    }

    public void goRealName(Activity activity){

    }

    public void login(Activity activity){
        BraviTorSDK.getInstance().login();
    }

    public void logout(Activity activity){
        BraviTorSDK.getInstance().logout();
    }

    /**
     * ctx and cpSubMchId are accepted but not passed on.
     */
    public void pay(Context ctx, String orderId, String orderName, String cpExt, String yordianGoodId, int price,
                    String cpNotifyUrl, String cpSubMchId){
        BraviTorSDK.getInstance().pay(orderId, orderName, cpExt, yordianGoodId, price, cpNotifyUrl);
    }

    /**
     * Same as the overload above, except that originJsonInfo is also forwarded.
     */
    public void pay(Context ctx, String orderId, String orderName, String cpExt, String yordianGoodId, int price,
                    String cpNotifyUrl, String cpSubMchId, String originJsonInfo){
        BraviTorSDK.getInstance().pay(orderId, orderName, cpExt, yordianGoodId, price, cpNotifyUrl, originJsonInfo);
    }

    public void exitXiaomi(){
        Log.e("hz", "exitXiaomi");
    	// Set while an exit dialog is pending, so repeated exit calls are ignored until the user
    	// answers.
    	if (isFinished) {
    		Log.e("hz", "isFinished return");
			return;
		}
    	isFinished = true;
    	MiCommplatform.getInstance().miAppExit(ydActivity,new OnExitListner() {
    		@Override
    		public void onExit(int errorcode) {
    			Log.e("hz", "MiErrorCode.MI_XIAOMI_EXIT : " + errorcode);
    			// 10001: 用户确认退出
    			if(errorcode == 10001){
    				Log.e("hz", "MI_XIAOMI_EXITa");
    				ydActivity.finish();
    				// Finishing first and then killing the process ends the game completely.
    				android.os.Process.killProcess(android.os.Process.myPid());
    				Log.e("hz", "MI_XIAOMI_EXITb");
    			}else{
    				// Any other code means the game keeps running, so the flag is cleared and a
    				// later exit can show the dialog again.
    				isFinished = false;
    			}
    		}
    	});
    }
    
    /**
     * Instance field reached only through the singleton. It is true from the moment the exit
     * dialog is requested until a result other than 10001 arrives.
     */
    private boolean isFinished = false;
}
