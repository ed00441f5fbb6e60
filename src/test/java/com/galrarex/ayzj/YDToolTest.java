/*
 * Tests YDTool against run.sdkBackend. The transfer click sends the account's openID, channel and
 * device details. The sensitive-word check turns down empty and over-long text on its own and asks
 * the server for anything else. The notice info hands back the notice URL, and the notice dialog
 * shows that page with the portrait or landscape views that match the screen.
 */
package com.galrarex.ayzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Build;
import android.webkit.WebView;

import com.bravitor.account.OnResultListener;
import com.bravitor.account.YDTool;
import com.zalrilin.qile.sdk.AsPlatformSDK;

import org.cocos2dx.javascript.JsPlatform;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class YDToolTest extends Launched {
    private static final String APP_ID = "20481";
    private static final String OPEN_KEY = "7f3c9a12e5b84d06";
    /**
     * Each result as "statusCode message", in the order the listener received them.
     */
    private final List<String> results = new ArrayList<>();
    private final OnResultListener listener = new OnResultListener() {
        @Override
        public void onResult(int statusCode, String message) {
            results.add(statusCode + " " + message);
        }
    };

    @Test
    public void theTransferClickReportsTheAccountAndTheDevice() {
        login();
        JsPlatform.gameTransferClick();
        GameRun.settle();

        // The backend records each click's parameters; brand is Build.BRAND and Build.MODEL joined
        // by an underscore.
        Map<String, String> click = run.sdkBackend.clicks.get(0);
        assertEquals("https", click.get("scheme"));
        assertEquals(AsPlatformSDK.sdk_openID, click.get("openId"));
        assertEquals("HUAWEI_TW_TRANSFER", click.get("channelId"));
        assertEquals(Build.BRAND + "_" + Build.MODEL, click.get("brand"));
        assertEquals(Build.VERSION.RELEASE, click.get("os"));
        assertTrue(GameRun.logged("执行了 reportClick statusCode = 0 ,message = success"));
    }

    @Test
    public void theWordCheckRefusesEmptyAndLongTextAndAsksTheServerOtherwise() {
        YDTool.getInstance().isSensitiveWords(APP_ID, OPEN_KEY, "", listener);
        // 301 characters is already over the limit.
        YDTool.getInstance().isSensitiveWords(APP_ID, OPEN_KEY, String.join("", Collections.nCopies(301, "字")), listener);
        // Both refusals come back with -1 before any settle, so they are answered without a server
        // call.
        assertEquals(List.of("-1 words is empty", "-1 words is too long"), results);

        YDTool.getInstance().isSensitiveWords(APP_ID, OPEN_KEY, "哪里有外挂", listener);
        GameRun.settle();
        YDTool.getInstance().isSensitiveWords(APP_ID, OPEN_KEY, "今晚一起打副本", listener);
        GameRun.settle();
        // The server answers status 1 for the first phrase and 0 for the second.
        assertEquals(List.of("1 check success", "0 check success"), results.subList(2, 4));
    }

    private void showNoticeAndClose(String web, String close) {
        // Shows the notice page from the backend's noticeUrl, checks that it loaded, then closes
        // the dialog with its close view.
        YDTool.showNoticeDialog(run.game, run.sdkBackend.noticeUrl);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        WebView page = notice.findViewById(GameRun.id(run.game, web));
        assertEquals(run.sdkBackend.noticeUrl, shadowOf(page).getLastLoadedUrl());
        notice.findViewById(GameRun.id(run.game, close)).performClick();
        assertFalse(notice.isShowing());
    }

    @Test
    public void theNoticeComesWithItsPageWhichShowsForTheScreensOrientation() {
        YDTool.getNoticeInfo(APP_ID, OPEN_KEY, "bravitor", listener);
        GameRun.settle();
        assertEquals(List.of("1 " + run.sdkBackend.noticeUrl), results);

        // In portrait the dialog's view ids end in _p; after the +land qualifier it uses ids
        // without that suffix.
        showNoticeAndClose("zz_xx_xnnotice_p", "zz_xx_xnxclose_p");
        RuntimeEnvironment.setQualifiers("+land");
        showNoticeAndClose("zz_xx_notice", "zz_xx_xclose");
    }
}
