/*
 * Drives the permission flow. GameManager.showPermissionView starts a PermissionActivity, and the
 * test builds that activity from the started intent, answers its runtime request, and checks what
 * reaches the PermissionListener and that the activity finishes. After a refusal a tip dialog
 * shows the caller's text, and its cancel button reports the denial. The setPermissionActivity
 * path asks for its own permissions, shows a default tip when both are denied, sends the user to
 * this app's settings page, and checks again when the activity resumes.
 */
package com.galrarex.ayzj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.zalrilin.qile.sdk.GameManager;
import com.zalrilin.qile.support.permission.PermissionActivity;
import com.zalrilin.qile.support.permission.PermissionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest extends Launched {
    /**
     * The one permission every askAndAnswer call requests; the listener records only
     * permissions[0].
     */
    private static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE};
    /**
     * Collects "granted X" or "denied X" from the listener, and stays empty until a callback
     * fires.
     */
    private final StringBuilder heard = new StringBuilder();

    /** Asks as the game does, and answers the request of the PermissionActivity it starts. */
    private PermissionActivity askAndAnswer(String tips, int answer) {
        GameManager.getInstance().showPermissionView(run.game, PHONE, tips, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                heard.append("granted ").append(permissions[0]);
            }

            @Override
            public void permissionDenied(String[] permissions) {
                heard.append("denied ").append(permissions[0]);
            }
        });
        // The game only starts the activity through an intent, so the test builds it from that
        // same intent to run it as the system would.
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class,
                shadowOf(run.game).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PHONE, request.requestedPermissions);
        // A grant is also recorded on the application, so any check of the permission agrees with
        // the result passed below.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(PHONE);
        }
        activity.onRequestPermissionsResult(request.requestCode, PHONE, new int[]{answer});
        return activity;
    }

    @Test
    public void aGrantReachesTheListener() {
        PermissionActivity activity = askAndAnswer("", PackageManager.PERMISSION_GRANTED);
        assertEquals("granted " + PHONE[0], heard.toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusalShowsTheTipAndItsCancelDenies() {
        PermissionActivity activity = askAndAnswer("需要电话权限来识别设备", PackageManager.PERMISSION_DENIED);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("权限申请", shadowOf(tip).getTitle().toString());
        assertEquals("需要电话权限来识别设备", shadowOf(tip).getMessage().toString());
        // Nothing is reported while the tip is still open.
        assertEquals("", heard.toString());

        tip.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The test lets 100 ms pass after the click before reading what the listener heard.
        GameRun.runFor(100);
        assertEquals("denied " + PHONE[0], heard.toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theStoragePromptFallsBackToTheDefaultTipAndChecksAgainAfterTheSettings() {
        PermissionActivity.setPermissionActivity(run.game);
        ActivityController<PermissionActivity> prompt = Robolectric.buildActivity(PermissionActivity.class,
                shadowOf(run.game).getNextStartedActivity()).setup();
        String[] asked = shadowOf(prompt.get()).getLastRequestedPermission().requestedPermissions;
        // Pausing and resuming mimics the system prompt covering the activity and then leaving.
        prompt.pause().resume(); // the system's prompt comes and goes
        // The request code 0x40 and a denial for each asked name are fed back as the system's
        // answer.
        prompt.get().onRequestPermissionsResult(0x40, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("缺少权限", shadowOf(tip).getTitle().toString());

        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        GameRun.runFor(100);
        // The tip's positive button opens the settings details page for this app's own package.
        Intent settings = shadowOf(prompt.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.galrarex.ayzj", settings.getDataString());
        shadowOf(prompt.get().getApplication()).grantPermissions(asked);
        // The permissions are granted while the app is in settings, so the resume re-checks them,
        // logs that they are allowed and finishes the activity.
        prompt.pause().resume(); // back from the settings
        assertTrue(GameRun.logged("permissions用户允许访问存储和电话权限"));
        assertTrue(prompt.get().isFinishing());
    }
}
