/*
 * Lets the user paste a past order number and submits its last four characters for the binding id
 * given by the "id" extra. The paste button has the same rules as ChooseTbAccountIDActivity and
 * only accepts numeric clipboard text of at least four characters. The save button reads the edit
 * field, sends the binding id and the shortened order number with requestBindTbHistoryOrderId, and
 * shows a progress dialog while the request runs. On success it shows a toast and calls
 * popActivity twice, and on failure the error goes to the base class handlers.
 */
package com.valdavan.kdz.activity.user.bindaccount;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.databinding.ActivityChooseTbIdReadBinding;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.MiscUtils;
import com.valdavan.kdz.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChooseTbAccountIDReadActivity extends BaseActivity {

    ActivityChooseTbIdReadBinding binding;

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_tb_id_read);

        binding.layoutHeader.tvTitle.setText("绑定淘宝编号");

        // Listeners are set before the id is read. A missing id shows a retry toast and starts
        // back navigation.
        initButtonListener();

        id=getIntent().getStringExtra("id");
        if(MiscUtils.isEmpty(id)){
            Util.toastShortShow(getApplicationContext(), "请重试");
            onBackPressed();
        }

    }

    @Override
    public void initButtonListener() {
        super.initButtonListener();
        binding.layoutHeader.btnBack.setOnClickListener(this);

        binding.layoutChooseTbid.btnPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) getBaseContext().getSystemService(CLIPBOARD_SERVICE);
                // A null result means the clipboard holds no text.
                if (clipboardManager.getText() == null) {
                    Util.toastShortShow(getApplicationContext(), "请先去复制订单编号");
                } else {
                    String s = clipboardManager.getText().toString();

                    // Empty text does nothing. Non-numeric text, or text shorter than four
                    // characters, only shows a toast and leaves the field unchanged.
                    if (!TextUtils.isEmpty(s)) {
                        if (!Util.isNumeric(s)) {
                            Util.toastShortShow(getApplicationContext(), "请粘贴正确的历史淘宝订单编号");
                        } else if (s.length() < 4) {
                            Util.toastShortShow(getApplicationContext(), "请粘贴正确的历史淘宝订单编号");
                        } else {
                            binding.layoutChooseTbid.etBiningid.setText(s);
                        }
                    }
                }
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderid = binding.layoutChooseTbid.etBiningid.getText().toString();
                // Only an empty field is stopped here. Anything else goes on to be shortened.
                if (TextUtils.isEmpty(orderid)) {

                    Util.toastShortShow(getApplicationContext(), "请先粘贴历史淘宝订单编号");
                } else {
                    int length = orderid.length();
                    // Example: "98765" gives substring(1, 5) = "8765", and only these four
                    // characters are sent.
                    orderid = orderid.substring(length - 4, length);
                    // Dismissed in both callbacks, whether the request fails or returns a
                    // response.
                    showDialog();

                    OkHttpNetManager.getInstance().requestBindTbHistoryOrderId(id,orderid, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            dismissDialog();
                            onHeepException(e);
                        }

                        @Override
                        public void onResponse(String s) {
                            dismissDialog();
                            // Parses the body with fastjson, and isSuccess chooses between closing
                            // the screens and onHttpError.
                            BaseResult result = JSON.parseObject(s, BaseResult.class);
                            if (result.isSuccess()) {

                                Util.toastShortShow(getApplicationContext(), "提交成功");
                                mApplication.popActivity();
                                mApplication.popActivity();

                            } else {
                                onHttpError(result);
                            }
                        }
                    });

                }
            }
        });
    }


}
