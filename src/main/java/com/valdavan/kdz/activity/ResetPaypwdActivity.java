/*
 * Shows the change-payment-password screen: it inflates the layout, sends back and chat clicks to
 * BaseActivity's click handling and sets the header title, with no other input handling here.
 */
package com.valdavan.kdz.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;

import com.valdavan.kdz.R;

/**
 * 修改支付密码界面
 */
public class ResetPaypwdActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_reset_paypwd);
		
		mBackButton = (ImageButton)findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		
		mChatButton = (ImageButton)findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		
		mTitleButton = (Button)findViewById(R.id.tv_title);
		mTitleButton.setText("修改支付密码");
	}
	
}
