/*
 * Lets the user reply to an appeal that arrives as JSON in the "appeal" extra. On confirm, the
 * trimmed reply is sent with the appeal's order id and task type. On success it broadcasts
 * "com.valdavan.kdz.appeal_changed" and goes back; a failed result goes to onHttpError.
 */
package com.valdavan.kdz.activity.appeal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.data.AppeallistNewData;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AppealReplyActivity extends BaseActivity {


	private EditText mAppealText;
	private Button mConfirmButton;
	/**
	 * Null if the "appeal" extra is absent; the confirm handler reads its order id and task type.
	 */
	private AppeallistNewData mAppeal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appeal_reply_new);

		mBackButton = (ImageButton)findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton)findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);

		mTitleButton = (Button)findViewById(R.id.tv_title);
		mTitleButton.setText("回复申诉");
		mConfirmButton = (Button)findViewById(R.id.btn_confirm);
		mConfirmButton.setOnClickListener(this);
		mAppealText = (EditText)findViewById(R.id.et_appealtext);


		String str = getIntent().getStringExtra("appeal");
		if (str != null) {
			mAppeal = JSON.parseObject(str, AppeallistNewData.class);
		}



	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.btn_confirm) {

			final String appealReason = mAppealText.getText().toString().trim();
			// An empty or whitespace-only reply is refused with a toast, and no request is sent.
			if (appealReason == null || appealReason.length() == 0) {
				Util.toastShortShow(getBaseContext(), "请回复投诉");
				return;
			}
			// The dialog is closed first in both callbacks, before the result is handled.
			showDialog("", "操作中");
			OkHttpNetManager.getInstance().requestReplyAppeal(mAppeal.getOrderid(),
					mAppeal.getTask_type(), appealReason, new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							dismissDialog();
							onHeepException(e);
						}

						@Override
						public void onResponse(String response) {
							dismissDialog();
							BaseResult result = JSON.parseObject(response, BaseResult.class);
							if (result.isSuccess()) {

								// Receivers of this action can refresh their appeal data after a
								// reply.
								Intent intent = new Intent("com.valdavan.kdz.appeal_changed");
								sendBroadcast(intent);
								Util.toastShortShow(getBaseContext(), "已回复申诉");
								onBackPressed();
							} else {
								onHttpError(result);
							}
						}
					});

		}
	}




}
