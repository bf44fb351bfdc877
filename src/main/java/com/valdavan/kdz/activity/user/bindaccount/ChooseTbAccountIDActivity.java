/*
 * Takes an order number pasted from the clipboard and hands back its last four characters to the
 * calling activity. The paste button only accepts clipboard text that is numeric and at least four
 * characters long, and it puts that text into the edit field. Back navigation returns the result
 * as "tbid" with RESULT_OK, or leaves normally when the field is empty. Nothing is sent to the
 * network here.
 */
package com.valdavan.kdz.activity.user.bindaccount;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.databinding.ActivityChooseTbIdBinding;
import com.valdavan.kdz.utils.Util;

public class ChooseTbAccountIDActivity extends BaseActivity {


    ActivityChooseTbIdBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_tb_id);

        binding.layoutHeader.tvTitle.setText("绑定淘宝编号");

        initButtonListener();

    }

    @Override
    public void initButtonListener() {
        super.initButtonListener();
        binding.layoutHeader.btnBack.setOnClickListener(this);

        binding.layoutChooseTbid.btnPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the text-only android.text.ClipboardManager. getText is null when the
                // clipboard has no text.
                ClipboardManager clipboardManager = (ClipboardManager) getBaseContext().getSystemService(CLIPBOARD_SERVICE);
                if (clipboardManager.getText() == null) {
                    Util.toastShortShow(getApplicationContext(), "请先去复制订单编号");
                } else {
                    String s = clipboardManager.getText().toString();

                    // Empty clipboard text is ignored silently. Example: "12345678" is accepted,
                    // while "12a4" and "123" each show the same error toast.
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
    }

    @Override
    public void onBackPressed() {
        // Back navigation is where this screen delivers its result.
        String orderid = binding.layoutChooseTbid.etBiningid.getText().toString();
        if (TextUtils.isEmpty(orderid)) {
            super.onBackPressed();
        } else {
            int length = orderid.length();
            // Example: "1234567890" has length 10, so substring(6, 10) gives "7890".
            orderid = orderid.substring(length - 4, length);
            Intent data = new Intent();
            data.putExtra("tbid", orderid);
            setResult(RESULT_OK, data);
            finish();
        }
    }

}
