/*
 * Tests the Privacyactivity launcher and its PrivacyDialog. Agreeing without the tick shows a
 * toast and keeps the dialog, refusing finishes the launcher and kills the process, and the two
 * links open WebviewActivity with their page in the url extra. Once GameRun.launch has gone
 * through consent, a later launch goes straight to GameActivity.
 */
package com.galrarex.ayzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bravitor.account.Privacyactivity;
import com.u8.control.PrivacyDialog;
import com.u8.control.WebviewActivity;
import com.zalrilin.qile.activity.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    /**
     * Builds a fresh launcher through its full lifecycle, as a tap on the app icon would.
     */
    private static Privacyactivity firstLaunch() {
        return Robolectric.buildActivity(Privacyactivity.class).setup().get();
    }

    private static void click(PrivacyDialog dialog, String view) {
        // The dialog's views are found by resource name, resolved in the dialog's own context.
        dialog.findViewById(GameRun.id(dialog.getContext(), view)).performClick();
    }

    @Test
    public void tickedConsentOpensTheGameAndLaterLaunchesGoStraightThere() throws Exception {
        GameRun run = GameRun.launch();
        // This test has no @After, so finally stops the run even if an assertion fails.
        try {
            assertTrue(run.launcher.isFinishing());
            assertTrue(GameRun.engineUp());

            // This second launch after consent starts GameActivity and finishes itself.
            Privacyactivity next = firstLaunch();
            Intent intent = shadowOf(next).getNextStartedActivity();
            assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue(next.isFinishing());
        } finally {
            run.stop();
        }
    }

    @Test
    public void untickedAgreeKeepsTheDialogAndRefuseEndsTheApp() {
        Privacyactivity launcher = firstLaunch();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        click(dialog, "privacy_agree");
        assertEquals("请勾选用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // No activity is started while the box is unticked.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        click(dialog, "privacy_refuse");
        assertTrue(launcher.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // After a refusal nothing was recorded, so a new launch stays open and asks again.
        assertFalse(firstLaunch().isFinishing());
    }

    @Test
    public void linksOpenTheirPagesInWebviewActivity() {
        Privacyactivity launcher = firstLaunch();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();

        click(dialog, "privacy_agreement");
        Intent agreement = shadowOf(launcher).getNextStartedActivity();
        assertEquals("https://user.gamesdk.example/help/payment-agreement.html", agreement.getStringExtra("url"));
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, agreement).setup().get();
        // The page's WebView is the first child of the content view, and it must load the url
        // extra.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(agreement.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());

        click(dialog, "privacy_policy");
        assertEquals("https://user.gamesdk.example/help/private-policy.html",
                shadowOf(launcher).getNextStartedActivity().getStringExtra("url"));
        // Opening the links leaves the dialog up, so consent can still be given afterwards.
        assertTrue(dialog.isShowing());
    }
}
