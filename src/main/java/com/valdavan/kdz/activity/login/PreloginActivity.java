/*
 * Shows a full-screen welcome pager with one blank page and an entry button that opens
 * MainWebViewActivity and closes this screen. When started with the fromsetting extra, it instead
 * jumps to the end of the pager, opens LoginActivity on top, and lets the back key behave
 * normally. Otherwise back must be pressed twice within two seconds to leave.
 */
package com.valdavan.kdz.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.MainWebViewActivity;
import com.valdavan.kdz.adapter.ViewPagerAdapter;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 向导界面
 */
public class PreloginActivity extends BaseActivity 
	implements View.OnClickListener,ViewPager.OnPageChangeListener {

	
	private ImageView mLoginButton;//进入应用按钮
	   
    private List<View> views;  
    private ViewPager vp;  
    private ViewPagerAdapter vpAdapter;  
	private CirclePageIndicator indicator;
	
	/**
	 * Double-back window in milliseconds; touchTime holds the time of the last press that showed
	 * the toast.
	 */
	long waitTime = 2000;
	long touchTime = 0;
	
	/**
	 * Set from the fromsetting extra; it decides both the start-up path and how onBackPressed
	 * behaves.
	 */
	private boolean fromSetting = false;
	
	@Override
	protected void onRestart() {
		// The full-screen flag is applied again whenever the activity comes back from being
		// stopped.
		super.onRestart();
		Window mywindow = getWindow();  
		mywindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window mywindow = getWindow();  
		// requestWindowFeature has to come before setContentView, or Android throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_prelogin_new);
		mywindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		mLoginButton=(ImageView)findViewById(R.id.iv_login);
		mLoginButton.setOnClickListener(this);
		
		vp = (ViewPager)findViewById(R.id.pager);
		vp.setPageMargin(0);
		views=new ArrayList<View>();
		
		mLoginButton.setVisibility(View.VISIBLE);
		// The loop adds one page, so views.size() is 1 and index 0 is both the first and the last
		// page.
		for (int i = 0; i < 1; i++) {
			ImageView imgView=new ImageView(getApplicationContext());
			imgView.setScaleType(ImageView.ScaleType.FIT_XY);
			ViewGroup.LayoutParams mParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			imgView.setLayoutParams(mParams);
			views.add(imgView);
		}
		vpAdapter = new ViewPagerAdapter(getApplicationContext(), views);  
		vp.setAdapter(vpAdapter);  
        vp.setOnPageChangeListener(this);
        
        fromSetting = getIntent().getBooleanExtra("fromsetting", false);
        mApplication.clearAccountDataWithoutName();
        
        if(fromSetting){
        	// views.size() is one past the last index, and ViewPager clamps it to the final page.
        	vp.setCurrentItem(views.size());
        	Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
			startActivity(intent);
        }
        
	}
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.iv_login){
			Intent intent = new Intent(getApplicationContext(), MainWebViewActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			// finish removes this screen so that back from the web view doesn't return here.
			finish();
		}
	}
	
	@Override
	public void onBackPressed() {
		if(fromSetting){
			super.onBackPressed();
		}else{
			long currentTime = System.currentTimeMillis();
			// Example: a press at 0 ms shows the toast and stores 0; a press at 1500 ms falls
			// within 2000 and finishes, while one at 2500 ms shows the toast again and becomes the
			// new reference.
			if(currentTime-touchTime>=waitTime){
				Util.toastShortShow(getBaseContext(), "再按一次退出天天试");
				touchTime = currentTime;
			}else {
				finish();
			}
		}
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	@Override
	public void onPageSelected(int arg0) {
		// The entry button is visible only on the last page; with one page, selecting index 0
		// shows it.
		if(arg0==views.size()-1){
			mLoginButton.setVisibility(View.VISIBLE);
		}else{
			mLoginButton.setVisibility(View.GONE);
		}
	}

}
