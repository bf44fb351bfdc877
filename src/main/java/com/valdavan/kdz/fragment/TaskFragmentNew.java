package com.valdavan.kdz.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.activity.mytask.MyCancelTaskActivity;
import com.valdavan.kdz.activity.mytask.MyDoneTaskActivity;
import com.valdavan.kdz.activity.mytask.MyUnfinishedFlowTaskActivity;
import com.valdavan.kdz.activity.mytask.MyUnfinishedPayTaskActivity;
import com.valdavan.kdz.data.CountResult;
import com.valdavan.kdz.databinding.FragmentTaskNewBinding;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;

public class TaskFragmentNew extends BaseSupportFragment implements
		View.OnClickListener, MySwipeRefreshLayout.OnRefreshListener {
	FragmentTaskNewBinding binding;
	private int cancelCount = 0;
	private int flowCancelCount = 0;
	public TaskFragmentNew() {
		// Required empty public constructor
	}

	public static TaskFragmentNew newInstance() {
		TaskFragmentNew fragment = new TaskFragmentNew();

		return fragment;
	}

	/**
	 * 初始化数据
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getArguments();

	}

	/**
	 * 初始化界面
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater,
				R.layout.fragment_task_new, container, false);

		binding.layoutHeader.tvTitle.setText("我的任务");

		initButtonListener();
		initSwipeRefreshLayout(binding.swipeContainer);

		return binding.getRoot();
	}

	@Override
	protected void initButtonListener() {
		super.initButtonListener();
		binding.swipeContainer.setOnRefreshListener(this);
		binding.linPaytaskUnfinished.setOnClickListener(this);
		binding.linPaytaskDone.setOnClickListener(this);
		binding.linPaytaskCancel.setOnClickListener(this);
		binding.linFlowtaskUnfinished.setOnClickListener(this);
		binding.linFlowtaskDone.setOnClickListener(this);
		binding.linFlowtaskCancel.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPageRealResume() {
		super.onPageRealResume();
		onRefresh();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.lin_paytask_unfinished) {
			startUnfinishedPayActivity();
		} else if (v.getId() == R.id.lin_paytask_done) {
			startDoneActivity(0);
		} else if (v.getId() == R.id.lin_paytask_cancel) {
			startCancelActivity(0);
		} else if (v.getId() == R.id.lin_flowtask_unfinished) {
			startUnfinishedFlowActivity();
		} else if (v.getId() == R.id.lin_flowtask_done) {
			startDoneActivity(1);
		} else if (v.getId() == R.id.lin_flowtask_cancel) {
			startCancelActivity(1);
		}

	}

	public void startUnfinishedPayActivity() {
		Intent intent = new Intent(getActivity(),
				MyUnfinishedPayTaskActivity.class);

		startActivity(intent);
	}
	
	public void startUnfinishedFlowActivity() {
		Intent intent = new Intent(getActivity(),
				MyUnfinishedFlowTaskActivity.class);
		
		startActivity(intent);
	}

	public void startCancelActivity(int isflow) {
		Intent intent = new Intent(getActivity(), MyCancelTaskActivity.class);
		intent.putExtra("isflow", isflow);
		if (isflow == 0){
			intent.putExtra("unReadNum", this.cancelCount - XwcApplicationLike.getInstance().getCancelOrderCount());
		}else if (isflow == 1){
			intent.putExtra("unReadNum", this.flowCancelCount - XwcApplicationLike.getInstance().getCancelFlowOrderCount());
		}

		if (isflow == 0){
			XwcApplicationLike.getInstance().setCancelOrderCount(this.cancelCount);
		}else if (isflow == 1){
			XwcApplicationLike.getInstance().setCancelFlowOrderCount(this.flowCancelCount);
		}
		XwcApplicationLike.getInstance().setAccountData("cancel_order_count_time", ""+ System.currentTimeMillis());

		startActivity(intent);
	}

	public void startDoneActivity(int isflow) {
		Intent intent = new Intent(getActivity(), MyDoneTaskActivity.class);
		intent.putExtra("isflow", isflow);

		startActivity(intent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		if (intent.getAction().equals("com.valdavan.kdz.count_received")) {
			CountResult result = XwcApplicationLike.getInstance().getCountResult();
			this.cancelCount = result.getCancelordercount();
			this.flowCancelCount = result.getCancelflowordercount();
			if (result.getWaittaskcount() + result.getMsgetaskcount() > 0) {
				binding.ivPointPay.setVisibility(View.VISIBLE);
				binding.ivPointPay.setText((result.getWaittaskcount() + result.getMsgetaskcount()) + "");
			} else {
				binding.ivPointPay.setVisibility(View.INVISIBLE);
			}
			if (result.getWaitflowtaskcount() > 0) {
				binding.ivPointFlow.setText(result.getWaitflowtaskcount() + "");
				binding.ivPointFlow.setVisibility(View.VISIBLE);
			} else {
				binding.ivPointFlow.setVisibility(View.INVISIBLE);
			}
			
			if (result.getCancelordercount() - XwcApplicationLike.getInstance().getCancelOrderCount() > 0) {
				binding.ivPointCancel.setVisibility(View.VISIBLE);
				binding.ivPointCancel.setText((result.getCancelordercount() - XwcApplicationLike.getInstance().getCancelOrderCount()) + "");
			} else {
				binding.ivPointCancel.setVisibility(View.INVISIBLE);
			}
			if (result.getCancelflowordercount() - XwcApplicationLike.getInstance().getCancelFlowOrderCount() > 0) {
				binding.ivPointFlowCancel.setText((result.getCancelflowordercount() - XwcApplicationLike.getInstance().getCancelFlowOrderCount()) + "");
				binding.ivPointFlowCancel.setVisibility(View.VISIBLE);
			} else {
				binding.ivPointFlowCancel.setVisibility(View.INVISIBLE);
			}
			
			binding.swipeContainer.setRefreshing(false);
		}
	}

	@Override
	public void onRefresh() {
			XwcApplicationLike.getInstance().getCountInfo();

	}

}
