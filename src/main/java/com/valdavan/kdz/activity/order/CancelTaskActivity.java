/*
 * Lets the user cancel a task after picking one of four reasons, then informs the server and the
 * rest of the app. onCreate reads the task id, the isFlow flag, an optional key and the time under
 * "getTime" from the intent. It decides from that time whether the cancel carries a penalty and
 * sets the header texts. onCheckedChanged records the reason and the cancel button sends it. A
 * non-empty key switches the texts, the rules page and the request to the trial-task variant.
 */
package com.valdavan.kdz.activity.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.databinding.ActivityCancelTaskBinding;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.MiscUtils;
import com.valdavan.kdz.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;

import okhttp3.Call;

public class CancelTaskActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    ActivityCancelTaskBinding binding;

    String mTaskID;

    int isflow;

    /**
     * Chosen reason, 1 to 4 from the radio buttons; 0 means none has been picked yet and blocks
     * the cancel request.
     */
    int position = 0;

    /**
     * True when more than 15 minutes have passed since the task's getTime; it drives the icon and
     * the title text.
     */
    boolean isDuty = false;


    private String key = " ";//试用任务


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_task);

        binding.layoutHeader.tvTitle.setText("取消任务");

        mTaskID = getIntent().getStringExtra("taskId");

        Log.e("mTaskId", mTaskID + "");
        isflow = getIntent().getIntExtra("isFlow", 0);

        key = getIntent().getExtras().getString("key", "");

        // 15 * 60 * 1000 is 900000 ms, so a task taken 16 minutes ago gives a penalised cancel and
        // one taken 10 minutes ago does not. If reading or parsing the time throws, the exception
        // is swallowed, isDuty stays false and no icon is set here.
        try {
            String getTimeString = getIntent().getStringExtra("getTime");
            Date date = Util.parseDate(getTimeString);
            if (System.currentTimeMillis() - date.getTime() > 15 * 60 * 1000) {
                isDuty = true;
                binding.ivIcon.setImageResource(R.drawable.icon_cancel);
            } else {
                isDuty = false;
                binding.ivIcon.setImageResource(R.drawable.icon_wuze);
            }
        } catch (Exception ex) {
        }

        initButtonListener();
        initData();
    }

    @Override
    public void initButtonListener() {
        super.initButtonListener();
        binding.layoutHeader.btnBack.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.rgCancelReason.setOnCheckedChangeListener(this);
        binding.btnCancelRule.setOnClickListener(this);

        // With a key, the trial-task tip and button label replace the layout's defaults.
        if (MiscUtils.isNotEmpty(key)) {
            binding.tvTips.setText("试用任务审核通过后取消任务将扣除相应手续费及任务完成率，请慎重取消哦~");
            binding.btnCancel.setText("取消任务");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_cancel) {
            // Reason 0 means no radio button was picked, so only a toast is shown and no request
            // is sent.
            if (position == 0) {
                Util.toastShortShow(getApplicationContext(), "请先选择取消理由");
            } else
                cancelTask(position);
        } else if (v.getId() == R.id.btn_cancel_rule) {
            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The rules page differs for trial tasks and is chosen by the same key test as the
            // request.
            if (MiscUtils.isEmpty(key)) {
                intent.putExtra("url", ApiConstant.RULE_CANCEL_TASK);
            } else {
                intent.putExtra("url", ApiConstant.TRY_RULE_CANCEL_TASK);
            }
            intent.putExtra("title", "取消规则");
            startActivity(intent);
        }

    }


    /**
     * The key test runs last, so for a trial task its title overrides either penalty title.
     */
    private void initData() {
        if (isDuty) {
            binding.tvCancelTitle.setText(Html.fromHtml("本次取消有责,任务取消将扣除相应<font color = '#009bdf'>完成率</font>"));
        } else {
            binding.tvCancelTitle.setText(Html.fromHtml("本次取消任务<font color = '#009bdf'>无责</font>"));
        }
        if (MiscUtils.isNotEmpty(key)) {
            binding.tvCancelTitle.setText(Html.fromHtml("取消将扣除相应<font color = '#009bdf'>手续费及完成率</font>"));
        }
    }

    /**
     * Shows a progress dialog, then sends the normal or the trial cancel request depending on key;
     * the trial call takes no isflow. Both callbacks dismiss the dialog before handling the
     * result.
     */
    private void cancelTask(int reason) {
        showDialog("取消任务", "");
        if (MiscUtils.isEmpty(key)) {
            OkHttpNetManager.getInstance().requestCancelTask(mTaskID, isflow, reason, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    dismissDialog();
                    onHeepException(e);
                }

                @Override
                public void onResponse(String response) {
                    dismissDialog();
                    BaseResult result = JSON.parseObject(response, BaseResult.class);
                    if (result.isSuccess()) {
                        // The cache key is the task id with isflow appended as text; for example,
                        // id "123" and isflow 0 give "1230".
                        if (mApplication.hasAccountData(String.valueOf(mTaskID + isflow))) {
                            mApplication.removeAccountData(String.valueOf(mTaskID + isflow));
                        }
                        // MyUnfinishedPayTaskActivity listens for this action and forwards the id
                        // and status to its fragments when isflow is 0.
                        Intent intent = new Intent("event_task_status_changed");
                        intent.putExtra("status", 25);
                        intent.putExtra("isflow", isflow);
                        intent.putExtra("id", mTaskID);
                        sendBroadcast(intent);
                        Util.toastShortShow(getApplicationContext(), "任务已取消");
                        mApplication.popActivity();
                        mApplication.popActivity();
                    } else {
                        onHttpError(result);
                    }
                }
            });
        } else {
            OkHttpNetManager.getInstance().requestTryCancelTask(mTaskID, reason, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    dismissDialog();
                    onHeepException(e);
                }

                @Override
                public void onResponse(String response) {
                    dismissDialog();
                    BaseResult result = JSON.parseObject(response, BaseResult.class);
                    if (result.isSuccess()) {
                        // Same cleanup and broadcast as the normal path, still using the isflow
                        // read from the intent, although the trial request itself did not send it.
                        if (mApplication.hasAccountData(String.valueOf(mTaskID + isflow))) {
                            mApplication.removeAccountData(String.valueOf(mTaskID + isflow));
                        }
                        Intent intent = new Intent("event_task_status_changed");
                        intent.putExtra("status", 25);
                        intent.putExtra("isflow", isflow);
                        intent.putExtra("id", mTaskID);
                        sendBroadcast(intent);
                        Util.toastShortShow(getApplicationContext(), "任务已取消");
                        mApplication.popActivity();
                        mApplication.popActivity();
                    } else {
                        onHttpError(result);
                    }
                }
            });
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the four radio buttons to reason codes 1 to 4, which are sent to the server; any
        // other id leaves position unchanged.
        switch (checkedId) {
            case R.id.rb1:
                position = 1;
                break;
            case R.id.rb2:
                position = 2;
                break;
            case R.id.rb3:
                position = 3;
                break;
            case R.id.rb4:
                position = 4;
                break;
        }
    }
}
