/*
 * Drives the ordinary pay-task flow under Robolectric, the way a user would, starting from the
 * main screen's unfinished pay list. Each test begins with Walk.start(), which empties the shared
 * picture store, and then opens a task by its id. operation() adds the tap on the detail screen's
 * first action button and returns the operation screen. The helpers follow the order the screen
 * expects: check the goods link, upload the screenshots step by step, then confirm. Each refusal
 * or success is read from the latest toast or alert dialog, and the expected text comes from the
 * states the app loads for tasks 1001, 1002 and 1003.
 */
package com.valdavan.kdz.activity.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.widget.EditText;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.host.Phone;
import com.valdavan.kdz.widgets.UpLoadImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Doing an ordinary pay task: detail, operation with the goods-id check, screenshots, submit, hurry, comment. */
@RunWith(RobolectricTestRunner.class)
public class PayTaskTest {

    /**
     * View ids of the operation screen's upload slots, grouped by step. The 3 + 6 + 2 = 11 slots
     * match chooser rows 0 to 10 in uploadAll.
     */
    private static final int[] STEP1 = {1101, 1102, 1103};
    private static final int[] STEP2 = {1201, 1202, 1203, 1204, 1205, 1206};
    private static final int[] STEP3 = {1301, 1302};

    /** Task 1001 (待操作, one add-on good) from the unfinished pay list, then 操作任务. */
    private static TaskTaoNewActivity operation() {
        // Tab 0 makes openRow tap no sort tab, so task 1001 is looked for in the list as it first
        // appears.
        Activity detail = Walk.openTask(Walk.start(), R.id.lin_paytask_unfinished, 0, "1001");
        assertEquals("任务状态:待操作", Walk.text(detail, R.id.tv_task_status));
        // The 2000 ms of app time lets the operation screen start before Phone.top() is read.
        Phone.click(detail.findViewById(R.id.btn_task_action_1), 2000);
        return (TaskTaoNewActivity) Phone.top();
    }

    /**
     * The link goes into et_check before the tap, so the 1000 ms settle lets the check result
     * reach tv_checkresult or a toast.
     */
    private static void check(Activity screen, String link) {
        ((EditText) screen.findViewById(R.id.et_check)).setText(link);
        Phone.click(screen.findViewById(R.id.btn_checkgoodsid_link), 1000);
    }

    /** Uploads all 11 screenshots through the chooser; step 2's head and tail are {@code gap} ms apart. */
    private static void uploadAll(Activity screen, long gap) throws Exception {
        // pictures 5 and 6 are step 2's head and tail
        Walk.screenshots(6, System.currentTimeMillis() + 1000, 1000);
        // Pictures 0 to 5 are stamped now+1000 to now+6000, 1 s apart, and pictures 6 to 10 start
        // at now+7000+gap. Pictures 5 and 6 are therefore 1000+gap ms apart: 181000 ms with gap
        // 180000, or 1000 ms with gap 0.
        Walk.screenshots(5, System.currentTimeMillis() + 7000 + gap, 1000);
        // Each step's rows are chosen separately, and uploaded() waits until every slot of that
        // step has an http path before the next step's chooser opens.
        Walk.choose(screen, R.id.btn_step1uploadall, 0, 1, 2);
        Walk.uploaded(screen, STEP1);
        Walk.choose(screen, R.id.btn_step2uploadall, 3, 4, 5, 6, 7, 8);
        Walk.uploaded(screen, STEP2);
        Walk.choose(screen, R.id.btn_step3uploadall, 9, 10);
        Walk.uploaded(screen, STEP3);
    }

