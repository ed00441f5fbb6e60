/*
 * Gates the game's start on a one-time privacy consent. onCreate reads the stored "is_agree" flag
 * through PreferenceUtils. If the flag is unset, it shows the game_privacy layout and a
 * PrivacyDialog. Otherwise jump() loads the activity class named in
 * SdkConfig.ACTION_PRIVACY_ACTIVITY by reflection, starts it and finishes this one. Agreeing with
 * the checkbox ticked stores the flag and takes the same jump, so later launches skip the dialog.
 * Refusing ends the process.
 */
package com.bravitor.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.u8.control.PreferenceUtils;
import com.u8.control.PrivacyDialog;
import com.u8.control.WebviewActivity;
import com.u8.sdk.SdkConfig;

import java.lang.reflect.InvocationTargetException;

public class Privacyactivity extends Activity {
	
	/**
	 * Kept so the anonymous dialog listener can reach this activity; onCreate sets it before the
	 * dialog is built.
	 */
	private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Must run before getPrefBoolean. A missing flag reads as false, so a first launch always
        // shows the dialog.
        PreferenceUtils.initPreferenceUtils(this);
        if (!PreferenceUtils.getPrefBoolean("is_agree",false)){
        	// The layout is looked up by name at runtime rather than through R, so the host
        	// package must contain a layout called game_privacy.
        	int layoutID = getResources().getIdentifier("game_privacy", "layout", getPackageName());
            setContentView(layoutID);
            showPrivacyDialog(this);
        }else {
        	try {
				jump();
			} catch (Exception e) {
			    Log.e("hz", "Exception:" + e);
			}
        }
    }
    
    /**
     * Any reflection failure propagates to both callers, which only log it, and this activity then
     * stays open.
     */
    private void jump() throws ClassNotFoundException, SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException, InstantiationException{
  	  Class<?> activityClass = Class.forName(SdkConfig.ACTION_PRIVACY_ACTIVITY);
        Intent intent = new Intent(Privacyactivity.this,activityClass);
        startActivity(intent);
        // Finishing removes this screen, so Back from the started activity does not return here.
        finish();
  }

    private void showPrivacyDialog(Context context) {
        final PrivacyDialog privacyDialog = new PrivacyDialog(context);
        privacyDialog.setOnClickListener(new PrivacyDialog.OnClickListener() {
            @Override
            public void onRefuse() {
                activity.finish();
                // Ends the whole app, not just this screen. The flag stays unset, so the dialog
                // appears again on the next launch.
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onAgree(boolean isHook) {
                // When isHook is false the dialog stays open, nothing is stored, and only a toast
                // is shown.
                if (!isHook) {
                    Toast.makeText(activity, "请勾选用户协议和隐私协议", Toast.LENGTH_LONG).show();
                } else {
                    privacyDialog.dismiss();
                    // Stored before jump, so consent persists even if the reflective launch then
                    // fails.
                    PreferenceUtils.setPrefBoolean("is_agree",true);
                    try {
        				jump();
        			} catch (Exception e) {
        			    Log.e("hz", "Exception:" + e);
        			}
                }
            }

            @Override
            public void onProtocol() {
                Intent i = new Intent(activity, WebviewActivity.class);
                // An empty configured URL falls back to the built-in agreement page; onPrivacy
                // does the same for the privacy page.
                if(TextUtils.isEmpty(SdkConfig.ACTION_AGREEMENT_URL)) {
                	i.putExtra("url","https://user.gamesdk.example/help/payment-agreement.html");
                }else {
                	i.putExtra("url",SdkConfig.ACTION_AGREEMENT_URL);
                }
                // The dialog stays open beneath the web page. This activity has no
                // onActivityResult, so request code 2 returns nothing used here.
                activity.startActivityForResult(i, 2);
            }

            @Override
            public void onPrivacy() {
                Intent i = new Intent(activity, WebviewActivity.class);
                if(TextUtils.isEmpty(SdkConfig.ACTION_YINSI_URL)) {
                	i.putExtra("url","https://user.gamesdk.example/help/private-policy.html");
                }else {
                	i.putExtra("url",SdkConfig.ACTION_YINSI_URL);
                }
                activity.startActivityForResult(i, 2);
            }

            @Override
            public void onBackPressed() {
            	Log.e("hz","onBackPressed");
            }
        });

        //对话框宽度为屏幕宽度的90%
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = privacyDialog.getWindow().getAttributes();
        // For example, a 1080-pixel-wide display gives a 972-pixel dialog; the int cast truncates
        // any fraction.
        p.width = (int) (d.getWidth() * 0.9);
        privacyDialog.getWindow().setAttributes(p);
        privacyDialog.show();
    } 
}
