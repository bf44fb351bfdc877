package com.valdavan.kdz.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.AdapterView;
import android.view.View;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.PickTaskCategoryActivity;
import com.valdavan.kdz.host.Phone;
import com.quentindommerc.superlistview.SuperListview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JtExplore2Test {
    static void p(String s) { System.out.println("@@ " + s); }
    static void show(String label) { Activity a = Phone.top(); p(label + " " + a.getClass().getSimpleName() + "\n" + Phone.screen(a) + " toast=" + ShadowToast.getTextOfLatestToast()); }
    static ListView lv(View v) { if (v instanceof ListView) return (ListView) v; if (v instanceof android.view.ViewGroup) { android.view.ViewGroup g=(android.view.ViewGroup)v; for (int i=0;i<g.getChildCount();i++){ ListView l=lv(g.getChildAt(i)); if(l!=null) return l;} } return null; }
    static void clickItem(AdapterView<?> lv, int pos, long ms) { lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, 0); Phone.settle(ms); }

    @Test
    public void pick() throws Exception {
        MainActivityNew main = AppStart.mainScreen();
        Phone.launch(new Intent(RuntimeEnvironment.getApplication(), PickTaskCategoryActivity.class).putExtra("isPay", 1));
        Phone.settle(1500);
        ListView lv = Phone.top().findViewById(R.id.lv_taskcategory);
        clickItem(lv, 0, 1500);
        show("BUYERS");
        ListView bl = Phone.top().findViewById(R.id.list);
        p("buyers count " + bl.getAdapter().getCount());
        clickItem(bl, 1, 2000);
        show("LIST");
        SuperListview sl = Phone.top().findViewById(R.id.list);
        p("list count " + lv(sl).getAdapter().getCount());
        Phone.click(Phone.top().findViewById(R.id.tv_sort2), 1500);
        show("SORT2");
        clickItem(lv(sl), 0, 2000);
        show("DETAIL");
        Phone.click(Phone.top().findViewById(R.id.btn_pick), 2000);
        show("TAKEN");
        Phone.settle(2000);
        show("TAKEN2");
    }

    @Test
    public void mytasks() throws Exception {
        MainActivityNew main = AppStart.mainScreen();
        Phone.click(main.findViewById(R.id.rb_bar_task), 1500);
        show("TASKTAB");
        int[] rows = {R.id.lin_paytask_unfinished, R.id.lin_flowtask_unfinished, R.id.lin_paytask_done, R.id.lin_flowtask_done, R.id.lin_paytask_cancel, R.id.lin_flowtask_cancel};
        for (int id : rows) {
            Phone.click(main.findViewById(id), 2000);
            show("ROW");
            Activity a = Phone.top();
            SuperListview sl = a.findViewById(R.id.list);
            if (sl != null) {
                p("count " + lv(sl).getAdapter().getCount());
                if (lv(sl).getAdapter().getCount() > 0) {
                    clickItem(lv(sl), 0, 2000);
                    show("DETAIL");
                    Phone.top().finish();
                }
            }
            a.finish();
            Phone.settle(300);
        }
    }
}
