/*
 * Tests the automatic dispatch screen opened from home. dispatchScreen gets past the four-step
 * guide, and the tests then choose accounts, start and stop dispatching, wait for a result, or
 * follow a dialog to binding. Outcomes are checked on screen and on the backend: triggerStatus
 * calls task!triggerstatus directly over HTTP, and its bindid shows whether a dispatch runs.
 * backTo repeats the pause and resume a return would cause, so that the screen reloads its
 * settings or restores a running dispatch.
 */
package com.valdavan.kdz.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.order.ChooseTaskAccountActivity;
import com.valdavan.kdz.activity.order.TaskDetailActivity;
import com.valdavan.kdz.activity.user.bindaccount.BindBuyerActivity;
import com.valdavan.kdz.activity.user.bindaccount.BindUserActivity;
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

/** Automatic dispatch: from home, the accounts chosen, started, cancelled, waited for, the task opened. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {

    /** Home's 接单 opens the dispatch screen; its first 接单 shows the four-step guide. */
    private static DispatchTaskActivityNew dispatchScreen() {
        return dispatchScreen(AppStart.mainScreen());
    }

    private static DispatchTaskActivityNew dispatchScreen(MainActivityNew main) {
        Phone.click(main.findViewById(R.id.btn_dispatch), 1500);
        DispatchTaskActivityNew dispatch = (DispatchTaskActivityNew) Phone.top();
        // The first dispatch tap shows the guide rather than starting. Its four next buttons are
        // tapped in order, leaving the button reading 接单.
        Phone.click(dispatch.findViewById(R.id.btn_dispatch), 300);
        for (int id : new int[]{R.id.iv_next1, R.id.iv_next2, R.id.iv_next3, R.id.iv_next4}) {
            Phone.click(dispatch.findViewById(id), 300);
        }
        return dispatch;
    }

    /** Phone starts a screen without pausing the one below: back on it, it is paused and resumed as Android does. */
    private static void backTo(Activity activity) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause comes before resume so the screen goes through onResume as after a real return,
        // and the settle lets its reloads answer.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        Phone.settle(1500);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chooseStartCancelWaitAndOpenTheTask() {
        DispatchTaskActivityNew dispatch = dispatchScreen();
        assertTrue(Phone.screen(dispatch).contains("淘宝任务模式:普通/手机/垫付任务/平台返款"));

        Phone.click(dispatch.findViewById(R.id.fl_set_tb_get), 1500);
        ChooseTaskAccountActivity choose = (ChooseTaskAccountActivity) Phone.top();
        // findViewById(0) inside the radio group finds the button with id 0, the first account. It
        // is already checked.
        RadioButton account = choose.findViewById(R.id.rg_accounts).findViewById(0);
        assertEquals("tb_buyer01", account.getText().toString());
        assertTrue(account.isChecked());
        // Choosing all device types drops the phone-only part from the mode line once saved, as
        // the later assertion shows.
        Phone.click(choose.findViewById(R.id.rb_devicetype_all), 100);
        Phone.click(choose.findViewById(R.id.tv_right), 1500);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(dispatch, Phone.top());
        // Saving closes the choose screen, but the dispatch screen shows the new mode only after
        // backTo has resumed it.
        backTo(dispatch);
        assertTrue(Phone.screen(dispatch).contains("淘宝任务模式:普通/垫付任务/平台返款"));

        Phone.click(dispatch.findViewById(R.id.btn_dispatch), 1500);
        assertEquals("开始接单，请留意接单结果", ShadowToast.getTextOfLatestToast());
        assertEquals("接单中", text(dispatch, R.id.btn_dispatch));
        assertTrue(Phone.screen(dispatch).contains("tb_buyer01(接单中)"));
        // While dispatching, the backend reports bindid 501 as running.
        assertEquals("501", triggerStatus());
        // leaving and coming back: the running dispatch is restored from the trigger status
        backTo(dispatch);
        assertEquals("接单中", text(dispatch, R.id.btn_dispatch));
        // Closing stops the dispatch: the button reads 接单 again, and the backend reports "0".
        Phone.click(dispatch.findViewById(R.id.btn_close), 1500);
        assertEquals("接单", text(dispatch, R.id.btn_dispatch));
        assertEquals("0", triggerStatus());

        Phone.click(dispatch.findViewById(R.id.btn_dispatch), 1500);
        // Dispatch is started again, and 65 s passes so the backend's result can arrive.
        Phone.settle(65000);
        // the result's dialog, shown for 3 s, then the task
        MaterialDialog shown = null;
        // Keeps the last MaterialDialog among all dialogs shown, which is the result dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown = dialog instanceof MaterialDialog ? (MaterialDialog) dialog : shown;
        }
        assertEquals("手机淘宝垫付任务", ((TextView) shown.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("接单", text(dispatch, R.id.btn_dispatch));
        // After the dialog, the task detail of 2001 is in front and the dispatch button is idle
        // again.
        assertEquals(TaskDetailActivity.class, Phone.top().getClass());
        assertEquals("2001", Phone.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void noAccountChosenIsRefused() {
        DispatchTaskActivityNew dispatch = dispatchScreen();
        // Both platform switches are tapped off, leaving no account to dispatch with.
        Phone.click(dispatch.findViewById(R.id.switch_tb), 100);
        Phone.click(dispatch.findViewById(R.id.switch_jd), 100);
        Phone.click(dispatch.findViewById(R.id.btn_dispatch), 1500);
        assertEquals("当前未选择任何接单账号", ShadowToast.getTextOfLatestToast());
        assertEquals("接单", text(dispatch, R.id.btn_dispatch));
    }

    @Test
    public void anUnboundPlatformLeadsToBinding() {
        DispatchTaskActivityNew dispatch = dispatchScreen();
        // The row of an unbound platform shows a dialog, and its neutral button leads to
        // BindUserActivity.
        Phone.click(dispatch.findViewById(R.id.fl_set_mls), 300);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getContentView().getText().toString().startsWith("你还没有绑定美丽说账号"));
        Phone.click(dialog.getActionButton(DialogAction.NEUTRAL), 1500);
        assertEquals(BindUserActivity.class, Phone.top().getClass());
    }

    @Test
    public void aRefusedAccountShowsWhyAndItsDetails() {
        DispatchTaskActivityNew dispatch = dispatchScreen();
        // The row of a refused account shows the account name and the reason. Its neutral button
        // opens BindBuyerActivity with 4 in the "plat" extra.
        Phone.click(dispatch.findViewById(R.id.fl_set_mgj_no), 300);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("你绑定的蘑菇街账号mgj_buyer01审核不通过无法接任务，原因：账号截图不清晰，请重新上传",
                dialog.getContentView().getText().toString());
        Phone.click(dialog.getActionButton(DialogAction.NEUTRAL), 1500);
        assertEquals(BindBuyerActivity.class, Phone.top().getClass());
        assertEquals(4, Phone.top().getIntent().getIntExtra("plat", 0));
    }

    @Test
    public void savingWithNoAccountChosenIsRefused() {
        // an account bound, but none chosen for dispatch yet
        MainActivityNew main = AppStart.mainScreen();
        // takeaccounts is answered with an empty list before the dispatch screen loads, so the
        // choose screen opens with nothing checked.
        Backend.answer("account!takeaccounts.htm", "{\"status\":0,\"list\":[],\"tbplatnum\":2,\"rate\":96}");
        DispatchTaskActivityNew dispatch = dispatchScreen(main);
        Phone.click(dispatch.findViewById(R.id.fl_set_tb), 1500);
        ChooseTaskAccountActivity choose = (ChooseTaskAccountActivity) Phone.top();
        // Saving with nothing checked shows a toast, and the choose screen does not finish.
        Phone.click(choose.findViewById(R.id.tv_right), 1500);
        assertEquals("未选择接单账号", ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
    }

    @Test
    public void aDispatchEndedOnTheServerClosesTheScreen() {
        DispatchTaskActivityNew dispatch = dispatchScreen();
        Phone.click(dispatch.findViewById(R.id.btn_dispatch), 1500);
        // After the start, waitresult is answered with status 900. Within 61 s the screen receives
        // it and finishes, and the backend reports no dispatch running.
        Backend.answer("task!waitresult.htm", "{\"status\":900,\"msg\":\"接单已取消\"}");
        Phone.settle(61000);
        assertTrue(dispatch.isFinishing());
        assertEquals("0", triggerStatus());
    }

    /** The stand-in's running dispatch: the bindid of task!triggerstatus, "0" when none runs. */
    private static String triggerStatus() {
        // The call carries userid 10001 and its token as query parameters, and the JSON reply is
        // parsed with fastjson.
        return com.alibaba.fastjson.JSON.parseObject(get("task!triggerstatus.htm?userid=10001&token=t10001")).getString("bindid");
    }

    private static String get(String call) {
        // Reads the whole body of Backend.base() plus the call as UTF-8. An IOException is
        // rethrown unchecked, so callers need no throws clause.
        try (java.io.InputStream in = new java.net.URL(Backend.base() + call).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
