/*
 * Shows a list of strings passed in by the caller and returns the one the user taps. The caller
 * supplies a "title" string and a "list" string array in the intent extras. The chosen string and
 * its position go back as "itemString" and "position" with RESULT_OK, and the screen closes.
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
import com.valdavan.kdz.adapter.ChooseBankAdapter;

import java.util.Arrays;

public class ChooseItemActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private ListView mListView;
	private ChooseBankAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_bank);
		// mBackButton, mChatButton and mTitleButton are not declared in this class; the parent's
		// onClick receives their taps.
		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);

		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);

		mTitleButton = (Button) findViewById(R.id.tv_title);
		String title = getIntent().getStringExtra("title");
		mTitleButton.setText(title);

		String[] mylist = getIntent().getExtras().getStringArray("list");
		mListView = (ListView) findViewById(R.id.banklist);
		mListView.setOnItemClickListener(this);

		mAdapter = new ChooseBankAdapter(getApplicationContext());
		// An empty array leaves the list without an adapter, so there are no rows to tap.
		if (mylist.length > 0) {
			mAdapter.echoDatas(Arrays.asList(mylist));
			mListView.setAdapter(mAdapter);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// The position indexes the adapter, which holds the extra array in its given order.
		String ItemString = (String) mAdapter.getItem(position);
		Intent intent = new Intent();
		intent.putExtra("itemString", ItemString);
		intent.putExtra("position", position);
		setResult(RESULT_OK, intent);
		finish();
	}

}
