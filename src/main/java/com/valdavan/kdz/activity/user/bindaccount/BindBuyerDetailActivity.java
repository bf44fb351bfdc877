/*
 * Collects, shows and submits the details of a buyer account bound to a shopping platform: account
 * name, contact person, phone, region, address, platform-specific attributes and a grid of
 * required screenshots. onCreate reads the platform, review status and any earlier values from the
 * intent extras, fills the fields, records those values in mOldSb, and unlocks or locks fields by
 * review status, while getImgList fetches the screenshot slots asynchronously. Picker fields open
 * child activities whose results return to onActivityResult under request codes 101 to 105. Grid
 * slots use their own index as the request code, and each picked image is resized, saved and sent
 * through uploadImg. The save button either asks to cancel a pending review or runs
 * requestBindBuyer, which validates input, joins the image URLs, refuses an unchanged resubmission
 * and posts through Commit or CommitToJD; on success each path broadcasts event_binding_change and
 * closes the screen.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.valdavan.kdz.data.ImageData;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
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

/**
 * mBackButton, mChatButton, mTitleButton, mApplication and the showDialog, dismissDialog,
 * onHttpError and onHeepException helpers are not declared here and come from BaseActivity;
 * onClick and onReceive override its handlers and call super first.
 */
public class BindBuyerDetailActivity extends BaseActivity {
    /**
     * True when the intent marks a first-time binding. In that case no earlier values are read,
     * mOldSb stays null and requestBindBuyer skips its duplicate check.
     */
    private boolean mIsfromnew = false;
    private EditText mBuyeridText;
    private EditText mPersonText;
    private EditText mMobileText;
    private EditText mAddressText;
    private LinearLayout mAttrLayout;
    private RelativeLayout mLayoutCategory, mLayoutTbid, mLayoutAddress;
    private NoScrollGridView gridView;
    private TextView mNoteView;
    private TextView accountAttibute;
    private String category, tbid;
    private Button mSaveButton;
    private Button mExpButton;
    /**
     * Stays "0" for a new binding; otherwise it is the record id from the intent, sent by both the
     * update and the cancel request.
     */
    private String mOldid = "0";
    private String mOldBuyerid;
    private String mOldPerson;
    private String mOldMobile;
    private String mOldAddress;
    /**
     * Defaults for the region, but processExtraData in onCreate always reassigns all three from
     * the intent extras, so they become null when those extras are absent, until saved state or
     * the place broadcast supplies values.
     */
    private String province = "浙江省";
    private String city = "杭州市";
    private String county = "西湖区";
    private EditText mCityText;
    private EditText mAgeText;
    private EditText mCreditText;
    private EditText mSexyText;
    private EditText mTbIdText;
    private EditText mCategoryText;
    /**
     * Read from the "status" and "img_status" extras. When mStatus is not 0 and mImgStatus is not
     * 1 the form can be edited; otherwise it is locked and the save button cancels the review
     * instead of submitting.
     */
    private int mStatus;
    private int mImgStatus;
    /**
     * Platform code from the "plat" extra. Codes 1 and 3 show the attribute section, and codes 1
     * to 4 pick the image-list code in getImgList and the example page in getBindExample.
     */
    private int mPlat = 1;//平台
    /**
     * Each builder concatenates every submitted value in one fixed order, with no separators.
     * Equal strings mean nothing changed, and the submission is refused.
     */
    StringBuilder mNewSb;
    StringBuilder mOldSb;
    UpTokenHelper upTokenHelper;
    /**
     * Screenshot slots. getImgList replaces this list with the parsed server list, and the adapter
     * wraps that same list, so changing an element and calling notifyDataSetChanged updates the
     * grid.
     */
    private List<BimgData> imgData;//图片集
    private BindBuyerImgAdapter adapter;
    /**
     * sexy is 1 or 2 (picker position plus one), credit is a 1-based index into the platform's
     * credit array, and birth comes from the age picker and is required on submit; 0 means not
     * chosen.
     */
    private int age;
    private int sexy;//性别  1帅哥   2美女
    private int credit;
    private String birth;
    /**
     * Comma-joined screenshot URLs. requestBindBuyer rebuilds it on every attempt, and Commit and
     * CommitToJD send it.
     */
    private String imgAllUrl = "";
    /**
     * Image URLs from an earlier submission, comma-separated and possibly with a leading comma.
     * They prefill the slots in getImgList and form the image part of mOldSb.
     */
    private String audit_img = "";
    /**
     * Set only after a successful image-list response; requestBindBuyer will not submit until it
     * is true.
     */
    private boolean mImgListLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_buyer_detail_new);
        // Must come before getImgList, which maps mPlat to the platform code. The intent must
        // carry extras; a missing "plat" reads as 0 and hides the attribute section.
        mPlat = getIntent().getExtras().getInt("plat");
        audit_img = getIntent().getExtras().getString("audit_img");
        imgData = new ArrayList<>();
        // Asynchronous. The adapter is created only when the response arrives, so until then the
        // grid is empty.
        getImgList();//获取图片集
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("绑定账号");
        mExpButton = (Button) findViewById(R.id.btn_exp);
        mExpButton.setOnClickListener(this);
        accountAttibute = (TextView) findViewById(R.id.account_attribute);
        mNoteView = (TextView) findViewById(R.id.tv_total_note);
        mNoteView.setText(Html.fromHtml("账号审核时间<font color=red>周一至周五9:00-17:00</font>，账号提交后5个工作日内完成审核，如遇周末或节假日顺延，审核工作人工进行，用户请耐心等待，新手务必查看下方<font color=red>审核要求</font>！"));
        mAttrLayout = (LinearLayout) findViewById(R.id.lin_attribute);
        //人气下单层
        mLayoutTbid = (RelativeLayout) findViewById(R.id.layout_tbid);
        mLayoutCategory = (RelativeLayout) findViewById(R.id.layout_category);
        //图片上传层
        gridView = (NoScrollGridView) findViewById(R.id.gv_img);

        mLayoutAddress = (RelativeLayout) findViewById(R.id.layout_select_address);
        mLayoutAddress.setOnClickListener(this);
        mBuyeridText = (EditText) findViewById(R.id.et_buyerid);
        mPersonText = (EditText) findViewById(R.id.et_person);
        mMobileText = (EditText) findViewById(R.id.et_mobile);
        mAddressText = (EditText) findViewById(R.id.et_detail_address);
        mCityText = (EditText) findViewById(R.id.et_city);
        // Input type 0 opens no soft keyboard, so the field acts as a button. The first tap on an
        // unfocused field gives it focus and fires the focus listener, and later taps fire
        // onClick, so both paths open the same picker.
        mCityText.setInputType(0);
        mCityText.setOnClickListener(this);
        mSaveButton = (Button) findViewById(R.id.btn_save);
        mSaveButton.setOnClickListener(this);
        mCityText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    selectCity();
                }
            }
        });
        mSexyText = (EditText) findViewById(R.id.et_sexy);
        mSexyText.setInputType(0);
        mSexyText.setOnClickListener(this);
        mSexyText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Codes 101 to 105 are the request codes onActivityResult switches on; onClick
                    // starts the pickers with the same codes.
                    selectSexy(101);
                }
            }
        });
        mAgeText = (EditText) findViewById(R.id.et_age);
        mAgeText.setInputType(0);
        mAgeText.setOnClickListener(this);
        mAgeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    startSelectAgeActivity(102);
                }
            }
        });
        mCreditText = (EditText) findViewById(R.id.et_credit);
        mCreditText.setInputType(0);
        mCreditText.setOnClickListener(this);
        mCreditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    selectCredit(103);
                }
            }
        });
        mTbIdText = (EditText) findViewById(R.id.et_tbid);
        mTbIdText.setInputType(0);
        mTbIdText.setOnClickListener(this);
        mTbIdText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    startSelectTbidActivity(104);
                }
            }
        });
        mCategoryText = (EditText) findViewById(R.id.et_category);
        mCategoryText.setInputType(0);
        mCategoryText.setOnClickListener(this);
        mCategoryText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    startSelectCategoryActivity(105);
                }
            }
        });
        // TaskDataUtil supplies the platform's display name, used in both the title and the
        // account hint.
        mTitleButton.setText(String.format("绑定%s账号", TaskDataUtil.getPlatString(mPlat)));
        mBuyeridText.setHint(String.format("请输入%s账号", TaskDataUtil.getPlatString(mPlat)));
        // Platform 1 shows every attribute row. Platform 3 keeps sex, age and credit but hides the
        // order-number and category rows and relabels credit as a level. Any other platform hides
        // the whole section.
        if (mPlat == 1) {    //淘宝平台
            mAttrLayout.setVisibility(View.VISIBLE);
        } else if (mPlat == 3) {
            mCreditText.setHint("等级");
            accountAttibute.setText("账号属性(与京东账号实名认证的身份证信息一致):");
            mAttrLayout.setVisibility(View.VISIBLE);
            mLayoutTbid.setVisibility(View.GONE);//下单编号与购物类目隐藏
            mLayoutCategory.setVisibility(View.GONE);
        } else {
            mAttrLayout.setVisibility(View.GONE);
        }
        mStatus = getIntent().getExtras().getInt("status");
        mImgStatus = getIntent().getExtras().getInt("img_status");
        mIsfromnew = getIntent().getExtras().getBoolean("isfromnew");
        // No picker may open the gallery while getUpToken() is empty, because the upload in
        // uploadImg needs the token.
        upTokenHelper = new UpTokenHelper(this, 0);
        // Initial focus lands on the note text rather than on a picker field, whose focus listener
        // would otherwise open a picker as soon as the screen appears.
        mNoteView.setFocusable(true);
        mNoteView.setFocusableInTouchMode(true);
        mNoteView.requestFocus();
        if (!mIsfromnew) {    // 已填写
            mOldid = getIntent().getExtras().getString("id");
            Log.e("mOldId", mOldid);
            mOldBuyerid = getIntent().getExtras().getString("buyerid");
            mOldPerson = getIntent().getExtras().getString("person");
            mOldMobile = getIntent().getExtras().getString("mobile");
            province = getIntent().getExtras().getString("province");
            city = getIntent().getExtras().getString("city");
            county = getIntent().getExtras().getString("county");
            mOldAddress = getIntent().getExtras().getString("address");
            tbid = getIntent().getExtras().getString("tbhisorderid");
            category = getIntent().getExtras().getString("category");
            // The order here must match mNewSb in requestBindBuyer: account, person, province,
            // city, county, address, mobile, images, then age text, sex text, credit text, order
            // number, category text. The optional parts are added only when set, which matches the
            // empty strings appended on submit.
            mOldSb = new StringBuilder();
            mOldSb.append(mOldBuyerid)
                    .append(mOldPerson)
                    .append(province)
                    .append(city)
                    .append(county)
                    .append(mOldAddress)
                    .append(mOldMobile)
                    .append(audit_img);
            if (mPlat == 1) {//淘宝平台
                age = getIntent().getExtras().getInt("age", 0);
                sexy = getIntent().getExtras().getInt("sexy", 0);
                credit = getIntent().getExtras().getInt("credit", 0);
                birth = getIntent().getExtras().getString("birth");
                // 0 means no value was passed. For example, age 25 is shown as "25周岁", and that
                // exact text goes into mOldSb.
                if (age != 0) {
                    mAgeText.setText(age + "周岁");
                    mOldSb.append(mAgeText.getText().toString());
                }
                if (sexy != 0) {
                    String sexyString = sexy == 1 ? "男" : "女";
                    mSexyText.setText(sexyString);
                    mOldSb.append(mSexyText.getText().toString());
                }
                if (credit != 0) {
                    String creditArray[] = getResources().getStringArray(R.array.buyer_credit);
                    // credit is 1-based, so credit 3 shows creditArray[2].
                    mCreditText.setText(creditArray[credit - 1]);
                    mOldSb.append(mCreditText.getText().toString());
                }
                if (!TextUtils.isEmpty(tbid)) {
                    mTbIdText.setText(tbid);
                    mOldSb.append(tbid);
                }
                if (!TextUtils.isEmpty(category)) {
                    // category holds comma-separated codes; the display text joined by "/" is what
                    // goes into both the field and mOldSb.
                    String selectCategory = getSelectCategoryString(category);
                    mCategoryText.setText(selectCategory);
                    mOldSb.append(selectCategory);
                }
            } else if (mPlat == 3) {//京东平台
                age = getIntent().getExtras().getInt("age", 0);
                sexy = getIntent().getExtras().getInt("sexy", 0);
                credit = getIntent().getExtras().getInt("credit", 0);
                birth = getIntent().getExtras().getString("birth");
                if (age != 0) {
                    mAgeText.setText(age + "周岁");
                    mOldSb.append(mAgeText.getText().toString());
                }
                if (sexy != 0) {
                    String sexyString = sexy == 1 ? "男" : "女";
                    mSexyText.setText(sexyString);
                    mOldSb.append(mSexyText.getText().toString());
                }
                if (credit != 0) {
                    String creditArray[] = getResources().getStringArray(R.array.jd_buyer_credit);
                    mCreditText.setText(creditArray[credit - 1]);
                    mOldSb.append(mCreditText.getText().toString());
                }
            }
            mBuyeridText.setText(mOldBuyerid);
            mPersonText.setText(mOldPerson);
            mMobileText.setText(mOldMobile);
            mAddressText.setText(mOldAddress);
            // This condition is the negation of the cancel condition in onClick, so an editable
            // form always submits and a locked form always cancels.
            if (mStatus != 0 && mImgStatus != 1) {
                mSaveButton.setText("提交审核");
                mCreditText.setEnabled(true);
                mSexyText.setEnabled(true);
                mAgeText.setEnabled(true);
                mTbIdText.setEnabled(true);
                mCategoryText.setEnabled(true);
                // Status 1 with image status 0 locks the identity and address fields but leaves
                // the attribute pickers editable.
                if (mStatus == 1 && mImgStatus == 0) {
                    mBuyeridText.setEnabled(false);
                    mPersonText.setEnabled(false);
                    mMobileText.setEnabled(false);
                    mAddressText.setEnabled(false);
                    mCityText.setEnabled(false);
                    mLayoutAddress.setEnabled(false);
                } else {
                    mBuyeridText.setEnabled(true);
                    mPersonText.setEnabled(true);
                    mMobileText.setEnabled(true);
                    mAddressText.setEnabled(true);
                    mCityText.setEnabled(true);
                    mLayoutAddress.setEnabled(true);
                }
            } else {
                // Locked state: every field and the address row are disabled, and saving asks to
                // cancel the review.
                mSaveButton.setText("取消审核");
                mBuyeridText.setEnabled(false);
                mPersonText.setEnabled(false);
                mMobileText.setEnabled(false);
                mAddressText.setEnabled(false);
                mCityText.setEnabled(false);
                mCreditText.setEnabled(false);
                mSexyText.setEnabled(false);
                mAgeText.setEnabled(false);
                mTbIdText.setEnabled(false);
                mCategoryText.setEnabled(false);
                mLayoutAddress.setEnabled(false);
            }


        } else {
            //暂未填写
            mSaveButton.setText("提交审核");
            mBuyeridText.setEnabled(true);
            mBuyeridText.setCursorVisible(true);
            mBuyeridText.setFocusable(true);
            mBuyeridText.setFocusableInTouchMode(true);
        }
        // processExtraData runs first and restoreFromSave second, so after recreation the saved
        // region and values win over the intent extras.
        processExtraData();
        restoreFromSave(savedInstanceState);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty slot opens the gallery, once an upload token exists. A filled slot
                // opens the viewer instead.
                String picUrl = imgData.get(position).getPicUrl();
                if (TextUtils.isEmpty(picUrl)) {
                    if (!TextUtils.isEmpty(upTokenHelper.getUpToken())) {
                        pickOnePhoto(position);
                    } else {
                        Util.displayToastShort(getApplicationContext(), "请稍后再试");
                    }
                } else {
                    Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                    intent.putExtra("currentPositionId", position);
                    HashMap<Integer, ImgData> mAllImgMap = new HashMap<>();
                    // The viewer gets a one-entry map and a one-element URL array. The slot index
                    // travels both as currentPositionId and inside the ImgData.
                    mAllImgMap.put(0, new ImgData(position, "图片" + (position + 1), "查看"));
                    String[] mAllImgUris = new String[1];
                    mAllImgUris[0] = picUrl;
                    intent.putExtra("imgdatas", mAllImgMap);
                    intent.putExtra("urls", mAllImgUris);
                    // Replacing an image is refused for a locked existing binding or once image
                    // status is 1, matching the locked states in onCreate.
                    if ((mStatus == 0 && !mIsfromnew) || mImgStatus == 1) {
                        intent.putExtra("canchangeimg", false);
                    } else {
                        intent.putExtra("canchangeimg", true);
                    }
                    startActivity(intent);
                }
            }
        });

    }


    /**
     * The current category codes are passed so the chooser can start from them; its result returns
     * under code 105.
     */
    private void startSelectCategoryActivity(int viewId) {
        Intent intent = new Intent(getApplicationContext(), ChooseTbAccountCategoryActivity.class);
        if (!TextUtils.isEmpty(category)) {
            intent.putExtra("category", category);
        }
        startActivityForResult(intent, viewId);
    }


    /**
     * The chosen order number returns as the "tbid" extra under code 104.
     */
    private void startSelectTbidActivity(int viewId) {
        Intent intent = new Intent(getApplicationContext(), ChooseTbAccountIDActivity.class);
        startActivityForResult(intent, viewId);
    }


    /**
     * The picker returns the chosen position: 0 becomes sexy 1 and 1 becomes sexy 2 in
     * onActivityResult.
     */
    private void selectSexy(int viewId) {
        String[] sexyArray = new String[2];
        sexyArray[0] = "男";
        sexyArray[1] = "女";
        Intent myintent = new Intent(getApplicationContext(), ChooseItemActivity.class);
        myintent.putExtra("list", sexyArray);
        myintent.putExtra("title", "选择性别");
        startActivityForResult(myintent, viewId);
    }

    /**
     * Only platforms 1 and 3 have a credit list; for any other platform the field opens nothing.
     */
    private void selectCredit(int viewId) {
        if (mPlat == 1) {    //淘宝平台显示账号属性
            String[] creditArray = getResources().getStringArray(R.array.buyer_credit);
            Intent myintent = new Intent(getApplicationContext(), ChooseItemActivity.class);
            myintent.putExtra("list", creditArray);
            myintent.putExtra("title", "信誉等级");
            startActivityForResult(myintent, viewId);
        } else if (mPlat == 3) {
            String[] jdAttr = getResources().getStringArray(R.array.jd_buyer_credit);
            Intent myintent = new Intent(getApplicationContext(), ChooseItemActivity.class);
            myintent.putExtra("list", jdAttr);
            myintent.putExtra("title", "信誉等级");
            startActivityForResult(myintent, viewId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The region fields are assigned even when a value is null; the combined text is updated
        // only when all three are present.
        if (intent.getAction().equals("com.valdavan.kdz.place_received")) {
            province = intent.getStringExtra("province");
            city = intent.getStringExtra("city");
            county = intent.getStringExtra("county");
            if (province != null && city != null && county != null) {
                mCityText.setText(String.format("%s%s%s", province, city, county));
            }
        } else if (intent.getAction().equals("event_taskimg_change")) {
            int viewid = intent.getExtras().getInt("viewid");
            if (!TextUtils.isEmpty(upTokenHelper.getUpToken())) {
                pickOnePhoto(viewid);
            }
        }
    }

    /**
     * Runs from onCreate and onRestoreInstanceState, reading the keys written by
     * onSaveInstanceState. Does nothing when there is no saved state.
     */
    private void restoreFromSave(Bundle save) {
        if (save != null) {
            mOldid = save.getString("id");
            mBuyeridText.setText(save.getString("buyerid"));
            mPersonText.setText(save.getString("person"));
            mMobileText.setText(save.getString("mobile"));
            mAddressText.setText(save.getString("address"));
            province = save.getString("province");
            city = save.getString("city");
            county = save.getString("county");
            // The numeric codes are restored alongside the displayed text, because submission
            // sends sexy and credit as numbers, not as the text.
            sexy = save.getInt("sexy_value");
            birth = save.getString("birth");
            credit = save.getInt("credit_value");
            tbid = save.getString("tbid");
            category = save.getString("category");
            String ageString = save.getString("age");
            String sexyString = save.getString("sexy");
            String creditString = save.getString("credit");
            if (!TextUtils.isEmpty(ageString)) {
                mAgeText.setText(ageString);
            }
            if (!TextUtils.isEmpty(sexyString)) {
                mSexyText.setText(sexyString);
            }
            if (!TextUtils.isEmpty(creditString)) {
                mCreditText.setText(creditString);
            }
            if (province != null && city != null && county != null) {
                mCityText.setText(String.format("%s%s%s", province, city, county));
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle save) {
        // Fields are filled before super, which then restores the view hierarchy's own saved
        // state.
        restoreFromSave(save);
        super.onRestoreInstanceState(save);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Each key here must match its read in restoreFromSave. Both the displayed text and the
        // numeric codes are stored.
        outState.putString("id", mOldid);
        outState.putString("buyerid", mBuyeridText.getText().toString());
        outState.putString("person", mPersonText.getText().toString());
        outState.putString("mobile", mMobileText.getText().toString());
        outState.putString("address", mAddressText.getText().toString());
        outState.putString("province", province);
        outState.putString("city", city);
        outState.putString("county", county);
        outState.putString("age", mAgeText.getText().toString());
        outState.putString("sexy", mSexyText.getText().toString());
        outState.putString("credit", mCreditText.getText().toString());
        outState.putInt("sexy_value", sexy);
        outState.putString("birth", birth);
        outState.putInt("credit_value", credit);
        outState.putString("tbid", tbid);
        outState.putString("category", category);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() calls see the new extras. processExtraData is called only from
        // onCreate, so this alone does not update the region.
        setIntent(intent);
    }

    /**
     * Copies the region from the intent's top-level extras. The text field is filled only when all
     * three values are present.
     */
    private void processExtraData() {
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        county = getIntent().getStringExtra("county");
        if (province != null && city != null && county != null) {
            mCityText.setText(String.format("%s%s%s", province, city, county));
        }
    }

    /**
     * Started without a result request; the chosen region comes back through the place_received
     * broadcast handled in onReceive.
     */
    private void selectCity() {
        Intent intent = new Intent(getApplicationContext(), SelectPlaceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    /**
     * 询问取消绑定买号信息
     */
    private void askCancelBindBuyer() {
        // Confirmation dialog: the enter button cancels the review and then dismisses, and the
        // other button only dismisses.
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.alert_picklistconfirm, null);
        TextView msgView = (TextView) view.findViewById(R.id.msg);
        msgView.setText("确定要取消账号审核吗？如取消审核必须修改提交的信息后再重新提交。");
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setText("");

        final AlertDialog alert = new AlertDialog.Builder(this).create();

        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_enter) {
                    cancelBindBuyer();
                    alert.dismiss();
                } else {
                    alert.dismiss();
                }

            }
        };
        Button openBtn = (Button) view.findViewById(R.id.btn_enter);
        openBtn.setText("是");
        openBtn.setOnClickListener(listener);
        Button laterBtn = (Button) view.findViewById(R.id.btn_cancel);
        laterBtn.setText("否");
        laterBtn.setOnClickListener(listener);

        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }

    /**
     * 取消绑定买号请求
     */
    private void cancelBindBuyer() {
        // The progress dialog is dismissed on both the response path and the error path. Success
        // broadcasts the binding change and leaves the screen; a failed result goes to
        // onHttpError.
        showDialog("操作中", "请耐心等待...");
        OkHttpNetManager.getInstance().requestCancelBindBuyer(mOldid, new StringCallback() {
            @Override
            public void onResponse(String s) {
                dismissDialog();
                // The response body is parsed into BaseResult, and only its success flag decides
                // the outcome.
                BaseResult result = JSON.parseObject(s, BaseResult.class);
                if (result.isSuccess()) {
                    // 发送绑定状态广播
                    Intent intent = new Intent("event_binding_change");
                    sendBroadcast(intent);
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
     * Each check shows a toast and returns at the first failure, so the user sees one problem at a
     * time: account, phone, contact, region, address, then platform attributes, then images.
     */
    private void requestBindBuyer(View mView) {
        // Reset first, because the image loop below appends to it.
        imgAllUrl = "";
        String tbuser = mBuyeridText.getText().toString().trim();
        String cname = mPersonText.getText().toString().trim();
        String tel = mMobileText.getText().toString().trim();
        String fprovince = province;
        String fcity = city;
        String fcounty = county;
        String address = mAddressText.getText().toString().trim();
        if (tbuser == null || tbuser.length() == 0) {
            Util.displayToastShort(getBaseContext(), "账号不能为空");
            return;
        } else {
            if (Util.isContainEmoji(tbuser)) {
                Util.displayToastShort(getBaseContext(), "请填写正确的淘宝账号");
                return;
            }
        }
        if (tel == null || tel.length() == 0) {
            Util.displayToastShort(getBaseContext(), "收货人手机不能为空");
            return;
        } else {
            // Eleven digits starting with 1. For example, 13800138000 passes, while 1380013800
            // (ten digits) fails.
            if (!tel.matches("^[1]([0-9][0-9])[0-9]{8}$")) {
                Util.displayToastShort(getBaseContext(), "请填写正确的手机号码");
                return;
            }
        }
        if (cname == null || cname.length() == 0) {
            Util.displayToastShort(getBaseContext(), "联系人不能为空");
            return;
        }
        // A region becomes null when the intent lacked it and no place was chosen.
        if (fprovince == null || fcity == null || fcounty == null) {
            Util.displayToastShort(getBaseContext(), "地区不能为空");
            return;
        }
        if (address == null || address.length() == 0) {
            Util.displayToastShort(getBaseContext(), "详细地址不能为空");
            return;
        }
        String selectCategory = "";
        String tbidtag = "";
        String age_string = "";
        String credit_string = "";
        String sexy_string = "";
        if (mPlat == 1) {//淘宝平台
            if (tbuser.matches("^[1]([0-9][0-9])[0-9]{8}$") || tbuser.matches("^[\\w_-]+@[\\w_-]+(\\.[\\w_-]+)+")) {
                Util.displayToastShort(getBaseContext(), "请输入正确的淘宝用户名（非手机号码、非邮箱地址）");
                return;
            }
            age_string = mAgeText.getText().toString();
            credit_string = mCreditText.getText().toString();
            sexy_string = mSexyText.getText().toString();
            selectCategory = mCategoryText.getText().toString();
            tbidtag = mTbIdText.getText().toString();

            // Both the displayed text and the numeric code must be set; the text alone does not
            // pass.
            if (TextUtils.isEmpty(sexy_string) || sexy == 0) {
                Util.displayToastShort(getBaseContext(), "请填写性别");
                return;
            }
            if (TextUtils.isEmpty(age_string) || TextUtils.isEmpty(birth)) {
                Util.displayToastShort(getBaseContext(), "请填写年龄");
                return;
            }
            if (TextUtils.isEmpty(credit_string)) {
                Util.displayToastShort(getBaseContext(), "请填写信誉等级");
                return;
            }
            // The order number needs both the field text and the tbid value returned by the
            // picker.
            if (TextUtils.isEmpty(tbidtag) || TextUtils.isEmpty(tbid)) {
                Util.displayToastShort(getBaseContext(), "请填写订单编号");
                return;
            }

            if (TextUtils.isEmpty(selectCategory) || TextUtils.isEmpty(category)) {
                Util.displayToastShort(getBaseContext(), "请选择购物类目");
                return;
            }
        }
        if (mPlat == 3) {//京东平台
            if (tbuser.matches("^[1]([0-9][0-9])[0-9]{8}$") || tbuser.matches("^[\\w_-]+@[\\w_-]+(\\.[\\w_-]+)+")) {
                Util.displayToastShort(getBaseContext(), "请输入正确的京东用户名（非手机号码、非邮箱地址）");
                return;
            }
            age_string = mAgeText.getText().toString();
            credit_string = mCreditText.getText().toString();
            sexy_string = mSexyText.getText().toString();
            if (TextUtils.isEmpty(sexy_string) || sexy == 0) {
                Util.displayToastShort(getBaseContext(), "请填写性别");
                return;
            }
            if (TextUtils.isEmpty(age_string) || TextUtils.isEmpty(birth)) {
                Util.displayToastShort(getBaseContext(), "请填写年龄");
                return;
            }
            if (TextUtils.isEmpty(credit_string)) {
                Util.displayToastShort(getBaseContext(), "请填写账号等级");
                return;
            }
        }
        // The screenshot list has not arrived yet, so another fetch starts and this attempt stops.
        if (!mImgListLoaded) {
            Util.displayToastShort(getApplicationContext(), "请稍后再试");
            getImgList();
            return;
        }
        //图片必须传
        for (int i = 0; i < imgData.size(); i++) {
            BimgData data = imgData.get(i);
            if (TextUtils.isEmpty(data.getPicUrl())) {
                Util.displayToastShort(getApplicationContext(), "请先上传截图");
                return;
            } else {
                // 图片地址附加图片名参数
                if (!data.getPicUrl().contains("picname")) {
                    // A URL u.jpg in slot p1 becomes u.jpg?picname=p1. The contains check keeps a
                    // second submission from appending it again, because the change is stored back
                    // in the slot.
                    data.setPicUrl(data.getPicUrl() + "?picname=" + data.getPicname());
                }
            }
            if (i != (imgData.size() - 1)) {
                imgAllUrl += data.getPicUrl() + ",";
            } else {
                imgAllUrl += data.getPicUrl();
            }
        }
        Log.e("allUrl", imgAllUrl);
        // Only an existing binding is compared with its earlier values, because mOldSb is built
        // only in that case.
        if (!mIsfromnew) {
            mNewSb = new StringBuilder();
            mNewSb.append(tbuser).append(cname).append(fprovince).append(fcity).append(fcounty).append(address).append(tel).append(imgAllUrl);
            if (mPlat == 1) {
                mNewSb.append(age_string).append(sexy_string).append(credit_string).append(tbidtag).append(selectCategory);
            }
            if (mPlat == 3) {
                mNewSb.append(age_string).append(sexy_string).append(credit_string);
            }
            Log.e("SB", mNewSb.toString() + "\n" + mOldSb.toString());
            if (mNewSb.toString().equals(mOldSb.toString())) {
                Util.displayToastShort(getApplicationContext(), "请勿重复提交");
                return;
            }
        }
        // Platform 1 must first confirm in a dialog. This method returns at once, and Commit runs
        // from the dialog's enter button with the stored tbid and category codes, not the display
        // text.
        if (mPlat == 1) {
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.alert_picklistconfirm, null);
            TextView msgView = (TextView) view.findViewById(R.id.msg);
            msgView.setText("请确定你需要绑定的淘宝账号不是卖家号，否则天天试一律不予通过。");
            TextView textView = (TextView) view.findViewById(R.id.text);
            textView.setText("");

            final AlertDialog alert = new AlertDialog.Builder(this).create();

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.btn_enter) {
                        alert.dismiss();
                        Commit(mView, tbuser, cname, fprovince, fcity, fcounty, address, tel, tbid, category);
                    } else {
                        alert.dismiss();
                    }

                }
            };
            Button openBtn = (Button) view.findViewById(R.id.btn_enter);
            openBtn.setText("确定");
            openBtn.setOnClickListener(listener);
            Button laterBtn = (Button) view.findViewById(R.id.btn_cancel);
            laterBtn.setText("取消");
            laterBtn.setOnClickListener(listener);
            alert.setView(view, 0, 0, 0, 0);
            alert.show();
            return;
        }
        // Platform 3 submits at once, without order number or category.
        if (mPlat == 3) {
            CommitToJD(mView, tbuser, cname, fprovince, fcity, fcounty, address, tel);
            return;
        }
        // Any other platform submits at once with whatever tbid and category hold, which may be
        // null.
        Commit(mView, tbuser, cname, fprovince, fcity, fcounty, address, tel, tbid, category);
    }

    /**
     * The save button is disabled while the request is pending and is re-enabled only on failure,
     * because success closes the screen. sexy and credit are sent as strings, so an unset value is
     * sent as "0".
     */
    private void Commit(final View mView, String tbuser, String cname, String fprovince, String fcity, String fcounty, String address, String tel, String tbidtag, String category) {
        showDialog("操作中", "请耐心等待...");
        mView.setEnabled(false);
        OkHttpNetManager.getInstance().requestBuyerupdate(mOldid, mPlat, tbuser, cname, fprovince, fcity, fcounty, address, tel, imgAllUrl, String.valueOf(sexy)
                , birth, String.valueOf(credit), tbidtag, category, new StringCallback() {
                    @Override
                    public void onResponse(String s) {
                        dismissDialog();
                        BaseResult result = JSON.parseObject(s, BaseResult.class);
                        if (result.isSuccess()) {
                            // 发送绑定状态广播
                            Intent intent = new Intent("event_binding_change");
                            sendBroadcast(intent);
                            Util.displayToastShort(getApplicationContext(), "提交成功");
                            onBackPressed();
                        } else {
                            mView.setEnabled(true);
                            onHttpError(result);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissDialog();
                        mView.setEnabled(true);
                        onHeepException(e);
                    }
                });
    }

    /**
     * Same request and result handling as Commit, but with empty strings for the order number and
     * category.
     */
    private void CommitToJD(final View mView, String tbuser, String cname, String fprovince, String fcity, String fcounty, String address, String tel) {
        showDialog("操作中", "请耐心等待...");
        mView.setEnabled(false);
        OkHttpNetManager.getInstance().requestBuyerupdate(mOldid, mPlat, tbuser, cname, fprovince, fcity, fcounty, address, tel, imgAllUrl,
                String.valueOf(sexy), birth, String.valueOf(credit), "", "", new StringCallback() {
                    @Override
                    public void onResponse(String s) {
                        dismissDialog();
                        BaseResult result = JSON.parseObject(s, BaseResult.class);
                        if (result.isSuccess()) {
                            // 发送绑定状态广播
                            Intent intent = new Intent("event_binding_change");
                            sendBroadcast(intent);
                            Util.displayToastShort(getApplicationContext(), "提交成功");
                            onBackPressed();
                        } else {
                            mView.setEnabled(true);
                            onHttpError(result);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissDialog();
                        mView.setEnabled(true);
                        onHeepException(e);
                    }
                });
    }

    /**
     * The slot index is used as the request code, so onActivityResult's default branch knows which
     * slot to fill. This works only while slot indexes differ from 101 to 105.
     */
    private void pickOnePhoto(int position) {
        Intent localIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        localIntent.setType("image/*");
        Log.e("position", position + "");
        Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
        startActivityForResult(localIntent2, position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled pick, are ignored and leave every
        // field unchanged.
        String temppath = "";
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    String sexyName = data.getStringExtra("itemString");
                    // The position defaults to 0 when missing. An empty item string leaves both
                    // the text and the code unchanged.
                    int sexyPosition = data.getIntExtra("position", 0);
                    if (!TextUtils.isEmpty(sexyName)) {
                        mSexyText.setText(sexyName);
                        sexy = sexyPosition + 1;
                    }
                    break;
                case 102:
                    String birthString = data.getStringExtra("birth");
                    String age = data.getStringExtra("age");
                    // The age text and birth are updated together, and only when an age string
                    // comes back.
                    if (!TextUtils.isEmpty(age)) {
                        mAgeText.setText(age);
                        birth = birthString;
                    }
                    break;
                case 103:
                    String creditString = data.getStringExtra("itemString");
                    int creditPosition = data.getIntExtra("position", 0);
                    if (!TextUtils.isEmpty(creditString)) {
                        mCreditText.setText(creditString);
                        credit = creditPosition + 1;
                    }
                    break;
                case 104:
                    String id = data.getStringExtra("tbid");
                    if (!TextUtils.isEmpty(id)) {
                        mTbIdText.setText(id);
                        tbid = id;
                    }
                    break;
                case 105:
                    String categoryString = data.getStringExtra("categoryString");
                    String categoryData = data.getStringExtra("category");
                    if (!TextUtils.isEmpty(categoryString)) {
                        mCategoryText.setText(categoryString);
                        // The category codes are kept for submission; the display text is kept
                        // separately for the field.
                        category = categoryData;
                    }
                    break;
                // Any unlisted request code is a grid slot from pickOnePhoto. The picked image is
                // scaled to fit 640x640, saved as JPEG at quality 60 to valdavan/<slot>.jpg on
                // external storage, then uploaded; slot 2, for example, becomes
                // .../valdavan/2.jpg. An exception is only printed, and the slot keeps its
                // previous state.
                default:
                    int postion = requestCode;
                    temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/valdavan/%d.jpg", requestCode);
                    Bitmap bitmap = null;
                    Uri selectedImageUri = data.getData();
                    if (selectedImageUri != null) {
                        try {
                            // The content Uri is resolved to a file path before resizing; a null
                            // Uri skips the slot entirely.
                            String path = Util.getFilePathByUri(this.getContentResolver(), selectedImageUri);
                            bitmap = Util.resizeBitmap(path, 640, 640);
                            Util.bitmapToFile(bitmap, temppath, 60);
                            uploadImg(postion, temppath, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
            }
        }
    }

    /**
     * The file saved for this slot is uploaded under the key userid-millis.jpg; for example, user
     * 42 at time 123456 gives 42-123456.jpg. The upload code is 1 while pending, 3 on success and
     * 2 on failure, and on success picUrl becomes getVisite() plus the key.
     */
    public void uploadImg(final int position, String path, ArrayList<ImageData> selImgs) {
        String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/valdavan/%d.jpg", position);
        String xwcId = mApplication.getAccountData("key_userid");
        String timeStamp = String.valueOf(System.currentTimeMillis());
        final String root = String.format("%s-%s", xwcId, timeStamp) + ".jpg";    //file name
        final String uptoken = upTokenHelper.getUpToken();

        // The slot is marked pending before the upload starts, so the grid can show progress. This
        // needs the adapter that getImgList creates.
        imgData.get(position).setUploadCode(1);
        adapter.notifyDataSetChanged();
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(temppath, root, uptoken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String arg0,
                                         ResponseInfo info, JSONObject result) {
                        // Only a successful upload sets picUrl, and that is what lets
                        // requestBindBuyer count the slot as filled.
                        if (info.isOK()) {
                            imgData.get(position).setUploadCode(3);
                            final String uploadPath = upTokenHelper.getVisite() + root;

                            imgData.get(position).setPicUrl(uploadPath);
                            adapter.notifyDataSetChanged();
                        } else {
                            imgData.get(position).setUploadCode(2);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.et_city) {
            selectCity();
        } else if (v.getId() == R.id.et_sexy) {
            selectSexy(101);
        } else if (v.getId() == R.id.et_age) {
            startSelectAgeActivity(102);
        } else if (v.getId() == R.id.et_credit) {
            selectCredit(103);
        } else if (v.getId() == R.id.et_tbid) {
            startSelectTbidActivity(104);
        } else if (v.getId() == R.id.et_category) {
            startSelectCategoryActivity(105);
        } else if (v.getId() == R.id.tv_total_note) {
            Intent intent = new Intent(getApplicationContext(),
                    WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            HashMap<String, String> params = OkHttpNetManager.getInstance().getLoginParams();
            params.put("type", String.valueOf(mPlat));
            String url = OkHttpNetManager.getInstance().logrequest(ApiConstant.BUYERBINDRULE, params);
            intent.putExtra("url", url);
            intent.putExtra("title", "注意事项");
            startActivity(intent);
        } else if (v.getId() == R.id.btn_exp) {
            Intent intent = new Intent(getApplicationContext(),
                    WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String url;
            url = getBindExample(mPlat);
            intent.putExtra("url", url);
            intent.putExtra("title", "绑定账号示例");
            startActivity(intent);

        } else if (v.getId() == R.id.btn_save) {
            // Same condition as the locked state in onCreate: an existing binding with status 0 or
            // image status 1 can only be cancelled.
            if (!mIsfromnew && (mStatus == 0 || mImgStatus == 1)) {
                askCancelBindBuyer();
            } else {
                requestBindBuyer(v);
            }
        }
    }

    /**
     * Maps platform codes 1 to 4 to their example page; any other code falls back to the platform
     * 1 page.
     */
    private String getBindExample(int plat) {
        String url;
        switch (plat) {
            case 1:// tb
                url = ApiConstant.BIND_TB_BUYERUSER_URL;
                break;
            case 2:// mls
                url = ApiConstant.BIND_MLS_BUYERUSER_URL;
                break;
            case 3:// jd
                url = ApiConstant.BIND_JD_BUYERUSER_URL;
                break;
            case 4:// mgj
                url = ApiConstant.BIND_MGJ_BUYERUSER_URL;
                break;
            default:// default
                url = ApiConstant.BIND_TB_BUYERUSER_URL;
                break;
        }
        return url;
    }

    /**
     * The current birth is passed, when set, so the age picker can start from it; its result
     * returns under code 102.
     */
    private void startSelectAgeActivity(int viewId) {
        Intent intent = new Intent(getApplicationContext(), SelectAgeActivity.class);
        if (birth != null) {
            intent.putExtra("birth", birth);
        }
        startActivityForResult(intent, viewId);
    }


    /**
     * Turns comma-separated category codes into display names joined by "/". Code n maps to
     * arrays[n-1], and code 100 maps to the last entry. For example, "2,100" with a ten-entry
     * array gives arrays[1] + "/" + arrays[9]. A parse or index error stops the loop and returns
     * the names built so far.
     */
    public String getSelectCategoryString(String categoryIndex) {
        if (TextUtils.isEmpty(categoryIndex)) {
            return "";
        } else {
            String arrays[] = getResources().getStringArray(R.array.arrays_tb_category);
            String userCategoryArrays[] = categoryIndex.split(",");
            StringBuilder stringBuilder = new StringBuilder();
            try {
                for (int i = 0; i < userCategoryArrays.length; i++) {
                    int userCategory = Integer.valueOf(userCategoryArrays[i]);
                    int index;
                    if (userCategory == 100) {
                        index = arrays.length - 1;
                    } else {
                        index = userCategory - 1;
                    }
                    if (i != userCategoryArrays.length - 1) {
                        stringBuilder.append(arrays[index]).append("/");
                    } else {
                        stringBuilder.append(arrays[index]);
                    }
                }
            } catch (Exception e) {
            }
            return stringBuilder.toString();
        }
    }

    /**
     * 获取平台对应的展示图片
     */
    private void getImgList() {
        String plat = "";
        switch (mPlat) {
            case 1:// tb
                plat = "tb";
                break;
            case 2:// mls
                plat = "mls";
                break;
            case 3:// jd
                plat = "jd";
                break;
            case 4:// mgj
                plat = "mgj";
                break;
            default:
                break;
        }
        OkHttpNetManager.getInstance().requestBindBuyerImg(plat, "1", new StringCallback() {
            @Override
            public void onResponse(String s) {
                Log.e("s", s);
                // Replaces the list set up in onCreate, so any earlier per-slot state is dropped
                // on each successful response.
                imgData = JSON.parseObject(s, BindBuyerImageData.class).getData();
                mImgListLoaded = true;
                if (!Util.isEmptyOrNull(audit_img)) {
                    try {
                        // A leading comma is removed, so ",a,b" becomes "a,b" before splitting.
                        if (audit_img.startsWith(",")) {
                            audit_img = audit_img.substring(1);
                        }
                        // With several stored URLs, each URL first goes to every slot whose
                        // picname it contains. Any slot still empty is then filled by position
                        // from the split array.
                        if (audit_img.contains(",") && imgData.size() > 0) {
                            String tb_url[] = audit_img.split(",");
                            for (int i = 0; i < tb_url.length; i++) {
                                Log.e("audit_img", tb_url[i]);
                                for (BimgData img : imgData) {
                                    if (tb_url[i].contains(img.getPicname())) {
                                        img.setPicUrl(tb_url[i]);
                                    }
                                }
                            }
                            for (int i = 0; i < imgData.size(); i++) {
                                if (TextUtils.isEmpty(imgData.get(i).getPicUrl()) && !TextUtils.isEmpty(tb_url[i])) {
                                    imgData.get(i).setPicUrl(tb_url[i]);
                                } else if (TextUtils.isEmpty(imgData.get(i).getPicUrl()) && TextUtils.isEmpty(tb_url[i])) {
                                    imgData.remove(i);
                                }
                            }
                        } else {
                            // A single stored URL without a comma goes to the first slot, when there is one.
                            if (!TextUtils.isEmpty(audit_img) && imgData.size() > 0) {
                                imgData.get(0).setPicUrl(audit_img);
                            }
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                // A new adapter is built on each successful response. The grid clicks and
                // uploadImg use it and the same imgData list.
                adapter = new BindBuyerImgAdapter(BindBuyerDetailActivity.this, imgData);
                gridView.setAdapter(adapter);
            }

            @Override
            public void onError(Call call, Exception e) {
                // On failure no adapter is set and mImgListLoaded stays false, so requestBindBuyer
                // will fetch again.
                onHeepException(e);
            }
        });
    }

}