    private static String submit(Activity screen) {
        Phone.click(screen.findViewById(R.id.btn_confirm), 2000);
        // When confirm answers with a dialog instead of a toast, this returns whatever toast came
        // before, which is why the dialog case ignores the result.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void payTaskIsCheckedUploadedAndSubmitted() throws Exception {
        TaskTaoNewActivity operation = operation();
        assertEquals("商家旺旺名:优品生活馆旗舰店", Walk.text(operation, R.id.tv_sellerwangwang));
        // Goods id 5550101 is the one task 1001 expects, so the check reports the goods as
        // correct.
        check(operation, ApiConstant.URLPREFIX + "item.htm?id=5550101");
        assertEquals("核对结果:商品正确", Walk.text(operation, R.id.tv_checkresult));

        // A gap of 180000 ms puts the head and tail shots 181 s apart, just past the three-minute
        // minimum.
        uploadAll(operation, 180000);
        Walk.paste(operation, R.id.btn_paste, "202405201234567");
        ((EditText) operation.findViewById(R.id.et_paymoney)).setText("157");
        assertEquals("提交成功", submit(operation));

        // On success the operation screen finishes, and the detail screen on top shows the new
        // state, the pasted order id and the uploaded image URLs.
        assertTrue(operation.isFinishing());
        TaskDetailActivity detail = (TaskDetailActivity) Phone.top();
        assertEquals("任务状态:待返款", Walk.text(detail, R.id.tv_task_status));
        assertEquals("202405201234567", detail.mTask.getOtherplatorderid());
        // Step 1's three uploaded screenshots come back as one comma-joined string.
        assertEquals(3, detail.mTask.getItemimgs1().split(",").length);
        // The step-3 URLs start with ApiConstant.QINIU_URL followed by the prefix asserted here,
        // which contains task id 1001.
        assertTrue(detail.mTask.getItemimgs3().startsWith(ApiConstant.QINIU_URL + "10001-1001-"));
    }

