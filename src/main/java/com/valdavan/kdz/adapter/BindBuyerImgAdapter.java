/*
 * Shows a list of image upload slots, each with a title and an image chosen by its upload code: a
 * loaded URL, a placeholder, or fixed drawables for codes 1 and 2. The adapter reads straight from
 * the list passed to its constructor, and setNewData replaces that list's contents in place and
 * refreshes the views. Rows are recycled through a ViewHolder stored as the view tag.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.data.BimgData;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BindBuyerImgAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Replaced by the constructor's list; rows are read from that same list object, so the
	 * caller's later changes to it show after a refresh.
	 */
	private List<BimgData> _dataList = new ArrayList<BimgData>();

	@Override
	public int getCount() {
		return _dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return _dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so the same id can name a different slot after setNewData.
		return position;
	}

	public BindBuyerImgAdapter(Context context,List<BimgData> _dataList){
		this.context = context;
		this._dataList = _dataList;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A non-null recycled view is assumed to carry a ViewHolder tag.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_bindbuyer_img, null, false);
			holder.imageTitle = (TextView) convertView.findViewById(R.id.tv_title);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// 0 loads the URL, or a placeholder when it is empty. 1 and 2 show fixed drawables. 3
		// loads only a non-empty URL, and other codes set nothing. In both of those cases the
		// view is cleared so a recycled view does not keep its previous image.
		switch (_dataList.get(position).getUploadCode()) {
		case 0:
			if(!TextUtils.isEmpty(_dataList.get(position).getPicUrl())){
				ImageLoader.getInstance().displayImage(_dataList.get(position).getPicUrl(), holder.imageView,
		 				ImageLoadOptions.LOADING_OPTIONS);
			}else{
				// Code 0 with an empty URL shows the upload placeholder.
				holder.imageView.setImageResource(R.drawable.zcrw_shangchuantupian);
			}
			break;
		case 1:
			holder.imageView.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
			break;
		case 2:
			holder.imageView.setImageResource(R.drawable.zcrw_tupianshangchuangshibai);
			break;
		case 3:
			if(!TextUtils.isEmpty(_dataList.get(position).getPicUrl())){
				ImageLoader.getInstance().displayImage(_dataList.get(position).getPicUrl(), holder.imageView,
		 				ImageLoadOptions.LOADING_OPTIONS);
			}else{
				// Cancelling first keeps a load still pending from the view's previous row from
				// filling it later.
				ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
				holder.imageView.setImageDrawable(null);
			}
			break;
		default:
			ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
			holder.imageView.setImageDrawable(null);
			break;
		}
		// The title is set for every upload code, including unknown ones.
		holder.imageTitle.setText(_dataList.get(position).getPicShowName());
		return convertView;
	}
	
	/**
	 * newData is copied before clear(), so passing the very list held here keeps its rows.
	 */
	public void setNewData(List<BimgData> newData){
		// With a null list from the constructor this does nothing; a null newData throws from the
		// ArrayList copy.
		if(_dataList != null){
			List<BimgData> copy = new ArrayList<BimgData>(newData);
			_dataList.clear();
			_dataList.addAll(copy);
			this.notifyDataSetChanged();
		}
		
	}
	class ViewHolder{
		private ImageView imageView;
		private TextView imageTitle;
	}
}
