/*
 * Stand-in for the Xiaomi game-centre SDK's exit callback, which can't be had here.
 */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {

    void onExit(int code);
}
