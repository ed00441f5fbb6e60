/*
 * What GameActivity calls on the platform SDK that SDKInit creates by reflection: the Activity
 * lifecycle and the game's calls from JsPlatform. AsPlatformSDK holds the common behaviour.
 */
package com.zalrilin.qile.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.zalrilin.qile.listener.InitListener;

public interface IPlatformSDK {

    /**
     * The lifecycle methods from here take the same arguments as the Activity callbacks of the
     * same names, so each one can be forwarded unchanged.
     */
    void onCreate(Bundle savedInstanceState);
    void onStart();
    void onRestart();
    void onSaveInstanceState(Bundle outState);
    void onRestoreInstanceState(Bundle savedInstanceState);
    void onResume();
    void onPause();
    void onStop();
    void onConfigurationChanged(Configuration newConfig);
    void onWindowFocusChanged(boolean hasFocus);
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onWindowAttributesChanged(WindowManager.LayoutParams params);
    void onBackPressed();
    /**
     * Returns whether the key event was consumed, as Activity.dispatchKeyEvent does.
     */
    boolean dispatchKeyEvent(KeyEvent event);
    /**
     * Takes no Bundle, so it is a separate call from the lifecycle onCreate above.
     */
    void onCreate();
    /**
     * The outcome comes back through InitListener's initSuccess or initFail rather than a return
     * value.
     */
    void init(InitListener initListener);
    boolean gameUseSDK();
    boolean gameShowDeleteAccount();
    boolean gameCustomerServiceControl();
    boolean gameUserCenterShow();
    boolean gameShowGoogleLink();
    boolean gameShowAppleLink();
    /**
     * Overloaded: one form takes no arguments, the other a game parameter string.
     */
    void gameLoginSDK();
    void gameLoginSDK(String gameParams);
    void gameInitSuccess();
    void gameChangeAccount();
    void gameCustomerService();
    void gameUserCenterClick();
    void gameTransferClick();
    void gameDeleteAccount();
    void gameGoogleLink();
    void gameAppleLink();
    void gameLogin(String gameParams);
    void gameLevelUp(int roleLV);
    void gameUserGameData(int nid, String properties);
    /**
     * Overload of the call above without the properties string.
     */
    void gameUserGameData(int nid);
    void gameRechargeGoods(String gamePayParams);
    void gameRechargeResultCallback(String gamePayCallbackParams);
    void gameControl(String gameControlParams);
    void gameEnterServer(String gameRoleParams);
    /**
     * Takes five separate strings, unlike the other game calls, which pass a single parameter
     * string.
     */
    void gameSaveLoginInfo(String sdkOpenID, String gameOpenID, String sdkToken, String sdkTimestamp, String sdkExtra);
    void gameReturnLogin();
    void gameRestartAPP();
    void gameAppStoreScore();
    void onNewIntent(Intent intent);
    void onDestroy();
    /**
     * These four analytics calls take JSON strings; the last three match the parameters of
     * TAUploadData's trackEvent, setSuperProperties and userProperties.
     */
    void gameAFEvent(String eventName, String eventJson);
    void gameTATrackEvent(String eventName, String eventJson);
    void gameTASuperProperties(String superProperties);
    void gameTAUserProperties(String userProperties, String type);
    void gameInstallAPK(String installAPKPath);
    /**
     * The remaining queries return values to the caller; gamePackageVersionCode is the only one
     * returning an int.
     */
    String gameName();
    String gamePackageVersionName();
    int gamePackageVersionCode();
    String gameSDKControls();
    String gameDevices();
}
