/*
 * Reports one of three exit outcomes: success, failure or cancellation.
 */
package com.zalrilin.qile.listener;

/**
 * 退出游戏结果
 */
public interface ExitGameListener {

    void exitSuccess();

    void exitFail();

    void exitCancel();
}
