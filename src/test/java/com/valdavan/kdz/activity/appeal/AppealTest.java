/*
 * Exercises appeals from both ends: listing them on the main screen's appeal tab, adding one from
 * a task detail reached through the web page's JavaScript interface, and acting on an appeal's
 * detail. The detail actions are replying, asking the platform to join, finishing, asking to
 * cancel the task, withdrawing that request, and agreeing to a seller's cancel. The helpers at the
 * bottom stand for the user's taps. js fetches the interface registered on the main WebView, and
 * addFor and openRow open screens. chooseType and pick hand activity results back by hand through
 * the shadow activity, and enter confirms the latest dialog. Nearly every step reads Phone.top()
 * after a click, so each relies on the one before having opened the expected screen.
 */
package com.valdavan.kdz.activity.appeal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.backend.Backend;
import com.valdavan.kdz.common.JavaScriptInterface;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Appeals: the appeals tab of the main screen, and adding one from a task's "申诉" button. */
@RunWith(RobolectricTestRunner.class)
public class AppealTest {

    @Test
    public void theTabListsMyAppealsAndTheOnesAgainstMe() {
        MainActivityNew main = appealsTab();
        // The first list holds my appeals, with the one on task 1002 still in progress.
        assertTrue(Phone.screen(main).contains("类型：商家未返款(进行中)"));
        assertTrue(Phone.screen(main).contains("任务编号：1002"));
        // layout_sort2 switches to the appeals against me. That list holds task 1003 and not 1002.
        Phone.click(main.findViewById(R.id.layout_sort2), 2000);
        assertTrue(Phone.screen(main).contains("任务编号：1003"));
        assertFalse(Phone.screen(main).contains("任务编号：1002"));
    }

    @Test
    public void anAppealIsAddedWithItsTypeTextAndImage() throws Exception {
        // loggedIn returns the page that holds the main WebView, which both js and addFor need.
        Activity page = AppStart.loggedIn();
        // Task 3002 is opened with type 14, and its second action button leads to the add screen.
        Activity add = addFor(page, "3002", 14);
        chooseType(add, 1);
        assertEquals("返款问题", text(add, R.id.tv_appealtype));
        // pick delivers an image file, and the upload's success toast is read right after.
        pick(add, R.id.btn_appealimg);
        assertEquals("图片上传成功", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_appealtext)).setText("付款后商家一直未发货");
        Phone.click(add.findViewById(R.id.btn_confirm), 2000);
        assertEquals("已提交申诉", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // Once the add screen has finished, the page's goMyComplaints opens my appeals, where the
        // new appeal is listed as in progress.
        js(page).goMyComplaints();
        Phone.settle(2000);
        assertTrue(Phone.screen(Phone.top()).contains("类型：返款问题(进行中)"));
        Activity detail = openRow(Phone.top(), 0);
        // The detail shows the text prefixed by its type in brackets.
        assertTrue(Phone.screen(detail).contains("[返款问题]付款后商家一直未发货"));
        detail.findViewById(R.id.iv_appeal).performClick();
        // Tapping the appeal image starts another activity, whose "urls" extra is read; its first
        // address must point at the backend.
        String url = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringArrayExtra("urls")[0];
        assertTrue(url, url.startsWith(Backend.base()));
    }

    @Test
    public void anAppealNeedsATypeAndAText() {
        Activity add = addFor(AppStart.loggedIn(), "3002", 14);
        // The type is checked before the text, so with neither set only the type message appears.
        Phone.click(add.findViewById(R.id.btn_confirm), 300);
        assertEquals("请选择投诉类型", ShadowToast.getTextOfLatestToast());
        chooseType(add, 0);
        Phone.click(add.findViewById(R.id.btn_confirm), 300);
        assertEquals("请填写投诉说明", ShadowToast.getTextOfLatestToast());
        assertEquals(add, Phone.top());
    }

