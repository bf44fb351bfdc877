/*
 * Covers try-tasks, entered through the JavaScript interface named "android" on the web views. The
 * tests call that interface's methods directly, as the page's links would. open() calls
 * goItemOperation with a task id and the type as passed, then returns the screen on top. Goods
 * links are prefixed with Backend.base(), and Backend.answer replaces one reply for a test. Unlike
 * Walk, pictures come from shot(), which copies a bundled image into the cache. answer() takes the
 * picker intent off the application's started-activity queue and returns the file URI as its
 * result. Login state decides whether these links open task screens or the login screen.
 */
package com.valdavan.kdz.activity.trytask;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.MainWebViewActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.activity.login.LoginActivity;
import com.valdavan.kdz.activity.order.TaskTaoSpecialPayActivity;
import com.valdavan.kdz.backend.Backend;
import com.valdavan.kdz.common.JavaScriptInterface;
import com.valdavan.kdz.host.Phone;
import com.valdavan.kdz.widgets.UpLoadImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Try-tasks, opened from the main web page's links (android.goItemOperation). */
@RunWith(RobolectricTestRunner.class)
public class TryTaskTest {
    /** The slots of the operation screen: three, four and two screenshots. */
    private static final int[] SLOTS = {1101, 1102, 1103, 1201, 1202, 1203, 1204, 1301, 1302};

