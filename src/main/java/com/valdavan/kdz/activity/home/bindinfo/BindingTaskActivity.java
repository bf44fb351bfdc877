/*
 * Status comes from the account data key key_bindingstatus. updateStatus reads it in onCreate and
 * again after a successful claim, and disables the claim button once it is done. A claim sends
 * mTaskid. On success it stores "1", broadcasts event_money_change and redraws. Binding itself
 * happens in BindUserActivity.
 */
package com.valdavan.kdz.activity.home.bindinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.user.bindaccount.BindUserActivity;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 新手绑定任务: the novice task "taskid" that asks for the account bindings. It leads to the
 * binding screens and claims the reward; key_bindingstatus "1" means the task is done.
 */
public class BindingTaskActivity extends BaseActivity {
    private TextView mStatusView;
    private Button mGetMoneyButton;
    /**
     * Sent unchanged with the reward claim.
     */
    private String mTaskid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_task);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("绑定任务");

        mStatusView = (TextView) findViewById(R.id.tv_status);
        findViewById(R.id.btn_gobind).setOnClickListener(this);
        mGetMoneyButton = (Button) findViewById(R.id.btn_getmoney);
        mGetMoneyButton.setOnClickListener(this);

        mTaskid = getIntent().getStringExtra("taskid");
        updateStatus();
    }

    private void updateStatus() {
        // Null-safe comparison; a missing or any other value counts as not done.
        boolean done = "1".equals(mApplication.getAccountData("key_bindingstatus"));
        mStatusView.setText(done ? "任务已完成，奖励已领取" : "完成全部绑定后点击领取奖励");
        mGetMoneyButton.setEnabled(!done);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_gobind) {
            startActivity(new Intent(getApplicationContext(), BindUserActivity.class));
        } else if (v.getId() == R.id.btn_getmoney) {
            // The progress dialog is dismissed in both callbacks.
            showDialog();
            OkHttpNetManager.getInstance().requestNewHandTaskMoney(mTaskid, new StringCallback() {
                @Override
                public void onResponse(String s) {
                    dismissDialog();
                    BaseResult result = JSON.parseObject(s, BaseResult.class);
                    if (result.isSuccess()) {
                        Util.toastShortShow(getApplicationContext(), "领取成功");
                        // Stored locally, so the button stays disabled without asking the server
                        // again.
                        mApplication.setAccountData("key_bindingstatus", "1");
                        // Tells event_money_change listeners that the balance has changed.
                        sendBroadcast(new Intent("event_money_change"));
                        updateStatus();
                    } else {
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
