package com.valdavan.kdz.activity.order;

import android.app.Activity;
import android.content.Intent;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.host.Phone;
import com.valdavan.kdz.utils.TaskDataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JoScratch2Test {

    static void p(String what) {
        Activity top = Phone.top();
        System.out.println("=== " + what + " TOP " + top + "\n" + Phone.screen(top) + "\nTOAST " + ShadowToast.getTextOfLatestToast());
    }

    static com.valdavan.kdz.common.JavaScriptInterface js(Activity web) {
        android.webkit.WebView wv = web.findViewById(R.id.webview);
        return (com.valdavan.kdz.common.JavaScriptInterface) org.robolectric.Shadows.shadowOf(wv).getJavascriptInterface("android");
    }

    @Test
    public void hurryCommentViewer() throws Exception {
        MainActivityNew main = Walk.start();
        Activity detail = Walk.openTask(main, R.id.lin_paytask_unfinished, R.id.layout_sort2, "1002");
        p("1002");
        Phone.click(detail.findViewById(R.id.btn_hurrymoney), 1000);
        p("hurried " + detail.findViewById(R.id.btn_hurrymoney).isEnabled());
        Phone.click(detail.findViewById(1202), 1000);
        Activity viewer = Phone.top();
        p("viewer");
        android.view.View pager = viewer.findViewById(R.id.viewer);
        System.out.println("PAGER " + pager.getClass() + " " + ((android.support.v4.view.ViewPager) pager).getCurrentItem() + " of " + ((android.support.v4.view.ViewPager) pager).getAdapter().getCount());
        ((android.support.v4.view.ViewPager) pager).setCurrentItem(5);
        Phone.settle(500);
        p("paged");
        android.net.Uri shot = Walk.screenshots(1, System.currentTimeMillis() + 1000, 0);
        Phone.click(viewer.findViewById(R.id.btn_changeimg), 500);
        p("after change");
        Walk.pick(detail, shot);
        p("picked");
    }

    @Test
    public void comment() throws Exception {
        MainActivityNew main = Walk.start();
        Activity detail = Walk.openTask(main, R.id.lin_paytask_unfinished, R.id.layout_sort3, "1003");
        p("1003");
        Phone.click(detail.findViewById(R.id.btn_step5), 500);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d);
        Phone.click(d.findViewById(R.id.btn_enter), 1000);
        Activity comment = Phone.top();
        p("comment");
        Walk.screenshots(2, System.currentTimeMillis() + 1000, 0);
        Walk.choose(comment, R.id.btn_uploadall, 0, 1);
        Phone.settle(2000);
        Phone.click(comment.findViewById(R.id.btn_confirm), 2000);
        p("after submit");
    }

    @Test
    public void cancel() throws Exception {
        MainActivityNew main = Walk.start();
        Activity detail = Walk.openTask(main, R.id.lin_paytask_unfinished, 0, "1001");
        Phone.click(detail.findViewById(R.id.btn_task_action_3), 1000);
        Activity cancel = Phone.top();
        p("cancel");
        Phone.click(cancel.findViewById(R.id.btn_cancel), 500);
        p("no reason");
        ((android.widget.RadioButton) cancel.findViewById(R.id.rb2)).setChecked(true);
        Phone.click(cancel.findViewById(R.id.btn_cancel), 2000);
        p("cancelled " + detail.isFinishing() + cancel.isFinishing());
        Phone.settle(2000);
        p("main");
    }

    @Test
    public void infos() throws Exception {
        MainActivityNew main = Walk.start();
        Activity detail = Walk.openTask(main, R.id.lin_paytask_unfinished, R.id.layout_sort2, "1002");
        Phone.click(detail.findViewById(R.id.rl_taskinfo), 2000);
        p("info pay");
    }
    @Test
    public void specialPay() throws Exception {
        MainActivityNew main = Walk.start();
        Activity detail = Walk.openTask(main, R.id.lin_paytask_unfinished, 0, "1007");
        Phone.click(detail.findViewById(R.id.btn_task_action1), 2000);
        Activity web = Phone.top();
        p("web");
        js(web).getTaskDetailResult(1007, 7, 0, 5, 0, 0, 0, 0);
        Phone.settle(2000);
        Activity tao = Phone.top();
        p("tao");
        Walk.screenshots(3, System.currentTimeMillis() + 1000, 240000);
        Walk.choose(tao, R.id.btn_step1uploadall, 0, 1, 2);
        Walk.paste(tao, R.id.btn_paste, "202405201237777");
        ((android.widget.TextView) tao.findViewById(R.id.et_paymoney)).setText("99");
        Phone.click(tao.findViewById(R.id.btn_confirm), 3000);
        p("after submit");
    }

    @Test
    public void specialFlow() throws Exception {
        MainActivityNew main = Walk.start();
        Activity detail = Walk.openTask(main, R.id.lin_flowtask_unfinished, 0, "1013");
        p("detail");
        Phone.click(detail.findViewById(R.id.btn_task_action_1), 2000);
        Activity web = Phone.top();
        p("web");
        js(web).getTaskDetailResult(1013, 9, 4, 6, 0, 0, 0, 0);
        Phone.settle(2000);
        Activity tao = Phone.top();
        p("tao");
        Walk.screenshots(6, System.currentTimeMillis() + 1000, 240000);
        Walk.choose(tao, R.id.btn_step1uploadall, 0, 1, 2);
        Walk.choose(tao, R.id.btn_step2uploadall, 3, 4, 5);
        p("uploaded");
        Phone.click(tao.findViewById(R.id.btn_confirm), 3000);
        p("after submit");
    }
}
