/*
 * Drives the task detail screens through the UI under Robolectric and checks screenshot viewing
 * and replacement. Each test opens a task from the unfinished pay-task list with the Walk helpers,
 * then taps a screenshot slot or grid cell. Where a screenshot is replaced, it picks a generated
 * screenshot, waits for the success toast and checks the resulting URLs by reopening the viewer or
 * the task. view() and urls() wrap opening the full-screen viewer from a slot and reading the URL
 * array it was given.
 */
package com.valdavan.kdz.activity.order;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The task's screenshots: paging through them in the full-screen viewer and replacing one, or one of a special task's grid. */
@RunWith(RobolectricTestRunner.class)
public class TaskImagesTest {

    private static ViewPagerActivity view(Activity detail, int slot) {
        Phone.click(detail.findViewById(slot), 1000);
        // Assumes the tap started the viewer. If another screen is on top, the cast fails the
        // test.
        return (ViewPagerActivity) Phone.top();
    }

    private static String[] urls(ViewPagerActivity viewer) {
        return (String[]) viewer.getIntent().getExtras().get("urls");
    }

    @Test
    public void viewerPagesThroughTheScreenshotsAndReplacesOne() throws Exception {
        Activity detail = Walk.openTask(Walk.start(), R.id.lin_paytask_unfinished, R.id.layout_sort2, "1002");
        ViewPagerActivity viewer = view(detail, 1202);
        ViewPager pager = viewer.findViewById(R.id.viewer);
        // The pager holds nine pages and starts at index 4 after tapping this slot, with the title
        // following the page shown.
        assertEquals(9, pager.getAdapter().getCount());
        assertEquals(4, pager.getCurrentItem());
        assertEquals("浏览店铺:店内商品2", Walk.text(viewer, R.id.tv_title));
        pager.setCurrentItem(5);
        Phone.settle(500);
        assertEquals("浏览店铺:目标商品头部", Walk.text(viewer, R.id.tv_title));

        // 重新上传 puts a new picture in the slot on show
        Uri shot = Walk.screenshots(1, System.currentTimeMillis(), 0);
        Phone.click(viewer.findViewById(R.id.btn_changeimg), 500);
        // The viewer closes itself, so the picked image is delivered to the detail screen.
        assertTrue(viewer.isFinishing());
        Walk.pick(detail, shot);
        Walk.until(() -> "更改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("更改成功", ShadowToast.getTextOfLatestToast());
        // The viewer is reopened from another slot, and the same array index 5 now holds the
        // freshly uploaded name.
        String replaced = urls(view(detail, 1203))[5];
        assertTrue(replaced.startsWith(ApiConstant.QINIU_URL + "10001-1002-"));

        // then a step-1 screenshot: the step-2 one just replaced stays
        int shown = ShadowToast.shownToastCount();
        Phone.click(view(detail, 1101).findViewById(R.id.btn_changeimg), 500);
        Walk.pick(detail, Walk.screenshots(1, System.currentTimeMillis(), 0));
        Walk.until(() -> ShadowToast.shownToastCount() > shown);
        String[] urls = urls(view(detail, 1203));
        assertTrue(urls[0].startsWith(ApiConstant.QINIU_URL + "10001-1002-"));
        // Replacing one slot must leave the earlier replacement in another slot intact rather than
        // restoring an older value.
        assertEquals(replaced, urls[5]);
    }

    @Test
    public void aGridSlotOfASpecialTaskNotYetStartedIsReplacedAlone() throws Exception {
        Activity detail = Walk.openTask(Walk.start(), R.id.lin_paytask_unfinished, 0, "1007");
        GridView grid = detail.findViewById(R.id.gv_img_special);
        // The listener is called directly for the cell at position 1, with no view needed.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1);
        Walk.pick(detail, Walk.screenshots(1, System.currentTimeMillis(), 0));
        Walk.until(() -> "替换成功！".equals(ShadowToast.getTextOfLatestToast()));
        detail.finish();
        Phone.settle(500);
        // The task is reopened from the list so the check reads what was stored, not the first
        // screen's memory.
        TaskDetailSpecialPayActivity again = (TaskDetailSpecialPayActivity) Walk.openRow(Phone.top(), 0, "1007");
        String stored = again.mTask.getItemimgs1();
        // Expects exactly one uploaded name ending in digits and .jpg, followed by a single comma.
        assertTrue(stored, stored.matches(Pattern.quote(ApiConstant.QINIU_URL) + "10001-1007-\\d+\\.jpg,"));
    }

    @Test
    public void screenshotsOfATaskNotYetDoneOpenNothing() {
        Activity detail = Walk.openTask(Walk.start(), R.id.lin_paytask_unfinished, 0, "1001");
        Phone.click(detail.findViewById(1101), 1000);
        // The detail screen stays on top, which shows no viewer was started.
        assertEquals(detail, Phone.top());
    }
}
