/*
 * Robolectric checks of how GameActivity starts: the logo delays the engine by two seconds, a
 * missing platform SDK still lets the activity come up and take the back key, the SDK controls
 * carry the server switches as JSON, and an empty app_id stops SDK init with a toast. Each test
 * starts its own GameRun and stores it in run, which stop() ends after the test.
 */
package com.galrarex.ayzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.zalrilin.qile.activity.GameActivity;
import com.zalrilin.qile.controller.ConfigPublic;
import com.zalrilin.qile.listener.InitListener;

import org.cocos2dx.javascript.JsPlatform;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
    /**
     * Set by every test before anything else, because stop() calls run.stop() after each test.
     */
    private GameRun run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void theLogoShowsForTwoSecondsBeforeTheEngineStarts() throws Exception {
        run = GameRun.start();
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // GameActivity also keeps itself in a static field, and that field must point at this very
        // instance.
        assertEquals(GameActivity.gameActivity, game);
        // These two waits straddle the two-second mark: at 1,900 ms the engine is still down, and
        // at 2,100 ms in total it is up.
        GameRun.runFor(1_900);
        assertFalse(GameRun.engineUp());
        GameRun.runFor(200);
        assertTrue(GameRun.engineUp());
    }

    @Test
    public void withoutItsSdkTheGameStillStartsAndTakesTheBackKey() throws Exception {
        run = GameRun.start();
        // Only onCreate runs here, so the SDK can be cleared before start and resume run without
        // it.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).create();
        GameActivity.platformSDK = null; // as when its creation fails
        GameActivity game = controller.start().resume().get();
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(GameRun.logged("执行了 dispatchKeyEvent"));
    }

    @Test
    public void sdkControlsCarryTheServersSwitches() throws Exception {
        run = GameRun.start();
        run.sdkBackend.privacySwitch = 0;
        run.sdkBackend.privacyCheckSwitch = 1;
        run.gameServer.miniGameSwitch = 1;
        // The switches are set before run.follow(null), and each maps to a key in the expected
        // JSON: privacySwitch 0 to USE_PRIVACY, privacyCheckSwitch 1 to USE_PRIVACY_CHECK,
        // miniGameSwitch 1 to USE_MINI_GAME.
        run.follow(null);
        assertEquals("{\"USE_PRIVACY\":0,\"USE_PRIVACY_CHECK\":1,\"USE_MINI_GAME\":1}", JsPlatform.gameSDKControls());
    }

    @Test
    public void anEmptyChannelParamStopsInitWithAToast() throws Exception {
        run = GameRun.launch();
        // Map.replace only changes keys already present, so only entries that hold app_id are
        // blanked.
        for (Map<String, String> entry : ConfigPublic.listConfig) {
            entry.replace("app_id", "");
        }
        // A one-element array lets the anonymous listener set a flag that the test can read.
        final boolean[] answered = new boolean[1];
        GameActivity.platformSDK.init(new InitListener() {
            @Override
            public void initSuccess() {
                answered[0] = true;
            }

            @Override
            public void initFail() {
                answered[0] = true;
            }
        });
        GameRun.settle();
        assertEquals("渠道参数app_id为空，请检查", ShadowToast.getTextOfLatestToast());
        // Neither callback fired: the empty parameter stops init at the toast.
        assertFalse(answered[0]);

        run.game.handler.sendEmptyMessage(2); // what a failed init posts
        GameRun.settle();
        assertEquals("初始化失败，请检查网络后重启游戏", ShadowToast.getTextOfLatestToast());
    }
}
