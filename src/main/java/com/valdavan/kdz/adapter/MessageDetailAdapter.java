/*
 * Lays out a chat history, one row per MessageDetailData, with a right-hand layout for the
 * logged-in user's own messages and a left-hand one for the other side's. Two view types let the
 * ListView recycle each layout only into rows of the same side. Avatar, time and text are then
 * bound the same way for both sides.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.data.MessageDetailData;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 聊天记录: 自己发的消息靠右, 对方的靠左
 */
public class MessageDetailAdapter extends XwcBaseAdapter<MessageDetailData> {

    private static final int TYPE_OTHER = 0;
    private static final int TYPE_MINE = 1;

    public MessageDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires getItemViewType to return only values from 0 to this count minus one,
        // here TYPE_OTHER and TYPE_MINE.
        return 2;
    }

    /**
     * A message is the user's own when its userid is the logged-in account's key_userid.
     */
    @Override
    public int getItemViewType(int position) {
        // The account id is read on every call, so a change of logged-in account shows on the next
        // redraw. With no stored id, every message counts as the other side's.
        String userid = XwcApplicationLike.getInstance().getAccountData("key_userid");
        return userid != null && userid.equals(getItem(position).getUserid()) ? TYPE_MINE : TYPE_OTHER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            // The layout is chosen only when a row is inflated. A recycled view already has the
            // right side, because the ListView hands back only views of the same type.
            convertView = mLayoutInflater.inflate(getItemViewType(position) == TYPE_MINE
                    ? R.layout.listview_item_message_right : R.layout.listview_item_message_left, null);
            holder = new ViewHolder();
            holder.mAvatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.mTimeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.mContentView = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MessageDetailData data = getItem(position);
        // Avatars use the round display options on both sides.
        ImageLoader.getInstance().displayImage(data.getAvatar(), holder.mAvatarView, ImageLoadOptions.DISPLAY_ROUND_OPTIONS);
        holder.mTimeView.setText(data.getItime());
        holder.mContentView.setText(data.getContent());
        return convertView;
    }

    private static class ViewHolder {
        ImageView mAvatarView;
        TextView mTimeView;
        TextView mContentView;
    }
}
