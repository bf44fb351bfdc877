/*
 * Shows the string array passed as "appeallist" in a list. When an entry is tapped, it returns
 * that entry as the "appealtypename" extra with RESULT_OK and finishes. AppealAddActivity starts
 * this screen with request code 10001 and reads that extra back.
 */
package com.valdavan.kdz.activity.appeal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.adapter.ChooseAppealTypeAdapter;

import java.util.Arrays;

public class ChooseAppealTypeActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private ListView mListView;
	private ChooseAppealTypeAdapter mAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_choose_appeal_type);				

		mBackButton = (ImageButton)findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton)findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);

		mTitleButton = (Button)findViewById(R.id.tv_title);
		mTitleButton.setText("选择投诉类型");
		
	    Bundle extras = getIntent().getExtras();	
	    String mylist[] = extras.getStringArray("appeallist");

		mListView = (ListView)findViewById(R.id.appealtypelist);
		mListView.setOnItemClickListener(this);
		mAdapter = new ChooseAppealTypeAdapter(getApplicationContext());	
		// With an empty array no adapter is set, so nothing can be chosen and the user can only go
		// back.
		if(mylist.length > 0) {
			mAdapter.echoDatas(Arrays.asList(mylist));				
			mListView.setAdapter(mAdapter);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The result is whatever the adapter holds at the tapped position, cast to String, and it
		// is returned unchanged as the appeal type.
		String appealtypename = (String) mAdapter.getItem(position);
		
		Intent intent = new Intent();
		intent.putExtra("appealtypename", appealtypename);  
		setResult(Activity.RESULT_OK,intent);
		finish();		
	}
}
