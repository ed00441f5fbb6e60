package com.galrarex.ayzj;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.widget.CheckBox;

import com.bravitor.account.Privacyactivity;
import com.u8.control.PrivacyDialog;
import com.zalrilin.qile.activity.GameActivity;
import com.zalrilin.qile.sdk.GameManager;
import com.zalrilin.qile.util.ThreadPoolUtil;

import org.cocos2dx.javascript.JsPlatform;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import standin.AnalyticsReceiver;
import standin.GameServer;
import standin.SdkBackendServer;

/**
 * Runs the app as its player does, under Robolectric: the stand-in servers on 127.0.0.1 with the
 * hosts the code names routed to them by a URL stream handler for http and https,
 * the launcher with its consent, GameActivity up to the engine's init(), then the game's
 * JavaScript calls, with the main looper and background work let run after each.
 */
public final class GameRun {
    private static final String ROUTE = "standin.route.";
    private static final Duration FRAME = Duration.ofMillis(17);
    public static final String ANDROID_ID = "a1b2c3d4e5f60718";

    public final SdkBackendServer sdkBackend = new SdkBackendServer();
    public final GameServer gameServer = new GameServer();
    public final AnalyticsReceiver analytics = new AnalyticsReceiver();
    public Privacyactivity launcher;
    public ActivityController<GameActivity> gameController;
    public GameActivity game;

