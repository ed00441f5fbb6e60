/*
 * Stand-in for the Cocos2d-x engine's bridge into its JavaScript engine: the engine is not rebuilt
 * here, so evalString logs the script it would run, where a run can read it.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString: " + value);
    }
}
