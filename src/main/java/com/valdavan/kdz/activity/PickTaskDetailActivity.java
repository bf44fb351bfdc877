/*
 * Three requests start in onCreate and can answer in any order. The order info replaces mTask, and
 * the buyer list fills mBuyers and preselects an account. Both answers redraw through updateView,
 * which reads only mTask and mTbuser. pickTask runs only when the user presses pick with an
 * account set. During the take request the pick button is disabled, and every failure path enables
 * it again.
 */
package com.valdavan.kdz.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.mytask.MyUnfinishedFlowTaskActivity;
import com.valdavan.kdz.activity.mytask.MyUnfinishedPayTaskActivity;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.BuyerData;
import com.valdavan.kdz.data.BuyerlistResult;
import com.valdavan.kdz.data.OrderbuyInfoResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 可接任务详情
 * Shows a task picked in PickTasklistActivity (the "task" extra, as JSON) and takes it with the
 * buyer account chosen there ("tbuser"), or, when none was chosen, with one of the approved
 * accounts of the task's platform. A taken task is announced with "com.valdavan.kdz.task_changed",
 * which refreshes the list, and the unfinished tasks of its kind are opened.
 */
public class PickTaskDetailActivity extends BaseActivity {

    /**
     * Starts as the list row and may be replaced by the fuller order info; the row's id and oid
     * are always kept.
     */
    private TaskData mTask;
    /**
     * Only shown beside the task's level limit; nothing here checks it.
     */
    private int mUlevel;
    /**
     * Account the task is taken with; while it is empty, pick only shows a toast.
     */
    private String mTbuser;
    /**
     * Approved accounts to choose from; loaded only when no account came with the intent.
     */
    private List<String> mBuyers = new ArrayList<String>();

