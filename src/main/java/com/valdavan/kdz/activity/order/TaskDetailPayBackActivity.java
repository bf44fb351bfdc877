/*
 * Shows one buyer order in a payback flow and lets the user view, replace and upload its
 * screenshots. onCreate requests an upload token and the order details. When the details arrive,
 * updateView builds two image grids whose view IDs depend on how many added products the order
 * has, then loads saved screenshot URLs according to the order status. Replacing an image follows
 * a fixed path: a picker is opened with the target view ID as request code, onActivityResult
 * resizes the picked file, and uploadImg stores it and sends the updated URL lists to the server.
 * Broadcasts about status changes trigger a reload of the details.
 */
package com.valdavan.kdz.activity.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.MessageDetailActivity;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.activity.appeal.AppealAddActivity;
import com.valdavan.kdz.data.AddData;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.ImageData;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.data.OrderbuyInfoResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.data.TuwenData;
import com.valdavan.kdz.data.UptokenResult;
import com.valdavan.kdz.data.WenziData;
import com.valdavan.kdz.databinding.ActivityTaskDetailPayBackBinding;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.UploadUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.viewmodel.TaskDetailPayViewModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class TaskDetailPayBackActivity extends BaseActivity implements View.OnLongClickListener {
	ActivityTaskDetailPayBackBinding mBinding;

	/**
	 * Order, graphic-text and text data from the last successful detail request; null until
	 * getTaskinfo's response arrives, and most click handlers dereference mTask.
	 */
	TaskData mTask;
	TuwenData mTuwen;
	WenziData mWenzi;

	private List<AddData> mAddDatas;

	private String mTaskID;//任务id
	/**
	 * Sent with cancel and update requests, and compared with the "isflow" extra of status
	 * broadcasts so only matching broadcasts are handled here.
	 */
	int isflow = 0;

	int mPlat = 1;

	/**
	 * View IDs of the step 2 grid, in the same order as the comma-separated URLs in the order's
	 * second image list.
	 */
	int[] idStep2Array;
	/**
	 * View IDs of the step 1 grid; updateView grows this array by concatenation when the order has
	 * one or two added products.
	 */
	int[] idStep1Array;
	/**
	 * URL arrays split from the order's image lists; uploadImg overwrites one slot by grid
	 * position and then re-joins the array for the update request.
	 */
	private String[] mImgUris1;
	private String[] mImgUris2;
	private String[] mStep5Imgs;

	/**
	 * Step 1 URLs followed by step 2 URLs; this is the "urls" list handed to the image viewer,
	 * indexed like the keys of mAllImgMap.
	 */
	private String[] mAllImgUris;

	/**
	 * Viewer position to image metadata (view ID, label, step). Keys run 0..n-1 in the same order
	 * as mAllImgUris.
	 */
	HashMap<Integer, ImgData> mAllImgMap;
	/**
	 * View ID to its index in mImgUris1 or mImgUris2; uploadImg uses these to decide which list a
	 * replaced image belongs to.
	 */
	private HashMap<Integer, Integer> mStep1ImgPosition;
	private HashMap<Integer, Integer> mStep2ImgPosition;

	/**
	 * Set only after the upload token is stored; the activity's long-press handler refuses to pick
	 * photos until it is true.
	 */
	boolean isGetToken;

	TaskDetailPayViewModel mViewModel;

	int mTaskType;
	/**
	 * Cached order status used by click and long-press checks; it is refreshed in updateView, so
	 * it stays 0 until the first details response.
	 */
	int mTaskStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_task_detail_pay_back);
		ViewUtils.inject(this);

		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);

		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);

		mTitleButton = (Button) findViewById(R.id.tv_title);

		mViewModel = new TaskDetailPayViewModel();
		mBinding.setViewModel(mViewModel);
		mAllImgMap = new HashMap<>();
		mStep1ImgPosition = new HashMap<>();
		mStep2ImgPosition = new HashMap<>();

		//获取图片上传的uptoken
		isGetToken = false;
		// Requested before the details so the token is likely stored by the time the user
		// long-presses an image; the two requests run independently.
		getUptoken();

		mTaskType = getIntent().getIntExtra("taskType", 0);
		mTaskID = getIntent().getStringExtra("id");

		mTitleButton.setText(TaskDataUtil.getTaskTypeString(mTaskType));

		getTaskinfo();//显示任务信息

		// Registers long-press pickers for the two step 5 views; these bypass the status and token
		// checks of this activity's own onLongClick.
		onLongClickListener();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		if (intent.getAction().equals("event_task_status_changed")) {
			//显示当前任务状态

			if (intent.hasExtra("isflow") && intent.getIntExtra("isflow", -1) != this.isflow)
				return;

			// Status 25, as broadcast by cancelTask, does not reload. Any other status disables
			// the three action buttons while the details are fetched again and the view rebuilt.
			if (intent.getIntExtra("status", -1) != 25) {
				mBinding.btnTaskAction1.setEnabled(false);
				mBinding.btnTaskAction2.setEnabled(false);
				mBinding.btnTaskAction3.setEnabled(false);
				getTaskinfo();
			}
		}

		if (intent.getAction().equals("event_taskimg_change")) {
			int viewid = intent.getExtras().getInt("viewid");
			// Another screen can ask for a replacement image; the extra names the view whose
			// picture should be swapped.
			pickOnePhoto(viewid);
		}
	}

	private void onLongClickListener() {
		mBinding.ivStep5msg.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				Intent localIntent = new Intent("android.intent.action.PICK",
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				localIntent.setType("image/*");
				Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
				startActivityForResult(localIntent2, R.id.iv_step5msg);
				// Returns false, so the long press is not reported as consumed.
				return false;
			}
		});

		mBinding.ivStep5imgExpress.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				Intent localIntent = new Intent("android.intent.action.PICK",
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				localIntent.setType("image/*");
				Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
				startActivityForResult(localIntent2, R.id.iv_step5img_express);
				return false;
			}
		});
	}


	/**
	 * Every failure path, including a successful response without an order, leaves the screen
	 * through onBackPressed, so updateView only ever runs with a non-null mTask.
	 */
	private void getTaskinfo() {
		super.showDialog("获取任务详情", "");

		OkHttpNetManager.getInstance().requestOrderBuyinfo(mTaskID, mTaskType, new StringCallback() {

			@Override
			public void onError(Call call, Exception e) {
				dismissDialog();
				onHeepException(e);
				onBackPressed();
			}

			@Override
			public void onResponse(String s) {
				dismissDialog();

				OrderbuyInfoResult result = JSON.parseObject(s, OrderbuyInfoResult.class);

				if (result.isSuccess()) {

					mTask = result.getOrderbuy();
					mTuwen = result.getOrderselllist_tw();
					mWenzi = result.getOrderselllist_wz();
					mAddDatas = result.getOrderselllist_com();

					if (mTask == null) {
						Util.toastShortShow(getApplicationContext(), "任务详情获取失败");
						onBackPressed();
					} else {
						mViewModel.setTaskData(mTask);
						mViewModel.setmAddDatas(mAddDatas);
						updateView();
					}
				} else {
					onHttpError(result);
					onBackPressed();
				}
			}

		});
	}

	@SuppressWarnings("ConstantConditions")
	private void updateView() {
		mBinding.gridLayoutStep1.removeAllViews();
		mBinding.gridLayoutStep2.removeAllViews();

		// Each cell gets an equal share of a 220dp strip; with 3 columns, for example, each image
		// is a third of 220dp converted to pixels.
		int widthStep1 = Util.dp2px(getApplicationContext(), 220) / mBinding.gridLayoutStep1.getColumnCount();
		int[] idStep1ArrayNoadd = getResources().getIntArray(R.array.uploadImageViewID_payback_step1_noadd);
		int[] idStep1ArrayAdd1 = getResources().getIntArray(R.array.uploadImageViewID_payback_step1_add1);
		int[] idStep1ArrayAdd2 = getResources().getIntArray(R.array.uploadImageViewID_payback_step1_add2);
		idStep2Array = getResources().getIntArray(R.array.uploadImageViewID_payback_step2);
		int widthStep2 = Util.dp2px(getApplicationContext(), 220) / mBinding.gridLayoutStep2.getColumnCount();

		// Starts from the IDs for an order with no added products; the branches below append more
		// IDs when added products exist.
		idStep1Array = idStep1ArrayNoadd;
		//全部图片的信息
		mAllImgMap.put(0, new ImgData(idStep1Array[0], "搜索结果", "浏览店铺"));
		mAllImgMap.put(1, new ImgData(idStep1Array[1], "目标商品头部", "浏览店铺"));
		mAllImgMap.put(2, new ImgData(idStep1Array[2], "目标商品尾部", "浏览店铺"));

		ImageLoader.getInstance().displayImage(mTask.getPic(), mBinding.ivProduct
				, ImageLoadOptions.LOADING_OPTIONS);

		mTaskStatus = mTask.getStatus();

		// Viewer keys continue after the step 1 entries: no added products gives keys 0..4, one
		// added product gives 0..6, two give 0..8, and the last two keys are always the chat and
		// payment images of step 2.
		if (mAddDatas == null || mAddDatas.size() == 0) {
			mAllImgMap.put(3, new ImgData(idStep2Array[0], "聊天", "聊天下单支付"));
			mAllImgMap.put(4, new ImgData(idStep2Array[1], "下单支付", "聊天下单支付"));
		} else {
			AddData myAddData1 = mAddDatas.get(0);
			ImageLoader.getInstance().displayImage(myAddData1.getPic(), mBinding.ivCom1product, ImageLoadOptions.LOADING_OPTIONS);
			// The added product's head and tail images take the step 1 IDs at positions 4 and 5 of
			// the concatenated array.
			idStep1Array = Util.arrayConcat(idStep1Array, idStep1ArrayAdd1);

			if (mAddDatas.size() == 2) {//附加2个商品
				AddData myAddData2 = mAddDatas.get(1);
				ImageLoader.getInstance().displayImage(myAddData2.getPic(), mBinding.ivCom2product, ImageLoadOptions.LOADING_OPTIONS);
				idStep1Array = Util.arrayConcat(idStep1Array, idStep1ArrayAdd2);
				mAllImgMap.put(3, new ImgData(idStep1Array[4], "附加商品1头部", "浏览店铺"));
				mAllImgMap.put(4, new ImgData(idStep1Array[5], "附加商品1尾部", "浏览店铺"));
				mAllImgMap.put(5, new ImgData(idStep1Array[6], "附加商品2头部", "浏览店铺"));
				mAllImgMap.put(6, new ImgData(idStep1Array[7], "附加商品2尾部", "浏览店铺"));
				mAllImgMap.put(7, new ImgData(idStep2Array[0], "聊天", "聊天下单支付"));
				mAllImgMap.put(8, new ImgData(idStep2Array[1], "下单支付", "聊天下单支付"));
			} else {
				mAllImgMap.put(3, new ImgData(idStep1Array[4], "附加商品1头部", "浏览店铺"));
				mAllImgMap.put(4, new ImgData(idStep1Array[5], "附加商品1尾部", "浏览店铺"));
				mAllImgMap.put(5, new ImgData(idStep2Array[0], "聊天", "聊天下单支付"));
				mAllImgMap.put(6, new ImgData(idStep2Array[1], "下单支付", "聊天下单支付"));
			}
		}

		// Each view's grid position is recorded so a later upload can find the matching slot in
		// the URL arrays.
		UploadUtil.createGridLayoutItemWithRightGravity(this, mBinding.gridLayoutStep1, widthStep1, idStep1Array);
		UploadUtil.putViewPositionToMap(mStep1ImgPosition, idStep1Array);

		UploadUtil.createGridLayoutItemWithRightGravity(this, mBinding.gridLayoutStep2, widthStep2, idStep2Array);
		UploadUtil.putViewPositionToMap(mStep2ImgPosition, idStep2Array);

		// Saved step 1 and step 2 screenshots exist from status 1 on, the step 5 screenshots from
		// status 4 on.
		if (mTask.getStatus() >= 1) {
			loadStep2Pic();
		}

		if (mTask.getStatus() >= 4) {
			loadStep5Pic();
		}
	}

	/**
	 * The stored value holds one or two comma-separated URLs. For example "a.jpg,b.jpg" puts a.jpg
	 * on the review view and b.jpg on the shipping view, while "a.jpg" alone fills only the review
	 * view and leaves a one-element array.
	 */
	private void loadStep5Pic() {
		String step5img = mTask.getMsgimg();
		if (step5img.contains(",")) {
			mStep5Imgs = step5img.split(",");
			ImageLoader.getInstance().displayImage(mStep5Imgs[0], mBinding.ivStep5msg, ImageLoadOptions.LOADING_OPTIONS);
			ImageLoader.getInstance().displayImage(mStep5Imgs[1], mBinding.ivStep5imgExpress, ImageLoadOptions.LOADING_OPTIONS);
		} else {
			mStep5Imgs = new String[]{step5img};
			ImageLoader.getInstance().displayImage(step5img, mBinding.ivStep5msg, ImageLoadOptions.LOADING_OPTIONS);
		}
	}

	/**
	 * URLs are applied by index to the view IDs of each grid, so the first URL goes to the first
	 * ID. If a list has fewer URLs than views, the index exception is caught and printed, and the
	 * remaining views stay unloaded.
	 */
	private void loadStep2Pic() {
		//添加图片
		try {
			if (!TextUtils.isEmpty(mTask.getItemimgs1())) {
				mImgUris1 = mTask.getItemimgs1().split(",");
				for (int i = 0; i < idStep1Array.length; i++) {
					final ImageView iv = ((ImageView) mBinding.gridLayoutStep1.findViewById(idStep1Array[i]));
					ImageLoader.getInstance().displayImage(mImgUris1[i], iv, ImageLoadOptions.LOADING_OPTIONS);
				}
			}
			if (!TextUtils.isEmpty(mTask.getItemimgs2())) {
				mImgUris2 = mTask.getItemimgs2().split(",");
				for (int i = 0; i < idStep2Array.length; i++) {
					final ImageView iv = ((ImageView) mBinding.gridLayoutStep2.findViewById(idStep2Array[i]));
					ImageLoader.getInstance().displayImage(mImgUris2[i], iv, ImageLoadOptions.LOADING_OPTIONS);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Built even when the per-grid loading failed, so the viewer always receives a URL array
		// after status 1.
		mAllImgUris = (mTask.getItemimgs1() + "," + mTask.getItemimgs2()).split(",");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Only grid images open the full-screen viewer: the back and chat buttons, the two step 5
		// views and any tap before a status is known are excluded.
		if ((v instanceof ImageView) && v.getId() != R.id.btn_back
				&& v.getId() != R.id.btn_chat
				&& mTaskStatus != 0
				&& v.getId() != R.id.iv_step5msg
				&& v.getId() != R.id.iv_step5img_express) {
			Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
			intent.putExtra("currentPositionId", v.getId());
			intent.putExtra("imgdatas", mAllImgMap);
			intent.putExtra("urls", mAllImgUris);
			// Replacing an image from the viewer is offered only at status 1, the same status the
			// long-press replacement requires.
			if (mTaskStatus == 1) {
				intent.putExtra("canchangeimg", true);
			}
			startActivity(intent);
		}
	}

	@OnClick({R.id.btn_connect})
	public void goConnectActivityClick(View v) {
		// Status 5 blocks contacting the seller; any other status opens the message screen with
		// the order as the conversation key.
		if (mTask.getStatus() != 5) {
			Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
			intent.putExtra("bid", mTask.getId());
			intent.putExtra("s_userid", mApplication.getAccountData("key_userid"));
			intent.putExtra("r_userid", mTask.getSelluserid());
			intent.putExtra("tasktype", mTask.getTask_type());
			startActivity(intent);
		} else {
			Util.toastShortShow(getApplicationContext(), "订单已完成，无法联系卖家");
		}
	}

	@OnClick(R.id.btn_task_action1)
	public void action1ButtonClick(View v) {
		// The helper builds the target intent; task ID and type are added again as extras under
		// the names the target reads.
		Intent intent = TaskDataUtil.getTaskTaoIntent(getApplicationContext(), mTask.getTask_type(), mTask.getId(), 1);
		intent.putExtra("taskID", mTask.getId());
		intent.putExtra("taskType", mTask.getTask_type());
		startActivity(intent);

	}

	@OnClick(R.id.btn_task_action2)
	public void action2ButtonClick(View v) {
		Intent intent = new Intent(getApplicationContext(), AppealAddActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("task", JSON.toJSONString(mTask));
		startActivity(intent);
	}

	@OnClick(R.id.btn_task_action3)
	public void action3ButtonClick(View v) {
		goCancelTaskActivity();
	}

	private void goCancelTaskActivity() {
		Intent intent = new Intent(getApplicationContext(), CancelTaskActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("taskId", mTask.getId());
		// The cancel screen receives the task id, isflow and the time the order was taken.
		intent.putExtra("isFlow", isflow);
		intent.putExtra("getTime", mTask.getGettime());
		startActivity(intent);
	}

	@OnClick(R.id.rl_taskinfo)
	public void goTaskInfoActivityClick(View v) {
		Intent intent = TaskDataUtil.getTaskInfoIntent(getApplicationContext(), mTask.getTask_type(), mTask.getId(), 1);
		startActivity(intent);
	}

	@OnClick(R.id.btn_hurrymoney)
	public void hurryMoneyClick(View v) {
		doHurryMoney();
	}


	@OnClick(R.id.btn_step5)
	public void goCommentActivity(View v) {
		// At status 3 the user must first confirm the warning dialog before commenting; at other
		// statuses the comment screen opens read-only.
		if (mTask.getStatus() == 3) {
			showGoToCommitAlert();
		} else {
			goCommentActivityOnlyShow();
		}
	}

	@OnClick({R.id.iv_step5img_express, R.id.iv_step5msg})
	public void showBigStep5Pic(View v) {
		// Step 5 screenshots can be enlarged only from status 4 on, when loadStep5Pic has filled
		// mStep5Imgs.
		if (mTaskStatus >= 4) {
			Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
			// A separate two-entry map is used so the viewer pages only through the review and
			// shipping screenshots; if mStep5Imgs holds one URL, only the first entry has an
			// image.
			HashMap<Integer, ImgData> mStep5ImgDatas = new HashMap<>();
			mStep5ImgDatas.put(0, new ImgData(R.id.iv_step5msg, "评价截图", "收货好评"));
			mStep5ImgDatas.put(1, new ImgData(R.id.iv_step5img_express, "物流截图", "收货好评"));
			intent.putExtra("imgdatas", mStep5ImgDatas);
			intent.putExtra("currentPositionId", v.getId());
			intent.putExtra("urls", mStep5Imgs);
			startActivity(intent);
		}
	}

	private void doHurryMoney() {
		showDialog();
		OkHttpNetManager.getInstance().requestHurryMoney(mTaskID, "" + mTaskType, new StringCallback() {

					@Override
					public void onResponse(String s) {
						dismissDialog();

						BaseResult result = JSON.parseObject(s, BaseResult.class);
						if (result.isSuccess()) {
							// The toast text depends on the payback mode: mode 1 asks the seller
							// to confirm, any other mode asks for the payback.
							if (mTask.getBackmoneymode() == 1) {
								Util.toastShortShow(getApplicationContext(), "已提醒商家尽快确认；催返款间隔时间为3小时");
							} else {
								Util.toastShortShow(getApplicationContext(), "已提醒商家尽快返款；催返款间隔时间为3小时");
							}

							// The button stays disabled until the screen is recreated; the toast
							// states the reminder interval.
							mBinding.btnHurrymoney.setEnabled(false);
						} else {
							onHttpError(result);
						}
					}

					@Override
					public void onError(Call call, Exception e) {
						dismissDialog();
						onHeepException(e);
					}

				}
		);
	}

	/**
	 * Same extras as goToCommit plus the read-only flag and the saved step 5 image list; tuwen and
	 * wenzi are added only when the response carried them.
	 */
	private void goCommentActivityOnlyShow() {
		Intent intent = new Intent(getApplicationContext(), TaskCommentActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("task", JSON.toJSONString(mTask));
		if (mTuwen != null) {
			intent.putExtra("tuwen", JSON.toJSONString(mTuwen));
		}
		if (mWenzi != null) {
			String wenzi = mWenzi.getKeyword();
			intent.putExtra("wenzi", wenzi);
		}
		//只做展示
		intent.putExtra("isonlyshow", true);
		intent.putExtra("showImgUrl", mTask.getMsgimg());
		startActivity(intent);
	}

	/**
	 * Reasons come from a string array; the chosen list index is shifted by one, so the first
	 * reason is sent as 1.
	 */
	private void showCancelTaskReasonDialog() {
		CharSequence[] items = getResources().getStringArray(R.array.reason_cancel_task_taskdetail);
		final AlertDialog alert = new AlertDialog.Builder(this).create();
		ArrayAdapter<CharSequence> mAdapter = new ArrayAdapter<>(this,
				R.layout.listview_item_alert, items);

		AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position,
									long id) {
				alert.dismiss();
				showCancelTaskDialog(position + 1);
			}
		};

		@SuppressLint("InflateParams") View mView = getLayoutInflater().inflate(R.layout.alert_select, null);
		ListView mListView = (ListView) mView.findViewById(R.id.lv_list);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(mItemClickListener);
		((TextView) mView.findViewById(R.id.title)).setText("选择取消任务的原因");

		alert.setView(mView, 0, 0, 0, 0);
		alert.show();
	}

	/**
	 * The confirm dialog carries the chosen reason number through to cancelTask; both buttons
	 * close the dialog, and only the confirm button sends the request.
	 */
	private void showCancelTaskDialog(final int position) {
		@SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
		((TextView) view.findViewById(R.id.msg))
				.setText("确定取消此任务？取消任务将扣除1金，如果是接单5分钟内取消不扣金。");
		((TextView) view.findViewById(R.id.text)).setText("");
		final AlertDialog alert = new AlertDialog.Builder(this).create();

		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.btn_enter) {// 确认取消任务
					cancelTask(position);
					alert.dismiss();
				} else {// 取消
					alert.dismiss();
				}
			}
		};

		Button enterBtn = (Button) view.findViewById(R.id.btn_enter);
		enterBtn.setText("是");
		enterBtn.setOnClickListener(listener);

		Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
		cancelBtn.setText("否");
		cancelBtn.setOnClickListener(listener);

		alert.setView(view, 0, 0, 0, 0);
		alert.show();

	}

	/**
	 * 取消任务
	 */
	private void cancelTask(int position) {
		super.showDialog("取消任务", "");
		OkHttpNetManager.getInstance().requestCancelTask(mTaskID, isflow, position, new StringCallback() {

			@Override
			public void onError(Call call, Exception e) {
				dismissDialog();
				onHeepException(e);
			}

			@Override
			public void onResponse(String s) {
				dismissDialog();
				OrderbuyInfoResult result = JSON.parseObject(s, OrderbuyInfoResult.class);
				if (result.isSuccess()) {

					// Removes the value stored in account data under a key built from the task id
					// and isflow, if one exists, before the order is announced as cancelled.
					if (mApplication.hasAccountData(String.valueOf(mTask.getId() + isflow))) {
						mApplication.removeAccountData(String.valueOf(mTask.getId() + isflow));
					}
					// Broadcast with status 25 so other screens refresh; this activity's own
					// receiver skips status 25 and the screen finishes right after.
					Intent intent = new Intent("event_task_status_changed");
					intent.putExtra("status", 25);
					intent.putExtra("isflow", isflow);
					intent.putExtra("id", mTask.getId());
					sendBroadcast(intent);

					Util.toastShortShow(getApplicationContext(), "任务已取消");
					finish();
				} else {
					onHttpError(result);
				}
			}
		});
	}

	/**
	 * Stores the upload token in shared account data rather than a field, so uploadImg reads it
	 * back from there; failures only report the error and leave isGetToken false.
	 */
	private void getUptoken() {
		OkHttpNetManager.getInstance().requestUptoken(new StringCallback() {
			@Override
			public void onResponse(String s) {
				UptokenResult result = JSON.parseObject(s, UptokenResult.class);
				if (result.isSuccess()) {
					mApplication.setAccountData("key_uptoken_image", result.getUptoken());
					isGetToken = true;
				} else {
					onHttpError(result);
				}
			}

			@Override
			public void onError(Call call, Exception e) {
				onHeepException(e);
			}

		});
	}


	@SuppressWarnings("unchecked")
	public void uploadImg(final int viewid, String path, ArrayList<ImageData> selImgs) {
		String xwcId = mApplication.getAccountData("key_userid");

		final String taskId = String.valueOf(mTask.getId());

		String timeStamp = String.valueOf(System.currentTimeMillis());
		// The storage key is user ID, task ID and millisecond time joined by dashes, for example
		// "15-42-123.jpg", so repeated uploads for one task get distinct keys.
		final String root = String.format("%s-%s-%s", xwcId, taskId, timeStamp) + ".jpg";


		final String uptoken = mApplication.getAccountData("key_uptoken_image");
		final ImageView iv = ((ImageView) findViewById(viewid));
		// Shows an "uploading" placeholder in the target view until the update request returns.
		iv.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);

		//开始上传图片
		UploadManager uploadManager = new UploadManager();
		uploadManager.put(path, root, uptoken, new UpCompletionHandler() {
			@Override
			public void complete(String key, ResponseInfo info, JSONObject res) {
				if (info.isOK()) {

					final String uploadPath = ApiConstant.QINIU_URL + root;

					// Shared by every branch below: on success the view shows the new URL, and a
					// failed update only shows a toast while the local arrays keep the new URL.
					com.zhy.http.okhttp.callback.Callback<String> callBack = new StringCallback() {
						@Override
						public void onResponse(String s) {
							ImageLoader.getInstance().displayImage(uploadPath, iv, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
							Util.toastShortShow(getApplicationContext(), "更改成功");
						}

						@Override
						public void onError(Call call, Exception e) {
							Util.toastShortShow(getApplicationContext(), "上传失败，请检查网络");
						}

					};

					// The position maps decide the list: a step 1 view replaces one slot of
					// mImgUris1, a step 2 view one slot of mImgUris2, and the step 5 views are
					// matched by ID.
					if (mStep1ImgPosition.containsKey(viewid)) {
						mImgUris1[mStep1ImgPosition.get(viewid)] = uploadPath;
						// Arrays.toString gives "[a, b]"; stripping brackets and all whitespace
						// turns it into "a,b", the comma list format the server stores.
						String imgsUriStr1 = Arrays.toString(mImgUris1).replaceAll("[\\[\\]\\s]", "");
						// Rebuilds the viewer URL list so it holds the replaced image. Step 2 URLs
						// are taken from the current step 2 list.
						String imgsUriStr2 = Util.joinImgUris(mImgUris2, mTask.getItemimgs2());
						mAllImgUris = (imgsUriStr1 + "," + imgsUriStr2).split(",");
						// Sends both image lists plus the order's unchanged third list with update
						// code 11; the remaining fields are left null or 0.
						OkHttpNetManager.getInstance().requestUpdateOrderBuy(mTask.getId(), isflow, 11, imgsUriStr1,
								imgsUriStr2, mTask.getItemimgs3(), null, null, null, 0, callBack);

					} else if (mStep2ImgPosition.containsKey(viewid)) {
						mImgUris2[mStep2ImgPosition.get(viewid)] = uploadPath;
						String imgsUriStr2 = Arrays.toString(mImgUris2).replaceAll("[\\[\\]\\s]", "");
						String imgsUriStr1 = Util.joinImgUris(mImgUris1, mTask.getItemimgs1());
						mAllImgUris = (imgsUriStr1 + "," + imgsUriStr2).split(",");

						OkHttpNetManager.getInstance().requestUpdateOrderBuy(mTask.getId(), isflow, 11, imgsUriStr1, imgsUriStr2, mTask.getItemimgs3(), null, null, null, 0, callBack);
					} else if (viewid == R.id.iv_step5msg) {
						//评价截图
						padStep5Imgs();
						mStep5Imgs[0] = uploadPath;
						// Sends both step 5 URLs as one comma-joined value; the other slot is
						// whatever padStep5Imgs kept, possibly an empty string.
						OkHttpNetManager.getInstance().requestUpdateOrderBuy(mTask.getId(), isflow, 11, null, null, null, null, mStep5Imgs[0] + "," + mStep5Imgs[1], null, 0, callBack);
					} else if (viewid == R.id.iv_step5img_express) {
						//物流截图
						padStep5Imgs();
						mStep5Imgs[1] = uploadPath;
						OkHttpNetManager.getInstance().requestUpdateOrderBuy(mTask.getId(), isflow, 11, null, null, null, null, mStep5Imgs[0] + "," + mStep5Imgs[1], null, 0, callBack);
					}

				} else {
					Util.toastShortShow(getBaseContext(), "图片更换失败");
				}
			}
		}, null);
	}

	/**
	 * Guarantees a two-slot array before one slot is overwritten. null becomes {"", ""}, {"x"}
	 * becomes {"x", ""}, and an array of two or more is left as it is.
	 */
	private void padStep5Imgs() {
		if (mStep5Imgs == null || mStep5Imgs.length < 2) {
			String first = (mStep5Imgs != null && mStep5Imgs.length > 0) ? mStep5Imgs[0] : "";
			mStep5Imgs = new String[]{first, ""};
		}
	}

	private void pickOnePhoto(final int viewid) {
		Intent localIntent = new Intent("android.intent.action.PICK",
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		localIntent.setType("image/*");
		Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
		// The view ID doubles as the request code, which is how onActivityResult knows which image
		// to replace.
		startActivityForResult(localIntent2, viewid);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			int postion = requestCode;
			// One temporary file per request code, so each image view reuses its own file name
			// under the app folder on external storage.
			String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath() + "/koudaizhuang/%d.jpg", requestCode);

			//选择那一张图片的uri
			Uri selectedImageUri = data.getData();
			if (selectedImageUri != null) {

				//没有取消+没有过期
				try {
					String path = Util.getFilePathByUri(getContentResolver(), selectedImageUri);
					// Images the helper reports as over its time limit are skipped without an
					// upload; others are scaled to fit 640 by 640 and saved as JPEG at quality 65
					// before uploading.
					if (!TaskDataUtil.isImageOverTime(path, 2, mTask.getId(), isflow)) {
						Util.bitmapToFile(Util.resizeBitmapByOptions(path, 640, 640), temppath, 65);

						uploadImg(postion, temppath, null);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public boolean onLongClick(View v) {
		//判断有没有得到uptoken
		if (isGetToken) {
			// Replacement by long press works only at status 1 and never for the review screenshot
			// view; the event is consumed in every case.
			if (mTaskStatus == 1 && v.getId() != R.id.iv_step5msg) {
				pickOnePhoto(v.getId());
			}
		} else {
			Util.toastShortShow(getBaseContext(), "请稍后再试");
		}
		return true;
	}

	private void showGoToCommitAlert() {
		@SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
		TextView msgView = (TextView) view.findViewById(R.id.msg);
		// The message is HTML so the two key conditions are shown in red.
		msgView.setText(Html.fromHtml("\t务必确认物流信息已显示<font color=red>签收</font>，" +
				"且距离付款时间至少满<font color=red>3天</font>。"));
		((TextView) view.findViewById(R.id.text)).setVisibility(View.GONE);

		final AlertDialog alert = new AlertDialog.Builder(this).create();
		Window window = alert.getWindow();
		// The dialog window uses a custom pop-up animation.
		window.setWindowAnimations(R.style.dialogWindowAnim);//设置窗口弹出动画
		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.btn_enter) {// 确认去评价
					alert.dismiss();
					goToCommit();
				} else {// 取消
					alert.dismiss();
				}
			}
		};

		Button enterBtn = (Button) view.findViewById(R.id.btn_enter);
		enterBtn.setText("是");
		enterBtn.setOnClickListener(listener);

		Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
		cancelBtn.setVisibility(View.VISIBLE);
		cancelBtn.setText("否");
		cancelBtn.setOnClickListener(listener);

		alert.setView(view, 0, 0, 0, 0);

		alert.show();
	}

	/**
	 * Opens the comment screen in normal mode with the order, and the graphic-text and keyword
	 * data when present.
	 */
	private void goToCommit() {
		Intent intent = new Intent(getApplicationContext(), TaskCommentActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("task", JSON.toJSONString(mTask));
		if (mTuwen != null) {
			intent.putExtra("tuwen", JSON.toJSONString(mTuwen));
		}
		if (mWenzi != null) {
			String wenzi = mWenzi.getKeyword();
			intent.putExtra("wenzi", wenzi);
		}
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the view model's timer when the screen is destroyed.
		mViewModel.stopTimer();
	}
}