    @Test
    public void goodsIdCheckRefusesAWrongOrMissingLink() {
        TaskTaoNewActivity operation = operation();
        // An empty link is refused before any check runs.
        check(operation, "");
        assertEquals("请输入商品地址再进行核对", ShadowToast.getTextOfLatestToast());

        // the step-2 screenshots wait for the check
        Phone.click(operation.findViewById(R.id.btn_step2uploadall), 500);
        // Tapping step 2's upload before any check shows an alert instead of the chooser, so the
        // operation screen stays on top.
        assertEquals("商品未核对，请先核对你找到的商品及店铺是否正确", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(operation, Phone.top());

        // Text that is not an item link gives the "check invalid" result.
        check(operation, "保温杯 5550101");
        assertEquals("核对结果:核对失效", Walk.text(operation, R.id.tv_checkresult));
        // A real link with another goods id gives the "may be wrong" result.
        check(operation, ApiConstant.URLPREFIX + "item.htm?id=5550999");
        assertEquals("核对结果:商品可能不正确哦~", Walk.text(operation, R.id.tv_checkresult));
        // After the mismatch the app keeps a check result of 1 for task 1001.
        assertEquals(1, AppStart.app().getOrderLinkCheckResult("1001"));
    }

    @Test
    public void submitRefusesWhatIsMissingOrWrong() throws Exception {
        TaskTaoNewActivity operation = operation();
        // Nothing is uploaded yet, so screenshots are the first thing submit checks.
        assertEquals("请先上传截图", submit(operation));

        check(operation, ApiConstant.URLPREFIX + "item.htm?id=5550999");
        // Gap 0 leaves the head and tail 1000 ms apart, so submit refuses for an interval under
        // three minutes.
        uploadAll(operation, 0);
        assertEquals("你的目标商品头部和尾部截图时间的间隔不足三分钟，请重新浏览并截取目标商品尾部图片上传", submit(operation));

        // a later shot of the goods' tail, chosen for its slot alone
        Uri tail = Walk.screenshots(1, System.currentTimeMillis() + 200000, 0);
        // Tapping a single slot opens the system picker rather than the chooser, and pick answers
        // it.
        Phone.click(operation.findViewById(1204), 100);
        Walk.pick(operation, tail);
        UpLoadImageView slot = operation.findViewById(1204);
        // The slot has taken the new picture once its image path ends in /1204.jpg.
        Walk.until(() -> slot.getImageData().getPath().endsWith("/1204.jpg"));
        // With the screenshots accepted, an empty amount is refused next.
        assertEquals("请输入正确的金额数字", submit(operation));
        ((EditText) operation.findViewById(R.id.et_paymoney)).setText("0");
        // "0" is read as a number but refused as zero.
        assertEquals("请输入实际付款金额", submit(operation));
        ((EditText) operation.findViewById(R.id.et_paymoney)).setText("157");
        // A clip that is not an order number is refused at paste time and fills nothing, so submit
        // then asks for the order number.
        Walk.paste(operation, R.id.btn_paste, "订单号1234");
        assertEquals("请粘贴正确的订单编号", ShadowToast.getTextOfLatestToast());
        assertEquals("请填写订单编号", submit(operation));

        // the wrong goods id asks before sending; 取消 sends nothing
        Walk.paste(operation, R.id.btn_paste, "202405201234567");
        // The failed goods check makes submit ask in a dialog first, so the returned toast is not
        // meaningful here.
        submit(operation);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("商品核对未通过，是否继续提交任务?", shadowOf(ask).getMessage().toString());
        // Cancelling sends nothing and leaves the operation screen open.
        Phone.click(ask.getButton(AlertDialog.BUTTON_NEGATIVE), 1000);
        assertFalse(operation.isFinishing());
    }

    @Test
    public void hurryPaymentRemindsTheSellerOnce() {
        // Task 1002 is listed under the layout_sort2 tab and is waiting for its refund.
        Activity detail = Walk.openTask(Walk.start(), R.id.lin_paytask_unfinished, R.id.layout_sort2, "1002");
        assertEquals("任务状态:待返款", Walk.text(detail, R.id.tv_task_status));
        Phone.click(detail.findViewById(R.id.btn_hurrymoney), 1000);
        assertEquals("已提醒商家尽快确认；催返款间隔时间为3小时", ShadowToast.getTextOfLatestToast());
        // After one reminder the button is disabled; the toast gives a three-hour interval between
        // reminders.
        assertFalse(detail.findViewById(R.id.btn_hurrymoney).isEnabled());
    }

    @Test
    public void commentWithScreenshotsIsSubmitted() throws Exception {
        // Task 1003 is listed under the layout_sort3 tab, where the detail screen offers receiving
        // the goods.
        TaskDetailActivity detail = (TaskDetailActivity) Walk.openTask(Walk.start(), R.id.lin_paytask_unfinished, R.id.layout_sort3, "1003");
        assertEquals("去收货", Walk.text(detail, R.id.btn_step5));
        Phone.click(detail.findViewById(R.id.btn_step5), 500);
        Dialog sure = ShadowDialog.getLatestDialog();
        // The receive button first asks in a dialog, and its btn_enter opens the comment screen.
        Phone.click(sure.findViewById(R.id.btn_enter), 1000);
        TaskCommentActivity comment = (TaskCommentActivity) Phone.top();
        assertEquals("鞋子很合脚，做工精细，物流也快，好评！", Walk.text(comment, R.id.tv_keyword));
        assertEquals("请上传评论截图", submit(comment));

        // start() emptied the store, so these are pictures 0 to 2, 1 s apart, and the URI names
        // picture 0.
        Uri shot = Walk.screenshots(3, System.currentTimeMillis(), 1000);
        Phone.click(comment.findViewById(R.id.btn_step1_img1), 100);
        Walk.pick(comment, shot);
        // mStep1Path1 is set once the picked picture has been stored in the first slot.
        Walk.until(() -> comment.mStep1Path1 != null);
        assertEquals("请上传物流截图", submit(comment));

        // the chooser takes two pictures at most; they replace the first one
        String first = comment.mStep1Path1;
        // Picking three rows makes the chooser refuse the third with a toast; the two it keeps
        // fill both slots.
        Walk.choose(comment, R.id.btn_uploadall, 0, 1, 2);
        assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
        // The wait ends only when the second slot is filled and the first holds a new path, so the
        // chooser's pictures replaced the single pick.
        Walk.until(() -> comment.mStep1Path2 != null && !first.equals(comment.mStep1Path1));
        assertEquals("任务操作成功！", submit(comment));
        assertEquals("任务状态:待确认", Walk.text(detail, R.id.tv_task_status));
        // Both comment screenshots come back comma-joined in the task's msgimg.
        assertEquals(2, detail.mTask.getMsgimg().split(",").length);
    }
}
