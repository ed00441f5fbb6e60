/*
 * Drives DownloadDialog through an update: it asks the backend for a newer version, shows or skips
 * the dialog by the answer, downloads the package on a tap and opens the installer. Each test
 * starts from a dialog that has already asked, and the run's sdkBackend offers a forced update
 * unless the test changes its fields first. Every tap settles the app and returns the next
 * activity it started, so the install intent can be checked.
 */
package com.galrarex.ayzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.u8.control.DownloadDialog;
import com.u8.control.PackageUtils;
import com.u8.control.SignUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DownloadDialogTest extends Launched {
    /**
     * The content URI the installer receives for the downloaded package; every install tap in
     * these tests expects this same URI.
     */
    private static final String PACKAGE_URI = "content://com.galrarex.ayzj.provider/download/ayzj-10.apk";
    /**
     * Passed with the version check and used again by the test to recompute the request's
     * signature.
     */
    private static final String OPEN_KEY = "7f3c9a12e5b84d06";
    private DownloadDialog dialog;

    @Before
    public void askForUpdate() {
        dialog = ask();
    }

    private DownloadDialog ask() {
        return ask(new DownloadDialog(run.game));
    }

    private DownloadDialog ask(DownloadDialog asked) {
        // settle lets the version request and the dialog it may show finish before the test
        // inspects anything.
        asked.isNeedForceUpdate("20481", OPEN_KEY, "bravitor");
        GameRun.settle();
        return asked;
    }

    private String text(String view) {
        return ((TextView) dialog.findViewById(GameRun.id(run.game, view))).getText().toString();
    }

    private Intent tap(String view) {
        dialog.findViewById(GameRun.id(run.game, view)).performClick();
        GameRun.settle();
        return shadowOf(run.game).getNextStartedActivity();
    }

    @Test
    public void aForcedUpdateDownloadsThePackageOnceAndInstallsIt() {
        // The first version check the backend received, with its request parameters.
        Map<String, String> asked = run.sdkBackend.versionChecks.get(0);
        assertEquals("bravitor", asked.get("channelId"));
        // The sign covers every other parameter, so it is removed from a copy before recomputing
        // it with the same key.
        Map<String, Object> signed = new HashMap<>(asked);
        signed.remove("sign");
        assertEquals(SignUtils.getSign16(PackageUtils.mapToString(signed), OPEN_KEY), asked.get("sign"));
        assertTrue(dialog.isShowing());
        // A forced update hides the close button, so the player cannot dismiss the dialog.
        assertEquals(View.INVISIBLE, dialog.findViewById(GameRun.id(run.game, "yd_download_dialog_close")).getVisibility());
        assertEquals("发现新版本，现在更新?", text("yd_download_dialog_atitle"));
        assertEquals(run.sdkBackend.versionDesc, text("yd_download_dialog_message"));

        Intent install = tap("yd_download_dialog_ok");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(PACKAGE_URI, install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("下载完成", text("yd_download_dialog_atitle"));
        // The whole package, 64 × 1024 = 65536 bytes, sits in the app's external download
        // directory.
        assertEquals(64 * 1024, new File(run.game.getExternalFilesDir("download"), "ayzj-10.apk").length());

        // Tapping again installs the finished download at once, and the progress button then reads
        // as an update button.
        assertEquals(PACKAGE_URI, tap("yd_download_dialog_ok").getData().toString());
        assertEquals("立即更新", text("yd_downloading"));
        assertEquals(PACKAGE_URI, tap("yd_downloading").getData().toString());
    }

    @Test
    public void anUpdateThatIsNotForcedCanBePutOff() {
        // With the switch at 0 the update is optional, so the close button dismisses the dialog.
        run.sdkBackend.updateSwitch = 0;
        dialog = ask();
        assertTrue(dialog.isShowing());
        tap("yd_download_dialog_close");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theOneButtonDialogDownloadsOnYes() {
        // The extra constructor argument gives the one-button layout, whose yes button starts the
        // download.
        dialog = ask(new DownloadDialog(run.game, 1));
        assertEquals(PACKAGE_URI, tap("yd_download_dialog_yes").getData().toString());
    }

    @Test
    public void withoutStorageTheDownloadFails() {
        // With external storage in an unknown state the download cannot start and the dialog
        // reports failure.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN);
        tap("yd_download_dialog_ok");
        assertEquals("下载失败，请检查网络", text("yd_download_dialog_atitle"));
    }

    @Test
    public void theLatestVersionIsOfferedNoUpdate() {
        // With latestVersion at 9 the check offers nothing, so the dialog never shows.
        run.sdkBackend.latestVersion = 9;
        assertFalse(ask().isShowing());
    }

    @Test
    public void aFailedDownloadSaysSoAndATapRetriesIt() throws Exception {
        // With the backend stopped the download fails and the progress button offers a retry.
        run.sdkBackend.stop();
        tap("yd_download_dialog_ok");
        assertEquals("下载失败，请检查网络", text("yd_download_dialog_atitle"));
        assertEquals("点击重试", text("yd_downloading"));

        // The host is routed to the backend's new port, so the retry tap downloads and installs.
        GameRun.route("user.sdk-platform.example", run.sdkBackend.start());
        assertEquals(PACKAGE_URI, tap("yd_downloading").getData().toString());
        assertEquals("安装新版本", text("yd_downloading"));
    }
}
