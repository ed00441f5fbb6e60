/*
 * Checks the launched game's two timed dialogs. The logo dialog closes after three seconds and
 * leaves the content view's first child showing the game_logo2 drawable. The loading dialog stays
 * up until its given time has passed.
 */
package com.galrarex.ayzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LogoLoadingTest extends Launched {

    @Test
    public void theLogoGivesWayToTheSecondLogoAfterThreeSeconds() {
        run.game.showGameLogo();
        Dialog logo = ShadowDialog.getLatestDialog();
        assertTrue(logo.isShowing());
        GameRun.runFor(3_000);
        assertFalse(logo.isShowing());
        ViewGroup content = run.game.findViewById(android.R.id.content);
        // The drawable is looked up by name so that getCreatedFromResId can be compared against
        // the app's own resource id.
        int gameLogo2 = run.game.getResources().getIdentifier("game_logo2", "drawable", run.game.getPackageName());
        assertEquals(gameLogo2, shadowOf(content.getChildAt(0).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theLoadingDialogClosesAfterItsTime() {
        run.game.showLoading(1_500);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // At 1,400 of 1,500 ms the dialog is still up; 200 more, for 1,600 in total, pass its
        // time.
        GameRun.runFor(1_400);
        assertTrue(loading.isShowing());
        GameRun.runFor(200);
        assertFalse(loading.isShowing());
    }
}
