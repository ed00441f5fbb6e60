/*
 * Checks sign-in, account switching and JSON login through JsPlatform on the running app,
 * asserting on the SDK's saved ids and on the evalString calls logged toward the game's
 * JavaScript.
 */
package com.galrarex.ayzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalrilin.qile.sdk.AsPlatformSDK;

import org.cocos2dx.javascript.JsPlatform;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends Launched {

    @Test
    public void loginSavesTheGuestAndTellsTheGame() {
        login();

        String uid = AsPlatformSDK.sdk_openID;
        assertFalse(uid.isEmpty());
        // The game's id is the SDK's id with a fixed prefix.
        assertEquals("bravitor_" + uid, AsPlatformSDK.game_openID);
        // The trailing comma lets the match ignore the call's remaining arguments.
        assertTrue(GameRun.logged("evalString: SDKManager.java_call_js.GameSaveLoginInfo(\"" + uid + "\","));
    }

    @Test
    public void loginBeforeInitSignsInOnceInitHasAnswered() {
        JsPlatform.gameLoginSDK();
        // After one second no login has reached the game; it waits for init's answer, which comes
        // within the next four seconds.
        GameRun.runFor(1_000);
        assertFalse(GameRun.logged("GameSaveLoginInfo"));
        GameRun.runFor(4_000);
        assertTrue(GameRun.logged("evalString: SDKManager.java_call_js.GameSaveLoginInfo(\"" + AsPlatformSDK.sdk_openID + "\","));
    }

    @Test
    public void switchingAccountReturnsTheGameToItsLogin() {
        login();

        JsPlatform.gameChangeAccount();
        GameRun.settle();
        // Switching clears the SDK id, saves empty login info, sends the game back to its login
        // and logs the 数数 logout.
        assertEquals("", AsPlatformSDK.sdk_openID);
        assertTrue(GameRun.logged("evalString: SDKManager.java_call_js.GameSaveLoginInfo(\"\",\"\",\"\",\"\");"));
        assertTrue(GameRun.logged("evalString: SDKManager.java_call_js.GameReturnLogin();"));
        assertTrue(GameRun.logged("数数 logout"));
    }

    @Test
    public void gameLoginTakesTheNameFromJsonAndIgnoresOtherText() {
        JsPlatform.gameLogin("{\"TYPE\":1,\"USER_NAME\":\"amy\"}");
        GameRun.settle();
        assertEquals("amy", AsPlatformSDK.sdk_openID);
        assertEquals("amy", AsPlatformSDK.game_openID);

        // A plain string that isn't JSON leaves the logged-in name unchanged.
        JsPlatform.gameLogin("amy2");
        GameRun.settle();
        assertEquals("amy", AsPlatformSDK.game_openID);
    }
}
