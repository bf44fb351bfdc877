/*
 * Robolectric tests of the money screens reached from the main screen. They cover the commission
 * account's paged history with one row's detail, and a withdrawal from the principal account
 * through its web page.
 */
package com.valdavan.kdz.activity;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.activity.user.bindaccount.Picks;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.valdavan.kdz.activity.user.bindaccount.Picks.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 17: the money accounts' history, a row's detail, and a withdrawal, from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @Test
    public void theCommissionHistoryPagesAndShowsARow() {
        MainActivityNew main = AppStart.mainScreen();
        Phone.click(main.findViewById(R.id.rl_getmoney), 1500);
        Activity history = Phone.top();
        assertEquals("佣金账户", text(history, R.id.tv_title));
        ListView rows = (ListView) Picks.list(history.findViewById(R.id.list));
        // The first page holds 20 rows; selecting row 19, the last of them, loads the next page
        // and brings the total to 24.
        assertEquals(20, rows.getAdapter().getCount());
        // Scrolled to the end, the list asks for the next page.
        rows.setSelection(19);
        Phone.settle(1500);
        assertEquals(24, rows.getAdapter().getCount());
        assertTrue(Picks.rows(rows).endsWith("系统补发/扣除/2024-05-02 09:00:00/+66.2/余额:66.2\n"));

        // Row 23 is the last one, and its detail repeats the row's amount, type and date, plus a
        // number and a remark.
        Picks.row(rows, 23, 800);
        Activity detail = Phone.top();
        assertEquals("+66.2/系统补发/扣除/2024-05-02 09:00:00/1/系统补发", text(detail, R.id.tv_money) + "/"
                + text(detail, R.id.tv_type) + "/" + text(detail, R.id.tv_date) + "/" + text(detail, R.id.tv_number)
                + "/" + text(detail, R.id.tv_remark));
    }

    @Test
    public void withdrawsFromThePrincipalAccount() throws Exception {
        MainActivityNew main = AppStart.mainScreen();
        Phone.click(main.findViewById(R.id.rl_remoney), 1500);
        MoneyHistoryActivity history = (MoneyHistoryActivity) Phone.top();
        assertEquals("本金账户", text(history, R.id.tv_title));
        Phone.click(history.findViewById(R.id.btn_other), 1000);
        Activity page = Phone.top();
        assertEquals("本金提现", text(page, R.id.tv_title));
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The withdrawal page loads from the backend with type=0 in its query; below, its spaces
        // are escaped because java.net.URL sends the address as given, and amount=100 is appended
        // as the form would append it.
        assertTrue(url.contains("money!requestmoney.htm?") && url.contains("type=0"));
        // The page's form sends the chosen amount to the page's own address, as its browser would.
        try (InputStream answer = new URL(url.replace(" ", "%20") + "&amount=100").openStream()) {
            assertTrue(new String(answer.readAllBytes(), StandardCharsets.UTF_8).contains("提现申请已提交，余额1168.5元"));
        }

        Phone.click(page.findViewById(R.id.btn_back), 300);
        // Once the page is closed and the history refreshed, the withdrawal must come first, as
        // -100.0 with a balance of 1168.5.
        history.onRefresh();
        Phone.settle(1500);
        assertTrue(Picks.rows(history.findViewById(R.id.list)).startsWith("提现/"));
        assertTrue(Picks.rows(history.findViewById(R.id.list)).contains("/-100.0/余额:1168.5\n"));
    }
}
