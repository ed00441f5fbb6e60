/*
 * Runs the game's Android activity and connects it to a platform SDK that is created by
 * reflection. SDKInit loads the properties config, creates the SDK object into the static
 * platformSDK field and may show a logo screen for 2 seconds. It then calls performInit, whose init
 * callbacks post message 1 or 2 to the handler, which either runs the inherited init() or shows a
 * failure toast. Methods that perform an action log, then hand the call to the SDK on the UI
 * thread; query methods return the SDK's answer on the caller's thread. Each lifecycle callback
 * forwards to the SDK while platformSDK is non-null.
 */
package com.zalrilin.qile.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.zalrilin.qile.controller.ConfigPublic;
import com.zalrilin.qile.dialog.ShowGameLogoDialog;
import com.zalrilin.qile.dialog.ShowLoadingDialog;
import com.zalrilin.qile.http.HttpURL;
import com.zalrilin.qile.listener.InitListener;
import com.zalrilin.qile.sdk.IPlatformSDK;
import com.zalrilin.qile.util.GetResource;
import com.zalrilin.qile.util.IsEmpty;
import com.zalrilin.qile.util.LogUtil;
import com.zalrilin.qile.util.MakeText;
import com.zalrilin.qile.util.ScreenUtil;

import org.cocos2dx.javascript.AppActivity;

/**
 * Both static fields are shared by every method here and by callers that reach the activity
 * through them.
 */
public class GameActivity extends AppActivity {
	private static final String TAG = "GameActivity";
	/**
	 * Null until the reflective creation in SDKInit succeeds, which is why most forwarding paths
	 * check it before use.
	 */
	public static IPlatformSDK platformSDK;
	/**
	 * Holds the same object as this, taken from getContext(); the handler, dialogs and resource
	 * lookups use it instead of this.
	 */
	public static GameActivity gameActivity;

