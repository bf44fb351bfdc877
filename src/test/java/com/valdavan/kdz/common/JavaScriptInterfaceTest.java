/*
 * Exercises the bridge object a web page reaches as "android". Each test gets that object from the
 * WebView's shadow and calls its methods directly. opened runs a call, drains the main looper so
 * any start the call posted takes place, and then removes the next started intent from the queue,
 * so each assertion sees only what its own call asked for. With a login, every call opens the
 * screen it names; without one, the calls that need a user lead to LoginActivity.
 */
package com.valdavan.kdz.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.sobot.chat.SobotChatActivity;
import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.MainWebViewActivity;
import com.valdavan.kdz.activity.MessageDetailActivity;
import com.valdavan.kdz.activity.MoneyHistoryActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.activity.login.LoginActivity;
import com.valdavan.kdz.activity.order.TaskTaoSpecialPayActivity;
import com.valdavan.kdz.activity.trytask.TryAppealActivity;
import com.valdavan.kdz.activity.trytask.TryMessageActivity;
import com.valdavan.kdz.activity.trytask.TryTaskActivity;
import com.valdavan.kdz.activity.trytask.TryTaskDetailSpecialPayActivity;
import com.valdavan.kdz.activity.user.ChangeUserNameStep1Activity;
import com.valdavan.kdz.activity.user.SettingActivity;
import com.valdavan.kdz.activity.user.bindaccount.BindUserActivity;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web pages (MainWebViewActivity, WebActivity) and the calls their links make into the app
 * through "android". No JavaScript runs in Robolectric's WebView: each call is made as the page would.
 */
@RunWith(RobolectricTestRunner.class)
public class JavaScriptInterfaceTest {

    private static JavaScriptInterface android(Activity page, int webView) {
        // Gets whatever object the page registered under the name "android" on this WebView, cast
        // to the app's interface class.
        return (JavaScriptInterface) shadowOf((WebView) page.findViewById(webView)).getJavascriptInterface("android");
    }

    /** Makes the call and returns the screen it asked for, not yet started. */
    private static Intent opened(Runnable call) {
        call.run();
        // Calls can post their screen change, so the looper has to run before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the call started nothing; getPickTaskResult relies on this below.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Class<?> screen(Runnable call) throws ClassNotFoundException {
        // Dereferences the intent, so it fails with an exception when the call opened no screen;
        // use opened for calls that may start nothing.
        return Class.forName(opened(call).getComponent().getClassName());
    }

    /** The stand-in's page at {@code url}. */
    private static String page(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Requires HTTP 200 before reading, so a missing page fails here and not on the body
        // check.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void eachCallOpensWhatItNames() throws Exception {
        Activity main = AppStart.loggedIn();
        assertEquals(MainWebViewActivity.class, main.getClass());
        // on resume the page's refresh() asks for the user; the page is the stand-in's
        assertEquals("javascript:refresh()", shadowOf((WebView) main.findViewById(R.id.wv_main)).getLastLoadedUrl());
        assertTrue(page(ApiConstant.APP_MAIN_WEB_URL).contains("function refresh()"));
        final JavaScriptInterface js = android(main, R.id.wv_main);
        // The user JSON handed to the page carries the logged-in token t10001.
        assertTrue(js.getUserInfo2().contains("\"token\":\"t10001\""));

        // The second argument of goItemOperation picks the screen: 13 leads to TryTaskActivity
        // with the id as an extra, and 14 leads to the special-pay detail.
        Intent tryTask = opened(() -> js.goItemOperation("3001", 13));
        assertEquals(TryTaskActivity.class.getName(), tryTask.getComponent().getClassName());
        assertEquals("3001", tryTask.getStringExtra("id"));
        assertEquals(TryTaskDetailSpecialPayActivity.class, screen(() -> js.goItemOperation("3002", 14)));
        assertEquals(TaskTaoSpecialPayActivity.class, screen(() -> js.getTaskDetailResult(1007, 10, 1, 0, 0, 0, 0, 0)));
        assertEquals(MessageDetailActivity.class, screen(() -> js.getConnectResult("1007", "10001", "20001", "店铺")));
        assertEquals(TryMessageActivity.class, screen(js::goMyMessage));
        assertEquals(TryAppealActivity.class, screen(js::goMyComplaints));
        assertEquals(MoneyHistoryActivity.class, screen(js::goPrincipal));
        assertEquals(BindUserActivity.class, screen(js::goBindAccount));
        assertEquals(SettingActivity.class, screen(js::goOperation));
        assertEquals(ChangeUserNameStep1Activity.class, screen(js::goChangeName));
        assertEquals(LoginActivity.class, screen(js::tokenInvalid));
        assertEquals(LoginActivity.class, screen(js::clientLoginOut));
        // Browser hands the URL to an ACTION_VIEW intent, which goes to the system and not to an
        // app screen.
        Intent browser = opened(() -> js.Browser(ApiConstant.HELP_URL));
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(ApiConstant.HELP_URL, browser.getDataString());
        // A failed pick result, status 1, opens nothing and only shows its message as a toast.
        assertNull(opened(() -> js.getPickTaskResult(1, "没有可接此任务的账号", "2001", 1)));
        assertEquals("没有可接此任务的账号", ShadowToast.getTextOfLatestToast());

        // the rule page opens in a WebActivity, which loads it from the stand-in
        Activity rules = Phone.launch(opened(js::goAccountCompletionRate));
        assertEquals(ApiConstant.TRY_RULE_DISPATCH_TASK, shadowOf((WebView) rules.findViewById(R.id.webview)).getLastLoadedUrl());
        // Checks only that the rule URL answers 200.
        page(ApiConstant.TRY_RULE_DISPATCH_TASK);
        js.actPlatQQService();
        Phone.settle(1500);
        assertEquals(SobotChatActivity.class, Phone.top().getClass());
        js.startApp();
        Phone.settle(1500);
        assertEquals(MainActivityNew.class, Phone.top().getClass());
    }

    @Test
    public void withoutALoginTheCallsOpenTheLoginPage() throws Exception {
        // Skips the login by tapping iv_login on the first screen, which still leads to
        // MainWebViewActivity.
        Phone.click(Phone.start(4000).findViewById(R.id.iv_login), 2000);
        Activity main = Phone.top();
        assertEquals(MainWebViewActivity.class, main.getClass());
        final JavaScriptInterface js = android(main, R.id.wv_main);
        // Without a user, getUserInfo2 returns a single space, not JSON.
        assertEquals(" ", js.getUserInfo2());
        // Every call here needs a user, so each one must lead to LoginActivity; the looper is
        // drained between calls, so each intent comes from its own call.
        for (Runnable call : new Runnable[]{js::goBindAccount, js::goPrincipal, js::goMyMessage, js::goMyComplaints,
                js::goChangeName, () -> js.goItemOperation("3001", 13), js::getUserInfo, js::startApp}) {
            assertEquals(LoginActivity.class, screen(call));
        }
    }
}
