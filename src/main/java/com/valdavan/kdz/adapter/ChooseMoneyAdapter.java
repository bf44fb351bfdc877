/*
 * Renders MoneyData items as rows showing the trade name and the price. The price is passed
 * through Util.doubleTrans and gets 金 appended.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.data.MoneyData;
import com.valdavan.kdz.utils.Util;

/**
 * 兑换金额列表: 名称和所需金数
 */
public class ChooseMoneyAdapter extends XwcBaseAdapter<MoneyData> {

    public ChooseMoneyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A convertView is reused only when it carries a ViewHolder tag. Otherwise a new row is
        // inflated and both text views are looked up once and kept in the tag.
        if (convertView == null || convertView.getTag() == null) {
            convertView = mLayoutInflater.inflate(R.layout.listview_item_money, null);
            holder = new ViewHolder();
            holder.mNameView = (TextView) convertView.findViewById(R.id.tv_tradename);
            holder.mPriceView = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MoneyData data = getItem(position);
        holder.mNameView.setText(data.getTradename());
        // The text is whatever Util.doubleTrans returns for the price, followed by 金.
        holder.mPriceView.setText(Util.doubleTrans(data.getPrice()) + "金");
        return convertView;
    }

    private static class ViewHolder {
        TextView mNameView;
        TextView mPriceView;
    }
}
