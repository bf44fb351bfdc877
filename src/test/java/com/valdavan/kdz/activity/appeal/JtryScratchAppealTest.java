package com.valdavan.kdz.activity.appeal;

import android.app.Activity;
import android.widget.ListView;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JtryScratchAppealTest {
    static ListView list(android.view.View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) { ListView l = list(g.getChildAt(i)); if (l != null) return l; }
        }
        return null;
    }

    @Test
    public void explore() throws Exception {
        MainActivityNew main = AppStart.mainScreen();
        Phone.click(main.findViewById(R.id.rb_bar_appeal), 2000);
        System.out.println("APPEALS\n" + Phone.screen(main));
        ListView lv = list(main.findViewById(R.id.listview));
        System.out.println("LV " + lv + " " + (lv == null ? "" : lv.getCount()));
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Phone.settle(2000);
        Activity d = Phone.top();
        System.out.println("DETAIL " + d.getClass() + "\n" + Phone.screen(d));
        // reply
        Phone.click(d.findViewById(R.id.btn_replyappeal), 1000);
        Activity r = Phone.top();
        System.out.println("REPLY " + r.getClass() + "\n" + Phone.screen(r));
        Phone.click(r.findViewById(R.id.btn_confirm), 300);
        System.out.println("empty toast=" + ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) r.findViewById(R.id.et_appealtext)).setText("请尽快返款");
        Phone.click(r.findViewById(R.id.btn_confirm), 1500);
        System.out.println("reply toast=" + ShadowToast.getTextOfLatestToast() + " top=" + Phone.top().getClass() + "\n" + Phone.screen(d));
        // plat join
        Phone.click(d.findViewById(R.id.btn_platjoinappeal), 300);
        android.app.Dialog dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DLG " + dlg);
        Phone.click(dlg.findViewById(R.id.btn_enter), 1500);
        System.out.println("plat toast=" + ShadowToast.getTextOfLatestToast() + "\n" + Phone.screen(d));
        // apply cancel
        Phone.click(d.findViewById(R.id.btn_applycancelorder), 1000);
        Activity c = Phone.top();
        System.out.println("CANCEL " + c.getClass() + "\n" + Phone.screen(c));
        Phone.click(c.findViewById(R.id.btn_cancel), 300);
        System.out.println("cancel empty toast=" + ShadowToast.getTextOfLatestToast());
        android.widget.RadioGroup rg = c.findViewById(R.id.rg_cancel_reason);
        ((android.widget.RadioButton) rg.getChildAt(2)).setChecked(true);
        Phone.click(c.findViewById(R.id.btn_cancel), 1500);
        System.out.println("cancel toast=" + ShadowToast.getTextOfLatestToast() + " top=" + Phone.top().getClass() + "\n" + Phone.screen(d));
        Phone.click(d.findViewById(R.id.btn_applycancelorder), 300);
        dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Phone.click(dlg.findViewById(R.id.btn_enter), 1500);
        System.out.println("uncancel toast=" + ShadowToast.getTextOfLatestToast() + "\n" + Phone.screen(d));
        // finish
        Phone.click(d.findViewById(R.id.btn_cancelappeal), 300);
        dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Phone.click(dlg.findViewById(R.id.btn_enter), 1500);
        System.out.println("over toast=" + ShadowToast.getTextOfLatestToast() + " top=" + Phone.top().getClass() + "\n" + Phone.screen(main));
        Phone.click(main.findViewById(R.id.layout_sort2), 2000);
        System.out.println("APPEALS2\n" + Phone.screen(main) + " toast=" + ShadowToast.getTextOfLatestToast());
        lv = list(main.findViewById(R.id.listview));
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Phone.settle(2000);
        d = Phone.top();
        System.out.println("DETAIL2 " + d.getClass() + "\n" + Phone.screen(d));
        Phone.click(d.findViewById(R.id.btn_applycancelorder), 300);
        dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("agree dlg " + ((android.widget.TextView) dlg.findViewById(R.id.msg)).getText());
        Phone.click(dlg.findViewById(R.id.btn_enter), 1500);
        System.out.println("agree toast=" + ShadowToast.getTextOfLatestToast() + "\n" + Phone.screen(d));
    }
}
