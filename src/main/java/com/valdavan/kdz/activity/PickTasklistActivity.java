/*
 * Shows a paged, pull-to-refresh list of tasks the user can pick for the task type given in the
 * intent, optionally filtered by one of the user's active buyer accounts. onCreate reads the
 * intent extras and wires the header, the sort tabs, the buyer-filter dialog and the list. It then
 * loads page one through onRefresh and the buyer names through getBuyerinfo. onRefresh resets
 * paging and replaces the list, while onMoreAsked appends the next page; both share mPageIndex,
 * mListCount, mTbuser, mSort and mBuylevel. A throttle built from refreshCount, canRefresh and a
 * delayed Runnable blocks repeated refreshes for five seconds after a successful load. Sort and
 * filter changes lift that block first.
 */
package com.valdavan.kdz.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.valdavan.kdz.R;
import com.valdavan.kdz.adapter.ChooseTaskListAdapter;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.BuyerData;
import com.valdavan.kdz.data.BuyerlistResult;
import com.valdavan.kdz.data.OrderlistResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.quentindommerc.superlistview.OnMoreListener;
import com.quentindommerc.superlistview.SuperListview;
import com.quentindommerc.superlistview.SwipeDismissListViewTouchListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 可接任务列表界面
 */
@SuppressLint({"InlinedApi", "ResourceAsColor"})
public class PickTasklistActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener,
	OnMoreListener, AdapterView.OnItemClickListener {
	
	private SuperListview mListView;
	private ChooseTaskListAdapter mListAdapter;
	
	private TextView mTextSort1;
	private TextView mTextSort2;
	
	// Sort order sent with requestOrderlist: 1 or 2, one for each sort tab. The exclusive-task
	// request does not take it.
	private int mSort = 1;
	// User level taken from the last successful list response (ulevel). It stays 0 until one
	// arrives and is compared with each task's level limit on tap.
	private int mBuylevel = 0;
	// Task type read from the "type" extra. It chooses the request, the adapter flag, whether the
	// filter button shows, and mPlat.
	private int mTask_type = 1;
	// Platform sent with the buyer-list request. onCreate sets it to 2 for task types 4 and 5 and
	// to 1 otherwise.
	private int mPlat = 1;
	
	private String title;
	// Index of the entry chosen earlier in the buyer dialog, read from the "position" extra. 0 is
	// the "全部" entry, which means no filter.
	private int mSelection = 0;

	
	AlertDialog alert;
	ListView mBuyerListView;
	TextView mBuyerListTv;
	// Loads the user's buyer accounts for mPlat and fills the filter dialog with "全部" followed by
	// the names of accounts whose status is 1. Index 0 is reserved for "全部", so dialog position i
	// maps to active buyer i-1.
	private void getBuyerinfo(){
		OkHttpNetManager.getInstance().requestBuyerlist(mPlat, "0", new StringCallback() {
			@Override
			public void onError(Call arg0, Exception arg1) {
				onHeepException(arg1);
			}

			@Override
			public void onResponse(String response) {
				BuyerlistResult res = JSON.parseObject(response,
						BuyerlistResult.class);
				if (res.isSuccess()) {
					
					List<BuyerData> mAllBuyerlist = res.getList();
					if (mAllBuyerlist == null) {
						mAllBuyerlist = new ArrayList<BuyerData>();
					}
					List<BuyerData> mBuyerlist = new ArrayList<BuyerData>();
					
					// 过滤掉屏蔽（停用）的买号
					for (BuyerData data : mAllBuyerlist) {
						if (data.getStatus() == 1) {
							mBuyerlist.add(data);
						}
					}

					if(mBuyerlist!=null){
						String[] mBuyerArray = new String[mBuyerlist.size() + 1];
						mBuyerArray[0] = "全部";
						if (mBuyerlist.size() > 0) {
							for (int i = 0; i < mBuyerlist.size(); i++) {
								mBuyerArray[i+1] = mBuyerlist.get(i).getTbuser();
							}
						}
						
						ArrayAdapter<String> mBuyerAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.listview_item_alert, mBuyerArray);
						mBuyerListView.setAdapter(mBuyerAdapter);
						
						// The button label is restored only when mSelection lies inside the array.
						// With two active buyers the array has length 3, so mSelection 2 shows the
						// second buyer's name, while mSelection 5 leaves the label unchanged.
						mBuyerListView.setSelection(mSelection);
						if(mBuyerArray.length>mSelection){
							if(mSelection == 0){
								mOtherButton.setText("筛选");
							}else{
								mOtherButton.setText(mBuyerArray[mSelection]);
							}
						}
					}
				} else {
					onHttpError(res);
				}

			}
		});

	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_tasklist);
		
		mBackButton = (ImageButton)findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		
		mChatButton = (ImageButton)findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mChatButton.setVisibility(View.GONE);
		
		mOtherButton = (Button)findViewById(R.id.btn_other);
		mOtherButton.setText("筛选");
		mOtherButton.setOnClickListener(this);
		mOtherButton.setVisibility(View.VISIBLE);
		
		mTitleButton = (Button)findViewById(R.id.tv_title);
		mTask_type = getIntent().getExtras().getInt("type");
		title = getIntent().getExtras().getString("title");
		mTitleButton.setText(title);
		
		// The caller passes the preselected index and buyer name together. mTbuser is sent with
		// every list request, so a non-null value filters from the first load on.
		mSelection = getIntent().getExtras().getInt("position", 0);
		mTbuser  = getIntent().getExtras().getString("tbuser");
		
		// This Runnable reopens refreshing; onRefresh posts it 5000 ms after a successful load.
		refreshFlagHandler = new Handler();
		refreshRunable = new Runnable(){

			@Override
			public void run() {
				canRefresh = true;
			}
		};
		
		// alert选择框设置
		mAlertView = this.getLayoutInflater().inflate(R.layout.alert_select, null);
		mAlertView.findViewById(R.id.lv_list);
		mBuyerListView = (ListView) mAlertView.findViewById(R.id.lv_list);
		mBuyerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// Position 0 is the "全部" entry, so it clears the filter; any other row's text is
				// the buyer name itself. canRefresh is forced true so the throttle does not
				// swallow the change.
				alert.dismiss();
				
				canRefresh = true;
				if(position == 0){
					mTbuser = null;
					mOtherButton.setText("筛选");
				}else{
					mTbuser = (String) arg0.getItemAtPosition(position);
					mOtherButton.setText(mTbuser);
				}
				
				onRefresh();
			}
		});

		mBuyerListTv = (TextView) mAlertView.findViewById(R.id.title);
		mBuyerListTv.setText("筛选账号可接任务");

		alert = new AlertDialog.Builder(this).create();
		alert.setView(mAlertView, 0, 0, 0, 0);
		
		mTextSort1 = (TextView)findViewById(R.id.tv_sort1);
		mTextSort1.setSelected(true);
		mTextSort1.setOnClickListener(this);
		
		mTextSort2 = (TextView)findViewById(R.id.tv_sort2);
		mTextSort2.setOnClickListener(this);
		
		mListView = (SuperListview)findViewById(R.id.list);
		// Own and special task types get the adapter built with the extra true flag.
		if(TaskDataUtil.isOwnTask(mTask_type) || TaskDataUtil.isSpecialTask(mTask_type)){
			mListAdapter = new ChooseTaskListAdapter(getApplicationContext(), true);
		} else {
			mListAdapter = new ChooseTaskListAdapter(getApplicationContext());
		}
		mListView.setAdapter(mListAdapter);

		mListView.setRefreshingColor(android.R.color.holo_orange_light,
				android.R.color.holo_blue_light, android.R.color.holo_green_light,
				android.R.color.holo_red_light);
		mListView.setRefreshListener(this);
		mListView.setOnItemClickListener(this);
		// canDismiss always returns false, so swiping never removes a row.
		mListView.setupSwipeToDismiss(new SwipeDismissListViewTouchListener.DismissCallbacks() {

			@Override
			public boolean canDismiss(int position) {
				return false;
			}

			@Override
			public void onDismiss(ListView listView, int[] reverseSortedPositions) {
			}
		}, true);
		
		// This overrides the VISIBLE set above: the filter button shows only for task types that
		// TaskDataUtil.isPickChooseBuyer accepts.
		if (TaskDataUtil.isPickChooseBuyer(mTask_type)) {
			mOtherButton.setVisibility(View.VISIBLE);
		} else {
			mOtherButton.setVisibility(View.GONE);
		}
		
		// mPlat must be set before getBuyerinfo below, which sends it with the buyer-list request.
		if(mTask_type == 4 || 
				mTask_type == 5){
			mPlat = 2;
		}else{
			mPlat = 1;
		}
		
		onRefresh();
		getBuyerinfo();

	}

	@Override
	public void onResume(){
		super.onResume();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		
		String action = intent.getAction();
		// A task-changed broadcast reloads the first page, still subject to the refresh throttle.
		if(action.equals("com.valdavan.kdz.task_changed")){
			onRefresh();
		} 
	}

	// Buyer name that filters every list request; null means all accounts.
	String mTbuser = null;
	// Throttle state: refreshCount counts calls to onRefresh, and canRefresh is false for five
	// seconds after each successful load.
	int refreshCount = 0;
	boolean canRefresh = true;
	Handler refreshFlagHandler;
	Runnable refreshRunable;
	
	@Override
	public void onRefresh() {
		// The first call always goes through because refreshCount is then 1. From the second call
		// on, a call while canRefresh is false only stops the spinner and shows a toast.
		refreshCount ++;
		if(refreshCount >= 2 && !canRefresh){
			mListView.getSwipeToRefresh().setRefreshing(false);
			Util.toastShortShow(getApplicationContext(), "请不要频繁刷新哦~");
			return;
		}
		
		// A refresh always restarts from page 1 and forgets the old total.
		mPageIndex = 1;
		mListCount = 0;
		final PickTasklistActivity activity = this;

		com.zhy.http.okhttp.callback.Callback<String> myCallback = new StringCallback() {
			@Override
			public void onError(Call arg0, Exception arg1) {
				mListView.hideProgress();
				onHeepException(arg1);
				
				canRefresh = true;
			}

			@Override
			public void onResponse(String response) {
				mListView.hideProgress();
				OrderlistResult res = null;
				try {
					res = JSON.parseObject(response,
							OrderlistResult.class);
				} catch (JSONException e) {
					Util.toastShortShow(getApplicationContext(), "任务列表获取失败，请刷新重试");
					return;
				}
				
				if (res.isSuccess()) {
					// The adapter is cleared first, so the regular list and then the will-list
					// replace the previous contents.
					mListAdapter.clearData();
					mListCount = res.getTotalCount();
					mBuylevel = res.getUlevel();
					List<TaskData> list = res.getList();
					if (list != null) {
						mListAdapter.echoDatas(list);
					}
					List<TaskData> willList = res.getWilllist();
					if (willList != null) {
						mListAdapter.echoDatas(willList);
					}
					
					// More pages exist only if the total exceeds one page. With a page size of 20,
					// a total of 20 disables load-more and a total of 21 enables it.
					if (mListCount > mPageSize) {
						mListView.setupMoreListener((OnMoreListener)activity
								, 2);
					} else {
						mListView.hideMoreProgress();
						mListView.setupMoreListener(null, 2);
					}
					
					Util.toastShortShow(getApplicationContext() , "列表更新完毕");
					
					// Blocks further refreshes until refreshRunable runs 5000 ms later. The error
					// path sets canRefresh true at once.
					canRefresh = false;
					refreshFlagHandler.postDelayed(refreshRunable, 5000);
				} else {
					onHttpError(res);
					canRefresh = true;
				}
			}
		};
		
		// Own tasks use the exclusive-order request, which takes no sort order.
		if(TaskDataUtil.isOwnTask(mTask_type)) {
			OkHttpNetManager.getInstance().requestMyExclusiveOrderlist(mTask_type, mTbuser,
					mPageIndex, mPageSize, myCallback);
		} else {
			OkHttpNetManager.getInstance().requestOrderlist(mTask_type, mTbuser,
					mSort, mPageIndex, mPageSize, myCallback);
		}
	}

	// Requests page mPageIndex + 1 and advances mPageIndex only after a successful response, so a
	// failed load asks for the same page next time.
	@Override
	public void onMoreAsked(int numberOfItems, int numberBeforeMore,
			int currentItemPos) {
		final PickTasklistActivity activity = this;
		com.zhy.http.okhttp.callback.Callback<String> myCallback = new StringCallback() {
			@Override
			public void onError(Call arg0, Exception arg1) {
				mListView.hideMoreProgress();
				onHeepException(arg1);
				
			}

			@Override
			public void onResponse(String response) {
				mListView.hideMoreProgress();
				OrderlistResult res;
				try {
					res = JSON.parseObject(response,
							OrderlistResult.class);
				} catch (JSONException e) {
					Util.toastShortShow(getApplicationContext(), "任务列表获取失败，请刷新重试");
					return;
				}
				if (res.isSuccess()) {
					mPageIndex ++;
					mListCount = res.getTotalCount();
					mBuylevel = res.getUlevel();
					List<TaskData> list = res.getList();
					if (list != null) {
						mListAdapter.echoDatas(list);
					}
					
					// Load-more stays on while the total exceeds the pages loaded. With a page
					// size of 20 and a total of 45, page 2 gives 45 > 40 and keeps it on; page 3
					// gives 45 > 60, which is false, and removes it.
					if (mListCount > mPageIndex * mPageSize) {
						mListView.setupMoreListener((OnMoreListener)activity
								, 2);
					} else {
						mListView.hideMoreProgress();
						mListView.setupMoreListener(null, 2);
					}
				} else {
					onHttpError(res);
				}
			}
		};
		
		if(TaskDataUtil.isOwnTask(mTask_type)) {
			OkHttpNetManager.getInstance().requestMyExclusiveOrderlist(
					mTask_type, mTbuser, mPageIndex + 1, mPageSize, myCallback);
		} else {
			OkHttpNetManager.getInstance().requestOrderlist(mTask_type, mTbuser,
					mSort, mPageIndex + 1, mPageSize, myCallback);
		}
	}

	View mAlertView;
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		// Tapping a sort tab that is not already active updates the selection, lifts the throttle
		// and reloads; tapping the active tab does nothing.
		if (v.getId() == R.id.tv_sort1) {
			if(mSort != 1){
				mSort = 1;
				mTextSort1.setSelected(true);
				mTextSort2.setSelected(false);
				canRefresh = true;
			
				onRefresh();
			}
		} else if (v.getId() == R.id.tv_sort2) {
			if(mSort != 2){
				mSort = 2;
				mTextSort1.setSelected(false);
				mTextSort2.setSelected(true);
				canRefresh = true;
			
				onRefresh();
			}
		} else if (v.getId() == R.id.btn_other) {
				// The filter button toggles the buyer dialog open or closed.
				if (!alert.isShowing()) {
					alert.show();
				} else {
					alert.dismiss();
				}
		} 
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		TaskData taskData = (TaskData)mListAdapter.getItem(arg2);
		// Only tasks with no nexttime respond to a tap; others are ignored.
		if (taskData.getNexttime() == null) {
			// With mBuylevel 1, a task whose limit is 2 is refused with a toast, while limits 0 or
			// 1 pass.
			if (taskData.getBuylevellimit() > mBuylevel) {
				Util.toastLongShow(getApplicationContext(), "您的用户等级为" + mBuylevel 
						+ "级" + "，暂时还不能接此任务，多接任务可以加快升级哦");
				return;
			}
			
			if(TaskDataUtil.isSpecialTask(taskData.getTask_type())){
				// Special tasks open in WebActivity with a URL built by logrequest from the login
				// parameters plus the task's id and plat.
				HashMap<String, String> params = OkHttpNetManager.getInstance().getLoginParams();
				params.put("id", String.valueOf(taskData.getId()));
				params.put("plat", String.valueOf(taskData.getPlat()));
				String url = OkHttpNetManager.getInstance().logrequest(
						ApiConstant.PICKTASKINFO_URL, params);
				
				
				Intent detailIntent = new Intent(getApplicationContext(), WebActivity.class);
				detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				detailIntent.putExtra("title", title);
				detailIntent.putExtra("url", url);
				startActivity(detailIntent);
			}else{
				// Other tasks go to PickTaskDetailActivity with the task serialized as JSON, the
				// user level and the current buyer filter.
				Intent taskDetailIntent = new Intent(getApplicationContext(), PickTaskDetailActivity.class);
				taskDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				String jsonData = JSON.toJSONString(taskData);
				taskDetailIntent.putExtra("task", jsonData);
				taskDetailIntent.putExtra("ulevel", mBuylevel);
				taskDetailIntent.putExtra("tbuser", mTbuser);
				startActivity(taskDetailIntent);
			}
		}
	}

}
