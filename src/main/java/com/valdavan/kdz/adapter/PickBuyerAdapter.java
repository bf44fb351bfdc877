/*
 * Lists selectable buyer accounts followed by one extra row of requirement text for the current
 * task type. getCount reports one row more than the data holds, getView turns the last position
 * into that message row, and every other position is bound from the item at the same index. The
 * task type given to the constructor is kept for the adapter's whole life and decides both how
 * buyer rows are labelled and which title and message the last row shows.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.data.BuyerData;
import com.valdavan.kdz.utils.TaskDataUtil;

/**
 * 类说明 选择买号列表适配器
 */
public class PickBuyerAdapter extends XwcBaseAdapter<BuyerData> {
	/**
	 * Task type id handed to TaskDataUtil for the flow-task check and the title, and to
	 * getTaskTypeMessageString for the message text.
	 */
	int mTaskType;

	public PickBuyerAdapter(Context context ,int taskstype) {
		super(context);
		mTaskType = taskstype;
	}

	private static class ViewHolder {
		private ImageView mIconView;
		private TextView mBuyerDteailView;
	}

	@Override
	public int getCount() {
		// The extra row is the requirement message: with 3 buyers this returns 4, so positions 0
		// to 2 are buyers and position 3 is the message.
		return super.getCount() + 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view, messageView,titileView;

		if (position != getCount() -1) {
			view = convertView;
			// The message row is inflated without a tag, so a recycled message view fails this
			// check and a fresh buyer row is inflated instead.
			if (view != null && view.getTag() != null) {
				holder = (ViewHolder) view.getTag();
			} else {
			view = mLayoutInflater.inflate( R.layout.listview_item_pickbuyerlist, null);
				holder = new ViewHolder();
				holder.mBuyerDteailView = (TextView) view.findViewById(R.id.tv_buyer_detail);
				holder.mIconView = (ImageView) view.findViewById(R.id.iv_icon);
				view.setTag(holder);
			}

			// The item is read even at position 0, so the first data entry supplies the icon of
			// the fixed all-tasks row.
			BuyerData data = (BuyerData) getItem(position);
			if(data.getType()==1){
                holder.mIconView.setImageResource(R.drawable.rwgl_wangwang);
            }else{
                holder.mIconView.setImageResource(R.drawable.bdmh_meilishuologo);
            }
			if (position != 0) {
				String buyerName = data.getTbuser();
				int status = data.getStatus();
				String statusString = data.getPickStatusString();
				int dayNum = data.getDaynum();
				int weekNum = data.getWeeknum();
				int monthNum = data.getMouthnum();

				if(status == 1){
					if(!TaskDataUtil.isFlowTask(mTaskType)){
					// Normal colour only when the month, week and day counts are all positive;
					// counts of 5, 2 and 0 give the gray colour.
					if (dayNum > 0 && weekNum > 0 && monthNum > 0) {
						holder.mBuyerDteailView.setTextColor(mContext.getResources().getColor(R.color.textcolor_button_normal));
					} else {
						holder.mBuyerDteailView.setTextColor(mContext.getResources().getColor(R.color.textcolor_pickbuyer_gray));
					}
					String detailNumString = TaskDataUtil.getDetailNumString(monthNum, weekNum, dayNum);
					holder.mBuyerDteailView.setText(String.format("%s %s", buyerName, detailNumString));
					}else{
						holder.mBuyerDteailView.setTextColor(mContext.getResources().getColor(R.color.textcolor_button_normal));
						holder.mBuyerDteailView.setText(buyerName);
					}
				}else{
					// Any status other than 1 shows the name with the status string in brackets.
					holder.mBuyerDteailView.setText(String.format("%s (%s)", buyerName,statusString));
				}
			} else {//第一项固定为全部任务
				holder.mBuyerDteailView.setText("全部任务");
			}
		} else {//提示文本
			// Inflated fresh on each call and given no tag, which keeps it out of the buyer-row
			// reuse path.
			view = mLayoutInflater.inflate( R.layout.listview_item_pickbuyerlist_meaasge, null);
			messageView = view.findViewById(R.id.tv_message);
			((TextView)messageView).setText(getTaskTypeMessageString(mTaskType));
			titileView = view.findViewById(R.id.tv_message_title);
			((TextView)titileView).setText(TaskDataUtil.getTaskTypeString(mTaskType)+ "要求");
		}
		return view;
	}

	/**
	 * Returns a fixed multi-line rule text for ids 1, 2, 6, 99 and 88, and an empty string for any
	 * other id.
	 */
	public static String getTaskTypeMessageString(int tasktypeid) {
		String message = "";
		if (tasktypeid == 1) {
			message = "1、必须按照关键词搜索，不能搜索店铺名、其他关键词、卡价格地区等。\n"
					+ "2、浏览时间要求主宝贝头部与尾部的截图时间满3分钟，注意提交图片的顺序。\n" 
					+ "3、填写实际付款价格务必准确，避免造成返款不能到账的问题。\n" 
					+ "4、排序方式为综合直通车的任务，必须选择综合排序进行搜索，搜索列表展示的主图左上角有红色”hot“标志的为直通车商品。";
		} else if (tasktypeid == 2) {
			message = "1、必须通过淘宝官方网址 www.taobao.com 进行搜索，否则容易造成淘宝客纠纷。\n"
					+ "2、注意电脑单需要在电脑上操作,手机拍照，不是手机上操作。\n"
					+ "3、排序方式为综合直通车的任务，必须选择综合排序进行搜索，搜索结果页面右侧与下方为直通车列表，具体位置请仔细查看商家备注";
		} else if (tasktypeid == 6) {
			message = "1、必须下载“手机天猫”APP做任务。 \n2、其它操作要求与手机淘宝任务相同。";
		} else if (tasktypeid == 99) {
			message = "1、注意不能使用花呗付款。\n"
					+ "2、专属任务中包括了手机淘宝任务、电脑淘宝任务、手机天猫任务、特别任务。\n"
					+ "3、排序方式为综合直通车的任务，必须选择综合排序进行搜索，搜索列表展示的主图左上角有红色”hot“标志的为直通车商品。";
		} else if (tasktypeid == 88) {
			message = "1、账号必须绑定用户属性，例如：性别、年龄、信誉、地区等。\n"
					+ "2、专属浏览任务包括手机浏览任务、电脑浏览任务、特别浏览任务，务必留意操作要求。\n"
					+ "3、排序方式为综合直通车的任务，必须选择综合排序进行搜索，搜索列表展示的主图左上角有红色”hot“标志的为直通车商品。";
		}
		return message;
	}

}
