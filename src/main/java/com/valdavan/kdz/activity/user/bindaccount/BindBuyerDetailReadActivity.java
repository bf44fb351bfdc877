/*
 * Shows one bound buyer account read-only: the "data" extra is parsed into a BuyerData, and
 * initView fills the profile, status and address views in one of three ways chosen by the platform
 * code. getImgList then fetches that platform's image slots from the server and pairs them with
 * the comma-separated audit_img URLs to fill the image grid. The fields audit_img, imgData,
 * mAllImgMap and mAllImgUris are shared by onCreate, initView and the network callback, and
 * initView's first viewer list is replaced once the response arrives. Status rows and the address
 * button open other screens keyed by the buyer's id or full data.
 */
package com.valdavan.kdz.activity.user.bindaccount;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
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
import com.valdavan.kdz.activity.user.ChangeAddressActivity;
import com.valdavan.kdz.adapter.BindBuyerImgAdapter;
import com.valdavan.kdz.data.BimgData;
import com.valdavan.kdz.data.BindBuyerImageData;
import com.valdavan.kdz.data.BuyerData;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.NoScrollGridView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

public class BindBuyerDetailReadActivity extends BaseActivity {
    private TextView mSexyText, mAgeText, mCreditText, mBuyerNameText, mStatusText, mPersonText,
            mMobileText, mAdressText, mTvCreditTitle, mTvStatusJdStatus, mHbStatusView;
    private RelativeLayout mHbLayout, mTbIdLayout, mCategoryLayout, mJdBlankNoteLayout;
    private ImageView mIconView, mArrowView, mJdArrowView, mTbIdArrowView, mCategoryArrowView;
    private LinearLayout mPickNumLayout, mAttrLayout;
    private TextView mTbIdView, mCategoryView;
    private Button mChangeAddressButton;
    private BuyerData data;
    /**
     * Read from the "plat" extra. Here 1 selects the fullest layout and 3 the layout with the
     * jd_status row. Any other value hides the pick-count and attribute sections. getImgList maps
     * codes 1 to 4 onto the request strings "tb", "mls", "jd" and "mgj".
     */
    private int plat = 1;
    /**
     * Copied from data.getHb_status(). Platform 1 reacts to the values 1, 2 and 3, and platform 3
     * reacts to 33, 4, 2, 3 and 1.
     */
    private int hbStatus;
    /**
     * Copied from getRecaddr_status(). A value of 0 means the address button shows the change
     * label and asks for confirmation first. Any other value shows the revoke label and opens the
     * address screen directly.
     */
    private int addressStatus;
    /**
     * Holds the comma-separated audit image URLs. After a successful parse it is never null, and
     * one leading comma has been removed.
     */
    private String audit_img = "";
    private String allImaUrls = "";

    private NoScrollGridView gridView;
    private BindBuyerImgAdapter adapter;
    /**
     * Starts as an empty list and is replaced by the parsed server list in onResponse, which then
     * hands it to the grid adapter.
     */
    private List<BimgData> imgData;

    /**
     * Keys run from 0 to n-1, each mapped to a label "图片" plus (key+1). The grid click handler
     * opens the viewer only when this map and mAllImgUris have the same size.
     */
    private HashMap<Integer, ImgData> mAllImgMap;
    String[] mAllImgUris;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgData = new ArrayList<>();
        setContentView(R.layout.activity_bind_buyer_detail_read);
        gridView = (NoScrollGridView) findViewById(R.id.grid_img);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("账号详情");
        mSexyText = (TextView) findViewById(R.id.tv_sexy);
        mAgeText = (TextView) findViewById(R.id.tv_age);
        mCreditText = (TextView) findViewById(R.id.tv_credit);
        mBuyerNameText = (TextView) findViewById(R.id.tv_buyer_name);
        mStatusText = (TextView) findViewById(R.id.tv_buyer_status);

        mPersonText = (TextView) findViewById(R.id.tv_person);
        mMobileText = (TextView) findViewById(R.id.tv_mobile);
        mAdressText = (TextView) findViewById(R.id.tv_address);

