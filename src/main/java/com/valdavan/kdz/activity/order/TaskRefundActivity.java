/*
 * Handles one refund screenshot for a task. The user picks an image from the gallery, it is
 * resized and written to a local file, then uploaded to Qiniu storage with an upload token fetched
 * when the screen opens. The resulting public URL is submitted as an order update with status 4,
 * and a status-change broadcast is sent. The required order is: the token arrives, which enables
 * the pick button; the upload succeeds, which sets mStep1Path1; then confirm is accepted. With the
 * "isonlyshow" extra, the screen instead shows an existing image and hides both upload and
 * confirm.
 */
package com.valdavan.kdz.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.data.UptokenResult;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class TaskRefundActivity extends BaseActivity {
	private Button mConfirmButton;
	private String taskID;
	ImageButton mStep1Img1;
	/**
	 * Public URL of the uploaded screenshot. It stays null until an upload succeeds, and
	 * updateTaskStatus refuses to submit while it is null.
	 */
	String mStep1Path1;
	String drawableUrl = "drawable://2130838031";
	private ImageView mCommentView;
	private TextView tvSeeExample;
	private boolean isOnlyShow;// 是否只是查看
	private String mShowImgUrl;
	LinearLayout mShowLayout;
	RelativeLayout mUpLayout;
	/**
	 * Sent as the flow flag in both the update request and the broadcast. It starts at 0 and
	 * nothing in this class reassigns it.
	 */
	private int isflow = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_refund);
		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mTitleButton = (Button) findViewById(R.id.tv_title);
		mTitleButton.setText("上传截图收佣金");
		mStep1Img1 = (ImageButton) findViewById(R.id.btn_step1_img1);
		mStep1Img1.setOnClickListener(this);
		// Picking stays disabled until getUptoken stores a token and enables the button.
		mStep1Img1.setEnabled(false);
		tvSeeExample = (TextView) findViewById(R.id.tv_see_example);
		tvSeeExample.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						WebActivity.class);
				intent.putExtra("title", "操作示例");
				intent.putExtra("url", ApiConstant.SPECAIL_REFUND_THIRD_EXAMPLE);
				startActivity(intent);

			}
		});
		mCommentView = (ImageView) findViewById(R.id.iv_comment);
		mCommentView.setOnClickListener(this);
		mConfirmButton = (Button) findViewById(R.id.btn_confirm);
		mConfirmButton.setOnClickListener(this);
		mShowLayout = (LinearLayout) findViewById(R.id.lin_shoimg);
		mUpLayout = (RelativeLayout) findViewById(R.id.rl_showimg);
		isOnlyShow = getIntent().getBooleanExtra("isonlyshow", false);
		taskID = getIntent().getStringExtra("taskid");
		// View-only mode displays the given URL and swaps which layout is visible. getUptoken is
		// still called in both modes.
		if (isOnlyShow) {
			mShowImgUrl = getIntent().getStringExtra("showImgUrl");
			ImageLoader.getInstance().displayImage(mShowImgUrl, mCommentView,
					ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
			mConfirmButton.setVisibility(View.GONE);
			mShowLayout.setVisibility(View.VISIBLE);
			mUpLayout.setVisibility(View.GONE);
		} else {
			mConfirmButton.setVisibility(View.VISIBLE);
			mShowLayout.setVisibility(View.GONE);
			mUpLayout.setVisibility(View.VISIBLE);
		}
		getUptoken();

	}

	/**
	 * 调用系统相册处理图片
	 */
	private void pickPhoto(final int requestCode) {
		Intent pickIntent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		pickIntent.setType("image/*");

		Intent chooserIntent = Intent.createChooser(pickIntent, "选择图片");
		// The request code comes back in onActivityResult, where it names the temp file and is
		// passed on as the button ID.
		startActivityForResult(chooserIntent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// A cancelled pick returns before data is touched.
		if (RESULT_OK != resultCode) {
			return;
		}

		final int btnid = requestCode;
		// The file name is the request code, so picking with code 101 writes <external
		// storage>/koudaizhuang/101.jpg, and each new pick overwrites it.
		String temppath = String.format(Environment
				.getExternalStorageDirectory().getAbsolutePath()
				+ "/koudaizhuang/%d.jpg", requestCode);

		Uri selectedImageUri = data.getData();
		if (null != selectedImageUri)// 获取到图片
		{
			try {

				// The URI is resolved to a file path, the image is resized with 640 by 640 as the
				// size arguments, and it is saved at quality 60. If any step throws, the exception
				// is printed and no upload starts.
				Util.bitmapToFile(Util.resizeBitmapByOptions(
						Util.getFilePathByUri(getContentResolver(),
								selectedImageUri), 640, 640), temppath, 60);
				uploadImg(temppath, btnid);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.btn_confirm) {
			updateTaskStatus();
		} else if (v.getId() == R.id.btn_step1_img1) {
			// 101 is the request code that later becomes the temp file name.
			pickPhoto(101);
		} else if (v.getId() == R.id.iv_comment) {
			Intent intent = new Intent(getApplicationContext(),
					ViewPagerActivity.class);
			HashMap<Integer, ImgData> mStep5ImgDatas = new HashMap<Integer, ImgData>();
			mStep5ImgDatas.put(0, new ImgData(R.id.iv_comment,
					"退款截图", "图片"));
			intent.putExtra("imgdatas", mStep5ImgDatas);
			intent.putExtra("currentPositionId", v.getId());// 设置显示第几张的id
			// mShowImgUrl is set only in view-only mode, where iv_comment displays it.
			intent.putExtra("urls", new String[] { mShowImgUrl });
			startActivity(intent);
		}
	}

	private void updateTaskStatus() {

		if (mStep1Path1 == null) {
			Util.toastShortShow(getBaseContext(), "请上传退款截图");
		} else {
			showDialog("操作中...", "");
			// Status 4 is sent with the uploaded screenshot URL, and the same status value goes
			// into the broadcast below.
			OkHttpNetManager.getInstance().requestUpdateOrderBuy(taskID, isflow,
					4, null, null, null, null, mStep1Path1, null, 0,
					new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							// A network error closes the dialog and tells the user, who can
							// press confirm again.
							dismissDialog();
							onHeepException(e);
						}

						@Override
						public void onResponse(String s) {
							dismissDialog();
							BaseResult result = JSON.parseObject(s,
									BaseResult.class);
							if (result.isSuccess()) {
								// Receivers of this action get the new status, the flow flag and
								// the task ID, which is enough to update the matching task.
								Intent intent = new Intent(
										"event_task_status_changed");
								intent.putExtra("status", 4);
								intent.putExtra("isflow", isflow);
								intent.putExtra("id", taskID);
								sendBroadcast(intent);

								Util.toastShortShow(getApplicationContext(),
										"任务操作成功！");

								finish();

							} else {
								onHttpError(result);
							}
						}
					});
		}

	}

	public void uploadImg(String path, int btnid) {
		String xwcId = mApplication.getAccountData("key_userid");
		String taskId = String.valueOf(taskID);
		String timeStamp = String.valueOf(System.currentTimeMillis());
		// The storage key is user ID, task ID and current milliseconds joined by dashes, for
		// example "u7-123-1000.jpg". The millisecond timestamp keeps repeated uploads for the same
		// task from sharing a key.
		final String root = String.format("%s-%s-%s", xwcId, taskId, timeStamp)
				+ ".jpg";
		String uptoken = mApplication.getAccountData("key_uptoken_image");

		final ImageButton ib = (ImageButton) findViewById(R.id.btn_step1_img1);
		// The "uploading" picture stays on the button until the upload completes. On failure it is
		// reset to the add-picture image.
		ib.setImageResource(R.drawable.fqss_tupianshangchuangzhong);

		UploadManager uploadManager = new UploadManager();
		uploadManager.put(path, root, uptoken, new UpCompletionHandler() {
			@Override
			public void complete(String key, ResponseInfo info,
					JSONObject result) {
				if (info.isOK()) {

					// The public URL is the storage base URL followed by the same key used for the
					// upload.
					mStep1Path1 = ApiConstant.QINIU_URL
							+ root;
					ImageLoader.getInstance().displayImage(mStep1Path1,
							mStep1Img1, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);

				} else {
					ib.setImageResource(R.drawable.fqss_tianjiatupian);
					Util.toastShortShow(getBaseContext(), "退款图片上传失败");
				}

			}
		}, null);
	}

	private void getUptoken() {
		OkHttpNetManager.getInstance().requestUptoken(new StringCallback() {

			@Override
			public void onResponse(String s) {
				UptokenResult result = JSON.parseObject(s, UptokenResult.class);

				// The token is saved and picking is enabled only when the message equals "成功"
				// (success). Otherwise, or on a network error, the pick button stays disabled.
				if (result.getMsg().equals("成功")) {
					mApplication.setAccountData("key_uptoken_image",
							result.getUptoken());
					mStep1Img1.setEnabled(true);
				}

			}

			@Override
			public void onError(Call call, Exception e) {
				Util.toastShortShow(getBaseContext(), "信息获取失败");

			}

		});
	}

}
