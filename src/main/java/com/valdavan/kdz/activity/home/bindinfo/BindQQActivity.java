/*
 * Binds a QQ number to the account in two steps. The confirm button checks the trimmed input and
 * opens a confirmation dialog, and only the dialog's enter button calls requestBindqq. On a
 * successful response it broadcasts the event_binding_change action for any registered receiver,
 * shows a toast and closes the screen. Failures go to the base class handlers.
 */
package com.valdavan.kdz.activity.home.bindinfo;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BindQQActivity extends BaseActivity {
    private Button  mConfirmButton;
    private EditText mQQText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_qq_new);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("绑定QQ号");

        mConfirmButton = (Button) findViewById(R.id.btn_confirm);
        mConfirmButton.setOnClickListener(this);

        mQQText = (EditText) findViewById(R.id.et_qq);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.btn_confirm)
        {
            // Only emptiness is checked; otherwise the text is sent as typed, minus surrounding
            // spaces.
            final String qqtext = mQQText.getText().toString().trim();
            if (TextUtils.isEmpty(qqtext)) {
                Util.toastShortShow(getBaseContext(), "QQ号不能为空");
                return;
            }
            this.showBankAlert(qqtext);
        }
    }

    /**
     * This is called only from the dialog's enter button, after the user has confirmed the number.
     */
    private void requestBindqq(final String qqtext) {
        showDialog("绑定中", "");
        OkHttpNetManager.getInstance().requestBindqq(qqtext, new StringCallback() {
            @Override
            public void onResponse(String response) {
                dismissDialog();
                BaseResult result = (BaseResult)JSON.parseObject(response, BaseResult.class);
                if (result.isSuccess())
                {
                    // The broadcast carries only an action and no extras, so receivers learn that
                    // a binding changed but not which number.
                    Intent intent=new Intent("event_binding_change");
                    BindQQActivity.this.sendBroadcast(intent);
                    Util.toastShortShow(getApplicationContext(), "QQ绑定成功");
                    BindQQActivity.this.onBackPressed();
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

    private void showBankAlert(String qqtext) {
        // The layout is inflated without a parent because setView below makes it the dialog's
        // whole content.
        View contentView = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView tvMsg = (TextView) contentView.findViewById(R.id.msg);
        tvMsg.setText("确定绑定 QQ : " + qqtext + " ?");
        TextView tvText = (TextView) contentView.findViewById(R.id.text);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText("请核对号码是否正确？");
        AlertDialog alert = new AlertDialog.Builder(this).create();
        // One listener serves both buttons. Enter starts the bind request and then dismisses; any
        // other view, here cancel, only dismisses.
        View.OnClickListener  btnlistener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_enter) {
                    requestBindqq(qqtext);
                    alert.dismiss();
                } else {
                    alert.dismiss();
                }
            }
        };
        Button btnEnter = (Button) contentView.findViewById(R.id.btn_enter);
        btnEnter.setText("确定");
        btnEnter.setOnClickListener(btnlistener);
        Button btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setText("取消");
        btnCancel.setOnClickListener(btnlistener);
        // Zero spacing on all four sides lets the inflated layout fill the dialog without the
        // default padding.
        alert.setView(contentView, 0, 0, 0, 0);
        alert.show();
    }
}
