/*
 * Robolectric tests of the application object: its start-up and account store, the count request
 * and the broadcast the screens listen for, and the version check with its update download. Most
 * tests start from AppStart.loggedIn, whose start-up already runs a version check and shows its
 * dialog. Backend.answer replaces a single server reply before the call under test.
 */
package com.valdavan.kdz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.valdavan.kdz.backend.Backend;
import com.valdavan.kdz.data.CountResult;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The application: its start, the counts it keeps for the screens, and the app update. */
@RunWith(RobolectricTestRunner.class)
public class XwcApplicationLikeTest {

    /**
     * Base version reply; tests change single fields with String.replace, such as code 3 to 1 or
     * type 0 to 2, to build the other cases.
     */
    private static final String NEWER = "{\"status\":0,\"name\":\"1.2.0\",\"code\":3,\"type\":0,\"message\":\"\",\"url\":\"\"}";

    @Test
    public void startsAsAndroidStartsIt() throws Exception {
        // a new process: no instance yet
        Field instance = XwcApplicationLike.class.getDeclaredField("instance");
        // Clearing the static field makes the assertion prove that onCreate itself registers the
        // instance that getInstance returns.
        instance.setAccessible(true);
        instance.set(null, null);
        XwcApplicationLike app = new XwcApplicationLike();
        app.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();
        assertSame(app, XwcApplicationLike.getInstance());

        app.setAccountData("key_username", AppStart.USER);
        assertEquals(AppStart.USER, app.getAccountData("key_username"));
        app.removeAccountData("key_username");
        // A removed key reads back as an empty string, not null.
        assertEquals("", app.getAccountData("key_username"));
    }

    @Test
    public void countInfoStoresTheCountsAndTellsTheScreens() {
        AppStart.loggedIn();
        XwcApplicationLike app = AppStart.app();
        // Broadcasts from login are cleared so only one sent by this call can match.
        shadowOf(app).clearBroadcastIntents();
        app.getCountInfo();
        Phone.settle(2000);
        assertEquals(2, app.getCountResult().getUsertaskcount());
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "com.valdavan.kdz.count_received".equals(i.getAction())));
    }

    @Test
    public void tryMessageCountKeepsTheEarlierCounts() {
        AppStart.loggedIn();
        XwcApplicationLike app = AppStart.app();
        CountResult earlier = new CountResult();
        earlier.setUsertaskcount(7);
        app.setCountResult(earlier);
        // With a refused reply the earlier task count of 7 must survive, and both try counters are
        // expected to read 1 afterwards.
        Backend.answer("u!getnum.htm", "{\"status\":1,\"msg\":\"稍后再试\"}");
        app.getCountInfo();
        Phone.settle(2000);
        assertEquals(7, app.getCountResult().getUsertaskcount());
        assertEquals(1, app.getCountResult().getTrySysMessageNum());
        assertEquals(1, app.getCountResult().getTryUserMessageNum());
    }

    @Test
    public void updateDownloadsTheNewVersionAndOffersTheInstall() throws Exception {
        AppStart.loggedIn();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有新版本可以更新", shadowOf(dialog).getTitle());
        // Accepting the update starts the download; 3000 ms let it finish and post its
        // notification.
        Phone.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE), 3000);

        File apk = new File(Environment.getExternalStorageDirectory(), "koudaizhuang/koudaizhuang.apk");
        byte[] served = Backend.class.getClassLoader().getResourceAsStream("backend/web/app/kdz-1.1.0.apk").readAllBytes();
        // The saved file must match, byte for byte, the package the test backend serves.
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        NotificationManager manager = (NotificationManager) AppStart.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "下载完成，点击安装".equals(shadowOf(n).getContentText())).findFirst().get();
        // The completion notification's PendingIntent must hold a view intent with the
        // package-archive MIME type, the form Android uses to open the installer.
        Intent install = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void ignoredEqualOrSilentVersionsShowNoDialog() {
        Activity page = AppStart.loggedIn();
        XwcApplicationLike app = AppStart.app();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        Phone.click(first.getButton(AlertDialog.BUTTON_NEUTRAL), 500);
        // Pressing the neutral button on the first dialog stores its code, "2", as the ignored
        // version.
        assertEquals("2", app.getAccountData("ignore_version_code"));

        app.checkAppVersion(page);
        Phone.settle(1500);
        Backend.answer("sys!version.htm", NEWER.replace("\"code\":3", "\"code\":1"));
        app.checkAppVersion(page);
        Phone.settle(1500);
        Backend.answer("sys!version.htm", NEWER.replace("\"type\":0", "\"type\":2"));
        app.checkAppVersion(page);
        Phone.settle(1500);
        // Three checks, with the unchanged reply, a lower code 1 and type 2, must all leave the
        // first dialog as the latest one.
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());

        Backend.answer("sys!version.htm", NEWER);
        app.checkAppVersion(page);
        Phone.settle(1500);
        // Only the reply with the higher code 3 and type 0 brings up a new dialog.
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
    }
}
