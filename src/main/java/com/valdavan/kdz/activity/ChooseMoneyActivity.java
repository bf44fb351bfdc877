/*
 * Lets the user pick an exchange amount from a list of MoneyData passed in the "moneylist"
 * serializable extra. Tapping a row hands the choice back to the caller. The caller gets the row's
 * trade id as "tradeid", and its trade name and price, converted to strings, as "tradename" and
 * "moneyjin". These come with RESULT_OK, and then the screen closes.
 */
package com.valdavan.kdz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.adapter.ChooseMoneyAdapter;
import com.valdavan.kdz.data.MoneyData;

import java.util.List;

public class ChooseMoneyActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		View.OnClickListener {

	private ListView mListView;
	private ChooseMoneyAdapter mListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_money);
		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);

		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);

		mTitleButton = (Button) findViewById(R.id.tv_title);
		mTitleButton.setText("选择兑换金额");

		// The cast is unchecked, so the caller must put a List of MoneyData under this key.
		@SuppressWarnings("unchecked")
		List<MoneyData> mylist = (List<MoneyData>) getIntent().getSerializableExtra("moneylist");
		mListView = (ListView) findViewById(R.id.moneylist);
		mListView.setOnItemClickListener(this);
		// The adapter is created only for a non-empty list. With an empty one the list view has no
		// rows, and onItemClick is never reached.
		if (mylist.size() > 0) {
			mListAdapter = new ChooseMoneyAdapter(getApplicationContext());
			mListAdapter.echoDatas(mylist);
			mListView.setAdapter(mListAdapter);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Each field is read from the same MoneyData at the tapped position.
		String tradeid = ((MoneyData) mListAdapter.getItem(position)).getTradeid();
		String tradename = String.valueOf(((MoneyData) mListAdapter.getItem(position)).getTradename());
		String moneyjin = String.valueOf(((MoneyData) mListAdapter.getItem(position)).getPrice());
		Intent intent = new Intent();
		intent.putExtra("tradeid", tradeid);
		intent.putExtra("tradename", tradename);
		intent.putExtra("moneyjin", moneyjin);
		setResult(RESULT_OK, intent);
		finish();
	}

}