        mTvCreditTitle = (TextView) findViewById(R.id.tv_credit_title);
        mTvStatusJdStatus = (TextView) findViewById(R.id.tv_status_jd_status);

        mIconView = (ImageView) findViewById(R.id.iv_icon);
        mHbStatusView = (TextView) findViewById(R.id.tv_status_hb);
        mHbLayout = (RelativeLayout) findViewById(R.id.rl_hb);
        mArrowView = (ImageView) findViewById(R.id.ib_arrow);
        mJdArrowView = (ImageView) findViewById(R.id.ib_arrow_jd_status);
        mHbLayout.setOnClickListener(this);
        mTbIdLayout = (RelativeLayout) findViewById(R.id.rl_tbid);
        mTbIdLayout.setOnClickListener(this);
        mCategoryLayout = (RelativeLayout) findViewById(R.id.rl_category);
        mCategoryLayout.setOnClickListener(this);
        mJdBlankNoteLayout = (RelativeLayout) findViewById(R.id.jd_status);
        mJdBlankNoteLayout.setOnClickListener(this);
        mPickNumLayout = (LinearLayout) findViewById(R.id.lin_picknum);
        mChangeAddressButton = (Button) findViewById(R.id.btn_change_address);
        mChangeAddressButton.setOnClickListener(this);
        mAttrLayout = (LinearLayout) findViewById(R.id.rl_attr);
        mTbIdView = (TextView) findViewById(R.id.tv_status_tbid);
        mCategoryView = (TextView) findViewById(R.id.tv_status_category);
        mTbIdArrowView = (ImageView) findViewById(R.id.ib_arrow_tbid);
        mCategoryArrowView = (ImageView) findViewById(R.id.ib_arrow_category);

        // Defaults to 1 when the extra is missing, so the fullest layout is used.
        plat = getIntent().getIntExtra("plat", 1);
        String dataString = getIntent().getStringExtra("data");
        // With missing or empty JSON, the activity shows "请重试" and finishes before initView, so no
        // view reads a null data.
        if (TextUtils.isEmpty(dataString)) {
            Util.displayToastShort(getApplicationContext(), "请重试");
            finish();
            return;
        }
        try {
            // A parse failure, or a null result that makes the getter calls below throw, is
            // caught, and the activity finishes the same way as for empty input.
            data = JSON.parseObject(dataString, BuyerData.class);
            hbStatus = data.getHb_status();
            addressStatus = data.getRecaddr_status();
            // replaceFirst with "^," strips at most one leading comma, so ",a,b" becomes "a,b" and
            // ",,a" becomes ",a".
            audit_img = data.getAudit_img() == null ? "" : data.getAudit_img().replaceFirst("^,", "");
        } catch (Exception e) {
            Util.displayToastShort(getApplicationContext(), "请重试");
            finish();
            return;
        }

