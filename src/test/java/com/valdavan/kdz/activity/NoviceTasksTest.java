/*
 * Robolectric tests of the novice task list: the binding task and its reward claim, a web task
 * that opens its page with the user's token, a task already done, and a claim the server refuses.
 * Picks.rows renders each row as a title/status line, so the list's state is checked as one
 * string.
 */
package com.valdavan.kdz.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.activity.home.bindinfo.BindingTaskActivity;
import com.valdavan.kdz.activity.user.bindaccount.BindUserActivity;
import com.valdavan.kdz.activity.user.bindaccount.Picks;
import com.valdavan.kdz.backend.Backend;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.valdavan.kdz.activity.user.bindaccount.Picks.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 19: the novice tasks from the home tab: the binding task, a web task, a done one. */
@RunWith(RobolectricTestRunner.class)
public class NoviceTasksTest {

    private static NoviceListActivity novice() {
        MainActivityNew main = AppStart.mainScreen();
        Phone.click(main.findViewById(R.id.layout_newhand), 1500);
        return (NoviceListActivity) Phone.top();
    }

    @Test
    public void theBindingTaskLeadsToTheBindingsAndPaysItsReward() {
        NoviceListActivity list = novice();
        // The first two tasks start open and the third is already done.
        assertEquals("绑定买号，领取2元奖励/去完成\n学习新手教程/去完成\n了解签到规则/已完成\n", Picks.rows(list.findViewById(R.id.lv_newhand)));
        Picks.row(list.findViewById(R.id.lv_newhand), 0, 800);
        BindingTaskActivity task = (BindingTaskActivity) Phone.top();
        assertEquals("完成全部绑定后点击领取奖励", text(task, R.id.tv_status));
        // The bind button opens the account binding screen, and back returns to the task.
        Phone.click(task.findViewById(R.id.btn_gobind), 1500);
        assertEquals(BindUserActivity.class, Phone.top().getClass());
        Phone.click(Phone.top().findViewById(R.id.btn_back), 300);

        // Claiming pays the reward, changes the status line and disables the button; the refreshed
        // list then marks the task done.
        Phone.click(task.findViewById(R.id.btn_getmoney), 1500);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("任务已完成，奖励已领取", text(task, R.id.tv_status));
        assertFalse(task.findViewById(R.id.btn_getmoney).isEnabled());
        list.onRefresh();
        Phone.settle(1500);
        assertTrue(Picks.rows(list.findViewById(R.id.lv_newhand)).startsWith("绑定买号，领取2元奖励/已完成\n"));
    }

    @Test
    public void aWebTaskOpensItsPageAndADoneOneOrARefusedClaimSaysSo() {
        NoviceListActivity list = novice();
        Picks.row(list.findViewById(R.id.lv_newhand), 1, 800);
        Activity web = Phone.top();
        assertEquals(WebTaskActivity.class, web.getClass());
        assertEquals("学习新手教程", text(web, R.id.tv_title));
        String url = shadowOf((WebView) web.findViewById(R.id.webview_newhandtask)).getLastLoadedUrl();
        // The page address sits under the backend base and carries task id 1002 and the user's
        // token as query fields.
        assertTrue(url.startsWith(Backend.base() + "newhand.html?") && url.contains("taskid=1002") && url.contains("token=t10001"));
        Phone.click(web.findViewById(R.id.btn_back), 300);

        // A done task does not open; it shows a toast and the list stays on top.
        Picks.row(list.findViewById(R.id.lv_newhand), 2, 800);
        assertEquals("您已经完成这个任务了！", ShadowToast.getTextOfLatestToast());
        assertEquals(list, Phone.top());

        // With the claim refused, the server's message appears and the status keeps its first
        // text.
        Backend.answer("ut!subtask.htm", "{\"status\":1,\"msg\":\"请先完成买号绑定\"}");
        Picks.row(list.findViewById(R.id.lv_newhand), 0, 800);
        Phone.click(Phone.top().findViewById(R.id.btn_getmoney), 1500);
        assertEquals("请先完成买号绑定", ShadowToast.getTextOfLatestToast());
        assertEquals("完成全部绑定后点击领取奖励", text(Phone.top(), R.id.tv_status));
    }
}
