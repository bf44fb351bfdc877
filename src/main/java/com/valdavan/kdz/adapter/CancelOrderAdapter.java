/*
 * Shows cancelled tasks as rows with shop name, task id, cancel time, cancel remark and product
 * picture, recycling rows through a ViewHolder stored as the view tag. The first unReadNum
 * positions get a mark icon, so only the top rows can be marked. setUnReadNum only stores the
 * count, and the marks change on the next bind, such as after notifyDataSetChanged.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 撤销任务列表的adapter
 * 
 */
public class CancelOrderAdapter extends XwcBaseAdapter<TaskData> {

	/**
	 * Number of leading rows to mark; e.g. 3 marks positions 0, 1 and 2, while 0 or a negative
	 * value marks none.
	 */
	private int unReadNum = 0; //未读数量
	
	public CancelOrderAdapter(Context context) {
		
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder ;
		// The item is read before inflation; the row is then filled from it regardless of whether
		// the view was recycled.
		TaskData taskData = (TaskData) getItem(position);
		if (convertView == null || convertView.getTag() == null) {
			convertView = mLayoutInflater.inflate(
					R.layout.listview_item_cancelorder, null);
			viewHolder = new ViewHolder();
			viewHolder.mShopNameView = (TextView) convertView
					.findViewById(R.id.iv_shopname);
			viewHolder.mOrderIdView = (TextView) convertView
					.findViewById(R.id.tv_orderid);
			viewHolder.mCancelTimeView = (TextView) convertView
					.findViewById(R.id.tv_canceltime);
			viewHolder.mCancelType = (TextView) convertView
					.findViewById(R.id.tv_canceltype);
			viewHolder.mProductView = (ImageView) convertView
					.findViewById(R.id.iv_product);
			viewHolder.ivMark = (ImageView) convertView.findViewById(R.id.iv_mark);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Both branches set visibility, so a recycled row never keeps a mark from its previous
		// position.
		if (position < unReadNum) {
			viewHolder.ivMark.setVisibility(View.VISIBLE);
		} else {
			viewHolder.ivMark.setVisibility(View.GONE);
		}
		
		// With no picture URL nothing is loaded, and the row's product image is cleared.
		if(!TextUtils.isEmpty(taskData.getPic())) {
			ImageLoader.getInstance().displayImage(taskData.getPic(), viewHolder.mProductView, ImageLoadOptions.LOADING_OPTIONS);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(viewHolder.mProductView);
			viewHolder.mProductView.setImageDrawable(null);
		}
		
		viewHolder.mShopNameView.setText(taskData.getTbshopname());
		// Plain concatenation prints a null field as the text null.
		viewHolder.mOrderIdView.setText("订单编号: " + taskData.getId());
		viewHolder.mCancelTimeView.setText("撤销时间: " + taskData.getExpire_time());
		viewHolder.mCancelType.setText("撤销原因: " + taskData.getCancelremark());
		
		return convertView;
	}
	
	public int getUnReadNum() {
		return unReadNum;
	}

	/**
	 * Does not refresh the list; visible rows keep their marks until they are bound again.
	 */
	public void setUnReadNum(int unReadNum) {
		this.unReadNum = unReadNum;
	}

	private static class ViewHolder {
		TextView mShopNameView;// 店铺名字
		TextView mOrderIdView;// 订单编号
		TextView mCancelType;// 撤销原因
		TextView mCancelTimeView;
		ImageView mProductView;// 商品图片
		ImageView ivMark;
	} 
	
	
}
