/*
 * Drives manual task picking through the app's own screens. A category row is tapped, the
 * buyer-account list is passed through when it appears, and the task list that follows is paged,
 * re-sorted, opened and taken. The helpers chain on Phone.top(), so each step reads whatever
 * screen the previous click brought to the front. The millisecond argument of each click or settle
 * is the time let pass so the screen's requests can answer before the next assertion. The other
 * tests cover the refusals: a level limit above the user's, a refresh too soon, a task already
 * taken, no approved account, and an empty or unmatched search.
 */
package com.valdavan.kdz.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.mytask.MyUnfinishedPayTaskActivity;
import com.valdavan.kdz.activity.order.TaskDetailActivity;
import com.valdavan.kdz.activity.order.TaskSearchActivity;
import com.valdavan.kdz.backend.Backend;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Picking a task by hand: category, buyer account, the sorted and paged list, the detail, taking it; search. */
@RunWith(RobolectricTestRunner.class)
public class PickTaskTest {

    /**
     * The categories of pay (1) or browse (0) tasks. Nothing in the app opens this screen (no
     * row, button or page names it), so it is started as its own code reads its intent.
     */
    private static Activity categories(int isPay) {
        // The main screen is reached first, so the category screen starts on top of it as it would
        // in the app.
        AppStart.mainScreen();
        Phone.launch(new Intent(RuntimeEnvironment.getApplication(), PickTaskCategoryActivity.class).putExtra("isPay", isPay));
        Phone.settle(1500);
        return Phone.top();
    }

    /** The list of a category picked with tb_buyer01, or without an account when the category asks none. */
    private static Activity taskList(int isPay, int row) {
        // A category tap leads either to the buyer-account list or straight to the task list; the
        // instanceof check covers both.
        click(list(categories(isPay), R.id.lv_taskcategory), row, 1500);
        if (Phone.top() instanceof PickTaskBuyerListActivity) {
            // Position 1 of the account list is tapped, and the tests then expect tb_buyer01 as
            // the chosen account.
            click(list(Phone.top(), R.id.list), 1, 1500);
        }
        return Phone.top();
    }

    static ListView list(Activity activity, int id) {
        // The result of Phone.list is cast to ListView, so an id that finds some other kind of
        // view fails here with a ClassCastException.
        return (ListView) Phone.list(activity.findViewById(id));
    }

    static void click(ListView list, int row, long ms) {
        Phone.clickRow(list, row, ms);
    }

