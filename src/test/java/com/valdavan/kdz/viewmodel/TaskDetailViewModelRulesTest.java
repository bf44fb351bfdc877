/*
 * Drives the pay, browse (flow) and special refund task-detail view models with TaskData built by
 * task(type, status). It checks the status texts, step flags and button states that their getters
 * give for statuses 0 to 5. The steps() helper packs the step flags into a string such as "11000",
 * so a whole row compares at once. The getters read the TaskData object they were handed: setting
 * its status or canrefund after setTaskData changes the answer. Every test calls stopTimer() on
 * each model it made.
 */
package com.valdavan.kdz.viewmodel;

import android.view.View;

import com.valdavan.kdz.data.TaskData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What a task detail screen shows for each status: its steps, texts and buttons. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailViewModelRulesTest {

    /**
     * Only the type and status are set, and every other field keeps TaskData's default. That is
     * why canevaluate and canrefund start off.
     */
    private static TaskData task(int type, int status) {
        TaskData task = new TaskData();
        task.setTask_type(type);
        task.setStatus(status);
        return task;
    }

    /**
     * Gives one character per flag in argument order, '1' for an enabled step; no flags give an
     * empty string.
     */
    private static String steps(boolean... enabled) {
        StringBuilder out = new StringBuilder();
        for (boolean on : enabled) {
            out.append(on ? '1' : '0');
        }
        return out.toString();
    }

    @Test
    public void payTaskStepsTextsAndButtonsFollowItsStatus() {
        String[] status = {"待操作", "待返款", "待发货", "待评价", "待确认", "已完成"};
        // Statuses 1 and 2 both enable two steps and status 3 enables three, so the third step
        // starts at 待评价, not at 待发货.
        String[] steps = {"10000", "11000", "11000", "11100", "11110", "11111"};
        TaskDetailPayViewModel model = new TaskDetailPayViewModel();
        for (int s = 0; s <= 5; s++) {
            model.setTaskData(task(1, s));
            assertEquals("任务状态:" + status[s], model.getStatusString());
            assertEquals(steps[s], steps(model.getStep1Enabled(), model.getStep2Enabled(), model.getStep3Enabled(),
                    model.getStep4Enabled(), model.getStep5Enabled()));
            // operate and cancel only before the task is done; its info page only after
            assertEquals(s == 0, model.getAction1Enabled());
            assertEquals(s == 0, model.getAction3Enabled());
            assertEquals(s != 0, model.getTaskInfoLayoutClickable());
            // Up to status 3 the button reads 去收货 but stays disabled while canevaluate is unset;
            // from status 4 it reads 查看要求 and is enabled.
            assertEquals(s <= 3 ? "去收货" : "查看要求", model.getCommentButtonTextString());
            assertEquals(s > 3, model.getCommentButtonEnabled());
        }
        model.stopTimer();
    }

    @Test
    public void payTaskButtonsFollowTheSellersSwitches() {
        TaskDetailPayViewModel model = new TaskDetailPayViewModel();
        TaskData task = task(1, 3);
        task.setCanevaluate(1);
        task.setCanhurry(1);
        model.setTaskData(task);
        // The loop above found this button disabled at status 3; with canevaluate set it is
        // enabled, and canhurry makes the hurry button visible.
        assertTrue(model.getCommentButtonEnabled());
        assertEquals(View.VISIBLE, model.getHurryMoneyButtonVisibility());

        task = task(1, 0);
        task.setTaskstatus(TaskData.TASKSTATUS_FREEZE);
        task.setFreezereason("违规");
        model.setTaskData(task);
        // A frozen taskstatus wins over status 0: the status text names the freeze and the operate
        // button is off.
        assertEquals("任务状态:任务已冻结", model.getStatusString());
        assertFalse(model.getAction1Enabled());
        assertEquals(View.GONE, model.getHurryMoneyButtonVisibility());

        // a try task's comment button files the report
        model.setTaskData(task(13, 3));
        // At status 3, type 13 changes only the button text; type 1 showed 去收货 at the same status.
        assertEquals("提交报告", model.getCommentButtonTextString());

        // A null task gives an empty status text and steps that are all off, instead of throwing.
        model.setTaskData(null);
        assertEquals("", model.getStatusString());
        assertFalse(model.getStep1Enabled());
        model.stopTimer();
    }

    @Test
    public void countdownShowsOnlyBeforeTheTaskIsOperatedAndExpires() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        TaskDetailPayViewModel model = new TaskDetailPayViewModel();
        TaskData task = task(1, 0);
        // The expiry is one hour and 30 s ahead, so the countdown starts with 01:00: and the
        // seconds are left unchecked, as time passes during the test.
        task.setExpirestime(format.format(new Date(System.currentTimeMillis() + 3600 * 1000 + 30000)));
        model.setTaskData(task);
        assertTrue(model.getGetTime().startsWith("提交倒计时:01:00:"));
        // The status changes on the same object without a new setTaskData, and the countdown
        // clears at once.
        task.setStatus(1);
        assertEquals("", model.getGetTime());
        task.setStatus(0);
        // An expiry one minute in the past also gives an empty string, not a negative countdown.
        task.setExpirestime(format.format(new Date(System.currentTimeMillis() - 60000)));
        assertEquals("", model.getGetTime());
        model.stopTimer();
    }

    @Test
    public void browseAndRefundTasksHaveTheirOwnSteps() {
        TaskDetailFlowViewModel flow = new TaskDetailFlowViewModel();
        // Browse tasks enable step 2 only at status 4 (waiting for the seller) and step 3 only at
        // status 5, so statuses 1 to 3 look the same as 0.
        String[] flowSteps = {"100", "100", "100", "100", "110", "111"};
        for (int s = 0; s <= 5; s++) {
            flow.setTaskData(task(3, s));
            assertEquals(flowSteps[s], steps(flow.getStep1Enabled(), flow.getStep2Enabled(), flow.getStep3Enabled()));
        }
        flow.setTaskData(task(3, 4));
        assertEquals("提示:请等待商家确认，一般会在一个工作日内完成", flow.getStatusNoteString());
        TaskData browseOnly = task(3, 0);
        // Setting type 3 as well as task_type 3 hides the attach layout.
        browseOnly.setType(3);
        flow.setTaskData(browseOnly);
        assertEquals(View.GONE, flow.getAttachLayoutVisibility());
        flow.stopTimer();

        TaskDetailSpecialRefundViewModel refund = new TaskDetailSpecialRefundViewModel();
        String[] refundSteps = {"1000", "1100", "1100", "1100", "1110", "1111"};
        for (int s = 0; s <= 5; s++) {
            TaskData task = task(7, s);
            // The refund model gets type 7 tasks with is_refundtype 1, the combination that
            // TaskDataUtil sends to the special refund screen.
            task.setIs_refundtype(1);
            refund.setTaskData(task);
            assertEquals(refundSteps[s], steps(refund.getStep1Enabled(), refund.getStep2Enabled(), refund.getStep3Enabled(),
                    refund.getStep4Enabled()));
            assertEquals(s <= 3 ? "去退款" : "查看截图", refund.getCommentButtonTextString());
            // without the seller's consent the refund can't be sent yet
            assertFalse(refund.getCommentButtonEnabled());
            task.setCanrefund(1);
            // canrefund is set on the task after setTaskData, and the button turns on without
            // setting the task again.
            assertTrue(refund.getCommentButtonEnabled());
        }
        // After the loop the model still holds the task of status 5, hence 已完成.
        assertEquals("任务状态:已完成", refund.getStatusString());
        refund.setTaskData(task(7, 3));
        assertEquals("任务状态:待评价", refund.getStatusString());
        refund.stopTimer();
    }
}
