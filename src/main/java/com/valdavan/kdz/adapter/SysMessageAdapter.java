/*
 * Binds system messages into rows with a read or unread icon, a date and an expandable body, and
 * marks a message read when its body is touched. The highest message id marked read is persisted
 * under the account key message_sys_last_id and mirrored in the lastId field, which getView
 * reloads before each bind and the touch listener raises.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.data.SysMessageData;
import com.valdavan.kdz.widgets.ExpandableTextView;

/**
 * 系统消息的适配器类
 */

public class SysMessageAdapter extends XwcBaseAdapter<SysMessageData> {

    public SysMessageAdapter(Context context) {
        super(context);
    }

    /**
     * Shared by all rows; stays 0 until the stored key exists.
     */
    int lastId;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SysMessageData sysMessageData;
        ViewHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mLayoutInflater.inflate(
                    R.layout.listview_item_message_sys, null);
            holder = new ViewHolder();
            holder.mIconView = (ImageView) convertView
                    .findViewById(R.id.icon_notice);
            holder.mDateView = (TextView) convertView.findViewById(R.id.tv_date);
            holder.mMsgView = (ExpandableTextView) convertView.findViewById(R.id.expand_text_view);
            holder.rlContent = (RelativeLayout) convertView.findViewById(R.id.rl_content);
            convertView.setTag(holder);
        }

        sysMessageData = (SysMessageData) getItem(position);

        // Reloaded on each bind so the field follows the stored value, which is parsed as an int.
        if(XwcApplicationLike.getInstance().hasAccountData("message_sys_last_id")){
            lastId = Integer.valueOf(XwcApplicationLike.getInstance().getAccountData("message_sys_last_id"));
        }

        if(sysMessageData.isRead()){
            holder.mIconView.setImageResource(R.drawable.notice_read);
        }else{
            holder.mIconView.setImageResource(R.drawable.notice_unread);
        }

        holder.mDateView.setText(sysMessageData.getItime());
        holder.mMsgView.setText(sysMessageData.getContent());

        // Final copy so the anonymous touch listener can reach this row's icon.
        final ViewHolder touchHolder = holder;

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Replaced on every bind, so the listener always acts on the message currently shown in
        // this row.
        holder.mMsgView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("click","click");
                if(!sysMessageData.isRead()){
                    // Only ever raises the stored id: with 40 stored, touching unread id 42 stores
                    // 42, and a later touch on unread id 41 leaves it at 42.
                    if(sysMessageData.getId()>lastId){
                        XwcApplicationLike.getInstance().setAccountData("message_sys_last_id",String.valueOf(sysMessageData.getId()));
                        lastId = sysMessageData.getId();
                    }
                    touchHolder.mIconView.setImageResource(R.drawable.notice_read);
                    sysMessageData.setRead(true);
                }

                // Returning false leaves the touch unconsumed so the expandable text still handles
                // it.
                return false;
            }
        });
        return convertView;
    }


    public static class ViewHolder {
        ImageView mIconView;
        TextView mDateView;
        ExpandableTextView mMsgView;
        RelativeLayout rlContent;
    }
}
