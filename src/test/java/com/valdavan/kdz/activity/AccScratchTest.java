package com.valdavan.kdz.activity;

import android.view.View;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccScratchTest {
    @Test
    public void walk() throws Exception {
        MainActivityNew main = AppStart.mainScreen();
        System.out.println("HOME\n" + Phone.screen(main));
        for (int id : new int[]{R.id.iv_right, R.id.rl_getmoney, R.id.rl_remoney, R.id.layout_newhand, R.id.gifiv}) {
            View v = main.findViewById(id);
            System.out.println("V " + main.getResources().getResourceEntryName(id) + " " + v.isShown() + " tag=" + v.getTag());
        }
    }
}
