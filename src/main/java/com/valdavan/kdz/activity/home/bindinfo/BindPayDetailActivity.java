/*
 * Collects a payee name and account for a tenpay (paytype 2) or alipay (paytype 1) binding and
 * submits it. onCreate reads paytype and the optional previous account from the launching intent.
 * It then picks the title and hints, and shows the previous account when there is one. The save
 * button checks both fields, builds a BankData and sends it. On success the screen closes and the
 * list screen refetches in its onResume.
 */
package com.valdavan.kdz.activity.home.bindinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.data.BankData;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BindPayDetailActivity extends BaseActivity {
    private Button mSaveButton;

    private TextView mTotalNote;
    private TextView mOldaccount;
    private EditText mPaynameText;
    private EditText  mPayaccountText;

    /**
     * This is overwritten in onCreate from the paytype extra. Bundle.getInt yields 0 when the
     * extra is absent, and 0 matches neither title branch.
     */
    public int paytype = 2;
    public String oldpay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bind_pay_detail_new);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTotalNote = (TextView)findViewById(R.id.tv_total_note);
        mOldaccount = (TextView)findViewById(R.id.tv_title_oldaccount);
        mPaynameText = (EditText)findViewById(R.id.et_payname);
        mPayaccountText = (EditText)findViewById(R.id.et_payaccount);

        mSaveButton = (Button) findViewById(R.id.btn_save);
        mSaveButton.setOnClickListener(this);

        Intent intent = getIntent();
        // getExtras() must be non-null, so this screen has to be started with extras like the ones
        // BindPayActivity puts.
        paytype = intent.getExtras().getInt("paytype");
        oldpay = intent.getExtras().getString("oldpay");

        if (paytype == 2) {
            mTitleButton.setText("绑定财付通账号");
            mTotalNote.setText("请填写财付通账号，注意不是银行账号哦！");
            mPaynameText.setHint("财付通收款人姓名");
            mPayaccountText.setHint("财付通账号");
        }
        else if (paytype == 1){
            mTitleButton.setText("绑定支付宝账号");
            mTotalNote.setText("请填写支付宝账号，注意不是银行账号哦！");
            mPaynameText.setHint("支付宝收款人姓名");
            mPayaccountText.setHint("支付宝账号");
        }

        // The previous-account line is hidden unless oldpay is a non-empty string.
        if (oldpay != null && oldpay.length() > 0) {
            mOldaccount.setVisibility(View.VISIBLE);
            mOldaccount.setText("原账号:"+oldpay);
        }
        else {
            mOldaccount.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_save) {
            // trim() means input made only of spaces fails the checks below.
            String payname = mPaynameText.getText().toString().trim();
            String payaccount = mPayaccountText.getText().toString().trim();
            if (payname == null || payname.length() == 0) {
                Util.toastShortShow(getBaseContext(), "姓名不能为空");
                return;
            }
            if (payaccount == null || payaccount.length() == 0) {
                Util.toastShortShow(getBaseContext(), "账号不能为空");
                return;
            }

            BankData bankData = new BankData();
            // This form collects only a name and an account. The id is sent as 0, and the
            // province, city, bank and branch names are fixed per type.
            bankData.setType(paytype);
            bankData.setCname(payname);
            bankData.setBindaccount(payaccount);
            bankData.setId("0");
            if (paytype == 1) {
                bankData.setProvince("浙江省");
                bankData.setCity("杭州");
                bankData.setBankname("支付宝");
                bankData.setBranchname("支付宝");
            }else {
                bankData.setProvince("广东省");
                bankData.setCity("深圳");
                bankData.setBankname("财付通");
                bankData.setBranchname("财付通");
            }

            // The progress dialog is dismissed in both callbacks before the response is handled.
            showDialog("操作中", "请耐心等待...");
            OkHttpNetManager.getInstance().requestBankbind(bankData, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    dismissDialog();
                    BaseResult result = (BaseResult)JSON.parseObject(response, BaseResult.class);
                    if (result.isSuccess())
                        {
                            Util.toastShortShow(getApplicationContext(), "绑定成功");
                            // Closing returns to the list screen, whose onResume refetches the
                            // bindings.
                            BindPayDetailActivity.this.onBackPressed();
                        }
                        else
                        {
                            onHttpError(result);
                        }
                }

                @Override
                public void onError(Call call, Exception e) {
                    dismissDialog();
                    onHeepException(e);
                }
            });
        }
    }
}
