package com.bravitor.account;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Application hooks that YDApplication calls on itself when it implements this.
 */
public interface YDAppListener {

    void onProxyAttachBaseContext(Application application, Context context);

    void onProxyConfigurationChanged(Configuration configuration);

    void onProxyCreate();
}
