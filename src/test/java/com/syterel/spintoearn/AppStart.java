/*
 * Drives the launch path in order. It starts the stub server, opens the splash screen, and
 * advances the clock by the splash delay. It then follows the intent the splash started to the
 * start screen and waits for that screen's app list before capturing it.
 */
package com.syterel.spintoearn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.syterel.spintoearn.Splash.SplashActivity;
import com.syterel.spintoearn.Splash.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start (see README): the launcher activity in Robolectric against the stub server. It
 * prints each screen it reaches and writes a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Stub server: " + Host.startServer().baseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        // Advancing the looper by the splash delay lets the splash start its next screen. The
        // shadow then hands that screen back as an intent.
        ShadowLooper.idleMainLooper(SplashActivity.splashDelayMillis, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        // The start screen fetches on its own threads, and an adapter on the grid marks that the
        // list has arrived.
        Host.waitFor(() -> start.gridView.getAdapter() != null);
        show(start);
        System.out.println("Apps listed: " + StartActivity.appNames);
    }

    static void show(Activity activity) throws Exception {
        // Runs pending main-thread work, such as layout, before anything is drawn.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the class's screen
        // qualifiers. createBitmap rejects a zero width or height, so layout must have run first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens when it is absent. A PNG from an earlier run for the same class
        // is overwritten.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " (" + file + ")");
    }
}