    @Test
    public void aSecondOpenAppealOnATaskIsRefused() {
        // Task 3001 already has an appeal in progress, so the backend refuses a new one and the
        // add screen stays open.
        Activity add = addFor(AppStart.loggedIn(), "3001", 13);
        chooseType(add, 2);
        ((EditText) add.findViewById(R.id.et_appealtext)).setText("还没有发货");
        Phone.click(add.findViewById(R.id.btn_confirm), 2000);
        assertEquals("该任务已有进行中的申诉", ShadowToast.getTextOfLatestToast());
        assertEquals(add, Phone.top());
    }

    @Test
    public void theDetailIsRepliedToThePlatformAskedToJoinAndTheAppealFinished() {
        MainActivityNew main = appealsTab();
        Activity detail = openRow(main, 0);
        Phone.click(detail.findViewById(R.id.btn_replyappeal), 1000);
        Activity reply = Phone.top();
        ((EditText) reply.findViewById(R.id.et_appealtext)).setText("请尽快返款");
        Phone.click(reply.findViewById(R.id.btn_confirm), 2000);
        assertEquals("已回复申诉", ShadowToast.getTextOfLatestToast());
        // Confirming closes the reply screen and returns to the detail, which lists the reply
        // under the appellant's label.
        assertEquals(detail, Phone.top());
        assertTrue(Phone.screen(detail).contains("申诉人[用户]:请尽快返款"));
        Phone.click(detail.findViewById(R.id.btn_platjoinappeal), 300);
        // Asking the platform to join and finishing the appeal both wait for a dialog's confirm,
        // which enter taps.
        enter(1500);
        assertEquals("平台已介入", text(detail, R.id.btn_platjoinappeal));
        Phone.click(detail.findViewById(R.id.btn_cancelappeal), 300);
        enter(2000);
        assertEquals("申诉已完结", ShadowToast.getTextOfLatestToast());
        // Finishing closes the detail and returns to the main screen, whose list now marks the
        // appeal finished.
        assertEquals(main, Phone.top());
        assertTrue(Phone.screen(main).contains("类型：商家未返款(已完结)"));
    }

    @Test
    public void anEmptyReplyAndACancelWithoutReasonAreRefused() {
        Activity detail = openRow(appealsTab(), 0);
        Phone.click(detail.findViewById(R.id.btn_replyappeal), 1000);
        Activity reply = Phone.top();
        Phone.click(reply.findViewById(R.id.btn_confirm), 300);
        assertEquals("请回复投诉", ShadowToast.getTextOfLatestToast());
        // btn_back closes the reply screen, so the detail is in front again for the cancel button.
        Phone.click(reply.findViewById(R.id.btn_back), 300);
        Phone.click(detail.findViewById(R.id.btn_applycancelorder), 1000);
        Activity cancel = Phone.top();
        Phone.click(cancel.findViewById(R.id.btn_cancel), 300);
        // With no reason checked in the radio group, the cancel screen refuses and stays open.
        assertEquals("请先选择取消理由", ShadowToast.getTextOfLatestToast());
        assertEquals(cancel, Phone.top());
    }

    @Test
    public void theTaskIsAskedToBeCancelledAndTheAskWithdrawn() {
        Activity detail = openRow(appealsTab(), 0);
        Phone.click(detail.findViewById(R.id.btn_applycancelorder), 1000);
        Activity cancel = Phone.top();
        assertEquals(CancelTaskAppealActivity.class, cancel.getClass());
        RadioGroup reasons = cancel.findViewById(R.id.rg_cancel_reason);
        ((RadioButton) reasons.getChildAt(2)).setChecked(true);
        Phone.click(cancel.findViewById(R.id.btn_cancel), 2000);
        assertEquals("已申请取消任务", ShadowToast.getTextOfLatestToast());
        assertEquals(detail, Phone.top());
        // Once a cancel has been asked for, the same button offers to withdraw it, and its text
        // goes back after the withdrawal.
        assertEquals("我点错了，取消申请，继续完成任务", text(detail, R.id.btn_applycancelorder));
        Phone.click(detail.findViewById(R.id.btn_applycancelorder), 300);
        enter(2000);
        assertEquals("已取消申请", ShadowToast.getTextOfLatestToast());
        assertEquals("我不想做了，申请取消这个任务", text(detail, R.id.btn_applycancelorder));
    }

