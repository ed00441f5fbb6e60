/*
 * Shows a non-cancelable exit confirmation as a single static dialog. The static show methods
 * store the tip text and an optional listener, then build and show a dialog only if none shows.
 * Each button notifies the listener, then calls stopExitDialog, which clears the listener and the
 * static instance so the next show builds a fresh dialog.
 */
package com.zalrilin.qile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalrilin.qile.listener.ExitGameListener;
import com.zalrilin.qile.util.DialogUtil;
import com.zalrilin.qile.util.GetResource;
import com.zalrilin.qile.util.IsEmpty;

public class ExitDialog extends Dialog {

	private Context mContext;
	
	private TextView tips;

	/**
	 * Non-null from creation until stopExitDialog dismisses the dialog; while it shows, it acts as
	 * the guard against building a second dialog.
	 */
	private static ExitDialog exitDialog = null;

	/**
	 * Read only in the constructor, so a new tip passed while a dialog is already open is not
	 * displayed.
	 */
	private static String tipsContent;

	private static ExitGameListener exitGameListener;



	private Button cancel ,sure;



	/**
	 * Unlike the themed constructor, this one does not inflate the layout or wire the buttons.
	 */
	public ExitDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	public ExitDialog(Context context, int theme) 
	{
		super(context, theme);
		this.mContext = context;

		View view = View.inflate(context, GetResource.getResourceLayoutID(context,"qile_dialog_exit"), null); 
		tips = (TextView) view.findViewById(GetResource.getResourceID(context,"tips"));
		
		cancel = (Button) view.findViewById(GetResource.getResourceID(context,"cancel"));
		sure = (Button) view.findViewById(GetResource.getResourceID(context,"sure"));
		// When the tip is empty, the layout's own text stays.
		if (!IsEmpty.isEmpty(tipsContent)) {
			tips.setText(tipsContent);
		}
		
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// May be null when the overload without a listener was used.
				if (exitGameListener != null) {
					exitGameListener.exitCancel();
				}
				stopExitDialog();
				
			}
		});
		
		sure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (exitGameListener != null) {
					exitGameListener.exitSuccess();
				}
				stopExitDialog();		
			}
		});
		
		
		
		setContentView(view);
		

	}

	/*
	* 仅只显示对话框
	* */
	public static void showExitDialog(Context context, String tip) 
	{
		tipsContent = tip;
		// If a dialog is already showing, this call only stores the tip, which the open dialog
		// ignores.
		if (exitDialog == null || !exitDialog.isShowing()) {
			exitDialog = new ExitDialog(context, GetResource.getResourceStyleID(context,"qileDialog"));
			//设置对话框无不能按键返回取消和只能点击按钮取消
			DialogUtil.dialogNoCancel(exitDialog);
			exitDialog.show();	
		}
	}

	/*
	* 在显示对话框的时候 设置点击取消和确定响应
	* */

	public static void showExitDialog(Context context, String tip, ExitGameListener listener) 
	{
		tipsContent = tip;
		// Set before the existence check, and the buttons read this field at click time, so the
		// call also replaces the listener of an already open dialog.
		exitGameListener = listener;
		if (exitDialog == null || !exitDialog.isShowing()) {
			exitDialog = new ExitDialog(context, GetResource.getResourceStyleID(context,"qileDialog"));
			//设置对话框无不能按键返回取消和只能点击按钮取消
			DialogUtil.dialogNoCancel(exitDialog);
			exitDialog.show();	
		}
	}

	//关闭对话框
	public static void stopExitDialog() {
		// Acts only while the dialog is showing. Otherwise the reference is kept, and later show
		// calls replace it, as it no longer shows.
		if (exitDialog != null && exitDialog.isShowing()){
			if (exitGameListener != null) {
				// Cleared before dismissing, so a listener is never carried over to the next
				// dialog.
				exitGameListener = null;

			}
			exitDialog.dismiss();
			exitDialog = null;
		}
	}


}