    private static String id(ListView list, int row) {
        // Reads the id from the adapter item rather than from a row view, so it also works for
        // rows not laid out on screen. Every item must be a TaskData.
        return ((TaskData) list.getAdapter().getItem(row)).getId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickSortPageTakeAndFind() {
        Activity categories = categories(1);
        // The title and one category row show that isPay 1 loaded the pay categories, with a row
        // that offers 22 tasks.
        assertEquals("垫付赚金", text(categories, R.id.tv_title));
        assertTrue(Phone.screen(categories).contains("手机淘宝垫付\n手机淘宝下单，平台返款\n可接22单"));

        Activity tasks = taskList(1, 0);
        assertEquals(PickTasklistActivity.class, tasks.getClass());
        assertEquals("tb_buyer01", text(tasks, R.id.btn_other));
        ListView list = list(tasks, R.id.list);
        // The first page holds 20 tasks, and task 2001 leads in the default order.
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("2001", id(list, 0));
        // scrolled to the end, the next page comes
        list.setSelection(19);
        // Selecting the last of the 20 rows loads the next page, which brings the count to 22, the
        // number the category row offered.
        Phone.settle(1500);
        assertEquals(22, list.getAdapter().getCount());

        Phone.settle(5000);
        Phone.click(tasks.findViewById(R.id.tv_sort2), 1500);
        // The second sort puts task 2027 first, and that is the task opened and taken below.
        assertEquals("2027", id(list, 0));

        click(list, 0, 1500);
        Activity detail = Phone.top();
        assertEquals(PickTaskDetailActivity.class, detail.getClass());
        // The detail shows the account chosen on the buyer list.
        assertEquals("tb_buyer01", text(detail, R.id.tv_tbuser));
        Phone.click(detail.findViewById(R.id.btn_pick), 2000);
        assertTrue(ShadowToast.showedToast("接任务成功，请尽快完成任务"));
        Activity mine = Phone.top();
        // A successful take moves on to the unfinished pay tasks, where the taken task is listed
        // by its number.
        assertEquals(MyUnfinishedPayTaskActivity.class, mine.getClass());
        assertTrue(Phone.screen(mine).contains("任务编号: 2027"));

        Phone.click(mine.findViewById(R.id.btn_search_header), 1000);
        // The search header of that screen opens the task search, where the taken id is searched
        // again.
        TaskSearchActivity search = (TaskSearchActivity) Phone.top();
        ((EditText) search.findViewById(R.id.et_search)).setText("2027");
        Phone.click(search.findViewById(R.id.btn_search), 1500);
        ListView found = list(search, R.id.list);
        assertEquals(1, found.getAdapter().getCount());
        click(found, 0, 2000);
        assertEquals(TaskDetailActivity.class, Phone.top().getClass());
        // The single search hit opens TaskDetailActivity, which gets the task id in its "id"
        // extra.
        assertEquals("2027", Phone.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void aTaskAboveTheUsersLevelIsRefused() {
        Activity tasks = taskList(1, 0);
        ListView list = list(tasks, R.id.list);
        int row = 0;
        // Walks the rows in adapter order to the first task whose buylevellimit is above 3, the
        // user's level named in the toast. It relies on such a task being on the loaded page, or
        // getItem runs past the end.
        while (((TaskData) list.getAdapter().getItem(row)).getBuylevellimit() <= 3) {
            row++;
        }
        click(list, row, 1000);
        assertEquals("您的用户等级为3级，暂时还不能接此任务，多接任务可以加快升级哦", ShadowToast.getTextOfLatestToast());
        // The refusal opens no detail, so the list stays in front.
        assertEquals(tasks, Phone.top());
    }

    @Test
    public void refreshingTooOftenIsRefused() {
        Activity tasks = taskList(1, 0);
        ((PickTasklistActivity) tasks).onRefresh();
        Phone.settle(1500);
        assertEquals("请不要频繁刷新哦~", ShadowToast.getTextOfLatestToast());
        assertEquals("2001", id(list(tasks, R.id.list), 0));
        // another sort is no refresh: it loads at once
        Phone.click(tasks.findViewById(R.id.tv_sort2), 1500);
        assertEquals("2027", id(list(tasks, R.id.list), 0));
    }

    @Test
    public void aTaskTakenMeanwhileIsRefused() {
        Activity tasks = taskList(1, 0);
        click(list(tasks, R.id.list), 0, 1500);
        Activity detail = Phone.top();
        // The getorder call is answered with status 1 and a message before the pick. The failure
        // toast then shows that message unchanged.
        Backend.answer("task!getorder.htm", "{\"status\":1,\"msg\":\"该任务已被接走\"}");
        Phone.click(detail.findViewById(R.id.btn_pick), 1500);
        assertEquals("该任务已被接走", ShadowToast.getTextOfLatestToast());
        assertEquals(detail, Phone.top());
        // After the refusal the detail stays in front and its pick button is still enabled.
        assertTrue(detail.findViewById(R.id.btn_pick).isEnabled());
    }

    @Test
    public void withoutAnApprovedAccountNothingIsTaken() {
        // 蘑菇街: its only account was refused
        Activity tasks = taskList(1, 3);
        // Whether or not an account list came up, the detail names no account that may take the
        // task.
        click(list(tasks, R.id.list), 0, 1500);
        Activity detail = Phone.top();
        assertEquals("没有可接此任务的账号", text(detail, R.id.tv_tbuser));
        Phone.click(detail.findViewById(R.id.btn_pick), 1500);
        // Without an account the pick is refused with a toast, and the detail stays open.
        assertEquals("请先选择接单账号", ShadowToast.getTextOfLatestToast());
        assertEquals(detail, Phone.top());
    }

    @Test
    public void anEmptyOrUnknownSearchFindsNothing() {
        Activity main = AppStart.mainScreen();
        Phone.click(main.findViewById(R.id.rb_bar_task), 1000);
        // Search is reached through the task tab's unfinished pay tasks, the same screen a
        // successful take lands on.
        Phone.click(main.findViewById(R.id.lin_paytask_unfinished), 1500);
        Phone.click(Phone.top().findViewById(R.id.btn_search_header), 1000);
        Activity search = Phone.top();
        // With the field empty, the search button only shows a toast.
        Phone.click(search.findViewById(R.id.btn_search), 1000);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("不存在的任务");
        Phone.click(search.findViewById(R.id.btn_search), 1500);
        // Text that matches no task gives a toast instead of a result list.
        assertEquals("没有找到相关任务", ShadowToast.getTextOfLatestToast());
    }
}
