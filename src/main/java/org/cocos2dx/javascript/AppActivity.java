/*
 * The game's activity over the Cocos2d-x engine's Cocos2dxActivity. onCreate runs SDKInit, the
 * hook where the channel's activity starts its SDK; the engine's view comes up when init() runs.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKInit();
    }

    /** 渠道SDK初始化 */
    public void SDKInit() {
    }
}