    private ImageView mProductView;
    private TextView mProductNameView;
    private TextView mShopNameView;
    private TextView mTaskTypeView;
    private TextView mPriceView;
    private TextView mBuyNumView;
    private TextView mCommissionView;
    private TextView mLevelView;
    private TextView mTbuserView;
    private TextView mRemarkView;
    private View mRemarkLayout;
    private Button mPickButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_task_detail);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("任务详情");

        mProductView = (ImageView) findViewById(R.id.iv_product);
        mProductNameView = (TextView) findViewById(R.id.tv_productname);
        mShopNameView = (TextView) findViewById(R.id.tv_shopname);
        mTaskTypeView = (TextView) findViewById(R.id.tv_tasktype);
        mPriceView = (TextView) findViewById(R.id.tv_price);
        mBuyNumView = (TextView) findViewById(R.id.tv_buynum);
        mCommissionView = (TextView) findViewById(R.id.tv_commission);
        mLevelView = (TextView) findViewById(R.id.tv_levellimit);
        mTbuserView = (TextView) findViewById(R.id.tv_tbuser);
        mRemarkView = (TextView) findViewById(R.id.tv_remark);
        mRemarkLayout = findViewById(R.id.lin_remark);
        findViewById(R.id.rl_tbuser).setOnClickListener(this);
        mPickButton = (Button) findViewById(R.id.btn_pick);
        mPickButton.setOnClickListener(this);

        // The list passes the task as JSON text, which is parsed back into TaskData here.
        mTask = JSON.parseObject(getIntent().getStringExtra("task"), TaskData.class);
        mUlevel = getIntent().getIntExtra("ulevel", 0);
        mTbuser = getIntent().getStringExtra("tbuser");

        // Drawn from the list row first so the screen fills at once, then redrawn if the order
        // info arrives.
        updateView();
        requestTaskInfo();
        // Without a passed account, mBuyers stays empty, so the account row never opens a dialog.
        if (TextUtils.isEmpty(mTbuser)) {
            requestBuyers();
        }
    }

    private void updateView() {
        ImageLoader.getInstance().displayImage(mTask.getPic(), mProductView, ImageLoadOptions.LOADING_OPTIONS);
        mProductNameView.setText(mTask.getSname());
        mShopNameView.setText(mTask.getTbshopname());
        mTaskTypeView.setText(TaskDataUtil.getTaskTypeString2(mTask));
        // Flow tasks need no advance payment, so the price is replaced by a note.
        if (TaskDataUtil.isFlowTask(mTask.getTask_type())) {
            mPriceView.setText("无需垫付");
        } else {
            mPriceView.setText(mTask.getPrice() + "元");
        }
        mBuyNumView.setText(mTask.getBuynum() + "件");
        mCommissionView.setText(mTask.getUsergetcommission() + "元");
        // E.g. limit 3 and user level 2 read 3级及以上(你的等级为2级).
        mLevelView.setText(String.format("%d级及以上(你的等级为%d级)", mTask.getBuylevellimit(), mUlevel));
        // Until an account is known, the text of the account answer stays.
        if (!TextUtils.isEmpty(mTbuser)) {
            mTbuserView.setText(mTbuser);
        }
        // Both branches set visibility, because updateView runs again after the order info and the
        // remark may change.
        if (TextUtils.isEmpty(mTask.getRemark())) {
            mRemarkLayout.setVisibility(View.GONE);
        } else {
            mRemarkLayout.setVisibility(View.VISIBLE);
            mRemarkView.setText(mTask.getRemark());
        }
    }

    /**
     * The list row carries only what the list shows; the seller's order fills in the rest.
     */
    private void requestTaskInfo() {
        OkHttpNetManager.getInstance().requestOrderinfoSimple(mTask.getId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                OrderbuyInfoResult result;
                try {
                    result = JSON.parseObject(response, OrderbuyInfoResult.class);
                } catch (JSONException e) {
                    Util.toastShortShow(getApplicationContext(), "任务详情获取失败");
                    return;
                }
                if (result.isSuccess()) {
                    TaskData info = result.getOrdersellinfo();
                    // A missing ordersellinfo leaves the list row shown as it was.
                    if (info != null) {
                        // The list row's id and oid are what the task is taken by.
                        info.setId(mTask.getId());
                        info.setOid(mTask.getOid());
                        mTask = info;
                        updateView();
                    }
                } else {
                    onHttpError(result);
                }
            }
        });
    }

    private void requestBuyers() {
        // The platform and oid are the same in the list row and the order info, so it doesn't
        // matter which answer comes first.
        OkHttpNetManager.getInstance().requestBuyerlist(mTask.getPlat(), mTask.getOid(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                BuyerlistResult result;
                try {
                    result = JSON.parseObject(response, BuyerlistResult.class);
                } catch (JSONException e) {
                    Util.toastShortShow(getApplicationContext(), "接单账号获取失败");
                    return;
                }
                if (result.isSuccess()) {
                    // Cleared before filling, so the list holds only this answer's approved
                    // accounts.
                    mBuyers.clear();
                    if (result.getList() != null) {
                        for (BuyerData data : result.getList()) {
                            // 只有审核通过的账号可以接单
                            if (data.getStatus() == 1) {
                                mBuyers.add(data.getTbuser());
                            }
                        }
                    }
                    if (mBuyers.size() > 0) {
                        // The first approved account is preselected, so the user can pick without
                        // opening the dialog.
                        mTbuser = mBuyers.get(0);
                        mTbuserView.setText(mTbuser);
                    } else {
                        // With no account, mTbuser stays empty and pressing pick asks for one.
                        mTbuserView.setText("没有可接此任务的账号");
                    }
                } else {
                    onHttpError(result);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rl_tbuser) {
            // The dialog opens only when there is a real choice; a single account is already
            // preselected.
            if (mBuyers.size() > 1) {
                showBuyersDialog();
            }
        } else if (v.getId() == R.id.btn_pick) {
            if (TextUtils.isEmpty(mTbuser)) {
                Util.toastShortShow(getApplicationContext(), "请先选择接单账号");
            } else {
                pickTask();
            }
        }
    }

    private void showBuyersDialog() {
        // Snapshot of the accounts; which indexes this array.
        final String[] items = mBuyers.toArray(new String[mBuyers.size()]);
        new AlertDialog.Builder(this).setTitle("选择接单账号")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mTbuser = items[which];
                        mTbuserView.setText(mTbuser);
                    }
                }).show();
    }

    private void pickTask() {
        // Disabled so a second press can't send a second take request while one is pending.
        mPickButton.setEnabled(false);
        showDialog("", "接任务中");
        OkHttpNetManager.getInstance().requestPicktask(mTask.getId(), mTask.getOid(), mTbuser, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                // Enabled again so the user can retry after a network error.
                mPickButton.setEnabled(true);
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                BaseResult result;
                try {
                    result = JSON.parseObject(response, BaseResult.class);
                } catch (JSONException e) {
                    mPickButton.setEnabled(true);
                    Util.toastShortShow(getApplicationContext(), "接任务失败，请重试");
                    return;
                }
                if (result.isSuccess()) {
                    Util.toastLongShow(getApplicationContext(),
                            TextUtils.isEmpty(result.getMsg()) ? "接任务成功，请尽快完成任务" : result.getMsg());
                    // Sent before this screen finishes, so listeners hear of the change even
                    // though the user leaves here.
                    sendBroadcast(new Intent("com.valdavan.kdz.task_changed"));
                    // Flow tasks go to the unfinished flow list and all others to the unfinished
                    // pay list.
                    Intent intent = new Intent(getApplicationContext(),
                            TaskDataUtil.isFlowTask(mTask.getTask_type())
                                    ? MyUnfinishedFlowTaskActivity.class : MyUnfinishedPayTaskActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // Finished so that back from the unfinished list doesn't return to a task
                    // already taken.
                    finish();
                } else {
                    mPickButton.setEnabled(true);
                    onHttpError(result);
                }
            }
        });
    }
}
