/*
 * Requests cancellation of a task whose id and type arrive as the "taskId" and "tasktype" extras.
 * initData fills a radio group with reasons taken from one of two string arrays, chosen by
 * TaskDataUtil.isFlowTask, and adds a 1-pixel divider after each button. Checking a button stores
 * a 1-based reason number in position, and the cancel button sends that number through
 * requestApplyCancelOrder. On success it broadcasts "com.valdavan.kdz.appeal_changed_cancel" and
 * finishes. A separate button opens the cancellation rules page in WebActivity.
 */
package com.valdavan.kdz.activity.appeal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.databinding.ActivityCancelTaskAppealBinding;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CancelTaskAppealActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    ActivityCancelTaskAppealBinding binding;
    private String[] mCancelReasonArray;
    String mTaskID;
    /**
     * Defaults to 0 when the "tasktype" extra is absent, and that value then picks the reason
     * list.
     */
    int tasktype;

    /**
     * 0 until a reason is checked; afterwards it is the checked index plus one.
     */
    int position=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_task_appeal);
        binding.layoutHeader.tvTitle.setText("取消任务");
        mTaskID = getIntent().getStringExtra("taskId");
        Log.e("tasjId", "" + mTaskID);
        tasktype = getIntent().getIntExtra("tasktype", 0);

        initData();
        initButtonListener();
    }

    private void initData() {
        // Html.fromHtml renders the font tag, so "完成率" appears in colour inside the title.
        binding.tvCancelTitle.setText(Html.fromHtml("本次取消有责,任务取消将扣除相应<font color = '#009bdf'>完成率</font>"));
        // Clears any children declared in the layout, so the group holds only the buttons and
        // dividers added below.
        binding.rgCancelReason.removeAllViews();
        if(TaskDataUtil.isFlowTask(tasktype)){
            mCancelReasonArray=getResources().getStringArray(R.array.reason_cancel_task_buyer_flow);
        }else {
            mCancelReasonArray=getResources().getStringArray(R.array.reason_cancel_task_buyer_pay);
        }

        for (int i = 0; i < mCancelReasonArray.length; i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.item_rb_cancel_task_appeal, null);
            // The button's id equals its array index, so onCheckedChanged receives the index
            // directly: the third reason has id 2 and gives position 3.
            radioButton.setId(i);
            radioButton.setText(mCancelReasonArray[i]);
            binding.rgCancelReason.addView(radioButton, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView textView = new TextView(this);
            textView.setBackgroundColor(getResources().getColor(R.color.gray_rb_cancel_appeal));
            // The divider spans the full width at a height of 1 pixel.
            textView.setLayoutParams(new RadioGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            binding.rgCancelReason.addView(textView);
        }
    }

    @Override
    public void initButtonListener() {
        super.initButtonListener();
        binding.layoutHeader.btnBack.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.rgCancelReason.setOnCheckedChangeListener(this);
        binding.btnCancelRule.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_cancel) {
            // Without a checked reason no request is made, and only a toast is shown.
            if (position==0) {
                Util.toastShortShow(getApplicationContext(), "请先选择取消理由");
            } else {
                requestApplyCancelOrder(position);
            }
        } else if (v.getId() == R.id.btn_cancel_rule) {
            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
            intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", ApiConstant.RULE_CANCEL_TASK);
            intent.putExtra("title", "取消规则");
            startActivity(intent);
        }
    }

    /**
     * reason is the 1-based position, not the raw radio-button id.
     */
    private void requestApplyCancelOrder(int reason) {
        showDialog("", "操作中");
        OkHttpNetManager.getInstance().requestApplyCancelOrder(mTaskID, tasktype, reason, new StringCallback() {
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
                    Intent intent = new Intent("com.valdavan.kdz.appeal_changed_cancel");
                    sendBroadcast(intent);
                    Util.toastShortShow(getApplicationContext(), "已申请取消任务");
                    // The screen is closed only after a successful response; on failure it stays
                    // open.
                    finish();
                } else {
                    onHttpError(result);
                }
            }
        });
    }

    /**
     * checkedId is the array index set in initData; a cleared group reports -1, which maps back to
     * 0.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // reasons are sent 1-based; 0 means nothing selected yet
        position=checkedId+1;
    }
}
