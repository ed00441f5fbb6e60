/*
 * Holds the PHP and Python base server addresses, and the URLs built from them, in static fields.
 * initSdkTxt reads the asset sdk.txt, a JSON array of server configs, copies each config whose
 * "open" flag is true into the SdkTxtBean singleton, and points both bases at the first address in
 * each list. checkBaseUrl then probes both lists on a pooled thread and switches each base to the
 * first server that answers 200. Whenever a base changes, setUrlPHP or setUrlPYTHON must run
 * afterwards to rebuild the derived URLs, so the base is always assigned first.
 */
package com.zalrilin.qile.http;

import android.content.Context;

import com.zalrilin.qile.bean.SdkTxtBean;
import com.zalrilin.qile.util.IOUtil;
import com.zalrilin.qile.util.LogUtil;
import com.zalrilin.qile.util.NetworkState;
import com.zalrilin.qile.util.ThreadPoolUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpURL {

	private final static String TAG = "HttpURL";
	
	/**
	 * Stays null until initSdkTxt or checkBaseUrl assigns it.
	 */
	public static String BASE_URL_PHP;
	public static String BASE_URL_PYTHON;
	
	//支付相关
	public static String URL_PAY_ORDER;	//向第三方支付提交信息
	
	
    /**
     * 检测url是否有效，初始化url
     *
     * @param context 用于加载出url
     */
    private static void checkBaseUrl(final Context context) {
        // The probe runs on a pool thread, so these static fields are written off the caller's
        // thread without any locking.
        ThreadPoolUtil.threadCachedPool().execute(new Runnable() {
            @Override
            public void run() {
                // initSdkTxt must have filled both lists beforehand; a null list would make size()
                // throw inside the task.
                ArrayList<String> servers_php = SdkTxtBean.getInstance().servers_php;
                ArrayList<String> servers_python = SdkTxtBean.getInstance().servers_python;

                //PHP服务器
                for (int i = 0; i < servers_php.size(); i++) {

                    // The network check is repeated for every candidate. If no server answers 200,
                    // the loop ends without a break and BASE_URL_PHP keeps its earlier value.
                    if (NetworkState.isNetworkConnect(context) && HttpManager.checkURL(servers_php.get(i))) {
                        //如果得到返回正确则退出循环
                        BASE_URL_PHP = servers_php.get(i);
                        setUrlPHP();
                        break;
                    }
                }
			
                //PYTHON服务器
                for (int j = 0; j < servers_python.size(); j++) {
                    if (NetworkState.isNetworkConnect(context) && HttpManager.checkURL(servers_python.get(j))) {
                        //如果得到返回正确则退出循环
                        BASE_URL_PYTHON = servers_python.get(j);
                        setUrlPYTHON();
                        break;
                    }
                }
                LogUtil.i(TAG, "HTTP BASE_URL_PHP = " + BASE_URL_PHP + " ,BASE_URL_PYTHON = " + BASE_URL_PYTHON);
            }
        });


    }
	
    public static void initSdkTxt(Context context){
        try {
            ArrayList<String> servers_php;
            ArrayList<String> servers_python;

            InputStream inputStream = context.getResources().getAssets().open("sdk.txt");
            String result = new IOUtil().readInputStream(inputStream);
            JSONArray sdkTxtArray = new JSONArray(result);
            if (sdkTxtArray.length() > 0) {
                for (int i = 0; i < sdkTxtArray.length(); i++) {
                    JSONObject sdkTxtObject = (JSONObject) sdkTxtArray.get(i);
                    // Configs with open set to false are skipped. If several are open, each later
                    // one overwrites the singleton and the base URLs, so the last open entry wins.
                    if (sdkTxtObject.getBoolean("open")) {
                        // servers_type defaults to 0 when absent, but servers_name is required; a
                        // missing key throws JSONException, which ends parsing of the whole file.
                        SdkTxtBean.getInstance().servers_type = sdkTxtObject.has("servers_type") ? sdkTxtObject.getInt("servers_type") : 0;
                        SdkTxtBean.getInstance().servers_name = sdkTxtObject.getString("servers_name");
                        SdkTxtBean.getInstance().open = sdkTxtObject.getBoolean("open");
                        // Reading the value with getString and parsing it again accepts the server
                        // list either as a nested array or as a string that holds one.
                        JSONArray php_array = new JSONArray(sdkTxtObject.getString("servers_php"));
                        JSONArray python_array = new JSONArray(sdkTxtObject.getString("servers_python"));

                        // php 和 python 各用一个列表
                        servers_php = new ArrayList<>();
                        for (int j = 0; j < php_array.length(); j++) {
                            // Each element must be a JSON string; any other type makes the cast
                            // throw ClassCastException, which is not caught here.
                            servers_php.add((String) php_array.get(j));
                        }

                        SdkTxtBean.getInstance().servers_php = servers_php;

                        servers_python = new ArrayList<>();
                        for (int j = 0; j < python_array.length(); j++) {
                            servers_python.add((String) python_array.get(j));
                        }

                        SdkTxtBean.getInstance().servers_python = servers_python;

                        //设置url
                        BASE_URL_PHP = SdkTxtBean.getInstance().servers_php.get(0);
                        BASE_URL_PYTHON = SdkTxtBean.getInstance().servers_python.get(0);

                        // Must follow the assignments above, because the setters build URLs from
                        // the current base values.
                        setUrlPHP();
                        setUrlPYTHON();
                        LogUtil.i(TAG, "设置默认HTTP BASE_URL_PHP = " + BASE_URL_PHP + " ,BASE_URL_PYTHON = " + BASE_URL_PYTHON);
                        checkBaseUrl(context);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.i(TAG, "BASE_URL IOException : " + e);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.i(TAG, "BASE_URL JSONException : " + e);
        }

    }

	/**
	 * Empty, so a change to the PHP base updates no derived URL.
	 */
	public static void setUrlPHP() {
	}
	
	/**
	 * 设置python地址
	 */
	public static void setUrlPYTHON() {		
		//向第三方支付提交信息
		URL_PAY_ORDER = BASE_URL_PYTHON
				+ "/thirdpay/create_order?channel_key=%s&utoken=%s&server_id=%s&pid=%s&pay_id=%s&post_amount=%s&remark=%s&exdata=%s&pay_gift=%s&sign=%s&zhe=%s";
		// The template just built holds eleven %s placeholders, in order channel_key, utoken,
		// server_id, pid, pay_id, post_amount, remark, exdata, pay_gift, sign and zhe, so any
		// formatter must supply that many values in that order. If BASE_URL_PYTHON is still null,
		// the string begins with "null".
		LogUtil.i(TAG, "URL_PAY_ORDER = " + URL_PAY_ORDER);

	}
	
}
