/*
 * Checks a server for a newer app version and, when one applies, shows a dialog that downloads the
 * package through DownloadTask and hands it to the system installer. isNeedForceUpdate signs the
 * request and, from the reply, stores the download URL and calls showDownloadDialog, which stores
 * the title and message and then calls show(). onCreate then builds the views, applies the stored
 * text and wires the buttons. Download results come back through downloadListener, which updates
 * the title and progress text and keeps the package Uri in mUri so a later tap can install again
 * without downloading.
 */
package com.u8.control;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

public class DownloadDialog extends Dialog {

	private Button close, yes;
	private LinearLayout yd_twobutton_layout;
	private TextView yd_downloading;
	private Button ok;
	private TextView titleTV;
	private TextView message;

	private String titleStr;
	private String messageStr;

	private Context mContext;
	private String mDownloadUrl;

	private Uri mUri;
	/**
	 * Set only by the two-argument constructor; 1 shows just the yes button, and any other value,
	 * including the default 0 left by the one-argument constructor, shows the two-button row
	 * instead.
	 */
	private int isCanClose;
	public DownloadDialog(@NonNull Context context,int canClose) {
		super(context, ResUtils.getStyle("yd_customDialog"));
		this.mContext = context;
		this.isCanClose = canClose;
	}

	public DownloadDialog(@NonNull Context context) {
		super(context);
		this.mContext = context;
		ResUtils.setPkgName(mContext,PackageUtils.getPackageName(mContext));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResUtils.getLayout("yd_download"));
		initView();
		initData();
		initEvent();
		Log.e("hz","initEvent");
	}
	/**
	 * The signature is computed over the same mapToString text that is sent as the query, then
	 * URL-encoded and appended as sign. Any parse error in the reply, or a failed request,
	 * dismisses the dialog instead of showing it.
	 */
	public void isNeedForceUpdate(String appId,String openKey,String channelId){
		HashMap data = new HashMap<>();
		data.put("appID",appId);
		data.put("version",PackageUtils.getVersionCode(mContext));
		data.put("channelId",channelId);

		String sign = SignUtils.getSign16(PackageUtils.mapToString(data), openKey);
		sign = URLEncoder.encode(sign);
		ControlModel.getInstance().getRequest("https://user.sdk-platform.example/api/v3/app/version",
				PackageUtils.mapToString(data) + "&sign=" + sign, new RequestCallback() {
					@Override
					public void onSuccess(String s) {
						Log.e("hz", "isNeedForceUpdate: " + s);
						  try {
								JSONObject jsonObject = new JSONObject(s);
								String updateUrl = jsonObject.getString("updateUrl");
								mDownloadUrl = updateUrl;
								int version = jsonObject.getInt("version");
								int updateSwitch = jsonObject.getInt("updateSwitch");
								String versionDesc = jsonObject.getString("versionDesc");

								//updateSwitch为1时强更，否则仅在保存的日期不是今天时提示
								if(updateSwitch == 1){//强更
										showDownloadDialog(versionDesc,updateSwitch);
								}else{
									if(!compareDate()){
										showDownloadDialog(versionDesc,updateSwitch);
									}
								}
						} catch (Exception e) {
							dismiss();
							e.printStackTrace();
						}
					}

					@Override
					public void onFail(String s) {
						dismiss();

					}
				});

	}

	/**
	 * The title and message are only stored here; they reach the views when show() first runs
	 * onCreate and initData. setUnClose must come after show(), because the close button is looked
	 * up in initView and is still null before that first show.
	 */
	public void showDownloadDialog(String versionDesc,int updateSwitch) {
		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		window.setAttributes(layoutParams);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setTitle("发现新版本，现在更新?");
		setMessage(versionDesc);
		show();
		if(updateSwitch == 1){
			setUnClose();
		}
	}
	/**
	 * Returns true only when a saved year, month and day all exist (non-zero) and equal today's
	 * date; Calendar.MONTH counts from 0, hence the +1, giving 1 to 12. With nothing saved, the
	 * defaults of 0 make it return false, so the optional prompt is shown.
	 */
	public boolean compareDate(){
		Calendar calendar = Calendar.getInstance();
		int current_year = calendar.get(Calendar.YEAR);
		int current_month = calendar.get(Calendar.MONTH) + 1;
		int current_day = calendar.get(Calendar.DATE);
		int startYear = PreferenceUtils.getPrefInt("year", 0);
		int startMonth = PreferenceUtils.getPrefInt("month", 0);
		int startDay = PreferenceUtils.getPrefInt("day", 0);
		if (startYear != 0 && startMonth != 0 && startDay != 0) {
			if (startYear == current_year && startMonth == current_month
					&& startDay == current_day) {
				return true;
			} else {
				return false;
			}
		}else{
					return false;
		}
	}

	/**
	 * The package-archive MIME type routes the Uri to the system installer, the read and write
	 * grant flags let that installer open a FileProvider content Uri, and NEW_TASK allows starting
	 * it from a non-activity context.
	 */
	private void installGame(Uri fileUri) {

		//  安装游戏
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
		getContext().startActivity(intent);
	}

	private void initView() {
		close = (Button) findViewById(ResUtils.getId("yd_download_dialog_close"));
		yes = (Button) findViewById(ResUtils.getId("yd_download_dialog_yes"));

		yd_twobutton_layout = (LinearLayout) findViewById(ResUtils.getId("yd_twobutton_layout"));
		// A single yes button appears when isCanClose is 1, otherwise the row holding close and
		// ok. In both cases back-key and outside-touch cancelling are turned off, so the dialog
		// closes only through the close button.
		if(isCanClose == 1){
			yd_twobutton_layout.setVisibility(View.INVISIBLE);
		}else{
			yes.setVisibility(View.INVISIBLE);
		}
		this.setCanceledOnTouchOutside(false);
		this.setCancelable(false);
		ok = (Button) findViewById(ResUtils.getId("yd_download_dialog_ok"));
		yd_downloading = (TextView) findViewById(ResUtils.getId("yd_downloading"));
		// Hidden until a download starts; after that the progress text also serves as the retry or
		// install button.
		yd_downloading.setVisibility(View.INVISIBLE);
		titleTV = (TextView) findViewById(ResUtils.getId("yd_download_dialog_atitle"));
		message = (TextView) findViewById(ResUtils.getId("yd_download_dialog_message"));
		message.setMovementMethod(ScrollingMovementMethod.getInstance());
	}
	private void initData() {
		if (titleStr != null) {
			titleTV.setText(titleStr);
		}
		if (messageStr != null) {
			message.setText(messageStr);
		}
	}


	/**
	 * Hides the close button so a forced update cannot be dismissed from the dialog.
	 */
	public void setUnClose(){
		close.setVisibility(View.INVISIBLE);
	}

	private void initEvent() {
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				cancel();
			}
		});
		yes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				yes.setVisibility(View.INVISIBLE);
				yd_downloading.setVisibility(View.VISIBLE);
				// Each tap starts a new DownloadTask with the URL saved from the version reply;
				// the button is hidden first so it cannot start a second download while one is
				// running.
				new DownloadTask(getContext(), downloadListener).execute(mDownloadUrl);
			}
		});
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				yd_twobutton_layout.setVisibility(View.INVISIBLE);
				yd_downloading.setVisibility(View.VISIBLE);
				new DownloadTask(getContext(), downloadListener).execute(mDownloadUrl);
			}
		});
		// Once a download finishes or a local copy is found, mUri is set and a tap installs it; if
		// nothing has completed, as after onFailed shows the retry text, it reruns the ok path to
		// download again.
		yd_downloading.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mUri != null) {
					installGame(mUri);
				} else {
					ok.performClick();
				}
			}
		});
	}

	public void setTitle(String title) {
		titleStr = title;
	}
	/**
	 * Unlike setTitle, writes straight to the view, so it works only after onCreate has run.
	 */
	public void reSetTitle(String title) {
		titleTV.setText(title);
	}
	public void setDownloadProgress(String progress){
		yd_downloading.setText(progress);
	}
	public void setMessage(String message) {
		messageStr = message;
	}


	private DownloadListener downloadListener = new DownloadListener() {
		@Override
		public void onProgress(int progress) {
			// Called on the main thread once per chunk read; for example, progress 25 shows the
			// text with 25%.
			setDownloadProgress("正在下载:"+progress+"%，请勿退出");
		}

		@Override
		public void onFailed() {
			reSetTitle("下载失败，请检查网络");
			setDownloadProgress("点击重试");
		}

		@Override
		public void onCanceled(Uri uri) {
			//本地已有同名安装包，直接安装
			mUri = uri;
			// mUri is kept so a later tap on the progress text can start the installer again.
			installGame(uri);
			setDownloadProgress("立即更新");
		}

		@Override
		public void onSuccess(Uri uri) {
			mUri = uri;
			reSetTitle("下载完成");
			setDownloadProgress("安装新版本");
			installGame(uri);
		}
	};
}
