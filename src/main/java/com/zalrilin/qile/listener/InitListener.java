/*
 * Reports whether SDK initialisation succeeded or failed, through two separate callbacks.
 */
package com.zalrilin.qile.listener;

/**
 * SDK初始化结果
 */
public interface InitListener {

    void initSuccess();

    void initFail();
}
