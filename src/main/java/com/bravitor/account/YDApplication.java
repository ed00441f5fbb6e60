/*
 * The channel's Application: when the app's Application implements YDAppListener, its hooks run
 * on attach, configuration change and create.
 */
package com.bravitor.account;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The hooks run only when a subclass also implements YDAppListener. Otherwise each override does
 * just the plain Application work.
 */
public class YDApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        // super runs first, so the hook sees an attached application. The raw base context is
        // passed on as well.
        super.attachBaseContext(base);
        if (this instanceof YDAppListener) {
            ((YDAppListener) this).onProxyAttachBaseContext(this, base);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this instanceof YDAppListener) {
            ((YDAppListener) this).onProxyConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate() {
        // Application's own onCreate finishes before onProxyCreate, the same order that the other
        // two hooks follow.
        super.onCreate();
        if (this instanceof YDAppListener) {
            ((YDAppListener) this).onProxyCreate();
        }
    }
}
