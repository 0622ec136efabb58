package com.syterel.spintoearn;

import android.net.Uri;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import api.ApiConfig;
import server.StubServer;

/**
 * The host's set-up for the app in Robolectric: the stub server on loopback, the wheel's sound,
 * and waiting for the app's own background threads.
 */
public class Host {
    public static StubServer server;

    /** Starts the stub server once and points the app's server address at it. */
    public static StubServer startServer() throws IOException {
        if (server == null) {
            server = new StubServer(new File("stubs/server/data"));
        }
        ApiConfig.baseUrl = server.baseUrl();
        return server;
    }

    /** Lets MediaPlayer.create find the wheel's sound, as a device would. */
    public static void knowWheelSound() {
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource(Uri.parse("android.resource://com.syterel.spintoearn/" + R.raw.wheel_fast).toString()),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Runs the main looper until the condition holds, while the app's threads do their work. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
