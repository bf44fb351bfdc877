/*
 * Drives the QQ-number screens through the real UI. qqScreen walks from the main screen's me tab
 * into the binding hub and taps its QQ row. confirm types into a field, presses the confirm button
 * and returns the latest toast. Which screen opens depends on the user record the backend returns
 * for u!getUser.htm: its default user leads to ChangeQQActivity, while a record with an empty qq
 * leads to BindQQActivity. Each test checks the toasts and whether the screen finishes; after a
 * change, it also checks that the hub shows the new number.
 */
package com.valdavan.kdz.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.activity.home.bindinfo.BindQQActivity;
import com.valdavan.kdz.backend.Backend;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The QQ number, from the me tab's "账号绑定" hub: changed when there is one, bound when there is none. */
@RunWith(RobolectricTestRunner.class)
public class ChangeQQActivityTest {

    /**
     * Kept as a field so changesTheQQ can reopen the hub from the same main screen after the QQ
     * screen has finished.
     */
    private MainActivityNew main;

    /** Opens the hub from the me tab and taps its QQ row; {@code user} is the stand-in's answer about the user, or null. */
    private Activity qqScreen(String user) {
        main = AppStart.mainScreen();
        // The reply is registered before any click, so the hub reads it when it loads; with null
        // the backend's default user, who already has a QQ number, is used.
        if (user != null) {
            Backend.answer("u!getUser.htm", user);
        }
        Phone.click(main.findViewById(R.id.rb_bar_user), 2000);
        Phone.click(main.findViewById(R.id.rl_binding), 2000);
        // After the binding row click the hub is the top activity, so the QQ row is looked up
        // there rather than on main.
        Phone.click(Phone.top().findViewById(R.id.rl_qq), 1000);
        return Phone.top();
    }

    private static String confirm(Activity screen, int field, String qq) {
        ((EditText) screen.findViewById(field)).setText(qq);
        Phone.click(screen.findViewById(R.id.btn_confirm), 1500);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void changesTheQQ() {
        Activity screen = qqScreen(null);
        assertEquals(ChangeQQActivity.class, screen.getClass());
        assertEquals("修改成功", confirm(screen, R.id.et_qq_new, "20002002"));
        assertTrue(screen.isFinishing());
        // Once the change screen finishes, the binding row on main is clicked again, and the
        // freshly opened hub must show 20002002 as its QQ status.
        Phone.click(main.findViewById(R.id.rl_binding), 2000);
        assertEquals("20002002", ((TextView) Phone.top().findViewById(R.id.tv_qq_status)).getText().toString());
    }

    @Test
    public void refusesAnEmptyOrUnchangedQQ() {
        Activity screen = qqScreen(null);
        assertEquals("请填写新的QQ号", confirm(screen, R.id.et_qq_new, ""));
        // 10001001 is the default user's current number, so resubmitting it gets the same refusal
        // as an empty field.
        assertEquals("请填写新的QQ号", confirm(screen, R.id.et_qq_new, "10001001"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void bindsAQQAfterConfirmingIt() {
        Activity screen = qqScreen("{\"status\":0,\"user\":{\"userid\":\"10001\",\"username\":\"13800138000\",\"qq\":\"\",\"istatus\":2}}");
        assertEquals(BindQQActivity.class, screen.getClass());
        // A lone space counts as empty on the bind screen.
        assertEquals("QQ号不能为空", confirm(screen, R.id.et_qq, " "));
        // A valid number doesn't bind at once: it opens a dialog quoting the number, and binding
        // happens only after btn_enter in that dialog is clicked.
        confirm(screen, R.id.et_qq, "30003003");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定绑定 QQ : 30003003 ?", ((TextView) dialog.findViewById(R.id.msg)).getText().toString());
        Phone.click(dialog.findViewById(R.id.btn_enter), 1500);
        assertEquals("QQ绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
