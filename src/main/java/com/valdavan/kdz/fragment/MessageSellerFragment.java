package com.valdavan.kdz.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.activity.MessageDetailActivity;
import com.valdavan.kdz.adapter.MyMessageListAdapter;
import com.valdavan.kdz.data.ConnectedUserData;
import com.valdavan.kdz.data.ConnectedUserResult;
import com.valdavan.kdz.databinding.FragmentMessageSellerBinding;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class MessageSellerFragment extends BaseSupportFragment implements
		MySwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
	FragmentMessageSellerBinding binding;
	MyMessageListAdapter mAdapter;

	public MessageSellerFragment() {
		// Required empty public constructor
	}

	public static MessageSellerFragment newInstance() {
		MessageSellerFragment messageSellerFragment = new MessageSellerFragment();

		return messageSellerFragment;
	}

	/**
	 * 初始化数据
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getArguments();
		onRefresh();
	}

	/**
	 * 初始化界面
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater,
				R.layout.fragment_message_seller, container, false);

		binding.lvMessagelist.setRefreshingColor(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		mAdapter = new MyMessageListAdapter(getActivity());

		initButtonListener();

		return binding.getRoot();
	}

	@Override
	protected void initButtonListener() {
		super.initButtonListener();

		binding.lvMessagelist.setOnItemClickListener(this);
		binding.lvMessagelist.setRefreshListener(this);
	}

	@Override
	public void onRefresh() {
			XwcApplicationLike.getInstance().getCountInfo();
			OkHttpNetManager.getInstance().requestConnectedUserList("",
					new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {

							onHeepException(e);

							if (getActivity() != null)
								binding.lvMessagelist.getSwipeToRefresh()
										.setRefreshing(false);
						}

						@Override
						public void onResponse(String response) {
							Log.e("reponse", response);
							ConnectedUserResult result = null;
							try {
								result = JSON.parseObject(response,
										ConnectedUserResult.class);
							} catch (JSONException e) {
								Util.toastShortShow(getActivity(), "请重试");
								e.printStackTrace();
								return;
							}
							if (result.isSuccess()) {
								List<ConnectedUserData> orders = result
										.getUserlist();
								if (getActivity() != null) {
									binding.lvMessagelist.setAdapter(mAdapter);
									mAdapter.setData(orders);
								}

							} else {
								onHttpError(result);
							}
							if (getActivity() != null)
								binding.lvMessagelist.getSwipeToRefresh()
										.setRefreshing(false);
						}
					});
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		ConnectedUserData data = (ConnectedUserData) mAdapter.getItem(arg2);
		Intent intent = new Intent(getActivity().getApplicationContext(),
				MessageDetailActivity.class);
		intent.putExtra("talkid", data.getId());
		intent.putExtra("bid", data.getBid());
		intent.putExtra("s_userid", data.getS_userid());
		intent.putExtra("r_userid", data.getR_userid());
		startActivity(intent);
	}
}
