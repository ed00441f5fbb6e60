/*
 * Helper calls to the SDK backend: a sensitive-word check, fetching agreement and notice switches,
 * reporting a click, and showing a notice page in a dialog. Each request method first validates
 * its input and then builds a parameter map. PackageUtils.mapToString turns the map into a query
 * string, which is sent through ControlModelForYDTool or CModelHttpGet. The caller hears back only
 * through OnResultListener.onResult(code, message). Validation, network and parse failures all
 * reach the listener. getNoticeInfo yields the URL that showNoticeDialog displays.
 */
package com.bravitor.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.u8.control.CModelHttpGet;
import com.u8.control.ControlModelForYDTool;
import com.u8.control.DeviceUtils;
import com.u8.control.PackageUtils;
import com.u8.control.RequestCallback;
import com.u8.control.ResUtils;
import com.u8.control.ResponseHandler;
import com.u8.control.SignUtils;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class YDTool {
	private static YDTool instance;
	private static String WORDS_CHECK = "https://user.gamesdk.example/api/v3/app/word/check";
	private static String YINSI_CHECK = "https://user.gamesdk.example/api/v3/init/data";
	private static String ACTION_REPORT_CLICK = "https://api.gamesdk.example/track/click/twzw2";

	public static YDTool getInstance() {
		if (null == instance) {
			instance = new YDTool();
		}
		return instance;
	}
	
	/** 敏感词检测
	 * @param appId
	 * @param openKey
	 * @param words
	 * @param mOnResultListener
	 */
	public void isSensitiveWords(String appId, String openKey,
			final String words, final OnResultListener mOnResultListener) {
		// Empty or null text, and text over 300 characters, are rejected locally with -1 before
		// any request. For example, 301 characters fails here.
		if(TextUtils.isEmpty(words)) {
			mOnResultListener.onResult(-1, "words is empty");
			return;
		}
		if(words.length()>300) {
			mOnResultListener.onResult(-1, "words is too long");
			return;
		}
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("appID", appId);
		params.put("content", words);

		// The signature is computed over the same query string that is sent, keyed by openKey,
		// then URL-encoded and appended as the sign parameter. Any parameter added after this line
		// would not be covered by it.
		String sign = URLEncoder.encode(SignUtils.getSign16(PackageUtils.mapToString(params), openKey));
		ControlModelForYDTool.getInstance().sdkInfoRequest(
				WORDS_CHECK, PackageUtils.mapToString(params) + "&sign="
						+ sign, new RequestCallback() {
					@Override
					public void onSuccess(final String response) {
						Log.e("hz", "isSensitiveWords: " + response);
						try {
							// The server's result field is passed through unchanged as the code.
							// If the body is not JSON or lacks that field, the listener hears -1.
							int result = new JSONObject(response)
									.getInt("result");
		                      mOnResultListener.onResult(result, "check success");
						} catch (Exception e) {
							e.printStackTrace();
							mOnResultListener.onResult(-1, "status error");
						}
					}

					@Override
					public void onFail(final String errorCode) {
					
						// A transport failure reports code 0, with the error code only in the
						// message.
						mOnResultListener.onResult(0, "check fail:" + errorCode);
					}
				});

	}

	/** 获取用户协议 和隐私协议 类型
	 * @param appId
	 * @param openKey
	 * @param sdkChannelId
	 * @param mOnResultListener
	 */
	@SuppressLint("HandlerLeak")
	public void getPrivacyInfo(String appId,String openKey,String sdkChannelId,
			final OnResultListener mOnResultListener){
		// Only appId is checked. openKey is not used by this request, which is sent without a
		// signature.
		if(TextUtils.isEmpty(appId)) {
			mOnResultListener.onResult(-1, "appId is empty");
			return;
		}				
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("appID", appId);
		params.put("channelid", sdkChannelId);
		params.put("platform", 2);
		// platform and type are fixed values; type also selects which agreeInfos entries are read
		// below.
		params.put("type", 1);
		
		CModelHttpGet.toRequest(YINSI_CHECK, PackageUtils.mapToString(params), new ResponseHandler() {
			
			@Override
			public void onSuccess(final String response) {
				Log.e("hz", "getPrivacyInfo: " + response);
				try {
					JSONObject obj = new JSONObject(response);
					// Only statusCode 200 is examined further. Any other status, and an empty
					// agreeInfos, both report -1.
					if(obj.getInt("statusCode") == 200) {
						JSONArray agreeInfos = obj.getJSONObject("content").getJSONArray("agreeInfos");
						if (agreeInfos.length()>0) {
							// Every entry of type 1 calls the listener: 1 if its status is 1,
							// otherwise 0. With no type-1 entry, the listener is never called.
							for (int i = 0; i < agreeInfos.length(); i++) {
								if(agreeInfos.getJSONObject(i).getInt("type") == 1) {
									if(agreeInfos.getJSONObject(i).getInt("status") == 1) {
										mOnResultListener.onResult(1, "status open");
									} else {
										mOnResultListener.onResult(0, "status close");
									}
								}
							}
						} else {
							mOnResultListener.onResult(-1, "agreeInfos null");
						}
					} else {
						mOnResultListener.onResult(-1, "agreeInfos null");
					}
					
				} catch (Exception e) {
					// Parse errors, such as a missing content object, reach the listener as -1.
					e.printStackTrace();
					mOnResultListener.onResult(-1, "status error");
				}
			}
			
			@Override
			public void onStart() {
			}
			
			@Override
			public void onFail(final int errorCode) {
				mOnResultListener.onResult(0, "check fail:" + errorCode);
			}
		});

	}
	/**
	 * @param appId
	 * @param openKey
	 * @param sdkChannelId 
	 * @param mOnResultListener 
	 */
	@SuppressLint("HandlerLeak")
	public void getPrivacyCheckInfo(String appId,String openKey,String sdkChannelId,
			final OnResultListener mOnResultListener){
		
		// Mirrors getPrivacyInfo, but requests and matches type 2 entries.
		if(TextUtils.isEmpty(appId)) {
			mOnResultListener.onResult(-1, "appId is empty");
			return;
		}
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("appID", appId);
		params.put("channelid", sdkChannelId);
		params.put("platform", 2);
		params.put("type", 2);
        CModelHttpGet.toRequest(YINSI_CHECK, PackageUtils.mapToString(params), new ResponseHandler() {

            @Override
            public void onSuccess(final String response) {
            	Log.e("hz", "PrivacyCheckInfo sdkInfoRequest: " + response);

                try {
					JSONObject obj = new JSONObject(response);
					if(obj.getInt("statusCode") == 200) {
						JSONArray agreeInfos = obj.getJSONObject("content").getJSONArray("agreeInfos");
						if (agreeInfos.length()>0) {
                          for (int i = 0; i < agreeInfos.length(); i++) {
                              // For example, agreeInfos [{type:1,status:1},{type:2,status:0}]
                              // produces one call: onResult(0, "status close").
                              if(agreeInfos.getJSONObject(i).getInt("type") == 2) {
                                  if(agreeInfos.getJSONObject(i).getInt("status") == 1) {
                                      mOnResultListener.onResult(1, "status open");
                                  } else {
                                	  mOnResultListener.onResult(0, "status close");
                                  }
                              }
	                      }
						} else {
							mOnResultListener.onResult(-1, "agreeInfos null");
						}
					} else {
						mOnResultListener.onResult(-1, "agreeInfos null");
					}
					
                } catch (Exception e) {
                    e.printStackTrace();
                    mOnResultListener.onResult(-1, "status error");
                }
            }

			@Override
			public void onStart() {
				
			}
			
			@Override
			public void onFail(final int errorCode) {
				mOnResultListener.onResult(0, "check fail:" + errorCode);
			}

		});

	}
	
	/** 获取弹窗通知信息
	 * @param appId
	 * @param openKey
	 * @param sdkChannelId 
	 * @param mOnResultListener 
	 */
	public static void getNoticeInfo(String appId,String openKey,String sdkChannelId,
			final OnResultListener mOnResultListener){
		// Static, unlike the other request methods, and sent through ControlModelForYDTool rather
		// than CModelHttpGet.
		if(TextUtils.isEmpty(appId)) {
			mOnResultListener.onResult(-1, "appId is empty");
			return;
		}
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("appID", appId);
		params.put("channelid", sdkChannelId);
		params.put("platform", 2);
		params.put("type", 12);
        ControlModelForYDTool.getInstance().sdkInfoRequest(
        		YINSI_CHECK, PackageUtils.mapToString(params), new RequestCallback() {
                    @Override
                    public void onSuccess(final String response) {
                    	Log.e("hz", "NoticeInfo: " + response);
                        try {
                        	// Reads agreeInfos from the top level of the response, not from a
                        	// content object as the privacy requests do.
                        	JSONArray agreeInfos = new JSONObject(response).getJSONArray("agreeInfos");
                          if (agreeInfos.length()>0) {
                              for (int i = 0; i < agreeInfos.length(); i++) {
                                  // For each type-12 entry, the message carries that entry's url
                                  // instead of a status text. The code is 1 if the status is 1,
                                  // otherwise 0. That url is what showNoticeDialog takes.
                                  if(agreeInfos.getJSONObject(i).getInt("type") == 12) {
                                      if(agreeInfos.getJSONObject(i).getInt("status") == 1) {
                                          mOnResultListener.onResult(1, agreeInfos.getJSONObject(i).getString("url"));
                                      } else {
                                    	  mOnResultListener.onResult(0, agreeInfos.getJSONObject(i).getString("url"));
                                      }
                                  }
		                      }
						} else {
							mOnResultListener.onResult(-1, "agreeInfos null");
						}
						} catch (Exception e) {
							// Parse errors, including a missing url, reach the listener as -1.
							Log.e("hz","NoticeInfo failure, caused by " + e.getMessage());
						    mOnResultListener.onResult(-1, "status error");
                        }
                    }                        
					@Override
					public void onFail(final String errorCode) {
						mOnResultListener.onResult(0, "check fail:" + errorCode);
					}
                });
	}
	
	/** 调用点击上报
	 * @param context
	 * @param appId
	 * @param openId
	 * @param channelId 
	 * @param mOnResultListener 
	 */
	public void reportClick(Context context, String appId,
			String openId, String channelId, final OnResultListener mOnResultListener){
		if(TextUtils.isEmpty(appId)) {
			mOnResultListener.onResult(-1, "appId is empty");
			return;
		}
		// The device fields come from DeviceUtils and PackageUtils. oaid is read from a static
		// field, so it carries whatever PackageUtils holds at call time.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("ydAppId", appId);
		params.put("channelId", channelId);
		params.put("androidId", DeviceUtils.getAndroidId(context));
		params.put("ua", PackageUtils.getUa(context));
		params.put("oaid", PackageUtils.oaid);	
		params.put("openId", openId);
		params.put("os", DeviceUtils.getOSVersion());
		params.put("brand", DeviceUtils.getBrand()+"_"+DeviceUtils.getModel());
        Log.e("hz","ACTION_REPORT_CLICK params:" + PackageUtils.mapToString(params));
        // Sent unsigned. On success, the response's ret and msg fields are forwarded as the code
        // and message.
        ControlModelForYDTool.getInstance().sdkInfoRequest(
                ACTION_REPORT_CLICK, PackageUtils.mapToString(params), new RequestCallback() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            Log.e("hz", "reportClick response : " + response);
							JSONObject obj = new JSONObject(response);
							int code = obj.getInt("ret");
							String content = obj.getString("msg");
							mOnResultListener.onResult(code, content);
						} catch (Exception e) {
							Log.e("hz","reportLog failure, caused by " + e.getMessage());
						    mOnResultListener.onResult(-1, "status error");
                        }
                    }

                    @Override
                    public void onFail(final String errorCode) {
                        Log.e("hz", "reportClick errorCode:" + errorCode);
                        // A transport failure reports -1 here, where the check methods report 0.
                        mOnResultListener.onResult(-1, "status error:" + errorCode);
                    }
                });

	}
	
	public static void showNoticeDialog(final Activity activity,String url) {
		
		Configuration mConfiguration = activity.getResources().getConfiguration(); //获取设置的配置信息

        int ori = mConfiguration.orientation; //获取屏幕方向
        
        // Sets the package used by the ResUtils lookups below, so it must run before them.
        ResUtils.setPkgName(activity, activity.getPackageName());
        // Create custom dialog object
        final Dialog dialog = new Dialog(activity,
                ResUtils.getStyle("loginDialogTheme"));

        // Landscape and portrait use separate layouts with their own view ids. Every other
        // orientation value, including undefined, takes the portrait branch.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
        	dialog.setContentView(ResUtils.getLayout("zz_xx_webview"));
        	WebView wb = (WebView) dialog.findViewById(ResUtils.getId("zz_xx_notice"));
        	Button zz_xx_xclose = (Button) dialog.findViewById(ResUtils.getId("zz_xx_xclose"));
        	zz_xx_xclose.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
        	// The plain WebViewClient keeps link navigation inside this WebView instead of handing
        	// it to a browser.
        	wb.getSettings().setJavaScriptEnabled(true);
        	wb.loadUrl(url);
        	wb.setWebViewClient(new WebViewClient()); 
        	// Cancelable, so Back also closes the dialog as well as the close button.
        	dialog.setCancelable(true);
        	dialog.show();
        } else {
        	dialog.setContentView(ResUtils.getLayout("zz_xx_webview_p"));
        	WebView wb_p = (WebView) dialog.findViewById(ResUtils.getId("zz_xx_xnnotice_p"));
        	Button zz_xx_xclose_p = (Button) dialog.findViewById(ResUtils.getId("zz_xx_xnxclose_p"));
        	zz_xx_xclose_p.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
        	wb_p.getSettings().setJavaScriptEnabled(true);
        	wb_p.loadUrl(url);
        	wb_p.setWebViewClient(new WebViewClient()); 
        	dialog.setCancelable(true);
        	dialog.show();
        }
		
	}
	
}
