/*
 * Step one of a user name change, which checks a phone code before opening
 * ChangeUserNameStep2Activity. The user name and id arrive as intent extras. sendCode asks the
 * server for a code and runs a countdown on the send button. goStep2ActivityClick passes the typed
 * code, with the id and name, to requestVerifyCode, and step two opens only when the server
 * accepts it.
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
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.databinding.ActivityChangeUserNameStep1Binding;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.MiscUtils;
import com.valdavan.kdz.utils.Util;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class ChangeUserNameStep1Activity extends BaseActivity {

    private ActivityChangeUserNameStep1Binding mBinding;
    private String mUserName;
    private String mUserID;

    /**
     * Seconds left in the resend countdown; reset to 59 on each successful send and lowered once
     * per timer tick.
     */
    private int recLen = 59;
    /**
     * Kept in fields so a new send can cancel the previous countdown and a tick can cancel its own
     * timer.
     */
    private Timer timer;
    private TimerTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding  = DataBindingUtil.setContentView(this, R.layout.activity_change_user_name_step1);

        View view = mBinding.getRoot();
        ViewUtils.inject(this);

        mBackButton = (ImageButton) view.findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mTitleButton = (Button) view.findViewById(R.id.tv_title);
        mTitleButton.setText("用户名修改");

        mUserName = getIntent().getStringExtra("username");
        if (!TextUtils.isEmpty(mUserName)){
            mBinding.tvUserid.setText(mUserName);
        }else{
            Util.toastShortShow(getApplicationContext(), "请重试");
            finish();

        }

        mUserID = getIntent().getStringExtra("userid");
        // A missing id also closes the screen; checkCode needs it for verification.
        if (MiscUtils.isEmpty(mUserID)){
            Util.toastShortShow(getApplicationContext(), "请重试");
            finish();
        }
    }

    public void goChangeUserNameStep2ActivityClick(View v){
        Intent intent = new Intent(getApplicationContext(), ChangeUserNameStep2Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.btn_mobile_send)
    public void sendCodeClick(View v){
        if(!TextUtils.isEmpty(mUserName)){
            // The user name is passed as the mobile argument of sendCode.
            sendCode(mUserName);
        }else{
            Util.toastShortShow(getApplicationContext(),"用户名无效，无法发送");
        }
    }

    @OnClick(R.id.btn_confirm)
    public void goStep2ActivityClick(View v){
        String code = mBinding.etVerify.getText().toString().trim();
        if (TextUtils.isEmpty(code)){
            Util.toastShortShow(getApplicationContext(), "请填写收到的手机验证码");
        }else{
            checkCode(code);
        }
    }

    /**
     * Sends id, name and code; only a success result moves on to step 2.
     */
    private void checkCode(String code){
        showDialog();

        OkHttpNetManager.getInstance().requestVerifyCode(
                mUserID,mUserName, code, new StringCallback() {
                    @Override public void onResponse(String s) {
                        dismissDialog();
                        BaseResult result = JSON.parseObject(s, BaseResult.class);
                        if (result.isSuccess()){
                            goStep2Activity();
                        }else{
                            onHttpError(result);
                        }
                    }

                    @Override public void onError(Call call, Exception e) {
                        dismissDialog();
                        onHeepException(e);
                    }
                }
        );

    }

    private void goStep2Activity(){
        Intent intent = new Intent(getApplicationContext(), ChangeUserNameStep2Activity.class);
        // The intent is started from the application context, which is not an Activity, so the
        // new-task flag is set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    private void sendCode(String mobile){
        // Disabled before the request so repeated taps cannot send again while it is in flight;
        // each failure path enables it again.
        mBinding.btnMobileSend.setEnabled(false);
        showDialog("发送中","");
        OkHttpNetManager.getInstance().requestSendCode(null,mobile,0, new StringCallback() {
            @Override public void onResponse(String s) {
                dismissDialog();
                BaseResult result = JSON.parseObject(s, BaseResult.class);

                if (result.isSuccess()){
                    Util.toastShortShow(getApplicationContext(), "验证码已经成功发送");
                    recLen=59;
                    try{
                        // Cancelling any earlier timer and task first keeps two countdowns from
                        // lowering recLen together.
                        if (timer != null) timer.cancel();
                        if (task != null) task.cancel();

                        timer = new Timer();
                        task = new TimerTask() {
                            @Override
                            public void run() {
                                // Timer runs its tasks on its own background thread, so the view
                                // updates are posted to the UI thread.
                                runOnUiThread(new Runnable() {    // UI thread
                                    @Override
                                    public void run() {
                                        // Decrement, then display: the first tick, after one
                                        // second, shows 58 and the button shows 0 at 59 seconds.
                                        // At the 60th tick recLen becomes -1, so the timer stops
                                        // and the button is enabled with its label restored.
                                        recLen--;
                                        mBinding.btnMobileSend.setText(recLen + "秒");
                                        if(recLen < 0){
                                            timer.cancel();
                                            task.cancel();
                                            mBinding.btnMobileSend.setEnabled(true);
                                            mBinding.btnMobileSend.setText("获取验证码");
                                        }
                                    }
                                });
                            }
                        };
                        // One-second delay, then a tick every second.
                        timer.schedule(task, 1000, 1000);

                    }catch (Exception ex){

                    }
                }else{
                    // A server refusal enables the button again at once, since no countdown was
                    // started.
                    mBinding.btnMobileSend.setEnabled(true);
                    onHttpError(result);
                }
            }

            @Override public void onError(Call call, Exception e) {
                dismissDialog();
                mBinding.btnMobileSend.setEnabled(true);
                onHeepException(e);
            }
        });
    }
}
