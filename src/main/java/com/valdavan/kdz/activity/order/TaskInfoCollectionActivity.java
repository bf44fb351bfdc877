/*
 * Shows a collection task's details through the same fetch-then-render flow as the buyer task
 * screen, against a separate layout. The Intent supplies the task ID and type, the server response
 * fills the shared view model, and loadPic renders from it. This screen loads no extra-browse
 * product images, and only the main product image opens the viewer. The long-press copy of the
 * merchant's note is attached only after data has loaded.
 */
package com.valdavan.kdz.activity.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.MessageDetailActivity;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.data.KeywordData;
import com.valdavan.kdz.data.OrderbuyInfoResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.databinding.ActivityTaskInfoCollectionBinding;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.viewmodel.TaskTaoBaseViewModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 收藏任务详情
 */
public class TaskInfoCollectionActivity extends BaseActivity {

	/**
	 * Generated binding for activity_task_info_collection, exposing the nested seller-requirement,
	 * find-info and base-info layouts.
	 */
	ActivityTaskInfoCollectionBinding binding;

	/**
	 * Starts from the Intent and is replaced by the server's values on a successful fetch.
	 */
	String taskID;
	int taskType;
	/**
	 * Bound in onCreate and filled in onResponse. The click handlers read its task data.
	 */
	TaskTaoBaseViewModel viewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_task_info_collection);
		View view = binding.getRoot();
		// Wires the @OnClick methods below once the content view is set.
		ViewUtils.inject(this);
		mBackButton = (ImageButton) view.findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton) view.findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mTitleButton = (Button) view.findViewById(R.id.tv_title);

		viewModel = new TaskTaoBaseViewModel();
		binding.setViewModel(viewModel);

		taskID = getIntent().getStringExtra("taskID");
		// Defaults to type 0 when the extra is absent. That value is used for the title and the
		// request.
		taskType = getIntent().getIntExtra("taskType",0);
		mTitleButton.setText(TaskDataUtil.getTaskTypeString(taskType) + "详情");

		getTaskinfo();
	}

	/**
	 * Requests the order and closes the screen on a network error, an unsuccessful result or a
	 * null order.
	 */
	private void getTaskinfo() {
		showDialog("获取信息中...", "");
		OkHttpNetManager.getInstance().requestOrderBuyinfo(taskID, taskType, new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				dismissDialog();
				TaskInfoCollectionActivity.this.onHeepException(e);
				finish();
			}

			@Override
			public void onResponse(String msg) {
				dismissDialog();
				OrderbuyInfoResult result = JSON.parseObject(msg, OrderbuyInfoResult.class);
				if (result.isSuccess()) {
					TaskData sellTask = result.getOrderbuy();
					// A successful result with no order is shown as a retry toast and the screen
					// closes.
					if (sellTask == null) {
						Util.toastShortShow(getBaseContext(), "获取任务详情失败，请重试");
						finish();
					} else {
						viewModel.setTaskData(sellTask);
						//设置关键字
						KeywordData keywordData = result.getOrderbuy_keyword();
						viewModel.setTaskData(sellTask);
						viewModel.setKeywordData(keywordData);
						//淘宝和天猫附加浏览
						viewModel.setmAddDatas(result.getOrderselllist_com());
						//图文任务备注图片
						viewModel.setTuwenData(result.getOrderselllist_tw());
						// The server's ID and type overwrite the Intent values before loadPic
						// reads taskType for the icon.
						taskID = sellTask.getId();
						taskType = sellTask.getTask_type();
						loadPic();
					}
				} else {
					// The failed result goes to onHttpError before finish.
					onHttpError(result);
					finish();
				}
			}
		});
	}

	/**
	 * Renders requirement images, the keyword button, the product image and the type icon, then
	 * attaches the note long-press. It runs only after the model is filled.
	 */
	private void loadPic() {
		final HashMap<Integer, ImgData> mRequirePicsMap;
		// 任务要求图片
		String remarkPicString = viewModel.getTaskData().getRemark_img();
		if (TextUtils.isEmpty(remarkPicString)) {
			binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.GONE);
		} else {
			binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.VISIBLE);
			mRequirePicsMap = new HashMap<Integer, ImgData>();
			// 用逗号分隔
			final String[] requirePicStrings = remarkPicString.split(",");
			// One shared listener opens the viewer with every URL. The clicked view's id selects
			// the starting image.
			View.OnClickListener onClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
					intent.putExtra("imgdatas", mRequirePicsMap);
					intent.putExtra("currentPositionId", v.getId());
					intent.putExtra("urls", requirePicStrings);
					startActivity(intent);
				}
			};
			ImageView[] imageViewIDs = new ImageView[]{
					binding.layoutSellerrequireinfo.ivRequire1, binding.layoutSellerrequireinfo.ivRequire2, binding.layoutSellerrequireinfo.ivRequire3};
			// At most three slots: two URLs give 2, and five give 3.
			int length = imageViewIDs.length > requirePicStrings.length ? requirePicStrings.length : 3;
			for (int i = 0; i < length; i++) {
				imageViewIDs[i].setVisibility(View.VISIBLE);
				// Map keys are slot indexes. The stored view id links each entry to the clicked
				// slot.
				mRequirePicsMap.put(i, new ImgData(imageViewIDs[i].getId(), "图片" + (i + 1), "商家备注"));
				ImageLoader.getInstance().displayImage(requirePicStrings[i], imageViewIDs[i],
						ImageLoadOptions.LOADING_OPTIONS);
				imageViewIDs[i].setOnClickListener(onClickListener);
			}
		}

		// The keyword button shows only for a non-empty keyword on a task that is not a PC task.
		if (!TextUtils.isEmpty(viewModel.getKeywordData().getKeyword()) && !TaskDataUtil.isPCTask(viewModel.getTaskData().getTask_type())) {
			binding.layoutFindinfo.btnTaoKeyword.setVisibility(View.VISIBLE);
		} else {
			binding.layoutFindinfo.btnTaoKeyword.setVisibility(View.GONE);
		}

		// 主图大图
		if (viewModel.getTaskData() != null && viewModel.getTaskData().getPic() != null) {
			ImageLoader.getInstance().displayImage(viewModel.getTaskData().getPic(), binding.layoutBaseinfo.ivProduct,
					ImageLoadOptions.LOADING_OPTIONS);
		} else {
			// Without a picture URL, the product view shows the default file icon.
			binding.layoutBaseinfo.ivProduct.setImageResource(R.drawable.icon_file_default);
		}
		binding.layoutBaseinfo.ivTasktype.setImageDrawable(TaskDataUtil.getTaskTypeDrawable(taskType));
		// Long-pressing the extra-requirement text copies it. Returning false leaves the event
		// unconsumed.
		binding.layoutSellerrequireinfo.tvTaskdnote2.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				String notePlus = binding.layoutSellerrequireinfo.tvTaskdnote2.getText().toString();
				Util.clipString(getApplicationContext(), notePlus);
				Util.toastShortShow(getApplicationContext(), "商家额外要求已复制");
				return false;
			}
		});
	}

	/**
	 * 查看商品大图
	 * @param v
	 */
	@OnClick({R.id.iv_product})
	public void loadProductBigPicClick(View v) {
		// Opens the viewer for the main product picture alone, with a one-entry map keyed 0.
		String picUrl = viewModel.getTaskData().getPic();
		HashMap<Integer, ImgData> mProductDatas = new HashMap<Integer, ImgData>();
		mProductDatas.put(0, new ImgData(v.getId(), "商品图片", "操作任务"));
		Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
		intent.putExtra("imgdatas", mProductDatas);
		intent.putExtra("currentPositionId", v.getId());
		intent.putExtra("urls", new String[]{picUrl});
		startActivity(intent);
	}

	@OnClick(R.id.btn_tao_keyword)
	public void goAPPClientClick(View v){
		// The keyword is copied first, then TaskDataUtil starts the app client for this task.
		Util.clipString(getBaseContext(), viewModel.getKeywordData().getKeyword());
		Util.toastShortShow(getBaseContext(), "关键词已复制");
		TaskDataUtil.startAPPClientAndToast(getApplicationContext(), viewModel.getTaskData());
	}

	@OnClick(R.id.btn_chat)
	public void goConnectActivityClick(View v) {
		// Starts a chat keyed by the server's task ID, from the current account's user to the
		// task's seller.
		Intent mIntent = new Intent(getApplicationContext(), MessageDetailActivity.class);
		mIntent.putExtra("bid", taskID);
		mIntent.putExtra("s_userid", mApplication.getAccountData("key_userid"));
		mIntent.putExtra("r_userid", viewModel.getTaskData().getSelluserid());
		mIntent.putExtra("tasktype", viewModel.getTaskData().getTask_type());
		startActivity(mIntent);
	}
}
