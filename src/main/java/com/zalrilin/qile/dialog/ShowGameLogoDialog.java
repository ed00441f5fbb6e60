/*
 * The game's logo screen as one full-screen, non-cancelable dialog: the qile_logo layout on the
 * game_logo picture by default, or the layout named by the caller.
 */
package com.zalrilin.qile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zalrilin.qile.util.DialogUtil;
import com.zalrilin.qile.util.GetResource;

public class ShowGameLogoDialog {

    private static Dialog logoDialog;

    public static void showGameLogoDialog(Context context, String layoutName, boolean useDefaultLogo) {
        stopGameLogoDialog();
        View view;
        if (useDefaultLogo) {
            view = DialogUtil.getView(context, "qile_logo");
            view.setBackgroundResource(GetResource.getResourceDrawableID(context, "game_logo"));
        } else {
            view = DialogUtil.getView(context, layoutName);
        }
        logoDialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        logoDialog.setContentView(view);
        DialogUtil.dialogNoCancel(logoDialog);
        logoDialog.show();
    }

    public static void stopGameLogoDialog() {
        if (logoDialog != null && logoDialog.isShowing()) {
            logoDialog.dismiss();
        }
        logoDialog = null;
    }
}
