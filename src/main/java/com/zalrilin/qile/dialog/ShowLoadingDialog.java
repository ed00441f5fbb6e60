/*
 * One non-cancelable loading dialog on the qile_loading layout, its loading_image turning with
 * the qile_loading animation. A new show replaces the dialog that is open.
 */
package com.zalrilin.qile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.zalrilin.qile.util.DialogUtil;
import com.zalrilin.qile.util.GetResource;

public class ShowLoadingDialog {

    private static Dialog loadingDialog;

    public static void showLoadingDialog(Context context) {
        stopLoadingDialog();
        View view = DialogUtil.getView(context, "qile_loading");
        view.findViewById(GetResource.getResourceID(context, "loading_image"))
                .startAnimation(AnimationUtils.loadAnimation(context, GetResource.getResourceAnimID(context, "qile_loading")));
        loadingDialog = new Dialog(context, GetResource.getResourceStyleID(context, "qileDialog"));
        loadingDialog.setContentView(view);
        DialogUtil.dialogNoCancel(loadingDialog);
        loadingDialog.show();
    }

    public static void stopLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
