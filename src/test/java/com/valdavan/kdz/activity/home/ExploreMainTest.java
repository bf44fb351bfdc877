package com.valdavan.kdz.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.igexin.sdk.PushManager;
import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.MainWebViewActivity;
import com.valdavan.kdz.common.JavaScriptInterface;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowProcess;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExploreMainTest {
    @Test
    public void freeze() throws Exception {
        Activity pre = Phone.start(4000);
        System.out.println("=== PRE " + pre);
        Phone.click(pre.findViewById(R.id.iv_login), 3000);
        Activity web = Phone.top();
        System.out.println("=== WEB " + web);
        android.webkit.WebView wv = web.findViewById(R.id.wv_main);
        ((JavaScriptInterface) shadowOf(wv).getJavascriptInterface("android")).startApp();
        Phone.settle(2000);
        Activity login = Phone.top();
        System.out.println("=== LOGIN " + login);
        ((EditText) login.findViewById(R.id.et_username)).setText("13800138002");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        Phone.click(login.findViewById(R.id.btn_login), 3000);
        System.out.println("=== TOP " + Phone.top());
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("=== DIALOG " + d + " " + (d == null ? "" : Phone.screen(Phone.top()) + "|" + textsOf(d)));
    }

    static String textsOf(Dialog d) {
        StringBuilder sb = new StringBuilder();
        collect(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }
    static void collect(android.view.View v, StringBuilder sb) {
        if (v instanceof android.widget.TextView) sb.append(((android.widget.TextView) v).getText()).append(" / ");
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), sb);
    }

    @Test
    public void push() throws Exception {
        MainActivityNew main = AppStart.mainScreen();
        String payload = "{\"title\":\"接单成功\",\"body\":\"系统为您派发了一个任务\",\"id\":\"1001\",\"task_type\":1,\"price\":89,\"usergetcommission\":6.5,\"expiressecond\":1800,\"is_refundtype\":0,\"is_limit_back\":0}";
        boolean sent = PushManager.getInstance().sendTransmitMessage(main, payload.getBytes());
        System.out.println("=== SENT " + sent);
        Phone.settle(500);
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        System.out.println("=== NOTIF " + shadowOf(nm).getAllNotifications().size());
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("=== DIALOG " + d + " " + (d == null ? "" : d.isShowing() + textsOf(d)));
        Phone.settle(3500);
        System.out.println("=== TOP " + Phone.top() + "\n" + Phone.screen(Phone.top()));
    }

    @Test
    public void chatAndMessages() throws Exception {
        MainActivityNew main = AppStart.mainScreen();
        main.binding.rbBarMessage.performClick();
        Phone.settle(2000);
        com.valdavan.kdz.fragment.MessageFragmentNew mf = (com.valdavan.kdz.fragment.MessageFragmentNew) main.messageFragment;
        mf.setChecked(1);
        Phone.settle(2000);
        System.out.println("=== SELLER\n" + Phone.screen(main));
        ListView lv = findList(mf.messageSellerFragment.getView());
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Phone.settle(2000);
        Activity det = Phone.top();
        System.out.println("=== DETAIL " + det + "\n" + Phone.screen(det));
        ((EditText) det.findViewById(R.id.et_send)).setText("已下单，请查收");
        Phone.click(det.findViewById(R.id.btn_send), 2000);
        System.out.println("=== AFTER SEND\n" + Phone.screen(det));
        Phone.click(det.findViewById(R.id.btn_send), 2000);
        System.out.println("=== EMPTY toast " + ShadowToast.getTextOfLatestToast());
        System.out.println("=== chat vis " + det.findViewById(R.id.btn_chat).getVisibility());
        Phone.click(det.findViewById(R.id.btn_chat), 2000);
        System.out.println("=== CHAT " + Phone.top() + "\n" + Phone.screen(Phone.top()));
    }

    static ListView findList(android.view.View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) { ListView l = findList(((android.view.ViewGroup) v).getChildAt(i)); if (l != null) return l; }
        return null;
    }

    @Test
    public void crash() throws Exception {
        Activity a = Phone.start(4000);
        Thread.UncaughtExceptionHandler h = Thread.getDefaultUncaughtExceptionHandler();
        System.out.println("=== HANDLER " + h);
        h.uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("boom"));
        Phone.settle(500);
        System.out.println("=== TOP " + Phone.top() + "\n" + Phone.screen(Phone.top()));
        System.out.println("=== KILLED " + ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
