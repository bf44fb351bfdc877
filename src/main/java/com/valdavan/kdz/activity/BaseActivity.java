/*
 * Shared base screen for the app's activities. onCreate locks portrait orientation, adds the
 * activity to the application's activity list, registers a broadcast receiver and requests runtime
 * permissions; onDestroy undoes the list entry and the receiver. A dispatch broadcast stores its
 * payload and sets isGetDispatch, and either onReceive or a later onResume shows a success dialog,
 * but only when this activity's class matches the class at the top of the application's list.
 * After three seconds the dialog opens the task detail screen. The class also provides a loading
 * dialog, HTTP error handling and the chat-service button.
 */
package com.valdavan.kdz.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.fastaccess.permission.base.PermissionHelper;
import com.fastaccess.permission.base.callback.OnPermissionCallback;
import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.XwcBroadcastInterface;
import com.valdavan.kdz.XwcBroadcastReceiver;
import com.valdavan.kdz.activity.login.LoginActivity;
import com.valdavan.kdz.activity.login.PreloginActivity;
import com.valdavan.kdz.activity.login.SplashActivity;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.ChatServiceResult;
import com.valdavan.kdz.data.PushData;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.MyProgressDialog;
import com.valdavan.kdz.widgets.loggerutil.L;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class BaseActivity extends FragmentActivity implements View.OnClickListener,
        XwcBroadcastInterface, OnPermissionCallback {
    /**
     * Requested all together in onCreate; the empty callback methods at the end of the class mean
     * that a denial changes nothing here.
     */
    private static final String[] MULTI_PERMISSIONS =
            new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            };


    protected XwcApplicationLike mApplication;
    /**
     * Created in onCreate and unregistered in onDestroy, so each instance has its own receiver for
     * exactly its own lifetime.
     */
    XwcBroadcastReceiver mReceiver;

    /**
     * Loading dialog; it is non-null only while a dialog created by showDialog is showing or has
     * not yet been dismissed.
     */
    MyProgressDialog mDialog;

    protected ImageButton mBackButton;
    protected ImageButton mChatButton;
    protected ImageButton mSearchButton;
    protected Button mTitleButton;
    protected Button mOtherButton;
    protected TextView mUnreadView;

    protected int mListCount;
    /**
     * Default page size of 20 that subclasses can use for paged requests, together with mListCount
     * and mPageIndex.
     */
    protected int mPageSize = 20;
    protected int mPageIndex;

    /**
     * Built lazily on the first dispatch and reused afterwards, so every dispatch dialog from this
     * activity shares one view tree.
     */
    private MaterialDialog materialDialog;

    /**
     * Never reset, so only the first back press on an instance reaches the framework and any later
     * presses are swallowed.
     */
    private boolean backAlreadyPressed = false;

    /**
     * Marks a dispatch broadcast that has not been shown yet; onResume retries it, and showing or
     * rejecting it clears the flag.
     */
    public boolean isGetDispatch = false;
    PermissionHelper permissionHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制竖屏
        mApplication = XwcApplicationLike.getInstance();
        //将Activity放入Application实例中的List变量
        mApplication.addActivity(this);
        // This activity is handed in as the XwcBroadcastInterface callback, so matching broadcasts
        // arrive in onReceive below.
        mReceiver = new XwcBroadcastReceiver(this);
        IntentFilter broadcastFilter = new IntentFilter();
        broadcastFilter.addAction("com.valdavan.kdz.place_received");
        broadcastFilter.addAction("com.valdavan.kdz.count_received");
        broadcastFilter.addAction("com.valdavan.kdz.appeal_changed");
        broadcastFilter.addAction("com.valdavan.kdz.appeal_changed_cancel");
        broadcastFilter.addAction("com.valdavan.kdz.appeal_list_changed");
        broadcastFilter.addAction("com.valdavan.kdz.task_changed");
        broadcastFilter.addAction("com.valdavan.kdz.image_selected");
        broadcastFilter.addAction("event_money_change");
        broadcastFilter.addAction("event_binding_change");

        broadcastFilter.addAction("event_taskimg_change");
        broadcastFilter.addAction("event_task_status_changed");

        broadcastFilter.addAction("com.valdavan.kdz");
        broadcastFilter.addAction("event_bubble_changed");


        // A priority of 3 orders this receiver relative to other ordered-broadcast receivers
        // registered for the same actions.
        broadcastFilter.setPriority(3);
        Util.registerReceiver(this, mReceiver, broadcastFilter);

        permissionHelper = PermissionHelper.getInstance(this);
        // With forced accepting the helper keeps asking for the permissions; results come back
        // through the OnPermissionCallback methods below.
        permissionHelper.setForceAccepting(true).request(MULTI_PERMISSIONS);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Exact class comparison: only these two screens skip the version check, and their
        // subclasses would still run it.
        if (this.getClass().equals(SplashActivity.class)||this.getClass().equals(PreloginActivity.class)) {
        } else {

            mApplication.checkAppVersion(this); //检测版本
        }
        // Handles a dispatch that arrived while the app was in the background or while another
        // screen was on top.
        if (isGetDispatch) {
            checkShowDisPatchSuccessDialog(taskData);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mApplication.removeActivity(this);
        // The receiver was registered through Util.registerReceiver in onCreate and is released
        // here so that it does not outlive the activity.
        unregisterReceiver(mReceiver);
        // Closes any loading dialog still showing, so that it is not left attached to a destroyed
        // window.
        dismissDialog();
    }

    @Override
    public void onBackPressed() {
        if (backAlreadyPressed == false) {
            backAlreadyPressed = true;
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (v.getId()==R.id.btn_chat) {
            requestChatServiceAndOpen();
        } else {
        }
    }

    public void onHttpError(BaseResult result) {
        String msg = result.getMsg();
        // Shows the server message if there is one and otherwise the numeric status.
        if (!TextUtils.isEmpty(msg)) {
            Util.toastShortShow(getApplicationContext(), result.getMsg());
        } else {
            Util.toastShortShow(getApplicationContext(), result.getStatus());
        }
        // Status 102 closes every activity through exit() and then starts login.
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application
        // context.
        if (result.getStatus() == 102) {
            XwcApplicationLike.getInstance().exit();
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public void onHeepException(Exception exception) {
        exception.printStackTrace();
        Util.toastShortShow(getApplicationContext(), "网络连接异常，请稍后重试");
    }

    /**
     * Raw JSON of the latest dispatch; onResume passes it to checkShowDisPatchSuccessDialog when
     * isGetDispatch is still set.
     */
    public String taskData;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Of all the registered actions, only this one is handled here; the rest need a subclass
        // override.
        if (intent.getAction().equals("com.valdavan.kdz")) {
            isGetDispatch = true;
            taskData = intent.getStringExtra("taskData");
            //判断应用是否位于前台
            if (Util.isForeground(XwcApplicationLike.getInstance())) {
                checkShowDisPatchSuccessDialog(taskData);
            }
        }
    }

    /**
     * Every living BaseActivity receives the broadcast, so this check lets only the topmost one
     * show the dialog. Because classes are compared and not instances, two stacked instances of
     * the same class would both pass.
     */
    public void checkShowDisPatchSuccessDialog(String taskData) {
        List<Activity> activityList = XwcApplicationLike
                .getInstance().getActivityList();
        if (activityList.size() > 0
                && this.getClass().equals(activityList.get(activityList.size() - 1).getClass())) {
            showDisPatchSuccessDialog(taskData);
        } else {
            // An empty list or a screen that is not on top drops the pending dispatch for this
            // instance.
            isGetDispatch = false;
        }
    }

    /**
     * The title and message are ignored and the text is always "Loading...". No second dialog is
     * opened while one is showing. The dialog can be cancelled with back but not by touching
     * outside it.
     */
    protected synchronized void showDialog(String title, String message) {
        if (mDialog == null || !mDialog.isShowing()) {
            try {
                mDialog = new MyProgressDialog(this,"Loading...");
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setOwnerActivity(this);
                mDialog.setCancelable(true);
                mDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    protected synchronized void showDialog() {
        showDialog("", "");
    }

    /**
     * mDialog is set to null even when dismiss throws, so the next showDialog call always creates
     * a fresh dialog.
     */
    protected synchronized void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
                mDialog = null;
            } catch (Exception e) {
                mDialog = null;
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取客服信息
     */
    private void requestChatServiceAndOpen() {

        // plat starts at 0, so a parse failure, a null result or a network error all open the chat
        // service with platform 0.
        OkHttpNetManager.getInstance().requestChatServicePlat(new StringCallback() {
            @Override
            public void onResponse(String response) {
                int plat=0;
                try {
                    ChatServiceResult result = JSON.parseObject(response, ChatServiceResult.class);
                    plat =result.getPlat();
                    L.d("msg","plat:"+plat);
                } catch (Exception e) {
                }
                TaskDataUtil.startChatService(BaseActivity.this,plat);
            }

            @Override
            public void onError(Call call, Exception e) {
                    TaskDataUtil.startChatService(BaseActivity.this,0);
            }
        });
    }

    /**
     * subclass should override it
     */
    public void initButtonListener() {

    }

    /**
     * Colours cycle in the order blue, green, orange, red while the refresh spinner is showing.
     */
    protected void initSwipeRefreshLayout(MySwipeRefreshLayout swipeRefreshLayout) {
        //它们的顺序，依次是 蓝、绿、橙、红
        swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    /**
     * The flag is cleared first, so a later onResume does not show the same dispatch again. Empty
     * data, or any exception during parsing or filling the views, falls back to a toast that
     * points the user to the accepted-tasks list.
     */
    public void showDisPatchSuccessDialog(String data) {
        isGetDispatch = false;
        if (TextUtils.isEmpty(data)) {
            Util.toastShortShow(getApplicationContext(), "请到我的已接任务中查看");
        } else {
            try {
                final PushData pushData = JSON.parseObject(data, PushData.class);
                if (materialDialog == null)
                    materialDialog = new MaterialDialog.Builder(this)
                            .cancelable(false)
                            .canceledOnTouchOutside(false)
                            .customView(R.layout.layout_dialog_dispatch_success, true)
                            .build();
                // While the dialog is already open, a new dispatch is dropped without updating the
                // shown values.
                if (!materialDialog.isShowing()) {
                    TextView tv_type = (TextView) materialDialog.getCustomView()
                            .findViewById(R.id.tv_type);
                    tv_type.setText(TaskDataUtil.getTaskTypePushString(pushData.getTask_type()));

                    LinearLayout linearLayout=(LinearLayout) materialDialog.getCustomView()
                            .findViewById(R.id.lin_price);
                    // Flow tasks hide the price row; other types show the price followed by the
                    // currency unit.
                    if(TaskDataUtil.isFlowTask(pushData.getTask_type())){
                        linearLayout.setVisibility(View.GONE);
                    }else{
                        linearLayout.setVisibility(View.VISIBLE);
                        TextView tv_price = (TextView) materialDialog.getCustomView()
                                .findViewById(R.id.tv_price);
                        tv_price.setText(pushData.getPrice() + "元");
                    }

                    TextView tv_money = (TextView) materialDialog.getCustomView()
                            .findViewById(R.id.tv_money);
                    tv_money.setText(pushData.getUsergetcommission() + "元");
                    TextView tv_time = (TextView) materialDialog.getCustomView()
                            .findViewById(R.id.tv_time);
                    // The expiry is in seconds and is formatted as hours and minutes, for example
                    // 5400 becomes 1 hour 30 minutes, depending on Util's format.
                    int time = pushData.getExpiressecond();
                    tv_time.setText(Util.getTimeHourMinString(time));
                    materialDialog.show();
                    // The Handler is bound to the main looper, so after 3000 ms the dismissal and
                    // detail launch run on the UI thread even if the activity has been paused by
                    // then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //倒计时结束后结束Dialog,任务详情页
                            materialDialog.dismiss();
                            // The detail screen is chosen from the task type, the refund flag and
                            // the limit flag; the id and type are passed as extras, and NEW_TASK
                            // is needed because the application context is used.
                            Intent intent = TaskDataUtil.getTaskDetailIntent(getApplicationContext(), pushData.getTask_type(),pushData.getIs_refundtype(),pushData.getIs_limit_back());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("id", pushData.getId());
                            intent.putExtra("taskType", pushData.getTask_type());
                            startActivity(intent);

                        }
                    }, 3000);
                }
            } catch (Exception e) {
                Util.toastShortShow(getApplicationContext(), "请到我的已接任务中查看");
            }
        }
    }

    /**
     * The permission callbacks are deliberately empty, so the outcome of the request made in
     * onCreate has no effect here.
     */
    @Override
    public void onPermissionGranted(@NonNull String[] permissionName) {

    }

    @Override
    public void onPermissionDeclined(@NonNull String[] permissionName) {

    }

    @Override
    public void onPermissionPreGranted(@NonNull String s) {

    }

    @Override
    public void onPermissionNeedExplanation(@NonNull String s) {

    }

    @Override
    public void onPermissionReallyDeclined(@NonNull String s) {
    }

    @Override
    public void onNoPermissionNeeded() {

    }
}
