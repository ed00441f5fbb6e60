/*
 * Blocking HTTP helpers built on HttpURLConnection: a reachability probe, a query-string builder,
 * GET and POST calls that return the response body as text, and a content-length lookup. Every
 * call runs on the calling thread and catches its own I/O errors, returning false, an empty string
 * or zero instead of throwing, so a caller cannot tell a failure from an empty reply. GET and POST
 * share the TIMEOUT value and read a body through IOUtil.readInputStream only when the status is
 * exactly 200.
 */
package com.zalrilin.qile.http;

import android.content.Context;
import android.util.Log;

import com.zalrilin.qile.util.IOUtil;
import com.zalrilin.qile.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;

public class HttpManager {
 
	private final static String TAG = "HttpManager";
	
	/**
	 * Static, so each new HttpManager overwrites the context seen by every instance; none of the
	 * methods here reads it.
	 */
	public static Context mContext;
	/**
	 * Applied to both connect and read only in httpGET and httpPost; checkURL and totalLength keep
	 * the connection's default timeouts.
	 */
	public static final int TIMEOUT = 20 * 1000;	//20 seconds
	
	//构造函数
	public HttpManager (Context context) {
		mContext = context;
	}
	
	//方法
	public static boolean checkURL(String url) {
		// True only for status exactly 200: a 204 or 404 gives false, and so does any exception,
		// which is only logged.
		boolean flag = false;
		try {
			URL serverurl = new URL(url);
			HttpURLConnection con = (HttpURLConnection) serverurl
					.openConnection();
			if (con.getResponseCode() == 200) {
				flag = true;
			}
			con.disconnect();
		} catch (Exception ex) {
			Log.i(TAG, "checkURL excetion: " + ex);
			ex.printStackTrace();
		}
		return flag;
	}

	/**
	 * Appends "key=value&" for each entry and then drops the final character, so {a=1, b=2}
	 * becomes "a=1&b=2" in the map's iteration order. Values go through String.valueOf without URL
	 * encoding. An empty map leaves length 0, so substring(0, -1) throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String getHttpParams(Map<String, Object> params) {
		StringBuilder sb = new StringBuilder();
		
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			final String key = entry.getKey();
			final Object value = entry.getValue();
			
			sb.append(key).append("=").append(value).append("&");
		}
		
		return sb.substring(0, sb.length() - 1);
	}
			
	public String httpGET(String url) {
		String result = "";
		HttpURLConnection connection = null;
		
		try {
			URL targetUrl = new URL(url);
			connection = (HttpURLConnection) targetUrl.openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setRequestMethod("GET");
			connection.connect();
			
			InputStream inputStream = null;
			
			// Any status other than 200 leaves inputStream null, so the method returns "" exactly
			// as it does on an exception.
			if (connection != null && connection.getResponseCode() == 200) {
				inputStream = connection.getInputStream();
			}
			
			if (inputStream != null) {
				result = new IOUtil().readInputStream(inputStream);
			}
		} catch (MalformedURLException e) {
			Log.i(TAG, "httpGET excetion: " + e);
			e.printStackTrace();
		} catch (IOException e) {
			Log.i(TAG, "httpGET excetion: " + e);
			e.printStackTrace();
		}
		
		LogUtil.i(TAG, "get请求,请求url = " + url + " ,响应结果 = " + result);
		
		return result;
	}
	
	/**
	 * Only type "json" adds an application/json Content-Type; any other value sends the platform
	 * default. type and data must be non-null, because equals and getBytes on null throw
	 * NullPointerException, which is not caught here.
	 */
	public String httpPost(String url, String data, String type) {
		
		LogUtil.i(TAG, "post请求,请求url = " + url + " ,请求内容 = " + data + ", 请求类型 = " + type);
		
		String result = "";
		HttpURLConnection connection = null;
		OutputStream outputStream = null;
		InputStream inputStream = null;
		
		try {
			URL targetUrl = new URL(url);
			connection = (HttpURLConnection) targetUrl.openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setRequestMethod("POST");
			if (type.equals("json")) {
				//传JSON发头
				connection.setRequestProperty("Content-Type", "application/json");
			}
			connection.setDoOutput(true);
			connection.setDoInput(true);
			
			outputStream = connection.getOutputStream();
			// The body is sent as UTF-8 bytes; getResponseCode below completes the request and
			// waits for the reply.
			outputStream.write(data.getBytes("utf-8"));

			if (connection != null && connection.getResponseCode() == 200) {
				inputStream = connection.getInputStream();
			}
			
			if (inputStream != null) {
				result = new IOUtil().readInputStream(inputStream);
			}
		} catch (MalformedURLException e) {
			Log.i(TAG, "httpPost excetion: " + e);
			e.printStackTrace();
		} catch (ProtocolException e) {
			Log.i(TAG, "httpPost excetion: " + e);
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			Log.i(TAG, "httpPost excetion: " + e);
			e.printStackTrace();
		} catch (IOException e) {
			Log.i(TAG, "httpPost excetion: " + e);
			e.printStackTrace();
		} finally {
			// Runs on every path and closes whichever of the two streams were opened.
			IOUtil.closeIO(inputStream, outputStream);
		}
		
		LogUtil.i(TAG, "post请求,请求url = " + url + " ,响应结果 = " + result);
		
		return result;
	}
		
	/**
	 * Returns the Content-Length header reported by the server, -1 when the header is absent, and
	 * 0 when the URL is malformed or the connection fails.
	 */
	public int totalLength(String fileUrl) {
		int length = 0;
		
		try {
			URL url = new URL(fileUrl);
			HttpURLConnection con=(HttpURLConnection) url.openConnection();

			con.connect();
						
			length=con.getContentLength(); //获得文件的长度
			con.disconnect();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return length;
	}
}
