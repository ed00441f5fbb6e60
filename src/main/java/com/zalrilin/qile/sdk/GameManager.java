/*
 * A lazily created singleton that gathers game-level actions: the logging switch, config lookups,
 * exit handling and permission requests. The exit flows share the static backTime, so a second
 * back press within 3 seconds of the first leads to exit. A confirmed exit calls the listener and
 * then, 200 ms later, finishes the GameActivity and ends the process. gameActivity is copied from
 * GameActivity.gameActivity when this class first initializes, so GameActivity must have set that
 * field before GameManager is touched.
 */
package com.zalrilin.qile.sdk;

import android.content.Context;
import android.os.Handler;

import com.zalrilin.qile.activity.GameActivity;
import com.zalrilin.qile.controller.ConfigPublic;
import com.zalrilin.qile.dialog.ExitDialog;
import com.zalrilin.qile.listener.ExitGameListener;
import com.zalrilin.qile.support.permission.PermissionListener;
import com.zalrilin.qile.support.permission.PermissionsControl;
import com.zalrilin.qile.util.GetResource;
import com.zalrilin.qile.util.IsEmpty;
import com.zalrilin.qile.util.LogUtil;
import com.zalrilin.qile.util.MakeText;

public class GameManager {

	private final static String TAG = "GameManager";

	private static GameManager gameManager = null;

	/**
	 * Copied once during class initialization; later changes to GameActivity.gameActivity are not
	 * seen here, and a null copy makes the delayed finish() throw.
	 */
	public static GameActivity gameActivity = GameActivity.gameActivity;

	/**
	 * Shared by exitGame and exitGameLogic, so a first press handled by one method counts toward
	 * the second press in the other.
	 */
	public static long backTime = 0;

	// 构造函数
	private GameManager() {

	}

	public static GameManager getInstance() {
		if (gameManager == null) {
			synchronized (GameManager.class) {
				// Checked again inside the lock so that two threads racing the first call create
				// only one instance.
				if (gameManager == null) {
					gameManager = new GameManager();
				}
			}
		}

		return gameManager;
	}

	/**
	 * debug调试开关
	 * 
	 * @param debug
	 *            debug调试开关
	 */
	public void debug(boolean debug) {
		LogUtil.debug(debug);
	}

	/**
	 * sdk参数
	 *
	 * @return 参数值
	 * 
	 * @param key
	 *            key的键名
	 */
	public String gameParam(String key) {
		return ConfigPublic.getParam(key);
	}

	/**
	 * 退出游戏按二次退出返回
	 * 
	 * @param context
	 *            上下文
	 * @param listener
	 *            退出游戏事件
	 */
	public void exitGame(Context context, ExitGameListener listener) {
		// With backTime 0, the first press differs by far more than 3000 ms, so it shows the toast
		// and records the time. A press 1500 ms later gives 1500, which is not above 3000, so it
		// exits. A gap of exactly 3000 also exits. This variant does not null-check the listener
		// and does not finish the activity itself.
		if (System.currentTimeMillis() - backTime > 3000) {
			backTime = System.currentTimeMillis();
			MakeText.toast(context, GetResource.getResourceString(context, "qile_exit_game_tip"));
		} else // 两次按下返回键的时间差小于3秒时，退出应用
		{
			listener.exitSuccess();
		}

	}

	/**
	 * 调用应用退出对话框
	 * 
	 * @param context
	 *            上下文
	 * @param listener
	 *            退出事件
	 */
	public void exitGameDialog(Context context, String message, ExitGameListener listener) {
		if (listener == null) {
			return;
		}

		// Wraps the caller's listener so that a successful exit also schedules the activity finish
		// and process exit.
		ExitDialog.showExitDialog(context, message, new ExitGameListener() {
			@Override
			public void exitCancel() {
				listener.exitCancel();
			}

			@Override
			public void exitFail() {
				listener.exitFail();
			}

			@Override
			public void exitSuccess() {
				listener.exitSuccess();
				// new Handler() binds to the calling thread's Looper, so this callback must arrive
				// on a thread that has one; finish and System.exit(0) run 200 ms after exitSuccess
				// returns.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						gameActivity.finish();
						System.exit(0);
					}
				}, 200);
			}
		});
	}

	public void exitGameLogic(Context context, boolean isSdkExit, ExitGameListener listener) {
		if (listener == null) {
			return;
		}

		// A true isSdkExit skips the double-press check and exits at once.
		if (isSdkExit) {
			listener.exitSuccess();

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					gameActivity.finish();
					System.exit(0);
				}
			}, 200);
		} else {
			if (System.currentTimeMillis() - backTime > 3000) {
				backTime = System.currentTimeMillis();
				MakeText.toast(context, GetResource.getResourceString(context, "qile_exit_game_tip"));
			} else // 两次按下返回键的时间差小于3秒时，退出应用
			{
				listener.exitSuccess();

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						gameActivity.finish();
						System.exit(0);
					}
				}, 200);
			}
		}
	}

	/**
	 * 申请权限并显示权限说明
	 *
	 * @param context
	 * @param permissions
	 * @param tips
	 * @param listener
	 */
	public void showPermissionView(Context context, String[] permissions, String tips, PermissionListener listener) {
		// 申请权限说明
		String title = GetResource.getResourceString(context, "qile_permissions_title");
		String contentBody = GetResource.getResourceString(context, "qile_permissions_content");
		String contentDefaultAllow = GetResource.getResourceString(context, "qile_permissions_conten_allow_default");
		String cancelText = GetResource.getResourceString(context, "qile_permissions_cancle");
		String ensureText = GetResource.getResourceString(context, "qile_permissions_ensure");

		// A non-empty tips string replaces the whole default text instead of being appended to it.
		String content = contentBody + contentDefaultAllow;
		if (!IsEmpty.isEmpty(tips)) {
			content = tips;
		}

		PermissionsControl.TipInfo tipInfo = new PermissionsControl.TipInfo(title, content, cancelText, ensureText);

		// A null or empty request falls back to the storage-write and phone-state permissions.
		if (permissions == null || permissions.length == 0) {
			permissions = new String[] { "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE" };
		}

		// The request uses GameActivity.gameActivity as read now, not the context argument. The
		// listener is not null-checked, so a null listener throws when a result arrives.
		PermissionsControl.requestPermission(GameActivity.gameActivity, new PermissionListener() {
			@Override
			public void permissionDenied(String[] permissions) {
				LogUtil.i(TAG, "permissions" + "用户拒绝访问存储和电话权限");
				listener.permissionDenied(permissions);
			}

			@Override
			public void permissionGranted(String[] permissions) {
				LogUtil.i(TAG, "permissions" + "用户允许访问存储和电话权限");
				listener.permissionGranted(permissions);
			}
		}, permissions, true, tipInfo);
	}
}
