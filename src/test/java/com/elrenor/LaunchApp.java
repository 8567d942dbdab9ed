package com.elrenor;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start: boots the app as Android would (the Application from the manifest, then the
 * launcher activity) with the backend stand-in running, lets it run, prints the texts the screen
 * shows and saves target/screen.png. Run with -Dtest=LaunchApp; not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        AppHost.backend();
        Activity screen = AppHost.launch();
        AppHost.pass(screen, Long.getLong("run.ms", 3000));
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + AppHost.texts(screen.getWindow().getDecorView()));
        File png = new File("target/screen.png");
        AppHost.screenshot(screen, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
