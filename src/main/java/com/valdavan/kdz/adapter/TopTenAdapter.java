/*
 * Shows a ranking list where each row has its 1-based rank, a money amount with a fixed suffix and
 * a user name. The first three ranks replace the number with a medal image and show the amount in
 * green.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.data.TopTenData;

public class TopTenAdapter extends XwcBaseAdapter<TopTenData> {

    public TopTenAdapter(Context context) {
        super(context);
    }

    private static class ViewHolder {
        TextView mTopNumView;
        TextView mMoneyView;
        TextView mUserNameView;
        /**
         * Background and text colours as inflated, captured once so a recycled row can be reset
         * before the top-three overrides.
         */
        Drawable mDefaultTopNumBackground;
        ColorStateList mDefaultMoneyColors;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopTenAdapter.ViewHolder viewHolder;
        View mView;
        // Views are inflated only here, so any non-null convertView carries the ViewHolder tag.
        if (convertView == null) {
            viewHolder = new TopTenAdapter.ViewHolder();
            mView = mLayoutInflater.inflate(R.layout.listview_item_topten, null);
            viewHolder.mTopNumView = (TextView) mView.findViewById(R.id.tv_topnum);
            viewHolder.mMoneyView = (TextView) mView.findViewById(R.id.tv_moneycount);
            viewHolder.mUserNameView = (TextView) mView.findViewById(R.id.tv_username);
            viewHolder.mDefaultTopNumBackground = viewHolder.mTopNumView.getBackground();
            viewHolder.mDefaultMoneyColors = viewHolder.mMoneyView.getTextColors();
            mView.setTag(viewHolder);
        } else {
            mView = convertView;
            viewHolder = (TopTenAdapter.ViewHolder) mView.getTag();
        }

        TopTenData data = (TopTenData) getItem(position);
        viewHolder.mTopNumView.setText(String.valueOf(position+1));
        // Resetting first matters: a view recycled from rank 1 would otherwise keep its medal when
        // reused for rank 5, which should show a plain "5".
        viewHolder.mTopNumView.setBackgroundDrawable(viewHolder.mDefaultTopNumBackground);
        viewHolder.mMoneyView.setTextColor(viewHolder.mDefaultMoneyColors);

        // Positions 0, 1 and 2 map to ranks 1, 2 and 3, each clearing the number and setting its
        // own medal drawable.
        if(position+1==1 ){
            viewHolder.mTopNumView.setText("");
            viewHolder.mTopNumView.setBackgroundResource(R.drawable.qiandao_1);
            viewHolder.mMoneyView.setTextColor(parent.getResources().getColor(R.color.textcolor_topten_green));
        }

        if(position+1==2 ){
            viewHolder.mTopNumView.setText("");
            viewHolder.mTopNumView.setBackgroundResource(R.drawable.qiandao_2);
            viewHolder.mMoneyView.setTextColor(parent.getResources().getColor(R.color.textcolor_topten_green));
        }

        if(position+1 ==3){
            viewHolder.mTopNumView.setText("");
            viewHolder.mTopNumView.setBackgroundResource(R.drawable.qiandao_3);
            viewHolder.mMoneyView.setTextColor(parent.getResources().getColor(R.color.textcolor_topten_green));
        }

        viewHolder.mMoneyView.setText(String.valueOf(data.getMoney()) + "金");
        viewHolder.mUserNameView.setText(data.getUsername());

        return mView;
    }
}
