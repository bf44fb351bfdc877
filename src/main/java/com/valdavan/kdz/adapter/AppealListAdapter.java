/*
 * Binds appeal records into list rows through a cached view holder. The title combines the appeal
 * type with the status, shown in blue when the status text is "进行中" and in grey otherwise. A red
 * marker's visibility is chosen from one of two flags selected by mSort, and a status of 2 always
 * hides the marker.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.data.AppeallistNewData;

public class AppealListAdapter extends XwcBaseAdapter<AppeallistNewData> {

	/**
	 * Selects which flag drives the red marker: 1 checks getBeuserback and 2 checks getUserback.
	 * With any other value, a recycled row keeps its previous marker visibility unless the status
	 * is 2.
	 */
	private int mSort = 1;

	public AppealListAdapter(Context context) {
		super(context);
	}

	public int getmSort() {
		return mSort;
	}

	public void setmSort(int mSort) {
		this.mSort = mSort;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder viewHolder;
		// A row without a tag is re-inflated, so only rows this adapter built are reused.
		if (v == null || v.getTag() == null) {
			v = mLayoutInflater.inflate(R.layout.listview_item_appeal_new, null);
			viewHolder = new ViewHolder();
			viewHolder.mTitleView = (TextView) v.findViewById(R.id.tv_title);
			viewHolder.mDetailView = (TextView) v.findViewById(R.id.tv_detail);
			viewHolder.mStatusView = (TextView) v.findViewById(R.id.tv_status);
			viewHolder.mDateView = (TextView) v.findViewById(R.id.tv_date);
			viewHolder.ivRed = (ImageView) v.findViewById(R.id.iv_red);
			v.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) v.getTag();
		}

		AppeallistNewData data = (AppeallistNewData) getItem(position);
		viewHolder.mTitleView.setText("类型：" + data.getAppealtype());
		viewHolder.mDetailView.setText("任务编号：" + data.getOrderid());
		viewHolder.mStatusView.setText(data.getStatusString());


		// The HTML title overwrites the plain one set above, adding the status in parentheses and
		// colouring it by whether the appeal is in progress.
		if (data.getStatusString().equals("进行中")) {
			viewHolder.mTitleView.setText(Html.fromHtml("类型：" + data.getAppealtype() + "<font color='#009bdf'>(" + data.getStatusString() + ")</font>"));
		} else {
			viewHolder.mTitleView.setText(Html.fromHtml("类型：" + data.getAppealtype() + "<font color='#b1b2b3'>(" + data.getStatusString() + ")</font>"));
		}

		if(mSort == 1) {
			// A flag value of 0 shows the marker, and any other value hides it.
			if (data.getBeuserback() == 0 ) {
				viewHolder.ivRed.setVisibility(View.VISIBLE);
			} else {
				viewHolder.ivRed.setVisibility(View.GONE);
			}

		} else if (mSort == 2) {

			if (data.getUserback() == 0 ) {
				viewHolder.ivRed.setVisibility(View.VISIBLE);
			} else {
				viewHolder.ivRed.setVisibility(View.GONE);
			}
		}

		// Status 2 hides the marker regardless of mSort, overriding the choice made just above.
		if (data.getStatus() == 2) {
			viewHolder.ivRed.setVisibility(View.GONE);
		}

		viewHolder.mDateView.setText(data.getItime());
		return v;
	}

	private static class ViewHolder {

		TextView mTitleView;
		TextView mDetailView;
		TextView mStatusView;
		TextView mDateView;
		ImageView ivRed;
	}
}
