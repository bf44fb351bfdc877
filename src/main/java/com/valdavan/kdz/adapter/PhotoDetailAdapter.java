/*
 * Pages a list of image urls for a full-screen viewer, creating one FIT_CENTER ImageView per page
 * on demand and loading the original image into it. ViewPager calls instantiateItem and
 * destroyItem as pages enter and leave its window, and setPrimaryItem as the current page settles.
 * The adapter turns repeated primary calls into a single change notice per new position.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valdavan.kdz.image.ImageLoadOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 全屏图片查看器的适配器: 每页显示一个url的原图
 * The listener hears of each page that becomes the current one, the first included.
 */
public class PhotoDetailAdapter extends PagerAdapter {

    public interface OnItemChangeListener {
        void onItemChange(int currentPosition);
    }

    private List<String> mItems;
    private Context mContext;
    private OnItemChangeListener mOnItemChangeListener;
    /**
     * -1 matches no page, so the first setPrimaryItem call always notifies, position 0 included.
     */
    private int mCurrentPosition = -1;

    public PhotoDetailAdapter(List<String> items, Context context) {
        mItems = items;
        mContext = context;
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        mOnItemChangeListener = listener;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The view is added at full size. The page view itself serves as the key object, which is
        // why isViewFromObject compares identity.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageLoader.getInstance().displayImage(mItems.get(position), imageView, ImageLoadOptions.LOADING_ORIGIN_OPTIONS);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager can call setPrimaryItem repeatedly for the same page, so without this check
        // the listener would hear about one page many times.
        if (position != mCurrentPosition) {
            mCurrentPosition = position;
            if (mOnItemChangeListener != null) {
                mOnItemChangeListener.onItemChange(position);
            }
        }
    }
}