    /** Starts the stand-in servers and routes the code's hosts to them. */
    public static GameRun start() throws IOException {
        // the app's clock moves only as a run lets it, not with each animation frame
        ShadowChoreographer.setPaused(true);
        // the device's android id, which Android answers from both of these tables
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, ANDROID_ID);
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, ANDROID_ID);
        // each test has its own files dirs, but FileProvider keeps the roots it read first
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        GameRun run = new GameRun();
        int sdk = run.sdkBackend.start();
        route("user.gamesdk.example", sdk);
        route("api.gamesdk.example", sdk);
        route("user.sdk-platform.example", sdk);
        int game = run.gameServer.start();
        route("php.game-server.example", game);
        route("py.game-server.example", game);
        route("receiver.analytics.example", run.analytics.start());
        return run;
    }

    /** Starts the servers, then the app from its launcher, agreeing to the consent with the box ticked. */
    public static GameRun launch() throws IOException {
        GameRun run = start();
        run.launcher = Robolectric.buildActivity(Privacyactivity.class).setup().get();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        System.out.println("[start] the launcher shows the consent dialog (showing: " + dialog.isShowing()
                + "); the player ticks the box and agrees");
        ((CheckBox) dialog.findViewById(id(run.launcher, "privacy_check"))).setChecked(true);
        dialog.findViewById(id(run.launcher, "privacy_agree")).performClick();
        run.follow(shadowOf(run.launcher).getNextStartedActivity());
        return run;
    }

    /** Starts GameActivity with the launcher's intent and lets it run until the engine's init(). */
    public void follow(Intent intent) {
        gameController = Robolectric.buildActivity(GameActivity.class, intent).setup();
        game = gameController.get();
        System.out.println("[start] GameActivity is up, showing " + (engineUp()
                ? "the engine's view" : "its logo") + " while the SDK inits");
        runUntil(GameRun::engineUp, 10_000);
        System.out.println("[start] the engine's init() has " + (engineUp() ? "run" : "not run"));
        // the classes that copy the activity when they load keep the one this run started
        JsPlatform.gameActivity = GameActivity.gameActivity;
        GameManager.gameActivity = GameActivity.gameActivity;
    }

    public void stop() {
        sdkBackend.stop();
        gameServer.stop();
        analytics.stop();
    }

    public static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /**
     * Plays one line of a call file: a JsPlatform method and its arguments, "back", or
     * "dialog ok" / "dialog cancel"; then lets the app run for a few seconds. Answers what the call
     * returned.
     */
    public Object play(String line) throws Exception {
        List<String> words = words(line);
        Object result = null;
        if (words.get(0).equals("back")) {
            game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (words.get(0).equals("dialog")) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(words.get(1).equals("ok")
                    ? android.app.AlertDialog.BUTTON_POSITIVE : android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        } else {
            result = invoke(words.get(0), words.subList(1, words.size()));
        }
        runFor(5_000);
        return result;
    }

    private static Object invoke(String name, List<String> args) throws Exception {
        for (Method method : JsPlatform.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals(name) && types.length == args.size()) {
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    values[i] = types[i] == int.class ? (Object) Integer.parseInt(args.get(i)) : args.get(i);
                }
                return method.invoke(null, values);
            }
        }
        throw new IllegalArgumentException("JsPlatform has no " + name + " with " + args.size() + " arguments");
    }

    /** Splits a line into words; a JSON object or array and a "quoted string" are one word each. */
    static List<String> words(String line) {
        List<String> words = new ArrayList<>();
        int i = 0;
        while (i < line.length()) {
            char c = line.charAt(i);
            int start = i;
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            } else if (c == '"') {
                i = line.indexOf('"', i + 1) + 1;
                words.add(line.substring(start + 1, i - 1));
                continue;
            } else if (c == '{' || c == '[') {
                boolean inString = false;
                for (int depth = 0; i < line.length(); ) {
                    char d = line.charAt(i++);
                    if (inString) {
                        if (d == '\\') {
                            i++;
                        } else if (d == '"') {
                            inString = false;
                        }
                    } else if (d == '"') {
                        inString = true;
                    } else if (d == '{' || d == '[') {
                        depth++;
                    } else if ((d == '}' || d == ']') && --depth == 0) {
                        break;
                    }
                }
            } else {
                while (i < line.length() && !Character.isWhitespace(line.charAt(i))) {
                    i++;
                }
            }
            words.add(line.substring(start, i));
        }
        return words;
    }

    /**
     * Runs the main looper and waits for the background work until both are quiet. A view that
     * changed holds the main thread's other messages back until its next frame, and frames come
     * only as the clock moves, so each round lets one frame's time pass.
     */
    public static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadPoolUtil.threadCachedPool();
        ThreadPoolExecutor asyncTasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int quiet = 0; quiet < 3; ) {
            main.idle();
            main.idleFor(FRAME);
            boolean busy = pool.getTaskCount() > pool.getCompletedTaskCount()
                    || asyncTasks.getTaskCount() > asyncTasks.getCompletedTaskCount();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 20 : 5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the app run for the given time on its clock, with its background work. */
    public static void runFor(long millis) {
        runUntil(() -> false, millis);
    }

    public static void runUntil(BooleanSupplier done, long maxMillis) {
        long end = SystemClock.uptimeMillis() + maxMillis;
        settle();
        for (long left; (left = end - SystemClock.uptimeMillis()) > 0 && !done.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
            settle();
        }
    }

    /** Runs the app until it calls System.exit, which it must do within the given time. */
    public static AppExit exitWithin(long millis) {
        try {
            runFor(millis);
        } catch (RuntimeException e) {
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t instanceof AppExit) {
                    return (AppExit) t;
                }
            }
            throw e;
        }
        throw new AssertionError("the app did not call System.exit within " + millis + " ms");
    }

    /** Whether the engine's init() has put up the game's view. */
    public static boolean engineUp() {
        return logged("init: the game's view is up");
    }

    public static boolean logged(String text) {
        return logLines(text).size() > 0;
    }

    /** The messages of the app's log lines whose "tag: message" holds the text. */
    public static List<String> logLines(String text) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if ((item.tag + ": " + item.msg).contains(text)) {
                lines.add(item.msg);
            }
        }
        return Collections.unmodifiableList(lines);
    }

    /** Thrown in place of System.exit when the app calls it, so a run sees the app end and goes on. */
    public static final class AppExit extends SecurityException {
        AppExit(int status) {
            super("the app called System.exit(" + status + ")");
        }
    }

    static void route(String host, int port) {
        System.setProperty(ROUTE + host, String.valueOf(port));
    }

    private static Integer port(String host) {
        String port = System.getProperty(ROUTE + host);
        return port == null ? null : Integer.valueOf(port);
    }

    static {
        try {
            // made before the factory is set, so it keeps the JDK's own http handler
            final URL plainHttp = new URL("http://127.0.0.1/");
            URL.setURLStreamHandlerFactory(protocol -> !protocol.startsWith("http") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    Integer port = port(url.getHost());
                    if (port != null) {
                        URLConnection routed = new URL(plainHttp, "http://127.0.0.1:" + port + url.getFile()).openConnection();
                        // as a proxy that ends TLS does, it tells the server the scheme the app used
                        routed.setRequestProperty("X-Forwarded-Proto", protocol);
                        return routed;
                    } else if (protocol.equals("http")) {
                        return new URL(plainHttp, url.toExternalForm()).openConnection();
                    }
                    throw new UnknownHostException(url.getHost());
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier sandbox of this JVM; it reads the same routes
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                    if (frame.getClassName().startsWith("com.zalrilin.")) {
                        throw new AppExit(status);
                    }
                }
            }
        });
    }
}
