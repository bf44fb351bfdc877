/*
 * Fills a grid of image upload slots, choosing the layout by each item's type and the picture by
 * its upload status. getItemViewType maps type 1 to a detail layout and every other type to a
 * layout with a title, and getView inflates a new view on every call instead of reusing
 * convertView.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.data.UpLoadImgData;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class UpLoadImgListAdapter extends XwcBaseAdapter<UpLoadImgData>{

	Context mContext;
	
	public UpLoadImgListAdapter(Context context)
	{
		super(context);
	}
	public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        UpLoadImgData data = (UpLoadImgData) getItem(position);
        if (getItemViewType(position) == 1) {
            view = mLayoutInflater.inflate(R.layout.gridview_item_uploadimgdetail, null);
        } else {
            view = mLayoutInflater.inflate(R.layout.gridview_item_uploadimg, null);
            TextView title = (TextView) view.findViewById(R.id.tv_imgtitle);
            title.setText(data.getTitle());
        }
        ImageView ib = (ImageView) view.findViewById(R.id.ib_upload);
        String imgurl = data.getUrl();
        // Status 0 shows the upload placeholder, 4 a fixed picture and 1 the uploading picture; 5
        // and 2 load the url with different loader options, and 3 loads the url or falls back to
        // the placeholder when it is null. Any other status keeps the layout's own image.
        if (data.getStatus() == 0) {
            ib.setImageResource(R.drawable.zcrw_shangchuantupian);
        } else if (data.getStatus() == 4) {
            ib.setImageResource(R.drawable.rwxq_tupian);
        } else if (data.getStatus() == 5) {//默认值
            ImageLoader.getInstance().displayImage(imgurl, ib, ImageLoadOptions.LOADING_OPTIONS);
        } else if (data.getStatus() == 1) {//正在上传图片
            ib.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
        } else if (data.getStatus() == 2) {//上传完成
            ImageLoader.getInstance().displayImage(imgurl, ib, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
        } else if (data.getStatus() == 3) {//重新上传
            if (imgurl != null) {
                ImageLoader.getInstance().displayImage(imgurl, ib, ImageLoadOptions.LOADING_OPTIONS);
            } else {
                ib.setImageResource(R.drawable.zcrw_shangchuantupian);
            }
        }

        return view;
    }
	
    private static final int WITCH_TYPE_MAIN = 0;
    private static final int WITCH_TYPE_IMG = 1;
	@Override
	public int getItemViewType(int position) {
		UpLoadImgData data = (UpLoadImgData) getItem(position);
		 // Type 1 returns WITCH_TYPE_IMG; every other type, including 0, returns WITCH_TYPE_MAIN.
		 if (data.getType() == 1) {
	            return WITCH_TYPE_IMG;//1
	        } else {
	            return WITCH_TYPE_MAIN;//0
	        }
	}
}
