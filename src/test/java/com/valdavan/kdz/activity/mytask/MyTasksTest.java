/*
 * Walks the tasks tab of the main screen through each task list, checking which task ids every
 * list and sort tab holds and which detail screen a row opens. list finds the shown ListView by a
 * depth-first search of the decor view, so a list hidden under another tab is passed over. ids
 * reads TaskData ids from that list's adapter, and opens taps a row, checks the detail screen's
 * class and its id extra, then finishes it.
 */
package com.valdavan.kdz.activity.mytask;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.activity.order.TaskDetailActivity;
import com.valdavan.kdz.activity.order.TaskDetailCollectionActivity;
import com.valdavan.kdz.activity.order.TaskDetailPayBackActivity;
import com.valdavan.kdz.activity.order.TaskDetailSpecialPayActivity;
import com.valdavan.kdz.activity.order.TaskDetailSpecialRefundActivity;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My tasks: the tasks tab opens the unfinished, done and cancelled lists; a row opens its task. */
@RunWith(RobolectricTestRunner.class)
public class MyTasksTest {

    /** The shown list of the screen. */
    private static ListView list(View view) {
        // A ListView is taken only if it is shown; a hidden one falls through to the child search
        // below.
        if (view instanceof ListView && view.isShown()) {
            return (ListView) view;
        }
        // The instanceof test runs on every pass, so a plain View ends the search with null; the
        // first match in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> ids(Activity activity) {
        ListView list = list(activity.getWindow().getDecorView());
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every adapter item is cast to TaskData, so each row must hold a task.
            ids.add(((TaskData) list.getAdapter().getItem(i)).getId());
        }
        return ids;
    }

    /** Taps row {@code row} and checks the screen it opens, then goes back. */
    private static void opens(Activity activity, int row, Class<?> screen) {
        ListView list = list(activity.getWindow().getDecorView());
        // The row view is built from the adapter and passed with the row number as both position
        // and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Phone.settle(1500);
        Activity detail = Phone.top();
        assertEquals(screen, detail.getClass());
        // The detail screen must be started with the row's task id in its id extra.
        assertEquals(((TaskData) list.getAdapter().getItem(row)).getId(), detail.getIntent().getStringExtra("id"));
        // Finishing the detail leaves the list screen on top for the next tap.
        detail.finish();
    }

    private static Activity open(MainActivityNew main, int row) {
        Phone.click(main.findViewById(row), 1500);
        return Phone.top();
    }

    @Test
    public void theListsAndTheirTasks() {
        MainActivityNew main = AppStart.mainScreen();
        Phone.click(main.findViewById(R.id.rb_bar_task), 1500);

        Activity pay = open(main, R.id.lin_paytask_unfinished);
        // The default pay tab holds four tasks, and rows 0 to 2 open three different detail
        // screens, so the screen is chosen per task.
        assertEquals(Arrays.asList("1001", "1004", "1007", "1012"), ids(pay));
        opens(pay, 0, TaskDetailActivity.class);
        opens(pay, 1, TaskDetailPayBackActivity.class);
        opens(pay, 2, TaskDetailSpecialPayActivity.class);
        // layout_sort2 and layout_sort3 switch the same screen to another tab, and ids then reads
        // whichever list is now shown.
        Phone.click(pay.findViewById(R.id.layout_sort2), 1500);
        assertEquals(Arrays.asList("1002"), ids(pay));
        Phone.click(pay.findViewById(R.id.layout_sort3), 1500);
        assertEquals(Arrays.asList("1003", "1008"), ids(pay));
        opens(pay, 1, TaskDetailSpecialRefundActivity.class);
        // Each list screen is finished before the next one is opened from main.
        pay.finish();

        Activity flow = open(main, R.id.lin_flowtask_unfinished);
        assertEquals(Arrays.asList("1005", "1013"), ids(flow));
        Phone.click(flow.findViewById(R.id.layout_sort2), 1500);
        assertEquals(Arrays.asList("1006"), ids(flow));
        opens(flow, 0, TaskDetailCollectionActivity.class);
        flow.finish();

        Activity done = open(main, R.id.lin_paytask_done);
        assertEquals(Arrays.asList("1009"), ids(done));
        opens(done, 0, TaskDetailActivity.class);
        done.finish();
        Activity doneFlow = open(main, R.id.lin_flowtask_done);
        assertEquals(Arrays.asList("1011"), ids(doneFlow));
        doneFlow.finish();

        Activity cancelled = open(main, R.id.lin_paytask_cancel);
        assertEquals(Arrays.asList("1010"), ids(cancelled));
        // The cancelled list's text includes its task's cancel reason.
        assertTrue(Phone.screen(cancelled).contains("撤销原因: 找不到目标商品"));
        opens(cancelled, 0, TaskDetailActivity.class);
    }
}
