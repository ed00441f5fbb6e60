/*
 * The game's analytics reporter. Each event or user record goes out as one JSON object, posted
 * with HttpManager on the shared pool to the receiver that qile_public.properties names
 * (app_ta_serverUrl), under the app id app_ta_appId. Records carry the account id that login set;
 * events carry the super properties too, under their own. A first event goes out once per install:
 * the events already sent are kept in a SharedPreferences file.
 */
package com.zalrilin.qile.sdk;

import com.zalrilin.qile.activity.GameActivity;
import com.zalrilin.qile.controller.ConfigPublic;
import com.zalrilin.qile.http.HttpManager;
import com.zalrilin.qile.util.LogUtil;
import com.zalrilin.qile.util.SharedPreferencesUtil;
import com.zalrilin.qile.util.ThreadPoolUtil;

import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class TAUploadData {
    private static final String TAG = "TAUploadData";
    private static final String FIRST_EVENTS_FILE = "qile_ta_first_events";

    private static TAUploadData taUploadData;

    /**
     * Empty until login and again after logout. Each record carries whatever value is current when
     * send builds it.
     */
    private String accountId = "";
    /**
     * Grows across setSuperProperties calls: a key set again replaces its earlier value, and
     * nothing here removes keys.
     */
    private JSONObject superProperties = new JSONObject();

    private TAUploadData() {
    }

    public static synchronized TAUploadData getInstance() {
        if (taUploadData == null) {
            taUploadData = new TAUploadData();
        }
        return taUploadData;
    }

    /** 设置账号ID */
    public void login(String accountId) {
        LogUtil.i(TAG, "数数 login accountId = " + accountId);
        this.accountId = accountId;
    }

    /** 清除账号ID */
    public void logout() {
        LogUtil.i(TAG, "数数 logout");
        accountId = "";
    }

    public void trackEvent(String eventName, String eventJson) {
        try {
            // A fresh copy made through toString, so this event's keys never reach
            // superProperties. Event keys are copied second and win: super {a:1,b:2} with event
            // {b:3} sends {a:1,b:3}.
            JSONObject properties = new JSONObject(superProperties.toString());
            copy(new JSONObject(eventJson), properties);
            send("track", eventName, properties);
        } catch (JSONException e) {
            // Malformed JSON drops the event with only a log; nothing is thrown to the caller.
            e.printStackTrace();
            LogUtil.i(TAG, "数数事件参数错误 : " + eventName + " ,eventJson = " + eventJson);
        }
    }

    /** 首次事件，每次安装只上报一次 */
    public void trackFirstEvent(String eventName, String eventJson) {
        // The check uses only the event name, so later calls with the same name are skipped
        // whatever their eventJson.
        if (SharedPreferencesUtil.getSharedPreferences(GameActivity.gameActivity, FIRST_EVENTS_FILE).containsKey(eventName)) {
            LogUtil.i(TAG, "首次事件已上报 : " + eventName);
            return;
        }
        // The mark, the current time in milliseconds, is stored before trackEvent runs, so it
        // stays even if the JSON is invalid or the post fails.
        SharedPreferencesUtil.setSharedPreferences(GameActivity.gameActivity, FIRST_EVENTS_FILE,
                Collections.singletonMap(eventName, String.valueOf(System.currentTimeMillis())));
        trackEvent(eventName, eventJson);
    }

    /** 公共事件属性，合并到之后的每个事件 */
    public void setSuperProperties(String superJson) {
        try {
            copy(new JSONObject(superJson), superProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 用户属性，type 如 set、setOnce、add */
    public void userProperties(String userJson, String type) {
        try {
            // The record type is user_ plus type, so set gives user_set. User records carry no
            // event name and no super properties.
            send("user_" + type, null, new JSONObject(userJson));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shallow copy: nested objects and arrays are shared, not cloned, and keys already in to are
     * overwritten.
     */
    private static void copy(JSONObject from, JSONObject to) throws JSONException {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            to.put(key, from.get(key));
        }
    }

    private void send(String type, String eventName, JSONObject properties) throws JSONException {
        JSONObject record = new JSONObject();
        // Keys starting with # form the record header; the caller's data sits under properties.
        record.put("#app_id", ConfigPublic.getParam("app_ta_appId"));
        record.put("#type", type);
        if (eventName != null) {
            record.put("#event_name", eventName);
        }
        record.put("#account_id", accountId);
        // The time is taken when the record is built on the caller's thread, not when the post
        // runs.
        record.put("#time", System.currentTimeMillis());
        record.put("properties", properties);
        // The record becomes a string here, so later changes to accountId or superProperties do
        // not alter an upload already queued.
        final String data = record.toString();
        final String url = ConfigPublic.getParam("app_ta_serverUrl");
        LogUtil.i(TAG, "数数上报 : " + data);
        ThreadPoolUtil.threadCachedPool().execute(new Runnable() {
            @Override
            public void run() {
                // The post's result is not used here, so an upload failure is not reported back to
                // the caller.
                new HttpManager(GameActivity.gameActivity).httpPost(url, data, "json");
            }
        });
    }
}
