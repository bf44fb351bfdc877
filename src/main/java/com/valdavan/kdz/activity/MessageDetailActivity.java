/*
 * Shows the chat thread between two users and lets the current user send messages into it.
 * onCreate reads the conversation ids from the intent extras, works out which party the logged-in
 * user is, and wires up the list, pull-to-refresh and send controls. onResume and pull-to-refresh
 * both go through onRefresh. If talkid is empty, onRefresh first calls getConnectList to find the
 * conversation and adopt its ids, which then calls getMessageDetail; otherwise it loads the
 * messages directly. talkid, bid, the two user ids, type and tasktype are shared state: the
 * loaders overwrite them, and the send request reads them.
 */
package com.valdavan.kdz.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.trytask.TryTaskActivity;
import com.valdavan.kdz.activity.trytask.TryTaskDetailSpecialPayActivity;
import com.valdavan.kdz.adapter.MessageDetailAdapter;
import com.valdavan.kdz.data.ConnectedUserData;
import com.valdavan.kdz.data.ConnectedUserResult;
import com.valdavan.kdz.data.MessageDetailData;
import com.valdavan.kdz.data.MessageDetailResult;
import com.valdavan.kdz.data.SendContentResult;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.MiscUtils;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

@SuppressLint("ResourceAsColor")
public class MessageDetailActivity extends BaseActivity implements
		MySwipeRefreshLayout.OnRefreshListener,AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener {
	String bid;
	/**
	 * Sender id of the conversation; type is worked out by comparing it with the logged-in account
	 * id.
	 */
	String s_userid ;
	String r_userid;
	MessageDetailAdapter mAdapter;
	public ListView mListView;
	private String key="";

	MySwipeRefreshLayout mRefreshLayout;
	EditText mEditText;
	Button mSendButton;
	String mapStringGet;
	/**
	 * Stays "0" only until onCreate replaces it with the "talkid" extra; onRefresh treats an empty
	 * value as "conversation not known yet".
	 */
	String talkid = "0";
	/**
	 * 0 when the logged-in user is s_userid, 1 otherwise; it picks the party shown in the title
	 * and is sent with each message.
	 */
	int type =0;
	/**
	 * 任务类型
	 */
	int tasktype =0;
	 // 店铺名字
	String mShopName;

	HashMap<Integer,Integer> mTalkIdMap;

	@SuppressLint("ResourceAsColor")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_detail);
		talkid = getIntent().getExtras().getString("talkid");
		bid = getIntent().getExtras().getString("bid");
		s_userid=getIntent().getExtras().getString("s_userid");
		r_userid=getIntent().getExtras().getString("r_userid");
		tasktype=getIntent().getExtras().getInt("tasktype",0);

		// Example: account id "5" with s_userid "5" and r_userid "9" gives type 0, so the title
		// shows "9", the other party.
		type =(mApplication.getAccountData("key_userid").equals(String.valueOf(s_userid)))?0:1;
		mShopName = getIntent().getExtras().getString("shopname");
		key=getIntent().getExtras().getString("key","");
		Log.e("shikerenwu ",key);
		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);

		mChatButton  = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);

		mTitleButton = (Button) findViewById(R.id.tv_title);
		/**
		 * 商家显示商家id
		 */
		String showid = (type==0)?r_userid:s_userid;

		// An empty id of the other party means a system conversation, so a fixed label is shown
		// instead of an id.
		if(MiscUtils.isEmpty(showid)){
			mTitleButton.setText("系统管理员");
		}else{
			if (!TextUtils.isEmpty(mShopName)) {
				// With a shop name the title reads "id(shop)", e.g. "9(ShopA)"; without one it is
				// just the id.
				mTitleButton.setText(String.format("%s(%s)",showid,mShopName));
			}else{
				mTitleButton.setText(String.valueOf(showid));
			}

		}

		mRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipe_container);
		mListView = (ListView) findViewById(R.id.lv_messagedetaillist);
		mListView.setOnItemClickListener(this);
		mListView.setOnItemLongClickListener(this);
		mRefreshLayout.setOnRefreshListener(this);
		mRefreshLayout.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);



		mAdapter = new MessageDetailAdapter(this);


		mEditText = (EditText) findViewById(R.id.et_send);
		mSendButton = (Button) findViewById(R.id.btn_send);
		mSendButton.setOnClickListener(this);

		mListView.setAdapter(mAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume brings in messages that arrived while another screen, such as
		// a task opened from a message, was on top.
		this.onRefresh();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (view.getId() == R.id.btn_send) {
			String content = mEditText.getText().toString().trim();
			if(content==null || content.length()==0)
			{
				return ;
			}
			// The limit applies after trimming: 198 characters are sent, 199 or more are rejected
			// with a toast.
			if(content.length() >= 199){
				Util.toastShortShow(getApplicationContext(),"内容过长");
				return ;
			}
			// Input stays disabled while the request is in flight; every branch below, including
			// both callbacks, enables it again.
			mEditText.setEnabled(false);

			// A task type of -1 stops the send at once and re-enables the input so the user can
			// refresh and retry.
			if (tasktype==-1){
				Util.toastShortShow(getApplicationContext(), "请刷新列表重试~");
				mEditText.setEnabled(true);
			}else{
				OkHttpNetManager.getInstance().requestSendMessage(
						talkid,
						tasktype,
						bid,
						s_userid ,
						r_userid,
						content,
						type,
						key,
						new StringCallback() {
							@Override
							public void onResponse(String response) {
								SendContentResult result = JSON.parseObject(response, SendContentResult.class);
								// On success the box is cleared and the thread reloaded, so the
								// sent message appears from the server's list and not from local
								// state.
								if (result.isSuccess()) {
									mEditText.setText("");
									onRefresh();
								}else{
									onHttpError(result);
								}
								mEditText.setEnabled(true);
							}

							@Override
							public void onError(Call call, Exception e) {
								onHeepException(e);
								mEditText.setEnabled(true);
							}
						});
			}
		}
	}

	@Override
	public void onRefresh() {
		// Without a conversation id the thread cannot be fetched, so the id is looked up from the
		// connected-user list first.
		if(MiscUtils.isEmpty(talkid)){
			getConnectList();
		}else{
			getMessageDetail();
		}
	}


	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Any exception while hiding the keyboard, such as a null focused view, is caught and
		// printed so that the click still goes on to open the task.
		try {
			((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).
					hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
		}catch (Exception e){
			e.printStackTrace();
		}
		MessageDetailData data = (MessageDetailData) adapterView.getItemAtPosition(i);
		String content = data.getContent();
		String oid = data.getOid();
		// A message links to a task only when its content holds the order id between hashes, e.g.
		// oid "123" must appear as "#123#".
		String regMatchStringReceive = "#" + oid + "#";
		if(!MiscUtils.isEmpty(oid) && content.contains(regMatchStringReceive)){

			// Type 13 and type 14 each open their own screen; any other type gets its detail
			// intent from TaskDataUtil using the task type and the limit-back flag. Every branch
			// passes the order id and the task type.
			if (data.getTask_type()==13){
				Intent intent = new Intent(this, TryTaskActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("id", data.getOid());
				intent.putExtra("taskType", data.getTask_type());
				startActivity(intent);
			}else if(data.getTask_type()==14){
				Intent intent = new Intent(this, TryTaskDetailSpecialPayActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("id", data.getOid());
				intent.putExtra("taskType", data.getTask_type());
				startActivity(intent);
			}else{
				Intent intent = TaskDataUtil.getTaskDetailIntent(getApplicationContext(), data.getTask_type(), 0,data.getIs_limit_back());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("id", data.getOid());
				intent.putExtra("taskType", data.getTask_type());
				startActivity(intent);
			}
		}
	}

	private void getConnectList(){
		OkHttpNetManager.getInstance().requestConnectedUserList(key,new StringCallback() {
			@Override
			public void onResponse(String response) {
				ConnectedUserResult result = JSON.parseObject(response, ConnectedUserResult.class);
				if (result.isSuccess()) {
					List<ConnectedUserData> list = result.getUserlist();
					Log.e("list",JSONObject.toJSONString(list));
					if (list!=null && list.size()>0){
						// find the conversation between these two users, in either direction
						for (ConnectedUserData data:list){
							// A record matches when its sender and receiver equal this screen's
							// pair in either order.
							if((data.getS_userid().equals(s_userid)&&data.getR_userid().equals(r_userid))||
									(data.getS_userid().equals(r_userid)&&data.getR_userid().equals(s_userid))){

								// The record's ids replace the ones from the intent, and type is
								// recomputed against the record's sender, so the direction can
								// flip from what the caller passed.
								talkid=data.getId();
								type =(mApplication.getAccountData("key_userid").equals(String.valueOf(data.getS_userid())))?0:1;
								bid = data.getBid();
								s_userid = data.getS_userid();
								r_userid = data.getR_userid();

								// Only the first matching record is used; when nothing matches, no
								// messages are loaded and the list stays as it was.
								getMessageDetail();
								break;
							}
						}

					}


				}else {
					onHttpError(result);
				}
				// The refresh indicator is stopped on every response path, including a failed
				// result and an empty or unmatched list.
				mRefreshLayout.setRefreshing(false);
			}

			@Override
			public void onError(Call call, Exception e) {
				onHeepException(e);
				mRefreshLayout.setRefreshing(false);
			}
		});
	}

	private void getMessageDetail(){
		OkHttpNetManager.getInstance().requestConnectedMessageDetail(talkid,new StringCallback() {
			@Override
			public void onResponse(String response) {
				MessageDetailResult result = JSON.parseObject(response, MessageDetailResult.class);
				if (result.isSuccess()) {
					List<MessageDetailData> list = result.getMsglist();
					// An empty thread keeps the previous tasktype.
					if(list.size()>0){
						tasktype=list.get(0).getTask_type();
					}
					mAdapter.setData(list);
					// After a reload the input is cleared and the keyboard hidden. The null check
					// on focus avoids a call on a view that does not exist.
					mEditText.setText("");
					// Nothing has focus until the input box is touched, and then there is no
					// keyboard to hide.
					if (getCurrentFocus() != null)
					((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).
							hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
									InputMethodManager.HIDE_NOT_ALWAYS);


				}else {
					onHttpError(result);
				}
				mRefreshLayout.setRefreshing(false);
				// Scrolls to the last row so that the newest message is visible; this is done
				// after errors as well.
				mListView.setSelection(mAdapter.getCount()-1);
			}

			@Override
			public void onError(Call call, Exception e) {
				onHeepException(e);
				mRefreshLayout.setRefreshing(false);
				mListView.setSelection(mAdapter.getCount()-1);
			}
		});
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
		MessageDetailData data = (MessageDetailData) adapterView.getItemAtPosition(i);
		String content = data.getContent();
		//剪切板文字复制
		if(Util.clipTextToBoard(getApplicationContext(), content)){
			Util.toastShortShow(getApplicationContext(), "内容已复制");
		}
		return false;
	}

}
