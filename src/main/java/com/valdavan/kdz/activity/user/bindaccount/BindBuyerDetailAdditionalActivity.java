/*
 * Lets a bound buyer account add profile details (sex, birth date with age, and credit or account
 * level) plus a platform-specific set of screenshots, then submit them for review or cancel a
 * pending review. onCreate reads the account id, two status flags and a JSON BuyerData from the
 * intent, prefills the form, sets whether it can be edited, and picks the save button's listener
 * before it fetches the screenshot slots for mPlat. Picker screens report back through
 * onActivityResult by request code; any code other than 102 to 105 is a grid slot position whose
 * photo is resized, saved and uploaded through the Qiniu UploadManager. Submission checks the
 * form, builds image URLs from imgData, imgs and audit_img, and posts to the JD endpoint when
 * mPlat is 3 and to the generic one otherwise.
 */
package com.valdavan.kdz.activity.user.bindaccount;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.ChooseItemActivity;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.adapter.BindBuyerImgAdapter;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.BimgData;
import com.valdavan.kdz.data.BindBuyerImageData;
import com.valdavan.kdz.data.BuyerData;
import com.valdavan.kdz.data.ImageData;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.MiscUtils;
import com.valdavan.kdz.utils.UpTokenHelper;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.NoScrollGridView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class BindBuyerDetailAdditionalActivity extends BaseActivity {
    /**
     * True while the form accepts input; also passed to the image viewer as "canchangeimg".
     */
    private boolean isEditable;
    private TextView mTvTitleCredit;
    /**
     * Platform code from BuyerData.getType(); the code branches on 1 and 3, and getImgList maps 1
     * to 4 onto "tb", "mls", "jd" and "mgj".
     */
    private int mPlat = 0;

    private RelativeLayout mSexyLayout;
    private RelativeLayout mAgeLayout;
    private RelativeLayout mCreditLayout;

    private TextView mSexyText;
    private TextView mAgeText;
    private TextView mCreditText;
    private Button mExpButton;
    private Button mSaveButton;
    private TextView mNoteView;

    /**
     * Both listeners are built in initCommitBtnListener and handed to the save button by the
     * status branch in onCreate.
     */
    private OnClickListener mCancelBindListener;
    private OnClickListener mRequestBindListener;
    private String id;
    private NoScrollGridView gridView;
    /**
     * Screenshot slots; the list index is the grid position and also the request code of that
     * slot's photo pick. getImgList replaces the whole list when its response arrives.
     */
    private List<BimgData> imgData;

    private BindBuyerImgAdapter adapter;
    /**
     * Strings split from audit_img (tagged URLs), or slot picnames when audit_img holds no comma;
     * the submit methods rewrite entries in place before joining them.
     */
    List<String> imgs;
    UpTokenHelper upTokenHelper;

    /**
     * Both come from intent extras with default 0. credit_status 0 prefills nothing, 1 locks the
     * form, and 3 reopens it; hb_status 1 (with credit_status 1) turns the save button into
     * cancel-review and makes grid taps view-only.
     */
    int hb_status;
    int credit_status;

    /**
     * Zero-based index into {"男", "女"}; it is sent as sexyPosition + 1, so server sex 1 maps to
     * position 0.
     */
    private int sexyPosition;

    /**
     * Zero-based index into the credit array that was shown; it is sent as creditPosition + 1.
     */
    private int creditPosition;

    /**
     * Birth string from SelectAgeActivity or BuyerData. Both submit methods require it, and it is
     * handed back to the age picker so the picker can preselect it.
     */
    private String birth;


    private BuyerData data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_buyer_detail_additional);

        // An empty id shows a toast and finishes the activity.
        id = getIntent().getStringExtra("id");
        imgData = new ArrayList<>();
        imgs = new ArrayList<>();

        hb_status=getIntent().getIntExtra("hb_status",0);

        credit_status=getIntent().getIntExtra("credit_status",0);

        mTvTitleCredit= (TextView) findViewById(R.id.tv_title_credit);

        gridView= (NoScrollGridView) findViewById(R.id.grid_img);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("完善账号信息");
        mExpButton = (Button) findViewById(R.id.btn_exp);
        mExpButton.setOnClickListener(this);
        mNoteView = (TextView) findViewById(R.id.tv_total_note);
        mNoteView.setText(Html.fromHtml("平台为了完善任务及增加任务类型，要求用户相关的账号信息，请先点击下方黄色按钮查看要求,天天试感谢您的使用及配合!"));
        mSaveButton = (Button) findViewById(R.id.btn_save);
        mSaveButton.setOnClickListener(this);
        mSexyText = (TextView) findViewById(R.id.tv_sexy);
        mAgeText = (TextView) findViewById(R.id.tv_age);
        mCreditText = (TextView) findViewById(R.id.tv_credit);

        mSexyLayout = (RelativeLayout) findViewById(R.id.layout_sexy);
        mSexyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSexy(101);
            }
        });
        mAgeLayout = (RelativeLayout) findViewById(R.id.layout_age);
        mAgeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startSelectAgeActivity(R.id.et_age);
            }
        });
        mCreditLayout = (RelativeLayout) findViewById(R.id.layout_credit);
        mCreditLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCredit(R.id.et_credit);
            }
        });
        // Must run before the status branch below, which hands mCancelBindListener or
        // mRequestBindListener to the save button; called later, those fields would still be null
        // at that point.
        initCommitBtnListener();

        Log.i("status", "hb_status :" + hb_status + "\nlevel_status :" + credit_status);

        if (MiscUtils.isEmpty(id)) {
            Util.displayToastShort(getApplicationContext(), "请重试");
            finish();
        }

        String dataString = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(dataString)) {
            Util.displayToastShort(getApplicationContext(), "请重试");
            finish();
        }

        // Parse failure shows a toast and finishes; data then stays null.
        try {
            data = JSON.parseObject(dataString, BuyerData.class);
        } catch (Exception e) {
            Util.displayToastShort(getApplicationContext(), "请重试");
            finish();
        }
        // audit_img keeps its initial "" when there is no data.
        if (data!=null) {
            audit_img = data.getAudit_img();
        }
        // A nonzero status means an earlier submission exists, so the form is prefilled from it.
        if (credit_status != 0) {
            birth = data.getBirthday();
            String sexy;
            if (data.getSex() == 1) {
                sexy = "男";
            } else {
                sexy = "女";
            }
            mSexyText.setText(sexy);
            mAgeText.setText(data.getAge() + "周岁");
            // Server sex is 1-based, so 1 maps to position 0 and 2 maps to position 1.
            sexyPosition = data.getSex() - 1;

            mPlat = data.getType();//1淘宝,3京东

            if (mPlat==3){
                try {
                    mTvTitleCredit.setHint("等级");//mPlat为3时为京东
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // With credit_status 1 and hb_status other than 1, the save button keeps the activity
            // itself as its listener from above, so onClick still routes a tap to submission.
            if (credit_status == 1) {
                setAttrEditable(false);
                if (hb_status == 1) {
                    mSaveButton.setText("取消审核");
                    mSaveButton.setOnClickListener(mCancelBindListener);
                    if (mPlat==3){
                        String[] items = getResources().getStringArray(R.array.jd_buyer_credit);
                        // tblevel is 1-based, so tblevel 3 shows items[2] of the platform's credit
                        // array.
                        mCreditText.setText(items[data.getTblevel() - 1]);
                    }else {
                        String[] items = getResources().getStringArray(R.array.buyer_credit);
                        mCreditText.setText(items[data.getTblevel() - 1]);
                    }
                }
            } else if (credit_status == 3) {
                setAttrEditable(true);
                mSaveButton.setText("提交审核");
                mSaveButton.setOnClickListener(mRequestBindListener);
            }
        } else {
            // With no earlier submission, the platform is the account's own type.
            mPlat = data.getType();
            if (mPlat == 3) {
                mTvTitleCredit.setHint("等级");//mPlat为3时为京东
            }
            setAttrEditable(true);
            mSaveButton.setText("提交审核");
            mSaveButton.setOnClickListener(mRequestBindListener);
        }
        // getImgList reads mPlat, so it must follow the branches above that set it.
        getImgList();

        // Photo picks are only offered once this helper holds a non-empty token.
        upTokenHelper = new UpTokenHelper(this, 0);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String picUrl = imgData.get(position).getPicUrl();

                // A slot opens the viewer when it already has a URL. When hb_status is 1 and the
                // slot has no URL, the tap does nothing. Otherwise the tap starts a photo pick
                // whose request code is the slot position.
                if(hb_status==1||!TextUtils.isEmpty(picUrl)) {
                    if (!TextUtils.isEmpty(picUrl)) {
                        Intent intent = new Intent(getApplicationContext(),ViewPagerActivity.class);
                        intent.putExtra("currentPositionId", position);

                        HashMap<Integer, ImgData> mAllImgMap = new HashMap<>();
                        // The viewer gets a single-URL array, with the slot described under key 2
                        // of the map.
                        mAllImgMap.put(2, new ImgData(position, "图片" + (position + 1), "查看"));
                        String[] mAllImgUris = {picUrl};
                        intent.putExtra("imgdatas", mAllImgMap);
                        intent.putExtra("urls", mAllImgUris);
                        intent.putExtra("canchangeimg", isEditable);
                        startActivity(intent);
                    }
                }else {
                    if (!TextUtils.isEmpty(upTokenHelper.getUpToken())) {
                        pickOnePhoto(position);
                    } else {
                        Util.displayToastShort(getApplicationContext(), "请稍后再试");
                    }
                }
            }
        });

    }


    /**
     * 初始化提交按钮点击
     */
    private void initCommitBtnListener() {
        // Cancel asks for confirmation first. Submit routes to the JD variant when mPlat is 3 and
        // to the generic one for every other platform.
        mCancelBindListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                askCancelBindBuyer();
            }
        };
        mRequestBindListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlat == 3) {
                    requestUpdateBindBuyerToJd(v);
                } else {
                    requestUpdateBindBuyer(v);
                }
            }
        };
    }


    /**
     * 设置表单是否可编辑
     */
    private void setAttrEditable(boolean b) {
        // Passing true only restores clickability; the text views are disabled only on the false
        // path, and nothing here enables them again.
        if (b) {
            isEditable = true;
            mSexyLayout.setClickable(true);
            mAgeLayout.setClickable(true);
            mCreditLayout.setClickable(true);
        } else {
            isEditable = false;
            mSexyLayout.setClickable(false);
            mAgeLayout.setClickable(false);
            mCreditLayout.setClickable(false);

            mSexyText.setEnabled(false);
            mAgeText.setEnabled(false);
            mCreditText.setEnabled(false);
        }
    }


    /**
     * 跳到选择性别
     */
    private void selectSexy(int i) {
        // ChooseItemActivity returns "itemString" and "position", which are handled under request
        // code 104.
        String[] items = {"男", "女"};
        Intent myintent = new Intent(getApplicationContext(),ChooseItemActivity.class);
        myintent.putExtra("list", items);
        myintent.putExtra("title", "选择性别");
        startActivityForResult(myintent, 104);
    }

    /**
     * 选择买手的信誉等级
     */
    private void selectCredit(int i) {
        // Platform 1 uses the buyer_credit array with code 102; every other platform uses
        // jd_buyer_credit with code 103. onActivityResult treats both codes alike.
        if (mPlat == 1) {
            String[] items = getResources().getStringArray(R.array.buyer_credit);
            Intent myintent = new Intent(getApplicationContext(),ChooseItemActivity.class);
            myintent.putExtra("list", items);
            myintent.putExtra("title", "信誉等级");
            startActivityForResult(myintent, 102);
        } else {
            String[] items = getResources().getStringArray(R.array.jd_buyer_credit);
            Intent myintent = new Intent(getApplicationContext(),ChooseItemActivity.class);
            myintent.putExtra("list", items);
            myintent.putExtra("title", "账号等级");
            startActivityForResult(myintent, 103);
        }
    }

    /**
     * 跳到选择年龄
     */
    private void startSelectAgeActivity(int i) {
        // Results return under code 105 with "birth" and "age" extras.
        Intent intent = new Intent(getApplicationContext(),SelectAgeActivity.class);
        if (birth != null) {
            intent.putExtra("birth", birth);
        }
        startActivityForResult(intent, 105);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // These ids reach here only from views that have this activity as their listener; the
        // layouts set in onCreate use their own listeners.
        if (v.getId() == R.id.et_sexy) {
            selectSexy(101);
        } else if (v.getId() == R.id.et_age) {
            startSelectAgeActivity(v.getId());
        } else if (v.getId() == R.id.et_credit) {
            selectCredit(v.getId());
        } else if (v.getId() == R.id.btn_exp) {
            Intent intent = new Intent(getApplicationContext(),WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only platforms 1 and 3 get a "url" extra; any other platform opens WebActivity
            // without one.
            if (mPlat == 1) {
                intent.putExtra("url", ApiConstant.BIND_TB_BUYERUSER_URL);
                intent.putExtra("title", "补充信息要求");
            } else if (mPlat == 3) {
                intent.putExtra("url", ApiConstant.BIND_JD_BUYERUSER_ADD_URL);
                intent.putExtra("title", "补充信息要求");
            }
            startActivity(intent);
        } else if (v.getId() == R.id.btn_save) {
            if (mPlat == 3) {
                requestUpdateBindBuyerToJd(v);
            } else {
                requestUpdateBindBuyer(v);
            }

        }
    }


    /**
     * 取消补充资料审核
     */
    private void requestCancelRepairBindBuyer() {
        showDialog("操作中", "请耐心等待...");
        // On success this broadcasts "event_binding_change", shows a toast and goes back; on a
        // server failure it passes the result to onHttpError and stays.
        OkHttpNetManager.getInstance().requestCancelRepairBuyerBind(id, new StringCallback() {
            @Override
            public void onResponse(String s) {
                dismissDialog();
                BaseResult result = JSON.parseObject(s, BaseResult.class);

                if (result.isSuccess()) {
                    sendBroadcast(new Intent("event_binding_change"));
                    Util.displayToastShort(getApplicationContext(), "审核已取消");
                    onBackPressed();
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
     * 询问是否取消买手的审核
     */
    private void askCancelBindBuyer() {
        // The confirmation wording depends on the platform; only the "是" button sends the cancel
        // request, and both buttons close the dialog.
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msgView = (TextView) view.findViewById(R.id.msg);
        if (mPlat == 3) {
            msgView.setText("您确定要取消账号信息审核吗？取消后可以重新提交。");
        } else {
            msgView.setText("确定取消该完善资料审核？取消后可以重新提交审核。");
        }
        TextView content = (TextView) view.findViewById(R.id.text);
        content.setText("");
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_enter) {
                    requestCancelRepairBindBuyer();
                    alert.dismiss();
                } else {
                    alert.dismiss();
                }
            }
        };
        Button enterBtn = (Button) view.findViewById(R.id.btn_enter);
        enterBtn.setText("是");
        enterBtn.setOnClickListener(listener);
        Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        cancelBtn.setText("否");
        cancelBtn.setOnClickListener(listener);
        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }


    /**
     * Comma-separated image list from the earlier submission, or "" when there was none.
     */
    private String audit_img="";
    /**
     * Rebuilt from "" on every submit attempt.
     */
    private String imgUrls="";
    /**
     * 提交补充资料
     */
    private void requestUpdateBindBuyer(final View v) {
        // Fields are checked in order: sex, birth, credit, then every screenshot slot. The first
        // gap shows a toast and stops the method.
        imgUrls="";
        String sexyString = mSexyText.getText().toString();
        String creditString = mCreditText.getText().toString();
        if (TextUtils.isEmpty(sexyString)) {
            Util.displayToastShort(getBaseContext(), "请填写性别");
            return;
        }
        if (TextUtils.isEmpty(birth)) {
            Util.displayToastShort(getBaseContext(), "请填写年龄");
            return;
        }
        if (TextUtils.isEmpty(creditString)) {
            Util.displayToastShort(getBaseContext(), "请填写信誉等级");
            return;
        }
        for (int i = 0; i < imgData.size(); i++) {
            BimgData img = imgData.get(i);
            if (TextUtils.isEmpty(img.getPicUrl())) {
                Util.displayToastShort(getBaseContext(), "请上传" + img.getPicShowName()+"截图");
                return;
            } else {
                // Tags each slot URL once with its picname, so "…/a.jpg" for picname "tb_hb"
                // becomes "…/a.jpg?picname=tb_hb". The contains check stops a second tag on a
                // later attempt.
                if (!img.getPicUrl().contains("picname")) {
                    img.setPicUrl(img.getPicUrl() + "?picname=" + img.getPicname());
                }
                // An imgs entry that carries a tag is replaced by the slot whose picname it
                // contains. Any untagged entry instead makes index i of imgs take slot i's URL.
                for (int j = 0; j < imgs.size(); j++) {
                    if (imgs.get(j).contains("picname")) {
                        if (imgs.get(j).contains(imgData.get(i).getPicname())) {
                            imgs.set(j, imgData.get(i).getPicUrl());
                        }
                    } else {
                        imgs.set(i, imgData.get(i).getPicUrl());
                    }
                }
            }
        }

        // Joins with a trailing comma, so ["a", "b"] gives "a,b,".
        for (int i = 0; i < imgs.size(); i++) {
            imgUrls += imgs.get(i) + ",";
        }

        // An audit_img with no comma (a single value, or "") is appended as it stands.
        if (!audit_img.contains(",")) {
            imgUrls += audit_img;
        }

        Log.e("imgUrls",imgUrls);

        // Positions are turned back into the server's 1-based sex and level values.
        final int tbLevel = creditPosition + 1;
        final int sexy = sexyPosition + 1;
        showDialog("操作中", "请耐心等待...");
        // Disabling the button blocks repeated submits; it is re-enabled on a network error or a
        // server failure, and the activity leaves on success.
        v.setEnabled(false);
        // Only the first two slot URLs go into this request, so imgData must hold at least two
        // entries.
        OkHttpNetManager.getInstance().requestRepairBuyerBind(id, sexy, birth, tbLevel,
                imgData.get(0).getPicUrl(), imgData.get(1).getPicUrl(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissDialog();
                        v.setEnabled(true);
                        onHeepException(e);
                    }

                    @Override

                    public void onResponse(String s) {
                        dismissDialog();
                        BaseResult result = JSON.parseObject(s, BaseResult.class);

                        if (result.isSuccess()) {
                            sendBroadcast(new Intent("event_binding_change"));
                            Util.displayToastShort(getApplicationContext(), "提交成功");
                            onBackPressed();
                        } else {
                            v.setEnabled(true);
                            onHttpError(result);
                        }
                    }
                });
    }


    /**
     * 京东提交补充资料
     */
    private void requestUpdateBindBuyerToJd(final View v) {
        // Unlike the generic submit, this one checks the account level only after it has built the
        // URL list.
        imgUrls="";
        String sexyString = mSexyText.getText().toString();
        String creditString = mCreditText.getText().toString();
        if (TextUtils.isEmpty(sexyString)) {
            Util.displayToastShort(getBaseContext(), "请填写性别");
            return;
        }
        if (TextUtils.isEmpty(birth)) {
            Util.displayToastShort(getBaseContext(), "请填写年龄");
            return;
        }

        for (int i = 0; i < imgData.size(); i++) {
            BimgData img = imgData.get(i);
            if (TextUtils.isEmpty(img.getPicUrl())) {
                Util.displayToastShort(getBaseContext(), "请上传" + img.getPicShowName() + "截图");
                return;
            } else {
                if (!img.getPicUrl().contains("picname")) {
                    img.setPicUrl(img.getPicUrl() + "?picname=" + img.getPicname());
                }
                // Only imgs entries that contain the slot's picname are replaced here.
                for (int j = 0; j < imgs.size(); j++) {
                    if (imgs.get(j).contains(imgData.get(i).getPicname())) {
                        imgs.set(j, imgData.get(i).getPicUrl());
                    }
                }
            }
        }

        // Untagged imgs entries are left out of the list.
        for (int i = 0; i < imgs.size(); i++) {
            if (imgs.get(i).contains("picname")) {
                imgUrls += imgs.get(i) + ",";
            }
        }
        if (imgUrls.endsWith(",")) {
            imgUrls.substring(imgUrls.length() - 1, imgUrls.length());
        }

        // Any slot whose picname does not already appear in the list is appended, so every slot
        // URL is included once.
        for (BimgData data : imgData) {
           if (!imgUrls.contains(data.getPicname())){
               imgUrls+=data.getPicUrl()+",";
           }
        }
        if (imgUrls.endsWith(",")) {
            imgUrls.substring(imgUrls.length() - 1, imgUrls.length());
        }
        Log.e("imgUrls",imgUrls);

        // A comma-free audit_img is put in front. Otherwise its first item is put in front only
        // when it lacks a picname tag; for "h.jpg,u?picname=p1" that adds "h.jpg,".
        if (!audit_img.contains(",")) {
            imgUrls = audit_img + "," + imgUrls;
        }else {
            if (!(audit_img.split(",")[0]).contains("picname")){
                imgUrls = audit_img.split(",")[0] + "," + imgUrls;
            }
        }



        Log.e("imgUrls",imgUrls);
        if (imgUrls.startsWith(",")) {
            imgUrls.substring(0, 1);
        }
        Log.e("imgUrls",imgUrls);

        if (TextUtils.isEmpty(creditString)) {
            Util.displayToastShort(getBaseContext(), "请填写账号等级");
            return;
        }

        // Same 1-based conversion as in the generic submit; here the joined imgUrls string is sent
        // instead of two slot URLs.
        int tbLevel = creditPosition + 1;
        int sexy = sexyPosition + 1;
        showDialog("操作中", "请耐心等待...");
        v.setEnabled(false);
        OkHttpNetManager.getInstance().requestRepairBuyerBindToJd(id, sexy, birth, tbLevel,
                imgUrls, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissDialog();
                        v.setEnabled(true);
                        onHeepException(e);
                    }

                    @Override
                    public void onResponse(String s) {
                        dismissDialog();
                        BaseResult result = JSON.parseObject(s, BaseResult.class);

                        if (result.isSuccess()) {
                            sendBroadcast(new Intent("event_binding_change"));
                            Util.displayToastShort(getApplicationContext(), "提交成功");
                            onBackPressed();
                        } else {
                            v.setEnabled(true);
                            onHttpError(result);
                        }
                    }
                });
    }


    /**
     * 从相册选择单张图片
     */
    private void pickOnePhoto(int viewid) {
        // The slot position becomes the request code, so slot positions must stay below 102 to
        // avoid being read as picker results.
        Intent localIntent = new Intent("android.intent.action.PICK",
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        localIntent.setType("image/*");
        Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
        startActivityForResult(localIntent2, viewid);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers leave the form untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        String temppath;
        Uri selectedImageUri;
        String outputPath;
        switch (requestCode) {
            case 104:
                String sexyName = data.getStringExtra("itemString");
                // The position defaults to 0 when the extra is absent.
                sexyPosition = data.getIntExtra("position", 0);
                if (!TextUtils.isEmpty(sexyName)) {
                    mSexyText.setText(sexyName);
                }
                break;
            case 105:
                String birthString = data.getStringExtra("birth");
                String age = data.getStringExtra("age");
                if (!TextUtils.isEmpty(age)) {
                    mAgeText.setText(age);
                }
                if (!TextUtils.isEmpty(birthString)) {
                    // A previous birth is replaced only by a non-empty result.
                    birth = birthString;
                }
                break;
            case 102:
            case 103:
                String credit = data.getStringExtra("itemString");
                // Both credit arrays report the same way, so one shared index serves either
                // platform.
                creditPosition = data.getIntExtra("position", 0);
                if (!TextUtils.isEmpty(credit)) {
                    mCreditText.setText(credit);
                }
                break;
            // Any request code other than 102 to 105 is a grid position from pickOnePhoto. The
            // picked image is scaled to fit 640x640 and saved as a quality-60 JPEG named after
            // that position: position 2 becomes <external storage>/valdavan/2.jpg.
            default:
                // 其余请求码为图片位置
                final int postion = requestCode;
                outputPath=Environment.getExternalStorageDirectory().getAbsolutePath()
                        +"/valdavan/%d.jpg";
                temppath = String.format(outputPath, requestCode);
                selectedImageUri = data.getData();
                if (selectedImageUri != null) {
                    // A failure to resize or save is printed and ignored; the slot stays as it was
                    // and nothing is uploaded.
                    try {
                        Bitmap bitmap = Util.resizeBitmap(Util.getFilePathByUri(
                                getContentResolver(), selectedImageUri), 640, 640);
                        Util.bitmapToFile(bitmap, temppath, 60);
                        uploadImg(postion, temppath, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The broadcast's "viewid" extra is used as a slot position, just like a grid tap, and
        // only while an upload token is present.
        if (intent.getAction().equals("event_taskimg_change")) {
            final int viewid = intent.getExtras().getInt("viewid");
            if (!TextUtils.isEmpty(upTokenHelper.getUpToken())) {
                pickOnePhoto(viewid);
            }
        }
    }

    /**
     * 上传图片
     */
    public void uploadImg(final int position, final String path, final ArrayList<ImageData> selImgs) {
        // The file is read from <external storage>/valdavan/<position>.jpg, the path
        // onActivityResult wrote for that slot.
        String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/valdavan/%d.jpg", position);
        String xwcId = mApplication.getAccountData("key_userid");
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The storage key is "<userid>-<millis>.jpg", so user "u42" at millis 123456 gives
        // "u42-123456.jpg".
        final String root = String.format("%s-%s", xwcId, timeStamp)+".jpg";
        String uptoken = upTokenHelper.getUpToken();
        // Upload codes set here on the slot: 1 while the upload runs, 3 on success and 2 on
        // failure. The adapter is refreshed after each change, so it must already exist, which is
        // only once getImgList has responded.
        imgData.get(position).setUploadCode(1);
        adapter.notifyDataSetChanged();
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(temppath, root, uptoken, new UpCompletionHandler() {
            @Override
            public void complete(String arg0, ResponseInfo info, JSONObject result) {
                if (info.isOK()) {
                    // The public URL is the helper's visit prefix followed by the key; this
                    // becomes the slot's picUrl.
                    String uploadPath = upTokenHelper.getVisite()+root;
                    imgData.get(position).setUploadCode(3);
                    imgData.get(position).setPicUrl(uploadPath);
                    adapter.notifyDataSetChanged();
                } else {
                    imgData.get(position).setUploadCode(2);
                    adapter.notifyDataSetChanged();
                }
            }
        }, null);
    }

    /**
     * 获取需要上传的截图列表
     */
    private void getImgList() {
        String plat = "";
        // An mPlat outside 1 to 4 sends an empty platform string.
        switch (mPlat) {
            case 1:
                plat = "tb";
                break;
            case 2:
                plat = "mls";
                break;
            case 3:
                plat = "jd";
                break;
            case 4:
                plat = "mgj";
                break;
        }

        OkHttpNetManager.getInstance().requestBindBuyerImg(plat, "2", new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Without the slot list the screen cannot work, so an error finishes it.
                onHeepException(e);
                finish();
            }

            @Override
            public void onResponse(String s) {
                Log.e("auditImg",audit_img);
                // Replaces any earlier list, so slots start without URLs before the earlier
                // submission is matched back in.
                imgData = JSON.parseObject(s, BindBuyerImageData.class).getData();
                if (!Util.isEmptyOrNull(audit_img)) {
                    try {

                        if (audit_img.startsWith(",")) {
                            audit_img.substring(0,1);
                        }
                        String[] tb_url = audit_img.split(",");

                        // Each earlier URL fills every slot whose picname it contains;
                        // "…?picname=tb_sex" fills the slot named "tb_sex".
                        if (audit_img.contains(",")) {
                            imgs = Util.splitTag(audit_img);


                            for (int i = 0; i < tb_url.length; i++) {
                                for (BimgData imgs : imgData) {
                                    if (tb_url[i].contains(imgs.getPicname())) {
                                        imgs.setPicUrl(tb_url[i]);
                                    }
                                }
                            }
                        } else {
                            // The loop variable shadows the field imgs, which is why the field is
                            // reached through the qualified this.
                            for (BimgData imgs : imgData) {
                                BindBuyerDetailAdditionalActivity.this.imgs.add(imgs.getPicname());
                            }
                        }
                        // A non-empty hb_img on the account fills the slot named "tb_hb",
                        // overriding whatever the step above put there.
                        if (!TextUtils.isEmpty(data.getHb_img())) {
                            for (BimgData imgs : imgData) {
                                if (imgs.getPicname().equals("tb_hb")){
                                    imgs.setPicUrl(data.getHb_img());
                                }
                            }
                        }
                    }catch (ArrayIndexOutOfBoundsException e){
                        e.printStackTrace();
                    }
                }
                // The adapter is created only here, so uploads and grid refreshes depend on this
                // response having arrived.
                adapter = new BindBuyerImgAdapter(BindBuyerDetailAdditionalActivity.this, imgData);
                gridView.setAdapter(adapter);
            }
        });
    }

}
