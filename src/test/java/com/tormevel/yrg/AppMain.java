package com.tormevel.yrg;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.tormevel.yrg.host.AppHost;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

/**
 * Starts the app as a device does: the stand-in API server, then the launcher activity through its
 * launcher intent, and lets the app run its own course. For each screen that comes up it prints the
 * texts shown and writes a screenshot under target/screens/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppMain {

    private int shots;
    private AppHost host;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppMain.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        host = new AppHost().onLeave(this::show);
        host.open();
        if (host.top() instanceof TipSplashActivity) {
            // the user's part on a first start: agree to the terms
            System.out.println("-- tapping 同意");
            host.tap(AppHost.view(host.top(), "tip_agree"));
        }
        host.settle(8000);
        show(host.top());
    }

    /** Prints what the screen shows, with a screenshot of each of its windows. */
    private void show(Activity screen) {
        System.out.println("== " + screen.getClass().getName());
        for (String text : host.texts()) {
            System.out.println("   " + text);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        List<View> windows = host.windows();
        for (View window : windows) {
            File png = new File(dir, String.format("%02d-%s.png", ++shots, screen.getClass().getSimpleName()));
            try {
                shoot(window, png);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.out.println("   screenshot: " + png.getPath());
        }
    }

    private static void shoot(View root, File png) throws IOException {
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
