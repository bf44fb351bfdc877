/*
 * Checks the app's crash handling end to end. The test starts the app, passes an uncaught
 * exception to the default handler for the main thread, and then expects HandlerExceptionActivity
 * on top, showing the crash notice and the exception text, along with a recorded kill of the
 * current process.
 */
package com.valdavan.kdz.common;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;

import com.valdavan.kdz.activity.HandlerExceptionActivity;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The crash screen: the handler that the splash installs shows an uncaught exception, then ends the process. */
@RunWith(RobolectricTestRunner.class)
public class CrashTest {

    @Test
    public void uncaughtExceptionOnTheMainThreadOpensTheCrashScreen() {
        // The app has to start first, because the handler under test is installed during startup;
        // before that the default handler is someone else's.
        Phone.start(4000);
        // what the runtime does with an exception that nothing caught on the main thread
        // (Robolectric only records the killProcess that follows)
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("任务列表为空"));
        Phone.settle(500);

        Activity crash = Phone.top();
        assertEquals(HandlerExceptionActivity.class, crash.getClass());
        String screen = Phone.screen(crash);
        assertTrue(screen, screen.contains("程序出现异常") && screen.contains("java.lang.IllegalStateException: 任务列表为空"));
        // Robolectric's ShadowProcess records the kill and does not carry it out, so the test
        // survives to check it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
