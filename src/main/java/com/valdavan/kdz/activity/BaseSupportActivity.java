/*
 * Serves as the common base for the app's screens. On creation it locks portrait orientation, adds
 * itself to the application's activity list, registers a receiver for a set of app broadcast
 * actions and starts the push SDK; onDestroy undoes the list entry and the receiver. It routes
 * back and chat button clicks, reports HTTP errors as toasts, and sends status 102 to the login
 * screen. When a push dispatch broadcast arrives it keeps taskData and isGetDispatch until the
 * activity at the top of the list can show the dispatch dialog, either at once or on the next
 * onResume; three seconds later that dialog opens the task detail screen.
 */
package com.valdavan.kdz.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.XwcBroadcastInterface;
import com.valdavan.kdz.XwcBroadcastReceiver;
import com.valdavan.kdz.activity.login.LoginActivity;
import com.valdavan.kdz.activity.login.SplashActivity;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.ChatServiceResult;
import com.valdavan.kdz.data.PushData;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.service.GeTuiIntentService;
import com.valdavan.kdz.service.GeTuiPushService;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.MyProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class BaseSupportActivity extends FragmentActivity implements View.OnClickListener, XwcBroadcastInterface {

    protected ImageButton mBackButton;
    protected Button mTitleButton;
    protected ImageButton mChatButton;
    protected XwcApplicationLike mApplication;
    /**
     * Paging fields are not read in this class; only the page size gets a default, 20.
     */
    protected int mPageIndex;
    protected int mPageSize = 20;
    protected int mListCount;
    /**
     * Never reset here, so after the first back press every later one in this instance is ignored.
     */
    private boolean backAlreadyPressed = false;
    XwcBroadcastReceiver mReceiver;
    MyProgressDialog mDialog;
    private MaterialDialog materialDialog;
    /**
     * Pending dispatch payload and flag, set by onReceive and cleared by showDisPatchSuccessDialog
     * or checkShowDisPatchSuccessDialog.
     */
    public String taskData;
    public boolean isGetDispatch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置屏幕方向为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mApplication = XwcApplicationLike.getInstance();
        // The application's list is what checkShowDisPatchSuccessDialog reads to find the top
        // activity, so the entry must be removed again in onDestroy.
        mApplication.addActivity(this);
        // 注册广播
        mReceiver = new XwcBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.valdavan.kdz.place_received");
        filter.addAction("com.valdavan.kdz.count_received");
        filter.addAction("com.valdavan.kdz.appeal_changed");
        filter.addAction("com.valdavan.kdz.appeal_list_changed");
        filter.addAction("com.valdavan.kdz.task_changed");
        filter.addAction("com.valdavan.kdz.image_selected");
        filter.addAction("event_money_change");
        filter.addAction("event_binding_change");
        filter.addAction("event_taskimg_change");
        filter.addAction("event_task_status_changed");
        filter.addAction("com.valdavan.kdz");
        filter.addAction("event_bubble_changed");
        // Priority only affects ordering when these actions are sent as ordered broadcasts.
        filter.setPriority(3);
        Util.registerReceiver(this, mReceiver, filter);
        // Every subclass's onCreate repeats this push initialization with the application context.
        PushManager.getInstance().initialize(this.getApplicationContext(), GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mApplication.removeActivity(this);
        // Unregisters the same receiver instance that onCreate registered; a subclass that skips
        // super.onCreate would leave mReceiver null here.
        unregisterReceiver(mReceiver);
        dismissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Every screen except the splash screen checks the app version each time it resumes.
        if (!this.getClass().equals(SplashActivity.class)) {
            mApplication.checkAppVersion(this);
        }
        // Retries a dispatch that arrived while the app was not in the foreground, since onReceive
        // only stored it then.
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
    public void onBackPressed() {
        if (!backAlreadyPressed) {
            backAlreadyPressed = true;
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back and chat ids are handled; any other view id does nothing unless a subclass
        // overrides this.
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        }
        else if (v.getId() == R.id.btn_chat) {
            requestChatServiceAndOpen();
        }
    }

    public void onHttpError(BaseResult baseResult) {
        String msg = baseResult.getMsg();
        // The server message is preferred; the numeric status is shown only when the message is
        // empty.
        if (!TextUtils.isEmpty(msg)) {
            Util.toastShortShow(this.getApplicationContext(), baseResult.getMsg());
        }
        else {
            Util.toastShortShow(this.getApplicationContext(), baseResult.getStatus());
        }
        // Status 102 closes all tracked activities through exit and then starts the login screen
        // in a new task.
        if (baseResult.getStatus() == 102) {
            mApplication.exit();
            Intent intent = new Intent(this.getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * 处理网络请求错误的情况
     * @param e exception
     */
    public void onHeepException(Exception e) {
        e.printStackTrace();
        Util.toastShortShow(this.getApplicationContext(), "网络连接异常，请稍后重试");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //新增个推收到任务的响应
        if (intent.getAction().equals("com.valdavan.kdz")) {

            isGetDispatch = true;
            taskData = intent.getStringExtra("taskData");
            // If the app is in the background the data stays stored and onResume shows it later.
            if (com.valdavan.kdz.utils.Util.isForeground(mApplication)) {
                checkShowDisPatchSuccessDialog(taskData);
            }
        }
    }

    public void checkShowDisPatchSuccessDialog(String taskData) {
        List<Activity> activitys = mApplication.getActivityList();
        // Every live activity receives the broadcast, so only the one whose class matches the last
        // list entry shows the dialog; for a list [Main, TaskList], TaskList shows it and Main
        // clears its flag. Two instances of the same class would both match.
        if (activitys.size() > 0 && this.getClass().equals(activitys.get(activitys.size() - 1).getClass())) {
            showDisPatchSuccessDialog(taskData);
        }
        else {
            // Clearing the flag keeps activities below the top one from showing the dialog when
            // they resume.
            isGetDispatch = false;
        }
    }
    /**
     * 显示正在请求网络的Dialog
     *
     * @param title   标题
     * @param message 信息
     */
    protected synchronized void showDialog(String title, String message) {
        // A new dialog is created only when none is showing, so nested calls show one dialog; the
        // title and message arguments are not used and the text is fixed.
        if (mDialog == null || !mDialog.isShowing()) {
            try {
                mDialog = new MyProgressDialog(this, "Loading...");
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setOwnerActivity(this);
                mDialog.setCancelable(true);
                mDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示加载数据的Dialog
     */
    protected synchronized void showDialog() {
        showDialog("", "");
    }

    /**
     * 取消正在请求网络的Dialog
     */
    protected synchronized void dismissDialog() {
        if (null != mDialog) {
            if (mDialog.isShowing()) {
                // Dismissal is skipped when the owner is missing or finishing, and mDialog then
                // keeps its reference.
                Activity acti = mDialog.getOwnerActivity();
                if (null != acti && !acti.isFinishing()) {
                    try {
                        mDialog.dismiss();
                        mDialog = null;
                    } catch (Exception e) {
                        // The reference is dropped even when dismiss throws, so the next
                        // showDialog builds a fresh dialog.
                        mDialog = null;
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 请求客服平台，并打开客服界面
     */
    private void requestChatServiceAndOpen() {
        OkHttpNetManager.getInstance().requestChatServicePlat(new StringCallback() {
            @Override
            public void onError(Call call, Exception exception) {
                // A failed request still opens the chat service, using platform 0.
                TaskDataUtil.startChatService(BaseSupportActivity.this, 0);
            }

            @Override
            public void onResponse(String s) {
                // Platform stays 0 if the body does not parse or the result is null, because the
                // exception is swallowed.
                int plat = 0;
                try {
                    ChatServiceResult result = JSON.parseObject(s, ChatServiceResult.class);
                    plat = result.getPlat();
                } catch (Exception e) {
                }
                TaskDataUtil.startChatService(BaseSupportActivity.this, plat);
            }
        });

    }

    /**
     * 显示接单成功弹出框
     *
     * @param taskData 推送的任务数据
     */
    public void showDisPatchSuccessDialog(String taskData) {
        // Cleared first so that an onResume after this call does not show the same dispatch again.
        isGetDispatch = false;
        if (TextUtils.isEmpty(taskData)) {
            Util.toastShortShow(getApplicationContext(), "请到我的已接任务中查看");
        }
        else {
            try {
                final PushData pushData = JSON.parseObject(taskData, PushData.class);
                // The dialog is built once per activity and reused for later pushes.
                if (null == materialDialog) {
                    materialDialog = new MaterialDialog.Builder(BaseSupportActivity.this).cancelable(false).canceledOnTouchOutside(false)
                            .customView(R.layout.layout_dialog_dispatch_success, true).build();
                }
                // If the dialog is already showing, the new push data is dropped without updating
                // the views.
                if (!materialDialog.isShowing()) {
                    TextView tv_type = (TextView) materialDialog.getCustomView().findViewById(R.id.tv_type);
                    tv_type.setText(TaskDataUtil.getTaskTypePushString(pushData.getTask_type()));
                    LinearLayout lin_price = (LinearLayout) materialDialog.getCustomView().findViewById(R.id.lin_price);
                    // Flow tasks hide the price row; other task types show the price with the yuan
                    // suffix.
                    if (TaskDataUtil.isFlowTask(pushData.getTask_type())) {
                        lin_price.setVisibility(View.GONE);
                    }
                    else {
                        lin_price.setVisibility(View.VISIBLE);
                        TextView tv_price = (TextView) materialDialog.getCustomView().findViewById(R.id.tv_price);
                        tv_price.setText(pushData.getPrice() + "元");
                    }

                    TextView tv_money = (TextView) materialDialog.getCustomView().findViewById(R.id.tv_money);
                    tv_money.setText(pushData.getUsergetcommission() + "元");

                    TextView tv_time = (TextView) materialDialog.getCustomView().findViewById(R.id.tv_time);
                    // Expiry arrives in seconds and is formatted for display by
                    // Util.getTimeHourMinString.
                    int time = pushData.getExpiressecond();
                    tv_time.setText(Util.getTimeHourMinString(time));
                    materialDialog.show();
                    // The Handler posts to the calling thread's looper; after 3000 ms the dialog
                    // closes and the task detail screen opens with the pushed id and task type.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            materialDialog.dismiss();
                            Intent intent = TaskDataUtil.getTaskDetailIntent(getApplicationContext(), pushData.getTask_type(), pushData.getIs_refundtype(),
                                    pushData.getIs_limit_back());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("id", pushData.getId());
                            intent.putExtra("taskType", pushData.getTask_type());
                            startActivity(intent);

                        }
                    }, 3000);
                }
            } catch (Exception e) {
                // Any parse or view lookup failure falls back to the same toast as empty data,
                // pointing the user to the accepted task list.
                Util.toastShortShow(getApplicationContext(), "请到我的已接任务中查看");
            }
        }
    }

}
