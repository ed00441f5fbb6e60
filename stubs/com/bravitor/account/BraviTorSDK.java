/*
 * Stand-in for the channel's sign-in and payment SDK, which can't be had here. It signs in a guest
 * account of this install (an id made on the first login and kept in SharedPreferences), takes no
 * payment (every pay answers unpaid), and logs the role data it is given. Its answers reach the
 * YDCallBack on the main thread, after the call returns, as the SDK's would.
 */
package com.bravitor.account;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Random;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class BraviTorSDK {
    private static final String TAG = "BraviTorSDK";

    private static BraviTorSDK instance;

    private Activity activity;
    private YDCallBack callBack;

    public static BraviTorSDK getInstance() {
        if (instance == null) {
            instance = new BraviTorSDK();
        }
        return instance;
    }

    public void initSDK(Activity activity, YDCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        Log.i(TAG, "initSDK");
        answer(new Runnable() {
            @Override
            public void run() {
                BraviTorSDK.this.callBack.onInitResult("{\"code\":0,\"msg\":\"init success\"}");
            }
        });
    }

    public void login() {
        SharedPreferences guest = activity.getSharedPreferences("bravitor_guest", Context.MODE_PRIVATE);
        String uid = guest.getString("uid", null);
        if (uid == null) {
            uid = String.valueOf(10000000 + new Random().nextInt(90000000));
            guest.edit().putString("uid", uid).commit();
        }
        final JSONObject result = new JSONObject();
        try {
            result.put("uid", uid);
            result.put("key", UUID.randomUUID().toString().replace("-", ""));
            result.put("token", String.valueOf(System.currentTimeMillis() / 1000));
            result.put("birthday", "");
            result.put("authState", 0); // a guest has given no real name
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Log.i(TAG, "login: guest " + uid);
        answer(new Runnable() {
            @Override
            public void run() {
                callBack.onLoginResult(result.toString());
            }
        });
    }

    public void logout() {
        Log.i(TAG, "logout");
        answer(new Runnable() {
            @Override
            public void run() {
                callBack.onLogout();
            }
        });
    }

    public void pay(String orderId, String orderName, String cpExt, String goodId, int price, String notifyUrl) {
        pay(orderId, orderName, cpExt, goodId, price, notifyUrl, "");
    }

    public void pay(final String orderId, String orderName, String cpExt, String goodId, int price, String notifyUrl,
                    String originJsonInfo) {
        Log.i(TAG, "pay: orderId = " + orderId + " ,orderName = " + orderName + " ,price = " + price
                + " ,cpExt = " + cpExt + " ,goodId = " + goodId);
        answer(new Runnable() {
            @Override
            public void run() {
                callBack.onPayResult("{\"orderId\":\"" + orderId + "\",\"status\":\"unpaid\"}");
            }
        });
    }

    public void onEventCreateRole(String roleInfo) {
        Log.i(TAG, "onEventCreateRole: " + roleInfo);
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    private void answer(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
