/*
 * Runs the confirm-receipt-and-praise step of a trial task. The user uploads a review screenshot
 * and a shipping screenshot, then submits both image URLs to move the task to status 4. onCreate
 * reads the task JSON from the Intent, fills the keyword and reference-image area through
 * updateView, and fetches an upload token. Images come either from the system picker via
 * onActivityResult, or as a batch from ImageChooserActivity via onReceive, uploadAllImg, the
 * mTheard workers and MyHandler. Both routes end in uploadImg, which stores the public URLs in
 * mStep1Path1/mStep1Path2 that updateTaskStatus requires. With the "isonlyshow" extra the screen
 * only displays the two screenshots already submitted.
 */
package com.valdavan.kdz.activity.trytask;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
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
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.constant.ApiConstant;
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
 * The Activity is also the long-click listener, so a long press on the keyword text copies it the
 * same way a plain click does in onClick.
 */
@SuppressLint("NewApi")
public class TryTaskCommentActivity extends BaseActivity implements View.OnLongClickListener {

    Button mConfirmButton, mUploadAllBtn;
    ImageButton mStep1Img1,mStep1Img2;
    ImageView mCommentView, mExpressView;
    TextView mKeywordView;
    /**
     * Public URLs of the uploaded review and shipping screenshots. They stay null until
     * uploadImg's upload succeeds for that slot, and updateTaskStatus refuses to submit while
     * either is null.
     */
    String mStep1Path1,mStep1Path2;
    /**
     * Button whose image uploadImg last switched to the in-progress drawable. Because this is a
     * single field, the failure branch resets whichever button the latest uploadImg call assigned.
     */
    ImageButton ib;
    RelativeLayout mUpLayout;
    /**
     * Created in uploadAllImg before any worker thread starts, since mTheard.run posts its result
     * through it.
     */
    Handler myHandler;

    private TuwenData mTuwen;
    private TaskData mTask;
    TaskData taskData;
    private String mWenzi;
    /**
     * Nothing in this class changes it from 0. It is only forwarded in the status-changed
     * broadcast.
     */
    int isflow = 0;
    
    ImageView mPhoto1View;
    ImageView mPhoto2View;
    ImageView mPhoto3View;
    Button mPhotoButton;
    LinearLayout mLayoutPhoto;
    TextView mPhotoNone;
    LinearLayout mShowLayout;
    private String mShowImgUrl;
    private boolean isOnlyShow;
    /**
     * Set only in show-only mode when the URL list contains a comma. It is passed as "urls" to
     * ViewPagerActivity, so it is null there in every other case.
     */
    private String[] mStep5Imgs;

    ActivityTaskCommentNewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_task_comment_new);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("确认收货并好评");

        mStep1Img1 = (ImageButton) findViewById(R.id.btn_step1_img1);
        mStep1Img1.setOnClickListener(this);
        // Both upload buttons stay disabled until getUptoken stores a token, because uploadImg
        // needs that token to upload.
        mStep1Img1.setEnabled(false);

        mStep1Img2 = (ImageButton) findViewById(R.id.btn_step1_img2);
        mStep1Img2.setOnClickListener(this);
        mStep1Img2.setEnabled(false);

        mShowLayout=(LinearLayout)findViewById(R.id.lin_shoimg);
        mUpLayout=(RelativeLayout)findViewById(R.id.rl_showimg);
        mCommentView=(ImageView)findViewById(R.id.iv_comment);
        mCommentView.setOnClickListener(this);
        mExpressView=(ImageView)findViewById(R.id.iv_express);
        mExpressView.setOnClickListener(this);
        
        mConfirmButton = (Button) findViewById(R.id.btn_confirm);
        mConfirmButton.setOnClickListener(this);

        mUploadAllBtn = (Button) findViewById(R.id.btn_uploadall);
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

        // Show-only mode hides the second step and the confirm button and shows the previously
        // submitted screenshots instead of the upload area.
        isOnlyShow = getIntent().getBooleanExtra("isonlyshow",false);
        if(isOnlyShow){
            binding.secondStep.setVisibility(View.GONE);
            binding.tvFirstTitle.setVisibility(View.GONE);
            mTitleButton.setText("查看商家要求");
            mShowImgUrl = getIntent().getStringExtra("showImgUrl");
            // The URL string is expected as "review,shipping". Index 0 goes to the review view and
            // index 1 to the shipping view, the same order updateTaskStatus uses when it joins the
            // paths.
            if(mShowImgUrl.contains(",")){
                mStep5Imgs = mShowImgUrl.split(",");
                ImageLoader.getInstance().displayImage(mStep5Imgs[0],mCommentView, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                ImageLoader.getInstance().displayImage(mStep5Imgs[1],mExpressView, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
            }else {
                // Without a comma there is no pair to show, so both screenshot views are hidden
                // rather than showing one image in the wrong slot.
                mCommentView.setVisibility(View.GONE);
                mExpressView.setVisibility(View.GONE);
            }

            mConfirmButton.setVisibility(View.GONE);
            mShowLayout.setVisibility(View.VISIBLE);
            mUpLayout.setVisibility(View.GONE);

        }else {
            mConfirmButton.setVisibility(View.VISIBLE);
            mShowLayout.setVisibility(View.GONE);
            mUpLayout.setVisibility(View.VISIBLE);
        }

        String json = getIntent().getStringExtra("task");
        taskData = JSONObject.parseObject(json, TaskData.class);
        // The task is parsed again into mTask, which updateView, the submit call and the upload
        // key use. The keyword text and image-text data are read only when the JSON is non-empty;
        // otherwise the screen keeps its default views and shows a load-failure toast.
        if (json != null && json.length() > 0) {
            mTask = JSON.parseObject(json, TaskData.class);
            mWenzi = getIntent().getStringExtra("wenzi");
            String tuwen = getIntent().getStringExtra("tuwen");
            if (tuwen != null) {
                mTuwen = JSON.parseObject(tuwen, TuwenData.class);
            }
            updateView();
        } else {
            Util.toastShortShow(getApplicationContext(), "加载失败");
        }
        
        // Runs in both modes. The buttons it enables are hidden with the upload area in show-only
        // mode.
        getUptoken();
    }
    
    /**
     * Starts with all three reference photos invisible and the download button gone. Only the
     * type-2 branch re-shows a photo, and the download button with it, and only for an image path
     * that is non-empty.
     */
    private void updateView() {
        mPhoto1View.setVisibility(View.INVISIBLE);
        mPhoto2View.setVisibility(View.INVISIBLE);
        mPhoto3View.setVisibility(View.INVISIBLE);

        mPhotoButton.setVisibility(View.GONE);

        // Type 1 is a text-only task: the image-comment section is hidden and the keyword comes
        // from the "wenzi" extra.
        if (mTask.getType() == 1) {
            binding.llImageComment.setVisibility(View.GONE);
            
            mPhotoNone.setVisibility(View.VISIBLE);
            if (mWenzi != null) {
                mKeywordView.setEnabled(true);
                mKeywordView.setText(mWenzi);
            }
        } else if (mTask.getType() == 2) {
            // Type 2 is an image-and-text task. For example, with imgpath1 and imgpath3 set and
            // imgpath2 empty, photos 1 and 3 appear, photo 2 stays invisible, and the download
            // button is shown.
            mPhotoNone.setVisibility(View.GONE);
            if (mTuwen != null) {
                String keywordText = mTuwen.getMessage_tw();
                if (!TextUtils.isEmpty(keywordText)) {
                    mKeywordView.setEnabled(true);
                    mKeywordView.setText(keywordText);
                }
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
            // Any other type has no keyword, so the text is disabled to stop the copy-on-click
            // from copying the placeholder.
            mKeywordView.setText("无");
            mKeywordView.setEnabled(false);

            mPhotoNone.setVisibility(View.VISIBLE);
        }

    }
    
    /**
     * Checks the review screenshot first, then the shipping one, so only the first missing image
     * is reported.
     */
    private void updateTaskStatus() {
        if(null==mStep1Path1){
            Util.toastShortShow(getBaseContext(), "请上传评论截图");
        } else if(null==mStep1Path2){
            Util.toastShortShow(getBaseContext(), "请上传物流截图");
        } else{
            showDialog("操作中...", "");
        // Sends status 4 for this task with the two URLs joined as "reviewUrl,shippingUrl". The
        // other optional fields are passed as null.
        OkHttpNetManager.getInstance().requestUpdateTryOrderBuy(
                mTask.getId(), 4, null,
                null, null, null, mStep1Path1+","+mStep1Path2, null,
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
                            // On success, other screens are told about the new status through the
                            // "event_task_status_changed" broadcast, carrying status 4, isflow and
                            // the task id, before this screen closes.
                            Intent intent = new Intent("event_task_status_changed");
                            intent.putExtra("status", 4);
                            intent.putExtra("isflow", isflow);
                            intent.putExtra("id", mTask.getId());
                            sendBroadcast(intent);
                            Util.toastShortShow(getApplicationContext(), "任务操作成功！");
                            finish();
                        } else {
                            onHttpError(result);
                        }
                    }
                });
    }
}

    /**
     * Opens the in-app multi-image chooser. The chosen images come back through the
     * "com.valdavan.kdz.image_selected" broadcast handled in onReceive, not through
     * onActivityResult. viewid travels with the request so the receiver can tell which batch it
     * is.
     */
    private void pickPhoto(final int viewid,int picnum) {
        // Clears the previous selection first, so onReceive reads only the images picked in this
        // round.
        ConfigUtil.getInstance(getApplicationContext()).remove(
                ConfigUtil.C_SELECTED_IMAGES);
        Intent intent = new Intent(getApplicationContext(), ImageChooserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("picnum",picnum);
        intent.putExtra("viewid",viewid);
        startActivity(intent);
    }
    
    /**
     * Reacts only to the image-selected action. The "viewid" extra defaults to 0, which
     * uploadAllImg ignores, so a broadcast without it uploads nothing.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction().equals("com.valdavan.kdz.image_selected")) {
            ArrayList<ImageData> selImgs = com.galleno.imagechooser.utils.Util.getSeletedImages(getApplicationContext());
            if (selImgs != null) {
                uploadAllImg(intent.getIntExtra("viewid", 0), null, selImgs);
            }
        }
    }
    
    @Override
    public boolean onLongClick(View v) {
        Util.clipString(getApplicationContext(), mKeywordView.getText().toString());
        Util.toastShortShow(getApplicationContext(), "关键词已复制");
        return true;
    }
    
    /**
     * Acts only for the batch request from the upload-all button (viewid 3 with no single path).
     * Selected image i is compressed and uploaded into slot imgViews[i]: image 0 goes to the
     * review button and image 1 to the shipping button.
     */
    public void uploadAllImg(int viewid,String path,ArrayList<ImageData> selImgs){
        if(selImgs!=null&&path==null&&viewid==3){
            Integer[]  imgViews=new Integer[]{R.id.btn_step1_img1,R.id.btn_step1_img2};
            this.myHandler = new MyHandler(this);
            // A single-thread pool runs the compression jobs one after another in selection order,
            // off the calling thread.
            ExecutorService pool = Executors.newFixedThreadPool(1); 
            for (int i = 0; i < selImgs.size(); i++) {
                Thread myTheard = new mTheard(selImgs,i,imgViews);
                pool.execute(myTheard); 
            }
            // shutdown lets the queued jobs finish but accepts no new ones. The pool is local and
            // is not reused.
            pool.shutdown(); 
        }
    }
    
    /**
     * Dispatches by view id after the base class has handled its own buttons, such as back and
     * chat.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_confirm) {
            updateTaskStatus();
        } else if (v.getId() == R.id.btn_step1_img1) {
            // The single-image picker's request code doubles as the slot index: 0 is review and 1
            // is shipping. onActivityResult and uploadImg depend on this.
            pickPhoto(0);
        } else if (v.getId() == R.id.btn_step1_img2) {
            pickPhoto(1);
        } else if (v.getId() == R.id.btn_uploadall) {
            // Batch id 3 with a limit of two pictures, matching the two slots uploadAllImg maps
            // to.
            pickPhoto(3,2);
        } else if(v.getId() == R.id.iv_express||v.getId() == R.id.iv_comment){
            // Both thumbnails open the same two-image pager. currentPositionId is the clicked
            // view's id, so the pager can start on the matching ImgData entry.
            Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
            HashMap<Integer, ImgData> mStep5ImgDatas = new HashMap<>();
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
                // Uses the content clipboard on API 11 and later, and the older text clipboard
                // below that. In both cases the text is copied before the external app is
                // launched.
                if(android.os.Build.VERSION.SDK_INT >= 11) {
                    android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getBaseContext().getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("", mWenzi);
                    clipboardManager.setPrimaryClip(clipData);
                } else {
                    android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getBaseContext().getSystemService(CLIPBOARD_SERVICE);
                    clipboardManager.setText(mWenzi);
                }
                Util.toastShortShow(getBaseContext(), "关键词已复制");
            }
            // The app is launched even when nothing was copied, for example for task types other
            // than 1.
            ApkFile.startAnotherApp(getBaseContext(), "com.taobao.taobao");
        } else if (v.getId() == R.id.btn_download) {
            if (mTask.getType() == 2 && mTuwen != null) {
                // Each present image is reloaded at original size, and its load listener saves it.
                // The single progress dialog is dismissed by whichever image finishes first.
                showDialog("下载中...", "");
                if (mTuwen.getImgpath1() != null && mTuwen.getImgpath1().length() > 0) {
                    ImageLoader.getInstance().displayImage(mTuwen.getImgpath1(),mPhoto1View,
                            ImageLoadOptions.LOADING_ORIGIN_OPTIONS, new SimpleImageLoadingListener() {

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    // The file name is built from mTuwen's string form plus _1, _2
                                    // or _3. The file is written at quality 100, then registered
                                    // with MediaStore and announced to the media scanner so that
                                    // galleries pick it up.
                                    Util.bitmapToFile(loadedImage, Environment.getExternalStorageDirectory().getAbsolutePath() + "/koudaizhuang/"
                                            + mTuwen + "_1.jpg", 100, false);
                                    try {
                                        MediaStore.Images.Media.insertImage(getContentResolver(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/koudaizhuang/"
                                                + mTuwen + "_1.jpg", mTuwen + "_1", null);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                                            + Environment.getExternalStorageDirectory().getAbsolutePath() + "/koudaizhuang/"
                                            + mTuwen + "_1.jpg")));
                                    dismissDialog();
                                    Util.toastShortShow(getBaseContext(), "图片已下载");
                                }
                            });
                }

                if (mTuwen.getImgpath2() != null && mTuwen.getImgpath2().length() > 0) {
                    ImageLoader.getInstance().displayImage(mTuwen.getImgpath2(),mPhoto2View,
                            ImageLoadOptions.LOADING_ORIGIN_OPTIONS, new SimpleImageLoadingListener() {

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            Util.bitmapToFile(loadedImage, Environment.getExternalStorageDirectory().getAbsolutePath() + "/koudaizhuang/"
                                    + mTuwen + "_2.jpg", 100, false);
                            try {
                                MediaStore.Images.Media.insertImage(getContentResolver(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/koudaizhuang/"
                                        + mTuwen + "_2.jpg", mTuwen + "_2", null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                                    + Environment.getExternalStorageDirectory().getAbsolutePath() + "/koudaizhuang/"
                                    + mTuwen + "_2.jpg")));
                            dismissDialog();
                            Util.toastShortShow(getBaseContext(), "图片已下载");
                        }
                    });
                }

                if (mTuwen.getImgpath3() != null && mTuwen.getImgpath3().length() > 0) {
                    ImageLoader.getInstance().displayImage(mTuwen.getImgpath3(),mPhoto3View,
                            ImageLoadOptions.LOADING_ORIGIN_OPTIONS, new SimpleImageLoadingListener() {

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    Util.bitmapToFile(loadedImage, Environment.getExternalStorageDirectory().getAbsolutePath() + "/koudaizhuang/"
                                            + mTuwen + "_3.jpg", 100, false);
                                    try {
                                        MediaStore.Images.Media.insertImage(getContentResolver(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/koudaizhuang/"
                                                + mTuwen + "_3.jpg", mTuwen + "_3", null);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                                            + Environment.getExternalStorageDirectory().getAbsolutePath() + "/koudaizhuang/"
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
     * System picker for one image. The request code is the slot index that onActivityResult turns
     * into both the temp file name and the upload slot.
     */
    private void pickPhoto(int requestCode) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");
        Intent chooserIntent = Intent.createChooser(pickIntent, "选择图片");
        startActivityForResult(chooserIntent, requestCode);
    }
    
    /**
     * Any result other than RESULT_OK, or a result without a data Uri, is ignored, so that slot
     * keeps its current image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            String temppath;
            // For example, request code 1 gives the temp file koudaizhuang/1.jpg and upload slot
            // 1, which is the shipping screenshot.
            int btnid = requestCode;
         // 保存压缩后的文件
            temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath() + "/koudaizhuang/%d.jpg", requestCode);
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                try {
                    String selectedImagePath = Util.getFilePathByUri(getContentResolver(), selectedImageUri);
                    
                    // Downscales to fit within 640x640 and saves at quality 60, the same settings
                    // the batch workers in mTheard use.
                    Bitmap bitmap = Util.resizeBitmapByOptions(selectedImagePath, 640, 640);
                    Util.bitmapToFile(bitmap, temppath, 60);
                    
                    uploadImg(temppath, btnid);
                } catch (Exception e) {
                    // Any failure in resolving, resizing or saving is only printed. No upload
                    // starts, and the button keeps its previous image.
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * Fetches the upload token into account data under "key_uptoken_image", where uploadImg reads
     * it. The success check compares the message text with "成功", and only a match enables the
     * upload buttons.
     */
    private void getUptoken() {
        OkHttpNetManager.getInstance().requestUptoken(new StringCallback() {
            @Override
            public void onResponse(String response) {
                UptokenResult result = JSON.parseObject(response, UptokenResult.class);
                if (result.getMsg().equals("成功")) {
                    mApplication.setAccountData("key_uptoken_image", result.getUptoken());
                    mStep1Img1.setEnabled(true);
                    mStep1Img2.setEnabled(true);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.toastShortShow(getBaseContext(), "信息获取失败");
            }
        });

    }
    
    /**
     * Accepts btnid either as a slot index (0 or 1) from the system picker or as a button resource
     * id from the batch path. Both forms pick the same button and the same URL field.
     */
    public void uploadImg(String path,int btnid){
        String temppath=path;

        String xwcId = mApplication.getAccountData("key_userid");
        String taskId = String.valueOf(mTask.getId());
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The storage key is userId-taskId-millis.jpg. For example, user "7", task 42 and time
        // 1000 give "7-42-1000.jpg". The public URL becomes ApiConstant.QINIU_URL followed by that
        // key.
        final String root = (String.format("%s-%s-%s", xwcId, taskId, timeStamp)) + ".jpg";
        String uptoken = mApplication.getAccountData("key_uptoken_image");
        
        // Resolves the button to mark as uploading. Indices 0 and 1 map to the two step buttons,
        // and anything else is treated as a view id.
        if (btnid == 0) {
            ib = (ImageButton) findViewById(R.id.btn_step1_img1);
        } else if (btnid == 1) {
            ib = (ImageButton) findViewById(R.id.btn_step1_img2);
        } else {
            ib = (ImageButton) findViewById(btnid);
        }
        ib.setImageResource(R.drawable.fqss_tupianshangchuangzhong);
        
        // The completion callback fills in the URL field that updateTaskStatus checks. Until it
        // reports success, the slot's path stays at its earlier value.
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(temppath, root, uptoken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, org.json.JSONObject response) {
                if (info.isOK()) {
                    // Both id forms are accepted here, so single and batch uploads write the same
                    // fields.
                    if (btnid ==  R.id.btn_step1_img1 || btnid == 0) {
                        mStep1Path1=(ApiConstant.QINIU_URL + root);
                        ImageLoader.getInstance().displayImage(mStep1Path1, mStep1Img1,ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                    } else if (btnid == R.id.btn_step1_img2 || btnid == 1) {
                        mStep1Path2=(ApiConstant.QINIU_URL + root);
                        ImageLoader.getInstance().displayImage(mStep1Path2, mStep1Img2,ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                    }
                } else {
                    // On failure the button returns to the "add image" drawable and the slot's URL
                    // is left unchanged.
                    ib.setImageResource(R.drawable.fqss_tianjiatupian);
                    Util.toastShortShow(getBaseContext(), "评论图片上传失败");
                }
            }
        }, null);
    }
    
    /**
     * Background job for one selected image. It compresses the image, then hands the file path and
     * target button id to myHandler, which performs the upload.
     */
    public class mTheard extends Thread {
        int mPosition;
        ArrayList<ImageData> mSelImgs;
        Integer[]  mImgViews;
        public mTheard(ArrayList<ImageData> selimgs,int position,Integer[] imgViews){
            mPosition = position;
            mSelImgs = selimgs;
            mImgViews=imgViews;
        }
        public void run() {
            // mPosition indexes both the selection list and the button-id array, so the two must
            // line up.
            String mpath = mSelImgs.get(mPosition).getPath();
            int btnid = mImgViews[mPosition];
            // The temp file is named after the button resource id, which keeps it apart from the
            // 0.jpg/1.jpg files used by the system-picker path.
            String temppath=String.format(Environment.getExternalStorageDirectory().getAbsolutePath() + "/koudaizhuang/%d.jpg", mImgViews[mPosition]);
            Util.bitmapToFile(Util.resizeBitmapByOptions(mpath, 640, 640), temppath, 60);
            Message message = Message.obtain();  
            message.what=1;  
            Bundle bundle=new Bundle();
            bundle.putString("temppath",temppath);
            bundle.putInt("btnid", btnid);
            message.setData(bundle);
            // what is 1, the UPLOAD_SUCESS code, which MyHandler requires before it calls
            // uploadImg.
            myHandler.sendMessage(message);
        }
    }
    
    /**
     * Message codes for MyHandler. Only UPLOAD_SUCESS triggers work.
     */
    public static final int UPLOAD_FAILED = 0;
    public static final int UPLOAD_SUCESS = 1;
    /**
     * Runs on the looper of the thread that created it in uploadAllImg. It holds the Activity
     * weakly, so a message that arrives after the Activity has been collected is dropped.
     */
    public static class MyHandler extends Handler {
      private final WeakReference<TryTaskCommentActivity> mActivity;
      public MyHandler(TryTaskCommentActivity activity) {
        mActivity = new WeakReference<TryTaskCommentActivity>(activity);
      }

      @Override
      public void handleMessage(Message msg) {
        TryTaskCommentActivity activity = mActivity.get();
        if(activity != null && msg.what == TryTaskCommentActivity.UPLOAD_SUCESS) {
            String temppath=msg.getData().getString("temppath");
            int btnid=msg.getData().getInt("btnid");
            activity.uploadImg(temppath,btnid);
        }
      }
    }
}
