package com.valdavan.kdz.activity.trytask;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.backend.Backend;
import com.valdavan.kdz.common.JavaScriptInterface;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JtryScratchTest {
    File shot() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("backend/web/images/shot/search.png")) {
            Files.copy(in, f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        return f;
    }

    void pick(Activity a, int id, File f) {
        a.findViewById(id).performClick();
        Intent req = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("REQ " + req);
        if (req == null) { System.out.println("toast=" + ShadowToast.getTextOfLatestToast()); return; }
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        Phone.settle(500);
    }

    static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) { ListView l = list(g.getChildAt(i)); if (l != null) return l; }
        }
        return null;
    }

    JavaScriptInterface page() {
        Activity page = AppStart.loggedIn();
        WebView webView = page.findViewById(R.id.wv_main);
        return (JavaScriptInterface) shadowOf(webView).getJavascriptInterface("android");
    }

    void show(String what) {
        Activity top = Phone.top();
        View back = top.findViewById(R.id.btn_back);
        System.out.println("HDR " + top.getClass().getSimpleName() + " " + (back == null ? "-" : ((View) back.getParent()).getHeight()));
        System.out.println("=== " + what + " " + top.getClass().getSimpleName() + " toast=" + ShadowToast.getTextOfLatestToast() + "\n" + Phone.screen(top));
    }

    @Test
    public void operationErrors() throws Exception {
        page().goItemOperation("3001", 13);
        Phone.settle(2000);
        Activity d = Phone.top();
        Phone.click(d.findViewById(R.id.btn_task_action1), 2000);
        Activity op = Phone.top();
        Phone.click(op.findViewById(R.id.btn_checkgoodsid_link), 300);
        show("check empty");
        File old = shot();
        System.out.println("TIMES start=" + AppStart.app().getAccountData("30010") + " now=" + System.currentTimeMillis() + " file=" + old.lastModified());
        old.setLastModified(Long.parseLong(AppStart.app().getAccountData("30010")) - 60000);
        pick(op, 1101, old);
        show("old shot");
        System.out.println("DATA " + ((com.valdavan.kdz.widgets.UpLoadImageView) op.findViewById(1101)).getImageData());
        Phone.click(op.findViewById(1201), 300);
        show("step2 unchecked");
        Dialog dlg = ShadowDialog.getLatestDialog();
        System.out.println("DLG " + dlg);
        ((EditText) op.findViewById(R.id.et_check)).setText("试用 面霜");
        Phone.click(op.findViewById(R.id.btn_checkgoodsid_link), 300);
        show("check notlink");
        ((EditText) op.findViewById(R.id.et_check)).setText(Backend.base() + "item.htm?id=5550101");
        Phone.click(op.findViewById(R.id.btn_checkgoodsid_link), 1500);
        show("check wrong");
        Phone.click(op.findViewById(R.id.btn_confirm), 300);
        show("submit none");
        File f = shot();
        for (int id : new int[]{1101, 1102, 1103, 1201, 1202, 1203, 1204, 1301, 1302}) {
            pick(op, id, f);
        }
        Phone.settle(2000);
        Phone.click(op.findViewById(R.id.btn_confirm), 300);
        show("submit nomoney");
        ((EditText) op.findViewById(R.id.et_paymoney)).setText("128");
        Phone.click(op.findViewById(R.id.btn_confirm), 300);
        show("submit noorder");
        ClipboardManager cm = (ClipboardManager) op.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("", "abc"));
        Phone.click(op.findViewById(R.id.btn_paste), 200);
        show("paste bad");
        cm.setPrimaryClip(ClipData.newPlainText("", "2024052012345678"));
        Phone.click(op.findViewById(R.id.btn_paste), 200);
        Phone.click(op.findViewById(R.id.btn_confirm), 300);
        dlg = ShadowDialog.getLatestDialog();
        System.out.println("CONFIRM DLG " + dlg + " " + org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        android.app.AlertDialog ad = (android.app.AlertDialog) dlg;
        Phone.click(ad.getButton(android.content.DialogInterface.BUTTON_POSITIVE), 2000);
        show("after confirm");
    }

    @Test
    public void comment() throws Exception {
        page().goItemOperation("3003", 13);
        Phone.settle(2000);
        show("3003");
        Activity d = Phone.top();
        Phone.click(d.findViewById(R.id.btn_main_task_action_comment), 300);
        Dialog dlg = ShadowDialog.getLatestDialog();
        Phone.click(dlg.findViewById(R.id.btn_enter), 1500);
        show("comment");
        Activity c = Phone.top();
        Phone.click(c.findViewById(R.id.btn_confirm), 300);
        show("c0");
        File f = shot();
        pick(c, R.id.btn_step1_img1, f);
        Phone.click(c.findViewById(R.id.btn_confirm), 300);
        show("c1");
        pick(c, R.id.btn_step1_img2, f);
        Phone.click(c.findViewById(R.id.btn_confirm), 2000);
        show("c2");
        Phone.click(d.findViewById(R.id.iv_product), 1500);
        show("info");
    }

    @Test
    public void special() throws Exception {
        page().goItemOperation("3002", 14);
        Phone.settle(2000);
        show("3002");
        Activity d = Phone.top();
        Phone.click(d.findViewById(R.id.btn_task_action1), 1500);
        show("action1");
        Activity w = Phone.top();
        System.out.println("URL " + w.getIntent().getStringExtra("url"));
        JavaScriptInterface wjs = (JavaScriptInterface) shadowOf((WebView) w.findViewById(R.id.webview)).getJavascriptInterface("android");
        wjs.getTaskDetailResult(3002L, 14, 0, 5, 0, 0, 0, 0);
        Phone.settle(2000);
        show("taospecial");
        Activity sp = Phone.top();
        for (int id : new int[]{4101, 4102, 4103}) pick(sp, id, shot());
        Phone.settle(1000);
        ((EditText) sp.findViewById(R.id.et_paymoney)).setText("199");
        ClipboardManager cm = (ClipboardManager) sp.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("", "2024052012345679"));
        Phone.click(sp.findViewById(R.id.btn_paste), 200);
        Phone.click(sp.findViewById(R.id.btn_confirm), 2000);
        show("after special submit");
        if (true) return;
        Phone.click(d.findViewById(R.id.btn_task_action2), 1500);
        show("appeal");
        Activity a = Phone.top();
        Phone.click(a.findViewById(R.id.btn_confirm), 300);
        show("a0");
        Phone.click(a.findViewById(R.id.layout_type), 1000);
        show("types");
        Activity t = Phone.top();
        ListView lv = t.findViewById(R.id.appealtypelist);
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        Phone.settle(300);
        shadowOf(a).receiveResult(t.getIntent(), shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        Phone.settle(300);
        show("typed");
        Phone.click(a.findViewById(R.id.btn_confirm), 300);
        show("a1");
        pick(a, R.id.btn_appealimg, shot());
        Phone.settle(1000);
        ((EditText) a.findViewById(R.id.et_appealtext)).setText("付款后商家一直未发货");
        Phone.click(a.findViewById(R.id.btn_confirm), 2000);
        show("a2");
    }

    @Test
    public void messagesAndAppeals() throws Exception {
        JavaScriptInterface js = page();
        js.goMyMessage();
        Phone.settle(2000);
        show("msg");
        Activity m = Phone.top();
        Phone.click(m.findViewById(R.id.rb_bar_seller), 2000);
        show("seller");
        ListView lv = list(m.findViewById(R.id.lv_messagelist));
        System.out.println("seller rows " + (lv == null ? -1 : lv.getCount()));
        lv.performItemClick(lv.getChildAt(0), 0, 0); Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); System.out.println("CHAT " + chat + " " + chat.getExtras());
        js.goMyComplaints();
        Phone.settle(2000);
        show("appeals");
        Activity a = Phone.top();
        lv = list(a.findViewById(R.id.listview));
        View sl = a.findViewById(R.id.listview);
        System.out.println("TRYAPPEAL count=" + lv.getCount() + " children=" + lv.getChildCount() + " h=" + lv.getHeight() + " slh=" + sl.getHeight() + " vis=" + sl.getVisibility() + " lvvis=" + lv.getVisibility() + " root h=" + a.getWindow().getDecorView().getHeight() + " sort=" + a.findViewById(R.id.layout_sort).getHeight() + " hdr=" + a.findViewById(R.id.layout_header).getHeight() + " content=" + ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0).getHeight() + " " + ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0) + " y=" + sl.getTop() + " isLayoutRequested=" + sl.isLayoutRequested());
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Phone.settle(2000);
        show("appealdetail");
        Phone.click(a.findViewById(R.id.layout_sort2), 2000);
        show("appeals2");
    }
}
