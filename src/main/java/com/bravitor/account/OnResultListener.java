package com.bravitor.account;

/**
 * The answer of a YDTool request: a code and a message.
 */
public interface OnResultListener {

    void onResult(int statusCode, String message);
}
