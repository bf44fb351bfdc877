/*
 * Binds each NewHandData to a two-text row, recycling views through a tagged ViewHolder. The
 * status label and its colour are picked from the status value.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.data.NewHandData;

/**
 * 新手任务列表: 任务名称和完成状态(status 1 为已完成)
 */
public class NewHandAdapter extends XwcBaseAdapter<NewHandData> {

    public NewHandAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = mLayoutInflater.inflate(R.layout.listview_item_newhand, null);
            holder = new ViewHolder();
            holder.mNameView = (TextView) convertView.findViewById(R.id.tv_taskname);
            holder.mStatusView = (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NewHandData data = getItem(position);
        holder.mNameView.setText(data.getTaskname());
        // Any status other than 1, including 0 or unexpected values, counts as not done and shows
        // 去完成.
        if (data.getStatus() == 1) {
            holder.mStatusView.setText("已完成");
            // Text and colour are both set in each branch, so a recycled row never keeps the other
            // state's colour.
            holder.mStatusView.setTextColor(mContext.getResources().getColor(R.color.textcolor_newhand_done));
        } else {
            holder.mStatusView.setText("去完成");
            holder.mStatusView.setTextColor(mContext.getResources().getColor(R.color.textcolor_newhand_todo));
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView mNameView;
        TextView mStatusView;
    }
}
