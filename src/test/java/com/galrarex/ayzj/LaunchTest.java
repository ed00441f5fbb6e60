package com.galrarex.ayzj;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: the app launched as Android launches it, up to the engine's init(). With
 * -Dcalls=FILE it then plays the game's JavaScript from that file, one call a line, printing each
 * line, what it returned, and the app's log as it goes.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private GameRun run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void launchReachesTheEngine() throws Exception {
        String calls = System.getProperty("calls", "");
        if (!calls.isEmpty()) {
            ShadowLog.stream = System.out;
        }
        run = GameRun.launch();
        assertTrue(GameRun.engineUp());
        if (calls.isEmpty()) {
            return;
        }
        for (String line : Files.readAllLines(Paths.get(calls), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("\n>>> " + line);
            try {
                System.out.println("<<< " + run.play(line));
            } catch (GameRun.AppExit exit) {
                System.out.println("<<< " + exit.getMessage() + ": the run ends here");
                return;
            }
            if (org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid())) {
                System.out.println("<<< the app ended its process: the run ends here");
                return;
            }
        }
    }
}
