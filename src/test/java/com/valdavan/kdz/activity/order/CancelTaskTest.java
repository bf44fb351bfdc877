/*
 * Cancels task 1001 from its detail screen, checking both the refusal when no reason is chosen and
 * the effect of a successful cancel on the unfinished list and on the tasks tab's count of
 * cancelled tasks not yet seen. cancelScreen reaches the cancel screen through Walk.openTask and
 * the detail's btn_task_action_3, starting from the main screen that Walk.start returns.
 */
package com.valdavan.kdz.activity.order;

import android.app.Activity;
import android.widget.RadioButton;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.activity.mytask.MyCancelTaskActivity;
import com.valdavan.kdz.activity.mytask.MyUnfinishedPayTaskActivity;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Cancelling a task from its detail screen, and the tasks tab's count of cancelled tasks not yet seen. */
@RunWith(RobolectricTestRunner.class)
public class CancelTaskTest {

    private static Activity cancelScreen(MainActivityNew main) {
        // Task 1001 is opened from the unfinished pay list, with 0 as the third argument.
        Activity detail = Walk.openTask(main, R.id.lin_paytask_unfinished, 0, "1001");
        Phone.click(detail.findViewById(R.id.btn_task_action_3), 1000);
        return Phone.top();
    }

    @Test
    public void taskIsCancelledWithAReason() {
        MainActivityNew main = Walk.start();
        Activity cancel = cancelScreen(main);
        assertTrue(cancel instanceof CancelTaskActivity);
        assertEquals("本次取消有责,任务取消将扣除相应完成率", Walk.text(cancel, R.id.tv_cancel_title));
        ((RadioButton) cancel.findViewById(R.id.rb2)).setChecked(true);
        Phone.click(cancel.findViewById(R.id.btn_cancel), 2000);

        assertEquals("任务已取消", ShadowToast.getTextOfLatestToast());
        Activity list = Phone.top();
        assertTrue(list instanceof MyUnfinishedPayTaskActivity);
        assertFalse(Phone.screen(list).contains("任务编号: 1001"));

        // the seed's cancelled task and this one are new on the tasks tab, until their list is seen
        assertEquals("2", Walk.text(main, R.id.iv_point_cancel));
        // The tab shows 2 while the stored count is still 0. Opening the cancelled list raises it
        // to 2, the task that was already cancelled plus this one.
        assertEquals(0, AppStart.app().getCancelOrderCount());
        Phone.click(main.findViewById(R.id.lin_paytask_cancel), 2000);
        assertTrue(Phone.top() instanceof MyCancelTaskActivity);
        assertEquals(2, AppStart.app().getCancelOrderCount());
        assertTrue(Phone.screen(Phone.top()).contains("1001"));
    }

    @Test
    public void cancelWithoutAReasonIsRefused() {
        Activity cancel = cancelScreen(Walk.start());
        Phone.click(cancel.findViewById(R.id.btn_cancel), 1000);
        assertEquals("请先选择取消理由", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the cancel screen on top.
        assertEquals(cancel, Phone.top());
    }
}
