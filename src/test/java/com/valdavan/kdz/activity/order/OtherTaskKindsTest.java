/*
 * Takes each other kind of task from its list through its operation screen to a submit, then
 * checks the status its detail screen shows. submit clicks a button and returns the latest toast.
 * goOperate stands in for the operation web page by calling its getTaskDetailResult bridge method
 * directly with the task's id and kind numbers. Each operation screen first refuses a submit
 * without screenshots. Screenshots are then set up with Walk.screenshots, chosen into the steps
 * with Walk.choose or Walk.pick, and confirmed with Walk.uploaded or Walk.until before the submit.
 */
package com.valdavan.kdz.activity.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.common.JavaScriptInterface;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The other kinds of task, each from its list to the submitted operation. */
@RunWith(RobolectricTestRunner.class)
public class OtherTaskKindsTest {

    private static String submit(Activity screen, int button) {
        Phone.click(screen.findViewById(button), 2000);
        // The toast is read right after the click, so a click that shows no toast returns an
        // earlier one.
        return ShadowToast.getTextOfLatestToast();
    }

    /** A special task's operation page (task!orderdetail.htm): its 去操作 button, as the page calls it. */
    private static Activity goOperate(Activity detail, int action, long id, int taskType, int type, int flashType) {
        Phone.click(detail.findViewById(action), 2000);
        WebActivity page = (WebActivity) Phone.top();
        WebView web = page.findViewById(R.id.webview);
        ((JavaScriptInterface) shadowOf(web).getJavascriptInterface("android")).getTaskDetailResult(id, taskType, type, flashType, 0, 0, 0, 0);
        Phone.settle(2000);
        return Phone.top();
    }

    @Test
    public void paybackTaskIsSubmittedAndItsInfoShown() throws Exception {
        Activity detail = Walk.openTask(Walk.start(), R.id.lin_paytask_unfinished, 0, "1004");
        // Before the submit the task-info row is not clickable; afterwards it becomes clickable
        // and opens the payback info screen.
        assertFalse(detail.findViewById(R.id.rl_taskinfo).isClickable());
        Phone.click(detail.findViewById(R.id.btn_task_action1), 2000);
        Activity operation = Phone.top();
        assertTrue(operation instanceof TaskTaoPayBackActivity);
        assertEquals("请先上传截图", submit(operation, R.id.btn_doit));

        Walk.screenshots(5, System.currentTimeMillis() + 1000, 200000);
        // Screenshots 0 to 2 go to step 1 and 3 to 4 go to step 2, and uploaded is given the ids
        // expected for each step.
        Walk.choose(operation, R.id.btn_step1uploadall, 0, 1, 2);
        Walk.uploaded(operation, 2101, 2102, 2103);
        Walk.choose(operation, R.id.btn_step2uploadall, 3, 4);
        Walk.uploaded(operation, 2201, 2202);
        Walk.paste(operation, R.id.btn_pickorder, "202405201234999");
        ((EditText) operation.findViewById(R.id.et_paymoney)).setText("68");
        // The order number is pasted and the amount typed before the submit succeeds.
        assertEquals("提交成功", submit(operation, R.id.btn_doit));

        assertEquals("任务状态:待返款", Walk.text(detail, R.id.tv_task_status));
        assertTrue(detail.findViewById(R.id.rl_taskinfo).isClickable());
        Phone.click(detail.findViewById(R.id.rl_taskinfo), 2000);
        Activity info = Phone.top();
        assertTrue(info instanceof TaskInfoPayBackActivity);
        assertEquals("有机绿茶 250g", Walk.text(info, R.id.tv_productname));
    }

