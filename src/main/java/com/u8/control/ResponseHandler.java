package com.u8.control;

/**
 * The answer of a CModelHttpGet request: onStart when it is sent, then the body of a 200 or the
 * HTTP status (-1 when no answer arrived).
 */
public interface ResponseHandler {

    void onStart();

    void onSuccess(String response);

    void onFail(int errorCode);
}
