package com.galrarex.ayzj;

import org.cocos2dx.javascript.JsPlatform;
import org.junit.After;
import org.junit.Before;

/**
 * A test that begins with the app launched as its player launches it (GameRun.launch), and
 * stops the stand-in servers after.
 */
public abstract class Launched {
    protected GameRun run;

    @Before
    public void launch() throws Exception {
        run = GameRun.launch();
    }

    @After
    public void stop() {
        run.stop();
    }

    /** The game's script inits the SDK and signs in, as the game does at its login screen. */
    protected static void login() {
        JsPlatform.gameInitSuccess();
        GameRun.settle();
        JsPlatform.gameLoginSDK();
        GameRun.settle();
    }
}