        initView();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap does nothing unless both viewer lists exist, are non-empty and have equal
                // length. The tapped position is passed as the viewer's starting index.
                if (null != mAllImgMap && !mAllImgMap.isEmpty() && null != mAllImgUris
                        && mAllImgUris.length != 0 && mAllImgMap.size() == mAllImgUris.length) {
                    Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                    intent.putExtra("currentPositionId", position);
                    intent.putExtra("imgdatas", mAllImgMap);
                    intent.putExtra("urls", mAllImgUris);
                    intent.putExtra("canchangeimg", false);
                    startActivity(intent);
                }
            }
        });

        // getImgList must run after audit_img is set, because its response handler matches server
        // image names against it; initView builds the viewer's list from it too.
        Log.e("auditImg", "" + audit_img);
        getImgList();
    }

    private void initView() {
        // The header icon comes from TaskDataUtil and is chosen by the platform code.
        mIconView.setImageDrawable(TaskDataUtil.getPlatDrawableBindBuyer(plat));
        mChangeAddressButton.setVisibility(View.VISIBLE);
        if (plat == 1) {
            mPickNumLayout.setVisibility(View.VISIBLE);
            TextView dayView = (TextView) findViewById(R.id.tv_daynum);
            dayView.setText(String.valueOf(data.getDaynum()));
            TextView weekView = (TextView) findViewById(R.id.tv_weeknum);
            weekView.setText(String.valueOf(data.getWeeknum()));
            TextView monthView = (TextView) findViewById(R.id.tv_monthnum);
            monthView.setText(String.valueOf(data.getMouthnum()));
            mAttrLayout.setVisibility(View.VISIBLE);
            String sexy;
            // Only a sex of 1 shows 男. Every other value, including 0, shows 女.
            if (data.getSex() == 1) {
                sexy = "男";
            } else {
                sexy = "女";
            }
            mSexyText.setText(sexy);
            mAgeText.setText(String.valueOf(data.getAge()));
            String[] items = getResources().getStringArray(R.array.buyer_credit);
            // tblevel is 1-based into buyer_credit, so level 1 shows items[0]. A level of 0 also
            // shows items[0], as in the JD branch, and one past the array length throws here.
            mCreditText.setText(items[Math.max(data.getTblevel(), 1) - 1]);
            // Values 1 and 3 keep the row clickable with its arrow shown, so onClick can open
            // BindBuyerDetailHBActivity. Value 2 hides the arrow and disables the row. Any other
            // value leaves the row as the layout defines it.
            if (hbStatus == 1) {
                mHbStatusView.setText("审核中");
                mHbStatusView.setTextColor(getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
                mArrowView.setVisibility(View.VISIBLE);
                mHbLayout.setClickable(true);
            } else if (hbStatus == 2) {
                mHbStatusView.setText("审核通过");
                mArrowView.setVisibility(View.GONE);
                mHbStatusView.setTextColor(getResources().getColor(R.color.textcolor_verifed_item_bindbuyer));
                mHbLayout.setClickable(false);
            } else if (hbStatus == 3) {
                mHbStatusView.setText("未通过");
                mArrowView.setVisibility(View.VISIBLE);
                mHbStatusView.setTextColor(getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
                mHbLayout.setClickable(true);
            }
            String historyId = data.getTbhisorderid();
            // An empty order id leaves the row clickable so the id screen can be opened. A filled
            // id is shown as text and the row is locked.
            if (TextUtils.isEmpty(historyId)) {
                mTbIdView.setText("未填写");
                mTbIdArrowView.setVisibility(View.VISIBLE);
                mTbIdLayout.setClickable(true);
            } else {
                mTbIdView.setText(historyId);
                mTbIdArrowView.setVisibility(View.GONE);
                mTbIdLayout.setClickable(false);
            }
            String category = data.getTbcategory();
            if (TextUtils.isEmpty(category)) {
                mCategoryView.setText("未选择");
                mCategoryArrowView.setVisibility(View.VISIBLE);
                mCategoryLayout.setClickable(true);
            } else {
                // Category codes are 1-based indexes into arrays_tb_category, and code 100 maps to
                // the last entry. For example, "2,100" with a five-entry array gives items[1] +
                // "/" + items[4]. A non-numeric or out-of-range code throws, and the catch keeps
                // whatever text was built so far: "2,9" shows items[1] followed by "/".
                String[] categoryArrays = getResources().getStringArray(R.array.arrays_tb_category);
                String[] userCategoryArrays = category.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                try {
                    for (int i = 0; i < userCategoryArrays.length; i++) {
                        int userCategory = Integer.valueOf(userCategoryArrays[i]);
                        int index;
                        if (userCategory != 100) {
                            index = userCategory - 1;
                        } else {
                            index = categoryArrays.length - 1;
                        }

                        // A "/" separator goes after every name except the last.
                        if (i != userCategoryArrays.length - 1) {
                            stringBuilder.append(categoryArrays[index]).append("/");
                        } else {
                            stringBuilder.append(categoryArrays[index]);
                        }
                    }
                } catch (Exception e) {
                }
                mCategoryView.setText(stringBuilder.toString());
                mCategoryArrowView.setVisibility(View.GONE);
                mCategoryLayout.setClickable(false);
            }
        } else if (plat == 3) {
            mPickNumLayout.setVisibility(View.GONE);
            mAttrLayout.setVisibility(View.VISIBLE);
            mJdBlankNoteLayout.setVisibility(View.VISIBLE);
            mHbLayout.setVisibility(View.GONE);
            mTbIdLayout.setVisibility(View.GONE);
            mCategoryLayout.setVisibility(View.GONE);
            mTvCreditTitle.setText("等级");

            String status = data.getStatusString();
            mStatusText.setText(status);
            String s = data.getSex() == 1 ? "男" : "女";
            mSexyText.setText(s == null ? "男" : s);
            // An age of 0 is shown as 18. A level of 0 is treated as 1, so it reads
            // jd_buyer_credit[0].
            int age = (data.getAge() == 0) ? 18 : data.getAge();
            mAgeText.setText(String.valueOf(age));
            String[] items = getResources().getStringArray(R.array.jd_buyer_credit);
            int tb_level = (data.getTblevel() == 0) ? 1 : data.getTblevel();
            mCreditText.setText(items[tb_level - 1]);
            String statusString = data.getJdBTStatusString();
            mTvStatusJdStatus.setText(statusString);
            // Values 33, 2, 3 and 1 keep the jd_status row clickable with its arrow shown. Value 4
            // hides the arrow, greys the text and disables the row.
            if (hbStatus == 33) {
                mTvStatusJdStatus.setTextColor(getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
                mJdArrowView.setVisibility(View.VISIBLE);
                mJdBlankNoteLayout.setClickable(true);
            } else if (hbStatus == 4) {
                mJdArrowView.setVisibility(View.GONE);
                mTvStatusJdStatus.setTextColor(getResources().getColor(R.color.popwindow_gray_textcolor));
                mJdBlankNoteLayout.setClickable(false);
            } else if (hbStatus == 2) {
                mJdArrowView.setVisibility(View.VISIBLE);
                mTvStatusJdStatus.setTextColor(getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
                mJdBlankNoteLayout.setClickable(true);
            } else if (hbStatus == 3) {
                mTvStatusJdStatus.setTextColor(getResources().getColor(R.color.popwindow_gray_textcolor));
                SpannableStringBuilder ssb = new SpannableStringBuilder(statusString);
                // Characters 6 to 10 of the status string are coloured red (the end index 11 is
                // exclusive). setSpan needs the string to be at least 11 characters long.
                ssb.setSpan(new ForegroundColorSpan(Color.RED), 6, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvStatusJdStatus.setText(ssb);
                mJdArrowView.setVisibility(View.VISIBLE);
                mJdBlankNoteLayout.setClickable(true);
            } else if (hbStatus == 1) {
                mJdArrowView.setVisibility(View.VISIBLE);
                mTvStatusJdStatus.setTextColor(getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
                mJdBlankNoteLayout.setClickable(true);
            }
        } else {
            // Other platforms show only the name, status, contact and address parts.
            mPickNumLayout.setVisibility(View.GONE);
            mAttrLayout.setVisibility(View.GONE);
        }
        String buyerName = data.getTbuser();
        mBuyerNameText.setText(buyerName);
        String status = data.getStatusString();
        mStatusText.setText(status);
        String person;
        // The receiver name is preferred, and an empty one falls back to cname.
        if (TextUtils.isEmpty(data.getReceivename())) {
            person = data.getCname();
        } else {
            person = data.getReceivename();
        }
        mPersonText.setText(person);
        String mobile = data.getTel();
        mMobileText.setText(mobile);
        // The four parts are joined with no separator. String.format renders a null part as the
        // text "null".
        String address = String.format("%s%s%s%s",
                data.getProvince(),
                data.getCity(),
                data.getCounty(),
                data.getAddress());
        mAdressText.setText(address);
        setAddressButton();
        // The first viewer list is built straight from audit_img, one entry per comma-separated
        // part. Map and array sizes match by construction, so a tap works before the server reply
        // rebuilds both.
        mAllImgMap = new HashMap<>();
        ArrayList<String> list = new ArrayList<>();
        for (int j = 0; j < audit_img.split(",").length; j++) {
            mAllImgMap.put(j, new ImgData(j, "图片" + (j + 1), "查看"));
            list.add(audit_img.split(",")[j]);
        }
        if (!list.isEmpty()) {
            mAllImgUris = list.toArray(new String[list.size()]);
        }

    }

    /**
     * Status 0 gives the green change label. Any other value gives the orange revoke label.
     */
    private void setAddressButton() {
        if (addressStatus == 0) {
            mChangeAddressButton.setText("更换收货信息");
            mChangeAddressButton.setBackgroundResource(R.drawable.shape_green_corner);
        } else {
            mChangeAddressButton.setText("撤销信息修改");
            mChangeAddressButton.setBackgroundResource(R.drawable.shape_orange_corner);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The hb row sends hb_img as imgurl, while the jd_status row sends the raw audit_img. Both
        // send hb_status, the id, and data.getType() as plat rather than the intent's plat.
        if (v.getId() == R.id.rl_hb) {
            Intent intent = new Intent(getApplicationContext(), BindBuyerDetailHBActivity.class);
            intent.putExtra("imgurl", data.getHb_img());
            intent.putExtra("hb_status", data.getHb_status());
            intent.putExtra("id", data.getId());
            intent.putExtra("plat", data.getType());
            startActivity(intent);
        } else if (v.getId() == R.id.jd_status) {
            Intent intent = new Intent(getApplicationContext(), BindBuyerDetailHBActivity.class);
            intent.putExtra("hb_status", data.getHb_status());
            intent.putExtra("id", data.getId());
            intent.putExtra("imgurl", data.getAudit_img());
            intent.putExtra("plat", data.getType());
            startActivity(intent);
        } else if (v.getId() == R.id.rl_tbid) {
            Intent intent = new Intent(getApplicationContext(), ChooseTbAccountIDReadActivity.class);
            intent.putExtra("id", data.getId());
            startActivity(intent);
        } else if (v.getId() == R.id.rl_category) {
            Intent intent = new Intent(getApplicationContext(), ChooseTbAccountCategoryReadActivity.class);
            intent.putExtra("id", data.getId());
            intent.putExtra("buyer", data.getTbuser());
            startActivity(intent);
        } else if (v.getId() == R.id.btn_change_address) {
            // Status 0 goes through the confirmation dialog first. Any other status opens the
            // address screen immediately.
            if (addressStatus == 0) {
                showDialogGoChangeAddressActivity();
            } else {
                goChangeAddressActivity();
            }
        }
    }

    private void showDialogGoChangeAddressActivity() {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.alert_picklistconfirm, null);
        TextView titleView = (TextView) layout.findViewById(R.id.msg);
        titleView.setText("修改收货信息需要进行人工审核，审核期间只能接浏览任务，如需紧急处理可在工作时间联系在线客服。");
        TextView textView = (TextView) layout.findViewById(R.id.text);
        textView.setText("");
        // The dialog is created before the listener and declared final, so either button's handler
        // can dismiss it.
        final AlertDialog alert = new AlertDialog.Builder(BindBuyerDetailReadActivity.this).create();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btn_enter opens the address screen and then dismisses the dialog. Any other
                // button only dismisses it.
                if (v.getId() == R.id.btn_enter) {
                    goChangeAddressActivity();
                    alert.dismiss();
                } else {
                    alert.dismiss();
                }
            }
        };
        Button mYesButton = (Button) layout.findViewById(R.id.btn_enter);
        mYesButton.setOnClickListener(listener);
        Button cancelButton = (Button) layout.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(listener);
        // Zero spacing lets the inflated layout fill the dialog body.
        alert.setView(layout, 0, 0, 0, 0);
        alert.show();
    }

    private void goChangeAddressActivity() {
        Intent intent = new Intent(getApplicationContext(), ChangeAddressActivity.class);
        // The whole buyer is re-serialized under the same "data" key that this activity reads in
        // onCreate.
        intent.putExtra("data", JSON.toJSONString(data));
        startActivity(intent);
    }

    //加载后台图片地址
    private void getImgList() {
        // This local shadows the plat field. An unlisted code leaves the request string empty.
        String plat = "";
        switch (this.plat) {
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

        // The second argument is fixed at "1". onError does nothing, so on failure the grid never
        // gets an adapter and stays empty.
        OkHttpNetManager.getInstance().requestBindBuyerImg(plat, "1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(String s) {
                // The parsed list replaces imgData entirely, so the slots and their order come
                // from the server.
                imgData = JSON.parseObject(s, BindBuyerImageData.class).getData();
                // With no audit URLs, no matching is done, and the grid shows the server slots as
                // they arrived.
                if (!Util.isEmptyOrNull(audit_img)) {
                    try {
                        // This removes a second leading comma that survived onCreate's single
                        // strip, so ",,a" ends up as "a".
                        if (audit_img.startsWith(",")) {
                            audit_img = audit_img.substring(1);
                        }
                        // Several URLs go through name matching. A single URL, with no comma,
                        // skips matching and goes to the first slot in the else branch.
                        if (audit_img.contains(",") && imgData.size() > 0) {
                            final String[] tb_url = audit_img.split(",");
                            for (int i = 0; i < tb_url.length; i++) {
                                for (BimgData img : imgData) {
                                    // Matching is by substring: a URL containing a slot's picname
                                    // is assigned to that slot. A later URL that also matches
                                    // overwrites an earlier one.
                                    if (tb_url[i].contains(img.getPicname())) {
                                        img.setPicUrl(tb_url[i]);
                                    }
                                }
                            }
                            //返回的数组有HB_IMG,将hb_img图片单独设置
                            if (!TextUtils.isEmpty(data.getHb_img())) {
                                for (BimgData img : imgData) {
                                    if (img.getPicname().equals("tb_hb")) {
                                        img.setPicUrl(data.getHb_img());
                                    }
                                }
                            }

                            // This walks backwards over the first min(urls, slots) indexes so that
                            // removing an entry never shifts one not yet visited. For example, 3
                            // URLs and 5 slots visit 2, 1, 0. An unmatched slot takes the URL at
                            // its own index, or is removed if that URL is empty too.
                            for (int i = Math.min(tb_url.length, imgData.size()) - 1; i >= 0; i--) {
                                if (TextUtils.isEmpty(imgData.get(i).getPicUrl()) && TextUtils.isEmpty(tb_url[i])) {
                                    imgData.remove(i);
                                    continue;
                                }
                                if (TextUtils.isEmpty(imgData.get(i).getPicUrl()) && !TextUtils.isEmpty(tb_url[i])) {
                                    imgData.get(i).setPicUrl(tb_url[i]);
                                }
                            }
                            // Any slot still without a URL is dropped, including slots beyond the
                            // positional pass, so the grid shows only slots that have images.
                            Iterator<BimgData> iterator = imgData.iterator();
                            while (iterator.hasNext()) {
                                if (TextUtils.isEmpty(iterator.next().getPicUrl()))
                                    iterator.remove();
                            }
                        } else {
                            // A single URL fills slot 0. An empty server list makes get(0) throw,
                            // and that exception is caught below.
                            if (!TextUtils.isEmpty(audit_img))
                                imgData.get(0).setPicUrl(audit_img);
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                // The viewer list follows the grid order, so a tapped slot opens its own image.
                if (!Util.isEmptyOrNull(audit_img)) {
                    // The viewer lists are rebuilt from the final imgData in grid order. When
                    // audit_img is empty, the lists from initView are kept.
                    mAllImgMap = new HashMap<>();
                    mAllImgUris = new String[imgData.size()];
                    for (int j = 0; j < imgData.size(); j++) {
                        mAllImgMap.put(j, new ImgData(j, "图片" + (j + 1), "查看"));
                        mAllImgUris[j] = imgData.get(j).getPicUrl();
                    }
                }
                // A new adapter is built for each response over the final list, so the grid
                // reflects any removals made above.
                adapter = new BindBuyerImgAdapter(BindBuyerDetailReadActivity.this, imgData);
                gridView.setAdapter(adapter);
            }
        });
    }

}
