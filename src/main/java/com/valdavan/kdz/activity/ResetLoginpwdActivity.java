/*
 * Lets the user change the login password. The confirm button checks the three trimmed fields,
 * sends the old and new password to the server and, on success, stores the new password in the
 * account data and closes the screen. Back and chat clicks are left to BaseActivity.onClick.
 */
package com.valdavan.kdz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 修改登录密码界面
 */
public class ResetLoginpwdActivity extends BaseActivity {
	
	private EditText mOldpwdText;
	private EditText mNewpwdText;
	private EditText mRepeatpwdText;
	
	private Button mConfirmButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_reset_loginpwd_new);
		
		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		
		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		
		mTitleButton = (Button) findViewById(R.id.tv_title);
		mTitleButton.setText("修改登录密码");
		
		mConfirmButton = (Button) findViewById(R.id.btn_confirm);
		mConfirmButton.setOnClickListener(this);
		
		mOldpwdText = (EditText) findViewById(R.id.et_oldpwd);
		mNewpwdText = (EditText) findViewById(R.id.et_newpwd);
		mRepeatpwdText = (EditText) findViewById(R.id.et_repeatpwd);
		
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);	
		
		// Checks run in order and stop at the first failure: empty new password, then a mismatch
		// with the repeat field, then an empty old password. Inputs are trimmed first, so entries
		// made only of spaces count as empty.
		if(v.getId() == R.id.btn_confirm ){
			final String newpwd = mNewpwdText.getText().toString().trim();
			final String repeatpwd = mRepeatpwdText.getText().toString().trim();
			final String oldpwd = mOldpwdText.getText().toString().trim();
			
			if (newpwd.length() == 0) {
				Util.toastShortShow(getBaseContext(), "新密码不能为空");
			} else if (!newpwd.equals(repeatpwd)) {
				Util.toastShortShow(getBaseContext(), "两次输入的密码不一样");
			} else if (oldpwd.length() == 0) {
				Util.toastShortShow(getBaseContext(), "旧密码不能为空");
			} else {
				// The progress dialog is dismissed in both callbacks, before the response is
				// parsed.
				showDialog("修改中", "");
				OkHttpNetManager.getInstance().requestUpdatepwd(
						oldpwd, newpwd, new StringCallback() {
							@Override
							public void onError(Call arg0, Exception arg1) {
								dismissDialog();
								onHeepException(arg1);
							}

							@Override
							public void onResponse(String response) {
								dismissDialog();
								BaseResult res = JSON.parseObject(response,
										BaseResult.class);
								if (res.isSuccess()) {
									Util.toastShortShow(getApplicationContext(),
											"密码修改成功");
									
									// Saves the new password under "key_password" so the stored
									// account data matches the server; only after that is the
									// screen closed.
									mApplication.setAccountData("key_password", newpwd);
									
									onBackPressed();
								} else {
									onHttpError(res);
								}
							}
						});
			}
		}
		
	}
}
