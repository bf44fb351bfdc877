/*
 * Shows each string in the list as one row, a single name view in the listview_item_appealtype
 * layout.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdavan.kdz.R;

/**
 * 投诉类型列表
 */
public class ChooseAppealTypeAdapter extends XwcBaseAdapter<String> {

    public ChooseAppealTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A convertView is reused only when it carries a ViewHolder tag. Otherwise a new row is
        // inflated and tagged, so findViewById runs once per row view.
        if (convertView == null || convertView.getTag() == null) {
            convertView = mLayoutInflater.inflate(R.layout.listview_item_appealtype, null);
            holder = new ViewHolder();
            holder.mNameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mNameView.setText(getItem(position));
        return convertView;
    }

    private static class ViewHolder {
        TextView mNameView;
    }
}
