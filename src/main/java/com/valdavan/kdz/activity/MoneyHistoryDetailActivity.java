/*
 * Shows one money history record, received as a JSON string in the "historydata" extra. onCreate
 * parses the string into MoneyHistoryData and hands it to refreshData, which fills the amount,
 * type, time, id and remark views. With a missing or empty extra, nothing is parsed and the views
 * stay empty.
 */
package com.valdavan.kdz.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.data.MoneyHistoryData;

public class MoneyHistoryDetailActivity extends BaseActivity {
	private TextView mMoneyView;
	private TextView mTypeView;
	private TextView mDateView;
	private TextView mNumView;
	private TextView mRemarkView;
	private MoneyHistoryData mMoneyHistoryData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_history_detail);

		// Set up the custom title
		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);

		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);

		mTitleButton = (Button) findViewById(R.id.tv_title);
		mTitleButton.setText("详情");

		mMoneyView = (TextView) findViewById(R.id.tv_money);
		mTypeView = (TextView) findViewById(R.id.tv_type);
		mDateView = (TextView) findViewById(R.id.tv_date);
		mNumView = (TextView) findViewById(R.id.tv_number);
		mRemarkView = (TextView) findViewById(R.id.tv_remark);

		String jsonString = getIntent().getStringExtra("historydata");

		if (jsonString != null && jsonString.length() > 0) {
			mMoneyHistoryData = JSON.parseObject(jsonString, MoneyHistoryData.class);
			refreshData(mMoneyHistoryData);
		}
	}

	private void refreshData(MoneyHistoryData data) {
		if (data != null) {
			// Zero and positive amounts get a leading "+"; negative amounts are shown as is, with
			// their own minus sign.
			if (data.getMoney() >= 0) {
				mMoneyView.setText("+"+ data.getMoney());
			}else
				mMoneyView.setText(String.valueOf(data.getMoney()));
			mTypeView.setText(data.getTypeString());
			mDateView.setText(data.getItime());
			mNumView.setText(String.valueOf(data.getId()));
			mRemarkView.setText(data.getRemark());
		}
	}
}