    @Test
    public void browseTaskIsSubmittedForConfirmation() throws Exception {
        Activity detail = Walk.openTask(Walk.start(), R.id.lin_flowtask_unfinished, 0, "1005");
        Phone.click(detail.findViewById(R.id.btn_task_action_1), 2000);
        Activity operation = Phone.top();
        assertTrue(operation instanceof TaskTaoCollectionNewActivity);
        assertEquals("请先上传截图", submit(operation, R.id.btn_submit));

        Walk.screenshots(5, System.currentTimeMillis() + 1000, 200000);
        Walk.choose(operation, R.id.btn_step1uploadall, 0, 1, 2);
        Walk.uploaded(operation, 3101, 3102, 3103);
        Walk.choose(operation, R.id.btn_step2uploadall, 3, 4);
        Walk.uploaded(operation, 3201, 3202);
        // a wrong goods link asks first: 取消 sends nothing, 确定 sends
        ((EditText) operation.findViewById(R.id.et_check)).setText(ApiConstant.URLPREFIX + "item.htm?id=5550999");
        Phone.click(operation.findViewById(R.id.btn_checkgoodsid_link), 1000);
        submit(operation, R.id.btn_submit);
        Phone.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE), 1000);
        // After the negative button the screen is still open, so the second submit shows the
        // dialog again and the positive button sends it.
        assertFalse(operation.isFinishing());
        submit(operation, R.id.btn_submit);
        Phone.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE), 2000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("任务状态:待确认", Walk.text(detail, R.id.tv_task_status));
    }

    @Test
    public void specialPayTaskIsSubmitted() throws Exception {
        Activity detail = Walk.openTask(Walk.start(), R.id.lin_paytask_unfinished, 0, "1007");
        Activity operation = goOperate(detail, R.id.btn_task_action1, 1007, 7, 0, 5);
        assertTrue(operation instanceof TaskTaoSpecialPayActivity);
        assertEquals("请先上传截图", submit(operation, R.id.btn_confirm));

        // Special pay takes three screenshots, all placed in step 1, with no step 2.
        Walk.screenshots(3, System.currentTimeMillis() + 1000, 1000);
        Walk.choose(operation, R.id.btn_step1uploadall, 0, 1, 2);
        Walk.uploaded(operation, 4101, 4102, 4103);
        Walk.paste(operation, R.id.btn_paste, "202405201237777");
        ((EditText) operation.findViewById(R.id.et_paymoney)).setText("45");
        assertEquals("提交成功", submit(operation, R.id.btn_confirm));
        assertEquals(detail, Phone.top());
        assertEquals("任务状态:待返款", Walk.text(detail, R.id.tv_task_status));
    }

    @Test
    public void specialBrowseTaskIsSubmittedForConfirmation() throws Exception {
        Activity detail = Walk.openTask(Walk.start(), R.id.lin_flowtask_unfinished, 0, "1013");
        Activity operation = goOperate(detail, R.id.btn_task_action_1, 1013, 9, 4, 6);
        assertTrue(operation instanceof TaskTaoSpecialFlowActivity);
        assertEquals("请先上传截图", submit(operation, R.id.btn_confirm));

        Walk.screenshots(3, System.currentTimeMillis() + 1000, 1000);
        // Two batches of three screenshots are made, the second offset 300000 ms from now instead
        // of 1000.
        Walk.screenshots(3, System.currentTimeMillis() + 300000, 1000);
        Walk.choose(operation, R.id.btn_step1uploadall, 0, 1, 2);
        Walk.uploaded(operation, 3301, 3302, 3303);
        Walk.choose(operation, R.id.btn_step2uploadall, 3, 4, 5);
        Walk.uploaded(operation, 3201, 3202, 3203);
        // With all of step 1 taken from the first batch, its head and tail screenshots are too
        // close in time, and the submit is refused.
        assertEquals("你的目标商品头部和尾部截图时间的间隔不足两分钟，请重新浏览并截取目标商品尾部图片上传", submit(operation, R.id.btn_confirm));

        Walk.choose(operation, R.id.btn_step1uploadall, 0, 1, 3);
        // Step 1 is chosen again with screenshot 3 from the later batch in its last slot; until
        // waits for slot 2's path to end in _3.png, and only 3303 is uploaded again.
        Walk.until(() -> ((TaskTaoSpecialFlowActivity) operation).getImgLists().get(2).getPath().endsWith("_3.png"));
        Walk.uploaded(operation, 3303);
        assertEquals("提交成功", submit(operation, R.id.btn_confirm));
        assertEquals("任务状态:待确认", Walk.text(detail, R.id.tv_task_status));
    }

    @Test
    public void specialRefundIsSubmittedWithItsScreenshot() throws Exception {
        TaskDetailSpecialRefundActivity detail = (TaskDetailSpecialRefundActivity) Walk.openTask(Walk.start(),
                R.id.lin_paytask_unfinished, R.id.layout_sort3, "1008");
        assertEquals("去退款", Walk.text(detail, R.id.iv_checkprocess));
        Phone.click(detail.findViewById(R.id.iv_checkprocess), 2000);
        Activity refund = Phone.top();
        assertTrue(refund instanceof TaskRefundActivity);
        assertEquals("请上传退款截图", submit(refund, R.id.btn_confirm));

        Uri shot = Walk.screenshots(1, System.currentTimeMillis(), 0);
        Phone.click(refund.findViewById(R.id.btn_step1_img1), 100);
        Walk.pick(refund, shot);
        // A single screenshot's Uri is handed to the picker opened by btn_step1_img1, and the
        // submit waits until mStep1Path1 has been set.
        Walk.until(() -> ((TaskRefundActivity) refund).mStep1Path1 != null);
        assertEquals("任务操作成功！", submit(refund, R.id.btn_confirm));
        assertEquals("任务状态:待确认", Walk.text(detail, R.id.tv_task_status));

        // the refund screenshot opens in the viewer
        Phone.click(detail.findViewById(R.id.step5_textView1), 1000);
        ViewPagerActivity viewer = (ViewPagerActivity) Phone.top();
        assertEquals("图片:退款截图", Walk.text(viewer, R.id.tv_title));
        // The expected URL is read from detail.mTask, so it reflects the task as the detail screen
        // last loaded it.
        assertEquals(detail.mTask.getMsgimg(), ((String[]) viewer.getIntent().getExtras().get("urls"))[0]);
    }
}
