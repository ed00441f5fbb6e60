/*
 * Reports that the payment SDK opened, succeeded or failed.
 */
package com.zalrilin.qile.listener;

/**
 * 支付SDK状态
 */
public interface PaySDKListener {

    void paySDKOpen();

    void paySDKSuccess();

    void paySDKFail();
}
