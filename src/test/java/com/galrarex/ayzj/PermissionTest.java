package com.galrarex.ayzj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import com.zalrilin.qile.sdk.GameManager;
import com.zalrilin.qile.support.permission.PermissionActivity;
import com.zalrilin.qile.support.permission.PermissionListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    private static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE};
    private GameRun run;
    private final StringBuilder heard = new StringBuilder();

    @Before
    public void launch() throws Exception {
        run = GameRun.launch();
    }

    @After
    public void stop() {
        run.stop();
    }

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
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class,
                shadowOf(run.game).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PHONE, request.requestedPermissions);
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
        assertEquals("", heard.toString());

        tip.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        GameRun.runFor(100);
        assertEquals("denied " + PHONE[0], heard.toString());
        assertTrue(activity.isFinishing());
    }
}