	@Override
	public void SDKInit() {
		super.SDKInit();
		LogUtil.i(TAG, "执行了SDKInit");
		try {
			// The cast works only while getContext() returns this activity; a ClassCastException
			// is not one of the caught exceptions and propagates.
			gameActivity = (GameActivity) this.getContext();
			HttpURL.initSdkTxt(gameActivity);
			// 读取配置文件
			ConfigPublic.getInstance(gameActivity).getSDKconfig("qile_public.properties");
			// If this reflective step throws, control jumps to a catch that prints the stack trace
			// and posts message 2, the failure toast, so full screen, the logo and performInit are
			// all skipped and platformSDK stays null.
			platformSDK = (IPlatformSDK) Class.forName("com.zalrilin.qile.sdk.PlatformSDK").newInstance();
			ScreenUtil.getInstance(this).setScreenFullAll();

			String app_show_game_logo = ConfigPublic.getParam("app_show_game_logo");
			// The logo is skipped only when the value is exactly "0". A missing, empty, "1" or any
			// other value shows the qile_logo layout with the game_logo background before init.
			if (IsEmpty.isEmpty(app_show_game_logo) || !"0".equals(app_show_game_logo)) {
				setContentView(GetResource.getResourceLayoutID(gameActivity, "qile_logo"));
				getWindow().setBackgroundDrawableResource(GetResource.getResourceDrawableID(gameActivity, "game_logo"));
				// 要延迟执行Runnable对象
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						performInit();
					}
				}, 2000);
			} else {
				performInit();
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(2);
		} catch (InstantiationException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(2);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(2);
		}
	}

	/**
	 * Does nothing when platformSDK is null, so neither message 1 nor 2 is sent and the handler
	 * never calls init().
	 */
	private void performInit() {
		if (platformSDK != null) {
			platformSDK.init(new InitListener() {
				@Override
				public void initFail() {
					// Both outcomes lock the orientation to sensor landscape before the result is
					// posted, so the game runs in landscape whether init succeeds or fails.
					GameActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
					// Goes through the handler so the failure toast is shown on the handler's
					// thread, whatever thread the SDK calls back on.
					handler.sendEmptyMessage(2);
				}

				@Override
				public void initSuccess() {
					GameActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
					handler.sendEmptyMessage(1);
				}
			});
		}
	}

	/**
	 * 覆写返回键
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first down event of a back press reaches the SDK. Key repeats, the up event and
		// every other key go to the default dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			LogUtil.i(TAG, "执行了 dispatchKeyEvent");
			// The SDK's return value becomes the dispatch result, so returning true consumes the
			// back press. Without an SDK the default dispatch handles it.
			if (platformSDK != null) {
				return platformSDK.dispatchKeyEvent(event);
			}
		}
		return super.dispatchKeyEvent(event);
	}

	/** 使用SDK */
	public boolean gameUseSDK() {
		LogUtil.i(TAG, "执行了 gameUseSDK");
		// With no SDK loaded the method answers true.
		if (platformSDK != null) {
			return platformSDK.gameUseSDK();
		}
		return true;
	}

	/** 显示用户中心 */
	public boolean gameUserCenterShow() {
		LogUtil.i(TAG, "执行了 gameUserCenterShow");
		// Query methods call the SDK straight away on the caller's thread so they can return its
		// value; action methods post a Runnable and return nothing.
		return platformSDK.gameUserCenterShow();
	}

	/** 用户中心点击 */
	public void gameUserCenterClick() {
		LogUtil.i(TAG, "执行了 gameUserCenterClick");
		// runOnUiThread runs the Runnable at once when already on the UI thread, otherwise it
		// queues it. The null check inside the Runnable sees platformSDK as it is when the Runnable
		// runs.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameUserCenterClick();
				}
			}
		});
	}

	/** 显示Google关联 */
	public boolean gameShowGoogleLink() {
		LogUtil.i(TAG, "执行了 gameShowGoogleLink");
		return platformSDK.gameShowGoogleLink();
	}

	/** Google关联点击 */
	public void gameGoogleLink() {
		LogUtil.i(TAG, "执行了 gameGoogleLink");
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameGoogleLink();
				}
			}
		});
	}

	/** 显示删除用户 */
	public boolean gameShowDeleteAccount() {
		LogUtil.i(TAG, "执行了 gameShowDeleteAccount");
		return platformSDK.gameShowDeleteAccount();
	}

	/** 删除用户点击 */
	public void gameDeleteAccount() {
		LogUtil.i(TAG, "执行了 gameDeleteAccount");
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameDeleteAccount();
				}
			}
		});
	}

	/** 显示苹果关联 */
	public boolean gameShowAppleLink() {
		LogUtil.i(TAG, "执行了 gameShowAppleLink");
		return platformSDK.gameShowAppleLink();
	}

	/** 苹果关联点击 */
	public void gameAppleLink() {
		LogUtil.i(TAG, "执行了 gameAppleLink");
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameAppleLink();
				}
			}
		});
	}

	/** 获取SDK控制参数 */
	public String gameSDKControls() {
		LogUtil.i(TAG, "执行了 gameSDKControls");
		return platformSDK.gameSDKControls();
	}

	/** 客服中心显示控制 */
	public boolean gameCustomerServiceControl() {
		LogUtil.i(TAG, "执行了 gameCustomerServiceControl");
		return platformSDK.gameCustomerServiceControl();
	}

	/** 客服中心按钮点击 */
	public void gameCustomerService() {
		LogUtil.i(TAG, "执行了 gameCustomerService");
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameCustomerService();
				}
			}
		});
	}

	/** 获取设备信息 */
	public String gameDevices() {
		LogUtil.i(TAG, "执行了 gameDevices");
		// Returns the SDK's string as is, with no parsing or default here.
		return platformSDK.gameDevices();
	}

	/** SDK初始化成功 */
	public void gameInitSuccess() {
		LogUtil.i(TAG, "执行了 gameInitSuccess");
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameInitSuccess();
				}
			}
		});
	}

	/** 登录SDK */
	public void gameLogin(final String gameParams) {
		// The parameter string is logged in full before it is posted to the SDK.
		LogUtil.i(TAG, "执行了 gameLogin, gameParams = " + gameParams);
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameLogin(gameParams);
				}
			}
		});
	}

	/** 登录游戏SDK，弹出登录页面 */
	public void gameLoginSDK() {
		LogUtil.i(TAG, "执行了 gameLoginSDK");
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameLoginSDK();
				}
			}
		});
	}

	/** 登录游戏SDK，弹出登录页面 */
	public void gameLoginSDK(final String gameParams) {
		// Overload of gameLoginSDK that passes the game's parameter string through to the SDK's
		// one-argument version.
		LogUtil.i(TAG, "执行了 gameLoginSDK, gameParams = " + gameParams);
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameLoginSDK(gameParams);
				}
			}
		});
	}

	/** 切换账号 */
	public void gameChangeAccount() {
		LogUtil.i(TAG, "执行了 gameChangeAccount");
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameChangeAccount();
				}
			}
		});
	}

	/** 获取游戏名 */
	public String gameName() {
		LogUtil.i(TAG, "执行了 gameName");
		return platformSDK.gameName();
	}

	/** 获取当前版本号 */
	public int gamePackageVersionCode() {
		LogUtil.i(TAG, "执行了 gamePackageVersionCode");
		return platformSDK.gamePackageVersionCode();
	}

	/** 获取当前版本名 */
	public String gamePackageVersionName() {
		LogUtil.i(TAG, "执行了 gamePackageVersionName");
		return platformSDK.gamePackageVersionName();
	}

	/** 重启APP */
	public void gameRestartAPP() {
		LogUtil.i(TAG, "执行了 gameRestartAPP");
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameRestartAPP();
				}
			}
		});
	}

	/** 安装APK */
	public void gameInstallAPK(final String newPackagePath) {
		LogUtil.i(TAG, "执行了 gameInstallAPK, newPackagePath = " + newPackagePath);
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameInstallAPK(newPackagePath);
				}
			}
		});
	}

	/** 充值商品 */
	public void gameRechargeGoods(final String gamePayParams) {
		// The payment parameters are only logged and passed on; this class does not read or check
		// them.
		LogUtil.i(TAG, "执行了 gameRechargeGoods, gamePayParams = " + gamePayParams);
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameRechargeGoods(gamePayParams);
				}
			}
		});
	}

	/** 充值结果回调 */
	public void gameRechargeResultCallback(final String gamePayCallbackParams) {
		LogUtil.i(TAG, "执行了 gameRechargeResultCallback, gamePayCallbackParams = " + gamePayCallbackParams);
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameRechargeResultCallback(gamePayCallbackParams);
				}
			}
		});
	}

	/** 上报玩家游戏数据 */
	public void gameUserGameData(final int nid) {
		LogUtil.i(TAG, "执行了 gameUserGameData, nid = " + nid);
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameUserGameData(nid);
				}
			}
		});
	}

	/** 上报玩家游戏数据 */
	public void gameUserGameData(final int nid, final String properties) {
		// Two-argument form of gameUserGameData that also passes a properties string to the
		// matching SDK overload.
		LogUtil.i(TAG, "执行了 gameUserGameData, nid = " + nid + " ,properties = " + properties);
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameUserGameData(nid, properties);
				}
			}
		});
	}

	/** 进入服务器 */
	public void gameEnterServer(final String gameRoleParams) {
		LogUtil.i(TAG, "执行了 gameEnterServer, gameRoleParams = " + gameRoleParams);
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameEnterServer(gameRoleParams);
				}
			}
		});
	}

	/** 玩家等级提升 */
	public void gameLevelUp(final int level) {
		// The level is passed on unchanged, with no range check here.
		LogUtil.i(TAG, "执行了 gameLevelUp, level = " + level);
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameLevelUp(level);
				}
			}
		});
	}

	/** AF事件上报接口 */
	public void gameAFEvent(final String eventName, final String eventProperties) {
		LogUtil.i(TAG, "执行了 gameAFEvent, eventName = " + eventName + " ,eventProperties = " + eventProperties);
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameAFEvent(eventName, eventProperties);
				}
			}
		});
	}

	/** 数数接口 */
	public void gameTASuperProperties(final String eventProperties) {
		LogUtil.i(TAG, "执行了 gameTASuperProperties, eventProperties = " + eventProperties);
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameTASuperProperties(eventProperties);
				}
			}
		});
	}

	/** 数数接口 */
	public void gameTATrackEvent(final String eventName, final String eventProperties) {
		LogUtil.i(TAG,
				"执行了 gameTATrackEvent, eventName = " + eventName + " ,eventProperties = " + eventProperties);

		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameTATrackEvent(eventName, eventProperties);
				}
			}
		});
	}

	/** 数数接口 */
	public void gameTAUserProperties(final String userProperties, final String type) {
		LogUtil.i(TAG, "执行了 gameTAUserProperties, userProperties = " + userProperties + " ,type = " + type);
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameTAUserProperties(userProperties, type);
				}
			}
		});
	}

	/** 转移按钮点击 */
	public void gameTransferClick() {
		LogUtil.i(TAG, "执行了 gameTransferClick");
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameTransferClick();
				}
			}
		});
	}

	/** 控制游戏 */
	public void gameControl(final String params) {
		LogUtil.i(TAG, "执行了 gameControl, params = " + params);
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameControl(params);
				}
			}
		});
	}

	/** 应用商店评分接口 */
	public void gameAppStoreScore() {
		LogUtil.i(TAG, "执行了 gameAppStoreScore");
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (platformSDK != null) {
					platformSDK.gameAppStoreScore();
				}
			}
		});
	}

	/**
	 * Created while the activity is being constructed, so it is bound to the main thread's looper;
	 * messages 1 and 2 come only from the init callbacks in performInit, and any other code is
	 * ignored.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// init() is inherited and runs only after the SDK reports success. showLoading
				// also calls it directly.
				GameActivity.this.init();
				break;
			case 2:
				// Uses the static gameActivity set in SDKInit for the context of the toast and of
				// the string lookup.
				MakeText.toast(gameActivity, GetResource.getResourceString(gameActivity, "init_fail"));
				break;
			}
		}
	};

	/** 显示游戏LOGO */
	public void showGameLogo() {
		// Read once and captured by the delayed Runnable, so both stages of the logo use the same
		// value.
		final String app_specialLogo = ConfigPublic.getParam("app_specialLogo");
		// The dialog gets "qile_logo_extra" and false only when the value is exactly "logo";
		// otherwise it gets an empty name and true.
		if (IsEmpty.isEmpty(app_specialLogo) || !"logo".equals(app_specialLogo)) {
			ShowGameLogoDialog.showGameLogoDialog(gameActivity, "", true);
		} else {
			ShowGameLogoDialog.showGameLogoDialog(gameActivity, "qile_logo_extra", false);
		}
		// After 3000 ms the first logo dialog is closed; the second logo stage runs only when the
		// lookup of "game_logo2" returns a positive id.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				ShowGameLogoDialog.stopGameLogoDialog();
				if (GetResource.getResourceDrawableID(gameActivity, "game_logo2") > 0) {
					View logoLayout;
					// For "logo2" the qile_logo2_extra layout is used as it is; any other value
					// gives the qile_logo layout with game_logo2 set as its background.
					if (IsEmpty.isEmpty(app_specialLogo) || !"logo2".equals(app_specialLogo)) {
						logoLayout = View.inflate(gameActivity, GetResource.getResourceLayoutID(gameActivity, "qile_logo"), null);
						logoLayout.setBackgroundResource(GetResource.getResourceDrawableID(gameActivity, "game_logo2"));
					} else {
						logoLayout = View.inflate(gameActivity, GetResource.getResourceLayoutID(gameActivity, "qile_logo2_extra"), null);
					}
					// Replaces the activity's whole content view with the second logo layout.
					setContentView(logoLayout);
					// 要延迟执行Runnable对象
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
						}
					}, 3000);
				}
			}
		}, 3000L);
	}

	/** 显示Loading弹窗 */
	public void showLoading(final int delayTime) {
		// init() runs before the dialog opens, so the loading dialog is shown over whatever init()
		// sets up.
		this.init();
		ShowLoadingDialog.showLoadingDialog(gameActivity);
		// The dialog closes after delayTime milliseconds, for example 1500 closes it about 1.5 s
		// after it opened.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				ShowLoadingDialog.stopLoadingDialog();
			}
		}, delayTime);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The superclass handles the result first; the SDK then receives the same request code,
		// result code and data.
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.i(TAG, "执行了onActivityResult");
		if (platformSDK != null) {
			platformSDK.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		LogUtil.i(TAG, "执行了onBackPressed");
		if (platformSDK != null) {
			platformSDK.onBackPressed();
		}
		// The SDK is told before the default back handling, which may finish the activity.
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		LogUtil.i(TAG, "执行了onConfigurationChanged");
		if (platformSDK != null) {
			platformSDK.onConfigurationChanged(newConfig);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.i(TAG, "执行了onCreate");
		// Both onCreate overloads are called, the no-argument one first.
		if (platformSDK != null) {
			platformSDK.onCreate();
			platformSDK.onCreate(savedInstanceState);
		}
		// Keeps the screen on for as long as this window is shown.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onDestroy() {
		LogUtil.i(TAG, "执行了onDestroy");
		if (platformSDK != null) {
			// The SDK is shut down before the superclass tears the activity down.
			platformSDK.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogUtil.i(TAG, "执行了onNewIntent");
		if (platformSDK != null) {
			platformSDK.onNewIntent(intent);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.i(TAG, "执行了onPause");
		if (platformSDK != null) {
			platformSDK.onPause();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The permission result is forwarded with the same arrays the system passed in.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		LogUtil.i(TAG, "执行了onRequestPermissionsResult");
		if (platformSDK != null) {
			platformSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		LogUtil.i(TAG, "执行了onRestart");
		if (platformSDK != null) {
			platformSDK.onRestart();
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		LogUtil.i(TAG, "执行了onRestoreInstanceState");
		if (platformSDK != null) {
			platformSDK.onRestoreInstanceState(savedInstanceState);
		}
	}

	@Override
	public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
		super.onWindowAttributesChanged(params);
		LogUtil.i(TAG, "执行了onWindowAttributesChanged");
		if (platformSDK != null) {
			platformSDK.onWindowAttributesChanged(params);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		LogUtil.i(TAG, "执行了onWindowFocusChanged");
		if (platformSDK != null) {
			platformSDK.onWindowFocusChanged(hasFocus);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.i(TAG, "执行了onResume");
		if (platformSDK != null) {
			platformSDK.onResume();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The SDK writes into the same Bundle after the superclass has saved its own state.
		super.onSaveInstanceState(outState);
		LogUtil.i(TAG, "执行了onSaveInstanceState");
		if (platformSDK != null) {
			platformSDK.onSaveInstanceState(outState);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		LogUtil.i(TAG, "执行了onStart");
		// Forwarded after the superclass onStart, like the other lifecycle callbacks.
		if (platformSDK != null) {
			platformSDK.onStart();
		}
	}

	@Override
	protected void onStop() {
		// The superclass stops first; the SDK is told afterwards when one is loaded.
		super.onStop();
		LogUtil.i(TAG, "执行了onStop");
		if (platformSDK != null) {
			platformSDK.onStop();
		}
	}
}
