/*
 * Binds each ConnectedUserData conversation to a row. It first works out which side the logged-in
 * account is on, then shows the opposite side's avatar and id, the last message, a time and the
 * unread dot.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.data.ConnectedUserData;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 商家消息(会话)列表
 * Each row shows the other side of the conversation: the receiver when the logged-in account
 * started it, else the sender. The red dot shows while the account's own side has status 0.
 */
public class MyMessageListAdapter extends XwcBaseAdapter<ConnectedUserData> {

    public MyMessageListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = mLayoutInflater.inflate(R.layout.listview_item_message_seller, null);
            holder = new ViewHolder();
            holder.mAvatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.mNameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mContentView = (TextView) convertView.findViewById(R.id.tv_content);
            holder.mTimeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.ivRed = (ImageView) convertView.findViewById(R.id.iv_red);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ConnectedUserData data = getItem(position);
        // String.valueOf lets the sender id be compared whatever its type. When no account id is
        // stored, the comparison is false and the row treats the account as the receiver.
        boolean isSender = String.valueOf(data.getS_userid())
                .equals(XwcApplicationLike.getInstance().getAccountData("key_userid"));
        String otherId = isSender ? data.getR_userid() : data.getS_userid();
        String otherAvatar = isSender ? data.getR_avatar() : data.getS_avatar();
        // All three picks use the same isSender flag, so the avatar and id always belong to one
        // side while the status comes from the other.
        int myStatus = isSender ? data.getS_status() : data.getR_status();

        ImageLoader.getInstance().displayImage(otherAvatar, holder.mAvatarView, ImageLoadOptions.DISPLAY_ROUND_OPTIONS);
        // An empty id is the system administrator, as in MessageDetailActivity's title.
        holder.mNameView.setText(TextUtils.isEmpty(otherId) ? "系统管理员" : otherId);
        holder.mContentView.setText(data.getLastcontent());
        // When lasttime is empty the row falls back to itime, so a conversation with no last time
        // still shows a time.
        holder.mTimeView.setText(TextUtils.isEmpty(data.getLasttime()) ? data.getItime() : data.getLasttime());
        // Both visibilities are set because a recycled row keeps the previous conversation's dot
        // state.
        holder.ivRed.setVisibility(myStatus == 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private static class ViewHolder {
        ImageView mAvatarView;
        TextView mNameView;
        TextView mContentView;
        TextView mTimeView;
        ImageView ivRed;
    }
}
