/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity: the engine is not rebuilt here. It keeps
 * the running activity for getContext(), puts up a plain view standing for the GL surface when
 * init() runs, and runs the tasks handed to runOnGLThread at once.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class Cocos2dxActivity extends Activity {
    private static final String TAG = "Cocos2dxActivity";

    private static Cocos2dxActivity sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }

    public void init() {
        View glSurfaceView = new View(this);
        glSurfaceView.setBackgroundColor(Color.rgb(0x1e, 0x3a, 0x5f));
        glSurfaceView.setContentDescription("Cocos2dxGLSurfaceView");
        setContentView(glSurfaceView);
        Log.i(TAG, "init: the game's view is up");
    }

    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
