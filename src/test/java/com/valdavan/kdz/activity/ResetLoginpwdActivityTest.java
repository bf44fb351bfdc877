/*
 * Tests changing the login password from the settings. passwordScreen walks from the main screen
 * through the me tab and settings to the change-password screen. change fills the old, new and
 * repeat fields, confirms, and returns the latest toast. A successful change must store the new
 * password under key_password and finish the screen. Each refused input must leave the stored
 * password and the screen as they were.
 */
package com.valdavan.kdz.activity;

import android.app.Activity;
import android.widget.EditText;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Changing the login password from the settings: me tab, "设置", "修改登录密码". */
@RunWith(RobolectricTestRunner.class)
public class ResetLoginpwdActivityTest {

    private Activity passwordScreen() {
        MainActivityNew main = AppStart.mainScreen();
        // After each click the next id is looked up in Phone.top(), the screen that click just
        // opened.
        Phone.click(main.findViewById(R.id.rb_bar_user), 2000);
        Phone.click(main.findViewById(R.id.rl_setting), 1000);
        Phone.click(Phone.top().findViewById(R.id.rl_changepwd), 1000);
        return Phone.top();
    }

    /** Fills the three fields, confirms and returns the toast. */
    private static String change(Activity screen, String old, String password, String repeat) {
        ((EditText) screen.findViewById(R.id.et_oldpwd)).setText(old);
        ((EditText) screen.findViewById(R.id.et_newpwd)).setText(password);
        ((EditText) screen.findViewById(R.id.et_repeatpwd)).setText(repeat);
        Phone.click(screen.findViewById(R.id.btn_confirm), 1500);
        // The latest toast is read, so a confirm that showed no toast would return the text left
        // by an earlier step.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void changesThePassword() {
        Activity screen = passwordScreen();
        assertEquals(ResetLoginpwdActivity.class, screen.getClass());
        assertEquals("密码修改成功", change(screen, "123456", "654321", "654321"));
        // The stored account data now holds the new password under key_password in place of
        // 123456.
        assertEquals("654321", AppStart.app().getAccountData("key_password"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusesAnEmptyOrMismatchedPasswordAndAWrongOldOne() {
        Activity screen = passwordScreen();
        // All four attempts reuse one screen, in the order: empty new, mismatch, empty old, wrong
        // old. Because the latest toast is read, each expected text differs from the one before
        // it.
        assertEquals("新密码不能为空", change(screen, "123456", "", ""));
        assertEquals("两次输入的密码不一样", change(screen, "123456", "654321", "654322"));
        assertEquals("旧密码不能为空", change(screen, "", "654321", "654321"));
        assertEquals("原密码错误", change(screen, "111111", "654321", "654321"));
        // None of the refused attempts touched the stored password.
        assertEquals("123456", AppStart.app().getAccountData("key_password"));
        assertFalse(screen.isFinishing());
    }
}
