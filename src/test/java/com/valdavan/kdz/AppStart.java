/*
 * Test helpers that launch the app already signed in and walk it to the main screen for the job
 * tests.
 */
package com.valdavan.kdz;

import android.app.Activity;
import android.webkit.WebView;

import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.common.JavaScriptInterface;
import com.valdavan.kdz.host.Phone;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The way into a job for the tests: the app started with the stand-in's saved account. */
public final class AppStart {
    public static final String USER = "13800138000";
    public static final String PASSWORD = "123456";

    private AppStart() {
    }

    public static XwcApplicationLike app() {
        return (XwcApplicationLike) RuntimeEnvironment.getApplication();
    }

    /** Starts the app with a saved account: it logs in and shows the main web page. */
    public static Activity loggedIn() {
        // Account data is written before Phone.start so the app finds the saved login when it
        // launches; start then waits 4000 ms.
        app().setAccountData("last_version", "1");
        app().setAccountData("key_username", USER);
        app().setAccountData("key_password", PASSWORD);
        return Phone.start(4000);
    }

    /** From the main web page, its "返回赚钱首页" (android.startApp()) opens the main screen. */
    public static MainActivityNew mainScreen() {
        Activity page = loggedIn();
        // The page's "android" JavaScript interface is called directly, as the page's own link
        // would call it, then 2000 ms let the main screen reach the top.
        WebView webView = page.findViewById(R.id.wv_main);
        ((JavaScriptInterface) shadowOf(webView).getJavascriptInterface("android")).startApp();
        Phone.settle(2000);
        return (MainActivityNew) Phone.top();
    }
}
