/*
 * Binds TaskData rows for the take-a-task lists: product picture, task type icon and text, advance
 * price, commission, level limit and, for tasks not yet open, the time they can be taken. A
 * constructor flag decides whether the type text is the per-task description or only the type
 * name. Every visible attribute is set in both branches of its check, so a recycled row never
 * keeps another task's state.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;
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

/**
 * 可接任务列表
 * Rows with a nexttime come from the will-list: they show when they can be taken and are greyed.
 */
public class ChooseTaskListAdapter extends XwcBaseAdapter<TaskData> {

    /**
     * true for the exclusive and special lists, which mix several task types, so each row names
     * its own type.
     */
    private boolean mShowTaskType;

    /**
     * Defaults to the type-name-only text used by single-type lists.
     */
    public ChooseTaskListAdapter(Context context) {
        this(context, false);
    }

    public ChooseTaskListAdapter(Context context, boolean showTaskType) {
        super(context);
        mShowTaskType = showTaskType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = mLayoutInflater.inflate(R.layout.listview_item_picktask, null);
            holder = new ViewHolder();
            holder.mProductView = (ImageView) convertView.findViewById(R.id.iv_product);
            holder.mTypeIconView = (ImageView) convertView.findViewById(R.id.iv_tasktype);
            holder.mTypeView = (TextView) convertView.findViewById(R.id.tv_tasktype);
            holder.mPriceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.mCommissionView = (TextView) convertView.findViewById(R.id.tv_commission);
            holder.mLevelView = (TextView) convertView.findViewById(R.id.tv_level);
            holder.mNextTimeView = (TextView) convertView.findViewById(R.id.tv_nexttime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TaskData data = getItem(position);
        if (TextUtils.isEmpty(data.getPic())) {
            // A missing picture url falls back to the placeholder drawable, which also overwrites
            // any image left on a recycled row.
            holder.mProductView.setImageResource(R.drawable.rwxq_tupian);
        } else {
            ImageLoader.getInstance().displayImage(data.getPic(), holder.mProductView, ImageLoadOptions.LOADING_OPTIONS);
        }
        holder.mTypeIconView.setImageDrawable(TaskDataUtil.getTaskTypeDrawable(data.getTask_type()));
        if (mShowTaskType) {
            // Both branches append the item's multi-commodity suffix, and only the type part
            // differs: getTaskTypeString2 reads the whole TaskData, while getTaskTypeString reads
            // only the type.
            holder.mTypeView.setText(TaskDataUtil.getTaskTypeString2(data) + data.getIsmorecommodityString());
        } else {
            holder.mTypeView.setText(TaskDataUtil.getTaskTypeString(data.getTask_type()) + data.getIsmorecommodityString());
        }

        // Flow tasks buy nothing, so they show no price.
        if (TaskDataUtil.isFlowTask(data.getTask_type())) {
            holder.mPriceView.setVisibility(View.GONE);
        } else {
            holder.mPriceView.setVisibility(View.VISIBLE);
            // The price passes through Util.doubleTrans before it is put into 垫付:…元, and the
            // commission below takes the same path into 佣金:…金.
            holder.mPriceView.setText(String.format("垫付:%s元", Util.doubleTrans(data.getPrice())));
        }
        holder.mCommissionView.setText(String.format("佣金:%s金", Util.doubleTrans(data.getUsergetcommission())));

        // A limit of 0 or less means no level requirement and hides the label. A limit of 3 shows
        // 3级以上可接.
        if (data.getBuylevellimit() > 0) {
            holder.mLevelView.setVisibility(View.VISIBLE);
            holder.mLevelView.setText(String.format("%d级以上可接", data.getBuylevellimit()));
        } else {
            holder.mLevelView.setVisibility(View.GONE);
        }

        // Alpha is reset to 1 in this branch because convertView may be a row that was dimmed to
        // 0.5 for a will-list task.
        if (data.getNexttime() == null) {
            holder.mNextTimeView.setVisibility(View.GONE);
            convertView.setAlpha(1f);
        } else {
            holder.mNextTimeView.setVisibility(View.VISIBLE);
            holder.mNextTimeView.setText("可接时间:" + data.getNexttime());
            convertView.setAlpha(0.5f);
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView mProductView;
        ImageView mTypeIconView;
        TextView mTypeView;
        TextView mPriceView;
        TextView mCommissionView;
        TextView mLevelView;
        TextView mNextTimeView;
    }
}
