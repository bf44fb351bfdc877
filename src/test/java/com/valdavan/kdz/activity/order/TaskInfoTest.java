/*
 * Opens a task's info page from its detail screen, once for a pay task (1002) and once for a flow
 * task (1006). It checks which info activity each one starts and that the keyword button puts the
 * keyword on the clipboard. The main screen from Walk.start() is reused to reach the flow list,
 * and openRow finds the task there.
 */
package com.valdavan.kdz.activity.order;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A task's info page, opened from its detail screen once the task is under way. */
@RunWith(RobolectricTestRunner.class)
public class TaskInfoTest {

    private static String clipboard(Activity screen) {
        // Reads the first item of the primary clip, so it throws if nothing has been copied.
        return ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void infoPagesShowTheTaskAndCopyItsKeyword() {
        MainActivityNew main = Walk.start();
        Activity detail = Walk.openTask(main, R.id.lin_paytask_unfinished, R.id.layout_sort2, "1002");
        Phone.click(detail.findViewById(R.id.rl_taskinfo), 2000);
        Activity info = Phone.top();
        assertTrue(info instanceof TaskInfoActivity);
        assertEquals("纯棉休闲T恤", Walk.text(info, R.id.tv_keyword));
        Phone.click(info.findViewById(R.id.btn_tao_keyword), 500);
        assertEquals("纯棉休闲T恤", clipboard(info));
        // The keyword is copied even though the app then reports that the shopping client it wants
        // to open is missing.
        assertEquals("请先安装手机淘宝客户端", ShadowToast.getTextOfLatestToast());

        // The main screen's view is tapped directly, so the flow list opens from the same main
        // screen.
        Phone.click(main.findViewById(R.id.lin_flowtask_unfinished), 2000);
        detail = Walk.openRow(Phone.top(), R.id.layout_sort2, "1006");
        Phone.click(detail.findViewById(R.id.rl_taskinfo), 2000);
        info = Phone.top();
        // Flow tasks open TaskInfoCollectionActivity instead of TaskInfoActivity.
        assertTrue(info instanceof TaskInfoCollectionActivity);
        Phone.click(info.findViewById(R.id.btn_tao_keyword), 500);
        assertEquals("复古帆布包", clipboard(info));
    }
}
