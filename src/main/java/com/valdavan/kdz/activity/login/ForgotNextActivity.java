/*
 * Resets a forgotten password on one screen: the user enters a mobile number, requests a code,
 * then submits the code and a new password typed twice. onClick sends the send button to
 * requestSendCode and the confirm button to requestResetpwd, both through OkHttpNetManager. A
 * progress dialog is shown before each request and dismissed in every callback. A successful send
 * starts a once-per-second Timer countdown that keeps the send button disabled until it ends, and
 * a successful reset returns to LoginActivity. Both paths check the mobile number against the same
 * eleven-digit pattern.
 */
package com.valdavan.kdz.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 忘记密码，第二步
 */
public class ForgotNextActivity extends BaseActivity{
	
	
	private Button mConfirmButton;
	/*
	 * 重置密码的用户ID
	 */
	private String mUserid;
	/*
	 * 获取验证码的手机号
	 */
	private String mMobile;
	private EditText mVerifyText,mNewpwdText,mRepeatpwdText,mMobileView; 
	private Button mSendcodeButton; 
	
	/**
	 * timer and task are kept in fields so a later successful send can cancel the running
	 * countdown before starting another, and so the task can stop itself when it ends.
	 */
	private Timer timer;  
	private TimerTask task;  
	/**
	 * Seconds left on the resend countdown; it is reset to 59 before each new timer and
	 * decremented on the UI thread once per tick.
	 */
	private int recLen = 59;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgot_next_new);
		mBackButton=(ImageButton)findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		
		mChatButton=(ImageButton)findViewById(R.id.btn_chat);
		mChatButton.setVisibility(View.VISIBLE);
		mChatButton.setOnClickListener(this);
		
		mTitleButton=(Button)findViewById(R.id.tv_title);
		mTitleButton.setText("重置密码");
		
		mConfirmButton=(Button)findViewById(R.id.btn_confirm);
		mConfirmButton.setOnClickListener(this);
		
		mMobileView = (EditText)findViewById(R.id.et_mobile);
		
		mSendcodeButton = (Button)findViewById(R.id.btn_mobile_send);
		mSendcodeButton.setOnClickListener(this);
		
		mVerifyText = (EditText)findViewById(R.id.et_verify);
		mNewpwdText = (EditText)findViewById(R.id.et_newpwd);
		mRepeatpwdText = (EditText)findViewById(R.id.et_repeatpwd);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Checks run in a fixed order and stop at the first failure: empty new password, mismatch
		// with the repeat field (both trimmed before comparing), empty code, then the mobile
		// format; only when all pass is the request sent.
		if(v.getId() == R.id.btn_confirm){
			String newpwd = mNewpwdText.getText().toString().trim();
			String repeatpwd = mRepeatpwdText.getText().toString().trim();
			String verify = mVerifyText.getText().toString().trim();
			String mobile = mMobileView.getText().toString().trim();
			if(newpwd.length()==0){
				Util.toastShortShow(getBaseContext(), "密码不能为空");
			}else if(!newpwd.equals(repeatpwd)){
				Util.toastShortShow(getBaseContext(), "密码输入错误，请重试");
			}else if(verify.length()==0){
				Util.toastShortShow(getBaseContext(), "手机验证码不能为空");
			}else if(mobile != null && mobile.matches("^[1]([0-9][0-9])[0-9]{8}$")){
				showDialog("重置中","");
				OkHttpNetManager.getInstance().requestResetpwd(mobile, verify, newpwd, new StringCallback() {
					
					@Override
					public void onResponse(String response) {
						dismissDialog();
						BaseResult baseResult=JSON.parseObject(response,BaseResult.class);
						if (baseResult.isSuccess()) {
							Util.toastShortShow(getApplicationContext(), "密码重置成功");
							
							Intent intent=new Intent(getApplicationContext(), LoginActivity.class);
							// With CLEAR_TOP, an existing LoginActivity in the task is reused and
							// the activities above it, this one included, are closed.
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
							
						} else {
							onHttpError(baseResult);
						}
					}
					
					@Override
					public void onError(Call call, Exception e) {
						dismissDialog();
						onHeepException(e);
					}
				});
			}else {
				Util.toastShortShow(getApplicationContext(), "请输入正确的手机号码格式");
			}
		}else if(v.getId() == R.id.btn_mobile_send){
			
			mMobile = mMobileView.getText().toString().trim();
			
			if(mMobile != null && mMobile.matches("^[1]([0-9][0-9])[0-9]{8}$")){
				// Disabled before the request so repeated taps can't send several codes; it is
				// re-enabled on failure or error, and after a success only when the countdown
				// ends.
				mSendcodeButton.setEnabled(false);
				
				showDialog("发送中","");
				OkHttpNetManager.getInstance().requestSendCode(null, mMobile, 2, new StringCallback() {
					
					@Override
					public void onResponse(String response) {
						dismissDialog();
						BaseResult baseResult=JSON.parseObject(response,BaseResult.class);
						if (baseResult.isSuccess()) {
							Util.toastShortShow(getApplicationContext(), "验证码已经成功发送");
							
							// Cancelling any earlier timer and task first stops two countdowns
							// from decrementing recLen at once when a new code is sent while one
							// is still running.
							recLen = 59;
							try{
								if(timer!=null)
									timer.cancel();
								if(task!=null)
									task.cancel();
								timer = new Timer();  
						        task = new TimerTask() {  
						            @Override  
						            public void run() {  
						                // A TimerTask runs on a background thread, so the counter
						                // and button text are updated through runOnUiThread.
						                runOnUiThread(new Runnable() {      // UI thread  
						                    @Override  
						                    public void run() {  
						                        recLen--;  
						                        mSendcodeButton.setText(recLen+"秒后可重发");  
						                        
						                        // Trace: the first tick, one second after
						                        // scheduling, shows 58; the sixtieth tick takes
						                        // recLen to -1, which stops timer and task and
						                        // restores the button for another send.
						                        if(recLen < 0) {  
						                            timer.cancel();  
						                            
						                            task.cancel();  
						                            mSendcodeButton.setEnabled(true);
						                            mSendcodeButton.setText("发送验证码");  
						                        }  
						                    }  
						                });  
						            }  
						        }; 
						        // First run after 1000 ms, then every 1000 ms.
						        timer.schedule(task, 1000, 1000); 
							}catch(Exception e){
								
							}
						} else {
							// A failed send leaves no countdown running, so the button is enabled
							// at once for a retry.
							mSendcodeButton.setEnabled(true);
							onHttpError(baseResult);
						}
					}
					
					@Override
					public void onError(Call call, Exception e) {
						dismissDialog();
						mSendcodeButton.setEnabled(true);
						onHeepException(e);
					}
				});
				
			}else{
				Util.toastShortShow(getApplicationContext(), "请输入正确的手机号码");
				
			}
		}
	}
	

}
