/*
 * Drives the bindings hub: one test binds a second pay account and a bank card, a second opens the
 * submitted ID card photo in the image viewer, and a third resubmits a refused ID card with a
 * photo from a registered camera app. Each form is checked by saving too early and then filling
 * one field at a time, so every refusal in turn names the next check the form makes. The helpers
 * hub, text, type and refused come statically from Picks. reopen returns a freshly opened accounts
 * screen, which the test assigns back to pay before reading the saved state.
 */
package com.valdavan.kdz.activity.home.bindinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.activity.user.bindaccount.BindUserActivity;
import com.valdavan.kdz.activity.user.bindaccount.Picks;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.valdavan.kdz.activity.user.bindaccount.Picks.hub;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.refused;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.text;
import static com.valdavan.kdz.activity.user.bindaccount.Picks.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: the pay account and bank card, and the ID card, from the hub of the bindings. */
@RunWith(RobolectricTestRunner.class)
public class PayAccountsTest {

    /** Back to the hub, then its "提现返款账号" row again: the list is read anew. */
    private static Activity reopen(Activity pay) {
        Phone.click(pay.findViewById(R.id.btn_back), 300);
        // After the back click the hub is on top again, so rl_bank is looked up on Phone.top()
        // rather than on the screen just left.
        Phone.click(Phone.top().findViewById(R.id.rl_bank), 1500);
        // Callers reassign pay to this result, so later lookups hit the new screen rather than the
        // one the back button closed.
        return Phone.top();
    }

    @Test
    public void bindsATenpayAccountAndABankCard() {
        BindUserActivity hub = hub();
        assertEquals("支付宝", text(hub, R.id.tv_bank_status));
        // The hub's bank row shows only the kind already bound, while the screen it opens lists
        // all three kinds, each with its own bind button.
        Phone.click(hub.findViewById(R.id.rl_bank), 1500);
        Activity pay = Phone.top();
        // The five texts are joined with slashes so one assertion fixes the starting state: the
        // first kind bound with its name and number, the other two still unbound.
        assertEquals("支付宝 姓名:张三/13800138000/已绑定/未绑定/未绑定", text(pay, R.id.tv_title_alipay) + "/"
                + text(pay, R.id.tv_detail_alipay) + "/" + text(pay, R.id.btn_bind_alipay) + "/"
                + text(pay, R.id.btn_bind_tenpay) + "/" + text(pay, R.id.btn_bind_bank));

        Phone.click(pay.findViewById(R.id.btn_bind_tenpay), 800);
        Activity tenpay = Phone.top();
        assertEquals("绑定财付通账号", text(tenpay, R.id.tv_title));
        // Each refused call is given the toast that the save should produce; the name is filled
        // before the account, in the order the messages name them.
        refused(tenpay, R.id.btn_save, "姓名不能为空");
        type(tenpay, R.id.et_payname, "张三");
        refused(tenpay, R.id.btn_save, "账号不能为空");
        type(tenpay, R.id.et_payaccount, "10001001");
        Phone.click(tenpay.findViewById(R.id.btn_save), 1500);
        // The toast is read before reopen, whose clicks come after the save.
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        pay = reopen(pay);
        assertEquals("财付通 姓名:张三/10001001/已绑定", text(pay, R.id.tv_title_tenpay) + "/"
                + text(pay, R.id.tv_detail_tenpay) + "/" + text(pay, R.id.btn_bind_tenpay));

        Phone.click(pay.findViewById(R.id.btn_bind_bank), 800);
        Activity bank = Phone.top();
        // The bank form checks the bank, the city, the holder name, the account number and then
        // the branch, so the fields are filled in that sequence.
        refused(bank, R.id.btn_save, "请选择银行");
        Phone.click(bank.findViewById(R.id.et_bank), 800);
        Activity chooser = Phone.top();
        // Row 2 of the chooser's banklist is tapped, then Picks.answer is called with the form and
        // the chooser before the chosen name is read back from et_bank.
        Picks.row(chooser.findViewById(R.id.banklist), 2, 300);
        Picks.answer(bank, chooser);
        assertEquals("中国建设银行", text(bank, R.id.et_bank));
        refused(bank, R.id.btn_save, "请选择开户行所在城市");
        Phone.click(bank.findViewById(R.id.layout_select_city), 800);
        // The city picker takes two taps on the same list id, row 10 and then row 0; together they
        // give the text checked in et_city.
        Picks.row(Phone.top().findViewById(R.id.list), 10, 500);
        Picks.row(Phone.top().findViewById(R.id.list), 0, 500);
        assertEquals("浙江省杭州市", text(bank, R.id.et_city));
        refused(bank, R.id.btn_save, "开户名不能为空");
        type(bank, R.id.et_person, "zhang3");
        // A name in Latin letters gets a different refusal than an empty name, so the holder name
        // is checked both for presence and for its script.
        refused(bank, R.id.btn_save, "请填写真实开户名");
        type(bank, R.id.et_person, "张三");
        refused(bank, R.id.btn_save, "银行账号不能为空");
        type(bank, R.id.et_account, "6217000");
        // Seven digits are refused as invalid. The 19-digit number is accepted and regrouped in
        // fours as typed: 6217000010012345678 becomes 6217 0000 1001 2345 678.
        refused(bank, R.id.btn_save, "请输入合法的银行账号");
        type(bank, R.id.et_account, "6217000010012345678");
        assertEquals("6217 0000 1001 2345 678", text(bank, R.id.et_account));
        refused(bank, R.id.btn_save, "请输入正确的开户支行信息");
        type(bank, R.id.et_branchbank, "西湖支行");
        Phone.click(bank.findViewById(R.id.btn_save), 1500);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        pay = reopen(pay);
        // The bank row now shows the chosen bank in its title and the number in its grouped form.
        assertEquals("中国建设银行 姓名:张三/6217 0000 1001 2345 678/已绑定", text(pay, R.id.tv_title_bank) + "/"
                + text(pay, R.id.tv_detail_bank) + "/" + text(pay, R.id.btn_bind_bank));
    }

