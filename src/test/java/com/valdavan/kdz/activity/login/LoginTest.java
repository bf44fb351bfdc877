/*
 * Exercises the login, registration and password-reset screens under Robolectric, starting from
 * the pre-login page the way a fresh install does. loginPage walks through the main web page and
 * calls its startApp bridge method directly, because Robolectric's WebView runs no page script.
 * fill, text and logIn are small view helpers shared by the tests. Outcomes are read from toasts,
 * the latest alert dialog, the activity on top and the account data kept by AppStart.app().
 */
package com.valdavan.kdz.activity.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.ApiDevActivity;
import com.valdavan.kdz.activity.ProtocolActivity;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.common.JavaScriptInterface;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register and the forgotten password, from the pre-login page of a clean install. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Pre-login page, its button to the main web page, whose android.startApp() opens the login page. */
    private static LoginActivity loginPage() {
        Activity prelogin = Phone.start(4000);
        Phone.click(prelogin.findViewById(R.id.iv_login), 2000);
        // The interface registered under the name android is fetched from the web view's shadow,
        // and startApp is called on it in place of the page's own script.
        WebView webView = Phone.top().findViewById(R.id.wv_main);
        ((JavaScriptInterface) shadowOf(webView).getJavascriptInterface("android")).startApp();
        Phone.settle(2000);
        // The cast fails the test at once if startApp opened anything other than LoginActivity.
        return (LoginActivity) Phone.top();
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Activity logIn(Activity login, String user, String password) {
        fill(login, R.id.et_username, user);
        fill(login, R.id.et_password, password);
        Phone.click(login.findViewById(R.id.btn_login), 3000);
        // Returns whatever is on top after the login click, so callers can expect the main screen
        // on success or the same login page after a refusal.
        return Phone.top();
    }

    @Test
    public void logsInAndOpensTheMainScreen() {
        Activity main = logIn(loginPage(), AppStart.USER, AppStart.PASSWORD);
        assertEquals(MainActivityNew.class, main.getClass());
        // The stored account id and token are those of the existing user: 10001 and t10001.
        assertEquals("10001", AppStart.app().getAccountData("key_userid"));
        assertEquals("t10001", AppStart.app().getAccountData("key_token"));
    }

    @Test
    public void emptyFieldsAreRefusedAndNothingIsSent() {
        LoginActivity login = loginPage();
        // With both fields empty the account is checked first; once the account is filled, the
        // password is checked.
        Phone.click(login.findViewById(R.id.btn_login), 2000);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        fill(login, R.id.et_username, AppStart.USER);
        Phone.click(login.findViewById(R.id.btn_login), 2000);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // a call sent would have been refused, which shows the picture code
        assertEquals(View.GONE, login.findViewById(R.id.rl_code).getVisibility());
        // The same login instance stays on top, so no screen was opened either.
        assertEquals(login, Phone.top());
    }

    @Test
    public void wrongPasswordShowsTheRefusal() {
        LoginActivity login = loginPage();
        // A wrong password leaves the same login page on top, shows the refusal in the alert's msg
        // view, reveals the picture-code row and stores no token.
        assertEquals(login, logIn(login, AppStart.USER, "000000"));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("用户名或密码错误", ((TextView) alert.findViewById(R.id.msg)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_code).getVisibility());
        assertEquals("", AppStart.app().getAccountData("key_token"));
    }

    @Test
    public void apiDevSwitchesTheBackendAddress() {
        LoginActivity login = loginPage();
        Phone.click(login.findViewById(R.id.tv_dev_change), 1000);
        ApiDevActivity dev = (ApiDevActivity) Phone.top();
        // Both prefixes are static and shared by every later test in the same process, so they are
        // saved here and put back in finally, even when an assertion fails.
        String api = ApiConstant.URLPREFIX;
        String pages = ApiConstant.URLPREFIX1;
        try {
            // no settling here: nothing may call the addresses switched to
            dev.findViewById(R.id.rb_release).performClick();
            assertEquals("http://203.0.113.20/", ApiConstant.URLPREFIX);
            assertEquals("http://m.app.example/", ApiConstant.URLPREFIX1);
            // The debug button sets both prefixes to the other host, with the page prefix on its
            // own port.
            dev.findViewById(R.id.rb_debug).performClick();
            assertEquals("http://203.0.113.10:8092/", ApiConstant.URLPREFIX);
            assertEquals("http://203.0.113.10:8093/", ApiConstant.URLPREFIX1);
        } finally {
            ApiConstant.URLPREFIX = api;
            ApiConstant.URLPREFIX1 = pages;
        }
    }

    @Test
    public void registersWithAnSmsCodeThenLogsIn() {
        Phone.click(loginPage().findViewById(R.id.tv_gotoreg), 1000);
        RegActivity reg = (RegActivity) Phone.top();
        // The protocol screen must have loaded PROTOCOL_URL; its back button returns to the same
        // RegActivity that reg still holds.
        Phone.click(reg.findViewById(R.id.btn_protocol), 1000);
        ProtocolActivity protocol = (ProtocolActivity) Phone.top();
        assertEquals(ApiConstant.PROTOCOL_URL, shadowOf((WebView) protocol.findViewById(R.id.wv_protocol)).getLastLoadedUrl());
        Phone.click(protocol.findViewById(R.id.btn_back), 500);

        fill(reg, R.id.et_mobile, "13900139000");
        Phone.click(reg.findViewById(R.id.btn_mobile_send), 500);
        // The send opens a dialog whose btn_enter confirms the request, and only then does the
        // sent toast appear.
        Phone.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_enter), 2000);
        assertEquals("验证码已经成功发送", ShadowToast.getTextOfLatestToast());
        // 8888 is accepted as the code here, while 1234 is refused in registrationRefusals.
        fill(reg, R.id.et_verify, "8888");
        fill(reg, R.id.et_password, "abc123");
        fill(reg, R.id.et_password_repeat, "abc123");
        fill(reg, R.id.et_invited, "10001");
        Phone.click(reg.findViewById(R.id.btn_signup), 2000);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // the new account's login page has its name filled in
        LoginActivity login = (LoginActivity) Phone.top();
        // After sign-up a LoginActivity is on top with the new number already filled in, so only
        // the password needs typing.
        assertEquals("13900139000", text(login, R.id.et_username));
        fill(login, R.id.et_password, "abc123");
        Phone.click(login.findViewById(R.id.btn_login), 3000);
        assertEquals(MainActivityNew.class, Phone.top().getClass());
        assertEquals("13900139000", AppStart.app().getAccountData("key_username"));
    }

    @Test
    public void registrationRefusals() {
        Phone.click(loginPage().findViewById(R.id.tv_gotoreg), 1000);
        RegActivity reg = (RegActivity) Phone.top();
        fill(reg, R.id.et_mobile, AppStart.USER);
        Phone.click(reg.findViewById(R.id.btn_mobile_send), 500);
        Phone.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_enter), 2000);
        // The existing user's number cannot register, and the send is refused with a toast.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        fill(reg, R.id.et_mobile, "13900139000");
        fill(reg, R.id.et_password, "abc123");
        fill(reg, R.id.et_password_repeat, "abc123");
        fill(reg, R.id.et_invited, "10001");
        Phone.click(reg.findViewById(R.id.btn_signup), 2000);
        // With every field filled except the code, sign-up is refused; a wrong code is refused
        // next, and reg stays on top throughout.
        assertEquals("手机验证码不能为空", ShadowToast.getTextOfLatestToast());
        fill(reg, R.id.et_verify, "1234");
        Phone.click(reg.findViewById(R.id.btn_signup), 2000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(reg, Phone.top());
    }

    @Test
    public void forgottenPasswordIsResetThenLogsIn() {
        Phone.click(loginPage().findViewById(R.id.btn_forgot), 1000);
        ForgotNextActivity forgot = (ForgotNextActivity) Phone.top();
        fill(forgot, R.id.et_mobile, AppStart.USER);
        Phone.click(forgot.findViewById(R.id.btn_mobile_send), 2000);
        assertEquals("验证码已经成功发送", ShadowToast.getTextOfLatestToast());
        fill(forgot, R.id.et_verify, "8888");
        fill(forgot, R.id.et_newpwd, "654321");
        fill(forgot, R.id.et_repeatpwd, "654321");
        Phone.click(forgot.findViewById(R.id.btn_confirm), 2000);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        // The reset leaves the login page on top; the new password reaches the main screen and
        // stores the same token as before.
        assertEquals(MainActivityNew.class, logIn(Phone.top(), AppStart.USER, "654321").getClass());
        assertEquals("t10001", AppStart.app().getAccountData("key_token"));
    }

    @Test
    public void unknownNumberGetsNoCode() {
        Phone.click(loginPage().findViewById(R.id.btn_forgot), 1000);
        ForgotNextActivity forgot = (ForgotNextActivity) Phone.top();
        fill(forgot, R.id.et_mobile, "13900139000");
        Phone.click(forgot.findViewById(R.id.btn_mobile_send), 2000);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        // The send button stays enabled after the refusal, so a new request can be made at once.
        assertEquals(true, forgot.findViewById(R.id.btn_mobile_send).isEnabled());
    }
}
