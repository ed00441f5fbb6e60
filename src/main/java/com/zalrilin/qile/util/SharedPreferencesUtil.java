/*
 * Reads and writes maps of string pairs in a private SharedPreferences file named by the caller.
 */
package com.zalrilin.qile.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * SharedPreferences 存取工具类
 */
public class SharedPreferencesUtil {
    private static final String TAG = "SharedPreferencesUtil";


    /**
     * 获取存储在SharedPreferences的数据
     */
    public static Map<String, String> getSharedPreferences(Context context, String fileName) {
        LogUtil.i(TAG, "执行了getSharedPreferences");
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // The cast is unchecked, and values stored as other types come back unchanged. So only
        // files written as strings, as setSharedPreferences does, hold nothing but String values.
        return (Map<String,String>)sharedPreferences.getAll();
    }

    /**
     * 改变SharedPreferences的数据的值
     */
    public static void setSharedPreferences(Context context, String fileName, Map<String, String> data) {
        LogUtil.i(TAG, "执行了setSharedPreferences");
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            edit.putString(entry.getKey(), entry.getValue());
        }
        // commit writes synchronously; keys absent from data keep their old values, and a null
        // value removes its key.
        edit.commit();
    }


}
