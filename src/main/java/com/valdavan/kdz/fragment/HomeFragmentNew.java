/*
 * Runs a home screen. On view creation it binds a view model, shows or hides panels from stored
 * account data, wires clicks to other screens and fetches the notice. Pull-to-refresh and a
 * money-change broadcast reload the counts, the ad GIF and the notice, and each real resume
 * fetches the ad and the trigger status. A nonzero bindid starts a rotation animation and a
 * once-a-second ticker on a shared static Handler; pausing or a stop state removes its callbacks.
 * Network callbacks write through the static binding, so they depend on a view having been
 * created.
 */
package com.valdavan.kdz.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.activity.AdPromoteTaskAcitivty;
import com.valdavan.kdz.activity.CheckActivity;
import com.valdavan.kdz.activity.MainWebViewActivity;
import com.valdavan.kdz.activity.MoneyHistoryActivity;
import com.valdavan.kdz.activity.NoviceListActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.activity.home.DispatchTaskActivityNew;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.AdPromoteTaskData;
import com.valdavan.kdz.data.AdPromoteTaskResult;
import com.valdavan.kdz.data.CountResult;
import com.valdavan.kdz.data.NoticeResult;
import com.valdavan.kdz.data.SuccessSendData;
import com.valdavan.kdz.data.SuccessSendResult;
import com.valdavan.kdz.data.TriggerStatusResult;
import com.valdavan.kdz.databinding.FragmentHomeNewBinding;
import com.valdavan.kdz.fragment.viewmodel.HomeFragmentViewModel;
import com.valdavan.kdz.image.GIFHelper;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.MiscUtils;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.List;

import okhttp3.Call;

public class HomeFragmentNew extends BaseSupportFragment implements View.OnClickListener, MySwipeRefreshLayout.OnRefreshListener{
	/**
	 * Static, so all instances share it and the latest onCreateView replaces it; pending request
	 * callbacks write to whichever binding is current when they arrive.
	 */
	static FragmentHomeNewBinding binding;

	HomeFragmentViewModel viewModel;

	public static HomeFragmentNew newInstance() {
		HomeFragmentNew fragment = new HomeFragmentNew();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getArguments();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The binding must be assigned before the init calls below, which all go through it.
		// initView must also run before anything reaches actionRotateAnim, because that is where
		// objectAnimator is created.
		binding = DataBindingUtil.inflate(inflater,R.layout.fragment_home_new, container, false);
		viewModel = new HomeFragmentViewModel();
		binding.setViewModel(viewModel);

		initView();
		initData();
		initButtonListener();

		refreshNotice();
		initBubbleLayout();
		return binding.getRoot();
	}

	/**
	 * Each panel changes only when its key is stored; a missing key leaves the layout's default
	 * visibility. Only the exact stored value "VISIBILE" shows a panel, and any other value hides
	 * it. The cached GIF path is shown first so an image appears before the network ad loads.
	 */
	private void initData() {
		if(XwcApplicationLike.getInstance().hasAccountData("path_main_gif")){
			GIFHelper.showGIFByPath(binding.gifiv, XwcApplicationLike.getInstance().getAccountData("path_main_gif"));
		}
		if(XwcApplicationLike.getInstance().hasAccountData(ApiConstant.NEWHANDTEACHVIEW_VISIBILITY))
		{
			if(XwcApplicationLike.getInstance().getAccountData(ApiConstant.NEWHANDTEACHVIEW_VISIBILITY).equals("VISIBILE"))
			{
				binding.layoutNewhandteach.setVisibility(View.VISIBLE);
			}
			else{
				binding.layoutNewhandteach.setVisibility(View.GONE);
			}
		}
		if(XwcApplicationLike.getInstance().hasAccountData(ApiConstant.NEWHANDVIEW_VISIBILITY))
		{
			if(XwcApplicationLike.getInstance().getAccountData(ApiConstant.NEWHANDVIEW_VISIBILITY).equals("VISIBILE"))
			{
				binding.layoutNewhand.setVisibility(View.VISIBLE);
			}
			else{
				binding.layoutNewhand.setVisibility(View.GONE);
			}
		}
		if(XwcApplicationLike.getInstance().hasAccountData(ApiConstant.NOTICE_VISIBILITY))
		{
			if(XwcApplicationLike.getInstance().getAccountData(ApiConstant.NOTICE_VISIBILITY).equals("VISIBILE"))
			{
				binding.layoutNotice.setVisibility(View.VISIBLE);
			}
			else{
				binding.layoutNotice.setVisibility(View.GONE);
			}
		}

		if(XwcApplicationLike.getInstance().hasAccountData(ApiConstant.MYMESSAGEVIEW_VISIBILITY))
		{
			if(XwcApplicationLike.getInstance().getAccountData(ApiConstant.MYMESSAGEVIEW_VISIBILITY).equals("VISIBILE"))
			{
				binding.layoutMsg.setVisibility(View.VISIBLE);
			}
			else{
				binding.layoutMsg.setVisibility(View.GONE);
			}
		}
	}

