/*
 * Renders each bound buyer account as a row showing a round platform icon, the account name and
 * today's accepted task counts against their limits. Rows are recycled through a tagged view
 * holder.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.data.BindBuyerAccData;
import com.valdavan.kdz.utils.TaskDataUtil;

public class BindBuyerAccAdapter extends XwcBaseAdapter<BindBuyerAccData> {

	public BindBuyerAccAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder viewHolder;
		// A row without a tag is re-inflated, so only rows this adapter built are reused.
		if (v == null || v.getTag() == null) {
			v = mLayoutInflater.inflate(R.layout.listview_item_bindbuyer_acc, null);
			viewHolder = new ViewHolder();
			viewHolder.mIconView = (ImageView) v.findViewById(R.id.icon_plat);
			viewHolder.mBuyerNameView = (TextView) v.findViewById(R.id.tv_buyer_name);
			viewHolder.mBuyerNumView = (TextView) v.findViewById(R.id.tv_num);
			v.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) v.getTag();
		}

		BindBuyerAccData data = (BindBuyerAccData) getItem(position);
		int plat = data.getPlat();
		viewHolder.mIconView.setImageDrawable(
				TaskDataUtil.getPlatDrawableRound(plat));
		viewHolder.mBuyerNameView.setText(data.getTbuser());
		// Platform 1 also shows browse counts. For example, daynum 3, limit 5, browse 1 and browse
		// limit 10 give "今日已接垫付3/5单,浏览1/10单", while other platforms show only the first pair.
		if (plat == 1) {
			viewHolder.mBuyerNumView.setText(String.format("今日已接垫付%d/%d单," +
							"浏览%d/%d单",
					data.getDaynum(), data.getLimit_daynum(),
					data.getDaynum_flow(), data.getLimit_daynum_flow()));
		} else {
			viewHolder.mBuyerNumView.setText(String.format("今日已接垫付%d/%d单",
					data.getDaynum(), data.getLimit_daynum()));
		}

		return v;
	}

	public static class ViewHolder {

		ImageView mIconView;
		TextView mBuyerNameView;
		TextView mBuyerNumView;
	}
}
