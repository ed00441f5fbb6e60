/*
 * Checks that the game's control JSON is stored in the GameControlBean singleton and that
 * Java-to-JavaScript calls escape quotes and backslashes in their arguments.
 */
package com.galrarex.ayzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalrilin.qile.bean.GameControlBean;

import org.cocos2dx.javascript.JsPlatform;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameControlTest extends Launched {

    @Test
    public void gameControlKeepsTheGamesChannelVersionAndServer() {
        JsPlatform.gameControl("{\"CHANNEL_KEY\":\"c1\",\"GAME_VERSION\":\"1.2\",\"SERVER_IP\":\"s1\"}");
        GameRun.settle();
        GameControlBean bean = GameControlBean.getInstance();
        assertEquals("c1", bean.gameChannel);
        assertEquals("1.2", bean.gameVersion);
        assertEquals("s1", bean.gameServer);
    }

    @Test
    public void javaToJavaScriptCallsEscapeTheirArguments() {
        JsPlatform.gameAntiAddiction("1", "2000-01-01", "a\"b\\c");
        JsPlatform.gameSaveLoginInfo("u\"1", "t", "1", "");
        // The Java argument is the five characters a " b \ c; the evaluated JavaScript must read
        // a\"b\\c inside its quotes, each quote and backslash escaped by a backslash.
        assertTrue(GameRun.logged("evalString: gg.sdkMgr.gameAntiAddiction(\"1\",\"2000-01-01\",\"a\\\"b\\\\c\");"));
        assertTrue(GameRun.logged("evalString: SDKManager.java_call_js.GameSaveLoginInfo(\"u\\\"1\",\"t\",\"1\",\"\");"));
    }
}