    @Test
    public void operationChecksTheGoodsUploadsTheShotsAndSubmits() throws Exception {
        Activity detail = open("3001", 13);
        // Phone.screen(detail) is searched as a whole, so the status text only has to appear
        // somewhere on the screen.
        assertTrue(Phone.screen(detail).contains("任务状态:待操作"));
        Activity op = operation(detail);
        // Goods id 5553001 is the one task 3001 expects, so the check passes.
        check(op, "item.htm?id=5553001");
        assertEquals("核对结果:商品正确", text(op, R.id.tv_checkresult));
        // Each slot is tapped and answered on its own, with no multi-picture chooser in between.
        for (int slot : SLOTS) {
            pick(op, slot, shot());
        }
        ((EditText) op.findViewById(R.id.et_paymoney)).setText("128");
        paste(op, "2024052012345678");
        Phone.click(op.findViewById(R.id.btn_confirm), 3000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After a successful submit the operation screen is gone, and the detail screen shows the
        // new state and the pasted order number.
        assertEquals(detail, Phone.top());
        assertTrue(Phone.screen(detail).contains("任务状态:待发货"));
        assertTrue(Phone.screen(detail).contains("2024052012345678"));
        // while the goods are not sent, a screenshot is replaced by a long press on it
        detail.findViewById(1102).performLongClick();
        answer(detail, shot());
        assertEquals("更改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsCheckRefusesAnEmptyOrWrongLinkAndStepTwoWaitsForIt() throws Exception {
        Activity op = operation(open("3001", 13));
        // Tapping check with an empty link field is refused with a toast.
        Phone.click(op.findViewById(R.id.btn_checkgoodsid_link), 300);
        assertEquals("请输入商品地址再进行核对", ShadowToast.getTextOfLatestToast());
        // Tapping a step-2 slot before a passing check shows an alert instead of a picker.
        Phone.click(op.findViewById(1201), 300);
        assertEquals("商品未核对，请先核对你找到的商品及店铺是否正确", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ((EditText) op.findViewById(R.id.et_check)).setText("试用 面霜");
        Phone.click(op.findViewById(R.id.btn_checkgoodsid_link), 300);
        assertEquals("核对结果:核对失效", text(op, R.id.tv_checkresult));
        // A link with another goods id gives the "may be wrong" result.
        check(op, "item.htm?id=5550101");
        assertEquals("核对结果:商品可能不正确哦~", text(op, R.id.tv_checkresult));
    }

    @Test
    public void submitRefusesMissingShotsMoneyOrOrderAndAsksAfterAFailedCheck() throws Exception {
        Activity op = operation(open("3001", 13));
        // Refusals come in a fixed order: screenshots, then the amount number, then a zero amount,
        // then the order number, and only then the failed-check dialog.
        Phone.click(op.findViewById(R.id.btn_confirm), 300);
        assertEquals("请先上传截图", ShadowToast.getTextOfLatestToast());
        check(op, "item.htm?id=5550101");
        for (int slot : SLOTS) {
            pick(op, slot, shot());
        }
        Phone.click(op.findViewById(R.id.btn_confirm), 300);
        assertEquals("请输入正确的金额数字", ShadowToast.getTextOfLatestToast());
        ((EditText) op.findViewById(R.id.et_paymoney)).setText("0");
        Phone.click(op.findViewById(R.id.btn_confirm), 300);
        assertEquals("请输入实际付款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) op.findViewById(R.id.et_paymoney)).setText("128");
        // A clip that is not an order number is refused at paste time, so confirm then asks for an
        // order number.
        paste(op, "单号123");
        assertEquals("请粘贴正确的订单编号", ShadowToast.getTextOfLatestToast());
        Phone.click(op.findViewById(R.id.btn_confirm), 300);
        assertEquals("请填写订单编号", ShadowToast.getTextOfLatestToast());
        paste(op, "2024052012345678");
        Phone.click(op.findViewById(R.id.btn_confirm), 300);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("商品核对未通过，是否继续提交任务?", shadowOf(ask).getMessage());
        // Cancelling the dialog leaves the operation screen on top with nothing sent.
        Phone.click(ask.getButton(DialogInterface.BUTTON_NEGATIVE), 1000);
        assertEquals(op, Phone.top());
    }

    @Test
    public void aScreenshotTakenBeforeTheTaskStartedIsRefused() throws Exception {
        Activity op = operation(open("3001", 13));
        File old = shot();
        // The picture's time is set 60000 ms before the value the app stores under account key
        // "30010", and the app refuses it.
        old.setLastModified(Long.parseLong(AppStart.app().getAccountData("30010")) - 60000);
        pick(op, 1101, old);
        assertEquals("请上传开始操作任务后的截图", ShadowToast.getTextOfLatestToast());
        // The slot stays empty after the refusal.
        assertNull(((UpLoadImageView) op.findViewById(1101)).getImageData());
    }

    @Test
    public void commentUploadsTheReviewAndExpressShotsAndSubmits() throws Exception {
        Activity detail = open("3003", 13);
        assertTrue(Phone.screen(detail).contains("任务状态:待评价"));
        Phone.click(detail.findViewById(R.id.btn_main_task_action_comment), 300);
        // The comment button first shows a dialog, and its btn_enter opens TryTaskCommentActivity.
        Phone.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter), 1500);
        Activity comment = Phone.top();
        assertEquals(TryTaskCommentActivity.class, comment.getClass());
        assertEquals("保温效果很好，做工扎实，喜欢", text(comment, R.id.tv_keyword));
        Phone.click(comment.findViewById(R.id.btn_confirm), 300);
        assertEquals("请上传评论截图", ShadowToast.getTextOfLatestToast());
        pick(comment, R.id.btn_step1_img1, shot());
        Phone.click(comment.findViewById(R.id.btn_confirm), 300);
        assertEquals("请上传物流截图", ShadowToast.getTextOfLatestToast());
        pick(comment, R.id.btn_step1_img2, shot());
        // The 3000 ms settle lets the upload and submit finish before the toast is read.
        Phone.click(comment.findViewById(R.id.btn_confirm), 3000);
        assertEquals("任务操作成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(detail, Phone.top());
        assertTrue(Phone.screen(detail).contains("任务状态:待确认"));
        // the screenshots are shown from where they were uploaded
        detail.findViewById(R.id.iv_step5msg).performClick();
        // The viewer is taken from the application's started-activity queue, and its urls name the
        // uploaded copies.
        String[] urls = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringArrayExtra("urls");
        // Both URLs must start with Backend.base(), which means the screenshots are shown from the
        // server and not from local files.
        assertTrue(urls[0] + "," + urls[1], urls[0].startsWith(Backend.base()) && urls[1].startsWith(Backend.base()));
    }

    @Test
    public void infoShowsTheTaskAndCopiesItsKeyword() {
        Activity detail = open("3003", 13);
        // Tapping the product image opens TryTaskInfoActivity.
        Phone.click(detail.findViewById(R.id.iv_product), 1500);
        Activity info = Phone.top();
        assertEquals(TryTaskInfoActivity.class, info.getClass());
        assertTrue(Phone.screen(info).contains("试用 保温杯 500ml"));
        Phone.click(info.findViewById(R.id.btn_tao_keyword), 300);
        ClipboardManager clip = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("试用 保温杯 500ml", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void specialTaskIsDoneThroughItsDetailPage() throws Exception {
        Activity detail = open("3002", 14);
        assertEquals(TryTaskDetailSpecialPayActivity.class, detail.getClass());
        // This detail's first action opens WebActivity on the order detail page instead of an
        // operation screen.
        Phone.click(detail.findViewById(R.id.btn_task_action1), 1500);
        Activity web = Phone.top();
        assertEquals(WebActivity.class, web.getClass());
        assertTrue(web.getIntent().getStringExtra("url").contains("task!orderdetail.htm"));
        // the page's "去操作" button
        js(web, R.id.webview).getTaskDetailResult(3002L, 14, 0, 5, 0, 0, 0, 0);
        Phone.settle(2000);
        Activity op = Phone.top();
        assertEquals(TaskTaoSpecialPayActivity.class, op.getClass());
        // The special operation screen has three slots, and no goods check is needed before
        // submitting.
        for (int slot : new int[]{4101, 4102, 4103}) {
            pick(op, slot, shot());
        }
        ((EditText) op.findViewById(R.id.et_paymoney)).setText("199");
        paste(op, "2024052012345679");
        Phone.click(op.findViewById(R.id.btn_confirm), 3000);
        assertEquals(detail, Phone.top());
        assertTrue(Phone.screen(detail).contains("任务状态:待发货"));
    }

    @Test
    public void aDetailThatFailsToLoadIsLeft() {
        JavaScriptInterface js = page();
        // A reply with status 1 is treated as a failure; its msg is shown as a toast and no task
        // screen opens.
        Backend.answer("trytask!getorderbuyinfo.htm", "{\"status\":1,\"msg\":\"任务不存在\"}");
        js.goItemOperation("3001", 13);
        Phone.settle(2000);
        assertEquals("任务不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(MainWebViewActivity.class, Phone.top().getClass());
    }

    @Test
    public void messagesShowTheSystemAndSellerTabs() {
        page().goMyMessage();
        Phone.settle(2000);
        Activity messages = Phone.top();
        assertEquals(TryMessageActivity.class, messages.getClass());
        assertTrue(Phone.screen(messages).contains("试用任务3001的试用品已发出，请注意查收"));
        Phone.click(messages.findViewById(R.id.rb_bar_seller), 2000);
        assertTrue(Phone.screen(messages).contains("试用品已发出，请注意查收"));
        // list() returns the ListView at or inside lv_messagelist.
        android.widget.ListView list = list(messages.findViewById(R.id.lv_messagelist));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The chat intent is read from the application's queue, and its extras carry the "try" key
        // and the message's talk id.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("try", chat.getStringExtra("key"));
        assertEquals("3", chat.getStringExtra("talkid"));
    }

    @Test
    public void appealsListTheTryTasksAppealsAndOpenOne() {
        page().goMyComplaints();
        Phone.settle(2000);
        Activity appeals = Phone.top();
        assertEquals(TryAppealActivity.class, appeals.getClass());
        assertTrue(Phone.screen(appeals).contains("任务编号：3001"));
        android.widget.ListView list = list(appeals.findViewById(R.id.listview));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Phone.settle(2000);
        // Opening the first appeal shows a screen whose text includes that appeal's reason.
        assertTrue(Phone.screen(Phone.top()).contains("[商家未发货]试用品三天未发货"));
    }

    @Test
    public void withoutALoginThePageSendsToTheLogin() {
        // The login button on the start screen opens a web screen with wv_main, without logging
        // in.
        Phone.click(Phone.start(4000).findViewById(R.id.iv_login), 2000);
        JavaScriptInterface js = js(Phone.top(), R.id.wv_main);
        // Without a login, both the task link and the complaints link open LoginActivity.
        js.goItemOperation("3001", 13);
        Phone.settle(1000);
        assertEquals(LoginActivity.class, Phone.top().getClass());
        js.goMyComplaints();
        Phone.settle(1000);
        assertEquals(LoginActivity.class, Phone.top().getClass());
    }

    // ---- as the phone does it

    private static JavaScriptInterface page() {
        // The interface is taken from the main web view of a logged-in start.
        return js(AppStart.loggedIn(), R.id.wv_main);
    }

    private static JavaScriptInterface js(Activity activity, int webView) {
        // The interface is found under the name "android" that the app registered it with.
        return (JavaScriptInterface) shadowOf((WebView) activity.findViewById(webView)).getJavascriptInterface("android");
    }

    /** The page's link to a try-task. */
    private static Activity open(String id, int type) {
        page().goItemOperation(id, type);
        Phone.settle(2000);
        return Phone.top();
    }

    private static Activity operation(Activity detail) {
        // btn_task_action1 opens the operation screen for a task waiting to be operated.
        Phone.click(detail.findViewById(R.id.btn_task_action1), 2000);
        return Phone.top();
    }

    private static void check(Activity op, String link) {
        ((EditText) op.findViewById(R.id.et_check)).setText(Backend.base() + link);
        Phone.click(op.findViewById(R.id.btn_checkgoodsid_link), 1500);
    }

    private static void paste(Activity activity, String text) {
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("", text));
        Phone.click(activity.findViewById(R.id.btn_paste), 200);
    }

    /** Taps a slot, and the phone's picker answers with the file. */
    private static void pick(Activity activity, int slot, File file) {
        activity.findViewById(slot).performClick();
        // answer() must come right after the tap, because it takes the next intent the application
        // started.
        answer(activity, file);
    }

    private static void answer(Activity activity, File file) {
        // The intent comes from the application's queue, not the activity's for-result queue, so
        // it works for pickers started from any screen.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Phone.settle(1500);
    }

    /** A screenshot on the phone, taken now. */
    private static File shot() throws Exception {
        // Every call writes the same file in the cache, so an earlier shot() file, and any time
        // set on it, is replaced by the next call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        // The bundled image must be on the test classpath; otherwise the stream is null and the
        // copy fails.
        try (InputStream in = TryTaskTest.class.getClassLoader().getResourceAsStream("backend/web/images/shot/search.png")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static android.widget.ListView list(android.view.View view) {
        // Unlike Walk's search, visibility is not checked, and the view itself counts, so the
        // first ListView found depth-first is returned.
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.ListView found = list(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
