/*
 * Lets the user view and request a change to the receiving details (recipient, phone, region,
 * street) that arrive as a BuyerData JSON extra, or withdraw a change already waiting for review.
 * onCreate parses the extra and keeps the first-shown values for change detection. It then uses
 * addressStatus to pick a mode: 0 and 2 leave the fields editable and make confirm submit, while
 * any other value locks them and makes confirm withdraw. Region parts come from the place_received
 * broadcast in onReceive, and those stored parts, not the region text, are what commitData sends.
 * Submit and withdraw both pass through a confirmation dialog and then an OkHttpNetManager
 * request. Each callback closes the progress dialog, then either pops activities or reports the
 * error.
 */
package com.valdavan.kdz.activity.user;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.user.bindaccount.SelectPlaceActivity;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.BuyerData;
import com.valdavan.kdz.databinding.ActivityChangeAddressBinding;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.sobot.chat.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChangeAddressActivity extends BaseActivity {
    private ActivityChangeAddressBinding mBinding;

    /**
     * Values as first shown, kept so commitClick can tell whether anything changed; oldCity is the
     * joined region text, not its parts.
     */
    private String oldPerson;
    private String oldMobile;
    private String oldCity;
    private String oldDetailAddress;

    /**
     * Region parts sent by commitData; seeded from BuyerData and replaced in onReceive after a
     * place is picked.
     */
    private String mProvince;
    private String mCity;
    private String mCounty;

    /**
     * Read once in onCreate and checked again in commitClick and commitData; 0 or 2 means
     * editable, anything else locked.
     */
    private int addressStatus; //0 正常 1 审核中 2 驳回

    /**
     * Record id from BuyerData, passed to both the change request and the withdraw request.
     */
    private String id;

    private BuyerData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_address);

        View view = mBinding.getRoot();
        ViewUtils.inject(this);

        mBackButton = (ImageButton) view.findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mTitleButton = (Button) view.findViewById(R.id.tv_title);
        mTitleButton.setText("账号信息修改");


        // The screen has nothing to edit without this JSON extra, so it closes right away.
        String dataString = getIntent().getStringExtra("data");

        if (TextUtils.isEmpty(dataString)){
            Util.toastShortShow(getApplicationContext(), "请重试");
            finish();
            // Returning after finish matters: finish does not stop this method, and later lines
            // would dereference data.
            return;
        }

        try{
            // Parsing and the getters sit inside the try, so a malformed extra or a null parse
            // result ends the screen with the same retry toast instead of a crash.
            data = JSON.parseObject(dataString, BuyerData.class);

            addressStatus = data.getRecaddr_status();
            if (addressStatus == 2){
                ToastUtil.showToast(getApplicationContext(), "您的收货信息审核未通过，请修改");
            }

            id = data.getId();


        }catch (Exception ex){
            Util.toastShortShow(getApplicationContext(), "请重试");
            finish();
            return;
        }

        mProvince = data.getProvince();
        mCity = data.getCity();
        mCounty = data.getCounty();

        // Recipient falls back to cname when receivename is empty, so the field is prefilled
        // either way.
        oldPerson = TextUtils.isEmpty(data.getReceivename()) ? data.getCname() : data.getReceivename();
        mBinding.etPerson.setText(oldPerson);

        oldMobile = data.getTel();
        mBinding.etMobile.setText(oldMobile);

        // Joins the three parts with no separator, e.g. parts "X", "Y", "Z" give "XYZ"; onReceive
        // uses the same format, so re-picking the same place compares equal.
        oldCity = String.format("%s%s%s", data.getProvince(), data.getCity(),data.getCounty());
        mBinding.etCity.setText(oldCity);

        oldDetailAddress = data.getAddress();
        mBinding.etDetailAddress.setText(oldDetailAddress);

        // Locked mode: setFocusable(false) and setEnabled(false) together keep the fields from
        // taking input, and the etCity focus listener is not installed in this branch.
        if (!(addressStatus == 0 || addressStatus == 2)) {

            mBinding.etPerson.setFocusable(false);
            mBinding.etMobile.setFocusable(false);
            mBinding.etCity.setFocusable(false);
            mBinding.etDetailAddress.setFocusable(false);

            mBinding.etPerson.setEnabled(false);
            mBinding.etMobile.setEnabled(false);
            mBinding.etCity.setEnabled(false);
            mBinding.etDetailAddress.setEnabled(false);

            mBinding.btnConfirm.setText("撤销修改审核");

        }else{
            // TYPE_NULL keeps the soft keyboard off the region field; gaining focus opens the
            // place picker instead, so after onCreate the region text changes through onReceive.
            mBinding.etCity.setInputType(InputType.TYPE_NULL);
            mBinding.etCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) selectCity();
                }
            });
            mBinding.etPerson.setEnabled(true);
            mBinding.etMobile.setEnabled(true);
            mBinding.etCity.setEnabled(true);
            mBinding.etDetailAddress.setEnabled(true);
            mBinding.btnConfirm.setText("提交审核");
        }
    }

    @OnClick(R.id.btn_select_city)
    public void selectCityClick(View v){
        selectCity();
    }

    @OnClick(R.id.btn_confirm)
    public void commitClick(View v){

        // Uses the same status test as onCreate, so the button's label and its action stay in
        // step.
        if (!(addressStatus == 0 || addressStatus == 2)) {
            showDialogCancelRequestCancelChangeAddress();
        }else{
            String personString = mBinding.etPerson.getText().toString().trim();
            String mobileString = mBinding.etMobile.getText().toString().trim();
            String cityString = mBinding.etCity.getText().toString().trim();
            String detailAddressString = mBinding.etDetailAddress.getText().toString().trim();

            // Checks run in field order and only the first empty field is reported.
            if (TextUtils.isEmpty(personString)){
                Util.toastShortShow(getApplicationContext(),"请填写收货人");
            }else if (TextUtils.isEmpty(mobileString)){
                Util.toastShortShow(getApplicationContext(), "请填写手机号码");
            }else if (TextUtils.isEmpty(cityString)){
                Util.toastShortShow(getApplicationContext(), "请选择城市");
            }else if (TextUtils.isEmpty(detailAddressString)){
                Util.toastShortShow(getApplicationContext(), "请填写详细地址");
            }else{
                // Change detection compares the four values joined into one string; cityString
                // takes part here but is not sent, because the region goes out as mProvince, mCity
                // and mCounty.
                StringBuilder oldSb = new StringBuilder();
                oldSb.append(oldPerson).append(oldMobile).append(oldCity).append(oldDetailAddress);
                StringBuilder newSb = new StringBuilder();
                newSb.append(personString).append(mobileString).append(cityString).append(detailAddressString);

                if (oldSb.toString().equals(newSb.toString())){
                    Util.toastShortShow(getApplicationContext(), "请修改后再提交");
                }else{
                    // Nothing is sent yet; the request starts only when the dialog's enter button
                    // is tapped.
                    showDialogCommitData(personString, mobileString, detailAddressString);
                }
            }
        }
    }


    /**
     * Builds a custom confirmation dialog whose notice is longer for type 1; the three values are
     * captured final for the listener.
     */
    private void showDialogCommitData(final String personString,final String mobileString,final String detailAddressString) {
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msg = (TextView) view.findViewById(R.id.msg);
        if (data.getType() == 1){
            msg.setText("若修改信息成功提交，工作人员会在工作时间（9:30-18:00）进行审核，如信息填写错误可以点击撤销，修改后重新提交，审核期间该账号只能接浏览任务。");
        }else{
            msg.setText("若修改信息成功提交，工作人员会在工作时间（9:30-18:00）进行审核，如信息填写错误可以点击撤销，修改后重新提交。");
        }


        final TextView text = (TextView) view.findViewById(R.id.text);
        // The second text view in the shared layout is cleared, since only msg carries text here.
        text.setText("");
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                // One listener serves both buttons: enter submits and then dismisses, any other id
                // only dismisses.
                if (v.getId() == R.id.btn_enter){
                    commitData( personString,  detailAddressString,  mobileString);

                    alert.dismiss();
                }else{
                    alert.dismiss();
                }
            }
        };
        Button enterBtn = (Button) view.findViewById(R.id.btn_enter);
        enterBtn.setOnClickListener(listener);

        Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(listener);

        // Zero spacing lets the inflated layout fill the dialog.
        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }


    /**
     * Shows the progress dialog, then sends the new values together with the stored record id and
     * region parts.
     */
    private void commitData(String personString, String detailAddressString, String mobileString){
         showDialog();
         OkHttpNetManager.getInstance().requestChangeAddress(
            id, personString, mProvince, mCity, mCounty, detailAddressString, mobileString ,
            new StringCallback(){
                @Override public void onResponse(String s) {
                    // The progress dialog is closed first on every path: success, server failure
                    // or network error.
                    dismissDialog();

                    BaseResult result = JSON.parseObject(s,BaseResult.class);
                    if (result.isSuccess()){
                        Util.toastShortShow(getApplicationContext(), "提交审核成功");
                        // After a successful submit from status 0, popActivity is called twice;
                        // from status 2 it is called once.
                        if (addressStatus == 0){
                            mApplication.popActivity();
                            mApplication.popActivity();
                        }else{
                            mApplication.popActivity();
                        }
                    }else{
                        onHttpError(result);
                    }
                }

                @Override public void onError(Call call, Exception e) {
                    dismissDialog();
                    onHeepException(e);
                }
            }
        );
    }

    /**
     * Shown in locked mode; enter withdraws the pending change, cancel leaves it waiting for
     * review.
     */
    private void showDialogCancelRequestCancelChangeAddress(){
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msg = (TextView) view.findViewById(R.id.msg);
        msg.setText("如收货信息有误可点击确认撤销修改申请，使用原有收货信息继续做任务，如果修改的收货信息正确请点击取消，等待人工审核。");
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText("");
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (v.getId() == R.id.btn_enter){
                    //取消申请
                    cancelRequestCancelChangeAddress();
                    alert.dismiss();
                }else{
                    alert.dismiss();
                }
            }
        };
        Button enterBtn = (Button) view.findViewById(R.id.btn_enter);
        enterBtn.setOnClickListener(listener);

        Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(listener);

        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }


    /**
     * Sends only the record id; on success popActivity is called twice, as after a submit from
     * status 0.
     */
    private void cancelRequestCancelChangeAddress(){
        showDialog();
        OkHttpNetManager.getInstance().requestCancelChangeAddress(
                id, new StringCallback() {

                    @Override public void onResponse(String s) {
                        dismissDialog();

                        BaseResult result = JSON.parseObject(s,BaseResult.class);
                        if (result.isSuccess()){
                            Util.toastShortShow(getApplicationContext(), "取消审核成功");
                            mApplication.popActivity();
                            mApplication.popActivity();

                        }else{
                            onHttpError(result);
                        }
                    }

                    @Override public void onError(Call call, Exception e) {
                        dismissDialog();
                        onHeepException(e);
                    }
                }
        );
    }

    /**
     * Opens the picker with type 0 through plain startActivity, with no result request; this
     * screen takes in a place only in onReceive. The new-task flag is set because the intent is
     * started from the application context.
     */
    private void selectCity(){
        Intent intent = new Intent(getApplicationContext(), SelectPlaceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    /**
     * The BaseActivity handling runs first, and only the place_received action is handled here.
     */
    @Override public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if (intent.getAction().equals("com.valdavan.kdz.place_received")) {
            mProvince = intent.getStringExtra("province");
            mCity = intent.getStringExtra("city");
            mCounty = intent.getStringExtra("county");

            // The region text is updated only when all three parts arrived.
            if (!(mProvince == null || mCity == null || mCounty == null)){
                mBinding.etCity.setText(String.format("%s%s%s", mProvince,mCity,mCounty));
            }
        }
    }
}
