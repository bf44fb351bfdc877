/*
 * Lets the user choose which of four bound accounts (tb, jd, mgj, mls) may take tasks, ask the
 * server to start a dispatch, watch an elapsed-time counter while it waits, and cancel it. On
 * resume it reloads the account list and then the trigger status. If the server reports an active
 * binding, it restores the dispatching state using the server's start and current times.
 * actionRotateAnim is the one switch between idle and dispatching: it keeps isRotate in step with
 * the view model's dispatching flag, starts or stops the one-second timer and the 60-second result
 * poll, and animates the close button in or out. onPause stops both handlers, so nothing ticks
 * while the screen is hidden.
 */
package com.valdavan.kdz.activity.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.activity.order.ChooseTaskAccountActivity;
import com.valdavan.kdz.activity.user.bindaccount.BindBuyerActivity;
import com.valdavan.kdz.activity.user.bindaccount.BindUserActivity;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.TakeAccountsData;
import com.valdavan.kdz.data.TakeAccountsResult;
import com.valdavan.kdz.data.TriggerStatusResult;
import com.valdavan.kdz.databinding.ActivityDispatchTaskNewBinding;
import com.valdavan.kdz.databinding.LayoutGuideDispatchBinding;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.service.GeTuiPushService;
import com.valdavan.kdz.utils.MiscUtils;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.viewmodel.DispatchTaskViewModelNew;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 接任务主页面
 */

