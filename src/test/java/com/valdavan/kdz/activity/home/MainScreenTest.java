/*
 * Tests the main screen through its view binding and currentFragment. Covered are the unread
 * badges fed by u!getnum, tab switching by fragment tag, the home rows that open other screens,
 * and the notice a frozen account meets after login. open taps a row, checks that another screen
 * came to the front, and finishes that screen. This brings the main screen back on top for the
 * next row.
 */
package com.valdavan.kdz.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.AdPromoteTaskAcitivty;
import com.valdavan.kdz.activity.CheckActivity;
import com.valdavan.kdz.activity.MoneyHistoryActivity;
import com.valdavan.kdz.activity.NoviceListActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.backend.Backend;
import com.valdavan.kdz.common.JavaScriptInterface;
import com.valdavan.kdz.fragment.MessageFragmentNew;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its tabs and their unread counts, the home rows, the freeze notice. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void tabsSwitchAndShowTheUnreadCounts() {
        MainActivityNew main = AppStart.mainScreen();
        // u!getnum: 4 + 2 + 2 + 0 + 1 waiting/cancelled tasks, 1 + 1 appeals, 1 + 1 unread messages,
        // 1 account (tb_buyer03) to complete
        assertEquals("9", main.binding.tvTaskNumber.getText().toString());
        assertEquals("2", main.binding.tvAppealNumber.getText().toString());
        assertEquals("2", main.binding.tvMessageNumber.getText().toString());
        // The user tab's dot shows because one account is still to be completed.
        assertEquals(View.VISIBLE, main.binding.rlPointUser.getVisibility());
        assertTrue(Phone.screen(main).contains("五一期间平台正常派单"));

        // Each pair gives the fragment tag a bottom button must select and a text that tab shows.
        // The home notice must be gone on every tab but home.
        String[][] tabs = {{"task", "未完成的垫付任务"}, {"appeal", "申诉中心"}, {"message", "我的消息"}, {"user", "完成率规则"}};
        View[] buttons = {main.binding.rbBarTask, main.binding.rbBarAppeal, main.binding.rbBarMessage, main.binding.rbBarUser};
        for (int i = 0; i < tabs.length; i++) {
            Phone.click(buttons[i], 2000);
            assertEquals(tabs[i][0], main.currentFragment.getTag());
            String screen = Phone.screen(main);
            assertTrue(screen, screen.contains(tabs[i][1]));
            assertFalse(screen.contains("五一期间平台正常派单"));
        }
        Phone.click(main.binding.rbBarHome, 2000);
        assertTrue(Phone.screen(main).contains("五一期间平台正常派单"));
    }

    @Test
    public void badgesCapAtNinetyNineAndHideAtZero() {
        MainActivityNew main = AppStart.mainScreen();
        Backend.answer("u!getnum.htm", "{\"status\":0,\"waittaskcount\":150,\"appealcount\":0,\"unreadnum\":0,"
                + "\"unreadsysnum\":0,\"waitattachcount\":0}");
        // Leaving home and coming back makes the main screen fetch u!getnum again, now with the
        // answer set above.
        Phone.click(main.binding.rbBarTask, 1000);
        Phone.click(main.binding.rbBarHome, 2000);
        // 150 waiting tasks show as 99. Every count of zero hides its dot as INVISIBLE rather than
        // GONE.
        assertEquals("99", main.binding.tvTaskNumber.getText().toString());
        assertEquals(View.INVISIBLE, main.binding.rlPointAppeal.getVisibility());
        assertEquals(View.INVISIBLE, main.binding.rlPointMsg.getVisibility());
        assertEquals(View.INVISIBLE, main.binding.rlPointUser.getVisibility());
    }

    @Test
    public void homeRowsOpenTheirPages() {
        MainActivityNew main = AppStart.mainScreen();
        assertEquals(MoneyHistoryActivity.class, open(main, R.id.rl_getmoney).getClass());
        // The row's screen gets "type" 0, and the default of -1 would show the extra was missing.
        assertEquals(0, open(main, R.id.rl_remoney).getIntent().getIntExtra("type", -1));
        Activity notice = open(main, R.id.layout_notice);
        assertEquals("公告", notice.getIntent().getStringExtra("title"));
        assertEquals(WebActivity.class, notice.getClass());
        assertEquals(NoviceListActivity.class, open(main, R.id.layout_newhand).getClass());
        assertEquals(DispatchTaskActivityNew.class, open(main, R.id.btn_dispatch).getClass());
        // the sign-in page with its top ten and top three
        Activity check = open(main, R.id.iv_right);
        assertEquals(CheckActivity.class, check.getClass());
        String ranks = Phone.screen(check);
        // The sign-in page lists users by their masked phone numbers.
        assertTrue(ranks, ranks.contains("138****0001") && ranks.contains("138****1234"));

        // the promoted ad opens its task
        assertEquals(AdPromoteTaskAcitivty.class, open(main, R.id.gifiv).getClass());

        // the last system message leads to the system messages of the message tab
        Phone.click(main.findViewById(R.id.layout_msg), 2000);
        assertEquals("message", main.currentFragment.getTag());
        MessageFragmentNew messages = (MessageFragmentNew) main.currentFragment;
        // The layout_msg row opens the message tab with its system-message child selected.
        assertEquals(messages.messageSysFragment, messages.currentChildFragment);
        assertTrue(Phone.screen(main).contains("欢迎加入，完成新手任务可领取奖励"));
    }

    private static Activity open(MainActivityNew main, int id) {
        Phone.click(main.findViewById(id), 2000);
        Activity page = Phone.top();
        // Fails if the click opened nothing, since Phone.top() would still be the main screen.
        assertTrue(page != main);
        // Finishing the page puts the main screen back on top for the next open.
        page.finish();
        return page;
    }

    @Test
    public void frozenAccountSeesTheFreezeNotice() {
        // Starts the app from its first screen, then reaches the login form through the web page's
        // startApp call.
        Activity prelogin = Phone.start(4000);
        Phone.click(prelogin.findViewById(R.id.iv_login), 2000);
        WebView page = Phone.top().findViewById(R.id.wv_main);
        ((JavaScriptInterface) shadowOf(page).getJavascriptInterface("android")).startApp();
        Phone.settle(2000);
        Activity login = Phone.top();
        ((EditText) login.findViewById(R.id.et_username)).setText("13800138002");
        ((EditText) login.findViewById(R.id.et_password)).setText(AppStart.PASSWORD);
        Phone.click(login.findViewById(R.id.btn_login), 3000);

        assertEquals(MainActivityNew.class, Phone.top().getClass());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("您的天天试账号已经被冻结了", ((TextView) notice.findViewById(R.id.msg)).getText().toString());
        String text = ((TextView) notice.findViewById(R.id.text)).getText().toString();
        assertTrue(text, text.contains("冻结ID:10002") && text.contains("冻结原因:多次超时未完成任务"));
        // The notice hides its cancel button, leaving btn_enter as the only way out.
        assertEquals(View.GONE, notice.findViewById(R.id.btn_cancel).getVisibility());

        // it can't be dismissed; its one button needs the QQ app, which this phone lacks
        notice.onBackPressed();
        // Pressing back first leaves the notice showing, and its one button only shows a toast.
        Phone.click(notice.findViewById(R.id.btn_enter), 500);
        assertEquals("请先安装手机QQ", ShadowToast.getTextOfLatestToast());
        assertTrue(notice.isShowing());
    }
}
