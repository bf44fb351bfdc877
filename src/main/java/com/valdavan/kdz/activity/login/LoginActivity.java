/*
 * Signs a user in with account and password, plus a locally drawn image code that is required only
 * after the server reports a wrong account or password. startLogin validates the fields and the
 * code, then requestLogin calls OkHttpNetManager. On success the result is written to the
 * application's account store and push messaging is set up from the stored user ID. The screen
 * then either finishes or opens MainActivityNew, depending on the type extra. A frozen account is
 * also stored but opens the main screen with an isfreeze flag, and other buttons lead to
 * registration, password reset and, in debug builds, ApiDevActivity.
 */
package com.valdavan.kdz.activity.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.ApiDevActivity;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.LoginResult;
import com.valdavan.kdz.data.SecurityCode;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.service.GeTuiPushService;
import com.valdavan.kdz.utils.MobileInfoUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.RandomSecurityCodeView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener{
	
	private EditText mUserText,mPasswordText;
	private TextView mGotoRegView;
	private TextView mDevButton;
	
	/**
	 * Row holding the image code and its input; its visibility is what turns on the code check in
	 * checkCode.
	 */
	private RelativeLayout mCodeLayout;
	private ImageView mCodeImgView;
	private EditText mCodeEditView;
	
	private Button mLoginButton,mForgotButton;
	private Button mTitleButton;
	private ImageButton mBackButton;
	
	/**验证码字符串*/
	private String mCodeString;

    /*
     * 为1时登录成功后关闭本界面，为0时进入主界面
     */
    private int type=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_new);
		
		
		mBackButton=(ImageButton)findViewById(R.id.btn_back);

		mChatButton=(ImageButton)findViewById(R.id.btn_chat);
		mChatButton.setVisibility(View.VISIBLE);
		mChatButton.setOnClickListener(this);
		
		mTitleButton=(Button)findViewById(R.id.tv_title);
		mLoginButton=(Button)findViewById(R.id.btn_login);
		mUserText=(EditText)findViewById(R.id.et_username);
		// setRawInputType brings up a numeric keyboard for the account field.
		mUserText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		mPasswordText=(EditText)findViewById(R.id.et_password);
		
		mTitleButton.setText(R.string.login);
		
		mBackButton.setOnClickListener(this);
		mBackButton.setVisibility(View.GONE);
		mLoginButton.setOnClickListener(this);
		
		mForgotButton=(Button)findViewById(R.id.btn_forgot);
		mForgotButton.setOnClickListener(this);
		
		mGotoRegView=(TextView)findViewById(R.id.tv_gotoreg);
		mGotoRegView.setText(Html.fromHtml("<u>"+"还没有账号，注册点这里！"+"<u>"));
		mGotoRegView.setOnClickListener(this);
		
		mCodeLayout=(RelativeLayout)findViewById(R.id.rl_code);
		mCodeEditView=(EditText)findViewById(R.id.et_code);
		mCodeImgView=(ImageView)findViewById(R.id.iv_code);
		mCodeImgView.setOnClickListener(this);
		
		// The saved username is read before clearAccountDataWithoutName is called, so the field
		// shows the account used last.
		if (mApplication.hasAccountData("key_username")) {
			mUserText.setText(mApplication.getAccountData("key_username"));
		}
		mApplication.clearAccountDataWithoutName();

		mDevButton=(TextView)findViewById(R.id.tv_dev_change);
		mDevButton.setOnClickListener(this);
		// The switch to ApiDevActivity is shown only when ApiConstant.DEBUG is set.
		if(ApiConstant.DEBUG){
			mDevButton.setVisibility(View.VISIBLE);
		}else{
			mDevButton.setVisibility(View.GONE);
		}
		
		// The registration link is shown only when the stored register_state is "0".
		if(mApplication.getAccountData("register_state").equals("0")){
			mGotoRegView.setVisibility(View.VISIBLE);
		}else{
			mGotoRegView.setVisibility(View.GONE);
		}

        // A missing extra means 0, so a plain launch goes to the main screen after login; callers
        // pass 1 to finish this screen and return to the one below it.
        type = getIntent().getIntExtra("type",0);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}


    @Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.btn_back) {
			onBackPressed();
		}else if (v.getId() == R.id.tv_gotoreg) {
			startRegActivityByInvited();
		}else if (v.getId() == R.id.btn_login) {
			startLogin();
		}else if (v.getId() == R.id.btn_forgot) {
			startForgetActivity();
		}else if(v.getId() == R.id.iv_code){
			changeCode();
		}else if(v.getId() == R.id.tv_dev_change){
			goDevActivity();
		}
	}
	
	private void goDevActivity(){
		Intent intent=new Intent(getApplicationContext(),ApiDevActivity.class);
		startActivity(intent);
	}
	
	private void startLogin(){
		String username = mUserText.getText().toString().trim();
		String password = mPasswordText.getText().toString().trim();
		
		// && short-circuits, so the code is checked, and its toast shown, only when account and
		// password are both non-empty.
		if (checkFormat(username, password)&&checkCode()) {
			showDialog("","");
			requestLogin(username, password);
		} 
	}
	
	//基本检测
	private boolean checkFormat(String username,String password){
		
		// Each failed check shows one toast and falls through to return false; only the final else
		// returns true.
		if (username.length() == 0) {
			Util.toastShortShow(getBaseContext(), "账号不能为空");
		} else if (password.length() == 0) {
			Util.toastShortShow(getBaseContext(), "密码不能为空");
		}else{
			return true;
		}
		return false;
	}
	
	/**
	 * 
	 * @return 验证码检测成功
	 */
	private boolean checkCode(){
		// The code is enforced only after the row has been made visible and a code has been
		// generated, so before the first wrong-password reply this returns true. The comparison is
		// an exact, case-sensitive equals against the text drawn on the image.
		if (mCodeLayout.getVisibility() == View.VISIBLE) {
			if (!TextUtils.isEmpty(mCodeString)) {
				String code = mCodeEditView.getText().toString().trim();
				if (TextUtils.isEmpty(code)) {
					Util.toastShortShow(getBaseContext(), "验证码不能为空");
					return false;
				}else if (!code.equals(mCodeString)) {
					Util.toastShortShow(getBaseContext(), "验证码错误");
					return false;
				}
			}
		}
		return true;
	}
	

	/**
	 * 网络请求登录
	 * @param username
	 * @param password
	 */
	private void requestLogin(final String username, final String password){

		OkHttpNetManager.getInstance().requestLogin(username, password, new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				dismissDialog();
				onHeepException(e);
			}

			@Override
			public void onResponse(String response) {
				dismissDialog();
				LoginResult baseResult=null;
				try{
					// A body that isn't valid JSON ends the attempt with a toast instead of
					// reaching the success checks.
					baseResult=JSON.parseObject(response,LoginResult.class);
				}catch (JSONException e){
					Util.toastShortShow(getApplicationContext(), "登录失败，请检查网络并重试");
					return;
				}
				if (baseResult.isSuccess()) {
					// saveAccountData must run before initPushManager, which reads key_userid from
					// the store to build the push tag.
					saveAccountData(baseResult,password);
					initPushManager();
                    // Any type other than 0 or 1 saves the account but leaves this screen open.
                    if(type == 1){
                        finish();
                    }else if(type == 0){
                        startMainActivity();
                    }
				} else if(baseResult.isfreeze()){
					saveAccountData(baseResult,password);
					startMainActivityFreeze();
				}else {
					showAlert(baseResult.getMsg());
					// Only this exact server message turns on the image code, and a new code is
					// drawn each time it arrives.
					if(baseResult.getMsg().equals("用户名或密码错误")){
						mCodeLayout.setVisibility(View.VISIBLE);
						changeCode();
					}
				}
			}
		});
	}


	/**
	 * 
	 * @param loginResult
	 * @return true 测试用户
	 */
	private boolean checkTextUser(LoginResult loginResult){
		// Returns true when the numeric value of the user's ID equals any entry in the test_user
		// integer array; the loop stops at the first match.
		boolean result = false;
		String userid = loginResult.getUser().getUserid();
		int[] testids = getResources().getIntArray(R.array.test_user);
		for(int i : testids ){
			if(Integer.valueOf(userid)==i){
				result = true;
				break;
			}
		}
		return result;
	}
	
	/**
	 * 得到一张验证码+验证码结果
	 */
	private void changeCode(){
		// Clearing the input first means a previously typed answer can't be checked against the
		// new image. The 70 by 30 dp size is converted to pixels for the current screen density.
		mCodeEditView.setText("");
		int width=Util.dip2px(this, 70);
		int height=Util.dip2px(this, 30);
		SecurityCode code=RandomSecurityCodeView.getInstance().createCode(width, height);
		mCodeImgView.setImageBitmap(code.getCodeBitmap());
		mCodeString=code.getCodeString();
	}
	
	/**
	 * 保存账号数据
	 */
	private void saveAccountData(LoginResult baseResult,String password){
		mApplication.setAccountData("key_username", baseResult.getUser().getUsername());
		mApplication.setAccountData("key_password", password);
		mApplication.setAccountData("key_userid", baseResult.getUser().getUserid());
		mApplication.setAccountData("key_token", baseResult.getUser().getToken());
		mApplication.setAccountData("key_avatar", baseResult.getUser().getAvatar());
		// The numeric level is stored in its String form, e.g. 3 becomes "3".
		mApplication.setAccountData("key_level",String.valueOf(baseResult.getUser().getUlevel()));
		
		// Records when the token was saved, in milliseconds since the epoch.
		mApplication.setAccountData("last_time_token", String.valueOf(System.currentTimeMillis()));
	}

	/**
	 * 初始化推送所有功能,登录后调用
	 */
	private void initPushManager(){
		// Initializes the GeTui push SDK with GeTuiPushService, then tags this device with the
		// stored user ID and binds an alias made from the MD5 of the device ID.
		PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);
		//设置标签
		Tag mTag=new Tag();
		mTag.setName(mApplication.getAccountData("key_userid"));
		PushManager.getInstance().setTag(getApplicationContext(), new Tag[]{mTag}, "001");
		
		//绑定别名
		PushManager.getInstance().bindAlias(getApplicationContext(), Util.MD5(Util.getDeviceid(mApplication.getApplication())));
	}
	
	/**
	 * 主界面
	 */
	private void startMainActivity(){
		Intent intent = new Intent(getApplicationContext(), MainActivityNew.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Collecting device information may throw IOException; it is only printed, so navigation
		// to the main screen still happens.
		try {
			MobileInfoUtil.getMobileInfo(getApplicationContext(),getWindowManager());
		} catch (IOException e) {
			e.printStackTrace();
		}
		mApplication.exit();
		startActivity(intent);
	}

    /**
     * 主界面-冻结状态
     */
    private void startMainActivityFreeze(){
        Intent intent = new Intent(getApplicationContext(), MainActivityNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Differs from startMainActivity only by this isfreeze extra and by not calling
        // getMobileInfo.
        intent.putExtra("isfreeze",true);
        mApplication.exit();
        startActivity(intent);
    }
	
	/**
	 * 忘记密码
	 */
	private void startForgetActivity(){
		Intent intent=new Intent(getApplicationContext(),ForgotNextActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	/**
	 * 注册
	 */
	private void startRegActivity(){
		Intent intent=new Intent(getApplicationContext(),RegActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	
	private void startRegActivityByInvited(){
		Intent intent=new Intent(getApplicationContext(),RegActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Same as startRegActivity plus the isinvited extra set to true; the tv_gotoreg link
		// always takes this route.
		intent.putExtra("isinvited", true);
		startActivity(intent);
	}
	
	/**
	 * 注册选择
	 */
	private void showGoRegAlert(){
		// Item order matters: position 0 leads to the invited registration, and any other position
		// to the plain one.
		final CharSequence[] items = { "有邀请人,拿3元奖励", "没有邀请人" };

		final AlertDialog alert = new AlertDialog.Builder(this)
				.create();
		/* 单击事件 */
		AdapterView.OnItemClickListener mlItemClickListener = new AdapterView.OnItemClickListener() {

			/* position从0开始 */
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long arg3) {
				alert.dismiss();
				if (position == 0) {
					startRegActivityByInvited();
				} else {
					startRegActivity();
				}
			}
		};
		ArrayAdapter<CharSequence> mAdapter = new ArrayAdapter<CharSequence>(
				this, R.layout.listview_item_alert, items);

		View mView = getLayoutInflater().inflate(R.layout.alert_select,
				null);

		ListView mListView = (ListView) mView.findViewById(R.id.lv_list);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(mlItemClickListener);

		TextView title = (TextView) mView.findViewById(R.id.title);
		title.setText("选择注册类型");

		// Zero spacing lets the inflated layout fill the dialog edge to edge.
		alert.setView(mView, 0, 0, 0, 0);
		alert.show();
	}
	
	/**
	 * 登录失败
	 * @param error
	 */
	private void showAlert(String error){
		
		// Builds a single-button message dialog: the title and cancel button of the shared layout
		// are hidden, and only btn_enter, relabelled, dismisses it.
		View contentView = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
		TextView msg=(TextView)contentView.findViewById(R.id.msg);
		msg.setText(error);
		
		TextView title=(TextView)contentView.findViewById(R.id.text);
		title.setVisibility(View.GONE);
		
		final AlertDialog alert = new AlertDialog.Builder(this).create();
		View.OnClickListener listener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.btn_enter) {
					alert.dismiss();
				}
			}
		};
		
		Button enterBtn = (Button)contentView.findViewById(R.id.btn_enter);
		enterBtn.setText("确定");
		enterBtn.setOnClickListener(listener);
		
		Button cancelBtn = (Button)contentView.findViewById(R.id.btn_cancel);
		cancelBtn.setVisibility(View.GONE);
		
		alert.setView(contentView, 0, 0, 0, 0);
		alert.show();
	}

}
