/*
 * Walks the two-step user-name change. firstStep opens step one from the me tab's name row,
 * requests an SMS code and types the given code; confirming with the accepted code 8888 leads to
 * step two. On step two the new name, a second code and the current password are entered. A wrong
 * code is refused with a toast and keeps step one on top. A successful change sends the app to
 * LoginActivity and stores the new name under key_username, while refused attempts leave the
 * stored name at AppStart.USER. The click helper returns the latest toast, so each refusal fits in
 * one assertion.
 */
package com.valdavan.kdz.activity.user;

import android.app.Activity;
import android.widget.EditText;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.activity.login.LoginActivity;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The user name, changed in two steps from the me tab's name row, each with an SMS code (the stand-in's is 8888). */
@RunWith(RobolectricTestRunner.class)
public class ChangeUserNameTest {
    private static final String NEW_NAME = "13900139000";

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String click(Activity screen, int id) {
        Phone.click(screen.findViewById(id), 1500);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first step, opened from the me tab: the code sent to the current name, typed in. */
    private Activity firstStep(String code) {
        MainActivityNew main = AppStart.mainScreen();
        Phone.click(main.findViewById(R.id.rb_bar_user), 2000);
        Phone.click(main.findViewById(R.id.rl_username), 1000);
        Activity step1 = Phone.top();
        assertEquals(ChangeUserNameStep1Activity.class, step1.getClass());
        // The code must be requested before it is typed; asserting the send toast here makes a
        // failed request show up at this step rather than at confirm.
        assertEquals("验证码已经成功发送", click(step1, R.id.btn_mobile_send));
        type(step1, R.id.et_verify, code);
        return step1;
    }

    @Test
    public void changesTheNameAndLogsInAgain() {
        Activity step1 = firstStep("8888");
        // A right code is checked by the class of the new top activity rather than by a toast.
        Phone.click(step1.findViewById(R.id.btn_confirm), 1500);
        Activity step2 = Phone.top();
        assertEquals(ChangeUserNameStep2Activity.class, step2.getClass());
        type(step2, R.id.et_username_new, NEW_NAME);
        assertEquals("验证码已经成功发送", click(step2, R.id.btn_mobile_send));
        type(step2, R.id.et_verify, "8888");
        // Step two also needs the account's current password, AppStart.PASSWORD, alongside the new
        // name and its own code.
        type(step2, R.id.et_password, AppStart.PASSWORD);
        assertEquals("修改成功", click(step2, R.id.btn_confirm));

        // A successful change logs the user out: the login screen is on top, the stored name is
        // already the new one and the login screen shows it.
        assertEquals(LoginActivity.class, Phone.top().getClass());
        assertEquals(NEW_NAME, AppStart.app().getAccountData("key_username"));
        assertTrue(Phone.screen(Phone.top()).contains(NEW_NAME));
    }

    @Test
    public void refusesEmptyFieldsAndAWrongCode() {
        Activity step1 = firstStep("");
        // "下一步" is bound to the handler that checks the code before step 2
        assertEquals("请填写收到的手机验证码", click(step1, R.id.btn_confirm));
        type(step1, R.id.et_verify, "1234");
        assertEquals("验证码错误", click(step1, R.id.btn_confirm));
        // With a wrong code step one stays on top, so step two cannot be reached without 8888.
        assertEquals(step1, Phone.top());

        type(step1, R.id.et_verify, "8888");
        Phone.click(step1.findViewById(R.id.btn_confirm), 1500);
        Activity step2 = Phone.top();
        // Both sending a code and confirming are refused while the new name is empty.
        assertEquals("请填写新的用户名", click(step2, R.id.btn_mobile_send));
        assertEquals("请填写新的用户名", click(step2, R.id.btn_confirm));
        type(step2, R.id.et_username_new, NEW_NAME);
        // Step two checks its fields in the order name, code, password, each refusal naming the
        // first missing one.
        assertEquals("请填写收到的手机验证码", click(step2, R.id.btn_confirm));
        type(step2, R.id.et_verify, "8888");
        assertEquals("请填写天天试登陆密码", click(step2, R.id.btn_confirm));
        assertEquals(step2, Phone.top());
        // None of the refused attempts changed the stored name.
        assertEquals(AppStart.USER, AppStart.app().getAccountData("key_username"));
    }
}
