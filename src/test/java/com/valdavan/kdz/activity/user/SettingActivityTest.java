/*
 * Checks the settings screen reached from the me tab. A one-megabyte file is written into
 * AppConstant.IMAGECACHE_PATH first, and the clear-cache row must delete it and show (0M). The
 * exit row must then finish both the main and the settings screens and open LoginActivity. Logging
 * out drops the stored token and password but keeps key_username at AppStart.USER.
 */
package com.valdavan.kdz.activity.user;

import android.app.Activity;
import android.widget.TextView;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.activity.login.LoginActivity;
import com.valdavan.kdz.constant.AppConstant;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The settings screen: clearing the image cache and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void clearsTheCacheThenLogsOutToTheLoginPage() throws Exception {
        MainActivityNew main = AppStart.mainScreen();
        // 1024 × 1024 zero bytes make a one-megabyte file for the cache to clear; mkdirs creates
        // the folder when it doesn't exist yet.
        File cached = new File(AppConstant.IMAGECACHE_PATH, "cached.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[1024 * 1024]);
        }
        Phone.click(main.findViewById(R.id.rb_bar_user), 2000);
        Phone.click(main.findViewById(R.id.rl_setting), 1000);
        Activity settings = Phone.top();
        assertEquals(SettingActivity.class, settings.getClass());

        Phone.click(settings.findViewById(R.id.rl_clearcache), 500);
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());
        // After clearing, the size label reads (0M) and the file is gone from disk.
        assertEquals("(0M)", ((TextView) settings.findViewById(R.id.tv_cache)).getText().toString());
        assertFalse(cached.exists());

        Phone.click(settings.findViewById(R.id.rl_exit), 2000);
        assertEquals(LoginActivity.class, Phone.top().getClass());
        // Exit finishes main as well as settings, not only the top screen.
        assertTrue(main.isFinishing() && settings.isFinishing());
        assertFalse(AppStart.app().hasAccountData("key_token"));
        assertFalse(AppStart.app().hasAccountData("key_password"));
        assertEquals(AppStart.USER, AppStart.app().getAccountData("key_username"));
    }
}
