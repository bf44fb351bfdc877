/*
 * Renders one account ledger entry per row: its type text, time, signed amount coloured by
 * direction, and the balance after it. Rows are recycled through a tagged ViewHolder, and every
 * field is rewritten on each bind.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.data.MoneyHistoryData;

/**
 * 账户流水列表
 */
public class MoneyHistoryAdapter extends XwcBaseAdapter<MoneyHistoryData> {

    public MoneyHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = mLayoutInflater.inflate(R.layout.listview_item_moneyhistory, null);
            holder = new ViewHolder();
            holder.mTypeView = (TextView) convertView.findViewById(R.id.tv_type);
            holder.mDateView = (TextView) convertView.findViewById(R.id.tv_date);
            holder.mMoneyView = (TextView) convertView.findViewById(R.id.tv_money);
            holder.mRestMoneyView = (TextView) convertView.findViewById(R.id.tv_restmoney);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MoneyHistoryData data = getItem(position);
        holder.mTypeView.setText(data.getTypeString());
        holder.mDateView.setText(data.getItime());
        // As on the detail screen: zero and gains get a "+", losses keep their minus sign and
        // are drawn in the second colour.
        if (data.getMoney() >= 0) {
            // Zero also gets a plus here. A negative value prints its own minus through
            // String.valueOf in the other branch, so no sign is ever added twice.
            holder.mMoneyView.setText("+" + data.getMoney());
            // The colour is set in both branches because a recycled row keeps the previous entry's
            // colour.
            holder.mMoneyView.setTextColor(mContext.getResources().getColor(R.color.textcolor_money_in));
        } else {
            holder.mMoneyView.setText(String.valueOf(data.getMoney()));
            holder.mMoneyView.setTextColor(mContext.getResources().getColor(R.color.textcolor_money_out));
        }
        // The balance is shown unformatted after 余额:, as it comes from getRestmoney.
        holder.mRestMoneyView.setText("余额:" + data.getRestmoney());
        return convertView;
    }

    private static class ViewHolder {
        TextView mTypeView;
        TextView mDateView;
        TextView mMoneyView;
        TextView mRestMoneyView;
    }
}
