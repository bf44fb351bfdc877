package com.valdavan.kdz.host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): the backend stand-in, then the app from its launcher activity as
 * a phone starts it; prints what the screen shows and draws it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Activity activity = Phone.start(Long.getLong("kdz.start.ms", 4000));
        System.out.println("== Screen: " + activity.getClass().getName());
        System.out.print(Phone.screen(activity));
        File png = new File(System.getProperty("kdz.screen", "target/screen.png"));
        try {
            Phone.png(activity, png);
            System.out.println("== Drawn to " + png);
        } catch (Throwable e) {
            System.out.println("== No PNG on this machine: " + e);
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
