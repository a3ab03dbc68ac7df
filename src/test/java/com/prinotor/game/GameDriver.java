/*
 * Drives the game inside a Robolectric test. launch builds and starts the activity. Each run step
 * injects touch or key events or lifecycle changes, then advances the main looper so the game's
 * queued work runs before the next step. Steps are text lines split on whitespace, and scene,
 * coins and language are read back from static game fields, not from the activity.
 */
package com.prinotor.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Launches MonkeyGame as Android does and plays steps on it: tap, drag, back, wait, shot, pause,
 * resume, restart. Each step returns a line with the step, the active scene, the coins and the
 * language.
 */
class GameDriver {
    ActivityController<MonkeyGame> controller;

    GameDriver() {
        launch();
    }

    void launch() {
        // setup takes the activity through create, start and resume; the short idle lets queued
        // startup work run.
        controller = Robolectric.buildActivity(MonkeyGame.class).setup();
        idle(100);
    }

    void idle(int ms) {
        // The main looper runs only when told to, so this is what moves the game forward between
        // events, running tasks due within the given time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are the same, and meta state 0 means no modifier keys.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        MonkeyGame.view.dispatchTouchEvent(event);
        event.recycle();
    }

    String run(String step) throws Exception {
        // "drag 10 20 110 220" splits into the verb and four coordinates; a step with too few
        // arguments throws when an index is missing.
        String[] a = step.trim().split("\\s+");
        switch (a[0]) {
            case "tap":
                touch(MotionEvent.ACTION_DOWN, f(a[1]), f(a[2]));
                idle(70);
                touch(MotionEvent.ACTION_UP, f(a[1]), f(a[2]));
                idle(70);
                break;
            case "drag":
                touch(MotionEvent.ACTION_DOWN, f(a[1]), f(a[2]));
                idle(40);
                for (int i = 1; i <= 8; i++) {
                    // Eight equal moves from start to end: for "drag 0 0 80 40" the third lands at
                    // 30, 15.
                    touch(MotionEvent.ACTION_MOVE, f(a[1]) + (f(a[3]) - f(a[1])) * i / 8, f(a[2]) + (f(a[4]) - f(a[2])) * i / 8);
                    idle(40);
                }
                touch(MotionEvent.ACTION_UP, f(a[3]), f(a[4]));
                idle(70);
                break;
            case "back":
                // Only a key-down is sent, with no matching key-up.
                MonkeyGame.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                idle(70);
                break;
            case "wait":
                idle(Integer.parseInt(a[1]));
                break;
            case "shot":
                new File("target/play").mkdirs();
                try (FileOutputStream out = new FileOutputStream("target/play/" + a[1] + ".png")) {
                    // Saves the current render target as a full-quality PNG under target/play,
                    // named by the step's argument.
                    bb_graphics.bb_graphics_context.f_target.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                break;
            case "pause":
                controller.pause();
                idle(70);
                break;
            case "resume":
                controller.resume();
                idle(70);
                break;
            case "restart":
                // Takes the old activity through pause, stop and destroy before building a new
                // one.
                controller.pause().stop().destroy();
                launch();
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        return step.trim() + " | " + status();
    }

    /** A tap on the centre of a node, in scene coordinates. */
    String tapNode(bb_node2d_Node2d node) throws Exception {
        // The centre is taken in the node's own coordinates and then converted to scene
        // coordinates.
        bb_geometry_Point p = node.m_toScene(node.m_width() * 0.5f, node.m_height() * 0.5f);
        return run("tap " + p.f_x + " " + p.f_y);
    }

    /**
     * Starts the ad server stand-in (stubs/AdServer.java) on a free port and points this JVM's
     * HTTP proxy at it, as the README's start command does; call before launching.
     */
    static void startAdServer() throws Exception {
        int port;
        // Binding port 0 lets the system pick a free port; the socket closes at once so the server
        // can bind it.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The class is found by name through reflection, and main gets the port as its only
        // argument.
        Class.forName("AdServer").getMethod("main", String[].class).invoke(null, (Object) new String[] {String.valueOf(port)});
        // These system properties send this JVM's HTTP connections through the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** The active scene, which must be of exactly this type. */
    static <T> T scene(Class<T> type) {
        // An exact class match is required, so a subclass of type fails the test.
        assertEquals(type, bb_director.bb_director_activeScene.getClass());
        return type.cast(bb_director.bb_director_activeScene);
    }

    String status() {
        Object scene = bb_director.bb_director_activeScene;
        // "-" appears while game data has not been loaded, so status also works right after
        // launch.
        String coins = bb_data2_Data.g_data == null ? "-" : String.valueOf(bb_data2_Data.g_getCoinCount());
        // A negative index means no language has been chosen yet.
        String language = bb_data2_Data.g_language < 0 ? "none" : bb_textmanager_TextManager.g_language[bb_data2_Data.g_language];
        return "scene " + (scene == null ? "none" : scene.getClass().getSimpleName()) + " | coins " + coins + " | language " + language;
    }

    static float f(String s) {
        return Float.parseFloat(s);
    }
}
