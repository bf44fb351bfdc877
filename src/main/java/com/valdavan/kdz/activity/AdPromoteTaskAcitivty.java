/*
 * Shows one ad-promotion task, passed in as JSON under the intent extra "task", and lets the user
 * send proof for it: a mobile number, an ID number and a screenshot. onCreate parses the task,
 * updateView picks one of three panels from the take flag and review status, and an upload token
 * is fetched in the background. Picking a photo goes through onActivityResult, which shrinks it to
 * a file, and then uploadImg, which sends it to Qiniu storage and records its public URL. Submit
 * sends a request only after that URL exists and the fields pass their checks.
 */
package com.valdavan.kdz.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.AdPromoteTaskData;
import com.valdavan.kdz.data.AdPromoteTaskMyData;
import com.valdavan.kdz.data.AdPromoteTaskResult;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.ImageData;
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

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class AdPromoteTaskAcitivty extends BaseActivity {
    /**
     * Task details and the user's own submission, both taken from mTask in onCreate. mMydata is
     * read only when the task has been taken.
     */
    AdPromoteTaskData mData;
    AdPromoteTaskMyData mMydata;

    ImageView mUploadView;
    TextView mDescriptionView;
    Button mDownloadBtn;
    Button mRuleBtn;
    RelativeLayout mActionView;
    EditText mMobileView;
    EditText mIDCardView;
    ImageView mGetImageView;
    TextView mGetMsgView;
    RelativeLayout mGetMoneyView;
    RelativeLayout mRefusedView;
    TextView mGetMobileView;
    TextView mGetIDCardView;
    Button mSubmitBtn;
    WebView mWebView;

    /**
     * Parsed from the "task" extra. If it parses to null, the screen closes.
     */
    AdPromoteTaskResult mTask;
    /**
     * Becomes true only after getUptoken stores a token. Until then, tapping the upload image
     * shows a wait toast instead of opening the picker.
     */
    boolean isGetToken;
    /**
     * Public URL of the last successful upload. It stays empty until an upload succeeds, and while
     * empty it blocks submit.
     */
    String mUploadImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_promote_task_acitivty);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);

        mDescriptionView = (TextView) findViewById(R.id.tv_description_jdb);

        mRuleBtn = (Button) findViewById(R.id.btn_gorulepage);
        mRuleBtn.setOnClickListener(this);
        mDownloadBtn = (Button) findViewById(R.id.btn_download_jdb);
        mDownloadBtn.setOnClickListener(this);

        mActionView = (RelativeLayout) findViewById(R.id.rl_action_jdb);
        mMobileView = (EditText) findViewById(R.id.et_mobile_jdb);
        mIDCardView = (EditText) findViewById(R.id.et_idcard_jdb);
        mUploadView = (ImageView) findViewById(R.id.iv_upload_jdb);
        mUploadView.setOnClickListener(this);

        mGetMoneyView = (RelativeLayout) findViewById(R.id.rl_getmoney_jdb);
        mGetImageView = (ImageView) findViewById(R.id.iv_img_jdb);
        mGetImageView.setOnClickListener(this);
        mGetMobileView = (TextView) findViewById(R.id.tv_mobile_jdb);
        mGetIDCardView = (TextView) findViewById(R.id.tv_icard_jdb);
        mGetMsgView = (TextView) findViewById(R.id.tv_getmsg);

        mRefusedView = (RelativeLayout) findViewById(R.id.rl_confused_jdb);

        mSubmitBtn = (Button) findViewById(R.id.btn_submit_jdb);
        mSubmitBtn.setOnClickListener(this);

        mWebView = (WebView) findViewById(R.id.webview_jdb);
        WebSettings webSettings=mWebView.getSettings();
        // JavaScript is enabled and caching is off, so the task page loads fresh each time.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // A failed page load hides the web view instead of leaving an error page on
                // screen.
                mWebView.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is followed inside this same web view instead of an outside browser.
                // Returning true marks the load as handled.
                view.loadUrl(url);
                return true;
            }
        });

        String taskjson = getIntent().getStringExtra("task");
        if (taskjson != null) {
            // A missing extra and JSON that parses to null both end the same way: a failure toast,
            // then back. updateView and the token request run only when a task exists.
            mTask = JSON.parseObject(taskjson, AdPromoteTaskResult.class);
            if (mTask == null) {
                Util.toastShortShow(getApplicationContext(), "详情获取失败");
                onBackPressed();
            }else {
                mData = mTask.getData();
                mMydata = mTask.getMydata();
                updateView();

                // Reset before the request, so uploads stay locked until the callback sets it.
                isGetToken = false;
                getUptoken();
            }
        }else {
            Util.toastShortShow(getApplicationContext(), "详情获取失败");
            onBackPressed();
        }
    }

    private void updateView() {
        mTitleButton.setText(mData.getAdname());
        String description = mData.getDescription();
        if (TextUtils.isEmpty(description) == false) {
            mDescriptionView.setText(description);
        }

        mWebView.loadUrl(mData.getLinkurl());

        // istake 0 shows the input panel. Otherwise status picks the panel: 2 shows the refused
        // panel, and any other value shows the submitted details.
        int isTake = mTask.getIstake();
        if (isTake == 0) {//未提交
            mActionView.setVisibility(View.VISIBLE);
            mGetMoneyView.setVisibility(View.GONE);
            mRefusedView.setVisibility(View.GONE);
        }else {
            int status = mMydata.getStatus();
            if (status == 2) {//被拒绝
                mActionView.setVisibility(View.GONE);
                mGetMoneyView.setVisibility(View.GONE);
                mRefusedView.setVisibility(View.VISIBLE);
            }else {
                mActionView.setVisibility(View.GONE);
                mGetMoneyView.setVisibility(View.VISIBLE);
                mRefusedView.setVisibility(View.GONE);

                ImageLoader.getInstance().displayImage(mMydata.getImgs(), mGetImageView, ImageLoadOptions.LOADING_OPTIONS);
                mGetMobileView.setText("手机：" + mMydata.getMobile());
                mGetIDCardView.setText("身份证：" + mMydata.getUserdata_1());

                // Status 0 means under review and 1 means approved. Any other status leaves the
                // message text as the layout set it.
                if (status == 0) {
                    mGetMsgView.setText("信息已提交，系统审核中");
                }else if (status == 1) {
                    mGetMsgView.setText("审核通过，奖励已经发放到佣金账户中");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the shared back button first.
        super.onClick(v);
        if (v.getId() == R.id.btn_submit_jdb) {
            String mobile = mMobileView.getText().toString();
            String idCard = mIDCardView.getText().toString();
            // Checks run in order: both fields filled, then an image uploaded, then the ID made
            // only of uppercase letters and digits. So "12345x" is rejected while "12345X" passes.
            if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(idCard)) {
                Util.toastShortShow(getApplicationContext(), "请填写完整信息！");
            }else if (TextUtils.isEmpty(mUploadImgUrl)) {
                Util.toastShortShow(getApplicationContext(), "请先上传图片！");
            }else if (!idCard.matches("^[A-Z0-9]+$")) {
                Util.toastShortShow(getApplicationContext(), "请输入正确的身份证号码！");
            }else {
                // Sends the task id, mobile, uploaded image URL and ID number.
                OkHttpNetManager.getInstance().requestSubmitAdPromoteTask(mData.getId(), mobile, mUploadImgUrl, idCard, null, null, new StringCallback() {
                    @Override
                    public void onResponse(String s) {
                        BaseResult result = null;
                        // Parsing is guarded, so a malformed reply only prompts a retry. Success
                        // closes the screen, and a failed result goes to the shared error handler.
                        try {
                            result = JSON.parseObject(s, BaseResult.class);
                        }catch (Exception e) {
                            Util.toastShortShow(getApplicationContext(), "请重试！");
                            return;
                        }
                        if (result.isSuccess()) {
                            Util.toastShortShow(getApplicationContext(), "上传成功，请等待审核！");
                            onBackPressed();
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
        }else if (v.getId() == R.id.iv_upload_jdb) {
            // Blocks the picker until a token is stored, since uploadImg needs that token.
            if (!isGetToken) {
                Util.toastShortShow(getApplicationContext(), "请稍等。。");
            }else {
                pickOnePhoto(v.getId());
            }
        }else if (v.getId() == R.id.btn_download_jdb) {
            // Hands the download URL to whatever app handles a view intent.
            Intent intent= new Intent("android.intent.action.VIEW");
            Uri content_url = Uri.parse(mData.getDownurl());
            intent.setData(content_url);
            startActivity(intent);

        }else if (v.getId() == R.id.btn_gorulepage) {
            // Opens the screenshot-requirements page in WebActivity, using the task's imgfmurl.
            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
            intent.putExtra("title", "截图要求");
            intent.putExtra("url", mData.getImgfmurl());
            startActivity(intent);
        }else if (v.getId() == R.id.iv_img_jdb) {
            // Shows the submitted screenshot full screen. The map has one entry at index 0, and
            // the current position is passed as this view's id, matching the ImgData built from
            // mGetImageView.
            Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
            HashMap<Integer, ImgData> mProductDatas = new HashMap<Integer, ImgData>();
            mProductDatas.put(0, new ImgData(mGetImageView.getId(), "图片", "已提交截图"));
            intent.putExtra("imgdatas", mProductDatas);
            intent.putExtra("currentPositionId", v.getId());
            intent.putExtra("urls", new String[]{mMydata.getImgs()});
            startActivity(intent);
        }
    }

    private void getUptoken() {
        // The token is kept in account data under key_uptoken_image, where uploadImg reads it
        // back.
        OkHttpNetManager.getInstance().requestUptoken(new StringCallback() {
            @Override
            public void onResponse(String s) {
                UptokenResult result = JSON.parseObject(s, UptokenResult.class);
                if (result.isSuccess()) {
                    mApplication.setAccountData("key_uptoken_image", result.getUptoken());
                    isGetToken = true;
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

    private void getMoney() {

    }

    private void pickOnePhoto(int viewid) {
        // Picks from the device gallery through a chooser. The result arrives in onActivityResult.
        Intent localIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        localIntent.setType("image/*");
        Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
        // A request code must fit in 16 bits; the picture always goes to iv_upload_jdb.
        startActivityForResult(localIntent2, viewid & 0xffff);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The target view is fixed, so the request code only names the temp file.
            int postion = R.id.iv_upload_jdb;
            // The temp file name comes from the request code. For example, code 4660 writes
            // koudaizhuang/4660.jpg under external storage, so later picks with the same code
            // overwrite it.
            String temppath = String.format(Environment.getExternalStorageDirectory()
                    .getAbsolutePath()+"/koudaizhuang/%d.jpg", requestCode);
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                try {
                    // The picked image is resolved to a file path, passed with 640, 640 and 65,
                    // and written to the temp path before the upload. Any exception is printed and
                    // nothing is uploaded, so mUploadImgUrl keeps its old value.
                    Util.bitmapToFile(Util.resizeBitmapByOptions(Util.getFilePathByUri(getContentResolver(), selectedImageUri), 640, 640),
                            temppath, 65);
                    uploadImg(postion,temppath, null);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uploads with the stored token under a key built from the user id, task id and current
     * millis. For example, user 42, task 7 and time 1000 give 42-7-1000.jpg, so each pick gets a
     * new key.
     */
    public void uploadImg(final int viewid, final String path, ArrayList<ImageData> selImgs) {
        String xwcId = mApplication.getAccountData("key_userid");
        String timeStamp = String.valueOf(System.currentTimeMillis());
        final String root = String.format("%s-%s-%s",xwcId, mData.getId(), timeStamp) + ".jpg";
        final String uptoken = mApplication.getAccountData("key_uptoken_image");
        final ImageView iv = (ImageView) findViewById(viewid);
        // Shows the in-progress drawable until the upload callback replaces it.
        iv.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, root, uptoken, new UpCompletionHandler() {
            @Override
            public void complete(String arg0,ResponseInfo info, JSONObject result) {
                if (info.isOK()) {
                    // The public URL is QINIU_URL plus the key. Storing it in mUploadImgUrl is
                    // what enables submit.
                    String uploadPath = ApiConstant.QINIU_URL + root;
                    ImageLoader.getInstance().displayImage(uploadPath, iv, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                    mUploadImgUrl = uploadPath;
                }else {
                    // A failure shows the failed drawable. Only status 400 also adds a toast
                    // suggesting a switch of mobile data access point.
                    iv.setImageResource(R.drawable.zcrw_tupianshangchuangshibai);
                    if (info.statusCode == 400) {
                        Util.toastShortShow(getBaseContext(), "如一直无法上传，请尝试切换手机数据网络接入点");
                    }
                }
            }
        },null);
    }
}
