/*
 * Exercises the buyer-account list and the screens for adding, cancelling and completing accounts,
 * using the Picks helpers to reach the list, open a row, fill choosers and upload pictures. The
 * first test binds a new Taobao account by triggering every refusal of BindBuyerDetailActivity in
 * turn, so its sequence of refused calls records the order of the form's checks. Choosers and the
 * order-id and category screens are separate activities, and Picks.answer is called with the form
 * and that screen before the form is read again. Row positions follow the backend's default list:
 * tb_buyer02 at 1, tb_buyer03 at 2, and a new account lands at 4. Outcomes are checked by
 * refreshing the list and reading its rows.
 */
package com.valdavan.kdz.activity.user.bindaccount;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.valdavan.kdz.activity.user.bindaccount.Picks.accounts;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.age;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.choose;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.confirm;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.hub;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.open;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.pic;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.place;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.refused;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.text;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.type;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.uploadAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 15: the buyer accounts, from the me tab's binding row. */
@RunWith(RobolectricTestRunner.class)
public class BuyerAccountsTest {

    @Test
    public void bindsANewTaobaoAccountThroughItsChoosersAndPictures() throws Exception {
        BindBuyerActivity list = accounts(R.id.rl_tb);
        Phone.click(list.findViewById(R.id.btn_addbuyer), 1500);
        BindBuyerDetailActivity d = (BindBuyerDetailActivity) Phone.top();
        refused(d, R.id.btn_save, "账号不能为空");
        // An eleven-digit number passes the empty check here, but is refused later, after the
        // address fields, by the Taobao user-name rule that excludes phone numbers and email
        // addresses.
        type(d, R.id.et_buyerid, "13700137000");
        refused(d, R.id.btn_save, "收货人手机不能为空");
        // Ten digits are refused as a wrong phone number; eleven are accepted.
        type(d, R.id.et_mobile, "1370013700");
        refused(d, R.id.btn_save, "请填写正确的手机号码");
        type(d, R.id.et_mobile, "13700137000");
        refused(d, R.id.btn_save, "联系人不能为空");
        type(d, R.id.et_person, "王五");
        refused(d, R.id.btn_save, "地区不能为空");
        place(d, R.id.et_city);
        assertEquals("北京市市辖区东城区", text(d, R.id.et_city));
        refused(d, R.id.btn_save, "详细地址不能为空");
        type(d, R.id.et_detail_address, "东四北大街1号");
        refused(d, R.id.btn_save, "请输入正确的淘宝用户名（非手机号码、非邮箱地址）");
        type(d, R.id.et_buyerid, "tb_new05");
        refused(d, R.id.btn_save, "请填写性别");
        choose(d, R.id.et_sexy, 1);
        refused(d, R.id.btn_save, "请填写年龄");
        // The chosen age is kept so the summary check below can include it whatever value was
        // picked.
        String age = age(d, R.id.et_age);
        refused(d, R.id.btn_save, "请填写信誉等级");
        choose(d, R.id.et_credit, 2);
        refused(d, R.id.btn_save, "请填写订单编号");

        // The order-id screen refuses clipboard text that isn't an order number, then takes a
        // number-only string.
        Phone.click(d.findViewById(R.id.et_tbid), 800);
        Activity tbid = Phone.top();
        ClipboardManager clip = (ClipboardManager) tbid.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText("订单");
        refused(tbid, R.id.btn_paste, "请粘贴正确的历史淘宝订单编号");
        clip.setText("2024052012345678");
        Phone.click(tbid.findViewById(R.id.btn_paste), 300);
        // Back, not save, leaves the order-id screen; the pasted id still reaches the form, as the
        // 5678 in the summary shows.
        tbid.onBackPressed();
        Picks.answer(d, tbid);
        refused(d, R.id.btn_save, "请选择购物类目");

        Phone.click(d.findViewById(R.id.et_category), 800);
        Activity category = Phone.top();
        RecyclerView boxes = category.findViewById(R.id.recyclerview);
        Phone.click(boxes.getChildAt(0).findViewById(R.id.rb), 100);
        refused(category, R.id.btn_save, "请先选择三个购物类目");
        Phone.click(boxes.getChildAt(2).findViewById(R.id.rb), 100);
        // Rows 0, 2 and 6 give 女装, 鞋靴 and 食品 in the summary.
        Phone.click(boxes.getChildAt(6).findViewById(R.id.rb), 100);
        Phone.click(category.findViewById(R.id.btn_save), 300);
        Picks.answer(d, category);
        // Sex choice 1 shows 女, credit choice 2 shows 3心, and the order id shows only its last
        // four digits, 5678.
        assertEquals("女/" + age + "/3心/5678/女装/鞋靴/食品", text(d, R.id.et_sexy) + "/" + text(d, R.id.et_age) + "/"
                + text(d, R.id.et_credit) + "/" + text(d, R.id.et_tbid) + "/" + text(d, R.id.et_category));
        refused(d, R.id.btn_save, "请先上传截图");

        // Pictures are the last requirement; with them, save goes through a confirmation dialog.
        uploadAll(d, R.id.gv_img);
        Phone.click(d.findViewById(R.id.btn_save), 300);
        confirm(2000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isFinishing());

        // Pulled down, the list shows the new account under review; it opens with its pictures.
        list.onRefresh();
        Phone.settle(1500);
        assertTrue(Picks.rows(list.findViewById(R.id.list)).contains("tb_new05/审核中/排队审核中/联系人:王五"));
        // The new account is row 4; it opens with a cancel-review button and its two uploads
        // tagged tb_account and tb_credit.
        Activity sent = open(list, 4);
        assertEquals("取消审核", text(sent, R.id.btn_save));
        assertTrue(pic(sent, R.id.gv_img, 0).matches(".*/10001-\\d+\\.jpg\\?picname=tb_account"));
        assertTrue(pic(sent, R.id.gv_img, 1).matches(".*/10001-\\d+\\.jpg\\?picname=tb_credit"));
    }

