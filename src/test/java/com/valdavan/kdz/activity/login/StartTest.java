/*
 * Checks which screen the app opens on: a fresh install lands on the pre-login page, a saved
 * account reaches the main web screen, and backend answers set through Backend.answer steer a
 * relaunch of SplashActivity. reopenedWhile starts the app once, sets the canned answer,
 * relaunches the launcher activity and returns whatever ends up on top.
 */
package com.valdavan.kdz.activity.login;

import android.app.Activity;
import android.content.Intent;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.activity.MainWebViewActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.backend.Backend;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The start: the launcher activity, then the pre-login page, or the saved account's login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The app opened again while the backend answers {@code call} with {@code answer}. */
    private static Activity reopenedWhile(String call, String answer) {
        Phone.start(4000);
        // The answer is set after the first start, so only the relaunch sees it.
        Backend.answer(call, answer);
        Phone.launch(new Intent(Intent.ACTION_MAIN).setClass(AppStart.app(), SplashActivity.class));
        Phone.settle(4000);
        return Phone.top();
    }

    @Test
    public void cleanInstallShowsThePreloginPage() {
        Activity top = Phone.start(4000);
        assertEquals(PreloginActivity.class, top.getClass());
    }

    @Test
    public void aRegisterStateWithoutItsDataStillStarts() {
        // A reply with a status but no data must still lead to the pre-login page.
        assertEquals(PreloginActivity.class, reopenedWhile("u!isColseRegister.htm", "{\"status\":0}").getClass());
    }

    @Test
    public void savedAccountLogsInAndReachesTheMainScreen() {
        Activity page = AppStart.loggedIn();
        assertEquals(MainWebViewActivity.class, page.getClass());
        assertEquals("t10001", AppStart.app().getAccountData("key_token"));
        assertNotNull(AppStart.mainScreen());
    }

    @Test
    public void maintenanceOpensTheMaintenancePage() {
        Activity top = reopenedWhile("sys!systemstate.htm", "1");
        assertEquals(WebActivity.class, top.getClass());
        // An answer of 1 to the system-state call opens a WebActivity whose url extra is the
        // maintenance page.
        assertEquals(ApiConstant.SYSTEM_MAINTENANCE_URL, top.getIntent().getStringExtra("url"));
    }
}
