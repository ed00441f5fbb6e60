/*
 * The privacy consent dialog on its own layout, privacy_dialog: the consent text, a tick box,
 * agree and refuse buttons, and the agreement and privacy links. Each view and the back key go
 * to the OnClickListener; the dialog itself decides nothing.
 */
package com.u8.control;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

public class PrivacyDialog extends Dialog {

    /**
     * Every click and the back key go through this listener, so setOnClickListener must be called
     * before the dialog is shown.
     */
    public interface OnClickListener {
        void onRefuse();

        /**
         * isHook is whether the privacy_check box was ticked at the moment agree was pressed.
         */
        void onAgree(boolean isHook);

        void onProtocol();

        void onPrivacy();

        void onBackPressed();
    }

    private OnClickListener onClickListener;

    public PrivacyDialog(Context context) {
        super(context);
        // The view lookups in onCreate go through ResUtils, which needs this context and package
        // name set first.
        ResUtils.setPkgName(context, PackageUtils.getPackageName(context));
        // A touch outside cannot close the dialog; only the listener's handling of the buttons or
        // back key can.
        setCanceledOnTouchOutside(false);
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and ids are resolved by name at runtime. A name missing from the package resolves
        // to 0, and the view lookup then fails.
        setContentView(ResUtils.getLayout("privacy_dialog"));
        // final so the agree handler can read the box's state at click time rather than at
        // creation.
        final CheckBox check = (CheckBox) findViewById(ResUtils.getId("privacy_check"));
        findViewById(ResUtils.getId("privacy_agree")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onAgree(check.isChecked());
            }
        });
        findViewById(ResUtils.getId("privacy_refuse")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onRefuse();
            }
        });
        findViewById(ResUtils.getId("privacy_agreement")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onProtocol();
            }
        });
        findViewById(ResUtils.getId("privacy_policy")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onPrivacy();
            }
        });
    }

    /**
     * Replaces the default dismiss. The back key closes nothing unless the listener does.
     */
    @Override
    public void onBackPressed() {
        onClickListener.onBackPressed();
    }
}
