/*
 * Loads key/value settings from a properties file in assets into a static list of one-entry maps,
 * and getParam looks keys up in that list. If the list is missing or empty, getParam loads
 * "qile_public.properties" through GameActivity.gameActivity before searching. getSDKconfig
 * replaces the whole list only after the file has been parsed, then calls the getDefaultConfig
 * hook. A failed read logs the problem, shows a toast and leaves any earlier list in place.
 */
package com.zalrilin.qile.controller;

import android.content.Context;

import com.zalrilin.qile.activity.GameActivity;
import com.zalrilin.qile.util.GetResource;
import com.zalrilin.qile.util.LogUtil;
import com.zalrilin.qile.util.MakeText;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * SDK配置信息的读入
 */

public class ConfigPublic {

    private static final String TAG = "ConfigPublic";
    private static ConfigPublic sdkConfig;
    private static Context mContext;


    //配置文件list
    public static List<Map<String, String>> listConfig;

    public static String app_dataeye_key;   //DataEye平台注册应用后生成的应用key值

    public static String app_dataeye_Sign;   //DataEye平台注册应用后生成的应用签名串

    public static String app_bugly_id;   //bugly平台注册应用后生成的应用ID上报值

    public static String app_bugly_channel;   //bugly平台上的渠道信息

    public static String app_logo_style;   //联运SDK的登录页面的logo风格配置


    private ConfigPublic() {
    }

    /**
     * The context is replaced on every call, and getSDKconfig opens assets through the latest one.
     */
    public static ConfigPublic getInstance(Context context) {
        mContext = context;
        if (sdkConfig == null) {
            synchronized (ConfigPublic.class) {
                if (sdkConfig == null) {
                    sdkConfig = new ConfigPublic();
                }
            }
        }

        return sdkConfig;
    }

    /**
     * 功能：取得配置项对应键的值
     * @param key   配置项的键值
     *
     * */
    public static String getParam(String key) {
        // Stays "" when the key is absent or loading failed, so callers cannot tell a missing key
        // from an empty value.
        String strParam = "";
         /* 这里的作用是：如果加载出错的话,尝试第二次加载 */
        if (listConfig == null || listConfig.isEmpty()) {
            // The load is retried on every call while the list is null or empty, so a file with no
            // entries is read again on each lookup.
            getInstance(GameActivity.gameActivity).getSDKconfig("qile_public.properties");
        }
        
         /* 如果配置list 不为空，尝试去找第key为的键对应的值 */
        if (listConfig != null) {
            // Linear scan in which the first map holding the key wins. Each map holds one key, so
            // the cost grows with the number of entries.
            for (int p = 0; p < listConfig.size(); p++) {
                if (listConfig.get(p).containsKey(key)) {
                    strParam = listConfig.get(p).get(key);
                    LogUtil.i(TAG, "sdk param : " + key + " = " + strParam);
                    break;
                }
            }
        }
        
         /* 日志配置项加载结果*/
        LogUtil.i(TAG, "getParam读取配置参数 ：" + key + " = " + strParam);
        return strParam;
    }

    /**
     * 功能：读取sdk配置信息
     * @param fileName  文件名
     * */
    public void getSDKconfig(String fileName) {
        InputStream in = null;
        try {
            // in为android工程下的assets下的配置文件
            in = new BufferedInputStream(mContext.getAssets().open(fileName));
            Properties p = new Properties();
            p.load(in);  //加载配置文件
            Iterator<Map.Entry<Object, Object>> it = p.entrySet().iterator(); //取得它的数据集绑定到 Iterator 上用迭代器
            // Assigned only after p.load succeeds, so an exception from open or load keeps the
            // previous list.
            listConfig = new ArrayList<Map<String, String>>();

            String key;
            String value;
            Map<String, String> map;
            while (it.hasNext()) {
                key = (String) it.next().getKey(); // 取出了键值
                // 按ISO-8859-1读出的值转为utf-8
                value = new String(p.getProperty(key, "").getBytes(
                        "ISO-8859-1"), "utf-8");
                map = new HashMap<String, String>();
                map.put(key, value);
                listConfig.add(map);
                LogUtil.i(TAG, "读取配置文件数据:" + key + "=" + value);
            }

           // Runs only after every entry has been added to the list.
           getDefaultConfig();


        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.i(TAG, "读取配置文件数据异常 : " + fileName);
            // The message text comes from the "check_config_error" string resource.
            MakeText.toast(mContext, GetResource.getResourceString(mContext, "check_config_error"));
        } finally {
            // Closes the stream on both success and failure. Any error from close is only printed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取默认配置
     */
    public void getDefaultConfig() {
    }


}