    @Test
    public void theSubmittedIdCardPhotoOpensInTheViewer() {
        Phone.click(hub().findViewById(R.id.rl_idcard), 1500);
        Activity card = Phone.top();
        Phone.click(card.findViewById(R.id.iv_front), 1000);
        ViewPagerActivity viewer = (ViewPagerActivity) Phone.top();
        assertEquals("身份认证信息:正面", text(viewer, R.id.tv_title));
        // Element 0 of the viewer's urls extra must be the URL the card screen was started with,
        // so the tapped front image is the one it shows.
        assertEquals(card.getIntent().getStringExtra("idCardPic"), ((String[]) viewer.getIntent().getExtras().get("urls"))[0]);
    }

    @Test
    public void aRefusedIdCardIsPhotographedAndSentAgain() throws Exception {
        BindUserActivity hub = hub();
        // The ID card starts in the refused state, so both the hub row and the card screen show
        // the refusal with its reason.
        assertEquals("审核不通过", text(hub, R.id.tv_idcard_status));
        Phone.click(hub.findViewById(R.id.rl_idcard), 1500);
        Activity card = Phone.top();
        assertEquals("审核状态：审核不通过/姓名：张三/审核未通过原因：身份证照片模糊，请重新上传", text(card, R.id.tv_status)
                + "/" + text(card, R.id.tv_xm) + "/" + text(card, R.id.tv_reason));
        Phone.click(card.findViewById(R.id.btn_reapprove), 1500);
        // The save is only checked after btn_reapprove has been tapped; the first refusal asks for
        // the photo.
        refused(card, R.id.btn_save, "请先上传身份证图片");

        // The phone's camera app, which writes the photo where the screen asks it to.
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        // The package manager resolves no camera activity unless one is registered, so the camera
        // is added with the capture filter and the capture intent can be resolved.
        shadowOf(card.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(card.getPackageManager()).addIntentFilterForActivity(camera, capture);
        Phone.click(card.findViewById(R.id.btn_frontimg), 300);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button of the dialog opened by btn_frontimg is the path to the camera.
        Phone.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE), 300);
        ShadowActivity.IntentForResult shot = shadowOf(card).getNextStartedActivityForResult();
        // Intents started for a result are taken off the queue until the capture one comes up,
        // skipping any the screen started before it.
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(shot.intent.getAction())) {
            shot = shadowOf(card).getNextStartedActivityForResult();
        }
        // The test writes the photo itself, a 160 by 100 JPEG at quality 90, before it returns
        // RESULT_OK for the capture intent.
        File photo = new File(Environment.getExternalStorageDirectory(), "valdavan_idcardimg.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent, so the photo exists only as the file written above.
        shadowOf(card).receiveResult(shot.intent, Activity.RESULT_OK, null);
        Phone.settle(1500);

        // The name checks come after the photo: first an empty name is refused, then one in Latin
        // letters.
        refused(card, R.id.btn_save, "请先填写身份证姓名");
        type(card, R.id.et_cname, "zhangsan");
        refused(card, R.id.btn_save, "请先填写正确的身份证姓名");
        type(card, R.id.et_cname, "张三");
        Phone.click(card.findViewById(R.id.btn_save), 1500);
        assertEquals("上传身份证信息成功", ShadowToast.getTextOfLatestToast());

        Phone.click(Phone.top().findViewById(R.id.btn_back), 300);
        // The back button leads to a screen with rl_binding, through which the hub is opened again
        // to read its new status.
        Phone.click(Phone.top().findViewById(R.id.rl_binding), 1500);
        hub = (BindUserActivity) Phone.top();
        assertEquals("审核中", text(hub, R.id.tv_idcard_status));
        Phone.click(hub.findViewById(R.id.rl_idcard), 1500);
        card = Phone.top();
        assertEquals("审核状态：审核中", text(card, R.id.tv_status));
        // The new picture URL is matched as a pattern: QINIU_URL, the user id 10001, a dash, a
        // number that differs per run, and then .jpg.
        assertTrue(card.getIntent().getStringExtra("idCardPic").matches(ApiConstant.QINIU_URL + "10001-\\d+\\.jpg"));
    }
}
