/*
 * Displays a single appeal and lets the user act on it. onCreate parses the appeal from the
 * "appeal" intent extra into mAppealData. updateView draws the status timeline, images and buttons
 * from that object, and onRefresh fetches the discussion thread. The thread response can change
 * the cancel state held in mAppealData and then redraw the view. Each action button opens a
 * confirm dialog that sends a request; a successful response updates mAppealData locally and sends
 * a broadcast, and onReceive handles those broadcast actions by refreshing or redrawing.
 * mAppealData is the shared state every method reads, so onCreate returns early when it is
 * missing.
 */
package com.valdavan.kdz.activity.appeal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.ViewPagerActivity;
import com.valdavan.kdz.data.AppealContentData;
import com.valdavan.kdz.data.AppealContentResult;
import com.valdavan.kdz.data.AppeallistNewData;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.ImgData;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sobot.chat.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Screen for one appeal. It also acts as the pull-to-refresh listener, so a swipe runs onRefresh
 * and reloads the discussion thread.
 */
public class AppealDetailActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener {

    /**
     * These three values match the getCancelorder() states that updateApplyCancelOrderBtn checks:
     * 0 offers to apply for cancellation, 1 means an application is pending, and any other value
     * hides the cancel area.
     */
    private static final int STATUS_CANCELORDER_APPLYED = 1;
    private static final int STATUS_CANCELORDER_CANCEL = 2;
    private static final int STATUS_CANCELORDER_UNAPPLY = 0;
    Button mActionOverButton;
    Button mAppealActionButton;
    TextView mDetail1View;
    TextView mDetail3View;
    ImageView mDot1View;
    ImageView mDot2View;
    ImageView mDot3View;
    TextView mLine1View;
    RelativeLayout mCancelLayout;
    LinearLayout mBottomLayout;
    Button mPlatJoinButton;
    Button mReplyButton;
    TextView mSortView;
    TextView mTime1View;
    TextView mTime3View;
    TextView mLine2View;
    /**
     * Comes from the "sort" extra and defaults to 1. A value of 1 selects the "started by me"
     * title, shows the end-appeal button and lets that button act. Any other value means the
     * appeal was received.
     */
    int mSort;
    TextView mTaskidView;
    TextView mQQView;
    ImageView mShopImg;
    ImageView mAppealImgView1;
    ImageView mAppealImgView2;
    /**
     * Filled by updateView from the comma-separated appeal image string and passed to
     * ViewPagerActivity. It stays null when the appeal has no image.
     */
    String[] mImgUrls;
    AppeallistNewData mAppealData;
    MySwipeRefreshLayout mRefreshLayout;
    LinearLayout mContentLayout;
    RelativeLayout mOtherConLayout;
    TextView tvCopy;
    /**
     * Set to 1 or 0 in onCreate. It selects the reason array and is appended to the order id to
     * form an account-data key, so order "A12" on a flow task gives the key "A121".
     */
    int isflow;
    private String[] mCancelAgreeReasonArray;
    /**
     * Index into mCancelAgreeReasonArray, taken from every discussion response. It is 0 until the
     * first response arrives and must be below the array length when showSureCancelOrderDialog
     * runs.
     */
    private int mCancelAgreeReason;
    /**
     * These listeners are built once and swapped onto mAppealActionButton by
     * updateApplyCancelOrderBtn. They must exist before the first updateView, otherwise the button
     * would get a null listener.
     */
    private View.OnClickListener mOrderCancelListener;
    private View.OnClickListener mOrderUnCancelListener;
    private View.OnClickListener mOrderAgreeCancelListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal_detail_new);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("申诉详情");

        String appealjson = getIntent().getStringExtra("appeal");
        if (appealjson != null) {
            // The task type decides whether this is a flow task, and that choice fixes both isflow
            // and the reason array for the rest of the activity.
            mAppealData = JSON.parseObject(appealjson, AppeallistNewData.class);
            if (TaskDataUtil.isFlowTask(mAppealData.getTask_type())) {
                isflow = 1;
                mCancelAgreeReasonArray = getResources().getStringArray(R.array.reason_cancel_task_seller_flow);
            } else {
                isflow = 0;
                mCancelAgreeReasonArray = getResources().getStringArray(R.array.reason_cancel_task_seller_pay);
            }
        }
        // When no appeal was passed, the screen closes. The return stops the view setup below from
        // running on null data.
        if (mAppealData == null) {
            Util.toastShortShow(getBaseContext(), "参数无效");
            onBackPressed();
            return;
        }
        mSort = getIntent().getIntExtra("sort", 1);
        mSortView = (TextView) findViewById(R.id.tv_title_appeal);

        mReplyButton = (Button) findViewById(R.id.btn_replyappeal);
        mReplyButton.setOnClickListener(this);
        // The reply and platform buttons stay disabled until updateView finds the appeal still
        // open.
        mReplyButton.setEnabled(false);
        mPlatJoinButton = (Button) findViewById(R.id.btn_platjoinappeal);
        mPlatJoinButton.setOnClickListener(this);
        mAppealActionButton = (Button) findViewById(R.id.btn_applycancelorder);
        // Runs before updateView so the listeners are ready when updateApplyCancelOrderBtn
        // attaches one.
        initAppealActionButtonListener();
        mTaskidView = (TextView) findViewById(R.id.tv_taskid);
        // Adds a coloured "[详情]" label after the order id. Tapping this view is handled in onClick
        // under tv_taskid and opens the task detail.
        mTaskidView.setText(Html.fromHtml(mAppealData.getOrderid() + "<font color='#0899d6'>[详情]<font/>"));
        mTaskidView.setOnClickListener(this);
        mQQView = (TextView) findViewById(R.id.tv_QQ);
        mQQView.setText(mAppealData.getQq());
        mShopImg = (ImageView) findViewById(R.id.img_shop);
        ImageLoader.getInstance().displayImage(mAppealData.getPic(), mShopImg,
                ImageLoadOptions.LOADING_OPTIONS);
        mDetail1View = (TextView) findViewById(R.id.tv_detail_status1);
        mDetail3View = (TextView) findViewById(R.id.tv_detail_status3);
        mTime1View = (TextView) findViewById(R.id.tv_detail_status1time);
        mTime3View = (TextView) findViewById(R.id.tv_detail_status3time);

        mDot1View = (ImageView) findViewById(R.id.iv_tsnricon_dd);
        mDot2View = (ImageView) findViewById(R.id.iv_xsclicon_dd);
        mDot3View = (ImageView) findViewById(R.id.iv_ywjicon_dd);
        mLine1View = (TextView) findViewById(R.id.tv_line_left1);
        mLine2View = (TextView) findViewById(R.id.tv_line_left2);
        mBottomLayout = (LinearLayout) findViewById(R.id.lin_bottombtn);
        mCancelLayout = (RelativeLayout) findViewById(R.id.rl_cancel);

        mActionOverButton = (Button) findViewById(R.id.btn_cancelappeal);
        mActionOverButton.setOnClickListener(this);
        mAppealImgView1 = (ImageView) findViewById(R.id.iv_appeal);
        mAppealImgView1.setOnClickListener(this);
        mAppealImgView2 = (ImageView) findViewById(R.id.iv_appeal2);
        mAppealImgView2.setOnClickListener(this);
        mOtherConLayout = (RelativeLayout) findViewById(R.id.rl_othercon);

        mRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipe_container);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mContentLayout = (LinearLayout) findViewById(R.id.rl_xscl);

        mPlatJoinButton.setEnabled(false);
        mReplyButton.setEnabled(false);
        tvCopy = (TextView) findViewById(R.id.tv_copy);
        tvCopy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears only when clipTextToBoard reports success.
                if (Util.clipTextToBoard(AppealDetailActivity.this, mAppealData.getOrderid())) {
                    ToastUtil.showToast(AppealDetailActivity.this,"订单号已复制成功");
                }
            }
        });
        // Draws the screen at once from the intent data. onRefresh then fetches the thread, which
        // may change the cancel state and redraw.
        updateView();
        onRefresh();
    }

    private void initAppealActionButtonListener() {
        mOrderCancelListener = new OnClickListener() {

            @Override
            public void onClick(View view) {
                Log.e("jsonoBJECT", JSONObject.toJSONString(mAppealData));
                // Opens the cancel-request screen with the order id and task type. This screen
                // changes its own state only through later broadcasts or refreshes.
                Intent intent = new Intent(getApplicationContext(), CancelTaskAppealActivity.class);
                intent.putExtra("taskId", mAppealData.getOrderid());
                intent.putExtra("tasktype", mAppealData.getTask_type());
                startActivity(intent);
            }
        };

        mOrderUnCancelListener = new OnClickListener() {

            @Override
            public void onClick(View view) {
                showUnCancelOrderDialog();
            }
        };

        mOrderAgreeCancelListener = new OnClickListener() {

            @Override
            public void onClick(View view) {
                showSureCancelOrderDialog();
            }
        };
    }

    /**
     * Redraws everything that depends on mAppealData. It is called again whenever the thread, a
     * broadcast or a request result changes that object, so every step sets both the on and off
     * state instead of assuming a fresh layout.
     */
    private void updateView() {
        if (mSort == 1) {
            mSortView.setText("我发起的申诉");
        } else {
            mSortView.setText("我收到的申诉");
        }
        // The cancel button is rebound first. The open-appeal branch below then sets mCancelLayout
        // visible again.
        updateApplyCancelOrderBtn();

        mDetail1View.setText("["+mAppealData.getAppealtype() + "]" + mAppealData.getAppealreason());
        String appealImgUri = mAppealData.getAppealimg();
        // With "u1,u2" both views are filled. With "u1," split drops the trailing empty part and
        // returns ["u1"], so reading index 1 throws and the catch shows only the first image. With
        // "u1,u2,u3" two images are shown but mImgUrls keeps all three.
        if (mAppealData.getAppealimg() != null && appealImgUri.length() > 0) {
            if (appealImgUri.contains(",")) {
                String[] appealImgUris = appealImgUri.split(",");
                try {
                    ImageLoader.getInstance().displayImage(appealImgUris[0], mAppealImgView1, ImageLoadOptions.LOADING_OPTIONS_NOCACHE);
                    ImageLoader.getInstance().displayImage(appealImgUris[1], mAppealImgView2, ImageLoadOptions.LOADING_OPTIONS_NOCACHE);
                    mImgUrls = appealImgUris;
                    mAppealImgView1.setVisibility(View.VISIBLE);
                    mAppealImgView2.setVisibility(View.VISIBLE);
                }catch (IndexOutOfBoundsException e){
                    ImageLoader.getInstance().displayImage(appealImgUris[0], mAppealImgView1, ImageLoadOptions.LOADING_OPTIONS_NOCACHE);
                    mImgUrls = appealImgUris;
                    mAppealImgView1.setVisibility(View.VISIBLE);
                }

            } else {
                ImageLoader.getInstance().displayImage(mAppealData.getAppealimg(), mAppealImgView1, ImageLoadOptions.LOADING_OPTIONS_NOCACHE);
                mImgUrls = new String[]{mAppealData.getAppealimg()};
                mAppealImgView1.setVisibility(View.VISIBLE);
            }
        }
        mTime1View.setText(mAppealData.getItime());
        // The first two timeline steps are always marked as reached. clearStatus then resets the
        // third step, and only a finished appeal marks it again.
        mDot1View.setImageDrawable(getResources().getDrawable(R.drawable.tsxq_yidaoda));
        mDot2View.setImageDrawable(getResources().getDrawable(R.drawable.tsxq_yidaoda));
        mLine1View.setBackgroundColor(getResources().getColor(R.color.label_blue));
        clearStatus();
        // Status 3 and status 2 are the two finished states, labelled revoked and ended. They hide
        // every action area and show the close time from getOctime. Any other status counts as
        // open.
        if (mAppealData.getStatus() == 3 || mAppealData.getStatus() == 2) {
            mBottomLayout.setVisibility(View.GONE);
            mCancelLayout.setVisibility(View.GONE);
            mOtherConLayout.setVisibility(View.GONE);
            if (mAppealData.getStatus() == 3)
                mDetail3View.setText("申诉结果：已撤销");
            else if (mAppealData.getStatus() == 2)
                mDetail3View.setText("申诉结果：已完结");
            mDot3View.setImageDrawable(getResources().getDrawable(R.drawable.tsxq_yidaoda));
            mLine2View.setBackgroundColor(getResources().getColor(R.color.label_blue));
            mTime3View.setText(mAppealData.getOctime());
        } else {
            mBottomLayout.setVisibility(View.VISIBLE);
            mCancelLayout.setVisibility(View.VISIBLE);
            // Only the party who started the appeal (mSort 1) may end it.
            if (mSort == 1) {
                mActionOverButton.setVisibility(View.VISIBLE);
            } else {
                mActionOverButton.setVisibility(View.GONE);
            }
            mReplyButton.setEnabled(true);
            // Platform help can be requested only while getPlatjoin() is 0. Otherwise the button
            // is shown disabled with the joined label.
            if (mAppealData.getPlatjoin() == 0) {
                mPlatJoinButton.setEnabled(true);
                mPlatJoinButton.setText("申请平台介入");
            } else {
                mPlatJoinButton.setEnabled(false);
                mPlatJoinButton.setText("平台已介入");
            }
        }

    }

    /**
     * Loads the thread for this order. Both callback paths stop the refresh spinner. On success
     * the server reason index is stored before rendering. A successful result with null data goes
     * to onHttpError, while an unsuccessful result changes nothing on screen apart from the
     * spinner.
     */
    private void getDiscussContent() {
        OkHttpNetManager.getInstance().requestAppealContent(mAppealData.getOrderid(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onHeepException(e);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String s) {
                mRefreshLayout.setRefreshing(false);
                AppealContentResult result = JSON.parseObject(s, AppealContentResult.class);
                if (result.isSuccess()) {
                    List<AppealContentData> data = result.getData();
                    mCancelAgreeReason = result.getReason();
                    if (data != null) {
                        updateContentView(data);
                    } else {
                        onHttpError(result);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the thread from scratch on every call. Rendering starts at index 1, so the first
     * entry is never shown, and a list of size 0 or 1 leaves the area empty.
     */
    private void updateContentView(List<AppealContentData> data) {
        mContentLayout.removeAllViews();
        for (int i = 1; i < data.size(); i++) {
            AppealContentData appealData = data.get(i);
            LinearLayout appealContent = (LinearLayout) getLayoutInflater().inflate(R.layout.view_appealcontent, null);
            TextView tView = (TextView) appealContent.findViewById(R.id.tv_time);
            tView.setText(appealData.getItime());
            TextView contentView = (TextView) appealContent.findViewById(R.id.tv_content);
            String userid = String.valueOf(appealData.getUserid());
            String username = "";
            // Role 1 is labelled as the appellant in blue and role 2 as the respondent in orange.
            // Any other role is labelled as the platform. The "[用户]" suffix is added when the
            // entry's userid equals the account value stored under key_userid.
            if (appealData.getRole()==1) {
                if(mApplication.getAccountData("key_userid").equals(String.valueOf(appealData.getUserid()))){
                    username = "<font color='#009bdf'>申诉人[用户]:</font>";
                }else {
                    username = "<font color='#009bdf'>申诉人:</font>";
                }
            }
            else if(appealData.getRole()==2) {
                if(mApplication.getAccountData("key_userid").equals(String.valueOf(appealData.getUserid()))){
                    username = "<font color='#ff5722'>被申诉人[用户]:</font>";
                }else {
                    username = "<font color='#ff5722'>被申诉人:</font>";
                }
            }
            else {
                username = "<font color='#009688'>平台:</font>";
            }
            StringBuilder builder = new StringBuilder(username);
            if (userid.equals(mApplication.getAccountData("key_userid")))
                builder.append(appealData.getContent());
            else
                builder.append(appealData.getContent());

            contentView.setText(Html.fromHtml(builder.toString()));
            // Copies a non-zero cancel state from an entry into mAppealData when it differs from
            // the current value. For entries with cancel states 1 and then 2, the first entry sets
            // 1, records its user as the applicant and redraws. The second entry sets 2, removes
            // the stored order key, sets status 3 and redraws again, so the last differing entry
            // wins.
            if (appealData.getCancelorder()!=0 && mAppealData.getCancelorder() != appealData.getCancelorder()) {
                mAppealData.setCancelorder(appealData.getCancelorder());
                if (appealData.getCancelorder()==0) {
                    mAppealData.setApplycanceluser("0");
                }else if(appealData.getCancelorder()==1){
                    mAppealData.setApplycanceluser(appealData.getUserid());
                }else if(appealData.getCancelorder()==2){
                    if (mApplication.hasAccountData(""+mAppealData.getOrderid()+isflow)) {
                        mApplication.removeAccountData(""+mAppealData.getOrderid()+isflow);
                    }
                    mAppealData.setApplycanceluser(mApplication.getAccountData("key_userid"));
                    mAppealData.setStatus(3);
                }
                updateView();
            }
            mContentLayout.addView(appealContent);
        }
    }
    /**
     * Confirm sends the withdraw-cancellation request. Either button closes the dialog, and the
     * secondary text line is hidden.
     */
    private void showUnCancelOrderDialog() {
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msgView = (TextView) view.findViewById(R.id.msg);
        msgView.setText("任务没有出错，点击确认后继续完成任务。");
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setVisibility(View.GONE);
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_enter) {
                    requestApplyUnCancelOrder();
                    alert.dismiss();
                } else {
                    alert.dismiss();
                }
            }
        };
        Button enter = (Button) view.findViewById(R.id.btn_enter);
        enter.setOnClickListener(listener);
        enter.setText("确认");
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(listener);
        cancel.setText("取消");
        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }

    private void showSureCancelOrderDialog() {

        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msgView = (TextView) view.findViewById(R.id.msg);
        // Picks the message using the reason index from the last thread response, against the flow
        // or pay array chosen in onCreate.
        msgView.setText(mCancelAgreeReasonArray[mCancelAgreeReason]);
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setVisibility(View.GONE);
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_enter) {
                    requestSureCancelOrder();
                    alert.dismiss();
                } else {
                    alert.dismiss();
                }
            }
        };
        Button enter = (Button) view.findViewById(R.id.btn_enter);
        enter.setOnClickListener(listener);
        enter.setText("确认");
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(listener);
        cancel.setText("取消");
        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }


    /**
     * Resets the third timeline step to not reached, so a redraw of an open appeal does not keep a
     * finished marking from an earlier state.
     */
    private void clearStatus() {
        mDot3View.setImageDrawable(getResources().getDrawable(R.drawable.tsxq_weidaoda));
        mLine2View.setBackgroundColor(getResources().getColor(R.color.label_grey));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction().equals("com.valdavan.kdz.appeal_changed")) {
            onRefresh();
        } else if (intent.getAction().equals("com.valdavan.kdz.appeal_list_changed")) {
            updateView();
        } else if (intent.getAction().equals("com.valdavan.kdz.appeal_changed_cancel")){
            onRefresh();
            mAppealData.setCancelorder(1);
            mAppealData.setApplycanceluser(mApplication.getAccountData("key_userid"));
            updateApplyCancelOrderBtn();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Operate code 2 is the only value passed from here. The dialog is offered only for
        // appeals this user started.
        if (v.getId() == R.id.btn_cancelappeal) {
            if (mSort == 1) {
                showCancelOrOverDialog(2);
            }
        } else if (v.getId() == R.id.btn_replyappeal) {
            // Reply opens only for status 0 or 1. The whole appeal object is serialized into the
            // "appeal" extra, the same key this activity reads in onCreate.
            if (mAppealData.getStatus() == 0
                    || mAppealData.getStatus() == 1) {
                Intent intent = new Intent(getApplicationContext(), AppealReplyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String jsonStr = JSON.toJSONString(mAppealData);
                intent.putExtra("appeal", jsonStr);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.btn_platjoinappeal) {
            showPlatJoinDialog();
        } else if (v.getId() == R.id.tv_taskid) {
            // TaskDataUtil picks the detail screen from the task type, refund type and limit-back
            // flag. The order id and type are then added as extras.
            Intent intent = TaskDataUtil.getTaskDetailIntent(getApplicationContext(),mAppealData.getTask_type(),mAppealData.getIs_refundtype(),mAppealData.getIs_limit_back());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.e("mTaskID", mAppealData.getOrderid());
            intent.putExtra("id", mAppealData.getOrderid());
            intent.putExtra("taskType", mAppealData.getTask_type());
            startActivity(intent);
        } else if (v.getId() == R.id.iv_appeal||v.getId() == R.id.iv_appeal2) {
            Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
            HashMap<Integer, ImgData> mProductDatas = new HashMap<Integer, ImgData>();
            mProductDatas.put(0, new ImgData(mAppealImgView1.getId(), "图片1", "申诉详情"));
            mProductDatas.put(1, new ImgData(mAppealImgView2.getId(), "图片2", "申诉详情"));
            intent.putExtra("imgdatas", mProductDatas);
            intent.putExtra("currentPositionId", v.getId());
            intent.putExtra("urls", mImgUrls);
            startActivity(intent);
        }
    }


    private void showCancelOrOverDialog(final int operate) {
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msgView = (TextView) view.findViewById(R.id.msg);
        msgView.setText("确定要完结此申诉？");
        TextView textView = (TextView) view.findViewById(R.id.text);
        // When the cancel state is 2, an extra warning line is shown saying the task will not be
        // cancelled if the appeal is ended.
        if (mAppealData.getCancelorder() == 2) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("该任务正在申请取消状态中，如完结申诉，任务不会被取消，是否确认完结申诉？");
        } else {
            textView.setVisibility(View.GONE);
        }

        final AlertDialog alert = new AlertDialog.Builder(this).create();
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_enter) {
                    appealCancelOrOver(operate);
                    alert.dismiss();
                } else {
                    alert.dismiss();
                }
            }
        };
        Button enter = (Button) view.findViewById(R.id.btn_enter);
        enter.setOnClickListener(listener);
        enter.setText("确认");
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(listener);
        cancel.setText("取消");
        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }

    /**
     * Ends or revokes the appeal on the server. Operate 3 picks the revoked toast and any other
     * value picks the ended toast, and the only caller here passes 2. On success it broadcasts
     * appeal_changed and leaves the screen.
     */
    private void appealCancelOrOver(final int operate) {
        showDialog("", "操作中");
        OkHttpNetManager.getInstance().requestOverOrCancelAppeal(mAppealData.getOrderid(), operate, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }

            @Override
            public void onResponse(String s) {
                dismissDialog();
                BaseResult result = JSON.parseObject(s, BaseResult.class);
                if (result.isSuccess()) {
                    Intent intent = new Intent("com.valdavan.kdz.appeal_changed");
                    sendBroadcast(intent);
                    if (operate == 3)
                        Util.toastShortShow(getApplicationContext(), "申诉撤销成功");
                    else
                        Util.toastShortShow(getApplicationContext(), "申诉已完结");
                    onBackPressed();
                } else {
                    onHttpError(result);
                }
            }
        });
    }

    /**
     * Withdraws a pending cancel application. On success the local state is reset to 0 with
     * applicant "0" and the button is rebound, so it offers to apply again without waiting for a
     * refresh.
     */
    private void requestApplyUnCancelOrder() {
        showDialog("", "操作中");
        OkHttpNetManager.getInstance().requestAppealUncancelOrder(mAppealData.getOrderid(),mAppealData.getTask_type(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }

            @Override
            public void onResponse(String s) {
                dismissDialog();
                BaseResult result = JSON.parseObject(s, BaseResult.class);
                if (result.isSuccess()) {
                    Intent intent = new Intent("com.valdavan.kdz.appeal_changed");
                    sendBroadcast(intent);
                    mAppealData.setCancelorder(0);
                    mAppealData.setApplycanceluser("0");
                    updateApplyCancelOrderBtn();
                    Util.toastShortShow(getApplicationContext(), "已取消申请");
                } else {
                    onHttpError(result);
                }
            }
        });
    }

    /**
     * Accepts the other side's cancel request. On success it removes the stored order+isflow key,
     * marks the cancel state 2 and status 2, broadcasts appeal_list_changed and refreshes the
     * thread. The finished layout appears when updateView next runs, for example from onReceive
     * handling that broadcast.
     */
    private void requestSureCancelOrder() {
        showDialog("", "操作中");
        OkHttpNetManager.getInstance().requestSureCancelOrder(mAppealData.getOrderid(), mAppealData.getTask_type(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }

            @Override
            public void onResponse(String s) {
                dismissDialog();
                BaseResult result = JSON.parseObject(s, BaseResult.class);
                if (result.isSuccess()) {
                    if (mApplication.hasAccountData(""+mAppealData.getOrderid()+isflow)) {
                        mApplication.removeAccountData(""+mAppealData.getOrderid()+isflow);
                    }
                    mAppealData.setCancelorder(2);
                    mAppealData.setStatus(2);
                    Intent intent2 = new Intent("com.valdavan.kdz.appeal_list_changed");
                    sendBroadcast(intent2);
                    onRefresh();
                    Util.toastShortShow(getApplicationContext(), "已同意取消任务");
                } else {
                    onHttpError(result);
                }
            }
        });
    }

    /**
     * Status 2 hides the cancel area outright. Otherwise the cancel state picks the button. State
     * 0 is a green apply button. State 1 is an orange undo button when this account made the
     * application, or a green agree button when the other party did. Any other state hides the
     * area.
     */
    private void updateApplyCancelOrderBtn() {
        if (mAppealData.getStatus()==2){
            mCancelLayout.setVisibility(View.GONE);
        }
        else if (mAppealData.getCancelorder()==0) {
            mAppealActionButton.setBackgroundResource(R.drawable.shape_green_corner);
            mAppealActionButton.setText("我不想做了，申请取消这个任务");
            mAppealActionButton.setOnClickListener(mOrderCancelListener);
        } else if (mAppealData.getCancelorder()==1) {
            // The applicant is converted with String.valueOf so it compares as text against the
            // stored account id.
            if (mApplication.getAccountData("key_userid").equals(String.valueOf(mAppealData.getApplycanceluser()))) {
                mAppealActionButton.setBackgroundResource(R.drawable.shape_orange_corner);
                mAppealActionButton.setText("我点错了，取消申请，继续完成任务");
                mAppealActionButton.setOnClickListener(mOrderUnCancelListener);
            } else {
                mAppealActionButton.setBackgroundResource(R.drawable.shape_green_corner);
                mAppealActionButton.setText("同意商家申请，取消这个任务");
                mAppealActionButton.setOnClickListener(mOrderAgreeCancelListener);
            }
        } else {
            mCancelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the other dialogs, the secondary text here is emptied rather than hidden, and both
     * buttons keep the texts from their layout.
     */
    private void showPlatJoinDialog() {
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msgView = (TextView) view.findViewById(R.id.msg);
        msgView.setText("申诉时间满6小时后可申请平台介入处理，确定要申请平台介入吗？");
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setText("");
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_enter) {
                    appealPlatJoin();
                    alert.dismiss();

                } else {
                    alert.dismiss();
                }
            }
        };
        Button enter = (Button) view.findViewById(R.id.btn_enter);
        enter.setOnClickListener(listener);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(listener);
        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }

    /**
     * On success the platform button is disabled and relabelled locally, without waiting for a
     * refresh.
     */
    private void appealPlatJoin() {
        showDialog("", "操作中");
        OkHttpNetManager.getInstance().requestPlatJoinAppeal(mAppealData.getOrderid(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }

            @Override
            public void onResponse(String s) {
                dismissDialog();
                BaseResult result = JSON.parseObject(s, BaseResult.class);
                if (result.isSuccess()) {
                    Intent intent = new Intent("com.valdavan.kdz.appeal_changed");
                    sendBroadcast(intent);
                    Util.toastShortShow(getApplicationContext(), "申诉平台介入成功");
                    mPlatJoinButton.setEnabled(false);
                    mPlatJoinButton.setText("平台已介入");

                } else {
                    onHttpError(result);
                }
            }
        });
    }

    /**
     * Shared reload entry, called from onCreate, the swipe gesture, onReceive and the
     * accept-cancel success path.
     */
    @Override
    public void onRefresh() {
        getDiscussContent();
    }
}
