/*
 * Screen on which the user confirms receipt of an order task: it shows the keyword text and
 * reference images passed in the intent, takes two screenshots, uploads them with the Qiniu
 * UploadManager, then reports the order to the server as status 4. onCreate parses the task, picks
 * edit or view-only layout, and requests an upload token; a successful token enables the two
 * screenshot buttons. Screenshots come either one at a time through the system picker and
 * onActivityResult, or as a batch from ImageChooserActivity, whose selection broadcast reaches
 * onReceive, is resized on a one-thread pool and is passed back through MyHandler. Both routes end
 * in uploadImg, which stores the uploaded URLs in mStep1Path1 and mStep1Path2, and
 * updateTaskStatus submits only when both are set. In view-only mode the upload and confirm parts
 * are hidden and two existing images named in the intent are shown instead.
 */
package com.valdavan.kdz.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdavan.kdz.ApkFile;
import com.valdavan.kdz.R;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.ImageData;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.data.TuwenData;
import com.valdavan.kdz.data.UptokenResult;
import com.valdavan.kdz.databinding.ActivityTaskCommentNewBinding;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.galleno.imagechooser.ui.ImageChooserActivity;
import com.galleno.imagechooser.utils.ConfigUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

/**
 * Only the keyword view is registered for long clicks, so onLongClick needs no view check; clicks
 * and broadcasts come through the overridden BaseActivity onClick and onReceive.
 */
@SuppressLint("NewApi")
public class TaskCommentActivity extends BaseActivity implements View.OnLongClickListener{
	
	public static final int		UPLOAD_FAILED				= 0;
	/**
	 * Used as Message.what by mTheard to tell MyHandler that a resized temp file is ready for
	 * uploadImg.
	 */
	public static final int		UPLOAD_SUCESS				= 1;

	
	
	RelativeLayout mUpLayout;
	LinearLayout   mShowLayout;
	ImageView mPhoto1View, mPhoto2View, mPhoto3View;
	LinearLayout mLayoutPhoto;
	Button mPhotoButton;
	TextView mPhotoNone, mKeywordView;
	
	ImageButton mStep1Img1;
	ImageButton mStep1Img2;
	
	//步骤二
	ImageView  mCommentView, mExpressView;
	
	/**
	 * Full URLs (ApiConstant.QINIU_URL plus the upload key) of the comment and logistics
	 * screenshots; they stay null until an upload succeeds, and updateTaskStatus refuses to submit
	 * while either is null.
	 */
	String mStep1Path1, mStep1Path2;
	Button mConfirmButton, mUploadAllBtn;
	
	
	ActivityTaskCommentNewBinding binding;
	
	/**
	 * Parsed from the "task" extra; updateView, uploadImg and the confirm request dereference it,
	 * so they rely on that extra being present.
	 */
	private TaskData mTask;
	private TuwenData mTuwen;
	private String mWenzi;
	/**
	 * Sent unchanged with the status update and echoed in the status-changed broadcast; it starts
	 * at 0.
	 */
	int isflow = 0;
	private boolean isOnlyShow;
	/**
	 * Filled only in view-only mode when showImgUrl contains a comma; passed as "urls" to
	 * ViewPagerActivity when an image is tapped.
	 */
	private String[] mStep5Imgs;
	private String mShowImgUrl;
	/**
	 * Reassigned by every uploadImg call; the upload failure callback resets whichever button it
	 * points to at that moment.
	 */
	ImageButton ib; //上传图片的ImageButton
	
