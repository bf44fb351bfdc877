package com.valdavan.kdz.activity.home;

import android.app.Activity;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JtExploreTest {
    @Test
    public void explore() throws Exception {
        MainActivityNew main = AppStart.mainScreen();
        System.out.println("MAIN:\n" + Phone.screen(main));
        Phone.click(main.findViewById(R.id.btn_dispatch), 2000);
        Activity top = Phone.top();
        System.out.println("TOP " + top.getClass() + "\n" + Phone.screen(top));
        Phone.click(top.findViewById(R.id.btn_dispatch), 2000);
        System.out.println("AFTER1 " + Phone.screen(top) + " toast=" + ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.iv_next1, R.id.iv_next2, R.id.iv_next3, R.id.iv_next4}) {
            Phone.click(top.findViewById(id), 300);
        }
        System.out.println("AFTERGUIDE " + Phone.screen(top));
        Phone.click(top.findViewById(R.id.btn_dispatch), 2000);
        System.out.println("AFTER2 " + Phone.screen(top) + " toast=" + ShadowToast.getTextOfLatestToast());
        Phone.settle(62000);
        System.out.println("AFTER3 " + Phone.top().getClass() + "\n" + Phone.screen(Phone.top()) + " toast=" + ShadowToast.getTextOfLatestToast());
    }
}
