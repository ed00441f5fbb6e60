/*
 * Covers three ways to leave the game: the back key's confirm dialog, GameManager.exitGame's
 * press-twice rule, and exitGameDialog's own dialog with a tip text. The listener appends each
 * callback's name to heard, so a test can check which callbacks fired and in what order.
 */
package com.galrarex.ayzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Process;
import android.widget.TextView;

import com.zalrilin.qile.listener.ExitGameListener;
import com.zalrilin.qile.sdk.GameManager;

import org.cocos2dx.javascript.JsPlatform;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitTest extends Launched {
    private final StringBuilder heard = new StringBuilder();
    private final ExitGameListener listener = new ExitGameListener() {
        @Override
        public void exitSuccess() {
            heard.append("success ");
        }

        @Override
        public void exitFail() {
            heard.append("fail ");
        }

        @Override
        public void exitCancel() {
            heard.append("cancel ");
        }
    };

    @Test
    public void theBackKeyAsksAndOnlyExitLeavesTheGame() throws Exception {
        JsPlatform.gameInitSuccess();
        run.play("back");
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(asked.isShowing());

        // Cancel closes the dialog without finishing the activity.
        run.play("dialog cancel");
        assertFalse(run.game.isFinishing());
        run.play("back");
        AlertDialog askedAgain = ShadowAlertDialog.getLatestAlertDialog();
        // Each back press builds a new dialog rather than showing the old one again.
        assertNotSame(asked, askedAgain);
        assertTrue(askedAgain.isShowing());

        run.play("dialog ok");
        assertTrue(run.game.isFinishing());
        // OK both finishes the activity and kills the process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void exitGameWantsASecondPressWithinThreeSeconds() {
        // With backTime at 0 the first call counts as a first press: it only toasts and calls no
        // listener method, while the second call right after it exits.
        GameManager.backTime = 0;
        GameManager.getInstance().exitGame(run.game, listener);
        assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
        assertEquals("", heard.toString());
        GameManager.getInstance().exitGame(run.game, listener);
        assertEquals("success ", heard.toString());
    }

    @Test
    public void theExitDialogCancelsOrEndsTheGame() {
        GameManager.getInstance().exitGameDialog(run.game, "要休息一下吗？", listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("要休息一下吗？", ((TextView) dialog.findViewById(GameRun.id(run.game, "tips"))).getText().toString());
        // Cancel calls exitCancel and dismisses the dialog.
        dialog.findViewById(GameRun.id(run.game, "cancel")).performClick();
        assertEquals("cancel ", heard.toString());
        assertFalse(dialog.isShowing());

        // An empty tip still gives a working dialog; sure calls exitSuccess after the earlier
        // cancel.
        GameManager.getInstance().exitGameDialog(run.game, "", listener);
        ShadowDialog.getLatestDialog().findViewById(GameRun.id(run.game, "sure")).performClick();
        assertEquals("cancel success ", heard.toString());
        // exitWithin advances the app's clock up to 300 ms until System.exit, which GameRun turns
        // into an AppExit.
        GameRun.AppExit exit = GameRun.exitWithin(300);
        assertEquals("the app called System.exit(0)", exit.getMessage());
        assertTrue(run.game.isFinishing());
    }
}
