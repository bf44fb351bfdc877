/*
 * Binds each bound buyer account in a list to a recycled row, showing its address, contact, phone,
 * account name and platform icon, then picking a status label, status colour, reason line, edit
 * icon and frozen overlay from the account's status codes. getView inflates the row once and
 * caches its child views in a ViewHolder, along with the reason text's original colours and the
 * content layout's original background, then reuses them on later binds. Each bind first resets
 * the reason, freeze icon and background to those cached originals, so the status branches only
 * set what differs. The branching checks status first, then the platform type, then Level_status,
 * Recaddr_status and Hb_status in a fixed priority order.
 */
package com.valdavan.kdz.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valdavan.kdz.R;
import com.valdavan.kdz.data.BuyerData;
import com.valdavan.kdz.utils.TaskDataUtil;

/**
 * 绑定买号列表
 * 
 */
public class BindBuyerAdapter extends XwcBaseAdapter<BuyerData> {

	int mType;

	/**
	 * Stores type in mType; the context goes to the base adapter, whose mLayoutInflater getView
	 * uses.
	 */
	public BindBuyerAdapter(Context context, int type) {
		super(context);
		mType = type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A recycled view without a tag is re-inflated like a missing one, because the else branch
		// needs the tag to hold a ViewHolder.
		if (convertView == null || convertView.getTag() == null) {
			// With a null parent, the layout_ attributes on the XML root are not applied to the
			// inflated row.
			convertView = mLayoutInflater.inflate(
					R.layout.listview_item_bindbuyer_new, null);
			viewHolder = new ViewHolder();
			viewHolder.mBuyerid = (TextView) convertView
					.findViewById(R.id.tv_buyer);
			viewHolder.mStatus = (TextView) convertView
					.findViewById(R.id.tv_status);
			viewHolder.mType = (ImageView) convertView
					.findViewById(R.id.iv_type);
			viewHolder.mAddress = (TextView) convertView
					.findViewById(R.id.tv_address);
			viewHolder.mTel = (TextView) convertView.findViewById(R.id.tv_tel);
			viewHolder.mPerson = (TextView) convertView
					.findViewById(R.id.tv_ctperson);
			viewHolder.mReason = (TextView) convertView
					.findViewById(R.id.tv_reason);
			viewHolder.mEditIcon = (ImageView) convertView
					.findViewById(R.id.iv_edit_icon);
			viewHolder.mLayout = (RelativeLayout) convertView
					.findViewById(R.id.layout_content);
			viewHolder.mFreezeView = (ImageView) convertView.findViewById(R.id.iv_freeze);
			// Captured once per inflated row, before any bind recolours mReason, so every bind can
			// restore the layout's own reason colours after the status 2 branch has overridden
			// them.
			viewHolder.mReasonColors = viewHolder.mReason.getTextColors();
			Drawable background = viewHolder.mLayout.getBackground();
			// Only the constant state is kept, so each bind can build a fresh copy of the original
			// background and drop the translucent black one that the frozen branch sets; a layout
			// with no background stores null and gets none back.
			viewHolder.mLayoutBackground = background == null ? null : background.getConstantState();
			convertView.setTag(viewHolder);
		} else {
			// Reuses the holder cached on the recycled row and skips the findViewById lookups.
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Rows are recycled through the holder. A view this call does not set keeps what the row
		// last bound to it left. That includes the mStatus text colour. mReason visibility and
		// colour, mFreezeView and the background are reset before the status branches.
		BuyerData buyerData = (BuyerData) getItem(position);

		// Parts are joined without separators, and String.format prints a null part as the text
		// null; e.g. province A, city B, county null and address C give 收货地址:ABnullC.
		viewHolder.mAddress
				.setText(String.format(
						"收货地址:%s%s%s%s",
						buyerData.getProvince(),
						buyerData.getCity(),
						buyerData.getCounty(),
						buyerData.getAddress()));
		// Falls back to getCname when getReceivename is null or empty.
		viewHolder.mPerson
				.setText(String.format(
						"联系人:%s",
						TextUtils.isEmpty(buyerData.getReceivename()) ? buyerData
								.getCname() : buyerData.getReceivename()));
		viewHolder.mTel.setText(String.format("手机:%s", buyerData.getTel()));
		viewHolder.mBuyerid.setText(buyerData.getTbuser());
		// This default text stays visible for status 0, for unknown status values, and for any
		// code combination the branches below do not match; e.g. type 1, Level_status 2, both
		// Tbhisorderid and Tbcategory set, Recaddr_status 0 and Hb_status 0 sets no label.
		viewHolder.mStatus.setText(buyerData.getStatusString());
		// Platform icon for the account's type, supplied by TaskDataUtil.
		viewHolder.mType.setImageDrawable(TaskDataUtil
				.getPlatDrawableBindBuyer(buyerData.getType()));
		Log.e("data", JSONObject.toJSONString(buyerData));
		viewHolder.mReason.setVisibility(View.GONE);
		viewHolder.mReason.setTextColor(viewHolder.mReasonColors);
		viewHolder.mFreezeView.setVisibility(View.GONE);
		viewHolder.mLayout.setBackgroundDrawable(viewHolder.mLayoutBackground == null ? null
				: viewHolder.mLayoutBackground.newDrawable());
		
		// 账号通过
		if (buyerData.getStatus() == 1) {
			// Type 1 handles Level_status 0 to 3; any other level sets neither text, status colour
			// nor edit icon.
			if (buyerData.getType() == 1) {// 淘宝类
				if (buyerData.getLevel_status() == 0) {
					// 账号通过,资料待完善
					viewHolder.mStatus.setText("账号通过,资料待完善");
					viewHolder.mStatus.setTextColor(parent.getResources()
							.getColor(R.color.textcolor_verifing_item_bindbuyer));
					viewHolder.mEditIcon.setVisibility(View.VISIBLE);
				} else if (buyerData.getLevel_status() == 1) {
					// 账号通过,完善资料审核中
					viewHolder.mStatus.setText("账号通过,完善资料审核中");
					viewHolder.mStatus.setTextColor(parent.getResources()
							.getColor(R.color.textcolor_verifing_item_bindbuyer));
					viewHolder.mEditIcon.setVisibility(View.VISIBLE);
				} else if (buyerData.getLevel_status() == 2) {
					// Within level 2, a missing Tbhisorderid or Tbcategory outranks every
					// Recaddr_status and Hb_status value.
					if (TextUtils.isEmpty(buyerData.getTbhisorderid())
							|| TextUtils.isEmpty(buyerData.getTbcategory())) { 
						viewHolder.mStatus.setText("账号通过，买号属性未完善");
						viewHolder.mReason.setVisibility(View.GONE);
						viewHolder.mStatus
								.setTextColor(parent
										.getResources()
										.getColor(
												R.color.textcolor_verifed_orange_item_bindbuyer));
						viewHolder.mEditIcon.setVisibility(View.VISIBLE);
					} else {
						// Recaddr_status 1 or 2 is checked before Hb_status, so it hides the Hb
						// result; e.g. Recaddr_status 2 with Hb_status 2 shows the Recaddr
						// rejection, not 审核通过.
						if (buyerData.getRecaddr_status() == 1) {
							// 账号通过,收货信息审核中
							viewHolder.mStatus.setText("账号通过,收货信息审核中");
							viewHolder.mReason.setVisibility(View.GONE);
							viewHolder.mStatus
									.setTextColor(parent
											.getResources()
											.getColor(
													R.color.textcolor_verifed_orange_item_bindbuyer));
							viewHolder.mEditIcon.setVisibility(View.VISIBLE);
						} else if (buyerData.getRecaddr_status() == 2) {
							// 账号通过,收货信息审核未通过
							viewHolder.mStatus.setText("账号通过,收货信息审核未通过");
							viewHolder.mReason.setVisibility(View.VISIBLE);
							viewHolder.mReason.setText("收货信息审核未通过原因："
									+ buyerData.getRecaddr_reason());
							viewHolder.mStatus
									.setTextColor(parent
											.getResources()
											.getColor(
													R.color.textcolor_verifed_orange_item_bindbuyer));
							viewHolder.mEditIcon.setVisibility(View.VISIBLE);
						} else if (buyerData.getHb_status() == 1) {
							// 账号通过,花呗图片审核中
							viewHolder.mStatus.setText("账号通过,花呗图片审核中");
							viewHolder.mReason.setVisibility(View.GONE);
							viewHolder.mStatus
									.setTextColor(parent
											.getResources()
											.getColor(
													R.color.textcolor_verifed_orange_item_bindbuyer));
							viewHolder.mEditIcon.setVisibility(View.VISIBLE);
						} else if (buyerData.getHb_status() == 2) {
							// 审核通过
							viewHolder.mStatus.setText("审核通过");
							// Approval is the only type 1 outcome that uses the non-orange
							// verified colour and hides the edit icon.
							viewHolder.mStatus
									.setTextColor(parent
											.getResources()
											.getColor(
													R.color.textcolor_verifed_item_bindbuyer));
							viewHolder.mEditIcon.setVisibility(View.GONE);
						} else if (buyerData.getHb_status() == 3) {
							// 账号通过,花呗图片未通过
							viewHolder.mStatus.setText("账号通过,花呗图片未通过");
							viewHolder.mReason.setVisibility(View.VISIBLE);
							// The Hb rejection shows getReason, the same field the Level_status 3
							// rejection uses, while Recaddr rejections use getRecaddr_reason.
							viewHolder.mReason.setText("花呗图片未通过原因：" + buyerData.getReason());
							viewHolder.mStatus
									.setTextColor(parent
											.getResources()
											.getColor(
													R.color.textcolor_verifed_orange_item_bindbuyer));
							viewHolder.mEditIcon.setVisibility(View.VISIBLE);
						} 
					}
				} else if (buyerData.getLevel_status() == 3) {
					// 账号通过,完善资料不符
					viewHolder.mStatus.setText("账号通过,完善资料不符");
					viewHolder.mReason.setText("完善资料审核未通过原因："
							+ buyerData.getReason());
					viewHolder.mReason.setVisibility(View.VISIBLE);
					viewHolder.mStatus.setTextColor(parent.getResources()
							.getColor(R.color.textcolor_verifing_item_bindbuyer));
					viewHolder.mEditIcon.setVisibility(View.VISIBLE);
				}
			} else if (buyerData.getType() == 3) {// JD
				// Type 3 treats every Level_status outside 0, 1 and 2 as mismatched data, while
				// type 1 does so only for 3.
				if (buyerData.getLevel_status() == 0) {
					// 账号通过,资料待完善
					viewHolder.mStatus.setText("账号通过,资料待完善");
					viewHolder.mStatus.setTextColor(parent.getResources()
							.getColor(R.color.textcolor_verifing_item_bindbuyer));
					viewHolder.mEditIcon.setVisibility(View.VISIBLE);
				} else if (buyerData.getLevel_status() == 1) {
					// 账号通过,完善资料审核中
					viewHolder.mStatus.setText("账号通过,完善资料审核中");
					viewHolder.mStatus.setTextColor(parent.getResources()
							.getColor(R.color.textcolor_verifing_item_bindbuyer));
					viewHolder.mEditIcon.setVisibility(View.VISIBLE);
				} else if (buyerData.getLevel_status() == 2) {
					// Hb_status is read once, but the Recaddr_status checks below still take
					// priority; values other than 0, 1, 2, 3, 4 and 33 set nothing.
					int status = buyerData.getHb_status();// 0,1,2,3,33,4
					if (buyerData.getRecaddr_status() == 1) {
						// 账号通过,收货信息审核中
						viewHolder.mStatus.setText("账号通过,收货信息审核中");
						viewHolder.mReason.setVisibility(View.GONE);
						viewHolder.mStatus
								.setTextColor(parent
										.getResources()
										.getColor(
												R.color.textcolor_verifed_orange_item_bindbuyer));
						viewHolder.mEditIcon.setVisibility(View.VISIBLE);
					} else if (buyerData.getRecaddr_status() == 2) {
						// 账号通过,收货信息审核未通过
						viewHolder.mStatus.setText("账号通过,收货信息审核未通过");
						viewHolder.mReason.setVisibility(View.VISIBLE);
						viewHolder.mReason.setText("收货信息审核未通过原因："
								+ buyerData.getRecaddr_reason());
						viewHolder.mStatus
								.setTextColor(parent
										.getResources()
										.getColor(
												R.color.textcolor_verifed_orange_item_bindbuyer));
						viewHolder.mEditIcon.setVisibility(View.VISIBLE);
					}else if(status == 0){
						// 账号通过,实名/白条信息未提交
						viewHolder.mStatus.setText("账号通过，实名/白条信息未提交");
						viewHolder.mStatus.setTextColor(parent
								.getResources()
								.getColor(
										R.color.textcolor_verifed_orange_item_bindbuyer));
						viewHolder.mEditIcon.setVisibility(View.VISIBLE);
						// 未通过原因
						viewHolder.mReason.setVisibility(View.VISIBLE);
						viewHolder.mReason
								.setText("未通过原因：" + buyerData.getReason());
					} else if(status == 1){
						// 账号通过,实名/白条信息审核中
						viewHolder.mStatus.setText("账号通过，实名/白条信息审核中");
						viewHolder.mStatus
								.setTextColor(parent
										.getResources()
										.getColor(
												R.color.textcolor_verifed_orange_item_bindbuyer));
						viewHolder.mEditIcon.setVisibility(View.VISIBLE);
						// 未通过原因
						viewHolder.mReason.setVisibility(View.GONE);
						// The reason text is filled even though the line stays hidden, so it is
						// ready if visibility changes.
						viewHolder.mReason
								.setText("未通过原因：" + buyerData.getReason());
					}else if(status == 2){
						// 账号通过,实名未认证,白条未开通
						viewHolder.mStatus.setText("账号通过，实名未认证,白条未开通");
						viewHolder.mStatus
								.setTextColor(parent
										.getResources()
										.getColor(
												R.color.textcolor_verifed_orange_item_bindbuyer));
						viewHolder.mEditIcon.setVisibility(View.VISIBLE);
						// 未通过原因
						viewHolder.mReason.setVisibility(View.VISIBLE);
						viewHolder.mReason
								.setText("未通过原因：" + buyerData.getReason());
					}
					else if(status == 3){
						// 账号通过,白条未开通
						viewHolder.mStatus.setText("账号通过，白条未开通");
						viewHolder.mStatus
								.setTextColor(parent
										.getResources()
										.getColor(
												R.color.textcolor_verifed_orange_item_bindbuyer));
						viewHolder.mEditIcon.setVisibility(View.VISIBLE);
						// 未通过原因
						viewHolder.mReason.setVisibility(View.VISIBLE);
						viewHolder.mReason
								.setText("未通过原因：" + buyerData.getReason());
					}
					else if(status == 4){
						// 审核通过
						viewHolder.mStatus.setText("审核通过");
						// Unlike the other approved outcomes, this one uses the orange colour, and
						// its edit icon is made INVISIBLE, which keeps its space in the row,
						// instead of GONE.
						viewHolder.mStatus
								.setTextColor(parent
										.getResources()
										.getColor(
												R.color.textcolor_verifed_orange_item_bindbuyer));
						viewHolder.mEditIcon.setVisibility(View.INVISIBLE);
					}else if(status == 33){
						// 账号通过,白条审核中
						viewHolder.mStatus.setText("账号通过，白条审核中");
						viewHolder.mStatus
								.setTextColor(parent
										.getResources()
										.getColor(
												R.color.textcolor_verifed_orange_item_bindbuyer));
						viewHolder.mEditIcon.setVisibility(View.VISIBLE);
						// 未通过原因
						viewHolder.mReason.setVisibility(View.GONE);
						viewHolder.mReason
								.setText("未通过原因：" + buyerData.getReason());
					}
				} else {
					// 账号通过,完善资料不符
					viewHolder.mStatus.setText("账号通过，完善资料不符");
					viewHolder.mReason.setVisibility(View.VISIBLE);
					viewHolder.mReason.setText("完善资料审核未通过原因："
							+ buyerData.getReason());
					viewHolder.mStatus.setTextColor(parent.getResources()
							.getColor(R.color.textcolor_verifing_item_bindbuyer));
					viewHolder.mEditIcon.setVisibility(View.VISIBLE);
				}
			} else {
				// Types other than 1 and 3 check only Recaddr_status; any other value, including
				// 0, counts as approved.
				if (buyerData.getRecaddr_status() == 1) {
					// 账号通过,收货信息审核中
					viewHolder.mStatus.setText("账号通过,收货信息审核中");
					viewHolder.mReason.setVisibility(View.GONE);
					viewHolder.mStatus
							.setTextColor(parent
									.getResources()
									.getColor(
											R.color.textcolor_verifed_orange_item_bindbuyer));
					viewHolder.mEditIcon.setVisibility(View.VISIBLE);
				} else if (buyerData.getRecaddr_status() == 2) {
					// 账号通过,收货信息审核未通过
					viewHolder.mStatus.setText("账号通过,收货信息审核未通过");
					viewHolder.mReason.setVisibility(View.VISIBLE);
					viewHolder.mReason.setText("收货信息审核未通过原因："
							+ buyerData.getRecaddr_reason());
					viewHolder.mStatus
							.setTextColor(parent
									.getResources()
									.getColor(
											R.color.textcolor_verifed_orange_item_bindbuyer));
					viewHolder.mEditIcon.setVisibility(View.VISIBLE);
				} else {
					// 审核通过
					viewHolder.mStatus.setText("审核通过");
					viewHolder.mStatus.setTextColor(parent.getResources()
							.getColor(R.color.textcolor_verifed_item_bindbuyer));
					viewHolder.mEditIcon.setVisibility(View.GONE);
				}
			}
		} else if (buyerData.getStatus() == 0) {
			// Status 0 keeps the default getStatusString text and shows getSort in the reason
			// line.
			viewHolder.mStatus.setTextColor(parent.getResources().getColor(
					R.color.textcolor_verifing_item_bindbuyer));
			viewHolder.mReason.setText(buyerData.getSort());
			viewHolder.mReason.setVisibility(View.VISIBLE);
			viewHolder.mEditIcon.setVisibility(View.VISIBLE);
		} else if (buyerData.getStatus() == 2) {
			viewHolder.mStatus.setText("账号未通过");
			viewHolder.mStatus.setTextColor(parent.getResources().getColor(
					R.color.textcolor_verifing_item_bindbuyer));
			viewHolder.mReason.setText("审核未通过原因：" + buyerData.getReason());
			// Only this branch recolours the reason; the reset to the cached colours undoes it on
			// the row's next bind.
			viewHolder.mReason
					.setTextColor(parent.getResources().getColor(
							R.color.textcolor_verifing_item_bindbuyer));
			convertView.setTag(convertView.getId(), "审核未通过");
			viewHolder.mReason.setVisibility(View.VISIBLE);
			viewHolder.mEditIcon.setVisibility(View.VISIBLE);
		} else if(buyerData.getStatus() == 3) {//账号被冻结
			// Frozen rows get a black background at alpha 55 of 255, about 22% opacity; the status
			// text and its colour are not set here.
			viewHolder.mLayout.setBackgroundColor(parent.getResources().getColor(R.color.my_black));
			viewHolder.mLayout.getBackground().setAlpha(55);
			viewHolder.mFreezeView.setVisibility(View.VISIBLE);
			viewHolder.mEditIcon.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Built once per inflated row and stored as its tag; besides the child views it keeps the
	 * reason's original colours and the layout's original background state for the per-bind reset.
	 */
	private static class ViewHolder {
		ImageView mType;
		TextView mBuyerid;
		TextView mStatus;
		TextView mReason;
		TextView mAddress;
		TextView mPerson;
		TextView mTel;
		ImageView mEditIcon;
		RelativeLayout mLayout;
		ImageView mFreezeView;
		ColorStateList mReasonColors;
		Drawable.ConstantState mLayoutBackground;
	}
}
