/*
 * Shows either the user's already submitted ID card or a form to upload a front photo and a name.
 * onCreate picks the layout from the idCardStatus extra. The upload path first fetches an upload
 * token (isGetToken); only then does tapping the front button open the camera dialog. The camera
 * result reaches onActivityResult, which resizes the photo and passes it to uploadImg. A
 * successful upload sets mFrontUrl, and saving posts the name and that URL, then broadcasts a
 * binding change. The submitted path shows the stored image and, for a rejected card, fetches the
 * reason and offers resubmission.
 */
package com.valdavan.kdz.activity.home.bindinfo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.IDCardReasonResult;
import com.valdavan.kdz.data.ImageData;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.data.UptokenResult;
import com.valdavan.kdz.data.UserData;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.FileUtils;
import com.valdavan.kdz.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 绑定身份证信息
 */
public class BindIDCardActivity extends BaseActivity
        implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Request code given to EasyPermissions and named by the annotation on openCamera, so that
     * method can run again once the camera and storage permissions for this code are granted.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 102;

    /**
     * Holds one entry, keyed 0, that describes the front image; it goes to ViewPagerActivity
     * together with uris when the stored image is tapped.
     */
    HashMap<Integer, ImgData> mAllImgMap;
    /**
     * URLs for the viewer; after getIdCardInfo it always has exactly one element.
     */
    String[] uris;

    private ImageView mFrontView;
    private TextView mStatusView;
    private TextView mNameView, mSureNameView;
    private TextView mReasonView;
    private Button mSaveBtn, mReapproveBtn;

    private Button mExpBtn;

    private ImageButton mFrontBtn;

    /**
     * Set only in uploadImg's success callback, so non-null means an upload has finished. Save
     * refuses while it is null, and once it is non-empty the front button opens the viewer instead
     * of the picker.
     */
    private String mFrontUrl;

    private String mName;

    /**
     * False until getUptoken has stored a token; the picker dialog is gated on it so no upload
     * starts without a token. It is reset before every token request.
     */
    private boolean isGetToken;

    private RelativeLayout mNoCardLayout, mHaveCardLayout;

    /**
     * From the intent; 0 (also the default when the extra is missing) shows the upload form, any
     * other value shows the submitted card.
     */
    int idCardStatus;
    String idCardName;
    String idCardUris;

    /**
     * Camera output file shared between the code that launches the capture and onActivityResult,
     * which reads it. The fixed name means each capture overwrites the previous one.
     */
    File photoFile = null;
    private String mCurrentPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_idcard);
        FileUtils.init();

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("身份认证信息");

        // Views are bound before this branch because both branches and their helpers use them.
        idCardStatus = getIntent().getIntExtra("idCardStatus", 0);

        mNoCardLayout = (RelativeLayout) findViewById(R.id.rl_noidcard);
        mHaveCardLayout = (RelativeLayout) findViewById(R.id.rl_haveidcard);
        mFrontBtn = (ImageButton) findViewById(R.id.btn_frontimg);
        mFrontBtn.setOnClickListener(this);
        mFrontView = (ImageView) findViewById(R.id.iv_front);
        mFrontView.setOnClickListener(this);
        mSaveBtn = (Button) findViewById(R.id.btn_save);
        mSaveBtn.setOnClickListener(this);

        mNameView = (TextView) findViewById(R.id.et_cname);
        mSureNameView=(TextView) findViewById(R.id.tv_xm);

        mStatusView = (TextView) findViewById(R.id.tv_status);
        mReapproveBtn = (Button) findViewById(R.id.btn_reapprove);
        mReapproveBtn.setOnClickListener(this);

        mExpBtn= (Button) findViewById(R.id.btn_exp);
        mExpBtn.setOnClickListener(this);

        mReasonView = (TextView) findViewById(R.id.tv_reason);

        if (idCardStatus != 0 ){
            mHaveCardLayout.setVisibility(View.VISIBLE);
            mNoCardLayout.setVisibility(View.GONE);
            getIdCardInfo();
        }
        else {
            mHaveCardLayout.setVisibility(View.GONE);
            mNoCardLayout.setVisibility(View.VISIBLE);
            // Cleared before the request, so a tap before the reply arrives only shows the "try
            // later" toast.
            isGetToken = false;
            getUptoken();
        }
    }

    // 获取身份证信息
    private void getIdCardInfo (){
        // Expects the idCardPic extra whenever idCardStatus is nonzero. A comma-separated value is
        // cut to its first URL, e.g. "a.jpg,b.jpg" becomes "a.jpg".
        idCardUris = getIntent().getStringExtra("idCardPic");
        if (idCardUris.contains(",")){
            uris = idCardUris.split(",");
            idCardUris = uris[0];
        }
        // Rebuilt as a one-element array so the viewer receives only the displayed image.
        uris = new String[1];
        uris[0] = idCardUris;

        ImageLoader.getInstance().displayImage(idCardUris, mFrontView, ImageLoadOptions.LOADING_OPTIONS);

        idCardName = getIntent().getStringExtra("idCardName");

        String status = UserData.getIstatusString(idCardStatus);
        mStatusView.setText("审核状态：" + status);
        mSureNameView.setText("姓名："+idCardName);

        mAllImgMap = new HashMap<>();
        mAllImgMap.put(0, new ImgData(mFrontView.getId(), "正面", "身份认证信息"));

        // The reason is fetched only when the status label is the rejected one; the reapprove
        // button appears only after a successful reason reply.
        if (status.equals("审核不通过")){
            mReasonView.setVisibility(View.VISIBLE);
            OkHttpNetManager.getInstance().requestUnapprovedReason(new StringCallback() {
                @Override
                public void onResponse(String s) {
                    IDCardReasonResult result = JSON.parseObject(s, IDCardReasonResult.class);
                    if (result.isSuccess()){
                        // Reason text is set only when both the reason object and its text are
                        // present, but the button is still shown.
                        if (result.getIdcardreason()!=null && result.getIdcardreason().getReason()!=null)
                            mReasonView.setText("审核未通过原因："+result.getIdcardreason().getReason());
                        mReapproveBtn.setVisibility(View.VISIBLE);
                    }
                    else{
                        onHttpError(result);
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    onHeepException(e);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_frontimg) {
            // After an upload, the button opens the viewer on the uploaded image, with
            // canchangeimg set; before that it starts picking, if the token is ready.
            if (mFrontUrl != null && mFrontUrl.length() != 0) {
                Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                intent.putExtra("currentPositionId", v.getId());
                HashMap<Integer, ImgData> mAllImgMap = new HashMap<>();
                mAllImgMap.put(0, new ImgData(v.getId(), "身份证正面", "查看"));
                String[] mAllImgUris = {mFrontUrl};
                intent.putExtra("imgdatas", mAllImgMap);
                intent.putExtra("urls", mAllImgUris);
                intent.putExtra("canchangeimg", true);
                startActivity(intent);
            }
            else {
                if (isGetToken) {
                    ShowPickDialogio();
                }
                else {
                    Util.toastShortShow(getApplicationContext(), "请稍后再试");
                }
            }
        }
        // 点击保存
        if (v.getId() == R.id.btn_save) {
            // Checks run in order: uploaded image, non-empty name, then name format; the first
            // failure shows a toast and stops.
            mName = mNameView.getText().toString().trim();
            if (mFrontUrl == null) {
                Util.toastShortShow(getApplicationContext(), "请先上传身份证图片");
                return;
            }
            if (mName == null || mName.length() == 0) {
                Util.toastShortShow(getApplicationContext(), "请先填写身份证姓名");
                return;
            }
            // The class is the union of digits and lowercase a–z, so names made only of those are
            // rejected, e.g. "abc123". Names with any other character, such as Chinese text or an
            // uppercase letter, pass.
            if (mName.matches("^[\\d[a-z]]+$")) {
                Util.toastShortShow(getApplicationContext(), "请先填写正确的身份证姓名");
                return;
            }
            OkHttpNetManager.getInstance().requestUploadIDCard(mName, mFrontUrl, new StringCallback() {
                @Override
                public void onResponse(String s) {
                    BaseResult result = JSON.parseObject(s, BaseResult.class);
                    if (result.isSuccess()) {
                        Util.toastShortShow(getApplicationContext(), "上传身份证信息成功");
                        // Other screens listening for this action can refresh the binding state
                        // before this screen closes.
                        sendBroadcast(new Intent("event_binding_change"));
                        onBackPressed();
                    }
                    else{
                        onHttpError(result);
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    onHeepException(e);
                }
            });
        }
        // 点击重新审核
        if (v.getId() == R.id.btn_reapprove) {
            // Resubmission switches to the upload form and fetches a fresh token, the same as
            // onCreate's no-card path.
            mHaveCardLayout.setVisibility(View.GONE);
            mNoCardLayout.setVisibility(View.VISIBLE);
            isGetToken = false;
            getUptoken();
        }
        // 点击查看
        else if(v.getId() == R.id.iv_front){
            Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
            intent.putExtra("currentPositionId", v.getId());
            intent.putExtra("imgdatas", mAllImgMap);
            intent.putExtra("urls", uris);
            startActivity(intent);
        }
        // 点击了解更多
        else if(v.getId()==R.id.btn_exp){
            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String url = ApiConstant.IDCARDBINDRULE;
            intent.putExtra("url", url);
            intent.putExtra("title", "绑定身份证要求");
            startActivity(intent);
        }
    }

    /**
     * Offers only the camera. Below API 24 it delegates to openCamera, which uses a file Uri. From
     * 24 on, a FileProvider content Uri is required, because passing file Uris to other apps
     * throws there. Both paths use request code 10001 and the same output file.
     */
    private void ShowPickDialogio() {
        new AlertDialog.Builder(this)
                .setTitle("上传身份证图片...")
                .setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        if (Build.VERSION.SDK_INT < 24) {
                            openCamera();
                        } else {
                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // When no camera app can handle the intent, the tap does nothing.
                            if (takePictureIntent.resolveActivity(XwcApplicationLike.getInstance().getPackageManager()) != null) {
                                try {
                                    photoFile = new File(Environment.getExternalStorageDirectory(), "valdavan_idcardimg.jpg");
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                if (photoFile != null) {
                                    // The authority must match the FileProvider declared in the
                                    // manifest, or getUriForFile throws.
                                    Uri photoURI = FileProvider.getUriForFile(BindIDCardActivity.this,
                                            "com.valdavan.kdz.fileProvider", photoFile);
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                    startActivityForResult(takePictureIntent, 10001);
                                }
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * When any of the three permissions is missing, this only requests them and returns; the
     * annotation lets EasyPermissions call it again after a grant for this request code.
     */
    @AfterPermissionGranted(REQUEST_STORAGE_READ_ACCESS_PERMISSION)
    private void openCamera() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.mis_permission_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION, perms);
        } else {
            photoFile = new File(Environment.getExternalStorageDirectory(), "valdavan_idcardimg.jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            startActivityForResult(intent, 10001);
        }
    }

    @AfterPermissionGranted(103)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results, such as a cancelled capture, are ignored. Below API 24, the temp file
        // name comes from the request code, e.g. 10001 gives <external
        // storage>/valdavan/10001.jpg.
        if (resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT < 24) {
                String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath() + "/valdavan/%d.jpg", requestCode);
                String path;
                // With no returned intent, the photo is read from the fixed capture file.
                // Otherwise it is resolved from the returned Uri; a NullPointerException there
                // shows a toast and aborts without uploading.
                if (data == null) {
                    path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/valdavan_idcardimg.jpg";
                } else {
                    try {
                        path = Util.getFilePathByUri(getContentResolver(), data.getData());
                    } catch (java.lang.NullPointerException e) {
                        Util.displayToastShort(getApplicationContext(), "无法获取图片，请重试");
                        return;
                    }
                }
                Util.bitmapToFile(Util.resizeBitmapByOptions(path, 640, 640), temppath, 60);
                uploadImg(R.id.btn_frontimg, temppath, null);
            } else {
                // Rebuilt from the fixed name in case the field was lost while the camera ran. The
                // preview is shown, then the file is resized in place, overwriting itself, before
                // upload.
                if (photoFile == null) {
                    photoFile = new File(Environment.getExternalStorageDirectory(), "valdavan_idcardimg.jpg");
                }
                ImageView iv = (ImageView) findViewById(R.id.btn_frontimg);
                iv.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
                iv.setImageBitmap(BitmapFactory.decodeFile(photoFile.getAbsolutePath()));
                String temppath = photoFile.getAbsolutePath();

                Util.bitmapToFile(Util.resizeBitmapByOptions(temppath, 1024, 1024), temppath, 90);
                uploadImg(R.id.btn_frontimg, temppath, null);
            }
        }
    }

    /**
     * The token is kept in application account data under key_uptoken_image, where uploadImg reads
     * it. On failure the flag stays false, so the picker remains blocked until another token
     * request succeeds (reapprove or a new screen).
     */
    private void getUptoken() {
        OkHttpNetManager.getInstance().requestUptoken(new StringCallback() {
            @Override
            public void onResponse(String s) {
                UptokenResult result = JSON.parseObject(s, UptokenResult.class);
                if (result.isSuccess()) {
                    mApplication.setAccountData("key_uptoken_image", result.getUptoken());
                    isGetToken = true;
                }
                else {
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                onHeepException(e);
            }
        });
    }

    /**
     * No action on grant; the retry relies on the annotation on openCamera.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * No action on denial, so the camera simply does not open.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * The upload key is the user id and the current millis, e.g. user "u1" at 123 gives
     * "u1-123.jpg". viewid must name an ImageView in this layout; btn_frontimg qualifies because
     * ImageButton extends ImageView. A placeholder is shown while the upload runs.
     */
    public void uploadImg(final int viewid, String path, ArrayList<ImageData> selImgs) {
        String xwcId = mApplication.getAccountData("key_userid");
        String timeStamp = String.valueOf(System.currentTimeMillis());
        final String root = String.format("%s-%s", xwcId, timeStamp)+".jpg";

        String uptoken = mApplication.getAccountData("key_uptoken_image");
        final ImageView iv = (ImageView) findViewById(viewid);
        iv.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, root, uptoken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject result) {
                        // On success the public URL is ApiConstant.QINIU_URL plus the key, and it
                        // is stored only for the front button. On failure the add-image drawable
                        // returns and mFrontUrl keeps its old value.
                        if (info.isOK()) {
                            if (viewid == (R.id.btn_frontimg)) {
                                mFrontUrl = ApiConstant.QINIU_URL + root;
                                ImageLoader.getInstance().displayImage(mFrontUrl, iv, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                            }
                        }
                        else {
                            iv.setImageResource(R.drawable.fqss_tianjiatupian);
                            Util.toastShortShow(getApplicationContext(), "图片上传失败");
                        }
                    }
                }, null);
    }

    /**
     * An event_taskimg_change broadcast reopens the picker, but only once a token is held.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction().equals("event_taskimg_change")) {
            intent.getExtras().getInt("viewid");
            if (isGetToken) {
                ShowPickDialogio();
            }
        }
    }
}
