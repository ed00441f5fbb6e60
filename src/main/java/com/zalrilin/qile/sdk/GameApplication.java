/*
 * Application subclass of YDApplication that only adds a log line after the parent's onCreate
 * runs.
 */
package com.zalrilin.qile.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zalrilin.qile.util.LogUtil;
import com.bravitor.account.YDAppListener;
import com.bravitor.account.YDApplication;

public class GameApplication extends YDApplication implements YDAppListener {
	private static final String TAG = "GameApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i(TAG, "执行了 GameApplication");
    }

    /**
     * The YDAppListener proxy hooks are left empty, so nothing extra runs on attach, configuration
     * change or create.
     */
    @Override
    public void onProxyAttachBaseContext(Application application, Context context) {
    }

    @Override
    public void onProxyConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onProxyCreate() {
    }
}