	TaskData taskData;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_task_comment_new);

		mBackButton = (ImageButton) findViewById(R.id.btn_back);		
		mBackButton.setOnClickListener(this);
		
		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		
		mTitleButton = (Button) findViewById(R.id.tv_title);			
		mTitleButton.setText("确认收货并好评");
		
		//第1步
		mStep1Img1 = (ImageButton) findViewById(R.id.btn_step1_img1);
		mStep1Img1.setOnClickListener(this);	
		// Both screenshot buttons stay disabled until getUptoken stores a token, because uploadImg
		// reads that token from account data.
		mStep1Img1.setEnabled(false);
		
		mStep1Img2 = (ImageButton) findViewById(R.id.btn_step1_img2);
		mStep1Img2.setOnClickListener(this);
		mStep1Img2.setEnabled(false);	
		
		
		mShowLayout = (LinearLayout) findViewById(R.id.lin_shoimg);
		mUpLayout  = (RelativeLayout ) findViewById(R.id.rl_showimg);

		//第2步
		mCommentView = (ImageView) findViewById(R.id.iv_comment);
		mCommentView.setOnClickListener(this);	
		
		mExpressView = (ImageView) findViewById(R.id.iv_express);
		mExpressView.setOnClickListener(this);	
		
		mConfirmButton = (Button) findViewById(R.id.btn_confirm);
		mConfirmButton.setOnClickListener(this);
		
		mUploadAllBtn= (Button) findViewById(R.id.btn_uploadall);
		mUploadAllBtn.setOnClickListener(this);		
		
		
		
		mPhotoButton = (Button) findViewById(R.id.btn_download);
		mPhotoButton.setOnClickListener(this);
		
		mKeywordView = (TextView) findViewById(R.id.tv_keyword);
		mKeywordView.setOnClickListener(this);
		mKeywordView.setOnLongClickListener(this);
		mPhoto1View = (ImageView) findViewById(R.id.iv_photo1);
		mPhoto2View = (ImageView) findViewById(R.id.iv_photo2);
		mPhoto3View = (ImageView) findViewById(R.id.iv_photo3);
		mLayoutPhoto = (LinearLayout) findViewById(R.id.layout_photo);
		mPhotoNone = (TextView) findViewById(R.id.tv_photo_none);
		

		// Chooses between view-only mode, which shows earlier screenshots, and the normal
		// upload-and-confirm mode.
		isOnlyShow = getIntent().getBooleanExtra("isonlyshow", false);

		//隐藏步骤一，根据是否查看显示不同的界面
		if(isOnlyShow){
			binding.secondStep.setVisibility(View.GONE);
			binding.tvFirstTitle.setVisibility(View.GONE);
			mTitleButton.setText("查看商家要求");
			mShowImgUrl = getIntent().getStringExtra("showImgUrl");
			// For example "a.jpg,b.jpg" splits into two entries: index 0 goes to the comment view
			// and index 1 to the logistics view. Without a comma, both image views are hidden.
			if(mShowImgUrl.contains(",")){
				mStep5Imgs = mShowImgUrl.split(",");
				ImageLoader.getInstance().displayImage(mStep5Imgs[0], mCommentView, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
				ImageLoader.getInstance().displayImage(mStep5Imgs[1], mExpressView, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
			}
			else {
				mCommentView.setVisibility(View.GONE);
				mExpressView.setVisibility(View.GONE);
			}
			
			mConfirmButton.setVisibility(View.GONE);
			mShowLayout.setVisibility(View.VISIBLE);
			mUpLayout.setVisibility(View.GONE);
		} else {
			mConfirmButton.setVisibility(View.VISIBLE);
			mShowLayout.setVisibility(View.GONE);
			mUpLayout.setVisibility(View.VISIBLE);
		}
		
		
		String json = getIntent().getStringExtra("task");
		taskData = JSONObject.parseObject(json, TaskData.class);
		// updateView and the later request code dereference mTask, so the view is filled only when
		// the task JSON is non-empty; otherwise only a load-failure toast is shown.
		if(json != null && json.length() > 0){
			mTask = JSON.parseObject(json, TaskData.class);		
			mWenzi = getIntent().getStringExtra("wenzi");
			String tuwen = getIntent().getStringExtra("tuwen");
			// The tuwen extra is optional; when it is missing, mTuwen stays null and type-2 tasks
			// show no keyword or photos.
			if( tuwen!= null) 
				mTuwen = JSON.parseObject(tuwen, TuwenData.class);
			updateView();
		} else
			Util.toastShortShow(getApplicationContext(), "加载失败");
		// Runs in both modes; in view-only mode the enabled buttons sit inside the hidden upload
		// layout.
		getUptoken();
	}
	
	/**
	 * Resets the three photos and the download button to hidden, then shows content by task type:
	 * type 1 shows the text keyword, type 2 shows the keyword plus up to three reference photos,
	 * and any other type shows a disabled placeholder.
	 */
	private void updateView() {
		mPhoto1View.setVisibility(View.INVISIBLE);
		mPhoto2View.setVisibility(View.INVISIBLE);
		mPhoto3View.setVisibility(View.INVISIBLE);
		mPhotoButton.setVisibility(View.GONE);
		
		if (mTask.getType() == 1) {
			// Text-only tasks have no reference images, so that section is removed and the "none"
			// label is shown.
			binding.llImageComment.setVisibility(View.GONE);
			mPhotoNone.setVisibility(View.VISIBLE);
			if (mWenzi != null) {
				mKeywordView.setEnabled(true);
				mKeywordView.setText(mWenzi);
			}
		} else if (mTask.getType() == 2) {	
			mPhotoNone.setVisibility(View.GONE);
			if (mTuwen != null) {
				String keywordText = mTuwen.getMessage_tw();
				
				if (!TextUtils.isEmpty(keywordText)) {
					mKeywordView.setEnabled(true);
					mKeywordView.setText(keywordText);
				}
				
				// Each image path is checked separately, so a task with only imgpath2 shows just
				// the middle photo; any photo that appears also reveals the download button.
				if (mTuwen.getImgpath1() != null && mTuwen.getImgpath1().length() > 0) {
					ImageLoader.getInstance().displayImage(mTuwen.getImgpath1(), mPhoto1View, ImageLoadOptions.LOADING_NOCACHE_OPTIONS);
					mPhoto1View.setVisibility(View.VISIBLE);	
					mPhotoButton.setVisibility(View.VISIBLE);
				}
				if (mTuwen.getImgpath2() != null && mTuwen.getImgpath2().length() > 0) {
					ImageLoader.getInstance().displayImage(mTuwen.getImgpath2(), mPhoto2View, ImageLoadOptions.LOADING_NOCACHE_OPTIONS);
					mPhoto2View.setVisibility(View.VISIBLE);
					mPhotoButton.setVisibility(View.VISIBLE);
				}				
				if (mTuwen.getImgpath3() != null && mTuwen.getImgpath3().length() > 0) {
					ImageLoader.getInstance().displayImage(mTuwen.getImgpath3(), mPhoto3View, ImageLoadOptions.LOADING_NOCACHE_OPTIONS);
					mPhoto3View.setVisibility(View.VISIBLE);
					mPhotoButton.setVisibility(View.VISIBLE);
				}
			}
		} else {
			// Disabling the keyword view also stops its click handler from copying the
			// placeholder.
			mKeywordView.setText("无");
			mKeywordView.setEnabled(false);
			mPhotoNone.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * The first missing screenshot is reported and nothing is sent. The request goes out only when
	 * both URLs exist.
	 */
	private void updateTaskStatus() {
		if (mStep1Path1 == null) {
			Util.toastShortShow(getBaseContext(), "请上传评论截图");
		} else if(mStep1Path2 == null) {
			Util.toastShortShow(getBaseContext(), "请上传物流截图");
		} else {
			showDialog("操作中...", "");
			// Sends status 4 with the two screenshot URLs joined as "url1,url2"; the progress
			// dialog is dismissed on both the error path and the response path.
			OkHttpNetManager.getInstance().requestUpdateOrderBuy(mTask.getId(), isflow, 4, null, null, null, null, mStep1Path1+","+mStep1Path2, null, 0,  new StringCallback() {				
				@Override
				public void onError(Call call, Exception error) {
					dismissDialog();
					onHeepException(error);
				}
				@Override
				public void onResponse(String s) {
					dismissDialog();
					BaseResult result = JSON.parseObject(s, BaseResult.class);		
					if (result.isSuccess()) {
						// Other screens listening for this action get the new status, isflow and
						// task id, so they can refresh without reloading.
						Intent taskStatusChangedIntent = new Intent("event_task_status_changed");
						taskStatusChangedIntent.putExtra("status", 4);
						taskStatusChangedIntent.putExtra("isflow", isflow);
						taskStatusChangedIntent.putExtra("id", mTask.getId());
						sendBroadcast(taskStatusChangedIntent);
						Util.toastShortShow(getApplicationContext(), "任务操作成功！");				
						// The activity closes only on success; a failed result stays on screen
						// with the uploaded screenshots so the user can retry.
						finish();
					} else
						onHttpError(result);
				}
			});
		}
	}
	
	
	/**
	 * Opens the multi-image chooser; the selection comes back as a broadcast that onReceive
	 * handles, not as an activity result, and viewid identifies the target screenshot slots.
	 */
	private void pickPhoto(int viewid, int picnum){
		// Clears the chooser's stored selection so that images from an earlier pick are not
		// uploaded again.
		ConfigUtil.getInstance(getApplicationContext()).remove(ConfigUtil.C_SELECTED_IMAGES);
		Intent intent = new Intent(getApplicationContext(), ImageChooserActivity.class);
		// Needed because the chooser is started from the application context rather than from this
		// activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("picnum", picnum);
		intent.putExtra("viewid", viewid);
		startActivity(intent);		
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		
		if (intent.getAction().equals("com.valdavan.kdz.image_selected")) {
			ArrayList<ImageData> selImgs = com.galleno.imagechooser.utils.Util.getSeletedImages(getApplicationContext());
			if (selImgs != null) {
				// The viewid extra defaults to 0, and uploadAllImg acts only on 3, the value the
				// upload-all button sends.
				uploadAllImg(intent.getIntExtra("viewid", 0), null, selImgs);
			}
		}
	}
	
	
	
	@Override
	public boolean onLongClick(View v) {
		Util.clipString(getApplicationContext(), mKeywordView.getText().toString());
		Util.toastShortShow(getApplicationContext(), "关键词已复制");
		// Returning true consumes the long press so the keyword view's click handler does not copy
		// a second time.
		return true;
	}
	
	/**
	 * Created on the thread that calls uploadAllImg, before any worker starts, because mTheard.run
	 * posts to it.
	 */
	Handler		myHandler;
	public static class MyHandler extends Handler {
		
		/**
		 * A weak reference lets the activity be collected while messages are still queued; when it
		 * is gone, handleMessage ignores the message.
		 */
		private final WeakReference<TaskCommentActivity> mActivity;
		
		public MyHandler(TaskCommentActivity activity){
			mActivity = new WeakReference<TaskCommentActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			TaskCommentActivity activity = mActivity.get();
			if(activity != null){
				switch (msg.what) {

				case UPLOAD_SUCESS:
					String temppath = msg.getData().getString("temppath");
					int btnid = msg.getData().getInt("btnid");
					// Runs uploadImg on the handler's thread, so the button updates in uploadImg
					// happen off the worker thread.
					activity.uploadImg(temppath, btnid);
					break;

				default:
					break;
				}
			}
			
		}
	}
	
	/**
	 * Handles only the chooser path: path must be null and viewid must be 3. Selected image i goes
	 * to button imgViews[i], so the first image becomes the comment screenshot and the second the
	 * logistics screenshot.
	 */
	public void uploadAllImg(int viewid, String path, ArrayList<ImageData> selImgs){
		
		if (selImgs != null && path == null ) {			
			if (viewid == 3) {
				Integer[] imgViews = {R.id.btn_step1_img1, R.id.btn_step1_img2};
				myHandler = new MyHandler(this);
				// A one-thread pool resizes the images one at a time in selection order; shutdown
				// lets the queued tasks finish but accepts no new ones.
				ExecutorService pool = Executors.newFixedThreadPool(1);
				for (int i = 0; i < selImgs.size(); i++) {
					Thread myTheard = new mTheard(selImgs,i,imgViews);
					pool.execute(myTheard);
				}
				pool.shutdown();
			}
		}
		
	}
	
	/**
	 * Used only as a Runnable by the pool. Each instance resizes one selected image to a temp file
	 * named after its target button id, then posts that path and id to myHandler.
	 */
	public class mTheard extends Thread{
		ArrayList<ImageData> mSelImgs;
		int mPosition;
		Integer[] mImgViews;
		
		
		public mTheard(ArrayList<ImageData> selimgs, int position,Integer[] imgViews) {
		mPosition = position;
		mSelImgs = selimgs;
		mImgViews = imgViews;
		}
		
		@Override
		public void run() {
			String mpath = mSelImgs.get(mPosition).getPath();
			int btnid = mImgViews[mPosition];
			// The file name is the button's resource id, for example ".../koudaizhuang/<id>.jpg".
			// Two images therefore never share a temp file, but a later batch overwrites the
			// earlier files.
			String temppath = String.format(
					Environment.getExternalStorageDirectory()
							.getAbsolutePath() + "/koudaizhuang/%d.jpg",
					mImgViews[mPosition]);
			// Uses the same 640 by 640 resize and the same 60 setting as the single-pick path in
			// onActivityResult, so both routes upload comparable files.
			Util.bitmapToFile(Util.resizeBitmapByOptions(mpath, 640, 640),
					temppath, 60);
			
			Message message;
			message = Message.obtain();
			message.what = UPLOAD_SUCESS;
			Bundle bundle = new Bundle();
			bundle.putString("temppath",temppath);
			bundle.putInt("btnid", btnid);
			message.setData(bundle);
			myHandler.sendMessage(message);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		if (v.getId() == R.id.btn_confirm) {
			updateTaskStatus();
		} else if (v.getId() == R.id.btn_step1_img1) {
			pickPhoto(0);
		} else if (v.getId() == R.id.btn_step1_img2) {
			pickPhoto(1);
		} else if (v.getId() == R.id.btn_uploadall){
			pickPhoto(3,2);
		}else if (v.getId() == R.id.iv_express || v.getId() == R.id.iv_comment){
			Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
			// Position 0 maps to the comment view and position 1 to the logistics view; the
			// clicked view's id tells the pager which page to open first.
			HashMap<Integer, ImgData> mStep5ImgDatas = new HashMap<Integer, ImgData>();
			mStep5ImgDatas.put(0, new ImgData(R.id.iv_comment, "评价截图", "收货好评"));
			mStep5ImgDatas.put(1, new ImgData(R.id.iv_express, "物流截图", "收货好评"));
			intent.putExtra("imgdatas", mStep5ImgDatas);
			intent.putExtra("currentPositionId", v.getId());
			intent.putExtra("urls", mStep5Imgs);
			startActivity(intent);
		} else if (v.getId() == R.id.tv_keyword) {
			Util.clipString(getApplicationContext(), mKeywordView.getText().toString());
			Util.toastShortShow(getApplicationContext(), "关键词已复制");
		} else if (v.getId() == R.id.btn_tao_keyword) {
			if (mTask.getType() == 1 && mWenzi != null) {
				// Uses the content ClipboardManager from Honeycomb onward and the older text
				// ClipboardManager below it.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
					ClipboardManager clipboard = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
					android.content.ClipData clip = android.content.ClipData.newPlainText("", mWenzi);
					clipboard.setPrimaryClip(clip);
				} else {
					android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(mWenzi);
				}
				Util.toastShortShow(getBaseContext(), "关键词已复制");
			}
			// Launches the other app even when nothing was copied, for example on a type-1 task
			// with no wenzi.
			ApkFile.startAnotherApp(getBaseContext(), "com.taobao.taobao");
		} else if (v.getId() == R.id.btn_download) {
			// Reloads each present reference image at original quality and saves it to external
			// storage, registers it in MediaStore and triggers a media scan; every completion
			// dismisses the dialog, so the first image that finishes closes it.
			if (mTask.getType() == 2 && mTuwen != null) {
				showDialog("下载中...", "");
				
				if (mTuwen.getImgpath1() != null && mTuwen.getImgpath1().length() > 0) {
					ImageLoader.getInstance().displayImage(
							mTuwen.getImgpath1(), 
							mPhoto1View, 
							ImageLoadOptions.LOADING_ORIGIN_OPTIONS, 
							new SimpleImageLoadingListener() {
					 @Override
					 public void onLoadingComplete(String imageUri,
					 View view, Bitmap loadedImage) {
						 // The file name combines mTuwen's string form with the suffix _1, _2 or
						 // _3, so the three saved images of one task do not overwrite each other.
						 Util.bitmapToFile(loadedImage, Environment
								 .getExternalStorageDirectory()
								 .getAbsolutePath() + "/koudaizhuang/"
								 + mTuwen + "_1.jpg", 100, false);
						 try {
							 android.provider.MediaStore.Images.Media.insertImage(getContentResolver(),
									 Environment.getExternalStorageDirectory()
									 .getAbsolutePath() + "/koudaizhuang/"
									 + mTuwen + "_1.jpg", mTuwen + "_1", null);
						 } catch (FileNotFoundException e) {
							 e.printStackTrace();
						 }
						 //发送广播更新图片
						 sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
								 Uri.parse("file://" + Environment.getExternalStorageDirectory()
								 .getAbsolutePath() + "/koudaizhuang/"
								 + mTuwen + "_1.jpg")));
						 dismissDialog();		
						 Util.toastShortShow(getBaseContext(), "图片已下载");
					 }
					});
				}
				if (mTuwen.getImgpath2() != null && mTuwen.getImgpath2().length() > 0) {
					ImageLoader.getInstance().displayImage(
							mTuwen.getImgpath2(), 
							mPhoto2View, 
							ImageLoadOptions.LOADING_ORIGIN_OPTIONS, 
							new SimpleImageLoadingListener() {
					 @Override
					 public void onLoadingComplete(String imageUri,
					 View view, Bitmap loadedImage) {
						 Util.bitmapToFile(loadedImage, Environment
								 .getExternalStorageDirectory()
								 .getAbsolutePath() + "/koudaizhuang/"
								 + mTuwen + "_2.jpg", 100, false);
						 try {
							 android.provider.MediaStore.Images.Media.insertImage(getContentResolver(),
									 Environment.getExternalStorageDirectory()
									 .getAbsolutePath() + "/koudaizhuang/"
									 + mTuwen + "_2.jpg", mTuwen + "_2", null);
						 } catch (FileNotFoundException e) {
							 e.printStackTrace();
						 }
						 //发送广播更新图片
						 sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
								 Uri.parse("file://" + Environment.getExternalStorageDirectory()
								 .getAbsolutePath() + "/koudaizhuang/"
								 + mTuwen + "_2.jpg")));
						 dismissDialog();		
						 Util.toastShortShow(getBaseContext(), "图片已下载");
					 }
					});
				}
				if (mTuwen.getImgpath3() != null && mTuwen.getImgpath3().length() > 0) {
					ImageLoader.getInstance().displayImage(
							mTuwen.getImgpath3(), 
							mPhoto3View, 
							ImageLoadOptions.LOADING_ORIGIN_OPTIONS, 
							new SimpleImageLoadingListener() {
					 @Override
					 public void onLoadingComplete(String imageUri,
					 View view, Bitmap loadedImage) {
						 Util.bitmapToFile(loadedImage, Environment
								 .getExternalStorageDirectory()
								 .getAbsolutePath() + "/koudaizhuang/"
								 + mTuwen + "_3.jpg", 100, false);
						 try {
							 android.provider.MediaStore.Images.Media.insertImage(getContentResolver(),
									 Environment.getExternalStorageDirectory()
									 .getAbsolutePath() + "/koudaizhuang/"
									 + mTuwen + "_3.jpg", mTuwen + "_3", null);
						 } catch (FileNotFoundException e) {
							 e.printStackTrace();
						 }
						 //发送广播更新图片
						 sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
								 Uri.parse("file://" + Environment.getExternalStorageDirectory()
								 .getAbsolutePath() + "/koudaizhuang/"
								 + mTuwen + "_3.jpg")));
						 dismissDialog();		
						 Util.toastShortShow(getBaseContext(), "图片已下载");
					 }
					});
				}
			}
		}
	}
	/**
	 * 选取图片
	 * @param requestCode
	 */
	private void pickPhoto(int requestCode) {
		// Opens a chooser over the gallery's external images; the request code comes back in
		// onActivityResult and is used there as the button index.
		Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		pickIntent.setType("image/*");
		Intent chooserIntent = Intent.createChooser(pickIntent, "选择图片");
		startActivityForResult(chooserIntent, requestCode);
	}

	/**
	 * Handles single picks. requestCode 0 or 1 is both the button index and the temp file name, so
	 * picking for the logistics button writes ".../koudaizhuang/1.jpg" and uploadImg(…, 1) then
	 * fills mStep1Path2.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//选择图片
		if (resultCode == Activity.RESULT_OK) {
			int btnid = requestCode;
			String temppath = String.format(Environment 
					.getExternalStorageDirectory().getAbsolutePath()
					+ "/koudaizhuang/%d.jpg", requestCode);
			
			Uri selectedImageUri = data.getData();
			// A result with no URI is ignored. Failures while resolving, resizing or writing are
			// printed and that upload is skipped.
			if(selectedImageUri != null) {
				try {
					Bitmap resizedBmp = Util.resizeBitmapByOptions(Util.getFilePathByUri(getContentResolver(), selectedImageUri), 640, 640);
					Util.bitmapToFile(resizedBmp, temppath, 60);
					
					uploadImg(temppath, btnid);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Fetches the upload token. Only when the response message equals the success text is the
	 * token stored under "key_uptoken_image" and the two screenshot buttons enabled; an error only
	 * shows a toast.
	 */
	private void getUptoken() {
		OkHttpNetManager.getInstance().requestUptoken(new StringCallback() {
			@Override
			public void onResponse(String s) {
				UptokenResult result = JSON.parseObject(s, UptokenResult.class);
				if(result.getMsg().equals("成功")){
					mApplication.setAccountData("key_uptoken_image", result.getUptoken());
					mStep1Img1.setEnabled(true);
					mStep1Img2.setEnabled(true);
				}
			}
			@Override
			public void onError(Call call, Exception error) {
				Util.toastShortShow(getBaseContext(), "信息获取失败");
			}
		});
	}
	/**
	 * Uploads one temp file. btnid is either 0 or 1 from the single picker, or the resource id of
	 * a step button from MyHandler, which is why the mapping and the completion check accept both
	 * forms.
	 */
	public void uploadImg(String path, int btnid){
		String temppath = path;
        String xwcId = mApplication.getAccountData("key_userid");
        String taskId = String.valueOf(mTask.getId());
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The storage key joins the user id, task id and current milliseconds; for example user
        // "7", task 42 and time 1000 give "7-42-1000.jpg".
        final String root = String.format("%s-%s-%s", xwcId, taskId, timeStamp) + ".jpg";
        String uptoken = mApplication.getAccountData("key_uptoken_image");
        if (btnid == 0) {
        	ib = (ImageButton) findViewById(R.id.btn_step1_img1);
		} else if (btnid == 1) {	
        	ib = (ImageButton) findViewById(R.id.btn_step1_img2);
		} else {	
			ib = (ImageButton) findViewById(btnid);
		}
        // Shows an in-progress image right away; on success the uploaded image replaces it, and on
        // failure the add-image icon replaces it.
        ib.setImageResource(R.drawable.fqss_tupianshangchuangzhong);   
		UploadManager uploadManager = new UploadManager();
		uploadManager.put(temppath, root, uptoken, new UpCompletionHandler() {
	            
	            @Override
	            public void complete(String key, ResponseInfo info, org.json.JSONObject response) {	                
	                if(info.isOK()) {

	                	// Only the two step buttons are recognised here; a successful upload for
	                	// any other btnid updates neither path, so it does not count toward
	                	// confirmation.
	                	if (btnid == 0 || btnid == R.id.btn_step1_img1) {
	                		mStep1Path1 = ApiConstant.QINIU_URL + root;
	                		ImageLoader.getInstance().displayImage(
		                			mStep1Path1, 
		                			mStep1Img1,
		                			ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
						} else if (btnid == 1 || btnid == R.id.btn_step1_img2) {
							mStep1Path2 = ApiConstant.QINIU_URL + root;
			                ImageLoader.getInstance().displayImage(
			                		mStep1Path2, 
			                		mStep1Img2,
			                		ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
						}
	                } else {
	                	// On failure the path fields keep their previous values, so an earlier
	                	// successful upload for that slot still counts.
	                	ib.setImageResource(R.drawable.fqss_tianjiatupian);
	                	Util.toastShortShow(getBaseContext(), "评论图片上传失败");
	                }
	            }
	    }, null);
				
	}
	
}
