/*
 * Checks what JsPlatform reports about the device and package, how a downloaded APK is handed to
 * the system installer, the restart path back to the launcher, and that activity lifecycle events
 * reach the SDK. Each test works on the running app in run and reads the activities it started
 * from Robolectric's shadow of that activity.
 */
package com.galrarex.ayzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;

import com.bravitor.account.Privacyactivity;

import org.cocos2dx.javascript.JsPlatform;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DeviceInstallTest extends Launched {

    @Test
    public void theDeviceJsonComesFromTheDevice() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) run.game.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is set so that NETWORK has a known value to compare against.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        JSONObject devices = new JSONObject(JsPlatform.gameDevices());
        // The id GameRun writes into the settings comes back as DEVICE_ID.
        assertEquals(GameRun.ANDROID_ID, devices.getString("DEVICE_ID"));
        assertEquals(ConnectivityManager.TYPE_WIFI, devices.getInt("NETWORK"));
        assertEquals(Build.BRAND, devices.getString("PHONE_BRAND"));
        assertEquals(Build.MODEL, devices.getString("PHONE_MODEL"));
        assertEquals(Build.VERSION.RELEASE, devices.getString("PHONE_SYSTEM_VERSION"));
        assertEquals("Ayzj", JsPlatform.gameName());
        PackageInfo own = run.game.getPackageManager().getPackageInfo(run.game.getPackageName(), 0);
        assertEquals(own.versionCode, JsPlatform.gamePackageVersionCode());
        assertEquals(own.versionName, JsPlatform.gamePackageVersionName());
    }

    /**
     * Asks the game to install a path, lets the app settle, and returns the next activity it
     * started, or null if it started none.
     */
    private Intent install(File apk) {
        JsPlatform.gameInstallAPK(apk.getPath());
        GameRun.settle();
        return shadowOf(run.game).getNextStartedActivity();
    }

    @Test
    public void aDownloadedPackageGoesToTheInstallerThroughTheFileProvider() throws Exception {
        // Both the internal files root and the external files root are tried, and each maps to its
        // own path segment in the content URI.
        File[] packages = {new File(run.game.getFilesDir(), "update.apk"), new File(run.game.getExternalFilesDir(null), "update.apk")};
        String[] uris = {"content://com.galrarex.ayzj.qileFileprovider/files/update.apk",
                "content://com.galrarex.ayzj.qileFileprovider/external_files/update.apk"};
        for (int i = 0; i < packages.length; i++) {
            // An empty file is enough here, since only a path with no file behind it is refused.
            new FileOutputStream(packages[i]).close();
            Intent intent = install(packages[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(uris[i], intent.getData().toString());
            assertEquals("application/vnd.android.package-archive", intent.getType());
            // Without the read grant on the content URI the installer could not open a file in the
            // app's own storage.
            assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }
        // Handing the package over also kills the app's own process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // A path with no file behind it starts no activity.
        assertNull(install(new File(run.game.getFilesDir(), "missing.apk")));
    }

    @Test
    public void restartStartsTheLauncherInANewTaskBeforeTheAppExits() {
        JsPlatform.gameRestartAPP();
        // exitWithin fails unless the app calls System.exit within one second, so the started
        // intent is read only after the exit.
        GameRun.exitWithin(1_000);
        Intent intent = shadowOf(run.game).getNextStartedActivity();
        assertEquals(Privacyactivity.class.getName(), intent.getComponent().getClassName());
        // Both flags must be set, so the launcher starts in a new task with the old task cleared.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, intent.getFlags() & newTask);
    }

    @Test
    public void theGamesLifecycleReachesTheSdk() {
        // Driving the activity through pause, stop and destroy must reach the SDK's onDestroy.
        run.gameController.pause().stop().destroy();
        assertTrue(GameRun.logged("BraviTorSDK: onDestroy"));
    }
}
