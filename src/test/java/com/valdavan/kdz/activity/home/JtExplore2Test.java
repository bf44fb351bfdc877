package com.valdavan.kdz.activity.home;

import android.app.Activity;
import android.widget.ListView;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JtExplore2Test {
    static void p(String s) { System.out.println("@@ " + s); }
    static ListView lv(android.view.View v) { if (v instanceof ListView) return (ListView) v; if (v instanceof android.view.ViewGroup) { android.view.ViewGroup g=(android.view.ViewGroup)v; for (int i=0;i<g.getChildCount();i++){ ListView l=lv(g.getChildAt(i)); if(l!=null && l.isShown()) return l;} } return null; }
    static void dump(Activity a) { ListView l = lv(a.getWindow().getDecorView()); StringBuilder b = new StringBuilder(a.getClass().getSimpleName() + ":"); for (int i = 0; l != null && i < l.getAdapter().getCount(); i++) { TaskData t = (TaskData) l.getAdapter().getItem(i); b.append(" " + t.getId() + "/" + t.getTask_type() + "/" + t.getStatus()); } p(b.toString()); }

    @Test
    public void mytasks() throws Exception {
        MainActivityNew main = AppStart.mainScreen();
        Phone.click(main.findViewById(R.id.rb_bar_task), 1500);
        Phone.click(main.findViewById(R.id.lin_paytask_unfinished), 2000);
        Activity a = Phone.top();
        dump(a);
        for (int id : new int[]{R.id.layout_sort2, R.id.layout_sort3, R.id.layout_sort4}) { Phone.click(a.findViewById(id), 1500); dump(a); }
        Phone.click(main.findViewById(R.id.lin_flowtask_unfinished), 2000);
        a = Phone.top();
        dump(a);
        for (int id : new int[]{R.id.layout_sort2, R.id.layout_sort3}) { Phone.click(a.findViewById(id), 1500); dump(a); }
    }
}
