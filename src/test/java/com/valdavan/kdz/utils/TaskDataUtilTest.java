/*
 * Checks which detail activity is the target of the intent that TaskDataUtil.getTaskDetailIntent
 * builds. It runs under Robolectric, so a real application Context is at hand. The screen helper
 * turns a task type and its two flags into the target class name, and each assertion compares that
 * name with an activity class.
 */
package com.valdavan.kdz.utils;

import android.content.Context;

import com.valdavan.kdz.activity.order.TaskDetailActivity;
import com.valdavan.kdz.activity.order.TaskDetailCollectionActivity;
import com.valdavan.kdz.activity.order.TaskDetailPayBackActivity;
import com.valdavan.kdz.activity.order.TaskDetailSpecialPayActivity;
import com.valdavan.kdz.activity.order.TaskDetailSpecialRefundActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The detail screen that a task of my lists opens, by its type, special refund and payback flags. */
@RunWith(RobolectricTestRunner.class)
public class TaskDataUtilTest {

    /**
     * A null intent or a null component ends the test with a NullPointerException, not with a
     * failed assertion.
     */
    private static String screen(int type, int specialRefund, int payBack) {
        Context context = RuntimeEnvironment.getApplication();
        return TaskDataUtil.getTaskDetailIntent(context, type, specialRefund, payBack).getComponent().getClassName();
    }

    @Test
    public void eachTaskTypeOpensItsDetailScreen() {
        // browse tasks, the special browse task (9) among them, whatever their flags
        for (int type : new int[]{3, 8, 9, 88}) {
            // Both flags are 1 here and every type still opens the collection screen, so the flags
            // play no part for these types.
            assertEquals(TaskDetailCollectionActivity.class.getName(), screen(type, 1, 1));
        }
        // the special pay task, with or without its refund kind
        assertEquals(TaskDetailSpecialPayActivity.class.getName(), screen(7, 0, 1));
        // For type 7, refund 1 with payback 0 picks the special refund screen, while refund 0 with
        // payback 1 picks the special pay screen.
        assertEquals(TaskDetailSpecialRefundActivity.class.getName(), screen(7, 1, 0));
        // the other pay tasks: plain, or paid back later
        for (int type : new int[]{1, 2, 4, 5, 6, 10, 11, 99}) {
            assertEquals(TaskDetailActivity.class.getName(), screen(type, 1, 0));
            // Refund 0 with payback 1 gives the payback screen and refund 1 with payback 0 keeps
            // the plain one. The cases where both flags are set or both are clear are not pinned
            // here.
            assertEquals(TaskDetailPayBackActivity.class.getName(), screen(type, 0, 1));
        }
    }
}