public class DispatchTaskActivityNew extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    ActivityDispatchTaskNewBinding binding;
    DispatchTaskViewModelNew viewModel;
    /**
     * Not read or written anywhere in this class.
     */
    boolean isCheckError = false;
    /**
     * True while a dispatch is running. The poll runnable checks it before each request;
     * actionRotateAnim is the only method that sets it.
     */
    boolean isRotate;
    /**
     * Last angle reported by the spinner animation. actionRotateAnim uses it so a restart
     * continues from where the circle stopped instead of snapping back to 0°.
     */
    float endValue;
    ObjectAnimator objectAnimator;
    /**
     * Dispatch start time in epoch milliseconds. It comes from the server's itime on resume, or
     * from the device clock when this screen starts a dispatch.
     */
    private long dispatchTime;
    /**
     * Clock that the timer advances by exactly 1000 on each tick instead of rereading the system
     * time. The displayed elapsed time is therefore measured from the server's systime base after
     * a resume.
     */
    private long currentTime;

    private Handler dispatchTimeHandler = new Handler();
    /**
     * Ticks once a second while dispatching. It updates the elapsed-time label, sends the
     * heartbeat broadcast and reposts itself; removeDispatchCallbacks stops it.
     */
    private Runnable dispatchRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                long deltaTime = currentTime - dispatchTime;
                // Fires only on exact multiples of 15 minutes. For example, a delta of 900000 ms
                // gives 900000 % 900000 == 0 and shows the toast, and 1800000 shows it again. A
                // delta of 0 is excluded by the > 0 test, so the toast never appears on the first
                // tick.
                if (deltaTime > 0 && deltaTime % (15 * 60 * 1000) == 0) {
                    showLongTimeNoPickDialog();
                }
                binding.tvTime.setText(Util.getTimeCountdown(deltaTime));
                // AppRunningService's heartbeat, as on the home tab: without one for 6 s it cancels the dispatch.
                sendBroadcast(new Intent("com.valdavan.kdz.app_alive"));
                // Advance the local clock before rescheduling, so the next tick shows one more
                // second.
                currentTime += 1000;
                dispatchTimeHandler.postDelayed(this, 1000);
            } catch (Exception e) {
            }
        }
    };


    private Handler handler = new Handler();
    /**
     * One poll for the dispatch result. It runs only while isRotate is true; otherwise it just
     * clears the handler.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isRotate) {
                OkHttpNetManager.getInstance().requestWaitResult(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A network error ends polling for good; no retry is scheduled.
                        stopWaitRequest();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            BaseResult result = JSON.parseObject(response, BaseResult.class);
                            int status = result.getStatus();
                            // Status 0 and 801 both stop the spinner and show the success dialog;
                            // only 0 passes the server message. Status 800 is the only case that
                            // schedules another poll, one minute later. Status 900 sends a cancel
                            // request and closes the screen once it succeeds. Any other status
                            // leaves the spinner running with no poll pending.
                            if (status == 0) {
                                //提示用户接到任务并停止转动
                                showDisPatchSuccessDialog(result.getMsg());
                                actionRotateAnim(false);
                            } else if (status == 800) {
                                handler.postDelayed(runnable, 60000);
                            } else if (status == 801) {
                                showDisPatchSuccessDialog("");
                                actionRotateAnim(false);
                            } else if (status == 900) {
                                cancelDispatchTask(true);
                            }
                        } catch (Exception e) {
                            // A malformed response stops polling but does not reset the
                            // dispatching UI.
                            stopWaitRequest();
                        }

                    }
                });
            } else {
                stopWaitRequest();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and initButtonListener, because both read its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dispatch_task_new);
        viewModel = new DispatchTaskViewModelNew();
        binding.setViewModel(viewModel);
        initView();
        initButtonListener();
    }

    private void initView() {
        binding.layoutHeader.tvTitle.setText("接任务");
        binding.layoutHeader.btnBack.setVisibility(View.VISIBLE);
        // A one-second linear, endlessly repeating turn of the circle image. It is only started
        // and ended by actionRotateAnim.
        objectAnimator = ObjectAnimator.ofFloat(binding.ivCircleRoate, "rotation", 0f, 360f);
        objectAnimator.setDuration(1000).setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Record the current angle on every frame, so actionRotateAnim can resume or
                // freeze at this exact value.
                endValue = (float) valueAnimator.getAnimatedValue();
            }
        });
    }

    /**
     * 显示新手引导
     */
    private void showGuideHint() {
        // The flag is written before the stub is inflated. A second call therefore takes the else
        // branch and never inflates the ViewStub again, which can only be inflated once.
        if (!mApplication.hasAccountData("event_dispatch_first_into")) { //是否第一次进入
            mApplication.setAccountData("event_dispatch_first_into", "false");
            // The main layout stays hidden until the last guide step is dismissed.
            binding.linMain.setVisibility(View.GONE);
            binding.viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    final LayoutGuideDispatchBinding guideBinding =
                            DataBindingUtil.bind(inflated);
                    // The four guide pages are chained: each next button gets its listener only
                    // after its page is shown, so pages can only be stepped through in order 1 to
                    // 4.
                    guideBinding.ivNext1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            guideBinding.rlGuide1.setVisibility(View.GONE);
                            guideBinding.rlGuide2.setVisibility(View.VISIBLE);
                            guideBinding.ivNext2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    guideBinding.rlGuide2.setVisibility(View.GONE);
                                    guideBinding.rlGuide3.setVisibility(View.VISIBLE);
                                    guideBinding.ivNext3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            guideBinding.rlGuide3.setVisibility(View.GONE);
                                            guideBinding.rlGuide4.setVisibility(View.VISIBLE);
                                            guideBinding.ivNext4.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The final step restores the main layout and hides
                                                    // the whole guide container.
                                                    binding.linMain.setVisibility(View.VISIBLE);
                                                    guideBinding.rlGuide.setVisibility(View.GONE);
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
            });
            binding.viewStub.getViewStub().inflate();
        } else {
            binding.linMain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every settings frame, the dispatch and close buttons, and the rule icon are routed to
     * onClick. The four switches are routed to onCheckedChanged.
     */
    @Override
    public void initButtonListener() {
        super.initButtonListener();
        binding.layoutHeader.btnBack.setOnClickListener(this);
        binding.ivRule.setOnClickListener(this);
        binding.flSetTb.setOnClickListener(this);
        binding.flSetJd.setOnClickListener(this);
        binding.flSetMgj.setOnClickListener(this);
        binding.flSetMls.setOnClickListener(this);
        binding.flSetTbGet.setOnClickListener(this);
        binding.flSetJdGet.setOnClickListener(this);
        binding.flSetMgjGet.setOnClickListener(this);
        binding.flSetMlsGet.setOnClickListener(this);
        binding.flSetTbNo.setOnClickListener(this);
        binding.flSetJdNo.setOnClickListener(this);
        binding.flSetMgjNo.setOnClickListener(this);
        binding.flSetMlsNo.setOnClickListener(this);

        binding.switchTb.setOnCheckedChangeListener(this);
        binding.switchJd.setOnCheckedChangeListener(this);
        binding.switchMgj.setOnCheckedChangeListener(this);
        binding.switchMls.setOnCheckedChangeListener(this);

        binding.btnDispatch.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading dialog opened here is dismissed by the request callbacks, which run in the
        // order requestTakeAccounts, then requestTriggerStatus.
        showDialog("", "");
        requestTakeAccounts();
        // isGetDispatch and taskData are inherited from BaseActivity. When the flag is set, the
        // success dialog is shown again on every resume.
        if (isGetDispatch) {
            showDisPatchSuccessDialog(taskData);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both handlers are cleared so neither the poll nor the timer runs in the background.
        // removeDispatchCallbacks also resets both times to now, and onResume reloads them from
        // the server.
        stopWaitRequest();
        removeDispatchCallbacks();
    }

    /**
     * 获取触发器状态.
     */
    private void requestTriggerStatus() {
        OkHttpNetManager.getInstance().requestTriggerStatus(new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                TriggerStatusResult result;
                try {
                    result = JSON.parseObject(response, TriggerStatusResult.class);
                } catch (JSONException e) {
                    Util.toastShortShow(getApplicationContext(), "请重试");
                    // An unparseable response closes the screen instead of leaving it in an
                    // unknown state.
                    finish();
                    return;
                }
                if (result.isSuccess()) {
                    // A non-empty bindid other than "0" means a dispatch is active on the server.
                    // Any other value returns a spinning screen to idle.
                    if (MiscUtils.isNotEmpty(result.getBindid()) && !result.getBindid().equals("0")) {
                        try {
                            // If either date fails to parse, the times keep the values set by
                            // removeDispatchCallbacks. The counter then starts again from zero.
                            dispatchTime = Util.parseDate(result.getItime()).getTime();
                            currentTime = Util.parseDate(result.getSystime()).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        actionRotateAnim(true);
                    } else if (isRotate) {
                        actionRotateAnim(false);
                    }
                } else {
                    onHttpError(result);
                }
            }
        });
    }

    /**
     * First request on every resume. Its result fills the view model that the settings clicks and
     * startDispatchTask read.
     */
    private void requestTakeAccounts() {
        OkHttpNetManager.getInstance().requestTakeAccounts(new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                TakeAccountsResult result;
                try {
                    result = JSON.parseObject(response, TakeAccountsResult.class);
                } catch (JSONException e) {
                    Util.toastShortShow(getApplicationContext(), "请重试~");
                    finish();
                    return;
                }

                if (result.isSuccess()) {
                    viewModel.setTakeAccountsResult(result);
                    // The trigger status is requested only after the accounts are in the view
                    // model, so restoring the dispatch state never runs against stale account
                    // data.
                    requestTriggerStatus();
                } else {
                    onHttpError(result);
                }
                // Dismissed after the trigger request is queued; requestTriggerStatus dismisses
                // again when it answers.
                dismissDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        /**
         * 已接任务后，不可点击设置
         */
        if (!viewModel.getIsTaskDispatching()) {
            // Platform codes passed on are tb=1, mls=2, jd=3, mgj=4. A platnum of 0 means no
            // account is bound yet, so the user is offered the bind screen instead of the chooser.
            if (view.getId() == R.id.fl_set_tb) {
                if (viewModel.getTbplatnum() == 0) { //还未绑定
                    showGoBindDialog("你还没有绑定淘宝账号，每个天天试账号最多可以绑定3个淘宝账号。");
                } else {
                    goChooseTaskActivity(1, viewModel.getTbData(), viewModel.getTbplatnum());
                }
            } else if (view.getId() == R.id.fl_set_jd) {
                if (viewModel.getJdplatnum() == 0) { //还未绑定
                    showGoBindDialog("你还没有绑定京东账号，每个天天试账号最多可以绑定1个京东账号。");
                } else {
                    goChooseTaskActivity(3, viewModel.getJdData(), viewModel.getJdplatnum());
                }
            } else if (view.getId() == R.id.fl_set_mgj) {
                if (viewModel.getMgjplatnum() == 0) { //还未绑定
                    showGoBindDialog("你还没有绑定蘑菇街账号，每个天天试账号最多可以绑定1个蘑菇街账号。");
                } else {
                    goChooseTaskActivity(4, viewModel.getMgjData(), viewModel.getMgjplatnum());
                }
            } else if (view.getId() == R.id.fl_set_mls) {
                if (viewModel.getMlsplatnum() == 0) { //还未绑定
                    showGoBindDialog("你还没有绑定美丽说账号，每个天天试账号最多可以绑定1个美丽说账号。");
                } else {
                    goChooseTaskActivity(2, viewModel.getMlsData(), viewModel.getMlsplatnum());
                }
            } else if (view.getId() == R.id.fl_set_tb_get) {
                goChooseTaskActivity(1, viewModel.getTbData(), viewModel.getTbplatnum());
            } else if (view.getId() == R.id.fl_set_jd_get) {
                goChooseTaskActivity(3, viewModel.getJdData(), viewModel.getJdplatnum());
            } else if (view.getId() == R.id.fl_set_mls_get) {
                goChooseTaskActivity(2, viewModel.getMlsData(), viewModel.getMlsplatnum());
            } else if (view.getId() == R.id.fl_set_mgj_get) {
                goChooseTaskActivity(4, viewModel.getMgjData(), viewModel.getMgjplatnum());
            } else if (view.getId() == R.id.fl_set_tb_no) {
                // With more than one tb account bound, the _no frame still opens the chooser. With
                // one or none, it falls back to the status message for the current tb data.
                if (viewModel.getTbplatnum() > 1) {
                    goChooseTaskActivity(1, viewModel.getTbData(), viewModel.getTbplatnum());
                } else {
                    showSetNoMessage(viewModel.getTbData());
                }
            } else if (view.getId() == R.id.fl_set_jd_no) {
                showSetNoMessage(viewModel.getJdData());
            } else if (view.getId() == R.id.fl_set_mgj_no) {
                showSetNoMessage(viewModel.getMgjData());
            } else if (view.getId() == R.id.fl_set_mls_no) {
                showSetNoMessage(viewModel.getMlsData());
            }
        }
        // The dispatch, close and rule buttons work regardless of the dispatching flag.
        if (view.getId() == R.id.btn_dispatch) {
            // On the first press the guide is shown instead of dispatching. showGuideHint sets the
            // flag, so the next press proceeds.
            if (!mApplication.hasAccountData("event_dispatch_first_into")) { //是否第一次进入
                showGuideHint();
            } else if (!viewModel.getIsTbChecked() &&
                    !viewModel.getIsJdChecked() &&
                    !viewModel.getIsMgjChecked() &&
                    !viewModel.getIsMlsChecked()) {
                Util.toastShortShow(getApplicationContext(), "当前未选择任何接单账号");
            } else {
                startDispatchTask();
            }
        } else if (view.getId() == R.id.btn_close) {
            cancelDispatchTask();
        } else if (view.getId() == R.id.iv_rule) {
            // NEW_TASK is added because the intent is built from the application context.
            Intent intent = new Intent(getApplicationContext(),
                    WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", ApiConstant.RULE_DISPATCH_TASK);
            intent.putExtra("title", "规则说明");
            startActivity(intent);
        }
    }

    private void cancelDispatchTask() {
        cancelDispatchTask(false);
    }

    /**
     * isCloseActivity is true only when the poll receives status 900. The close button always
     * passes false.
     */
    private void cancelDispatchTask(final boolean isCloseActivity) {
        // Disabled to block repeat taps while the request is in flight. Each failure path
        // re-enables it; on success actionDisappear keeps it disabled.
        binding.btnClose.setEnabled(false);
        OkHttpNetManager.getInstance().requestCancelDispatchTask(new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {
                binding.btnClose.setEnabled(true);
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                try {
                    BaseResult result = JSON.parseObject(response, BaseResult.class);
                    if (result.isSuccess()) {
                        actionRotateAnim(false);
                        if (isCloseActivity) {
                            finish();
                        }
                    } else {
                        binding.btnClose.setEnabled(true);
                        onHttpError(result);
                    }
                } catch (Exception e) {
                    binding.btnClose.setEnabled(true);
                    Util.toastShortShow(getApplicationContext(),
                            "无法取消...ORZ");
                }
            }
        });
    }

    private void initPushManager() {
        PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);
        Tag mTag = new Tag();
        mTag.setName(mApplication.getAccountData("key_userid"));
        PushManager.getInstance().setTag(getApplicationContext(), new Tag[]{mTag}, "001");
        PushManager.getInstance()
                .bindAlias(
                        getApplicationContext(),
                        Util.MD5(Util
                                .getDeviceid(mApplication
                                        .getApplication())));
    }

    /**
     * 触发接单
     */
    private void startDispatchTask() {
        // Disabled at once to stop double submission. Every failure path below re-enables it, and
        // on success actionRotateAnim keeps it disabled.
        binding.btnDispatch.setEnabled(false);
        // The push client id is read from the cached account data first, then from the push SDK. A
        // fresh id from the SDK is cached for later presses. Without any id the request is not
        // sent.
        String clientid = mApplication.getAccountData("key_push_client_id");
        if (TextUtils.isEmpty(clientid)) {
            clientid = PushManager.getInstance().getClientid(getApplicationContext());
            if (TextUtils.isEmpty(clientid)) {
                binding.btnDispatch.setEnabled(true);
                Util.toastShortShow(getApplicationContext(),
                        "请稍等重试或尝试重新登录,若始终无法开启,请耐心等待下版更新解决");
                return;
            } else {
                mApplication.setAccountData("key_push_client_id", clientid);
            }
        }
        // Bind ids are sent in the order tb, jd, mls, mgj. A slot stays an empty string when its
        // switch is off or its account data is null.
        String bind1 = "";
        String bind2 = "";
        String bind3 = "";
        String bind4 = "";
        if (viewModel.getIsTbChecked()) {
            TakeAccountsData takeAccountsData = viewModel.getTbData();
            if (takeAccountsData != null) {
                bind1 = takeAccountsData.getBindid();
            }
        }
        if (viewModel.getIsJdChecked()) {
            TakeAccountsData takeAccountsData = viewModel.getJdData();
            if (takeAccountsData != null) {
                bind2 = takeAccountsData.getBindid();
            }
        }
        if (viewModel.getIsMlsChecked()) {
            TakeAccountsData takeAccountsData = viewModel.getMlsData();
            if (takeAccountsData != null) {
                bind3 = takeAccountsData.getBindid();
            }
        }
        if (viewModel.getIsMgjChecked()) {
            TakeAccountsData takeAccountsData = viewModel.getMgjData();
            if (takeAccountsData != null) {
                bind4 = takeAccountsData.getBindid();
            }
        }
        OkHttpNetManager.getInstance().requestTriggerTask(clientid,
                bind1, bind2, bind3, bind4, new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        binding.btnDispatch.setEnabled(true);
                        onHeepException(e);

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            BaseResult result = JSON.parseObject(response, BaseResult.class);
                            if (result.isSuccess()) {
                                // Both times are set to now, so the counter starts at zero for a
                                // dispatch begun on this screen.
                                dispatchTime = System.currentTimeMillis();
                                currentTime = System.currentTimeMillis();
                                actionRotateAnim(true);
                                String msg = result.getMsg();
                                if (!TextUtils.isEmpty(msg)) {
                                    Util.toastLongShow(getApplicationContext(), msg);
                                }
                            } else {
                                binding.btnDispatch.setEnabled(true);
                                onHttpError(result);
                            }
                        } catch (Exception e) {
                            binding.btnDispatch.setEnabled(true);
                            Util.toastShortShow(getApplicationContext(),
                                    "无法接单，请重试...ORZ");
                        }
                    }
                });

    }

    /**
     * takeAccountsData must be non-null, since getAccstatus is called on it directly. Only
     * accstatus 0, 2 and 3 produce feedback; any other value does nothing.
     */
    private void showSetNoMessage(TakeAccountsData takeAccountsData) {
        int accstatus = takeAccountsData.getAccstatus();
        if (accstatus == 0) //审核中
        {
            Util.toastShortShow(getApplicationContext(),
                    "账号正在审核中，审核通过才能接任务哦");
        } else if (accstatus == 2) //审核未通过
        {
            showRefuseDialog(takeAccountsData);
        } else if (accstatus == 3) //账号被冻结
        {
            showFreezeDialog(takeAccountsData);
        }
    }

    /**
     * The account data is sent as a JSON string, and the extra is left out when the data is null.
     * plat uses the same 1–4 codes as onClick.
     */
    public void goChooseTaskActivity(int plat, TakeAccountsData takeAccountsData, int num) {
        Intent intent = new Intent(this, ChooseTaskAccountActivity.class);
        intent.putExtra("plat", plat);
        intent.putExtra("num", num);
        if (takeAccountsData != null) {
            intent.putExtra("takeAccountsData", JSON.toJSONString(takeAccountsData));
        }
        startActivity(intent);
    }

    /**
     * The positive button only closes the dialog; the neutral button opens BindUserActivity.
     */
    private void showGoBindDialog(String content) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(true).cancelable(true)
                .buttonsGravity(GravityEnum.CENTER).title("提示")
                .content(content)
                .positiveText("下次再说")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .neutralText("立即去绑定").onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        Intent intent = new Intent(getApplicationContext(), BindUserActivity.class);
                        startActivity(intent);
                    }
                })
                .build();
        materialDialog.show();
    }

    /**
     * The message fills in the platform name, the bound user and the freeze reason. "View account
     * details" opens BindBuyerActivity for the same plat.
     */
    private void showFreezeDialog(final TakeAccountsData takeAccountsData) {
        String content = String.format("你绑定的%s账号%s已被冻结无法接任务，原因：%s",
                TaskDataUtil.getPlatString(takeAccountsData.getPlat()),
                takeAccountsData.getTbuser(),
                takeAccountsData.getFreezereason());
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(true).cancelable(true)
                .buttonsGravity(GravityEnum.CENTER).title("提示")
                .content(content)
                .positiveText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .neutralText("查看账号详情").onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        Intent intent = new Intent(getApplicationContext(), BindBuyerActivity.class);
                        intent.putExtra("plat", takeAccountsData.getPlat());
                        startActivity(intent);
                    }
                })
                .build();
        materialDialog.show();
    }

    /**
     * Same layout as showFreezeDialog, but it shows the refuse reason for an account that failed
     * review.
     */
    private void showRefuseDialog(final TakeAccountsData takeAccountsData) {
        String content = String.format("你绑定的%s账号%s审核不通过无法接任务，原因：%s",
                TaskDataUtil.getPlatString(takeAccountsData.getPlat()),
                takeAccountsData.getTbuser(),
                takeAccountsData.getRefusereason());
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(true).cancelable(true)
                .buttonsGravity(GravityEnum.CENTER).title("提示")
                .content(content)
                .positiveText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .neutralText("查看账号详情").onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        Intent intent = new Intent(getApplicationContext(), BindBuyerActivity.class);
                        intent.putExtra("plat", takeAccountsData.getPlat());
                        startActivity(intent);
                    }
                })
                .build();
        materialDialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.switch_tb) {
            viewModel.setTbChecked(isChecked);
        } else if (buttonView.getId() == R.id.switch_jd) {
            viewModel.setJdChecked(isChecked);
        } else if (buttonView.getId() == R.id.switch_mgj) {
            viewModel.setMgjChecked(isChecked);
        } else if (buttonView.getId() == R.id.switch_mls) {
            viewModel.setMlsChecked(isChecked);
        }
    }

    /**
     * The only place that moves the screen between idle and dispatching. Setting the view model
     * flag here also locks or unlocks the account frames in onClick.
     */
    private void actionRotateAnim(boolean boo) {
        isRotate = boo;
        viewModel.setTaskDispatching(isRotate);
        if (!isRotate) {
            // Stopping: cancel the pending poll and the timer, reset the dispatch button, and
            // shrink the close button away.
            stopWaitRequest();
            binding.ivCircleRoate.setVisibility(View.INVISIBLE);
            removeDispatchCallbacks();
            binding.tvTime.setVisibility(View.INVISIBLE);
            binding.btnDispatch.setEnabled(true);
            binding.btnDispatch.setText("接单");
            actionDisappear(binding.btnClose);
            // The range is set to 0..endValue before end(), so the animator finishes at the
            // current angle instead of jumping elsewhere.
            objectAnimator.setFloatValues(0, endValue);
            objectAnimator.end();
        } else {
            // Starting: the first poll goes out 60 s from now, while the timer runs its first tick
            // immediately.
            startWaitRequest();
            binding.ivCircleRoate.setVisibility(View.VISIBLE);
            dispatchTimeHandler.post(dispatchRunnable);
            binding.tvTime.setVisibility(View.VISIBLE);
            binding.btnDispatch.setEnabled(false);
            binding.btnDispatch.setText("接单中");
            actionAppear(binding.btnClose);
            // Spin one full turn from the last angle; for example, stopping at 270° restarts at
            // 270→630°, so there is no visible jump.
            objectAnimator.setFloatValues(endValue, endValue + 360);
            objectAnimator.start();
        }
    }

    /**
     * Removes every pending message on the timer handler, clears the label, and resets both times
     * to now, so a later start counts from zero.
     */
    private void removeDispatchCallbacks() {
        dispatchTimeHandler.removeCallbacksAndMessages(null);
        binding.tvTime.setText("");
        dispatchTime = System.currentTimeMillis();
        currentTime = System.currentTimeMillis();
    }

    /**
     * Each view is enabled and made visible before it scales up from 0, so it grows in and can be
     * tapped right away. All views animate together for 200 ms.
     */
    private void actionAppear(final View... views) {
        List<Animator> animators = new ArrayList<>();
        for (final View view : views) {
            view.setEnabled(true);
            view.setVisibility(View.VISIBLE);
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY).setDuration(200);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animators.add(animator);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    /**
     * Views are disabled before they shrink, so they cannot be tapped mid-animation. They become
     * INVISIBLE only when their 200 ms scale-down ends.
     */
    private void actionDisappear(final View... views) {
        List<Animator> animators = new ArrayList<>();
        for (final View view : views) {
            view.setEnabled(false);
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.0f);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.0f);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY).setDuration(200);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.INVISIBLE);
                }
            });
            animators.add(animator);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A broadcast with this action returns the UI to idle locally; no cancel request is sent
        // to the server.
        if (intent.getAction().equals("com.valdavan.kdz")) {
            actionRotateAnim(false);
        }
    }


    /**
     * Schedules only the first poll. Later polls are rescheduled by the runnable itself, and only
     * when the server answers 800.
     */
    public void startWaitRequest() {
        try {
            handler.postDelayed(runnable, 60000);
        } catch (Exception e) {
        }
    }

    /**
     * Clears every callback on the poll handler. It is called both on stop and on pause, so a poll
     * never outlives the dispatching state or the visible screen.
     */
    public void stopWaitRequest() {
        try {
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
        }
    }

    public void showLongTimeNoPickDialog() {
        // Shown by the timer on each exact 15-minute mark of waiting.
        Util.toastLongShow(getApplicationContext(), "当前接单人数较多，等待时间越久接单概率越大哦~");
    }

    @Override
    public void showDisPatchSuccessDialog(String data) {
        super.showDisPatchSuccessDialog(data);
    }

    /**
     * Adapter that implements the unused callbacks as no-ops and leaves onAnimationEnd abstract,
     * so actionDisappear only has to supply the end handler.
     */
    private abstract class AnimatorEndListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
