package com.u8.control;

/**
 * The answer of a ControlModel request: the body of a 200, or the failure's code.
 */
public interface RequestCallback {

    void onSuccess(String response);

    void onFail(String errorCode);
}
