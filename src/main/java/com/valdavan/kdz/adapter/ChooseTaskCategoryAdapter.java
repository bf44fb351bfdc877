/*
 * Binds each OrderlistNumData to a task-category row with an icon, name, remark and an optional
 * count of orders that can be taken. The icon comes from the item's image url, or from its task
 * type when there is no url. Rows are recycled through a ViewHolder kept in the view's tag, and
 * items are read from the list that XwcBaseAdapter holds.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.data.OrderlistNumData;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 任务分类列表: 图标、名称、说明和可接数量
 */
public class ChooseTaskCategoryAdapter extends XwcBaseAdapter<OrderlistNumData> {

    public ChooseTaskCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a tag is inflated again, because the holder lookups below depend
        // on the tag. Inflating with a null parent leaves the row's layout params to the ListView.
        if (convertView == null || convertView.getTag() == null) {
            convertView = mLayoutInflater.inflate(R.layout.listview_item_taskcategory, null);
            holder = new ViewHolder();
            holder.mIconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.mNameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mRemarkView = (TextView) convertView.findViewById(R.id.tv_remark);
            holder.mCountView = (TextView) convertView.findViewById(R.id.tv_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderlistNumData data = getItem(position);
        // Without an image url the row shows the task type's own icon.
        if (TextUtils.isEmpty(data.getTask_img())) {
            holder.mIconView.setImageDrawable(TaskDataUtil.getTaskTypeDrawable(data.getTask_type()));
        } else {
            // The image is loaded asynchronously by the shared ImageLoader using the list's
            // loading options, so the row can show before the picture arrives.
            ImageLoader.getInstance().displayImage(data.getTask_img(), holder.mIconView, ImageLoadOptions.LOADING_OPTIONS);
        }
        holder.mNameView.setText(data.getTask_name());
        holder.mRemarkView.setText(data.getTask_remark());
        // Web-page categories (isurl 1) carry no count.
        if (TextUtils.isEmpty(data.getTask_count())) {
            // GONE rather than INVISIBLE, so the row keeps no space for the count. The VISIBLE
            // branch must switch it back, because a recycled row keeps whatever visibility it had
            // before.
            holder.mCountView.setVisibility(View.GONE);
        } else {
            holder.mCountView.setVisibility(View.VISIBLE);
            // The count is a string and is placed as is, so a count of "12" shows 可接12单.
            holder.mCountView.setText(String.format("可接%s单", data.getTask_count()));
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView mIconView;
        TextView mNameView;
        TextView mRemarkView;
        TextView mCountView;
    }
}
