/*
 * Drives a province, city and county picker by chaining instances of this one screen. Each
 * instance lists the places for its level, and a tap either opens the next level with the chosen
 * id as parent or ends the chain. Ending sends a place_received broadcast carrying the province,
 * city and county names, with an empty county when the chain stops early, and then pops screens
 * from the application's stack. The level and the stop point arrive as intent extras, and names
 * chosen at earlier levels are forwarded so the final broadcast can include them.
 */
package com.valdavan.kdz.activity.user.bindaccount;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.adapter.SelectPlaceAdapter;
import com.valdavan.kdz.data.PlaceData;
import com.valdavan.kdz.utils.AddressUtil;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SelectPlaceActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, EasyPermissions.PermissionCallbacks{

    private ListView mListView;
	private SelectPlaceAdapter mListAdapter;
	
	private int mType; //0是省，1是市，2是县
	/**
	 * Level after which the chain stops. Only the value 1 is tested: it makes a city tap end the
	 * chain without opening the county list. It defaults to 2 when absent.
	 */
	private int mEndType;
	/**
	 * Id of the place chosen one level up, used to look up this level's children. The province
	 * level ignores it.
	 */
	private long mParentid;
	private String mProvince;
	private String mCity;
	private String mCounty;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_place);

		// The permission request is asynchronous, so the list below loads whether or not storage
		// access is granted.
		String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

		if (!EasyPermissions.hasPermissions(this, perms)) {
			EasyPermissions.requestPermissions(this, getString(R.string.mis_permission_rationale), 102, perms);
		}

		// Missing extras fall back to the province level, the full three-level chain and parent id
		// 0.
		mType = getIntent().getIntExtra("type", 0);
		mEndType = getIntent().getIntExtra("endtype", 2);
		mParentid = getIntent().getLongExtra("parentid", 0);
		mProvince = getIntent().getStringExtra("province");
		mCity = getIntent().getStringExtra("city");
		
		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		
		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
        
        mTitleButton = (Button) findViewById(R.id.tv_title);
        
        mListView = (ListView) findViewById(R.id.list);
        mListAdapter = new SelectPlaceAdapter(getApplicationContext());
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener(this);

        // A type outside 0 to 2 loads nothing and leaves the title unset, so the list stays empty.
        if (mType == 0) {
	    	mTitleButton.setText("选择省份");
	    	mListAdapter.echoDatas(AddressUtil.getProvince(getBaseContext()));
		} else if (mType == 1) {
			mTitleButton.setText("选择城市");
	    	mListAdapter.echoDatas(AddressUtil.getCityByPid(mParentid, getBaseContext()));
		} else if (mType == 2) {
			mTitleButton.setText("选择地区");
	    	mListAdapter.echoDatas(AddressUtil.getAreaByPid(mParentid, getBaseContext()));

	    	// A city with no counties ends the chain as soon as this screen opens, with an empty
	    	// county name.
	    	if (mListAdapter.getDatas().size() == 0) {
	    		// 没有地区可选，选择结束，发广播
	    		Intent intent = new Intent("com.valdavan.kdz.place_received");
	    		intent.putExtra("province", mProvince);
				intent.putExtra("city", mCity);
				intent.putExtra("county", "");
	    		sendBroadcast(intent);

				// Three pops here, against two when the chain ends on a city tap.
				mApplication.popActivity();
				mApplication.popActivity();
				mApplication.popActivity();
	    	}
		}
        
    	// Refreshes the list after whichever load branch ran.
    	mListAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// The position comes from the same adapter, so the cast matches the PlaceData lists loaded
		// in onCreate.
		PlaceData data = (PlaceData) mListAdapter.getItem(position);
		if (mType == 2) {
			// 选完了县级，所以发广播
    		Intent intent = new Intent("com.valdavan.kdz.place_received");
    		intent.putExtra("province", mProvince);
			intent.putExtra("city", mCity);
			intent.putExtra("county", data.getName());
    		sendBroadcast(intent);

			mApplication.popActivity();
			mApplication.popActivity();
			mApplication.popActivity();
		} else {
			// FLAG_ACTIVITY_NEW_TASK is required because the next level is started from the
			// application context rather than from an activity.
			Intent intent = new Intent(getApplicationContext(), SelectPlaceActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (mType == 0) {
				
				intent.putExtra("type", 1);
				intent.putExtra("endtype", mEndType);
				intent.putExtra("parentid", data.getId());
				// Keeping the name on this instance lets a later city tap forward it even though
				// the next level is a separate instance.
				mProvince = data.getName();
				intent.putExtra("province", mProvince);
				startActivity(intent);
			} else if (mType == 1) {
				// 有值直接next，没值直接结束
				List<PlaceData> datas = AddressUtil.getAreaByPid(data.getId(), getBaseContext());
        		// Looking up the counties before deciding avoids opening an empty county screen.
        		// For example, endtype 1 or a city whose county lookup returns null or nothing
        		// broadcasts straight away.
        		if (mEndType == 1 || 
        				datas == null || datas.size() == 0) {
        			// Replaces the explicit next-level intent with the broadcast, so no further
        			// screen is started.
        			intent = new Intent("com.valdavan.kdz.place_received");
    	    		intent.putExtra("province", mProvince);
    				intent.putExtra("city", data.getName());
    				intent.putExtra("county", "");
    	    		sendBroadcast(intent);

    				mApplication.popActivity();
    				mApplication.popActivity();
	        	} else {
	        		intent.putExtra("type", 2);
					intent.putExtra("parentid", data.getId());
					mCity = data.getName();
					intent.putExtra("city", mCity);
					intent.putExtra("province", mProvince);
					startActivity(intent);
	        	}
			}
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		
	}
}