    @Test
    public void anAccountUnderReviewIsCancelledAndARefusedOneIsNotResentUnchanged() {
        BindBuyerActivity list = accounts(R.id.rl_tb);
        // Row 1 is tb_buyer02, under review; its save button cancels the review after a
        // confirmation, and the row then leaves the list.
        Activity pending = open(list, 1);
        assertEquals("tb_buyer02", text(pending, R.id.et_buyerid));
        Phone.click(pending.findViewById(R.id.btn_save), 300);
        confirm(1500);
        assertEquals("审核已取消", ShadowToast.getTextOfLatestToast());
        list.onRefresh();
        Phone.settle(1500);
        assertFalse(Picks.rows(list.findViewById(R.id.list)).contains("tb_buyer02"));

        // Back from the list to the hub, then into the rl_mgj list, whose first account was
        // refused.
        Phone.click(Phone.top().findViewById(R.id.btn_back), 300);
        Phone.click(Phone.top().findViewById(R.id.rl_mgj), 1500);
        Activity refusedOne = open((BindBuyerActivity) Phone.top(), 0);
        assertEquals("提交审核", text(refusedOne, R.id.btn_save));
        // Resubmitting the refused account unchanged is refused as a duplicate submission.
        refused(refusedOne, R.id.btn_save, "请勿重复提交");
    }

    @Test
    public void theLimitAndAFrozenAccountAreRefused() {
        // The backend is started and the hub opened before the list reply is replaced, so the
        // rl_tb click loads this one-account list.
        com.valdavan.kdz.backend.Backend.start();
        BindUserActivity hub = hub();
        com.valdavan.kdz.backend.Backend.answer("account!getbindbuyuserlist.htm", "{\"status\":0,\"limitbind\":1,\"list\":"
                + "[{\"id\":\"501\",\"type\":1,\"tbuser\":\"tb_buyer01\",\"status\":3}]}");
        // With limitbind 1 and one account already bound, adding is refused with a message naming
        // the limit of 1; that account's status 3 marks it frozen, so opening it only toasts and
        // the list stays on top.
        Phone.click(hub.findViewById(R.id.rl_tb), 1500);
        BindBuyerActivity list = (BindBuyerActivity) Phone.top();
        refused(list, R.id.btn_addbuyer, "账号绑定已达到上限，天天试3级最多可以绑定1个淘宝账号（如果账号被冻结不可以绑定其他账号替代）");
        open(list, 0);
        assertEquals("该账号已被冻结，无法进行操作！", ShadowToast.getTextOfLatestToast());
        assertEquals(list, Phone.top());
    }

    @Test
    public void completesAnAccountWithItsAdditionalProofs() throws Exception {
        BindBuyerActivity list = accounts(R.id.rl_tb);
        // Row 2, tb_buyer03, is approved but incomplete and opens
        // BindBuyerDetailAdditionalActivity instead of the read-only detail.
        assertTrue(Picks.rows(list.findViewById(R.id.list)).contains("tb_buyer03/账号通过,资料待完善"));
        Activity more = open(list, 2);
        assertEquals(BindBuyerDetailAdditionalActivity.class, more.getClass());
        refused(more, R.id.btn_save, "请填写性别");
        Phone.click(more.findViewById(R.id.layout_sexy), 800);
        Activity chooser = Phone.top();
        // Sex comes from a banklist chooser, whose row 0 gives 男.
        Picks.row(chooser.findViewById(R.id.banklist), 0, 300);
        Picks.answer(more, chooser);
        refused(more, R.id.btn_save, "请填写年龄");
        String age = age(more, R.id.layout_age);
        refused(more, R.id.btn_save, "请填写信誉等级");
        Phone.click(more.findViewById(R.id.layout_credit), 800);
        chooser = Phone.top();
        // The credit chooser is titled 信誉等级 and starts at 1心; row 5 is picked.
        assertTrue(Phone.screen(chooser).contains("信誉等级\n1心"));
        Picks.row(chooser.findViewById(R.id.banklist), 5, 300);
        Picks.answer(more, chooser);
        refused(more, R.id.btn_save, "请上传淘气值截图");
        // The 淘气值 screenshot is the last requirement; after uploadAll, save goes through without a
        // dialog.
        uploadAll(more, R.id.grid_img);
        Phone.click(more.findViewById(R.id.btn_save), 2000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        list.onRefresh();
        Phone.settle(1500);
        // After the refresh the row is under review, and reopening it shows the chosen sex and age
        // and the two pictures tagged tb_level and tb_hb.
        assertTrue(Picks.rows(list.findViewById(R.id.list)).contains("tb_buyer03/账号通过,完善资料审核中"));
        Activity sent = open(list, 2);
        assertEquals("男/" + age, text(sent, R.id.tv_sexy) + "/" + text(sent, R.id.tv_age));
        assertTrue(pic(sent, R.id.grid_img, 0).endsWith("?picname=tb_level"));
        assertTrue(pic(sent, R.id.grid_img, 1).endsWith("?picname=tb_hb"));
    }
}
