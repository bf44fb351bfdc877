/*
 * Lets a signed-in user change their user name in two steps: request a verification code for the
 * new name, then submit the new name, the code and the login password together. The send button
 * drives a 59-second countdown through the shared recLen, timer and task fields. Timer ticks hop
 * onto the UI thread so the button label and enabled state change only there. A successful commit
 * stores the new name in the account data, exits the application's activities and reopens the
 * login screen.
 */
package com.valdavan.kdz.activity.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.login.LoginActivity;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.databinding.ActivityChangeUserNameStep2Binding;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class ChangeUserNameStep2Activity extends BaseActivity {
    ActivityChangeUserNameStep2Binding mBinding;
    /**
     * Seconds left on the send-button countdown. It is reset to 59 on each successful send and
     * ends once it drops below zero.
     */
    private int recLen = 59;
    /**
     * The timer and its task are replaced on every successful send, and the previous pair is
     * cancelled first so two countdowns never decrement recLen at once.
     */
    private Timer timer;
    private TimerTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_user_name_step2);
        // Runs after setContentView so the @OnClick-annotated handlers below can be bound to views
        // that already exist.
        ViewUtils.inject(this);
        View view = mBinding.getRoot();
        mBackButton = (ImageButton) view.findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mTitleButton = (Button) view.findViewById(R.id.tv_title);
        mTitleButton.setText("用户名修改");
    }

    @OnClick(R.id.btn_mobile_send)
    public void sendCodeClick(View v) {
        String UserNameNew = mBinding.etUsernameNew.getText().toString().trim();
        if (TextUtils.isEmpty(UserNameNew)) {
            Util.toastShortShow(getApplicationContext(), "请填写新的用户名");
        } else {
            sendCode(UserNameNew);
        }

    }

    @OnClick(R.id.btn_confirm)
    public void commitClick(View v) {
        final String userNameNew = mBinding.etUsernameNew.getText().toString().trim();
        String code = mBinding.etVerify.getText().toString().trim();
        String pwd = mBinding.etPassword.getText().toString().trim();

        if (TextUtils.isEmpty(userNameNew)) {
            Util.toastShortShow(getApplicationContext(), "请填写新的用户名");
        } else if (TextUtils.isEmpty(code)) {
            Util.toastShortShow(getApplicationContext(), "请填写收到的手机验证码");
        } else if (TextUtils.isEmpty(pwd)) {
            Util.toastShortShow(getApplicationContext(), "请填写天天试登陆密码");
        } else {
            showDialog();
            requestCommit(userNameNew, code, pwd);
        }
    }

    /**
     * Both callbacks dismiss the progress dialog opened by commitClick before doing anything else.
     */
    private void requestCommit(final String userNameNew, String code, String pwd) {
        OkHttpNetManager.getInstance().requestChangeUserName(userNameNew, code, pwd, new StringCallback() {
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
                    Util.toastShortShow(getApplicationContext(), "修改成功");
                    // The new name is saved before exit() and the login launch, so the login
                    // screen can read the updated value.
                    mApplication.setAccountData("key_username", userNameNew);

                    mApplication.exit();
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    // NEW_TASK is needed because the activity is started from the application
                    // context rather than from this activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    onHttpError(result);
                }
            }
        });
    }

    private void sendCode(String mobile) {
        // Disabling the button first stops repeat taps while the request is in flight. It is
        // enabled again on network error, on a failed result, or when the countdown ends.
        mBinding.btnMobileSend.setEnabled(false);
        showDialog("发送中", "");
        OkHttpNetManager.getInstance().requestSendCode(null, mobile, 0, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                mBinding.btnMobileSend.setEnabled(true);
                onHeepException(e);
            }

            @Override
            public void onResponse(String s) {
                dismissDialog();
                BaseResult result = JSON.parseObject(s, BaseResult.class);
                if (result.isSuccess()) {
                    Util.toastShortShow(getApplicationContext(), "验证码已经成功发送");
                    recLen = 59;
                    try {
                        if (timer != null) {
                            timer.cancel();
                        }

                        if (task != null) {
                            task.cancel();
                        }

                        timer = new Timer();
                        //每秒更新倒计时
                        task = new TimerTask() {
                            @Override
                            public void run() {
                                // TimerTask.run executes on the Timer's background thread. The
                                // decrement and all view changes are posted to the UI thread, so
                                // recLen is touched there only.
                                runOnUiThread(new Runnable() {// UI thread
                                    @Override
                                    public void run() {
                                        recLen--;
                                        mBinding.btnMobileSend.setText(recLen + "秒");
                                        // Trace: after reset to 59, the first tick shows 58, and
                                        // the tick at 59 s shows 0. The tick at 60 s makes recLen
                                        // -1, so the timer stops and the label goes back to the
                                        // prompt text.
                                        if (recLen < 0) {
                                            timer.cancel();
                                            task.cancel();
                                            mBinding.btnMobileSend.setEnabled(true);
                                            mBinding.btnMobileSend.setText("获取验证码");
                                        }
                                    }
                                });
                            }
                        };
                        // The first tick fires one second after scheduling, then once per second.
                        timer.schedule(task, 1000, 1000);
                    } catch (Exception ignored) {

                    }
                } else {
                    mBinding.btnMobileSend.setEnabled(true);
                    onHttpError(result);
                }
            }
        });
    }
}
