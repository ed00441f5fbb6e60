package com.u8.control;

/**
 * YDTool's requests to the SDK backend: the params go as a POST form body, and the answer comes
 * on the main thread as ControlModel's does.
 */
public class ControlModelForYDTool {

    private static ControlModelForYDTool instance;

    public static ControlModelForYDTool getInstance() {
        if (instance == null) {
            instance = new ControlModelForYDTool();
        }
        return instance;
    }

    public void sdkInfoRequest(String url, String params, RequestCallback callback) {
        ControlModel.send("POST", url, params, ControlModel.toHandler(callback));
    }
}
