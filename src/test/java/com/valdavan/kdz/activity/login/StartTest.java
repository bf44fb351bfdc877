package com.valdavan.kdz.activity.login;

import android.app.Activity;
import android.webkit.WebView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.activity.MainWebViewActivity;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.common.JavaScriptInterface;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher activity, then the pre-login page, or the saved account's login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void cleanInstallShowsThePreloginPage() {
        Activity top = Phone.start(4000);
        assertEquals(PreloginActivity.class, top.getClass());
    }

    @Test
    public void savedAccountLogsInAndReachesTheMainScreen() {
        XwcApplicationLike app = (XwcApplicationLike) RuntimeEnvironment.getApplication();
        app.setAccountData("last_version", "1");
        app.setAccountData("key_username", "13800138000");
        app.setAccountData("key_password", "123456");

        Activity top = Phone.start(4000);
        assertEquals(MainWebViewActivity.class, top.getClass());
        assertEquals("t10001", app.getAccountData("key_token"));

        // The main web page's "返回赚钱首页" calls android.startApp().
        WebView page = top.findViewById(R.id.wv_main);
        ((JavaScriptInterface) shadowOf(page).getJavascriptInterface("android")).startApp();
        Phone.settle(1000);
        assertTrue(Phone.top() instanceof MainActivityNew);
    }
}
