/*
 * Binds the user's own TaskData rows and keeps a per-second countdown running for tasks still
 * awaiting action. getView fills every field and records the task on the row's holder. Each new
 * holder joins a list that a main-thread timer walks every second, recomputing the countdown from
 * the holder's current task. The timer starts in the constructor and reposts itself after each
 * run, so the owning screen has to call stopTimer when the list goes away.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的任务列表
 * Tasks waiting for the buyer's action (status 0) count down to their expirestime; a timer
 * refreshes those texts every second until stopTimer is called.
 */
public class MyPayTaskAdapter extends XwcBaseAdapter<TaskData> {

    /**
     * Bound to the main looper, so the timer runs on the UI thread and may update the views
     * directly.
     */
    private Handler mTimerHandler = new Handler(Looper.getMainLooper());
    /**
     * Every row holder inflated so far; each tick rewrites their countdown texts.
     */
    private List<ViewHolder> mHolders = new ArrayList<ViewHolder>();
    /**
     * Refreshes every holder first, then schedules itself again 1000 ms later. Removing it with
     * removeCallbacks in stopTimer is the only way this chain ends.
     */
    private Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            for (ViewHolder holder : mHolders) {
                setCountdown(holder);
            }
            mTimerHandler.postDelayed(this, 1000);
        }
    };

    public MyPayTaskAdapter(Context context) {
        super(context);
        // The first tick comes one second after construction. getView already sets the initial
        // countdown text, so no immediate run is needed.
        mTimerHandler.postDelayed(mTimerRunnable, 1000);
    }

    public void stopTimer() {
        mTimerHandler.removeCallbacks(mTimerRunnable);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = mLayoutInflater.inflate(R.layout.listview_item_mytask, null);
            holder = new ViewHolder();
            holder.mProductView = (ImageView) convertView.findViewById(R.id.iv_product);
            holder.mPlatView = (ImageView) convertView.findViewById(R.id.iv_plat);
            holder.mShopNameView = (TextView) convertView.findViewById(R.id.tv_shopname);
            holder.mOrderIdView = (TextView) convertView.findViewById(R.id.tv_orderid);
            holder.mTbuserView = (TextView) convertView.findViewById(R.id.tv_tbuser);
            holder.mTypeView = (TextView) convertView.findViewById(R.id.tv_tasktype);
            holder.mPriceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.mCommissionView = (TextView) convertView.findViewById(R.id.tv_commission);
            holder.mStatusView = (TextView) convertView.findViewById(R.id.tv_status);
            holder.mCountdownView = (TextView) convertView.findViewById(R.id.tv_countdown);
            convertView.setTag(holder);
            // Added only when a holder is created. Recycled views reuse their holder, so the list
            // grows with the number of inflated rows, not with the number of items.
            mHolders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TaskData data = getItem(position);
        // Stored so that the timer knows which task a recycled row now shows. It must be set
        // before setCountdown below.
        holder.mData = data;
        if (TextUtils.isEmpty(data.getPic())) {
            holder.mProductView.setImageResource(R.drawable.rwxq_tupian);
        } else {
            ImageLoader.getInstance().displayImage(data.getPic(), holder.mProductView, ImageLoadOptions.LOADING_OPTIONS);
        }
        holder.mPlatView.setImageDrawable(TaskDataUtil.getPlatDrawable(data));
        holder.mShopNameView.setText(data.getTbshopname());
        holder.mOrderIdView.setText("任务编号: " + data.getId());
        holder.mTbuserView.setText("买号: " + data.getTbuser());
        holder.mTypeView.setText(TaskDataUtil.getTaskTypeString2(data));
        // Flow tasks buy nothing, so they show no price.
        if (TaskDataUtil.isFlowTask(data.getTask_type())) {
            holder.mPriceView.setVisibility(View.GONE);
        } else {
            holder.mPriceView.setVisibility(View.VISIBLE);
            holder.mPriceView.setText(String.format("垫付:%s元", Util.doubleTrans(data.getPrice())));
        }
        holder.mCommissionView.setText(String.format("佣金:%s金", Util.doubleTrans(data.getUsergetcommission())));
        holder.mStatusView.setText(data.getStatusString());
        // Set now so the row is correct at once rather than only after the next tick.
        setCountdown(holder);
        return convertView;
    }

    /**
     * An empty text hides the countdown: the task is not waiting for action, has no expirestime
     * or is already past it.
     */
    private static void setCountdown(ViewHolder holder) {
        // The text stays empty unless all three checks pass: status PENDING_ACTION, taskstatus
        // other than TASKSTATUS_FREEZE, and a non-empty expirestime.
        String text = "";
        TaskData data = holder.mData;
        if (data != null && data.getStatus() == TaskData.PENDING_ACTION
                && data.getTaskstatus() != TaskData.TASKSTATUS_FREEZE
                && !TextUtils.isEmpty(data.getExpirestime())) {
            try {
                // The remaining time is expiry minus now, in milliseconds. An expirestime 90
                // seconds ahead gives 90000, which Util.getTimeCountdown turns into the text. A
                // negative value leaves the text empty.
                long ms = Util.parseDate(data.getExpirestime()).getTime() - System.currentTimeMillis();
                if (ms >= 0) {
                    text = "提交倒计时:" + Util.getTimeCountdown(ms);
                }
            } catch (ParseException e) {
                // An unparseable expirestime hides the countdown instead of breaking the bind or
                // the timer tick.
                text = "";
            }
        }
        holder.mCountdownView.setText(text);
        // Visibility follows the text, so a row with no countdown keeps no space for it.
        holder.mCountdownView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private static class ViewHolder {
        /**
         * The task last bound to this row. It is null until getView first binds it, which
         * setCountdown checks.
         */
        TaskData mData;
        ImageView mProductView;
        ImageView mPlatView;
        TextView mShopNameView;
        TextView mOrderIdView;
        TextView mTbuserView;
        TextView mTypeView;
        TextView mPriceView;
        TextView mCommissionView;
        TextView mStatusView;
        TextView mCountdownView;
    }
}
