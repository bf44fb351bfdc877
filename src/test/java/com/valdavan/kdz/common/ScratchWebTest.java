package com.valdavan.kdz.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchWebTest {
    static String next() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? "none toast=" + ShadowToast.getTextOfLatestToast() : i.getComponent() + " " + i.getAction() + " " + i.getData() + " " + i.getExtras();
    }

    @Test
    public void web() {
        Activity page = AppStart.loggedIn();
        WebView wv = page.findViewById(R.id.wv_main);
        System.out.println("URL " + shadowOf(wv).getLastLoadedUrl() + " | " + wv.getUrl() + " | " + wv.getOriginalUrl());
        android.webkit.WebBackForwardList h = wv.copyBackForwardList();
        for (int i = 0; i < h.getSize(); i++) System.out.println("HIST " + h.getItemAtIndex(i).getUrl());
        JavaScriptInterface js = (JavaScriptInterface) shadowOf(wv).getJavascriptInterface("android");
        System.out.println("INFO2 " + js.getUserInfo2());
        js.goItemOperation("3001", 13); System.out.println("item13 " + next());
        js.goItemOperation("3002", 14); System.out.println("item14 " + next());
        js.goMyMessage(); System.out.println("msg " + next());
        js.goMyComplaints(); System.out.println("compl " + next());
        js.goPrincipal(); System.out.println("princ " + next());
        js.goBindAccount(); System.out.println("bind " + next());
        js.goAccountCompletionRate(); System.out.println("rate " + next());
        js.goOperation(); System.out.println("oper " + next());
        js.Browser("http://127.0.0.1:18106/index.html"); System.out.println("browser " + next());
        js.goChangeName(); System.out.println("name " + next());
        js.getTaskDetailResult(1007, 10, 1, 0, 0, 0, 0, 0); System.out.println("detail " + next());
        js.getConnectResult("1007", "10001", "20001", "shop"); System.out.println("chat " + next());
        js.getPickTaskResult(0, "", "2001", 1); System.out.println("pick " + next());
        js.getPickTaskResult(1, "没有可接此任务的账号", "2001", 1); System.out.println("pickfail " + next());
        js.getCommodityUrlResult("http://127.0.0.1/x"); System.out.println("commodity " + next());
        js.tokenInvalid(); System.out.println("token " + next());
        js.clientLoginOut(); System.out.println("logout " + next());
        js.actPlatQQService(); Phone.settle(1000); System.out.println("service " + Phone.top());
        js.startApp(); Phone.settle(1000); System.out.println("start " + Phone.top());
    }
}
