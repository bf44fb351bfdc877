/*
 * Exercises the read-only detail of buyer accounts that are already approved, reached with
 * Picks.accounts for a platform row and Picks.open for a list position. Each test submits
 * something from the detail: an order id and categories, an HB screenshot, a JD real-name proof or
 * a new receiving address. It then expects a success toast and a return to the list. The list is
 * refreshed with onRefresh and Phone.settle, and the same row is reopened to see the new state, so
 * every reopen yields a fresh detail activity. Positions follow the backend's default list, in
 * which Taobao row 3 is tb_buyer04 and row 0 is tb_buyer01.
 */
package com.valdavan.kdz.activity.user.bindaccount;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.activity.user.ChangeAddressActivity;
import com.valdavan.kdz.backend.Backend;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.valdavan.kdz.activity.user.bindaccount.Picks.accounts;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.confirm;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.open;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.pic;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.place;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.refused;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.text;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.type;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.uploadAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 15: an approved account's read-only detail, its order id, category, HB proof and address. */
@RunWith(RobolectricTestRunner.class)
public class BuyerAccountDetailTest {

    @Test
    public void theReadOnlyDetailShowsTheAccountAndTakesItsOrderIdAndCategory() {
        BindBuyerActivity list = accounts(R.id.rl_tb);
        assertTrue(Picks.rows(list.findViewById(R.id.list)).contains("tb_buyer04/账号通过，买号属性未完善"));
        Activity read = open(list, 3);
        // Five fields joined by slashes let one comparison cover name, status, sex, age and
        // credit.
        assertEquals("tb_buyer04/审核通过/女/28/5心", text(read, R.id.tv_buyer_name) + "/" + text(read, R.id.tv_buyer_status)
                + "/" + text(read, R.id.tv_sexy) + "/" + text(read, R.id.tv_age) + "/" + text(read, R.id.tv_credit));
        // The stored screenshots start with a comma: each still goes to its own slot.
        GridView grid = read.findViewById(R.id.grid_img);
        assertEquals(2, grid.getAdapter().getCount());
        // The first slot keeps its ?picname=tb_account query and the second has none, so the URLs
        // are shown as stored.
        assertEquals(Backend.base() + "images/shot/account.png?picname=tb_account", pic(read, R.id.grid_img, 0));
        assertEquals(Backend.base() + "images/shot/level.png", pic(read, R.id.grid_img, 1));
        // Tapping slot 1 opens ViewPagerActivity with all the URLs, index 1 being the tapped
        // picture.
        Picks.row(grid, 1, 500);
        Activity viewer = Phone.top();
        assertEquals(ViewPagerActivity.class, viewer.getClass());
        assertEquals(Backend.base() + "images/shot/level.png", viewer.getIntent().getStringArrayExtra("urls")[1]);
        // The viewer is finished so that the detail is on top again before its order-id row is
        // clicked.
        viewer.finish();

        assertEquals("未填写", text(read, R.id.tv_status_tbid));
        Phone.click(read.findViewById(R.id.rl_tbid), 800);
        Activity tbid = Phone.top();
        // Saving before pasting is refused; the order id gets in only through the clipboard and
        // btn_paste.
        refused(tbid, R.id.btn_save, "请先粘贴历史淘宝订单编号");
        ((ClipboardManager) tbid.getSystemService(Context.CLIPBOARD_SERVICE)).setText("2024052087654321");
        Phone.click(tbid.findViewById(R.id.btn_paste), 300);
        // Saving goes back to the list, not to the detail, which is why the detail is reopened
        // after a refresh.
        Phone.click(tbid.findViewById(R.id.btn_save), 1500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(list, Phone.top());

        list.onRefresh();
        Phone.settle(1500);
        read = open(list, 3);
        // The detail shows only the last four digits of the saved id, so 2024052087654321 appears
        // as 4321; the category is still unset.
        assertEquals("4321/未选择", text(read, R.id.tv_status_tbid) + "/" + text(read, R.id.tv_status_category));
        Phone.click(read.findViewById(R.id.rl_category), 800);
        Activity category = Phone.top();
        RecyclerView boxes = category.findViewById(R.id.recyclerview);
        // Rows 1 and 3 are ticked first, and with fewer than three ticked save is refused.
        Phone.click(boxes.getChildAt(1).findViewById(R.id.rb), 100);
        Phone.click(boxes.getChildAt(3).findViewById(R.id.rb), 100);
        refused(category, R.id.btn_save, "请先选择三个购物类目");
        Phone.click(boxes.getChildAt(7).findViewById(R.id.rb), 100);
        // With a third tick, save opens a MaterialDialog, and its positive button sends the
        // choice.
        Phone.click(category.findViewById(R.id.btn_save), 300);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Phone.settle(1500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        list.onRefresh();
        Phone.settle(1500);
        read = open(list, 3);
        // Rows 1, 3 and 7 come back as these three category names, in row order.
        assertEquals("男装/箱包/手机数码", text(read, R.id.tv_status_category));
    }

    @Test
    public void theHbProofIsUploadedAndSent() throws Exception {
        BindBuyerActivity list = accounts(R.id.rl_tb);
        Activity read = open(list, 3);
        // The HB row opens BindBuyerDetailHBActivity, which refuses to save without a screenshot.
        Phone.click(read.findViewById(R.id.rl_hb), 1500);
        Activity hb = Phone.top();
        assertEquals(BindBuyerDetailHBActivity.class, hb.getClass());
        refused(hb, R.id.btn_save, "请上传花呗额度截图");
        uploadAll(hb, R.id.grid_img);
        Phone.click(hb.findViewById(R.id.btn_save), 1500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(list, Phone.top());

        list.onRefresh();
        Phone.settle(1500);
        read = open(list, 3);
        // Once sent, the HB status reads 审核中 (under review).
        assertEquals("审核中", text(read, R.id.tv_status_hb));
        Phone.click(read.findViewById(R.id.rl_hb), 1500);
        hb = Phone.top();
        // The uploaded picture is named from user id 10001 and a number, and keeps the tb_hb tag
        // in its query.
        assertTrue(pic(hb, R.id.grid_img, 0).matches(".*/10001-\\d+\\.jpg\\?picname=tb_hb"));
        // While the proof is under review, the same save button cancels the review after a
        // confirmation instead of sending again.
        Phone.click(hb.findViewById(R.id.btn_save), 300);
        confirm(1500);
        assertEquals("审核已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aJdAccountSendsItsRealNameProof() throws Exception {
        BindBuyerActivity list = accounts(R.id.rl_jd);
        // The first JD row is jd_buyer01, whose real-name and Baitiao proof hasn't been sent yet.
        assertTrue(Picks.rows(list.findViewById(R.id.list)).startsWith("jd_buyer01/账号通过，实名/白条信息未提交/"));
        Activity read = open(list, 0);
        // The JD detail titles the credit field 等级 and shows a real-name status row, which opens
        // the proof screen.
        assertEquals("等级/实名/白条信息未提交", text(read, R.id.tv_credit_title) + "/" + text(read, R.id.tv_status_jd_status));
        Phone.click(read.findViewById(R.id.jd_status), 1500);
        Activity proof = Phone.top();
        assertEquals("账号信息完善", text(proof, R.id.tv_title));
        refused(proof, R.id.btn_save, "请上传实名认证截图");
        uploadAll(proof, R.id.grid_img);
        Phone.click(proof.findViewById(R.id.btn_save), 1500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(list, Phone.top());
        list.onRefresh();
        Phone.settle(1500);
        // After sending, the row's status moves from not submitted to under review.
        assertTrue(Picks.rows(list.findViewById(R.id.list)).startsWith("jd_buyer01/账号通过，实名/白条信息审核中/"));
    }

    @Test
    public void theReceivingAddressIsChangedThenTheChangeRevoked() {
        BindBuyerActivity list = accounts(R.id.rl_tb);
        Activity read = open(list, 0);
        assertEquals("更换收货信息", text(read, R.id.btn_change_address));
        // The change-address button asks for confirmation; ChangeAddressActivity then opens with
        // the current address filled in.
        Phone.click(read.findViewById(R.id.btn_change_address), 300);
        confirm(800);
        ChangeAddressActivity change = (ChangeAddressActivity) Phone.top();
        assertEquals("张三/13800138000/浙江省杭州市西湖区/文三路100号", text(change, R.id.et_person) + "/"
                + text(change, R.id.et_mobile) + "/" + text(change, R.id.et_city) + "/" + text(change, R.id.et_detail_address));
        // Confirming the unchanged address is refused; then each required field is emptied in
        // turn, refused with its own message and restored before the next.
        refused(change, R.id.btn_confirm, "请修改后再提交");
        type(change, R.id.et_person, "");
        refused(change, R.id.btn_confirm, "请填写收货人");
        type(change, R.id.et_person, "张三");
        type(change, R.id.et_mobile, "");
        refused(change, R.id.btn_confirm, "请填写手机号码");
        type(change, R.id.et_mobile, "13800138000");
        type(change, R.id.et_detail_address, "");
        refused(change, R.id.btn_confirm, "请填写详细地址");
        type(change, R.id.et_detail_address, "东四北大街2号");
        // Picking a place through the city button replaces the region text with 北京市市辖区东城区.
        place(change, R.id.btn_select_city);
        assertEquals("北京市市辖区东城区", text(change, R.id.et_city));
        // Confirm asks once more, and a confirmed change is sent for review and returns to the
        // list.
        Phone.click(change.findViewById(R.id.btn_confirm), 300);
        confirm(1500);
        assertEquals("提交审核成功", ShadowToast.getTextOfLatestToast());
        assertEquals(list, Phone.top());

        list.onRefresh();
        Phone.settle(1500);
        // The row shows the pending address: the new region and street, with the contact and phone
        // unchanged.
        assertTrue(Picks.rows(list.findViewById(R.id.list)).contains("tb_buyer01/账号通过,收货信息审核中/联系人:张三/手机:13800138000/收货地址:北京市市辖区东城区东四北大街2号"));
        read = open(list, 0);
        // While a change is under review, the button opens the change screen without a dialog, and
        // its confirm button becomes a revoke.
        Phone.click(read.findViewById(R.id.btn_change_address), 800);
        change = (ChangeAddressActivity) Phone.top();
        assertEquals("撤销修改审核", text(change, R.id.btn_confirm));
        Phone.click(change.findViewById(R.id.btn_confirm), 300);
        confirm(1500);
        assertEquals("取消审核成功", ShadowToast.getTextOfLatestToast());
        list.onRefresh();
        Phone.settle(1500);
        // Revoking restores the plain approved status.
        assertTrue(Picks.rows(list.findViewById(R.id.list)).contains("tb_buyer01/审核通过"));
    }
}
