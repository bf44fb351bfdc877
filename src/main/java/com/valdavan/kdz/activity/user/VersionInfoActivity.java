/*
 * Shows the app's version screen. Header buttons are looked up by id into inherited fields, the
 * installed version name is read from the package manager, and a fixed usage note is displayed.
 */
package com.valdavan.kdz.activity.user;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;

import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.databinding.ActivityVersionInfoBinding;

public class VersionInfoActivity extends BaseActivity{
	ActivityVersionInfoBinding binding;
	String name ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_version_info);

		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);

		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);

		mTitleButton = (Button) findViewById(R.id.tv_title);
		mTitleButton.setText("版本信息");

		// The launching intent must carry extras, because getExtras() is dereferenced directly.
		// The "name" value only decides whether the version line is filled in.
		name = getIntent().getExtras().getString("name");
		getVersionInfo();
	}

	private void getVersionInfo(){
		if(name != null){
			PackageManager pm = mApplication.getPackageManager();
			PackageInfo pInfo = null;
			try {
				// Looks up this app's own package. If the lookup fails, the stack trace is logged
				// and the version label keeps its layout text.
				pInfo = pm.getPackageInfo(getPackageName(), 0);
				String version = pInfo.versionName;
				binding.tvVersionNow.setText("当前版本  "+version);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

		}
		String str = "安卓用户每次更新后请在手机的设置中重新打开弹窗提示，否则app中的弹窗提示都会受到影响哦；"
				+ "（如需要声音提示的也请在手机系统设置中打开声音提示）；\n\n"
				+ "操作任务时注意要按平台的要求做任务，可以查看新手教学及操作示例学习，不按要求乱做任务会影响到自己账号的质量并且也会影响到商家店铺及商品，平台会视情节严重程度给予扣除佣金、冻结买号或直接封号的处罚，希望买手遵守规则，大家互赢一起赚钱哦~\n";
		binding.tvNote.setText(str);
	}

	/**
	 * onStart and onStop only delegate to the superclass.
	 */
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