    @Test
    public void theSellersCancelIsAgreedTo() {
        MainActivityNew main = appealsTab();
        // In the appeals against me, the first detail is one where the seller asked to cancel, so
        // its button offers to agree.
        Phone.click(main.findViewById(R.id.layout_sort2), 2000);
        Activity detail = openRow(main, 0);
        assertEquals("同意商家申请，取消这个任务", text(detail, R.id.btn_applycancelorder));
        Phone.click(detail.findViewById(R.id.btn_applycancelorder), 300);
        enter(2000);
        assertEquals("已同意取消任务", ShadowToast.getTextOfLatestToast());
        assertTrue(Phone.screen(detail).contains("申诉结果：已完结"));
    }

    // ---- as the phone does it

    private static MainActivityNew appealsTab() {
        MainActivityNew main = AppStart.mainScreen();
        Phone.click(main.findViewById(R.id.rb_bar_appeal), 2000);
        return main;
    }

    private static JavaScriptInterface js(Activity page) {
        // The interface is looked up on the WebView's shadow under the name "android" and cast to
        // JavaScriptInterface.
        return (JavaScriptInterface) shadowOf((WebView) page.findViewById(R.id.wv_main)).getJavascriptInterface("android");
    }

    /** The try-task's detail from the main web page, then its "申诉" button. */
    private static Activity addFor(Activity page, String id, int type) {
        // Calls the same method the web page would call, then lets time pass so the task detail
        // can open.
        js(page).goItemOperation(id, type);
        Phone.settle(2000);
        Phone.click(Phone.top().findViewById(R.id.btn_task_action2), 1500);
        return Phone.top();
    }

    /** Opens the type list, taps a type; the phone hands its result back. */
    private static void chooseType(Activity add, int position) {
        Phone.click(add.findViewById(R.id.layout_type), 1000);
        Activity types = Phone.top();
        ListView list = types.findViewById(R.id.appealtypelist);
        // getChildAt counts only laid-out children, so the position must be a row that is drawn on
        // screen.
        list.performItemClick(list.getChildAt(position), position, position);
        // The type list only sets its result, and receiveResult hands that to the add screen as a
        // finished request would.
        shadowOf(add).receiveResult(types.getIntent(), shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        Phone.settle(300);
    }

    private static Activity openRow(Activity screen, int row) {
        // On the main screen the list lives in the fragment tagged "appeal". Any other screen is
        // searched from its window's decor view.
        View root = screen instanceof MainActivityNew
                ? ((MainActivityNew) screen).getSupportFragmentManager().findFragmentByTag("appeal").getView() : screen.getWindow().getDecorView();
        ListView list = list(root.findViewById(R.id.listview));
        list.performItemClick(list.getChildAt(row), row, row);
        Phone.settle(2000);
        return Phone.top();
    }

    private static void enter(long ms) {
        // Uses the most recently shown dialog, so the click just before must have opened the
        // confirm dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Phone.click(dialog.findViewById(R.id.btn_enter), ms);
    }

    /** Taps the image button, and the phone's picker answers with a screenshot. */
    private static void pick(Activity activity, int button) throws Exception {
        // A bundled test image is copied into the cache dir so the picker's answer points at a
        // real file. REPLACE_EXISTING lets repeated runs overwrite it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (InputStream in = AppealTest.class.getClassLoader().getResourceAsStream("backend/web/images/shot/pay.png")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        activity.findViewById(button).performClick();
        // The button starts an activity to choose the image. That intent is taken and answered
        // with RESULT_OK and the file's uri.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Phone.settle(1500);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ListView list(View view) {
        // Depth-first search: the view itself if it is a ListView, otherwise the first one found
        // among its children in order, or null if there is none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
