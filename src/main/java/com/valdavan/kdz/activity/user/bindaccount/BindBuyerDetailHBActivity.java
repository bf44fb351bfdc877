/*
 * Lets a user fill a server-defined set of image slots for a bound account, upload a picture into
 * each, and submit or cancel its review. onCreate reads the id, status, platform and earlier image
 * string from the intent. It then sets the page number, the editability and the listener the save
 * button gets. getImgList fetches the slot list and builds the grid adapter. Tapping an empty slot
 * opens the picker; onActivityResult writes a resized temp file and uploadImg sends it to Qiniu,
 * storing the resulting URL in that slot. Submitting checks every slot, then posts either the
 * first URL or, for platform 3, a comma-joined list merged with imgs.
 */
package com.valdavan.kdz.activity.user.bindaccount;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.adapter.BindBuyerImgAdapter;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.BimgData;
import com.valdavan.kdz.data.BindBuyerImageData;
import com.valdavan.kdz.data.ImageData;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.UpTokenHelper;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.NoScrollGridView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sobot.chat.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class BindBuyerDetailHBActivity extends BaseActivity {

    private NoScrollGridView gridView;
    private BindBuyerImgAdapter adapter;
    /**
     * Slots returned by the server, replaced wholesale in getImgList's response; a grid position
     * indexes this list and is also the picker request code and the temp file number.
     */
    private List<BimgData> imgData;
    UpTokenHelper upTokenHelper;
    private String id;
    private Button mExpButton;
    private TextView mNoteView;
    private Button mSaveButton;
    /**
     * False when the review is pending (status 1, or 33 on platform 3); then earlier URLs are
     * shown in their slots and the image viewer gets canchangeimg false.
     */
    private boolean isEditable;
    private int hb_status ;
    private int mPlat;
    private View.OnClickListener mRequestBindListener;
    private View.OnClickListener mCancelBindListener;
    /**
     * Earlier submitted image string from the intent; it may be a comma-separated list with a
     * leading comma, which getImgList strips.
     */
    private String audit_img="";
    /**
     * Ordered entries used to build the platform 3 submission: either earlier URLs or slot
     * picnames acting as placeholders that requestBindBuyerJDBT overwrites by substring match.
     */
    List<String> imgs;
    private String allImaUrls="";
    /**
     * Sent with the slot-list request; onCreate changes it to "4" only on platform 3 with status 1
     * or 2.
     */
    private String pageNum="3";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_buyer_detail_hb);
        id = getIntent().getStringExtra("id");
        imgData = new ArrayList<>();
        imgs= new ArrayList<>();
        hb_status = getIntent().getIntExtra("hb_status",0);
        mPlat = getIntent().getIntExtra("plat",0);
        audit_img =  getIntent().getStringExtra("imgurl");
        gridView = (NoScrollGridView) findViewById(R.id.grid_img);

        mBackButton = (ImageButton)findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton)findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button)findViewById(R.id.tv_title);
        mTitleButton.setText("完善花呗信息");

        mExpButton = (Button)findViewById(R.id.btn_exp);
        mExpButton.setOnClickListener(this);

        mNoteView = (TextView)findViewById(R.id.tv_total_note);
        mNoteView.setText(Html.fromHtml("按下方要求上传正确的花呗图片"));

        mSaveButton = (Button)findViewById(R.id.btn_save);
        mSaveButton.setOnClickListener(this);

        // The listeners must exist before the branches below hand one of them to the save button,
        // replacing the onClick set just above.
        initCommitBtnListener();

        // 如果是京东绑定需要修改一部分
        if (mPlat == 3) {
            Log.e("hbstatus", hb_status + "");
            mTitleButton.setText("账号信息完善");
            mNoteView.setText(Html.fromHtml("按下方要求上传正确的实名/白条图片"));
            // Status 1 and 33 both make the screen read-only with a cancel button, but only status
            // 1 and 2 switch to page "4", so 33 keeps "3".
            if (hb_status == 1) {
                isEditable = false;
                mSaveButton.setText("取消审核");
                pageNum="4";
                mSaveButton.setOnClickListener(mCancelBindListener);
            } else if(hb_status == 2){
                isEditable = true;
                mSaveButton.setText("提交审核");
                mSaveButton.setOnClickListener(mRequestBindListener);
                pageNum="4";
            }else if(hb_status == 33){
                isEditable=false;
                mSaveButton.setText("取消审核");
                mSaveButton.setOnClickListener(mCancelBindListener);
            }else {
                isEditable = true;
                mSaveButton.setText("提交审核");
                mSaveButton.setOnClickListener(mRequestBindListener);
            }
        } else{
            // Outside platform 3 only status 1 counts as pending; every other value, including 0
            // when the extra is missing, allows editing.
            if (hb_status == 1) {
                isEditable = false;
                mSaveButton.setText("取消审核");
                mSaveButton.setOnClickListener(mCancelBindListener);
            } else {
                isEditable = true;
                mSaveButton.setText("提交审核");
                mSaveButton.setOnClickListener(mRequestBindListener);
            }
        }
        // getImgList reads isEditable and pageNum, so it has to run after the branches above have
        // set them.
        getImgList();

        upTokenHelper = new UpTokenHelper(this, 0);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 无图则选图上传，有图则跳转到viewpager查看图片
                String picUrl = imgData.get(position).getPicUrl();

                if (TextUtils.isEmpty(picUrl)) {
                    // uploadImg needs a non-empty token, so the picker opens only once one is
                    // available; otherwise the user is told to try later.
                    if (!TextUtils.isEmpty(upTokenHelper.getUpToken())) {
                        pickOnePhoto(position);
                    } else {
                        Util.displayToastShort(getApplicationContext(), "请稍后再试");
                    }
                } else {
                    // The viewer gets a single URL, so map key 0 describes it; e.g. position 1
                    // gives the label "图片2" while currentPositionId stays 1.
                    Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                    intent.putExtra("currentPositionId", position); //当前选择图片
                    HashMap<Integer, ImgData> mAllImgMap = new HashMap<>();
                    mAllImgMap.put(0, new ImgData(position, "图片" + (position + 1), "查看"));
                    String[] mAllImgUris = { //所有url
                            picUrl
                    };
                    intent.putExtra("imgdatas", mAllImgMap);
                    intent.putExtra("urls", mAllImgUris);
                    intent.putExtra("canchangeimg", isEditable);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds the two save-button listeners; the request listener routes platform 3 to the
     * comma-list submission and every other platform to the single-image one.
     */
    private void initCommitBtnListener() {
        mCancelBindListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                askCancelBindBuyer();
            }
        };

        mRequestBindListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPlat != 3) {
                    requestBindBuyerHB(view);
                }else if (mPlat == 3) {
                    requestBindBuyerJDBT(view);
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.btn_exp){
            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
            // Required because the activity is started from the application context rather than
            // from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only platforms 1 and 3 get a URL and title; other platforms open WebActivity without
            // these extras.
            if (mPlat == 1) {
                intent.putExtra("url", ApiConstant.BIND_TB_BUYERUSER_ADD_URL);
                intent.putExtra("title", "补充信息要求");
            } else if (mPlat == 3) {
                intent.putExtra("url", ApiConstant.BIND_JD_BUYERUSER_ADD_URL);
                intent.putExtra("title", "补充信息要求");
            }
            startActivity(intent);
        }else if (v.getId() == R.id.btn_save) {
            if (mPlat != 3) {
                requestBindBuyerHB(v);
            }else if (mPlat == 3) {
                requestBindBuyerJDBT(v);
            }
        }
    }

    /**
     * Walks the slots in order and stops with a toast naming the first one that has no URL, so
     * nothing is sent until all are filled.
     */
    private void requestBindBuyerHB(final View v) {
        for (int i = 0; i < imgData.size(); i++) {
            BimgData img = imgData.get(i);
            if (TextUtils.isEmpty(img.getPicUrl())) {
                Util.displayToastShort(getBaseContext(), "请上传" + img.getPicShowName() + "截图");
                return;
            }
            // Tags each URL once with its slot name, e.g. "<visit prefix>u1-123.jpg" with picname
            // "front" becomes "<visit prefix>u1-123.jpg?picname=front"; the contains check keeps a
            // repeated submit from tagging twice.
            if (!img.getPicUrl().contains("picname")) {
                img.setPicUrl(img.getPicUrl()+"?picname="+img.getPicname());
            }
        }
        // Reached only when the loop ran over no slots, e.g. when the slot list came back empty.
        if (imgData.isEmpty()) {
            Util.displayToastShort(getBaseContext(), "请稍后再试");
            return;
        }
        // Only the first slot's tagged URL is sent, however many slots the list has.
        OkHttpNetManager.getInstance().requestBindHBImg(id, imgData.get(0).getPicUrl(),new StringCallback() {
            @Override
            public void onResponse(String s) {
                dismissDialog();
                BaseResult result = JSON.parseObject(s, BaseResult.class);
                if (result.isSuccess()) {
                    sendBroadcast(new Intent("event_binding_change"));//添加结果广播
                    Util.displayToastShort(getApplicationContext(), "提交成功");
                    // popActivity is called twice here, as after every other successful request in
                    // this class.
                    mApplication.popActivity();
                    mApplication.popActivity();
                } else {
                    // Failure re-enables the tapped view so the user can submit again.
                    v.setEnabled(true);
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                v.setEnabled(true);
                onHeepException(e);
            }
        });
    }

    /**
     * Same check-and-tag pass as requestBindBuyerHB, plus merging each slot's URL into imgs so
     * earlier entries keep their order.
     */
    private void requestBindBuyerJDBT(final View v) {

        for (int i = 0; i < imgData.size(); i++) {
            BimgData img = imgData.get(i);
            if (TextUtils.isEmpty(img.getPicUrl())) {
                Util.displayToastShort(getBaseContext(), "请上传" + img.getPicShowName() + "截图");
                return;
            }
            if (!img.getPicUrl().contains("picname")) {
                img.setPicUrl(img.getPicUrl()+"?picname="+img.getPicname());
            }

            // Every imgs entry containing the slot's picname is replaced, e.g. imgs
            // ["front","back"] with slot "back" holding URL X gives ["front", "X?picname=back"];
            // the tag keeps the entry matchable on a later submit.
            for(int j=0 ;j<imgs.size();j++){
                if (imgs.get(j).contains(imgData.get(i).getPicname())){
                    imgs.set(j,imgData.get(i).getPicUrl());
                    img.setMatch(true);
                }
            }
        }

        // 未匹配到已有位置的图片追加到末尾
        for (BimgData bimgData : imgData) {
            // The match flag is never cleared, so a slot matched on an earlier submit is not
            // appended again.
            if (!bimgData.isMatch()){
                imgs.add(bimgData.getPicUrl());
            }
        }

        // Joins imgs with commas and trims the trailing one, e.g. ["a","b"] builds "a,b," and
        // becomes "a,b"; an empty imgs leaves "".
        allImaUrls="";
        for(int i=0;i<imgs.size();i++){
            allImaUrls=allImaUrls+imgs.get(i)+",";
        }
        if(allImaUrls.endsWith(",")){
            allImaUrls = allImaUrls.substring(0,allImaUrls.length()-1);
        }
        OkHttpNetManager.getInstance().requestBindHBImgToJd(id, allImaUrls,new StringCallback() {
            @Override
            public void onResponse(String s) {
                dismissDialog();
                BaseResult result = JSON.parseObject(s, BaseResult.class);
                if (result.isSuccess()) {
                    sendBroadcast(new Intent("event_binding_change"));//添加结果广播
                    Util.displayToastShort(getApplicationContext(), "提交成功");
                    mApplication.popActivity();
                    mApplication.popActivity();
                } else {
                    v.setEnabled(true);
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                v.setEnabled(true);
                onHeepException(e);
            }
        });
    }

    /**
     * Cancels the pending review for this id; success broadcasts event_binding_change so listeners
     * refresh, then pops twice like a submit.
     */
    private void requestCancelBindBuyerHB(){
        OkHttpNetManager.getInstance().requestCancelBindHBImg(id,new StringCallback() {
            @Override
            public void onResponse(String s) {
                dismissDialog();
                BaseResult result = JSON.parseObject(s, BaseResult.class);
                if (result.isSuccess()) {
                    sendBroadcast(new Intent("event_binding_change"));
                    Util.displayToastShort(getApplicationContext(), "审核已取消");
                    mApplication.popActivity();
                    mApplication.popActivity();
                } else {
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }
        });
    }

    /**
     * Platform 3 variant of the cancel request, using the platform 3 cancel endpoint and ToastUtil
     * for the message.
     */
    private void requestCancelBindBuyerHBToJd(){
        OkHttpNetManager.getInstance().requestCancelBindHBImgToJd(id,new StringCallback() {
            @Override
            public void onResponse(String s) {
                dismissDialog();
                BaseResult result = JSON.parseObject(s, BaseResult.class);
                if (result.isSuccess()) {
                    sendBroadcast(new Intent("event_binding_change"));
                    ToastUtil.showToast(getApplicationContext(), "审核已取消");
                    mApplication.popActivity();
                    mApplication.popActivity();
                } else {
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }
        });
    }

    /* 取消绑定买号 */
    private void askCancelBindBuyer() {
        // Custom confirm layout; only the enter button ("是") sends the platform-specific cancel
        // request, and both buttons dismiss the dialog.
        View view = (View)getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msgView = (TextView)view.findViewById(R.id.msg);
        if(mPlat == 3){
            msgView.setText("确定取消该京东图片审核？取消后可以重新提交审核。");
        }else {
            msgView.setText("确定取消该花呗图片审核？取消后可以重新提交审核。");
        }
        ((TextView)view.findViewById(R.id.text)).setText("");
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_enter) {
                    if (mPlat != 3) {
                        requestCancelBindBuyerHB();
                    }else {
                        requestCancelBindBuyerHBToJd();
                    }
                    alert.dismiss();
                } else {
                    alert.dismiss();
                }
            }
        };

        Button enterBtn = (Button)view.findViewById(R.id.btn_enter);
        enterBtn.setText("是");
        enterBtn.setOnClickListener(listener);

        Button cancelBtn = (Button)view.findViewById(R.id.btn_cancel);
        cancelBtn.setText("否");
        cancelBtn.setOnClickListener(listener);

        alert.setView(view,0,0,0,0);
        alert.show();
    }

    /**
     * Opens a chooser over image pick apps; the position passed in comes back as the request code.
     */
    private void pickOnePhoto(int viewid) {
        final Intent localIntent = new Intent("android.intent.action.PICK",
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        localIntent.setType("image/*");
        Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
        startActivityForResult(localIntent2, viewid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The request code is the grid position passed to pickOnePhoto, so it picks both the
            // slot and the temp file, e.g. slot 2 writes "<external storage>/valdavan/2.jpg".
            final int postion = requestCode;
            final String temppath = String.format(
                    Environment.getExternalStorageDirectory().getAbsolutePath() + "/valdavan/%d.jpg",
                    requestCode);
            // Cancelled picks (any result other than RESULT_OK) and results without a URI leave
            // the slot untouched.
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                // Any exception while resolving, resizing (640, 640) or writing (60) the file is
                // printed and no upload starts.
                try {
                    Util.bitmapToFile(Util.resizeBitmap(Util
                                    .getFilePathByUri(getContentResolver(), selectedImageUri),
                            640, 640), temppath, 60);
                    uploadImg(postion, temppath, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uploads the temp file for a slot; the file path is rebuilt from position, so it must match
     * the one onActivityResult wrote for the same request code.
     */
    public void uploadImg(final int position, String path, ArrayList<ImageData> selImgs) {
        String temppath = String.format(
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/valdavan/%d.jpg",
                position);
        final String xwcId = mApplication.getAccountData("key_userid");
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The storage key combines user id and current millis, e.g. user "u1" at 123 gives
        // "u1-123.jpg", so repeated uploads by one user get distinct keys.
        final String root = String.format("%s-%s", xwcId, timeStamp) + ".jpg";
        String uptoken = upTokenHelper.getUpToken();

        // Upload code 1 is set before the upload starts, then 3 with the URL on success or 2 on
        // failure, and the grid is refreshed each time so the slot shows its state.
        imgData.get(position).setUploadCode(1);
        adapter.notifyDataSetChanged();
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(temppath, root, uptoken, new UpCompletionHandler() {

            @Override
            public void complete(String key, ResponseInfo info, JSONObject result) {
                if (info.isOK()) {
                    // The public URL is the helper's visit prefix followed by the key; this is
                    // what the submit methods later tag and send.
                    String uploadPath = upTokenHelper.getVisite() + root;
                    imgData.get(position).setPicUrl(uploadPath);
                    imgData.get(position).setUploadCode(3);
                    adapter.notifyDataSetChanged();
                } else {
                    imgData.get(position).setUploadCode(2);
                    adapter.notifyDataSetChanged();
                }
            }
        }, null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Another screen can request a re-pick for a slot by broadcasting event_taskimg_change
        // with its position as viewid; the picker opens only when a token exists.
        if (intent.getAction().equals("event_taskimg_change")) {
            int viewid = intent.getExtras().getInt("viewid");
            if (!TextUtils.isEmpty(upTokenHelper.getUpToken()))
                pickOnePhoto(viewid);
        }
    }

    /**
     * Fetches the slot definitions for the platform and page, seeds slot URLs and imgs from
     * audit_img, then creates the adapter; grid clicks need that adapter before uploadImg can
     * refresh it.
     */
    private void getImgList() {
        String plat="";
        // Maps the platform number to its request code; any value outside 1 to 4 sends an empty
        // string.
        switch (mPlat) {
            case 1:
                plat="tb";
                break;
            case 2:
                plat="mls";
                break;
            case 3:
                plat="jd";
                break;
            case 4:
                plat="mgj";
                break;
        }
        OkHttpNetManager.getInstance().requestBindBuyerImg(plat, pageNum, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(String s) {
                imgData=new ArrayList<>();
                imgData= JSON.parseObject(s,BindBuyerImageData.class).getData();

                if(!Util.isEmptyOrNull(audit_img)){
                try {
                    // A leading comma is dropped first, e.g. ",a,b" becomes "a,b", so splitting
                    // does not produce an empty first entry.
                    if(audit_img.startsWith(",")){
                        audit_img = audit_img.substring(1);
                    }
                    if(audit_img.contains(",")){
                        imgs= Util.splitTag(audit_img);
                        // Only read-only screens show the earlier URLs in the slots; editable ones
                        // keep imgs for the merge but leave slots empty to upload again.
                        if(isEditable==false){
                            for(int i=0;i<imgs.size();i++){
                                for (BimgData img : imgData) {
                                    if(imgs.get(i).contains(img.getPicname())){
                                        img.setPicUrl(imgs.get(i));
                                    }
                                }
                            }
                        }
                    }else {
                        // With one earlier URL, imgs gets one entry per slot: that URL for each
                        // slot whose picname it contains, otherwise the picname as a placeholder;
                        // e.g. URL "...?picname=back" with slots front and back gives ["front",
                        // URL].
                        for (BimgData img : imgData){
                            if(audit_img.contains(img.getPicname())){
                                if(isEditable==false){
                                    img.setPicUrl(audit_img);
                                }
                                imgs.add(audit_img);
                            }else {
                                imgs.add(img.getPicname());
                            }
                        }
                    }

                }catch (ArrayIndexOutOfBoundsException e){
                    // Only index errors from the split or matching are caught; the adapter is
                    // still built below with whatever was filled.
                    e.printStackTrace();
                }

                }
                // The adapter wraps the newly parsed list, which replaces the one created in
                // onCreate, so every later change to a slot is made on this list.
                adapter = new BindBuyerImgAdapter(BindBuyerDetailHBActivity.this, imgData);
                gridView.setAdapter(adapter);
            }
        });
    }
}