	private void initView()
	{
		binding.ivRight.setVisibility(View.VISIBLE);
		binding.btnBack.setVisibility(View.VISIBLE);
		binding.btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), MainWebViewActivity.class);
				startActivity(intent);
				getActivity().finish();
			}
		});

		initSwipeRefreshLayout(binding.swipeContainer);

		// A repeat count of -1 is ValueAnimator.INFINITE, so the image turns one full circle per
		// second until the animator is ended; the linear interpolator keeps the speed even.
		objectAnimator = ObjectAnimator.ofFloat(binding.ivCircleRoate, "rotation", 0f, 360f);
		objectAnimator.setDuration(1000).setRepeatCount(-1);
		objectAnimator.setInterpolator(new LinearInterpolator());
		// Records the current angle on every frame, so actionRotateAnim can stop and restart the
		// rotation from where it is rather than from 0.
		objectAnimator.addUpdateListener(
				new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator valueAnimator) {
						endValue = (float) valueAnimator.getAnimatedValue();
					}
				});
	}

	@Override
	protected void initButtonListener()
	{
		super.initButtonListener();
		// Every view listed here routes to onClick below, which tells them apart by view id.
		binding.swipeContainer.setOnRefreshListener(this);
		binding.ivRight.setOnClickListener(this);
		binding.rlGetmoney.setOnClickListener(this);
		binding.rlRemoney.setOnClickListener(this);
		binding.layoutNotice.setOnClickListener(this);
		binding.tvNotice.setOnClickListener(this);
		binding.layoutNewhand.setOnClickListener(this);
		binding.layoutNewhandteach.setOnClickListener(this);
		binding.gifiv.setOnClickListener(this);
		binding.btnDispatch.setOnClickListener(this);
		binding.layoutMsg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks that arrive after the fragment has been detached are ignored.
		if(getActivity()!=null){
			if(v.getId() ==R.id.iv_right){
				Intent intent =  new Intent(getActivity().getApplicationContext(),CheckActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}else if(v.getId() == R.id.rl_getmoney){
				Intent intent1 =  new Intent(getActivity().getApplicationContext(),MoneyHistoryActivity.class);
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Opens the same screen as rl_remoney, but with a type extra of 2 instead of 0.
				intent1.putExtra("type",2);
				startActivity(intent1);
			}else if(v.getId() == R.id.rl_remoney){
				Intent intent =  new Intent(getActivity().getApplicationContext(),MoneyHistoryActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("type",0);
				startActivity(intent);
			}else if(v.getId() == R.id.layout_notice || v.getId() == R.id.tv_notice ){
				Intent intent = new Intent(getActivity().getApplicationContext(),WebActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("url", ApiConstant.NOTICE_URL);
				intent.putExtra("title", "公告");
				startActivity(intent);
			}else if(v.getId() == R.id.layout_newhand){
				Intent intent =  new Intent(getActivity().getApplicationContext(),NoviceListActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}else if(v.getId()==R.id.layout_newhandteach){
				Intent intent = new Intent(getActivity().getApplicationContext(), WebActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("title", "新手教学");
				intent.putExtra("url",ApiConstant.NEWHANDTEACH_URL);
				startActivity(intent);
			}else if(v.getId() == R.id.gifiv){
				// The tag is set only after getAdPromoteTask has loaded an image URL, so a tap
				// before then, or after a response with no usable picture, does nothing.
				AdPromoteTaskResult data = (AdPromoteTaskResult) binding.gifiv.getTag();
				if(data == null || data.getData() == null)return;

				// The ad task screen shows its link and takes the screenshot of the done task.
				Intent it = new Intent(getActivity().getApplicationContext(), AdPromoteTaskAcitivty.class);
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The result is passed as a JSON string, so the receiving screen must parse it
				// back.
				it.putExtra("task", JSON.toJSONString(data));
				startActivity(it);
			}else if(v.getId() == R.id.btn_dispatch){
				// Unlike the other branches, this intent is started without
				// FLAG_ACTIVITY_NEW_TASK.
				Intent intent = new Intent(getActivity().getApplicationContext(), DispatchTaskActivityNew.class);
				startActivity(intent);
			}else if(v.getId() == R.id.layout_msg){
				((MainActivityNew)getActivity()).switchMessageFragmentToSys();
			}

		}
	}

	public  void refreshNotice() {
		OkHttpNetManager.getInstance().requestNotice(new StringCallback() {
			@Override
			public void onResponse(String s) {
				// The refresh spinner is stopped on any response, including one that fails to
				// parse.
				binding.swipeContainer.setRefreshing(false);
				NoticeResult result = null;
				try {
					result = JSON.parseObject(s, NoticeResult.class);
				} catch (JSONException e) {
					e.printStackTrace();
					return;
				}
				if(result == null){
					return;
				}
				if(result.isSuccess()){
					// The response may arrive after the fragment is detached, so the view model is
					// updated only while it is attached.
					if (getActivity() != null && isAdded()) {
						viewModel.setNoticeData(result.getNotice());
						viewModel.setMessageData(result.getLastsysmsg());
					}
				}
				else {
					onHttpError(result);
				}
			}

			@Override
			public void onError(Call call, Exception error) {
				onHeepException(error);
				binding.swipeContainer.setRefreshing(false);
			}
		});
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		if (intent.getAction().equals("com.valdavan.kdz.count_received")) {
			CountResult count = XwcApplicationLike.getInstance().getCountResult();
			viewModel.setCountResult(count);
		}
		if (intent.getAction().equals("event_money_change")) {
			onRefresh();
		}
		if(intent.getAction().equals("com.valdavan.kdz"))
		{
			//没有接单情况
			actionRotateAnim(false);
		}
		if(intent.getAction().equals("event_bubble_changed"))
		{
			initBubbleLayout();
		}
	}



	/**
	 * Both branches hide the layout. Only an explicit "false" setting also stops the loop and
	 * clears the listener; a missing setting takes the else branch.
	 */
	private void initBubbleLayout()
	{
		if("false".equals(XwcApplicationLike.getInstance().getAccountData("setting_push_bubble")))
		{
			binding.bubblelayout.stopLoopShow();
			binding.bubblelayout.setVisibility(View.GONE);
			binding.bubblelayout.setOnLoadCompleteListener(null);
		}
		else
		{
			binding.bubblelayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageRealResume() {
		super.onPageRealResume();
		getAdPromoteTask();
		requestTriggerStatus();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the ticker, and with it the alive broadcast, while the fragment is paused.
		removeDispatchCallbacks();
	}

	@Override
	public void onRefresh() {
		XwcApplicationLike.getInstance().getCountInfo();
		getAdPromoteTask();
		refreshNotice();
	}

	///GIf图
	private void getAdPromoteTask() {

		// Errors are ignored and a parse failure only logs, so the GIF keeps whatever state it
		// had.
		OkHttpNetManager.getInstance().requestAdPromoteTask(new StringCallback() {
			@Override
			public void onResponse(String s) {
				AdPromoteTaskResult result = null;
				try {
					result = JSON.parseObject(s, AdPromoteTaskResult.class);
				} catch (JSONException e) {
					e.printStackTrace();
					return;
				}

				if (result.isSuccess()) {
					try {
						AdPromoteTaskData data = result.getData();
						if (data != null) {
							binding.gifiv.setVisibility(View.VISIBLE);
							// Falls back to 720 if the width lookup throws. Traced through: 1080
							// px picks pic_3, 720 picks pic_2, 540 picks pic_1, 320 picks pic, and
							// a failed lookup picks pic_2.
							int width = 720;
							try {
								width = Util.getWidthPixels(getActivity());
							} catch (Exception e) {
							}
							String url = null;
							if (width >= 900) {
								url = data.getPic_3();
							} else if (width >= 630 && width < 900) {
								url = data.getPic_2();
							} else if (width < 630 && width >= 480) {
								url = data.getPic_1();
							} else {
								url = data.getPic();
							}
							// With no URL for this width the view stays visible but its tag is not
							// replaced.
							if (url != null && getActivity() != null) {
								GIFHelper.showGIF(binding.gifiv, url);
								// Keeps the whole result for onClick, which opens the ad task with it.
								binding.gifiv.setTag(result);
							}
						} else {
							//item is null （没有item的时候应该删除图片，进来的时候直接读取本地图片来显示，避免加载网络图的时候显示出空图）
							if (XwcApplicationLike.getInstance().hasAccountData("path_main_gif")) {
								// Removing the cached path stops initData from showing a stale
								// image on the next view creation.
								XwcApplicationLike.getInstance().removeAccountData("path_main_gif");
							}
							binding.gifiv.setVisibility(View.GONE);
						}
					} catch (Exception e) {

					}
				}
			}

			@Override
			public void onError(Call call, Exception error) {

			}
		});
	}

	//================无互动功能===============
	private void requestSuccessSendList() {
		// While the list comes back empty it re-requests every 10 seconds with no limit or
		// cancellation. Network errors end the loop.
		OkHttpNetManager.getInstance().requestSuccessSendList(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
			}

			@Override
			public void onResponse(String s) {
				try {
					SuccessSendResult result = JSON.parseObject(s, SuccessSendResult.class);
					if (result != null && result.isSuccess()) {
						List<SuccessSendData> list = result.getList();
						if (list != null && list.size() > 0) {
							// A non-empty list goes to the bubble layout and ends the retry loop.
							binding.bubblelayout.setDatas(list);
						} else {
							//10秒后重新请求
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									requestSuccessSendList();
								}
							}, 10 * 1000);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the bubble loop when the fragment is destroyed.
		binding.bubblelayout.stopLoopShow();
	}

	/**
	 * A bindid that is non-empty and not "0" starts the dispatch display; anything else stops it.
	 * Elapsed time is taken from the server's systime minus itime, not from the device clock. For
	 * example, an itime of 10:00:00 and a systime of 10:05:30 give 330000 ms.
	 */
	private void requestTriggerStatus() {
		OkHttpNetManager.getInstance().requestTriggerStatus(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {

			}

			@Override
			public void onResponse(String s) {
				TriggerStatusResult result = null;
				try {
					result = JSON.parseObject(s, TriggerStatusResult.class);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				if (result != null && result.isSuccess()) {
					Log.e("response", s);
					if (MiscUtils.isNotEmpty(result.getBindid()) && !result.getBindid().equals("0")) {
						try {
							dispatchTime = Util.parseDate(result.getItime()).getTime();
							currentTime = Util.parseDate(result.getSystime()).getTime();
						} catch (ParseException e) {
							// On a parse failure the previous times are kept. After a pause they
							// both equal the reset time, so the timer starts from zero.
							e.printStackTrace();
						}

						actionRotateAnim(true);
					} else {
						actionRotateAnim(false);
					}
				}
			}
		});
	}

	/**
	 * Epoch milliseconds. currentTime is advanced by dispatchRunnable on each tick while
	 * dispatchTime stays fixed.
	 */
	private long dispatchTime;
	private long currentTime;

	/**
	 * Each tick shows the elapsed time, sends the alive broadcast, adds 1000 ms and reposts
	 * itself. An exception before the repost ends the loop.
	 */
	private Runnable dispatchRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				long countTime = currentTime - dispatchTime;
				binding.tvTime.setText(Util.getTimeCountdown(countTime));
				// AppRunningService's heartbeat: without one for 6 s it cancels the dispatch.
				binding.tvTime.getContext().sendBroadcast(new Intent("com.valdavan.kdz.app_alive"));
				currentTime += 1000;
				dispatchTimeHandler.postDelayed(this, 1000);
			} catch (Exception e) {

			}
		}
	};

	/**
	 * Static, so it is shared by every instance. Clearing it with removeCallbacksAndMessages(null)
	 * removes every runnable posted on it.
	 */
	private static Handler dispatchTimeHandler = new Handler();
	ObjectAnimator objectAnimator;
	/**
	 * The angle last reported by the update listener, in degrees; it grows past 360 as rotations
	 * are restarted.
	 */
	float endValue;
	/**
	 * Stopping sets the values to 0..endValue and calls end(), which jumps to the final value, so
	 * the image rests at its last angle instead of snapping back. Starting animates from endValue
	 * to endValue+360 so the turn continues from that angle.
	 */
	private void actionRotateAnim(boolean isPlay) {
		if (!isPlay) {
			binding.ivCircleRoate.setVisibility(View.INVISIBLE);
			removeDispatchCallbacks();
			binding.tvTime.setVisibility(View.INVISIBLE);
			binding.tvTime.setText("");
			binding.btnDispatch.setText("接单");
			objectAnimator.setFloatValues(0, endValue);
			objectAnimator.end();
		} else {
			binding.ivCircleRoate.setVisibility(View.VISIBLE);
			// Posting with no delay shows the elapsed time at once instead of after the first
			// second.
			dispatchTimeHandler.post(dispatchRunnable);
			binding.tvTime.setVisibility(View.VISIBLE);
			binding.btnDispatch.setText("接单中");

			objectAnimator.setFloatValues(endValue, endValue + 360);
			objectAnimator.start();
		}
	}

	private void removeDispatchCallbacks() {
		// Resetting both times to now makes a restarted timer read zero until a new trigger status
		// supplies the real times.
		dispatchTimeHandler.removeCallbacksAndMessages(null);
		dispatchTime = System.currentTimeMillis();
		currentTime = System.currentTimeMillis();
	}
}
