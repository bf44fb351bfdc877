/*
 * Lets the user file an appeal against a task that arrives as JSON in the "task" extra: they pick
 * an appeal type, write a reason, optionally attach up to two images, then submit. onCreate
 * disables the first image button until getUptoken stores an upload token in the application's
 * account data. Picked images come back through onActivityResult, are resized into a local file
 * and passed to uploadImg, which pushes them to Qiniu storage and keeps their URLs comma-joined in
 * mImgurl. The confirm click sends the type, the reason, mImgurl and fields of mTask in one
 * request.
 */
package com.valdavan.kdz.activity.appeal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.data.UptokenResult;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class AppealAddActivity extends BaseActivity {

	private Button mConfirmButton;
	private EditText mAppealText;
	private ImageButton mAppealImg;
	private ImageButton mAppealImg2;
	private RelativeLayout mLayoutType;
	private TextView mTypeView;
	/**
	 * Set only from the ChooseAppealTypeActivity result; while it is null or empty, submission is
	 * refused.
	 */
	private String mAppealType = null;
	/**
	 * Either null (no image), "first" or "first,second"; it is sent exactly as held.
	 */
	private String mImgurl = null;

	/**
	 * Parsed in onCreate and left null if the extra is missing; uploadImg and the confirm handler
	 * both read its fields.
	 */
	private TaskData mTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appeal_add_new);

		mBackButton = (ImageButton)findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton)findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);

		mTitleButton = (Button)findViewById(R.id.tv_title);
		mTitleButton.setText("申诉");

		mConfirmButton = (Button)findViewById(R.id.btn_confirm);
		mConfirmButton.setOnClickListener(this);

		mTypeView = (TextView)findViewById(R.id.tv_appealtype);
		mAppealText = (EditText)findViewById(R.id.et_appealtext);

		mLayoutType=(RelativeLayout)findViewById(R.id.layout_type);
		mLayoutType.setOnClickListener(this);

		mAppealImg = (ImageButton)findViewById(R.id.btn_appealimg);
		mAppealImg.setOnClickListener(this);

		mAppealImg2 = (ImageButton)findViewById(R.id.btn_appealimg2);
		mAppealImg2.setOnClickListener(this);

		String str = getIntent().getStringExtra("task");
		Log.e("JSON",str);
		if (str != null) {
			mTask = JSON.parseObject(str, TaskData.class);
		}

		// Uploads need the token, so picking the first image is blocked until getUptoken succeeds.
		mAppealImg.setEnabled(false);

		getUptoken();
	}

	/**
	 * On success the token is stored under "key_uptoken_image", where uploadImg reads it, and the
	 * first image button is enabled; a failed result goes to onHttpError and a network error goes
	 * to onHeepException.
	 */
	private void getUptoken() {
		OkHttpNetManager.getInstance().requestUptoken(new StringCallback() {
			@Override
			public void onResponse(String response) {
				UptokenResult result = JSON.parseObject(response, UptokenResult.class);
				if (result.isSuccess()) {
					mApplication.setAccountData("key_uptoken_image", result.getUptoken());
					mAppealImg.setEnabled(true);
				}else {
					onHttpError(result);
				}
			}

			@Override
			public void onError(Call call, Exception e) {
				onHeepException(e);
			}
		});
	}

	public  void uploadImg(String filePath, final int btnid){

		final String temppath = filePath;
		String xwcId = mApplication.getAccountData("key_userid");
		String taskId = String.valueOf(mTask.getId());
		String timeStamp = String.valueOf(System.currentTimeMillis());
		// The storage key is userId-taskId-millis.jpg, e.g. user "42", task 7 and time 123456 give
		// "42-7-123456.jpg", so repeated uploads get distinct keys.
		final String root = String.format("%s-%s-%s", xwcId, taskId, timeStamp)+".jpg";
		String uptoken = mApplication.getAccountData("key_uptoken_image");
		UploadManager uploadManager = new UploadManager();
		// Both branches of the callback close the "上传图片" dialog that onActivityResult opened
		// before calling this method.
		uploadManager.put(temppath, root, uptoken, new UpCompletionHandler() {
			@Override
			public void complete(String key, ResponseInfo info, JSONObject res) {
				if (info.isOK()) {
					dismissDialog();
					if(btnid==1){
						// Slot 1 replaces only the part before the first comma and keeps any
						// second URL: "A,B" with new C becomes "C,B", and null becomes "C".
						mImgurl = ApiConstant.QINIU_URL+root+(mImgurl != null && mImgurl.contains(",") ? mImgurl.substring(mImgurl.indexOf(",")) : "");
						ImageLoader.getInstance().displayImage(ApiConstant.QINIU_URL+root, mAppealImg, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
						// The second image button is made visible only after a first image has
						// uploaded.
						mAppealImg2.setVisibility(View.VISIBLE);
					}else if(btnid==2){
						// Slot 2 keeps the text before the first comma and replaces the rest:
						// "A,B" with new C becomes "A,C", and "A" becomes "A,C".
						mImgurl = mImgurl.split(",")[0]+","+ApiConstant.QINIU_URL+root;
						ImageLoader.getInstance().displayImage(ApiConstant.QINIU_URL+root, mAppealImg2, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
					}
					Util.toastShortShow(getBaseContext(), "图片上传成功");
				} else {
					dismissDialog();
					Util.toastShortShow(getBaseContext(), "图片上传失败");
				}
			}
		}, null);
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.btn_confirm) {
			final String appealType = mAppealType;
			final String appealReason = mAppealText.getText().toString().trim();
			// The type is checked before the reason, so only the first missing field is reported.
			if (mAppealType == null || mAppealType.length() == 0) {
				Util.toastShortShow(getBaseContext(), "请选择投诉类型");
				return;
			}
			if (appealReason == null || appealReason.length() == 0) {
				Util.toastShortShow(getBaseContext(), "请填写投诉说明");
				return;
			}
			showDialog("", "操作中");
			OkHttpNetManager.getInstance().requestAddAppeal(
					mTask.getSelluserid(),
					mTask.getTask_type(),
					mTask.getId(),
					appealType,
					appealReason,
					mImgurl,
					new StringCallback() {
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
								Util.toastShortShow(getBaseContext(), "已提交申诉");
								// Receivers registered for this action learn that the task's
								// status changed.
								Intent intent=new Intent("event_task_status_changed");
								sendBroadcast(intent);
								onBackPressed();
							} else {
								onHttpError(result);
							}
						}
			});

		} else if (v.getId() == R.id.layout_type) {
			selectAppealType();
		} else if (v.getId() == R.id.btn_appealimg || v.getId() == R.id.btn_appealimg2) {
			// The request code passed to the picker records which image slot started it, and
			// onActivityResult reads it back.
			Intent localIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			localIntent.setType("image/*");
			Intent chooserIntent = Intent.createChooser(localIntent, "选择图片");

			int btnId = 0;
			Log.e("v.getID",""+v.getId());
			if (v.getId() == R.id.btn_appealimg) {
				btnId = 1;
			} else if (v.getId() == R.id.btn_appealimg2) {
				btnId = 2;
			}

			startActivityForResult(chooserIntent, btnId);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored for both the type chooser and the image picker.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 10001:
					mAppealType = data.getStringExtra("appealtypename");
					mTypeView.setText(mAppealType);
					break;
				default:
					// any other request code is the image button id (1 or 2) that started the picker
					final int btnid = requestCode;
					// Each slot writes its own file, "/koudaizhuang/1.jpg" or
					// "/koudaizhuang/2.jpg", and a new pick for the same slot overwrites it.
					final String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath()
							+ "/koudaizhuang/%d.jpg", requestCode);

					Uri selectedImageUri = data.getData();
					// If the picker returns no URI, nothing is uploaded and no dialog is shown.
					if (null != selectedImageUri) {
						try {
							showDialog("", "上传图片");
							// The picked image is loaded from its URI path, resized with bounds of
							// 1000 by 1000 and written at quality 90; any exception here closes
							// the dialog and shows the failure toast.
							Util.bitmapToFile(Util.resizeBitmap(Util.getFilePathByUri(this.getContentResolver(),
									selectedImageUri), 1000, 1000), temppath, 90);
							uploadImg(temppath, btnid);
						} catch (Exception e) {
							e.printStackTrace();
							dismissDialog();
							Util.toastShortShow(getBaseContext(), "图片上传失败");
						}
					}
					break;
			}
		}
	}


	private void selectAppealType(){
		// The chosen label itself becomes mAppealType and is sent as the appeal type.
		final String appeallist[] = {"商品错误", "返款问题", "快递问题", "其它问题"};
		Intent myintent = new Intent(this, ChooseAppealTypeActivity.class);
		myintent.putExtra("appeallist", appeallist);
		// Code 10001 keeps this result apart from the image request codes 1 and 2 in
		// onActivityResult.
		startActivityForResult(myintent, 10001);
	}


}
