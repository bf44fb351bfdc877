/*
 * Robolectric test of the promoted ad task. The home banner opens it, its form is validated step
 * by step, and a valid submission is sent with an uploaded picture. After a refresh, the banner
 * opens the submitted state instead of the form.
 */
package com.valdavan.kdz.activity;

import android.view.View;
import android.webkit.WebView;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.activity.user.bindaccount.Picks;
import com.valdavan.kdz.backend.Backend;
import com.valdavan.kdz.fragment.HomeFragmentNew;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.valdavan.kdz.activity.user.bindaccount.Picks.refused;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.text;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 19: the promoted ad task that the home tab's banner opens, with its screenshot. */
@RunWith(RobolectricTestRunner.class)
public class AdPromoteTaskTest {

    @Test
    public void theAdTaskTakesItsScreenshotAndIsSentForReview() throws Exception {
        MainActivityNew main = AppStart.mainScreen();
        Phone.click(main.findViewById(R.id.gifiv), 1500);
        AdPromoteTaskAcitivty ad = (AdPromoteTaskAcitivty) Phone.top();
        assertEquals("记账小助手/下载并注册记账小助手，上传注册成功的截图，审核通过奖励2元佣金", text(ad, R.id.tv_title)
                + "/" + text(ad, R.id.tv_description_jdb));
        // The task's web view must load the ad page under the test backend's base address.
        assertEquals(Backend.base() + "ad/index.html", shadowOf((WebView) ad.findViewById(R.id.webview_jdb)).getLastLoadedUrl());

        // The submit checks come in a fixed order, empty fields, then a missing picture, then a
        // malformed ID number, so each refusal is reached by filling in only what came before it.
        refused(ad, R.id.btn_submit_jdb, "请填写完整信息！");
        type(ad, R.id.et_mobile_jdb, "13800138000");
        type(ad, R.id.et_idcard_jdb, "33010619900101123x");
        refused(ad, R.id.btn_submit_jdb, "请先上传图片！");
        Phone.click(ad.findViewById(R.id.iv_upload_jdb), 100);
        Picks.picture(ad, 1500);
        // The ID ending in a lowercase x is refused, and the same ID with an uppercase X is
        // accepted below.
        refused(ad, R.id.btn_submit_jdb, "请输入正确的身份证号码！");
        type(ad, R.id.et_idcard_jdb, "33010619900101123X");
        Phone.click(ad.findViewById(R.id.btn_submit_jdb), 1500);
        assertEquals("上传成功，请等待审核！", ShadowToast.getTextOfLatestToast());
        assertTrue(ad.isFinishing());

        // Pulled down, the home tab reads the task again: the banner now opens what was sent.
        ((HomeFragmentNew) main.currentFragment).onRefresh();
        Phone.settle(1500);
        Phone.click(main.findViewById(R.id.gifiv), 1500);
        ad = (AdPromoteTaskAcitivty) Phone.top();
        assertEquals(View.GONE, ad.findViewById(R.id.rl_action_jdb).getVisibility());
        assertEquals("信息已提交，系统审核中/手机：13800138000/身份证：33010619900101123X", text(ad, R.id.tv_getmsg)
                + "/" + text(ad, R.id.tv_mobile_jdb) + "/" + text(ad, R.id.tv_icard_jdb));
        // The stored image address must lie under the backend base and end in a numeric part
        // before .jpg.
        assertTrue(ad.mMydata.getImgs().matches(Backend.base() + "10001-9001-\\d+\\.jpg"));
    }
}
