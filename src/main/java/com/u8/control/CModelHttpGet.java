package com.u8.control;

/**
 * A GET of url?params to the SDK backend: onStart at once, then the answer on the main thread as
 * ControlModel's does.
 */
public class CModelHttpGet {

    public static void toRequest(String url, String params, ResponseHandler handler) {
        handler.onStart();
        ControlModel.send("GET", url, params, handler);
    }
}
