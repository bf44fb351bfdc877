/*
 * Lists the money history of one account, chosen by the "type" extra, in a paged SuperListview.
 * onRefresh resets to page 1, rebuilds mAllList from the first page, and turns the load-more
 * listener on while the server total is larger than one page. onMoreAsked asks for the next page,
 * appends it to mAllList, and advances mPageIndex only after a successful result. mPageIndex,
 * mPageSize and mListCount come from BaseActivity and are shared by both loaders. The top-right
 * button opens a withdrawal web page for the same account type, and tapping a row passes that
 * record as JSON to MoneyHistoryDetailActivity.
 */
package com.valdavan.kdz.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.valdavan.kdz.R;
import com.valdavan.kdz.adapter.MoneyHistoryAdapter;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.MoneyHistoryData;
import com.valdavan.kdz.data.MoneyHistorylistResult;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.quentindommerc.superlistview.OnMoreListener;
import com.quentindommerc.superlistview.SuperListview;
import com.quentindommerc.superlistview.SwipeDismissListViewTouchListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

@SuppressLint({"InlinedApi","ResourceAsColor"})
public class MoneyHistoryActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener,OnMoreListener,AdapterView.OnItemClickListener {
	// 0 selects the first account title and withdrawal title, and any other value selects the
	// second; it is also sent with every list and withdrawal request.
	private int mType;
	private MoneyHistoryAdapter mListAdapter;
	private SuperListview mListView;
	private RelativeLayout mAllLayout;
	private List<MoneyHistoryData> mAllList;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_history_new);

		// Set up the custom title
		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);

		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mChatButton.setVisibility(View.GONE);

		mOtherButton = (Button) findViewById(R.id.btn_other);
		mOtherButton.setOnClickListener(this);
		mOtherButton.setText("提现");
		mOtherButton.setVisibility(View.VISIBLE);
		mType = getIntent().getExtras().getInt("type", 0);

		mTitleButton = (Button) findViewById(R.id.tv_title);
		mTitleButton.setText(mType==0? "本金账户" : "佣金账户");
		mTitleButton.setOnClickListener(this);

		mListView = (SuperListview) findViewById(R.id.list);
		mListAdapter = new MoneyHistoryAdapter(getApplicationContext());
		mListView.setAdapter(mListAdapter);

		mListView.setRefreshingColor(android.R.color.holo_orange_light,
				android.R.color.holo_blue_light,
				android.R.color.holo_green_light,
				android.R.color.holo_red_light);
		mListView.setRefreshListener(this);

		mListView.setOnItemClickListener(this);
		mAllLayout = (RelativeLayout) findViewById(R.id.rl_all);
		mAllLayout.setOnClickListener(this);


		// The count is only read here when the application already holds one; otherwise the
		// broadcast handled in onReceive triggers it later.
		if (mApplication.getCountResult() != null) {
			updateCountResult();
		}

		// setup swipe to dismiss
		mListView.setupSwipeToDismiss(new SwipeDismissListViewTouchListener.DismissCallbacks() {
			@Override
			public boolean canDismiss(int i) {
				return false;
			}

			@Override
			public void onDismiss(ListView listView, int[] ints) { }
		}, true);

		onRefresh();
	};


	private void updateCountResult() {
		mApplication.getCountResult();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		// Reacts to the count broadcast, so the count is re-read whenever the application reports
		// new counts.
		if (intent.getAction().equals("com.valdavan.kdz.count_received")) {
			updateCountResult();
		}
	}


	@Override
	public void onRefresh() {
		// Asks the application to fetch counts again; the result arrives later through the count
		// broadcast.
		mApplication.getCountInfo();
		mPageIndex = 1;
		mListCount = 0;
		final MoneyHistoryActivity activity = this;

		OkHttpNetManager.getInstance().requestMoneyHistorylist(mType, mPageSize, mPageIndex, new StringCallback() {
			@Override
			public void onResponse(String response) {

				// The progress indicator is hidden before parsing, so it also goes away when the
				// response cannot be parsed.
				mListView.hideProgress();
				MoneyHistorylistResult result ;
				// Unparseable responses only toast and return here, as in the load-more path.
				try{
					result = JSON.parseObject(response, MoneyHistorylistResult.class);
				}catch (JSONException ex){
					Util.toastShortShow(getApplicationContext(), "请重试");
					return ;
				}

				if (result.isSuccess()){
					// Old rows are cleared only on success. A successful result with a null list
					// leaves the screen empty, and mAllList keeps its previous value.
					mListAdapter.clearData();
					if (result.getList() != null){
						mAllList = new LinkedList<>();
						// mAllList becomes the first page's list, and onMoreAsked appends to it.
						// Load-more therefore relies on a successful first refresh having set it.
						mAllList = result.getList();
						mListAdapter.echoDatas(mAllList);
						mListCount = result.getTotal();
						// Example with a page size of 10: a total of 25 turns load-more on, and a
						// total of 8 turns it off.
						if (mListCount > mPageSize) {
							mListView.setupMoreListener(activity,2);
						} else {
							mListView.hideMoreProgress();
							mListView.setupMoreListener(null, 2);
						}
					}
				}else{
					onHttpError(result);
				}
			}

			@Override
			public void onError(Call call, Exception e) {
				mListView.hideProgress();
				onHeepException(e);
			}
		});
	}

	@Override
	public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
		final MoneyHistoryActivity activity = this;
		// The page index is advanced only in the success branch, so a failed or unparseable page
		// is requested again on the next load-more.
		OkHttpNetManager.getInstance().requestMoneyHistorylist(mType, mPageSize, mPageIndex + 1, new StringCallback() {
			@Override
			public void onResponse(String response) {
				mListView.hideMoreProgress();
				MoneyHistorylistResult result ;
				try{
					result = JSON.parseObject(response, MoneyHistorylistResult.class);
				}catch (JSONException ex){
					Util.toastShortShow(getApplicationContext(), "请重试");
					return ;
				}
				if (result.isSuccess()){
					mPageIndex++;
					if(result.getList() != null) {
						mAllList.addAll(result.getList());
						mListAdapter.setData(mAllList);
						mListCount = result.getTotal();
						// Continuing with a page size of 10 and a total of 25: after page 2, 25 >
						// 20 keeps load-more on; after page 3, 25 > 30 fails and load-more is
						// turned off.
						if (mListCount > mPageIndex * mPageSize) {
							mListView.setupMoreListener(activity, 2);
						} else {
							mListView.hideMoreProgress();
							mListView.setupMoreListener(null, 2);
						}
					}
				}else{
					onHttpError(result);
				}
			}

			@Override
			public void onError(Call call, Exception e) {
				mListView.hideMoreProgress();
				onHeepException(e);
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v.getId() == R.id.btn_other){
			// The withdrawal URL is built from the login parameters plus the account type, so the
			// web page opens for the same account as the list.
			HashMap<String, String> params = OkHttpNetManager.getInstance().getLoginParams();
			params.put("type", String.valueOf(mType));
			String url =  OkHttpNetManager.getInstance().logrequest(ApiConstant.REQUESTMONEY_URL, params);
			String title = mType==0? "本金提现" : "佣金提现";
			Intent intent = new Intent(getApplicationContext(),WebActivity.class);
			intent.putExtra("url",url);
			intent.putExtra("title", title);
			intent.putExtra("iswebcanback", false);
			startActivity(intent);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// The row is serialized to JSON and passed as a string extra; the detail screen parses it
		// back into the same class.
		MoneyHistoryData data = (MoneyHistoryData) mListAdapter.getItem(i);
		String jsonstring = JSON.toJSONString(data);
		if(jsonstring != null){
			Intent intent = new Intent(getApplicationContext(), MoneyHistoryDetailActivity.class);
			intent.putExtra("historydata", jsonstring);
			startActivity(intent);
		}
	}

}
